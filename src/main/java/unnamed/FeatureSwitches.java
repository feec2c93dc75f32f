package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Switches the ads code reads at run time. */
public final class FeatureSwitches {
    /** Whether a result passing through an ad controller makes it refresh. */
    public static final AtomicBoolean REFRESH_ENABLED = new AtomicBoolean(false);

    private FeatureSwitches() {}
}
