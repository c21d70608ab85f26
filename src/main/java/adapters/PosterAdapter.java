/*
 * Base adapter for image rows. It inflates item_poster, asks the subclass for each item's name,
 * image address and mark drawable, and loads the image with Glide, showing home_logo until the
 * image arrives. Taps, long presses and gained focus are wired at bind time and go to the subclass
 * hooks with the item and its current adapter position. Subclasses that replace items must call a
 * notify method themselves.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.milerix.servers.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of an image, a name and a mark (lock or favourite) for channels, movies and series. A tap,
 * a long press and focus go to the subclass.
 */
public abstract class PosterAdapter<T> extends RecyclerView.Adapter<PosterAdapter.Holder> {
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final ImageView mark;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.image_icon);
            name = view.findViewById(R.id.txt_name);
            mark = view.findViewById(R.id.image_mark);
        }
    }

    public final Context context;
    public List<T> items;

    protected PosterAdapter(Context context, List<T> items) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount gives 0 instead of failing.
        this.items = items == null ? new ArrayList<>() : items;
    }

    public abstract String name(T item);

    public abstract String icon(T item);

    /** The mark's drawable, or 0 for none. */
    public abstract int mark(T item);

    public abstract void onClick(T item, int position);

    /**
     * Empty by default, so a subclass that does not override it ignores long presses.
     */
    public void onLongClick(T item, int position) {
    }

    public void onFocus(int position) {
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        T item = items.get(position);
        holder.name.setText(name(item));
        Glide.with(context).load(icon(item)).placeholder(R.drawable.home_logo).into(holder.icon);
        // setImageResource with 0 clears the image, so a row without a mark drops any mark left on
        // a recycled view.
        holder.mark.setImageResource(mark(item));
        // The position is read again at click time, because a recycled or moved holder may no
        // longer sit at the position it was bound to.
        holder.itemView.setOnClickListener(v -> onClick(items.get(holder.getAdapterPosition()), holder.getAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            onLongClick(items.get(holder.getAdapterPosition()), holder.getAdapterPosition());
            // Returning true consumes the long press, so no normal click follows it.
            return true;
        });
        // Only gaining focus is reported; losing focus is ignored.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                onFocus(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
