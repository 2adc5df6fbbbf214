/*
 * Runs one day of a stretching plan: it fills static title, description, animation and video slots
 * for fifteen exercises, shows them in the layout, and passes them to StretchRoutine. Tapping an
 * exercise row opens DetailActCls with that slot's data. A short countdown, started from the play
 * button, gives a lead-in; when it finishes it speaks the first exercise title and replaces the
 * task with ActFrags. The flags isPaused and isLeaving, the field remainingMillis and the
 * lifecycle methods decide when the countdown stops and where it resumes. A bottom banner ad is
 * loaded after layout and follows the activity's pause, resume and destroy.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Plan1Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

/**
 * Each exercise has one slot number, 1 to 15, and the number is the same across the title, desc,
 * gif and video fields and across the text, secs, gif and layoutEjer view ids.
 */
public class Dia18 extends AppCompatActivity {
    private ProgressBar progressBar;
    private TextView timerText, timerSubText;

    private TextToSpeaker voiceSpeaker = null;
    /**
     * Set by the pause, settings, info and exercise-row taps; the countdown checks it on each tick
     * and cancels itself when it is true.
     */
    private boolean isPaused = false;
    /**
     * Set by back and by exercise-row taps and read next to isPaused, so either flag is enough to
     * stop ticks and to skip onFinish.
     */
    private boolean isLeaving = false;
    /**
     * Milliseconds left in the lead-in, 10000 at first. Each tick overwrites it, so the next
     * startCountdown carries on from the last shown value instead of starting from ten seconds
     * again.
     */
    private long remainingMillis = 1000 * 10;
    /**
     * The single countdown this activity drives; startCountdown cancels the old one before it
     * replaces it.
     */
    private TickCountdown countdown;
    /**
     * True only when onPause cancelled a running countdown; onResume clears it and restarts from
     * remainingMillis.
     */
    private boolean restartOnResume = false;

