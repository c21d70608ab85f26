/*
 * Shows each language's name as a text row in the order of the list given, so both the selected
 * position and a tapped position index into that list.
 */
package app.adapters;

import com.milerix.player.models.LanguageModel;

import java.util.ArrayList;
import java.util.List;

import adapters.TextAdapter;

/** The UI languages by name, the chosen one marked. */
public class LanguageAdapter extends TextAdapter {
    public LanguageAdapter(List<LanguageModel> languages, int selected, Listener listener) {
        super(names(languages), selected, listener);
    }

    static List<String> names(List<LanguageModel> languages) {
        List<String> names = new ArrayList<>();
        for (LanguageModel language : languages) {
            names.add(language.getName());
        }
        return names;
    }
}
