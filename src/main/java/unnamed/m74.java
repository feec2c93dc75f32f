package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazy string list: each element is a String or the jt3 bytes it was read as; zzc gives the
 * element as held, so bytes are written back unchanged.
 */
public final class m74 extends ArrayList<Object> {
    public m74(List<?> elements) {
        super(elements);
    }

    public Object zzc(int index) {
        return get(index);
    }
}
