/*
 * Shows the rest between two entries of the routine picked from the "Workout" flags. onCreateView
 * copies that routine's names, description, GIF and video from static fields, parses the rest
 * length and starts a TickCountdown at once. The userTouched and skipped flags are shared by the
 * buttons, onPause and every countdown. Once either is true, the live countdown cancels itself on
 * its next tick and its onFinish returns. Continue clears both and starts a new countdown from
 * remainingMillis. Leaving the screen, by button or when time runs out, always goes through
 * replaceFragment.
 */
package app.pause;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent01.M5_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent02.M5_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent03.M5_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent04.M5_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent05.M5_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent06.M5_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent07.M5_7Act;
import app.exercise4.ExerciseTimerAltFragment;
import app.exercise4.ExerciseTimerFragment3;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Rest screen between the sixth and seventh entries of the routine chosen in the "Workout"
 * preferences. It counts the rest down and then opens ExerciseTimerFragment3.
 */
public class RestAltFragment3 extends Fragment {

    /**
     * Default preferences, read for the voz and pito switches. Assigned in onCreateView before any
     * listener or tick can run.
     */
    private SharedPreferences preferences;

    /**
     * Upcoming exercise name. It is the heading, and it is spoken by the right button and when the
     * countdown ends.
     */
    String title;
    /**
     * Description, GIF and video come from the 7-numbered fields. They only reach the details
     * screen, and the GIF is also loaded here.
     */
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Taken from the 6-numbered field and spoken only when the left button goes back.
     */
    String previousTitle;

