/*
 * Shows strings in item_text rows and keeps one selected position, drawn as the activated state. A
 * tap moves the selection first and then reports the position, so the listener already sees the
 * new selected value. Subclasses build their text lists and may change how a row is bound.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milerix.servers.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of texts, one marked as selected (-1: none); a tap selects a row and reports its
 * position. The app's plain lists are built on it.
 */
public class TextAdapter extends RecyclerView.Adapter<TextAdapter.Holder> {
    public interface Listener {
        void onItemClick(int position);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        Holder(View view) {
            super(view);
            text = view.findViewById(R.id.txt_name);
        }
    }

    public List<String> texts;
    public int selected;
    public final Listener listener;

    public TextAdapter(List<String> texts, int selected, Listener listener) {
        // The list is copied, so later changes to the caller's list do not reach the rows; only
        // setTexts replaces them.
        this.texts = new ArrayList<>(texts);
        this.selected = selected;
        this.listener = listener;
    }

    public void setTexts(List<String> texts) {
        // Copied again for the same reason. selected is left as it was.
        this.texts = new ArrayList<>(texts);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.text.setText(texts.get(position));
        holder.itemView.setActivated(position == selected);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, because the holder may have moved since it was
            // bound.
            int clicked = holder.getAdapterPosition();
            select(clicked);
            listener.onItemClick(clicked);
        });
    }

    /** Marks the row at this position as selected. */
    public void select(int position) {
        // The previous row and the new row are both redrawn; selecting the row that is already
        // selected just redraws it with no change.
        int old = selected;
        selected = position;
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return texts.size();
    }
}
