/*
 * Holds a string and sizes its box from the font; every setText splits the text into lines, so
 * width and height follow the current text.
 */
package unnamed;

/**
 * A text in a font; its size follows its longest line.
 */
public class TextSprite extends Sprite {
    public final GameFont font;
    public final Alignment alignment;
    public final int maxLength;
    public String text;

    public TextSprite(float x, float y, GameFont font, String text, int maxLength, Alignment alignment, BufferManager vbom) {
        super(x, y);
        this.font = font;
        this.alignment = alignment;
        this.maxLength = maxLength;
        setText(text);
    }

    public TextSprite(float x, float y, GameFont font, String text, Alignment alignment, BufferManager vbom, int kind) {
        // The length of the initial text becomes maxLength.
        this(x, y, font, text, text.length(), alignment, vbom);
    }

    public void setText(String text) {
        this.text = text;
        // Limit -1 keeps trailing empty lines, so "ab\n" counts as two lines.
        String[] lines = text.split("\n", -1);
        int longest = 0;
        for (String line : lines) {
            longest = Math.max(longest, line.length());
        }
        // Each character is taken as half the font size wide: a longest line of 6 with size 20
        // gives width 60, and 2 lines give height 40.
        width = longest * font.size / 2.0F;
        height = lines.length * font.size;
    }
}
