/*
 * Runs a pre-workout screen for one resistance band routine: it fills a routine header and eight
 * exercise rows (titles, animated images, durations) from resources, then runs a ten-second
 * countdown that, once it ends uninterrupted, plays an optional beep and spoken cue and moves on
 * to ActFrags. Two flags, paused and leaving, control the countdown; every tap that opens another
 * screen sets one or both, and the running timer checks them on each tick, cancels itself and
 * keeps the time left in remainingMillis so the continue button or onResume can restart from
 * there. A banner ad is sized to its container after layout and hidden when any subscription flag
 * is set. The exercise data live in public static fields that the row click handlers and the info
 * dialog read.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent08;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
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

public class Act08TEq extends AppCompatActivity{

    /**
     * timerText shows whole seconds left; timerLabel holds the start prompt until the first tick
     * clears it.
     */
    private TextView timerText, timerLabel;
    private ProgressBar progressBar;
    /**
     * Created and initialized in onCreate; startCountdown, onFinish and the pause button speak
     * through it, which works because no click can arrive before onCreate has returned.
     */
    private TextToSpeaker speech = null;
    /**
     * Default shared preferences, read for the "pito" (beep) and "voz" (voice) switches, both
     * defaulting to true when unset; this is a different store from the one getPrefs returns.
     */
    private SharedPreferences prefs;


    /**
     * Converts the container width from pixels to dp for the adaptive banner, e.g. 1080 px at
     * density 2.625 gives 411 dp.
     */
    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // Width is 0 before the container is laid out or while it is GONE, so the full screen
        // width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates, so a fractional dp width is rounded down.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Named private store holding the subscription flags that onCreate checks.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }




    /**
     * Builds a new AdView on each call; clearing the container first keeps exactly one banner in
     * it.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Replace ad container with AdView.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Get the ad size for the container width.
        AdSize adSize = getAdSize();

        // Set the ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }


    /**
     * Time left in milliseconds, starting at ten seconds; each tick overwrites it, so a restart
     * resumes from the last tick seen, e.g. pausing near 6.3 s left restarts at about 6300 rather
     * than 10000.
     */
    private long remainingMillis = 10000; // Inicializa con el tiempo inicial
    private TickCountdown countdown;
    /**
     * Set only by onPause when it stops a live countdown and consumed by onResume.
     */
    private boolean restartOnResume = false;
    /**
     * Set by the pause, info, edit and row taps; cleared only in startCountdown.
     */
    private boolean paused = false;
    /**
     * Set by the row taps and by back; like paused, cleared only in startCountdown, and either
     * flag alone stops ticks and suppresses onFinish.
     */
    private boolean leaving = false;

    /**
     * The only place a countdown is started; onCreate never calls it, so the timer first runs when
     * the continue button is tapped.
     */
    private void startCountdown() {
        paused = false; // Asegura que el contador no esté pausado
        leaving = false; // Asegurarse de que se ha reiniciado correctamente después de salir

        // Cancels any earlier timer so two cannot tick at once and both fire onFinish.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) { // Utiliza el tiempo restante

            @Override
            public void onFinish() {
                // A timer that reaches its end after a pause or exit tap must not advance to the
                // next screen.
                if (paused || leaving) return;
                if (prefs.getBoolean("pito",true)) { AlertSound.playAlert(getApplicationContext()); }

                if (prefs.getBoolean("voz",true)) {
                    // The first exercise's title is spoken as the cue for the screen that follows.
                    speech.speak(exercise1Title); }

                progressBar.setProgress(0);

                // Launch next class

                Intent intent = new Intent(Act08TEq.this, ActFrags.class);
                startActivity(intent);

                // Zero resources remove the enter and exit animations for the switch.
                overridePendingTransition(0, 0);

                // Finishes this activity and those below it in the task with the same affinity, so
                // back from ActFrags does not return here.
                finishAffinity();

            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !leaving) { // Solo actualiza si no está pausado y no se está saliendo
                    // Integer division gives whole seconds, e.g. 7450 shows "7" and 950 shows "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerLabel.setText("");
                    // Progress counts tenths of a second, so 7450 gives 74 and the full 10000
                    // gives 100.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    remainingMillis = millisUntilFinished; // Guarda el tiempo restante
                } else {
                    // Stopping is lazy: a pause takes effect on the next tick, and remainingMillis
                    // keeps the value from the tick before it.
                    cancel(); // Cancela el contador si está pausado o se está saliendo
                }
            }

        };
        countdown.start();

        // The start prompt is spoken after the timer is running, on every start including resumes.
        if (prefs.getBoolean("voz",true)) {
            final String text = getResources().getString(R.string.start2);
            speech.speak(text);
        }
    }

    /**
     * Reads the named store with default false, so a missing key counts as not subscribed.
     */
    public boolean isPrefEnabled(String key) { return getPrefs().getBoolean(key, false); }

    /**
     * Same lookup as isPrefEnabled, against the same store and default.
     */
    public boolean isFlagEnabled(String key) { return getPrefs().getBoolean(key, false); }

    @Override
    public void onBackPressed() {

        // Set before finishing so a tick or finish arriving during teardown does nothing.
        leaving = true; // Marca que se está saliendo de la actividad

        // Cerrar la actividad actual
        finish();

        // Launch previous class
        startActivity(new Intent(this, QuarotiaActTabs.class));

    }


    /**
     * Static, so these hold the values set by the most recent onCreate of any instance; InfoDialog
     * reads them.
     */
    public static int exerciseImageRes;
    public static int routineTitleRes;
    public static int routineDescRes;
    public static int coachRes;
    /**
     * Kept as text and shown as-is in the rows and the info dialog; the countdown uses
     * remainingMillis, not these.
     */
    public static String exerciseSeconds, restSeconds;

    /**
     * Eight slots of title, description, image and video, passed to the detail screen by the
     * matching row tap.
     */
    public static String
            exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title, exercise6Title, exercise7Title, exercise8Title,
            exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc, exercise6Desc, exercise7Desc, exercise8Desc,
            exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif,
            exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lock portrait orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_quarotia);

        // Logs the ads SDK version under the "MyActivity" tag.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, and nothing waits for initialization before the banner
        // request.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
        });

        // Marks the listed device IDs as test devices for every later ad request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Find the Ad Container.
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags hides the banner container; all false shows it.
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

