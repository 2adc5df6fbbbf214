package events;

/**
 * A listener for logged measurement events, registered through EventLogger.registerEventListener.
 */
public interface EventCallback {
}
