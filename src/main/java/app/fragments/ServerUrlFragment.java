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

import api.ApiRequest;

import box.ibo;

import helpers.AppPreferences;

import com.milerix.player.models.AppInfoModel;
import com.milerix.player.models.WordModels;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Screen for entering a server URL and credentials. Lifecycle, click handling and the request
 * callback are all native methods with no Java body.
 */
public class ServerUrlFragment extends DialogFragment implements View.OnClickListener, ApiRequest.Callback {
    public static final int DEFAULT_ARG = 0;

    public WordModels models = new WordModels();
    public AppInfoModel appInfo;
    public List<AppInfoModel.UrlModel> urls= new ArrayList<>();
    /**
     * -1 means no URL is selected. Any other value must be a valid index into urls.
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
    public EditText userInput, passInput, hostInput, portInput;
    public AppPreferences prefsHelper;

    static {
        // Runs once when the class is loaded, so it completes before any native method of an
        // instance can be called.
        ibo.classesInit0(3);
    }

    public ServerUrlFragment() {
        // Required empty public constructor
    }

    public interface ServerUrlListener {
        void onDone();
    }

    @Override
    public final native void onCreate(Bundle savedInstanceState);
    @Override
    public final native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public final native void h0(String url);

    public final native void i0();

    @Override
    public final native void onClick(View view);

    @Override
    public final native void a(JSONObject result, int what);
}
