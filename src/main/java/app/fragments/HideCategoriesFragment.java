/*
 * Shows a full-screen dialog that lists saved resume entries (movies in mode 1, series in mode 2)
 * by name and writes back only the names still kept when OK is pressed. onCreate applies the style
 * and restores mode, which must be set before onCreateView reads it to pick the header and load
 * entries from AppPreferences into categoryNames, checkedStates and selectedNames. The adapter
 * shares those arrays, and select-all toggles them through setAllStates. On OK the stored list is
 * rebuilt from selectedNames and saved. Every loaded entry is then reset in SeriesRepository, and
 * only the entries that remain saved are marked again.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milerix.player.models.ResumeModel;
import com.milerix.player.models.ResumeSeriesModel;
import com.milerix.player.models.WordModels;
import com.milerix.servers.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapters.CheckListAdapter;
import app.callbacks.ResumeSaveCallbacks;
import app.listeners.ResumeResetCallbacks;
import helpers.AppPreferences;
import helpers.DeviceHelper;
import helpers.SeriesRepository;

public class HideCategoriesFragment extends androidx.fragment.app.DialogFragment implements View.OnClickListener {

    public static final int DEFAULT_MODE = 0;

    public TextView headerText;
    public RecyclerView categoryList;
    public Button okButton;
    public Button cancelButton;
    public Button selectAllButton;
    public Context context;
    public String[] categoryNames;
    /**
     * Parallel to categoryNames by index; Java leaves every element false, so no row starts
     * marked.
     */
    public boolean[] checkedStates;
    /**
     * Picks both the header text and the list source; only 1 and 2 load entries and are handled on
     * OK. It is saved in onSaveInstanceState and restored in onCreate.
     */
    public int mode;
    public List<ResumeModel> movies = new ArrayList<>();
    public List<ResumeSeriesModel> series = new ArrayList<>();
    public WordModels strings = new WordModels();
    public AppPreferences prefs;
    public CheckListAdapter categoryAdapter;
    /**
     * Names that will survive OK. It starts as every loaded name, and select-all either empties or
     * refills it.
     */
    public ArrayList<String> selectedNames = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hide_categories, container, false);
        this.headerText = view.findViewById(R.id.txt_header);
        this.categoryList = view.findViewById(R.id.recyclerGroups);
        this.okButton = view.findViewById(R.id.btn_ok);
        this.cancelButton = view.findViewById(R.id.btn_cancel);
        this.selectAllButton = view.findViewById(R.id.btn_all);
        this.okButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.selectAllButton.setOnClickListener(this);
        prefs = new AppPreferences(getContext());
        strings = DeviceHelper.getWordModels(getContext());
        // mode: 0 channels, 1 movies, 2 series
        switch (mode) {
            case 0:
                headerText.setText(strings.getClear_channel_header());
                break;
            case 1:
                headerText.setText(strings.getClear_movie_header());
                break;
            case 2:
                headerText.setText(strings.getClear_series_header());
                break;
        }
        okButton.setText(strings.getOk());
        selectAllButton.setText(strings.getSelect_all());
        cancelButton.setText(strings.getCancel());
        switch (mode) {
            case 1:
                // The list is reloaded on each view creation, so entries saved elsewhere since the
                // last opening appear here.
                movies = new ArrayList<>();
                selectedNames = new ArrayList<>();
                movies = prefs.getResumeMovies();
                // The arrays are sized to the loaded list, so index i of categoryNames and
                // checkedStates always refers to movies.get(i).
                categoryNames = new String[movies.size()];
                checkedStates = new boolean[movies.size()];
                for (int i = 0; i < movies.size(); i++) {
                    selectedNames.add(movies.get(i).getName());
                    categoryNames[i] = movies.get(i).getName();
                }
                break;
            case 2:
                series = new ArrayList<>();
                selectedNames = new ArrayList<>();
                series = prefs.getResumeSeries();
                categoryNames = new String[series.size()];
                checkedStates = new boolean[series.size()];
                for (int i = 0; i < series.size(); i++) {
                    selectedNames.add(series.get(i).getName());
                    categoryNames[i] = series.get(i).getName();
                }
                break;
        }
        // The adapter receives the same arrays filled above, so changes made through setAllStates
        // and the callback (created with argument 1) act on this fragment's data.
        categoryAdapter = new CheckListAdapter(categoryNames, checkedStates, new ListItemCallback(this, 1));
        categoryList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        categoryList.setHasFixedSize(true);
        categoryList.setAdapter(categoryAdapter);
        return view;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_all:
                // Toggles all. If any entry is kept, all are marked and nothing is kept.
                // Otherwise all marks are cleared and every name is added again.
                if (selectedNames.size() > 0) {
                    categoryAdapter.setAllStates(true);
                    selectedNames = new ArrayList<>();
                } else {
                    categoryAdapter.setAllStates(false);
                    // Names are re-added in array order, which is also the order the rebuilt list
                    // is saved in on OK.
                    selectedNames.addAll(Arrays.asList(categoryNames));
                }
                break;
            case R.id.btn_ok:
                // dismiss() only ends the dialog; the saving below still runs to completion within
                // this click.
                dismiss();
                switch (mode) {
                    case 1:
                        ArrayList<ResumeModel> updatedMovies = new ArrayList<>();
                        // Output order follows selectedNames, and each name takes only the first
                        // movie whose name matches ignoring case. For example, kept ["Alpha"] over
                        // movies ["alpha", "Beta"] saves just "alpha"; two movies differing only
                        // in letter case collapse to the first.
                        for (String s : selectedNames) {
                            for (ResumeModel movie : movies) {
                                if (s.equalsIgnoreCase(movie.getName())) {
                                    updatedMovies.add(movie);
                                    break;
                                }
                            }
                        }
                        prefs.saveResumeMovies(updatedMovies);
                        // Every originally loaded movie is cleared in the repository (position 0)
                        // before the saved ones are re-marked, so hidden movies stay cleared and
                        // kept ones end up marked.
                        for (ResumeModel movie : movies) {
                            SeriesRepository.getInstance().updateMovieResume(movie.getName(), movie.getTmdb_id(), false, 0L, 0, ResumeResetCallbacks.MOVIE);
                        }
                        // The list is read back from preferences rather than reusing
                        // updatedMovies, so the re-marking reflects what was actually stored.
                        List<ResumeModel> hiddenMovies = prefs.getResumeMovies();
                        if (hiddenMovies.size() > 0) {
                            for (ResumeModel movie : hiddenMovies) {
                                SeriesRepository.getInstance().updateMovieResume(movie.getName(), movie.getTmdb_id(), true, movie.getLast_position(), movie.getPro(), ResumeSaveCallbacks.MOVIE);
                            }
                            break;
                        }
                        break;
                    case 2:
                        ArrayList<ResumeSeriesModel> updatedSeries = new ArrayList<>();
                        for (String s : selectedNames) {
                            for (ResumeSeriesModel series : series) {
                                if (s.equalsIgnoreCase(series.getName())) {
                                    updatedSeries.add(series);
                                    break;
                                }
                            }
                        }
                        prefs.saveResumeSeries(updatedSeries);
                        // The same reset-then-re-mark order as for movies applies, carrying season
                        // and episode positions for each series still saved.
                        for (ResumeSeriesModel series : series) {
                            SeriesRepository.getInstance().updateSeriesResume(series.getName(), false, 0, 0, ResumeResetCallbacks.SERIES);
                        }
                        for (ResumeSeriesModel series : prefs.getResumeSeries()) {
                            SeriesRepository.getInstance().updateSeriesResume(series.getName(), true, series.getSeason_pos(), series.getEpisode_pos(), ResumeSaveCallbacks.SERIES);
                        }
                        break;
                }
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
        // The mode outlives a recreated activity, which rebuilds this dialog without its opener.
        if (savedInstanceState != null) {
            mode = savedInstanceState.getInt("mode");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the read in onCreate under the same "mode" key.
        outState.putInt("mode", mode);
    }
}
