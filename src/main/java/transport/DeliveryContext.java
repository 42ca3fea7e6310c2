/*
 * Built through Builder: the setters chain, and build copies the builder's current fields into a
 * new context, so later setter calls do not change contexts already built.
 */
package transport;

import priorities.PriorityMapping;

/** Where and how events go: a backend name, a priority and optional extras. */
public final class DeliveryContext {
    private final String backendName;
    private final PriorityMapping.Priority priority;
    private final byte[] extras;

    private DeliveryContext(String backendName, PriorityMapping.Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String backendName() {
        return backendName;
    }

    public PriorityMapping.Priority priority() {
        return priority;
    }

    public byte[] extras() {
        return extras;
    }

    public static final class Builder {
        private String backendName;
        private PriorityMapping.Priority priority;
        /**
         * extras has no setter; it is assigned directly and stays null otherwise.
         */
        public byte[] extras;

        public Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        public Builder setPriority(PriorityMapping.Priority priority) {
            this.priority = priority;
            return this;
        }

        /**
         * Fields never set stay null; each build passes the same extras array reference, so all
         * contexts from one builder share it.
         */
        public DeliveryContext build() {
            return new DeliveryContext(backendName, priority, extras);
        }
    }
}
