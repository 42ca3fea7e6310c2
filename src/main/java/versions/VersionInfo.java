/*
 * A library name and version in public final fields; equality is Object's identity.
 */
package versions;

/** One library's name and version. */
public class VersionInfo {
    public final String name;
    public final String version;

    public VersionInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
