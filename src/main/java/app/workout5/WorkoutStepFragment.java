/*
 * Shows one timed exercise step and then hands over to a rest screen. When the view is built, the
 * "Workout" preferences choose which of eighteen exercise entries supplies the title, GIF, video,
 * instruction text and duration. A countdown ticking every 100 ms then updates the seconds label,
 * the progress bar and remainingMillis. The paused and skipped flags are shared by every listener,
 * onPause and each tick, and a tick that sees either flag cancels its own countdown. The continue
 * button starts a new countdown from remainingMillis, while a finished countdown or the left or
 * right button replaces this fragment in R.id.content_main.
 */
package app.workout5;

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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.exercise7.RestFragment8;
import app.exercise7.RestFragment9;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.Act01WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent02.Act02WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent03.Act03WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent04.Act04WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent05.Act05WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent06.Act06WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent07.Act07WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent08.Act08WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent09.Act09WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent11.Act11WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent12.Act12WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent13.Act13WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent14.Act14WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent15.Act15WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent16.Act16WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent17.Act17WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent18.Act18WN;

import com.bumptech.glide.Glide;

public class WorkoutStepFragment extends Fragment {
    private TextToSpeaker voiceSpeaker = null;
    /**
     * Set by the pause, info, left and right buttons and by onPause, and cleared only by the
     * continue button. Each tick checks it, so a running countdown stops within about 100 ms of it
     * being set.
     */
    private boolean paused = false;
    /**
     * Set only by the left and right buttons, which also replace the fragment. It makes sure that
     * a countdown still running cannot call finishStep as well.
     */
    private boolean skipped = false;
    /**
     * Static, so it is shared by every instance and keeps the last duration assigned. It must hold
     * a decimal integer string when parseInt reads it in onCreateView, or a NumberFormatException
     * is thrown.
     */
    public static String duration;
    /**
     * Total length of the step in seconds. Both countdowns use it as the divisor for the progress
     * value, so a resumed countdown keeps drawing the bar against the full length.
     */
    private int seconds;
    private TextView timerText;
    private ProgressBar progressBar;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    private GifImageView gifView;
    String instructions;
    private SharedPreferences prefs;

    /**
     * Milliseconds left at the last tick that was not paused or skipped. It stays 0 until the
     * first tick has run.
     */
    private long remainingMillis = 0;
    private TickCountdown timer;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Needs the fragment to be attached, because getActivity() is used directly. act01
        // defaults to true and the others to false, so with no saved flags the first exercise is
        // shown.
        SharedPreferences prefdet = getActivity().getSharedPreferences("Workout",Context.MODE_PRIVATE);
        boolean act01 = prefdet.getBoolean("act01", true);
        boolean act02 = prefdet.getBoolean("act02", false);
        boolean act03 = prefdet.getBoolean("act03", false);
        boolean act04 = prefdet.getBoolean("act04", false);
        boolean act05 = prefdet.getBoolean("act05", false);
        boolean act06 = prefdet.getBoolean("act06", false);
        boolean act07 = prefdet.getBoolean("act07", false);
        boolean act08 = prefdet.getBoolean("act08", false);
        boolean act09 = prefdet.getBoolean("act09", false);
        boolean act10 = prefdet.getBoolean("act10", false);
        boolean act11 = prefdet.getBoolean("act11", false);
        boolean act12 = prefdet.getBoolean("act12", false);
        boolean act13 = prefdet.getBoolean("act13", false);
        boolean act14 = prefdet.getBoolean("act14", false);
        boolean act15 = prefdet.getBoolean("act15", false);
        boolean act16 = prefdet.getBoolean("act16", false);
        boolean act17 = prefdet.getBoolean("act17", false);
        boolean act18 = prefdet.getBoolean("act18", false);

