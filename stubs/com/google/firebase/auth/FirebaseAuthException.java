// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central does not
// serve. Written from this app's calls: email/password accounts kept in memory for the running process;
// no account exists until the app's own sign-in screen creates one.
package com.google.firebase.auth;

/** Why a sign-up or sign-in failed: an error code (e.g. ERROR_WRONG_PASSWORD) and a message. */
public class FirebaseAuthException extends Exception {
    /**
     * Extends Exception, not FirebaseException as in Firebase, so catching FirebaseException
     * misses it.
     */
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
