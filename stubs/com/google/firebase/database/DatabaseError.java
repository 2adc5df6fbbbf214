// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which Maven Central
// does not serve. Written from this app's calls: the tree is kept in memory for the running process, and
// value listeners are called on the main thread with the current value and again after each change.
package com.google.firebase.database;

/** Why a listener was cancelled. The in-memory tree never cancels one. */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
