/*
 * Shows day 10 of a stretching plan as a list of fifteen stretches, each with a title,
 * description, GIF, video value and a fixed time of 20 exercise seconds, next to a 10-second
 * lead-in countdown that opens ActFrags when it reaches zero. onCreate has to run before anything
 * else: it fills the public static exercise fields, passes the same values to StretchRoutine, and
 * creates prefs and speaker, which the countdown callbacks and the pause button use. The two flags
 * interrupted and leaving are shared by the click handlers, the lifecycle callbacks and the
 * countdown's callbacks. Setting either one makes the next tick cancel the timer and stops
 * onFinish from navigating. remainingMillis keeps the value of the last unflagged tick, so
 * continue, or onResume after onPause, picks up where the timer stopped. A banner ad is loaded
 * after the first layout pass, and its container is hidden when any of four subscription
 * preferences is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan5.Dias;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Plan5Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.stretch.StretchRoutine;

/**
 * One screen for one plan day. Its state belongs to the instance, except for the public static
 * fields further down, which each run of onCreate overwrites.
 */
public class Dia10 extends AppCompatActivity {
    //Declaracion de variables
    private TextToSpeaker speaker = null;
    /**
     * The countdown fills this bar in tenths of a second. onCreate rotates it by 180 degrees, so
     * it drains from the mirrored end.
     */
    private ProgressBar progressBar;
    /**
     * countdownText shows the whole seconds left. countdownSubText shows the start label until the
     * first tick clears it.
     */
    private TextView countdownText, countdownSubText;
    /**
     * Names the private preferences file that getPrefs opens to read the subscription flags. It is
     * a separate store from the default preferences held in prefs.
     */
    private static final String PREF_NAME = "MyPrf2023_1";
    /**
     * Default shared preferences, assigned in onCreate. The timer callbacks and the pause button
     * read the pito and voz switches from here, and both switches count as on when absent.
     */
    private SharedPreferences prefs;
    /**
     * loadBannerAd replaces this with a new instance on every call. It stays null until the posted
     * first load runs, which is why onResume, onPause and onDestroy check it.
     */
    private AdView adView;
    /**
     * Holds the banner and is measured by buildAdSize. Its visibility depends on the subscription
     * flags read in onCreate.
     */
    private FrameLayout adContainer;
    /**
     * Set by pause, info, settings and the exercise rows. While it is true, ticks cancel the timer
     * and onFinish returns early. Only startCountdown clears it.
     */
    private boolean interrupted = false;
    /**
     * Set when the screen is being left (back, close, exercise detail). It stops the timer the
     * same way as interrupted and also keeps onPause from scheduling a restart.
     */
    private boolean leaving = false;
    //Duración por defecto del primer proceso = 10 s
    private long remainingMillis = 10000;
    /**
     * The running timer, or null before the first start. Each new timer starts from
     * remainingMillis, which every unflagged tick overwrites, so a stop at 7,450 ms left is
     * resumed with a 7,450 ms timer. That field starts at 10,000 for each new instance.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause, when it cancels a timer that was running with neither flag set.
     * onResume clears it and starts a fresh timer.
     */
    private boolean restartOnResume = false;

