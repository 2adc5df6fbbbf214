/*
 * Shows the start screen for one stretching routine and runs a short countdown that leads into the
 * workout. onCreate fills the public static fields with titles, descriptions, GIF and video
 * references for fifteen exercises. It shows them in the list, hands them to StretchRoutine and
 * makes each row open DetailActCls. The continue button starts a 10-second TickCountdown. The
 * shared paused and leaving flags, checked on every tick and at finish, let the pause, back, info,
 * edit and row handlers stop it, and remainingMillis lets it resume where it stopped. On finish it
 * plays a beep and speech depending on the default preferences, then opens ActivityFrags and
 * clears the task. A banner ad sized to its container is loaded after layout and is hidden when
 * any purchase flag in a private preference file is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent08;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent08.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;

import androidx.appcompat.app.AppCompatActivity;
import app.stretch.StretchRoutine;

/**
 * State is split between instance fields that drive the countdown and public static fields that
 * describe the routine. onCreate must run before startCountdown or InfoDialog, because both read
 * values it sets.
 */
public class WEnt08 extends AppCompatActivity {

    /**
     * Created and initialised in onCreate and used for the start, pause and finish announcements;
     * each use is guarded by the voz preference, which defaults to true.
     */
    private TextToSpeaker speaker = null;
    private TextView timerText, timerLabel;
    private ProgressBar progressBar;

    /**
     * Set by the pause button and by the edit, info and exercise-row handlers, and cleared only by
     * startCountdown. While it is true, the next onTick cancels the countdown and onFinish does
     * nothing.
     */
    private boolean paused = false;
    /**
     * Set by back and by the exercise rows. Like paused, it stops the countdown, and it also keeps
     * onPause from scheduling a restart, so after returning from a detail screen the timer stays
     * stopped until continue is pressed.
     */
    private boolean leaving = false;
    /**
     * Milliseconds still to count, starting at 10,000. Only onTick writes it, so a countdown
     * stopped at 6,300 ms restarts from 6,300 instead of from 10,000.
     */
    private long remainingMillis = 10000;
    /**
     * At most one instance is kept, because startCountdown cancels the previous one before
     * replacing it.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when it cancels a live countdown; onResume clears it and restarts from
     * remainingMillis.
     */
    private boolean restartOnResume = false;
    /**
     * Default shared preferences holding the voz and pito switches that gate speech and the alert
     * sound; the purchase flags are read from a different file through getPrefs.
     */
    private SharedPreferences prefs;

    /**
     * Routine data lives in public static fields, so values persist for the process and each new
     * instance of this screen overwrites them in onCreate.
     */
    public static String exercise5Video;
    public static String exercise6Video;
    public static String exercise7Video;
    public static String exercise8Video;
    public static String exercise9Video;
    public static String exercise10Video;
    public static String exercise11Video;
    public static String exercise12Video;
    public static String exercise13Video;
    public static String exercise14Video;
    public static String exercise15Video;
    /**
     * Rest and exercise lengths are kept as display strings. They feed the secs labels, InfoDialog
     * and StretchRoutine, never the countdown, which runs on remainingMillis.
     */
    public static String restSeconds;
    public static String exerciseSeconds;
    /**
     * Holds the banner. Its visibility follows the purchase flags, and loadBannerAd replaces its
     * children with a fresh AdView.
     */
    private FrameLayout adContainer;
    /**
     * Null until the posted loadBannerAd runs, so onPause, onResume and onDestroy check it before
     * forwarding lifecycle calls.
     */
    private AdView adView;

