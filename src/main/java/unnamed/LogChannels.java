package unnamed;

import android.util.Log;

/**
 * A component's log channels by level, as ComponentBase.logger() gives them. The service and client
 * channels log under the tag with ".service" or ".client" added.
 */
public final class LogChannels {
    public final LogChannel verbose;
    public final LogChannel debug;
    public final LogChannel info;
    public final LogChannel warning;
    public final LogChannel error;
    public final LogChannel serviceWarning;
    public final LogChannel serviceError;
    public final LogChannel clientWarning;
    public final LogChannel clientError;

    public LogChannels(String tag) {
        verbose = new LogChannel(tag, Log.VERBOSE);
        debug = new LogChannel(tag, Log.DEBUG);
        info = new LogChannel(tag, Log.INFO);
        warning = new LogChannel(tag, Log.WARN);
        error = new LogChannel(tag, Log.ERROR);
        serviceWarning = new LogChannel(tag + ".service", Log.WARN);
        serviceError = new LogChannel(tag + ".service", Log.ERROR);
        clientWarning = new LogChannel(tag + ".client", Log.WARN);
        clientError = new LogChannel(tag + ".client", Log.ERROR);
    }
}
