/*
 * Home menu that logs in to the selected playlist's provider, downloads its content and opens the
 * sections once that content is stored. login goes straight to loadContent for an M3U list, or
 * asks the player API with LOGIN; reply then records the account and the server's clock offset and
 * calls loadContent. For a provider, loadContent sends six requests, categories and streams for
 * each of KINDS, whose answers collect in replies until all six are in; for M3U one request brings
 * the text that parseM3u turns into the same categories and items. Both paths store them in
 * AppPreferences and SeriesRepository, then onContentLoaded locks adult categories and sets
 * loaded, which onClick checks before opening content.
 */
package com.milerix.player.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import adapters.CategoryAdapter;

import app.fragments.ExitFragment;
import app.fragments.LockDialogFragment;

import bx.BxActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.milerix.player.MainActivity;
import com.milerix.player.activities.mobile.LiveChannelMobileActivity;
import com.milerix.player.apps.LTVApp;
import com.milerix.player.models.CategoryModel;
import com.milerix.player.models.EPGChannel;
import com.milerix.player.models.MovieModel;
import com.milerix.player.models.SeriesModel;
import com.milerix.servers.R;

import config.AppConfig;

import helpers.DeviceHelper;
import helpers.SeriesRepository;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import utils.ActivityInitializer;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragments.AccountFragment;

import box.ibo;

import helpers.AppPreferences;

import com.milerix.player.models.AppInfoModel;
import com.milerix.player.models.WordModels;

import api.ApiRequest;

import callbacks.ActivityCallback;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import base.BaseActivity;

public class HomeActivity extends BaseActivity implements View.OnClickListener, ApiRequest.Callback {
    public TextView liveLabel;

    public ConstraintLayout liveMenu;

    public TextView titleText;
    public GifImageView splashGif;

    public ConstraintLayout vodMenu;

    public TextView vodLabel;

    public ConstraintLayout seriesMenu;

    public TextView seriesLabel;

    public ConstraintLayout radioMenu;

    public TextView radioLabel;

    public ConstraintLayout settingsMenu;

    public TextView settingsLabel;

    public TextView subtitleText;

    public ConstraintLayout accountMenu;

    public TextView accountLabel;

    public TextView searchLabel;

    public ConstraintLayout searchMenu;

    public TextView helpLabel;

    public ConstraintLayout helpMenu;
   
    public String currentQuery = "";
    public static final int DEFAULT_TAB;
    public AppInfoModel appInfo;
    public WordModels wordModels = new WordModels();
    public AppPreferences appPreferences;

