package eightbitlab.com.blurview;

/** Stand-in for BlurView's blur algorithm type (see BlurView); nothing is blurred here. */
public interface BlurAlgorithm {
}
