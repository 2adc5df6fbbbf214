/*
 * Shows day 1 of a stretching plan as a list of fifteen exercises, with a start countdown and an
 * adaptive banner ad whose container is hidden when a subscription flag is set. onCreate fills the
 * public static exercise fields, writes them into the list rows, passes them to StretchRoutine and
 * wires the buttons. Countdown state is shared by tiempoContinuo, countdown and the flags salida
 * and exit. startTimer clears both flags and counts down from the remaining time; pause, info,
 * settings, row taps and back set a flag, so the next tick cancels. When an uninterrupted
 * countdown ends, ActFrags is opened and this task's stack is closed.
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
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.sound.AlertSound;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Plan5Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.bumptech.glide.Glide;
import app.stretch.StretchRoutine;

/**
 * Single-screen activity; the values it publishes in its static fields are overwritten each time
 * onCreate runs.
 */
public class Dia01 extends AppCompatActivity
{
    /**
     * Holder view for the banner; its width drives the adaptive ad size, and its visibility
     * reflects the subscription check in onCreate.
     */
    private FrameLayout adContainer;
    private AdView banner_ad;

    /**
     * Turns the container width into density-independent pixels, because the adaptive banner API
     * takes a width in dp and picks a height for the current orientation.
     */
    private AdSize getAdSize()
    {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // A container that has not been laid out yet reports width 0, so the full screen width in
        // pixels is used instead.
        if (adWidthPixels == 0)
        {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Example: 1080 px at density 2.75 gives 392.7, truncated to 392 dp by the int cast.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Subscription flags are read from this private named preference file, not from the default
     * preferences held in prefs.
     */
    private SharedPreferences getPreferenceMgr() {

        String preferenceName = "MyPrf2023_1";
        return getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    /**
     * Creates a fresh AdView each call and loads one request into it; it is run through
     * adContainer.post so the container has a measured width by the time getAdSize reads it.
     */
    private void showBannerAd() {

        banner_ad = new AdView(this);
        String adUnitId = "ca-app-pub-0000000000000000/0000000000";
        banner_ad.setAdUnitId(adUnitId);

        // Clearing the container first keeps at most one banner inside it even if this runs more
        // than once.
        adContainer.removeAllViews();
        adContainer.addView(banner_ad);

        // The size is computed after the view is attached; the width comes from adContainer either
        // way, falling back to the screen width when it is still 0.
        AdSize adSize = getAdSize();
        banner_ad.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        banner_ad.loadAd(adRequest);
    }

    /**
     * Public static exercise data set in onCreate: two duration strings, then title, description,
     * gif source and video value for each of fifteen slots, all overwritten on every onCreate.
     */
    public static String exerciseSeconds;
    public static String restSeconds;
    public static String exercise1Title;
    public static String exercise1Description;
    public static String exercise1Gif;
    public static String exercise1Video;
    public static String exercise2Title;
    public static String exercise2Description;
    public static String exercise2Gif;
    public static String exercise2Video;
    public static String exercise3Title;
    public static String exercise3Description;
    public static String exercise3Gif;
    public static String exercise3Video;
    public static String exercise4Title;
    public static String exercise4Description;
    public static String exercise4Gif;
    public static String exercise4Video;
    public static String exercise5Title;
    public static String exercise5Description;
    public static String exercise5Gif;
    public static String exercise5Video;
    public static String exercise6Title;
    public static String exercise6Description;
    public static String exercise6Gif;
    public static String exercise6Video;
    public static String exercise7Title;
    public static String exercise7Description;
    public static String exercise7Gif;
    public static String exercise7Video;
    public static String exercise8Title;
    public static String exercise8Description;
    public static String exercise8Gif;
    public static String exercise8Video;
    public static String exercise9Title;
    public static String exercise9Description;
    public static String exercise9Gif;
    public static String exercise9Video;
    public static String exercise10Title;
    public static String exercise10Description;
    public static String exercise10Gif;
    public static String exercise10Video;
    public static String exercise11Title;
    public static String exercise11Description;
    public static String exercise11Gif;
    public static String exercise11Video;
    public static String exercise12Title;
    public static String exercise12Description;
    public static String exercise12Gif;
    public static String exercise12Video;
    public static String exercise13Title;
    public static String exercise13Description;
    public static String exercise13Gif;
    public static String exercise13Video;
    public static String exercise14Title;
    public static String exercise14Description;
    public static String exercise14Gif;
    public static String exercise14Video;
    public static String exercise15Title;
    public static String exercise15Description;
    public static String exercise15Gif;
    public static String exercise15Video;
    private ProgressBar circuloProgress;
    private TextView timerText;
    private TextView startText;
    /**
     * Default shared preferences; only the "pito" (alert sound) and "voz" (spoken text) booleans
     * are read from it, both defaulting to true when absent.
     */
    private SharedPreferences prefs;
    /**
     * Resource ids for the header image and strings; InfoDialog reads routineTitleResId,
     * routineDescResId, plansTitleResId and coachResource, so they must be set before it opens.
     */
    public static int imageResId;
    public static int dayResource;
    public static int routineTitleResId;
    public static int routineDescResId;
    public static int plansTitleResId;
    /**
     * Held as a String, not a resource id, so setText shows it as literal text.
     */
    public static String dayNumber;
    public static int coachResource;

    /**
     * Reads a boolean from the named preference file, false when the key is missing.
     */
    public boolean isPrefChecked(String s) {
        return getPreferenceMgr().getBoolean(s, false);
    }

    /**
     * Same lookup as isPrefChecked: a boolean from the named file with false as the default.
     */
    public boolean isPrefEnabled(String s) {
        return getPreferenceMgr().getBoolean(s, false);
    }

    /**
     * Remaining countdown time in milliseconds, starting at 10000. onTick stores each reading
     * here, so a later startTimer resumes from where the count stopped rather than from 10
     * seconds.
     */
    private long tiempoContinuo = 10000;
    /**
     * The running countdown, or null before the first start; startTimer cancels any previous one
     * so only one ever ticks.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it interrupts a countdown that was still live; onResume clears it
     * and restarts.
     */
    private boolean restartOnResume = false;

    /**
     * Created and initialised in onCreate; startTimer, onFinish and the pause button speak through
     * it.
     */
    private TextToSpeaker textToSpeaker = null;

    /**
     * Building an instance is enough: the constructor creates, fills and shows a bottom-sheet
     * style dialog. It reads the static fields, so it only makes sense after onCreate has set
     * them.
     */
    public class InfoDialog {

        InfoDialog(Context context){
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Window size, animation and gravity are set after setContentView, on the window the
            // dialog already owns.
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // dayNumber is a String, while the views below get int resource ids, which setText
            // resolves as string resources.
            TextView dia = dialog.findViewById(R.id.textDia);
            dia.setText(dayNumber);

            TextView plansResource = dialog.findViewById(R.id.textPlanes);
            plansResource.setText(plansTitleResId);

            TextView textResource = dialog.findViewById(R.id.textRutina);
            textResource.setText(routineTitleResId);

            TextView descResource = dialog.findViewById(R.id.textDesc);
            descResource.setText(routineDescResId);

            // The local views exerciseSeconds and restSeconds hide the static fields of the same
            // names, which is why the values are read through Dia01.
            TextView exerciseSeconds = dialog.findViewById(R.id.textTimeEx);
            exerciseSeconds.setText(Dia01.exerciseSeconds);

            TextView restSeconds = dialog.findViewById(R.id.textTimeRest);
            restSeconds.setText(Dia01.restSeconds);

            TextView dayTextResource = dialog.findViewById(R.id.textCoach);
            dayTextResource.setText(coachResource);


            // The OK button only dismisses; setCancelable(true) also lets back or an outside tap
            // close the dialog.
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {    dialog.dismiss();  }
            });
            dialog.show();
        }
    }

    /**
     * Back always returns to Plan5Est, whether or not a countdown is running.
     */
    @Override
    public void onBackPressed() {
        // Setting exit first makes any pending tick cancel and onFinish return early, and keeps
        // onPause from marking the countdown for restart.
        exit = true;
        finish();
        Intent intent = new Intent(this, Plan5Est.class);
        startActivity(intent);
    }

    // Set when the countdown is paused or another screen is opened
    private boolean salida = false;

    // Set when the user leaves this screen
    private boolean exit = false;

    /**
     * Starts or resumes the countdown from tiempoContinuo. It is called by the continue button and
     * by onResume after an interrupted run.
     */
    private void startTimer() {

        // Both flags are cleared here because the tick and finish callbacks stop as soon as either
        // one is true.
        salida = false; exit = false;
        // Cancelling the old countdown prevents two timers from writing to the same views and both
        // opening ActFrags.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(tiempoContinuo, 100) {

            @Override
            public void onFinish() {
                // A countdown stopped by pause, info, settings, a row tap or back must not go on
                // to the next screen.
                if (salida || exit) return;

                if (prefs.getBoolean("pito", true)){ AlertSound.playAlert(getApplicationContext()); }
                // The first exercise title is spoken as the player starts.
                if (prefs.getBoolean("voz", true)) { String text = exercise1Title; textToSpeaker.speak(text); }

                circuloProgress.setProgress(0);

                Intent intent = new Intent(Dia01.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, so back from ActFrags does not return here.
                finishAffinity();

            }

            @Override
            public void onTick(long millisUntilFinished) {

                // Flags are only checked on a tick, so a pause takes effect on the next tick;
                // tiempoContinuo keeps the last value stored before it.
                if (salida || exit) { cancel();}
                else  {

                    // Whole seconds left, truncated: 9950 ms shows "9", 999 ms shows "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    startText.setText("");
                    // Progress counts tenths of a second left: 10000 ms sets 100 and 6400 ms sets
                    // 64, so the bar drains as time runs out.
                    circuloProgress.setProgress((int) (millisUntilFinished / 100));
                    // Example: pausing when 6400 ms remain leaves tiempoContinuo at 6400, and the
                    // next startTimer runs a 6400 ms countdown.
                    tiempoContinuo = millisUntilFinished;}
            }
        };
        countdown.start();

        // The start phrase is spoken after start(), on every start and every resume.
        if (prefs.getBoolean("voz", true)) {

            String text = getResources().getString(R.string.start2);
            textToSpeaker.speak(text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Portrait is requested before the layout is inflated.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty; nothing here waits for initialisation before the
        // banner is requested.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The request configuration is applied here in onCreate, before the banner's posted load
        // runs, so it covers that request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Looked up before the subscription check and before posting showBannerAd, both of which
        // need it.
        adContainer = findViewById(R.id.ad_view_container);

        // Subscribers do not see the banner
        if (isPrefChecked(SubsActivity.PREF_SUB_MONTHLY)
                || isPrefChecked(SubsActivity.PREF_SUB_YEARLY)
                || isPrefChecked(SubsActivity.PREF_SUB_LIFETIME)
                || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        }
        else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers the ad until the view has been laid out, so getAdSize can usually read a
        // real container width. It runs whether or not the container was hidden above.
        adContainer.post(new Runnable() {
            @Override
            public void run() { showBannerAd(); }
        });

        // Day and plan values are set first because the header views below and InfoDialog read
        // them.
        dayNumber = "1";
        dayResource= R.string.dia1;
        routineTitleResId = R.string.est_warm_09;
        coachResource= R.string.est_plans_05_desc;
        routineDescResId = R.string.Desc_estiramientob;
        plansTitleResId = R.string.est_plans_05;
        imageResId = R.drawable.est_plans_05;

        ImageView imageActivity = findViewById(R.id.image);
        imageActivity.setImageResource(imageResId);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitleResId);

        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDescResId);

        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayNumber);

        // Durations are kept as strings: they go straight into TextViews, the info dialog and
        // StretchRoutine.
        exerciseSeconds = "20";
        restSeconds = "15";

        // Titles and descriptions are resolved from resources now; gif and video values are copied
        // from the ExerciseImages and StringConstants fields.
        exercise1Title = getResources().getString(R.string.est_10);
        exercise1Description = getResources().getString(R.string.Desc_est_10);
        exercise1Gif = ExerciseImages.stabilityImage10;
        exercise1Video = StringConstants.stabilityVideo10;

        exercise2Title = getResources().getString(R.string.est_11);
        exercise2Description = getResources().getString(R.string.Desc_est_11);
        exercise2Gif = ExerciseImages.stabilityImage11;
        exercise2Video = StringConstants.stabilityVideo11;

        exercise3Title = getResources().getString(R.string.est_19);
        exercise3Description = getResources().getString(R.string.Desc_est_19);
        exercise3Gif = ExerciseImages.stabilityImage19;
        exercise3Video = StringConstants.stabilityVideo19;

        exercise4Title = getResources().getString(R.string.est_20);
        exercise4Description = getResources().getString(R.string.Desc_est_20);
        exercise4Gif = ExerciseImages.stabilityImage20;
        exercise4Video = StringConstants.stabilityVideo20;

        exercise5Title = getResources().getString(R.string.est_26);
        exercise5Description = getResources().getString(R.string.Desc_est_26);
        exercise5Gif = ExerciseImages.stabilityImage26;
        exercise5Video = StringConstants.stabilityVideo26;

        exercise6Title = getResources().getString(R.string.est_27);
        exercise6Description = getResources().getString(R.string.Desc_est_27);
        exercise6Gif = ExerciseImages.stabilityImage27;
        exercise6Video = StringConstants.stabilityVideo27;

        exercise7Title = getResources().getString(R.string.est_30);
        exercise7Description = getResources().getString(R.string.Desc_est_30);
        exercise7Gif = ExerciseImages.stabilityImage30;
        exercise7Video = StringConstants.stabilityVideo30;

        exercise8Title = getResources().getString(R.string.est_45);
        exercise8Description = getResources().getString(R.string.Desc_est_45);
        exercise8Gif = ExerciseImages.stabilityImage45;
        exercise8Video = StringConstants.stabilityVideo45;

        exercise9Title = getResources().getString(R.string.est_46);
        exercise9Description = getResources().getString(R.string.Desc_est_46);
        exercise9Gif = ExerciseImages.stabilityImage46;
        exercise9Video = StringConstants.stabilityVideo46;

        // Slots 10 to 15 reuse the same sources as slots 1 to 6: est_10, est_11, est_19, est_20,
        // est_26 and est_27 in that order.
        exercise10Title = getResources().getString(R.string.est_10);
        exercise10Description = getResources().getString(R.string.Desc_est_10);
        exercise10Gif = ExerciseImages.stabilityImage10;
        exercise10Video = StringConstants.stabilityVideo10;

        exercise11Title = getResources().getString(R.string.est_11);
        exercise11Description = getResources().getString(R.string.Desc_est_11);
        exercise11Gif = ExerciseImages.stabilityImage11;
        exercise11Video = StringConstants.stabilityVideo11;

        exercise12Title = getResources().getString(R.string.est_19);
        exercise12Description = getResources().getString(R.string.Desc_est_19);
        exercise12Gif = ExerciseImages.stabilityImage19;
        exercise12Video = StringConstants.stabilityVideo19;

        exercise13Title = getResources().getString(R.string.est_20);
        exercise13Description = getResources().getString(R.string.Desc_est_20);
        exercise13Gif = ExerciseImages.stabilityImage20;
        exercise13Video = StringConstants.stabilityVideo20;

        exercise14Title = getResources().getString(R.string.est_26);
        exercise14Description = getResources().getString(R.string.Desc_est_26);
        exercise14Gif = ExerciseImages.stabilityImage26;
        exercise14Video = StringConstants.stabilityVideo26;

        exercise15Title = getResources().getString(R.string.est_27);
        exercise15Description = getResources().getString(R.string.Desc_est_27);
        exercise15Gif = ExerciseImages.stabilityImage27;
        exercise15Video = StringConstants.stabilityVideo27;

        // The fifteen title views are filled in slot order; text01 to text15 match exercise1Title
        // to exercise15Title.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exercise1Title);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(exercise2Title);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(exercise3Title);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(exercise4Title);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(exercise5Title);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(exercise6Title);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(exercise7Title);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(exercise8Title);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(exercise9Title);

        TextView text10 = findViewById(R.id.text10);
        text10.setText(exercise10Title);

        TextView text11 = findViewById(R.id.text11);
        text11.setText(exercise11Title);

        TextView text12 = findViewById(R.id.text12);
        text12.setText(exercise12Title);

        TextView text13 = findViewById(R.id.text13);
        text13.setText(exercise13Title);

        TextView text14 = findViewById(R.id.text14);
        text14.setText(exercise14Title);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(exercise15Title);

        // Each gif source is a string taken from ExerciseImages and is loaded through Glide into its
        // view.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exercise1Gif).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise8Gif).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise9Gif).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gif15);

        // Every row shows the same exercise duration, since this day uses one value for all
        // fifteen slots.
        TextView secsTV01 = findViewById(R.id.secs01);
        secsTV01.setText(exerciseSeconds);

        TextView secsTV02 = findViewById(R.id.secs02);
        secsTV02.setText(exerciseSeconds);

        TextView secsTV03 = findViewById(R.id.secs03);
        secsTV03.setText(exerciseSeconds);

        TextView secsTV04 = findViewById(R.id.secs04);
        secsTV04.setText(exerciseSeconds);

        TextView secsTV05 = findViewById(R.id.secs05);
        secsTV05.setText(exerciseSeconds);

        TextView secsTV06 = findViewById(R.id.secs06);
        secsTV06.setText(exerciseSeconds);

        TextView secsTV07 = findViewById(R.id.secs07);
        secsTV07.setText(exerciseSeconds);

        TextView secsTV08 = findViewById(R.id.secs08);
        secsTV08.setText(exerciseSeconds);

        TextView secsTV09 = findViewById(R.id.secs09);
        secsTV09.setText(exerciseSeconds);

        TextView secsTV10 = findViewById(R.id.secs10);
        secsTV10.setText(exerciseSeconds);

        TextView secsTV11 = findViewById(R.id.secs11);
        secsTV11.setText(exerciseSeconds);

        TextView secsTV12 = findViewById(R.id.secs12);
        secsTV12.setText(exerciseSeconds);

        TextView secsTV13 = findViewById(R.id.secs13);
        secsTV13.setText(exerciseSeconds);

        TextView secsTV14 = findViewById(R.id.secs14);
        secsTV14.setText(exerciseSeconds);

        TextView secsTV15 = findViewById(R.id.secs15);
        secsTV15.setText(exerciseSeconds);

        // Each row layout is the tap target for the exercise shown in it, from layoutEjer01 to
        // layoutEjer15.
        LinearLayout clickEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout clickEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout clickEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout clickEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout clickEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout clickEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout clickEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout clickEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout clickEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout clickEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout clickEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout clickEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout clickEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout clickEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout clickEjer15 = findViewById(R.id.layoutEjer15);

        // Each row stops a running countdown by setting both flags, then opens the detail screen
        // with that exercise's four values. The extra keys "titulo", "desc", "gif" and "video"
        // must match what DetailActCls reads.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(routineTitleResId, routineDescResId, String.valueOf(Dia01.exerciseSeconds), String.valueOf(Dia01.restSeconds),
                new String[]{exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title, exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
                new String[]{exercise1Description, exercise2Description, exercise3Description, exercise4Description, exercise5Description, exercise6Description, exercise7Description, exercise8Description, exercise9Description, exercise10Description, exercise11Description, exercise12Description, exercise13Description, exercise14Description, exercise15Description},
                new String[]{exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
                new String[]{exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});
        // Passes the plan key "EstPlan5" and day 1 to StretchRoutine after the routine data has
        // been set.
        StretchRoutine.planDay("EstPlan5", 1);
        clickEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                salida = true; exit = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Description);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent); } });

        clickEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                salida = true; exit = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Description);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent); } });

        clickEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                salida = true; exit = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Description);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent); } });

        clickEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                salida = true; exit = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Description);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent); } });

        clickEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                salida = true; exit = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Description);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent); } });

        clickEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                salida = true; exit = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Description);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent); } });

        clickEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                salida = true; exit = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Description);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent); } });

        clickEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                salida = true; exit = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Description);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent); } });

        clickEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                salida = true; exit = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Description);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent); } });

        clickEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                salida = true; exit = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Description);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent); } });

        clickEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                salida = true; exit = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Description);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent); } });

        clickEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                salida = true; exit = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Description);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent); } });

        clickEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                salida = true; exit = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Description);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent); } });

        clickEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                salida = true; exit = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Description);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent); } });

        clickEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                salida = true; exit = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Description);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent); } });

        // The countdown views are looked up only here, after the row listeners; startTimer needs
        // them before its first tick.
        circuloProgress = findViewById(R.id.progressBar);
        // The rotation flips the bar's fill direction on screen.
        circuloProgress.setRotation(180);
        timerText = findViewById(R.id.timer);
        startText = findViewById(R.id.timer2);
        // startText shows the start prompt until the first tick clears it.
        startText.setText(R.string.start);

        // The speaker must be initialised before the first startTimer or pause tap, since both
        // call speak.
        textToSpeaker = new TextToSpeaker();
        textToSpeaker.init(this);

        ImageView closeButton = findViewById(R.id.buttonClose);
        // Closing follows the same path as the back button.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {  onBackPressed();  }
        });

        // Opening the menu sets no flag, so a running countdown keeps going behind it.
        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { new MenuDialog(Dia01.this); }
        });

        ImageView editarButton = findViewById(R.id.buttonEditar);
        editarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v){

                // Only salida is set, so the countdown stops on its next tick; onPause then skips
                // the restart because a flag is already set.
                salida=true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);}
        });

        // Loaded after the listeners are set up but before any can fire, since clicks are only
        // delivered after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView infoButton = findViewById(R.id.buttonInfo);
        // Showing info sets salida, pausing a running countdown; it needs continue to start again.
        infoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {  salida = true; new InfoDialog(Dia01.this);
            }
        });

        // Continue resumes from tiempoContinuo, and before any pause it starts the full 10
        // seconds.
        ImageView continuarButton = findViewById(R.id.continuar);
        continuarButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {   startTimer(); }
        });

        // Pausing only sets salida; the countdown object keeps existing until the next tick calls
        // cancel.
        ImageView detenerButton = findViewById(R.id.pausa);
        detenerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The pause phrase is spoken even when no countdown is running.
                if (prefs.getBoolean("voz", true)) {String text = getResources().getString(R.string.sn_pause);
                    textToSpeaker.speak(text); }
                salida = true;
            }
        });

        // Hands the launching intent to onNewIntent once creation is done.
        onNewIntent(getIntent());
    }

    /**
     * The banner is destroyed before the activity so the ad releases its resources while the view
     * still exists.
     */
    @Override
    public void onDestroy() {

        if (banner_ad != null) { banner_ad.destroy(); }

        super.onDestroy();
    }

    /**
     * Pauses the banner and, through the flags, tells a live countdown apart from one already
     * paused or left.
     */
    @Override
    public void onPause() {

        // Null until the posted showBannerAd has run, hence the check.
        if (banner_ad != null) { banner_ad.pause(); }

        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(salida || exit)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * super.onResume runs first; a countdown that onPause interrupted is then restarted from
     * tiempoContinuo.
     */
    @Override
    public void onResume() {

        super.onResume();
        // The flag is cleared before startTimer so one interruption causes exactly one restart.
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }
        // Resumes the banner paused in onPause, when one was created.
        if (banner_ad != null) { banner_ad.resume(); }
    }
}
