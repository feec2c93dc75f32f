package unnamed;

/** An entry that can be current in a q93: a() starts it, b() releases it. */
public abstract class wl2 {
    /** Listener told when this entry becomes current; may be null. */
    public ai2 j;

    public abstract void a();

    public abstract void b();
}
