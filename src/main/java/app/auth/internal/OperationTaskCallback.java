/*
 * complete treats a null status as success and passes the result on as it is, null included.
 */
package app.auth.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuthException;

/**
 * Completes the task of one operation run: with the result, or with a FirebaseAuthException that
 * carries the failure's status code and the operation's name.
 */
final class OperationTaskCallback<ResultT> {

    /**
     * Only read for its name in error messages.
     */
    private final AuthOperation<ResultT, ?> operation;
    private final TaskCompletionSource<ResultT> taskSource;

    OperationTaskCallback(AuthOperation<ResultT, ?> operation, TaskCompletionSource<ResultT> taskSource) {
        this.operation = operation;
        this.taskSource = taskSource;
    }

    void complete(ResultT result, Status status) {
        if (status == null) {
            taskSource.setResult(result);
            return;
        }
        // For example, status code 7 with the message timeout, in an operation named signIn, gives
        // the code "7" and the message "signIn failed: timeout".
        taskSource.setException(new FirebaseAuthException(String.valueOf(status.getStatusCode()),
                operation.getOperationName() + " failed: " + status.getStatusMessage()));
    }
}
