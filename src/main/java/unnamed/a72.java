package unnamed;

/** Hands the JS engine its new session. */
public final class a72 implements Runnable {
    private final n62 engine;

    public a72(n62 engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        engine.newSession();
    }
}
