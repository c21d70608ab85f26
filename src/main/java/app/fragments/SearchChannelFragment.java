/*
 * Shows a full-screen dialog for searching channels and choosing which channel names are selected.
 * Each text change removes any pending searchRunnable from the handler and runs a fresh
 * FragmentTask straight away. Select-all and clear update selectedNames and selectedFlags only for
 * the channels now in the result list. Confirm and back write selectedNames into the
 * AddChannelsFragment held by the callback, save them under its category index, rebuild its check
 * flags and close the dialog.
 */
package app.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.milerix.player.models.CategoryModel;
import com.milerix.player.models.EPGChannel;
import com.milerix.player.models.WordModels;
import com.milerix.player.view.LiveVerticalGridView;
import com.milerix.servers.R;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import app.adapters.ChannelAdapter;
import app.listeners.ItemCallback;
import app.tasks.FragmentTask;
import helpers.DeviceHelper;

public class SearchChannelFragment extends androidx.fragment.app.DialogFragment implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public List<CategoryModel> categories;
    /**
     * Parallel to channels: true means that channel's name is not in selectedNames, the same rule
     * used when the target's flags are rebuilt on close. The onClick loops index it by channel
     * position, so it must be at least as long as channels.
     */
    public boolean[] selectedFlags;
    public AbstractList<EPGChannel> channels = new ArrayList<>();
    public SearchCallback callback;
    /**
     * Accumulates across searches, so names picked in one search are still kept after the query
     * changes.
     */
    public List<String> selectedNames = new ArrayList<>();
    public ChannelAdapter channelAdapter;
    public WordModels strings;
    public LinearLayout completeLayout, allLayout, clearLayout;

    public ImageButton backButton;
    public TextView confirmText, clearText, addText, categoryText;
    public Handler handler = new Handler();
    public EditText searchInput;
    public LiveVerticalGridView channelList;
    public int pendingIndex;
    public FragmentTask searchRunnable;
    public boolean isM3u = false;
    public int searchMode = 2;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_search_channel, container, false);
        strings = DeviceHelper.getWordModels(getContext());
        Context context = getContext();
        Gson gson = new Gson();
        // getBoolean throws ClassCastException when "is_m3u" holds a value of another type; the
        // catch then keeps false.
        SharedPreferences prefs = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
        boolean isM3U = false;
        try {
            isM3U = prefs.getBoolean("is_m3u", false);

        } catch (Exception e) {
            // keep the default when the stored value cannot be read
        }
        isM3u = isM3U;
        InitLayout(view);
        return view;
    }

    private void InitLayout(View view) {
        allLayout = view.findViewById(R.id.ly_all);
        clearLayout = view.findViewById(R.id.ly_clear);
        completeLayout = view.findViewById(R.id.ly_complete);
        backButton = view.findViewById(R.id.btn_back);
        allLayout.setOnClickListener(this);
        clearLayout.setOnClickListener(this);
        completeLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);

        searchInput = view.findViewById(R.id.et_search);
        // Initialize the GridView
        channelList = view.findViewById(R.id.channel_list);
        addText = view.findViewById(R.id.txt_add);
        categoryText = view.findViewById(R.id.txt_category);
        clearText = view.findViewById(R.id.str_clear);
        confirmText = view.findViewById(R.id.str_complete);
        addText.setText(strings.getSearch());
        categoryText.setText(strings.getSelect_all());
        clearText.setText(strings.getClear_all());
        confirmText.setText(strings.getStr_confirm());
        // Before any search there are no results, so the adapter starts with an empty list and an
        // empty flag array.
        selectedFlags = new boolean[0];

        channelAdapter = new ChannelAdapter(getContext(), new ArrayList<EPGChannel>(), selectedFlags, new ItemCallback(this, 17));
        channelList.setAdapter(channelAdapter);
        // On TV a single-column grid with preserved focus is used. The one-element array gives the
        // focus listener a mutable slot for the last focused view.
        if (DeviceHelper.isTv(getContext())) {
            channelList.setSelectedPosition(0);
            channelList.setNumColumns(1);
            channelList.setPreserveFocusAfterLayout(true);
            View[] lastFocusedView = {null};
            channelList.setOnChildViewHolderSelectedListener(new SearchFocusListener(lastFocusedView));
        } else {
            channelList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        }
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing before replacing stops a previously posted task from running after the
                // newer one. The new task runs synchronously in this callback and is not posted.
                handler.removeCallbacks(searchRunnable);
                searchRunnable = new FragmentTask(SearchChannelFragment.this);
                searchRunnable.run();
            }
        });
        searchInput.requestFocus();
        // DialogFragment creates the dialog before inflating the view, so requireDialog() succeeds
        // here.
        requireDialog().setOnKeyListener(new DialogKeyListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_all:
                // Every visible channel becomes selected: its flag is set to false and its name is
                // added once. For example, results ["A", "B"] with "A" already selected leave
                // selectedNames holding one "A" plus "B".
                if (channels.size() > 0) {
                    for (int i = 0; i < channels.size(); i++) {
                        selectedFlags[i] = false;
                        if (!selectedNames.contains(channels.get(i).getName()))
                            selectedNames.add(channels.get(i).getName());
                    }
                    channelAdapter.setItems(channels, selectedFlags);
                }
                break;

            case R.id.ly_clear:
                if (channels.size() > 0) {
                    for (int i = 0; i < channels.size(); i++) {
                        selectedFlags[i] = true;
                        // remove drops only the first equal name, which is enough because the
                        // select path never adds a duplicate.
                        selectedNames.remove(channels.get(i).getName());

                    }
                    channelAdapter.setItems(channels, selectedFlags);

                }
                break;

            case R.id.ly_complete:
            case R.id.btn_back: {
                // callback must be a ChannelSearchCallback, otherwise this cast throws. Confirm
                // and back behave the same, so leaving the dialog always applies the selection.
                AddChannelsFragment target = ((ChannelSearchCallback) callback).fragment;
                // The target receives this same list object, so later changes to either fragment's
                // list are visible to the other.
                target.selectedNames = selectedNames;
                // The count is shown against a fixed 300; for example, 12 names display as
                // "12/300".
                target.countText.setText(target.selectedNames.size() + "/300");
                target.selectedAdapter.setItems(target.selectedNames);
                target.preferences.saveChannels(target.categoryIndex, target.selectedNames);
                // The target's flags are rebuilt over its full channel list, true where the name
                // is not selected, so its list matches the new selection.
                target.checkedFlags = new boolean[target.channels.size()];
                for (int i = 0; i < target.channels.size(); i++) {
                    target.checkedFlags[i] = !target.selectedNames.contains(target.channels.get(i).getName());
                }
                target.channelAdapter.setItems(target.channels, target.checkedFlags);
                dismiss();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Declares no methods; it is only a type for callback, which is cast to ChannelSearchCallback
     * on close.
     */
    public interface SearchCallback {
    }
}
