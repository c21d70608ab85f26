/*
 * Lets the user tick the live, VOD or series categories to hide; which type is used depends on the
 * mode field, set before the dialog is shown. onCreateView loads that type's categories from
 * AppPreferences, skips a leading block of entries, and ticks the rows whose ids are already in
 * the stored hidden list. Ticks edit hiddenIds, and the select-all button switches between every
 * listed id and none. OK passes hiddenIds to AppConfig, writes it as JSON under a per-type
 * preferences key, and then falls through to Cancel's dismiss. mode is kept across activity
 * recreation.
 */
package app.fragments;

import android.content.Context;
import android.content.SharedPreferences;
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

import com.milerix.player.models.CategoryModel;
import com.milerix.player.models.WordModels;
import com.milerix.servers.R;

import app.adapters.HideCategoryAdapter;
import config.AppConfig;
import helpers.AppPreferences;
import helpers.DeviceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HideCategoriesFragment2 extends DialogFragment implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    public WordModels words;
    /**
     * Number of leading entries in the stored category list that are not offered for hiding;
     * onCreateView sets it for each mode.
     */
    public int offset;
    public RecyclerView recyclerView;
    public Button okButton;
    public Button cancelButton;
    public Button allButton;
    public TextView headerView;
    public HideCategoriesListener listener;
    public HideCategoryAdapter adapter;
    // 0: live, 1: vod, 2: series
    public int mode;
    /**
     * names, ids and checked are parallel arrays, indexed by the same row position as the adapter.
     */
    public String[] names;
    public String[] ids;
    public boolean[] checked;
    /**
     * The ids to hide. onCreateView replaces it with the stored list, and deselect-all replaces it
     * with a new empty list.
     */
    public List<String> hiddenIds = new ArrayList<>();
    public Context context;
    public ArrayList<CategoryModel> categories;
    public AppPreferences repository;

    public HideCategoriesFragment2() {
        words = new WordModels();
        this.offset = 0;
    }


    public interface HideCategoriesListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hide_categories, container, false);

        headerView = view.findViewById(R.id.txt_header);
        recyclerView = view.findViewById(R.id.recyclerGroups);
        okButton = view.findViewById(R.id.btn_ok);
        cancelButton = view.findViewById(R.id.btn_cancel);
        allButton = view.findViewById(R.id.btn_all);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        allButton.setOnClickListener(this);

        // Initialize repository and words
        repository = new AppPreferences(getContext());
        words = DeviceHelper.getWordModels(getContext());

        headerView.setText(words.getSelect_categories_you_want_to_hide());
        okButton.setText(words.getOk());
        allButton.setText(words.getSelect_all());
        cancelButton.setText(words.getCancel());
        // mode must be 0, 1 or 2. Any other value leaves categories as it was, which is null on a
        // fresh fragment.
        switch (mode) {
            case 1:
                categories = new ArrayList<>();
                // VOD and series skip their first three entries. For example, 10 stored categories
                // give rows from indices 3 to 9, which is 7 rows. With 3 or fewer entries the loop
                // does not run and the list is empty.
                offset = 3;
                for (int i = 0; i < repository.getVodCategories().size() - offset; i++) {
                    categories.add(repository.getVodCategories().get(offset + i));
                }
                // The stored hidden ids seed both the initial ticks and the list that the adapter
                // callback edits.
                hiddenIds = repository.getInvisibleVodCategories();
                break;
            case 2:
                categories = new ArrayList<>();
                offset = 3;
                for (int i = 0; i < repository.getSeriesCategories().size() - offset; i++) {
                    categories.add(repository.getSeriesCategories().get(offset + i));
                }
                hiddenIds = repository.getInvisibleSeriesCategories();
                break;
            case 0:
                categories = new ArrayList<>();
                // Live skips the user's groups plus five fixed entries. For example, 2 groups give
                // an offset of 7, so 20 live categories yield 13 rows.
                // SearchFragment.filterChannels uses the same layout of group positions.
                offset = repository.getMyGroups().size() + 5;
                for (int i = 0; i < repository.getLiveCategories().size() - offset; i++) {
                    categories.add(repository.getLiveCategories().get(offset + i));
                }
                hiddenIds = repository.getInvisibleLiveCategories();
                break;
        }

        names = new String[categories.size()];
        ids = new String[categories.size()];
        checked = new boolean[names.length];

        for (int i = 0; i < categories.size(); i++) {
            CategoryModel category = categories.get(i);
            names[i] = category.getName();
            ids[i] = category.getId();
            // A row is ticked only if its id is in hiddenIds. Stored ids of categories not listed
            // here stay in hiddenIds but are not shown.
            checked[i] = hiddenIds.contains(category.getId());
        }

        // Ticking appends the row's id and unticking removes one occurrence of it, so hiddenIds
        // mirrors the ticks without rebuilding the list.
        adapter = new HideCategoryAdapter(names, checked, (index, isChecked) -> {
            if (isChecked) {
                hiddenIds.add(ids[index]);
            } else {
                hiddenIds.remove(ids[index]);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // Back closes the dialog. Returning false lets the dialog's default key handling run as
        // well.
        requireDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
            }
            return false;
        });

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_all:
                // The toggle compares counts. For example, with 4 rows and 2 ticked, 2 < 4, so
                // every row is ticked and the 2 missing ids are added. Stored ids of unlisted
                // categories also count toward size, so they can push it to ids.length and make
                // the button clear the list instead.
                if (hiddenIds.size() < ids.length) {
                    adapter.setAllChecked(true);
                    for (String id : ids) if (!hiddenIds.contains(id)) hiddenIds.add(id);
                } else {
                    adapter.setAllChecked(false);
                    // Clearing replaces the whole list, so hidden ids of categories not listed
                    // here are dropped as well when OK saves.
                    hiddenIds = new ArrayList<>();
                }
                break;

            case R.id.btn_ok:
                // mode picks the AppConfig update and the preferences key. Each key is the type's
                // base name plus getKeySuffix(), and the value is hiddenIds serialized by the
                // repository's Gson. apply() writes to disk in the background.
                switch (mode) {
                    case 0: {
                        AppConfig.updateHiddenLiveCategories(hiddenIds, getContext());
                        SharedPreferences.Editor editor = repository.preferences.edit();
                        editor.putString(new StringBuilder("invisible_live_categories").append(repository.getKeySuffix()).toString(),
                                repository.gson.toJson(hiddenIds));
                        editor.apply();
                        break;
                    }

                    case 2: {
                        AppConfig.updateHiddenSeriesCategories(hiddenIds, getContext());
                        SharedPreferences.Editor editor = repository.preferences.edit();
                        editor.putString(new StringBuilder("invisible_series_categories").append(repository.getKeySuffix()).toString(),
                                repository.gson.toJson(hiddenIds));
                        editor.apply();
                        break;
                    }

                    case 1: {
                        AppConfig.updateHiddenVodCategories(hiddenIds, getContext());
                        SharedPreferences.Editor editor = repository.preferences.edit();
                        editor.putString(new StringBuilder("invisible_vod_categories").append(repository.getKeySuffix()).toString(),
                                repository.gson.toJson(hiddenIds));
                        editor.apply();
                        break;
                    }
                }
            // The OK case has no break, so saving always flows into this dismiss.
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
        // The mode outlives a recreated activity, which rebuilds this dialog without its opener.
        if (savedInstanceState != null) {
            // Restoring mode makes a recreated dialog load the same content type in onCreateView.
            mode = savedInstanceState.getInt("mode");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mode", mode);
    }
}
