// Stand-in for the JSON library's bean deserializer built on a value method: the method and the
// deserializer of its value (null when none was found).
package standard;

import introspect.AnnotatedMethod;
import mapping.ValueDeserializer;

public class BeanDeserializer extends ValueDeserializer<Object> {
    public final AnnotatedMethod method;
    public final ValueDeserializer<Object> delegate;

    public BeanDeserializer(AnnotatedMethod method, ValueDeserializer<Object> delegate) {
        this.method = method;
        this.delegate = delegate;
    }
}
