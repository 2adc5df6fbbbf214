/*
 * Runs a single timed exercise screen. On creation it picks one workout's exercise from flags in
 * the "Workout" preferences, shows its title and animated image, and starts a countdown that
 * updates a seconds label and a progress bar every 100 ms. The pause, left, skip and info controls
 * set the shared isPaused and isSkipped flags, which each tick reads to cancel the timer. The
 * continue button rebuilds the timer from the remaining time that the last tick saved. When time
 * runs out, or on skip, it can beep and speak a rest announcement ending with the next exercise's
 * title, then replaces itself in content_main with a rest fragment.
 */
package exercise4;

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

import com.bumptech.glide.Glide;
import app.pause2.RestFragment6;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.Act01WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent02.Act02WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent03.Act03WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent04.Act04WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent05.Act05WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent06.Act06WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent07.Act07WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent08.Act08WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent09.Act09WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent10.Act10WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent11.Act11WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent12.Act12WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent13.Act13WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent14.Act14WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent15.Act15WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent16.Act16WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent17.Act17WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent18.Act18WMix;

/**
 * Keeps the timer state in fields so the click listeners, the tick callbacks and the lifecycle
 * methods all read and write the same flags and remaining time.
 */
public class ExerciseFragment extends Fragment {

    private TextView timerText;
    /**
     * Filled from the first enabled workout class in onCreateView; voiceSuffix holds that
     * workout's second exercise title, which is appended to the spoken rest announcement.
     */
    String title, description, gifUrl, videoUrl, voiceSuffix;
    /**
     * Exercise length in whole seconds, stored as text and later parsed into duration. Being
     * static, it is shared by all instances and keeps its last assignment when no workout flag
     * matches.
     */
    public static String tiempo;
    private GifImageView gifView;
    private ProgressBar progressbar;
    private SharedPreferences preferences;
    /**
     * Full exercise length in seconds. It is also the base of the progress divisor, so it must be
     * positive.
     */
    private int duration;
    private TextToSpeaker textoAhabla = null;
    /**
     * Set by pause, left, info, skip and onPause. The running countdown does not stop at once but
     * cancels itself on its next tick, within about 100 ms.
     */
    private boolean isPaused = false;
    /**
     * Set only by the right button. Together with isPaused it also stops onFinish, so the rest
     * fragment is not shown a second time after a skip.
     */
    private boolean isSkipped = false;
    /**
     * Milliseconds still to go, written on each tick and used by continue as its restart point. It
     * stays 0 until the first tick has run.
     */
    private long timeLeftInMillis = 0;
    /**
     * Currently running timer. Each press of continue cancels it and puts a new one in its place.
     */
    private TickCountdown countdown;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned view itself.
        View root = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        //LLAMADA A LOS DETALLES
        SharedPreferences Settingres01 = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is wrapped in a one-element array and only index 0 is read. act01 defaults to
        // true and every other flag to false, so with no saved flags the first workout is chosen.
        boolean WorkoutAct01[] = {Settingres01.getBoolean("act01", true)};
        boolean WorkoutAct02[] = {Settingres01.getBoolean("act02", false)};
        boolean WorkoutAct03[] = {Settingres01.getBoolean("act03", false)};
        boolean WorkoutAct04[] = {Settingres01.getBoolean("act04", false)};
        boolean WorkoutAct05[] = {Settingres01.getBoolean("act05", false)};
        boolean WorkoutAct06[] = {Settingres01.getBoolean("act06", false)};
        boolean WorkoutAct07[] = {Settingres01.getBoolean("act07", false)};
        boolean WorkoutAct08[] = {Settingres01.getBoolean("act08", false)};
        boolean WorkoutAct09[] = {Settingres01.getBoolean("act09", false)};
        boolean WorkoutAct10[] = {Settingres01.getBoolean("act10", false)};
        boolean WorkoutAct11[] = {Settingres01.getBoolean("act11", false)};
        boolean WorkoutAct12[] = {Settingres01.getBoolean("act12", false)};
        boolean WorkoutAct13[] = {Settingres01.getBoolean("act13", false)};
        boolean WorkoutAct14[] = {Settingres01.getBoolean("act14", false)};
        boolean WorkoutAct15[] = {Settingres01.getBoolean("act15", false)};
        boolean WorkoutAct16[] = {Settingres01.getBoolean("act16", false)};
        boolean WorkoutAct17[] = {Settingres01.getBoolean("act17", false)};
        boolean WorkoutAct18[] = {Settingres01.getBoolean("act18", false)};

