package unnamed;

/**
 * A step run every frame on what its owner acts on (target, the owner's delegate). For the boss:
 * kind 2 keeps the body where the flight path puts the sprite; kinds 0 and 1 turn the sprite to
 * face the way the body runs.
 */
public class StepAction implements UpdateHandler {
    public final MultiRoleHandler owner;
    public final int kind;
    public final Object target;

    public StepAction(MultiRoleHandler owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        this.target = owner.delegate;
    }

    @Override
    public void onUpdate(float seconds) {
        BossActor boss = (BossActor) target;
        if (kind == 2) {
            boss.body.setPosition(boss.posX / FixtureFactory.PIXELS_PER_UNIT, boss.posY / FixtureFactory.PIXELS_PER_UNIT);
        } else {
            boss.setFlippedHorizontal(boss.body.getLinearVelocity().x > 0.0F);
        }
    }
}
