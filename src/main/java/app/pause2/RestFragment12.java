/*
 * Runs the rest before exercise 9 of a mix workout, in the same way as the rest before exercise 8.
 * The first true act flag decides whose exercise-9 title, description, GIF, video and rest length
 * are copied into fields. The views and click handlers are then bound, and a TickCountdown starts
 * from the full rest. Handlers and onPause stop the countdown only by setting userInterrupted or
 * skipRequested. The countdown writes remainingMillis on each accepted tick so that continue can
 * start a replacement from that time. Left returns to ExerciseFragment8. Right, or an unhindered
 * finish, moves on to ExerciseFragment9 through replaceFragment.
 */
package app.pause2;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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

import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.sound.AlertSound;
import exercise4.ExerciseFragment8;
import exercise4.ExerciseFragment9;
import com.bumptech.glide.Glide;

import androidx.core.content.ContextCompat;

/**
 * Rest screen before ExerciseFragment9. It takes the exercise data and rest length from the first
 * enabled mix workout, counts down, and then switches to ExerciseFragment9.
 */
public class RestFragment12 extends Fragment {
    /**
     * Only assigned and passed to Glide for loading; no other member reads it.
     */
    private GifImageView gifView;
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * The rest length in whole seconds. It sets the first countdown's length and the divisor in
     * both progress calculations.
     */
    private int pauseSeconds;
    /**
     * Null until onCreateView creates it. Every handler and finish that speaks runs only after
     * that point.
     */
    private TextToSpeaker voiceSpeaker = null;
    /**
     * Holds the default preferences with the "voz" and "pito" switches. It is assigned before any
     * handler or countdown can read it.
     */
    private SharedPreferences prefs;
    /**
     * Package-private fields that stay null when no act flag is true. The heading, the detail
     * extras and the spoken texts are then given null.
     */
    String previousTitle, exerciseTitle, exerciseDesc, gifUrl, videoUrl;
    /**
     * Public and static, so every instance shares it. Each view creation overwrites it when a
     * workout matches.
     */
    public static String pauseSecondsText;
    /**
     * Set by pause, info, left, right and onPause, and cleared only by continue.
     */
    private boolean userInterrupted = false;
    /**
     * Set only by left and right. Every check tests it together with userInterrupted, so either
     * one alone stops a countdown.
     */
    private boolean skipRequested = false;
    /**
     * Starts at 0 and is written on each accepted tick. Continue uses it as the length of the
     * resumed countdown, so tapping continue before any tick starts a countdown with no time left.
     */
    private long remainingMillis = 0;
    /**
     * The one countdown the continue button can cancel. The others end by cancelling themselves
     * from a tick.
     */
    private TickCountdown countdown;
    /**
     * Everything the countdown touches is assigned before the countdown is started at the end of
     * this method, so its first tick finds the views, the speaker and pauseSeconds ready.
     */
    @Override
    public View onCreateView(LayoutInflater i, ViewGroup p, Bundle b) {
        // With attachToRoot false, the view is only inflated here. The fragment manager adds it to
        // the container.
        View v = i.inflate(R.layout.fragment_clase_ejercicio_pause, p, false);
        // The act flags are read from the "Workout" preferences file. The voice and sound switches
        // are read from the default shared preferences.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // act01 defaults to true, so with nothing stored the first workout supplies the data.
        boolean actAct01 = sharedPreferences.getBoolean("act01", true);
        // Every flag except act01 defaults to false, so a later workout is chosen only once its
        // key has been stored as true and no lower one is true.
        boolean actAct02 = sharedPreferences.getBoolean("act02", false);
        boolean actAct03 = sharedPreferences.getBoolean("act03", false);
        boolean actAct04 = sharedPreferences.getBoolean("act04", false);
        boolean actAct05 = sharedPreferences.getBoolean("act05", false);
        boolean actAct06 = sharedPreferences.getBoolean("act06", false);
        boolean actAct07 = sharedPreferences.getBoolean("act07", false);
        boolean actAct08 = sharedPreferences.getBoolean("act08", false);
        boolean actAct09 = sharedPreferences.getBoolean("act09", false);
        boolean actAct10 = sharedPreferences.getBoolean("act10", false);
        boolean actAct11 = sharedPreferences.getBoolean("act11", false);
        boolean actAct12 = sharedPreferences.getBoolean("act12", false);
        boolean actAct13 = sharedPreferences.getBoolean("act13", false);
        boolean actAct14 = sharedPreferences.getBoolean("act14", false);
        boolean actAct15 = sharedPreferences.getBoolean("act15", false);
        boolean actAct16 = sharedPreferences.getBoolean("act16", false);
        boolean actAct17 = sharedPreferences.getBoolean("act17", false);
        boolean actAct18 = sharedPreferences.getBoolean("act18", false);

        // The first enabled workout supplies the exercise data for this pause
        if (actAct01) {
            previousTitle = Act01WMix.exercise8Title;
            exerciseTitle = Act01WMix.exercise9Title;
            exerciseDesc = Act01WMix.exercise9Desc;
            gifUrl = Act01WMix.exercise9Gif;
            videoUrl = Act01WMix.exercise9Video;
            pauseSecondsText = Act01WMix.restSecs;
        } else if (actAct02) {
            previousTitle = Act02WMix.title8;
            exerciseTitle = Act02WMix.title9;
            exerciseDesc = Act02WMix.desc9;
            gifUrl = Act02WMix.gif9;
            videoUrl = Act02WMix.video9;
            pauseSecondsText = Act02WMix.restSeconds;
        } else if (actAct03) {
            previousTitle = Act03WMix.title08;
            exerciseTitle = Act03WMix.title09;
            exerciseDesc = Act03WMix.desc09;
            gifUrl = Act03WMix.gif09;
            videoUrl = Act03WMix.video09;
            pauseSecondsText = Act03WMix.restSeconds;
        } else if (actAct04) {
            previousTitle = Act04WMix.exerciseTitle08;
            exerciseTitle = Act04WMix.exerciseTitle09;
            exerciseDesc = Act04WMix.exerciseDesc09;
            gifUrl = Act04WMix.exerciseGif09;
            videoUrl = Act04WMix.exerciseVideo09;
            pauseSecondsText = Act04WMix.restSeconds;
        } else if (actAct05) {
            previousTitle = Act05WMix.title08;
            exerciseTitle = Act05WMix.title09;
            exerciseDesc = Act05WMix.desc09;
            gifUrl = Act05WMix.gif09;
            videoUrl = Act05WMix.video09;
            pauseSecondsText = Act05WMix.restSecs;
        } else if (actAct06) {
            previousTitle = Act06WMix.exercise08Title;
            exerciseTitle = Act06WMix.exercise09Title;
            exerciseDesc = Act06WMix.exercise09Desc;
            gifUrl = Act06WMix.exercise09Gif;
            videoUrl = Act06WMix.exercise09Video;
            pauseSecondsText = Act06WMix.restSeconds;
        } else if (actAct07) {
            previousTitle = Act07WMix.title8;
            exerciseTitle = Act07WMix.title9;
            exerciseDesc = Act07WMix.desc9;
            gifUrl = Act07WMix.gif9;
            videoUrl = Act07WMix.video9;
            pauseSecondsText = Act07WMix.restSecs;
        } else if (actAct08) {
            previousTitle = Act08WMix.title8;
            exerciseTitle = Act08WMix.title9;
            exerciseDesc = Act08WMix.desc9;
            gifUrl = Act08WMix.gif9;
            videoUrl = Act08WMix.video9;
            pauseSecondsText = Act08WMix.restSeconds;
        } else if (actAct09) {
            previousTitle = Act09WMix.title8;
            exerciseTitle = Act09WMix.title9;
            exerciseDesc = Act09WMix.desc9;
            gifUrl = Act09WMix.gif9;
            videoUrl = Act09WMix.video9;
            pauseSecondsText = Act09WMix.restSecs;
        } else if (actAct10) {
            previousTitle = Act10WMix.exerciseTitle08;
            exerciseTitle = Act10WMix.exerciseTitle09;
            exerciseDesc = Act10WMix.exerciseDesc09;
            gifUrl = Act10WMix.exerciseGif09;
            videoUrl = Act10WMix.exerciseVideo09;
            pauseSecondsText = Act10WMix.restSecs;
        } else if (actAct11) {
            previousTitle = Act11WMix.exercise8Title;
            exerciseTitle = Act11WMix.exercise9Title;
            exerciseDesc = Act11WMix.exercise9Desc;
            gifUrl = Act11WMix.exercise9Gif;
            videoUrl = Act11WMix.exercise9Video;
            pauseSecondsText = Act11WMix.restTime;
        } else if (actAct12) {
            previousTitle = Act12WMix.title8;
            exerciseTitle = Act12WMix.title9;
            exerciseDesc = Act12WMix.desc9;
            gifUrl = Act12WMix.gifUrl9;
            videoUrl = Act12WMix.videoUrl9;
            pauseSecondsText = Act12WMix.restSeconds;
        } else if (actAct13) {
            previousTitle = Act13WMix.title8;
            exerciseTitle = Act13WMix.title9;
            exerciseDesc = Act13WMix.desc9;
            gifUrl = Act13WMix.gifUrl9;
            videoUrl = Act13WMix.videoUrl9;
            pauseSecondsText = Act13WMix.restSecs;
        } else if (actAct14) {
            previousTitle = Act14WMix.exerciseTitle8;
            exerciseTitle = Act14WMix.exerciseTitle9;
            exerciseDesc = Act14WMix.exerciseDesc9;
            gifUrl = Act14WMix.exerciseGif9;
            videoUrl = Act14WMix.exerciseVideo9;
            pauseSecondsText = Act14WMix.restSecs;
        } else if (actAct15) {
            previousTitle = Act15WMix.exercise8Title;
            exerciseTitle = Act15WMix.exercise9Title;
            exerciseDesc = Act15WMix.exercise9Desc;
            gifUrl = Act15WMix.exercise9Gif;
            videoUrl = Act15WMix.exercise9Video;
            pauseSecondsText = Act15WMix.restSeconds;
        } else if (actAct16) {
            previousTitle = Act16WMix.title08;
            exerciseTitle = Act16WMix.title09;
            exerciseDesc = Act16WMix.desc09;
            gifUrl = Act16WMix.gif09;
            videoUrl = Act16WMix.video09;
            pauseSecondsText = Act16WMix.restSecs;
        } else if (actAct17) {
            previousTitle = Act17WMix.exercise8Title;
            exerciseTitle = Act17WMix.exercise9Title;
            exerciseDesc = Act17WMix.exercise9Desc;
            gifUrl = Act17WMix.exercise9Gif;
            videoUrl = Act17WMix.exercise9Video;
            pauseSecondsText = Act17WMix.restSeconds;
        } else if (actAct18) {
            previousTitle = Act18WMix.exerciseTitle08;
            exerciseTitle = Act18WMix.exerciseTitle09;
            exerciseDesc = Act18WMix.exerciseDesc09;
            gifUrl = Act18WMix.exerciseGif09;
            videoUrl = Act18WMix.exerciseVideo09;
            pauseSecondsText = Act18WMix.restSeconds;
        }
        // The heading names the exercise about to start, not the one just done.
        TextView title = v.findViewById(R.id.titulo);
        title.setText(exerciseTitle);

        gifView = v.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the load to this fragment's lifecycle, so it is dropped when the
        // fragment is destroyed.
        Glide.with(this).load(gifUrl).into(gifView);
        // The icon is found by the id ejer9 and tinted with SRC_IN, which keeps its shape and
        // fills it with color_rojo_dark.
        ImageView iconView = v.findViewById(R.id.ejer9);
        iconView.setImageResource(R.drawable.ic_ejercicios);
        iconView.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams params = iconView.getLayoutParams();
        // This value is in raw pixels, not dp. It is set on the existing params object before the
        // view is laid out, so it applies at the first layout.
        params.height = 100;
        // The anonymous listener can only capture effectively final locals. These hold the field
        // values as they are at view creation.
        String localTitle = exerciseTitle;
        String localDesc = exerciseDesc;
        String localGif = gifUrl;
        String localVideo = videoUrl;
        LinearLayout infobtn = v.findViewById(R.id.info);
        infobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the countdown while the detail screen is open. On return, the remaining
                // time is kept in remainingMillis until continue is tapped.
                userInterrupted = true;
                // The detail activity gets the values under titulo, desc, gif and video. Renaming
                // a key here means renaming it wherever those extras are read.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", localTitle);
                intent.putExtra("desc", localDesc);
                intent.putExtra("gif", localGif);
                intent.putExtra("video", localVideo);
                startActivity(intent);
            }
        });

        // The label under the timer is set to the preparate string on every view creation.
        TextView pauseText = v.findViewById(R.id.textPausa);
        pauseText.setText(R.string.preparate);
        // The switches are read from this object each time a handler or finish runs, so a change
        // made while paused applies at the next use.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // pauseSecondsText must hold a plain decimal integer, or parseInt throws and no view is
        // returned. It is static, so if no act flag is true it keeps whatever an earlier instance
        // left there.
        pauseSeconds = Integer.parseInt(pauseSecondsText);
        progressBar = v.findViewById(R.id.progressBar);
        // Rotating by 180 degrees draws the bar from the opposite end, so the falling progress
        // shrinks toward that side.
        progressBar.setRotation(180);
        timerText = v.findViewById(R.id.timer);
        // The speaker is created and initialised before any listener or countdown can speak
        // through it.
        voiceSpeaker = new TextToSpeaker();
        voiceSpeaker.init(getContext());
        // The int product is formed first and then widened, so 45 s gives 45000 ms.
        long totalMillis = pauseSeconds * 1000;
        // Tapping pause again only repeats the message; the countdown is already stopping or
        // stopped.
        ImageView pause = v.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only stops the countdown and speaks. The time left stays in remainingMillis for
                // the continue button.
                userInterrupted = true;
                boolean voice = prefs.getBoolean("voz", true);
                if (voice) {
                    String text = getResources().getString(R.string.sn_pause);
                    voiceSpeaker.speak(text);
                }
            }
        });

        // Speaks only when "voz" is on. The fragment change happens either way.
        ImageView left1 = v.findViewById(R.id.left);
        left1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userInterrupted = true;
                // Both flags are set, so the running countdown stops before this fragment is
                // replaced.
                skipRequested = true;
                boolean voice = prefs.getBoolean("voz", true);
                if (voice) {
                    String text = previousTitle;
                    voiceSpeaker.speak(text);
                }
                // Goes back to ExerciseFragment8 and announces previousTitle, taken from the
                // workout's exercise-8 title field.
                replaceFragment(new ExerciseFragment8());
            }
        });

        // Unlike an unhindered finish, this path plays no alert and leaves the progress bar as it
        // is.
        ImageView right = v.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                skipRequested = true;
                boolean voice = prefs.getBoolean("voz", true);
                if (voice) {
                    String text = exerciseTitle;
                    voiceSpeaker.speak(text);
                }
                // Ends the pause early and moves on to the exercise announced just above.
                replaceFragment(new ExerciseFragment9());
            }
        });

        // Works after any stop and also while the first countdown is still running. In that case
        // the running one is cancelled and a new one starts from the last stored time.
        ImageView start = v.findViewById(R.id.continuar);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean voice = prefs.getBoolean("voz", true);
                if (voice) {
                    String text = getResources().getString(R.string.sn_weiter);
                    voiceSpeaker.speak(text);
                }
                // Both flags must be false, or the new countdown cancels itself on its first tick.
                userInterrupted = false;
                skipRequested = false;
                // Resumes from the value stored on the last completed tick. Ticks are 100 ms
                // apart, so that value can be up to about 100 ms older than the moment of
                // interruption.
                long millisLeft = remainingMillis;
                long interval = 100;

                // Resumes the countdown from where it was stopped
                if (countdown != null) {
                    // Cancelling the old countdown first keeps two countdowns from updating the
                    // same views and remainingMillis together.
                    countdown.cancel();
                }
                // This repeats the first countdown's tick and finish logic. A change to one should
                // be made to the other as well.
                countdown = new TickCountdown(millisLeft, interval) {
                    @Override
                    public void onTick(long millisLeft) {
                        // The flags are checked on each tick. A countdown stops on the first tick
                        // after they are set, and it skips updating the text, the progress and
                        // remainingMillis on that tick.
                        if (userInterrupted || skipRequested) {
                            cancel();
                            return;
                        }
                        // Integer division truncates, so 12400 ms left shows "12".
                        timerText.setText(String.valueOf(millisLeft / 1000));
                        // Same scale as the first countdown. The divisor is the milliseconds per
                        // percent. With a 30 s pause, 15000 ms left gives 15000 / 300 = 50.
                        int dynamicInterval = (pauseSeconds * 10);
                        int progressValue = (int) (millisLeft / dynamicInterval);
                        progressBar.setProgress(progressValue);
                        remainingMillis = millisLeft;
                    }

                    @Override
                    public void onFinish() {
                        // Returns early when a flag was raised, so a pause or a navigation already
                        // in progress is not followed by a beep or a second fragment switch.
                        if (userInterrupted || skipRequested) return;
                        boolean ding = prefs.getBoolean("pito", true);
                        if (ding) {
                            AlertSound.playAlert(getContext());
                        }
                        boolean voice = prefs.getBoolean("voz", true);
                        if (voice) {
                            String text = exerciseTitle;
                            voiceSpeaker.speak(text);
                        }
                        // The last accepted tick usually leaves the bar above zero, so it is
                        // cleared before the switch.
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseFragment9());
                    }
                };
                countdown.start();
            }
        });
        // The first countdown and the resumed ones both use this 100 ms tick.
        long interval = 100;

        // The first countdown starts from the full rest, totalMillis. Countdowns built by continue
        // start from remainingMillis instead.
        countdown = new TickCountdown(totalMillis, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The pause, info, left and right buttons and onPause all stop this countdown
                // through these flags. Only the continue button clears them.
                if (userInterrupted || skipRequested) {
                    cancel();
                    return;
                }
                // Integer division truncates. For example, 2900 ms left shows "2", so the last
                // second reads "0".
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // Progress falls from 100 to 0 over the whole pause
                int dynamicInterval = (pauseSeconds * 10);
                // With a 20 s pause the divisor is 200, so 19950 ms left gives 99 and the bar
                // drops below 100 on the first tick.
                int progressValue = (int) (millisUntilFinished / dynamicInterval);
                progressBar.setProgress(progressValue);
                // Stored only on ticks that passed the flag check, so after a stop it holds the
                // last value shown.
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // Navigation started by left or right has already switched the fragment, so a
                // later finish must not beep, speak or switch again.
                if (userInterrupted || skipRequested) return;
                // "pito" switches the alert sound and "voz" the spoken title. Both default to on
                // when never stored.
                boolean ding = prefs.getBoolean("pito", true);
                if (ding) {
                    AlertSound.playAlert(getContext());
                }
                boolean voice = prefs.getBoolean("voz", true);
                if (voice) {
                    String text = exerciseTitle;
                    voiceSpeaker.speak(text);
                }
                // Clears whatever the last tick left on the bar before leaving.
                progressBar.setProgress(0);
                replaceFragment(new ExerciseFragment9());
            }
        };
        countdown.start();

        // The countdown has already started by the time the view is returned to the fragment
        // manager.
        return v;
    }
    /**
     * Swaps the fragment in content_main without adding the transaction to the back stack.
     * commit() applies the change asynchronously, not before this method returns.
     */
    public void replaceFragment(Fragment f) {
        // Uses the manager that holds this fragment, so the new fragment takes this one's place in
        // the same content_main container.
        FragmentManager manager = getParentFragmentManager();
        FragmentTransaction tx = manager.beginTransaction();
        tx.replace(R.id.content_main, f);
        tx.commit();
    }
    /**
     * onPause always runs before onStop and before state is saved. Setting the flag here keeps any
     * later finish from committing a fragment transaction after that point.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the countdown on its next tick. Nothing restarts it on return;
        // the user has to tap continue.
        userInterrupted = true;
    }
    /**
     * Only calls the superclass. It neither restarts the countdown nor clears userInterrupted.
     */
    @Override
    public void onStart() {
        super.onStart();
    }
    /**
     * Only delegates. The countdown was already told to stop in onPause, which always runs before
     * this.
     */
    @Override
    public void onStop() {
        super.onStop();
    }
}
