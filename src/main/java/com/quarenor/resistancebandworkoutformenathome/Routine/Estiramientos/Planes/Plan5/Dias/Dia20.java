/*
 * Shows day 20 of stretching plan 5: fifteen exercise rows with titles, animated images and a
 * fixed 20-second duration, a start countdown, and an ad banner that is hidden when any purchase
 * flag is set. onCreate fills the class's static fields with this day's resource ids and exercise
 * strings, binds them to the rows, passes the same data to StretchRoutine, and wires every button.
 * The countdown runs in startTimer and is governed by two shared flags, userInteracting and
 * leaving: taps that open another screen or pause set them, each tick checks them, and
 * onPause/onResume use them to decide whether to restart. When the countdown finishes
 * uninterrupted, the activity opens ActFrags and closes itself.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan5.Dias;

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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Plan5Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;
import app.stretch.StretchRoutine;

/**
 * Single screen for this day. The only lifecycle callbacks with custom logic are onCreate,
 * onPause, onResume, onDestroy and onBackPressed; the inner InfoDialog reads the static fields set
 * here.
 */
public class Dia20  extends AppCompatActivity {


    /**
     * Resource ids for this day's header, description, coach text, plan name and picture. They are
     * static, so they outlive the activity instance and are overwritten on each onCreate;
     * InfoDialog reads them through setText(int), which resolves them as string resources.
     */
    public static int imageRes, titleRes, descRes, dayTitleRes, plansRes;
    public static int coachRes;
    /**
     * Holder for the banner; loadAd replaces its children with a new AdView, so it holds at most
     * one ad at a time.
     */
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Created and initialised in onCreate; used for the pause announcement, the start announcement
     * and the exercise name spoken when the countdown ends.
     */
    private TextToSpeaker voiceTts = null;
    /**
     * The default shared preferences, where the "voz" (voice) and "pito" (beep) switches are read.
     * It is assigned in onCreate before any click or timer callback can read it.
     */
    private SharedPreferences prefs;

    // USUARIO REALIZA ACCION ACTIVA-INACTIVA
    private boolean userInteracting = false, leaving = false;


    /**
     * Per-exercise strings, one set per numbered exercise (19, 20, 21, 26, 27, 30, 32, 40, 45, 46,
     * 70 to 74). They are static and filled in onCreate, so every row listener and StretchRoutine
     * see this day's values.
     */
    public static String exerciseDesc19, exerciseDesc20, exerciseDesc21, exerciseDesc26, exerciseDesc27, exerciseDesc30, exerciseDesc32, exerciseDesc40;
    public static String exerciseDesc45, exerciseDesc46, exerciseDesc70, exerciseDesc71, exerciseDesc72, exerciseDesc73, exerciseDesc74;
    public static String exerciseGif19, exerciseGif20, exerciseGif21, exerciseGif26, exerciseGif27, exerciseGif30, exerciseGif32, exerciseGif40;
    public static String exerciseGif45, exerciseGif46, exerciseGif70, exerciseGif71, exerciseGif72, exerciseGif73, exerciseGif74;
    public static String exerciseVideo19, exerciseVideo20, exerciseVideo21, exerciseVideo26, exerciseVideo27, exerciseVideo30, exerciseVideo32, exerciseVideo40;
    public static String exerciseVideo45, exerciseVideo46, exerciseVideo70, exerciseVideo71, exerciseVideo72, exerciseVideo73, exerciseVideo74;
    public static String exerciseTitle19, exerciseTitle20, exerciseTitle21, exerciseTitle26, exerciseTitle27, exerciseTitle30, exerciseTitle32, exerciseTitle40;
    public static String exerciseTitle45, exerciseTitle46, exerciseTitle70, exerciseTitle71, exerciseTitle72, exerciseTitle73, exerciseTitle74;

    /**
     * Kept as strings because they go straight into TextViews; the duration and rest values appear
     * on every row and in InfoDialog.
     */
    public static String dayNumber, exerciseRestSecs, exerciseTimeSecs;


