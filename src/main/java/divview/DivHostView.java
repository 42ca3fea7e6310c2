/*
 * A FrameLayout with only the Context constructor, so it is created in code.
 */
package divview;

import android.content.Context;
import android.widget.FrameLayout;

public class DivHostView extends FrameLayout {
    public DivHostView(Context context) {
        super(context);
    }
}
