// Stand-in for the JSON library's annotated method.
package introspect;

import java.lang.reflect.Method;

public class AnnotatedMethod extends Annotated {
    public AnnotatedMethod(Method method) {
        super(method);
    }

    public Method getMember() {
        return (Method) element;
    }

    /** The type the method returns. */
    public Class<?> getValueType() {
        return getMember().getReturnType();
    }
}
