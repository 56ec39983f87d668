// Stand-in for the JSON library's deserialize annotation (Jackson's @JsonDeserialize takes only its
// own deserializer and converter classes): the deserializer a class or method declares, and the
// converter of its result. The base types mean none.
package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import mapping.ValueDeserializer;
import util.Converter;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface DeserializerInfo {
    Class<? extends ValueDeserializer> using() default ValueDeserializer.class;

    Class<? extends Converter> converter() default Converter.class;
}
