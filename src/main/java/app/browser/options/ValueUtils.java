/*
 * Static helpers that compare and hash a boolean field, so value classes' equals and hashCode
 * agree on the same flag.
 */
package app.browser.options;

/**
 * Equality and hash of the value classes' fields.
 */
public final class ValueUtils {
    private ValueUtils() {
    }

    public static boolean valuesEqual(boolean first, boolean second) {
        return first == second;
    }

    public static int valueHash(boolean value) {
        return Boolean.hashCode(value);
    }
}
