/*
 * Shows a full-screen dialog listing languages with one pre-selected, and reports the chosen index
 * through LanguageListener. The caller sets languages, selectedIndex and listener directly on the
 * public fields before showing it. Row taps update selectedIndex. OK closes the dialog and then
 * reports the index, while Cancel and Back close it without reporting. A dialog rebuilt from saved
 * state closes itself at once, since none of these fields are saved.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milerix.player.models.LanguageModel;
import com.milerix.player.models.WordModels;
import com.milerix.servers.R;

import app.adapters.LanguageAdapter;
import helpers.DeviceHelper;

import java.util.List;

public class LanguageFragment extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public WordModels words = new WordModels();
    public List<LanguageModel> languages;
    /**
     * Starting row when the caller does not set one; the first language is pre-selected.
     */
    public int selectedIndex = DEFAULT_VALUE;
    public RecyclerView recyclerView;
    public Button okButton;
    public Button cancelButton;
    public TextView headerView;
    public LanguageListener listener;
    public LanguageAdapter adapter;
    public Context context;

    public interface LanguageListener {
        void onLanguageSelected(int index);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_language, container, false);

        // Localized labels are loaded at view creation and replace the empty WordModels from the
        // field initializer.
        words = DeviceHelper.getWordModels(getContext());

        okButton = view.findViewById(R.id.btn_ok);
        cancelButton = view.findViewById(R.id.btn_cancel);
        headerView = view.findViewById(R.id.txt_header);
        recyclerView = view.findViewById(R.id.recyclerGroups);

        okButton.setText(words.getOk());
        cancelButton.setText(words.getCancel());
        headerView.setText(words.getChange_language());

        // Set up the adapter
        adapter = new LanguageAdapter(languages, selectedIndex, index -> selectedIndex = index);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Jumps straight to the pre-selected row without animation, then focuses the list so key
        // navigation starts on it.
        recyclerView.scrollToPosition(selectedIndex);
        recyclerView.requestFocus();

        okButton.setOnClickListener(v -> {
            // dismiss runs before the listener, so any dialog or screen change the listener causes
            // happens after this one has begun closing. selectedIndex is a field, so it is still
            // readable here.
            dismiss();
            listener.onLanguageSelected(selectedIndex);
        });
        cancelButton.setOnClickListener(v -> dismiss());
        // Back closes the dialog. Returning false lets the dialog's default handling run as well.
        requireDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
            }
            return false;
        });
        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
        // Rebuilt by the FragmentManager after its activity was recreated, it has no languages or listener:
        // it closes, and its settings row opens it again.
        if (savedInstanceState != null) {
            dismiss();
        }
    }
}
