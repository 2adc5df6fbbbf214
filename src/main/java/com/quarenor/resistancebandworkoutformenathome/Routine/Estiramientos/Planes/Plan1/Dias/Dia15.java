/*
 * Shows day 15 of a stretching plan as a list of fifteen exercises, then runs a short start
 * countdown before opening the exercise player screen. onCreate fills public static fields with
 * the day number, the timings and each exercise's title, description, image and video references,
 * writes them into the layout, and passes the same values to StretchRoutine. The countdown is
 * governed by the paused and stopped flags, which click handlers set and startCountdown clears.
 * Its tick callback saves the remaining time in timerMillis, so a restart continues instead of
 * starting over. When it ends it opens ActFrags and finishes this activity and those below it,
 * while a banner ad shows unless a subscription flag is stored as true.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Plan1Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.MenuDialog;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

/**
 * Activity for one plan day; every value the list, the info dialog and the countdown need is
 * assigned in onCreate before any button can be pressed.
 */
public class Dia15 extends AppCompatActivity {


    /**
     * Created and initialised in onCreate, then used for spoken cues whenever the "voz" preference
     * is on.
     */
    private TextToSpeaker speaker = null;
    private TextView timerLabel, timerText;
    /**
     * The tick, finish and onPause code all test these two flags the same way, so either one halts
     * the countdown; only startCountdown sets them back to false.
     */
    private boolean paused = false;
    private boolean stopped = false;
    private ProgressBar progressBar;
    /**
     * Remaining countdown time in milliseconds, starting at 10 seconds; each active tick
     * overwrites it, so after a halt it holds what is left and the next start continues from
     * there.
     */
    private long timerMillis = 10000;
    private TickCountdown countDownTimer;
    /**
     * Set only by onPause when it interrupts a running countdown, and read once by onResume, which
     * clears it.
     */
    private boolean restartOnResume = false;
    /**
     * Default shared preferences, assigned in onCreate; "pito" gates the alert sound and "voz"
     * gates speech, and both default to true when absent.
     */
    private SharedPreferences prefs;



    /**
     * Public static, so the values outlive this instance and can be read without a reference to
     * it; onCreate overwrites them each time this activity is created.
     */
    public static String dayNumber;
    public static String exerciseSeconds;
    public static String restSeconds;
    public static int routineDescRes;

    public static int coachRes;
    public static int headerImageRes;

    public static int planRes;

    public static int dayTitleRes;

    public static int routineTitleRes;

    /**
     * Fifteen exercise slots; the title, description, image and video in slot n all come from the
     * same exercise entry, but slot numbers differ from resource numbers, e.g. slot 03 uses est_08
     * and slot 15 uses est_23.
     */
    public static String title01, title02, title03, title04, title05, title06, title07, title08,
            title09, title10, title11, title12, title13, title14, title15;

    public static String desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08,
            desc09, desc10, desc11, desc12, desc13, desc14, desc15;

    public static String gif01, gif02, gif03, gif04, gif05, gif06, gif07, gif08,
            gif09, gif10, gif11, gif12, gif13, gif14, gif15;

    public static String video01, video02, video03, video04, video05, video06, video07, video08,
            video09, video10, video11, video12, video13, video14, video15;


    /**
     * Holder view for the banner; its laid-out width decides the requested ad size.
     */
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Opens the private preferences file that holds the subscription flags; it is looked up on
     * each call rather than cached.
     */
    private final SharedPreferences preferences() {
        return getSharedPreferences("MyPrf2023_1",Context.MODE_PRIVATE);
    }



