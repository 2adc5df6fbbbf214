// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which Maven Central
// does not serve. Written from this app's calls: the tree is kept in memory for the running process, and
// value listeners are called on the main thread with the current value and again after each change.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The value at a location when a listener was told, with its children. */
public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return key;
    }

    /** A String, Boolean, Long, Double, Map&lt;String, Object&gt; or List, or null when nothing is here. */
    public Object getValue() {
        return Tree.toJava(value);
    }

    /** The value as that type: String, Boolean, a number, Map, List or a bean with a no-argument constructor. */
    public <T> T getValue(Class<T> valueType) {
        return Tree.convert(value, valueType);
    }

    public DataSnapshot child(String path) {
        String p = Tree.normalize(path);
        Object v = value;
        // Unlike Firebase, the path is not checked, so keys holding ".", "#", "$", "[" or "]" pass
        // here instead of raising a DatabaseException.
        for (String k : p.split("/")) {
            v = v instanceof Map ? ((Map<?, ?>) v).get(k) : null;
        }
        return new DataSnapshot(p.substring(p.lastIndexOf('/') + 1), v);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public boolean hasChildren() {
        return getChildrenCount() > 0;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        // Children come in plain string order, so "10" precedes "2"; Firebase puts integer keys
        // first, in numeric order.
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
            }
        }
        return children;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + getValue() + " }";
    }
}
