/*
 * Shows the rest countdown that comes before the seventh exercise of whichever routine the
 * "Workout" preferences mark as active, and then moves on to the seventh exercise's timer screen.
 * onCreateView picks the routine, fills the title and animation, and starts a countdown that
 * updates the number and progress bar every 100 ms. The pause, info, previous and next buttons and
 * onPause all stop the countdown indirectly: they set the pausa or que flag, and the next tick
 * cancels the timer. The continue button builds a new countdown from the milliseconds saved at the
 * last tick. When an unpaused countdown finishes, it plays the optional beep and speech and
 * replaces this fragment.
 */
package app.workout.pause6;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent01.Act01HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent02.Act02HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent03.Act03HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent04.Act04HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent05.Act05HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent06.Act06HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent07.Act07HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent08.Act08HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent09.Act09HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent10.Act10HEq;

import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.timer.ExerciseTimerSevenFragment;
import app.workout.timer.ExerciseTimerSixFragment;

public class PauseFragment4 extends Fragment {

    /**
     * Drawn rotated by 180 degrees, so it appears to empty from the opposite side as the rest time
     * runs down.
     */
    private ProgressBar barraprogreso;
    private TextView contador;
    private TextToSpeaker conversor = null;
    /**
     * The default shared preferences, holding the "voz" (speech) and "pito" (beep) switches; both
     * are read at the moment they are needed and default to true.
     */
    private SharedPreferences preferencias;
    private GifImageView gifImageView;
    /**
     * Whole rest length in seconds, parsed from en; it is also the divisor base for the progress
     * percentage.
     */
    private int segundosPausa;
    /**
     * Despite the name, this holds milliseconds: the millisUntilFinished of the last tick that was
     * not cancelled. It stays 0 if no such tick ran.
     */
    private long segundosRestantes = 0;
    /**
     * Set by pause, info, the navigation arrows and onPause; checked by every tick and finish
     * callback so a stopped countdown neither updates the views nor navigates.
     */
    private boolean pausa = false;
    /**
     * Marks that the user left via an arrow, so the old countdown stops and its onFinish does not
     * replace the fragment a second time.
     */
    private boolean que = false;

