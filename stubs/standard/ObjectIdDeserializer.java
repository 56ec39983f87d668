// Stand-in for the JSON library's deserializer of object ids, made anew for each lookup.
package standard;

import mapping.ValueDeserializer;

public class ObjectIdDeserializer extends ValueDeserializer<Object> {
}
