// Stand-in for the JSON library's deserializer of types built from their text; the shared instance
// serves the text and char types.
package standard;

import mapping.ValueDeserializer;

public class ToStringDeserializer extends ValueDeserializer<Object> {
    public static final ToStringDeserializer instance = new ToStringDeserializer(Object.class);

    public final Class<?> type;

    public ToStringDeserializer(Class<?> type) {
        this.type = type;
    }
}
