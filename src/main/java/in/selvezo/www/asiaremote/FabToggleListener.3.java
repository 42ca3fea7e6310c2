package in.selvezo.www.asiaremote;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabToggleListener implements View.OnClickListener {
    public final remfrag4 activity;
    public final FloatingActionButton primaryButton;
    public final FloatingActionButton secondaryButton;

    public FabToggleListener(remfrag4 activity,
                      FloatingActionButton primaryButton,
                      FloatingActionButton secondaryButton) {
        this.activity = activity;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    // Shows or hides the secondary button that toggles the action bar.
    @Override
    public final void onClick(View view) {
        // The expanded state lives on the activity and starts false, so the first tap expands.
        // Each expand installs a fresh listener on the secondary button, replacing the previous
        // one.
        if(!activity.fabExpanded) {
            primaryButton.setImageResource(R.drawable.baseline_settings_white_24dp);
            secondaryButton.setVisibility(View.VISIBLE);

            secondaryButton.setOnClickListener(new ActionBarToggleListener(this));

            activity.fabExpanded = true;
        }
        else {
            secondaryButton.setVisibility(View.GONE);

            primaryButton.setImageResource(R.drawable.ic_clear_white_24px);
            activity.fabExpanded = false;
        }
    }

}
