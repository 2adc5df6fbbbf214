/*
 * Opens the first full-body workout through FullWorkoutPath, taps its first exercise row, and
 * checks the detail screen that row starts. The detail screen is built from the same Intent the
 * row started, so it gets the row's extras. Its title must equal the bandas_12 string, and its
 * video view must be hidden.
 */
package com.quarenor.resistancebandworkoutformenathome.shared;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01.Act01Full;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DetailActClsTest {

    @Test
    public void workoutRowOpensTheDetailOfThatExerciseWithoutAVideoLink() {
        Act01Full workout = FullWorkoutPath.openFirstTimedWorkout();
        workout.findViewById(R.id.layoutEjer01).performClick();

        Intent intent = shadowOf(workout).getNextStartedActivity();
        assertEquals(DetailActCls.class.getName(), intent.getComponent().getClassName());

        DetailActCls detail = Robolectric.buildActivity(DetailActCls.class, intent).setup().get();
        // The expected title is read from the workout Activity's own resources, so the comparison
        // holds in whatever locale the run uses.
        assertEquals(workout.getString(R.string.bandas_12),
                ((TextView) detail.findViewById(R.id.detailTitle)).getText().toString());
        // The exercise has no video id (StringConstants gives none), so no link is shown.
        assertEquals(View.GONE, detail.findViewById(R.id.detailVideo).getVisibility());
    }
}
