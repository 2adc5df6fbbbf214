/*
 * Runs the rest countdown shown before the routine entry whose fields are numbered 10. It takes
 * the titles, media and rest length from the first routine flag set in the "Workout" preferences.
 * onCreateView fills the layout and starts a countdown that, every 100 ms, writes whole seconds to
 * the timer text and a percentage to the progress bar, and saves the remainder in remainingMillis.
 * The pause, info and arrow buttons only raise the paused and skipped flags, which make a running
 * countdown cancel itself; continue clears them and starts a new countdown from the saved
 * remainder. A finished countdown or an arrow press goes through replaceFragment, with a beep and
 * speech that can each be turned off.
 */
package app.workout.pause;

import com.bumptech.glide.Glide;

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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout2.ExerciseFragment;
import app.workout2.ExerciseTimerAltFragment;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent01.M4_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent02.M4_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent03.M4_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent04.M4_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent05.M4_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent06.M4_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent07.M4_7Act;

/**
 * Countdown screen shown between exercises, including GIF preview, pause, skip and resume controls.
 */
public class RestFragment extends Fragment {
    /**
     * Default shared preferences, assigned in onCreateView before any listener or countdown can
     * read them. "voz" and "pito" are read at each click or finish, so a change to either applies
     * on its next use.
     */
    private SharedPreferences prefs;
    /**
     * durationText is static, so every instance shares it, and it keeps the last value assigned
     * when none of the branches below matches.
     */
    public static String durationText;
    /**
     * title, description, gifUrl and videoUrl describe the entry numbered 10 of the chosen
     * routine. title is shown and is spoken by the right arrow and at the end; the other three
     * feed Glide and the info intent.
     */
    String title;
    String description;
    /**
     * Only the left arrow reads previousTitle, and it speaks it before leaving.
     */
    String previousTitle;
    String gifUrl;
    String videoUrl;
    /**
     * Both countdown kinds write progressBar and timerText from their ticks, so these must be
     * found before the first countdown starts.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Parsed once from durationText and never changed, so every tick, including those of a resumed
     * countdown, scales progress against the full rest length.
     */
    private int durationSeconds;
    /**
     * One speaker is made per onCreateView and shared by every listener and countdown.
     */
    private TextToSpeaker voice = null;
    /**
     * Only the countdowns read paused and skipped. Setting either one makes a running
     * countdown cancel itself on its next tick, within 100 ms.
     */
    private boolean paused = false;
    /**
     * Only the arrow buttons set skipped, and only continue clears it.
     */
    private boolean skipped = false;
    /**
     * This is the last millisLeft a live tick recorded, and continue restarts from it. It stays 0
     * if no tick has run yet.
     */
    private long remainingMillis = 0;
    /**
     * Filled by Glide from gifUrl in onCreateView.
     */
    private GifImageView gifView;
    /**
     * Holds only the latest countdown. Continue cancels it before assigning the next one.
     */
    private TickCountdown countdown;

