/*
 * Runs a timed exercise screen that draws its content from the selected routine's fields numbered
 * 3. onCreateView takes the first true act01..act07 flag from the "Workout" preferences, shows
 * that exercise and starts a countdown that updates the seconds label and a mirrored progress bar.
 * The buttons and both countdown callbacks share the paused and skipped flags; setting either
 * makes the running countdown cancel itself on its next tick. remainingMillis lets the continue
 * button rebuild a countdown from the last tick. The timer end and the right button lead to
 * RestFragment2, and the left button leads to RestFragmentTwo, all through showFragment.
 */
package app.exercise4;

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

import app.pause.RestFragment2;
import app.pause.RestFragmentTwo;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;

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

public class TimedExerciseFragment2 extends Fragment {

    /**
     * Seconds label that ticks write to; it must be assigned before the first countdown starts.
     */
    private TextView timerText;
    /**
     * Parsed from durationText and used as the progress divisor, so it must not be zero. The int
     * product durationSeconds * 1000 stays in range up to 2147483 seconds.
     */
    private int durationSeconds;
    /**
     * Raised by pause, info, left, right and onPause, and lowered only by continue. While it is
     * raised, ticks cancel their countdown and the end handler returns early.
     */
    private boolean paused =false;
    /**
     * Raised only alongside paused, by the left and right buttons, and cleared with it by
     * continue.
     */
    private boolean skipped = false;
    /**
     * Created and initialised in onCreateView before any callback that speaks can run.
     */
    private TextToSpeaker voiceSpeaker = null;
    /**
     * Default shared preferences; "pito" gates the alert sound and "voz" gates speech, each
     * defaulting to true.
     */
    private SharedPreferences preferences;

    /**
     * Taken from the chosen routine's static fields, or left null when no flag is true. spokenName
     * is the routine's title numbered 4, one above the displayed title 3.
     */
    String title, description, gifUrl, videoUrl, spokenName;
    private GifImageView gifView;
    private ProgressBar progressBar;

    /**
     * Time left at the most recent tick, which continue resumes from. It starts at 0, so continue
     * tapped before any tick builds a 0 ms countdown.
     */
    private long remainingMillis = 0;

    /** The countdown started last, so a resume can cancel it before starting another. */
    private TickCountdown countdown;

    /**
     * Static and shared across instances, so with no matching flag it keeps whatever an earlier
     * assignment left. Integer.parseInt throws NumberFormatException unless it holds a decimal
     * integer.
     */
    public static String durationText;

