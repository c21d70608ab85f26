/*
 * Shows a full-screen dialog with a horizontal list of episodes, scrolled to the selected one. The
 * caller sets episodes, selectedSeason, selectedEpisode and listener before the view is made. The
 * adapter gets all of these except listener, and picks go through an EpisodeSelectCallback that
 * holds this fragment. The close button closes the dialog on release, the see-all text finishes
 * the host activity through QuitTouchListener, and key presses go to DialogKeyListener.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.EpisodeAdapter;
import com.milerix.player.models.EpisodeModel;
import com.milerix.player.models.WordModels;
import com.milerix.servers.R;
import helpers.DeviceHelper;

import java.util.List;

public class EpisodeFragment extends DialogFragment {

    public TextView episodesLabel, seeAllText;
    public RecyclerView episodesRecycler;
    public List<EpisodeModel> episodes;
    public ImageButton closeButton;
    public static final int DEFAULT_SELECTION = 0;
    /**
     * Both must be set before the view is created. The adapter takes both, and selectedEpisode
     * also goes to scrollToPosition on the list.
     */
    public int selectedEpisode, selectedSeason;
    public EpisodeAdapter adapter;
    /**
     * QuitTouchListener casts this to EpisodeDialogListener, so the see-all action needs a
     * listener of that type.
     */
    public EpisodeListener listener;
    public WordModels words = new WordModels();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup group, @Nullable Bundle savedInstanceState) {
        var root = inflater.inflate(R.layout.fragment_episode, group, false);
        words = DeviceHelper.getWordModels(getContext());
        episodesLabel = root.findViewById(R.id.str_episodes);
        seeAllText = root.findViewById(R.id.txt_see_all);
        closeButton = root.findViewById(R.id.btn_close);
        episodesRecycler = root.findViewById(R.id.recycler_episodes);

        episodesLabel.setText(words.getStr_more_episodes());
        seeAllText.setText(words.getSee_all());

        closeButton.setOnTouchListener(new CloseButtonTouchListener(this));
        seeAllText.setOnTouchListener(new QuitTouchListener(this));
        var context = getContext();
        // The fields are read into locals once, so changing them after this point does not reach
        // the adapter.
        var episodes = this.episodes;
        var season = this.selectedSeason;
        var episode = this.selectedEpisode;
        adapter = new EpisodeAdapter(context, episodes, season, episode, new EpisodeSelectCallback(this));
        episodesRecycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        // Tells RecyclerView that adapter changes do not resize the list view itself, so it can
        // skip a full layout pass on them.
        episodesRecycler.setHasFixedSize(true);
        episodesRecycler.setAdapter(adapter);
        episodesRecycler.scrollToPosition(this.selectedEpisode);
        // Focus goes to the list so that remote arrow keys move through the episodes at once.
        episodesRecycler.requestFocus();

        // Key events on the dialog go to DialogKeyListener, as in ExitFragment.
        requireDialog().setOnKeyListener(new DialogKeyListener(this));
        return root;
    }


    public interface EpisodeListener {
        void onEpisodeSelected(int position);
    }
}
