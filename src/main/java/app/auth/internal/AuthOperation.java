/*
 * Subclasses supply the request, a name used in errors and the success step. taskCallback must be
 * set before the call runs, since setResult and setFailure complete the task through it. When the
 * service reports a sign-in with metadata, the answer is stored in tokenData and userInfo before
 * performOperation runs, so that method can read them and end with setResult. Any status answer
 * ends the task through setFailure, and every other callback does nothing.
 */
package app.auth.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.PhoneAuthCredential;

import c7.c0_2;
import k5.b2_2;
import k5.k1_2;
import k5.n1_2;
import k5.o1_2;
import k5.q1_2;
import k5.s1_2;

/**
 * One call to the auth service. createApiCall sends the request with {@link #callbacks}; the service
 * answers there: a token response with the account data runs performOperation, a failure status
 * fails the task.
 */
abstract class AuthOperation<ResultT, CallbackT> {

    /**
     * Kept for subclasses; this class only stores it.
     */
    protected final int actionType;
    /**
     * One instance per operation, so the service's answers always land on this operation's fields.
     */
    protected final AuthCallbacks callbacks = new OperationCallbacks();
    protected FirebaseApp app;
    protected c0_2 currentUser;
    protected CallbackT listener;
    /**
     * Must be set before any answer arrives; otherwise setResult and setFailure throw
     * NullPointerException.
     */
    protected OperationTaskCallback<ResultT> taskCallback;
    protected s1_2 tokenData;
    protected q1_2 userInfo;
    protected boolean useDeprecatedApi;

    AuthOperation(int actionType) {
        this.actionType = actionType;
    }

    public abstract TaskApiCall<AuthServiceProvider, ResultT> createApiCall();

    public abstract String getOperationName();

    public abstract void performOperation();

    final void setResult(ResultT result) {
        taskCallback.complete(result, null);
    }

    final void setFailure(Status status) {
        // The non-null status makes OperationTaskCallback fail the task instead of setting a
        // result.
        taskCallback.complete(null, status);
    }

    /** Hands the service's answers to this operation; answers these operations never get are ignored. */
    private final class OperationCallbacks extends AuthCallbacksStub {

        @Override
        public void onSignInWithMeta(s1_2 response, q1_2 meta) {
            tokenData = response;
            userInfo = meta;
            performOperation();
        }

        @Override
        public void onStatus(Status status) {
            setFailure(status);
        }

        @Override
        public void onStatusWithUser(Status status, PhoneAuthCredential credential) {
            // The credential is dropped; only the status reaches the task.
            setFailure(status);
        }

        @Override
        public void onCustomToken(String token) {
        }

        @Override
        public void onEmailSent(String email) {
        }

        @Override
        public void onLinked() {
        }

        @Override
        public void onMultiFactor(o1_2 result) {
        }

        @Override
        public void onOperationResult(k1_2 result) {
        }

        @Override
        public void onPhoneVerification(b2_2 verification) {
        }

        @Override
        public void onSignIn(s1_2 response) {
        }

        @Override
        public void onSignedOut() {
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public void onTokenResult(String token) {
        }

        @Override
        public void onUserInfo(n1_2 info) {
        }

        @Override
        public void onUserProfile(PhoneAuthCredential credential) {
        }
    }
}
