package exercise.pause;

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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent08.WEnt08;

import exercise.ExerciseFifteenFragment;
import exercise.ExerciseFragment14;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Countdown screen shown before the step whose data comes from WEnt08 stretch 15 (exercise15*). When time runs out
 * it moves on to ExerciseFifteenFragment. Pause and skip only set flags that every tick checks;
 * continue cancels the running countdown before it starts another.
 */
public class PauseExerciseOneFragment extends Fragment {

    private SharedPreferences prefs;

    String title ,description, gifUrl,videoUrl,leftVoiceText;
    private TextView timerText;

    private ProgressBar progressBar;

    private GifImageView gifImageViewfromUrl;

    private int totalSeconds;
    private TextToSpeaker textToSpeaker = null;

    private boolean isPaused = false;// whether the routine has been paused. Initial state is not paused so set to false
    private boolean isSkipped = false;//Whether routine has been skipped
    private long timeLeftInMillis = 0;//amount of time left on the routine
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);




        // Spoken when the left button leaves for ExerciseFragment14.
        leftVoiceText = WEnt08.exercise14Title;
        title = WEnt08.exercise15Title ;

        description  = WEnt08.exercise15Desc;

        gifUrl = WEnt08.exercise15Gif;

        videoUrl =WEnt08.exercise15Video;


        TextView tituloView = view.findViewById(R.id.titulo);
        tituloView.setText(title);


        gifImageViewfromUrl= view.findViewById(R.id.gifImageView);
        //loads the GIF into the image view
        Glide.with(this)
                .load(gifUrl)
                .into(gifImageViewfromUrl);

        ImageView ejer15 = view.findViewById(R.id.ejer15);
        ejer15.setImageResource(R.drawable.ic_ejercicios);
        ejer15.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), android.graphics.PorterDuff.Mode.SRC_IN);
        // Layout params height is in raw pixels, not dp, so the drawn size varies with screen
        // density.
        ejer15.getLayoutParams().height=100;


        // passing all details needed for the exercise step
        String titleText = title;
        String descriptionText = description;
        String imageGifUrl = gifUrl;
        String videoUrlTxt = videoUrl;

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stops the countdown at its next tick while the detail screen is open. The user
                // resumes with the continue button.
                isPaused = true;

                Context context =  getContext();

                Intent intent = new Intent(context, DetailActCls.class);

                // The receiving activity has to read these extras under the same key names.
                intent.putExtra("titulo",titleText);
                intent.putExtra("desc",descriptionText);
                intent.putExtra("gif",imageGifUrl);
                intent.putExtra("video",videoUrlTxt );


                startActivity(intent);
            }
        });


        TextView textPausa = view.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);


        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Throws NumberFormatException unless durationSeconds is a plain integer string. This one
        // value sets both the starting time and the progress divisor.
        totalSeconds = Integer.parseInt(WEnt08.restSeconds);
        progressBar=view.findViewById(R.id.progressBar);
        // Turned 180 degrees so the bar is drawn from the opposite end as it empties.
        progressBar.setRotation(180);




        timerText=view.findViewById(R.id.timer);
        textToSpeaker = new TextToSpeaker();
        textToSpeaker.init(getContext());





        // Multiplied as int before widening to long, so 45 s gives 45000 ms. totalSeconds must
        // keep the product inside int range.
        long totalTime = totalSeconds * 1000;


        ImageView pause=view.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isPaused = true;

                // Voice prompts stay on when "voz" was never stored.
                if (prefs.getBoolean("voz",true)){
                    String toSpeak = getResources().getString(R.string.sn_pause);
                    textToSpeaker.speak(toSpeak);
                }
            }

        });

        ImageView left=view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both flags are set so the running countdown cancels itself instead of reaching
                // onFinish and navigating a second time.
                isPaused= true;
                isSkipped = true;

                if (prefs.getBoolean("voz",true)){
                    textToSpeaker.speak(leftVoiceText);
                }

                replaceFragment(new ExerciseFragment14());
            }

        });

        ImageView right=view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isPaused= true;
                isSkipped = true;

                if (prefs.getBoolean("voz",true)){
                    textToSpeaker.speak(title);
                }

                replaceFragment(new ExerciseFifteenFragment());
            }

        });

        ImageView continuar=view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (prefs.getBoolean("voz",true)){
                    String toSpeak = getResources().getString(R.string.sn_weiter);
                    textToSpeaker.speak(toSpeak);
                }
                // The flags must be cleared before the new countdown starts, or its first tick
                // would cancel it at once.
                isPaused = false;
                isSkipped = false;
                // From when the routine was paused (or when it started), start again
                // for the number of milliseconds now remaining.
                long newTime = timeLeftInMillis;

                // Starts from the last remaining time a tick stored. Before any tick has run, this
                // value is still 0.
                if (countdown != null) countdown.cancel();
                countdown = new TickCountdown (newTime, 100){

                    @Override
                    public void onTick(long millisUntilFinished) {

                        // Checked every 100 ms, so a pause or skip takes effect within one tick
                        // and timeLeftInMillis keeps the last shown value.
                        if (isPaused || isSkipped) {
                            //force routine to be paused or stop it because fragment has changed
                            cancel();
                        }else{

                            timerText.setText(String.valueOf(millisUntilFinished / 1000));

                            // remaining time as a percentage of the total
                            int progress=(int)  (millisUntilFinished / (totalSeconds * 10 ));

                            // With totalSeconds 30 the divisor is 300: 30000 ms left gives 100,
                            // 15000 gives 50, and 14999 floors to 49.
                            progressBar.setProgress(progress);
                            //for the moment, assign the timeLeftInMillis value to the time that's remaining
                            //So, when the user clicks resume, it starts at the time it reads immediately after
                            //the routine resumed.
                            timeLeftInMillis = millisUntilFinished;
                        }
                    }
                    @Override
                    public void onFinish() {
                        if (isPaused || isSkipped) return;
                        if (prefs.getBoolean("pito",true)){
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz",true)){
                            textToSpeaker.speak(title);
                        }
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseFifteenFragment());

                    }
                };
                countdown.start();
            }


        });

        countdown = new TickCountdown (totalTime, 100){

            @Override
            public void onTick(long millisUntilFinished) {

                // The first countdown stops for good here. Only the continue button starts another
                // one.
                if (isPaused || isSkipped) {
                    cancel();
                }else{
                    // Seconds are floored, so 2999 ms left shows "2".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));

                    // remaining time as a percentage of the total
                    int progress=(int)  (millisUntilFinished / (totalSeconds * 10 ));

                    progressBar.setProgress(progress);
                    //for the moment, assign the timeLeftInMillis value to the time that's remaining
                    //So, when the user clicks resume, it starts at the time it reads immediately after
                    //the routine pauses.
                    timeLeftInMillis = millisUntilFinished;

                }

            }
            @Override
            public void onFinish() {
                if (isPaused || isSkipped) return;


                // The alert plays unless "pito" is stored as false.
                if (prefs.getBoolean("pito",true)){
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz",true)){
                    textToSpeaker.speak(title);
                }
                // Clears whatever value the last tick left on the bar.
                progressBar.setProgress(0);

                replaceFragment(new ExerciseFifteenFragment());



            }
        };
        countdown.start();


        return view;
    }


    @Override
    public void onPause() {
        super.onPause();
        // The running countdown cancels at its next tick. Resuming needs the continue button.
        isPaused = true;//pauses the routine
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
     * Every exit from this screen comes through here: both arrow buttons and both countdown
     * endings. Each call builds its own transaction for R.id.content_main.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }


}
