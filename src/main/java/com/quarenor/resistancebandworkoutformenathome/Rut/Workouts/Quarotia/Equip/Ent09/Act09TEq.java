/*
 * Runs one resistance-band routine screen: a header, eight exercise rows that each open a detail
 * screen, a banner ad that is hidden when a purchase flag is stored, and a countdown that leads
 * into the exercise sequence. onCreate fills the public static exercise fields and resource ids,
 * binds them to views and wires every button, and the nested InfoDialog reads those same statics.
 * Countdown state is shared through timerMillis, timerPaused and isLeaving: click handlers set the
 * flags, the running countdown checks them on each tick and cancels itself, and startCountdown
 * clears them and resumes from the remaining time. onPause and onResume use restartOnResume to
 * stop and later restart a countdown the user left running. When the countdown ends without
 * interruption it may beep and speak, then opens ActFrags and finishes this activity along with
 * the activities below it that share its affinity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent09;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;
import java.util.List;

public class Act09TEq extends AppCompatActivity {

    private TextToSpeaker textToSpeaker = null;
    /**
     * Set by the pause, edit, info and exercise-row handlers; the next onTick sees it and cancels
     * the countdown, and onFinish returns early while it is set.
     */
    private boolean timerPaused = false;
    /**
     * Stronger than timerPaused: it is set when the screen is being left (exercise rows, back), so
     * neither onFinish nor onPause acts on the countdown; only startCountdown clears it again.
     */
    private boolean isLeaving = false;
    /**
     * Remaining countdown time in milliseconds, updated on every tick so a new countdown continues
     * where the last one stopped; the default of 10000 fills the progress bar to 10000 / 100 =
     * 100.
     */
    private long timerMillis = 10000; // resume state defaults to 10s
    /**
     * Only one countdown is kept; startCountdown cancels the previous one before replacing it, so
     * two never update the views at once.
     */
    private TickCountdown countdown;
    /**
     * Set only in onPause when a running countdown was cancelled there, and cleared in onResume
     * before it restarts, so each pause causes at most one restart.
     */
    private boolean restartOnResume = false;

    private TextView timerText;
    private TextView timer2Text;
    private ProgressBar progressBar;


    private AdView adView;
    private FrameLayout adContainerView;

    /**
     * Default preferences holding the "pito" (beep) and "voz" (speech) switches, both treated as
     * on when absent; it is assigned in onCreate before any click handler or onResume can call
     * startCountdown.
     */
    private SharedPreferences prefs;

    // FINANCE
    public boolean isSubscribed(String subs) {
        // Purchase flags are read from the separate named preferences file from getPrefs, not from
        // the default preferences in the prefs field, which this local variable shadows.
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(subs, false);
    }

    /**
     * Reads the same file and lookup as isSubscribed; a key that was never written counts as
     * false, so ads stay visible.
     */
    public boolean hasAdFree(String prod) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(prod, false);
    }

    /**
     * Single place that names the purchase-flag file, so both checks always read the same store.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    // END FINANCE


    public static String exercise1Desc, exercise1Title, exercise1Gif, exercise1Video;
    /**
     * Each exercise slot holds a title, a description, a GIF source and a video value; onCreate
     * fills them, and each row's click handler forwards its four values to the detail screen.
     */
    public static String exercise2Desc, exercise2Title, exercise2Gif, exercise2Video;
    public static String exercise3Desc, exercise3Title, exercise3Gif, exercise3Video;
    public static String exercise4Desc, exercise4Title, exercise4Gif, exercise4Video;
    public static String exercise5Desc, exercise5Title, exercise5Gif, exercise5Video;
    public static String exercise6Desc, exercise6Title, exercise6Gif, exercise6Video;
    public static String exercise7Desc, exercise7Title, exercise7Gif, exercise7Video;
    public static String exercise8Desc, exercise8Title, exercise8Gif, exercise8Video;

    /**
     * Kept as strings because they go straight into TextViews here and in InfoDialog.
     */
    public static String workSeconds, restSeconds;

    /**
     * Resource ids for the header image, title, description and coach text, set in onCreate and
     * read back by InfoDialog.
     */
    public static int headerImageRes, titleRes, descRes, coachRes;



    // Determine the screen width (less decorations) to use for the ad width.
    // If the ad hasn't been laid out, default to the full screen width.
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Before layout the container's width is still 0, which the check below handles.
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to density-independent units, truncating: for example a 1080 px wide
        // container at density 2.625 gives 1080 / 2.625 = 411.4, so 411 is requested.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Runs from the Runnable posted in onCreate, so the container has been measured when getAdSize
     * reads its width.
     */
    private void loadAd() {
        // Create a new ad view.
        adView = new AdView(this);
        // Replace ad unit ID with your own ad unit ID.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first keeps a single AdView in it even if this method runs again.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // Request a banner with a width that's appropriate to the container.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }





    /**
     * Entry point for the continue button and for onResume; it resets both flags, so it also
     * resumes a countdown that was paused or abandoned, starting from whatever timerMillis holds.
     */
    private void startCountdown() {
        timerPaused = false;
        isLeaving = false;
        // The old countdown may still be running, for example when continue is pressed twice, so
        // it is cancelled before being replaced.
        if (countdown != null) countdown.cancel();
        // The 100 passed here matches the divisor used for the progress bar, which therefore moves
        // in steps of 100 ms.
        countdown = new TickCountdown(timerMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked on every tick rather than cancelling at the click, so
                // pausing takes effect at the next tick and timerMillis keeps the last value
                // shown.
                if (!timerPaused && !isLeaving) {
                    // Integer division truncates: 9950 ms remaining shows as 9, and the text
                    // reaches 0 during the final second.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timer2Text.setText("");
                    // Progress is in 100 ms units, so 10000 ms maps to 100 and 2500 ms to 25; the
                    // bar's range comes from the layout.
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    // Saving the remainder here is what lets a later startCountdown continue
                    // rather than restart from 10 seconds.
                    timerMillis = millisUntilFinished; // keep remaining
                } else {
                    // Stops this countdown from inside itself once a flag is set; timerMillis
                    // keeps the last value stored before the flag was seen.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A countdown that reaches its end after a pause or departure was requested must
                // not open the next screen.
                if (timerPaused || isLeaving) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise, since the countdown leads into the sequence
                    // that ActFrags runs.
                    final String text = exercise1Title;
                    textToSpeaker.speak(text);
                }

                progressBar.setProgress(0);
                Intent intent;
                intent = new Intent(Act09TEq.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // Clears this activity and those below it of the same affinity, so back from
                // ActFrags does not return to this countdown screen.
                finishAffinity();
            }
        };
        countdown.start();

        // Spoken on every start, including the automatic restart from onResume.
        if (prefs.getBoolean("voz", true)) {
            final String text = getResources().getString(R.string.start2);
            textToSpeaker.speak(text);
        }

    }




        @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.activity_clase_quarotia);

        // ADMOB
        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty; the banner request in loadAd does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Ad requests from devices with these ids are treated as test requests by the Mobile Ads
        // SDK.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainerView = findViewById(R.id.ad_view_container);
        // Any one of the three subscription flags or the ad-free flag is enough to hide the banner
        // area.
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) ||
                isSubscribed(SubsActivity.PREF_SUB_YEARLY) ||
                isSubscribed(SubsActivity.PREF_SUB_LIFETIME) ||
                hasAdFree(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainerView.setVisibility(View.GONE);
        } else {
            adContainerView.setVisibility(View.VISIBLE);
        }
        // Posting defers loadAd until after the container has been laid out, so getAdSize can read
        // its real width.
        adContainerView.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });




        // These statics feed both the header views below and InfoDialog.
        headerImageRes = R.drawable.bandas_04;
        titleRes = R.string.bandas_19;
        descRes = R.string.Desc_quarotia;
        coachRes = R.string.coach_quarotia;

        ImageView portada = findViewById(R.id.image);
        portada.setImageResource(headerImageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);


        // Work and rest durations are display text only here; the countdown itself uses
        // timerMillis.
        workSeconds = "20";
        restSeconds = "10";


        // All eight slots receive the same title string, which is also used as the description,
        // together with the same image and video constants.
        exercise1Title = this.getResources().getString(R.string.bandas_19);
        exercise1Desc = this.getResources().getString(R.string.bandas_19);
        exercise1Gif = ExerciseImages.resistanceBandImage19;
        exercise1Video = StringConstants.resistanceBandVideo19;

        exercise2Title = this.getResources().getString(R.string.bandas_19);
        exercise2Desc = this.getResources().getString(R.string.bandas_19);
        exercise2Gif = ExerciseImages.resistanceBandImage19;
        exercise2Video = StringConstants.resistanceBandVideo19;

        exercise3Title = this.getResources().getString(R.string.bandas_19);
        exercise3Desc = this.getResources().getString(R.string.bandas_19);
        exercise3Gif = ExerciseImages.resistanceBandImage19;
        exercise3Video = StringConstants.resistanceBandVideo19;

        exercise4Title = this.getResources().getString(R.string.bandas_19);
        exercise4Desc = this.getResources().getString(R.string.bandas_19);
        exercise4Gif = ExerciseImages.resistanceBandImage19;
        exercise4Video = StringConstants.resistanceBandVideo19;

        exercise5Title = this.getResources().getString(R.string.bandas_19);
        exercise5Desc = this.getResources().getString(R.string.bandas_19);
        exercise5Gif = ExerciseImages.resistanceBandImage19;
        exercise5Video = StringConstants.resistanceBandVideo19;

        exercise6Title = this.getResources().getString(R.string.bandas_19);
        exercise6Desc = this.getResources().getString(R.string.bandas_19);
        exercise6Gif = ExerciseImages.resistanceBandImage19;
        exercise6Video = StringConstants.resistanceBandVideo19;

        exercise7Title = this.getResources().getString(R.string.bandas_19);
        exercise7Desc = this.getResources().getString(R.string.bandas_19);
        exercise7Gif = ExerciseImages.resistanceBandImage19;
        exercise7Video = StringConstants.resistanceBandVideo19;

        exercise8Title = this.getResources().getString(R.string.bandas_19);
        exercise8Desc = this.getResources().getString(R.string.bandas_19);
        exercise8Gif = ExerciseImages.resistanceBandImage19;
        exercise8Video = StringConstants.resistanceBandVideo19;

        TextView textView01 = findViewById(R.id.text01);
        TextView textView02 = findViewById(R.id.text02);
        TextView textView03 = findViewById(R.id.text03);
        TextView textView04 = findViewById(R.id.text04);
        TextView textView05 = findViewById(R.id.text05);
        TextView textView06 = findViewById(R.id.text06);
        TextView textView07 = findViewById(R.id.text07);
        TextView textView15 = findViewById(R.id.text15);

        textView01.setText(exercise1Title);
        textView02.setText(exercise2Title);
        textView03.setText(exercise3Title);
        textView04.setText(exercise4Title);
        textView05.setText(exercise5Title);
        textView06.setText(exercise6Title);
        textView07.setText(exercise7Title);
        textView15.setText(exercise8Title);

        // Glide loads each slot's GIF source into its GifImageView; the views with ids ending in
        // 15 belong to the eighth slot.
        GifImageView gifView01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(exercise1Gif).into(gifView01);

        GifImageView gifView02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exercise2Gif).into(gifView02);

        GifImageView gifView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exercise3Gif).into(gifView03);

        GifImageView gifView04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exercise4Gif).into(gifView04);

        GifImageView gifView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exercise5Gif).into(gifView05);

        GifImageView gifView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exercise6Gif).into(gifView06);

        GifImageView gifView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exercise7Gif).into(gifView07);

        GifImageView gifView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exercise8Gif).into(gifView15);

        // Every row shows the work duration; the rest duration appears only in InfoDialog.
        TextView secs01 = findViewById(R.id.secs01);
        TextView secs02 = findViewById(R.id.secs02);
        TextView secs03 = findViewById(R.id.secs03);
        TextView secs04 = findViewById(R.id.secs04);
        TextView secs05 = findViewById(R.id.secs05);
        TextView secs06 = findViewById(R.id.secs06);
        TextView secs07 = findViewById(R.id.secs07);
        TextView secs15 = findViewById(R.id.secs15);

        secs01.setText(workSeconds);
        secs02.setText(workSeconds);
        secs03.setText(workSeconds);
        secs04.setText(workSeconds);
        secs05.setText(workSeconds);
        secs06.setText(workSeconds);
        secs07.setText(workSeconds);
        secs15.setText(workSeconds);

        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        // Each row handler sets both flags before opening the detail screen, so the running
        // countdown cancels at its next tick and onPause does not schedule a restart.
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returning from the detail screen therefore leaves the countdown stopped until
                // continue is pressed, because isLeaving stays true until startCountdown clears
                // it.
                timerPaused = true;
                isLeaving = true;
                Intent intent;
                intent = new Intent(Act09TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }});

        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                isLeaving = true;
                Intent intent;
                intent = new Intent(Act09TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }});

        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                isLeaving = true;
                Intent intent;
                intent = new Intent(Act09TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }});

        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                isLeaving = true;
                Intent intent;
                intent = new Intent(Act09TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }});

        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                isLeaving = true;
                Intent intent;
                intent = new Intent(Act09TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }});

        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                isLeaving = true;
                Intent intent;
                intent = new Intent(Act09TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }});

        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                isLeaving = true;
                Intent intent;
                intent = new Intent(Act09TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }});

        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                isLeaving = true;
                Intent intent;
                intent = new Intent(Act09TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }});

        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees makes it fill and drain from the opposite end to the
        // default.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timer2Text = findViewById(R.id.timer2);
        // This prompt stays until the first tick, which clears it.
        timer2Text.setText(R.string.start);

        // Initializing text to speaker
        textToSpeaker = new TextToSpeaker();
        // Initialised before any handler can call speak, since speech is triggered only by clicks
        // and the countdown.
        textToSpeaker.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Routed through onBackPressed so the close button also sets isLeaving and opens
                // the routine tabs.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog instance is not kept; the constructor call is all this handler does.
                MenuDialog menu = new MenuDialog(Act09TEq.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only timerPaused is set, so the countdown stops at its next tick and onPause
                // does not restart it when the settings screen covers this one.
                timerPaused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });


        // SHARED PREFERENCES
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView boton_info = findViewById(R.id.buttonInfo);
        boton_info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Pausing first means the countdown stops at its next tick while the dialog is
                // shown.
                timerPaused = true;
                InfoDialog info = new InfoDialog(Act09TEq.this);
            }
        });


        // TIMER
        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Acts as both start and resume, because startCountdown continues from
                // timerMillis.
                startCountdown();
            }
        });

        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    final String myText = getResources().getString(R.string.sn_pause);
                    textToSpeaker.speak(myText);
                }
                // The countdown keeps running until its next tick sees this flag and cancels
                // itself.
                timerPaused = true;
            }
        });

        // This class does not override onNewIntent, so the launch intent goes to the inherited
        // handler.
        onNewIntent(getIntent());
    }



    public class InfoDialog {

        /**
         * Being an inner class, the dialog reads the enclosing activity's static title,
         * description and duration fields, so it must be created after onCreate has set them.
         */
        InfoDialog(final Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background leaves only the dialog_info layout's own drawing
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Full width, content height and bottom gravity make the dialog sit along the bottom
            // edge of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView title = dialog.findViewById(R.id.textRutina);
            title.setText(titleRes);

            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descRes);

            // Work and rest values come from the same strings shown on the rows.
            TextView time = dialog.findViewById(R.id.textTimeEx);
            time.setText(workSeconds);

            TextView time_rest = dialog.findViewById(R.id.textTimeRest);
            time_rest.setText(restSeconds);


            Button button = dialog.findViewById(R.id.buttonOk);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The countdown stays paused after dismissal; the user resumes it with the
                    // continue button.
                    dialog.dismiss();
                }
            });

            dialog.show();

        }
    }


    // Cuando se pulsa el botón de retroceso.
    @Override
    public void onBackPressed() {

        // Evita que se reproduzca el sonido mientras se regresa a la actividad y se vuelve a tabatas
        isLeaving = true;

        // The tabs screen is started explicitly and the superclass handler is not called, so back
        // always lands on QuarotiaActTabs.
        finish();
        Intent intent = new Intent(this, QuarotiaActTabs.class);
        startActivity(intent);
    }


    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            // The AdView is released before the superclass teardown.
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
        if (countdown != null && !(timerPaused || isLeaving)) {
            // Only a countdown that is actually running is cancelled here; a paused one already
            // holds its remaining time in timerMillis and needs no restart.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so a later resume without a matching pause does
        // not start another countdown.
        if (restartOnResume) {
            restartOnResume = false;
            // Continues from the last saved timerMillis and, if speech is on, announces the start
            // again.
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }





}
