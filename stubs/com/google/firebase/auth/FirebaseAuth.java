// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central does not
// serve. Written from this app's calls: email/password accounts kept in memory for the running process;
// no account exists until the app's own sign-in screen creates one.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The sign-in state of the app: the signed-in user, if any, and the accounts made so far (per Application). */
public class FirebaseAuth {
    private static FirebaseAuth instance;
    private static Object owner;

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> users = new HashMap<>();
    /**
     * Held in memory only; Firebase restores the signed-in user after the app restarts.
     */
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        Object app = currentApplication();
        // Firebase's getInstance instead throws IllegalStateException when no default FirebaseApp
        // is initialised.
        if (instance == null || owner != app) {
            instance = new FirebaseAuth();
            owner = app;
        }
        return instance;
    }

    /**
     * The running Application (looked up by reflection, as no Context is passed in): the state lives
     * as long as it, so each process - and under Robolectric each test's fresh Application - starts
     * empty, as a fresh install does.
     */
    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The signed-in user, or null. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Makes an account and signs it in; fails for a taken or malformed email or a short password. */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email);
        checkNotEmpty(password);
        String key = email.trim().toLowerCase();
        if (!key.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            // Every failure here is a plain FirebaseAuthException; Firebase throws subclasses such
            // as FirebaseAuthInvalidCredentialsException, FirebaseAuthWeakPasswordException and
            // FirebaseAuthUserCollisionException, so checks for those never match.
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_EMAIL",
                    "The email address is badly formatted."));
        }
        if (password.length() < 6) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WEAK_PASSWORD",
                    "The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        if (users.containsKey(key)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account."));
        }
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", "").substring(0, 28), key);
        users.put(key, user);
        passwords.put(key, password);
        return signedIn(user);
    }

    /** Signs in an account made earlier with the same email and password. */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email);
        checkNotEmpty(password);
        String key = email.trim().toLowerCase();
        FirebaseUser user = users.get(key);
        if (user == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier."));
        }
        if (!password.equals(passwords.get(key))) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WRONG_PASSWORD",
                    "The password is invalid or the user does not have a password."));
        }
        return signedIn(user);
    }

    public void signOut() {
        currentUser = null;
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        // The task is already complete; Firebase completes it later, after a server round trip.
        return Tasks.forResult(() -> user);
    }

    private static void checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }
}
