/*
 * Shows one fixed workout screen. It reads the duration, level and equipment choices from the
 * "Workout" preferences, fills fifteen public static slots with exercise titles, descriptions,
 * animation URLs and video URLs, and binds them to fifteen rows that each open DetailActCls. A
 * ten-second countdown drives a progress bar and a number. When it finishes without being stopped,
 * it can play an alert and speak the first exercise's title, then opens ActFrags and closes this
 * activity together with the ones below it that share its affinity. The paused and leaving flags
 * are the state shared by the lifecycle callbacks, the buttons and the running timer: any handler
 * that sets one makes the timer cancel itself on its next tick, and only resumeCountdown clears
 * them. A banner ad is sized from its container's width and loaded after onCreate returns, while
 * four subscription flags decide only whether the container is visible.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E03;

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
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01.w.ActFrags;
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
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class Act03Ef extends AppCompatActivity {

    /**
     * Created in onCreate and used for the start, pause and finish prompts. resumeCountdown relies
     * on it being set, which holds because no timer can start until onCreate has returned.
     */
    private TextToSpeaker speaker = null;
    /**
     * Bound near the end of onCreate and written only from the timer's tick and finish callbacks.
     */
    private ProgressBar progressBar;
    private TextView countdownText, statusText;
    /**
     * Time left on the current run, in milliseconds. It starts at 10000, ten seconds, and is
     * overwritten on every tick, so a timer rebuilt by resumeCountdown continues from the last
     * tick rather than from ten seconds. Nothing in the class sets it back to 10000.
     */
    private long remainingMillis = 10000;
    /**
     * The only reference to the live timer. resumeCountdown cancels the old one before replacing
     * it, and it stays null until the first start, which is why onPause checks for null.
     */
    private TickCountdown countdown;
    /**
     * True only when onPause had to stop a running timer itself, so that onResume knows to start
     * it again.
     */
    private boolean restartOnResume = false;
    /**
     * paused is set by the pause, info, settings and exercise-row handlers; leaving is set by back
     * and by the exercise rows. Either being true makes the timer cancel itself at its next tick,
     * makes onFinish do nothing, and keeps onPause from scheduling a restart.
     */
    private boolean paused = false, leaving = false;
    /**
     * Default app preferences. The key "pito" gates AlertSound and "voz" gates every spoken
     * prompt; both count as on when absent.
     */
    private SharedPreferences defaultPrefs;
    /**
     * One slot per row, 1 to 15. They are public static, so the values set by onCreate stay in the
     * process after this instance is gone and can be read anywhere until the next onCreate
     * overwrites them.
     */
    public static String title1, title2, title3, title4, title5, title6, title7, title8, title9, title10,
            title11, title12, title13, title14, title15;
    /**
     * In the no-equipment branch these come from separate Desc_ resources; in every other branch
     * each description is the same string resource as its title.
     */
    public static String description1, description2, description3, description4, description5,
            description6, description7, description8, description9, description10,
            description11, description12, description13, description14, description15;
    /**
     * Strings from ExerciseImages. Each is loaded by Glide into its row's animation view and
     * passed to DetailActCls under "gif".
     */
    public static String gifUrl1, gifUrl2, gifUrl3, gifUrl4, gifUrl5,
            gifUrl6, gifUrl7, gifUrl8, gifUrl9, gifUrl10,
            gifUrl11, gifUrl12, gifUrl13, gifUrl14, gifUrl15;
    /**
     * Strings from StringConstants. They are only forwarded to DetailActCls under "video"; nothing
     * here loads them.
     */
    public static String videoUrl1, videoUrl2, videoUrl3, videoUrl4, videoUrl5,
            videoUrl6, videoUrl7, videoUrl8, videoUrl9, videoUrl10,
            videoUrl11, videoUrl12, videoUrl13, videoUrl14, videoUrl15;

    /**
     * Resource ids for the header and InfoDialog. imageRes and titleRes are fixed for this screen,
     * while descriptionRes and levelRes depend on the duration and level choices.
     */
    public static int titleRes, descriptionRes, levelRes, imageRes;
    /**
     * Shown as text, never parsed. The two durations are decimal strings such as "30" and "50",
     * and equipmentName is the resolved name of the chosen equipment.
     */
    public static String exerciseSeconds, restSeconds, equipmentName;
    /**
     * The "Workout" preferences file holding the duration, level and equipment flags, which
     * onCreate reads once.
     */
    SharedPreferences workoutPrefs;

    /**
     * Reads a boolean from a private preferences file, giving false when the key is absent.
     * onCreate uses it with three subscription keys to decide the banner's visibility.
     */
    public boolean isFlagEnabled(String key) {
        SharedPreferences prefs = getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }
    /**
     * Recreated by each loadBannerAd call and null before the first one, so the lifecycle methods
     * check it before pausing, resuming or destroying it.
     */
    private com.google.android.gms.ads.AdView adView;

    /**
     * Holder for the banner. Its width sets the ad size, and its visibility follows the
     * subscription flags.
     */
    private FrameLayout adContainer;

    /**
     * Same read as isFlagEnabled, on the same file with the same default; onCreate uses it for the
     * active-subscription key.
     */
    public boolean isFlagSet(String key) {
        SharedPreferences prefs = getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    /**
     * Computes an anchored adaptive banner size for the current orientation from the container's
     * width converted to density-independent pixels.
     */
    private com.google.android.gms.ads.AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // getWidth returns 0 before the container has been laid out. In that case the full screen
        // width is used, so the size is never computed from zero.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp and truncates. For example, 1080 px at density 2.625 gives 411.43,
        // which becomes 411.
        int adWidth = (int) (adWidthPixels / density);
        // The SDK takes the width in dp and picks the banner height itself.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Act03Ef.this, adWidth);
    }

    /**
     * Builds a fresh AdView, makes it the container's only child, sizes it and starts a load. It
     * is called from the Runnable that onCreate posts.
     */
    private void loadBannerAd() {
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing first keeps exactly one AdView in the container if this runs more than once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Construye el tama√±o del anuncio y carga el anuncio del banner
        com.google.android.gms.ads.AdSize adSize = buildAdSize();
        // The size has to be set before loadAd is called; the Mobile Ads SDK rejects a load on an
        // AdView without one.
        adView.setAdSize(adSize);
        // A plain request. The test device list registered in onCreate through MobileAds applies
        // to it globally.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // The load is asynchronous; the view fills in when a response arrives.
        adView.loadAd(adRequest);
    }

    /**
     * Pauses the banner, then stops a timer the user had not stopped. super runs last, after both.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            countdown.cancel();
            // Set only when this method cancelled the timer itself. A timer already stopped by
            // pause, back, info, settings or a row tap stays stopped after returning.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            // Cleared before restarting, so a later pause and resume cycle restarts only if
            // onPause sets it again.
            restartOnResume = false;
            resumeCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the banner only when loadBannerAd has created one.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds and shows a full-width sheet anchored at the bottom as soon as it is constructed. As
     * an inner class it reads titleRes, descriptionRes, exerciseSeconds, restSeconds and
     * equipmentName, so it must be created only after onCreate has filled them.
     */
    public class InfoDialog {Dialog dialog;
        InfoDialog(Context context) {
            // The dialog is cancelable, so back or a tap outside also dismisses it. No dismissal
            // path restarts the timer.
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background replaces the default dialog frame, so only the
            // layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Size, animation style and gravity are applied to the dialog's own window after its
            // content is set.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descriptionRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(equipmentName);

            // OK only dismisses. The paused flag set by the info button stays true until continuar
            // is tapped.
            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Shown from the constructor, so creating an InfoDialog is all a caller needs to do.
            dialog.show();
        }
    }

    /**
     * Starts a new countdown from remainingMillis with a 100 ms tick, cancelling the earlier one.
     * Otherwise the two flags are the only way to stop it. Both flags are cleared first; otherwise
     * the new timer would cancel itself on its first tick.
     */
    private void resumeCountdown() {
        paused = false;
        leaving = false;

        // Cancelling the old timer first keeps two timers from writing to the same views and to
        // remainingMillis, for example when continuar is tapped while a run is still counting.
        if (countdown != null) countdown.cancel();
        // The new timer runs for whatever remainingMillis holds: 10000 on the first start, or the
        // last saved tick after a stop.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked on every tick because they are how pause, back, info,
                // settings and the row taps stop this timer. The displayed and saved values
                // therefore stay at the tick before a flag was set.
                if (!paused && !leaving) {
                    // Whole seconds by integer division, so 9950 ms shows 9 and anything under
                    // 1000 ms shows 0.
                    long seconds = millisUntilFinished / 1000;
                    countdownText.setText(String.valueOf(seconds));
                    // Clears the start label that onCreate set, once counting is under way.
                    statusText.setText("");
                    // One progress step per 100 ms: 10000 ms gives 100, and 7350 ms gives 73.
                    int animationProgress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(animationProgress);
                    // Saved on every tick so that a restart resumes from here.
                    remainingMillis = millisUntilFinished;
                } else {
                    // Stops the timer from inside its own callback. remainingMillis keeps the
                    // previous tick's value for the next resumeCountdown.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A finish that arrives after pause, back, info, settings or a row tap does
                // nothing, so a stopped run makes no sound, speaks nothing and does not navigate.
                if (paused || leaving) return;
                // The alert plays unless "pito" is stored as false; an absent key counts as on.
                boolean sondPref = defaultPrefs.getBoolean("pito", true);
                if (sondPref) {
                    AlertSound.playAlert(getApplicationContext());
                }
                // The same "voz" switch as the start and pause prompts.
                boolean textVPref = defaultPrefs.getBoolean("voz", true);
                if (textVPref) {
                    // Speaks slot 1's title as it was set by the last onCreate.
                    String text = title1;
                    speaker.speak(text);
                }
                // Empties the bar before leaving the screen.
                progressBar.setProgress(0);
                // Opens ActFrags with no transition animation.
                Intent mainIntent = new Intent(Act03Ef.this, ActFrags.class);
                startActivity(mainIntent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity, so back from ActFrags does not return here.
                finishAffinity();
            }
        };
        countdown.start();

        // The start prompt is spoken after start on every call, including the automatic restart
        // from onResume and each continuar tap.
        boolean textVPref = defaultPrefs.getBoolean("voz", true);
        if (textVPref) {
            String text = getResources().getString(R.string.start2);
            speaker.speak(text);
        }
    }

    /**
     * Sets leaving, so a running timer cancels itself at its next tick and onPause does not
     * schedule a restart, then finishes and opens MainActivity. super.onBackPressed is not called,
     * so system back and the close button both take only this path.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        Intent intent = new Intent(Act03Ef.this, MainActivity.class);
        finish();
        startActivity(intent);
    }

    /**
     * The order of steps matters. Ad setup and visibility come first, then the workout choices
     * fill the statics, then the statics are bound to views and listeners, and the timer views,
     * speaker and defaultPrefs are assigned last. No timer can start before that, because only
     * continuar or a restart in onResume starts one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        // Logs the Mobile Ads SDK version at debug level.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts Mobile Ads initialization. The completion callback is empty, so nothing waits for
        // it before the banner load below.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {

            }
        });

        // Registers a test device id for the ad requests made after this call in the process.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");;
        com.google.android.gms.ads.RequestConfiguration configuration =
                new com.google.android.gms.ads.RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // Applies the test device configuration before the posted banner load builds its request.
        MobileAds.setRequestConfiguration(configuration);

        // Must be bound before the visibility check and before the posted load runs.
        adContainer = findViewById(R.id.ad_view_container);

        // The banner container is hidden if any of the four subscription flags is true. The
        // else-if tests the exact negation, so one branch always runs, and ads show when none of
        // the keys has been written.
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else if ( isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) == false && isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) == false && isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) == false && isFlagSet(SubsActivity.PREF_SUB_ACTIVE) == false ){
            // This is also the outcome on first launch, because every key defaults to false.
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers the load until after onCreate returns, giving the container a chance to
        // be measured first. loadBannerAd does not look at the container's visibility.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // The defaults apply when a key is missing: "20min", "level1" and "equip1". With those,
        // the screen gets the 30/50 second pair and the equip1 exercise set.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        boolean durat01 = workoutPrefs.getBoolean("15min", false);
        boolean durat02 = workoutPrefs.getBoolean("20min", true);
        boolean durat03 = workoutPrefs.getBoolean("25min", false);

        // Level flags, with level1 on by default.
        boolean rutinaLvl1 = workoutPrefs.getBoolean("level1", true);
        boolean rutinaLvl2 = workoutPrefs.getBoolean("level2", false);
        boolean rutinaLvl3 = workoutPrefs.getBoolean("level3", false);

        // Equipment flags, with equip1 on by default.
        boolean equipWs = workoutPrefs.getBoolean("equip1", true);
        boolean equipBn = workoutPrefs.getBoolean("equip2", false);
        boolean equipTx = workoutPrefs.getBoolean("equip3", false);
        boolean equipMB = workoutPrefs.getBoolean("equip4", false);
        boolean equipKB = workoutPrefs.getBoolean("equip5", false);
        boolean equipSB = workoutPrefs.getBoolean("equip6", false);
        boolean equipBU = workoutPrefs.getBoolean("equip7", false);

        // The first true flag wins in the order 15, 20, 25 minutes, and the same holds for level
        // 1, 2, 3 inside it. Within each duration, the exercise and rest values add up to the same
        // total for all three levels: 60 under "15min", 80 under "20min" and 100 under "25min". If
        // no flag matches, descriptionRes, levelRes and the two second strings keep their previous
        // static values.
        if (durat01) {
            descriptionRes = R.string.Desc_PorMusculo_15;
            if (rutinaLvl1) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (rutinaLvl2) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (rutinaLvl3) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        } else if (durat02) {
            // Worked example with the defaults ("20min" and "level1" true): descriptionRes becomes
            // Desc_PorMusculo_20, levelRes becomes levelFacil, exerciseSeconds is "30" and
            // restSeconds is "50".
            descriptionRes = R.string.Desc_PorMusculo_20;
            if (rutinaLvl1) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (rutinaLvl2) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (rutinaLvl3) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        } else if (durat03) {
            // "25min" applies only when both "15min" and "20min" are false.
            descriptionRes = R.string.Desc_PorMusculo_25;
            if (rutinaLvl1) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (rutinaLvl2) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (rutinaLvl3) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }

        }
        // The image and title are fixed for this screen whatever the choices.
        imageRes = R.drawable.efective_03;
        titleRes = R.string.efective_03;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descriptionRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);


        // Equipment follows the same first-true rule, from equip1 to equip7. Each branch fills
        // equipmentName and all fifteen slots, so the rows, InfoDialog and DetailActCls all see
        // one set of exercises.
        if (equipWs) {
            equipmentName = getResources().getString(R.string.sinEquipo);
            // Only this branch takes its descriptions from separate Desc_ resources. The branches
            // below reuse each title resource as the description.
            title1 = getResources().getString(R.string.z02);
            description1 = getResources().getString(R.string.Desc_z02);
            gifUrl1 = ExerciseImages.exerciseImage02;
            videoUrl1 = StringConstants.exerciseVideo02;
            title2 = getResources().getString(R.string.z15);
            description2 = getResources().getString(R.string.Desc_z15);
            gifUrl2 = ExerciseImages.exerciseImage15;
            videoUrl2 = StringConstants.exerciseVideo15;
            title3 = getResources().getString(R.string.z52);
            description3 = getResources().getString(R.string.Desc_z52);
            gifUrl3 = ExerciseImages.exerciseImage52;
            videoUrl3 = StringConstants.exerciseVideo52;
            title4 = getResources().getString(R.string.z44);
            description4 = getResources().getString(R.string.Desc_z44);
            gifUrl4 = ExerciseImages.exerciseImage44;
            videoUrl4 = StringConstants.exerciseVideo44;
            title5 = getResources().getString(R.string.z23);
            description5 = getResources().getString(R.string.Desc_z23);
            gifUrl5 = ExerciseImages.exerciseImage23;
            videoUrl5 = StringConstants.exerciseVideo23;
            title6 = getResources().getString(R.string.z38);
            description6 = getResources().getString(R.string.Desc_z38);
            gifUrl6 = ExerciseImages.exerciseImage38;
            videoUrl6 = StringConstants.exerciseVideo38;
            title7 = getResources().getString(R.string.z78);
            description7 = getResources().getString(R.string.Desc_z78);
            gifUrl7 = ExerciseImages.exerciseImage78;
            videoUrl7 = StringConstants.exerciseVideo78;
            title8 = getResources().getString(R.string.z93);
            description8 = getResources().getString(R.string.Desc_z93);
            gifUrl8 = ExerciseImages.exerciseImage93;
            videoUrl8 = StringConstants.exerciseVideo93;
            title9 = getResources().getString(R.string.z88);
            description9 = getResources().getString(R.string.Desc_z88);
            gifUrl9 = ExerciseImages.exerciseImage88;
            videoUrl9 = StringConstants.exerciseVideo88;
            title10 = getResources().getString(R.string.z63);
            description10 = getResources().getString(R.string.Desc_z63);
            gifUrl10 = ExerciseImages.exerciseImage63;
            videoUrl10 = StringConstants.exerciseVideo63;
            title11 = getResources().getString(R.string.z45);
            description11 = getResources().getString(R.string.Desc_z45);
            gifUrl11 = ExerciseImages.exerciseImage45;
            videoUrl11 = StringConstants.exerciseVideo45;
            title12 = getResources().getString(R.string.z55);
            description12 = getResources().getString(R.string.Desc_z55);
            gifUrl12 = ExerciseImages.exerciseImage55;
            videoUrl12 = StringConstants.exerciseVideo55;
            title13 = getResources().getString(R.string.z39);
            description13 = getResources().getString(R.string.Desc_z39);
            gifUrl13 = ExerciseImages.exerciseImage39;
            videoUrl13 = StringConstants.exerciseVideo39;
            title14 = getResources().getString(R.string.z75);
            description14 = getResources().getString(R.string.Desc_z75);
            gifUrl14 = ExerciseImages.exerciseImage75;
            videoUrl14 = StringConstants.exerciseVideo75;
            title15 = getResources().getString(R.string.z49);
            description15 = getResources().getString(R.string.Desc_z49);
            gifUrl15 = ExerciseImages.exerciseImage49;
            videoUrl15 = StringConstants.exerciseVideo49;

        } else if (equipBn) {
            // Here the descriptions repeat the title resources, so DetailActCls receives the same
            // text under "titulo" and "desc".
            equipmentName = getResources().getString(R.string.bandas);
            title1 = getResources().getString(R.string.bandas_02);
            description1 = getResources().getString(R.string.bandas_02);
            gifUrl1 = ExerciseImages.resistanceBandImage02;
            videoUrl1 = StringConstants.resistanceBandVideo02;
            title2 = getResources().getString(R.string.bandas_04);
            description2 = getResources().getString(R.string.bandas_04);
            gifUrl2 = ExerciseImages.resistanceBandImage04;
            videoUrl2 = StringConstants.resistanceBandVideo04;
            title3 = getResources().getString(R.string.bandas_13);
            description3 = getResources().getString(R.string.bandas_13);
            gifUrl3 = ExerciseImages.resistanceBandImage13;
            videoUrl3 = StringConstants.resistanceBandVideo13;
            title4 = getResources().getString(R.string.bandas_16);
            description4 = getResources().getString(R.string.bandas_16);
            gifUrl4 = ExerciseImages.resistanceBandImage16;
            videoUrl4 = StringConstants.resistanceBandVideo16;
            title5 = getResources().getString(R.string.bandas_25);
            description5 = getResources().getString(R.string.bandas_25);
            gifUrl5 = ExerciseImages.resistanceBandImage25;
            videoUrl5 = StringConstants.resistanceBandVideo25;
            title6 = getResources().getString(R.string.bandas_26);
            description6 = getResources().getString(R.string.bandas_26);
            gifUrl6 = ExerciseImages.resistanceBandImage26;
            videoUrl6 = StringConstants.resistanceBandVideo26;
            title7 = getResources().getString(R.string.bandas_27);
            description7 = getResources().getString(R.string.bandas_27);
            gifUrl7 = ExerciseImages.resistanceBandImage27;
            videoUrl7 = StringConstants.resistanceBandVideo27;
            title8 = getResources().getString(R.string.bandas_01);
            description8 = getResources().getString(R.string.bandas_01);
            gifUrl8 = ExerciseImages.resistanceBandImage01;
            videoUrl8 = StringConstants.resistanceBandVideo01;
            title9 = getResources().getString(R.string.bandas_05);
            description9 = getResources().getString(R.string.bandas_05);
            gifUrl9 = ExerciseImages.resistanceBandImage05;
            videoUrl9 = StringConstants.resistanceBandVideo05;
            title10 = getResources().getString(R.string.bandas_06);
            description10 = getResources().getString(R.string.bandas_06);
            gifUrl10 = ExerciseImages.resistanceBandImage06;
            videoUrl10 = StringConstants.resistanceBandVideo06;
            title11 = getResources().getString(R.string.bandas_09);
            description11 = getResources().getString(R.string.bandas_09);
            gifUrl11 = ExerciseImages.resistanceBandImage09;
            videoUrl11 = StringConstants.resistanceBandVideo09;
            title12 = getResources().getString(R.string.bandas_10);
            description12 = getResources().getString(R.string.bandas_10);
            gifUrl12 = ExerciseImages.resistanceBandImage10;
            videoUrl12 = StringConstants.resistanceBandVideo10;
            title13 = getResources().getString(R.string.bandas_15);
            description13 = getResources().getString(R.string.bandas_15);
            gifUrl13 = ExerciseImages.resistanceBandImage15;
            videoUrl13 = StringConstants.resistanceBandVideo15;
            title14 = getResources().getString(R.string.bandas_18);
            description14 = getResources().getString(R.string.bandas_18);
            gifUrl14 = ExerciseImages.resistanceBandImage18;
            videoUrl14 = StringConstants.resistanceBandVideo18;
            title15 = getResources().getString(R.string.bandas_23);
            description15 = getResources().getString(R.string.bandas_23);
            gifUrl15 = ExerciseImages.resistanceBandImage23;
            videoUrl15 = StringConstants.resistanceBandVideo23;

        } else if (equipTx) {
            // In this branch slot n maps directly to trx_n, from 01 to 15.
            equipmentName = getResources().getString(R.string.trx);
            title1 = getResources().getString(R.string.trx_01);
            description1 = getResources().getString(R.string.trx_01);
            gifUrl1 = ExerciseImages.trxImage01;
            videoUrl1 = StringConstants.trxVideo01;
            title2 = getResources().getString(R.string.trx_02);
            description2 = getResources().getString(R.string.trx_02);
            gifUrl2 = ExerciseImages.trxImage02;
            videoUrl2 = StringConstants.trxVideo02;
            title3 = getResources().getString(R.string.trx_03);
            description3 = getResources().getString(R.string.trx_03);
            gifUrl3 = ExerciseImages.trxImage03;
            videoUrl3 = StringConstants.trxVideo03;
            title4 = getResources().getString(R.string.trx_04);
            description4 = getResources().getString(R.string.trx_04);
            gifUrl4 = ExerciseImages.trxImage04;
            videoUrl4 = StringConstants.trxVideo04;
            title5 = getResources().getString(R.string.trx_05);
            description5 = getResources().getString(R.string.trx_05);
            gifUrl5 = ExerciseImages.trxImage05;
            videoUrl5 = StringConstants.trxVideo05;
            title6 = getResources().getString(R.string.trx_06);
            description6 = getResources().getString(R.string.trx_06);
            gifUrl6 = ExerciseImages.trxImage06;
            videoUrl6 = StringConstants.trxVideo06;
            title7 = getResources().getString(R.string.trx_07);
            description7 = getResources().getString(R.string.trx_07);
            gifUrl7 = ExerciseImages.trxImage07;
            videoUrl7 = StringConstants.trxVideo07;
            title8 = getResources().getString(R.string.trx_08);
            description8 = getResources().getString(R.string.trx_08);
            gifUrl8 = ExerciseImages.trxImage08;
            videoUrl8 = StringConstants.trxVideo08;
            title9 = getResources().getString(R.string.trx_09);
            description9 = getResources().getString(R.string.trx_09);
            gifUrl9 = ExerciseImages.trxImage09;
            videoUrl9 = StringConstants.trxVideo09;
            title10 = getResources().getString(R.string.trx_10);
            description10 = getResources().getString(R.string.trx_10);
            gifUrl10 = ExerciseImages.trxImage10;
            videoUrl10 = StringConstants.trxVideo10;
            title11 = getResources().getString(R.string.trx_11);
            description11 = getResources().getString(R.string.trx_11);
            gifUrl11 = ExerciseImages.trxImage11;
            videoUrl11 = StringConstants.trxVideo11;
            title12 = getResources().getString(R.string.trx_12);
            description12 = getResources().getString(R.string.trx_12);
            gifUrl12 = ExerciseImages.trxImage12;
            videoUrl12 = StringConstants.trxVideo12;
            title13 = getResources().getString(R.string.trx_13);
            description13 = getResources().getString(R.string.trx_13);
            gifUrl13 = ExerciseImages.trxImage13;
            videoUrl13 = StringConstants.trxVideo13;
            title14 = getResources().getString(R.string.trx_14);
            description14 = getResources().getString(R.string.trx_14);
            gifUrl14 = ExerciseImages.trxImage14;
            videoUrl14 = StringConstants.trxVideo14;
            title15 = getResources().getString(R.string.trx_15);
            description15 = getResources().getString(R.string.trx_15);
            gifUrl15 = ExerciseImages.trxImage15;
            videoUrl15 = StringConstants.trxVideo15;

        } else if (equipMB) {
            // The slot order here is not the numeric order of the resources. The slot number alone
            // decides which row shows an exercise and which title is spoken at the finish.
            equipmentName = getResources().getString(R.string.medBall);
            title1 = getResources().getString(R.string.mbalon_55);
            description1 = getResources().getString(R.string.mbalon_55);
            gifUrl1 = ExerciseImages.medicineBallImage55;
            videoUrl1 = StringConstants.medicineBallVideo55;
            title2 = getResources().getString(R.string.mbalon_56);
            description2 = getResources().getString(R.string.mbalon_56);
            gifUrl2 = ExerciseImages.medicineBallImage56;
            videoUrl2 = StringConstants.medicineBallVideo56;
            title3 = getResources().getString(R.string.mbalon_57);
            description3 = getResources().getString(R.string.mbalon_57);
            gifUrl3 = ExerciseImages.medicineBallImage57;
            videoUrl3 = StringConstants.medicineBallVideo57;
            title4 = getResources().getString(R.string.mbalon_59);
            description4 = getResources().getString(R.string.mbalon_59);
            gifUrl4 = ExerciseImages.medicineBallImage59;
            videoUrl4 = StringConstants.medicineBallVideo59;
            title5 = getResources().getString(R.string.mbalon_60);
            description5 = getResources().getString(R.string.mbalon_60);
            gifUrl5 = ExerciseImages.medicineBallImage60;
            videoUrl5 = StringConstants.medicineBallVideo60;
            title6 = getResources().getString(R.string.mbalon_61);
            description6 = getResources().getString(R.string.mbalon_61);
            gifUrl6 = ExerciseImages.medicineBallImage61;
            videoUrl6 = StringConstants.medicineBallVideo61;
            title7 = getResources().getString(R.string.mbalon_62);
            description7 = getResources().getString(R.string.mbalon_62);
            gifUrl7 = ExerciseImages.medicineBallImage62;
            videoUrl7 = StringConstants.medicineBallVideo62;
            title8 = getResources().getString(R.string.mbalon_63);
            description8 = getResources().getString(R.string.mbalon_63);
            gifUrl8 = ExerciseImages.medicineBallImage63;
            videoUrl8 = StringConstants.medicineBallVideo63;
            title9 = getResources().getString(R.string.mbalon_04);
            description9 = getResources().getString(R.string.mbalon_04);
            gifUrl9 = ExerciseImages.medicineBallImage04;
            videoUrl9 = StringConstants.medicineBallVideo04;
            title10 = getResources().getString(R.string.mbalon_06);
            description10 = getResources().getString(R.string.mbalon_06);
            gifUrl10 = ExerciseImages.medicineBallImage06;
            videoUrl10 = StringConstants.medicineBallVideo06;
            title11 = getResources().getString(R.string.mbalon_28);
            description11 = getResources().getString(R.string.mbalon_28);
            gifUrl11 = ExerciseImages.medicineBallImage28;
            videoUrl11 = StringConstants.medicineBallVideo28;
            title12 = getResources().getString(R.string.mbalon_45);
            description12 = getResources().getString(R.string.mbalon_45);
            gifUrl12 = ExerciseImages.medicineBallImage45;
            videoUrl12 = StringConstants.medicineBallVideo45;
            title13 = getResources().getString(R.string.mbalon_47);
            description13 = getResources().getString(R.string.mbalon_47);
            gifUrl13 = ExerciseImages.medicineBallImage47;
            videoUrl13 = StringConstants.medicineBallVideo47;
            title14 = getResources().getString(R.string.mbalon_48);
            description14 = getResources().getString(R.string.mbalon_48);
            gifUrl14 = ExerciseImages.medicineBallImage48;
            videoUrl14 = StringConstants.medicineBallVideo48;
            title15 = getResources().getString(R.string.mbalon_49);
            description15 = getResources().getString(R.string.mbalon_49);
            gifUrl15 = ExerciseImages.medicineBallImage49;
            videoUrl15 = StringConstants.medicineBallVideo49;

        } else if (equipKB) {
            // As with the other sets, slot 1 here (kett_13) is the title spoken when the countdown
            // finishes.
            equipmentName = getResources().getString(R.string.kettbell);
            title1 = getResources().getString(R.string.kett_13);
            description1 = getResources().getString(R.string.kett_13);
            gifUrl1 = ExerciseImages.kettlebellImage13;
            videoUrl1 = StringConstants.kettlebellVideo13;
            title2 = getResources().getString(R.string.kett_31);
            description2 = getResources().getString(R.string.kett_31);
            gifUrl2 = ExerciseImages.kettlebellImage31;
            videoUrl2 = StringConstants.kettlebellVideo31;
            title3 = getResources().getString(R.string.kett_42);
            description3 = getResources().getString(R.string.kett_42);
            gifUrl3 = ExerciseImages.kettlebellImage42;
            videoUrl3 = StringConstants.kettlebellVideo42;
            title4 = getResources().getString(R.string.kett_43);
            description4 = getResources().getString(R.string.kett_43);
            gifUrl4 = ExerciseImages.kettlebellImage43;
            videoUrl4 = StringConstants.kettlebellVideo43;
            title5 = getResources().getString(R.string.kett_49);
            description5 = getResources().getString(R.string.kett_49);
            gifUrl5 = ExerciseImages.kettlebellImage49;
            videoUrl5 = StringConstants.kettlebellVideo49;
            title6 = getResources().getString(R.string.kett_55);
            description6 = getResources().getString(R.string.kett_55);
            gifUrl6 = ExerciseImages.kettlebellImage55;
            videoUrl6 = StringConstants.kettlebellVideo55;
            title7 = getResources().getString(R.string.kett_56);
            description7 = getResources().getString(R.string.kett_56);
            gifUrl7 = ExerciseImages.kettlebellImage56;
            videoUrl7 = StringConstants.kettlebellVideo56;
            title8 = getResources().getString(R.string.kett_10);
            description8 = getResources().getString(R.string.kett_10);
            gifUrl8 = ExerciseImages.kettlebellImage10;
            videoUrl8 = StringConstants.kettlebellVideo10;
            title9 = getResources().getString(R.string.kett_11);
            description9 = getResources().getString(R.string.kett_11);
            gifUrl9 = ExerciseImages.kettlebellImage11;
            videoUrl9 = StringConstants.kettlebellVideo11;
            title10 = getResources().getString(R.string.kett_15);
            description10 = getResources().getString(R.string.kett_15);
            gifUrl10 = ExerciseImages.kettlebellImage15;
            videoUrl10 = StringConstants.kettlebellVideo15;
            title11 = getResources().getString(R.string.kett_16);
            description11 = getResources().getString(R.string.kett_16);
            gifUrl11 = ExerciseImages.kettlebellImage16;
            videoUrl11 = StringConstants.kettlebellVideo16;
            title12 = getResources().getString(R.string.kett_17);
            description12 = getResources().getString(R.string.kett_17);
            gifUrl12 = ExerciseImages.kettlebellImage17;
            videoUrl12 = StringConstants.kettlebellVideo17;
            title13 = getResources().getString(R.string.kett_18);
            description13 = getResources().getString(R.string.kett_18);
            gifUrl13 = ExerciseImages.kettlebellImage18;
            videoUrl13 = StringConstants.kettlebellVideo18;
            title14 = getResources().getString(R.string.kett_19);
            description14 = getResources().getString(R.string.kett_19);
            gifUrl14 = ExerciseImages.kettlebellImage19;
            videoUrl14 = StringConstants.kettlebellVideo19;
            title15 = getResources().getString(R.string.kett_20);
            description15 = getResources().getString(R.string.kett_20);
            gifUrl15 = ExerciseImages.kettlebellImage20;
            videoUrl15 = StringConstants.kettlebellVideo20;

        } else if (equipSB) {
            // Slots 13 and 14 reuse the resources of slots 1 and 2, so those two exercises appear
            // in two rows each.
            equipmentName = getResources().getString(R.string.swisBall);
            title1 = getResources().getString(R.string.swiss_01);
            description1 = getResources().getString(R.string.swiss_01);
            gifUrl1 = ExerciseImages.swissBallImage01;
            videoUrl1 = StringConstants.swissBallVideo01;
            title2 = getResources().getString(R.string.swiss_06);
            description2 = getResources().getString(R.string.swiss_06);
            gifUrl2 = ExerciseImages.swissBallImage06;
            videoUrl2 = StringConstants.swissBallVideo06;
            title3 = getResources().getString(R.string.swiss_07);
            description3 = getResources().getString(R.string.swiss_07);
            gifUrl3 = ExerciseImages.swissBallImage07;
            videoUrl3 = StringConstants.swissBallVideo07;
            title4 = getResources().getString(R.string.swiss_08);
            description4 = getResources().getString(R.string.swiss_08);
            gifUrl4 = ExerciseImages.swissBallImage08;
            videoUrl4 = StringConstants.swissBallVideo08;
            title5 = getResources().getString(R.string.swiss_12);
            description5 = getResources().getString(R.string.swiss_12);
            gifUrl5 = ExerciseImages.swissBallImage12;
            videoUrl5 = StringConstants.swissBallVideo12;
            title6 = getResources().getString(R.string.swiss_13);
            description6 = getResources().getString(R.string.swiss_13);
            gifUrl6 = ExerciseImages.swissBallImage13;
            videoUrl6 = StringConstants.swissBallVideo13;
            title7 = getResources().getString(R.string.swiss_26);
            description7 = getResources().getString(R.string.swiss_26);
            gifUrl7 = ExerciseImages.swissBallImage26;
            videoUrl7 = StringConstants.swissBallVideo26;
            title8 = getResources().getString(R.string.swiss_15);
            description8 = getResources().getString(R.string.swiss_15);
            gifUrl8 = ExerciseImages.swissBallImage15;
            videoUrl8 = StringConstants.swissBallVideo15;
            title9 = getResources().getString(R.string.swiss_16);
            description9 = getResources().getString(R.string.swiss_16);
            gifUrl9 = ExerciseImages.swissBallImage16;
            videoUrl9 = StringConstants.swissBallVideo16;
            title10 = getResources().getString(R.string.swiss_24);
            description10 = getResources().getString(R.string.swiss_24);
            gifUrl10 = ExerciseImages.swissBallImage24;
            videoUrl10 = StringConstants.swissBallVideo24;
            title11 = getResources().getString(R.string.swiss_25);
            description11 = getResources().getString(R.string.swiss_25);
            gifUrl11 = ExerciseImages.swissBallImage25;
            videoUrl11 = StringConstants.swissBallVideo25;
            title12 = getResources().getString(R.string.swiss_45);
            description12 = getResources().getString(R.string.swiss_45);
            gifUrl12 = ExerciseImages.swissBallImage45;
            videoUrl12 = StringConstants.swissBallVideo45;
            title13 = getResources().getString(R.string.swiss_01);
            description13 = getResources().getString(R.string.swiss_01);
            gifUrl13 = ExerciseImages.swissBallImage01;
            videoUrl13 = StringConstants.swissBallVideo01;
            title14 = getResources().getString(R.string.swiss_06);
            description14 = getResources().getString(R.string.swiss_06);
            gifUrl14 = ExerciseImages.swissBallImage06;
            videoUrl14 = StringConstants.swissBallVideo06;
            title15 = getResources().getString(R.string.swiss_35);
            description15 = getResources().getString(R.string.swiss_35);
            gifUrl15 = ExerciseImages.swissBallImage35;
            videoUrl15 = StringConstants.swissBallVideo35;

        } else if (equipBU) {
            // Bosu set. Its slot 1 is bosu_34, which is the title spoken at the finish.
            equipmentName = getResources().getString(R.string.bosu);
            title1 = getResources().getString(R.string.bosu_34);
            description1 = getResources().getString(R.string.bosu_34);
            gifUrl1 = ExerciseImages.bosuImage34;
            videoUrl1 = StringConstants.bosuVideo34;
            title2 = getResources().getString(R.string.bosu_35);
            description2 = getResources().getString(R.string.bosu_35);
            gifUrl2 = ExerciseImages.bosuImage35;
            videoUrl2 = StringConstants.bosuVideo35;
            title3 = getResources().getString(R.string.bosu_37);
            description3 = getResources().getString(R.string.bosu_37);
            gifUrl3 = ExerciseImages.bosuImage37;
            videoUrl3 = StringConstants.bosuVideo37;
            title4 = getResources().getString(R.string.bosu_38);
            description4 = getResources().getString(R.string.bosu_38);
            gifUrl4 = ExerciseImages.bosuImage38;
            videoUrl4 = StringConstants.bosuVideo38;
            title5 = getResources().getString(R.string.bosu_39);
            description5 = getResources().getString(R.string.bosu_39);
            gifUrl5 = ExerciseImages.bosuImage39;
            videoUrl5 = StringConstants.bosuVideo39;
            title6 = getResources().getString(R.string.bosu_40);
            description6 = getResources().getString(R.string.bosu_40);
            gifUrl6 = ExerciseImages.bosuImage40;
            videoUrl6 = StringConstants.bosuVideo40;
            title7 = getResources().getString(R.string.bosu_41);
            description7 = getResources().getString(R.string.bosu_41);
            gifUrl7 = ExerciseImages.bosuImage41;
            videoUrl7 = StringConstants.bosuVideo41;
            title8 = getResources().getString(R.string.bosu_42);
            description8 = getResources().getString(R.string.bosu_42);
            gifUrl8 = ExerciseImages.bosuImage42;
            videoUrl8 = StringConstants.bosuVideo42;
            title9 = getResources().getString(R.string.bosu_03);
            description9 = getResources().getString(R.string.bosu_03);
            gifUrl9 = ExerciseImages.bosuImage03;
            videoUrl9 = StringConstants.bosuVideo03;
            title10 = getResources().getString(R.string.bosu_29);
            description10 = getResources().getString(R.string.bosu_29);
            gifUrl10 = ExerciseImages.bosuImage29;
            videoUrl10 = StringConstants.bosuVideo29;
            title11 = getResources().getString(R.string.bosu_30);
            description11 = getResources().getString(R.string.bosu_30);
            gifUrl11 = ExerciseImages.bosuImage30;
            videoUrl11 = StringConstants.bosuVideo30;
            title12 = getResources().getString(R.string.bosu_31);
            description12 = getResources().getString(R.string.bosu_31);
            gifUrl12 = ExerciseImages.bosuImage31;
            videoUrl12 = StringConstants.bosuVideo31;
            title13 = getResources().getString(R.string.bosu_33);
            description13 = getResources().getString(R.string.bosu_33);
            gifUrl13 = ExerciseImages.bosuImage33;
            videoUrl13 = StringConstants.bosuVideo33;
            title14 = getResources().getString(R.string.bosu_62);
            description14 = getResources().getString(R.string.bosu_62);
            gifUrl14 = ExerciseImages.bosuImage62;
            videoUrl14 = StringConstants.bosuVideo62;
            title15 = getResources().getString(R.string.bosu_63);
            description15 = getResources().getString(R.string.bosu_63);
            gifUrl15 = ExerciseImages.bosuImage63;
            videoUrl15 = StringConstants.bosuVideo63;

        }

        ((TextView) findViewById(R.id.text01)).setText(title1);
        ((TextView) findViewById(R.id.text02)).setText(title2);
        ((TextView) findViewById(R.id.text03)).setText(title3);
        ((TextView) findViewById(R.id.text04)).setText(title4);
        ((TextView) findViewById(R.id.text05)).setText(title5);
        ((TextView) findViewById(R.id.text06)).setText(title6);
        ((TextView) findViewById(R.id.text07)).setText(title7);
        ((TextView) findViewById(R.id.text08)).setText(title8);
        ((TextView) findViewById(R.id.text09)).setText(title9);
        ((TextView) findViewById(R.id.text10)).setText(title10);
        ((TextView) findViewById(R.id.text11)).setText(title11);
        ((TextView) findViewById(R.id.text12)).setText(title12);
        ((TextView) findViewById(R.id.text13)).setText(title13);
        ((TextView) findViewById(R.id.text14)).setText(title14);
        ((TextView) findViewById(R.id.text15)).setText(title15);

        // Glide.with bound to this activity ties each request to the activity's lifecycle. Each
        // gifUrl string is loaded into the animation view of its matching row.
        GifImageView GifImageView01 = findViewById(R.id.gif01);
        Glide.with(Act03Ef.this).load(gifUrl1).into(GifImageView01);
        GifImageView GifImageView02 = findViewById(R.id.gif02);
        Glide.with(Act03Ef.this).load(gifUrl2).into(GifImageView02);
        GifImageView GifImageView03 = findViewById(R.id.gif03);
        Glide.with(Act03Ef.this).load(gifUrl3).into(GifImageView03);
        GifImageView GifImageView04 = findViewById(R.id.gif04);
        Glide.with(Act03Ef.this).load(gifUrl4).into(GifImageView04);
        GifImageView GifImageView05 = findViewById(R.id.gif05);
        Glide.with(Act03Ef.this).load(gifUrl5).into(GifImageView05);
        GifImageView GifImageView06 = findViewById(R.id.gif06);
        Glide.with(Act03Ef.this).load(gifUrl6).into(GifImageView06);
        GifImageView GifImageView07 = findViewById(R.id.gif07);
        Glide.with(Act03Ef.this).load(gifUrl7).into(GifImageView07);
        GifImageView GifImageView08 = findViewById(R.id.gif08);
        Glide.with(Act03Ef.this).load(gifUrl8).into(GifImageView08);
        GifImageView GifImageView09 = findViewById(R.id.gif09);
        Glide.with(Act03Ef.this).load(gifUrl9).into(GifImageView09);
        GifImageView GifImageView10 = findViewById(R.id.gif10);
        Glide.with(Act03Ef.this).load(gifUrl10).into(GifImageView10);
        GifImageView GifImageView11 = findViewById(R.id.gif11);
        Glide.with(Act03Ef.this).load(gifUrl11).into(GifImageView11);
        GifImageView GifImageView12 = findViewById(R.id.gif12);
        Glide.with(Act03Ef.this).load(gifUrl12).into(GifImageView12);
        GifImageView GifImageView13 = findViewById(R.id.gif13);
        Glide.with(Act03Ef.this).load(gifUrl13).into(GifImageView13);
        GifImageView GifImageView14 = findViewById(R.id.gif14);
        Glide.with(Act03Ef.this).load(gifUrl14).into(GifImageView14);
        GifImageView GifImageView15 = findViewById(R.id.gif15);
        Glide.with(Act03Ef.this).load(gifUrl15).into(GifImageView15);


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

        // Row containers 1 to 15. Each row's click opens DetailActCls with its own slot's four
        // values.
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

        // Both flags are set before opening the detail screen. The timer cancels itself at its
        // next tick, onFinish is blocked, and onPause will not schedule a restart, so after
        // returning the countdown stays stopped until continuar.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                // Every row uses the extras keys "titulo", "desc", "gif" and "video". The values
                // are read from the statics at click time, not captured when the listener was
                // created.
                Intent intent = new Intent(Act03Ef.this, DetailActCls.class);
                intent.putExtra("titulo", title1);
                intent.putExtra("desc", description1);
                intent.putExtra("gif", gifUrl1);
                intent.putExtra("video", videoUrl1);
                startActivity(intent);
            }
        });
        // Rows 2 to 15 repeat row 1's handler, each with its own slot's fields.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act03Ef.this, DetailActCls.class);
                intent.putExtra("titulo", title2);
                intent.putExtra("desc", description2);
                intent.putExtra("gif", gifUrl2);
                intent.putExtra("video", videoUrl2);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act03Ef.this, DetailActCls.class);
                intent.putExtra("titulo", title3);
                intent.putExtra("desc", description3);
                intent.putExtra("gif", gifUrl3);
                intent.putExtra("video", videoUrl3);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act03Ef.this, DetailActCls.class);
                intent.putExtra("titulo", title4);
                intent.putExtra("desc", description4);
                intent.putExtra("gif", gifUrl4);
                intent.putExtra("video", videoUrl4);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act03Ef.this, DetailActCls.class);
                intent.putExtra("titulo", title5);
                intent.putExtra("desc", description5);
                intent.putExtra("gif", gifUrl5);
                intent.putExtra("video", videoUrl5);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act03Ef.this, DetailActCls.class);
                intent.putExtra("titulo", title6);
                intent.putExtra("desc", description6);
                intent.putExtra("gif", gifUrl6);
                intent.putExtra("video", videoUrl6);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act03Ef.this, DetailActCls.class);
                intent.putExtra("titulo", title7);
                intent.putExtra("desc", description7);
                intent.putExtra("gif", gifUrl7);
                intent.putExtra("video", videoUrl7);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act03Ef.this, DetailActCls.class);
                intent.putExtra("titulo", title8);
                intent.putExtra("desc", description8);
                intent.putExtra("gif", gifUrl8);
                intent.putExtra("video", videoUrl8);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act03Ef.this, DetailActCls.class);
                intent.putExtra("titulo", title9);
                intent.putExtra("desc", description9);
                intent.putExtra("gif", gifUrl9);
                intent.putExtra("video", videoUrl9);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act03Ef.this, DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", description10);
                intent.putExtra("gif", gifUrl10);
                intent.putExtra("video", videoUrl10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act03Ef.this, DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", description11);
                intent.putExtra("gif", gifUrl11);
                intent.putExtra("video", videoUrl11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act03Ef.this, DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", description12);
                intent.putExtra("gif", gifUrl12);
                intent.putExtra("video", videoUrl12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act03Ef.this, DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", description13);
                intent.putExtra("gif", gifUrl13);
                intent.putExtra("video", videoUrl13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act03Ef.this, DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", description14);
                intent.putExtra("gif", gifUrl14);
                intent.putExtra("video", videoUrl14);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act03Ef.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", description15);
                intent.putExtra("gif", gifUrl15);
                intent.putExtra("video", videoUrl15);
                startActivity(intent);
            }
        });

        // Assigned only here. The timer callbacks that use these views cannot run before this
        // point.
        progressBar = findViewById(R.id.progressBar);
        // Turned half a turn, which reverses the side its fill is drawn from as progress falls
        // from 100 toward 0.
        progressBar.setRotation(180);
        countdownText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // The start label shows until the first tick clears it.
        statusText.setText(R.string.start);

        // Initialized before any handler that speaks can run.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button takes the same path as back, including setting leaving.
                onBackPressed();
            }
        });

        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constructing MenuDialog with this activity is the whole action. Unlike the other
                // buttons it sets neither flag, so a running timer keeps counting.
                MenuDialog openMenuDialog = new MenuDialog(Act03Ef.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set. onPause therefore schedules no restart when the settings
                // screen opens, and after returning the timer stays stopped until continuar.
                paused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Assigned after the listeners are built but before any of them can fire, since clicks and
        // timer callbacks only arrive after onCreate returns.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses before showing the dialog, so the timer stops at its next tick.
                paused = true;
                new InfoDialog(Act03Ef.this);
            }
        });

        ImageView continuarButton = findViewById(R.id.continuar);
        continuarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts or resumes from remainingMillis. Tapping it while a run is counting
                // replaces that timer with one starting from the last saved tick, and the start
                // prompt is spoken again.
                resumeCountdown();
            }
        });
        ImageView pauseButton = findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause prompt is spoken before the flag is set. The timer keeps counting
                // until its next tick sees paused and cancels itself.
                boolean textVPref = defaultPrefs.getBoolean("voz", true);
                if (textVPref) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
                paused = true;
            }
        });
        // Hands the launching intent to onNewIntent, which the class does not override.
        onNewIntent(getIntent());
    }
}
