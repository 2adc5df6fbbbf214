/*
 * Runs the rest countdown shown between two exercises of one of seven routines: it picks that
 * routine's exercise data from static fields according to the act flags in the "Workout"
 * preferences, shows the coming exercise's name and animation, and counts the rest time down on a
 * text view and a progress bar. The shared pause and left flags drive the flow: the pause, info
 * and arrow buttons and onPause set them, each countdown tick cancels the timer once one is true,
 * and continuar clears both and starts a new countdown from the saved timeLeft. When a countdown
 * ends unpaused it beeps and speaks the exercise name as the default preferences allow, then
 * replaceFragment swaps in ExerciseFragment; the arrows swap in the previous or next exercise
 * screen directly.
 */
package app.workout.pause4;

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

import app.exercise13.ExerciseFragment;
import app.exercise13.ExerciseTimerAltFragment5;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent01.M7_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent02.M7_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent03.M7_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent04.M7_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent05.M7_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent06.M7_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent07.M7_7Act;

import com.bumptech.glide.Glide;

public class WorkoutPauseFragment extends Fragment {

  private ProgressBar progressBar;
  private TextView timerText;
  /**
   * Rest length in seconds parsed from restSeconds; also the divisor that turns remaining
   * milliseconds into progress.
   */
  private int totalSeconds;
  private TextToSpeaker mTextToSpeaker = null;
  /**
   * When pause or left is true, the running countdown cancels itself on its next tick and its
   * onFinish does nothing.
   */
  private boolean pause = false;
  private boolean left = false;
  /**
   * Remaining milliseconds recorded at the last unpaused tick; continuar restarts the countdown
   * from this value.
   */
  private long timeLeft = 0;
  String title, description, gifUrl, videoUrl;
  /**
   * Static, so a value set by one instance stays visible to other instances and is kept as it was
   * when no act flag matches.
   */
  public static String restSeconds;
  String titleLeft;

  private GifImageView gifImageView;
  private SharedPreferences settings;
  private TickCountdown countdown;



