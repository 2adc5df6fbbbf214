/*
 * Shows a stretching routine of fifteen exercise rows and a start countdown for it. onCreate fills
 * the public static fields with titles, descriptions and image and video references, puts them
 * into the rows, hands them to StretchRoutine and makes each row open DetailActCls. The continuar
 * button starts a countdown that updates the timer text and progress bar. When the countdown ends
 * it can beep and speak, then opens ActivityFrags and finishes this task's activities. The paused
 * and leaving flags, set by the buttons and back handling, make the countdown cancel itself, and
 * onPause/onResume stop and restart a running one.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent06;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent06.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.bumptech.glide.Glide;

import java.util.Arrays;
import app.stretch.StretchRoutine;

public class M06Act  extends AppCompatActivity {

    //-----------------------------------------------------------------

    public static int imageResId;
    /**
     * These hold resource IDs, not text; the setText(int) calls in onCreate and InfoDialog resolve
     * them to strings. Being static, they keep the values from the latest onCreate for as long as
     * the process lives.
     */
    public static int titleResId;
    public static int descResId;
    public static int coachResId;

    //-----------------------------------------------------------------

    public static String exerciseSeconds;
    /**
     * Text shown as-is in every row and in InfoDialog; the countdown on this screen does not read
     * these values and runs from remainingMillis instead.
     */
    public static String restSeconds;

    //-----------------------------------------------------------------

    public static String exerciseTitle1;
    /**
     * Each numbered group of four fields describes one row: a resolved title and description, plus
     * image and video references taken from ExerciseImages and StringConstants. Number n goes with
     * the views textNN, gifNN, secsNN and layoutEjerNN. The values stay set after this activity
     * finishes until the next onCreate overwrites them.
     */
    public static String exerciseDesc1;
    public static String exerciseGif1;
    public static String exerciseVideo1;

    //-----------------------------------------------------------------

    public static String exerciseTitle2;
    public static String exerciseDesc2;
    public static String exerciseGif2;
    public static String exerciseVideo2;

    //-----------------------------------------------------------------

    public static String exerciseTitle3;
    public static String exerciseDesc3;
    public static String exerciseGif3;
    public static String exerciseVideo3;

    //-----------------------------------------------------------------

    public static String exerciseTitle4;
    public static String exerciseDesc4;
    public static String exerciseGif4;
    public static String exerciseVideo4;

    //-----------------------------------------------------------------

    public static String exerciseTitle5;
    public static String exerciseDesc5;
    public static String exerciseGif5;
    public static String exerciseVideo5;

    //-----------------------------------------------------------------

    public static String exerciseTitle6;
    public static String exerciseDesc6;
    public static String exerciseGif6;
    public static String exerciseVideo6;

    //-----------------------------------------------------------------

    public static String exerciseTitle7;
    public static String exerciseDesc7;
    public static String exerciseGif7;
    public static String exerciseVideo7;

    //-----------------------------------------------------------------

    public static String exerciseTitle8;
    public static String exerciseDesc8;
    public static String exerciseGif8;
    public static String exerciseVideo8;

    //-----------------------------------------------------------------

    public static String exerciseTitle9;
    public static String exerciseDesc9;
    public static String exerciseGif9;
    public static String exerciseVideo9;

    //-----------------------------------------------------------------

    public static String exerciseTitle10;
    public static String exerciseDesc10;
    public static String exerciseGif10;
    public static String exerciseVideo10;

    //-----------------------------------------------------------------

    public static String exerciseTitle11;
    public static String exerciseDesc11;
    public static String exerciseGif11;
    public static String exerciseVideo11;

    //-----------------------------------------------------------------

    public static String exerciseTitle12;
    public static String exerciseDesc12;
    public static String exerciseGif12;
    public static String exerciseVideo12;

    //-----------------------------------------------------------------

    public static String exerciseTitle13;
    public static String exerciseDesc13;
    public static String exerciseGif13;
    public static String exerciseVideo13;

    //-----------------------------------------------------------------

    public static String exerciseTitle14;
    public static String exerciseDesc14;
    public static String exerciseGif14;
    public static String exerciseVideo14;

    //-----------------------------------------------------------------

    public static String exerciseTitle15;
    public static String exerciseDesc15;
    public static String exerciseGif15;
    public static String exerciseVideo15;

    //-----------------------------------------------------------------
    private FrameLayout adContainer;
    /**
     * Created anew by each loadBannerAd call and null until the posted runnable has run, which is
     * why onResume, onPause and onDestroy check it for null.
     */
    private AdView adView;

    // ---------------------------------------------------

    private SharedPreferences prefs;
    /**
     * Created and initialised near the end of onCreate. startCountdown, onFinish and the pausa
     * handler use it without a null check and rely on onCreate having run first, which holds
     * because clicks are delivered only after onCreate returns.
     */
    private TextToSpeaker speech = null;
    private TextView timerText;
    private TextView timer2Text;
    private ProgressBar progressBar;
    /**
     * Set by pausa, buttonEditar, buttonInfo and every row; cleared only in startCountdown. While
     * it is true, the next tick cancels the countdown, onFinish returns without acting, and
     * onPause does not schedule a restart.
     */
    private boolean paused = false;

    /**
     * Set by the row clicks and onBackPressed, and cleared only in startCountdown. It has the same
     * effect on the countdown as paused. The dialog and settings buttons set only paused.
     */
    private boolean leaving = false;
    /**
     * Duration for the next startCountdown. It starts at 10000 ms and is overwritten on every tick
     * that is not stopped, so a restart continues from the last value seen. Example: the last tick
     * before a pause reports 6420, so continuar counts down 6420 ms and first shows 6.
     */
    private long remainingMillis = 10000L;
    /**
     * The current countdown. Each startCountdown cancels the previous one before replacing it, so
     * two countdowns never tick at the same time.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when a countdown was running with neither flag set, and consumed and
     * cleared by onResume.
     */
    private boolean restartOnResume = false;

    // ---------------------------------------------------

    private SharedPreferences getAppPrefs() {
        // The private file MyPrf2023_1 holds the subscription flags read in onCreate. The "pito"
        // and "voz" settings come from the default preferences assigned in onCreate, which are a
        // separate store.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    public boolean isPrefEnabled(String key) {
        // A missing key reads as false. isSettingEnabled has the same body, so the mix of the two
        // in onCreate checks the same file.
        return getAppPrefs().getBoolean(key, false);
    }

    public boolean isSettingEnabled(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Returns the anchored adaptive banner size for the current orientation from a width in dp.
     * The container's pixel width is 0 before it is measured or while it is GONE, and then the
     * full screen width is used. Pixels are divided by density and truncated. Example: 1080 px at
     * density 2.625 gives 411.4, so 411 dp.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // Held as a float so the division by density is done in floating point before the cast
        // truncates it.
        float widthPixels = adContainer.getWidth();
        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadBannerAd() {
        // Each call builds a new AdView. removeAllViews runs before addView, so the container
        // holds only the newest banner. The unit ID and size are set before loadAd, as the SDK
        // requires, and the size is computed after the view has been added.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Clears both flags first, because otherwise the new countdown's first tick would see a
     * leftover flag and cancel itself at once. Counts down from remainingMillis in 100 ms steps.
     * After starting, it speaks the start2 phrase when "voz" is on, so this happens on every
     * start, including restarts from onResume.
     */
    private void startCountdown() {

        paused = false;
        leaving = false;

        long countdownDuration = remainingMillis;

        // Cancels the running countdown before replacing it. This matters when continuar is
        // pressed while a countdown is already running.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(countdownDuration, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked only here and in onFinish. A stop therefore takes effect
                // on the first tick after a flag is set, at most about one 100 ms interval later.
                // Because this branch does not write remainingMillis, that field keeps the
                // previous tick's value.
                if (paused || leaving) {
                    cancel();
                } else {
                    // Integer division truncates, so 9950 ms shows 9 and 999 ms shows 0; the text
                    // reads 0 during the final second.
                    int secondsLeft = (int) (millisUntilFinished / 1000);
                    timerText.setText(String.valueOf(secondsLeft));

                    // Clears the start text that onCreate put in timer2 once ticking begins.
                    timer2Text.setText("");

                    // One progress unit per 100 ms: 10000 ms gives 100 and 4530 ms gives 45.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // Repeats the flag check because a flag set after the last tick would otherwise
                // still lead to the beep, the speech and the navigation below.
                if (paused || leaving) return;

                // "pito" and "voz" default to true when they were never stored, so both sound and
                // speech are on until the user turns them off.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    // Speaks the title of the first exercise, read from the static field set in
                    // onCreate.
                    final String textToSpeak = M06Act.exerciseTitle1;
                    speech.speak(textToSpeak);
                }

                progressBar.setProgress(0);

                // Opens ActivityFrags with the transition animation switched off. finishAffinity
                // then finishes this activity and the activities below it in the task that share
                // its affinity, so going back from the next screen does not return here.
                Intent intent = new Intent(M06Act.this, ActivityFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0); // Disable animation
                finishAffinity();
            }
        };
        countdown.start();

        if (prefs.getBoolean("voz", true)) {
            String mPhrase2 = getResources().getString(R.string.start2);
            speech.speak(mPhrase2);
        }
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Locks this screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + com.google.android.gms.ads.MobileAds.getVersion());

        // Starts the Ads SDK with an empty completion callback, so the banner load does not wait
        // for initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // The test-device configuration is applied here, before any ad request, because
        // loadBannerAd runs later through post.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Hides the banner area if any of the three plan flags or the active flag is true in
        // MyPrf2023_1. Missing keys count as false, so the banner area is shown by default.
        if (isSettingEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                isSettingEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isSettingEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // post delays loading until after the container's layout pass, so computeAdSize can
        // usually read a measured width. It also runs when the container is GONE; the width is
        // then 0 and the screen width is used.
        adContainer.post(() -> {
            loadBannerAd();
        });

        // ================================================================================
        // ================================================================================

        imageResId = R.drawable.clases_02; // Set the image resource ID
        // The header IDs are assigned here, before the views below and InfoDialog read them.
        titleResId = R.string.musculo_7; // Set the title resource ID
        descResId = R.string.Desc_estiramientoa; // Set the description resource ID
        coachResId = R.string.est_plans_01_coach; // Set the coach resource ID

        // Find views by their IDs
        ImageView imageView = findViewById(R.id.image);
        TextView titleTextView = findViewById(R.id.titulo);
        TextView descriptionTextView = findViewById(R.id.desc);

        // Set the resources to the views
        imageView.setImageResource(imageResId);
        // The int overload of setText resolves the resource ID to its string.
        titleTextView.setText(titleResId);
        descriptionTextView.setText(descResId);

        // ================================================================================
        // ================================================================================

        exerciseSeconds = "30";
        // restSeconds is only displayed in InfoDialog and passed to StretchRoutine; nothing on
        // this screen times a rest.
        restSeconds = "15";

        // 01
        exerciseTitle1 = getResources().getString(R.string.est_06);
        // Strings are resolved now, in the current locale, and stored as plain text in the static
        // fields.
        exerciseDesc1 = getResources().getString(R.string.Desc_est_06);
        exerciseGif1 = ExerciseImages.stabilityImage06;
        exerciseVideo1 = StringConstants.stabilityVideo06;

        // 02
        exerciseTitle2 = getResources().getString(R.string.est_26);
        exerciseDesc2 = getResources().getString(R.string.Desc_est_26);
        exerciseGif2 = ExerciseImages.stabilityImage26;
        exerciseVideo2 = StringConstants.stabilityVideo26;

        // 03
        exerciseTitle3 = getResources().getString(R.string.est_27);
        exerciseDesc3 = getResources().getString(R.string.Desc_est_27);
        exerciseGif3 = ExerciseImages.stabilityImage27;
        exerciseVideo3 = StringConstants.stabilityVideo27;

        // 04
        exerciseTitle4 = getResources().getString(R.string.est_31);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_31);
        exerciseGif4 = ExerciseImages.stabilityImage31;
        exerciseVideo4 = StringConstants.stabilityVideo31;

        // 05
        exerciseTitle5 = getResources().getString(R.string.est_32);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_32);
        exerciseGif5 = ExerciseImages.stabilityImage32;
        exerciseVideo5 = StringConstants.stabilityVideo32;

        // 06
        exerciseTitle6 = getResources().getString(R.string.est_39);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_39);
        exerciseGif6 = ExerciseImages.stabilityImage39;
        exerciseVideo6 = StringConstants.stabilityVideo39;

        // 07
        exerciseTitle7 = getResources().getString(R.string.est_45);
        exerciseDesc7 = getResources().getString(R.string.Desc_est_45);
        exerciseGif7 = ExerciseImages.stabilityImage45;
        exerciseVideo7 = StringConstants.stabilityVideo45;

        // 08
        exerciseTitle8 = getResources().getString(R.string.est_46);
        exerciseDesc8 = getResources().getString(R.string.Desc_est_46);
        exerciseGif8 = ExerciseImages.stabilityImage46;
        exerciseVideo8 = StringConstants.stabilityVideo46;

        // 09
        exerciseTitle9 = getResources().getString(R.string.est_58);
        exerciseDesc9 = getResources().getString(R.string.Desc_est_58);
        exerciseGif9 = ExerciseImages.stabilityImage58;
        exerciseVideo9 = StringConstants.stabilityVideo58;

        // 10
        exerciseTitle10 = getResources().getString(R.string.est_64);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_64);
        exerciseGif10 = ExerciseImages.stabilityImage64;
        exerciseVideo10 = StringConstants.stabilityVideo64;

        // 11
        exerciseTitle11 = getResources().getString(R.string.est_06);
        // Entries 11 to 15 reuse the same resources and references as entries 1 to 5, in order, so
        // the list shows those five exercises twice.
        exerciseDesc11 = getResources().getString(R.string.Desc_est_06);
        exerciseGif11 = ExerciseImages.stabilityImage06;
        exerciseVideo11 = StringConstants.stabilityVideo06;

        // 12
        exerciseTitle12 = getResources().getString(R.string.est_26);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_26);
        exerciseGif12 = ExerciseImages.stabilityImage26;
        exerciseVideo12 = StringConstants.stabilityVideo26;

        // 13
        exerciseTitle13 = getResources().getString(R.string.est_27);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_27);
        exerciseGif13 = ExerciseImages.stabilityImage27;
        exerciseVideo13 = StringConstants.stabilityVideo27;

        // 14
        exerciseTitle14 = getResources().getString(R.string.est_31);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_31);
        exerciseGif14 = ExerciseImages.stabilityImage31;
        exerciseVideo14 = StringConstants.stabilityVideo31;

        // 15
        exerciseTitle15 = getResources().getString(R.string.est_32);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_32);
        exerciseGif15 = ExerciseImages.stabilityImage32;
        exerciseVideo15 = StringConstants.stabilityVideo32;

        // ================================================================================
        // ================================================================================

        TextView exerciseTitleView1 = findViewById(R.id.text01);
        // The layout must contain text01 to text15. findViewById returns null for a missing ID,
        // and the setText calls below would then throw.
        TextView exerciseTitleView2 = findViewById(R.id.text02);
        TextView exerciseTitleView3 = findViewById(R.id.text03);
        TextView exerciseTitleView4 = findViewById(R.id.text04);
        TextView exerciseTitleView5 = findViewById(R.id.text05);
        TextView exerciseTitleView6 = findViewById(R.id.text06);
        TextView exerciseTitleView7 = findViewById(R.id.text07);
        TextView exerciseTitleView8 = findViewById(R.id.text08);
        TextView exerciseTitleView9 = findViewById(R.id.text09);
        TextView exerciseTitleView10 = findViewById(R.id.text10);
        TextView exerciseTitleView11 = findViewById(R.id.text11);
        TextView exerciseTitleView12 = findViewById(R.id.text12);
        TextView exerciseTitleView13 = findViewById(R.id.text13);
        TextView exerciseTitleView14 = findViewById(R.id.text14);
        TextView exerciseTitleView15 = findViewById(R.id.text15);

        exerciseTitleView1.setText(M06Act.exerciseTitle1);
        exerciseTitleView2.setText(M06Act.exerciseTitle2);
        exerciseTitleView3.setText(M06Act.exerciseTitle3);
        exerciseTitleView4.setText(M06Act.exerciseTitle4);
        exerciseTitleView5.setText(M06Act.exerciseTitle5);
        exerciseTitleView6.setText(M06Act.exerciseTitle6);
        exerciseTitleView7.setText(M06Act.exerciseTitle7);
        exerciseTitleView8.setText(M06Act.exerciseTitle8);
        exerciseTitleView9.setText(M06Act.exerciseTitle9);
        exerciseTitleView10.setText(M06Act.exerciseTitle10);
        exerciseTitleView11.setText(M06Act.exerciseTitle11);
        exerciseTitleView12.setText(M06Act.exerciseTitle12);
        exerciseTitleView13.setText(M06Act.exerciseTitle13);
        exerciseTitleView14.setText(M06Act.exerciseTitle14);
        exerciseTitleView15.setText(M06Act.exerciseTitle15);

        // ================================================================================
        // ================================================================================

        GifImageView gifImageView1 = findViewById(R.id.gif01);
        // Glide loads each image reference into its GifImageView. Because the requests are bound
        // to this activity, they stop when it is destroyed.
        Glide.with(this).load(M06Act.exerciseGif1).into(gifImageView1);

        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(M06Act.exerciseGif2).into(gifImageView2);

        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(M06Act.exerciseGif3).into(gifImageView3);

        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(M06Act.exerciseGif4).into(gifImageView4);

        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(M06Act.exerciseGif5).into(gifImageView5);

        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(M06Act.exerciseGif6).into(gifImageView6);

        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(M06Act.exerciseGif7).into(gifImageView7);

        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this).load(M06Act.exerciseGif8).into(gifImageView8);

        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this).load(M06Act.exerciseGif9).into(gifImageView9);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(M06Act.exerciseGif10).into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(M06Act.exerciseGif11).into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(M06Act.exerciseGif12).into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(M06Act.exerciseGif13).into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(M06Act.exerciseGif14).into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(M06Act.exerciseGif15).into(gifImageView15);

        // ================================================================================
        // ================================================================================

        TextView timeExView1 = findViewById(R.id.secs01);
        TextView timeExView2 = findViewById(R.id.secs02);
        TextView timeExView3 = findViewById(R.id.secs03);
        TextView timeExView4 = findViewById(R.id.secs04);
        TextView timeExView5 = findViewById(R.id.secs05);
        TextView timeExView6 = findViewById(R.id.secs06);
        TextView timeExView7 = findViewById(R.id.secs07);
        TextView timeExView8 = findViewById(R.id.secs08);
        TextView timeExView9 = findViewById(R.id.secs09);
        TextView timeExView10 = findViewById(R.id.secs10);
        TextView timeExView11 = findViewById(R.id.secs11);
        TextView timeExView12 = findViewById(R.id.secs12);
        TextView timeExView13 = findViewById(R.id.secs13);
        TextView timeExView14 = findViewById(R.id.secs14);
        TextView timeExView15 = findViewById(R.id.secs15);

        // Every row shows the same exerciseSeconds string.
        timeExView1.setText(M06Act.exerciseSeconds);
        timeExView2.setText(M06Act.exerciseSeconds);
        timeExView3.setText(M06Act.exerciseSeconds);
        timeExView4.setText(M06Act.exerciseSeconds);
        timeExView5.setText(M06Act.exerciseSeconds);
        timeExView6.setText(M06Act.exerciseSeconds);
        timeExView7.setText(M06Act.exerciseSeconds);
        timeExView8.setText(M06Act.exerciseSeconds);
        timeExView9.setText(M06Act.exerciseSeconds);
        timeExView10.setText(M06Act.exerciseSeconds);
        timeExView11.setText(M06Act.exerciseSeconds);
        timeExView12.setText(M06Act.exerciseSeconds);
        timeExView13.setText(M06Act.exerciseSeconds);
        timeExView14.setText(M06Act.exerciseSeconds);
        timeExView15.setText(M06Act.exerciseSeconds);

        // ================================================================================
        // ================================================================================

        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // These fifteen rows are the click targets wired below, in the same numbering as the
        // static fields.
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

        // Each row sets paused and leaving before opening the detail screen. The countdown then
        // stops at its next tick and keeps remainingMillis, so continuar can resume it. The extras
        // "titulo", "desc", "gif" and "video" carry that row's fields.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleResId, descResId, String.valueOf(M06Act.exerciseSeconds), String.valueOf(M06Act.restSeconds),
                new String[]{M06Act.exerciseTitle1, M06Act.exerciseTitle2, M06Act.exerciseTitle3, M06Act.exerciseTitle4, M06Act.exerciseTitle5, M06Act.exerciseTitle6, M06Act.exerciseTitle7, M06Act.exerciseTitle8, M06Act.exerciseTitle9, M06Act.exerciseTitle10, M06Act.exerciseTitle11, M06Act.exerciseTitle12, M06Act.exerciseTitle13, M06Act.exerciseTitle14, M06Act.exerciseTitle15},
                new String[]{M06Act.exerciseDesc1, M06Act.exerciseDesc2, M06Act.exerciseDesc3, M06Act.exerciseDesc4, M06Act.exerciseDesc5, M06Act.exerciseDesc6, M06Act.exerciseDesc7, M06Act.exerciseDesc8, M06Act.exerciseDesc9, M06Act.exerciseDesc10, M06Act.exerciseDesc11, M06Act.exerciseDesc12, M06Act.exerciseDesc13, M06Act.exerciseDesc14, M06Act.exerciseDesc15},
                new String[]{M06Act.exerciseGif1, M06Act.exerciseGif2, M06Act.exerciseGif3, M06Act.exerciseGif4, M06Act.exerciseGif5, M06Act.exerciseGif6, M06Act.exerciseGif7, M06Act.exerciseGif8, M06Act.exerciseGif9, M06Act.exerciseGif10, M06Act.exerciseGif11, M06Act.exerciseGif12, M06Act.exerciseGif13, M06Act.exerciseGif14, M06Act.exerciseGif15},
                new String[]{M06Act.exerciseVideo1, M06Act.exerciseVideo2, M06Act.exerciseVideo3, M06Act.exerciseVideo4, M06Act.exerciseVideo5, M06Act.exerciseVideo6, M06Act.exerciseVideo7, M06Act.exerciseVideo8, M06Act.exerciseVideo9, M06Act.exerciseVideo10, M06Act.exerciseVideo11, M06Act.exerciseVideo12, M06Act.exerciseVideo13, M06Act.exerciseVideo14, M06Act.exerciseVideo15});
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", M06Act.exerciseTitle1);
                intent.putExtra("desc", M06Act.exerciseDesc1);
                intent.putExtra("gif", M06Act.exerciseGif1);
                intent.putExtra("video", M06Act.exerciseVideo1);
                // The flags were set before this call, so the onPause that follows does not
                // schedule a restart. On return from the detail screen the countdown stays stopped
                // until continuar is pressed.
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", M06Act.exerciseTitle2);
                intent.putExtra("desc", M06Act.exerciseDesc2);
                intent.putExtra("gif", M06Act.exerciseGif2);
                intent.putExtra("video", M06Act.exerciseVideo2);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", M06Act.exerciseTitle3);
                intent.putExtra("desc", M06Act.exerciseDesc3);
                intent.putExtra("gif", M06Act.exerciseGif3);
                intent.putExtra("video", M06Act.exerciseVideo3);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", M06Act.exerciseTitle4);
                intent.putExtra("desc", M06Act.exerciseDesc4);
                intent.putExtra("gif", M06Act.exerciseGif4);
                intent.putExtra("video", M06Act.exerciseVideo4);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", M06Act.exerciseTitle5);
                intent.putExtra("desc", M06Act.exerciseDesc5);
                intent.putExtra("gif", M06Act.exerciseGif5);
                intent.putExtra("video", M06Act.exerciseVideo5);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", M06Act.exerciseTitle6);
                intent.putExtra("desc", M06Act.exerciseDesc6);
                intent.putExtra("gif", M06Act.exerciseGif6);
                intent.putExtra("video", M06Act.exerciseVideo6);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", M06Act.exerciseTitle7);
                intent.putExtra("desc", M06Act.exerciseDesc7);
                intent.putExtra("gif", M06Act.exerciseGif7);
                intent.putExtra("video", M06Act.exerciseVideo7);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", M06Act.exerciseTitle8);
                intent.putExtra("desc", M06Act.exerciseDesc8);
                intent.putExtra("gif", M06Act.exerciseGif8);
                intent.putExtra("video", M06Act.exerciseVideo8);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", M06Act.exerciseTitle9);
                intent.putExtra("desc", M06Act.exerciseDesc9);
                intent.putExtra("gif", M06Act.exerciseGif9);
                intent.putExtra("video", M06Act.exerciseVideo9);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", M06Act.exerciseTitle10);
                intent.putExtra("desc", M06Act.exerciseDesc10);
                intent.putExtra("gif", M06Act.exerciseGif10);
                intent.putExtra("video", M06Act.exerciseVideo10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", M06Act.exerciseTitle11);
                intent.putExtra("desc", M06Act.exerciseDesc11);
                intent.putExtra("gif", M06Act.exerciseGif11);
                intent.putExtra("video", M06Act.exerciseVideo11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", M06Act.exerciseTitle12);
                intent.putExtra("desc", M06Act.exerciseDesc12);
                intent.putExtra("gif", M06Act.exerciseGif12);
                intent.putExtra("video", M06Act.exerciseVideo12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", M06Act.exerciseTitle13);
                intent.putExtra("desc", M06Act.exerciseDesc13);
                intent.putExtra("gif", M06Act.exerciseGif13);
                intent.putExtra("video", M06Act.exerciseVideo13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", M06Act.exerciseTitle14);
                intent.putExtra("desc", M06Act.exerciseDesc14);
                intent.putExtra("gif", M06Act.exerciseGif14);
                intent.putExtra("video", M06Act.exerciseVideo14);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", M06Act.exerciseTitle15);
                intent.putExtra("desc", M06Act.exerciseDesc15);
                intent.putExtra("gif", M06Act.exerciseGif15);
                intent.putExtra("video", M06Act.exerciseVideo15);
                startActivity(intent);
            }
        });

        // ================================================================================
        // ================================================================================

        progressBar = findViewById(R.id.progressBar);
        // A 180-degree rotation flips the bar, so it fills and drains from the opposite end to the
        // layout's default.
        progressBar.setRotation(180f);
        timerText = findViewById(R.id.timer);
        timer2Text = findViewById(R.id.timer2);

        // This start text stays visible until the first tick of a countdown clears it.
        timer2Text.setText(R.string.start);

        // From here on speech is ready for startCountdown, onFinish and the pausa handler.
        speech = new TextToSpeaker();
        speech.init(this);

        // ================================================================================
        // ================================================================================

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes through onBackPressed so the close button sets leaving and opens
                // EstActivity exactly as the system back key does.
                onBackPressed();
            }
        });

        // ================================================================================
        // ================================================================================

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only constructs the menu with this activity and does not keep the reference. The
                // flags are left unchanged, so a running countdown keeps going.
                MenuDialog menuDialog = new MenuDialog(M06Act.this);

            }

        });

        // ================================================================================
        // ================================================================================

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets only paused, so the countdown stops at its next tick and onPause does not
                // schedule a restart. After returning from UserSettingsActivity, the user resumes
                // with continuar.
                paused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });
        // Assigned after the listeners are registered but before any of them can run.
        // startCountdown and onFinish read "voz" and "pito" from this store.
        prefs  = PreferenceManager.getDefaultSharedPreferences(this);
        // ------------------------------------------------------------------------------

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets paused before showing the dialog. Dismissing the dialog does not clear it,
                // so the countdown resumes only through continuar.
                paused = true;
                new InfoDialog(M06Act.this);
            }
        });

        // ================================================================================
        // ================================================================================

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Continues from remainingMillis. Pressing it while a countdown is running cancels
                // that countdown and restarts from the last tick's value, and the start phrase is
                // spoken again.
                startCountdown();

            }
        });

        // ================================================================================
        // ================================================================================

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The pause phrase is spoken before the flag is set, and it is spoken even when no
                // countdown is running.
                boolean Voice = prefs.getBoolean("voz", true);
                if (Voice) {
                    String mPhrase2 = getResources().getString(R.string.sn_pause);
                    speech.speak(mPhrase2);
                }

                // The countdown sees this flag on its next tick and cancels. remainingMillis keeps
                // the last reported time for the next continuar.
                paused = true;

            }
        });

        // ================================================================================
        // ================================================================================

        // Handle the intent that started the activity
        onNewIntent(getIntent());

    }

    // ------------------------------------------------------------------------------------

    @Override
    public void onBackPressed() {

        // Setting leaving first stops the countdown at its next tick and makes onFinish do nothing
        // if it fires during the switch. super.onBackPressed is not called; this activity finishes
        // and a new EstActivity is started in its place.
        leaving = true;

        finish();

        Intent intent = new Intent(this, EstActivity.class);
        startActivity(intent);

    }

    // ------------------------------------------------------------------------------------

    public class InfoDialog {

        /**
         * A non-static inner class whose constructor builds the dialog, fills it from the static
         * fields and shows it; callers create it with M06Act.this. requestWindowFeature is called
         * before setContentView, because Android accepts window features only before content is
         * added.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);

            // Basic settings for the dialog
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background means only the drawing from dialog_info is
            // visible, with no default dialog frame behind it.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Set dialog width to match parent
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Set animation style
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            // Set the dialog to appear at the bottom
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Find views
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            TextView textCoach = dialog.findViewById(R.id.textCoach);

            // Set values
            textRutina.setText(M06Act.titleResId);
            // The resource-ID fields use the int overload of setText, which looks up a string. The
            // seconds fields are plain text and use the String overload, so a seconds value must
            // never be passed as an int.
            textDesc.setText(M06Act.descResId);
            textTimeEx.setText(M06Act.exerciseSeconds);
            textTimeRest.setText(M06Act.restSeconds);
            textCoach.setText(M06Act.coachResId);

            // Initialize buttons
            Button clickButtonOk = dialog.findViewById(R.id.buttonOk);
            clickButtonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing the dialog leaves paused set, so the countdown does not start
                    // again by itself.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    // ------------------------------------------------------------------------------------

    @Override
    public void onResume() {
        // On the first onResume after onCreate, restartOnResume is false and nothing starts
        // automatically; only continuar starts the first countdown.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            // The flag is cleared before restarting, so a later onResume without an intervening
            // onPause does not restart again. The countdown continues from the remainingMillis of
            // its last tick before onPause.
            startCountdown();
        }

        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused before super.onPause runs.
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            // Cancelled directly here, because no flag is set that would make the next tick cancel
            // it.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the banner before the activity is torn down.
            adView.destroy();
        }
        super.onDestroy();
    }

    // ====================================================================================

}
