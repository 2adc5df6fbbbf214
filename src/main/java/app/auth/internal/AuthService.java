package app.auth.internal;

import a7.v_2;

import android.os.IInterface;

import k5.e2_2;
import k5.n0_2;

/**
 * Binder interface to the auth service. Every method returns nothing, and its outcome is delivered
 * through the AuthCallbacks argument.
 */
public interface AuthService extends IInterface {

    /**
     * The deprecated methods take loose strings and credentials. Each one is the fallback used
     * when an operation runs with useDeprecatedApi set.
     */
    @Deprecated
    void createUserWithEmailPassword(String email, String password, AuthCallbacks callbacks);

    @Deprecated
    void fetchProvidersForEmail(String email, AuthCallbacks callbacks);

    @Deprecated
    void getTokenWithCredential(e2_2 credential, AuthCallbacks callbacks);

    /**
     * The non-deprecated methods take one request object that carries all of the call's inputs.
     */
    void linkEmailCredential(k5.g1_2 request, AuthCallbacks callbacks);

    void linkPhoneAuthCredential(k5.x0_2 request, AuthCallbacks callbacks);

    void linkWithFederatedCredential(k5.v0_2 request, AuthCallbacks callbacks);

    /**
     * The ID token comes before the credential. Callers pass the current user's token here.
     */
    @Deprecated
    void linkWithIdpCredential(String idToken, e2_2 credential, AuthCallbacks callbacks);

    @Deprecated
    void linkWithPhoneCredential(v_2 credential, AuthCallbacks callbacks);

    void reauthenticateWithAssertion(k5.t0_2 request, AuthCallbacks callbacks);

    void reauthenticateWithCredentialWithData(k5.c1_2 request, AuthCallbacks callbacks);

    @Deprecated
    void reauthenticateWithEmailCredential(a7.d_2 credential, AuthCallbacks callbacks);

    /**
     * Reached from the phone-link operation when it runs in deprecated mode.
     */
    @Deprecated
    void reauthenticateWithPhone(String idToken, v_2 credential, AuthCallbacks callbacks);

    @Deprecated
    void sendPasswordResetEmail(String email, String extra, AuthCallbacks callbacks);

    void sendVerificationCode(k5.e1_2 request, AuthCallbacks callbacks);

    void signInAnonymously(k5.r0_2 request, AuthCallbacks callbacks);

    @Deprecated
    void signInWithEmailLink(String email, String link, String extra, AuthCallbacks callbacks);

    @Deprecated
    void signInWithEmailPassword(String email, String password, AuthCallbacks callbacks);

    void signInWithFederatedCredential(k5.z0_2 request, AuthCallbacks callbacks);

    void signInWithIdpCredential(n0_2 request, AuthCallbacks callbacks);

    void signInWithPhoneAuth(k5.p0_2 request, AuthCallbacks callbacks);

    @Deprecated
    void signInWithPhoneCredential(String token, a7.a_2 settings, AuthCallbacks callbacks);

    void verifyPhoneNumber(k5.i1_2 request, AuthCallbacks callbacks);
}
