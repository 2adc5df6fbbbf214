/*
 * Runs one timed exercise step: it picks the ninth exercise and the tenth one's title from
 * whichever day flag in the "Plan03" preferences is first true, shows the title and animated
 * image, and counts the duration down on a timer that updates a text view and progress bar every
 * 100 ms. The pause, info, previous and next controls set the shared isPaused and
 * isRightButtonPressed flags, which the running timer checks on each tick to cancel itself.
 * Continue clears them and builds a fresh timer from the last remainingTime. When the count ends
 * unpaused, finishExercise plays the enabled cues and swaps in the rest screen, while previous and
 * next swap in a rest screen directly.
 */
package app.exercise2;

import com.bumptech.glide.Glide;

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

import app.exercise.RestFragment;
import app.exercise.RestFragment12;
import app.sound.AlertSound;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01.Dia01ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia02.Dia02ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia03.Dia03ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia04.Dia04ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia05.Dia05ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia06.Dia06ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia07.Dia07ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia08.Dia08ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia09.Dia09ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia10.Dia10ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia11.Dia11ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia12.Dia12ActTime;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;

public class ExerciseFragment2 extends Fragment {
    /**
     * Shows whole seconds left; it is assigned after the listeners are wired but before any timer
     * starts, so every tick finds it set.
     */
    private TextView t;
    private SharedPreferences preferences;
    /**
     * Duration in seconds as text, copied from the selected day's class; being static, it keeps
     * the value from an earlier instance when no day branch below assigns it.
     */
    public static String durationText;
    /**
     * Parsed duration, used both as the first timer's length and as the divisor in the progress
     * formula, so it must be positive.
     */
    private int seconds;
    private ProgressBar progressBar;
    /**
     * Created in onCreateView before the first timer starts; every speak call comes from callbacks
     * that run after that.
     */
    private TextToSpeaker tts=null;
    /**
     * isPaused stops the count until continue, and isRightButtonPressed marks that the user left
     * through previous or next; only continue clears them. Either one makes the next tick cancel
     * its timer and makes finishExercise return without acting.
     */
    private boolean isPaused=false,isRightButtonPressed=false;
    private GifImageView gifImageView;
    /**
     * Milliseconds left at the last tick that ran unpaused, which is where continue restarts; it
     * stays 0 until such a tick has run.
     */
    private long remainingTime=0;
    /**
     * Timer currently counting, kept so continue can cancel it before starting a replacement.
     */
    private TickCountdown activeTimer;
    /**
     * Filled by the day branch in onCreateView; theNext is the following exercise's title, spoken
     * when moving on.
     */
    String exerciseTitle,exerciseDesc,exerciseGif,theNext,exerciseVideo;

