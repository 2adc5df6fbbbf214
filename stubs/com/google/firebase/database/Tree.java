// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which Maven Central
// does not serve. Written from this app's calls: the tree is kept in memory for the running process, and
// value listeners are called on the main thread with the current value and again after each change.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * The in-memory tree (not part of the real API). A node is a String, Boolean, Long, Double or a
 * TreeMap of children; nodes are never changed in place, so a snapshot keeps the value it was given.
 */
final class Tree {
    private static final Object UNSET = new Object();

    private static final class Registration {
        final String path;
        final ValueEventListener listener;
        Object last = UNSET;

        Registration(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    private Object root;

    static String normalize(String path) {
        StringBuilder sb = new StringBuilder();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                sb.append(sb.length() == 0 ? "" : "/").append(key);
            }
        }
        return sb.toString();
    }

    private static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    synchronized Object get(String path) {
        Object node = root;
        for (String key : keys(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    synchronized void set(String path, Object value) {
        root = with(root, keys(path), 0, value);
        changed();
    }

    synchronized void update(String path, Map<String, Object> update) {
        // Overlapping keys such as "a" and "a/b" are written one after another in the map's order,
        // so the later one wins; Firebase rejects such an update with a DatabaseException.
        for (Map.Entry<String, Object> e : update.entrySet()) {
            String p = normalize(path + "/" + e.getKey());
            root = with(root, keys(p), 0, toTree(e.getValue()));
        }
        changed();
    }

    synchronized void listen(String path, ValueEventListener listener, boolean once) {
        Object now = get(path);
        if (once) {
            post(null, listener, path, now);
            return;
        }
        Registration r = new Registration(path, listener);
        r.last = now;
        registrations.add(r);
        post(r, listener, path, now);
    }

    synchronized void unlisten(String path, ValueEventListener listener) {
        registrations.removeIf(r -> r.listener == listener && r.path.equals(path));
    }

    /** Tells each listener whose value differs from the one it was last told. */
    private void changed() {
        for (Registration r : registrations) {
            Object now = get(r.path);
            if (!Objects.equals(now, r.last)) {
                r.last = now;
                post(r, r.listener, r.path, now);
            }
        }
    }

    private void post(Registration r, ValueEventListener listener, String path, Object value) {
        String key = path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
        DataSnapshot snapshot = new DataSnapshot(key, value);
        main.post(() -> {
            boolean live;
            synchronized (this) {
                live = r == null || registrations.contains(r);
            }
            if (live) {
                listener.onDataChange(snapshot);
            }
        });
    }

    /** A copy of node with value put at keys[i..]; empty maps are dropped. */
    private static Object with(Object node, String[] keys, int i, Object value) {
        if (i == keys.length) {
            return value;
        }
        TreeMap<String, Object> copy = node instanceof Map
                ? new TreeMap<>(castMap(node)) : new TreeMap<>();
        Object child = with(copy.get(keys[i]), keys, i + 1, value);
        if (child == null) {
            copy.remove(keys[i]);
        } else {
            copy.put(keys[i], child);
        }
        return copy.isEmpty() ? null : copy;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object node) {
        return (Map<String, Object>) node;
    }

    /** A written Java value as a node. */
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            if (value instanceof Double || value instanceof Float) {
                double d = n.doubleValue();
                return d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.0e15 ? (Object) (long) d : d;
            }
            return n.longValue();
        }
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        TreeMap<String, Object> map = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                // A non-String key is turned into text with String.valueOf; Firebase throws a
                // DatabaseException for maps whose keys are not Strings.
                putChild(map, String.valueOf(e.getKey()), e.getValue());
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                putChild(map, String.valueOf(i), list.get(i));
            }
        } else {
            // An array, or an object with no getters or public fields, yields an empty map and so
            // deletes the value; Firebase throws a DatabaseException for both.
            for (Method m : value.getClass().getMethods()) {
                String name = beanName(m);
                if (name != null) {
                    putChild(map, name, invoke(m, value));
                }
            }
            for (Field f : value.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    putChild(map, f.getName(), read(f, value));
                }
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static void putChild(Map<String, Object> map, String key, Object value) {
        Object node = toTree(value);
        if (node != null) {
            map.put(key, node);
        }
    }

    private static String beanName(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0 || m.getDeclaringClass() == Object.class) {
            return null;
        }
        String n = m.getName();
        if (n.startsWith("get") && n.length() > 3) {
            return Character.toLowerCase(n.charAt(3)) + n.substring(4);
        }
        if (n.startsWith("is") && n.length() > 2 && m.getReturnType() == boolean.class) {
            return Character.toLowerCase(n.charAt(2)) + n.substring(3);
        }
        return null;
    }

