/*
 * Shows one routine's list of exercises with a start countdown, and when the countdown runs out it
 * moves on to the ActFrags screen. onCreate reads the chosen duration and level flags from the
 * "Workout" preferences into static fields. It then fills fifteen rows with titles, GIFs and
 * seconds and wires up the buttons. The Continue button calls startCountdown, which runs a
 * TickCountdown from remainingMillis; every tick stores the time left, so pausing and continuing
 * carries on from there. The flags pausedByUser and leaving are shared by the buttons, the tick
 * callbacks and onPause, and decide whether a running countdown stops; onPause and onResume
 * restart one only when neither flag was set. A banner ad is sized after layout and hidden for
 * subscribers, and InfoDialog shows the same static values in a bottom sheet.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent05;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.M4Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * The public static fields are written in onCreate and keep their values after this screen closes,
 * so other classes can read the current routine's timing, texts and media; a later onCreate
 * overwrites them.
 */
public class M4_5Act extends AppCompatActivity {

    /**
     * Preferences file "Workout" holding the duration and level flags, which onCreate reads once.
     */
    SharedPreferences workoutPrefs;

    /**
     * Exercise and rest seconds are kept as strings so they go straight into TextViews; both stay
     * unchanged when no duration and level flag pair matches in onCreate.
     */
    public static String exerciseSeconds, restSeconds;

    /**
     * Resource ids for the routine header. levelResId and descriptionResId come from the
     * preference flags and the other two are fixed in onCreate; InfoDialog reads all four.
     */
    public static int titleResId, levelResId, descriptionResId, imageResId;

    /**
     * timerText shows the whole seconds left; startText shows the start prompt until the first
     * tick clears it.
     */
    private TextView timerText, startText;
    private ProgressBar progressBar;
    /**
     * Default preferences holding the "pito" and "voz" switches; it is assigned late in onCreate,
     * before any event that can start a countdown.
     */
    private SharedPreferences defaultPrefs;

    /**
     * Speech helper created and initialised in onCreate; it is used when a countdown starts, when
     * it finishes and on pause.
     */
    private TextToSpeaker voice = null;
    /**
     * Set by the pause, settings, info and row buttons. The next tick sees it and cancels the
     * countdown, and onPause then leaves restartOnResume false.
     */
    private boolean pausedByUser = false;
    /**
     * Time still to count, in milliseconds. It starts at 10000 and is overwritten on every tick,
     * so startCountdown after a pause resumes from the last stored value, e.g. 6300 after a pause
     * at 6.3 s.
     */
    private long remainingMillis = 10000;
    /**
     * The one live countdown; startCountdown cancels the old one before replacing it.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it stops a running countdown, and used up once by onResume.
     */
    private boolean restartOnResume = false;
    /**
     * Set when this screen is left through back or an exercise row; like pausedByUser, it makes
     * onTick cancel and onFinish do nothing.
     */
    private boolean leaving = false;

    /**
     * Titles of the fifteen rows; exercise1Title is also spoken when the countdown finishes.
     */
    public static String exercise1Title, exercise2Title, exercise3Title, exercise4Title,
            exercise5Title, exercise6Title, exercise7Title, exercise8Title, exercise9Title,
            exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title,
            exercise15Title;

    public static String exercise1Description, exercise2Description, exercise3Description,
            exercise4Description, exercise5Description, exercise6Description, exercise7Description,
            exercise8Description, exercise9Description, exercise10Description, exercise11Description,
            exercise12Description, exercise13Description, exercise14Description, exercise15Description;

    /**
     * GIF sources that Glide loads into the rows; each is passed to DetailActCls together with the
     * matching video string.
     */
    public static String exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif,
            exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif,
            exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif;

    public static String exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video,
            exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video, exercise11Video,
            exercise12Video, exercise13Video, exercise14Video, exercise15Video;

    //Admob
    private FrameLayout adContainer;
    /**
     * A new banner is created by every loadAd call and is paused, resumed and destroyed with the
     * activity; the field is null until the posted loadAd runs.
     */
    private AdView adView;

