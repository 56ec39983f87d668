// Stand-in for the JSON library's base of all value deserializers: here only the type that the
// lookups hand out.
package mapping;

/**
 * There is no deserialize method here, unlike the JSON library's base class, where deserialize is
 * abstract.
 */
public abstract class ValueDeserializer<T> {
}
