/*
 * Shows day 7 of the third stretching plan as a list of fifteen exercises, and runs a short start
 * countdown that opens ActFrags when it reaches zero. onCreate fills the public static exercise
 * fields, draws titles, GIFs and times from them, passes the same data to StretchRoutine as
 * parallel arrays, and wires the buttons. A banner ad loads unless a subscription flag is saved.
 * Countdown state lives in remainingMillis and the two flags isNavigating and isLeaving. Clicks
 * that pause or leave set a flag, the next tick cancels the timer, and onPause/onResume stop and
 * restart it only while no flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Plan3Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

public class Dia07 extends AppCompatActivity {
    //Variables Globales
    public static String gifUrl1, exerciseTitle1, exerciseDesc1, videoUrl1;
    /**
     * The numbered groups of four fields, from 1 above to 15 below, each describe one exercise;
     * the number is its position in the list and in the arrays given to StretchRoutine. Being
     * static, they hold one copy shared by every instance and any other class, and each onCreate
     * overwrites it.
     */
    public static String gifUrl2, exerciseTitle2, exerciseDesc2, videoUrl2;
    public static String gifUrl3, exerciseTitle3, exerciseDesc3, videoUrl3;
    public static String gifUrl4, exerciseTitle4, exerciseDesc4, videoUrl4;
    public static String gifUrl5, exerciseTitle5, exerciseDesc5, videoUrl5;
    public static String gifUrl6, exerciseTitle6, exerciseDesc6, videoUrl6;
    public static String gifUrl7, exerciseTitle7, exerciseDesc7, videoUrl7;
    public static String gifUrl8, exerciseTitle8, exerciseDesc8, videoUrl8;
    public static String gifUrl9, exerciseTitle9, exerciseDesc9, videoUrl9;
    public static String gifUrl10, exerciseTitle10, exerciseDesc10, videoUrl10;
    public static String gifUrl11, exerciseTitle11, exerciseDesc11, videoUrl11;
    public static String gifUrl12, exerciseTitle12, exerciseDesc12, videoUrl12;
    public static String gifUrl13, exerciseTitle13, exerciseDesc13, videoUrl13;
    public static String gifUrl14, exerciseTitle14, exerciseDesc14, videoUrl14;
    public static String gifUrl15, exerciseTitle15, exerciseDesc15, videoUrl15;
    /**
     * Held as strings because they go straight into TextView.setText and the StretchRoutine call;
     * onCreate sets exerciseSeconds to "30" and restSeconds to "15".
     */
    public static String exerciseSeconds, restSeconds, dayNumber;
    /**
     * Resource ids for the day header and the info dialog; setText(int) and setImageResource look
     * them up, so they must hold ids, not text.
     */
    public static int imageRes, titleRes, coachRes, dayRes, plansRes, descRes;

    /**
     * Default preferences holding the "pito" and "voz" cue toggles.
     */
    private SharedPreferences prefs;
    /**
     * Shows whole seconds left; timerText2 below holds the start label until the first tick blanks
     * it.
     */
    private TextView timerText;
    private TextView timerText2;
    private ProgressBar progressBar;
    /**
     * Speech helper, created and initialised in onCreate before any button can reach speak.
     */
    private TextToSpeaker speech = null;
    /**
     * Set by clicks that pause or open another screen; the running countdown cancels itself on its
     * next tick while this or isLeaving is true, and onPause then leaves it stopped.
     */
    private boolean isNavigating = false;
    /**
     * Set when leaving for an exercise detail or through back/close; it stops the countdown the
     * same way as isNavigating, and either flag makes onFinish return early.
     */
    private boolean isLeaving = false;
    /**
     * Time the countdown starts from; each tick stores the time left here, so a later
     * startCountdown resumes where it stopped. The initial 10000 gives a ten-second start.
     */
    private long remainingMillis = 10000;
    /**
     * Kept so the running timer can be cancelled before a new one starts or when the activity
     * pauses.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when it stops a running countdown, and consumed once by onResume.
     */
    private boolean restartOnResume = false;
    /**
     * Its visibility follows the subscription flags, and its width sizes the banner.
     */
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Computes an anchored adaptive banner size for the current orientation. Width comes from the
     * container when it has been laid out, otherwise from the full screen width, and is converted
     * from pixels to dp. For example, a 1080 px container at density 2.75 gives 1080 / 2.75 =
     * 392.7, cast down to 392.
     */
    private AdSize buildAdSize(){
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A container that is not yet laid out, or is GONE, reports width 0; the screen width is
        // used instead so the size is never computed from zero.
        if (adWidthPixels == 0){

            adWidthPixels = widthPixels;
        }
        int  adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Separate preferences file holding the subscription flags, distinct from the default
     * preferences in prefs.
     */
    private SharedPreferences getPrefs(){

        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }
    /**
     * Builds a fresh AdView on each call and loads one request into it.
     */
    private void loadBannerAd(){
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first keeps a repeat call from stacking a second banner beside
        // the first.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is set before loadAd because the ads SDK needs a size on the view before
        // loading.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Starts or resumes the countdown from remainingMillis. It first clears both flags, so an
     * earlier pause or detail visit no longer blocks it. Each tick writes the seconds, the
     * progress and the time left. When the timer finishes without a flag set, it plays the enabled
     * cues, opens ActFrags and finishes this task's activities. The start prompt is spoken on
     * every call, including the restart from onResume.
     */
    private void startCountdown() {
        isNavigating = false;
        isLeaving = false;
        // Without this, a second press of Continue while counting would leave two timers updating
        // the same views.
        if (countdown != null) countdown.cancel();
        // Cuenta regresiva desde el tiempo restante, con un tick cada 100 ms
        countdown = new TickCountdown(remainingMillis, 100) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked inside the tick rather than at each click, so any pause or
                // navigation stops the timer at its next tick without holding a reference to it.
                if (isNavigating || isLeaving){
                    cancel();
                }else {
                    // Actualizar el texto del TextView con el tiempo restante
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerText2.setText("");

                    // Actualizar el progreso del ProgressBar
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    // Actualizar el tiempo restante
                    remainingMillis = millisUntilFinished;
                }
            }
            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                // If a flag is set by the time the finish arrives, pausing or leaving must not
                // launch the next screen.
                if (isNavigating || isLeaving) return;
                // Both cue settings count as on when the key has never been saved.
                if (prefs.getBoolean("pito", true)) {

                    AlertSound.playAlert(getApplicationContext()); }
                if (prefs.getBoolean("voz", true)) {

                    // Announces the first exercise of the day just before its screen opens.
                    speech.speak(exerciseTitle1); }
                // Clears whatever value the last tick left on the bar.
                progressBar.setProgress(0);
                // Crear una intención para abrir una nueva actividad
                Intent nuevaActividad = new Intent(Dia07.this, ActFrags.class);
                startActivity(nuevaActividad);
                overridePendingTransition(0,0);
                // finishAffinity also finishes the activities below this one that share its
                // affinity, so back from ActFrags does not land on this list again.
                finishAffinity();
            }
        };
        // The flags were cleared above, so the first tick is not cancelled at once.
        countdown.start();
        // Spoken after start(), so the prompt plays while the timer is already running.
        String start = getResources().getString(R.string.start2);
        if (prefs.getBoolean("voz", true)) {
            speech.speak(start);
        }
    }
    /**
     * Reads a boolean from the subscription file, false when the key is absent; isPrefSet below
     * reads the same file the same way, and both feed the ad visibility check.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences prefs = getPrefs();

        return prefs.getBoolean(key, false);
    }
    public boolean isPrefSet(String key) {
        SharedPreferences prefs = getPrefs();

        return prefs.getBoolean(key, false);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait before the layout is set, so the views are built once in that
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        // Logs the ads SDK version under the "MyActivity" tag.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK; the completion callback is empty, so the banner load below does not
        // wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });
        // Registers the listed id as a test device, so requests from that device get test ads.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Ads are hidden when any of the four subscription flags is true; with none saved, each
        // reads false and the banner shows.
        adContainer.setVisibility(
                (isPrefSet(SubsActivity.PREF_SUB_MONTHLY)
                        || isPrefSet(SubsActivity.PREF_SUB_YEARLY)
                        || isPrefSet(SubsActivity.PREF_SUB_LIFETIME)
                        || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE))
                        ? View.GONE : View.VISIBLE
        );

        // Posted so the load runs after the current layout pass, when the container usually has
        // its real width for buildAdSize; the load runs whether or not the container is visible.
        adContainer.post(new Runnable() {
            @Override
            public void run() {

                loadBannerAd();
            }
        });
        // Header values for this day; InfoDialog reads the same statics later.
        dayNumber = "7";
        dayRes = R.string.dia7;
        titleRes = R.string.est_warm_01;
        coachRes = R.string.est_plans_03_desc;
        descRes = R.string.Desc_estiramientoa;
        plansRes = R.string.est_plans_03;
        imageRes = R.drawable.est_plans_03;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayNumber);

        // Every exercise in this day uses the same 30 s work and 15 s rest; the seconds appear
        // beside each row and go to StretchRoutine.
        exerciseSeconds = "30";
        restSeconds = "15";

        //Programación de los ejercicios, contenidos en este día.

        // Ejercicio 01
        exerciseTitle1 = getResources().getString(R.string.est_19);
        exerciseDesc1 = getResources().getString(R.string.Desc_est_19);
        // ExerciseImages supplies the GIF source and StringConstants the video source; the same
        // pair is sent to DetailActCls when the row is tapped.
        gifUrl1 = ExerciseImages.stabilityImage19;
        videoUrl1 = StringConstants.stabilityVideo19;
        // Ejercicio 02
        exerciseTitle2 = getResources().getString(R.string.est_20);
        exerciseDesc2 = getResources().getString(R.string.Desc_est_20);
        gifUrl2 = ExerciseImages.stabilityImage20;
        videoUrl2 = StringConstants.stabilityVideo20;
        // Ejercicio 03
        exerciseTitle3 = getResources().getString(R.string.est_26);
        exerciseDesc3 = getResources().getString(R.string.Desc_est_26);
        gifUrl3 = ExerciseImages.stabilityImage26;
        videoUrl3 = StringConstants.stabilityVideo26;
        // Ejercicio 04
        exerciseTitle4 = getResources().getString(R.string.est_27);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_27);
        gifUrl4 = ExerciseImages.stabilityImage27;
        videoUrl4 = StringConstants.stabilityVideo27;
        // Ejercicio 05
        exerciseTitle5 = getResources().getString(R.string.est_32);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_32);
        gifUrl5 = ExerciseImages.stabilityImage32;
        videoUrl5 = StringConstants.stabilityVideo32;
        // Ejercicio 06
        exerciseTitle6 = getResources().getString(R.string.est_49);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_49);
        gifUrl6 = ExerciseImages.stabilityImage49;
        videoUrl6 = StringConstants.stabilityVideo49;
        // Ejercicio 07
        exerciseTitle7 = getResources().getString(R.string.est_61);
        exerciseDesc7 = getResources().getString(R.string.Desc_est_61);
        gifUrl7 = ExerciseImages.stabilityImage61;
        videoUrl7 = StringConstants.stabilityVideo61;
        // Ejercicio 08
        exerciseTitle8 = getResources().getString(R.string.est_47);
        exerciseDesc8 = getResources().getString(R.string.Desc_est_47);
        gifUrl8 = ExerciseImages.stabilityImage47;
        videoUrl8 = StringConstants.stabilityVideo47;
        // Ejercicio 09
        exerciseTitle9 = getResources().getString(R.string.est_63);
        exerciseDesc9 = getResources().getString(R.string.Desc_est_63);
        gifUrl9 = ExerciseImages.stabilityImage63;
        videoUrl9 = StringConstants.stabilityVideo63;
        // Ejercicio 10
        exerciseTitle10 = getResources().getString(R.string.z02);
        exerciseDesc10 = getResources().getString(R.string.Desc_z02);
        gifUrl10 = ExerciseImages.exerciseImage02;
        videoUrl10 = StringConstants.exerciseVideo02;
        // Ejercicio 11
        exerciseTitle11 = getResources().getString(R.string.z03);
        exerciseDesc11 = getResources().getString(R.string.Desc_z03);
        gifUrl11 = ExerciseImages.exerciseImage03;
        videoUrl11 = StringConstants.exerciseVideo03;
        // Ejercicio 12
        exerciseTitle12 = getResources().getString(R.string.z04);
        exerciseDesc12 = getResources().getString(R.string.Desc_z04);
        gifUrl12 = ExerciseImages.exerciseImage04;
        videoUrl12 = StringConstants.exerciseVideo04;
        // Ejercicio 13
        exerciseTitle13 = getResources().getString(R.string.z02);
        // Entries 13 to 15 load the same strings, image and video as 10 to 12, so those three
        // exercises appear twice in the list and in the player arrays.
        exerciseDesc13 = getResources().getString(R.string.Desc_z02);
        gifUrl13 = ExerciseImages.exerciseImage02;
        videoUrl13 = StringConstants.exerciseVideo02;
        // Ejercicio 14
        exerciseTitle14 = getResources().getString(R.string.z03);
        exerciseDesc14 = getResources().getString(R.string.Desc_z03);
        gifUrl14 = ExerciseImages.exerciseImage03;
        videoUrl14 = StringConstants.exerciseVideo03;
        // Ejercicio 15
        exerciseTitle15 = getResources().getString(R.string.z04);
        exerciseDesc15 = getResources().getString(R.string.Desc_z04);
        gifUrl15 = ExerciseImages.exerciseImage04;
        videoUrl15 = StringConstants.exerciseVideo04;

        //Dibujar Titulos
        TextView text01 = findViewById(R.id.text01);
        // Row n reads exercise fields n; the ids text01 to text15, gif01 to gif15 and secs01 to
        // secs15 must exist in activity_clase_est_planes, or findViewById returns null and setText
        // fails.
        text01.setText(exerciseTitle1);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle2);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle3);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle4);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle5);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle6);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle7);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle8);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle9);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(exerciseTitle10);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(exerciseTitle11);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(exerciseTitle12);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(exerciseTitle13);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(exerciseTitle14);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle15);

        // Dibujar imagenes gif
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each source asynchronously and ties the request to this activity, so pending
        // loads stop when it is destroyed.
        Glide.with(this).load(gifUrl1).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(gifUrl2).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(gifUrl3).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(gifUrl4).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(gifUrl5).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(gifUrl6).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(gifUrl7).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(gifUrl8).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(gifUrl9).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(gifUrl10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(gifUrl11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(gifUrl12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(gifUrl13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(gifUrl14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(gifUrl15).into(gif15);

        //Dibujar tiempo de Ejercicio
        TextView secs01 = findViewById(R.id.secs01);
        // All fifteen rows show the same exerciseSeconds value.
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

        //Definir Vistas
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

        //Acciones para vistas
        //Ejercicio 01
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{gifUrl1, gifUrl2, gifUrl3, gifUrl4, gifUrl5, gifUrl6, gifUrl7, gifUrl8, gifUrl9, gifUrl10, gifUrl11, gifUrl12, gifUrl13, gifUrl14, gifUrl15},
                new String[]{videoUrl1, videoUrl2, videoUrl3, videoUrl4, videoUrl5, videoUrl6, videoUrl7, videoUrl8, videoUrl9, videoUrl10, videoUrl11, videoUrl12, videoUrl13, videoUrl14, videoUrl15});
        // The four arrays passed just above are parallel: index i in each belongs to exercise i+1,
        // so reordering one list without the others mismatches titles, texts and media.
        StretchRoutine.planDay("EstPlan3", 7);
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before leaving, so a running countdown cancels at its next
                // tick and onPause schedules no restart; after returning, the countdown stays
                // stopped until Continue is pressed.
                isNavigating = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                // The detail screen receives the exercise through four extras keyed "titulo",
                // "desc", "gif" and "video"; the other fourteen listeners differ only in which
                // numbered fields they send.
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", gifUrl1);
                intent.putExtra("video", videoUrl1);
                startActivity(intent);
            }
        });
        //Ejercicio 02
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", gifUrl2);
                intent.putExtra("video", videoUrl2);
                startActivity(intent);
            }
        });
        //Ejercicio 03
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", gifUrl3);
                intent.putExtra("video", videoUrl3);
                startActivity(intent);
            }
        });
        //Ejercicio 04
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", gifUrl4);
                intent.putExtra("video", videoUrl4);
                startActivity(intent);
            }
        });
        //Ejercicio 05
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", gifUrl5);
                intent.putExtra("video", videoUrl5);
                startActivity(intent);
            }
        });
        //Ejercicio 06
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", gifUrl6);
                intent.putExtra("video", videoUrl6);
                startActivity(intent);
            }
        });
        //Ejercicio 07
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", gifUrl7);
                intent.putExtra("video", videoUrl7);
                startActivity(intent);
            }
        });
        //Ejercicio 08
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", gifUrl8);
                intent.putExtra("video", videoUrl8);
                startActivity(intent);
            }
        });
        //Ejercicio 09
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", gifUrl9);
                intent.putExtra("video", videoUrl9);
                startActivity(intent);
            }
        });
        //Ejercicio 10
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", gifUrl10);
                intent.putExtra("video", videoUrl10);
                startActivity(intent);
            }
        });
        //Ejercicio 11
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", gifUrl11);
                intent.putExtra("video", videoUrl11);
                startActivity(intent);
            }
        });
        //Ejercicio 12
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", gifUrl12);
                intent.putExtra("video", videoUrl12);
                startActivity(intent);
            }
        });
        //Ejercicio 13
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", gifUrl13);
                intent.putExtra("video", videoUrl13);
                startActivity(intent);
            }
        });
        //Ejercicio 14
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", gifUrl14);
                intent.putExtra("video", videoUrl14);
                startActivity(intent);
            }
        });
        //Ejercicio 15
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", gifUrl15);
                intent.putExtra("video", videoUrl15);
                startActivity(intent);
            }
        });

        //Agregar vista de cuenta regresiva
        progressBar = findViewById(R.id.progressBar);
        // Rotar el ProgressBar 180 grados
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        // Shown until the first tick replaces it with an empty string.
        timerText2.setText(R.string.start);
        // Activate Speech
        speech = new TextToSpeaker();
        // Initialised here, before any click can reach startCountdown or the pause button, both of
        // which call speak.
        speech.init(this);

        //Definir botón cerrar

        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close goes through onBackPressed, so both routes share the same exit to
                // Plan3Est.
                onBackPressed(); // Realiza la misma acción que se realizaría al presionar el botón de retroceso del dispositivo
            }
        });
        //Menú integrado
        ImageView options = findViewById(R.id.buttonMenu);
        options.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu leaves the flags untouched, so a running countdown keeps ticking while
                // it is open.
                new MenuDialog(Dia07.this);
            }
        });
        ImageView buttonUserSettings = findViewById(R.id.buttonEditar);
        buttonUserSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only isNavigating is set, which still stops the countdown at its next tick and
                // keeps onPause from arranging a restart.
                isNavigating = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned after the listeners are registered. That is still early enough, because the
        // tick callbacks and the pause button that read it only run after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        //Botón mostrar información de la rutina

        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the flag pauses the countdown while the info sheet is open; dismissing
                // the sheet does not restart the timer.
                isNavigating = true;
                new InfoDialog(Dia07.this);
            }
        });

        //Iniciar cuenta regresiva

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also serves as resume after a pause: startCountdown clears the flags and carries
                // on from remainingMillis.
                startCountdown();
            }
        });

        //Pausa cuenta regresiva

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speaks only when voice cues are on; the pause itself comes from the flag set
                // below.
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    speech.speak(pause);
                }
                // The timer is not cancelled here. The next tick sees the flag, cancels itself and
                // leaves remainingMillis at its last value, so Continue resumes from there.
                isNavigating = true;
            }
        });
        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
    }
    //Propiedades Info Dialog
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key closes it as well as the OK button.
            dialog.setCancelable(true);
            // A transparent window background lets only the layout's own drawn shape show; full
            // width and bottom gravity below make it sit along the lower edge.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView title = dialog.findViewById(R.id.textDia);
            // dayNumber and the two seconds values are strings and use setText(CharSequence);
            // plansRes, titleRes, descRes and coachRes are ids and use setText(int), which looks
            // up the resource.
            title.setText(dayNumber);
            TextView base = dialog.findViewById(R.id.textPlanes);
            base.setText(plansRes);
            TextView rutina = dialog.findViewById(R.id.textRutina);
            rutina.setText(titleRes);
            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descRes);
            TextView textTime = dialog.findViewById(R.id.textTimeEx);
            textTime.setText(exerciseSeconds);
            TextView textRest = dialog.findViewById(R.id.textTimeRest);
            textRest.setText(restSeconds);
            TextView coach = dialog.findViewById(R.id.textCoach);
            coach.setText(coachRes);
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }
    /**
     * Replaces the default back handling. It marks the activity as leaving so a running countdown
     * cancels itself and onPause does not arrange a restart, then finishes and opens Plan3Est.
     */
    @Override
    public void onBackPressed() {
        // Acciones a realizar cuando se presiona el botón de retroceso
        isLeaving = true;
        finish();
        Intent nuevaActividad = new Intent(Dia07.this, Plan3Est.class);
        startActivity(nuevaActividad);
    }
    @Override
    public void onDestroy() {
        // adView is created only when the posted load runs, so it can still be null if the
        // activity is destroyed first.
        if (adView !=null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {

        // Null until the posted banner load has run.
        if (adView != null) {

            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(isNavigating || isLeaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Cleared before restarting, so a later resume without a new pause does not restart again;
        // startCountdown also speaks the start prompt again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {

            adView.resume();
        }
    }
}
