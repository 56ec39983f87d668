// Stand-in for the JSON library's enum values: the constants of an enum.
package util;

import mapping.DeserializationConfig;

public class EnumValues {
    public final Enum<?>[] values;

    private EnumValues(Enum<?>[] values) {
        this.values = values;
    }

    public static EnumValues construct(DeserializationConfig config, Class<?> c) {
        Class<?> e = c.isEnum() ? c : c.getSuperclass();
        return new EnumValues((Enum<?>[]) e.getEnumConstants());
    }
}