    /**
     * Converts the container width from pixels to density-independent units for an anchored
     * adaptive banner, e.g. 1080 px at density 2.75 gives 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // The width is 0 before layout, or while the container is GONE, so the full screen width
        // is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The cast truncates, so 392.7 becomes 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Private preferences file holding the subscription flags read by isFlagEnabled and
     * isOptionEnabled.
     */
    private SharedPreferences getAppPreferences() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new banner, makes it the only child of the container, then sizes it and requests an
     * ad; the size is set before loadAd is called.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first keeps a repeated call from stacking banners.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // getAdSize reads the container width, so it depends on this running after layout, which
        // the post in onCreate provides.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or restarts the countdown from remainingMillis. Both stop flags are cleared first,
     * because the tick and finish callbacks check them and would otherwise stop the new countdown
     * at once.
     */
    private void startCountdown()
    {
        pausedByUser = false;
        leaving = false;

        // Captures the stored remainder, e.g. 10000 on the first start or 4200 after a pause at
        // 4.2 s.
        long max = remainingMillis;

        // Cancelling the previous countdown keeps two countdowns from writing to the same views
        // and from each reaching onFinish.
        if (countdown != null) countdown.cancel();
        // 100 is the second TickCountdown argument; the tick code divides by the same 100 to map
        // milliseconds onto the progress bar.
        countdown = new TickCountdown(max, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Comprueba si el usuario ha pausado el temporizador
                if (pausedByUser || leaving) {
                    // Detiene la cuenta regresiva
                    cancel();
                    // Returning skips the view updates, so a stopped countdown does not overwrite
                    // remainingMillis after the stop.
                    return;
                }

                // Actualiza la barra de progreso en función del tiempo restante
                int progress = (int) (millisUntilFinished / 100);
                // progress counts tenths of a second, e.g. 4550 ms gives 45 and 10000 gives 100;
                // the text uses whole seconds, so 4550 ms shows "4".
                timerText.setText(String.valueOf(millisUntilFinished / 1000));

                // Clears the start prompt set in onCreate once counting has begun.
                startText.setText("");

                // The bar is rotated in onCreate, so this falling value is drawn mirrored.
                progressBar.setProgress(progress);

                // Guarda el tiempo que aún tiene sin cumplir
                remainingMillis = millisUntilFinished;
            }
            @Override
            public void onFinish() {
                // A stop flag set just before the end keeps the sound, the speech and the
                // navigation from running.
                if (pausedByUser || leaving) return;

                //Sonido final
                if (defaultPrefs.getBoolean("pito", true))
                    AlertSound.playAlert(getApplicationContext());

                //Voz de texto
                if (defaultPrefs.getBoolean("voz", true)) {
                    String text;
                    // Announces the first exercise by its title, the same text as row one.
                    text = exercise1Title;
                    voice.speak(text);
                }

                // Establece la barra de progreso en 0
                progressBar.setProgress(0);

                // No extras are attached; the routine data stays in this class's static fields.
                Intent intent = new Intent(M4_5Act.this, ActFrags.class);
                startActivity(intent);

                // Deshabilitar la animación de transición entre las dos pantallas
                overridePendingTransition(0, 0);

                // Cerrar todas las pantallas anteriores de la aplicación
                finishAffinity();
            }
        };
        countdown.start();

