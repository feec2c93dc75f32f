package unnamed;

import java.util.List;

/** Reads the parts of a WebVTT cue: its settings line and its text. */
public final class VttCueReader {
    private VttCueReader() {}

    /**
     * Reads the settings align, line, position and size into settings; other settings, and settings whose
     * value does not parse, are ignored. Anchors after a comma are not kept.
     */
    public static void parseSettings(String line, CueSettings settings) {
        for (String setting : line.trim().split("\\s+")) {
            int colon = setting.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String name = setting.substring(0, colon);
            String value = setting.substring(colon + 1);
            int comma = value.indexOf(',');
            if (comma >= 0) {
                value = value.substring(0, comma);
            }
            try {
                switch (name) {
                    case "align":
                        if (value.equals("start") || value.equals("center") || value.equals("end")
                                || value.equals("left") || value.equals("right")) {
                            settings.align = value;
                        }
                        break;
                    case "line":
                        if (value.endsWith("%")) {
                            settings.line = percentage(value);
                            settings.lineFraction = true;
                        } else {
                            settings.line = Integer.parseInt(value);
                            settings.lineFraction = false;
                        }
                        break;
                    case "position":
                        settings.position = percentage(value);
                        break;
                    case "size":
                        settings.size = percentage(value);
                        break;
                    default:
                        break;
                }
            } catch (NumberFormatException e) {
                // an invalid value leaves the setting as it was
            }
        }
    }

    private static float percentage(String value) {
        if (!value.endsWith("%")) {
            throw new NumberFormatException(value);
        }
        return Float.parseFloat(value.substring(0, value.length() - 1)) / 100.0f;
    }

    /**
     * The text of a cue: tags left out and the character references &amp;amp; &amp;lt; &amp;gt; &amp;nbsp;
     * decoded (others kept as written). id and styles would pick styling for the tags; the text carries
     * none, so they are not read.
     */
    public static CharSequence parseText(Object id, String markup, List<?> styles) {
        StringBuilder text = new StringBuilder(markup.length());
        int index = 0;
        while (index < markup.length()) {
            char c = markup.charAt(index);
            if (c == '<') {
                int end = markup.indexOf('>', index);
                index = end < 0 ? markup.length() : end + 1;
            } else if (c == '&') {
                int end = markup.indexOf(';', index);
                String decoded = end < 0 ? null : decode(markup.substring(index + 1, end));
                if (decoded == null) {
                    text.append(c);
                    index++;
                } else {
                    text.append(decoded);
                    index = end + 1;
                }
            } else {
                text.append(c);
                index++;
            }
        }
        return text.toString();
    }

    private static String decode(String name) {
        switch (name) {
            case "amp":
                return "&";
            case "lt":
                return "<";
            case "gt":
                return ">";
            case "nbsp":
                return "\u00A0";
            default:
                return null;
        }
    }
}
