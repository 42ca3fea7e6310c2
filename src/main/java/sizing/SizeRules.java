package sizing;

public class SizeRules {
    public static final int baseline = 0;

    public interface Limit {
        int getMaxValue();
    }
}
