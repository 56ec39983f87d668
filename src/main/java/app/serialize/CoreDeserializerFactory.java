/*
 * Resolves deserializers for Java types. A static table maps class names either to shared
 * deserializer instances or to deserializer classes. findDeserializer walks a fixed chain:
 * modifiers, the class annotation, the caller's override, standard types, a value method, then
 * enums and a throwing fallback. Post-modifiers from the factory's own config may then replace the
 * result. The other methods build type deserializers from resolver annotations or defaults, wrap
 * value methods in BeanDeserializer, add converters, pick static typing and gather format
 * overrides.
 */
package app.serialize;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.net.URL;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collection;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import standard.AtomicBooleanDeserializer;
import standard.AtomicIntegerDeserializer;
import standard.AtomicLongDeserializer;
import standard.BigNumberDeserializer;
import standard.BooleanDeserializer;
import standard.ByteDeserializer;
import standard.CalendarDeserializer;
import standard.ClassDeserializer;
import standard.ConvertingDeserializer;
import standard.DateDeserializer;
import standard.DoubleDeserializer;
import standard.FileDeserializer;
import standard.FloatDeserializer;
import standard.IntegerDeserializer;
import standard.LongDeserializer;
import standard.ObjectIdDeserializer;
import standard.ReferenceDeserializer;
import standard.ReflectionDeserializers;
import standard.ShortDeserializer;
import standard.SqlDateDeserializer;
import standard.SqlTimeDeserializer;
import standard.StringDeserializer;
import standard.TimestampDeserializer;
import standard.ToStringDeserializer;
import standard.UuidDeserializer;
import standard.VoidDeserializer;
import standard.BeanDeserializer;

import format.FormatConfig;

import introspect.Annotated;
import introspect.AnnotatedClass;
import introspect.AnnotatedMethod;
import introspect.PropertyName;

import typing.NamedType;
import typing.TypeDeserializer;
import typing.TypeResolverBuilder;

import com.fasterxml.jackson.databind.util.ClassUtil;
import util.Converter;
import util.EnumValues;
import util.IteratorWrapper;
import util.ObjectIdValue;

import mapping.BeanDescription;
import mapping.DeserializationConfig;
import mapping.DeserializationContext;
import mapping.JavaType;
import com.fasterxml.jackson.databind.MapperFeature;
import mapping.ReferenceType;
import mapping.ValueDeserializer;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import factory.DeserializerFactoryConfig;

public abstract class CoreDeserializerFactory extends DeserializerFactory implements Serializable {
    /**
     * Maps a class name to a deserializer class rather than an instance. This covers the three
     * atomics, File, Class, the java.sql types when present, and ObjectIdValue.
     */
    public static final HashMap<String, Class<? extends ValueDeserializer<?>>> deserializerTypes;
    /**
     * Keys are Class.getName(), so primitives key as "int", "char" and so on, apart from wrappers
     * such as "java.lang.Integer".
     */
    public static final HashMap<String, ValueDeserializer<?>> simpleDeserializers;

