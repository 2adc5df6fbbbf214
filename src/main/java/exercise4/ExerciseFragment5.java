/*
 * Runs one timed exercise screen inside a workout. onCreateView reads eighteen workout flags from
 * the "Workout" preferences and copies the title, description, media links and seconds of the
 * first workout whose flag is set. It then shows the title and animated image and starts a
 * countdown. Two countdowns, the one started at creation and the one rebuilt by the continue
 * button, share the isPaused and isLeaving flags and the remainingMillis field, so pausing stops
 * ticking and continuing restarts from the last remaining time. When a countdown finishes
 * unpaused, finishExercise signals the end and swaps in the finish screen through replaceFragment;
 * the back-arrow button swaps in the rest screen instead.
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

import app.pause2.RestFragment5;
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
import com.bumptech.glide.Glide;

/**
 * Screen for one timed exercise. It picks its content from the first active workout flag, counts
 * down while showing the time and progress, and then moves to WorkoutFinishFragment. A user-chosen
 * pause moves to RestFragment5 instead.
 */
public class ExerciseFragment5 extends Fragment {

    /**
     * Media links of the chosen exercise, filled by the flag checks in onCreateView; they stay
     * null when no workout flag is set.
     */
    String gifUrl;
    String videoUrl;
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Exercise length in whole seconds, parsed from durationText. It sets the first countdown's
     * length and is the divisor base for every progress value.
     */
    private int durationSeconds;
    /**
     * Title and description of the chosen exercise; title is also spoken after the pause string by
     * the back-arrow button.
     */
    String title;
    String description;
    private GifImageView gifView;
    private SharedPreferences prefs;
    /**
     * Static, so one value is shared by every instance and overwritten by each onCreateView that
     * finds a set flag. If no flag is set, the value left by an earlier instance is used.
     */
    public static String durationText;
    /**
     * Null until the end of onCreateView, where it is created and initialised with the fragment's
     * context.
     */
    private TextToSpeaker speechHelper = null;
    /**
     * Set by the info, pause and back-arrow buttons and by onPause; only the continue button
     * clears it. While it is true, the next tick cancels the running countdown and onFinish does
     * nothing.
     */
    private boolean isPaused = false;
    /**
     * Set only by the back-arrow button and cleared by the continue button; it blocks ticks and
     * finishing just like isPaused.
     */
    private boolean isLeaving=false;

