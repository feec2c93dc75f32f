package unnamed;

import android.os.Build;

/** Facts about the platform the app runs on. */
public final class PlatformInfo {
    public static final int API_LEVEL = Build.VERSION.SDK_INT;

    private PlatformInfo() {}
}
