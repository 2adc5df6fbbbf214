/*
 * Shows day 7 of a stretching plan and counts down to its start. onCreate writes the day's
 * metadata and fifteen exercise entries into public static fields, fills the list rows from them,
 * hands the same data to StretchRoutine, and wires each row to open DetailActCls with that
 * exercise's extras. A ten-second countdown, started by the continue button, drives the timer text
 * and progress bar. When it runs out, it opens ActFrags and closes this activity and those beneath
 * it. The timerHalted and leaving flags, checked on every tick, are how pause, navigation and back
 * stop it. A banner ad is loaded into a container that is hidden when any subscription flag is
 * stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Plan2Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

/**
 * Activity for one plan day. The static fields it sets are overwritten by each onCreate, so they
 * hold the data of the last created instance of this class.
 */
public class Dia07 extends AppCompatActivity {
    /**
     * Null until loadAd runs on the posted runnable, so the lifecycle methods check it before
     * resuming, pausing or destroying.
     */
    private AdView adView;
    private FrameLayout adContainer;
    private SharedPreferences prefs;
    /**
     * Subscription flags live in a separate named file opened with mode 0 (MODE_PRIVATE), not in
     * the default preferences used for the sound settings.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", 0);
    }

    /**
     * Reads the same file and default as hasFlag. An absent key counts as false, so a device with
     * no stored purchase shows the ad container.
     */
    public boolean hasSubFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public boolean hasFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Public and static, so they can be read through the class name without an instance, as the
     * Glide calls and InfoDialog do.
     */
    public static String dayNumber;
    /**
     * Kept as strings because they are only displayed and passed on as text. The countdown does
     * not read them.
     */
    public static String exerciseSeconds, restSeconds;
    /**
     * Fifteen slots, index-aligned with the Desc, Gif and Video fields of the same number.
     */
    public static String exercise1Name, exercise2Name,exercise3Name,exercise4Name,exercise5Name,exercise6Name,exercise7Name,exercise8Name,exercise9Name,exercise10Name,exercise11Name,exercise12Name,exercise13Name,exercise14Name,exercise15Name;
    public static String exercise1Desc, exercise2Desc,exercise3Desc,exercise4Desc,exercise5Desc,exercise6Desc,exercise7Desc,exercise8Desc,exercise9Desc,exercise10Desc,exercise11Desc,exercise12Desc,exercise13Desc,exercise14Desc,exercise15Desc;
    public static String exercise1Gif, exercise2Gif,exercise3Gif,exercise4Gif,exercise5Gif,exercise6Gif,exercise7Gif,exercise8Gif,exercise9Gif,exercise10Gif,exercise11Gif,exercise12Gif,exercise13Gif,exercise14Gif,exercise15Gif;
    public static String exercise1Video, exercise2Video,exercise3Video,exercise4Video,exercise5Video,exercise6Video,exercise7Video,exercise8Video,exercise9Video,exercise10Video,exercise11Video,exercise12Video,exercise13Video,exercise14Video,exercise15Video;
    /**
     * Resource ids, not text: they go to setText(int) or setImageResource, which look up the
     * resource.
     */
    public static int dayTitleRes,routineTitleRes,coachRes,descRes,planNameRes,imageRes;

    private ProgressBar progressBar;
    private TextToSpeaker speech = null;
    private TextView timerText;
    /**
     * Second timer label, which shows the start prompt until the first tick blanks it.
     */
    private TextView timerText2;
    // Either flag stops the running countdown on its next tick
    private boolean timerHalted = false;

