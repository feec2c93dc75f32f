/*
 * Holds one cue's text and placement in immutable fields, all set once by the constructor.
 */
package unnamed;

/** One subtitle cue: its text and where it goes (see CueSettings). */
public final class SubtitleCue {
    public final CharSequence text;
    public final String align;
    public final float line;
    /**
     * True when line is a fraction of the height, read from a percent value, and false when it is
     * a line number.
     */
    public final boolean lineFraction;
    public final float position;
    public final float size;

    public SubtitleCue(CharSequence text, String align, float line, boolean lineFraction, float position, float size) {
        this.text = text;
        this.align = align;
        this.line = line;
        this.lineFraction = lineFraction;
        this.position = position;
        this.size = size;
    }
}
