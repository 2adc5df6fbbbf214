/*
 * Builds a stretching-routine screen with a header image, title and description, fifteen exercise
 * rows and a ten-second start countdown. Each row has a title, an animated image loaded by Glide
 * and a fixed duration. When the countdown runs out it opens ActivityFrags and closes this
 * activity along with those below it that share its affinity. onCreate fills public static fields
 * with each exercise's title, description, image and video, shows them, and passes the same values
 * to StretchRoutine.set as four parallel arrays, where index 0 is exercise 1. The click handlers,
 * lifecycle callbacks and countdown callbacks all share the flags userPaused and navigating: once
 * either is set, the countdown stops at its next tick or finish and is not restarted on resume,
 * while remainingMillis keeps the time left for the next start.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.Ent05;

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
import android.view.ViewGroup.LayoutParams;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.Ent05.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.PainAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.stretch.StretchRoutine;

/**
 * Exercise data lives in static fields, so the values stay reachable after an instance is gone and
 * are overwritten each time onCreate runs.
 */
public class PainEnt05 extends AppCompatActivity {


    /**
     * Titles of the fifteen exercises in list order, filled from string resources in onCreate; as
     * static Strings they are null until that first runs.
     */
    public static String title1, title2, title3, title4, title5, title6, title7, title8, title9, title10, title11, title12, title13, title14, title15;
    private TextView timerText, startText;
    private ProgressBar progressBar;
    /**
     * Durations kept as text, shown as-is in the list and the info dialog and forwarded to
     * StretchRoutine.set; nothing here parses them.
     */
    public static String exerciseSeconds, restSeconds;
    /**
     * Resource ids for the header image, routine title, routine description and coach tip;
     * InfoDialog reads titleRes, descRes and coachTipRes again, so they must be set before it
     * opens.
     */
    public static int imageRes, titleRes, descRes, coachTipRes;

    /**
     * Image addresses for each exercise, taken from ExerciseImages and used both by Glide and as
     * the "gif" extra of the detail screen.
     */
    public static String gif1, gif2, gif3, gif4, gif5, gif6, gif7, gif8, gif9, gif10, gif11, gif12, gif13, gif14, gif15;
    public static String desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc10, desc11, desc12, desc13, desc14, desc15;
    /**
     * Video values taken from StringConstants; this class only forwards them as the "video" extra
     * and to StretchRoutine.set.
     */
    public static String video1, video2, video3, video4, video5, video6, video7, video8, video9, video10, video11, video12, video13, video14, video15;
    /**
     * Created and initialised in onCreate; used for the pause, start and finish announcements
     * whenever the "voz" preference is on.
     */
    private TextToSpeaker speech = null;
    /**
     * Set by the pause, info, settings and exercise-row handlers; it makes the countdown cancel
     * itself at its next tick and keeps onPause from arming a restart. Only startCountdown clears
     * it.
     */
    private boolean userPaused = false;
    /**
     * Set when leaving for another screen of this app (exercise rows, back, close); it acts on the
     * countdown exactly like userPaused and is likewise cleared only by startCountdown.
     */
    private boolean navigating = false;
    /**
     * Default shared preferences holding the "voz" and "pito" switches, both read as on when
     * absent; the subscription flags sit in the separate file returned by getPrefs.
     */
    private SharedPreferences prefs;
    /**
     * Time left on the start countdown, 10 s on a fresh instance; each tick stores the new value,
     * so a later start continues from where it stopped instead of from 10 s.
     */
    private long remainingMillis = 10000;
    /**
     * The current countdown, null before the first start; startCountdown replaces it with a new
     * object rather than reusing it.
     */
    private TickCountdown countdown;
    /**
     * Armed by onPause only when the countdown was running with neither flag set, and consumed by
     * the next onResume so counting picks up after the app was sent to the background.
     */
    private boolean restartOnResume = false;


    private AdView adView;
    /**
     * Holder for the banner; looked up in onCreate, hidden for subscribers, and emptied before
     * each new AdView is added.
     */
    private FrameLayout adContainer;

