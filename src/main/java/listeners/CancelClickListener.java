/*
 * A stateless handler shared through INSTANCE, so one object can serve every dialog. It ignores
 * which button was pressed.
 */
package listeners;

import android.content.DialogInterface;

/** Closes the dialog. */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
