package unnamed;

/** Told which owner its entry became current in. */
public interface EntryListener {
    void onBecameCurrent(CurrentEntryHolder owner);
}
