// Stand-in for the JSON library's deserializer of AtomicInteger, made anew for each lookup.
package standard;

import mapping.ValueDeserializer;

public class AtomicIntegerDeserializer extends ValueDeserializer<Object> {
}