    /**
     * Set when the screen is left through a row tap or back. Like timerHalted, it stops ticks and
     * onFinish, and it also keeps onPause from scheduling a restart.
     */
    private boolean leaving = false;
    /**
     * Milliseconds still to count. It starts at 10000 (10 s) and is updated on each tick, so a
     * restarted countdown continues from where the last one stopped.
     */
    private long remainingMillis = 10000L;
    /**
     * At most one live countdown exists, because startCountdown cancels the old one before
     * replacing it.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a countdown that no flag had stopped. onResume consumes
     * it once.
     */
    private boolean restartOnResume = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait only, so turning the device does not recreate the activity, which would reset
        // instance fields such as remainingMillis back to 10000.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);
        Log.d("MyActivity",
                "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, so nothing waits for initialization. loadAd runs
        // whenever the posted runnable does.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Requests from the listed test device id receive test ads instead of live ones.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four stored flags counts as premium.
        boolean isPremium = hasFlag(SubsActivity.PREF_SUB_MONTHLY)
                || hasFlag(SubsActivity.PREF_SUB_YEARLY)
                || hasFlag(SubsActivity.PREF_SUB_LIFETIME)
                || hasSubFlag(SubsActivity.PREF_SUB_ACTIVE);
        // Only visibility depends on isPremium. loadAd is posted either way.
        adContainer.setVisibility(isPremium ? View.GONE : View.VISIBLE);
        // Posting defers loadAd until after the container has been laid out, so buildAdSize can
        // usually read its real width.
        adContainer.post(new Runnable() {
            @Override public void run() { loadAd(); }
        });

        // Day metadata used both by this screen's header and by InfoDialog.
        dayNumber = "7";
        dayTitleRes = R.string.dia7;
        routineTitleRes = R.string.HeightIncrease;
        coachRes = R.string.est_plans_02_desc;
        descRes = R.string.Desc_estiramientoa;
        planNameRes = R.string.est_plans_02;
        imageRes = R.drawable.est_plans_02;

        // The header image and texts take resource ids, while the day number is set as plain text.
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);
        TextView titleText = findViewById(R.id.titulo);
        titleText.setText(routineTitleRes);
        TextView descText = findViewById(R.id.desc);
        descText.setText(descRes);
        TextView diaText = findViewById(R.id.textDia);
        diaText.setText(dayNumber);

        // Displayed in every row and in InfoDialog as 30 and 15, and passed to StretchRoutine as
        // text.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Each exercise takes its name and description from string resources and its gif and video
        // values from ExerciseImages and StringConstants. The four fields with the same number
        // must describe the same stretch.
        exercise1Name  = getResources().getString(R.string.est_69);
        exercise1Desc = getResources().getString(R.string.Desc_est_69);
        exercise1Gif = ExerciseImages.stabilityImage69;
        exercise1Video = StringConstants.stabilityVideo69;

        exercise2Name  = getResources().getString(R.string.est_63);
        exercise2Desc = getResources().getString(R.string.Desc_est_63);
        exercise2Gif = ExerciseImages.stabilityImage63;
        exercise2Video = StringConstants.stabilityVideo63;

        exercise3Name  = getResources().getString(R.string.est_75);
        exercise3Desc = getResources().getString(R.string.Desc_est_75);
        exercise3Gif = ExerciseImages.stabilityImage75;
        exercise3Video = StringConstants.stabilityVideo75;

        exercise4Name  = getResources().getString(R.string.est_76);
        exercise4Desc = getResources().getString(R.string.Desc_est_76);
        exercise4Gif = ExerciseImages.stabilityImage76;
        exercise4Video = StringConstants.stabilityVideo76;

        exercise5Name  = getResources().getString(R.string.est_19);
        exercise5Desc = getResources().getString(R.string.Desc_est_19);
        exercise5Gif = ExerciseImages.stabilityImage19;
        exercise5Video = StringConstants.stabilityVideo19;

        exercise6Name  = getResources().getString(R.string.est_20);
        exercise6Desc = getResources().getString(R.string.Desc_est_20);
        exercise6Gif = ExerciseImages.stabilityImage20;
        exercise6Video = StringConstants.stabilityVideo20;

        exercise7Name  = getResources().getString(R.string.est_10);
        exercise7Desc = getResources().getString(R.string.Desc_est_10);
        exercise7Gif = ExerciseImages.stabilityImage10;
        exercise7Video = StringConstants.stabilityVideo10;

        exercise8Name  = getResources().getString(R.string.est_11);
        exercise8Desc = getResources().getString(R.string.Desc_est_11);
        exercise8Gif = ExerciseImages.stabilityImage11;
        exercise8Video = StringConstants.stabilityVideo11;

        exercise9Name  = getResources().getString(R.string.est_26);
        exercise9Desc = getResources().getString(R.string.Desc_est_26);
        exercise9Gif = ExerciseImages.stabilityImage26;
        exercise9Video = StringConstants.stabilityVideo26;

