/*
 * Each click vibrates if enabled and then sends home through the activity's keyControl, the same
 * for the button and the FAB.
 */
package remote;

import android.view.View;

import in.selvezo.www.asiaremote.remfragtv;

/**
 * Sends home to the TV: the home button and the home FAB.
 */
public final class HomeServiceClickListener implements View.OnClickListener {
    public final remfragtv activity;

    public HomeServiceClickListener(remfragtv activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        remfragtv.vibrateIfEnabled(activity);
        activity.keyControl.home();
    }
}
