// Stand-in for the JSON library's type factory: makes the type of a class.
package mapping;

public class TypeFactory {
    public JavaType constructType(Class<?> c) {
        return new JavaType(c);
    }
}
