/*
 * Runs day 23 of a stretching plan as one Android screen: onCreate fills public static fields with
 * fifteen exercises (title, description, gif and video link), shows them as tappable rows, and
 * passes them to StretchRoutine. Tapping a row opens DetailActCls with that exercise's data. A
 * start countdown, begun by the continue button, shows seconds and a shrinking progress bar, and
 * on finish opens ActFrags and closes this task's stack. The fields paused and leaving are shared
 * by the buttons, the countdown callbacks and onPause/onResume, and they decide whether the
 * countdown keeps running, stops, or restarts. A banner ad is shown unless a subscription flag is
 * set in a private preferences file.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Plan4Est;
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
 * State lives in two places: instance fields for the countdown and views, and public static fields
 * that onCreate overwrites on every launch and that the inner InfoDialog and the listeners read
 * back.
 */
public class Dia23 extends AppCompatActivity {


    private AdView adView;
    private FrameLayout adContainer;


    /**
     * Returns an anchored adaptive banner size for the current orientation, with the width in dp
     * computed from the container's pixel width and the screen density.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // The container reports width 0 before layout or while it is GONE, so the full screen
        // width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Pixels divided by density give dp, truncated: 1080 px at density 2.75 is 392.7, which
        // becomes 392.
        int adWidth = (int) (adWidthPixels / density);

// Creamos un tamaño adaptativo para el anuncio basado en el ancho de la pantalla
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }
    /**
     * Builds a fresh AdView each time and replaces anything already in the container, so a
     * repeated call leaves at most one banner in it.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
// Eliminamos cualquier vista previa y agregamos el nuevo AdView
        adContainer.removeAllViews();
        adContainer.addView(adView);

// Configuramos el tamaño adaptativo antes de hacer la solicitud
        AdSize adSize = buildAdSize();
        // The size has to be set before loadAd, because the request is made for the size the view
        // already has.
        adView.setAdSize(adSize);
// Cargamos el anuncio
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Default shared preferences holding the "pito" (alert sound) and "voz" (speech) switches; it
     * is a separate store from the "MyPrf2023_1" file that getPrefs reads. It stays null until
     * late in onCreate.
     */
    private SharedPreferences prefs;

    /**
     * Exercise data in slot order 1 to 15. Each onCreate overwrites these static fields, and they
     * feed the row labels, the detail intents and the arrays given to StretchRoutine.
     */
    public static String title1;
    public static String title2;
    public static String title3;
    public static String title4;
    public static String title5;
    public static String title6;
    public static String title7;
    public static String title8;
    public static String title9;
    public static String title10;
    public static String title11;
    public static String title12;
    public static String title13;
    public static String title14;
    public static String title15;
    public static String desc12;
    public static String desc14;
    public static String desc15;
    public static String gifUrl10;
    public static String desc1;
    public static String desc2;
    public static String desc3;
    public static String desc4;
    public static String desc5;
    public static String desc6;
    public static String desc7;
    public static String desc8;
    public static String desc9;
    public static String desc10;
    public static String desc11;
    public static String desc13;
    public static String gifUrl1;
    public static String gifUrl2;
    public static String gifUrl3;
    public static String gifUrl4;
    public static String gifUrl5;
    public static String gifUrl6;
    public static String gifUrl7;
    public static String gifUrl8;
    public static String gifUrl9;
    public static String gifUrl11;
    public static String gifUrl12;
    public static String gifUrl13;
    public static String gifUrl14;
    public static String gifUrl15;
    public static String videoUrl1;
    public static String videoUrl2;
    public static String videoUrl3;
    public static String videoUrl4;
    public static String videoUrl5;
    public static String videoUrl6;
    public static String videoUrl7;
    public static String videoUrl8;
    public static String videoUrl9;
    public static String videoUrl12;
    public static String videoUrl13;
    public static String videoUrl14;
    public static String videoUrl15;

