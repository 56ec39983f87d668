// Stand-in for the JSON library's annotation introspector: reads a declared deserializer or
// converter (annotation.DeserializerInfo), type info (Jackson's @JsonTypeInfo) and the typing mode
// (Jackson's @JsonSerialize typing).
package introspect;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import annotation.DeserializerInfo;
import mapping.DeserializationConfig;
import mapping.JavaType;
import mapping.ValueDeserializer;
import typing.TypeResolverBuilder;
import util.Converter;

public class AnnotationIntrospector {
    public Object findClassDeserializer(PropertyName c) {
        return findDeserializer(c);
    }

    public Object findDeserializer(Annotated a) {
        DeserializerInfo d = a.getAnnotation(DeserializerInfo.class);
        return d == null || d.using() == ValueDeserializer.class ? null : d.using();
    }

    public Object findConverter(Annotated a) {
        DeserializerInfo d = a.getAnnotation(DeserializerInfo.class);
        return d == null || d.converter() == Converter.class ? null : d.converter();
    }

    public TypeResolverBuilder findTypeResolver(DeserializationConfig config, PropertyName c, JavaType type) {
        JsonTypeInfo t = c.getAnnotation(JsonTypeInfo.class);
        if (t == null) {
            return null;
        }
        // Jackson treats use = NONE as "no type info"; this stub still builds a resolver, using
        // that id's default property name, which for NONE is null.
        return new TypeResolverBuilder(t.property().isEmpty() ? t.use().getDefaultPropertyName() : t.property());
    }

    public JsonSerialize.Typing findTypingMode(PropertyName c) {
        JsonSerialize t = c.getAnnotation(JsonSerialize.class);
        return t == null ? null : t.typing();
    }
}
