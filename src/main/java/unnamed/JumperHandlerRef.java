package unnamed;

/**
 * Refers to the handler (a MultiRoleHandler) whose delegate is the jumper that
 * DispatchHolder kind 11 makes jump.
 */
public class JumperHandlerRef {
    public final Object handler;

    public JumperHandlerRef(Object handler) {
        this.handler = handler;
    }
}
