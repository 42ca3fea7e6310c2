/*
 * tag() returns a new LogTree on each call; error passes the throwable's message, possibly null,
 * and its stack trace to Log.e.
 */
package logging;

import android.util.Log;

/** Logs under one tag. */
public class LogTree {
    private final String tag;

    private LogTree(String tag) {
        this.tag = tag;
    }

    public static LogTree tag(String tag) {
        return new LogTree(tag);
    }

    public void error(Throwable t) {
        Log.e(tag, t.getMessage(), t);
    }
}