    /**
     * Works out an anchored adaptive banner size for the current orientation from the container's
     * width converted to dp.
     */
    private AdSize getAdSize() {
        Display d2 = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        d2.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        float containerWidth = adContainer.getWidth();
        // The container reports width 0 before its first layout pass or while it is GONE, so the
        // full display width is used instead.
        if (containerWidth == 0) {
            containerWidth = widthPixels;
        }
        // Pixels to dp, truncated: a 1080 px container at density 2.75 gives 1080 / 2.75 = 392.7,
        // so 392 dp is requested.
        int adwidth = (int) (containerWidth / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adwidth);
    }

    /**
     * Private preferences file holding the subscription flags; a missing key reads as false in
     * both lookup methods below.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Creates a fresh AdView on each call; removeAllViews drops any earlier banner so the
     * container never holds two.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Size is computed only after the view is attached, and this method runs from a post on
        // the container, so the width is read after layout.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest.Builder adRequest = new AdRequest.Builder();
        adView.loadAd(adRequest.build());
    }

    /**
     * True only when the key is stored as true in the subscription file; hasPrefFlag below
     * performs the same lookup.
     */
    public boolean hasPref(String id) {
        return getPrefs().getBoolean(id, false);
    }

    public boolean hasPrefFlag(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }


    /**
     * Sets navigating before finishing so onPause neither arms a restart nor leaves the countdown
     * ticking, then opens PainAct as a new screen rather than relying on the back stack.
     */
    @Override
    public void onBackPressed() {
        navigating = true;
        finish();
        Intent i = new Intent(this, PainAct.class);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing below waits for initialisation to finish
        // before requesting an ad.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Marks the listed device ids as test devices for every later ad request made through
        // MobileAds.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);


        adContainer = findViewById(R.id.ad_view_container);

        // Los flags de suscripción se leen de "MyPrf2023_1"
        boolean noAdsFlag = hasPrefFlag(SubsActivity.PREF_SUB_MONTHLY)
                || hasPrefFlag(SubsActivity.PREF_SUB_YEARLY)
                || hasPrefFlag(SubsActivity.PREF_SUB_LIFETIME)
                || hasPref(SubsActivity.PREF_SUB_ACTIVE);

        // Any one of the four flags hides the banner; GONE also frees the space it would take in
        // the layout.
        adContainer.setVisibility(noAdsFlag ? View.GONE : View.VISIBLE);

        // Posted so the container has been measured when getAdSize reads its width; the load is
        // queued whether or not the container was hidden above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });


        // Header content for this routine; the same ids feed the info dialog later.
        imageRes = R.drawable.est_pain_05;
        titleRes = R.string.est_pain_05;
        descRes = R.string.Desc_estiramientoa;
        coachTipRes = R.string.est_reliefPain;

        //Seteamos los datos



        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView tituloTextView = findViewById(R.id.titulo);
        tituloTextView.setText(titleRes);

        TextView descTextView =  findViewById(R.id.desc);
        descTextView.setText(descRes);

        // Kept as text rather than numbers: they are shown unchanged in every row and in the info
        // dialog.
        exerciseSeconds = "30";
        restSeconds = "15";



        //************************************VALORES DE EJERCICIOS**************************************************************************************************************************
        title1 = (getResources().getString(R.string.est_26));
        // Each exercise takes its title and description from matching string resources and its
        // image and video from the same-numbered constants, keeping the four values of one
        // exercise in step.
        desc1 = (getResources().getString(R.string.Desc_est_26));
        gif1 = (ExerciseImages.stabilityImage26);
        video1 = (StringConstants.stabilityVideo26);

        title2 = (getResources().getString(R.string.est_27));
        desc2 = (getResources().getString(R.string.Desc_est_27));
        gif2 = (ExerciseImages.stabilityImage27);
        video2 =  (StringConstants.stabilityVideo27);

        title3 = (getResources().getString(R.string.est_31));
        desc3 = (getResources().getString(R.string.Desc_est_31));
        gif3 = (ExerciseImages.stabilityImage31);
        video3 =  (StringConstants.stabilityVideo31);

        title4 =  (getResources().getString(R.string.est_32));
        desc4 = (getResources().getString(R.string.Desc_est_32));
        gif4 = (ExerciseImages.stabilityImage32);
        video4 =  (StringConstants.stabilityVideo32);

        title5 =  (getResources().getString(R.string.est_39));
        desc5 = (getResources().getString(R.string.Desc_est_39));
        gif5 = (ExerciseImages.stabilityImage39);
        video5 =  (StringConstants.stabilityVideo39);

        title6 =  (getResources().getString(R.string.est_45));
        desc6 = (getResources().getString(R.string.Desc_est_45));
        gif6 = (ExerciseImages.stabilityImage45);
        video6 =  (StringConstants.stabilityVideo45);

        title7 =  (getResources().getString(R.string.est_46));
        desc7 = (getResources().getString(R.string.Desc_est_46));
        gif7 = (ExerciseImages.stabilityImage46);
        video7 =  (StringConstants.stabilityVideo46);

        // Exercises 8 to 14 repeat exercises 1 to 7 in the same order (26, 27, 31, 32, 39, 45,
        // 46), and exercise 15 repeats exercise 1, giving two full rounds plus one.
        title8 =  (getResources().getString(R.string.est_26));
        desc8 = (getResources().getString(R.string.Desc_est_26));
        gif8 = (ExerciseImages.stabilityImage26);
        video8 =  (StringConstants.stabilityVideo26);

        title9 =  (getResources().getString(R.string.est_27));
        desc9 = (getResources().getString(R.string.Desc_est_27));
        gif9 = (ExerciseImages.stabilityImage27);
        video9 =  (StringConstants.stabilityVideo27);

        title10 = (getResources().getString(R.string.est_31));
        desc10 = (getResources().getString(R.string.Desc_est_31));
        gif10 = (ExerciseImages.stabilityImage31);
        video10 =  (StringConstants.stabilityVideo31);

        title11 =  (getResources().getString(R.string.est_32));
        desc11 = (getResources().getString(R.string.Desc_est_32));
        gif11 = (ExerciseImages.stabilityImage32);
        video11 =  (StringConstants.stabilityVideo32);

        title12 =  (getResources().getString(R.string.est_39));
        desc12 = (getResources().getString(R.string.Desc_est_39));
        gif12 = (ExerciseImages.stabilityImage39);
        video12 =  (StringConstants.stabilityVideo39);

        title13 =  (getResources().getString(R.string.est_45));
        desc13 = (getResources().getString(R.string.Desc_est_45));
        gif13 = (ExerciseImages.stabilityImage45);
        video13 =  (StringConstants.stabilityVideo45);

        title14 =  (getResources().getString(R.string.est_46));
        desc14 = (getResources().getString(R.string.Desc_est_46));
        gif14 = (ExerciseImages.stabilityImage46);
        video14 =  (StringConstants.stabilityVideo46);

        title15 =  (getResources().getString(R.string.est_26));
        desc15 = (getResources().getString(R.string.Desc_est_26));
        gif15 = (ExerciseImages.stabilityImage26);
        video15 =  (StringConstants.stabilityVideo26);


        //It sets the strings set up to Text View
        TextView text01 = findViewById(R.id.text01);
        // Labels text01 to text15 show titles 1 to 15 in list order.
        text01.setText(title1);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(title2);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(title3);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(title4);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(title5);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(title6);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(title7);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(title8);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(title9);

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


        //It sets the urls gif to GifImageView
        GifImageView gif_01 = findViewById(R.id.gif01);
        // Glide loads each image asynchronously and ties the request to this activity's lifecycle,
        // so pending loads stop when the activity is destroyed.
        Glide.with(this).load(gif1).into(gif_01);
        GifImageView gif_02 = findViewById(R.id.gif02);
        Glide.with(this).load(gif2).into(gif_02);
        GifImageView gif_03 = findViewById(R.id.gif03);
        Glide.with(this).load(gif3).into(gif_03);
        GifImageView gif_04= findViewById(R.id.gif04);
        Glide.with(this).load(gif4).into(gif_04);
        GifImageView gif_05 = findViewById(R.id.gif05);
        Glide.with(this).load(gif5).into(gif_05);
        GifImageView gif_06 = findViewById(R.id.gif06);
        Glide.with(this).load(gif6).into(gif_06);
        GifImageView gif_07 = findViewById(R.id.gif07);
        Glide.with(this).load(gif7).into(gif_07);
        GifImageView gif_08 = findViewById(R.id.gif08);
        Glide.with(this).load(gif8).into(gif_08);
        GifImageView gif_09= findViewById(R.id.gif09);
        Glide.with(this).load(gif9).into(gif_09);
        GifImageView gif_10 = findViewById(R.id.gif10);
        Glide.with(this).load(gif10).into(gif_10);
        GifImageView gif_11 = findViewById(R.id.gif11);
        Glide.with(this).load(gif11).into(gif_11);
        GifImageView gif_12 = findViewById(R.id.gif12);
        Glide.with(this).load(gif12).into(gif_12);
        GifImageView gif_13= findViewById(R.id.gif13);
        Glide.with(this).load(gif13).into(gif_13);
        GifImageView gif_14 = findViewById(R.id.gif14);
        Glide.with(this).load(gif14).into(gif_14);
        GifImageView gif_15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(gif_15);

        //It sets the time exercise to TextView
        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same exerciseSeconds value, so changing it above updates all fifteen
        // rows.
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




        // Each row container opens the detail screen of the exercise at the same position when
        // tapped.
        final LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        final LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        final LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        final LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        final LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        final LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        final LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        final LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        final LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        final LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        final LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        final LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        final LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        final LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        final LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{title1, title2, title3, title4, title5, title6, title7, title8, title9, title10, title11, title12, title13, title14, title15},
        new String[]{desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc10, desc11, desc12, desc13, desc14, desc15},
        new String[]{gif1, gif2, gif3, gif4, gif5, gif6, gif7, gif8, gif9, gif10, gif11, gif12, gif13, gif14, gif15},
        new String[]{video1, video2, video3, video4, video5, video6, video7, video8, video9, video10, video11, video12, video13, video14, video15});


