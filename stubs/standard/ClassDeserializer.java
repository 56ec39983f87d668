// Stand-in for the JSON library's deserializer of Class, made anew for each lookup.
package standard;

import mapping.ValueDeserializer;

public class ClassDeserializer extends ValueDeserializer<Object> {
}
