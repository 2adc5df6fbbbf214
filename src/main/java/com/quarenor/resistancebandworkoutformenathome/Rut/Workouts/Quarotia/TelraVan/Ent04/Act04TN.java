/*
 * Shows one Quarotia routine's header and its eight exercise slots, then counts down before
 * handing off to ActFrags. onCreate fills the public static header and exercise fields, binds them
 * to views and wires the buttons; the countdown starts only from the continue button, or from
 * onResume after onPause interrupted it. Two flags, paused and stopped, are shared by the buttons
 * and the countdown callbacks: a tick that sees either flag cancels the countdown, a finish that
 * sees either does nothing, and only iniciarCuentaAtras clears them. A banner ad loads after
 * layout, and its container is hidden when any subscription flag is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent04;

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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Pre-workout screen for this Quarotia routine. It shows the routine header and exercise list, then
 * runs a 10-second countdown. When the countdown ends it opens ActFrags and clears the task's back
 * stack.
 */
public class Act04TN extends AppCompatActivity {

    /**
     * Created in onCreate; the start, pause and finish paths speak through it only when the "voz"
     * preference is on.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by the pause, info, settings and exercise-slot clicks; the next tick then cancels the
     * countdown, so the continue button resumes from timeRemainingMillis.
     */
    private boolean cuentaAtrasPausada = false;
    /**
     * Always checked together with cuentaAtrasPausada, so either flag has the same effect on
     * ticks, finish and onPause; set when opening an exercise detail or leaving by back.
     */
    private boolean cuentaAtrasDetenida = false;
    /**
     * Default shared preferences holding "voz" and "pito", assigned late in onCreate; every reader
     * is a click handler or countdown callback, and these can only run after onCreate returns.
     */
    private SharedPreferences preferences;

    private FrameLayout adContainerView;
    private AdView adView;
    /**
     * Starts at 10000 ms and is overwritten on each tick with the time left, so a restart
     * continues from the last tick rather than from the full ten seconds; nothing in this class
     * sets it back to 10000.
     */
    private long timeRemainingMillis = 10000;
    /**
     * Current countdown; each start cancels and replaces it, so at most one instance created here
     * is left running.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it interrupts a running countdown, and consumed once by the next
     * onResume.
     */
    private boolean restartOnResume = false;

    private ProgressBar progressBar;
    /**
     * timerText shows whole seconds left; timerText2 holds the start prompt, which the first tick
     * clears.
     */
    private TextView timerText,timerText2;

    //CABECERA
    public static int imagen_Tab;
    /**
     * Public static, so every instance shares them and they keep their values after this activity
     * ends; each onCreate overwrites them.
     */
    public static int titulo_Tab;
    public static int desc_Tab;
    public static int coach_Tab;

