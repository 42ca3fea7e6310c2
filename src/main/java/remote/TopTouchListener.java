/*
 * Each onClick, per tap or per RepeatTouchListener tick, vibrates if enabled and then sends up
 * through keyControl; a long hold sends up many times.
 */
package remote;

import android.view.View;

import in.selvezo.www.asiaremote.remfragtv;

/**
 * Sends up to the TV, again and again while held (RepeatTouchListener); the up button's service block uses it too.
 */
public final class TopTouchListener implements View.OnClickListener {
    public final remfragtv activity;

    public TopTouchListener(remfragtv activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        remfragtv.vibrateIfEnabled(activity);
        activity.keyControl.up();
    }
}
