// Stand-in for an internal class of Firebase Authentication (com.google.firebase:firebase-auth), which Maven
// Central does not serve; the library keeps it under an obfuscated name only. Written from its callers in
// app/auth/internal: the request that links (or reauthenticates with) an email credential.
package k5;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.EmailAuthCredential;

public final class g1_2 implements Parcelable {
    private final EmailAuthCredential credential;

    public g1_2(EmailAuthCredential credential) {
        this.credential = credential;
    }

    public EmailAuthCredential getCredential() {
        return credential;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        a1_2.writeParcelable(dest, credential);
    }
}
