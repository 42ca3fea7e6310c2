/*
 * Toggles subFab on each click; mainFab and activity are held as public fields, and onClick reads
 * only subFab.
 */
package in.selvezo.www.asiaremote;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The main FAB until a TV is ready: shows or hides the second button.
 */
public final class FabMenuListener implements View.OnClickListener {
    public final remfragtv activity;
    public final FloatingActionButton mainFab;
    public final FloatingActionButton subFab;

    public FabMenuListener(remfragtv activity, FloatingActionButton mainFab, FloatingActionButton subFab) {
        this.activity = activity;
        this.mainFab = mainFab;
        this.subFab = subFab;
    }

    @Override
    public void onClick(View v) {
        // Only VISIBLE counts as shown: GONE or INVISIBLE becomes VISIBLE, and VISIBLE becomes
        // GONE, so the hidden button frees its space.
        subFab.setVisibility(subFab.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
