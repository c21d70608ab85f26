/*
 * Lists the device's playlists from the backend's app info and lets the user pick, add, edit or
 * delete one. onCreate first draws the app info kept in AppPreferences by calling onResponse with
 * SHOWN, then asks the backend again with LIST. Each reply is parsed with Gson, saved, and redrawn
 * into the grid and the details pane. Picking a row opens ConnectFragment, whose action stores the
 * playlist and restarts HomeActivity, opens ServerUrlFragment to edit it, or posts a deletion
 * whose success reloads the list. selectedIndex and selectedUrl carry the current pick between
 * these steps.
 */
package com.milerix.player.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import adapters.TextAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.fragments.ConnectFragment;
import app.fragments.ServerUrlFragment;

import bx.Bxtheme;

import com.google.gson.Gson;
import com.milerix.servers.R;

import helpers.DeviceHelper;

import java.util.Map;

import utils.ActivityInitializer;

import box.ibo;

import helpers.AppPreferences;

import com.milerix.player.models.AppInfoModel;
import com.milerix.player.models.WordModels;
import com.milerix.player.view.LiveVerticalGridView;

import api.ApiRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import strings.protect.runtime.codec.text.decode.StringDecoder;

import presenters.PlaylistPresenter;

import base.BaseActivity;

public class ChangePlaylistActivity extends BaseActivity implements ApiRequest.Callback {
    public LiveVerticalGridView playlistGrid;
    public TextView titleText;
    public TextView headerText;
    public TextView footerText;
    public ImageView coverImage;
    public Button playButton;
    public Button removeButton;
    public TextView nameText;
    public TextView typeText;
    public TextView categoryText;
    public TextView statusText;
    public TextView countText;
    public TextView errorText;
    public TextView dateText;
    public TextView sizeText;
    public TextView urlText;
    public TextView hintText;
    public TextView infoText;
    public GifImageView loadingGif;
    public SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-b0cd6e336af0c52217f35e4f82931e73", "ScKit-9b7936653ac99be9"));
    public static final String EMPTY_TAG;
    public AppInfoModel appInfo;
    public long lastClickTime = 0;
    public static final int DEFAULT_PLAYLIST_ID;
    public PlaylistPresenter presenter;
    public ServerUrlFragment serverUrlFragment;
    public AppPreferences appPreferences;
    public List<AppInfoModel.UrlModel> urlList = new ArrayList<>();
    public WordModels wordModels = new WordModels();
    /**
     * Row of the pick in urlList; onResponse clamps it into range, so a list that shrank never
     * leaves it past the end.
     */
    public int selectedIndex = 0;
    public int pageIndex = 0;
    /**
     * The playlist in the details pane, or null when the list is empty; the ConnectFragment
     * listener reads it, so showPlaylist must set it before that fragment acts.
     */
    public AppInfoModel.UrlModel selectedUrl = null;
    public boolean loading = false;
    public String searchQuery = "";
    /**
     * Request codes given to ApiRequest and handed back to onResponse; SHOWN is never sent, and
     * onCreate uses it only to draw the stored app info without a request.
     */
    public static final int LIST = 0, DELETE = 1, SHOWN = 2;

    static {
        DEFAULT_PLAYLIST_ID = 0;
        EMPTY_TAG = null;
        // Native initialisation for this class.
        ibo.classesInit0(12);
    }

