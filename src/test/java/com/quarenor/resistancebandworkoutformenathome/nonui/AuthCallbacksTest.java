/*
 * Feeds hand-built parcels to AuthCallbacksStub.transact and checks which callback each
 * transaction code reaches. Code 2 decodes two parcelables and calls onSignInWithMeta, code 5
 * decodes a Status and calls onStatus, and an unknown code returns false. Every parcel starts with
 * the interface token DESCRIPTOR, followed by its arguments.
 */
package com.quarenor.resistancebandworkoutformenathome.nonui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.PhoneAuthCredential;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.auth.internal.AuthCallbacksStub;
import k5.a1_2;
import k5.b2_2;
import k5.k1_2;
import k5.n1_2;
import k5.o1_2;
import k5.q1_2;
import k5.s1_2;

@RunWith(RobolectricTestRunner.class)
public class AuthCallbacksTest {

    private static final String DESCRIPTOR = "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks";

    @Test
    public void stubDecodesEachCallbackByItsCode() throws RemoteException {
        Recorder callbacks = new Recorder();

        Parcel signIn = Parcel.obtain();
        signIn.writeInterfaceToken(DESCRIPTOR);
        // Arguments are written in the order the stub reads them, so swapping the two calls would
        // give the decoder the wrong types.
        a1_2.writeParcelable(signIn, new s1_2("token"));
        a1_2.writeParcelable(signIn, new q1_2("uid-1", "ana@example.com"));
        // A fresh reply parcel is passed each time, and true means the code was recognised.
        assertTrue(callbacks.transact(2, signIn, Parcel.obtain(), 0));
        assertEquals("sign-in uid-1 ana@example.com", callbacks.seen);

        Parcel status = Parcel.obtain();
        status.writeInterfaceToken(DESCRIPTOR);
        // The status code is only echoed back through seen.
        a1_2.writeParcelable(status, new Status(17024));
        assertTrue(callbacks.transact(5, status, Parcel.obtain(), 0));
        assertEquals("status 17024", callbacks.seen);

        Parcel unknown = Parcel.obtain();
        unknown.writeInterfaceToken(DESCRIPTOR);
        // A code with no handler is expected to make transact return false.
        assertFalse(callbacks.transact(99, unknown, Parcel.obtain(), 0));
    }

    /**
     * Gives every callback a distinct tag, so an assertion on seen shows which one a code reached.
     */
    private static final class Recorder extends AuthCallbacksStub {
        /**
         * Overwritten by each callback, so it holds only the most recent one.
         */
        String seen;

        @Override public void onSignInWithMeta(s1_2 response, q1_2 meta) { seen = "sign-in " + meta.getUid() + " " + meta.getEmail(); }
        @Override public void onStatus(Status status) { seen = "status " + status.getStatusCode(); }
        @Override public void onCustomToken(String token) { seen = "custom token"; }
        @Override public void onEmailSent(String email) { seen = "email sent"; }
        @Override public void onLinked() { seen = "linked"; }
        @Override public void onMultiFactor(o1_2 result) { seen = "multi-factor"; }
        @Override public void onOperationResult(k1_2 result) { seen = "operation"; }
        @Override public void onPhoneVerification(b2_2 verification) { seen = "phone verification"; }
        @Override public void onSignIn(s1_2 response) { seen = "sign-in"; }
        @Override public void onSignedOut() { seen = "signed out"; }
        @Override public void onStatusWithUser(Status status, PhoneAuthCredential credential) { seen = "status with user"; }
        @Override public void onSuccess() { seen = "success"; }
        @Override public void onTokenResult(String token) { seen = "token"; }
        @Override public void onUserInfo(n1_2 info) { seen = "user info"; }
        @Override public void onUserProfile(PhoneAuthCredential credential) { seen = "user profile"; }
    }
}
