/*
 * Shows day 14 of stretching plan 5 as a list of fifteen stretches, each with a GIF, a title and a
 * fixed duration, plus a start countdown and a banner ad that is hidden for subscribers. onCreate
 * fills the public static fields with the day's texts and media, binds them into the rows, hands
 * the same arrays to StretchRoutine and wires the buttons. Nothing counts down until the continue
 * button or a resume calls restartCountdown. The paused and leaving flags are shared by the click
 * handlers, the countdown callbacks and onPause, and a running countdown stops on its next tick
 * once either is set. When the countdown runs out, the screen opens ActFrags and finishes this
 * activity along with those below it that share its affinity.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan5.Dias;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Plan5Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.stretch.StretchRoutine;

/**
 * Keeps the timer state in private instance fields and the day's content in public static fields
 * at the bottom, which InfoDialog and the countdown read through the class name.
 */
public class Dia14 extends AppCompatActivity {


    /**
     * Created in onCreate after several listeners are registered; those listeners and the
     * countdown only run once onCreate has returned, so they find it set.
     */
    private TextToSpeaker speech = null;


    /**
     * Set by the pause, info, settings and row buttons. A running countdown checks it on every
     * tick and cancels itself, so a pause takes effect within one 100 ms tick.
     */
    private boolean paused = false;
    /**
     * Set by onBackPressed and the row buttons. Like paused, it makes onFinish return early and
     * keeps onPause from scheduling a restart.
     */
    private boolean leaving = false;
    /**
     * Remaining time in milliseconds, starting at 10,000. Each tick overwrites it, so a countdown
     * rebuilt by restartCountdown continues from the last tick instead of the start; nothing in
     * this class resets it.
     */
    private long timeLeftMs = 10000;
    /**
     * Null until the first restartCountdown; each restart cancels the old instance and replaces it
     * with a new one.
     */
    private TickCountdown countdown;
    /**
     * True only between an onPause that cancelled a live countdown and the next onResume, which
     * clears it and restarts the countdown.
     */
    private boolean restartOnResume = false;
    /**
     * Timer views updated on each tick: whole seconds in timerText and an emptied status line.
     */
    private TextView timerText;
    private TextView statusText;
    /**
     * Rotated 180 degrees in onCreate; progress is milliseconds left divided by 100, so 10,000 ms
     * gives 100 and the value falls to 0 at the end.
     */
    private ProgressBar progressBar;
    /**
     * Replaced by each loadAd call. The lifecycle methods pause, resume and destroy whichever
     * instance is current, and skip it while it is still null.
     */
    private AdView adView;
    /**
     * Looked up in onCreate. It is hidden for subscribers, and its width sets the banner width.
     */
    private FrameLayout adContainer;
    /**
     * Default shared preferences holding the sound ("pito") and voice ("voz") switches, both read
     * with a default of true. Assigned in onCreate before any path can reach restartCountdown.
     */
    private SharedPreferences prefs;

    /**
     * Converts the ad container width from pixels to dp and passes it to AdSize.a.
     */
    private AdSize createAdSize(){
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // getWidth returns 0 before layout or while the container is GONE; the fallback then uses
        // the full screen width.
        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0){
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp and truncates: a 1080 px container at density 2.75 gives 392.7, so
        // 392 dp is requested.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * A named private store, separate from the default preferences in prefs; here it is read only
     * for the subscription flags.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }


