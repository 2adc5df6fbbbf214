// Stand-in for an internal class of Firebase Authentication (com.google.firebase:firebase-auth), which Maven
// Central does not serve; the library keeps it under an obfuscated name only. Written from its callers in
// app/auth/internal: the account data that comes with a token response (AuthCallbacks.onSignInWithMeta): the user's id and
// email, from which AuthApiClient.buildUser makes the user.
package k5;

import android.os.Parcel;
import android.os.Parcelable;

public final class q1_2 implements Parcelable {
    public static final Creator<q1_2> CREATOR = new Creator<q1_2>() {
        @Override
        public q1_2 createFromParcel(Parcel source) {
            return new q1_2(source.readString(), source.readString());
        }

        @Override
        public q1_2[] newArray(int size) {
            return new q1_2[size];
        }
    };

    private final String uid;
    private final String email;

    public q1_2(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(email);
    }
}
