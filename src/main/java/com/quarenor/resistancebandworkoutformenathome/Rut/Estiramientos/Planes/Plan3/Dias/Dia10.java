/*
 * Shows day 10 of the third stretching plan: it fills a fixed list of fifteen exercises into
 * static fields and the layout, loads each row's GIF, and passes the same lists to StretchRoutine.
 * A countdown of about ten seconds, started by the continue button, updates a text display and a
 * progress bar; when it runs out it opens ActFrags and closes this task's activities. The
 * isLeaving and isExiting flags, set by the pause, back, detail, settings and info actions, stop
 * the countdown at its next tick, while onPause and onResume cancel and restart it when the app
 * goes to the background. A banner ad is loaded into its container after layout and the container
 * is hidden when any of four subscription flags is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Plan3Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import androidx.appcompat.app.AppCompatActivity;
import app.stretch.StretchRoutine;

public class Dia10 extends AppCompatActivity {

    /**
     * These static fields are written in onCreate and read later by the click listeners and
     * InfoDialog; being static, they hold the values of whichever day screen ran its onCreate
     * last.
     */
    public static String dayNumber;
    /**
     * String resource ids for the day label, title, coach text, description and plan name, plus a
     * drawable id; InfoDialog passes them straight to setText.
     */
    public static int dayRes;
    public static int titleRes;
    public static int coachRes;
    public static int descRes;
    public static int plansRes;
    public static int imageRes;
    /**
     * Kept as a String because it is set directly into the secs TextViews and the info dialog; it
     * is not parsed anywhere in this class.
     */
    public static String exerciseSeconds;
    /**
     * Title, description, GIF and video fields share an index from 1 to 15, and that index is the
     * row number in the layout and the position in each array given to StretchRoutine.
     */
    public static String restSeconds, exerciseDesc1, gifUrl1, videoUrl1, exerciseDesc2, gifUrl2, videoUrl2, exerciseDesc3, gifUrl3;
    public static String videoUrl3, exerciseDesc4, gifUrl4, videoUrl4, exerciseDesc5, gifUrl5, videoUrl5, exerciseDesc6, gifUrl6, videoUrl6;
    public static String exerciseDesc7, gifUrl7, videoUrl7, exerciseDesc8, gifUrl8, videoUrl8, exerciseDesc9, gifUrl9, videoUrl9, exerciseDesc10;
    public static String gifUrl10, videoUrl10, exerciseDesc11, gifUrl11, videoUrl11, exerciseDesc12, gifUrl12, videoUrl12, exerciseDesc13, gifUrl13;
    public static String videoUrl13, exerciseDesc14, gifUrl14, videoUrl14, exerciseDesc15, gifUrl15, videoUrl15;
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;
    public static String exerciseTitle9;
    public static String exerciseTitle10;
    public static String exerciseTitle11;
    public static String exerciseTitle12;
    public static String exerciseTitle13;
    public static String exerciseTitle14;
    public static String exerciseTitle15;
    /**
     * Created and initialised in onCreate; startCountdown, its onFinish and the pause button use
     * it to speak only when the "voz" preference is on.
     */
    private app.timer.TextToSpeaker speaker = null;
    private TextView timerText, timerLabel;
    /**
     * Default shared preferences, assigned in onCreate before any click can reach startCountdown;
     * they are not the store that getPrefs opens.
     */
    private SharedPreferences prefs;
    private ProgressBar progressBar;
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadAd runs, which is why onPause, onResume and onDestroy check
     * it for null.
     */
    private AdView adView;
    // Cualquiera de los dos detiene el contador en el siguiente tick
    private boolean isLeaving = false;
    /**
     * isExiting is set only by back and the exercise-detail rows, while isLeaving is also set by
     * pause, settings and info; onPause ignores the countdown if either one is true.
     */
    private boolean isExiting = false;
    // Tiempo restante del contador, para continuar tras una pausa
    private long remainingMillis = 10000;
    /**
     * Holds the running countdown so that a new start or onPause can cancel it.
     */
    private app.timer.TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a countdown that the user had not stopped; onResume
     * clears it and starts again.
     */
    private boolean restartOnResume = false;

    /**
     * Determine the banner ad size for the available width.
     */
    private AdSize buildAdSize() {
        // Get the screen width (in density-independent pixels). If the ad hasn't been laid out,
        // default to the full screen width.
        Display display = getWindowManager().getDefaultDisplay();
        // The screen metrics provide both the fallback width in pixels and the density needed to
        // convert it to dp.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        // The container reports width 0 when it has not been laid out yet, so the full screen
        // width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The adaptive banner API takes its width in dp; for example, 1080 px at density 2.75
        // gives (int) 392.7 = 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Get the ad size for this width and return it for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a fresh AdView, puts it in the container, sizes it from the container width and
     * requests an ad. It is called only from the runnable posted in onCreate.
     */
    private void loadAd() {
        adView = new AdView(this);
        // Replace ad unit ID with your own ad unit ID.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing the container first means a second call replaces the old banner instead of
        // stacking a second one.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is added and before loadAd, because the ad view
        // needs its size before the request is made.
        AdSize adSize = buildAdSize();

        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /**
     * Starts or continues the countdown from remainingMillis. Both flags are reset first, so a
     * countdown stopped by pause, info or a detail row can run again.
     */
    private void startCountdown() {
        isLeaving = false;
        isExiting = false;

        long millis = remainingMillis;

        // Cancelling the old timer keeps two countdowns from ticking at once when continue is
        // tapped twice or when onResume restarts the timer.
        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms; each tick writes to the display and to remainingMillis, so the timer
        // keeps no state of its own outside this class.
        countdown = new app.timer.TickCountdown(millis, 100) {
            @Override
            public void onFinish() {
                // A countdown that runs out after the user has stopped or left does not play
                // sounds or open the next screen.
                if (isLeaving || isExiting) return;
                // The "pito" and "voz" preferences default to true, so the alert and the spoken
                // first exercise title play unless they have been turned off.
                if (prefs.getBoolean("pito", true)) {
                    app.sound.AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(exerciseTitle1);
                }
                progressBar.setProgress(0);
                // Opens ActFrags without a transition animation, and finishAffinity then closes
                // this activity and the ones below it in the same task.
                Intent intent = new Intent(Dia10.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Si salimos manualmente, cancelar countdown
                if (isLeaving || isExiting) {
                    // Stopping is checked here and in onFinish, so pause, back or a detail click
                    // takes effect at the next tick, up to 100 ms later. The tick that sees the flag
                    // neither updates the display nor saves remainingMillis.
                    this.cancel();
                    return;
                }
                // Integer division rounds down: 9950 ms shows 9, and 999 ms shows 0.
                long seconds = millisUntilFinished / 1000;
                timerText.setText(String.valueOf(seconds));
                // Clears the start label set in onCreate as soon as the first tick arrives.
                timerLabel.setText("");
                // Progress is counted in tenths of a second, so 7350 ms gives 73 and the starting
                // 10000 ms gives 100.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                // Saved on each tick so that pause followed by continue, or onPause followed by
                // onResume, picks up close to the point where it stopped.
                remainingMillis = millisUntilFinished;
            }
        };
        countdown.start();

        // The spoken start prompt is queued after the timer starts, so the count does not wait for
        // the speech.
        if (prefs.getBoolean("voz", true)) {
            String start2 = getResources().getString(R.string.start2);
            speaker.speak(start2);
        }
    }

    /**
     * Opens the private preference file named here; both subscription checks below read from this
     * file and not from the default prefs.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    // Método para verificar si una configuración en las preferencias está activada o desactivada
    public boolean isSettingOn(String key) {
        return getPrefs().getBoolean(key, false);  // Por defecto, asumimos que está desactivada
    }

    /**
     * Reads the same file as isSettingOn with the same false default. onCreate calls it for the
     * monthly, yearly and lifetime keys.
     */
    public boolean isSettingEnabled(String subscriptionKey) {
        return getPrefs().getBoolean(subscriptionKey, false);
    }

    @Override
    public void onBackPressed() {
        // Setting isExiting first lets a running countdown cancel itself at the next tick and
        // keeps onPause from arming a restart.
        isExiting = true;
        finish();
        // Finishes this screen and opens Plan3Est in its place.
        Intent home = new Intent(this, Plan3Est.class);
        startActivity(home);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is locked to portrait, so a rotation does not recreate the activity and reset
        // the countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: "
                + MobileAds.getVersion());
        // The completion listener is empty; the ad request is posted later and does not wait for
        // it.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // The test-device configuration is set before the posted loadAd builds its first request,
        // so that request uses it.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        // The container must be looked up before the visibility check and before the post below,
        // since both use it.
        adContainer = findViewById(R.id.ad_view_container);

        // Ocultar la vista del anuncio si la suscripción está activa o premium activada.
        adContainer.setVisibility(
                isSettingEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                        isSettingEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                        isSettingEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                        isSettingOn(SubsActivity.PREF_SUB_ACTIVE) ? View.GONE : View.VISIBLE
        );
        // Posting to the container defers loadAd until after the current layout pass, so
        // buildAdSize can usually read a real container width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // The day's metadata goes into the statics before the header views are filled from them.
        dayNumber = "10";
        dayRes = R.string.dia10;
        titleRes = R.string.est_warm_01;
        coachRes = R.string.est_plans_03_desc;
        descRes = R.string.Desc_estiramientoa;
        plansRes = R.string.est_plans_03;
        imageRes = R.drawable.est_plans_03;
        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.textDia)).setText(dayNumber);
        // The same work and rest lengths apply to all fifteen rows and are shown in the info
        // dialog.
        exerciseSeconds = "30";
        restSeconds = "15";
        // Exercises 1 to 6 use the z02 to z06 and z78 resources; 7 to 12 repeat those six in the
        // same order, and 13 to 15 use three est resources with stability images and videos.
        exerciseTitle1 = getResources().getString(R.string.z02);
        exerciseDesc1 = getResources().getString(R.string.Desc_z02);
        gifUrl1 = menu.ExerciseImages.exerciseImage02;
        videoUrl1 = menu.StringConstants.exerciseVideo02;
        exerciseTitle2 = getResources().getString(R.string.z03);
        exerciseDesc2 = getResources().getString(R.string.Desc_z03);
        gifUrl2 = menu.ExerciseImages.exerciseImage03;
        videoUrl2 = menu.StringConstants.exerciseVideo03;

        exerciseTitle3 = getResources().getString(R.string.z04);
        exerciseDesc3 = getResources().getString(R.string.Desc_z04);
        gifUrl3 = menu.ExerciseImages.exerciseImage04;
        videoUrl3 = menu.StringConstants.exerciseVideo04;

        exerciseTitle4 = getResources().getString(R.string.z05);
        exerciseDesc4 = getResources().getString(R.string.Desc_z05);
        gifUrl4 = menu.ExerciseImages.exerciseImage05;
        videoUrl4 = menu.StringConstants.exerciseVideo05;

        exerciseTitle5 = getResources().getString(R.string.z06);
        exerciseDesc5 = getResources().getString(R.string.Desc_z06);
        gifUrl5 = menu.ExerciseImages.exerciseImage06;
        videoUrl5 = menu.StringConstants.exerciseVideo06;

        exerciseTitle6 = getResources().getString(R.string.z78);
        exerciseDesc6 = getResources().getString(R.string.Desc_z78);
        gifUrl6 = menu.ExerciseImages.exerciseImage78;
        videoUrl6 = menu.StringConstants.exerciseVideo78;

        // This repeats exercise 1, so row 7 shows and opens the same title, description, GIF and
        // video as row 1.
        exerciseTitle7 = getResources().getString(R.string.z02);
        exerciseDesc7 = getResources().getString(R.string.Desc_z02);
        gifUrl7 = menu.ExerciseImages.exerciseImage02;
        videoUrl7 = menu.StringConstants.exerciseVideo02;
        exerciseTitle8 = getResources().getString(R.string.z03);
        exerciseDesc8 = getResources().getString(R.string.Desc_z03);
        gifUrl8 = menu.ExerciseImages.exerciseImage03;
        videoUrl8 = menu.StringConstants.exerciseVideo03;

        exerciseTitle9 = getResources().getString(R.string.z04);
        exerciseDesc9 = getResources().getString(R.string.Desc_z04);
        gifUrl9 = menu.ExerciseImages.exerciseImage04;
        videoUrl9 = menu.StringConstants.exerciseVideo04;

        exerciseTitle10 = getResources().getString(R.string.z05);
        exerciseDesc10 = getResources().getString(R.string.Desc_z05);
        gifUrl10 = menu.ExerciseImages.exerciseImage05;
        videoUrl10 = menu.StringConstants.exerciseVideo05;

        exerciseTitle11 = getResources().getString(R.string.z06);
        exerciseDesc11 = getResources().getString(R.string.Desc_z06);
        gifUrl11 = menu.ExerciseImages.exerciseImage06;
        videoUrl11 = menu.StringConstants.exerciseVideo06;

        exerciseTitle12 = getResources().getString(R.string.z78);
        exerciseDesc12 = getResources().getString(R.string.Desc_z78);
        gifUrl12 = menu.ExerciseImages.exerciseImage78;
        videoUrl12 = menu.StringConstants.exerciseVideo78;
        // The last three entries take their images and videos from the stability constants, not
        // from the exercise ones used by rows 1 to 12.
        exerciseTitle13 = getResources().getString(R.string.est_06);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_06);
        gifUrl13 = menu.ExerciseImages.stabilityImage06;
        videoUrl13 = menu.StringConstants.stabilityVideo06;
        exerciseTitle14 = getResources().getString(R.string.est_63);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_63);
        gifUrl14 = menu.ExerciseImages.stabilityImage63;
        videoUrl14 = menu.StringConstants.stabilityVideo63;
        exerciseTitle15 = getResources().getString(R.string.est_49);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_49);
        gifUrl15 = menu.ExerciseImages.stabilityImage49;
        videoUrl15 = menu.StringConstants.stabilityVideo49;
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

        // Glide loads each GIF reference into its row's GifImageView, tied to this activity's
        // lifecycle through Glide.with.
        GifImageView gif01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(Dia10.this).load(gifUrl1).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(Dia10.this).load(gifUrl2).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(Dia10.this).load(gifUrl3).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(Dia10.this).load(gifUrl4).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(Dia10.this).load(gifUrl5).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(Dia10.this).load(gifUrl6).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(Dia10.this).load(gifUrl7).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(Dia10.this).load(gifUrl8).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(Dia10.this).load(gifUrl9).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(Dia10.this).load(gifUrl10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(Dia10.this).load(gifUrl11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(Dia10.this).load(gifUrl12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(Dia10.this).load(gifUrl13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(Dia10.this).load(gifUrl14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(Dia10.this).load(gifUrl15).into(gif15);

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

        // The row layouts are final because the anonymous click listeners below capture them; the
        // StretchRoutine call that follows gets four 15-element arrays in the same row order.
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

        //Detalle de cada ejercicio al hacer clic
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{gifUrl1, gifUrl2, gifUrl3, gifUrl4, gifUrl5, gifUrl6, gifUrl7, gifUrl8, gifUrl9, gifUrl10, gifUrl11, gifUrl12, gifUrl13, gifUrl14, gifUrl15},
                new String[]{videoUrl1, videoUrl2, videoUrl3, videoUrl4, videoUrl5, videoUrl6, videoUrl7, videoUrl8, videoUrl9, videoUrl10, videoUrl11, videoUrl12, videoUrl13, videoUrl14, videoUrl15});
        // Passes the plan key "EstPlan3" and the day number 10 as literal values, apart from the
        // dayNumber string set above.
        StretchRoutine.planDay("EstPlan3", 10);
        // Each row click sets both flags, so a running countdown cancels at its next tick and
        // onPause does not arm a restart. After returning from the detail screen the timer stays
        // stopped until continue is tapped.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                // The row's four values go to the detail activity under the extra keys "titulo",
                // "desc", "gif" and "video"; every row below uses the same keys.
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", gifUrl1);
                intent.putExtra("video", videoUrl1);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", gifUrl2);
                intent.putExtra("video", videoUrl2);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", gifUrl3);
                intent.putExtra("video", videoUrl3);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", gifUrl4);
                intent.putExtra("video", videoUrl4);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", gifUrl5);
                intent.putExtra("video", videoUrl5);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", gifUrl6);
                intent.putExtra("video", videoUrl6);
                startActivity(intent);
            }
        });
        // Row 7 sends the same content as row 1, because its fields were filled from the same
        // resources.
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", gifUrl7);
                intent.putExtra("video", videoUrl7);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", gifUrl8);
                intent.putExtra("video", videoUrl8);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", gifUrl9);
                intent.putExtra("video", videoUrl9);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", gifUrl10);
                intent.putExtra("video", videoUrl10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", gifUrl11);
                intent.putExtra("video", videoUrl11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", gifUrl12);
                intent.putExtra("video", videoUrl12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", gifUrl13);
                intent.putExtra("video", videoUrl13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", gifUrl14);
                intent.putExtra("video", videoUrl14);
                startActivity(intent);
            }
        });
        // The last row; index 15 matches the final element of each array passed to StretchRoutine.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", gifUrl15);
                intent.putExtra("video", videoUrl15);
                startActivity(intent);
            }
        });

        // These views must be assigned before startCountdown can run, because onTick writes to
        // them without null checks.
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees makes it fill from the opposite end, so it shrinks from the
        // other side as progress falls.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // Shows the start prompt until the first tick clears it.
        timerLabel.setText(R.string.start);
        speaker = new app.timer.TextToSpeaker();
        // The speaker is ready before any button can call speak, because clicks are delivered only
        // after onCreate returns.
        speaker.init(this);
        //Botón. Cierra y vuelve al plan
        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button goes through onBackPressed, so it also sets isExiting and opens
                // Plan3Est.
                onBackPressed();
            }
        });
        //Botón. Abre el Menu
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No flag is set here, so a running countdown keeps ticking while the menu is
                // open.
                new menu.MenuDialog(Dia10.this);
            }
        });
        //Botón. Abre el activity de ajustes
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only isLeaving is set, which still stops the countdown at its next tick and
                // keeps onPause from arming a restart.
                isLeaving = true;
                Intent intent = new Intent(getApplication(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Assigned here, after the listeners are created but before any click can be handled,
        // because every countdown path reads these prefs.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        //Botón. Abre el Dialog con un resumen de la info del plan
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the info dialog stops the countdown, and the flag stays set after the
                // dialog is dismissed, so continue has to be tapped again.
                isLeaving = true;
                new InfoDialog(Dia10.this);
            }
        });
        //-----------------------CONTADOR ----------------------------
        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Continue always goes through startCountdown, which clears both flags and runs
                // from remainingMillis.
                startCountdown();
            }
        });
        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pause only speaks and sets isLeaving; the countdown cancels itself at the next
                // tick, and remainingMillis keeps the last value shown.
                if (prefs.getBoolean("voz", true)) {
                    String text2 = getResources().getString(R.string.sn_pause);
                    speaker.speak(text2);
                }
                isLeaving = true;
            }
        });
        // Passes the launch intent to onNewIntent; this class does not override it, so the
        // inherited handling applies.
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // The ad view is released before the superclass teardown; it stays null if loadAd never
        // ran.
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
        if (countdown != null && !(isLeaving || isExiting)) {
            countdown.cancel();
            // The timer is cancelled instead of being left to tick in the background; its place is
            // kept in remainingMillis.
            restartOnResume = true;
        }
        super.onPause();
    }

    // When you're returning to the screen, resume the adView.
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the restart so a later resume does not start a second
        // countdown unless onPause armed it again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The ad view is resumed after the countdown is handled, again only when loadAd has
        // created it.
        if (adView != null) {
            adView.resume();
        }
    }

    //Dialog con la info del plan
    public class InfoDialog {

        /**
         * Builds and shows a bottom-anchored dialog that summarises the day from the static
         * fields; constructing it is enough to show it, and the OK button closes it.
         */
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable means the back key closes the dialog without any change to the countdown
            // flags.
            dialog.setCancelable(true);
            // The transparent window background lets the dialog layout's own background show
            // without the default frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width and content height; setLayout is called after setContentView so it
            // applies to the dialog's window.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The animation style is set on the window attributes before show, so it applies when
            // the dialog appears.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText((plansRes));
            ((TextView) dialog.findViewById(R.id.textRutina)).setText((titleRes));
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachRes);
            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing only closes the dialog; isLeaving stays true, so the countdown
                    // stays stopped.
                    dialog.dismiss();
                }
            });
            // show is called last, after every view and window setting is applied.
            dialog.show();

        }
    }
}
