/*
 * Shows the catch-up screen for the channel whose name is in LTVApp.selectedChannelName: the
 * channel's number, name and icon, a date list and a programme list. The programme data is
 * requested from the server when the screen opens. Remote-control keys move focus between the back
 * button and the two lists, and the back key closes the screen with an OK result.
 */
package com.milerix.player.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.DateAdapter;
import adapters.EpgAdapter;

import api.ApiClient;

import callbacks.ActivityCallback;

import catchup.CatchUpCallback;
import catchup.DateSelectionListener;
import catchup.EpgSelectionListener;

import com.bumptech.glide.Glide;
import com.milerix.player.apps.LTVApp;
import com.milerix.player.models.CatchUpEpg;
import com.milerix.player.models.EPGChannel;
import com.milerix.player.models.WordModels;
import com.milerix.player.view.LiveVerticalGridView;
import com.milerix.servers.R;

import base.BaseActivity;

import handlers.AdapterClickHandler;

import helpers.AppPreferences;
import helpers.DeviceHelper;
import helpers.SeriesRepository;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;


import utils.ActivityInitializer;

public class CatchUpActivity extends BaseActivity {
    public static final int INITIAL_VALUE;
    public ImageView channelImage;
    public EPGChannel channel;
    public TextView channelNameView;
    public LiveVerticalGridView dateList;
    public DateAdapter dateAdapter;
    public LiveVerticalGridView epgList;
    public EpgAdapter epgAdapter;
    public ProgressBar progressBar;
    public List<CatchUpEpg> currentEpgs;
    public List<CatchUpEpg> allEpgs;
    public ArrayList dates;
    /**
     * All three indexes start at -1. dispatchKeyEvent treats 0 in selectedDateIndex or
     * focusedEpgIndex as the top row of that list.
     */
    public int selectedDateIndex = -1, selectedEpgIndex = -1, focusedEpgIndex = -1;
    public AppPreferences appPreferences;
    public ImageButton backButton;
    /**
     * "MMM d" gives a short month name and the day of the month, and "EEEE" gives the full weekday
     * name, both in the default locale.
     */
    public SimpleDateFormat sdf = new SimpleDateFormat("MMM d"), outFormat = new SimpleDateFormat("EEEE");
    public WordModels words = new WordModels();
    public TextView catchUpText;

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled here; key-up events and keys not matched below go to
        // the default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {


                case KeyEvent.KEYCODE_BACK:
                    Intent intent = new Intent();
                    // The result always carries an empty "is_changed" extra with RESULT_OK,
                    // whereas a click on the back button closes the screen without setting a
                    // result.
                    intent.putExtra("is_changed", "");
                    setResult(Activity.RESULT_OK, intent);
                    this.finish();
                    return true;

                case KeyEvent.KEYCODE_DPAD_RIGHT:

                    // Right from the back button moves to the programme list only when it has
                    // rows. The button is made unfocusable first, which keeps it out of focus
                    // search until UP at a list's top row makes it focusable again.
                    if (backButton.hasFocus() && currentEpgs != null && currentEpgs.size() > 0) {
                        backButton.setFocusable(false);
                        epgList.requestFocus();
                        return true;
                    }
                    break;


                case KeyEvent.KEYCODE_DPAD_DOWN:

                    if (backButton.hasFocus()) {
                        backButton.setFocusable(false);
                        dateList.requestFocus();
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    // && binds tighter than ||, so this matches the date list focused on row 0 or
                    // the programme list focused on row 0.
                    if (dateList.hasFocus() && selectedDateIndex == 0 || epgList.hasFocus() && focusedEpgIndex == 0) {
                        backButton.setFocusable(true);
                        backButton.requestFocus();
                        return true;

                    }
                    break;


            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_catch_up);

        ActivityInitializer.init(this);

        appPreferences = new AppPreferences(this);
        words = DeviceHelper.getWordModels(this);
        channelImage = findViewById(R.id.channel_image);
        channelNameView = findViewById(R.id.channel_name);
        dateList = findViewById(R.id.date_list);
        epgList = findViewById(R.id.epg_list);
        catchUpText = findViewById(R.id.txt_catch);
        ConstraintLayout mainContainer = findViewById(R.id.fullContainer);



        progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);

        backButton = findViewById(R.id.image_back);
        // The back button starts unfocusable. It becomes focusable only through the UP key
        // handling or when the request cannot be made.
        backButton.setFocusable(false);
        backButton.setOnClickListener(view -> finish());



        dateList.setNumColumns(1);
        dateList.setLoop(false);
        dateList.setPreserveFocusAfterLayout(true);
        final View[] prevTranslucentView = {null};
        dateList.setOnChildViewHolderSelectedListener(new DateSelectionListener(prevTranslucentView));


        epgList.setNumColumns(1);
        epgList.setPreserveFocusAfterLayout(true);
        epgList.setLoop(false);
        final View[] prevTranslucentViewEpg = {null};
        epgList.setOnChildViewHolderSelectedListener(new EpgSelectionListener(prevTranslucentViewEpg));

        catchUpText.setText(words.getCatch_up());

        // Looks up the selected channel by its name.
        channel = SeriesRepository.getInstance().db.where(EPGChannel.class).equalTo("name", LTVApp.selectedChannelName).findFirst();

        // The title is the channel number, a space and the channel name, so number 5 and name News
        // give "5 News".
        channelNameView.setText(new StringBuilder().append(channel.getNum()).append(" ").append(channel.getName()).toString());

        // If starting the icon load throws, the home logo is loaded instead; the home logo is also
        // the placeholder while the icon loads.
        try {
            Glide.with(CatchUpActivity.this).load(channel.getStream_icon()).placeholder(R.drawable.home_logo)
                    .into(channelImage);
        } catch (Exception e) {
            Glide.with(CatchUpActivity.this).load(R.drawable.home_logo)
                    .placeholder(R.drawable.home_logo)
                    .into(channelImage);
        }


        // Both adapters start with empty lists.
        dateAdapter = new DateAdapter(this, new ArrayList<>(), new AdapterClickHandler(this));

        dateList.setAdapter(dateAdapter);

        epgAdapter = new EpgAdapter(CatchUpActivity.this, new ArrayList<>(), new ActivityCallback(this));

        epgList.setAdapter(epgAdapter);

        progressBar.setVisibility(View.VISIBLE);
        try {
            // The catch-up request sends the saved host, username and password with the channel's
            // stream id. It is queued with CatchUpCallback, which handles the reply.
            ApiClient.getService(appPreferences.getHostUrl()).getCatchUp(appPreferences.getUsername(), appPreferences.getPassword(), channel.getStream_id()).enqueue(new CatchUpCallback(this));
        } catch (Exception e) {
            // If the request cannot be built or queued, a no-EPG message shows, the spinner hides,
            // allEpgs becomes empty and focus goes to the back button.
            Toast.makeText(CatchUpActivity.this, words.getNo_epg_avaliable(), Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            allEpgs = new ArrayList<>();
            backButton.setFocusable(true);
            backButton.requestFocus();
        }
    }


    static {
        INITIAL_VALUE = 0;
    }


}
