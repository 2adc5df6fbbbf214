/*
 * Adds nothing to GoogleApi: the constructor passes the context, API, options and exception mapper
 * straight through, and the mapper turns failure statuses into exceptions.
 */
package app.auth.internal;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

/**
 * The client through which operations reach the auth service (one for the local module, one for
 * the remote one).
 */
final class AuthGoogleApi<O extends Api.ApiOptions> extends GoogleApi<O> {

    AuthGoogleApi(Context context, Api<O> api, O options, StatusExceptionMapper exceptionMapper) {
        super(context, api, options, exceptionMapper);
    }
}
