/*
 * Static argument checks that throw on bad input and otherwise return the value unchanged, so they
 * can wrap an expression inline.
 */
package support.checks;

public final class Preconditions {
    public static <T> T requireNonNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    public static int requirePositive(int value, String name) {
        // For example, requirePositive(0, "count") throws IllegalArgumentException with "count > 0
        // required but it was 0"; negative values fail the same way.
        if (value <= 0) throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        return value;
    }

    public static final functions.PairFunction<Object, Object> typeToken = new functions.PairFunction<Object, Object>() {
    };
}
