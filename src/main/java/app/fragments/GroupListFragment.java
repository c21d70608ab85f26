/*
 * Shows a list of category groups in a full-screen dialog and reports a picked row position
 * through GroupListener. The caller sets categories and listener, and optionally selectedPosition,
 * directly on the public fields before showing it. On TV devices the list is set up as a
 * single-column, non-looping grid that starts at selectedPosition. Other devices use a plain
 * vertical LinearLayoutManager. Picking a row does not close the dialog; only the back button
 * does.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.milerix.player.models.CategoryModel;
import com.milerix.player.models.WordModels;
import com.milerix.player.view.LiveVerticalGridView;
import com.milerix.servers.R;

import app.adapters.GroupAdapter;
import helpers.DeviceHelper;

import java.util.List;

public class GroupListFragment extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public WordModels words;

    public LiveVerticalGridView categoryList;
    public GroupAdapter adapter;
    public TextView addText;
    public ImageButton backButton;
    public List<CategoryModel> categories;
    public GroupListener listener;
    public int selectedPosition = DEFAULT_VALUE;

    public interface GroupListener {
        void onGroupSelected(int position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group, container, false);

        words = DeviceHelper.getWordModels(getContext());

        backButton = view.findViewById(R.id.btn_back);
        addText = view.findViewById(R.id.txt_add);
        backButton.setOnClickListener(v -> dismiss());
        categoryList = view.findViewById(R.id.category_list);

        addText.setText(words.getStr_my_group());

        // Set up the adapter
        adapter = new GroupAdapter(categories, position -> listener.onGroupSelected(selectedPosition = position));
        if (DeviceHelper.isTv(getContext())) {
            // This one-element array is a slot that the selection listener can overwrite; the
            // fragment itself never reads it.
            View[] currentFocusedHolder = new View[1];
            // The starting position is set before the adapter is attached, so the grid opens on
            // selectedPosition.
            categoryList.setSelectedPosition(selectedPosition);
            categoryList.setNumColumns(1);
            categoryList.setLoop(false);
            categoryList.setPreserveFocusAfterLayout(true);
            categoryList.setOnChildViewHolderSelectedListener(new GroupChildSelectedListener(currentFocusedHolder));
        } else {
            // Non-TV devices skip all the grid-specific settings above and get a standard vertical
            // list.
            categoryList.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        categoryList.setAdapter(adapter);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
    }
}
