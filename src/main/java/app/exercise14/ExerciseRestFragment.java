/*
 * Picks the active routine from the first true actNN flag in the Workout preferences, copies
 * exercise seven and eight data from the matching M1_xAct into fields, and shows exercise eight's
 * title and image. A countdown over the static restTime updates the timer text, the progress bar
 * and remainingMillis. When it ends, it beeps and speaks the next title as pito and voz allow,
 * then swaps in ExerciseTimerFragment2 through replaceContent. Pause, info, both arrows and
 * onPause only set the paused or skipped flags, which the running countdown checks on each tick
 * and in onFinish. Continue rebuilds the countdown from remainingMillis.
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
import exercise.ui2.AltExerciseTimerFragment;
import exercise.ui2.ExerciseTimerFragment2;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;

/**
 * Rest screen shown between two exercises of a routine. It counts down the rest time of the
 * selected M1_xAct, then replaces itself in content_main with the next exercise's timer. The
 * countdowns are stopped through the paused and skipped flags, and continue cancels the
 * previous one before starting another.
 */
public class ExerciseRestFragment extends Fragment {

    /**
     * Set from the chosen M1_xAct; previousTitle is spoken by the left arrow, exerciseTitle by the
     * right arrow and when the rest ends.
     */
    String exerciseTitle, exerciseDescription, exerciseGif, exerciseVideo, previousTitle;

    private TextView timerText;
    private ProgressBar progressBar;
    private TextToSpeaker speaker = null;
    /**
     * Raised by pause, info, the arrows and onPause; the next tick then cancels the countdown and
     * onFinish does nothing, so counting resumes only through continue.
     */
    private boolean paused = false;
    /**
     * Raised only by the arrows, which replace this fragment in the same click; continue lowers
     * it.
     */
    private boolean skipped = false;

    /**
     * Millis left at the last tick, used by continue; it is 0 until a tick runs, so continue
     * before then starts a 0 ms countdown.
     */
    private long remainingMillis = 0;

    /**
     * Current countdown; continue cancels it before replacing it so only one updates the views.
     */
    private TickCountdown countdown;

    private GifImageView gifImageView;

    /**
     * Parsed from restTime; also the base of the progress divisor.
     */
    private int restSeconds;


    private SharedPreferences preferences;

    /**
     * Static, so it carries the value left by any earlier instance when no actNN flag matches; if
     * it was never assigned, parseInt gets null.
     */
    public static String restTime;


    public ExerciseRestFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // act01 defaults to true, so routine 1 is used when nothing is stored; with several flags
        // true the first branch that matches wins.
        SharedPreferences mSharedPreferences2 = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final boolean[] act01 = {mSharedPreferences2.getBoolean("act01", true)};
        final boolean[] act02 = {mSharedPreferences2.getBoolean("act02", false)};
        final boolean[] act03 = {mSharedPreferences2.getBoolean("act03", false)};
        final boolean[] act04 = {mSharedPreferences2.getBoolean("act04", false)};
        final boolean[] act05 = {mSharedPreferences2.getBoolean("act05", false)};
        final boolean[] act06 = {mSharedPreferences2.getBoolean("act06", false)};
        final boolean[] act07 = {mSharedPreferences2.getBoolean("act07", false)};

        // Exercise seven is the one just done, announced by the left arrow; exercise eight follows
        // this rest.
        if (act01[0]) {
            previousTitle = M1_1Act.title07;
            exerciseTitle = M1_1Act.title08;
            exerciseDescription = M1_1Act.desc08;
            exerciseGif = M1_1Act.gif08;
            exerciseVideo = M1_1Act.video08;
            restTime = M1_1Act.restSeconds;

        } else if (act02[0]) {
            previousTitle = M1_2Act.exerciseName7;
            exerciseTitle = M1_2Act.exerciseName8;
            exerciseDescription = M1_2Act.exerciseDesc8;
            exerciseGif = M1_2Act.exerciseGif8;
            exerciseVideo = M1_2Act.exerciseVideo8;
            restTime = M1_2Act.restSeconds;

        } else if (act03[0]) {
            previousTitle = M1_3Act.exerciseTitle7;
            exerciseTitle = M1_3Act.exerciseTitle8;
            exerciseDescription = M1_3Act.exerciseDesc8;
            exerciseGif = M1_3Act.exerciseImage8;
            exerciseVideo = M1_3Act.exerciseVideo8;
            restTime = M1_3Act.valor02;

        } else if (act04[0]) {
            previousTitle = M1_4Act.Exercise07Title;
            exerciseTitle = M1_4Act.Exercise08Title;
            exerciseDescription = M1_4Act.Exercise08Description;
            exerciseGif = M1_4Act.Exercise08GifUrl;
            exerciseVideo = M1_4Act.Exercise08VideoUrl;
            restTime = M1_4Act.timeRestSeconds;

        } else if (act05[0]) {
            previousTitle = M1_5Act.exerciseTitle7;
            exerciseTitle = M1_5Act.exerciseTitle8;
            exerciseDescription = M1_5Act.exerciseDesc8;
            exerciseGif = M1_5Act.exerciseGif8;
            exerciseVideo = M1_5Act.exerciseVideo8;
            restTime = M1_5Act.restSeconds;

        } else if (act06[0]) {
            previousTitle = M1_6Act.title07;
            exerciseTitle = M1_6Act.title08;
            exerciseDescription = M1_6Act.desc08;
            exerciseGif = M1_6Act.gif08Url;
            exerciseVideo = M1_6Act.video08;
            restTime = M1_6Act.restSecs;

        } else if (act07[0]) {
            previousTitle = M1_7Act.exercise7Title;
            exerciseTitle = M1_7Act.exercise8Title;
            exerciseDescription = M1_7Act.exercise8Description;
            exerciseGif = M1_7Act.exercise8GifUrl;
            exerciseVideo = M1_7Act.exercise8VideoUrl;
            restTime = M1_7Act.restSeconds;
        }

