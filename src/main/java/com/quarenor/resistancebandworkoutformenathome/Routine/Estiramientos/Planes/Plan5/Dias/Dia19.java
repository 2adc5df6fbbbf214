/*
 * Shows one day of a stretching plan: a header with title, description and image, fifteen exercise
 * rows, a banner ad that is hidden for subscribers, and a start countdown. onCreate fills the
 * public static fields with this day's data, draws them into the rows, and passes the same four
 * lists to StretchRoutine. The info dialog and the finishing countdown read those statics later.
 * The paused and isExiting flags control the countdown: the start button clears them, while the
 * pause, edit, info, back and row handlers set one or both, and a set flag makes the running timer
 * cancel itself at its next tick. When the countdown ends without a flag set, it may beep and
 * speak, then opens ActFrags and calls finishAffinity.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan5.Dias;

import android.app.Activity;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Plan5Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.stretch.StretchRoutine;

/**
 * Activity for day 19. Its state lives in two places: per-instance countdown fields, and public
 * static day data that is overwritten on every onCreate, so the last created instance's values are
 * the ones any reader sees.
 */
public class Dia19 extends AppCompatActivity {
    /**
     * Reads a boolean from the private "MyPrf2023_1" store and returns false when the key is
     * absent. isPrefSet below reads the same store the same way. onCreate uses both to decide
     * whether the ad container is shown.
     */
    public boolean isPrefEnabled(String preferenceKey) {
        SharedPreferences pref = getAppPreferences();
        return pref.getBoolean(preferenceKey, false);
    }
    public boolean isPrefSet(String preferenceKey) {
        SharedPreferences pref = getAppPreferences();
        return pref.getBoolean(preferenceKey, false);
    }
    /**
     * This store is separate from the default shared preferences that hold the sound and voice
     * switches. Subscription flags written under a different file or mode would not be seen here.
     */
    private SharedPreferences getAppPreferences() {
        return getSharedPreferences("MyPrf2023_1", Activity.MODE_PRIVATE);
    }
    /**
     * Holds the most recent banner created by loadAd. onPause, onResume and onDestroy forward the
     * lifecycle to it, and each of them checks for null because the banner is only created once
     * the posted loadAd runs.
     */
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Returns an ad size for the container width in density-independent pixels. For example, 1080
     * px at density 2.75 gives 392 (the cast truncates).
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // The container width is 0 before layout and also while it is GONE. For subscribers the
        // size is therefore computed from the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int containerWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, containerWidth);
    }
    private void loadAd() {
        // Each call creates a new banner, and removeAllViews drops any earlier one, so the
        // container never holds more than one. The field then points at the newest banner for the
        // lifecycle calls.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = buildAdSize();
        // The Mobile Ads SDK needs the size and the unit id on the view before loadAd is called,
        // which is why these steps come first.
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Public static so that other classes and the inner InfoDialog can read this day's data
     * without receiving it in an Intent. onCreate assigns every one of them before any listener or
     * dialog reads them.
     */
    public static int dayTitleResId;
    public static int titleResId; //Este se usa para cambiar el nombre actual el cual es un texto seteado
    public static int coachResId; //texto del coach en el dialogo de info
    public static int descResId; //Este se usa para cambiar la descripcion de la rutina la cual es un texto seteado
    public static int planResId; //nombre del plan
    /**
     * Kept as text because it goes straight into TextViews; planDay below receives the same day as
     * the int 19.
     */
    public static String dayNumber; //dia
    public static int imageResId; //imagen de la descripcion
    /**
     * Shown in every row and passed to StretchRoutine. It does not set the length of the start
     * countdown, which comes from countdownMillis.
     */
    public static String exerciseSeconds; //segundos por ejercicio
    public static String restSeconds; //segundos de descanso
    // Descripciones cortas
    public static String title1, title2, title3, title4, title5, title6, title7,
            title8, title9, title10, title11, title12, title13, title14, title15;
    // Descripciones largas
    public static String desc1, desc2, desc3, desc4, desc5, desc6, desc7,
            desc8, desc9, desc10, desc11, desc12, desc13, desc14, desc15;
    // Imágenes (gif)
    public static String gif1, gif2, gif3, gif4, gif5, gif6, gif7,
            gif8, gif9, gif10, gif11, gif12, gif13, gif14, gif15;
    // Videos
    public static String video1, video2, video3, video4, video5, video6, video7,
            video8, video9, video10, video11, video12, video13, video14, video15;
    /**
     * Created and initialised in onCreate before any button can be pressed. startCountdown,
     * onFinish and the pause handler call speak on it only when the "voz" switch is on.
     */
    private TextToSpeaker speech = null;
    /**
     * Set by the pause, edit, info and row handlers; cleared only by startCountdown. A timer that
     * sees it set cancels itself, and onPause then does not schedule a restart.
     */
    private boolean paused = false;
    /**
     * Set by back and by the row handlers; cleared only by startCountdown. Besides stopping the
     * timer, it stops onFinish from opening ActFrags after the user has chosen to leave.
     */
    private boolean isExiting = false;
    private TextView countdownText;
    private TextView statusText; //texto de estado
    private ProgressBar progressBar;
    /**
     * Remaining countdown time in ms. Each tick stores the remaining time here, so a stopped
     * countdown restarts from where it stopped. Pausing at 6,340 ms and pressing start creates a
     * new timer of 6,340 ms. Nothing in this class sets it back to 10,000.
     */
    private long countdownMillis = 10000; //comener en este numero, despues tambien se utiliza
    private TickCountdown countDownTimer;
    /**
     * Set only by onPause and consumed by onResume. It records that a countdown was running when
     * the activity lost the foreground.
     */
    private boolean restartOnResume = false;
    private SharedPreferences preferences; //preferencias de sonido y voz

    /**
     * The only place the countdown starts, whether from the start button or from onResume. It
     * clears both stop flags first; if it did not, the new timer would cancel itself on its first
     * tick.
     */
    private void startCountdown() { //metodo para iniciar contador
        paused = false;
        isExiting = false;

        // Cancelling the previous timer keeps two timers from writing the same views and
        // countdownMillis when start is pressed again while one is already running.
        if (countDownTimer != null) countDownTimer.cancel();
        // The timer starts from countdownMillis. Its 100 ms tick matches the progress unit used
        // below, where one step equals 100 ms.
        countDownTimer = new TickCountdown(countdownMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stopping depends on this check: paused and isExiting are read here and in
                // onFinish, so a timer stops at its first tick after either flag is set, up to 100
                // ms later. Once stopped it never updates the views again.
                if (!paused && !isExiting) {
                    // Integer division truncates, so 9,950 ms shows 9, and anything under 1,000 ms
                    // shows 0.
                    countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clearing the status text removes the start prompt set in onCreate once the
                    // first tick arrives.
                    statusText.setText("");

                    // One progress step per 100 ms remaining, so 10,000 ms gives 100 and 5,500 ms
                    // gives 55.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    // Saving the remaining time is what lets pause, onPause and a second press of
                    // start resume from here instead of from the beginning.
                    countdownMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }
            @Override
            public void onFinish() {
                // A stop flag set after the last tick would otherwise still let the countdown move
                // on to ActFrags.
                if (paused || isExiting) return;
                // "pito" and "voz" default to true, so the beep and the speech both happen until
                // the user turns them off.
                if (preferences.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (preferences.getBoolean("voz", true)) {
                    String textToSpeak = title1;
                    speech.speak(textToSpeak);
                }

                // Setting 0 explicitly empties the bar, because the last tick can leave up to one
                // 100 ms step showing.
                progressBar.setProgress(0);

                Intent intent = new Intent(Dia19.this, ActFrags.class);
                startActivity(intent);
                // Passing 0 for both animations makes the switch to ActFrags happen with no
                // transition.
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity along with the activities below it in the
                // task that share its affinity. Back from ActFrags therefore does not return here.
                finishAffinity();
            }
        };
        countDownTimer.start();

        // The start phrase is spoken on every call, including the automatic restart from onResume.
        if (preferences.getBoolean("voz", true)) {
            String textToSpeak = getResources().getString(R.string.start2);
            speech.speak(textToSpeak);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is fixed, so rotation does not recreate the activity and reset the countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, so nothing waits for initialization; the banner
        // request is made later by the posted loadAd.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // The configuration marks the listed device ids as test devices for ad requests built
        // after it is set.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four flags hides the banner. Each flag reads as false when absent, so a
        // user with no stored flags sees ads.
        boolean isPro = isPrefSet(SubsActivity.PREF_SUB_MONTHLY);
        if (isPro || isPrefSet(SubsActivity.PREF_SUB_YEARLY)
                || isPrefSet(SubsActivity.PREF_SUB_LIFETIME)
                || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting delays loadAd until the container has been laid out, so buildAdSize can read its
        // real width. It is posted in both branches; a hidden container has width 0 and gets the
        // screen-width size.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // dia
        dayNumber = "19";
        // dayNumber is the text shown in the header and the dialog; this field holds a string
        // resource id for the day.
        dayTitleResId = R.string.dia19;
        // Entrenamiento
        titleResId = R.string.est_warm_09;
        coachResId = R.string.est_plans_05_desc;
        descResId = R.string.Desc_estiramientob;
        planResId = R.string.est_plans_05;
        imageResId = R.drawable.est_plans_05;

        ImageView img = findViewById(R.id.image);
        img.setImageResource(imageResId);
        TextView titleTV = findViewById(R.id.titulo);
        titleTV.setText(titleResId);
        TextView descTV = findViewById(R.id.desc);
        descTV.setText(descResId);
        TextView dayTitleTV0 = findViewById(R.id.textDia);
        dayTitleTV0.setText(dayNumber);

        /**********************************************************/
        // segundos y descansos

        exerciseSeconds = "20";
        restSeconds = "15";

        /**********************************************************/
        // Lista de ejercicios

        title1 = getResources().getString(R.string.est_06);
        desc1 = getResources().getString(R.string.Desc_est_06);
        gif1 = ExerciseImages.stabilityImage06;
        video1 = StringConstants.stretchVideo06;

        title2 = getResources().getString(R.string.est_72);
        desc2 = getResources().getString(R.string.Desc_est_72);
        gif2 = ExerciseImages.stabilityImage72;
        video2 = StringConstants.stretchVideo72;

        title3 = getResources().getString(R.string.est_71);
        desc3 = getResources().getString(R.string.Desc_est_71);
        gif3 = ExerciseImages.stabilityImage71;
        video3 = StringConstants.stretchVideo71;

        title4 = getResources().getString(R.string.est_70);
        desc4 = getResources().getString(R.string.Desc_est_70);
        gif4 = ExerciseImages.stabilityImage70;
        video4 = StringConstants.stretchVideo70;

        title5 = getResources().getString(R.string.est_63);
        desc5 = getResources().getString(R.string.Desc_est_63);
        gif5 = ExerciseImages.stabilityImage63;
        video5 = StringConstants.stretchVideo63;

        title6 = getResources().getString(R.string.est_52);
        desc6 = getResources().getString(R.string.Desc_est_52);
        gif6 = ExerciseImages.stabilityImage52;
        video6 = StringConstants.stretchVideo52;

        title7 = getResources().getString(R.string.est_32);
        desc7 = getResources().getString(R.string.Desc_est_32);
        gif7 = ExerciseImages.stabilityImage32;
        video7 = StringConstants.stretchVideo32;

        title8 = getResources().getString(R.string.est_30);
        desc8 = getResources().getString(R.string.Desc_est_30);
        gif8 = ExerciseImages.stabilityImage30;
        video8 = StringConstants.stretchVideo30;

        title9 = getResources().getString(R.string.est_29);
        desc9 = getResources().getString(R.string.Desc_est_29);
        gif9 = ExerciseImages.stabilityImage29;
        video9 = StringConstants.stretchVideo29;

        title10 = getResources().getString(R.string.est_28);
        desc10 = getResources().getString(R.string.Desc_est_28);
        gif10 = ExerciseImages.stabilityImage28;
        video10 = StringConstants.stretchVideo28;

        title11 = getResources().getString(R.string.est_27);
        desc11 = getResources().getString(R.string.Desc_est_27);
        gif11 = ExerciseImages.stabilityImage27;
        video11 = StringConstants.stretchVideo27;

        title12 = getResources().getString(R.string.est_26);
        desc12 = getResources().getString(R.string.Desc_est_26);
        gif12 = ExerciseImages.stabilityImage26;
        video12 = StringConstants.stretchVideo26;

        title13 = getResources().getString(R.string.est_22);
        desc13 = getResources().getString(R.string.Desc_est_22);
        gif13 = ExerciseImages.stabilityImage22;
        video13 = StringConstants.stretchVideo22;

        title14 = getResources().getString(R.string.est_09);
        desc14 = getResources().getString(R.string.Desc_est_09);
        gif14 = ExerciseImages.stabilityImage09;
        video14 = StringConstants.stretchVideo09;

        title15 = getResources().getString(R.string.est_08);
        desc15 = getResources().getString(R.string.Desc_est_08);
        gif15 = ExerciseImages.stabilityImage08;
        video15 = StringConstants.stretchVideo08;

        /**********************************************************/
        {// texto descripcion de la lista

            TextView setText01 = findViewById(R.id.text01);
            setText01.setText(title1);

            TextView setText02 = findViewById(R.id.text02);
            setText02.setText(title2);

            TextView setText03 = findViewById(R.id.text03);
            setText03.setText(title3);

            TextView setText04 = findViewById(R.id.text04);
            setText04.setText(title4);

            TextView setText05 = findViewById(R.id.text05);
            setText05.setText(title5);

            TextView setText06 = findViewById(R.id.text06);
            setText06.setText(title6);

            TextView setText07 = findViewById(R.id.text07);
            setText07.setText(title7);

            TextView setText08 = findViewById(R.id.text08);
            setText08.setText(title8);

            TextView setText09 = findViewById(R.id.text09);
            setText09.setText(title9);

            TextView setText010 = findViewById(R.id.text10);
            setText010.setText(title10);

            TextView setText011 = findViewById(R.id.text11);
            setText011.setText(title11);

            TextView setText012 = findViewById(R.id.text12);
            setText012.setText(title12);

            TextView setText013 = findViewById(R.id.text13);
            setText013.setText(title13);

            TextView setText014 = findViewById(R.id.text14);
            setText014.setText(title14);

            TextView setText015 = findViewById(R.id.text15);
            setText015.setText(title15);
        }

        /**********************************************************/
        {// imagenes de la lista

            // Glide.with(this) ties every request to this activity's lifecycle. Each image loads
            // asynchronously from the string in gifN, so rows can fill in after onCreate returns.
            GifImageView gifImageView01 = findViewById(R.id.gif01);
            Glide.with(this)
                    .load(gif1)
                    .into(gifImageView01);

            GifImageView gifImageView02 = findViewById(R.id.gif02);
            Glide.with(this)
                    .load(gif2)
                    .into(gifImageView02);

            GifImageView gifImageView03 = findViewById(R.id.gif03);
            Glide.with(this)
                    .load(gif3)
                    .into(gifImageView03);

            GifImageView gifImageView04 = findViewById(R.id.gif04);
            Glide.with(this)
                    .load(gif4)
                    .into(gifImageView04);

            GifImageView gifImageView05 = findViewById(R.id.gif05);
            Glide.with(this)
                    .load(gif5)
                    .into(gifImageView05);

            GifImageView gifImageView06 = findViewById(R.id.gif06);
            Glide.with(this)
                    .load(gif6)
                    .into(gifImageView06);

            GifImageView gifImageView07 = findViewById(R.id.gif07);
            Glide.with(this)
                    .load(gif7)
                    .into(gifImageView07);

            GifImageView gifImageView08 = findViewById(R.id.gif08);
            Glide.with(this)
                    .load(gif8)
                    .into(gifImageView08);

            GifImageView gifImageView09 = findViewById(R.id.gif09);
            Glide.with(this)
                    .load(gif9)
                    .into(gifImageView09);

            GifImageView gifImageView010 = findViewById(R.id.gif10);
            Glide.with(this)
                    .load(gif10)
                    .into(gifImageView010);

            GifImageView gifImageView011 = findViewById(R.id.gif11);
            Glide.with(this)
                    .load(gif11)
                    .into(gifImageView011);

            GifImageView gifImageView012 = findViewById(R.id.gif12);
            Glide.with(this)
                    .load(gif12)
                    .into(gifImageView012);

            GifImageView gifImageView013 = findViewById(R.id.gif13);
            Glide.with(this)
                    .load(gif13)
                    .into(gifImageView013);

            GifImageView gifImageView014 = findViewById(R.id.gif14);
            Glide.with(this)
                    .load(gif14)
                    .into(gifImageView014);

            GifImageView gifImageView015 = findViewById(R.id.gif15);
            Glide.with(this)
                    .load(gif15)
                    .into(gifImageView015);
        }

        /**********************************************************/
        {// Segundos

            // Every row shows the same per-exercise time, because this day uses a single value for
            // all fifteen exercises.
            TextView setSecond01 = findViewById(R.id.secs01);
            setSecond01.setText(exerciseSeconds);
            TextView setSecond02 = findViewById(R.id.secs02);
            setSecond02.setText(exerciseSeconds);
            TextView setSecond03 = findViewById(R.id.secs03);
            setSecond03.setText(exerciseSeconds);
            TextView setSecond04 = findViewById(R.id.secs04);
            setSecond04.setText(exerciseSeconds);
            TextView setSecond05 = findViewById(R.id.secs05);
            setSecond05.setText(exerciseSeconds);
            TextView setSecond06 = findViewById(R.id.secs06);
            setSecond06.setText(exerciseSeconds);
            TextView setSecond07 = findViewById(R.id.secs07);
            setSecond07.setText(exerciseSeconds);
            TextView setSecond08 = findViewById(R.id.secs08);
            setSecond08.setText(exerciseSeconds);
            TextView setSecond09 = findViewById(R.id.secs09);
            setSecond09.setText(exerciseSeconds);
            TextView setSecond010 = findViewById(R.id.secs10);
            setSecond010.setText(exerciseSeconds);
            TextView setSecond011 = findViewById(R.id.secs11);
            setSecond011.setText(exerciseSeconds);
            TextView setSecond012 = findViewById(R.id.secs12);
            setSecond012.setText(exerciseSeconds);
            TextView setSecond013 = findViewById(R.id.secs13);
            setSecond013.setText(exerciseSeconds);
            TextView setSecond014 = findViewById(R.id.secs14);
            setSecond014.setText(exerciseSeconds);
            TextView setSecond015 = findViewById(R.id.secs15);
            setSecond015.setText(exerciseSeconds);
        }

        /**********************************************************/
        {// vista del detalle del ejercicio

            // Rows 1 to 15 must exist in activity_clase_est_planes. A missing id returns null, and
            // the matching setOnClickListener would throw.
            LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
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

            // Set the click listener for the overlay view
            // the player (app.stretch) plays these stretches
            StretchRoutine.set(titleResId, descResId, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                    new String[]{title1, title2, title3, title4, title5, title6, title7, title8, title9, title10, title11, title12, title13, title14, title15},
                    new String[]{desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc10, desc11, desc12, desc13, desc14, desc15},
                    new String[]{gif1, gif2, gif3, gif4, gif5, gif6, gif7, gif8, gif9, gif10, gif11, gif12, gif13, gif14, gif15},
                    new String[]{video1, video2, video3, video4, video5, video6, video7, video8, video9, video10, video11, video12, video13, video14, video15});
            // The plan key and the day number are passed separately from set; this key and 19
            // identify the day in StretchRoutine.
            StretchRoutine.planDay("EstPlan5", 19);
            // Setting both flags stops a running countdown at its next tick. It also keeps onPause
            // from scheduling a restart when DetailActCls comes to the front, so after coming back
            // the user must press start, and the countdown resumes from countdownMillis. The
            // extras "titulo", "desc", "gif" and "video" carry exercise 1's fields.
            layoutEjer01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    isExiting = true;
                    Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                    intent.putExtra("titulo", title1);
                    intent.putExtra("desc", desc1);
                    intent.putExtra("gif", gif1);
                    intent.putExtra("video", video1);
                    startActivity(intent);
                }
            });
            // Same as row 1, for exercise 2's fields.
            layoutEjer02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    isExiting = true;
                    Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                    intent.putExtra("titulo", title2);
                    intent.putExtra("desc", desc2);
                    intent.putExtra("gif", gif2);
                    intent.putExtra("video", video2);
                    startActivity(intent);
                }
            });
            // Same as row 1, for exercise 3.
            layoutEjer03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    isExiting = true;
                    Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                    intent.putExtra("titulo", title3);
                    intent.putExtra("desc", desc3);
                    intent.putExtra("gif", gif3);
                    intent.putExtra("video", video3);
                    startActivity(intent);
                }
            });
            // Same as row 1, for exercise 4.
            layoutEjer04.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    isExiting = true;
                    Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                    intent.putExtra("titulo", title4);
                    intent.putExtra("desc", desc4);
                    intent.putExtra("gif", gif4);
                    intent.putExtra("video", video4);
                    startActivity(intent);
                }
            });
            // Same as row 1, for exercise 5.
            layoutEjer05.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    isExiting = true;
                    Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                    intent.putExtra("titulo", title5);
                    intent.putExtra("desc", desc5);
                    intent.putExtra("gif", gif5);
                    intent.putExtra("video", video5);
                    startActivity(intent);
                }
            });
            // Same as row 1, for exercise 6.
            layoutEjer06.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    isExiting = true;
                    Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                    intent.putExtra("titulo", title6);
                    intent.putExtra("desc", desc6);
                    intent.putExtra("gif", gif6);
                    intent.putExtra("video", video6);
                    startActivity(intent);
                }
            });
            // Same as row 1, for exercise 7.
            layoutEjer07.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    isExiting = true;
                    Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                    intent.putExtra("titulo", title7);
                    intent.putExtra("desc", desc7);
                    intent.putExtra("gif", gif7);
                    intent.putExtra("video", video7);
                    startActivity(intent);
                }
            });
            // Same as row 1, for exercise 8.
            layoutEjer08.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    isExiting = true;
                    Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                    intent.putExtra("titulo", title8);
                    intent.putExtra("desc", desc8);
                    intent.putExtra("gif", gif8);
                    intent.putExtra("video", video8);
                    startActivity(intent);
                }
            });
            // Same as row 1, for exercise 9.
            layoutEjer09.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    isExiting = true;
                    Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                    intent.putExtra("titulo", title9);
                    intent.putExtra("desc", desc9);
                    intent.putExtra("gif", gif9);
                    intent.putExtra("video", video9);
                    startActivity(intent);
                }
            });
            // Same as row 1, for exercise 10.
            layoutEjer10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    isExiting = true;
                    Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                    intent.putExtra("titulo", title10);
                    intent.putExtra("desc", desc10);
                    intent.putExtra("gif", gif10);
                    intent.putExtra("video", video10);
                    startActivity(intent);
                }
            });
            // Same as row 1, for exercise 11.
            layoutEjer11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    isExiting = true;
                    Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                    intent.putExtra("titulo", title11);
                    intent.putExtra("desc", desc11);
                    intent.putExtra("gif", gif11);
                    intent.putExtra("video", video11);
                    startActivity(intent);
                }
            });
            // Same as row 1, for exercise 12.
            layoutEjer12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    isExiting = true;
                    Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                    intent.putExtra("titulo", title12);
                    intent.putExtra("desc", desc12);
                    intent.putExtra("gif", gif12);
                    intent.putExtra("video", video12);
                    startActivity(intent);
                }
            });
            // Same as row 1, for exercise 13.
            layoutEjer13.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    isExiting = true;
                    Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                    intent.putExtra("titulo", title13);
                    intent.putExtra("desc", desc13);
                    intent.putExtra("gif", gif13);
                    intent.putExtra("video", video13);
                    startActivity(intent);
                }
            });
            // Same as row 1, for exercise 14.
            layoutEjer14.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    isExiting = true;
                    Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                    intent.putExtra("titulo", title14);
                    intent.putExtra("desc", desc14);
                    intent.putExtra("gif", gif14);
                    intent.putExtra("video", video14);
                    startActivity(intent);
                }
            });
            // Same as row 1, for exercise 15.
            layoutEjer15.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paused = true;
                    isExiting = true;
                    Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                    intent.putExtra("titulo", title15);
                    intent.putExtra("desc", desc15);
                    intent.putExtra("gif", gif15);
                    intent.putExtra("video", video15);
                    startActivity(intent);
                }
            });
        }

        progressBar = findViewById(R.id.progressBar); //atajo para el progressbar
        // The bar is turned 180 degrees, so its fill is drawn mirrored while the value drops from
        // 100 toward 0.
        progressBar.setRotation(180); //seccion para rotar progresbar

        countdownText = findViewById(R.id.timer); //atajo para el contador
        statusText = findViewById(R.id.timer2); //atajo para el texto de estado
        // This prompt stays until the first tick clears it, so it is visible only before the
        // countdown starts.
        statusText.setText(R.string.start);

        speech = new TextToSpeaker();
        speech.init(this);

        ImageView btnClose = findViewById(R.id.buttonClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button takes the same route as the system back key, so both return to
                // the plan screen.
                onBackPressed();
            }
        });

        //the menu button
        ImageView btnMenu = findViewById(R.id.buttonMenu);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the info and edit handlers, this one leaves paused and isExiting as they
                // are.
                MenuDialog mnu = new MenuDialog(Dia19.this);
            }
        });

        // the edit button
        ImageView btnEdit = findViewById(R.id.buttonEditar);
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only paused is set. The running timer cancels at its next tick, and onPause sees
                // the flag and does not schedule a restart, so after returning from settings the
                // user must press start again.
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Sound and voice switches are read from the default preferences. It is assigned before
        // any handler or timer can use it, since those run only after onCreate returns.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        //the info button
        ImageView btnInfo = findViewById(R.id.buttonInfo);
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog sits in this activity's window, so onPause is not involved. Setting
                // paused is what stops the countdown, and it stays stopped after the dialog closes
                // until start is pressed.
                paused = true;
                InfoDialog infDlg = new InfoDialog(Dia19.this);
            }
        });

        ImageView button2 = findViewById(R.id.continuar); //este es el boton para iniciar
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button also works while a countdown is running: startCountdown replaces the
                // timer with one built from the last saved remaining time.
                startCountdown();
            }
        });

        ImageView pauseButton = findViewById(R.id.pausa); //este es el boton para la pausa
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause phrase is spoken before the flag is set; the timer itself stops at its
                // next tick, up to 100 ms later.
                if (preferences.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.sn_pause);
                    speech.speak(textToSpeak);
                }
                paused = true;
            }
        });

        // Passes the launch intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
    }

    @Override
    public void onBackPressed() {
        // isExiting is set before finishing so that a timer still pending cannot call onFinish and
        // open ActFrags. Plan5Est is started explicitly instead of calling super, so back always
        // lands on the plan screen.
        isExiting = true;
        finish();
        Intent intent = new Intent(this, Plan5Est.class);
        startActivity(intent);
    }

        @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy so that it releases its resources while
        // the activity still exists.
        if (adView != null) {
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
        if (countDownTimer != null && !(paused || isExiting)) {
            countDownTimer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so a later onResume without a new onPause does
        // not start a second timer.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    //the one for de dialog
    public class InfoDialog {
        /**
         * Building an InfoDialog shows it at once, and the object is not kept. The dialog can be
         * cancelled with back or an outside tap, or closed with OK. It spans the screen width at
         * the bottom, and the transparent background lets the layout's own background show. Its
         * fields are filled from the static day data at the moment it is opened.
         */
        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // setLayout comes after setContentView because the window's size is applied to the
            // view that was just set.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // dia
            TextView setDay = dialog.findViewById(R.id.textDia);
            setDay.setText(dayNumber);

            // actividad
            TextView setPlan = dialog.findViewById(R.id.textPlanes);
            setPlan.setText(planResId);

            // rutina
            TextView setRutina = dialog.findViewById(R.id.textRutina);
            setRutina.setText(titleResId);

            // descripcion
            TextView setDescription = dialog.findViewById(R.id.textDesc);
            setDescription.setText(descResId);

            // duraciones
            TextView setTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The two durations are the same strings shown in the exercise rows, so the dialog and
            // the list always agree.
            setTimeEx.setText(exerciseSeconds);
            TextView setTimeRest = dialog.findViewById(R.id.textTimeRest);
            setTimeRest.setText(restSeconds);

            // el coach
            TextView setInstructor = dialog.findViewById(R.id.textCoach);
            setInstructor.setText(coachResId);

            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
