/*
 * Shows a full-screen subtitle settings dialog with an on/off switch, a size stepper and two
 * colour swatches, all backed by AppPreferences. onCreateView picks the size limits by device
 * type, loads the stored values and routes the row and button clicks to onClick on this fragment.
 * Toggling and resizing are written to preferences at once. The colour rows open a
 * SelectColorFragment whose callback holds this fragment, and showColors redraws the swatches from
 * preferences.
 */
package app.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import callbacks.ActivityCallback;
import com.milerix.player.models.WordModels;
import com.milerix.servers.R;
import helpers.AppPreferences;
import helpers.DeviceHelper;

public class SubtitleSettingsFragment extends DialogFragment implements View.OnClickListener {

    public AppPreferences preferences;
    public boolean subtitleEnabled = false;
    public ConstraintLayout enableLayout, textColorLayout, bgColorLayout;
    public ImageView subtitleColorImage, backgroundColorImage;
    public ImageButton minusButton, plusButton;
    /**
     * These first values are replaced in onCreateView: a TV gets step 5 within 12 to 1000, and
     * other devices get step 2 within 6 to 48.
     */
    public int currentSize, sizeStep = 5, minSize = 12, maxSize = 60;
    public TextView headerText, enableLabel, sizeLabel, textColorLabel, bgColorLabel, sizeValueText;
    public SwitchCompat enableSwitch;
    public WordModels words = new WordModels();
    public Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup group, @Nullable Bundle savedInstanceState) {
        var root = inflater.inflate(R.layout.fragment_subtitle, group, false);
        preferences = new AppPreferences(getContext());
        words = DeviceHelper.getWordModels(getContext());

        boolean tv = DeviceHelper.isTv(getContext());
        if (tv) {
            sizeStep = 5;
            minSize = 12;
            maxSize = 1000;
        } else {
            sizeStep = 2;
            minSize = 6;
            maxSize = 48;
        }

        // The stored size is shown as it is and is not pulled into the device's range. Only the
        // plus and minus buttons respect the limits.
        currentSize = preferences.getSubtitleSize();
        subtitleEnabled = preferences.isSubtitleEnabled();

        headerText = root.findViewById(R.id.txt_header);
        enableLabel = root.findViewById(R.id.str_enable);
        sizeLabel = root.findViewById(R.id.str_subtitle_size);
        textColorLabel = root.findViewById(R.id.str_text_color);
        bgColorLabel = root.findViewById(R.id.str_bg_color);
        sizeValueText = root.findViewById(R.id.txt_subtitle_size);
        enableLayout = root.findViewById(R.id.ly_enable);
        textColorLayout = root.findViewById(R.id.ly_text_color);
        bgColorLayout = root.findViewById(R.id.ly_bg_color);
        minusButton = root.findViewById(R.id.btn_minus);
        plusButton = root.findViewById(R.id.btn_plus);
        subtitleColorImage = root.findViewById(R.id.image_subtitle_color);
        backgroundColorImage = root.findViewById(R.id.image_background_color);
        enableSwitch = root.findViewById(R.id.switch_subtitle);

        enableLayout.setOnClickListener(this);
        textColorLayout.setOnClickListener(this);
        bgColorLayout.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        sizeLabel.setText(words.getSubtitel_size());
        headerText.setText(words.getSubtitle_settings());
        enableLabel.setText(words.getEnable_subtitles());
        textColorLabel.setText(words.getSubtitel_color());
        bgColorLabel.setText(words.getSubtitel_background());
        sizeValueText.setText(currentSize + "pt");
        enableSwitch.setChecked(subtitleEnabled);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // stored colours must be in a form it accepts, such as #RRGGBB.
        subtitleColorImage.setBackgroundColor(Color.parseColor(preferences.getSubtitleColor()));
        backgroundColorImage.setBackgroundColor(Color.parseColor(preferences.getSubtitleBackground()));
        return root;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_enable:
                // The row toggles both the field and the switch. The new value is written straight
                // to the SharedPreferences under subtitle_enable, and apply() saves it in the
                // background.
                subtitleEnabled = !subtitleEnabled;
                enableSwitch.setChecked(subtitleEnabled);
                SharedPreferences.Editor editor = preferences.preferences.edit();
                editor.putBoolean("subtitle_enable", subtitleEnabled);
                editor.apply();
                break;

            case R.id.ly_text_color:
                showColorPicker(true);
                break;

            case R.id.ly_bg_color:
                showColorPicker(false);
                break;

            case R.id.btn_plus:
                // The check is strict, so a step that would land exactly on maxSize is refused. On
                // a phone (step 2, max 48), 44 becomes 46, but 46 stays, since 46 < 46 is false.
                // The result is always below maxSize.
                if (currentSize < maxSize - sizeStep) {
                    currentSize += sizeStep;
                    sizeValueText.setText(new StringBuilder().append(currentSize).append("pt").toString());
                    preferences.setSubtitleSize(currentSize);
                }
                break;

            case R.id.btn_minus:
                // This check is strict as well. On a phone (step 2, min 6), 10 drops to 8, but 8
                // stays, since 8 > 8 is false. The result is always above minSize.
                if (currentSize > minSize + sizeStep) {
                    currentSize -= sizeStep;
                    sizeValueText.setText(new StringBuilder().append(currentSize).append("pt").toString());
                    preferences.setSubtitleSize(currentSize);
                }
                break;
        }
    }


    /**
     * Shows the stored text and background colours in the two swatches.
     */
    public void showColors() {
        subtitleColorImage.setBackgroundColor(Color.parseColor(preferences.getSubtitleColor()));
        backgroundColorImage.setBackgroundColor(Color.parseColor(preferences.getSubtitleBackground()));
    }

    /**
     * Opens the colour picker for text (true) or background (false). If a fragment with the
     * picker's tag already exists, its removal is left uncommitted, and no second
     * picker is created.
     */
    public void showColorPicker(boolean isText) {
        FragmentManager fm = getParentFragmentManager();
        var ft = fm.beginTransaction();
        var prev = fm.findFragmentByTag("fragment_subtitle_color");
        if (prev != null) {
            ft.remove(prev);
            return;
        }
        var context = getContext();
        var select = new SelectColorFragment();
        // The picker gets the context and the text-or-background flag directly in fields before
        // show() is called.
        select.context = context;
        select.isTextColor = isText;
        select.colorListener = new ActivityCallback(this);
        // show() commits its own transaction under the same tag that the lookup above checks.
        select.show(fm, "fragment_subtitle_color");
    }

}
