package unnamed;

/**
 * Follow-up posted after an entry became current: runs the owner's follow-up work, unless the
 * entry has been replaced or cleared in the meantime.
 */
public final class xl2 implements Runnable {
    private final wl2 entry;
    private final q93 owner;
    private final Runnable work;

    /** handler is the one this follow-up is posted on. */
    public xl2(wl2 entry, q93 owner, pf2 handler, Runnable work) {
        this.entry = entry;
        this.owner = owner;
        this.work = work;
    }

    @Override
    public void run() {
        synchronized (owner) {
            if (owner.m != entry) {
                return;
            }
        }
        work.run();
    }
}
