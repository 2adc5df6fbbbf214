/*
 * Re-authenticates the signed-in user with an AuthCredential and checks that the service's answer
 * belongs to that same user. The constructor builds the request once. createApiCall sends the
 * wrapper, or on the deprecated path the inner request. performOperation accepts the resulting
 * user only when its uid matches currentUser's.
 */
package app.auth.internal;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.AuthCredential;

final class ReauthenticateWithCredentialOperation extends AuthOperation<Object, c7.c_2> {

    private final k5.c1_2 credential;

    public ReauthenticateWithCredentialOperation(AuthCredential authCredential, String extraData) {
        super(2);
        Preconditions.checkNotNull(authCredential, "credential cannot be null");
        // extraData is passed into the conversion. returnSecureToken is set to false on the
        // converted request before it is wrapped in k5.c1_2.
        this.credential = new k5.c1_2(c7.s_2.toRequest(authCredential, extraData).setReturnSecureToken(false));
    }

    @Override
    public final TaskApiCall<AuthServiceProvider, Object> createApiCall() {
        return TaskApiCall.<AuthServiceProvider, Object>builder().setAutoResolveMissingFeatures(false).setFeatures(useDeprecatedApi ? null : new Feature[]{k5.l1_2.REQUEST_OBJECTS}).run((provider, taskSource) -> {
            taskCallback = new OperationTaskCallback<>(this, taskSource);
            boolean useDeprecatedApi = this.useDeprecatedApi;
            AuthService service = provider.getService();
            if (useDeprecatedApi) {
                // getRequest() returns the inner request, which already has returnSecureToken set
                // to false.
                service.getTokenWithCredential(credential.getRequest(), callbacks);
                return;
            }
            service.reauthenticateWithCredentialWithData(credential, callbacks);
        }).build();
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithCredentialWithData";
    }

    @Override
    public final void performOperation() {
        c7.c0_2 user = AuthApiClient.buildUser(this.app, this.userInfo);
        // The reauthenticated account must be the currently signed-in one
        if(currentUser.getUid().equalsIgnoreCase(user.getUid())) {
            listener.onUserUpdated(this.tokenData, user);
            this.setResult(new c7.w_2(user));
        }
        else {
            // On a mismatch the listener is not called and no user result is set; the task fails
            // with status code 17024.
            this.setFailure(new Status(17024));
        }
    }
}