    /**
     * Resource ids set in onCreate and read again by InfoDialog; they are 0 until onCreate assigns
     * them.
     */
    public static int routineImageRes = 0;
    public static int routineTitleRes = 0;
    public static int routineDescRes = 0;
    public static int coachTextRes = 0;
    public static String exercise1Title,
            exercise2Title,
            exercise3Title,
            exercise4Title,
            exercise5Title,
            exercise6Title,
            exercise7Title,
            exercise8Title,
            exercise9Title,
            exercise10Title,
            exercise11Title,
            exercise12Title,
            exercise13Title,
            exercise14Title,
            exercise15Title;
    /**
     * Exercise data in display order 1 to 15. Each of these fields is assigned in onCreate before
     * any list row, GIF view or StretchRoutine reads it.
     */
    public static String exercise1Gif,
            exercise2Gif,
            exercise3Gif,
            exercise4Gif,
            exercise5Gif,
            exercise6Gif,
            exercise7Gif,
            exercise8Gif,
            exercise9Gif,
            exercise10Gif,
            exercise11Gif,
            exercise12Gif,
            exercise13Gif,
            exercise14Gif,
            exercise15Gif,
            exercise1Video,
            exercise2Video,
            exercise3Video,
            exercise4Video,
            exercise12Desc,
            exercise1Desc,
            exercise13Desc,
            exercise14Desc,
            exercise15Desc;
    public static String exercise2Desc;
    public static String exercise3Desc;
    public static String exercise4Desc;
    public static String exercise5Desc;
    public static String exercise6Desc;
    public static String exercise7Desc;
    public static String exercise8Desc;
    public static String exercise9Desc;
    public static String exercise10Desc;
    public static String exercise11Desc;

