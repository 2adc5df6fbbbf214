/*
 * Runs a suspend function with a receiver at once on the calling thread, with no dispatcher, until
 * it first suspends or finishes. The completion's thread context is applied during the call, and
 * an immediate result or failure is passed to the continuation directly.
 */
package app.coroutines;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

import kotlinx.coroutines.internal.ThreadContextKt;

public final class CoroutineUndispatchedKt {
    public static final <R, T> void startCoroutineUndispatched(Function2<? super R, ? super Continuation<? super T>, ? extends Object> function2, R r, Continuation<? super T> completion) {
        // The continuation handed to the function, and resumed on an immediate result, is whatever
        // the debug probe returns for completion.
        Continuation continuationIntercepted = DebugProbesKt.probeCoroutineCreated(completion);
        Object objInvoke;
        try {
            CoroutineContext context = completion.getContext();
            // Installs the thread-context elements of the completion's context for the duration of
            // the call; the finally block restores them even when invoke throws.
            Object objUpdateThreadContext = ThreadContextKt.updateThreadContext(context, null);
            try {
                objInvoke = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(function2, 2)).invoke(r, continuationIntercepted);
            } finally {
                ThreadContextKt.restoreThreadContext(context, objUpdateThreadContext);
            }
        } catch (Throwable th) {
            // A throw from the function becomes a failure result, resumed directly with no further
            // rethrow.
            Result.Companion companion2 = Result.Companion;
            objInvoke = ResultKt.createFailure(th);
            continuationIntercepted.resumeWith(objInvoke);
            return;
        }
        // The suspension marker means the function will resume the continuation itself later, so
        // nothing is done here.
        if (objInvoke == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return;
        }
        // Any other return value is the finished result; since Result is an inline class, the
        // plain value resumes the continuation as a success.
        Result.Companion companion = Result.Companion;
        continuationIntercepted.resumeWith(objInvoke);
    }
}
