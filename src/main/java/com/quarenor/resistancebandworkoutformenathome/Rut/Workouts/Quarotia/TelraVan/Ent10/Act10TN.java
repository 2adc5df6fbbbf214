/*
 * Runs a routine's pre-start screen in which one countdown, started from remainingMillis, drives
 * the number label and progress bar and then opens ActFrags. The paused and leaving flags stop the
 * countdown cooperatively at its next tick. onPause and onResume use restartOnResume to stop a
 * running countdown and start it again. The routine and exercise values live in public static
 * fields set in onCreate, which the row listeners, the timer's final announcement and InfoDialog
 * read later. A banner ad is hidden when any of four subscription flags in a private preferences
 * file is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent10;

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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import java.util.List;

/**
 * Pre-start screen for a Quarotia routine: a short countdown that can be paused and resumed, then
 * hands off to ActFrags. The exercise list shows eight entries, each with a title, GIF and work
 * time, and each opens a detail screen.
 */
public class Act10TN extends AppCompatActivity {

    /**
     * Static, so these hold whatever the most recent onCreate of this class wrote; InfoDialog
     * reads the three resource ids when it opens.
     */
    public static int imageResId, titleResId, descResId, coachResId;
    private TextView timerText, statusText;
    private ProgressBar progressBar;
    /**
     * Kept as strings because they go straight into TextViews; workSeconds fills every row and the
     * info dialog, and restSeconds appears only in the dialog.
     */
    public static String workSeconds, restSeconds;
    /**
     * Slot n of each group of four fields describes exercise row n. The row listeners and onFinish
     * read them after onCreate has filled them.
     */
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8;
    public static String exerciseVideo01, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8;
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8;
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8;


