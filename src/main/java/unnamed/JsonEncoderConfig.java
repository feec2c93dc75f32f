package unnamed;

import java.util.Map;

/** How objects are written as JSON: encoders by class, the encoder for other objects, and whether null members are left out. */
public final class JsonEncoderConfig {
    public final Map<Class<?>, JsonEncoder> objectEncoders;
    public final Map<Class<?>, JsonEncoder> valueEncoders;
    public final JsonEncoder fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonEncoderConfig(Map<Class<?>, JsonEncoder> objectEncoders, Map<Class<?>, JsonEncoder> valueEncoders,
            JsonEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
