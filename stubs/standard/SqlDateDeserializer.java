// Stand-in for the JSON library's deserializer of java.sql.Date, made anew for each lookup.
package standard;

import mapping.ValueDeserializer;

public class SqlDateDeserializer extends ValueDeserializer<Object> {
}
