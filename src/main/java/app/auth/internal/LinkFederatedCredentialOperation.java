/*
 * Links a federated credential to the current user. The constructor converts the AuthCredential
 * into a request with c7.s_2.toRequest and no extra data. createApiCall sends that request
 * together with currentUser's access token, using either the deprecated call or the request-object
 * call. performOperation builds the resulting user, notifies the listener and completes the task.
 */
package app.auth.internal;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.AuthCredential;

import k5.e2_2;

final class LinkFederatedCredentialOperation extends AuthOperation<Object, c7.c_2> {

    private final e2_2 credential;

    public LinkFederatedCredentialOperation(AuthCredential authCredential) {
        super(2);
        // The null check runs before the conversion, so a null credential fails with this message
        // instead of failing inside toRequest.
        Preconditions.checkNotNull(authCredential, "credential cannot be null");
        this.credential = c7.s_2.toRequest(authCredential, null);
    }

    @Override
    public final TaskApiCall<AuthServiceProvider, Object> createApiCall() {
        return TaskApiCall.<AuthServiceProvider, Object>builder().setAutoResolveMissingFeatures(false).setFeatures(useDeprecatedApi ? null : new Feature[]{k5.l1_2.REQUEST_OBJECTS}).run((provider, taskSource) -> {
            taskCallback = new OperationTaskCallback<>(this, taskSource);
            boolean useDeprecatedApi = this.useDeprecatedApi;
            AuthService service = provider.getService();
            if (useDeprecatedApi) {
                // The deprecated call takes the access token and the credential as separate
                // arguments. The other path wraps both into one k5.v0_2 request.
                service.linkWithIdpCredential(currentUser.getAccessToken(), credential, callbacks);
                return;
            }
            service.linkWithFederatedCredential(new k5.v0_2(currentUser.getAccessToken(), credential), callbacks);
        }).build();
    }

    @Override
    public final String getOperationName() {
        return "linkFederatedCredential";
    }

    @Override
    public final void performOperation() {
        // No uid comparison happens here, unlike the reauthenticate operations. Any user built
        // from userInfo is reported and returned.
        c7.c0_2 user = AuthApiClient.buildUser(this.app, this.userInfo);
        listener.onUserUpdated(this.tokenData, user);
        this.setResult(new c7.w_2(user));
    }
}
