/*
 * An empty class; ViewHook.onEvent receives one.
 */
package parsing;

public class ParseIssue {
}
