/*
 * Declares attachSpacer, which receives the DivHostView named spacerContainer.
 */
package views;

import divview.DivHostView;

public interface ViewAttacher {
    void attachSpacer(DivHostView spacerContainer);
}
