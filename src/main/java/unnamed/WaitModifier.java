package unnamed;

/**
 * Changes nothing for the given seconds.
 */
public class WaitModifier extends EntityModifier {
    public WaitModifier(float duration) {
        super(duration, null);
    }
}
