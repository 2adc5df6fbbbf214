/*
 * Shows the detail screen for one band workout: it picks per-exercise and rest times from the
 * chosen duration and level, fills fifteen exercise rows, and runs a ten-second start countdown
 * before opening the exercise screen. onCreate reads the "Workout" preferences into static fields,
 * binds the views and wires every button. The countdown, pause, detail and back actions share two
 * flags, suspended and navigating, plus the remaining time. onTick, onFinish and onPause check
 * these flags to decide whether the timer keeps running, is dropped, or restarts on resume. A
 * banner ad is loaded in all cases, and its container is hidden when a subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent05;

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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

/**
 * Activity whose state lives partly in static fields that onCreate writes and InfoDialog reads.
 * The countdown lives in instance fields that the lifecycle callbacks coordinate.
 */
public class Act05WEq extends AppCompatActivity {

    /**
     * Store named "Workout" that holds the duration flags (15min, 20min, 25min) and level flags
     * (level1 to level3) chosen on an earlier screen.
     */
    SharedPreferences workoutPrefs;
    /**
     * These static values are set in onCreate and read later by InfoDialog, so they outlive any
     * one instance. If no duration or level flag is set, they keep whatever an earlier assignment
     * left in them.
     */
    public static int titleRes;
    public static int descRes;
    public static String exerciseSecs;
    public static String restSecs;
    public static int levelRes;
    public static int imageRes;
    public static int coachWorkoutRes;
    private ProgressBar progressBar;
    private TextView countdownText;
    private TextToSpeaker speaker = null;
    private TextView countdownHint;
    /**
     * Fifteen parallel slots of title, description, image and video values, one per exercise row,
     * numbered to match the row views text01..text15 and layoutEjer01..15.
     */
    public static String desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08, desc09, desc10, desc11, desc12, desc13, desc14, desc15;
    public static String title01, title02, title03, title04, title05, title06, title07, title08, title09, title10, title11,
            title12, title13, title14, title15;
    public static String gif01, gif02, gif03, gif04, gif05, gif06, gif07, gif08, gif09, gif10, gif11, gif12, gif13, gif14, gif15;
    public static String video01, video02, video03, video04, video05, video06, video07, video08, video09, video10, video11, video12, video13, video14, video15;
    private SharedPreferences defaultPrefs;
    /**
     * Set when the user stops the timer on purpose (pause, info, edit, detail row). A running
     * countdown cancels itself on its next tick, and onPause does not schedule a restart.
     */
    private boolean suspended = Boolean.FALSE;
    /**
     * Set when leaving for another screen (back or an exercise row). It has the same effect on the
     * countdown as suspended. startCountdown clears both flags.
     */
    private boolean navigating = Boolean.FALSE;
    /**
     * Remaining countdown time in milliseconds, starting at 10 seconds. Each tick overwrites it,
     * so a stopped countdown restarts from where it left off rather than from 10 seconds.
     */
    private long timeLeftMillis = 10000;
    /**
     * The only live timer. startCountdown cancels the previous one before replacing it, so two
     * timers never update the views at once.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause when it interrupts a countdown the user had not stopped. onResume consumes it
     * once.
     */
    private boolean restartOnResume = false;
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Reads a boolean from the private store returned by getPrefs. A missing key counts as false,
     * so a user with no stored subscription flags sees ads.
     */
    public boolean isPreferenceTrue(String key) {
        SharedPreferences prefs = getPrefs();

        return prefs.getBoolean(key, false);
    }