  public WorkoutPauseFragment() {
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View rootView =
        inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

    SharedPreferences prefs = getActivity().getSharedPreferences("Workout",
        Context.MODE_PRIVATE);

    // act01 defaults to true, so the first routine is used when no flag has been saved yet; the
    // checks below run in order and the first true flag wins.
    boolean act01[] = {prefs.getBoolean("act01", true)};
    boolean act02[] = {prefs.getBoolean("act02", false)};
    boolean act03[] = {prefs.getBoolean("act03", false)};
    boolean act04[] = {prefs.getBoolean("act04", false)};
    boolean act05[] = {prefs.getBoolean("act05", false)};
    boolean act06[] = {prefs.getBoolean("act06", false)};
    boolean act07[] = {prefs.getBoolean("act07", false)};


    if (act01[0]) {
      titleLeft = M7_1Act.exercise8Title;
      title = M7_1Act.exercise9Title;
      description = M7_1Act.exercise9Desc;
      gifUrl = M7_1Act.exercise9Gif;
      videoUrl = M7_1Act.exercise9Video;
      restSeconds = M7_1Act.restSeconds;
    } else if (act02[0]) {
      titleLeft = M7_2Act.title8;
      title = M7_2Act.title9;
      description = M7_2Act.desc9;
      gifUrl = M7_2Act.gifUrl9;
      videoUrl = M7_2Act.videoUrl9;
      restSeconds = M7_2Act.restSecs;
    } else if (act03[0]) {
      titleLeft = M7_3Act.title08;
      title = M7_3Act.title09;
      description = M7_3Act.desc09;
      gifUrl = M7_3Act.gif09;
      videoUrl = M7_3Act.video09;
      restSeconds = M7_3Act.restSeconds;
    } else if (act04[0]) {
      titleLeft = M7_4Act.exercise8Title;
      title = M7_4Act.exercise9Title;
      description = M7_4Act.exerciseDesc9;
      gifUrl = M7_4Act.exercise9Gif;
      videoUrl = M7_4Act.exercise9Video;
      restSeconds = M7_4Act.restSeconds;
    }else if (act05[0]) {
      titleLeft = M7_5Act.title8;
      title = M7_5Act.title9;
      description = M7_5Act.desc9;
      gifUrl = M7_5Act.gif9;
      videoUrl = M7_5Act.video9;
      restSeconds = M7_5Act.restSecs;
    } else if (act06[0]) {
      titleLeft = M7_6Act.exerciseTitle8;
      title = M7_6Act.exerciseTitle9;
      description = M7_6Act.exerciseDesc9;
      gifUrl = M7_6Act.exerciseGif9;
      videoUrl = M7_6Act.exerciseVideo9;
      restSeconds = M7_6Act.restSeconds;
    } else if (act07[0]) {
      titleLeft = M7_7Act.exercise8Title;
      title = M7_7Act.exercise9Title;
      description = M7_7Act.exercise9Desc;
      gifUrl = M7_7Act.exercise9Gif;
      videoUrl = M7_7Act.exercise9Video;
      restSeconds = M7_7Act.timeRest;
    }



    TextView textFin = rootView.findViewById(R.id.titulo);
    textFin.setText(title);

    gifImageView = rootView.findViewById(R.id.gifImageView);
    Glide.with(this)
        .load(gifUrl) // Uri of the picture
        .into(gifImageView);

    // ===================================================================
    //  Aqui se muestra la imagen INFO con un listener que mandara
    //  a la actividad que me muestra info sobre el ejercicio
    // ===================================================================
    ImageView imageinfo = rootView.findViewById(R.id.ejer9);
    imageinfo.setImageResource(R.drawable.ic_ejercicios);
    imageinfo.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
    // Only the height changes, to 100 pixels; the width stays as the layout set it.
    ViewGroup.LayoutParams params = imageinfo.getLayoutParams();
    params.height = 100;


    LinearLayout info = rootView.findViewById(R.id.info);
    // These final locals capture the exercise data as it is now, for use inside the click
    // listener.
    final String titleDial = title;
    final  String descDial = description;
    final String gifDial = gifUrl;
    final String videoFinal = videoUrl;

    info.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        // Setting pause before opening the detail screen stops the countdown at its next tick
        // while the user reads; the rest resumes only through continuar.
        pause = true;
        Intent intent = new Intent(getContext(), DetailActCls.class);
        intent.putExtra("titulo", titleDial);
        intent.putExtra("desc", descDial);
        intent.putExtra("gif", gifDial);
        intent.putExtra("video", videoFinal);

        startActivity(intent);
      }
    });


    TextView textPausa = rootView.findViewById(R.id.textPausa);
    textPausa.setText(R.string.preparate);

    settings = PreferenceManager.getDefaultSharedPreferences(getContext());

    // restSeconds holds the rest length as an integer string; e.g. "30" gives 30 seconds and a
    // 30000 ms countdown.
    totalSeconds = Integer.parseInt(restSeconds);
    progressBar = rootView.findViewById(R.id.progressBar);
    // Rotating the bar 180 degrees makes it drain toward the opposite end as progress drops.
    progressBar.setRotation(180);
    timerText = rootView.findViewById(R.id.timer);

    mTextToSpeaker = new TextToSpeaker();
    mTextToSpeaker.init(getContext());

    final long totalTimeCountInMilliseconds = totalSeconds * 1000;

    // ==============================================================
    //           Aqui el codigo del boton de pause
    //      La variable pause se pone en true y momentaneamente
    //      todas las funciones se detienen
    // ==============================================================

    ImageView pausa = rootView.findViewById(R.id.pausa);
    pausa.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Pausing only sets the flag; the countdown notices it within one 100 ms tick and cancels
        // itself, so timeLeft keeps the last value shown.
        pause = true;
        if (settings.getBoolean("voz", true)) {
          String speakPause = getResources().getString(R.string.sn_pause);
          mTextToSpeaker.speak(speakPause);
        }
      }
    });

    // ==============================================================
    //             aqui el codigo del boton izquierdo
    //       Todas las funciones son parecidas a las del boton
    //       derecho, solo que aqui me muestra el ejercicio
    //                        anterior.
    // ==============================================================


    ImageView buttonLeft = rootView.findViewById(R.id.left);
    buttonLeft.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        pause = true;
        // left is set along with pause so this timer's onTick and onFinish do nothing after the
        // fragment is replaced; the name spoken is titleLeft, the exercise that
        // ExerciseTimerAltFragment5 shows.
        left = true;
        if (settings.getBoolean("voz", true)) {
          String speakPause = titleLeft;
          mTextToSpeaker.speak(speakPause);
        }
        replaceFragment(new ExerciseTimerAltFragment5());
      }
    });

    // ==============================================================
    //          aqui el codigo del boton derecho
    //  En este cambio se pone la variable left en true
    //     Todos los pasos para que el boton izquierdo
    //                regrese atras
    // ==============================================================


    ImageView right = rootView.findViewById(R.id.right);
    right.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
          // Skips the remaining rest: it speaks the coming exercise name and goes straight to
          // ExerciseFragment, as a finished countdown would, but without the beep.
          pause = true;
          left = true;
        if (settings.getBoolean("voz", true)) {
          String speakPause = title;
          mTextToSpeaker.speak(speakPause);
        }
        replaceFragment(new ExerciseFragment());
      }
    });

    /*
     * llamamos funcion de CountdownTimer para contar el tiempo
     *
     * el primer argumento del metodo debe ser la cuenta atras en milisegundos
     *
     * el segundo argumento es el intervalo sera 100 milisegundos
     * */

    // ==============================================================
    //        aqui el codigo del boton continuar el ejercicio
    //
    //        Este boton se activa y la variable pause se pone
    //        en false para continuar las demas funciones.
    // ==============================================================

    ImageView continuar = rootView.findViewById(R.id.continuar);
    continuar.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        if (settings.getBoolean("voz", true)) {
          String speakPause = getResources().getString(R.string.sn_weiter);
          mTextToSpeaker.speak(speakPause);
        }

        // Both flags are cleared before the new timer is built so its ticks can run, and any
        // earlier timer is cancelled first so two timers never update the views at once.
        pause = false;
        left = false;
        long timeLeftPause = timeLeft;
        if (countdown != null) {
          countdown.cancel();
        }
        countdown = new TickCountdown(timeLeftPause, 100) {
          @Override
          public void onTick(long millisUntilFinished) {
            if (!pause && !left) {
              timerText.setText(
                  String.valueOf(millisUntilFinished / 1000));
              // Progress is the remaining time as a percentage: with 30 seconds, 15000 ms left
              // gives 15000 / 300 = 50.
              int i = (int) (millisUntilFinished / (totalSeconds * 10));
              progressBar.setProgress(i);
              timeLeft = millisUntilFinished;

            } else {cancel();}
          }
          @Override public void onFinish() {
            // Same guard as the first timer: a paused or skipped timer must not beep or replace
            // the fragment.
            if (pause || left) return;
            if (settings.getBoolean("pito", true)) {
              AlertSound.playAlert(getContext());
            }
            if (settings.getBoolean("voz", true)) {
              String speakPause = title;
              mTextToSpeaker.speak(speakPause);
            }
            progressBar.setProgress(0);
            replaceFragment(new ExerciseFragment());
          }
        };
        countdown.start();
      }
    });

    /*
     * llamamos funcion de CountdownTimer para contar el tiempo
     *
     * el primer argumento del metodo debe ser la cuenta atras en milisegundos
     *
     * el segundo argumento es el intervalo sera 100 milisegundos
     * */
    countdown = new TickCountdown(totalTimeCountInMilliseconds, 100) {
      @Override
      public void onTick(long millisUntilFinished) {
        if (!pause && !left) {
          // Whole seconds are truncated, so 2999 ms left shows "2".
          timerText.setText(String.valueOf(millisUntilFinished / 1000));
          int j = (int) (millisUntilFinished / (totalSeconds * 10));
          progressBar.setProgress(j);
          // Saved here so continuar can restart from the exact point where a pause stopped the
          // ticks.
          timeLeft = millisUntilFinished;

        } else {
          cancel();
        }
        }

      @Override
      public void onFinish() {
        // A timer that was paused or skipped may still reach onFinish; this return keeps it from
        // beeping and replacing the fragment.
        if (pause || left) return;

        // "pito" and "voz" are read from the default shared preferences, not the "Workout" file,
        // and both are on when unset.
        if (settings.getBoolean("pito", true)) {
          // reproduce sonido de terminado.
          AlertSound.playAlert(getContext());
        }

        // ==============================================================
        //     Aqui la condicion de la voz, si el checkBox de
        //     configuracion se activa, este dira el nombre del
        //     ejercicio
        // ==============================================================

        if (settings.getBoolean("voz", true)) {
          String speakPause = title;
          mTextToSpeaker.speak(speakPause);
        }

        // The bar is set to empty before the next exercise screen takes over.
        progressBar.setProgress(0);

        replaceFragment(new ExerciseFragment());
      }
    };
    // The countdown starts as soon as the view is created, so the rest begins without a tap.
    countdown.start();

    // Return the rootView
    return rootView;
  }



  /**
   * Puts the given fragment into content_main through the parent fragment manager; the transaction
   * is not added to the back stack, so Back does not return to this rest screen.
   */
  public void replaceFragment(Fragment someFragment) {
    FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
    transaction.replace(R.id.content_main, someFragment);
    transaction.commit();
  }


  @Override
  public void onPause() {
    super.onPause();
    // Leaving the screen sets pause so the countdown stops itself and cannot swap fragments while
    // the fragment is paused; the rest resumes only through continuar.
    pause = true;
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
