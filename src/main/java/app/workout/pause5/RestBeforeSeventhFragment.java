/*
 * Shows a rest countdown before exercise 7 of whichever routine the "Workout" preferences mark as
 * active, along with the next exercise's title and GIF. onCreateView copies that routine's texts
 * and duration string, parses the duration into seconds, and starts a TickCountdown that ticks
 * every 100 ms. Each live tick updates the timer text and progress bar and saves remainingMillis.
 * The pause button, info row, arrows and onPause share the paused and skipped flags with the
 * countdown, which cancels itself when either is set. The continue button clears both flags and
 * builds a new countdown from remainingMillis. Reaching zero, or pressing the right arrow, goes
 * through openFragment to ExerciseTimerAltFragment3, and the left arrow goes to
 * ExerciseTimerFragment3.
 */
package app.workout.pause5;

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
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01.Act01Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E02.Act02Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E03.Act03Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E04.Act04Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E05.Act05Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E06.Act06Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E07.Act07Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E08.Act08Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E09.Act09Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E10.Act10Ef;
import exercise5.ExerciseTimerAltFragment3;
import exercise5.ExerciseTimerFragment3;
import com.bumptech.glide.Glide;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

//Este fragment muestra la pausa (tantos segundos como indique la rutina)
//Tambien muestra el siguiente ejercicio, el cual aun no es arrancado.
public class RestBeforeSeventhFragment extends Fragment {

    /**
     * Shows the whole seconds left and is written by whichever countdown is live on each tick.
     */
    private TextView timerText;
    /**
     * Holds the remaining share of the rest on a 0–100 scale and is set to 0 once a countdown
     * finishes.
     */
    private ProgressBar progressBar;
    /**
     * Shows the upcoming exercise's GIF, which Glide loads from gifUrl.
     */
    private GifImageView gifView;

    /**
     * Static, so the value is shared by every instance of this class and outlives the view. When
     * no routine flag below matches, it keeps whatever an earlier view set.
     */
    public static String duration;

    /**
     * Parsed from duration once per onCreateView and used as the divisor in the progress formula,
     * so a value of 0 would make that division throw ArithmeticException on a tick.
     */
    private int seconds;
    /**
     * Created and initialised in onCreateView, then used for every spoken announcement on this
     * screen.
     */
    private TextToSpeaker speaker = null;

    /**
     * Default preferences, read again at each event. "voz" gates speech and "pito" gates the alert
     * sound, and both count as on when never saved.
     */
    private SharedPreferences prefs;
    /**
     * Shared between the click handlers and both countdowns. The continue button clears paused
     * again, while skipped marks that an arrow has already left the screen. Either flag makes the
     * live countdown cancel itself and makes onFinish do nothing.
     */
    private boolean paused = false, skipped = false;
    /**
     * Milliseconds left at the last tick that ran unpaused. The continue button restarts the
     * countdown from this value.
     */
    private long remainingMillis = 0;
    /**
     * Filled by the routine chain in onCreateView. previousTitle is spoken by the left arrow and
     * title by the right arrow and at finish, while description and videoUrl only reach the detail
     * screen.
     */
    String previousTitle, title, description, gifUrl, videoUrl;
    /**
     * Keeps the live countdown so the continue button can cancel it before building a replacement.
     */
    private TickCountdown countdown;

