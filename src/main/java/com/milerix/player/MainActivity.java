package com.milerix.player;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.fragments.DescriptionFragment;
import app.fragments.NoConnectionFragment;

import com.google.gson.Gson;
import com.milerix.player.activities.HomeActivity;
import com.milerix.servers.R;

import helpers.DeviceHelper;

import utils.ActivityInitializer;

import api.ApiRequest;

import base.BaseActivity;

import box.ibo;

import helpers.AppPreferences;

import com.milerix.player.models.AppInfoModel;
import com.milerix.player.models.LanguageModel;
import com.milerix.player.models.WordModels;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * The launcher: loads the device's app info from the backend, then opens the home screen on the
 * saved playlist; with no playlist it shows the device's details, and with no backend a retry.
 */
public class MainActivity extends BaseActivity implements ApiRequest.Callback {
    public static final String NO_TAG = null;
    public static final int INITIAL_VALUE;
    public AppPreferences appPreferences;
    public AppInfoModel appInfoModel;
    public String pendingUrl = "";
    public String pendingName = "";
    public GifImageView gifImageView;

    public WordModels words = new WordModels();
    public List<LanguageModel> languageModels = new ArrayList<>();

    public int languageIndex = 0;
    public int retryCount = 0;

    public AppInfoModel.UrlModel url;
    public String currentLang = "";
    /** The app's web page, from the backend's app info. */
    public static String appLink = "";

    static {
        INITIAL_VALUE = 0;
        ibo.classesInit0(7);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ActivityInitializer.init(this);
        appPreferences = new AppPreferences(this);
        appPreferences.load();
        gifImageView = findViewById(R.id.gif_loading);
        words = DeviceHelper.getWordModels(this);
        checkStoragePermission();
    }

    /** The loading hook: the loading gif shows while the backend is asked. */
    @Override
    public final void showLoading(boolean loading) {
        gifImageView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** The backend's app info; no reply is asked again twice, then the no-connection screen shows. */
    @Override
    public final void onResponse(JSONObject jsonObject, int requestCode) {
        if (jsonObject == null) {
            retryCount++;
            if (retryCount < 3) {
                requestAppInfo();
            } else {
                showNoConnection();
            }
            return;
        }
        applyAppInfo(new Gson().fromJson(jsonObject.toString(), AppInfoModel.class));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        requestAppInfo();
    }

    /** Asks for storage before Android 10, then for the app info. */
    public void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            requestAppInfo();
        }
    }

    /** Stores the app info, takes the saved language (or the first), then opens the saved playlist (or the first). */
    public final void applyAppInfo(AppInfoModel appInfoModel) {
        this.appInfoModel = appInfoModel;
        appPreferences.saveAppInfo(appInfoModel);
        appLink = appInfoModel.getApp_link();
        languageModels = appInfoModel.getLanguages();
        currentLang = appPreferences.getLanguageCode();
        for (int i = 0; i < languageModels.size(); i++) {
            if (languageModels.get(i).getCode().equals(currentLang)) {
                languageIndex = i;
            }
        }
        loadWords();
        List<AppInfoModel.UrlModel> urls = appInfoModel.getUrls();
        if (urls.isEmpty()) {
            showNoPlaylist();
            return;
        }
        int index = 0;
        for (int i = 0; i < urls.size(); i++) {
            if (urls.get(i).getId().equals(appPreferences.getPlaylistId())) {
                index = i;
            }
        }
        url = urls.get(index);
        openPlaylist(url.getUrl(), url.getName(), index);
    }

    /** Asks the backend for this device's app info. */
    public final void requestAppInfo() {
        new ApiRequest(this, 0).get(appPreferences.getAppInfoUrl());
    }

    /** Takes the chosen language's words. */
    public final void loadWords() {
        if (!languageModels.isEmpty()) {
            appPreferences.selectLanguage(languageModels.get(languageIndex));
        }
        words = DeviceHelper.getWordModels(this);
    }

    /** No playlist yet: the device's MAC address and key, to add one on the website. */
    public final void showNoPlaylist() {
        DescriptionFragment description = new DescriptionFragment();
        description.context = this;
        description.state = -1;
        description.descriptionText = words.getNo_playlist();
        description.subscriptionText = words.getNo_playlist_description();
        description.listener = this::requestAppInfo;
        description.show(getSupportFragmentManager(), "fragment_description");
    }

    /** The backend cannot be reached: the no-connection screen, whose retry asks again. */
    public final void showNoConnection() {
        NoConnectionFragment noConnection = NoConnectionFragment.newInstance(this, words.getCheck_internet());
        noConnection.retryListener = this::retry;
        noConnection.show(getSupportFragmentManager(), "fragment_no_connection");
    }

    public final void retry() {
        DialogFragment noConnection = (DialogFragment) getSupportFragmentManager().findFragmentByTag("fragment_no_connection");
        if (noConnection != null) {
            noConnection.dismiss();
        }
        retryCount = 0;
        requestAppInfo();
    }

    /** Opens the home screen on the playlist at this index of the app info. */
    public final void openPlaylist(String url, String name, int index) {
        pendingUrl = url;
        pendingName = name;
        appPreferences.selectPlaylist(appInfoModel.getUrls().get(index));
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            finish();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
