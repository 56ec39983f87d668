// Stand-in for the JSON library's deserializer of java.sql.Time, made anew for each lookup.
package standard;

import mapping.ValueDeserializer;

public class SqlTimeDeserializer extends ValueDeserializer<Object> {
}
