package unnamed;

import java.util.Arrays;

/** Immutable bytes: a protobuf bytes value. */
public final class ProtoBytes {
    final byte[] bytes;

    public ProtoBytes(byte[] bytes) {
        this.bytes = Arrays.copyOf(bytes, bytes.length);
    }
}