        // Tapping a row sets both flags before leaving, so a running countdown cancels on its next
        // tick and onPause arms no restart; on return the countdown stays stopped until the
        // continue button resumes it from remainingMillis.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                userPaused = true;
                navigating = true;
                // DetailActCls receives the exercise through the four extras "titulo", "desc",
                // "gif" and "video"; the other fourteen rows differ only in which index they read.
                Intent actExer01 = new Intent(getApplicationContext(), DetailActCls.class);
                actExer01.putExtra("titulo", title1);
                actExer01.putExtra("desc", desc1 );
                actExer01.putExtra("gif", gif1);
                actExer01.putExtra("video", video1);


                startActivity(actExer01);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                userPaused = true;
                navigating = true;
                Intent actExer02 = new Intent(getApplicationContext(), DetailActCls.class);
                actExer02.putExtra("titulo", title2);
                actExer02.putExtra("desc", desc2 );
                actExer02.putExtra("gif", gif2);
                actExer02.putExtra("video", video2);


                startActivity(actExer02);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                userPaused = true;
                navigating = true;
                Intent actExer03 = new Intent(getApplicationContext(), DetailActCls.class);
                actExer03.putExtra("titulo", title3);
                actExer03.putExtra("desc", desc3);
                actExer03.putExtra("gif", gif3);
                actExer03.putExtra("video", video3);

