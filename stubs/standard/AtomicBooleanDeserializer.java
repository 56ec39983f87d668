// Stand-in for the JSON library's deserializer of AtomicBoolean, made anew for each lookup.
package standard;

import mapping.ValueDeserializer;

public class AtomicBooleanDeserializer extends ValueDeserializer<Object> {
}
