/*
 * Shows day 12 of a stretching plan as a list of fifteen exercises with a start countdown, and
 * shares that day's data with the rest of the app. onCreate fills public static fields with the
 * day's resources and, per slot, each exercise's title, description, gif and video, then copies
 * them into the views, into StretchRoutine, and into the detail screen each row opens. A countdown
 * from lastMillis updates a timer text and progress bar; when it ends it plays a sound and speaks
 * per user preferences, then replaces this screen with ActFrags. The paused and leaving flags,
 * shared by the buttons, lifecycle callbacks and countdown, stop the timer on its next tick. A
 * banner ad is loaded into a container that is hidden when a subscription flag is set.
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

import androidx.appcompat.app.AppCompatActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.List;
import app.stretch.StretchRoutine;

/**
 * Holds the day's content in static fields that stay set after the instance is gone and are
 * rewritten on every onCreate; per-screen state such as flags, timer and views lives in instance
 * fields.
 */
public class Dia12 extends AppCompatActivity {


    /**
     * Day number as text, shown in the header and in InfoDialog; it is a String, so setText shows
     * it as is rather than reading it as a resource id.
     */
    public static String dayNumber;
    public static int dayTitleRes; // agregar
    /**
     * Resource ids for the plan name, routine title, description, coach text and header image;
     * titleRes and descRes also go to StretchRoutine, and InfoDialog reads planRes, titleRes,
     * descRes and coachRes.
     */
    public static int planRes; // agregar
    public static int titleRes; // agregar
    public static int descRes; // agregar
    public static int coachRes; // agregar
    public static int imageRes; // agregar

    /**
     * Slot 1 of fifteen: title and description are resolved strings, the gif value is loaded by
     * Glide and the video value only travels in the detail Intent; slot N feeds textN, gifN and
     * row N's click handler.
     */
    public static String exerciseTitle01; // agregar
    public static String exerciseDesc01; // agregar
    public static String exerciseGif01; // agregar
    public static String exerciseVideo01; // agregar

    public static String exerciseTitle02; // agregar
    public static String exerciseDesc02; // agregar
    public static String exerciseGif02; // agregar
    public static String exerciseVideo02; // agregar

    public static String exerciseTitle03; // agregar
    public static String exerciseDesc03; // agregar
    public static String exerciseGif03; // agregar
    public static String exerciseVideo03; // agregar

    public static String exerciseTitle04; // agregar
    public static String exerciseDesc04; // agregar
    public static String exerciseGif04; // agregar
    public static String exerciseVideo04; // agregar

    public static String exerciseTitle05; // agregar
    public static String exerciseDesc05; // agregar
    public static String exerciseGif05; // agregar
    public static String exerciseVideo05; // agregar

    public static String exerciseTitle06; // agregar
    public static String exerciseDesc06; // agregar
    public static String exerciseGif06; // agregar
    public static String exerciseVideo06; // agregar

    public static String exerciseTitle07; // agregar
    public static String exerciseDesc07; // agregar
    public static String exerciseGif07; // agregar
    public static String exerciseVideo07; // agregar

    public static String exerciseTitle08; // agregar
    public static String exerciseDesc08; // agregar
    public static String exerciseGif08; // agregar
    public static String exerciseVideo08; // agregar

    public static String exerciseTitle09; // agregar
    public static String exerciseDesc09; // agregar
    public static String exerciseGif09; // agregar
    public static String exerciseVideo09; // agregar

    public static String exerciseTitle10; // agregar
    public static String exerciseDesc10; // agregar
    public static String exerciseGif10; // agregar
    public static String exerciseVideo10; // agregar

    public static String exerciseTitle11; // agregar
    public static String exerciseDesc11; // agregar
    public static String exerciseGif11; // agregar
    public static String exerciseVideo11; // agregar

    public static String exerciseTitle12; // agregar
    public static String exerciseDesc12; // agregar
    public static String exerciseGif12; // agregar
    public static String exerciseVideo12; // agregar

