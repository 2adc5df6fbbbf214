/*
 * Times one exercise step of a workout. It takes title, description, image, video and duration
 * from the first routine flagged active in the "Workout" preferences and counts the duration down
 * on a label and a progress bar. Two shared flags, paused and skipped, coordinate the buttons with
 * every countdown: either flag makes the running countdown cancel itself at its next tick and
 * blocks onCountdownFinished, while Continuar clears them and restarts from remainingMillis.
 * Finishing or skipping forward goes to PauseFragmentA through replaceFragment, optionally with an
 * alert and a spoken prompt.
 */
package app.exercise21;

import android.app.Activity;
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
import app.workout.pause10.RestSecondFragment;
import app.workout.pause10.PauseFragmentA;
import com.bumptech.glide.Glide;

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

public class ExerciseTimerFragment3 extends Fragment {

    String title;
    String description;
    String gifUrl;
    String videoUrl;

    /**
     * Announced after the pause prompt on finish or forward skip; it comes from the next-numbered
     * title field of the chosen routine class.
     */
    String spokenName;

    /**
     * Shared by every instance through static storage and overwritten on each onCreateView; it
     * must hold a whole number of seconds as text.
     */
    public static String durationText;
    private int durationSeconds;
    private ProgressBar progressBar;
    private TextView timerText;

    private SharedPreferences prefs;

    private GifImageView gifImageView;

    private TextToSpeaker voiceHelper=null;
    /**
     * Raised by pause, info, both skip buttons and onPause; checked by every onTick and by
     * onCountdownFinished.
     */
    private boolean paused = false;
    /**
     * Raised only when leaving through the left or right button, so a countdown that outlives the
     * swap cannot trigger a second replacement.
     */
    private boolean skipped = false;
    /**
     * Time left from the latest unpaused tick; it is the starting point when Continuar resumes.
     */
    private long remainingMillis = 0L;
    private TickCountdown countdown;

    /**
     * Reached from onFinish of the current countdown. It returns early once paused or skipped is
     * set, so only an uninterrupted run advances to PauseFragmentA.
     */
    private void onCountdownFinished() {
        if (paused || skipped) {
            return;
        }
        // The final tick can land just above zero, so the bar is cleared here.
        progressBar.setProgress(0);
        // Alert and voice both default to on when their switches were never saved.
        if (prefs.getBoolean("pito", true)) AlertSound.playAlert(getContext());
        if (prefs.getBoolean("voz", true)) {
            String spokenText = getResources().getString(R.string.pausa) + spokenName;
            voiceHelper.speak(spokenText);
        }
        replaceFragment(new PauseFragmentA());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);


        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Workout", Activity.MODE_PRIVATE);
        // Only act01 defaults to true, so a fresh install uses the first routine; later flags are
        // consulted only while every earlier one is false.
        final boolean[] ex1 = {sharedPreferences.getBoolean("act01", true)};
        final boolean[] ex2 = {sharedPreferences.getBoolean("act02", false)};
        final boolean[] ex3 = {sharedPreferences.getBoolean("act03", false)};
        final boolean[] ex4 = {sharedPreferences.getBoolean("act04", false)};
        final boolean[] ex5 = {sharedPreferences.getBoolean("act05", false)};
        final boolean[] ex6 = {sharedPreferences.getBoolean("act06", false)};
        final boolean[] ex7 = {sharedPreferences.getBoolean("act07", false)};


        // Take the exercise data from the first active routine
        if(ex1[0])
        {

            title = M3_1Act.exerciseTitle5;
            description = M3_1Act.exerciseDesc5;
            gifUrl = M3_1Act.exerciseGif5;
            videoUrl = M3_1Act.exerciseVideo5;
            spokenName = M3_1Act.exerciseTitle6;

            durationText = M3_1Act.workSeconds;

        }

        else if(ex2[0])
        {

            title = M3_2Act.exerciseTitle05;
            description = M3_2Act.exerciseDesc05;
            gifUrl = M3_2Act.exerciseGif05;
            videoUrl = M3_2Act.exerciseVideo05;
            spokenName = M3_2Act.exerciseTitle06;

            durationText = M3_2Act.exerciseSeconds;

        }

        else if(ex3[0])
        {
            title = M3_3Act.exerciseTitle5;
            description = M3_3Act.exerciseDesc5;
            gifUrl = M3_3Act.exerciseGif5;
            videoUrl = M3_3Act.exerciseVideo5;
            spokenName = M3_3Act.exerciseTitle6;

            durationText = M3_3Act.exerciseSeconds;

        }


        else if(ex4[0])
        {
            title = M3_4Act.exerciseTitle5;
            description = M3_4Act.exerciseDesc5;
            gifUrl = M3_4Act.exerciseGif5;
            videoUrl = M3_4Act.exerciseVideo5;
            spokenName = M3_4Act.exerciseTitle6;

            durationText = M3_4Act.workSeconds;

        }
        else if(ex5[0])
        {
            title = M3_5Act.exerciseTitle05;
            description = M3_5Act.exerciseDesc05;
            gifUrl = M3_5Act.exerciseGif05;
            videoUrl = M3_5Act.exerciseVideo05;
            spokenName = M3_5Act.exerciseTitle06;

            durationText = M3_5Act.timeExercise;

        }

