/*
 * Shows one day of a stretching plan, day 16, with fifteen exercises. onCreate fills the screen
 * with each exercise's title, GIF and 20-second time, passes the same lists to StretchRoutine, and
 * wires the buttons. The start button runs a countdown that updates a text timer and a progress
 * bar every 100 ms. When it ends it may beep and speak the first exercise title, then opens
 * ActFrags and closes this activity along with the activities below it in the task. The paused and
 * leaving flags are shared by the click handlers, the lifecycle methods and the countdown, which
 * cancels itself on its next tick once either flag is set. A banner ad is sized to its container,
 * and subscription flags stored in a separate preferences file can hide that container.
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
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Plan4Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.stretch.StretchRoutine;

/**
 * Keeps the countdown state in instance fields and the day's exercise data in public static
 * fields. Because they are static, those values outlive any one instance and are overwritten each
 * time onCreate runs.
 */
public class Dia16 extends AppCompatActivity {


    /**
     * Shows the whole seconds left while the countdown runs.
     */
    private TextView timerText;
    /**
     * Shows the start prompt until the first tick clears it to an empty string.
     */
    private TextView timerLabel;
    private ProgressBar progressBar;
    /**
     * Stays null until onCreate calls init. startCountdown and the pause button call speak on it,
     * so both rely on onCreate having run first.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by the pause, info, edit and exercise-row clicks. Read by onTick, onFinish and onPause.
     * Only startCountdown clears it.
     */
    private boolean paused = false;
    /**
     * Set by back navigation and the exercise-row clicks. Every reader treats it the same as
     * paused; the two differ only in which handlers set them. Only startCountdown clears it.
     */
    private boolean leaving = false;
    /**
     * Remaining countdown time in milliseconds. It starts at 10000 (10 s), is overwritten on every
     * tick, and gives the length of the next countdown. A restart therefore continues from the
     * last tick instead of from 10 s.
     */
    private long timeLeft = 10000;
    /**
     * The countdown now running, if any. startCountdown cancels it before building a new one, so
     * at most one countdown is started by this class at a time.
     */
    private TickCountdown countdown;
    /**
     * Set only when onPause cancels a countdown that was running; onResume reads it and clears it.
     */
    private boolean restartOnResume = false;
    /**
     * Default shared preferences, assigned late in onCreate. The keys "pito" and "voz" are read
     * from here with a default of true.
     */
    private SharedPreferences prefs;


    /**
     * Holds the banner. onCreate shows or hides it according to the subscription flags.
     */
    private FrameLayout adContainer;
    /**
     * Null until the posted loadBannerAd runs, which is why onPause, onResume and onDestroy check
     * it before use.
     */
    private AdView adView;

