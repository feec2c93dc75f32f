package unnamed;

/** An entry that can be current in a CurrentEntryHolder: start() starts it, release() releases it. */
public abstract class CurrentEntry {
    /** Listener told when this entry becomes current; may be null. */
    public EntryListener listener;

    public abstract void start();

    public abstract void release();
}
