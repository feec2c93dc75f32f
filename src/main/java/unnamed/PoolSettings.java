package unnamed;

/** The shared pool's settings: its size. */
public final class PoolSettings {
    public final int size;

    public PoolSettings(int size) {
        this.size = size;
    }
}
