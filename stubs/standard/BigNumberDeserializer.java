// Stand-in for the JSON library's deserializer of BigInteger and BigDecimal.
package standard;

import mapping.ValueDeserializer;

public class BigNumberDeserializer extends ValueDeserializer<Object> {
    public final Class<?> type;

    public BigNumberDeserializer(Class<?> type) {
        this.type = type;
    }
}
