package unnamed;

/** Takes a value to act on. */
public interface ObjectHandler {
    void handle(Object obj);
}
