package unnamed;

/**
 * A WebVTT cue's settings as read, and its text. line is a line number, or a fraction of the height when
 * lineFraction; position and size are fractions of the width. Float.NaN means not set.
 */
public final class CueSettings {
    public CharSequence text;
    public String align;
    public float line = Float.NaN;
    public boolean lineFraction;
    public float position = Float.NaN;
    public float size = 1.0f;

    public CueBuilder toBuilder() {
        return new CueBuilder(this);
    }
}