    // Called when the countdown reaches zero: announces the next exercise and shows the pause screen
    private void finishExercise() {
        // No tick sees a pause or skip in the last interval, so check here too.
        if (isPaused || isRightButtonPressed) return;
        progressBar.setProgress(0);

        // Sound and voice cues are each on unless the default preferences hold false for "pito" or
        // "voz".
        if(preferences.getBoolean("pito",true)){
            AlertSound.playAlert(getContext());
        }
        if(preferences.getBoolean("voz",true)){
            // The pause string and the next title are joined directly, with no separator added
            // here.
            String siguiente = getResources().getString(R.string.pausa);
            tts.speak(siguiente+theNext);
        }

        // Replacing the fragment ends this exercise; the rest screen takes over the same
        // container.
        Fragment fragment = new RestFragment();
        replaceFragment(fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio, container,false);

        // dia01 defaults to true and the rest to false, so with nothing stored day 1 is used; when
        // several flags are true, the lowest-numbered day wins because the chain below stops at
        // the first match.
        SharedPreferences prefs = getActivity().getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        boolean isDia01Purchased = prefs.getBoolean("dia01", true);
        boolean isDia02Purchased = prefs.getBoolean("dia02", false);
        boolean isDia03Purchased = prefs.getBoolean("dia03", false);
        boolean isDia04Purchased = prefs.getBoolean("dia04", false);
        boolean isDia05Purchased = prefs.getBoolean("dia05", false);
        boolean isDia06Purchased = prefs.getBoolean("dia06", false);

        boolean isDia07Purchased = prefs.getBoolean("dia07", false);
        boolean isDia08Purchased = prefs.getBoolean("dia08", false);
        boolean isDia09Purchased = prefs.getBoolean("dia09", false);
        boolean isDia10Purchased = prefs.getBoolean("dia10", false);
        boolean isDia11Purchased = prefs.getBoolean("dia11", false);
        boolean isDia12Purchased = prefs.getBoolean("dia12", false);



        // Each branch copies exercise 9's fields and exercise 10's title from its day class, whose
        // field names differ per class. If no flag is true, the instance strings stay null.
        if (isDia01Purchased) {
            exerciseTitle = Dia01ActTime.exerciseTitle9;
            exerciseDesc = Dia01ActTime.exerciseDesc9;
            exerciseGif = Dia01ActTime.exerciseGifUrl9;
            exerciseVideo=Dia01ActTime.exerciseVideoUrl9;
            theNext=Dia01ActTime.exerciseTitle10;
            durationText = Dia01ActTime.exerciseSeconds;

        } else if (isDia02Purchased) {
            exerciseTitle = Dia02ActTime.exerciseTitle9;
            exerciseDesc = Dia02ActTime.exerciseDesc9;
            exerciseGif = Dia02ActTime.exerciseGif9;
            exerciseVideo=Dia02ActTime.exerciseVideo9;
            theNext=Dia02ActTime.exerciseTitle10;
            durationText = Dia02ActTime.exerciseSeconds;


        } else if (isDia03Purchased) {
            exerciseTitle = Dia03ActTime.title09;
            exerciseDesc = Dia03ActTime.desc09;
            exerciseGif = Dia03ActTime.gif09;
            exerciseVideo=Dia03ActTime.video09;
            theNext=Dia03ActTime.title10;
            durationText = Dia03ActTime.exerciseSecs;


        } else if (isDia04Purchased) {
            exerciseTitle = Dia04ActTime.exerciseTitle9;
            exerciseDesc = Dia04ActTime.exerciseDesc9;
            exerciseGif = Dia04ActTime.exerciseGif9;
            exerciseVideo=Dia04ActTime.exerciseVideo9;
            theNext=Dia04ActTime.exerciseTitle10;
            durationText = Dia04ActTime.exerciseSeconds;
        } else if (isDia05Purchased) {
            exerciseTitle = Dia05ActTime.exerciseTitle9;
            exerciseDesc = Dia05ActTime.exerciseDesc9;
            exerciseGif = Dia05ActTime.exerciseGif9;
            exerciseVideo=Dia05ActTime.exerciseVideo9;
            theNext=Dia05ActTime.exerciseTitle10;
            durationText = Dia05ActTime.timeExercise;


        } else if (isDia06Purchased) {
            exerciseTitle = Dia06ActTime.exercise9Title;
            exerciseDesc = Dia06ActTime.exercise9Desc;
            exerciseGif = Dia06ActTime.exercise9Gif;
            exerciseVideo=Dia06ActTime.exercise9Video;
            theNext=Dia06ActTime.exercise10Title;
            durationText = Dia06ActTime.exerciseSeconds;

        } else if (isDia07Purchased) {
            exerciseTitle = Dia07ActTime.title09;
            exerciseDesc = Dia07ActTime.desc09;
            exerciseGif = Dia07ActTime.gif09;
            exerciseVideo=Dia07ActTime.video09;
            theNext=Dia07ActTime.title10;
            durationText = Dia07ActTime.exerciseSeconds;


        } else if (isDia08Purchased) {
            exerciseTitle = Dia08ActTime.title9;
            exerciseDesc = Dia08ActTime.desc9;
            exerciseGif = Dia08ActTime.gif9;
            exerciseVideo=Dia08ActTime.video9;
            theNext=Dia08ActTime.title10;
            durationText = Dia08ActTime.exerciseSeconds;

        } else if (isDia09Purchased) {
            exerciseTitle = Dia09ActTime.exerciseTitle9;
            exerciseDesc = Dia09ActTime.exerciseDesc9;
            exerciseGif = Dia09ActTime.exerciseGif9;
            exerciseVideo=Dia09ActTime.exerciseVideo9;
            theNext=Dia09ActTime.exerciseTitle10;
            durationText = Dia09ActTime.exerciseSeconds;

        } else if (isDia10Purchased) {
            exerciseTitle = Dia10ActTime.exerciseTitle09;
            exerciseDesc = Dia10ActTime.exerciseDesc09;
            exerciseGif = Dia10ActTime.exerciseGif09;
            exerciseVideo=Dia10ActTime.exerciseVideo09;
            theNext=Dia10ActTime.exerciseTitle10;
            durationText = Dia10ActTime.exerciseSeconds;

        } else if (isDia11Purchased) {
            exerciseTitle = Dia11ActTime.exercise9Title;
            exerciseDesc = Dia11ActTime.exercise9Description;
            exerciseGif = Dia11ActTime.exercise9Gif;
            exerciseVideo=Dia11ActTime.exercise9Video;
            theNext=Dia11ActTime.exercise10Title;
            durationText = Dia11ActTime.exerciseSeconds;

        } else if (isDia12Purchased) {
            exerciseTitle = Dia12ActTime.title9;
            exerciseDesc = Dia12ActTime.description9;
            exerciseGif = Dia12ActTime.gif9;
            exerciseVideo = Dia12ActTime.video9;
            theNext=Dia12ActTime.title10;
            durationText = Dia12ActTime.secondsExercise;
        }
        TextView titleTextView = rootView.findViewById(R.id.titulo);
        titleTextView.setText(exerciseTitle);

        gifImageView = rootView.findViewById(R.id.gifImageView);
        // Glide loads the gif address asynchronously into the view and ties the request to this
        // fragment's lifecycle.
        Glide.with(this)
                .load(exerciseGif)
                .into(gifImageView);


        // Values captured for the info listener, which passes them as extras to the detail screen.
        final String titulo =exerciseTitle;
        final String desc = exerciseDesc;
        final String gif = exerciseGif;
        final String video= exerciseVideo;
        ImageView ejer9 = rootView.findViewById(R.id.ejer9);
        ejer9.setImageResource(R.drawable.ic_tool_8);
        // LayoutParams height is in pixels, so the icon is set to 100 px regardless of screen
        // density.
        ViewGroup.LayoutParams params9 = ejer9.getLayoutParams();
        params9.height = 100;
        LinearLayout info = rootView.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the details pauses the countdown, and nothing resumes it on return, so
                // the user must press continue.
                isPaused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video",video);
                startActivity(intent);

            }
        });

        // Default preferences hold the sound and voice switches; they are assigned here, before
        // any timer can call finishExercise.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Integer.parseInt throws NumberFormatException on null or non-numeric text, so the day
        // class must supply digits such as "30".
        seconds = Integer.parseInt(durationText);

        ImageView continuar = rootView.findViewById(R.id.continuar);
        ImageView pausa = rootView.findViewById(R.id.pausa);
        ImageView left = rootView.findViewById(R.id.left);
        ImageView right = rootView.findViewById(R.id.right);




        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are cleared before the old timer is cancelled; without the cancel, an
                // old timer that had not yet reached its cancelling tick would see the cleared
                // flags and keep ticking beside the new one.
                isPaused=false;
                isRightButtonPressed=false;
                if (activeTimer != null) {
                    activeTimer.cancel();
                }
                // Resumes from remainingTime at the same 100 ms interval, reusing the same tick
                // and finish logic as the first timer.
                TickCountdown countdownTimer = new TickCountdown(remainingTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!isPaused && !isRightButtonPressed) {
                            t.setText(String.valueOf(millisUntilFinished / 1000));
                            // Progress is the percentage of the full duration left: with seconds =
                            // 30 and 15000 ms left, 15000 / (30 * 10) = 50.
                            int progress = (int) (millisUntilFinished / (seconds*10));
                            progressBar.setProgress(progress);
                            remainingTime=millisUntilFinished;
                        } else {

                            // A pause or skip is seen at most one interval late; cancelling here
                            // leaves remainingTime at the last running tick.
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        finishExercise();
                    }
                };
                activeTimer = countdownTimer;
                countdownTimer.start();
                // The resume cue is spoken after the new timer starts, only when voice is on.
                if(preferences.getBoolean("voz",true)){
                    String weiter = getResources().getString(R.string.sn_weiter);
                    tts.speak(weiter);
                }

            }
        });
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the flag is set: the timer stops at its next tick, and remainingTime keeps
                // the value continue will resume from.
                if(preferences.getBoolean("voz",true)){
                    String weiter = getResources().getString(R.string.sn_pause);
                    tts.speak(weiter);
                }
                isPaused=true;

            }
        });
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags stops the timer at its next tick and makes a pending finish
                // return early, so a second rest screen is not swapped in.
                isPaused=true;
                isRightButtonPressed=true;
              if(preferences.getBoolean("voz",true)){

                  // Announces the current exercise title, whereas next announces the following
                  // one.
                  String siguiente = getResources().getString(R.string.pausa);
                  tts.speak(siguiente+exerciseTitle);
              }

                // Previous leads to RestFragment12, while next and a natural finish lead to
                // RestFragment.
                Fragment fragment = new RestFragment12();
                replaceFragment(fragment);
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused=true;
                isRightButtonPressed=true;
                if(preferences.getBoolean("voz",true)){

                    String siguiente = getResources().getString(R.string.pausa);
                    tts.speak(siguiente+theNext);
                }
                Fragment fragment = new RestFragment();
                replaceFragment(fragment);
            }
        });



        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotated 180 degrees, the bar draws from the opposite end as its progress falls.
        progressBar.setRotation(180);
        t = rootView.findViewById(R.id.timer);

        // init receives the context before any speak call can happen.
        tts=new TextToSpeaker();
        tts.init(getContext());

        // The first run covers the full duration, e.g. 30 seconds gives 30000 ms, ticking every
        // 100 ms.
        TickCountdown countdownTimer = new TickCountdown(seconds * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isPaused && !isRightButtonPressed) {
                    t.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (seconds*10));
                    progressBar.setProgress(progress);
                    remainingTime=millisUntilFinished;
                } else {

                    cancel();
                }
            }

            @Override
            public void onFinish() {
                finishExercise();
            }
        };
        // Recorded so continue can cancel this timer before replacing it.
        activeTimer = countdownTimer;
        countdownTimer.start();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses the count; onStart does not resume it, so continue is needed
        // on return.
        isPaused = true;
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
     * Swaps the given fragment into content_main without adding to the back stack, so back does
     * not return to this exercise.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}
