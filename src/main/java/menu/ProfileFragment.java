/*
 * Shows the current account and offers sign-in or sign-out. Views are looked up once when the
 * layout is inflated, and the screen is refreshed on every resume, so coming back from the sign-in
 * screen shows the new state. Signed out, it shows fixed strings and points the button at
 * InicioSesionActivity. Signed in, it reads the user's node once, fills name, email and picture
 * from whichever children exist, and turns the button into sign-out, which also recreates the host
 * activity.
 */
package menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Sesion.InicioSesionActivity;

/**
 * The profile screen MainActivity shows from the toolbar and drawer pictures: the signed-in user's
 * name, email and picture from Users/{uid}, with a button to sign out; signed out, a button to the
 * sign-in screen.
 */
public class ProfileFragment extends Fragment {

    /**
     * Set in onCreateView and then used by onResume and the database callback.
     */
    private TextView nameText;
    private TextView emailText;
    private ImageView pictureImage;
    private Button signButton;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        nameText = view.findViewById(R.id.profileName);
        emailText = view.findViewById(R.id.profileEmail);
        pictureImage = view.findViewById(R.id.profilePicture);
        signButton = view.findViewById(R.id.profileSignButton);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        final FirebaseAuth auth = FirebaseAuth.getInstance();
        // Checked on each resume rather than once, because sign-in happens in another activity.
        if (auth.getCurrentUser() == null) {
            nameText.setText(R.string.mi_perfil);
            emailText.setText(R.string.Email);
            signButton.setText(R.string.drawer_sign_in);
            // setOnClickListener replaces any earlier listener, so repeated resumes don't stack
            // handlers.
            signButton.setOnClickListener(v -> startActivity(new Intent(getContext(), InicioSesionActivity.class)));
            return;
        }
        // A single read: the listener fires once and is dropped, so later changes to the node
        // don't reach the screen until the next resume.
        FirebaseDatabase.getInstance().getReference().child("Users").child(auth.getCurrentUser().getUid())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // The answer arrives asynchronously and may come after the fragment has
                        // left its activity; returning then keeps the views and Glide from being
                        // touched.
                        if (!isAdded()) {
                            return;
                        }
                        if (snapshot.child("name").exists()) {
                            // A missing child leaves its text as it was; toString lets a
                            // non-string value show as text.
                            nameText.setText(snapshot.child("name").getValue().toString());
                        }
                        if (snapshot.child("email").exists()) {
                            emailText.setText(snapshot.child("email").getValue().toString());
                        }
                        if (snapshot.child("profileImage").exists()) {
                            // Glide.with(fragment) ties the load to the fragment's lifecycle.
                            Glide.with(ProfileFragment.this).load(snapshot.child("profileImage").getValue().toString()).into(pictureImage);
                        }
                    }

                    // A failed read is ignored, leaving the views as they were.
                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }
                });
        // Set at once, before the read returns, so the button offers sign-out while the data
        // loads.
        signButton.setText(R.string.sign_out);
        signButton.setOnClickListener(v -> {
            auth.signOut();
            // MainActivity fills its toolbar and drawer for the user only when it is created.
            requireActivity().recreate();
        });
    }
}
