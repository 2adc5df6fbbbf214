/*
 * Runs one rest period in the selected workout. onCreateView picks the workout by the first true
 * "actNN" flag and loads the upcoming exercise's title, description, GIF, video link and rest
 * length, plus the preceding exercise's title. It then starts a TickCountdown that ticks every 100
 * ms. Click handlers and onPause only set the paused and skipped flags, which each countdown
 * checks on every tick and again in onFinish. remaining links the running countdown to the one
 * that continuar builds. An unflagged finish and the next button both lead to ExerciseFragment8,
 * and previous leads to ExerciseFragment.
 */
package app.workout.pause9;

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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.exercise19.ExerciseFragment;
import app.exercise19.ExerciseFragment8;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.Act01WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent02.Act02WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent03.Act03WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent04.Act04WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent05.Act05WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent06.Act06WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent07.Act07WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent08.Act08WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent09.Act09WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent10.Act10WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent11.Act11WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent12.Act12WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent13.Act13WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent14.Act14WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent15.Act15WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent16.Act16WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent17.Act17WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent18.Act18WEq;
import com.bumptech.glide.Glide;

/**
 * Takes no arguments. All its content comes from static fields of the selected exercise class and
 * from preferences, so a new instance shows the same screen while the flags are unchanged.
 */
public class RestFragment3 extends Fragment {
    /**
     * Filled once in onCreateView. The info row, the next button and both onFinish methods read
     * them at the moment they run.
     */
    String title, description, gifUrl, videoUrl;
    private ProgressBar progressBar;
    /**
     * Parsed from duration. Times 1000 it is the full rest in milliseconds, and times 10 it is the
     * divisor that turns milliseconds left into a percent.
     */
    private int seconds;
    /**
     * One speaker per view, initialized before any handler can fire.
     */
    private TextToSpeaker speaker = null;
    /**
     * Default preferences, read each time for "voz" and "pito", so changes apply at once.
     */
    private SharedPreferences prefs;
    /**
     * Static, so every instance shares it and each onCreateView overwrites it with the rest length
     * of the selected workout.
     */
    public static String duration;
    /**
     * Held as a field so the tick callbacks can write the seconds left.
     */
    private TextView timerText;
    /**
     * Set by pausa, the info row, previous, next and onPause; only continuar clears it.
     */
    private boolean paused = false;
    /**
     * Set only by previous and next, just before the fragment is replaced.
     */
    private boolean skipped = false;
    /**
     * Milliseconds left at the last tick that ran. It is 0 until the first tick, and continuar
     * resumes from it.
     */
    private long remaining = 0;
    /**
     * Spoken only by the previous button.
     */
    String previousTitle;


