/*
 * Runs the rest countdown shown before the routine entry whose fields are numbered 6. It picks the
 * titles, media and rest length from the first routine flag set in the "Workout" preferences.
 * onCreateView fills the screen and starts a countdown that, every 100 ms, writes whole seconds
 * and a percentage of the full rest to the timer and progress bar, and saves the remainder in
 * remainingTime. Pause, info and both arrows only raise isPaused and isSkipped, which make the
 * running countdown cancel itself on its next tick. Continue clears both flags and starts a new
 * countdown from remainingTime, and the left arrow leads instead to ExerciseTimerFragment3.
 */
package app.workout.pause;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout2.ExerciseTimerFragment22;
import app.workout2.ExerciseTimerFragment3;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent01.M4_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent02.M4_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent03.M4_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent04.M4_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent05.M4_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent06.M4_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent07.M4_7Act;
import com.bumptech.glide.Glide;

/**
 * Rest countdown screen. It takes its exercise data from whichever routine flag is set in the
 * "Workout" preferences, counts down the rest, and then replaces itself with
 * ExerciseTimerFragment22.
 */
public class RestFragment1 extends Fragment {

    /**
     * textoTimer and progressBar are written only by countdown ticks and onFinish, and must be
     * found before the first countdown starts.
     */
    private TextView textoTimer;
    private ProgressBar progressBar;
    /**
     * titulo1 holds the previous entry's title and is read only by the left arrow. title, desc,
     * gif and video describe the upcoming entry and stay null when every routine flag is stored
     * false.
     */
    String titulo1, title, desc, gif, video;

    /**
     * Default preferences, read at click and finish time for "voz" and "pito".
     */
    private SharedPreferences prefs;
    public static String duration;
    /**
     * Created once per onCreateView and shared by every listener and countdown.
     */
    private TextToSpeaker textToSpeaker = null;
    /**
     * isPaused is set by pause, info, both arrows and onPause, and only continue clears it.
     */
    private boolean isPaused = false;
    /**
     * isSkipped is set only by the arrows and is checked together with isPaused in every tick and
     * finish.
     */
    private boolean isSkipped = false;
    /**
     * Holds the last millisUntilFinished a live tick recorded. Continue uses it as the new
     * countdown's length, and it is 0 until a tick runs.
     */
    private long remainingTime = 0;
    /**
     * Parsed once from duration and never changed, so every countdown scales its progress against
     * the full rest.
     */
    private int duration_time;
    /**
     * GIF target, loaded by Glide in onCreateView.
     */
    private GifImageView gif_image_ej;
    /**
     * Holds only the most recent countdown, which continue cancels before creating another.
     */
    private TickCountdown countdown;

