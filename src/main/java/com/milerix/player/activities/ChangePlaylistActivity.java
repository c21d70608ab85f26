package com.milerix.player.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.fragments.ServerUrlFragment;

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
    /**
     * SimpleDateFormat is not thread-safe, so this per-activity instance should only be used from
     * one thread at a time.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-b0cd6e336af0c52217f35e4f82931e73", "ScKit-9b7936653ac99be9"));
    public static final String EMPTY_TAG;
    public AppInfoModel appInfo;
    public long lastClickTime = 0;
    public static final int DEFAULT_PLAYLIST_ID;
    public PlaylistPresenter presenter;
    public ServerUrlFragment playerController;
    public AppPreferences playlistAdapter;
    public List<AppInfoModel.UrlModel> urlList = new ArrayList<>();
    public WordModels wordModels = new WordModels();
    public int selectedIndex = 0;
    public int pageIndex = 0;
    public AppInfoModel.UrlModel selectedUrl = null;
    public boolean loading = false;
    public String searchQuery = "";

    static {
        // Blank static finals must be assigned exactly once in this block; both are set before the
        // init call below, so they already hold their values when it runs.
        DEFAULT_PLAYLIST_ID = 0;
        EMPTY_TAG = null;
        // Native initialisation for this class.
        ibo.classesInit0(12);
    }

    /**
     * Unlike the other native methods here, checks() is not final, so a subclass can override it.
     */
    public native void checks();

    @Override
    public final native void onCreate(Bundle savedInstanceState);

    @Override
    public final native boolean dispatchKeyEvent(KeyEvent event);

    @Override
    public final native void a(JSONObject response, int requestCode);

    @Override
    public final native void A(boolean loading);

    public final native void U(int position);

    public final native void T(AppInfoModel.UrlModel urlModel);
}
