/*
 * Each new instance submits a FirebaseAuthLoader, built from the options and context, to a shared
 * executor and keeps its Future. buildUser maps the service's account data to a c0_2.
 */
package app.auth.internal;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import c7.c0_2;
import k5.q1_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * An auth instance: it starts loading its clients (FirebaseAuthLoader) off the main thread when it
 * is made.
 */
public final class AuthApiClient {

    /**
     * Static and single-threaded, so loaders of all instances run one at a time in submission
     * order.
     */
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();

    private final Future<?> apiHolder;

    AuthApiClient(Context context, FirebaseAuthOptions options) {
        this.apiHolder = LOADER.submit(new FirebaseAuthLoader(options, context));
    }

    /**
     * The user an operation's answer describes, from the account data the service sent.
     */
    static c0_2 buildUser(FirebaseApp app, q1_2 userInfo) {
        // Only the uid and email are taken; the third argument is always null.
        return new c0_2(userInfo.getUid(), userInfo.getEmail(), null);
    }
}
