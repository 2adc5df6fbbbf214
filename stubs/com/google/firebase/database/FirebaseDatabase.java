// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which Maven Central
// does not serve. Written from this app's calls: the tree is kept in memory for the running process, and
// value listeners are called on the main thread with the current value and again after each change.
package com.google.firebase.database;

/** The database: one in-memory tree shared by every reference (per Application). */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private static Object owner;

    final Tree tree = new Tree();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        Object app = currentApplication();
        // Firebase throws without an initialized FirebaseApp and keeps data on a server; here no
        // setup is needed and each new Application gets an empty tree.
        if (instance == null || owner != app) {
            instance = new FirebaseDatabase();
            owner = app;
        }
        return instance;
    }

    /**
     * The running Application (looked up by reflection, as no Context is passed in): the state lives
     * as long as it, so each process - and under Robolectric each test's fresh Application - starts
     * empty, as a fresh install does.
     */
    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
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