    //EJERCICIOS
    public static String titulo01,titulo02,titulo03,titulo04,titulo05,titulo06,titulo07,titulo15;
    /**
     * Per-slot text, image reference and video reference for slots 01 to 07 and 15; they stay null
     * until onCreate assigns them.
     */
    public static String desc01,desc02,desc03,desc04,desc05,desc06,desc07,desc15;
    public static String imagen01,imagen02,imagen03,imagen04,imagen05,imagen06,imagen07,imagen15;
    public static String video01,video02,video03,video04,video05,video06,video07,video15;
    /**
     * Kept as strings because they are written straight into TextViews here and in InfoDialog.
     */
    public static String secs_ejercicio,secs_descanso;
    /**
     * Returns an anchored adaptive banner size for the current orientation, using the container
     * width once laid out, else the screen width. Both are pixels and are divided by density to
     * get dp: 1080 px at density 2.75 gives 392.7, cast down to 392.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        float adWidth;

        // Get the initial ad container width
        float initialAdWidth = adContainerView.getWidth();

        // If the initial adWidth is zero, set adWidth to the width of the screen
        if (initialAdWidth == 0) {
            adWidth = widthPixels;
        } else {
            adWidth = initialAdWidth;
        }

        int adapt = (int) (adWidth / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adapt);
    }
    /**
     * Subscription checks read this named preference file, which is separate from the default
     * preferences holding "voz" and "pito".
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }
    /**
     * A missing key reads as false, so a user with nothing stored counts as not subscribed.
     */
    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }
    public boolean isSubscriptionFlagSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Builds a new AdView on every call and empties the container before adding it, so only one
     * banner is attached at a time. getAdSize needs the container's real width, which is why
     * onCreate posts this call instead of running it directly.
     */
    private void loadBannerAd() {
        // Create an ad view
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID"); // Replace with your actual ad unit ID
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // Set the ad size dynamically
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Create a new ad request
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

        // Load the ad
        adView.loadAd(adRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts from timeRemainingMillis only when onPause interrupted a running countdown; a
        // paused or stopped countdown stays idle until continue is tapped.
        if (restartOnResume) {
            restartOnResume = false;
            iniciarCuentaAtras();
        }
        // adView is null until the posted loadBannerAd runs, hence the check here and in onPause
        // and onDestroy.
        if (adView != null) {
            adView.resume(); // Resume ad loading when the activity is resumed
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause(); // Pause ad loading when the activity is paused
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(cuentaAtrasPausada || cuentaAtrasDetenida)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy(); // Destroy the ad view when the activity is destroyed
        }
        super.onDestroy();
    }
    /**
     * Clears both flags, cancels any earlier countdown and starts a new one from
     * timeRemainingMillis. Cancelling first keeps two countdowns from updating the views at once
     * when continue is tapped twice.
     */
    private void iniciarCuentaAtras() {
        cuentaAtrasPausada = false;
        cuentaAtrasDetenida = false;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(timeRemainingMillis,100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pause only sets a flag, so the countdown stops itself here on the next tick,
                // leaving timeRemainingMillis at the previous tick's value.
                if (cuentaAtrasPausada || cuentaAtrasDetenida) {
                    cancel();
                    return;
                } else {
                    // Integer division truncates: 9950 ms shows 9, and the final second shows 0.
                    int seconds = (int) (millisUntilFinished / 1000);
                    String textToShow = String.valueOf(seconds);
                    timerText2.setText("");
                    timerText.setText(textToShow);
                    // Progress is in tenths of a second: 7450 ms gives 74, and the full 10000 ms
                    // gives 100.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    timeRemainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // Covers a flag set after the last tick, so a pause or exit just before the end
                // does not open ActFrags.
                if (cuentaAtrasPausada || cuentaAtrasDetenida) return;
                // "pito" defaults to true, so the alert plays unless the user turned it off.
                boolean pitoencedido = preferences.getBoolean("pito", true);
                if (pitoencedido) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (preferences.getBoolean("voz", true)) {
                    // Announces the first slot's title at the switch to ActFrags.
                    String textToSpeak = titulo01;
                    speaker.speak(textToSpeak);
                }
                progressBar.setProgress(0);
                Intent intent = new Intent(Act04TN.this, ActFrags.class);
                startActivity(intent);
                // Removes the transition animation for the switch to ActFrags.
                overridePendingTransition(0, 0);
                // finishAffinity ends this activity and those below it in the task, so back from
                // the next screen does not return here.
                finishAffinity();// Cierra todas las actividades anteriores
            }
        };
        countdown.start();

        // Runs on every start, including continue after a pause and the restart in onResume, so
        // the start phrase is spoken each time.
        if (preferences.getBoolean("voz", true)) {
            String textToSpeak = getResources().getString(R.string.start2);
            speaker.speak(textToSpeak);
        }
    }

    @Override
    public void onBackPressed() {
        // Setting the stopped flag keeps a pending tick or finish from opening ActFrags after
        // leaving; super is not called, so navigation is only this finish plus the tabs screen.
        cuentaAtrasDetenida = true;
        finish();
        startActivity(new Intent(this, QuarotiaActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, which also keeps a rotation from recreating the activity during a
        // countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_quarotia);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty; nothing here waits for initialization before
        // requesting an ad.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // The request configuration is set before any ad request, since loadBannerAd only runs
        // later from the posted Runnable.
        RequestConfiguration configuration5 =
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration5);

        adContainerView = findViewById(R.id.ad_view_container);
        // Any one of the four stored flags is enough to hide the ad container.
        if (isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY) ||
                isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY) ||
                isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME)||
                isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainerView.setVisibility(View.GONE);
        } else {
            adContainerView.setVisibility(View.VISIBLE);
        }
        // Load the banner once the container is laid out so its width is known.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        //CABECERA
        imagen_Tab = R.drawable.quarotia_04;
        titulo_Tab = R.string.quarotia_04;
        desc_Tab = R.string.Desc_quarotia;
        coach_Tab = R.string.coach_quarotia;
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imagen_Tab);
        TextView textViewTitulo = findViewById(R.id.titulo);
        textViewTitulo.setText(titulo_Tab);
        TextView textViewDesc = findViewById(R.id.desc);
        textViewDesc.setText(desc_Tab);

        //EJERCICIOS
        secs_ejercicio = "20";
        secs_descanso = "10";
    //EJERCICIOS
        titulo01 = getResources().getString(R.string.z49);
        desc01 = getResources().getString(R.string.Desc_z49);
        imagen01 = ExerciseImages.exerciseImage49;
        video01 = StringConstants.E49;

        // Slots 02 onward repeat slot 01's z49 strings and constants; each slot still has its own
        // fields and views, so slots can be given different exercises independently.
        titulo02 = getResources().getString(R.string.z49);
        desc02 = getResources().getString(R.string.Desc_z49);
        imagen02 = ExerciseImages.exerciseImage49;
        video02 = StringConstants.E49;

        titulo03 = getResources().getString(R.string.z49);
        desc03 = getResources().getString(R.string.Desc_z49);
        imagen03 = ExerciseImages.exerciseImage49;
        video03 = StringConstants.E49;

        titulo04 = getResources().getString(R.string.z49);
        desc04 = getResources().getString(R.string.Desc_z49);
        imagen04 = ExerciseImages.exerciseImage49;
        video04 = StringConstants.E49;

        titulo05 = getResources().getString(R.string.z49);
        desc05 = getResources().getString(R.string.Desc_z49);
        imagen05 = ExerciseImages.exerciseImage49;
        video05 = StringConstants.E49;

        titulo06 = getResources().getString(R.string.z49);
        desc06 = getResources().getString(R.string.Desc_z49);
        imagen06 = ExerciseImages.exerciseImage49;
        video06 = StringConstants.E49;

        titulo07 = getResources().getString(R.string.z49);
        desc07 = getResources().getString(R.string.Desc_z49);
        imagen07 = ExerciseImages.exerciseImage49;
        video07 = StringConstants.E49;

        titulo15 = getResources().getString(R.string.z49);
        desc15 = getResources().getString(R.string.Desc_z49);
        imagen15 = ExerciseImages.exerciseImage49;
        video15 = StringConstants.E49;

        // Agregamos rutina y desc a las vista
        TextView textViewTitulo01 = findViewById(R.id.text01);
        textViewTitulo01.setText(titulo01);
        TextView textViewTitulo02 = findViewById(R.id.text02);
        textViewTitulo02.setText(titulo02);
        TextView textViewTitulo03 = findViewById(R.id.text03);
        textViewTitulo03.setText(titulo03);
        TextView textViewTitulo04 = findViewById(R.id.text04);
        textViewTitulo04.setText(titulo04);
        TextView textViewTitulo05 = findViewById(R.id.text05);
        textViewTitulo05.setText(titulo05);
        TextView textViewTitulo06 = findViewById(R.id.text06);
        textViewTitulo06.setText(titulo06);
        TextView textViewTitulo07 = findViewById(R.id.text07);
        textViewTitulo07.setText(titulo07);
        TextView textViewTitulo15 = findViewById(R.id.text15);
        textViewTitulo15.setText(titulo15);
        // Agregamos Ids a las imagenes de los ejercicios de la vista
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        // Glide loads each string reference into its view in the background and ties the request
        // to this activity's lifecycle.
        com.bumptech.glide.Glide.with(this).load(imagen01).into(gifImageView01);
        GifImageView gifImageView02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(imagen02).into(gifImageView02);
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(imagen03).into(gifImageView03);
        GifImageView gifImageView04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(imagen04).into(gifImageView04);
        GifImageView gifImageView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(imagen05).into(gifImageView05);
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(imagen06).into(gifImageView06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(imagen07).into(gifImageView07);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(imagen15).into(gifImageView15);
        //  Agregamos Ids a los tiempos de cada ejercicio
        TextView textViewSecs01 = findViewById(R.id.secs01);
        // Every slot shows the exercise seconds; the rest seconds appear only in InfoDialog.
        textViewSecs01.setText(secs_ejercicio);
        TextView textViewSecs02 = findViewById(R.id.secs02);
        textViewSecs02.setText(secs_ejercicio);
        TextView textViewSecs03 = findViewById(R.id.secs03);
        textViewSecs03.setText(secs_ejercicio);
        TextView textViewSecs04 = findViewById(R.id.secs04);
        textViewSecs04.setText(secs_ejercicio);
        TextView textViewSecs05 = findViewById(R.id.secs05);
        textViewSecs05.setText(secs_ejercicio);
        TextView textViewSecs06 = findViewById(R.id.secs06);
        textViewSecs06.setText(secs_ejercicio);
        TextView textViewSecs07 = findViewById(R.id.secs07);
        textViewSecs07.setText(secs_ejercicio);
        TextView textViewSecs15 = findViewById(R.id.secs15);
        textViewSecs15.setText(secs_ejercicio);
        // Agregamos Ids a los layout de cada ejercicio
        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        // layout08 is bound to the layoutEjer15 view and opens slot 15's data.
        LinearLayout layout08 = findViewById(R.id.layoutEjer15);
        // Agregar un ClickListener al layout01
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting both flags stops the countdown on its next tick and keeps onPause from
                // scheduling a restart, so returning from the detail screen leaves it idle until
                // continue.
                cuentaAtrasPausada = true;
                cuentaAtrasDetenida = true;

                Intent intent = new Intent(Act04TN.this, DetailActCls.class);
                // Extras are keyed "titulo", "desc", "gif" and "video"; the detail screen must
                // read the same keys.
                intent.putExtra("titulo", titulo01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", imagen01);
                intent.putExtra("video", video01);
                startActivity(intent);

            }
        });
        // Agregar un ClickListener al layout02
        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cuentaAtrasPausada = true;
                cuentaAtrasDetenida = true;

                Intent intent = new Intent(Act04TN.this, DetailActCls.class);
                intent.putExtra("titulo", titulo02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", imagen02);
                intent.putExtra("video", video02);
                startActivity(intent);

            }
        });
        // Agregar un ClickListener al layout03
        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cuentaAtrasPausada = true;
                cuentaAtrasDetenida = true;
                Intent intent = new Intent(Act04TN.this, DetailActCls.class);
                intent.putExtra("titulo", titulo03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", imagen03);
                intent.putExtra("video", video03);
                startActivity(intent);


            }
        });
        // Agregar un ClickListener al layout04
        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cuentaAtrasPausada = true;
                cuentaAtrasDetenida = true;
                Intent intent = new Intent(Act04TN.this, DetailActCls.class);
                intent.putExtra("titulo", titulo04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", imagen04);
                intent.putExtra("video", video04);
                startActivity(intent);

            }
        });
        // Agregar un ClickListener al layout05
        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cuentaAtrasPausada = true;
                cuentaAtrasDetenida = true;
                Intent intent = new Intent(Act04TN.this, DetailActCls.class);
                intent.putExtra("titulo", titulo05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", imagen05);
                intent.putExtra("video", video05);
                startActivity(intent);

            }
        });
        // Agregar un ClickListener al layout06
        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cuentaAtrasPausada = true;
                cuentaAtrasDetenida = true;
                Intent intent = new Intent(Act04TN.this, DetailActCls.class);
                intent.putExtra("titulo", titulo06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", imagen06);
                intent.putExtra("video", video06);
                startActivity(intent);

            }
        });
        // Agregar un ClickListener al layout07
        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cuentaAtrasPausada = true;
                cuentaAtrasDetenida = true;
                Intent intent = new Intent(Act04TN.this, DetailActCls.class);
                intent.putExtra("titulo", titulo07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", imagen07);
                intent.putExtra("video", video07);
                startActivity(intent);

            }
        });
        // Agregar un ClickListener al layout08
        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cuentaAtrasPausada = true;
                cuentaAtrasDetenida = true;
                Intent intent = new Intent(Act04TN.this, DetailActCls.class);
                intent.putExtra("titulo", titulo15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", imagen15);
                intent.putExtra("video", video15);
                startActivity(intent);

            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees flips the bar, so it drains from the opposite side as progress
        // falls.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        // The start prompt shows until the first tick replaces it with the seconds count.
        String textToShow2 = getResources().getString(R.string.start);
        timerText2.setText(textToShow2);

         speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close and the system back key share one path, including setting the stopped
                // flag.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only constructs the dialog and touches no flag, so a running countdown continues
                // behind it.
                MenuDialog menuDialog = new MenuDialog(Act04TN.this);
            }
        });

        ImageView buttonM = findViewById(R.id.buttonEditar);
        buttonM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the paused flag is set, which already stops the countdown at its next tick
                // and prevents an onResume restart.
                cuentaAtrasPausada = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });
        // Assigned after the listeners are attached but before any of them can fire, since clicks
        // are delivered only after onCreate returns.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cuentaAtrasPausada = true;
                // The dialog shows itself from its constructor, so no reference is kept.
                new InfoDialog(Act04TN.this);
            }
        });


        ImageView buttonBiniciar = findViewById(R.id.continuar);
        buttonBiniciar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts or resumes the countdown from timeRemainingMillis and clears both flags.
                iniciarCuentaAtras();
            }
        });

        ImageView buttonBpausar = findViewById(R.id.pausa);
        buttonBpausar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pause phrase is spoken before the flag is set; the countdown then stops at
                // its next tick.
                if (preferences.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.sn_pause);
                    speaker.speak(textToSpeak);
                }
                cuentaAtrasPausada = true;
            }
        });
        onNewIntent(getIntent());
    }

    /**
     * Builds and shows the routine info dialog entirely inside its constructor, reading the static
     * header and timing fields that onCreate assigns before the info button can be tapped.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key also closes it, besides the OK button.
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show, with no
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full width and only as tall as its content, combined with bottom gravity and the
            // slide animation style below.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView titulo = dialog.findViewById(R.id.textRutina);
            titulo.setText(titulo_Tab);
            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(desc_Tab);
            TextView ejercicio = dialog.findViewById(R.id.textTimeEx);
            ejercicio.setText(secs_ejercicio);
            TextView descanso = dialog.findViewById(R.id.textTimeRest);
            descanso.setText(secs_descanso);
            Button button = dialog.findViewById(R.id.buttonOk);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing only closes the dialog; the paused flag set by the info button
                    // stays, so the countdown stays stopped until continue.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
