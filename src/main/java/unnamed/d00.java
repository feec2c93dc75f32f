package unnamed;

import android.content.Context;

/** Holds the context c whose package name is provided. */
public final class d00 {
    public final Context c;

    public d00(Context c) {
        this.c = c;
    }
}
