/*
 * On click, vibrates through remfragtv.vibrateIfEnabled, then has the activity's
 * externalInputControl launch the input picker; the activity is fixed at construction.
 */
package in.selvezo.www.asiaremote;

import android.view.View;

/**
 * The extra FAB, set only when the TV has its capability: opens the TV's input picker.
 */
public final class ExtraClickListener implements View.OnClickListener {
    public final remfragtv activity;

    public ExtraClickListener(remfragtv activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        remfragtv.vibrateIfEnabled(activity);
        activity.externalInputControl.launchInputPicker();
    }
}
