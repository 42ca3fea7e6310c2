/*
 * Stand-in for the premium helper (purchases, ads and the rating prompt), which is not served and
 * is not rebuilt here. Nothing can be bought: the purchase state answers unpaid, and only a test's
 * own call to setPurchased changes it.
 */
package com.zipoapps.premiumhelper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class e_2 {
    public static final class a_2 {
        private static e_2 instance;

        public static synchronized e_2 a() {
            if (instance == null) {
                instance = new e_2();
            }
            return instance;
        }
    }

    /** Flags the helper's tasks read; h_3 marks a happy moment as due. */
    public static final class Flags {
        public boolean h_3;
    }

    public final Flags n = new Flags();
    private boolean purchased;

    public boolean hasActivePurchase() {
        return purchased;
    }

    /** For tests only. */
    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    /** The rating prompt: a plain dialog, since the rating service is not rebuilt. */
    public void showRateDialog(FragmentManager fragmentManager) {
        new RateDialog().show(fragmentManager, "rate");
    }

    public static class RateDialog extends DialogFragment {
        @Override
        public android.app.Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
            return new android.app.AlertDialog.Builder(requireContext())
                    .setMessage("Rating is not available in this build.")
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
        }
    }
}
