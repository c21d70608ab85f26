/*
 * Shows three account values, labelled in the app's chosen language, in a full-screen dialog
 * without a title. newInstance stores the values in fields. onCreateView then loads the word set
 * and joins each label to its value with a colon, and the OK button only closes the dialog.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.milerix.player.models.WordModels;
import com.milerix.servers.R;

import helpers.DeviceHelper;

/** The provider account of the selected playlist: its user, status and expiry as the provider reports them. */
public class AccountFragment extends DialogFragment {
    /**
     * They start empty, so the labels still show, with blank values, when the fragment is built
     * without newInstance.
     */
    public String username = "", status = "", expiry = "";
    public TextView titleView, userText, statusText, expiryText;
    public Button okButton;
    public WordModels words = new WordModels();

    public static AccountFragment newInstance(String username, String status, String expiry) {
        AccountFragment fragment = new AccountFragment();
        fragment.username = username;
        fragment.status = status;
        fragment.expiry = expiry;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because DialogFragment applies it when the dialog is
        // created, which happens later.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        // The labels come from the words DeviceHelper loads each time the view is made; they
        // replace the default WordModels the field started with.
        words = DeviceHelper.getWordModels(requireContext());
        titleView = view.findViewById(R.id.txt_header);
        userText = view.findViewById(R.id.txt_username);
        statusText = view.findViewById(R.id.txt_status);
        expiryText = view.findViewById(R.id.txt_expire);
        okButton = view.findViewById(R.id.btn_ok);
        titleView.setText(words.getAccount());
        // Each line is a label, a colon and the value; a value of abc gives the username label
        // followed by ": abc".
        userText.setText(words.getUsername() + ": " + username);
        statusText.setText(words.getApp_status() + ": " + status);
        expiryText.setText(words.getExpire_date() + ": " + expiry);
        okButton.setText(words.getOk());
        okButton.setOnClickListener(v -> dismiss());
        return view;
    }
}
