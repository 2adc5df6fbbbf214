/*
 * Exposes the AuthService that operations call inside their task calls; getService may throw
 * RemoteException.
 */
package app.auth.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;

public interface AuthServiceProvider extends Api.Client {

    AuthService getService() throws RemoteException;
}
