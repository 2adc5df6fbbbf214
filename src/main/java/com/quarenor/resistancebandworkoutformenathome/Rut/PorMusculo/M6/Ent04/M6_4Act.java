/*
 * Shows one fixed workout routine screen. On creation it reads the stored length and level choices
 * to pick the description, level label and per-exercise seconds, and fills fifteen exercise rows
 * (title, animated image, seconds) from string resources and media constants. Tapping a row opens
 * a detail screen for it. A pre-start countdown runs when start is pressed; the navigating and
 * leaving flags, set by taps that leave, pause or open a dialog, make its tick cancel it and its
 * finish do nothing. onPause cancels a running countdown and onResume restarts it from the saved
 * time, while a completed countdown opens ActFrags; a banner ad loads after layout and its
 * container is hidden when a subscription flag is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent04;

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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.M6Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;
import java.util.List;

/**
 * Much of the screen state is kept in public static fields, so it is shared by every instance and
 * keeps its values after an instance is destroyed; each onCreate overwrites the exercise data,
 * title and image, but descRes only when a length flag is set, and levelRes and the times only
 * when a length and a level flag both match.
 */
public class M6_4Act extends AppCompatActivity {

    /*---------------------------------------------------------------*/
    private ProgressBar progressBar;
    private TextView timerText, timerLabel;
    /**
     * Remaining countdown time in ms, starting at 10000 (10 s). It is overwritten on each accepted
     * tick, so a countdown rebuilt by startCountdown continues from where the previous one
     * stopped; nothing in this class resets it.
     */
    private long timeLeftMillis = 10000;
    /**
     * Current countdown, or null before the first start; startCountdown cancels the old one before
     * replacing it so two countdowns never drive the same views.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a countdown that was running with neither flag set;
     * onResume clears it and restarts the countdown.
     */
    private boolean restartOnResume = false;
    /*---------------------------------------------------------------*/
    public static int titleRes, descRes, levelRes, imageRes;
    /**
     * Exercise and rest seconds kept as text because they go straight to setText in every row's
     * seconds view and in the info dialog.
     */
    public static String timeExercise, timeRest;
    /*---------------------------------------------------------------*/
    private TextToSpeaker speech = null;
    /**
     * Set when a tap leaves for another screen, opens the info dialog or presses pause. While
     * true, the next tick cancels the countdown, onFinish returns early and onPause schedules no
     * restart; only startCountdown clears it.
     */
    private boolean navigating = false;
    /**
     * Set by row taps and onBackPressed; it has the same effect on the countdown as navigating and
     * is likewise cleared only in startCountdown.
     */
    private boolean leaving = false;
    /*---------------------------------------------------------------*/
    SharedPreferences workoutPrefs;
    /**
     * Default preferences holding the voz (speech) and pito (beep) switches, both read with a
     * default of true.
     */
    private SharedPreferences defaultPrefs;
    /*---------------------------------------------------------------*/
    /*---------------------------------------------------------------*/
    private SharedPreferences getPrefs() {return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);}
    /**
     * Reads a boolean from the MyPrf2023_1 file, false when the key is absent; hasFlagAlt below
     * performs the same read, and onCreate uses both for the subscription check.
     */
    public boolean hasFlag(String key) {SharedPreferences prefs = getPrefs() ; return prefs.getBoolean(key, false);}
    /*---------------------------------------------------------------*/
    /*---------------------------------------------------------------*/
    // Google Banner Ad         --         Banner Ad

    private FrameLayout adContainer;
    /**
     * Created anew on each loadBannerAd call; the lifecycle methods forward pause, resume and
     * destroy to it only once it exists, hence their null checks.
     */
    private AdView adView;

    /**
     * Builds an anchored adaptive banner size for the current orientation from the container's
     * width, converted from pixels to dp.
     */
    private com.google.android.gms.ads.AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // A container that has not been measured reports 0 width, so the full screen width is used
        // instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels divided by density give dp, truncated by the cast: 1080 px at density 2.75 gives
        // 392.7, so 392.
        int adWidth = (int) (adWidthPixels / density);

        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Runs from the Runnable posted in onCreate; it replaces the container's contents with a new
     * AdView, sizes it and requests an ad.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first keeps a repeated call from stacking banners.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        com.google.android.gms.ads.AdSize adSize = computeAdSize();
        // The banner needs its size before loadAd is called, so the size is set here and the
        // request is built afterwards.
        adView.setAdSize(adSize);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /*---------------------------------------------------------------*/

    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    /**
     * Descriptions passed as the desc extra: exerciseDesc5 to 7 serve rows 1 to 3, and
     * exerciseDesc11 to 15 serve rows 11 to 15.
     */
    public static String exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;
    /**
     * checkBox01 to checkBox07 hold the desc extra for rows 4 to 10, filled in onCreate with the
     * same string as that row's title.
     */
    public static String checkBox01, checkBox02, checkBox03, checkBox04, checkBox05, checkBox06, checkBox07;

    /*---------------------------------------------------------------*/
    @Override protected void onCreate(Bundle savedInstanceState) {
        // Funciones ejecutadas

        // Cargar anuncios

        super.onCreate(savedInstanceState);
        // Portrait is locked before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        // Google Banner Ad                                         //

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + com.google.android.gms.ads.MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK.
        com.google.android.gms.ads.MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
                });

        // Register the test device ids for ad requests.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        // The test device ids are set globally before any ad request; the banner request only
        // happens later in the Runnable posted below, so this configuration applies to it.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build();
        MobileAds.setRequestConfiguration(configuration);

        // End Banner Ad                                        //

        // Load Banner Ad in onCreate() method
        adContainer = findViewById(R.id.ad_view_container);

        // Elimina Anuncios al estar subscrito
        if (hasFlagAlt(SubsActivity.PREF_SUB_MONTHLY) || hasFlagAlt(SubsActivity.PREF_SUB_YEARLY) || hasFlagAlt(SubsActivity.PREF_SUB_LIFETIME) || hasFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(android.view.View.GONE);  // Hide ads view for subs
        } else {
            adContainer.setVisibility(android.view.View.VISIBLE); // Show ads view for free users
        }

        // Posting defers the banner load until after onCreate returns, when the container has
        // usually been measured, so computeAdSize can read a real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Get a reference to the SharedPreferences object for this app
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // Get the user's selected options from the SharedPreferences object
        boolean[] selectedLength = {workoutPrefs.getBoolean("15min", false)};
        boolean[] selectedLength2 = {workoutPrefs.getBoolean("20min", false)};
        boolean[] selectedLength3 = {workoutPrefs.getBoolean("25min", false)};
        boolean[] selectedLevel = {workoutPrefs.getBoolean("level1", false)};
        boolean[] selectedLevel2 = {workoutPrefs.getBoolean("level2", false)};
        // The chain below checks length first, in the order 15, 20, 25 minutes, then level 1, 2, 3
        // within it, so the first true flag wins. Within a length, exercise plus rest is constant:
        // 60 s for 15 min (20+40, 25+35, 30+30), 80 s for 20 min and 100 s for 25 min. For
        // example, 20min with level2 gives timeExercise 35 and timeRest 45. With no length flag
        // set, nothing in the chain is assigned.
        boolean[] selectedLevel3 = {workoutPrefs.getBoolean("level3", false)};

        // Establecer minutos, niveles y segundos
        if (selectedLength[0]) {descRes = R.string.Desc_PorMusculo_15;if (selectedLevel[0]) {levelRes = R.string.levelFacil; timeExercise = "20";timeRest = "40";} else if (selectedLevel2[0]) {levelRes = R.string.levelMedio; timeExercise = "25";timeRest = "35"; } else if (selectedLevel3[0]) {levelRes = R.string.levelDificil; timeExercise = "30";timeRest = "30"; }}
        else if (selectedLength2[0]) {descRes = R.string.Desc_PorMusculo_20;if (selectedLevel[0]) {levelRes = R.string.levelFacil; timeExercise = "30"; timeRest = "50"; }else if (selectedLevel2[0]) {levelRes = R.string.levelMedio; timeExercise = "35"; timeRest = "45"; }else if (selectedLevel3[0]) {levelRes = R.string.levelDificil; timeExercise = "40"; timeRest = "40";}}
        else if (selectedLength3[0]) {descRes = R.string.Desc_PorMusculo_25;if (selectedLevel[0]) {levelRes = R.string.levelFacil; timeExercise = "35"; timeRest = "65"; }else if (selectedLevel2[0]) {levelRes = R.string.levelMedio; timeExercise = "40"; timeRest = "60"; }else if (selectedLevel3[0]) {levelRes = R.string.levelDificil; timeExercise = "45"; timeRest = "55";}}
        // Establecer Titulo y Ambiente
        /*------------------------------------------------*/ imageRes = R.drawable.clases_02;
         /*------------------------------------------------*/ titleRes = R.string.musculo_7;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);
        TextView textTitulo = findViewById(R.id.titulo);
        textTitulo.setText(titleRes);
        TextView textDesc = findViewById(R.id.desc);
        textDesc.setText(descRes);
        TextView textLevel = findViewById(R.id.level);
        // setText and setImageResource take the int ids chosen above and look them up in the app
        // resources.
        textLevel.setText(levelRes);

        // Establecer Ejercicios

        /*---------------------------------------------------------------*/
        /*------------------------------------------------ --ENT 1              GIF'S: ExerciseImages, videos: StringConstants */
            exerciseTitle1 = getResources().getString(R.string.kett_43); exerciseDesc5 = getResources().getString(R.string.kett_43); exerciseGif1 = ExerciseImages.kettlebellImage43; exerciseVideo1 = StringConstants.kettlebellVideo43;
            // Like row 1 above, each row takes its title and description from the same string
            // resource, an image reference from ExerciseImages and a video reference from
            // StringConstants. Rows 4 to 6 repeat rows 1 to 3, and rows 7 to 15 all use the
            // kett_59 entries.
            exerciseTitle2 = getResources().getString(R.string.kett_25); exerciseDesc6 = getResources().getString(R.string.kett_25); exerciseGif2 = ExerciseImages.kettlebellImage25; exerciseVideo2 = StringConstants.kettlebellVideo25;
            exerciseTitle3 = getResources().getString(R.string.kett_49); exerciseDesc7 = getResources().getString(R.string.kett_49); exerciseGif3 = ExerciseImages.kettlebellImage49; exerciseVideo3 = StringConstants.kettlebellVideo49;
            // From row 4 to row 10 the description goes into checkBox01 to 07 rather than an
            // exerciseDesc field, and the matching click listeners read those fields.
            exerciseTitle4 = getResources().getString(R.string.kett_43); checkBox01 = getResources().getString(R.string.kett_43); exerciseGif4 = ExerciseImages.kettlebellImage43; exerciseVideo4 = StringConstants.kettlebellVideo43;
            exerciseTitle5 = getResources().getString(R.string.kett_25); checkBox02 = getResources().getString(R.string.kett_25); exerciseGif5 = ExerciseImages.kettlebellImage25; exerciseVideo5 = StringConstants.kettlebellVideo25;
            exerciseTitle6 = getResources().getString(R.string.kett_49); checkBox03 = getResources().getString(R.string.kett_49); exerciseGif6 = ExerciseImages.kettlebellImage49; exerciseVideo6 = StringConstants.kettlebellVideo49;
            exerciseTitle7 = getResources().getString(R.string.kett_59); checkBox04 = getResources().getString(R.string.kett_59); exerciseGif7 = ExerciseImages.kettlebellImage59; exerciseVideo7 = StringConstants.kettlebellVideo59;
            exerciseTitle8 = getResources().getString(R.string.kett_59); checkBox05 = getResources().getString(R.string.kett_59); exerciseGif8 = ExerciseImages.kettlebellImage59; exerciseVideo8 = StringConstants.kettlebellVideo59;
            exerciseTitle9 = getResources().getString(R.string.kett_59); checkBox06 = getResources().getString(R.string.kett_59); exerciseGif9 = ExerciseImages.kettlebellImage59; exerciseVideo9 = StringConstants.kettlebellVideo59;
            exerciseTitle10 = getResources().getString(R.string.kett_59); checkBox07 = getResources().getString(R.string.kett_59); exerciseGif10 = ExerciseImages.kettlebellImage59; exerciseVideo10 = StringConstants.kettlebellVideo59;
            // Rows 11 to 15 return to exerciseDesc fields whose numbers match the row.
            exerciseTitle11 = getResources().getString(R.string.kett_59); exerciseDesc11 = getResources().getString(R.string.kett_59); exerciseGif11 = ExerciseImages.kettlebellImage59; exerciseVideo11 = StringConstants.kettlebellVideo59;
            exerciseTitle12 = getResources().getString(R.string.kett_59); exerciseDesc12 = getResources().getString(R.string.kett_59); exerciseGif12 = ExerciseImages.kettlebellImage59; exerciseVideo12 = StringConstants.kettlebellVideo59;
            exerciseTitle13 = getResources().getString(R.string.kett_59); exerciseDesc13 = getResources().getString(R.string.kett_59); exerciseGif13 = ExerciseImages.kettlebellImage59; exerciseVideo13 = StringConstants.kettlebellVideo59;
            exerciseTitle14 = getResources().getString(R.string.kett_59); exerciseDesc14 = getResources().getString(R.string.kett_59); exerciseGif14 = ExerciseImages.kettlebellImage59; exerciseVideo14 = StringConstants.kettlebellVideo59;
            exerciseTitle15 = getResources().getString(R.string.kett_59); exerciseDesc15 = getResources().getString(R.string.kett_59); exerciseGif15 = ExerciseImages.kettlebellImage59; exerciseVideo15 = StringConstants.kettlebellVideo59;

        /*---------------------------------------------------------------*/
        TextView text01 = findViewById(R.id.text01); text01.setText(exerciseTitle1);
        // Each row's title view, image view, seconds view and clickable layout share the same
        // two-digit id suffix, in row order.
        TextView text02 = findViewById(R.id.text02); text02.setText(exerciseTitle2);
        TextView text03 = findViewById(R.id.text03); text03.setText(exerciseTitle3);
        TextView text04 = findViewById(R.id.text04); text04.setText(exerciseTitle4);
        TextView text05 = findViewById(R.id.text05); text05.setText(exerciseTitle5);
        TextView text06 = findViewById(R.id.text06); text06.setText(exerciseTitle6);
        TextView text07 = findViewById(R.id.text07); text07.setText(exerciseTitle7);
        TextView text08 = findViewById(R.id.text08); text08.setText(exerciseTitle8);
        TextView text09 = findViewById(R.id.text09); text09.setText(exerciseTitle9);
        TextView text10 = findViewById(R.id.text10); text10.setText(exerciseTitle10);
        TextView text11 = findViewById(R.id.text11); text11.setText(exerciseTitle11);
        TextView text12 = findViewById(R.id.text12); text12.setText(exerciseTitle12);
        TextView text13 = findViewById(R.id.text13); text13.setText(exerciseTitle13);
        TextView text14 = findViewById(R.id.text14); text14.setText(exerciseTitle14);
        TextView text15 = findViewById(R.id.text15); text15.setText(exerciseTitle15);
        /*---------------------------------------------------------------*/
        GifImageView gifImageView01 = findViewById(R.id.gif01); Glide.with(this).load(exerciseGif1).into(gifImageView01);
        // Glide loads each image reference into its GifImageView asynchronously, with the requests
        // tied to this activity's lifecycle.
        GifImageView gifImageView02 = findViewById(R.id.gif02); Glide.with(this).load(exerciseGif2).into(gifImageView02);
        GifImageView gifImageView03 = findViewById(R.id.gif03); Glide.with(this).load(exerciseGif3).into(gifImageView03);
        GifImageView gifImageView04 = findViewById(R.id.gif04); Glide.with(this).load(exerciseGif4).into(gifImageView04);
        GifImageView gifImageView05 = findViewById(R.id.gif05); Glide.with(this).load(exerciseGif5).into(gifImageView05);
        GifImageView gifImageView06 = findViewById(R.id.gif06); Glide.with(this).load(exerciseGif6).into(gifImageView06);
        GifImageView gifImageView07 = findViewById(R.id.gif07); Glide.with(this).load(exerciseGif7).into(gifImageView07);
        GifImageView gifImageView08 = findViewById(R.id.gif08); Glide.with(this).load(exerciseGif8).into(gifImageView08);
        GifImageView gifImageView09 = findViewById(R.id.gif09); Glide.with(this).load(exerciseGif9).into(gifImageView09);
        GifImageView gifImageView10 = findViewById(R.id.gif10); Glide.with(this).load(exerciseGif10).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11); Glide.with(this).load(exerciseGif11).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12); Glide.with(this).load(exerciseGif12).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13); Glide.with(this).load(exerciseGif13).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14); Glide.with(this).load(exerciseGif14).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15); Glide.with(this).load(exerciseGif15).into(gifImageView15);
        /*---------------------------------------------------------------*/
        TextView textSecs01 = findViewById(R.id.secs01); textSecs01.setText(timeExercise);
        // Every row shows the same value, timeExercise, chosen by the length and level flags.
        TextView textSecs02 = findViewById(R.id.secs02); textSecs02.setText(timeExercise);
        TextView textSecs03 = findViewById(R.id.secs03); textSecs03.setText(timeExercise);
        TextView textSecs04 = findViewById(R.id.secs04); textSecs04.setText(timeExercise);
        TextView textSecs05 = findViewById(R.id.secs05); textSecs05.setText(timeExercise);
        TextView textSecs06 = findViewById(R.id.secs06); textSecs06.setText(timeExercise);
        TextView textSecs07 = findViewById(R.id.secs07); textSecs07.setText(timeExercise);
        TextView textSecs08 = findViewById(R.id.secs08); textSecs08.setText(timeExercise);
        TextView textSecs09 = findViewById(R.id.secs09); textSecs09.setText(timeExercise);
        TextView textSecs10 = findViewById(R.id.secs10); textSecs10.setText(timeExercise);
        TextView textSecs11 = findViewById(R.id.secs11); textSecs11.setText(timeExercise);
        TextView textSecs12 = findViewById(R.id.secs12); textSecs12.setText(timeExercise);
        TextView textSecs13 = findViewById(R.id.secs13); textSecs13.setText(timeExercise);
        TextView textSecs14 = findViewById(R.id.secs14); textSecs14.setText(timeExercise);
        TextView textSecs15 = findViewById(R.id.secs15); textSecs15.setText(timeExercise);
        /*---------------------------------------------------------------*/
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
        /*---------------------------------------------------------------*/
        // Detalle de Ejercicios
        /*---------------------------------------------------------------*/

        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Setting both flags before leaving stops a running countdown on its next tick and
                // keeps onPause from scheduling a restart. After returning from the detail screen
                // the countdown stays stopped until start is pressed, and then it resumes from the
                // saved time.
                navigating = true;
                leaving = true;
                Intent intent = new Intent(M6_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                // Row 1 takes its description from exerciseDesc5; titulo, desc, gif and video are
                // the extra keys DetailActCls receives.
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(M6_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(M6_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(M6_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                // Rows 4 to 10 pass checkBox01 to 07 as desc.
                intent.putExtra("desc", checkBox01);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(M6_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", checkBox02);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(M6_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", checkBox03);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(M6_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", checkBox04);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(M6_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", checkBox05);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(M6_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", checkBox06);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(M6_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", checkBox07);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(M6_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                // Rows 11 to 15 pass the exerciseDesc field carrying the row's own number.
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(M6_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(M6_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(M6_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(M6_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });
        /*---------------------------------------------------------------*/
        /*----------------------------------------------------------------------------------------*/

        // Barra de Progreso

        // Encontrar el ProgressBar por su ID
        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees draws the bar flipped, so its fill runs from the opposite end.
        progressBar.setRotation(180);
        // Encontrar el TextView para el contador de tiempo por su ID
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The label shows the start prompt until the first accepted tick blanks it.
        timerLabel.setText(R.string.start);
        // Final Barra de progreso

        /*---------------------------------------------------------------*/

        // Control de Voz

        speech = new TextToSpeaker();
        // Initialised here because the start, pause and finish paths all call speak on this
        // instance.
        speech.init(M6_4Act.this);
        /*---------------------------------------------------------------*/

        // CERRAR, EDITAR Y PAUSA
        /*  |--------------Cerrar--------------|*/

        ImageView imageView33 = findViewById(R.id.buttonClose);
        imageView33.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Going through onBackPressed gives the close button and the system back key the
                // same path.
                onBackPressed();
            }});

        /*  |--------------Menu--------------|*/

        ImageView menuView77 = findViewById(R.id.buttonMenu);
        menuView77.setOnClickListener(new View.OnClickListener() {
            // The menu dialog sets neither flag, so a running countdown keeps going behind it.
            @Override public void onClick(View v) { new MenuDialog(M6_4Act.this); }});

        /*  |--------------Editar--------------|*/

        ImageView imageView69 = findViewById(R.id.buttonEditar);
        imageView69.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Only navigating is set, which is enough to stop a running countdown and prevent
                // the onPause restart; after settings, start must be pressed again.
                navigating = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));}});
        // Assigned later than the listeners but still within onCreate, so it is ready before any
        // click or countdown callback reads it.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        /*  |--------------Info--------------|*/

        ImageView imageView44 = findViewById(R.id.buttonInfo);
        imageView44.setOnClickListener(new View.OnClickListener() {
            // Opening the info dialog stops a running countdown as well, because navigating is set
            // and closing the dialog does not clear it.
            @Override public void onClick(View v) { navigating = true; new InfoDialog(M6_4Act.this); }});

        /*  |--------------Comenzar--------------|*/

        ImageView imageView45 = findViewById(R.id.continuar);
        imageView45.setOnClickListener(new View.OnClickListener() {
                                           // Each press builds a fresh countdown from
                                           // timeLeftMillis and clears both flags, so the same
                                           // button also resumes after a pause.
                                           @Override public void onClick(View view) { startCountdown(); }
                                       });

        /*  |--------------Pausar--------------|*/

        ImageView imageView55 = findViewById(R.id.pausa);
        imageView55.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Pause does not cancel the countdown directly. It speaks the pause text when voz
                // is on and sets navigating, so the countdown cancels itself on its next tick
                // while timeLeftMillis keeps the remaining time.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    speech.speak(pause);}
                // Pause countdown
                navigating = true;
            }
        });
        onNewIntent(getIntent());
    }

    /*---------------------------------------------------------------*/
    /*---------------------------------------------------------------*/
    @Override public void onBackPressed() {
        // Setting leaving before finishing makes a running countdown cancel on its next tick and
        // keeps onPause from scheduling a restart; M6Act is then started explicitly.
        leaving = true;
        finish();
        Intent navigate = new Intent(M6_4Act.this, M6Act.class);
        startActivity(navigate);
    }

    // Start Countdown                                  //

    private void startCountdown() {
        // Starts or resumes the pre-exercise countdown from timeLeftMillis and announces it.
        // Clearing both flags first is what lets the new countdown's ticks update the views.
        navigating = false;
        leaving = false;
        // Any earlier countdown is cancelled so that only one updates the views.
        if (countdown != null) countdown.cancel();
        // onTick receives the remaining milliseconds. A stop request is honoured only inside these
        // callbacks, which is why both of them check the flags.
        countdown = new TickCountdown(timeLeftMillis, 100) {
            @Override public void onTick(long millisUntilFinished) {
                if (!navigating && !leaving) {
                    // Integer division truncates: with 4,350 ms left the text shows 4 and the
                    // progress below becomes 43.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerLabel.setText("");
                    // Progress counts tenths of a second, so the starting 10,000 ms maps to 100.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saving the remaining time on every tick is what lets a later startCountdown
                    // resume instead of starting again from 10 s.
                    timeLeftMillis = millisUntilFinished;
                } else {
                    // A flag set by a tap elsewhere takes effect here: the countdown cancels
                    // itself and timeLeftMillis stays at the last accepted tick.
                    cancel();
                }
            }

            @Override public void onFinish() {
                // If a flag was set after the last tick, finishing does nothing, so leaving the
                // screen never triggers the move to ActFrags.
                if (navigating || leaving) return;
                // pito and voz are both treated as on when they were never stored.
                if (defaultPrefs.getBoolean("pito", true)) { AlertSound.playAlert(getApplicationContext()); }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // The announcement always speaks the first row's title.
                    String exercisecitle = exerciseTitle1;
                    speech.speak(exercisecitle);}

                progressBar.setProgress(0);
                Intent intent = new Intent(M6_4Act.this, ActFrags.class);
                startActivity(intent);
                // Passing 0, 0 removes the transition animation between the two screens.
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and the ones below it with the same
                // affinity, so going back from ActFrags does not return here.
                finishAffinity();
            }
        };
        countdown.start();

        // The start announcement comes after countdown.start(), so speech begins with the
        // countdown already running.
        if (defaultPrefs.getBoolean("voz", true)) {
            String start2 = getResources().getString(R.string.start2);
            speech.speak(start2);}
    }

    // Dialog Info                                //
    @SuppressWarnings("ConstantConditions") public class InfoDialog {

        /**
         * Constructing an InfoDialog builds and immediately shows the dialog; nothing keeps a
         * reference to the instance afterwards.
         */
        InfoDialog(final Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Being cancelable lets the back key close the dialog as the OK button does.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // MATCH_PARENT width, BOTTOM gravity and the DialogAnimation style on a transparent
            // window make the dialog a full-width panel at the screen's bottom edge.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            /*---------------------------------------------------------------*/
            TextView textTitulo = dialog.findViewById(R.id.textRutina);
            // These values come from the static fields set in onCreate; when no length flag
            // matched, they still hold whatever earlier values they had.
            textTitulo.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(timeExercise);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(timeRest);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(R.string.kettbell);
            /*---------------------------------------------------------------*/

            Button okayButton = dialog.findViewById(R.id.buttonOk);
            okayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }

            });
            dialog.show();
        }
    }
    /*---------------------------------------------------------------*/
    /*--------------------------------------------------------*/
    @Override
    public void onDestroy() {
        // The AdView exists only after the posted loadBannerAd has run, hence the null check.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(navigating || leaving)) {
            countdown.cancel();
            // The countdown was just cancelled, and onResume restarts it from timeLeftMillis. The
            // flag check above keeps screens opened on purpose from scheduling this restart.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // super.onResume runs first; the restart then clears both flags and speaks the start text
        // again when voz is on.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Performs the same read as hasFlag, a boolean from MyPrf2023_1 that is false when absent;
     * onCreate calls it for the monthly, yearly and lifetime subscription keys.
     */
    public boolean hasFlagAlt(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /*--------------------------------------------------------*/
}
