/*
 * Answers through validate whether a given object passes.
 */
package app.messaging;

public interface ValueCheck {
    boolean validate(Object obj);
}
