// Stand-in for the JSON library's mapper features: the three that the lookups ask about.
package mapping;

public enum MapperFeature {
    CAN_OVERRIDE_ACCESS_MODIFIERS,
    OVERRIDE_PUBLIC_ACCESS_MODIFIERS,
    USE_STATIC_TYPING
}