        // Takes the first flag that is true, in order 01 to 18, so if several are set the lowest
        // number wins. If none is true, no field is assigned here and title, description and the
        // URLs keep their initial values.
        if (WorkoutAct01[0] == true) {
            title = Act01WMix.exercise1Title;
            description = Act01WMix.exercise1Desc;
            gifUrl = Act01WMix.exercise1Gif;
            videoUrl = Act01WMix.exercise1Video;
            // The second exercise's title becomes the suffix for the spoken rest announcement, so
            // the user hears what comes next.
            voiceSuffix = Act01WMix.exercise2Title;
            tiempo = Act01WMix.exerciseSecs;
        }   else if (WorkoutAct02[0] == true) {
            title = Act02WMix.title1;
            description = Act02WMix.desc1;
            gifUrl = Act02WMix.gif1;
            videoUrl = Act02WMix.video1;
            voiceSuffix = Act02WMix.title2;
            tiempo = Act02WMix.exerciseSeconds;
        }   else if (WorkoutAct03[0] == true) {
            title = Act03WMix.title01;
            description = Act03WMix.desc01;
            gifUrl = Act03WMix.gif01;
            videoUrl = Act03WMix.video01;
            voiceSuffix = Act03WMix.title02;
            tiempo = Act03WMix.exerciseSeconds;
        }   else if (WorkoutAct04[0] == true) {
            title = Act04WMix.exerciseTitle01;
            description = Act04WMix.exerciseDesc01;
            gifUrl = Act04WMix.exerciseGif01;
            videoUrl = Act04WMix.exerciseVideo01;
            voiceSuffix = Act04WMix.exerciseTitle02;
            tiempo = Act04WMix.exerciseSeconds;
        }   else if (WorkoutAct05[0] == true) {
            title = Act05WMix.title01;
            description = Act05WMix.desc01;
            gifUrl = Act05WMix.gif01;
            videoUrl = Act05WMix.video01;
            voiceSuffix = Act05WMix.title02;
            tiempo = Act05WMix.exerciseSecs;
        }   else if (WorkoutAct06[0] == true) {
            title = Act06WMix.exercise01Title;
            description = Act06WMix.exercise01Desc;
            gifUrl = Act06WMix.exercise01Gif;
            videoUrl = Act06WMix.exercise01Video;
            voiceSuffix = Act06WMix.exercise02Title;
            tiempo = Act06WMix.exerciseSeconds;
        }   else if (WorkoutAct07[0] == true) {
            title = Act07WMix.title1;
            description = Act07WMix.desc1;
            gifUrl = Act07WMix.gif1;
            videoUrl = Act07WMix.video1;
            voiceSuffix = Act07WMix.title2;
            tiempo = Act07WMix.exerciseSecs;
        }   else if (WorkoutAct08[0] == true) {
            title = Act08WMix.title1;
            description = Act08WMix.desc1;
            gifUrl = Act08WMix.gif1;
            videoUrl = Act08WMix.video1;
            voiceSuffix = Act08WMix.title2;
            tiempo = Act08WMix.exerciseSeconds;
        }   else if (WorkoutAct09[0] == true) {
            title = Act09WMix.title1;
            description = Act09WMix.desc1;
            gifUrl = Act09WMix.gif1;
            videoUrl = Act09WMix.video1;
            voiceSuffix = Act09WMix.title2;
            tiempo = Act09WMix.exerciseSecs;
        }   else if (WorkoutAct10[0] == true) {
            title = Act10WMix.exerciseTitle01;
            description = Act10WMix.exerciseDesc01;
            gifUrl = Act10WMix.exerciseGif01;
            videoUrl = Act10WMix.exerciseVideo01;
            voiceSuffix = Act10WMix.exerciseTitle02;
            tiempo = Act10WMix.exerciseSecs;
        }   else if (WorkoutAct11[0] == true) {
            title = Act11WMix.exercise1Title;
            description = Act11WMix.exercise1Desc;
            gifUrl = Act11WMix.exercise1Gif;
            videoUrl = Act11WMix.exercise1Video;
            voiceSuffix = Act11WMix.exercise2Title;
            tiempo = Act11WMix.exerciseTime;
        }   else if (WorkoutAct12[0] == true) {
            title = Act12WMix.title1;
            description = Act12WMix.desc1;
            gifUrl = Act12WMix.gifUrl1;
            videoUrl = Act12WMix.videoUrl1;
            voiceSuffix = Act12WMix.title2;
            tiempo = Act12WMix.exerciseSeconds;
        }   else if (WorkoutAct13[0] == true) {
            title = Act13WMix.title1;
            description = Act13WMix.desc1;
            gifUrl = Act13WMix.gifUrl1;
            videoUrl = Act13WMix.videoUrl1;
            voiceSuffix = Act13WMix.title2;
            tiempo = Act13WMix.exerciseSecs;
        }   else if (WorkoutAct14[0] == true) {
            title = Act14WMix.exerciseTitle1;
            description = Act14WMix.exerciseDesc1;
            gifUrl = Act14WMix.exerciseGif1;
            videoUrl = Act14WMix.exerciseVideo1;
            voiceSuffix = Act14WMix.exerciseTitle2;
            tiempo = Act14WMix.exerciseSecs;
        }   else if (WorkoutAct15[0] == true) {
            title = Act15WMix.exercise1Title;
            description = Act15WMix.exercise1Desc;
            gifUrl = Act15WMix.exercise1Gif;
            videoUrl = Act15WMix.exercise1Video;
            voiceSuffix = Act15WMix.exercise2Title;
            tiempo = Act15WMix.exerciseSeconds;
        }   else if (WorkoutAct16[0] == true) {
            title = Act16WMix.title01;
            description = Act16WMix.desc01;
            gifUrl = Act16WMix.gif01;
            videoUrl = Act16WMix.video01;
            voiceSuffix = Act16WMix.title02;
            tiempo = Act16WMix.exerciseSecs;
        }   else if(WorkoutAct17[0] == true) {
            title = Act17WMix.exercise1Title;
            description = Act17WMix.exercise1Desc;
            gifUrl = Act17WMix.exercise1Gif;
            videoUrl = Act17WMix.exercise1Video;
            voiceSuffix = Act17WMix.exercise2Title;
            tiempo = Act17WMix.exerciseSeconds;
        }   else if (WorkoutAct18[0] == true) {
            title = Act18WMix.exerciseTitle01;
            description = Act18WMix.exerciseDesc01;
            gifUrl = Act18WMix.exerciseGif01;
            videoUrl = Act18WMix.exerciseVideo01;
            voiceSuffix = Act18WMix.exerciseTitle02;
            tiempo = Act18WMix.exerciseSeconds;
        }

