/*
 * Counts down before FinalExerciseFragment on a HIIT mix screen. It picks one of ten Act..HMix
 * routines by the act01 to act10 flags in the private "Workout" preferences and shows that
 * routine's exercise title and GIF. onCreateView copies the chosen routine's static fields, wires
 * info, pause, the arrows and continue, and starts a TickCountdown last. Handlers and countdowns
 * share interrupted, navigating and remainingMillis: every stop sets a flag that the running
 * countdown acts on at its next tick, and continue clears both flags and starts a fresh countdown
 * from the saved time.
 */
package app.workout.pause2;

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

import app.hiit.Exercise9Fragment;
import app.hiit.FinalExerciseFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent01.Act01HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent02.Act02HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent03.Act03HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent04.Act04HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent05.Act05HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent06.Act06HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent07.Act07HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent08.Act08HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent09.Act09HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent10.Act10HMix;
import com.bumptech.glide.Glide;

/**
 * Each built view gets its own countdown. Its only stop signals are interrupted and navigating,
 * which onTick and onFinish read.
 */
public class RestFragment extends Fragment {

    /**
     * Static, so every instance shares it and it keeps the last value assigned.
     */
    public static String tiempo_actividad;
    /**
     * timerText and progressBar are written only from the tick and finish handlers, and only while
     * neither flag is set.
     */
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Default preferences with the "voz" and "pito" switches, checked each time a cue could play.
     */
    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;
    /**
     * Set by info, pause, both arrows and onPause, and cleared only by continue.
     */
    private boolean interrupted = false;
    /**
     * Set only by the arrows and cleared only by continue.
     */
    private boolean navigating = false;
    /**
     * Zero until a tick records a value, then the remaining time from the latest tick. continue
     * passes it to its new countdown.
     */
    private long remainingMillis = 0;
    /**
     * Seconds parsed from tiempo_actividad. Both countdowns divide by tiem * 10 to turn remaining
     * milliseconds into 0-100.
     */
    private int tiem;
    private GifImageView gifImageView;