    /**
     * Converts the container width from pixels to density-independent units and asks for an
     * anchored adaptive banner of that width in the current orientation. For example, a 1080-pixel
     * container at density 2.75 gives 392.7, truncated to 392.
     */
    private AdSize adSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast truncates, so the requested width never exceeds the container.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a new AdView, replaces whatever the container holds with it, sets its size and
     * requests an ad; the size must be set before loadAd is called.
     */
    private void loadAd() {
        // Create an ad view.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Clean up adContainer and add the adView.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = adSize();
        adView.setAdSize(adSize);

        // Start loading the ad.
        AdRequest adRequest =
                new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    /**
     * Starts or resumes the countdown from timerMillis with a 100 ms tick. Clearing both halt
     * flags here is also how a pause is lifted. Any earlier timer is cancelled, so two never run
     * at once.
     */
    private void startCountdown() {
        paused = false;
        stopped = false;
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new TickCountdown(timerMillis, 100) {
            @Override
            public void onTick(long millisecondsUntilDone) {

                // A halt is noticed here, up to one tick (100 ms) after the flag is set; the timer
                // then cancels itself, leaving timerMillis at the last value it showed.
                if (!paused && !stopped) {
                    timerText.setText(String.valueOf(millisecondsUntilDone / 1000));
                    timerLabel.setText("");
                    // The bar counts tenths of a second, so 7350 ms left shows "7" seconds with
                    // progress 73, and a full 10000 ms is progress 100.
                    progressBar.setProgress((int) (millisecondsUntilDone / 100));
                    timerMillis = millisecondsUntilDone;
                } else {
                    this.cancel();

                }
            }

            @Override
            public void onFinish() {
                // Covers a finish that arrives after a halt was requested but before a tick could
                // cancel the timer.
                if (paused || stopped) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {

                    // Announces the first exercise's name as the player is about to open.
                    String startm = title01;
                    speaker.speak(startm);

                }

                progressBar.setProgress(0);

                Intent FinalAct;
                // Opening ActFrags with no transition and then calling finishAffinity removes this
                // screen and the ones below it in the task, so backing out of the player does not
                // land here.
                FinalAct = new Intent(Dia15.this, ActFrags.class);
                startActivity(FinalAct);
                Dia15.this.overridePendingTransition(0, 0);
                finishAffinity();


            }
        };
        countDownTimer.start();

        // Speaks the start message right after the timer begins, on every start, including resumes
        // after a pause.
        if (prefs.getBoolean("voz", true)) {
            String s = getResources().getString(R.string.start2)
            ;
            speaker.speak(s);
        }


    }




    /**
     * This and isSubscribed read a boolean from the private file and default to false when the key
     * is absent, so the ad stays visible unless a flag was stored as true.
     */
    public boolean hasFlag(String s) {
        return preferences().getBoolean(s, false);
    }

    public boolean isSubscribed(String s) {
        return preferences().getBoolean(s, false);
    }





    /**
     * Setting stopped makes a running countdown cancel itself and keeps onPause from scheduling a
     * restart; the activity then closes and opens the Plan1Est screen.
     */
    @Override
    public void onBackPressed() {
        stopped = true;
        finish();
        Intent EndAct = new Intent(this, Plan1Est.class);
        startActivity(EndAct);

    }



    /**
     * Sets up ads, fills the static day data, binds it to the views and registers click handlers.
     * It then prepares the timer views and speech. The countdown itself starts only from the
     * continue button, or from onResume after an interruption.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

// Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, so nothing waits for initialisation; the ad request is
        // made later from the posted runnable.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers test device ids with the SDK before any ad request is made.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the three plan flags or the general active flag hides the container with
        // GONE, which also removes it from the layout.
        int visibility = View.VISIBLE;
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) ||
                isSubscribed(SubsActivity.PREF_SUB_YEARLY)||isSubscribed(SubsActivity.PREF_SUB_LIFETIME)
                ||hasFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            visibility = View.GONE;
        }
        adContainer.setVisibility(visibility);
        // The ad size depends on the container width, so load it once the container is laid out.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // InfoDialog also reads these static values, so they must be set before the info button
        // can open it.
        dayNumber = "15";


        dayTitleRes = R.string.dia15;
        routineTitleRes = R.string.musculo_12;
        coachRes = R.string.est_flexibility;
        routineDescRes = R.string.Desc_estiramientoa;
        planRes = R.string.est_plans_01;
        headerImageRes = R.drawable.est_plans_01;

        ImageView imageView =  findViewById(R.id.image);
        imageView.setImageResource(headerImageRes);

        TextView textView =  findViewById(R.id.titulo);
        textView.setText(routineTitleRes);

        TextView textView2 =  findViewById(R.id.desc);
        textView2.setText(routineDescRes);

        TextView textView3 =  findViewById(R.id.textDia);
        textView3.setText(dayNumber);

        // Every row shows exerciseSeconds; restSeconds appears only in the info dialog and in the
        // values passed to StretchRoutine.
        exerciseSeconds = "30";
        restSeconds = "15";
        // Each slot takes its text from string resources and its image and video references from
        // constants in the menu package.
        title01 = getResources().getString(R.string.est_01);
        desc01 = getResources().getString(R.string.Desc_est_01);
        gif01 = menu.ExerciseImages.stabilityImage01;
        video01 = menu.StringConstants.video01;
        title02 = getResources().getString(R.string.est_02);
        desc02 = getResources().getString(R.string.Desc_est_02);
        gif02 = menu.ExerciseImages.stabilityImage02;
        video02 = menu.StringConstants.video02;
        title03 = getResources().getString(R.string.est_08);
        desc03 = getResources().getString(R.string.Desc_est_08);
        gif03 = menu.ExerciseImages.stabilityImage08;
        video03 = menu.StringConstants.video08;
        title04 = getResources().getString(R.string.est_09);
        desc04 = getResources().getString(R.string.Desc_est_09);
        gif04 = menu.ExerciseImages.stabilityImage09;
        video04 = menu.StringConstants.video09;
        title05 = getResources().getString(R.string.est_12);
        desc05 = getResources().getString(R.string.Desc_est_12);

        gif05 = menu.ExerciseImages.stabilityImage12;
        video05 = menu.StringConstants.video12;
        title06 = getResources().getString(R.string.est_13);
        desc06 = getResources().getString(R.string.Desc_est_13);
        gif06 = menu.ExerciseImages.stabilityImage13;
        video06 = menu.StringConstants.video13;



        title07 = getResources().getString(R.string.est_15);
        desc07 = getResources().getString(R.string.Desc_est_15);
        gif07 = menu.ExerciseImages.stabilityImage15;
        video07 = menu.StringConstants.video15;
        title08 = getResources().getString(R.string.est_16);
        desc08 = getResources().getString(R.string.Desc_est_16);
        gif08 = menu.ExerciseImages.stabilityImage16;
        video08 = menu.StringConstants.video16;
        title09 = getResources().getString(R.string.est_17);
        desc09 = getResources().getString(R.string.Desc_est_17);
        gif09 = menu.ExerciseImages.stabilityImage17;
        video09 = menu.StringConstants.video17;

        title10 = getResources().getString(R.string.est_18);
        desc10 = getResources().getString(R.string.Desc_est_18);
        gif10 = menu.ExerciseImages.stabilityImage18;
        video10 = menu.StringConstants.video18;
        title11 = getResources().getString(R.string.est_19);
        desc11 = getResources().getString(R.string.Desc_est_19);
        gif11 = menu.ExerciseImages.stabilityImage19;
        video11 = menu.StringConstants.video19;
        title12 = getResources().getString(R.string.est_20);
        desc12 = getResources().getString(R.string.Desc_est_20);
        gif12 = menu.ExerciseImages.stabilityImage20;
        video12 = menu.StringConstants.video20;

        title13 = getResources().getString(R.string.est_21);
        desc13 = getResources().getString(R.string.Desc_est_21);
        gif13 = menu.ExerciseImages.stabilityImage21;
        video13 = menu.StringConstants.video21;
        title14 = getResources().getString(R.string.est_22);
        desc14 = getResources().getString(R.string.Desc_est_22);
        gif14 = menu.ExerciseImages.stabilityImage22;
        video14 = menu.StringConstants.video22;
        title15 = getResources().getString(R.string.est_23);
        desc15 = getResources().getString(R.string.Desc_est_23);
        gif15 = menu.ExerciseImages.stabilityImage23;
        video15 = menu.StringConstants.video23;

        // Row titles follow slot order, so list position n shows titleNN.
        TextView ejer01 = findViewById(R.id.text01);
        ejer01.setText(title01);

        TextView ejer02 = findViewById(R.id.text02);
        ejer02.setText(title02);

        TextView ejer03 = findViewById(R.id.text03);
        ejer03.setText(title03);

        TextView ejer04 = findViewById(R.id.text04);
        ejer04.setText(title04);

        TextView ejer05 = findViewById(R.id.text05);
        ejer05.setText(title05);

        TextView ejer06 = findViewById(R.id.text06);
        ejer06.setText(title06);

        TextView ejer07 = findViewById(R.id.text07);
        ejer07.setText(title07);

        TextView ejer08 = findViewById(R.id.text08);
        ejer08.setText(title08);

        TextView ejer09 = findViewById(R.id.text09);
        ejer09.setText(title09);

        TextView ejer10 = findViewById(R.id.text10);
        ejer10.setText(title10);

        TextView ejer11 = findViewById(R.id.text11);
        ejer11.setText(title11);

        TextView ejer12 = findViewById(R.id.text12);
        ejer12.setText(title12);

        TextView ejer13 = findViewById(R.id.text13);
        ejer13.setText(title13);

        TextView ejer14 = findViewById(R.id.text14);
        ejer14.setText(title14);

        TextView ejer15 = findViewById(R.id.text15);
        ejer15.setText(title15);


        // Glide loads each image reference into its view and ties the request to this activity's
        // lifecycle.
        GifImageView gifImageView = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(gif01).into(gifImageView);

        GifImageView gifImageView2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(gif02).into(gifImageView2);

        GifImageView gifImageView3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(gif03).into(gifImageView3);

        GifImageView gifImageView4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(gif04).into(gifImageView4);

        GifImageView gifImageView5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(gif05).into(gifImageView5);

        GifImageView gifImageView6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(gif06).into(gifImageView6);

        GifImageView gifImageView7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(gif07).into(gifImageView7);

        GifImageView gifImageView8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(gif08).into(gifImageView8);

        GifImageView gifImageView9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(gif09).into(gifImageView9);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(gif10).into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(gif11).into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(gif12).into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(gif13).into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(gif14).into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(gif15).into(gifImageView15);

        // The same exercise duration string goes into all fifteen rows.
        TextView secs = findViewById(R.id.secs01);
        secs.setText(exerciseSeconds);

        TextView secs2 = findViewById(R.id.secs02);
        secs2.setText(exerciseSeconds);

        TextView secs3 = findViewById(R.id.secs03);
        secs3.setText(exerciseSeconds);

        TextView secs4 = findViewById(R.id.secs04);
        secs4.setText(exerciseSeconds);

        TextView secs5 = findViewById(R.id.secs05);
        secs5.setText(exerciseSeconds);

        TextView secs6 = findViewById(R.id.secs06);
        secs6.setText(exerciseSeconds);

        TextView secs7 = findViewById(R.id.secs07);
        secs7.setText(exerciseSeconds);

        TextView secs8 = findViewById(R.id.secs08);
        secs8.setText(exerciseSeconds);

        TextView secs9 = findViewById(R.id.secs09);
        secs9.setText(exerciseSeconds);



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


        // Each row layout opens the detail screen for its own slot.
        LinearLayout item1 = findViewById(R.id.layoutEjer01);
        LinearLayout item2 = findViewById(R.id.layoutEjer02);
        LinearLayout item3 = findViewById(R.id.layoutEjer03);
        LinearLayout item4 = findViewById(R.id.layoutEjer04);
        LinearLayout item5 = findViewById(R.id.layoutEjer05);
        LinearLayout item6 = findViewById(R.id.layoutEjer06);
        LinearLayout item7 = findViewById(R.id.layoutEjer07);
        LinearLayout item8 = findViewById(R.id.layoutEjer08);
        LinearLayout item9 = findViewById(R.id.layoutEjer09);
        LinearLayout item10 = findViewById(R.id.layoutEjer10);
        LinearLayout item11 = findViewById(R.id.layoutEjer11);
        LinearLayout item12 = findViewById(R.id.layoutEjer12);
        LinearLayout item13 = findViewById(R.id.layoutEjer13);
        LinearLayout item14 = findViewById(R.id.layoutEjer14);
        LinearLayout item15 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(routineTitleRes, routineDescRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{title01, title02, title03, title04, title05, title06, title07, title08, title09, title10, title11, title12, title13, title14, title15},
        new String[]{desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08, desc09, desc10, desc11, desc12, desc13, desc14, desc15},
        new String[]{gif01, gif02, gif03, gif04, gif05, gif06, gif07, gif08, gif09, gif10, gif11, gif12, gif13, gif14, gif15},
        new String[]{video01, video02, video03, video04, video05, video06, video07, video08, video09, video10, video11, video12, video13, video14, video15});
// Runs after StretchRoutine.set has received the routine title and description, both timings and
// four parallel arrays in slot order. Those arrays must stay aligned, so that index i describes
// one exercise.
StretchRoutine.planDay("EstPlan1", 15);


        // Both flags are set before leaving, so a running countdown cancels itself and onPause
        // will not restart it; on return the user resumes with the continue button. The extras
        // carry the slot's title, description, image and video under the keys titulo, desc, gif
        // and video.
        item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                stopped = true;
                Intent Info = new Intent(getApplicationContext(), DetailActCls.class);
                Info.putExtra("titulo", title01);
                Info.putExtra("desc", desc01);
                Info.putExtra("gif", gif01);
                Info.putExtra("video", video01);
                startActivity(Info);

            }
        });
        item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                stopped = true;
                Intent Info = new Intent(getApplicationContext(), DetailActCls.class);
                Info.putExtra("titulo", title02);
                Info.putExtra("desc", desc02);
                Info.putExtra("gif", gif02);
                Info.putExtra("video", video02);
                startActivity(Info);
            }
        });
        item3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                stopped = true;
                Intent Info = new Intent(getApplicationContext(), DetailActCls.class);
                Info.putExtra("titulo", title03);
                Info.putExtra("desc", desc03);
                Info.putExtra("gif", gif03);
                Info.putExtra("video", video03);
                startActivity(Info);
            }
        });
        item4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                stopped = true;
                Intent Info = new Intent(getApplicationContext(), DetailActCls.class);
                Info.putExtra("titulo", title04);
                Info.putExtra("desc", desc04);
                Info.putExtra("gif", gif04);
                Info.putExtra("video", video04);
                startActivity(Info);
            }
        });

        item5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                stopped = true;
                Intent Info = new Intent(getApplicationContext(), DetailActCls.class);
                Info.putExtra("titulo", title05);
                Info.putExtra("desc", desc05);
                Info.putExtra("gif", gif05);
                Info.putExtra("video", video05);
                startActivity(Info);
            }
        });
        item6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                stopped = true;
                Intent Info = new Intent(getApplicationContext(), DetailActCls.class);
                Info.putExtra("titulo", title06);
                Info.putExtra("desc", desc06);
                Info.putExtra("gif", gif06);
                Info.putExtra("video", video06);
                startActivity(Info);
            }
        });
        item7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                stopped = true;
                Intent Info = new Intent(getApplicationContext(), DetailActCls.class);
                Info.putExtra("titulo", title07);
                Info.putExtra("desc", desc07);
                Info.putExtra("gif", gif07);
                Info.putExtra("video", video07);
                startActivity(Info);
            }
        });
        item8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                stopped = true;
                Intent Info = new Intent(getApplicationContext(), DetailActCls.class);
                Info.putExtra("titulo", title08);
                Info.putExtra("desc", desc08);
                Info.putExtra("gif", gif08);
                Info.putExtra("video", video08);
                startActivity(Info);
            }
        });
        item9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                stopped = true;
                Intent Info = new Intent(getApplicationContext(), DetailActCls.class);
                Info.putExtra("titulo", title09);
                Info.putExtra("desc", desc09);
                Info.putExtra("gif", gif09);
                Info.putExtra("video", video09);
                startActivity(Info);
            }
        });
        item10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                stopped = true;
                Intent Info = new Intent(getApplicationContext(), DetailActCls.class);
                Info.putExtra("titulo", title10);
                Info.putExtra("desc", desc10);
                Info.putExtra("gif", gif10);
                Info.putExtra("video", video10);
                startActivity(Info);
            }
        });
        item11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                stopped = true;
                Intent Info = new Intent(getApplicationContext(), DetailActCls.class);
                Info.putExtra("titulo", title11);
                Info.putExtra("desc", desc11);
                Info.putExtra("gif", gif11);
                Info.putExtra("video", video11);
                startActivity(Info);
            }
        });
        item12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                stopped = true;
                Intent Info = new Intent(getApplicationContext(), DetailActCls.class);
                Info.putExtra("titulo", title12);
                Info.putExtra("desc", desc12);
                Info.putExtra("gif", gif12);
                Info.putExtra("video", video12);
                startActivity(Info);
            }
        });
        item13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                stopped = true;
                Intent Info = new Intent(getApplicationContext(), DetailActCls.class);
                Info.putExtra("titulo", title13);
                Info.putExtra("desc", desc13);
                Info.putExtra("gif", gif13);
                Info.putExtra("video", video13);
                startActivity(Info);
            }
        });
        item14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                stopped = true;
                Intent Info = new Intent(getApplicationContext(), DetailActCls.class);
                Info.putExtra("titulo", title14);
                Info.putExtra("desc", desc14);
                Info.putExtra("gif", gif14);
                Info.putExtra("video", video14);
                startActivity(Info);
            }
        });
        item15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                stopped = true;
                Intent Info = new Intent(getApplicationContext(), DetailActCls.class);
                Info.putExtra("titulo", title15);
                Info.putExtra("desc", desc15);
                Info.putExtra("gif", gif15);
                Info.putExtra("video", video15);
                startActivity(Info);
            }
        });

        // The timer views and speech are set up within onCreate, so they exist before any click
        // handler can use them.
        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees, the bar is drawn mirrored as its progress falls.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // This label shows until the first active tick clears it.
        timerLabel.setText(R.string.start);

        speaker = new TextToSpeaker();
        speaker.init(this);


        // The close button goes through the same path as the back button, including the stop flag
        // and the move to Plan1Est.
        ImageView btn02 = findViewById(R.id.buttonClose);
        btn02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Opens the menu dialog without touching the halt flags, so a running countdown keeps
        // going.
        ImageView btn05 = findViewById(R.id.buttonMenu);
        btn05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Dia15.this);
            }
        });


        // Only paused is set here, which is enough for onPause to skip the restart, so the
        // continue button is needed after returning.
        ImageView buttonEdit = findViewById(R.id.buttonEditar);
        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                Intent Ajustes = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(Ajustes);
            }
        });

        // Assigned before any listener can fire, because clicks only arrive after onCreate
        // returns; the timer callbacks and the pause button depend on it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        // Halts the countdown and shows the day summary dialog.
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;

                new InfoDialog(Dia15.this);
            }
        });

        // Also resumes after a pause, because startCountdown starts from the saved timerMillis.
        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });
        // Speaks the pause message first when voice is on; the timer stops at its next tick.
        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {

                    String s2 = getResources().getString(R.string.sn_pause);
                    speaker.speak(s2);

                }
                paused = true;
            }
        });


        // Sends the launching intent through onNewIntent, so that hook also sees the first intent.
        Intent myIntent = getIntent();
        onNewIntent(myIntent);


    }

    /**
     * A non-static inner class, so it can reach the activity's fields; constructing one builds and
     * shows the dialog, and callers keep no reference.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);

            // No title bar and a transparent window background, so only the layout's own content
            // shows; the dialog spans the width, sits at the bottom and uses the DialogAnimation
            // style.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The fields come from the statics set in onCreate: day number, plan, routine title,
            // description, exercise and rest seconds, and the coach text.
            TextView textDia =  dialog.findViewById(R.id.textDia);
            textDia.setText(dayNumber);
            TextView textPlanes =  dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planRes);
            TextView textRutina =  dialog.findViewById(R.id.textRutina);
            textRutina.setText(routineTitleRes);
            TextView textDesc =  dialog.findViewById(R.id.textDesc);
            textDesc.setText(routineDescRes);
            TextView textTimeEx =  dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest =  dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);
            TextView textCoach =  dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);


            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            // The OK button only dismisses, and setCancelable(true) also lets the back button
            // close the dialog.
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
     * Releases the ad view before the activity's own teardown runs.
     */
    @Override
    public void onDestroy() {

        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }
    /**
     * Pauses the ad and, when a countdown is actually running, cancels it and marks it for
     * restart. A halted countdown is left alone, so returning from a detail or settings screen
     * does not restart it.
     */
    @Override
    public void onPause() {

        if (adView != null) {
            adView.pause();
        }

        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(paused || stopped)) {
            countDownTimer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    /**
     * After super, a countdown that onPause interrupted starts again from timerMillis; the flag is
     * cleared first, so it restarts only once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }

        if (adView != null) {
            adView.resume();
        }

    }
}
