/*
 * An empty class with no fields or methods of its own.
 */
package records;

public class CachedRecord {
}
