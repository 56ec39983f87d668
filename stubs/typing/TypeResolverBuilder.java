// Stand-in for the JSON library's type resolver builder: builds type deserializers that read the
// type id from one property.
package typing;

import java.util.Collection;

import mapping.DeserializationConfig;
import mapping.JavaType;

public class TypeResolverBuilder {
    public final String property;

    public TypeResolverBuilder(String property) {
        this.property = property;
    }

    public TypeDeserializer buildTypeDeserializer(DeserializationConfig config, JavaType type, Collection<NamedType> subtypes) {
        // Never null; the library's builder gives null for id type NONE.
        return new TypeDeserializer(type, property, subtypes);
    }
}