    /**
     * Builds the whole screen and starts the first countdown before returning, so the rest begins
     * as soon as the view is created. Each call also makes a new speaker and a new countdown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // RestFragment1 inflates the same layout, so both screens depend on the same view ids.
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // The routine flags come from the private "Workout" file, which is separate from the
        // default preferences that hold "voz" and "pito".
        SharedPreferences workoutPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean act01 = workoutPreferences.getBoolean("act01", true);
        boolean act02 = workoutPreferences.getBoolean("act02", false);
        boolean act03 = workoutPreferences.getBoolean("act03", false);
        boolean act04 = workoutPreferences.getBoolean("act04", false);
        boolean act05 = workoutPreferences.getBoolean("act05", false);
        boolean act06 = workoutPreferences.getBoolean("act06", false);
        boolean act07 = workoutPreferences.getBoolean("act07", false);

        // The first true flag wins. act01 defaults to true, so when no flags are stored the
        // M4_1Act values are used. If every flag is stored false, nothing here is assigned.
        if (act01) {
            previousTitle = M4_1Act.title9;
            title = M4_1Act.title10;
            description = M4_1Act.desc10;
            gifUrl = M4_1Act.gif10Url;
            videoUrl = M4_1Act.video10Url;
            durationText = M4_1Act.restSecs;
        } else if (act02) {
            previousTitle = M4_2Act.exerciseTitle9;
            title = M4_2Act.exerciseTitle10;
            description = M4_2Act.exerciseDesc10;
            gifUrl = M4_2Act.exerciseGif10;
            videoUrl = M4_2Act.exerciseVideo10;
            durationText = M4_2Act.restSecs;
        } else if (act03) {
            previousTitle = M4_3Act.exercise09Title;
            title = M4_3Act.exercise10Title;
            description = M4_3Act.exercise10Subtitle;
            gifUrl = M4_3Act.exercise10Gif;
            videoUrl = M4_3Act.exercise10Video;
            durationText = M4_3Act.timeSecs02;
        } else if (act04) {
            previousTitle = M4_4Act.exercise9Title;
            title = M4_4Act.exercise10Title;
            description = M4_4Act.exercise10Desc;
            gifUrl = M4_4Act.exercise10Gif;
            videoUrl = M4_4Act.exercise10Video;
            durationText = M4_4Act.restTimeSecs;
        } else if (act05) {
            previousTitle = M4_5Act.exercise9Title;
            title = M4_5Act.exercise10Title;
            description = M4_5Act.exercise10Description;
            gifUrl = M4_5Act.exercise10Gif;
            videoUrl = M4_5Act.exercise10Video;
            durationText = M4_5Act.restSeconds;
        } else if (act06) {
            previousTitle = M4_6Act.exerciseTitle9;
            title = M4_6Act.exerciseTitle10;
            description = M4_6Act.exerciseDesc10;
            gifUrl = M4_6Act.exerciseGif10;
            videoUrl = M4_6Act.exerciseVideo10;
            durationText = M4_6Act.restSeconds;
        } else if (act07) {
            previousTitle = M4_7Act.exerciseTitle09;
            title = M4_7Act.exerciseTitle10;
            description = M4_7Act.exerciseDesc10;
            gifUrl = M4_7Act.exerciseGif10;
            videoUrl = M4_7Act.exerciseVideo10;
            durationText = M4_7Act.restSecs;
        }

        // Shows the upcoming entry's title, the same string the right arrow and the finished
        // countdown speak.
        TextView tituloText = rootView.findViewById(R.id.titulo);
        tituloText.setText(title);

        // Glide.with(this) ties the GIF request to this fragment's lifecycle.
        gifView = rootView.findViewById(R.id.gifImageView);
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // The ejer10 image is reused as a fixed icon. SRC_IN tints only its drawn shape with the
        // dark red colour.
        ImageView infoImage = rootView.findViewById(R.id.ejer10);
        infoImage.setImageResource(R.drawable.ic_ejercicios);
        int color = ContextCompat.getColor(getContext(), R.color.color_rojo_dark);
        infoImage.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams params = infoImage.getLayoutParams();
        // This height is in raw pixels, not dp. It is written into the view's existing params
        // object in place.
        params.height = 100;

        // Handle info button click listener...
        LinearLayout infoButton = rootView.findViewById(R.id.info);
        // The listener takes local copies, so the intent carries the values chosen above.
        String clickTitle = title;
        String clickDesc = description;
        String clickGif = gifUrl;
        String clickVideo = videoUrl;

        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This stops the countdown while the detail screen is open. It stays stopped after
                // returning until continue is pressed.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", clickTitle);
                intent.putExtra("desc", clickDesc);
                intent.putExtra("gif", clickGif);
                intent.putExtra("video", clickVideo);
                startActivity(intent);
            }
        });

        TextView textPausaText = rootView.findViewById(R.id.textPausa);
        textPausaText.setText(R.string.preparate);

        // Initialize preferences, duration, progress bar, timer, and TTS
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // durationText must be a plain decimal integer, or this throws NumberFormatException.
        // durationSeconds must also stay below 2,147,484, because durationSeconds * 1000 is
        // computed in int.
        durationSeconds = Integer.parseInt(durationText);
        // Found before the countdown is created, because the ticks write to it directly.
        progressBar = rootView.findViewById(R.id.progressBar);
        // The bar is rotated 180 degrees so it drains toward the opposite end as progress falls.
        progressBar.setRotation(180);
        // Shows whole seconds left and is written only from ticks, so it keeps its layout text
        // until the first tick.
        timerText = rootView.findViewById(R.id.timer);
        // The speaker is initialised before any button can be pressed, since every listener and
        // onFinish call speak on it.
        voice = new TextToSpeaker();
        voice.init(getContext());

        // Handle pause button click listener...
        ImageView pauseButton = rootView.findViewById(R.id.pausa);
        // Pause leaves remainingMillis untouched, so continue resumes from the last ticked value.
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // Speech is on when "voz" has never been stored.
                boolean enableVoice = prefs.getBoolean("voz", true);
                if (enableVoice) {
                    String message = getResources().getString(R.string.sn_pause);
                    voice.speak(message);
                }
            }
        });

        // Handle left button click listener...
        ImageView leftButton = rootView.findViewById(R.id.left);
        // Left and right both raise both flags, which stops any running countdown without reaching
        // its finish path, and then navigate at once.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // skipped is set along with paused so any countdown cancels instead of reaching
                // onFinish and replacing the fragment a second time.
                skipped = true;
                boolean enableVoice = prefs.getBoolean("voz", true);
                if (enableVoice) {
                    // Speaks the entry numbered 9, the one before this rest.
                    String message = previousTitle;
                    voice.speak(message);
                }
                // Left leads to ExerciseFragment, while right and both countdown ends lead to
                // ExerciseTimerAltFragment.
                replaceFragment(new ExerciseFragment());
            }
        });

        // Handle right button click listener...
        ImageView rightButton = rootView.findViewById(R.id.right);
        // The right arrow skips the rest and goes to the same screen a finished countdown leads
        // to.
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                skipped = true;
                boolean enableVoice = prefs.getBoolean("voz", true);
                if (enableVoice) {
                    String message = title;
                    voice.speak(message);
                }
                replaceFragment(new ExerciseTimerAltFragment());
            }
        });

        // Handle continue button click listener...
        ImageView continueButton = rootView.findViewById(R.id.continuar);
        // Continue is the only way to restart after pause, info or onPause. It also runs when
        // nothing was paused, and then replaces the running countdown.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean enableVoice = prefs.getBoolean("voz", true);
                if (enableVoice) {
                    String message = getResources().getString(R.string.sn_weiter);
                    voice.speak(message);
                }
                // Both flags must be cleared before the new countdown starts, or its first tick
                // would cancel it.
                paused = false;
                skipped = false;

                // The saved remainder becomes the new countdown's full length. If the last tick
                // before pause recorded 12300 ms, the new countdown runs 12300 ms.
                long remainingMillis1 = remainingMillis;
                // This starts a fresh countdown from the saved remainder; the cancelled one is not
                // reused.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Repeats the first countdown's tick and finish bodies, so the two differ only in
                // their starting length.
                countdown = new TickCountdown(remainingMillis1, 100) {
                    @Override
                    public void onTick(long millisLeft) {
                        // Ticks update the screen only while neither flag is set.
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisLeft / 1000));
                            // This is the remaining time as a percentage of the full duration.
                            // With 30 s and 15000 ms left, 15000 / (30 * 10) = 50. durationSeconds
                            // must be positive, since 0 would divide by zero.
                            int progress = (int) (millisLeft / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            // Overwritten on every live tick, so the value kept is the one from
                            // the last tick before a stop.
                            remainingMillis = millisLeft;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Returning here means a paused or skipped countdown produces no beep, no
                        // speech and no navigation.
                        if (paused || skipped) return;
                        boolean enableSound = prefs.getBoolean("pito", true);
                        if (enableSound) {
                            AlertSound.playAlert(getContext());
                        }
                        boolean enableVoice = prefs.getBoolean("voz", true);
                        if (enableVoice) {
                            String message = title;
                            voice.speak(message);
                        }
                        progressBar.setProgress(0);
                        // A finished rest always leads to ExerciseTimerAltFragment.
                        replaceFragment(new ExerciseTimerAltFragment());
                    }
                };
                // Starts the replacement; the cancelled countdown is only dropped from the field.
                countdown.start();
            }
        });

        // Start the timer countdown for the fragment's duration
        long durationMillis = durationSeconds * 1000;
        // Ticks every 100 ms for the full rest length.
        countdown = new TickCountdown(durationMillis, 100) {
            @Override
            public void onTick(long millisLeft) {
                if (!paused && !skipped) {
                    // Whole seconds are shown, truncated, so 2999 ms left shows "2".
                    timerText.setText(String.valueOf(millisLeft / 1000));
                    // Progress divides by durationSeconds, not by the countdown's own start. After
                    // resuming at 15000 ms of a 30 s rest, the bar continues at 50 rather than
                    // refilling to 100.
                    int progress = (int) (millisLeft / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisLeft;
                } else {
                    // Once cancelled, the flags stay as they were set until continue clears them.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // This guard matches the resumed countdown's guard, so a stopped countdown ends
                // silently.
                if (paused || skipped) return;
                // The alert and the voice are each on unless "pito" or "voz" is stored false.
                boolean enableSound = prefs.getBoolean("pito", true);
                if (enableSound) {
                    AlertSound.playAlert(getContext());
                }
                boolean enableVoice = prefs.getBoolean("voz", true);
                if (enableVoice) {
                    String message = title;
                    voice.speak(message);
                }
                // The last tick can leave the bar above 0: 350 ms left of 30 s gives 350 / 300 =
                // 1.
                progressBar.setProgress(0);
                replaceFragment(new ExerciseTimerAltFragment());
            }
        };
        // Starts while the view is still being built; the ticks write to the views found above.
        countdown.start();

        return rootView;
    }

    /**
     * Nothing in onStart clears this flag, so after returning the countdown stays stopped until
     * continue.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Whenever this override runs, it pauses the countdown, which then cancels on its next
        // tick.
        paused = true;
    }

    /**
     * Only calls super; no timer work happens here.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only calls super; the countdown is stopped only through the flags.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    // Helper method to replace the current fragment
    public void replaceFragment(Fragment fragment) {
        // Every exit from this screen passes through here and targets the R.id.content_main
        // container.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        // The transaction is not added to the back stack, so Back does not return to this rest
        // screen.
        fragmentTransaction.replace(R.id.content_main, fragment);
        // commit schedules the swap rather than performing it at once.
        fragmentTransaction.commit();
    }
}