    /**
     * Builds the screen and starts the first countdown before returning, so the rest begins as
     * soon as the view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same layout as RestFragment, so both screens rely on the same view ids.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);
        SharedPreferences sharedPreferencesClase = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag sits in a one-element array, but nothing writes back to the arrays, so they
        // act as plain booleans read through [0]. The first true flag wins, and act01 defaults to
        // true.
        final boolean[] actividad01 = {sharedPreferencesClase.getBoolean("act01", true)};
        final boolean[] actividad02 = {sharedPreferencesClase.getBoolean("act02", false)};
        final boolean[] actividad03 = {sharedPreferencesClase.getBoolean("act03", false)};
        final boolean[] actividad04 = {sharedPreferencesClase.getBoolean("act04", false)};
        final boolean[] actividad05 = {sharedPreferencesClase.getBoolean("act05", false)};
        final boolean[] actividad06 = {sharedPreferencesClase.getBoolean("act06", false)};
        final boolean[] actividad07 = {sharedPreferencesClase.getBoolean("act07", false)};

        // Set correct exercise titles based on type
        if (actividad01[0]) {
            // titulo1 takes the routine's fifth entry, and the other fields take its sixth.
            titulo1 = M4_1Act.title5; // Previous exercise
            title = M4_1Act.title6;  // Next exercise
            desc = M4_1Act.desc6;
            gif = M4_1Act.gif6Url;
            video = M4_1Act.video6Url;
            // duration is static, so every instance of this class shares it.
            duration = M4_1Act.restSecs;
        } else if (actividad02[0]) {
            titulo1 = M4_2Act.exerciseTitle5; // Previous exercise
            title = M4_2Act.exerciseTitle6; // Next exercise
            desc = M4_2Act.exerciseDesc6;
            gif = M4_2Act.exerciseGif6;
            video = M4_2Act.exerciseVideo6;
            duration = M4_2Act.restSecs;
        } else if (actividad03[0]) {
            titulo1 = M4_3Act.exercise05Title; // Previous exercise
            title = M4_3Act.exercise06Title; // Next exercise
            desc = M4_3Act.exercise06Subtitle;
            gif = M4_3Act.exercise06Gif;
            video = M4_3Act.exercise06Video;
            duration = M4_3Act.timeSecs02;
        } else if (actividad04[0]) {
            titulo1 = M4_4Act.exercise5Title; // Previous exercise
            title = M4_4Act.exercise6Title; // Next exercise
            desc = M4_4Act.exercise6Desc;
            gif = M4_4Act.exercise6Gif;
            video = M4_4Act.exercise6Video;
            duration = M4_4Act.restTimeSecs;
        } else if (actividad05[0]) {
            titulo1 = M4_5Act.exercise5Title; // Previous exercise
            title = M4_5Act.exercise6Title; // Next exercise
            desc = M4_5Act.exercise6Description;
            gif = M4_5Act.exercise6Gif;
            video = M4_5Act.exercise6Video;
            duration = M4_5Act.restSeconds;
        } else if (actividad06[0]) {
            titulo1 = M4_6Act.exerciseTitle5; // Previous exercise
            title = M4_6Act.exerciseTitle6;  // Next exercise
            desc = M4_6Act.exerciseDesc6;
            gif = M4_6Act.exerciseGif6;
            video = M4_6Act.exerciseVideo6;
            duration = M4_6Act.restSeconds;
        } else if (actividad07[0]) {
            titulo1 = M4_7Act.exerciseTitle05; // Previous exercise
            title = M4_7Act.exerciseTitle06; // Next exercise
            desc = M4_7Act.exerciseDesc06;
            gif = M4_7Act.exerciseGif06;
            video = M4_7Act.exerciseVideo06;
            duration = M4_7Act.restSecs;
        }

        // Configurar el título
        TextView textTitulo = view.findViewById(R.id.titulo);
        // Shows the upcoming entry's title, which is also what the right arrow and the finished
        // countdown speak.
        textTitulo.setText(title);

        // Vista del GIF
        gif_image_ej = view.findViewById(R.id.gifImageView);
        // This screen styles the ejer6 image, where RestFragment styles ejer10.
        ImageView imagenEjercicio = view.findViewById(R.id.ejer6);
        // Cargar el GIF
        Glide.with(this)
                .load(gif)
                .into(gif_image_ej);

        // A fixed exercise icon, tinted dark red through SRC_IN so only its drawn shape takes the
        // colour.
        imagenEjercicio.setImageResource(R.drawable.ic_ejercicios);
        int color = ContextCompat.getColor(getContext(), R.color.color_rojo_dark);
        imagenEjercicio.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams layoutParams = imagenEjercicio.getLayoutParams();
        // This value is in raw pixels, not dp. It is set before the view is attached, so it takes
        // effect at the first layout.
        layoutParams.height = 100;

        // These are snapshots taken now for the info listener. The arrow listeners read the fields
        // at click time instead.
        String finalTitle = title;
        String finalDesc = desc;
        String finalGif = gif;
        String finalVideo = video;
        // Tapping the info row opens the detail screen for the upcoming entry.
        LinearLayout lin = view.findViewById(R.id.info);
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the countdown while the detail screen is open. It stays stopped after
                // returning until continue is pressed.
                isPaused = true;

                // The four extras go under the keys "titulo", "desc", "gif" and "video" in the
                // intent that starts DetailActCls.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalTitle);
                intent.putExtra("desc", finalDesc);
                intent.putExtra("gif", finalGif);
                intent.putExtra("video", finalVideo);
                startActivity(intent);
            }
        });

        // The pause label always shows R.string.preparate on this screen.
        TextView title_pause = view.findViewById(R.id.textPausa);
        title_pause.setText(R.string.preparate);

        // Assigned before any click or finish can read "voz" or "pito" from it.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if duration is null or is not a whole number of seconds.
        duration_time = Integer.parseInt(duration);

        // Found before the countdown is created, since each tick sets its progress.
        progressBar = view.findViewById(R.id.progressBar);
        // Mirrors the bar so it is drawn from the opposite end.
        progressBar.setRotation(180);
        textoTimer = view.findViewById(R.id.timer);

        // Initialised before any button can be pressed, because every listener and onFinish speak
        // through it.
        textToSpeaker = new TextToSpeaker();
        textToSpeaker.init(getContext());

        // The multiplication happens in int before widening to long. 30 s gives 30000 ms, but
        // anything above 2147483 s would overflow.
        long tiempo = duration_time * 1000;

        // Pause stops the countdown in place; continue is needed to move on again.
        ImageView imagePauseButton = view.findViewById(R.id.pausa);
        imagePauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only stops the countdown. remainingTime keeps the value that continue resumes
                // from.
                isPaused = true;
                // Speech is on when "voz" has never been stored.
                boolean si = prefs.getBoolean("voz", true);
                if (si) {
                    String sn_pause = getResources().getString(R.string.sn_pause);
                    textToSpeaker.speak(sn_pause);
                }
            }
        });


        // Botón 'Izquierda' (navegar a ejercicio anterior)
        ImageView buttonLeft = view.findViewById(R.id.left);
        // The left arrow leaves the rest early for ExerciseTimerFragment3.
        buttonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raising both flags makes the running countdown cancel on its next tick, and its
                // onFinish cannot navigate a second time.
                isPaused = true;
                isSkipped = true;

                // Speaks the fifth entry's title before replacing this screen with
                // ExerciseTimerFragment3.
                String sn_left = titulo1;
                if (prefs.getBoolean("voz", true)) {
                    textToSpeaker.speak(sn_left);
                }
                // Navegar al ejercicio anterior
                ExerciseTimerFragment3 newFragment = new ExerciseTimerFragment3();
                replaceFragment(newFragment);
            }
        });


        // Botón 'Derecha' (navegar a ejercicio siguiente)
        ImageView buttonRight = view.findViewById(R.id.right);
        // The right arrow skips the remaining rest and goes where a finished countdown goes.
        buttonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pair of flags as the left arrow, for the same reason.
                isPaused = true;
                isSkipped = true;

                // Speaks the sixth entry's title, the one shown on this screen.
                String sn_right = title;
                // Speech is on unless "voz" is stored false.
                boolean si = prefs.getBoolean("voz", true);
                if (si) {
                    textToSpeaker.speak(sn_right);
                }
                // Navegar al siguiente ejercicio
                ExerciseTimerFragment22 nextFragment = new ExerciseTimerFragment22();
                // ExerciseTimerFragment22 is also the target of a finished countdown.
                replaceFragment(nextFragment);
            }
        });

        ImageView imageWeiter = view.findViewById(R.id.continuar);
        // Continue also runs when nothing was paused, and then replaces the running countdown with
        // one that starts from the last tick's remainder.
        imageWeiter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean si = prefs.getBoolean("voz", true);
                if (si) {
                    String sn_weiter = getResources().getString(R.string.sn_weiter);
                    textToSpeaker.speak(sn_weiter);
                }

                // Both flags must be cleared before the new countdown starts, or its first tick
                // would cancel it.
                isPaused = false;
                isSkipped = false;

                // Resumes from the last ticked remainingTime, not the full duration.
                if (countdown != null) {
                    countdown.cancel();
                }
                // If the countdown was paused at 12300 ms, the new one runs 12300 ms. Progress
                // still divides by duration_time, so the bar picks up where it stopped.
                countdown = new TickCountdown(remainingTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Pause, info and both arrows only raise these flags. The countdown sees
                        // them on its next tick (100 ms interval) and cancels itself.
                        if (isPaused || isSkipped) {
                            cancel();
                            return;
                        }
                        // Integer division truncates, so 2999 ms shows as 2.
                        textoTimer.setText(String.valueOf(millisUntilFinished / 1000));
                        // Turns the remaining milliseconds into a percentage of the full rest. For
                        // a 30 s rest, 15000 ms left gives 15000 / (30 * 10) = 50. A duration of 0
                        // makes this divide by zero.
                        int progress = (int) (millisUntilFinished / (duration_time * 10));
                        progressBar.setProgress(progress);
                        // Keeps the last tick's value so the continue button can resume from it.
                        remainingTime = millisUntilFinished; // Actualizar el tiempo restante
                    }

                    @Override
                    public void onFinish() {
                        // A stopped countdown that reaches its end returns here with no beep,
                        // speech or navigation.
                        if (isPaused || isSkipped) return;
                        boolean pitoo = prefs.getBoolean("pito", true);
                        if (pitoo) {
                            AlertSound.playAlert(getContext());
                        }
                        boolean voz = prefs.getBoolean("voz", true);
                        if (voz) {
                            textToSpeaker.speak(title);
                        }
                        // Clears whatever small value the last tick left on the bar.
                        progressBar.setProgress(0);
                        // Cambiar al siguiente fragmento al terminar el temporizador
                        ExerciseTimerFragment22 newFragment = new ExerciseTimerFragment22();
                        replaceFragment(newFragment);
                    }
                };
                countdown.start();
            }
        });


        // Starts counting as soon as the view is built. The flags are still false here, so the
        // first tick is not cancelled.
        countdown = new TickCountdown(tiempo, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Same check as the resumed countdown, so both stop the same way.
                if (isPaused || isSkipped) {
                    cancel();
                    return;
                }

                textoTimer.setText(String.valueOf(millisUntilFinished / 1000));
                // For a 30 s rest with 29950 ms left, 29950 / 300 = 99.
                int progress = (int) (millisUntilFinished / (duration_time * 10));
                progressBar.setProgress(progress);
                // Continue reads this value if the countdown is stopped after this tick.
                remainingTime = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // Any stop, whether pause, info, an arrow or onPause, keeps the finish from
                // beeping, speaking or navigating.
                if (isPaused || isSkipped) return;
                // "pito" turns the beep on or off and "voz" the speech. Both default to on.
                boolean pitoo = prefs.getBoolean("pito", true);
                if (pitoo) {
                    AlertSound.playAlert(getContext());
                }

                boolean voz = prefs.getBoolean("voz", true);
                if (voz) {
                    textToSpeaker.speak(title);
                }

                // Empties the bar, since the last tick can leave it above 0.
                progressBar.setProgress(0);
                // A finished rest always leads to ExerciseTimerFragment22.
                ExerciseTimerFragment22 newFragment = new ExerciseTimerFragment22();
                replaceFragment(newFragment);
            }
        };
        // Starts the first countdown with the full length tiempo.
        countdown.start();

        // The returned view already has its countdown running.
        return view;
    }


    /**
     * This also runs when DetailActCls is opened from the info row, since the new activity covers
     * this one.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the countdown. Only the continue button starts a new one.
        isPaused = true;
    }

    /**
     * Only calls super.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Only calls super; the countdown is stopped only through the flags.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Every exit from this screen passes through here, whether left, right or a finished
     * countdown, and all of them target R.id.content_main.
     */
    public void replaceFragment(Fragment fragment) {
        // The parent manager holds this fragment, so the new screen replaces it in the same
        // container.
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The transaction is not added to the back stack, so Back does not return to this pause
        // screen. commit() performs the swap asynchronously.
        transaction.replace(R.id.content_main, fragment); // Reemplaza el fragmento actual
        transaction.commit();
    }
}
