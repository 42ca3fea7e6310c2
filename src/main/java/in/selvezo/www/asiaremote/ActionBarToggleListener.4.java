package in.selvezo.www.asiaremote;

import android.view.View;

/**
 * The hidden flag lives on the activity, so it survives this listener being recreated on every
 * expand.
 */
public final class ActionBarToggleListener implements View.OnClickListener {
    public final FabToggleListener fabListener;

    public ActionBarToggleListener(FabToggleListener fabListener) {
        this.fabListener = fabListener;
    }

    @Override
    public final void onClick(View v) {
        // Toggle
        boolean value = fabListener.activity.actionBarHidden;
        androidx.appcompat.app.a_2 actionBar = fabListener.activity.getSupportActionBar();
        // The flag starts false, so the first tap takes this branch and marks the bar hidden.
        if (!value) {
            actionBar.f();
            // Flip the icon
            fabListener.subButton.setImageResource(R.drawable.eye_selector);
            // Update the state
            fabListener.activity.actionBarHidden = true;
        } else {
            actionBar.s();
            // Flip the icon
            fabListener.subButton.setImageResource(R.drawable.eye_selector_on);
            // Update the state
            fabListener.activity.actionBarHidden = false;
        }
    }
}
