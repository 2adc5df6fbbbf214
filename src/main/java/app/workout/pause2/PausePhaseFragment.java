/*
 * Shows a rest countdown before an exercise. It takes that exercise's data from whichever of ten
 * "act" flags in the "Workout" preferences is set first, fills in the title, animated image and
 * info link, then counts down the stored number of seconds. Both countdowns built in onCreateView
 * share the pausado and avanzar flags and pause_offset_remaining: each tick cancels its timer once
 * either flag is set, and otherwise records the time left. The pause button and onPause only raise
 * pausado, so the running timer stops on its next tick, and the continue button starts a new
 * countdown from the recorded remainder. A countdown that finishes unflagged, or the right button,
 * swaps in Exercise9Fragment, while the left button swaps in Exercise8Fragment.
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.hiit.Exercise8Fragment;
import app.hiit.Exercise9Fragment;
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

public class PausePhaseFragment extends Fragment {

    /**
     * Static, so it keeps the value from the last branch that assigned it, across instances of
     * this fragment. It is parsed as a whole number of seconds.
     */
    public static String duration_text;
    private TextToSpeaker textToSpeech = null;
    private TextView textView;
    private ProgressBar progressBar;
    private GifImageView gifImageView;
    String titulo, sig_ejer, desc, gif, video;
    /**
     * pausado is raised by pause, info, onPause and the left and right buttons, and avanzar only
     * by left and right. Each onTick and onFinish checks both, and continue clears both.
     */
    private boolean pausado = false, avanzar=false;;
    /**
     * Time left in milliseconds at the latest unflagged tick. Continue restarts from this value.
     */
    private long pause_offset_remaining = 0;
    /**
     * Despite the name, this holds seconds parsed from duration_text. The total is 1000 times this
     * value.
     */
    private int duration_ms;
    private SharedPreferences pref;
    /**
     * Only one reference is kept, so continue can cancel the timer it replaces.
     */
    private TickCountdown countdown;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_10, container, false);


        //obtiene los ultimos entrenos (activado=true) guardado en sharedpreferences
        SharedPreferences workoutPref = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true when the key is absent, and the other nine default to false. With
        // no stored flags, the first branch is therefore chosen.
        boolean[] act01 = new boolean[]{workoutPref.getBoolean("act01", true)};
        boolean[] act02 = new boolean[]{workoutPref.getBoolean("act02", false)};
        boolean[] act03 = new boolean[]{workoutPref.getBoolean("act03", false)};
        boolean[] act04 = new boolean[]{workoutPref.getBoolean("act04", false)};
        boolean[] act05 = new boolean[]{workoutPref.getBoolean("act05", false)};
        boolean[] act06 = new boolean[]{workoutPref.getBoolean("act06", false)};
        boolean[] act07 = new boolean[]{workoutPref.getBoolean("act07", false)};
        boolean[] act08 = new boolean[]{workoutPref.getBoolean("act08", false)};
        boolean[] act09 = new boolean[]{workoutPref.getBoolean("act09", false)};
        boolean[] act10 = new boolean[]{workoutPref.getBoolean("act10", false)};

        // The first flag that is true wins, checked in order act01 to act10. If none is true, the
        // text fields stay null and duration_text keeps any earlier static value.
        if (act01[0]) {
            sig_ejer = Act01HMix.exercise9Title;
            titulo = Act01HMix.exercise9Title;
            desc = Act01HMix.exercise9Desc;
            gif = Act01HMix.exercise9Gif;
            video = Act01HMix.exercise9Video;
            duration_text = Act01HMix.exerciseSeconds;

        } else {
            if (act02[0]) {
                sig_ejer = Act02HMix.exerciseTitle9;
                titulo = Act02HMix.exerciseTitle9;
                desc = Act02HMix.exerciseDesc9;
                gif = Act02HMix.exerciseGif09;
                video = Act02HMix.exerciseVideo09;
                duration_text = Act02HMix.exerciseSeconds;

            } else {
                if (act03[0]) {
                    sig_ejer = Act03HMix.exercise9Title;
                    titulo = Act03HMix.exercise9Title;
                    desc = Act03HMix.exercise9Desc;
                    gif = Act03HMix.exercise9Gif;
                    video = Act03HMix.exercise9Video;
                    duration_text = Act03HMix.exerciseTime;

                } else {
                    if (act04[0]) {
                        sig_ejer = Act04HMix.exerciseTitle09;
                        titulo = Act04HMix.exerciseTitle09;
                        desc = Act04HMix.exerciseDesc09;
                        gif = Act04HMix.exerciseGif09;
                        video = Act04HMix.exerciseVideo09;
                        duration_text = Act04HMix.exerciseSeconds;

                    } else {
                        if (act05[0]) {
                            sig_ejer = Act05HMix.exercise9Title;
                            titulo = Act05HMix.exercise9Title;
                            desc = Act05HMix.exercise9Desc;
                            gif = Act05HMix.exercise9Gif;
                            video = Act05HMix.exercise9Video;
                            duration_text = Act05HMix.exerciseSeconds;

                        } else {
                            if (act06[0]) {
                                sig_ejer = Act06HMix.exercise09Title;
                                titulo = Act06HMix.exercise09Title;
                                desc = Act06HMix.exercise09Desc;
                                gif = Act06HMix.exercise09Gif;
                                video = Act06HMix.exercise09Video;
                                duration_text = Act06HMix.exerciseSeconds;

                            } else {
                                if (act07[0]) {
                                    sig_ejer = Act07HMix.title09;
                                    titulo = Act07HMix.title09;
                                    desc = Act07HMix.desc09;
                                    gif = Act07HMix.gifUrl09;
                                    video = Act07HMix.videoUrl09;
                                    duration_text = Act07HMix.exerciseSeconds;

                                } else {
                                    if (act08[0]) {
                                        sig_ejer = Act08HMix.title09;
                                        titulo = Act08HMix.title09;
                                        desc = Act08HMix.desc09;
                                        gif = Act08HMix.gif09Url;
                                        video = Act08HMix.video09Url;
                                        duration_text = Act08HMix.exerciseSeconds;

                                    } else {
                                        if (act09[0]) {
                                            sig_ejer = Act09HMix.ex09Title;
                                            titulo = Act09HMix.ex09Title;
                                            desc = Act09HMix.ex09Desc;
                                            gif = Act09HMix.ex09Gif;
                                            video = Act09HMix.ex09Video;
                                            duration_text = Act09HMix.exerciseSeconds;

                                        } else {
                                            if (act10[0]) {
                                                sig_ejer = Act10HMix.title09;
                                                titulo = Act10HMix.title09;
                                                desc = Act10HMix.desc09;
                                                gif = Act10HMix.gif09;
                                                video = Act10HMix.video09;
                                                duration_text = Act10HMix.exerciseSeconds;
                                            }

                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        TextView tv_ejercicio = v.findViewById(R.id.titulo);
        tv_ejercicio.setText(titulo);

        gifImageView = v.findViewById(R.id.gifImageView);
        Glide.with(this).load(gif).into(gifImageView);

        ImageView imageView = v.findViewById(R.id.ejer9);
        imageView.setImageResource(R.drawable.ic_ejercicios);
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), android.graphics.PorterDuff.Mode.SRC_IN);
        // Layout params height is in pixels, so the icon becomes 100 px tall. Changing it before
        // the view is laid out avoids a separate requestLayout call.
        imageView.getLayoutParams().height = 100;

        LinearLayout linearLayout = v.findViewById(R.id.info);
        // The anonymous listener needs effectively final copies of the values chosen above.
        final String finalTitulo = titulo;
        final String finalDesc = desc;
        final String finalGif = gif;
        final String finalVideo = video;
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raising pausado here makes the running countdown cancel itself while the detail
                // screen is shown.
                pausado = true;
                // The extras carry the same title, description, gif and video that were picked
                // from the active "act" flag.
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", finalTitulo);
                i.putExtra("desc", finalDesc);
                i.putExtra("gif", finalGif);
                i.putExtra("video", finalVideo);
                startActivity(i);

            }
        });


        TextView tv = v.findViewById(R.id.textPausa);
        tv.setText(R.string.preparate);


        pref = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Integer.parseInt throws NumberFormatException if duration_text is null or not a plain
        // integer, for example when no act flag was true and no earlier value was stored.
        duration_ms = Integer.parseInt(duration_text);

        progressBar = v.findViewById(R.id.progressBar);

        // Rotated 180 degrees, the bar is drawn mirrored, so shrinking progress empties from the
        // opposite side.
        progressBar.setRotation(180);

        textView = v.findViewById(R.id.timer);

        textToSpeech = new TextToSpeaker();
        textToSpeech.init(getContext());



        // If duration_ms is 30, this gives 30000 ms. The product is an int, so it overflows only
        // for durations above about 2.1 million seconds.
        final long millisInFuture = 1000 * duration_ms;

        //Pausa
        ImageView imageView1 = v.findViewById(R.id.pausa);
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the flag alone does not stop the timer here. The next onTick sees it,
                // calls cancel() and leaves pause_offset_remaining at the last recorded value.
                pausado = true;

                // Spoken prompts are on by default when the "voz" key is missing, and the same
                // check gates every speak call in this class.
                if (pref.getBoolean("voz", true)) {
                    String textforspeech1 = getResources().getString(R.string.sn_pause);
                    textToSpeech.speak(textforspeech1);
                }

            }
        });

        //Anterior
        ImageView imageView2 = v.findViewById(R.id.left);
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausado = true;
                // avanzar keeps onFinish from also replacing the fragment if the old timer reaches
                // its end before it is cancelled.
                avanzar = true;

                if (pref.getBoolean("voz", true)) {
                    // sig_ejer and titulo are assigned the same title in every branch, so left and
                    // right announce the same name.
                    String textforspeech2 = sig_ejer;
                    textToSpeech.speak(textforspeech2);
                }

                // Exercise8Fragment replaces this one in content_main. The flags set above stop
                // this fragment's countdown.
                replaceFragment(new Exercise8Fragment());
            }
        });

        //Siguiente
        ImageView imageView3 = v.findViewById(R.id.right);
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausado = true;
                avanzar = true;

                if (pref.getBoolean("voz", true)) {
                    String textforspeech3 = titulo;
                    textToSpeech.speak(textforspeech3);
                }

                // Skips the rest of the countdown and goes straight to Exercise9Fragment, which is
                // the same target a finished countdown uses.
                replaceFragment(new Exercise9Fragment());
            }
        });

        //Continuar
        ImageView imageView4 = v.findViewById(R.id.continuar);
        imageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Any countdown still running is cancelled before the new one starts.
                if (pref.getBoolean("voz", true)) {
                    String textforspeech4 = getResources().getString(R.string.sn_weiter);
                    textToSpeech.speak(textforspeech4);
                }

                // Both flags must be cleared before the new timer starts, or its first tick would
                // cancel it at once.
                pausado = false;
                avanzar = false;

                // This local shadows the outer millisInFuture, so the countdown resumes from the
                // remainder rather than the full duration.
                long millisInFuture = pause_offset_remaining;

                if (countdown != null) {
                    countdown.cancel();
                }
                // Its callbacks repeat those of the first countdown below. Both kinds of timer
                // write the same pause_offset_remaining.
                countdown = new TickCountdown(millisInFuture, 100) {

                    @Override
                    public void onTick(final long millisUntilFinished) {

                        if (pausado || avanzar) {
                            cancel();
                            return;
                        }
                        textView.setText(String.valueOf(millisUntilFinished / 1000));

                        // Progress is the time left as a share of the full duration. For 30 s the
                        // divisor is 300, so 30000 ms left gives 100 and 15000 ms gives 50.
                        int an = (int) (millisUntilFinished / (duration_ms * 10));
                        progressBar.setProgress(an);


                        pause_offset_remaining = millisUntilFinished;

                    }

                    @Override
                    public void onFinish() {
                        // A timer that reaches its end after being flagged does nothing, so no
                        // sound, speech or fragment change follows a pause or skip.
                        if (pausado || avanzar) return;
                        // The alert sound is on by default when the "pito" key is missing.
                        if (pref.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (pref.getBoolean("voz", true)) {
                            String textforspeech = titulo;
                            textToSpeech.speak(textforspeech);
                        }
                        progressBar.setProgress(0);
                        replaceFragment(new Exercise9Fragment());
                    }
                };
                countdown.start();
            }
        });


        // This is the first countdown, started as soon as the view is created.
        countdown = new TickCountdown(millisInFuture, 100) { // millisInFuture total length of count down timer in milliseconds

            // The callback runs every tick with the time left in milliseconds.
            @Override
            public void onTick(final long millisUntilFinished) {

                // Checked before any view update, so after a pause the display freezes at the last
                // value shown.
                if (pausado || avanzar) {
                    cancel();
                    return;
                }

                // Integer division rounds down, so 29999 ms shows as "29" and the last second
                // shows as "0".
                textView.setText(String.valueOf(millisUntilFinished / 1000));
                // Same formula as in the continue countdown, scaled by the full duration even
                // after a resume. With duration 20, 8000 ms left gives 8000 / 200 = 40.
                int an = (int) (millisUntilFinished / (duration_ms * 10));
                progressBar.setProgress(an);

                // This is the remainder the continue button restarts from.
                pause_offset_remaining = millisUntilFinished;


            }


            @Override
            public void onFinish() {
                // Returning here keeps a paused or skipped screen from advancing by itself.
                if (pausado || avanzar) return;

                if (pref.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (pref.getBoolean("voz", true)) {
                    String textforspeech = titulo;
                    textToSpeech.speak(textforspeech);
                }

                // Clears the bar explicitly, since the last tick may have left a small nonzero
                // value.
                progressBar.setProgress(0);

                // When the countdown ends normally, this fragment hands over to Exercise9Fragment.
                replaceFragment(new Exercise9Fragment());

            }
        };
        // Starts counting as soon as the view is built, before onCreateView returns.
        countdown.start();


        return v;
    }
    /**
     * Leaving the screen only raises pausado, and the timer cancels itself on its next tick.
     * Pressing continue is the only way this code resumes it.
     */
    @Override
    public void onPause() {
        super.onPause();
        pausado = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    //Cambiar Fragmentos
    public void replaceFragment(Fragment someFragment) {
        // Replaces whatever fragment is in content_main with the given one. The commit is queued,
        // not run immediately.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }



}
