/*
 * Formats a message and its arguments into one line and writes it to android.util.Log at this
 * channel's fixed tag and priority. Every public log method forwards to write, and the message
 * always leads the line, even where a method takes an argument before it.
 */
package unnamed;

import android.util.Log;

/** Writes lines to android.util.Log under one tag at one level: the message, then ": " and the arguments. */
public final class LogChannel {
    private final String tag;
    private final int priority;

    public LogChannel(String tag, int priority) {
        this.tag = tag;
        this.priority = priority;
    }

    public void log(String message) {
        write(message);
    }

    public void logOneArg(Object arg, String message) {
        write(message, arg);
    }

    public void logTwoArgs(String message, Object arg1, Object arg2) {
        write(message, arg1, arg2);
    }

    public void logThreeArgs(Object arg1, String message, Object arg2, Object arg3) {
        write(message, arg1, arg2, arg3);
    }

    /**
     * With message "saved" and args 3 and "x" the line is "saved: 3, x"; with no args it is the
     * message alone, and a null message prints as "null".
     */
    private void write(String message, Object... args) {
        StringBuilder line = new StringBuilder(String.valueOf(message));
        String separator = ": ";
        for (Object arg : args) {
            line.append(separator).append(arg);
            separator = ", ";
        }
        Log.println(priority, tag, line.toString());
    }
}
