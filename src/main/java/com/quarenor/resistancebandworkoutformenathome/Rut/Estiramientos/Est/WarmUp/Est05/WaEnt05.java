/*
 * Runs one warm-up routine screen. onCreate fills public static fields with a header image, texts
 * and fifteen exercise entries (title, description, GIF path and video link), shows them in fixed
 * rows, and passes the same data as arrays to StretchRoutine. A pre-start countdown, 10 s at first
 * and built in startCountdown, shows whole seconds and a progress bar. When it finishes it may
 * beep and speak the first title, depending on default preferences, then opens ActivityFrags and
 * calls finishAffinity. Clicks that should stop the timer only set paused or leaving, while
 * onPause and onResume cancel and restart a running timer through restartOnResume. A banner ad
 * loads after layout, and its container is hidden when a subscription or purchase flag is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.Est05;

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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.R.drawable;
import com.quarenor.resistancebandworkoutformenathome.R.id;
import com.quarenor.resistancebandworkoutformenathome.R.string;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.Est05.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.WarmUpAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import app.stretch.StretchRoutine;

/**
 * Clicks that should stop the countdown never cancel it directly. They set paused and/or leaving,
 * and the timer callbacks react to those flags. The static fields are rewritten on every onCreate
 * and are read later by InfoDialog and by the row click handlers.
 */
public class WaEnt05 extends AppCompatActivity {

    /**
     * Resource ids for the routine's title, description and coach text. They are assigned in
     * onCreate and read again by InfoDialog, so the dialog shows whatever the latest onCreate
     * stored.
     */
    public static int titleRes;
    public static int descRes;
    public static int coachRes;

    /**
     * Rest time as display text ("15"). It is shown in InfoDialog and passed to StretchRoutine as
     * a string.
     */
    public static String restSeconds;

    private ProgressBar progressBar;
    private TextView timerText, timerHintText;
    private TextToSpeaker textToSpeaker = null;

    /**
     * Row titles, resolved from string resources in the current locale. exerciseTitle1 is also the
     * text spoken when the countdown finishes.
     */
    public static String exerciseTitle1; //setText
    public static String exerciseTitle2; //setText
    public static String exerciseTitle3; //setText
    public static String exerciseTitle4; //setText
    public static String exerciseTitle5; //setText
    public static String exerciseTitle6; //setText
    public static String exerciseTitle7; //setText
    public static String exerciseTitle8; //setText
    public static String exerciseTitle9; //setText
    public static String exerciseTitle10; //setText
    public static String exerciseTitle11; //setText
    public static String exerciseTitle12; //setText
    public static String exerciseTitle13; //setText
    public static String exerciseTitle14; //setText
    public static String exerciseTitle15; //setText

    /**
     * Row descriptions, sent to the detail screen as the "desc" extra and to StretchRoutine.
     */
    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;
    public static String exerciseDesc9;
    public static String exerciseDesc10;
    public static String exerciseDesc11;
    public static String exerciseDesc12;
    public static String exerciseDesc13;
    public static String exerciseDesc14;
    public static String exerciseDesc15;

    /**
     * Same seconds text for every row; it is written into all fifteen secs views and into
     * InfoDialog.
     */
    public static String exerciseSeconds; //setText (Todos son iguales)

    /**
     * Video links taken from StringConstants, sent as the "video" extra on row click.
     */
    public static String exerciseVideo1;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo8;
    public static String exerciseVideo9;
    public static String exerciseVideo10;
    public static String exerciseVideo11;
    public static String exerciseVideo12;
    public static String exerciseVideo13;
    public static String exerciseVideo14;
    public static String exerciseVideo15;

    /**
     * GIF paths taken from ExerciseImages. Glide loads each one into its row, and it is also sent
     * as the "gif" extra.
     */
    public static String exerciseGif1;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif8;
    public static String exerciseGif9;
    public static String exerciseGif10;
    public static String exerciseGif11;
    public static String exerciseGif12;
    public static String exerciseGif13;
    public static String exerciseGif14;
    public static String exerciseGif15;