    /**
     * Computes an anchored adaptive banner size in dp for the current orientation. The width comes
     * from the ad container, or from the full screen width when the container has no width yet.
     * For example, a container 1080 px wide at density 2.625 gives 1080 / 2.625 = 411.43, which is
     * truncated to 411 dp.
     */
    private com.google.android.gms.ads.AdSize adSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // getWidth is 0 before layout, and it stays 0 while the container is GONE, so the check
        // below can take over in either case.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }
        // The ad size API expects density-independent pixels, hence the division. The int cast
        // truncates any fraction.
        int adWidth = (int) (adWidthPixels / density);
        // Return the desired adaptive ad size
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the "MyPrf2023_1" file, which is separate from the default preferences held in prefs.
     * The subscription flags are read from here on every call.
     */
    private SharedPreferences sharedPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Replaces whatever is in adContainer with a new AdView, so repeated calls leave exactly one
     * banner in it. It reads the container width, so onCreate posts it to run after layout.
     */
    private void loadBannerAd() {

        // Create an ad view and post it to the ad container.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Size the ad to the container width.
        com.google.android.gms.ads.AdSize adSize = adSize();
        // The size must be set before loadAd is called below.
        adView.setAdSize(adSize);

        // Start loading the ad.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes counting from timeLeft, so after a pause it goes on from where it stopped,
     * not from 10 seconds. Each call cancels an earlier countdown and builds a new one.
     */
    private void startCountdown() {

        // Both flags are cleared first. If they were left set, the new countdown's first tick
        // would see them and cancel itself at once.
        paused = false;
        leaving = false;

        // Cancels any earlier countdown so two timers never write timeLeft and the views at the
        // same time. Pressing start twice would otherwise leave two running.
        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms starting from timeLeft, so a full 10000 ms run gives about 100 ticks.
        countdown = new TickCountdown(timeLeft,100) {
            @Override
            public void onTick(long millisUntilFinished) {

                // The flags are checked here rather than at the moment they are set. A pause
                // therefore takes effect on the next tick, up to 100 ms later, and the timer
                // cancels itself while timeLeft keeps the last tick's value.
                if(paused || leaving) {
                    this.cancel();
                    return;
                }

                // Integer division floors the value: 9950 ms shows "9" and 999 ms shows "0", so
                // "0" is shown for the whole last second.
                timerText.setText(String.valueOf(millisUntilFinished/1000));
                timerLabel.setText("");

                //ProgressBar
                progressBar.setProgress((int) (millisUntilFinished/100));

                // The progress bar above uses hundredths of a second, so 10000 ms gives 100 and
                // 4300 ms gives 43. timeLeft is updated last, once the tick has passed the flag
                // check.
                timeLeft = millisUntilFinished;

            }

            @Override
            public void onFinish() {
                // A pause or leave that happens between the last tick and the finish blocks the
                // sound, the speech and the move to the next screen.
                if(paused || leaving) return;

                // Both preferences default to true, so with no saved value the beep plays and the
                // voice speaks.
                if (prefs.getBoolean("pito",true))AlertSound.playAlert(getApplicationContext());
                if (prefs.getBoolean("voz",true)) {
                    // Speaks the first exercise's title as the countdown ends.
                    String decir = exerciseTitle1;
                    speaker.speak(decir);
                }

                progressBar.setProgress(0);

                // ActFrags is started before finishAffinity. finishAffinity closes this activity
                // and those below it in the task, so back from ActFrags does not return here.
                Intent descansointent = new Intent(Dia16.this, ActFrags.class);
                startActivity(descansointent);

                // Turns off the transition animation for the switch to ActFrags.
                overridePendingTransition(0, 0);
                finishAffinity();

            }
        };
        // The countdown starts before the start phrase is spoken. The phrase is spoken on every
        // start, including the restarts made by onResume.
        countdown.start();

        if (prefs.getBoolean("voz",true)) {
            String decir = getResources().getString(R.string.start2);
            speaker.speak(decir);
        }

    }

    /**
     * The constructor builds and shows the dialog by itself, so a bare new InfoDialog(...) is
     * enough. It reads the static day fields, which onCreate must already have set. The info
     * button sets paused before creating it, and dismissing the dialog does not restart the
     * countdown.
     */
    public class InfoDialog {

        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Full width, wrapped height and bottom gravity place the dialog along the lower edge,
            // using the DialogAnimation style. The setText calls that follow mix overloads:
            // dayNumber and the seconds are Strings shown as they are, while the ...Res ints are
            // resource ids that TextView resolves to text.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

//            DISPLAY VALUES IN UI
            ((TextView)dialog.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView)dialog.findViewById(R.id.textPlanes)).setText(planTitleRes);
            ((TextView)dialog.findViewById(R.id.textRutina)).setText(routineTitleRes);
            ((TextView)dialog.findViewById(R.id.textDesc)).setText(routineDescRes);

            ((TextView)dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView)dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);

            ((TextView)dialog.findViewById(R.id.textCoach)).setText(coachDescRes);

