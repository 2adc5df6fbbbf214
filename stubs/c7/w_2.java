// Stand-in for an internal class of Firebase Authentication (com.google.firebase:firebase-auth), which Maven
// Central does not serve; the library keeps it under an obfuscated name only. Written from its callers in
// app/auth/internal: the AuthResult an auth operation completes its task with.
package c7;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

public final class w_2 implements AuthResult {
    private final c0_2 user;

    public w_2(c0_2 user) {
        this.user = user;
    }

    @Override
    public FirebaseUser getUser() {
        return user;
    }
}
