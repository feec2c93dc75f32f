package unnamed;

import android.content.Intent;

/** An activity result: b the result code, c the returned intent (may be null). */
public final class g2 {
    public final int b;
    public final Intent c;

    public g2(int b, Intent c) {
        this.b = b;
        this.c = c;
    }
}
