/*
 * Shows day 23 of the second stretching plan as a preview screen. onCreate fills public static
 * fields with fifteen exercises, binds their names, images and durations into fixed row slots,
 * registers the same list with StretchRoutine, and opens a detail screen for whichever row is
 * tapped. A countdown of 10000 ms, started from the continue button, drives a progress bar and
 * timer text. When it runs out it may beep and speak, depending on user preferences, then opens
 * ActFrags and calls finishAffinity. The userPaused and leaving flags, raised by taps and back
 * navigation, are checked on every tick and make the timer cancel itself. A banner ad is hidden
 * when a stored purchase flag is set, and onPause/onResume stop and restart a countdown that was
 * still running.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Plan2Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import androidx.appcompat.app.AppCompatActivity;
import app.stretch.StretchRoutine;

public class Dia23 extends AppCompatActivity {

    /**
     * Day data lives in public static fields, so any class can read the values of the most
     * recently created Dia23 without holding the instance, and onCreate reassigns every one of
     * them. Fields with the same number describe one exercise across name, description, image and
     * video. Slots 12 to 15 keep their descriptions in the Alt fields instead of numbered ones.
     */
    public static String dayNumber, restSeconds, exerciseSeconds, exerciseName1, exerciseName2, exerciseName3, exerciseName4, exerciseName5, exerciseName6, exerciseName7, exerciseName8, exerciseName9, exerciseName10, exerciseName11, exerciseName12, exerciseName13, exerciseName14, exerciseName15, exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15, exerciseDesc12Alt, exerciseDesc13Alt, exerciseDesc14Alt, exerciseDesc15Alt, exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15, exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11;
    /**
     * String and drawable resource ids for the header, image and info dialog, assigned in
     * onCreate.
     */
    public static int dayTitleRes, titleRes, descRes, coachRes, planesRes, imageRes;
    /**
     * Created and initialised in onCreate. It speaks the start, pause and first-exercise messages
     * when the voz preference allows.
     */
    private TextToSpeaker speech = null;
    private ProgressBar progressBar;
    private TextView timerText, timer2Text;
    private SharedPreferences prefs;
    /**
     * Stop flags read on every countdown tick. userPaused is raised by the pause, info, editor and
     * exercise-row taps. leaving is raised by exercise-row taps and back navigation.
     * startCountdown clears both.
     */
    private boolean userPaused = false, leaving = false;
    /**
     * Milliseconds left on the countdown. Each tick updates it, so a restart resumes where the
     * last timer stopped instead of from the full 10000.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set by onPause when it cancels a countdown that was still meant to run, and consumed by
     * onResume.
     */
    private boolean restartOnResume = false;
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Converts the container width from pixels to density-independent pixels for an adaptive
     * anchored banner. For example, 1080 px at density 2.75 gives 392.7, which the int cast
     * truncates to 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // The container reports a width of 0 before it has been laid out or while it is GONE, so
        // the full screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Private preferences file that holds the purchase and subscription flags read by isPurchased
     * and isFlagSet. It is separate from the default preferences that hold the pito and voz sound
     * settings.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Creates a new AdView on each call, makes it the container's only child, sizes it with
     * getAdSize and requests an ad. onCreate posts this to the container, so getAdSize normally
     * reads a measured width.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Removing the old children first keeps a repeated call from stacking banners inside the
        // container.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the countdown from remainingMillis, ticking every 100 ms. Both stop flags
     * are cleared first, because a tick that sees either flag cancels the timer straight away.
     */
    private void startCountdown() {

        userPaused = false;
        leaving = false;

        // Cancelling any earlier timer keeps two countdowns from writing to the same views when
        // continue is tapped more than once.
        if (countdown != null) countdown.cancel();
        // Contador del progress bar
        countdown = new TickCountdown(remainingMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {

                // A pause takes effect at the next tick, which cancels the timer instead of
                // updating it. remainingMillis keeps the previous tick's value, so a restart
                // repeats at most about 100 ms.
                if (userPaused || leaving) {

                    cancel();

                } else {

                    // Whole seconds come from integer division: 9950 ms shows 9, and 999 ms shows
                    // 0. timer2Text is emptied so the start label from onCreate disappears once
                    // ticking begins.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timer2Text.setText("");

                    // One progress unit per 100 ms: 10000 ms left gives 100, and 4500 ms gives 45.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // A pause or departure that happened after the last tick still blocks the sound,
                // speech and screen change here.
                if (userPaused || leaving) return;

                // The pito and voz preferences both default to true, so the beep and the spoken
                // name of exercise 1 stay on until the user switches them off.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    String text = exerciseName1;
                    speech.speak(text);
                }

                progressBar.setProgress(0);

                // Iniciar Intent de los ejercicios
                Intent intent = new Intent(Dia23.this, ActFrags.class);
                // ActFrags opens with no transition animation. finishAffinity then finishes this
                // activity and the activities below it in the task that share its affinity, so
                // back from ActFrags does not return to this preview.
                startActivity(intent);
                // Sin animación de transición
                overridePendingTransition(0, 0);
                // Finaliza todos los activities que se tienen en el back stack
                finishAffinity();
            }
        };
        // The start message is spoken after start(), so it overlaps the first ticks rather than
        // delaying them.
        countdown.start();

        // Leemos el mensaje de inicio
        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.start2);
            speech.speak(text);
        }
    }

    /**
     * Reads a boolean from the private preferences file and returns false when the key is absent.
     * isPurchased does the same lookup, so the two differ only in the key they are given.
     */
    public boolean isFlagSet(String key) {
        SharedPreferences pref = getPrefs();     // Obtenemos la referencia al almacén de preferencias
        return pref.getBoolean(key, false);
    }

    public boolean isPurchased(String item_id) {    // Indica si se ha comprado el producto indicado
        SharedPreferences pref = getPrefs();
        return pref.getBoolean(item_id, false);
    }

    // Si presionamos el botón de regreso
    @Override
    public void onBackPressed() {
        // Raising leaving first makes a running countdown cancel on its next tick and skip
        // onFinish, so ActFrags never replaces the plan screen. The activity then finishes and
        // Plan2Est is started; the close icon routes here as well.
        leaving = true;
        finish();  // Destruye la actividad actual
        startActivity(new Intent(this, Plan2Est.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, and the banner request in loadBanner does not wait for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers a device id that receives test ads; this is done before any ad request is
        // built.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build());

        // The container is hidden when the monthly, yearly or lifetime purchase flag, or the
        // active-subscription flag, is true, and it is visible otherwise.
        adContainer = findViewById(R.id.ad_view_container);
        // Oculta el anuncio si el usuario tiene alguna compra activa
        if (!(isPurchased(SubsActivity.PREF_SUB_MONTHLY) || isPurchased(SubsActivity.PREF_SUB_YEARLY) || isPurchased(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE))) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }
        // Posting defers loadBanner until the current message finishes, which is after the first
        // layout pass, so the container usually has its real width by then.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // Header values for the page, which InfoDialog reads again later.
        dayNumber = "23";
        dayTitleRes = R.string.dia23;
        titleRes = R.string.HeightIncrease;
        coachRes = R.string.est_plans_02_desc;
        descRes = R.string.Desc_estiramientoa;
        planesRes = R.string.est_plans_02;
        imageRes = R.drawable.est_plans_02;

        // Coloca el título en el textView
        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.textDia)).setText(dayNumber);

        // Inicializamos las variables de Nombre, Video y Descripción de los ejercicios
        exerciseSeconds = "30";
        // Both durations are strings. They are shown in the rows and the info dialog and passed to
        // StretchRoutine; the countdown on this screen uses remainingMillis, not these values.
        restSeconds = "15";

        // Fifteen exercises in list order. Each slot takes its name and description from matching
        // string resources and its image and video values from ExerciseImages and StringConstants.
        // Slots 12 and 13 repeat the exercises in slots 9 and 10, and slot 15 repeats slot 1.
        exerciseName1 = getResources().getString(R.string.est_69);
        exerciseDesc1 = getResources().getString(R.string.Desc_est_69);
        exerciseGif1 = ExerciseImages.stabilityImage69;
        exerciseVideo1 = StringConstants.stabilityVideo69;

        exerciseName2 = getResources().getString(R.string.est_63);
        exerciseDesc2 = getResources().getString(R.string.Desc_est_63);
        exerciseGif2 = ExerciseImages.stabilityImage63;
        exerciseVideo2 = StringConstants.stabilityVideo63;

        exerciseName3 = getResources().getString(R.string.est_75);
        exerciseDesc3 = getResources().getString(R.string.Desc_est_75);
        exerciseGif3 = ExerciseImages.stabilityImage75;
        exerciseVideo3 = StringConstants.stabilityVideo75;

        exerciseName4 = getResources().getString(R.string.est_76);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_76);
        exerciseGif4 = ExerciseImages.stabilityImage76;
        exerciseVideo4 = StringConstants.stabilityVideo76;

        exerciseName5 = getResources().getString(R.string.est_19);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_19);
        exerciseGif5 = ExerciseImages.stabilityImage19;
        exerciseVideo5 = StringConstants.stabilityVideo19;

        exerciseName6 = getResources().getString(R.string.est_20);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_20);
        exerciseGif6 = ExerciseImages.stabilityImage20;
        exerciseVideo6 = StringConstants.stabilityVideo20;

        exerciseName7 = getResources().getString(R.string.est_10);
        exerciseDesc7 = getResources().getString(R.string.Desc_est_10);
        exerciseGif7 = ExerciseImages.stabilityImage10;
        exerciseVideo7 = StringConstants.stabilityVideo10;

        exerciseName8 = getResources().getString(R.string.est_11);
        exerciseDesc8 = getResources().getString(R.string.Desc_est_11);
        exerciseGif8 = ExerciseImages.stabilityImage11;
        exerciseVideo8 = StringConstants.stabilityVideo11;

        exerciseName9 = getResources().getString(R.string.est_26);
        exerciseDesc9 = getResources().getString(R.string.Desc_est_26);
        exerciseGif9 = ExerciseImages.stabilityImage26;
        exerciseVideo9 = StringConstants.stabilityVideo26;

        exerciseName10 = getResources().getString(R.string.est_27);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_27);
        exerciseGif10 = ExerciseImages.stabilityImage27;
        exerciseVideo10 = StringConstants.stabilityVideo27;

        exerciseName11 = getResources().getString(R.string.est_02);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_02);
        exerciseGif11 = ExerciseImages.stabilityImage02;
        exerciseVideo11 = StringConstants.stabilityVideo02;

        // From slot 12 onward, descriptions go into the Alt fields because there are no
        // exerciseDesc12 to exerciseDesc15 fields. Every reader of these slots has to use the Alt
        // names.
        exerciseName12 = getResources().getString(R.string.est_26);
        exerciseDesc12Alt = getResources().getString(R.string.Desc_est_26);
        exerciseGif12 = ExerciseImages.stabilityImage26;
        exerciseVideo12 = StringConstants.stabilityVideo26;

        exerciseName13 = getResources().getString(R.string.est_27);
        exerciseDesc13Alt = getResources().getString(R.string.Desc_est_27);
        exerciseGif13 = ExerciseImages.stabilityImage27;
        exerciseVideo13 = StringConstants.stabilityVideo27;

        exerciseName14 = getResources().getString(R.string.est_14);
        exerciseDesc14Alt = getResources().getString(R.string.Desc_est_14);
        exerciseGif14 = ExerciseImages.stabilityImage14;
        exerciseVideo14 = StringConstants.stabilityVideo14;

        exerciseName15 = getResources().getString(R.string.est_69);
        exerciseDesc15Alt = getResources().getString(R.string.Desc_est_69);
        exerciseGif15 = ExerciseImages.stabilityImage69;
        exerciseVideo15 = StringConstants.stabilityVideo69;

        // Coloca los nombres de los ejercicios en sus respectivos lugares
        ((TextView) findViewById(R.id.text01)).setText(exerciseName1);
        ((TextView) findViewById(R.id.text02)).setText(exerciseName2);
        ((TextView) findViewById(R.id.text03)).setText(exerciseName3);
        ((TextView) findViewById(R.id.text04)).setText(exerciseName4);
        ((TextView) findViewById(R.id.text05)).setText(exerciseName5);
        ((TextView) findViewById(R.id.text06)).setText(exerciseName6);
        ((TextView) findViewById(R.id.text07)).setText(exerciseName7);
        ((TextView) findViewById(R.id.text08)).setText(exerciseName8);
        ((TextView) findViewById(R.id.text09)).setText(exerciseName9);
        ((TextView) findViewById(R.id.text10)).setText(exerciseName10);
        ((TextView) findViewById(R.id.text11)).setText(exerciseName11);
        ((TextView) findViewById(R.id.text12)).setText(exerciseName12);
        ((TextView) findViewById(R.id.text13)).setText(exerciseName13);
        ((TextView) findViewById(R.id.text14)).setText(exerciseName14);
        ((TextView) findViewById(R.id.text15)).setText(exerciseName15);

        //Coloca las imágenes de los ejercicios
        GifImageView gifImageView = findViewById(R.id.gif01);
        // Glide loads each image value into its GifImageView asynchronously, and the request is
        // tied to this activity's lifecycle.
        Glide.with(this)
                .load(exerciseGif1)
                .into(gifImageView);
        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exerciseGif2)
                .into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exerciseGif3)
                .into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseGif4)
                .into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseGif5)
                .into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseGif6)
                .into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseGif7)
                .into(gifImageView7);
        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exerciseGif8)
                .into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exerciseGif9)
                .into(gifImageView9);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exerciseGif10)
                .into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exerciseGif11)
                .into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exerciseGif12)
                .into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exerciseGif13)
                .into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exerciseGif14)
                .into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exerciseGif15)
                .into(gifImageView15);

        // Coloca el tiempo de duración de los ejercicios en sus respectivos lugares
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

        // Obtiene los layouts de cada ejercicio
        LinearLayout ejer1Layout = findViewById(R.id.layoutEjer01);
        LinearLayout ejer2Layout = findViewById(R.id.layoutEjer02);
        LinearLayout ejer3Layout = findViewById(R.id.layoutEjer03);
        LinearLayout ejer4Layout = findViewById(R.id.layoutEjer04);
        LinearLayout ejer5Layout = findViewById(R.id.layoutEjer05);
        LinearLayout ejer6Layout = findViewById(R.id.layoutEjer06);
        LinearLayout ejer7Layout = findViewById(R.id.layoutEjer07);
        LinearLayout ejer8Layout = findViewById(R.id.layoutEjer08);
        LinearLayout ejer9Layout = findViewById(R.id.layoutEjer09);
        LinearLayout ejer10Layout = findViewById(R.id.layoutEjer10);
        LinearLayout ejer11Layout = findViewById(R.id.layoutEjer11);
        LinearLayout ejer12Layout = findViewById(R.id.layoutEjer12);
        LinearLayout ejer13Layout = findViewById(R.id.layoutEjer13);
        LinearLayout ejer14Layout = findViewById(R.id.layoutEjer14);
        LinearLayout ejer15Layout = findViewById(R.id.layoutEjer15);

        // Presionar el botón del ejercicio 1
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseName1, exerciseName2, exerciseName3, exerciseName4, exerciseName5, exerciseName6, exerciseName7, exerciseName8, exerciseName9, exerciseName10, exerciseName11, exerciseName12, exerciseName13, exerciseName14, exerciseName15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12Alt, exerciseDesc13Alt, exerciseDesc14Alt, exerciseDesc15Alt},
                new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // The four arrays passed to set just above are parallel: index 0 holds exercise 1 in all
        // of them, and index 14 holds exercise 15. planDay then receives the plan key and the day
        // number 23.
        StretchRoutine.planDay("EstPlan2", 23);
        // Each row tap raises both stop flags so the countdown cancels itself, then opens
        // DetailActCls with the row's data under the extras titulo, desc, gif and video. Coming
        // back does not restart the timer, because onPause saw the flags and left restartOnResume
        // false.
        ejer1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseName1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        // Presionar el botón del ejercicio 2
        ejer2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseName2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        // Presionar el botón del ejercicio 3
        ejer3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseName3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        // Presionar el botón del ejercicio 4
        ejer4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseName4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        // Presionar el botón del ejercicio 5
        ejer5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseName5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        // Presionar el botón del ejercicio 6
        ejer6Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseName6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        // Presionar el botón del ejercicio 7
        ejer7Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseName7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        // Presionar el botón del ejercicio 8
        ejer8Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseName8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        // Presionar el botón del ejercicio 9
        ejer9Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseName9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        // Presionar el botón del ejercicio 10
        ejer10Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseName10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        // Presionar el botón del ejercicio 11
        ejer11Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseName11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        // Presionar el botón del ejercicio 12
        ejer12Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                // Rows 12 to 15 send their Alt description as the desc extra.
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseName12);
                intent.putExtra("desc", exerciseDesc12Alt);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        // Presionar el botón del ejercicio 13
        ejer13Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseName13);
                intent.putExtra("desc", exerciseDesc13Alt);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        // Presionar el botón del ejercicio 14
        ejer14Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseName14);
                intent.putExtra("desc", exerciseDesc14Alt);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        // Presionar el botón del ejercicio 15
        ejer15Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseName15);
                intent.putExtra("desc", exerciseDesc15Alt);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // Gira el progress bar
        progressBar = findViewById(R.id.progressBar);
        // The 180-degree rotation flips the bar, so its fill runs from the opposite side as the
        // countdown drains it.
        progressBar.setRotation(180);

        // Coloca el texto del timer
        timerText = findViewById(R.id.timer);
        timer2Text = findViewById(R.id.timer2);
        // Shows the start label until the first countdown tick clears it.
        timer2Text.setText(R.string.start);

        // Inicializa el lector de texto
        speech = new TextToSpeaker();
        // Initialised before any countdown or pause tap can call speak.
        speech.init(this);

        // Presionar el botón de regreso
        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Presionar el botón de menú
        ImageView imageButton = findViewById(R.id.buttonMenu);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The MenuDialog constructor is called only for its effect. No stop flag is
                // raised, so a running countdown keeps going while the menu is open.
                MenuDialog dialog = new MenuDialog(Dia23.this);
            }
        });

        // Presionar el botón del editor
        ImageView imageButton1 = findViewById(R.id.buttonEditar);
        imageButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only userPaused is raised here. The countdown stops on its next tick and stays
                // stopped after returning, until continue is tapped again.
                userPaused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Default preferences hold the pito and voz settings. They are assigned after the
        // listeners above are registered, and none of those listeners can fire before onCreate
        // returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Presionar el botón de información del día
        ImageView imageButton2 = findViewById(R.id.buttonInfo);
        imageButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                // InfoDialog shows itself from its constructor. Closing it does not resume the
                // countdown.
                InfoDialog dialog = new InfoDialog(Dia23.this);
            }
        });

        // Presionar el botón de continuar
        ImageView imageButton3 = findViewById(R.id.continuar);
        imageButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue starts the first countdown and also resumes after any pause, from
                // remainingMillis.
                startCountdown();
            }
        });

        // Presionar el botón de pausar
        ImageView imageButton4 = findViewById(R.id.pausa);
        imageButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leemos el mensaje de pausa
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speech.speak(text);
                }
                userPaused = true;
            }
        });

        onNewIntent(getIntent());
    }

    // Diálogo con la información del día
    public class InfoDialog {
        /**
         * Builds and shows a full-width dialog anchored to the bottom of the screen, with a
         * transparent window background. Its text comes from the static day fields and resource
         * ids. The ok button dismisses it, and because it is cancelable the back key closes it
         * too. As an inner class, it needs a Dia23 instance to be constructed.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(planesRes);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachRes);
            Button okBtn = dialog.findViewById(R.id.buttonOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onPause() {
        // Pauses the banner while the activity is not in the foreground.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(userPaused || leaving)) {
            // Only a countdown the user left running is cancelled and marked for restart. A
            // countdown already stopped by a flag stays stopped after resume.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts from the remainingMillis saved by the last tick before onPause. Clearing the
        // flag first stops later resumes from restarting the countdown again.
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
        // Releases the banner before the activity is destroyed.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