    private GifImageView gifView;
    /**
     * The countdown started last; continuar cancels it before making a new one.
     */
    private TickCountdown countdown;
    /**
     * Chooses the workout, fills the pause layout, wires five click handlers and starts the first
     * countdown before returning the view.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Same layout as RestFragment2, so ids such as titulo, timer, continuar and ejer2 must
        // exist in it. attachToRoot is false because the fragment manager adds the view.
        View view = inflater.inflate(
                R.layout.fragment_clase_ejercicio_pause,
                container, false);

      // This file holds the actNN flags that decide which class supplies the data.
      SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only act01 defaults to true, so with nothing stored the first workout is used.
        final boolean[] act01 = {sharedPreferences.getBoolean("act01",true)};
        // Each flag is read once, so later changes do not reach this view.
        final boolean[] act02 = {sharedPreferences.getBoolean("act02",false)};
        final boolean[] act03 = {sharedPreferences.getBoolean("act03",false)};
        final boolean[] act04 = {sharedPreferences.getBoolean("act04",false)};
        final boolean[] act05 = {sharedPreferences.getBoolean("act05",false)};
        final boolean[] act06 = {sharedPreferences.getBoolean("act06",false)};
        final boolean[] act07 = {sharedPreferences.getBoolean("act07",false)};
        final boolean[] act08 = {sharedPreferences.getBoolean("act08",false)};
        final boolean[] act09 = {sharedPreferences.getBoolean("act09",false)};
        final boolean[] act10 = {sharedPreferences.getBoolean("act10",false)};
        final boolean[] act11 = {sharedPreferences.getBoolean("act11",false)};
        final boolean[] act12 = {sharedPreferences.getBoolean("act12",false)};
        final boolean[] act13 = {sharedPreferences.getBoolean("act13",false)};
        final boolean[] act14 = {sharedPreferences.getBoolean("act14",false)};
        final boolean[] act15 = {sharedPreferences.getBoolean("act15",false)};
        final boolean[] act16 = {sharedPreferences.getBoolean("act16",false)};
        final boolean[] act17 = {sharedPreferences.getBoolean("act17",false)};
        final boolean[] act18 = {sharedPreferences.getBoolean("act18",false)};



      // Load the exercise data of the first active workout
      if (act01[0]){
          // title is the exercise after this rest and previousTitle the one before it; the
          // previous and next buttons speak these two.
          title = Act01WEq.exerciseTitle2;
          previousTitle = Act01WEq.exerciseTitle1;
          description =Act01WEq.exerciseDesc2;
          gifUrl = Act01WEq.exerciseGif2;
          videoUrl = Act01WEq.exerciseVideo2;
          duration = Act01WEq.restSeconds;

      }else if (act02[0]){
          // The first true flag wins. Each class names its fields differently, so a new workout
          // needs its own branch. If no flag is true, nothing is assigned and duration keeps the
          // last value any instance stored.
          title = Act02WEq.exerciseTitle2;
          previousTitle = Act02WEq.exerciseTitle1;
          description =Act02WEq.exerciseDesc2;
          gifUrl = Act02WEq.exerciseGif2;
          videoUrl = Act02WEq.exerciseVideo2;
          duration = Act02WEq.restSeconds;

      }else if (act03[0]){
          title = Act03WEq.titleEx2;
          previousTitle = Act03WEq.titleEx1;
          description =Act03WEq.descEx2;
          gifUrl = Act03WEq.gifEx2;
          videoUrl = Act03WEq.videoEx2;
          duration = Act03WEq.timeRest;

      }else if (act04[0]){
          title = Act04WEq.exercise2Title;
          previousTitle = Act04WEq.exercise1Title;
          description =Act04WEq.exercise2Desc;
          gifUrl = Act04WEq.exercise2Gif;
          videoUrl = Act04WEq.exercise2Video;
          duration = Act04WEq.restSeconds;

      }else if (act05[0]){
          title = Act05WEq.title02;
          previousTitle = Act05WEq.title01;
          description =Act05WEq.desc02;
          gifUrl = Act05WEq.gif02;
          videoUrl = Act05WEq.video02;
          duration =Act05WEq.restSecs;

      }else if (act06[0]){
          title = Act06WEq.exercise2Title;
          previousTitle = Act06WEq.exercise1Title;
          description =Act06WEq.exercise2Desc;
          gifUrl = Act06WEq.exercise2Gif;
          videoUrl = Act06WEq.exercise2Video;
          duration = Act06WEq.restSeconds;

      }else if (act07[0]){
          title = Act07WEq.exerciseTitle2;
          previousTitle = Act07WEq.exerciseTitle1;
          description =Act07WEq.exerciseDesc2;
          gifUrl = Act07WEq.exerciseGif2;
          videoUrl = Act07WEq.exerciseVideo2;
          duration =Act07WEq.restSeconds;

      }else if (act08[0]){
          title = Act08WEq.exerciseTitle2;
          previousTitle = Act08WEq.exerciseTitle1;
          description =Act08WEq.exerciseDesc2;
          gifUrl = Act08WEq.exerciseGif2;
          videoUrl = Act08WEq.exerciseVideo2;
          duration = Act08WEq.restSecs;

      }else if (act09[0]){
          title = Act09WEq.exercise2Title;
          previousTitle = Act09WEq.exercise1Title;
          description =Act09WEq.exercise2Description;
          gifUrl = Act09WEq.exercise2Gif;
          videoUrl = Act09WEq.exercise2Video;
          duration = Act09WEq.restSeconds;

      }else if (act10[0]){
          title = Act10WEq.exerciseTitle2;
          previousTitle = Act10WEq.exerciseTitle1;
          description =Act10WEq.exerciseDesc2;
          gifUrl = Act10WEq.exerciseGif2;
          videoUrl = Act10WEq.exerciseVideo2;
          duration = Act10WEq.restSeconds;

      }else if (act11[0]){
          title = Act11WEq.exerciseTitle2;
          previousTitle = Act11WEq.exerciseTitle1;
          description =Act11WEq.exerciseDesc2;
          gifUrl = Act11WEq.exerciseGif2;
          videoUrl = Act11WEq.exerciseVideo2;
          duration = Act11WEq.restSeconds;

      }else if (act12[0]){
          title = Act12WEq.exerciseTitle2;
          previousTitle = Act12WEq.exerciseTitle1;
          description =Act12WEq.exerciseDesc2;
          gifUrl = Act12WEq.exerciseGif2;
          videoUrl = Act12WEq.exerciseVideo2;
          duration = Act12WEq.restSecs;

      }else if (act13[0]){
          title = Act13WEq.exerciseTitle2;
          previousTitle = Act13WEq.exerciseTitle1;
          description =Act13WEq.exerciseDesc2;
          gifUrl = Act13WEq.exerciseGif2;
          videoUrl = Act13WEq.exerciseVideo2;
          duration = Act13WEq.restSecondsText;

      }else if (act14[0]){
          title = Act14WEq.title2;
          previousTitle = Act14WEq.title1;
          description =Act14WEq.desc2;
          gifUrl = Act14WEq.gif2;
          videoUrl = Act14WEq.video2;
          duration = Act14WEq.timeRest;

      }else if (act15[0]){
          title = Act15WEq.exercise02Title;
          previousTitle = Act15WEq.exercise01Title;
          description =Act15WEq.exercise02Desc;
          gifUrl = Act15WEq.exercise02Gif;
          videoUrl = Act15WEq.exercise02Video;
          duration = Act15WEq.restSecs;

      }else if (act16[0]){
          title = Act16WEq.title2;
          previousTitle = Act16WEq.title1;
          description =Act16WEq.desc2;
          gifUrl = Act16WEq.gif2;
          videoUrl = Act16WEq.video2;
          duration = Act16WEq.restSeconds;

      }else if (act17[0]){
          title = Act17WEq.exerciseTitle2;
          previousTitle = Act17WEq.exerciseTitle1;
          description =Act17WEq.exerciseDesc2;
          gifUrl = Act17WEq.exerciseGif2;
          videoUrl = Act17WEq.exerciseVideo2;
          duration = Act17WEq.restSecs;

      }else if (act18[0]){
          title = Act18WEq.exercise2Title;
          previousTitle = Act18WEq.exercise1Title;
          description =Act18WEq.exercise2Desc;
          gifUrl = Act18WEq.exercise2Gif;
          videoUrl = Act18WEq.exercise2Video;
          duration = Act18WEq.restSeconds;

      }

        // A null title shows as empty text.
        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads asynchronously and ends the request with this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);



        ImageView exerciseIcon = view.findViewById(R.id.ejer2);
        exerciseIcon.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape and paints it in the tint color.
        exerciseIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams layoutParams = exerciseIcon.getLayoutParams();
        // Raw pixels, not dp, so the on-screen size changes with density. The params object is
        // changed in place before the first layout, so no setLayoutParams call is made.
        layoutParams.height = 100; // establecer altura a 100px

        // The whole info row opens the detail screen.
        LinearLayout info = view.findViewById(R.id.info);

        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown at its next tick while the detail screen is open. remaining
                // keeps the last value, so continuar resumes from there.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);

                // The detail activity reads these four string extras by key.
                intent.putExtra("titulo", title);
                intent.putExtra("desc", description);
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);

                startActivity(intent);

            }
        });



        TextView textPausa = view.findViewById(R.id.textPausa);
     textPausa.setText(R.string.preparate);


        // This must be ready before the first countdown starts, because onFinish reads it.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // duration must be a whole number of seconds. parseInt throws NumberFormatException on
        // null or non-numeric text. It also feeds the progress divisor below, so it has to be
        // above zero.
        seconds = Integer.parseInt(duration);
        progressBar = view.findViewById(R.id.progressBar);
        // Rotated 180 degrees so the bar fills from the opposite end.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);
        speaker = new TextToSpeaker();
        // init is given the fragment's current context.
        speaker.init(getContext());

        // Total rest in milliseconds, for example 30 seconds gives 30000.
        final int count = seconds  * 1000;


        ImageView pausa  = view.findViewById(R.id.pausa);
        // Pausing keeps remaining at its last value; nothing is reset.
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sets the flag. The running countdown cancels itself on its next tick.
                paused = true;
                // Voice counts as on when "voz" has never been stored.
                if (prefs.getBoolean("voz", true)) {
                    String speak = getResources().getString(R.string.sn_pause);
                    speaker.speak(speak);}

            }
        });

        ImageView previous = view.findViewById(R.id.left);
        // Previous leaves for ExerciseFragment and speaks the earlier exercise's title.
        previous.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // skipped is set along with paused, so the old countdown cancels instead of
                // writing to this fragment's views after it is replaced.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) { speaker.speak(previousTitle);}
                replaceFragment(new ExerciseFragment());
            }
        });


        ImageView siguiente = view.findViewById(R.id.right);
        // Next skips the remaining rest and goes to ExerciseFragment8, the same place a finished
        // countdown leads.
        siguiente.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                paused = true;
                skipped = true;
                // title is read at click time.
                if (prefs.getBoolean("voz", true)) { speaker.speak(title);}
                replaceFragment(new ExerciseFragment8());
            }
        });



        ImageView continuar = view.findViewById(R.id.continuar);
          // Builds a fresh countdown on every press, even while one is still running.
          continuar.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // Speaks before restarting, whatever state the timer is in.
                  if (prefs.getBoolean("voz", true)) {
                      String speak = getResources().getString(R.string.sn_weiter);
                      speaker.speak(speak);}

                  // Both flags must be cleared, or the new countdown would cancel on its first
                  // tick.
                  paused = false;
                  skipped = false;
                  // If no tick has run yet, remaining is still 0 and this countdown starts from 0.
                  final long[] remainingTime = {remaining};
                  // Resume the countdown from the time left when it was stopped
                  if (countdown != null) {
                      // Cancelling first keeps two countdowns from ticking at once, which would
                      // have both writing remaining and the views.
                      countdown.cancel();
                  }
                  // The one-element array only holds the start time and is read once here. The
                  // tick interval is 100 ms, as in the first countdown.
                  countdown = new TickCountdown(remainingTime[0],100){
                      @Override
                      public void onFinish(){
                          // If a flag is set when time runs out, onFinish does nothing, and the
                          // screen stays until continuar is pressed.
                          if (paused || skipped) return;
                          if (prefs.getBoolean("pito", true)){
                              AlertSound.playAlert(getContext());}
                          if (prefs.getBoolean("voz", true)) { speaker.speak(title);}
                          // The bar is emptied before leaving so it does not keep the last tick's
                          // value.
                          progressBar.setProgress(0);
                          replaceFragment(new ExerciseFragment8());
                      }
                      @Override
                      public void onTick(long millisUntilFinished) {
                          // Pausing works by checking the flags on each 100 ms tick, so a stop
                          // takes effect within one tick. The flags are never read between ticks.
                          if (!paused && !skipped){
                          // Integer division truncates, so 29950 ms shows 29 and the last second
                          // shows 0.
                          timerText.setText(String.valueOf(millisUntilFinished/1000));
                          // Gives the percent of rest left. With seconds = 30 and 15000 ms left,
                          // 15000 / 300 = 50.
                          int progressInt = (int) (millisUntilFinished / (seconds*10));
                          progressBar.setProgress(progressInt);
                          remaining = millisUntilFinished;
                      } else {
                              // Cancelling here leaves remaining at the previous tick's value.
                              cancel();
                          }
                      }
                  };
                  // After this, only the new countdown is live, because the old one was cancelled
                  // above.
                  countdown.start();
              }
          });


        // Starts as soon as the view is created, ticking every 100 ms.
        countdown = new TickCountdown(count,100){

            // The first countdown covers the full count in milliseconds and starts as soon as the
            // view is built.
            @Override
            public void onFinish(){
                // This flag check keeps a stopped or left screen from beeping, speaking or
                // navigating.
                if (paused || skipped) return;

                // Both the beep ("pito") and the voice ("voz") default to on when the preference
                // is unset.
                if (prefs.getBoolean("pito", true)){
                    AlertSound.playAlert(getContext());}
                if (prefs.getBoolean("voz", true)) { speaker.speak(title);}
                progressBar.setProgress(0);
                // The normal hand-off when the rest runs out.
                replaceFragment(new ExerciseFragment8());
            }



            @Override
            public void onTick(long millisUntilFinished) {
                // Same flag check as the resumed countdown, so pausing and resuming behave alike
                // for either one.
                if (!paused && !skipped){
                timerText.setText(String.valueOf(millisUntilFinished/1000));
                int progressInt = (int) (millisUntilFinished / (seconds*10));
                // Uses the same percent formula as the resumed countdown; change both together.
                progressBar.setProgress(progressInt);
                // Saved on every tick so a later continuar restarts from the last displayed time.
                remaining = millisUntilFinished;
            } else {
                    cancel();
                }
            }
           };
        // The timer is already running when onCreateView returns.
        countdown.start();


        return view;
    }

    /**
     * This also runs when the detail activity opens.
     */
    @Override
    public void onPause() {
        super.onPause();
        // The countdown stops when the fragment leaves the foreground. onResume does not restart
        // it, so the user has to press continuar.
        paused = true;
    }



    /**
     * Only calls through to Fragment; no timer work happens here.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only calls through to Fragment; paused stays set from onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Replaces whatever is in R.id.content_main. getParentFragmentManager throws
     * IllegalStateException if the fragment is no longer attached.
     */
    public void replaceFragment(Fragment fragment){
        // The parent manager is used so the new fragment takes this one's place. commit()
        // schedules the change rather than running it at once.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}
