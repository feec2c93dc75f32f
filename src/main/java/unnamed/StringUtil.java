package unnamed;

import android.content.Context;

public final class StringUtil {
    private StringUtil() {}

    /**
     * Appends the localised string and then the separator.
     */
    public static void appendResource(Context context, int resId, StringBuilder builder, String separator) {
        builder.append(context.getString(resId)).append(separator);
    }
}
