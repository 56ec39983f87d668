// Stand-in for the JSON library's deserializer of Integer and int.
package standard;

import mapping.ValueDeserializer;

public class IntegerDeserializer extends ValueDeserializer<Object> {
    public final Class<?> type;

    public IntegerDeserializer(Class<?> type) {
        this.type = type;
    }
}
