/*
 * Drives clickListener from touch events: ACTION_DOWN clicks at once and schedules the repeat
 * Runnable on a main-looper Handler, which reschedules itself until ACTION_UP or ACTION_CANCEL
 * removes it. heldView, shared with the Runnable, is the view each repeat reports.
 */
package common;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Clicks once on press, then again after initialDelay and every interval while the view is held.
 */
public class RepeatTouchListener implements View.OnTouchListener {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int initialDelay;
    private final int interval;
    private final View.OnClickListener clickListener;
    private View heldView;

    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            // Rescheduling first spaces ticks by interval from each start: with initialDelay 400
            // and interval 100, a 650 ms hold clicks at 0, 400, 500 and 600 ms.
            handler.postDelayed(this, interval);
            clickListener.onClick(heldView);
        }
    };

    public RepeatTouchListener(int initialDelay, int interval, View.OnClickListener clickListener) {
        this.initialDelay = initialDelay;
        this.interval = interval;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                heldView = view;
                // Drops a repeat still pending from an earlier press so two chains never run at
                // once.
                handler.removeCallbacks(repeat);
                handler.postDelayed(repeat, initialDelay);
                view.setPressed(true);
                clickListener.onClick(view);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeat);
                view.setPressed(false);
                heldView = null;
                return true;
            default:
                return false;
        }
    }
}
