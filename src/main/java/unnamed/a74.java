package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Protobuf internals: the charset strings are written in. */
public final class a74 {
    public static final Charset a = StandardCharsets.UTF_8;

    private a74() {
    }
}
