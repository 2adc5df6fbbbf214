/*
 * Shows day 24 of a stretching plan as fifteen exercise rows, each with a title, an animated image
 * and its seconds, plus a banner ad container that is hidden when any subscription flag is true,
 * and a start countdown that opens ActFrags when it runs out. onCreate fills the public static
 * title, description, gif and video slots, hands the same arrays to StretchRoutine, binds them to
 * the layout and wires each row to DetailActCls. The countdown runs on remainingMillis and two
 * flags, navigating and leaving. Any handler that pauses or leaves raises a flag, the next tick
 * cancels the timer, and startCountdown clears both flags and resumes from the last remaining
 * time. onPause and onResume stop and restart a freely running countdown, and they also pause,
 * resume and destroy the ad view.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Plan4Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import app.stretch.StretchRoutine;

public class Dia24 extends AppCompatActivity {

    /**
     * timerText shows whole seconds left. timer2Text holds the start prompt until the first tick
     * blanks it.
     */
    private TextView timerText, timer2Text;
    /**
     * Set from remainingMillis / 100 on each tick and rotated 180 degrees in onCreate.
     */
    private ProgressBar progressBar;
    /**
     * Created and initialised in onCreate. startCountdown, onFinish and the pause button all call
     * speak on it, so it must exist before any of them can run.
     */
    private TextToSpeaker speaker = null;
    /**
     * These are static, so each onCreate overwrites them and the values outlive the activity
     * instance. Slots 1 to 15 line up by index across title, description, gif and video.
     * exerciseTime, restTime and dayNumber are decimal text shown as is.
     */
    public static String title1, title2, title3, title4, title5, title6, title7, title8, title9, title10, title11,
            title12, title13, title14, title15, description1, description2, description3, description4, description5,
            description6, description7, description8, description9, description10, description11, description12,
            description13, description14, description15, gif1, gif2, gif3, gif4, gif5, gif6, gif7, gif8, gif9, gif10,
            gif11, gif12, gif13, gif14, gif15, video1, video2, video3, video4, video5, video6, video7, video8, video9,
            video10, video11, video12, video13, video14, video15, exerciseTime, restTime, dayNumber;
    /**
     * planImage is a drawable id; the others are string resource ids that setText resolves in the
     * current locale, both here and in InfoDialog.
     */
    public static int planImage, routineTitle, routineDescription, coachText, dayTitle, planTitle;
    /**
     * Default shared preferences, assigned near the end of onCreate. They are read for the "pito"
     * and "voz" switches, and both switches count as on when the key is absent.
     */
    private SharedPreferences prefs;

    // ===== Ads =====
    private static final String TAG = "MyActivity";
    /**
     * Looked up in onCreate. Its measured width sizes the banner, and it is emptied before each
     * new AdView is added.
     */
    private FrameLayout adContainer;
    /**
     * Null until loadAd runs from the posted runnable, which is why every lifecycle method checks
     * it before use.
     */
    private AdView adView;

    // nav/lifecycle guards
    private boolean navigating = false;
    /**
     * navigating marks a pause or a screen opened on top; leaving marks that the day screen is
     * being exited. Either one makes the next tick cancel the timer and makes onFinish return
     * without doing anything.
     */
    private boolean leaving = false;

    // countdown state
    private long remainingMillis = 10000;
    /**
     * Replaced on every startCountdown call and never reset to null, so onPause treats any
     * non-null value as a countdown that may still be ticking.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it stopped a live countdown, and consumed once by onResume.
     */
    private boolean restartOnResume = false;

    // Ad size según ancho disponible
    private AdSize buildAdSize() {
        // Converts the container's pixel width to dp for the adaptive banner. For example, a 1080
        // px container at density 2.625 gives (int)(1080 / 2.625) = 411 dp. A container that has
        // not been laid out yet, or is GONE, reports 0, and then the full screen width is used
        // instead.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float widthPixels = adContainer.getWidth();
        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels; // fallback si el contenedor aún no tiene ancho
        }
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private SharedPreferences getPrefs() {
        // Subscription flags live in this named private file, separate from the default
        // preferences held in prefs.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    private void loadAd() {
        // A fresh AdView is built on every call. removeAllViews keeps an earlier banner from
        // staying in the container beside the new one.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached and set before loadAd, because an AdView
        // must have its size before a request is made.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void startCountdown() {
        // Both flags are cleared here, so calling this after a pause, the info sheet or a return
        // from another screen lets the timer run again. Any previous countdown is cancelled first
        // so that two never tick at once.
        navigating = false;
        leaving = false;
        if (countdown != null) countdown.cancel();
        // Starts from remainingMillis, which begins at 10000 and is updated on every tick, so a
        // restart continues from the last tick rather than from ten seconds. The 100 matches the
        // divisor used for the progress value.
        countdown = new TickCountdown(remainingMillis, 100) {
            // Each tick, with 4500 ms left, the label reads 4 by integer division and progress
            // becomes 45. When a flag is raised, the timer cancels itself from inside the tick, so
            // a pause takes effect within one tick. remainingMillis keeps the last value shown,
            // which is where the next start resumes.
            @Override
            public void onTick(long millisUntilFinished) {
                if (!navigating && !leaving) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timer2Text.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            // Runs only if no flag was raised. It plays the alert if "pito" is on, speaks the
            // first exercise title if "voz" is on, and empties the bar. It then opens ActFrags
            // with no transition, and finishAffinity closes this activity along with those below
            // it in the task that share its affinity.
            @Override
            public void onFinish() {
                if (navigating || leaving) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String speech = title1;
                    speaker.speak(speech);
                }
                progressBar.setProgress(0);
                Intent intent = new Intent(Dia24.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();

        // Spoken after the timer starts, on every call, so resuming after a pause or after
        // onResume also repeats the start prompt.
        if (prefs.getBoolean("voz", true)) {
            String speech = getResources().getString(R.string.start2);
            speaker.speak(speech);
        }
    }

    /**
     * Both this and isPrefEnabled read the named file with a default of false, so a key that was
     * never written counts as not subscribed.
     */
    public boolean isPrefTrue(String s) {
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(s, false);
    }

    public boolean isPrefEnabled(String s) {
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(s, false);
    }

    /**
     * leaving is raised first so that pending ticks cancel and onFinish does nothing; otherwise
     * the timer could still open ActFrags after the user has backed out. The activity then
     * finishes and Plan4Est is started. super.onBackPressed is not called.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        this.finish();
        Intent o = new Intent(Dia24.this, Plan4Est.class);
        startActivity(o);
    }

    /**
     * Order matters. Views are bound before the listeners that use them, and prefs and speaker are
     * assigned before onCreate returns, which is before any click can reach them. The countdown is
     * not started here: it begins only from the continue button, or from onResume after onPause
     * stopped one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        // Ads init con callback
        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, and the banner request below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Registers the listed test device id so that devices matching it get test ads. It is
        // applied before any ad request is built.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // Banner
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four flags hides the container. The posted loadAd below runs whichever
        // branch is taken.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadAd until after the first layout pass, so buildAdSize can read the
        // real container width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // ===== Configuración de la clase =====
        dayNumber = "24";
        dayTitle = R.string.dia24;

        // routineTitle, routineDescription and coachText are stored as ids rather than text;
        // InfoDialog reads them again later.
        routineTitle = R.string.est_warm_02;
        coachText = R.string.est_plans_04_desc;
        routineDescription = R.string.Desc_estiramientoa;

        planTitle = R.string.est_plans_04;
        // planTitle is shown only in InfoDialog in this class; planImage is shown at the top of
        // this screen.
        planImage = R.drawable.est_plans_04;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(planImage);
        ((TextView) findViewById(R.id.titulo)).setText(routineTitle);
        ((TextView) findViewById(R.id.desc)).setText(routineDescription);
        ((TextView) findViewById(R.id.textDia)).setText(dayNumber);

        // Both durations are text in seconds, shown on every row and in InfoDialog. They are
        // passed through String.valueOf, which returns the same text for a non-null String.
        exerciseTime = "30";
        restTime = "15";
        // Fifteen slots cycle through seven stretches. Slots 1 to 7 are est_04, 05, 30, 39, 40, 50
        // and 51, slots 8 to 14 repeat them in the same order, and slot 15 is est_04 again. So
        // slots 1, 8 and 15 carry the same title, text, image and video. Editing one slot means
        // changing all four of its fields together.
        title1 = getResources().getString(R.string.est_04);
        description1 = getResources().getString(R.string.Desc_est_04);
        gif1 = ExerciseImages.stabilityImage04;
        video1 = StringConstants.stabilityVideo04;
        title2 = getResources().getString(R.string.est_05);
        description2 = getResources().getString(R.string.Desc_est_05);
        gif2 = ExerciseImages.stabilityImage05;
        video2 = StringConstants.stabilityVideo05;
        title3 = getResources().getString(R.string.est_30);
        description3 = getResources().getString(R.string.Desc_est_30);
        gif3 = ExerciseImages.stabilityImage30;
        video3 = StringConstants.stabilityVideo30;
        title4 = getResources().getString(R.string.est_39);
        description4 = getResources().getString(R.string.Desc_est_39);
        gif4 = ExerciseImages.stabilityImage39;
        video4 = StringConstants.stabilityVideo39;
        title5 = getResources().getString(R.string.est_40);
        description5 = getResources().getString(R.string.Desc_est_40);
        gif5 = ExerciseImages.stabilityImage40;
        video5 = StringConstants.stabilityVideo40;
        title6 = getResources().getString(R.string.est_50);
        description6 = getResources().getString(R.string.Desc_est_50);
        gif6 = ExerciseImages.stabilityImage50;
        video6 = StringConstants.stabilityVideo50;
        title7 = getResources().getString(R.string.est_51);
        description7 = getResources().getString(R.string.Desc_est_51);
        gif7 = ExerciseImages.stabilityImage51;
        video7 = StringConstants.stabilityVideo51;
        title8 = getResources().getString(R.string.est_04);
        description8 = getResources().getString(R.string.Desc_est_04);
        gif8 = ExerciseImages.stabilityImage04;
        video8 = StringConstants.stabilityVideo04;
        title9 = getResources().getString(R.string.est_05);
        description9 = getResources().getString(R.string.Desc_est_05);
        gif9 = ExerciseImages.stabilityImage05;
        video9 = StringConstants.stabilityVideo05;
        title10 = getResources().getString(R.string.est_30);
        description10 = getResources().getString(R.string.Desc_est_30);
        gif10 = ExerciseImages.stabilityImage30;
        video10 = StringConstants.stabilityVideo30;
        title11 = getResources().getString(R.string.est_39);
        description11 = getResources().getString(R.string.Desc_est_39);
        gif11 = ExerciseImages.stabilityImage39;
        video11 = StringConstants.stabilityVideo39;
        title12 = getResources().getString(R.string.est_40);
        description12 = getResources().getString(R.string.Desc_est_40);
        gif12 = ExerciseImages.stabilityImage40;
        video12 = StringConstants.stabilityVideo40;
        title13 = getResources().getString(R.string.est_50);
        description13 = getResources().getString(R.string.Desc_est_50);
        gif13 = ExerciseImages.stabilityImage50;
        video13 = StringConstants.stabilityVideo50;
        title14 = getResources().getString(R.string.est_51);
        description14 = getResources().getString(R.string.Desc_est_51);
        gif14 = ExerciseImages.stabilityImage51;
        video14 = StringConstants.stabilityVideo51;
        title15 = getResources().getString(R.string.est_04);
        description15 = getResources().getString(R.string.Desc_est_04);
        gif15 = ExerciseImages.stabilityImage04;
        video15 = StringConstants.stabilityVideo04;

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

        // One variable is reused for all fifteen image views. Glide.with(this) ties each load to
        // this activity's lifecycle, so loads stop when it is destroyed.
        GifImageView gifImageView;

        gifImageView = findViewById(R.id.gif01);
        Glide.with(this).load(gif1).into(gifImageView);

        gifImageView = findViewById(R.id.gif02);
        Glide.with(this).load(gif2).into(gifImageView);

        gifImageView = findViewById(R.id.gif03);
        Glide.with(this).load(gif3).into(gifImageView);

        gifImageView = findViewById(R.id.gif04);
        Glide.with(this).load(gif4).into(gifImageView);

        gifImageView = findViewById(R.id.gif05);
        Glide.with(this).load(gif5).into(gifImageView);

        gifImageView = findViewById(R.id.gif06);
        Glide.with(this).load(gif6).into(gifImageView);

        gifImageView = findViewById(R.id.gif07);
        Glide.with(this).load(gif7).into(gifImageView);

        gifImageView = findViewById(R.id.gif08);
        Glide.with(this).load(gif8).into(gifImageView);

        gifImageView = findViewById(R.id.gif09);
        Glide.with(this).load(gif9).into(gifImageView);

        gifImageView = findViewById(R.id.gif10);
        Glide.with(this).load(gif10).into(gifImageView);

        gifImageView = findViewById(R.id.gif11);
        Glide.with(this).load(gif11).into(gifImageView);

        gifImageView = findViewById(R.id.gif12);
        Glide.with(this).load(gif12).into(gifImageView);

        gifImageView = findViewById(R.id.gif13);
        Glide.with(this).load(gif13).into(gifImageView);

        gifImageView = findViewById(R.id.gif14);
        Glide.with(this).load(gif14).into(gifImageView);

        gifImageView = findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(gifImageView);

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

        // Row n opens the detail screen for slot n. These must stay in step with the text01 to
        // text15 and gif01 to gif15 bindings above, or a row would show one exercise and open
        // another.
        final LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        final LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        final LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        final LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        final LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        final LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        final LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        final LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        final LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        final LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        final LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        final LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        final LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        final LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        final LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(routineTitle, routineDescription, String.valueOf(exerciseTime), String.valueOf(restTime),
        new String[]{title1, title2, title3, title4, title5, title6, title7, title8, title9, title10, title11, title12, title13, title14, title15},
        new String[]{description1, description2, description3, description4, description5, description6, description7, description8, description9, description10, description11, description12, description13, description14, description15},
        new String[]{gif1, gif2, gif3, gif4, gif5, gif6, gif7, gif8, gif9, gif10, gif11, gif12, gif13, gif14, gif15},
        new String[]{video1, video2, video3, video4, video5, video6, video7, video8, video9, video10, video11, video12, video13, video14, video15});
// Called after set, with the same day number 24 that dayNumber shows on screen.
StretchRoutine.planDay("EstPlan4", 24);

        // A row click raises both flags before opening the detail screen. The countdown then
        // cancels on its next tick and onPause does not schedule a restart, so on return the user
        // resumes it with the continue button. DetailActCls receives the extras under the keys
        // titulo, desc, gif and video.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title1);
                i.putExtra("desc", description1);
                i.putExtra("gif", gif1);
                i.putExtra("video", video1);
                startActivity(i);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title2);
                i.putExtra("desc", description2);
                i.putExtra("gif", gif2);
                i.putExtra("video", video2);
                startActivity(i);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title3);
                i.putExtra("desc", description3);
                i.putExtra("gif", gif3);
                i.putExtra("video", video3);
                startActivity(i);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title4);
                i.putExtra("desc", description4);
                i.putExtra("gif", gif4);
                i.putExtra("video", video4);
                startActivity(i);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title5);
                i.putExtra("desc", description5);
                i.putExtra("gif", gif5);
                i.putExtra("video", video5);
                startActivity(i);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title6);
                i.putExtra("desc", description6);
                i.putExtra("gif", gif6);
                i.putExtra("video", video6);
                startActivity(i);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title7);
                i.putExtra("desc", description7);
                i.putExtra("gif", gif7);
                i.putExtra("video", video7);
                startActivity(i);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title8);
                i.putExtra("desc", description8);
                i.putExtra("gif", gif8);
                i.putExtra("video", video8);
                startActivity(i);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title9);
                i.putExtra("desc", description9);
                i.putExtra("gif", gif9);
                i.putExtra("video", video9);
                startActivity(i);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title10);
                i.putExtra("desc", description10);
                i.putExtra("gif", gif10);
                i.putExtra("video", video10);
                startActivity(i);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title11);
                i.putExtra("desc", description11);
                i.putExtra("gif", gif11);
                i.putExtra("video", video11);
                startActivity(i);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title12);
                i.putExtra("desc", description12);
                i.putExtra("gif", gif12);
                i.putExtra("video", video12);
                startActivity(i);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title13);
                i.putExtra("desc", description13);
                i.putExtra("gif", gif13);
                i.putExtra("video", video13);
                startActivity(i);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title14);
                i.putExtra("desc", description14);
                i.putExtra("gif", gif14);
                i.putExtra("video", video14);
                startActivity(i);
            }
        });

        // The last row, whose content repeats slot 1.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title15);
                i.putExtra("desc", description15);
                i.putExtra("gif", gif15);
                i.putExtra("video", video15);
                startActivity(i);
            }
        });

        // The 180 degree rotation mirrors the bar, so as progress falls on each tick the bar
        // shrinks toward the opposite end from an unrotated one.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        timer2Text = findViewById(R.id.timer2);
        // The start prompt stays until the first tick writes an empty string here.
        timer2Text.setText(R.string.start);

        // Must be initialised before any handler that speaks can run, and every such handler is
        // reached only after onCreate returns.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing reuses the back path, so leaving is raised and the timer stops the same
                // way.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu raises no flag, so a running countdown keeps ticking behind it and can
                // still finish and open ActFrags.
                new MenuDialog(Dia24.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only navigating is raised and leaving stays false. Either flag is enough for the
                // next tick to cancel and for onPause to skip its restart, so after returning from
                // settings the countdown waits for the continue button.
                navigating = true;
                Intent i = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(i);
            }
        });

        // Assigned here, after the listeners are set, which is still before any click, tick or
        // onResume can read it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the info sheet pauses the countdown on its next tick, and dismissing the
                // sheet does not resume it.
                navigating = true;
                new InfoDialog(Dia24.this);
            }
        });

        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts or resumes from remainingMillis. Pressing it while the timer is running
                // cancels the current countdown and starts a new one from the last tick.
                startCountdown();
            }
        });

        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The pause announcement is spoken before the flag is raised. The timer itself
                // stops at its next tick and keeps the last remainingMillis for the continue
                // button.
                if (prefs.getBoolean("voz", true)) {
                    String speech = getResources().getString(R.string.sn_pause);
                    speaker.speak(speech);
                }

                navigating = true;

            }
        });

        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());

    }

    @Override
    public void onDestroy() {
        // Releases the banner created by loadAd, if one was ever created.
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
        if (countdown != null && !(navigating || leaving)) {
            // Only a countdown that is not already halted by a flag is stopped and marked here.
            // One stopped by a pause or a click stays stopped and needs the continue button.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The restart happens at most once per pause. startCountdown clears both flags, continues
        // from remainingMillis and speaks the start prompt again if "voz" is on.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Inner class whose constructor builds, fills and shows the dialog in one step, so new
     * InfoDialog(...) is the whole call and no reference is kept. It reads the static fields that
     * onCreate set for this day.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own background show. The window
            // is then stretched to full width and content height, anchored at the bottom and
            // animated with DialogAnimation.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia = dialog.findViewById(R.id.textDia);
            // Day and durations are set as text; the plan, routine, description and coach fields
            // are resource ids that setText resolves.
            textDia.setText(dayNumber);

            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planTitle);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(routineTitle);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(routineDescription);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseTime);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTime);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachText);

            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing only closes the sheet; the countdown stays paused until the
                    // continue button is pressed.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

}
