/*
 * Shows a rest period before entry 12 of whichever M7 routine the "Workout" flags mark active,
 * counts it down on screen, then beeps, speaks the title and opens ExerciseTimerAltFragment2. The
 * flag chain picks the routine, and its static texts fill the title, the GIF and the detail
 * extras, while restSecondsText sets the length. Every stop goes through the shared paused and
 * skipped flags: the listeners and onPause only set them, and the running TickCountdown checks
 * them on each tick and cancels itself. Continuar clears both flags and starts a fresh countdown
 * from remainingMillis, which each live tick keeps current.
 */
package app.workout.pause4;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent01.M7_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent02.M7_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent03.M7_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent04.M7_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent05.M7_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent06.M7_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent07.M7_7Act;

import app.exercise13.ExerciseTimerAltFragment2;
import app.exercise13.ExerciseTimerFragment2;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;

/**
 * Rest screen for the following step of the active routine. It counts down the rest time, then
 * opens ExerciseTimerAltFragment2; the arrows leave at once without waiting.
 */
public class RestAltFragment extends Fragment {
    /**
     * Static, so every instance reads the last value written here; it is reassigned on each view
     * creation that finds an active routine.
     */
    public static String restSecondsText;
    /**
     * Texts of entry 12 of the active routine. title is shown and spoken when the rest ends or
     * forward is pressed, and it goes with the other three to the detail screen.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Title of entry 11, used only as the spoken text of the back arrow.
     */
    String previousTitle;
    /**
     * Default preferences holding the "voz" and "pito" switches, assigned in onCreateView before
     * any listener or tick can read them.
     */
    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Set by pause, info, both arrows and onPause; only continuar clears it. A countdown that sees
     * it true cancels on its next tick, and its onFinish does nothing.
     */
    private boolean paused = false;
    /**
     * Set only by the two arrows, which leave the screen at once; like paused, it makes onFinish
     * return without beeping or navigating.
     */
    private boolean skipped = false;
    /**
     * Full rest length in seconds. Both countdowns divide by it times ten for the progress, so it
     * stays the base even after a resume.
     */
    private int totalSeconds;
    /**
     * Written only by ticks that pass the flag check, so it starts at 0 and holds the last shown
     * time once counting stops.
     */
    private long remainingMillis = 0;
    private GifImageView gifView;
    /**
     * The countdown now running; continuar cancels it before storing a new one, so only the newest
     * is referenced.
     */
    private TickCountdown countdown;

    public RestAltFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager adds the returned view to
        // container itself.
        View v = inflater.inflate(R.layout.fragment_clase_ejercicio_pause,
                container, false);

        // Routine flags live in the "Workout" file, while the voice and beep switches are read
        // later from the default preferences.
        final SharedPreferences preferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true, so with no stored flags the first routine is used. The first
        // true flag wins; if all are false, nothing below is assigned and title stays null.
        final boolean[] act01 = {preferences.getBoolean("act01", true)};
        // Each flag sits in a one-element array but is read only once, in the chain below.
        final boolean[] act02 = {preferences.getBoolean("act02", false)};
        final boolean[] act03 = {preferences.getBoolean("act03", false)};
        final boolean[] act04 = {preferences.getBoolean("act04", false)};
        final boolean[] act05 = {preferences.getBoolean("act05", false)};
        final boolean[] act06 = {preferences.getBoolean("act06", false)};
        final boolean[] act07 = {preferences.getBoolean("act07", false)};

