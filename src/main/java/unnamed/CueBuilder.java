/*
 * Copies a CueSettings' values when constructed, so later reassignments of the settings' fields
 * don't reach the cue; build makes a SubtitleCue from the copies.
 */
package unnamed;

/** Builds a cue from its settings and a text. */
public final class CueBuilder {
    /**
     * Public and not final, so the text can be replaced after copying; build uses whatever it
     * holds at call time.
     */
    public CharSequence text;
    private final String align;
    private final float line;
    private final boolean lineFraction;
    private final float position;
    private final float size;

    public CueBuilder(CueSettings settings) {
        this.text = settings.text;
        this.align = settings.align;
        this.line = settings.line;
        this.lineFraction = settings.lineFraction;
        this.position = settings.position;
        this.size = settings.size;
    }

    public SubtitleCue build() {
        return new SubtitleCue(text, align, line, lineFraction, position, size);
    }
}
