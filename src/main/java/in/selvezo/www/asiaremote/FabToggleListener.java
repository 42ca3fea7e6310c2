/*
 * Expands and collapses a pair of floating buttons. A tap on the main button flips the activity's
 * buttonsVisible flag, swaps the main icon, and shows or removes the secondary button, which gets
 * the action-bar toggle attached when it appears.
 */
package in.selvezo.www.asiaremote;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabToggleListener implements View.OnClickListener {
	public final remfrag2 activity;
	public final FloatingActionButton mainFab;
	public final FloatingActionButton subFab;

	public FabToggleListener(remfrag2 activity, FloatingActionButton mainFab, FloatingActionButton subFab) {
		this.activity = activity;
		this.mainFab = mainFab;
		this.subFab = subFab;
	}

	@Override
	public final void onClick(View v) {
		if (!activity.buttonsVisible) {
			// Show the secondary button
			mainFab.setImageResource(R.drawable.rem2_fab_expanded);
			subFab.setVisibility(View.VISIBLE);
			// A new ActionBarToggleListener replaces the previous one on every expansion; no state
			// is lost, because the hidden flag is kept on the activity rather than in the
			// listener.
			subFab.setOnClickListener(new ActionBarToggleListener(this));
			activity.buttonsVisible = true;
		} else {
			// Hide the secondary button
			subFab.setVisibility(View.GONE);
			mainFab.setImageResource(R.drawable.rem2_fab_collapsed);
			activity.buttonsVisible = false;
		}
	}
}