    /**
     * Same lookup as getPrefBoolean. A key that was never written reads as false, so a fresh
     * install counts as not subscribed.
     */
    public boolean getPrefFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public boolean getPrefBoolean(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Builds a new AdView on each call. Clearing the container first keeps at most one of them
     * attached.
     */
    private void loadAd() {
        // The view is attached and given its size before the request is built, because an AdView
        // needs its size set before loadAd.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The container has already been laid out by the time this runs, because onCreate posts
        // the call.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Set first, so a countdown that is still running cancels on its next tick, its onFinish
        // cannot open ActFrags, and onPause does not schedule a restart.
        leaving = true;
        // finish only schedules the close, so the Plan5Est start that follows still runs from this
        // activity.
        Dia14.this.finish();
        Intent static_intent = new Intent(Dia14.this, Plan5Est.class);
        startActivity(static_intent);
    }


    /**
     * Starts or resumes the countdown from timeLeftMs and clears both stop flags. It is called
     * from the continue button and from onResume after onPause interrupted a running countdown.
     * For example, if the last tick before a pause left 6,400 ms, pressing continue builds a new
     * countdown for 6,400 ms, not 10,000.
     */
    private void restartCountdown() {
        paused = false;
        leaving = false;
        // Cancelling the previous instance stops two countdowns from updating the same views when
        // continue is pressed twice.
        if (countdown != null) countdown.cancel();
        // A 100 ms tick matches the progress scale of one unit per tenth of a second.
        countdown = new TickCountdown(timeLeftMs, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are polled here instead of the buttons cancelling directly, so the
                // countdown stops on the first tick after a pause, and timeLeftMs keeps the value
                // from the last tick that ran.
                if (paused || leaving) {
                    cancel();
                } else {
                    // Integer division rounds down: 7,350 ms shows 7, and the final second shows
                    // 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    statusText.setText("");
                    progressBar.setProgress((int)(millisUntilFinished / 100));
                    // Saved so that a later restart resumes from this point.
                    timeLeftMs = millisUntilFinished;
                }
            }
            @Override
            public void onFinish() {
                // A pause set after the last tick would not have cancelled the countdown, so the
                // flags are checked again before any sound or navigation.
                if (paused || leaving) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces the static title of slot 1, the first stretch listed, as the
                    // routine begins.
                    String s = Dia14.ExerciseTitle01;
                    speech.speak(s);
                }

                progressBar.setProgress(0);
                // No extras are put on this intent.
                Intent intent = new Intent( Dia14 .this, ActFrags.class);
                startActivity(intent);
                // Zero enter and exit animations make the switch immediate.
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, so this screen is gone once ActFrags is showing.
                finishAffinity();
            }
        };
        countdown.start();

