package app.auth.internal;

public final class AuthTokenHolder {

    private String token;

    public AuthTokenHolder(String token) {
        super();
        this.token = t4.q_2.f(token);
    }

    /**
     * New options are built from the stored token on every call.
     */
    public final FirebaseAuthOptions buildOptions() {
        return new FirebaseAuthOptions(token);
    }
}