    /**
     * Created and initialised in onCreate before any click or timer callback can call speak on it.
     */
    private TextToSpeaker speech = null;
    private SharedPreferences prefs;
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Set by the pause, info, edit and row buttons. Any tick that sees it cancels the countdown,
     * and onPause then skips scheduling a restart.
     */
    private boolean paused = false;
    /**
     * Set by row clicks and by back. It has the same stopping effect as paused, and startTimer
     * clears both flags.
     */
    private boolean leaving = false;
    /**
     * Overwritten on every tick, so after a pause it holds the time of the last tick that ran, and
     * the next startTimer resumes from there.
     */
    private long remainingMillis = 10000; // Default to 10 seconds
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a countdown that was still running, and consumed by the
     * next onResume.
     */
    private boolean restartOnResume = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is built for portrait only, so rotation is locked rather than handled.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_quarotia);

        // Log AdMob version
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize AdMob
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
        });

        // Set test device IDs
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        // Ad requests from the listed test devices get test ads instead of live ones.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Banner
        adContainer = findViewById(R.id.ad_view_container);
        // Each flag defaults to false when missing, so the banner shows unless at least one
        // subscription flag has been stored as true.
        adContainer.setVisibility(isPrefOn(SubsActivity.PREF_SUB_MONTHLY) || isPrefOn(SubsActivity.PREF_SUB_YEARLY) || isPrefOn(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE) ? View.GONE : View.VISIBLE);
        // Posting defers loadAd until after the first layout pass, when the container has a real
        // width for buildAdSize.
        adContainer.post(new Runnable() { @Override public void run() { loadAd(); } });

        // Obtener los valores del String marcados
        imageResId = R.drawable.quarotia_10;
        titleResId = R.string.quarotia_10;
        descResId = R.string.Desc_quarotia;
        coachResId = R.string.coach_quarotia;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageResId);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleResId);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descResId);

        workSeconds = "20";
        restSeconds = "10";

        // Each slot takes its title and description from string resources and its GIF and video
        // references from the shared constant holders, in the order the rows appear.
        exerciseTitle1 = getResources().getString(R.string.z01);
        exerciseDesc1 = getResources().getString(R.string.Desc_z01);
        exerciseGif1 = ExerciseImages.exerciseImage01;
        exerciseVideo01 = StringConstants.constanta;

        exerciseTitle2 = getResources().getString(R.string.z01);
        exerciseDesc2 = getResources().getString(R.string.Desc_z01);
        exerciseGif2 = ExerciseImages.exerciseImage01;
        exerciseVideo2 = StringConstants.constanta;

        exerciseTitle3 = getResources().getString(R.string.z01);
        exerciseDesc3 = getResources().getString(R.string.Desc_z01);
        exerciseGif3 = ExerciseImages.exerciseImage01;
        exerciseVideo3 = StringConstants.constanta;

        exerciseTitle4 = getResources().getString(R.string.z01);
        exerciseDesc4 = getResources().getString(R.string.Desc_z01);
        exerciseGif4 = ExerciseImages.exerciseImage01;
        exerciseVideo4 = StringConstants.constanta;

        exerciseTitle5 = getResources().getString(R.string.z01);
        exerciseDesc5 = getResources().getString(R.string.Desc_z01);
        exerciseGif5 = ExerciseImages.exerciseImage01;
        exerciseVideo5 = StringConstants.constanta;

        exerciseTitle6 = getResources().getString(R.string.z01);
        exerciseDesc6 = getResources().getString(R.string.Desc_z01);
        exerciseGif6 = ExerciseImages.exerciseImage01;
        exerciseVideo6 = StringConstants.constanta;

        exerciseTitle7 = getResources().getString(R.string.z01);
        exerciseDesc7 = getResources().getString(R.string.Desc_z01);
        exerciseGif7 = ExerciseImages.exerciseImage01;
        exerciseVideo7 = StringConstants.constanta;

        exerciseTitle8 = getResources().getString(R.string.z01);
        exerciseDesc8 = getResources().getString(R.string.Desc_z01);
        exerciseGif8 = ExerciseImages.exerciseImage01;
        exerciseVideo8 = StringConstants.constanta;

        // The eighth row uses the views whose ids end in 15, here and below.
        TextView text01 = findViewById(R.id.text01);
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

        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle8);

        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide ties each load to this activity's lifecycle and fills the view asynchronously, so
        // onCreate does not wait for the GIFs.
        com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(gif07);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(gif15);

        // Every row shows the same work time; no per-exercise duration exists.
        TextView secs01 = findViewById(R.id.secs01);
        secs01.setText(workSeconds);

        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(workSeconds);

        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(workSeconds);

        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(workSeconds);

        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(workSeconds);

        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(workSeconds);

        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(workSeconds);

        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(workSeconds);

        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Setting both flags stops a running countdown at its next tick and keeps onPause from
        // scheduling a restart, so after returning from the detail screen the user must press
        // continue. The extras keys are what the detail screen receives.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act10TN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo01);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act10TN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act10TN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act10TN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act10TN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act10TN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act10TN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act10TN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees makes the bar fill from the opposite side, so it shrinks toward
        // that side as the remaining time drops.
        progressBar.setRotation(180); // Rotate the progress bar 180 degrees
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // The "start" prompt stays until the first tick of a countdown clears it.
        statusText.setText(R.string.start);

        speech = new TextToSpeaker();
        speech.init(this); // CREATE THE VOICE

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu does not touch the flags, so a running countdown keeps going behind it.
                new MenuDialog(Act10TN.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set, which is enough to stop the countdown and to keep onPause
                // from scheduling a restart.
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Default preferences hold the "voz" voice and "pito" beep switches, separate from the
        // subscription file in getAppPrefs. Listeners read prefs only on click, after this
        // assignment has run.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // The dialog leaves the countdown stopped; dismissing it does not resume, so
                // continue must be pressed.
                new InfoDialog(Act10TN.this);
            }
        });

        // Continue button
        ImageView button_continuar = findViewById(R.id.continuar);
        button_continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from remainingMillis, so it doubles as resume; pressing it while running
                // replaces the countdown with a fresh one from the current remaining time.
                startTimer();
            }
        });

        // Pause button
        ImageView button_pause = findViewById(R.id.pausa);
        button_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Voice is on unless "voz" has been stored as false.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speech.speak(text);
                }

                // The countdown stops at its next tick, so at most one more interval passes after
                // the press.
                paused = true;
            }
        });

        // ONCREATE Get the intent
        onNewIntent(getIntent());
    }

    private void startTimer() {
        // Both flags must be cleared first, or the new countdown would cancel itself on its first
        // tick.
        paused = false;
        leaving = false;
        // Cancelling the old instance keeps two countdowns from updating the same views and
        // opening ActFrags twice.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) { // Use remaining time

            @Override
            public void onTick(long millisUntilFinished) {

                // Pausing is cooperative. The flags are checked here and in onFinish, so the timer
                // stops at the first tick after they are set.
                if (paused || leaving) {
                    cancel();
                    return;
                }

                // Integer division truncates, so 7450 ms shows as 7 and the last second before
                // finishing shows 0.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                statusText.setText("");


                // Remaining time is scaled to tenths of a second: 7450 ms gives progress 74, and a
                // full 10000 ms gives 100.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);

                // Save remaining time
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // Guards the case where the countdown runs out before a tick has seen the flags.
                if (paused || leaving) return;

                // The beep plays unless "pito" has been stored as false; the application context
                // is used because this activity is about to finish.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                // Announce the first exercise
                if (prefs.getBoolean("voz", true)) {
                    // The first exercise's title is spoken as the handoff cue, since ActFrags
                    // opens with it.
                    String text = exerciseTitle1;
                    speech.speak(text);
                }

                // Restart progress bar
                progressBar.setProgress(0);

                // Go to next exercise
                Intent intent = new Intent(Act10TN.this, ActFrags.class);
                startActivity(intent);
                // Passing 0 for both animations makes the switch to ActFrags instant.
                overridePendingTransition(0, 0);
                // finishAffinity closes this screen and the screens below it in the task that
                // share its affinity, so back from ActFrags does not return here.
                finishAffinity();
            }
        };
        countdown.start();
        // The start prompt is spoken after the countdown begins, on each start and resume.
        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.start2);
            speech.speak(text);
        }
    }

    // Ad
    private AdSize buildAdSize() {
        final Context context = this;
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // Width is 0 before layout; then the full screen width in pixels is used instead.
        final float cf = adContainer.getWidth();
        float adWidthPixels = cf == 0 ? outMetrics.widthPixels : cf;

        // Converts pixels to dp for the adaptive size: a 1080 px container at density 2.625 gives
        // 411 dp after truncation.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Restarts only a countdown that onPause interrupted; one stopped by a button stays
        // stopped.
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }
        if (adView != null) {
            adView.resume();
        }
    }
    @Override
    public void onPause() {
        // The ad view exists only after the posted loadAd has run, hence the null checks here and
        // in onResume and onDestroy.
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
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing first keeps repeated calls from stacking several ad views in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Determine the screen width (less decorations) to use for the ad width.
        AdSize adSize = buildAdSize();

        // Dynamically set the ad size.
        adView.setAdSize(adSize);

        // Create the AdRequest to load the AdView.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }
    /**
     * Mode 0 is private mode; this file holds the subscription flags, not the voice and beep
     * switches.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", 0);
    }
    /**
     * A missing key counts as false, i.e. not subscribed.
     */
    public boolean isPrefOn(String prefName) { return getAppPrefs().getBoolean(prefName, false); }
    public boolean isPrefEnabled(String prefKey) { return getAppPrefs().getBoolean(prefKey, false); }

    @Override
    public void onBackPressed() {

        // Stops the running countdown at its next tick. Back does not return to the previous
        // screen; it always opens QuarotiaActTabs.
        leaving = true;

        // finish only marks this screen to close, so the startActivity call after it still runs;
        // the default back behaviour is never invoked.
        finish();
        startActivity(new Intent(this, QuarotiaActTabs.class));
    }

    /**
     * Builds and shows a bottom-anchored dialog as soon as it is constructed; callers keep no
     * reference to it.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own background show without the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Set after setContentView so the dialog spans the full width instead of wrapping its
            // content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textView = dialog.findViewById(R.id.textRutina);
            // Filled from the same static fields onCreate set, so it always matches the current
            // routine.
            textView.setText(titleResId);

            TextView descripcion = dialog.findViewById(R.id.textDesc);
            descripcion.setText(descResId);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(workSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            // Rest time appears only here; the exercise rows show work time alone.
            textTimeRest.setText(restSeconds);

            // START THE BUTTONS
            final Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Because setCancelable(true) was set, back or a tap outside also closes the dialog,
            // besides the OK button.
            dialog.show();
        }
    }
}
