// Stand-in for the JSON library's converting deserializer: a deserializer of the converter's input
// type whose result the converter converts.
package standard;

import mapping.JavaType;
import mapping.ValueDeserializer;
import util.Converter;

public class ConvertingDeserializer extends ValueDeserializer<Object> {
    public final Converter<Object, Object> converter;
    public final JavaType delegateType;
    public final ValueDeserializer<Object> delegate;

    public ConvertingDeserializer(Converter<Object, Object> converter, JavaType delegateType, ValueDeserializer<Object> delegate) {
        this.converter = converter;
        this.delegateType = delegateType;
        this.delegate = delegate;
    }
}
