package unnamed;

/**
 * One name and value from a map's properties element.
 */
public class Property {
    public final String name;
    public final String value;

    public Property(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
