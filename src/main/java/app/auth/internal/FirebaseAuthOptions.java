/*
 * Cloning gives a field-by-field copy: apiKey refers to the same String, while useLocalModule can
 * be changed on each copy.
 */
package app.auth.internal;

import com.google.android.gms.common.api.Api;

/**
 * Options of the auth API: the project's API key, and whether the client talks to the module
 * bundled in the app (set per client by FirebaseAuthLoader on its own copy).
 */
public final class FirebaseAuthOptions implements Api.ApiOptions.HasOptions, Cloneable {

    final String apiKey;
    boolean useLocalModule;

    FirebaseAuthOptions(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable while the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
