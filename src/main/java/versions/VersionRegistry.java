/*
 * add is package-private, so only this package publishes; both methods lock the instance, and
 * versions returns a copy in insertion order that callers read without locking.
 */
package versions;

import java.util.LinkedHashSet;
import java.util.Set;

/** The versions published so far; one shared instance. */
public class VersionRegistry {
    public static volatile VersionRegistry instance;

    private final Set<VersionInfo> published = new LinkedHashSet<>();

    synchronized void add(Set<VersionInfo> versions) {
        published.addAll(versions);
    }

    public synchronized Set<VersionInfo> versions() {
        return new LinkedHashSet<>(published);
    }
}
