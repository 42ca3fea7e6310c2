/*
 * Toggles the host activity's support action bar on each click. It also swaps the secondary
 * button's icon to match and records the new state in the activity's actionBarHidden flag, which
 * picks the branch taken on the next click.
 */
package in.selvezo.www.asiaremote;

import android.view.View;

public final class ActionBarClickListener implements View.OnClickListener {
    public final FabClickListener fabListener;

    public ActionBarClickListener(FabClickListener fabListener) {
        this.fabListener = fabListener;
    }

    @Override
    public void onClick(View v) {
        if (!fabListener.activity.actionBarHidden) {
            fabListener.activity.getSupportActionBar().hide();
            fabListener.secondaryFab.setImageResource(R.drawable.full_screen);
            fabListener.activity.actionBarHidden = true;
        } else {
            fabListener.activity.getSupportActionBar().show();
            fabListener.secondaryFab.setImageResource(R.drawable.max_page);
            fabListener.activity.actionBarHidden = false;
        }
    }
}
