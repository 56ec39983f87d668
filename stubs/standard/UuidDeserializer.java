// Stand-in for the JSON library's deserializer of UUID.
package standard;

import mapping.ValueDeserializer;

public class UuidDeserializer extends ValueDeserializer<Object> {
}
