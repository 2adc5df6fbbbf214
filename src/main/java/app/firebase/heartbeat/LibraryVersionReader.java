package app.firebase.heartbeat;

public final class LibraryVersionReader {
    public static String getLibraryVersion() {
        // Returns null when the referenced class is absent at runtime, so callers must accept
        // null.
        try {
            return mr.e_2.u.toString();
        } catch (NoClassDefFoundError ex) {
            return null;
        }
    }
}
