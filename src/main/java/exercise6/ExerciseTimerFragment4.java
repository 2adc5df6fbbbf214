/*
 * Runs one timed exercise screen. It takes the exercise's title, description, GIF, video link,
 * next title and duration from the first workout flag set in the "Workout" preferences. It shows
 * them and starts a countdown that refreshes a seconds label and a progress bar every 100 ms. The
 * pause button, the info panel, onPause and both side buttons raise the paused/skipped flags,
 * which the live TickCountdown reads on its next tick to cancel itself. Continue replaces it with
 * a new countdown built from the milliseconds saved by the last tick. A finished countdown or the
 * right button leads to SecondRestFragment, and the left button leads to FirstRestFragment, each
 * announced by voice when "voz" is on.
 */
package exercise6;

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

import com.bumptech.glide.Glide;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent01.M2_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent02.M2_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent03.M2_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent04.M2_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent05.M2_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent06.M2_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent07.M2_7Act;
import workout.pause2.FirstRestFragment;
import workout.pause2.SecondRestFragment;

public class ExerciseTimerFragment4 extends Fragment {
    public ExerciseTimerFragment4() {}

    /**
     * Static, so the text survives across instances; when no workout flag is true below, whatever
     * an earlier view stored is what gets parsed.
     */
    public static String durationSeconds;

    String title, description, gifUrl, videoUrl, nextTitle;

    private TextView timerText;
    private ProgressBar progressBar;
    private TextToSpeaker speaker = null;
    private GifImageView gifView;
    private SharedPreferences prefs;


