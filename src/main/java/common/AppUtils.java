/*
 * Static helpers: resolveImageUrl filters addresses, logEvent writes at info level, openUrl starts
 * a viewing activity, and isPremium and showRateDialog both go through the one instance returned
 * by e_2.a_2.a().
 */
package common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

/**
 * Helpers that every remote screen's menu and logo share.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /**
     * The address Glide loads for a screen's imageUrl. Anything that is not a web address gives
     * null, so Glide shows the placeholder.
     */
    public static String resolveImageUrl(String imageUrl) {
        String scheme = imageUrl == null ? null : Uri.parse(imageUrl).getScheme();
        return "http".equals(scheme) || "https".equals(scheme) ? imageUrl : null;
    }

    public static void logEvent(String event) {
        Log.i("AppUtils", event);
    }

    public static boolean isPremium() {
        return com.zipoapps.premiumhelper.e_2.a_2.a().hasActivePurchase();
    }

    public static void openUrl(Activity activity, String url) {
        // Throws ActivityNotFoundException when no installed app handles the URI.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void showRateDialog(FragmentManager fragmentManager) {
        com.zipoapps.premiumhelper.e_2.a_2.a().showRateDialog(fragmentManager);
    }
}
