package unnamed;

/**
 * Log levels (unboxed, see UnboxedEnums: 1 VERBOSE, 2 DEBUG, 3 INFO, 4 WARN, 5 ERROR) to the branch
 * MultiRoleHandler.sendEvent takes: 1 verbose, 2 error, 3 warning, 4 info, 0 debug. Indexed by ordinal.
 */
public final class LogLevelMapping {
    public static final int[] ORDINALS = {1, 0, 4, 3, 2};

    private LogLevelMapping() {}
}
