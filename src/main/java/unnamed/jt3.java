package unnamed;

import java.util.Arrays;

/** Immutable bytes: a protobuf bytes value. */
public final class jt3 {
    final byte[] bytes;

    public jt3(byte[] bytes) {
        this.bytes = Arrays.copyOf(bytes, bytes.length);
    }
}
