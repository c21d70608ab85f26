/*
 * Reuses TextAdapter's selection and tap handling for colour swatches. Each row's text is replaced
 * by a tick for the selected colour or a blank, and its background is the colour string parsed by
 * Color.parseColor. Every string must therefore be in a form that method accepts, such as #RRGGBB,
 * or binding the row throws.
 */
package app.adapters;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;

import adapters.TextAdapter;

/** Colour swatches, the current colour marked. */
public class ColorAdapter extends TextAdapter {
    public final String[] colors;

    public ColorAdapter(String[] colors, int selected, Listener listener) {
        super(new ArrayList<>(Arrays.asList(colors)), selected, listener);
        this.colors = colors;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.text.setText(position == selected ? "\u2713" : " ");
        holder.text.setBackgroundColor(Color.parseColor(colors[position]));
    }
}
