// Stand-in for the JSON library's deserialization config: its features, default type resolver,
// subtype resolver and formats, and the introspection of classes.
package mapping;

import com.fasterxml.jackson.databind.MapperFeature;
import java.util.EnumSet;

import format.FormatConfig;
import introspect.AnnotatedClass;
import introspect.AnnotationIntrospector;
import typing.SubtypeResolver;
import typing.TypeResolverBuilder;

public class DeserializationConfig {
    /**
     * Only this feature starts enabled here; the JSON library also enables others by default, such
     * as USE_ANNOTATIONS.
     */
    public final EnumSet<MapperFeature> features = EnumSet.of(MapperFeature.CAN_OVERRIDE_ACCESS_MODIFIERS);
    public final BaseSettings baseSettings = new BaseSettings();
    public final SubtypeResolver subtypeResolver = new SubtypeResolver();
    public final FormatConfig formatSettings = new FormatConfig();
    private final AnnotationIntrospector introspector = new AnnotationIntrospector();

    public BeanDescription introspect(JavaType type) {
        return introspectClass(type.rawClass);
    }

    public BeanDescription introspectClass(Class<?> c) {
        return new AnnotatedClass(c);
    }

    public AnnotationIntrospector getIntrospector() {
        return introspector;
    }

    public boolean isEnabled(MapperFeature f) {
        return features.contains(f);
    }

    public boolean canOverrideAccessModifiers() {
        return isEnabled(MapperFeature.CAN_OVERRIDE_ACCESS_MODIFIERS);
    }

    /** The format set for the type; its pattern, if any, is written into `into` when given. */
    public FormatConfig.FormatOverrides findFormat(Class<?> type, FormatConfig.FormatOverrides into) {
        FormatConfig.FormatOverrides found = formatSettings.overrides.get(type);
        if (into != null && found != null && found.pattern != null) {
            into.pattern = found.pattern;
        }
        return found;
    }

    public static class BaseSettings {
        public TypeResolverBuilder typeResolver;
    }
}
