package unnamed;

/** Receives a DeliveredValue. */
public interface DeliveredValueReceiver {
    void receive(DeliveredValue value);
}
