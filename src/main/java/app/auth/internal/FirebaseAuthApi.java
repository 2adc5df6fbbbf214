/*
 * Defines the single Api descriptor for the internal auth API and a static factory for
 * AuthApiClient.
 */
package app.auth.internal;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public final class FirebaseAuthApi {

    public static final Api<FirebaseAuthOptions> API;
    private static final Api.ClientKey<AuthServiceProvider> CLIENT_KEY;
    private static final Api.AbstractClientBuilder<AuthServiceProvider, FirebaseAuthOptions> CLIENT_BUILDER;

    static {
        CLIENT_KEY = new Api.ClientKey<>();
        CLIENT_BUILDER = new AuthClientBuilder();
        // API is assigned last because its constructor takes the key and the builder created just
        // above.
        API = new Api<>("InternalFirebaseAuth.FIREBASE_AUTH_API", CLIENT_BUILDER, CLIENT_KEY);
    }

    public FirebaseAuthApi() {
        super();
    }

    public static AuthApiClient createAuthInstance(Context context, FirebaseAuthOptions options) {
        return new AuthApiClient(context, options);
    }
}