// Post a Runnable to ensure the container is laid out.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // Start loading the ad.
                        loadBannerAd();
                    }
                });

        // Header resource IDs, stored statically for the info dialog as well.
        exerciseImageRes = R.drawable.bandas_05;
        routineTitleRes = R.string.bandas_07;
        routineDescRes = R.string.Desc_quarotia;
        coachRes = R.string.coach_quarotia;

        ImageView imageExercise = findViewById(R.id.image);
        imageExercise.setImageResource(exerciseImageRes);

        TextView titleExercise = findViewById(R.id.titulo);
        titleExercise.setText(routineTitleRes);
        // The same variable is reused for the description view.
        titleExercise = findViewById(R.id.desc);
        titleExercise.setText(routineDescRes);

        // Textes Tiempo ejercicio // descanso
        exerciseSeconds = "20";
        restSeconds = "10";




        // Every slot gets the same title, image and video constant, and each description reuses
        // the title string.
        exercise1Title = getResources().getString(R.string.bandas_07);
        exercise1Desc = getResources().getString(R.string.bandas_07);
        exercise1Gif = ExerciseImages.resistanceBandImage07;
        exercise1Video = StringConstants.resistanceBandVideo07;
        exercise2Title = getResources().getString(R.string.bandas_07);
        exercise2Desc = getResources().getString(R.string.bandas_07);
        exercise2Gif = ExerciseImages.resistanceBandImage07;
        exercise2Video = StringConstants.resistanceBandVideo07;
        exercise3Title = getResources().getString(R.string.bandas_07);
        exercise3Desc = getResources().getString(R.string.bandas_07);
        exercise3Gif = ExerciseImages.resistanceBandImage07;
        exercise3Video = StringConstants.resistanceBandVideo07;
        exercise4Title = getResources().getString(R.string.bandas_07);
        exercise4Desc = getResources().getString(R.string.bandas_07);
        exercise4Gif = ExerciseImages.resistanceBandImage07;
        exercise4Video = StringConstants.resistanceBandVideo07;
        exercise5Title = getResources().getString(R.string.bandas_07);
        exercise5Desc = getResources().getString(R.string.bandas_07);
        exercise5Gif = ExerciseImages.resistanceBandImage07;
        exercise5Video = StringConstants.resistanceBandVideo07;
        exercise6Title = getResources().getString(R.string.bandas_07);
        exercise6Desc = getResources().getString(R.string.bandas_07);
        exercise6Gif = ExerciseImages.resistanceBandImage07;
        exercise6Video = StringConstants.resistanceBandVideo07;
        exercise7Title = getResources().getString(R.string.bandas_07);
        exercise7Desc = getResources().getString(R.string.bandas_07);
        exercise7Gif = ExerciseImages.resistanceBandImage07;
        exercise7Video = StringConstants.resistanceBandVideo07;
        exercise8Title = getResources().getString(R.string.bandas_07);
        exercise8Desc = getResources().getString(R.string.bandas_07);
        exercise8Gif = ExerciseImages.resistanceBandImage07;
        exercise8Video = StringConstants.resistanceBandVideo07;


        // Textes TITULOS EJERCICIOS
        titleExercise = findViewById(R.id.text01);
        titleExercise.setText(exercise1Title);
        titleExercise = findViewById(R.id.text02);
        titleExercise.setText(exercise2Title);
        titleExercise = findViewById(R.id.text03);
        titleExercise.setText(exercise3Title);
        titleExercise = findViewById(R.id.text04);
        titleExercise.setText(exercise4Title);
        titleExercise = findViewById(R.id.text05);
        titleExercise.setText(exercise5Title);
        titleExercise = findViewById(R.id.text06);
        titleExercise.setText(exercise6Title);
        titleExercise = findViewById(R.id.text07);
        titleExercise.setText(exercise7Title);
        titleExercise = findViewById(R.id.text15);
        titleExercise.setText(exercise8Title);


        // Glide loads each image value into its GifImageView, bound to this activity's lifecycle.
        GifImageView gifImage01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this)
                .load(exercise1Gif)
                .into(gifImage01);
        GifImageView gifImage02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(exercise2Gif)
                .into(gifImage02);
        GifImageView gifImage03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(exercise3Gif)
                .into(gifImage03);
        GifImageView gifImage04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(exercise4Gif)
                .into(gifImage04);
        GifImageView gifImage05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(exercise5Gif)
                .into(gifImage05);
        GifImageView gifImage06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(exercise6Gif)
                .into(gifImage06);
        GifImageView gifImage07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(exercise7Gif)
                .into(gifImage07);
        GifImageView gifImage15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(exercise8Gif)
                .into(gifImage15);


        // Textes TIEMPO
        TextView timeExercise = findViewById(R.id.secs01);
        timeExercise.setText(exerciseSeconds);
        timeExercise = findViewById(R.id.secs02);
        timeExercise.setText(exerciseSeconds);
        timeExercise = findViewById(R.id.secs03);
        timeExercise.setText(exerciseSeconds);
        timeExercise = findViewById(R.id.secs04);
        timeExercise.setText(exerciseSeconds);
        timeExercise = findViewById(R.id.secs05);
        timeExercise.setText(exerciseSeconds);
        timeExercise = findViewById(R.id.secs06);
        timeExercise.setText(exerciseSeconds);
        timeExercise = findViewById(R.id.secs07);
        timeExercise.setText(exerciseSeconds);
        timeExercise = findViewById(R.id.secs15);
        timeExercise.setText(exerciseSeconds);


        LinearLayout btnEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout btnEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout btnEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout btnEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout btnEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout btnEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout btnEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout btnEjer15 = findViewById(R.id.layoutEjer15);

        // Each row opens DetailActCls with the "titulo", "desc", "gif" and "video" extras; both
        // flags are set, so the timer stops at its next tick, onPause schedules no restart, and
        // after returning the user must tap continue.
        btnEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true; // Pausa el contador
                leaving = true;
                Intent intent = new Intent(Act08TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });
        btnEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true; // Pausa el contador
                leaving = true;
                Intent intent = new Intent(Act08TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });
        btnEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true; // Pausa el contador
                leaving = true;
                Intent intent = new Intent(Act08TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });
        btnEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true; // Pausa el contador
                leaving = true;
                Intent intent = new Intent(Act08TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });
        btnEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true; // Pausa el contador
                leaving = true;
                Intent intent = new Intent(Act08TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });
        btnEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true; // Pausa el contador
                leaving = true;
                Intent intent = new Intent(Act08TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });
        btnEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true; // Pausa el contador
                leaving = true;
                Intent intent = new Intent(Act08TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });
        btnEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true; // Pausa el contador
                leaving = true;
                Intent intent = new Intent(Act08TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });


        // Create ProgressBar items
        progressBar = findViewById(R.id.progressBar);
        // Rotating 180 degrees flips the bar so that, as progress falls, it empties from the
        // opposite end.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);

        // Shown until the first tick replaces it with an empty string.
        timerLabel.setText(R.string.start);

        // Text To Speaker
        speech = new TextToSpeaker();
        speech.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The menu dialog is built with this activity; the timer keeps running behind it.
                new MenuDialog(Act08TEq.this);
            }
        });


        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only paused is set, yet that is enough for onPause to skip the restart, so after
                // settings the timer stays stopped until continue.
                paused = true; // Pausa el contador
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));

            }
        });

        // Get preferences data
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opening the info dialog stops the timer at its next tick; dismissing the dialog
                // does not restart it.
                paused = true; // Pausa el contador
                new InfoDialog(Act08TEq.this);

            }
        });

        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Starts or resumes the countdown from remainingMillis, clearing both flags.
                startCountdown();
            }
        });

        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The pause cue is spoken when voice is on; the timer then stops at its next tick.
                if (prefs.getBoolean("voz",true)) {
                    final String text = getResources().getString(R.string.sn_pause);
                    speech.speak(text);
                }
                paused = true; // Pausa el contador
            }
        });

        // Passes the launch intent through onNewIntent, which this class does not override.
        onNewIntent(getIntent());

    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the banner when the activity is destroyed.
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
        if (countdown != null && !(paused || leaving)) {
            countdown.cancel();
            // Only a live countdown is flagged; one already stopped by a tap stays stopped after
            // resume.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first so a later resume does not restart again without a new
        // onPause.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    // Info Dialog
    public class InfoDialog {
        /**
         * Builds and shows the dialog inside the constructor, so callers only need new; the fields
         * it reads are the statics set in onCreate.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the dialog_info layout's own shape show; the
            // window then spans the width, sits at the bottom and uses the DialogAnimation style.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView nameText = dialog.findViewById(R.id.textRutina);
            // The int overload of setText resolves the string resource for the title and
            // description.
            nameText.setText(routineTitleRes);
            nameText = dialog.findViewById(R.id.textDesc);
            nameText.setText(routineDescRes);

            nameText = dialog.findViewById(R.id.textTimeEx);
            // Duration strings are shown as stored, e.g. "20" for exercise and "10" for rest.
            nameText.setText(exerciseSeconds);
            nameText = dialog.findViewById(R.id.textTimeRest);
            nameText.setText(restSeconds);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Cancelable, so back or an outside tap also closes it; neither that nor OK restarts
            // the timer.
            dialog.show();
        }
    }
}
