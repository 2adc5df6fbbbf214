/*
 * Picks the active routine from the first true actNN flag in the Workout preferences, copies
 * exercise eight and nine data from the matching M1_xAct into fields, and shows exercise nine's
 * title and image on the rest layout. A countdown built from the static restTime drives the timer
 * text, the progress bar and remainingMillis. At the end, onFinish beeps and speaks the next title
 * as the pito and voz preferences allow, then swaps in ExerciseAltTimerFragment through
 * replaceContent. The buttons and onPause only set paused or skipped, which the running countdown
 * checks on every tick and at finish. Continue builds a fresh countdown from remainingMillis.
 */
package app.exercise14;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01.M1_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent02.M1_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent03.M1_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent04.M1_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent05.M1_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent06.M1_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent07.M1_7Act;

import exercise.ui2.ExerciseAltTimerFragment;
import exercise.ui2.ExerciseTimerFragment2;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;

/**
 * Rest screen before the ninth exercise of a routine. It counts down the rest time of the selected
 * M1_xAct, then replaces itself in content_main with ExerciseAltTimerFragment. Countdowns stop
 * through the paused and skipped flags, or when continue starts another.
 */
public class ExerciseRestAltFragment extends Fragment {

    /**
     * Filled from the selected M1_xAct in onCreateView; previousTitle is spoken by the left arrow,
     * exerciseTitle by the right arrow and at the end of the rest.
     */
    String exerciseTitle, exerciseDescription, exerciseGif, exerciseVideo, previousTitle;
    private TextView timerText;
    private ProgressBar progressBar;
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, info, both arrows and onPause; a tick that sees it cancels the countdown and
     * onFinish returns early, so only continue starts counting again.
     */
    private boolean paused = false;
    /**
     * Set only by the arrows, which replace this fragment in the same click; continue clears it
     * again.
     */
    private boolean skipped = false;
    /**
     * Last millisUntilFinished a tick stored, the start point for continue; it stays 0 until the
     * first tick, so continue before then starts a 0 ms countdown.
     */
    private long remainingMillis = 0;
    /**
     * The countdown currently running; continue cancels it before assigning the new one, so two
     * never update the same views.
     */
    private TickCountdown countdown;
    private GifImageView gifImageView;
    /**
     * Parsed once from restTime; the progress formula also divides by it.
     */
    private int restSeconds;
    private SharedPreferences preferences;

    /**
     * Static, so it keeps the value set by any earlier instance; if no actNN flag is true it is
     * not reassigned, and if it was never set parseInt receives null.
     */
    public static String restTime;


    public ExerciseRestAltFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Routine selection: act01 defaults to true, so with nothing stored routine 1 is used, and
        // if several flags are true the first in the if chain below wins.
        SharedPreferences mSharedPreferences2 = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final boolean[] act01 = {mSharedPreferences2.getBoolean("act01", true)};
        final boolean[] act02 = {mSharedPreferences2.getBoolean("act02", false)};
        final boolean[] act03 = {mSharedPreferences2.getBoolean("act03", false)};
        final boolean[] act04 = {mSharedPreferences2.getBoolean("act04", false)};
        final boolean[] act05 = {mSharedPreferences2.getBoolean("act05", false)};
        final boolean[] act06 = {mSharedPreferences2.getBoolean("act06", false)};
        final boolean[] act07 = {mSharedPreferences2.getBoolean("act07", false)};


