package unnamed;

/** A loaded ad kept in an AdCache. */
public final class CachedAd {
}
