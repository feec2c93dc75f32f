package unnamed;

/**
 * The boss's repeating task: each time its timer fires, the boss hops, its body's upward speed set
 * to kind (world units per second) and its horizontal speed kept.
 */
public class DeferredTask implements ActionCallback {
    public final MultiRoleHandler owner;
    public final int kind;

    public DeferredTask(MultiRoleHandler owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAction(DelayTimer timer) {
        BossActor boss = (BossActor) owner.delegate;
        boss.body.setLinearVelocity(boss.body.getLinearVelocity().x, kind);
    }
}
