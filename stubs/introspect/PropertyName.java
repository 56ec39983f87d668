// Stand-in for the class info that the JSON library's annotated class carries: the class as an
// annotated element.
package introspect;

public class PropertyName extends Annotated {
    public PropertyName(Class<?> type) {
        super(type);
    }
}
