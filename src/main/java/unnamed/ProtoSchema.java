package unnamed;

/** A protobuf message schema. */
public interface ProtoSchema {
    /** Writes the message's fields through the writer holder. */
    void writeTo(ProtoMessage message, DispatchHolder writer);
}