    /**
     * Filled only by the flag chain. In every branch ReferencesString is assigned the same title
     * field as titulo.
     */
    String gif,titulo,descripcion,video,ReferencesString;
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_clase_ejercicio_pause_10. Every id looked up below, from titulo to
        // continuar, comes from this layout.
        View v = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_10, container, false);

        SharedPreferences workout = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true and the rest to false, so with no stored flags the first exercise
        // is chosen.
        boolean[] cod0par = {workout.getBoolean("act01", true)};
        // The ten flags act01 to act10 are read into cod0par to cod9par, and only element 0 of
        // each array is used.
        boolean[] cod1par = {workout.getBoolean("act02", false)};
        boolean[] cod2par = {workout.getBoolean("act03", false)};
        boolean[] cod3par = {workout.getBoolean("act04", false)};
        boolean[] cod4par = {workout.getBoolean("act05", false)};
        boolean[] cod5par = {workout.getBoolean("act06", false)};
        boolean[] cod6par = {workout.getBoolean("act07", false)};
        boolean[] cod7par = {workout.getBoolean("act08", false)};
        boolean[] cod8par = {workout.getBoolean("act09", false)};
        boolean[] cod9par = {workout.getBoolean("act10", false)};
        // Take the data of the first selected exercise
        if (cod0par[0]){
            // Each routine class names its fields differently, and Act03HMix keeps the seconds in
            // exerciseTime rather than exerciseSeconds. The chain reads each value by its own
            // class's name.
            gif = Act01HMix.exercise10Gif ;
            titulo = Act01HMix.exercise10Title;
            tiempo_actividad = Act01HMix.exerciseSeconds;
            descripcion = Act01HMix.exercise10Desc;
            video = Act01HMix.exercise10Video;
            ReferencesString = Act01HMix.exercise10Title;
        }else if(cod1par[0]){
            gif = Act02HMix.exerciseGif15;
            titulo = Act02HMix.exerciseTitle15;
            tiempo_actividad = Act02HMix.exerciseSeconds;
            descripcion = Act02HMix.exerciseDesc15;
            video = Act02HMix.exerciseVideo15;
            ReferencesString = Act02HMix.exerciseTitle15;
        }
        else if(cod2par[0]){
            gif = Act03HMix.exercise10Gif;
            titulo = Act03HMix.exercise10Title;
            tiempo_actividad = Act03HMix.exerciseTime;
            descripcion = Act03HMix.exercise10Desc;
            video = Act03HMix.exercise10Video;
            ReferencesString = Act03HMix.exercise10Title;
        }
        else if(cod3par[0]){
            gif = Act04HMix.exerciseGif15;
            titulo = Act04HMix.exerciseTitle15;
            tiempo_actividad = Act04HMix.exerciseSeconds;
            descripcion = Act04HMix.exerciseDesc15;
            video = Act04HMix.exerciseVideo15;
            ReferencesString = Act04HMix.exerciseTitle15;
        }
        else if(cod4par[0]){
            gif = Act05HMix.exercise15Gif;
            titulo = Act05HMix.exercise15Title;
            tiempo_actividad = Act05HMix.exerciseSeconds;
            descripcion = Act05HMix.exercise15Desc;
            video = Act05HMix.exercise15Video;
            ReferencesString = Act05HMix.exercise15Title;
        }
        else if(cod5par[0]){
            gif = Act06HMix.exercise15Gif;
            titulo = Act06HMix.exercise15Title;
            tiempo_actividad = Act06HMix.exerciseSeconds;
            descripcion = Act06HMix.exercise15Desc;
            video = Act06HMix.exercise15Video;
            ReferencesString = Act06HMix.exercise15Title;
        }
        else if(cod6par[0]){
            gif = Act07HMix.gifUrl15;
            titulo = Act07HMix.title15;
            tiempo_actividad = Act07HMix.exerciseSeconds;
            descripcion = Act07HMix.desc15;
            video = Act07HMix.videoUrl15;
            ReferencesString = Act07HMix.title15;
        }
        else if(cod7par[0]){
            gif = Act08HMix.gif15Url ;
            titulo = Act08HMix.title15;
            tiempo_actividad = Act08HMix.exerciseSeconds;
            descripcion = Act08HMix.desc15;
            video = Act08HMix.video15Url;
            ReferencesString = Act08HMix.title15;
        }
        else if(cod8par[0]){
            gif = Act09HMix.ex10Gif;
            titulo = Act09HMix.ex10Title;
            tiempo_actividad = Act09HMix.exerciseSeconds;
            descripcion = Act09HMix.ex10Desc;
            video = Act09HMix.ex10Video;
            ReferencesString = Act09HMix.ex10Title;
        }
        else if(cod9par[0]){
            gif = Act10HMix.gif15;
            titulo = Act10HMix.title15;
            tiempo_actividad = Act10HMix.exerciseSeconds;
            descripcion = Act10HMix.desc15;
            video = Act10HMix.video15;
            ReferencesString = Act10HMix.title15;
        }



        TextView label = v.findViewById(R.id.titulo);
        // The heading shows titulo, the same name that the right arrow and a finished countdown
        // announce.
        label.setText(titulo);

        gifImageView = v.findViewById(R.id.gifImageView);
        // with(this) ties the GIF request to this fragment's lifecycle.
        Glide.with(this).load(gif).into(gifImageView);


        final ImageView imageView = v.findViewById(R.id.ejer15);
        imageView.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the drawable's shape and paints it in color_rojo_dark.
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Get the layout params of the ImageView
        final ViewGroup.LayoutParams imageViewLayoutParams = imageView.getLayoutParams();
        // Change the height of the ImageView
        imageViewLayoutParams.height = 100 ;

        // These copies fix the values at this point for the detail screen, even if the fields
        // change later.
        final String tt = titulo, dd =  descripcion, gg = gif ,vv = video;

        LinearLayout info = v.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the detail screen also halts the countdown. Only the continue button
                // restarts it.
                interrupted = true;
                // The extras carry the snapshot under titulo, desc, gif and video. Launching the
                // activity also takes this fragment through onPause, which sets interrupted again.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", tt);
                intent.putExtra("desc",dd);
                intent.putExtra("gif",gg);
                intent.putExtra("video",vv);
                startActivity(intent);
            }
        });

        TextView textView = v.findViewById(R.id.textPausa);
        textView.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // tiempo_actividad must hold a plain integer number of seconds, or parseInt throws
        // NumberFormatException. If no act flag is true, the static field keeps whatever an
        // earlier instance stored, and titulo and gif stay null.
        tiem = Integer.parseInt(tiempo_actividad);
        progressBar = v.findViewById(R.id.progressBar);
        // Flip the angle of progress bar
        progressBar.setRotation(180f);
        // Shows whole seconds from each tick. Until the first tick it keeps the layout's text.
        timerText = v.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        // init gets the fragment's context before any listener can call speak.
        speaker.init(getContext());

        // The multiplication is done in int and widened to long afterwards. For example, 30
        // seconds gives 30000 ms.
        long millis = (tiem) * 1000;

        // Hiit01 is the pausa button. It only stops the timer, and only aux, the continue button,
        // restarts it.
        ImageView Hiit01 = v.findViewById(R.id.pausa);
        Hiit01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only halts the countdown. remainingMillis keeps the last ticked value so
                // continue can resume from it.
                interrupted = true;
                if (prefs.getBoolean("voz", true)) {
                    final String msg = getResources().getString(R.string.sn_pause);
                    speaker.speak(msg);
                }
            }
        });

        // Hiit02 is the left arrow. It announces ReferencesString and opens Exercise9Fragment.
        ImageView Hiit02 = v.findViewById(R.id.left);
        Hiit02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                // navigating stops further ticks from writing to views while the fragment is being
                // switched.
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(ReferencesString);
                }
                Exercise9Fragment nextFragment = new Exercise9Fragment();
                // showFragment commits here without cancelling the countdown. The flags set above
                // make its next tick cancel it.
                showFragment(nextFragment);

            }
        });

        // Hiit03, the right arrow, skips ahead to FinalExerciseFragment, the same target as a
        // finished countdown. It speaks but plays no alert.
        ImageView Hiit03 = v.findViewById(R.id.right);
        Hiit03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(titulo);
                }
                FinalExerciseFragment nextFragment = new FinalExerciseFragment();
                showFragment(nextFragment);
            }
        });


        // aux is the continuar button and the only place that clears both stop flags.
        ImageView aux = v.findViewById(R.id.continuar);
        aux.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    String msg = getResources().getString(R.string.sn_weiter);
                    speaker.speak(msg);
                }
                // Both flags must be cleared first, or the new countdown would cancel itself on
                // its first tick.
                interrupted = false;
                navigating = false;
                // Resumes from the last remaining time recorded by a tick. remainingMillis stays 0
                // until the first tick stores a value.
                long param = remainingMillis;
                // Cancelling first keeps a countdown that is still running from ticking alongside
                // the new one, as when continue is pressed without a pause.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Same tick and finish bodies as the first countdown at a 100 ms interval,
                // starting from param instead of the full time.
                countdown = new TickCountdown(param, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Setting either flag makes the countdown cancel itself on its next tick,
                        // within about 100 ms.
                        if (!interrupted && !navigating) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Integer percent of time left, 100 at the start down to 0. For
                            // example, tiem 30 and 15000 ms left gives 15000 / 300 = 50. tiem must
                            // be positive, or this divides by zero.
                            int progressTotal = (int) (millisUntilFinished / (tiem * 10));
                            progressBar.setProgress(progressTotal);
                            remainingMillis = millisUntilFinished;
                        } else {
                            this.cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Returns quietly when a stop flag was set after the final tick, so no
                        // alert or navigation follows a pause or an arrow.
                        if (interrupted || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(titulo);
                        }
                        progressBar.setProgress(0);
                        FinalExerciseFragment nextFragment = new FinalExerciseFragment();
                        showFragment(nextFragment);
                    }
                };
                countdown.start();
            }
        });

        // The first countdown runs the full tiem seconds, converted to millis, with a tick every
        // 100 ms.
        countdown = new TickCountdown(millis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Guard shared with the resumed countdown. Views and remainingMillis are only
                // updated while neither flag is set.
                if (!interrupted && !navigating) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progressTotal = (int) (millisUntilFinished / (tiem * 10));
                    progressBar.setProgress(progressTotal);
                    // Saved on every accepted tick for continue to resume from.
                    remainingMillis = millisUntilFinished;
                } else {
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                // Same guard as onTick, so a stopped countdown never navigates.
                if (interrupted || navigating) return;
                // Play complete pito
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(titulo);
                }
                // The last tick may leave the bar above 0, so it is cleared here before moving on.
                progressBar.setProgress(0);
                FinalExerciseFragment nextFragment = new FinalExerciseFragment();
                showFragment(nextFragment);
            }
        };
        // Starts after every listener is set, so ticking begins as soon as the view is returned.
        countdown.start();

        return v;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Sets interrupted so a running countdown stops on its next tick instead of updating
        // views.
        interrupted = true;
    }

    @Override
    public void onStart() {
        // onStart and onStop only call super. When the fragment comes back, the countdown stays
        // stopped until continue is pressed.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Shared by the arrow buttons and both countdown finish handlers. The target container is
     * R.id.content_main.
     */
    public void showFragment(Fragment ff) {
        // Uses the manager that holds this fragment and commits without addToBackStack, so Back
        // does not return here. commit is asynchronous, so the swap happens after the calling
        // handler returns.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, ff);
        transaction.commit();
    }



}