                startActivity(actExer03);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                userPaused = true;
                navigating = true;
                Intent actExer04 = new Intent(getApplicationContext(), DetailActCls.class);
                actExer04.putExtra("titulo", title4);
                actExer04.putExtra("desc", desc4);
                actExer04.putExtra("gif", gif4);
                actExer04.putExtra("video", video4);

                startActivity(actExer04);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                userPaused = true;
                navigating = true;
                Intent actExer05 = new Intent(getApplicationContext(), DetailActCls.class);
                actExer05.putExtra("titulo", title5);
                actExer05.putExtra("desc", desc5);
                actExer05.putExtra("gif", gif5);
                actExer05.putExtra("video", video5);


                startActivity(actExer05);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                userPaused = true;
                navigating = true;
                Intent actExer06 = new Intent(getApplicationContext(), DetailActCls.class);
                actExer06.putExtra("titulo", title6);
                actExer06.putExtra("desc", desc6);
                actExer06.putExtra("gif", gif6);
                actExer06.putExtra("video", video6);

                startActivity(actExer06);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                userPaused = true;
                navigating = true;
                Intent actExer07 = new Intent(getApplicationContext(), DetailActCls.class);
                actExer07.putExtra("titulo", title7);
                actExer07.putExtra("desc", desc7);
                actExer07.putExtra("gif", gif7);
                actExer07.putExtra("video", video7);



