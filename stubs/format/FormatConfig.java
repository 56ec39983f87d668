// Stand-in for the JSON library's format settings: a default format and the formats set per type.
package format;

import java.util.HashMap;
import java.util.Map;

public class FormatConfig {
    public final FormatOverrides defaults = new FormatOverrides(null);
    public final Map<Class<?>, FormatOverrides> overrides = new HashMap<>();

    public static class FormatOverrides {
        public String pattern;

        public FormatOverrides(String pattern) {
            this.pattern = pattern;
        }
    }
}
