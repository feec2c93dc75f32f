/*
 * Holds one shared map from each flag to its current value, seeded at class load with
 * TRACK_RESPONSE_CODES set to its default.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The current value of each flag. */
public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();

    /**
     * ConcurrentHashMap lets threads read and replace values without locking.
     */
    public final Map<Flag, Object> flags = new ConcurrentHashMap<>();

    private FlagRegistry() {
        flags.put(AdFlags.TRACK_RESPONSE_CODES, AdFlags.TRACK_RESPONSE_CODES.defaultValue);
    }
}
