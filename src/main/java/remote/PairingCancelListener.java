/*
 * On the dialog's cancel button, disconnects the activity's device field as read at click time, so
 * a device set after construction is the one dropped.
 */
package remote;

import android.content.DialogInterface;

import in.selvezo.www.asiaremote.remfragtv;

/**
 * Cancel in the pairing dialog gives up the connection that asked for pairing.
 */
public final class PairingCancelListener implements DialogInterface.OnClickListener {
    public final remfragtv activity;

    public PairingCancelListener(remfragtv activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.device.disconnect();
    }
}
