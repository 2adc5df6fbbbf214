/*
 * Shows the rest screen between two exercises of a workout routine and counts the rest down before
 * moving to the next exercise. onCreateView reads the routine flags from the "Workout" preferences
 * and picks the titles, media links and rest time from the first enabled routine class. It then
 * wires the buttons and starts a countdown. The paused and navigating flags are shared by the
 * button handlers and the countdown callbacks. Any handler that sets them makes the running
 * countdown cancel itself on its next tick, and "continue" rebuilds the countdown from
 * remainingMillis. Every exit goes through replaceFragment, which swaps content_main for the
 * previous or next exercise fragment.
 */
package app.workout.pause9;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.exercise19.ExerciseFragment4;
import app.exercise19.ExerciseFragment5;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.Act01WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent02.Act02WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent03.Act03WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent04.Act04WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent05.Act05WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent06.Act06WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent07.Act07WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent08.Act08WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent09.Act09WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent10.Act10WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent11.Act11WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent12.Act12WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent13.Act13WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent14.Act14WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent15.Act15WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent16.Act16WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent17.Act17WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent18.Act18WEq;

/**
 * A rest fragment whose state lives in fields filled by onCreateView, so a recreated view selects
 * the routine and restarts the countdown from the full rest time.
 */
public class PauseFragment2 extends Fragment {

    /**
     * previousText holds the finished exercise's title, spoken when going back, and title holds
     * the upcoming exercise's title, spoken when going forward or when the rest ends.
     */
    String title, description, gifUrl, videoUrl, previousText;
    private ProgressBar progressBar;
    private TextView timerText;
    private int pauseDuration;
    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;
    /**
     * Static, so one value is shared by every instance and is overwritten each time a view is
     * created; it must hold a decimal integer because it is parsed with Integer.parseInt.
     */
    public static String pauseSeconds;
    /**
     * Set by pause, info, back, forward and onPause; while true, the countdown cancels itself on
     * its next tick and onFinish does nothing, so remainingMillis keeps the last shown time.
     */
    private boolean paused = false;
    /**
     * Set by back and forward so a countdown tick or finish that is already queued cannot also
     * call replaceFragment after the user has left.
     */
    private boolean navigating = false;
    private GifImageView gifView;


