// Stand-in for an internal class of Firebase Authentication (com.google.firebase:firebase-auth), which Maven
// Central does not serve; the library keeps it under an obfuscated name only. Written from its callers in
// app/auth/internal: the request that links a federated credential to the user with this ID token.
package k5;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike the library's class, this stub has no CREATOR, so it can be written to a parcel but never
 * read back.
 */
public final class v0_2 implements Parcelable {
    private final String idToken;
    private final e2_2 credential;

    public v0_2(String idToken, e2_2 credential) {
        this.idToken = idToken;
        this.credential = credential;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idToken);
        a1_2.writeParcelable(dest, credential);
    }
}
