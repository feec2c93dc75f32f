package unnamed;

import java.util.ArrayList;

/**
 * A named object group of a map, with its objects in file order.
 */
public class ObjectGroup {
    public final String name;
    public final ArrayList<MapObject> objects = new ArrayList<>();

    public ObjectGroup(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ArrayList<MapObject> getObjects() {
        return objects;
    }
}