        exercise10Name  = getResources().getString(R.string.est_27);
        exercise10Desc = getResources().getString(R.string.Desc_est_27);
        exercise10Gif = ExerciseImages.stabilityImage27;
        exercise10Video = StringConstants.stabilityVideo27;

        exercise11Name  = getResources().getString(R.string.est_02);
        exercise11Desc = getResources().getString(R.string.Desc_est_02);
        exercise11Gif = ExerciseImages.stabilityImage02;
        exercise11Video = StringConstants.stabilityVideo02;

        // Slots 12 and 13 repeat slots 9 and 10, and slot 15 repeats slot 1, so the fifteen rows
        // hold twelve distinct stretches.
        exercise12Name  = getResources().getString(R.string.est_26);
        exercise12Desc = getResources().getString(R.string.Desc_est_26);
        exercise12Gif = ExerciseImages.stabilityImage26;
        exercise12Video = StringConstants.stabilityVideo26;

        exercise13Name  = getResources().getString(R.string.est_27);
        exercise13Desc = getResources().getString(R.string.Desc_est_27);
        exercise13Gif = ExerciseImages.stabilityImage27;
        exercise13Video = StringConstants.stabilityVideo27;

        exercise14Name  = getResources().getString(R.string.est_14);
        exercise14Desc = getResources().getString(R.string.Desc_est_14);
        exercise14Gif = ExerciseImages.stabilityImage14;
        exercise14Video = StringConstants.stabilityVideo14;

        exercise15Name  = getResources().getString(R.string.est_69);
        exercise15Desc = getResources().getString(R.string.Desc_est_69);
        exercise15Gif = ExerciseImages.stabilityImage69;
        exercise15Video = StringConstants.stabilityVideo69;

