/*
 * Runs a rest pause whose content comes from the exercise set's fields numbered 11, with the field
 * numbered 10 as the previous exercise. onCreateView picks the set from the "Workout" flags, fills
 * the views, wires the info, pause, left, right and continuar buttons and starts the first
 * countdown. The listeners and countdowns share isPaused, isSkipped and toGo: every pausing or
 * leaving action sets a flag that the running countdown sees on its next tick, and continuar
 * clears both and starts a fresh countdown from toGo. showFragment carries out every screen
 * change.
 */
package workout.pause;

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

import app.exercise6.ExerciseTimerFragmentOne;
import app.exercise6.ExerciseTimerFragmentTwo;
import app.sound.AlertSound;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01.Act01Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent02.Act02Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent03.Act03Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent04.Act04Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent05.Act05Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent06.Act06Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent07.Act07Full;
import com.bumptech.glide.Glide;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Pause screen shown before ExerciseTimerFragmentTwo. It counts down a rest period, then replaces
 * itself with that timer. The exercise set comes from the same "Workout" flags as the first pause
 * screen.
 */
public class RestSecondFragment extends Fragment {

    /**
     * Static and shared by every instance of this class. It keeps the last value assigned and is
     * separate from the first pause screen's field.
     */
    public static String duracion;

    /**
     * Shows whole seconds left. Only the tick callbacks write to it.
     */
    private TextView tiempo_timer;
    private ProgressBar progressBar;

    /**
     * Each countdown checks these flags on every tick and cancels itself when either is set.
     */
    private boolean isPaused = false;
    private boolean isSkipped = false;

    /**
     * Default preferences holding the "voz" and "pito" switches. It is assigned in onCreateView
     * before any countdown starts.
     */
    private SharedPreferences prefs;
    /**
     * Full rest length in seconds, parsed from duracion. It stays the progress divisor base even
     * while a resumed countdown runs for less time.
     */
    private int time;
    /**
     * Milliseconds left at the last tick, used by continuar to resume. It is 0 until the first
     * tick.
     */
    private long toGo = 0;

    //Voz con TTS
    private TextToSpeaker textToSpeaker = null;

    //GIF
    private GifImageView gifImageView;

    //Previous Class
    String prev_ejerc;

    //Current Class
    String nombre;
    String descripcion;
    String gif;
    String video;
    /**
     * Latest countdown. continuar cancels it before replacing it.
     */
    private TickCountdown countdown;


