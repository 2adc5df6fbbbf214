// Stand-in for an internal class of Firebase Authentication (com.google.firebase:firebase-auth), which Maven
// Central does not serve; the library keeps it under an obfuscated name only. Written from its callers in
// app/auth/internal: the listener an auth operation tells of the new token and user before its task completes.
package c7;

import com.google.firebase.auth.FirebaseUser;

import k5.s1_2;

public interface c_2 {
    void onUserUpdated(s1_2 tokenResponse, FirebaseUser user);
}
