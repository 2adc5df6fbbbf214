/*
 * A single-method contract whose implementers return the combined library and version text.
 */
package app.firebase.heartbeat;

/**
 * Tells which libraries, with their versions, the app runs, as one user-agent string.
 */
public interface HeartBeatInfo {
    String getUserAgent();
}
