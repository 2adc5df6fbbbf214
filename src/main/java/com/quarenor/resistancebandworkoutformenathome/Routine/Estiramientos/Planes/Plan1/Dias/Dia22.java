/*
 * Shows one day of a stretching plan and runs a short countdown before the workout starts.
 * onCreate fills class-wide fields with the day's labels, durations and fifteen exercises, draws
 * them on screen, hands the same lists to StretchRoutine, and wires each exercise row to a detail
 * screen. The start button runs a TickCountdown that begins at ten seconds. The suspended and
 * exiting flags, set by the pause, detail, info, settings and back actions, make the next tick
 * cancel that countdown, and onPause and onResume stop and restart a countdown that was running
 * when the screen was left. When the countdown reaches its end it may beep and speak the first
 * exercise title, then opens ActFrags and closes the task's activities, while a banner ad sized to
 * its container is hidden for subscribers.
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Plan1Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.stretch.StretchRoutine;

/**
 * Each launch overwrites the static fields below, so they hold the values of the most recently
 * created instance; the inner InfoDialog and the row click listeners read them from there rather
 * than from locals.
 */
public class Dia22 extends AppCompatActivity {

    /**
     * Day label shown in textDia and in the info dialog, set to "22" in onCreate and kept as text.
     */
    public static String dayNumber;
    public static int dayTitleRes;
    /**
     * String resource ids set in onCreate; the routine title and description appear in the header
     * and in InfoDialog and are also passed to StretchRoutine, while coachRes and plansRes appear
     * only in InfoDialog.
     */
    public static int routineTitleRes;
    public static int routineDescRes;
    public static int coachRes;
    public static int plansRes;
    /**
     * Seconds of work and rest kept as text ("30" and "15"); they are shown as they are in every
     * row and the info dialog and are never parsed into numbers here.
     */
    public static String timeExercise;
    public static String timeRest;
    public static int imageRes;

    /**
     * These views are looked up late in onCreate, after the row listeners are set, but
     * startCountdown can only run from a click, so they are always assigned before the countdown
     * touches them.
     */
    private TextView timerText;
    private TextView timerLabel;
    private ProgressBar progressBar;
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Created and initialised in onCreate; startCountdown, onFinish and the pause button speak
     * through it.
     */
    private TextToSpeaker speaker = null;
    /**
     * Default shared preferences holding the "pito" and "voz" switches, a different store from the
     * one getPrefs opens for subscription flags.
     */
    private SharedPreferences prefs;

    /**
     * Fifteen exercise slots, each a title, description, image source and video source; slot n
     * fills row n's text and image, the extras of row n's detail screen and index n-1 of each
     * array handed to StretchRoutine.
     */
    public static String title1;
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

    /**
     * Set by pause, info, settings and row taps; the running countdown checks it on every 100 ms
     * tick and cancels itself, so a pause takes effect within one tick.
     */
    private boolean suspended = false;
    /**
     * Set by back and row taps; it stops the countdown like suspended and also keeps onFinish from
     * opening ActFrags.
     */
    private boolean exiting = false;

    /**
     * Time left on the countdown, ten seconds at first. Each tick stores the latest value, so
     * pause and then start resumes where it stopped: pausing at 6,400 ms makes the next start run
     * a 6,400 ms countdown.
     */
    private long remainingMillis = 10000L;
    /**
     * At most one countdown is kept; startCountdown cancels the old one before building a new one.
     */
    private TickCountdown timer;
    /**
     * Set only by onPause when it had to stop a countdown the user had not paused, and cleared by
     * onResume when it restarts it.
     */
    private boolean restartOnResume = false;

