package com.quarenor.resistancebandworkoutformenathome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.quarenor.resistancebandworkoutformenathome.Sesion.InicioSesionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.HomeTabsFragment;
import app.tools.ToolsFragment;
import app.ui.planes.WorkoutTabsFragment;
import routine.RoutineFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Fragment shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    @Test
    public void startsOnPlansAndEachBottomTabShowsItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(activity) instanceof WorkoutTabsFragment);

        ViewGroup nav = activity.findViewById(R.id.bottomNavigation);
        Class<?>[] screens = {WorkoutTabsFragment.class, HomeTabsFragment.class, RoutineFragment.class, ToolsFragment.class};
        for (int tab = 3; tab >= 0; tab--) {
            nav.getChildAt(tab).performClick();
            assertEquals(screens[tab], shown(activity).getClass());
        }
    }

    @Test
    public void restoresTheLastTabAtStart() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) first.findViewById(R.id.bottomNavigation)).getChildAt(3).performClick();
        shown(first);

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(again) instanceof ToolsFragment);
    }

    @Test
    public void signingInOnTheAppsOwnScreenShowsTheNameInTheDrawer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ic_perfil_drawer).performClick();
        Intent toSignIn = shadowOf(main).getNextStartedActivity();
        assertEquals(InicioSesionActivity.class.getName(), toSignIn.getComponent().getClassName());

        InicioSesionActivity signIn = Robolectric.buildActivity(InicioSesionActivity.class, toSignIn).setup().get();
        ((EditText) signIn.findViewById(R.id.inputName)).setText("Ana");
        ((EditText) signIn.findViewById(R.id.inputEmail)).setText("ana@example.com");
        ((EditText) signIn.findViewById(R.id.inputPassword)).setText("secret1");
        signIn.findViewById(R.id.buttonRegister).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent back = shadowOf(signIn).getNextStartedActivity();
        MainActivity signedIn = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView drawerTitle = signedIn.findViewById(R.id.tittleDrawer);
        assertTrue(drawerTitle.getText().toString().endsWith("Ana"));
        assertEquals("ana@example.com", ((TextView) signedIn.findViewById(R.id.emailDrawer)).getText().toString());
    }
}
