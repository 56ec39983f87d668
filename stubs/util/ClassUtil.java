// Stand-in for the JSON library's class helpers.
package util;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

public final class ClassUtil {
    /** Makes the member accessible when it or its class is not public, or always when forced. */
    public static void checkAndFixAccess(Member member, boolean force) {
        if (force || !Modifier.isPublic(member.getModifiers())
                || !Modifier.isPublic(member.getDeclaringClass().getModifiers())) {
            ((AccessibleObject) member).setAccessible(true);
        }
    }

    /** An enum, or the class of an enum constant with a body. */
    public static boolean isEnumType(Class<?> c) {
        return Enum.class.isAssignableFrom(c);
    }
}
