// Stand-in for the JSON library's bean description: what its class declares.
package mapping;

import format.FormatConfig;
import introspect.AnnotatedMethod;

public interface BeanDescription {
    AnnotatedMethod findValueMethod();

    FormatConfig.FormatOverrides findFormatOverrides(FormatConfig.FormatOverrides defaults);
}
