/*
 * Runs the rest pause between two exercises. Flags in the "Workout" preferences pick one M5
 * activity, and that activity's static fields give the titles, gif, video and rest length. The
 * screen shows the title and gif and counts down with a TickCountdown that ticks every 100 ms,
 * updating the seconds text and a progress bar. The pause, info, back and next buttons and onPause
 * only set the paused or skipped flag. The running countdown then cancels itself on its next tick.
 * Continue clears both flags and builds a new countdown from remainingMillis. An unflagged finish
 * gives optional sound and speech and then swaps in the next fragment. Back opens
 * TimedExerciseFragmentAlt instead.
 */
package app.pause;

import com.bumptech.glide.Glide;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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

import app.exercise4.ExerciseOneFragment;
import app.exercise4.TimedExerciseFragmentAlt;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * This is the same rest screen as RestFragment, but it reads the neighbouring fields of
 * each entry. When the countdown ends, it moves on to ExerciseOneFragment.
 */
public class RestAltFragment extends Fragment{

    //Duracion total
    private int durationSeconds;

    /**
     * Both countdowns write to these views. Once a tick sees a flag set, it leaves them as they
     * are.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * The act chain fills these five fields. If no flag is true they stay null.
     */
    String previousTitle;
    String title;
    String description;
    String gifUrl;
    String videoUrl;

