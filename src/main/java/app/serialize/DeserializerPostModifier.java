/*
 * Receives the config and bean description along with the deserializer that was found, so a
 * replacement can depend on the type being read.
 */
package app.serialize;

import mapping.BeanDescription;
import mapping.DeserializationConfig;
import mapping.ValueDeserializer;

/**
 * Sees each deserializer after a lookup, and answers the one to use in its place.
 */
public interface DeserializerPostModifier {
    ValueDeserializer<?> modify(DeserializationConfig config, BeanDescription beanDesc, ValueDeserializer<?> deserializer);
}