    public static String videoUrl10;
    public static String videoUrl11;
    /**
     * Set to "23" in onCreate and shown both on the screen and in InfoDialog.
     */
    public static String dayNumber;
    /**
     * These three views are bound near the end of onCreate and updated only from onTick and
     * onFinish.
     */
    private TextView timerText;
    private TextView timerSubText;
    private ProgressBar progressBar;

    /**
     * Held as Strings so they can go straight into setText: "30" is shown in every row and in the
     * dialog, while "15" is shown only in the dialog.
     */
    public static String restSeconds;
    public static String exerciseSeconds;

    /**
     * Created and initialised in onCreate. startCountdown, onFinish and the pause button use it
     * only when "voz" is on.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by the pause, info, edit and row buttons; a running countdown cancels itself on its next
     * tick once this is true.
     */
    private boolean paused = false;
    /**
     * Set by the back path and the row clicks. Like paused, it stops the countdown, and onFinish
     * also checks it so that it does not open ActFrags.
     */
    private boolean leaving = false;
    /**
     * Holds the time the countdown starts from. onTick updates it, so a countdown stopped at about
     * 6400 ms restarts from about 6400 ms rather than from 10000.
     */
    private long remainingMillis = 10000; // 10 segundos iniciales
    /**
     * Only one countdown at a time: startCountdown cancels this one before replacing it.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it interrupts a running countdown, and cleared by onResume before
     * it restarts.
     */
    private boolean restartOnResume = false;

    /**
     * Private file that holds the subscription flags checked in onCreate. Missing keys read as
     * false.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Reads a boolean from the "MyPrf2023_1" file and gives false when the key is absent.
     */
    public boolean isPrefOn(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Does the same lookup as isPrefOn, on the same file and with the same false default.
     */
    public boolean isPrefEnabled(String CHECKBOX_EJERCICIO) {
        return getPrefs().getBoolean(CHECKBOX_EJERCICIO, false);
    }

    /**
     * Each call builds a new countdown starting from remainingMillis and clears both flags. An
     * older countdown is cancelled first.
     */
    private void startCountdown() {
        // Clearing both flags is what lets the continue button resume after a pause, a row click
        // or the info dialog. Otherwise the new countdown would cancel itself on its first tick.
        paused = false;
        leaving = false;

        // Cancelling first stops two countdowns from both writing the views and both reaching
        // onFinish when continue is pressed twice.
        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms, which matches the progress scale below, where one progress unit
        // equals 100 ms.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked on the next tick or in onFinish, so a countdown stops up to
                // 100 ms after paused or leaving is set. That last tick updates neither the views
                // nor remainingMillis.
                if (!paused && !leaving){
                    // Integer division rounds down, so 9950 ms shows "9" and anything under 1000
                    // ms shows "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerSubText.setText("");
                    // With the default 10000 ms start, progress goes from 100 down to 0, for
                    // example 6400 ms becomes 64.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished; // Guarda el tiempo restante
                } else {
                    cancel();
                }
            }
            @Override
            public void onFinish() {
                // A countdown stopped by pause, a row click or back must not sound, speak or leave
                // the screen.
                if (paused || leaving) return;

                // Both "pito" and "voz" default to true, so sound and speech are on until the user
                // turns them off.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise's title as the routine begins.
                    speaker.speak(title1);
                }

                // Clears the bar, since the last tick may have left a small value above zero.
                progressBar.setProgress(0);

                    // Zero-duration transition, then finishAffinity finishes this activity and
                    // those below it in the task with the same affinity, so Back from ActFrags
                    // does not return here.
                    Intent intent = new Intent(Dia23.this, ActFrags.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finishAffinity();

            }
        };
        // The start message is spoken after the countdown begins, so speech and timing run
        // together; each resume via continue speaks it again.
        countdown.start();

