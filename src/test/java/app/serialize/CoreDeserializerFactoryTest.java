/*
 * Tests CoreDeserializerFactory against small annotated fixture classes. findDeserializer is
 * covered for its order of sources (modifiers, declared annotation, caller override, standard
 * table, value method, enums, fallback), and the other tests cover type deserializers, bean and
 * converted deserializers, static typing and format overrides. Modifiers sit in a static array on
 * DeserializerFactoryConfig, so it is emptied after every test.
 */
package app.serialize;

import static org.junit.Assert.*;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.junit.After;
import org.junit.Test;

import annotation.DeserializerInfo;
import factory.DeserializerFactoryConfig;
import introspect.AnnotatedMethod;
import mapping.*;
import standard.*;
import typing.TypeDeserializer;
import typing.TypeResolverBuilder;
import util.Converter;
import util.ObjectIdValue;

public class CoreDeserializerFactoryTest {
    public static class Declared extends ValueDeserializer<Object> {}
    /**
     * Converter whose input type is String; the converted lookup for both() must carry that type
     * as its delegate type.
     */
    public static class FromText implements Converter<Object, Object> {
        public JavaType getInputType(TypeFactory f) { return f.constructType(String.class); }
    }
    @DeserializerInfo(using = Declared.class) static class Tagged {}
    enum Color { RED; @JsonValue String code() { return "r"; } }
    /**
     * The value method is private, which lets the test see whether it is made accessible,
     * depending on CAN_OVERRIDE_ACCESS_MODIFIERS.
     */
    static class Wrapped { @JsonValue private int code() { return 1; } }
    /**
     * A ReferenceType that also has a value method; the bean lookup still gives the shared
     * ReferenceDeserializer.
     */
    static class Box implements ReferenceType { @JsonValue int code() { return 1; } }
    static class Members {
        @JsonValue @DeserializerInfo(using = Declared.class) public int declared() { return 1; }
        @DeserializerInfo(converter = FromText.class) public void convertedOnly() {}
        @DeserializerInfo(using = Declared.class, converter = FromText.class) public void both() {}
        public void none() {}
    }
    /**
     * Declares its own type property and one named subtype, which must win over the config's
     * default resolver.
     */
    @JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "kind")
    @JsonSubTypes(@JsonSubTypes.Type(value = Cat.class, name = "cat")) static class Pet {}
    static class Cat extends Pet {}
    /**
     * One class for each explicit typing mode, checked against the USE_STATIC_TYPING feature.
     */
    @JsonSerialize(typing = JsonSerialize.Typing.STATIC) static class Fixed {}
    @JsonSerialize(typing = JsonSerialize.Typing.DYNAMIC) static class Loose {}
    @JsonSerialize(typing = JsonSerialize.Typing.DEFAULT_TYPING) static class Usual {}
    /**
     * Declares a pattern on the type itself, ranked between per-class overrides and the config
     * default.
     */
    @JsonFormat(pattern = "yyyy") static class Stamp {}

    private final DeserializationConfig cfg = new DeserializationConfig();
    private final DeserializationContext ctx = new DeserializationContext(cfg);
    /**
     * The trailing {} makes an anonymous subclass; withPost below is built the same way, but with
     * a config carrying a post-modifier.
     */
    private final CoreDeserializerFactory factory = new CoreDeserializerFactory(null) {};

    @After
    public void clearModifiers() {
        DeserializerFactoryConfig.modifiers = new DeserializerModifier[0];
    }

    /**
     * Goes through the public findDeserializer with the shared context, so modifiers, annotations
     * and the override all take part.
     */
    private ValueDeserializer<Object> find(Class<?> c, ValueDeserializer<Object> override) {
        return factory.findDeserializer(ctx, new JavaType(c), override);
    }

    /**
     * Calls findBeanDeserializer directly, passing the config's own introspection of the class.
     */
    private ValueDeserializer<?> bean(Class<?> c) {
        return factory.findBeanDeserializer(ctx, new JavaType(c), cfg.introspect(new JavaType(c)));
    }

    /**
     * Looks up a Members method by name and asks for the deserializer its annotations produce.
     */
    private ValueDeserializer<Object> converted(String method) throws Exception {
        return factory.findConvertedDeserializer(ctx, new AnnotatedMethod(Members.class.getMethod(method)));
    }

    @Test
    public void findDeserializerTakesTheFirstSourceThatAnswers() {
        // The sources are checked in this order: modifier, declared annotation, override, standard
        // table, value method, enum, and a throwing fallback. Each assert removes or skips a
        // higher source so that the next one answers.
        ValueDeserializer<Object> mine = new StringDeserializer(), mod = new UuidDeserializer();
        // Answers only for Tagged and returns null to pass every other type on.
        DeserializerFactoryConfig.modifiers = new DeserializerModifier[] {(c, t, d) -> t.rawClass == Tagged.class ? mod : null};
        assertSame(mod, find(Tagged.class, mine)); // over the annotation
        clearModifiers();
        assertTrue(find(Tagged.class, mine) instanceof Declared); // over the override
        assertSame(mine, find(int.class, mine)); // over the standard entry
        // With no override, int resolves to the shared table entry stored under the key "int".
        assertSame(CoreDeserializerFactory.simpleDeserializers.get("int"), find(int.class, null));
        assertTrue(find(Color.class, null) instanceof BeanDeserializer); // value method over enum
        // Thread.State is a concrete enum and gets EnumKeyDeserializer, while the Enum class
        // itself gets EnumDeserializer.
        assertTrue(find(Thread.State.class, null) instanceof ReflectionDeserializers.EnumKeyDeserializer);
        assertTrue(find(Enum.class, null) instanceof ReflectionDeserializers.EnumDeserializer);
        // Thread matches none of the earlier cases and ends at the ThrowingDeserializer.
        assertTrue(find(Thread.class, null) instanceof ReflectionDeserializers.ThrowingDeserializer);
    }

    @Test
    public void firstModifierWithAnAnswerWinsAndPostModifiersReplaceIt() {
        ValueDeserializer<Object> first = new StringDeserializer(), replaced = new UuidDeserializer();
        // The first modifier declines and the second answers with first, so the third is never
        // used. The post-modifier then swaps first for replaced, which is what the lookup returns.
        DeserializerFactoryConfig.modifiers = new DeserializerModifier[] {
                (c, t, d) -> null, (c, t, d) -> first, (c, t, d) -> new UuidDeserializer()};
        CoreDeserializerFactory withPost = new CoreDeserializerFactory(new DeserializerFactoryConfig(
                (c, d, deser) -> deser == first ? replaced : null)) {};
        assertSame(replaced, withPost.findDeserializer(ctx, new JavaType(Object.class), null));
    }

    @Test
    public void standardTypesShareInstancesOrGetNewOnesOfTheirClass() {
        assertTrue(find(java.sql.Timestamp.class, null) instanceof TimestampDeserializer);
        // int and Integer have distinct table entries.
        assertNotSame(find(int.class, null), find(Integer.class, null));
        ValueDeserializer<Object> sqlDate = find(java.sql.Date.class, null);
        assertTrue(sqlDate instanceof SqlDateDeserializer);
        // java.sql.Date gets a new SqlDateDeserializer on each lookup instead of a shared
        // instance.
        assertNotSame(sqlDate, find(java.sql.Date.class, null));
        assertTrue(find(ObjectIdValue.class, null) instanceof ObjectIdDeserializer);
    }

    @Test
    public void valueMethodReadsItsBoxedValueAndIsOpenedOnlyWhenAllowed() {
        BeanDeserializer d = (BeanDeserializer) find(Wrapped.class, null);
        // The int value method is read through the table's java.lang.Integer entry, the boxed
        // type, not the int one.
        assertSame(CoreDeserializerFactory.simpleDeserializers.get("java.lang.Integer"), d.delegate);
        assertTrue(d.method.getMember().isAccessible());
        // With the feature removed, a new lookup leaves the private method inaccessible.
        cfg.features.remove(MapperFeature.CAN_OVERRIDE_ACCESS_MODIFIERS);
        assertFalse(((BeanDeserializer) find(Wrapped.class, null)).method.getMember().isAccessible());
    }

    @Test
    public void typeDeserializerFromAnnotationElseConfigDefaultElseNone() {
        // Default resolver using "@class". Pet's own annotation wins with "kind" and its Cat
        // subtype, Object falls back to the default with no subtypes, and once the default is
        // removed no type deserializer is found.
        cfg.baseSettings.typeResolver = new TypeResolverBuilder("@class");
        TypeDeserializer t = factory.findTypeDeserializer(cfg, new JavaType(Pet.class));
        assertEquals("kind", t.property);
        assertEquals(Cat.class, t.subtypes.iterator().next().type);
        t = factory.findTypeDeserializer(cfg, new JavaType(Object.class));
        assertEquals("@class", t.property);
        assertNull(t.subtypes);
        cfg.baseSettings.typeResolver = null;
        assertNull(factory.findTypeDeserializer(cfg, new JavaType(Object.class)));
    }

    @Test
    public void beanDeserializerForReferencesThenValueMethodsElseNull() {
        // Being a reference type wins over Box's value method. Members' value method names
        // Declared as its delegate, Wrapped's value method declares nothing so its delegate is
        // null, and Object, without a value method, gets no bean deserializer.
        assertSame(ReferenceDeserializer.instance, bean(Box.class));
        assertTrue(((BeanDeserializer) bean(Members.class)).delegate instanceof Declared);
        assertNull(((BeanDeserializer) bean(Wrapped.class)).delegate);
        assertNull(bean(Object.class));
    }

    @Test
    public void convertedDeserializerNeedsADeclaredOneAndWrapsItInTheConverter() throws Exception {
        // none has no annotation and convertedOnly has only a converter, so both give null. A
        // using alone returns Declared unwrapped, and using plus a converter wraps Declared in a
        // ConvertingDeserializer whose input is String.
        assertNull(converted("none"));
        assertNull(converted("convertedOnly"));
        assertTrue(converted("declared") instanceof Declared);
        ConvertingDeserializer c = (ConvertingDeserializer) converted("both");
        assertEquals(String.class, c.delegateType.rawClass);
        assertTrue(c.delegate instanceof Declared);
    }

    @Test
    public void explicitTypingModeBeatsTheStaticTypingFeature() {
        // Explicit DYNAMIC gives false even with the feature on, while DEFAULT_TYPING follows the
        // feature and gives true. Explicit STATIC gives true with the feature off, and an
        // unannotated class follows the feature and gives false.
        cfg.features.add(MapperFeature.USE_STATIC_TYPING);
        assertFalse(factory.useStaticTyping(cfg, cfg.introspect(new JavaType(Loose.class)), null));
        assertTrue(factory.useStaticTyping(cfg, cfg.introspect(new JavaType(Usual.class)), null));
        cfg.features.remove(MapperFeature.USE_STATIC_TYPING);
        assertTrue(factory.useStaticTyping(cfg, cfg.introspect(new JavaType(Fixed.class)), null));
        assertFalse(factory.useStaticTyping(cfg, cfg.introspect(new JavaType(Object.class)), null));
    }

    @Test
    public void formatIsTheTypesSettingOverTheBeansOverTheDefault() {
        // Default pattern "d", with per-class overrides for Long ("ms") and Stamp ("x"), which are
        // looked up by the last argument.
        cfg.formatSettings.defaults.pattern = "d";
        cfg.formatSettings.overrides.put(Long.class, new format.FormatConfig.FormatOverrides("ms"));
        cfg.formatSettings.overrides.put(Stamp.class, new format.FormatConfig.FormatOverrides("x"));
        BeanDescription stamp = cfg.introspect(new JavaType(Stamp.class));
        // Object's description with String as the asked class finds neither a bean pattern nor an
        // override, so the default "d" applies; Stamp's own override "x" is never consulted here.
        assertEquals("d", factory.findFormatOverrides(ctx, cfg.introspect(new JavaType(Object.class)), new JavaType(Stamp.class), String.class).pattern);
        // Stamp's description supplies its annotated "yyyy", and String has no override to beat
        // it.
        assertEquals("yyyy", factory.findFormatOverrides(ctx, stamp, new JavaType(Stamp.class), String.class).pattern);
        // Asking for Long picks its override "ms" over the bean's "yyyy".
        assertEquals("ms", factory.findFormatOverrides(ctx, stamp, new JavaType(Stamp.class), Long.class).pattern);
        // The default is still "d", so lookups never write their merged result into the shared
        // defaults.
        assertEquals("d", cfg.formatSettings.defaults.pattern);
    }
}
