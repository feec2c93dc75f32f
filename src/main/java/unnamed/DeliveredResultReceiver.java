package unnamed;

/** Receives a DeliveredResult. */
public interface DeliveredResultReceiver {
    void receive(DeliveredResult value);
}
