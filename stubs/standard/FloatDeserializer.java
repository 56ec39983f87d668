// Stand-in for the JSON library's deserializer of Float and float.
package standard;

import mapping.ValueDeserializer;

public class FloatDeserializer extends ValueDeserializer<Object> {
    public static final FloatDeserializer instance = new FloatDeserializer();
}
