/*
 * Each thread's first get() creates its SecureRandom, and later calls on that thread reuse it.
 */
package unnamed;

import java.security.SecureRandom;

/** One SecureRandom per thread. */
public final class RandomThreadLocal extends ThreadLocal<SecureRandom> {
    @Override
    protected SecureRandom initialValue() {
        return new SecureRandom();
    }
}
