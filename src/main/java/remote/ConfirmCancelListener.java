/*
 * Dismisses the dialog given at construction; onClick changes no device or connection state, so
 * cancelling leaves the activity as it was.
 */
package remote;

import android.app.Dialog;
import android.view.View;

import in.selvezo.www.asiaremote.remfragtv;

/**
 * Cancel in the confirm dialog: only closes it.
 */
public final class ConfirmCancelListener implements View.OnClickListener {
    public final remfragtv activity;
    public final Dialog dialog;

    public ConfirmCancelListener(remfragtv activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
