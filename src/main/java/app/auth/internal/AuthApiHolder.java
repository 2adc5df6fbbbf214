/*
 * A generic holder of two clients of type T and their AuthModuleInfo; its final fields are set
 * only by the constructor.
 */
package app.auth.internal;

/**
 * The clients FirebaseAuthLoader built (either may be null) and the module versions they stand on.
 */
final class AuthApiHolder<T> {

    final T remoteClient;
    final T localClient;
    final AuthModuleInfo moduleInfo;

    AuthApiHolder(T remoteClient, T localClient, AuthModuleInfo moduleInfo) {
        this.remoteClient = remoteClient;
        this.localClient = localClient;
        this.moduleInfo = moduleInfo;
    }
}
