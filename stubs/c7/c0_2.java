// Stand-in for an internal class of Firebase Authentication (com.google.firebase:firebase-auth), which Maven
// Central does not serve; the library keeps it under an obfuscated name only. Written from its callers in
// app/auth/internal: the signed-in user as the auth service describes it (built by AuthApiClient.buildUser), with the ID
// token that link calls send along (none in this stand-in: it keeps no token).
package c7;

import com.google.firebase.auth.FirebaseUser;

public class c0_2 extends FirebaseUser {
    private final String accessToken;

    public c0_2(String uid, String email, String accessToken) {
        super(uid, email);
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
