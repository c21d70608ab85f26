/*
 * Dialog that asks for a group name and stores it in the user's group list held by AppPreferences.
 * It either appends a new group or, when editing is true, replaces groupName in place. The opener
 * sets listener, and for a rename also editing and groupName, before showing it. onCreateView
 * loads the list and wires OK. OK validates the text, writes the list, closes the dialog and then
 * reports the saved name through onGroupSaved.
 */
package app.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import helpers.AppPreferences;
import helpers.DeviceHelper;

import com.milerix.player.models.WordModels;
import com.milerix.servers.R;

import java.util.ArrayList;
import java.util.List;

public class AddGroupFragment extends DialogFragment {
    public static final int DEFAULT_ARG = 0;

    public AddGroupListener listener;
    public String groupName;
    public ImageButton backButton;
    public WordModels models;
    public TextView titleView, pickNameLabel;
    public EditText nameInput;
    public Button okButton;
    public List<String> groups = new ArrayList<>();
    /**
     * When true, the input is prefilled with groupName and OK replaces that entry instead of
     * appending a new one.
     */
    public boolean editing = false ;
    public AppPreferences prefsHelper;

    public AddGroupFragment() {
        // Required empty public constructor
    }

    public interface AddGroupListener {
        void onGroupSaved(String name);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
        // Rebuilt by the FragmentManager after its activity was recreated, it has no listener: it
        // closes, and the group list opens it again.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_add_group, container, false);
        prefsHelper = new AppPreferences(getContext());
        models = DeviceHelper.getWordModels(getContext());
        backButton =view.findViewById(R.id.btn_back);
        titleView = view.findViewById(R.id.txt_add);
        pickNameLabel = view.findViewById(R.id.txt_pick_name);
        nameInput = view.findViewById(R.id.txt_name);
        okButton = view.findViewById(R.id.btn_ok);

        titleView.setText(models.getStr_my_group());
        pickNameLabel.setText(models.getStr_group_name());
        okButton.setText(models.getOk());
        if(editing){
            nameInput.setText(groupName);
        }
        // The list is read again each time the view is built, and both the duplicate check and the
        // write below use this copy.
        groups = prefsHelper.getMyGroups();
        okButton.setOnClickListener(v -> {
            String name = nameInput.getText().toString();
            if(TextUtils.isEmpty(name)){
                nameInput.setError(models.getEnter_group_name());
                nameInput.requestFocus();
                return;
            }
            else if(groups.contains(name)){
                nameInput.setError(models.getGroup_exist_name());
                nameInput.requestFocus();
                return;
            }
            // A renamed group takes its channels along; none stay under the old name.
            if (editing) {
                // groupName must be in the list, because indexOf would give -1 and groups.set
                // would then throw. Channels are read under the old name before the list changes.
                // Then the slot at this index is emptied, the renamed list is saved, and the
                // channels are written back at the same index.
                int index = groups.indexOf(groupName);
                List<String> channels = prefsHelper.getMyGroupChannels(groupName);
                prefsHelper.saveChannels(index, new ArrayList<>());
                groups.set(index, name);
                prefsHelper.saveMyGroups(groups);
                prefsHelper.saveChannels(index, channels);
            } else {
                groups.add(name);
                prefsHelper.saveMyGroups(groups);
            }
            // listener must be set by now; it is called after the dialog is closed.
            dismiss();
            listener.onGroupSaved(name);
        });
        backButton.setOnClickListener(v -> dismiss());
        nameInput.requestFocus();
        return view;
    }
}
