/*
 * Dismisses the dialog it was built with, then asks the activity for its device picker; once a TV
 * is picked there, PickerListener takes over and connects it.
 */
package remote;

import android.app.Dialog;
import android.view.View;

import in.selvezo.www.asiaremote.remfragtv;

/**
 * OK in the confirm dialog: closes it and opens the device picker, so the TV is used over Wi-Fi.
 */
public final class ConfirmOkListener implements View.OnClickListener {
    public final remfragtv activity;
    public final Dialog dialog;

    public ConfirmOkListener(remfragtv activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.showDevicePicker();
    }
}
