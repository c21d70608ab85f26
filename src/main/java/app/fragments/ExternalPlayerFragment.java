/*
 * Shows a full-screen dialog that lists plain string options with one row pre-selected, and
 * reports the chosen row's index to a callback. The caller passes the list, header text, starting
 * index and listener through newInstance before the dialog is shown. Each row tap is stored in
 * selectedIndex through the adapter callback. OK hands the last stored index to the listener and
 * closes the dialog, while Cancel only closes it.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milerix.player.models.WordModels;
import com.milerix.servers.R;

import app.adapters.ExternalPlayerAdapter;
import helpers.DeviceHelper;

import java.util.List;

public class ExternalPlayerFragment extends DialogFragment {
    /**
     * Starting value of selectedIndex when newInstance does not set one, so the first row is
     * pre-selected.
     */
    public static final int DEFAULT_VALUE = 0;
    public WordModels words = new WordModels();
    public List<String> items;
    public int selectedIndex = DEFAULT_VALUE;
    public RecyclerView recyclerView;
    public Button okButton;
    public Button cancelButton;
    public TextView headerView;
    public IndexSelectListener listener;
    public ExternalPlayerAdapter adapter;
    public String headerText;
    public Context context;

    public interface IndexSelectListener {
        void onIndexSelected(int index);
    }

    /**
     * Values go straight into fields rather than an arguments Bundle. items and listener must be
     * set here before the view is created; a fragment rebuilt without them closes (see onCreate).
     */
    public static ExternalPlayerFragment newInstance(Context context, List<String> items, String headerText, int selectedIndex, IndexSelectListener listener) {
        ExternalPlayerFragment fragment = new ExternalPlayerFragment();
        fragment.context = context;
        fragment.items = items;
        fragment.selectedIndex = selectedIndex;
        fragment.listener = listener;
        fragment.headerText = headerText;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_external_player, container, false);

        // Replaces the empty WordModels from the field initializer with localized labels each time
        // the view is built.
        words = DeviceHelper.getWordModels(getContext());

        okButton = view.findViewById(R.id.btn_ok);
        cancelButton = view.findViewById(R.id.btn_cancel);
        headerView = view.findViewById(R.id.txt_header);
        recyclerView = view.findViewById(R.id.recyclerGroups);

        okButton.setText(words.getOk());
        cancelButton.setText(words.getCancel());

        headerView.setText(headerText);

        // Set up the adapter
        adapter = new ExternalPlayerAdapter(items, selectedIndex, index -> selectedIndex = index);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Brings the pre-selected row into view and then gives the list focus, so key navigation
        // starts inside the list.
        recyclerView.smoothScrollToPosition(selectedIndex);
        recyclerView.requestFocus();

        okButton.setOnClickListener(v -> {
            // The listener is called before dismiss with no null check, so it must have been
            // supplied to newInstance.
            listener.onIndexSelected(selectedIndex);
            dismiss();
        });
        cancelButton.setOnClickListener(v -> dismiss());
        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built, for the no-title
        // full-screen style to apply.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
        // Rebuilt by the FragmentManager after its activity was recreated, it has no items or listener:
        // it closes, and its settings row opens it again.
        if (savedInstanceState != null) {
            dismiss();
        }
    }
}
