/*
 * Shows a resistance-band HIIT routine screen and runs a countdown before the workout. onCreate
 * fills static fields with the routine's picture, title, level and ten exercise entries, then
 * lists each exercise with its animated image and seconds. startCountdown runs the countdown on a
 * TickCountdown and keeps the time left in remainingMillis. The paused and exiting flags stop it
 * at its next tick, and onPause and onResume stop and restart it through restartOnResume. When it
 * ends, it may play a sound and speak the first exercise, then opens ActFrags and closes the
 * task's activities. Tapping an exercise opens DetailActCls with that exercise's data, and a
 * banner ad is shown unless a subscription flag hides its container.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent07;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;
import java.util.List;

/**
 * Exercise and routine data live in public static fields. Values set in onCreate are shared by
 * every instance and stay after the activity finishes; the countdown state lives in instance
 * fields.
 */
public class Act07HEq extends AppCompatActivity {

    public static int imageResId;
    public static int levelRes;
    public static int titleRes;
    public static int descRes;
    /**
     * Seconds are kept as strings because they go straight into TextViews. They are set only by
     * the level branch in onCreate, so they keep their earlier values when no level flag is true.
     */
    public static String exerciseSeconds;
    public static String restSeconds;
    public static int coachRes;
    private TextView timerText;
    private TextView startText;
    private ProgressBar progressBar;
    private SharedPreferences preferences;
    // Implementamos lector de texto.
    private TextToSpeaker speaker = null;
    /**
     * Set by the pause, settings, info and exercise taps. The running countdown sees it at its
     * next tick and cancels itself; only startCountdown clears it.
     */
    private boolean paused = false;
    /**
     * Set when leaving by back or by an exercise tap. Like paused, it silences the tick and finish
     * callbacks, and it also keeps onPause from arranging a restart.
     */
    private boolean exiting = false;
    /**
     * Milliseconds still to count, starting at 10000. Every tick updates it, and each new
     * countdown starts from it, so a restarted countdown continues from the last tick rather than
     * from ten seconds.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * True only between an onPause that cancelled a running countdown and the next onResume, which
     * clears it and starts the countdown again.
     */
    private boolean restartOnResume = false;
    /**
     * Opened in onCreate on the "Workout" preferences file, only to read which level flag is set.
     */
    SharedPreferences workoutPreferences;
    // <--- Ejercicios video.
    public static String exercise1Video;
    public static String exercise2Video;
    public static String exercise3Video;
    public static String exercise4Video;
    public static String exercise5Video;
    public static String exercise6Video;
    public static String exercise7Video;
    public static String exercise8Video;
    public static String exercise9Video;
    public static String exercise10Video;

    // <--- Ejercicios nombre.
    public static String exercise1Title;
    public static String exercise2Title;
    public static String exercise3Title;
    public static String exercise4Title;
    public static String exercise5Title;
    public static String exercise6Title;
    public static String exercise7Title;
    public static String exercise8Title;
    public static String exercise9Title;
    public static String exercise10Title;
    // <--- Ejercicios descripcion.
    public static String exercise1Desc;
    public static String exercise2Desc;
    public static String exercise3Desc;
    public static String exercise4Desc;
    public static String exercise5Desc;
    public static String exercise6Desc;
    public static String exercise7Desc;
    public static String exercise8Desc;
    public static String exercise9Desc;
    public static String exercise10Desc;
    // <--- Ejercicios referencia imagen.
    public static String exercise1Gif;
    public static String exercise2Gif;
    public static String exercise3Gif;
    public static String exercise4Gif;
    public static String exercise5Gif;
    public static String exercise6Gif;
    public static String exercise7Gif;
    public static String exercise8Gif;
    public static String exercise9Gif;
    public static String exercise10Gif;

    /**
     * Holder for the banner; found in onCreate and hidden there when a subscription flag is set.
     */
    private FrameLayout adContainer;
    private AdView adView;


