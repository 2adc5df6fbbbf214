// Stand-in for an internal class of Firebase Authentication (com.google.firebase:firebase-auth), which Maven
// Central does not serve; the library keeps it under an obfuscated name only. Written from its callers in
// app/auth/internal: the sign-in-with-federated-credential request that AuthService takes; nothing in the app builds one.
package k5;

import android.os.Parcelable;

public interface z0_2 extends Parcelable {
}
