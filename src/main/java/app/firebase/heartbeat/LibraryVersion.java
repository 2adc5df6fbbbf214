/*
 * An immutable name and version pair built only through create. Equality and hash use both fields,
 * so a hash set keeps one entry per distinct pair.
 */
package app.firebase.heartbeat;

/**
 * A library name with its version; two with the same name and version are equal, so a set holds
 * each once.
 */
public final class LibraryVersion {
    private final String libraryName;
    private final String version;

    private LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }

    public static LibraryVersion create(String libraryName, String version) {
        return new LibraryVersion(libraryName, version);
    }

    public String getLibraryName() {
        return libraryName;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion other = (LibraryVersion) o;
        // version passes through String.valueOf, so two null versions are equal. libraryName is
        // dereferenced directly and must not be null.
        return libraryName.equals(other.libraryName) && String.valueOf(version).equals(String.valueOf(other.version));
    }

    @Override
    public int hashCode() {
        // Example: name "a" (hash 97) and version "1" (hash 49) give 97 * 31 + 49 = 3056.
        return libraryName.hashCode() * 31 + String.valueOf(version).hashCode();
    }
}
