/*
 * Shows one workout routine screen: a header image, title and description, eight exercise rows
 * with animated previews and durations, an optional adaptive banner ad, and a ten-second
 * preparation countdown. onCreate fills the public static title, description, preview and video
 * fields, then builds the views from them, and each row click forwards that row's values to
 * DetailActCls. The countdown state is millisLeft together with the paused and leaving flags.
 * Every tick checks those flags, so pausing, leaving or opening a detail screen stops it, and a
 * later start continues from the remaining time. When the countdown ends without interruption the
 * screen opens ActFrags and closes its task stack, while the lifecycle callbacks pause, resume and
 * destroy the ad and stop and restart a countdown that was running.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent07;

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

import com.bumptech.glide.Glide;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;

/**
 * Countdown and view references are per instance, but the exercise data and routine resource ids
 * are static, so every onCreate of any instance overwrites them.
 */
public class Act07TN extends AppCompatActivity {



    /**
     * Countdown bar whose progress is the remaining time in tenths of a second; onCreate rotates
     * it half a turn so it drains in the opposite direction.
     */
    private ProgressBar progressBar;
    /**
     * Shows the whole seconds left, truncated.
     */
    private TextView timerText;
    /**
     * Shows the start prompt until the first tick clears it.
     */
    private TextView statusText;
    /**
     * Default shared preferences, read for the voz and pito switches, both defaulting to true; voz
     * gates every spoken cue and pito gates the alert sound at the end.
     */
    private SharedPreferences prefs;

    /**
     * Created and initialised in onCreate; all speech on this screen goes through it.
     */
    private TextToSpeaker tts = null;
    /**
     * Set by the pause button, the row clicks and the settings and info buttons; only startTimer
     * clears it.
     */
    private boolean paused = false;
    /**
     * Set by the row clicks and by onBackPressed, cleared only by startTimer; like paused, it
     * makes the next tick cancel the countdown.
     */
    private boolean leaving = false;

    /**
     * Remaining countdown time, starting at 10000 ms and updated on each tick, so a restart
     * continues where the last countdown stopped; nothing resets it to the full ten seconds while
     * the instance lives.
     */
    private long millisLeft = 1000 * 10; // 10 s Preparación
    /**
     * Current timer; startTimer cancels and replaces it, so only one runs at a time.
     */
    private TickCountdown countdown;
    /**
     * Set only when onPause stops a countdown that was actually running, so onResume restarts it
     * in that case and never after a user pause.
     */
    private boolean restartOnResume = false;


    /**
     * Per-exercise titles filled in onCreate; being static, they hold the last created instance's
     * values and are read by the row click handlers and by onFinish.
     */
    public static String title01;
    public static String title02;
    public static String title03;
    public static String title04;
    public static String title05;
    public static String title06;
    public static String title07;
    public static String title08;


    /**
     * Per-exercise descriptions, sent to the detail screen as the desc extra.
     */
    public static String desc01;
    public static String desc02;
    public static String desc03;
    public static String desc04;
    public static String desc05;
    public static String desc06;
    public static String desc07;
    public static String desc08;



    /**
     * Preview references that Glide loads into the row previews; they are also sent as the gif
     * extra.
     */
    public static String gif01;
    public static String gif02;
    public static String gif03;
    public static String gif04;
    public static String gif05;
    public static String gif06;
    public static String gif07;
    public static String gif08;



    /**
     * Sent only as the video extra; nothing on this screen displays them.
     */
    public static String video01;
    public static String video02;
    public static String video03;
    public static String video04;
    public static String video05;
    public static String video06;
    public static String video07;
    public static String video08;



    // comunes
    public static int imageResId;
    /**
     * Routine title and description resource ids, shown in the header and again in InfoDialog.
     */
    public static int titleResId;
    public static int descResId;
    public static int coachResId;

    /**
     * Durations as display text: exerciseSeconds appears on every row and both values appear in
     * InfoDialog; they do not drive the countdown, which runs from millisLeft.
     */
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * Hidden for subscribers; its measured width sizes the banner.
     */
    private FrameLayout adContainer;

    /**
     * Null until loadBannerAd runs, which is why the lifecycle methods check it before use.
     */
    private com.google.android.gms.ads.AdView adView;

