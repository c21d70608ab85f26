/*
 * Edits the channel list of one user-made group in a full-screen dialog. While building its view
 * it reads the group's name and its saved channel names from AppPreferences, loads every channel
 * through the repository, and sets one flag per channel that is false when the channel's name is
 * already picked. The upper list shows the picked names and the lower list shows every channel
 * with a tick, and taps on the lower list go to ItemCallback. The search button gives
 * SearchChannelFragment a copy of the picked names.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milerix.player.models.CategoryModel;
import com.milerix.player.models.EPGChannel;
import com.milerix.player.models.WordModels;
import com.milerix.servers.R;

import java.util.ArrayList;
import java.util.List;

import adapters.TextAdapter;
import app.adapters.ChannelAdapter;
import app.listeners.ItemCallback;
import helpers.AppPreferences;
import helpers.DeviceHelper;
import helpers.SeriesRepository;

/**
 * Picks the channels (at most 300) of the user's group at categoryIndex: the picked names with
 * their count, and every channel with a tick. Search opens SearchChannelFragment, which writes its
 * picks back here.
 */
public class AddChannelsFragment extends DialogFragment {
    /**
     * Used in this class only in the count text, as picked/300.
     */
    public static final int MAX_CHANNELS = 300;
    /**
     * An index into preferences.getMyGroups(); it must be in range when the view is built, or get
     * throws.
     */
    public int categoryIndex;
    public String groupName;
    /**
     * A group stores channel names, not channel objects, so channels are matched to it by name.
     */
    public List<String> selectedNames = new ArrayList<>();
    public List<EPGChannel> channels = new ArrayList<>();
    /** False for a picked channel, as in SearchChannelFragment. */
    public boolean[] checkedFlags = new boolean[0];
    public AppPreferences preferences;
    public WordModels words = new WordModels();
    public TextView titleView, countText;
    public ImageButton backButton;
    public Button searchButton;
    public RecyclerView selectedList, channelList;
    public SelectedAdapter selectedAdapter;
    public ChannelAdapter channelAdapter;

    /** The picked names. */
    public static class SelectedAdapter extends TextAdapter {
        /**
         * Taps go to an empty listener, though TextAdapter still moves the highlight to the tapped
         * row.
         */
        public SelectedAdapter(List<String> names) {
            super(names, -1, position -> { });
        }

        public void setItems(List<String> names) {
            // TextAdapter copies the list, so this is the way to show later changes to
            // selectedNames.
            setTexts(names);
        }
    }

    public static AddChannelsFragment newInstance(int categoryIndex) {
        AddChannelsFragment fragment = new AddChannelsFragment();
        fragment.categoryIndex = categoryIndex;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the dialog is created, which is when DialogFragment reads the style.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_channels, container, false);
        preferences = new AppPreferences(requireContext());
        words = DeviceHelper.getWordModels(requireContext());
        // The group is looked up by position each time the view is built, so if the saved groups
        // change order, this dialog edits a different group.
        groupName = preferences.getMyGroups().get(categoryIndex);
        // Copied into a list this fragment can change without touching the list returned by the
        // preferences.
        selectedNames = new ArrayList<>(preferences.getMyGroupChannels(groupName));
        channels = SeriesRepository.getInstance().getChannels(new CategoryModel("all_id", ""), "", preferences.isM3uPlaylist(), 0);
        checkedFlags = new boolean[channels.size()];
        for (int i = 0; i < channels.size(); i++) {
            // contains is a linear search, so building the flags takes channels times picked names
            // steps; 300 names and 5000 channels make up to 1.5 million comparisons. With the
            // picked names [A] and the channels A, B, the flags are false, true, so only A is
            // ticked.
            checkedFlags[i] = !selectedNames.contains(channels.get(i).getName());
        }
        titleView = view.findViewById(R.id.txt_header);
        countText = view.findViewById(R.id.txt_count);
        backButton = view.findViewById(R.id.btn_back);
        searchButton = view.findViewById(R.id.btn_search);
        selectedList = view.findViewById(R.id.recycler_selected);
        channelList = view.findViewById(R.id.recycler_channels);
        titleView.setText(groupName);
        searchButton.setText(words.getSearch());
        // With 12 picked names this shows 12/300.
        countText.setText(selectedNames.size() + "/" + MAX_CHANNELS);
        selectedAdapter = new SelectedAdapter(selectedNames);
        selectedList.setLayoutManager(new LinearLayoutManager(getContext()));
        selectedList.setAdapter(selectedAdapter);
        // The adapter keeps this same checkedFlags array, so writes to it show once the rows are
        // redrawn. The second argument to ItemCallback is passed as it is.
        channelAdapter = new ChannelAdapter(getContext(), channels, checkedFlags, new ItemCallback(this, 16));
        channelList.setLayoutManager(new LinearLayoutManager(getContext()));
        channelList.setAdapter(channelAdapter);
        searchButton.setOnClickListener(v -> {
            SearchChannelFragment search = new SearchChannelFragment();
            // A copy is handed over, so the search dialog's changes reach this fragment through
            // ChannelSearchCallback and not through a shared list.
            search.selectedNames = new ArrayList<>(selectedNames);
            search.callback = new ChannelSearchCallback(this);
            search.show(getParentFragmentManager(), "fragment_search_channel");
        });
        // Back only dismisses the dialog; this listener saves nothing.
        backButton.setOnClickListener(v -> dismiss());
        return view;
    }
}
