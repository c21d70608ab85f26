package eightbitlab.com.blurview;

import android.content.Context;

/** Stand-in for BlurView's RenderScript algorithm (see BlurView): it keeps its context only. */
public class RenderScriptBlur implements BlurAlgorithm {
    public final Context context;

    /**
     * Creates no RenderScript, unlike the library's constructor.
     */
    public RenderScriptBlur(Context context) {
        this.context = context;
    }
}
