/*
 * Opens and closes a two-button floating menu. Each click on the main button either shows the
 * secondary button and hands it an ActionBarClickListener, or hides it again. The activity's
 * menuOpen flag holds the state between clicks.
 */
package in.selvezo.www.asiaremote;

import android.view.View;

public final class FabClickListener implements View.OnClickListener {
    public final remfrag8 activity;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton mainFab;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton secondaryFab;

    public FabClickListener(remfrag8 activity, com.google.android.material.floatingactionbutton.FloatingActionButton mainFab, com.google.android.material.floatingactionbutton.FloatingActionButton secondaryFab) {
        this.activity = activity;
        this.mainFab = mainFab;
        this.secondaryFab = secondaryFab;
    }

    @Override
    public void onClick(View v) {
        if (!activity.menuOpen) {
            mainFab.setImageResource(R.drawable.collapse);
            secondaryFab.setVisibility(View.VISIBLE);
            // A fresh ActionBarClickListener replaces the previous one on every opening. It
            // reaches the activity and secondaryFab through this object, so every instance acts on
            // the same shared flags.
            secondaryFab.setOnClickListener(new ActionBarClickListener(this));
            activity.menuOpen = true;
        } else {
            secondaryFab.setVisibility(View.GONE);
            mainFab.setImageResource(R.drawable.expand);
            activity.menuOpen = false;
        }
    }
}
