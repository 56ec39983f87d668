/*
 * The receiver is untyped, so each implementation casts it to the kind it expects.
 */
package events;

/**
 * Something that hands its state to a receiver.
 */
public interface Dispatchable {
    void dispatch(Object receiver);
}
