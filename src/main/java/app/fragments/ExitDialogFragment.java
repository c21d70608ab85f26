/*
 * Confirmation dialog with a title, a description and two buttons labeled "Exit" and "Play Next",
 * each forwarding its click to an ExitListener. newInstance stores the texts, and whether to hide
 * the second button, in plain fields that onCreateView reads. The opener sets listener separately.
 * Neither button closes the dialog itself; that is left to the listener.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.milerix.servers.R;

public class ExitDialogFragment extends DialogFragment {
    public  ExitListener listener;

    public String title, description;
    public TextView titleView, descriptionView;
    public Button okButton, cancelButton;
    public boolean hideCancel = false;

    public ExitDialogFragment() {
        // Required empty public constructor
    }

    // Create a new instance of ExitDialogFragment
    public static ExitDialogFragment newInstance(String query, String description, boolean hideCancel) {
        ExitDialogFragment fragment = new ExitDialogFragment();
        fragment.title = query;
        fragment.description = description;
        fragment.hideCancel = hideCancel;
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_exit, container, false);

        titleView = view.findViewById(R.id.txt_quit);
        descriptionView = view.findViewById(R.id.txt_description);
        titleView.setText(title);
        descriptionView.setText(description);
        okButton = view.findViewById(R.id.btn_ok);
        cancelButton = view.findViewById(R.id.btn_cancel);
        // These button texts are fixed English strings, not taken from the word models like the
        // labels in the other dialogs here.
        okButton.setText("Exit");
        cancelButton.setText("Play Next");
        titleView.setAllCaps(true);
        // With hideCancel set, only "Exit" is shown and it takes focus; otherwise focus starts on
        // "Play Next".
        if(hideCancel){
            cancelButton.setVisibility(View.GONE);
            okButton.requestFocus();
        }
        else{
            cancelButton.requestFocus();
        }
        // listener must be set before either button is pressed.
        cancelButton.setOnClickListener(v -> {

            listener.onCancel();
        });
        okButton.setOnClickListener(v -> {

            listener.onOk();
        });
        return view ;
    }

    public interface ExitListener {
        void onOk();
        void onCancel();
    }

}
