// Stand-in for the JSON library's deserializer of Calendar.
package standard;

import mapping.ValueDeserializer;

public class CalendarDeserializer extends ValueDeserializer<Object> {
    public static final CalendarDeserializer instance = new CalendarDeserializer();
}
