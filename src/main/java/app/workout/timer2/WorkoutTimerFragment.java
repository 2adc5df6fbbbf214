package app.workout.timer2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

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
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause7.RestBeforeTenthFragment;
import com.bumptech.glide.Glide;

/**
 * Workout Timer Fragment.
 *
 * This fragment displays the workout timer and exercise information during a workout session.
 * It includes audio cues and navigation controls (pause, continue, back).
 */
public class WorkoutTimerFragment extends Fragment {

    // Exercise data for the current session
    String title, description, gifUrl, videoUrl;

    // Track whether the timer has been paused or skipped
    private boolean paused = false;
    /**
     * Either flag makes the running countdown cancel itself on its next tick. Besides continue,
     * which cancels the countdown it replaces, these flags are the only way to stop one. Any new
     * exit path must set one of them first.
     */
    private boolean skipped = false;
    /**
     * Milliseconds left as of the last tick that ran. Continue restarts from this value. It stays
     * 0 until the first tick.
     */
    private long remainingMillis = 0;

    // Timer duration as a String   -   ex: "15"
    public static String duration;

    private SharedPreferences preferences;

    private ProgressBar progressBar;
    private TextView timerText;
    private int seconds;
    private GifImageView gifView;
    private TextToSpeaker speaker= null;
    private TickCountdown countdown;