    //AdView
    private AdSize buildAdSize() {
        // Works out the banner width in density-independent pixels. It uses the container's
        // measured width, or the full screen width when the container has not been laid out yet
        // and reports 0. Example: 1080 px at density 2.75 gives 392.7, which the int cast
        // truncates to 392 dp.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        // The anchored adaptive size chooses a banner height for that width in the current
        // orientation. onCreate locks this screen to portrait.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }



    // Preferencias privadas de la app
    private SharedPreferences getPrefs() {
        // MODE_PRIVATE limits the file to this app. A key that was never written reads as the
        // default passed by the caller.
        return getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Runs from a Runnable posted to adContainer, so buildAdSize can read a real width after the
     * layout pass.
     */
    private void loadBannerAd() {
        String adUnitId = "ca-app-pub-0000000000000000/0000000000";
        adView = new AdView(this);
        adView.setAdUnitId(adUnitId);
        // Removes any earlier banner, so repeated calls leave only the new AdView in the
        // container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Unit id and size are set before loadAd, because the ad view needs both when the request
        // is made.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    /**
     * Starts or resumes the lead-in timer from remainingMillis with a 100 ms tick. Clearing both
     * flags first lets a timer started after pause, info, settings or a detail visit run and
     * finish normally.
     */
    private void startCountdown() {
        interrupted = false;
        leaving = false;
        long duration = remainingMillis;
        // Cancels any earlier timer before replacing it, so two timers never update the same views
        // or remainingMillis at once.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(duration, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Worked tick: with 7,450 ms left the label shows "7" (integer division), the
                // progress becomes 74 and 7,450 is stored. Below 1,000 ms the label reads "0".
                // Once a flag is set, the tick updates nothing and cancels the timer, so
                // remainingMillis keeps the last unflagged value.
                if (!interrupted && !leaving) {
                    countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                    // The first tick clears the start label that onCreate set.
                    countdownSubText.setText("");
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    remainingMillis = millisUntilFinished;
                } else {
                    // This is how a stop takes effect: the handlers only set a flag, and the timer
                    // ends itself here on its next tick, at most about 100 ms later.
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                // A flagged timer must not beep, speak or navigate, even when it reaches zero
                // before a tick can cancel it.
                if (interrupted || leaving) return;

                //Cuando termina avisar con pito y voz
                if (prefs.getBoolean("pito", true) == true) {
                    // The alert plays unless pito is stored as false.
                    AlertSound.playAlert(getApplicationContext());
                }

                // Announces the first exercise by its title, read from the static field that
                // onCreate filled.
                if (prefs.getBoolean("voz", true) == true) {
                    String Tejer01 = exercise01Title;
                    speaker.speak(Tejer01);
                }

                // Empties the bar, then opens ActFrags with no transition. finishAffinity closes
                // this activity and the ones directly below it in the task that share its
                // affinity, so back from ActFrags does not come here.
                progressBar.setProgress(0);
                Intent intent = new Intent(Dia10.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();

            }
        };
        countdown.start();
        // The start phrase follows every start of a timer, including continue after a pause and
        // the restart in onResume.
        if (prefs.getBoolean("voz", true) == true) {
            String startText = getResources().getString(R.string.start2);
            speaker.speak(startText);
        }
    }

    //Leer preferencias
    public boolean readPrefFlag(String name) {
        // Reads a boolean from the private PREF_NAME file, not from prefs, with false for absent
        // keys. readPrefToggle below makes exactly the same read.
        return getPrefs().getBoolean(name, false);
    }

    /**
     * Same lookup as readPrefFlag. onCreate uses it for three of the four subscription keys.
     */
    public boolean readPrefToggle(String name) {
        return getPrefs().getBoolean(name, false);
    }

    @Override
    public void onBackPressed() {
        // leaving is set before finishing, so a running timer cancels on its next tick and its
        // onFinish cannot open ActFrags after this screen closes. Plan5Est is then opened in place
        // of the default back behaviour. The close button also calls this method.
        leaving = true;
        finish();
        startActivity(new Intent(this, Plan5Est.class));
    }

    //Declaracion de nombres en la actividad principal
    public static String exerciseSecs, restSecs;
    /**
     * Resource ids for the day, title, description, plan and coach texts. Being public static,
     * they are shared by every instance, and each onCreate overwrites them.
     */
    public static int dayRes, titleRes, descRes, planRes, coachRes;

    /**
     * Drawable id for the header image, set in onCreate.
     */
    public static int imageRes;

    /**
     * Values for the fifteen exercises and the day label. Entry NN of the titles, descriptions,
     * GIFs and videos all describe the same stretch. They hold whatever the latest onCreate
     * assigned, and onFinish and the row clicks read them from here.
     */
    public static String exercise01Title, exercise02Title, exercise03Title, exercise04Title, exercise05Title, exercise06Title, exercise07Title, exercise08Title,
            exercise09Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title, exercise01Desc, exercise02Desc,
            exercise03Desc, exercise04Desc, exercise05Desc, exercise06Desc, exercise07Desc, exercise08Desc, exercise09Desc, exercise10Desc, exercise11Desc,
            exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc, exercise01Gif, exercise02Gif, exercise03Gif, exercise04Gif, exercise05Gif, exercise06Gif, exercise07Gif,
            exercise08Gif, exercise09Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif, exercise01Video, exercise02Video,
            exercise03Video, exercise04Video, exercise05Video, exercise06Video, exercise07Video, exercise08Video, exercise09Video, exercise10Video, exercise11Video,
            exercise12Video, exercise13Video, exercise14Video, exercise15Video, dayNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Layout
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so rotating the device does not recreate the activity and
        // reset the timer state and the flags.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        //Anuncios
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

// Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback is empty, and the banner load does not wait for
            // initialization.
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

// Configuración de las solicitudes de anuncios.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()

                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        // Applied before any request is built in loadBannerAd, so requests from the listed test
        // device ids get test ads.
        MobileAds.setRequestConfiguration(requestConfiguration);
        adContainer = findViewById(R.id.ad_view_container);

// Ocultar el anuncio si el usuario tiene una compra, mostrarlo si no.
        if (readPrefToggle(SubsActivity.PREF_SUB_MONTHLY) || readPrefToggle(SubsActivity.PREF_SUB_YEARLY) || readPrefToggle(SubsActivity.PREF_SUB_LIFETIME) || readPrefFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the four stored flags (monthly, yearly, lifetime, active) hides the ad
            // area. GONE also removes it from the layout, so it takes no space.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting runs loadBannerAd after the current layout pass, when adContainer has a measured
        // width for buildAdSize.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });



        //Setear cada numero de día
        dayRes = R.string.dia10;
        // Day 10 settings. The title and description show on screen, while the plan and coach
        // strings appear only in InfoDialog. dayNumber is shown in both places.
        titleRes = R.string.est_warm_09;
        coachRes = R.string.est_plans_05_desc;
        descRes = R.string.Desc_estiramientob;
        planRes = R.string.est_plans_05;
        dayNumber = "10";

        //Setear icono y referenciar elemntos en el layout
        imageRes = R.drawable.est_plans_05;
        // Header image for the plan.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        TextView dia = findViewById(R.id.textDia);
        dia.setText(dayNumber);



        //Tiempo de ejercicios y descanso
        exerciseSecs = "20";
        // Exercise and rest times are kept as strings, because they go into TextViews and to
        // StretchRoutine as text. Every row shows the same 20.
        restSecs = "15";

        //Titulos
        exercise01Title = getResources().getString(R.string.est_19);
        // The titles and descriptions are resolved once here from string resources, so they follow
        // the device language at creation time.
        exercise02Title = getResources().getString(R.string.est_20);
        exercise03Title = getResources().getString(R.string.est_21);
        exercise04Title = getResources().getString(R.string.est_26);
        exercise05Title = getResources().getString(R.string.est_27);
        exercise06Title = getResources().getString(R.string.est_30);
        exercise07Title = getResources().getString(R.string.est_32);
        exercise08Title = getResources().getString(R.string.est_40);
        exercise09Title = getResources().getString(R.string.est_45);
        exercise10Title = getResources().getString(R.string.est_46);
        exercise11Title = getResources().getString(R.string.est_70);
        exercise12Title = getResources().getString(R.string.est_71);
        exercise13Title = getResources().getString(R.string.est_72);
        exercise14Title = getResources().getString(R.string.est_73);
        exercise15Title = getResources().getString(R.string.est_74);

        //Descripciones
        exercise01Desc = getResources().getString(R.string.Desc_est_19);
        exercise02Desc = getResources().getString(R.string.Desc_est_20);
        exercise03Desc = getResources().getString(R.string.Desc_est_21);
        exercise04Desc = getResources().getString(R.string.Desc_est_26);
        exercise05Desc = getResources().getString(R.string.Desc_est_27);
        exercise06Desc = getResources().getString(R.string.Desc_est_30);
        exercise07Desc = getResources().getString(R.string.Desc_est_32);
        exercise08Desc = getResources().getString(R.string.Desc_est_40);
        exercise09Desc = getResources().getString(R.string.Desc_est_45);
        exercise10Desc = getResources().getString(R.string.Desc_est_46);
        exercise11Desc = getResources().getString(R.string.Desc_est_70);
        exercise12Desc = getResources().getString(R.string.Desc_est_71);
        exercise13Desc = getResources().getString(R.string.Desc_est_72);
        exercise14Desc = getResources().getString(R.string.Desc_est_73);
        exercise15Desc = getResources().getString(R.string.Desc_est_74);


        //Referenciar gif
        exercise01Gif = ExerciseImages.stabilityImage19;
        exercise02Gif = ExerciseImages.stabilityImage20;
        exercise03Gif = ExerciseImages.stabilityImage21;
        exercise04Gif = ExerciseImages.stabilityImage26;
        exercise05Gif = ExerciseImages.stabilityImage27;
        exercise06Gif = ExerciseImages.stabilityImage30;
        exercise07Gif = ExerciseImages.stabilityImage32;
        exercise08Gif = ExerciseImages.stabilityImage40;
        exercise09Gif = ExerciseImages.stabilityImage45;
        exercise10Gif = ExerciseImages.stabilityImage46;
        exercise11Gif = ExerciseImages.stabilityImage70;
        exercise12Gif = ExerciseImages.stabilityImage71;
        exercise13Gif = ExerciseImages.stabilityImage72;
        exercise14Gif = ExerciseImages.stabilityImage73;
        exercise15Gif = ExerciseImages.stabilityImage74;

        //Videos
        exercise01Video = StringConstants.video19;
        exercise02Video = StringConstants.video20;
        exercise03Video = StringConstants.video21;
        exercise04Video = StringConstants.video26;
        exercise05Video = StringConstants.video27;
        exercise06Video = StringConstants.video30;
        exercise07Video = StringConstants.video32;
        exercise08Video = StringConstants.video40;
        exercise09Video = StringConstants.video45;
        exercise10Video = StringConstants.video46;
        exercise11Video = StringConstants.video70;
        exercise12Video = StringConstants.video71;
        exercise13Video = StringConstants.video72;
        exercise14Video = StringConstants.video73;
        exercise15Video = StringConstants.video74;

        //Setear texto de cada ejercicio
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exercise01Title);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exercise02Title);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exercise03Title);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exercise04Title);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exercise05Title);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exercise06Title);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exercise07Title);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exercise08Title);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exercise09Title);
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

        //Setear GIF y referenciar elemento
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each GIF value into its GifImageView. The load runs asynchronously and is
        // tied to this activity's lifecycle through Glide.with(this).
        Glide.with(this)
                .load(exercise01Gif)
                .into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exercise02Gif)
                .into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exercise03Gif)
                .into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exercise04Gif)
                .into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exercise05Gif)
                .into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exercise06Gif)
                .into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exercise07Gif)
                .into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exercise08Gif)
                .into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exercise09Gif)
                .into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exercise10Gif)
                .into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exercise11Gif)
                .into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exercise12Gif)
                .into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exercise13Gif)
                .into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exercise14Gif)
                .into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exercise15Gif)
                .into(gif15);



        //Setear tiempo de ejercicio
        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows exerciseSecs. The rest time appears only in InfoDialog.
        secs01.setText(exerciseSecs);
        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(exerciseSecs);
        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(exerciseSecs);
        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(exerciseSecs);
        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(exerciseSecs);
        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(exerciseSecs);
        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(exerciseSecs);
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(exerciseSecs);
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(exerciseSecs);
        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(exerciseSecs);
        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(exerciseSecs);
        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(exerciseSecs);
        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(exerciseSecs);
        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(exerciseSecs);
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSecs);








        //Referenciar los layouts de cada ejercicio
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // Row containers; each one opens the detail screen for its own exercise.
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


        //Seleccionar un ejercicio para ver los detalles
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSecs), String.valueOf(restSecs),
                new String[]{exercise01Title, exercise02Title, exercise03Title, exercise04Title, exercise05Title, exercise06Title, exercise07Title, exercise08Title, exercise09Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
                new String[]{exercise01Desc, exercise02Desc, exercise03Desc, exercise04Desc, exercise05Desc, exercise06Desc, exercise07Desc, exercise08Desc, exercise09Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc},
                new String[]{exercise01Gif, exercise02Gif, exercise03Gif, exercise04Gif, exercise05Gif, exercise06Gif, exercise07Gif, exercise08Gif, exercise09Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
                new String[]{exercise01Video, exercise02Video, exercise03Video, exercise04Video, exercise05Video, exercise06Video, exercise07Video, exercise08Video, exercise09Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});
        // StretchRoutine.set above receives the four arrays in row order, together with titleRes,
        // descRes and both durations. planDay is called with plan key EstPlan5 and day 10, which
        // match this screen.
        StretchRoutine.planDay("EstPlan5", 10);
        // Each row sets both flags, so the running timer cancels on its next tick and onPause
        // schedules no restart. After coming back, the timer stays stopped at remainingMillis
        // until continue is pressed. The detail screen receives the row's values under the keys
        // titulo, desc, gif and video.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise01Title);
                intent.putExtra("desc", exercise01Desc);
                intent.putExtra("gif", exercise01Gif);
                intent.putExtra("video", exercise01Video);
                startActivity(intent);
            }
        });
        // Same pattern as row 1, with the second exercise's values. The rows that follow differ
        // only in their index.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise02Title);
                intent.putExtra("desc", exercise02Desc);
                intent.putExtra("gif", exercise02Gif );
                intent.putExtra("video", exercise02Video);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise03Title);
                intent.putExtra("desc", exercise03Desc);
                intent.putExtra("gif", exercise03Gif );
                intent.putExtra("video", exercise03Video);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise04Title);
                intent.putExtra("desc", exercise04Desc);
                intent.putExtra("gif", exercise04Gif );
                intent.putExtra("video", exercise04Video);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise05Title);
                intent.putExtra("desc", exercise05Desc);
                intent.putExtra("gif", exercise05Gif );
                intent.putExtra("video", exercise05Video);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise06Title);
                intent.putExtra("desc", exercise06Desc);
                intent.putExtra("gif", exercise06Gif );
                intent.putExtra("video", exercise06Video);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise07Title);
                intent.putExtra("desc", exercise07Desc);
                intent.putExtra("gif", exercise07Gif );
                intent.putExtra("video", exercise07Video);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise08Title);
                intent.putExtra("desc", exercise08Desc);
                intent.putExtra("gif", exercise08Gif );
                intent.putExtra("video", exercise08Video);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise09Title);
                intent.putExtra("desc", exercise09Desc);
                intent.putExtra("gif", exercise09Gif );
                intent.putExtra("video", exercise09Video);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif );
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif );
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif );
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif );
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif );
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });
        // Last of the fifteen rows. The count matches the fifteen entries in each array given to
        // StretchRoutine.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif );
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });




        //Setear progress bar
        progressBar = findViewById(R.id.progressBar);
        // The 180 degree rotation makes the shrinking progress drain from the opposite end.
        progressBar.setRotation(180);

        //Setear textview y progress bar countdown
        countdownText = findViewById(R.id.timer);
        countdownSubText = findViewById(R.id.timer2);
        // Stays visible until the timer's first tick clears it.
        countdownSubText.setText(R.string.start);


        //TextToSpeaker
        speaker = new TextToSpeaker();
        // Created once here. startCountdown, onFinish and the pause button speak through it, and
        // all of them run only after onCreate returns.
        speaker.init(this);

        //Cerrar actividad
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses onBackPressed, so closing sets leaving and opens Plan5Est the same way
                // the back key does.
                onBackPressed();
            }
        });

        //Menu 3 puntitos
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the menu dialog with this activity as context. The flags are left alone,
                // so a running timer keeps going behind it.
                new MenuDialog(Dia10.this);
            }
        });

        //Opciones
        ImageView buttonOpt = findViewById(R.id.buttonEditar);
        buttonOpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets only interrupted. The timer cancels on its next tick, and onPause then sees
                // the flag and schedules no restart, so the user resumes with continue.
                interrupted = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        //LLama configuraciones
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        //Dialog Info
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the timer the way pause does, but without speaking. Dismissing the dialog
                // does not start it again.
                interrupted = true;
                InfoDialog md = new InfoDialog(Dia10.this);
            }
        });

        //Continuar entrenamiento
        ImageView buttonCont = findViewById(R.id.continuar);
        buttonCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resumes from remainingMillis: 10,000 ms on a fresh screen, otherwise the value
                // stored by the last tick before the stop.
                startCountdown();
            }
        });

        //Pausar entrenamiento
        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause phrase is spoken unless voz is false. The flag then makes the next
                // tick cancel the timer, while remainingMillis keeps the time that was left.
                if (prefs.getBoolean("voz", true) == true) {
                    String stopString = getResources().getString(R.string.sn_pause);
                    speaker.speak(stopString);
                }
                interrupted = true;
            }
        });

        //Iniciar cuando abre aplicación

        onNewIntent(getIntent());
    }


    //Dialog Información sobre la rutina
    public class InfoDialog {
        /**
         * An inner class, so it reads the enclosing activity's fields. The constructor builds,
         * fills and shows the dialog, and the instance holds nothing afterwards.
         */
        InfoDialog(Context ctx) {
            final Dialog dialog = new Dialog(ctx);
            // The title feature must be removed before setContentView, or the window keeps a title
            // bar.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background means only the layout's own background is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width, and only as tall as the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation; // animación del dialog
            dialog.getWindow().setGravity(Gravity.BOTTOM); //Cambiar grabedad para abrir desde abajo.

            //Cambiar strings
            TextView tvdia = dialog.findViewById(R.id.textDia);
            // dayNumber, exerciseSecs and restSecs are strings. planRes, titleRes, descRes and
            // coachRes are resource ids, which setText resolves to their text.
            tvdia.setText(dayNumber);
            TextView tvplan = dialog.findViewById(R.id.textPlanes);
            tvplan.setText(planRes);
            TextView tvtitle = dialog.findViewById(R.id.textRutina);
            tvtitle.setText(titleRes);
            TextView tvdesc = dialog.findViewById(R.id.textDesc);
            tvdesc.setText(descRes);
            TextView tvsecs = dialog.findViewById(R.id.textTimeEx);
            tvsecs.setText(exerciseSecs);
            TextView tvrest = dialog.findViewById(R.id.textTimeRest);
            tvrest.setText(restSecs);
            TextView tvcoach = dialog.findViewById(R.id.textCoach);
            tvcoach.setText(coachRes);

            //Botón OK info
            Button buttonOki = dialog.findViewById(R.id.buttonOk);
            buttonOki.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes only the dialog. A timer stopped by the info button stays stopped.
                    dialog.dismiss();
                }
            });
            // Shown as soon as the constructor runs. Tapping outside also closes it, because it is
            // cancelable.
            dialog.show();
        }
    }


    @Override
    public void onResume() {
        // When onPause stopped a running timer, a fresh one starts here from remainingMillis and
        // the start phrase is spoken again. A timer stopped by a flag stays stopped.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // Resume the AdView.
        if (adView != null) {
            // Restarts ad refresh paused in onPause.
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // Pause the AdView.
        if (adView != null) {
            // Pauses the banner while the screen is not in the foreground.
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            // Releases the banner created by the last loadBannerAd call.
            adView.destroy();
        }
        super.onDestroy();
    }
}
