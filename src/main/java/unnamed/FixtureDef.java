package unnamed;

/**
 * Material and collision filter of a fixture. Two fixtures collide only when each one's category
 * is in the other's mask; the defaults (category 1, mask all bits) collide with everything.
 */
public class FixtureDef {
    public float density;
    public float friction;
    public float restitution;
    public boolean isSensor;
    public short categoryBits = 1;
    public short maskBits = -1;
}
