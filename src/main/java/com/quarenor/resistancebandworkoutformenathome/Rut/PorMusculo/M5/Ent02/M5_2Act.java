/*
 * Shows a fixed fifteen-slot resistance-band routine and runs a short pre-start countdown that, on
 * reaching zero, opens ActFrags and finishes the activity stack through finishAffinity. onCreate
 * reads duration and level flags from the "Workout" preferences to pick exercise and rest seconds.
 * It fills public static fields with each slot's title, description, GIF and video and binds them
 * to the layout rows; the same statics feed InfoDialog and the intents for the detail screen. The
 * countdown state lives in paused, stopped and remainingMillis: buttons, row taps and lifecycle
 * callbacks write them, and the tick callback reads them to decide whether to cancel itself. An
 * adaptive banner is loaded once the container is laid out, and the container is hidden when any
 * subscription flag is set in the app preferences.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent02;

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

import androidx.appcompat.app.AppCompatActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.M5Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Each instance rebuilds the whole screen in onCreate; the timing flags are instance fields, while
 * the exercise data sits in statics shared by every instance.
 */
public class M5_2Act extends AppCompatActivity {

    /**
     * Seconds as text, chosen in onCreate from the duration and level flags; they are written only
     * when a duration flag and a level flag are both true, otherwise they keep whatever an earlier
     * instance stored (null if none did).
     */
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * Titles of the fifteen slots, each loaded from a string resource in onCreate, shown in the
     * row TextViews and sent as the "titulo" extra when a row is tapped; exercise01Title is also
     * what the finished countdown speaks.
     */
    public static String exercise01Title;
    public static String exercise02Title;
    public static String exercise03Title;
    public static String exercise04Title;
    public static String exercise05Title;
    public static String exercise06Title;
    public static String exercise07Title;
    public static String exercise08Title;
    public static String exercise09Title;
    public static String exercise10Title;
    public static String exercise11Title;
    public static String exercise12Title;
    public static String exercise13Title;
    public static String exercise14Title;
    public static String exercise15Title;

    /**
     * Descriptions, loaded from the same string resource as the matching title, so each slot's
     * "desc" extra equals its "titulo" extra.
     */
    public static String exercise01Desc;
    public static String exercise02Desc;
    public static String exercise03Desc;
    public static String exercise04Desc;
    public static String exercise05Desc;
    public static String exercise06Desc;
    public static String exercise07Desc;
    public static String exercise08Desc;
    public static String exercise09Desc;
    public static String exercise10Desc;
    public static String exercise11Desc;
    public static String exercise12Desc;
    public static String exercise13Desc;
    public static String exercise14Desc;
    public static String exercise15Desc;

    /**
     * Video references copied from StringConstants and passed on as the "video" extra; this class
     * does not display them itself.
     */
    public static String exercise01Video;
    public static String exercise02Video;
    public static String exercise03Video;
    public static String exercise04Video;
    public static String exercise05Video;
    public static String exercise06Video;
    public static String exercise07Video;
    public static String exercise08Video;
    public static String exercise09Video;
    public static String exercise10Video;
    public static String exercise11Video;
    public static String exercise12Video;
    public static String exercise13Video;
    public static String exercise14Video;
    public static String exercise15Video;

