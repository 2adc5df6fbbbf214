package app.auth.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;

/**
 * Reauthenticates the current user with an email-link credential. It succeeds only if the returned
 * account matches.
 */
final class ReauthenticateWithEmailLinkOperation extends AuthOperation<Object, c7.c_2> {

    private final k5.g1_2 emailLinkCredential;

    public ReauthenticateWithEmailLinkOperation(a7.d_2 emailCredential) {
        super(2);
        t4.q_2.k(emailCredential, "credential cannot be null or empty");
        // The credential is wrapped once, and both service paths use this wrapper.
        this.emailLinkCredential = new k5.g1_2(emailCredential);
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
                // The older method takes the inner credential instead of the wrapper.
                service.reauthenticateWithEmailCredential(emailLinkCredential.T(), callbacks);
                return;
            }
            service.linkEmailCredential(emailLinkCredential, callbacks);
        }).build();
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithEmailLinkWithData";
    }

    @Override
    public final void performOperation() {
        // The user is built from the response before the comparison.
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