        // Exercise eight is the one just finished, named by the left arrow; exercise nine is the
        // one this rest leads into.
        if (act01[0]) {
            previousTitle = M1_1Act.title08;
            exerciseTitle = M1_1Act.title09;
            exerciseDescription = M1_1Act.desc09;
            exerciseGif = M1_1Act.gif09;
            exerciseVideo = M1_1Act.video09;
            restTime = M1_1Act.restSeconds;

        } else if (act02[0]) {
            previousTitle = M1_2Act.exerciseName8;
            exerciseTitle = M1_2Act.exerciseName9;
            exerciseDescription = M1_2Act.exerciseDesc9;
            exerciseGif = M1_2Act.exerciseGif9;
            exerciseVideo = M1_2Act.exerciseVideo9;
            restTime = M1_2Act.restSeconds;

        } else if (act03[0]) {
            previousTitle = M1_3Act.exerciseTitle8;
            exerciseTitle = M1_3Act.exerciseTitle9;
            exerciseDescription = M1_3Act.exerciseDesc9;
            exerciseGif = M1_3Act.exerciseImage9;
            exerciseVideo = M1_3Act.exerciseVideo9;
            restTime = M1_3Act.valor02;

        } else if (act04[0]) {
            previousTitle = M1_4Act.Exercise08Title;
            exerciseTitle = M1_4Act.Exercise09Title;
            exerciseDescription = M1_4Act.Exercise09Description;
            exerciseGif = M1_4Act.Exercise09GifUrl;
            exerciseVideo = M1_4Act.Exercise09VideoUrl;
            restTime = M1_4Act.timeRestSeconds;

        } else if (act05[0]) {
            previousTitle = M1_5Act.exerciseTitle8;
            exerciseTitle = M1_5Act.exerciseTitle9;
            exerciseDescription = M1_5Act.exerciseDesc9;
            exerciseGif = M1_5Act.exerciseGif9;
            exerciseVideo = M1_5Act.exerciseVideo9;
            restTime = M1_5Act.restSeconds;

        } else if (act06[0]) {
            previousTitle = M1_6Act.title08;
            exerciseTitle = M1_6Act.title09;
            exerciseDescription = M1_6Act.desc09;
            exerciseGif = M1_6Act.gif09Url;
            exerciseVideo = M1_6Act.video09;
            restTime = M1_6Act.restSecs;

        } else if (act07[0]) {
            previousTitle = M1_7Act.exercise8Title;
            exerciseTitle = M1_7Act.exercise9Title;
            exerciseDescription = M1_7Act.exercise9Description;
            exerciseGif = M1_7Act.exercise9GifUrl;
            exerciseVideo = M1_7Act.exercise9VideoUrl;
            restTime = M1_7Act.restSeconds;
        }

        // Final copies taken after the routine is chosen, so the info listener can read them.
        final String title = exerciseTitle;
        final String description = exerciseDescription;
        final String gif = exerciseGif;
        final String video = exerciseVideo;


        TextView titulo = rootView.findViewById(R.id.titulo);
        titulo.setText(exerciseTitle);

        gifImageView = rootView.findViewById(R.id.gifImageView);

        // Glide loads exerciseGif asynchronously into the image view, so the countdown starts
        // without waiting for it.
        Glide.with(this)
                .load(exerciseGif)
                .into(gifImageView);
        // Marks slot nine of the routine strip: SRC_IN tints only the icon's shape dark red, and
        // the params are changed in place to 100 pixels high before the view is first laid out.
        ImageView hipertrofia = rootView.findViewById(R.id.ejer9);
        hipertrofia.setImageResource(R.drawable.ic_ejercicios);
        hipertrofia.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams params = hipertrofia.getLayoutParams();
        params.height = 100;

        LinearLayout fabMinute = rootView.findViewById(R.id.info);

        // Opens the detail screen with the next exercise under the keys titulo, desc, gif and
        // video; setting paused stops the countdown, so after returning the user resumes with
        // continue.
        fabMinute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;

                Intent intent = new Intent(getContext(), DetailActCls.class);

