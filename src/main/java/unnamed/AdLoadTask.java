package unnamed;

/** The loading of one ad: the cache it goes into, under its slot, once loaded. */
public final class AdLoadTask {
    public final AdCache cache;
    public final AdSlot key;
    public final CachedAd result;

    public AdLoadTask(AdCache cache, AdSlot key, CachedAd result) {
        this.cache = cache;
        this.key = key;
        this.result = result;
    }
}
