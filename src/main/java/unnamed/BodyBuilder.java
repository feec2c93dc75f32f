package unnamed;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * Static bodies built from the level grid and from the map's "physics" objects.
 */
public final class BodyBuilder {
    private BodyBuilder() {}

    /**
     * One static box over grid cells colStart to colEnd - 1 (32 pixels each) in the given row, 32
     * pixels high and centred at y = 720 - row * 32, the same height as the barriers beside it.
     */
    public static Body createRowBody(int row, int colStart, int colEnd, PhysicsWorld world, FixtureDef def) {
        float x = (colStart + colEnd) * 16.0F;
        float y = 720 - row * 32;
        return FixtureFactory.createStaticBox(world, x, y, (colEnd - colStart) * 32.0F, 32.0F, def);
    }

    /**
     * A static box over a map object's rectangle. Map y grows down from the top of the 704-pixel
     * play area, so the box's top is at 704 - y. An object whose first property is "cargo" takes
     * the cargo fixture and the tag "cargo"; every other object is ground tagged "physics".
     */
    public static Body createObjectBody(MapObject object, PhysicsWorld world, FixtureDef ground, FixtureDef cargo) {
        PropertyList properties = object.getProperties();
        boolean isCargo = properties.size() != 0 && properties.get(0).getValue().equals("cargo");
        float x = object.getX() + object.getWidth() / 2.0F;
        float y = 704 - object.getY() - object.getHeight() / 2.0F;
        Body body = FixtureFactory.createStaticBox(world, x, y, object.getWidth(), object.getHeight(), isCargo ? cargo : ground);
        body.setUserData(isCargo ? "cargo" : "physics");
        return body;
    }
}
