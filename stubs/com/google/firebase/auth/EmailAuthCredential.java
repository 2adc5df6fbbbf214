// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central does not
// serve. Written from the calls of app/auth/internal (the service plumbing): an email/password credential, sent to the auth
// service as a parcel; forUser binds it to the user it is linked to.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

public class EmailAuthCredential extends AuthCredential implements Parcelable {
    private final String email;
    private final String password;
    private String userId;

    EmailAuthCredential(String email, String password) {
        this.email = email;
        this.password = password;
    }

    @Override
    public String getProvider() {
        return "password";
    }

    public EmailAuthCredential forUser(FirebaseUser user) {
        this.userId = user.getUid();
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(password);
        dest.writeString(userId);
    }
}
