package unnamed;

/** A function run on a value (such as a database), giving a value back. */
public interface DatabaseFunction {
    Object passThrough(Object value);
}
