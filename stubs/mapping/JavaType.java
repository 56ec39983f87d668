// Stand-in for the JSON library's resolved type: the raw class it stands for.
package mapping;

public class JavaType {
    public final Class<?> rawClass;

    public JavaType(Class<?> rawClass) {
        this.rawClass = rawClass;
    }
}