        //Voz de texto
        if (defaultPrefs.getBoolean("voz", true)) {
            String text;
            // The start prompt is spoken on every start, including a resume after a pause or from
            // onResume, when "voz" is true or unset.
            text = getResources().getString(R.string.start2);
            voice.speak(text);
        }
    }

    /**
     * Reads a subscription flag; a missing key counts as false, so ads show by default.
     */
    public boolean isFlagEnabled(String flagName) {
        return getAppPreferences().getBoolean(flagName, false);
    }

    /**
     * Same read as isFlagEnabled, on the same file and with the same default.
     */
    public boolean isOptionEnabled(String optionName)
    {
        return getAppPreferences().getBoolean(optionName, false);
    }

    @Override
    public void onBackPressed() {

        // Setting leaving stops a running countdown at its next tick and keeps onPause from
        // scheduling a restart.
        leaving = true;

        // Se destruye el actual Activity
        finish();

        // Opens M4Act in place of this screen; finish has already been requested, so this screen
        // is not returned to.
        Intent intent = new Intent(M4_5Act.this, M4Act.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locked to portrait, so a rotation does not recreate the activity and lose the countdown
        // state.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Asociar el layout con la clase
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback does nothing; the banner is requested later through
        // adContainer.post, whenever initialization finishes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                //Nada que hacer
            }
        });

        // Registers the listed device id for test ads in all later requests.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags hides the banner, and all of them default to
        // false.
        if (isOptionEnabled(SubsActivity.PREF_SUB_MONTHLY)||
                isOptionEnabled(SubsActivity.PREF_SUB_YEARLY)||
                isOptionEnabled(SubsActivity.PREF_SUB_LIFETIME)||
                isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE))
        {
            adContainer.setVisibility(View.GONE);
        }
        else
        {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer
                .post(
                        new Runnable() {
                            @Override
                            public void run() {
                                // Runs after the container's first layout pass so getAdSize can
                                // read a real width. It runs even when the container is GONE, and
                                // in that case falls back to the screen width.
                                loadAd();
                            }
                        });

        // The three duration flags and three level flags are each read once here; the one-element
        // arrays are only read at index 0 below.
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] _15min = {workoutPrefs.getBoolean("15min", false)};
        boolean[] _20min = {workoutPrefs.getBoolean("20min", false)};
        boolean[] _25min = {workoutPrefs.getBoolean("25min", false)};

        boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};

        // Duración y nivel elegidos por el usuario
        if(_15min[0])
        {
            // Duration flags are checked in the order 15, 20, 25 and the first true one wins;
            // within it, the first true level wins. Exercise plus rest comes to 60 s in the 15
            // set, 80 in the 20 set and 100 in the 25 set. If no flag is true, these static fields
            // keep whatever values they already had.
            descriptionResId = R.string.Desc_PorMusculo_15;

            if(level1[0]) {
                levelResId = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            }
            else if(level2[0]){
                levelResId = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            }
            else if(level3[0]){
                levelResId = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        }
        else if(_20min[0])
        {
            descriptionResId = R.string.Desc_PorMusculo_20;

            if(level1[0]) {
                levelResId = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            }
            else if(level2[0]){
                levelResId = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            }
            else if(level3[0]){
                levelResId = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        }
        else if(_25min[0])
        {
            descriptionResId = R.string.Desc_PorMusculo_25;

            if(level1[0]) {
                levelResId = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            }
            else if(level2[0]){
                levelResId = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            }
            else if(level3[0]){
                levelResId = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }

        // The header image and title are fixed for this routine, unlike the level and description.
        imageResId = R.drawable.hiit_08; // ID de la imagen en drawable
        titleResId = R.string.musculo_5; // ID del texto en strings.xml

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageResId); // Carga la imagen desde drawable

        TextView textView = findViewById(R.id.titulo);
        textView.setText(titleResId); // Carga el texto desde strings.xml

        TextView textDesc = findViewById(R.id.desc);
        // descriptionResId and levelResId are the resource ids chosen above from the flags.
        textDesc.setText(descriptionResId); // Carga el texto desde strings.xml

        TextView textlevel = findViewById(R.id.level);
        textlevel.setText(levelResId); // Carga el texto desde strings.xml

        // Title and description come from the same string resource, so the detail screen gets the
        // same text in both.
        exercise1Title = getResources().getString(R.string.swiss_07);
        exercise1Description = getResources().getString(R.string.swiss_07);
        exercise1Gif = ExerciseImages.swissBallImage07;
        exercise1Video = StringConstants.swissBallVideo07;

        exercise2Title = getResources().getString(R.string.swiss_08);
        exercise2Description = getResources().getString(R.string.swiss_08);
        exercise2Gif = ExerciseImages.swissBallImage08;
        exercise2Video = StringConstants.swissBallVideo08;

        // Exercises three to fifteen all use the swiss_45 text, image and video.
        exercise3Title = getResources().getString(R.string.swiss_45);
        exercise3Description = getResources().getString(R.string.swiss_45);
        exercise3Gif = ExerciseImages.swissBallImage45;
        exercise3Video = StringConstants.swissBallVideo45;

        exercise4Title = getResources().getString(R.string.swiss_45);
        exercise4Description = getResources().getString(R.string.swiss_45);
        exercise4Gif = ExerciseImages.swissBallImage45;
        exercise4Video = StringConstants.swissBallVideo45;

        exercise5Title = getResources().getString(R.string.swiss_45);
        exercise5Description = getResources().getString(R.string.swiss_45);
        exercise5Gif = ExerciseImages.swissBallImage45;
        exercise5Video = StringConstants.swissBallVideo45;

        exercise6Title = getResources().getString(R.string.swiss_45);
        exercise6Description = getResources().getString(R.string.swiss_45);
        exercise6Gif = ExerciseImages.swissBallImage45;
        exercise6Video = StringConstants.swissBallVideo45;

        exercise7Title = getResources().getString(R.string.swiss_45);
        exercise7Description = getResources().getString(R.string.swiss_45);
        exercise7Gif = ExerciseImages.swissBallImage45;
        exercise7Video = StringConstants.swissBallVideo45;

        exercise8Title = getResources().getString(R.string.swiss_45);
        exercise8Description = getResources().getString(R.string.swiss_45);
        exercise8Gif = ExerciseImages.swissBallImage45;
        exercise8Video = StringConstants.swissBallVideo45;

        exercise9Title = getResources().getString(R.string.swiss_45);
        exercise9Description = getResources().getString(R.string.swiss_45);
        exercise9Gif = ExerciseImages.swissBallImage45;
        exercise9Video = StringConstants.swissBallVideo45;

        exercise10Title = getResources().getString(R.string.swiss_45);
        exercise10Description = getResources().getString(R.string.swiss_45);
        exercise10Gif = ExerciseImages.swissBallImage45;
        exercise10Video = StringConstants.swissBallVideo45;

        exercise11Title = getResources().getString(R.string.swiss_45);
        exercise11Description = getResources().getString(R.string.swiss_45);
        exercise11Gif = ExerciseImages.swissBallImage45;
        exercise11Video = StringConstants.swissBallVideo45;

        exercise12Title = getResources().getString(R.string.swiss_45);
        exercise12Description = getResources().getString(R.string.swiss_45);
        exercise12Gif = ExerciseImages.swissBallImage45;
        exercise12Video = StringConstants.swissBallVideo45;

        exercise13Title = getResources().getString(R.string.swiss_45);
        exercise13Description = getResources().getString(R.string.swiss_45);
        exercise13Gif = ExerciseImages.swissBallImage45;
        exercise13Video = StringConstants.swissBallVideo45;

        exercise14Title = getResources().getString(R.string.swiss_45);
        exercise14Description = getResources().getString(R.string.swiss_45);
        exercise14Gif = ExerciseImages.swissBallImage45;
        exercise14Video = StringConstants.swissBallVideo45;

        exercise15Title = getResources().getString(R.string.swiss_45);
        exercise15Description = getResources().getString(R.string.swiss_45);
        exercise15Gif = ExerciseImages.swissBallImage45;
        exercise15Video = StringConstants.swissBallVideo45;

        // Row text views text01 to text15 get the titles in the same order.
        TextView textView1 = findViewById(R.id.text01);
        textView1.setText(exercise1Title); // Carga el texto desde strings.xml

        TextView textView2 = findViewById(R.id.text02);
        textView2.setText(exercise2Title); // Carga el texto desde strings.xml

        TextView textView3 = findViewById(R.id.text03);
        textView3.setText(exercise3Title); // Carga el texto desde strings.xml

        TextView textView4 = findViewById(R.id.text04);
        textView4.setText(exercise4Title); // Carga el texto desde strings.xml

        TextView textView5 = findViewById(R.id.text05);
        textView5.setText(exercise5Title); // Carga el texto desde strings.xml

        TextView textView6 = findViewById(R.id.text06);
        textView6.setText(exercise6Title); // Carga el texto desde strings.xml

        TextView textView7 = findViewById(R.id.text07);
        textView7.setText(exercise7Title); // Carga el texto desde strings.xml

        TextView textView8 = findViewById(R.id.text08);
        textView8.setText(exercise8Title); // Carga el texto desde strings.xml

        TextView textView9 = findViewById(R.id.text09);
        textView9.setText(exercise9Title); // Carga el texto desde strings.xml

        TextView textView10 = findViewById(R.id.text10);
        textView10.setText(exercise10Title); // Carga el texto desde strings.xml

        TextView textView11 = findViewById(R.id.text11);
        textView11.setText(exercise11Title); // Carga el texto desde strings.xml

        TextView textView12 = findViewById(R.id.text12);
        textView12.setText(exercise12Title); // Carga el texto desde strings.xml

        TextView textView13 = findViewById(R.id.text13);
        textView13.setText(exercise13Title); // Carga el texto desde strings.xml

        TextView textView14 = findViewById(R.id.text14);
        textView14.setText(exercise14Title); // Carga el texto desde strings.xml

        TextView textView15 = findViewById(R.id.text15);
        textView15.setText(exercise15Title); // Carga el texto desde strings.xml

        // Glide loads each GIF source into its row, and each load is tied to this activity's
        // lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exercise1Gif).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise8Gif).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise9Gif).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gif15);

        // Every row shows the same exercise seconds, chosen from the flags.
        TextView textsecs01 = findViewById(R.id.secs01);
        textsecs01.setText(exerciseSeconds);

        TextView textsecs02 = findViewById(R.id.secs02);
        textsecs02.setText(exerciseSeconds);

        TextView textsecs03 = findViewById(R.id.secs03);
        textsecs03.setText(exerciseSeconds);

        TextView textsecs04 = findViewById(R.id.secs04);
        textsecs04.setText(exerciseSeconds);

        TextView textsecs05 = findViewById(R.id.secs05);
        textsecs05.setText(exerciseSeconds);

        TextView textsecs06 = findViewById(R.id.secs06);
        textsecs06.setText(exerciseSeconds);

        TextView textsecs07 = findViewById(R.id.secs07);
        textsecs07.setText(exerciseSeconds);

        TextView textsecs08 = findViewById(R.id.secs08);
        textsecs08.setText(exerciseSeconds);

        TextView textsecs09 = findViewById(R.id.secs09);
        textsecs09.setText(exerciseSeconds);

        TextView textsecs10 = findViewById(R.id.secs10);
        textsecs10.setText(exerciseSeconds);

        TextView textsecs11 = findViewById(R.id.secs11);
        textsecs11.setText(exerciseSeconds);

        TextView textsecs12 = findViewById(R.id.secs12);
        textsecs12.setText(exerciseSeconds);

        TextView textsecs13 = findViewById(R.id.secs13);
        textsecs13.setText(exerciseSeconds);

        TextView textsecs14 = findViewById(R.id.secs14);
        textsecs14.setText(exerciseSeconds);

        TextView textsecs15 = findViewById(R.id.secs15);
        textsecs15.setText(exerciseSeconds);

        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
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

        // Each row opens DetailActCls for its own exercise and stops the countdown first.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both flags are set, so the next tick cancels the countdown and onPause does not
                // schedule a restart. After coming back, the user presses Continue, which resumes
                // from remainingMillis.
                pausedByUser = true;
                leaving = true;

                // Every row sends the same four extra keys, "titulo", "desc", "gif" and "video".
                Intent intent = new Intent(M4_5Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise1Title); // Pasa el nombre del ejercicio como parámetro
                intent.putExtra("desc", exercise1Description);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pausedByUser = true;
                leaving = true;

                Intent intent = new Intent(M4_5Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise2Title); // Pasa el nombre del ejercicio como parámetro
                intent.putExtra("desc", exercise2Description);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pausedByUser = true;
                leaving = true;

                Intent intent = new Intent(M4_5Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise3Title); // Pasa el nombre del ejercicio como parámetro
                intent.putExtra("desc", exercise3Description);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pausedByUser = true;
                leaving = true;

                Intent intent = new Intent(M4_5Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise4Title); // Pasa el nombre del ejercicio como parámetro
                intent.putExtra("desc", exercise4Description);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pausedByUser = true;
                leaving = true;

                Intent intent = new Intent(M4_5Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise5Title); // Pasa el nombre del ejercicio como parámetro
                intent.putExtra("desc", exercise5Description);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pausedByUser = true;
                leaving = true;

                Intent intent = new Intent(M4_5Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise6Title); // Pasa el nombre del ejercicio como parámetro
                intent.putExtra("desc", exercise6Description);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pausedByUser = true;
                leaving = true;

                Intent intent = new Intent(M4_5Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise7Title); // Pasa el nombre del ejercicio como parámetro
                intent.putExtra("desc", exercise7Description);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pausedByUser = true;
                leaving = true;

                Intent intent = new Intent(M4_5Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise8Title); // Pasa el nombre del ejercicio como parámetro
                intent.putExtra("desc", exercise8Description);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pausedByUser = true;
                leaving = true;

                Intent intent = new Intent(M4_5Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise9Title); // Pasa el nombre del ejercicio como parámetro
                intent.putExtra("desc", exercise9Description);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pausedByUser = true;
                leaving = true;

                Intent intent = new Intent(M4_5Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise10Title); // Pasa el nombre del ejercicio como parámetro
                intent.putExtra("desc", exercise10Description);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pausedByUser = true;
                leaving = true;

                Intent intent = new Intent(M4_5Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise11Title); // Pasa el nombre del ejercicio como parámetro
                intent.putExtra("desc", exercise11Description);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pausedByUser = true;
                leaving = true;

                Intent intent = new Intent(M4_5Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise12Title); // Pasa el nombre del ejercicio como parámetro
                intent.putExtra("desc", exercise12Description);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pausedByUser = true;
                leaving = true;

                Intent intent = new Intent(M4_5Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise13Title); // Pasa el nombre del ejercicio como parámetro
                intent.putExtra("desc", exercise13Description);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pausedByUser = true;
                leaving = true;

                Intent intent = new Intent(M4_5Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise14Title); // Pasa el nombre del ejercicio como parámetro
                intent.putExtra("desc", exercise14Description);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pausedByUser = true;
                leaving = true;

                Intent intent = new Intent(M4_5Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise15Title); // Pasa el nombre del ejercicio como parámetro
                intent.putExtra("desc", exercise15Description);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar is drawn mirrored as progress falls from 100 at 10 s
        // toward 0.
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);

        startText = findViewById(R.id.timer2);
        // This prompt stays until the first tick empties startText.
        startText.setText(R.string.start);

        voice = new TextToSpeaker();
        // init gets this activity as its context; speak is called only from later button presses
        // and countdown callbacks.
        voice.init(this);

        ImageView buttonCerrar = findViewById(R.id.buttonClose);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The close button goes through onBackPressed, so it stops the countdown and
                // returns to M4Act the same way as the back key.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is built with this activity, and the reference is not used
                // afterwards.
                final MenuDialog dialog = new MenuDialog(M4_5Act.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Se actualiza el temporizador como pausado
                pausedByUser = true;

                // Abre la configuración del usuario
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                // Only pausedByUser is set, so coming back from settings leaves the countdown
                // stopped at remainingMillis until Continue is pressed.
                startActivity(intent);
            }
        });

        // startCountdown and the pause button read "pito" and "voz" from this; both are reached
        // only through later events.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // The info button stops the countdown the same way, then builds InfoDialog, whose
        // constructor shows it.
        ImageView b4 = findViewById(R.id.buttonInfo);
        b4.setOnClickListener((new View.OnClickListener() {
            public void onClick(View v) {
                // Se actualiza el temporizador como pausado
                pausedByUser = true;

                // Muestra el cuadro de diálogo de información
                new InfoDialog(M4_5Act.this);
            }
        }));

        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts or resumes from remainingMillis; pressing it while a countdown runs
                // replaces that countdown with one starting from the same remainder.
                startCountdown();
            }
        });

        ImageView buttonPausar = findViewById(R.id.pausa);
        buttonPausar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Voz de texto
                if (defaultPrefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    voice.speak(text);
                }
                // The flag is read on the next tick, which cancels the countdown and keeps the
                // last stored remainder.
                pausedByUser = true;
            }
        });

        // Procesa el intent con el que se abrió la actividad
        onNewIntent(getIntent());
    }

    //Admob
    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // adView is null until the posted loadAd runs, so a pause before the first layout skips
        // the banner call.
        if (adView != null) {
            adView.pause();
        }
        // The banner is handled before super.onPause here, and after super.onResume in onResume
        // below.
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(pausedByUser || leaving)) {
            // No stop flag is set here, so the tick check alone would not stop it; the direct
            // cancel does.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        // Restarts from the remainder saved before the pause; startCountdown also speaks the start
        // prompt again when "voz" is on.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Bottom sheet showing the routine's title, description, exercise and rest seconds and a coach
     * label, all read from this activity's static fields; constructing it shows it.
     */
    public class InfoDialog{

        InfoDialog(Context c) {
            final Dialog dialog = new Dialog(c);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key closes it as well as the OK button.
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show without the default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Para que el ancho del cuadro de diálogo sea igual al ancho de la pantalla
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            // Hace que el cuadro de diálogo siempre se despliegue desde abajo
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView titulo =  dialog.findViewById(R.id.textRutina);
            titulo.setText(titleResId);

            TextView desc =  dialog.findViewById(R.id.textDesc);
            desc.setText(descriptionResId);

            TextView secs1 =  dialog.findViewById(R.id.textTimeEx);
            // The seconds are shown as the stored strings, e.g. "30" and "30" for the 15-minute,
            // hardest-level setting.
            secs1.setText(exerciseSeconds);

            TextView secs2 =  dialog.findViewById(R.id.textTimeRest);
            secs2.setText(restSeconds);

            TextView link =  dialog.findViewById(R.id.textCoach);
            link.setText(R.string.swisBall);

            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // show is called last, after every view has been filled.
            dialog.show();
        }
    }
}
