// Stand-in for the JSON library's object id value: the type that the object id deserializer reads.
package util;

public class ObjectIdValue {
}
