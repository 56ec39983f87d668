// Stand-in for the JSON library's subtype resolver: the subtypes that Jackson's @JsonSubTypes
// declares on a class.
package typing;

import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonSubTypes;

import introspect.PropertyName;
import mapping.DeserializationConfig;

public class SubtypeResolver {
    public List<NamedType> collectSubtypes(DeserializationConfig config, PropertyName c) {
        List<NamedType> found = new ArrayList<>();
        // Only direct annotations; the library also adds the base type and registered subtypes.
        JsonSubTypes s = c.getAnnotation(JsonSubTypes.class);
        if (s != null) {
            for (JsonSubTypes.Type t : s.value()) {
                found.add(new NamedType(t.value(), t.name()));
            }
        }
        return found;
    }
}
