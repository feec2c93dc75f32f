package unnamed;

/** The shared pool's settings: a its size. */
public final class rs0 {
    public final int a;

    public rs0(int a) {
        this.a = a;
    }
}
