/*
 * Handles taps on the secondary floating button by hiding or showing the activity's action bar.
 * The activity's actionBarHidden flag decides which way to go, and the button icon is updated to
 * match.
 */
package in.selvezo.www.asiaremote;

import android.view.View;

public final class ActionBarToggleListener implements View.OnClickListener {
	/**
	 * The listener holds no state of its own, so a fresh instance created on each expansion still
	 * reads the current flag from the activity.
	 */
	public final FabToggleListener fabToggle;

	public ActionBarToggleListener(FabToggleListener fabToggle) {
		this.fabToggle = fabToggle;
	}

	@Override
	public final void onClick(View v) {
		if (!fabToggle.activity.actionBarHidden) {
			fabToggle.activity.getSupportActionBar().hide();
			fabToggle.subFab.setImageResource(R.drawable.rem2_bar_hidden);
			fabToggle.activity.actionBarHidden = true;
		} else {
			fabToggle.activity.getSupportActionBar().show();
			fabToggle.subFab.setImageResource(R.drawable.rem2_bar_shown);
			fabToggle.activity.actionBarHidden = false;
		}
	}
}
