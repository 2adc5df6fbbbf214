// Stand-in for an internal class of Firebase Authentication (com.google.firebase:firebase-auth), which Maven
// Central does not serve; the library keeps it under an obfuscated name only. Written from its callers in
// app/auth/internal: the request that reauthenticates with a credential (wraps its assertion request).
package k5;

import android.os.Parcel;
import android.os.Parcelable;

public final class c1_2 implements Parcelable {
    private final e2_2 request;

    public c1_2(e2_2 request) {
        this.request = request;
    }

    public e2_2 getRequest() {
        return request;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        a1_2.writeParcelable(dest, request);
    }
}
