// Stand-in for the JSON library's lookup of its standard deserializers (here CoreDeserializerFactory's
// two tables) and for its enum and failing deserializers.
package standard;

import java.lang.invoke.MethodType;

import app.serialize.CoreDeserializerFactory;
import mapping.ValueDeserializer;
import util.EnumValues;

public final class ReflectionDeserializers {
    /**
     * The table's instance for the class name, else a new instance of the table's class, else null.
     * With boxed, a primitive is looked up as its wrapper (a value method's result comes boxed).
     */
    public static ValueDeserializer<Object> findStandard(Class<?> raw, boolean boxed) {
        if (boxed) {
            raw = MethodType.methodType(raw).wrap().returnType();
        }
        ValueDeserializer<?> found = CoreDeserializerFactory.simpleDeserializers.get(raw.getName());
        Class<? extends ValueDeserializer<?>> c = CoreDeserializerFactory.deserializerTypes.get(raw.getName());
        if (found == null && c != null) {
            try {
                found = c.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return (ValueDeserializer<Object>) found;
    }

    /** For the bare Enum type. */
    public static class EnumDeserializer extends ValueDeserializer<Object> {
    }

    public static class EnumKeyDeserializer extends ValueDeserializer<Object> {
        public final Class<?> type;
        public final EnumValues values;

        public EnumKeyDeserializer(Class<?> type, EnumValues values) {
            this.type = type;
            this.values = values;
        }
    }

    /** The last fallback: fails when it is used, with its error code and type. */
    public static class ThrowingDeserializer extends ValueDeserializer<Object> {
        public final int code;
        public final Class<?> type;

        public ThrowingDeserializer(int code, Class<?> type) {
            this.code = code;
            this.type = type;
        }
    }
}
