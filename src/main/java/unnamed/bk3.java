package unnamed;

/** A protobuf message. */
public interface bk3 {
    /** The message's serialized size when written by the given schema. */
    int a(a94 schema);
}
