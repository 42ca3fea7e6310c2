/*
 * Declares Rule, a nested interface with no methods to implement.
 */
package app.messaging;

public class Checks {
    public interface Rule {
    }
}
