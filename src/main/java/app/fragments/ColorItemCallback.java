/*
 * Reads one colour string from the fragment's text or background palette by list position, saves
 * it, applies it to the preview title, and notifies the colour listener before the dialog
 * dismisses.
 */
package app.fragments;

import android.graphics.Color;

import adapters.TextAdapter;

/** Stores the picked subtitle colour, shows it in the preview, tells the settings dialog and closes. */
public final class ColorItemCallback implements TextAdapter.Listener {
    public final SelectColorFragment fragment;

    public ColorItemCallback(SelectColorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // isTextColor chooses both the palette and the preference key, so both arrays must follow
        // the row order the adapter shows. Color.parseColor below throws IllegalArgumentException
        // on a string it cannot parse, and by then the preference has already been written.
        String color = fragment.isTextColor ? fragment.colorValues[position] : fragment.backgroundColorValues[position];
        fragment.prefs.preferences.edit().putString(fragment.isTextColor ? "subtitle_color" : "subtitle_bg_color", color).apply();
        if (fragment.isTextColor) {
            fragment.titleText.setTextColor(Color.parseColor(color));
        } else {
            fragment.titleText.setBackgroundColor(Color.parseColor(color));
        }
        fragment.colorListener.onColorSelected();
        fragment.dismiss();
    }
}
