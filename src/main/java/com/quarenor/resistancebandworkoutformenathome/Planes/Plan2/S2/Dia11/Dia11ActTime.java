/*
 * Shows one day of plan 2: a routine header, fifteen exercise rows and a short countdown that
 * opens ActFrags when it reaches zero. onCreate reads level and equipment flags from the "Plan02"
 * preferences and fills the public static fields with times, titles, descriptions, GIFs and
 * videos. The views, the detail-screen extras and InfoDialog all read those fields. The countdown
 * state (remainingMillis, paused, detailOpened, countdown) is shared by startTimer, the click
 * listeners and the lifecycle methods. The pause flags take effect at the next tick, not at once.
 * A banner ad is loaded, but its container is hidden when any subscription or purchase flag is
 * set.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S2.Dia11;

import com.bumptech.glide.Glide;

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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.Plan2Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan5.Plan5Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan8.Plan8Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Settings, info, pause and row clicks set paused or detailOpened. The running countdown then
 * cancels itself at its next tick, and only the continue button or a resume after onPause starts
 * it again.
 */
public class Dia11ActTime extends AppCompatActivity {
    /**
     * Static, so the values stay after this instance is gone and any class in the program can read
     * them. Slots 01 to 15 line up with rows text01..text15, gif01..gif15 and
     * layoutEjer01..layoutEjer15. If neither equipment flag is set, onCreate leaves the slots with
     * whatever values they already held.
     */
    public static String exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05,
            exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10,
            exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15,
            exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05,
            exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10,
            exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15,
            exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05,
            exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10,
            exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15,
            exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05,
            exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10,
            exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15,
            exerciseTime, restTime, equipmentName, dayNumber;


    /**
     * Android resource ids chosen in onCreate and passed to setText or setImageResource, which
     * look the text or drawable up by id.
     */
    public static int routineNameRes, levelRes, imageRes, routineDescRes, coachTitleRes, dayRes, planNameRes;

    /**
     * timerText shows whole seconds left and timerLabel shows the start prompt until the first
     * tick clears it.
     */
    private TextView timerText, timerLabel;
    private ProgressBar progressBar;
    /**
     * Default shared preferences, read for the "pito" (alert sound) and "voz" (speech) switches.
     * Both default to true when unset.
     */
    private SharedPreferences settings;
    /**
     * Holds the "Plan02" preferences. onCreate and onBackPressed both reload them before reading
     * the level and equipment flags.
     */
    SharedPreferences planPrefs;
    @SuppressWarnings("FieldCanBeLocal")
    private FrameLayout adContainer;
    /**
     * Created again on every loadBanner call; onPause, onResume and onDestroy skip it while it is
     * still null.
     */
    private AdView adView;
    private TextToSpeaker speaker = null;
    /**
     * paused covers the pause button, the info dialog and the settings screen. detailOpened covers
     * a tapped exercise row. Either flag stops onTick and onFinish from doing anything.
     */
    private boolean paused = false, detailOpened = false;
    /**
     * Milliseconds still to count down, 10000 at first. onTick overwrites it, so a restart goes on
     * from the last tick that was shown.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set only when onPause cancels a countdown that was actually running, so onResume does not
     * start a countdown the user had paused.
     */
    private boolean restartOnResume = false;

