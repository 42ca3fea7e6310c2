/*
 * Each onClick, per tap or per RepeatTouchListener tick, vibrates if enabled and then sends left
 * through the activity's keyControl, so a long hold sends it many times.
 */
package remote;

import android.view.View;

import in.selvezo.www.asiaremote.remfragtv;

/**
 * Sends left to the TV, again and again while held (RepeatTouchListener); the left button's service block uses it too.
 */
public final class LeftTouchListener implements View.OnClickListener {
    public final remfragtv activity;

    public LeftTouchListener(remfragtv activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        remfragtv.vibrateIfEnabled(activity);
        activity.keyControl.left();
    }
}
