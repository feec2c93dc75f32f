package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/** Crash shield: an object that threw once is blocked, with the throwable kept. */
public final class CrashShield {
    private static final Map<Object, Throwable> BLOCKED = Collections.synchronizedMap(new WeakHashMap<>());

    private CrashShield() {
    }

    /** Whether the object is blocked. */
    public static boolean isBlocked(Object object) {
        return BLOCKED.containsKey(object);
    }

    /** Records the throwable and blocks the object. */
    public static void block(Object object, Throwable throwable) {
        BLOCKED.put(object, throwable);
    }
}
