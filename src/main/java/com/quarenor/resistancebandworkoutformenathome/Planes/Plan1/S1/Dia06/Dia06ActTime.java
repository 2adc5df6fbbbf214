/*
 * Shows one day of a workout plan as a list of fifteen exercises and runs a short countdown that
 * leads into the exercise player. onCreate reads the "Plan01" preferences to choose a difficulty
 * level, which sets the exercise and rest seconds, and an equipment set. It fills the public
 * static fields with titles, descriptions, animation and video references, writes them into the
 * layout and wires each row to a detail screen. The countdown, the two pause flags and
 * remainingMillis are shared by startCountdown, the click handlers and the onPause/onResume pair,
 * which stop and restart a running countdown around the activity leaving the screen. When the
 * countdown ends, ActFrags starts and this task's activities close, while the back and close
 * buttons return to the plan screen of the selected level.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia06;

import com.bumptech.glide.Glide;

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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.Plan1Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan4.Plan4Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan7.Plan7Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Keeps the day's content in public static fields, so it outlives this instance and any class in
 * the app can reach it. Timer and view state are private instance fields that only this activity's
 * own callbacks change.
 */
public class Dia06ActTime extends AppCompatActivity {
    
    
	/**
	 * String resource id of the level name. onCreate sets it from the first level flag found true
	 * and shows it in the level text view.
	 */
	public static int levelRes;
    public static int dayRes;
	public static int titleRes;
	public static int imageRes;
	public static int planesRes;
	public static int coachRes;
	/**
	 * Day as plain text ("6"), shown in the header and in the info dialog, while dayRes holds the
	 * matching string resource id.
	 */
	public static String dayNumber;
	public static int descRes;
	
	/**
	 * Resolved text of the chosen equipment set, assigned in the same branch that fills the
	 * fifteen exercises.
	 */
	public static String equipmentLabel;
	/**
	 * Exercise length in seconds, kept as a String so it goes straight into setText: "35", "40" or
	 * "45" depending on the level.
	 */
	public static String exerciseSeconds;
	/**
	 * Titles of the fifteen exercises in list order, resolved from string resources. Index N
	 * matches text view textNN, row layoutEjerNN and the extras that row sends to the detail
	 * screen.
	 */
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
	 * Descriptions matching the titles index by index. In the band set each one holds the same
	 * string as its title, because both are read from one resource.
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
     * Animation references from ExerciseImages. Glide loads them into gif01 to gif15, and the rows
     * pass them to the detail screen under the "gif" extra.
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
     * Video references from StringConstants. They are never shown here; they only travel to the
     * detail screen under the "video" extra.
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
     * Rest length in seconds, shown only in the info dialog. Added to exerciseSeconds it makes 100
     * seconds at each level: 35+65, 40+60 and 45+55.
     */
    public static String restSeconds;
	
	
	/**
	 * Large countdown digit, written on each tick as the whole seconds left.
	 */
	private TextView timerText;
	/**
	 * Second line under the timer. It shows the start text until the first tick clears it.
	 */
	private TextView timerSubText;
	private ProgressBar progressBar;
	/**
	 * Default app preferences holding the "pito" and "voz" switches. Both are read with default
	 * true each time they are used, so a value changed in settings applies on the next read.
	 */
	private SharedPreferences defaultPrefs;
    /**
     * Points at the "Plan01" file with the level and equipment flags. Both onCreate and
     * onBackPressed assign it.
     */
    SharedPreferences planPrefs;
    /**
     * Holds the banner. Its measured width sets the ad size.
     */
    private FrameLayout adContainer;
    private AdView adView;

    
	/**
	 * Created and initialised near the end of onCreate. Every speak call runs later, from a click
	 * or from the countdown.
	 */
	private TextToSpeaker speech = null;
  
	/**
	 * Set by the pause, info and settings buttons and by row taps, and cleared only by
	 * startCountdown. onTick checks it and cancels the countdown instead of updating the views.
	 */
	private boolean paused = false;
	/**
	 * Set only by row taps that open DetailActCls. Together with paused, it keeps onPause from
	 * marking the stopped countdown for a restart, so returning from the detail screen does not
	 * resume on its own.
	 */
	private boolean detailOpened = false;
	/**
	 * Starts at 10 seconds and is overwritten on each tick. A later startCountdown therefore
	 * continues from the last value shown, not from 10 seconds.
	 */
	private long remainingMillis = 10000;   // remaining time of the countdown
	/**
	 * The countdown in use. startCountdown cancels the previous one before replacing it.
	 */
	private TickCountdown countdown;
	/**
	 * Set by onPause only when it stopped a countdown that was still running; the next onResume
	 * consumes it.
	 */
	private boolean restartOnResume = false;


