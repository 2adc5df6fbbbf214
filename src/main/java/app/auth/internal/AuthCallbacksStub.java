/*
 * Receives binder transactions sent to the callbacks interface and turns each one into a call on
 * the matching AuthCallbacks method. A subclass supplies the method bodies. This class only
 * decodes the arguments from the incoming Parcel and reports whether it recognised the code.
 * Parcel values carry no names, so each read must follow the order in which the sender wrote them.
 */
package app.auth.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.PhoneAuthCredential;

import k5.b2_2;
import k5.n1_2;
import k5.o1_2;
import k5.q1_2;
import k5.s1_2;

public abstract class AuthCallbacksStub extends k5.a_2 implements AuthCallbacks {

    public AuthCallbacksStub() {
        super("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Codes 1 through 15 each map to exactly one callback. The case bodies only read from data
        // and never write to reply.
        switch(code) {
            case 1: {
                this.onSignIn(k5.a1_2.createParcelable(data, s1_2.CREATOR));
                break;
            }
            case 2: {
                // The first parcelable read is handed to the response parameter and the second to
                // the metadata parameter. Swapping the two reads would misread both.
                this.onSignInWithMeta(k5.a1_2.createParcelable(data, s1_2.CREATOR), k5.a1_2.createParcelable(data, q1_2.CREATOR));
                break;
            }
            case 3: {
                this.onMultiFactor(k5.a1_2.createParcelable(data, o1_2.CREATOR));
                break;
            }
            case 4: {
                this.onPhoneVerification(k5.a1_2.createParcelable(data, b2_2.CREATOR));
                break;
            }
            case 5: {
                this.onStatus(k5.a1_2.createParcelable(data, Status.CREATOR));
                break;
            }
            case 6: {
                this.onSuccess();
                break;
            }
            case 7: {
                this.onSignedOut();
                break;
            }
            case 8: {
                // Codes 8, 9 and 11 each carry a single string, read straight from the Parcel with
                // no parcelable wrapper.
                this.onCustomToken(data.readString());
                break;
            }
            case 9: {
                this.onTokenResult(data.readString());
                break;
            }
            case 10: {
                this.onUserProfile(k5.a1_2.createParcelable(data, PhoneAuthCredential.CREATOR));
                break;
            }
            case 11: {
                this.onEmailSent(data.readString());
                break;
            }
            case 12: {
                // Like code 2, this case reads two values in sequence: the Status first, then the
                // PhoneAuthCredential.
                this.onStatusWithUser(k5.a1_2.createParcelable(data, Status.CREATOR), k5.a1_2.createParcelable(data, PhoneAuthCredential.CREATOR));
                break;
            }
            case 13: {
                this.onLinked();
                break;
            }
            case 14: {
                this.onOperationResult(k5.a1_2.createParcelable(data, k5.k1_2.CREATOR));
                break;
            }
            case 15: {
                this.onUserInfo(k5.a1_2.createParcelable(data, n1_2.CREATOR));
                break;
            }
            default: {
                // Any code outside 1 to 15 returns false. Every handled case breaks out of the
                // switch and reaches return true.
                return false;
            }
        }
        return true;
    }
}