    /**
     * Setup runs in a fixed order: choose the set, fill the views, parse duracion, wire the
     * listeners, then start the countdown. The parse must come after the branch chain that assigns
     * duracion.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);


        // MODE_PRIVATE is 0, the mode the first pause screen passes, so both read the same
        // "Workout" file.
        final SharedPreferences preferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true, and the first true flag from act01 to act07 wins. If none is
        // true, nothing is reassigned: the instance fields stay null and duracion keeps its last
        // value.
        final boolean ejercicio_6 = preferences.getBoolean("act01", true);
        final boolean ejercicio_7 = preferences.getBoolean("act02", false);
        final boolean ejercicio_8 = preferences.getBoolean("act03", false);
        final boolean ejercicio_9 = preferences.getBoolean("act04", false);
        final boolean ejercicio_10 = preferences.getBoolean("act05", false);
        final boolean ejercicio_11 = preferences.getBoolean("act06", false);
        final boolean ejercicio_12 = preferences.getBoolean("act07", false);

        // The variable names do not follow the keys: ejercicio_6 holds act01, and ejercicio_12
        // holds act07.
        if (ejercicio_6){
            //Previous Class
            prev_ejerc = Act01Full.exercise10Title;
            //Current Class
            nombre = Act01Full.exercise11Title;
            // Each set class names its slots differently, but every branch fills the same four
            // fields plus duracion.
            descripcion = Act01Full.exercise11Desc;
            gif = Act01Full.exercise11Gif;
            video = Act01Full.exercise11Video;
            duracion = Act01Full.restSeconds;

        }else  if (ejercicio_7){
            //Previous Class
            prev_ejerc = Act02Full.exerciseTitle10;
            //Current Class
            nombre = Act02Full.exerciseTitle11;
            descripcion = Act02Full.exerciseDesc11;
            gif = Act02Full.exerciseGifUrl11;
            video = Act02Full.exerciseVideoUrl11;
            duracion = Act02Full.exerciseRestSecs;

        }else  if (ejercicio_8){
            //Previous Class
            prev_ejerc = Act03Full.title10;
            //Current Class
            nombre = Act03Full.title11;
            descripcion = Act03Full.desc11;
            gif = Act03Full.gif11;
            video = Act03Full.video11;
            duracion = Act03Full.restTime;

        }else  if (ejercicio_9){
            //Previous Class
            prev_ejerc = Act04Full.exerciseTitle10;
            //Current Class
            nombre = Act04Full.exerciseTitle11;
            descripcion = Act04Full.exerciseDesc11;
            gif = Act04Full.exerciseGif11;
            video = Act04Full.exerciseVideo11;
            duracion = Act04Full.restSeconds;

        }else  if (ejercicio_10){
            //Previous Class
            prev_ejerc = Act05Full.exerciseTitle10;
            //Current Class
            nombre = Act05Full.exerciseTitle11;
            descripcion = Act05Full.exerciseDesc11;
            gif = Act05Full.exerciseGif11;
            video = Act05Full.exerciseVideo11;
            duracion = Act05Full.restSeconds;

        } else  if (ejercicio_11){
            //Previous Class
            prev_ejerc = Act06Full.exerciseTitle10;
            //Current Class
            nombre = Act06Full.exerciseTitle11;
            descripcion = Act06Full.exerciseDesc11;
            gif = Act06Full.exerciseGif11;
            video = Act06Full.exerciseVideo11;
            duracion = Act06Full.restSeconds;

        } else  if (ejercicio_12){
            //Previous Class
            prev_ejerc = Act07Full.exerciseTitle10;
            //Current Class
            nombre = Act07Full.exerciseTitle11;
            descripcion = Act07Full.exerciseDesc11;
            gif = Act07Full.exerciseGif11;
            video = Act07Full.exerciseVideo11;
            duracion = Act07Full.restSeconds;

        }


        //Titulo
        TextView title = inflate.findViewById(R.id.titulo);
        // The title shows the coming exercise, not the previous one.
        title.setText(nombre);

        //Gif
        gifImageView = inflate.findViewById(R.id.gifImageView);
        // Glide fetches the GIF by its address, so the picture can appear after the countdown has
        // started.
        Glide.with(this).load(gif).into(gifImageView);

        //Imagen Gimnasio
        ImageView ejercicio10 = inflate.findViewById(R.id.ejer11);
        // SRC_IN keeps the icon's shape and replaces its colours with the tint.
        ejercicio10.setImageResource(R.drawable.ic_ejercicios);
        ejercicio10.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Raw pixels, not dp.
        ejercicio10.getLayoutParams().height = 100;

        //Info
        final String title_info = nombre;
        // These captured copies hold the values at build time, and they are what the info click
        // sends.
        final String desc_info = descripcion;
        final String gif_info = gif;
        final String video_info = video;
        //Info
        LinearLayout info= inflate.findViewById(R.id.info);
        info.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stops the countdown while the detail screen is open. Only continuar
                        // restarts it.
                        isPaused = true;
                        // DetailActCls reads the keys titulo, desc, gif and video.
                        Intent myIntent = new Intent(getContext(), DetailActCls.class);
                        myIntent.putExtra("titulo",title_info);
                        myIntent.putExtra("desc",desc_info);
                        myIntent.putExtra("gif",gif_info);
                        myIntent.putExtra("video",video_info);
                        // Leaving for the activity also calls onPause, which sets isPaused again.
                        startActivity(myIntent);
                    }
                }
        );

        //Text Pause
        TextView textPausa = inflate.findViewById(R.id.textPausa);
        // Shows the fixed "get ready" string from resources.
        textPausa.setText(R.string.preparate);

        //Prefs
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        //Casting
        time = Integer.parseInt(duracion);
        //Progress Bar
        progressBar = inflate.findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar empties from the opposite end.
        progressBar.setRotation(180);
        // TextView showing the timer value
        tiempo_timer = inflate.findViewById(R.id.timer);
        //Text to speech
        textToSpeaker = new TextToSpeaker();
        // Initialised before any listener can call speak.
        textToSpeaker.init(getContext());
        // Duration in milliseconds
        final int tiempo = time * 1000;



        // Pausa
        ImageView pausa = inflate.findViewById(R.id.pausa);
        pausa.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the flag stops the countdown, and the remainder stays in toGo for
                        // continuar.
                        isPaused = true;
                        // Read at click time, so a change to the preference applies at once.
                        if(prefs.getBoolean("voz", true)){
                            String pausen = getResources().getString(R.string.sn_pause);
                            // Announces the pause. The countdown itself is stopped by the flag set
                            // above.
                            textToSpeaker.speak(pausen);
                        }
                    }
                }
        );
        // Previous
        ImageView left = inflate.findViewById(R.id.left);
        left.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set before the screen is replaced, so the running countdown cancels
                        // instead of reaching onFinish and replacing the screen again.
                        isPaused = true;
                        isSkipped = true;
                        if(prefs.getBoolean("voz", true)){
                            // Names the exercise being returned to.
                            textToSpeaker.speak(prev_ejerc);
                        }
                        // Previous leads back to the first timer, and next or finishing leads to
                        // ExerciseTimerFragmentTwo.
                        showFragment(new ExerciseTimerFragmentOne());
                    }
                }
        );
        // Next
        ImageView right = inflate.findViewById(R.id.right);
        right.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isPaused = true;
                        isSkipped = true;
                        if(prefs.getBoolean("voz", true)){
                            textToSpeaker.speak(nombre);
                        }
                        // Leads to the same screen a finished countdown opens, but without the
                        // alert sound.
                        showFragment(new ExerciseTimerFragmentTwo());
                    }
                }
        );
        // Start
        ImageView continuar = inflate.findViewById(R.id.continuar);
        continuar.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(prefs.getBoolean("voz", true)){
                            String weiter = getResources().getString(R.string.sn_weiter);
                            textToSpeaker.speak(weiter);
                        }
                        // Cleared first, or the new countdown would cancel itself on its first
                        // tick.
                        isPaused = false;
                        isSkipped = false;
                        // This is 0 if pressed before any tick has run.
                        long remaining = toGo;

                        // Cancelling first keeps an older countdown from running alongside the new
                        // one.
                        if (countdown != null) {
                            countdown.cancel();
                        }
                        // Built with the same tick and finish logic as the first countdown, but
                        // starting from the saved remainder.
                        countdown = new TickCountdown(remaining, 100) {

                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Checked before every update, so a flag set between ticks stops
                                // the display one tick later at most.
                                if (isPaused || isSkipped) {
                                    cancel();
                                } else {
                                    tiempo_timer.setText(String.valueOf(millisUntilFinished / 1000));
                                    // Percent of the duration left. A time of 45 gives a divisor
                                    // of 450, so 22500 ms left shows 50. A time of 0 makes the
                                    // divisor zero.
                                    progressBar.setProgress((int) (millisUntilFinished / (time * 10)));
                                    toGo = millisUntilFinished;
                                }
                            }

                            @Override
                            public void onFinish() {
                                // A flag set after the last tick would otherwise still play the
                                // alert and change the screen.
                                if (isPaused || isSkipped) return;
                                if(prefs.getBoolean("pito", true)) {
                                    // The context is looked up when the countdown ends, not when
                                    // the view was built.
                                    AlertSound.playAlert(getContext());
                                }
                                if(prefs.getBoolean("voz", true)) {
                                    textToSpeaker.speak(nombre);
                                }
                                progressBar.setProgress(0);
                                showFragment(new ExerciseTimerFragmentTwo());
                            }
                        };
                        countdown.start();

                    }
                }
        );


        // Starts as soon as the view is built.
        countdown = new TickCountdown(tiempo, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                if(isPaused || isSkipped){
                    cancel();
                } else {
                    // Integer division rounds down, so 2900 ms left shows 2.
                    tiempo_timer.setText(String.valueOf(millisUntilFinished / 1000));
                    progressBar.setProgress((int) (millisUntilFinished / (time * 10)));
                    // Saved after every shown tick. A cancelling tick leaves it at the previous
                    // value.
                    toGo = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // Same guard as in the resumed countdown, covering a flag set after the last tick.
                if (isPaused || isSkipped) return;
                
                // "pito" and "voz" both default to true.
                if(prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if(prefs.getBoolean("voz", true)) {
                    textToSpeaker.speak(nombre);
                }
                // Finalizar Progress Bar
                progressBar.setProgress(0);
                // The finished pause always leads to ExerciseTimerFragmentTwo, the same as the
                // right button.
                showFragment(new ExerciseTimerFragmentTwo());

            }
        };
        // Started only after every listener is wired.
        countdown.start();

        return inflate;
    }

    /**
     * Nothing restarts the countdown on return. The user must press continuar.
     */
    @Override
    public void onPause (){
        super.onPause();
        // The countdown stops at its next tick, and the remainder stays in toGo.
        isPaused = true;
    }
    /**
     * Only calls through to Fragment.
     */
    @Override
    public void onStart(){
        super.onStart();
    }
    @Override
    public void onStop(){
        super.onStop();
    }

    /**
     * Replaces the content_main container, removing this fragment.
     */
    public void showFragment(Fragment i){
        // Uses the fragment manager this fragment is attached to. Commit schedules the replacement
        // rather than applying it at once.
        FragmentTransaction transaccion = getFragmentManager().beginTransaction();
        transaccion.replace(R.id.content_main, i);
        transaccion.commit();
    }
}