        // Take the texts of the routine that is currently active
        if (act01[0]) {
            // Shifted one entry on: previousTitle takes entry 11 for the left arrow, the other
            // fields take entry 12.
            previousTitle = M7_1Act.exercise11Title;
            title = M7_1Act.exercise12Title;
            description = M7_1Act.exercise12Desc;
            gifUrl = M7_1Act.exercise12Gif;
            videoUrl = M7_1Act.exercise12Video;
            restSecondsText = M7_1Act.restSeconds;
        } else if (act02[0]) {
            previousTitle = M7_2Act.title11;
            title = M7_2Act.title12;
            description = M7_2Act.desc12;
            gifUrl = M7_2Act.gifUrl12;
            videoUrl = M7_2Act.videoUrl12;
            restSecondsText = M7_2Act.restSecs;
        } else if (act03[0]) {
            previousTitle = M7_3Act.title11;
            title = M7_3Act.title12;
            description = M7_3Act.desc12;
            gifUrl = M7_3Act.gif12;
            videoUrl = M7_3Act.video12;
            restSecondsText = M7_3Act.restSeconds;
        } else if (act04[0])  {
            previousTitle = M7_4Act.exercise11Title;
            title = M7_4Act.exercise12Title;
            description = M7_4Act.exercise12Description;
            gifUrl = M7_4Act.exercise12Gif;
            videoUrl = M7_4Act.exercise12Video;
            restSecondsText = M7_4Act.restSeconds;
        } else if (act05[0]) {
            previousTitle = M7_5Act.title11;
            title = M7_5Act.title12;
            description = M7_5Act.desc12;
            gifUrl = M7_5Act.gif12;
            videoUrl = M7_5Act.video12;
            restSecondsText = M7_5Act.restSecs;
        } else if (act06[0]) {
            previousTitle = M7_6Act.exerciseTitle11;
            title = M7_6Act.exerciseTitle12;
            description = M7_6Act.exerciseDesc12;
            gifUrl = M7_6Act.exerciseGif12;
            videoUrl = M7_6Act.exerciseVideo12;
            restSecondsText = M7_6Act.restSeconds;
        } else if (act07[0]) {
            previousTitle = M7_7Act.exercise11Title;
            title = M7_7Act.exercise12Title;
            description = M7_7Act.exercise12Desc;
            gifUrl = M7_7Act.exercise12Gif;
            videoUrl = M7_7Act.exercise12Video;
            restSecondsText = M7_7Act.timeRest;
        }

        final TextView titleTextView = v.findViewById(R.id.titulo);
        titleTextView.setText(title);

        gifView = v.findViewById(R.id.gifImageView);
        // Glide ties the load to this fragment's lifecycle, so the request is dropped if the
        // fragment goes away first.
        Glide.with(RestAltFragment.this)
                .load(gifUrl)
                .into(gifView);

