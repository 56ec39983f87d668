// Stand-in for the JSON library's type deserializer: the base type, the property that holds the
// type id, and the subtypes it knows (null when none were declared).
package typing;

import java.util.Collection;

import mapping.JavaType;

public class TypeDeserializer {
    public final JavaType baseType;
    public final String property;
    public final Collection<NamedType> subtypes;

    public TypeDeserializer(JavaType baseType, String property, Collection<NamedType> subtypes) {
        this.baseType = baseType;
        this.property = property;
        this.subtypes = subtypes;
    }
}
