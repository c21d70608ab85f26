package app.fragments;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.milerix.servers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogFragmentTest {
    @Test
    public void showsItsTextsInTheExitLayout() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        ExitDialogFragment dialog = ExitDialogFragment.newInstance("Episode 1", "Play the next one?", false);
        dialog.show(activity.getSupportFragmentManager(), "exit");
        ShadowLooper.idleMainLooper();
        TextView title = dialog.requireDialog().findViewById(R.id.txt_quit);
        assertEquals("Episode 1", title.getText().toString());
        assertEquals("Play the next one?", ((TextView) dialog.requireDialog().findViewById(R.id.txt_description)).getText().toString());
    }
}
