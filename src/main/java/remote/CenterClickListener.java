/*
 * Each click first calls remfragtv.vibrateIfEnabled, then sends OK through the activity's
 * keyControl; several buttons can share one instance.
 */
package remote;

import android.view.View;

import in.selvezo.www.asiaremote.remfragtv;

/**
 * Sends OK to the TV: the center, select_ok and ok_select buttons, by capability or by service.
 */
public final class CenterClickListener implements View.OnClickListener {
    public final remfragtv activity;

    public CenterClickListener(remfragtv activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        remfragtv.vibrateIfEnabled(activity);
        activity.keyControl.ok();
    }
}
