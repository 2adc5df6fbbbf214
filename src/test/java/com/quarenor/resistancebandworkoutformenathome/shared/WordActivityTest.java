/*
 * Checks that the reps typed into the word screen are still there after the screen is destroyed
 * and built again. The test seeds the preferences file "spWords" before the first build, types
 * into the reps field, runs the first instance through its whole lifecycle, and then reads the
 * field in a fresh instance.
 */
package com.quarenor.resistancebandworkoutformenathome.shared;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.EditText;

import com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity.WordActivity;
import com.quarenor.resistancebandworkoutformenathome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WordActivityTest {

    @Test
    public void keepsTheRepsTypedInAfterReopening() {
        // Writes the values before any activity exists, so they are already present when the
        // screen is created; the values are stored exactly as written.
        RuntimeEnvironment.getApplication().getSharedPreferences("spWords", Context.MODE_PRIVATE).edit()
                .putInt("word", R.string.subs_title)
                .putString("notas", "M1_04_01_Notas_55")
                .putString("reps", "M1_04_01_Reps_55")
                .putString("series", "M1_04_01_Series_55")
                .putString("peso", "M1_04_01_Peso_55")
                .apply();

        ActivityController<WordActivity> first = Robolectric.buildActivity(WordActivity.class).setup();
        ((EditText) first.get().findViewById(R.id.wordReps)).setText("12");
        // Pause, stop and destroy all run, so a save made at any of these steps has happened
        // before the second instance is built.
        first.pause().stop().destroy();

        WordActivity again = Robolectric.buildActivity(WordActivity.class).setup().get();
        // The field is read in a new instance, so "12" can only have come from stored state and
        // not from the first instance's view.
        assertEquals("12", ((EditText) again.findViewById(R.id.wordReps)).getText().toString());
    }
}
