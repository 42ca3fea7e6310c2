/*
 * An empty class; ParseScope holds one as its result.
 */
package parsing;

public class ParsedItem {
}
