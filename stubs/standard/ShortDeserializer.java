// Stand-in for the JSON library's deserializer of Short and short.
package standard;

import mapping.ValueDeserializer;

public class ShortDeserializer extends ValueDeserializer<Object> {
    public static final ShortDeserializer instance = new ShortDeserializer();
}
