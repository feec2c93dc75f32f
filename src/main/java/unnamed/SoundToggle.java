package unnamed;

/**
 * The sound button: one icon shows sound off, the other sound on.
 */
public class SoundToggle extends Sprite {
    public final Sprite offIcon;
    public final Sprite onIcon;

    public SoundToggle(Sprite offIcon, Sprite onIcon) {
        this.offIcon = offIcon;
        this.onIcon = onIcon;
        attachChild(offIcon);
        attachChild(onIcon);
    }
}