    public static String exerciseTitle13; // agregar
    public static String exerciseDesc13; // agregar
    public static String exerciseGif13; // agregar
    public static String exerciseVideo13; // agregar

    public static String exerciseTitle14; // agregar
    public static String exerciseDesc14; // agregar
    public static String exerciseGif14; // agregar
    public static String exerciseVideo14; // agregar

    public static String exerciseTitle15; // agregar
    public static String exerciseDesc15; // agregar
    public static String exerciseGif15; // agregar
    public static String exerciseVideo15; // agregar
    /**
     * Exercise length as display text; the same value fills every secs row, InfoDialog and
     * StretchRoutine, and it is never parsed into a number here.
     */
    public static String exerciseSeconds; // agregar
    /**
     * Rest length as display text; on this screen it appears only in InfoDialog and is otherwise
     * passed on to StretchRoutine.
     */
    public static String restSeconds;
    /**
     * Shows the start prompt set in onCreate until the first tick clears it.
     */
    private TextView statusText;
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Null until onCreate calls init, so nothing may speak before onCreate finishes;
     * startCountdown, onFinish and the pause button all speak through it.
     */
    private TextToSpeaker speaker = null;
    /**
     * Default preferences holding the "pito" and "voz" switches; assigned late in onCreate, which
     * is fine because only clicks made after onCreate read it.
     */
    private SharedPreferences prefs;
    /**
     * Set by the pause, settings, info and row buttons; only startCountdown clears it, and onTick
     * cancels the timer on the first tick that sees it set.
     */
    private boolean paused = false;
    /**
     * Like paused, but set when the screen is being left by back, close or a row click; it also
     * keeps onPause from arming a restart.
     */
    private boolean leaving = false;
    /**
     * Remaining time in milliseconds, starting at 10 s; each live tick stores its value, so a
     * stopped count resumes from the last shown time rather than from 10 s.
     */
    private long lastMillis = 10000;
    /**
     * The current timer, or null before the first start; startCountdown cancels any previous one
     * before creating the next.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when it cancelled a live count, so onResume restarts the countdown only
     * after an interruption the user did not ask for.
     */
    private boolean restartOnResume = false;
    /**
     * Banner created anew by each loadAd; lifecycle methods pause, resume and destroy it once it
     * exists.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Picks an anchored adaptive banner size for the container's width in dp: pixels divided by
     * density, cast down to an int.
     */
    private AdSize buildAdSize() {
        // Get the default display
        Display display = getWindowManager().getDefaultDisplay();
        // Get the display metrics
        android.util.DisplayMetrics outMetrics = new android.util.DisplayMetrics();
        // Fills outMetrics with the screen's density and pixel width, the latter used when the
        // container reports zero width.
        display.getMetrics(outMetrics);
        // Screen density
        float density = outMetrics.density;
        // Width in pixels
        float widthPixels = adContainer.getWidth();
        // Fall back to the screen width if the container has not been measured yet
        if (widthPixels == 0f) widthPixels = outMetrics.widthPixels;
        // Get the width in dp
        int widthDp = (int) (widthPixels / density);
        // Return the Adaptive Banner Formats AdSize
        AdSize size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, widthDp);
        // Example: a 1080 px wide container at density 2.75 gives 1080 / 2.75 = 392.7, cast to 392
        // dp, and the library returns the banner size for that width in the current orientation.
        return size;
    }

    /**
     * Private preferences file read by isSet and isSubscribed for the subscription flags; it is
     * separate from the default preferences used for sound and voice.
     */
    private SharedPreferences sharedPrefs() {
        return this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView, places it as the container's only child and requests one ad; it reads
     * the container's width, so it must run after layout.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing first keeps a single banner in the container if this runs more than once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size goes on the view before loadAd because the request uses the size already set.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        // Request the ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Clears both stop flags and runs a new timer from lastMillis, then announces the start by
     * voice if "voz" is on.
     */
    private void startCountdown() {

        paused = false;
        leaving = false;

        // Without this, pressing continue while a count runs would leave two timers ticking, and
        // both could open ActFrags when they end.
        if (countdown != null) countdown.cancel();
        // Starts from lastMillis, so after a pause the count continues from its last stored value.
        countdown = new TickCountdown(lastMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stopping happens here, on the first tick after a flag is set; lastMillis is not
                // touched on that tick, so it keeps the last shown time.
                if (paused || leaving) this.cancel();
                else {
                    // Whole seconds by integer division: 9950 ms shows 9, and anything under 1000
                    // ms shows 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Blanks the start prompt that statusText shows before the first tick.
                    statusText.setText("");
                    // Tenths of a second: 10000 ms gives 100, 4350 ms gives 43, and it reaches 0
                    // only as the count ends.
                    int tenthsLeft = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(tenthsLeft);
                    // Saved so a later startCountdown resumes from this point.
                    lastMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // Guards against ending the screen if a flag was set after the last tick ran.
                if (paused || leaving) return;
                // Both switches default to true, so the alert and voice play unless the user
                // turned them off.
                if (prefs.getBoolean("pito", true))
                    AlertSound.playAlert(getApplicationContext());

                // Announces the first exercise's name as the count hands over to the next screen.
                if (prefs.getBoolean("voz", true)) {
                    String toSpeak1 = Dia12.exerciseTitle01;
                    speaker.speak(toSpeak1);
                }

                // Empties the bar, since the last tick may have left it above zero.
                progressBar.setProgress(0);
                Intent mainIntent = new Intent(Dia12.this, ActFrags.class);
                Dia12.this.startActivity(mainIntent);
                // Passing 0 for both animations swaps the screens without a transition.
                overridePendingTransition(0, 0);
                // Also finishes the activities below this one that share its affinity, so going
                // back from ActFrags does not return here.
                finishAffinity();
            }
        };
        // Only now does the timer run; the voice prompt below follows right after it starts.
        countdown.start();

        if (prefs.getBoolean("voz", true)) {
            String toSpeak4 = getResources().getString(R.string.start2);
            speaker.speak(toSpeak4);
        }
    }

    /**
     * Reads a flag from the private file; a missing key counts as false.
     */
    public boolean isSet(String key) {
        SharedPreferences prefs = sharedPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Same lookup and false default as isSet, used for the three subscription keys.
     */
    public boolean isSubscribed(String key) {
        SharedPreferences prefs = sharedPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * leaving stops a running count on its next tick and keeps onPause from arming a restart; the
     * screen closes and the plan screen Plan4Est opens instead of the default back step.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        startActivity(new Intent(this, Plan4Est.class));
    }

    /**
     * Order matters here: the layout is set before any findViewById, the static data is filled
     * before the views and StretchRoutine read it, and prefs is set before any button can start
     * the count.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Fixed to portrait, so rotation never recreates the screen and resets the timer state.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        // Logs the ads library version for debugging.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The empty callback means nothing here waits for initialization; the banner request is
        // posted separately below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The listed ids are registered as test devices through the global request configuration,
        // before loadAd sends any request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // The container is GONE if any of the three subscription flags or the active flag is true;
        // all default to false, so with none stored it is visible.
        adContainer = findViewById(R.id.ad_view_container);

        // Hide the publisher ad view if the app is subscribed

        adContainer.setVisibility(
                isSubscribed(SubsActivity.PREF_SUB_MONTHLY) ||
                        isSubscribed(SubsActivity.PREF_SUB_YEARLY) ||
                        isSubscribed(SubsActivity.PREF_SUB_LIFETIME) ||
                        isSet(SubsActivity.PREF_SUB_ACTIVE) ? View.GONE : View.VISIBLE);

        // Load the banner once the container has been laid out
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // When the container is GONE its width stays 0, and buildAdSize then falls back to
                // the screen width.
                loadAd();
            }
        });

////////////////////////////////////////////////////////////////////////////////////////////////////
//CONFIGURACION DE RUTINA

        dayNumber = "12";
        // dayTitleRes is assigned here; the screen header uses dayNumber instead.
        dayTitleRes = R.string.dia12;
        // The routine title and description ids set here feed the header, InfoDialog and
        // StretchRoutine.
        titleRes = R.string.est_warm_02;
        coachRes = R.string.est_plans_04_desc;
        descRes = R.string.Desc_estiramientoa;

        // Plan name and header image; InfoDialog shows planRes, and imageRes goes into the image
        // view just below.
        planRes = R.string.est_plans_04;
        imageRes = R.drawable.est_plans_04;

        // Fills the header image, title, description and day number from the fields just set.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayNumber);

/////////////////////////////////////////////////////////////////////////////////////////////////
//TIEMOS Y EJERCICIOS
        {
            // Same length for all fifteen exercises; these are display strings, not numbers of
            // seconds used by the timer, whose length comes from lastMillis.
            exerciseSeconds = "20";
            restSeconds = "15";

            // Text is resolved now, in the current locale, because plain strings are what the
            // Intent extras and StretchRoutine arrays carry.
            exerciseTitle01 = getResources().getString(R.string.est_08); // agregar
            exerciseDesc01 = getResources().getString(R.string.Desc_est_08); // agregar
            exerciseGif01 = ExerciseImages.stabilityImage08; // agregar
            exerciseVideo01 = StringConstants.video08; // agregar

            exerciseTitle02 = getResources().getString(R.string.est_09); // agregar
            exerciseDesc02 = getResources().getString(R.string.Desc_est_09); // agregar
            exerciseGif02 = ExerciseImages.stabilityImage09; // agregar
            exerciseVideo02 = StringConstants.video09; // agregar

            exerciseTitle03 = getResources().getString(R.string.est_22); // agregar
            exerciseDesc03 = getResources().getString(R.string.Desc_est_22); // agregar
            exerciseGif03 = ExerciseImages.stabilityImage22; // agregar
            exerciseVideo03 = StringConstants.video22; // agregar

            exerciseTitle04 = getResources().getString(R.string.est_26); // agregar
            exerciseDesc04 = getResources().getString(R.string.Desc_est_26); // agregar
            exerciseGif04 = ExerciseImages.stabilityImage26; // agregar
            exerciseVideo04 = StringConstants.video26; // agregar

            exerciseTitle05 = getResources().getString(R.string.est_27); // agregar
            exerciseDesc05 = getResources().getString(R.string.Desc_est_27); // agregar
            exerciseGif05 = ExerciseImages.stabilityImage27; // agregar
            exerciseVideo05 = StringConstants.video27; // agregar

            exerciseTitle06 = getResources().getString(R.string.est_28); // agregar
            exerciseDesc06 = getResources().getString(R.string.Desc_est_28); // agregar
            exerciseGif06 = ExerciseImages.stabilityImage28; // agregar
            exerciseVideo06 = StringConstants.video28; // agregar

            exerciseTitle07 = getResources().getString(R.string.est_29); // agregar
            exerciseDesc07 = getResources().getString(R.string.Desc_est_29); // agregar
            exerciseGif07 = ExerciseImages.stabilityImage29; // agregar
            exerciseVideo07 = StringConstants.video29; // agregar

            exerciseTitle08 = getResources().getString(R.string.est_30); // agregar
            exerciseDesc08 = getResources().getString(R.string.Desc_est_30); // agregar
            exerciseGif08 = ExerciseImages.stabilityImage30; // agregar
            exerciseVideo08 = StringConstants.video30; // agregar

            exerciseTitle09 = getResources().getString(R.string.est_32); // agregar
            exerciseDesc09 = getResources().getString(R.string.Desc_est_32); // agregar
            exerciseGif09 = ExerciseImages.stabilityImage32; // agregar
            exerciseVideo09 = StringConstants.video32; // agregar

            exerciseTitle10 = getResources().getString(R.string.est_52); // agregar
            exerciseDesc10 = getResources().getString(R.string.Desc_est_52); // agregar
            exerciseGif10 = ExerciseImages.stabilityImage52; // agregar
            exerciseVideo10 = StringConstants.video52; // agregar

            exerciseTitle11 = getResources().getString(R.string.est_63); // agregar
            exerciseDesc11 = getResources().getString(R.string.Desc_est_63); // agregar
            exerciseGif11 = ExerciseImages.stabilityImage63; // agregar
            exerciseVideo11 = StringConstants.video63; // agregar

            exerciseTitle12 = getResources().getString(R.string.est_70); // agregar
            exerciseDesc12 = getResources().getString(R.string.Desc_est_70); // agregar
            exerciseGif12 = ExerciseImages.stabilityImage70; // agregar
            exerciseVideo12 = StringConstants.video70; // agregar

            exerciseTitle13 = getResources().getString(R.string.est_71); // agregar
            exerciseDesc13 = getResources().getString(R.string.Desc_est_71); // agregar
            exerciseGif13 = ExerciseImages.stabilityImage71; // agregar
            exerciseVideo13 = StringConstants.video71; // agregar

            exerciseTitle14 = getResources().getString(R.string.est_72); // agregar
            exerciseDesc14 = getResources().getString(R.string.Desc_est_72); // agregar
            exerciseGif14 = ExerciseImages.stabilityImage72; // agregar
            exerciseVideo14 = StringConstants.video72; // agregar

            // Slots follow row order, not resource order: slot 15 takes est_06 after slot 14's
            // est_72.
            exerciseTitle15 = getResources().getString(R.string.est_06); // agregar
            exerciseDesc15 = getResources().getString(R.string.Desc_est_06); // agregar
            exerciseGif15 = ExerciseImages.stabilityImage06; // agregar
            exerciseVideo15 = StringConstants.video06; // agregar
        }
//////////////////////////////////////////////////////////////////////////////////////
//EJERCICIOS - NOMBE Y GIF

        TextView tit01 = findViewById(R.id.text01);
        // Each title goes into the text view whose number matches its slot.
        tit01.setText(exerciseTitle01);

        TextView tit02 = findViewById(R.id.text02);
        tit02.setText(exerciseTitle02);

        TextView tit03 = findViewById(R.id.text03);
        tit03.setText(exerciseTitle03);

        TextView tit04 = findViewById(R.id.text04);
        tit04.setText(exerciseTitle04);

        TextView tit05 = findViewById(R.id.text05);
        tit05.setText(exerciseTitle05);

        TextView tit06 = findViewById(R.id.text06);
        tit06.setText(exerciseTitle06);

        TextView tit07 = findViewById(R.id.text07);
        tit07.setText(exerciseTitle07);

        TextView tit08 = findViewById(R.id.text08);
        tit08.setText(exerciseTitle08);

        TextView tit09 = findViewById(R.id.text09);
        tit09.setText(exerciseTitle09);

        TextView tit10 = findViewById(R.id.text10);
        tit10.setText(exerciseTitle10);

        TextView tit11 = findViewById(R.id.text11);
        tit11.setText(exerciseTitle11);

        TextView tit12 = findViewById(R.id.text12);
        tit12.setText(exerciseTitle12);

        TextView tit13 = findViewById(R.id.text13);
        tit13.setText(exerciseTitle13);

        TextView tit14 = findViewById(R.id.text14);
        tit14.setText(exerciseTitle14);

        TextView tit15 = findViewById(R.id.text15);
        tit15.setText(exerciseTitle15);

////////////////////////////////////////////////////////////////////////////////////////////////////

        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide ties each load to this activity's lifecycle, so loads stop when the screen is
        // destroyed.
        Glide.with(this)
                .load(exerciseGif01)
                .into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exerciseGif02)
                .into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exerciseGif03)
                .into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseGif04)
                .into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseGif05)
                .into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseGif06)
                .into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseGif07)
                .into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exerciseGif08)
                .into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exerciseGif09)
                .into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exerciseGif10)
                .into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exerciseGif11)
                .into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exerciseGif12)
                .into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exerciseGif13)
                .into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exerciseGif14)
                .into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exerciseGif15)
                .into(gif15);

///////////////////////////////////////////////////////////////////////////////////////////////////
//TIEMPOS

        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same exerciseSeconds value.
        secs01.setText(exerciseSeconds);

        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(exerciseSeconds);

        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(exerciseSeconds);

        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(exerciseSeconds);

        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(exerciseSeconds);

        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(exerciseSeconds);

        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(exerciseSeconds);

        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(exerciseSeconds);

        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(exerciseSeconds);

        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(exerciseSeconds);

        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(exerciseSeconds);

        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(exerciseSeconds);

        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(exerciseSeconds);

        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(exerciseSeconds);

        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSeconds);

/////////////////////////////////////////////////////////////////////////////////
// EVENTOS AL PULSAR LAYOUT

        LinearLayout un = findViewById(R.id.layoutEjer01);
        LinearLayout deux = findViewById(R.id.layoutEjer02);
        LinearLayout troi = findViewById(R.id.layoutEjer03);
        LinearLayout quatr = findViewById(R.id.layoutEjer04);
        LinearLayout cinc = findViewById(R.id.layoutEjer05);
        LinearLayout sei = findViewById(R.id.layoutEjer06);
        LinearLayout sie = findViewById(R.id.layoutEjer07);
        LinearLayout och = findViewById(R.id.layoutEjer08);
        LinearLayout nuf = findViewById(R.id.layoutEjer09);
        LinearLayout diez = findViewById(R.id.layoutEjer10);
        LinearLayout onc = findViewById(R.id.layoutEjer11);
        LinearLayout doc = findViewById(R.id.layoutEjer12);
        LinearLayout trec = findViewById(R.id.layoutEjer13);
        LinearLayout cator = findViewById(R.id.layoutEjer14);
        LinearLayout quinc = findViewById(R.id.layoutEjer15);

        // Each of the fifteen rows opens the same detail screen with the title, description, gif
        // and video of its own slot. Slot N here must match textN, gifN and secsN above.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(Dia12.exerciseSeconds), String.valueOf(Dia12.restSeconds),
                new String[]{exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // Tags the routine with the plan key and day 12, the same day shown through dayNumber.
        StretchRoutine.planDay("EstPlan4", 12);
        // Row 1 opens the detail screen for slot 1; rows 2 to 15 repeat this with their own slot.
        un.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags stops a running count on its next tick and keeps onPause from
                // arming a restart, so after coming back the count stays stopped until continue is
                // pressed.
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGif01);
                // The four extra keys are the only data the detail screen receives from here.
                intent.putExtra("video", exerciseVideo01);


                startActivity(intent);
            }
        });

        // Slot 2, handled exactly like row 1.
        deux.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", exerciseGif02);
                intent.putExtra("video", exerciseVideo02);

                startActivity(intent);
            }
        });

        troi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", exerciseGif03);
                intent.putExtra("video", exerciseVideo03);

                startActivity(intent);
            }
        });

        quatr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGif04);
                intent.putExtra("video", exerciseVideo04);

                startActivity(intent);
            }
        });

        cinc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle05);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", exerciseGif05);
                intent.putExtra("video", exerciseVideo05);

                startActivity(intent);
            }
        });

        sei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle06);
                intent.putExtra("desc", exerciseDesc06);
                intent.putExtra("gif", exerciseGif06);
                intent.putExtra("video", exerciseVideo06);

                startActivity(intent);
            }
        });

        sie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", exerciseGif07);
                intent.putExtra("video", exerciseVideo07);

                startActivity(intent);
            }
        });

        och.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle08);
                intent.putExtra("desc", exerciseDesc08);
                intent.putExtra("gif", exerciseGif08);
                intent.putExtra("video", exerciseVideo08);

                startActivity(intent);
            }
        });

        nuf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", exerciseGif09);
                intent.putExtra("video", exerciseVideo09);

                startActivity(intent);
            }
        });

        diez.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);

                startActivity(intent);
            }
        });

        onc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);

                startActivity(intent);
            }
        });

        doc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);

                startActivity(intent);
            }
        });

        trec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);

                startActivity(intent);
            }
        });

        cator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);

                startActivity(intent);
            }
        });

        // Slot 15, the last row; its data comes from est_06.
        quinc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);

                startActivity(intent);
            }
        });

///////////////////////////////////////////////////////////////////////////////////////////////////
//CONFIGURACIONES FINALES

        progressBar = findViewById(R.id.progressBar);
        // Rotating the view by 180 degrees makes the bar fill and drain from the opposite end.
        progressBar.setRotation(180f);

        timerText = findViewById(R.id.timer);

        statusText = findViewById(R.id.timer2);
        // Prompt shown until the first tick clears it.
        statusText.setText(R.string.start);

        // Created before any click can speak, so startCountdown and the pause button never find it
        // null.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button goes through the same path as the back key.
                onBackPressed();

            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        // Unlike the other buttons this sets no flag, so a running count keeps going while the
        // menu is open.
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialog
                new MenuDialog(Dia12.this);
            }
        });

        ImageView buttonAjustes = findViewById(R.id.buttonEditar);
        buttonAjustes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set: the count stops on its next tick, onPause will not arm a
                // restart, and continue must be pressed after returning.
                paused = true;
                Intent i = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(i);
            }
        });

        // Default preferences that hold "pito" and "voz"; set here, before any click can start the
        // countdown.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // The InfoDialog constructor builds and shows the dialog, so nothing else is done
                // with the object.
                new InfoDialog(Dia12.this);
            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resumes from lastMillis; pressing it during a live count restarts the timer from
                // the same time and repeats the spoken start.
                startCountdown();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speaks the pause prompt first, then sets the flag; the timer stops on its next
                // tick with lastMillis holding the time left.
                if (prefs.getBoolean("voz", true)) {
                    String toSpeak2 = getResources().getString(R.string.sn_pause);
                    speaker.speak(toSpeak2);
                }
                paused = true;
            }
        });

        // Passes the launching Intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down.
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
        if (countdown != null && !(paused || leaving)) {
            // Only a live count is cancelled and marked for restart; a count already stopped by a
            // flag stays stopped after resume.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The base class runs first, then any interrupted count restarts.
        super.onResume();
        // Cleared before restarting so that only a later live count can set it again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Dialog: Show information about this day's routine.
     */
    public class InfoDialog {

        /**
         * Builds and shows a bottom sheet style dialog with the day's details, read from the
         * static fields set in onCreate.
         */
        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            // The title feature must be removed before setContentView, because window features
            // cannot change once content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background and shape show.
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width with content height; set after setContentView so the layout is already in
            // place.
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations =
                    R.style.DialogAnimation;
            // Anchors the dialog to the bottom of the screen, where the animation style makes it
            // enter.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia = dialog.findViewById(R.id.textDia);
            // dayNumber is a String; the lines below pass int resource ids, which setText looks up
            // in resources.
            textDia.setText(Dia12.dayNumber);

            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(Dia12.planRes);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(Dia12.titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(Dia12.descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Exercise and rest lengths are shown as the raw strings set in onCreate.
            textTimeEx.setText(Dia12.exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(Dia12.restSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(Dia12.coachRes);


            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only dismisses the dialog; it does not clear paused, so the count stays
                    // stopped until continue is pressed.
                    dialog.dismiss();
                }
            });

            // The dialog shows as soon as it is built, on each click of the info button.
            dialog.show();
        }
    }
}
