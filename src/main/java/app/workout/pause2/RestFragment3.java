/*
 * Runs the rest pause before the exercise held in the selected workout set's fourth exercise
 * fields, with the third exercise's name kept for the back button. The workout set is chosen by
 * the first true act flag in the "Workout" preferences. onCreateView loads the exercise data,
 * wires the buttons and starts a 100 ms TickCountdown that updates a text timer and a progress
 * bar. The stopRequested and navigating flags are the shared state: buttons and onPause raise
 * them, each tick checks them and cancels its countdown, and remainingMillis lets continue rebuild
 * a countdown from the last value shown. When the time runs out, the forward screen opens through
 * replaceFragment, with an optional sound and spoken name.
 */
package app.workout.pause2;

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

import app.hiit.ExerciseTimerFragmentB;
import app.hiit.HiitExerciseFragmentA;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent01.Act01HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent02.Act02HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent03.Act03HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent04.Act04HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent05.Act05HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent06.Act06HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent07.Act07HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent08.Act08HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent09.Act09HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent10.Act10HMix;

public class RestFragment3 extends Fragment {

    /**
     * Filled from the selected workout set. They stay null if no act flag is true.
     */
    String gifUrl,videoUrl,title,description ,prevName;
            /**
             * Static, so the last stored rest value outlives this fragment. If no flag matches,
             * the value left by an earlier instance is what gets parsed.
             */
            public static String pauseDuration;

    /**
     * The parsed rest length, in whole seconds. It is the base of the 0–100 progress scale in both
     * countdowns.
     */
    private int pauseSeconds;
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Created in onCreateView and used for every spoken prompt, including the one in onFinish.
     */
    private TextToSpeaker speechPlayer = null;
    /**
     * stopRequested is raised by pause, info, both navigation buttons and onPause, while
     * navigating is raised only by the navigation buttons. Continue clears both, and either one
     * makes a tick cancel its countdown and onFinish return.
     */
    private boolean stopRequested = false, navigating = false;
    /**
     * Written only by ticks that run while both flags are clear. It stays 0 if continue is pressed
     * before the first tick.
     */
    private long remainingMillis = 0;
    private SharedPreferences prefs;