        // Final copies for the info listener, taken once the routine is known.
        final String title = exerciseTitle;
        final String description = exerciseDescription;
        final String gif = exerciseGif;
        final String video = exerciseVideo;


        TextView titulo = rootView.findViewById(R.id.titulo);
        titulo.setText(exerciseTitle);

        gifImageView = rootView.findViewById(R.id.gifImageView);

        // Glide loads exerciseGif asynchronously, so the countdown below is not held up by it.
        Glide.with(this)
                .load(exerciseGif)
                .into(gifImageView);

        // Highlights slot eight of the routine strip: SRC_IN paints the icon's shape dark red, and
        // the height is set to 100 pixels in the params object before the first layout.
        ImageView hipertrofia = rootView.findViewById(R.id.ejer8);
        hipertrofia.setImageResource(R.drawable.ic_ejercicios);
        hipertrofia.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams params = hipertrofia.getLayoutParams();
        params.height = 100;

        LinearLayout fabMinute = rootView.findViewById(R.id.info);

        // Shows details of the next exercise, passed as titulo, desc, gif and video; paused is set
        // first so the countdown stops while the detail screen is open.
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

        // Source of the voz and pito switches; both count as on when missing.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // parseInt throws on null or non-numeric restTime, and a value of 0 would later make the
        // progress division throw ArithmeticException.
        restSeconds = Integer.parseInt(restTime);


        progressBar = rootView.findViewById(R.id.progressBar);

        // Flipped by 180 degrees, so the bar is drawn mirrored as it empties.
        progressBar.setRotation(180);

        timerText = rootView.findViewById(R.id.timer);



        // Built and initialised here, before any click or tick can ask it to speak.
        speaker = new TextToSpeaker();

        speaker.init(getContext());

        final int finalI = restSeconds;

        // Full rest in milliseconds, multiplied as int then widened: a rest of 45 gives 45000.
        long timerSeconds = finalI * 1000;


        ImageView stop = rootView.findViewById(R.id.pausa);
        // Only raises the flag and speaks; the countdown cancels itself on its next tick, keeping
        // remainingMillis for continue.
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
        // Back: both flags stop this countdown, the previous exercise is named, and
        // AltExerciseTimerFragment replaces this screen.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                paused = true;
                skipped = true;

                if (preferences.getBoolean("voz", true) == true) {
                    String test = previousTitle;
                    speaker.speak(test);
                }

                replaceContent(new AltExerciseTimerFragment());

            }
        });

        ImageView right = rootView.findViewById(R.id.right);
        // Forward: the flags stop the countdown and ExerciseTimerFragment2, the usual end target,
        // is shown at once.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                paused = true;
                skipped = true;

                if (preferences.getBoolean("voz", true) == true) {
                    String test = exerciseTitle;
                    speaker.speak(test);
                }

                replaceContent(new ExerciseTimerFragment2());
            }
        });

        ImageView continuar = rootView.findViewById(R.id.continuar);
        // Resumes the rest with a new countdown that starts from remainingMillis.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (preferences.getBoolean("voz", true) == true) {
                    String test = getResources().getString(R.string.sn_weiter);
                    speaker.speak(test);
                }

                // Cleared before the new countdown starts; otherwise its first tick would cancel
                // it immediately.
                paused = false;
                skipped = false;

                long mTimerSeconds = remainingMillis;

                // Cancelling first prevents the previous countdown from finishing and replacing
                // the screen a second time.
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
                        replaceContent(new ExerciseTimerFragment2());
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped) cancel();
                        else {
                            // Seconds left, truncated toward zero: 44900 ms shows 44.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining hundredths of the whole rest: with a rest of 45 the
                            // divisor is 450, so 22500 ms gives 50 and 45000 gives 100; the
                            // divisor never changes, so after continue the bar resumes where it
                            // paused.
                            int timesProgress = (int) (millisUntilFinished / (finalI * 10));

                            progressBar.setProgress(timesProgress);

                            remainingMillis = millisUntilFinished;

                        }
                    }
                };
                countdown.start();
            }
        });

        // Initial countdown over the full rest, started as soon as the view exists.
        countdown = new TickCountdown(timerSeconds, 100) {
            @Override
            public void onFinish() {
                // Guards against a pause or skip that arrived after the last tick, which would
                // otherwise still beep, speak and replace the screen.
                if (paused || skipped) return;
                if (preferences.getBoolean("pito", true) == true) {
                    AlertSound.playAlert(getContext());
                }
                if (preferences.getBoolean("voz", true) == true) {

                    String proximo = exerciseTitle;
                    speaker.speak(proximo);

                }
                progressBar.setProgress(0);

                // Normal end of the rest: the next exercise's timer takes over content_main.
                replaceContent(new ExerciseTimerFragment2());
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
        // Any tick after this cancels the countdown and onFinish stays quiet, so no replace is
        // committed while the fragment is in the background.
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
     * Replaces whatever is in content_main via the parent fragment manager; commit schedules the
     * change instead of running it immediately.
     */
    public void replaceContent(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

}
