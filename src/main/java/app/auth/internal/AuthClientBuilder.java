/*
 * Builds the AuthServiceClient behind the auth API; FirebaseAuthApi installs it as the client
 * builder for its Api descriptor.
 */
package app.auth.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class AuthClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener failureListener) {
        // The options object is cast to FirebaseAuthOptions, so an options object of any other
        // type fails here with a ClassCastException.
        return new AuthServiceClient(context, looper, settings, ((FirebaseAuthOptions) options), connectionCallbacks, failureListener);
    }
}