    /**
     * Clears both stop flags before building the timer; without this a countdown started after a
     * pause or after returning from a detail screen would cancel itself on its first tick.
     */
    private void startCountdown() {
        suspended = false;
        exiting = false;
        // Cancelling the previous timer keeps two countdowns from writing to the same views when
        // start is pressed again.
        if (timer != null) timer.cancel();
        // Counts down from the stored remaining time with a tick every 100 ms, which matches the
        // progress unit used below.
        timer = new TickCountdown(remainingMillis, 100L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are only checked here, so a stop request cancels the timer from inside
                // its own next tick.
                if (suspended || exiting) {
                    cancel();
                    return;
                }
                // Whole seconds, truncated: 4,300 ms shows "4", and the final second shows "0".
                timerText.setText(String.valueOf(millisUntilFinished / 1000L));
                // Clears the "start" label written in onCreate once the count is running.
                timerLabel.setText("");
                // One progress unit per 100 ms: 10,000 ms gives 100 and 4,300 ms gives 43; the bar
                // was rotated 180 degrees in onCreate, so it drains in the flipped direction.
                progressBar.setProgress((int) (millisUntilFinished / 100L));
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A countdown stopped by a flag between its last tick and its end must not beep,
                // speak or leave the screen.
                if (suspended || exiting) return;
                // Both sound switches default to true, so a missing "pito" or "voz" key means the
                // beep and voice are on.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise, the one the workout begins with.
                    speaker.speak(title1);
                }

                progressBar.setProgress(0);
                // ActFrags opens with no animation, and finishAffinity then closes this activity
                // and those below it in the task, so back from the workout does not return here.
                Intent intent = new Intent(Dia22.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        timer.start();

        // The spoken start message follows timer.start, so speech and counting begin together.
        if (prefs.getBoolean("voz", true)) {
            speaker.speak(getResources().getString(R.string.start2));
        }
    }

    /**
     * Both helpers read the getPrefs store with a default of false, so an absent key counts as not
     * subscribed and leaves the banner visible.
     */
    public boolean isPrefSet(String pref) {
        return getPrefs().getBoolean(pref, false);
    }

    public boolean isPrefEnabled(String pref) {
        return getPrefs().getBoolean(pref, false);
    }

    // Adaptive banner width in dp, falling back to the screen width before layout
    private AdSize computeAdSize() {
        // Converts the container width from pixels to dp for the adaptive banner: a 1,080 px width
        // at density 2.75 gives 392 dp.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        float widthPx = adContainer.getWidth();
        // A container that has not been laid out yet reports width 0; the full screen width then
        // stands in for it.
        if (widthPx == 0) {
            widthPx = displayMetrics.widthPixels;
        }
        int adWidthDp = (int) (widthPx / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);
    }

    private SharedPreferences getPrefs() {
        // Private store named by the string shown, separate from the default preferences in prefs.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    private void loadBanner() {
        // A new AdView is made on each call, and removeAllViews below keeps the container holding
        // only one banner at a time.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view joins the container, from the container's measured
        // width or the screen width.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Setting exiting before finishing stops a running countdown on its next tick and keeps
        // onFinish from opening ActFrags after the user left.
        exiting = true;
        finish();
        // Leaves for the plan screen instead of falling back to whatever was below this activity.
        Intent intent = new Intent(this, Plan1Est.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so a rotation never recreates the activity and resets the countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty; the banner load does not wait for initialisation to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The test device configuration is applied here in onCreate, before the posted loadBanner
        // makes any ad request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Visibility depends on four subscription flags; any one of them set hides the container.
        adContainer = findViewById(R.id.ad_view_container);
        // Subscribers see no banner
        adContainer.setVisibility(isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefSet(SubsActivity.PREF_SUB_ACTIVE) ? View.GONE : View.VISIBLE);
        // post defers loadBanner until after the first layout pass so computeAdSize can usually
        // read a real container width; the banner is requested whether or not the container was
        // hidden.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // Day-level data written into the static fields; the header and InfoDialog read it from
        // there.
        dayNumber = "22";
        dayTitleRes = R.string.dia22;
        routineTitleRes = R.string.est_flex_02;
        coachRes = R.string.est_flexibility;
        routineDescRes = R.string.Desc_estiramientoa;
        plansRes = R.string.est_plans_01;
        imageRes = R.drawable.est_plans_01;
        timeExercise = "30";
        timeRest = "15";

        // Header image, routine title, description and day number come from the values just
        // assigned.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDescRes);

        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayNumber);

        // The resource numbers are not consecutive; the order of these assignments fixes the
        // on-screen order and the order of the arrays given to StretchRoutine.
        title1 = getResources().getString(R.string.est_12);
        desc01 = getResources().getString(R.string.Desc_est_12);
        gif01 = ExerciseImages.stabilityImage12;
        video01 = StringConstants.stabilityVideo12;

        title02 = getResources().getString(R.string.est_13);
        desc02 = getResources().getString(R.string.Desc_est_13);
        gif02 = ExerciseImages.stabilityImage13;
        video02 = StringConstants.stabilityVideo13;

        title03 = getResources().getString(R.string.est_15);
        desc03 = getResources().getString(R.string.Desc_est_15);
        gif03 = ExerciseImages.stabilityImage15;
        video03 = StringConstants.stabilityVideo15;

        title04 = getResources().getString(R.string.est_16);
        desc04 = getResources().getString(R.string.Desc_est_16);
        gif04 = ExerciseImages.stabilityImage16;
        video04 = StringConstants.stabilityVideo16;

        title05 = getResources().getString(R.string.est_17);
        desc05 = getResources().getString(R.string.Desc_est_17);
        gif05 = ExerciseImages.stabilityImage17;
        video05 = StringConstants.stabilityVideo17;

        title06 = getResources().getString(R.string.est_18);
        desc06 = getResources().getString(R.string.Desc_est_18);
        gif06 = ExerciseImages.stabilityImage18;
        video06 = StringConstants.stabilityVideo18;

        title07 = getResources().getString(R.string.est_65);
        desc07 = getResources().getString(R.string.Desc_est_65);
        gif07 = ExerciseImages.stabilityImage65;
        video07 = StringConstants.stabilityVideo65;

        title08 = getResources().getString(R.string.est_66);
        desc08 = getResources().getString(R.string.Desc_est_66);
        gif08 = ExerciseImages.stabilityImage66;
        video08 = StringConstants.stabilityVideo66;

        title09 = getResources().getString(R.string.est_22);
        desc09 = getResources().getString(R.string.Desc_est_22);
        gif09 = ExerciseImages.stabilityImage22;
        video09 = StringConstants.stabilityVideo22;

        title10 = getResources().getString(R.string.est_30);
        desc10 = getResources().getString(R.string.Desc_est_30);
        gif10 = ExerciseImages.stabilityImage30;
        video10 = StringConstants.stabilityVideo30;

        title11 = getResources().getString(R.string.est_52);
        desc11 = getResources().getString(R.string.Desc_est_52);
        gif11 = ExerciseImages.stabilityImage52;
        video11 = StringConstants.stabilityVideo52;

        title12 = getResources().getString(R.string.est_02);
        desc12 = getResources().getString(R.string.Desc_est_02);
        gif12 = ExerciseImages.stabilityImage02;
        video12 = StringConstants.stabilityVideo02;

        title13 = getResources().getString(R.string.est_47);
        desc13 = getResources().getString(R.string.Desc_est_47);
        gif13 = ExerciseImages.stabilityImage47;
        video13 = StringConstants.stabilityVideo47;

        title14 = getResources().getString(R.string.est_41);
        desc14 = getResources().getString(R.string.Desc_est_41);
        gif14 = ExerciseImages.stabilityImage41;
        video14 = StringConstants.stabilityVideo41;

        title15 = getResources().getString(R.string.est_42);
        desc15 = getResources().getString(R.string.Desc_est_42);
        gif15 = ExerciseImages.stabilityImage42;
        video15 = StringConstants.stabilityVideo42;

        // Row n shows the title of slot n.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(title1);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(title02);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(title03);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(title04);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(title05);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(title06);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(title07);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(title08);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(title09);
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

        // Glide loads each slot's image source into the matching row image.
        GifImageView gifImageView = findViewById(R.id.gif01);
        Glide.with(this).load(gif01).into(gifImageView);
        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this).load(gif02).into(gifImageView02);
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this).load(gif03).into(gifImageView03);
        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this).load(gif04).into(gifImageView04);
        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this).load(gif05).into(gifImageView05);
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this).load(gif06).into(gifImageView06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this).load(gif07).into(gifImageView07);
        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(this).load(gif08).into(gifImageView08);
        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(this).load(gif09).into(gifImageView09);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(gif10).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(gif11).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(gif12).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(gif13).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(gif14).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(gifImageView15);

        // Every row shows the same per-exercise time, "30".
        TextView t1 = findViewById(R.id.secs01);
        t1.setText(timeExercise);
        TextView t2 = findViewById(R.id.secs02);
        t2.setText(timeExercise);
        TextView t3 = findViewById(R.id.secs03);
        t3.setText(timeExercise);
        TextView t4 = findViewById(R.id.secs04);
        t4.setText(timeExercise);
        TextView t5 = findViewById(R.id.secs05);
        t5.setText(timeExercise);
        TextView t6 = findViewById(R.id.secs06);
        t6.setText(timeExercise);
        TextView t7 = findViewById(R.id.secs07);
        t7.setText(timeExercise);
        TextView t8 = findViewById(R.id.secs08);
        t8.setText(timeExercise);
        TextView t9 = findViewById(R.id.secs09);
        t9.setText(timeExercise);
        TextView t10 = findViewById(R.id.secs10);
        t10.setText(timeExercise);
        TextView t11 = findViewById(R.id.secs11);
        t11.setText(timeExercise);
        TextView t12 = findViewById(R.id.secs12);
        t12.setText(timeExercise);
        TextView t13 = findViewById(R.id.secs13);
        t13.setText(timeExercise);
        TextView t14 = findViewById(R.id.secs14);
        t14.setText(timeExercise);
        TextView t15 = findViewById(R.id.secs15);
        t15.setText(timeExercise);

        // Each exercise row is clickable and opens that slot's detail screen.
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
StretchRoutine.set(routineTitleRes, routineDescRes, String.valueOf(timeExercise), String.valueOf(timeRest),
        new String[]{title1, title02, title03, title04, title05, title06, title07, title08, title09, title10, title11, title12, title13, title14, title15},
        new String[]{desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08, desc09, desc10, desc11, desc12, desc13, desc14, desc15},
        new String[]{gif01, gif02, gif03, gif04, gif05, gif06, gif07, gif08, gif09, gif10, gif11, gif12, gif13, gif14, gif15},
        new String[]{video01, video02, video03, video04, video05, video06, video07, video08, video09, video10, video11, video12, video13, video14, video15});