    /**
     * Marking leaving first makes any running countdown cancel itself on its next tick and keeps
     * onPause from scheduling a restart, because this activity is finishing while Plan5Est is
     * being opened.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        startActivity( new Intent(this, Plan5Est.class) );
    }

    /**
     * Builds the whole screen in one pass: ads, static day data, row bindings, StretchRoutine
     * setup, button handlers, then the timer views. No countdown starts until the continuar button
     * is tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so rotation does not recreate the activity and reset remainingMillis
        // to its initial value.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        /**
         * Agregar ID prueba
         */
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty; loadAd does not wait for initialisation and is only
        // deferred by the view post below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });
        // Registers a test device id list with the ads SDK; requests made from a listed device are
        // served test ads.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345"))  .build());


        // ID Anuncio
        adContainer = findViewById(R.id.ad_view_container);

        // The banner is hidden if any of the three purchase flags or the active-subscription flag
        // is true. All four are read from the "MyPrf2023_1" file with a default of false, so a key
        // that was never written counts as not purchased and the banner stays visible.
        adContainer.setVisibility(
                isPurchaseFlagSet( SubsActivity.PREF_SUB_MONTHLY ) ||
                        isPurchaseFlagSet( SubsActivity.PREF_SUB_YEARLY ) ||
                        isPurchaseFlagSet( SubsActivity.PREF_SUB_LIFETIME ) ||
                        isPrefEnabled( SubsActivity.PREF_SUB_ACTIVE )

                        ? View.GONE : View.VISIBLE);

        // Posting runs loadAd after the container has been laid out, so createAdSize can read a
        // measured width instead of 0. This post is made whether or not the container is visible.
        adContainer.post(new Runnable() {
            @Override public void run() { loadAd(); }
        });


        /**
         * DATOSS *****************************************
         */

        dayNumber = "20";
        // This day's fixed content. These values are what InfoDialog later displays, so changing
        // them here changes the dialog too.
        dayTitleRes = R.string.dia20;
        titleRes = R.string.est_warm_09;
        coachRes = R.string.est_plans_05_desc;
        descRes = R.string.Desc_estiramientob;
        plansRes = R.string.est_plans_05;
        imageRes = R.drawable.est_plans_05;

