package unnamed;

/** An event of an ad, handed to an AdEventSink. */
public final class AdEvent {
}