    /**
     * Returns an anchored adaptive banner size for the current orientation. The width comes from
     * the container, or from the screen when the container has no width yet.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Width is in pixels; it is 0 before layout and also while the container is GONE for
        // subscribers.
        float adWidth = adContainer.getWidth();
        // Get adaptive ad size and return for setting on the ad view.
        if (adWidth == 0) {
            // If the ad hasn't been laid out, default to the full screen width.
            adWidth = widthPixels;
        }
        // The ad API takes the width in density-independent units, so pixels are divided by
        // density. For example, 1080 px at density 2.625 gives 411.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) ((adWidth / density)));
    }

    /**
     * Each call creates a fresh AdView and replaces whatever the container held. The view is added
     * before its size is set, and loading runs in the background.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // Create and start an ad request
        AdRequest mAdRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adView.loadAd(mAdRequest);
    }

    /**
     * Starts or resumes the countdown from remainingMillis with a tick every 100 ms. Both flags
     * are cleared first so the new timer's callbacks are not silenced at once.
     */
    private void startCountdown() {
        paused = false;
        exiting = false;
        // Cancelling the old timer keeps two timers from ticking into the same views and
        // remainingMillis.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100)
        {
            @Override
            public void onFinish() {
                // A countdown that was paused or left must not move on to the workout screen.
                if (paused || exiting) return;
                // Both "pito" and "voz" are read from the default preferences with true as
                // default, so a missing setting means sound and voice are on.
                if (preferences.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (preferences.getBoolean("voz", true)) {
                    // Announces the first exercise, since the next screen begins with it.
                    String exercise1Name = exercise1Title;
                    speaker.speak(exercise1Name);
                }
                // The bar is emptied before the ActFrags screen is opened.
                progressBar.setProgress(0);
                Intent i = new Intent(Act07HEq.this, ActFrags.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those below it in the task, so back from
                // ActFrags does not return here.
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // A tick arriving after pause or exit cancels the timer. remainingMillis keeps the
                // value from the previous tick, which is where a later startCountdown resumes.
                if (paused || exiting) {
                    cancel(); return;
                }
                // Integer division drops the fraction: 9450 ms shows "9", and the last second
                // shows "0".
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                startText.setText("");
                // Tenths of a second become the progress value: 9450 ms gives 94 and 10000 would
                // give 100. Storing the value here is what lets pauses, onPause and later starts
                // resume close to this point.
                int progress = (int) (millisUntilFinished / 100); progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished; }
        };
        countdown.start();
        // The start phrase is spoken on every start, including resumes after a pause or a return
        // to the screen.
        if (preferences.getBoolean("voz", true)) {
            String gStart2 = getResources().getString(R.string.start2);
            speaker.speak(gStart2);
        }
    }

    /**
     * Subscription flags are read from a private preferences file separate from the default and
     * "Workout" ones.
     */
    private SharedPreferences getMyPreferences() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Reads a boolean from that file with default false, so a missing key counts as not
     * subscribed.
     */
    public boolean isFlagSet(String subscriptionFlag) {
        return getMyPreferences().getBoolean(subscriptionFlag, false);
    }
    /**
     * Same lookup as isFlagSet, against the same file and with the same default.
     */
    public boolean isFlagEnabled(String purchaseFlag1) {
        return getMyPreferences().getBoolean(purchaseFlag1, false);
    }

    /**
     * Also reached from the close button.
     */
    @Override
    public void onBackPressed() {
        // Setting exiting before leaving silences any ticks or finish still queued for this
        // activity.
        exiting = true;
        finish();
        startActivity(new Intent(this, HiitActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is fixed, so a rotation never recreates the activity and its running countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // PERMITE ORIENTACIÓN VERTICAL EN EL DISPOSITIVO.
        setContentView(R.layout.activity_clase_hiit); // Asegúrate de que este es el nombre correcto del archivo de diseño XML

        Log.d("MyActivity", "Google Mobile Ads SDK Version: "+ MobileAds.getVersion());
        // The completion listener is empty, so nothing here waits for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });
        // The test device list goes into the global request configuration, which applies to ad
        // requests made afterwards.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        // ------------------------------------------------------------------------
        // Encuentra el FrameLayout en tu layout
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags hides the container; only when all read false is it made
        // visible.
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Carga el banner una vez que se haya cargado. FrameLayout
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
        // ------------------------------------------------------------------------


        workoutPreferences = getSharedPreferences("Workout", MODE_PRIVATE);
        // Level flags are checked in order and the first true one wins. For example, level2 alone
        // gives 45 s of exercise and 45 s of rest, while level1 gives 35 and 55. If none is set,
        // levelRes and the seconds are left as they were.
        boolean[] isLevel1 = {workoutPreferences.getBoolean("level1", false)};boolean[] isLevel2 = {workoutPreferences.getBoolean("level2", false)};boolean[] isLevel3 = {workoutPreferences.getBoolean("level3", false)};if (isLevel1[0]) {  levelRes = R.string.levelFacil; exerciseSeconds = "35"; restSeconds = "55"; } else if (isLevel2[0]) {levelRes = R.string.levelMedio; exerciseSeconds = "45"; restSeconds = "45"; } else if (isLevel3[0]) { levelRes = R.string.levelDificil;  exerciseSeconds = "55"; restSeconds = "35"; }
        imageResId = R.drawable.bandas_07;
        titleRes = R.string.hiit_07;
        descRes = R.string.Desc_hiits;
        coachRes = R.string.coach_hiit;
        // Routine-level views and the info dialog both read these static resource ids.
        ImageView rutinPic = findViewById(R.id.image); rutinPic.setImageResource(imageResId);
        TextView rutinTitle = findViewById(R.id.titulo); rutinTitle.setText(titleRes);
        TextView rutinDesc = findViewById(R.id.desc); rutinDesc.setText(descRes);
        TextView rutinLevel = findViewById(R.id.level); rutinLevel.setText(levelRes);
        // --------------------------------Bloque-Ejercicios----------------------------------------
        //-----------------------------------Ejercicio-01------------------------------------------
        exercise1Title = getResources().getString(R.string.bandas_23); // NOMBRE DEL EJERCICIO.
        exercise1Desc = getResources().getString(R.string.bandas_23);  // DESCRIPCION DEL EJERCICIO.
        exercise1Gif = ExerciseImages.resistanceBandImage23;           // IMAGEN DEL EJERCICIO.
        exercise1Video = StringConstants.resistanceBandVideo23;        // VIDEO DEL EJERCICIO.
        //-----------------------------------Ejercicio-02------------------------------------------
        exercise2Title = getResources().getString(R.string.bandas_23); // NOMBRE DEL EJERCICIO.
        exercise2Desc = getResources().getString(R.string.bandas_23);  // DESCRIPCION DEL EJERCICIO.
        exercise2Gif = ExerciseImages.resistanceBandImage23;           // IMAGEN DEL EJERCICIO.
        exercise2Video = StringConstants.resistanceBandVideo23;        // VIDEO DEL EJERCICIO.
        //-----------------------------------Ejercicio-03------------------------------------------
        exercise3Title = getResources().getString(R.string.bandas_18); // NOMBRE DEL EJERCICIO.
        exercise3Desc = getResources().getString(R.string.bandas_18);  // DESCRIPCION DEL EJERCICIO.
        exercise3Gif = ExerciseImages.resistanceBandImage18;           // IMAGEN DEL EJERCICIO.
        exercise3Video = StringConstants.resistanceBandVideo18;        // VIDEO DEL EJERCICIO.
        //-----------------------------------Ejercicio-04------------------------------------------
        exercise4Title = getResources().getString(R.string.bandas_01); // NOMBRE DEL EJERCICIO.
        exercise4Desc = getResources().getString(R.string.bandas_01);  // DESCRIPCION DEL EJERCICIO.
        exercise4Gif = ExerciseImages.resistanceBandImage01;           // IMAGEN DEL EJERCICIO.
        exercise4Video = StringConstants.resistanceBandVideo01;        // VIDEO DEL EJERCICIO.
        //-----------------------------------Ejercicio-05------------------------------------------
        exercise5Title = getResources().getString(R.string.bandas_01); // NOMBRE DEL EJERCICIO.
        exercise5Desc = getResources().getString(R.string.bandas_01);  // DESCRIPCION DEL EJERCICIO.
        exercise5Gif = ExerciseImages.resistanceBandImage01;           // IMAGEN DEL EJERCICIO.
        exercise5Video = StringConstants.resistanceBandVideo01;        // VIDEO DEL EJERCICIO.
        //-----------------------------------Ejercicio-06------------------------------------------
        exercise6Title = getResources().getString(R.string.bandas_23); // NOMBRE DEL EJERCICIO.
        exercise6Desc = getResources().getString(R.string.bandas_23);  // DESCRIPCION DEL EJERCICIO.
        exercise6Gif = ExerciseImages.resistanceBandImage23;           // IMAGEN DEL EJERCICIO.
        exercise6Video = StringConstants.resistanceBandVideo23;        // VIDEO DEL EJERCICIO.
        //-----------------------------------Ejercicio-07------------------------------------------
        exercise7Title = getResources().getString(R.string.bandas_23); // NOMBRE DEL EJERCICIO.
        exercise7Desc = getResources().getString(R.string.bandas_23);  // DESCRIPCION DEL EJERCICIO.
        exercise7Gif = ExerciseImages.resistanceBandImage23;           // IMAGEN DEL EJERCICIO.
        exercise7Video = StringConstants.resistanceBandVideo23;        // VIDEO DEL EJERCICIO.
        //-----------------------------------Ejercicio-08------------------------------------------
        exercise8Title = getResources().getString(R.string.bandas_18); // NOMBRE DEL EJERCICIO.
        exercise8Desc = getResources().getString(R.string.bandas_18);  // DESCRIPCION DEL EJERCICIO.
        exercise8Gif = ExerciseImages.resistanceBandImage18;           // IMAGEN DEL EJERCICIO.
        exercise8Video = StringConstants.resistanceBandVideo18;        // VIDEO DEL EJERCICIO.
        //-----------------------------------Ejercicio-09------------------------------------------
        exercise9Title = getResources().getString(R.string.bandas_01); // NOMBRE DEL EJERCICIO.
        exercise9Desc = getResources().getString(R.string.bandas_01);  // DESCRIPCION DEL EJERCICIO.
        exercise9Gif = ExerciseImages.resistanceBandImage01;           // IMAGEN DEL EJERCICIO.
        exercise9Video = StringConstants.resistanceBandVideo01;        // VIDEO DEL EJERCICIO.
        //-----------------------------------Ejercicio-10------------------------------------------
        exercise10Title = getResources().getString(R.string.bandas_01); // NOMBRE DEL EJERCICIO.
        exercise10Desc = getResources().getString(R.string.bandas_01);  // DESCRIPCION DEL EJERCICIO.
        exercise10Gif = ExerciseImages.resistanceBandImage01;           // IMAGEN DEL EJERCICIO.
        exercise10Video = StringConstants.resistanceBandVideo01;        // VIDEO DEL EJERCICIO.
        //------------------------------------------------------------------------------------------
        TextView exercice1 = findViewById(R.id.text01); exercice1.setText(exercise1Title);
        TextView exercice2 = findViewById(R.id.text02); exercice2.setText(exercise2Title);
        TextView exercice3 = findViewById(R.id.text03); exercice3.setText(exercise3Title);
        TextView exercice4 = findViewById(R.id.text04); exercice4.setText(exercise4Title);
        TextView exercice5 = findViewById(R.id.text05); exercice5.setText(exercise5Title);
        TextView exercice6 = findViewById(R.id.text06); exercice6.setText(exercise6Title);
        TextView exercice7 = findViewById(R.id.text07); exercice7.setText(exercise7Title);
        TextView exercice8 = findViewById(R.id.text08); exercice8.setText(exercise8Title);
        TextView exercice9 = findViewById(R.id.text09); exercice9.setText(exercise9Title);
        TextView exercice15 = findViewById(R.id.text15); exercice15.setText(exercise10Title);
        //--------------------------------
        GifImageView gifIm01 = findViewById(R.id.gif01);
        // Glide loads each image reference asynchronously into its view, tied to this activity's
        // lifecycle.
        com.bumptech.glide.Glide.with(this).load(exercise1Gif).into(gifIm01);
        GifImageView gifIm02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exercise2Gif).into(gifIm02);
        GifImageView gifIm03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exercise3Gif).into(gifIm03);
        GifImageView gifIm04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exercise4Gif).into(gifIm04);
        GifImageView gifIm05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exercise5Gif).into(gifIm05);
        GifImageView gifIm06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exercise6Gif).into(gifIm06);
        GifImageView gifIm07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exercise7Gif).into(gifIm07);
        GifImageView gifIm08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exercise8Gif).into(gifIm08);
        GifImageView gifIm09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exercise9Gif).into(gifIm09);
        GifImageView gifIm15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exercise10Gif).into(gifIm15);
        // Inicializa tiempo de ejercicio.
        TextView sec1 = findViewById(R.id.secs01); sec1.setText(exerciseSeconds);
        TextView sec2 = findViewById(R.id.secs02); sec2.setText(exerciseSeconds);
        TextView sec3 = findViewById(R.id.secs03); sec3.setText(exerciseSeconds);
        TextView sec4 = findViewById(R.id.secs04); sec4.setText(exerciseSeconds);
        TextView sec5 = findViewById(R.id.secs05); sec5.setText(exerciseSeconds);
        TextView sec6 = findViewById(R.id.secs06); sec6.setText(exerciseSeconds);
        TextView sec7 = findViewById(R.id.secs07); sec7.setText(exerciseSeconds);
        TextView sec8 = findViewById(R.id.secs08); sec8.setText(exerciseSeconds);
        TextView sec9 = findViewById(R.id.secs09); sec9.setText(exerciseSeconds);
        TextView sec15 = findViewById(R.id.secs15); sec15.setText(exerciseSeconds);
        // --------------------------------Secciones de Ejercicios------------------------------------
        LinearLayout exerciseSection1 = findViewById(R.id.layoutEjer01);
        LinearLayout exerciseSection2 = findViewById(R.id.layoutEjer02);
        LinearLayout exerciseSection3 = findViewById(R.id.layoutEjer03);
        LinearLayout exerciseSection4 = findViewById(R.id.layoutEjer04);
        LinearLayout exerciseSection5 = findViewById(R.id.layoutEjer05);
        LinearLayout exerciseSection6 = findViewById(R.id.layoutEjer06);
        LinearLayout exerciseSection7 = findViewById(R.id.layoutEjer07);
        LinearLayout exerciseSection8 = findViewById(R.id.layoutEjer08);
        LinearLayout exerciseSection9 = findViewById(R.id.layoutEjer09);
        LinearLayout exerciseSection15 = findViewById(R.id.layoutEjer15);
        //-----------------------------------------------------------------------------------------
        exerciseSection1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act07HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });
        exerciseSection2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act07HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });
        exerciseSection3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act07HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });
        exerciseSection4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act07HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });
        exerciseSection5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act07HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });
        exerciseSection6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act07HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });
        exerciseSection7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act07HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });
        exerciseSection8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act07HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });
        exerciseSection9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act07HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });
        exerciseSection15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act07HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });
        // The 180-degree rotation is applied once here; onTick only sets the progress value.
        progressBar = findViewById(R.id.progressBar); // CRONOMETRO ANIMADO.
        progressBar.setRotation(180); // PROGRESO DE CALENTAMIENTO REGRESIVO.
        timerText = findViewById(R.id.timer); // NUMERO DEL TIEMPO.
        startText = findViewById(R.id.timer2); startText.setText(R.string.start); // TEXTO START.
        // The speaker must exist before any start, pause or finish callback speaks. Those
        // callbacks only fire after onCreate returns, by which time this line has run.
        speaker = new TextToSpeaker(); speaker.init(this);
        ImageView BSalir = findViewById(R.id.buttonClose);
        BSalir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }});
        ImageView BMenu = findViewById(R.id.buttonMenu);
        BMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is built with this activity as its context; the instance is not kept.
                MenuDialog prMenu = new MenuDialog(Act07HEq.this);
            }});
        ImageView BAjustes = findViewById(R.id.buttonEditar);
        BAjustes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Pausing before opening settings stops the countdown at its next tick. onPause then
            // sees paused and does not arrange a restart.
            paused = true;
            startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }});
        // Assigned after the listeners are created but before any of them can run, since clicks
        // and ticks only arrive after onCreate returns.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView BInfo = findViewById(R.id.buttonInfo);
        BInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            paused = true;
            // Constructing InfoDialog builds and shows the dialog itself. The countdown stops at
            // its next tick, and closing the dialog does not restart it.
            InfoDialog prInfo = new InfoDialog(Act07HEq.this);
            }});
        // Iniciar el tiempo.
        ImageView BContinuar = findViewById(R.id.continuar);
        BContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Continue always goes through startCountdown, which cancels any old timer and counts
            // on from remainingMillis.
            startCountdown();
            }});
        // Pausar la aplicacion.
        ImageView BPausa = findViewById(R.id.pausa);
        BPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // The spoken pause notice comes before the flag is set; the timer stops within one 100
            // ms tick.
            if (preferences.getBoolean("voz", true)){
                String gPause = getResources().getString(R.string.sn_pause);
                speaker.speak(gPause);}
            paused = true;
            }});
        // Runs the handler method.
        onNewIntent(getIntent());

    }

    @Override
    public void onDestroy() {
        // Destroying the banner releases its resources with the activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused while the activity is not in the foreground and resumed in onResume.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || exiting)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first so a later resume does not restart twice; startCountdown
        // resumes from remainingMillis.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
    /**
     * Inner helper whose constructor builds, fills and shows a bottom-sheet-style dialog. It shows
     * the routine title, description and the exercise and rest seconds from the static fields; OK
     * dismisses it.
     */
    public class InfoDialog {
        InfoDialog(Context pr) {
            final Dialog dialog = new Dialog(pr);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or a tap outside also closes the dialog without using the
            // button.
            dialog.setCancelable(true);
            // The window background is transparent, so only the dialog layout shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full width and content height, anchored to the bottom with a custom window
            // animation.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textRutina = dialog.findViewById(R.id.textRutina); textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc); textDesc.setText(descRes);
            // These are the level strings set in onCreate, shown as they are.
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx); textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest); textTimeRest.setText(restSeconds);
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss(); } });
            dialog.show();
        }}}
