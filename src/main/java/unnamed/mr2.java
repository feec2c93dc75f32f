package unnamed;

/** Handles the result a billing activity finished with. */
public interface mr2 {
    void finishBillingActivity(Object obj);
}
