/*
 * Shows a full-screen update prompt with a message and OK and cancel buttons, whose texts come
 * from public fields. When canUpdate is true, OK either starts an APK download in the
 * SettingActivity reached through the listener or opens the app's store page. Otherwise OK acts
 * like cancel and just closes the dialog.
 */
package app.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.milerix.player.activities.SettingActivity;
import com.milerix.servers.R;
import handlers.SettingUpdateListener;
import helpers.InstallHelper;

public class UpdateFragment extends DialogFragment implements View.OnClickListener {

    /**
     * The empty defaults leave the views blank if the caller sets nothing.
     */
    public String message = "", okLabel = "", cancelLabel = "";
    /**
     * Must be a SettingUpdateListener when canUpdate is true, since OK casts it to reach the
     * activity.
     */
    public UpdateListener listener;
    public boolean canUpdate = false;

    public TextView messageView;
    public Button okButton, cancelButton;

    public interface UpdateListener {

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup group, @Nullable Bundle savedInstanceState) {
        var root = inflater.inflate(R.layout.fragment_update, group, false);

        messageView = root.findViewById(R.id.txt_description);
        okButton = root.findViewById(R.id.btn_ok);
        cancelButton = root.findViewById(R.id.btn_cancel);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        messageView.setText(message);
        okButton.setText(okLabel);
        cancelButton.setText(cancelLabel);
        return root;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // With canUpdate false, this case has no break and falls through to btn_cancel, so
                // OK just calls dismiss().
                if(canUpdate){
                    SettingUpdateListener listener = (SettingUpdateListener)this.listener;
                    SettingActivity activity = listener.activity;
                    // On the download path, the APK link from appInfo is handed to a new
                    // ApkDownloadTask, and dismiss() is not called.
                    if (InstallHelper.shouldDownloadApk()) {
                        // The single APK link is passed to execute() as a one-element array.
                        activity.new ApkDownloadTask().execute(new String[]{activity.appInfo.getApk_link()});
                        break;
                    }
                    // Open the store page, falling back to the web store when no market app exists
                    String packageName = activity.getPackageName();
                    try {
                        // The market scheme opens an installed store app. startActivity throws
                        // ActivityNotFoundException when nothing handles it, and the https page is
                        // opened instead.
                        String marketUrl = "market://details?id=" + packageName;
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
                    } catch (ActivityNotFoundException e) {
                        String webUrl = "https://play.google.com/store/apps/details?id=" + packageName;
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
                    }
                    // After the store is opened, the case ends without calling dismiss().
                    break;
                }

            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }
}
