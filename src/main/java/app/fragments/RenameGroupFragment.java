/*
 * Menu dialog offering two actions for a group, rename and delete, as rows of a RecyclerView built
 * with SettingAdapter. Choosing a row closes the dialog and passes the adapter's value to
 * listener.onRenameAction, and the opener decides what each action does. Labels come from the
 * device's word models, and the back button closes the dialog.
 */
package app.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SettingAdapter;

import helpers.DeviceHelper;

import com.google.gson.Gson;
import com.milerix.player.models.WordModels;
import com.milerix.servers.R;

import java.util.ArrayList;

import items.SettingItem;

public class RenameGroupFragment extends DialogFragment {
    public static final int DEFAULT_ARG = 0;

    /**
     * Set by the opener before the dialog is shown, and called after the dialog is dismissed.
     */
    public RenameListener listener;
    public TextView titleView;
    public ImageButton backButton;
    public WordModels models ;
    public RecyclerView recyclerView;
    public ArrayList items;

    public RenameGroupFragment() {
        // Required empty public constructor
    }

    public interface RenameListener {
        void onRenameAction(int action);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_rename, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        backButton = view.findViewById(R.id.image_back);
        titleView = view.findViewById(R.id.txt_name);
        SharedPreferences sharedPref = getContext().getSharedPreferences(
                "PREF", 0);

        Gson gson = new Gson();
        models = DeviceHelper.getWordModels(getContext());
        titleView.setText(models.getChange_my_group());
        items = new ArrayList();
        // Row order fixes the actions: rename is first, delete is second, and these two rows are
        // all the list holds.
        items.add(new SettingItem(models.getRename(), 0,0));
        items.add(new SettingItem(models.getStr_delete(), 1,1));

        // The callback's value is passed on unchanged, so the opener must read it in the same
        // order as the rows above. If the adapter passes row positions, that is 0 for rename and 1
        // for delete.
        SettingAdapter channelsAdapter = new SettingAdapter(items, position -> {
            dismiss();
            listener.onRenameAction(position);
        });
        recyclerView.setAdapter(channelsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        // Back here calls dismissAllowingStateLoss(), while the other screens in this package call
        // dismiss().
        backButton.setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }
}
