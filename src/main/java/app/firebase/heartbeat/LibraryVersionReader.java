/*
 * Returns the Kotlin runtime version as a string, or null when Kotlin classes cannot be loaded.
 */
package app.firebase.heartbeat;

import kotlin.KotlinVersion;

public final class LibraryVersionReader {
    public static String getLibraryVersion() {
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError ex) {
            return null;
        }
    }
}