                startActivity(actExer07);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                userPaused = true;
                navigating = true;
                Intent actExer08 = new Intent(getApplicationContext(), DetailActCls.class);
                actExer08.putExtra("titulo", title8);
                actExer08.putExtra("desc", desc8);
                actExer08.putExtra("gif", gif8);
                actExer08.putExtra("video", video8);


                startActivity(actExer08);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                userPaused = true;
                navigating = true;
                Intent actExer09 = new Intent(getApplicationContext(), DetailActCls.class);
                actExer09.putExtra("titulo", title9);
                actExer09.putExtra("desc", desc9);
                actExer09.putExtra("gif", gif9);
                actExer09.putExtra("video", video9);


                startActivity(actExer09);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                userPaused = true;
                navigating = true;
                Intent actExer10 = new Intent(getApplicationContext(), DetailActCls.class);
                actExer10.putExtra("titulo", title10);
                actExer10.putExtra("desc", desc10);
                actExer10.putExtra("gif", gif10);
                actExer10.putExtra("video", video10);

                startActivity(actExer10);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                userPaused = true;
                navigating = true;
                Intent actExer11 = new Intent(getApplicationContext(), DetailActCls.class);
                actExer11.putExtra("titulo", title11);
                actExer11.putExtra("desc", desc11);
                actExer11.putExtra("gif", gif11);
                actExer11.putExtra("video", video11);



                startActivity(actExer11);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                userPaused = true;
                navigating = true;
                Intent actExer12 = new Intent(getApplicationContext(), DetailActCls.class);
                actExer12.putExtra("titulo", title12);
                actExer12.putExtra("desc", desc12);
                actExer12.putExtra("gif", gif12);
                actExer12.putExtra("video", video12);

                startActivity(actExer12);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                userPaused = true;
                navigating = true;
                Intent actExer13 = new Intent(getApplicationContext(), DetailActCls.class);
                actExer13.putExtra("titulo", title13);
                actExer13.putExtra("desc", desc13);
                actExer13.putExtra("gif", gif13);
                actExer13.putExtra("video", video13);



                startActivity(actExer13);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                userPaused = true;
                navigating = true;
                Intent actExer14 = new Intent(getApplicationContext(), DetailActCls.class);
                actExer14.putExtra("titulo", title14);
                actExer14.putExtra("desc", desc14);
                actExer14.putExtra("gif", gif14);
                actExer14.putExtra("video", video14);
                startActivity(actExer14);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                userPaused = true;
                navigating = true;

                Intent actExer15 = new Intent(getApplicationContext(), DetailActCls.class);
                actExer15.putExtra("titulo", title15);
                actExer15.putExtra("desc", desc15);
                actExer15.putExtra("gif", gif15);
                actExer15.putExtra("video", video15);

