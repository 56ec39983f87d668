// Stand-in for the JSON library's deserializer of reference types (one instance for all).
package standard;

import mapping.ValueDeserializer;

public class ReferenceDeserializer extends ValueDeserializer<Object> {
    public static final ReferenceDeserializer instance = new ReferenceDeserializer();
}
