/*
 * Declares the callbacks a remote auth service invokes to report results back into this process.
 * AuthCallbacksStub maps each incoming transaction code to one of these methods, and every
 * AuthService request carries an implementation so that results arrive here instead of as return
 * values.
 */
package app.auth.internal;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.PhoneAuthCredential;

import k5.b2_2;
import k5.n1_2;
import k5.o1_2;
import k5.q1_2;
import k5.s1_2;

public interface AuthCallbacks extends IInterface {

    void onCustomToken(String token);

    void onEmailSent(String email);

    void onLinked();

    void onMultiFactor(o1_2 result);

    void onOperationResult(k5.k1_2 result);

    void onPhoneVerification(b2_2 verification);

    void onSignIn(s1_2 response);

    /**
     * Both values arrive in one transaction (code 2) and are read in this parameter order.
     */
    void onSignInWithMeta(s1_2 response, q1_2 meta);

    void onSignedOut();

    void onStatus(Status status);

    void onStatusWithUser(Status status, PhoneAuthCredential credential);

    void onSuccess();

    void onTokenResult(String token);

    void onUserInfo(n1_2 info);

    void onUserProfile(PhoneAuthCredential credential);
}
