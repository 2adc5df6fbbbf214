/*
 * Links a phone credential to the current user. The constructor only null-checks and stores the
 * credential. createApiCall sends it with currentUser's access token through either the deprecated
 * call or the request-object call. performOperation builds the resulting user, notifies the
 * listener and completes with that user.
 */
package app.auth.internal;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.PhoneAuthCredential;

final class LinkPhoneAuthCredentialOperation extends AuthOperation<Object, c7.c_2> {

    private final PhoneAuthCredential credential;

    public LinkPhoneAuthCredentialOperation(PhoneAuthCredential phoneCredential) {
        super(2);
        // checkNotNull returns its argument, so the check and the assignment happen in one step.
        this.credential = Preconditions.checkNotNull(phoneCredential, "credential cannot be null");
    }

    @Override
    public final TaskApiCall<AuthServiceProvider, Object> createApiCall() {
        return TaskApiCall.<AuthServiceProvider, Object>builder().setAutoResolveMissingFeatures(false).setFeatures(useDeprecatedApi ? null : new Feature[]{k5.l1_2.REQUEST_OBJECTS}).run((provider, taskSource) -> {
            taskCallback = new OperationTaskCallback<>(this, taskSource);
            boolean useDeprecatedApi = this.useDeprecatedApi;
            AuthService service = provider.getService();
            if (useDeprecatedApi) {
                // Both branches send currentUser's access token together with the credential; only
                // the wrapping differs. currentUser must therefore be set before the call runs.
                service.reauthenticateWithPhone(currentUser.getAccessToken(), credential, callbacks);
                return;
            }
            service.linkPhoneAuthCredential(new k5.x0_2(currentUser.getAccessToken(), credential), callbacks);
        }).build();
    }

    @Override
    public final String getOperationName() {
        return "linkPhoneAuthCredential";
    }

    @Override
    public final void performOperation() {
        // The user is accepted without comparing uids against currentUser.
        c7.c0_2 user = AuthApiClient.buildUser(this.app, this.userInfo);
        listener.onUserUpdated(this.tokenData, user);
        this.setResult(new c7.w_2(user));
    }
}
