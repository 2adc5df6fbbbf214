/*
 * Shows day 22 of the third stretching plan: a header, fifteen exercise rows with animated images
 * and durations, a ten-second start countdown and a bottom banner ad for users without a
 * subscription flag. onCreate fills the static exercise fields, hands the same lists to
 * StretchRoutine, wires the buttons and sets up the countdown views. The paused and leaving flags
 * are shared by the row listeners, the pause, info and settings buttons, onPause, onBackPressed
 * and the countdown callbacks. startCountdown clears both flags and resumes from remainingMillis.
 * When the countdown ends, the workout player ActFrags opens and this task's activities are
 * closed.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias;

import android.app.Activity;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Plan3Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.stretch.StretchRoutine;

public class Dia22 extends AppCompatActivity {

    /**
     * Static, so each value lives on the class rather than on one screen instance and is
     * overwritten whenever onCreate runs again; the seconds are kept as strings because they are
     * written straight into TextViews.
     */
    public static String dayNumber, restSeconds, exerciseSeconds;
    /**
     * Android resource ids set in onCreate and read again by InfoDialog to fill the same header
     * texts in the popup.
     */
    public static int dayNameRes, plansRes, titleRes, descRes, coachRes, imageRes;

    /**
     * Four strings per exercise (title, description, image URL, video URL), numbered 1 to 15 in
     * row order; rows 12 to 15 keep their description in the descriptionTitle fields, which
     * onCreate and the row listeners use consistently.
     */
    public static String   exerciseTitle1,    descriptionText1, gifUrl1, videoUrl1,
            exerciseTitle2,    descriptionText2, gifUrl2, videoUrl2,
            exerciseTitle3,    descriptionText3, gifUrl3, videoUrl3,
            exerciseTitle4,    descriptionText4, gifUrl4, videoUrl4,
            exerciseTitle5,    descriptionText5, gifUrl5, videoUrl5,
            exerciseTitle6,    descriptionText6, gifUrl6, videoUrl6,
            exerciseTitle7,    descriptionText7, gifUrl7, videoUrl7,
            exerciseTitle8,    descriptionText8, gifUrl8, videoUrl8,
            exerciseTitle9,    descriptionText9, gifUrl9, videoUrl9,
            exerciseTitle10,    descriptionText10, gifUrl10, videoUrl10,
            exerciseTitle11,    descriptionText11, gifUrl11, videoUrl11,
            exerciseTitle12,    descriptionTitle12, gifUrl12, videoUrl12,
            exerciseTitle13,    descriptionTitle13, gifUrl13, videoUrl13,
            exerciseTitle14,    descriptionTitle14, gifUrl14, videoUrl14,
            exerciseTitle15,    descriptionTitle15, gifUrl15, videoUrl15;


    /**
     * Default app preferences, assigned in onCreate; holds the "voz" (voice) and "pito" (beep)
     * switches, both read with a default of true.
     */
    private SharedPreferences prefs;

    /**
     * Returns the stored flag or false when the key is missing, so a fresh install counts as not
     * subscribed.
     */
    public boolean isPrefOn(String id) {
        return getAppPrefs().getBoolean(id, false);
    }

    // SharedPreferences donde se leen los flags de suscripción.
    private SharedPreferences getAppPrefs() {
        // Subscription flags live in this named private file, separate from the default
        // preferences held in prefs.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Helper para leer booleanos de SharedPreferences
    public boolean isPrefFlag(String id) {
        // Reads the same file as isPrefOn with the same false default; the two helpers give
        // identical results for any key.
        SharedPreferences p = getAppPrefs();
        return p.getBoolean(id, false);
    }


    /**
     * Ad unit given to each AdView that loadAd creates.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Stays null until the posted loadAd runs, which is why the lifecycle methods check it before
     * pausing, resuming or destroying.
     */
    private AdView adView;
    private FrameLayout adContainer;

    private TextToSpeaker speechHelper=null;
    /**
     * Milliseconds left on the start countdown: 10,000 at first, then overwritten on every tick so
     * pausing and continuing resumes where it stopped rather than from ten seconds.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a countdown that was running without a pause; onResume
     * clears it and restarts.
     */
    private boolean restartOnResume = false;
    private TextView timerText, startText;
    private ProgressBar progressBar;
    /**
     * Set by the pause, info, settings and row buttons; the countdown checks it on each tick and
     * stops itself.
     */
    private boolean paused = false;
    /**
     * Set when the screen is being left on purpose (back, opening an exercise detail), so onPause
     * does not schedule a restart.
     */
    private boolean leaving = false;

    private AdSize getAdSize() {
        // Computes an anchored adaptive banner size from the container width in
        // density-independent pixels.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Before layout the container can report 0 width, so the full screen width is used
        // instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels to dp, truncated: a 1080 px wide screen at density 2.75 gives 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadAd() {
        // A new AdView is built on each call; removeAllViews keeps earlier ones from stacking
        // inside the container.
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Size is computed after the view is added, because getAdSize reads the container width.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait so a rotation does not recreate the activity and rebuild the
        // countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        // ===== AdMob =====
        Log.d("MyActivity",
                "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback does nothing; the banner request in loadAd is made independently
        // of it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Aquí podrías verificar el estado de los adaptadores de mediación.
            }
        });

        // Devices whose ids are listed here receive test ads instead of live ones.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Mostrar el contenedor de ad sólo si el usuario NO es premium/lifetime
        boolean hasPremium  = isPrefFlag(SubsActivity.PREF_SUB_MONTHLY);
        boolean hasLifetime = isPrefFlag(SubsActivity.PREF_SUB_YEARLY);
        boolean hasStarter  = isPrefFlag(SubsActivity.PREF_SUB_LIFETIME);
        boolean hasModel    = isPrefOn(SubsActivity.PREF_SUB_ACTIVE);

        boolean isPremium = hasPremium || hasLifetime || hasStarter || hasModel;
        // GONE also removes the space the banner would take.
        adContainer.setVisibility(isPremium ? View.GONE : View.VISIBLE);

        // Cargar el ad cuando el layout ya mide.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after the first layout pass, when the container usually has
                // its measured width; it runs whether or not the container is visible.
                loadAd();
            }
        });

        // Day number and resource ids used by the header now and by InfoDialog later.
        dayNumber = "22";   // <- el Nº de día
        dayNameRes=R.string.dia22; //<- el dias
        titleRes=R.string.est_warm_01; //<--- el titulo
        coachRes=R.string.est_plans_03_desc;//<--(Descripcion del plan)
        descRes=R.string.Desc_estiramientoa;//<---(descripcion rutina)
        plansRes=R.string.est_plans_03; //<---/Nombre del plan
        imageRes=R.drawable.est_plans_03;//<---/la foto del plan

        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.textDia)).setText(dayNumber);

        // Seconds per exercise and rest between exercises; both appear in each row, the info popup
        // and the StretchRoutine call.
        exerciseSeconds="30";
        restSeconds="15";

        // Each block pulls title and description from string resources and the image and video
        // URLs from menu.ExerciseImages and menu.StringConstants; the four exercises 02, 03, 04
        // and 40 repeat in that order, filling rows 1-4, 5-8, 9-12 and, with the first three,
        // 13-15.
        exerciseTitle1    =  getResources().getString(R.string.z02);
        descriptionText1 =  getResources().getString(R.string.Desc_z02);
        gifUrl1=  menu.ExerciseImages.exerciseImage02;
        videoUrl1= menu.StringConstants.exerciseVideo02;

        exerciseTitle2    =  getResources().getString(R.string.z03);
        descriptionText2 =  getResources().getString(R.string.Desc_z03);
        gifUrl2=  menu.ExerciseImages.exerciseImage03;
        videoUrl2= menu.StringConstants.exerciseVideo03;

        exerciseTitle3    =  getResources().getString(R.string.z04);
        descriptionText3 =  getResources().getString(R.string.Desc_z04);
        gifUrl3= menu.ExerciseImages.exerciseImage04;
        videoUrl3= menu.StringConstants.exerciseVideo04;

        exerciseTitle4    =  getResources().getString(R.string.z40);
        descriptionText4 =  getResources().getString(R.string.Desc_z40);
        gifUrl4=  menu.ExerciseImages.exerciseImage40;
        videoUrl4= menu.StringConstants.exerciseVideo40;

        exerciseTitle5    =  getResources().getString(R.string.z02);
        descriptionText5 =  getResources().getString(R.string.Desc_z02);
        gifUrl5=  menu.ExerciseImages.exerciseImage02;
        videoUrl5= menu.StringConstants.exerciseVideo02;

        exerciseTitle6    =  getResources().getString(R.string.z03);
        descriptionText6 =  getResources().getString(R.string.Desc_z03);
        gifUrl6=  menu.ExerciseImages.exerciseImage03;
        videoUrl6= menu.StringConstants.exerciseVideo03;

        exerciseTitle7    =  getResources().getString(R.string.z04);
        descriptionText7 =  getResources().getString(R.string.Desc_z04);
        gifUrl7=  menu.ExerciseImages.exerciseImage04;
        videoUrl7= menu.StringConstants.exerciseVideo04;

        exerciseTitle8    =  getResources().getString(R.string.z40);
        descriptionText8 =  getResources().getString(R.string.Desc_z40);
        gifUrl8=  menu.ExerciseImages.exerciseImage40;
        videoUrl8= menu.StringConstants.exerciseVideo40;

        exerciseTitle9    =  getResources().getString(R.string.z02);
        descriptionText9 =  getResources().getString(R.string.Desc_z02);
        gifUrl9=  menu.ExerciseImages.exerciseImage02;
        videoUrl9= menu.StringConstants.exerciseVideo02;

        exerciseTitle10    =  getResources().getString(R.string.z03);
        descriptionText10 =  getResources().getString(R.string.Desc_z03);
        gifUrl10=  menu.ExerciseImages.exerciseImage03;
        videoUrl10= menu.StringConstants.exerciseVideo03;

        exerciseTitle11    =  getResources().getString(R.string.z04);
        descriptionText11 =  getResources().getString(R.string.Desc_z04);
        gifUrl11=  menu.ExerciseImages.exerciseImage04;
        videoUrl11= menu.StringConstants.exerciseVideo04;

        exerciseTitle12    =  getResources().getString(R.string.z40);
        descriptionTitle12 =  getResources().getString(R.string.Desc_z40);
        gifUrl12=  menu.ExerciseImages.exerciseImage40;
        videoUrl12= menu.StringConstants.exerciseVideo40;

        exerciseTitle13    =  getResources().getString(R.string.z02);
        descriptionTitle13 =  getResources().getString(R.string.Desc_z02);
        gifUrl13=  menu.ExerciseImages.exerciseImage02;
        videoUrl13= menu.StringConstants.exerciseVideo02;

        exerciseTitle14    =  getResources().getString(R.string.z03);
        descriptionTitle14 =  getResources().getString(R.string.Desc_z03);
        gifUrl14=  menu.ExerciseImages.exerciseImage03;
        videoUrl14= menu.StringConstants.exerciseVideo03;

        exerciseTitle15    =  getResources().getString(R.string.z04);
        descriptionTitle15 =  getResources().getString(R.string.Desc_z04);
        gifUrl15=  menu.ExerciseImages.exerciseImage04;
        videoUrl15= menu.StringConstants.exerciseVideo04;

        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle1);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle2);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle3);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle4);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle5);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle6);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle7);
        ((TextView) findViewById(R.id.text08)).setText(exerciseTitle8);
        ((TextView) findViewById(R.id.text09)).setText(exerciseTitle9);
        ((TextView) findViewById(R.id.text10)).setText(exerciseTitle10);
        ((TextView) findViewById(R.id.text11)).setText(exerciseTitle11);
        ((TextView) findViewById(R.id.text12)).setText(exerciseTitle12);
        ((TextView) findViewById(R.id.text13)).setText(exerciseTitle13);
        ((TextView) findViewById(R.id.text14)).setText(exerciseTitle14);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle15);

        // Glide loads each image URL into its GifImageView, one per row in the same order as the
        // titles.
        GifImageView gif01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(gifUrl1).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(gifUrl2).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(gifUrl3).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(gifUrl4).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(gifUrl5).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(gifUrl6).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(gifUrl7).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(gifUrl8).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(gifUrl9).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(gifUrl10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(gifUrl11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(gifUrl12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(gifUrl13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(gifUrl14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(gifUrl15).into(gif15);

        ((TextView) findViewById(R.id.secs01)).setText    (exerciseSeconds);
        ((TextView) findViewById(R.id.secs02)).setText    (exerciseSeconds);
        ((TextView) findViewById(R.id.secs03)).setText    (exerciseSeconds);
        ((TextView) findViewById(R.id.secs04)).setText    (exerciseSeconds);
        ((TextView) findViewById(R.id.secs05)).setText    (exerciseSeconds);
        ((TextView) findViewById(R.id.secs06)).setText    (exerciseSeconds);
        ((TextView) findViewById(R.id.secs07)).setText    (exerciseSeconds);
        ((TextView) findViewById(R.id.secs08)).setText    (exerciseSeconds);
        ((TextView) findViewById(R.id.secs09)).setText    (exerciseSeconds);
        ((TextView) findViewById(R.id.secs10)).setText    (exerciseSeconds);
        ((TextView) findViewById(R.id.secs11)).setText    (exerciseSeconds);
        ((TextView) findViewById(R.id.secs12)).setText    (exerciseSeconds);
        ((TextView) findViewById(R.id.secs13)).setText    (exerciseSeconds);
        ((TextView) findViewById(R.id.secs14)).setText    (exerciseSeconds);
        ((TextView) findViewById(R.id.secs15)).setText    (exerciseSeconds);

        //each exercise row opens DetailActCls
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // Row containers, looked up once so each can get its own click listener below.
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

        // Each row sets both paused and leaving, so a running countdown stops on its next tick
        // before DetailActCls opens. DetailActCls receives these four extras under the keys
        // "titulo", "desc", "gif" and "video".
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{descriptionText1, descriptionText2, descriptionText3, descriptionText4, descriptionText5, descriptionText6, descriptionText7, descriptionText8, descriptionText9, descriptionText10, descriptionText11, descriptionTitle12, descriptionTitle13, descriptionTitle14, descriptionTitle15},
                new String[]{gifUrl1, gifUrl2, gifUrl3, gifUrl4, gifUrl5, gifUrl6, gifUrl7, gifUrl8, gifUrl9, gifUrl10, gifUrl11, gifUrl12, gifUrl13, gifUrl14, gifUrl15},
                new String[]{videoUrl1, videoUrl2, videoUrl3, videoUrl4, videoUrl5, videoUrl6, videoUrl7, videoUrl8, videoUrl9, videoUrl10, videoUrl11, videoUrl12, videoUrl13, videoUrl14, videoUrl15});
        // Passes the plan key and this day's number along with the routine.
        StretchRoutine.planDay("EstPlan3", 22);
        // Leaving is set here, so onPause does not schedule a restart; on return the timer stays
        // stopped until continuar calls startCountdown, which clears both flags.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                // Each listener sends its own row's four fields; row 12 onward reads the
                // descriptionTitle fields.
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", descriptionText1);
                intent.putExtra("gif", gifUrl1);
                intent.putExtra("video", videoUrl1);
                Dia22.this.startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", descriptionText2);
                intent.putExtra("gif", gifUrl2);
                intent.putExtra("video", videoUrl2);
                Dia22.this.startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", descriptionText3);
                intent.putExtra("gif", gifUrl3);
                intent.putExtra("video", videoUrl3);
                Dia22.this.startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", descriptionText4);
                intent.putExtra("gif", gifUrl4);
                intent.putExtra("video", videoUrl4);
                Dia22.this.startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", descriptionText5);
                intent.putExtra("gif", gifUrl5);
                intent.putExtra("video", videoUrl5);
                Dia22.this.startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", descriptionText6);
                intent.putExtra("gif", gifUrl6);
                intent.putExtra("video", videoUrl6);
                Dia22.this.startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", descriptionText7);
                intent.putExtra("gif", gifUrl7);
                intent.putExtra("video", videoUrl7);
                Dia22.this.startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", descriptionText8);
                intent.putExtra("gif", gifUrl8);
                intent.putExtra("video", videoUrl8);
                Dia22.this.startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", descriptionText9);
                intent.putExtra("gif", gifUrl9);
                intent.putExtra("video", videoUrl9);
                Dia22.this.startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", descriptionText10);
                intent.putExtra("gif", gifUrl10);
                intent.putExtra("video", videoUrl10);
                Dia22.this.startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", descriptionText11);
                intent.putExtra("gif", gifUrl11);
                intent.putExtra("video", videoUrl11);
                Dia22.this.startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", descriptionTitle12);
                intent.putExtra("gif", gifUrl12);
                intent.putExtra("video", videoUrl12);
                Dia22.this.startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", descriptionTitle13);
                intent.putExtra("gif", gifUrl13);
                intent.putExtra("video", videoUrl13);
                Dia22.this.startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", descriptionTitle14);
                intent.putExtra("gif", gifUrl14);
                intent.putExtra("video", videoUrl14);
                Dia22.this.startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", descriptionTitle15);
                intent.putExtra("gif", gifUrl15);
                intent.putExtra("video", videoUrl15);
                Dia22.this.startActivity(intent);
            }
        });
//--Circle
        progressBar =   findViewById( R.id.progressBar);
        // Rotated half a turn, so the bar fills and drains from the opposite side of its default
        // direction.
        progressBar.setRotation(180f);
        timerText =     findViewById( R.id.timer);
        startText =     findViewById( R.id.timer2);
        startText.setText(R.string.start);

        // initialize speech helper to give voice prompts
        speechHelper = new TextToSpeaker();
        // Initialised here with this activity, before any button can call speak.
        speechHelper.init(this);

        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Close button
                onBackPressed();
            }
        });

        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the menu popup tied to this activity.
                new menu.MenuDialog(Dia22.this);
            }
        });

        ((ImageView) findViewById(R.id.buttonEditar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Button opens user settings
                paused = true;
                Activity a = Dia22.this;
                Intent i = new Intent(a.getApplication(), UserSettingsActivity.class);
                a.startActivity(i);
            }
        });

        // Assigned before the continuar and pausa listeners can run, since both paths read it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing first makes a running countdown stop on its next tick while the popup is
                // open; the user resumes with continuar.
                paused = true;
                //Button info
                new InfoDialog(Dia22.this);
            }
        });

        ((ImageView) findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts or resumes the countdown from remainingMillis; pressing it again while
                // running cancels the old timer and starts a fresh one from the last tick.
                startCountdown();
            }
        });

        ((ImageView) findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The voice switch defaults to true, so the pause is announced unless the user
                // turned voice off.
                if (prefs.getBoolean("voz", true)) {
                    String tts = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(tts);
                }
                // The timer is not cancelled here; it stops itself on its next tick, and onFinish
                // also checks this flag in case the end arrives first.
                paused = true;
            }
        });

        // The launch intent is passed through onNewIntent once setup is complete.
        onNewIntent(getIntent());

    }

    @Override
    public void onPause() {
        // Null when the posted loadAd has not run yet.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before restarting so a later resume does not restart a countdown twice.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Set before finishing so a running countdown cancels on its next tick and onPause does
        // not schedule a restart.
        leaving = true;
        finish();
        // Back always returns to the plan screen by starting it explicitly after finishing this
        // one.
        Intent i = new Intent(this, Plan3Est.class);
        startActivity(i);
    }

    /**
     * Inner class only for its constructor, which builds, fills and shows the plan and routine
     * popup in one step; creating an instance is enough to display it.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // Transparent window background so only the layout's own shape is visible; full width,
            // content height, anchored to the bottom with the DialogAnimation style.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(plansRes);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachRes);
            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // The dialog has no reference outside this constructor; only its OK button or a cancel
            // closes it.
            dialog.show();
        }
    }

    private void startCountdown() {
        // Both flags cleared first, otherwise the new timer would cancel itself on its very first
        // tick.
        paused = false;
        leaving = false;

        // Any earlier timer is cancelled so two timers never write remainingMillis and the views
        // at the same time.
        if (countdown != null) countdown.cancel();
        // Starts from whatever remainingMillis holds, 10,000 on a first start; the 100 matches the
        // divide by 100 used for the progress value.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || leaving) {
                    // Stops further ticks; remainingMillis keeps the previous tick's value, so a
                    // later start resumes from there.
                    cancel();
                }
                else {
                    // Integer division truncates: 7,450 ms shows "7" and sets progress to 74,
                    // while the start label is cleared once counting begins.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    startText.setText("");
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // A finish that arrives after a pause or leave request does nothing, so the player
                // does not open behind a dialog or another screen.
                if (paused || leaving) return;
                // Beep and voice switches both default to true when never set.
                if (prefs.getBoolean("pito", true)) AlertSound.playAlert(getApplicationContext()); // sound
                String tts;
                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise's title, the one the player opens on.
                    tts = exerciseTitle1 ;
                    speechHelper.speak(tts);
                }
                progressBar.setProgress(0); // reset progress indicator

                Intent ji = new Intent(Dia22.this, ActFrags.class);
                startActivity(ji);

                // No transition animation, then finishAffinity closes this activity and those
                // below it in the task with the same affinity, leaving the player on top.
                overridePendingTransition(0, 0); //disables animations between activities
                finishAffinity();
            }
        };
        // Started before the spoken prompt so the countdown runs during the announcement.
        countdown.start();

        // The start prompt is spoken on every start, including a resume after pause or after
        // onResume restarts the timer.
        if (prefs.getBoolean("voz", true)) {
            String tts = getResources().getString(R.string.start2);
            speechHelper.speak(tts);
        }
    }
}
