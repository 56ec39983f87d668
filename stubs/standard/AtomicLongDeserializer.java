// Stand-in for the JSON library's deserializer of AtomicLong, made anew for each lookup.
package standard;

import mapping.ValueDeserializer;

public class AtomicLongDeserializer extends ValueDeserializer<Object> {
}
