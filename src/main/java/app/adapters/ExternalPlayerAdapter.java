/*
 * Passes the player names and the marked position straight to TextAdapter; a tap moves the mark
 * and reports the position.
 */
package app.adapters;

import java.util.List;

import adapters.TextAdapter;

/** The players to choose from, the chosen one marked. */
public class ExternalPlayerAdapter extends TextAdapter {
    public ExternalPlayerAdapter(List<String> players, int selected, Listener listener) {
        super(players, selected, listener);
    }
}
