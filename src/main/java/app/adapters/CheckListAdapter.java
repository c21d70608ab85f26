/*
 * Draws one CheckBox row per name from item_check, taking each tick from isChecked, which a
 * subclass may invert. On a tap the adapter does not write states: it reports the row to the
 * listener and then redraws that row, so the listener must already have updated the array for the
 * tick to move. setAllStates is the only place here that writes the array.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.milerix.servers.R;

import java.util.Arrays;

/**
 * Names with a tick each, shown from the caller's array (true: ticked). A tap reports the row; the
 * caller changes its array, and the row is drawn again.
 */
public class CheckListAdapter extends RecyclerView.Adapter<CheckListAdapter.Holder> {
    public interface Listener {
        void onItemClick(int position);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final CheckBox check;

        Holder(View view) {
            super(view);
            check = view.findViewById(R.id.check_name);
        }
    }

    /**
     * names and states are read at the same index, so states must be at least as long as names.
     */
    public String[] names;
    public boolean[] states;
    public final Listener listener;

    public CheckListAdapter(String[] names, boolean[] states, Listener listener) {
        this.names = names;
        this.states = states;
        this.listener = listener;
    }

    public void setAllStates(boolean state) {
        // Writes into the caller's own array, which is shared and not copied, and then redraws
        // every row.
        Arrays.fill(states, state);
        notifyDataSetChanged();
    }

    public boolean isChecked(int position) {
        return states[position];
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.check.setText(names[position]);
        holder.check.setChecked(isChecked(position));
        // The CheckBox toggles itself when clicked, but notifyItemChanged rebinds the row from the
        // array right after, so the tick shown ends up matching the array.
        holder.check.setOnClickListener(v -> {
            int clicked = holder.getAdapterPosition();
            listener.onItemClick(clicked);
            notifyItemChanged(clicked);
        });
    }

    @Override
    public int getItemCount() {
        return names.length;
    }
}
