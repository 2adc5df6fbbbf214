/*
 * Shows one workout day as a portrait screen: a list of 15 exercises with titles, GIFs and a
 * seconds label, a banner ad unless a subscription flag is set, and a 10-second start countdown.
 * onCreate reads the level and equipment flags from the "Plan01" preferences and fills the public
 * static routine fields before binding any view, so the list, the click handlers and InfoDialog
 * all read the same values. Continue calls startCountdown, and pause, info, edit and detail clicks
 * set the stopped and leaving flags that every tick checks. When the countdown ends uninterrupted,
 * it beeps, speaks and opens ActFrags as a fresh task.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S2.Dia07;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.Plan1Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan4.Plan4Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan7.Plan7Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.sound.AlertSound;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Dia07ActTime extends AppCompatActivity {
    // Public
    public static int coachRes;
    /**
     * These static resource ids and strings outlive any one instance of the screen. onCreate
     * writes them and InfoDialog reads them back. levelRes, exerciseSeconds and restSeconds are
     * assigned only when some level flag is true, and equipmentLabel only when some equipment flag
     * is true, so otherwise they keep the values from the last onCreate in the process.
     */
    public static int routineTitleRes;
    public static int descRes;
    public static int dayRes;
    public static int planesRes;
    public static int imageRes;
    public static int levelRes;
    public static String dayText;
    public static String equipmentLabel;
    /**
     * Both values are only shown as text. The countdown below runs on countdownMillis and never
     * parses them.
     */
    public static String exerciseSeconds;
    public static String restSeconds;
    // Private
    private TextToSpeaker tts = null;
    /**
     * Set by pause, info, edit and detail clicks. Any live tick cancels itself on its next onTick
     * when this flag is true, and onPause then skips the automatic restart.
     */
    private boolean stopped = false;
    /**
     * Set only together with stopped, when an exercise detail screen opens. Every check in this
     * class tests stopped or leaving together, so the two flags currently act alike.
     */
    private boolean leaving = false;
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView statusText;
    /**
     * Remaining countdown time in milliseconds. It starts at 10 seconds, and each tick overwrites
     * it, so a restart continues from where the last tick left off rather than from 10 seconds.
     */
    private long countdownMillis = 10_000L;
    /**
     * At most one countdown lives here, because startCountdown cancels the previous one before
     * replacing it. onPause and onDestroy cancel it too, so it cannot finish while the screen is
     * hidden or gone.
     */
    private TickCountdown tick;
    /**
     * Set only by onPause when it interrupts a running countdown. onResume clears it before
     * restarting, so one pause gives exactly one restart.
     */
    private boolean restartOnResume = false;
    /**
     * Default shared preferences, holding the "voz" (speech) and "pito" (beep) switches, both read
     * with a default of true. They are assigned in onCreate before any button that reads them is
     * wired.
     */
    private SharedPreferences defaultPrefs;
    // Ads
    private FrameLayout adContainer;
    /**
     * Created only inside setupAd, which runs from a posted runnable. Lifecycle callbacks can
     * therefore run before it exists, hence the null checks in onPause, onResume and onDestroy.
     */
    private AdView adView;
    // Variables para gif y video
    public static String exercise1Title;      public static String exercise1Desc;     public static String exercise1Gif;      public static String exercise1Video;
    /**
     * Each of these rows, exercise1 through exercise15, holds one list slot's title, description,
     * GIF source and video source. onCreate fills every row from the chosen equipment, and the
     * slot's click listener sends the row to DetailActCls as intent extras.
     */
    public static String exercise2Title;      public static String exercise2Desc;     public static String exercise2Gif;      public static String exercise2Video;
    public static String exercise3Title;      public static String exercise3Desc;     public static String exercise3Gif;      public static String exercise3Video;
    public static String exercise4Title;      public static String exercise4Desc;     public static String exercise4Gif;      public static String exercise4Video;
    public static String exercise5Title;      public static String exercise5Desc;     public static String exercise5Gif;      public static String exercise5Video;
    public static String exercise6Title;      public static String exercise6Desc;     public static String exercise6Gif;      public static String exercise6Video;
    public static String exercise7Title;      public static String exercise7Desc;     public static String exercise7Gif;      public static String exercise7Video;
    public static String exercise8Title;      public static String exercise8Desc;     public static String exercise8Gif;      public static String exercise8Video;
    public static String exercise9Title;      public static String exercise9Desc;     public static String exercise9Gif;      public static String exercise9Video;
    public static String exercise10Title;     public static String exercise10Desc;    public static String exercise10Gif;     public static String exercise10Video;
    public static String exercise11Title;     public static String exercise11Desc;    public static String exercise11Gif;     public static String exercise11Video;
    public static String exercise12Title;     public static String exercise12Desc;    public static String exercise12Gif;     public static String exercise12Video;
    public static String exercise13Title;     public static String exercise13Desc;    public static String exercise13Gif;     public static String exercise13Video;
    public static String exercise14Title;     public static String exercise14Desc;    public static String exercise14Gif;     public static String exercise14Video;
    public static String exercise15Title;     public static String exercise15Desc;    public static String exercise15Gif;     public static String exercise15Video;


    /**
     * Closes this screen and then opens a plan screen chosen by level. Flags are tested in order
     * level1, level2, level3, so the first true one wins. level1 defaults to true, so an empty
     * "Plan01" file leads to Plan1Act.
     */
    @Override
    public void onBackPressed() {
        // finish only marks the activity to close once this method returns, so the preference read
        // and startActivity below still run.
        finish();

        planPrefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);      // Ejercicios y equipamiento
        boolean level1 = planPrefs.getBoolean("level1", true);
        boolean level2 = planPrefs.getBoolean("level2", false);
        boolean level3 = planPrefs.getBoolean("level3", false);

        final Intent intent;
        if (level1) {
            intent = new Intent(this, Plan1Act.class);
        } else if (level2) {
            intent = new Intent(this, Plan4Act.class);
        } else if (level3) {
            intent = new Intent(this, Plan7Act.class);
        } else {
            // With all three level flags false, the screen just closes and no plan screen is
            // opened.
            return;
        }
        startActivity(intent);
    }

    /**
     * Pauses the banner, and stops a countdown that is actually running so it cannot finish and
     * launch the next screen while the app is in the background.
     */
    @Override public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (tick != null && !(stopped || leaving)) {
            // No save is needed here, because countdownMillis already holds the remaining time
            // from the last tick.
            tick.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * The countdown restarts only when onPause interrupted it. A countdown stopped by the user
     * stays stopped after returning from settings, info or a detail screen.
     */
    @Override public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Builds the whole screen in one pass. It sets up ads, reads the plan flags into the statics,
     * binds the header, the 15 titles, GIFs and seconds labels, wires each row and button, and
     * prepares the timer views and speech. The statics must be written before the views are bound,
     * because every setText and Glide load below reads them.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait, so rotation does not recreate the activity and reset the
        // countdown fields.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes);

        // Log the Google Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Register test devices
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))       // For devices
                .build();
        // Applies the test device list globally before any ad request is built in setupAd.
        MobileAds.setRequestConfiguration(requestConfiguration);

        // Configurar contenedor de anuncios
        adContainer = findViewById(R.id.ad_view_container);

        // Verificar suscripciones
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the four subscription keys being true hides the banner area. setupAd
            // still runs in both branches and loads an ad into the container.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Set up anuncio
        adContainer.post(new Runnable() {
            // Posting to the container defers setupAd until after the first layout pass, so
            // adContainer.getWidth() in getAdSize usually returns a real width instead of 0.
            @Override
            public void run() {
                setupAd();
            }
        });

        // The same "Plan01" file that onBackPressed reads, so the level used for navigation
        // matches the level shown here.
        planPrefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        boolean level1 =planPrefs.getBoolean("level1", true);
        boolean level2 =planPrefs.getBoolean("level2", false);
        boolean level3 =planPrefs.getBoolean("level3", false);
        // Equipment flags are chosen with the same first-true-wins order as levels. equip1
        // defaults to true, so an empty file selects the no-equipment list.
        boolean equip1 =planPrefs.getBoolean("equip1", true);
        boolean equip2 =planPrefs.getBoolean("equip2", false);

        // Set up data based on user settings
        if (level1) {                                                                            // LEVEL 1:
            // Level 1 gives 35 seconds of work and 65 of rest per exercise. Each level's pair adds
            // up to 100 seconds (35+65, 40+60, 45+55).
            levelRes =R.string.levelFacil;
            exerciseSeconds ="35";                                                              // 35
            restSeconds ="65";                                                                  // 65
        }
        else if (level2) {                                                                       // LEVEL 2:
            levelRes =R.string.levelMedio;
            exerciseSeconds ="40";                                                              // 40
            restSeconds ="60";                                                                  // 60
        }
        else if (level3) {                                                                       // LEVEL 3:
            levelRes =R.string.levelDificil;
            exerciseSeconds ="45";                                                              // 45
            restSeconds ="55";                                                                  // 55
        }

        // PLANES, Dia, Rutina, Imagen y Coach:
        dayText = "1";
        // Day text, routine title, image, plan and description are fixed for this screen and do
        // not depend on level or equipment.
        dayRes =R.string.dia1;
        routineTitleRes =R.string.Full_Body;
        imageRes =R.drawable.hiit_03;
        planesRes =R.string.planes_01;
        coachRes =R.string.planes_01_coach;
        descRes =R.string.Desc_PorMusculo_25;
        // Delcarar
        ImageView imageView = findViewById(R.id.image);
        // The header views are looked up and then filled from the statics just assigned. levelView
        // shows levelRes, so it relies on some level flag having been true.
        TextView tituloView = findViewById(R.id.titulo);
        TextView descView = findViewById(R.id.desc);
        TextView levelView = findViewById(R.id.level);
        TextView DiaView = findViewById(R.id.textDia);
        // Asignar
        imageView.setImageResource(imageRes);
        tituloView.setText(routineTitleRes);
        descView.setText(descRes);
        levelView.setText(levelRes);
        DiaView.setText(dayText);

        // SECCION ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////// ///////// VARIABLES E IMAGENES Y CLASE DETALLE ACT

        // Equipamiento Text titles, Image GIF Links, and Video Links
        if (equip1) {
            // Without equipment, each slot takes a z-numbered title and its matching Desc_ string,
            // and the GIF and video entries use the same number. Slot 13 uses the same number as
            // slot 7, so both rows show the same exercise.
            equipmentLabel = getResources().getString(R.string.sinEquipo);

            // TITLE       // DESC                                                              // IMAGE GIF                                                             // VIDEO
            exercise1Title = getResources().getString(R.string.z11);   exercise1Desc  = getResources().getString(R.string.Desc_z11);     exercise1Gif   = ExerciseImages.exerciseImage11;   exercise1Video = StringConstants.exerciseVideo11;
            exercise2Title = getResources().getString(R.string.z15);   exercise2Desc  = getResources().getString(R.string.Desc_z15);     exercise2Gif   = ExerciseImages.exerciseImage15;   exercise2Video = StringConstants.exerciseVideo15;
            exercise3Title = getResources().getString(R.string.z32);   exercise3Desc  = getResources().getString(R.string.Desc_z32);     exercise3Gif   = ExerciseImages.exerciseImage32;   exercise3Video = StringConstants.exerciseVideo32;
            exercise4Title = getResources().getString(R.string.z38);   exercise4Desc  = getResources().getString(R.string.Desc_z38);     exercise4Gif   = ExerciseImages.exerciseImage38;   exercise4Video = StringConstants.exerciseVideo38;
            exercise5Title = getResources().getString(R.string.z39);   exercise5Desc  = getResources().getString(R.string.Desc_z39);     exercise5Gif   = ExerciseImages.exerciseImage39;   exercise5Video = StringConstants.exerciseVideo39;
            exercise6Title = getResources().getString(R.string.z43);   exercise6Desc  = getResources().getString(R.string.Desc_z43);     exercise6Gif   = ExerciseImages.exerciseImage43;   exercise6Video = StringConstants.exerciseVideo43;
            exercise7Title = getResources().getString(R.string.z49);   exercise7Desc  = getResources().getString(R.string.Desc_z49);     exercise7Gif   = ExerciseImages.exerciseImage49;   exercise7Video = StringConstants.exerciseVideo49;
            exercise8Title = getResources().getString(R.string.z74);   exercise8Desc  = getResources().getString(R.string.Desc_z74);     exercise8Gif   = ExerciseImages.exerciseImage74;   exercise8Video = StringConstants.exerciseVideo74;
            exercise9Title = getResources().getString(R.string.z75);   exercise9Desc  = getResources().getString(R.string.Desc_z75);     exercise9Gif   = ExerciseImages.exerciseImage75;   exercise9Video = StringConstants.exerciseVideo75;
            exercise10Title = getResources().getString(R.string.z99);  exercise10Desc = getResources().getString(R.string.Desc_z99);     exercise10Gif  = ExerciseImages.exerciseImage99;   exercise10Video = StringConstants.exerciseVideo99;
            exercise11Title = getResources().getString(R.string.z46);  exercise11Desc = getResources().getString(R.string.Desc_z46);     exercise11Gif  = ExerciseImages.exerciseImage46;   exercise11Video = StringConstants.exerciseVideo46;
            exercise12Title = getResources().getString(R.string.z47);  exercise12Desc = getResources().getString(R.string.Desc_z47);     exercise12Gif  = ExerciseImages.exerciseImage47;   exercise12Video = StringConstants.exerciseVideo47;
            exercise13Title = getResources().getString(R.string.z49);  exercise13Desc = getResources().getString(R.string.Desc_z49);     exercise13Gif  = ExerciseImages.exerciseImage49;   exercise13Video = StringConstants.exerciseVideo49;
            exercise14Title = getResources().getString(R.string.z94);  exercise14Desc = getResources().getString(R.string.Desc_z94);     exercise14Gif  = ExerciseImages.exerciseImage94;   exercise14Video = StringConstants.exerciseVideo94;
            exercise15Title = getResources().getString(R.string.z95);  exercise15Desc = getResources().getString(R.string.Desc_z95);     exercise15Gif  = ExerciseImages.exerciseImage95;   exercise15Video = StringConstants.exerciseVideo95;

        } else if (equip2) {
            // With bands, each slot uses one bandas string for both title and description. Some
            // entries repeat in later slots (12, 11, 18 and 24), so the same exercise can appear
            // twice in the list.
            equipmentLabel = getResources().getString(R.string.bandas);

            // TITLE       // DESC                                                              // IMAGE GIF                                                             // VIDEO
            exercise1Title = getResources().getString(R.string.bandas_12);   exercise1Desc  = getResources().getString(R.string.bandas_12);     exercise1Gif   = ExerciseImages.resistanceBandImage12;   exercise1Video = StringConstants.resistanceBandVideo12;
            exercise2Title = getResources().getString(R.string.bandas_14);   exercise2Desc  = getResources().getString(R.string.bandas_14);     exercise2Gif   = ExerciseImages.resistanceBandImage14;   exercise2Video = StringConstants.resistanceBandVideo14;
            exercise3Title = getResources().getString(R.string.bandas_01);   exercise3Desc  = getResources().getString(R.string.bandas_01);     exercise3Gif   = ExerciseImages.resistanceBandImage01;   exercise3Video = StringConstants.resistanceBandVideo01;
            exercise4Title = getResources().getString(R.string.bandas_11);   exercise4Desc  = getResources().getString(R.string.bandas_11);     exercise4Gif   = ExerciseImages.resistanceBandImage11;   exercise4Video = StringConstants.resistanceBandVideo11;
            exercise5Title = getResources().getString(R.string.bandas_13);   exercise5Desc  = getResources().getString(R.string.bandas_13);     exercise5Gif   = ExerciseImages.resistanceBandImage13;   exercise5Video = StringConstants.resistanceBandVideo13;
            exercise6Title = getResources().getString(R.string.bandas_15);   exercise6Desc  = getResources().getString(R.string.bandas_15);     exercise6Gif   = ExerciseImages.resistanceBandImage15;   exercise6Video = StringConstants.resistanceBandVideo15;
            exercise7Title = getResources().getString(R.string.bandas_18);   exercise7Desc  = getResources().getString(R.string.bandas_18);     exercise7Gif   = ExerciseImages.resistanceBandImage18;   exercise7Video = StringConstants.resistanceBandVideo18;
            exercise8Title = getResources().getString(R.string.bandas_23);   exercise8Desc  = getResources().getString(R.string.bandas_23);     exercise8Gif   = ExerciseImages.resistanceBandImage23;   exercise8Video = StringConstants.resistanceBandVideo23;
            exercise9Title = getResources().getString(R.string.bandas_30);   exercise9Desc  = getResources().getString(R.string.bandas_30);     exercise9Gif   = ExerciseImages.resistanceBandImage30;   exercise9Video = StringConstants.resistanceBandVideo30;
            exercise10Title = getResources().getString(R.string.bandas_24);  exercise10Desc = getResources().getString(R.string.bandas_24);     exercise10Gif  = ExerciseImages.resistanceBandImage24;   exercise10Video = StringConstants.resistanceBandVideo24;
            exercise11Title = getResources().getString(R.string.bandas_24);  exercise11Desc = getResources().getString(R.string.bandas_24);     exercise11Gif  = ExerciseImages.resistanceBandImage24;   exercise11Video = StringConstants.resistanceBandVideo24;
            exercise12Title = getResources().getString(R.string.bandas_18);  exercise12Desc = getResources().getString(R.string.bandas_18);     exercise12Gif  = ExerciseImages.resistanceBandImage18;   exercise12Video = StringConstants.resistanceBandVideo18;
            exercise13Title = getResources().getString(R.string.bandas_12);  exercise13Desc = getResources().getString(R.string.bandas_12);     exercise13Gif  = ExerciseImages.resistanceBandImage12;   exercise13Video = StringConstants.resistanceBandVideo12;
            exercise14Title = getResources().getString(R.string.bandas_11);  exercise14Desc = getResources().getString(R.string.bandas_11);     exercise14Gif  = ExerciseImages.resistanceBandImage11;   exercise14Video = StringConstants.resistanceBandVideo11;
            exercise15Title = getResources().getString(R.string.bandas_22);  exercise15Desc = getResources().getString(R.string.bandas_22);     exercise15Gif  = ExerciseImages.resistanceBandImage22;   exercise15Video = StringConstants.resistanceBandVideo22;
        }
        // Obtener ubicacion de textview,  (Que dice: Ejercicio 1,2,3,4,...)
        TextView textView1 = findViewById(R.id.text01);    textView1.setText(exercise1Title);
        // Titles go into text01 to text15 in slot order. Slot N of the layout must pair with
        // exerciseN, or taps would open a different exercise from the one shown.
        TextView textView2 = findViewById(R.id.text02);    textView2.setText(exercise2Title);
        TextView textView3 = findViewById(R.id.text03);    textView3.setText(exercise3Title);
        TextView textView4 = findViewById(R.id.text04);    textView4.setText(exercise4Title);
        TextView textView5 = findViewById(R.id.text05);    textView5.setText(exercise5Title);
        TextView textView6 = findViewById(R.id.text06);    textView6.setText(exercise6Title);
        TextView textView7 = findViewById(R.id.text07);    textView7.setText(exercise7Title);
        TextView textView8 = findViewById(R.id.text08);    textView8.setText(exercise8Title);
        TextView textView9 = findViewById(R.id.text09);    textView9.setText(exercise9Title);
        TextView textView10 = findViewById(R.id.text10);   textView10.setText(exercise10Title);
        TextView textView11 = findViewById(R.id.text11);   textView11.setText(exercise11Title);
        TextView textView12 = findViewById(R.id.text12);   textView12.setText(exercise12Title);
        TextView textView13 = findViewById(R.id.text13);   textView13.setText(exercise13Title);
        TextView textView14 = findViewById(R.id.text14);   textView14.setText(exercise14Title);
        TextView textView15 = findViewById(R.id.text15);   textView15.setText(exercise15Title);
        // Cargar las IMAGENES de Ejer
        GifImageView gifImageView1 = findViewById(R.id.gif01);      Glide.with(this).load(exercise1Gif).into(gifImageView1);
        // Glide loads each GIF source into its slot asynchronously, tied to this activity's
        // lifecycle, so the list appears before the images finish loading.
        GifImageView gifImageView2 = findViewById(R.id.gif02);      Glide.with(this).load(exercise2Gif).into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);      Glide.with(this).load(exercise3Gif).into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);      Glide.with(this).load(exercise4Gif).into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);      Glide.with(this).load(exercise5Gif).into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);      Glide.with(this).load(exercise6Gif).into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);      Glide.with(this).load(exercise7Gif).into(gifImageView7);
        GifImageView gifImageView8 = findViewById(R.id.gif08);      Glide.with(this).load(exercise8Gif).into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif09);      Glide.with(this).load(exercise9Gif).into(gifImageView9);
        GifImageView gifImageView10 = findViewById(R.id.gif10);     Glide.with(this).load(exercise10Gif).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);     Glide.with(this).load(exercise11Gif).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);     Glide.with(this).load(exercise12Gif).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);     Glide.with(this).load(exercise13Gif).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);     Glide.with(this).load(exercise14Gif).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);     Glide.with(this).load(exercise15Gif).into(gifImageView15);
        // Obtener ubicacion de textview,  (Que dice: X segundos)
        TextView timerView1 = findViewById(R.id.secs01);    timerView1.setText(exerciseSeconds);
        // Every slot shows the same exerciseSeconds for the chosen level, for example "40" on
        // level 2.
        TextView timerView2 = findViewById(R.id.secs02);    timerView2.setText(exerciseSeconds);
        TextView timerView3 = findViewById(R.id.secs03);    timerView3.setText(exerciseSeconds);
        TextView timerView4 = findViewById(R.id.secs04);    timerView4.setText(exerciseSeconds);
        TextView timerView5 = findViewById(R.id.secs05);    timerView5.setText(exerciseSeconds);
        TextView timerView6 = findViewById(R.id.secs06);    timerView6.setText(exerciseSeconds);
        TextView timerView7 = findViewById(R.id.secs07);    timerView7.setText(exerciseSeconds);
        TextView timerView8 = findViewById(R.id.secs08);    timerView8.setText(exerciseSeconds);
        TextView timerView9 = findViewById(R.id.secs09);    timerView9.setText(exerciseSeconds);
        TextView timerView10 = findViewById(R.id.secs10);   timerView10.setText(exerciseSeconds);
        TextView timerView11 = findViewById(R.id.secs11);   timerView11.setText(exerciseSeconds);
        TextView timerView12 = findViewById(R.id.secs12);   timerView12.setText(exerciseSeconds);
        TextView timerView13 = findViewById(R.id.secs13);   timerView13.setText(exerciseSeconds);
        TextView timerView14 = findViewById(R.id.secs14);   timerView14.setText(exerciseSeconds);
        TextView timerView15 = findViewById(R.id.secs15);   timerView15.setText(exerciseSeconds);
        // Obtener ubicacion de Ejercicio para Abrir"Detalle del Ejercicio"
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // These row containers are the tap targets that open the detail screen for each slot.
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

        // EJERCICIO 1, 2, 3, 4,...15 ///////////////////////////////////////////////////////////////////////////////


        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            // Setting both flags before startActivity matters. The onPause that follows sees them
            // and does not schedule a restart, and a running tick cancels itself on its next
            // onTick. On return, the countdown stays stopped until Continue is pressed. Rows 2 to
            // 15 repeat this pattern, each with its own statics.
            @Override
            public void onClick(View v) {
                stopped = true;  leaving = true;
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;  leaving = true;
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;  leaving = true;
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;  leaving = true;
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;  leaving = true;
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;  leaving = true;
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;  leaving = true;
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;  leaving = true;
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;  leaving = true;
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;  leaving = true;
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;  leaving = true;
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;  leaving = true;
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;  leaving = true;
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;  leaving = true;
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;  leaving = true;
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        // TIMER y BOTONES ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // Obtener ubicaiones, de BARRA progreso y TIMER - Colocar el tiempo Inicial
        progressBar = findViewById(R.id.progressBar);       progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        // The status line shows the start prompt until the first tick clears it.
        statusText = findViewById(R.id.timer2);             statusText.setText(R.string.start);
        // Text TO Speech
        tts = new TextToSpeaker();                          tts.init(this);

        // AL HACER CLICK EN BOTON IR ATRAS
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Routes the close icon through onBackPressed, so it closes the screen and opens a plan
        // screen by level, just as the back key does.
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
                // Opens the menu without touching the stopped flag, so a running countdown keeps
                // going behind the dialog.
                new MenuDialog(Dia07ActTime.this);
            }
        });

        // AL HACER CLICK EN BOTON EDITAR / AGREGAR SERIES
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        // Stops the countdown before opening settings. Only stopped is set, which is enough for
        // onPause to skip the restart, so on return the user must press Continue.
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;
                // Uses the application context, which can start an activity here because a new
                // intent from a non-activity context is allowed only with FLAG_ACTIVITY_NEW_TASK
                // on some platform versions. This mirrors the other calls only in effect, not in
                // context.
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // LEER si TIMER config es CON VOZ o SIN VOZ
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // AL HACER CLICK EN BOTON (i) INFO
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        // Stops the countdown and shows the routine summary. Closing the dialog does not restart
        // the countdown.
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;
                new InfoDialog(Dia07ActTime.this);
            }
        });
        // AL HACER CLICK EN BOTON CONTINUE (CONTINUAR)
        ImageView buttonContinue = findViewById(R.id.continuar);
        // Starts or resumes from countdownMillis. Pressing it while already running cancels the
        // old countdown and starts a new one with the same remaining time, so two countdowns never
        // run at once.
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });
        // AL HACER CLICK EN BOTON PAUSE (PAUSA)
        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause announcement is spoken only when the "voz" switch is on (default
                // true). The stop itself always happens.
                if (defaultPrefs.getBoolean("voz", true)) {
                    final String messageToSpeak_sn_pause = getResources().getString(R.string.sn_pause);
                    tts.speak(messageToSpeak_sn_pause);
                }
                // The countdown is not cancelled here. The next onTick sees the flag, cancels
                // itself and leaves countdownMillis at the last value it saved.
                stopped=true;
            }
        });
        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(this.getIntent());
    }

    /**
     * Releases the banner and cancels the countdown, so onFinish cannot start ActFrags after this
     * activity is gone.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (tick != null) tick.cancel();
        super.onDestroy();
    }

    /**
     * Inner class built only for its constructor's side effect. Creating one shows a bottom sheet
     * style dialog with the routine's day, plan, title, description and both times, all read from
     * the outer statics.
     */
    public class InfoDialog {                                              // Click (I) en el boton (i) info, para abrir ventana de dialogo
        InfoDialog(Context context) {
            // The dialog uses the given context, which the only caller passes as this activity.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key dismisses it as well as the OK button.
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // The window is full width and as tall as its content. Combined with bottom gravity,
            // it appears as a sheet anchored to the bottom edge.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // Textos del dialogo: Dia, Plan, Rutina, Desc y tiempos
            TextView textDia = dialog.findViewById(R.id.textDia);
            // dayText is a String and planesRes an int resource id, so these two setText calls
            // take different overloads.
            textDia.setText(dayText);
            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planesRes);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(routineTitleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            // Rest time appears only here. The list shows only work seconds.
            textTimeRest.setText(restSeconds);
            // BOTON  OK de Dialog, para cerrar ventana
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            // Only the OK button is wired. It just dismisses the dialog and leaves the countdown
            // stopped.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Runs a countdown from countdownMillis, updating the views and saving the remaining time on
     * each tick. At the end it opens ActFrags. For example, if a pause left 4300 ms, Continue
     * starts a new 4300 ms countdown rather than a full 10 seconds.
     */
    private void startCountdown() {                                                      /// Inicia el contador desde el tiempo restante
        // Clearing both flags first is required. Otherwise the new countdown's first onTick would
        // see a stale stop and cancel itself at once.
        stopped = false;
        leaving = false;
        // Captures the remaining time before the old countdown is cancelled, so the new one starts
        // from the last saved value.
        final long total = countdownMillis;
        if (tick != null) tick.cancel();
        tick = new TickCountdown(total, 100) {
            // Moves on to the next screen only when nothing stopped the countdown in the meantime.
            @Override public void onFinish() {
                // Guards against a stop that happened after the last tick, which would otherwise
                // still advance to the next screen.
                if (stopped || leaving) return;
                // Al terminar: pitar, hablar y abrir la siguiente pantalla
                if (defaultPrefs.getBoolean("pito", true)) {
                    // The beep is played with the application context and only when the "pito"
                    // switch is on, which defaults to true.
                    AlertSound.playAlert(Dia07ActTime.this.getApplicationContext());     // Pitar
                }
                if (defaultPrefs.getBoolean("voz", true)) {                 // Hablar:
                    // Announces the first exercise by its title, since that is what the next
                    // screen starts with.
                    final String messageToSpeak_toArray = exercise1Title;
                    tts.speak(messageToSpeak_toArray);
                }
                progressBar.setProgress(0);
                final Intent intent = new Intent(Dia07ActTime.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // Closes this activity and every activity below it in the same task, so back from
                // ActFrags does not return to this list or the plan screens.
                finishAffinity();
            }
            // Each tick first checks the stop flags, then shows whole seconds, clears the status
            // text, sets the bar and saves the remaining time. The save is what lets pause,
            // onPause and Continue resume mid-count.
            @Override public void onTick(long millisUntilFinished) {
                // cancel is called from inside the callback, so the countdown stops on the first
                // tick after a stop, and countdownMillis keeps the value from the tick before.
                if (stopped || leaving) {
                    cancel();
                    return;
                }

                // setting data
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // Integer division truncates, so 4300 ms shows "4", and the display reads "0" for
                // the whole last second.
                statusText.setText("");
                // One progress unit per 100 ms: 10000 ms gives 100 and 4300 ms gives 43. The bar's
                // maximum must match the starting value, or the bar will not start full.
                final int progress = (int) (millisUntilFinished / 100);                // calculate to int
                progressBar.setProgress(progress);

                // save current state
                countdownMillis = millisUntilFinished;
            }
        };
        // Speech comes after start, so the countdown does not wait on the text-to-speech call.
        tick.start();     // start timer

        // speak
        if (defaultPrefs.getBoolean("voz", true)) {
            // The start announcement is spoken on every call, including each resume, when the
            // "voz" switch is on.
            final String speech = getResources().getString(R.string.start2);
            tts.speak(speech);
        }
    }

    /**
     * Reads the subscription file with a default of false, so a missing key counts as not
     * subscribed. isPrefEnabled below does the same read.
     */
    public boolean isPrefTrue(String key) {
        SharedPreferences sharedPref = getPrefs();
        return sharedPref.getBoolean(key, false);
    }
    public boolean isPrefEnabled(String key) {
        SharedPreferences sharedPref = getPrefs();
        return sharedPref.getBoolean(key, false);
    }
    /**
     * Both subscription checks go through this one file name, so the keys from SubsActivity must
     * be stored in "MyPrf2023_1" to take effect.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Plan preferences, assigned in onCreate and again in onBackPressed before each use.
     */
    SharedPreferences planPrefs;
    /**
     * Computes an adaptive banner size from the container width in dp. For example, a 1080 px
     * container at density 2.75 gives 1080 / 2.75 = 392.7, which is truncated to 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // The metrics supply both the density for the px to dp conversion and the full screen
        // width fallback.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // A width of 0 means the container has not been laid out yet, so the full screen width
            // in pixels is used instead.
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates toward zero, so the requested width never exceeds the available
        // space.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Creates the banner, puts it in the container, sizes it and requests an ad. The size must be
     * set before loadAd, and the container must already be attached so getAdSize can measure it.
     */
    private void setupAd() {
        // Declaramos el anuncio con el ID
        adView = new AdView(this);
        // ***** GOOGLE ADMOB DE ANUNCIOS ****
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // UNA VEZ YA LISTO EL ANUNCIO, lo colocamos en el contenedor
        adContainer.removeAllViews();
        // removeAllViews runs first, so the container holds only the newest AdView if setupAd ever
        // runs more than once.
        adContainer.addView(adView);

        // Obtenemos el tamaño del anuncio
        AdSize adSize = getAdSize();

        // Obtenemos el tamaño del anuncio que se adapte a nuestra pantalla
        adView.setAdSize(adSize);

        // ******* CREAR LA SOLICITUD DE ANUNCIOS *******
        AdRequest adRequest = new AdRequest.Builder().build();

        // Finalmente solicitamos que nos carguen el anuncio
        adView.loadAd(adRequest);
    }

}
