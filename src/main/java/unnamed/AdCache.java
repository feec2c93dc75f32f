package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Loaded ads by slot id. */
public final class AdCache {
    public final ConcurrentHashMap<String, CachedAd> entries = new ConcurrentHashMap<>();
}
