/*
 * Shows the preview screen of one HIIT routine before it starts. It picks work and rest seconds
 * from the first stored level flag, fills ten exercise slots (title, description, gif, video) into
 * public static fields and the matching rows, and shows a banner unless a subscription flag is
 * set. A countdown of remainingMillis runs only after continuar is pressed. When it finishes it
 * may beep and speak the first title, then opens ActFrags and closes this task's activities. The
 * flags paused and leaving are shared by the click handlers, lifecycle hooks and timer callbacks;
 * most handlers only set them, and the timer cancels itself on its next tick.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent01;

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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

/**
 * Nothing in onCreate starts the countdown, so the screen stays idle with the start text shown
 * until continuar is pressed or onResume restarts an interrupted timer.
 */
public class Act01HN extends AppCompatActivity {

    /**
     * Private preference file holding the level1, level2 and level3 flags that onCreate reads once
     * to choose the work and rest seconds.
     */
    SharedPreferences workoutPrefs;

    /**
     * Stays null until the posted loadBanner runs, and each loadBanner call replaces it with a new
     * instance. The lifecycle hooks at the end of the class depend on that null check.
     */
    private AdView adView;

    /**
     * Looked up in onCreate before the subscription check. Its measured width drives the banner
     * size, and it is hidden entirely for subscribers.
     */
    private FrameLayout adContainer;

    /**
     * Slot n of these ten public static fields always belongs with exerciseDescN, exerciseGifN and
     * exerciseVideoN. onFinish reads exerciseTitle01 to announce the first exercise.
     */
    public static String exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05;
    public static String exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10;

    /**
     * Kept as strings because they go straight into TextViews. They stay unset (null) if no level
     * flag was ever true in this process.
     */
    public static String exerciseSeconds, restSeconds;

    public static String exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05;
    public static String exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10;

    public static String exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05;
    public static String exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10;

    public static String exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05;
    public static String exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10;

    /**
     * Resource ids for the routine header, also read by InfoDialog. levelResId is only assigned
     * when a level flag is true, so it can still hold a value from an earlier run.
     */
    public static int imageResId, titleResId, descResId, levelResId, coachResId;

    /**
     * Default preferences, where the keys "pito" (alert sound) and "voz" (spoken prompts) are read
     * as booleans that default to true.
     */
    private SharedPreferences defaultPrefs;

    /**
     * Created and initialised in onCreate. Every speak call in startCountdown, onFinish and the
     * pause handler assumes it is already set.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by the back handler and by the exercise rows. A timer that sees it cancels on its next
     * tick, onFinish returns early, and onPause does not schedule a restart.
     */
    private boolean leaving = false;
    /**
     * Set by pause, edit, info and the exercise rows. startCountdown clears it along with leaving.
     */
    private boolean paused = false;

    /**
     * Set by each tick to remaining ms divided by 100, and to 0 when the timer finishes.
     */
    private ProgressBar progressBar;
    /**
     * timerText shows the whole seconds left. startText shows the start string until the first
     * tick blanks it.
     */
    private TextView timerText, startText;
    /**
     * Starts at 10000 ms, which makes the first progress value at most 100 and the first displayed
     * second 9 or 10. Each tick overwrites it, so a restart resumes rather than starting over.
     */
    private long remainingMillis = 10000;
    /**
     * Holds the only live timer. startCountdown cancels whatever is stored here before creating a
     * new one, so two timers never drive the views at once.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it has to cancel a running, unpaused timer. onResume clears it
     * before restarting, so the restart happens once per pause.
     */
    private boolean restartOnResume = false;