        if (prefs.getBoolean("voz", true)) {
            String message = getResources().getString(R.string.start2);
            speaker.speak(message);
        }
    }

    @Override
    public void onBackPressed(){
        // Setting leaving first makes any running countdown cancel on its next tick and return
        // early in onFinish, instead of opening ActFrags after this screen is gone.
        leaving = true;
        finish();
        // Opens the plan screen as the Back target, which the close button also uses.
        startActivity(new Intent(this, Plan4Est.class));
    }



    /**
     * Resource ids for this day. They are stored statically so InfoDialog and StretchRoutine.set
     * can use them after onCreate has assigned them.
     */
    public static int titleRes;
    public static int descRes;
    public static int imageRes;
    public static int diaRes;
    public static int planesRes;
    public static int coachRes;


    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bloquear la orientación de la actividad a 'PORTRAIT' (vertical)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // The layout has to be set before any findViewById below, or each lookup returns null.
        setContentView(R.layout.activity_clase_est_planes);
        // Logear la versión del SDK de Google Mobile Ads
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Inicializar el SDK de MobileAds
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Puedes manejar el estado de la inicialización si es necesario
            }
        });
        // Configurar dispositivos de prueba
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList(
                                "ABCDEF012345"))
                        .build();
        // Registers the listed test device id for all later ad requests.
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the ad container, and it shows only when
        // all four are false.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || (isPrefOn(SubsActivity.PREF_SUB_ACTIVE))) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Cargar el banner cuando la vista ya tiene sus dimensiones
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Ids for the day label, routine title, coach text, description, plan name and header
        // image; the InfoDialog shows several of them.
        diaRes = R.string.dia23;
        titleRes = R.string.est_warm_02;
        coachRes = R.string.est_plans_04_desc;
        descRes = R.string.Desc_estiramientoa;
        planesRes = R.string.est_plans_04;
        imageRes = R.drawable.est_plans_04;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView textTitulo = findViewById(R.id.titulo);
        textTitulo.setText(titleRes);
        TextView textDesc = findViewById(R.id.desc);
        textDesc.setText(descRes);
        TextView textDia = findViewById(R.id.textDia);
        dayNumber = "23";
        textDia.setText(dayNumber);

        // Every row shows the same exercise time, and the rest time appears only in the info
        // dialog.
        exerciseSeconds = "30";
        restSeconds  = "15";

        // Each block pulls its title and description from string resources, the gif from
        // ExerciseImages and the video from StringConstants. The slot number fixes the row
        // position and the array index passed to StretchRoutine.
        title1 = getResources().getString(R.string.est_50);
        desc1 = getResources().getString(R.string.Desc_est_50);
        gifUrl1 = ExerciseImages.stabilityImage50;
        videoUrl1 = StringConstants.stabilityVideo50;

        title2 = getResources().getString(R.string.est_51);
        desc2 = getResources().getString(R.string.Desc_est_51);
        gifUrl2 = ExerciseImages.stabilityImage51;
        videoUrl2 = StringConstants.stabilityVideo51;

        title3 = getResources().getString(R.string.est_37);
        desc3 = getResources().getString(R.string.Desc_est_37);
        gifUrl3 = ExerciseImages.stabilityImage37;
        videoUrl3 = StringConstants.stabilityVideo37;

        title4 = getResources().getString(R.string.est_38);
        desc4 = getResources().getString(R.string.Desc_est_38);
        gifUrl4 = ExerciseImages.stabilityImage38;
        videoUrl4 = StringConstants.stabilityVideo38;

        title5 = getResources().getString(R.string.est_75);
        desc5 = getResources().getString(R.string.Desc_est_75);
        gifUrl5 = ExerciseImages.stabilityImage75;
        videoUrl5 = StringConstants.stabilityVideo75;

        title6 = getResources().getString(R.string.est_76);
        desc6 = getResources().getString(R.string.Desc_est_76);
        gifUrl6 = ExerciseImages.stabilityImage76;
        videoUrl6 = StringConstants.stabilityVideo76;

        title7 = getResources().getString(R.string.est_06);
        desc7 = getResources().getString(R.string.Desc_est_06);
        gifUrl7 = ExerciseImages.stabilityImage06;
        videoUrl7 = StringConstants.stabilityVideo06;

        title8 = getResources().getString(R.string.est_07);
        desc8 = getResources().getString(R.string.Desc_est_07);
        gifUrl8 = ExerciseImages.stabilityImage07;
        videoUrl8 = StringConstants.stabilityVideo07;

        title9 = getResources().getString(R.string.est_35);
        desc9 = getResources().getString(R.string.Desc_est_35);
        gifUrl9 = ExerciseImages.stabilityImage35;
        videoUrl9 = StringConstants.stabilityVideo35;

        title10 = getResources().getString(R.string.est_36);
        desc10 = getResources().getString(R.string.Desc_est_36);
        gifUrl10 = ExerciseImages.stabilityImage36;
        videoUrl10 = StringConstants.stabilityVideo36;

        title11 = getResources().getString(R.string.est_40);
        desc11 = getResources().getString(R.string.Desc_est_40);
        gifUrl11 = ExerciseImages.stabilityImage40;
        videoUrl11 = StringConstants.stabilityVideo40;

        // Here the video is assigned before the gif, which makes no difference because the four
        // assignments are independent.
        title12 = getResources().getString(R.string.est_63);
        desc12 = getResources().getString(R.string.Desc_est_63);
        videoUrl12 = StringConstants.stabilityVideo63;
        gifUrl12 = ExerciseImages.stabilityImage63;

        title13 = getResources().getString(R.string.est_39);
        desc13 = getResources().getString(R.string.Desc_est_39);
        gifUrl13 = ExerciseImages.stabilityImage39;
        videoUrl13 = StringConstants.stabilityVideo39;

        title14 = getResources().getString(R.string.est_14);
        desc14 = getResources().getString(R.string.Desc_est_14);
        gifUrl14 = ExerciseImages.stabilityImage14;
        videoUrl14 = StringConstants.stabilityVideo14;

        title15 = getResources().getString(R.string.est_30);
        desc15 = getResources().getString(R.string.Desc_est_30);
        gifUrl15 = ExerciseImages.stabilityImage30;
        videoUrl15 = StringConstants.stabilityVideo30;


        // Row labels text01 to text15 take titles 1 to 15 in the same order as the arrays below.
        TextView textView01 = findViewById(R.id.text01);
        textView01.setText(title1);
        TextView textView02 = findViewById(R.id.text02);
        textView02.setText(title2);
        TextView textView03 = findViewById(R.id.text03);
        textView03.setText(title3);
        TextView textView04 = findViewById(R.id.text04);
        textView04.setText(title4);
        TextView textView05 = findViewById(R.id.text05);
        textView05.setText(title5);
        TextView textView06 = findViewById(R.id.text06);
        textView06.setText(title6);
        TextView textView07 = findViewById(R.id.text07);
        textView07.setText(title7);
        TextView textView08 = findViewById(R.id.text08);
        textView08.setText(title8);
        TextView textView09 = findViewById(R.id.text09);
        textView09.setText(title9);
        TextView textView10 = findViewById(R.id.text10);
        textView10.setText(title10);
        TextView textView11 = findViewById(R.id.text11);
        textView11.setText(title11);
        TextView textView12 = findViewById(R.id.text12);
        textView12.setText(title12);
        TextView textView13 = findViewById(R.id.text13);
        textView13.setText(title13);
        TextView textView14 = findViewById(R.id.text14);
        textView14.setText(title14);
        TextView textView15 = findViewById(R.id.text15);
        textView15.setText(title15);


        // Glide loads each gif link asynchronously and ties the request to this activity's
        // lifecycle, so onCreate does not wait for any download.
        GifImageView gif01 = findViewById(R.id.gif01);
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

        // All fifteen duration labels show exerciseSeconds, so changing that one value changes
        // every row.
        TextView textView1s = findViewById(R.id.secs01);
        textView1s.setText(exerciseSeconds);
        TextView textView2s = findViewById(R.id.secs02);
        textView2s.setText(exerciseSeconds);
        TextView textView3s = findViewById(R.id.secs03);
        textView3s.setText(exerciseSeconds);
        TextView textView4s = findViewById(R.id.secs04);
        textView4s.setText(exerciseSeconds);
        TextView textView5s = findViewById(R.id.secs05);
        textView5s.setText(exerciseSeconds);
        TextView textView6s = findViewById(R.id.secs06);
        textView6s.setText(exerciseSeconds);
        TextView textView7s = findViewById(R.id.secs07);
        textView7s.setText(exerciseSeconds);
        TextView textView8s = findViewById(R.id.secs08);
        textView8s.setText(exerciseSeconds);
        TextView textView9s = findViewById(R.id.secs09);
        textView9s.setText(exerciseSeconds);
        TextView textView10s = findViewById(R.id.secs10);
        textView10s.setText(exerciseSeconds);
        TextView textView11s = findViewById(R.id.secs11);
        textView11s.setText(exerciseSeconds);
        TextView textView12s = findViewById(R.id.secs12);
        textView12s.setText(exerciseSeconds);
        TextView textView13s = findViewById(R.id.secs13);
        textView13s.setText(exerciseSeconds);
        TextView textView14s = findViewById(R.id.secs14);
        textView14s.setText(exerciseSeconds);
        TextView textView15s = findViewById(R.id.secs15);
        textView15s.setText(exerciseSeconds);


        // The rows are fetched here so the click listeners below can be attached after the data
        // has been set.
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
StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{title1, title2, title3, title4, title5, title6, title7, title8, title9, title10, title11, title12, title13, title14, title15},
        new String[]{desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc10, desc11, desc12, desc13, desc14, desc15},
        new String[]{gifUrl1, gifUrl2, gifUrl3, gifUrl4, gifUrl5, gifUrl6, gifUrl7, gifUrl8, gifUrl9, gifUrl10, gifUrl11, gifUrl12, gifUrl13, gifUrl14, gifUrl15},
        new String[]{videoUrl1, videoUrl2, videoUrl3, videoUrl4, videoUrl5, videoUrl6, videoUrl7, videoUrl8, videoUrl9, videoUrl10, videoUrl11, videoUrl12, videoUrl13, videoUrl14, videoUrl15});
