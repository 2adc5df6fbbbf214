/*
 * Shows the workout's second exercise over a rest countdown. When the rest runs out, it replaces
 * content_main with the RestFragment from app.exercise5 through replaceFragment. onCreateView
 * picks the workout from the first true flag in the "Workout" preferences and copies its first and
 * second exercise data into fields and the static restSeconds. It then parses that text into
 * totalSeconds before the timer is built. A 100 ms TickCountdown updates the label, progress bar
 * and remainingMillis on each running tick. The paused and skipped flags, set by the info, pause,
 * back and next taps and by onPause, make any running timer cancel itself; resume clears them and
 * starts a new timer from remainingMillis.
 */
package app.workout4;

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

import app.exercise5.ExerciseFragment;
import app.exercise5.RestFragment;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent01.Act01TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent02.Act02TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent03.Act03TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent04.Act04TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent05.Act05TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent06.Act06TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent07.Act07TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent08.Act08TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent09.Act09TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent10.Act10TEq;

/**
 * Shows the second exercise of the workout picked in the "Workout" preferences and counts down its
 * rest seconds, then moves on to RestFragment. Back, next and info taps stop the countdown.
 */
public class RestFragment2 extends Fragment {

    /**
     * Target of the GIF that Glide loads.
     */
    private GifImageView gifView;
    /**
     * Static, so it is shared by every instance and overwritten each time a view is created here.
     */
    public static String restSeconds;
    /**
     * Shows the percent of rest left, drawn reversed.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Default shared preferences holding the "voz" and "pito" switches, read at each use.
     */
    private SharedPreferences prefs;
    /**
     * Parsed rest length in seconds. It gives the starting milliseconds and is also the progress
     * divisor.
     */
    private int totalSeconds;
    /**
     * Speaks the cues; a new one is made for each view in onCreateView.
     */
    private TextToSpeaker voiceHelper = null;
    /**
     * The countdowns check paused and skipped on each tick and cancel themselves once either is
     * true.
     */
    private boolean paused = false;
    /**
     * Set only by back and next, and cleared by resume.
     */
    private boolean skipped = false;
    /**
     * Holds the last ticked time so that resume can restart from it. It stays 0 until the first
     * tick.
     */
    private long remainingMillis = 0;
    /**
     * Title of the first exercise, spoken when going back to it.
     */
    String backTitle;
    /**
     * Title of the second exercise. It is shown, sent to the info screen, and spoken on next and
     * on finish.
     */
    String title;
    String description;
    String gifUrl;
    /**
     * Only sent to the detail screen.
     */
    String videoUrl;
    /**
     * The countdown now running; resume cancels and replaces it.
     */
    private TickCountdown countdown;