    /**
     * Resource ids for the header image, title, description and level label; as statics they start
     * at 0 and are assigned in onCreate, where descRes and levelRes depend on the preference flags
     * just as the seconds strings do.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int levelRes;

    /**
     * GIF sources from ExerciseImages, loaded by Glide into the row GifImageViews and passed on as
     * the "gif" extra.
     */
    public static String exercise01Gif;
    public static String exercise02Gif;
    public static String exercise03Gif;
    public static String exercise04Gif;
    public static String exercise05Gif;
    public static String exercise06Gif;
    public static String exercise07Gif;
    public static String exercise08Gif;
    public static String exercise09Gif;
    public static String exercise10Gif;
    public static String exercise11Gif;
    public static String exercise12Gif;
    public static String exercise13Gif;
    public static String exercise14Gif;
    public static String exercise15Gif;
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timerText2;
    /**
     * Created and initialised in onCreate; startCountdown, onFinish and the pause button speak
     * through it only when the "voz" preference is true.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by the pause, info and settings buttons and by row taps; the next tick sees it and
     * cancels the countdown, so a pause takes effect within one tick.
     */
    private boolean paused = false;
    /**
     * Set by row taps and the back action; like paused, it makes the tick cancel, and onFinish
     * returns early while it is true. Only startCountdown clears both flags.
     */
    private boolean stopped = false;
    /**
     * Time left in the countdown; each active tick stores the latest value, so a later
     * startCountdown resumes from it instead of starting over. A fresh instance starts at 10000
     * ms, so the first run lasts 10 seconds and its progress begins near 100.
     */
    private long remainingMillis = 10000;
    /**
     * Only one countdown is kept; startCountdown cancels the previous one before replacing it.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when it had to cancel a running countdown, and consumed once by
     * onResume.
     */
    private boolean restartOnResume = false;
    /**
     * Default shared preferences holding the "pito" beep and "voz" speech switches, both treated
     * as on when the key is absent.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Preferences file "Workout", read once in onCreate for the duration and level flags.
     */
    SharedPreferences workoutPrefs;
    /**
     * Replaced on each loadBannerAd call; the lifecycle callbacks pause, resume and destroy it
     * when it exists.
     */
    private com.google.android.gms.ads.AdView adView;
    private FrameLayout adContainer;

    /**
     * Computes an anchored adaptive banner size for the current orientation from the container
     * width in density-independent pixels.
     */
    private com.google.android.gms.ads.AdSize buildAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics( outMetrics );

        float density = outMetrics.density;

        // If the ad hasn't been laid out, default to the full screen width.
        float widthAds = adContainer.getWidth();
        if ( widthAds == 0 ) {
            widthAds = outMetrics.widthPixels;
        }

