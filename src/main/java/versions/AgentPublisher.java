/*
 * publish hands the same set to the registry on every call; repeats add nothing new there, since
 * the registry's set already holds those objects.
 */
package versions;

import java.util.Set;

/** Publishes the versions it is given to its registry. */
public class AgentPublisher {
    private final Set<VersionInfo> versions;
    private final VersionRegistry registry;

    public AgentPublisher(Set<VersionInfo> versions, VersionRegistry registry) {
        this.versions = versions;
        this.registry = registry;
    }

    public void publish() {
        registry.add(versions);
    }
}
