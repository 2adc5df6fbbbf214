/*
 * Runs one timed exercise screen. onCreateView reads which workout flag is set in the "Workout"
 * preferences, copies that workout's sixth-slot title, description, GIF, video, following title
 * and seconds into fields, fills the view and starts a countdown. The paused and skipping flags
 * are shared between the countdown callbacks and the click handlers; setting either makes the
 * running countdown cancel itself on its next tick and keeps its finish step from running.
 * Continue rebuilds the countdown from remainingMillis, and a finished countdown, left or right
 * each hand over to another fragment through replaceFragment.
 */
package app.workout.ui;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent01.Act01TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent02.Act02TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent03.Act03TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent04.Act04TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent05.Act05TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent06.Act06TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent07.Act07TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent08.Act08TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent09.Act09TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent10.Act10TN;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.sound.AlertSound;
import app.exercise.pause.RestFragment2;
import app.exercise.pause.PauseFragmentTwo;

public class Exercise6Fragment extends Fragment {
    /**
     * Static, so every instance of this class shares one value that outlives the screen; it is
     * overwritten only when a workout flag matches, and must parse as a decimal integer where
     * seconds is set.
     */
    public static String duration;
    private ProgressBar progressBar;
    /**
     * Set by the pause, info, left and right buttons and by onPause, and cleared only by continue;
     * both countdown callbacks read it on every tick.
     */
    private boolean paused = false;
    /**
     * Set together with paused by left and right so that a countdown that still reaches onFinish
     * does not run the rest transition a second time; continue clears it.
     */
    private boolean skipping = false;
    private TextToSpeaker speaker = null;
    private SharedPreferences prefs;
    private TextView timerText;
    /**
     * Exercise length in whole seconds, parsed from duration; it sets the first countdown's length
     * and the scale of the progress bar.
     */
    private int seconds;
    private GifImageView gifView;
    String title;
    String voiceName;
    String gifUrl;
    String videoUrl;
    String description;
    /**
     * Milliseconds left at the latest tick that ran unpaused; continue restarts from this value,
     * and it stays 0 until the first such tick.
     */
    private long remainingMillis = 0;
    /**
     * Kept in a field so continue can cancel the current countdown before starting its
     * replacement.
     */
    private TickCountdown countDownTimer;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_8, container, false);
        // Mode 0 is Context.MODE_PRIVATE. Only act01 defaults to true, so with no flags stored the
        // first workout is chosen.
        SharedPreferences settings = getActivity().getSharedPreferences("Workout", 0);
        boolean[] act01 = { settings.getBoolean("act01", true)};
        boolean[] act02 ={settings.getBoolean("act02", false)};
        boolean[] act03 = {settings.getBoolean("act03", false)};
        boolean[] act04 = {settings.getBoolean("act04", false)};
        boolean[] act05 = {settings.getBoolean("act05", false)};
        boolean[] act06 = {settings.getBoolean("act06", false)};
        boolean[] act07 = {settings.getBoolean("act07", false)};
        boolean[] act08 = {settings.getBoolean("act08", false)};
        boolean[] act09 = {settings.getBoolean("act09", false)};
        boolean[] act10 = {settings.getBoolean("act10", false)};
        // The chain takes the first set flag from act01 to act10, so if several are set the lowest
        // number wins. If none is set the fields keep their previous values and duration keeps its
        // static value from an earlier screen. In every branch voiceName comes from the field
        // numbered one above title's, for example title7 beside title6.
        if (act01[0]) {
            title = Act01TN.title6;
            description = Act01TN.desc6;

            gifUrl = Act01TN.gif6;
            videoUrl = Act01TN.videoSegment6;
           voiceName = Act01TN.title7;
           duration = Act01TN.workSeconds;
        } else if (act02[0]) {
            title =Act02TN.exerciseTitle6;
            description = Act02TN.exerciseDesc6;

            gifUrl = Act02TN.exerciseGif6;
            videoUrl = Act02TN.exerciseVideo6;
            voiceName = Act02TN.exerciseTitle7;
            duration =Act02TN.workSeconds;
        } else if (act03[0]) {
            title =Act03TN.exerciseTitle6;
            description = Act03TN.exerciseDesc6;

            gifUrl =Act03TN.exerciseGif6;
            videoUrl = Act03TN.exerciseVideo6;
            voiceName = Act03TN.exerciseTitle7;
            duration = Act03TN.exerciseSecs;
        } else if (act04[0]) {
            title = Act04TN.titulo06;
            description = Act04TN.desc06;

            gifUrl =Act04TN.imagen06;
            videoUrl = Act04TN.video06;
            voiceName = Act04TN.titulo07;
            duration = Act04TN.secs_ejercicio;
        } else if (act05[0]) {
            title = Act05TN.exercise6Title;
            description = Act05TN.exercise6Description;

            gifUrl = Act05TN.exercise6Gif;
            videoUrl = Act05TN.exercise6Video;
            voiceName = Act05TN.exercise7Title;
            duration = Act05TN.exerciseSeconds;
        } else if (act06[0]) {
            title = Act06TN.exercise6Title;
            description =Act06TN.exercise6Desc;

            gifUrl = Act06TN.exercise6Gif;
            videoUrl = Act06TN.exercise6Video;
            voiceName = Act06TN.exercise7Title;
            duration =  Act06TN.exerciseSeconds;
        }  else if (act07[0]) {
            title = Act07TN.title06;
            description = Act07TN.desc06;

            gifUrl = Act07TN.gif06;
            videoUrl = Act07TN.video06;
            voiceName = Act07TN.title07;
            duration = Act07TN.exerciseSeconds;
        } else if (act08[0]) {
            title = Act08TN.exerciseTitle6;
            description = Act08TN.exerciseDesc6;

            gifUrl = Act08TN.exerciseGif6;
            videoUrl = Act08TN.exerciseVideo6;
            voiceName = Act08TN.exerciseTitle7;
            duration = Act08TN.exerciseSeconds;
        }else if (act09[0]) {
            title = Act09TN.exerciseSixTitle;
            description = Act09TN.exerciseSixDesc;

            gifUrl = Act09TN.exerciseSixGif;
            videoUrl = Act09TN.exerciseSixVideo;
            voiceName = Act09TN.exerciseSevenTitle;
            duration = Act09TN.exerciseSeconds;
        }else if (act10[0]) {
            title = Act10TN.exerciseTitle6;
            description = Act10TN.exerciseDesc6;

            gifUrl = Act10TN.exerciseGif6;
            videoUrl = Act10TN.exerciseVideo6;
            voiceName = Act10TN.exerciseTitle7;
            duration = Act10TN.workSeconds;
        }
        // These copies are what the info button sends to the detail screen.
        final String finalTitle = title;
        final String finalDescription = description;
        final String finalGifUrl = gifUrl;
        final String finalVideoUrl = videoUrl;
        TextView text = view.findViewById(R.id.titulo);
        text.setText(title);
        gifView = view.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the load to this fragment's lifecycle, so the request is cleared
        // when the fragment's view goes away.
        Glide.with(this).load(gifUrl).into(gifView);
        ImageView imageView = view.findViewById(R.id.ejer6);
        imageView.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The params object belongs to the view and is changed before its first layout pass, so
        // that pass uses the 100 pixel height.
        layoutParams.height = 100; // Set the height in pixels

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses before opening the detail screen; the countdown cancels itself on its
                // next tick and stays stopped after returning until continue is pressed.
                paused=true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalTitle);
                intent.putExtra("desc", finalDescription);
                intent.putExtra("gif", finalGifUrl);
                intent.putExtra("video", finalVideoUrl);
                startActivity(intent);
            }
        });
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Integer.parseInt throws NumberFormatException if duration is null or not a decimal
        // integer.
        seconds = Integer.parseInt(duration);
        ImageView boton = view.findViewById(R.id.continuar);
        boton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = false; // Update pause flag
                skipping = false; // update skip flag
                // Resume countdown

                long durationMillis = remainingMillis ;
                // Cancelling first keeps two countdowns from updating the same views at once.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Resuming builds a fresh countdown whose length is remainingMillis; for example,
                // if the last unpaused tick reported 12400, the new run lasts 12400 ms. Its
                // callbacks match the first countdown's.
                countDownTimer = new TickCountdown(durationMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipping) {
                            // Integer division truncates, so 14999 ms left shows as 14.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));

                            // Calculate the progress percentage based on the remaining time
                            long totalDuration = seconds * 10; // milliseconds per percent
                            // With seconds = 30, totalDuration is 300, so 15000 ms left gives 50
                            // and the full 30000 gives 100; the bar shows the share of time
                            // remaining. seconds must be nonzero, or this divides by zero.
                            long progressPercentage = (millisUntilFinished ) / totalDuration;

                            // Update the progress bar
                            progressBar.setProgress((int) progressPercentage);
                            remainingMillis = millisUntilFinished ;
                        } else {
                            // This is where a pause or skip actually stops the countdown, one tick
                            // after the flag is set.
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // After pause the user resumes with continue, and after left or right the
                        // handler has already replaced the fragment, so the finish step is
                        // skipped.
                        if (paused || skipping) return;
                        onCountdownFinished();
                    }
                };
                countDownTimer.start();

                // Announce resuming
                if (prefs.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.sn_weiter);
                    // speaker is created near the end of onCreateView, before any click can be
                    // handled.
                    speaker.speak(textToSpeak);
                }
            }
        });
        ImageView pause =(ImageView ) view.findViewById(R.id.pausa) ;
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Announce pausing
                if (prefs.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.sn_pause);

                    speaker.speak(textToSpeak);
                }
                // The countdown is not cancelled here; its next onTick sees the flag and cancels
                // itself, so remainingMillis keeps the last unpaused value.
                paused = true; // Update pause flag

            }
        });


        // Both flags stop the countdown and block its finish step; the announcement uses this
        // exercise's own title, and the replacement is PauseFragmentTwo rather than the rest
        // screen used on finish.
        ImageView 左 = view.findViewById(R.id.left);
        左.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               paused = true; // Update pause flag
                                               skipping = true; // Set skip flag

                                               if (prefs.getBoolean("voz", true)) {
                                                   speaker.speak( getResources().getString(R.string.pausa) + title);

                                               }

                                               Fragment newFragment2 = new PauseFragmentTwo();
                                               replaceFragment(newFragment2);
                                           }
                                       });

        // Skips forward: same flag handling as left, but it announces voiceName and opens
        // RestFragment2, the same target as a completed countdown.
        ImageView Right = view.findViewById(R.id.right);
        Right.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   paused = true; // Update pause flag
                                                   skipping = true; // Set skip flag
                                                   if (prefs.getBoolean("voz", true)) {
                                                       speaker.speak(getResources().getString(R.string.pausa)+ voiceName);

                                                   }
                                                   Fragment newFragment = new RestFragment2();
                                                   replaceFragment(newFragment);
                                               }
                                           });
        progressBar = view.findViewById(R.id.progressBar);
        // Rotating by 180 degrees mirrors the bar, so it fills from the opposite end.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);
        // Created before the first countdown starts, so every spoken prompt in the handlers above
        // has an engine.
        speaker = new TextToSpeaker();
        speaker.init(getContext());
