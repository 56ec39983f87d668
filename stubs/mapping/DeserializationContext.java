// Stand-in for the JSON library's deserialization context: its config, and the instances of the
// deserializer and converter classes that annotations declare.
package mapping;

import com.fasterxml.jackson.databind.MapperFeature;
import introspect.Annotated;
import introspect.AnnotationIntrospector;
import util.Converter;

public class DeserializationContext {
    public final DeserializationConfig config;

    public DeserializationContext(DeserializationConfig config) {
        this.config = config;
    }

    public AnnotationIntrospector getIntrospector() {
        return config.getIntrospector();
    }

    public TypeFactory getTypeFactory() {
        // New on each call; the library's context returns its config's shared factory.
        return new TypeFactory();
    }

    public boolean isEnabled(MapperFeature f) {
        return config.isEnabled(f);
    }

    public ValueDeserializer<Object> deserializerInstance(Annotated a, Object def) {
        return (ValueDeserializer<Object>) instance(def);
    }

    public Converter<Object, Object> converterInstance(Annotated a, Object def) {
        return (Converter<Object, Object>) instance(def);
    }

    private static Object instance(Object def) {
        // Non-Class values pass unchecked; the library throws unless given a handler or a class.
        if (!(def instanceof Class)) {
            return def;
        }
        try {
            return ((Class<?>) def).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