    /** Asks the backend for the device's playlists again. */
    public void loadPlaylists() {
        // The reply returns through onResponse with LIST, which rebuilds the grid and the details.
        new ApiRequest(this, LIST).get(appPreferences.getAppInfoUrl());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bxtheme.context = this;
        setContentView(Bxtheme.getBoxBR_Themes());
        ActivityInitializer.init(this);
        appPreferences = new AppPreferences(this);
        wordModels = DeviceHelper.getWordModels(this);
        playlistGrid = findViewById(R.id.playlist_grid);
        titleText = findViewById(R.id.txt_title);
        headerText = findViewById(R.id.txt_header);
        footerText = findViewById(R.id.txt_footer);
        coverImage = findViewById(R.id.image_cover);
        playButton = findViewById(R.id.btn_play);
        removeButton = findViewById(R.id.btn_remove);
        nameText = findViewById(R.id.txt_name);
        typeText = findViewById(R.id.txt_type);
        categoryText = findViewById(R.id.txt_category);
        statusText = findViewById(R.id.txt_status);
        countText = findViewById(R.id.txt_count);
        errorText = findViewById(R.id.txt_error);
        dateText = findViewById(R.id.txt_date);
        sizeText = findViewById(R.id.txt_size);
        urlText = findViewById(R.id.txt_url);
        hintText = findViewById(R.id.txt_hint);
        infoText = findViewById(R.id.txt_info);
        loadingGif = findViewById(R.id.loading_gif);
        titleText.setText(wordModels.getChange_playlist());
        playButton.setText(wordModels.getAdd_playlist());
        removeButton.setText(wordModels.getBack());
        hintText.setText(wordModels.getTo_add_manage());
        playlistGrid.setLayoutManager(new LinearLayoutManager(this));
        // An index of -1 opens ServerUrlFragment with no playlist chosen, for adding one.
        playButton.setOnClickListener(v -> edit(-1));
        removeButton.setOnClickListener(v -> finish());
        // appInfo must be set before the call below, because a null response makes onResponse read
        // the urls of the appInfo it already holds.
        appInfo = appPreferences.getAppInfo();
        // Draws the stored list at once, so the screen is filled before the backend answers.
        onResponse(null, SHOWN);
        loadPlaylists();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // BACK closes the screen on its release; its press, and every other key, go to the default
        // dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            finish();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** The backend's replies: the app info with the playlists (or, for SHOWN, the one stored), or a deletion. */
    @Override
    public final void onResponse(JSONObject response, int requestCode) {
        if (requestCode == DELETE) {
            // optBoolean gives false when status is absent, so a reply without it counts as a
            // failed deletion.
            if (response != null && response.optBoolean("status")) {
                loadPlaylists();
            } else {
                errorText.setText(wordModels.getPlaylist_is_not_working());
            }
            return;
        }
        // A null response keeps the appInfo already held, and nothing is saved again.
        if (response != null) {
            appInfo = new Gson().fromJson(response.toString(), AppInfoModel.class);
            appPreferences.saveAppInfo(appInfo);
        }
        urlList = appInfo.getUrls();
        List<String> names = new ArrayList<>();
        for (AppInfoModel.UrlModel url : urlList) {
            names.add(url.getName());
        }
        countText.setText(String.valueOf(urlList.size()));
        // Clamps the pick to the last row: with 3 playlists and selectedIndex 5 it becomes min(5,
        // 2) = 2; with none it becomes min(5, max(0, -1)) = 0, and the empty case below shows no
        // playlist.
        selectedIndex = Math.min(selectedIndex, Math.max(0, urlList.size() - 1));
        // The names keep urlList's order, so a clicked position indexes urlList directly.
        playlistGrid.setAdapter(new TextAdapter(names, selectedIndex, this::selectPlaylist));
        showPlaylist(urlList.isEmpty() ? null : urlList.get(selectedIndex));
    }

    /** The loading hook: the gif shows while the backend is asked. */
    @Override
    public final void showLoading(boolean loading) {
        this.loading = loading;
        loadingGif.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** A playlist picked: its details, and ConnectFragment with connect, edit and delete. */
    public final void selectPlaylist(int position) {
        selectedIndex = position;
        // showPlaylist sets selectedUrl, which portalName and the listener below read.
        showPlaylist(urlList.get(position));
        ConnectFragment connect = new ConnectFragment();
        connect.context = this;
        connect.portalName = selectedUrl.getName();
        // Action 0 connects, 1 edits, and any other value deletes.
        connect.listener = action -> {
            if (action == 0) {
                appPreferences.selectPlaylist(selectedUrl);
                // The pick is stored first so HomeActivity starts on it; CLEAR_TOP finishes any
                // activities above an existing HomeActivity in the task.
                startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            } else if (action == 1) {
                edit(selectedIndex);
            } else {
                // The device parameters get the playlist's id; a reply with status true reloads
                // the list through onResponse.
                Map<String, String> params = appPreferences.getDeviceParams();
                params.put("id", selectedUrl.getId());
                new ApiRequest(this, DELETE).post(appPreferences.getBackendUrl() + "/api/playlist/delete", params);
            }
        };
        connect.show(getSupportFragmentManager(), "fragment_connect");
    }

    /** Shows a playlist's details: name, type, address and whether it is the one in use. */
    public final void showPlaylist(AppInfoModel.UrlModel urlModel) {
        selectedUrl = urlModel;
        nameText.setText(urlModel == null ? wordModels.getNo_playlist() : urlModel.getName());
        // A null urlModel empties each field; otherwise the type reads M3U, or the Xtreme codes
        // word for any other playlist.
        typeText.setText(urlModel == null ? "" : urlModel.isM3u() ? "M3U" : wordModels.getXtreme_codes());
        urlText.setText(urlModel == null ? "" : urlModel.getUrl());
        // Only the playlist whose id equals the stored playlist id gets the Connect word; every
        // other shows an empty status.
        statusText.setText(urlModel != null && urlModel.getId().equals(appPreferences.getPlaylistId()) ? wordModels.getConnect() : "");
    }

    /** ServerUrlFragment for the playlist at this index, or an empty one for -1; the list follows what it saves. */
    public void edit(int index) {
        serverUrlFragment = new ServerUrlFragment();
        serverUrlFragment.selectedIndex = index;
        // The fragment gets urlList itself with the index into it; after a save it calls
        // loadPlaylists, so the grid follows the backend.
        serverUrlFragment.urls = urlList;
        serverUrlFragment.listener = this::loadPlaylists;
        serverUrlFragment.show(getSupportFragmentManager(), "fragment_server_url");
    }
}
