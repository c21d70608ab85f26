/*
 * Feeds channel names into CheckListAdapter's tick rows and reverses the meaning of the flag
 * array, so false shows as ticked. The parent starts with an empty name array; setItems then fills
 * in the names and the flags.
 */
package app.adapters;

import android.content.Context;

import com.milerix.player.models.EPGChannel;

import java.util.List;

/**
 * Channels to pick by name. flags has a place per channel: false is a picked channel, shown
 * ticked.
 */
public class ChannelAdapter extends CheckListAdapter {
    public final Context context;

    public ChannelAdapter(Context context, List<EPGChannel> channels, boolean[] flags, Listener listener) {
        // The empty array lets the parent be built before setItems puts in the real names and
        // flags.
        super(new String[0], flags, listener);
        this.context = context;
        setItems(channels, flags);
    }

    /**
     * channels and flags must be the same length, because each row reads both at the same index.
     * The flag array is held, not copied, so the caller's changes show on the next redraw.
     */
    public void setItems(List<?> channels, boolean[] flags) {
        names = new String[channels.size()];
        for (int i = 0; i < channels.size(); i++) {
            names[i] = ((EPGChannel) channels.get(i)).getName();
        }
        states = flags;
        notifyDataSetChanged();
    }

    @Override
    public boolean isChecked(int position) {
        return !states[position];
    }
}
