/*
 * Links an email credential to the current user through the remote auth service. createApiCall
 * builds a task call that sends the request along with this operation's callbacks.
 * performOperation then builds the user from app and userInfo, passes it with tokenData to the
 * listener, and completes with that user.
 */
package app.auth.internal;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.EmailAuthCredential;

final class LinkEmailAuthCredentialOperation extends AuthOperation<Object, c7.c_2> {

    private final EmailAuthCredential credential;

    public LinkEmailAuthCredentialOperation(EmailAuthCredential emailCredential) {
        super(2);
        this.credential = Preconditions.checkNotNull(emailCredential, "credential cannot be null");
    }

    @Override
    public final TaskApiCall<AuthServiceProvider, Object> createApiCall() {
        // The REQUEST_OBJECTS feature is listed only when the request-object API is used. With
        // useDeprecatedApi set at build time, no features are requested.
        return TaskApiCall.<AuthServiceProvider, Object>builder().setAutoResolveMissingFeatures(false).setFeatures(useDeprecatedApi ? null : new Feature[]{k5.l1_2.REQUEST_OBJECTS}).run((provider, taskSource) -> {
            taskCallback = new OperationTaskCallback<>(this, taskSource);
            // currentUser must already be set when this lambda runs, because the credential is
            // passed through forUser(currentUser) on every execution.
            k5.g1_2 request = new k5.g1_2(credential.forUser(currentUser));
            boolean useDeprecatedApi = this.useDeprecatedApi;
            AuthService service = provider.getService();
            // The flag is read again when the call runs. The deprecated branch sends only the
            // credential taken back out of the request.
            if (useDeprecatedApi) {
                service.reauthenticateWithEmailCredential(request.getCredential(), callbacks);
                return;
            }
            service.linkEmailCredential(request, callbacks);
        }).build();
    }

    @Override
    public final String getOperationName() {
        return "linkEmailAuthCredential";
    }

    @Override
    public final void performOperation() {
        // The listener is told of the new user before the result is set, so it observes the update
        // before the task completes.
        c7.c0_2 user = AuthApiClient.buildUser(this.app, this.userInfo);
        listener.onUserUpdated(this.tokenData, user);
        this.setResult(new c7.w_2(user));
    }
}
