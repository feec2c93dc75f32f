package unnamed;

import java.util.concurrent.Executor;

/** JS engine owner: executor runs the engine's tasks. */
public final class JsEngineOwner {
    public final Executor executor;

    public JsEngineOwner(Executor executor) {
        this.executor = executor;
    }
}
