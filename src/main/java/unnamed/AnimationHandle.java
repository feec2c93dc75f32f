package unnamed;

/** A running animation that can be cut short. */
public interface AnimationHandle {
    void cancelAnimation();
}
