/*
 * Shows day 28 of a stretching plan as a list of fifteen exercises and runs a short start
 * countdown that leads into the exercise player. onCreate fills the public static title,
 * description, image and video fields from resources and puts them on screen. It then passes the
 * same values to StretchRoutine and wires each row to a detail screen that carries that exercise's
 * data. The countdown is steered by three flags: suspendedByUser and leaving make the next tick
 * cancel the timer, and restartOnResume lets onPause and onResume stop it and restart it from
 * remainingMillis. When the countdown runs out it opens ActFrags and finishes this activity and
 * the ones below it. A banner ad sits in a container that is hidden when any subscription flag in
 * a private preference file is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Plan1Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import app.stretch.StretchRoutine;

/**
 * Each onCreate rewrites the shared static fields, so they hold what the latest Dia28 onCreate
 * stored until something writes them again.
 */
public class Dia28 extends AppCompatActivity {

    public static String dayNumber;
    /**
     * These are resource ids, not text; they reach setText(int) here and in InfoDialog, which
     * looks each string up in the current locale.
     */
    public static int plansId, titleId, descId, resId, coachRes, plansRes;
    /**
     * Slot n lines up with the views text0n, gif0n, secs0n and layoutEjer0n, and the same index is
     * used across the title, desc, gif and video groups.
     */
    public static String title1, title2, title3, title4, title5, title6, title7, title8, title9, title10, title11, title12, title13, title14, title15;
    public static String desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc10, desc11, desc12, desc13, desc14, desc15;
    public static String gif1, gif2, gif3, gif4, gif5, gif6, gif7, gif8, gif9, gif10, gif11, gif12, gif13, gif14, gif15;
    public static String video1, video2, video3, video4, video5, video6, video7, video8, video9, video10, video11, video12, video13, video14, video15;
    /**
     * Kept as text because they go straight into TextViews; String.valueOf in the StretchRoutine
     * call returns the same string.
     */
    public static String exerciseSeconds, restSeconds;
    private ProgressBar progressBar;
    /**
     * countdownText shows the whole seconds left; timer2View shows the start label until the first
     * tick blanks it.
     */
    private TextView countdownText,timer2View;
    private TextToSpeaker voice = null;
    /**
     * Every tick overwrites this value, so a pause followed by a restart continues from the last
     * tick rather than from the full length.
     */
    private long remainingMillis = 10000; // 10 segundos iniciales
    private TickCountdown countdown;
    /**
     * Set only by onPause when it stopped a countdown that was still live; onResume clears it and
     * restarts.
     */
    private boolean restartOnResume = false;
    /**
     * Set when the screen is being left through a detail row or Back; like suspendedByUser, it
     * makes onTick cancel and onFinish do nothing, and it keeps onPause from scheduling a restart.
     */
    private boolean leaving = false;
    /**
     * Set by the pause, info, edit and detail actions and cleared only in startCountdown, so a
     * paused countdown stays stopped until Continue is pressed.
     */
    private boolean suspendedByUser = false;
    private AdView adView;
    private FrameLayout adContainer;
    private SharedPreferences prefs;
    /**
     * Builds an anchored adaptive banner size for the current orientation from the container width
     * in dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        float adContainerWidth = adContainer.getWidth();
        // Width reads 0 before layout or while the container is GONE, so the full screen width is
        // used instead.
        if (adContainerWidth == 0) {
            adContainerWidth = widthPixels;
        }

        // Converts pixels to dp with truncation: a 1080 px container at density 2.75 gives 392 dp.
        int adWidth = (int) (adContainerWidth / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The subscription flags live in this named private file, which is separate from the default
     * preferences read through prefs for sound and voice.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as false, so a fresh install counts as not subscribed and the banner
     * stays visible.
     */
    public boolean isFlagEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }
    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }
    /**
     * Builds a new AdView on each call; adContainer must already be assigned, since both this
     * method and getAdSize use it.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first keeps it holding a single ad view if this runs again.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set after the view joins the container and before loadAd, so the request
        // goes out with a size.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen in portrait whatever the device rotation is.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        // Inicializar AdMob
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialization is started but not awaited; its callback is empty, and nothing below
        // waits for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Registers the listed id as a test device for every ad request this app makes.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four flags hides the banner; it is shown only when all four read false,
        // missing keys included.
        int visibility = (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE) ) ? View.GONE : View.VISIBLE;
        adContainer.setVisibility(visibility);
        // Posting waits until after the first layout pass so that getWidth in getAdSize can return
        // the measured width; the post runs whatever visibility was chosen above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
        //dia de esta rutina:
        dayNumber = "28";

        //titulo, desc, image
        plansId = R.string.dia28;//titulo del plan de este dia
        // titleId and descId feed both the header below and the StretchRoutine call, while
        // plansRes and coachRes are used only by InfoDialog.
        titleId = R.string.musculo_7;//titulo de la rutina
        coachRes = R.string.est_flexibility;//coach de la rutina
        descId = R.string.Desc_estiramientoa;//descripcion de la rutina
        plansRes = R.string.est_plans_01;//plan de esta rutina

        //imgen de la rutina:
        resId = R.drawable.est_plans_01;

        //set imagen titulo y desc de la rutina:
        ImageView img = findViewById(R.id.image);
        img.setImageResource(resId);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleId);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descId);

        //Dia de la rutina:
        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayNumber);

        //Segundos para cada ejercicio y descanso:
        exerciseSeconds = "30";
        // These two values feed the seconds column, InfoDialog and StretchRoutine.
        restSeconds = "15";

        //Ejercicio 01
        title1 = getResources().getString(R.string.est_06);//titulo del ejercicio
        desc1 = getResources().getString(R.string.Desc_est_06);//desc del ejercicio
        gif1 = ExerciseImages.stabilityImage06;
        video1 = StringConstants.stabilityVideo06;
        //Ejercicio 02:
        title2 = getResources().getString(R.string.est_26);//titulo del ejercicio
        desc2 = getResources().getString(R.string.Desc_est_26);//desc del ejercicio
        gif2 = ExerciseImages.stabilityImage26;
        video2 = StringConstants.stabilityVideo26;
        //Ejercicio 03:
        title3 = getResources().getString(R.string.est_27);//titulo del ejercicio
        desc3 = getResources().getString(R.string.Desc_est_27);//desc del ejercicio
        gif3 = ExerciseImages.stabilityImage27;
        video3 = StringConstants.stabilityVideo27;
        //Ejercicio 04:
        title4 = getResources().getString(R.string.est_31);//titulo del ejercicio
        desc4 = getResources().getString(R.string.Desc_est_31);//desc del ejercicio
        gif4 = ExerciseImages.stabilityImage31;
        video4 = StringConstants.stabilityVideo31;
        //Ejercicio 05:
        title5 = getResources().getString(R.string.est_32);//titulo del ejercicio
        desc5 = getResources().getString(R.string.Desc_est_32);//desc del ejercicio
        gif5 = ExerciseImages.stabilityImage32;
        video5 = StringConstants.stabilityVideo32;
        //Ejercicio 06:
        title6 = getResources().getString(R.string.est_39);//titulo del ejercicio
        desc6 = getResources().getString(R.string.Desc_est_39);//desc del ejercicio
        gif6 = ExerciseImages.stabilityImage39;
        video6 = StringConstants.stabilityVideo39;
        //Ejercicio 07:
        title7 = getResources().getString(R.string.est_45);//titulo del ejercicio
        desc7 = getResources().getString(R.string.Desc_est_45);//desc del ejercicio
        gif7 = ExerciseImages.stabilityImage45;
        video7 = StringConstants.stabilityVideo45;
        //Ejercicio 08:
        title8 = getResources().getString(R.string.est_46);//titulo del ejercicio
        desc8 = getResources().getString(R.string.Desc_est_46);//desc del ejercicio
        gif8 = ExerciseImages.stabilityImage46;
        video8 = StringConstants.stabilityVideo46;
        //Ejercicio 09:
        title9 = getResources().getString(R.string.est_58);//titulo del ejercicio
        desc9 = getResources().getString(R.string.Desc_est_58);//desc del ejercicio
        gif9 = ExerciseImages.stabilityImage58;
        video9 = StringConstants.stabilityVideo58;
        //Ejercicio 10:
        title10 = getResources().getString(R.string.est_64);//titulo del ejercicio
        desc10 = getResources().getString(R.string.Desc_est_64);//desc del ejercicio
        gif10 = ExerciseImages.stabilityImage64;
        video10 = StringConstants.stabilityVideo64;
        //Ejercicio 11:
        title11 = getResources().getString(R.string.est_06);//titulo del ejercicio
        desc11 = getResources().getString(R.string.Desc_est_06);//desc del ejercicio
        gif11 = ExerciseImages.stabilityImage06;
        video11 = StringConstants.stabilityVideo06;
        //Ejercicio 12:
        title12 = getResources().getString(R.string.est_26);//titulo del ejercicio
        desc12 = getResources().getString(R.string.Desc_est_26);//desc del ejercicio
        gif12 = ExerciseImages.stabilityImage26;
        video12 = StringConstants.stabilityVideo26;
        //Ejercicio 13:
        title13 = getResources().getString(R.string.est_27);//titulo del ejercicio
        desc13 = getResources().getString(R.string.Desc_est_27);//desc del ejercicio
        gif13 = ExerciseImages.stabilityImage27;
        video13 = StringConstants.stabilityVideo27;
        //Ejercicio 14:
        title14 = getResources().getString(R.string.est_31);//titulo del ejercicio
        desc14 = getResources().getString(R.string.Desc_est_31);//desc del ejercicio
        gif14 = ExerciseImages.stabilityImage31;
        video14 = StringConstants.stabilityVideo31;
        //Ejercicio 15:
        title15 = getResources().getString(R.string.est_32);//titulo del ejercicio
        desc15 = getResources().getString(R.string.Desc_est_32);//desc del ejercicio
        gif15 = ExerciseImages.stabilityImage32;
        video15 = StringConstants.stabilityVideo32;

        //titulo, desc, image de los 15 ejer:
        // titles
        TextView title01 = findViewById(R.id.text01);
        // Each row id must exist in activity_clase_est_planes; if one is missing, findViewById
        // returns null and setText throws.
        title01.setText(title1);
        TextView title02 = findViewById(R.id.text02);
        title02.setText(title2);
        TextView title03 = findViewById(R.id.text03);
        title03.setText(title3);
        TextView title04 = findViewById(R.id.text04);
        title04.setText(title4);
        TextView title05 = findViewById(R.id.text05);
        title05.setText(title5);
        TextView title06 = findViewById(R.id.text06);
        title06.setText(title6);
        TextView title07 = findViewById(R.id.text07);
        title07.setText(title7);
        TextView title08 = findViewById(R.id.text08);
        title08.setText(title8);
        TextView title09 = findViewById(R.id.text09);
        title09.setText(title9);
        TextView titleView10 = findViewById(R.id.text10);
        titleView10.setText(title10);
        TextView titleView11 = findViewById(R.id.text11);
        titleView11.setText(title11);
        TextView titleView12 = findViewById(R.id.text12);
        titleView12.setText(title12);
        TextView titleView13 = findViewById(R.id.text13);
        titleView13.setText(title13);
        TextView titleView14 = findViewById(R.id.text14);
        titleView14.setText(title14);
        TextView titleView15 = findViewById(R.id.text15);
        titleView15.setText(title15);

        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each image string into its view asynchronously and ties the request to this
        // activity's lifecycle.
        Glide.with(this).load(gif1).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(gif2).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(gif3).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(gif4).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(gif5).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(gif6).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(gif7).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(gif8).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(gif9).into(gif09);
        GifImageView gifView10 = findViewById(R.id.gif10);
        Glide.with(this).load(gif10).into(gifView10);
        GifImageView gifView11 = findViewById(R.id.gif11);
        Glide.with(this).load(gif11).into(gifView11);
        GifImageView gifView12 = findViewById(R.id.gif12);
        Glide.with(this).load(gif12).into(gifView12);
        GifImageView gifView13 = findViewById(R.id.gif13);
        Glide.with(this).load(gif13).into(gifView13);
        GifImageView gifView14 = findViewById(R.id.gif14);
        Glide.with(this).load(gif14).into(gifView14);
        GifImageView gifView15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(gifView15);

        //Cantidad de Segundos de cada ejercicio:
        TextView sec01 = findViewById(R.id.secs01);
        // Every row shows the same exerciseSeconds value; this screen has no duration per
        // exercise.
        sec01.setText(exerciseSeconds);
        TextView sec02 = findViewById(R.id.secs02);
        sec02.setText(exerciseSeconds);
        TextView sec03 = findViewById(R.id.secs03);
        sec03.setText(exerciseSeconds);
        TextView sec04 = findViewById(R.id.secs04);
        sec04.setText(exerciseSeconds);
        TextView sec05 = findViewById(R.id.secs05);
        sec05.setText(exerciseSeconds);
        TextView sec06 = findViewById(R.id.secs06);
        sec06.setText(exerciseSeconds);
        TextView sec07 = findViewById(R.id.secs07);
        sec07.setText(exerciseSeconds);
        TextView sec08 = findViewById(R.id.secs08);
        sec08.setText(exerciseSeconds);
        TextView sec09 = findViewById(R.id.secs09);
        sec09.setText(exerciseSeconds);
        TextView sec10 = findViewById(R.id.secs10);
        sec10.setText(exerciseSeconds);
        TextView sec11 = findViewById(R.id.secs11);
        sec11.setText(exerciseSeconds);
        TextView sec12 = findViewById(R.id.secs12);
        sec12.setText(exerciseSeconds);
        TextView sec13 = findViewById(R.id.secs13);
        sec13.setText(exerciseSeconds);
        TextView sec14 = findViewById(R.id.secs14);
        sec14.setText(exerciseSeconds);
        TextView sec15 = findViewById(R.id.secs15);
        sec15.setText(exerciseSeconds);

        //LayOuts de los ejercicios:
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
        //Detalles de los ejercicios:
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleId, descId, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{title1, title2, title3, title4, title5, title6, title7, title8, title9, title10, title11, title12, title13, title14, title15},
        new String[]{desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc10, desc11, desc12, desc13, desc14, desc15},
        new String[]{gif1, gif2, gif3, gif4, gif5, gif6, gif7, gif8, gif9, gif10, gif11, gif12, gif13, gif14, gif15},
        new String[]{video1, video2, video3, video4, video5, video6, video7, video8, video9, video10, video11, video12, video13, video14, video15});
// Called right after set, with the plan key and the day as a literal number; a screen for another
// day must change this 28 and dayNumber together.
StretchRoutine.planDay("EstPlan1", 28);

        // Each row listener sets both stop flags and then opens DetailActCls with that row's
        // title, description, image and video under the keys titulo, desc, gif and video. Rows 2
        // to 15 repeat this pattern with their own slot.
        ejer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set before startActivity, so they are already in place when
                // onPause runs for the new screen; no restart is scheduled and the user resumes
                // with Continue.
                suspendedByUser = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title1);
                intent.putExtra("desc", desc1);
                intent.putExtra("gif", gif1);
                intent.putExtra("video", video1);
                startActivity(intent);
            }
        });

        ejer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspendedByUser = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", gif2);
                intent.putExtra("video", video2);
                startActivity(intent);
            }
        });

        ejer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspendedByUser = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", gif3);
                intent.putExtra("video", video3);
                startActivity(intent);
            }
        });

        ejer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspendedByUser = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", gif4);
                intent.putExtra("video", video4);
                startActivity(intent);
            }
        });

        ejer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspendedByUser = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", gif5);
                intent.putExtra("video", video5);
                startActivity(intent);
            }
        });

        ejer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspendedByUser = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", gif6);
                intent.putExtra("video", video6);
                startActivity(intent);
            }
        });

        ejer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspendedByUser = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", gif7);
                intent.putExtra("video", video7);
                startActivity(intent);
            }
        });

        ejer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspendedByUser = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", gif8);
                intent.putExtra("video", video8);
                startActivity(intent);
            }
        });

        ejer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspendedByUser = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title9);
                intent.putExtra("desc", desc9);
                intent.putExtra("gif", gif9);
                intent.putExtra("video", video9);
                startActivity(intent);
            }
        });

        ejer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspendedByUser = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);
                startActivity(intent);
            }
        });

        ejer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspendedByUser = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);
                startActivity(intent);
            }
        });

        ejer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspendedByUser = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);
                startActivity(intent);
            }
        });

        ejer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspendedByUser = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);
                startActivity(intent);
            }
        });

        ejer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspendedByUser = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", video14);
                startActivity(intent);
            }
        });

        ejer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspendedByUser = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }
        });
        progressBar = findViewById(R.id.progressBar);
        // Turns the bar half a turn, so its fill is drawn from the opposite end.
        progressBar.setRotation(180);
        countdownText = findViewById(R.id.timer);
        timer2View = findViewById(R.id.timer2);

        timer2View.setText(R.string.start);
        // The speaker is created once, here, and is then used by the pause button, startCountdown
        // and onFinish, so init must run before any of them can fire.
        voice = new TextToSpeaker();
        voice.init(this);
        //boton cerrar:
        ImageView buttoClose = findViewById(R.id.buttonClose);
        buttoClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onBackPressed, so the close button marks leaving and opens Plan1Est
                // just as the system Back does.
                onBackPressed();
            }
        });
        //boton menu:
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the menu without setting either stop flag.
                new MenuDialog(Dia28.this);
            }
        });
        //boton editar:
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only suspendedByUser is set, so the countdown stops on its next tick and stays
                // stopped after returning until Continue is pressed.
                suspendedByUser = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });
        // The default preferences hold the voz and pito switches, and every read here treats a
        // missing switch as on.
        prefs = PreferenceManager.getDefaultSharedPreferences(Dia28.this);

        //boton info
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspendedByUser = true; // Pausa la cuenta regresiva
                // InfoDialog shows itself from its constructor, so creating it is enough.
                new InfoDialog(Dia28.this);
            }
        });
        // Botón continuar
        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue starts again from remainingMillis, not from the full length; pressing
                // it while the timer runs cancels and replaces the timer at the current value.
                startCountdown();
            }
        });

        // Botón pausa
        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause phrase is spoken only when voz is on or unset.
                if (prefs.getBoolean("voz", true)) {
                    String serie = getResources().getString(R.string.sn_pause);
                    voice.speak(serie);
                }
                // The timer is not cancelled here: the flag makes the next onTick cancel it, and
                // remainingMillis keeps the last tick's value for Continue.
                suspendedByUser = true;
            }
        }); onNewIntent(getIntent());
    }
    /**
     * Starts or restarts the countdown from remainingMillis after clearing both stop flags; the
     * buttons, onTick, onFinish, onPause and onResume all work together through those flags.
     */
    private void startCountdown() {
        suspendedByUser = false;  // Desmarca la pausa al iniciar
        leaving = false;
        // The previous timer is cancelled first, so only one countdown created here is ever
        // running.
        if (countdown != null) countdown.cancel();
        // Built with remainingMillis as its length; onTick receives the time left in milliseconds.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stopping happens inside the tick: once either flag is set, the next tick
                // cancels, and remainingMillis keeps the previous tick's value.
                if (suspendedByUser || leaving) {
                    cancel();
                } else {
                    // Integer division rounds the seconds down: 9950 ms shows 9, and 999 ms shows
                    // 0.
                    countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                    timer2View.setText("");
                    // One progress unit per 100 ms: 10000 ms gives 100, and 4500 ms gives 45.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saved on every tick so that pause, Home and Continue can resume from this
                    // point.
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // Skips the hand-off when a pause or exit was flagged after the last tick.
                if (suspendedByUser || leaving) return;
                // Plays the alert when pito is on or unset.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Speaks exercise 1's title when voz is on or unset.
                    String serie = title1;
                    voice.speak(serie);
                }
                progressBar.setProgress(0);
                // Opens ActFrags and turns off the transition animation; StretchRoutine already
                // received the day's data in onCreate.
                Intent intent = new Intent(Dia28.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity finishes this activity and those below it in the task with the
                // same affinity, so Back from ActFrags does not return to this countdown.
                finishAffinity();
            }
        };
        countdown.start();
        // The start phrase is spoken after start, so it plays on a fresh start and on a resumed
        // countdown alike.
        if (prefs.getBoolean("voz", true)) {
            String serie = getResources().getString(R.string.start2);
            voice.speak(serie);
        }
    }

    @Override
    public void onBackPressed() {
        // Setting leaving first means a still-running timer cancels on its next tick and onPause
        // does not schedule a restart.
        leaving = true; // Marca que se está saliendo de la actividad
        finish();
        // Back opens Plan1Est as a new screen instead of returning to whatever lies below in the
        // stack.
        startActivity(new Intent(Dia28.this, Plan1Est.class));
    }

    /**
     * Bottom dialog that sums up the day; it reads the outer class's static fields, so it shows
     * whatever onCreate last stored.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // The dialog takes the full width, with its height sized to the content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Anchored to the bottom; the DialogAnimation style set just above controls how it
            // enters and leaves.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textDia = dialog.findViewById(R.id.textDia);
            textDia.setText(dayNumber);
            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            // plansRes, titleId, descId and coachRes are resource ids resolved by setText(int),
            // while exerciseSeconds and restSeconds are set as plain strings.
            textPlanes.setText(plansRes);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleId);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descId);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This only dismisses the dialog; suspendedByUser stays set, so a countdown
                    // paused by the info button needs Continue to run again.
                    dialog.dismiss();

                }
            });
            dialog.show();
        }
    }
    @Override
    public void onPause() {
        // adView stays null until the posted loadBannerAd has run, hence the check.
        if (adView != null)
            adView.pause();
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(suspendedByUser || leaving)) {
            // For example, pressing Home with 6400 ms left cancels the timer here, and onResume
            // starts it again from 6400 ms.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the banner view when the activity is destroyed.
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so a later onPause decides afresh whether a
        // restart is needed.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // Resumes the banner once the countdown has been handled; adView stays null until the
        // banner is built.
        if (adView != null)
            adView.resume();
    }
}
