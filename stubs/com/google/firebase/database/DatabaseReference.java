// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which Maven Central
// does not serve. Written from this app's calls: the tree is kept in memory for the running process, and
// value listeners are called on the main thread with the current value and again after each change.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/** A location in the tree: read it through listeners, write it with setValue/updateChildren/removeValue. */
public class DatabaseReference {
    private final Tree tree;
    private final String path;

    DatabaseReference(Tree tree, String path) {
        this.tree = tree;
        this.path = path;
    }

    /** A reference below this one; the path may hold several keys separated by "/". */
    public DatabaseReference child(String pathString) {
        // Keys are not checked for forbidden characters, as Firebase does.
        String joined = Tree.normalize(path + "/" + pathString);
        return new DatabaseReference(tree, joined);
    }

    /** The last key of the path; null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** Writes a String, Boolean, number, Map, List or simple bean here (null removes it). */
    public Task<Void> setValue(Object value) {
        tree.set(path, Tree.toTree(value));
        // The task is already complete here, unlike Firebase, whose task completes only when the
        // server confirms the write.
        return Tasks.forResult(null);
    }

    /** Writes each entry below this location; a key may be a path such as "a/b". */
    public Task<Void> updateChildren(Map<String, Object> update) {
        tree.update(path, update);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        tree.listen(path, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        tree.listen(path, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        tree.unlisten(path, listener);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DatabaseReference && ((DatabaseReference) o).path.equals(path)
                && ((DatabaseReference) o).tree == tree;
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        // Firebase returns the full database URL; this stub returns just "/" and the path.
        return "/" + path;
    }
}
