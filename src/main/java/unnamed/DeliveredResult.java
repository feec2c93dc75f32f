package unnamed;

/** A value delivered to a DeliveredResultReceiver. */
public final class DeliveredResult {
}
