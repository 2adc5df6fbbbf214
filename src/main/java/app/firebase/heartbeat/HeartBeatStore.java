/*
 * Holds one process-wide, insertion-ordered set of LibraryVersion entries, reached through
 * getInstance. Callers add to and read the returned live set directly.
 */
package app.firebase.heartbeat;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The one store of library versions that UserAgentPublisher adds to its own at call time.
 */
public final class HeartBeatStore {
    private static final HeartBeatStore INSTANCE = new HeartBeatStore();

    /**
     * Single calls are synchronized, but iterating the set still needs a synchronized block on it.
     */
    private final Set<LibraryVersion> versions = Collections.synchronizedSet(new LinkedHashSet<>());

    private HeartBeatStore() {
    }

    public static HeartBeatStore getInstance() {
        return INSTANCE;
    }

    public Set<LibraryVersion> getVersions() {
        return versions;
    }
}