    /**
     * Builds the screen, wires the buttons and starts the first countdown. Fields filled early are
     * read by later steps, so the order matters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_8, container, false);
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // The first flag that is true, in order 1 to 10, picks the workout. act01 defaults to
        // true, so workout 1 is used when nothing is stored. If every flag is false, no fields are
        // set and restSeconds keeps whatever an earlier instance left.
        final boolean[] act1 = { workoutPrefs.getBoolean("act01", true) };
        final boolean[] act2 = { workoutPrefs.getBoolean("act02", false) };
        final boolean[] act3 = { workoutPrefs.getBoolean("act03", false) };
        final boolean[] act4 = { workoutPrefs.getBoolean("act04", false) };
        final boolean[] act5 = { workoutPrefs.getBoolean("act05", false) };
        final boolean[] act6 = { workoutPrefs.getBoolean("act06", false) };
        final boolean[] act7 = { workoutPrefs.getBoolean("act07", false) };
        final boolean[] act8 = { workoutPrefs.getBoolean("act08", false) };
        final boolean[] act9 = { workoutPrefs.getBoolean("act09", false) };
        final boolean[] act10 = { workoutPrefs.getBoolean("act10", false) };

        // Each branch takes exercise 1 as the back target and exercise 2 as the exercise shown.
        if (act1[0]) {
            backTitle = Act01TEq.title1;
            title = Act01TEq.title2;
            description = Act01TEq.desc2;
            gifUrl = Act01TEq.gifUrl2;
            videoUrl = Act01TEq.videoUrl2;
            restSeconds = Act01TEq.restSeconds;
        } else if (act2[0]) {
            backTitle = Act02TEq.exerciseTitle1;
            title = Act02TEq.exerciseTitle2;
            description = Act02TEq.exerciseDesc2;
            gifUrl = Act02TEq.exerciseGif2;
            videoUrl = Act02TEq.videoExercise2;
            restSeconds = Act02TEq.restSeconds;
        } else if (act3[0]) {
            backTitle = Act03TEq.exercise1Title;
            title = Act03TEq.exercise2Title;
            description = Act03TEq.exercise2Desc;
            gifUrl = Act03TEq.exercise2GifUrl;
            videoUrl = Act03TEq.exercise2VideoUrl;
            restSeconds = Act03TEq.restSeconds;
        } else if (act4[0]) {
            backTitle = Act04TEq.title1;
            title = Act04TEq.title2;
            description = Act04TEq.desc2;
            gifUrl = Act04TEq.gif2;
            videoUrl = Act04TEq.video2;
            // Act04TEq names its rest field descanso.
            restSeconds = Act04TEq.descanso;
        } else if (act5[0]) {
            backTitle = Act05TEq.exerciseTitle1;
            title = Act05TEq.exerciseTitle2;
            description = Act05TEq.exerciseDesc2;
            gifUrl = Act05TEq.exerciseGif2;
            videoUrl = Act05TEq.exerciseVideo2;
            restSeconds = Act05TEq.restSeconds;
        } else if (act6[0]) {
            backTitle = Act06TEq.exerciseTitle1;
            title = Act06TEq.exerciseTitle2;
            description = Act06TEq.exerciseDesc2;
            gifUrl = Act06TEq.exerciseGif2;
            videoUrl = Act06TEq.videoUrl2;
            restSeconds = Act06TEq.restSeconds;
        } else if (act7[0]) {
            backTitle = Act07TEq.title1;
            title = Act07TEq.title2;
            description = Act07TEq.desc2;
            gifUrl = Act07TEq.gif2Url;
            videoUrl = Act07TEq.video2Url;
            // Act07TEq names its rest field timeRest.
            restSeconds = Act07TEq.timeRest;
        } else if (act8[0]) {
            backTitle = Act08TEq.exercise1Title;
            title = Act08TEq.exercise2Title;
            description = Act08TEq.exercise2Desc;
            gifUrl = Act08TEq.exercise2Gif;
            videoUrl = Act08TEq.exercise2Video;
            restSeconds = Act08TEq.restSeconds;
        } else if (act9[0]) {
            backTitle = Act09TEq.exercise1Title;
            title = Act09TEq.exercise2Title;
            description = Act09TEq.exercise2Desc;
            gifUrl = Act09TEq.exercise2Gif;
            videoUrl = Act09TEq.exercise2Video;
            restSeconds = Act09TEq.restSeconds;
        } else if (act10[0]) {
            backTitle = Act10TEq.exerciseTitle1;
            title = Act10TEq.exerciseTitle2;
            description = Act10TEq.exerciseDesc2;
            gifUrl = Act10TEq.exerciseGif2;
            videoUrl = Act10TEq.exerciseVideo2;
            restSeconds = Act10TEq.restSeconds;
        }

        TextView tituloTextView = view.findViewById(R.id.titulo);
        // Shows the title of the second exercise.
        tituloTextView.setText(title);
        gifView = view.findViewById(R.id.gifImageView);
        // Glide fetches the GIF asynchronously and ties the request to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        // These copies fix the values the info listener sends.
        final String titleCopy = title;
        final String descCopy = description;
        final  String gifCopy = gifUrl;
        final String videoCopy = videoUrl;

        ImageView ejer2 = view.findViewById(R.id.ejer2);
        ejer2.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN tints the icon dark red while its shape comes from the drawable's alpha.
        ejer2.setColorFilter(ContextCompat.getColor(getContext() , R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // The layout height is in pixels, not dp.
        ejer2.getLayoutParams().height = 100;

        // The info area opens DetailActCls with the second exercise's data.
        LinearLayout btnInfo = view.findViewById(R.id.info);
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the details pauses the countdown, so it needs a resume tap afterwards.
                paused = true;
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", titleCopy);
                i.putExtra("desc", descCopy);
                i.putExtra("gif", gifCopy);
                i.putExtra("video", videoCopy);
                // Launching the activity also pauses this fragment, and onPause sets paused again.
                startActivity(i);
            }
        });

        TextView pausa = view.findViewById(R.id.textPausa);
        // Sets the label above the timer to the preparate string.
        pausa.setText(R.string.preparate);

        // Kept separate from the "Workout" store; it only holds the sound switches.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if restSeconds is null or not a whole number.
        totalSeconds = Integer.parseInt(restSeconds);

        // Ajustar la barra de progreso
        progressBar = view.findViewById(R.id.progressBar);
        // The rotation reverses the bar's drawing direction.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // Sonido
        voiceHelper = new TextToSpeaker();
        // Initialised with the context before any listener can speak.
        voiceHelper.init(getContext());

        //Temporizador
        long totalMillis = totalSeconds * 1000;
        // The pause button stops the timer but leaves skipped false, so resume can carry on from
        // the same point.
        ImageView stop = view.findViewById(R.id.pausa);
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // Spoken cues are on when "voz" is unset.
                if (prefs.getBoolean("voz", true)) {
                    String message = getResources().getString(R.string.sn_pause);
                    voiceHelper.speak(message);
                }

            }
        });

        ImageView back = view.findViewById(R.id.left);
      back.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {
                                         paused = true;
                                         // Setting skipped makes the running countdown cancel on
                                         // its next tick. Otherwise its finish could replace the
                                         // fragment again after this navigation.
                                         skipped = true;
                                         if (prefs.getBoolean("voz", true)) {
                                             // Announces the first exercise that the screen
                                             // returns to.
                                             voiceHelper.speak(backTitle);
                                         }
                                        // Goes back to the first exercise screen.
                                        replaceFragment(new ExerciseFragment());
                                     }
                                 });

        ImageView next = view.findViewById(R.id.right);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // Uses the same flags as back, so a later finish cannot navigate a second time.
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    voiceHelper.speak(title);
                }
                // Skips the rest of the countdown, with no alert sound, and leaves the bar as it
                // is.
                replaceFragment(new RestFragment());
            }
        });

        ImageView resume = view.findViewById(R.id.continuar);
        resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The resume cue plays before the new timer starts.
                if (prefs.getBoolean("voz", true)) {
                    String message = getResources().getString(R.string.sn_weiter);
                    voiceHelper.speak(message);
                }
                paused = false;
                // Both flags are cleared first, or the new timer would cancel on its first tick.
                // That is also why the old timer must be cancelled explicitly.
                skipped = false;
                // A new countdown starts from the last recorded tick. The old one is cancelled
                // first.
                long millisRemain = remainingMillis;
                if (countdown != null) {
                    countdown.cancel();
                }
                // Uses the same 100 ms step and the same tick and finish logic as the first timer.
                countdown = new TickCountdown(millisRemain, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused == true || skipped == true) {
                            // A paused or skipped timer stops here and leaves the label, bar and
                            // remainingMillis untouched.
                            this.cancel();
                        } else {
                            // Actualiza la barra de progreso
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // This is the percentage of the total still remaining. For example,
                            // with 20 s the divisor is 200, so 15000 ms gives 75 and 20000 ms
                            // gives 100. totalSeconds must be positive, because 0 would divide by
                            // zero.
                            int progress = (int)(millisUntilFinished / (totalSeconds * 10));
                            progressBar.setProgress(progress);
                            // This keeps the resume point current in case of another pause.
                            remainingMillis = millisUntilFinished;

                        }


                    }

                    @Override
                    public void onFinish() {
                        // Catches a pause or skip that happened after the final tick.
                        if (paused == true || skipped == true) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            voiceHelper.speak(title);
                        }
                        // Clears whatever the last tick left on the bar.
                        progressBar.setProgress(0);
                        // Acción al finalizar el contador
                        replaceFragment(new RestFragment());
                    }
                };
                countdown.start();
            }
        });

        // The first timer runs totalMillis; for example, 45 rest seconds give 45000 ms.
        countdown = new TickCountdown(totalMillis, 100) { // Cuenta cada 100ms
            @Override
            public void onTick(long millisUntilFinished) {
                // Cancelling from inside the tick means a pause takes effect within about 100 ms.
                if (paused == true || skipped == true) {

                    this.cancel();
                } else {
                    // Actualiza la barra de progreso
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Integer division floors the result. With 20 s, 15999 ms gives 79.
                    int progress = (int)(millisUntilFinished / (totalSeconds * 10));
                    progressBar.setProgress(progress);
                    // The saved value is what a later resume restarts from.
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                if (paused == true || skipped == true) return;
                // Acción al finalizar el contador

                if (prefs.getBoolean("pito", true)) {
                    // The alert plays unless "pito" is set to false.
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    voiceHelper.speak(title);
                }

                // The last tick rarely lands on exactly 0, so the bar is cleared explicitly.
                progressBar.setProgress(0);
                // A full rest leads to the same screen as the next button.
                replaceFragment(new RestFragment());

            }
        };
        // Counting starts as soon as the view is built.
        countdown.start();

        return view;
    }


    @Override
    public void onPause() {
        // The Fragment lifecycle requires this super call.
        super.onPause();
        // Pausing here stops the countdown on its next tick. It is not restarted automatically;
        // the resume button is needed.
        paused = true;

    }


    @Override
    public void onStart() {
        // Adds nothing to the default start behaviour.
        super.onStart();

    }


    @Override
    public void onStop() {
        // Adds nothing to the default stop behaviour.
        super.onStop();
    }

    /**
     * Every exit from this screen goes through here: back, next and both countdown finishes.
     */
    public void replaceFragment(Fragment someFragment) {
        // Uses the manager holding this fragment, which must still be attached when a button or
        // timer calls this.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // Everything in content_main, this fragment included, is replaced by the new fragment.
        transaction.replace(R.id.content_main, someFragment );
        transaction.commit();

    }

}
