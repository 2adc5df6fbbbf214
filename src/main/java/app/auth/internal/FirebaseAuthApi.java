package app.auth.internal;

import android.content.Context;

public final class FirebaseAuthApi {

    public static final r4.a_2<FirebaseAuthOptions> API;
    private static final r4.a_2.g_2<AuthServiceProvider> CLIENT_KEY;
    private static final r4.a_2.a_3<AuthServiceProvider, FirebaseAuthOptions> CLIENT_BUILDER;

    static {
        // The key and builder must exist before the API is built, because the API constructor
        // takes both.
        CLIENT_KEY = new r4.a_2.g_2<>();
        CLIENT_BUILDER = new AuthClientBuilder();
        API = new r4.a_2<>("InternalFirebaseAuth.FIREBASE_AUTH_API", CLIENT_BUILDER, CLIENT_KEY);
    }

    public FirebaseAuthApi() {
        super();
    }

    /**
     * Each call returns a new instance, and none is cached.
     */
    public static AdView createAuthInstance(Context context, FirebaseAuthOptions options) {
        return new AdView(context, options);
    }
}
