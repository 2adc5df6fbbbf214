/*
 * Keeps a token, which Preconditions.checkNotEmpty rejects at construction if it is null or empty,
 * and wraps it in a new FirebaseAuthOptions on each buildOptions call.
 */
package app.auth.internal;

import com.google.android.gms.common.internal.Preconditions;

public final class AuthTokenHolder {

    private String token;

    public AuthTokenHolder(String token) {
        super();
        this.token = Preconditions.checkNotEmpty(token);
    }

    public final FirebaseAuthOptions buildOptions() {
        return new FirebaseAuthOptions(token);
    }
}
