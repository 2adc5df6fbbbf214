/*
 * Builds a day screen that lists fifteen stretches, runs a short start countdown, and then hands
 * control to ActFrags. onCreate fills public static fields with the day data and the per-exercise
 * title, description, GIF and video values, binds them to the layout and passes the same arrays to
 * StretchRoutine. Row taps open DetailActCls, and the toolbar buttons open a menu, the settings,
 * an info dialog, or pause and continue the countdown. The interrupted and leaving flags, shared
 * by every listener and the TickCountdown, decide whether the running timer may keep ticking and
 * finish. A banner ad is loaded in the ad container, which is hidden when any subscription
 * preference is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias;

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

import androidx.annotation.NonNull;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Plan4Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.stretch.StretchRoutine;

/**
 * All screen data lives in public static fields that onCreate fills, so every new onCreate of this
 * class overwrites the values that InfoDialog and any other reader see.
 */
public class Dia13 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        android.util.Log.d(TAG, "Google Mobile Ads SDK Version: " + com.google.android.gms.ads.MobileAds.getVersion());
        // The completion listener is empty, so nothing here waits for the SDK to finish
        // initializing before the banner is requested.
        com.google.android.gms.ads.MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // This runs before the posted runnable below, so the test-device configuration is already
        // in place when loadBannerAd builds its first request.
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // The four flags come from the "MyPrf2023_1" file through getPrefs, not from the default
        // preferences used for "voz" and "pito". Any single true flag hides the container, and a
        // missing key counts as false.
        if (isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY) || isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // The load is posted in both branches, so only the visibility set above decides whether
        // the banner is seen. Posting to the container's queue gives it a chance to be laid out
        // before buildAdSize reads its width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // dayText, titleRes, descRes, planRes and coachRes are read again later by InfoDialog.
        // dayTitleRes is only assigned here.
        dayText = "13";
        dayTitleRes = R.string.dia13;
        titleRes = R.string.est_warm_02;
        coachRes = R.string.est_plans_04_desc;
        descRes = R.string.Desc_estiramientoa;
        planRes = R.string.est_plans_04;
        imageRes = R.drawable.est_plans_04;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);

        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.textDia)).setText(dayText);

        // These strings are shown in the rows and the info dialog and are passed to
        // StretchRoutine. The start countdown does not use them; it runs from remainingMillis,
        // which starts at 10000 ms.
        exerciseSeconds = "20";
        restSeconds = "15";
        //1
        title01 = getResources().getString(R.string.est_69);
        desc01 = getResources().getString(R.string.Desc_est_69);
        gif01 = ExerciseImages.stabilityImage69;
        video01 = StringConstants.video69;
        //2
        title02 = getResources().getString(R.string.est_63);
        desc02 = getResources().getString(R.string.Desc_est_63);
        gif02 = ExerciseImages.stabilityImage63;
        video02 = StringConstants.video63;
        //3
        title03 = getResources().getString(R.string.est_75);
        desc03 = getResources().getString(R.string.Desc_est_75);
        gif03 = ExerciseImages.stabilityImage75;
        video03 = StringConstants.video75;
        //4
        title04 = getResources().getString(R.string.est_76);
        desc04 = getResources().getString(R.string.Desc_est_76);
        gif04 = ExerciseImages.stabilityImage76;
        video04 = StringConstants.video76;
        //5
        title05 = getResources().getString(R.string.est_19);
        desc05 = getResources().getString(R.string.Desc_est_19);
        gif05 = ExerciseImages.stabilityImage19;
        video05 = StringConstants.video19;
        //6
        title06 = getResources().getString(R.string.est_20);
        desc06 = getResources().getString(R.string.Desc_est_20);
        gif06 = ExerciseImages.stabilityImage20;
        video06 = StringConstants.video20;
        //7
        title07 = getResources().getString(R.string.est_10);
        desc07 = getResources().getString(R.string.Desc_est_10);
        gif07 = ExerciseImages.stabilityImage10;
        video07 = StringConstants.video10;
        //8
        title08 = getResources().getString(R.string.est_11);
        desc08 = getResources().getString(R.string.Desc_est_11);
        gif08 = ExerciseImages.stabilityImage11;
        video08 = StringConstants.video11;
        //9
        title09 = getResources().getString(R.string.est_26);
        desc09 = getResources().getString(R.string.Desc_est_26);
        gif09 = ExerciseImages.stabilityImage26;
        video09 = StringConstants.video26;
        //10
        title10 = getResources().getString(R.string.est_27);
        desc10 = getResources().getString(R.string.Desc_est_27);
        gif10 = ExerciseImages.stabilityImage27;
        video10 = StringConstants.video27;
        //11
        title11 = getResources().getString(R.string.est_02);
        desc11 = getResources().getString(R.string.Desc_est_02);
        gif11 = ExerciseImages.stabilityImage02;
        video11 = StringConstants.video02;
        //12
        title12 = getResources().getString(R.string.est_26);
        desc12 = getResources().getString(R.string.Desc_est_26);
        gif12 = ExerciseImages.stabilityImage26;
        video12 = StringConstants.video26;
        //13
        title13 = getResources().getString(R.string.est_27);
        desc13 = getResources().getString(R.string.Desc_est_27);
        gif13 = ExerciseImages.stabilityImage27;
        video13 = StringConstants.video27;
        //14
        title14 = getResources().getString(R.string.est_14);
        desc14 = getResources().getString(R.string.Desc_est_14);
        gif14 = ExerciseImages.stabilityImage14;
        video14 = StringConstants.video14;
        //15
        title15 = getResources().getString(R.string.est_69);
        desc15 = getResources().getString(R.string.Desc_est_69);
        gif15 = ExerciseImages.stabilityImage69;
        video15 = StringConstants.video69;


        // The ids text01 to text15 must exist in activity_clase_est_planes. findViewById returns
        // null for a missing id, and the setText that follows would then throw.
        TextView titulo01 = findViewById(R.id.text01);
        titulo01.setText(title01);
        TextView titulo02 = findViewById(R.id.text02);
        titulo02.setText(title02);
        TextView titulo03 = findViewById(R.id.text03);
        titulo03.setText(title03);
        TextView titulo04 = findViewById(R.id.text04);
        titulo04.setText(title04);
        TextView titulo05 = findViewById(R.id.text05);
        titulo05.setText(title05);
        TextView titulo06 = findViewById(R.id.text06);
        titulo06.setText(title06);
        TextView titulo07 = findViewById(R.id.text07);
        titulo07.setText(title07);
        TextView titulo08 = findViewById(R.id.text08);
        titulo08.setText(title08);
        TextView titulo09 = findViewById(R.id.text09);
        titulo09.setText(title09);
        TextView titulo10 = findViewById(R.id.text10);
        titulo10.setText(title10);
        TextView titulo11 = findViewById(R.id.text11);
        titulo11.setText(title11);
        TextView titulo12 = findViewById(R.id.text12);
        titulo12.setText(title12);
        TextView titulo13 = findViewById(R.id.text13);
        titulo13.setText(title13);
        TextView titulo14 = findViewById(R.id.text14);
        titulo14.setText(title14);
        TextView titulo15 = findViewById(R.id.text15);
        titulo15.setText(title15);

        GifImageView gifImageView01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle. The value passed to load
        // is whatever ExerciseImages holds for that slot.
        com.bumptech.glide.Glide.with(this).load(gif01).into(gifImageView01);
        GifImageView gifImageView02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(gif02).into(gifImageView02);
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(gif03).into(gifImageView03);
        GifImageView gifImageView04= findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(gif04).into(gifImageView04);
        GifImageView gifImageView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(gif05).into(gifImageView05);
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(gif06).into(gifImageView06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(gif07).into(gifImageView07);
        GifImageView gifImageView08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(gif08).into(gifImageView08);
        GifImageView gifImageView09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(gif09).into(gifImageView09);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(gif10).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(gif11).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(gif12).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(gif13).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(gif14).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(gif15).into(gifImageView15);

        final TextView segundos01 = findViewById(R.id.secs01);
        // Every row shows the same exerciseSeconds value. This screen keeps no per-exercise
        // duration.
        segundos01.setText(exerciseSeconds);
        final TextView segundos02 = findViewById(R.id.secs02);
        segundos02.setText(exerciseSeconds);
        final TextView segundos03 = findViewById(R.id.secs03);
        segundos03.setText(exerciseSeconds);
        final TextView segundos04 = findViewById(R.id.secs04);
        segundos04.setText(exerciseSeconds);
        final TextView segundos05 = findViewById(R.id.secs05);
        segundos05.setText(exerciseSeconds);
        final TextView segundos06 = findViewById(R.id.secs06);
        segundos06.setText(exerciseSeconds);
        final TextView segundos07 = findViewById(R.id.secs07);
        segundos07.setText(exerciseSeconds);
        final TextView segundos08 = findViewById(R.id.secs08);
        segundos08.setText(exerciseSeconds);
        final TextView segundos09 = findViewById(R.id.secs09);
        segundos09.setText(exerciseSeconds);
        final TextView segundos10 = findViewById(R.id.secs10);
        segundos10.setText(exerciseSeconds);
        final TextView segundos11 = findViewById(R.id.secs11);
        segundos11.setText(exerciseSeconds);
        final TextView segundos12 = findViewById(R.id.secs12);
        segundos12.setText(exerciseSeconds);
        final TextView segundos13 = findViewById(R.id.secs13);
        segundos13.setText(exerciseSeconds);
        final TextView segundos14 = findViewById(R.id.secs14);
        segundos14.setText(exerciseSeconds);
        final TextView segundos15 = findViewById(R.id.secs15);
        segundos15.setText(exerciseSeconds);

        // The row containers, not the text or GIF views, are the tap targets that open the detail
        // screen.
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

        // Raising both flags makes a running countdown cancel itself on its next tick. It then
        // cannot reach onFinish and replace the task with ActFrags while the detail screen is
        // open. Rows 2 to 15 follow the same pattern.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{title01, title02, title03, title04, title05, title06, title07, title08, title09, title10, title11, title12, title13, title14, title15},
                new String[]{desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08, desc09, desc10, desc11, desc12, desc13, desc14, desc15},
                new String[]{gif01, gif02, gif03, gif04, gif05, gif06, gif07, gif08, gif09, gif10, gif11, gif12, gif13, gif14, gif15},
                new String[]{video01, video02, video03, video04, video05, video06, video07, video08, video09, video10, video11, video12, video13, video14, video15});
        // This is called after StretchRoutine.set and passes a plan key and the same day number
        // that dayText shows.
        StretchRoutine.planDay("EstPlan4", 13);
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view1) {
                interrupted = true;
                // Because leaving is set as well as interrupted, onPause will not schedule a
                // restart when the detail screen covers this one. On return the timer stays at the
                // last remainingMillis until continuar is tapped.
                leaving = true;
                Intent intent01 = new Intent(getApplicationContext(), DetailActCls.class);
                // The extras keys "titulo", "desc", "gif" and "video" are the same for all fifteen
                // rows. Only the slot fields differ.
                intent01.putExtra("titulo", title01);
                intent01.putExtra("desc", desc01);
                intent01.putExtra("gif", gif01);
                intent01.putExtra("video", video01);
                startActivity(intent01);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view2) {
                interrupted = true;
                leaving = true;
                Intent intent02 = new Intent(getApplicationContext(), DetailActCls.class);
                intent02.putExtra("titulo", title02);
                intent02.putExtra("desc", desc02);
                intent02.putExtra("gif", gif02);
                intent02.putExtra("video", video02);
                startActivity(intent02);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent03 = new Intent(getApplicationContext(), DetailActCls.class);
                intent03.putExtra("titulo", title03);
                intent03.putExtra("desc", desc03);
                intent03.putExtra("gif", gif03);
                intent03.putExtra("video", video03);
                startActivity(intent03);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent04 = new Intent(getApplicationContext(), DetailActCls.class);
                intent04.putExtra("titulo", title04);
                intent04.putExtra("desc", desc04);
                intent04.putExtra("gif", gif04);
                intent04.putExtra("video", video04);
                startActivity(intent04);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent05 = new Intent(getApplicationContext(), DetailActCls.class);
                intent05.putExtra("titulo", title05);
                intent05.putExtra("desc", desc05);
                intent05.putExtra("gif", gif05);
                intent05.putExtra("video", video05);
                startActivity(intent05);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent06 = new Intent(getApplicationContext(), DetailActCls.class);
                intent06.putExtra("titulo", title06);
                intent06.putExtra("desc", desc06);
                intent06.putExtra("gif", gif06);
                intent06.putExtra("video", video06);
                startActivity(intent06);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent07 = new Intent(getApplicationContext(), DetailActCls.class);
                intent07.putExtra("titulo", title07);
                intent07.putExtra("desc", desc07);
                intent07.putExtra("gif", gif07);
                intent07.putExtra("video", video07);
                startActivity(intent07);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent08 = new Intent(getApplicationContext(), DetailActCls.class);
                intent08.putExtra("titulo", title08);
                intent08.putExtra("desc", desc08);
                intent08.putExtra("gif", gif08);
                intent08.putExtra("video", video08);
                startActivity(intent08);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent09 = new Intent(getApplicationContext(), DetailActCls.class);
                intent09.putExtra("titulo", title09);
                intent09.putExtra("desc", desc09);
                intent09.putExtra("gif", gif09);
                intent09.putExtra("video", video09);
                startActivity(intent09);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent10 = new Intent(getApplicationContext(), DetailActCls.class);
                intent10.putExtra("titulo", title10);
                intent10.putExtra("desc", desc10);
                intent10.putExtra("gif", gif10);
                intent10.putExtra("video", video10);
                startActivity(intent10);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent11 = new Intent(getApplicationContext(), DetailActCls.class);
                intent11.putExtra("titulo", title11);
                intent11.putExtra("desc", desc11);
                intent11.putExtra("gif", gif11);
                intent11.putExtra("video", video11);
                startActivity(intent11);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent12 = new Intent(getApplicationContext(), DetailActCls.class);
                intent12.putExtra("titulo", title12);
                intent12.putExtra("desc", desc12);
                intent12.putExtra("gif", gif12);
                intent12.putExtra("video", video12);
                startActivity(intent12);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent13 = new Intent(getApplicationContext(), DetailActCls.class);
                intent13.putExtra("titulo", title13);
                intent13.putExtra("desc", desc13);
                intent13.putExtra("gif", gif13);
                intent13.putExtra("video", video13);
                startActivity(intent13);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent14 = new Intent(getApplicationContext(), DetailActCls.class);
                intent14.putExtra("titulo", title14);
                intent14.putExtra("desc", desc14);
                intent14.putExtra("gif", gif14);
                intent14.putExtra("video", video14);
                startActivity(intent14);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent15 = new Intent(getApplicationContext(), DetailActCls.class);
                intent15.putExtra("titulo", title15);
                intent15.putExtra("desc", desc15);
                intent15.putExtra("gif", gif15);
                intent15.putExtra("video", video15);
                startActivity(intent15);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // The rotation flips the direction in which the bar is drawn. Its progress is set in
        // tenths of a second by onTick and reset to 0 by onFinish.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerText2=findViewById(R.id.timer2);
        // The start label stays until the first tick clears it with an empty string.
        timerText2.setText(R.string.start);

        speaker = new TextToSpeaker();
        // The speaker is created before any listener that calls speak is registered. onFinish and
        // the pause and start cues all use this instance.
        speaker.init(this); // iniciando el sintetizador de voz

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close goes through onBackPressed, so it raises leaving and opens Plan4Est
                // exactly as the back key does.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu sets no flag, so a running countdown keeps ticking, and can finish,
                // while the menu dialog is open.
                new MenuDialog(Dia13.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only interrupted is raised. The timer stops on its next tick, and because
                // onPause skips the restart when a flag is set, it stays stopped after settings
                // close until continuar is tapped.
                interrupted = true;
                Intent settings = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(settings);
            }
        });

        // prefs is assigned here, before any listener or countdown can read it. It is the default
        // preference file, separate from the one getPrefs opens.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Showing the info dialog also stops the countdown on its next tick. The user must
                // tap continuar to resume from remainingMillis.
                interrupted = true;
                new InfoDialog(Dia13.this);
            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startCountdown clears both flags and restarts from the saved remainingMillis.
                // After a pause at 6400 ms, for example, the new timer runs from 6400 ms rather
                // than from 10000 ms.
                startCountdown();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause cue is spoken only when "voz" is true, and a missing key counts as
                // true. The flag is raised after the cue, and the timer cancels itself on its next
                // tick.
                if(prefs.getBoolean("voz", true)) {
                    String audio = getResources().getString(R.string.sn_pause);
                    speaker.speak(audio);
                }
                interrupted = true;
            }
        });

        onNewIntent(getIntent());
    }

    private final static String TAG = "MyActivity";
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * The adaptive banner size needs a width in dp. The container width in pixels is divided by
     * the screen density.
     */
    private AdSize buildAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // For example, a width of 1080 px at density 2.625 gives 411 dp after the int cast drops
        // the fraction.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Subscription flags are read from this named private file, not from the default preferences
     * held in prefs.
     */
    private SharedPreferences getPrefs() {return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);}
    public boolean isPrefSet(String name) {return getPrefs().getBoolean(name, false);}
    /**
     * isSubscriptionFlagSet and isPrefSet perform the same lookup. Both return false when the key
     * is absent.
     */
    public boolean isSubscriptionFlagSet(String prefName) {return getPrefs().getBoolean(prefName, false);}
    /**
     * Each call creates a new AdView and clears the container first, so only one banner view is
     * attached at a time. adView is kept in a field so the lifecycle methods can pause, resume and
     * destroy it.
     */
    private void loadBannerAd() {
        // Create an ad request.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest;
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;
    private TextView timerText, timerText2;
    private ProgressBar progressBar;
    /**
     * interrupted is set by pause, edit, info and row taps. leaving is set by row taps and by back
     * or close. Either one makes the next tick cancel the timer and makes onFinish return early.
     * startCountdown clears both.
     */
    private boolean interrupted = false;
    private boolean leaving = false;
    /**
     * remainingMillis holds the time left as of the last tick that ran. It lets pause and continue
     * resume mid-count, and it can lag the true remaining time by up to one 100 ms tick.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * restartOnResume is set only by onPause when it cancels a timer that no flag had stopped.
     * onResume clears it and restarts the countdown.
     */
    private boolean restartOnResume = false;
    /**
     * The constructor builds the dialog, fills it from the static day fields, and shows it.
     * Callers keep no reference, and the OK button or an outside tap dismisses it.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // requireNonNull throws a NullPointerException if the dialog has no window, instead of
            // letting a later call fail less clearly.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Width fills the screen and height wraps the content. Together with the bottom
            // gravity below, this makes the dialog a bottom sheet.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Objects.requireNonNull(dialog.getWindow().getAttributes()).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView)dialog.findViewById(R.id.textDia)).setText(dayText);
            ((TextView)dialog.findViewById(R.id.textPlanes)).setText(planRes);
            ((TextView)dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView)dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView)dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView)dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((TextView)dialog.findViewById(R.id.textCoach)).setText(coachRes);

            Button dialogoOk = dialog.findViewById(R.id.buttonOk);
            dialogoOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    private void startCountdown() {
        interrupted = false;
        leaving = false;
        // Cancelling the old timer first prevents two countdowns from ticking, and both reaching
        // onFinish, after repeated taps on continuar.
        if (countdown != null) countdown.cancel();
        // The timer runs from the saved remainingMillis with a 100 ms tick. A fresh screen
        // therefore counts 10000 ms, or 100 progress steps.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Apart from the next start, the timer is stopped only here, on the first tick
                // after a flag is raised. Pause, close, back, edit, info and the row taps only set
                // flags and never cancel the timer themselves.
                if (!interrupted && !leaving) {
                    // Integer division shows whole seconds. At 7300 ms the text reads 7.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerText2.setText("");
                    // The local variable shadows the field, which is why the field is written
                    // through Dia13.this. Here 7300 ms becomes progress 73.
                    int remainingMillis = (int)(millisUntilFinished/100);
                    progressBar.setProgress(remainingMillis);
                    Dia13.this.remainingMillis = millisUntilFinished;
                } else cancel();
            }
            @Override
            public void onFinish() {
                // This guard covers the case where a flag is raised but no tick runs before the
                // time runs out. Without it, a paused or closing screen could still jump to
                // ActFrags.
                if (interrupted || leaving) return;
                // "pito" and "voz" both default to true when absent. The spoken cue is always
                // title01, the first exercise.
                if (prefs.getBoolean("pito", true)) {AlertSound.playAlert(getApplicationContext());}
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(title01);
                }
                progressBar.setProgress(0);
                Intent intent = new Intent(Dia13.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those below it in the same task, so back
                // from ActFrags does not return here. The zero transition makes the switch without
                // animation.
                finishAffinity();
            }
        };
        countdown.start();
        if(prefs.getBoolean("voz", true)) {
            String audioStart = getResources().getString(R.string.start2);
            speaker.speak(audioStart);
        }
    }

    @Override
    public void onBackPressed() {
        // leaving is raised before the activity finishes, so a running timer cancels on its next
        // tick and onPause does not schedule a restart. Plan4Est is started as this screen closes.
        leaving = true;
        finish();
        startActivity(new Intent(this, Plan4Est.class));
    }
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before startCountdown so that a later pause and resume cycle starts
        // from a clean state.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || leaving)) {
            // remainingMillis already holds the last tick's value, so the restart in onResume
            // continues from that point rather than from 10000 ms.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    @Override
    public void onDestroy() {
        if (adView != null) {
            // The banner view is destroyed before the activity's own teardown. The countdown is
            // not cancelled here.
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * These resource ids and strings are static, so InfoDialog and any code that reads Dia13
     * fields see the values from the most recent onCreate.
     */
    public static int coachRes;
    public static int dayTitleRes;
    public static int titleRes;
    public static int descRes;
    public static int imageRes;
    public static int planRes;
    public static String exerciseSeconds;
    public static String restSeconds;
    public static String dayText;

    /**
     * Four fields per slot, 01 to 15, each holding the title, description, GIF and video. onCreate
     * fills them in the same slot order used for the arrays given to StretchRoutine.set.
     */
    public static String title01;
    public static String desc01;
    public static String gif01;
    public static String video01;
    public static String title02;
    public static String desc02;
    public static String gif02;
    public static String video02;
    public static String title03;
    public static String desc03;
    public static String gif03;
    public static String video03;
    public static String title04;
    public static String desc04;
    public static String gif04;
    public static String video04;
    public static String title05;
    public static String desc05;
    public static String gif05;
    public static String video05;
    public static String title06;
    public static String desc06;
    public static String gif06;
    public static String video06;
    public static String title07;
    public static String desc07;
    public static String gif07;
    public static String video07;
    public static String title08;
    public static String desc08;
    public static String gif08;
    public static String video08;
    public static String title09;
    public static String desc09;
    public static String gif09;
    public static String video09;
    public static String title10;
    public static String desc10;
    public static String gif10;
    public static String video10;
    public static String title11;
    public static String desc11;
    public static String gif11;
    public static String video11;
    public static String title12;
    public static String desc12;
    public static String gif12;
    public static String video12;
    public static String title13;
    public static String desc13;
    public static String gif13;
    public static String video13;
    public static String title14;
    public static String desc14;
    public static String gif14;
    public static String video14;
    public static String title15;
    public static String desc15;
    public static String gif15;
    public static String video15;
}
