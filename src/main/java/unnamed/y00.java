package unnamed;

/**
 * A y10 that runs its step every frame while q0 is set, except while p0 holds it in place.
 */
public class y00 extends y10 {
    public boolean q0;
    public boolean p0;

    public y00(float x, float y, float stepX, float stepY) {
        super(x, y, stepX, stepY);
    }

    @Override
    public void onUpdate(float seconds) {
        if (q0 && !p0) {
            w0();
        }
        super.onUpdate(seconds);
    }
}
