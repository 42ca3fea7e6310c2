/*
 * Every task is posted, never run inline, even from the main thread; each call makes a new
 * Handler.
 */
package concurrency;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/** Runs each task on the main looper. */
public enum UiThreadExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
