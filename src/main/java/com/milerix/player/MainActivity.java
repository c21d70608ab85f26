package com.milerix.player;

import android.os.Bundle;
import android.view.KeyEvent;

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
 * The native methods are bound through JNI by class, name and signature. Renaming or moving them,
 * or changing their parameters, breaks that binding at call time.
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
    public final native void onCreate(Bundle savedInstanceState);

    @Override
    public final native void A(boolean phoneInstalled);

    @Override
    public final native void a(JSONObject jsonObject, int fixIndex);

    @Override
    public final native void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    public native void checks();

    public final native void T(AppInfoModel appInfoModel);

    public final native void U();

    public final native void V();

    public final native void W();

    public final native void X();

    public final native void Y();

    public final native void Z(String url, String name, int index);

    @Override
    public final native boolean dispatchKeyEvent(KeyEvent event);
}