    private GifImageView gifView;
    /**
     * Replaced by continue after the old one is cancelled, so only one countdown drives the views
     * at a time.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Every id looked up below must exist in this layout, or findViewById returns null and the
        // next call fails.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_10, container, false);



        // Mode 0 is Context.MODE_PRIVATE. The flags are checked from act01 to act10 and the first
        // true one wins, and act01 defaults to true, so missing keys select set 01.
        SharedPreferences settings = getActivity().getSharedPreferences("Workout", 0);
        boolean[] act01 = {settings.getBoolean("act01", true)};
        boolean[] act02 = {settings.getBoolean("act02", false)};
        boolean[] act03 = {settings.getBoolean("act03", false)};
        boolean[] act04 = {settings.getBoolean("act04", false)};
        boolean[] act05 = {settings.getBoolean("act05", false)};
        boolean[] act06 = {settings.getBoolean("act06", false)};
        boolean[] act07 = {settings.getBoolean("act07", false)};
        boolean[] act08 = {settings.getBoolean("act08", false)};
        boolean[] act09 = {settings.getBoolean("act09", false)};
        boolean[] act10 = {settings.getBoolean("act10", false)};

        // Take the exercise data of the currently selected workout
        if  (act01[0])
        { 
               // The previous exercise is number 3 and the one after this pause is number 4.
               prevName = Act01HMix.exercise3Title;

               title = Act01HMix.exercise4Title;
               description = Act01HMix.exercise4Desc;
               gifUrl = Act01HMix.exercise4Gif;
               videoUrl = Act01HMix.exercise4Video;

               pauseDuration = Act01HMix.restSeconds;
        }

      else  if  (act02[0])
        {
               prevName = Act02HMix.exerciseTitle3;

               title = Act02HMix.exerciseTitle4;
               description = Act02HMix.exerciseDesc4;
               gifUrl = Act02HMix.exerciseGif04;
               videoUrl = Act02HMix.exerciseVideo04;

               pauseDuration = Act02HMix.restSeconds;
        }

      else  if  (act03[0])
        {
               prevName = Act03HMix.exercise3Title;

               title = Act03HMix.exercise4Title;
               description = Act03HMix.exercise4Desc;
               gifUrl = Act03HMix.exercise4Gif;
               videoUrl = Act03HMix.exercise4Video;

               pauseDuration = Act03HMix.restTime;
        }

     else   if  (act04[0])
        {
               prevName = Act04HMix.exerciseTitle03;

               title = Act04HMix.exerciseTitle04;
               description = Act04HMix.exerciseDesc04;
               gifUrl = Act04HMix.exerciseGif04;
               videoUrl = Act04HMix.exerciseVideo04;

               pauseDuration = Act04HMix.restSeconds;
        }

      else  if  (act05[0])
        {
               prevName = Act05HMix.exercise3Title;

               title = Act05HMix.exercise4Title;
               description = Act05HMix.exercise4Desc;
               gifUrl = Act05HMix.exercise4Gif;
               videoUrl = Act05HMix.exercise4Video;

               pauseDuration = Act05HMix.restSeconds;
        }

    else   if  (act06[0])
        {
               prevName = Act06HMix.exercise03Title;

               title = Act06HMix.exercise04Title;
               description = Act06HMix.exercise04Desc;
               gifUrl = Act06HMix.exercise04Gif;
               videoUrl = Act06HMix.exercise04Video;

               pauseDuration = Act06HMix.restSeconds;
        }

      else  if  (act07[0])
        {
               prevName = Act07HMix.title03;

               title = Act07HMix.title04;
               description = Act07HMix.desc04;
               gifUrl = Act07HMix.gifUrl04;
               videoUrl = Act07HMix.videoUrl04;

               pauseDuration = Act07HMix.restSeconds;
        }

    else   if  (act08[0])
        {
               prevName = Act08HMix.title03;

               title = Act08HMix.title04;
               description = Act08HMix.desc04;
               gifUrl = Act08HMix.gif04Url;
               videoUrl = Act08HMix.video04Url;

               pauseDuration = Act08HMix.restSeconds;
        }

    else   if  (act09[0])
        {
               prevName = Act09HMix.ex03Title;

               title = Act09HMix.ex04Title;
               description = Act09HMix.ex04Desc;
               gifUrl = Act09HMix.ex04Gif;
               videoUrl = Act09HMix.ex04Video;

               pauseDuration = Act09HMix.restSeconds;
        }

    else   if  (act10[0])
        {
               prevName = Act10HMix.title03;

               title = Act10HMix.title04;
               description = Act10HMix.desc04;
               gifUrl = Act10HMix.gif04;
               videoUrl = Act10HMix.video04;

               pauseDuration = Act10HMix.restSeconds;
      }

        // Shows title, which is null when no branch ran.
        TextView texto = view.findViewById(R.id.titulo);
        texto.setText(title);

        gifView =   view.findViewById(R.id.gifImageView);
        // Glide loads the picture asynchronously and binds the request to this fragment's
        // lifecycle.
        Glide.with(RestFragment3.this).load(gifUrl).into(gifView);


        ImageView ejer4 = view.findViewById(R.id.ejer4);
        ejer4.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape and replaces its colours with the red tint.
        ejer4.setColorFilter(androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // The layout height is set in pixels.
        ejer4.getLayoutParams().height = 100;


        // These final copies hold the values as they are at this point, for the detail click
        // handler.
        final String gifUrl1 = gifUrl,videoUrl1 = videoUrl,title1 = title,description1 = description;
        // Tapping the info area opens the detail screen with the four values under the keys
        // titulo, desc, gif and video.
        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opening the detail screen stops the countdown, and it stays stopped until
                // "continue" is pressed.
                stopRequested = true;

                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title1);
                intent.putExtra("desc",description1);
                intent.putExtra("gif",gifUrl1);
                intent.putExtra("video",videoUrl1);
                RestFragment3.this.startActivity(intent);

            }
        });


        TextView textPause = view.findViewById(R.id.textPausa);
        textPause.setText(R.string.preparate);

        // This is the default preference file, not the "Workout" file. It holds the voz and pito
        // switches, both of which default to on.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // pauseDuration must hold a decimal integer string, or parseInt throws
        // NumberFormatException.
        pauseSeconds = Integer.parseInt(pauseDuration);

        progressBar = view.findViewById(R.id.progressBar);
        // The bar is rotated 180 degrees so it drains in the reversed direction as progress falls.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        speechPlayer = new TextToSpeaker();
        // init runs before any handler can call speak.
        speechPlayer.init(getContext());


        // The multiplication happens in int before widening to long. For example, 20 seconds gives
        // 20000 ms.
        long pauseTime = pauseSeconds * 1000;


        // Pause leaves navigating clear, so after continue both flags are clear again and the
        // countdown runs on.
        final ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Only stopRequested is raised, so the countdown stops and "continue" can resume
                // it.
                stopRequested = true;


                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speechPlayer.speak(text);
                }

            }
        });


          final ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Going back announces the previous exercise (prevName) and returns to the timer
                // screen.
                stopRequested = true;
                navigating = true;

                if (prefs.getBoolean("voz", true))

                {
                    String text = prevName;
                    speechPlayer.speak(text);
                }


            	// The back button opens ExerciseTimerFragmentB, a different screen from the one
            	// opened by forward and by the end of the countdown.
            	replaceFragment(new ExerciseTimerFragmentB());

              }
        });


        final ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Skipping ahead announces the upcoming exercise and opens it at once.
                stopRequested = true;
                navigating = true;

                if (prefs.getBoolean("voz", true)) {
                    String text = title;
                    speechPlayer.speak(text);
                }

                // This is the same destination that onFinish uses when the pause runs out.
                replaceFragment(new HiitExerciseFragmentA());

            }
        });


          // Continue serves both the pause button and a return from the detail screen, because
          // each of them only raises stopRequested.
          final ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                if (prefs.getBoolean("voz", true))
                {
                    String text = getResources().getString(R.string.sn_weiter);
                    speechPlayer.speak(text);
                }

                // Both flags must be cleared before the new countdown starts, or it would cancel
                // itself on its first tick.
                stopRequested = false;
                navigating = false;


                // Resumes from remainingMillis rather than the full pause, using the same stop
                // rules as the first countdown.
                if (countdown != null)
                {
                    countdown.cancel();
                }
                // remainingMillis is read as this countdown is built. For example, a stop at 8300
                // ms resumes with 8300 ms and shows "8".
                countdown = new TickCountdown(remainingMillis, 100)
                {

                    @Override
                    public void onTick(long millisUntilFinished)
                    {
                        if (stopRequested || navigating)
                        {
                            cancel();
                        }
                        else
                        {
                            // Integer division truncates, so 14999 ms shows as 14.
                            timerText.setText(millisUntilFinished / 1000 + "");

                            // Progress is scaled to 0–100: with pauseSeconds = 20 and 15000 ms
                            // left, 15000 / 200 = 75. pauseSeconds must be positive, because zero
                            // would divide by zero here.
                            int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                            progressBar.setProgress(progress);

                            remainingMillis = millisUntilFinished;
                        }

                    }

                    @Override
                    public void onFinish()
                    {
                        // A countdown that ends while either flag is raised neither plays the
                        // alert nor navigates.
                        if (stopRequested || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String text = title;
                            speechPlayer.speak(text);
                        }
                        // The bar is cleared explicitly, because the last tick can leave a small
                        // value.
                        progressBar.setProgress(0);
                        replaceFragment(new HiitExerciseFragmentA());
                    }
                };
                countdown.start();

            }
        });

        // The first countdown covers the whole pause. Continue builds later countdowns with the
        // same tick and finish rules.
        countdown = new TickCountdown(pauseTime, 100) {

           @Override
           public void onTick(long millisUntilFinished) {

               // The flags are checked on every 100 ms tick, so any button that raises them stops
               // this countdown within one tick. onFinish runs only when the countdown ends on its
               // own.
               if (stopRequested || navigating)
               {
                   cancel();
               }
               else
               {
                   timerText.setText(millisUntilFinished / 1000+ "");

                   // Same 0–100 scaling as the resumed countdown, e.g. pauseSeconds = 30 with 9000
                   // ms left gives 9000 / 300 = 30.
                   int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                   progressBar.setProgress(progress);

                   // Only ticks that are not cancelled store the remaining time, so "continue"
                   // resumes from the last value shown.
                   remainingMillis = millisUntilFinished;
               }
			}


			@Override
			public void onFinish() {
				if (stopRequested || navigating) return;

				// Both the alert and the spoken name default to on when the preference was never
				// stored.
				if (prefs.getBoolean("pito", true)) {

					AlertSound.playAlert(getContext());

				}


                if (prefs.getBoolean("voz", true)) {
                    String text = title;
                    speechPlayer.speak(text);
                }


				// The last tick can leave a small remainder, so the bar is cleared explicitly
				// before leaving.
				progressBar.setProgress(0);
                replaceFragment(new HiitExerciseFragmentA());


			}

		};
        // Started before the view is returned, so the countdown is already running when the screen
        // first appears.
        countdown.start();
        return view;
    }



    @Override
    public void onPause()
    {
        // Raising stopRequested makes any running countdown cancel itself on its next tick.
        super.onPause();

        // Nothing clears this on return, so the countdown stays stopped until continue is pressed.
        stopRequested = true;
    }

    @Override
    public void onStart()
    {
        super.onStart();

    }
    
    @Override
    public void onStop()
    {
        super.onStop();
    }


    /**
     * Every navigation path goes through here and swaps the fragment shown in R.id.content_main.
     */
    public void replaceFragment(Fragment someFragment) {
        // getParentFragmentManager holds this fragment, so the new one replaces it inside
        // R.id.content_main.
        androidx.fragment.app.FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        // commit schedules the transaction rather than running it at once. It throws
        // IllegalStateException if called after the activity has saved its state.
        transaction.commit();
    }





}
