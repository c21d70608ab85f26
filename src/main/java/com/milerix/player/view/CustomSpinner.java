/*
 * Adds nothing to AppCompatSpinner; the two constructors let it be created from code and inflated
 * from layout XML.
 */
package com.milerix.player.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/** The sort spinner of the movie and series screens. */
public class CustomSpinner extends AppCompatSpinner {
    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
