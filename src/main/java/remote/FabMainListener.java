/*
 * Toggles three FABs as a group; mainFab and activity are kept in public fields, and onClick reads
 * only fabHome's state to decide.
 */
package remote;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.selvezo.www.asiaremote.remfragtv;

/**
 * The main FAB once a TV is ready: shows or hides the home, voice search and extra buttons together.
 */
public final class FabMainListener implements View.OnClickListener {
    public final remfragtv activity;
    public final FloatingActionButton mainFab;
    public final FloatingActionButton fabHome;
    public final FloatingActionButton fabVoiceSearch;
    public final FloatingActionButton fabExtra;

    public FabMainListener(remfragtv activity, FloatingActionButton mainFab, FloatingActionButton fabHome,
                           FloatingActionButton fabVoiceSearch, FloatingActionButton fabExtra) {
        this.activity = activity;
        this.mainFab = mainFab;
        this.fabHome = fabHome;
        this.fabVoiceSearch = fabVoiceSearch;
        this.fabExtra = fabExtra;
    }

    @Override
    public void onClick(View v) {
        // fabHome alone decides: if it is VISIBLE all three go GONE, otherwise all three become
        // VISIBLE, so a button changed elsewhere falls back in step with the others on the next
        // click.
        int visibility = fabHome.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        fabHome.setVisibility(visibility);
        fabVoiceSearch.setVisibility(visibility);
        fabExtra.setVisibility(visibility);
    }
}
