package unnamed;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

/**
 * Writes values as JSON to writer: nulls, booleans, numbers, strings, maps (as objects), collections (as arrays),
 * and other objects through the encoder for their class (value encoders first, then object encoders, then the
 * fallback, written as an object). With ignoreNullValues, members whose value is null are left out.
 */
public final class JsonValueWriter {
    public final Writer writer;
    private final JsonWriter json;
    private final Map<Class<?>, JsonEncoder> objectEncoders;
    private final Map<Class<?>, JsonEncoder> valueEncoders;
    private final JsonEncoder fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonValueWriter(Writer writer, Map<Class<?>, JsonEncoder> objectEncoders,
            Map<Class<?>, JsonEncoder> valueEncoders, JsonEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.writer = writer;
        this.json = new JsonWriter(writer);
        // any value, not only an object or array, may be the whole document
        this.json.setLenient(true);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /** Writes one value. */
    public JsonValueWriter add(Object value) throws IOException {
        if (value == null) {
            json.nullValue();
        } else if (value instanceof Boolean) {
            json.value((Boolean) value);
        } else if (value instanceof Number) {
            json.value((Number) value);
        } else if (value instanceof CharSequence) {
            json.value(value.toString());
        } else if (value instanceof Map) {
            json.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            json.endObject();
        } else if (value instanceof Collection) {
            json.beginArray();
            for (Object element : (Collection<?>) value) {
                add(element);
            }
            json.endArray();
        } else if (valueEncoders.containsKey(value.getClass())) {
            valueEncoders.get(value.getClass()).encode(value, this);
        } else {
            JsonEncoder encoder = objectEncoders.get(value.getClass());
            json.beginObject();
            (encoder != null ? encoder : fallbackEncoder).encode(value, this);
            json.endObject();
        }
        return this;
    }

    /** Writes one member of the object being written. */
    public JsonValueWriter add(String name, Object value) throws IOException {
        if (value == null && ignoreNullValues) {
            return this;
        }
        json.name(name);
        return add(value);
    }

    /** Hands everything written on to writer. */
    public void finish() throws IOException {
        json.flush();
    }
}
