/*
 * Shows a muscle-group workout before it starts. onCreate reads the goal-time and level flags from
 * the "Workout" preferences to pick the work and rest seconds. It fills static fields with fifteen
 * movements, binds them to the list rows and wires the buttons. The continue button starts a
 * countdown that updates the timer text and progress bar. The flags leavingScreen and
 * navigatingAway, set by the other buttons, make the next tick cancel the countdown, and
 * remainingMillis keeps the time so continue resumes from there. When the countdown runs out it
 * may beep and speak the first movement's name, then opens ActFrags and finishes this activity. A
 * banner is always requested into a container that is hidden when any subscription flag is set,
 * and the lifecycle methods pause, resume and destroy it.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent04;

import com.bumptech.glide.Glide;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.M2Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import androidx.appcompat.app.AppCompatActivity;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;
import app.sound.AlertSound;
import menu.MenuDialog;
import menu.ExerciseImages;
import menu.StringConstants;

//Inicializar variables
public class M2_4Act extends AppCompatActivity {
    /**
     * Created and initialised near the end of onCreate. It speaks the start announcement, the
     * pause word and the first movement's name, each only when the "voz" setting is true.
     */
    private TextToSpeaker voiceSpeaker = null;
    /**
     * Set by pause, the info button, the user-settings button and the movement rows. While it is
     * true, the next tick cancels the countdown and onPause does not arm a restart. Only
     * startCountdown clears it.
     */
    private boolean leavingScreen = false;
    private FrameLayout adContainer;
    private AdView adView;
    private ProgressBar progressBar;
    /**
     * Set by back navigation and by the movement rows. It is tested together with leavingScreen in
     * every check, and startCountdown clears both.
     */
    private boolean navigatingAway = false;
    private TextView timerText;
    private TextView timer2Text;
    /**
     * Default shared preferences holding the "pito" and "voz" switches. It is assigned in onCreate
     * before the continue button gets its listener, and startCountdown reads it.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Holds the goal-time and level flags that onCreate turns into seconds and labels.
     */
    SharedPreferences workoutPrefs;
    /**
     * These routine fields are static, so they outlive this instance and each onCreate overwrites
     * them. A field that the branch taken does not assign keeps whatever value it held earlier in
     * the process.
     */
    public static int imageRes; // routine image
    public static int titleRes; // routine title
    public static int descriptionRes; // description for the goal time
    public static int levelRes; // level
    /**
     * Kept as strings so they can be set straight into TextViews. For each goal, work plus rest
     * adds up to a fixed cycle length (see the table in onCreate).
     */
    public static String exerciseSeconds; // exercise seconds
    public static String restSeconds; // rest seconds
    public static String exerciseTitle1; // movement 1 name
    public static String exerciseDesc1; // movement 1 description
    public static String exerciseGif1; // movement 1 image
    public static String exerciseVideo1; // movement 1 video
    public static String exerciseTitle2; // movement 2 name
    public static String exerciseDesc2; // movement 2 description
    public static String exerciseGif2; // movement 2 image
    public static String exerciseVideo2; // movement 2 video
    public static String exerciseTitle3; // movement 3 name
    public static String exerciseDesc3; // movement 3 description
    public static String exerciseGif3; // movement 3 image
    public static String exerciseVideo3; // movement 3 video
    public static String exerciseTitle4; // movement 4 name
    public static String exerciseDesc4; // movement 4 description
    public static String exerciseGif4; // movement 4 image
    public static String exerciseVideo4; // movement 4 video
    public static String exerciseTitle5; // movement 5 name
    public static String exerciseDesc5; // movement 5 description
    public static String exerciseGif5; // movement 5 image
    public static String exerciseVideo5; // movement 5 video
    public static String exerciseTitle6; // movement 6 name
    public static String exerciseDesc6; // movement 6 description
    public static String exerciseGif6; // movement 6 image
    public static String exerciseVideo6; // movement 6 video
    public static String exerciseTitle7; // movement 7 name
    public static String exerciseDesc7; // movement 7 description
    public static String exerciseGif7; // movement 7 image
    public static String exerciseVideo7; // movement 7 video
    public static String exerciseTitle8; // movement 8 name
    public static String exerciseDesc8; // movement 8 description
    public static String exerciseGif8; // movement 8 image
    public static String exerciseVideo8; // movement 8 video
    public static String exerciseTitle9; // movement 9 name
    public static String exerciseDesc9; // movement 9 description
    public static String exerciseGif9; // movement 9 image
    public static String exerciseVideo9; // movement 9 video
    public static String exerciseTitle10; // movement 10 name
    public static String exerciseDesc10; // movement 10 description
    public static String exerciseGif10; // movement 10 image
    public static String exerciseVideo10; // movement 10 video
    public static String exerciseTitle11; // movement 11 name
    public static String exerciseDesc11; // movement 11 description
    public static String exerciseGif11; // movement 11 image
    public static String exerciseVideo11; // movement 11 video
    public static String exerciseTitle12; // movement 12 name
    public static String exerciseDesc12; // movement 12 description
    public static String exerciseGif12; // movement 12 image
    public static String exerciseVideo12; // movement 12 video
    public static String exerciseTitle13; // movement 13 name
    public static String exerciseDesc13; // movement 13 description
    public static String exerciseGif13; // movement 13 image
    public static String exerciseVideo13; // movement 13 video
    public static String exerciseTitle14; // movement 14 name
    public static String exerciseDesc14; // movement 14 description
    public static String exerciseGif14; // movement 14 image
    public static String exerciseVideo14; // movement 14 video
    public static String exerciseTitle15; // movement 15 name
    public static String exerciseDesc15; // movement 15 description
    public static String exerciseGif15; // movement 15 image
    public static String exerciseVideo15; // movement 15 video
    /**
     * Both flag readers below use this private preferences file, so the subscription flags must be
     * stored in this same file to hide the ads.
     */
    private SharedPreferences getAppPrefs () {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    
    /**
     * Returns false when the key has never been written.
     */
    public boolean hasPrefFlag(String key) { return getAppPrefs().getBoolean(key, false); }
    /**
     * Reads the same file with the same default as hasPrefFlag, so the two return the same value
     * for any key.
     */
    public boolean hasSavedFlag(String key) {
        return getAppPrefs().getBoolean(key, false);
    }



    /**
     * Converts the banner width from pixels to density-independent units, because the adaptive
     * size method takes dp. Example: a 1080 px container at density 2.75 gives 392.7, which the
     * int cast truncates to 392 dp.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // The width is 0 before layout or while the container is GONE, as it is for subscribers.
        // The full screen width in pixels is used instead.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Runs from the runnable posted in onCreate, so the container has normally been measured by
     * then. Each call creates a new AdView.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");

        // Clearing first leaves the container holding exactly one banner, even if this method runs
        // again.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set after the view is attached and before loadAd; the Mobile Ads SDK
        // requires the size to be set before the first load.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Milliseconds left on the start countdown. It starts at 10,000 and is updated on every tick,
     * so a stopped countdown resumes where it was.
     */
    private  long remainingMillis = 10_000L;
    private TickCountdown countdown;
    /**
     * Armed by onPause only when a countdown exists and neither flag is set. onResume consumes it.
     */
    private boolean restartOnResume = false;
    /**
     * Each call resumes from remainingMillis, not from ten seconds, so continue after a pause
     * picks up the old time. It is called from the continue button and from onResume.
     */
    private void startCountdown() {
        // habilitar timer
        leavingScreen = false;
        navigatingAway = false;
        // rellenar timer up
        long initial = remainingMillis;
        // Cancels any earlier countdown first. Without this, pressing continue twice would leave
        // two timers writing the same views and both reaching onFinish.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(initial, 100) {

            @Override
            public void onTick(long millisUtilFinished) {
                // abortar countdown
                if (leavingScreen || navigatingAway) {
                    // Cancels from inside the tick. remainingMillis is not updated on this tick,
                    // so it keeps the previous tick's value for continue to resume from.
                    cancel();
                    return;
                }
                // Actualizar circle progress
                timerText.setText(String.valueOf(millisUtilFinished / 1000));
                timer2Text.setText("");
                // Progress is the remaining time in tenths of a second, so 10,000 ms gives 100 and
                // 7,450 ms gives 74.
                int x = (int) (millisUtilFinished / 100);
                progressBar.setProgress(x);
                // Recordar tiempo si otra pantalla se abre guardando tiempo restante de la cuenta regresiva
                remainingMillis = millisUtilFinished;
            }

            @Override
            public void onFinish() {
                // If a stop is requested between the last tick and the end, the beep, speech and
                // navigation are skipped and the activity stays open.
                if (leavingScreen || navigatingAway) return;

                // Both "pito" and "voz" default to true, so when no setting has been saved the
                // beep and the voice are on.
                if (defaultPrefs.getBoolean("pito", true)) {
                    // configurar pito cuando se acabe el timer
                    final Context context = getApplicationContext();
                    AlertSound.playAlert(context);
                }
                // Speaks exerciseTitle1, the title of movement 1, not the start text spoken in
                // startCountdown.
                if (defaultPrefs.getBoolean("voz", true)) {
                    // configurar voz de zaniado del nombre del ejericio cuando se acabe el timer
                    final String exercisename = exerciseTitle1;
                    voiceSpeaker.speak(exercisename);
                }
                // Empties the bar before the screen changes.
                progressBar.setProgress(0);
                // Opens ActFrags with no extras. Passing 0 and 0 to overridePendingTransition
                // removes the transition animation. finishAffinity then finishes this activity and
                // those below it in the task that share its affinity, so back from ActFrags cannot
                // return here.
                Intent intent = new Intent(M2_4Act.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        // Starting the countdown comes before the speech, so the start announcement plays over the
        // first ticks. It plays on every call, including restarts from onResume.
        countdown.start();// fin cuenta regresiva

        if (defaultPrefs.getBoolean("voz", true)) {
            // voz de inicio de la cuenta regresiva
            String exercisename =getResources().getString(R.string.start2);
            voiceSpeaker.speak(exercisename);
        }
    }


    @Override
    public void onBackPressed() {
        // navigatingAway is set first so a running countdown cancels on its next tick and onPause
        // does not arm a restart. Then this screen finishes and M2Act is opened;
        // super.onBackPressed is not called.
        navigatingAway = true;
        finish();
        Intent intent = new Intent(this, M2Act.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locked to portrait, so turning the device does not change the orientation of this
        // screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing waits for initialization to finish; the
        // banner request goes out later from the posted runnable.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Registers a single test device id for the ad requests this process makes.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList(new String[]{"ABCDEF012345"})).build());

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of these four subscription flags hides the ad container; each flag is false when
        // absent. Hiding does not stop loadBannerAd from being posted and running.
        boolean proGoogle = hasSavedFlag(SubsActivity.PREF_SUB_MONTHLY)||hasSavedFlag(SubsActivity.PREF_SUB_YEARLY)||hasSavedFlag(SubsActivity.PREF_SUB_LIFETIME);
        boolean proHuawei = hasPrefFlag(SubsActivity.PREF_SUB_ACTIVE);
        adContainer.setVisibility((proGoogle || proHuawei) ? View.GONE : View.VISIBLE);

        // Posting delays the banner until after the first layout pass, so buildAdSize can read the
        // container's measured width. The first onResume runs before this, which is why adView is
        // null-checked there.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Goal time variable
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag defaults to false. The if-else chains below take the first true flag, in the
        // order 15, 20, 25 minutes and level 1, 2, 3.
        boolean time15 = workoutPrefs.getBoolean("15min", false);
        boolean time20 = workoutPrefs.getBoolean("20min", false);
        boolean time25 = workoutPrefs.getBoolean("25min", false);
        boolean level1 = workoutPrefs.getBoolean("level1", false);
        boolean level2 = workoutPrefs.getBoolean("level2", false);
        boolean level3 = workoutPrefs.getBoolean("level3", false);
        // Each goal keeps work plus rest constant: 60 s for 15 minutes, 80 s for 20 and 100 s for
        // 25. Higher levels move seconds from rest to work. Example: 20 minutes at level 2 takes
        // the middle branch and gives 35 work and 45 rest, which add up to 80.
        if (time15) {
            descriptionRes = R.string.Desc_PorMusculo_15;
            if (level1) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (level2) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (level3) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        } else if (time20) {
            descriptionRes = R.string.Desc_PorMusculo_20;
            if (level1) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (level2) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (level3) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        } else if (time25) {
            descriptionRes = R.string.Desc_PorMusculo_25;
            if (level1) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (level2) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (level3) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }

        // Datos de lista de ejercicios
        imageRes = R.drawable.hiit_04;
        // A fixed image and title for this routine, which InfoDialog shows again.
        titleRes = R.string.musculo_2;
        // Datos de layout principal con lista de ejercicios
        TextView titulo = findViewById(R.id.titulo);
        TextView desc = findViewById(R.id.desc);
        TextView level1m = findViewById(R.id.level);
        ImageView image = findViewById(R.id.image);
        // setText with an int treats the value as a string resource id, so descriptionRes and
        // levelRes are expected to hold ids set by the branches above.
        image.setImageResource(imageRes);
        titulo.setText(titleRes);
        desc.setText(descriptionRes);
        level1m.setText(levelRes);

        // Each movement's title and description are read from the same string resource. Its image
        // and video come from ExerciseImages and StringConstants, and the row listeners later pass
        // all four values to DetailActCls.
        Resources res = this.getResources();

        // MOVEMENT 1
        exerciseTitle1 = res.getString(R.string.kett_03);
        exerciseDesc1 = res.getString(R.string.kett_03);
        exerciseGif1 = ExerciseImages.kettlebellImage03;   //>>>>>>>>>>GIF>>>>>>>>>>
        exerciseVideo1 = StringConstants.kettlebellVideo03;   // >>>>>> VIDEO >>>>>>>>>>
        // MOVEMENT 2
        exerciseTitle2 = res.getString(R.string.kett_04);
        exerciseDesc2 = res.getString(R.string.kett_04);
        exerciseGif2 = ExerciseImages.kettlebellImage04;   //>>>>>>>>>>GIF>>>>>>>>>>
        exerciseVideo2 = StringConstants.kettlebellVideo04;   // >>>>>> VIDEO >>>>>>>>>>
        // MOVEMENT 3
        exerciseTitle3 = res.getString(R.string.kett_05);
        exerciseDesc3 = res.getString(R.string.kett_05);
        exerciseGif3 = ExerciseImages.kettlebellImage05;   //>>>>>>>>>>GIF>>>>>>>>>>
        exerciseVideo3 = StringConstants.kettlebellVideo05;   // >>>>>> VIDEO >>>>>>>>>>
        // MOVEMENT 4
        exerciseTitle4 = res.getString(R.string.kett_32);
        exerciseDesc4 = res.getString(R.string.kett_32);
        exerciseGif4 = ExerciseImages.kettlebellImage32;   //>>>>>>>>>>GIF>>>>>>>>>>
        exerciseVideo4 = StringConstants.kettlebellVideo32;   // >>>>>> VIDEO >>>>>>>>>>
        // MOVEMENT 5
        exerciseTitle5 = res.getString(R.string.kett_33);
        exerciseDesc5 = res.getString(R.string.kett_33);
        exerciseGif5 = ExerciseImages.kettlebellImage33;   //>>>>>>>>>>GIF>>>>>>>>>>
        exerciseVideo5 = StringConstants.kettlebellVideo33;   // >>>>>> VIDEO >>>>>>>>>>
        // MOVEMENT 6
        exerciseTitle6 = res.getString(R.string.kett_44);
        exerciseDesc6 = res.getString(R.string.kett_44);
        exerciseGif6 = ExerciseImages.kettlebellImage44;   //>>>>>>>>>>GIF>>>>>>>>>>
        exerciseVideo6 = StringConstants.kettlebellVideo44;   // >>>>>> VIDEO >>>>>>>>>>
        // MOVEMENT 7
        exerciseTitle7 = res.getString(R.string.kett_45);
        exerciseDesc7 = res.getString(R.string.kett_45);
        exerciseGif7 = ExerciseImages.kettlebellImage45;   //>>>>>>>>>>GIF>>>>>>>>>>
        exerciseVideo7 = StringConstants.kettlebellVideo45;   // >>>>>> VIDEO >>>>>>>>>>
        // MOVEMENT 8
        exerciseTitle8 = res.getString(R.string.kett_48);
        exerciseDesc8 = res.getString(R.string.kett_48);
        exerciseGif8 = ExerciseImages.kettlebellImage48;   //>>>>>>>>>>GIF>>>>>>>>>>
        exerciseVideo8 = StringConstants.kettlebellVideo48;   // >>>>>> VIDEO >>>>>>>>>>
        // MOVEMENT 9
        exerciseTitle9 = res.getString(R.string.kett_51);
        exerciseDesc9 = res.getString(R.string.kett_51);
        exerciseGif9 = ExerciseImages.kettlebellImage51;   //>>>>>>>>>>GIF>>>>>>>>>>
        exerciseVideo9 = StringConstants.kettlebellVideo51;   // >>>>>> VIDEO >>>>>>>>>>
        // MOVEMENT 10
        exerciseTitle10 = res.getString(R.string.kett_52);
        exerciseDesc10 = res.getString(R.string.kett_52);
        exerciseGif10 = ExerciseImages.kettlebellImage52;   //>>>>>>>>>>GIF>>>>>>>>>>
        exerciseVideo10 = StringConstants.kettlebellVideo52;   // >>>>>> VIDEO >>>>>>>>>>
        // MOVEMENT 11
        exerciseTitle11 = res.getString(R.string.kett_53);
        exerciseDesc11 = res.getString(R.string.kett_53);
        exerciseGif11 = ExerciseImages.kettlebellImage53;   //>>>>>>>>>>GIF>>>>>>>>>>
        exerciseVideo11 = StringConstants.kettlebellVideo53;   // >>>>>> VIDEO >>>>>>>>>>
        // MOVEMENT 12
        exerciseTitle12 = res.getString(R.string.kett_55);
        exerciseDesc12 = res.getString(R.string.kett_55);
        exerciseGif12 = ExerciseImages.kettlebellImage55;   //>>>>>>>>>>GIF>>>>>>>>>>
        exerciseVideo12 = StringConstants.kettlebellVideo55;   // >>>>>> VIDEO >>>>>>>>>>
        // MOVEMENT 13
        exerciseTitle13 = res.getString(R.string.kett_58);
        exerciseDesc13 = res.getString(R.string.kett_58);
        exerciseGif13 = ExerciseImages.kettlebellImage58;   //>>>>>>>>>>GIF>>>>>>>>>>
        exerciseVideo13 = StringConstants.kettlebellVideo58;   // >>>>>> VIDEO >>>>>>>>>>
        // MOVEMENT 14
        exerciseTitle14 = res.getString(R.string.kett_03);
        // Movements 14 and 15 reuse the resources and constants of movements 1 and 2, so those
        // rows repeat the first two exercises.
        exerciseDesc14 = res.getString(R.string.kett_03);     // RELLENAR VACIOS !!!!!!
        exerciseGif14 = ExerciseImages.kettlebellImage03;   //>>>>>>>>>>GIF>>>>>>>>>>
        exerciseVideo14 = StringConstants.kettlebellVideo03;//>>>>> VIDEO >>>>>>>>>>
        // MOVEMENT 15
        exerciseTitle15 = res.getString(R.string.kett_04);
        exerciseDesc15 = res.getString(R.string.kett_04);     // RELLENAR VACIOS !!!!!!
        exerciseGif15 = ExerciseImages.kettlebellImage04;   //>>>>>>>>>>GIF>>>>>>>>>>
        exerciseVideo15 = StringConstants.kettlebellVideo04;//>>>>> VIDEO >>>>>>>>>>

        // Views text01 to text15 map one-to-one to movements 1 to 15. The gif, secs and layoutEjer
        // views below follow the same numbering.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exerciseTitle1);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle2);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle3);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle4);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle5);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle6);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle7);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle8);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle9);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(exerciseTitle10);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(exerciseTitle11);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(exerciseTitle12);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(exerciseTitle13);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(exerciseTitle14);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle15);
        // Encuentra las vistas gif en el layout
        GifImageView gif01 = findViewById(R.id.gif01);
        // Carga el gif en las vistas gif
        Glide.with(this).load(exerciseGif1).into(gif01);
        // Glide loads each image value into its GifImageView. Because Glide.with is given this
        // activity, the loads follow the activity's lifecycle.
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gif15);

        // Every row shows the same work time. The rest time appears only in InfoDialog.
        TextView secs01 = findViewById(R.id.secs01);
        secs01.setText(exerciseSeconds);
        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(exerciseSeconds);
        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(exerciseSeconds);
        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(exerciseSeconds);
        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(exerciseSeconds);
        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(exerciseSeconds);
        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(exerciseSeconds);
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(exerciseSeconds);
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(exerciseSeconds);
        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(exerciseSeconds);
        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(exerciseSeconds);
        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(exerciseSeconds);
        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(exerciseSeconds);
        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(exerciseSeconds);
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSeconds);
        // Listener de Detalles datos MOVEMENT/
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // Each row opens the detail screen for its own movement, using the fields with the
        // matching number.
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Both flags are set before startActivity. A running countdown then stops on its next
        // tick, and the onPause that follows the launch does not arm a restart, so on return the
        // user must press continue.
        layoutEjer01.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick( View v ){
                leavingScreen = true;
                navigatingAway = true;
                // The extras are stored under the keys titulo, desc, gif and video, and the
                // receiving screen has to read them under those names.
                Intent i=new Intent(M2_4Act.this, DetailActCls.class );
                i.putExtra( "titulo", exerciseTitle1 );
                i.putExtra( "desc", exerciseDesc1 );
                i.putExtra( "gif", exerciseGif1 );
                i.putExtra( "video", exerciseVideo1 );
                startActivity( i );
            }} );
        layoutEjer02.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick( View v ){
                leavingScreen = true;
                navigatingAway = true;
                Intent i=new Intent( M2_4Act.this, DetailActCls.class );
                i.putExtra( "titulo", exerciseTitle2 );
                i.putExtra( "desc", exerciseDesc2 );
                i.putExtra( "gif", exerciseGif2 );
                i.putExtra( "video", exerciseVideo2 );
                startActivity( i );
            }} );
        layoutEjer03.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick( View v ){
                leavingScreen = true;
                navigatingAway = true;
                Intent i=new Intent( M2_4Act.this, DetailActCls.class );
                i.putExtra( "titulo", exerciseTitle3 );
                i.putExtra( "desc", exerciseDesc3 );
                i.putExtra( "gif", exerciseGif3 );
                i.putExtra( "video", exerciseVideo3 );
                startActivity( i );
            }} );
        layoutEjer04.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick( View v ){
                leavingScreen = true;
                navigatingAway = true;
                Intent i=new Intent( M2_4Act.this, DetailActCls.class );
                i.putExtra( "titulo", exerciseTitle4 );
                i.putExtra( "desc", exerciseDesc4 );
                i.putExtra( "gif", exerciseGif4 );
                i.putExtra( "video", exerciseVideo4 );
                startActivity( i );
            }} );
        layoutEjer05.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick( View v ){
                leavingScreen = true;
                navigatingAway = true;
                Intent i=new Intent( M2_4Act.this, DetailActCls.class );
                i.putExtra( "titulo", exerciseTitle5 );
                i.putExtra( "desc", exerciseDesc5 );
                i.putExtra( "gif", exerciseGif5 );
                i.putExtra( "video", exerciseVideo5 );
                startActivity( i );
            }} );
        layoutEjer06.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick( View v ){
                leavingScreen = true;
                navigatingAway = true;
                Intent i=new Intent( M2_4Act.this, DetailActCls.class );
                i.putExtra( "titulo", exerciseTitle6 );
                i.putExtra( "desc", exerciseDesc6 );
                i.putExtra( "gif", exerciseGif6 );
                i.putExtra( "video", exerciseVideo6 );
                startActivity( i );
            }} );
        layoutEjer07.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick( View v ){
                leavingScreen = true;
                navigatingAway = true;
                Intent i=new Intent( M2_4Act.this, DetailActCls.class );
                i.putExtra( "titulo", exerciseTitle7 );
                i.putExtra( "desc", exerciseDesc7 );
                i.putExtra( "gif", exerciseGif7 );
                i.putExtra( "video", exerciseVideo7 );
                startActivity( i );
            }} );
        layoutEjer08.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick( View v ){
                leavingScreen = true;
                navigatingAway = true;
                Intent i=new Intent( M2_4Act.this, DetailActCls.class );
                i.putExtra( "titulo", exerciseTitle8 );
                i.putExtra( "desc", exerciseDesc8 );
                i.putExtra( "gif", exerciseGif8 );
                i.putExtra( "video", exerciseVideo8 );
                startActivity( i );
            }} );
        layoutEjer09.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick( View v ){
                leavingScreen = true;
                navigatingAway = true;
                Intent i=new Intent( M2_4Act.this, DetailActCls.class );
                i.putExtra( "titulo", exerciseTitle9 );
                i.putExtra( "desc", exerciseDesc9 );
                i.putExtra( "gif", exerciseGif9 );
                i.putExtra( "video", exerciseVideo9 );
                startActivity( i );
            }} );
        layoutEjer10.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick( View v ){
                leavingScreen = true;
                navigatingAway = true;
                Intent i=new Intent( M2_4Act.this, DetailActCls.class );
                i.putExtra( "titulo", exerciseTitle10 );
                i.putExtra( "desc", exerciseDesc10 );
                i.putExtra( "gif", exerciseGif10 );
                i.putExtra( "video", exerciseVideo10 );
                startActivity( i );
            }} );
        layoutEjer11.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick( View v ){
                leavingScreen = true;
                navigatingAway = true;
                Intent i=new Intent( M2_4Act.this, DetailActCls.class );
                i.putExtra( "titulo", exerciseTitle11 );
                i.putExtra( "desc", exerciseDesc11 );
                i.putExtra( "gif", exerciseGif11 );
                i.putExtra( "video", exerciseVideo11 );
                startActivity( i );
            }} );
        layoutEjer12.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick( View v ){
                leavingScreen = true;
                navigatingAway = true;
                Intent i=new Intent( M2_4Act.this, DetailActCls.class );
                i.putExtra( "titulo", exerciseTitle12 );
                i.putExtra( "desc", exerciseDesc12 );
                i.putExtra( "gif", exerciseGif12 );
                i.putExtra( "video", exerciseVideo12 );
                startActivity( i );
            }} );
        layoutEjer13.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick( View v ){
                leavingScreen = true;
                navigatingAway = true;
                Intent i=new Intent( M2_4Act.this, DetailActCls.class );
                i.putExtra( "titulo", exerciseTitle13 );
                i.putExtra( "desc", exerciseDesc13 );
                i.putExtra( "gif", exerciseGif13 );
                i.putExtra( "video", exerciseVideo13 );
                startActivity( i );
            }} );
        layoutEjer14.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick( View v ){
                leavingScreen = true;
                navigatingAway = true;
                Intent i=new Intent( M2_4Act.this, DetailActCls.class );
                i.putExtra( "titulo", exerciseTitle14 );
                i.putExtra( "desc", exerciseDesc14 );
                i.putExtra( "gif", exerciseGif14 );
                i.putExtra( "video", exerciseVideo14 );
                startActivity( i );
            }} );
        layoutEjer15.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick( View v ){
                leavingScreen = true;
                navigatingAway = true;
                Intent i=new Intent( M2_4Act.this, DetailActCls.class );
                i.putExtra( "titulo", exerciseTitle15 );
                i.putExtra( "desc", exerciseDesc15 );
                i.putExtra( "gif", exerciseGif15 );
                i.putExtra( "video", exerciseVideo15 );
                startActivity( i );
            }} );
        // 1a Animacion de inicio del timer
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees mirrors how its progress is drawn. The ticks set its
        // value from the remaining time.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timer2Text = findViewById(R.id.timer2);
        // timer2Text shows the start label until the first tick clears it.
        timer2Text.setText(R.string.start);
        // Text to speech goal/nombre ejercicio
        voiceSpeaker = new TextToSpeaker();
        // init is called here, before any button can trigger speak.
        voiceSpeaker.init(this);


        ImageView close_button = findViewById(R.id.buttonClose);
        // Close goes through onBackPressed, so it sets the same flag, finishes and opens M2Act.
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView menu_button = findViewById(R.id.buttonMenu);
        menu_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MenuDialog sets neither flag, so a running countdown keeps going while the menu
                // is open.
                new MenuDialog(M2_4Act.this);
            }
        });

        // Listener of change user data
        ImageView userButton = findViewById(R.id.buttonEditar);
        userButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only leavingScreen is set, which is enough for both the tick check and the
                // onPause check. The settings screen is started through getApplication().
                leavingScreen = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });


        // leer settings
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // info button listener
        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Setting leavingScreen stops the countdown while the dialog is open. Dismissing
                // the dialog does not restart it; continue is needed.
                leavingScreen = true;
                new InfoDialog(M2_4Act.this); }
        });
        // continue button listener
        ImageView continuar = findViewById(R.id.continuar);
        // Continue starts the countdown the first time and resumes it from remainingMillis after
        // any stop.
        continuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startCountdown();
            }
        });
        // pause button listener
        ImageView pause = findViewById(R.id.pausa);
        // Pause only speaks and sets leavingScreen. The countdown stops on its next tick, not
        // inside this listener.
        pause.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (defaultPrefs.getBoolean("voz", true)) {
                    // pausa
                    String pausar =getResources().getString(R.string.sn_pause);
                    voiceSpeaker.speak(pausar);
                }
                // Without startCountdown clearing this flag, continue could not resume the
                // countdown later.
                leavingScreen = true;
            }
        });
        // leer intent
        onNewIntent(getIntent());





    } // fin del al abrir el layout activity_clase_efect  fase de informacion antes de iniciar timer

    /**
     * An inner, non-static class, so it can read the routine fields and use this activity as its
     * context. The constructor builds, fills and shows the dialog, and no reference to it is kept.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            // The dialog has no title bar and a transparent background, and is resized to full
            // width. It slides in from the bottom with the DialogAnimation style.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color
                    .TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Animacion del dialogo
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView titN = dialog.findViewById(R.id.textRutina);
            // Shows the same routine data as the main screen plus the rest seconds, which are
            // shown only here.
            titN.setText(titleRes);
            TextView descN = dialog.findViewById(R.id.textDesc);
            descN.setText(descriptionRes);
            TextView sec1 = dialog.findViewById(R.id.textTimeEx);
            sec1.setText(exerciseSeconds);
            TextView sec2 = dialog.findViewById(R.id.textTimeRest);
            sec2.setText(restSeconds);
            TextView coach = dialog.findViewById(R.id.textCoach);
            // The coach line is a fixed string resource, the same for every goal and level.
            coach.setText(R.string.kettbell);

            Button ok = dialog.findViewById(R.id.buttonOk);
            // OK only dismisses the dialog. The countdown stays stopped until continue is pressed.
            ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // show is called last, after all views are filled, so the dialog appears complete.
            dialog.show();
        } }



    // ================================= LIFE CYCLE

    @Override
    public void onResume() {
        // Restarting here undoes the cancel done in onPause, for example after the Home button.
        // The flag is cleared first so each pause leads to only one restart.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // adView is still null on the first resume, because the banner is created in a runnable
        // posted after layout.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused whenever the activity pauses, whatever the countdown state.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(leavingScreen || navigatingAway)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The AdView is destroyed before super.onDestroy. The null check covers an activity that
        // closes before the posted runnable has created the banner.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
