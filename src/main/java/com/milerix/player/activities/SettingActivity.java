package com.milerix.player.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.fragments.ServerUrlFragment;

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
    public static final int DEFAULT_MODE;
    public static final String EXTRA_KEY = null;
    public static final String EXTRA_VALUE = null;
    public TextView titleText;
    public TextView versionText;
    public Button updateButton;
    public Button checkButton;
    public AppPreferences settingsAdapter;
    public WordModels words = new WordModels();

    public ServerUrlFragment listener;
    public ArrayList items;
    public RecyclerView settingsList;
    public GifImageView loadingGif;
    public DialogHelper helper;
    public ImageButton backButton;
    public AppInfoModel appInfo;
    public int selectedIndex = 0;
    public double lastX, lastY;
    public SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-e48b70823442ba1fb3f62b1038d73209", "ScKit-e9affa27c4231ff7"));
    public long lastBackPressTime = 0;

    static {
        DEFAULT_MODE = 0;
        ibo.classesInit0(31);
    }

    @Override
    public final native void onCreate(Bundle b);

    @Override
    public final native boolean dispatchKeyEvent(KeyEvent event);

    public final native void V(int index);

    public final native List<SettingItem> T(WordModels wordModels);

    @Override
    public final native void A(boolean selected);

    public final native void U(int n);

    @Override
    public native void onClick(View view);

    public final class ApkDownloadTask extends AsyncTask<String, Integer, String> {
        public ProgressDialog progressDialog;
        public File apkFile;

        @Override
        public final void onPreExecute() {
            this.progressDialog = new ProgressDialog(SettingActivity.this);
            this.progressDialog.setMessage(SettingActivity.this.words.getRequest_download());
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setProgressStyle(1);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }

        @Override
        public final void onProgressUpdate(Integer... progress) {
            this.progressDialog.setIndeterminate(false);
            this.progressDialog.setMax(100);
            this.progressDialog.setProgress(progress[0].intValue());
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
                int fileLength = connection.getContentLength();
                input = connection.getInputStream();
                String s = Environment.getExternalStorageDirectory() + "/";
                String fileName = "com.milerix.player.apk";
                String part = s + fileName;
                if (Build.VERSION.SDK_INT >= 30) {
                    this.apkFile = new File(LTVApp.a().getExternalFilesDir((String) null), fileName);
                } else {
                    this.apkFile = new File(part);
                }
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
                        total += (long) count;
                        if (fileLength > 0) {
                            publishProgress(Integer.valueOf((int) ((100 * total) / ((long) fileLength))));
                        }
                        output.write(data, 0, count);
                    }
                }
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
                Toast.makeText(SettingActivity.this.getApplicationContext(), SettingActivity.this.words.getUpdate_failed(), DEFAULT_MODE).show();
            } else {
                Context context = SettingActivity.this;
                File file = this.apkFile;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // From Android 7 on, the installer gets a content URI through the FileProvider instead of a file URI
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.setDataAndType(FileProvider.getUriForFile(context, "com.milerix.player.provider", file), "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        }
    }


}
