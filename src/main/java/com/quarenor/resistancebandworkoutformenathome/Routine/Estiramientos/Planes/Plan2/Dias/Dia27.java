/*
 * Shows day 27 of the second stretching plan. onCreate fills the public static exercise fields
 * with fifteen title, description, GIF and video entries, draws them as tappable rows, and hands
 * the same values to StretchRoutine for the player. A ten-second start countdown runs only after
 * the resume control is tapped. It is steered by the pauseRequested and leaving flags, which the
 * exercise rows and the pause, edit, info and back paths set and which only startCountdown clears;
 * onPause and onResume stop and restart a count that was still running when the screen was left.
 * When the count ends it optionally beeps and speaks the first exercise, then opens ActFrags and
 * finishes this activity and those below it with the same affinity, while a banner loads after
 * layout into a container hidden for subscribers.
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Plan2Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import app.stretch.StretchRoutine;

public class Dia27 extends AppCompatActivity {

    private ProgressBar progressBar;
    /**
     * Stays null until onCreate initialises it, which happens before any control that calls speak
     * can be tapped.
     */
    private TextToSpeaker speech = null;
    private TextView timerSubText, timerText;
    /**
     * Day label shown in the screen header and in InfoDialog; being static it is shared by every
     * instance and holds whatever onCreate last wrote.
     */
    public static String dayNumber;
    /**
     * pauseRequested is set by the pause, edit, info and exercise taps, and leaving by back/close
     * and the exercise taps. Either one stops the running tick at its next callback, blocks
     * onFinish, and keeps onPause from scheduling a restart; startCountdown is the only place that
     * clears them.
     */
    private boolean pauseRequested = false,leaving   = false;
    /**
     * Created only when the runnable posted in onCreate runs, so the lifecycle methods null-check
     * it.
     */
    private AdView adView;

    // Banner container and remaining countdown time
    private FrameLayout adContainer;
    /**
     * Starts at ten seconds and is overwritten on every tick with the time left, so the next
     * startCountdown continues from the last tick instead of from ten seconds. Nothing resets it:
     * pausing when a tick stored 6430 makes the resume tap count down from 6430 ms.
     */
    private long remainingMillis = 10000;
    /**
     * Current countdown; each startCountdown cancels it and replaces it with a new instance.
     */
    private TickCountdown tick;
    /**
     * Set only in onPause when a running, unflagged count was cancelled; onResume consumes it.
     */
    private boolean restartOnResume = false;

    /**
     * Kept as strings because they go to setText(CharSequence); passing an int such as 30 to
     * setText would make it be looked up as a resource ID.
     */
    public static String exerciseSeconds, restSeconds;
    /**
     * Resource IDs rather than values; setText(int) and setImageResource resolve them when the
     * views and InfoDialog are filled.
     */
    public static int dayNameRes, titleRes, descRes, coachRes, imageRes, planNameRes;
    /**
     * Fifteen slots filled in onCreate; slot n in the title, description, GIF and video groups
     * describes the same exercise, and the rows, detail extras and StretchRoutine arrays all rely
     * on that numbering.
     */
    public static String exercise1Title, exercise1Desc,
            exercise2Title, exercise2Desc,
            exercise3Title, exercise3Desc,
            exercise4Title, exercise4Desc,
            exercise5Title, exercise5Desc,
            exercise6Title, exercise6Desc,
            exercise7Title, exercise7Desc,
            exercise8Title, exercise8Desc,
            exercise9Title, exercise9Desc,
            exercise10Title, exercise10Desc,
            exercise11Title, exercise11Desc,
            exercise12Title, exercise12Desc,
            exercise13Title, exercise13Desc,
            exercise14Title, exercise14Desc,
            exercise15Title, exercise15Desc;
    /**
     * GIF references loaded by Glide into each row and passed to the detail screen and
     * StretchRoutine.
     */
    public static String exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif;
    public static String exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif;
    public static String exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif;
    /**
     * Video references that are never displayed here; they are only forwarded to the detail screen
     * and StretchRoutine.
     */
    public static String exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video;
    public static String exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video;
    public static String exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video;
    /**
     * Default preference store holding the "pito" switch that gates the alert sound and the "voz"
     * switch that gates speech, both read with a default of true; it is a different store from the
     * one getAppPrefs opens.
     */
    private SharedPreferences prefs;

    // Banner code
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Converts pixels to dp, the unit the adaptive banner size needs.
        float density = metrics.density;

        // Use measured width if available; fall back to the screen width if 0
        int widthPx = adContainer.getWidth();
        // The width reads 0 before the container has been laid out or while it is GONE, so the
        // full screen width is used instead.
        if (widthPx == 0) {
            widthPx = metrics.widthPixels;
        }
        // Example: a 1080 px wide container at density 2.75 gives 392.7, which the int cast
        // truncates to 392 dp.
        int dpWidth = (int) (widthPx / density);
        // The library picks the banner height for that width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, dpWidth);
    }

    // Helper to fetch app SharedPreferences
    private SharedPreferences getAppPrefs() {
        // Named private store read only through isPrefTrue and isPrefEnabled for the subscription
        // flags.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Runs from the runnable posted in onCreate, after layout, so computeAdSize can read a
     * measured container width.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // Clearing the container first means a repeat call leaves a single banner view rather than
        // stacking them.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The ad size has to be set on the AdView before loadAd is called, which is why sizing
        // comes between attaching the view and building the request.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Loads asynchronously; the banner appears in the container once an ad arrives.
        adView.loadAd(adRequest);

    }

    // Starts or resumes the countdown from remainingMillis
    private void startCountdown(){
        // Build a new tick instance that resumes from remainingMillis
        pauseRequested = false;
        leaving = false;

        // Cancelling the old tick first keeps repeated resume taps or an onResume restart from
        // running two timers that would both write remainingMillis and both reach onFinish.
        if (tick != null) tick.cancel();
        // Ticks every 100 ms; the tick handler divides by 100 and by 1000, so the bar and the text
        // update in steps matching that interval.
        tick = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Cancelling happens lazily on the next tick. Apart from a restart, setting either
                // flag is the only way the running countdown is stopped, and nothing is updated
                // after the flag is seen, so the stored remaining time stays where it was.
                if (pauseRequested || leaving) {
                    cancel();
                    return;
                }
                // Whole seconds rounded down: 4570 ms shows "4".
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // Clears the start hint set in onCreate once counting has begun.
                timerSubText.setText("");
                // Maps ten seconds to 100 and zero to 0; 4570 ms gives 45. The bar is rotated 180
                // degrees in onCreate, so it drains from the other side.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                // Persist remaining time for resume
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A flag set after the last tick still blocks the hand-off; the screen then waits
                // for resume, which counts down whatever small remainingMillis the last tick
                // stored.
                if (pauseRequested || leaving) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Speaks the first exercise's title as the routine begins.
                    String exercise = exercise1Title;
                    speech.speak(exercise);
                }
                progressBar.setProgress(0);
                // Starts the next screen with no transition animation.
                Intent intent = new Intent(Dia27.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity removes this screen and the ones below it in the task with the
                // same affinity, so back from ActFrags does not return here.
                finishAffinity();
            }
        };
        tick.start();
        // Spoken on every call, so a restart from onResume or a resume tap repeats the start
        // prompt.
        if (prefs.getBoolean("voz", true)) {
            String startHelp = getResources().getString(R.string.start2);
            speech.speak(startHelp);
        }
    }

    /**
     * Reads the named store with default false, so a missing key counts as not subscribed.
     */
    public boolean isPrefTrue(String preference) {
        SharedPreferences preferences = getAppPrefs();
        return preferences.getBoolean(preference,false);
    }
    /**
     * Same lookup and default as isPrefTrue; the two give identical results for any key.
     */
    public boolean isPrefEnabled(String key) {
        return getAppPrefs().getBoolean(key, false);
    }


    /**
     * leaving is set before finishing so the tick stops at its next callback and onPause, which
     * runs as the activity goes away, does not schedule a restart.
     */
    @Override
    public void onBackPressed() {
        // Stop the running countdown
        leaving = true;
        // Close current activity so it is not left in the back stack
        finish();
        // Launch Plan2Est
        Intent intent = new Intent(this, Plan2Est.class);
        // Plan2Est starts after finish has been requested, so this screen is not kept to return
        // to.
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait so rotation does not recreate the activity, which would rebuild it
        // with remainingMillis back at ten seconds and no count running.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        // Logs the ads library version once per creation.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Configurar dispositivos de prueba
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // The test device list applies to every later request, including the banner loaded after
        // layout; requests from matching devices are served test ads.
        MobileAds.setRequestConfiguration(configuration);
        // Ads: hide the container for subscribers
        adContainer = findViewById(R.id.ad_view_container);
        // GONE when any of the four subscription flags is true; each read defaults to false, so
        // the banner shows when no flag was ever stored.
        adContainer.setVisibility(
                (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                        isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                        isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                        isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) ? View.GONE : View.VISIBLE
        );

        // post runs after layout so the container width can be measured; then we load
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers this to the UI thread after the current layout pass, which is
                // what gives computeAdSize a measured width.
                loadBannerAd();
            }
        });

        // These static day fields feed the header views just below and InfoDialog later, so they
        // have to be assigned before either uses them.
        dayNumber = "27";
        dayNameRes = R.string.dia27;
        titleRes = R.string.HeightIncrease;
        coachRes = R.string.est_plans_02_desc;
        descRes = R.string.Desc_estiramientoa;
        planNameRes = R.string.est_plans_02;
        imageRes = R.drawable.est_plans_02;

        ImageView image = findViewById(R.id.image);
        // Header image taken from imageRes.
        image.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        TextView faseText = findViewById(R.id.textDia);
        // dayNumber is a String, so this sets the text directly rather than looking up a resource.
        faseText.setText(dayNumber);

        // Exercise seconds appear on every row; rest seconds appear only in InfoDialog and in the
        // StretchRoutine call.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Title, description, GIF and video for each exercise
        exercise1Title = getResources().getString(R.string.est_69);
        // Each block of four lines fills one slot from string resources, ExerciseImages and
        // StringConstants. Slots 1 and 15, 9 and 12, and 10 and 13 use the same resources, so the
        // fifteen rows show twelve distinct exercises.
        exercise1Desc = getResources().getString(R.string.Desc_est_69);
        exercise1Gif = ExerciseImages.stabilityImage69;
        exercise1Video = StringConstants.constants2;

        exercise2Title = getResources().getString(R.string.est_63);
        exercise2Desc = getResources().getString(R.string.Desc_est_63);
        exercise2Gif = ExerciseImages.stabilityImage63;
        exercise2Video = StringConstants.constantm2;

        exercise3Title = getResources().getString(R.string.est_75);
        exercise3Desc = getResources().getString(R.string.Desc_est_75);
        exercise3Gif = ExerciseImages.stabilityImage75;
        exercise3Video = StringConstants.constanty2;

        exercise4Title = getResources().getString(R.string.est_76);
        exercise4Desc = getResources().getString(R.string.Desc_est_76);
        exercise4Gif = ExerciseImages.stabilityImage76;
        exercise4Video = StringConstants.constantz2;

        exercise5Title = getResources().getString(R.string.est_19);
        exercise5Desc = getResources().getString(R.string.Desc_est_19);
        exercise5Gif = ExerciseImages.stabilityImage19;
        exercise5Video = StringConstants.constantu1;

        exercise6Title = getResources().getString(R.string.est_20);
        exercise6Desc = getResources().getString(R.string.Desc_est_20);
        exercise6Gif = ExerciseImages.stabilityImage20;
        exercise6Video = StringConstants.constantv1;

        exercise7Title = getResources().getString(R.string.est_10);
        exercise7Desc = getResources().getString(R.string.Desc_est_10);
        exercise7Gif = ExerciseImages.stabilityImage10;
        exercise7Video = StringConstants.constantl1;

        exercise8Title = getResources().getString(R.string.est_11);
        exercise8Desc = getResources().getString(R.string.Desc_est_11);
        exercise8Gif = ExerciseImages.stabilityImage11;
        exercise8Video = StringConstants.constantm1;

        exercise9Title = getResources().getString(R.string.est_26);
        exercise9Desc = getResources().getString(R.string.Desc_est_26);
        exercise9Gif = ExerciseImages.stabilityImage26;
        exercise9Video = StringConstants.constantB1;

        exercise10Title = getResources().getString(R.string.est_27);
        exercise10Desc = getResources().getString(R.string.Desc_est_27);
        exercise10Gif = ExerciseImages.stabilityImage27;
        exercise10Video = StringConstants.constantC1;

        exercise11Title = getResources().getString(R.string.est_02);
        exercise11Desc = getResources().getString(R.string.Desc_est_02);
        exercise11Gif = ExerciseImages.stabilityImage02;
        exercise11Video = StringConstants.constantd1;

        exercise12Title = getResources().getString(R.string.est_26);
        exercise12Desc = getResources().getString(R.string.Desc_est_26);
        exercise12Gif = ExerciseImages.stabilityImage26;
        exercise12Video = StringConstants.constantB1;

        exercise13Title = getResources().getString(R.string.est_27);
        exercise13Desc = getResources().getString(R.string.Desc_est_27);
        exercise13Gif = ExerciseImages.stabilityImage27;
        exercise13Video = StringConstants.constantC1;

        exercise14Title = getResources().getString(R.string.est_14);
        exercise14Desc = getResources().getString(R.string.Desc_est_14);
        exercise14Gif = ExerciseImages.stabilityImage14;
        exercise14Video = StringConstants.constantp1;

        exercise15Title = getResources().getString(R.string.est_69);
        exercise15Desc = getResources().getString(R.string.Desc_est_69);
        exercise15Gif = ExerciseImages.stabilityImage69;
        exercise15Video = StringConstants.constants2;

        // Set titles
        ((TextView) findViewById(R.id.text01)).setText(exercise1Title);
        ((TextView) findViewById(R.id.text02)).setText(exercise2Title);
        ((TextView) findViewById(R.id.text03)).setText(exercise3Title);
        ((TextView) findViewById(R.id.text04)).setText(exercise4Title);
        ((TextView) findViewById(R.id.text05)).setText(exercise5Title);
        ((TextView) findViewById(R.id.text06)).setText(exercise6Title);
        ((TextView) findViewById(R.id.text07)).setText(exercise7Title);
        ((TextView) findViewById(R.id.text08)).setText(exercise8Title);
        ((TextView) findViewById(R.id.text09)).setText(exercise9Title);
        ((TextView) findViewById(R.id.text10)).setText(exercise10Title);
        ((TextView) findViewById(R.id.text11)).setText(exercise11Title);
        ((TextView) findViewById(R.id.text12)).setText(exercise12Title);
        ((TextView) findViewById(R.id.text13)).setText(exercise13Title);
        ((TextView) findViewById(R.id.text14)).setText(exercise14Title);
        ((TextView) findViewById(R.id.text15)).setText(exercise15Title);

        // Set GIFs
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle, so pending loads stop when
        // the activity is destroyed.
        Glide.with(this).load(exercise1Gif).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise8Gif).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise9Gif).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gif15);
        // Set seconds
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
        // Layout containers
        LinearLayout exercise1Layout = findViewById(R.id.layoutEjer01);
        // Each row layout is the tap target for its slot; the handlers below are attached to them.
        LinearLayout exercise2Layout = findViewById(R.id.layoutEjer02);
        LinearLayout exercise3Layout = findViewById(R.id.layoutEjer03);
        LinearLayout exercise4Layout = findViewById(R.id.layoutEjer04);
        LinearLayout exercise5Layout = findViewById(R.id.layoutEjer05);
        LinearLayout exercise6Layout = findViewById(R.id.layoutEjer06);
        LinearLayout exercise7Layout = findViewById(R.id.layoutEjer07);
        LinearLayout exercise8Layout = findViewById(R.id.layoutEjer08);
        LinearLayout exercise9Layout = findViewById(R.id.layoutEjer09);
        LinearLayout exercise10Layout = findViewById(R.id.layoutEjer10);
        LinearLayout exercise11Layout = findViewById(R.id.layoutEjer11);
        LinearLayout exercise12Layout = findViewById(R.id.layoutEjer12);
        LinearLayout exercise13Layout = findViewById(R.id.layoutEjer13);
        LinearLayout exercise14Layout = findViewById(R.id.layoutEjer14);
        LinearLayout exercise15Layout = findViewById(R.id.layoutEjer15);

        // OnClick listeners
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title, exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
                new String[]{exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc, exercise6Desc, exercise7Desc, exercise8Desc, exercise9Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc},
                new String[]{exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
                new String[]{exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});
        // The four arrays passed to set above are parallel by index and built from the fields just
        // filled, so set must follow those assignments; the day number passed here matches
        // dayNumber.
        StretchRoutine.planDay("EstPlan2", 27);
        // Each row handler sets both flags, so a running count stops at its next tick and onPause
        // does not restart it on return; the user then resumes with the resume control. The detail
        // screen receives the slot's four values under the keys "titulo", "desc", "gif" and
        // "video".
        exercise1Layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                pauseRequested = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });

        // Same flow as row 1 for slot 2; each following handler reads only its own slot's fields.
        exercise2Layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                pauseRequested = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });

        exercise3Layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                pauseRequested = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });

        exercise4Layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                pauseRequested = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });

        exercise5Layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                pauseRequested = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });

        exercise6Layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                pauseRequested = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });

        exercise7Layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                pauseRequested = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });

        exercise8Layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                pauseRequested = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });

        exercise9Layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                pauseRequested = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });

        exercise10Layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                pauseRequested = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });

        exercise11Layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                pauseRequested = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });

        exercise12Layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                pauseRequested = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });

        exercise13Layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                pauseRequested = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });

        exercise14Layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                pauseRequested = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });

        // Last row; slot 15 repeats slot 1's exercise, so both rows open the same details.
        exercise15Layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                pauseRequested = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar flips its direction, so the shrinking progress recedes from the
        // opposite end.
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        timerSubText = findViewById(R.id.timer2);
        // Start hint shown until the first tick clears it.
        timerSubText.setText(R.string.start);

        speech = new TextToSpeaker();
        // Initialised here, before the pause, resume or onResume paths can call speak.
        speech.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Close goes through the same path as the system back action.
                onBackPressed();
            }
        });

        ImageView buttonSettings = findViewById(R.id.buttonMenu);
        buttonSettings.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The menu touches neither flag, so a running count keeps going behind the dialog.
                new MenuDialog(Dia27.this);
            }
        });

        ImageView buttonEdit = findViewById(R.id.buttonEditar);
        buttonEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pauseRequested = true;
                // pauseRequested alone is enough: the tick stops, and onPause sees the flag and
                // schedules no restart, so the count stays paused on return until resume is
                // tapped.
                startActivity(new Intent(Dia27.this.getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned after the listeners are registered but before any of them, or any tick, can run
        // and read it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pauseRequested = true;
                // The count stops while the dialog is open; dismissing it does not restart it.
                new InfoDialog(Dia27.this);
            }
        });

        ImageView resumeButton = findViewById(R.id.continuar);
        resumeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This is also the first start: nothing in onCreate starts the count.
                startCountdown();
            }
        });

        ImageView pauseButton = findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String startHelp = getResources().getString(R.string.sn_pause);
                    speech.speak(startHelp);
                }
                // Sets only the flag; the tick cancels itself on its next callback, and
                // remainingMillis keeps the last tick's value for the next resume.
                pauseRequested = true;
            }
        });

        // Hands the launching intent to onNewIntent at the end of setup.
        onNewIntent(getIntent());
    }

    /**
     * Builds and shows its dialog in the constructor. It reads the static day fields, so onCreate
     * must already have filled them; the dialog is cancelable and the OK button dismisses it.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background shape show through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width and content height; with bottom gravity below, the dialog sits along the
            // bottom edge.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Uses the DialogAnimation style for enter and exit.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView faseText = dialog.findViewById(R.id.textDia);
            // Same day label as the screen header.
            faseText.setText(dayNumber);

            TextView plansText = dialog.findViewById(R.id.textPlanes);
            // planNameRes, titleRes, descRes and coachRes are resource IDs, so these setText calls
            // resolve strings.
            plansText.setText(planNameRes);

            TextView superText = dialog.findViewById(R.id.textRutina);
            superText.setText(titleRes);

            TextView infoText = dialog.findViewById(R.id.textDesc);
            infoText.setText(descRes);

            TextView timeExText = dialog.findViewById(R.id.textTimeEx);
            // Seconds values are strings, so they are shown as written, e.g. "30" and "15".
            timeExText.setText(exerciseSeconds);

            TextView timeRestText = dialog.findViewById(R.id.textTimeRest);
            timeRestText.setText(restSeconds);

            TextView coachText = dialog.findViewById(R.id.textCoach);
            coachText.setText(coachRes);

            Button buttonDialog = dialog.findViewById(R.id.buttonOk);
            buttonDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only closes the dialog; the countdown flags stay as the info tap left them.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // adView is null when the activity is destroyed before the posted runnable created it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // Pauses the banner's refresh while the screen is not in front.
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (tick != null && !(pauseRequested || leaving)) {
            tick.cancel();
            // Marks the cancelled count so onResume restarts it from remainingMillis.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before restarting so each pause leads to at most one restart.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            // Resumes the banner if it has been created.
            adView.resume();
        }
    }
}
