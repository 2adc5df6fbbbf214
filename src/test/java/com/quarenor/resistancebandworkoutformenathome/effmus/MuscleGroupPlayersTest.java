/*
 * Runs routine 1 of muscle groups M2 to M7 through one parameterised test. Each case builds the
 * group's overview, lets it start its own ActFrags host, and plays virtual time until the group's
 * own finish fragment fills content_main. groups supplies an overview class and a finish class per
 * case, and the constructor keeps them for the test. alertTone registers the alert tone's media
 * info before each case, so the players can run their sounds.
 */
package com.quarenor.resistancebandworkoutformenathome.effmus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent01.M2_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent01.M3_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent01.M4_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent01.M5_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent01.M6_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent01.M7_1Act;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;

/** Each muscle group's player (exercise and rest fragments of its own packages) runs routine 1 to its finish screen. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(sdk = 35)
public class MuscleGroupPlayersTest {

    /**
     * Each case is named after its overview class, from the first element of its row.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> groups() {
        return Arrays.asList(new Object[][]{
                {M2_1Act.class, exercise6.WorkoutCompleteFragment.class},
                {M3_1Act.class, app.exercise21.CompletionFragment.class},
                {M4_1Act.class, app.workout2.FinishFragment.class},
                {M5_1Act.class, app.exercise4.FinishFragment.class},
                {M6_1Act.class, app.exercise9.FinishFragment.class},
                {M7_1Act.class, app.exercise13.FinishFragment.class},
        });
    }

    /**
     * Overview activity built and continued at the start of a case; the second field holds the
     * fragment class whose appearance in content_main ends the run.
     */
    private final Class<? extends AppCompatActivity> overviewClass;
    private final Class<? extends Fragment> finishClass;

    public MuscleGroupPlayersTest(Class<? extends AppCompatActivity> overviewClass, Class<? extends Fragment> finishClass) {
        this.overviewClass = overviewClass;
        this.finishClass = finishClass;
    }

    @Before
    public void alertTone() {
        // A 200 ms duration with no preparation delay for the alert tone, registered before every
        // case.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                        + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.alerta),
                new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @Test
    public void timedRunReachesTheFinishScreen() throws Exception {
        // Routine 1 at 15 minutes and level 1, committed before the overview is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("Workout", Context.MODE_PRIVATE).edit()
                .putBoolean("act01", true).putBoolean("15min", true).putBoolean("level1", true).commit();
        AppCompatActivity overview = Robolectric.buildActivity(overviewClass).setup().get();
        overview.findViewById(R.id.continuar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Intent host = shadowOf(overview).getNextStartedActivity();
        // Only the simple class name is checked, since each group's host lives in its own package.
        // The regex strips everything through the last dot, which also covers a short name given
        // relative to the package.
        assertEquals("ActFrags", host.getComponent().getShortClassName().replaceAll(".*\\.", ""));

        // The host class is loaded from the started intent's component name, so the activity built
        // is the one the overview chose. The cast is unchecked.
        @SuppressWarnings("unchecked")
        Class<? extends AppCompatActivity> hostClass =
                (Class<? extends AppCompatActivity>) Class.forName(host.getComponent().getClassName());
        AppCompatActivity frags = Robolectric.buildActivity(hostClass, host).setup().get();
        Fragment shown = null;
        // At most 200 steps of 10 s, 2000 s of main-looper time. The loop stops as soon as the
        // expected finish fragment is shown.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            shown = frags.getSupportFragmentManager().findFragmentById(R.id.content_main);
            if (finishClass.isInstance(shown)) break;
        }
        // The message prints the last fragment seen, so a failure shows where the run stopped.
        assertTrue(String.valueOf(shown), finishClass.isInstance(shown));
    }
}
