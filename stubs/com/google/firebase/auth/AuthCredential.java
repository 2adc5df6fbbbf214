// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central does not
// serve. Written from the calls of app/auth/internal (the service plumbing): a credential names its provider.
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();
}