    /**
     * These are the default shared preferences, which is a different file from "Workout". They are
     * read at each tap and finish for "voz", which gates speechHelper.speak, and "pito", which
     * gates AlertSound.
     */
    private SharedPreferences preferences;
    /**
     * This is created and initialised in onCreateView, and every speak call goes through this one
     * instance.
     */
    private TextToSpeaker speechHelper = null;
    /**
     * Pause, info, back, next and onPause set paused. Only continue clears it.
     */
    private boolean paused = false;
    /**
     * Only back and next set skipped. Both flags are checked the same way, so either one alone
     * stops a countdown.
     */
    private boolean skipped = false;
    private GifImageView gifView;
    /**
     * This field is static and shared by all instances of this class. If no flag below is true,
     * the earlier value is reused, and if none was ever set, parseInt fails.
     */
    public static String durationText;
    /**
     * This is updated only by ticks that run while neither flag is set, and it is 0 before the
     * first one. Continue resumes from this value.
     */
    private long remainingMillis = 0;
    /**
     * Continue cancels whatever countdown this field holds before replacing it, so repeated taps
     * never leave two of its countdowns running.
     */
    private TickCountdown countdown;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);
        SharedPreferences settings = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // act01 defaults to true, so the first entry is used when nothing has been saved. Only the
        // first true flag in the chain counts.
        final boolean act01[] = {settings.getBoolean("act01", true)};
        // Only act01 defaults to true, so act02 to act07 take effect only after act01 has been
        // saved as false.
        final boolean act02[] = {settings.getBoolean("act02", false)};
        final boolean act03[] = {settings.getBoolean("act03", false)};
        final boolean act04[] = {settings.getBoolean("act04", false)};
        final boolean act05[] = {settings.getBoolean("act05", false)};
        final boolean act06[] = {settings.getBoolean("act06", false)};
        final boolean act07[] = {settings.getBoolean("act07", false)};


        if (act01[0]) {
            previousTitle = M5_1Act.exerciseTitle10;
            title = M5_1Act.exerciseTitle11;
            description = M5_1Act.exerciseDesc11;
            gifUrl = M5_1Act.exerciseGifUrl11;
            videoUrl = M5_1Act.exerciseVideoUrl11;
            // durationText is read from k1 here, just as in RestFragment, although the
            // other fields are shifted.
            durationText = M5_1Act.restSeconds ;


        } else if (act02[0]) {
            // The field names differ from class to class, so each branch names the static fields
            // of its own M5 activity.
            previousTitle = M5_2Act.exercise10Title;
            title = M5_2Act.exercise11Title;
            description = M5_2Act.exercise11Desc;
            gifUrl = M5_2Act.exercise11Gif;
            videoUrl = M5_2Act.exercise11Video;
            durationText = M5_2Act.restSeconds ;


        } else if (act03[0]) {
            previousTitle = M5_3Act.exerciseTitle10;
            title = M5_3Act.exerciseTitle11;
            description = M5_3Act.exerciseDesc11;
            gifUrl = M5_3Act.exerciseGif11;
            videoUrl = M5_3Act.exerciseVideo11;
            durationText = M5_3Act.restSeconds ;


        } else if (act04[0]) {
            previousTitle = M5_4Act.exerciseTitle10;
            title = M5_4Act.exerciseTitle11;
            description = M5_4Act.exerciseDesc11;
            gifUrl = M5_4Act.exerciseGif11;
            videoUrl = M5_4Act.exerciseVideo11;
            // M5_4Act and M5_5Act hold the rest time in restSecs, and M5_7Act holds it in
            // timeRestRes.
            durationText = M5_4Act.restSecs ;


        } else if (act05[0]) {
            previousTitle = M5_5Act.exerciseTitle10;
            title = M5_5Act.exerciseTitle11;
            description = M5_5Act.exerciseDesc11;
            gifUrl = M5_5Act.exerciseGif11;
            videoUrl = M5_5Act.exerciseVideo11;
            durationText = M5_5Act.restSecs ;


        } else if (act06[0]) {
            previousTitle = M5_6Act.exercise10Title;
            title = M5_6Act.exercise11Title;
            description = M5_6Act.exercise11Desc;
            gifUrl = M5_6Act.exercise11Gif;
            videoUrl = M5_6Act.exercise11Video;
            durationText = M5_6Act.restSeconds ;


        }else if (act07[0]) {
            previousTitle = M5_7Act.title10;
            title = M5_7Act.title11;
            description = M5_7Act.desc11;
            gifUrl = M5_7Act.gif11;
            videoUrl = M5_7Act.video11;
            durationText = M5_7Act.timeRestRes  ;


        }

        //titulo
        TextView texttitulo = view.findViewById(R.id.titulo);
        // title is null here when every flag is false.
        texttitulo.setText(title);

        //Espacio para el gif
        gifView = view.findViewById(R.id.gifImageView);

        //cargue entrenamientos
        Glide.with(this).load(gifUrl).into(gifView);

        //INFO
        ImageView iconEjer = view.findViewById(R.id.ejer11);
        iconEjer.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN tints only the icon's non-transparent pixels with the color_rojo_dark color.
        iconEjer.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // This height is in pixels, not dp.
        iconEjer.getLayoutParams().height = 100;
        // Detalle del ejercicio al dar clic en info
        LinearLayout info = view.findViewById(R.id.info);
        // These finals freeze the chosen values for the info listener.
        final String titulo = title;
        final String desc = description;
        final String gif = gifUrl;
        final String video = videoUrl;
        info.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The countdown stays stopped after returning from the detail screen until
                        // continue is pressed.
                        paused = true;
                        Intent i = new Intent(getContext(), DetailActCls.class);
                        i.putExtra("titulo",titulo);
                        i.putExtra("desc",desc);
                        i.putExtra("gif",gif);
                        i.putExtra("video",video);
                        startActivity(i);
                    }
                }
        );

        TextView textView = view.findViewById(R.id.textPausa);
        // The label always shows the preparate string, whichever entry was chosen.
        textView.setText(R.string.preparate);

        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        //duracion de la pausa
        durationSeconds = Integer.parseInt(durationText);

        //creacion barras de progreso
        progressBar = view.findViewById(R.id.progressBar);
        // The 180 degree rotation makes the bar run from the opposite end.
        progressBar.setRotation(180);

        timerText = view.findViewById(R.id.timer);

        //creacion de voz
        speechHelper = new TextToSpeaker();
        // init runs before anything can speak, because the countdown starts only at the end of
        // this method.
        speechHelper.init(getContext());

        // For example, 45 s becomes 45000 ms.
        final int durationMilliseconds = durationSeconds * 1000;

        //Boton de Pause
        final ImageView pausa = view.findViewById(R.id.pausa);
        // Pause leaves remainingMillis at the value of the last unflagged tick, and continue
        // resumes from that value.
        pausa.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The countdown notices this flag on its next tick and cancels.
                        paused = true;
                        if(preferences.getBoolean("voz", true)) {
                            String text = getString(R.string.sn_pause);
                            speechHelper.speak(text);
                        }
                    }
                }
        );

        //Boton de ejercicio anterior
        final ImageView next_1 = view.findViewById(R.id.left);
        next_1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        paused = true;
                        // Setting both flags makes any running countdown cancel before the screen
                        // is replaced.
                        skipped = true;
                        if(preferences.getBoolean("voz", true)) {
                            String text = previousTitle;
                            speechHelper.speak(text);
                        }
                        // Back speaks previousTitle but opens TimedExerciseFragmentAlt.
                        replaceFragment(new TimedExerciseFragmentAlt());
                    }
                }
        );

        //Boton de next ejercicio
        final ImageView next_3 = view.findViewById(R.id.right);
        // Next does what a finished rest does, but without the alert sound and without resetting
        // the bar.
        next_3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        paused = true;
                        skipped = true;
                        if(preferences.getBoolean("voz", true)) {
                            // title is read when the tap happens, from the field set by the act
                            // chain.
                            String text = title;
                            speechHelper.speak(text);
                        }
                        replaceFragment(new ExerciseOneFragment());
                    }
                }
        );

        //Boton de continuar
        final ImageView continuar = view.findViewById(R.id.continuar);
        // Continue also works while a countdown is still running. It cancels that countdown and
        // restarts from remainingMillis. If it is tapped before any tick, remainingMillis is still
        // 0, so the new countdown is built with 0 ms left.
        continuar.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(preferences.getBoolean("voz", true)) {
                            String text = getString(R.string.sn_weiter);
                            speechHelper.speak(text);
                        }
                        // The flags must be cleared first, or the new countdown cancels on its
                        // first tick.
                        paused = false;
                        skipped = false;

                        // This starts from the last saved remainingMillis.
                        if (countdown != null) {
                            countdown.cancel();
                        }
                        // Progress is still scaled by the full durationSeconds, so the bar resumes
                        // where it stopped instead of refilling. For example, a 20 s rest paused
                        // at 12000 ms resumes at 60.
                        countdown = new TickCountdown(remainingMillis, 100) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // This body is the same as the first countdown's, so a change to
                                // one handler has to be made in both.
                                if (!paused && !skipped) {
                                    // Whole seconds are shown, truncated, e.g. 1500 ms shows 1.
                                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                                    // The result is on a 0–100 scale: 20 s gives a divisor of 200,
                                    // so 10000 ms left gives 50. A duration of 0 would divide by
                                    // zero.
                                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                                    progressBar.setProgress(progress);
                                    remainingMillis = millisUntilFinished; // Update remaining time
                                } else {
                                    // Besides continue, the buttons only set flags; this cancel is
                                    // what actually
                                    // stops the timer.
                                    this.cancel();
                                }
                            }

                            @Override
                            public void onFinish() {
                                // This guard stops a flagged countdown from playing the alert or
                                // replacing the fragment.
                                if (paused || skipped) return;
                                if(preferences.getBoolean("pito", true)) {
                                    AlertSound.playAlert(getContext());
                                }
                                if(preferences.getBoolean("voz", true)) {
                                    String text = title;
                                    speechHelper.speak(text);
                                }
                                progressBar.setProgress(0);
                                replaceFragment(new ExerciseOneFragment());
                            }
                        };
                        // The countdown this replaces was cancelled above, so only this one is
                        // running.
                        countdown.start();
                    }
                }
        );

        //Cuenta regresiva de la pausa
        countdown = new TickCountdown(durationMilliseconds, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    // Integer division truncates, so the display shows 0 during the last second,
                    // while up to 999 ms are still left.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    // Only unflagged ticks save the time, so resuming after a pause can lose at
                    // most one tick interval.
                    remainingMillis = millisUntilFinished; // Update remaining time
                } else {
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                // A flag set after the last tick would otherwise still let the screen advance, so
                // the flags are checked again here.
                if (paused || skipped) return;
                // "pito" and "voz" both default to on.
                if(preferences.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if(preferences.getBoolean("voz", true)) {
                    String text = title;
                    speechHelper.speak(text);
                }
                // This resets the bar from the last tick's leftover value.
                progressBar.setProgress(0);
                replaceFragment(new ExerciseOneFragment());
            }
        };
        // The countdown starts only after every view and listener exists, so each tick finds
        // timerText and progressBar set.
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // This makes the countdown cancel on its next tick while the fragment is not in the
        // foreground. Only continue restarts it.
        paused = true;

    }

    /**
     * onStart and onStop add nothing to the superclass. Only onPause changes the timer state.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Back, next and both finish handlers call this method, and it always replaces whatever is in
     * content_main.
     */
    public void replaceFragment(Fragment fragment) {
        // This is the manager that holds this fragment, so the replacement takes this fragment out
        // of content_main.
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // commit() is applied later, not right away, and throws if the activity has already saved
        // its state.
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

}
