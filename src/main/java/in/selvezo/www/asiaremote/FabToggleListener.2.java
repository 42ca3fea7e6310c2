package in.selvezo.www.asiaremote;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Expands or collapses the secondary button. The state lives in activity.fabExpanded, so it is
 * shared with the activity.
 */
public final class FabToggleListener implements View.OnClickListener {
    public final remfrag3 activity;
    public final FloatingActionButton mainFab;
    public final FloatingActionButton subFab;

    public FabToggleListener(remfrag3 activity, FloatingActionButton mainFab, FloatingActionButton subFab) {
        this.activity = activity;
        this.mainFab = mainFab;
        this.subFab = subFab;
    }

    @Override
    public final void onClick(View v) {
        if (!activity.fabExpanded) {
            mainFab.setImageResource(R.drawable.ic_chevron_right_white_24dp);
            subFab.setVisibility(View.VISIBLE);
            // Each expand installs a new listener, replacing the previous one.
            subFab.setOnClickListener(new ActionBarToggleListener(this));
            activity.fabExpanded = true;
        } else {
            // GONE, not INVISIBLE, so the collapsed button takes no layout space.
            subFab.setVisibility(View.GONE);
            mainFab.setImageResource(R.drawable.ic_chevron_left_black_24dp);
            activity.fabExpanded = false;
        }
    }
}