    /**
     * Builds the rest screen shown before exercise 7 of the active routine. Its countdown starts
     * as soon as the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // The routine choice comes from the private "Workout" file, which is separate from the
        // default preferences that hold the sound settings.
        SharedPreferences workoutPref = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only act01 defaults to true, so the first routine is used while act01 has never been
        // saved.
        boolean act01 [] ={workoutPref.getBoolean("act01", true)};
        // Each flag sits in a one-element array, and only index 0 is read.
        boolean act02 [] ={workoutPref.getBoolean("act02", false)};
        boolean act03 [] ={workoutPref.getBoolean("act03", false)};
        boolean act04 [] ={workoutPref.getBoolean("act04", false)};
        boolean act05 [] ={workoutPref.getBoolean("act05", false)};
        boolean act06 [] ={workoutPref.getBoolean("act06", false)};
        boolean act07 [] ={workoutPref.getBoolean("act07", false)};
        boolean act08 [] ={workoutPref.getBoolean("act08", false)};
        boolean act09 [] ={workoutPref.getBoolean("act09", false)};
        boolean act10 [] ={workoutPref.getBoolean("act10", false)};


        // The first true flag wins, so if several are saved as true the lowest-numbered routine is
        // shown. Each branch takes exercise 6 as the previous one and exercise 7 as the next one.
        if (act01[0]) {
            previousTitle = Act01Ef.exerciseTitle06;
            title = Act01Ef.exerciseTitle07; description = Act01Ef.exerciseDesc07; gifUrl = Act01Ef.exerciseGif07; videoUrl = Act01Ef.exerciseVideo07;
            // Stored as a string and parsed to an int further down, after the views are set up.
            duration = Act01Ef.restSeconds; }
        else if (act02[0]) {
            previousTitle = Act02Ef.exerciseTitle6;
            title = Act02Ef.exerciseTitle7; description = Act02Ef.exerciseDesc7; gifUrl = Act02Ef.exerciseGif7; videoUrl = Act02Ef.exerciseVideo7;
            duration = Act02Ef.restSecs; }
        else if (act03[0]) {
            previousTitle = Act03Ef.title6;
            title = Act03Ef.title7; description = Act03Ef.description7; gifUrl = Act03Ef.gifUrl7; videoUrl = Act03Ef.videoUrl7;
            duration = Act03Ef.restSeconds; }
        else if (act04[0]) {
            previousTitle = Act04Ef.exerciseTitle6;
            title = Act04Ef.exerciseTitle7; description = Act04Ef.exerciseDesc7; gifUrl = Act04Ef.exerciseGif7; videoUrl = Act04Ef.exerciseVideo7;
            duration = Act04Ef.restSeconds; }
        else if (act05[0]) {
            previousTitle = Act05Ef.exerciseTitle6;
            title = Act05Ef.exerciseTitle7; description = Act05Ef.exerciseDesc7; gifUrl = Act05Ef.exerciseGif7; videoUrl = Act05Ef.exerciseVideo7;
            duration = Act05Ef.timeRestSecs; }
        else if (act06[0]) {
            previousTitle = Act06Ef.title6;
            title = Act06Ef.title7; description = Act06Ef.desc7; gifUrl = Act06Ef.gif7; videoUrl = Act06Ef.video7;
            duration = Act06Ef.restSeconds; }
        else if (act07[0]) {
            previousTitle = Act07Ef.exerciseTitle6;
            title = Act07Ef.exerciseTitle7; description = Act07Ef.exerciseDesc7; gifUrl = Act07Ef.exerciseGif7; videoUrl = Act07Ef.exerciseVideo7;
            duration = Act07Ef.restSeconds; }
        else if (act08[0]) {
            previousTitle = Act08Ef.exerciseTitle6;
            title = Act08Ef.exerciseTitle7; description = Act08Ef.exerciseDesc7; gifUrl = Act08Ef.exerciseGif7; videoUrl = Act08Ef.exerciseVideo7;
            duration = Act08Ef.restSeconds; }
        else if (act09[0]) {
            previousTitle = Act09Ef.exerciseTitle6;
            title = Act09Ef.exerciseTitle7; description = Act09Ef.exerciseDesc7; gifUrl = Act09Ef.exerciseGif7; videoUrl = Act09Ef.exerciseVideo7;
            duration = Act09Ef.restSeconds; }
        else if (act10[0]) {
            previousTitle = Act10Ef.exercise6Title;
            title = Act10Ef.exercise7Title; description = Act10Ef.exerciseDesc11; gifUrl = Act10Ef.exercise7Gif; videoUrl = Act10Ef.exercise7Video;
            // When no flag is true, none of these branches runs, so title, description, gifUrl and
            // videoUrl stay null.
            duration = Act10Ef.restSeconds; }



        /*
        * Estamos poniendo el gif y el titulo que le sigue a esta pausa.
         */
        TextView textView = view.findViewById(R.id.titulo);
        textView.setText(title);
        gifView = view.findViewById(R.id.gifImageView);
        // Glide ties the load to this fragment's lifecycle and uses the gifUrl string as the
        // source.
        Glide.with(this).load(gifUrl).into(gifView);
        ImageView imageViewTitulo = view.findViewById(R.id.ejer7);
        imageViewTitulo.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape but fills it with the color_rojo_dark color.
        imageViewTitulo.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Layout params are in pixels, so this is 100 px whatever the screen density.
        imageViewTitulo.getLayoutParams().height = 100;
        // These final copies let the click listener below read the values chosen above.
        final String p = title;
        final String q = description;
        final String r = gifUrl;
        final String s = videoUrl;
        // The whole info row acts as the button that opens the detail screen.
        final LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the countdown while the detail screen is open. It resumes only through the
                // continue button.
                paused = true;
                Intent i = new Intent(RestBeforeSeventhFragment.this.getContext(), DetailActCls.class);
                // The detail activity receives the chosen values under the keys titulo, desc, gif
                // and video.
                i.putExtra("titulo", p); i.putExtra("desc", q); i.putExtra("gif", r); i.putExtra("video",s);
                RestBeforeSeventhFragment.this.startActivity(i);
            }
        });



        /*
        * EstamOS poniendo Pausa
         */
        TextView textViewPausa = view.findViewById(R.id.textPausa);
        textViewPausa.setText(R.string.preparate);

        // Load settings
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if duration is null or not a whole number. The seconds *
        // 1000 below is computed in int before widening, so it holds only up to 2,147,483 seconds.
        seconds = Integer.parseInt(duration);

        this.progressBar = view.findViewById(R.id.progressBar);
        // Flipped so the bar drains toward the opposite side as time runs out.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // Text to speech init
        speaker = new TextToSpeaker(); speaker.init(getContext());

        // Count down the pause duration
        final long time = (seconds * 1000);

        ImageView imageViewPausa = view.findViewById(R.id.pausa);
        imageViewPausa.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Setting the flag does not stop the timer at once. The countdown cancels itself
                // on its next tick, at most 100 ms later.
                paused = true;

                // The spoken cue runs only when "voz" is on, but the pause happens either way.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }

            }
        });

        ImageView leftArrow = view.findViewById(R.id.left);
        leftArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                paused = true;
                // Both flags are set so the running countdown cancels itself on its next tick
                // instead of updating this screen after leaving it.
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    String text = previousTitle;
                    speaker.speak(text);
                }

                // Goes back to the exercise before this rest.
                openFragment(new ExerciseTimerFragment3()); //clase anterior

            }
        });

        ImageView rightArrow = view.findViewById(R.id.right);
        rightArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                paused = true;
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    String text = title;
                    speaker.speak(text);
                }

                // Same destination as when the countdown finishes, so the rest of the pause is
                // skipped.
                openFragment(new ExerciseTimerAltFragment3());

            }
        });
        // Resumes after the pause button, the detail screen or onPause, because each of these
        // leaves the countdown cancelled.
        ImageView continueBtn = view.findViewById(R.id.continuar);
        continueBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    speaker.speak(text);
                }

                // Both flags must be cleared, or the new countdown would cancel itself on its
                // first tick.
                paused = false;
                skipped = false;


                // Restarts from the time saved at the last unpaused tick.
                if (countdown != null) {
                    // If the old countdown is still running, for example when continue is pressed
                    // without pausing, cancelling it here keeps two countdowns from writing to the
                    // same views.
                    countdown.cancel();
                }
                // If no live tick has run yet, remainingMillis is still 0 and this countdown
                // starts with no time left.
                countdown = new TickCountdown(remainingMillis, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));  //cuantos segundos faltan en el tiempo
                            // Remaining share of the rest as a 0–100 value. With 30 seconds and
                            // 15,000 ms left, 15000 / 300 = 50.
                            int progressPercentage = (int) (millisUntilFinished / (seconds * 10)); // seconds*1000/100
                            progressBar.setProgress(progressPercentage);
                            // This is the point a later continue press resumes from.
                            remainingMillis = millisUntilFinished;
                        } else {
                            // Cancelling here is what actually stops the countdown after a pause,
                            // a skip, or opening the detail screen.
                            this.cancel();
                        }

                    }

                    @Override
                    public void onFinish() {
                        // A flag set after the last live tick still blocks the sound, speech and
                        // navigation here.
                        if (paused || skipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String text = title;
                            speaker.speak(text);
                        }
                        progressBar.setProgress(0);
                        // Goes to the same destination as the right arrow and the first countdown.
                        openFragment(new ExerciseTimerAltFragment3());
                    }
                };
                // Started right away, so each continue press leaves exactly one countdown running.
                countdown.start();
            }
        });

        // Main countdown over the full rest, ticking every 100 ms.
        countdown = new TickCountdown(time, 100) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Checked on every tick, which is how the pause button, arrows, info row and
                // onPause stop this countdown.
                if (!paused && !skipped) {
                    // Integer division truncates, so 2,999 ms left shows as 2.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // With a 30 s rest, the bar reads 30000 / 300 = 100 at the start and 250 / 300
                    // = 0 in the last quarter second.
                    int progressPercentage = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progressPercentage);
                    remainingMillis = millisUntilFinished;
                } else {
                    this.cancel();
                }

            }

            @Override
            public void onFinish() {
                // If a flag was set after the last tick, returning here leaves this screen as it
                // is.
                if (paused || skipped) return;

                // Play alert
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                // Text to speech
                if (prefs.getBoolean("voz", true)) {
                    String text = title;
                    speaker.speak(text);
                }
                // Empties the bar, because the last tick may have left a small value.
                progressBar.setProgress(0);

                // Open Fragment
                openFragment(new ExerciseTimerAltFragment3());

            }
        };
        // Started before the view is returned, so the countdown is already running while the
        // screen is being attached.
        countdown.start();

        return view;

    }

    @Override
    public void onPause() {
        // Nothing restarts the countdown when the fragment resumes; only the continue button does
        // that.
        super.onPause();
        // Sets paused so any running countdown cancels itself on its next tick.
        paused = true;
    }

    @Override
    public void onStart() {
        // Adds nothing beyond the framework call.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * All navigation from this screen goes through here and always targets R.id.content_main.
     */
    public void openFragment(Fragment fragment) {
        // The parent fragment manager is the one holding this fragment, so the new screen replaces
        // it in the same container.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // commit schedules the swap on the main thread instead of running it here. Because onPause
        // sets paused, the countdown's onFinish does not reach this method after the fragment has
        // paused.
        transaction.commit();
    }

}
