/*
 * Shows a cool-down stretch plan as fifteen exercise rows and runs a ten-second countdown that,
 * once it completes, opens the ActivityFrags screen and closes this one. onCreate fills the public
 * static exercise fields from resources and constants, pushes them into the rows and into
 * StretchRoutine, and wires the buttons. The start button calls comienzo, which builds a
 * TickCountdown from the remaining time in queda. Every tick and the finish callback check the
 * shared flags stop and salir, which the pause, settings, info, back and row handlers set to halt
 * the timer. onPause and onResume use restartOnResume to stop a running countdown while the screen
 * is hidden and start it again on return.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est04;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est04.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.sound.AlertSound;
import app.stretch.StretchRoutine;

public class CoolEnt04 extends AppCompatActivity {

    /**
     * Shows the countdown. onTick sets it to the remaining milliseconds divided by 100, so it
     * holds 100 at the 10000 ms start and falls toward 0.
     */
    private ProgressBar contadorProgreso;
    /**
     * Shows the whole seconds left. onTick writes l / 1000 into it on each tick.
     */
    private TextView horaText;
    /**
     * Holds the start prompt set in onCreate until the first tick clears it to an empty string.
     */
    private TextView horaText2;
    /**
     * Created and initialised in onCreate before any handler can speak through it. comienzo,
     * onFinish and the pause button all use it.
     */
    private TextToSpeaker myTTS = null;
    /**
     * Default shared preferences. The "pito" and "voz" switches are read from here and both
     * default to true when unset.
     */
    private SharedPreferences mPreferences;
    /**
     * Set to true by the pause, settings and info buttons and by every row. onTick, onFinish and
     * onPause treat it the same way as salir, and only comienzo clears it again.
     */
    private boolean stop = false;
    /**
     * Set to true by back navigation and by every row, which ends the countdown for good until
     * start is pressed again. comienzo resets it.
     */
    private boolean salir = false;
    /**
     * Layout slot that holds the banner. loadBanner replaces its contents, and getAdSize measures
     * its width.
     */
    private FrameLayout adContainerView;
    private AdView adView;
    /**
     * Remaining countdown time in milliseconds, starting at 10000. onTick overwrites it on each
     * tick, so a new comienzo continues from where the last timer stopped rather than from ten
     * seconds.
     */
    private long queda = 10000;
    /**
     * The timer that is running now, or the last one that ran. comienzo cancels and replaces it,
     * so at most one instance is started per activity.
     */
    private TickCountdown countdown;
    /**
     * Set only in onPause when a live countdown was cancelled. onResume clears it and calls
     * comienzo.
     */
    private boolean restartOnResume = false;

    /**
     * Title, description, gif and video values for each exercise in the plan, keyed by its number.
     * The Repeat group holds exercise 40 again for the fifteenth row. They are public static, so
     * they outlive this activity object and onCreate overwrites them on every creation.
     */
    public static String exerciseTitle10,exerciseDesc10,exerciseGif10,exerciseVideo10,exerciseTitle40Repeat,exerciseDesc40Repeat,exerciseGif40Repeat,exerciseVideo40Repeat,
            exerciseTitle11,exerciseDesc11,exerciseGif11,exerciseVideo11,
            exerciseTitle19,exerciseDesc19,exerciseGif19,exerciseVideo19,
            exerciseTitle20,exerciseDesc20,exerciseGif20,exerciseVideo20,
            exerciseTitle30,exerciseDesc30,exerciseGif30,exerciseVideo30,
            exerciseTitle39,exerciseDesc39,exerciseGif39,exerciseVideo39,
            exerciseTitle40,exerciseDesc40,exerciseGif40,exerciseVideo40,
            exerciseTitle67,exerciseDesc67,exerciseGif67,exerciseVideo67,
            exerciseTitle68,exerciseDesc68,exerciseGif68,exerciseVideo68,
            exerciseTitle04,exerciseDesc04,exerciseGif04,exerciseVideo04,
            exerciseTitle63,exerciseDesc63,exerciseGif63,exerciseVideo63,
            exerciseTitle14,exerciseDesc14,exerciseGif14,exerciseVideo14,
            exerciseTitle75,exerciseDesc75,exerciseGif75,exerciseVideo75,
            exerciseTitle76,exerciseDesc76,exerciseGif76,exerciseVideo76;


    /**
     * Shown as text in every row and in the info dialog. The countdown length comes from queda,
     * not from these values.
     */
    public static String exerciseSeconds, restSeconds;

    /**
     * Resource ids for the plan image, title, description and coach text. onCreate sets them, and
     * InfoDialog reads them when it is built.
     */
    public static int planImageRes, planTitleRes, planDescRes, planCoachRes;



    /**
     * Works out an anchored adaptive banner size from the container width converted to
     * density-independent pixels. For example, a 1080 px wide container at density 2.75 gives
     * (int)(1080 / 2.75) = 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth returns 0 until the container has been laid out, which is the case the
        // following check handles.
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates toward zero, so a fractional dp width is rounded down.
        int adWidth = (int) (adWidthPixels / density);

        // Returns a banner size for the current orientation at the computed width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Private preference file holding the subscription flags read by isPrefSet and isPrefEnabled.
     */
    private SharedPreferences getSubsPreferences() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on every call. removeAllViews clears any earlier banner first, so the
     * container holds only the new one.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        // The size is computed after the view is added, so that getAdSize reads the container's
        // laid-out width.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Returns the stored boolean under the given key, and false when the key is missing.
     */
    public boolean isPrefSet(String value) {
        return getSubsPreferences().getBoolean(value, false);
    }

    /**
     * Reads from the same file and uses the same false default as isPrefSet.
     */
    public boolean isPrefEnabled(String value) {
        return getSubsPreferences().getBoolean(value, false);
    }


    /**
     * Starts or resumes the countdown from queda. It clears both flags, so a pause, a settings or
     * info visit, or a row tap is undone by pressing start. A timer paused with 6300 ms left
     * restarts as a 6300 ms countdown.
     */
    private void comienzo() {

        salir = false;
        stop = false;
        // Cancels the earlier timer before replacing it, so a second press on start does not leave
        // two timers both updating the views and both reaching onFinish.
        if (countdown != null) countdown.cancel();
        // The first argument is the remaining time, which is what makes resume work after a pause.
        countdown = new TickCountdown(queda, 100) {

            @Override
            public void onTick(long l) {

                // The flags are checked on every tick, so a handler only needs to set a flag for
                // the timer to stop at its next tick.
                if (!stop && !salir) {

                    // Integer division truncates, so 9500 ms left shows "9" and a progress of 95.
                    horaText.setText(String.valueOf(l / 1000));
                    horaText2.setText("");
                    contadorProgreso.setProgress((int) (l / 100));
                    // Saving the latest remaining time here is what lets the next comienzo
                    // continue from this point.
                    queda = l;

                } else {
                    // Stops this timer from inside its own callback once either flag is set.
                    // onFinish checks the same flags on its own.
                    cancel();
                }

            }

            @Override
            public void onFinish() {
                // A countdown that was paused or left must not open the next screen.
                if (stop || salir) return;

                if (mPreferences.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (mPreferences.getBoolean("voz", true)) {
                    // Announces the first exercise of the list as the next screen opens.
                    myTTS.speak(exerciseTitle10);
                }


                contadorProgreso.setProgress(0);

                // Opens the next screen with no transition animation.
                Intent mIntent = new Intent(CoolEnt04.this, ActivityFrags.class);
                startActivity(mIntent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity, so going back from the next screen does not land on this
                // countdown.
                finishAffinity();


            }
        };
        countdown.start();


        // The start cue is spoken after start(), so the timer is already running while the voice
        // plays.
        if (mPreferences.getBoolean("voz", true)) {
            String kat2 = getResources().getString(R.string.start2);
            myTTS.speak(kat2);
        }

    }


    /**
     * Setting salir makes the next tick cancel the timer and blocks onFinish. The activity then
     * finishes and reopens CoolDownAct. The close button takes this same path.
     */
    @Override
    public void onBackPressed() {

        salir = true;
        finish();
        startActivity(new Intent(this, CoolDownAct.class));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixes the screen to portrait, so an orientation change does not recreate the activity
        // and restart the countdown state.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialises the ads SDK with an empty completion listener, so nothing here waits for
        // initialisation to finish.
        MobileAds.initialize(
                this,
                new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
                }
        );

        // The test-device configuration is registered here, before the posted loadBanner issues
        // any ad request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainerView = findViewById(R.id.ad_view_container);

        // Any of the four subscription keys being true hides the banner container. Each key reads
        // false when it is missing from the subscription file.
        boolean noAds = (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefSet(SubsActivity.PREF_SUB_ACTIVE));
        adContainerView.setVisibility(noAds ? View.GONE : View.VISIBLE);
        // Posting defers loadBanner until after the container has gone through layout, so
        // getAdSize can read its real width. When that width is 0, getAdSize falls back to the
        // screen width.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // These statics must be set before the info button can open InfoDialog, which reads them.
        planImageRes = R.drawable.est_plans_04;
        planTitleRes = R.string.est_posWorkout_04;
        planDescRes = R.string.Desc_estiramientoa;
        planCoachRes = R.string.est_plans_04_coach;

        ((ImageView) findViewById(R.id.image)).setImageResource(planImageRes);
        ((TextView) findViewById(R.id.titulo)).setText(planTitleRes);
        ((TextView) findViewById(R.id.desc)).setText(planDescRes);

        // Kept as strings because they go straight into TextViews and into StretchRoutine.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Each exercise takes its title and description from string resources, and its gif and
        // video values from the ExerciseImages and StringConstants constants of the same number.
        exerciseTitle10 = (getResources().getString(R.string.est_10));
        exerciseDesc10 = (getResources().getString(R.string.Desc_est_10));
        exerciseGif10 = ExerciseImages.stabilityImage10;
        exerciseVideo10 = StringConstants.stabilityVideo10;

        exerciseTitle11 = (getResources().getString(R.string.est_11));
        exerciseDesc11 = (getResources().getString(R.string.Desc_est_11));
        exerciseGif11 = ExerciseImages.stabilityImage11;
        exerciseVideo11 = StringConstants.stabilityVideo11;

        exerciseTitle19 = (getResources().getString(R.string.est_19));
        exerciseDesc19 = (getResources().getString(R.string.Desc_est_19));
        exerciseGif19 = ExerciseImages.stabilityImage19;
        exerciseVideo19 = StringConstants.stabilityVideo19;

        exerciseTitle20 = (getResources().getString(R.string.est_20));
        exerciseDesc20 = (getResources().getString(R.string.Desc_est_20));
        exerciseGif20 = ExerciseImages.stabilityImage20;
        exerciseVideo20 = StringConstants.stabilityVideo20;

        exerciseTitle30 = (getResources().getString(R.string.est_30));
        exerciseDesc30 = (getResources().getString(R.string.Desc_est_30));
        exerciseGif30 = ExerciseImages.stabilityImage30;
        exerciseVideo30 = StringConstants.stabilityVideo30;

        exerciseTitle39 = (getResources().getString(R.string.est_39));
        exerciseDesc39 = (getResources().getString(R.string.Desc_est_39));
        exerciseGif39 = ExerciseImages.stabilityImage39;
        exerciseVideo39 = StringConstants.stabilityVideo39;

        exerciseTitle40 = (getResources().getString(R.string.est_40));
        exerciseDesc40 = (getResources().getString(R.string.Desc_est_40));
        exerciseGif40 = ExerciseImages.stabilityImage40;
        exerciseVideo40 = StringConstants.stabilityVideo40;

        exerciseTitle67 = (getResources().getString(R.string.est_67));
        exerciseDesc67 = (getResources().getString(R.string.Desc_est_67));
        exerciseGif67 = ExerciseImages.stabilityImage67;
        exerciseVideo67 = StringConstants.stabilityVideo67;

        exerciseTitle68 = (getResources().getString(R.string.est_68));
        exerciseDesc68 = (getResources().getString(R.string.Desc_est_68));
        exerciseGif68 = ExerciseImages.stabilityImage68;
        exerciseVideo68 = StringConstants.stabilityVideo68;

        exerciseTitle04 = (getResources().getString(R.string.est_04));
        exerciseDesc04 = (getResources().getString(R.string.Desc_est_04));
        exerciseGif04 = ExerciseImages.stabilityImage04;
        exerciseVideo04 = StringConstants.stabilityVideo04;

        exerciseTitle63 = (getResources().getString(R.string.est_63));
        exerciseDesc63 = (getResources().getString(R.string.Desc_est_63));
        exerciseGif63 = ExerciseImages.stabilityImage63;
        exerciseVideo63 = StringConstants.stabilityVideo63;

        exerciseTitle14 = (getResources().getString(R.string.est_14));
        exerciseDesc14 = (getResources().getString(R.string.Desc_est_14));
        exerciseGif14 = ExerciseImages.stabilityImage14;
        exerciseVideo14 = StringConstants.stabilityVideo14;

        exerciseTitle75 = (getResources().getString(R.string.est_75));
        exerciseDesc75 = (getResources().getString(R.string.Desc_est_75));
        exerciseGif75 = ExerciseImages.stabilityImage75;
        exerciseVideo75 = StringConstants.stabilityVideo75;

        exerciseTitle76 = (getResources().getString(R.string.est_76));
        exerciseDesc76 = (getResources().getString(R.string.Desc_est_76));
        exerciseGif76 = ExerciseImages.stabilityImage76;
        exerciseVideo76 = StringConstants.stabilityVideo76;

        // The fifteenth entry reuses exercise 40's resources, so exercise 40 appears twice in the
        // list, in the seventh and fifteenth rows.
        exerciseTitle40Repeat = (getResources().getString(R.string.est_40));
        exerciseDesc40Repeat = (getResources().getString(R.string.Desc_est_40));
        exerciseGif40Repeat = ExerciseImages.stabilityImage40;
        exerciseVideo40Repeat = StringConstants.stabilityVideo40;


        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle10);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle11);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle19);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle20);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle30);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle39);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle40);
        ((TextView) findViewById(R.id.text08)).setText(exerciseTitle67);
        ((TextView) findViewById(R.id.text09)).setText(exerciseTitle68);
        ((TextView) findViewById(R.id.text10)).setText(exerciseTitle04);
        ((TextView) findViewById(R.id.text11)).setText(exerciseTitle63);
        ((TextView) findViewById(R.id.text12)).setText(exerciseTitle14);
        ((TextView) findViewById(R.id.text13)).setText(exerciseTitle75);
        ((TextView) findViewById(R.id.text14)).setText(exerciseTitle76);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle40Repeat);


        // Glide loads each row's gif source into its view, with the requests tied to this
        // activity's lifecycle.
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(gifImageView1);

        GifImageView gifImageView2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(gifImageView2);

        GifImageView gifImageView3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif19).into(gifImageView3);

        GifImageView gifImageView4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif20).into(gifImageView4);

        GifImageView gifImageView5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif30).into(gifImageView5);

        GifImageView gifImageView6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif39).into(gifImageView6);

        GifImageView gifImageView7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif40).into(gifImageView7);

        GifImageView gifImageView8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif67).into(gifImageView8);

        GifImageView gifImageView9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif68).into(gifImageView9);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exerciseGif04).into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exerciseGif63).into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exerciseGif75).into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exerciseGif76).into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif40Repeat).into(gifImageView15);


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

        // Row n opens the exercise at position n of the arrays passed to StretchRoutine, in the
        // same order as the title and gif views above.
        LinearLayout layoutE01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutE02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutE03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutE04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutE05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutE06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutE07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutE08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutE09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutE10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutE11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutE12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutE13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutE14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutE15 = findViewById(R.id.layoutEjer15);

        // Every row sets both flags before opening the detail screen, so the countdown does not
        // finish in the background. On return, the user must press start again to resume from
        // queda.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(planTitleRes, planDescRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle10, exerciseTitle11, exerciseTitle19, exerciseTitle20, exerciseTitle30, exerciseTitle39, exerciseTitle40, exerciseTitle67, exerciseTitle68, exerciseTitle04, exerciseTitle63, exerciseTitle14, exerciseTitle75, exerciseTitle76, exerciseTitle40Repeat},
                new String[]{exerciseDesc10, exerciseDesc11, exerciseDesc19, exerciseDesc20, exerciseDesc30, exerciseDesc39, exerciseDesc40, exerciseDesc67, exerciseDesc68, exerciseDesc04, exerciseDesc63, exerciseDesc14, exerciseDesc75, exerciseDesc76, exerciseDesc40Repeat},
                new String[]{exerciseGif10, exerciseGif11, exerciseGif19, exerciseGif20, exerciseGif30, exerciseGif39, exerciseGif40, exerciseGif67, exerciseGif68, exerciseGif04, exerciseGif63, exerciseGif14, exerciseGif75, exerciseGif76, exerciseGif40Repeat},
                new String[]{exerciseVideo10, exerciseVideo11, exerciseVideo19, exerciseVideo20, exerciseVideo30, exerciseVideo39, exerciseVideo40, exerciseVideo67, exerciseVideo68, exerciseVideo04, exerciseVideo63, exerciseVideo14, exerciseVideo75, exerciseVideo76, exerciseVideo40Repeat});
        // The first row opens the detail screen for exercise 10. The four values travel as extras
        // under the keys titulo, desc, gif and video, which every row uses.
        layoutE01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stop = true;
                salir = true;

                // The intent is built on the application context but started from the activity, so
                // the detail screen opens in this task.
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        layoutE02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stop = true;
                salir = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        layoutE03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stop = true;
                salir = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle19);
                intent.putExtra("desc", exerciseDesc19);
                intent.putExtra("gif", exerciseGif19);
                intent.putExtra("video", exerciseVideo19);
                startActivity(intent);
            }
        });

        layoutE04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stop = true;
                salir = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle20);
                intent.putExtra("desc", exerciseDesc20);
                intent.putExtra("gif", exerciseGif20);
                intent.putExtra("video", exerciseVideo20);
                startActivity(intent);
            }
        });

        layoutE05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stop = true;
                salir = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle30);
                intent.putExtra("desc", exerciseDesc30);
                intent.putExtra("gif", exerciseGif30);
                intent.putExtra("video", exerciseVideo30);
                startActivity(intent);
            }
        });

        layoutE06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stop = true;
                salir = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle39);
                intent.putExtra("desc", exerciseDesc39);
                intent.putExtra("gif", exerciseGif39);
                intent.putExtra("video", exerciseVideo39);
                startActivity(intent);
            }
        });

        // The seventh row is the first occurrence of exercise 40. The fifteenth row sends the same
        // values from the Repeat fields.
        layoutE07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stop = true;
                salir = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle40);
                intent.putExtra("desc", exerciseDesc40);
                intent.putExtra("gif", exerciseGif40);
                intent.putExtra("video", exerciseVideo40);
                startActivity(intent);
            }
        });

        layoutE08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stop = true;
                salir = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle67);
                intent.putExtra("desc", exerciseDesc67);
                intent.putExtra("gif", exerciseGif67);
                intent.putExtra("video", exerciseVideo67);
                startActivity(intent);
            }
        });

        layoutE09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stop = true;
                salir = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle68);
                intent.putExtra("desc", exerciseDesc68);
                intent.putExtra("gif", exerciseGif68);
                intent.putExtra("video", exerciseVideo68);
                startActivity(intent);
            }
        });

        // The tenth row opens exercise 04, which sits after 68 in this plan's order and not by
        // number.
        layoutE10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stop = true;
                salir = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGif04);
                intent.putExtra("video", exerciseVideo04);
                startActivity(intent);
            }
        });

        layoutE11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stop = true;
                salir = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle63);
                intent.putExtra("desc", exerciseDesc63);
                intent.putExtra("gif", exerciseGif63);
                intent.putExtra("video", exerciseVideo63);
                startActivity(intent);
            }
        });

        layoutE12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stop = true;
                salir = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        layoutE13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stop = true;
                salir = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle75);
                intent.putExtra("desc", exerciseDesc75);
                intent.putExtra("gif", exerciseGif75);
                intent.putExtra("video", exerciseVideo75);
                startActivity(intent);
            }
        });

        layoutE14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stop = true;
                salir = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle76);
                intent.putExtra("desc", exerciseDesc76);
                intent.putExtra("gif", exerciseGif76);
                intent.putExtra("video", exerciseVideo76);
                startActivity(intent);
            }
        });

        // The last row sends the Repeat copies of exercise 40.
        layoutE15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stop = true;
                salir = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle40Repeat);
                intent.putExtra("desc", exerciseDesc40Repeat);
                intent.putExtra("gif", exerciseGif40Repeat);
                intent.putExtra("video", exerciseVideo40Repeat);
                startActivity(intent);
            }
        });


        // The handlers that use these views only run after onCreate returns, so assigning them
        // here, after the listeners are wired, still precedes any use.
        contadorProgreso = findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees flips it visually, so as progress falls toward 0 the
        // fill shrinks from the opposite end.
        contadorProgreso.setRotation(180);
        horaText = findViewById(R.id.timer);
        horaText2 = findViewById(R.id.timer2);
        // onTick replaces this prompt with an empty string once the countdown runs.
        horaText2.setText(R.string.start);

        // Set up once per creation. Every speak call in this class depends on this init having
        // run.
        myTTS = new TextToSpeaker();
        myTTS.init(this);


        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing through onBackPressed gives the close button the same salir flag and the
                // same navigation as the system back key.
                onBackPressed();
            }
        });

        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the menu sets no flag, so a running countdown keeps going behind the
                // dialog.
                new MenuDialog(CoolEnt04.this);
            }
        });

        ImageView settings = findViewById(R.id.buttonEditar);
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only stop is set here. Because a flag is already true, onPause does not schedule
                // a restart, and the timer stays halted until start is pressed after returning.
                stop = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });


        // The click handlers that read mPreferences can only fire after onCreate returns, so this
        // assignment comes before any of them uses it.
        mPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses the timer while the dialog is open. Dismissing the dialog does not clear
                // stop, so the user must press start to continue.
                stop = true;
                new InfoDialog(CoolEnt04.this);
            }
        });


        ImageView startButton = findViewById(R.id.continuar);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press rebuilds the timer from the current queda, whether this is a first
                // start or a resume.
                comienzo();
            }
        });

        ImageView stopButton = findViewById(R.id.pausa);
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause cue is spoken only when the voice setting is on. The timer then stops
                // at its next tick, and queda keeps the last remaining time.
                if (mPreferences.getBoolean("voz", true)) {
                    String kat3 = getResources().getString(R.string.sn_pause);
                    myTTS.speak(kat3);
                }
                stop = true;

            }
        });

        // No onNewIntent override exists in this class, so this passes the launching intent to the
        // inherited implementation.
        onNewIntent(getIntent());
    }

    /**
     * Inner class that builds and shows a bottom-sheet style dialog when constructed. It reads the
     * plan statics and timing strings of the enclosing activity.
     */
    public class InfoDialog {

        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            // The title bar is removed before setContentView, the order in which Dialog accepts
            // window features.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setCancelable(true);
            // A transparent window background lets the dialog layout's own shape show without the
            // default frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Spans the full screen width, with a height that fits its content.
            dialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);

            // The animation style and bottom gravity are set on the window, so the dialog shows at
            // the bottom of the screen with the DialogAnimation style.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(planTitleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(planDescRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(planCoachRes);

            // The OK button only dismisses. Being cancelable also lets the back key close the
            // dialog, and neither way touches the countdown flags.
            Button btn = dialog.findViewById(R.id.buttonOk);

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }


    //Methods to implement lifecycle for adView
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before comienzo is called, so a later resume without a new pause
        // does not start the timer again. A countdown paused by leaving with 4200 ms left restarts
        // from 4200 ms.
        if (restartOnResume) {
            restartOnResume = false;
            comienzo();
        }
        // The banner is created asynchronously after layout, so the null checks cover the
        // lifecycle calls that run before loadBanner.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // Pauses the banner before the timer is handled and before the base class call.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(stop || salir)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the base class tears down the activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