        // Converts pixels to dp; for example a 1080 px width at density 3.0 gives 360, and the
        // cast drops any fraction.
        int adWidth = (int) (widthAds / density);

        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize( this, adWidth );
    }
    /**
     * Opens the private preferences file that holds the subscription flags read by isOptionSet and
     * isOptionEnabled.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a new AdView, puts it in adContainer and requests a banner sized by buildAdSize; it
     * needs the container in place to measure, hence the post in onCreate.
     */
    private void loadBannerAd() {

        adView = new com.google.android.gms.ads.AdView( this );
        adView.setAdUnitId( "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX" );
        // Clearing first keeps the container holding a single AdView even if this runs more than
        // once.
        adContainer.removeAllViews();
        adContainer.addView( adView );

        // The size is computed after the AdView is attached, because buildAdSize reads the
        // container width; a container set to GONE for subscribers reports 0 and falls back to the
        // screen width.
        com.google.android.gms.ads.AdSize adSize = buildAdSize();
        adView.setAdSize( adSize );

        // Create an ad request to load the banner ad into the ad view.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd( adRequest );
    }
    /**
     * Starts or resumes the countdown from remainingMillis: it clears both flags, replaces any
     * existing countdown with a new TickCountdown given 100 as its tick interval, then speaks the
     * start prompt. The continue button calls it, and so does onResume after a lifecycle
     * interruption.
     */
    private void startCountdown() {
        paused = false;
        stopped = false;

        // Cancelling first keeps two countdowns from updating the same views and both reaching
        // onFinish.
        if (countdown != null) countdown.cancel();
        // remainingMillis is read once here, so later changes to it only affect the next start.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks update the screen only while neither flag is set; otherwise the countdown
                // cancels itself, and remainingMillis keeps the last value written, ready for the
                // next start.
                if (!paused && !stopped) {
                    // Integer division truncates, so 9950 ms shows "9" and the last second before
                    // finishing shows "0"; clearing timerText2 removes the start label set in
                    // onCreate.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerText2.setText("");
                    // Progress is counted in tenths of a second: 7450 ms left gives 74, so a 10
                    // second run moves the rotated bar from about 100 down toward 0.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else{
                    // This tick does not update remainingMillis, so a later start resumes from the
                    // previous tick's value.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // With either flag set, finishing does nothing: no sound, no speech, no screen
                // change, and the flags stay as they are.
                if (paused || stopped) return;

                // The alert beep plays unless the "pito" preference is false; a missing key counts
                // as true.
                if(defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                // The spoken text is the first slot's title, read from the static field filled in
                // onCreate.
                if(defaultPrefs.getBoolean("voz", true)) {
                    String speakText = exercise01Title;
                    speaker.speak(speakText);
                }

                // Zeroes the bar explicitly, since the last tick may have left a small value such
                // as 1.
                progressBar.setProgress(0);

                    // Opens ActFrags with no transition animation, then finishAffinity finishes
                    // this activity and those below it in the task that share its affinity, so
                    // back does not return to this countdown screen.
                    Intent intent = new Intent(M5_2Act.this, ActFrags.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finishAffinity();

            }
        };
        // The countdown is started before the start prompt is spoken, so the voice runs alongside
        // the first ticks.
        countdown.start();

        if(defaultPrefs.getBoolean("voz", true)) {
            String speakText = getResources().getString(R.string.start2);
            speaker.speak(speakText);
        }
    }

    /**
     * Inner class whose constructor alone builds, fills and shows an info dialog, so callers only
     * construct it. It reads the static titleRes, descRes, exerciseSeconds and restSeconds, so it
     * shows whatever onCreate last stored.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Full width, content height and bottom gravity make the dialog a full-width sheet at
            // the screen bottom, using the DialogAnimation style for its window animations.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

                        TextView titulo = dialog.findViewById(R.id.textRutina);
                        titulo.setText(titleRes);

                        TextView desc = dialog.findViewById(R.id.textDesc);
                        desc.setText(descRes);

                        TextView secs = dialog.findViewById(R.id.textTimeEx);
                        secs.setText(exerciseSeconds);

                        TextView rest = dialog.findViewById(R.id.textTimeRest);
                        rest.setText(restSeconds);

                        TextView descAuthor = dialog.findViewById(R.id.textCoach);
                        descAuthor.setText(R.string.bandas);

                        // OK only dismisses the dialog; the countdown stays paused because the
                        // info button set paused and nothing here clears it.
                        Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Reads a boolean from the app preferences with false as the default, so an absent flag counts
     * as no subscription.
     */
    public boolean isOptionSet(String option) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(option, false);
    }

    /**
     * Same lookup as isOptionSet; onCreate uses it for the monthly, yearly and lifetime flags and
     * isOptionSet for the active flag.
     */
    public boolean isOptionEnabled(String option) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(option, false);
    }

    /**
     * Replaces the default back handling, since super is not called: stopped halts any running
     * countdown at its next tick, this activity finishes and M5Act starts. The close button routes
     * here too.
     */
    @Override
    public void onBackPressed() {


            stopped = true;
            finish();
            startActivity(new Intent(M5_2Act.this, M5Act.class));

    }

    /**
     * Builds the screen in order: ads setup, subscription check, preference-driven timing, static
     * exercise data, row bindings, countdown views and buttons. The countdown does not start here;
     * it waits for the continue button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is fixed before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialises the ads SDK with an empty completion callback; the banner load does not wait
        // for it.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // Devices listed here receive test ads once the configuration built from this list is
        // applied.
        List<String> testDeviceIds = Arrays.asList( "ABCDEF012345" );

        com.google.android.gms.ads.RequestConfiguration configuration =
                new com.google.android.gms.ads.RequestConfiguration.Builder().setTestDeviceIds( testDeviceIds ).build();

        MobileAds.setRequestConfiguration( configuration );

        adContainer = findViewById( R.id.ad_view_container );

        // Any one of the four subscription flags hides the banner; the ad is still requested
        // below, only its container is not shown.
        if ( isOptionEnabled( SubsActivity.PREF_SUB_MONTHLY ) || isOptionEnabled( SubsActivity.PREF_SUB_YEARLY )
                || isOptionEnabled( SubsActivity.PREF_SUB_LIFETIME) || isOptionSet( SubsActivity.PREF_SUB_ACTIVE) ) {

            adContainer.setVisibility( View.GONE );
        } else {
            adContainer.setVisibility( View.VISIBLE );
        }

        // Since the adContainer's width is needed to build the AdSize, wait until the
        // view is laid out to create and load the ad.
        adContainer.post( new Runnable() {
            @Override
            public void run() {
                // Runs after layout, when adContainer has a measured width for buildAdSize.
                loadBannerAd();
            }
        } );


        // Duration flags are checked in the order 15, 20, 25 and levels in the order 1, 2, 3, so
        // the first true flag wins when several are set.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);

        boolean B15 = workoutPrefs.getBoolean("15min", false);
        boolean B20 = workoutPrefs.getBoolean("20min", false);
        boolean B25 = workoutPrefs.getBoolean("25min", false);

        boolean level1 = workoutPrefs.getBoolean("level1", false);
        boolean level2 = workoutPrefs.getBoolean("level2", false);
        boolean level3 = workoutPrefs.getBoolean("level3", false);

        // Within each duration every level has the same exercise-plus-rest total: 60 s for 15
        // (20+40, 25+35, 30+30), 80 s for 20 and 100 s for 25; harder levels move time from rest
        // to work.
        if(B15){
            descRes = R.string.Desc_PorMusculo_15;

            if(level1){levelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if(level2){
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if(level3){
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
        }

        }  else if(B20){
            // Example: "20min" and "level2" both true give exercise "35" and rest "45", with the
            // medium level label.
            descRes = R.string.Desc_PorMusculo_20;

            if(level1){levelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if(level2){
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if(level3){
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }

        } else if(B25){
            // If no duration flag is true, none of descRes, levelRes or the seconds strings is set
            // here.
            descRes = R.string.Desc_PorMusculo_25;

            if(level1){levelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if(level2){
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if(level3){
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }

        }
        // The header image and title are fixed for this routine whatever the preferences say.
        imageRes = R.drawable.hiit_01;

        titleRes = R.string.musculo_6;

        ImageView Image = findViewById(R.id.image);
        Image.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);

                TextView desc = findViewById(R.id.desc);
                desc.setText(descRes);

                TextView level = findViewById(R.id.level);
                level.setText(levelRes);



        // The fifteen slots cycle through four exercises: slots 1, 5, 9 and 13 use 04, slots 2, 6,
        // 10 and 14 use 28, slots 3, 7, 11 and 15 use 29, and slots 4, 8 and 12 use 31, each with
        // the matching image and video constant.
        exercise01Title = getResources().getString(R.string.bandas_04);
        exercise01Desc = getResources().getString(R.string.bandas_04);
        exercise01Gif = ExerciseImages.resistanceBandImage04;
        exercise01Video = StringConstants.resistanceBandVideo04;
        exercise02Title = getResources().getString(R.string.bandas_28);
        exercise02Desc = getResources().getString(R.string.bandas_28);
        exercise02Gif = ExerciseImages.resistanceBandImage28;
        exercise02Video = StringConstants.resistanceBandVideo28;
        exercise03Title = getResources().getString(R.string.bandas_29);
        exercise03Desc = getResources().getString(R.string.bandas_29);
        exercise03Gif = ExerciseImages.resistanceBandImage29;
        exercise03Video = StringConstants.resistanceBandVideo29;
        exercise04Title = getResources().getString(R.string.bandas_31);
        exercise04Desc = getResources().getString(R.string.bandas_31);
        exercise04Gif = ExerciseImages.resistanceBandImage31;
        exercise04Video = StringConstants.resistanceBandVideo31;
        exercise05Title = getResources().getString(R.string.bandas_04);
        exercise05Desc = getResources().getString(R.string.bandas_04);
        exercise05Gif = ExerciseImages.resistanceBandImage04;
        exercise05Video = StringConstants.resistanceBandVideo04;
        exercise06Title = getResources().getString(R.string.bandas_28);
        exercise06Desc = getResources().getString(R.string.bandas_28);
        exercise06Gif = ExerciseImages.resistanceBandImage28;
        exercise06Video = StringConstants.resistanceBandVideo28;
        exercise07Title = getResources().getString(R.string.bandas_29);
        exercise07Desc = getResources().getString(R.string.bandas_29);
        exercise07Gif = ExerciseImages.resistanceBandImage29;
        exercise07Video = StringConstants.resistanceBandVideo29;
        exercise08Title = getResources().getString(R.string.bandas_31);
        exercise08Desc = getResources().getString(R.string.bandas_31);
        exercise08Gif = ExerciseImages.resistanceBandImage31;
        exercise08Video = StringConstants.resistanceBandVideo31;
        exercise09Title = getResources().getString(R.string.bandas_04);
        exercise09Desc = getResources().getString(R.string.bandas_04);
        exercise09Gif = ExerciseImages.resistanceBandImage04;
        exercise09Video = StringConstants.resistanceBandVideo04;
        exercise10Title = getResources().getString(R.string.bandas_28);
        exercise10Desc = getResources().getString(R.string.bandas_28);
        exercise10Gif = ExerciseImages.resistanceBandImage28;
        exercise10Video = StringConstants.resistanceBandVideo28;
        exercise11Title = getResources().getString(R.string.bandas_29);
        exercise11Desc = getResources().getString(R.string.bandas_29);
        exercise11Gif = ExerciseImages.resistanceBandImage29;
        exercise11Video = StringConstants.resistanceBandVideo29;
        exercise12Title = getResources().getString(R.string.bandas_31);
        exercise12Desc = getResources().getString(R.string.bandas_31);
        exercise12Gif = ExerciseImages.resistanceBandImage31;
        exercise12Video = StringConstants.resistanceBandVideo31;
        exercise13Title = getResources().getString(R.string.bandas_04);
        exercise13Desc = getResources().getString(R.string.bandas_04);
        exercise13Gif = ExerciseImages.resistanceBandImage04;
        exercise13Video = StringConstants.resistanceBandVideo04;
        exercise14Title = getResources().getString(R.string.bandas_28);
        exercise14Desc = getResources().getString(R.string.bandas_28);
        exercise14Gif = ExerciseImages.resistanceBandImage28;
        exercise14Video = StringConstants.resistanceBandVideo28;
        exercise15Title = getResources().getString(R.string.bandas_29);
        exercise15Desc = getResources().getString(R.string.bandas_29);
        exercise15Gif = ExerciseImages.resistanceBandImage29;
        exercise15Video = StringConstants.resistanceBandVideo29;

        // Row n of the layout shows the title with the same number; view ids and fields must stay
        // paired by number.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exercise01Title);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exercise02Title);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exercise03Title);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exercise04Title);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exercise05Title);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exercise06Title);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exercise07Title);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exercise08Title);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exercise09Title);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(exercise10Title);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(exercise11Title);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(exercise12Title);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(exercise13Title);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(exercise14Title);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exercise15Title);

        // Glide loads each GIF source into its row view, with requests tied to this activity's
        // lifecycle through Glide.with.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        Glide.with(M5_2Act.this)
                .load(exercise01Gif)
                .into(gifImageView01);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(M5_2Act.this)
                .load(exercise02Gif)
                .into(gifImageView02);

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(M5_2Act.this)
                .load(exercise03Gif)
                .into(gifImageView03);

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(M5_2Act.this)
                .load(exercise04Gif)
                .into(gifImageView04);

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(M5_2Act.this)
                .load(exercise05Gif)
                .into(gifImageView05);

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(M5_2Act.this)
                .load(exercise06Gif)
                .into(gifImageView06);

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(M5_2Act.this)
                .load(exercise07Gif)
                .into(gifImageView07);

        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(M5_2Act.this)
                .load(exercise08Gif)
                .into(gifImageView08);

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(M5_2Act.this)
                .load(exercise09Gif)
                .into(gifImageView09);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(M5_2Act.this)
                .load(exercise10Gif)
                .into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(M5_2Act.this)
                .load(exercise11Gif)
                .into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(M5_2Act.this)
                .load(exercise12Gif)
                .into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(M5_2Act.this)
                .load(exercise13Gif)
                .into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(M5_2Act.this)
                .load(exercise14Gif)
                .into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(M5_2Act.this)
                .load(exercise15Gif)
                .into(gifImageView15);

        // Every row shows the same exerciseSeconds, since all slots share one work duration.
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

            // Each row tap sets both flags so the countdown cancels itself, then opens
            // DetailActCls with that slot's data under the keys "titulo", "desc", "gif" and
            // "video". Coming back does not restart the countdown, because onPause saw the flags
            // set and left restartOnResume false; the continue button resumes it.
            layoutEjer01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    stopped = true;
                    Intent intent = new Intent(M5_2Act.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise01Title);
                    intent.putExtra("desc", exercise01Desc);
                    intent.putExtra("gif", exercise01Gif);
                    intent.putExtra("video", exercise01Video);
                    startActivity(intent);
                }
            });
            layoutEjer02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    stopped = true;
                    Intent intent = new Intent(M5_2Act.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise02Title);
                    intent.putExtra("desc", exercise02Desc);
                    intent.putExtra("gif", exercise02Gif);
                    intent.putExtra("video", exercise02Video);
                    startActivity(intent);
                }
            });
            layoutEjer03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    stopped = true;
                    Intent intent = new Intent(M5_2Act.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise03Title);
                    intent.putExtra("desc", exercise03Desc);
                    intent.putExtra("gif", exercise03Gif);
                    intent.putExtra("video", exercise03Video);
                    startActivity(intent);
                }
            });
            layoutEjer04.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    stopped = true;
                    Intent intent = new Intent(M5_2Act.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise04Title);
                    intent.putExtra("desc", exercise04Desc);
                    intent.putExtra("gif", exercise04Gif);
                    intent.putExtra("video", exercise04Video);
                    startActivity(intent);
                }
            });
            layoutEjer05.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    stopped = true;
                    Intent intent = new Intent(M5_2Act.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise05Title);
                    intent.putExtra("desc", exercise05Desc);
                    intent.putExtra("gif", exercise05Gif);
                    intent.putExtra("video", exercise05Video);
                    startActivity(intent);
                }
            });
            layoutEjer06.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    stopped = true;
                    Intent intent = new Intent(M5_2Act.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise06Title);
                    intent.putExtra("desc", exercise06Desc);
                    intent.putExtra("gif", exercise06Gif);
                    intent.putExtra("video", exercise06Video);
                    startActivity(intent);
                }
            });
            layoutEjer07.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    stopped = true;
                    Intent intent = new Intent(M5_2Act.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise07Title);
                    intent.putExtra("desc", exercise07Desc);
                    intent.putExtra("gif", exercise07Gif);
                    intent.putExtra("video", exercise07Video);
                    startActivity(intent);
                }
            });
            layoutEjer08.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    stopped = true;
                    Intent intent = new Intent(M5_2Act.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise08Title);
                    intent.putExtra("desc", exercise08Desc);
                    intent.putExtra("gif", exercise08Gif);
                    intent.putExtra("video", exercise08Video);
                    startActivity(intent);
                }
            });
            layoutEjer09.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    stopped = true;
                    Intent intent = new Intent(M5_2Act.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise09Title);
                    intent.putExtra("desc", exercise09Desc);
                    intent.putExtra("gif", exercise09Gif);
                    intent.putExtra("video", exercise09Video);
                    startActivity(intent);
                }
            });
            layoutEjer10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    stopped = true;
                    Intent intent = new Intent(M5_2Act.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise10Title);
                    intent.putExtra("desc", exercise10Desc);
                    intent.putExtra("gif", exercise10Gif);
                    intent.putExtra("video", exercise10Video);
                    startActivity(intent);
                }
            });
            layoutEjer11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    stopped = true;
                    Intent intent = new Intent(M5_2Act.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise11Title);
                    intent.putExtra("desc", exercise11Desc);
                    intent.putExtra("gif", exercise11Gif);
                    intent.putExtra("video", exercise11Video);
                    startActivity(intent);
                }
            });
            layoutEjer12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    stopped = true;
                    Intent intent = new Intent(M5_2Act.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise12Title);
                    intent.putExtra("desc", exercise12Desc);
                    intent.putExtra("gif", exercise12Gif);
                    intent.putExtra("video", exercise12Video);
                    startActivity(intent);
                }
            });
            layoutEjer13.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    stopped = true;
                    Intent intent = new Intent(M5_2Act.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise13Title);
                    intent.putExtra("desc", exercise13Desc);
                    intent.putExtra("gif", exercise13Gif);
                    intent.putExtra("video", exercise13Video);
                    startActivity(intent);
                }
            });
            layoutEjer14.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    stopped = true;
                    Intent intent = new Intent(M5_2Act.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise14Title);
                    intent.putExtra("desc", exercise14Desc);
                    intent.putExtra("gif", exercise14Gif);
                    intent.putExtra("video", exercise14Video);
                    startActivity(intent);
                }
            });
            layoutEjer15.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    stopped = true;
                    Intent intent = new Intent(M5_2Act.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise15Title);
                    intent.putExtra("desc", exercise15Desc);
                    intent.putExtra("gif", exercise15Gif);
                    intent.putExtra("video", exercise15Video);
                    startActivity(intent);
                }
            });

        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees draws the bar reversed, so it empties toward the opposite side
        // as progress falls.
        progressBar.setRotation(180);

        // timerText shows whole seconds during ticks; timerText2 shows the start label until the
        // first active tick clears it.
        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        timerText2.setText(R.string.start);
        // The speaker is set up here so it is ready for the first countdown or pause action.
        speaker = new TextToSpeaker();
        speaker.init(M5_2Act.this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close behaves exactly like the back action.
                onBackPressed();
            }
        });

        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the menu sets no flag, so a running countdown keeps ticking underneath.
                new MenuDialog(M5_2Act.this);
            }
        });

        ImageView editar = findViewById(R.id.buttonEditar);
        editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only paused is set, and that is enough to cancel the countdown; onPause then
                // sees a flag set, so returning from settings leaves it stopped until continue is
                // pressed.
                paused = true;
                startActivity( new Intent(getApplication(), UserSettingsActivity.class) );
            }
        });

        // Loaded before any listener can run, since clicks arrive only after onCreate returns.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pauses the countdown before showing the dialog; dismissing the dialog does not
                // resume it.
                paused = true;
                new InfoDialog(M5_2Act.this);
            }
        });
        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resumes from remainingMillis, or begins the 10 second run on a fresh screen;
                // pressing it while the countdown runs replaces the countdown from the last tick's
                // value and speaks the start prompt again.
                startCountdown();
            }
        });

        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pause prompt is spoken first; the running countdown then cancels itself at
                // its next tick, and remainingMillis keeps the last shown time.
                if(defaultPrefs.getBoolean("voz", true)) {
                    String speakText = getResources().getString(R.string.sn_pause);
                    speaker.speak(speakText);
                }
                paused = true;
            }
        });
        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // The AdView is destroyed before the superclass teardown; adView is still null if the
        // posted load never ran.
        if ( adView != null ) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The banner is paused first; then a countdown that is neither paused nor stopped is cancelled
     * and marked for restart.
     */
    @Override
    public void onPause() {
        if ( adView != null ) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || stopped)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the countdown only when onPause cancelled it, so a screen left while paused
        // stays paused; each such restart speaks the start prompt again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }

        // The banner resumes after the countdown decision; adView may still be null if the posted
        // load has not run yet.
        if ( adView != null ) {
            adView.resume();
        }
    }
}
