// Stand-in for the Play Billing library's bundled protobuf writer error zzgp: thrown when a write
// does not fit in the output buffer, with the write position, the buffer limit and the byte count.
package com.google.android.gms.internal.play_billing;

import java.io.IOException;

public class zzgp extends IOException {
    public zzgp(int position, int limit, int length, Throwable cause) {
        super("Out of space: position " + position + ", limit " + limit + ", length " + length, cause);
    }
}
