package unnamed;

import java.io.IOException;

/**
 * Writes one value of its type through a JsonValueWriter: an object encoder adds the object's members with
 * add(name, value), a value encoder adds the one value that stands for it with add(value).
 */
public interface JsonEncoder {
    void encode(Object value, JsonValueWriter out) throws IOException;
}