    static
    {
        HashMap<String, Class<? extends ValueDeserializer<?>>> types = new HashMap<>();
        HashMap<String, ValueDeserializer<?>> simpleMap = new HashMap<>();
        simpleMap.put(String.class.getName(), new StringDeserializer());
        ToStringDeserializer tsd = ToStringDeserializer.instance;
        simpleMap.put(StringBuffer.class.getName(), tsd);
        simpleMap.put(StringBuilder.class.getName(), tsd);
        simpleMap.put(Character.class.getName(), tsd);
        // char.class and Character.class give different names, so both are registered, sharing one
        // ToStringDeserializer with the three string-like types.
        simpleMap.put(char.class.getName(), tsd);
        simpleMap.put(Integer.class.getName(), new IntegerDeserializer(Integer.class));
        // Integer.TYPE is int.class. Integer, Long and Double get separate instances for boxed and
        // primitive keys, while Byte, Short and Float share one instance for both.
        simpleMap.put(Integer.TYPE.getName(), new IntegerDeserializer(Integer.TYPE));
        simpleMap.put(Long.class.getName(), new LongDeserializer(Long.class));
        simpleMap.put(Long.TYPE.getName(), new LongDeserializer(Long.TYPE));
        simpleMap.put(Byte.class.getName(), ByteDeserializer.instance);
        simpleMap.put(Byte.TYPE.getName(), ByteDeserializer.instance);
        simpleMap.put(Short.class.getName(), ShortDeserializer.instance);
        simpleMap.put(Short.TYPE.getName(), ShortDeserializer.instance);
        simpleMap.put(Double.class.getName(), new DoubleDeserializer(Double.class));
        simpleMap.put(Double.TYPE.getName(), new DoubleDeserializer(Double.TYPE));
        simpleMap.put(Float.class.getName(), FloatDeserializer.instance);
        simpleMap.put(Float.TYPE.getName(), FloatDeserializer.instance);
        simpleMap.put(Boolean.TYPE.getName(), new BooleanDeserializer(true));
        simpleMap.put(Boolean.class.getName(), new BooleanDeserializer(false));
        simpleMap.put(BigInteger.class.getName(), new BigNumberDeserializer(BigInteger.class));
        simpleMap.put(BigDecimal.class.getName(), new BigNumberDeserializer(BigDecimal.class));

        simpleMap.put(Calendar.class.getName(), CalendarDeserializer.instance);
        simpleMap.put(java.util.Date.class.getName(), DateDeserializer.instance);

        // Then a few structured types that have simple deserializers:
        HashMap<Class<?>, Object> otherSimpleMappings = new HashMap<>();
        otherSimpleMappings.put(URL.class, new ToStringDeserializer(URL.class));
        otherSimpleMappings.put(URI.class, new ToStringDeserializer(URI.class));
        otherSimpleMappings.put(Currency.class, new ToStringDeserializer(Currency.class));
        otherSimpleMappings.put(UUID.class, new UuidDeserializer());
        otherSimpleMappings.put(Pattern.class, new ToStringDeserializer(Pattern.class));
        otherSimpleMappings.put(Locale.class, new ToStringDeserializer(Locale.class));

        // These are stored as classes, not instances, so they end up in deserializerTypes.
        otherSimpleMappings.put(AtomicBoolean.class, AtomicBooleanDeserializer.class);
        otherSimpleMappings.put(AtomicInteger.class, AtomicIntegerDeserializer.class);
        otherSimpleMappings.put(AtomicLong.class, AtomicLongDeserializer.class);

        otherSimpleMappings.put(File.class, FileDeserializer.class);
        otherSimpleMappings.put(Class.class, ClassDeserializer.class);

        // A single instance serves both the Void wrapper and the void primitive key.
        VoidDeserializer voidDeser = VoidDeserializer.instance;

        otherSimpleMappings.put(Void.class, voidDeser);
        otherSimpleMappings.put(Void.TYPE, voidDeser);

        // Then JDK/other java.* types:
        try {
            // All three are classes and land in deserializerTypes.
            otherSimpleMappings.put(Timestamp.class, TimestampDeserializer.class);
            otherSimpleMappings.put(java.sql.Date.class, SqlDateDeserializer.class);
            otherSimpleMappings.put(Time.class, SqlTimeDeserializer.class);
        } catch (NoClassDefFoundError e) {
            // ignore if `java.sql` not available
        }

        // Example: URL maps to a ToStringDeserializer instance, which goes to simpleMap under
        // "java.net.URL". File maps to FileDeserializer.class, which goes to types under
        // "java.io.File". Keys are unique, so iteration order does not matter.
        for (Map.Entry<Class<?>, Object> entry : otherSimpleMappings.entrySet())
        {
            Object stdDeser = entry.getValue();
            if (stdDeser instanceof ValueDeserializer<?>) { // entry (class-key + deserializer)
                simpleMap.put(entry.getKey().getName(),
                        (ValueDeserializer<?>) stdDeser);
            } else { // entry (class name + class)
                // Any value that is not a deserializer instance is assumed to be a deserializer
                // class; this is an unchecked cast.
                Class<? extends ValueDeserializer<?>> cls = (Class<? extends ValueDeserializer<?>>) stdDeser;
                types.put(entry.getKey().getName(), cls);
            }
        }
        // This is put straight into types after the loop, so it never goes through
        // otherSimpleMappings.
        types.put(ObjectIdValue.class.getName(), ObjectIdDeserializer.class);

        // Both public fields are assigned once, only after both maps are fully filled.
        simpleDeserializers = simpleMap;
        deserializerTypes = types;
    }

