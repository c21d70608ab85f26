package helpers;

/** The settings screen's dialog helper; the screen names its type only and calls none of it. */
public class DialogHelper {
}
