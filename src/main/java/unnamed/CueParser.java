package unnamed;

/** Parses subtitle data into timed cues, handed to the consumer. */
public interface CueParser {
    void parseSubtitles(byte[] data, int offset, int length, CueConsumer output);
}
