/*
 * Runs the seventh-slot exercise screen the same way as its sixth-slot neighbour. The active
 * workout is picked from the "Workout" flags, that workout's seventh title, description, GIF,
 * video, following title and seconds are copied into fields, and a countdown drives the timer text
 * and progress bar. Button handlers and onPause stop the countdown only by setting the paused or
 * skipping flags, which the next tick turns into a cancel; continue builds a new countdown from
 * remainingMillis. Finishing and the right button go to RestFragment, while the left button goes
 * to RestFragment2.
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
import app.exercise.pause.RestFragment;
import app.exercise.pause.RestFragment2;

public class Exercise7Fragment extends Fragment {

    /**
     * Assigned after the click listeners are attached, but before any click or tick can be
     * handled.
     */
    private ProgressBar progressBar;
    /**
     * Shared with the countdown callbacks: true from pause, info, left, right or onPause, and
     * false again only after continue.
     */
    private boolean paused = false;
    /**
     * Raised only by left and right, which replace the fragment themselves, so the countdown's
     * finish step must not navigate as well.
     */
    private boolean skipping = false;
    private TextToSpeaker speaker = null;
    private SharedPreferences prefs;
    private TextView timerText;
    /**
     * Parsed length in seconds; used both as the first countdown's length and as the progress
     * divisor.
     */
    private int seconds;
    private GifImageView gifView;
    /**
     * The last remaining time seen by an unpaused tick; it is 0 before any tick and is the length
     * continue restarts with.
     */
    private long remainingMillis = 0;
    String title;
    String voiceName;
    String gifUrl;
    String videoUrl;
    String description;
    /**
     * Static and shared by every instance; it keeps its last assigned value when no workout flag
     * matches.
     */
    public static String duration;
    /**
     * The current countdown; continue cancels and replaces it.
     */
    private TickCountdown countDownTimer;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_8, container, false);

        // Only act01 falls back to true, so a fresh install selects the first workout.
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
        // First true flag wins in numeric order. Each branch takes the seventh-slot fields and
        // sets voiceName from the eighth-slot title, except the act04 branch, which reads
        // titulo15. If no flag is true the fields keep earlier values.
        if (act01[0]) {
            title = Act01TN.title7;
            description = Act01TN.desc7;

            gifUrl = Act01TN.gif7;
            videoUrl = Act01TN.videoSegment7;
            voiceName = Act01TN.title8;
            duration = Act01TN.workSeconds;
        } else if (act02[0]) {
            title =Act02TN.exerciseTitle7;
            description = Act02TN.exerciseDesc7;

            gifUrl = Act02TN.exerciseGif7;
            videoUrl = Act02TN.exerciseVideo7;
            voiceName = Act02TN.exerciseTitle8;
            duration =Act02TN.workSeconds;
        } else if (act03[0]) {
            title =Act03TN.exerciseTitle7;
            description = Act03TN.exerciseDesc7;

            gifUrl =Act03TN.exerciseGif7;
            videoUrl = Act03TN.exerciseVideo7;
            voiceName = Act03TN.exerciseTitle8;
            duration = Act03TN.exerciseSecs;
        } else if (act04[0]) {
            title = Act04TN.titulo07;
            description = Act04TN.desc07;

            gifUrl =Act04TN.imagen07;
            videoUrl = Act04TN.video07;
            voiceName = Act04TN.titulo15;
            duration = Act04TN.secs_ejercicio;
        } else if (act05[0]) {
            title = Act05TN.exercise7Title;
            description = Act05TN.exercise7Description;

            gifUrl = Act05TN.exercise7Gif;
            videoUrl = Act05TN.exercise7Video;
            voiceName = Act05TN.exercise8Title;
            duration = Act05TN.exerciseSeconds;
        } else if (act06[0]) {
            title = Act06TN.exercise7Title;
            description =Act06TN.exercise7Desc;

            gifUrl = Act06TN.exercise7Gif;
            videoUrl = Act06TN.exercise7Video;
            voiceName = Act06TN.exercise8Title;
            duration =  Act06TN.exerciseSeconds;
        }  else if (act07[0]) {
            title = Act07TN.title07;
            description = Act07TN.desc07;

            gifUrl = Act07TN.gif07;
            videoUrl = Act07TN.video07;
            voiceName = Act07TN.title08;
            duration = Act07TN.exerciseSeconds;
        } else if (act08[0]) {
            title = Act08TN.exerciseTitle7;
            description = Act08TN.exerciseDesc7;

            gifUrl = Act08TN.exerciseGif7;
            videoUrl = Act08TN.exerciseVideo7;
            voiceName = Act08TN.exerciseTitle8;
            duration = Act08TN.exerciseSeconds;
        }else if (act09[0]) {
            title = Act09TN.exerciseSevenTitle;
            description = Act09TN.exerciseSevenDesc;

            gifUrl = Act09TN.exerciseSevenGif;
            videoUrl = Act09TN.exerciseSevenVideo;
            voiceName = Act09TN.exerciseEightTitle;
            duration = Act09TN.exerciseSeconds;
        }else if (act10[0]) {
            title = Act10TN.exerciseTitle7;
            description = Act10TN.exerciseDesc7;

            gifUrl = Act10TN.exerciseGif7;
            videoUrl = Act10TN.exerciseVideo7;
            voiceName = Act10TN.exerciseTitle8;
            duration = Act10TN.workSeconds;
        }

        // The info handler sends these copies, taken once here, to DetailActCls.
        final String finalTitle = title;
        final String finalDescription = description;
        final String finalGifUrl = gifUrl;
        final String finalVideoUrl = videoUrl;
        TextView text = view.findViewById(R.id.titulo);
        text.setText(title);
        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads the GIF asynchronously and clears the request with this fragment's
        // lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);
        ImageView imageView = view.findViewById(R.id.ejer7);
        imageView.setImageResource(R.drawable.ic_tool_8);

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Edited in place before the view's first layout pass, so the icon is laid out at 100
        // pixels high.
        layoutParams.height = 100; // Set the height in pixels

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening details pauses the countdown; coming back leaves it stopped until
                // continue.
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
                // Cancelling the old countdown first leaves a single instance updating the timer
                // text and bar.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Restarts from where the last unpaused tick left off; for example, if it reported
                // 8300 ms, the new countdown runs 8300 ms.
                countDownTimer = new TickCountdown(durationMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipping) {
                            // Shown as whole seconds, truncated: 8300 ms displays 8.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));

                            // Calculate the progress percentage based on the remaining time
                            long totalDuration = seconds * 10; // milliseconds per percent
                            // Same scale as the first run: for seconds = 40, totalDuration is 400,
                            // so 8300 ms left gives 20 (integer division of 20.75).
                            long progressPercentage = (millisUntilFinished ) / totalDuration;

                            // Update the progress bar
                            progressBar.setProgress((int) progressPercentage);
                            remainingMillis = millisUntilFinished ;
                        } else {
                            // A pause or skip set since the last tick stops this countdown here.
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Skips navigation when the user paused or already moved on with left or
                        // right.
                        if (paused || skipping) return;
                        onCountdownFinished();
                    }
                };
                countDownTimer.start();

                // Spoken after start(), so speech and counting begin together.
                if (prefs.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.sn_weiter);
                    speaker.speak(textToSpeak);
                }
            }
        });
        ImageView pause =(ImageView ) view.findViewById(R.id.pausa) ;
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (prefs.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.sn_pause);
                    speaker.speak(textToSpeak);
                }
                // Only the flag is set; the running countdown cancels itself on its next tick.
                paused = true;

            }
        });


        ImageView Left = view.findViewById(R.id.left);
        Left.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               // Stops the countdown and blocks its finish step
                                               // before replacing the fragment.
                                               paused = true;
                                               skipping = true;

                                               if (prefs.getBoolean("voz", true)) {

                                                   // The left button announces this exercise's own
                                                   // title, with no separator, and opens
                                                   // RestFragment2.
                                                   speaker.speak(getResources().getString(R.string.pausa) +title);

                                               }

                                               Fragment newFragment2 = new RestFragment2();
                                               replaceFragment(newFragment2);
                                           }
                                       });


        // Forward skip: announces the pausa string followed by voiceName and opens RestFragment,
        // the same target as a completed countdown.
        ImageView Right = view.findViewById(R.id.right);
        Right.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 paused = true;
                                                 skipping = true;

                                                 if (prefs.getBoolean("voz", true)) {
                                                     speaker.speak( getResources().getString(R.string.pausa)+ voiceName);

                                                 }
                                                 Fragment newFragment = new RestFragment();
                                                 replaceFragment(newFragment);
                                             }
                                         });
        progressBar = view.findViewById(R.id.progressBar);
        // Mirrors the bar so it fills from the opposite end.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);
        speaker = new TextToSpeaker();
        // init receives the fragment's Context before the countdown starts.
        speaker.init(getContext());

        // Multiplied as int before widening, so seconds up to 2147483 fit; for example, 45 gives
        // 45000.
        long durationMillis = seconds * 1000;

        countDownTimer = new TickCountdown(durationMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipping) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // seconds must be nonzero here; for seconds = 45, totalDuration is 450, so
                    // 45000 ms gives 100.
                    long totalDuration = seconds * 10; // milliseconds per percent
                    long progressPercentage = millisUntilFinished / totalDuration;
                    progressBar.setProgress((int) progressPercentage);
                    remainingMillis = millisUntilFinished ;
                } else {
                    // Cancels the countdown on the first tick after a pause or skip flag is set.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Left and right already navigated, and a pause waits for continue, so the finish
                // step is skipped for both.
                if (paused || skipping) return;
                onCountdownFinished();
            }
        };
        countDownTimer.start();

        return view;
    }



    /**
     * Called only from an unpaused onFinish: it empties the bar, plays the alert if "pito" is on,
     * speaks the pausa string plus voiceName if "voz" is on, then shows RestFragment.
     */
    private void onCountdownFinished() {
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            speaker.speak(getResources().getString(R.string.pausa) + voiceName);
        }

        Fragment newFragment = new RestFragment();
        replaceFragment(newFragment);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown through its next tick; returning to the screen does not clear this,
        // so continue is needed to resume.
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
     * Replaces the contents of R.id.content_main via the parent fragment manager; commit schedules
     * the change, and addToBackStack is not called, so back does not return to this screen through
     * the manager.
     */
    public void replaceFragment(Fragment fragment){

        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, fragment);
        ft.commit();
    }
}
