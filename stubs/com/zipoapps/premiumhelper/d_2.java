/*
 * Stand-in for the premium helper's offer screen, which is not served and is not rebuilt here:
 * it only says that no purchase can be made.
 */
package com.zipoapps.premiumhelper;

import android.app.Activity;
import android.widget.Toast;

public class d_2 {
    public static final class a_2 {
        public static void a(Activity activity) {
            Toast.makeText(activity, "Premium is not available in this build.", Toast.LENGTH_SHORT).show();
        }
    }
}