    /**
     * Handles workout completion actions.
     * Stops the timer, plays an alert sound, and speaks a "finished" message if enabled.
     */
    private void onWorkoutFinished() {
        // Runs from the countdown's onFinish. Progress is set to 0 because the last tick may have
        // left it above 0. The optional cues come before the navigation to WorkoutFinishFragment.
        progressBar.setProgress(0);
        timerText.setText(R.string.end);

        // "pito" and "voz" both default to true, so sound and speech stay on unless the user has
        // stored false.
        if (preferences.getBoolean("pito", true)) {                                       // Per user preferences, play an alert sound.
           AlertSound.playAlert(getContext());
        }

        // Play "finished" TTS message if enabled in preferences
        if (preferences.getBoolean("voz", true)) {
            String mensaje = getResources().getString(R.string.end);
            speaker.speak(mensaje);
        }

        //Navigate to the Workout Finish Fragment
        replaceFragment(new WorkoutFinishFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_10, container, false);

        // Acceder a las SharedPreferences
        SharedPreferences shared = this.getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Obtener las variables guardadas
        boolean[] act01 = {shared.getBoolean("act01", true)};  //ENTRENAMIENTO 1
        // Only act01 defaults to true, so with no saved flags workout 1 is used. The chain below
        // takes the first true flag, in order from 01 to 10.
        boolean[] act02 = {shared.getBoolean("act02", false)};  //ENTRENAMIENTO 2
        boolean[] act03 = {shared.getBoolean("act03", false)};  //ENTRENAMIENTO 3
        boolean[] act04 = {shared.getBoolean("act04", false)};  //ENTRENAMIENTO 4
        boolean[] act05 = {shared.getBoolean("act05", false)};  //ENTRENAMIENTO 5
        boolean[] act06 = {shared.getBoolean("act06", false)};  //ENTRENAMIENTO 6
        boolean[] act07 = {shared.getBoolean("act07", false)};  //ENTRENAMIENTO 7
        boolean[] act08 = {shared.getBoolean("act08", false)};  //ENTRENAMIENTO 8
        boolean[] act09 = {shared.getBoolean("act09", false)};  //ENTRENAMIENTO 9
        boolean[] act10 = {shared.getBoolean("act10", false)};  //ENTRENAMIENTO 10

        // --- Exercise Data Selection Logic ---
        if (act01[0]) {
            // If every flag is false, no branch runs and the fields keep their previous values.
            // Because duration is static, it keeps whatever an earlier instance of this class set.
            // If none ever set it, Integer.parseInt(null) below throws NumberFormatException.
            title = Act01HN.exerciseTitle10;
            description  =  Act01HN.exerciseDesc10;
            gifUrl  = Act01HN.exerciseGif10;
            videoUrl  = Act01HN.exerciseVideo10;
            duration  = Act01HN.exerciseSeconds;
        }
        else if (act02[0]) {
            // Workouts 2, 4 and 7 read their "10" entries; the others read their "15" entries.
            title = Act02HN.exerciseTitle10;
            description = Act02HN.exerciseDesc10;
            gifUrl = Act02HN.exerciseGif10;
            videoUrl = Act02HN.exerciseVideo10;
            duration = Act02HN.exerciseSeconds;
        }
        else if (act03[0]) {
            title = Act03HN.exerciseName15;
            description  = Act03HN.exerciseDesc15;
            gifUrl  = Act03HN.gifUrl15;
            videoUrl  = Act03HN.videoUrl15;
            duration  = Act03HN.exerciseSecs;
        }
        else if (act04[0]) {
            title = Act04HN.exerciseTitle10;
            description  = Act04HN.exerciseDesc10;
            gifUrl  = Act04HN.gifUrl10;
            videoUrl  = Act04HN.videoUrl10;
            duration  = Act04HN.exerciseSeconds;
        }
        else if (act05[0]) {
            title = Act05HN.exercise15Title;
            description = Act05HN.exercise15Desc;
            gifUrl = Act05HN.exercise15Gif;
            videoUrl = Act05HN.exercise15Video;
            duration = Act05HN.exerciseSeconds;
        }
        else if (act06[0]) {
            title = Act06HN.title15;
            description  = Act06HN.desc15;
            gifUrl  = Act06HN.gif15Url;
            videoUrl  = Act06HN.video15Url;
            duration  = Act06HN.exerciseSeconds;
        }
        else if (act07[0]) {
            title = Act07HN.exercise10Title;
            description  = Act07HN.exercise10Desc;
            gifUrl  = Act07HN.exercise10Gif;
            videoUrl  = Act07HN.exercise10Video;
            duration  = Act07HN.exerciseSeconds;
        }
        else if (act08[0]) {
            title = Act08HN.title15;
            description = Act08HN.desc15;
            gifUrl = Act08HN.gifUrl15;
            videoUrl = Act08HN.videoUrl15;
            duration = Act08HN.exerciseSecs;
        }
        else if (act09[0]) {
            title = Act09HN.exercise15Title;
            description = Act09HN.exercise15Desc;
            gifUrl = Act09HN.gif15Url;
            videoUrl = Act09HN.exercise15Video;
            duration = Act09HN.exerciseSeconds;
        }
        else if (act10[0]) {
            title = Act10HN.title15;
            description = Act10HN.desc15;
            gifUrl = Act10HN.gif15;
            videoUrl = Act10HN.video15;
            duration = Act10HN.exerciseSeconds;
        }


        // --- UI Initialization ---
        // Find the TextView by its ID and set the text
        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(title);                                                   //Display exercise title

        gifView = view.findViewById(R.id.gifImageView);      //Display exercise GIF
        Glide.with(this).load(gifUrl).into(gifView);

        // The info listener reads these copies, not the fields, so it gets the values chosen
        // above.
        String titles = title;
        String desc = description;
        String gif = gifUrl ;
        String video = videoUrl ;

        // Find the ImageView by its ID
        ImageView view_ejercicio = view.findViewById(R.id.ejer15);
        // Set a local drawable as the IMAGE resource
        view_ejercicio.setImageResource(R.drawable.ic_tool_8);

        // Access the LayoutParams of the ImageView
        ViewGroup.LayoutParams params = view_ejercicio.getLayoutParams();
        // Modify the height in pixels
        params.height = 100;

        // This listener only sets paused, and the countdown cancels on its next tick. Nothing in
        // this listener restarts it; only continue does.
        LinearLayout btn_info = view.findViewById(R.id.info);
        btn_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop the timer when the info button is clicked...
                paused = true;

                //... and navigate to the detail activity
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titles);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });


        // --- Timer Configuration ---
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext()); //Create reference to preferences to get app settings


        // Convert the duration string to an integer time value
        seconds = Integer.parseInt(duration);


        // --- Button Actions ---

        //CONTINUE - restarts the timer
        ImageView continuar = view.findViewById(R.id.continuar);
        // Continue starts a new countdown from remainingMillis rather than resuming the old one,
        // which cancelled itself. Both flags are cleared first; otherwise the new countdown would
        // cancel on its first tick.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = false;
                skipped = false;

                long milisegundos = remainingMillis;
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(milisegundos, 100) {
                    @Override
                    public void onTick(long tiempotranscurrido) {
                        if (paused || skipped) {
                            this.cancel();
                        }
                        else{
                            //Update timer display
                            timerText.setText(String.valueOf(tiempotranscurrido / 1000));
                            // Scale progress bar according to remaining time
                            int progreso = (int) (tiempotranscurrido / (seconds * 10));
                            // Same scale as the first countdown: remaining ms divided by seconds *
                            // 10 gives the percent left.
                            progressBar.setProgress(progreso);
                            remainingMillis = tiempotranscurrido;
                        }

                    }
                    @Override
                    public void onFinish() {
                        if (paused || skipped) return;
                        onWorkoutFinished();
                    }
                };
                countdown.start();

                if (preferences.getBoolean("voz", true)) {                                       // Per user preferences, play a text-to-speech message prompt
                    String mensaje = getResources().getString(R.string.sn_weiter);
                    speaker.speak(mensaje);
                }
            }
        });


        //PAUSE
        ImageView pausar = view.findViewById(R.id.pausa);
        // The cue is spoken before paused is set. The countdown stops at its next tick, and
        // remainingMillis keeps the last ticked value for continue.
        pausar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (preferences.getBoolean("voz", true)) {                                       // Per user preferences, play a text-to-speech message prompt
                    String mensaje = getResources().getString(R.string.sn_pause);
                    speaker.speak(mensaje);
                }
                paused = true;
            }
        });


        //SKIP BACK - back to previous check fragment (PauseFragment)
        ImageView ret = view.findViewById(R.id.left);
        // Both flags are set so this countdown stops before leaving for RestBeforeTenthFragment.
        // The spoken line is the pausa string followed directly by the current title.
        ret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                skipped = true;
                if (preferences.getBoolean("voz", true)) {                                       // Per user preferences, play a text-to-speech message prompt
                    String mensaje = getResources().getString(R.string.pausa);
                    speaker.speak(mensaje + title);
                }
                replaceFragment(new RestBeforeTenthFragment());
            }
        });

        //SKIP FORWARD - hidden
        ImageView avanzar = view.findViewById(R.id.right);
        // GONE also removes the button from the layout, so this screen has no forward skip.
        avanzar.setVisibility(View.GONE);


        // PROGRESS BAR CONFIGURATION
        progressBar = view.findViewById(R.id.progressBar);
        // The 180-degree rotation mirrors the bar, so it fills from the opposite end.
        progressBar.setRotation(180);

        // Find the TextView by its ID
        timerText = view.findViewById(R.id.timer);

        // --- Timer ---
        speaker = new TextToSpeaker();
        // The countdown callbacks and onWorkoutFinished use speaker, progressBar and timerText, so
        // all three must be set before start() below.
        speaker.init(this.getContext());

        //Initialize timer to the corresponding value in seconds
        long milliseconds = seconds * 1000;
        // seconds * 1000 is an int product before widening to long, so seconds must stay below
        // 2,147,484.
        countdown = new TickCountdown(milliseconds, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped) {
                    this.cancel();
                }
                else {
                    // Integer division truncates: 14,999 ms shows 14, and the final second shows
                    // 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));                          // Update timer display

                    // With seconds = 15 the divisor is 150, so 15,000 ms gives 100, 7,500 gives 50
                    // and 149 gives 0. seconds must be above 0, or this division throws
                    // ArithmeticException.
                    int progress = (int) (millisUntilFinished / (seconds * 10));                    // Scale progress bar according to remaining time
                    progressBar.setProgress(progress);

                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                // Timer has completed...
                onWorkoutFinished();
            }
        };
        countdown.start();

        return view;
    }


    //Se pausa el temporizador
    @Override
    public void onPause(){
        super.onPause();
        // Any running countdown cancels on its next tick. remainingMillis is left as it was, for
        // continue to resume from.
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

    //Replace the content fragment
    public void replaceFragment(Fragment someFragment) {
        // Every screen change in this class goes through here, always targeting R.id.content_main.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }

}
