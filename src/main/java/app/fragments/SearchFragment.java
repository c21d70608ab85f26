/*
 * Shows a full-screen dialog that filters channels as the user types and reports a picked channel
 * through ChannelSelectListener. newInstance sets the category, group position and filter flag;
 * listener has to be assigned separately before a row is picked. Every text change calls
 * filterChannels, which queries SeriesRepository and gives the grid a fresh ChannelAdapter over
 * the results. Group positions from 5 up to 5 plus the number of user groups read channels from
 * the matching user group. Every other position queries by category.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.milerix.player.models.CategoryModel;
import com.milerix.player.models.EPGChannel;
import com.milerix.player.models.WordModels;
import com.milerix.player.view.LiveVerticalGridView;
import com.milerix.servers.R;

import adapters.ChannelAdapter;
import helpers.AppPreferences;
import helpers.DeviceHelper;
import helpers.SeriesRepository;

import io.realm.RealmResults;

import java.util.List;

public class SearchFragment extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public WordModels words = new WordModels();
    public CategoryModel category;
    public AppPreferences repository;
    public EditText searchField;
    public LiveVerticalGridView channelGrid;
    public ChannelSelectListener listener;
    public Context context;
    /**
     * Passed unchanged to SeriesRepository.getChannels for category queries; user-group queries do
     * not use it.
     */
    public boolean filterFlag;
    public RealmResults<EPGChannel> results;
    public int groupPosition = DEFAULT_VALUE;
    public int pendingSelection = -1;

    public interface ChannelSelectListener {
        void onChannelSelected(EPGChannel channel);
    }

    public static SearchFragment newInstance(Context context, CategoryModel category, int groupPosition, boolean filterFlag) {
        SearchFragment fragment = new SearchFragment();
        fragment.context = context;
        fragment.category = category;
        fragment.filterFlag = filterFlag;
        fragment.groupPosition = groupPosition;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);

        // Uses the context stored by newInstance rather than getContext(), so the fragment must be
        // built through newInstance.
        repository = new AppPreferences(context);

        words = DeviceHelper.getWordModels(context);

        searchField = view.findViewById(R.id.et_search);
        channelGrid = view.findViewById(R.id.recycler_channels);

        // On TV the results show in a single-column, non-looping grid that keeps focus across
        // layouts. Other devices get a plain vertical list.
        if (DeviceHelper.isTv(context)) {
            View[] currentFocusedHolder = new View[1];
            channelGrid.setNumColumns(1);
            channelGrid.setLoop(false);
            channelGrid.setPreserveFocusAfterLayout(true);
            channelGrid.setOnChildViewHolderSelectedListener(new ChannelChildSelectedListener(currentFocusedHolder));

        } else {
            channelGrid.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filterChannels(s.toString());
            }
        });

        // Runs an empty query once so the grid is filled before any typing.
        filterChannels("");
        if (DeviceHelper.isTv(context)) {
            // On TV the search field cannot take focus, so the requestFocus below lands on the
            // channel grid.
            searchField.setFocusable(false);
        }
        channelGrid.requestFocus();
        // MENU runs dismiss(). Returning false lets the key event continue.
        requireDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_MENU)
                dismiss();
            return false;

        });
        return view;
    }

    public void filterChannels(String query) {
        // Positions 5 to 5 + groups - 1 map to user groups. For example, with 3 groups, positions
        // 5, 6 and 7 select groups 0, 1 and 2. With no groups the range is empty, so every
        // position takes the category branch.
        if (groupPosition > 4 && groupPosition < (repository.getMyGroups().size() + 5)) {
            if (repository.getMyGroups().size() > 0) {
                String selectedGroup = repository.getMyGroups().get(groupPosition - 5);
                // The selected group's channel ids are looked up by group name, then matched
                // together with the typed query.
                List<String> groupIds = repository.getMyGroupChannels(selectedGroup);
                // Channels of the selected user group
                results = SeriesRepository.getInstance().getChannelsByNames(groupIds, query);
            }
        } else {
            results = SeriesRepository.getInstance().getChannels(category, query, filterFlag, 0);
        }
        // Each query builds a new adapter and swaps it into the grid. A picked channel goes
        // straight to listener, which must be set by then.
        ChannelAdapter adapter = new ChannelAdapter(context, results, -1, channel -> listener.onChannelSelected(channel));
        channelGrid.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
    }
}
