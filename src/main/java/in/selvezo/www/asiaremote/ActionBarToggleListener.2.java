package in.selvezo.www.asiaremote;

import android.view.View;

/**
 * Shows or hides the action bar, keeping the state in activity.actionBarHidden.
 */
public final class ActionBarToggleListener implements View.OnClickListener {
    public final FabToggleListener parent;

    public ActionBarToggleListener(FabToggleListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        // The flag starts false, which assumes the bar begins visible. The icon always shows the
        // action the next tap performs.
        if(!parent.activity.actionBarHidden) {
            parent.activity.getSupportActionBar().f();
            parent.subFab.setImageResource(R.drawable.ic_fullscreen_exit_white_24dp);
            parent.activity.actionBarHidden = true;
        } else{
            parent.activity.getSupportActionBar().s();
            parent.subFab.setImageResource(R.drawable.ic_fullscreen_white_24dp);
            parent.activity.actionBarHidden = false;
        }
    }
}
