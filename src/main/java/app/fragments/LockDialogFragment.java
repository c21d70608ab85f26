/*
 * Shows a full-screen PIN prompt whose labels come from the device's word models. The caller
 * creates it through newInstance and must set listener before OK is pressed. OK sorts the typed
 * text into empty, matching or wrong and reports each case through PinListener, while Cancel
 * closes silently.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.milerix.player.models.WordModels;
import com.milerix.servers.R;

import helpers.DeviceHelper;

/**
 * Asks for the parental password. OK tells the listener whether the typed PIN was empty, wrong or
 * right, and closes on the right one.
 */
public class LockDialogFragment extends DialogFragment {
    /**
     * Set only by newInstance as a plain field, not through the fragment's arguments. If pin is
     * null, every non-empty entry counts as incorrect.
     */
    public String pin;
    /**
     * Nothing in this class assigns it, and each OK press calls it without a null check.
     */
    public PinListener listener;
    public TextView titleView;
    public EditText pinInput;
    public Button okButton, cancelButton;
    public WordModels words = new WordModels();

    public interface PinListener {
        void onPinCorrect();

        void onPinEmpty();

        void onPinIncorrect();
    }

    public static LockDialogFragment newInstance(String pin) {
        LockDialogFragment fragment = new LockDialogFragment();
        fragment.pin = pin;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built, which is why it sits in onCreate rather
        // than onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lock, container, false);
        // Replaces the default WordModels before any label is read from it.
        words = DeviceHelper.getWordModels(requireContext());
        titleView = view.findViewById(R.id.txt_header);
        pinInput = view.findViewById(R.id.et_pin);
        okButton = view.findViewById(R.id.btn_ok);
        cancelButton = view.findViewById(R.id.btn_cancel);
        titleView.setText(words.getPut_pin_code());
        okButton.setText(words.getOk());
        cancelButton.setText(words.getCancel());
        okButton.setOnClickListener(v -> {
            String typed = pinInput.getText().toString();
            // Empty text is checked first, so an empty entry can never count as a match. Only a
            // match closes the dialog, and it closes before onPinCorrect runs. Empty or wrong
            // entries leave the dialog open with the typed text in place.
            if (typed.isEmpty()) {
                listener.onPinEmpty();
            } else if (typed.equals(pin)) {
                dismiss();
                listener.onPinCorrect();
            } else {
                listener.onPinIncorrect();
            }
        });
        // Cancel closes without any listener call.
        cancelButton.setOnClickListener(v -> dismiss());
        // Focuses the PIN field so typing goes there at once.
        pinInput.requestFocus();
        return view;
    }
}
