/*
 * VerticalGridView with a loop flag that screens set through setLoop; nothing in this class reads
 * the flag. The two constructors serve creation from code and inflation from XML.
 */
package com.milerix.player.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.VerticalGridView;

/** The app's grid for lists and grids driven by a remote's D-pad. */
public class LiveVerticalGridView extends VerticalGridView {
    /** Whether D-pad moves past one end continue at the other; every screen turns it off. */
    public boolean loop;

    public LiveVerticalGridView(Context context) {
        super(context);
    }

    public LiveVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }
}