    public AccountFragment presenter;
    public CategoryAdapter liveCategoryAdapter;
    /**
     * loadContent uses the codes 1 to 6 for the provider lists, so LOGIN and M3U sit outside that
     * range.
     */
    public static final int LOGIN = 0, M3U = 7;
    /** The kinds of content, with the provider's stream action and the model of each. */
    public static final String[] KINDS = {"live", "vod", "series"};
    public static final String[] STREAM_ACTIONS = {"get_live_streams", "get_vod_streams", "get_series"};
    /**
     * The three arrays are read together by index, so their orders must match: index i pairs
     * KINDS[i] with STREAM_ACTIONS[i] and TYPES[i].
     */
    public static final Class[] TYPES = {EPGChannel.class, MovieModel.class, SeriesModel.class};
    public static final Gson GSON = new Gson();
    /**
     * The data array of each content reply, keyed by request code: 2i+1 holds kind i's categories
     * and 2i+2 its items.
     */
    public final Map<Integer, JSONArray> replies = new HashMap<>();
    /**
     * The login fills status and expiry for AccountFragment; for an M3U list they stay empty.
     * m3uText holds the raw list for parseM3u.
     */
    public String accountStatus = "", accountExpiry = "", m3uText = "";
    /**
     * Set only by onContentLoaded; until then onClick answers live, radio, movies, series, account
     * and search with a loading message.
     */
    public boolean loaded = false;
    /**
     * The live screens start through this launcher, so their results reach ActivityCallback.
     */
    public ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityCallback(this));

    static {
        DEFAULT_TAB = 0;
        // Native initialisation for this class.
        ibo.classesInit0(37);
    }

    /** Logs in to the selected playlist's provider; an M3U list has no login. */
    public void login() {
        // An M3U playlist has no login request and loads its list at once.
        if (appPreferences.isM3uPlaylist()) {
            loadContent();
        } else {
            // The empty extra asks the player API with no action; reply reads user_info and
            // server_info from its answer.
            new ApiRequest(this, LOGIN).get(appPreferences.getPlayerApiUrl(""));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ActivityInitializer.init(this);
        appPreferences = new AppPreferences(this);
        wordModels = DeviceHelper.getWordModels(this);
        appInfo = appPreferences.getAppInfo();
        titleText = findViewById(R.id.txt_title);
        subtitleText = findViewById(R.id.txt_subtitle);
        splashGif = findViewById(R.id.gif_splash);
        liveMenu = findViewById(R.id.ly_live);
        liveLabel = findViewById(R.id.txt_live);
        vodMenu = findViewById(R.id.ly_vod);
        vodLabel = findViewById(R.id.txt_vod);
        seriesMenu = findViewById(R.id.ly_series);
        seriesLabel = findViewById(R.id.txt_series);
        radioMenu = findViewById(R.id.ly_radio);
        radioLabel = findViewById(R.id.txt_radio);
        settingsMenu = findViewById(R.id.ly_settings);
        settingsLabel = findViewById(R.id.txt_settings);
        accountMenu = findViewById(R.id.ly_account);
        accountLabel = findViewById(R.id.txt_account);
        searchMenu = findViewById(R.id.ly_search);
        searchLabel = findViewById(R.id.txt_search);
        helpMenu = findViewById(R.id.ly_help);
        helpLabel = findViewById(R.id.txt_help);
        titleText.setText(wordModels.getHome());
        liveLabel.setText(wordModels.getLive_tv());
        vodLabel.setText(wordModels.getMovies());
        seriesLabel.setText(wordModels.getSeries());
        settingsLabel.setText(wordModels.getSettings());
        accountLabel.setText(wordModels.getAccount());
        searchLabel.setText(wordModels.getSearch());
        helpLabel.setText(wordModels.getContact());
        // The eight menus share onClick, which tells them apart by view id.
        for (View menu : new View[]{liveMenu, vodMenu, seriesMenu, radioMenu, settingsMenu, accountMenu, searchMenu, helpMenu}) {
            menu.setOnClickListener(this);
        }
        // Radio stays hidden until onContentLoaded finds a live category named for radio.
        radioMenu.setVisibility(View.GONE);
        liveMenu.requestFocus();
        login();
    }

    /** BACK asks ExitFragment whether to leave the app. */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        }
        // Both the press and the release of BACK are consumed, and only the release opens the
        // dialog, so one press shows it once.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            ExitFragment exit = ExitFragment.newInstance(wordModels.getExit(), wordModels.getExit_description(), wordModels.getOk(),
                    wordModels.getCancel());
            exit.listener = new ExitFragment.ExitListener() {
                @Override
                public void onConfirm() {
                    exit.dismiss();
                    // finishAffinity closes this activity and those below it in the task.
                    finishAffinity();
                }

                @Override
                public void onCancel() {
                    exit.dismiss();
                }
            };
            exit.show(getSupportFragmentManager(), "fragment_exit");
        }
        return true;
    }

    /** The provider's replies: the login, each list of categories and streams, or the M3U list. */
    @Override
    public final void onResponse(JSONObject response, int requestCode) {
        try {
            reply(response, requestCode);
        } catch (JSONException e) {
            // reply throws JSONException from its put calls; the user then sees the not-working
            // message.
            subtitleText.setText(wordModels.getPlaylist_is_not_working());
        }
    }

    void reply(JSONObject response, int requestCode) throws JSONException {
        // Any null reply stops here; a login also stops unless user_info.auth is 1. A failed login
        // shows the user-incorrect message, any other request the not-working one.
        if (response == null || requestCode == LOGIN && response.optJSONObject("user_info").optInt("auth") != 1) {
            subtitleText.setText(requestCode == LOGIN ? wordModels.getUser_incorrect() : wordModels.getPlaylist_is_not_working());
            return;
        }
        if (requestCode == LOGIN) {
            JSONObject user = response.optJSONObject("user_info");
            accountStatus = user.optString("status");
            // exp_date is in seconds, so it is multiplied by 1000 for Date: 86400 becomes 86400000
            // ms, one day after the epoch.
            accountExpiry = DateFormat.getDateInstance().format(new Date(user.optLong("exp_date") * 1000));
            // Programme times are the server's: they are moved by how far its clock is from this one.
            Date serverNow = ActivityInitializer.parseDate(response.optJSONObject("server_info").optString("time_now"));
            // The offset is rounded to whole minutes: a local clock 150000 ms ahead gives 2.5,
            // rounded to 3, so 180000; one 20000 ms behind gives -0.33, rounded to 0.
            LTVApp.timeOffset = Math.round((System.currentTimeMillis() - serverNow.getTime()) / 60000.0) * 60000;
            loadContent();
        } else if (requestCode == M3U) {
            m3uText = response.optString("text");
            parseM3u();
        } else {
            // The requests run together and may answer in any order, so each data array is kept
            // under its code and nothing is built until all six codes are in.
            replies.put(requestCode, response.optJSONArray("data"));
            if (replies.size() == KINDS.length * 2) {
                for (int i = 0; i < KINDS.length; i++) {
                    // Kind i's categories come from code 1+2i (1, 3, 5) and its items from 2+2i
                    // (2, 4, 6); String.valueOf turns the array back into JSON text for Gson.
                    List<CategoryModel> categories = GSON.fromJson(String.valueOf(replies.get(1 + 2 * i)),
                            new TypeToken<List<CategoryModel>>() {}.getType());
                    appPreferences.saveCategories(KINDS[i], categories);
                    // Items carry only their category's id; the screens read its name too.
                    JSONArray items = replies.get(2 + 2 * i);
                    for (int j = 0; j < items.length(); j++) {
                        // An unrated item ("rating": "") reads as 0.
                        items.optJSONObject(j).put("rating", items.optJSONObject(j).optDouble("rating", 0));
                        // Each item is checked against every category; an item whose category_id
                        // matches none gets no category_name.
                        for (CategoryModel category : categories) {
                            if (category.getId().equals(items.optJSONObject(j).optString("category_id"))) {
                                items.optJSONObject(j).put("category_name", category.getName());
                            }
                        }
                    }
                    // replaceAll swaps in kind i's items, parsed as a list of TYPES[i].
                    SeriesRepository.getInstance().replaceAll(TYPES[i], GSON.fromJson(String.valueOf(items),
                            TypeToken.getParameterized(List.class, TYPES[i]).getType()));
                }
                // Runs once per full set of six replies, after all three kinds are stored.
                onContentLoaded();
            }
        }
    }

    /** The loading hook: the splash gif shows while the provider is asked. */
    @Override
    public final void showLoading(boolean loading) {
        splashGif.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** Asks the provider for the playlist's content: each kind's categories and streams, or the M3U list. */
    public final void loadContent() {
        // Emptying replies makes a reload wait for a full new set of six.
        replies.clear();
        if (appPreferences.isM3uPlaylist()) {
            // The reply is read for its text field, the whole list, which parseM3u splits.
            new ApiRequest(this, M3U).get(appPreferences.getHostUrl());
            return;
        }
        for (int i = 0; i < KINDS.length; i++) {
            // Each kind gets two requests, so the codes for kind i are 1+2i for categories and
            // 2+2i for streams.
            new ApiRequest(this, 1 + 2 * i).get(appPreferences.getPlayerApiUrl("&action=get_" + KINDS[i] + "_categories"));
            new ApiRequest(this, 2 + 2 * i).get(appPreferences.getPlayerApiUrl("&action=" + STREAM_ACTIONS[i]));
        }
    }

    /**
     * The content is stored: the categories whose names are for adults are locked, the category
     * lists are built, and radio shows when the live categories have a radio one.
     */
    public final void onContentLoaded() {
        // The ids of all three kinds go into one locked list.
        List<String> locked = new ArrayList<>();
        List<CategoryModel> all = new ArrayList<>(appPreferences.getLiveCategories());
        all.addAll(appPreferences.getVodCategories());
        all.addAll(appPreferences.getSeriesCategories());
        for (CategoryModel category : all) {
            // Names are compared in lowercase with the root locale, so a category named XXX or
            // Adult Movies is locked.
            String name = category.getName().toLowerCase(Locale.ROOT);
            if (name.contains("adult") || name.contains("xxx") || name.contains("porn")) {
                locked.add(category.getId());
            }
        }
        appPreferences.saveLockedCategories(locked);
        // chooseLiveCategory later checks ids against AppConfig.lockedCategories.
        AppConfig.configure(locked, this);
        // LTVApp.liveCategories is read here; each category whose name contains radio shows the
        // menu, and the last such one names it.
        for (CategoryModel category : LTVApp.liveCategories) {
            if (category.getName().toLowerCase(Locale.ROOT).contains("radio")) {
                radioLabel.setText(category.getName());
                radioMenu.setVisibility(View.VISIBLE);
            }
        }
        // The subtitle shows the host address unless the app info has no playlists.
        subtitleText.setText(appInfo.getUrls().isEmpty() ? "" : appPreferences.getHostUrl());
        loaded = true;
    }

    /** Reads the M3U list: live channels, and movies and series by their address, grouped by group-title. */
    public final void parseM3u() {
        Map<Class<?>, JsonArray> items = new HashMap<>();
        Map<Class<?>, List<CategoryModel>> categories = new HashMap<>();
        for (Class<?> type : TYPES) {
            items.put(type, new JsonArray());
            categories.put(type, new ArrayList<>());
        }
        // Each #EXTINF line is paired with the next line as its address, so the loop ends one line
        // early and an #EXTINF on the last line is skipped.
        String[] lines = m3uText.split("\n");
        for (int i = 0; i + 1 < lines.length; i++) {
            if (!lines[i].startsWith("#EXTINF")) {
                continue;
            }
            String url = lines[i + 1].trim();
            // The address decides the type: /movie/ gives MovieModel, /series/ gives SeriesModel,
            // and any other address a live channel.
            Class<?> type = url.contains("/movie/") ? MovieModel.class : url.contains("/series/") ? SeriesModel.class : EPGChannel.class;
            String group = attribute(lines[i], "group-title");
            JsonObject item = new JsonObject();
            // num and stream_id count from 1 within each type: the third movie gets num 3 and
            // stream_id "3".
            item.addProperty("num", items.get(type).size() + 1);
            // The name is the text after the last comma: '#EXTINF:-1 group-title="News",Channel
            // One' gives "Channel One".
            item.addProperty("name", lines[i].substring(lines[i].lastIndexOf(',') + 1).trim());
            item.addProperty("stream_id", String.valueOf(items.get(type).size() + 1));
            item.addProperty("stream_icon", attribute(lines[i], "tvg-logo"));
            item.addProperty("category_name", group);
            item.addProperty("url", url);
            items.get(type).add(item);
            // Groups are kept in first-seen order with no duplicates; each group's name is both
            // arguments to CategoryModel, so M3U categories are looked up and locked by name.
            boolean known = false;
            for (CategoryModel category : categories.get(type)) {
                known |= category.getName().equals(group);
            }
            if (!known) {
                categories.get(type).add(new CategoryModel(group, group));
            }
        }
        for (int i = 0; i < KINDS.length; i++) {
            appPreferences.saveCategories(KINDS[i], categories.get(TYPES[i]));
            SeriesRepository.getInstance().replaceAll(TYPES[i], GSON.fromJson(items.get(TYPES[i]),
                    TypeToken.getParameterized(List.class, TYPES[i]).getType()));
        }
        // Both paths end here, so M3U content is locked and flagged as loaded the same way as
        // provider content.
        onContentLoaded();
    }

    /**
     * Returns the quoted value of the attribute, or "" when it is absent: for tvg-logo="a.png",
     * the start skips the name and the two characters =" and the value runs to the next quote,
     * giving a.png.
     */
    static String attribute(String line, String name) {
        int start = line.indexOf(name + "=\"");
        return start < 0 ? "" : line.substring(start + name.length() + 2, line.indexOf('"', start + name.length() + 2));
    }

    /** Opens the picked section; until the content is stored only help and settings (and so the playlists) work. */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The user's groups may have changed in settings since the content loaded.
        AppConfig.updateHiddenLiveCategories(appPreferences.getInvisibleLiveCategories(), this);
        // Help and settings are checked before loaded, so they open while the content is still
        // loading.
        if (id == R.id.ly_help) {
            startActivity(new Intent(this, BxActivity.class).putExtra("url", MainActivity.appLink));
        } else if (id == R.id.ly_settings) {
            startActivity(new Intent(this, SettingActivity.class));
        } else if (!loaded) {
            Toast.makeText(this, wordModels.getPlaylist_is_loading(), Toast.LENGTH_SHORT).show();
        } else if (id == R.id.ly_live) {
            chooseLiveCategory();
        } else if (id == R.id.ly_radio) {
            // Stores the position of the live category whose name matches the radio label, the
            // last one if several match.
            for (int i = 0; i < LTVApp.liveCategories.size(); i++) {
                if (LTVApp.liveCategories.get(i).getName().equals(radioLabel.getText().toString())) {
                    appPreferences.setCategoryPosition(i);
                }
            }
            resultLauncher.launch(new Intent(this, LiveChannelMobileActivity.class));
        } else if (id == R.id.ly_vod) {
            startActivity(new Intent(this, MovieActivity.class));
        } else if (id == R.id.ly_series) {
            startActivity(new Intent(this, SeriesActivity.class));
        } else if (id == R.id.ly_account) {
            // For an M3U list the status and expiry passed here are empty, since no login ran.
            presenter = AccountFragment.newInstance(appPreferences.getUsername(), accountStatus, accountExpiry);
            presenter.show(getSupportFragmentManager(), "fragment_account");
        } else if (id == R.id.ly_search) {
            startActivity(new Intent(this, SearchActivity.class).putExtra("is_live", false));
        }
    }

    /**
     * The live categories with their channel counts; a pick opens the live screen on it. A
     * restricted category (a locked id, which for an M3U list is its adult group's name) and the
     * locked channels ask for the parental password first.
     */
    public void chooseLiveCategory() {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(wordModels.getLive_tv()).setView(list).create();
        liveCategoryAdapter = new CategoryAdapter(this, LTVApp.liveCategories, appPreferences.getCategoryPosition(), true,
                appPreferences.isM3uPlaylist(), false, position -> {
            dialog.dismiss();
            String categoryId = LTVApp.liveCategories.get(position).getId();
            // A category with the id lock_id, or one whose id is locked, needs the parental PIN;
            // any other opens at once.
            if (!categoryId.equals("lock_id") && !AppConfig.lockedCategories.contains(categoryId)) {
                openLive(position);
                return;
            }
            // The fragment gets the stored parental password and reports a correct, empty or wrong
            // PIN through the listener; only a correct one opens the category.
            LockDialogFragment lock = LockDialogFragment.newInstance(appPreferences.getParentPassword());
            lock.listener = new LockDialogFragment.PinListener() {
                @Override
                public void onPinCorrect() {
                    openLive(position);
                }

                @Override
                public void onPinEmpty() {
                    Toast.makeText(HomeActivity.this, wordModels.getPut_pin_code(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onPinIncorrect() {
                    Toast.makeText(HomeActivity.this, wordModels.getPin_incorrect(), Toast.LENGTH_SHORT).show();
                }
            };
            lock.show(getSupportFragmentManager(), "fragment_lock");
        });
        list.setAdapter(liveCategoryAdapter);
        dialog.show();
    }

    /** Opens the live screen on the category at this position. */
    public void openLive(int position) {
        // The live screen is started with no extras, so the chosen position reaches it only
        // through AppPreferences.
        appPreferences.setCategoryPosition(position);
        resultLauncher.launch(new Intent(this, LiveChannelMobileActivity.class));
    }
}
