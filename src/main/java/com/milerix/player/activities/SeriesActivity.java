/*
 * Shows a series catalogue with a category list, a five-column series grid, a sort spinner and a
 * search box under a row of header links. onCreate picks the first category that has series, loads
 * that category in the saved sort order and wires both adapters. Sort changes and search typing
 * each reload the same category with the current query and order, then move the selection back to
 * the top. dispatchKeyEvent moves D-pad focus between the header, the lists and the spinner,
 * turning header focusability on and off through setHeaderFocusable, and fast forward or rewind
 * jumps ten items. The listeners share selectedCategoryIndex, seriesOrder, seriesList and the two
 * selection positions.
 */
package com.milerix.player.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import helpers.AppPreferences;
import helpers.DeviceHelper;
import helpers.SeriesRepository;

import com.milerix.player.activities.mobile.LiveChannelMobileActivity;
import com.milerix.player.apps.LTVApp;
import com.milerix.player.models.CategoryModel;
import com.milerix.player.models.SeriesModel;
import com.milerix.player.models.WordModels;
import com.milerix.player.view.CustomSpinner;
import com.milerix.player.view.LiveVerticalGridView;
import com.milerix.servers.R;

import base.BaseActivity;

import requests.RequestBuilder;

import utils.ArrayHelper;
import utils.ActivityInitializer;

import io.realm.RealmResults;

import callbacks.SeriesToggleCallback;
import callbacks.SeriesUnsetCallback;
import callbacks.ActivityCallback;

import handlers.CategoryCallback;

import java.util.ArrayList;

import listeners.CategorySelectListener;
import listeners.SeriesSelectListener;

import adapters.CategoryAdapter;
import adapters.SeriesAdapter;
import adapters.SortAdapter;

import config.AppConfig;

public class SeriesActivity extends BaseActivity implements View.OnClickListener {
    public AppPreferences prefs;
    public WordModels words;
    public ArrayList<CategoryModel> categories;
    /**
     * Raw list of sort labels. onCreate replaces it with the labels built from the word models,
     * and the spinner shows them by index.
     */
    public ArrayList sortOptions = new ArrayList();
    /**
     * Live result of the latest series query. The search watcher, the sort listener and the
     * fast-forward bounds check all read or replace it.
     */
    public RealmResults<SeriesModel> seriesList;

    /**
     * Index into categories of the category being shown. It stays 0 when no category has any
     * series.
     */
    public int selectedCategoryIndex = 0;
    /**
     * Sort order index. It matches the spinner position and is saved under "series_order".
     */
    public int seriesOrder = 0;
    /**
     * Category position used for focus moves and ten-step jumps. Within this class, only the
     * fast-forward and rewind handlers change it.
     */
    public int categoryPosition = 0;
    /**
     * Selected series position, updated by onSeriesSelected. Positions 0 to 4 are the first row of
     * the five-column grid.
     */
    public int seriesPosition = 0;

    public SeriesAdapter seriesAdapter;

    //Views
    public TextView homeText, liveText, movieText, seriesText, categoryText, searchText, backText;
    public EditText searchInput;
    public LinearLayout backLayout, searchLayout;
    public LiveVerticalGridView seriesGrid, categoryGrid;
    public CustomSpinner sortSpinner;