    /**
     * The milliseconds left at the last live tick; "continue" restarts from this value, so it is
     * still 0 if no tick has run yet.
     */
    private long remainingMillis = 0;
    /**
     * Reassigned by "continue", which cancels the previous instance first so only the newest
     * countdown drives the views.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);



        // This is a different preferences file from the default one read below; it holds only the
        // routine-selection flags.
        final SharedPreferences prefs11 = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag is wrapped in a one-element array, but only element 0 is ever read. Only act01
        // defaults to true, so act01 is chosen when no flag has been stored.
        boolean[] isAct01Enabled = {prefs11.getBoolean("act01", true)};
        boolean[] isAct02Enabled = {prefs11.getBoolean("act02", false)};
        boolean[] isAct03Enabled = {prefs11.getBoolean("act03", false)};
        boolean[] isAct04Enabled = {prefs11.getBoolean("act04", false)};
        boolean[] isAct05Enabled = {prefs11.getBoolean("act05", false)};
        boolean[] isAct06Enabled = {prefs11.getBoolean("act06", false)};
        boolean[] isAct07Enabled = {prefs11.getBoolean("act07", false)};
        boolean[] isAct08Enabled = {prefs11.getBoolean("act08", false)};
        boolean[] isAct09Enabled = {prefs11.getBoolean("act09", false)};
        boolean[] isAct10Enabled = {prefs11.getBoolean("act10", false)};
        boolean[] isAct11Enabled = {prefs11.getBoolean("act11", false)};
        boolean[] isAct12Enabled = {prefs11.getBoolean("act12", false)};
        boolean[] isAct13Enabled = {prefs11.getBoolean("act13", false)};
        boolean[] isAct14Enabled = {prefs11.getBoolean("act14", false)};
        boolean[] isAct15Enabled = {prefs11.getBoolean("act15", false)};
        boolean[] isAct16Enabled = {prefs11.getBoolean("act16", false)};
        boolean[] isAct17Enabled = {prefs11.getBoolean("act17", false)};
        boolean[] isAct18Enabled = {prefs11.getBoolean("act18", false)};

        // The first enabled flag in order act01 to act18 wins, even if several are true. Each
        // routine class names its static fields differently, so each branch maps them by hand. If
        // no flag is true, every field stays null and parsing pauseSeconds fails further down.
        if (isAct01Enabled[0]
        ) {
            previousText = Act01WEq.exerciseTitle12;
            title = Act01WEq.exerciseTitle13;
            description = Act01WEq.exerciseDesc13;
            gifUrl = Act01WEq.exerciseGif13;
            videoUrl = Act01WEq.exerciseVideo13;
            pauseSeconds = Act01WEq.restSeconds;
        } else if (isAct02Enabled[0]) {
            previousText = Act02WEq.exerciseTitle12;
            title = Act02WEq.exerciseTitle13;
            description = Act02WEq.exerciseDesc13;
            gifUrl = Act02WEq.exerciseGif13;
            videoUrl = Act02WEq.exerciseVideo13;
            pauseSeconds = Act02WEq.restSeconds;
        } else if (isAct03Enabled[0]) {
            previousText = Act03WEq.titleEx12;
            title = Act03WEq.titleEx13;
            description = Act03WEq.descEx13;
            gifUrl = Act03WEq.gifEx13;
            videoUrl = Act03WEq.videoEx13;
            pauseSeconds = Act03WEq.timeRest;
        } else if (isAct04Enabled[0]) {
            previousText = Act04WEq.exercise12Title;
            title = Act04WEq.exercise13Title;
            description = Act04WEq.exercise13Desc;
            gifUrl = Act04WEq.exercise13Gif;
            videoUrl = Act04WEq.exercise13Video;
            pauseSeconds = Act04WEq.restSeconds;
        } else if (isAct05Enabled[0]) {
            previousText = Act05WEq.title12;
            title = Act05WEq.title13;
            description = Act05WEq.desc13;
            gifUrl = Act05WEq.gif13;
            videoUrl = Act05WEq.video13;
            pauseSeconds = Act05WEq.restSecs;
        } else if (isAct06Enabled[0]) {
            previousText = Act06WEq.exercise12Title;
            title = Act06WEq.exercise13Title;
            description = Act06WEq.exercise13Desc;
            gifUrl = Act06WEq.exercise13Gif;
            videoUrl = Act06WEq.exercise13Video;
            pauseSeconds = Act06WEq.restSeconds;
        } else if (isAct07Enabled[0]) {
            previousText = Act07WEq.exerciseTitle12;
            title = Act07WEq.exerciseTitle13;
            description = Act07WEq.exerciseDesc13;
            gifUrl = Act07WEq.exerciseGif13;
            videoUrl = Act07WEq.exerciseVideo13;
            pauseSeconds = Act07WEq.restSeconds;
        } else if (isAct08Enabled[0]) {
            previousText = Act08WEq.exerciseTitle12;
            title = Act08WEq.exerciseTitle13;
            description = Act08WEq.exerciseDesc13;
            gifUrl = Act08WEq.exerciseGif13;
            videoUrl = Act08WEq.exerciseVideo13;
            pauseSeconds = Act08WEq.restSecs;
        } else if (isAct09Enabled[0]) {
            previousText = Act09WEq.exercise12Title;
            title = Act09WEq.exercise13Title;
            description = Act09WEq.exercise13Description;
            gifUrl = Act09WEq.exercise13Gif;
            videoUrl = Act09WEq.exercise13Video;
            pauseSeconds = Act09WEq.restSeconds;
        } else if (isAct10Enabled[0]) {
            previousText = Act10WEq.exerciseTitle12;
            title = Act10WEq.exerciseTitle13;
            description = Act10WEq.exerciseDesc13;
            gifUrl = Act10WEq.exerciseGif13;
            videoUrl = Act10WEq.exerciseVideo13;
            pauseSeconds = Act10WEq.restSeconds;
        }else if (isAct11Enabled[0]) {
            previousText = Act11WEq.exerciseTitle12;
            title = Act11WEq.exerciseTitle13;
            description = Act11WEq.exerciseDesc13;
            gifUrl = Act11WEq.exerciseGif13;
            videoUrl = Act11WEq.exerciseVideo13;
            pauseSeconds = Act11WEq.restSeconds;
        }else if (isAct12Enabled[0]) {
            previousText = Act12WEq.exerciseTitle12;
            title = Act12WEq.exerciseTitle13;
            description = Act12WEq.exerciseDesc13;
            gifUrl = Act12WEq.exerciseGif13;
            videoUrl = Act12WEq.exerciseVideo13;
            pauseSeconds = Act12WEq.restSecs;
        }else if (isAct13Enabled[0]) {
            previousText = Act13WEq.exerciseTitle12;
            title = Act13WEq.exerciseTitle13;
            description = Act13WEq.exerciseDesc13;
            gifUrl = Act13WEq.exerciseGif13;
            videoUrl = Act13WEq.exerciseVideo13;
            pauseSeconds = Act13WEq.restSecondsText;
        }else if (isAct14Enabled[0]) {
            previousText = Act14WEq.title12;
            title = Act14WEq.title13;
            description = Act14WEq.title13Ref;
            gifUrl = Act14WEq.gif13;
            videoUrl = Act14WEq.video13;
            pauseSeconds = Act14WEq.timeRest;
        }else if (isAct15Enabled[0]) {
            previousText = Act15WEq.exercise12Title;
            title = Act15WEq.exercise13Title;
            description = Act15WEq.exercise13Desc;
            gifUrl = Act15WEq.exercise13Gif;
            videoUrl = Act15WEq.exercise13Video;
            pauseSeconds = Act15WEq.restSecs;
        }else if (isAct16Enabled[0]) {
            previousText = Act16WEq.title12;
            title = Act16WEq.title13;
            description = Act16WEq.desc13;
            gifUrl = Act16WEq.gif13;
            videoUrl = Act16WEq.video13;
            pauseSeconds = Act16WEq.restSeconds;
        }else if (isAct17Enabled[0]) {
            previousText = Act17WEq.exerciseTitle12;
            title = Act17WEq.exerciseTitle13;
            description = Act17WEq.exerciseDesc13;
            gifUrl = Act17WEq.exerciseGif13;
            videoUrl = Act17WEq.exerciseVideo13;
            pauseSeconds = Act17WEq.restSecs;
        }else if (isAct18Enabled[0]) {
            previousText = Act18WEq.exercise12Title;
            title = Act18WEq.exercise13Title;
            description = Act18WEq.exercise13Desc;
            gifUrl = Act18WEq.exercise13Gif;
            videoUrl = Act18WEq.exercise13Video;
            pauseSeconds = Act18WEq.restSeconds;
        }



        TextView titleView = view.findViewById(R.id.titulo);
        titleView.setText(title);


        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads the GIF from gifUrl into the image view asynchronously and binds the request
        // to this fragment's lifecycle.
        com.bumptech.glide.Glide.with(this).load(gifUrl).into(gifView);

        ImageView ejer13 = view.findViewById(R.id.ejer13);
        ejer13.setImageResource(R.drawable.ic_ejercicios);
        ejer13.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);

        // The height change edits the existing params object in place before the first layout
        // pass; the value is in raw pixels, not dp.
        ViewGroup.LayoutParams params1 = ejer13.getLayoutParams();
        params1.height = 100;


        LinearLayout descr = view.findViewById(R.id.info);

        // These copies capture the selected values at this moment for the info listener, which
        // runs after the user taps.
        final String finalTitle = title;
        final String finalDescription = description;
        final String finalGifUrl = gifUrl;
        final String finalVideoUrl = videoUrl;

        descr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown stops while the detail screen is open, and nothing restarts it on
                // return; the user has to press "continue".
                paused = true;

                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalTitle); // Pasar el título como extra
                intent.putExtra("desc", finalDescription); // Pasar la descripción como extra
                intent.putExtra("gif", finalGifUrl); // Pasar  GIF
                intent.putExtra("video", finalVideoUrl); // Pasar  video
                startActivity(intent); // Iniciar la actividad con el intent
            }
        });


        TextView mTextView = view.findViewById(R.id.textPausa);
        mTextView.setText(R.string.preparate);



        // Default preferences hold the user settings read below: "voz" turns spoken cues on and
        // "pito" turns the alert sound on, and both default to true.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Example: a rest of "30" gives pauseDuration 30, a countdown of 30,000 ms, and a progress
        // divisor of 300.
        pauseDuration = Integer.parseInt(pauseSeconds);


        progressBar = view.findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees flips it, so the falling progress value drains from the
        // other end.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());




        // The multiplication is done in int before the result is widened to long.
        long millisInFuture = pauseDuration * 1000;

        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Pausing only sets the flag; the live countdown sees it on its next tick and
                // cancels itself, leaving remainingMillis at the last shown value.
                paused = true;

                if (prefs.getBoolean("voz", true)) {

                    String whatToSpeak = getResources().getString(R.string.sn_pause);
                    speaker.speak(whatToSpeak);
                }


            }
        });
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both flags are set before the fragment is replaced, so any tick or finish that
                // is still pending is ignored.
                paused = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {

                    String whatToSpeak = previousText;
                    speaker.speak(whatToSpeak);
                }
                // Back leads to ExerciseFragment4, and the speech announces the exercise that was
                // just done.
                replaceFragment(new ExerciseFragment4());
            }
        });
        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {

                    String whatToSpeak = title;
                    speaker.speak(whatToSpeak);
                }
                // Forward skips the rest of the pause and opens ExerciseFragment5, announcing the
                // upcoming exercise as the end of the countdown would.
                replaceFragment(new ExerciseFragment5());
            }
        });
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {

                    String whatToSpeak = getResources().getString(R.string.sn_weiter);
                    speaker.speak(whatToSpeak);
                }
                // Both flags are cleared before the new countdown is built; otherwise its first
                // tick would cancel it at once.
                paused = false;
                navigating = false;
                // Resume from the time left when the countdown was stopped
                if (countdown != null) {
                    countdown.cancel();
                }
                // The new countdown starts from remainingMillis, not from the full rest time, so
                // the display continues from where it stopped. It repeats the tick and finish
                // logic of the first countdown.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !navigating) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // The divisor is pauseDuration*10, so the value is the percentage of
                            // the whole rest that is left. For example, with a 30 s rest, 15,000
                            // ms left gives 15000/300 = 50.
                            int currentProgress = (int) (millisUntilFinished / (pauseDuration * 10));
                            progressBar.setProgress(currentProgress);

                            remainingMillis = millisUntilFinished;  // Update remaining time
                        } else {
                            this.cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A finish that arrives after a pause or after leaving the screen must not
                        // announce the next exercise or replace the fragment.
                        if (paused || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String whatToSpeak = title;
                            speaker.speak(whatToSpeak);
                        }
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseFragment5());
                    }
                };
                countdown.start();
            }
        });

        // This countdown starts with the full rest time as soon as the view is built.
        countdown = new TickCountdown(millisInFuture, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !navigating) {
                    // Integer division rounds the shown seconds down, so 29,900 ms left shows
                    // "29".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));

                    // Adjust the progress bar value
                    int currentProgress = (int) (millisUntilFinished / (pauseDuration * 10));
                    progressBar.setProgress(currentProgress);

                    // remainingMillis is saved only on live ticks, so a cancelled countdown leaves
                    // the last value the user saw.
                    remainingMillis = millisUntilFinished;
                } else {
                    // The countdown cancels itself here, from its own callback, instead of in the
                    // handlers that set the flags.
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                // This guard covers a finish that was already queued when a flag was set.
                if (paused || navigating) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    String whatToSpeak = title;
                    speaker.speak(whatToSpeak);
                }
                // The bar is set to 0 because the last tick can come just before zero, which would
                // leave a small remainder visible.
                progressBar.setProgress(0);


                // When the rest ends on its own, the app moves forward to ExerciseFragment5, the
                // same target as the forward button.
                replaceFragment(new ExerciseFragment5());
            }
        };
        countdown.start();

        return view;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the timer through the flag, and onResume does not clear it, so
        // after returning the countdown only runs again through "continue".
        paused = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * The given fragment replaces whatever is in content_main through the fragment manager.
     * commit() only schedules the transaction, so the replacement happens on a later pass of the
     * main thread.
     */
    public void replaceFragment(Fragment fragment){
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}
