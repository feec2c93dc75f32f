package unnamed;

import java.util.function.Supplier;

/** Lazy holder: a() makes the value from its initializer on first use and keeps it. */
public final class uy0 {
    private Supplier<?> initializer;
    private Object value;

    public uy0(Supplier<?> initializer) {
        this.initializer = initializer;
    }

    public synchronized Object a() {
        if (initializer != null) {
            value = initializer.get();
            initializer = null;
        }
        return value;
    }
}
