package app.auth.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;

/**
 * Reauthenticates the current user with a credential. It succeeds only if the returned account is
 * the same one.
 */
final class ReauthenticateWithCredentialOperation extends AuthOperation<Object, c7.c_2> {

    private final k5.c1_2 credential;

    public ReauthenticateWithCredentialOperation(a7.c_2 authCredential, String extraData) {
        super(2);
        // The credential is rejected before extraData is attached during conversion.
        t4.q_2.k(authCredential, "credential cannot be null");
        this.credential = new k5.c1_2(c7.s_2.a(authCredential, extraData).U(false));
    }

    @Override
    public final TaskApiCall<AuthServiceProvider, Object> createApiCall() {
        // The feature requirement is only set for the newer service method, and missing features
        // are not resolved automatically.
        return TaskApiCall.<AuthServiceProvider, Object>builder().setAutoResolveMissingFeatures(false).setFeatures(useDeprecatedApi ? null : new q4.d_2[]{k5.l1_2.b}).run((provider, taskSource) -> {
            taskCallback = new OperationTaskCallback<>(this, taskSource);
            boolean useDeprecatedApi = this.useDeprecatedApi;
            AuthService service = provider.getService();
            if (useDeprecatedApi) {
                // The older method receives the inner credential instead of the request wrapper.
                service.getTokenWithCredential(credential.T(), callbacks);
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
        // The user is built from the response before it is checked against the current user.
        c7.c0_2 user = AdView.buildUser(this.app, this.userInfo);
        // The reauthenticated account must be the currently signed-in one
        if(currentUser.W().equalsIgnoreCase(user.W())) {
            listener.b(this.tokenData, user);
            this.setResult(new c7.w_2(user));
        }
        else {
            // A different account fails the task with status 17024, and the listener is never
            // notified.
            this.setFailure(new Status(17024));
        }
    }
}
