/*
 * Starts a coroutine, either from an existing continuation or from a suspend function with a
 * receiver, by intercepting it and resuming it with Unit through kotlinx's cancellable dispatch.
 * If starting throws, the failure is delivered to the given completion continuation and the same
 * throwable is then rethrown to the caller unchecked.
 */
package app.coroutines;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class CoroutineStartersKt {

    private static final void resumeWithFailure(Continuation<?> continuation, Throwable th) {
        try {
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(ResultKt.createFailure(th));
            // Rethrowing here lands in the catch below, so both th and anything thrown by
            // resumeWith leave through sneakyThrow.
            throw th;
        } catch (Throwable th2) {
            throw CoroutineStartersKt.sneakyThrow(th2);
        }
    }

    public static final void startCoroutine(Continuation<? super Unit> continuation, Continuation<?> continuation2) {
        try {
            Continuation continuationIntercepted = IntrinsicsKt.intercepted(continuation);
            Result.Companion companion = Result.Companion;
            // A null cancellation handler is passed here; the overload below lets callers supply
            // one.
            DispatchedContinuationKt.resumeCancellableWith(continuationIntercepted, Unit.INSTANCE, null);
        } catch (Throwable th) {
            CoroutineStartersKt.resumeWithFailure(continuation2, th);
        }
    }

    public static final <R, T> void startCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> function2, R r, Continuation<? super T> completion, Function1<? super Throwable, Unit> function1) {
        try {
            // Builds a coroutine that runs function2 with receiver r and reports to completion,
            // then wraps it so the dispatcher of the completion's context runs the first step.
            Continuation continuationIntercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2, r, completion));
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(continuationIntercepted, Unit.INSTANCE, function1);
        } catch (Throwable th) {
            CoroutineStartersKt.resumeWithFailure(completion, th);
        }
    }

    public static void startCoroutine$default(Function2 function2, Object obj, Continuation completion, Function1 function1, int i, Object obj2) {
        // Only the bit worth 4 in the mask is read: with i = 4, function1 is replaced by null;
        // with i = 0, it is passed through unchanged.
        CoroutineStartersKt.startCoroutine(function2, obj, completion, (i & 4) != 0 ? null : function1);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