    /**
     * Same lookup as isPreferenceTrue, against the same store and with the same false default.
     * Both are used in the subscription check in onCreate.
     */
    public boolean isEnabledPreference(String preferenceName) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(preferenceName, false);
    }

    /**
     * Private preferences file used only for the subscription flags. It is separate from the
     * "Workout" store and from the default preferences.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    @Override
    public void onBackPressed() {
        // navigating is set before finish so that the onPause triggered by leaving does not cancel
        // and schedule a restart of the countdown.
        navigating= true;

        finish();
        // The workout tabs screen is started explicitly instead of relying on the back stack,
        // since this activity may have been reached in other ways.
        Intent i = new Intent(Act05WEq.this, WokoutsActTabs.class);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked so the screen is not recreated by rotation, which would reset the
        // countdown fields to their initial values.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);


        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so nothing waits for initialization. The banner load
        // posted below may run before the SDK reports it is ready.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Applies a request configuration listing a test device ID to every later ad request made
        // through the SDK in this process.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();

        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags hides the banner container. Only visibility
        // changes: loadBannerAd is still posted below in both branches.
        if(isEnabledPreference(SubsActivity.PREF_SUB_MONTHLY) ||
                isEnabledPreference(SubsActivity.PREF_SUB_YEARLY) ||
                isEnabledPreference(SubsActivity.PREF_SUB_LIFETIME) ||
                isPreferenceTrue(SubsActivity.PREF_SUB_ACTIVE)){
            adContainer.setVisibility(View.GONE);
        }else{
            adContainer.setVisibility(View.VISIBLE);
        }

        // Post in the parent's message queue to make sure the parent lays out its children before we call loadAd()
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // By the time this runnable runs, the container has been laid out, so createAdSize
                // can usually read its real width instead of 0.
                loadBannerAd();
            }
        });

        // Each flag is read once into a one-element array. Only the first duration flag found true
        // (checking 15, 20, then 25) and the first true level flag are used.
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] is15min = {workoutPrefs.getBoolean("15min", false)};
        boolean[] is20min = {workoutPrefs.getBoolean("20min", false)};
        boolean[] is25min = {workoutPrefs.getBoolean("25min", false)};
        boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};

        // Within each duration, easier levels trade exercise time for rest, so each pair adds up
        // to a fixed slot. For 15 min the pairs are 20+40, 25+35 and 30+30, which is 60 seconds
        // per slot. For 20 min each pair makes 80 seconds, and for 25 min each pair makes 100
        // seconds.
        if (is15min[0]) {
            descRes = R.string.Desc_PorMusculo_15;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "20";
                restSecs = "40";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "25";
                restSecs = "35";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "30";
                restSecs = "30";
            }
        } else if (is20min[0]) {
            descRes = R.string.Desc_PorMusculo_20;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "30";
                restSecs = "50";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "35";
                restSecs = "45";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "40";
                restSecs = "40";
            }
        } else if (is25min[0]) {
            descRes = R.string.Desc_PorMusculo_25;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "35";
                restSecs = "65";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "40";
                restSecs = "60";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "45";
                restSecs = "55";
            }
        }

        //Image and texts -----------------------------------------------------------------------

        imageRes = R.drawable.bandas_05;
        // Header values are fixed for this workout, whatever the duration or level. Only the
        // description, level and times vary.
        titleRes = R.string.clases_05;
        coachWorkoutRes = R.string.coach_workout;
        // The header image, title, description and level views are filled from the static resource
        // IDs just chosen. setText with an int takes a string resource ID.
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        TextView textView11 = findViewById(R.id.titulo);
        textView11.setText(titleRes);

        TextView textView = findViewById(R.id.desc);
        textView.setText(descRes );

        TextView textView2 = findViewById(R.id.level);
        textView2.setText(levelRes);

        // The fifteen slots alternate between two exercises. Odd slots (01, 03 ... 15) use the
        // bandas_14 set and even slots use the bandas_22 set, which gives eight and seven rows.
        // Title and description hold the same string resource in every slot.
        title01 = getResources().getString(R.string.bandas_14);
        desc01 = getResources().getString(R.string.bandas_14);
        gif01 = ExerciseImages.resistanceBandImage14;
        video01 = StringConstants.resistanceBandVideo14;

        title02 = getResources().getString(R.string.bandas_22);
        desc02 = getResources().getString(R.string.bandas_22);
        gif02 = ExerciseImages.resistanceBandImage22;
        video02 = StringConstants.resistanceBandVideo22;

        title03 = getResources().getString(R.string.bandas_14);
        desc03 = getResources().getString(R.string.bandas_14);
        gif03 = ExerciseImages.resistanceBandImage14;
        video03 = StringConstants.resistanceBandVideo14;

        title04 = getResources().getString(R.string.bandas_22);
        desc04 = getResources().getString(R.string.bandas_22);
        gif04 = ExerciseImages.resistanceBandImage22;
        video04 = StringConstants.resistanceBandVideo22;

        title05 = getResources().getString(R.string.bandas_14);
        desc05 = getResources().getString(R.string.bandas_14);
        gif05 = ExerciseImages.resistanceBandImage14;
        video05 = StringConstants.resistanceBandVideo14;

        title06 = getResources().getString(R.string.bandas_22);
        desc06 = getResources().getString(R.string.bandas_22);
        gif06 = ExerciseImages.resistanceBandImage22;
        video06 = StringConstants.resistanceBandVideo22;

        title07 = getResources().getString(R.string.bandas_14);
        desc07 = getResources().getString(R.string.bandas_14);
        gif07 = ExerciseImages.resistanceBandImage14;
        video07 = StringConstants.resistanceBandVideo14;

        title08 = getResources().getString(R.string.bandas_22);
        desc08 = getResources().getString(R.string.bandas_22);
        gif08 = ExerciseImages.resistanceBandImage22;
        video08 = StringConstants.resistanceBandVideo22;

        title09 = getResources().getString(R.string.bandas_14);
        desc09 = getResources().getString(R.string.bandas_14);
        gif09 = ExerciseImages.resistanceBandImage14;
        video09 = StringConstants.resistanceBandVideo14;

        title10 = getResources().getString(R.string.bandas_22);
        desc10 = getResources().getString(R.string.bandas_22);
        gif10 = ExerciseImages.resistanceBandImage22;
        video10 = StringConstants.resistanceBandVideo22;

        title11 = getResources().getString(R.string.bandas_14);
        desc11 = getResources().getString(R.string.bandas_14);
        gif11 = ExerciseImages.resistanceBandImage14;
        video11 = StringConstants.resistanceBandVideo14;

        title12 = getResources().getString(R.string.bandas_22);
        desc12 = getResources().getString(R.string.bandas_22);
        gif12 = ExerciseImages.resistanceBandImage22;
        video12 = StringConstants.resistanceBandVideo22;

        title13 = getResources().getString(R.string.bandas_14);
        desc13 = getResources().getString(R.string.bandas_14);
        gif13 = ExerciseImages.resistanceBandImage14;
        video13 = StringConstants.resistanceBandVideo14;

        title14 = getResources().getString(R.string.bandas_22);
        desc14 = getResources().getString(R.string.bandas_22);
        gif14 = ExerciseImages.resistanceBandImage22;
        video14 = StringConstants.resistanceBandVideo22;

        title15 = getResources().getString(R.string.bandas_14);
        desc15 = getResources().getString(R.string.bandas_14);
        gif15 = ExerciseImages.resistanceBandImage14;
        video15 = StringConstants.resistanceBandVideo14;


        // Each row's label shows its slot title, in the same order as the slots above.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(title01);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(title02);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(title03);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(title04);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(title05);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(title06);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(title07);
        TextView text08  = findViewById(R.id.text08);
        text08.setText(title08);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(title09);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(title10);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(title11);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(title12);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(title13);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(title14);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(title15);


        // Glide loads each slot's image reference into its view, tied to this activity's
        // lifecycle, so requests stop when the activity is destroyed.
        GifImageView gifView01 = findViewById(R.id.gif01);
        Glide.with(Act05WEq.this).load(gif01).into(gifView01);
        GifImageView gifView02 = findViewById(R.id.gif02);
        Glide.with(Act05WEq.this).load(gif02).into(gifView02);
        GifImageView gifView03 = findViewById(R.id.gif03);
        Glide.with(Act05WEq.this).load(gif03).into(gifView03);
        GifImageView gifView04 = findViewById(R.id.gif04);
        Glide.with(Act05WEq.this).load(gif04).into(gifView04);
        GifImageView gifView05 = findViewById(R.id.gif05);
        Glide.with(Act05WEq.this).load(gif05).into(gifView05);
        GifImageView gifView06 = findViewById(R.id.gif06);
        Glide.with(Act05WEq.this).load(gif06).into(gifView06);
        GifImageView gifView07 = findViewById(R.id.gif07);
        Glide.with(Act05WEq.this).load(gif07).into(gifView07);
        GifImageView gifView08 = findViewById(R.id.gif08);
        Glide.with(Act05WEq.this).load(gif08).into(gifView08);
        GifImageView gifView09 = findViewById(R.id.gif09);
        Glide.with(Act05WEq.this).load(gif09).into(gifView09);
        GifImageView gifView10 = findViewById(R.id.gif10);
        Glide.with(Act05WEq.this).load(gif10).into(gifView10);
        GifImageView gifView11 = findViewById(R.id.gif11);
        Glide.with(Act05WEq.this).load(gif11).into(gifView11);
        GifImageView gifView12 = findViewById(R.id.gif12);
        Glide.with(Act05WEq.this).load(gif12).into(gifView12);
        GifImageView gifView13 = findViewById(R.id.gif13);
        Glide.with(Act05WEq.this).load(gif13).into(gifView13);
        GifImageView gifView14 = findViewById(R.id.gif14);
        Glide.with(Act05WEq.this).load(gif14).into(gifView14);
        GifImageView gifView15 = findViewById(R.id.gif15);
        Glide.with(Act05WEq.this).load(gif15).into(gifView15);


        // Every row shows the same exerciseSecs string chosen from duration and level. Rows carry
        // no per-exercise times.
        TextView secs01 =  findViewById(R.id.secs01);
        secs01.setText(exerciseSecs);
        TextView secs02 =  findViewById(R.id.secs02);
        secs02.setText(exerciseSecs);
        TextView secs03 =  findViewById(R.id.secs03);
        secs03.setText(exerciseSecs);
        TextView secs04 =  findViewById(R.id.secs04);
        secs04.setText(exerciseSecs);
        TextView secs05 =  findViewById(R.id.secs05);
        secs05.setText(exerciseSecs);
        TextView secs06 =  findViewById(R.id.secs06);
        secs06.setText(exerciseSecs);
        TextView secs07 =  findViewById(R.id.secs07);
        secs07.setText(exerciseSecs);
        TextView secs08 =  findViewById(R.id.secs08);
        secs08.setText(exerciseSecs);
        TextView secs09 =  findViewById(R.id.secs09);
        secs09.setText(exerciseSecs);
        TextView secs10 =  findViewById(R.id.secs10);
        secs10.setText(exerciseSecs);
        TextView secs11 =  findViewById(R.id.secs11);
        secs11.setText(exerciseSecs);
        TextView secs12 =  findViewById(R.id.secs12);
        secs12.setText(exerciseSecs);
        TextView secs13 =  findViewById(R.id.secs13);
        secs13.setText(exerciseSecs);
        TextView secs14 =  findViewById(R.id.secs14);
        secs14.setText(exerciseSecs);
        TextView secs15 =  findViewById(R.id.secs15);
        secs15.setText(exerciseSecs);


        // Each row container is tapped to open that slot's exercise details.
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


        // Each row's handler sets both flags, so a running countdown cancels on its next tick and
        // onPause does not schedule a restart. On return the user must tap continue, and the timer
        // resumes from timeLeftMillis. The extras keys "titulo", "desc", "gif" and "video" carry
        // the slot's four values to the detail screen.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                navigating = true;

                Intent intent = new Intent(Act05WEq.this, DetailActCls.class);
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gif01);
                intent.putExtra("video", video01);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                navigating = true;

                Intent intent = new Intent(Act05WEq.this, DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gif02);
                intent.putExtra("video", video02);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                navigating = true;

                Intent intent = new Intent(Act05WEq.this, DetailActCls.class);
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gif03);
                intent.putExtra("video", video03);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                navigating = true;

                Intent intent = new Intent(Act05WEq.this, DetailActCls.class);
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gif04);
                intent.putExtra("video", video04);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                navigating = true;

                Intent intent = new Intent(Act05WEq.this, DetailActCls.class);
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gif05);
                intent.putExtra("video", video05);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                navigating = true;

                Intent intent = new Intent(Act05WEq.this, DetailActCls.class);
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gif06);
                intent.putExtra("video", video06);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                navigating = true;

                Intent intent = new Intent(Act05WEq.this, DetailActCls.class);
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gif07);
                intent.putExtra("video", video07);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                navigating = true;

                Intent intent = new Intent(Act05WEq.this, DetailActCls.class);
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gif08);
                intent.putExtra("video", video08);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                navigating = true;

                Intent intent = new Intent(Act05WEq.this, DetailActCls.class);
                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", gif09);
                intent.putExtra("video", video09);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                navigating = true;

                Intent intent = new Intent(Act05WEq.this, DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                navigating = true;

                Intent intent = new Intent(Act05WEq.this, DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                navigating = true;

                Intent intent = new Intent(Act05WEq.this, DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                navigating = true;

                Intent intent = new Intent(Act05WEq.this, DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                navigating = true;

                Intent intent = new Intent(Act05WEq.this, DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", video14);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                navigating = true;

                Intent intent = new Intent(Act05WEq.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }
        });


        // Progreso---------------------------------------------------------------------------------
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees flips its fill direction. As progress falls with each tick,
        // the bar empties from the opposite side.
        progressBar.setRotation(180);
        countdownText = findViewById(R.id.timer);
        countdownHint = findViewById(R.id.timer2);
        countdownHint.setText(R.string.start);
        // The speaker is created once per activity. The pause, start and finish announcements all
        // go through it, and each is gated by the "voz" preference.
        speaker = new TextToSpeaker();
        speaker.init(this);
        //Boton Cerrar --------------------------------------------------------------------------------------
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Close follows the same path as the system back action, including setting navigating.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //Boton Menu
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The MenuDialog constructor is called for its effect; the reference is not kept.
                MenuDialog menu = new MenuDialog(Act05WEq.this);
            }
        });

        //Boton info --------------------------------------------------------------------------------------
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only suspended is set, because the dialog keeps this activity in the foreground.
                // The countdown stops on its next tick and stays stopped after the dialog is
                // dismissed until continue is tapped.
                suspended = true;
                new InfoDialog(Act05WEq.this);
            }
        });

        // Editar
        ImageView buttonEdit = findViewById(R.id.buttonEditar);
        buttonEdit.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // suspended makes the onPause caused by the settings screen skip the restart, so
                // returning from settings does not start the timer on its own.
                suspended = true;
               startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        //Preferencias-------------------------------------------------------------------------------------
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);


        // Boton Continuar --------------------------------------------------------------------------------------
        final ImageView botonStart = findViewById(R.id.continuar);
        botonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });

        //Boton Pause
        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Voice feedback is on by default: a missing "voz" key is read as true.
                if(defaultPrefs.getBoolean("voz", true)) {
                    String text2 = getResources().getString(R.string.sn_pause);
                    speaker.speak(text2);
                }

                // Pausing only raises the flag. The running timer sees it within one 100 ms tick,
                // cancels itself, and keeps timeLeftMillis from its last tick for the next start.
                suspended = true;
            }
        });

        // The class does not override onNewIntent, so this passes the launching intent to the
        // inherited implementation.
        onNewIntent(getIntent());
    }


    /**
     * Computes an anchored adaptive banner size for the current orientation from the container's
     * width in density-independent pixels.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Before layout the container reports width 0, so the full screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Pixels are converted to dp by dividing by density, and the cast truncates. For example,
        // 1080 px at density 2.75 gives 392.7, which becomes 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Creates a fresh AdView on each call. It must run after adContainer is assigned and, ideally,
     * after layout (see the post in onCreate).
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first means it never holds more than one banner, even if this is
        // called again.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set after the view is added and before loadAd, because the ad needs its size
        // before a request is made.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so one interruption leads to exactly one restart.
        // startCountdown resumes from the time saved by the last tick.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // adView is null until the posted loadBannerAd has run, so each ad lifecycle call is
        // guarded.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused first, then the countdown is handled, and the superclass call comes
        // last.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(suspended || navigating)) {
            // Only a countdown the user had not stopped is cancelled here. Pause, info, edit,
            // detail and back set a flag beforehand, so they leave restartOnResume false.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The ad view is released with the activity. The countdown is not cancelled here, but
        // onTick and onFinish check the flags before touching anything.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Starts or resumes the countdown from timeLeftMillis. It is used by the continue button and
     * by onResume after an interruption.
     */
    private void startCountdown() {
        suspended = false;
        navigating = false;

        // Cancelling the old timer first stops two timers from racing to update the same views and
        // timeLeftMillis.
        if (countdown != null) countdown.cancel();
        // Ticks arrive every 100 ms. With the initial 10,000 ms, the first progress value is about
        // 100 and falls by one per tick.
        countdown = new TickCountdown(timeLeftMillis, 100) { // cuenta regresiva con ticks de 100 ms
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked on every tick, so a pause or a navigation stops the timer
                // within one interval without keeping a reference to it elsewhere.
                if (suspended || navigating) {
                    cancel();
                    return;
                }
                // Integer division shows whole seconds only. For example, 9,950 ms shows "9" and
                // 999 ms shows "0".
                countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                countdownHint.setText("");
                // One progress unit is 100 ms, matching the tick interval. 6,400 ms remaining
                // gives progress 64.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                // Saving the remaining time on every tick is what lets a later startCountdown
                // continue from this point.
                timeLeftMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A finish that arrives after the user stopped or left the screen is ignored, so
                // no sound or screen change happens.
                if (suspended || navigating) return;
                // Sonido del temporizador
                if(defaultPrefs.getBoolean("pito", true)) {
                    // The alert sound plays only when the "pito" preference is true or missing.
                    AlertSound.playAlert(getApplicationContext());   //uso de pitidos
                }

                // The voice announcement speaks the first slot's title when "voz" is true or
                // missing.
                if(defaultPrefs.getBoolean("voz", true)){
                    String textfinal = title01;
                    speaker.speak(textfinal);
                }

                progressBar.setProgress(0);
                // The exercise screen opens with no transition animation. finishAffinity then
                // closes this activity and those below it with the same affinity, so back does not
                // return to this countdown.
                Intent i = new Intent(Act05WEq.this, ActFrags.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();
        // The start announcement is spoken after the timer has started, so speech does not delay
        // the first tick.
        if(defaultPrefs.getBoolean("voz",true)){
            String text2 = getResources().getString(R.string.start2);
            speaker.speak(text2);
        }
    }


    /**
     * Inner class whose constructor builds and shows a bottom-sheet style summary of the workout.
     * Creating an instance is enough to display it, and no reference needs to be kept.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The title bar is removed and the window background made transparent, so only the
            // dialog_info layout's own drawing is visible.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The window is full width, as tall as its content, attached to the bottom, and uses
            // the DialogAnimation style for enter and exit.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            final TextView textRutina = dialog.findViewById(R.id.textRutina);
            // The dialog reads the static titleRes, descRes, exerciseSecs and restSecs written in
            // onCreate, so it always shows this screen's current selection.
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            final TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The time fields take plain strings, so they show the bare numbers such as "25" and
            // "35" with no units added here.
            textTimeEx.setText(exerciseSecs);

            final TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSecs);

            Button bOk = dialog.findViewById(R.id.buttonOk);
            // OK only dismisses. It does not clear suspended, so the countdown stays stopped until
            // continue is tapped. Because the dialog is cancelable, back or an outside tap closes
            // it the same way.
            bOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // show is called last, after every view has been filled, so the dialog never appears
            // with empty fields.
            dialog.show();
        }
    }

}
