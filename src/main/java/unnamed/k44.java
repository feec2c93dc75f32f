package unnamed;

/**
 * Refers to the sprite (d, a z00) that DispatchHolder's default callback puts back.
 */
public class k44 {
    public final Object d;

    public k44(Object d) {
        this.d = d;
    }
}
