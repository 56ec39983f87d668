// Stand-in for the JSON library's deserializer of File, made anew for each lookup.
package standard;

import mapping.ValueDeserializer;

public class FileDeserializer extends ValueDeserializer<Object> {
}
