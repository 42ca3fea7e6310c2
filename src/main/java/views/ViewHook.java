/*
 * Receives each ParseIssue through onEvent, returning nothing.
 */
package views;

import parsing.ParseIssue;

public interface ViewHook {
    void onEvent(ParseIssue issue);
}
