/*
 * Hook consulted on each lookup with the config, the target type and its bean description.
 * CoreDeserializerFactoryTest shows that among several modifiers the first non-null answer wins.
 */
package app.serialize;

import mapping.BeanDescription;
import mapping.DeserializationConfig;
import mapping.JavaType;
import mapping.ValueDeserializer;

/**
 * Answers a lookup before CoreDeserializerFactory does; null passes it on.
 */
public interface DeserializerModifier {
    ValueDeserializer<?> find(DeserializationConfig config, JavaType type, BeanDescription beanDesc);
}
