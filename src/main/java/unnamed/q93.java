package unnamed;

/**
 * Holds one current wl2 entry, guarded by this instance's lock. h runs the follow-up posted after
 * each swap; j is the follow-up work.
 */
public final class q93 {
    public wl2 m;
    public final pf2 h;
    public final Runnable j;

    public q93(pf2 h, Runnable j) {
        this.h = h;
        this.j = j;
    }
}
