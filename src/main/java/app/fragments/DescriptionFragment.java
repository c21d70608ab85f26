/*
 * Shows a full-screen dialog with a description, a subscription line, the app link and the
 * device's MAC address and key, plus a continue button and a cancel button. The caller sets
 * context, descriptionText, subscriptionText, state and listener before the view is made, and
 * onCreateView reads them once. Continue closes the dialog and then calls listener.onReload().
 * Cancel only closes it.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.milerix.player.MainActivity;
import com.milerix.player.models.WordModels;
import com.milerix.servers.R;
import helpers.AppPreferences;
import helpers.DeviceHelper;

public class DescriptionFragment extends DialogFragment {

    public TextView macAddressText, deviceKeyText;
    public TextView macLabel, deviceKeyLabel, descriptionView, linkText, subscriptionView;
    public Button reloadButton, cancelButton;
    public DescriptionListener listener;
    /**
     * Used in place of getContext() for the preferences, the words and the TV check, so it must be
     * non-null before onCreateView runs.
     */
    public Context context;
    public AppPreferences deviceInfo;
    public WordModels words = new WordModels();
    public String descriptionText, subscriptionText;
    /**
     * Only -1 is checked. It relabels the continue button as OK on a TV and as open-website
     * elsewhere; any other value keeps the continue label.
     */
    public int state = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
    }

    public interface DescriptionListener {
        void onReload();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup group, @Nullable Bundle savedInstanceState) {
        var root = inflater.inflate(R.layout.fragment_description, group, false);
        deviceInfo = new AppPreferences(context);
        words = DeviceHelper.getWordModels(context);
        // load() runs before the MAC address and device key are read further down.
        deviceInfo.load();
        descriptionView = root.findViewById(R.id.txt_description);
        subscriptionView = root.findViewById(R.id.txt_subscription);
        macAddressText = root.findViewById(R.id.txt_mac_address);
        deviceKeyText = root.findViewById(R.id.txt_device_key);
        deviceKeyLabel = root.findViewById(R.id.str_device_key);
        reloadButton = root.findViewById(R.id.btn_reload);
        cancelButton = root.findViewById(R.id.btn_cancel);
        linkText = root.findViewById(R.id.txt_link);
        macLabel = root.findViewById(R.id.str_mac_address);
        reloadButton.setText(words.getStr_continue());
        linkText.setText(MainActivity.appLink);
        cancelButton.setText(words.getCancel());
        deviceKeyLabel.setText(words.getDevice_key());
        if (state == -1) {
            if (DeviceHelper.isTv(context)) {
                reloadButton.setText(words.getOk());
            } else {
                reloadButton.setText(words.getOpen_website());
            }
        }

        subscriptionView.setText(subscriptionText);
        descriptionView.setText(descriptionText);
        linkText.setText(MainActivity.appLink);
        macAddressText.setText(deviceInfo.getMacAddress());
        deviceKeyText.setText(deviceInfo.getDeviceKey());
        macLabel.setText(words.getMac_address());
        // dismiss() comes before onReload(), so the listener runs while the dialog is already
        // closing. listener must be non-null by the time of the click.
        reloadButton.setOnClickListener(v -> {
            dismiss();
            listener.onReload();
        });
        cancelButton.setOnClickListener(v -> dismiss());
        // Focus starts on the continue button, so a remote's select key acts on it first.
        reloadButton.requestFocus();

        return root;
    }

}