    /** A node as plain Java: Map, List (for children keyed 0..n-1) or the leaf itself. */
    static Object toJava(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> map = castMap(node);
        // Only children keyed exactly 0 to n-1 come back as a List; Firebase also returns a List,
        // with nulls in the gaps, when every key is an integer and the largest is below twice the
        // child count.
        boolean list = true;
        for (int i = 0; i < map.size() && list; i++) {
            list = map.containsKey(String.valueOf(i));
        }
        if (list) {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < map.size(); i++) {
                out.add(toJava(map.get(String.valueOf(i))));
            }
            return out;
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            out.put(e.getKey(), toJava(e.getValue()));
        }
        return out;
    }

    /** A node as the asked type. */
    @SuppressWarnings("unchecked")
    static <T> T convert(Object node, Class<T> type) {
        if (node == null) {
            return null;
        }
        Object v = toJava(node);
        if (type == Object.class || type.isInstance(v)) {
            return (T) v;
        }
        if (v instanceof Number) {
            Number n = (Number) v;
            if (type == Long.class || type == long.class) return (T) Long.valueOf(n.longValue());
            // A Long outside the int range is silently cut to 32 bits by intValue, where Firebase
            // throws a DatabaseException.
            if (type == Integer.class || type == int.class) return (T) Integer.valueOf(n.intValue());
            if (type == Double.class || type == double.class) return (T) Double.valueOf(n.doubleValue());
            if (type == Float.class || type == float.class) return (T) Float.valueOf(n.floatValue());
            if (type == Short.class || type == short.class) return (T) Short.valueOf(n.shortValue());
        }
        if (v instanceof Boolean && type == boolean.class) {
            return (T) v;
        }
        if (v instanceof Map && !type.isPrimitive() && !type.getName().startsWith("java.")) {
            return toBean(castMap(node), type);
        }
        throw new DatabaseException("Failed to convert value of type " + v.getClass().getName()
                + " to " + type.getName());
    }

    private static <T> T toBean(Map<String, Object> map, Class<T> type) {
        T bean;
        try {
            Constructor<T> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            bean = c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + type.getName() + " needs a constructor without arguments");
        }
        for (Map.Entry<String, Object> e : map.entrySet()) {
            String k = e.getKey();
            String setter = "set" + Character.toUpperCase(k.charAt(0)) + k.substring(1);
            boolean done = false;
            for (Method m : type.getMethods()) {
                if (m.getName().equals(setter) && m.getParameterCount() == 1) {
                    invoke(m, bean, convert(e.getValue(), m.getParameterTypes()[0]));
                    done = true;
                    break;
                }
            }
            if (!done) {
                try {
                    Field f = type.getField(k);
                    f.set(bean, convert(e.getValue(), f.getType()));
                } catch (ReflectiveOperationException ignored) {
                    // No property of that name: the value is left out, as a missing setter is.
                }
            }
        }
        return bean;
    }

    private static Object invoke(Method m, Object target, Object... args) {
        try {
            return m.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not call " + m.getName() + ": " + e);
        }
    }

    private static Object read(Field f, Object target) {
        try {
            return f.get(target);
        } catch (IllegalAccessException e) {
            throw new DatabaseException("Could not read " + f.getName());
        }
    }
}
