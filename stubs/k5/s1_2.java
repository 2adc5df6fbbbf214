// Stand-in for an internal class of Firebase Authentication (com.google.firebase:firebase-auth), which Maven
// Central does not serve; the library keeps it under an obfuscated name only. Written from its callers in
// app/auth/internal: the token response that the service sends back after a sign-in (AuthCallbacks.onSignIn).
package k5;

import android.os.Parcel;
import android.os.Parcelable;

public final class s1_2 implements Parcelable {
    public static final Creator<s1_2> CREATOR = new Creator<s1_2>() {
        @Override
        public s1_2 createFromParcel(Parcel source) {
            return new s1_2(source.readString());
        }

        @Override
        public s1_2[] newArray(int size) {
            return new s1_2[size];
        }
    };

    /**
     * Only the access token is kept, where the library's token response also carries the refresh
     * token and its expiry.
     */
    private final String accessToken;

    public s1_2(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
    }
}
