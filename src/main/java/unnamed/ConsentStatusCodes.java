package unnamed;

/** Consent statuses by their one-letter codes: '0' denied, '1' granted; any other is UNINITIALIZED. */
public final class ConsentStatusCodes {
    private ConsentStatusCodes() {}

    public static ConsentStatus fromCode(char code) {
        switch (code) {
            case '0':
                return ConsentStatus.DENIED;
            case '1':
                return ConsentStatus.GRANTED;
            default:
                return ConsentStatus.UNINITIALIZED;
        }
    }
}
