/*
 * Holds static state shared by all screens. At process start it hands the manifest's meta-data to
 * AppInitializer, which creates the start-up components. instance is set in onCreate, so
 * getInstance returns null before then. AppConfig assigns new lists to the category fields rather
 * than changing them in place.
 */
package com.milerix.player.apps;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.milerix.player.models.CategoryModel;

import java.util.ArrayList;

import app.startup.AppInitializer;
import app.startup.StartupException;

/**
 * The application: holds the app-wide state the screens share (the category lists of movies,
 * series and live TV that AppConfig fills, the channel handed to the catch-up screen, the
 * server's time offset).
 */
public class LTVApp extends Application {
    public static LTVApp instance;
    public static ArrayList<CategoryModel> categoryList = new ArrayList<>();
    public static ArrayList<CategoryModel> categories = new ArrayList<>();
    public static ArrayList<CategoryModel> liveCategories = new ArrayList<>();
    public static String selectedChannelName;
    /** Milliseconds added to the provider's programme start times. */
    public static long timeOffset = 0;
    public static String idSuffix = "";

    public static LTVApp getInstance() {
        return instance;
    }

    /** Creates the start-up components that the manifest's meta-data names (AppInitializer). */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try {
            // GET_META_DATA is needed for metaData to be filled. A failed lookup is rethrown as
            // the unchecked StartupException, which stops start-up.
            Bundle metadata = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            AppInitializer.getInstance(this).discoverComponents(metadata);
        } catch (PackageManager.NameNotFoundException e) {
            throw new StartupException(e);
        }
    }
}
