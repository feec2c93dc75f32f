package unnamed;

/** An entry in a cf list: its request b, run with a response when its turn comes. */
public abstract class bf {
    public final we0 b;

    protected bf(we0 b) {
        this.b = b;
    }

    public abstract void a(ze0 response);
}
