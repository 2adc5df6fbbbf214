// Stand-in for an internal class of Firebase Authentication (com.google.firebase:firebase-auth), which Maven
// Central does not serve; the library keeps it under an obfuscated name only. Written from its callers in
// app/auth/internal: turns a public AuthCredential into the assertion request the service takes.
package c7;

import com.google.firebase.auth.AuthCredential;

import k5.e2_2;

public final class s_2 {

    private s_2() {
    }

    public static e2_2 toRequest(AuthCredential credential, String extraData) {
        return new e2_2(credential.getProvider(), extraData);
    }
}
