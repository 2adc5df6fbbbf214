/*
 * Runs one fixed HIIT routine screen. It shows the routine, a level read from the "Workout"
 * preferences, and ten exercise rows, each with a title, a GIF loaded through Glide and a
 * duration. A start countdown then opens ActFrags when it ends. onCreate fills the public static
 * title, description, GIF and video fields, plus the routine and seconds fields, and the row
 * handlers and InfoDialog read them back. Two flags, skipped and finishing, stop the running
 * countdown: onTick cancels the timer when either is true, and startCountdown clears both.
 * remainingMillis carries the time left across pause and resume. The banner loads through a post
 * so the container has a width first.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent06;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

public class Act06HN extends AppCompatActivity {

    /**
     * Exercise slots 1–9 and 15 match the ten rows built in onCreate: each slot's title,
     * description, GIF URL and video URL are set there and copied into the DetailActCls extras
     * when its row is tapped.
     */
    public static String title1, desc1, gif1Url, video1Url;
    public static String title2, desc2, gif2Url, video2Url;
    public static String title3, desc3, gif3Url, video3Url;
    public static String title4, desc4, gif4Url, video4Url;
    public static String title5, desc5, gif5Url, video5Url;
    public static String title6, desc6, gif6Url, video6Url;
    public static String title7, desc7, gif7Url, video7Url;
    public static String title8, desc8, gif8Url, video8Url;
    public static String title9, desc9, gif9Url, video9Url;
    public static String title15, desc15, gif15Url, video15Url;
    /**
     * Resource ids for the routine image, title, description, level text and coach text, assigned
     * in onCreate and read again by InfoDialog.
     */
    public static int routineImage, routineTitle, routineDesc, levelText, coachText;
    /**
     * Exercise and rest durations as display text, chosen by level in onCreate: "35"/"55",
     * "45"/"45" or "55"/"35".
     */
    public static String exerciseSeconds, restSeconds;
    private TextView timerView;
    private TextView timerLabel;
    private ProgressBar progressBar;
    private SharedPreferences defaultPrefs;
    SharedPreferences workoutPrefs;
    private TextToSpeaker speech = null;
    /**
     * While either flag is true, a live countdown cancels itself on its next tick and onFinish
     * does nothing; only startCountdown sets both back to false.
     */
    private boolean skipped = false;
    private boolean finishing = false;
    /**
     * Milliseconds left on the start countdown, 10000 at first, overwritten on every tick so a
     * restart continues from the last shown value rather than from 10 s.
     */
    private long remainingMillis = 10000L;
    private TickCountdown countdown;
    /**
     * Set only when onPause cancels a countdown that was still live, so onResume knows to start it
     * again.
     */
    private boolean restartOnResume = false;

    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Returns an anchored adaptive banner size for the container width in dp. For example, 1080 px
     * at density 2.75 gives (int) 392.7 = 392 dp.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float density = metrics.density;
        float containerWidthPx = adContainer.getWidth();
        // A container that has not been laid out reports width 0, so the full screen width is used
        // instead.
        if (containerWidthPx == 0) {
            containerWidthPx = metrics.widthPixels;
        }
        int adWidthDp = (int) (containerWidthPx / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);
    }

    /**
     * Private preference file holding the subscription flags checked by isPrefSet and
     * isPrefEnabled.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on each call and empties the container first, so only one banner is
     * ever attached. The size is set before loadAd, since the request needs it.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onPause() {
        // Only pauses a banner that has already been created by the posted loadBannerAd.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(skipped || finishing)) {
            countdown.cancel();
            // A countdown that was stopped by pause, skip or a detail tap has a flag set, so it is
            // not marked here and stays stopped after resume.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting so a second onResume does not start another timer.
        // startCountdown builds the timer from remainingMillis and speaks the start phrase again
        // if voice is on.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner created in loadBannerAd; null when the posted load never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Clears both stop flags and cancels any earlier timer so only one countdown runs. It then
     * starts a new TickCountdown from remainingMillis that ticks every 100 ms.
     */
    private void startCountdown() {
        skipped = false;
        finishing = false;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Flags set by pause, info, edit, back or a row tap end the timer here, on the
                // first tick after they change.
                if (skipped || finishing) {
                    cancel();
                    return;
                }
                // Integer division shows whole seconds: 9950 ms displays "9". Clearing the label
                // removes the start text set in onCreate.
                timerView.setText(String.valueOf(millisUntilFinished / 1000));
                timerLabel.setText("");
                // One progress step per 100 ms: 9950 ms gives 99, 10000 gives 100.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                // Saved each tick so a later startCountdown resumes from here.
                remainingMillis = millisUntilFinished;
            }
            @Override
            public void onFinish() {
                // A countdown stopped by a flag does not play sounds or leave the screen.
                if (skipped || finishing) return;
                // Both default to true when the key is missing. The "pito" key plays the alert
                // sound, and the "voz" key speaks the first exercise title as the workout begins.
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    speech.speak(Act06HN.title1);
                }
                progressBar.setProgress(0);
                // Opens ActFrags with no transition animation. finishAffinity then closes this
                // activity and those below it in the task, so back does not return here.
                Intent intent = new Intent(Act06HN.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();
        // The start phrase is spoken right after the timer starts, so it also plays on every
        // resume and on every press of continuar.
        if (defaultPrefs.getBoolean("voz", true)) {
            String speak = getResources().getString(R.string.start2);
            speech.speak(speak);
        }
    }


    /**
     * A missing key reads as false, so an absent subscription flag counts as not subscribed.
     */
    public boolean isPrefSet(String key) {
        return this.getPrefs().getBoolean(key, false);
    }

    /**
     * Reads the same preference file and default as isPrefSet.
     */
    public boolean isPrefEnabled(String key) {
        return this.getPrefs().getBoolean(key, false);
    }

    @Override
    public void onBackPressed() {
        // Marks finishing so a running countdown cancels on its next tick instead of reaching
        // onFinish and opening ActFrags after the user has left.
        finishing = true;
        finish();
        startActivity(new Intent(this, HiitActTabs.class));
    }

    /**
     * Sets up the whole screen: locks portrait, starts the Mobile Ads SDK, shows or hides the
     * banner container and picks durations by level. It also fills the static exercise fields and
     * their rows, and wires every button. The countdown itself does not start until continuar is
     * tapped.
     */
    @SuppressLint("CutPasteId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_hiit);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty; the banner request is made later from the posted
        // loadBannerAd.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers the listed id as a test device for ad requests from this device.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);

        // Any one of the four subscription flags hides the container; the posted banner load below
        // still runs in both cases.
        adContainer = findViewById(R.id.ad_view_container);
        // subscribers get no banner
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting to the container delays the load until after layout, so computeAdSize normally
        // sees a real width instead of falling back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // The flags are checked in order and the first true one wins: with level1 and level3 both
        // true, the durations are "35"/"55". With none true, levelText and both seconds fields
        // keep their previous static values.
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean level1[] = {workoutPrefs.getBoolean("level1", false)};
        boolean level2[] = {workoutPrefs.getBoolean("level2", false)};
        boolean level3[] = {workoutPrefs.getBoolean("level3", false)};
        if (level1[0]){
            levelText = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "55";
        } else if (level2[0]) {
            levelText = R.string.levelMedio;
            exerciseSeconds = "45";
            restSeconds = "45";
        } else if (level3[0]) {
            levelText = R.string.levelDificil;
            exerciseSeconds = "55";
            restSeconds = "35";
        }
        // Routine-wide resources are stored in the static fields so InfoDialog can show the same
        // title and description.
        routineImage = R.drawable.hiit_06;
        routineTitle = R.string.hiit_06;
        routineDesc = R.string.Desc_hiits;
        coachText = R.string.coach_hiit;
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(routineImage);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitle);
        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDesc);
        TextView level = findViewById(R.id.level);
        level.setText(levelText);

        // Slot numbers do not match exercise numbers: slot 1 holds z11, and slot 15 holds z91
        // together with its image and video.
        title1 = getResources().getString(R.string.z11);
        desc1 = getResources().getString(R.string.Desc_z11);
        gif1Url = ExerciseImages.exerciseImage11;
        video1Url = StringConstants.exerciseVideo11;
        title2 = getResources().getString(R.string.z17);
        desc2 = getResources().getString(R.string.Desc_z17);
        gif2Url = ExerciseImages.exerciseImage17;
        video2Url = StringConstants.exerciseVideo17;
        title3 = getResources().getString(R.string.z21);
        desc3 = getResources().getString(R.string.Desc_z21);
        gif3Url = ExerciseImages.exerciseImage21;
        video3Url = StringConstants.exerciseVideo21;
        title4 = getResources().getString(R.string.z23);
        desc4 = getResources().getString(R.string.Desc_z23);
        gif4Url = ExerciseImages.exerciseImage23;
        video4Url = StringConstants.exerciseVideo23;
        title5 = getResources().getString(R.string.z37);
        desc5 = getResources().getString(R.string.Desc_z37);
        gif5Url = ExerciseImages.exerciseImage37;
        video5Url = StringConstants.exerciseVideo37;
        title6 = getResources().getString(R.string.z40);
        desc6 = getResources().getString(R.string.Desc_z40);
        gif6Url = ExerciseImages.exerciseImage40;
        video6Url = StringConstants.exerciseVideo40;
        title7 = getResources().getString(R.string.z55);
        desc7 = getResources().getString(R.string.Desc_z55);
        gif7Url = ExerciseImages.exerciseImage55;
        video7Url = StringConstants.exerciseVideo55;
        title8 = getResources().getString(R.string.z56);
        desc8 = getResources().getString(R.string.Desc_z56);
        gif8Url = ExerciseImages.exerciseImage56;
        video8Url = StringConstants.exerciseVideo56;
        title9 = getResources().getString(R.string.z75);
        desc9 = getResources().getString(R.string.Desc_z75);
        gif9Url = ExerciseImages.exerciseImage75;
        video9Url = StringConstants.exerciseVideo75;
        title15 = getResources().getString(R.string.z91);
        desc15 = getResources().getString(R.string.Desc_z91);
        gif15Url = ExerciseImages.exerciseImage91;
        video15Url = StringConstants.exerciseVideo91;

        // Each row's label comes from the static title filled just above, so these assignments
        // must stay after that block.
        TextView btn01 = findViewById(R.id.text01);
        btn01.setText(title1);
        TextView btn02 = findViewById(R.id.text02);
        btn02.setText(title2);
        TextView btn03 = findViewById(R.id.text03);
        btn03.setText(title3);
        TextView btn04 = findViewById(R.id.text04);
        btn04.setText(title4);
        TextView btn05 = findViewById(R.id.text05);
        btn05.setText(title5);
        TextView btn06 = findViewById(R.id.text06);
        btn06.setText(title6);
        TextView btn07 = findViewById(R.id.text07);
        btn07.setText(title7);
        TextView btn08 = findViewById(R.id.text08);
        btn08.setText(title8);
        TextView btn09 = findViewById(R.id.text09);
        btn09.setText(title9);
        TextView btn15 = findViewById(R.id.text15);
        btn15.setText(title15);

        // Glide loads each remote GIF URL asynchronously into its row's image view.
        GifImageView gif01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(gif1Url).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(gif2Url).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(gif3Url).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(gif4Url).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(gif5Url).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(gif6Url).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(gif7Url).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(gif8Url).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(gif9Url).into(gif09);
        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(gif15Url).into(gif15);

        // All ten rows show the same level-dependent exercise duration.
        TextView secs01 = findViewById(R.id.secs01);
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
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSeconds);

        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout08 = findViewById(R.id.layoutEjer08);
        LinearLayout layout09 = findViewById(R.id.layoutEjer09);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        // Setting both flags stops a running countdown. Because onPause then skips
        // restartOnResume, returning from DetailActCls leaves the timer stopped until continuar is
        // tapped. The extras keys titulo, desc, gif and video carry this row's slot.
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipped = true;
                finishing = true;
                Intent myIntent1 = new Intent(Act06HN.this, DetailActCls.class);
                myIntent1.putExtra("titulo", Act06HN.title1);
                myIntent1.putExtra("desc", Act06HN.desc1);
                myIntent1.putExtra("gif", Act06HN.gif1Url);
                myIntent1.putExtra("video", Act06HN.video1Url);
                startActivity( myIntent1 );
            }
        });
        // Same as the first row, for slot 2.
        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipped = true;
                finishing = true;
                Intent myIntent2 = new Intent( Act06HN.this, DetailActCls.class);
                myIntent2.putExtra("titulo", Act06HN.title2);
                myIntent2.putExtra("desc", Act06HN.desc2);
                myIntent2.putExtra("gif", Act06HN.gif2Url);
                myIntent2.putExtra("video", Act06HN.video2Url);
                startActivity( myIntent2 );
            }
        });
        // Same as the first row, for slot 3.
        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipped = true;
                finishing = true;
                Intent myIntent3 = new Intent( Act06HN.this, DetailActCls.class);
                myIntent3.putExtra("titulo", Act06HN.title3);
                myIntent3.putExtra("desc", Act06HN.desc3);
                myIntent3.putExtra("gif", Act06HN.gif3Url);
                myIntent3.putExtra("video", Act06HN.video3Url);
                startActivity( myIntent3 );
            }
        });
        // Same as the first row, for slot 4.
        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipped = true;
                finishing = true;
                Intent myIntent4 = new Intent( Act06HN.this, DetailActCls.class);
                myIntent4.putExtra("titulo", Act06HN.title4);
                myIntent4.putExtra("desc", Act06HN.desc4);
                myIntent4.putExtra("gif", Act06HN.gif4Url);
                myIntent4.putExtra("video", Act06HN.video4Url);
                startActivity( myIntent4 );
            }
        });
        // Same as the first row, for slot 5.
        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipped = true;
                finishing = true;
                Intent myIntent5 = new Intent( Act06HN.this, DetailActCls.class);
                myIntent5.putExtra("titulo", Act06HN.title5);
                myIntent5.putExtra("desc", Act06HN.desc5);
                myIntent5.putExtra("gif", Act06HN.gif5Url);
                myIntent5.putExtra("video", Act06HN.video5Url);
                startActivity( myIntent5 );
            }
        });
        // Same as the first row, for slot 6.
        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipped = true;
                finishing = true;
                Intent myIntent6 = new Intent( Act06HN.this, DetailActCls.class);
                myIntent6.putExtra("titulo", Act06HN.title6);
                myIntent6.putExtra("desc", Act06HN.desc6);
                myIntent6.putExtra("gif", Act06HN.gif6Url);
                myIntent6.putExtra("video", Act06HN.video6Url);
                startActivity( myIntent6 );
            }
        });
        // Same as the first row, for slot 7.
        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipped = true;
                finishing = true;
                Intent myIntent7 = new Intent( Act06HN.this, DetailActCls.class);
                myIntent7.putExtra("titulo", Act06HN.title7);
                myIntent7.putExtra("desc", Act06HN.desc7);
                myIntent7.putExtra("gif", Act06HN.gif7Url);
                myIntent7.putExtra("video", Act06HN.video7Url);
                startActivity( myIntent7 );
            }
        });
        // Same as the first row, for slot 8.
        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipped = true;
                finishing = true;
                Intent myIntent8 = new Intent( Act06HN.this, DetailActCls.class);
                myIntent8.putExtra("titulo", Act06HN.title8);
                myIntent8.putExtra("desc", Act06HN.desc8);
                myIntent8.putExtra("gif", Act06HN.gif8Url);
                myIntent8.putExtra("video", Act06HN.video8Url);
                startActivity( myIntent8 );
            }
        });
        // Same as the first row, for slot 9.
        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipped = true;
                finishing = true;
                Intent myIntent9 = new Intent( Act06HN.this, DetailActCls.class);
                myIntent9.putExtra("titulo", Act06HN.title9);
                myIntent9.putExtra("desc", Act06HN.desc9);
                myIntent9.putExtra("gif", Act06HN.gif9Url);
                myIntent9.putExtra("video", Act06HN.video9Url);
                startActivity( myIntent9 );
            }
        });
        // The last row uses slot 15, whose data is z91.
        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipped = true;
                finishing = true;
                Intent myIntent15 = new Intent( Act06HN.this, DetailActCls.class);
                myIntent15.putExtra("titulo", Act06HN.title15);
                myIntent15.putExtra("desc", Act06HN.desc15);
                myIntent15.putExtra("gif", Act06HN.gif15Url);
                myIntent15.putExtra("video", Act06HN.video15Url);
                startActivity( myIntent15 );
            }
        });

        // Rotating by 180 degrees mirrors the bar, so it drains in the opposite direction as
        // onTick lowers the progress.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);

        timerView = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The start text stays until the first tick clears it.
        timerLabel.setText(R.string.start);

        // The speaker must exist before continuar can be tapped, because startCountdown and
        // onFinish call it without a null check.
        speech = new TextToSpeaker();
        speech.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The close icon goes through the same path as the back key, including setting
                // finishing.
                onBackPressed();
            }
        });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new MenuDialog(Act06HN.this);
            }
        });
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only skipped is set, which stops the countdown. onPause then does not mark it
                // for restart, so after settings the user resumes with continuar.
                skipped = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });
        // Assigned before the continuar and pause handlers can run, since both read it along with
        // startCountdown.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stops a running countdown while the info dialog is open; closing the dialog does
                // not restart it.
                skipped = true;
                new InfoDialog(Act06HN.this);
            }
        });
        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Starts or resumes from remainingMillis. Tapping again while running cancels the
                // current timer and starts a new one from the last tick value.
                startCountdown();
            }
        });
        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The pause phrase is spoken only when voice is on, but skipped is set either way.
                // The next tick then cancels the timer, leaving remainingMillis at the last shown
                // value.
                if (defaultPrefs.getBoolean("voz", true)){
                    String speak = getResources().getString(R.string.sn_pause);
                    speech.speak(speak);
                }
                skipped = true;
            }
        });
        // Hands the launch intent to onNewIntent once creation is complete.
        onNewIntent(this.getIntent());
    }

    /**
     * Builds and shows the dialog inside its constructor, and keeps no reference to it. The dialog
     * shows the routine title, description, exercise seconds and rest seconds from the static
     * fields.
     */
    public class InfoDialog {

        @SuppressLint("SetTextI18n")
        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the dialog layout's own background show
            // through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // The dialog spans the full width at its content height, slides in with
            // DialogAnimation and sits at the bottom of the screen.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(routineTitle);
            TextView textNivel = dialog.findViewById(R.id.textDesc);
            // This view, although named for the level, shows the routine description resource.
            textNivel.setText(routineDesc);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);
            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            // OK dismisses the dialog; setCancelable(true) also lets the back key close it.
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
