// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central does not
// serve. Written from this app's calls: email/password accounts kept in memory for the running process;
// no account exists until the app's own sign-in screen creates one.
package com.google.firebase.auth;

/** Result of a successful sign-up or sign-in. */
public interface AuthResult {
    FirebaseUser getUser();
}
