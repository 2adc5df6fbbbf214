/*
 * Builds a workout preview screen from the duration, level and equipment choices stored in the
 * "Workout" preferences: a header, fifteen exercise rows sharing one work time, and an info dialog
 * with work and rest times. onCreate writes the plan into public static fields, and the rows,
 * InfoDialog and the row click handlers that open DetailActCls read it back from there. A
 * countdown started by the continue button runs from remainingMillis; when it finishes it opens
 * ActFrags and finishes this activity along with those below it of the same affinity. The paused
 * and leaving flags stop the count on its next tick, and onPause/onResume restart it only when it
 * was running freely.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E09;

import com.bumptech.glide.Glide;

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
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;

/**
 * Plan values live in statics, so they outlive the instance, and the next onCreate overwrites them
 * only in the branches that actually run; view references, preferences and countdown state are per
 * instance.
 */
public class Act09Ef extends AppCompatActivity {

    /**
     * Resource ids for the header and InfoDialog: imageRes and titleRes are fixed in onCreate,
     * while descRes and levelRes are picked from the duration and level flags. A static int starts
     * at 0, and a branch whose flags are all false leaves the earlier value in place.
     */
    public static int titleRes;
    public static int descRes;
    public static int imageRes;
    public static int levelRes;
    /**
     * Equipment label chosen by the same branch that fills the fifteen exercise slots; it is shown
     * only on InfoDialog's coach line.
     */
    public static String coachName;

    /**
     * Video strings copied from StringConstants for slots 1 to 15 and handed to DetailActCls as
     * the "video" extra when a row is tapped. Each branch sets slot N of the title, description,
     * image and video groups together, so the four groups stay aligned by slot number.
     */
    public static String exerciseVideo1;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo8;
    public static String exerciseVideo9;
    public static String exerciseVideo10;
    public static String exerciseVideo11;
    public static String exerciseVideo12;
    public static String exerciseVideo13;
    public static String exerciseVideo14;
    public static String exerciseVideo15;

    /**
     * Work and rest lengths in whole seconds, kept as strings and shown as text without parsing.
     * Within one duration each level sums to the same cycle: 20+40, 25+35 and 30+30 all give 60 s,
     * so fifteen rows make 900 s; the next two tables give 80 s and 100 s per row, so 1200 s and
     * 1500 s.
     */
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * Display titles for the fifteen rows, loaded from string resources; exerciseTitle1 is also
     * spoken when the countdown finishes with voice on.
     */
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;
    public static String exerciseTitle9;
    public static String exerciseTitle10;
    public static String exerciseTitle11;
    public static String exerciseTitle12;
    public static String exerciseTitle13;
    public static String exerciseTitle14;
    public static String exerciseTitle15;

    /**
     * Descriptions passed as the "desc" extra. The equip1 branch loads separate Desc_ resources;
     * the other branches load the same resource used for the title, so both extras carry one
     * string.
     */
    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;
    public static String exerciseDesc9;
    public static String exerciseDesc10;
    public static String exerciseDesc11;
    public static String exerciseDesc12;
    public static String exerciseDesc13;
    public static String exerciseDesc14;
    public static String exerciseDesc15;

    /**
     * Image strings from ExerciseImages, given to Glide for the row images and passed on as the
     * "gif" extra.
     */
    public static String exerciseGif1;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif8;
    public static String exerciseGif9;
    public static String exerciseGif10;
    public static String exerciseGif11;
    public static String exerciseGif12;
    public static String exerciseGif13;
    public static String exerciseGif14;
    public static String exerciseGif15;

    /**
     * Shows the whole seconds left, truncated by integer division on each live tick.
     */
    private TextView timerText;
    /**
     * Holds the start prompt set in onCreate until the first live tick clears it.
     */
    private TextView statusText;
    /**
     * Set to the remaining milliseconds divided by 100 on each live tick and to 0 on finish.
     */
    private ProgressBar progressBar;
    /**
     * The "Workout" preferences file holding the duration, level and equipment booleans that
     * onCreate reads once.
     */
    SharedPreferences workoutPrefs;
    /**
     * Default shared preferences, read for the "pito" alert and "voz" speech switches; assigned in
     * onCreate, which completes before any click handler can run.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Frame that receives the banner; once laid out, its width drives the banner size.
     */
    private FrameLayout adContainer;
    /**
     * Current banner, replaced on each loadBanner call and forwarded pause, resume and destroy by
     * the lifecycle methods; null until the posted loadBanner runs.
     */
    private com.google.android.gms.ads.AdView adView;

    /**
     * Created and initialised in onCreate; null before that, so every speak call depends on
     * onCreate having run.
     */
    private TextToSpeaker speechHelper = null;
    /**
     * Set by the pause, info, edit and row buttons; while it is set a running countdown cancels
     * itself on its next tick. Only startCountdown clears it.
     */
    private boolean paused = false;
    /**
     * Set by back navigation and the row buttons; like paused it stops ticks and blocks onFinish,
     * and startCountdown clears it as well.
     */
    private boolean leaving = false;

    /**
     * Milliseconds still to count; starts at 10000 and is overwritten on every live tick, so a
     * later startCountdown resumes from the last shown value rather than from ten seconds.
     */
    private long remainingMillis = 10000;
    /**
     * The single countdown in use; startCountdown cancels any previous one before replacing it.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause when it cancels a countdown that was running freely, and consumed by onResume
     * to start it again.
     */
    private boolean restartOnResume = false;

