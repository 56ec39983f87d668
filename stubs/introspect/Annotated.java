// Stand-in for the JSON library's annotated element: a class or member whose annotations are read.
package introspect;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;

public abstract class Annotated {
    protected final AnnotatedElement element;

    protected Annotated(AnnotatedElement element) {
        this.element = element;
    }

    public <A extends Annotation> A getAnnotation(Class<A> type) {
        return element.getAnnotation(type);
    }
}
