/*
 * Vibrates if enabled, then sends menu through the activity's keyControl once per click; it does
 * no repeating of its own.
 */
package remote;

import android.view.View;

import in.selvezo.www.asiaremote.remfragtv;

/**
 * Sends menu to the TV.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final remfragtv activity;

    public MenuClickListener(remfragtv activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        remfragtv.vibrateIfEnabled(activity);
        activity.keyControl.menu();
    }
}
