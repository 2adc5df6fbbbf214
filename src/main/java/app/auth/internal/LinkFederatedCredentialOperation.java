package app.auth.internal;

import com.google.android.gms.common.api.internal.TaskApiCall;

import k5.e2_2;

/**
 * Links a federated credential to the current user and reports the updated user.
 */
final class LinkFederatedCredentialOperation extends AuthOperation<Object, c7.c_2> {

    private final e2_2 credential;

    public LinkFederatedCredentialOperation(a7.c_2 authCredential) {
        super(2);
        // A null credential is rejected before it is converted.
        t4.q_2.k(authCredential, "credential cannot be null");
        this.credential = c7.s_2.a(authCredential, null);
    }

    @Override
    public final TaskApiCall<AuthServiceProvider, Object> createApiCall() {
        // The feature requirement is only set when the newer service method will be used, and
        // missing features are not resolved automatically.
        return TaskApiCall.<AuthServiceProvider, Object>builder().setAutoResolveMissingFeatures(false).setFeatures(useDeprecatedApi ? null : new q4.d_2[]{k5.l1_2.b}).run((provider, taskSource) -> {
            // Set before the service call so its result completes this task source.
            taskCallback = new OperationTaskCallback<>(this, taskSource);
            boolean useDeprecatedApi = this.useDeprecatedApi;
            AuthService service = provider.getService();
            if (useDeprecatedApi) {
                service.linkWithIdpCredential(currentUser.j0(), credential, callbacks);
                return;
            }
            service.linkWithFederatedCredential(new k5.v0_2(currentUser.j0(), credential), callbacks);
        }).build();
    }

    @Override
    public final String getOperationName() {
        return "linkFederatedCredential";
    }

    @Override
    public final void performOperation() {
        // The listener gets the token data and user before the task completes with that user.
        c7.c0_2 user = AdView.buildUser(this.app, this.userInfo);
        listener.b(this.tokenData, user);
        this.setResult(new c7.w_2(user));
    }
}
