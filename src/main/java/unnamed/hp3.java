package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * A future completed once: g sets its value, h its exception, cancel cancels it. Later attempts
 * return false and change nothing.
 */
public abstract class hp3<V> extends CompletableFuture<V> {
    public boolean g(V value) {
        return complete(value);
    }

    public boolean h(Exception exception) {
        return completeExceptionally(exception);
    }
}
