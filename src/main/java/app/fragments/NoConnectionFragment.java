/*
 * Full-screen dialog shown when a connection fails. It shows the translated title, the message
 * given to newInstance and a Retry button. Retry calls retryListener.onRetry without closing the
 * dialog, so the opener decides when to dismiss it. The back key finishes the hosting activity
 * instead of only closing the dialog. newInstance keeps its arguments in plain fields, and the
 * opener sets retryListener.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.milerix.player.models.WordModels;
import com.milerix.servers.R;

import helpers.DeviceHelper;

public class NoConnectionFragment extends DialogFragment {
    public static final int DEFAULT_ARG = 0;
    public NoConnectionListener retryListener;
    public WordModels models = new WordModels();
    public TextView titleView, messageView;

    /**
     * Empty unless set by newInstance, and shown as given with no translation.
     */
    public String message = "";
    public Button retryButton;
    public Context context;

    public NoConnectionFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
        // Rebuilt by the FragmentManager after its activity was recreated, it has no message or
        // retry listener: it closes, and the new activity asks the backend again.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_no_connection, container, false);

        models = DeviceHelper.getWordModels(getContext());
        titleView = view.findViewById(R.id.txt_no_connection);
        messageView = view.findViewById(R.id.txt_check_network);
        titleView.setText(models.getNo_connection());
        messageView.setText(message);
        retryButton = view.findViewById(R.id.btn_retry);
        retryButton.setText(models.getRetry());
        // retryListener must be set before the button is pressed.
        retryButton.setOnClickListener(v -> {
            retryListener.onRetry();
        });
        // Focus starts on Retry, the only button.
        retryButton.requestFocus();
        requireDialog().setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                ((Activity) getContext()).finish();
                return true;
            }
            return false;
        });
        return view;
    }

    public interface NoConnectionListener {
        void onRetry();
    }

    // Create a new instance of NoConnectionFragment
    public static NoConnectionFragment newInstance(Context context, String message) {
        NoConnectionFragment fragment = new NoConnectionFragment();
        fragment.context = context;
        fragment.message = message;
        return fragment;
    }

}
