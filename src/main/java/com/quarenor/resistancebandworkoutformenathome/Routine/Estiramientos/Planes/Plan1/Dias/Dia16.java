/*
 * Shows day 16 of a stretching plan. onCreate fills static fields with the titles, descriptions,
 * image and video references of fifteen exercises, shows them as rows, and passes the same values
 * to StretchRoutine as arrays. Tapping a row opens DetailActCls with that exercise's data. Tapping
 * continuar starts a ten-second countdown; when it ends, it announces the first exercise and moves
 * to ActFrags, closing this task's activities. The paused, leaving and restartOnResume flags are
 * shared by the click handlers, the countdown callbacks and onPause/onResume, and together they
 * decide whether the timer keeps running; a banner ad fills a container that is hidden when any
 * subscription flag is true.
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

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;
import java.util.List;
import app.stretch.StretchRoutine;

public class Dia16 extends AppCompatActivity {

    /**
     * These values are static so that InfoDialog and any other class reading Dia16.* see what
     * onCreate assigned. They always hold whatever the most recently created instance wrote.
     */
    public static String dia;//DIA
    public static String titleEx1;
    public static String titleEx2;
    public static String titleEx3;
    public static String titleEx4;
    public static String titleEx5;
    public static String titleEx6;
    public static String titleEx7;
    public static String titleEx8;
    public static String titleEx9;
    public static String titleEx10;
    public static String titleEx11;
    public static String titleEx12;
    public static String titleEx13;
    public static String titleEx14;
    public static String titleEx15;
    public static String descEx1;
    public static String descEx2;
    public static String descEx3;
    public static String descEx4;
    public static String descEx5;
    public static String descEx6;
    public static String descEx7;
    public static String descEx8;
    public static String descEx9;
    public static String descEx10;
    public static String descEx11;
    public static String descEx12;
    public static String descEx13;
    public static String descEx14;
    public static String descEx15;

    /**
     * Image references, one per exercise. Glide loads them into the rows, and they are forwarded
     * to DetailActCls and StretchRoutine.
     */
    public static String gifEx1;
    public static String gifEx2;
    public static String gifEx3;
    public static String gifEx4;
    public static String gifEx5;
    public static String gifEx6;
    public static String gifEx7;
    public static String gifEx8;
    public static String gifEx9;
    public static String gifEx10;
    public static String gifEx11;
    public static String gifEx12;
    public static String gifEx13;
    public static String gifEx14;
    public static String gifEx15;
    /**
     * Durations in seconds, kept as text because they go straight into TextViews. timeEx appears
     * on every row and in InfoDialog, and both values are passed to StretchRoutine.
     */
    public static String timeEx;
    public static String timeRest;

    /**
     * Video references, one per exercise. They are only forwarded, never shown on this screen.
     */
    public static String videoEx1;
    public static String videoEx2;
    public static String videoEx3;
    public static String videoEx4;
    public static String videoEx5;
    public static String videoEx6;
    public static String videoEx7;
    public static String videoEx8;
    public static String videoEx9;
    public static String videoEx10;
    public static String videoEx11;
    public static String videoEx12;
    public static String videoEx13;
    public static String videoEx14;
    public static String videoEx15;

    /**
     * Resource ids, not values. InfoDialog passes them to setText(int), so they must remain valid
     * string or drawable ids.
     */
    public static int imagen;
    public static int rutina;
    public static int descRutina;
    public static int coach;
    public static int diaTitulo;
    public static int planes;

    /**
     * The default shared preferences, which hold the pito and voz switches. It is assigned in
     * onCreate and read by the countdown callbacks and the pause button.
     */
    private SharedPreferences prefs;
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timerSubText;
    private TextToSpeaker tts = null;
    /**
     * paused is set by the pause, settings and info buttons and by row taps; leaving is set by
     * back and by row taps. Either flag makes the next tick cancel the timer and makes onFinish do
     * nothing. startCountdown clears both.
     */
    private boolean paused = false;
    private boolean leaving = false;
    /**
     * Time left on the countdown. Every tick overwrites it, so a later timer can resume from the
     * last value reached.
     */
    private long remainingMillis = 10000; // 10 seconds
    private TickCountdown countdown;
    /**
     * Only onPause sets this, when it cancels a running timer; onResume consumes it.
     */
    private boolean restartOnResume = false;

    /**
     * The subscription flags come from this named private file. The sound and voice switches in
     * prefs come from the default preferences file, which is a separate store.
     */
    private SharedPreferences getPrefs() {
        return this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }


    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Creates a fresh AdView on every call and removes whatever the container held, so repeated
     * calls never stack banners. The size is computed after the view has been attached.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();  adContainer.addView(adView);

        AdSize adSize = adSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * The adaptive banner API takes a width in dp, so the container's pixel width is divided by
     * density. For example, 1080 px at density 2.75 gives (int) 392.7, which is 392 dp. A
     * container that has not been laid out, or that is GONE, reports width 0, so the full screen
     * width is used instead.
     */
    private AdSize adSize() {
        Display display = getWindowManager().getDefaultDisplay();DisplayMetrics outMetrics = new DisplayMetrics();display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0f) {  adWidthPixels = outMetrics.widthPixels; }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Returns false when the key is absent. It is used only for the subscription flags in
     * onCreate.
     */
    public boolean isPrefTrue(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Reads the same file with the same false default as isPrefTrue, so both methods give the same
     * answer for the same key.
     */
    public boolean isPrefSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Both flags are cleared first; otherwise a timer started after a pause or a row tap would
     * cancel itself on its first tick. The timer starts from remainingMillis, which holds the last
     * tick's value, so continuar after a pause resumes instead of starting again from ten seconds.
     */
    private void startCountdown() {
        paused = false;
        leaving = false;
        long millis = remainingMillis;

        // Cancelling the previous timer stops a second tap on continuar from running two
        // countdowns that would both reach onFinish.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(millis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing works by letting the next tick cancel the timer. The remainingMillis
                // stored on the tick before becomes the resume point.
                if (paused || leaving) { cancel(); }
                else {
                    // Integer division truncates. With 7350 ms left the label shows 7 and the bar
                    // gets 73, which is one unit per 100 ms, so a full 10000 ms starts the bar at
                    // 100.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));  timerSubText.setText("");
                    int progress = (int) (millisUntilFinished / 100);  progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }
            @Override
            public void onFinish() {
                // This guards against a finish that arrives after the user paused or left, so
                // ActFrags is not opened from a screen the user has abandoned.
                if (paused || leaving) return;
                // Both pito and voz default to true, so sound and speech stay on until the user
                // turns them off.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Speaks the title of this day's first exercise.
                    String ejercicio = titleEx1;
                    tts.speak(ejercicio);
                }

                progressBar.setProgress(0);
                // The intent carries no extras. The exercise data prepared here lives in the
                // static fields and in StretchRoutine.
                Intent int1 = new Intent(Dia16.this, ActFrags.class);

                startActivity(int1);
                // finishAffinity closes this activity and those beneath it in the task, so back
                // from ActFrags cannot return here. The zero transitions suppress the switch
                // animation.
                overridePendingTransition(0, 0);  finishAffinity();
            }
        };
        countdown.start();
        // This announcement is spoken after start() on every call, including the automatic restart
        // from onResume.
        if (prefs.getBoolean("voz", true)) {
            String empieza = getResources().getString(R.string.start2);
            tts.speak(empieza);
        }
    }

    @Override
    public void onBackPressed() {
        // Setting leaving before finish makes a running timer cancel on its next tick. It also
        // keeps onFinish from opening ActFrags after the plan screen is shown.
        leaving = true;
        finish();
        // Navigates to Plan1Est explicitly instead of relying on the back stack.
        Intent Acti7 = new Intent(Dia16.this, Plan1Est.class);  startActivity(Acti7);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The initialization result is ignored; loadAd does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {     }
        });

        // The request configuration is set before loadAd builds any AdRequest, so it applies to
        // the first banner.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        // adContainer must be assigned here, before the posted loadAd and adSize run, because both
        // use it.
        adContainer = this.findViewById(R.id.ad_view_container);

        // Ads are shown only when the monthly, yearly, lifetime and active flags are all false;
        // any one of them being true hides the container.
        if (!isPrefTrue(SubsActivity.PREF_SUB_MONTHLY) && !isPrefTrue(SubsActivity.PREF_SUB_YEARLY)&& !isPrefTrue(SubsActivity.PREF_SUB_LIFETIME)&& !isPrefSet(SubsActivity.PREF_SUB_ACTIVE)){    adContainer.setVisibility(View.VISIBLE);    }
        else{    adContainer.setVisibility(View.GONE);    }
        // Posting defers loadAd until after the first layout pass, so adSize can read a measured
        // width. The post runs whichever branch was taken above; GONE only changes visibility.
        adContainer.post(new Runnable() {
            @Override
            public void run() {      loadAd(); }
        });

        // Each onCreate overwrites these statics, so the values seen elsewhere always belong to
        // the latest instance.
        dia = "16";
        diaTitulo = R.string.dia16;

        // These are string resource ids. They are shown here, and InfoDialog later passes them to
        // setText(int).
        rutina = R.string.musculo_6;
        coach = R.string.est_flexibility;
        descRutina = R.string.Desc_estiramientoa;
        planes = R.string.est_plans_01;

        imagen = R.drawable.est_plans_01;
        ImageView imageView = findViewById(R.id.image);  imageView.setImageResource(imagen);
        TextView titulo = findViewById(R.id.titulo);  titulo.setText(rutina);
        TextView desc = findViewById(R.id.desc);  desc.setText(descRutina);
        TextView textoDia = findViewById(R.id.textDia);  textoDia.setText(dia);



        // Thirty seconds per exercise and fifteen of rest, stored as text.
        timeEx = "30";
        timeRest = "15";

        // Each exercise takes four matching values: a localized title and description from
        // resources, plus image and video references from ExerciseImages and StringConstants. All
        // four must use the same stretch number, or a row will mix data from different exercises.
        titleEx1 = getResources().getString(R.string.est_07);
        descEx1 = getResources().getString(R.string.Desc_est_07);
        gifEx1 = ExerciseImages.stabilityImage07;
        videoEx1 = StringConstants.stabilityVideo07;


        titleEx2 = getResources().getString(R.string.est_28);
        descEx2 = getResources().getString(R.string.Desc_est_28);
        gifEx2 = ExerciseImages.stabilityImage28;
        videoEx2 = StringConstants.stabilityVideo28;


        titleEx3 = getResources().getString(R.string.est_29);
        descEx3 = getResources().getString(R.string.Desc_est_29);
        gifEx3 = ExerciseImages.stabilityImage29;
        videoEx3 = StringConstants.stabilityVideo29;


        titleEx4 = getResources().getString(R.string.est_33);
        descEx4 = getResources().getString(R.string.Desc_est_33);
        gifEx4 = ExerciseImages.stabilityImage33;
        videoEx4 = StringConstants.stabilityVideo33;


        titleEx5 = getResources().getString(R.string.est_34);
        descEx5 = getResources().getString(R.string.Desc_est_34);
        gifEx5 = ExerciseImages.stabilityImage34;
        videoEx5 = StringConstants.stabilityVideo34;


        titleEx6 = getResources().getString(R.string.est_35);
        descEx6 = getResources().getString(R.string.Desc_est_35);
        gifEx6 = ExerciseImages.stabilityImage35;
        videoEx6 = StringConstants.stabilityVideo35;


        titleEx7 = getResources().getString(R.string.est_36);
        descEx7 = getResources().getString(R.string.Desc_est_36);
        gifEx7 = ExerciseImages.stabilityImage36;
        videoEx7 = StringConstants.stabilityVideo36;


        titleEx8 = getResources().getString(R.string.est_37);
        descEx8 = getResources().getString(R.string.Desc_est_37);
        gifEx8 = ExerciseImages.stabilityImage37;
        videoEx8 = StringConstants.stabilityVideo37;


        titleEx9 = getResources().getString(R.string.est_38);
        descEx9 = getResources().getString(R.string.Desc_est_38);
        gifEx9 = ExerciseImages.stabilityImage38;
        videoEx9 = StringConstants.stabilityVideo38;


        titleEx10 = getResources().getString(R.string.est_43);
        descEx10 = getResources().getString(R.string.Desc_est_43);
        gifEx10 = ExerciseImages.stabilityImage43;
        videoEx10 = StringConstants.stabilityVideo43;


        titleEx11 = getResources().getString(R.string.est_44);
        descEx11 = getResources().getString(R.string.Desc_est_44);
        gifEx11 = ExerciseImages.stabilityImage44;
        videoEx11 = StringConstants.stabilityVideo44;


        titleEx12 = getResources().getString(R.string.est_56);
        descEx12 = getResources().getString(R.string.Desc_est_56);
        gifEx12 = ExerciseImages.stabilityImage56;
        videoEx12 = StringConstants.stabilityVideo56;


        titleEx13 = getResources().getString(R.string.est_57);
        descEx13 = getResources().getString(R.string.Desc_est_57);
        gifEx13 = ExerciseImages.stabilityImage57;
        videoEx13 = StringConstants.stabilityVideo57;


        titleEx14 = getResources().getString(R.string.est_63);
        descEx14 = getResources().getString(R.string.Desc_est_63);
        gifEx14 = ExerciseImages.stabilityImage63;
        videoEx14 = StringConstants.stabilityVideo63;


        // Exercise 15 reuses stretch 07, the same one as exercise 1, so the day ends with the move
        // it started with.
        titleEx15 = getResources().getString(R.string.est_07);
        descEx15 = getResources().getString(R.string.Desc_est_07);
        gifEx15 = ExerciseImages.stabilityImage07;
        videoEx15 = StringConstants.stabilityVideo07;



        // Layout rows text01 to text15 map to exercises 1 to 15 in order. The same numbering holds
        // for the gif, secs and layoutEjer views below.
        TextView text01 = findViewById(R.id.text01);  text01.setText(titleEx1);TextView text02 = findViewById(R.id.text02);  text02.setText(titleEx2);TextView text03 = findViewById(R.id.text03);  text03.setText(titleEx3);TextView text04 = findViewById(R.id.text04);  text04.setText(titleEx4);TextView text05 = findViewById(R.id.text05);  text05.setText(titleEx5);
        TextView text06 = findViewById(R.id.text06);  text06.setText(titleEx6);TextView text07 = findViewById(R.id.text07);  text07.setText(titleEx7);TextView text08 = findViewById(R.id.text08);  text08.setText(titleEx8);TextView text09 = findViewById(R.id.text09);  text09.setText(titleEx9);TextView text10 = findViewById(R.id.text10);  text10.setText(titleEx10);
        TextView text11 = findViewById(R.id.text11);  text11.setText(titleEx11);TextView text12 = findViewById(R.id.text12);  text12.setText(titleEx12);TextView text13 = findViewById(R.id.text13);  text13.setText(titleEx13);TextView text14 = findViewById(R.id.text14);  text14.setText(titleEx14);TextView text15 = findViewById(R.id.text15);  text15.setText(titleEx15);

        // Glide loads each image reference into its view asynchronously, bound to this activity's
        // lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);  Glide.with(this).load(gifEx1).into(gif01);GifImageView gif02 = findViewById(R.id.gif02);  Glide.with(this).load(gifEx2).into(gif02);GifImageView gif03 = findViewById(R.id.gif03);  Glide.with(this).load(gifEx3).into(gif03);GifImageView gif04 = findViewById(R.id.gif04);  Glide.with(this).load(gifEx4).into(gif04);GifImageView gif05 = findViewById(R.id.gif05);  Glide.with(this).load(gifEx5).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);  Glide.with(this).load(gifEx6).into(gif06);GifImageView gif07 = findViewById(R.id.gif07);  Glide.with(this).load(gifEx7).into(gif07);GifImageView gif08 = findViewById(R.id.gif08);  Glide.with(this).load(gifEx8).into(gif08);GifImageView gif09 = findViewById(R.id.gif09);  Glide.with(this).load(gifEx9).into(gif09);GifImageView gif10 = findViewById(R.id.gif10);  Glide.with(this).load(gifEx10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);  Glide.with(this).load(gifEx11).into(gif11);GifImageView gif12 = findViewById(R.id.gif12);  Glide.with(this).load(gifEx12).into(gif12);GifImageView gif13 = findViewById(R.id.gif13);  Glide.with(this).load(gifEx13).into(gif13);GifImageView gif14 = findViewById(R.id.gif14);  Glide.with(this).load(gifEx14).into(gif14);GifImageView gif15 = findViewById(R.id.gif15);  Glide.with(this).load(gifEx15).into(gif15);

        // Every row shows the same duration, timeEx, so changing that one value updates all
        // fifteen rows.
        TextView secs01 = findViewById(R.id.secs01);  secs01.setText(Dia16.timeEx);TextView secs02 = findViewById(R.id.secs02);  secs02.setText(Dia16.timeEx);TextView secs03 = findViewById(R.id.secs03);  secs03.setText(Dia16.timeEx);TextView secs04 = findViewById(R.id.secs04);  secs04.setText(Dia16.timeEx);TextView secs05 = findViewById(R.id.secs05);  secs05.setText(Dia16.timeEx);
        TextView secs06 = findViewById(R.id.secs06);  secs06.setText(Dia16.timeEx);TextView secs07 = findViewById(R.id.secs07);  secs07.setText(Dia16.timeEx);TextView secs08 = findViewById(R.id.secs08);  secs08.setText(Dia16.timeEx);TextView secs09 = findViewById(R.id.secs09);  secs09.setText(Dia16.timeEx);TextView secs10 = findViewById(R.id.secs10);  secs10.setText(Dia16.timeEx);
        TextView secs11 = findViewById(R.id.secs11);  secs11.setText(Dia16.timeEx);TextView secs12 = findViewById(R.id.secs12);  secs12.setText(Dia16.timeEx);TextView secs13 = findViewById(R.id.secs13);  secs13.setText(Dia16.timeEx);TextView secs14 = findViewById(R.id.secs14);  secs14.setText(Dia16.timeEx);TextView secs15 = findViewById(R.id.secs15);  secs15.setText(Dia16.timeEx);

        // These row containers are the click targets that open each exercise's detail screen.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);


        // Each row sets both flags, so a running countdown stops before the detail screen opens.
        // On return nothing restarts it; the user has to tap continuar.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(rutina, descRutina, String.valueOf(Dia16.timeEx), String.valueOf(Dia16.timeRest),
                new String[]{Dia16.titleEx1, Dia16.titleEx2, Dia16.titleEx3, Dia16.titleEx4, Dia16.titleEx5, Dia16.titleEx6, Dia16.titleEx7, Dia16.titleEx8, Dia16.titleEx9, Dia16.titleEx10, Dia16.titleEx11, Dia16.titleEx12, Dia16.titleEx13, Dia16.titleEx14, Dia16.titleEx15},
                new String[]{Dia16.descEx1, Dia16.descEx2, Dia16.descEx3, Dia16.descEx4, Dia16.descEx5, Dia16.descEx6, Dia16.descEx7, Dia16.descEx8, Dia16.descEx9, Dia16.descEx10, Dia16.descEx11, Dia16.descEx12, Dia16.descEx13, Dia16.descEx14, Dia16.descEx15},
                new String[]{Dia16.gifEx1, Dia16.gifEx2, Dia16.gifEx3, Dia16.gifEx4, Dia16.gifEx5, Dia16.gifEx6, Dia16.gifEx7, Dia16.gifEx8, Dia16.gifEx9, Dia16.gifEx10, Dia16.gifEx11, Dia16.gifEx12, Dia16.gifEx13, Dia16.gifEx14, Dia16.gifEx15},
                new String[]{Dia16.videoEx1, Dia16.videoEx2, Dia16.videoEx3, Dia16.videoEx4, Dia16.videoEx5, Dia16.videoEx6, Dia16.videoEx7, Dia16.videoEx8, Dia16.videoEx9, Dia16.videoEx10, Dia16.videoEx11, Dia16.videoEx12, Dia16.videoEx13, Dia16.videoEx14, Dia16.videoEx15});
        // Records plan key EstPlan1 and day number 16, which matches dia, right after the
        // routine's arrays are handed over.
        StretchRoutine.planDay("EstPlan1", 16);
        // Extras use the keys titulo, desc, gif and video, and all fifteen rows use the same keys.
        // Each row differs only in which numbered static fields it reads.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {  paused = true;  leaving = true;
                Intent tomo = new Intent(getApplicationContext(), DetailActCls.class);
                tomo.putExtra("titulo", Dia16.titleEx1);  tomo.putExtra("desc", Dia16.descEx1);  tomo.putExtra("gif", Dia16.gifEx1);  tomo.putExtra("video", Dia16.videoEx1);
                startActivity(tomo);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {  paused = true;  leaving = true;
                Intent tomo = new Intent(getApplicationContext(), DetailActCls.class);
                tomo.putExtra("titulo", Dia16.titleEx2);  tomo.putExtra("desc", Dia16.descEx2);  tomo.putExtra("gif", Dia16.gifEx2);  tomo.putExtra("video", Dia16.videoEx2);
                startActivity(tomo);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {  paused = true;  leaving = true;
                Intent tomo = new Intent(getApplicationContext(), DetailActCls.class);
                tomo.putExtra("titulo", Dia16.titleEx3);  tomo.putExtra("desc", Dia16.descEx3);  tomo.putExtra("gif", Dia16.gifEx3);  tomo.putExtra("video", Dia16.videoEx3);
                startActivity(tomo);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener(){
            @Override  public void onClick(View v) { paused = true;  leaving = true;
                Intent tomo = new Intent(getApplicationContext(), DetailActCls.class);
                tomo.putExtra("titulo", Dia16.titleEx4);  tomo.putExtra("desc", Dia16.descEx4);  tomo.putExtra("gif", Dia16.gifEx4);  tomo.putExtra("video", Dia16.videoEx4);
                startActivity(tomo);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener(){
            @Override  public void onClick(View v) { paused = true;  leaving = true;
                Intent tomo = new Intent(getApplicationContext(), DetailActCls.class);
                tomo.putExtra("titulo", Dia16.titleEx5);  tomo.putExtra("desc", Dia16.descEx5);  tomo.putExtra("gif", Dia16.gifEx5);  tomo.putExtra("video", Dia16.videoEx5);
                startActivity(tomo);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener(){
            @Override  public void onClick(View v) { paused = true;  leaving = true;
                Intent tomo = new Intent(getApplicationContext(), DetailActCls.class);
                tomo.putExtra("titulo", Dia16.titleEx6);   tomo.putExtra("desc", Dia16.descEx6);  tomo.putExtra("gif", Dia16.gifEx6);   tomo.putExtra("video", Dia16.videoEx6);
                startActivity(tomo);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener(){
            @Override  public void onClick(View v) { paused = true;  leaving = true;
                Intent tomo = new Intent(getApplicationContext(), DetailActCls.class);
                tomo.putExtra("titulo", Dia16.titleEx7);   tomo.putExtra("desc", Dia16.descEx7);  tomo.putExtra("gif", Dia16.gifEx7);   tomo.putExtra("video", Dia16.videoEx7);
                startActivity(tomo);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener(){
            @Override  public void onClick(View v) { paused = true;  leaving = true;
                Intent tomo = new Intent(getApplicationContext(), DetailActCls.class);
                tomo.putExtra("titulo", Dia16.titleEx8);   tomo.putExtra("desc", Dia16.descEx8);  tomo.putExtra("gif", Dia16.gifEx8);   tomo.putExtra("video", Dia16.videoEx8);
                startActivity(tomo);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener(){
            @Override  public void onClick(View v) { paused = true;  leaving = true;
                Intent tomo = new Intent(getApplicationContext(), DetailActCls.class);
                tomo.putExtra("titulo", Dia16.titleEx9);   tomo.putExtra("desc", Dia16.descEx9);  tomo.putExtra("gif", Dia16.gifEx9);   tomo.putExtra("video", Dia16.videoEx9);
                startActivity(tomo);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener(){
            @Override  public void onClick(View v) { paused = true;  leaving = true;
                Intent tomo = new Intent(getApplicationContext(), DetailActCls.class);
                tomo.putExtra("titulo", Dia16.titleEx10);   tomo.putExtra("desc", Dia16.descEx10);  tomo.putExtra("gif", Dia16.gifEx10);   tomo.putExtra("video", Dia16.videoEx10);
                startActivity(tomo);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener(){
            @Override  public void onClick(View v) { paused = true;  leaving = true;
                Intent tomo = new Intent(getApplicationContext(), DetailActCls.class);
                tomo.putExtra("titulo", Dia16.titleEx11);   tomo.putExtra("desc", Dia16.descEx11);  tomo.putExtra("gif", Dia16.gifEx11);   tomo.putExtra("video", Dia16.videoEx11);
                startActivity(tomo);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener(){
            @Override  public void onClick(View v) { paused = true;  leaving = true;
                Intent tomo = new Intent(getApplicationContext(), DetailActCls.class);
                tomo.putExtra("titulo", Dia16.titleEx12);   tomo.putExtra("desc", Dia16.descEx12);  tomo.putExtra("gif", Dia16.gifEx12);   tomo.putExtra("video", Dia16.videoEx12);
                startActivity(tomo);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener(){
            @Override  public void onClick(View v) { paused = true;  leaving = true;
                Intent tomo = new Intent(getApplicationContext(), DetailActCls.class);
                tomo.putExtra("titulo", Dia16.titleEx13);   tomo.putExtra("desc", Dia16.descEx13);  tomo.putExtra("gif", Dia16.gifEx13);   tomo.putExtra("video", Dia16.videoEx13);
                startActivity(tomo);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener(){
            @Override  public void onClick(View v) { paused = true;  leaving = true;
                Intent tomo = new Intent(getApplicationContext(), DetailActCls.class);
                tomo.putExtra("titulo", Dia16.titleEx14);   tomo.putExtra("desc", Dia16.descEx14);  tomo.putExtra("gif", Dia16.gifEx14);   tomo.putExtra("video", Dia16.videoEx14);
                startActivity(tomo);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener(){
            @Override  public void onClick(View v) { paused = true;  leaving = true;
                Intent tomo = new Intent(getApplicationContext(), DetailActCls.class);
                tomo.putExtra("titulo", Dia16.titleEx15);   tomo.putExtra("desc", Dia16.descEx15);  tomo.putExtra("gif", Dia16.gifEx15);   tomo.putExtra("video",  Dia16.videoEx15);
                startActivity(tomo);
            }
        });


        // These views must be bound before continuar can be tapped, because the countdown
        // callbacks write to them directly. The 180-degree rotation makes the bar fill and drain
        // from the opposite side.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerSubText = findViewById(R.id.timer2);
        timerSubText.setText(R.string.start);

                // tts is created before any click can arrive. startCountdown, onFinish and the
                // pause button all call speak on it.
                tts = new TextToSpeaker(); tts.init(this);


        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            // The close button goes through onBackPressed, so it sets the same leaving flag and
            // uses the same navigation.
            @Override public void onClick(View v) {      onBackPressed();     }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The menu does not set paused, so a running countdown keeps going while the menu
                // is open.
                new MenuDialog(Dia16.this);
            }        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            // Opening settings only sets paused. The timer cancels on its next tick, and because
            // paused is true onPause does not schedule a restart; the user resumes with continuar.
            @Override  public void onClick(View v) {  paused = true;
                Intent tomo = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(tomo);
            }        });

        // prefs is assigned after the listeners are registered, but before any of them can fire,
        // because clicks are delivered on the main thread only after onCreate returns.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override  public void onClick(View v) {   paused = true;
                // InfoDialog is an inner class, so it needs this enclosing instance. Its
                // constructor builds and shows the dialog, and no reference is kept.
                Dia16.this.new InfoDialog(Dia16.this);
            }        });



        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });

        ImageView pause = findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt is spoken before the flag is set. The flag alone stops the timer, on
                // its next tick, and remainingMillis keeps the resume point.
                if (prefs.getBoolean("voz", true)) {
                    String empieza = getResources().getString(R.string.sn_pause);
                    tts.speak(empieza);
                }
                paused = true;
            }
        });



        // Passes the launching intent to onNewIntent. This class does not override that method, so
        // the inherited handler receives it.
        onNewIntent(getIntent());

    }

    /**
     * Builds a bottom-anchored dialog that shows this day's number, plan, routine, description,
     * work and rest times, and coach, all read from the static fields that onCreate filled.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//quita titulo
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own shape show. MATCH_PARENT
            // width together with bottom gravity makes the dialog span the screen's lower edge.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

                // dia, timeEx and timeRest are Strings and use setText(CharSequence). planes,
                // rutina, descRutina and coach are ints and use setText(int), which looks each one
                // up as a string resource, so they must stay valid resource ids or the lookup
                // throws.
                TextView mitextoDia = dialog.findViewById(R.id.textDia);  mitextoDia.setText(Dia16.dia);
                TextView mitextoPlanes = dialog.findViewById(R.id.textPlanes);  mitextoPlanes.setText(Dia16.planes);
                TextView mitextoRutina = dialog.findViewById(R.id.textRutina);  mitextoRutina.setText(Dia16.rutina);
                TextView mitextoDesc = dialog.findViewById(R.id.textDesc);  mitextoDesc.setText(Dia16.descRutina);

                TextView mitextoTimeWork = dialog.findViewById(R.id.textTimeEx);  mitextoTimeWork.setText(Dia16.timeEx);
                TextView mitextoTimeRest = dialog.findViewById(R.id.textTimeRest);  mitextoTimeRest.setText(Dia16.timeRest);
                TextView mitextoCoach = dialog.findViewById(R.id.textCoach);  mitextoCoach.setText(Dia16.coach);


            // OK only dismisses the dialog; setCancelable(true) also lets back close it. Neither
            // path clears paused, so the countdown stays stopped until continuar is tapped.
            Button buttonDialogOk = dialog.findViewById(R.id.buttonOk);
            buttonDialogOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {       dialog.dismiss();       }
            });
            dialog.show();
        }
    }
    /**
     * The adView is paused first, regardless of the timer state.
     */
    @Override
    public void onPause() {
        if (adView != null) { adView.pause(); }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    /**
     * The flag is cleared before starting, so each interruption causes exactly one restart.
     * startCountdown resumes from remainingMillis; for example, a timer that recorded 4200 ms
     * restarts at 4200 ms and speaks the start prompt again.
     */
    @Override public void onResume() { super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) { adView.resume(); } }

    /**
     * The banner is destroyed before super.onDestroy so it releases its resources while the
     * activity still exists.
     */
    @Override
    public void onDestroy() { if (adView != null) { adView.destroy(); } super.onDestroy();  }



}
