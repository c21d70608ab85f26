/*
 * Shows a full-screen confirmation dialog whose title, message and two button labels come from
 * newInstance. Cancel closes the dialog. OK calls listener.onConfirm() and leaves closing the
 * dialog to the listener. Key events on the dialog go to a DialogKeyListener that holds this
 * fragment.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.milerix.servers.R;

public class ExitFragment extends DialogFragment {


    public TextView titleText, messageText;
    public Button okButton, cancelButton;
    public String title, message, okLabel, cancelLabel;
    public static final int DEFAULT_SELECTION = 0;
    /**
     * newInstance does not set this, so the caller must assign it before OK can be pressed, or the
     * click throws.
     */
    public ExitListener listener;
    public interface ExitListener {

        void onConfirm();
        void onCancel();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup group, @Nullable Bundle savedInstanceState) {
        var root = inflater.inflate(R.layout.fragment_exit, group, false);
        titleText = root.findViewById(R.id.txt_quit);
        messageText = root.findViewById(R.id.txt_description);
        titleText.setText(title);
        messageText.setText(message);
        okButton = root.findViewById(R.id.btn_ok);
        cancelButton = root.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(view -> dismiss());
        // OK only calls onConfirm(), and dismiss() is not called here. onCancel() is never called from
        // this class.
        okButton.setOnClickListener(view -> {
            listener.onConfirm();
        });

        okButton.setText(okLabel);
        cancelButton.setText(cancelLabel);
        requireDialog().setOnKeyListener(new DialogKeyListener(this));
        // Cancel gets the first focus, so a select press right after the dialog opens cancels
        // instead of confirming.
        cancelButton.requestFocus();
        return root;
    }



    /**
     * The four strings are kept in plain fields and read in onCreateView. A null one shows as
     * empty text, since TextView treats null as empty.
     */
    public static ExitFragment newInstance(String title, String message,
                                           String okLabel, String cancelLabel) {
        ExitFragment fragment = new ExitFragment();
        fragment.title = title;
        fragment.message = message;
        fragment.okLabel = okLabel;
        fragment.cancelLabel = cancelLabel;
        return fragment;
    }
}
