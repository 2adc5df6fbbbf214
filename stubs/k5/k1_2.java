// Stand-in for an internal class of Firebase Authentication (com.google.firebase:firebase-auth), which Maven
// Central does not serve; the library keeps it under an obfuscated name only. Written from its callers in
// app/auth/internal: the operation result (AuthCallbacks.onOperationResult) that AuthCallbacksStub reads from a parcel; nothing in the app reads its fields, so it carries none.
package k5;

import android.os.Parcel;
import android.os.Parcelable;

public final class k1_2 implements Parcelable {
    public static final Creator<k1_2> CREATOR = new Creator<k1_2>() {
        @Override
        public k1_2 createFromParcel(Parcel source) {
            return new k1_2();
        }

        @Override
        public k1_2[] newArray(int size) {
            return new k1_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