        // Tints the ejer12 icon dark red; SRC_IN keeps the icon's shape and replaces its colors.
        final ImageView ejer12 = v.findViewById(R.id.ejer12);
        ejer12.setImageResource(R.drawable.ic_ejercicios);
        ejer12.setColorFilter(ContextCompat.getColor(getContext(),
                R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        ejer12.getLayoutParams().height = 100; //in pixels

        // The info click reads these copies, fixed when the view is created.
        final String clickTitle = title;
        final String clickDesc = description;
        final String clickGif = gifUrl;
        final String clickVideo = videoUrl;

        LinearLayout infoLayout = v.findViewById(R.id.info);
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown while the detail screen is open; only the continue button
                // restarts it.
                paused = true;
                // The detail screen opens on top of this fragment, which keeps its flags and
                // remainingMillis, so continuar can resume after returning.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                // using a common key to pass the value
                intent.putExtra("titulo", clickTitle);
                intent.putExtra("desc", clickDesc);
                intent.putExtra("gif", clickGif);
                intent.putExtra("video", clickVideo);
                startActivity(intent);
            }
        });

        TextView pausaText = v.findViewById(R.id.textPausa);
        pausaText.setText(R.string.preparate);

        // Separate from the "Workout" file above; every "voz" and "pito" check reads this object
        // at the moment its event happens.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // restSecondsText must hold a plain integer above zero: parseInt throws on null or
        // non-numeric text, and zero would divide by zero in the progress sum.
        totalSeconds=Integer.parseInt(restSecondsText);

        progressBar = v.findViewById(R.id.progressBar);
        // Turned half a turn so the bar drains from the opposite side.
        progressBar.setRotation(180);
        timerText = v.findViewById(R.id.timer);

        // One speaker per view, shared by every listener and both countdown ends; init is called
        // right away, before any of them can speak.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Example: a rest of "45" gives 45000 ms.
        long millisInFuture = totalSeconds * 1000;
        // Ten ticks a second, so remainingMillis is at most 100 ms behind when a pause lands.
        long countDownInterval = 100;

        // Pause keeps the screen, with the number and bar frozen at the last tick's values;
        // continuar resumes from remainingMillis.
        ImageView pausa = v.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown is not stopped here; it cancels itself on its next tick once it
                // sees the flag.
                paused = true;
                if (prefs.getBoolean("voz", true)) {
                    String text = RestAltFragment.this.getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
            }
        });

        // Back leaves for entry 11's timer without waiting for the rest.
        ImageView left = v.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // Both flags are set so the running countdown cancels on its next tick instead of
                // counting on after this screen is replaced.
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    // Announces previousTitle, then opens ExerciseTimerFragment2.
                    String text = previousTitle;
                    speaker.speak(text);
                }

                // A new fragment on each press; navigateTo puts it into content_main in place of
                // this one.
                Fragment nuevoFrame = new ExerciseTimerFragment2();
                navigateTo(nuevoFrame);
            }
        });

        // Forward ends the rest early.
        ImageView right = v.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    // Same spoken title and target as a rest that runs out, but without the beep.
                    String text = title;
                    speaker.speak(text);
                }

                Fragment nuevoFrame = new ExerciseTimerAltFragment2();
                navigateTo(nuevoFrame);
            }
        });

        // Continuar is the only way to count again after pause, the info screen or onPause.
        ImageView continuar = v.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String text = RestAltFragment.this.getResources().getString(R.string.sn_weiter);
                    speaker.speak(text);
                }

                // Both flags must be cleared before the new countdown starts, or its first tick
                // would cancel it.
                paused = false;
                skipped = false;

                // Starts a fresh countdown from the last value a tick saved, not from the full
                // rest.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Same 100 ms interval as the first countdown. Example: paused at 17300 ms left of
                // a 45 s rest, it restarts at 17300 and the bar resumes near 17300 / 450 = 38.
                countdown = new TickCountdown(remainingMillis, countDownInterval) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped) {
                            cancel();
                        }
                        else {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Same percentage sum as the first countdown, still based on the full
                            // rest length.
                            int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The flag check keeps a countdown stopped by pause or an arrow from
                        // beeping, speaking or navigating.
                        if (paused || skipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String text = title;
                            speaker.speak(text);
                        }
                        progressBar.setProgress(0);
                        // Same target as the right arrow, so a finished resumed rest and a skipped
                        // one end alike.
                        Fragment nuevoFrame = new ExerciseTimerAltFragment2();
                        navigateTo(nuevoFrame);
                    }
                };
                countdown.start();
            }
        });

        // First countdown, started at the full rest. Its callbacks match the ones continuar
        // builds, so a change to one belongs in both.
        countdown = new TickCountdown(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped) {
                    cancel();
                }
                else {
                    // Integer division truncates: 2900 ms left shows "2".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // remaining time as a percentage of the whole rest
                    int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                    progressBar.setProgress(progress);
                    // Saved on every tick so the continue button can resume from here.
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                // "pito" and "voz" default to true and are read when the rest ends, so a switch
                // changed during the rest still applies.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    String text = title;
                    speaker.speak(text);
                }

                // The last tick can leave the bar slightly above zero; this empties it before
                // leaving.
                progressBar.setProgress(0);

                Fragment nuevoFrame = new ExerciseTimerAltFragment2();
                navigateTo(nuevoFrame);
            }
        };
        // Counting starts as soon as the view is built. Both flags are false on a new instance, so
        // the first tick counts.
        countdown.start();

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // After the base call, marks the timer paused so a running countdown cancels on its next
        // tick; the continue button is needed to resume.
        paused = true;
    }

    /**
     * Only the base call; the countdown starts in onCreateView, not here.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Replaces whatever fragment fills content_main with d and commits. There is no addToBackStack
     * call, so the system back button does not return to this rest.
     */
    public void navigateTo(Fragment d) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, d);
        transaction.commit();
    }

}
