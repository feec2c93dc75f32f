package unnamed;

/** Takes the cues a parser gives. */
public interface CueConsumer {
    void accept(TimedCues cues);
}