        // Rows text01 to text15 show the names in slot order.
        TextView text1 = findViewById(R.id.text01);
        text1.setText(exercise1Name);
        TextView text2 = findViewById(R.id.text02);
        text2.setText(exercise2Name);
        TextView text3 = findViewById(R.id.text03);
        text3.setText(exercise3Name);
        TextView text4 = findViewById(R.id.text04);
        text4.setText(exercise4Name);
        TextView text5 = findViewById(R.id.text05);
        text5.setText(exercise5Name);
        TextView text6 = findViewById(R.id.text06);
        text6.setText(exercise6Name);
        TextView text7 = findViewById(R.id.text07);
        text7.setText(exercise7Name);
        TextView text8 = findViewById(R.id.text08);
        text8.setText(exercise8Name);
        TextView text9 = findViewById(R.id.text09);
        text9.setText(exercise9Name);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(exercise10Name);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(exercise11Name);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(exercise12Name);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(exercise13Name);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(exercise14Name);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exercise15Name);

        // Glide loads each gif value into its row's view. The requests are tied to this activity,
        // so they stop when it is destroyed.
        GifImageView gif1 = findViewById(R.id.gif01);
        Glide.with(this).load(Dia07.exercise1Gif).into(gif1);
        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(this).load(Dia07.exercise2Gif).into(gif2);
        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(this).load(Dia07.exercise3Gif).into(gif3);
        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(this).load(Dia07.exercise4Gif).into(gif4);
        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(this).load(Dia07.exercise5Gif).into(gif5);
        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(this).load(Dia07.exercise6Gif).into(gif6);
        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(this).load(Dia07.exercise7Gif).into(gif7);
        GifImageView gif8 = findViewById(R.id.gif08);
        Glide.with(this).load(Dia07.exercise8Gif).into(gif8);
        GifImageView gif9 = findViewById(R.id.gif09);
        Glide.with(this).load(Dia07.exercise9Gif).into(gif9);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(Dia07.exercise10Gif).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(Dia07.exercise11Gif).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(Dia07.exercise12Gif).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(Dia07.exercise13Gif).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(Dia07.exercise14Gif).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(Dia07.exercise15Gif).into(gif15);

        // Every row shows the same per-exercise duration.
        TextView sec1 =  findViewById(R.id.secs01);
        sec1.setText(exerciseSeconds);
        TextView sec2 =  findViewById(R.id.secs02);
        sec2.setText(exerciseSeconds);
        TextView sec3 =  findViewById(R.id.secs03);
        sec3.setText(exerciseSeconds);
        TextView sec4 =  findViewById(R.id.secs04);
        sec4.setText(exerciseSeconds);
        TextView sec5 =  findViewById(R.id.secs05);
        sec5.setText(exerciseSeconds);
        TextView sec6 =  findViewById(R.id.secs06);
        sec6.setText(exerciseSeconds);
        TextView sec7 =  findViewById(R.id.secs07);
        sec7.setText(exerciseSeconds);
        TextView sec8 =  findViewById(R.id.secs08);
        sec8.setText(exerciseSeconds);
        TextView sec9 =  findViewById(R.id.secs09);
        sec9.setText(exerciseSeconds);
        TextView sec10 =  findViewById(R.id.secs10);
        sec10.setText(exerciseSeconds);
        TextView sec11 =  findViewById(R.id.secs11);
        sec11.setText(exerciseSeconds);
        TextView sec12 =  findViewById(R.id.secs12);
        sec12.setText(exerciseSeconds);
        TextView sec13 =  findViewById(R.id.secs13);
        sec13.setText(exerciseSeconds);
        TextView sec14 =  findViewById(R.id.secs14);
        sec14.setText(exerciseSeconds);
        TextView sec15 =  findViewById(R.id.secs15);
        sec15.setText(exerciseSeconds);


        // Clickable row containers, each paired below with the exercise of the same number.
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
// the player (app.stretch) plays these stretches
StretchRoutine.set(routineTitleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{exercise1Name, exercise2Name, exercise3Name, exercise4Name, exercise5Name, exercise6Name, exercise7Name, exercise8Name, exercise9Name, exercise10Name, exercise11Name, exercise12Name, exercise13Name, exercise14Name, exercise15Name},
        new String[]{exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc, exercise6Desc, exercise7Desc, exercise8Desc, exercise9Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc},
        new String[]{exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
        new String[]{exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});
StretchRoutine.planDay("EstPlan2", 7);

        // Each row handler sets both flags before opening the detail screen. The running countdown
        // cancels on its next tick, and onPause sees a flag and does not schedule a restart. The
        // countdown therefore stays stopped after the user returns, until continue is pressed. The
        // extras titulo, desc, gif and video carry that slot's four fields.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerHalted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise1Name);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }

        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerHalted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise2Name);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerHalted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise3Name);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerHalted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise4Name);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerHalted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise5Name);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerHalted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise6Name);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerHalted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise7Name);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerHalted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise8Name);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerHalted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise9Name);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerHalted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise10Name);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerHalted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise11Name);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerHalted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise12Name);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerHalted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise13Name);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerHalted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise14Name);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerHalted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise15Name);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        // Rotating by 180 degrees mirrors the bar, so as progress falls the filled part shrinks
        // from the opposite end.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        timerText2.setText(R.string.start);
        // Created during onCreate, before any handler that calls speak can run.
        speech = new TextToSpeaker();
        speech.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the close button through onBackPressed, so it also sets leaving and
                // returns to Plan2Est.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Dia07.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Halts the countdown before opening settings. Because timerHalted is set, onPause
                // does not schedule a restart.
                timerHalted = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned after the handlers that read prefs are created. This works because clicks and
        // timer callbacks are only delivered after onCreate returns.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Halts the countdown while the info dialog is shown. It stays halted after the
                // dialog closes, until continue is pressed.
                timerHalted = true;
                new InfoDialog(Dia07.this);
            }
        });

        ImageView buttonContinue = findViewById(R.id.continuar);
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue starts, or resumes, the countdown from remainingMillis.
                startCountdown();
            }
        });

        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The voz setting defaults to true, so the pause is announced unless it has been
                // switched off.
                if (prefs.getBoolean("voz", true)) {

                    String texto = Dia07.this.getResources().getString(R.string.sn_pause);
                    speech.speak(texto);

                }

                // Only sets the flag. The countdown cancels itself on its next tick, and
                // remainingMillis keeps the last ticked value for continue.
                timerHalted = true;
            }
        });

        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());

    }
    /**
     * Computes the banner width in dp for an anchored adaptive banner in the current orientation.
     * Example: a 1080 px container on a density 2.75 screen gives 1080 / 2.75 = 392.7, truncated
     * to 392 dp.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A width of 0 means the container has not been measured yet, so the full screen width is
        // used instead.
        if (adWidthPixels == 0) adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Builds a fresh AdView and removes whatever the container already held, so the container
     * never holds more than one banner.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The unit id and the size are both set before loadAd, as AdView requires.
        AdSize size = buildAdSize();
        adView.setAdSize(size);

        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }
    @Override public void onResume() {
        super.onResume();
        // Restarts only a countdown that onPause interrupted. The flag is cleared first, so a
        // later resume does not restart it again. startCountdown then speaks the start
        // announcement once more.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) adView.resume();
    }
    @Override public void onPause() {
        if (adView != null) adView.pause();
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(timerHalted || leaving)) {
            // Cancelling here stops the timer at once. remainingMillis still holds the last ticked
            // value, which the restart uses.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    @Override public void onDestroy() {
        // Releases the banner. adView stays null if loadAd never ran.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    /**
     * Starts, or restarts after a stop, the pre-workout countdown from remainingMillis in 100 ms
     * steps. Both flags are cleared first so the new timer's ticks run. Cancelling the previous
     * countdown keeps repeated continue taps from leaving two timers updating the same views.
     */
    private void startCountdown() {
        timerHalted = false;
        leaving = false;
        long initial = remainingMillis;

        if (countdown != null) countdown.cancel();
        // The 100 ms tick interval matches the tenths-of-a-second progress scale used in onTick.
        countdown = new TickCountdown(initial, 100) {

            @Override
            public void onTick(long l) {
                // Apart from a restart, checking the flags on each tick is the only way this
                // countdown is stopped. It can run up to one tick after a flag is set.
                if (timerHalted || leaving) {
                    // Stops this timer only. The displayed time and progress keep their last
                    // values.
                    cancel();
                } else {
                    // Whole seconds, truncated: 9950 ms shows 9.
                    timerText.setText(String.valueOf(l / 1000));
                    timerText2.setText("");
                    // Progress in tenths of a second: 10000 ms gives 100 and 9950 ms gives 99.
                    // onFinish sets it to 0.
                    int tick = (int) (l / 100);
                    progressBar.setProgress(tick);
                    // Saved so that a stop followed by continue resumes near this point. For
                    // example, a stop at 6400 ms restarts with 6400 ms, shown as 6 with progress
                    // 64.
                    remainingMillis = l;
                }
            }

            @Override
            public void onFinish() {
                // The flags are checked again because a flag set after the last tick would
                // otherwise still let the timer finish and open the workout screen.
                if (timerHalted || leaving) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {

                    // Announces the name stored in slot 1.
                    String texto = exercise1Name;
                    speech.speak(texto);

                }
                progressBar.setProgress(0);

                // Started with a plain intent that carries no extras.
                Intent i = new Intent(Dia07.this, ActFrags.class);
                startActivity(i);
                overridePendingTransition(0, 0); // Sin animación
                finishAffinity(); // Cierra esta actividad y limpia el backstack

            }
        };
        countdown.start();

        // The start announcement is spoken after start(), so it overlaps the first ticks.
        if (prefs.getBoolean("voz", true)) {

            String texto = getResources().getString(R.string.start2);
            speech.speak(texto);

        }
    }

    /**
     * Sets leaving so a running countdown cancels and cannot open ActFrags. It then replaces this
     * screen with Plan2Est instead of using the default back behaviour, and super is not called.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        startActivity(new Intent(this, Plan2Est.class));
    }

    /**
     * Non-static inner class created with Dia07.this. Its constructor builds, fills and shows the
     * dialog in one step, so callers keep no reference.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // FEATURE_NO_TITLE has to be requested before setContentView, or the dialog throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width, with the height set by the content. This is applied after setContentView,
            // because the content view resets the window size.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Enter and exit animations come from the DialogAnimation style.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Gravity.BOTTOM anchors the sheet to the bottom edge.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textDia = dialog.findViewById(R.id.textDia);
            // Uses setText(String) for dayNumber and the seconds fields, and setText(int) for the
            // resource id fields.
            textDia.setText(dayNumber);
            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planNameRes);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(routineTitleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);
            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing only closes the dialog. The countdown that opening the dialog
                    // halted is not resumed.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
