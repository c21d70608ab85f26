/*
 * A TextAdapter over the archive dates with no row marked at first; a tap marks the row and
 * reports its position to the listener.
 */
package adapters;

import android.content.Context;

import java.util.ArrayList;

/** The dates of a channel's archive. */
public class DateAdapter extends TextAdapter {
    public final Context context;

    public DateAdapter(Context context, ArrayList<String> dates, Listener listener) {
        super(dates, -1, listener);
        this.context = context;
    }
}
