package tracing;

import android.os.Build;
import android.os.Trace;

public final class TraceStatus {
    /** Whether the system is capturing a trace, so that sections are worth marking. */
    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= 29 && Trace.isEnabled();
    }
}
