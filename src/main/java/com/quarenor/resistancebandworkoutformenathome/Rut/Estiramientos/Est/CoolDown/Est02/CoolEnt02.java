/*
 * Shows one cool-down stretch routine of fifteen exercises. onCreate fills the public static
 * fields with titles, descriptions, image and video references, binds them to the list rows and
 * registers the same set with StretchRoutine. A ten-second pre-start countdown, started by the
 * continue button, drives the timer text and the progress bar. Every tick and onFinish check the
 * shared flags timerPaused and finishing, and onPause and onResume cancel and restart a running
 * countdown through restartOnResume. When the countdown ends, ActivityFrags opens and
 * finishAffinity closes this screen; tapping a row opens DetailActCls, and a banner ad is loaded
 * after layout, its container hidden when a subscription flag is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est02;

import android.annotation.SuppressLint;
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est02.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;
import app.stretch.StretchRoutine;

public class CoolEnt02 extends AppCompatActivity {

    /**
     * Created and initialised in onCreate before any button can be pressed, so every speak call
     * from the pause button, startCountdown and onFinish finds it ready.
     */
    private TextToSpeaker voiceHelper = null;
    /**
     * Default shared preferences, assigned in onCreate; "voz" gates every spoken cue and "pito"
     * gates the end-of-countdown sound, and both default to true when the key is absent.
     */
    private SharedPreferences preferences;
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timerLabel;
    /**
     * Set by the pause, info, settings and row buttons and cleared only by startCountdown; the
     * next tick that sees it true cancels the countdown, and onFinish returns early while it is
     * set.
     */
    private boolean timerPaused = false;
    /**
     * Set by the row buttons and onBackPressed and cleared by startCountdown; it acts like
     * timerPaused for the countdown, and onPause also skips its restart bookkeeping while it is
     * true.
     */
    private boolean finishing = false;
    /**
     * Milliseconds left on the pre-start countdown, starting at 10000 and overwritten on each live
     * tick, so pressing continue after a pause resumes from the last shown value instead of
     * restarting at ten seconds.
     */
    private long remainingMillis = 10000;
    /**
     * Holds the one live countdown; startCountdown cancels the previous instance before replacing
     * it, so two timers never write to the same views.
     */
    private TickCountdown countdown;
    /**
     * True only between an onPause that cancelled a running countdown and the following onResume,
     * which clears it and starts the countdown again.
     */
    private boolean restartOnResume = false;

    /**
     * Public static, so these hold whatever the most recent onCreate of this activity stored;
     * InfoDialog reads titleRes, descRes and coachRes as string resource ids.
     */
    public static int imageRes, titleRes, descRes, coachRes;
    /**
     * Kept as strings because they are written straight into TextViews and passed unchanged to
     * StretchRoutine; they do not set the length of the pre-start countdown, which comes from
     * remainingMillis.
     */
    public static String exerciseSeconds ;
    public static String restSeconds ;

    /**
     * Fifteen numbered slots, each filled in onCreate and read by the matching row label, the row
     * click listener and StretchRoutine; slot N of the title, description, image and video groups
     * describes the same exercise.
     */
    public static String
            exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title,
            exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title,
            exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title;
    public static String
            exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc,
            exercise6Desc, exercise7Desc, exercise8Desc, exercise9Desc, exercise10Desc,
            exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc;
    public static String
            exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif,
            exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif,
            exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif;
    public static String
            exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video,
            exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video,
            exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video;

    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Works out the adaptive anchored banner size from the container width in density-independent
     * units. The container width is used when it is non-zero, otherwise the full screen width; for
     * example 1080 px at density 2.75 gives an ad width of 392 dp after the int cast.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A container that has not been laid out yet reports width 0, which would ask for a
        // zero-width banner, so the screen width stands in.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Every subscription lookup goes through this private preferences file, so a flag must be
     * written under the same file name elsewhere for these checks to see it.
     */
    private SharedPreferences getAppPreferences() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored boolean for the key, or false when it was never written, so a fresh
     * install counts as not subscribed.
     */
    public boolean isSubsKeyOn(String key) {
        SharedPreferences appPreferences = getAppPreferences();
        return appPreferences.getBoolean(key, false);
    }

    /**
     * Reads the same preferences file with the same false default as isSubsKeyOn; onCreate uses it
     * for the active-subscription key.
     */
    public boolean isSubsKeyActive(String key) {
        SharedPreferences appPreferences = getAppPreferences();
        return appPreferences.getBoolean(key, false);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait, which the lint suppression on onCreate allows.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the Mobile Ads SDK with an empty completion callback; nothing here waits for it
        // before queuing the banner load.
        com.google.android.gms.ads.MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device id as a test device for all later ad requests, so it must be
        // set before loadBannerAd runs.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        com.google.android.gms.ads.MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the three plan flags or the active flag hides the ad area; the banner load
        // below is queued whatever visibility is chosen here.
        if (isSubsKeyOn(SubsActivity.PREF_SUB_MONTHLY) || isSubsKeyOn(SubsActivity.PREF_SUB_YEARLY) || isSubsKeyOn(SubsActivity.PREF_SUB_LIFETIME) || isSubsKeyActive(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Queuing the load on the container's message queue runs it after onCreate has returned,
        // when the container has had a chance to be measured, which getAdSize relies on for its
        // width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {

                loadBannerAd();
            }
        });

        // Resource ids for the routine header; the same ids feed the header views here, InfoDialog
        // and StretchRoutine.
        imageRes = R.drawable.est_warm_03;
        titleRes = R.string.est_posWorkout_02;
        descRes = R.string.Desc_estiramientoa; // desc
        coachRes = R.string.est_plans_04_coach;

        ImageView img = findViewById(R.id.image);
        img.setImageResource(imageRes);
        TextView txtTitulo = findViewById(R.id.titulo);
        txtTitulo.setText(titleRes);
        TextView txtDesc = findViewById(R.id.desc);
        txtDesc.setText(descRes);

        // Every row shows the same exercise length; the rest value only appears in InfoDialog and
        // in the data handed to StretchRoutine.
        exerciseSeconds = "30";
        restSeconds = "15";
        // ++++++++++++++++++++++++++++++      Strings for exercises        ++++++++++++++++++++++++++++++++++++++
        exercise1Title = getResources().getString(R.string.est_06);
        // Titles and descriptions come from string resources, so they follow the device language,
        // while the image and video values are shared constants from the menu package.
        exercise1Desc = getResources().getString(R.string.Desc_est_06);
        exercise1Gif = ExerciseImages.stabilityImage06;
        exercise1Video = StringConstants.exerciseVideo06;
        
        exercise2Title = getResources().getString(R.string.est_72);
        exercise2Desc = getResources().getString(R.string.Desc_est_72);
        exercise2Gif = ExerciseImages.stabilityImage72;
        exercise2Video = StringConstants.exerciseVideo72;
        
        exercise3Title = getResources().getString(R.string.est_71);
        exercise3Desc = getResources().getString(R.string.Desc_est_71);
        exercise3Gif = ExerciseImages.stabilityImage71;
        exercise3Video = StringConstants.exerciseVideo71;
        
        exercise4Title = getResources().getString(R.string.est_70);
        exercise4Desc = getResources().getString(R.string.Desc_est_70);
        exercise4Gif = ExerciseImages.stabilityImage70;
        exercise4Video = StringConstants.exerciseVideo70;
        
        exercise5Title = getResources().getString(R.string.est_63);
        exercise5Desc = getResources().getString(R.string.Desc_est_63);
        exercise5Gif = ExerciseImages.stabilityImage63;
        exercise5Video = StringConstants.exerciseVideo63;
        
        exercise6Title = getResources().getString(R.string.est_52);
        exercise6Desc = getResources().getString(R.string.Desc_est_52);
        exercise6Gif = ExerciseImages.stabilityImage52;
        exercise6Video = StringConstants.exerciseVideo52;
        
        exercise7Title = getResources().getString(R.string.est_32);
        exercise7Desc = getResources().getString(R.string.Desc_est_32);
        exercise7Gif = ExerciseImages.stabilityImage32;
        exercise7Video = StringConstants.exerciseVideo32;
        
        exercise8Title = getResources().getString(R.string.est_12);
        exercise8Desc = getResources().getString(R.string.Desc_est_12);
        exercise8Gif = ExerciseImages.stabilityImage12;
        exercise8Video = StringConstants.exerciseVideo12;
        
        exercise9Title = getResources().getString(R.string.est_13);
        exercise9Desc = getResources().getString(R.string.Desc_est_13);
        exercise9Gif = ExerciseImages.stabilityImage13;
        exercise9Video = StringConstants.exerciseVideo13;
        
        exercise10Title = getResources().getString(R.string.est_17);
        exercise10Desc = getResources().getString(R.string.Desc_est_17);
        exercise10Gif = ExerciseImages.stabilityImage17;
        exercise10Video = StringConstants.exerciseVideo17;
        
        exercise11Title = getResources().getString(R.string.est_18);
        exercise11Desc = getResources().getString(R.string.Desc_est_18);
        exercise11Gif = ExerciseImages.stabilityImage18;
        exercise11Video = StringConstants.exerciseVideo18;

        exercise12Title = getResources().getString(R.string.est_41);
        exercise12Desc = getResources().getString(R.string.Desc_est_41);
        exercise12Gif = ExerciseImages.stabilityImage41;
        exercise12Video = StringConstants.exerciseVideo41;

        exercise13Title = getResources().getString(R.string.est_42);
        exercise13Desc = getResources().getString(R.string.Desc_est_42);
        exercise13Gif = ExerciseImages.stabilityImage42;
        exercise13Video = StringConstants.exerciseVideo42;

        exercise14Title = getResources().getString(R.string.est_53);
        exercise14Desc = getResources().getString(R.string.Desc_est_53);
        exercise14Gif = ExerciseImages.stabilityImage53;
        exercise14Video = StringConstants.exerciseVideo53;

        exercise15Title = getResources().getString(R.string.est_54);
        exercise15Desc = getResources().getString(R.string.Desc_est_54);
        exercise15Gif = ExerciseImages.stabilityImage54;
        exercise15Video = StringConstants.exerciseVideo54;

        // - - - - - - - - - - Funcion para cada strings  - - - - - - - - - -
        TextView txtExercise1 = findViewById(R.id.text01);
        // Row N's label shows slot N's title; the text views are numbered to match the slots.
        txtExercise1.setText(exercise1Title);
        TextView txtExercise2 = findViewById(R.id.text02);
        txtExercise2.setText(exercise2Title);
        TextView txtExercise3 = findViewById(R.id.text03);
        txtExercise3.setText(exercise3Title);
        TextView txtExercise4 = findViewById(R.id.text04);
        txtExercise4.setText(exercise4Title);
        TextView txtExercise5 = findViewById(R.id.text05);
        txtExercise5.setText(exercise5Title);
        TextView txtExercise6 = findViewById(R.id.text06);
        txtExercise6.setText(exercise6Title);
        TextView txtExercise7 = findViewById(R.id.text07);
        txtExercise7.setText(exercise7Title);
        TextView txtExercise8 = findViewById(R.id.text08);
        txtExercise8.setText(exercise8Title);
        TextView txtExercise9 = findViewById(R.id.text09);
        txtExercise9.setText(exercise9Title);
        TextView txtExercise10 = findViewById(R.id.text10);
        txtExercise10.setText(exercise10Title);
        TextView txtExercise11 = findViewById(R.id.text11);
        txtExercise11.setText(exercise11Title);
        TextView txtExercise12 = findViewById(R.id.text12);
        txtExercise12.setText(exercise12Title);
        TextView txtExercise13 = findViewById(R.id.text13);
        txtExercise13.setText(exercise13Title);
        TextView txtExercise14 = findViewById(R.id.text14);
        txtExercise14.setText(exercise14Title);
        TextView txtExercise15 = findViewById(R.id.text15);
        txtExercise15.setText(exercise15Title);

        // - - - - - - - - - - Funcion - GifImageView - - - - - - - - - -
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        // Glide loads each image reference into its row view, with the request tied to this
        // activity's lifecycle so it stops when the activity is destroyed.
        com.bumptech.glide.Glide.with(this).load(exercise1Gif).into(gifImageView1);
        GifImageView gifImageView2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exercise2Gif).into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exercise3Gif).into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exercise4Gif).into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exercise5Gif).into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exercise6Gif).into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exercise7Gif).into(gifImageView7);
        GifImageView gifImageView8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exercise8Gif).into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exercise9Gif).into(gifImageView9);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exercise10Gif).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exercise11Gif).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exercise12Gif).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exercise13Gif).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exercise14Gif).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exercise15Gif).into(gifImageView15);

        TextView textView1 = findViewById(R.id.secs01);
        // All fifteen duration labels show the single exerciseSeconds value set above.
        textView1.setText(exerciseSeconds);
        TextView textView2 = findViewById(R.id.secs02);
        textView2.setText(exerciseSeconds);
        TextView textView3 = findViewById(R.id.secs03);
        textView3.setText(exerciseSeconds);
        TextView textView4 = findViewById(R.id.secs04);
        textView4.setText(exerciseSeconds);
        TextView textView5 = findViewById(R.id.secs05);
        textView5.setText(exerciseSeconds);
        TextView textView6 = findViewById(R.id.secs06);
        textView6.setText(exerciseSeconds);
        TextView textView7 = findViewById(R.id.secs07);
        textView7.setText(exerciseSeconds);
        TextView textView8 = findViewById(R.id.secs08);
        textView8.setText(exerciseSeconds);
        TextView textView9 = findViewById(R.id.secs09);
        textView9.setText(exerciseSeconds);
        TextView textView10 = findViewById(R.id.secs10);
        textView10.setText(exerciseSeconds);
        TextView textView11 = findViewById(R.id.secs11);
        textView11.setText(exerciseSeconds);
        TextView textView12 = findViewById(R.id.secs12);
        textView12.setText(exerciseSeconds);
        TextView textView13 = findViewById(R.id.secs13);
        textView13.setText(exerciseSeconds);
        TextView textView14 = findViewById(R.id.secs14);
        textView14.setText(exerciseSeconds);
        TextView textView15 = findViewById(R.id.secs15);
        textView15.setText(exerciseSeconds);

        // Row containers are looked up once here and used only to attach the click listeners
        // below.
        LinearLayout ejer01 = findViewById(R.id.layoutEjer01);
        LinearLayout ejer02 = findViewById(R.id.layoutEjer02);
        LinearLayout ejer03 = findViewById(R.id.layoutEjer03);
        LinearLayout ejer04 = findViewById(R.id.layoutEjer04);
        LinearLayout ejer05 = findViewById(R.id.layoutEjer05);
        LinearLayout ejer06 = findViewById(R.id.layoutEjer06);
        LinearLayout ejer07 = findViewById(R.id.layoutEjer07);
        LinearLayout ejer08 = findViewById(R.id.layoutEjer08);
        LinearLayout ejer09 = findViewById(R.id.layoutEjer09);
        LinearLayout ejer10 = findViewById(R.id.layoutEjer10);
        LinearLayout ejer11 = findViewById(R.id.layoutEjer11);
        LinearLayout ejer12 = findViewById(R.id.layoutEjer12);
        LinearLayout ejer13 = findViewById(R.id.layoutEjer13);
        LinearLayout ejer14 = findViewById(R.id.layoutEjer14);
        LinearLayout ejer15 = findViewById(R.id.layoutEjer15);

        // - - - - - - - - - - Funcion onClick Exercises - - - - - - - - - -
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title, exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
                new String[]{exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc, exercise6Desc, exercise7Desc, exercise8Desc, exercise9Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc},
                new String[]{exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
                new String[]{exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});
        // Both flags are set before leaving, so a running countdown cancels on its next tick and
        // cannot fire onFinish. onPause then leaves restartOnResume false, so on return the user
        // must press continue to resume. The four extras carry slot 1's values under the keys
        // DetailActCls reads.
        ejer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });
        // Each remaining row repeats slot 1's pattern with its own slot's values; a new row must
        // copy both flag assignments so the countdown stops while its detail screen is open.
        ejer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif );
                intent.putExtra("video", exercise2Video );
                startActivity(intent);
            }
        });
        ejer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif );
                intent.putExtra("video", exercise3Video );
                startActivity(intent);
            }
        });
        ejer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif );
                intent.putExtra("video", exercise4Video );
                startActivity(intent);
            }
        });
        ejer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });
        ejer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif );
                intent.putExtra("video", exercise6Video );
                startActivity(intent);
            }
        });
        ejer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif );
                intent.putExtra("video", exercise7Video );
                startActivity(intent);
            }
        });
        ejer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif );
                intent.putExtra("video", exercise8Video );
                startActivity(intent);
            }
        });
        ejer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif );
                intent.putExtra("video", exercise9Video );
                startActivity(intent);
            }
        });
        ejer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif );
                intent.putExtra("video", exercise10Video );
                startActivity(intent);
            }
        });
        ejer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif );
                intent.putExtra("video", exercise11Video );
                startActivity(intent);
            }
        });
        ejer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif );
                intent.putExtra("video", exercise12Video );
                startActivity(intent);
            }
        });
        ejer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif );
                intent.putExtra("video", exercise13Video );
                startActivity(intent);
            }
        });
        ejer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif );
                intent.putExtra("video", exercise14Video );
                startActivity(intent);
            }
        });
        // Last of the fifteen row listeners; keeping the slot numbers aligned between views,
        // fields and extras is what makes each row open its own exercise.
        ejer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif );
                intent.putExtra("video", exercise15Video );
                startActivity(intent);
            }
        });

        // - - - - - - - - - - View Timer  - - - - - - - - - -
        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees flips the bar, so the filled part shrinks from the opposite end
        // as the remaining time drops.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The label shows the start prompt until the first live tick clears it.
        timerLabel.setText(com.quarenor.resistancebandworkoutformenathome.R.string.start);


        // Must run before startCountdown, since startCountdown speaks as soon as it has started
        // the timer.
        voiceHelper = new TextToSpeaker();
        voiceHelper.init(this);

        ImageView btnBack = findViewById(R.id.buttonClose);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the close icon through the overridden back handling, so it also stops the
                // countdown and returns to CoolDownAct.
                onBackPressed();
            }
        });

        ImageView btnMenu = findViewById(R.id.buttonMenu);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Creating the MenuDialog is the whole action; the countdown is left running.
                new MenuDialog(CoolEnt02.this);
            }
        });

        ImageView btnEditar = findViewById(R.id.buttonEditar);
        btnEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausar el temporizador
                timerPaused = true;

                // Ir a UserSettingsActivity
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                // Only timerPaused is set, so onPause skips the restart and the countdown stays
                // stopped until continue is pressed after returning.
                startActivity(intent);
            }
        });
        // Assigned before onCreate returns, so the click listeners and the countdown callbacks,
        // which can only run later, always find it set.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView btnInfo = findViewById(R.id.buttonInfo);
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausar el temporizador
                timerPaused = true;
                // Mostrar el diálogo InfoDialog
                new InfoDialog(CoolEnt02.this);
            }
        });

        ImageView btnContinuar = findViewById(R.id.continuar);
        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts or resumes from remainingMillis; pressing it while a countdown is running
                // cancels that one and starts a fresh one from the last saved value.
                startCountdown();
            }
        });

        ImageView btnPausa = findViewById(R.id.pausa);
        btnPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The spoken cue comes first; the flag then stops the countdown on its next tick,
                // at most 100 ms later, and that tick no longer updates remainingMillis.
                if (preferences.getBoolean("voz", true)) {
                    String speechText = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.sn_pause);
                    voiceHelper.speak(speechText);
                }
                timerPaused = true;
            }
        });
        // Hands the launching intent to onNewIntent, the same entry point used when the activity
        // receives a later intent.
        onNewIntent(getIntent());
    }
    @Override
    public void onBackPressed() {
        // Setting finishing before leaving stops the countdown on its next tick and makes onFinish
        // return early, so the player cannot open after the user has gone back.
        finishing=true;
        finish();
        // Back always leads to CoolDownAct as a new start rather than through the default back
        // behaviour, which is not called here.
        Intent intent = new Intent(this, CoolDownAct.class);
        startActivity(intent);
    }

    /**
     * Builds and shows, in its constructor, a bottom sheet-style dialog with the routine title,
     * description, exercise and rest seconds and coach text taken from this activity's static
     * fields.
     */
    public class InfoDialog {

        InfoDialog(Context aContext) {
            final Dialog appDialog = new Dialog(aContext);
            appDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            appDialog.setCancelable(true);
            // The transparent window background lets the dialog layout's own shape show, and the
            // width is stretched to the screen while the height wraps its content.
            appDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            appDialog.setContentView(R.layout.dialog_info);
            appDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            appDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Anchors the dialog to the bottom edge; the DialogAnimation style supplies its enter
            // and exit animation.
            appDialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textRutina = appDialog.findViewById(R.id.textRutina);
            // titleRes, descRes and coachRes are resource ids and go through setText(int); the two
            // time values are plain strings.
            textRutina.setText(titleRes);
            TextView textDesc = appDialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx = appDialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = appDialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);
            TextView textCoach = appDialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);
            Button buttonOk = appDialog.findViewById(R.id.buttonOk);
            // OK and a tap outside, allowed by setCancelable(true), both close the dialog; neither
            // restarts the countdown, which still needs the continue button.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    appDialog.dismiss();
                }
            });
            appDialog.show();
        }
    }
    /**
     * Clears both stop flags, cancels any earlier countdown and starts a new one for
     * remainingMillis with a 100 ms tick, then speaks the start phrase when voice is on. It is
     * called from the continue button and from onResume, so both resume from the saved remaining
     * time.
     */
    private void startCountdown() {
        timerPaused = false;
        finishing = false;

        long totalTimeMillis = remainingMillis ;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(totalTimeMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A live tick shows whole seconds by integer division and progress in tenths of a
                // second; for example 4300 ms left shows "4" and sets progress 43, and the initial
                // 10000 ms maps to 100.
                if (!timerPaused && !finishing) {
                    timerText.setText("" + (millisUntilFinished / 1000));
                    timerLabel.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    // Guardar el tiempo restante
                    remainingMillis = millisUntilFinished;
                } else {
                    // Once either flag is set the countdown cancels itself on its next tick
                    // instead of being cancelled by the button that set the flag, leaving
                    // remainingMillis at the last value shown.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // The flags are checked again because the end can be reached between a flag being
                // set and the next tick; without this a pause or back press near zero could still
                // open the player.
                if (timerPaused || finishing) return;
                if (preferences.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (preferences.getBoolean("voz", true)) {
                    // The first exercise's title is announced as the routine begins, since the
                    // player starts from slot 1.
                    String speechText = exercise1Title;
                    voiceHelper.speak(speechText);
                }
                progressBar.setProgress(0);
                // The player opens with no transition animation, and finishAffinity then closes
                // this activity and the ones beneath it that share its affinity, so back from the
                // player does not return here.
                Intent intent = new Intent(CoolEnt02.this, ActivityFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();

            }

        };
        countdown.start();
        // The start phrase is spoken right after the countdown starts, so a restart from onResume
        // also repeats it.
        if (preferences.getBoolean("voz", true)) {
            String speechText = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.start2);
            voiceHelper.speak(speechText);
        }
    }
    /**
     * Builds a new AdView each time, replaces whatever the container held with it, sizes it
     * through getAdSize and requests an ad; the field keeps the latest view for the lifecycle
     * methods below.
     */
    private void loadBannerAd() {

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first leaves exactly one banner view in it.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    @Override
    public void onPause() {
        // Pauses the banner while the activity is not in the foreground; the null check covers a
        // pause that comes before the queued load has run.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(timerPaused || finishing)) {
            // The check skips cases where a click already paused the countdown or is leaving, so
            // coming back from a detail screen or settings does not restart the timer by itself.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a countdown that onPause cancelled is restarted, from the remaining time saved by
        // its last tick.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            // Resumes the banner paused in onPause, once it exists.
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the banner before the activity is torn down; null only when the queued load
            // never ran.
            adView.destroy();
        }
        super.onDestroy();
    }


}
