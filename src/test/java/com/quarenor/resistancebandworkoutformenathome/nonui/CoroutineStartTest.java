/*
 * Starts a suspend lambda with startCoroutineUndispatched on a plain Continuation. It checks that
 * the body runs before the call returns, since results is read right after with no looper or
 * executor, and that completion receives the body's value exactly once.
 */
package com.quarenor.resistancebandworkoutformenathome.nonui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.coroutines.CoroutineUndispatchedKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class CoroutineStartTest {

    @Test
    public void undispatchedStartRunsBodyAtOnceAndCompletesWithItsResult() {
        List<Object> results = new ArrayList<>();
        Continuation<String> completion = new Continuation<String>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                results.add(result);
            }
        };

        // The lambda receives "done" as its receiver and returns "done!". The unused c is the
        // continuation it could suspend on.
        CoroutineUndispatchedKt.startCoroutineUndispatched(
                (receiver, c) -> receiver + "!", "done", completion);

        assertEquals(1, results.size());
        // The success value arrives as the plain string, with no wrapper around it.
        assertEquals("done!", results.get(0));
    }
}