    /**
     * Shared end handler for both countdowns. A countdown can end before a tick notices a raised
     * flag, so the guard keeps a paused or left screen from beeping or switching again. Otherwise
     * it zeroes the bar, optionally plays the alert and speaks the pausa string plus spokenName,
     * then shows RestFragment2.
     */
    private void onExerciseFinished() {
        if (paused || skipped) {
            return;
        }
        progressBar.setProgress(0);
        if (preferences.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (preferences.getBoolean("voz", true)) {
            String voiceOut = getResources().getString(R.string.pausa) + spokenName;
            voiceSpeaker.speak(voiceOut);
        }
        Fragment newFragment = new RestFragment2();
        showFragment(newFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        //Lee de las preferencias la rutina seleccionada
        boolean [] isOneSelected, isTwoSelected, isThreeSelected, isFourSelected, isFiveSelected, isSixSelected, isSevenSelected;

        // The else-if chain takes only the first true flag in order; act01 defaults to true, so
        // routine 1 wins when nothing is stored.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        isOneSelected = new boolean[]{sharedPreferences.getBoolean("act01", true)};
        isTwoSelected = new boolean[]{sharedPreferences.getBoolean("act02", false)};
        isThreeSelected = new boolean[]{sharedPreferences.getBoolean("act03", false)};
        isFourSelected = new boolean[]{sharedPreferences.getBoolean("act04", false)};
        isFiveSelected = new boolean[]{sharedPreferences.getBoolean("act05", false)};
        isSixSelected = new boolean[]{sharedPreferences.getBoolean("act06", false)};
        isSevenSelected = new boolean[]{sharedPreferences.getBoolean("act07", false)};



        // Every branch reads display fields numbered 3 and the title numbered 4 for speech; only
        // the class and field names change between branches.
        if (isOneSelected[0]) {
            title = M5_1Act.exerciseTitle3;
            description = M5_1Act.exerciseDesc3;
            gifUrl = M5_1Act.exerciseGifUrl3;
            videoUrl = M5_1Act.exerciseVideoUrl3;
            spokenName = M5_1Act.exerciseTitle4;
            durationText = M5_1Act.exerciseSeconds;
        } else if (isTwoSelected[0]) {
            title = M5_2Act.exercise03Title;
            description = M5_2Act.exercise03Desc;
            gifUrl = M5_2Act.exercise03Gif;
            videoUrl = M5_2Act.exercise03Video;
            spokenName = M5_2Act.exercise04Title;
            durationText = M5_2Act.exerciseSeconds;
        } else if (isThreeSelected[0]) {
            title = M5_3Act.exerciseTitle3;
            description = M5_3Act.exerciseDesc3;
            gifUrl = M5_3Act.exerciseGif3;
            videoUrl = M5_3Act.exerciseVideo3;
            spokenName = M5_3Act.exerciseTitle4;
            durationText = M5_3Act.workSeconds;
        } else if (isFourSelected[0]) {
            title = M5_4Act.exerciseTitle3;
            description = M5_4Act.exerciseDesc3;
            gifUrl = M5_4Act.exerciseGif3;
            videoUrl = M5_4Act.exerciseVideo3;
            spokenName = M5_4Act.exerciseTitle4;
            durationText = M5_4Act.exerciseSecs;
        } else if (isFiveSelected[0]) {
            title = M5_5Act.exerciseTitle3;
            description = M5_5Act.exerciseDesc3;
            gifUrl = M5_5Act.exerciseGif3;
            videoUrl = M5_5Act.exerciseVideo3;
            spokenName = M5_5Act.exerciseTitle4;
            durationText = M5_5Act.exerciseSecs;
        } else if (isSixSelected[0]) {
            title = M5_6Act.exercise03Title;
            description = M5_6Act.exercise03Desc;
            gifUrl = M5_6Act.exercise03Gif;
            videoUrl = M5_6Act.exercise03Video;
            spokenName = M5_6Act.exercise04Title;
            durationText = M5_6Act.exerciseSeconds;
        } else if (isSevenSelected[0]) {
            title = M5_7Act.title3;
            description = M5_7Act.desc3;
            gifUrl = M5_7Act.gif3;
            videoUrl = M5_7Act.video3;
            spokenName = M5_7Act.title4;
            durationText = M5_7Act.timeExRes;
        }




        //Asigna nombre al titulo
        TextView titleTextView = view.findViewById(R.id.titulo);
        // A null title, left when no flag matched, shows as empty text.
        titleTextView.setText(title);
        //Asigna link al gifImageView
        gifView = view.findViewById(R.id.gifImageView);
        // Glide ties this load to the fragment's lifecycle.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);
        // Create final variables accessible within the OnClickListener
        final String finalTitle = title;
        final String finalDescription = description;
        final String finalGifUrl = gifUrl;
        final String finalVideoUrl = videoUrl;

        //Icono del ejercicio
        ImageView imageView = view.findViewById(R.id.ejer3);
        imageView.setImageResource(R.drawable.ic_tool_8);
        // Change the image height (pixels)
        int newHeight = 100;
        // The params are changed in place without requesting layout; the change still applies
        // because the new view is laid out only after it is returned.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = newHeight;

        //Abre el detalle del ejercicio
        LinearLayout doInfo = view.findViewById(R.id.info);
        // Showing the detail screen raises paused, and nothing clears it on return, so the
        // countdown stays stopped until continue is tapped.
        doInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalTitle);
                intent.putExtra("desc", finalDescription);
                intent.putExtra("gif", finalGifUrl);
                intent.putExtra("video", finalVideoUrl);
                startActivity(intent);
            }
        });

        // Initialize preferences
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Set duration

        durationSeconds = Integer.parseInt(durationText);




        ImageView doSkip = view.findViewById(R.id.continuar);
        doSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flags are lowered before the new countdown starts, or its first tick would
                // cancel it immediately.
                paused = false;
                skipped = false;
                long remaining = remainingMillis;
                if (countdown != null) {
                    // The old countdown may still be running if continue is tapped without
                    // pausing, so it is cancelled first.
                    countdown.cancel();
                }
                countdown = new TickCountdown(remaining, 100) {
                    @Override
                    public void onFinish() {
                        onExerciseFinished();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped) {
                            cancel(); // Cancel this new countdown
                            return;
                        }
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Divides by the full duration, so after a resume the bar continues from
                        // where it stopped.
                        int progress = (int) (millisUntilFinished / (durationSeconds * 10)); // Remaining percentage of the duration
                        progressBar.setProgress(progress);
                        // Recorded every tick so repeated pause and continue cycles keep the right
                        // position.
                        remainingMillis = millisUntilFinished;
                    }
                };
                countdown.start();

                if (preferences.getBoolean("voz", true)) {
                    String voiceOut = getResources().getString(R.string.sn_weiter);
                    voiceSpeaker.speak(voiceOut);
                }
            }
        });


        ImageView doPause = view.findViewById(R.id.pausa);
        doPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preferences.getBoolean("voz", true)) {
                    String voiceOut = getResources().getString(R.string.sn_pause);
                    voiceSpeaker.speak(voiceOut);
                }
                // The countdown is not cancelled here; it cancels itself at its next tick, and
                // remainingMillis keeps the last ticked value.
                paused = true;
            }
        });

        ImageView doLeft = view.findViewById(R.id.left);
        doLeft.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Both flags are raised before leaving, so the old countdown's next tick cancels
                // it and a late finish cannot replace the fragment again.
                paused = true;
                skipped = true;
                if (preferences.getBoolean("voz", true)) {
                    // Speaks the current title, whereas the right button and timer end speak
                    // spokenName.
                    String voiceOut = getResources().getString(R.string.pausa) + title;
                    voiceSpeaker.speak(voiceOut);
                }

                // Left goes to RestFragmentTwo, while right and timer end go to
                // RestFragment2.
                Fragment newFragment = new RestFragmentTwo();
                showFragment(newFragment);




            }
        });

        ImageView doRight = view.findViewById(R.id.right);
        doRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leads where the timer's end leads, but without the alert sound or the progress
                // reset.
                paused = true;
                skipped = true;
                if (preferences.getBoolean("voz", true)) {
                    String voiceOut = getResources().getString(R.string.pausa) + spokenName;
                    voiceSpeaker.speak(voiceOut);
                }
                Fragment newFragment = new RestFragment2();
                showFragment(newFragment);
            }
        });

        // The bar, label and speaker must exist before the countdown below starts, since its
        // callbacks use them.
        progressBar = view.findViewById(R.id.progressBar);
        // Rotation mirrors the bar so the filled part, the time left, shrinks toward the far end.
        progressBar.setRotation(180);

        // Initialize timerText
        timerText = view.findViewById(R.id.timer);

        // Create voice speaker
        voiceSpeaker = new TextToSpeaker();
        // Needs the attached fragment's context, which onCreateView provides.
        voiceSpeaker.init(getContext());

        // Convert seconds to milliseconds
        long durationMillis = durationSeconds * 1000;

        // Initialize and start countdown


        countdown = new TickCountdown(durationMillis, 100) {
            // The guarded end handler ignores an end reached after a pause or a skip.
            @Override
            public void onFinish() {
                onExerciseFinished();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Once a flag is raised this countdown stays cancelled; continue makes a
                // replacement instead.
                if (paused || skipped) {
                    cancel(); // Cancel the countdown
                    return;
                }
                // Whole seconds, truncated: 29999 ms left shows 29.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));

                // Integer percent left: with durationSeconds 40 and 10000 ms left, 10000 / 400
                // gives 25.
                int progress = (int) (millisUntilFinished / (durationSeconds * 10)); // Remaining percentage of the duration
                progressBar.setProgress(progress);

                remainingMillis = millisUntilFinished;
            }
        };
        // Started only after every view reference and listener above is set.
        countdown.start();


        return view;
    }

    // Method to change the fragment
    public void showFragment(Fragment fragment) {
        // Swaps the content_main container in the parent manager; commit queues the transaction to
        // run after this call.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag stays raised through onStart, so coming back leaves the timer stopped until
        // continue is tapped.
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


}
