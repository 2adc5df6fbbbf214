// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which Maven Central
// does not serve. Written from this app's calls: the tree is kept in memory for the running process, and
// value listeners are called on the main thread with the current value and again after each change.
package com.google.firebase.database;

/** The database: one in-memory tree shared by every reference. */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    final Tree tree = new Tree();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** A reference to the root. */
    public DatabaseReference getReference() {
        return new DatabaseReference(tree, "");
    }

    /** A reference to a path such as "Users/abc/name". */
    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }
}
