/*
 * Shows a full-screen dialog over a blurred copy of the activity content, with the portal name as
 * a heading and a list of three actions: connect, edit and delete. onCreateView builds the rows,
 * sets up the blur and hands the rows to a SettingAdapter. The caller must set portalName before
 * the view is made. The back button only closes the dialog.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.ItemClickCallback;
import adapters.SettingAdapter;
import com.milerix.player.models.WordModels;
import com.milerix.servers.R;
import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.BlurViewFacade;
import eightbitlab.com.blurview.RenderScriptBlur;
import items.SettingItem;
import helpers.DeviceHelper;

import java.util.ArrayList;

public class ConnectFragment extends DialogFragment {

    public BlurView blurView;
    public ImageButton backButton;
    public Context context;
    public RecyclerView recyclerView;
    public ArrayList<SettingItem> items;
    public ConnectListener listener;
    public String portalName;
    public static final int DEFAULT_SELECTION = 0;
    /**
     * Replaced in onCreateView by the words from DeviceHelper; this first instance only keeps the
     * field non-null until then.
     */
    public WordModels words = new WordModels();

    public interface ConnectListener {
        void onAction(int action);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
        // Rebuilt by the FragmentManager after its activity was recreated, it has no playlist or
        // listener: it closes, and a pick in the list opens it again.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup group, @Nullable Bundle savedInstanceState) {
        var root = inflater.inflate(R.layout.fragment_connect, group, false);
        words = DeviceHelper.getWordModels(getContext());
        // The list is created anew on each view creation, so a recreated view does not double the
        // rows. The second argument numbers the rows 0, 1 and 2 in display order.
        items = new ArrayList<>();
        items.add(new SettingItem(words.getConnect(), 0, 0));
        items.add(new SettingItem(words.getEdit(), 1, 0));
        items.add(new SettingItem(words.getDelete(), 2, 0));
        TextView txt_name = root.findViewById(R.id.txt_portal_name);
        // portalName is read only here, so a value set after the view exists does not reach the
        // heading.
        txt_name.setText(portalName);
        recyclerView = root.findViewById(R.id.recycler_view);
        backButton = root.findViewById(R.id.image_back);
        blurView = root.findViewById(R.id.blur_view);
        // The activity's content frame is the blur source, and the window background is kept so
        // the blur controller can paint it at the start of each blurred frame, behind the captured
        // content.
        var decorView = requireActivity().getWindow().getDecorView();
        var rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
        var windowBackground = decorView.getBackground();

        // Replace the blur view's controller with one that blurs the activity content
        BlurViewFacade blurController = blurView.setupWith(rootView);
        // The new controller is configured only after it is installed.
        blurController.setFrameClearDrawable(windowBackground);
        blurController.setBlurAlgorithm(new RenderScriptBlur(getContext()));
        blurController.setBlurRadius(20f);
        // Auto update re-blurs whenever the content below redraws. The fixed transformation matrix
        // tells the library that the blur view does not move relative to that content, so the
        // mapping is not recomputed on every frame.
        blurController.setBlurAutoUpdate(true);
        blurController.setHasFixedTransformationMatrix(true);

        // Row clicks go to an ItemClickCallback that holds this fragment.
        SettingAdapter adapter = new SettingAdapter(items, new ItemClickCallback(this));

        recyclerView.setAdapter(adapter);
        // With no further arguments, the LinearLayoutManager lays the three rows out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));


        // The back button makes the same dismiss() call the other dialogs use on their
        // close buttons.
        backButton.setOnClickListener(view -> dismiss());
        return root;
    }



}
