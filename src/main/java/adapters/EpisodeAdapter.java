/*
 * Lists a season's episodes as "number. title" texts, for example episode 3 with the title Pilot
 * as "3. Pilot".
 */
package adapters;

import android.content.Context;

import com.milerix.player.models.EpisodeModel;

import java.util.ArrayList;
import java.util.List;

/** The episodes of a season, the one playing marked. */
public class EpisodeAdapter extends TextAdapter {
    public final Context context;
    public final int season;

    /**
     * episode is used as the position of the marked row in the list, not looked up as an episode
     * number; season is only stored here.
     */
    public EpisodeAdapter(Context context, List<EpisodeModel> episodes, int season, int episode, Listener listener) {
        super(titles(episodes), episode, listener);
        this.context = context;
        this.season = season;
    }

    static List<String> titles(List<EpisodeModel> episodes) {
        List<String> titles = new ArrayList<>();
        for (EpisodeModel episode : episodes) {
            titles.add(episode.getEpisode_num() + ". " + episode.getTitle());
        }
        return titles;
    }
}