        // Actualizar la vista con la información del ejercicio actual
        final TextView tvTitle = root.findViewById(R.id.titulo);
        tvTitle.setText(title);

        gifView = root.findViewById(R.id.gifImageView);
        // Glide loads gifUrl in the background and draws it into gifView once ready, tied to this
        // fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        // Local copies of the fields, captured for the info click listener
        final String titleValue = title;
        final String descValue = description;
        final String gifValue = gifUrl;
        final String videoValue = videoUrl;

        ImageView imageViewClase = root.findViewById(R.id.ejer1);
        imageViewClase.setImageResource(R.drawable.ic_tool_8);
        // Layout params heights are in pixels, so 100 is not scaled by screen density.
        int targetHeight = 100;
        ViewGroup.LayoutParams layoutParams = imageViewClase.getLayoutParams();
        layoutParams.height = targetHeight;
        LinearLayout linearLayout = root.findViewById(R.id.info);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses the countdown while the detail screen is on top. Nothing here resumes it,
                // so the user must press continue on return.
                isPaused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleValue); // use the local variable titleValue
                intent.putExtra("desc", descValue); // use the local variable descValue
                intent.putExtra("gif", gifValue); // use the local variable gifValue
                intent.putExtra("video", videoValue); // use the local variable videoValue
                startActivity(intent);
            }
        });

        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if tiempo is null or not a plain integer. For example, "30"
        // gives 30 seconds.
        duration = Integer.parseInt(tiempo);
        ImageView imageViewContinuar = root.findViewById(R.id.continuar);
        imageViewContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are cleared before the new timer starts. Otherwise its first tick
                // would see them and cancel it at once.
                isPaused = false;
                isSkipped = false;
                // The old timer is cancelled first, so two timers never tick and write
                // timeLeftInMillis at the same time.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Restarts from the remaining time saved by the last tick, not from the full
                // duration. Its callbacks do the same work as the first timer's.
                countdown = new TickCountdown(timeLeftInMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (isPaused || isSkipped) {
                            cancel();
                        } else {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining time as a share of the full length: duration 30 gives a
                            // divisor of 300, so 15000 ms left gives 50 and 30000 ms gives 100.
                            int progress = (int) (millisUntilFinished / (duration * 10));
                            progressbar.setProgress(progress);
                            timeLeftInMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (isPaused || isSkipped) return;
                        onTimerFinished();
                    }
                };
                countdown.start();
                // Speech is on unless "voz" in the default preferences was saved as false.
                boolean voz = preferences.getBoolean("voz", true);
                if (voz) {
                    String toSpeak = getResources().getString(R.string.sn_weiter);
                    textoAhabla.speak(toSpeak);
                }
            }
        });
        ImageView imageViewPausa = root.findViewById(R.id.pausa);
        imageViewPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speaks before setting the flag. The timer itself stops on its next tick, leaving
                // timeLeftInMillis at the last ticked value for continue.
                boolean voz = preferences.getBoolean("voz", true);
                if (voz) {
                    String toSpeak = getResources().getString(R.string.sn_pause);
                    textoAhabla.speak(toSpeak);
                }
                isPaused = true;
            }
        });

        ImageView imageViewLeft = root.findViewById(R.id.left);
        // Does the same as the pause button: speaks the pause string and sets isPaused. It does
        // not move to another exercise.
        imageViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean voz = preferences.getBoolean("voz", true);
                if (voz) {
                    String toSpeak = getResources().getString(R.string.sn_pause);
                    textoAhabla.speak(toSpeak);
                }
                isPaused = true;
            }
        });

        ImageView imageViewRigth = root.findViewById(R.id.right);
        imageViewRigth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set first, so the running timer cancels on its next tick and its
                // onFinish does nothing. This keeps the rest fragment from being shown twice.
                isPaused = true;
                isSkipped = true;
                boolean voz = preferences.getBoolean("voz", true);
                if (voz) {
                    String toSpeak = getResources().getString(R.string.pausa) + voiceSuffix;  // append voiceSuffix to the string
                    textoAhabla.speak(toSpeak);
                }
                // Goes straight to the rest screen without waiting for the timer, and this
                // fragment is replaced.
                showFragment(new RestFragment6());
            }
        });

        progressbar = root.findViewById(R.id.progressBar);
        // Rotated half a turn, so the bar shrinks from the opposite end as progress falls.
        progressbar.setRotation(180);
        timerText = root.findViewById(R.id.timer);

        // Created after the listeners are registered. That is enough, because the listeners only
        // read it when clicked, after this method has returned.
        textoAhabla = new TextToSpeaker();
        textoAhabla.init(getContext());
        // The first run uses the full duration in milliseconds, so 30 s becomes 30000, ticking
        // every 100 ms.
        countdown = new TickCountdown(duration * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isPaused || isSkipped) {
                    cancel();
                } else {
                    // The shown seconds are truncated: 2999 ms left shows 2.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (duration * 10));
                    progressbar.setProgress(progress);
                    // Saved on every live tick so that continue can resume from here.
                    timeLeftInMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // A paused or skipped timer must not bring up the rest screen. On skip, the rest
                // screen has already been shown.
                if (isPaused || isSkipped) return;
                onTimerFinished();
            }
        };
        // Starts as soon as the view is built, before it is on screen.
        countdown.start();
        return root;
    }


    /**
     * Called only from the onFinish of a timer that is neither paused nor skipped. It resets the
     * bar, then checks each cue's own key in the default preferences: "pito" for the alert sound
     * and "voz" for speech, both on when unset.
     */
    private void onTimerFinished() {
        progressbar.setProgress(0);
        boolean button = preferences.getBoolean("pito", true);
        if (button) {
            AlertSound.playAlert(getContext());
        }
        boolean voz = preferences.getBoolean("voz", true);
        if (voz) {
            // The rest string and the next exercise title are joined directly, with no separator
            // added here.
            String toSpeak = getResources().getString(R.string.pausa) + voiceSuffix;
            textoAhabla.speak(toSpeak);
        }
        // Ends the exercise by swapping in the rest fragment. This instance's timer has already
        // finished, so no callback runs after this.
        showFragment(new RestFragment6());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen, including when the detail activity covers it, stops the countdown on
        // its next tick. No lifecycle method here clears the flag, so it stays paused until
        // continue is pressed.
        isPaused = true;
    }

    @Override
    public void onStart() {
        // Adds nothing to the base behavior. Neither this method nor onStop touches the timer or
        // the speech engine.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Swaps the given fragment into content_main through the parent fragment manager, which
     * removes this one. The commit is carried out later, not at once, and it throws if it is made
     * after the host's state has been saved.
     */
    public void showFragment(Fragment fragment) {
        // Buscamos el FragmentManager y creamos una FragmentTransaction
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // Ponemos el fragmento enla interfaz
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}
