package unnamed;

/** JS engine owner: b runs the engine's tasks. */
public final class x62 {
    public final pf2 b;

    public x62(pf2 b) {
        this.b = b;
    }
}
