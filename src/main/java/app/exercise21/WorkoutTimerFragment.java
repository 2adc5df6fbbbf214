/*
 * Fills the title, description, gif, video, spoken name and the static durationText from one of
 * seven exercise classes, wires the buttons, and starts the first TickCountdown, all in
 * onCreateView. Each button affects the countdown only by setting flags. remainingMillis keeps the
 * last ticked time so continue can build a new countdown from it after cancelling the one held in
 * activeTimer. A countdown reaching its end goes through onCountdownFinished, which sounds, speaks
 * and navigates only while neither flag is set. Here the left arrow only pauses, and only the
 * right arrow and a finished countdown leave the screen.
 */
package app.exercise21;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause10.RestStartFragment;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent01.M3_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent02.M3_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent03.M3_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent04.M3_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent05.M3_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent06.M3_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent07.M3_7Act;
import com.bumptech.glide.Glide;

/**
 * Shows the exercise chosen by the first true "act" flag in the "Workout" preferences and counts
 * down its duration, then moves on to RestStartFragment. Pausing works only through the
 * paused and skipping flags: a running countdown checks them on every 100 ms tick and cancels
 * itself.
 */
public class WorkoutTimerFragment extends Fragment {
    private ProgressBar progressBar;
    private int durationSeconds;
    /**
     * One static value shared by all instances of this class, rewritten by each onCreateView with
     * the chosen exercise's seconds as text.
     */
    public static String durationText;
    private TextView timerText;
    private SharedPreferences prefs;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String spokenName;
    /**
     * Initialised in onCreateView before the first countdown starts, which is earlier than any
     * listener or onCountdownFinished can use it.
     */
    private TextToSpeaker speech= null;
    private GifImageView gifView;

    /**
     * Set by pause, both arrows, info and onPause; only continue clears it, so after returning to
     * the screen the countdown waits for continue.
     */
    private boolean paused=false;
    /**
     * Set only by the right arrow here; while true, every tick cancels its countdown and
     * onCountdownFinished returns at once.
     */
    private boolean skipping=false;
    /**
     * Time left at the last unpaused tick, starting at 0; continue pressed before any tick
     * therefore starts an empty countdown.
     */
    private long remainingMillis=0;
    /**
     * Holds the latest countdown so continue can cancel it before creating the next one.
     */
    private TickCountdown activeTimer;


    public WorkoutTimerFragment() {
    }

