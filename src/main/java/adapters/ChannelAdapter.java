/*
 * Shows channels in PosterAdapter's image rows, adds an activated state for the selected position
 * and puts a lock or star mark on each channel. setItems swaps the list and setSelectedPosition
 * moves the highlight. A tap gives the Listener the channel object, not its position.
 */
package adapters;

import android.content.Context;

import com.milerix.player.models.EPGChannel;
import com.milerix.servers.R;

import java.util.List;

/** Channels as "number name", the playing one marked; a tap reports the channel. */
public class ChannelAdapter extends PosterAdapter<EPGChannel> {
    public interface Listener {
        void onChannelClick(EPGChannel channel);
    }

    public int selected;
    public final Listener listener;

    public ChannelAdapter(Context context, List<EPGChannel> channels, int selected, Listener listener) {
        super(context, channels);
        this.selected = selected;
        this.listener = listener;
    }

    /**
     * The list reference is replaced without copying and every row is redrawn. selected keeps its
     * number, so it may then point at a different channel.
     */
    public void setItems(List<EPGChannel> channels) {
        items = channels;
        notifyDataSetChanged();
    }

    /**
     * The old row and the new row are both redrawn, so onBindViewHolder takes the activated state
     * off one and puts it on the other.
     */
    public void setSelectedPosition(int position) {
        int old = selected;
        selected = position;
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setActivated(position == selected);
    }

    @Override
    public String name(EPGChannel channel) {
        return channel.getNum() + " " + channel.getName();
    }

    @Override
    public String icon(EPGChannel channel) {
        return channel.getStream_icon();
    }

    @Override
    public int mark(EPGChannel channel) {
        // A locked channel shows only the lock even if it is also a favourite; a channel that is
        // neither gets 0, which means no mark.
        return channel.is_locked() ? R.drawable.ic_locked : channel.is_favorite() ? android.R.drawable.btn_star_big_on : 0;
    }

    @Override
    public void onClick(EPGChannel channel, int position) {
        listener.onChannelClick(channel);
    }
}
