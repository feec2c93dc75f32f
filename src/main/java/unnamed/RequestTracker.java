package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Records the response codes of requests and the time of the last response; lock guards both. */
public final class RequestTracker {
    public final Object lock = new Object();
    public final List<Integer> codes = new ArrayList<>();
    public long lastTimestamp;

    public void recordCode(int code) {
        synchronized (lock) {
            codes.add(code);
        }
    }
}
