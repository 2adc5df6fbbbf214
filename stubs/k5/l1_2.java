// Stand-in for an internal class of Firebase Authentication (com.google.firebase:firebase-auth), which Maven
// Central does not serve; the library keeps it under an obfuscated name only. Written from its callers in
// app/auth/internal: the service feature that the request-object calls need.
package k5;

import com.google.android.gms.common.Feature;

public final class l1_2 {
    public static final Feature REQUEST_OBJECTS = new Feature("firebase_auth_request_objects", 1L);

    private l1_2() {
    }
}
