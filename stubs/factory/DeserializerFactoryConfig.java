// Stand-in for the JSON library's deserializer factory config: the modifiers (one array for all
// factories) and this config's post-modifiers.
package factory;

import app.serialize.DeserializerModifier;
import app.serialize.DeserializerPostModifier;
import util.IteratorWrapper;

public class DeserializerFactoryConfig {
    public static DeserializerModifier[] modifiers = new DeserializerModifier[0];
    private final DeserializerPostModifier[] postModifiers;

    public DeserializerFactoryConfig(DeserializerPostModifier... postModifiers) {
        this.postModifiers = postModifiers;
    }

    public boolean hasPostModifiers() {
        return postModifiers.length > 0;
    }

    public IteratorWrapper<DeserializerPostModifier> postModifiers() {
        return new IteratorWrapper<>(postModifiers);
    }
}
