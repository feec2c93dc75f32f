package unnamed;

/** A protobuf message. */
public interface ProtoMessage {
    /** The message's serialized size when written by the given schema. */
    int getSerializedSize(ProtoSchema schema);
}
