package unnamed;

/** Takes a value to act on. */
public interface ye0 {
    void handle(Object obj);
}
