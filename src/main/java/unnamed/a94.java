package unnamed;

/** A protobuf message schema. */
public interface a94 {
    /** Writes the message's fields through the writer holder. */
    void g(bk3 message, DispatchHolder writer);
}
