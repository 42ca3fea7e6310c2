package in.selvezo.www.asiaremote;

import android.view.View;

public final class ActionBarToggleListener implements View.OnClickListener {
    public final FabToggleListener fabListener;

    public ActionBarToggleListener(FabToggleListener fabListener) {
        this.fabListener = fabListener;
    }

    @Override
    public final void onClick(View view) {
        remfrag4 activity = fabListener.activity;
        androidx.appcompat.app.ActionBar actionBar = activity.getSupportActionBar();

        // The hidden state lives on the activity and starts false, so the first tap takes this
        // branch; the icon swaps with each tap.
        if (!activity.actionBarHidden) {
            actionBar.f();

            fabListener.secondaryButton.setImageResource(R.drawable.baseline_fullscreen_white_24dp);
            activity.actionBarHidden = true;
        } else {
            actionBar.s();

            fabListener.secondaryButton.setImageResource(R.drawable.baseline_fullscreen_exit_white_24dp);

            activity.actionBarHidden = false;
        }

    }

}
