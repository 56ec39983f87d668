// Stand-in for the JSON library's converter: here only the type it takes in.
package util;

import mapping.JavaType;
import mapping.TypeFactory;

/**
 * There is no convert or getOutputType here, unlike the library's Converter.
 */
public interface Converter<IN, OUT> {
    JavaType getInputType(TypeFactory typeFactory);
}