    /**
     * Reached from onFinish of either countdown. Flags are acted on only at ticks, so a countdown
     * can still end after a pause or skip; this guard stops such a late finish from sounding,
     * speaking or replacing the fragment.
     */
    private void onCountdownFinished() {
        if (paused || skipping) {
            return;
        }
        progressBar.setProgress(0);
        // The "pito" and "voz" default preferences switch the alert and the speech on their own,
        // each counting as on when missing.
        if (prefs.getBoolean("pito", true)){
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)){
            String mitext= this.getResources().getString(R.string.pausa);
            // The R.string.pausa text is followed directly by spokenName, with no separator
            // between them.
            speech.speak(mitext+spokenName);
        }
        replaceFragment(new RestStartFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        // Selection flags live in the "Workout" preferences file, separate from the default
        // preferences loaded into prefs below.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 is the only flag defaulting to true, so without stored flags the M3_1Act branch
        // runs; each value is wrapped in a one-element array and read at index 0.
        boolean[] act01= {workoutPrefs.getBoolean("act01",true)};
        boolean[] act02= {workoutPrefs.getBoolean("act02",false)};
        boolean[] act03= {workoutPrefs.getBoolean("act03",false)};
        boolean[] act04= {workoutPrefs.getBoolean("act04",false)};
        boolean[] act05= {workoutPrefs.getBoolean("act05",false)};
        boolean[] act06= {workoutPrefs.getBoolean("act06",false)};
        boolean[] act07= {workoutPrefs.getBoolean("act07",false)};


        // Flags are tried in order act01 to act07 and the first true one wins; with all false,
        // nothing is assigned, title and its siblings stay null, and durationText keeps the value
        // a previous instance left.
        if (act01[0]) {
            title= M3_1Act.exerciseTitle1;
            description=M3_1Act.exerciseDesc1;
            gifUrl=M3_1Act.exerciseGif1;
            videoUrl=M3_1Act.exerciseVideo1;
            spokenName=M3_1Act.exerciseTitle2;
            durationText=M3_1Act.workSeconds;
        } else  if (act02[0]) {
            title= M3_2Act.exerciseTitle01;
            description=M3_2Act.exerciseDesc01;
            gifUrl=M3_2Act.exerciseGif01;
            videoUrl=M3_2Act.exerciseVideo01;
            spokenName=M3_2Act.exerciseTitle02;
            durationText=M3_2Act.exerciseSeconds;

        } else if (act03[0]) {
            title= M3_3Act.exerciseTitle1;
            description=M3_3Act.exerciseDesc1;
            gifUrl=M3_3Act.exerciseGif1;
            videoUrl=M3_3Act.exerciseVideo1;
            spokenName=M3_3Act.exerciseTitle2;
            durationText=M3_3Act.exerciseSeconds;
        } else if (act04[0]) {
            title= M3_4Act.exerciseTitle1;
            description=M3_4Act.exerciseDesc1;
            gifUrl=M3_4Act.exerciseGif1;
            videoUrl=M3_4Act.exerciseVideo1;
            spokenName=M3_4Act.exerciseTitle2;
            durationText=M3_4Act.workSeconds;
        } else if (act05[0]) {
            title= M3_5Act.exerciseTitle01;
            description=M3_5Act.exerciseDesc01;
            gifUrl=M3_5Act.exerciseGif01;
            videoUrl=M3_5Act.exerciseVideo01;
            spokenName=M3_5Act.exerciseTitle02;
            durationText=M3_5Act.timeExercise;
        } else if (act06[0]) {
            title= M3_6Act.exercise01Title;
            description=M3_6Act.exercise01Desc;
            gifUrl=M3_6Act.exercise01Gif;
            videoUrl=M3_6Act.exercise01Video;
            spokenName=M3_6Act.exercise02Title;
            durationText=M3_6Act.exerciseSeconds;
        } else if (act07[0]) {
            title= M3_7Act.exerciseTitle1;
            description=M3_7Act.exerciseDesc1;
            gifUrl=M3_7Act.exerciseGif1;
            videoUrl=M3_7Act.exerciseVideo1;
            spokenName=M3_7Act.exerciseTitle2;
            durationText=M3_7Act.timeExercise;
        }

        TextView titulo = rootView.findViewById(R.id.titulo);
        titulo.setText(title);
        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide fetches gifUrl in the background into gifView and follows this fragment's
        // lifecycle.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);
        // Final copies captured by the info listener so the detail screen receives the values
        // picked above.
        final String finalTitle = title;
        final String finalDescription = description;
        final String finalGifUrl = gifUrl;
        final String finalVideoUrl=videoUrl;

        ImageView icone = rootView.findViewById(R.id.ejer1);
        icone.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams p = icone.getLayoutParams();
        // Height goes onto the existing layout params in raw pixels; the view is not laid out yet,
        // so its first layout uses the new value.
        p.height=100;

        // Info Ejercicio
        LinearLayout ejerctab1b = rootView.findViewById(R.id.info);
        ejerctab1b.setOnClickListener((new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Pausing before opening the detail activity lets the countdown cancel itself at
                // its next tick; only continue restarts it.
                paused=true;
                Intent i=new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo",finalTitle);
                i.putExtra("desc",finalDescription);
                i.putExtra("gif", finalGifUrl);
                i.putExtra("video", finalVideoUrl);
                startActivity(i);
            }
        }));

        // Must be set before any button or countdown callback runs, since each reads "voz" or
        // "pito" from it.
        prefs= PreferenceManager.getDefaultSharedPreferences(this.getContext());

        // parseInt needs a plain decimal integer; a null or non-numeric durationText throws
        // NumberFormatException and onCreateView returns no view.
        durationSeconds = Integer.parseInt(durationText);

        // CONTINUAR
        ImageView btnCont = rootView.findViewById(R.id.continuar);
        btnCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both flags lets the new ticks run but would also let an uncancelled
                // older countdown go on, so activeTimer is cancelled below.
                paused = false;
                skipping = false;
                // Starts a new countdown from the last ticked value. Any earlier countdown is
                // cancelled first.
                long msinFuture = remainingMillis;
                // Ticks keep dividing by the original durationSeconds, so resuming with 9000 ms
                // left of a 60 s exercise puts the bar at 15, not at a full bar.
                TickCountdown timer = new TickCountdown(msinFuture, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipping) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Integer division maps time left onto 0 to 100: durationSeconds 20
                            // gives a divisor of 200, so 10000 ms left gives 50 and 199 ms gives
                            // 0.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            // Written only on running ticks, so after a pause it keeps the last
                            // shown time for the next continue.
                            remainingMillis = millisUntilFinished;
                        } else {
                            // A raised flag stops the countdown here, up to one 100 ms tick after
                            // it was set.
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        onCountdownFinished();
                    }

                };
                if (activeTimer != null) {
                    activeTimer.cancel();
                }
                activeTimer = timer;
                timer.start();
                if (prefs.getBoolean("voz", true)){
                    String mitext= getResources().getString(R.string.sn_weiter);
                    speech.speak(mitext);
                }

            }

        });

        // PAUSA
        ImageView btnPausa = rootView.findViewById(R.id.pausa);
        btnPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)){
                    String mitext= getResources().getString(R.string.sn_pause);
                    speech.speak(mitext);
                }
                paused = true;
            }
        });

        //  LEFT / PAUSE
        ImageView leftIv = rootView.findViewById(R.id.left);
        // Behaves like the pause button, speaking the same pause text and leaving the screen in
        // place.
        leftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String mitext = getResources().getString(R.string.sn_pause);
                    speech.speak(mitext);
                }
                paused = true;
            }
        });

        //   RIGHT / SKIP
        ImageView rightIv = rootView.findViewById(R.id.right);
        rightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags stop the countdown and block onCountdownFinished, so a later finish
                // cannot replace the fragment again after this skip.
                paused = true;skipping=true;
                if (prefs.getBoolean("voz", true)) {
                    String mitext = getResources().getString(R.string.pausa);
                    speech.speak(mitext + spokenName);
                }
                replaceFragment(new RestStartFragment());
            }
        });

        // PROGRESSBAR
        this.progressBar = rootView.findViewById(R.id.progressBar);
        // Rotated by 180 degrees, which mirrors the end the bar fills from as progress drops.
        progressBar.setRotation(180f);

        // TEXTO TIMER
        this.timerText = rootView.findViewById(R.id.timer);

        // TEXTTOSPEAKER
        speech =new TextToSpeaker();
        speech.init(this.getContext());

        //TIMER
        long msinFuture = durationSeconds *1000;
        // First countdown, sized in int arithmetic before widening: durationSeconds 40 gives 40000
        // ms. Its tick logic duplicates the continue button's copy, so both must change together.
        TickCountdown timer = new TickCountdown(msinFuture, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipping) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    // Guarda los milisegundos restantes en una variable
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
               onCountdownFinished();
            }

        };


        // Stored so the first continue press cancels this countdown before starting a new one.
        activeTimer = timer;
        timer.start();


        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause of the fragment stops the countdown at its next tick; onResume leaves the flag
        // set.
        paused=true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Replaces the content of content_main through the parent fragment manager; commit schedules
     * the swap instead of running it at once, and with no back-stack entry Back does not come back
     * here.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }

}
