/*
 * Builds the settings screen: a list of rows whose titles come from the current word set, each row
 * opening a dialog fragment or screen that applies or stores its choice through AppPreferences.
 * onCreate finds the views and calls showWords, which rebuilds the adapter with openItem as the
 * click handler; the language dialog calls showWords again, so the whole screen switches language
 * in place. The update row and the update button compare the stored app info's version code with
 * the installed one and show UpdateFragment. The inner task downloads an APK into the app's
 * external files folder behind a progress dialog, then hands it to the system installer through an
 * ACTION_VIEW intent.
 */
package com.milerix.player.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SettingAdapter;

import android.content.pm.PackageManager;

import app.fragments.AddChannelsFragment;
import app.fragments.AddGroupFragment;
import app.fragments.ChangePasswordFragment;
import app.fragments.ExternalPlayerFragment;
import app.fragments.GroupListFragment;
import app.fragments.HideCategoriesFragment;
import app.fragments.HideCategoriesFragment2;
import app.fragments.LanguageFragment;
import app.fragments.RenameGroupFragment;
import app.fragments.ServerUrlFragment;
import app.fragments.SubtitleSettingsFragment;
import app.fragments.UpdateFragment;

import com.milerix.player.models.CategoryModel;
import com.milerix.servers.R;

import handlers.SettingUpdateListener;

import helpers.DeviceHelper;

import java.util.Arrays;

import utils.ActivityInitializer;

import box.ibo;

import helpers.AppPreferences;

import com.milerix.player.apps.LTVApp;
import com.milerix.player.models.AppInfoModel;
import com.milerix.player.models.WordModels;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import strings.protect.runtime.codec.text.decode.StringDecoder;

import helpers.DialogHelper;