                startActivity(actExer15);
            }
        });




        //Encontramos los views iniciales
        progressBar =  findViewById(R.id.progressBar);
        // Rotated half a turn so the bar empties in the opposite direction as the progress value
        // falls.
        progressBar.setRotation(180);
        timerText =  findViewById(R.id.timer);
        // This second label shows the start prompt until the first tick clears it.
        startText = findViewById(R.id.timer2);
        startText.setText(R.string.start);

        // Created here so it is ready before the pause and continue buttons, which both lead to
        // speech, can be tapped.
        speech = new TextToSpeaker();
        speech.init(this);
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Routed through onBackPressed so closing behaves exactly like the back key:
                // navigating is set and PainAct is opened.
                onBackPressed();
            }
        });
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new MenuDialog(PainEnt05.this);
            }
        });
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only userPaused is set here; that alone keeps onPause from arming a restart, so
                // after the settings screen the countdown waits for the continue button.
                userPaused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Separate from getPrefs: the sound switches come from the default preferences file.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        //info dialog
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                userPaused = true;
                // Stops the countdown at its next tick; dismissing the dialog does not start it
                // again.
                new InfoDialog(PainEnt05.this);
            }
        });
        //resume
        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // startCountdown clears both flags, so this button and onResume's restart are the
                // only ways counting starts again, continuing from remainingMillis.
                startCountdown();
            }
        });
        //pausa
        ImageView buttonPausar = findViewById(R.id.pausa);
        buttonPausar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The pause is announced only when the "voz" switch is on, which it is by default.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speech.speak(text);
                }
                // The countdown is not cancelled here; its next tick sees the flag and cancels
                // itself, leaving remainingMillis at the value stored on the tick before.
                userPaused = true;
            }
        });


        // This class does not override onNewIntent, so the launch intent goes to the inherited
        // handler.
        onNewIntent(getIntent());
    }
    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down; adView stays null if the posted
        // load never ran.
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
        if (countdown != null && !(userPaused || navigating)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first so a later resume without a new pause does not start again;
        // startCountdown continues from remainingMillis and plays the start prompt once more.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
    // Inicia o reanuda la cuenta atrás; al terminar abre ActivityFrags
    private void startCountdown() {
        // Clearing both flags first lets the new countdown's callbacks act; if either were still
        // set, the first tick would cancel it at once.
        userPaused = false;
        navigating = false;
        // Cancels the earlier countdown so two never write to the same views and to
        // remainingMillis.
        if (countdown != null) countdown.cancel();
        // Starts from remainingMillis: 10000 on a fresh screen, or the last ticked value after a
        // pause, for example 6200 if paused near 6 s.
        countdown = new TickCountdown(remainingMillis, 100) {

            @Override
            public void onFinish() {
                // A pause or navigation that happens after the last tick still blocks the move to
                // the next screen.
                if (userPaused || navigating) return;


                if (prefs.getBoolean("pito", true))
                    AlertSound.playAlert(getApplicationContext());
                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise's title, the entry at index 0 of the arrays
                    // handed to StretchRoutine.set.
                    String text = title1;
                    speech.speak(text);
                }
                progressBar.setProgress(0);

                // Opens without a transition animation; finishAffinity then finishes this activity
                // and those below it in the task with the same affinity, so going back from
                // ActivityFrags does not return here.
                Intent intent = new Intent(PainEnt05.this, ActivityFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {


                // Cancelling inside the tick stops later ticks; remainingMillis is not updated on
                // this tick.
                if (userPaused || navigating) {
                    cancel();
                } else {

                    // Integer division rounds down: 7350 ms shows "7", and anything under 1000 ms
                    // shows "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    startText.setText("");
                    // One progress unit per 100 ms: 10000 ms gives 100 and 7350 ms gives 73.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    // Guardar tiempo restante
                    remainingMillis = millisUntilFinished;
                }

            }
        };
        // The start prompt follows every start, including the continue button and the restart from
        // onResume.
        countdown.start();
        if (prefs.getBoolean("voz", true)) {
            String text1 = getResources().getString(R.string.start2);
            speech.speak(text1);
        }
    }

    //dialogo de información
    public class InfoDialog {
        /**
         * Builds, fills and shows the dialog inside the constructor, so callers only create the
         * instance; the content comes from the activity's static routine fields.
         */
        InfoDialog(Context mContext) {

            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // Transparent window background so only the layout's own shape is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Window size and gravity are set after setContentView: full width, content height,
            // anchored to the bottom and animated with the DialogAnimation style.
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            dialog.getWindow().setGravity(Gravity.BOTTOM);


            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // setText with an int looks up a string resource, so titleRes, descRes and coachTipRes
            // must hold valid ids; exerciseSeconds and restSeconds are passed as plain text.
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachTipRes);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }


}
