/*
 * Works out which auth module backends exist and builds a GoogleApi client for each one: a
 * local-module client when a local module is present, and a remote-module client when one is
 * reported available. call() returns both clients, either of which may be null, in an
 * AuthApiHolder together with the two version numbers.
 */
package app.auth.internal;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.firebase.FirebaseExceptionMapper;

import java.util.Collections;
import java.util.concurrent.Callable;

final class FirebaseAuthLoader implements Callable {

    private final Context context;
    private final FirebaseAuthOptions authOptions;

    public FirebaseAuthLoader(FirebaseAuthOptions authOptions, Context context) {
        this.authOptions = authOptions;
        this.context = context;
    }

    private final GoogleApi<FirebaseAuthOptions> createClient(boolean useLocalModule, Context context) {
        // The flag is set on the clone rather than on authOptions, so a single call() can build a
        // local client and a remote client with different flags.
        FirebaseAuthOptions options = (FirebaseAuthOptions) this.authOptions.clone();
        options.useLocalModule = useLocalModule;
        return new AuthGoogleApi<>(context, FirebaseAuthApi.API, options, new FirebaseExceptionMapper());
    }

    @Override
    public final Object call() {
        GoogleApi remoteClient = null;
        int localVersion = DynamiteModule.getLocalVersion(this.context, "com.google.firebase.auth");
        GoogleApi localClient = localVersion != 0 ? this.createClient(true, this.context) : null;
        // Without a local module the remote module is assumed to be available
        int remoteVersion = 1;
        if (localVersion != 0) {
            GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();
            int status = availability.isGooglePlayServicesAvailable(this.context, 12451000);
            // Example: with local version 3 and availability status 0, the remote version is
            // queried. With status 1, remoteVersion becomes 0 and only the local client is built.
            // With local version 0 this block is skipped, remoteVersion stays 1, and only the
            // remote client is built.
            remoteVersion = ((status == 0) || (status == 2)) ? DynamiteModule.getRemoteVersion(this.context, "com.google.android.gms.firebase_auth") : 0;
        }
        if (remoteVersion != 0) {
            remoteClient = this.createClient(false, this.context);
        }
        return new AuthApiHolder<>(remoteClient, localClient, new AuthModuleInfo(remoteVersion, localVersion, Collections.emptyMap()));
    }
}
