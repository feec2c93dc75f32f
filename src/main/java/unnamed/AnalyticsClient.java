package unnamed;

import java.util.ArrayList;

/**
 * The analytics client: runs the calls handed to it and keeps the events they log.
 */
public class AnalyticsClient {
    public final ArrayList<LogEventCall> events = new ArrayList<>();

    public void execute(LogEventCall call) {
        call.run();
    }
}
