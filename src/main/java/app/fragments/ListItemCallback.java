/*
 * Casts owner according to n on every click. The owner and n given to the constructor must
 * therefore match, or the cast throws ClassCastException.
 */
package app.fragments;

import adapters.TextAdapter;
import app.adapters.CheckListAdapter;

/**
 * A row picked in a list dialog: n 1 flips a history entry of HideCategoriesFragment (a ticked
 * entry is dropped from the kept names), n 0 reports ResolutionFragment's pick and closes it.
 */
public final class ListItemCallback implements CheckListAdapter.Listener, TextAdapter.Listener {
    public final Object owner;
    public final int n;

    public ListItemCallback(Object owner, int n) {
        this.owner = owner;
        this.n = n;
    }

    @Override
    public void onItemClick(int position) {
        // Any n other than 1 takes the ResolutionFragment path, not only 0.
        if (n == 1) {
            HideCategoriesFragment fragment = (HideCategoriesFragment) owner;
            // The flag and the name list change together. A true flag always means the name is
            // absent from selectedNames, so the two stay in step only while every click comes
            // through here.
            fragment.checkedStates[position] = !fragment.checkedStates[position];
            if (fragment.checkedStates[position]) {
                fragment.selectedNames.remove(fragment.categoryNames[position]);
            } else {
                fragment.selectedNames.add(fragment.categoryNames[position]);
            }
        } else {
            ResolutionFragment fragment = (ResolutionFragment) owner;
            // The listener hears the position before the dialog closes.
            fragment.listener.onResolutionSelected(position);
            fragment.dismiss();
        }
    }
}