        // Take the exercise data of the first selected workout; the duration keeps its last value if none is selected
        if (act01) {
            title = Act01WN.exerciseTitle5;
            description = Act01WN.exerciseDesc9;
            gifUrl = Act01WN.exerciseGif5;
            videoUrl = Act01WN.exerciseVideo5;
            // instructions takes the entry's sixth title field. It is spoken when the step ends or
            // when the right button is pressed.
            instructions = Act01WN.exerciseTitle6;
            duration = Act01WN.exerciseSeconds;
        } else if (act02) {
            title = Act02WN.exerciseTitle5;
            description = Act02WN.exerciseDesc5;
            gifUrl = Act02WN.exerciseGif5;
            videoUrl = Act02WN.exerciseVideo5;
            instructions = Act02WN.exerciseTitle6;
            duration = Act02WN.exerciseSecs;
        }
        else if (act03) {
            title = Act03WN.title05;
            description = Act03WN.desc05;
            gifUrl = Act03WN.gifUrl05;
            videoUrl = Act03WN.videoUrl05;
            instructions = Act03WN.title06;
            duration = Act03WN.timeExercise;
        }
        else if (act04) {
            title = Act04WN.exerciseTitle5;
            description = Act04WN.exerciseDesc5;
            gifUrl = Act04WN.exerciseGif5;
            videoUrl = Act04WN.exerciseVideo5;
            instructions = Act04WN.exerciseTitle6;
            duration = Act04WN.exerciseSecs;
        }
        else if (act05) {
            title = Act05WN.exerciseTitle5;
            description = Act05WN.exerciseDesc5;
            gifUrl = Act05WN.exerciseGif5;
            videoUrl = Act05WN.exerciseVideo5;
            instructions = Act05WN.exerciseTitle6;
            duration = Act05WN.timeExercise;
        }
        else if (act06) {
            title = Act06WN.exerciseTitle05;
            description = Act06WN.exerciseDesc05;
            gifUrl = Act06WN.exerciseGif05;
            videoUrl = Act06WN.exerciseVideo05;
            instructions = Act06WN.exerciseTitle06;
            duration = Act06WN.exerciseSeconds;
        }
        else if (act07) {
            title = Act07WN.title05;
            description = Act07WN.desc05;
            gifUrl = Act07WN.gif05;
            videoUrl = Act07WN.video05;
            instructions = Act07WN.title06;
            duration = Act07WN.exerciseSecs;
        }
        else if (act08) {
            title = Act08WN.titleText05;
            description = Act08WN.descText05;
            gifUrl = Act08WN.gifUrl05;
            videoUrl = Act08WN.videoUrl05;
            instructions = Act08WN.titleText06;
            duration = Act08WN.exerciseSecs;
        }
        else if (act09) {
            title = Act09WN.title05;
            description = Act09WN.desc05;
            gifUrl = Act09WN.gifUrl05;
            videoUrl = Act09WN.videoUrl05;
            instructions = Act09WN.title06;
            duration = Act09WN.exerciseTime;
        }
        else if (act10) {
            title = Act10WN.title05;
            description = Act10WN.desc05;
            gifUrl = Act10WN.gif05;
            videoUrl = Act10WN.video05;
            instructions = Act10WN.title06;
            duration = Act10WN.secsExercise;
        }
        else if (act11) {
            title = Act11WN.exerciseTitle5;
            description = Act11WN.exerciseDesc5;
            gifUrl = Act11WN.exerciseGif5;
            videoUrl = Act11WN.exerciseVideo5;
            instructions = Act11WN.exerciseTitle6;
            duration = Act11WN.exerciseSecs;
        }
        else if (act12) {
            title = Act12WN.exerciseTitle5;
            description = Act12WN.exerciseDesc5;
            gifUrl = Act12WN.exerciseGif5;
            videoUrl = Act12WN.exerciseVideo5;
            instructions = Act12WN.exerciseTitle6;
            duration = Act12WN.exerciseSeconds;
        }
        else if (act13) {
            title = Act13WN.exercise5Title;
            description = Act13WN.exercise5Desc;
            gifUrl = Act13WN.exercise5Gif;
            videoUrl = Act13WN.exercise5Video;
            instructions = Act13WN.exercise6Title;
            duration = Act13WN.exerciseSecondsText;
        }
        else if (act14) {
            title = Act14WN.title05;
            description = Act14WN.desc05;
            gifUrl = Act14WN.gifUrl05;
            videoUrl = Act14WN.video05;
            instructions = Act14WN.title06;
            duration = Act14WN.exerciseSecs;
        }
        else if (act15) {
            title = Act15WN.exercise5Title;
            description = Act15WN.exercise5Desc;
            gifUrl = Act15WN.exercise5Gif;
            videoUrl = Act15WN.exercise5Video;
            instructions = Act15WN.exercise6Title;
            duration = Act15WN.exerciseSeconds;
        }
        else if (act16) {
            title = Act16WN.exerciseTitle5;
            description = Act16WN.exerciseDesc5;
            gifUrl = Act16WN.gifUrl05;
            videoUrl = Act16WN.videoUrl05;
            instructions = Act16WN.exerciseTitle6;
            duration = Act16WN.exerciseSeconds;
        }
        else if (act17) {
            title = Act17WN.title05;
            description = Act17WN.desc05;
            gifUrl = Act17WN.gif05;
            videoUrl = Act17WN.video05;
            instructions = Act17WN.title06;
            duration = Act17WN.timeExercise;
        }
        else if (act18) {
            title = Act18WN.exercise5Title;
            // For this entry the description comes from Act18WN.checkBox02.
            description = Act18WN.checkBox02;
            gifUrl = Act18WN.exercise5Gif;
            videoUrl = Act18WN.exercise5Video;
            instructions = Act18WN.exercise6Title;
            duration = Act18WN.exerciseSeconds;
        }

        TextView titleTextView = view.findViewById(R.id.titulo);
        titleTextView.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the GIF load to this fragment's lifecycle, so the request stops
        // when the fragment is destroyed.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // Local copies of the chosen values, which the info listener captures and passes on as
        // extras.
        String p, q, r, s;
        p = title;
        q = description;
        r = gifUrl;
        s = videoUrl;