    /**
     * Shows whole seconds left, written only by ticks that run while no flag is set.
     */
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Static, so it holds whatever the latest onCreateView of this class wrote. It must be a
     * decimal integer string when parsed below.
     */
    public static String duration;
    /**
     * Rest length in whole seconds. It must be above 0, since every tick divides by seconds * 10.
     */
    private int seconds;
    /**
     * One speaker is created per onCreateView and shared by all buttons and both onFinish
     * handlers.
     */
    private TextToSpeaker speechHelper = null;
    /**
     * Set by the info, pause, left and right buttons and by onPause. Only Continue clears it.
     */
    private boolean userTouched = false;
    /**
     * Only set together with userTouched, by the left and right buttons.
     */
    private boolean skipped = false;
    /**
     * Last remaining time recorded by a live tick, which Continue restarts from. It is 0 until the
     * first tick runs.
     */
    private long remainingMillis = 0;
    /**
     * Holds the most recently started countdown, which Continue cancels before building its
     * replacement.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Only the routine flags live in "Workout". The voice and beep switches come from the
        // default preferences further down.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each array holds a single flag, and only index 0 is read, once, in the chain below.
        boolean[] buttonStates1 = new boolean[1];
        boolean[] buttonStates2 = new boolean[1];
        boolean[] buttonStates3 = new boolean[1];
        boolean[] buttonStates4 = new boolean[1];
        boolean[] buttonStates5 = new boolean[1];
        boolean[] buttonStates6 = new boolean[1];
        boolean[] buttonStates7 = new boolean[1];

        // act01 defaults to true, so with no stored flags the first routine is shown.
        buttonStates1[0] = sharedPreferences.getBoolean("act01", true);
        buttonStates2[0] = sharedPreferences.getBoolean("act02", false);
        buttonStates3[0] = sharedPreferences.getBoolean("act03", false);
        buttonStates4[0] = sharedPreferences.getBoolean("act04", false);
        buttonStates5[0] = sharedPreferences.getBoolean("act05", false);
        buttonStates6[0] = sharedPreferences.getBoolean("act06", false);
        buttonStates7[0] = sharedPreferences.getBoolean("act07", false);

        // Flags are tried in order 1 to 7 and the first true one wins. With none true, the fields
        // stay null and parseInt below throws.
        if (buttonStates1[0]) {
            // Routine 1: the name to go back to comes from entry 6, and everything shown and
            // counted comes from entry 7.
            previousTitle = M5_1Act.exerciseTitle6;
            title = M5_1Act.exerciseTitle7;
            description = M5_1Act.exerciseDesc7;
            gifUrl = M5_1Act.exerciseGifUrl7;
            videoUrl = M5_1Act.exerciseVideoUrl7;
            duration = M5_1Act.restSeconds;
        } else if (buttonStates2[0]) {
            // M5_2Act and M5_6Act use two-digit names such as exercise06Title, so these branches
            // cannot share code with the others.
            previousTitle = M5_2Act.exercise06Title;
            title = M5_2Act.exercise07Title;
            description = M5_2Act.exercise07Desc;
            gifUrl = M5_2Act.exercise07Gif;
            videoUrl = M5_2Act.exercise07Video;
            duration = M5_2Act.restSeconds;
        } else if (buttonStates3[0]) {
            previousTitle = M5_3Act.exerciseTitle6;
            title = M5_3Act.exerciseTitle7;
            description = M5_3Act.exerciseDesc7;
            gifUrl = M5_3Act.exerciseGif7;
            videoUrl = M5_3Act.exerciseVideo7;
            duration = M5_3Act.restSeconds;
        } else if (buttonStates4[0]) {
            previousTitle = M5_4Act.exerciseTitle6;
            title = M5_4Act.exerciseTitle7;
            description = M5_4Act.exerciseDesc7;
            gifUrl = M5_4Act.exerciseGif7;
            videoUrl = M5_4Act.exerciseVideo7;
            // M5_4Act and M5_5Act store the rest length as restSecs. M5_7Act further down uses
            // timeRestRes.
            duration = M5_4Act.restSecs;
        } else if (buttonStates5[0]) {
            previousTitle = M5_5Act.exerciseTitle6;
            title = M5_5Act.exerciseTitle7;
            description = M5_5Act.exerciseDesc7;
            gifUrl = M5_5Act.exerciseGif7;
            videoUrl = M5_5Act.exerciseVideo7;
            duration = M5_5Act.restSecs;
        } else if (buttonStates6[0]) {
            previousTitle = M5_6Act.exercise06Title;
            title = M5_6Act.exercise07Title;
            description = M5_6Act.exercise07Desc;
            gifUrl = M5_6Act.exercise07Gif;
            videoUrl = M5_6Act.exercise07Video;
            duration = M5_6Act.restSeconds;
        } else if (buttonStates7[0]) {
            previousTitle = M5_7Act.title6;
            title = M5_7Act.title7;
            description = M5_7Act.desc7;
            gifUrl = M5_7Act.gif7;
            videoUrl = M5_7Act.video7;
            duration = M5_7Act.timeRestRes;
        }

        // Set the title
        TextView titleView = rootView.findViewById(R.id.titulo);
        titleView.setText(title);

        //  Set the GIF
        gifView = rootView.findViewById(R.id.gifImageView);
        // The request is owned by this fragment, so Glide follows its lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        // Same icon, tint and raw 100-pixel height as RestAltFragment2 applies to its own icon.
        ImageView icon = rootView.findViewById(R.id.ejer7);
        icon.setImageResource(R.drawable.ic_ejercicios);
        icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Cambiar el tamaño del icono en el ImageView
        icon.getLayoutParams().height = 100;

        // Establecer clic para cada tarjeta
        final String titleCopy = title;
        final String descCopy = description;
        final String gifCopy = gifUrl;
        final String videoCopy = videoUrl;

        // One tap on the info row both stops counting and opens the details screen.
        LinearLayout cardInfo1 = rootView.findViewById(R.id.info);
        cardInfo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Halts the countdown while the detail screen is shown. The extras use the copies
                // taken above, so they match the selected routine.
                userTouched = true;
                // The extra keys titulo, desc, gif and video are the same ones RestAltFragment2
                // sends.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleCopy);
                intent.putExtra("desc", descCopy);
                intent.putExtra("gif", gifCopy);
                intent.putExtra("video", videoCopy);
                // Starting the activity moves this fragment to onPause, which sets userTouched as
                // well.
                startActivity(intent);
            }
        });

        TextView textView = rootView.findViewById(R.id.textPausa);
        textView.setText(R.string.preparate);

        // Fetched before the listeners or the countdown can run, since all of them read it.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException unless duration is a plain integer string such as "45".
        seconds = Integer.parseInt(duration);
        progressBar = rootView.findViewById(R.id.progressBar);
        progressBar.setRotation(180); // Invert the progress bar
        timerText = rootView.findViewById(R.id.timer);

        // Initialised before the first countdown is created, so onFinish never sees an unset
        // speaker.
        speechHelper = new TextToSpeaker();
        speechHelper.init(getContext());

        // For 45 seconds this gives 45000 ms.
        long millisInFuture = seconds * 1000;

        // Pause leaves the screen in place, and only Continue starts counting again.
        ImageView pausa = rootView.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {
                                         // Stops the countdown only. The time left is kept in
                                         // remainingMillis for Continue.
                                         userTouched = true;
                                         if (preferences.getBoolean("voz", true)) {
                                             String toSpeak = getResources().getString(R.string.sn_pause);
                                             speechHelper.speak(toSpeak);
                                         }
                                     }
                                 }
        );

        ImageView left = rootView.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Going back speaks the earlier exercise name and opens
                                        // ExerciseTimerAltFragment. skipped stops the running
                                        // countdown on its next tick.
                                        userTouched = true;
                                        skipped = true;
                                        if (preferences.getBoolean("voz", true)) {
                                            String toSpeak = previousTitle;
                                            speechHelper.speak(toSpeak);
                                        }
                                        // Replacing this fragment runs its onPause, which sets
                                        // userTouched once more, with no further effect.
                                        replaceFragment(new ExerciseTimerAltFragment());
                                    }
                                }
        );

        ImageView right = rootView.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {
                                         // Skipping ahead speaks the upcoming exercise name and
                                         // ends the rest early.
                                         userTouched = true;
                                         skipped = true;
                                         if (preferences.getBoolean("voz", true)) {
                                             String toSpeak = title;
                                             speechHelper.speak(toSpeak);
                                         }
                                         // Same target as the end of the countdown, but without
                                         // the alert sound or the bar reset.
                                         replaceFragment(new ExerciseTimerFragment3());
                                     }
                                 }
        );

        ImageView continuar = rootView.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {

                                             // Speaks before the flags are cleared. The order only
                                             // affects the countdown, not the speech.
                                             if (preferences.getBoolean("voz", true)) {
                                                 String toSpeak = getResources().getString(R.string.sn_weiter);
                                                 speechHelper.speak(toSpeak);
                                             }
                                             // Both flags are cleared first, or the new countdown
                                             // would cancel itself on its first tick.
                                             userTouched = false;
                                             skipped = false;
                                             // Restarts from the last recorded time, so up to one
                                             // 100 ms interval is counted again.
                                             if (countdown != null) {
                                                 countdown.cancel();
                                             }
                                             // Same 100 ms interval as the first countdown, so the
                                             // bar moves as smoothly after resuming.
                                             countdown = new TickCountdown(remainingMillis, 100) {
                                                 @Override
                                                 public void onTick(long millisUntilFinished) {
                                                     // Both flags are tested in one condition here, which
                                                     // gives the same result as the nested checks in
                                                     // RestAltFragment2.
                                                     if (!userTouched && !skipped) {
                                                         timerText.setText(String.valueOf(millisUntilFinished / 1000));
                                                         // Share of the rest still left. With seconds = 45
                                                         // the divisor is 450, so 45000 ms gives 100 and
                                                         // 22500 ms gives 50.
                                                         int progress = (int) (millisUntilFinished / (seconds * 10));
                                                         progressBar.setProgress(progress);
                                                         remainingMillis = millisUntilFinished;
                                                     } else {
                                                         // No timer is kept in a field, so each one stops
                                                         // itself. The first tick after a touch flag is set
                                                         // cancels it.
                                                         cancel();
                                                     }
                                                 }

                                                 @Override
                                                 public void onFinish() {
                                                     // Returns without sound or navigation when a flag
                                                     // was set after the last tick.
                                                     if (userTouched || skipped) return;
                                                     if (preferences.getBoolean("pito", true)) {
                                                         AlertSound.playAlert(getContext());
                                                     }
                                                     if (preferences.getBoolean("voz", true)) {
                                                         String toSpeak = title;
                                                         speechHelper.speak(toSpeak);
                                                     }
                                                     // The bar is cleared before leaving, the same as the
                                                     // first countdown does.
                                                     progressBar.setProgress(0);
                                                     replaceFragment(new ExerciseTimerFragment3());
                                                 }
                                             };
                                             countdown.start();
                                         }
                                     }
        );

        // Runs from the moment the view is built. The shown seconds are truncated, so 44999 ms
        // reads 44.
        countdown = new TickCountdown(millisInFuture, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Text, bar and remainingMillis are written together, so remainingMillis always
                // matches the value on screen.
                if (!userTouched && !skipped) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Integer division truncates. With seconds = 30 the divisor is 300, so 299 ms
                    // left sets the bar to 0.
                    int progress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Returns when a button or onPause set a flag but no tick has run since to cancel.
                if (userTouched || skipped) return;
                // Both switches count as on when their keys are missing.
                if (preferences.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (preferences.getBoolean("voz", true)) {
                    String toSpeak = title;
                    speechHelper.speak(toSpeak);
                }
                // Set explicitly because the last tick can leave a value above 0. With 30 s, 400
                // ms gives 1.
                progressBar.setProgress(0);
                replaceFragment(new ExerciseTimerFragment3());
            }
        };
        // Counting starts before the view is returned, so it begins before the screen is first
        // drawn.
        countdown.start();

        return rootView;
    }

    @Override
    public void onPause() {
        // Runs whenever the fragment leaves the foreground, for example when the details activity
        // opens or this fragment is replaced.
        super.onPause();
        // Marks the screen as touched so any running countdown cancels itself on its next tick.
        userTouched = true;
    }

    @Override
    public void onStart() {
        // Neither onStart nor onStop does extra work. The countdown is governed only by the flags.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }
    /**
     * All moves away from this screen pass through here and target R.id.content_main.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // content_main must be a container in the host's view, since replace puts the new fragment
        // there.
        transaction.replace(R.id.content_main, fragment);
        // commit queues the replacement for the main thread instead of running it inside this
        // call.
        transaction.commit();
    }

}