    /**
     * Converts the container width from pixels to dp for an anchored adaptive banner in the
     * current orientation. Example: 1080 px at density 2.625 gives 411.4, truncated to 411 dp.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        // The width is 0 if the container has not been laid out yet, and then the full screen
        // width is used instead.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Private preferences file holding the subscription flags, separate from the default
     * preferences kept in prefs.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Creates a fresh AdView on each call and clears the container first, so at most one banner
     * sits in it; the ad unit id and size are set before loadAd, as the ads library requires.
     */
    private void loadBannerAd() {
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");   // PON TU ID REAL
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Locks portrait before the layout is inflated.
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_quarotia);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing here waits for initialisation before the
        // banner is requested.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device id as a test device; it is applied with
        // setRequestConfiguration before any request is built.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(
                        "ABCDEF012345"
                )).build();

        MobileAds.setRequestConfiguration(configuration);


        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the three plan flags, or the active flag, makes the screen ad-free; each
        // defaults to false, so a missing key leaves the container visible.
        boolean    BL   = isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY);
        boolean    HBL  = isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY);
        boolean    PRO  = isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME);

        boolean adsFree = BL || HBL || PRO   || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE);
        adContainer.setVisibility(adsFree ? View.GONE : View.VISIBLE);

        // Posting delays the load until after the first layout pass, so buildAdSize reads the
        // container's measured width rather than 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });


        // Static routine ids that the header below and InfoDialog both read.
        imageResId    = R.drawable.quarotia_07;
        titleResId    = R.string.quarotia_07;
        descResId     = R.string.Desc_quarotia;
        coachResId    = R.string.coach_quarotia;




        ((ImageView) findViewById(R.id.image)).setImageResource(imageResId);
        ((TextView) findViewById(R.id.titulo)).setText(titleResId);
        ((TextView) findViewById(R.id.desc)).setText(descResId);


        // Text shown on the rows and in InfoDialog.
        exerciseSeconds  = "20";
        restSeconds  = "10";




        // EJERCICIO 01
        title01   = getResources().getString(R.string.z15);
        // Title and description are resolved from resources when the screen is created, so they
        // follow the current locale; the preview and video values come straight from the static
        // constants.
        desc01    = getResources().getString(R.string.Desc_z15);
        gif01     = StringConstants.constanto;
        video01   = ExerciseImages.exerciseImage15;

        // EJERCICIO 02
        title02   = getResources().getString(R.string.z15);
        desc02    = getResources().getString(R.string.Desc_z15);
        gif02     = StringConstants.constanto;
        video02   = ExerciseImages.exerciseImage15;

        // EJERCICIO 03
        title03   = getResources().getString(R.string.z15);
        desc03    = getResources().getString(R.string.Desc_z15);
        gif03     = StringConstants.constanto;
        video03   = ExerciseImages.exerciseImage15;

        // EJERCICIO 04
        title04   = getResources().getString(R.string.z15);
        desc04    = getResources().getString(R.string.Desc_z15);
        gif04     = StringConstants.constanto;
        video04   = ExerciseImages.exerciseImage15;

        // EJERCICIO 05
        title05   = getResources().getString(R.string.z15);
        desc05    = getResources().getString(R.string.Desc_z15);
        gif05     = StringConstants.constanto;
        video05   = ExerciseImages.exerciseImage15;

        // EJERCICIO 06
        title06   = getResources().getString(R.string.z15);
        desc06    = getResources().getString(R.string.Desc_z15);
        gif06     = StringConstants.constanto;
        video06   = ExerciseImages.exerciseImage15;

        // EJERCICIO 07
        title07   = getResources().getString(R.string.z15);
        desc07    = getResources().getString(R.string.Desc_z15);
        gif07     = StringConstants.constanto;
        video07   = ExerciseImages.exerciseImage15;

        // EJERCICIO 08
        title08   = getResources().getString(R.string.z15);
        desc08    = getResources().getString(R.string.Desc_z15);
        gif08     = StringConstants.constanto;
        video08   = ExerciseImages.exerciseImage15;



        ((TextView) findViewById(R.id.text01)).setText(title01);
        ((TextView) findViewById(R.id.text02)).setText(title02);
        ((TextView) findViewById(R.id.text03)).setText(title03);
        ((TextView) findViewById(R.id.text04)).setText(title04);
        ((TextView) findViewById(R.id.text05)).setText(title05);
        ((TextView) findViewById(R.id.text06)).setText(title06);
        ((TextView) findViewById(R.id.text07)).setText(title07);
        ((TextView) findViewById(R.id.text15)).setText(title08);



        // Inicializar GifImageView
        GifImageView gifImageView01 = findViewById(R.id.gif01);
