/*
 * A GmsClient that binds to the service started by the given action and hands calls to an
 * AuthService for its binder. getStartServicePackage decides which package is bound from
 * options.useLocalModule, so the options must be set before the client connects.
 */
package app.auth.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
 * The connection to the auth service: in the app's own process when the options ask for the local
 * module, else in Google Play services.
 */
final class AuthServiceClient extends GmsClient<AuthService> implements AuthServiceProvider {

    private static final String SERVICE_DESCRIPTOR = "com.google.firebase.auth.api.internal.IFirebaseAuthService";

    private final Context context;
    private final FirebaseAuthOptions options;

    AuthServiceClient(Context context, Looper looper, ClientSettings settings, FirebaseAuthOptions options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener failureListener) {
        super(context, looper, 112, settings, connectionCallbacks, failureListener);
        this.context = context;
        this.options = options;
    }

    @Override
    protected AuthService createServiceInterface(IBinder binder) {
        // queryLocalInterface returns the service object itself when the binder lives in this
        // process; across processes it returns null and a proxy is built instead.
        IInterface local = binder.queryLocalInterface(SERVICE_DESCRIPTOR);
        return local instanceof AuthService ? (AuthService) local : new AuthServiceProxy(binder);
    }

    @Override
    protected String getServiceDescriptor() {
        return SERVICE_DESCRIPTOR;
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.firebase.auth.api.gms.service.START";
    }

    @Override
    protected String getStartServicePackage() {
        // The local module is bound through this app's own package name.
        return options.useLocalModule ? context.getPackageName() : "com.google.android.gms";
    }
}
