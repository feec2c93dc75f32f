package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazy string list: each element is a String or the ProtoBytes it was read as; getRaw gives the
 * element as held, so bytes are written back unchanged.
 */
public final class LazyStringList extends ArrayList<Object> {
    public LazyStringList(List<?> elements) {
        super(elements);
    }

    public Object getRaw(int index) {
        return get(index);
    }
}
