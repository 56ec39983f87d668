// Stand-in for the JSON library's annotated class, as the bean description of a class: its value
// method (Jackson's @JsonValue) and its format (Jackson's @JsonFormat pattern).
package introspect;

import java.lang.reflect.Method;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonValue;

import format.FormatConfig;
import mapping.BeanDescription;

public class AnnotatedClass implements BeanDescription {
    public final PropertyName classInfo;
    private final Class<?> type;

    public AnnotatedClass(Class<?> type) {
        this.type = type;
        this.classInfo = new PropertyName(type);
    }

    @Override
    public AnnotatedMethod findValueMethod() {
        for (Method m : type.getDeclaredMethods()) {
            JsonValue v = m.getAnnotation(JsonValue.class);
            if (v != null && v.value()) {
                return new AnnotatedMethod(m);
            }
        }
        return null;
    }

    /** A new format: the class's pattern, else the default's. */
    @Override
    public FormatConfig.FormatOverrides findFormatOverrides(FormatConfig.FormatOverrides defaults) {
        JsonFormat f = classInfo.getAnnotation(JsonFormat.class);
        return new FormatConfig.FormatOverrides(f != null && !f.pattern().isEmpty() ? f.pattern() : defaults.pattern);
    }
}
