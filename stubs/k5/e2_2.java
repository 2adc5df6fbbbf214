// Stand-in for an internal class of Firebase Authentication (com.google.firebase:firebase-auth), which Maven
// Central does not serve; the library keeps it under an obfuscated name only. Written from its callers in
// app/auth/internal: the assertion request made from an AuthCredential (c7.s_2.toRequest): its provider and the extra
// data passed with it.
package k5;

import android.os.Parcel;
import android.os.Parcelable;

public final class e2_2 implements Parcelable {
    private final String providerId;
    private final String extraData;
    private boolean returnSecureToken = true;

    public e2_2(String providerId, String extraData) {
        this.providerId = providerId;
        this.extraData = extraData;
    }

    public e2_2 setReturnSecureToken(boolean returnSecureToken) {
        this.returnSecureToken = returnSecureToken;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(providerId);
        dest.writeString(extraData);
        dest.writeInt(returnSecureToken ? 1 : 0);
    }
}