// Called after set, with the plan key "EstPlan4" and day 23, which matches dayNumber.
StretchRoutine.planDay("EstPlan4", 23);


        // Each of the fifteen row listeners sets both flags, so a running countdown stops on its
        // next tick and onPause will not schedule a restart. It then opens DetailActCls with that
        // slot's data under the keys "titulo", "desc", "gif" and "video".
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title1);
                intent.putExtra("desc", desc1);
                intent.putExtra("gif", gifUrl1);
                intent.putExtra("video", videoUrl1);
                startActivity(intent);
            }
        });

        // Same pattern as row one, using slot 2's static fields.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", gifUrl2);
                intent.putExtra("video", videoUrl2);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", gifUrl3);
                intent.putExtra("video", videoUrl3);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", gifUrl4);
                intent.putExtra("video", videoUrl4);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", gifUrl5);
                intent.putExtra("video", videoUrl5);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", gifUrl6);
                intent.putExtra("video", videoUrl6);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", gifUrl7);
                intent.putExtra("video", videoUrl7);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", gifUrl8);
                intent.putExtra("video", videoUrl8);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title9);
                intent.putExtra("desc", desc9);
                intent.putExtra("gif", gifUrl9);
                intent.putExtra("video", videoUrl9);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gifUrl10);
                intent.putExtra("video", videoUrl10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gifUrl11);
                intent.putExtra("video", videoUrl11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gifUrl12);
                intent.putExtra("video", videoUrl12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gifUrl13);
                intent.putExtra("video", videoUrl13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gifUrl14);
                intent.putExtra("video", videoUrl14);
                startActivity(intent);
            }
        });
        // The last row, slot 15, follows the same flag-then-intent pattern.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gifUrl15);
                intent.putExtra("video", videoUrl15);
                startActivity(intent);
            }
        });


        // The bar is bound here and not earlier, which is fine because only the countdown writes
        // to it, and that starts from a click after onCreate.
        progressBar = findViewById(R.id.progressBar);
        // The 180 degree rotation flips the bar, so as progress drops from 100 to 0 it empties
        // toward the other side.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerSubText = findViewById(R.id.timer2);
        timerSubText.setText(R.string.start);
        // The speaker needs init before the first speak call, which can only come from the
        // continue or pause buttons after onCreate returns.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon goes through the same path as the system Back button, so it also
                // sets leaving and opens Plan4Est.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other icons, the menu button leaves paused and leaving unchanged, so
                // a running countdown keeps going while it is open.
                MenuDialog menuDialog = new MenuDialog(Dia23.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Only paused is set. The countdown still stops on its next tick, and onPause
                    // then skips the automatic restart, so the user has to press continue after
                    // coming back.
                    paused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Must run before any startCountdown or pause click reads prefs. Because those run only
        // from listeners, this late assignment still comes first.
        prefs = PreferenceManager.getDefaultSharedPreferences(this); // Inicializar prefs

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // Opening the info dialog stops the countdown through paused, and dismissing it
                // does not resume; continue is needed.
                InfoDialog infoDialog = new InfoDialog(Dia23.this);
            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from remainingMillis, which is 10000 on the first press and the time left
                // when it was stopped on later presses.
                startCountdown();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause message is spoken before paused is set, and the countdown then stops
                // on its next tick within 100 ms.
                if (prefs.getBoolean("voz", true)) {
                    String message = getResources().getString(R.string.sn_pause);
                    speaker.speak(message);
                }
                paused = true;
            }
        });
        // Passes the launching intent to onNewIntent. This class does not override onNewIntent, so
        // the inherited implementation handles it.
        onNewIntent(getIntent());
    }

    /**
     * Bottom sheet style dialog that shows this day's static summary: day, plan, routine title,
     * description, exercise and rest seconds, and coach text. The constructor builds it and shows
     * it at once.
     */
    public class InfoDialog {

        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own background and shape show
            // instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);

            Window window = dialog.getWindow();
            // Full width and wrap-content height, anchored to the bottom with the DialogAnimation
            // style.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.getAttributes().windowAnimations = R.style.DialogAnimation;
            window.setGravity(Gravity.BOTTOM);

            // Reads the static fields set in onCreate, so it shows day 23's values as long as
            // onCreate has run first.
            TextView dayView = dialog.findViewById(R.id.textDia);
            dayView.setText(dayNumber);
            TextView planView = dialog.findViewById(R.id.textPlanes);
            planView.setText(planesRes);
            TextView titleView = dialog.findViewById(R.id.textRutina);
            titleView.setText(titleRes);
            TextView descView = dialog.findViewById(R.id.textDesc);
            descView.setText(descRes);
            TextView exTimeView = dialog.findViewById(R.id.textTimeEx);
            // exerciseSeconds and restSeconds are Strings and are set as text, while planesRes,
            // titleRes, descRes and coachRes are resource ids.
            exTimeView.setText(exerciseSeconds);
            TextView restTimeView = dialog.findViewById(R.id.textTimeRest);
            restTimeView.setText(restSeconds);
            TextView coachView = dialog.findViewById(R.id.textCoach);
            coachView.setText(coachRes);

            Button dialogConfirm = dialog.findViewById(R.id.buttonOk);
            // OK only dismisses, and since the dialog is cancelable, Back also closes it. Neither
            // path changes paused.
            dialogConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

    }

    @Override
    public void onDestroy() {
        // The ad view exists only once the posted loadBannerAd has run, so it is null-checked
        // before destroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused alongside the activity and resumed in onResume.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            // Cancels only a countdown that is actually running. One already stopped by a flag
            // stays stopped, and no restart is scheduled for it.
            countdown.cancel();
            // Marks the interruption, so onResume knows to start again from remainingMillis.
            restartOnResume = true;
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before startCountdown so a later pause without a running countdown
        // does not trigger a second restart.
        if (restartOnResume) {
            restartOnResume = false;
            // startCountdown clears both flags and speaks the start message again if "voz" is on.
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
}
