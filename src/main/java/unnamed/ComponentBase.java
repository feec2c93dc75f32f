package unnamed;

/** Base of the SDK's components: each logs through its own channels and can fail with a ResultException. */
public abstract class ComponentBase {
    private final LogChannels logger;

    protected ComponentBase(String tag) {
        this.logger = new LogChannels(tag);
    }

    public LogChannels logger() {
        return logger;
    }

    /** A failure of this component; the base logs it on its error channel. */
    public void fail(ResultException error) {
        logger.error.log(error.getMessage());
    }
}
