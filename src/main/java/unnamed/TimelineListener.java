package unnamed;

/** Told when a timed run starts, stops, and at each tick in between. */
public interface TimelineListener {
    void onStart();

    void onStop();

    void onTick();
}