            ((Button)dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only closes the dialog. The countdown stays paused until start is pressed
                    // again.
                    dialog.dismiss();
                }
            });

            dialog.show();

        }
    }

    /**
     * Reads a boolean from the "MyPrf2023_1" file, treating a missing key as false.
     */
    public boolean isPrefEnabled(String pref) {

        return sharedPrefs().getBoolean(pref, false);

    }

    /**
     * Reads the key exactly as isPrefEnabled does, with the same false default, so both return the
     * same value for a given key.
     */
    public boolean isPrefSet(String pref) {

        return sharedPrefs().getBoolean(pref, false);

    }

    /**
     * leaving is set first so a running countdown cancels on its next tick and onPause does not
     * arrange a restart. The activity then finishes and opens Plan4Est.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        Intent intentBack = new Intent(Dia16.this, Plan4Est.class);
        startActivity(intentBack);
    }

    /**
     * The day number as a String; InfoDialog and the day label show it as it is.
     */
    public static String dayNumber;
    /**
     * These ints are resource ids rather than text. onCreate assigns each one before the views or
     * the dialog use it.
     */
    public static int coachDescRes;
    public static int dayTitleRes;
    public static int routineTitleRes;
    public static int routineDescRes;
    public static int planTitleRes;
    public static int imageRes;

    /**
     * Exercise and rest times are kept as String seconds for display, "20" and "15" here; the
     * countdown does not use them.
     */
    public static String restSeconds;
    public static String exerciseSeconds;

    /**
     * The four groups below run in parallel by number. Title, desc, gif and video with the same
     * index describe one exercise and are copied together into each row's click intent.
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
     * Builds the whole screen in one pass: ad setup, day data, the fifteen exercise rows, the
     * countdown views, the voice and the buttons. Nothing starts the countdown here; the first
     * start comes from the start button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The screen is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        setContentView(R.layout.activity_clase_est_planes);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + com.google.android.gms.ads.MobileAds.getVersion());
        // The completion listener is empty, so nothing in this class waits for initialization to
        // finish.
        MobileAds.initialize(
                this,
                new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
                });

        // Sample device ID which will always return test ad.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        // The configuration applies to later ad requests, and the first request only happens in
        // the posted loadBannerAd.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // [START find_views]
        adContainer = findViewById(R.id.ad_view_container);
        // The container is GONE if any of the three plan flags or the active flag is true in
        // "MyPrf2023_1". Otherwise it is VISIBLE.
        adContainer.setVisibility(
                isPrefSet(SubsActivity.PREF_SUB_MONTHLY)
                        || isPrefSet(SubsActivity.PREF_SUB_YEARLY)
                        || isPrefSet(SubsActivity.PREF_SUB_LIFETIME)
                        || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)
                                ? View.GONE
                                : View.VISIBLE);
        // [END find_views]

        // [START attach_ad_to_view_tree_observer]
        // Since we're loading the banner based on the adContainerView size, we need to wait until
        // this view is laid out before we can get the width.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // Runs once adContainer has been laid out, so adSize can read its real
                        // width. Calling it directly in onCreate would see width 0 and fall back
                        // to the screen width.
                        loadBannerAd();
                    }
                });
        // [END attach_ad_to_view_tree_observer]

        dayNumber = "16";
        // These fields are shared with InfoDialog, so they must be set before the info button can
        // open it.
        dayTitleRes = R.string.dia16;
        routineTitleRes = R.string.est_warm_02;
        coachDescRes = R.string.est_plans_04_desc;
        routineDescRes = R.string.Desc_estiramientoa;


        //PROPERTIES OF THE CURRENT ACTIVITY
        planTitleRes = R.string.est_plans_04;



        // The header image, title, description and day number shown on the main layout come from
        // the fields set just above.
        imageRes = R.drawable.est_plans_04;

        // DISPLAY VALUES
        ((ImageView)findViewById(R.id.image)).setImageResource(imageRes);

        ((TextView)findViewById(R.id.titulo)).setText(routineTitleRes);
        ((TextView)findViewById(R.id.desc)).setText(routineDescRes);
        ((TextView)findViewById(R.id.textDia)).setText(dayNumber);

        //TIEMPO ACTIVIDAD               20 seg
        exerciseSeconds = "20";
        //TIEMPO DESCANSO                15 seg
        restSeconds = "15";

        //AQUI PONGO LA CONFIG DE LOS EJERCICIOS -------------------------------------------|

        exerciseTitle1 = getResources().getString(R.string.est_70);
        // The fifteen exercises are picked in the order listed here. The same resource pair and
        // matching image and video constants make up each slot.
        exerciseDesc1 = getResources().getString(R.string.Desc_est_70);
        exerciseGif1 = ExerciseImages.stabilityImage70;
        exerciseVideo1 = StringConstants.stabilityVideo70;

        exerciseTitle2 = getResources().getString(R.string.est_71);
        exerciseDesc2 = getResources().getString(R.string.Desc_est_71);
        exerciseGif2 = ExerciseImages.stabilityImage71;
        exerciseVideo2 = StringConstants.stabilityVideo71;

        exerciseTitle3 = getResources().getString(R.string.est_72);
        exerciseDesc3 = getResources().getString(R.string.Desc_est_72);
        exerciseGif3 = ExerciseImages.stabilityImage72;
        exerciseVideo3 = StringConstants.stabilityVideo72;

        exerciseTitle4 = getResources().getString(R.string.est_73);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_73);
        exerciseGif4 = ExerciseImages.stabilityImage73;
        exerciseVideo4 = StringConstants.stabilityVideo73;

        exerciseTitle5 = getResources().getString(R.string.est_74);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_74);
        exerciseGif5 = ExerciseImages.stabilityImage74;
        exerciseVideo5 = StringConstants.stabilityVideo74;

        exerciseTitle6 = getResources().getString(R.string.est_45);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_45);
        exerciseGif6 = ExerciseImages.stabilityImage45;
        exerciseVideo6 = StringConstants.stabilityVideo45;

        exerciseTitle7 = getResources().getString(R.string.est_46);
        exerciseDesc7 = getResources().getString(R.string.Desc_est_46);
        exerciseGif7 = ExerciseImages.stabilityImage46;
        exerciseVideo7 = StringConstants.stabilityVideo46;

        exerciseTitle8 = getResources().getString(R.string.est_40);
        exerciseDesc8 = getResources().getString(R.string.Desc_est_40);
        exerciseGif8 = ExerciseImages.stabilityImage40;
        exerciseVideo8 = StringConstants.stabilityVideo40;

        exerciseTitle9 = getResources().getString(R.string.est_32);
        exerciseDesc9 = getResources().getString(R.string.Desc_est_32);
        exerciseGif9 = ExerciseImages.stabilityImage32;
        exerciseVideo9 = StringConstants.stabilityVideo32;

        exerciseTitle10 = getResources().getString(R.string.est_30);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_30);
        exerciseGif10 = ExerciseImages.stabilityImage30;
        exerciseVideo10 = StringConstants.stabilityVideo30;

        exerciseTitle11 = getResources().getString(R.string.est_27);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_27);
        exerciseGif11 = ExerciseImages.stabilityImage27;
        exerciseVideo11 = StringConstants.stabilityVideo27;

        exerciseTitle12 = getResources().getString(R.string.est_26);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_26);
        exerciseGif12 = ExerciseImages.stabilityImage26;
        exerciseVideo12 = StringConstants.stabilityVideo26;

        exerciseTitle13 = getResources().getString(R.string.est_20);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_20);
        exerciseGif13 = ExerciseImages.stabilityImage20;
        exerciseVideo13 = StringConstants.stabilityVideo20;

        exerciseTitle14 = getResources().getString(R.string.est_19);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_19);
        exerciseGif14 = ExerciseImages.stabilityImage19;
        exerciseVideo14 = StringConstants.stabilityVideo19;

        exerciseTitle15 = getResources().getString(R.string.est_06);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_06);
        exerciseGif15 = ExerciseImages.stabilityImage06;
        exerciseVideo15 = StringConstants.stabilityVideo06;


        //AQUI PONGO LA IMAGEN Y TEXTO PARA CADA EJERCICIO -----------------------------------|

        //EJERCICIO 1
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(routineTitleRes, routineDescRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // StretchRoutine.set above receives the four fifteen-element arrays in the same order.
        // Index k in each array refers to exercise k+1, so all four lists must stay aligned when
        // an exercise is added or swapped.
        StretchRoutine.planDay("EstPlan4", 16);
        ((TextView)findViewById(R.id.text01)).setText(exerciseTitle1);
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide is bound to this activity, so loads still in progress stop when the activity is
        // destroyed. The same pattern repeats for each of the fifteen rows.
        com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(gif01);

        //EJERCICIO 2
        ((TextView)findViewById(R.id.text02)).setText(exerciseTitle2);
        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(gif02);

        //EJERCICIO 3
        ((TextView)findViewById(R.id.text03)).setText(exerciseTitle3);
        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(gif03);

        //EJERCICIO 4
        ((TextView)findViewById(R.id.text04)).setText(exerciseTitle4);
        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(gif04);

        //EJERCICIO 5
        ((TextView)findViewById(R.id.text05)).setText(exerciseTitle5);
        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(gif05);

        //EJERCICIO 6
        ((TextView)findViewById(R.id.text06)).setText(exerciseTitle6);
        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(gif06);

        //EJERCICIO 7
        ((TextView)findViewById(R.id.text07)).setText(exerciseTitle7);
        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(gif07);

        //EJERCICIO 8
        ((TextView)findViewById(R.id.text08)).setText(exerciseTitle8);
        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(gif08);

        //EJERCICIO 9
        ((TextView)findViewById(R.id.text09)).setText(exerciseTitle9);
        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif9).into(gif09);

        //EJERCICIO 10
        ((TextView)findViewById(R.id.text10)).setText(exerciseTitle10);
        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(gif10);

        //EJERCICIO 11
        ((TextView)findViewById(R.id.text11)).setText(exerciseTitle11);
        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(gif11);

        //EJERCICIO 12
        ((TextView)findViewById(R.id.text12)).setText(exerciseTitle12);
        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(gif12);

        //EJERCICIO 13
        ((TextView)findViewById(R.id.text13)).setText(exerciseTitle13);
        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(gif13);

        //EJERCICIO 14
        ((TextView)findViewById(R.id.text14)).setText(exerciseTitle14);
        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(gif14);

        //EJERCICIO 15
        ((TextView)findViewById(R.id.text15)).setText(exerciseTitle15);
        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gif15);




        //AQUI PONGO EL TIEMPO DE CADA EJERCICIO == TEXTO -------------------------------------|

        //EJERCICIO 1
        ((TextView)findViewById(R.id.secs01)).setText(exerciseSeconds);
        //EJERCICIO 2
        ((TextView)findViewById(R.id.secs02)).setText(exerciseSeconds);
        //EJERCICIO 3
        ((TextView)findViewById(R.id.secs03)).setText(exerciseSeconds);
        //EJERCICIO 4
        ((TextView)findViewById(R.id.secs04)).setText(exerciseSeconds);
        //EJERCICIO 5
        ((TextView)findViewById(R.id.secs05)).setText(exerciseSeconds);
        //EJERCICIO 6
        ((TextView)findViewById(R.id.secs06)).setText(exerciseSeconds);
        //EJERCICIO 7
        ((TextView)findViewById(R.id.secs07)).setText(exerciseSeconds);
        //EJERCICIO 8
        ((TextView)findViewById(R.id.secs08)).setText(exerciseSeconds);
        //EJERCICIO 9
        ((TextView)findViewById(R.id.secs09)).setText(exerciseSeconds);
        //EJERCICIO 10
        ((TextView)findViewById(R.id.secs10)).setText(exerciseSeconds);
        //EJERCICIO 11
        ((TextView)findViewById(R.id.secs11)).setText(exerciseSeconds);
        //EJERCICIO 12
        ((TextView)findViewById(R.id.secs12)).setText(exerciseSeconds);
        //EJERCICIO 13
        ((TextView)findViewById(R.id.secs13)).setText(exerciseSeconds);
        //EJERCICIO 14
        ((TextView)findViewById(R.id.secs14)).setText(exerciseSeconds);
        //EJERCICIO 15
        ((TextView)findViewById(R.id.secs15)).setText(exerciseSeconds);




        // INDICAMOS LOS LAYOUT CLICKEABLES DE CADA EJERCICIO
        LinearLayout layoutEjercicio1 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjercicio2 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjercicio3 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjercicio4 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjercicio5 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjercicio6 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjercicio7 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjercicio8 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjercicio9 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjercicio10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjercicio11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjercicio12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjercicio13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjercicio14 = findViewById(R.id.layoutEjer14);
        // Each row's layout is tied to the exercise with the same number, and the ids layoutEjer01
        // to layoutEjer15 must exist in activity_clase_est_planes.
        LinearLayout layoutEjercicio15 = findViewById(R.id.layoutEjer15);



        // SETEANDO onCLick EN CADA EJERCICIO

        layoutEjercicio1.setOnClickListener (new View.OnClickListener() {
            // Setting both flags stops a running countdown on its next tick, and it also keeps
            // onPause from arranging a restart while DetailActCls is in front. The extras
            // "titulo", "desc", "gif" and "video" carry this row's exercise.
            public void onClick (View v){
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle1);
                i.putExtra("desc", exerciseDesc1);
                i.putExtra("gif", exerciseGif1);
                i.putExtra("video", exerciseVideo1);
                startActivity(i);
            }
        });

        // Same as the first row, using exercise 2's fields. Each later handler differs only in its
        // index.
        layoutEjercicio2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                paused = true;
                leaving = true;
                Intent i2 = new Intent(getApplicationContext(), DetailActCls.class);
                i2.putExtra("titulo", exerciseTitle2);
                i2.putExtra("desc", exerciseDesc2);
                i2.putExtra("gif", exerciseGif2);
                i2.putExtra("video", exerciseVideo2);
                startActivity(i2);
            }
        });

        layoutEjercicio3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                paused = true;
                leaving = true;
                Intent i3 = new Intent(getApplicationContext(), DetailActCls.class);
                i3.putExtra("titulo", exerciseTitle3);
                i3.putExtra("desc", exerciseDesc3);
                i3.putExtra("gif", exerciseGif3);
                i3.putExtra("video", exerciseVideo3);
                startActivity(i3);
            }
        });

        layoutEjercicio4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                paused = true;
                leaving = true;
                Intent i4 = new Intent(getApplicationContext(), DetailActCls.class);
                i4.putExtra("titulo", exerciseTitle4);
                i4.putExtra("desc", exerciseDesc4);
                i4.putExtra("gif", exerciseGif4);
                i4.putExtra("video", exerciseVideo4);
                startActivity(i4);
            }
        });

        layoutEjercicio5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                paused = true;
                leaving = true;
                Intent i5 = new Intent(getApplicationContext(), DetailActCls.class);
                i5.putExtra("titulo", exerciseTitle5);
                i5.putExtra("desc", exerciseDesc5);
                i5.putExtra("gif", exerciseGif5);
                i5.putExtra("video", exerciseVideo5);
                startActivity(i5);
            }
        });

        layoutEjercicio6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                paused = true;
                leaving = true;
                Intent i6 = new Intent(getApplicationContext(), DetailActCls.class);
                i6.putExtra("titulo", exerciseTitle6);
                i6.putExtra("desc", exerciseDesc6);
                i6.putExtra("gif", exerciseGif6);
                i6.putExtra("video", exerciseVideo6);
                startActivity(i6);
            }
        });

        layoutEjercicio7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                paused = true;
                leaving = true;
                Intent i7 = new Intent(getApplicationContext(), DetailActCls.class);
                i7.putExtra("titulo", exerciseTitle7);
                i7.putExtra("desc", exerciseDesc7);
                i7.putExtra("gif", exerciseGif7);
                i7.putExtra("video", exerciseVideo7);
                startActivity(i7);
            }
        });

        layoutEjercicio8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                paused = true;
                leaving = true;
                Intent i8 = new Intent(getApplicationContext(), DetailActCls.class);
                i8.putExtra("titulo", exerciseTitle8);
                i8.putExtra("desc", exerciseDesc8);
                i8.putExtra("gif", exerciseGif8);
                i8.putExtra("video", exerciseVideo8);
                startActivity(i8);
            }
        });

        layoutEjercicio9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                paused = true;
                leaving = true;
                Intent i9 = new Intent(getApplicationContext(), DetailActCls.class);
                i9.putExtra("titulo", exerciseTitle9);
                i9.putExtra("desc", exerciseDesc9);
                i9.putExtra("gif", exerciseGif9);
                i9.putExtra("video", exerciseVideo9);
                startActivity(i9);
            }
        });

        layoutEjercicio10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                paused = true;
                leaving = true;
                Intent i10 = new Intent(getApplicationContext(), DetailActCls.class);
                i10.putExtra("titulo", exerciseTitle10);
                i10.putExtra("desc", exerciseDesc10);
                i10.putExtra("gif", exerciseGif10);
                i10.putExtra("video", exerciseVideo10);
                startActivity(i10);
            }
        });

        layoutEjercicio11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                paused = true;
                leaving = true;
                Intent i11 = new Intent(getApplicationContext(), DetailActCls.class);
                i11.putExtra("titulo", exerciseTitle11);
                i11.putExtra("desc", exerciseDesc11);
                i11.putExtra("gif", exerciseGif11);
                i11.putExtra("video", exerciseVideo11);
                startActivity(i11);
            }
        });

        layoutEjercicio12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                paused = true;
                leaving = true;
                Intent i12 = new Intent(getApplicationContext(), DetailActCls.class);
                i12.putExtra("titulo", exerciseTitle12);
                i12.putExtra("desc", exerciseDesc12);
                i12.putExtra("gif", exerciseGif12);
                i12.putExtra("video", exerciseVideo12);
                startActivity(i12);
            }
        });

        layoutEjercicio13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                paused = true;
                leaving = true;
                Intent i13 = new Intent(getApplicationContext(), DetailActCls.class);
                i13.putExtra("titulo", exerciseTitle13);
                i13.putExtra("desc", exerciseDesc13);
                i13.putExtra("gif", exerciseGif13);
                i13.putExtra("video", exerciseVideo13);
                startActivity(i13);
            }
        });

        layoutEjercicio14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                paused = true;
                leaving = true;
                Intent i14 = new Intent(getApplicationContext(), DetailActCls.class);
                i14.putExtra("titulo", exerciseTitle14);
                i14.putExtra("desc", exerciseDesc14);
                i14.putExtra("gif", exerciseGif14);
                i14.putExtra("video", exerciseVideo14);
                startActivity(i14);
            }
        });

        layoutEjercicio15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                paused = true;
                leaving = true;
                Intent i15 = new Intent(getApplicationContext(), DetailActCls.class);
                i15.putExtra("titulo", exerciseTitle15);
                i15.putExtra("desc", exerciseDesc15);
                i15.putExtra("gif", exerciseGif15);
                i15.putExtra("video", exerciseVideo15);
                startActivity(i15);
            }
        });





        //CIRCULO DE PROGRESO INVERSO
        progressBar = findViewById(R.id.progressBar);
        // Rotated half a turn, so the shrinking progress is drawn mirrored from the default
        // direction.
        progressBar.setRotation(180);

        // INDICAMOS EL CONTADOR DE TEXTO
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The start prompt stays until the first tick replaces it with an empty string.
        timerLabel.setText(R.string.start);


        //IMPLEMENTAMOS LA VOZ AL INICIO
        speaker = new TextToSpeaker();
        // init must come before any speak call. Every speak call in this class is reached from a
        // click or from onResume, which run only after onCreate.
        speaker.init(this);


        ((ImageView)findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed, so closing sets leaving and navigates to Plan4Est
                // exactly as the back key does.
                onBackPressed();
            }
        });

        // INICIALIZANDO EL MENU DEL PROYECTO
        ((ImageView)findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the menu does not touch the flags, so a running countdown keeps going
                // behind it.
                new MenuDialog(Dia16.this);
            }
        });


        //BUTTON EDITAR USUARIO
        ((ImageView)findViewById(R.id.buttonEditar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets only paused. onPause then sees paused and makes no restart, so when the
                // user returns from settings, start must be pressed again.
                paused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });


        // Assigned after the listeners are attached but before any of them can fire.
        // startCountdown reads prefs, so calling it earlier in onCreate would find it null.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);


        // INICIALIZANDO UN BOTON MAS QUE SERA INFO
        ((ImageView)findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // paused is set first so a running countdown stops while the dialog is open.
                new InfoDialog(Dia16.this);
            }
        });


        //BOTON INICIO. INICIAR LA CUENTA Y EL PROGRESO
        ImageView buttonContinue = findViewById(R.id.continuar);
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts from timeLeft. After a pause this continues from where the countdown
                // stopped, and it says the start phrase again.
                startCountdown();
            }
        });

        //BOTON MEDIO. INDICA QUE SE PAUSA EL CONTADOR ACTUAL Y ASI SE QUEDA...
        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //VOZ DEL BOTON PAUSE
                if (prefs.getBoolean("voz",true)) {
                    String decir = getResources().getString(R.string.sn_pause);
                    speaker.speak(decir);
                }

                // Only raises the flag. The countdown cancels itself on its next tick, and
                // timeLeft keeps the remaining time for the next start.
                paused = true;
            }
        });


        // Passes the launching intent to onNewIntent. This class does not override it, so the
        // inherited implementation receives the call.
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
            // A countdown the user paused or left on purpose is excluded, so returning to the app
            // does not restart a timer the user stopped.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            // Restarts from timeLeft. startCountdown clears both flags and speaks the start phrase
            // again when "voz" is on.
            startCountdown();
        }
        if (adView != null) {
            // Resumes the banner that onPause paused.
            adView.resume();
        }
    }


}
