/*
 * Holds the arguments of one analytics log-event call; running it adds the call object itself to
 * its client's events list, so the client keeps all five fields together as one record.
 */
package unnamed;

import android.os.Bundle;

/**
 * One analytics event to log through a client.
 */
public class LogEventCall implements Runnable {
    public final AnalyticsClient client;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean fromUser;

    public LogEventCall(AnalyticsClient client, String origin, String name, Bundle params, boolean fromUser) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.fromUser = fromUser;
    }

    @Override
    public void run() {
        client.events.add(this);
    }
}
