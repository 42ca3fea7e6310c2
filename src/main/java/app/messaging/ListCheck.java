/*
 * Answers through isValid whether a list of any element type passes.
 */
package app.messaging;

import java.util.List;

public interface ListCheck {
    boolean isValid(List<?> list);
}