    /**
     * Either flag makes a running countdown cancel itself on its next tick. Besides continue, which
     * replaces it, these flags are the only way to stop it.
     */
    private boolean paused = false;
    private boolean skipped = false;
    /**
     * Parsed once in onCreateView and used both to build the first countdown and to scale
     * remaining milliseconds to a 0–100 progress value.
     */
    private int totalSeconds;
    /**
     * Milliseconds left at the latest tick, read by continue; it is 0 until the first tick has
     * run.
     */
    private long remainingMillis = 0;
    /**
     * Continue cancels this instance before assigning a new one, so only the newest countdown
     * keeps updating the views.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);




        // Mode 0 is Context.MODE_PRIVATE. Only act01 defaults to true, so unset flags select the
        // first workout; the chain below stops at the first true flag.
        SharedPreferences settings = getActivity().getSharedPreferences("Workout", 0);
        boolean[] func01 = {settings.getBoolean("act01", true)};
        boolean[] func02 = {settings.getBoolean("act02", false)};
        boolean[] func03 = {settings.getBoolean("act03", false)};
        boolean[] func04 = {settings.getBoolean("act04", false)};
        boolean[] func05 = {settings.getBoolean("act05", false)};
        boolean[] func06 = {settings.getBoolean("act06", false)};
        boolean[] func07 = {settings.getBoolean("act07", false)};

        if (func01[0]) {
            // Get exercise values from the selected workout
            title = M2_1Act.exerciseTitle06;
            description = M2_1Act.exerciseDesc06;
            gifUrl = M2_1Act.exerciseGif06;
            videoUrl = M2_1Act.exerciseVideo06;
            nextTitle = M2_1Act.exerciseTitle07;
            // The duration field name differs per workout, but each value is parsed as whole
            // seconds further down.
            durationSeconds = M2_1Act.exerciseTimeText;
        } else if (func02[0]) {
            // Get exercise values from the selected workout
            title = M2_2Act.exerciseTitle6;
            description = M2_2Act.exerciseDesc6;
            gifUrl = M2_2Act.exerciseGif6;
            videoUrl = M2_2Act.exerciseVideo6;
            nextTitle = M2_2Act.exerciseTitle7;
            durationSeconds = M2_2Act.exerciseSeconds;
        } else if (func03[0]) {
            // Get exercise values from the selected workout
            title = M2_3Act.exerciseTitle06;
            description = M2_3Act.exerciseDesc06;
            gifUrl = M2_3Act.exerciseGifUrl06;
            videoUrl = M2_3Act.exerciseVideoUrl06;
            nextTitle = M2_3Act.exerciseTitle07;
            durationSeconds = M2_3Act.exerciseSeconds;
        } else if (func04[0]) {
            // Get exercise values from the selected workout
            title = M2_4Act.exerciseTitle6;
            description = M2_4Act.exerciseDesc6;
            gifUrl = M2_4Act.exerciseGif6;
            videoUrl = M2_4Act.exerciseVideo6;
            nextTitle = M2_4Act.exerciseTitle7;
            durationSeconds = M2_4Act.exerciseSeconds;
        } else if (func05[0]) {
                // Get exercise values from the selected workout
                title = M2_5Act.exerciseTitle06;
                description = M2_5Act.exerciseDesc06;
                gifUrl = M2_5Act.exerciseGif06;
                videoUrl = M2_5Act.exerciseVideo06;
                nextTitle = M2_5Act.exerciseTitle07;
                durationSeconds = M2_5Act.workSeconds;
        } else if (func06[0]) {
                // Get exercise values from the selected workout
                title = M2_6Act.exerciseTitle6;
                description = M2_6Act.exerciseDesc6;
                gifUrl = M2_6Act.exerciseGif6;
                videoUrl = M2_6Act.exerciseVideo6;
                nextTitle = M2_6Act.exerciseTitle7;
                durationSeconds = M2_6Act.timeExerciseSecs;
        } else if (func07[0]) {
                // Get exercise values from the selected workout
                title = M2_7Act.exerciseTitle6;
                description = M2_7Act.exerciseDesc6;
                gifUrl = M2_7Act.gifUrl6;
                videoUrl = M2_7Act.videoUrl6;
                nextTitle = M2_7Act.exerciseTitle7;
                durationSeconds = M2_7Act.exerciseSeconds;
        }



            // When no flag matched, title, description and the other fields are still null here.
            TextView tituloTextView = rootView.findViewById(R.id.titulo);
            tituloTextView.setText(title);

            gifView = rootView.findViewById(R.id.gifImageView);
            // Use Glide to load the GIF into the GifImageView
            Glide.with(this).load(gifUrl).into(gifView);



           // Captured now so the listener passes the values selected above to the detail screen.
           final String clickTitle = title;
           final String clickDesc = description;
           final String clickGif = gifUrl;
           final String clickVideo = videoUrl;



           ImageView imgv = rootView.findViewById(R.id.ejer6);
           imgv.setImageResource(R.drawable.ic_tool_8);
           ViewGroup.LayoutParams params = imgv.getLayoutParams();
            // Height is in raw pixels, not density-independent units.
            params.height = 100;


           LinearLayout infoLayout = rootView.findViewById(R.id.info);
        infoLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
             // The countdown stops on its next tick, and nothing clears the flag on return from
             // the details screen, so the user has to press continue.
             paused =true;
             // Header Detail activity start
             Intent i = new Intent(getContext(), DetailActCls.class);
             i.putExtra("titulo", clickTitle);
             i.putExtra("desc", clickDesc);
             i.putExtra("gif", clickGif);
             i.putExtra("video", clickVideo);
             startActivity(i);

            }
        });

            // Holds the "voz" (voice) and "pito" (beep) switches, both treated as on when unset.
            prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

             // NumberFormatException for null or non-numeric text: "45" gives 45, "" fails.
             totalSeconds = Integer.parseInt(durationSeconds);

        ImageView continuarImageView = rootView.findViewById(R.id.continuar);

        continuarImageView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Cleared before building the new countdown, or it would cancel itself on its first
            // tick.
            paused = false;
            skipped = false;

            // Cancelling first keeps two countdowns from writing to the same label and bar.
            if (countdown != null) {
                countdown.cancel();
            }
            // Resumes from the last stored tick, e.g. 8300 ms left shows 8 and keeps counting
            // down; with no earlier tick it starts from 0.
            countdown = new TickCountdown(remainingMillis, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (paused || skipped) {
                        cancel();
                        return;
                    }
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Percentage of the full length: with 45 s, 9000 / (45 * 10) = 20. If
                    // totalSeconds is 0, this throws ArithmeticException.
                    int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                    progressBar.setProgress(progress);

                    remainingMillis = millisUntilFinished;
                }

                @Override
                public void onFinish() {
                    if (paused || skipped) return;
                    onTimerFinished();
                }
            };
            countdown.start();

            // Voice Start
            if (prefs.getBoolean("voz",true)) {
                // speaker is assigned further down in onCreateView, which finishes before any
                // click can arrive.
                String text1 = getResources().getString(R.string.sn_weiter);

                speaker.speak(text1);
            }
        }
    });

            // Set click listener for pausa click

            ImageView pausa = rootView.findViewById(R.id.pausa);
            pausa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Voice Start
                    if (prefs.getBoolean("voz",true)) {
                          String text1 = getResources().getString(R.string.sn_pause);

                          speaker.speak(text1);
                    }

                    // The countdown is not cancelled here; it sees the flag on its next tick, and
                    // remainingMillis keeps the value continue needs.
                    paused = true;
                }
            });




            // Set click listener for left side position button

            ImageView padLeft = rootView.findViewById(R.id.left);
            padLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Raising both flags makes the old countdown and its onFinish stop before the
                    // screen is swapped.
                    paused = true;
                    skipped = true;


                    // Voice Start
                    if (prefs.getBoolean("voz",true)) {


                         // Speaks the current exercise's title.
                         String text1 = getResources().getString(R.string.pausa) + title;

                         speaker.speak(text1);
                    }

                    // Left goes to FirstRestFragment; the right button and a finished countdown
                    // both go to SecondRestFragment.
                    FirstRestFragment fragment = new FirstRestFragment();
                    replaceFragment(fragment);
                }
            });


            // Set click listener for right side position button

            ImageView padRight = rootView.findViewById(R.id.right);
            padRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    skipped = true;


                    // Voice Start
                    if (prefs.getBoolean("voz",true)) {



                            // Announces the upcoming exercise, matching what onTimerFinished says.
                            String text1 = getResources().getString(R.string.pausa) + nextTitle;

                            speaker.speak(text1);

                    }
                    SecondRestFragment fragment = new SecondRestFragment();
                    replaceFragment(fragment);
                }
            });

            // Progressbar negative counting, start at 100 values


            progressBar = rootView.findViewById(R.id.progressBar);
            // Rotated 180 degrees, so the filled part is drawn from the opposite end as the value
            // drops.
            progressBar.setRotation(180);

            timerText = rootView.findViewById(R.id.timer);

            speaker = new TextToSpeaker();
            speaker.init(getContext());

        // Label and bar are refreshed about ten times per second.
        final long COUNTDOWN_INTERVAL = 100;

        // The duration is multiplied as an int: 45 s gives 45000 ms. This countdown starts
        // immediately when the view is created.
        countdown = new TickCountdown(totalSeconds * 1000, COUNTDOWN_INTERVAL) {

            @Override
            public void onTick(long millisUntilFinished) {

                if (paused || skipped) {
                    cancel();
                    return;
                }

                // Whole seconds, truncated: 1999 ms left shows 1.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));

                int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                progressBar.setProgress(progress);

                // Saved so continue can pick up from this point.
                remainingMillis = millisUntilFinished;

            }

            @Override
            public void onFinish() {
                // A pause raised after the last tick still keeps the screen from moving on.
                if (paused || skipped) return;
                onTimerFinished();
            }

        };
        countdown.start();










        return rootView;
    }

    // Called when timer is finished
    private void onTimerFinished() {
        // Empties the bar, since the final tick can leave it slightly above 0.
        progressBar.setProgress(0);

        // Sound Start
        if (prefs.getBoolean("pito",true)) {
            AlertSound.playAlert(getContext());
        }

        // Voice Start
        if (prefs.getBoolean("voz",true)) {



                // The rest screen is introduced with the next exercise's title.
                String text1 = getResources().getString(R.string.pausa) + nextTitle;

                speaker.speak(text1);

        }

        SecondRestFragment fragment = new SecondRestFragment();
        replaceFragment(fragment);

    }

    // Stops the running countdown
    @Override
    public void onPause() {
        super.onPause();
        // paused is never cleared on return, so onFinish returns early and no fragment transaction
        // is attempted until continue is pressed.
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

    // Open new or Next class
    public void replaceFragment(Fragment fragment) {
        // Replaces whatever occupies content_main in the parent manager; commit schedules the
        // transaction instead of running it at once.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }


}
