package app.auth.internal;

import android.content.Context;
import android.os.Looper;

final class AuthClientBuilder extends r4.a_2.a_3 {

    @Override
    public final r4.a_2.f_2 a(Context context, Looper looper, t4.d_2 settings, Object options, r4.f_2.a_2 connectionCallbacks, r4.f_2.b_2 failureListener) {
        // The API is declared with FirebaseAuthOptions, so options of any other type would throw
        // ClassCastException here.
        return new AuthServiceClient(context, looper, settings, ((FirebaseAuthOptions) options), connectionCallbacks, failureListener);
    }
}
