// Stand-in for the JSON library's deserializer of Void and void.
package standard;

import mapping.ValueDeserializer;

public class VoidDeserializer extends ValueDeserializer<Object> {
    public static final VoidDeserializer instance = new VoidDeserializer();
}
