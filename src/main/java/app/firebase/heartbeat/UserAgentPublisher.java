/*
 * Builds a user-agent string from library versions. The component gathers every LibraryVersion
 * contributed to the set, and the constructor joins them once into signature. getUserAgent then
 * appends, on each call, the versions the HeartBeatStore holds at that moment.
 */
package app.firebase.heartbeat;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class UserAgentPublisher implements HeartBeatInfo {
        private final String signature;
        private final HeartBeatStore store;

        UserAgentPublisher(Set<LibraryVersion> versions, HeartBeatStore heartbeatInfo) {
        this.signature = joinLibraries(versions);
        this.store = heartbeatInfo;
    }

        public static Component<HeartBeatInfo> component() {
        return Component.builder(HeartBeatInfo.class)
                .add(Dependency.setOf(LibraryVersion.class))
                .factory(
                        container -> new UserAgentPublisher(
                                container.setOf(LibraryVersion.class),
                                HeartBeatStore.getInstance()))
                .build();
    }

    /**
     * Emits name/version for each entry in the set's iteration order, separated by single spaces
     * with no trailing space; for example, entries a 1.0 and b 2.0 give "a/1.0 b/2.0", and an
     * empty set gives an empty string.
     */
    private static String joinLibraries(Set<LibraryVersion> libraries) {
            StringBuilder sb = new StringBuilder();
            for (Iterator<LibraryVersion> i = libraries.iterator(); i.hasNext(); ) {
                LibraryVersion library = i.next();

                sb.append(library.getLibraryName()).append('/').append(library.getVersion());
                if (i.hasNext()) {
                    sb.append(' ');
                }
            }
            return sb.toString();
    }

        @Override
        public String getUserAgent() {
            // When the store holds no versions, the signature is returned alone, with no dangling
            // space.
            if (store.getVersions().isEmpty()) {
                return signature;
            }
            return signature + ' ' + joinLibraries(store.getVersions());
        }
}
