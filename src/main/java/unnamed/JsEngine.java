package unnamed;

/** The JS engine: counts the sessions it has been given. */
public final class JsEngine {
    /** The current session number, 0 before the first. */
    public int session;

    public void newSession() {
        session++;
    }
}