import base.BaseActivity;
import items.SettingItem;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to 0 in the static block; onPostExecute passes it as the toast duration.
     */
    public static final int DEFAULT_MODE;
    public static final String EXTRA_KEY = null;
    public static final String EXTRA_VALUE = null;
    public TextView titleText;
    public TextView versionText;
    public Button updateButton;
    public Button checkButton;
    public AppPreferences appPreferences;
    /**
     * Replaced in onCreate and again on every showWords call, so readers always see the word set
     * of the last language applied.
     */
    public WordModels words = new WordModels();

    public ServerUrlFragment listener;
    /**
     * The rows currently shown; showWords replaces this list and the adapter together.
     */
    public ArrayList items;
    public RecyclerView settingsList;
    public GifImageView loadingGif;
    public DialogHelper helper;
    public ImageButton backButton;
    public AppInfoModel appInfo;
    /**
     * The index of the last row opened, written at the start of openItem.
     */
    public int selectedIndex = 0;
    public double lastX, lastY;
    public SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-e48b70823442ba1fb3f62b1038d73209", "ScKit-e9affa27c4231ff7"));
    public long lastBackPressTime = 0;

    static {
        DEFAULT_MODE = 0;
        ibo.classesInit0(31);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Views are looked up after setContentView and before showWords, which writes into
        // titleText, updateButton and settingsList and would fail on null fields if called
        // earlier.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ActivityInitializer.init(this);
        appPreferences = new AppPreferences(this);
        words = DeviceHelper.getWordModels(this);
        appInfo = appPreferences.getAppInfo();
        titleText = findViewById(R.id.txt_title);
        versionText = findViewById(R.id.txt_version);
        updateButton = findViewById(R.id.btn_update);
        settingsList = findViewById(R.id.recycler_settings);
        loadingGif = findViewById(R.id.gif_loading);
        backButton = findViewById(R.id.btn_back);
        // Shows the installed version code, or 0 when the package lookup fails.
        versionText.setText(words.getVersion() + " " + versionCode());
        updateButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        settingsList.setLayoutManager(new LinearLayoutManager(this));
        // The gif starts hidden; nothing in this class shows it again.
        showLoading(false);
        showWords();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-up of Back finishes the screen and is consumed; the key-down and every
        // other key go to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            finish();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Opens the item's dialog or screen; each hands its result back here or stores it. */
    public final void openItem(int index) {
        selectedIndex = index;
        FragmentManager fm = getSupportFragmentManager();
        switch (index) {
            case 0:
                LanguageFragment language = new LanguageFragment();
                language.context = this;
                language.languages = appInfo.getLanguages();
                // Picks the row whose code equals the stored language code; if several match the
                // last one wins, and if none match the fragment keeps its own starting
                // selectedIndex.
                for (int i = 0; i < language.languages.size(); i++) {
                    language.selectedIndex = language.languages.get(i).getCode().equals(appPreferences.getLanguageCode()) ? i : language.selectedIndex;
                }
                language.listener = position -> {
                    // Indexes the app info's language list freshly, so position must be an index
                    // into the same list the dialog was given.
                    appPreferences.selectLanguage(appInfo.getLanguages().get(position));
                    showWords();
                };
                language.show(fm, "fragment_language");
                break;
            case 1:
                new ChangePasswordFragment().show(fm, "fragment_parent");
                break;
            case 2:
            case 3:
            case 4:
                HideCategoriesFragment2 hide = new HideCategoriesFragment2();
                hide.context = this;
                // Maps rows 2, 3 and 4 to modes 0, 1 and 2, for example row 3 (hide VOD
                // categories) gives mode 1.
                hide.mode = new int[]{0, 1, 2}[index - 2];
                hide.show(fm, "fragment_hide_categories");
                break;
            case 5:
            case 6:
                HideCategoriesFragment history = new HideCategoriesFragment();
                history.context = this;
                // Rows 5 and 6 give modes 1 and 2.
                history.mode = index - 4;
                history.show(fm, "fragment_history");
                break;
            case 7:
                SubtitleSettingsFragment subtitles = new SubtitleSettingsFragment();
                subtitles.context = this;
                subtitles.show(fm, "fragment_subtitle");
                break;
            case 8:
                ExternalPlayerFragment.newInstance(this, Arrays.asList(words.getString_default(), words.getVlc_player(), words.getMx_player()),
                        words.getExternal_player(), appPreferences.getPlayerType(),
                        position -> appPreferences.preferences.edit().putInt("player_type", position).apply()).show(fm, "fragment_external_player");
                break;
            case 9:
                showGroups();
                break;
            case 10:
                startActivity(new Intent(this, ChangePlaylistActivity.class));
                break;
            // Index 11 (the update row) and any index beyond the list fall through to the update
            // check.
            default:
                checkUpdate(versionCode());
        }
    }

    /**
     * The user's channel groups after an "add group" row: adding a group goes on to its channels;
     * a group can be renamed (keeping its channels) or deleted (with them).
     */
    void showGroups() {
        FragmentManager fm = getSupportFragmentManager();
        // Read once per call; the listeners below use this snapshot to turn a row position into a
        // group name.
        List<String> names = appPreferences.getMyGroups();
        GroupListFragment groups = new GroupListFragment();
        groups.categories = new ArrayList<>();
        // Row 0 is always the add row, so group rows start at position 1.
        groups.categories.add(new CategoryModel("add_id", words.getAdd_group()));
        for (String name : names) {
            groups.categories.add(new CategoryModel("group_id", name));
        }
        groups.listener = position -> {
            groups.dismiss();
            AddGroupFragment add = new AddGroupFragment();
            if (position == 0) {
                // Re-reads the groups when the name arrives, so the channel index is looked up in
                // the list as it stands after the add; indexOf gives -1 when the name is absent.
                add.listener = name -> AddChannelsFragment.newInstance(appPreferences.getMyGroups().indexOf(name)).show(fm, "fragment_add_channels");
                add.show(fm, "fragment_add_group");
                return;
            }
            // Position p maps to names.get(p - 1), for example row 2 is the second saved group.
            String group = names.get(position - 1);
            RenameGroupFragment rename = new RenameGroupFragment();
            rename.listener = action -> {
                if (action == 0) {
                    add.editing = true;
                    add.groupName = group;
                    // After a rename, the group list is built again so it shows the new name.
                    add.listener = name -> showGroups();
                    add.show(fm, "fragment_add_group");
                } else {
                    List<String> left = appPreferences.getMyGroups();
                    // Channels are saved by group index, so the index is taken before the name is
                    // removed; removing first would clear the channels of the group that moves
                    // into that slot.
                    appPreferences.saveChannels(left.indexOf(group), new ArrayList<>());
                    left.remove(group);
                    appPreferences.saveMyGroups(left);
                    showGroups();
                }
            };
            rename.show(fm, "fragment_rename");
        };
        groups.show(fm, "fragment_group");
    }

    /** The settings list, in the order openItem opens them. */
    public final List<SettingItem> settingItems(WordModels wordModels) {
        // The order of this array is the contract with openItem's switch: moving a title here
        // without moving its case there opens the wrong dialog.
        String[] titles = {wordModels.getChange_language(), wordModels.getParent_control(), wordModels.getHide_live_category(),
                wordModels.getHide_vod_category(), wordModels.getHide_series_category(), wordModels.getClear_history_movies(),
                wordModels.getClear_history_series(), wordModels.getSubtitle_settings(), wordModels.getExternal_player(),
                wordModels.getStr_my_group(), wordModels.getChange_playlist(), wordModels.getUpdate_now()};
        List<SettingItem> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // Each item carries its position i, the same number openItem receives.
            list.add(new SettingItem(titles[i], i, 0));
        }
        return list;
    }

    /** The loading hook: the gif shows while a request runs. */
    @Override
    public final void showLoading(boolean loading) {
        loadingGif.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** Shows the screen in the current words. */
    void showWords() {
        words = DeviceHelper.getWordModels(this);
        titleText.setText(words.getSettings());
        updateButton.setText(words.getUpdate_now());
        items = new ArrayList<>(settingItems(words));
        // A new adapter is set on every call, so a language change redraws every row title without
        // other state carried over.
        settingsList.setAdapter(new SettingAdapter(items, this::openItem));
    }

    /** Compares the app info's version with the app's (currentVersion) and offers the update when it is newer. */
    public final void checkUpdate(int currentVersion) {
        UpdateFragment update = new UpdateFragment();
        // Strictly greater: an equal version reports up to date. For example, 12 in the app info
        // against 11 installed offers the update; 12 against 12 does not. A failed lookup passes
        // 0, so any positive stored version counts as newer.
        update.canUpdate = appInfo.getVersion_code() > currentVersion;
        update.message = update.canUpdate ? words.getNew_software_update_available() : words.getApp_is_up_to_date();
        update.okLabel = words.getOk();
        update.cancelLabel = words.getCancel();
        update.listener = new SettingUpdateListener(this);
        update.show(getSupportFragmentManager(), "fragment_update");
    }

    int versionCode() {
        try {
            // Uses the integer versionCode field of PackageInfo, the same scale as the app info's
            // version code it is compared with.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Falling back to 0 makes checkUpdate offer an update whenever the stored version is
            // positive.
            return 0;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_update) {
            checkUpdate(versionCode());
        } else {
            finish();
        }
    }

    /**
     * Downloads the URL passed to execute into a fixed file name and returns null on success or
     * the exception text on failure; onPostExecute chooses between installing and a failure toast
     * from that result.
     */
    public final class ApkDownloadTask extends AsyncTask<String, Integer, String> {
        public ProgressDialog progressDialog;
        public File apkFile;

        @Override
        public final void onPreExecute() {
            // Indeterminate until the first progress report, and not cancelable so the dialog
            // stays up for the whole download.
            this.progressDialog = new ProgressDialog(SettingActivity.this);
            this.progressDialog.setMessage(SettingActivity.this.words.getRequest_download());
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }

        @Override
        public final void onProgressUpdate(Integer... progress) {
            // Switches to a 0 to 100 bar on the first report; without a known length no report is
            // made and the bar stays indeterminate.
            this.progressDialog.setIndeterminate(false);
            this.progressDialog.setMax(100);
            this.progressDialog.setProgress(progress[0]);
        }

        @Override
        public final String doInBackground(String... sUrl) {
            InputStream input = null;
            FileOutputStream output = null;
            HttpURLConnection connection = null;
            String result = null;
            try {
                connection = (HttpURLConnection) new URL(sUrl[0]).openConnection();
                connection.setConnectTimeout(60000);
                connection.connect();
                // -1 when the server sends no length, which turns off progress reporting below.
                int fileLength = connection.getContentLength();
                input = connection.getInputStream();
                String folder = LTVApp.getInstance().getExternalFilesDir(null) + "/";
                String fileName = "com.milerix.player.apk";
                String part = folder + fileName;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    this.apkFile = new File(LTVApp.getInstance().getExternalFilesDir(null), fileName);
                } else {
                    this.apkFile = new File(part);
                }
                // An earlier download under the same name is removed so the write starts from an
                // empty file.
                if (this.apkFile.exists()) {
                    this.apkFile.delete();
                }
                output = new FileOutputStream(this.apkFile, false);
                byte[] data = new byte[4096];
                long total = 0;
                while (true) {
                    int count = input.read(data);
                    if (count == -1) {
                        break;
                    } else if (isCancelled()) {
                        input.close();
                        break;
                    } else {
                        total += count;
                        if (fileLength > 0) {
                            // total is a long, so 100 * total cannot overflow on large files. For
                            // example 2048 of 8192 bytes reports 25.
                            publishProgress((int) ((100 * total) / fileLength));
                        }
                        output.write(data, 0, count);
                    }
                }
                // Close failures here are ignored because the bytes are already written; result
                // stays null and counts as success.
                try {
                    output.close();
                    input.close();
                } catch (IOException e) {
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A non-null result marks failure for onPostExecute.
                result = e.toString();
                try {
                    if (output != null) {
                        output.close();
                    }
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException ignored) {
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (Throwable t) {
                try {
                    if (output != null) {
                        output.close();
                    }
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException ignored) {
                }
                if (connection != null) {
                    connection.disconnect();
                }
                throw t;
            }
            return result;
        }

        @Override
        public final void onPostExecute(String result) {
            this.progressDialog.dismiss();
            if (result != null) {
                // Any failure shows one generic message; the exception text in result is not
                // shown.
                Toast.makeText(SettingActivity.this.getApplicationContext(), SettingActivity.this.words.getUpdate_failed(), DEFAULT_MODE).show();
            } else {
                Context context = SettingActivity.this;
                File file = this.apkFile;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // From Android 7 on, the installer gets a content URI through the FileProvider instead of a file URI
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The authority must match a FileProvider declared for the app, otherwise
                    // getUriForFile throws IllegalArgumentException.
                    intent.setDataAndType(FileProvider.getUriForFile(context, "com.milerix.player.provider", file), "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Without this grant the installer could not read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    // Before Android 7 a plain file URI is passed, so no grant is needed.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        }
    }


}
