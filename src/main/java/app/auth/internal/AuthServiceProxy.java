/*
 * Sends AuthService requests across a binder. Each method takes a Parcel from
 * obtainAndWriteInterfaceToken, writes its value arguments in parameter order, writes the
 * callbacks as a strong binder last, and transacts under a fixed code. Results come back through
 * the callbacks binder rather than a return value. The codes and the write order together form the
 * wire layout, so changing either makes the receiver misread the request. The deprecated methods
 * use codes below 30, and the request-object methods use codes above 100.
 */
package app.auth.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.PhoneAuthCredential;

import k5.e2_2;
import k5.n0_2;
import k5.z_2;

public final class AuthServiceProxy extends z_2 implements AuthService {

    AuthServiceProxy(IBinder binder) {
        super(binder, "com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    @Override
    public final void createUserWithEmailPassword(String email, String password, AuthCallbacks callbacks) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        data.writeString(email);
        data.writeString(password);
        // In every method the callbacks binder is written last, after all value arguments.
        k5.a1_2.writeStrongBinder(data, callbacks);
        // Code 8 alone identifies this request to the receiver.
        this.transactAndReadExceptionReturnVoid(8, data);
    }

    @Override
    public final void fetchProvidersForEmail(String email, AuthCallbacks callbacks) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        data.writeString(email);
        k5.a1_2.writeStrongBinder(data, callbacks);
        // Code 1 carries just the email string before the callbacks.
        this.transactAndReadExceptionReturnVoid(1, data);
    }

