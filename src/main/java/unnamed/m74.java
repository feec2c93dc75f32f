package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Lazy string list: each element is a String or the jt3 bytes it was read as. get gives the
 * String form; zzc gives the element as held, so bytes are written back unchanged.
 */
public final class m74 extends AbstractList<String> {
    private final List<Object> elements;

    public m74(List<?> elements) {
        this.elements = new ArrayList<>(elements);
    }

    public Object zzc(int index) {
        return elements.get(index);
    }

    @Override
    public String get(int index) {
        Object element = elements.get(index);
        return element instanceof jt3 ? new String(((jt3) element).bytes, a74.a) : (String) element;
    }

    @Override
    public int size() {
        return elements.size();
    }
}
