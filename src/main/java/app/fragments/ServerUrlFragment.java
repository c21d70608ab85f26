/*
 * Form that adds or edits a playlist on the backend. The opener fills urls and sets listener. It
 * sets selectedIndex to an entry to edit it, or leaves -1 for a new playlist. onCreateView then
 * prefills the inputs from that entry, splitting its address with fillAddress. Save checks the
 * inputs, copies the trimmed text into the name, host, port and username fields, and savePlaylist
 * posts them to /api/playlist/add. onResponse closes the form on success or shows the reason in
 * the status label. m3u() decides throughout whether the address is handled whole or as a host and
 * port.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.milerix.servers.R;

import helpers.DeviceHelper;

import java.util.Map;

import api.ApiRequest;

import box.ibo;

import helpers.AppPreferences;

import com.milerix.player.models.AppInfoModel;
import com.milerix.player.models.WordModels;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Screen for entering a server URL and credentials, which it saves as a playlist through the
 * backend.
 */
public class ServerUrlFragment extends DialogFragment implements View.OnClickListener, ApiRequest.Callback {
    public static final int DEFAULT_ARG = 0;

    public WordModels models = new WordModels();
    public AppInfoModel appInfo;
    public List<AppInfoModel.UrlModel> urls= new ArrayList<>();
    /**
     * -1 means a new playlist. Any value from 0 up must be a valid index into urls, since every
     * use reads it without a bounds check.
     */
    public int selectedIndex = -1;
    public String selectedUrl = "";
    public String category = "general";
    public String name = "";
    public String host = "";
    public String port = "";
    public String username = "";
    public ServerUrlListener listener;
    public boolean enabled = true;
    public ImageButton backButton;
    public Context context;
    public Button addButton, removeButton, saveButton;
    public TextView nameLabel, headerLabel, urlLabel, portLabel, userLabel, passLabel, statusLabel;
    public EditText userInput, passInput, hostInput, portInput, nameInput;
    public AppPreferences prefsHelper;

    static {
        ibo.classesInit0(3);
    }

    public ServerUrlFragment() {
        // Required empty public constructor
    }

    public interface ServerUrlListener {
        void onDone();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_server_url, container, false);
        context = getContext();
        prefsHelper = new AppPreferences(context);
        models = DeviceHelper.getWordModels(context);
        backButton = view.findViewById(R.id.btn_back);
        saveButton = view.findViewById(R.id.btn_save);
        headerLabel = view.findViewById(R.id.txt_header);
        nameLabel = view.findViewById(R.id.str_name);
        urlLabel = view.findViewById(R.id.str_url);
        portLabel = view.findViewById(R.id.str_port);
        userLabel = view.findViewById(R.id.str_username);
        passLabel = view.findViewById(R.id.str_password);
        statusLabel = view.findViewById(R.id.txt_status);
        nameInput = view.findViewById(R.id.et_name);
        hostInput = view.findViewById(R.id.et_url);
        portInput = view.findViewById(R.id.et_port);
        userInput = view.findViewById(R.id.et_username);
        passInput = view.findViewById(R.id.et_password);
        // The header tells adding from editing by selectedIndex alone.
        headerLabel.setText(selectedIndex < 0 ? models.getAdd_playlist() : models.getStr_edit_playlist());
        nameLabel.setText(models.getPlaylist_name());
        urlLabel.setText(models.getPut_m3u_link());
        portLabel.setText(models.getPort());
        userLabel.setText(models.getUsername());
        passLabel.setText(models.getPassword());
        saveButton.setText(models.getOk());
        if (selectedIndex >= 0) {
            AppInfoModel.UrlModel url = urls.get(selectedIndex);
            nameInput.setText(url.getName());
            userInput.setText(url.getUsername());
            passInput.setText(url.getPassword());
            fillAddress(url.getUrl());
        }
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(v -> dismiss());
        nameInput.requestFocus();
        return view;
    }

    /** Fills the address and port inputs from a playlist's address, for example "http://host:8080"; an M3U link stays whole. */
    public final void fillAddress(String url) {
        selectedUrl = url;
        int colon = url.lastIndexOf(':');
        boolean hasPort = !m3u() && colon > url.indexOf("//") + 1 && url.substring(colon + 1).matches("\\d+");
        hostInput.setText(hasPort ? url.substring(0, colon) : url);
        portInput.setText(hasPort ? url.substring(colon + 1) : "");
    }

    /** Saves the playlist on the backend, as a new one or over the one edited. */
    public final void savePlaylist() {
        Map<String, String> params = prefsHelper.getDeviceParams();
        // An empty id asks for a new playlist, while an edit sends the stored entry's id.
        params.put("id", selectedIndex < 0 ? "" : urls.get(selectedIndex).getId());
        params.put("name", name);
        params.put("url", m3u() ? host : host + ":" + port);
        params.put("username", username);
        // The password is read straight from the input and left untrimmed, unlike the other
        // fields.
        params.put("password", passInput.getText().toString());
        params.put("type", m3u() ? "m3u" : "xtream");
        new ApiRequest(this, 0).post(prefsHelper.getBackendUrl() + "/api/playlist/add", params);
    }

    /** An M3U playlist being edited: it keeps its type, and its link is sent as it is. */
    boolean m3u() {
        return selectedIndex >= 0 && urls.get(selectedIndex).isM3u();
    }

    /** Save: every field is needed (an M3U playlist's name and link only); an empty one is refused with the words' message. */
    @Override
    public final void onClick(View view) {
        EditText[] inputs = {nameInput, hostInput, portInput, userInput, passInput};
        String[] messages = {models.getPlaylist_name(), models.getPut_m3u_link(), models.getPort(), models.getPut_username(),
                models.getPut_password()};
        // inputs and messages pair by index, so their order must match. An M3U playlist checks
        // only the first two, name and link, which leaves port, username and password optional.
        for (int i = 0; i < (m3u() ? 2 : inputs.length); i++) {
            if (inputs[i].getText().toString().trim().isEmpty()) {
                inputs[i].setError(messages[i]);
                inputs[i].requestFocus();
                return;
            }
        }
        name = nameInput.getText().toString().trim();
        host = hostInput.getText().toString().trim();
        port = portInput.getText().toString().trim();
        username = userInput.getText().toString().trim();
        savePlaylist();
    }

    /** The backend's answer: a stored playlist closes the form and tells the opener. */
    @Override
    public final void onResponse(JSONObject result, int requestCode) {
        // optBoolean reads a missing or non-boolean status as false. listener must be set before a
        // successful reply arrives.
        if (result != null && result.optBoolean("status")) {
            dismiss();
            listener.onDone();
        } else {
            // A null result gives the check-internet text. Otherwise the backend's "message" is
            // shown, or an empty string when the reply has none.
            statusLabel.setText(result == null ? models.getCheck_internet() : result.optString("message"));
        }
    }
}