// The day number here matches the "22" stored in dayNumber above.
StretchRoutine.planDay("EstPlan1", 22);

        // Both flags are set before leaving, so the countdown stops and onPause does not mark it
        // for restart; back on this screen the count stays stopped until start is pressed, then
        // resumes from remainingMillis.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                exiting = true;
                // The detail screen receives the slot under the keys "titulo", "desc", "gif" and
                // "video"; rows 2 to 15 repeat this with their own slot.
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title1);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gif01);
                intent.putExtra("video", video01);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gif02);
                intent.putExtra("video", video02);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gif03);
                intent.putExtra("video", video03);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gif04);
                intent.putExtra("video", video04);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gif05);
                intent.putExtra("video", video05);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gif06);
                intent.putExtra("video", video06);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gif07);
                intent.putExtra("video", video07);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gif08);
                intent.putExtra("video", video08);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", gif09);
                intent.putExtra("video", video09);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", video14);
                startActivity(intent);
            }
        });

        // Last row, the same as row 1 but for slot 15.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }
        });

        // Rotated so that the falling progress value drains the bar from the opposite end.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The "start" label stays until the first tick clears it.
        timerLabel.setText(R.string.start);

        // The speaker exists before any button can start the countdown, so startCountdown never
        // speaks through null.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The close icon follows the same path as the back key, stopping the countdown and
                // opening the plan screen.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The menu leaves both flags untouched, so a running countdown keeps going behind
                // it.
                new MenuDialog(Dia22.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only suspended is set; after returning from settings the countdown stays stopped
                // until start is pressed.
                suspended = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Assigned after the settings listener is set but before any listener can run, since
        // clicks arrive only after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                // Opening the info dialog pauses the countdown, and dismissing it does not resume
                // it.
                new InfoDialog(Dia22.this);
            }
        });

        ImageView buttonStart = findViewById(R.id.continuar);
        buttonStart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each press restarts from the current remainingMillis; an earlier countdown is
                // cancelled first.
                startCountdown();
            }
        });

        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The pause is spoken first, then suspended is set; the timer is cancelled at its
                // next tick, and remainingMillis keeps the last tick's value.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
                suspended = true;
            }
        });

        onNewIntent(getIntent());
    }

    /**
     * All work happens in the constructor, so creating an instance builds and shows the dialog;
     * its text comes from the static day fields.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // A transparent, untitled window at full width and content height, anchored to the
            // bottom with the DialogAnimation style, and closable by back or outside touch.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia = dialog.findViewById(R.id.textDia);
            // The day, plan, routine, description, both durations and coach come from the fields
            // set in onCreate.
            textDia.setText(dayNumber);

            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(plansRes);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(routineTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(routineDescRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(timeExercise);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(timeRest);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            // Dismissing does not clear suspended, so a countdown paused by opening this dialog
            // stays paused.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // The banner is released before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // A countdown that was running unpaused is cancelled and marked so onResume can start it
        // again from the last stored time.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (timer != null && !(suspended || exiting)) {
            // Cancelling here instead of relying on the flags keeps the timer from ticking while
            // the screen is hidden.
            timer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts from remainingMillis: leaving at 7,200 ms resumes a 7,200 ms countdown, and
        // startCountdown clears the flags again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The banner is resumed after the countdown decision, matching the pause in onPause.
        if (adView != null) {
            adView.resume();
        }
    }
}