// Cargar el GIF con Glide
        Glide.with(this)
                .load(gif01)
                .into(gifImageView01);

        // Inicializar GifImageView
        GifImageView gifImageView02 = findViewById(R.id.gif02);
// Cargar el GIF con Glide
        Glide.with(this)
                .load(gif02)
                .into(gifImageView02);

        // Inicializar GifImageView
        GifImageView gifImageView03 = findViewById(R.id.gif03);
// Cargar el GIF con Glide
        Glide.with(this)
                .load(gif03)
                .into(gifImageView03);

        // Inicializar GifImageView
        GifImageView gifImageView04 = findViewById(R.id.gif04);
// Cargar el GIF con Glide
        Glide.with(this)
                .load(gif04)
                .into(gifImageView04);

        // Inicializar GifImageView
        GifImageView gifImageView05 = findViewById(R.id.gif05);
// Cargar el GIF con Glide
        Glide.with(this)
                .load(gif05)
                .into(gifImageView05);

        // Inicializar GifImageView
        GifImageView gifImageView06  = findViewById(R.id.gif06);
// Cargar el GIF con Glide
        Glide.with(this)
                .load(gif06)
                .into(gifImageView06);

        // Inicializar GifImageView
        GifImageView gifImageView07 = findViewById(R.id.gif07);
// Cargar el GIF con Glide
        Glide.with(this)
                .load(gif07)
                .into(gifImageView07);

        // Inicializar GifImageView
        GifImageView gifImageView08 = findViewById(R.id.gif15);
