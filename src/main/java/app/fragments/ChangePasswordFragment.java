/*
 * Dialog for changing the four-character parent-control password. onCreateView loads the stored
 * password from AppPreferences and wires two live text watchers plus the OK handler. OK checks the
 * current password, requires the new one and its confirmation to be four characters long and
 * equal, and posts it with the device parameters to the backend. All comparisons ignore case.
 * Cancel and the back key close the dialog without sending a request.
 */
package app.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import api.ApiRequest;

import helpers.AppPreferences;
import helpers.DeviceHelper;

import com.milerix.player.apps.LTVApp;
import com.milerix.player.models.WordModels;
import com.milerix.servers.R;

import java.util.Map;

import org.json.JSONObject;

/**
 * Parent-control password form. On OK the new password is kept only in savedPassword. It is
 * written to preferences in onResponse(), and only when the result carries a true "status".
 */
public class ChangePasswordFragment extends DialogFragment implements ApiRequest.Callback {
    public static final int DEFAULT_ARG = 0;

    /**
     * Starts as the stored password read in onCreateView, and both the current-password check and
     * its watcher compare against it. OK overwrites it before the backend answers, so a request
     * that does not succeed leaves the form checking against the new value until the view is built
     * again.
     */
    public String savedPassword = "";
    public TextView titleView, passwordLabel, newPasswordLabel, confirmLabel;
    public EditText passwordInput, newPasswordInput, confirmInput;
    public Button okButton, cancelButton;
    public AppPreferences prefsHelper;
    public String prefKey = "";
    /**
     * Created empty so the field is never null; onCreateView replaces it with the device's word
     * models.
     */
    public WordModels models = new WordModels();

    public ChangePasswordFragment() {
        // Required empty public constructor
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
        View view = inflater.inflate(R.layout.fragment_parent, container, false);
        titleView = view.findViewById(R.id.txt_name);
        passwordLabel = view.findViewById(R.id.str_password);
        newPasswordLabel = view.findViewById(R.id.str_new_password);
        confirmLabel = view.findViewById(R.id.str_confirm_password);
        passwordInput = view.findViewById(R.id.et_password);
        newPasswordInput = view.findViewById(R.id.et_new_password);
        confirmInput = view.findViewById(R.id.et_confirm_password);
        okButton = view.findViewById(R.id.btn_ok);
        cancelButton = view.findViewById(R.id.btn_cancel);
        // prefsHelper and savedPassword are read when the button is pressed, so assigning them
        // further down in this method is enough.
        okButton.setOnClickListener(v -> {
            // The comparison uses equalsIgnoreCase, so a stored "abcd" is matched by "ABCD".
            if(savedPassword.equalsIgnoreCase(passwordInput.getText().toString())){
                // The length must be exactly four characters, so "123" and "12345" are both
                // refused.
                if(newPasswordInput.getText().toString().length()!=4){
                    newPasswordInput.setError(models.getPass_incorrect());
                    newPasswordInput.requestFocus();
                    return;
                }
                if(confirmInput.getText().toString().length()!=4){
                    confirmInput.setError(models.getPass_incorrect());
                    confirmInput.requestFocus();
                    return;
                }
                if(!newPasswordInput.getText().toString().equalsIgnoreCase(confirmInput.getText().toString())){
                    confirmInput.setError(models.getConfirm_pass_not_matched());
                    confirmInput.requestFocus();
                    return;
                }
                String newPass = newPasswordInput.getText().toString();
                savedPassword = newPass;
                // The backend's reply stores it (onResponse()).
                Map<String, String> params = prefsHelper.getDeviceParams();
                params.put("password", newPass);
                // The request uses code 0, and the reply arrives in onResponse with that code.
                new ApiRequest(this, 0).post(prefsHelper.getBackendUrl() + "/api/parent_password", params);
            }
            else{
                passwordInput.setError(models.getPass_incorrect());
                passwordInput.requestFocus();
            }
        });
        cancelButton.setOnClickListener(v -> {
            dismiss();
        });
        prefsHelper = new AppPreferences(getContext());
        // load() runs before the password and device id are read from the helper.
        prefsHelper.load();
        savedPassword =  prefsHelper.getParentPassword();
        prefKey = prefsHelper.getDeviceId()+"_"+ LTVApp.idSuffix;
        models = DeviceHelper.getWordModels(getContext());
        titleView.setText(models.getParent_control());
        passwordLabel.setText(models.getPassword());
        newPasswordLabel.setText(models.getNet_pass());
        confirmLabel.setText(models.getConfirm_password());
        okButton.setText(models.getOk());
        cancelButton.setText(models.getCancel());
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Flags the current password as it is typed. Under four characters nothing is
                // shown, at four it must match savedPassword ignoring case, and any longer text is
                // always wrong. With "1234" stored, "12" shows nothing, while "1235" and "12345"
                // both show the error.
                int strlen = s.toString().length();
                boolean error = false;
                if(strlen==4){
                    String newPassword = s.toString();
                    if(!newPassword.equalsIgnoreCase(savedPassword))
                        error = true;
                }
                else if (strlen > 4)
                    error = true;
                if(error)
                    passwordInput.setError(models.getPass_incorrect());
            }
        });
        confirmInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked only at exactly four characters, against whatever the new-password input
                // holds at that moment. A later edit of the new password does not run this check
                // again.
                if(s.toString().length()==4){
                    String newPassword = newPasswordInput.getText().toString();
                    if(!s.toString().equalsIgnoreCase(newPassword)){
                        confirmInput.setError(models.getConfirm_pass_not_matched());
                    }
                }
            }
        });
        requireDialog().setOnKeyListener((v, keyCode, event) -> {
            // Returning true consumes the back key, so the dialog's default handling does not act
            // on it again.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
                return true;
            }
            return false;
        });
        return view;
    }

    @Override
    public final void onResponse(JSONObject result, int requestCode) {
        try{
            // getBoolean throws when "status" is missing or not a boolean. The catch swallows
            // that, so any other reply leaves the dialog open with no message.
            if(result!=null && result.getBoolean("status")){
                // The password is written straight to the helper's SharedPreferences under
                // "parent_control"; apply() saves it in the background.
                SharedPreferences.Editor editor = prefsHelper.preferences.edit();
                editor.putString("parent_control", savedPassword);
                editor.apply();
                Toast.makeText(getContext(), models.getParent_pass_changed(), Toast.LENGTH_SHORT).show();
                passwordInput.setText("");
                newPasswordInput.setText("");
                confirmInput.setText("");
                dismiss();
            }
        }catch(Exception e){
        }
    }
}
