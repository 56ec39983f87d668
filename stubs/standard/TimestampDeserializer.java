// Stand-in for the JSON library's deserializer of java.sql.Timestamp, made anew for each lookup.
package standard;

import mapping.ValueDeserializer;

public class TimestampDeserializer extends ValueDeserializer<Object> {
}
