package spots;

/**
 * A source a SpotInfo can be built from.
 */
public interface SpotSource {
}
