package unnamed;

/** Receives a result once it is ready. */
public interface e50 {
    void deliverResult(Object obj);
}
