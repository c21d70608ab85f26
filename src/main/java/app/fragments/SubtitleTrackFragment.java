package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SubtitleTrackAdapter;
import com.milerix.player.models.WordModels;
import com.milerix.servers.R;
import helpers.DeviceHelper;

import java.util.List;

/**
 * Lists subtitle track names and reports the chosen position to the listener.
 */
public class SubtitleTrackFragment extends DialogFragment {

    public RecyclerView tracksView;
    public TextView headerText;
    public List<String> subtitleTracks;
    public int selectedIndex = 0;
    public SubtitleTrackAdapter adapter;
    public Context context;
    public TrackSelectedListener listener;
    public static final int DEFAULT_SELECTION = 0;
    public WordModels words = new WordModels();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
        // Rebuilt by the FragmentManager after its activity was recreated, it has no tracks or
        // listener of the new player: it closes, and the subtitle button opens it again.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup group, @Nullable Bundle savedInstanceState) {
        var root = inflater.inflate(R.layout.fragment_subtitle_track, group, false);
        words = DeviceHelper.getWordModels(getContext());
        headerText = root.findViewById(R.id.txt_header);
        tracksView = root.findViewById(R.id.recyclerGroups);
        headerText.setText(words.getSubtitle());

        // On a pick, dismiss() runs first, then the index is stored and passed on. listener must be
        // non-null here, and only newInstance sets it.
        adapter = new SubtitleTrackAdapter(subtitleTracks, selectedIndex, position -> {
            dismiss();
            this.selectedIndex = position;
            listener.onTrackSelected(selectedIndex);

        });
        tracksView.setLayoutManager(new LinearLayoutManager(getContext()));
        tracksView.setAdapter(adapter);
        tracksView.scrollToPosition(selectedIndex);
        // Focus goes to the list so remote keys act on the tracks at once.
        tracksView.requestFocus();
        return root;
    }

    /**
     * Values go into plain fields, not the arguments Bundle. A fragment rebuilt by the
     * FragmentManager therefore starts with them unset, and closes (see onCreate).
     */
    public static SubtitleTrackFragment newInstance(Context context, List<String> subtitleTracks,
                                                    int selectedIndex, TrackSelectedListener listener) {
        var fragment = new SubtitleTrackFragment();
        fragment.context = context;
        fragment.subtitleTracks = subtitleTracks;
        fragment.selectedIndex = selectedIndex;
        fragment.listener = listener;
        return fragment;
    }

    public interface TrackSelectedListener {
        void onTrackSelected(int position);
    }
}
