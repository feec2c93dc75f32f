package unnamed;

/** A source of the protobuf runtime's message information. */
public interface MessageInfoSource {
}
