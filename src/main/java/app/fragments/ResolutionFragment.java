/*
 * Shows a full-screen dialog listing the strings in resolutions, with the row at selectedIndex
 * highlighted, scrolled into view and the list focused. Both fields must be set before the view is
 * created, because onCreateView passes them straight to the adapter. Row events go to
 * ListItemCallback, created with argument 0.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milerix.player.models.WordModels;
import com.milerix.servers.R;

import java.util.List;

import app.adapters.ResolutionAdapter;
import helpers.DeviceHelper;

public class ResolutionFragment extends androidx.fragment.app.DialogFragment {

    public static final int DEFAULT_INDEX = 0;

    public TextView headerText;
    public RecyclerView groupList;
    public int selectedIndex;
    public Context context;
    public List<String> resolutions;
    public ResolutionAdapter adapter;
    public ResolutionListener listener;

    /**
     * selectedIndex starts at the first row unless a caller overwrites it before the view is
     * built.
     */
    public ResolutionFragment() {
        new WordModels();
        selectedIndex = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_audio_track, container,
                false);
        DeviceHelper.getWordModels(context);
        headerText = view
                .findViewById(R.id.txt_header);
        groupList = view
                .findViewById(R.id.recyclerGroups);
        headerText.setText("Resolution");
        adapter = new ResolutionAdapter(resolutions, selectedIndex, new ListItemCallback(this, 0));
        groupList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        groupList.setAdapter(adapter);
        // Scrolling makes the preselected row visible on long lists, and requesting focus lets key
        // navigation begin inside the list.
        groupList.scrollToPosition(selectedIndex);
        groupList.requestFocus();
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);

    }

    /**
     * Receives the chosen row's position within resolutions.
     */
    public interface ResolutionListener {
        void onResolutionSelected(int position);
    }

}
