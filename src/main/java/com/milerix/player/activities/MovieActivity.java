/*
 * Shows the movie catalogue: a category list beside a five-column movie grid, with a sort spinner,
 * a search field and a top bar for moving to other sections. onCreate picks a starting category,
 * loads its movies from SeriesRepository and wires the adapters. Category, sort and search changes
 * each reload `movies` for the current categoryIndex, sortOrder and query, then hand the result to
 * the same MovieAdapter. On TV the top-bar controls start unfocusable, and dispatchKeyEvent moves
 * D-pad focus between the regions by hand, switching those controls back on as needed. Clicking a
 * movie either asks for the parental password, opens the info screen, or plays it through
 * playMovie.
 */
package com.milerix.player.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.fragments.LockDialogFragment;

import helpers.AppPreferences;
import helpers.DeviceHelper;
import helpers.SeriesRepository;

import com.milerix.player.activities.mobile.LiveChannelMobileActivity;
import com.milerix.player.activities.mobile.MovieMobilePlayer;
import com.milerix.player.apps.LTVApp;
import com.milerix.player.models.CategoryModel;
import com.milerix.player.models.MovieModel;
import com.milerix.player.models.WordModels;
import com.milerix.player.view.CustomSpinner;
import com.milerix.player.view.LiveVerticalGridView;
import com.milerix.servers.R;

import base.BaseActivity;

import requests.RequestBuilder;

import utils.ArrayHelper;
import utils.ActivityInitializer;

import io.realm.RealmResults;

import java.util.ArrayList;

import listeners.CategoryChangeListener;
import listeners.FocusSelectedListener;
import listeners.GridSelectedListener;
import listeners.LockSuccessListener;
import listeners.OkClickListener;
import listeners.CancelClickListener;

import adapters.CategoryAdapter;
import adapters.MovieAdapter;
import adapters.SortAdapter;

import config.AppConfig;

