package unnamed;

/** A plain message information source; kind picks the holder's role, as in MultiRoleHandler. */
public final class BasicInfoSource implements MessageInfoSource {
    public final int kind;

    public BasicInfoSource(int kind) {
        this.kind = kind;
    }
}
