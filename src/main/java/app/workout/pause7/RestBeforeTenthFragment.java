/*
 * Runs the pause screen for an exercise taken from the fields numbered 10 or 15 of whichever of
 * ten static entry classes the "Workout" flags select. It shows that exercise's title and image
 * and counts down its rest length. Button taps and onPause only raise the shared paused and
 * skipped flags, which the countdown callbacks check. Only continue calls cancel or starts a new
 * timer. Continue clears the flags and restarts from remainingMillis, the value the last tick
 * stored. A countdown that ends with no flag set beeps and speaks according to the settings, then
 * hands over through replaceContent.
 */
package app.workout.pause7;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.timer2.WorkoutTimerFragment;
import app.workout.timer2.WorkoutTimerFragment2;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent01.Act01HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent02.Act02HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent03.Act03HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent04.Act04HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent05.Act05HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent06.Act06HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent07.Act07HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent08.Act08HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent09.Act09HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent10.Act10HN;

/**
 * Pause countdown for one of ten no-equipment HIIT entries, chosen by flags in the "Workout"
 * preferences. When the countdown ends it replaces itself with WorkoutTimerFragment. The left and
 * right buttons jump straight to WorkoutTimerFragment2 or WorkoutTimerFragment.
 */
public class RestBeforeTenthFragment extends Fragment {

    // Pause timer values
    String voiceText;
    /**
     * Gets the same value as voiceText in every branch; this field is spoken at the finish and by
     * the right button.
     */
    String titleText;
    String descriptionText;
    String gifUrl;
    String videoUrl;
    /**
     * Parsed from pauseSecondsText. It also sets the bar scale, because pauseSeconds * 10 ms is
     * one hundredth of the pause. For example, a rest length of "45" gives 45, a 45000 ms start
     * and a divisor of 450.
     */
    private int pauseSeconds;
    /**
     * Public and static, so it holds whatever the most recent onCreateView of any instance of this
     * class wrote.
     */
    public static String pauseSecondsText;


    // animation
    private ProgressBar progressBar;

    // for text-to-speech
    private TextToSpeaker voicePlayer = null;

    /**
     * Both flags are read only inside the countdowns. Setting either one makes the running
     * timer cancel itself on its next tick.
     */
    private boolean paused = false;// for pause timer
    /**
     * Raised only alongside paused, by the left and right buttons, and cleared only by continue.
     */
    private boolean skipped = false;// for exercise timer

    // on/off settings
    private SharedPreferences prefs;

    //position duration
    private long remainingMillis = 0;

    /**
     * Receives whole seconds from both countdowns.
     */
    private TextView timerText;
    private GifImageView gifView;
    /**
     * Always points at the newest countdown, so continue can cancel the one running before
     * replacing it.
     */
    private TickCountdown countdown;

