package in.selvezo.www.asiaremote;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The expanded flag lives on the activity and starts false, so the first tap expands.
 */
public final class FabToggleListener implements View.OnClickListener {
    public final remfrag7 activity;
    public final FloatingActionButton mainButton;
    public final FloatingActionButton subButton;

    @Override
    public final void onClick(View v) {
        if (!activity.fabExpanded) {
            mainButton.setImageResource(R.drawable.close_selector);
            subButton.setVisibility(View.VISIBLE);
            // Each expand installs a fresh listener, which reads the shared hidden flag, so no
            // state is lost.
            subButton.setOnClickListener(new ActionBarToggleListener(this));

            activity.fabExpanded = true;
        } else {
            // Collapsing only hides the button and leaves the action bar as it was.
            subButton.setVisibility(View.GONE);
            mainButton.setImageResource(R.drawable.more_selector);
            activity.fabExpanded = false;
        }
    }

    public FabToggleListener(remfrag7 activity, FloatingActionButton mainButton, FloatingActionButton subButton) {
        this.activity = activity;
        this.mainButton = mainButton;
        this.subButton = subButton;
    }
}
