// Stand-in for the JSON library's deserializer of Long and long.
package standard;

import mapping.ValueDeserializer;

public class LongDeserializer extends ValueDeserializer<Object> {
    public final Class<?> type;

    public LongDeserializer(Class<?> type) {
        this.type = type;
    }
}
