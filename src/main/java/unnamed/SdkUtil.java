package unnamed;

/** The null checks of the SDK's Kotlin parts. */
public final class SdkUtil {
    private SdkUtil() {
    }

    /** Null check of an expression's value. */
    public static void checkExpressionNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Null check of a parameter. */
    public static void checkParameterNotNull(Object value, String parameter) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + parameter);
        }
    }
}