    /**
     * Sets up everything in order: entry choice, view binding, listeners, then the first
     * countdown. The title, image and parse steps depend on a branch having filled the string
     * fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Returned unattached for the fragment manager to attach. RestBeforeSecondFragment
        // inflates this same layout.
        View view= inflater.inflate(R.layout.fragment_clase_ejercicio_pause_10, container,false);

        // The entry flags live in the private "Workout" file; the sound and voice switches come
        // from the default preferences further down.
        SharedPreferences sharedPref2 = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);


        // Actividades
        boolean[] act01 = {sharedPref2.getBoolean("act01", true)};
        // Only index 0 of each one-element array is read. Except for act01, a flag needs a stored
        // true to be selected, because its default is false.
        boolean[] act02 = {sharedPref2.getBoolean("act02", false)};
        boolean[] act03 = {sharedPref2.getBoolean("act03", false)};
        boolean[] act04 = {sharedPref2.getBoolean("act04", false)};
        boolean[] act05 = {sharedPref2.getBoolean("act05", false)};
        boolean[] act06h = {sharedPref2.getBoolean("act06", false)};
        boolean[] act07 = {sharedPref2.getBoolean("act07", false)};
        boolean[] act08 = {sharedPref2.getBoolean("act08", false)};
        boolean[] act09 = {sharedPref2.getBoolean("act09", false)};
        boolean[] act10 = {sharedPref2.getBoolean("act10", false)};


        // The first true flag wins, checked in order from act01 to act10. act01 defaults to true,
        // so with no saved flags the first entry is used.
        if (act01[0]){
            // Most entries supply their fields numbered 10; Act03HN, Act05HN, Act06HN, Act08HN,
            // Act09HN and Act10HN supply their 15 fields instead.
            voiceText = Act01HN.exerciseTitle10;
            titleText = Act01HN.exerciseTitle10;
            descriptionText = Act01HN.exerciseDesc10;
            gifUrl = Act01HN.exerciseGif10 ;
            videoUrl = Act01HN.exerciseVideo10 ;
            // pauseSecondsText is static, so if no flag is true it keeps the value an earlier
            // instance set. It must hold a whole number, because Integer.parseInt below throws
            // NumberFormatException on null or other text.
            pauseSecondsText = Act01HN.restSeconds ;

        } else if (act02[0]){
            voiceText = Act02HN.exerciseTitle10;
            titleText = Act02HN.exerciseTitle10;
            descriptionText = Act02HN.exerciseDesc10;
            gifUrl = Act02HN.exerciseGif10;
            videoUrl = Act02HN.exerciseVideo10;
            pauseSecondsText = Act02HN.restSeconds ;


        } else if (act03[0]){
            // The rest length comes from restSecs for Act03HN and Act08HN and from restSeconds for
            // the others.
            voiceText = Act03HN.exerciseName15;
            titleText = Act03HN.exerciseName15;
            descriptionText = Act03HN.exerciseDesc15;
            gifUrl = Act03HN.gifUrl15 ;
            videoUrl = Act03HN.videoUrl15 ;
            pauseSecondsText = Act03HN.restSecs ;


        } else if (act04[0]){
            voiceText = Act04HN.exerciseTitle10;
            titleText = Act04HN.exerciseTitle10;
            descriptionText = Act04HN.exerciseDesc10;
            gifUrl = Act04HN.gifUrl10 ;
            videoUrl = Act04HN.videoUrl10 ;
            pauseSecondsText = Act04HN.restSeconds ;



        } else if (act05[0]){
            voiceText = Act05HN.exercise15Title;
            titleText = Act05HN.exercise15Title;
            descriptionText = Act05HN.exercise15Desc;
            gifUrl = Act05HN.exercise15Gif ;
            videoUrl = Act05HN.exercise15Video ;
            pauseSecondsText = Act05HN.restSeconds ;


        } else if (act06h[0]){
            // The array named act06h holds the "act06" key.
            voiceText = Act06HN.title15;
            titleText = Act06HN.title15;
            descriptionText = Act06HN.desc15;
            gifUrl = Act06HN.gif15Url ;
            videoUrl = Act06HN.video15Url ;
            pauseSecondsText = Act06HN.restSeconds ;


        } else if (act07[0]){
            voiceText = Act07HN.exercise10Title;
            titleText = Act07HN.exercise10Title;
            descriptionText = Act07HN.exercise10Desc;
            gifUrl = Act07HN.exercise10Gif ;
            videoUrl = Act07HN.exercise10Video ;
            pauseSecondsText = Act07HN.restSeconds ;


        } else if (act08[0]){
            voiceText = Act08HN.title15;
            titleText = Act08HN.title15;
            descriptionText = Act08HN.desc15;
            gifUrl = Act08HN.gifUrl15 ;
            videoUrl = Act08HN.videoUrl15 ;
            pauseSecondsText = Act08HN.restSecs ;


        } else if (act09[0]){
            voiceText = Act09HN.exercise15Title;
            titleText = Act09HN.exercise15Title;
            descriptionText = Act09HN.exercise15Desc;
            // Act09HN supplies the image as gif15Url, while its other values use exercise15 names.
            gifUrl = Act09HN.gif15Url ;
            videoUrl = Act09HN.exercise15Video ;
            pauseSecondsText = Act09HN.restSeconds ;


        } else if (act10[0]){
            // When act10 is false too, nothing is assigned and the string fields stay as they
            // were, null for a new instance.
            voiceText = Act10HN.title15;
            titleText = Act10HN.title15;
            descriptionText = Act10HN.desc15;
            gifUrl = Act10HN.gif15 ;
            videoUrl = Act10HN.video15 ;
            pauseSecondsText = Act10HN.restSeconds ;


        }

        // show the workout name
        ((TextView) view.findViewById(R.id.titulo)).setText(titleText);
        // show the workout image
        gifView = ((GifImageView) view.findViewById(R.id.gifImageView));
        // Glide fetches gifUrl into gifView in the background, with the request bound to this
        // fragment's lifecycle.
        com.bumptech.glide.Glide.with(this)
                .load(gifUrl)
                .into(gifView);
        //icono ejercicio
        ImageView iconoEjercicio= view.findViewById(R.id.ejer15);
        // This fragment tints the view with id ejer15, while RestBeforeSecondFragment uses ejer2.
        iconoEjercicio.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape and replaces its colours with the red tint.
        iconoEjercicio.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // LayoutParams height is in pixels, not dp. It is set before the view is attached, so the
        // first layout already uses it.
        iconoEjercicio.getLayoutParams().height = 100;



        // Copies of the chosen entry's values, passed as extras to the detail screen.
        String finalTitleText = titleText;
        String finalDescriptionText = descriptionText;
        String finalGifUrl = gifUrl;
        String finalVideoUrl = videoUrl;
        // The info area opens DetailActCls, passing the four values as titulo, desc, gif and
        // video.
        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the detail screen stops the countdown. It resumes only through the
                // continue button.
                paused = true;
                Intent intent = new Intent(getContext() , DetailActCls.class);
                intent.putExtra("titulo", finalTitleText);
                intent.putExtra("desc", finalDescriptionText);
                intent.putExtra("gif", finalGifUrl);
                intent.putExtra("video", finalVideoUrl);
                startActivity(intent);
            }
        });



        ((TextView) view.findViewById(R.id.textPausa)).setText(R.string.preparate);

        // get the user's on/off settings
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // get the pause length in seconds
        pauseSeconds = Integer.parseInt(pauseSecondsText);

        // Set once here; only the countdown callbacks move it after this.
        progressBar = view.findViewById(R.id.progressBar);
        // Rotated so the bar shrinks toward the other end as the remaining time falls.
        progressBar.setRotation(180);

        // get the textview
        timerText = view.findViewById(R.id.timer);

        // initialize the text to speech variable
        voicePlayer = new TextToSpeaker();
        // Prepared during creation, well before the first speak call, which a button or a finish
        // triggers.
        voicePlayer.init(getContext());

        // change seconds to milliseconds
        long startTime = pauseSeconds * 1000;


        ((ImageView)view.findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set here, so no screen change follows. The continue button clears
                // it again.
                paused = true;
                // The sn_pause phrase is spoken when "voz" is on or was never saved.
                if (prefs.getBoolean("voz", true)) {
                    String voice = getResources().getString(R.string.sn_pause);
                    voicePlayer.speak(voice);
                }
            }});

        ((ImageView)view.findViewById(R.id.left)).setOnClickListener(new View.OnClickListener() {
            // Goes to WorkoutTimerFragment2, which differs from where the finish and the right
            // button lead.
            @Override
            public void onClick(View v) {
                // Both flags are raised before the fragment is replaced. This makes the running
                // countdown cancel itself rather than reach its own finish, which would also
                // replace the content.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    voicePlayer.speak(voiceText);
                }

                // load fragment
                Fragment newFragment = new WorkoutTimerFragment2();
                // A fresh WorkoutTimerFragment2 with no arguments takes content_main.
                replaceContent(newFragment);

            }});

        ((ImageView)view.findViewById(R.id.right)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags go up before the transaction, so the old countdown can only cancel
                // itself or return early from its finish.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    // The left button speaks voiceText, but this one speaks the title.
                    voicePlayer.speak(titleText);
                }

                // load fragment
                Fragment newFragment = new WorkoutTimerFragment();
                // The same target as the countdown's finish, reached without the beep.
                replaceContent(newFragment);

            }});

        ((ImageView)view.findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            // Apart from creation, this is the only code that clears the flags or builds a timer.
            // A tap while the timer is still running also replaces it with one starting from the
            // saved value.
            @Override
            public void onClick(View v) {

                if (prefs.getBoolean("voz", true)) {
                    String voice = getResources().getString(R.string.sn_weiter);
                    voicePlayer.speak(voice);
                }

                // Both flags are cleared so the new timer's ticks run.
                paused = false;
                skipped = false;
                // Resumes from the last value a tick saved, not from the full pause length. If no
                // tick has run yet, remainingMillis is still 0.
                long elapsedTime = remainingMillis ;
                // start a timer that counts backwards
                if (countdown != null) {
                    // The old countdown must be cancelled now, since the field is about to be
                    // overwritten and nothing else refers to it.
                    countdown.cancel();
                }
                // The new timer repeats the tick and finish logic of the initial one, with the
                // same interval argument of 100.
                countdown = new TickCountdown(elapsedTime, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                        // The flags were just cleared, so ticks run until a later pause, info or
                        // skip tap raises one again.
                        if (!paused && !skipped) {
                            // display current seconds on the timer
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));

                            // update animation progress
                            int animationProgress = (int)(millisUntilFinished  / (pauseSeconds *10));
                            // The value is the remaining time in hundredths of the pause. With
                            // pauseSeconds 30 the divisor is 300, so 30000 ms left gives 100 and
                            // 15000 ms gives 50.
                            progressBar.setProgress(animationProgress);

                            // save the milliseconds
                            remainingMillis = millisUntilFinished;
                        } else {
                            // if there is a pause in the timer, cancel it
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Returns early if a flag went up after the last tick, which prevents a
                        // second replacement after a skip.
                        if (paused || skipped) return;

                        if (prefs.getBoolean("pito", true)) {
                            // The alert plays when the "pito" switch is on or was never saved.
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            voicePlayer.speak(titleText);
                        }
                        // The bar is emptied before switching, matching the first countdown.
                        progressBar.setProgress(0);
                        // load fragment
                        Fragment newFragment = new WorkoutTimerFragment();
                        // The right button leads to the same WorkoutTimerFragment.
                        replaceContent(newFragment);
                    }
                };
                // Runs immediately; the earlier countdown object is dropped.
                countdown.start();
            }});


        // start a timer that counts backward
        countdown = new TickCountdown(startTime, 100) {

            // Each tick computes the label and bar only from millisUntilFinished, so no error
            // builds up across ticks.
            @Override
            public void onTick(long millisUntilFinished) {

                // Besides continue, these flags are the only way to stop the timer.
                // The text shows whole seconds rounded down: 999 ms left shows 0.
                if (!paused && !skipped) {
                    // display current seconds on the timer
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // update animation progress
                    int animationProgress = (int)(millisUntilFinished  / (pauseSeconds *10));
                    // For example, with pauseSeconds 45 and 12600 ms left, the label shows 12600 /
                    // 1000 = 12 and the bar gets 12600 / 450 = 28.
                    progressBar.setProgress(animationProgress);

                    // save the milliseconds
                    remainingMillis = millisUntilFinished;
                } else {
                    // if there is a pause in the timer, cancel it
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Only a countdown that ended with both flags clear goes on to the beep, speech
                // and navigation.
                if (paused || skipped) return;

                // Both "pito" and "voz" count as on when they have never been saved.
                if (prefs.getBoolean("pito", true)) {
                    // play a notification sound
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    // titleText, the selected entry's title, is spoken right before the switch.
                    voicePlayer.speak(titleText);
                }

                // The last tick can leave the bar above zero, so it is emptied here before the
                // switch.
                progressBar.setProgress(0);
                // load fragment
                Fragment newFragment = new WorkoutTimerFragment();
                // The same replacement the right button performs, reached here because the time
                // ran out.
                replaceContent(newFragment);
            }
        };
        // The first countdown begins before the view is returned, so timing starts while the
        // screen is being built.
        countdown.start();

        return view;



    }//fin oncreate


    /**
     * This method only sets paused and nothing in it restarts the countdown, so the continue
     * button is needed to resume.
     */
    @Override
    public void onPause(){
        // Reached whenever the fragment pauses, for example when DetailActCls opens or the app
        // goes to the background; the next tick then cancels the countdown.
        super.onPause();
        // set the pause variable so the timer will stop
        paused = true;
    }

    @Override
    public void onStart(){
        // Only calls the superclass, as does onStop below.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // metodo para poner un fragmento dentro de otro fragmento
    public void replaceContent(Fragment fragment){
        // Uses the parent fragment manager, so the replacement takes content_main in the host that
        // added this fragment.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main,fragment);
        // commit queues the transaction to run later on the main thread, not immediately.
        transaction.commit();
    }


}
