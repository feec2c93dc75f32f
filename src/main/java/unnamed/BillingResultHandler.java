package unnamed;

/** Handles the result a billing activity finished with. */
public interface BillingResultHandler {
    void finishBillingActivity(Object obj);
}