    private AdView adView; private FrameLayout adContainer;
    /**
     * Converts the container width from pixels to dp for an adaptive anchored banner. Before
     * layout the width is 0, so the screen width is used instead. Example: 1080 px at density 2.75
     * gives 1080 / 2.75 = 392.7, cast to 392 dp.
     */
    private AdSize createAdSize() { Display display = getWindowManager().getDefaultDisplay(); DisplayMetrics outMetrics = new DisplayMetrics(); display.getMetrics(outMetrics); float density = outMetrics.density; float adWidthPixels = adContainer.getWidth(); if (adWidthPixels == 0) { adWidthPixels = outMetrics.widthPixels; } int adWidth = (int) (adWidthPixels / density); return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth); }

    /**
     * A private named preferences file, separate from the default preferences held in prefs; only
     * isPrefSet and isPrefEnabled read it.
     */
    private SharedPreferences getPrefs(){ return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE); }

    /**
     * Builds a new AdView on each call and clears the container first, so the container holds at
     * most one banner.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // The view is added before the size is worked out; createAdSize reads adContainer's width,
        // not the AdView's.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * The app's default preferences, read for the "pito" and "voz" switches. Assigned near the end
     * of onCreate, before any click or timer callback can read it.
     */
    private SharedPreferences prefs;

    /**
     * Static, so the values stay after this activity is gone and are overwritten by the next
     * onCreate. Slots 10 to 15 repeat slots 1 to 6.
     */
    public static String titleSlot1, titleSlot2, titleSlot3, titleSlot4, titleSlot5, titleSlot6, titleSlot7, titleSlot8, titleSlot9, titleSlot10, titleSlot11, titleSlot12, titleSlot13, titleSlot14, titleSlot15;
    public static String descSlot1, descSlot2, descSlot3, descSlot4, descSlot5, descSlot6, descSlot7, descSlot8, descSlot9, descSlot10, descSlot11, descSlot12, descSlot13, descSlot14, descSlot15;
    public static String gifSlot1, gifSlot2, gifSlot3, gifSlot4, gifSlot5, gifSlot6, gifSlot7, gifSlot8, gifSlot9, gifSlot10, gifSlot11, gifSlot12, gifSlot13, gifSlot14, gifSlot15;
    public static String videoSlot1, videoSlot2, videoSlot3, videoSlot4, videoSlot5, videoSlot6, videoSlot7, videoSlot8, videoSlot9, videoSlot10, videoSlot11, videoSlot12, videoSlot13, videoSlot14, videoSlot15;
    /**
     * Strings, not numbers: they go straight into TextViews and Intent extras.
     */
    public static String exerciseSeconds, restSeconds, dayNumber;
    /**
     * String and drawable resource ids, set in onCreate and read by InfoDialog.
     */
    public static int imageRes, routineRes, descRes, coachRes, dayNameRes, planRes;

    /**
     * Building an instance shows the dialog at once; the object is not kept, and the dialog closes
     * through its OK button or, since it is cancelable, by back or an outside tap.
     */
    public class InfoDialog { InfoDialog(Context parent) {
        Dialog dialog = new Dialog(parent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own shape show; full width, bottom
        // gravity and the slide style make it a bottom sheet.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_info_planes_rutina);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        ((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumber);
        ((TextView) dialog.findViewById(R.id.textPlanes)).setText(planRes);
        ((TextView) dialog.findViewById(R.id.textRutina)).setText(routineRes);
        ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
        ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
        ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
        ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachRes);

        // OK only dismisses. The countdown was already paused by the info button and stays paused
        // until play is tapped.
        Button button = dialog.findViewById(R.id.buttonOk);
        button.setOnClickListener(new View.OnClickListener() { @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show(); }
    }

    /**
     * Marking the screen as leaving makes the next tick cancel the countdown, so no callback fires
     * after finish.
     */
    @Override
    public void onBackPressed() {
        isLeaving = true;
        finish();
        // Opens the plan screen explicitly rather than relying on the back stack.
        Intent r = new Intent(this, Plan1Est.class); startActivity(r);
    }

/////////// TIMER ///////////
    private void startCountdown() {
        // Clearing both flags first matters: a paused or left countdown would cancel itself on its
        // first tick otherwise.
        isPaused = false;
        isLeaving = false;
        // Taken once here; later ticks update remainingMillis but this countdown keeps its own
        // total.
        final long total = remainingMillis;

        // Without this cancel, repeated play taps would leave several countdowns ticking and
        // finishing.
        if (countdown != null) countdown.cancel();
        // The second argument, 100, goes with the division by 100 in onTick, which turns the
        // milliseconds left into the progress value.
        countdown = new TickCountdown(total, 100) {
            @Override
            public void onTick(long millisUntilFinished) { if (isPaused || isLeaving) { cancel(); return; }
                // Whole seconds, rounded down: 4350 ms left shows "4", and anything under 1000
                // shows "0".
                String seconds = String.valueOf((millisUntilFinished / 1000));
                timerText.setText(seconds);
                timerSubText.setText("");
                // Progress tracks time left, not time spent: 4350 ms gives 43, and the full 10000
                // ms gives 100.
                int timerInterval = (int) (millisUntilFinished / 100);
                progressBar.setProgress(timerInterval);
                // Saved on every tick, so pause, onPause and detail taps all resume from the last
                // displayed moment.
                remainingMillis = millisUntilFinished;
            }
            @Override
            public void onFinish() {
                // A countdown that was paused or left does nothing at its end, so it neither plays
                // the alert nor navigates.
                if (isPaused || isLeaving) return;
                // "pito" and "voz" default to true, so the alert and the speech happen until a
                // setting turns them off.
                if (prefs.getBoolean("pito", true)) app.sound.AlertSound.playAlert(getApplicationContext()); /*Alert Sound*/
                // Announces the first exercise's title while moving on to the exercise screen.
                if (prefs.getBoolean("voz", true)) { String text = titleSlot1; voiceSpeaker.speak(text); }

                progressBar.setProgress(0);
                Intent intent = new Intent(Dia18.this, ActFrags.class);
                // finishAffinity removes this activity and the others below it in the task, so
                // back from ActFrags does not return here.
                startActivity(intent); overridePendingTransition(0, 0); finishAffinity();
            }
        };
        countdown.start();
        // Spoken after start, on every call, including a restart from onResume.
        if (prefs.getBoolean("voz", true)) { String text = getResources().getString(R.string.start2); voiceSpeaker.speak(text); }
    }

    /**
     * Reads a flag from the named file; a missing key counts as false, so the banner shows when
     * nothing has been stored.
     */
    public boolean isPrefSet(String pref){
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(pref, false);
    }

    /**
     * Same read as isPrefSet: same file, same false default.
     */
    public boolean isPrefEnabled(String pref){
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(pref, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so the activity is not recreated on rotation and the countdown state
        // is not lost that way.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty; the banner request is not gated on it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Registers test device ids before any request is built. loadBannerAd runs later through
        // post, so this is in place first.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // The banner is hidden for users with an active purchase
        if ( isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefSet(SubsActivity.PREF_SUB_ACTIVE) ) { adContainer.setVisibility(View.GONE); } else { adContainer.setVisibility(View.VISIBLE); }
        // Posting defers the load until the container has been laid out, so createAdSize usually
        // sees a real width. The load runs whether or not the container was hidden just above.
        adContainer.post(new Runnable() {
            @Override
            public void run() { loadBannerAd(); }
        });

        // Day-level values shown in the header here and read again by InfoDialog.
        dayNumber = "18"; dayNameRes = R.string.dia18; routineRes = R.string.musculo_13; coachRes = R.string.est_flexibility; descRes = R.string.Desc_estiramientoa; planRes = R.string.est_plans_01; imageRes = R.drawable.est_plans_01;
        ImageView imageSource = findViewById(R.id.image); imageSource.setImageResource(imageRes);
        TextView tituloSource = findViewById(R.id.titulo); tituloSource.setText(routineRes);
        TextView descSource = findViewById(R.id.desc); descSource.setText(descRes);
        TextView diadSource = findViewById(R.id.textDia); diadSource.setText(dayNumber);

        // 30 and 15 seconds per exercise and rest, kept as strings for TextViews and passed again
        // through String.valueOf.
        exerciseSeconds = "30"; restSeconds = "15";

        // Slots 1 to 9 load nine distinct stretches from string resources.
        titleSlot1 = getResources().getString(R.string.est_10);
        descSlot1 = getResources().getString(R.string.Desc_est_10);
        titleSlot2 = getResources().getString(R.string.est_11);
        descSlot2 = getResources().getString(R.string.Desc_est_11);
        titleSlot3 = getResources().getString(R.string.est_19);
        descSlot3 = getResources().getString(R.string.Desc_est_19);
        titleSlot4 = getResources().getString(R.string.est_20);
        descSlot4 = getResources().getString(R.string.Desc_est_20);
        titleSlot5 = getResources().getString(R.string.est_30);
        descSlot5 = getResources().getString(R.string.Desc_est_30);
        titleSlot6 = getResources().getString(R.string.est_39);
        descSlot6 = getResources().getString(R.string.Desc_est_39);
        titleSlot7 = getResources().getString(R.string.est_40);
        descSlot7 = getResources().getString(R.string.Desc_est_40);
        titleSlot8 = getResources().getString(R.string.est_67);
        descSlot8 = getResources().getString(R.string.Desc_est_67);
        titleSlot9 = getResources().getString(R.string.est_68);
        descSlot9 = getResources().getString(R.string.Desc_est_68);

            // Slots 10 to 15 reuse the resources of slots 1 to 6, so the sequence runs those six a
            // second time.
            titleSlot10 = getResources().getString(R.string.est_10);
            descSlot10 = getResources().getString(R.string.Desc_est_10);
            titleSlot11 = getResources().getString(R.string.est_11);
            descSlot11 = getResources().getString(R.string.Desc_est_11);
            titleSlot12 = getResources().getString(R.string.est_19);
            descSlot12 = getResources().getString(R.string.Desc_est_19);
            titleSlot13 = getResources().getString(R.string.est_20);
            descSlot13 = getResources().getString(R.string.Desc_est_20);
            titleSlot14 = getResources().getString(R.string.est_30);
            descSlot14 = getResources().getString(R.string.Desc_est_30);
            titleSlot15 = getResources().getString(R.string.est_39);
            descSlot15 = getResources().getString(R.string.Desc_est_39);


        // Animation sources, in the same order as the titles.
        gifSlot1 = ExerciseImages.stabilityImage10;
        gifSlot2 = ExerciseImages.stabilityImage11;
        gifSlot3 = ExerciseImages.stabilityImage19;
        gifSlot4 = ExerciseImages.stabilityImage20;
        gifSlot5 = ExerciseImages.stabilityImage30;
        gifSlot6 = ExerciseImages.stabilityImage39;
        gifSlot7 = ExerciseImages.stabilityImage40;
        gifSlot8 = ExerciseImages.stabilityImage67;
        gifSlot9 = ExerciseImages.stabilityImage68;

            // Same repeat as the titles: slots 10 to 15 reuse slots 1 to 6.
            gifSlot10 = ExerciseImages.stabilityImage10;
            gifSlot11 = ExerciseImages.stabilityImage11;
            gifSlot12 = ExerciseImages.stabilityImage19;
            gifSlot13 = ExerciseImages.stabilityImage20;
            gifSlot14 = ExerciseImages.stabilityImage30;
            gifSlot15 = ExerciseImages.stabilityImage39;

            // Video values follow the same slot order and the same repeat.
            videoSlot1 = StringConstants.stabilityVideo10;
            videoSlot2 = StringConstants.stabilityVideo11;
            videoSlot3 = StringConstants.stabilityVideo19;
            videoSlot4 = StringConstants.stabilityVideo20;
            videoSlot5 = StringConstants.stabilityVideo30;
            videoSlot6 = StringConstants.stabilityVideo39;
            videoSlot7 = StringConstants.stabilityVideo40;
            videoSlot8 = StringConstants.stabilityVideo67;
            videoSlot9 = StringConstants.stabilityVideo68;

                videoSlot10 = StringConstants.stabilityVideo10;
                videoSlot11 = StringConstants.stabilityVideo11;
                videoSlot12 = StringConstants.stabilityVideo19;
                videoSlot13 = StringConstants.stabilityVideo20;
                videoSlot14 = StringConstants.stabilityVideo30;
                videoSlot15 = StringConstants.stabilityVideo39;


        // Each row's title goes to the text view with the matching number.
        TextView nombreDia1 = findViewById(R.id.text01); nombreDia1.setText(titleSlot1);
        TextView nombreDia2 = findViewById(R.id.text02); nombreDia2.setText(titleSlot2);
        TextView nombreDia3 = findViewById(R.id.text03); nombreDia3.setText(titleSlot3);
        TextView nombreDia4 = findViewById(R.id.text04); nombreDia4.setText(titleSlot4);
        TextView nombreDia5 = findViewById(R.id.text05); nombreDia5.setText(titleSlot5);
        TextView nombreDia6 = findViewById(R.id.text06); nombreDia6.setText(titleSlot6);
        TextView nombreDia7 = findViewById(R.id.text07); nombreDia7.setText(titleSlot7);
        TextView nombreDia8 = findViewById(R.id.text08); nombreDia8.setText(titleSlot8);
        TextView nombreDia9 = findViewById(R.id.text09); nombreDia9.setText(titleSlot9);
        TextView nombreDia10 = findViewById(R.id.text10); nombreDia10.setText(titleSlot10);
        TextView nombreDia11 = findViewById(R.id.text11); nombreDia11.setText(titleSlot11);
        TextView nombreDia12 = findViewById(R.id.text12); nombreDia12.setText(titleSlot12);
        TextView nombreDia13 = findViewById(R.id.text13); nombreDia13.setText(titleSlot13);
        TextView nombreDia14 = findViewById(R.id.text14); nombreDia14.setText(titleSlot14);
        TextView nombreDia15 = findViewById(R.id.text15); nombreDia15.setText(titleSlot15);

        // Glide loads each slot's animation source into its GifImageView, tied to this activity's
        // lifecycle.
        GifImageView gifView1 = findViewById(R.id.gif01); com.bumptech.glide.Glide.with(this).load(gifSlot1).into(gifView1);
        GifImageView gifView2 = findViewById(R.id.gif02); com.bumptech.glide.Glide.with(this).load(gifSlot2).into(gifView2);
        GifImageView gifView3 = findViewById(R.id.gif03); com.bumptech.glide.Glide.with(this).load(gifSlot3).into(gifView3);
        GifImageView gifView4 = findViewById(R.id.gif04); com.bumptech.glide.Glide.with(this).load(gifSlot4).into(gifView4);
        GifImageView gifView5 = findViewById(R.id.gif05); com.bumptech.glide.Glide.with(this).load(gifSlot5).into(gifView5);
        GifImageView gifView6 = findViewById(R.id.gif06); com.bumptech.glide.Glide.with(this).load(gifSlot6).into(gifView6);
        GifImageView gifView7 = findViewById(R.id.gif07); com.bumptech.glide.Glide.with(this).load(gifSlot7).into(gifView7);
        GifImageView gifView8 = findViewById(R.id.gif08); com.bumptech.glide.Glide.with(this).load(gifSlot8).into(gifView8);
        GifImageView gifView9 = findViewById(R.id.gif09); com.bumptech.glide.Glide.with(this).load(gifSlot9).into(gifView9);

            GifImageView gifView10 = findViewById(R.id.gif10); com.bumptech.glide.Glide.with(this).load(gifSlot10).into(gifView10);
            GifImageView gifView11 = findViewById(R.id.gif11); com.bumptech.glide.Glide.with(this).load(gifSlot11).into(gifView11);
            GifImageView gifView12 = findViewById(R.id.gif12); com.bumptech.glide.Glide.with(this).load(gifSlot12).into(gifView12);
            GifImageView gifView13 = findViewById(R.id.gif13); com.bumptech.glide.Glide.with(this).load(gifSlot13).into(gifView13);
            GifImageView gifView14 = findViewById(R.id.gif14); com.bumptech.glide.Glide.with(this).load(gifSlot14).into(gifView14);
            GifImageView gifView15 = findViewById(R.id.gif15); com.bumptech.glide.Glide.with(this).load(gifSlot15).into(gifView15);

        // Every row shows the same exerciseSeconds value; no per-exercise duration exists.
        TextView timerExer1 = findViewById(R.id.secs01); timerExer1.setText(exerciseSeconds);
        TextView timerExer2 = findViewById(R.id.secs02); timerExer2.setText(exerciseSeconds);
        TextView timerExer3 = findViewById(R.id.secs03); timerExer3.setText(exerciseSeconds);
        TextView timerExer4 = findViewById(R.id.secs04); timerExer4.setText(exerciseSeconds);
        TextView timerExer5 = findViewById(R.id.secs05); timerExer5.setText(exerciseSeconds);
        TextView timerExer6 = findViewById(R.id.secs06); timerExer6.setText(exerciseSeconds);
        TextView timerExer7 = findViewById(R.id.secs07); timerExer7.setText(exerciseSeconds);
        TextView timerExer8 = findViewById(R.id.secs08); timerExer8.setText(exerciseSeconds);
        TextView timerExer9 = findViewById(R.id.secs09); timerExer9.setText(exerciseSeconds);
        TextView timerExer10 = findViewById(R.id.secs10); timerExer10.setText(exerciseSeconds);
        TextView timerExer11 = findViewById(R.id.secs11); timerExer11.setText(exerciseSeconds);
        TextView timerExer12 = findViewById(R.id.secs12); timerExer12.setText(exerciseSeconds);
        TextView timerExer13 = findViewById(R.id.secs13); timerExer13.setText(exerciseSeconds);
        TextView timerExer14 = findViewById(R.id.secs14); timerExer14.setText(exerciseSeconds);
        TextView timerExer15 = findViewById(R.id.secs15); timerExer15.setText(exerciseSeconds);

        // The clickable rows, one for each slot, wired below to open the detail screen.
        LinearLayout eject1 = findViewById(R.id.layoutEjer01); LinearLayout eject2 = findViewById(R.id.layoutEjer02); LinearLayout eject3 = findViewById(R.id.layoutEjer03); LinearLayout eject4 = findViewById(R.id.layoutEjer04); LinearLayout eject5 = findViewById(R.id.layoutEjer05);
        LinearLayout eject6 = findViewById(R.id.layoutEjer06); LinearLayout eject7 = findViewById(R.id.layoutEjer07); LinearLayout eject8 = findViewById(R.id.layoutEjer08); LinearLayout eject9 = findViewById(R.id.layoutEjer09); LinearLayout eject10 = findViewById(R.id.layoutEjer10);
        LinearLayout eject11 = findViewById(R.id.layoutEjer11); LinearLayout eject12 = findViewById(R.id.layoutEjer12); LinearLayout eject13 = findViewById(R.id.layoutEjer13); LinearLayout eject14 = findViewById(R.id.layoutEjer14); LinearLayout eject15 = findViewById(R.id.layoutEjer15);

        // Opening a detail screen pauses and abandons the countdown. remainingMillis keeps the
        // time left for a later start.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(routineRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{titleSlot1, titleSlot2, titleSlot3, titleSlot4, titleSlot5, titleSlot6, titleSlot7, titleSlot8, titleSlot9, titleSlot10, titleSlot11, titleSlot12, titleSlot13, titleSlot14, titleSlot15},
                new String[]{descSlot1, descSlot2, descSlot3, descSlot4, descSlot5, descSlot6, descSlot7, descSlot8, descSlot9, descSlot10, descSlot11, descSlot12, descSlot13, descSlot14, descSlot15},
                new String[]{gifSlot1, gifSlot2, gifSlot3, gifSlot4, gifSlot5, gifSlot6, gifSlot7, gifSlot8, gifSlot9, gifSlot10, gifSlot11, gifSlot12, gifSlot13, gifSlot14, gifSlot15},
                new String[]{videoSlot1, videoSlot2, videoSlot3, videoSlot4, videoSlot5, videoSlot6, videoSlot7, videoSlot8, videoSlot9, videoSlot10, videoSlot11, videoSlot12, videoSlot13, videoSlot14, videoSlot15});
        // Records the plan key and the day number, 18, next to the routine data passed just above.
        StretchRoutine.planDay("EstPlan1", 18);
        // Each row handler passes its own slot's four values as the extras "titulo", "desc", "gif"
        // and "video".
        eject1.setOnClickListener(new View.OnClickListener() { @Override
            public void onClick(View v) { isPaused = true; isLeaving = true;
                Intent intent1 = new Intent(getApplicationContext(), DetailActCls.class);
                intent1.putExtra("titulo", titleSlot1);
                intent1.putExtra("desc", descSlot1);
                intent1.putExtra("gif", gifSlot1);
                intent1.putExtra("video", videoSlot1);
                startActivity(intent1);
            }
        });

        eject2.setOnClickListener(new View.OnClickListener() { @Override
            public void onClick(View v) { isPaused = true; isLeaving = true;
                Intent intent2 = new Intent(getApplicationContext(), DetailActCls.class);
                intent2.putExtra("titulo", titleSlot2);
                intent2.putExtra("desc", descSlot2);
                intent2.putExtra("gif", gifSlot2);
                intent2.putExtra("video", videoSlot2);
                startActivity(intent2);
            }
        });

        eject3.setOnClickListener(new View.OnClickListener() { @Override
            public void onClick(View v) { isPaused = true; isLeaving = true;
                Intent intent3 = new Intent(getApplicationContext(), DetailActCls.class);
                intent3.putExtra("titulo", titleSlot3);
                intent3.putExtra("desc", descSlot3);
                intent3.putExtra("gif", gifSlot3);
                intent3.putExtra("video", videoSlot3);
                startActivity(intent3);
            }
        });

        eject4.setOnClickListener(new View.OnClickListener() { @Override
            public void onClick(View v) { isPaused = true; isLeaving = true;
                Intent intent4 = new Intent(getApplicationContext(), DetailActCls.class);
                intent4.putExtra("titulo", titleSlot4);
                intent4.putExtra("desc", descSlot4);
                intent4.putExtra("gif", gifSlot4);
                intent4.putExtra("video", videoSlot4);
                startActivity(intent4);
            }
        });

        eject5.setOnClickListener(new View.OnClickListener() { @Override
            public void onClick(View v) { isPaused = true; isLeaving = true;
                Intent intent5 = new Intent(getApplicationContext(), DetailActCls.class);
                intent5.putExtra("titulo", titleSlot5);
                intent5.putExtra("desc", descSlot5);
                intent5.putExtra("gif", gifSlot5);
                intent5.putExtra("video", videoSlot5);
                startActivity(intent5);
            }
        });

        eject6.setOnClickListener(new View.OnClickListener() { @Override
            public void onClick(View v) { isPaused = true; isLeaving = true;
                Intent intent6 = new Intent(getApplicationContext(), DetailActCls.class);
                intent6.putExtra("titulo", titleSlot6);
                intent6.putExtra("desc", descSlot6);
                intent6.putExtra("gif", gifSlot6);
                intent6.putExtra("video", videoSlot6);
                startActivity(intent6);
            }
        });

        eject7.setOnClickListener(new View.OnClickListener() { @Override
            public void onClick(View v) { isPaused = true; isLeaving = true;
                Intent intent7 = new Intent(getApplicationContext(), DetailActCls.class);
                intent7.putExtra("titulo", titleSlot7);
                intent7.putExtra("desc", descSlot7);
                intent7.putExtra("gif", gifSlot7);
                intent7.putExtra("video", videoSlot7);
                startActivity(intent7);
            }
        });

        eject8.setOnClickListener(new View.OnClickListener() { @Override
            public void onClick(View v) { isPaused = true; isLeaving = true;
                Intent intent8 = new Intent(getApplicationContext(), DetailActCls.class);
                intent8.putExtra("titulo", titleSlot8);
                intent8.putExtra("desc", descSlot8);
                intent8.putExtra("gif", gifSlot8);
                intent8.putExtra("video", videoSlot8);
                startActivity(intent8);
            }
        });

        eject9.setOnClickListener(new View.OnClickListener() { @Override
            public void onClick(View v) { isPaused = true; isLeaving = true;
                Intent intent9 = new Intent(getApplicationContext(), DetailActCls.class);
                intent9.putExtra("titulo", titleSlot9);
                intent9.putExtra("desc", descSlot9);
                intent9.putExtra("gif", gifSlot9);
                intent9.putExtra("video", videoSlot9);
                startActivity(intent9);
            }
        });

        eject10.setOnClickListener(new View.OnClickListener() { @Override
            public void onClick(View v) { isPaused = true; isLeaving = true;
                Intent intent10 = new Intent(getApplicationContext(), DetailActCls.class);
                intent10.putExtra("titulo", titleSlot10);
                intent10.putExtra("desc", descSlot10);
                intent10.putExtra("gif", gifSlot10);
                intent10.putExtra("video", videoSlot10);
                startActivity(intent10);
            }
        });

        eject11.setOnClickListener(new View.OnClickListener() { @Override
            public void onClick(View v) { isPaused = true; isLeaving = true;
                Intent intent11 = new Intent(getApplicationContext(), DetailActCls.class);
                intent11.putExtra("titulo", titleSlot11);
                intent11.putExtra("desc", descSlot11);
                intent11.putExtra("gif", gifSlot11);
                intent11.putExtra("video", videoSlot11);
                startActivity(intent11);
            }
        });

        eject12.setOnClickListener(new View.OnClickListener() { @Override
            public void onClick(View v) { isPaused = true; isLeaving = true;
                Intent intent12 = new Intent(getApplicationContext(), DetailActCls.class);
                intent12.putExtra("titulo", titleSlot12);
                intent12.putExtra("desc", descSlot12);
                intent12.putExtra("gif", gifSlot12);
                intent12.putExtra("video", videoSlot12);
                startActivity(intent12);
            }
        });

        eject13.setOnClickListener(new View.OnClickListener() { @Override
            public void onClick(View v) { isPaused = true; isLeaving = true;
                Intent intent13 = new Intent(getApplicationContext(), DetailActCls.class);
                intent13.putExtra("titulo", titleSlot13);
                intent13.putExtra("desc", descSlot13);
                intent13.putExtra("gif", gifSlot13);
                intent13.putExtra("video", videoSlot13);
                startActivity(intent13);
            }
        });

        eject14.setOnClickListener(new View.OnClickListener() { @Override
            public void onClick(View v) { isPaused = true; isLeaving = true;
                Intent intent14 = new Intent(getApplicationContext(), DetailActCls.class);
                intent14.putExtra("titulo", titleSlot14);
                intent14.putExtra("desc", descSlot14);
                intent14.putExtra("gif", gifSlot14);
                intent14.putExtra("video", videoSlot14);
                startActivity(intent14);
            }
        });

        eject15.setOnClickListener(new View.OnClickListener() { @Override
            public void onClick(View v) { isPaused = true; isLeaving = true;
                Intent intent15 = new Intent(getApplicationContext(), DetailActCls.class);
                intent15.putExtra("titulo", titleSlot15);
                intent15.putExtra("desc", descSlot15);
                intent15.putExtra("gif", gifSlot15);
                intent15.putExtra("video", videoSlot15);
                startActivity(intent15);
            }
        });

        // The timer views are looked up here, after the row setup and before any tap can start the
        // countdown that writes to them.
        progressBar = findViewById(R.id.progressBar);
        // Rotated by 180 degrees, so a fill that shrinks with time left empties from the opposite
        // side.
        progressBar.setRotation(180); /*Rotación*/
        timerText = findViewById(R.id.timer);
        timerSubText = findViewById(R.id.timer2);
        // Shows the start prompt until the first tick clears timerSubText.
        timerSubText.setText(R.string.start);

        // Must be set up before play can be tapped, because startCountdown and onFinish call speak
        // on it.
        voiceSpeaker = new TextToSpeaker();
        voiceSpeaker.init(this);

        // Close goes through onBackPressed, so it sets isLeaving and opens the plan screen too.
        ImageView cerrar = findViewById(R.id.buttonClose); cerrar.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { onBackPressed(); } });
        ImageView menu = findViewById(R.id.buttonMenu); menu.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { new MenuDialog(Dia18.this); } });
        // Only isPaused is set, so onPause will not arrange a restart; after returning, the user
        // must tap play.
        ImageView configuracion = findViewById(R.id.buttonEditar); configuracion.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { isPaused = true; Intent intent = new Intent(getApplication(), UserSettingsActivity.class); startActivity(intent); } });
        // Set after the listeners but still inside onCreate, so no handler can read it while it is
        // null.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Pauses first, so the countdown stops while the info sheet is open.
        ImageView informacion = findViewById(R.id.buttonInfo); informacion.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { isPaused = true; new InfoDialog(Dia18.this); } });
        // Play starts or resumes from remainingMillis; the pause button, just below, sets the flag
        // that this clears.
        ImageView iniciar = findViewById(R.id.continuar); iniciar.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { startCountdown(); } });
        // Pause announces itself when "voz" is on, then sets the flag; the running countdown
        // cancels on its next tick.
        ImageView detener = findViewById(R.id.pausa); detener.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { if (prefs.getBoolean("voz", true)) { String text = getResources().getString(R.string.sn_pause); voiceSpeaker.speak(text); } isPaused = true; } });
        // Hands the launching intent to onNewIntent once at creation; this class does not override
        // onNewIntent.
        onNewIntent(getIntent());
    }

    /**
     * Releases the banner before the activity is torn down.
     */
    @Override public void onDestroy(){
        if (adView != null){ adView.destroy(); } super.onDestroy();
    }

    @Override
    public void onPause(){
        // The banner pauses whether or not a countdown exists.
        if (adView != null){ adView.pause(); }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(isPaused || isLeaving)) {
            // Only a countdown that is really running reaches this point; a paused or left one has
            // already stopped, or will stop on its next tick.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume(){ super.onResume();
        // A restart happens only after onPause cancelled a live countdown, so a fresh launch or a
        // manual pause does not start one.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The banner resumes after any restart; a null adView means the posted load has not run
        // yet.
        if (adView != null){ adView.resume(); } }
}
