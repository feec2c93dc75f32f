package unnamed;

/** The message information of generated message classes. */
public final class GeneratedInfoSource implements MessageInfoSource {
    public static final GeneratedInfoSource INSTANCE = new GeneratedInfoSource();

    private GeneratedInfoSource() {}
}
