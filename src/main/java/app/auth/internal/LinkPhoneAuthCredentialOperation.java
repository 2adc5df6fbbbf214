package app.auth.internal;

import a7.v_2;

import com.google.android.gms.common.api.internal.TaskApiCall;

/**
 * Links a phone credential to the current user and reports the updated user.
 */
final class LinkPhoneAuthCredentialOperation extends AuthOperation<Object, c7.c_2> {

    private final v_2 credential;

    public LinkPhoneAuthCredentialOperation(v_2 phoneCredential) {
        super(2);
        this.credential = t4.q_2.k(phoneCredential, "credential cannot be null");
    }

    @Override
    public final TaskApiCall<AuthServiceProvider, Object> createApiCall() {
        // The feature requirement is only set for the newer service method, and missing features
        // are not resolved automatically.
        return TaskApiCall.<AuthServiceProvider, Object>builder().setAutoResolveMissingFeatures(false).setFeatures(useDeprecatedApi ? null : new q4.d_2[]{k5.l1_2.b}).run((provider, taskSource) -> {
            // Set before the service call so its result completes this task source.
            taskCallback = new OperationTaskCallback<>(this, taskSource);
            boolean useDeprecatedApi = this.useDeprecatedApi;
            AuthService service = provider.getService();
            if (useDeprecatedApi) {
                service.reauthenticateWithPhone(currentUser.j0(), credential, callbacks);
                return;
            }
            service.linkPhoneAuthCredential(new k5.x0_2(currentUser.j0(), credential), callbacks);
        }).build();
    }

    @Override
    public final String getOperationName() {
        return "linkPhoneAuthCredential";
    }

    @Override
    public final void performOperation() {
        // The listener is notified before the task completes, so it sees the user first.
        c7.c0_2 user = AdView.buildUser(this.app, this.userInfo);
        listener.b(this.tokenData, user);
        this.setResult(new c7.w_2(user));
    }
}
