// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central does not
// serve. Written from this app's calls: email/password accounts kept in memory for the running process;
// no account exists until the app's own sign-in screen creates one.
package com.google.firebase.auth;

/** A signed-up user: its id and email. */
public class FirebaseUser {
    private final String uid;
    private final String email;

    protected FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }
}