        ImageView imageView5 = view.findViewById(R.id.ejer5);
        imageView5.setImageResource(R.drawable.ic_tool_8);
        int newHeight5 = 100;
        // The height is set in pixels on the existing layout params before the first layout pass,
        // so it takes effect when the view is first measured.
        imageView5.getLayoutParams().height = newHeight5;

        LinearLayout linearLayout5 = view.findViewById(R.id.info);
        linearLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing here stops the countdown while the detail screen is open. The user has
                // to press continue after returning, because nothing in onResume clears the flag.
                paused = true;
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", p);
                i.putExtra("desc", q);
                i.putExtra("gif", r);
                i.putExtra("video", s);
                startActivity(i);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // The countdown length comes from this parse. For example, "30" gives seconds = 30 and a
        // countdown of 30000 ms.
        seconds = Integer.parseInt(duration);
        progressBar = view.findViewById(R.id.progressBar);
        // The bar counts down from full, so it is drawn mirrored
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // One speaker is created per view and shared by every listener and by finishStep.
        voiceSpeaker = new TextToSpeaker();
        voiceSpeaker.init(getContext());

        // The multiplication is done in int and then widened to long. For example, 45 seconds
        // gives 45000 ms.
        final long totalMillis = seconds * 1000;
        timer = new TickCountdown(totalMillis, 100) {

            @Override
            public void onFinish() {
                // Does nothing when the step was paused or skipped, so a countdown that ends after
                // a pause or a skip cannot move on a second time.
                if (paused || skipped) return;
                finishStep();
            }

            @Override
            public void onTick(long millisUntilFinished) {

                if (paused || skipped) {
                    // Only the countdown stops here, and remainingMillis keeps the value from the
                    // previous tick so that continue can resume from it.
                    cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Turns the time left into a percentage of the full step. For example, with
                    // seconds = 30 and 15000 ms left, 15000 / 300 gives 50, and at the start 30000
                    // / 300 gives 100.
                    int progress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        timer.start();

        ImageView goweiterButton = view.findViewById(R.id.continuar);
        goweiterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing both flags before the new countdown starts lets its ticks run instead
                // of cancelling at once.
                paused = false;
                skipped = false;

                // Resume the countdown from where it was paused
                if (timer != null) {
                    // The old countdown is cancelled first so that two countdowns never update the
                    // same label and bar at once.
                    timer.cancel();
                }
                // The new countdown starts from the last recorded tick. If no tick has run yet,
                // remainingMillis is still 0 and this countdown starts at zero.
                timer = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onFinish() {
                        if (paused || skipped) return;
                        finishStep();
                    }
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped) {
                            cancel();
                        } else {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // The divisor stays seconds * 10 rather than the resumed length, so
                            // the bar continues from where it stopped instead of jumping back to
                            // full.
                            int progress = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                    }
                };
                timer.start();

                // Voice prompts are on unless the default preference "voz" has been set to false,
                // and every spoken prompt in this class follows the same check.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    voiceSpeaker.speak(text);}
            }
        });

        ImageView pauseButton = view.findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    voiceSpeaker.speak(text);}
                // Only paused is set, not skipped, so the step stays on screen and the continue
                // button can resume it.
                paused = true;
            }
        });

        ImageView pauseLeft = view.findViewById(R.id.left);
        pauseLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set before the fragment is replaced, so the running countdown
                // cancels on its next tick and its onFinish returns without doing anything.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    // The spoken text is the "pausa" string followed directly by the title, with
                    // no separator added.
                    String text = getResources().getString(R.string.pausa) + title;
                    voiceSpeaker.speak(text);}
                // The left button leads to RestFragment8. The right button and a finished
                // countdown both lead to RestFragment9.
                replaceFragment(new RestFragment8());
            }
        });

        ImageView pauseRight = view.findViewById(R.id.right);
        pauseRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flag handling as the left button, so the old countdown cannot also call
                // finishStep after RestFragment9 has been shown.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa) + instructions;
                    voiceSpeaker.speak(text);}
                replaceFragment(new RestFragment9());
            }
        });

        return view;
    }

    /**
     * Called from onFinish of both the first and the resumed countdown. It empties the bar and
     * beeps when "pito" is not false. It speaks the "pausa" string plus instructions when "voz" is
     * not false, then moves on to RestFragment9.
     */
    private void finishStep() {
        // The bar is emptied explicitly because the last tick may have left it slightly above
        // zero.
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {AlertSound.playAlert(getContext());}
        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.pausa) + instructions;
            voiceSpeaker.speak(text);}
        replaceFragment(new RestFragment9());
    }

    /**
     * Swaps whatever is in R.id.content_main of the parent fragment manager for the given
     * fragment. commit() schedules the change rather than applying it at once.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onPause() {
        // Setting paused makes the next tick cancel the countdown and makes onFinish return. This
        // means finishStep cannot replace the fragment while this fragment is not in the
        // foreground.
        super.onPause();
        paused = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // paused is left as it is here, so a step paused by onPause stays stopped until the
        // continue button is pressed.
        super.onResume();
    }
}
