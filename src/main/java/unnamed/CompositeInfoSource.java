package unnamed;

/** Message information from several sources, asked in order; kind picks the holder's role, as in MultiRoleHandler. */
public final class CompositeInfoSource implements MessageInfoSource {
    public final MessageInfoSource[] sources;
    public final int kind;

    public CompositeInfoSource(MessageInfoSource[] sources, int kind) {
        this.sources = sources;
        this.kind = kind;
    }
}
