package unnamed;

/** Hands what a finished task holds on to the receiver given. */
public interface TaskListener {
    void deliverResult(Object receiver);
}