    /**
     * Drawable id for the header ImageView, set in onCreate before it is applied.
     */
    public static int imageRes;

    private SharedPreferences prefs;

    /**
     * paused marks a user stop that is undone by Continue; leaving marks navigation away. Both
     * block onTick updates and stop onFinish from navigating.
     */
    private boolean paused = false, leaving = false;
    /**
     * Time still on the countdown. It starts at 10000 ms, which gives a first progress value of
     * 10000 / 100 = 100. Only onTick lowers it, so Continue and onResume resume from the last
     * shown value.
     */
    private long remainingMillis = 10000;
    /**
     * Current timer instance. It is replaced on each startCountdown call and stays null until
     * Continue or onResume first starts one.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a timer that was actually running; onResume consumes it.
     */
    private boolean restartOnResume = false;

    private FrameLayout adContainer;

    /**
     * Stays null until the posted loadBannerAd runs, which is why the lifecycle methods check it
     * for null.
     */
    private AdView adView;

    private SharedPreferences getPrefs() {
        // The purchase flags live in this named private file, which is separate from the default
        // preferences that hold the "pito" and "voz" settings.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Looks up a boolean under the given key, defaulting to false when the key was never written.
     * The local prefs here shadows the field and reads the purchase file instead.
     */
    public boolean isSubscriptionActive(String subscriptionKey) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(subscriptionKey, false);
    }
    /**
     * Does the same lookup as isSubscriptionActive. onCreate ORs both of them over four keys to
     * decide whether ads are shown.
     */
    public boolean isPurchaseActive(String productKey) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(productKey, false);
    }

    /**
     * Builds a fresh AdView, puts it as the container's only child, sizes it and starts the load.
     * It runs from a posted Runnable so the container has been laid out before buildAdSize reads
     * its width.
     */
    private void loadBannerAd() {
        // Create a new ad view.
        adView = new AdView(this);
        // The ad unit id must be set before loadAd is called.
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Replace ad container with new ad view.
        adContainer.removeAllViews();
        // removeAllViews keeps a single ad view in the container if this method runs more than
        // once.
        adContainer.addView(adView);
        // Calculate the width and height of ad
        com.google.android.gms.ads.AdSize adSize = buildAdSize();
        // You must call adView.setAdSize(adSize) before loading the ad.
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Converts the available width from pixels to dp and asks the SDK for an anchored adaptive
     * banner size for the current orientation.
     */
    private com.google.android.gms.ads.AdSize buildAdSize() {

        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth returns 0 before layout and also when the container is GONE, for example for
        // subscribers. In that case the fallback below applies.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Pixels are divided by density to give dp, and the result is truncated. For example, 1080
        // px at density 2.75 gives 392.7, which becomes 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK picks the banner height to match this width and the current orientation.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Starts or resumes the countdown from remainingMillis. Continue calls it, and onResume calls
     * it after onPause stopped a running timer.
     */
    private void startCountdown() {
        // Reanuda el temporizador desde el tiempo restante
        paused = false;
        leaving = false;
        // Cancelling the old instance keeps two timers from ticking together and both calling
        // onFinish.
        if (countdown != null) countdown.cancel();
        // Pause, back and row clicks never cancel the timer directly. They only set paused or
        // leaving, and the next tick, at most 100 ms later, sees the flag and calls cancel()
        // itself. A tick that sees a flag returns without updating remainingMillis, so a later
        // Continue restarts from the last value shown and may repeat up to 100 ms.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisecondsLeft) {
                // The flags are read on every tick, so a click takes effect within one 100 ms
                // interval.
                if (!paused && !leaving) {
                    // Integer division truncates the value to whole seconds; for example, 7350 ms
                    // shows "7".
                    timerText.setText(String.valueOf(millisecondsLeft / 1000));
                    // Clears the hint text set in onCreate once the timer is actually running.
                    timerHintText.setText("");
                    // Progress runs in tenths of a second; for example, 7350 ms gives 73, on a
                    // scale that starts at 100.
                    int remainingProgress = (int) (millisecondsLeft / 100);
                    progressBar.setProgress(remainingProgress);

                    // Actualiza la variable remainingMillis con el tiempo restante
                    remainingMillis = millisecondsLeft;
                } else {
                    cancel(); // Cancela el temporizador si está en pausa o saliendo
                }
            }
            @Override
            public void onFinish() {
                // Covers a flag that is set during the last interval: a paused or leaving screen
                // must not beep, speak or open ActivityFrags.
                if (paused || leaving) return;
                // "pito" and "voz" default to true, so the beep and speech happen unless the user
                // turned them off in default preferences.
                if(prefs.getBoolean("pito", true))
                    AlertSound.playAlert(getApplicationContext());

                if(prefs.getBoolean("voz", true)) {
                    String desc = exerciseTitle1;
                    textToSpeaker.speak(desc);
                }

                // Empties the bar, because the last tick may have left a small non-zero value.
                progressBar.setProgress(0);

                // Acaba la actividad actual
                Intent intent = new Intent(WaEnt05.this, ActivityFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0); // Desactivar las transiciones

                // This finishes this activity and the ones below it in the task that share its
                // affinity, so Back from ActivityFrags does not return here.
                finishAffinity(); // Cierra todas las actividades padre

            }
        };
        // The timer is started before the spoken cue, so the speech runs during the first ticks.
        // The cue repeats on every start, including a resume.
        countdown.start();
        if(prefs.getBoolean("voz", true)) {
            String start = getResources().getString(string.start2);
            textToSpeaker.speak(start);
        }
    }

    @Override
    public void onBackPressed() {
        // Set first so that any pending tick cancels the timer and onFinish does not open
        // ActivityFrags after this screen has gone.
        leaving = true;
        finish();
        // This opens WarmUpAct as a new activity instead of relying on what lies below in the back
        // stack.
        Intent intent = new Intent(this, WarmUpAct.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, which keeps the layout fixed.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must contain every view id looked up below; if one is missing, findViewById
        // returns null and the next call on it fails.
        setContentView(R.layout.activity_clase);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        // Devices in this id list get test ads from the SDK; all other devices are unaffected.
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(id.ad_view_container);
        // The container is hidden if any one of the four stored flags is true and shown otherwise.
        // The banner is still created and loaded afterwards in either case.
        adContainer.setVisibility(
                isSubscriptionActive(SubsActivity.PREF_SUB_MONTHLY) || isSubscriptionActive(SubsActivity.PREF_SUB_YEARLY) ||
                        isSubscriptionActive(SubsActivity.PREF_SUB_LIFETIME) || isPurchaseActive(SubsActivity.PREF_SUB_ACTIVE) ? View.GONE : View.VISIBLE);
        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadBannerAd();
                    }
                });


        // These assignments must run before the header views and InfoDialog read the fields.
        imageRes =  drawable.clases_03;
        titleRes = string.est_preWorkout_05;
        coachRes = string.est_plans_03_coach;
        descRes = string.Desc_estiramientoa;

        ImageView image = findViewById(id.image);
        image.setImageResource(imageRes);

        TextView titulo = findViewById(id.titulo);
        titulo.setText(titleRes);

        TextView desc = findViewById(id.desc);
        desc.setText(descRes);

        // Display strings, not numbers; every row and the info dialog show them exactly as
        // written.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Each block fills one row index with a title, description, GIF and video from the same
        // source, which keeps the four values of a row together.
        exerciseTitle1 = getResources().getString(string.est_19);
        exerciseDesc1 = getResources().getString(string.Desc_est_19);
        exerciseGif1 = ExerciseImages.stabilityImage19;
        exerciseVideo1 = StringConstants.stabilityVideo19;

        exerciseTitle2 = getResources().getString(string.est_20);
        exerciseDesc2 = getResources().getString(string.Desc_est_20);
        exerciseGif2 = ExerciseImages.stabilityImage20;
        exerciseVideo2 = StringConstants.stabilityVideo20;

        exerciseTitle3 = getResources().getString(string.est_26);
        exerciseDesc3 = getResources().getString(string.Desc_est_26);
        exerciseGif3 = ExerciseImages.stabilityImage26;
        exerciseVideo3 = StringConstants.stabilityVideo26;

        exerciseTitle4 = getResources().getString(string.est_27);
        exerciseDesc4 = getResources().getString(string.Desc_est_27);
        exerciseGif4 = ExerciseImages.stabilityImage27;
        exerciseVideo4 = StringConstants.stabilityVideo27;

        exerciseTitle5 = getResources().getString(string.est_32);
        exerciseDesc5 = getResources().getString(string.Desc_est_32);
        exerciseGif5 = ExerciseImages.stabilityImage32;
        exerciseVideo5 = StringConstants.stabilityVideo32;

        exerciseTitle6 = getResources().getString(string.est_49);
        exerciseDesc6 = getResources().getString(string.Desc_est_49);
        exerciseGif6 = ExerciseImages.stabilityImage49;
        exerciseVideo6 = StringConstants.stabilityVideo49;

        exerciseTitle7 = getResources().getString(string.est_61);
        exerciseDesc7 = getResources().getString(string.Desc_est_61);
        exerciseGif7 = ExerciseImages.stabilityImage61;
        exerciseVideo7 = StringConstants.stabilityVideo61;

        exerciseTitle8 = getResources().getString(string.est_47);
        exerciseDesc8 = getResources().getString(string.Desc_est_47);
        exerciseGif8 = ExerciseImages.stabilityImage47;
        exerciseVideo8 = StringConstants.stabilityVideo47;

        exerciseTitle9 = getResources().getString(string.est_63);
        exerciseDesc9 = getResources().getString(string.Desc_est_63);
        exerciseGif9 = ExerciseImages.stabilityImage63;
        exerciseVideo9 = StringConstants.stabilityVideo63;

        // Rows 10 to 12 take the z02, z03 and z04 entries, and rows 13 to 15 repeat the same three
        // entries.
        exerciseTitle10 = getResources().getString(string.z02);
        exerciseDesc10 = getResources().getString(string.Desc_z02);
        exerciseGif10 = ExerciseImages.exerciseImage02;
        exerciseVideo10 = StringConstants.exerciseVideo02;

        exerciseTitle11 = getResources().getString(R.string.z03);
        exerciseDesc11 = getResources().getString(R.string.Desc_z03);
        exerciseGif11 = ExerciseImages.exerciseImage03;
        exerciseVideo11 = StringConstants.exerciseVideo03;

        exerciseTitle12 = getResources().getString(R.string.z04);
        exerciseDesc12 = getResources().getString(R.string.Desc_z04);
        exerciseGif12 = ExerciseImages.exerciseImage04;
        exerciseVideo12 = StringConstants.exerciseVideo04;

        // This is the same content as row 10, so rows 13 and 10 look identical and open the same
        // detail data.
        exerciseTitle13 = getResources().getString(string.z02);
        exerciseDesc13 = getResources().getString(string.Desc_z02);
        exerciseGif13 = ExerciseImages.exerciseImage02;
        exerciseVideo13 = StringConstants.exerciseVideo02;

        exerciseTitle14 = getResources().getString(string.z03);
        exerciseDesc14 = getResources().getString(string.Desc_z03);
        exerciseGif14 = ExerciseImages.exerciseImage03;
        exerciseVideo14 = StringConstants.exerciseVideo03;

        exerciseTitle15 = getResources().getString(string.z04);
        exerciseDesc15 = getResources().getString(string.Desc_z04);
        exerciseGif15 = ExerciseImages.exerciseImage04;
        exerciseVideo15 = StringConstants.exerciseVideo04;

        // Each text view gets the title stored at the same index, so row n always shows
        // exerciseTitlen.
        TextView text01 = findViewById(id.text01);
        text01.setText(exerciseTitle1);
        TextView text02 = findViewById(id.text02);
        text02.setText(exerciseTitle2);
        TextView text03 = findViewById(id.text03);
        text03.setText(exerciseTitle3);
        TextView text04 = findViewById(id.text04);
        text04.setText(exerciseTitle4);
        TextView text05 = findViewById(id.text05);
        text05.setText(exerciseTitle5);
        TextView text06 = findViewById(id.text06);
        text06.setText(exerciseTitle6);
        TextView text07 = findViewById(id.text07);
        text07.setText(exerciseTitle7);
        TextView text08 = findViewById(id.text08);
        text08.setText(exerciseTitle8);
        TextView text09 = findViewById(id.text09);
        text09.setText(exerciseTitle9);
        TextView text10 = findViewById(id.text10);
        text10.setText(exerciseTitle10);
        TextView text11 = findViewById(id.text11);
        text11.setText(exerciseTitle11);
        TextView text12 = findViewById(id.text12);
        text12.setText(exerciseTitle12);

        TextView text13 = findViewById(id.text13);
        text13.setText(exerciseTitle13);
        TextView text14 = findViewById(id.text14);
        text14.setText(exerciseTitle14);
        TextView text15 = findViewById(id.text15);
        text15.setText(exerciseTitle15);


        // Glide loads each GIF path into its matching view, tied to this activity's lifecycle.
        GifImageView gif01 = findViewById(id.gif01);
        com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(gif01);
        GifImageView gif02 = findViewById(id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(gif02);
        GifImageView gif03 = findViewById(id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(gif03);
        GifImageView gif04 = findViewById(id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(gif04);
        GifImageView gif05 = findViewById(id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(gif05);
        GifImageView gif06 = findViewById(id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(gif06);
        GifImageView gif07 = findViewById(id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(gif07);
        GifImageView gif08 = findViewById(id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(gif08);

        GifImageView gif09 = findViewById(id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif9).into(gif09);

        GifImageView gif10 = findViewById(id.gif10);
        com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(gif10);
        GifImageView gif11 = findViewById(id.gif11);
        com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(gif11);
        GifImageView gif12 = findViewById(id.gif12);
        com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(gif12);

        GifImageView gif13 = findViewById(id.gif13);
        com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(gif13);

        GifImageView gif14 = findViewById(id.gif14);
        com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(gif14);

        GifImageView gif15 = findViewById(id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gif15);

        // All fifteen rows show the same exerciseSeconds text.
        TextView secs01 = findViewById(id.secs01);
        secs01.setText(exerciseSeconds);
        TextView secs02 = findViewById(id.secs02);
        secs02.setText(exerciseSeconds);
        TextView secs03 = findViewById(id.secs03);
        secs03.setText(exerciseSeconds);
        TextView secs04 = findViewById(id.secs04);
        secs04.setText(exerciseSeconds);
        TextView secs05 = findViewById(id.secs05);
        secs05.setText(exerciseSeconds);
        TextView secs06 = findViewById(id.secs06);
        secs06.setText(exerciseSeconds);
        TextView secs07 = findViewById(id.secs07);
        secs07.setText(exerciseSeconds);
        TextView secs08 = findViewById(id.secs08);
        secs08.setText(exerciseSeconds);
        TextView secs09 = findViewById(id.secs09);
        secs09.setText(exerciseSeconds);
        TextView secs10 = findViewById(id.secs10);
        secs10.setText(exerciseSeconds);
        TextView secs11 = findViewById(id.secs11);
        secs11.setText(exerciseSeconds);
        TextView secs12 = findViewById(id.secs12);
        secs12.setText(exerciseSeconds);

        TextView secs13 = findViewById(id.secs13);
        secs13.setText(exerciseSeconds);
        TextView secs14 = findViewById(id.secs14);
        secs14.setText(exerciseSeconds);
        TextView secs15 = findViewById(id.secs15);
        secs15.setText(exerciseSeconds);

        // These are the tappable row containers; each gets a click listener below that opens that
        // row's detail.
        LinearLayout layoutEjer01 = findViewById(id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(id.layoutEjer09);
        LinearLayout layoutEjer10 = findViewById(id.layoutEjer10);
        LinearLayout layoutEjer11 = findViewById(id.layoutEjer11);
        LinearLayout layoutEjer12 = findViewById(id.layoutEjer12);
        LinearLayout layoutEjer13 = findViewById(id.layoutEjer13);
        LinearLayout layoutEjer14 = findViewById(id.layoutEjer14);
        LinearLayout layoutEjer15 = findViewById(id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(null, null, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
        new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
        new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
        new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});


        // Setting both flags stops a running timer at its next tick and keeps onFinish from
        // navigating. This activity is not finished, so returning from the detail screen lands
        // here with the timer stopped until Continue is pressed.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                // PASAR LOS PARÁMETROS DECLARADOS PARA CADA ACTIVIDAD EN SUS RESPECTIVAS CLASES
                // INTENT PARA PASAR LOS PARÁMETROS A LA OTRA ACTIVIDAD
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1); // Pasar el título
                intent.putExtra("desc", exerciseDesc1); // Pasar la descripción
                intent.putExtra("gif", exerciseGif1); // Pasar el recurso del GIF
                intent.putExtra("video", exerciseVideo1); // Pasar el enlace del video

                startActivity(intent); // Iniciar la nueva actividad
            }
        });
        // This and each later row repeat the row 1 pattern with their own index's fields.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2); // Pasar el título
                intent.putExtra("desc", exerciseDesc2); // Pasar la descripción
                intent.putExtra("gif", exerciseGif2); // Pasar el recurso del GIF
                intent.putExtra("video", exerciseVideo2); // Pasar el enlace del video

                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3); // Pasar el título
                intent.putExtra("desc", exerciseDesc3); // Pasar la descripción
                intent.putExtra("gif", exerciseGif3); // Pasar el recurso del GIF
                intent.putExtra("video", exerciseVideo3); // Pasar el enlace del video

                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4); // Pasar el título
                intent.putExtra("desc", exerciseDesc4); // Pasar la descripción
                intent.putExtra("gif", exerciseGif4); // Pasar el recurso del GIF
                intent.putExtra("video", exerciseVideo4); // Pasar el enlace del video

                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5); // Pasar el título
                intent.putExtra("desc", exerciseDesc5); // Pasar la descripción
                intent.putExtra("gif", exerciseGif5); // Pasar el recurso del GIF
                intent.putExtra("video", exerciseVideo5); // Pasar el enlace del video

                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6); // Pasar el título
                intent.putExtra("desc", exerciseDesc6); // Pasar la descripción
                intent.putExtra("gif", exerciseGif6); // Pasar el recurso del GIF
                intent.putExtra("video", exerciseVideo6); // Pasar el enlace del video

                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7); // Pasar el título
                intent.putExtra("desc", exerciseDesc7); // Pasar la descripción
                intent.putExtra("gif", exerciseGif7); // Pasar el recurso del GIF
                intent.putExtra("video", exerciseVideo7); // Pasar el enlace del video

                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8); // Pasar el título
                intent.putExtra("desc", exerciseDesc8); // Pasar la descripción
                intent.putExtra("gif", exerciseGif8); // Pasar el recurso del GIF
                intent.putExtra("video", exerciseVideo8); // Pasar el enlace del video

                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9); // Pasar el título
                intent.putExtra("desc", exerciseDesc9); // Pasar la descripción
                intent.putExtra("gif", exerciseGif9); // Pasar el recurso del GIF
                intent.putExtra("video", exerciseVideo9); // Pasar el enlace del video

                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10); // Pasar el título
                intent.putExtra("desc", exerciseDesc10); // Pasar la descripción
                intent.putExtra("gif", exerciseGif10); // Pasar el recurso del GIF
                intent.putExtra("video", exerciseVideo10); // Pasar el enlace del video

                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11); // Pasar el título
                intent.putExtra("desc", exerciseDesc11); // Pasar la descripción
                intent.putExtra("gif", exerciseGif11); // Pasar el recurso del GIF
                intent.putExtra("video", exerciseVideo11); // Pasar el enlace del video

                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12); // Pasar el título
                intent.putExtra("desc", exerciseDesc12); // Pasar la descripción
                intent.putExtra("gif", exerciseGif12); // Pasar el recurso del GIF
                intent.putExtra("video", exerciseVideo12); // Pasar el enlace del video

                startActivity(intent);
            }
        });

        // These last three rows send the same extras as rows 10 to 12, because the fields hold
        // identical values.
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13); // Pasar el título
                intent.putExtra("desc", exerciseDesc13); // Pasar la descripción
                intent.putExtra("gif", exerciseGif13); // Pasar el recurso del GIF
                intent.putExtra("video", exerciseVideo13); // Pasar el enlace del video

                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14); // Pasar el título
                intent.putExtra("desc", exerciseDesc14); // Pasar la descripción
                intent.putExtra("gif", exerciseGif14); // Pasar el recurso del GIF
                intent.putExtra("video", exerciseVideo14); // Pasar el enlace del video

                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15); // Pasar el título
                intent.putExtra("desc", exerciseDesc15); // Pasar la descripción
                intent.putExtra("gif", exerciseGif15); // Pasar el recurso del GIF
                intent.putExtra("video", exerciseVideo15); // Pasar el enlace del video

                startActivity(intent);
            }
        });

        // progressBar, timerText and timerHintText must be found before startCountdown runs, since
        // its callbacks use them without null checks.
        progressBar = findViewById(id.progressBar);
        // Rotating by 180 degrees flips the bar, so it shrinks toward the opposite end as progress
        // falls.
        progressBar.setRotation(180);

        timerText = findViewById(id.timer);
        timerHintText = findViewById(id.timer2);
        // The hint is shown until the first tick that is not blocked clears it.
        timerHintText.setText(string.start);
        // The speaker is created and initialized here, before any click can reach startCountdown
        // or Pause, both of which call speak.
        textToSpeaker = new TextToSpeaker();
        textToSpeaker.init(this);
        ImageView close = findViewById(id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The close icon goes through the same path as system Back, including setting
                // leaving.
                onBackPressed();
            }
        });
        ImageView menu = findViewById(id.buttonMenu);
        menu.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opening the menu does not touch the flags, so a running countdown keeps
                        // ticking behind the dialog.
                        new MenuDialog(WaEnt05.this);
                    }
                });

        ImageView buttonSkiped = findViewById(id.buttonEditar);
        buttonSkiped.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set, so the timer stops at its next tick. onPause then sees the
                // flag and does not arrange a restart, and the timer stays stopped after returning
                // until Continue.
                paused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Default preferences hold the "pito" and "voz" switches. The field is assigned here,
        // within onCreate, which runs before any listener above can fire.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView buttonInfo = findViewById(id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer stops while the dialog is open. Closing the dialog does not resume it;
                // the user must press Continue.
                paused = true;
                new InfoDialog(WaEnt05.this);
            }
        });

        ImageView buttonContinuar = findViewById(id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts from remainingMillis and clears both flags, even after a row click or
                // Back set leaving.
                startCountdown();
            }
        });

        ImageView buttonPausa = findViewById(id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spoken cue plays only if "voz" is on; the flag below is set either way.
                if(prefs.getBoolean("voz", true)){
                    String pausedSpeak = getResources().getString(string.sn_pause);
                    textToSpeaker.speak(pausedSpeak);
                }
                // The timer is not cancelled here; the next tick sees the flag and cancels itself.
                paused = true;
            }
        });

        // Hands the launching intent to onNewIntent.
        onNewIntent(getIntent());


    }

    // Info Dialog
    public class InfoDialog {
        /**
         * Builds and immediately shows a bottom sheet style dialog with the routine title,
         * description, exercise and rest times and coach text, all taken from the static fields
         * that onCreate set.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            // The transparent window background lets the dialog_info layout's own background
            // define the visible shape.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // The dialog spans the full width and only as much height as its content needs.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // setText with an int treats titleRes as a string resource id, not as a number to
            // display.
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            // OK only dismisses the dialog. Tapping outside also closes it because the dialog is
            // cancelable, and neither action restarts the timer.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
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
    public void onPause() {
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
        if (restartOnResume) {
            // The flag is cleared before restarting, so a later onResume without a matching
            // onPause does not start a second timer.
            restartOnResume = false;
            // Resumes from the last displayed remainingMillis and speaks the start cue again if
            // "voz" is on.
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
}
