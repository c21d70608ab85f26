/*
 * Shows a full-screen dialog with a five-column grid of subtitle colors, either text colors or
 * background colors depending on isTextColor. The stored color under "PREF" is matched
 * case-insensitively against the resource array to preselect a cell, falling back to the first. A
 * preview view is styled from AppPreferences with the current subtitle color, background and size.
 * The context field must be set before the view is created, since it is used in place of
 * getContext() throughout.
 */
package app.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.milerix.player.models.WordModels;
import com.milerix.player.view.LiveVerticalGridView;
import com.milerix.servers.R;

import app.adapters.ColorAdapter;
import helpers.AppPreferences;
import helpers.DeviceHelper;

public class SelectColorFragment extends androidx.fragment.app.DialogFragment {
    public static final int DEFAULT_COLUMNS = 0;

    /**
     * Holds the preview view bound to txt_subtitle, while subtitleText holds txt_header.
     */
    public TextView titleText;
    public LiveVerticalGridView colorGrid;
    public String[] colorValues;
    public String[] backgroundColorValues;
    public TextView subtitleText;
    public int selectedColorIndex = 0;
    /**
     * true shows the subtitle_colors array and reads "subtitle_color"; false uses the background
     * array and "subtitle_bg_color".
     */
    public boolean isTextColor = true;
    public ColorListener colorListener;
    public Context context;
    public WordModels strings = new WordModels();
    public AppPreferences prefs;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_color,
                container, false);
        prefs = new AppPreferences(context);
        strings = DeviceHelper.getWordModels(context);
        subtitleText = view
                .findViewById(R.id.txt_header);
        titleText = view
                .findViewById(R.id.txt_subtitle);
        colorGrid = view
                .findViewById(R.id.recycler_colors);
        // On TV the grid's own column and focus settings are used, with a one-element array as a
        // mutable slot for the last focused cell; elsewhere a five-span GridLayoutManager gives
        // the same layout.
        if (DeviceHelper.isTv(context)) {
            colorGrid.setNumColumns(5);
            colorGrid.setLoop(false);
            colorGrid.setPreserveFocusAfterLayout(true);
            View[] lastFocusedView = {null};
            colorGrid.setOnChildViewHolderSelectedListener(new ColorFocusListener(lastFocusedView));
        } else {
            colorGrid.setLayoutManager(new GridLayoutManager(context, 5));
            colorGrid.setHasFixedSize(true);
        }
        if (isTextColor) {
            subtitleText.setText(strings.getSubtitel_color());
        } else
            subtitleText.setText(strings.getSubtitel_background());
        colorValues = getResources().getStringArray(R.array.subtitle_colors);
        backgroundColorValues = getResources().getStringArray(R.array.subtitle_background_colors);
        // the first entry is used when the stored color is not in the list
        selectedColorIndex = 0;
        if (isTextColor) {
            int i = 0;
            Gson gson = new Gson();
            // Inside this block the name prefs refers to this local SharedPreferences; the
            // AppPreferences field is used again after the block.
            SharedPreferences prefs = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
            String color = "#ffffff";
            try {
                color = prefs.getString("subtitle_color", "#ffffff");

            } catch (Exception e) {
                // keep the default color when the stored value cannot be read
            }
            // A linear search that stops at the first match ignoring case. For example, a stored
            // "#FFFFFF" selects the entry "#ffffff"; a value with no match leaves index 0.
            while (i < colorValues.length) {
                if (color.equalsIgnoreCase(colorValues[i])) {
                    selectedColorIndex = i;
                    break;
                }
                i++;
            }
        } else {
            int i = 0;
            Gson gson = new Gson();
            SharedPreferences prefs = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
            String color = "#00ffffff";
            try {
                color = prefs.getString("subtitle_bg_color", "#00ffffff");

            } catch (Exception e) {
                // keep the default color when the stored value cannot be read
            }
            while (i < backgroundColorValues.length) {
                if (color.equalsIgnoreCase(backgroundColorValues[i])) {
                    selectedColorIndex = i;
                    break;
                }
                i++;
            }
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // stored values must be valid color strings.
        titleText.setBackgroundColor(Color.parseColor(prefs.getSubtitleBackground()));
        titleText.setTextColor(Color.parseColor(prefs.getSubtitleColor()));
        // The size is applied in points (COMPLEX_UNIT_PT), not scaled pixels.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PT, prefs.getSubtitleSize());

        // The adapter gets whichever array matches isTextColor, so selectedColorIndex always
        // indexes the array the grid actually shows.
        ColorAdapter adapter = new ColorAdapter(isTextColor ? colorValues : backgroundColorValues, selectedColorIndex, new ColorItemCallback(this));
        colorGrid.setAdapter(adapter);
        requireDialog().setOnKeyListener(new DialogKeyListener(this));
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);

    }

    public interface ColorListener {
        void onColorSelected();
    }
}
