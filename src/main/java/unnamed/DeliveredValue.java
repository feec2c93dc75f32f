package unnamed;

/** A value delivered to a DeliveredValueReceiver. */
public final class DeliveredValue {
}
