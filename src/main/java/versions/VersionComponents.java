/*
 * Declares Extractor, which reads a version string from a Context.
 */
package versions;

import android.content.Context;

public class VersionComponents {
    public interface Extractor {
        String extractVersion(Context context);
    }
}
