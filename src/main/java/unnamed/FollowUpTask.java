package unnamed;

import java.util.concurrent.Executor;

/**
 * Follow-up posted after an entry became current: runs the owner's follow-up work, unless the
 * entry has been replaced or cleared in the meantime.
 */
public final class FollowUpTask implements Runnable {
    private final CurrentEntry entry;
    private final CurrentEntryHolder owner;
    private final Runnable work;

    /** handler is the one this follow-up is posted on. */
    public FollowUpTask(CurrentEntry entry, CurrentEntryHolder owner, Executor handler, Runnable work) {
        this.entry = entry;
        this.owner = owner;
        this.work = work;
    }

    @Override
    public void run() {
        synchronized (owner) {
            if (owner.current != entry) {
                return;
            }
        }
        work.run();
    }
}