    /**
     * Builds the screen in a fixed order: ads, routine header, exercise data, list views,
     * StretchRoutine, row handlers, timer views, then the speaker and buttons. The data block must
     * come before the list and StretchRoutine calls, since both read the static fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forcing portrait avoids a rotation-triggered recreation, which would reset the in-memory
        // countdown fields.
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing waits for initialisation; the banner
        // request is made later from the posted runnable either way.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });


        // The request configuration applies to ad requests built afterwards, including the one in
        // loadBannerAd.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build());

        adContainer = findViewById(R.id.ad_view_container);
        // The banner stays hidden once any purchase flag is set
        boolean adsDisabled =
                isAdFree(SubsActivity.PREF_SUB_MONTHLY) ||
                        isAdFree(SubsActivity.PREF_SUB_YEARLY) ||
                        isAdFree(SubsActivity.PREF_SUB_LIFETIME) ||
                        isFeatureUnlocked(SubsActivity.PREF_SUB_ACTIVE);

        // GONE removes the container from layout, so no empty ad space is left above or below the
        // list.
        adContainer.setVisibility(adsDisabled ? View.GONE : View.VISIBLE);

        // Posting defers loadBannerAd until the container is attached and laid out, so buildAdSize
        // can usually read its real width instead of the zero it has during onCreate.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });


        // These ids set the header views here and are shown again in InfoDialog.
        routineImageRes = R.drawable.est_warm_08;
        routineTitleRes = R.string.est_warm_08;
        routineDescRes = R.string.Desc_estiramientoa;

        // The coach text appears only in InfoDialog.
        coachTextRes = R.string.est_plans_03_coach;

        ((ImageView) findViewById(R.id.image)).setImageResource(routineImageRes);
        ((TextView) findViewById(R.id.titulo)).setText(routineTitleRes);
        ((TextView) findViewById(R.id.desc)).setText(routineDescRes);


        // Thirty seconds per exercise and fifteen of rest, kept as text for the labels, the dialog
        // and StretchRoutine.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Each exercise takes its title and description from resources, a GIF reference from
        // ExerciseImages and a video reference from StringConstants, all with one shared numeric
        // suffix so the four values stay matched.
        exercise1Title = getResources().getString(R.string.est_53);
        exercise1Desc = getResources().getString(R.string.Desc_est_53);
        exercise1Gif = ExerciseImages.stabilityImage53;
        exercise1Video = StringConstants.est53;

        exercise2Title = getResources().getString(R.string.est_54);
        exercise2Desc = getResources().getString(R.string.Desc_est_54);
        exercise2Gif = ExerciseImages.stabilityImage54;
        exercise2Video = StringConstants.est54;

        exercise3Title = getResources().getString(R.string.est_52);
        exercise3Desc = getResources().getString(R.string.Desc_est_52);
        exercise3Gif = ExerciseImages.stabilityImage52;
        exercise3Video = StringConstants.est52;

        exercise4Title = getResources().getString(R.string.est_22);
        exercise4Desc = getResources().getString(R.string.Desc_est_22);
        exercise4Gif = ExerciseImages.stabilityImage22;
        exercise4Video = StringConstants.est22;

        exercise5Title = getResources().getString(R.string.est_15);
        exercise5Desc = getResources().getString(R.string.Desc_est_15);
        exercise5Gif = ExerciseImages.stabilityImage15;
        exercise5Video = StringConstants.est15;

        exercise6Title = getResources().getString(R.string.est_16);
        exercise6Desc = getResources().getString(R.string.Desc_est_16);
        exercise6Gif = ExerciseImages.stabilityImage16;
        exercise6Video = StringConstants.est16;

        exercise7Title = getResources().getString(R.string.est_79);
        exercise7Desc = getResources().getString(R.string.Desc_est_79);
        exercise7Gif = ExerciseImages.stabilityImage79;
        exercise7Video = StringConstants.est79;

        // Exercises 8 to 14 reuse the resources of exercises 1 to 7 in the same order, so the list
        // shows that seven-stretch sequence twice before the last entry.
        exercise8Title = getResources().getString(R.string.est_53);
        exercise8Desc = getResources().getString(R.string.Desc_est_53);
        exercise8Gif = ExerciseImages.stabilityImage53;
        exercise8Video = StringConstants.est53;

        exercise9Title = getResources().getString(R.string.est_54);
        exercise9Desc = getResources().getString(R.string.Desc_est_54);
        exercise9Gif = ExerciseImages.stabilityImage54;
        exercise9Video = StringConstants.est54;

        exercise10Title = getResources().getString(R.string.est_52);
        exercise10Desc = getResources().getString(R.string.Desc_est_52);
        exercise10Gif = ExerciseImages.stabilityImage52;
        exercise10Video = StringConstants.est52;

        exercise11Title = getResources().getString(R.string.est_22);
        exercise11Desc = getResources().getString(R.string.Desc_est_22);
        exercise11Gif = ExerciseImages.stabilityImage22;
        exercise11Video = StringConstants.est22;

        exercise12Title = getResources().getString(R.string.est_15);
        exercise12Desc = getResources().getString(R.string.Desc_est_15);
        exercise12Gif = ExerciseImages.stabilityImage15;
        exercise12Video = StringConstants.est15;

        exercise13Title = getResources().getString(R.string.est_16);
        exercise13Desc = getResources().getString(R.string.Desc_est_16);
        exercise13Gif = ExerciseImages.stabilityImage16;
        exercise13Video = StringConstants.est16;

        exercise14Title = getResources().getString(R.string.est_79);
        exercise14Desc = getResources().getString(R.string.Desc_est_79);
        exercise14Gif = ExerciseImages.stabilityImage79;
        exercise14Video = StringConstants.est79;

        // The fifteenth entry is the only one not taken from the first seven.
        exercise15Title = getResources().getString(R.string.est_69);
        exercise15Desc = getResources().getString(R.string.Desc_est_69);
        exercise15Gif = ExerciseImages.stabilityImage69;
        exercise15Video = StringConstants.est69;

        ((TextView) findViewById(R.id.text01)).setText(exercise1Title);
        ((TextView) findViewById(R.id.text02)).setText(exercise2Title);
        ((TextView) findViewById(R.id.text03)).setText(exercise3Title);
        ((TextView) findViewById(R.id.text04)).setText(exercise4Title);
        ((TextView) findViewById(R.id.text05)).setText(exercise5Title);
        ((TextView) findViewById(R.id.text06)).setText(exercise6Title);
        ((TextView) findViewById(R.id.text07)).setText(exercise7Title);
        ((TextView) findViewById(R.id.text08)).setText(exercise8Title);
        ((TextView) findViewById(R.id.text09)).setText(exercise9Title);
        ((TextView) findViewById(R.id.text10)).setText(exercise10Title);
        ((TextView) findViewById(R.id.text11)).setText(exercise11Title);
        ((TextView) findViewById(R.id.text12)).setText(exercise12Title);
        ((TextView) findViewById(R.id.text13)).setText(exercise13Title);
        ((TextView) findViewById(R.id.text14)).setText(exercise14Title);
        ((TextView) findViewById(R.id.text15)).setText(exercise15Title);

        // Glide loads each GIF reference into its view asynchronously and ties the request to this
        // activity's lifecycle.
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

        ((TextView) findViewById(R.id.secs01)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs10)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs11)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs12)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs13)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs14)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSeconds);

        // Row containers for the fifteen exercises; each one gets a click handler below that opens
        // its matching entry.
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
// the player (app.stretch) plays these stretches
StretchRoutine.set(routineTitleRes, routineDescRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title, exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
        new String[]{exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc, exercise6Desc, exercise7Desc, exercise8Desc, exercise9Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc},
        new String[]{exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
        new String[]{exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});

        // Tapping a row opens DetailActCls with that row's four values under the extras titulo,
        // desc, gif and video. paused and leaving are set first, so a running countdown cancels
        // itself on the next tick and onPause does not schedule a restart.
        ejer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;

                // The application context only supplies the package for the component name; the
                // launch itself goes through this activity's startActivity.
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });
        // Same pattern as the first row, using exercise 2's values. Rows 3 to 15 repeat it, each
        // reading its own numbered fields.
        ejer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });
        ejer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });
        ejer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });
        ejer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;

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
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });
        ejer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });
        ejer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });
        ejer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });
        ejer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });
        ejer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });
        ejer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });
        ejer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });
        ejer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });
        ejer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });


        // Rotated 180 degrees so the bar drains from the opposite side as the value set in onTick
        // falls toward 0.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The start prompt stays until the first live tick clears the label.
        timerLabel.setText(R.string.start);

        // The speaker must be initialised before the start, pause and finish handlers try to
        // speak.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView btnClose = findViewById(R.id.buttonClose);
        // The close button takes the same path as the system back button, so it also sets leaving
        // and returns to EstActivity.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                onBackPressed();

            }
        });

        ImageView btnMenu = findViewById(R.id.buttonMenu);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The menu dialog is opened without touching paused, so a running countdown keeps
                // going behind it.
                new MenuDialog(WEnt08.this);
            }
        });

        ImageView btnEditar = findViewById(R.id.buttonEditar);
        btnEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only paused is set, so the countdown stops and onPause will not restart it.
                // After settings, the user presses continue and startCountdown resumes from
                // remainingMillis.
                paused = true;

                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned after the handlers are registered but before any of them can fire, since clicks
        // arrive only after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(WEnt08.this);

        ImageView btnInfo = findViewById(R.id.buttonInfo);
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                // Opening the info dialog pauses the countdown. Dismissing it does not clear
                // paused, so the timer stays stopped until continue is pressed.
                new InfoDialog(WEnt08.this);
            }
        });

        ImageView btnTuto = findViewById(R.id.continuar);
        btnTuto.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // Starts or resumes the countdown. Pressing it while a countdown runs cancels that
                // one and starts a new one from the last stored remaining time.
                startCountdown();

            }
        });

        ImageView btnPausa = findViewById(R.id.pausa);
        btnPausa.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // Speaks the pause phrase only when voz is on; a never-written voz reads as true.
                if (prefs.getBoolean("voz", true)) {
                    String stringToSpeak = getResources().getString(R.string.sn_pause);
                    speaker.speak(stringToSpeak);
                }

                // The countdown sees this flag at its next tick, up to 100 ms later, and cancels
                // itself; remainingMillis keeps the last ticked value.
                paused = true;

            }
        });

        onNewIntent(getIntent());
    }

    /**
     * Converts the available width from pixels to dp for the anchored adaptive banner. For
     * example, a 1080 px container at density 2.75 gives (int)(1080 / 2.75) = 392 dp, with the
     * cast dropping the fraction. The SDK then picks a height for that width in the current
     * orientation.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Before layout the container has no width yet, so fall back to the screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Private preference file holding the purchase flags read by isAdFree and isFeatureUnlocked.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Creates a new AdView on each call and clears the container first, so repeated calls leave a
     * single banner. The size is set after the view is attached and before loadAd, which needs it.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }
    /**
     * Clears both flags so the new ticks are not cancelled at once, then replaces any earlier
     * countdown with one that runs from remainingMillis in 100 ms ticks. The start phrase is
     * spoken after the countdown has begun.
     */
    private void startCountdown() {

        paused = false;
        leaving = false;


        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override public void onTick(long millisRemaining) {

                // Each tick checks both flags and cancels itself once either is set. Pausing,
                // leaving or opening another screen therefore stops the countdown within one 100
                // ms tick.
                if (!paused && !leaving) {
                    // Integer division truncates, so 9,950 ms shows 9 and 999 ms shows 0; the text
                    // reaches 0 during the final second.
                    timerText.setText(String.valueOf(millisRemaining / 1000));
                    timerLabel.setText("");
                    // Dividing by 100 maps the default 10,000 ms onto 0 to 100: 10,000 ms gives
                    // 100, and 4,250 ms gives 42.
                    int percent = (int) (millisRemaining / 100);
                    progressBar.setProgress(percent);
                    // Saved on every live tick, so a restart after a pause or onPause resumes from
                    // about this point.
                    remainingMillis = millisRemaining;
                } else {
                    cancel();
                }

            }

            @Override public void onFinish() {
                // A finish that arrives after a pause or exit is ignored, so it cannot open the
                // workout from a paused or closed screen.
                if (paused || leaving) return;

                // Both signals read the default preferences and default to true; the voice
                // announces exercise1Title.
                if (prefs.getBoolean("pito", true)) { AlertSound.playAlert(WEnt08.this.getApplicationContext()); }
                if (prefs.getBoolean("voz", true)) { String stringToSpeak = exercise1Title; speaker.speak(stringToSpeak); }
                progressBar.setProgress(0);

                // The transition animation is turned off. finishAffinity then finishes this
                // activity and the ones below it in the task with the same affinity, so going back
                // from the workout does not return here.
                Intent intent = new Intent(WEnt08.this, ActivityFrags.class);

                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();

            }
        };
        countdown.start();