                intent.putExtra("titulo", title);
                intent.putExtra("desc", description);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);


                startActivity(intent);
            }
        });


        TextView pausa = rootView.findViewById(R.id.textPausa);
        pausa.setText(R.string.preparate);

        // Holds the voz and pito switches read by the buttons and by onFinish; both count as on
        // when unset.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // restTime must be a decimal integer: null or other text makes parseInt throw, and 0 would
        // make the progress division throw ArithmeticException.
        restSeconds = Integer.parseInt(restTime);


        progressBar = rootView.findViewById(R.id.progressBar);

        // Turned 180 degrees, so the bar is drawn flipped while its value falls.
        progressBar.setRotation(180);

        timerText = rootView.findViewById(R.id.timer);



        // One speaker per view, initialised before any listener can use it; every spoken cue here
        // goes through it.
        speaker = new TextToSpeaker();

        speaker.init(getContext());

        final int finalI = restSeconds;

        // Whole rest in milliseconds, computed in int and then widened: a rest of 30 gives 30000.
        long timerSeconds = finalI * 1000;


        ImageView stop = rootView.findViewById(R.id.pausa);
        // Pause only sets the flag; the next tick cancels the countdown and leaves remainingMillis
        // at its last value for continue.
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                paused = true;

                if (preferences.getBoolean("voz", true) == true) {
                    String test = getResources().getString(R.string.sn_pause);
                    speaker.speak(test);
                }
            }
        });

        ImageView left = rootView.findViewById(R.id.left);
        // Going back sets both flags so the old countdown cancels itself, speaks the previous
        // exercise's name and shows ExerciseTimerFragment2.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                paused = true;
                skipped = true;

                if (preferences.getBoolean("voz", true) == true) {
                    String test = previousTitle;
                    speaker.speak(test);
                }

                replaceContent(new ExerciseTimerFragment2());


            }
        });

        ImageView right = rootView.findViewById(R.id.right);
        // Skips the rest: the flags stop this countdown and ExerciseAltTimerFragment appears at
        // once, the same target as a normal finish.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                paused = true;
                skipped = true;

                if (preferences.getBoolean("voz", true) == true) {
                    String test = exerciseTitle;
                    speaker.speak(test);
                }

                replaceContent(new ExerciseAltTimerFragment());

            }
        });

        ImageView continuar = rootView.findViewById(R.id.continuar);
        // Resumes by building a new countdown over remainingMillis rather than restarting the old
        // one.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if (preferences.getBoolean("voz", true) == true) {
                    String test = getResources().getString(R.string.sn_weiter);
                    speaker.speak(test);
                }

                // Both flags must be cleared before the new countdown starts, or its first tick
                // would cancel it at once.
                paused = false;
                skipped = false;

                long mTimerSeconds = remainingMillis;

                // The old countdown is cancelled so it cannot tick or finish alongside the new
                // one.
                if (countdown != null) countdown.cancel();

                countdown = new TickCountdown(mTimerSeconds, 100) {
                    @Override
                    public void onFinish() {
                        // No tick sees a pause or skip in the last interval, so check here too.
                        if (paused || skipped) return;
                        if (preferences.getBoolean("pito", true) == true) {
                            AlertSound.playAlert(getContext());
                        }
                        if (preferences.getBoolean("voz", true) == true) {
                            String proximo = exerciseTitle;
                            speaker.speak(proximo);
                        }
                        progressBar.setProgress(0);
                        replaceContent(new ExerciseAltTimerFragment());
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped) cancel();
                        else {
                            // Whole seconds left, truncated: 29950 ms shows 29.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining share of the full rest in hundredths: with a rest of 30
                            // the divisor is 300, so 15000 ms gives 50 and 30000 gives 100;
                            // because the divisor is the full rest, the bar carries on from where
                            // it stopped.
                            int timesProgress = (int) (millisUntilFinished / (finalI * 10));


                            progressBar.setProgress(timesProgress);

                            remainingMillis = millisUntilFinished;

                        }
                    }
                };
                countdown.start();
            }
        });

        // First countdown over the whole rest, started as soon as the view is built.
        countdown = new TickCountdown(timerSeconds, 100) {
            @Override
            public void onFinish() {
                // Returning here when a pause or skip came after the last tick keeps this fragment
                // from replacing a screen the user left or already changed.
                if (paused || skipped) return;
                if (preferences.getBoolean("pito", true) == true) {
                    AlertSound.playAlert(getContext());
                }
                if (preferences.getBoolean("voz", true) == true) {
                    String proximo = exerciseTitle;
                    speaker.speak(proximo);

                }
                progressBar.setProgress(0);

                replaceContent(new ExerciseAltTimerFragment());

            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped) cancel();
                else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int timesProgress = (int) (millisUntilFinished / (finalI * 10));


                    progressBar.setProgress(timesProgress);
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        countdown.start();


        return rootView;
    }


    @Override
    public void onPause() {
        super.onPause();
        // The countdown stops at its next tick while the fragment is not in front, and onFinish
        // cannot commit a replace afterwards; the user resumes with continue.
        paused = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Puts the given fragment into content_main through the parent manager; commit only schedules
     * the transaction, which runs later on the main thread.
     */
    public void replaceContent(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

}
