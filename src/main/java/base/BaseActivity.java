package base;

import androidx.appcompat.app.AppCompatActivity;

/** The screens' common base. */
public class BaseActivity extends AppCompatActivity {
    /** The loading hook: ApiRequest calls it with true before a request and with false after. */
    public void showLoading(boolean loading) {
    }
}
