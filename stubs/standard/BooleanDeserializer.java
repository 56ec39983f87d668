// Stand-in for the JSON library's deserializer of Boolean and boolean.
package standard;

import mapping.ValueDeserializer;

public class BooleanDeserializer extends ValueDeserializer<Object> {
    public final boolean primitive;

    public BooleanDeserializer(boolean primitive) {
        this.primitive = primitive;
    }
}