    public final DeserializerFactoryConfig config;

    public CoreDeserializerFactory(DeserializerFactoryConfig config) {
        super(0);
        // A null config is replaced with a default one, so this.config is never null.
        this.config = (config == null) ? new DeserializerFactoryConfig() : config;
    }

    /**
     * Lookup order: modifiers, then an annotation-declared class deserializer, then the caller's
     * override, then standard types, a value method, enums. The lookup never ends in null: the last
     * fallback is a ThrowingDeserializer. The config's post-modifiers then may replace it.
     */
    @Override
    public ValueDeserializer<Object> findDeserializer(DeserializationContext ctx, JavaType type, ValueDeserializer<Object> override) {
        // First: check for custom "primary" deserializers
        DeserializationConfig config = ctx.config;
        // The description is built once and reused by the modifiers, the annotation lookup, the
        // value-method search and the post-modifiers.
        BeanDescription beanDesc = config.introspect(type);
        ValueDeserializer modDeser = null;
        // Modifiers are read from a static field of DeserializerFactoryConfig, not from
        // this.config. The first modifier that returns a non-null deserializer wins and the rest
        // are skipped.
        DeserializerModifier[] modifiers = DeserializerFactoryConfig.modifiers;
        if(modifiers.length > 0) {
            for(DeserializerModifier modifier : modifiers) {
                modDeser = modifier.find(config, type, beanDesc);
                if(modDeser != null) break;
            }
        }

        if (modDeser == null) {
            // This assumes the description is an AnnotatedClass; any other BeanDescription throws
            // ClassCastException here.
            PropertyName name = ((AnnotatedClass)beanDesc).classInfo;
            Object deserDef = ctx.getIntrospector().findClassDeserializer(name);

            if (deserDef != null) {
                modDeser = ctx.deserializerInstance(name, deserDef);
            }

            if (modDeser == null) {
                // A caller's override skips the standard, value-method and enum search. It still
                // loses to a modifier result or an annotation-declared deserializer.
                if (override == null) {
                    Class<?> raw = type.rawClass;
                    override = ReflectionDeserializers.findStandard(raw, false);
                    if (override == null) {
                        AnnotatedMethod valueMeth = beanDesc.findValueMethod();
                        if (valueMeth != null)
                        {
                            Class<?> valueClass = valueMeth.getValueType();
                            ValueDeserializer<Object> delegateDeser = ReflectionDeserializers.findStandard(valueClass, true);
                            // Access is fixed so reflection can call the value method when it is
                            // not public.
                            if (config.canOverrideAccessModifiers()) ClassUtil.checkAndFixAccess(
                                    valueMeth.getMember(), config.isEnabled(MapperFeature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
                            // delegateDeser is null when the value type has no standard
                            // deserializer.
                            override = new BeanDeserializer(valueMeth, delegateDeser);
                        } else { // nope, can not resolve
                            if (raw != null) {
                                // A declared type of exactly Enum gets the generic
                                // EnumDeserializer. A concrete enum class gets an
                                // EnumKeyDeserializer built from that enum's values.
                                if (raw == Enum.class) {
                                    override = new ReflectionDeserializers.EnumDeserializer();
                                } else if (ClassUtil.isEnumType(raw)) {
                                    EnumValues enumValues = EnumValues.construct(
                                            config, raw);
                                    override = new ReflectionDeserializers.EnumKeyDeserializer(raw, enumValues);
                                }
                            }
                            if (override == null) {
                                // This fallback makes the chain non-null before post-modifiers
                                // run.
                                override = new ReflectionDeserializers.ThrowingDeserializer(8, raw);
                            }
                        }
                    }
                }
                modDeser = override;
            }
        }

        // this.config is the factory config, while the local config is the DeserializationConfig
        // that shadows it. Post-modifiers run in iterator order, each receiving the previous one's
        // output.
        if (this.config.hasPostModifiers()) { // apply post-modifiers
            IteratorWrapper<DeserializerPostModifier> postModifiers =
                    (IteratorWrapper<DeserializerPostModifier>) this.config.postModifiers();
            while (postModifiers.hasNext()) {
                // each post-modifier gets the deserializer and may replace it
                modDeser = postModifiers.next().modify(config, beanDesc, modDeser);
            }
        }
        return (ValueDeserializer<Object>) modDeser;
    }

    @Override
    public TypeDeserializer findTypeDeserializer(DeserializationConfig config, JavaType type) {
        // A resolver found through the class annotation comes with its declared subtypes. Without
        // one, the base settings' default resolver is used with null subtypes. When neither
        // exists, null is returned, meaning no polymorphic type handling.
        Class<?> rawType = type.rawClass;
        PropertyName classInfo = ((AnnotatedClass)config.introspectClass(rawType)).classInfo;
        TypeResolverBuilder resolver = config.getIntrospector().findTypeResolver(config, classInfo, type);

        final Collection<NamedType> subtypes;
        if (resolver == null) { // no annotation
            resolver = config.baseSettings.typeResolver;
            subtypes = null;
        } else { // if annotation found, may also have subtypes defined
            subtypes = config.subtypeResolver.collectSubtypes(config, classInfo);
        }
        if (resolver == null) {
            return null;
        }
        return resolver.buildTypeDeserializer(config, type, subtypes);
    }

    public final ValueDeserializer<?> findBeanDeserializer(DeserializationContext ctx, JavaType type, BeanDescription beanDesc) {
        // Any ReferenceType subclass gets the shared ReferenceDeserializer before any value method
        // is looked at.
        if(ReferenceType.class.isAssignableFrom(type.rawClass)) {
            return ReferenceDeserializer.instance;
        }

        // If there is no value method, null is returned so that callers can try other strategies.
        AnnotatedMethod beanCreator = beanDesc.findValueMethod();
        if(beanCreator != null) {
            if(ctx.config.canOverrideAccessModifiers()) {
                ClassUtil.checkAndFixAccess(beanCreator.getMember(), ctx.isEnabled(MapperFeature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
            }

            // The delegate comes only from a deserializer annotation on the value method, so it is
            // null when that method has none.
            ValueDeserializer<Object> desr = findConvertedDeserializer(ctx, beanCreator);
            return new BeanDeserializer(beanCreator, desr);
        }
        return null;
    }

    /**
     * This returns null when there is no deserializer annotation, even if a converter annotation
     * exists. A converter only wraps an annotated deserializer, which reads the converter's input
     * type before converting.
     */
    public ValueDeserializer<Object> findConvertedDeserializer(DeserializationContext ctx, Annotated a) {
        Object deserDef = ctx.getIntrospector().findDeserializer(a);
        Converter<Object, Object> conv = null;
        if (deserDef == null) {
            return null;
        }
        ValueDeserializer<Object> deser = ctx.deserializerInstance(a, deserDef);
        Object convDef = ctx.getIntrospector().findConverter(a);
        if (convDef != null) {
            conv = ctx.converterInstance(a, convDef);
        }
        if (conv != null) {
            JavaType delegateType = conv.getInputType(ctx.getTypeFactory());
            deser = new ConvertingDeserializer(conv, delegateType, deser);
        }
        return deser;
    }

    /**
     * An explicit STATIC gives true and DYNAMIC gives false. A null or DEFAULT_TYPING mode falls
     * back to the global USE_STATIC_TYPING feature.
     */
    public boolean useStaticTyping(DeserializationConfig config, BeanDescription beanDesc, TypeDeserializer typeDeser) {
        JsonSerialize.Typing useStaticTyping = config.getIntrospector().findTypingMode(((AnnotatedClass)beanDesc).classInfo);
        if (useStaticTyping != null && useStaticTyping != JsonSerialize.Typing.DEFAULT_TYPING) {
            return useStaticTyping == JsonSerialize.Typing.STATIC;
        }
        return config.isEnabled(MapperFeature.USE_STATIC_TYPING);
    }

    public FormatConfig.FormatOverrides findFormatOverrides(DeserializationContext ctx, BeanDescription beanDesc, JavaType mainType, Class<?> type) {

        DeserializationConfig config = ctx.config;
        // The overrides start from the config's format defaults, merged with what the bean
        // description declares.
        FormatConfig.FormatOverrides fmt = beanDesc.findFormatOverrides(config.formatSettings.defaults);
        config.findFormat(type, fmt);
        config.findFormat(mainType.rawClass, null);
        return fmt;
    }

}
