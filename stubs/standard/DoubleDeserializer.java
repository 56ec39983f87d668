// Stand-in for the JSON library's deserializer of Double and double.
package standard;

import mapping.ValueDeserializer;

public class DoubleDeserializer extends ValueDeserializer<Object> {
    public final Class<?> type;

    public DoubleDeserializer(Class<?> type) {
        this.type = type;
    }
}