    /**
     * Static, so it is shared by every instance: if no routine flag matches below, it keeps the
     * rest-seconds string stored by an earlier instance, while the instance strings stay null.
     */
    public static String en;
    /**
     * anterior is the sixth exercise's title, spoken when going back; the others describe the
     * seventh exercise, which comes next.
     */
    String title, desc, gif, video, anterior;
    private TickCountdown cuentaAtras;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_10, container, false);

        // The routine flags live in a separate "Workout" preference file; act01 defaults to true,
        // so the first routine is chosen when no flags have been stored.
        SharedPreferences prefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final boolean[] Act01 = {prefs.getBoolean("act01", true)};
        final boolean[] Act02 = {prefs.getBoolean("act02", false)};
        final boolean[] Act03 = {prefs.getBoolean("act03", false)};
        final boolean[] Act04 = {prefs.getBoolean("act04", false)};
        final boolean[] Act05 = {prefs.getBoolean("act05", false)};
        final boolean[] Act06 = {prefs.getBoolean("act06", false)};
        final boolean[] Act07 = {prefs.getBoolean("act07", false)};
        final boolean[] Act08 = {prefs.getBoolean("act08", false)};
        final boolean[] Act09 = {prefs.getBoolean("act09", false)};
        final boolean[] Act10 = {prefs.getBoolean("act10", false)};

        // Only the first true flag in order act01 to act10 is used, even if several are set; each
        // routine class exposes the same data under its own field names.
        if (Act01[0]) {
            anterior = Act01HEq.titleEx06;
            title = Act01HEq.titleEx07;
            desc = Act01HEq.descEx07;
            gif = Act01HEq.gifEx07;
            video = Act01HEq.videoEx07;
            en = Act01HEq.restSeconds;

        } else if (Act02[0]) {
            anterior = Act02HEq.exerciseTitle6;
            title = Act02HEq.exerciseTitle7;
            desc = Act02HEq.exerciseDesc7;
            gif = Act02HEq.gifUrl7;
            video = Act02HEq.exerciseVideo7;
            en = Act02HEq.timeRest;

        } else if (Act03[0]) {
            anterior = Act03HEq.exerciseTitle6;
            title = Act03HEq.exerciseTitle7;
            desc = Act03HEq.exerciseDesc7;
            gif = Act03HEq.exerciseGif7;
            video = Act03HEq.exerciseVideo7;
            en = Act03HEq.restSeconds;

        } else if (Act04[0]) {
            anterior = Act04HEq.exerciseTitle6;
            title = Act04HEq.exerciseTitle7;
            desc = Act04HEq.exerciseDesc7;
            gif = Act04HEq.exerciseGif7;
            video = Act04HEq.exerciseVideo7;
            en = Act04HEq.exerciseRestSecs;

        } else if (Act05[0]) {
            anterior = Act05HEq.title6;
            title = Act05HEq.title7;
            desc = Act05HEq.desc7;
            gif = Act05HEq.gif7;
            video = Act05HEq.video7;
            en = Act05HEq.restSeconds;

        } else if (Act06[0]) {
            anterior = Act06HEq.exerciseTitle6;
            title = Act06HEq.exerciseTitle7;
            desc = Act06HEq.exerciseDesc7;
            gif = Act06HEq.exerciseGif7;
            video = Act06HEq.exerciseVideo7;
            en = Act06HEq.restSecs;

        } else if (Act07[0]) {
            anterior = Act07HEq.exercise6Title;
            title = Act07HEq.exercise7Title;
            desc = Act07HEq.exercise7Desc;
            gif = Act07HEq.exercise7Gif;
            video = Act07HEq.exercise7Video;
            en = Act07HEq.restSeconds;

        } else if (Act08[0]) {
            anterior = Act08HEq.exerciseTitle06;
            title = Act08HEq.exerciseTitle07;
            desc = Act08HEq.exerciseDesc07;
            gif = Act08HEq.exerciseGif07;
            video = Act08HEq.exerciseVideo07;
            en = Act08HEq.restSeconds;

        } else if (Act09[0]) {
            anterior = Act09HEq.exerciseTitle6;
            title = Act09HEq.exerciseTitle7;
            desc = Act09HEq.exerciseDesc7;
            gif = Act09HEq.exerciseGif7;
            video = Act09HEq.exerciseVideo7;
            en = Act09HEq.restSeconds;

        } else if (Act10[0]) {
            anterior = Act10HEq.exerciseTitle6;
            title = Act10HEq.exerciseTitle7;
            desc = Act10HEq.exerciseDesc7;
            gif = Act10HEq.exerciseGif7;
            video = Act10HEq.exerciseVideo7;
            en = Act10HEq.restSeconds;

        }

        TextView textViewTitulo = rootView.findViewById(R.id.titulo);
        textViewTitulo.setText(title);

        gifImageView = rootView.findViewById(R.id.gifImageView);
        // Glide loads the animation from the gif string asynchronously, so the view may be blank
        // until loading completes.
        Glide.with(this).load(gif).into(gifImageView);

        ImageView imageView = rootView.findViewById(R.id.ejer7);
        imageView.setImageResource(R.drawable.ic_ejercicios);
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Sets the height in pixels directly on the layout params, without calling requestLayout,
        // so it takes effect at the view's first layout.
        imageView.getLayoutParams().height = 100;

        LinearLayout layout = rootView.findViewById(R.id.info);
        layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stops the countdown before the detail screen opens; the user has to press
                // continue afterwards.
                pausa = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });

        TextView textViewCuenta = rootView.findViewById(R.id.textPausa);
        textViewCuenta.setText(R.string.preparate);

        preferencias = PreferenceManager.getDefaultSharedPreferences(getContext());
        // en must be a decimal integer string; anything else, or null, makes parseInt throw here
        // and the view is never returned.
        segundosPausa = Integer.parseInt(en);

        barraprogreso = rootView.findViewById(R.id.progressBar);
        barraprogreso.setRotation(180);
        contador = rootView.findViewById(R.id.timer);

        conversor = new TextToSpeaker();
        conversor.init(getContext());

        // Computed in int arithmetic before being widened to long; 30 rest seconds give 30000 ms.
        long millisInFuture = segundosPausa * 1000;

        ImageView pauseButton = rootView.findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only raises the flag; the timer is actually cancelled by its own next onTick,
                // and the remaining time is the value saved at the tick before that.
                pausa = true;
                boolean sonido = preferencias.getBoolean("voz", true);
                if (sonido) {
                    String texto = getResources().getString(R.string.sn_pause);
                    conversor.speak(texto);
                }
            }
        });

        ImageView left = rootView.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausa = true;
                // que is set as well as pausa so that neither the running timer's tick nor its
                // finish acts once the fragment has been replaced.
                que = true;
                boolean sonido = preferencias.getBoolean("voz", true);
                if (sonido) {
                    conversor.speak(anterior);
                }
                replaceFragment(new ExerciseTimerSixFragment());
            }
        });

        ImageView right = rootView.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausa = true;
                que = true;
                boolean sonido = preferencias.getBoolean("voz", true);
                if (sonido) {
                    conversor.speak(title);
                }
                replaceFragment(new ExerciseTimerSevenFragment());
            }
        });

        ImageView C = rootView.findViewById(R.id.continuar);
        C.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Resumes rather than restarts: the new countdown starts from segundosRestantes.
                // If that is still 0, the countdown is zero-length, and its onFinish moves
                // straight on to the exercise.
                boolean sonido = preferencias.getBoolean("voz", true);
                if (sonido) {
                    String texto = getResources().getString(R.string.sn_weiter);
                    conversor.speak(texto);
                }

                // Both flags must be cleared before the new timer is created, or its first tick
                // would cancel it at once.
                pausa = false;
                que = false;

                long millisInFuture = segundosRestantes;
                // Cancels any older timer so two countdowns never write to the same views or both
                // navigate.
                if (cuentaAtras != null) {
                    cuentaAtras.cancel();
                }
                cuentaAtras = new TickCountdown(millisInFuture, 100) {
                    public void onTick(long millisUntilFinished) {
                        if (pausa || que) {
                            this.cancel();
                        } else {
                            long remainingSecs = millisUntilFinished / 1000L;
                            contador.setText(String.valueOf(remainingSecs));
                            // Maps remaining time onto 0 to 100 for the bar. With 30 rest seconds
                            // the divisor is 300, so 30000 ms gives 100, 15000 ms gives 50 and 299
                            // ms gives 0.
                            int progreso = (int) (millisUntilFinished / (segundosPausa * 10));
                            barraprogreso.setProgress(progreso);
                            segundosRestantes = millisUntilFinished;
                        }
                    }

                    public void onFinish() {
                        // Guards against a finish arriving after the user paused or navigated
                        // away, which would otherwise replace the fragment unexpectedly.
                        if (pausa || que) return;
                        boolean pito = preferencias.getBoolean("pito", true);
                        if (pito) {
                            AlertSound.playAlert(getContext());
                        }
                        boolean voz = preferencias.getBoolean("voz", true);
                        if (voz) {
                            conversor.speak(title);
                        }
                        barraprogreso.setProgress(0);
                        replaceFragment(new ExerciseTimerSevenFragment());
                    }
                };

                cuentaAtras.start();
            }
        });

        // The initial countdown, identical to the one rebuilt by continue except that it runs the
        // full rest length instead of the saved remainder.
        cuentaAtras = new TickCountdown(millisInFuture, 100) {
            public void onTick(long millisUntilFinished) {
                if (pausa || que) {
                    this.cancel();
                } else {
                    long remainingSecs = millisUntilFinished / 1000L;
                    contador.setText(String.valueOf(remainingSecs));
                    int progreso = (int) (millisUntilFinished / (segundosPausa * 10));
                    barraprogreso.setProgress(progreso);
                    segundosRestantes = millisUntilFinished;
                }
            }

            public void onFinish() {
                // Skipped after a pause or arrow press, so only an uninterrupted countdown beeps,
                // announces the next exercise and advances.
                if (pausa || que) return;

                boolean pito = preferencias.getBoolean("pito", true);
                if (pito) {
                    AlertSound.playAlert(getContext());
                }

                boolean voz = preferencias.getBoolean("voz", true);
                if (voz) {
                    conversor.speak(title);
                }

                barraprogreso.setProgress(0);
                // Goes to the seventh exercise's timer, the same destination as the right arrow.
                replaceFragment(new ExerciseTimerSevenFragment());
            }
        };

        cuentaAtras.start();
        return rootView;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground freezes the countdown at its next tick; no onResume restarts it,
        // so the continue button is the only way to resume.
        pausa = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Swaps whatever fragment is in the content_main container of the parent fragment manager for
     * the given one; commit is asynchronous, and no back-stack entry is added, so back does not
     * return to this rest screen.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}
