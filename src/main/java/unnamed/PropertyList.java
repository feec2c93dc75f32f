package unnamed;

import java.util.ArrayList;

/**
 * The properties of a map object or tile, in file order.
 */
public class PropertyList extends ArrayList<Property> {
}