        else if(ex6[0])
        {
            title = M3_6Act.exercise05Title;
            description = M3_6Act.exercise05Desc;
            gifUrl = M3_6Act.exercise05Gif;
            videoUrl = M3_6Act.exercise05Video;
            spokenName = M3_6Act.exercise06Title;

            durationText = M3_6Act.exerciseSeconds;

        }

        else  if(ex7[0])
        {
            title = M3_7Act.exerciseTitle5;
            description = M3_7Act.exerciseDesc5;
            gifUrl = M3_7Act.exerciseGif5;
            videoUrl = M3_7Act.exerciseVideo5;
            spokenName = M3_7Act.exerciseTitle6;

            durationText = M3_7Act.timeExercise;

        }



        ((TextView) view.findViewById(R.id.titulo)).setText(title);

        gifImageView = view.findViewById(R.id.gifImageView);
        // Glide fetches the image from gifUrl off the main thread and cancels the request with
        // this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifImageView);

        // Captured for the info listener's intent extras.
        final String titleText = title;
        final String descText = description;
        final String gifText = gifUrl;
        final String videoText = videoUrl;


        ImageView imageEjer = view.findViewById(R.id.ejer5);
        imageEjer.setImageResource(R.drawable.ic_tool_8);


        // The height value is in pixels; the modified params apply when the view gets its first
        // layout pass.
        ViewGroup.LayoutParams params = imageEjer.getLayoutParams();
        params.height = 100;


        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The countdown halts at its next tick while the detail screen is open; Continuar
                // resumes it.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleText);
                intent.putExtra("desc", descText);
                intent.putExtra("gif", gifText);
                intent.putExtra("video", videoText);
                startActivity(intent);
            }

        });


        // Sound and voice switches live in the default preferences, not in the "Workout" file.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Integer.parseInt throws NumberFormatException for text that is not a decimal integer.
        durationSeconds = Integer.parseInt(durationText);


        // Continuar button
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                paused = false;
                skipped = false;

                // Starts a new countdown from the saved time. Any earlier one is cancelled first.
                long millisInFuture = remainingMillis;

                if (countdown != null) countdown.cancel();
                countdown = new TickCountdown(millisInFuture, 100) {


                    @Override
                    public void onTick(long millisUntilFinished) {

                        if(!paused && !skipped) {
                            // Truncating division: 14999 ms left displays 14.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Update progress bar and text

                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            // With durationSeconds 20 the divisor is 200, so 20000 ms left gives
                            // 100, 10000 gives 50 and under 200 gives 0.
                            progressBar.setProgress(progress);


                            // Only unpaused ticks store time, so a resume picks up from what the
                            // label last showed.
                            remainingMillis = millisUntilFinished;
                        }
                        else
                        {
                            // Cancelling from inside the tick ends this run for good; Continuar
                            // always creates a new countdown.
                            cancel();
                        }


                    }
                    @Override
                    public void onFinish() {
                        onCountdownFinished();
                    }
                };
                // Started before the voice prompt, so pressing Continuar while already running
                // restarts the count from the stored time.
                countdown.start();


                if(prefs.getBoolean("voz", true)){

                    String status = getResources().getString(R.string.sn_weiter);

                    voiceHelper.speak(status);

                }

            }

        });


        // Pausa button
        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if(prefs.getBoolean("voz", true)){

                    String status = getResources().getString(R.string.sn_pause);

                    voiceHelper.speak(status);

                }

                // Setting the flag is enough; the live countdown cancels itself on its next tick.
                paused = true;

            }

        });




        // Shortcuts button
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Raised before replacing the fragment so stray ticks and the finish callback stay
                // inactive.
                paused = true;
                skipped = true;

                if(prefs.getBoolean("voz", true)){

                    // Uses the current title, whereas finishing and the right button speak
                    // spokenName.
                    String spokenText = getResources().getString(R.string.pausa) + title;
                    voiceHelper.speak(spokenText);
                }

                // Goes to RestSecondFragment, while finishing or skipping forward goes to
                // PauseFragmentA.
                replaceFragment(new RestSecondFragment());

            }

        });

        // Shortcuts button
        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Same flag order as the left button, for the same reason.
                paused = true;
                skipped = true;

                if(prefs.getBoolean("voz", true)){

                    String spokenText = getResources().getString(R.string.pausa) + spokenName;
                    voiceHelper.speak(spokenText);
                }

                replaceFragment(new PauseFragmentA());

            }

        });



        // These views and voiceHelper must exist before the first countdown starts, since its
        // callbacks touch them.
        progressBar = view.findViewById(R.id.progressBar);
        // Rotated 180 degrees so the bar is drawn mirrored and empties from the other side.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        voiceHelper = new TextToSpeaker();
        voiceHelper.init(getContext());


        // The product is an int multiplication, widened to long only afterwards.
        long millisInFuture = durationSeconds * 1000;
        countdown = new TickCountdown(millisInFuture, 100) {


            @Override
            public void onTick(long millisUntilFinished) {

                if(!paused && !skipped) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Update progress bar and text

                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);


                    remainingMillis = millisUntilFinished;
                }
                else
                {
                    cancel();
                }


            }
            @Override
            public void onFinish() {
                onCountdownFinished();
            }
        };
        // Counting begins immediately when the view is created.
        countdown.start();


        return  view;

    }



    @Override
    public void onPause(){
        super.onPause();
        // Backgrounding the screen pauses the count; only Continuar restarts it.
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



    /**
     * Swaps content_main in the parent fragment manager, removing this fragment; the commit is
     * carried out later, not at once.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}
