/*
 * Re-authenticates the signed-in user with an email credential. The constructor wraps the
 * credential in the same request type the email link operation uses, and createApiCall sends it
 * through the link call, or through the older email-credential call on the deprecated path.
 * performOperation accepts the result only if its uid matches currentUser's, ignoring case.
 * Otherwise it fails with status 17024 and leaves the listener untouched.
 */
package app.auth.internal;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.EmailAuthCredential;

final class ReauthenticateWithEmailLinkOperation extends AuthOperation<Object, c7.c_2> {

    private final k5.g1_2 emailLinkCredential;

    public ReauthenticateWithEmailLinkOperation(EmailAuthCredential emailCredential) {
        super(2);
        // Only a null credential is rejected at this point.
        Preconditions.checkNotNull(emailCredential, "credential cannot be null or empty");
        // The credential is wrapped once here and is never passed through forUser(currentUser),
        // unlike in LinkEmailAuthCredentialOperation.
        this.emailLinkCredential = new k5.g1_2(emailCredential);
    }

    @Override
    public final TaskApiCall<AuthServiceProvider, Object> createApiCall() {
        return TaskApiCall.<AuthServiceProvider, Object>builder().setAutoResolveMissingFeatures(false).setFeatures(useDeprecatedApi ? null : new Feature[]{k5.l1_2.REQUEST_OBJECTS}).run((provider, taskSource) -> {
            taskCallback = new OperationTaskCallback<>(this, taskSource);
            boolean useDeprecatedApi = this.useDeprecatedApi;
            AuthService service = provider.getService();
            if (useDeprecatedApi) {
                // The deprecated branch unwraps the credential and sends it alone; the other
                // branch sends the whole wrapper.
                service.reauthenticateWithEmailCredential(emailLinkCredential.getCredential(), callbacks);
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
        c7.c0_2 user = AuthApiClient.buildUser(this.app, this.userInfo);
        // The reauthenticated account must be the currently signed-in one
        if(currentUser.getUid().equalsIgnoreCase(user.getUid())) {
            listener.onUserUpdated(this.tokenData, user);
            this.setResult(new c7.w_2(user));
        }
        else {
            this.setFailure(new Status(17024));
        }
    }
}
