package unnamed;

/** The protobuf runtime, one for the app. */
public final class ProtoRuntime {
    public static final ProtoRuntime INSTANCE = new ProtoRuntime();

    private ProtoRuntime() {}
}