    /**
     * Declared constant with the value 0. The handlers here write the literal 0 instead of using
     * it.
     */
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series);
        // Runs before any view or preference is touched. It receives the activity itself.
        ActivityInitializer.init(this);

        prefs = new AppPreferences(this);
        words = DeviceHelper.getWordModels(this);

        // Views
        backLayout = findViewById(R.id.ly_back);
        searchLayout = findViewById(R.id.ly_search);
        homeText = findViewById(R.id.txt_home);
        liveText = findViewById(R.id.txt_live);
        movieText = findViewById(R.id.txt_movie);
        seriesText = findViewById(R.id.txt_series);
        categoryText = findViewById(R.id.txt_category);
        searchText = findViewById(R.id.txt_search);
        backText = findViewById(R.id.txt_back);
        searchInput = findViewById(R.id.et_search);
        seriesGrid = findViewById(R.id.recycler_series);
        categoryGrid = findViewById(R.id.recycler_category);
        sortSpinner = findViewById(R.id.sort_spinner);

        // Setup category list
        if (DeviceHelper.isTv(this)) {
            // On TV the category list is a single-column grid without wrap-around. Focus is kept
            // through relayouts so that reloading data does not drop the D-pad position.
            categoryGrid.setNumColumns(1);
            categoryGrid.setLoop(false);
            categoryGrid.setPreserveFocusAfterLayout(true);

            categoryGrid.setOnChildViewHolderSelectedListener(new CategorySelectListener(new View[]{null}));
        } else {
            // Off TV the same view is driven by a plain vertical RecyclerView layout manager.
            categoryGrid.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            categoryGrid.setHasFixedSize(true);
        }

        // Setup series grid
        if (DeviceHelper.isTv(this)) {
            // Five columns here matches the seriesPosition < 5 test in the D-pad-up handler.
            // Changing one requires changing the other.
            seriesGrid.setNumColumns(5);
            seriesGrid.setLoop(false);
            seriesGrid.setPreserveFocusAfterLayout(true);

            seriesGrid.setOnChildViewHolderSelectedListener(new SeriesSelectListener(new View[]{null}));
        } else {
            // Off TV the grid uses a GridLayoutManager with the same five columns.
            seriesGrid.setLayoutManager(new GridLayoutManager(this, 5));
            seriesGrid.setHasFixedSize(true);
        }

        // Fill labels
        homeText.setText(words.getHome());
        searchText.setText(words.getSearch());
        backText.setText(words.getBack());
        liveText.setText(words.getLive_tv());
        movieText.setText(words.getMovies());
        seriesText.setText(words.getSeries());

        // Click listeners
        backLayout.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        homeText.setOnClickListener(this);
        liveText.setOnClickListener(this);
        movieText.setOnClickListener(this);

        // Sort option labels
        sortOptions = (ArrayList) DeviceHelper.getSortOptions(words);

        // Configured with the locked categories before LTVApp.categories is read.
        AppConfig.configure(prefs.getLockedCategories(), this);
        categories = LTVApp.categories;

        // Find first category with data
        for (int i = 0; i < categories.size(); i++) {
            if (SeriesRepository.getInstance().getSeries(categories.get(i),
                    "", prefs.isM3uPlaylist(), 0).size() > 0) {
                selectedCategoryIndex = i;
                break;
            }
        }

        // Get saved series order
        seriesOrder = prefs.preferences.getInt("series_order", 1);

        // Load series of the selected category in the saved order
        seriesList = SeriesRepository.getInstance().getSeries(
                categories.get(selectedCategoryIndex),
                "",
                prefs.isM3uPlaylist(),
                seriesOrder
        );

        // Update category label with series count
        categoryText.setText(categories.get(selectedCategoryIndex).getName() + "(" + seriesList.size() + ")");

        // Create category list adapter
        CategoryAdapter categoryAdapter = new CategoryAdapter(
                this,
                categories,
                selectedCategoryIndex,
                false,
                prefs.isM3uPlaylist(),
                false,
                new CategoryCallback(this)
        );
        categoryGrid.setAdapter(categoryAdapter);
        // Selects the chosen category so the list opens on it and not on the first row.
        categoryGrid.setSelectedPosition(selectedCategoryIndex);

        // Create series list adapter
        seriesAdapter = new SeriesAdapter(this, seriesList, false);
        seriesAdapter.itemListener = new SeriesAdapter.SeriesItemListener() {
            @Override
            public void onSetFavorite(SeriesModel item, int position) {
                // Favourite changes are written by name. The callback gets the adapter position so
                // it can refresh that single item.
                SeriesRepository.getInstance().updateFavorite(
                        item.getName(),
                        true,
                        new SeriesToggleCallback(SeriesActivity.this, position)
                );
            }

            @Override
            public void onUnsetFavorite(SeriesModel item, int position) {
                SeriesRepository.getInstance().updateFavorite(
                        item.getName(),
                        false,
                        new SeriesUnsetCallback(SeriesActivity.this, position)
                );
            }

            @Override
            public void onSeriesClick(SeriesModel model) {
                Intent i;
                // The "resume_id" category passes "series_name". Every other category passes
                // "name" and a resolved "category_name".
                if (categories.get(selectedCategoryIndex).getId().equalsIgnoreCase("resume_id")) {
                    i = new Intent(SeriesActivity.this, SeriesInfoActivity.class);
                    i.putExtra("series_name", model.getName());
                    i.putExtra("series_id", model.getSeries_id());
                } else {
                    i = new Intent(SeriesActivity.this, SeriesInfoActivity.class);
                    i.putExtra("series_id", model.getSeries_id());
                    i.putExtra("name", model.getName());
                    String categoryName;
                    // For M3U playlists the model's own category name is used. Otherwise
                    // the id is matched against the app-wide list, and "UnNamed Category" stays
                    // when nothing matches. The series must carry a category id for this lookup.
                    if (prefs.isM3uPlaylist()) {
                        categoryName = model.getCategory_name();
                    } else {
                        // Look up the category name by the series' category id
                        categoryName = "UnNamed Category";
                        // categoryName stays "UnNamed Category" when no entry in LTVApp.categories
                        // has this id, compared without regard to case.
                        String categoryId = model.getCategory_id();
                        for (CategoryModel category : LTVApp.categories) {
                            if (categoryId.equalsIgnoreCase(category.getId())) {
                                categoryName = category.getName();
                                break;
                            }
                        }
                    }
                    i.putExtra("category_name", categoryName);
                }
                startActivity(i);
            }

            @Override
            public void onSeriesSelected(int position) {
                // Keeps the position in step with the grid so the D-pad-up and jump handlers read
                // the current item.
                seriesPosition = position;
            }
        };
        seriesGrid.setAdapter(seriesAdapter);

        // Create sort options list
        SortAdapter sortAdapter = new SortAdapter(this, sortOptions);
        sortSpinner.setAdapter(sortAdapter);
        // Set before the listener is attached. When the spinner then reports this initial
        // position, it equals seriesOrder, so no reload runs.
        sortSpinner.setSelection(seriesOrder);

        // Sort options listener
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reloads only on a real change. Picking the same order again leaves the list and
                // the selection alone.
                if (seriesOrder != position) {
                    seriesOrder = position;

                    // Saves the order right away with apply(), so the next onCreate reads it back
                    // as the default.
                    SharedPreferences.Editor editor = prefs.preferences.edit();
                    editor.putInt("series_order", position);
                    editor.apply();

                    // Keeps the current search text, so sorting a filtered list stays filtered.
                    seriesList = SeriesRepository.getInstance().getSeries(
                            categories.get(selectedCategoryIndex),
                            searchInput.getText().toString(),
                            prefs.isM3uPlaylist(),
                            seriesOrder
                    );
                    seriesAdapter.updateList(seriesList);
                    // Resets the selection because the old index may point to a different series,
                    // or past the end, after the reorder.
                    seriesGrid.setSelectedPosition(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Setup search input
        searchInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                // A filtered reload within the current category; an empty query reloads all of it.
                seriesList = SeriesRepository.getInstance().getSeries(
                        categories.get(selectedCategoryIndex),
                        s.toString(),
                        prefs.isM3uPlaylist(),
                        seriesOrder
                );
                seriesAdapter.updateList(seriesList);
                // Every change goes back to the first item. The filtered list may be shorter than
                // the old selection index.
                seriesGrid.setSelectedPosition(0);
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Header items start out not focusable on TV
        if (DeviceHelper.isTv(this)) {
            // Turns header focus off at the start so the first D-pad moves stay inside the lists.
            // The up handlers turn it back on.
            setHeaderFocusable(false);
        }
        // Focus starts on the category list, the starting point of the D-pad map below.
        categoryGrid.requestFocus();

        // Configure request parameters and callback
        RequestBuilder requestBuilder = new RequestBuilder(this);
        requestBuilder.request(
                ArrayHelper.merge(AppConfig.primaryKeys, AppConfig.secondaryKeys),
                AppConfig.primaryUrl,
                AppConfig.fallbackUrl
        );
        requestBuilder.listener = new ActivityCallback(this);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are routed. Returning true consumes the key. Every other path falls
        // through to the default handling in super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    // Closes the screen. The break then still passes the event on to super.
                    finish();
                    break;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (homeText.hasFocus()) {
                        backLayout.requestFocus();
                        return true;
                    }
                    if (liveText.hasFocus() || movieText.hasFocus()) {
                        searchLayout.requestFocus();
                        return true;
                    }
                    // Leaving the search field or series tab downward turns header focus off and
                    // lands on the sort spinner.
                    if (seriesText.hasFocus() || searchInput.hasFocus()) {
                        setHeaderFocusable(false);
                        sortSpinner.requestFocus();
                        return true;
                    }
                    if (backLayout.hasFocus() || searchLayout.hasFocus()) {
                        setHeaderFocusable(false);
                        categoryGrid.requestFocus();
                        return true;
                    }
                    if (sortSpinner.hasFocus()) {
                        seriesGrid.requestFocus();
                        return true;
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_UP:
                    // Up leaves the category list only from position 0, which is the top row.
                    // Header focus is turned back on first so backLayout can take focus.
                    if (categoryGrid.hasFocus() && categoryPosition == 0) {
                        setHeaderFocusable(true);
                        backLayout.requestFocus();
                        return true;
                    }
                    if (backLayout.hasFocus()) {
                        homeText.requestFocus();
                        return true;
                    }
                    if (searchLayout.hasFocus()) {
                        liveText.requestFocus();
                        return true;
                    }
                    // Up from any of the first five series, which is the first row, goes to the
                    // sort spinner. Deeper rows scroll normally.
                    if (seriesGrid.hasFocus() && seriesPosition < 5) {
                        sortSpinner.requestFocus();
                        return true;
                    }
                    if (sortSpinner.hasFocus()) {
                        setHeaderFocusable(true);
                        seriesText.requestFocus();
                        return true;
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (sortSpinner.hasFocus()) {
                        setHeaderFocusable(true);
                        searchLayout.requestFocus();
                        return true;
                    }
                    // Left is swallowed at the left edge so focus cannot wander out of these
                    // views.
                    if (homeText.hasFocus() || categoryGrid.hasFocus() || backLayout.hasFocus()) {
                        return true;
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (categoryGrid.hasFocus()) {
                        seriesGrid.requestFocus();
                        return true;
                    }
                    if (searchLayout.hasFocus()) {
                        setHeaderFocusable(false);
                        seriesGrid.requestFocus();
                        return true;
                    }
                    // Right is swallowed on the spinner and the search field. The seriesGrid jump
                    // above happens only from the category list or the search layout.
                    if (sortSpinner.hasFocus() || searchInput.hasFocus()) {
                        return true;
                    }
                    break;

                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    if (categoryGrid.hasFocus()) {
                        // Jumps ten only while at least eleven items lie ahead. With 30
                        // categories, position 18 passes (18 < 19) and moves to 28, but position
                        // 19 does not move.
                        if (categoryPosition < categories.size() - 11) {
                            categoryPosition += 10;
                            categoryGrid.setSelectedPosition(categoryPosition);
                        }
                    } else if (seriesGrid.hasFocus()) {
                        if (seriesPosition < seriesList.size() - 11) {
                            seriesPosition += 10;
                            seriesGrid.setSelectedPosition(seriesPosition);
                        }
                    }
                    break;

                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    if (categoryGrid.hasFocus()) {
                        // Jumps back ten only from above 10. Position 15 goes to 5, while position
                        // 10 stays where it is.
                        if (categoryPosition > 10) {
                            categoryPosition -= 10;
                            categoryGrid.setSelectedPosition(categoryPosition);
                        }
                    } else if (seriesGrid.hasFocus()) {
                        // Same rule for the series grid. Position 23 goes to 13, and positions 0
                        // to 10 do not move.
                        if (seriesPosition > 10) {
                            seriesPosition -= 10;
                            seriesGrid.setSelectedPosition(seriesPosition);
                        }
                    }
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View v) {
        Intent i;
        switch (v.getId()) {
            // Search opens with "is_live" set to false.
            case R.id.ly_search:
                i = new Intent(this, SearchActivity.class);
                i.putExtra("is_live", false);
                startActivity(i);
                break;

            case R.id.ly_back:
            // Back and Home both just close this screen and return to whatever launched it.
            case R.id.txt_home:
                finish();
                break;

            case R.id.txt_live:
                if (DeviceHelper.isTv(this)) {
                    i = new Intent(this, LiveChannelMobileActivity.class);
                } else {
                    i = new Intent(this, LiveChannelMobileActivity.class);
                }
                startActivity(i);
                // Finishes after starting the next screen, so Back from there skips this one.
                finish();
                break;

            case R.id.txt_movie:
                i = new Intent(this, MovieActivity.class);
                startActivity(i);
                finish();
                break;
        }
    }

    /**
     * Turns focusability on or off for every header view at once. The D-pad handler uses it to
     * keep focus either in the header or in the lists, never both.
     */
    public final void setHeaderFocusable(boolean focusable) {
        homeText.setFocusable(focusable);
        liveText.setFocusable(focusable);
        movieText.setFocusable(focusable);
        seriesText.setFocusable(focusable);
        searchInput.setFocusable(focusable);
        backLayout.setFocusable(focusable);
        searchLayout.setFocusable(focusable);
    }
}
