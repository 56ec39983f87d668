// Stand-in for the JSON library's named subtype: a subclass and the id it is written under.
package typing;

/**
 * There is no equals here; the library's NamedType compares by class only.
 */
public class NamedType {
    public final Class<?> type;
    public final String name;

    public NamedType(Class<?> type, String name) {
        this.type = type;
        this.name = name;
    }
}
