// Stand-in for the JSON library's reference type (a holder of one value): classes that implement
// it are read by the shared reference deserializer.
package mapping;

public interface ReferenceType {
}
