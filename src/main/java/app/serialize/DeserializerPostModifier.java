package app.serialize;

/**
 * Sees each deserializer after a lookup; CoreDeserializerFactory leaves it unchanged.
 */
public interface DeserializerPostModifier {
}