    /**
     * Converts the container width from pixels to density-independent units for the adaptive
     * banner. For example, 1080 px at density 2.75 gives 392. If the container has not been
     * measured yet and reports 0, the full screen width is used instead.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        // The cast to int truncates, so 392.7 becomes 392.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Shared by isPurchased and isSubscribed. Both read a boolean flag from this file and return
     * false when the key is missing.
     */
    private SharedPreferences getPurchasePrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Removes any earlier views first, so calling this more than once leaves only one banner in
     * the container.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);


        // The size is taken after the view is attached, and onCreate posts this method, so the
        // container width is normally already measured.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    @SuppressWarnings("FieldCanBeLocal")
    public boolean isPurchased(String hola) {
        return getPurchasePrefs().getBoolean(hola, false);
    }


    public boolean isSubscribed(String hola) {
        return getPurchasePrefs().getBoolean(hola, false);
    }

    /**
     * Clears both pause flags and starts a new countdown from remainingMillis. Calling it again
     * while one is running cancels the old one first, so two countdowns never drive the same
     * views.
     */
    private void startTimer() {
        paused = false;
        detailOpened = false;
        // Copied into a final local so the anonymous subclass below can use it as its starting
        // length.
        final long timeLeft = remainingMillis;

        if (countdown != null) countdown.cancel();
        // The tick period of 100 matches the division by 100 in onTick. With 10000 ms left, the
        // bar starts at progress 100.
        countdown = new TickCountdown(timeLeft, 100) {
            @Override
            public void onFinish() {
                // A countdown that reaches its end after a pause or a row tap does nothing, so
                // ActFrags is not opened behind the detail screen.
                if (paused || detailOpened) return;
                if (settings.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (settings.getBoolean("voz", true)) {
                    // The first exercise's title is spoken on hand-off because ActFrags is opened
                    // next.
                    String text = exerciseTitle01;
                    speaker.speak(text);
                }
                progressBar.setProgress(0);
                Intent intent = new Intent(Dia11ActTime.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and the ones below it in the same task, so
                // Back from ActFrags does not return here.
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing is cooperative. The flags are only checked here, so the countdown keeps
                // running until its next tick and then cancels itself.
                if (!paused && !detailOpened) {
                    // Integer division rounds down: 9950 ms shows "9", and the last 999 ms show
                    // "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerLabel.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saved only while running, so after a pause the value is that of the last
                    // tick that was shown.
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }
        };
        countdown.start();
        // The spoken start prompt comes right after start(), so it overlaps the first ticks.
        if (settings.getBoolean("voz", true)) {
            String prepare = getResources().getString(R.string.start2);
            speaker.speak(prepare);
        }
    }


    /**
     * Building the object is enough to show the dialog: the constructor does all the work, and
     * callers drop the reference. It reads the static day, plan, routine and time fields, so
     * onCreate must have filled them first.
     */
    public class InfoDialog {
        InfoDialog(Context mContext) {
            @SuppressWarnings("UnnecessaryLocalVariable") final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width and anchored to the bottom, with a transparent window background so the
            // layout's own shape shows.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(planNameRes);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(routineNameRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(routineDescRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseTime);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restTime);
            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing leaves paused true, as the info button set it, so the countdown
                    // stays stopped until continue is pressed.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        planPrefs = getSharedPreferences("Plan02", Context.MODE_PRIVATE);
        @SuppressWarnings("UnnecessaryLocalVariable")
        boolean[] datosLevel1 = new boolean[]{planPrefs.getBoolean("level1", true)},
                datosLevel2 = new boolean[]{planPrefs.getBoolean("level2", false)},
                datosLevel3 = new boolean[]{planPrefs.getBoolean("level3", false)};
        // Checked in order, and level1 defaults to true, so with no saved flags Plan2Act opens. If
        // all three are false, nothing is started and the activity simply closes.
        if (datosLevel1[0]) {
            startActivity(new Intent(this, Plan2Act.class));
        } else if (datosLevel2[0]) {
            startActivity(new Intent(this, Plan5Act.class));
        } else if (datosLevel3[0]) {
            startActivity(new Intent(this, Plan8Act.class));

        }
    }






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixed to portrait, so a rotation does not recreate the activity and reset the countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty; the banner request in loadBanner does not wait for it.
        MobileAds.initialize(Dia11ActTime.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed id as a test device for ad requests made after this call.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags hides the container. loadBanner is still posted below and
        // fills the hidden container.
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        }else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers the banner until after the first layout pass, so getAdSize usually sees
        // the real container width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });



        planPrefs = getSharedPreferences("Plan02", Context.MODE_PRIVATE);
        // Level flags pick the timing; equipment flags pick the exercise set. level1 and equip1
        // default to true, so a fresh install gets the first level with no equipment.
        @SuppressWarnings("UnnecessaryLocalVariable")
        boolean[] datosLevel1 = new boolean[]{planPrefs.getBoolean("level1", true)},
                datosLevel2 = new boolean[]{planPrefs.getBoolean("level2", false)},
                datosLevel3 = new boolean[]{planPrefs.getBoolean("level3", false)},
        datosEquip1 = new boolean[] {planPrefs.getBoolean("equip1", true)},
                datosEquip2 = new boolean[] {planPrefs.getBoolean("equip2", false)};

            // The first true flag wins: level 1 gives 35 s of exercise and 65 s of rest, level 2
            // gives 40/60, and level 3 gives 45/55. Each pair adds up to 100 s.
            if (datosLevel1[0]) {
            levelRes = R.string.levelFacil;
                exerciseTime = "35";
                restTime = "65";
        } else if (datosLevel2[0]) {
            levelRes = R.string.levelMedio;
                exerciseTime = "40";
                restTime = "60";
        } else if (datosLevel3[0]) {
            levelRes = R.string.levelDificil;
                exerciseTime = "45";
                restTime = "55";
        }

            // dayNumber is shown as plain text, while dayRes is only stored in its static field.
            dayNumber = "5";
            dayRes = R.string.dia5;
            routineNameRes = R.string.Upper_Body; // NOMBRE RUTINA
        imageRes = R.drawable.clases_05;
            planNameRes = R.string.planes_02;
            coachTitleRes = R.string.planes_02_coach;
            routineDescRes = R.string.Desc_PorMusculo_25; //Desc info Dialog

        // The header views read the fields set just above, so those assignments must come first.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineNameRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDescRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);
            TextView textDia = findViewById(R.id.textDia);
            textDia.setText(dayNumber);

        // Fills all fifteen slots from resource strings and the ExerciseImages and StringConstants
        // fields. The resource number picked for a slot is not its slot number; slot 04, for
        // example, takes z07.
        if (datosEquip1[0]) {
            equipmentName = getResources().getString(R.string.sinEquipo);
            exerciseTitle01 = getResources().getString(R.string.z01);
            exerciseDesc01 = getResources().getString(R.string.Desc_z01);
            exerciseGif01 = ExerciseImages.exerciseImage01;
            exerciseVideo01 = StringConstants.exerciseVideo01;
            exerciseTitle02 = getResources().getString(R.string.z02);
            exerciseDesc02 = getResources().getString(R.string.Desc_z02);
            exerciseGif02 = ExerciseImages.exerciseImage02;
            exerciseVideo02 = StringConstants.exerciseVideo02;
            exerciseTitle03 = getResources().getString(R.string.z03);
            exerciseDesc03 = getResources().getString(R.string.Desc_z03);
            exerciseGif03 = ExerciseImages.exerciseImage03;
            exerciseVideo03 = StringConstants.exerciseVideo03;
            exerciseTitle04 = getResources().getString(R.string.z07);
            exerciseDesc04 = getResources().getString(R.string.Desc_z07);
            exerciseGif04 = ExerciseImages.exerciseImage07;
            exerciseVideo04 = StringConstants.exerciseVideo07;


            exerciseTitle05 = getResources().getString(R.string.z08);
            exerciseDesc05 = getResources().getString(R.string.Desc_z08);
            exerciseGif05 = ExerciseImages.exerciseImage08;
            exerciseVideo05 = StringConstants.exerciseVideo08;


            exerciseTitle06 = getResources().getString(R.string.z11);
            exerciseDesc06 = getResources().getString(R.string.Desc_z11);
            exerciseGif06 = ExerciseImages.exerciseImage11;
            exerciseVideo06 = StringConstants.exerciseVideo11;




            exerciseTitle07 = getResources().getString(R.string.z15);
            exerciseDesc07 = getResources().getString(R.string.Desc_z15);
            exerciseGif07 = ExerciseImages.exerciseImage15;
            exerciseVideo07 = StringConstants.exerciseVideo15;

            exerciseTitle08 = getResources().getString(R.string.z17);
            exerciseDesc08 = getResources().getString(R.string.Desc_z17);
            exerciseGif08 = ExerciseImages.exerciseImage17;
            exerciseVideo08 = StringConstants.exerciseVideo17;

            exerciseTitle09 = getResources().getString(R.string.z18);
            exerciseDesc09 = getResources().getString(R.string.Desc_z18);
            exerciseGif09 = ExerciseImages.exerciseImage18;
            exerciseVideo09 = StringConstants.exerciseVideo18;

            exerciseTitle10 = getResources().getString(R.string.z21);
            exerciseDesc10 = getResources().getString(R.string.Desc_z21);
            exerciseGif10 = ExerciseImages.exerciseImage21;
            exerciseVideo10 = StringConstants.exerciseVideo21;

            exerciseTitle11 = getResources().getString(R.string.z22);
            exerciseDesc11 = getResources().getString(R.string.Desc_z22);
            exerciseGif11 = ExerciseImages.exerciseImage22;
            exerciseVideo11 = StringConstants.exerciseVideo22;

            exerciseTitle12 = getResources().getString(R.string.z23);
            exerciseDesc12 = getResources().getString(R.string.Desc_z23);
            exerciseGif12 = ExerciseImages.exerciseImage23;
            exerciseVideo12 = StringConstants.exerciseVideo23;

            exerciseTitle13 = getResources().getString(R.string.z28);
            exerciseDesc13 = getResources().getString(R.string.Desc_z28);
            exerciseGif13 = ExerciseImages.exerciseImage28;
            exerciseVideo13 = StringConstants.exerciseVideo28;

            exerciseTitle14 = getResources().getString(R.string.z32);
            exerciseDesc14 = getResources().getString(R.string.Desc_z32);
            exerciseGif14 = ExerciseImages.exerciseImage32;
            exerciseVideo14 = StringConstants.exerciseVideo32;

            exerciseTitle15 = getResources().getString(R.string.z34);
            exerciseDesc15 = getResources().getString(R.string.Desc_z34);
            exerciseGif15 = ExerciseImages.exerciseImage34;
            exerciseVideo15 = StringConstants.exerciseVideo34;

        } else if (datosEquip2[0]) {
            // With bands, some exercises appear in more than one slot (for example, bandas_22 in
            // slots 05, 06, 13 and 14). Each slot still gets its own row and its own detail
            // extras.
            equipmentName = getResources().getString(R.string.bandas);
            exerciseTitle01 = getResources().getString(R.string.bandas_11);
            exerciseDesc01 = getResources().getString(R.string.bandas_11);
            exerciseGif01 = ExerciseImages.resistanceBandImage11;
            exerciseVideo01 = StringConstants.resistanceBandVideo11;
            exerciseTitle02 = getResources().getString(R.string.bandas_12);
            exerciseDesc02 = getResources().getString(R.string.bandas_12);
            exerciseGif02 = ExerciseImages.resistanceBandImage12;
            exerciseVideo02 = StringConstants.resistanceBandVideo12;
            exerciseTitle03 = getResources().getString(R.string.bandas_13);
            exerciseDesc03 = getResources().getString(R.string.bandas_13);
            exerciseGif03 = ExerciseImages.resistanceBandImage13;
            exerciseVideo03 = StringConstants.resistanceBandVideo13;
            exerciseTitle04 = getResources().getString(R.string.bandas_14);
            exerciseDesc04 = getResources().getString(R.string.bandas_14);
            exerciseGif04 = ExerciseImages.resistanceBandImage14;
            exerciseVideo04 = StringConstants.resistanceBandVideo14;


            exerciseTitle05 = getResources().getString(R.string.bandas_22);
            exerciseDesc05 = getResources().getString(R.string.bandas_22);
            exerciseGif05 = ExerciseImages.resistanceBandImage22;
            exerciseVideo05 = StringConstants.resistanceBandVideo22;


            exerciseTitle06 = getResources().getString(R.string.bandas_22);
            exerciseDesc06 = getResources().getString(R.string.bandas_22);
            exerciseGif06 = ExerciseImages.resistanceBandImage22;
            exerciseVideo06 = StringConstants.resistanceBandVideo22;


            exerciseTitle07 = getResources().getString(R.string.bandas_19);
            exerciseDesc07 = getResources().getString(R.string.bandas_19);
            exerciseGif07 = ExerciseImages.resistanceBandImage19;
            exerciseVideo07 = StringConstants.resistanceBandVideo19;

            exerciseTitle08 = getResources().getString(R.string.bandas_26);
            exerciseDesc08 = getResources().getString(R.string.bandas_26);
            exerciseGif08 = ExerciseImages.resistanceBandImage26;
            exerciseVideo08 = StringConstants.resistanceBandVideo26;

            exerciseTitle09 = getResources().getString(R.string.bandas_11);
            exerciseDesc09 = getResources().getString(R.string.bandas_11);
            exerciseGif09 = ExerciseImages.resistanceBandImage11;
            exerciseVideo09 = StringConstants.resistanceBandVideo11;

            exerciseTitle10 = getResources().getString(R.string.bandas_12);
            exerciseDesc10 = getResources().getString(R.string.bandas_12);
            exerciseGif10 = ExerciseImages.resistanceBandImage12;
            exerciseVideo10 = StringConstants.resistanceBandVideo12;

            exerciseTitle11 = getResources().getString(R.string.bandas_13);
            exerciseDesc11 = getResources().getString(R.string.bandas_13);
            exerciseGif11 = ExerciseImages.resistanceBandImage13;
            exerciseVideo11 = StringConstants.resistanceBandVideo13;

            exerciseTitle12 = getResources().getString(R.string.bandas_14);
            exerciseDesc12 = getResources().getString(R.string.bandas_14);
            exerciseGif12 = ExerciseImages.resistanceBandImage14;
            exerciseVideo12 = StringConstants.resistanceBandVideo14;

            exerciseTitle13 = getResources().getString(R.string.bandas_22);
            exerciseDesc13 = getResources().getString(R.string.bandas_22);
            exerciseGif13 = ExerciseImages.resistanceBandImage22;
            exerciseVideo13 = StringConstants.resistanceBandVideo22;

            exerciseTitle14 = getResources().getString(R.string.bandas_22);
            exerciseDesc14 = getResources().getString(R.string.bandas_22);
            exerciseGif14 = ExerciseImages.resistanceBandImage22;
            exerciseVideo14 = StringConstants.resistanceBandVideo22;

            exerciseTitle15 = getResources().getString(R.string.bandas_19);
            exerciseDesc15 = getResources().getString(R.string.bandas_19);
            exerciseGif15 = ExerciseImages.resistanceBandImage19;
            exerciseVideo15 = StringConstants.resistanceBandVideo19;




        }



        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle01);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle02);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle03);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle04);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle05);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle06);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle07);
        ((TextView) findViewById(R.id.text08)).setText(exerciseTitle08);
        ((TextView) findViewById(R.id.text09)).setText(exerciseTitle09);
        ((TextView) findViewById(R.id.text10)).setText(exerciseTitle10);
        ((TextView) findViewById(R.id.text11)).setText(exerciseTitle11);
        ((TextView) findViewById(R.id.text12)).setText(exerciseTitle12);
        ((TextView) findViewById(R.id.text13)).setText(exerciseTitle13);
        ((TextView) findViewById(R.id.text14)).setText(exerciseTitle14);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle15);


        // Glide loads each GIF reference into its row's image view; the fifteen loads are
        // independent of each other.
        GifImageView gifImageView = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif01).into(gifImageView);

        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif02).into(gifImageView2);

        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif03).into(gifImageView3);

        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif04).into(gifImageView4);

        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif05).into(gifImageView5);

        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif06).into(gifImageView6);

        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif07).into(gifImageView7);

        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif08).into(gifImageView8);

        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif09).into(gifImageView9);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifImageView15);

        ((TextView) findViewById(R.id.secs01)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs10)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs11)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs12)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs13)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs14)).setText(exerciseTime);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseTime);

        // The whole row is the click target; each row's listener sends that slot's four fields to
        // the detail screen.
        LinearLayout ejer01 = findViewById(R.id.layoutEjer01);
        LinearLayout ejer02 = findViewById(R.id.layoutEjer02);
        LinearLayout ejer03 = findViewById(R.id.layoutEjer03);
        LinearLayout ejer04 = findViewById(R.id.layoutEjer04);


        LinearLayout ejer05 = findViewById(R.id.layoutEjer05);
        LinearLayout ejer06 = findViewById(R.id.layoutEjer06);
        LinearLayout ejer07 = findViewById(R.id.layoutEjer07);
        LinearLayout ejer08 = findViewById(R.id.layoutEjer08);


        LinearLayout ejer09 = findViewById(R.id.layoutEjer09);
        LinearLayout ejer10 = findViewById(R.id.layoutEjer10);
        LinearLayout ejer11 = findViewById(R.id.layoutEjer11);
        LinearLayout ejer12 = findViewById(R.id.layoutEjer12);

        LinearLayout ejer13 = findViewById(R.id.layoutEjer13);
        LinearLayout ejer14 = findViewById(R.id.layoutEjer14);
        LinearLayout ejer15 = findViewById(R.id.layoutEjer15);

        // Each row listener sets both flags before opening DetailActCls, so a countdown that is
        // running stops at its next tick. When the user comes back, onResume does not restart it,
        // because onPause skipped setting restartOnResume while the flags were true.
        ejer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                // The extras use the keys "titulo", "desc", "gif" and "video". Renaming them here
                // needs the same change in DetailActCls.
                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGif01);
                intent.putExtra("video", exerciseVideo01);
                startActivity(intent);
            }
        });
        ejer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", exerciseGif02);
                intent.putExtra("video", exerciseVideo02);
                startActivity(intent);
            }
        });
        ejer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", exerciseGif03);
                intent.putExtra("video", exerciseVideo03);
                startActivity(intent);
            }
        });
        ejer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGif04);
                intent.putExtra("video", exerciseVideo04);
                startActivity(intent);
            }
        });
        ejer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle05);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", exerciseGif05);
                intent.putExtra("video", exerciseVideo05);
                startActivity(intent);
            }
        });
        ejer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle06);
                intent.putExtra("desc", exerciseDesc06);
                intent.putExtra("gif", exerciseGif06);
                intent.putExtra("video", exerciseVideo06);
                startActivity(intent);
            }
        });
        ejer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", exerciseGif07);
                intent.putExtra("video", exerciseVideo07);
                startActivity(intent);
            }
        });
        ejer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle08);
                intent.putExtra("desc", exerciseDesc08);
                intent.putExtra("gif", exerciseGif08);
                intent.putExtra("video", exerciseVideo08);
                startActivity(intent);
            }
        });
        ejer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", exerciseGif09);
                intent.putExtra("video", exerciseVideo09);
                startActivity(intent);
            }
        });
        ejer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        ejer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        ejer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        ejer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        ejer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        ejer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia11ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // Turned 180 degrees, so the bar empties from the opposite side as progress falls from 100
        // to 0.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        timerLabel.setText(R.string.start);
        // The speaker is set up before any listener can call startTimer or the pause button, both
        // of which speak through it.
        speaker = new TextToSpeaker();
        speaker.init(Dia11ActTime.this);
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ImageView menuClase = findViewById(R.id.buttonMenu);
        menuClase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Building the object is enough to show the menu; the reference is not kept.
                new MenuDialog(Dia11ActTime.this);
            }
        });
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the countdown before settings open. paused stays true on return, so the
                // "pito" and "voz" changes apply from the next startTimer call.
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });
        // Assigned after the listeners are wired but before onCreate returns. Clicks are handled
        // only after that, so startTimer and the pause button always find it set.
        settings = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                new InfoDialog(Dia11ActTime.this);
            }
        });
        // Continue, and the only button that clears the pause flags: it restarts from
        // remainingMillis.
        ImageView CLICK = findViewById(R.id.continuar);
        CLICK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTimer();
            }
        });
        ImageView CLICK2 = findViewById(R.id.pausa);
        CLICK2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause is spoken before the flag is set; the countdown itself stops at its
                // next tick.
                if (settings.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
                paused = true;
            }
        });
        // Passes the launching intent through onNewIntent; this class does not override it, so
        // only the superclass handling runs.
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {


        // Cancelling the countdown here stops a late onFinish from starting ActFrags after this
        // activity is gone.
        if (adView != null) {
            adView.destroy();
        }
        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused whether or not the screen is covered by this activity's own detail or
        // settings screens.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || detailOpened)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Restarts only a countdown that onPause cut off, going on from the last remainingMillis
        // shown, and announces the start prompt again.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }
        if (adView != null) {
            adView.resume();
        }
    }


}