        if (prefs.getBoolean("voz", true)) {
            String stringToSpeak = getResources().getString(R.string.start2);
            speaker.speak(stringToSpeak);
        }
    }

    /**
     * Bottom-anchored, full-width dialog with a transparent window background and the
     * DialogAnimation style. It shows the routine header ids and the time strings set in onCreate.
     * It is built and shown entirely in its constructor, so callers only need to create it.
     */
    public class InfoDialog {

        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or a touch outside closes it just as OK does.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(routineTitleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(routineDescRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);

            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachTextRes);

            Button btnOk = dialog.findViewById(R.id.buttonOk);
            btnOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    dialog.dismiss();
                }});

            dialog.show();
        }
    }

    /**
     * Both helpers read the private purchase file and return false for any key never written, so
     * with no stored flags the banner stays visible.
     */
    public boolean isFeatureUnlocked(String key) { return getPrefs().getBoolean(key, false); }
    public boolean isAdFree(String key) { return getPrefs().getBoolean(key, false); }

    /**
     * leaving is set before finishing, so the countdown cancels at its next tick and onFinish
     * cannot open the workout. EstActivity is then started explicitly.
     */
    @Override public void onBackPressed() {
        leaving = true;

        finish();
        startActivity(new Intent(this, EstActivity.class));
    }

    /**
     * The ad is paused first. A countdown already stopped by pause or leaving is left alone, so
     * only an interrupted live countdown is marked for restart.
     */
    @Override public void onPause() { if (adView != null) { adView.pause(); }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause(); }

    /**
     * The restart flag is cleared before startCountdown runs, so a later onPause can set it again.
     */
    @Override public void onResume() { super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) { adView.resume(); } }

    /**
     * The AdView is destroyed before super.onDestroy, while the activity is still valid.
     */
    @Override public void onDestroy() { if (adView != null) { adView.destroy(); } super.onDestroy(); }
}
