// Stand-in for the JSON library's deserializer of java.util.Date.
package standard;

import mapping.ValueDeserializer;

public class DateDeserializer extends ValueDeserializer<Object> {
    public static final DateDeserializer instance = new DateDeserializer();
}
