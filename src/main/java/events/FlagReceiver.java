/*
 * Offers separate set and update calls for one boolean; any difference between them lies with the
 * implementers.
 */
package events;

/**
 * Receives a boolean flag from a Dispatchable.
 */
public interface FlagReceiver {
    void setFlag(boolean flag);

    void updateFlag(boolean flag);
}