public class MovieActivity extends BaseActivity implements View.OnClickListener {
    public AppPreferences settings;
    public LiveVerticalGridView movies_grid;
    public LiveVerticalGridView categoryGrid;
    /**
     * Top-bar labels; their text comes from `words`, and their focusability is switched as a group
     * by setControlsFocusable.
     */
    public TextView liveText, movieText, seriesText, categoryText, homeText, searchText, backText;
    public ArrayList <CategoryModel> categories;
    public ArrayList <String> sortOptions = new ArrayList<>();
    /**
     * Result of the latest repository query; the sort listener, the search watcher and fast
     * forward all read or replace it.
     */
    public RealmResults <MovieModel> movies;
    /**
     * Grid position selected after every search change, so the first match is shown.
     */
    public static final int defaultPosition = 0;
    public EditText searchInput;
    /**
     * Position in `categories` of the category now shown; every reload and lock check reads it.
     */
    public int categoryIndex = 0;
    /**
     * Index into sortOptions, kept under the "vod_order" preference and passed to each getMovies
     * call.
     */
    public int sortOrder = 0;
    /**
     * Category position used by D-pad up and rewind/fast forward; in this class only those media
     * keys change it.
     */
    public int categoryScrollPosition = 0;
    public LinearLayout back_layout, search_layout;
    public CustomSpinner sortSpinner;
    public MovieAdapter movieAdapter;
    public WordModels words;
    /**
     * Last reported grid position, set through onMovieIndexChanged; D-pad up uses it to tell
     * whether focus is in the grid's top row.
     */
    public int movieIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie);
        ActivityInitializer.init(this);

        settings = new AppPreferences(MovieActivity.this);
        words = DeviceHelper.getWordModels(this);

        movies_grid = findViewById(R.id.recycler_movie);
        back_layout = findViewById(R.id.ly_back);
        search_layout = findViewById(R.id.ly_search);
        homeText = findViewById(R.id.txt_home);
        liveText = findViewById(R.id.txt_live);
        movieText = findViewById(R.id.txt_movie);
        seriesText = findViewById(R.id.txt_series);
        searchText = findViewById(R.id.txt_search);
        backText = findViewById(R.id.txt_back);
        categoryText = findViewById(R.id.txt_category);
        categoryGrid = findViewById(R.id.recycler_category);
        searchInput = findViewById(R.id.et_search);
        sortSpinner = findViewById(R.id.sort_spinner);

        // TV builds use the grid view's own column and focus handling, and touch builds use plain
        // RecyclerView layout managers; both give one category column and five movie columns.
        if (DeviceHelper.isTv(this)) {
            categoryGrid.setNumColumns(1);
            categoryGrid.setLoop(false);
            categoryGrid.setPreserveFocusAfterLayout(true);
            // One-slot array handed to the listener so it can keep the last focused view; each
            // grid gets its own slot.
            View[] lastFocus = {null};
            categoryGrid.setOnChildViewHolderSelectedListener(new FocusSelectedListener(lastFocus));
        } else {
            categoryGrid.setLayoutManager(new LinearLayoutManager(this));
            categoryGrid.setHasFixedSize(true);
        }

        if (DeviceHelper.isTv(this)) {
            movies_grid.setNumColumns(5);
            movies_grid.setLoop(false);
            movies_grid.setPreserveFocusAfterLayout(true);
            View[] lastFocus = {null};
            movies_grid.setOnChildViewHolderSelectedListener(new GridSelectedListener(lastFocus));
        } else {
            movies_grid.setLayoutManager(new GridLayoutManager(MovieActivity.this, 5));
            movies_grid.setHasFixedSize(true);
        }

        homeText.setText(words.getHome());
        liveText.setText(words.getLive_tv());
        movieText.setText(words.getMovies());
        seriesText.setText(words.getSeries());
        backText.setText(words.getBack());
        searchText.setText(words.getSearch());

        back_layout.setOnClickListener(this);
        search_layout.setOnClickListener(this);
        homeText.setOnClickListener(this);
        liveText.setOnClickListener(this);
        seriesText.setOnClickListener(this);

        // Spinner positions map to sortOrder values, so the order of these options must match what
        // getMovies expects for each number.
        sortOptions = (ArrayList<String>) DeviceHelper.getSortOptions(words);

        // Runs before the category list is read and before any lock check consults
        // AppConfig.lockedCategories.
        AppConfig.configure(settings.getLockedCategories(), MovieActivity.this);
        categories = LTVApp.categoryList;

        // Start on the first category that has any movies, otherwise on the first one
        for (int i = 0; i < categories.size(); i++) {
            // Probes with an empty query and sort 0 just to count. If categories 0 and 1 are empty
            // and 2 has movies, the loop stops with categoryIndex 2; if none has movies it ends at
            // 0. The list must hold at least one category, since the lines below read
            // categories.get(categoryIndex) without a check.
            if (SeriesRepository.getInstance().getMovies(categories.get(i), "", settings.isM3uPlaylist(), 0).size() > 0) {
                categoryIndex = i;
                break;
            } else categoryIndex = 0;
        }

        // Defaults to order 1 when no choice has been saved.
        sortOrder = settings.preferences.getInt("vod_order", 1);
        movies = SeriesRepository.getInstance().getMovies(categories.get(categoryIndex), "", settings.isM3uPlaylist(), sortOrder);
        // Header shows the name with the count, e.g. a category of 42 movies reads "Name(42)".
        categoryText.setText(categories.get(categoryIndex).getName() + "(" + movies.size() + ")");

        CategoryAdapter categoryAdapter = new CategoryAdapter(this, categories, categoryIndex, false, settings.isM3uPlaylist(), true, new CategoryChangeListener(this));
        categoryGrid.setAdapter(categoryAdapter);
        // Highlights the starting category so it matches the movies loaded above.
        categoryGrid.setSelectedPosition(categoryIndex);

        movieAdapter = new MovieAdapter(MovieActivity.this, movies, false);
        movieAdapter.listener = new MovieAdapter.OnMovieActionListener() {
            @Override
            public void onLockRequested(MovieModel movie, int position) {
                // Movies inside a category that is already locked are not locked one by one; the
                // lock is stored by movie name, and only the touched item is redrawn.
                if (!AppConfig.lockedCategories.contains(categories.get(categoryIndex).getId())) {
                    SeriesRepository.getInstance().setLocked(movie.getName(), true, () -> movieAdapter.notifyItemChanged(position));
                }
            }

            @Override
            public void onUnlockRequested(MovieModel movie, int position) {
                SeriesRepository.getInstance().setLocked(movie.getName(), false, () -> movieAdapter.notifyItemChanged(position));
            }

            @Override
            public void onMovieClick(MovieModel movie, int index) {
                // The password check runs only while categoryIndex is 0 or 1; in any other
                // category a click goes straight on.
                if (categoryIndex <= 1) {
                    // Adult content asks for the parental password first
                    boolean locked = isLockedCategory(movie.getCategory_id(), movie.getCategory_name());

                    if (locked) {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        String TAG = "fragment_lock";
                        Fragment mFragment = fragmentManager.findFragmentByTag(TAG);
                        // A dialog still found under this tag is removed, and a new one is shown
                        // on the next click. The return below runs either way, so a locked movie
                        // never opens before the password is given.
                        if (mFragment != null) {
                            fragmentTransaction.remove(mFragment).commit();
                        } else {
                            LockDialogFragment newFrag = LockDialogFragment.newInstance(settings.getParentPassword());
                            newFrag.listener = new LockSuccessListener(MovieActivity.this, index, movie);
                            newFrag.show(fragmentManager, TAG);
                        }
                        return;
                    }
                }

                // Ids are compared ignoring case; in the resume category a click plays at once
                // instead of opening the info screen.
                boolean bool_resume_currently = categories.get(categoryIndex).getId().equalsIgnoreCase("resume_id");

                if (!bool_resume_currently) {
                    Intent i = new Intent(MovieActivity.this, MovieInfoActivity.class);
                    i.putExtra("name", movie.getName());
                    i.putExtra("stream_id", movie.getStream_id());
                    // M3U movies carry their own category name; otherwise the name is looked up
                    // from the category id.
                    i.putExtra("category_name", settings.isM3uPlaylist() ? movie.getCategory_name() : categoryNameById(movie.getCategory_id()));
                    startActivity(i);
                } else {
                    playMovie(MovieActivity.this, movie, settings.isM3uPlaylist() ? movie.getCategory_name() : categoryNameById(movie.getCategory_id()));
                }
            }

            @Override
            public void onMovieIndexChanged(int index) {
                movieIndex = index;
            }
        };

        movies_grid.setAdapter(movieAdapter);

        SortAdapter sortAdapter = new SortAdapter(this, sortOptions);
        sortSpinner.setAdapter(sortAdapter);

        // Set before the listener is attached, and the listener also ignores a position equal to
        // sortOrder, so showing the saved order does not trigger a reload.
        sortSpinner.setSelection(sortOrder);
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView <?> parent, View view, int position, long id) {
                if (sortOrder != position) {
                    sortOrder = position;
                    // The choice is saved first so the next launch starts with the same order.
                    SharedPreferences.Editor editor = settings.preferences.edit();
                    editor.putInt("vod_order", position);
                    editor.apply();
                    // Keeps the current search text, so changing the order does not clear a
                    // filter.
                    movies = SeriesRepository.getInstance().getMovies(categories.get(categoryIndex), searchInput.getText().toString(), settings.isM3uPlaylist(), sortOrder);
                    movieAdapter.setMovies(movies);
                    // Jumps to the top because the old scroll position refers to the previous
                    // ordering.
                    movies_grid.scrollToPosition(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView <?> parent) {
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field reloads the whole category.
                String query = s.toString();
                // Runs on every keystroke with the whole field text, in the current category and
                // order.
                movies = SeriesRepository.getInstance().getMovies(categories.get(categoryIndex), query, settings.isM3uPlaylist(), sortOrder);
                movieAdapter.setMovies(movies);
                movies_grid.setSelectedPosition(defaultPosition);
            }
        });

        // TV starts with the top bar unfocusable so the D-pad lands in the category list;
        // dispatchKeyEvent turns it back on when focus moves up or left out of the lists.
        if (DeviceHelper.isTv(MovieActivity.this)) setControlsFocusable(false);

        categoryGrid.requestFocus();
        RequestBuilder builder = new RequestBuilder(this);
        // Primary and secondary keys go out as one list, with a fallback address if the primary
        // one is not used.
        ArrayList <String> keys = ArrayHelper.merge(AppConfig.primaryKeys, AppConfig.secondaryKeys);
        builder.request(keys, AppConfig.primaryUrl, AppConfig.fallbackUrl);
        // Results come back through the same listener type the category adapter uses.
        builder.listener = new CategoryChangeListener(this);
    }

    /**
     * Plays a movie with the player chosen in settings; the resume category's movies and the info
     * screen's play start here.
     */
    public static void playMovie(BaseActivity activity, MovieModel movie, String categoryName) {
        // Static so other screens can call it; it reads settings from the given activity, not from
        // an instance field.
        AppPreferences settings = new AppPreferences(activity);
        int playerType = settings.getPlayerType();
        // The URL is only used by the two external players. M3U movies keep their own URL;
        // otherwise one is built from host, credentials, stream id and extension.
        String url = settings.isM3uPlaylist() ? movie.getUrl() : DeviceHelper.buildStreamUrl(settings.getHostUrl(), settings.getUsername(),
                                                                                     settings.getPassword(), movie.getStream_id(), movie.getExtension());
        // 0 is the built-in player, 1 and 2 are external apps; any other value does nothing.
        switch (playerType) {
            case 0: Intent i; if (DeviceHelper.isTv(activity)) {
                                      i = new Intent(activity, MovieMobilePlayer.class);
                                  } else {
                                      i = new Intent(activity, MovieMobilePlayer.class);
                                  }
                // The built-in player gets name and stream id, not the URL, so it rebuilds the
                // stream itself.
                i.putExtra("name", movie.getName());
                i.putExtra("stream_id", movie.getStream_id());
                i.putExtra("description", "");
                i.putExtra("category_name", categoryName);
                activity.startActivity(i);
                break;
            // If the lookup finds no installed app, the user is asked to install one instead.
            case 1: if (ActivityInitializer.findVlcPlayer(activity) != null) {
                    String realUrl = url;
                    String title = movie.getName();

                    Uri uri = Uri.parse(realUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("org.videolan.vlc");
                    // The normalizing setter lower-cases the URI scheme and MIME type before the
                    // explicit component below is set.
                    intent.setDataAndTypeAndNormalize(uri, "video/*");
                    intent.putExtra("title", title);
                    intent.putExtra("from_start", true);
                    intent.putExtra("position", 90000L);
                    intent.setComponent(new ComponentName("org.videolan.vlc",
                                                          "org.videolan.vlc.gui.video.VideoPlayerActivity"));
                    activity.startActivity(intent);
                } else {
                    showExternalPlayerDialog(activity, 1);
                }
                break;
            // The lookup supplies the package and activity class, so the intent targets that
            // activity directly.
            case 2: ActivityInitializer.LaunchInfo mpvInfo = ActivityInitializer.findExternalPlayer(activity);
                if (mpvInfo != null) {
                    String packageName = mpvInfo.packageName;
                    String className = mpvInfo.className;
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setPackage(packageName);
                        intent.setClassName(packageName, className);
                        // Sent with an HLS playlist MIME type, not a generic video type.
                        intent.setDataAndType(uri, "application/x-mpegURL");
                        // An ActivityNotFoundException is caught, so a player removed after the
                        // lookup does not crash the screen.
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                } else {
                    showExternalPlayerDialog(activity, 2);
                }
                break;
        }
    }

    /**
     * clickType is handed to the OK handler, so it knows which player option led here (1 or 2 from
     * playMovie).
     */
    public static void showExternalPlayerDialog(Activity activity, int clickType) {
        WordModels words = DeviceHelper.getWordModels(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle(words.getInstall_external_player());
        builder.setMessage(words.getWant_external_player());
        // Not cancelable, so the dialog closes only through OK or Cancel.
        builder.setCancelable(false);
        builder.setPositiveButton(words.getOk(), new OkClickListener(activity, clickType));
        builder.setNegativeButton(words.getCancel(), CancelClickListener.INSTANCE);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are routed; key-up and repeats go straight to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                // Back closes the screen, and the event still reaches the default handling below.
                case KeyEvent.KEYCODE_BACK: finish();
                    break;
                // Down moves through the top bar: the live and movie tabs go to search, series and
                // the search field go to the sort spinner, back/search go to the category list,
                // home goes to back, and the spinner goes to the grid. Returning true stops the
                // default focus search.
                case KeyEvent.KEYCODE_DPAD_DOWN: if (liveText.hasFocus() || movieText.hasFocus()) {
                        search_layout.requestFocus();
                        return true;
                    }

                    if (seriesText.hasFocus() || searchInput.hasFocus()) {
                        // Leaving the top bar makes it unfocusable again, so the lists can't hand
                        // focus back to it by accident.
                        setControlsFocusable(false);
                        sortSpinner.requestFocus();
                        return true;
                    }

                    if (back_layout.hasFocus() || search_layout.hasFocus()) {
                        setControlsFocusable(false);
                        categoryGrid.requestFocus();
                        return true;
                    }

                    if (homeText.hasFocus()) {
                        back_layout.requestFocus();
                        return true;
                    }

                    if (sortSpinner.hasFocus()) {
                        movies_grid.requestFocus();
                        return true;
                    }
                    break;
                // Right from the category list always enters the movie grid; the spinner and
                // search field swallow right so focus stays put.
                case KeyEvent.KEYCODE_DPAD_RIGHT: if (categoryGrid.hasFocus()) {
                        movies_grid.requestFocus();
                        return true;
                    }

                    if (search_layout.hasFocus()) {
                        setControlsFocusable(false);
                        movies_grid.requestFocus();
                        return true;
                    }

                    if (sortSpinner.hasFocus() || searchInput.hasFocus()) {
                        return true;
                    }
                    break;
                // Left from the spinner reopens the top bar at search; home, the category list and
                // back swallow left because nothing lies to their left.
                case KeyEvent.KEYCODE_DPAD_LEFT: if (sortSpinner.hasFocus()) {
                        setControlsFocusable(true);
                        search_layout.requestFocus();
                        return true;
                    }

                    if (homeText.hasFocus() || categoryGrid.hasFocus() || back_layout.hasFocus()) {
                        return true;
                    }
                    break;
                // Up reverses the down routes. From the category list it leaves only at position
                // 0, so higher rows keep scrolling normally.
                case KeyEvent.KEYCODE_DPAD_UP: if (sortSpinner.hasFocus()) {
                        setControlsFocusable(true);
                        seriesText.requestFocus();
                        return true;
                    }

                    if (back_layout.hasFocus()) {
                        homeText.requestFocus();
                        return true;
                    }

                    if (search_layout.hasFocus()) {
                        liveText.requestFocus();
                        return true;
                    }

                    if (categoryGrid.hasFocus() && categoryScrollPosition == 0) {
                        setControlsFocusable(true);
                        back_layout.requestFocus();
                        return true;
                    }

                    // With five columns, indexes 0 to 4 are the top row. Index 3 moves up to the
                    // spinner; index 7 falls through and moves within the grid.
                    if (movies_grid.hasFocus() && movieIndex < 5) {
                        sortSpinner.requestFocus();
                        return true;
                    }
                    break;
                // Rewind / fast forward jump ten items in the focused list
                case KeyEvent.KEYCODE_MEDIA_REWIND: if (categoryGrid.hasFocus()) {
                        // Needs more than 10, so the jump never goes below 1: position 15 moves to
                        // 5, while position 10 stays put.
                        if (categoryScrollPosition > 10) {
                            categoryScrollPosition = categoryScrollPosition - 10;
                            categoryGrid.setSelectedPosition(categoryScrollPosition);
                        }
                    } else if (movies_grid.hasFocus()) {
                        if (movieIndex > 10) {
                            movieIndex -= 10;
                            movies_grid.setSelectedPosition(movieIndex);
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD: if (categoryGrid.hasFocus()) {
                        // Needs a position below size minus 11, so the jump stays inside the list:
                        // with 30 categories, 18 moves to 28, while 19 stays put.
                        if (categoryScrollPosition < categories.size() - 11) {
                            categoryScrollPosition = categoryScrollPosition + 10;
                            categoryGrid.setSelectedPosition(categoryScrollPosition);
                        }
                    } else if (movies_grid.hasFocus()) {
                        // Same bound for movies: with 30 movies, index 18 moves to 28.
                        if (movieIndex < movies.size() - 11) {
                            movieIndex += 10;
                            movies_grid.setSelectedPosition(movieIndex);
                        }
                    }
                    break;
            }
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Back and home both just close this screen, returning to whatever opened it.
        if (id == R.id.ly_back || id == R.id.txt_home) {
            finish();
        } else if (id == R.id.ly_search) {
            Intent i = new Intent(MovieActivity.this, SearchActivity.class);
            // Tells the search screen to look for movies, not live channels.
            i.putExtra("is_live", false);
            startActivity(i);
        } else if (id == R.id.txt_live) {
            Intent live;
            if (DeviceHelper.isTv(MovieActivity.this)) {
                live = new Intent(MovieActivity.this, LiveChannelMobileActivity.class);
            } else {
                live = new Intent(MovieActivity.this, LiveChannelMobileActivity.class);
            }
            startActivity(live);
            // The live and series screens replace this one, so it is finished after starting them.
            finish();
        } else if (id == R.id.txt_series) {
            startActivity(new Intent(MovieActivity.this, SeriesActivity.class));
            finish();
        }
    }

    /** In M3U mode a category whose name holds an adult word, otherwise one whose id is in lockedCategories. */
    public final boolean isLockedCategory(String categoryId, String categoryName) {
        // Lower-cased first so matches ignore case; a null name would throw here, so callers must
        // pass one.
        categoryName = categoryName.toLowerCase();
        return settings.isM3uPlaylist() ? categoryName.contains("xxx") || categoryName.contains("porn") || categoryName.contains(
                "adult") : AppConfig.lockedCategories.contains(categoryId);
    }

    public final String categoryNameById(String id) {
        // Linear scan of the app-wide list with case-insensitive ids; the first match wins, and an
        // id found nowhere gives the fixed placeholder name. The id must not be null.
        for (CategoryModel model : LTVApp.categoryList) {
            if (id.equalsIgnoreCase(model.getId())) return model.getName();
        }
        return "UnNamed Category";
    }

    /**
     * Switches all seven top-bar controls together; dispatchKeyEvent relies on this to keep them
     * from taking focus while the user is in the lists.
     */
    public final void setControlsFocusable(boolean focusable) {
        homeText.setFocusable(focusable);
        liveText.setFocusable(focusable);
        movieText.setFocusable(focusable);
        seriesText.setFocusable(focusable);
        searchInput.setFocusable(focusable);
        back_layout.setFocusable(focusable);
        search_layout.setFocusable(focusable);
    }

}