    @Override
    public final void getTokenWithCredential(e2_2 credential, AuthCallbacks callbacks) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        k5.a1_2.writeParcelable(data, credential);
        k5.a1_2.writeStrongBinder(data, callbacks);
        // Code 3. ReauthenticateWithCredentialOperation sends here on its deprecated path, passing
        // credential.getRequest().
        this.transactAndReadExceptionReturnVoid(3, data);
    }

    @Override
    public final void linkEmailCredential(k5.g1_2 request, AuthCallbacks callbacks) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        k5.a1_2.writeParcelable(data, request);
        k5.a1_2.writeStrongBinder(data, callbacks);
        // Code 129. LinkEmailAuthCredentialOperation and ReauthenticateWithEmailLinkOperation both
        // send here when not using the deprecated API.
        this.transactAndReadExceptionReturnVoid(129, data);
    }

    @Override
    public final void linkPhoneAuthCredential(k5.x0_2 request, AuthCallbacks callbacks) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        k5.a1_2.writeParcelable(data, request);
        k5.a1_2.writeStrongBinder(data, callbacks);
        // Code 124. LinkPhoneAuthCredentialOperation wraps the current user's access token and the
        // phone credential into this request first.
        this.transactAndReadExceptionReturnVoid(124, data);
    }

    @Override
    public final void linkWithFederatedCredential(k5.v0_2 request, AuthCallbacks callbacks) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        k5.a1_2.writeParcelable(data, request);
        k5.a1_2.writeStrongBinder(data, callbacks);
        // Code 112. LinkFederatedCredentialOperation bundles the current user's access token with
        // the converted credential into this request.
        this.transactAndReadExceptionReturnVoid(112, data);
    }

    @Override
    public final void linkWithIdpCredential(String idToken, e2_2 credential, AuthCallbacks callbacks) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        data.writeString(idToken);
        k5.a1_2.writeParcelable(data, credential);
        k5.a1_2.writeStrongBinder(data, callbacks);
        // Code 12. The ID token string is written before the credential, matching the parameter
        // order.
        this.transactAndReadExceptionReturnVoid(12, data);
    }

    @Override
    public final void linkWithPhoneCredential(PhoneAuthCredential credential, AuthCallbacks callbacks) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        k5.a1_2.writeParcelable(data, credential);
        k5.a1_2.writeStrongBinder(data, callbacks);
        // Code 23 carries only the phone credential.
        this.transactAndReadExceptionReturnVoid(23, data);
    }

    @Override
    public final void reauthenticateWithAssertion(k5.t0_2 request, AuthCallbacks callbacks) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        k5.a1_2.writeParcelable(data, request);
        k5.a1_2.writeStrongBinder(data, callbacks);
        // Code 111 carries the single request object.
        this.transactAndReadExceptionReturnVoid(111, data);
    }

    @Override
    public final void reauthenticateWithCredentialWithData(k5.c1_2 request, AuthCallbacks callbacks) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        k5.a1_2.writeParcelable(data, request);
        k5.a1_2.writeStrongBinder(data, callbacks);
        // Code 103 is the non-deprecated path of ReauthenticateWithCredentialOperation.
        this.transactAndReadExceptionReturnVoid(103, data);
    }

    @Override
    public final void reauthenticateWithEmailCredential(EmailAuthCredential credential, AuthCallbacks callbacks) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        k5.a1_2.writeParcelable(data, credential);
        k5.a1_2.writeStrongBinder(data, callbacks);
        // Code 29. Both email-credential operations send here on their deprecated path, passing
        // the credential taken out of their request wrapper.
        this.transactAndReadExceptionReturnVoid(29, data);
    }

    @Override
    public final void reauthenticateWithPhone(String idToken, PhoneAuthCredential credential, AuthCallbacks callbacks) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        data.writeString(idToken);
        k5.a1_2.writeParcelable(data, credential);
        k5.a1_2.writeStrongBinder(data, callbacks);
        // Code 24. The token string goes first, then the phone credential.
        // LinkPhoneAuthCredentialOperation's deprecated path arrives here.
        this.transactAndReadExceptionReturnVoid(24, data);
    }

    @Override
    public final void sendPasswordResetEmail(String email, String extra, AuthCallbacks callbacks) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        data.writeString(email);
        data.writeString(extra);
        k5.a1_2.writeStrongBinder(data, callbacks);
        // Code 7 carries two strings, written in the order email then extra.
        this.transactAndReadExceptionReturnVoid(7, data);
    }

    @Override
    public final void sendVerificationCode(k5.e1_2 request, AuthCallbacks callbacks) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        k5.a1_2.writeParcelable(data, request);
        k5.a1_2.writeStrongBinder(data, callbacks);
        // Code 108 carries the single request object.
        this.transactAndReadExceptionReturnVoid(108, data);
    }

    @Override
    public final void signInAnonymously(k5.r0_2 request, AuthCallbacks callbacks) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        k5.a1_2.writeParcelable(data, request);
        k5.a1_2.writeStrongBinder(data, callbacks);
        // Code 101 carries the single request object.
        this.transactAndReadExceptionReturnVoid(101, data);
    }

    @Override
    public final void signInWithEmailLink(String email, String link, String extra, AuthCallbacks callbacks) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        data.writeString(email);
        data.writeString(link);
        data.writeString(extra);
        k5.a1_2.writeStrongBinder(data, callbacks);
        // Code 11 carries three strings, written as email, link, extra. Reordering these writes
        // would swap the fields on the receiving side.
        this.transactAndReadExceptionReturnVoid(11, data);
    }

    @Override
    public final void signInWithEmailPassword(String email, String password, AuthCallbacks callbacks) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        data.writeString(email);
        data.writeString(password);
        k5.a1_2.writeStrongBinder(data, callbacks);
        // Code 6 has the same layout as createUserWithEmailPassword (email, password, callbacks),
        // so only the code tells the two requests apart.
        this.transactAndReadExceptionReturnVoid(6, data);
    }

    @Override
    public final void signInWithFederatedCredential(k5.z0_2 request, AuthCallbacks callbacks) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        k5.a1_2.writeParcelable(data, request);
        k5.a1_2.writeStrongBinder(data, callbacks);
        // Code 128 carries the single request object.
        this.transactAndReadExceptionReturnVoid(128, data);
    }

    @Override
    public final void signInWithIdpCredential(n0_2 request, AuthCallbacks callbacks) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        k5.a1_2.writeParcelable(data, request);
        k5.a1_2.writeStrongBinder(data, callbacks);
        // Code 106 carries the single request object.
        this.transactAndReadExceptionReturnVoid(106, data);
    }

    @Override
    public final void signInWithPhoneAuth(k5.p0_2 request, AuthCallbacks callbacks) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        k5.a1_2.writeParcelable(data, request);
        k5.a1_2.writeStrongBinder(data, callbacks);
        // Code 107 carries the single request object.
        this.transactAndReadExceptionReturnVoid(107, data);
    }

    @Override
    public final void signInWithPhoneCredential(String token, ActionCodeSettings settings, AuthCallbacks callbacks) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        data.writeString(token);
        k5.a1_2.writeParcelable(data, settings);
        k5.a1_2.writeStrongBinder(data, callbacks);
        // Code 28. The token string is written first, then ActionCodeSettings as a parcelable.
        this.transactAndReadExceptionReturnVoid(28, data);
    }

    @Override
    public final void verifyPhoneNumber(k5.i1_2 request, AuthCallbacks callbacks) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        k5.a1_2.writeParcelable(data, request);
        k5.a1_2.writeStrongBinder(data, callbacks);
        // Code 123 carries the single request object.
        this.transactAndReadExceptionReturnVoid(123, data);
    }
}
