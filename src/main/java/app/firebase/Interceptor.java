package app.firebase;

/**
 * Marks a class that adds client information to outgoing calls.
 */
public interface Interceptor {
}