// Cargar el GIF con Glide
        Glide.with(this)
                .load(gif08)
                .into(gifImageView08);




        // Ejercicio 01

        ((TextView) findViewById(R.id.secs01)).setText(exerciseSeconds);

        // Ejercicio 02

        ((TextView) findViewById(R.id.secs02)).setText(exerciseSeconds);


        // Ejercicio 03

        ((TextView) findViewById(R.id.secs03)).setText(exerciseSeconds);

        // Ejercicio 04

        ((TextView) findViewById(R.id.secs04)).setText(exerciseSeconds);

        // Ejercicio 05

        ((TextView) findViewById(R.id.secs05)).setText(exerciseSeconds);

        // Ejercicio 06

        ((TextView) findViewById(R.id.secs06)).setText(exerciseSeconds);


        // Ejercicio 07

        ((TextView) findViewById(R.id.secs07)).setText(exerciseSeconds);

        // Ejercicio 15

        ((TextView) findViewById(R.id.secs15)).setText(exerciseSeconds);



        // ========== CLICK por ejercicio ==========
        LinearLayout ejer01 = findViewById(R.id.layoutEjer01);
        LinearLayout ejer02 = findViewById(R.id.layoutEjer02);
        LinearLayout ejer03 = findViewById(R.id.layoutEjer03);
        LinearLayout ejer04 = findViewById(R.id.layoutEjer04);
        LinearLayout ejer05 = findViewById(R.id.layoutEjer05);
        LinearLayout ejer06 = findViewById(R.id.layoutEjer06);
        LinearLayout ejer07 = findViewById(R.id.layoutEjer07);

        // The eighth exercise uses the views whose ids end in 15 (layoutEjer15, text15, gif15,
        // secs15), while its data is held in the 08 fields.
        LinearLayout ejer08 = findViewById(R.id.layoutEjer15);



        // Sets both flags before opening the detail screen, so a running countdown cancels on its
        // next tick and onPause does not mark it for restart; after returning, the user must press
        // continue.
        ejer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act07TN.this, DetailActCls.class);
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gif01);

                intent.putExtra("video", video01);
                startActivity(intent);
            }
        });

        ejer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act07TN.this, DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gif02);

                intent.putExtra("video", video02);
                startActivity(intent);
            }
        });

        ejer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act07TN.this, DetailActCls.class);
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gif03);

                intent.putExtra("video", video03);
                startActivity(intent);
            }
        });

        ejer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act07TN.this, DetailActCls.class);
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gif04);

                intent.putExtra("video", video04);
                startActivity(intent);
            }
        });

        ejer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act07TN.this, DetailActCls.class);
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gif05);

                intent.putExtra("video", video05);
                startActivity(intent);
            }
        });

        ejer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act07TN.this, DetailActCls.class);
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gif06);

                intent.putExtra("video", video06);
                startActivity(intent);
            }
        });

        ejer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act07TN.this, DetailActCls.class);
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gif07);

                intent.putExtra("video", video07);
                startActivity(intent);
            }
        });



        ejer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act07TN.this, DetailActCls.class);
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gif08);

                intent.putExtra("video", video08);
                startActivity(intent);
            }
        });




        // The timer views are looked up only here, after the exercise rows have been built.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180f);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // The start prompt stays until the first tick replaces it with an empty string.
        statusText.setText(R.string.start);

        // TTS
        tts = new TextToSpeaker();
        // Initialised with this activity before any button can call speak.
        tts.init(Act07TN.this);

        // Botones
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Goes through onBackPressed, so closing also sets leaving and opens the tab screen.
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
                // Opens the menu without setting paused, so a running countdown keeps going behind
                // it.
                new MenuDialog(Act07TN.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set, so returning from settings leaves the countdown stopped
                // until continue is pressed.
                paused = true;
                Intent myIntent = new Intent(Act07TN.this.getApplication(), UserSettingsActivity.class);
                Act07TN.this.startActivity(myIntent);
            }
        });

        // Assigned before onCreate returns, which is before any click or countdown callback can
        // read it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);


        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing before the dialog opens stops the countdown while the routine info is
                // shown.
                paused = true;
                new InfoDialog(Act07TN.this);
            }
        });

        ImageView buttonCont = findViewById(R.id.continuar);
        buttonCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts from millisLeft; pressing it while a countdown runs replaces that
                // countdown instead of adding a second.
                startTimer();
            }
        });

        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The announcement is spoken before the flag is set; the countdown then stops at
                // its next tick, within about 100 ms, and millisLeft keeps the last reported
                // remaining time.
                if (prefs.getBoolean("voz", true)) {
                    String speak = getResources().getString(R.string.sn_pause);
                    tts.speak(speak);
                }
                paused = true;
            }
        });

        onNewIntent(getIntent());
    }

    /**
     * Boolean checkSubs
     */

    public boolean isSubscriptionFlagSet(String flagKey) {

        // Reads a boolean from the private subscription file; an absent key counts as false.
        return getPrefs().getBoolean(flagKey, false);
    }


    /**
     * Performs the same lookup as isSubscriptionFlagSet; onCreate uses it for the
     * active-subscription key.
     */
    public boolean isPrefEnabled(String flagKey) {

        return getPrefs().getBoolean(flagKey, false);
    }

    /**
     * Clears both flags, cancels any earlier countdown, starts a new one from millisLeft with 100
     * ms ticks, and then announces the start if voz is on.
     */
    private void startTimer() {
        paused = false;
        leaving = false;

        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(millisLeft, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // When a flag is set, the countdown cancels itself from inside the tick without
                // recording that tick, so millisLeft stays at the previous tick's value.
                if (paused || leaving) { cancel(); return; }
                // Integer division truncates: 7450 ms left shows 7 and sets the progress to 74.
                timerText.setText("" + millisUntilFinished / 1000);
                statusText.setText("");
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                millisLeft = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // An interrupted countdown neither plays the sound nor moves to the next screen.
                if (paused || leaving) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise by name as the routine begins.
                    tts.speak(title01);
                }
                progressBar.setProgress(0);
                Intent myIntent = new Intent(Act07TN.this, ActFrags.class);
                startActivity(myIntent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this screen and those below it in the task, so going back
                // from ActFrags does not return to the countdown.
                finishAffinity();
            }
        };
        countdown.start();

        if (prefs.getBoolean("voz", true)) {
            String speak = getResources().getString(R.string.start2);
            tts.speak(speak);
        }
    }

    @Override
    public void onBackPressed() {
        // Setting leaving stops a running countdown at its next tick; this screen finishes and the
        // tab screen opens instead of the usual back navigation.
        leaving = true;
        finish();
        startActivity(new Intent(this, QuarotiaActTabs.class));
    }

    /**
     * Builds and shows a bottom-aligned, full-width dialog in its constructor from the static
     * routine ids and durations, so it relies on onCreate having set them. It is cancelable, so
     * the back key dismisses it as well as OK, and closing it does not restart the countdown.
     */
    public class InfoDialog {
        InfoDialog(Context activity) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show, with no
            // default dialog frame around it.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Window animations and gravity are set before show so the first appearance uses them.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleResId);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descResId);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);


            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity itself is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Stops ad refresh while the screen is not in the foreground.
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
    public void onResume() {
        super.onResume();
        // The flag is cleared before startTimer so each interruption restarts the countdown at
        // most once.
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }
        if (adView != null) {
            adView.resume();
        }
    }
}
