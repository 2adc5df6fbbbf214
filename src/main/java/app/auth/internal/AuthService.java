/*
 * Declares the requests this process can send to the remote auth service; AuthServiceProxy
 * implements each one by marshalling its arguments into a binder transaction. Every method takes
 * an AuthCallbacks and returns void, because results come back through those callbacks. Calls
 * marked deprecated take loose strings or credential objects, while the others take a single
 * request object. The operations in this package choose between the two forms through their
 * useDeprecatedApi flag.
 */
package app.auth.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.PhoneAuthCredential;

import k5.e2_2;
import k5.n0_2;

public interface AuthService extends IInterface {

    @Deprecated
    void createUserWithEmailPassword(String email, String password, AuthCallbacks callbacks) throws RemoteException;

    @Deprecated
    void fetchProvidersForEmail(String email, AuthCallbacks callbacks) throws RemoteException;

    @Deprecated
    void getTokenWithCredential(e2_2 credential, AuthCallbacks callbacks) throws RemoteException;

    /**
     * Takes the request that LinkEmailAuthCredentialOperation and
     * ReauthenticateWithEmailLinkOperation build around an EmailAuthCredential. Both operations
     * use this call on their non-deprecated path.
     */
    void linkEmailCredential(k5.g1_2 request, AuthCallbacks callbacks) throws RemoteException;

    void linkPhoneAuthCredential(k5.x0_2 request, AuthCallbacks callbacks) throws RemoteException;

    void linkWithFederatedCredential(k5.v0_2 request, AuthCallbacks callbacks) throws RemoteException;

    /**
     * Older counterpart of linkWithFederatedCredential: the ID token and the credential travel as
     * separate arguments rather than inside one request.
     */
    @Deprecated
    void linkWithIdpCredential(String idToken, e2_2 credential, AuthCallbacks callbacks) throws RemoteException;

    @Deprecated
    void linkWithPhoneCredential(PhoneAuthCredential credential, AuthCallbacks callbacks) throws RemoteException;

    void reauthenticateWithAssertion(k5.t0_2 request, AuthCallbacks callbacks) throws RemoteException;

    void reauthenticateWithCredentialWithData(k5.c1_2 request, AuthCallbacks callbacks) throws RemoteException;

    @Deprecated
    void reauthenticateWithEmailCredential(EmailAuthCredential credential, AuthCallbacks callbacks) throws RemoteException;

    @Deprecated
    void reauthenticateWithPhone(String idToken, PhoneAuthCredential credential, AuthCallbacks callbacks) throws RemoteException;

    @Deprecated
    void sendPasswordResetEmail(String email, String extra, AuthCallbacks callbacks) throws RemoteException;

    void sendVerificationCode(k5.e1_2 request, AuthCallbacks callbacks) throws RemoteException;

    void signInAnonymously(k5.r0_2 request, AuthCallbacks callbacks) throws RemoteException;

    @Deprecated
    void signInWithEmailLink(String email, String link, String extra, AuthCallbacks callbacks) throws RemoteException;

    @Deprecated
    void signInWithEmailPassword(String email, String password, AuthCallbacks callbacks) throws RemoteException;

    void signInWithFederatedCredential(k5.z0_2 request, AuthCallbacks callbacks) throws RemoteException;

    void signInWithIdpCredential(n0_2 request, AuthCallbacks callbacks) throws RemoteException;

    void signInWithPhoneAuth(k5.p0_2 request, AuthCallbacks callbacks) throws RemoteException;

    @Deprecated
    void signInWithPhoneCredential(String token, ActionCodeSettings settings, AuthCallbacks callbacks) throws RemoteException;

    void verifyPhoneNumber(k5.i1_2 request, AuthCallbacks callbacks) throws RemoteException;
}
