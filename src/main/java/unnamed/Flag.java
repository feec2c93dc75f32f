package unnamed;

/** A switchable flag; its value lives in FlagRegistry, starting at the default. */
public final class Flag {
    public final Object defaultValue;

    public Flag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
