/*
 * Signs a user in, or creates an account, with email and password through Firebase Authentication.
 * Both buttons first run hasCredentials, which shows a message and stops when the email or
 * password is blank. Both paths then end in onSignedIn. It shows an error on failure and opens
 * MainActivity on success.
 */
package com.quarenor.resistancebandworkoutformenathome.Sesion;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;

/**
 * The sign-in screen MainActivity opens from the drawer's profile icon: signs in with email and
 * password, or creates the account and stores its name and email under Users/{uid}, then starts
 * MainActivity again so the toolbar and drawer read the profile.
 */
public class InicioSesionActivity extends AppCompatActivity {

    /**
     * Fetched once in onCreate; sign-in and register use this same instance, so a newly created
     * account becomes its current user.
     */
    private FirebaseAuth auth;
    private EditText nameInput;
    private EditText emailInput;
    private EditText passwordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inicio_sesion);
        auth = FirebaseAuth.getInstance();
        nameInput = findViewById(R.id.inputName);
        emailInput = findViewById(R.id.inputEmail);
        passwordInput = findViewById(R.id.inputPassword);
        Button signIn = findViewById(R.id.buttonSignIn);
        Button register = findViewById(R.id.buttonRegister);

        signIn.setOnClickListener(v -> {
            if (hasCredentials()) {
                // Passing the activity to addOnCompleteListener ties the callback to it, so the
                // callback is dropped if the activity stops before the task finishes.
                auth.signInWithEmailAndPassword(email(), password())
                        .addOnCompleteListener(this, this::onSignedIn);
            }
        });
        register.setOnClickListener(v -> {
            if (hasCredentials()) {
                auth.createUserWithEmailAndPassword(email(), password())
                        .addOnCompleteListener(this, task -> {
                            if (task.isSuccessful()) {
                                // On success, creating the account also signs it in, so
                                // getCurrentUser returns the new account here.
                                DatabaseReference user = FirebaseDatabase.getInstance().getReference()
                                        .child("Users").child(auth.getCurrentUser().getUid());
                                // The name is trimmed but never checked, so it may be stored
                                // empty; only email and password are required.
                                user.child("name").setValue(nameInput.getText().toString().trim());
                                user.child("email").setValue(email());
                            }
                            // Runs as soon as the writes are started, not after they finish; on a
                            // failed creation it shows the failure message instead.
                            onSignedIn(task);
                        });
            }
        });
    }

    private String email() {
        // Trimmed, so leading or trailing spaces never reach Firebase; the password is passed
        // exactly as typed.
        return emailInput.getText().toString().trim();
    }

    private String password() {
        return passwordInput.getText().toString();
    }

    private boolean hasCredentials() {
        if (TextUtils.isEmpty(email()) || TextUtils.isEmpty(password())) {
            Toast.makeText(this, R.string.sign_in_missing, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void onSignedIn(Task<AuthResult> task) {
        if (!task.isSuccessful()) {
            Toast.makeText(this, R.string.sign_in_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes any screens above an existing MainActivity, and finish drops this one,
        // so back from MainActivity does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
