// Stand-in for the JSON library's typing annotation: static or dynamic typing for a class.
package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TypingInfo {
    TypingMode value();

    enum TypingMode { DEFAULT_TYPING, STATIC, DYNAMIC }
}
