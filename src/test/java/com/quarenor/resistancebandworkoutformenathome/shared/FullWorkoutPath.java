/*
 * Walks from the workout list to the first timed workout player for the full-workout tests in this
 * package, and returns the player. The RecyclerView is measured and laid out at a fixed 1080 by
 * 1920 size because a RecyclerView creates its row views only during layout, and row 0 must exist
 * before it is clicked. The player is built from the Intent the list started, and its speech
 * engine is reported ready before it is returned.
 */
package com.quarenor.resistancebandworkoutformenathome.shared;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.timer.TextToSpeaker;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01.Act01Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.FullWorkoutAct;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The way a user reaches the first full-body workout: list row, level sheet, timed coach. */
final class FullWorkoutPath {

    private FullWorkoutPath() {
    }

    static Act01Full openFirstTimedWorkout() {
        // The alert tone (R.raw.alerta) plays through MediaPlayer, which Robolectric plays only for
        // media it is told about.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        FullWorkoutAct list = Robolectric.buildActivity(FullWorkoutAct.class).setup().visible().get();
        RecyclerView rows = list.findViewById(R.id.reciclador);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Row 0 is the first workout. Its tap opens the level sheet, and coachTime on that sheet
        // picks the timed coach.
        rows.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.coachTime).performClick();
        // The player must be built from this Intent so it receives the extras the list put on it.
        Intent intent = shadowOf(list).getNextStartedActivity();
        Act01Full player = Robolectric.buildActivity(Act01Full.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The speech engine reports ready, as a device's does.
        shadowOf(TextToSpeaker.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return player;
    }
}
