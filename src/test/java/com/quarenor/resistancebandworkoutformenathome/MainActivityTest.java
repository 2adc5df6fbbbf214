/*
 * Robolectric tests that drive MainActivity through its bottom navigation, tab restore across
 * launches, and the sign-in and sign-out flow. shown() drains the main looper before each lookup,
 * so pending fragment transactions are committed before the test checks which fragment sits in
 * content_main. signIn() opens the app's own sign-in screen from the drawer, registers a user and
 * builds a fresh MainActivity from the intent that registration starts. Both the drawer test and
 * the profile-picture test build on that signed-in activity.
 */
package com.quarenor.resistancebandworkoutformenathome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.quarenor.resistancebandworkoutformenathome.Sesion.InicioSesionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.home.HomeTabsFragment;
import app.tools.ToolsFragment;
import app.ui.planes.WorkoutTabsFragment;
import routine.RoutineFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Fragment changes are posted to the main looper, so without idle() the lookup could still
     * return the previous screen.
     */
    private static Fragment shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    @Test
    public void startsOnPlansAndEachBottomTabShowsItsScreen() {
        // setup() runs the activity through create, start and resume. The default screen is
        // expected to be the plans tabs.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(activity) instanceof WorkoutTabsFragment);

        ViewGroup nav = activity.findViewById(R.id.bottomNavigation);
        Class<?>[] screens = {WorkoutTabsFragment.class, HomeTabsFragment.class, RoutineFragment.class, ToolsFragment.class};
        // Tabs are clicked from 3 down to 0, so every click moves away from the current screen.
        // For example, tab 3 maps to ToolsFragment and the final tab 0 returns to
        // WorkoutTabsFragment.
        for (int tab = 3; tab >= 0; tab--) {
            nav.getChildAt(tab).performClick();
            assertEquals(screens[tab], shown(activity).getClass());
        }
    }

    @Test
    public void restoresTheLastTabAtStart() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) first.findViewById(R.id.bottomNavigation)).getChildAt(3).performClick();
        // Drains the looper so the tab click has fully taken effect before a second activity is
        // built.
        shown(first);

        // A second activity in the same test shares the app's storage, so it should open on tab 3
        // (ToolsFragment).
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(again) instanceof ToolsFragment);
    }

    @Test
    public void signingInOnTheAppsOwnScreenShowsTheNameInTheDrawer() {
        MainActivity signedIn = signIn().get();
        TextView drawerTitle = signedIn.findViewById(R.id.tittleDrawer);
        // Only the suffix is checked, because the title may carry text before the name.
        assertTrue(drawerTitle.getText().toString().endsWith("Ana"));
        assertEquals("ana@example.com", ((TextView) signedIn.findViewById(R.id.emailDrawer)).getText().toString());
    }

    @Test
    public void signingOutOnTheProfileScreenPutsBackTheDefaultPictures() throws InterruptedException {
        ActivityController<MainActivity> controller = signIn();
        MainActivity signedIn = controller.get();
        // Stores a profileImage pointing at a bundled drawable, which gives the profile screen a
        // non-default picture to load.
        FirebaseDatabase.getInstance().getReference().child("Users").child(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .child("profileImage").setValue("android.resource://" + signedIn.getPackageName() + "/" + R.drawable.articulo01);
        signedIn.findViewById(R.id.perfil).performClick();
        Fragment profile = shown(signedIn);
        ImageView picture = profile.getView().findViewById(R.id.profilePicture);
        // Glide empties the view while it loads on its own threads.
        for (int i = 0; i < 100 && picture.getDrawable() == null; i++) {
            // At most 100 tries of 50 ms each, about 5 seconds, idling the looper each time so the
            // loaded image can be posted to the view.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the user's picture never loaded", picture.getDrawable() != null
                && shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.ic_profile);
        // Signing out should reset both profile images to ic_profile.
        profile.getView().findViewById(R.id.profileSignButton).performClick();
        shown(signedIn);
        // Both the toolbar picture and the drawer picture must fall back to the default resource.
        for (int id : new int[] {R.id.perfil, R.id.imgPerfilDrawer}) {
            ImageView shownPicture = controller.get().findViewById(id);
            assertEquals(R.drawable.ic_profile, shadowOf(shownPicture.getDrawable()).getCreatedFromResId());
        }
    }

    /** Registers "Ana" on the app's own sign-in screen; returns the controller of the MainActivity it starts. */
    private static ActivityController<MainActivity> signIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the drawer profile icon is expected to open InicioSesionActivity, checked just
        // below.
        main.findViewById(R.id.ic_perfil_drawer).performClick();
        Intent toSignIn = shadowOf(main).getNextStartedActivity();
        assertEquals(InicioSesionActivity.class.getName(), toSignIn.getComponent().getClassName());

        InicioSesionActivity signIn = Robolectric.buildActivity(InicioSesionActivity.class, toSignIn).setup().get();
        ((EditText) signIn.findViewById(R.id.inputName)).setText("Ana");
        ((EditText) signIn.findViewById(R.id.inputEmail)).setText("ana@example.com");
        ((EditText) signIn.findViewById(R.id.inputPassword)).setText("secret1");
        // The looper idle afterwards lets the registration work finish and start MainActivity
        // again.
        signIn.findViewById(R.id.buttonRegister).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent back = shadowOf(signIn).getNextStartedActivity();
        // MainActivity is rebuilt from the intent that registration started, so it opens in the
        // signed-in state that registration created.
        ActivityController<MainActivity> signedIn = Robolectric.buildActivity(MainActivity.class, back).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return signedIn;
    }
}
