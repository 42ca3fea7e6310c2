/*
 * Runs on the PIN dialog's cancel button: hides the keyboard shown for pinInput when the manager
 * exists, then disconnects the activity's current device.
 */
package remote;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import in.selvezo.www.asiaremote.remfragtv;

/**
 * Cancel in the PIN dialog: hides the keyboard, drops the key and gives up the connection.
 */
public final class PinCancelListener implements DialogInterface.OnClickListener {
    public final InputMethodManager manager;
    public final EditText pinInput;
    public final remfragtv activity;

    public PinCancelListener(InputMethodManager manager, EditText pinInput, remfragtv activity) {
        this.manager = manager;
        this.pinInput = pinInput;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The manager is asked for by a name that getSystemService may not know, so it can be null.
        if (manager != null) {
            // pinInput's window token names the window whose keyboard is hidden; flags 0 adds no
            // conditions.
            manager.hideSoftInputFromWindow(pinInput.getWindowToken(), 0);
        }
        activity.device.disconnect();
    }
}
