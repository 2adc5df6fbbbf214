/*
 * Holds immutable references set by the constructor; the features map is stored as given, so
 * changes made to it elsewhere are seen here.
 */
package app.auth.internal;

import java.util.Map;

/**
 * Versions of the remote and the local auth module (0: not there) and the module's feature flags.
 */
final class AuthModuleInfo {

    final int remoteVersion;
    final int localVersion;
    final Map<String, Integer> features;

    AuthModuleInfo(int remoteVersion, int localVersion, Map<String, Integer> features) {
        this.remoteVersion = remoteVersion;
        this.localVersion = localVersion;
        this.features = features;
    }
}
