package unnamed;

/** Receives ad events. */
public interface AdEventSink {
    void onAdEvent(AdEvent event);
}