    /**
     * Converts the banner width from pixels to dp, the unit the size call takes. Example: 1080 px
     * at density 3.0 gives 360.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Screen density, the factor between pixels and dp.
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // A width of 0 means the container has not been laid out yet, so the full screen width is
        // used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates. For example, 1081 px at density 3.0 is 360.33, which becomes 360 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Read by both preference helpers below. Subscription and purchase flags live here, apart from
     * the workout and default preferences.
     */
    private SharedPreferences getPrefs() {
        // Opened in private mode by name on every call; nothing is cached in a field.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Any earlier child is removed first, so the container holds a single AdView however often
     * this runs.
     */
    private void loadBanner() {
        // Create the adView
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached, when the container's width is normally
        // known, because loadBanner runs from the runnable posted in onCreate.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Called with a default request every time loadBanner runs, even when the container was
        // made GONE for subscribers. In that case the ad loads but is not visible.
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the countdown from remainingMillis. Both flags are cleared first, or the
     * new timer would cancel itself on its first tick.
     */
    private void startCountdown() {

        paused = false;
        leaving = false;

        // Cancelling the old timer first is what lets continuar be pressed repeatedly: each press
        // replaces the timer instead of adding a second one that would also write to the views.
        if (countdown != null) countdown.cancel();
        // The paused and leaving flags are checked in onTick and onFinish, so a pause takes effect
        // on the next tick rather than at once.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The timer calls cancel on itself here. remainingMillis is not updated on this
                // tick, so it keeps the value from the last tick that was displayed.
                if (paused || leaving) {
                    cancel();
                } else {
                    // Integer division truncates: 9999 ms shows as "9" and 999 ms shows as "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    startText.setText("");
                    // Scales to a 0-100 range: 10000 ms gives 100 and 4500 ms gives 45.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saved on every tick so a later startCountdown resumes from where the pause
                    // left the timer.
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // Guards the case where a flag was set after the last tick but before the finish
                // callback, so neither the sound, the speech nor the navigation happens then.
                if (paused || leaving) return;
                // Both preference reads default to true when the key has never been stored.
                if (defaultPrefs.getBoolean("pito", true)) {
                    // Plays with the application context, not this activity's, just before the
                    // activity finishes.
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces the first exercise slot, the one the next screen begins with.
                    String entName = exerciseTitle01;
                    // The same speaker instance created in onCreate. The speech is queued right
                    // before the activity changes.
                    speaker.speak(entName);
                }
                // Left at 0 in case this screen is briefly visible while the next one opens.
                progressBar.setProgress(0);
                // No extras are attached; the next screen gets only this intent.
                Intent intent = new Intent(Act01HN.this, ActFrags.class);
                startActivity(intent);
                // Zero for both animations turns off the enter and exit transition between the two
                // screens.
                overridePendingTransition(0, 0);
                // Closes this activity and the ones below it in the task, so back from the next
                // screen does not land on this one.
                finishAffinity();
            }
        };
        // Started before the voice prompt below, so the spoken start line does not delay the first
        // tick.
        countdown.start();

        // Runs right after the timer is started, once per call, so every resume speaks this line
        // again.
        if (defaultPrefs.getBoolean("voz", true)) {
            // Read from resources on every call, so the localized start prompt is spoken again
            // each time the timer is restarted, including from onResume.
            String entName = getResources().getString(R.string.start2);
            speaker.speak(entName);
        }
    }

    /**
     * Same read as isPrefEnabled. A missing key counts as false.
     */
    public boolean isPrefSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Same read as isPrefSet, against the same preference file with a false default.
     */
    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }

    @Override
    public void onBackPressed() {
        // Set before finishing so a running countdown cancels on its next tick and cannot start
        // ActFrags afterwards.
        leaving = true;
        // Finishes first and then opens the routine list, so this screen is not left under it in
        // the back stack.
        finish();
        // A fresh HiitActTabs is started each time, whatever may already exist in the task.
        startActivity(new Intent(Act01HN.this, HiitActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Set before the content view is inflated, so the layout is built for portrait only.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_hiit);

        // Logs the ads SDK version under the tag MyActivity on every creation of this screen.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty. The banner load is posted independently and does not
        // wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Marks the listed device ids as test devices for every ad request that follows.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList(("ABCDEF012345")))
                        .build());
        adContainer = findViewById(R.id.ad_view_container);
        // Hidden when any subscription key or the purchase key is true; otherwise shown.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY)
                || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // GONE also removes the container from layout. The banner is still created by the
            // posted loadBanner, just not shown.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posted so it runs after layout, when the container has a real width for createAdSize.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs once per onCreate, after the view tree has been laid out.
                loadBanner();
            }
        });

        // Opened again on each creation. Only the three level keys are read from it here.
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Only the first true flag counts, checked in the order level1, level2, level3. If none is
        // true, the static fields below keep whatever an earlier run in this process left in them.
        boolean[] completedLevel = {workoutPrefs.getBoolean("level1", false),
                workoutPrefs.getBoolean("level2", false),
                workoutPrefs.getBoolean("level3", false)};

        if (completedLevel[0]) {
            // Every level sums to 90 seconds of work plus rest: 35+55, 45+45 and 55+35.
            levelResId = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "55";
        } else if (completedLevel[1]) {
            levelResId = R.string.levelMedio;
            exerciseSeconds = "45";
            restSeconds = "45";
        } else if (completedLevel[2]) {
            // The third branch is reached only when level1 and level2 are both false and level3 is
            // true.
            levelResId = R.string.levelDificil;
            exerciseSeconds = "55";
            restSeconds = "35";
        }

        // Fixed for this routine, whatever level was chosen; only the level label and the seconds
        // vary.
        imageResId = R.drawable.hiit_01;
        titleResId = R.string.hiit_01;
        descResId = R.string.Desc_hiits;
        coachResId = R.string.coach_hiit;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageResId);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleResId);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descResId);
        TextView level = findViewById(R.id.level);
        // Uses the static levelResId, which may be left from an earlier run when no level flag is
        // true now.
        level.setText(levelResId);

        // Each of the ten slots pairs a title, description, gif and video by the same exercise
        // number. These are public static, so every onCreate overwrites values left by an earlier
        // instance.
        exerciseTitle01 = getResources().getString(R.string.z11);
        // Read from resources on each creation, so the texts follow the current locale.
        exerciseDesc01 = getResources().getString(R.string.Desc_z11);
        exerciseGif01 = ExerciseImages.exerciseImage11;
        exerciseVideo01 = StringConstants.video11;

        exerciseTitle02 = getResources().getString(R.string.z78);
        exerciseDesc02 = getResources().getString(R.string.Desc_z78);
        exerciseGif02 = ExerciseImages.exerciseImage78;
        exerciseVideo02 = StringConstants.video78;

        exerciseTitle03 = getResources().getString(R.string.z88);
        exerciseDesc03 = getResources().getString(R.string.Desc_z88);
        exerciseGif03 = ExerciseImages.exerciseImage88;
        exerciseVideo03 = StringConstants.video88;

        exerciseTitle04 = getResources().getString(R.string.z45);
        exerciseDesc04 = getResources().getString(R.string.Desc_z45);
        exerciseGif04 = ExerciseImages.exerciseImage45;
        exerciseVideo04 = StringConstants.video45;

        exerciseTitle05 = getResources().getString(R.string.z91);
        exerciseDesc05 = getResources().getString(R.string.Desc_z91);
        exerciseGif05 = ExerciseImages.exerciseImage91;
        exerciseVideo05 = StringConstants.video91;

        exerciseTitle06 = getResources().getString(R.string.z64);
        exerciseDesc06 = getResources().getString(R.string.Desc_z64);
        exerciseGif06 = ExerciseImages.exerciseImage64;
        exerciseVideo06 = StringConstants.video64;

        exerciseTitle07 = getResources().getString(R.string.z84);
        exerciseDesc07 = getResources().getString(R.string.Desc_z84);
        exerciseGif07 = ExerciseImages.exerciseImage84;
        exerciseVideo07 = StringConstants.video84;

        exerciseTitle08 = getResources().getString(R.string.z55);
        exerciseDesc08 = getResources().getString(R.string.Desc_z55);
        exerciseGif08 = ExerciseImages.exerciseImage55;
        exerciseVideo08 = StringConstants.video55;

        exerciseTitle09 = getResources().getString(R.string.z73);
        exerciseDesc09 = getResources().getString(R.string.Desc_z73);
        exerciseGif09 = ExerciseImages.exerciseImage73;
        exerciseVideo09 = StringConstants.video73;

        // Slot 10 is bound to the views with suffix 15 (text15, gif15, secs15, layoutEjer15), not
        // 10.
        exerciseTitle10 = getResources().getString(R.string.z04);
        exerciseDesc10 = getResources().getString(R.string.Desc_z04);
        exerciseGif10 = ExerciseImages.exerciseImage04;
        exerciseVideo10 = StringConstants.video04;

        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle01);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle02);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle03);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle04);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle05);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle06);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle07);
        ((TextView) findViewById(R.id.text08)).setText(exerciseTitle08);
        ((TextView) findViewById(R.id.text09)).setText(exerciseTitle09);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle10);

        // Each gif field is handed to Glide as a load source. Glide.with(this activity) ties each
        // request to this activity's lifecycle, so it stops when the activity is destroyed.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(Act01HN.this)
                .load(exerciseGif01).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(Act01HN.this)
                .load(exerciseGif02).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(Act01HN.this)
                .load(exerciseGif03).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(Act01HN.this)
                .load(exerciseGif04).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(Act01HN.this)
                .load(exerciseGif05).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(Act01HN.this)
                .load(exerciseGif06).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(Act01HN.this)
                .load(exerciseGif07).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(Act01HN.this)
                .load(exerciseGif08).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(Act01HN.this)
                .load(exerciseGif09).into(gif09);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(Act01HN.this)
                .load(exerciseGif10).into(gif15);

        ((TextView) findViewById(R.id.secs01)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSeconds);

        // Tapping any exercise row sets both flags so the countdown cancels on its next tick
        // before the detail screen opens. remainingMillis is kept, and continuar resumes from it.
        LinearLayout ejer01 = findViewById(R.id.layoutEjer01);
        LinearLayout ejer02 = findViewById(R.id.layoutEjer02);
        LinearLayout ejer03 = findViewById(R.id.layoutEjer03);
        LinearLayout ejer04 = findViewById(R.id.layoutEjer04);
        LinearLayout ejer05 = findViewById(R.id.layoutEjer05);
        LinearLayout ejer06 = findViewById(R.id.layoutEjer06);
        LinearLayout ejer07 = findViewById(R.id.layoutEjer07);
        LinearLayout ejer08 = findViewById(R.id.layoutEjer08);
        LinearLayout ejer09 = findViewById(R.id.layoutEjer09);
        LinearLayout ejer15 = findViewById(R.id.layoutEjer15);

        // All ten row handlers are identical apart from the slot they read. Each sends the slot's
        // four values to DetailActCls under the keys titulo, desc, gif and video.
        ejer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;

                // A new detail screen is opened on each tap. This activity is not finished, so
                // back returns here.
                Intent intent = new Intent(Act01HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGif01);
                intent.putExtra("video", exerciseVideo01);
                startActivity(intent);
            }
        });
        ejer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act01HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", exerciseGif02);
                intent.putExtra("video", exerciseVideo02);
                startActivity(intent);
            }
        });
        ejer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act01HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", exerciseGif03);
                intent.putExtra("video", exerciseVideo03);
                startActivity(intent);
            }
        });
        ejer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act01HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGif04);
                intent.putExtra("video", exerciseVideo04);
                startActivity(intent);
            }
        });
        ejer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act01HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle05);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", exerciseGif05);
                intent.putExtra("video", exerciseVideo05);
                startActivity(intent);
            }
        });
        ejer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act01HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle06);
                intent.putExtra("desc", exerciseDesc06);
                intent.putExtra("gif", exerciseGif06);
                intent.putExtra("video", exerciseVideo06);
                startActivity(intent);
            }
        });
        ejer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act01HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", exerciseGif07);
                intent.putExtra("video", exerciseVideo07);
                startActivity(intent);
            }
        });
        ejer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act01HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle08);
                intent.putExtra("desc", exerciseDesc08);
                intent.putExtra("gif", exerciseGif08);
                intent.putExtra("video", exerciseVideo08);
                startActivity(intent);
            }
        });
        ejer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act01HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", exerciseGif09);
                intent.putExtra("video", exerciseVideo09);
                startActivity(intent);
            }
        });
        // The tenth row passes slot 10 values, matching the suffix-15 views filled earlier.
        ejer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act01HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        // Find views
        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees so the bar drains toward the opposite side as progress falls.
        progressBar.setRotation(180);

        // Shows nothing until the first tick writes the seconds.
        timerText = findViewById(R.id.timer);
        startText = findViewById(R.id.timer2);
        // Stays visible until the countdown's first tick clears it.
        startText.setText(R.string.start);

        // Initialize the speaker
        speaker = new TextToSpeaker();
        // Must run before startCountdown or the pause button can use the speaker.
        speaker.init(this);

        // Set up click listener for close button
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Routes through onBackPressed, so leaving is set and HiitActTabs opens exactly as with
        // the back key.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Set up click listener for menu button
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Neither flag is set here, so a running countdown keeps going while the menu is
                // open.
                new MenuDialog(Act01HN.this);
            }
        });

        // Set up click listener for editar button
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only paused is set here. The countdown cancels on its next tick and continuar
                // resumes it.
                paused = true;

                // getApplication only supplies the package for the component. The launch still
                // goes through this activity's startActivity.
                startActivity(new Intent
                        (getApplication(), UserSettingsActivity.class));

            }
        });

        // Assigned before onCreate returns, so it is already set when any click, or a countdown's
        // onTick or onFinish, reads it.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Set up click listener for info button
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Stops the countdown while the dialog is open. Dismissing the dialog does not
                // restart it; only continuar does.
                paused = true;

                // Built and shown in the constructor; no reference is kept.
                new InfoDialog(Act01HN.this);
            }
        });

        // Set up click listener for continuar button
        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each press starts a new timer from the last saved remainingMillis.
                startCountdown();
            }
        });

        // Pressing pause without a running timer only speaks the prompt and sets the flag.
        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The announcement comes before the flag is set. The running timer keeps ticking
                // until its next onTick sees paused.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String entName = getResources().getString(R.string.sn_pause);
                    speaker.speak(entName);
                }
                // remainingMillis keeps the value of the last displayed tick, so continuar resumes
                // from roughly where the pause took effect.
                paused = true;
            }
        });

        // This class has no override of onNewIntent, so the launch intent goes to the inherited
        // handler.
        onNewIntent(getIntent());
    }


    /**
     * Bottom sheet showing the routine title, description, and the work and rest seconds picked
     * for the level in onCreate.
     */
    public class InfoDialog {
        /**
         * Builds, fills and shows the dialog in one step. Each tap on info creates a new dialog.
         */
        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key dismisses it as well as the OK button.
            dialog.setCancelable(true);
            // The transparent window background leaves only the layout's own background visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //bg transparente
            dialog.setContentView(R.layout.dialog_info);
            // Set after setContentView so the full-width, wrap-height layout is applied to the
            // inflated window.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The animation style is set through the window attributes before show, so it applies
            // to this dialog's enter and exit.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            // Combined with full width and wrap height, this anchors the sheet to the bottom edge.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // The same static ids that onCreate used for the header, so the dialog repeats that
            // routine's title and description.
            textRutina.setText(titleResId);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descResId);
            TextView textExTime = dialog.findViewById(R.id.textTimeEx);
            // Shows the level's strings as stored, such as "45". These stay null if no level flag
            // was ever true in this process.
            textExTime.setText(exerciseSeconds);
            TextView textRestTime = dialog.findViewById(R.id.textTimeRest);
            textRestTime.setText(restSeconds);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only dismisses the dialog. paused stays true, so the countdown does not
                    // resume.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * adView is null until the posted loadBanner has run, so every lifecycle hook checks for null
     * first.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            // The ad is paused before the superclass call, and in onResume it is resumed after it.
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            // Cancelled directly here instead of through the flags, because no handler set one.
            // remainingMillis holds the last tick's value.
            countdown.cancel();
            // Read and cleared by onResume, which then calls startCountdown.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before restarting, so a later resume without a new pause does not start the
        // timer twice.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            // The ad is resumed after the countdown has restarted, mirroring onPause, where it is
            // paused first.
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Destroyed before super.onDestroy so the ad view's resources are released while the
            // activity still exists.
            adView.destroy();
        }
        // No timer is cancelled here; a timer still running relies on the flags or on onPause
        // having cancelled it earlier.
        super.onDestroy();
    }
}