        ((ImageView)  findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.textDia)).setText(dayNumber);

        // Both durations are in seconds. exerciseTimeSecs fills every secs row and InfoDialog;
        // both values are also passed to StretchRoutine.set.
        exerciseTimeSecs = "20";
        exerciseRestSecs = "15";

        // Each exercise is filled as a block of four values: localized title and description from
        // resources, image reference from ExerciseImages, video reference from StringConstants.
        // The row order below follows these blocks.
        exerciseTitle19 = getResources().getString( R.string.est_19 );
        exerciseDesc19 = getResources().getString( R.string.Desc_est_19 );
        exerciseGif19 = ExerciseImages.stabilityImage19;
        exerciseVideo19 = StringConstants.video19;

        exerciseTitle20 = getResources().getString( R.string.est_20 );
        exerciseDesc20 = getResources().getString( R.string.Desc_est_20 );
        exerciseGif20 = ExerciseImages.stabilityImage20;
        exerciseVideo20 = StringConstants.video20;

        exerciseTitle21 = getResources().getString( R.string.est_21 );
        exerciseDesc21 = getResources().getString( R.string.Desc_est_21 );
        exerciseGif21 = ExerciseImages.stabilityImage21;
        exerciseVideo21 = StringConstants.video21;

        exerciseTitle26 = getResources().getString( R.string.est_26 );
        exerciseDesc26 = getResources().getString( R.string.Desc_est_26 );
        exerciseGif26 = ExerciseImages.stabilityImage26;
        exerciseVideo26 = StringConstants.video26;

        exerciseTitle27 = getResources().getString( R.string.est_27 );
        exerciseDesc27 = getResources().getString( R.string.Desc_est_27 );
        exerciseGif27 = ExerciseImages.stabilityImage27;
        exerciseVideo27 = StringConstants.video27;

        exerciseTitle30 = getResources().getString( R.string.est_30 );
        exerciseDesc30 = getResources().getString( R.string.Desc_est_30 );
        exerciseGif30 = ExerciseImages.stabilityImage30;
        exerciseVideo30 = StringConstants.video30;

        exerciseTitle32 = getResources().getString( R.string.est_32 );
        exerciseDesc32 = getResources().getString( R.string.Desc_est_32 );
        exerciseGif32 = ExerciseImages.stabilityImage32;
        exerciseVideo32 = StringConstants.video32;

        exerciseTitle40 = getResources().getString( R.string.est_40 );
        exerciseDesc40 = getResources().getString( R.string.Desc_est_40 );
        exerciseGif40 = ExerciseImages.stabilityImage40;
        exerciseVideo40 = StringConstants.video40;

        exerciseTitle45 = getResources().getString( R.string.est_45 );
        exerciseDesc45 = getResources().getString( R.string.Desc_est_45 );
        exerciseGif45 = ExerciseImages.stabilityImage45;
        exerciseVideo45 = StringConstants.video45;

        exerciseTitle46 = getResources().getString( R.string.est_46 );
        exerciseDesc46 = getResources().getString( R.string.Desc_est_46 );
        exerciseGif46 = ExerciseImages.stabilityImage46;
        exerciseVideo46 = StringConstants.video46;

        exerciseTitle70 = getResources().getString( R.string.est_70 );
        exerciseDesc70 = getResources().getString( R.string.Desc_est_70 );
        exerciseGif70 = ExerciseImages.stabilityImage70;
        exerciseVideo70 = StringConstants.video70;

        exerciseTitle71 = getResources().getString( R.string.est_71 );
        exerciseDesc71 = getResources().getString( R.string.Desc_est_71 );
        exerciseGif71 = ExerciseImages.stabilityImage71;
        exerciseVideo71 = StringConstants.video71;

        exerciseTitle72 = getResources().getString( R.string.est_72 );
        exerciseDesc72 = getResources().getString( R.string.Desc_est_72 );
        exerciseGif72 = ExerciseImages.stabilityImage72;
        exerciseVideo72 = StringConstants.video72;

        exerciseTitle73 = getResources().getString( R.string.est_73 );
        exerciseDesc73 = getResources().getString( R.string.Desc_est_73 );
        exerciseGif73 = ExerciseImages.stabilityImage73;
        exerciseVideo73 = StringConstants.video73;

        exerciseTitle74 = getResources().getString( R.string.est_74 );
        exerciseDesc74 = getResources().getString( R.string.Desc_est_74 );
        exerciseGif74 = ExerciseImages.stabilityImage74;
        exerciseVideo74 = StringConstants.video74;

        // MENU EJERCICIOS
        // CONFIGURAR
        ((TextView)findViewById(R.id.text01)).setText(exerciseTitle19);
        ((TextView)findViewById(R.id.text02)).setText(exerciseTitle20);
        ((TextView)findViewById(R.id.text03)).setText(exerciseTitle21);
        ((TextView)findViewById(R.id.text04)).setText(exerciseTitle26);
        ((TextView)findViewById(R.id.text05)).setText(exerciseTitle27);
        ((TextView)findViewById(R.id.text06)).setText(exerciseTitle30);
        ((TextView)findViewById(R.id.text07)).setText(exerciseTitle32);
        ((TextView)findViewById(R.id.text08)).setText(exerciseTitle40);
        ((TextView)findViewById(R.id.text09)).setText(exerciseTitle45);
        ((TextView)findViewById(R.id.text10)).setText(exerciseTitle46);
        ((TextView)findViewById(R.id.text11)).setText(exerciseTitle70);
        ((TextView)findViewById(R.id.text12)).setText(exerciseTitle71);
        ((TextView)findViewById(R.id.text13)).setText(exerciseTitle72);
        ((TextView)findViewById(R.id.text14)).setText(exerciseTitle73);
        ((TextView)findViewById(R.id.text15)).setText(exerciseTitle74);

        // CONFIGURAR
        GifImageView gifView01 = this.findViewById(R.id.gif01);
        // Glide.with(this) ties the image request to this activity's lifecycle. exerciseGif19 is
        // loaded as whatever reference ExerciseImages holds, so rows 1 to 15 show exercises 19 to
        // 74 in the same order as the titles.
        Glide.with(this).load( exerciseGif19 ).into(gifView01);

        GifImageView gifView02 = this.findViewById(R.id.gif02);
        Glide.with(this).load( exerciseGif20 ).into(gifView02);

        GifImageView gifView03 = this.findViewById(R.id.gif03);
        Glide.with(this).load( exerciseGif21 ).into(gifView03);

        GifImageView gifView04 = this.findViewById(R.id.gif04);
        Glide.with(this).load( exerciseGif26 ).into(gifView04);

        GifImageView gifView05 = this.findViewById(R.id.gif05);
        Glide.with(this).load( exerciseGif27 ).into(gifView05);

        GifImageView gifView06 = this.findViewById(R.id.gif06);
        Glide.with(this).load( exerciseGif30 ).into(gifView06);

        GifImageView gifView07 = this.findViewById(R.id.gif07);
        Glide.with(this).load( exerciseGif32 ).into(gifView07);

        GifImageView gifView08 = this.findViewById(R.id.gif08);
        Glide.with(this).load( exerciseGif40 ).into(gifView08);

        GifImageView gifView09 = this.findViewById(R.id.gif09);
        Glide.with(this).load( exerciseGif45 ).into(gifView09);

        GifImageView gifView010 = this.findViewById(R.id.gif10);
        Glide.with(this).load( exerciseGif46 ).into(gifView010);

        GifImageView gifView011 = this.findViewById(R.id.gif11);
        Glide.with(this).load( exerciseGif70 ).into(gifView011);

        GifImageView gifView012 = this.findViewById(R.id.gif12);
        Glide.with(this).load( exerciseGif71 ).into(gifView012);

        GifImageView gifView013 = this.findViewById(R.id.gif13);
        Glide.with(this).load( exerciseGif72 ).into(gifView013);

        GifImageView gifView014 = this.findViewById(R.id.gif14);
        Glide.with(this).load( exerciseGif73 ).into(gifView014);

        GifImageView gifView015 = this.findViewById(R.id.gif15);
        Glide.with(this).load( exerciseGif74 ).into(gifView015);

        // CONFIGURAR
        ((TextView)findViewById(R.id.secs01)).setText(exerciseTimeSecs);
        ((TextView)findViewById(R.id.secs02)).setText(exerciseTimeSecs);
        ((TextView)findViewById(R.id.secs03)).setText(exerciseTimeSecs);
        ((TextView)findViewById(R.id.secs04)).setText(exerciseTimeSecs);
        ((TextView)findViewById(R.id.secs05)).setText(exerciseTimeSecs);
        ((TextView)findViewById(R.id.secs06)).setText(exerciseTimeSecs);
        ((TextView)findViewById(R.id.secs07)).setText(exerciseTimeSecs);
        ((TextView)findViewById(R.id.secs08)).setText(exerciseTimeSecs);
        ((TextView)findViewById(R.id.secs09)).setText(exerciseTimeSecs);
        ((TextView)findViewById(R.id.secs10)).setText(exerciseTimeSecs);
        ((TextView)findViewById(R.id.secs11)).setText(exerciseTimeSecs);
        ((TextView)findViewById(R.id.secs12)).setText(exerciseTimeSecs);
        ((TextView)findViewById(R.id.secs13)).setText(exerciseTimeSecs);
        ((TextView)findViewById(R.id.secs14)).setText(exerciseTimeSecs);
        ((TextView)findViewById(R.id.secs15)).setText(exerciseTimeSecs);


        // CONFIGURAR
        LinearLayout Layout01 = this.findViewById(R.id.layoutEjer01);
        // Row layouts 01 to 15 map in order to exercises 19, 20, 21, 26, 27, 30, 32, 40, 45, 46,
        // 70, 71, 72, 73, 74. For example, layoutEjer10 opens exercise 46.
        LinearLayout Layout02 = this.findViewById(R.id.layoutEjer02);
        LinearLayout Layout03 = this.findViewById(R.id.layoutEjer03);
        LinearLayout Layout04 = this.findViewById(R.id.layoutEjer04);
        LinearLayout Layout05 = this.findViewById(R.id.layoutEjer05);
        LinearLayout Layout06 = this.findViewById(R.id.layoutEjer06);
        LinearLayout Layout07 = this.findViewById(R.id.layoutEjer07);
        LinearLayout Layout08 = this.findViewById(R.id.layoutEjer08);
        LinearLayout Layout09 = this.findViewById(R.id.layoutEjer09);
        LinearLayout Layout010 = this.findViewById(R.id.layoutEjer10);
        LinearLayout Layout011 = this.findViewById(R.id.layoutEjer11);
        LinearLayout Layout012 = this.findViewById(R.id.layoutEjer12);
        LinearLayout Layout013 = this.findViewById(R.id.layoutEjer13);
        LinearLayout Layout014 = this.findViewById(R.id.layoutEjer14);
        LinearLayout Layout015 = this.findViewById(R.id.layoutEjer15);

        // Each row sends its own exercise's four values to DetailActCls under the keys "titulo",
        // "desc", "gif" and "video"; those keys must match what the detail screen reads. Setting
        // both flags stops a running countdown on its next tick. remainingMillis keeps the last
        // value, so continuar resumes from there.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseTimeSecs), String.valueOf(exerciseRestSecs),
                new String[]{exerciseTitle19, exerciseTitle20, exerciseTitle21, exerciseTitle26, exerciseTitle27, exerciseTitle30, exerciseTitle32, exerciseTitle40, exerciseTitle45, exerciseTitle46, exerciseTitle70, exerciseTitle71, exerciseTitle72, exerciseTitle73, exerciseTitle74},
                new String[]{exerciseDesc19, exerciseDesc20, exerciseDesc21, exerciseDesc26, exerciseDesc27, exerciseDesc30, exerciseDesc32, exerciseDesc40, exerciseDesc45, exerciseDesc46, exerciseDesc70, exerciseDesc71, exerciseDesc72, exerciseDesc73, exerciseDesc74},
                new String[]{exerciseGif19, exerciseGif20, exerciseGif21, exerciseGif26, exerciseGif27, exerciseGif30, exerciseGif32, exerciseGif40, exerciseGif45, exerciseGif46, exerciseGif70, exerciseGif71, exerciseGif72, exerciseGif73, exerciseGif74},
                new String[]{exerciseVideo19, exerciseVideo20, exerciseVideo21, exerciseVideo26, exerciseVideo27, exerciseVideo30, exerciseVideo32, exerciseVideo40, exerciseVideo45, exerciseVideo46, exerciseVideo70, exerciseVideo71, exerciseVideo72, exerciseVideo73, exerciseVideo74});
        // Called right after set, with the same day number that dayNumber shows on screen.
        StretchRoutine.planDay("EstPlan5", 20);
        // Tapping a row sets both flags before opening the detail screen. This stops the
        // countdown, and onPause then does not set restartOnResume, so on return the timer stays
        // stopped until continuar is tapped.
        Layout01.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                userInteracting = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle19);
                intent.putExtra("desc", exerciseDesc19);
                intent.putExtra("gif", exerciseGif19);
                intent.putExtra("video", exerciseVideo19);
                startActivity( intent );
            }});
        Layout02.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                userInteracting = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle20);
                intent.putExtra("desc", exerciseDesc20);
                intent.putExtra("gif", exerciseGif20);
                intent.putExtra("video", exerciseVideo20);
                startActivity( intent );
            }});
        Layout03.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                userInteracting = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle21);
                intent.putExtra("desc", exerciseDesc21);
                intent.putExtra("gif", exerciseGif21);
                intent.putExtra("video", exerciseVideo21);
                startActivity( intent );
            }});
        Layout04.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                userInteracting = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle26);
                intent.putExtra("desc", exerciseDesc26);
                intent.putExtra("gif", exerciseGif26);
                intent.putExtra("video", exerciseVideo26);
                startActivity( intent );
            }});
        Layout05.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                userInteracting = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle27);
                intent.putExtra("desc", exerciseDesc27);
                intent.putExtra("gif", exerciseGif27);
                intent.putExtra("video", exerciseVideo27);
                startActivity( intent );
            }});
        Layout06.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                userInteracting = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle30);
                intent.putExtra("desc", exerciseDesc30);
                intent.putExtra("gif", exerciseGif30);
                intent.putExtra("video", exerciseVideo30);
                startActivity( intent );
            }});
        Layout07.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                userInteracting = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle32);
                intent.putExtra("desc", exerciseDesc32);
                intent.putExtra("gif", exerciseGif32);
                intent.putExtra("video", exerciseVideo32);
                startActivity( intent );
            }});
        Layout08.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                userInteracting = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle40);
                intent.putExtra("desc", exerciseDesc40);
                intent.putExtra("gif", exerciseGif40);
                intent.putExtra("video", exerciseVideo40);
                startActivity( intent );
            }});
        Layout09.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                userInteracting = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle45);
                intent.putExtra("desc", exerciseDesc45);
                intent.putExtra("gif", exerciseGif45);
                intent.putExtra("video", exerciseVideo45);
                startActivity( intent );
            }});
        Layout010.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                userInteracting = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle46);
                intent.putExtra("desc", exerciseDesc46);
                intent.putExtra("gif", exerciseGif46);
                intent.putExtra("video", exerciseVideo46);
                startActivity( intent );
            }});
        Layout011.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                userInteracting = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle70);
                intent.putExtra("desc", exerciseDesc70);
                intent.putExtra("gif", exerciseGif70);
                intent.putExtra("video", exerciseVideo70);
                startActivity( intent );
            }});
        Layout012.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                userInteracting = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle71);
                intent.putExtra("desc", exerciseDesc71);
                intent.putExtra("gif", exerciseGif71);
                intent.putExtra("video", exerciseVideo71);
                startActivity( intent );
            }});
        Layout013.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                userInteracting = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle72);
                intent.putExtra("desc", exerciseDesc72);
                intent.putExtra("gif", exerciseGif72);
                intent.putExtra("video", exerciseVideo72);
                startActivity( intent );
            }});
        Layout014.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                userInteracting = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle73);
                intent.putExtra("desc", exerciseDesc73);
                intent.putExtra("gif", exerciseGif73);
                intent.putExtra("video", exerciseVideo73);
                startActivity( intent );
            }});
        Layout015.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                userInteracting = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle74);
                intent.putExtra("desc", exerciseDesc74);
                intent.putExtra("gif", exerciseGif74);
                intent.putExtra("video", exerciseVideo74);
                startActivity( intent );
            }});




        // The countdown's progress is written as remaining tenths of a second, so the layout's
        // maximum decides how full the bar looks: 10000 ms remaining gives a progress of 100.
        progressBar = findViewById(R.id.progressBar);
        // Turned 180 degrees so the bar empties from the opposite side as the progress value
        // falls.
        progressBar.setRotation(180);

        // el temporizador y el texto en el centro
        timerText = findViewById(R.id.timer);
        // Shows the start prompt until the first tick clears it.
        timerLabel = findViewById(R.id.timer2);
        timerLabel.setText(R.string.start);


        // init receives this activity as its context, and the speaker is kept in a field for the
        // timer and button callbacks.
        voiceTts = new TextToSpeaker();
        voiceTts.init(this);

        ImageView close = findViewById(R.id.buttonClose);
        // Routes the close icon through onBackPressed, so it also sets leaving and returns to
        // Plan5Est.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView btnMenu = findViewById(R.id.buttonMenu);
        // Opening the menu sets neither flag, so a running countdown keeps ticking while the menu
        // is shown.
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Dia20.this);

            }
        });

        ImageView config = findViewById(R.id.buttonEditar);
        config.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only userInteracting is set: the countdown cancels on its next tick, and onPause
                // skips the restart. After returning from settings, the user must tap continuar,
                // and the new "voz"/"pito" values are read when they are next used.
                userInteracting = true;
                startActivity( new Intent(getApplication(), UserSettingsActivity.class) );

            }
        });

        //para que podamos leer los valores del preferencesFragment
        prefs = PreferenceManager.getDefaultSharedPreferences(this);


        ImageView conf = findViewById(R.id.buttonInfo);
        conf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info dialog also stops the countdown through userInteracting, and dismissing
                // it does not restart the timer.
                userInteracting = true;
                new InfoDialog(Dia20.this);
            }
        });



        // cuenta atrás
        ImageView continuar = findViewById(R.id.continuar);
        // Starts a new countdown from remainingMillis. The first tap runs 10 s; after a pause, it
        // runs whatever was left at the last tick before the pause.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTimer();
            }
        });

        // pause button
        ImageView pausa = findViewById(R.id.pausa);
        // Pausing does not cancel the countdown directly; the flag makes the next onTick call
        // cancel().
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // "voz" defaults to true, so the pause is announced unless the voice switch has
                // been turned off.
                if ( prefs.getBoolean("voz",true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    voiceTts.speak(text);
                }

                // Set after speaking; because onTick tests the flag on each tick, the timer can
                // run for at most one more tick before stopping.
                userInteracting = true;

            }
        });

        // Passes the launching intent to onNewIntent; this class does not override onNewIntent.
        onNewIntent(getIntent());


    }

    // progress bar
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timerLabel;
    /**
     * Time still left on the countdown, in milliseconds. It starts at 10000, is updated on every
     * uninterrupted tick, and is read by startTimer for each new countdown.
     */
    private long remainingMillis = 10000;
    /**
     * The current countdown, or null before the first start. startTimer cancels any previous one
     * before replacing it, so only one countdown updates the views at a time.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when a running countdown was cancelled without a user action, and
     * cleared by onResume before it restarts the timer.
     */
    private boolean restartOnResume = false;



    /**
     * Builds a fresh AdView on each call. The unit id and size are set before loadAd, which the
     * ads library requires for a banner request.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Computed after the view is attached, using the container's current width.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    /**
     * Sizes an adaptive anchored banner to the container width in dp.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float frameLayoutWidth = adContainer.getWidth();
        // A width of 0 means the container has not been measured or is GONE; the full screen width
        // in pixels is used instead.
        if (frameLayoutWidth == 0) frameLayoutWidth = outMetrics.widthPixels;
        // Converts pixels to dp by dividing by the density and truncating. For example, 1080 px at
        // density 2.75 gives 392.7, which becomes 392.
        int adWidth = (int) (frameLayoutWidth / density);

        // The returned height is chosen by the ads library for the current orientation, which here
        // is always portrait.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }




    /**
     * The ad is paused first. The countdown is only cancelled and flagged for restart when neither
     * flag is set; for example, after tapping pausa and then Home, restartOnResume stays false and
     * the timer does not resume by itself.
     */
    @Override public void onPause() {
        if (adView != null) { adView.pause(); }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(userInteracting || leaving)) {
            countdown.cancel();
            // Tells onResume to call startTimer, which continues from the remainingMillis saved by
            // the last tick.
            restartOnResume = true;
        }
        super.onPause();
    }

    /*
     * Called when returning to the activity
     */
    @Override public void onResume() {
        super.onResume();
        // The flag is cleared before startTimer so that a later resume does not start the timer
        // again unless onPause sets it once more.
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }
        // Resumes the banner only if loadAd has already created one.
        if (adView != null) { adView.resume(); }
    }

    /*
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down; adView is null if loadAd never
        // ran.
        if (adView != null) { adView.destroy(); }
        super.onDestroy();
    }

    // inicia la cuenta atrás; el sonido y la voz se configuran en los ajustes
    private void startTimer() {

        // reiniciar el estado del usuario
        userInteracting = false;
        leaving =false;

        // Cancels any countdown that is still alive, for example when continuar is tapped twice,
        // so two countdowns do not both write to the timer views and remainingMillis.
        if (countdown != null) countdown.cancel();
        // utilizar remainingMillis en lugar de una duración que vimos
        // grabado momento anterior, que fue el valor del temporizador
        countdown = new TickCountdown( remainingMillis, 100) {
            // Each tick either redraws the views or stops the countdown; once a flag is set, the
            // UI keeps showing the last drawn values.
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {

                // igual que arriba, no actualizar la interfaz de usuario si
                // el usuario está interactuando o se va
                if ( ! userInteracting && ! leaving) {

                    // cantidad mostrada de tiempo
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clears the start prompt once numbers begin to show.
                    timerLabel.setText("");
                    // Remaining time in tenths of a second, cast to int for the bar: 9950 ms gives
                    // 99, while the text shows 9950/1000 = 9 because of integer division.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    // actualmente debemos salir volver a la temporizador
                    // record volverá a empezar a contar atrás una vez reanudado
                    remainingMillis = millisUntilFinished;

                } else {
                    // cancel the timer
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A countdown that ends while a flag is set does nothing, so the screen does not
                // switch to ActFrags while another screen or a pause is active.
                if (userInteracting || leaving) return;



                // "pito" defaults to true, so the alert plays unless the beep switch has been
                // turned off.
                if ( prefs.getBoolean("pito",true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if ( prefs.getBoolean("voz",true)) {
                    // Announces the title of the first exercise in the list.
                    String text = exerciseTitle19;
                    voiceTts.speak(text);
                }

                // Empties the bar, since the last tick may have left it slightly above 0.
                progressBar.setProgress(0);

                // switch to next timer
                Intent i = new Intent(Dia20.this, ActFrags.class);
                // Opens ActFrags directly; no extras are added to the intent.
                startActivity(i);
                // Passing 0 for both animations makes the switch to ActFrags happen without a
                // transition.
                overridePendingTransition(0, 0);
                // Closes this activity and the activities below it in the task that share its
                // affinity, so Back from ActFrags does not return here.
                finishAffinity();
            }
        };
        // The start announcement is queued after the countdown has begun, so speech does not delay
        // the first tick.
        countdown.start();

        // sn inicio
        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.start2);
            voiceTts.speak(text);
        }
    }

    /**
     * Reads a boolean from the "MyPrf2023_1" file, with false when the key is absent; used for the
     * active-subscription flag.
     */
    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }


    /**
     * Reads the same file and default as isPrefEnabled; used for the monthly, yearly and lifetime
     * purchase keys.
     */
    public boolean isPurchaseFlagSet(String key) {
        return getPrefs().getBoolean(key,false);
    }
    /**
     * Private-mode preferences file shared by both flag readers.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }


    // dialog box
    public class InfoDialog {
        /**
         * The constructor builds and shows the dialog; callers only instantiate it and keep no
         * reference. It reads the static fields set in onCreate, so it shows this day's values.
         */
        InfoDialog(Context context){
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape be the only visible
            // frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width with content height, combined with bottom gravity below, so the dialog
            // appears as a sheet along the bottom edge.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Cancelable is true, so Back or an outside tap can also close the dialog; either way,
            // the countdown stays stopped because userInteracting was set before the dialog
            // opened.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // establecer valores para los elementos de la interfaz de usuario
            ((TextView)dialog.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView)dialog.findViewById(R.id.textPlanes)).setText(plansRes);
            ((TextView)dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView)dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView)dialog.findViewById(R.id.textTimeEx)).setText(exerciseTimeSecs);
            ((TextView)dialog.findViewById(R.id.textTimeRest)).setText(exerciseRestSecs);
            ((TextView)dialog.findViewById(R.id.textCoach)).setText(coachRes);

            // The OK button only dismisses the dialog; it does not clear userInteracting or
            // restart the timer.
            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Shown immediately from the constructor, so each tap on the info icon creates and
            // shows a new dialog.
            dialog.show();
        }
    }




}
