/*
 * Feeds a spinner with the sort option strings, using the platform's plain layouts for the closed
 * spinner and for its drop-down list.
 */
package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/** The sort orders of the sort spinner. */
public class SortAdapter extends ArrayAdapter<String> {
    public SortAdapter(Context context, ArrayList<String> options) {
        super(context, android.R.layout.simple_spinner_item, options);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
