/*
 * Each onClick, whether from a tap or a RepeatTouchListener tick, vibrates if enabled and then
 * sends back through the activity's keyControl.
 */
package remote;

import android.view.View;

import in.selvezo.www.asiaremote.remfragtv;

/**
 * Sends back to the TV, again and again while held (RepeatTouchListener).
 */
public final class BackTouchListener implements View.OnClickListener {
    public final remfragtv activity;

    public BackTouchListener(remfragtv activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        remfragtv.vibrateIfEnabled(activity);
        activity.keyControl.back();
    }
}