    /**
     * Returns an anchored adaptive banner size for the current orientation, computed from the
     * available width in density-independent pixels.
     */
    private com.google.android.gms.ads.AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float density = metrics.density;
        float width = adContainer.getWidth();
        // Before layout, or while the container is GONE, its width reads 0, so the full screen
        // width in pixels is used instead.
        if (width == 0f) {
            width = metrics.widthPixels; // ancho disponible
        }
        // Pixels become dp by dividing by density, truncated by the cast: a 1080 px width at
        // density 2.75 gives 392.7, so 392 dp.
        int adWidth = (int) (width / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Inner class whose constructor alone builds, fills and shows the dialog; callers create it
     * for that effect and keep no reference. Being non-static, it needs an Act09Ef instance, which
     * the info button supplies with a qualified new.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The title feature has to be dropped before setContentView, which follows.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background leaves only the layout's own background visible
            // instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full width and as tall as its content; with the bottom gravity set below, the dialog
            // sits along the lower edge of the screen.
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            // Applies the DialogAnimation style to the window's enter and exit.
            wmlp.windowAnimations = R.style.DialogAnimation;
            // The views filled next take titleRes and descRes as resource ids and the seconds and
            // coach fields as plain strings, all from the statics that onCreate set.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachName);

            ((Button) dialog.findViewById(R.id.buttonOk))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Dismissing only closes the dialog; paused stays set, so a count
                            // halted by the info button waits for the continue button.
                            dialog.dismiss();
                        }
                    });
            // Shown directly from the constructor once the content is filled.
            dialog.show();
        }
    }

    /**
     * Private preferences file holding subscription booleans; both flag readers below go through
     * it.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * True only when the key is stored as true; an absent key yields false.
     */
    public boolean isFlagSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Same lookup as isFlagSet against the same file; onCreate uses both in the subscription
     * check.
     */
    public boolean isFlagEnabled(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Creates a fresh banner view, places it in the container, sizes it and requests an ad. It
     * runs from the runnable posted in onCreate, so the container may already be measured when
     * buildAdSize reads its width.
     */
    private void loadBanner() {
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clears any earlier banner so the container holds exactly one ad view.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        com.google.android.gms.ads.AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        // The unit id and the size are both set before loadAd, which needs them in place.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the countdown from remainingMillis. Both flags are cleared first because a
     * countdown built while either is still set would cancel itself on its first tick and never
     * reach onFinish.
     */
    private void startCountdown() {
        paused = false;
        leaving = false;

        // Cancelling the previous instance keeps two countdowns from ticking at once, for example
        // when continue is pressed twice.
        if (countdown != null) countdown.cancel();
        // The anonymous subclass writes into this activity's views and fields on every tick, so it
        // is stopped through the flags or cancel rather than left running.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks update the display only while neither flag is set; otherwise the countdown
                // cancels itself, so setting a flag stops it within one tick without touching
                // countdown directly.
                if (!paused && !leaving) {
                    // Integer division truncates: 7999 ms shows 7 and 999 ms shows 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    statusText.setText("");
                    // Progress counts tenths of a second: 10000 ms gives 100 and 7999 ms gives 79.
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    // Saving the value here is what lets startCountdown resume where the display
                    // stopped.
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Nothing happens if either flag is set, so pausing or leaving cannot lead to
                // ActFrags from here.
                if (paused || leaving) return;
                // The alert plays unless "pito" is stored as false; a missing key counts as on.
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Speaks the first slot's title, again treating a missing "voz" key as on.
                    String st = exerciseTitle1;
                    speechHelper.speak(st);
                }
                // Empties the bar, since the last tick may have left it above zero.
                progressBar.setProgress(0);
                Intent intent = new Intent(Act09Ef.this, ActFrags.class);
                startActivity(intent);
                // Passing zero for both animations makes the switch to ActFrags immediate.
                overridePendingTransition(0, 0);
                // Finishes this activity and those below it in the task with the same affinity, so
                // backing out of ActFrags does not land here.
                finishAffinity();
            }
        };
        countdown.start();

        // The start prompt is spoken on every call, including restarts from onResume and repeated
        // continue presses, whenever "voz" is not false.
        if (defaultPrefs.getBoolean("voz", true)) {
            String st = getResources().getString(R.string.start2);
            speechHelper.speak(st);
        }
    }

    @Override
    public void onBackPressed() {
        // Marks the screen as being left so a running countdown cancels on its next tick and
        // onFinish does nothing, then replaces this screen with MainActivity; the inherited back
        // handling is not called.
        leaving = true;
        // finish only schedules the close, so the startActivity after it still runs from this
        // activity.
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        com.google.android.gms.ads.initialization.OnInitializationCompleteListener initListener =
                new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
                    }
                };
        // Starts the ads SDK; the listener ignores the completion status, and loading the banner
        // does not wait for it.
        MobileAds.initialize(this, initListener);

        com.google.android.gms.ads.RequestConfiguration conf =
                new com.google.android.gms.ads.RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();

        // Applied here in onCreate, before the posted loadBanner makes its request.
        MobileAds.setRequestConfiguration(conf);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the banner container; with all four false
        // it is shown.
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY)
                || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadBanner until after onCreate returns, giving the container a chance to
        // be measured. The post happens whichever visibility was set above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each preference is copied into a one-element final array and read through index 0. When
        // nothing has been saved, the defaults select 20 minutes, level1 and equip1.
        final boolean[] check_15min = {workoutPrefs.getBoolean("15min", false)};
        final boolean[] check_20min = {workoutPrefs.getBoolean("20min", true)};
        final boolean[] check_25min = {workoutPrefs.getBoolean("25min", false)};
        final boolean[] check_facil = {workoutPrefs.getBoolean("level1", true)};
        final boolean[] check_medio = {workoutPrefs.getBoolean("level2", false)};
        final boolean[] check_dificil = {workoutPrefs.getBoolean("level3", false)};
        final boolean[] check_SinEquipo = {workoutPrefs.getBoolean("equip1", true)};
        final boolean[] check_bandas = {workoutPrefs.getBoolean("equip2", false)};
        final boolean[] check_trx = {workoutPrefs.getBoolean("equip3", false)};
        final boolean[] check_mediBal = {workoutPrefs.getBoolean("equip4", false)};
        final boolean[] check_kettbe = {workoutPrefs.getBoolean("equip5", false)};
        final boolean[] check_swisBa = {workoutPrefs.getBoolean("equip6", false)};
        final boolean[] check_bosu = {workoutPrefs.getBoolean("equip7", false)};

        // The first true duration wins, then the first true level inside it. Example: 20min and
        // level2 true gives Desc_PorMusculo_20, levelMedio, 35 s work and 45 s rest. With no
        // duration true nothing here is assigned; with a duration but no level true only descRes
        // is set.
        if (check_15min[0]) {
            // Fifteen-minute table: 20/40, 25/35 and 30/30 seconds of work and rest by level.
            descRes = R.string.Desc_PorMusculo_15;
            if (check_facil[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (check_medio[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (check_dificil[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        } else if (check_20min[0]) {
            // Twenty-minute table: 30/50, 35/45 and 40/40 seconds.
            descRes = R.string.Desc_PorMusculo_20;
            if (check_facil[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (check_medio[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (check_dificil[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        } else if (check_25min[0]) {
            // Twenty-five-minute table: 35/65, 40/60 and 45/55 seconds.
            descRes = R.string.Desc_PorMusculo_25;
            if (check_facil[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (check_medio[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (check_dificil[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }

        // The header image and title are the same whatever the preferences; only the description
        // and level vary.
        imageRes = R.drawable.efective_09;
        titleRes = R.string.efective_09;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);

        // Equipment flags are checked from equip1 to equip7, and the first true one fills
        // coachName and all fifteen slots; if none is true the slots keep their previous static
        // values.
        if (check_SinEquipo[0]) {
            coachName = getResources().getString(R.string.sinEquipo);

            // equip1 branch: six exercises, z15, z33, z38, z39, z49 and z52, fill slots 1 to 6,
            // each with the matching Desc_ resource.
            exerciseTitle1 = getResources().getString(R.string.z15);
            exerciseDesc1 = getResources().getString(R.string.Desc_z15);
            exerciseGif1 = ExerciseImages.exerciseImage15;
            exerciseVideo1 = StringConstants.exerciseVideo15;
            exerciseTitle2 = getResources().getString(R.string.z33);
            exerciseDesc2 = getResources().getString(R.string.Desc_z33);
            exerciseGif2 = ExerciseImages.exerciseImage33;
            exerciseVideo2 = StringConstants.exerciseVideo33;
            exerciseTitle3 = getResources().getString(R.string.z38);
            exerciseDesc3 = getResources().getString(R.string.Desc_z38);
            exerciseGif3 = ExerciseImages.exerciseImage38;
            exerciseVideo3 = StringConstants.exerciseVideo38;
            exerciseTitle4 = getResources().getString(R.string.z39);
            exerciseDesc4 = getResources().getString(R.string.Desc_z39);
            exerciseGif4 = ExerciseImages.exerciseImage39;
            exerciseVideo4 = StringConstants.exerciseVideo39;
            exerciseTitle5 = getResources().getString(R.string.z49);
            exerciseDesc5 = getResources().getString(R.string.Desc_z49);
            exerciseGif5 = ExerciseImages.exerciseImage49;
            exerciseVideo5 = StringConstants.exerciseVideo49;
            exerciseTitle6 = getResources().getString(R.string.z52);
            exerciseDesc6 = getResources().getString(R.string.Desc_z52);
            exerciseGif6 = ExerciseImages.exerciseImage52;
            exerciseVideo6 = StringConstants.exerciseVideo52;

            // Slots 7 to 12 repeat the same six exercises in the same order.
            exerciseTitle7 = getResources().getString(R.string.z15);
            exerciseDesc7 = getResources().getString(R.string.Desc_z15);
            exerciseGif7 = ExerciseImages.exerciseImage15;
            exerciseVideo7 = StringConstants.exerciseVideo15;
            exerciseTitle8 = getResources().getString(R.string.z33);
            exerciseDesc8 = getResources().getString(R.string.Desc_z33);
            exerciseGif8 = ExerciseImages.exerciseImage33;
            exerciseVideo8 = StringConstants.exerciseVideo33;
            exerciseTitle9 = getResources().getString(R.string.z38);
            exerciseDesc9 = getResources().getString(R.string.Desc_z38);
            exerciseGif9 = ExerciseImages.exerciseImage38;
            exerciseVideo9 = StringConstants.exerciseVideo38;
            exerciseTitle10 = getResources().getString(R.string.z39);
            exerciseDesc10 = getResources().getString(R.string.Desc_z39);
            exerciseGif10 = ExerciseImages.exerciseImage39;
            exerciseVideo10 = StringConstants.exerciseVideo39;
            exerciseTitle11 = getResources().getString(R.string.z49);
            exerciseDesc11 = getResources().getString(R.string.Desc_z49);
            exerciseGif11 = ExerciseImages.exerciseImage49;
            exerciseVideo11 = StringConstants.exerciseVideo49;
            exerciseTitle12 = getResources().getString(R.string.z52);
            exerciseDesc12 = getResources().getString(R.string.Desc_z52);
            exerciseGif12 = ExerciseImages.exerciseImage52;
            exerciseVideo12 = StringConstants.exerciseVideo52;

            // Slots 13 to 15 take the first three again, so z15, z33 and z38 appear three times
            // each and the other three twice.
            exerciseTitle13 = getResources().getString(R.string.z15);
            exerciseDesc13 = getResources().getString(R.string.Desc_z15);
            exerciseGif13 = ExerciseImages.exerciseImage15;
            exerciseVideo13 = StringConstants.exerciseVideo15;
            exerciseTitle14 = getResources().getString(R.string.z33);
            exerciseDesc14 = getResources().getString(R.string.Desc_z33);
            exerciseGif14 = ExerciseImages.exerciseImage33;
            exerciseVideo14 = StringConstants.exerciseVideo33;
            exerciseTitle15 = getResources().getString(R.string.z38);
            exerciseDesc15 = getResources().getString(R.string.Desc_z38);
            exerciseGif15 = ExerciseImages.exerciseImage38;
            exerciseVideo15 = StringConstants.exerciseVideo38;
        } else if (check_bandas[0]) {
            // equip2 branch: four band exercises followed by z33 and z38 form a six-item round,
            // repeated in slots 7 to 12, with slots 13 to 15 again the first three. The
            // description fields load the same resources as the titles.
            coachName = getResources().getString(R.string.bandas);

            exerciseTitle1 = getResources().getString(R.string.bandas_23);
            exerciseDesc1 = getResources().getString(R.string.bandas_23);
            exerciseGif1 = ExerciseImages.resistanceBandImage23;
            exerciseVideo1 = StringConstants.resistanceBandVideo23;
            exerciseTitle2 = getResources().getString(R.string.bandas_18);
            exerciseDesc2 = getResources().getString(R.string.bandas_18);
            exerciseGif2 = ExerciseImages.resistanceBandImage18;
            exerciseVideo2 = StringConstants.resistanceBandVideo18;
            exerciseTitle3 = getResources().getString(R.string.bandas_30);
            exerciseDesc3 = getResources().getString(R.string.bandas_30);
            exerciseGif3 = ExerciseImages.resistanceBandImage30;
            exerciseVideo3 = StringConstants.resistanceBandVideo30;
            exerciseTitle4 = getResources().getString(R.string.bandas_14);
            exerciseDesc4 = getResources().getString(R.string.bandas_14);
            exerciseGif4 = ExerciseImages.resistanceBandImage14;
            exerciseVideo4 = StringConstants.resistanceBandVideo14;
            exerciseTitle5 = getResources().getString(R.string.z33);
            exerciseDesc5 = getResources().getString(R.string.z33);
            exerciseGif5 = ExerciseImages.exerciseImage33;
            exerciseVideo5 = StringConstants.exerciseVideo33;
            exerciseTitle6 = getResources().getString(R.string.z38);
            exerciseDesc6 = getResources().getString(R.string.z38);
            exerciseGif6 = ExerciseImages.exerciseImage38;
            exerciseVideo6 = StringConstants.exerciseVideo38;

            exerciseTitle7 = getResources().getString(R.string.bandas_23);
            exerciseDesc7 = getResources().getString(R.string.bandas_23);
            exerciseGif7 = ExerciseImages.resistanceBandImage23;
            exerciseVideo7 = StringConstants.resistanceBandVideo23;
            exerciseTitle8 = getResources().getString(R.string.bandas_18);
            exerciseDesc8 = getResources().getString(R.string.bandas_18);
            exerciseGif8 = ExerciseImages.resistanceBandImage18;
            exerciseVideo8 = StringConstants.resistanceBandVideo18;
            exerciseTitle9 = getResources().getString(R.string.bandas_30);
            exerciseDesc9 = getResources().getString(R.string.bandas_30);
            exerciseGif9 = ExerciseImages.resistanceBandImage30;
            exerciseVideo9 = StringConstants.resistanceBandVideo30;
            exerciseTitle10 = getResources().getString(R.string.bandas_14);
            exerciseDesc10 = getResources().getString(R.string.bandas_14);
            exerciseGif10 = ExerciseImages.resistanceBandImage14;
            exerciseVideo10 = StringConstants.resistanceBandVideo14;
            exerciseTitle11 = getResources().getString(R.string.z33);
            exerciseDesc11 = getResources().getString(R.string.z33);
            exerciseGif11 = ExerciseImages.exerciseImage33;
            exerciseVideo11 = StringConstants.exerciseVideo33;
            exerciseTitle12 = getResources().getString(R.string.z38);
            exerciseDesc12 = getResources().getString(R.string.z38);
            exerciseGif12 = ExerciseImages.exerciseImage38;
            exerciseVideo12 = StringConstants.exerciseVideo38;

            exerciseTitle13 = getResources().getString(R.string.bandas_23);
            exerciseDesc13 = getResources().getString(R.string.bandas_23);
            exerciseGif13 = ExerciseImages.resistanceBandImage23;
            exerciseVideo13 = StringConstants.resistanceBandVideo23;
            exerciseTitle14 = getResources().getString(R.string.bandas_18);
            exerciseDesc14 = getResources().getString(R.string.bandas_18);
            exerciseGif14 = ExerciseImages.resistanceBandImage18;
            exerciseVideo14 = StringConstants.resistanceBandVideo18;
            exerciseTitle15 = getResources().getString(R.string.bandas_30);
            exerciseDesc15 = getResources().getString(R.string.bandas_30);
            exerciseGif15 = ExerciseImages.resistanceBandImage30;
            exerciseVideo15 = StringConstants.resistanceBandVideo30;
        } else if (check_trx[0]) {
            // equip3 branch: four exercises, 13, 20, 25 and 15, cycle through the slots, so slot
            // 15 ends on the third of them; 13, 20 and 25 appear four times and 15 three times.
            coachName = getResources().getString(R.string.trx);

            exerciseTitle1 = getResources().getString(R.string.trx_13);
            exerciseDesc1 = getResources().getString(R.string.trx_13);
            exerciseGif1 = ExerciseImages.trxImage13;
            exerciseVideo1 = StringConstants.trxVideo13;
            exerciseTitle2 = getResources().getString(R.string.trx_20);
            exerciseDesc2 = getResources().getString(R.string.trx_20);
            exerciseGif2 = ExerciseImages.trxImage20;
            exerciseVideo2 = StringConstants.trxVideo20;
            exerciseTitle3 = getResources().getString(R.string.trx_25);
            exerciseDesc3 = getResources().getString(R.string.trx_25);
            exerciseGif3 = ExerciseImages.trxImage25;
            exerciseVideo3 = StringConstants.trxVideo25;
            exerciseTitle4 = getResources().getString(R.string.trx_15);
            exerciseDesc4 = getResources().getString(R.string.trx_15);
            exerciseGif4 = ExerciseImages.trxImage15;
            exerciseVideo4 = StringConstants.trxVideo15;
            exerciseTitle5 = getResources().getString(R.string.trx_13);
            exerciseDesc5 = getResources().getString(R.string.trx_13);
            exerciseGif5 = ExerciseImages.trxImage13;
            exerciseVideo5 = StringConstants.trxVideo13;
            exerciseTitle6 = getResources().getString(R.string.trx_20);
            exerciseDesc6 = getResources().getString(R.string.trx_20);
            exerciseGif6 = ExerciseImages.trxImage20;
            exerciseVideo6 = StringConstants.trxVideo20;

            exerciseTitle7 = getResources().getString(R.string.trx_25);
            exerciseDesc7 = getResources().getString(R.string.trx_25);
            exerciseGif7 = ExerciseImages.trxImage25;
            exerciseVideo7 = StringConstants.trxVideo25;
            exerciseTitle8 = getResources().getString(R.string.trx_15);
            exerciseDesc8 = getResources().getString(R.string.trx_15);
            exerciseGif8 = ExerciseImages.trxImage15;
            exerciseVideo8 = StringConstants.trxVideo15;
            exerciseTitle9 = getResources().getString(R.string.trx_13);
            exerciseDesc9 = getResources().getString(R.string.trx_13);
            exerciseGif9 = ExerciseImages.trxImage13;
            exerciseVideo9 = StringConstants.trxVideo13;
            exerciseTitle10 = getResources().getString(R.string.trx_20);
            exerciseDesc10 = getResources().getString(R.string.trx_20);
            exerciseGif10 = ExerciseImages.trxImage20;
            exerciseVideo10 = StringConstants.trxVideo20;

            exerciseTitle11 = getResources().getString(R.string.trx_25);
            exerciseDesc11 = getResources().getString(R.string.trx_25);
            exerciseGif11 = ExerciseImages.trxImage25;
            exerciseVideo11 = StringConstants.trxVideo25;
            exerciseTitle12 = getResources().getString(R.string.trx_15);
            exerciseDesc12 = getResources().getString(R.string.trx_15);
            exerciseGif12 = ExerciseImages.trxImage15;
            exerciseVideo12 = StringConstants.trxVideo15;
            exerciseTitle13 = getResources().getString(R.string.trx_13);
            exerciseDesc13 = getResources().getString(R.string.trx_13);
            exerciseGif13 = ExerciseImages.trxImage13;
            exerciseVideo13 = StringConstants.trxVideo13;
            exerciseTitle14 = getResources().getString(R.string.trx_20);
            exerciseDesc14 = getResources().getString(R.string.trx_20);
            exerciseGif14 = ExerciseImages.trxImage20;
            exerciseVideo14 = StringConstants.trxVideo20;

            exerciseTitle15 = getResources().getString(R.string.trx_25);
            exerciseDesc15 = getResources().getString(R.string.trx_25);
            exerciseGif15 = ExerciseImages.trxImage25;
            exerciseVideo15 = StringConstants.trxVideo25;
        } else if (check_mediBal[0]) {
            // equip4 branch: nine distinct exercises fill slots 1 to 9, then slots 10 to 15
            // restart from the first, so the first six appear twice.
            coachName = getResources().getString(R.string.medBall);

            exerciseTitle1 = getResources().getString(R.string.mbalon_01);
            exerciseDesc1 = getResources().getString(R.string.mbalon_01);
            exerciseGif1 = ExerciseImages.medicineBallImage01;
            exerciseVideo1 = StringConstants.medicineBallVideo01;
            exerciseTitle2 = getResources().getString(R.string.mbalon_05);
            exerciseDesc2 = getResources().getString(R.string.mbalon_05);
            exerciseGif2 = ExerciseImages.medicineBallImage05;
            exerciseVideo2 = StringConstants.medicineBallVideo05;
            exerciseTitle3 = getResources().getString(R.string.mbalon_12);
            exerciseDesc3 = getResources().getString(R.string.mbalon_12);
            exerciseGif3 = ExerciseImages.medicineBallImage12;
            exerciseVideo3 = StringConstants.medicineBallVideo12;
            exerciseTitle4 = getResources().getString(R.string.mbalon_21);
            exerciseDesc4 = getResources().getString(R.string.mbalon_21);
            exerciseGif4 = ExerciseImages.medicineBallImage21;
            exerciseVideo4 = StringConstants.medicineBallVideo21;
            exerciseTitle5 = getResources().getString(R.string.mbalon_25);
            exerciseDesc5 = getResources().getString(R.string.mbalon_25);
            exerciseGif5 = ExerciseImages.medicineBallImage25;
            exerciseVideo5 = StringConstants.medicineBallVideo25;
            exerciseTitle6 = getResources().getString(R.string.mbalon_35);
            exerciseDesc6 = getResources().getString(R.string.mbalon_35);
            exerciseGif6 = ExerciseImages.medicineBallImage35;
            exerciseVideo6 = StringConstants.medicineBallVideo35;

            exerciseTitle7 = getResources().getString(R.string.mbalon_43);
            exerciseDesc7 = getResources().getString(R.string.mbalon_43);
            exerciseGif7 = ExerciseImages.medicineBallImage43;
            exerciseVideo7 = StringConstants.medicineBallVideo43;
            exerciseTitle8 = getResources().getString(R.string.mbalon_54);
            exerciseDesc8 = getResources().getString(R.string.mbalon_54);
            exerciseGif8 = ExerciseImages.medicineBallImage54;
            exerciseVideo8 = StringConstants.medicineBallVideo54;
            exerciseTitle9 = getResources().getString(R.string.mbalon_63);
            exerciseDesc9 = getResources().getString(R.string.mbalon_63);
            exerciseGif9 = ExerciseImages.medicineBallImage63;
            exerciseVideo9 = StringConstants.medicineBallVideo63;
            exerciseTitle10 = getResources().getString(R.string.mbalon_01);
            exerciseDesc10 = getResources().getString(R.string.mbalon_01);
            exerciseGif10 = ExerciseImages.medicineBallImage01;
            exerciseVideo10 = StringConstants.medicineBallVideo01;

            exerciseTitle11 = getResources().getString(R.string.mbalon_05);
            exerciseDesc11 = getResources().getString(R.string.mbalon_05);
            exerciseGif11 = ExerciseImages.medicineBallImage05;
            exerciseVideo11 = StringConstants.medicineBallVideo05;
            exerciseTitle12 = getResources().getString(R.string.mbalon_12);
            exerciseDesc12 = getResources().getString(R.string.mbalon_12);
            exerciseGif12 = ExerciseImages.medicineBallImage12;
            exerciseVideo12 = StringConstants.medicineBallVideo12;
            exerciseTitle13 = getResources().getString(R.string.mbalon_21);
            exerciseDesc13 = getResources().getString(R.string.mbalon_21);
            exerciseGif13 = ExerciseImages.medicineBallImage21;
            exerciseVideo13 = StringConstants.medicineBallVideo21;
            exerciseTitle14 = getResources().getString(R.string.mbalon_25);
            exerciseDesc14 = getResources().getString(R.string.mbalon_25);
            exerciseGif14 = ExerciseImages.medicineBallImage25;
            exerciseVideo14 = StringConstants.medicineBallVideo25;
            exerciseTitle15 = getResources().getString(R.string.mbalon_35);
            exerciseDesc15 = getResources().getString(R.string.mbalon_35);
            exerciseGif15 = ExerciseImages.medicineBallImage35;
            exerciseVideo15 = StringConstants.medicineBallVideo35;
        } else if (check_kettbe[0]) {
            // equip5 branch: a four-exercise cycle, 01, 37, 26, 35, ending on 26 in slot 15.
            coachName = getResources().getString(R.string.kettbell);

            exerciseTitle1 = getResources().getString(R.string.kett_01);
            exerciseDesc1 = getResources().getString(R.string.kett_01);
            exerciseGif1 = ExerciseImages.kettlebellImage01;
            exerciseVideo1 = StringConstants.kettlebellVideo01;
            exerciseTitle2 = getResources().getString(R.string.kett_37);
            exerciseDesc2 = getResources().getString(R.string.kett_37);
            exerciseGif2 = ExerciseImages.kettlebellImage37;
            exerciseVideo2 = StringConstants.kettlebellVideo37;
            exerciseTitle3 = getResources().getString(R.string.kett_26);
            exerciseDesc3 = getResources().getString(R.string.kett_26);
            exerciseGif3 = ExerciseImages.kettlebellImage26;
            exerciseVideo3 = StringConstants.kettlebellVideo26;
            exerciseTitle4 = getResources().getString(R.string.kett_35);
            exerciseDesc4 = getResources().getString(R.string.kett_35);
            exerciseGif4 = ExerciseImages.kettlebellImage35;
            exerciseVideo4 = StringConstants.kettlebellVideo35;
            exerciseTitle5 = getResources().getString(R.string.kett_01);
            exerciseDesc5 = getResources().getString(R.string.kett_01);
            exerciseGif5 = ExerciseImages.kettlebellImage01;
            exerciseVideo5 = StringConstants.kettlebellVideo01;
            exerciseTitle6 = getResources().getString(R.string.kett_37);
            exerciseDesc6 = getResources().getString(R.string.kett_37);
            exerciseGif6 = ExerciseImages.kettlebellImage37;
            exerciseVideo6 = StringConstants.kettlebellVideo37;

            exerciseTitle7 = getResources().getString(R.string.kett_26);
            exerciseDesc7 = getResources().getString(R.string.kett_26);
            exerciseGif7 = ExerciseImages.kettlebellImage26;
            exerciseVideo7 = StringConstants.kettlebellVideo26;
            exerciseTitle8 = getResources().getString(R.string.kett_35);
            exerciseDesc8 = getResources().getString(R.string.kett_35);
            exerciseGif8 = ExerciseImages.kettlebellImage35;
            exerciseVideo8 = StringConstants.kettlebellVideo35;
            exerciseTitle9 = getResources().getString(R.string.kett_01);
            exerciseDesc9 = getResources().getString(R.string.kett_01);
            exerciseGif9 = ExerciseImages.kettlebellImage01;
            exerciseVideo9 = StringConstants.kettlebellVideo01;
            exerciseTitle10 = getResources().getString(R.string.kett_37);
            exerciseDesc10 = getResources().getString(R.string.kett_37);
            exerciseGif10 = ExerciseImages.kettlebellImage37;
            exerciseVideo10 = StringConstants.kettlebellVideo37;

            exerciseTitle11 = getResources().getString(R.string.kett_26);
            exerciseDesc11 = getResources().getString(R.string.kett_26);
            exerciseGif11 = ExerciseImages.kettlebellImage26;
            exerciseVideo11 = StringConstants.kettlebellVideo26;
            exerciseTitle12 = getResources().getString(R.string.kett_35);
            exerciseDesc12 = getResources().getString(R.string.kett_35);
            exerciseGif12 = ExerciseImages.kettlebellImage35;
            exerciseVideo12 = StringConstants.kettlebellVideo35;
            exerciseTitle13 = getResources().getString(R.string.kett_01);
            exerciseDesc13 = getResources().getString(R.string.kett_01);
            exerciseGif13 = ExerciseImages.kettlebellImage01;
            exerciseVideo13 = StringConstants.kettlebellVideo01;
            exerciseTitle14 = getResources().getString(R.string.kett_37);
            exerciseDesc14 = getResources().getString(R.string.kett_37);
            exerciseGif14 = ExerciseImages.kettlebellImage37;
            exerciseVideo14 = StringConstants.kettlebellVideo37;

            exerciseTitle15 = getResources().getString(R.string.kett_26);
            exerciseDesc15 = getResources().getString(R.string.kett_26);
            exerciseGif15 = ExerciseImages.kettlebellImage26;
            exerciseVideo15 = StringConstants.kettlebellVideo26;
        } else if (check_swisBa[0]) {
            // equip6 branch: five exercises repeated exactly three times across slots 1 to 15.
            coachName = getResources().getString(R.string.swisBall);

            exerciseTitle1 = getResources().getString(R.string.swiss_11);
            exerciseDesc1 = getResources().getString(R.string.swiss_11);
            exerciseGif1 = ExerciseImages.swissBallImage11;
            exerciseVideo1 = StringConstants.swissBallVideo11;
            exerciseTitle2 = getResources().getString(R.string.swiss_15);
            exerciseDesc2 = getResources().getString(R.string.swiss_15);
            exerciseGif2 = ExerciseImages.swissBallImage15;
            exerciseVideo2 = StringConstants.swissBallVideo15;
            exerciseTitle3 = getResources().getString(R.string.swiss_20);
            exerciseDesc3 = getResources().getString(R.string.swiss_20);
            exerciseGif3 = ExerciseImages.swissBallImage20;
            exerciseVideo3 = StringConstants.swissBallVideo20;
            exerciseTitle4 = getResources().getString(R.string.swiss_30);
            exerciseDesc4 = getResources().getString(R.string.swiss_30);
            exerciseGif4 = ExerciseImages.swissBallImage30;
            exerciseVideo4 = StringConstants.swissBallVideo30;
            exerciseTitle5 = getResources().getString(R.string.swiss_45);
            exerciseDesc5 = getResources().getString(R.string.swiss_45);
            exerciseGif5 = ExerciseImages.swissBallImage45;
            exerciseVideo5 = StringConstants.swissBallVideo45;
            exerciseTitle6 = getResources().getString(R.string.swiss_11);
            exerciseDesc6 = getResources().getString(R.string.swiss_11);
            exerciseGif6 = ExerciseImages.swissBallImage11;
            exerciseVideo6 = StringConstants.swissBallVideo11;

            exerciseTitle7 = getResources().getString(R.string.swiss_15);
            exerciseDesc7 = getResources().getString(R.string.swiss_15);
            exerciseGif7 = ExerciseImages.swissBallImage15;
            exerciseVideo7 = StringConstants.swissBallVideo15;
            exerciseTitle8 = getResources().getString(R.string.swiss_20);
            exerciseDesc8 = getResources().getString(R.string.swiss_20);
            exerciseGif8 = ExerciseImages.swissBallImage20;
            exerciseVideo8 = StringConstants.swissBallVideo20;
            exerciseTitle9 = getResources().getString(R.string.swiss_30);
            exerciseDesc9 = getResources().getString(R.string.swiss_30);
            exerciseGif9 = ExerciseImages.swissBallImage30;
            exerciseVideo9 = StringConstants.swissBallVideo30;
            exerciseTitle10 = getResources().getString(R.string.swiss_45);
            exerciseDesc10 = getResources().getString(R.string.swiss_45);
            exerciseGif10 = ExerciseImages.swissBallImage45;
            exerciseVideo10 = StringConstants.swissBallVideo45;

            exerciseTitle11 = getResources().getString(R.string.swiss_11);
            exerciseDesc11 = getResources().getString(R.string.swiss_11);
            exerciseGif11 = ExerciseImages.swissBallImage11;
            exerciseVideo11 = StringConstants.swissBallVideo11;
            exerciseTitle12 = getResources().getString(R.string.swiss_15);
            exerciseDesc12 = getResources().getString(R.string.swiss_15);
            exerciseGif12 = ExerciseImages.swissBallImage15;
            exerciseVideo12 = StringConstants.swissBallVideo15;
            exerciseTitle13 = getResources().getString(R.string.swiss_20);
            exerciseDesc13 = getResources().getString(R.string.swiss_20);
            exerciseGif13 = ExerciseImages.swissBallImage20;
            exerciseVideo13 = StringConstants.swissBallVideo20;
            exerciseTitle14 = getResources().getString(R.string.swiss_30);
            exerciseDesc14 = getResources().getString(R.string.swiss_30);
            exerciseGif14 = ExerciseImages.swissBallImage30;
            exerciseVideo14 = StringConstants.swissBallVideo30;

            exerciseTitle15 = getResources().getString(R.string.swiss_45);
            exerciseDesc15 = getResources().getString(R.string.swiss_45);
            exerciseGif15 = ExerciseImages.swissBallImage45;
            exerciseVideo15 = StringConstants.swissBallVideo45;
        } else if (check_bosu[0]) {
            // equip7 branch: five exercises, 10, 30, 42, 31 and 37, repeated three times.
            coachName = getResources().getString(R.string.bosu);

            exerciseTitle1 = getResources().getString(R.string.bosu_10);
            exerciseDesc1 = getResources().getString(R.string.bosu_10);
            exerciseGif1 = ExerciseImages.bosuImage10;
            exerciseVideo1 = StringConstants.bosuVideo10;
            exerciseTitle2 = getResources().getString(R.string.bosu_30);
            exerciseDesc2 = getResources().getString(R.string.bosu_30);
            exerciseGif2 = ExerciseImages.bosuImage30;
            exerciseVideo2 = StringConstants.bosuVideo30;
            exerciseTitle3 = getResources().getString(R.string.bosu_42);
            exerciseDesc3 = getResources().getString(R.string.bosu_42);
            exerciseGif3 = ExerciseImages.bosuImage42;
            exerciseVideo3 = StringConstants.bosuVideo42;
            exerciseTitle4 = getResources().getString(R.string.bosu_31);
            exerciseDesc4 = getResources().getString(R.string.bosu_31);
            exerciseGif4 = ExerciseImages.bosuImage31;
            exerciseVideo4 = StringConstants.bosuVideo31;
            exerciseTitle5 = getResources().getString(R.string.bosu_37);
            exerciseDesc5 = getResources().getString(R.string.bosu_37);
            exerciseGif5 = ExerciseImages.bosuImage37;
            exerciseVideo5 = StringConstants.bosuVideo37;
            exerciseTitle6 = getResources().getString(R.string.bosu_10);
            exerciseDesc6 = getResources().getString(R.string.bosu_10);
            exerciseGif6 = ExerciseImages.bosuImage10;
            exerciseVideo6 = StringConstants.bosuVideo10;

            exerciseTitle7 = getResources().getString(R.string.bosu_30);
            exerciseDesc7 = getResources().getString(R.string.bosu_30);
            exerciseGif7 = ExerciseImages.bosuImage30;
            exerciseVideo7 = StringConstants.bosuVideo30;
            exerciseTitle8 = getResources().getString(R.string.bosu_42);
            exerciseDesc8 = getResources().getString(R.string.bosu_42);
            exerciseGif8 = ExerciseImages.bosuImage42;
            exerciseVideo8 = StringConstants.bosuVideo42;
            exerciseTitle9 = getResources().getString(R.string.bosu_31);
            exerciseDesc9 = getResources().getString(R.string.bosu_31);
            exerciseGif9 = ExerciseImages.bosuImage31;
            exerciseVideo9 = StringConstants.bosuVideo31;
            exerciseTitle10 = getResources().getString(R.string.bosu_37);
            exerciseDesc10 = getResources().getString(R.string.bosu_37);
            exerciseGif10 = ExerciseImages.bosuImage37;
            exerciseVideo10 = StringConstants.bosuVideo37;

            exerciseTitle11 = getResources().getString(R.string.bosu_10);
            exerciseDesc11 = getResources().getString(R.string.bosu_10);
            exerciseGif11 = ExerciseImages.bosuImage10;
            exerciseVideo11 = StringConstants.bosuVideo10;
            exerciseTitle12 = getResources().getString(R.string.bosu_30);
            exerciseDesc12 = getResources().getString(R.string.bosu_30);
            exerciseGif12 = ExerciseImages.bosuImage30;
            exerciseVideo12 = StringConstants.bosuVideo30;
            exerciseTitle13 = getResources().getString(R.string.bosu_42);
            exerciseDesc13 = getResources().getString(R.string.bosu_42);
            exerciseGif13 = ExerciseImages.bosuImage42;
            exerciseVideo13 = StringConstants.bosuVideo42;
            exerciseTitle14 = getResources().getString(R.string.bosu_31);
            exerciseDesc14 = getResources().getString(R.string.bosu_31);
            exerciseGif14 = ExerciseImages.bosuImage31;
            exerciseVideo14 = StringConstants.bosuVideo31;

            exerciseTitle15 = getResources().getString(R.string.bosu_37);
            exerciseDesc15 = getResources().getString(R.string.bosu_37);
            exerciseGif15 = ExerciseImages.bosuImage37;
            exerciseVideo15 = StringConstants.bosuVideo37;
        }

        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle1);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle2);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle3);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle4);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle5);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle6);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle7);
        ((TextView) findViewById(R.id.text08)).setText(exerciseTitle8);
        ((TextView) findViewById(R.id.text09)).setText(exerciseTitle9);
        ((TextView) findViewById(R.id.text10)).setText(exerciseTitle10);
        ((TextView) findViewById(R.id.text11)).setText(exerciseTitle11);
        ((TextView) findViewById(R.id.text12)).setText(exerciseTitle12);
        ((TextView) findViewById(R.id.text13)).setText(exerciseTitle13);
        ((TextView) findViewById(R.id.text14)).setText(exerciseTitle14);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle15);

        // The fifteen title rows have just been set from exerciseTitle1 to 15. Glide.with(this)
        // ties each image load to this activity's lifecycle, and each string is loaded into its
        // own row view asynchronously.
        GifImageView gif1 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gif1);

        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif2);

        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif3);

        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif4);

        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif5);

        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif6);

        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif7);

        GifImageView gif8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gif8);

        GifImageView gif9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gif9);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gif15);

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

        // All fifteen work-time labels above show the same exerciseSeconds; within this class
        // restSeconds appears only in InfoDialog. The row layouts found here each open the detail
        // screen for their own slot.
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

        // Tapping a row sets both flags before leaving, so a running countdown cancels on its next
        // tick and onPause does not set restartOnResume; after returning, the count stays stopped
        // until continue is pressed. The slot's title, description, image and video travel as the
        // "titulo", "desc", "gif" and "video" extras.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;

                Intent nextScreen = new Intent(Act09Ef.this, DetailActCls.class);
                nextScreen.putExtra("titulo", Act09Ef.exerciseTitle1);
                nextScreen.putExtra("desc", Act09Ef.exerciseDesc1);
                nextScreen.putExtra("gif", Act09Ef.exerciseGif1);
                nextScreen.putExtra("video", Act09Ef.exerciseVideo1);
                startActivity(nextScreen);
            }
        });
        // Slot 2 follows the same pattern; only the field suffix changes, so each layout id must
        // pair with the matching slot fields.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;

                Intent nextScreen = new Intent(Act09Ef.this, DetailActCls.class);
                nextScreen.putExtra("titulo", Act09Ef.exerciseTitle2);
                nextScreen.putExtra("desc", Act09Ef.exerciseDesc2);
                nextScreen.putExtra("gif", Act09Ef.exerciseGif2);
                nextScreen.putExtra("video", Act09Ef.exerciseVideo2);
                startActivity(nextScreen);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;

                Intent nextScreen = new Intent(Act09Ef.this, DetailActCls.class);
                nextScreen.putExtra("titulo", Act09Ef.exerciseTitle3);
                nextScreen.putExtra("desc", Act09Ef.exerciseDesc3);
                nextScreen.putExtra("gif", Act09Ef.exerciseGif3);
                nextScreen.putExtra("video", Act09Ef.exerciseVideo3);
                startActivity(nextScreen);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;

                Intent nextScreen = new Intent(Act09Ef.this, DetailActCls.class);
                nextScreen.putExtra("titulo", Act09Ef.exerciseTitle4);
                nextScreen.putExtra("desc", Act09Ef.exerciseDesc4);
                nextScreen.putExtra("gif", Act09Ef.exerciseGif4);
                nextScreen.putExtra("video", Act09Ef.exerciseVideo4);
                startActivity(nextScreen);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;

                Intent nextScreen = new Intent(Act09Ef.this, DetailActCls.class);
                nextScreen.putExtra("titulo", Act09Ef.exerciseTitle5);
                nextScreen.putExtra("desc", Act09Ef.exerciseDesc5);
                nextScreen.putExtra("gif", Act09Ef.exerciseGif5);
                nextScreen.putExtra("video", Act09Ef.exerciseVideo5);
                startActivity(nextScreen);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;

                Intent nextScreen = new Intent(Act09Ef.this, DetailActCls.class);
                nextScreen.putExtra("titulo", Act09Ef.exerciseTitle6);
                nextScreen.putExtra("desc", Act09Ef.exerciseDesc6);
                nextScreen.putExtra("gif", Act09Ef.exerciseGif6);
                nextScreen.putExtra("video", Act09Ef.exerciseVideo6);
                startActivity(nextScreen);
            }
        });
        // Slot 7 starts the second pass of the six-item equip1 and equip2 plans, so there it shows
        // the same exercise as slot 1.
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;

                Intent nextScreen = new Intent(Act09Ef.this, DetailActCls.class);
                nextScreen.putExtra("titulo", Act09Ef.exerciseTitle7);
                nextScreen.putExtra("desc", Act09Ef.exerciseDesc7);
                nextScreen.putExtra("gif", Act09Ef.exerciseGif7);
                nextScreen.putExtra("video", Act09Ef.exerciseVideo7);
                startActivity(nextScreen);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;

                Intent nextScreen = new Intent(Act09Ef.this, DetailActCls.class);
                nextScreen.putExtra("titulo", Act09Ef.exerciseTitle8);
                nextScreen.putExtra("desc", Act09Ef.exerciseDesc8);
                nextScreen.putExtra("gif", Act09Ef.exerciseGif8);
                nextScreen.putExtra("video", Act09Ef.exerciseVideo8);
                startActivity(nextScreen);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;

                Intent nextScreen = new Intent(Act09Ef.this, DetailActCls.class);
                nextScreen.putExtra("titulo", Act09Ef.exerciseTitle9);
                nextScreen.putExtra("desc", Act09Ef.exerciseDesc9);
                nextScreen.putExtra("gif", Act09Ef.exerciseGif9);
                nextScreen.putExtra("video", Act09Ef.exerciseVideo9);
                startActivity(nextScreen);
            }
        });
        // Slot 10 begins the second pass of the nine-item equip4 plan.
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;

                Intent nextScreen = new Intent(Act09Ef.this, DetailActCls.class);
                nextScreen.putExtra("titulo", Act09Ef.exerciseTitle10);
                nextScreen.putExtra("desc", Act09Ef.exerciseDesc10);
                nextScreen.putExtra("gif", Act09Ef.exerciseGif10);
                nextScreen.putExtra("video", Act09Ef.exerciseVideo10);
                startActivity(nextScreen);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;

                Intent nextScreen = new Intent(Act09Ef.this, DetailActCls.class);
                nextScreen.putExtra("titulo", Act09Ef.exerciseTitle11);
                nextScreen.putExtra("desc", Act09Ef.exerciseDesc11);
                nextScreen.putExtra("gif", Act09Ef.exerciseGif11);
                nextScreen.putExtra("video", Act09Ef.exerciseVideo11);
                startActivity(nextScreen);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;

                Intent nextScreen = new Intent(Act09Ef.this, DetailActCls.class);
                nextScreen.putExtra("titulo", Act09Ef.exerciseTitle12);
                nextScreen.putExtra("desc", Act09Ef.exerciseDesc12);
                nextScreen.putExtra("gif", Act09Ef.exerciseGif12);
                nextScreen.putExtra("video", Act09Ef.exerciseVideo12);
                startActivity(nextScreen);
            }
        });
        // Slot 13 starts the third pass of the six-item plans and the fourth pass of the four-item
        // equip3 and equip5 plans.
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;

                Intent nextScreen = new Intent(Act09Ef.this, DetailActCls.class);
                nextScreen.putExtra("titulo", Act09Ef.exerciseTitle13);
                nextScreen.putExtra("desc", Act09Ef.exerciseDesc13);
                nextScreen.putExtra("gif", Act09Ef.exerciseGif13);
                nextScreen.putExtra("video", Act09Ef.exerciseVideo13);
                startActivity(nextScreen);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;

                Intent nextScreen = new Intent(Act09Ef.this, DetailActCls.class);
                nextScreen.putExtra("titulo", Act09Ef.exerciseTitle14);
                nextScreen.putExtra("desc", Act09Ef.exerciseDesc14);
                nextScreen.putExtra("gif", Act09Ef.exerciseGif14);
                nextScreen.putExtra("video", Act09Ef.exerciseVideo14);
                startActivity(nextScreen);
            }
        });
        // Slot 15 is the last row; in every equipment branch it repeats an exercise already shown
        // earlier.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;

                Intent nextScreen = new Intent(Act09Ef.this, DetailActCls.class);
                nextScreen.putExtra("titulo", Act09Ef.exerciseTitle15);
                nextScreen.putExtra("desc", Act09Ef.exerciseDesc15);
                nextScreen.putExtra("gif", Act09Ef.exerciseGif15);
                nextScreen.putExtra("video", Act09Ef.exerciseVideo15);
                startActivity(nextScreen);
            }
        });

        // The countdown views are looked up here, before any handler that can start the count is
        // attached.
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees flips its fill direction on screen.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // The start prompt stays until the first live tick writes an empty string over it.
        statusText.setText(R.string.start);
        speechHelper = new TextToSpeaker();
        // Initialised with this activity before startCountdown or the pause handler can call
        // speak.
        speechHelper.init(this);

        findViewById(R.id.buttonClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button shares the back path, including setting leaving and opening
                // MainActivity.
                onBackPressed();
            }
        });

        findViewById(R.id.buttonMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MenuDialog's constructor is called for its effect; no reference is kept and the
                // countdown flags are not touched.
                new MenuDialog(Act09Ef.this);
            }
        });

        findViewById(R.id.buttonEditar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only paused is set, so onPause leaves restartOnResume unset and the count waits
                // for continue after returning from the settings screen.
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        findViewById(R.id.buttonInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // paused is set first so the count halts on its next tick while the dialog is
                // open; the qualified new builds the inner class against this activity.
                Act09Ef.this.new InfoDialog(Act09Ef.this);
            }
        });

        findViewById(R.id.continuar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts or resumes from remainingMillis; pressing it while the count runs
                // replaces it with a fresh countdown from the current value.
                startCountdown();
            }
        });

        findViewById(R.id.pausa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause announcement is spoken before the flag is set; the count then stops on
                // its next tick and remainingMillis keeps the last value shown.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String st = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(st);
                }
                paused = true;
            }
        });

        // Passes the launch intent to onNewIntent as the final step, after the views, listeners
        // and preferences exist.
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before the superclass teardown; the null check covers an
        // activity destroyed before the posted loadBanner ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pausing the banner here mirrors the resume in onResume.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            countdown.cancel();
            // remainingMillis keeps the last tick, so the restart continues from that point rather
            // than from ten seconds.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // super.onResume runs first; the flag is cleared before startCountdown so that a later
        // pause decides afresh whether to restart.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The banner resumes after any countdown restart; the null check covers a resume before
        // the posted loadBanner ran.
        if (adView != null) {
            adView.resume();
        }
    }
}
