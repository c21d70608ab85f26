/*
 * Passes the resolution names and the marked position straight to TextAdapter; a tap moves the
 * mark and reports the position.
 */
package app.adapters;

import java.util.List;

import adapters.TextAdapter;

/** The video resolutions, the current one marked. */
public class ResolutionAdapter extends TextAdapter {
    public ResolutionAdapter(List<String> resolutions, int selected, Listener listener) {
        super(resolutions, selected, listener);
    }
}
