package unnamed;

import android.content.Context;

/** Holds the context whose package name is provided. */
public final class PackageContext {
    public final Context context;

    public PackageContext(Context context) {
        this.context = context;
    }
}