        // Spoken on every restart, including the automatic one from onResume, after the countdown
        // has already started.
        if(prefs.getBoolean("voz", true)) {
            String s = getResources().getString(R.string.start2);
            speech.speak(s);
        }


    }


    /**
     * Builds the whole screen in one pass: ads, static day data, the fifteen exercise rows, the
     * StretchRoutine handoff, the timer views and the buttons. The countdown is not started here.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        setContentView(R.layout.activity_clase_est_planes);

        // Logs the SDK version, then starts SDK initialization. The callback is empty, so loading
        // the banner does not wait for initialization to finish.
        String VERSION = MobileAds.getVersion();
        Log.d("MyActivity","Google Mobile Ads SDK Version: "+ VERSION);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // The SDK serves test ads to the devices in this list. The configuration applies to
        // requests made after it, including the posted loadAd.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(
                Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);
//BANNER--------------------------------------------------
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of four subscription flags hides the banner container; all four read false when
        // unset.
        if (getPrefBoolean(SubsActivity.PREF_SUB_MONTHLY) || getPrefBoolean(SubsActivity.PREF_SUB_YEARLY)
                || getPrefBoolean(SubsActivity.PREF_SUB_LIFETIME) || getPrefFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting to the container delays loadAd until after the first layout, so createAdSize can
        // read a measured width instead of 0. The call is posted whatever the subscription state.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Static day fields. dayText and the plan, title, description and coach ids are read by
        // InfoDialog, and imageResId, titleResId and descResId also fill the header just below.
        dayText = "14";
        dayResId = R.string.dia14;
        titleResId = R.string.est_warm_09;
        coachResId = R.string.est_plans_05_desc;
        descResId = R.string.Desc_estiramientob;
        planResId = R.string.est_plans_05;
        imageResId = R.drawable.est_plans_05;


        ImageView img = findViewById( R.id.image );
        img.setImageResource(imageResId);
        TextView titulo = findViewById( R.id.titulo );
        titulo.setText( titleResId );
        TextView desc = findViewById( R.id.desc );
        desc.setText( descResId );
        TextView textDia = findViewById( R.id.textDia);
        textDia.setText(dayText);


        // Kept as strings because they go straight into TextViews and StretchRoutine; the
        // countdown length comes from timeLeftMs, not from these values.
        exerciseSeconds = "20";
        restSeconds = "15";


        // Each slot takes a title and description from string resources, plus a GIF reference from
        // ExerciseImages and a video reference from StringConstants. The slot order here is the
        // order shown in the list and the order of the StretchRoutine arrays, and slot 1 is
        // announced by onFinish. The resource numbers (26, 27, 19, ...) are not sequential.
        ExerciseTitle01 = getResources().getString(R.string.est_26);
        ExerciseDesc01 = getResources().getString(R.string.Desc_est_26);
        ExerciseGif01 = ExerciseImages.stabilityImage26;
        ExerciseVideo01 = StringConstants.stabilityVideo26;

        ExerciseTitle02 = getResources().getString(R.string.est_27);
        ExerciseDesc02 = getResources().getString(R.string.Desc_est_27);
        ExerciseGif02 = ExerciseImages.stabilityImage27;
        ExerciseVideo02 = StringConstants.stabilityVideo27;

        ExerciseTitle03 = getResources().getString(R.string.est_19);
        ExerciseDesc03 = getResources().getString(R.string.Desc_est_19);
        ExerciseGif03 = ExerciseImages.stabilityImage19;
        ExerciseVideo03 = StringConstants.stabilityVideo19;

        ExerciseTitle04 = getResources().getString(R.string.est_20);
        ExerciseDesc04 = getResources().getString(R.string.Desc_est_20);
        ExerciseGif04 = ExerciseImages.stabilityImage20;
        ExerciseVideo04 = StringConstants.stabilityVideo20;

        ExerciseTitle05 = getResources().getString(R.string.est_10);
        ExerciseDesc05 = getResources().getString(R.string.Desc_est_10);
        ExerciseGif05 = ExerciseImages.stabilityImage10;
        ExerciseVideo05 = StringConstants.stabilityVideo10;

        ExerciseTitle06 = getResources().getString(R.string.est_11);
        ExerciseDesc06 = getResources().getString(R.string.Desc_est_11);
        ExerciseGif06 = ExerciseImages.stabilityImage11;
        ExerciseVideo06 = StringConstants.stabilityVideo11;

        ExerciseTitle07 = getResources().getString(R.string.est_04);
        ExerciseDesc07 = getResources().getString(R.string.Desc_est_04);
        ExerciseGif07 = ExerciseImages.stabilityImage04;
        ExerciseVideo07 = StringConstants.stabilityVideo04;

        ExerciseTitle08 = getResources().getString(R.string.est_40);
        ExerciseDesc08 = getResources().getString(R.string.Desc_est_40);
        ExerciseGif08 = ExerciseImages.stabilityImage40;
        ExerciseVideo08 = StringConstants.stabilityVideo40;

        ExerciseTitle09 = getResources().getString(R.string.est_45);
        ExerciseDesc09 = getResources().getString(R.string.Desc_est_45);
        ExerciseGif09 = ExerciseImages.stabilityImage45;
        ExerciseVideo09 = StringConstants.stabilityVideo45;

        ExerciseTitle10 = getResources().getString(R.string.est_46);
        ExerciseDesc10 = getResources().getString(R.string.Desc_est_46);
        ExerciseGif10 = ExerciseImages.stabilityImage46;
        ExerciseVideo10 = StringConstants.stabilityVideo46;

        ExerciseTitle11 = getResources().getString(R.string.est_63);
        ExerciseDesc11 = getResources().getString(R.string.Desc_est_63);
        ExerciseGif11 = ExerciseImages.stabilityImage63;
        ExerciseVideo11 = StringConstants.stabilityVideo63;

        ExerciseTitle12 = getResources().getString(R.string.est_73);
        ExerciseDesc12 = getResources().getString(R.string.Desc_est_73);
        ExerciseGif12 = ExerciseImages.stabilityImage73;
        ExerciseVideo12 = StringConstants.stabilityVideo73;

        ExerciseTitle13 = getResources().getString(R.string.est_74);
        ExerciseDesc13 = getResources().getString(R.string.Desc_est_74);
        ExerciseGif13 = ExerciseImages.stabilityImage74;
        ExerciseVideo13 = StringConstants.stabilityVideo74;

        ExerciseTitle14 = getResources().getString(R.string.est_70);
        ExerciseDesc14 = getResources().getString(R.string.Desc_est_70);
        ExerciseGif14 = ExerciseImages.stabilityImage70;
        ExerciseVideo14 = StringConstants.stabilityVideo70;

        ExerciseTitle15 = getResources().getString(R.string.est_71);
        ExerciseDesc15 = getResources().getString(R.string.Desc_est_71);
        ExerciseGif15 = ExerciseImages.stabilityImage71;
        ExerciseVideo15 = StringConstants.stabilityVideo71;

        // Titles go to rows text01 to text15 by slot number.
        TextView text01 = findViewById( R.id.text01 );
        text01.setText(ExerciseTitle01);
        TextView text02 = findViewById( R.id.text02 );
        text02.setText(ExerciseTitle02);
        TextView text03 = findViewById( R.id.text03 );
        text03.setText(ExerciseTitle03);
        TextView text04 = findViewById( R.id.text04 );
        text04.setText(ExerciseTitle04);
        TextView text05 = findViewById( R.id.text05 );
        text05.setText(ExerciseTitle05);
        TextView text06 = findViewById( R.id.text06 );
        text06.setText(ExerciseTitle06);
        TextView text07 = findViewById( R.id.text07 );
        text07.setText(ExerciseTitle07);
        TextView text08 = findViewById( R.id.text08 );
        text08.setText(ExerciseTitle08);
        TextView text09 = findViewById( R.id.text09 );
        text09.setText(ExerciseTitle09);
        TextView text10 = findViewById( R.id.text10 );
        text10.setText(ExerciseTitle10);
        TextView text11 = findViewById( R.id.text11 );
        text11.setText(ExerciseTitle11);
        TextView text12 = findViewById( R.id.text12 );
        text12.setText(ExerciseTitle12);
        TextView text13 = findViewById( R.id.text13 );
        text13.setText(ExerciseTitle13);
        TextView text14 = findViewById( R.id.text14 );
        text14.setText(ExerciseTitle14);
        TextView text15 = findViewById( R.id.text15 );
        text15.setText(ExerciseTitle15);

        // Glide ties each request to this activity's lifecycle. View ids gif01 to gif15 match the
        // slots with the same numbers.
        GifImageView gifImageView;

        gifImageView = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(ExerciseGif01).into(gifImageView);
        gifImageView = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(ExerciseGif02).into(gifImageView);
        gifImageView = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(ExerciseGif03).into(gifImageView);
        gifImageView = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(ExerciseGif04).into(gifImageView);
        gifImageView = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(ExerciseGif05).into(gifImageView);
        gifImageView = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(ExerciseGif06).into(gifImageView);
        gifImageView = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(ExerciseGif07).into(gifImageView);
        gifImageView = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(ExerciseGif08).into(gifImageView);
        gifImageView = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(ExerciseGif09).into(gifImageView);
        gifImageView = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(ExerciseGif10).into(gifImageView);
        gifImageView = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(ExerciseGif11).into(gifImageView);
        gifImageView = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(ExerciseGif12).into(gifImageView);
        gifImageView = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(ExerciseGif13).into(gifImageView);
        gifImageView = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(ExerciseGif14).into(gifImageView);
        gifImageView = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(ExerciseGif15).into(gifImageView);



        // Every row shows the same exerciseSeconds value, 20.
        TextView secs01 = findViewById( R.id.secs01);
        secs01.setText(exerciseSeconds);
        TextView secs02 = findViewById( R.id.secs02);
        secs02.setText(exerciseSeconds);
        TextView secs03 = findViewById( R.id.secs03);
        secs03.setText(exerciseSeconds);
        TextView secs04 = findViewById( R.id.secs04);
        secs04.setText(exerciseSeconds);
        TextView secs05 = findViewById( R.id.secs05);
        secs05.setText(exerciseSeconds);
        TextView secs06 = findViewById( R.id.secs06);
        secs06.setText(exerciseSeconds);
        TextView secs07 = findViewById( R.id.secs07);
        secs07.setText(exerciseSeconds);
        TextView secs08 = findViewById( R.id.secs08);
        secs08.setText(exerciseSeconds);
        TextView secs09 = findViewById( R.id.secs09);
        secs09.setText(exerciseSeconds);
        TextView secs10 = findViewById( R.id.secs10);
        secs10.setText(exerciseSeconds);
        TextView secs11 = findViewById( R.id.secs11);
        secs11.setText(exerciseSeconds);
        TextView secs12 = findViewById( R.id.secs12);
        secs12.setText(exerciseSeconds);
        TextView secs13 = findViewById( R.id.secs13);
        secs13.setText(exerciseSeconds);
        TextView secs14 = findViewById( R.id.secs14);
        secs14.setText(exerciseSeconds);
        TextView secs15 = findViewById( R.id.secs15);
        secs15.setText(exerciseSeconds);



        // Row containers; each gets a click listener below that opens the detail screen for its
        // slot.
        LinearLayout ejer01 = findViewById(R.id.layoutEjer01);
        LinearLayout ejer02 = findViewById(R.id.layoutEjer02);
        LinearLayout ejer03 = findViewById(R.id.layoutEjer03);
        LinearLayout ejer04 = findViewById(R.id.layoutEjer04);
        LinearLayout ejer05 = findViewById(R.id.layoutEjer05);
        LinearLayout ejer06 = findViewById(R.id.layoutEjer06);
        LinearLayout ejer07 = findViewById(R.id.layoutEjer07);
        LinearLayout ejer08 = findViewById(R.id.layoutEjer08);
        LinearLayout ejer09 = findViewById(R.id.layoutEjer09);
        LinearLayout ejer10 = findViewById(R.id.layoutEjer10);
        LinearLayout ejer11 = findViewById(R.id.layoutEjer11);
        LinearLayout ejer12 = findViewById(R.id.layoutEjer12);
        LinearLayout ejer13 = findViewById(R.id.layoutEjer13);
        LinearLayout ejer14 = findViewById(R.id.layoutEjer14);
        LinearLayout ejer15 = findViewById(R.id.layoutEjer15);

        // Each row stops the countdown before opening the detail screen. Both flags are set, so
        // the user must press continue to restart it. The listener reads the static fields when
        // clicked, not when registered.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleResId, descResId, String.valueOf(Dia14.exerciseSeconds), String.valueOf(Dia14.restSeconds),
                new String[]{ExerciseTitle01, ExerciseTitle02, ExerciseTitle03, ExerciseTitle04, ExerciseTitle05, ExerciseTitle06, ExerciseTitle07, ExerciseTitle08, ExerciseTitle09, ExerciseTitle10, ExerciseTitle11, ExerciseTitle12, ExerciseTitle13, ExerciseTitle14, ExerciseTitle15},
                new String[]{ExerciseDesc01, ExerciseDesc02, ExerciseDesc03, ExerciseDesc04, ExerciseDesc05, ExerciseDesc06, ExerciseDesc07, ExerciseDesc08, ExerciseDesc09, ExerciseDesc10, ExerciseDesc11, ExerciseDesc12, ExerciseDesc13, ExerciseDesc14, ExerciseDesc15},
                new String[]{ExerciseGif01, ExerciseGif02, ExerciseGif03, ExerciseGif04, ExerciseGif05, ExerciseGif06, ExerciseGif07, ExerciseGif08, ExerciseGif09, ExerciseGif10, ExerciseGif11, ExerciseGif12, ExerciseGif13, ExerciseGif14, ExerciseGif15},
                new String[]{ExerciseVideo01, ExerciseVideo02, ExerciseVideo03, ExerciseVideo04, ExerciseVideo05, ExerciseVideo06, ExerciseVideo07, ExerciseVideo08, ExerciseVideo09, ExerciseVideo10, ExerciseVideo11, ExerciseVideo12, ExerciseVideo13, ExerciseVideo14, ExerciseVideo15});
        // Passes the plan key "EstPlan5" and day 14 to StretchRoutine after the arrays; both calls
        // run on every onCreate.
        StretchRoutine.planDay("EstPlan5", 14);
        // The extras titulo, desc, gif and video carry the slot's values into DetailActCls. Only
        // the slot number changes between the fifteen listeners.
        ejer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ExerciseTitle01);
                intent.putExtra("desc", ExerciseDesc01);
                intent.putExtra("gif", ExerciseGif01);
                intent.putExtra("video", ExerciseVideo01);
                startActivity(intent);
            }
        });
        ejer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ExerciseTitle02);
                intent.putExtra("desc", ExerciseDesc02);
                intent.putExtra("gif", ExerciseGif02);
                intent.putExtra("video", ExerciseVideo02);
                startActivity( intent);
            }
        });
        ejer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ExerciseTitle03);
                intent.putExtra("desc", ExerciseDesc03);
                intent.putExtra("gif", ExerciseGif03);
                intent.putExtra("video", ExerciseVideo03);
                startActivity(intent);
            }
        });
        ejer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ExerciseTitle04);
                intent.putExtra("desc", ExerciseDesc04);
                intent.putExtra("gif", ExerciseGif04);
                intent.putExtra("video", ExerciseVideo04);
                startActivity(intent);
            }
        });
        ejer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ExerciseTitle05);
                intent.putExtra("desc", ExerciseDesc05);
                intent.putExtra("gif", ExerciseGif05);
                intent.putExtra("video", ExerciseVideo05);
                startActivity(intent);
            }
        });
        ejer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ExerciseTitle06);
                intent.putExtra("desc", ExerciseDesc06);
                intent.putExtra("gif", ExerciseGif06);
                intent.putExtra("video", ExerciseVideo06);
                startActivity(intent);
            }
        });
        ejer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ExerciseTitle07);
                intent.putExtra("desc", ExerciseDesc07);
                intent.putExtra("gif", ExerciseGif07);
                intent.putExtra("video", ExerciseVideo07);
                startActivity(intent);
            }
        });
        ejer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ExerciseTitle08);
                intent.putExtra("desc", ExerciseDesc08);
                intent.putExtra("gif", ExerciseGif08);
                intent.putExtra("video", ExerciseVideo08);
                startActivity(intent);
            }
        });
        ejer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ExerciseTitle09);
                intent.putExtra("desc", ExerciseDesc09);
                intent.putExtra("gif", ExerciseGif09);
                intent.putExtra("video", ExerciseVideo09);
                startActivity(intent);
            }
        });
        ejer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ExerciseTitle10);
                intent.putExtra("desc", ExerciseDesc10);
                intent.putExtra("gif", ExerciseGif10);
                intent.putExtra("video", ExerciseVideo10);
                startActivity(intent);
            }
        });
        ejer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ExerciseTitle11);
                intent.putExtra("desc", ExerciseDesc11);
                intent.putExtra("gif", ExerciseGif11);
                intent.putExtra("video", ExerciseVideo11);
                startActivity(intent);
            }
        });
        ejer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ExerciseTitle12);
                intent.putExtra("desc", ExerciseDesc12);
                intent.putExtra("gif", ExerciseGif12);
                intent.putExtra("video", ExerciseVideo12);
                startActivity(intent);
            }
        });
        ejer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ExerciseTitle13);
                intent.putExtra("desc", ExerciseDesc13);
                intent.putExtra("gif", ExerciseGif13);
                intent.putExtra("video", ExerciseVideo13);
                startActivity(intent);
            }
        });
        ejer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ExerciseTitle14);
                intent.putExtra("desc", ExerciseDesc14);
                intent.putExtra("gif", ExerciseGif14);
                intent.putExtra("video", ExerciseVideo14);
                startActivity(intent);
            }
        });
        // Row 15 follows the same pattern. Adding a row takes a new set of static fields, a new
        // assignment block in onCreate, an entry in each StretchRoutine array and a listener like
        // this one.
        ejer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ExerciseTitle15);
                intent.putExtra("desc", ExerciseDesc15);
                intent.putExtra("gif", ExerciseGif15);
                intent.putExtra("video", ExerciseVideo15);
                startActivity(intent);
            }
        });


        // Timer views are looked up here, after the row listeners are set and before any countdown
        // can run.
        progressBar = findViewById( R.id.progressBar );
        // The rotation flips the bar, so it drains from the opposite side as progress falls toward
        // 0.
        progressBar.setRotation(180);
        timerText = findViewById( R.id.timer);
        statusText = findViewById( R.id.timer2);
        // Initial status text; the first tick of a countdown empties it.
        statusText.setText(R.string.start);

        // The speaker must exist before restartCountdown, onFinish or the pause button run,
        // because each of them calls speak.
        speech = new TextToSpeaker();
        speech.init(this);



        ImageView close = findViewById( R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Close shares the back-button path: it sets leaving, finishes and opens Plan5Est.
                onBackPressed();
            }
        });
        ImageView menu = findViewById( R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog instance is not kept. No flag is set, so the countdown keeps running
                // while the menu is open.
                MenuDialog myMenuDialog = new MenuDialog(Dia14.this);
            }
        });
        ImageView editar = findViewById( R.id.buttonEditar);
        editar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only paused is set, so the countdown stops on its next tick. When the user
                // returns from settings it stays stopped until continue, because onPause saw
                // paused and did not schedule a restart.
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });
        // Assigned here, after several listeners are wired but before any of them can fire.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView info = findViewById( R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                // Constructing InfoDialog shows it immediately. The countdown stays stopped after
                // the dialog closes.
                new InfoDialog(Dia14.this);
            }
        });

        ImageView continuar = findViewById( R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Resumes from timeLeftMs. Pressing it while the countdown is running cancels and
                // replaces it, and speaks the start message again.
                restartCountdown();
            }
        });

        ImageView pause = findViewById( R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The voice prompt plays before the flag is set, and the countdown stops on its
                // next tick.
                SharedPreferences pref = prefs;
                if(pref.getBoolean("voz", true)) {
                    String s = getResources().getString(R.string.sn_pause);
                    speech.speak(s);
                }
                paused = true;
            }
        });

        // Hands the launch intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());

    }

    /**
     * Builds and shows a dialog anchored to the bottom of the screen with the day's details taken
     * from Dia14's static fields. The constructor does all the work, and callers keep no
     * reference.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // Removes the title bar and makes the window background transparent so the layout
            // draws its own edges; the dialog is full width, as tall as its content and uses
            // DialogAnimation.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia = dialog.findViewById( R.id.textDia);
            textDia.setText( Dia14.dayText);
            TextView textPlanes = dialog.findViewById( R.id.textPlanes);
            // setText with an int looks up a string resource, so planResId, titleResId, descResId
            // and coachResId must be string ids.
            textPlanes.setText( Dia14.planResId);
            TextView textRutina = dialog.findViewById( R.id.textRutina);
            textRutina.setText( Dia14.titleResId);
            TextView textDesc = dialog.findViewById( R.id.textDesc);
            textDesc.setText(Dia14.descResId);
            TextView textTimeEx = dialog.findViewById( R.id.textTimeEx);
            // The seconds values are strings and go in as plain text, not as resource ids.
            textTimeEx.setText(Dia14.exerciseSeconds);
            TextView textTimeRest = dialog.findViewById( R.id.textTimeRest);
            textTimeRest.setText(Dia14.restSeconds);
            TextView textCoach = dialog.findViewById( R.id.textCoach);
            textCoach.setText(Dia14.coachResId);

            Button buttonOk = dialog.findViewById( R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Only dismisses the dialog; the countdown is not restarted.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
    @Override
    public void onPause() {
        // adView is null only if the posted loadAd has not run yet.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            // Only a live countdown is cancelled here. When paused or leaving is already set, the
            // countdown cancels itself on its next tick and no restart is wanted.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before restarting, so each interruption leads to exactly one restart.
        if (restartOnResume) {
            restartOnResume = false;
            // Resumes from timeLeftMs; for example, from 4,200 ms if that was the last tick before
            // onPause.
            restartCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
    @Override
    public void onDestroy() {
        // Releases the AdView created by the most recent loadAd.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Static, so these values belong to the class, not the instance. Every onCreate overwrites
     * them, and InfoDialog and onFinish read whatever the latest onCreate wrote.
     */
    public static String dayText;
    public static int dayResId;
    public static int titleResId;
    public static int coachResId;
    public static int descResId;
    public static int planResId;
    public static int imageResId;


    /**
     * Seconds held as strings (20 and 15 as set in onCreate), shown in the rows and the info
     * dialog and passed to StretchRoutine.
     */
    public static String restSeconds;
    public static String exerciseSeconds;
    /**
     * Four fields per slot, 1 to 15: resolved title and description text, plus the video and GIF
     * references from StringConstants and ExerciseImages.
     */
    public static String ExerciseTitle01;
    public static String ExerciseDesc01;
    public static String ExerciseVideo01;
    public static String ExerciseGif01;
    public static String ExerciseTitle02;
    public static String ExerciseDesc02;
    public static String ExerciseVideo02;
    public static String ExerciseGif02;
    public static String ExerciseTitle03;
    public static String ExerciseDesc03;
    public static String ExerciseVideo03;
    public static String ExerciseGif03;
    public static String ExerciseTitle04;
    public static String ExerciseDesc04;
    public static String ExerciseVideo04;
    public static String ExerciseGif04;
    public static String ExerciseTitle05;
    public static String ExerciseDesc05;
    public static String ExerciseVideo05;
    public static String ExerciseGif05;
    public static String ExerciseTitle06;
    public static String ExerciseDesc06;
    public static String ExerciseVideo06;
    public static String ExerciseGif06;
    public static String ExerciseTitle07;
    public static String ExerciseDesc07;
    public static String ExerciseVideo07;
    public static String ExerciseGif07;
    public static String ExerciseTitle08;
    public static String ExerciseDesc08;
    public static String ExerciseVideo08;
    public static String ExerciseGif08;
    public static String ExerciseTitle09;
    public static String ExerciseDesc09;
    public static String ExerciseVideo09;
    public static String ExerciseGif09;
    public static String ExerciseTitle10;
    public static String ExerciseDesc10;
    public static String ExerciseVideo10;
    public static String ExerciseGif10;
    public static String ExerciseTitle11;
    public static String ExerciseDesc11;
    public static String ExerciseVideo11;
    public static String ExerciseGif11;
    public static String ExerciseTitle12;
    public static String ExerciseDesc12;
    public static String ExerciseVideo12;
    public static String ExerciseGif12;
    public static String ExerciseTitle13;
    public static String ExerciseDesc13;
    public static String ExerciseVideo13;
    public static String ExerciseGif13;
    public static String ExerciseTitle14;
    public static String ExerciseDesc14;
    public static String ExerciseVideo14;
    public static String ExerciseGif14;
    public static String ExerciseTitle15;
    public static String ExerciseDesc15;
    public static String ExerciseVideo15;
    public static String ExerciseGif15;



}
