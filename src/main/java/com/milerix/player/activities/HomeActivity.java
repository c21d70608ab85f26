package com.milerix.player.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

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
    public AppPreferences menuAdapter;

    public AccountFragment presenter;
    /**
     * registerForActivityResult must be called before the activity reaches STARTED; a field
     * initializer meets that, while moving it into a later lifecycle callback throws
     * IllegalStateException.
     */
    public ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityCallback(this, 11));

    static {
        // Assigned before the init call below, so this blank final already holds 0 when that call
        // runs.
        DEFAULT_TAB = 0;
        // Native initialisation for this class.
        ibo.classesInit0(37);
    }

    public native void checks();

    @Override
    public final native void onCreate(Bundle savedInstanceState);

    @Override
    public final native boolean dispatchKeyEvent(KeyEvent event);

    @Override
    public final native void a(JSONObject response, int requestCode);

    @Override
    public final native void A(boolean loading);

    
    public final native void T();
    public final native void U();

    public final native void V();



    @Override
    public native void onClick(View view);
}