// Calculate the duration in milliseconds based on seconds
        long durationMillis = seconds * 1000;

        // durationMillis is computed in int arithmetic before widening to long, so it holds for
        // seconds up to 2147483; for example, 30 gives 30000.
        countDownTimer = new TickCountdown(durationMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipping) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));

                    // Calculate the progress percentage based on the remaining time
                    long totalDuration = seconds * 10; // milliseconds per percent
                    long progressPercentage = millisUntilFinished / totalDuration;

                    // Update the progress bar
                    progressBar.setProgress((int) progressPercentage);
                    remainingMillis = millisUntilFinished ;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipping) return;
                onCountdownFinished();
            }
        };
        countDownTimer.start();
        return view;
    }

    /**
     * Completion path for an unpaused countdown: clears the bar, plays the alert when "pito" is
     * on, speaks the pausa string directly followed by voiceName when "voz" is on, then shows
     * RestFragment2.
     */
    private void onCountdownFinished() {
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            speaker.speak(getResources().getString(R.string.pausa) + voiceName);
        }
        Fragment newFragment = new RestFragment2();
        replaceFragment(newFragment);
    }



    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses through the countdown's next tick; nothing here clears the
        // flag, so the user must press continue to resume.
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
     * Swaps whatever sits in R.id.content_main through the parent fragment manager; commit
     * schedules the transaction rather than running it at once, and no back stack entry is added.
     */
    public void replaceFragment(Fragment fragment){

        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, fragment);
        ft.commit();
    }
}
