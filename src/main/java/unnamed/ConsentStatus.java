package unnamed;

/** Whether the user has consented. */
public enum ConsentStatus {
    UNINITIALIZED,
    DENIED,
    GRANTED
}