    /**
     * Returns an anchored adaptive banner size for the current orientation, with the width in
     * density-independent pixels. For example, a container 1080 px wide at density 2.75 gives
     * (int)(1080 / 2.75) = 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // The width is 0 until the container has been laid out. In that case the full screen width
        // in pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The subscription flags live in the private "MyPrf2023_1" file, separate from the "Plan01"
     * and default preference files.
     */
    private SharedPreferences getPrefs(){
        return getSharedPreferences("MyPrf2023_1",MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on each call, puts it in place of anything already in the container,
     * sizes it with getAdSize and starts loading. getAdSize needs the container measured, so
     * onCreate calls this from a posted runnable.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing first keeps the container at one banner even if loadAd runs more than once.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    // Countdown for timer
    private void startCountdown(){
        // Clears both stop flags before the new countdown exists, so its ticks update the views.
        // It runs from remainingMillis, which is 10000 on a first start and the last ticked value
        // after a stop.
        paused = false;
        detailOpened = false;
        // Cancelling the old countdown keeps two from ticking at once when continuar is tapped
        // while one is already running.
        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms. With 10000 ms left the timer reads 10 and the bar sits at 100.
        countdown = new TickCountdown(remainingMillis,100){   // millisInFuture, countDownInterval

            // Called on every tick
            @Override
            public void onTick(long millisUntilFinished) {
                // A stop takes effect only here, at the next tick after a flag is set.
                // remainingMillis keeps the value from the last updating tick, so a restart loses
                // at most one interval.
                if (paused || detailOpened) {
                    cancel();
                }
                else
                {
                    // Integer division drops the remainder: 7350 ms left reads 7, and the last
                    // second reads 0 before onFinish runs.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerSubText.setText("");
                    // Progress counts tenths of a second: 7350 ms gives 73, and a full 10000 ms
                    // gives 100.
                    int progress = (int) (millisUntilFinished/100);
                    progressBar.setProgress(progress );
                    remainingMillis = millisUntilFinished;
                }
            }

            // Countdown is finished
            @Override
            public void onFinish() {
                // If a pause flag was set by the end, nothing plays and the next screen does not
                // start.
                if (paused || detailOpened) return;
                // Both switches default to on, so with no stored preference the alert plays and
                // the cue is spoken.
                if (defaultPrefs.getBoolean("pito", true)) AlertSound.playAlert(getApplicationContext());
                if (defaultPrefs.getBoolean("voz", true)) {
                    // The spoken cue is the first exercise's title, read just before the exercise
                    // screen opens.
                    String sayThis = exerciseTitle1;
                    speech.speak(sayThis);
                }
                progressBar.setProgress(0);
                // ActFrags is started with an intent that carries no extras.
                Intent i = new Intent(Dia06ActTime.this, ActFrags.class);
                startActivity(i);

                // Passing 0 and 0 turns off the transition animation for this switch.
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, so going back from the exercise screen does not return here.
                finishAffinity();
            }

        };
        countdown.start();

        // Speech on countdown
        if (defaultPrefs.getBoolean("voz", true)) {
            String sayThis = getResources().getString(R.string.start2);
            speech.speak(sayThis);
        }
    }


	// Preferences - flag is set
    public boolean isPrefSet(String pref) {
    	return getPrefs().getBoolean(pref, false);
    }
    // Preferences - flag is enabled
    public boolean isPrefEnabled(String pref) {
    	return getPrefs().getBoolean(pref, false);
    }

    
    /**
     * Closes this screen and opens the plan screen for the first level flag found true, checked in
     * the order level1, level2, level3. level1 defaults to true, so with no stored flags Plan1Act
     * opens. If all three are stored as false, no new screen starts and only finish applies.
     */
    @Override
    // Return to the plan screen of the current level
    public void onBackPressed() {
        // finish only schedules the close, so starting another activity after it still works.
        finish();
        planPrefs = getSharedPreferences("Plan01",MODE_PRIVATE);
        // Each one-element array just wraps a boolean; index 0 holds the value.
        boolean[] level1 = {planPrefs.getBoolean("level1",true)};
        boolean[] level2 = {planPrefs.getBoolean("level2",false)};
        boolean[] level3 = {planPrefs.getBoolean("level3",false)};

        Intent intent;
        if(level1[0] ){
            intent = new Intent(this, Plan1Act.class);
            startActivity(intent);
        }else if(level2[0] ){
            intent = new Intent(this, Plan4Act.class);
            startActivity(intent);
        }else if(level3[0] ){
            intent = new Intent(this, Plan7Act.class);
            startActivity(intent);
        }
    }
  

    /**
     * The order of steps matters. The ad container is found before the subscription check and the
     * posted loadAd, and the static fields are filled before the views read them. timerText,
     * progressBar, speech and defaultPrefs are all set before any click can start the countdown.
     */
    @Override
    protected void onCreate(Bundle b) {
      super.onCreate(b);    
      // Locks the screen to portrait.
      this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      setContentView(R.layout.activity_clase_planes);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, and the ad load below does not wait for initialisation
        // to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Ad requests from devices in this list are served as test ads.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Hide the ad for subscribers
        if(isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY)||isPrefEnabled(SubsActivity.PREF_SUB_YEARLY)||
                isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME)||isPrefSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the four subscription flags being true hides the container.
            adContainer.setVisibility(View.GONE);
        }else{
            adContainer.setVisibility(View.VISIBLE);
        }

        // Post in the parent's message queue to make sure the parent lays out its children before we call getWidth()
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the container has been laid out, so getAdSize can read a real width.
                loadAd();
            }
        });

        // Plan 1
        planPrefs = getSharedPreferences("Plan01",MODE_PRIVATE);
        // Every key has a default, so without stored values the day is level 1 with no equipment.
        boolean[] level1 = {planPrefs.getBoolean("level1",true)};
        boolean[] level2 = {planPrefs.getBoolean("level2",false)};
        boolean[] level3 = {planPrefs.getBoolean("level3",false)};
        boolean[] equip1 = {planPrefs.getBoolean("equip1",true)};
        boolean[] equip2 = {planPrefs.getBoolean("equip2",false)};

        // The first true flag wins. For example, with only level2 true the day uses 40 s of
        // exercise and 60 s of rest.
        if(level1[0] ) {
            levelRes = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "65";
        }
        else if(level2[0] ) {
            levelRes = R.string.levelMedio;
            exerciseSeconds = "40";
            restSeconds = "60";
        }
        else if(level3[0] ) {
            levelRes = R.string.levelDificil;
            exerciseSeconds = "45";
            restSeconds = "55";
        }
        // These values belong to this day and do not depend on the level or equipment choice.
        dayNumber = "6";
        dayRes = R.string.dia6;
        titleRes = R.string.Upper_Body ;
        imageRes = R.drawable.clases_01;
        planesRes = R.string.planes_01;
        coachRes = R.string.planes_01_coach;
        descRes = R.string.Desc_PorMusculo_25;

        // Set the image and texts
        ImageView image = findViewById(R.id.image);
        // The header shows the day's image, title, description, level name and day number from the
        // fields just set.
        image.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);
        TextView day = findViewById(R.id.textDia);
        day.setText(dayNumber);

        // Set exercises texts to current plan
        if(equip1[0] ) {  // without equipment
            // equip1 is checked before equip2, so if both are true the no-equipment list is used.
            equipmentLabel      = getResources().getString(R.string.sinEquipo);
            exerciseTitle1      = getResources().getString(R.string.z11);
            exerciseDesc1       = getResources().getString(R.string.Desc_z11);
            exerciseGif1        = ExerciseImages.exerciseImage11;
            exerciseVideo1      = StringConstants.exerciseVideo11;
            exerciseTitle2      = getResources().getString(R.string.z15);
            exerciseDesc2       = getResources().getString(R.string.Desc_z15);
            exerciseGif2           = ExerciseImages.exerciseImage15;
            exerciseVideo2         = StringConstants.exerciseVideo15;
            exerciseTitle3         = getResources().getString(R.string.z17);
            exerciseDesc3          = getResources().getString(R.string.Desc_z17);
            exerciseGif3           = ExerciseImages.exerciseImage17;
            exerciseVideo3         = StringConstants.exerciseVideo17;
            exerciseTitle4         = getResources().getString(R.string.z18);
            exerciseDesc4          = getResources().getString(R.string.Desc_z18);
            exerciseGif4           = ExerciseImages.exerciseImage18;
            exerciseVideo4         = StringConstants.exerciseVideo18;
            exerciseTitle5         = getResources().getString(R.string.z21);
            exerciseDesc5          = getResources().getString(R.string.Desc_z21);
            exerciseGif5            = ExerciseImages.exerciseImage21;
            exerciseVideo5          = StringConstants.exerciseVideo21;

            exerciseTitle6         = getResources().getString(R.string.z23);
            exerciseDesc6          = getResources().getString(R.string.Desc_z23);
            exerciseGif6            = ExerciseImages.exerciseImage23;
            exerciseVideo6          = StringConstants.exerciseVideo23;
            exerciseTitle7         = getResources().getString(R.string.z34);
            exerciseDesc7          = getResources().getString(R.string.Desc_z34);
            exerciseGif7            = ExerciseImages.exerciseImage34;
            exerciseVideo7          = StringConstants.exerciseVideo34;
            exerciseTitle8         = getResources().getString(R.string.z37);
            exerciseDesc8          = getResources().getString(R.string.Desc_z37);
            exerciseGif8           = ExerciseImages.exerciseImage37;
            exerciseVideo8          = StringConstants.exerciseVideo37;
            exerciseTitle9         = getResources().getString(R.string.z40);
            exerciseDesc9          = getResources().getString(R.string.Desc_z40);
            exerciseGif9           = ExerciseImages.exerciseImage40;
            exerciseVideo9          = StringConstants.exerciseVideo40;
            exerciseTitle10         = getResources().getString(R.string.z50);
            exerciseDesc10          = getResources().getString(R.string.Desc_z50);
            exerciseGif10           = ExerciseImages.exerciseImage50;
            exerciseVideo10         = StringConstants.exerciseVideo50;

            // second half
            exerciseTitle11     = getResources().getString(R.string.z11);
            // Exercises 11 to 15 repeat exercises 1 to 5 with the same title, description,
            // animation and video, so the list runs the first five twice.
            exerciseDesc11      = getResources().getString(R.string.Desc_z11);
            exerciseGif11       = ExerciseImages.exerciseImage11;
            exerciseVideo11     = StringConstants.exerciseVideo11;
            exerciseTitle12     = getResources().getString(R.string.z15);
            exerciseDesc12      = getResources().getString(R.string.Desc_z15);
            exerciseGif12          = ExerciseImages.exerciseImage15;
            exerciseVideo12         = StringConstants.exerciseVideo15;
            exerciseTitle13        = getResources().getString(R.string.z17);
            exerciseDesc13         = getResources().getString(R.string.Desc_z17);
            exerciseGif13         = ExerciseImages.exerciseImage17;
            exerciseVideo13        = StringConstants.exerciseVideo17;
            exerciseTitle14         = getResources().getString(R.string.z18);
            exerciseDesc14          = getResources().getString(R.string.Desc_z18);
            exerciseGif14          = ExerciseImages.exerciseImage18;
            exerciseVideo14         = StringConstants.exerciseVideo18;
            exerciseTitle15         = getResources().getString(R.string.z21);
            exerciseDesc15          = getResources().getString(R.string.Desc_z21);
            exerciseGif15           = ExerciseImages.exerciseImage21;
            exerciseVideo15        = StringConstants.exerciseVideo21;
        }
        else if(equip2[0] ) {  // resistance bands
            equipmentLabel      = getResources().getString(R.string.bandas);
            // Each band exercise uses one resource for both its title and its description. The
            // fifteen numbers run 25, 22, 21, 20, 16, 04, 03, 02, 31, 28, then 14, 13, 12, 08, 07,
            // with none repeated.
            exerciseTitle1      = getResources().getString(R.string.bandas_25);
            exerciseDesc1       = getResources().getString(R.string.bandas_25);
            exerciseGif1        = ExerciseImages.resistanceBandImage25;
            exerciseVideo1      = StringConstants.resistanceBandVideo25;
            exerciseTitle2      = getResources().getString(R.string.bandas_22);
            exerciseDesc2       = getResources().getString(R.string.bandas_22);
            exerciseGif2           = ExerciseImages.resistanceBandImage22;
            exerciseVideo2         = StringConstants.resistanceBandVideo22;
            exerciseTitle3         = getResources().getString(R.string.bandas_21);
            exerciseDesc3          = getResources().getString(R.string.bandas_21);
            exerciseGif3           = ExerciseImages.resistanceBandImage21;
            exerciseVideo3         = StringConstants.resistanceBandVideo21;
            exerciseTitle4         = getResources().getString(R.string.bandas_20);
            exerciseDesc4          = getResources().getString(R.string.bandas_20);
            exerciseGif4           = ExerciseImages.resistanceBandImage20;
            exerciseVideo4         = StringConstants.resistanceBandVideo20;
            exerciseTitle5         = getResources().getString(R.string.bandas_16);
            exerciseDesc5          = getResources().getString(R.string.bandas_16);
            exerciseGif5            = ExerciseImages.resistanceBandImage16;
            exerciseVideo5          = StringConstants.resistanceBandVideo16;
            exerciseTitle6         = getResources().getString(R.string.bandas_04);
            exerciseDesc6          = getResources().getString(R.string.bandas_04);
            exerciseGif6            = ExerciseImages.resistanceBandImage04;
            exerciseVideo6          = StringConstants.resistanceBandVideo04;
            exerciseTitle7         = getResources().getString(R.string.bandas_03);
            exerciseDesc7          = getResources().getString(R.string.bandas_03);
            exerciseGif7            = ExerciseImages.resistanceBandImage03;
            exerciseVideo7         = StringConstants.resistanceBandVideo03;
            exerciseTitle8         = getResources().getString(R.string.bandas_02);
            exerciseDesc8          = getResources().getString(R.string.bandas_02);
            exerciseGif8           = ExerciseImages.resistanceBandImage02;
            exerciseVideo8          = StringConstants.resistanceBandVideo02;
            exerciseTitle9         = getResources().getString(R.string.bandas_31);
            exerciseDesc9          = getResources().getString(R.string.bandas_31);
            exerciseGif9           = ExerciseImages.resistanceBandImage31;
            exerciseVideo9          = StringConstants.resistanceBandVideo31;
            exerciseTitle10         = getResources().getString(R.string.bandas_28);
            exerciseDesc10          = getResources().getString(R.string.bandas_28);
            exerciseGif10           = ExerciseImages.resistanceBandImage28;
            exerciseVideo10         = StringConstants.resistanceBandVideo28;

            // second half
            exerciseTitle11     = getResources().getString(R.string.bandas_14);
            exerciseDesc11      = getResources().getString(R.string.bandas_14);
            exerciseGif11       = ExerciseImages.resistanceBandImage14;
            exerciseVideo11     = StringConstants.resistanceBandVideo14;
            exerciseTitle12     = getResources().getString(R.string.bandas_13);
            exerciseDesc12      = getResources().getString(R.string.bandas_13);
            exerciseGif12          = ExerciseImages.resistanceBandImage13;
            exerciseVideo12         = StringConstants.resistanceBandVideo13;
            exerciseTitle13        = getResources().getString(R.string.bandas_12);
            exerciseDesc13         = getResources().getString(R.string.bandas_12);
            exerciseGif13         = ExerciseImages.resistanceBandImage12;
            exerciseVideo13        = StringConstants.resistanceBandVideo12;
            exerciseTitle14         = getResources().getString(R.string.bandas_08);
            exerciseDesc14          = getResources().getString(R.string.bandas_08);
            exerciseGif14          = ExerciseImages.resistanceBandImage08;
            exerciseVideo14         = StringConstants.resistanceBandVideo08;
            exerciseTitle15         = getResources().getString(R.string.bandas_07);
            exerciseDesc15          = getResources().getString(R.string.bandas_07);
            exerciseGif15           = ExerciseImages.resistanceBandImage07;
            exerciseVideo15        = StringConstants.resistanceBandVideo07;
        }
 
        // Set exercise texts
        TextView text01 = findViewById(R.id.text01);
        // Fills the rows in order: text view textNN gets exerciseTitleN.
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

        //Set the exercise gifs
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each animation reference into its GifImageView. Because the request is made
        // with this activity, it follows the activity's lifecycle.
        Glide.with(this).load(exerciseGif1).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gif15);

        // Set the exercise duration
        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same per-level exercise length.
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
 
        // Show exercise Details
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // Each row layout is the tap target that opens the details for its exercise.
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
        
        
        // Sets both flags before opening DetailActCls. A running countdown then stops at its next
        // tick, and onPause does not mark it for a restart. The user resumes with continuar, from
        // the stored remainingMillis. The "titulo", "desc", "gif" and "video" extras carry the
        // first exercise's fields.
        layoutEjer01.setOnClickListener(new View.OnClickListener(){
  			@Override
  			public void onClick(View v) {
  			    paused = true;
  			    detailOpened = true;
                Intent i = new Intent(Dia06ActTime.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle1);
  			    i.putExtra("desc", exerciseDesc1);
  			    i.putExtra("gif", exerciseGif1);
  			    i.putExtra("video", exerciseVideo1);
                startActivity(i);
  			}
  		});
        
        
        // Same pattern as the first row, with only the field index changed. A change to the extras
        // or flags has to be repeated in all fifteen listeners.
        layoutEjer02.setOnClickListener(new View.OnClickListener(){
  			@Override
  			public void onClick(View v) {
  			    paused = true;
  			    detailOpened = true;
                Intent i = new Intent(Dia06ActTime.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle2);
  			    i.putExtra("desc", exerciseDesc2);
  			    i.putExtra("gif", exerciseGif2);
  			    i.putExtra("video", exerciseVideo2);
                startActivity(i);   		
  			}
  		});
        
        
        layoutEjer03.setOnClickListener(new View.OnClickListener(){
  			@Override
  			public void onClick(View v) {  
  			    paused = true;
  			    detailOpened = true;
                Intent i = new Intent(Dia06ActTime.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle3);
  			    i.putExtra("desc", exerciseDesc3);
  			    i.putExtra("gif", exerciseGif3);
  			    i.putExtra("video", exerciseVideo3);
                startActivity(i);
  			}
  		});
        
        
        layoutEjer04.setOnClickListener(new View.OnClickListener(){
  			@Override
  			public void onClick(View v) {
  			    paused = true;
  			    detailOpened = true;
                Intent i = new Intent(Dia06ActTime.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle4);
  			    i.putExtra("desc", exerciseDesc4);
  			    i.putExtra("gif", exerciseGif4);
  			    i.putExtra("video", exerciseVideo4);
                startActivity(i);
  			}
  		});
        
        
        layoutEjer05.setOnClickListener(new View.OnClickListener(){
  			@Override
  			public void onClick(View v) {
  			    paused = true;
  			    detailOpened = true;
                Intent i = new Intent(Dia06ActTime.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle5);
  			    i.putExtra("desc", exerciseDesc5);
  			    i.putExtra("gif", exerciseGif5);
  			    i.putExtra("video", exerciseVideo5);
                startActivity(i);
  			}
  		});
        
        
        layoutEjer06.setOnClickListener(new View.OnClickListener(){
  			@Override
  			public void onClick(View v) {
  			    paused = true;
  			    detailOpened = true;
                Intent i = new Intent(Dia06ActTime.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle6);
  			    i.putExtra("desc", exerciseDesc6);
  			    i.putExtra("gif", exerciseGif6);
  			    i.putExtra("video", exerciseVideo6);
                startActivity(i);
  			}
  		});
        
        
        layoutEjer07.setOnClickListener(new View.OnClickListener(){
  			@Override
  			public void onClick(View v) {
  			    paused = true;
  			    detailOpened = true;
                Intent i = new Intent(Dia06ActTime.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle7);
  			    i.putExtra("desc", exerciseDesc7);
  			    i.putExtra("gif", exerciseGif7);
  			    i.putExtra("video", exerciseVideo7);
                startActivity(i);
  			}
  		});
        
        
        layoutEjer08.setOnClickListener(new View.OnClickListener(){
  			@Override
  			public void onClick(View v) {
  			    paused = true;
  			    detailOpened = true;
                Intent i = new Intent(Dia06ActTime.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle8);
  			    i.putExtra("desc", exerciseDesc8);
  			    i.putExtra("gif", exerciseGif8);
  			    i.putExtra("video", exerciseVideo8);
                startActivity(i);
  			}
  		});
        
        
        layoutEjer09.setOnClickListener(new View.OnClickListener(){
  			@Override
  			public void onClick(View v) {
  			    paused = true;
  			    detailOpened = true;
                Intent i = new Intent(Dia06ActTime.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle9);
  			    i.putExtra("desc", exerciseDesc9);
  			    i.putExtra("gif", exerciseGif9);
  			    i.putExtra("video", exerciseVideo9);
                startActivity(i);
  			}
  		});
        
        
        layoutEjer10.setOnClickListener(new View.OnClickListener(){
  			@Override
  			public void onClick(View v) {
  			    paused = true;
  			    detailOpened = true;
                Intent i = new Intent(Dia06ActTime.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle10);
  			    i.putExtra("desc", exerciseDesc10);
  			    i.putExtra("gif", exerciseGif10);
  			    i.putExtra("video", exerciseVideo10);
                startActivity(i);
  			}
  		});
        
        
        // Row 11 sends the same data as row 1 in the no-equipment set, because those fields
        // repeat.
        layoutEjer11.setOnClickListener(new View.OnClickListener(){
  			@Override
  			public void onClick(View v) {
  			    paused = true;
  			    detailOpened = true;
                Intent i = new Intent(Dia06ActTime.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle11);
  			    i.putExtra("desc", exerciseDesc11);
  			    i.putExtra("gif", exerciseGif11);
  			    i.putExtra("video", exerciseVideo11);
                startActivity(i);
  			}
  		});
        
        
        layoutEjer12.setOnClickListener(new View.OnClickListener(){
  			@Override
  			public void onClick(View v) {
  			    paused = true;
  			    detailOpened = true;
                Intent i = new Intent(Dia06ActTime.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle12);
  			    i.putExtra("desc", exerciseDesc12);
  			    i.putExtra("gif", exerciseGif12);
  			    i.putExtra("video", exerciseVideo12);
                startActivity(i);    		
  			}
  		});
        
        
        layoutEjer13.setOnClickListener(new View.OnClickListener(){
  			@Override
  			public void onClick(View v) {
  			    paused = true;
  			    detailOpened = true;
                Intent i = new Intent(Dia06ActTime.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle13);
  			    i.putExtra("desc", exerciseDesc13);
  			    i.putExtra("gif", exerciseGif13);
  			    i.putExtra("video", exerciseVideo13);
                startActivity(i);
  			}
  		});
        
        
        layoutEjer14.setOnClickListener(new View.OnClickListener(){
  			@Override
  			public void onClick(View v) {
  			    paused = true;
  			    detailOpened = true;
                Intent i = new Intent(Dia06ActTime.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle14);
  			    i.putExtra("desc", exerciseDesc14);
  			    i.putExtra("gif", exerciseGif14);
  			    i.putExtra("video", exerciseVideo14);
                startActivity(i);
  			}
  		});
        
        
        layoutEjer15.setOnClickListener(new View.OnClickListener(){
  			@Override
  			public void onClick(View v) {
  			    paused = true;
  			    detailOpened = true;
                Intent i = new Intent(Dia06ActTime.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle15);
  			    i.putExtra("desc", exerciseDesc15);
  			    i.putExtra("gif", exerciseGif15);
  			    i.putExtra("video", exerciseVideo15);
                startActivity(i);
  			}
  		});
        
        
        // progressbar
        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees flips the side the bar fills from as progress falls.
        progressBar.setRotation(180);
        
        // timer on top
        timerText = findViewById(R.id.timer) ;
        timerSubText = findViewById(R.id.timer2) ;
        // Shows the start prompt until the first tick clears it.
        timerSubText.setText(R.string.start);
        
        // TTS
        speech = new TextToSpeaker();
        // Initialised with this activity as the context, before any listener that can call speak
        // is attached.
        speech.init(this);

        
        // Close the activity
        ImageView buttonClose =findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// The close button runs the same code as the back key.
            	Dia06ActTime.this.onBackPressed();
            }
        });

        // Open the menu
        ImageView buttonMenu =findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Creating the dialog with this activity is the whole action; the countdown flags
                // are left unchanged.
                new MenuDialog(Dia06ActTime.this);

            }
        });

		// Open settings
	    ImageView buttonEditar =findViewById(R.id.buttonEditar);
	    buttonEditar.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
                // Settings pauses without setting detailOpened. A running countdown still stops at
                // its next tick, onPause does not mark it for a restart, and changed "pito" or
                // "voz" values take effect when they are next read.
                paused = true;
              	Intent i = new Intent(getApplication(), UserSettingsActivity.class );
                startActivity(i);
	        }
	    });

        // Setting shared preference
      	defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

  	    // Show class details
  	    ImageView buttonInfo =findViewById(R.id.buttonInfo);
  	    buttonInfo.setOnClickListener(new View.OnClickListener() {
  	    	public void onClick(View v) {
                // Works like the pause button. Dismissing the dialog does not resume the
                // countdown.
                paused = true;
              	new InfoDialog(Dia06ActTime.this);
  	    	}
  	    }); 
  	    	 
        // Start the timer
  	  	ImageView continuar =findViewById(R.id.continuar);
  		continuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Starts the countdown, or resumes it from the stored remainingMillis.
                startCountdown();
            }
        });

        // Pause the timer
        ImageView pausa =findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The pause cue is spoken before the flag is set. The countdown itself stops at
                // its next tick.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String sayThis = getResources().getString(R.string.sn_pause);
                    speech.speak(sayThis);
                }

                paused = true;
            }
        });

        // Handle the launching intent
        onNewIntent(getIntent());

    }

    // DIALOG
    public class InfoDialog {
    	/**
    	 * Builds and shows a sheet anchored at the bottom, with the day, plan, class, description
    	 * and both times read from the static fields, so it shows whatever onCreate last stored.
    	 * Creating the object is enough to show it; the caller keeps no reference.
    	 */
    	InfoDialog(Context context) {
    		final Dialog dialog = new Dialog(context);
    		
        // The title bar has to be turned off before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	    // The back key can close it as well as the OK button.
    	    dialog.setCancelable(true);
    	    // A transparent window background lets the layout's own background set the sheet's
    	    // shape.
    	    dialog.getWindow().setBackgroundDrawable(new ColorDrawable( Color.TRANSPARENT));
    	    dialog.setContentView(R.layout.dialog_info_planes_rutina);
            
    	    // Full width, anchored at the bottom of the screen
    	    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    	    // The style is set on the window attributes before show, so it applies when the dialog
    	    // enters and leaves.
    	    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
    	    
            // Calendar Day
            TextView textDia = dialog.findViewById(R.id.textDia);
            // dayNumber is plain text, while planesRes, titleRes and descRes are resource ids
            // handed to setText.
            textDia.setText(dayNumber);
    	    
    	    // Plan name
            TextView plan = dialog.findViewById(R.id.textPlanes);
            plan.setText(planesRes);
    
            // Class name
            TextView clase = dialog.findViewById(R.id.textRutina);
            clase.setText(titleRes);
            
            // Class description
            TextView clas = dialog.findViewById(R.id.textDesc);
            clas.setText(descRes);

            // Exercise time
            TextView sets2 = dialog.findViewById(R.id.textTimeEx);
            // Both times are shown as bare numbers of seconds, taken from the level branch in
            // onCreate.
            sets2.setText(exerciseSeconds);
    		
  			// Rest time
            TextView time = dialog.findViewById(R.id.textTimeRest);
            time.setText(restSeconds);
    	 
    	    // Close the dialog
            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
          		public void onClick(View v) {
          			dialog.dismiss();
          			}
          	});
            dialog.show();
          	    
    	    }
    	}
    
  /**
   * Destroys the banner and cancels the countdown, so a pending countdown cannot reach onFinish
   * and start ActFrags after this screen is gone.
   */
  @Override
  public void onDestroy() {
      if (adView != null) {
          adView.destroy();
      }
      if (countdown != null) countdown.cancel();
      super.onDestroy();
  }

  /**
   * Pauses the banner. It cancels the countdown and marks it for a restart only if it was still
   * running; a countdown already stopped by a pause flag is left unmarked.
   */
  @Override
  public void onPause() {
    if (adView != null) {
      adView.pause();
    }
    // Home or another app stops a running countdown; onResume starts it again.
    if (countdown != null && !(paused || detailOpened)) {
      countdown.cancel();
      restartOnResume = true;
    }
    super.onPause();
  }

  /**
   * Restarts the countdown from remainingMillis only when onPause stopped it. Clearing the flag
   * first means a later resume does not restart it again.
   */
  @Override
  public void onResume() {
    super.onResume();
    if (restartOnResume) {
      restartOnResume = false;
      startCountdown();
    }
    // Forwarded after the superclass resume, mirroring onPause, which forwards before the
    // superclass pause.
    if (adView != null) {
      adView.resume();
    }
  }

}
