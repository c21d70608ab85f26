/*
 * Passes the track names and the marked position straight to TextAdapter, which copies the list.
 */
package adapters;

import java.util.List;

/** The subtitle tracks, the current one marked. */
public class SubtitleTrackAdapter extends TextAdapter {
    public SubtitleTrackAdapter(List<String> tracks, int selected, Listener listener) {
        super(tracks, selected, listener);
    }
}
