/*
 * Keeps one row marked in a grid: on each selection change it clears the previous view and marks
 * the new one.
 */
package listeners;

import android.view.View;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Marks the row that a remote's D-pad selects in a grid and unmarks the one before, which it keeps
 * in the one-element array it is given.
 */
public class FocusSelectedListener extends OnChildViewHolderSelectedListener {
    /**
     * An array, so that the caller and the listener share one mutable slot that the screen can
     * read or clear.
     */
    public final View[] lastFocus;

    public FocusSelectedListener(View[] lastFocus) {
        this.lastFocus = lastFocus;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        if (lastFocus[0] != null) {
            lastFocus[0].setSelected(false);
        }
        // A null child means the selection was cleared, which leaves nothing marked.
        lastFocus[0] = child == null ? null : child.itemView;
        if (lastFocus[0] != null) {
            lastFocus[0].setSelected(true);
        }
    }
}
