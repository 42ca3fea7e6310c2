/*
 * Declares Limit, which reports a maximum as an int.
 */
package sizing;

public class SizeRules {
    public interface Limit {
        int getMaxValue();
    }
}