    /**
     * Remaining time in milliseconds, saved on every unpaused tick and used as the length of the
     * countdown the continue button builds. It is 0 until the first tick arrives.
     */
    private long remainingMillis = 0;
    /**
     * Current countdown; the continue button cancels the previous one before assigning a new one
     * here.
     */
    private TickCountdown countdown;

@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);


        // Workout selection flags live in the "Workout" file. Sound and voice settings are read
        // from the default preferences further down, which is a different store.
        SharedPreferences preferences = requireActivity().getSharedPreferences ("Workout", Context.MODE_PRIVATE);

        // Each flag is read into a one-element array. Only act01 defaults to true, so with nothing
        // stored, workout 1 is chosen.
        boolean[] act01 = new boolean[]{preferences.getBoolean("act01", true)};
        boolean[] act02 = new boolean[]{preferences.getBoolean("act02", false)};
        boolean[] act03 = new boolean[]{preferences.getBoolean("act03", false)};
        boolean[] act04 = new boolean[]{preferences.getBoolean ("act04", false)};
        boolean[] act05 = new boolean[]{preferences.getBoolean("act05", false)};
        boolean[] act06 = new boolean[]{preferences.getBoolean("act06", false)};
        boolean[] act07 = new boolean[]{preferences.getBoolean("act07", false)};
        boolean[] act08 = new boolean[]{preferences.getBoolean("act08", false)};
        boolean[] act09 = new boolean[]{preferences.getBoolean("act09", false)};
        boolean[] act10 = new boolean[]{preferences.getBoolean("act10", false)};
        boolean[] act11 = new boolean[]{preferences.getBoolean("act11", false)};
        boolean[] act12 = new boolean[]{preferences.getBoolean("act12", false)};
        boolean[] act13 = new boolean[]{preferences.getBoolean("act13", false)};
        boolean[] act14 = new boolean[]{preferences.getBoolean("act14", false)};
        boolean[] act15 = new boolean[]{preferences.getBoolean("act15", false)};
        boolean[] act16 = new boolean[]{preferences.getBoolean("act16", false)};
        boolean[] act17 = new boolean[]{preferences.getBoolean("act17", false)};
        boolean[] act18 = new boolean[]{preferences.getBoolean("act18", false)};



        // Flags are tested in order from 01 to 18 and the first true one wins, so if act03 and
        // act07 are both set, workout 3's data is used. Each workout class names its fields
        // differently, so each branch copies them by hand. If no flag is true, the fields stay
        // null and durationText keeps its old value.
        if (act01[0] == true) {
            this.title = Act01WMix.exercise15Title;
            this.description = Act01WMix.exercise15Desc;
            this.gifUrl = Act01WMix.exercise15Gif;
            this.videoUrl = Act01WMix.exercise15Video;
            durationText = Act01WMix.exerciseSecs;

        }else if(act02[0] == true) {
            this.title = Act02WMix.title15;
            this.description = Act02WMix.desc15;
            this.gifUrl = Act02WMix.gif15;
            this.videoUrl = Act02WMix.video15;
            durationText = Act02WMix.exerciseSeconds;

        }  else if(act03[0] == true) {
                this.title = Act03WMix.title15;
                this.description = Act03WMix.desc15;
                this.gifUrl = Act03WMix.gif15;
                this.videoUrl = Act03WMix.video15;
                durationText = Act03WMix.exerciseSeconds;

            } else if(act04[0] == true) {
            this.title = Act04WMix.exerciseTitle15;
            this.description = Act04WMix.exerciseDesc15;
            this.gifUrl = Act04WMix.exerciseGif15;
            this.videoUrl = Act04WMix.exerciseVideo15;
            durationText = Act04WMix.exerciseSeconds;

            }else if(act05[0] == true) {
            this.title = Act05WMix.title15;
            this.description = Act05WMix.desc15;
            this.gifUrl = Act05WMix.gif15;
            this.videoUrl = Act05WMix.video15;
            durationText = Act05WMix.exerciseSecs;

        }else if(act06[0] == true) {
            this.title = Act06WMix.exercise15Title;
            this.description = Act06WMix.exercise15Desc;
            this.gifUrl = Act06WMix.exercise15Gif;
            this.videoUrl = Act06WMix.exercise15Video;
            durationText = Act06WMix.exerciseSeconds;

        }else if(act07[0] == true) {
            this.title = Act07WMix.title15;
            this.description = Act07WMix.desc15Alt;
            this.gifUrl = Act07WMix.gif15;
            this.videoUrl = Act07WMix.video15;
            durationText = Act07WMix.exerciseSecs;

        }else if(act08[0] == true) {
            this.title = Act08WMix.title15;
            this.description = Act08WMix.desc15;
            this.gifUrl = Act08WMix.gif15;
            this.videoUrl = Act08WMix.video15;
            durationText = Act08WMix.exerciseSeconds;

        }else if(act09[0] == true) {
            this.title = Act09WMix.title15;
            this.description = Act09WMix.desc15;
            this.gifUrl = Act09WMix.gif15;
            this.videoUrl = Act09WMix.video15;
            durationText = Act09WMix.exerciseSecs;

        }else if(act10[0] == true) {
            this.title = Act10WMix.exerciseTitle15;
            this.description = Act10WMix.exerciseDesc15;
            this.gifUrl = Act10WMix.exerciseGif15;
            this.videoUrl = Act10WMix.exerciseVideo15;
            durationText = Act10WMix.exerciseSecs;

        }else if(act11[0] == true) {
            this.title = Act11WMix.exercise15Title;
            this.description = Act11WMix.exercise15Desc;
            this.gifUrl = Act11WMix.exercise15Gif;
            this.videoUrl = Act11WMix.exercise15Video;
            durationText = Act11WMix.exerciseTime;

        }else if(act12[0] == true) {
            this.title = Act12WMix.title15;
            this.description = Act12WMix.desc15;
            this.gifUrl = Act12WMix.gifUrl15;
            this.videoUrl = Act12WMix.videoUrl15;
            durationText = Act12WMix.exerciseSeconds;

        }else if(act13[0] == true) {
            this.title = Act13WMix.title15;
            this.description = Act13WMix.desc15;
            this.gifUrl = Act13WMix.gifUrl15;
            this.videoUrl = Act13WMix.videoUrl15;
            durationText = Act13WMix.exerciseSecs;

        }else if(act14[0] == true) {
            this.title = Act14WMix.exerciseTitle15;
            this.description = Act14WMix.exerciseDesc15;
            this.gifUrl = Act14WMix.exerciseGif15;
            this.videoUrl = Act14WMix.exerciseVideo15;
            durationText = Act14WMix.exerciseSecs;

        }else if(act15[0] == true) {
            this.title = Act15WMix.exercise15Title;
            this.description = Act15WMix.exercise15Desc;
            this.gifUrl = Act15WMix.exercise15Gif;
            this.videoUrl = Act15WMix.exercise15Video;
            durationText = Act15WMix.exerciseSeconds;

        }else if(act16[0] == true) {
            this.title = Act16WMix.title15;
            this.description = Act16WMix.desc15;
            this.gifUrl = Act16WMix.gif15;
            this.videoUrl = Act16WMix.video15;
            durationText = Act16WMix.exerciseSecs;

        }else if(act17[0] == true) {
            this.title = Act17WMix.exercise15Title;
            this.description = Act17WMix.exercise15Desc;
            this.gifUrl = Act17WMix.exercise15Gif;
            this.videoUrl = Act17WMix.exercise15Video;
            durationText = Act17WMix.exerciseSeconds;

        }else if(act18[0] == true) {
            this.title = Act18WMix.exerciseTitle15;
            this.description = Act18WMix.exerciseDesc15;
            this.gifUrl = Act18WMix.exerciseGif15;
            this.videoUrl = Act18WMix.exerciseVideo15;
            durationText = Act18WMix.exerciseSeconds;

        }

        ((TextView) view.findViewById(R.id.titulo)).setText(title);

        //Muestra el gif en el GifImageView
        gifView = view.findViewById(R.id.gifImageView);

        // Glide loads the image link asynchronously and ties the request to this fragment's
        // lifecycle, so it is dropped when the fragment is destroyed.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);


        // Final locals hold the values chosen above so the info click handler sends exactly these
        // to the detail screen.
        final String titleText = title;
        final String descriptionText = description;
        final String gifText = gifUrl;
            final String videoText = videoUrl;

        ImageView imageTool;
        imageTool = view.findViewById(R.id.ejer15);
        imageTool.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams layoutParams = imageTool.getLayoutParams();
        // Height is in pixels, not dp. It is changed before the view is first laid out, so the
        // first layout pass uses it.
        layoutParams.height = 100;

        LinearLayout linearInfo = view.findViewById(R.id.info);

        // Opening the detail screen sets isPaused, so the countdown cancels itself on its next
        // tick. It stays stopped after the user comes back until the continue button is pressed.
        linearInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                Intent intent = new Intent(getContext(),DetailActCls.class);
                intent.putExtra("titulo",titleText);
                intent.putExtra("desc",descriptionText);
                intent.putExtra("gif",gifText);
                intent.putExtra("video",videoText);
                startActivity(intent);
            }
        });

            // voz gates every speak call and pito gates the alert sound; both count as on when not
            // stored.
            prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // parseInt throws NumberFormatException if durationText is null or not a plain integer,
        // which makes the view creation fail.
        durationSeconds = Integer.parseInt(durationText);

        ImageView button1 = view.findViewById(R.id.continuar);
        // Continue clears both flags and starts a fresh countdown of remainingMillis, the time
        // shown at the last unpaused tick. Example: paused with 12 seconds left of 30, it restarts
        // at about 12000 ms. The progress divisor still uses the full 30 seconds, so the bar
        // resumes near 40.
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = false;
                isLeaving = false;
                long duration = remainingMillis;
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(duration,100) {

                    @Override
                    public void onTick(long millisrest) {
                        if(!isPaused&&!isLeaving){
                            timerText.setText(String.valueOf(millisrest / 1000));
                            // Progress is the remaining time as a share of the full length:
                            // remaining ms divided by durationSeconds*10. With 30 seconds the
                            // divisor is 300, so 30000 ms gives 100 and 15000 ms gives 50.
                            int progr=(int) (millisrest /(durationSeconds*10));
                            progressBar.setProgress(progr);
                            remainingMillis = millisrest;

                        }else{
                            // Cancelling from inside the tick is how a pause takes effect. The
                            // pause button only sets the flag, so the countdown stops when the
                            // next tick arrives.
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Returning early keeps a countdown that ends after a pause, after leaving
                        // or after onPause from speaking, playing the alert or replacing the
                        // fragment.
                        if(isPaused || isLeaving) return;

                        finishExercise();
                    }
                };
                countdown.start();

                // speechHelper is assigned further down. That line still runs before any click can
                // arrive, because clicks are only delivered after onCreateView returns.
                if (prefs.getBoolean("voz",true) ) {
                    String text = getResources().getString(R.string.sn_weiter);
                    speechHelper.speak(text);
                }

            }
        });
        ImageView buttonPausa = view.findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Pause only speaks and sets the flag. The running countdown stops itself on its
                // next tick, and remainingMillis keeps the value that continue resumes from.
                if (prefs.getBoolean("voz",true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(text);
                }
                isPaused = true;
            }
        });
        ImageView buttonLeft = view.findViewById(R.id.left);
        buttonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Both flags are set before the transaction, so any later tick cancels and any
                    // onFinish returns. A countdown still pending therefore cannot also move to
                    // the finish screen.
                    isPaused = true;
                isLeaving=true;

                if (prefs.getBoolean("voz",true)) {
                    String t = getResources().getString(R.string.pausa);
                    // Speaks the pause string followed directly by the exercise title, with no
                    // separator added here.
                    speechHelper.speak( t+  title);
                }

                replaceFragment(new RestFragment5()) ;
            }
        });

        ImageView buttonRight = view.findViewById(R.id.right);
        // The right arrow is hidden and gets no click handler on this screen.
        buttonRight.setVisibility(View.GONE);

        progressBar = view.findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees makes it drain toward the opposite side as the progress
        // value falls from 100.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);
        speechHelper = new TextToSpeaker();
        speechHelper.init(getContext());

        // The product is computed in int and then widened, so it stays exact below about 2147483
        // seconds; 45 seconds gives 45000 ms.
        long duration = durationSeconds * 1000;
        countdown = new TickCountdown(duration,100) {

            @Override
            public void onTick(long millisrest) {
                // Same tick logic as the continue button's countdown. A tick that finds either
                // flag set cancels this countdown and leaves remainingMillis at the last shown
                // value.
                if(!isPaused&&!isLeaving){
                    timerText.setText(String.valueOf(millisrest / 1000));
                    int progr=(int) (millisrest /(durationSeconds*10));
                    progressBar.setProgress(progr);
                    remainingMillis = millisrest;

                }else{
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if(isPaused || isLeaving) return;

                finishExercise();
            }
        };
        countdown.start();

        return view;
    }

    /**
     * Reached only from an onFinish that found neither flag set. It shows progress 0 and the end
     * text, plays the alert if pito is on and speaks the end text if voz is on. It then replaces
     * this screen with WorkoutFinishFragment.
     */
    private void finishExercise() {
        progressBar.setProgress(0);
        timerText.setText(R.string.end);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }

        if (prefs.getBoolean("voz",true)) {
            String text = getResources().getString(R.string.end);
            speechHelper.speak(text);
        }


        replaceFragment( new WorkoutFinishFragment());

    }

    @Override
    public void onPause() {
        super.onPause();
        // Setting isPaused here stops the countdown on its next tick. It also keeps onFinish from
        // committing a fragment transaction while the fragment is in the background. Only the
        // continue button clears the flag, so the user must press it to resume.
        isPaused = true;
    }

    @Override
    public void onStop() {
        // Only the parent behaviour runs. The countdown is not cancelled here and relies on the
        // isPaused flag set in onPause.
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Replaces whatever the parent's content_main container shows with the given fragment. The
     * transaction is not added to the back stack, so the Back key cannot undo it. commit is
     * asynchronous, so the swap happens after the calling handler returns.
     */
    public void replaceFragment(Fragment fragment){
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main,fragment);
        fragmentTransaction.commit();
    }

}
