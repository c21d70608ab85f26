/*
 * Wraps the caller's checked array in the CheckListAdapter tap listener. The lambda flips the
 * entry itself before reporting it, so the redraw the parent does next shows the new tick.
 * setAllChecked fills that same array.
 */
package app.adapters;

/** Category names to tick for hiding; a tap flips the tick and reports the row and its new state. */
public class HideCategoryAdapter extends CheckListAdapter {
    public interface CheckListener {
        void onChecked(int index, boolean isChecked);
    }

    public HideCategoryAdapter(String[] names, boolean[] checked, CheckListener listener) {
        super(names, checked, index -> {
            checked[index] = !checked[index];
            listener.onChecked(index, checked[index]);
        });
    }

    public void setAllChecked(boolean checked) {
        setAllStates(checked);
    }
}
