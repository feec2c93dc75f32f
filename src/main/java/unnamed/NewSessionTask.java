package unnamed;

/** Hands the JS engine its new session. */
public final class NewSessionTask implements Runnable {
    private final JsEngine engine;

    public NewSessionTask(JsEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        engine.newSession();
    }
}
