/*
 * Abstract lookup contract with two questions about one JavaType: which value deserializer reads
 * it, given an optional caller override, and which type deserializer handles its type information
 * under a configuration. The flags int is fixed at construction and visible to subclasses.
 */
package app.serialize;

import mapping.DeserializationConfig;
import mapping.DeserializationContext;
import mapping.JavaType;
import mapping.ValueDeserializer;

import typing.TypeDeserializer;

/**
 * Finds the deserializer for a type; CoreDeserializerFactory is the one the project has.
 */
public abstract class DeserializerFactory {
    protected final int flags;

    protected DeserializerFactory(int flags) {
        this.flags = flags;
    }

    public abstract ValueDeserializer<Object> findDeserializer(DeserializationContext ctx, JavaType type, ValueDeserializer<Object> override);

    public abstract TypeDeserializer findTypeDeserializer(DeserializationConfig config, JavaType type);
}
