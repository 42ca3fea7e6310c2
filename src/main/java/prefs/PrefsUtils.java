/*
 * Resolves the key name from keyId through StringDecoder.decode, then applies the editor, which
 * also writes any edits already pending on it.
 */
package prefs;

import android.content.SharedPreferences;

import strings.StringDecoder;

public final class PrefsUtils {
    private PrefsUtils() {
    }

    /** Stores the flag under the hidden key and writes it in the background. */
    public static void putBoolean(long keyId, SharedPreferences.Editor editor, boolean value) {
        editor.putBoolean(StringDecoder.decode(keyId), value);
        editor.apply();
    }
}
