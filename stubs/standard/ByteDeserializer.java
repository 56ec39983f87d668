// Stand-in for the JSON library's deserializer of Byte and byte.
package standard;

import mapping.ValueDeserializer;

public class ByteDeserializer extends ValueDeserializer<Object> {
    public static final ByteDeserializer instance = new ByteDeserializer();
}
