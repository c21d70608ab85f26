/*
 * Turns programme records into one-line texts for a TextAdapter, both when it is built and when
 * setItems replaces the list. Each start is parsed, LTVApp.timeOffset is added to its
 * milliseconds, and the shifted time is formatted in front of the title.
 */
package adapters;

import android.content.Context;

import com.milerix.player.apps.LTVApp;
import com.milerix.player.models.CatchUpEpg;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import helpers.DeviceHelper;
import utils.ActivityInitializer;

/** Programmes as "start time  title", the start moved by the server's time offset. */
public class EpgAdapter extends TextAdapter {
    public final Context context;

    public EpgAdapter(Context context, List<CatchUpEpg> programmes) {
        // Without a listener a tap still marks its row, but the report goes to a lambda that does
        // nothing.
        this(context, programmes, position -> { });
    }

    public EpgAdapter(Context context, List<CatchUpEpg> programmes, Listener listener) {
        super(titles(context, programmes), -1, listener);
        this.context = context;
    }

    /**
     * Rebuilds every row text from the new programmes; selected keeps its old position.
     */
    public void setItems(List<CatchUpEpg> programmes) {
        setTexts(titles(context, programmes));
    }

    /**
     * The time format is read from the device settings on each call. The start string is parsed,
     * timeOffset is added to its epoch milliseconds, and the formatted time and the formatted
     * title are joined by two spaces.
     */
    static List<String> titles(Context context, List<CatchUpEpg> programmes) {
        SimpleDateFormat format = DeviceHelper.getTimeFormat(context);
        List<String> titles = new ArrayList<>();
        for (CatchUpEpg programme : programmes) {
            titles.add(ActivityInitializer.formatTime(format, ActivityInitializer.parseDate(programme.getStart()).getTime()
                    + LTVApp.timeOffset) + "  " + ActivityInitializer.formatTitle(programme.getTitle()));
        }
        return titles;
    }
}
