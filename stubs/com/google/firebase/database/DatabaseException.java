// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which Maven Central
// does not serve. Written from this app's calls: the tree is kept in memory for the running process, and
// value listeners are called on the main thread with the current value and again after each change.
package com.google.firebase.database;

/** A value could not be written or read as the asked type. */
public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }
}
