package unnamed;

import java.util.concurrent.Executor;

/**
 * Holds one current entry, guarded by this instance's lock. executor runs the follow-up posted
 * after each swap; followUp is the follow-up work.
 */
public final class CurrentEntryHolder {
    public CurrentEntry current;
    public final Executor executor;
    public final Runnable followUp;

    public CurrentEntryHolder(Executor executor, Runnable followUp) {
        this.executor = executor;
        this.followUp = followUp;
    }
}
