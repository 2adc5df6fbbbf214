// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central does not
// serve. Written from the calls of app/auth/internal (the service plumbing): the settings of an emailed action link (its URL),
// sent to the auth service as a parcel.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

public class ActionCodeSettings implements Parcelable {
    private final String url;

    ActionCodeSettings(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the URL; Firebase's parcel also carries the app and link-handling settings.
        dest.writeString(url);
    }
}
