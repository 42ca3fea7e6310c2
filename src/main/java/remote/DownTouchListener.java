/*
 * Each onClick, per tap or per RepeatTouchListener tick, vibrates if enabled and then sends down
 * through keyControl, whichever button it is attached to.
 */
package remote;

import android.view.View;

import in.selvezo.www.asiaremote.remfragtv;

/**
 * Sends down to the TV, again and again while held (RepeatTouchListener); the down and bottom buttons share it.
 */
public final class DownTouchListener implements View.OnClickListener {
    public final remfragtv activity;

    public DownTouchListener(remfragtv activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        remfragtv.vibrateIfEnabled(activity);
        activity.keyControl.down();
    }
}
