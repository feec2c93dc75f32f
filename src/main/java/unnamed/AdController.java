package unnamed;

/** Controls an ad on screen. */
public interface AdController {
    void refresh();
}
