package unnamed;

/**
 * Refers to the handler (c, a MultiRoleHandler) whose delegate is the jumper that
 * DispatchHolder kind 11 makes jump.
 */
public class rp0 {
    public final Object c;

    public rp0(Object c) {
        this.c = c;
    }
}
