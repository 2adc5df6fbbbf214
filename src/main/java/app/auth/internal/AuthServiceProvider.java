package app.auth.internal;

/**
 * Gives operations the binder-backed AuthService for the connected client.
 */
public interface AuthServiceProvider extends r4.a_2.f_2 {

    AuthService getService();
}
