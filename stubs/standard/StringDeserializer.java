// Stand-in for the JSON library's deserializer of String.
package standard;

import mapping.ValueDeserializer;

public class StringDeserializer extends ValueDeserializer<Object> {
}
