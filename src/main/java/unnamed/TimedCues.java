package unnamed;

import java.util.List;

/** Cues shown together from a start time for a duration (microseconds; Long.MIN_VALUE + 1 when unset). */
public final class TimedCues {
    public final List<SubtitleCue> cues;
    public final long startTimeUs;
    public final long durationUs;

    public TimedCues(List<SubtitleCue> cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
