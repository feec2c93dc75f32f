package unnamed;

/** Holds the per-thread SecureRandom. */
public final class SecureRandomHolder {
    public static final RandomThreadLocal LOCAL_RANDOM = new RandomThreadLocal();

    private SecureRandomHolder() {}
}
