/*
 * Runs the screen for day 23 of the third stretching plan: it fills public static fields with
 * fifteen exercises (title, description, image and video reference), shows them as tappable rows,
 * and passes the same lists to StretchRoutine. A start countdown of 10 seconds runs only after the
 * continue button is pressed; pausing, leaving, tapping a row or opening settings or info sets
 * mInterrupted or mLeaving, and the next tick cancels the timer. When the timer reaches zero it
 * plays a beep, speaks the first title, opens ActFrags and finishes the task's activities. A
 * banner ad is loaded into a container that subscribers see hidden.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Plan3Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import app.stretch.StretchRoutine;

/**
 * Activity for a single plan day; every value describing the day is written in onCreate, so the
 * static fields hold this day's data only after this screen has been created.
 */
public class Dia23 extends AppCompatActivity {

    /**
     * Fifteen exercise slots, indexed 01 to 15 in row order; public and static, so they are
     * readable from outside the class and are overwritten each time onCreate runs.
     */
    public static String title01; public static String gif01; public static String desc01;  public static String video01;
    public static String title02; public static String gif02; public static String desc02;  public static String video02;
    public static String title03; public static String gif03; public static String desc03;  public static String video03;
    public static String title04; public static String gif04; public static String desc04;  public static String video04;
    public static String title05; public static String gif05; public static String desc05;  public static String video05;
    public static String title06; public static String gif06; public static String desc06;  public static String video06;
    public static String title07; public static String gif07; public static String desc07;  public static String video07;
    public static String title08; public static String gif08; public static String desc08;  public static String video08;
    public static String title09; public static String gif09; public static String desc09;  public static String video09;
    public static String title10; public static String gif10; public static String desc10;  public static String video10;
    public static String title11; public static String gif11; public static String desc11;  public static String video11;
    public static String title12; public static String gif12; public static String desc12;  public static String video12;
    public static String title13; public static String gif13; public static String desc13;  public static String video13;
    public static String title14; public static String gif14; public static String desc14;  public static String video14;
    public static String title15; public static String gif15; public static String desc15;  public static String video15;

    /**
     * Exercise and rest times kept as strings because they go straight into
     * TextView.setText(CharSequence) and into the info dialog.
     */
    public static String exerciseSecs;
    public static String restSecs;
    public static String dayNumber;
    /**
     * Android resource ids, not display values: setText(int) on these looks up a string resource,
     * so each must name an existing resource.
     */
    public static int coachRes;
    public static int titleRes;
    public static int dayRes;
    public static int descRes;
    public static int plansRes;
    public static int imageRes;

    private TextView timerText;
    private TextView timerLabel;

    private ProgressBar progressBar;

    private FrameLayout adContainer;
    private AdView adView;
    private TextToSpeaker speaker = null;
    /**
     * Set when the user pauses or opens another screen; the running countdown checks it on every
     * tick and cancels itself, and onPause then does not schedule a restart.
     */
    private boolean mInterrupted=false;
    /**
     * Set when this screen is being left (back button or a row tap); it blocks both onTick updates
     * and the work in onFinish.
     */
    private boolean mLeaving = false;
    /**
     * Milliseconds left on the countdown, starting at 10000; updated on each tick so that pressing
     * continue after a pause resumes from the last shown value rather than from 10 seconds.
     */
    private long remaining=10000;
    private TickCountdown countdown;
    /**
     * True only when onPause cancelled a countdown that was running normally; onResume reads and
     * clears it.
     */
    private boolean restartOnResume = false;
    /**
     * Default app settings, read for the beep and voice switches; assigned near the end of
     * onCreate, before any listener or countdown can read it.
     */
    private SharedPreferences prefs;

    /**
     * Computes an anchored adaptive banner size from the container width in dp, falling back to
     * the screen width when the container has no width yet.
     */
    private AdSize getAdSize() {

        // Metrics give both the pixel width of the screen and the density used to convert pixels
        // to dp.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Dividing pixels by the density gives dp: a 1080 px wide container at density 2.75 gives
        // 392 dp.
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The cast truncates toward zero, so 1080 px at density 2.75 (392.7 dp) requests a 392 dp
        // wide banner.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK picks a banner height that suits the requested width in the current orientation;
        // the activity is fixed to portrait, so that is the portrait height.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }

    /**
     * Opens a private preferences file by name; both purchase checks below read it, so the file
     * name and keys must match whatever writes the subscription state.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Creates a fresh AdView, puts it in the container and requests an ad; called once from the
     * Runnable posted in onCreate.
     */
    private void loadBanner() {

        adView = new AdView(this);

        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing the container first keeps at most one AdView in it if this method runs again.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is taken after the view is attached so getAdSize can use the container's
        // laid-out width; the ad size must be set before loadAd.
        final AdSize adSize = getAdSize();

        adView.setAdSize(adSize);

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();


        // Build the ad request.
        final AdRequest adRequest = adRequestBuilder.build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the countdown from remaining; called from the continue button and from
     * onResume after a pause that onPause caught.
     */
    private void startCountdown() {
        // Both flags are cleared first, otherwise the new timer's first tick would see an old flag
        // and cancel itself at once.
        mInterrupted=false;
        mLeaving=false;
        // Cancelling the previous timer keeps two countdowns from ticking at the same time after
        // repeated presses of continue.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remaining,100) {// (milisegundos hasta el final, milisegundos entre las llamadas a onTick())

            @Override
            public void onTick(long millisUntilFinished) {

                // Each tick checks the flags because pause, row taps and back only set flags; the
                // timer is stopped here from inside its own callback.
                if (!mInterrupted && !mLeaving) {

                    // Integer division drops the fraction: 9950 ms shows 9 and 950 ms shows 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerLabel.setText("");
                    // One progress step per 100 ms, so the full 10000 ms maps to 100 and 7350 ms
                    // maps to 73.
                    progressBar.setProgress((int) (millisUntilFinished/100));
                    // Saved so a later startCountdown continues from here.
                    remaining = millisUntilFinished;
                } else {
                    // Stops further ticks; remaining keeps the last value stored on a normal tick.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A timer that ends after a pause or a screen change must not start the routine,
                // so it does nothing.
                if (mInterrupted || mLeaving) return;

                // Both switches default to true, so with no saved setting the beep plays and the
                // title is spoken.
                if (prefs.getBoolean("pito", true)) {

                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise, title01, as the routine begins.
                    speaker.speak(title01);
                }
                progressBar.setProgress(0);

                // Starts the exercise player with no extras; it reads the routine from elsewhere,
                // since nothing is attached to this intent.
                Intent intent = new Intent(Dia23.this, ActFrags.class);
                startActivity(intent);
                // Passing 0 for both animations turns off the transition between the two screens.
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, so back from the player does not return to this list.
                finishAffinity();

            }

        };
        countdown.start();

        // The start phrase is spoken right after the timer starts, each time continue is pressed
        // or the timer is resumed.
        if (prefs.getBoolean("voz", true)) {

            String hello = getResources().getString(R.string.start2);
            speaker.speak(hello);

        }
    }

    /**
     * Reads a boolean from the named preferences file, false when the key is absent.
     */
    public boolean hasPrefFlag(String prefKey) {
        return getPrefs().getBoolean(prefKey, false);
    }

    /**
     * Same lookup as hasPrefFlag; used with the subscription keys.
     */
    public boolean hasPurchase(String prefKey) {
        return getPrefs().getBoolean(prefKey, false);
    }


    /**
     * Marks the screen as leaving so a running countdown cancels on its next tick and onFinish
     * returns early, then closes this screen and opens the plan overview.
     */
    @Override
    public void onBackPressed() {
        mLeaving = true;
        finish();
        Intent intent = new Intent(this, Plan3Est.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, which also keeps the adaptive banner size and the layout from
        // changing with rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK; the completion callback is empty, so the banner request is made
        // whenever the posted Runnable runs.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Marks the listed device ids as test devices, so ad requests from them are served as test
        // ads.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build());

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four stored flags hides the banner container; with none set it is shown.
        if (hasPurchase(SubsActivity.PREF_SUB_MONTHLY) || hasPurchase(SubsActivity.PREF_SUB_YEARLY) || hasPurchase(SubsActivity.PREF_SUB_LIFETIME) || hasPrefFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        }else{
            adContainer.setVisibility(View.VISIBLE);
        }

        // post runs loadBanner after the current layout pass, when adContainer usually has a
        // measured width for getAdSize.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // Day data used by this screen and by InfoDialog; the day number is a String and the rest
        // are resource ids.
        dayNumber = "23";
        dayRes = R.string.dia23;
        plansRes = R.string.est_plans_03;
        descRes = R.string.Desc_estiramientoa;
        titleRes = R.string.est_warm_01;
        coachRes = R.string.est_plans_03_desc;
        imageRes = R.drawable.est_plans_03;

        ImageView imagen = findViewById(R.id.image);
        imagen.setImageResource(imageRes);

        TextView tit = findViewById(R.id.titulo);
        tit.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        TextView text = findViewById(R.id.textDia);
        text.setText(dayNumber);

        // Each of the fifteen rows shows the same 30 second exercise time; the rest time appears
        // only in the info dialog and in StretchRoutine.
        exerciseSecs = "30";
        restSecs = "15";

        // Each slot takes its title and description from string resources and its image and video
        // reference from shared constants with the matching number, so slot 01 uses exercise 70.
        title01 = getResources().getString(R.string.est_70);
        desc01 = getResources().getString(R.string.Desc_est_70);
        gif01 = ExerciseImages.stabilityImage70;
        video01 = StringConstants.video70;

        title02 = getResources().getString(R.string.est_71);
        desc02 = getResources().getString(R.string.Desc_est_71);
        gif02 = ExerciseImages.stabilityImage71;
        video02 = StringConstants.video71;

        title03 = getResources().getString(R.string.est_72);
        desc03 = getResources().getString(R.string.Desc_est_72);
        gif03 = ExerciseImages.stabilityImage72;
        video03 = StringConstants.video72;

        title04 = getResources().getString(R.string.est_73);
        desc04 = getResources().getString(R.string.Desc_est_73);
        gif04 = ExerciseImages.stabilityImage73;
        video04 = StringConstants.video73;

        title05 = getResources().getString(R.string.est_74);
        desc05 = getResources().getString(R.string.Desc_est_74);
        gif05 = ExerciseImages.stabilityImage74;
        video05 = StringConstants.video74;

        title06 = getResources().getString(R.string.est_75);
        desc06 = getResources().getString(R.string.Desc_est_75);
        gif06 = ExerciseImages.stabilityImage75;
        video06 = StringConstants.video75;

        title07 = getResources().getString(R.string.est_76);
        desc07 = getResources().getString(R.string.Desc_est_76);
        gif07 = ExerciseImages.stabilityImage76;
        video07 = StringConstants.video76;

        title08 = getResources().getString(R.string.est_77);
        desc08 = getResources().getString(R.string.Desc_est_77);
        gif08 = ExerciseImages.stabilityImage77;
        video08 = StringConstants.video77;

        title09 = getResources().getString(R.string.est_78);
        desc09 = getResources().getString(R.string.Desc_est_78);
        gif09 = ExerciseImages.stabilityImage78;
        video09 = StringConstants.video78;

        // Slots 10 to 15 reuse exercises 06, 07, 26, 27, 14 and 61, so the list is not in numeric
        // order; reordering slots changes row order, the spoken first title and the StretchRoutine
        // arrays together.
        title10 = getResources().getString(R.string.est_06);
        desc10 = getResources().getString(R.string.Desc_est_06);
        gif10 = ExerciseImages.stabilityImage06;
        video10 = StringConstants.video06;

        title11 = getResources().getString(R.string.est_07);
        desc11 = getResources().getString(R.string.Desc_est_07);
        gif11 = ExerciseImages.stabilityImage07;
        video11 = StringConstants.video07;

        title12 = getResources().getString(R.string.est_26);
        desc12 = getResources().getString(R.string.Desc_est_26);
        gif12 = ExerciseImages.stabilityImage26;
        video12 = StringConstants.video26;

        title13 = getResources().getString(R.string.est_27);
        desc13 = getResources().getString(R.string.Desc_est_27);
        gif13 = ExerciseImages.stabilityImage27;
        video13 = StringConstants.video27;

        title14 = getResources().getString(R.string.est_14);
        desc14 = getResources().getString(R.string.Desc_est_14);
        gif14 = ExerciseImages.stabilityImage14;
        video14 = StringConstants.video14;

        title15 = getResources().getString(R.string.est_61);
        desc15 = getResources().getString(R.string.Desc_est_61);
        gif15 = ExerciseImages.stabilityImage61;
        video15 = StringConstants.video61;

        // Row labels are filled from the titles just loaded, so these lines must come after the
        // slot assignments.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(title01);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(title02);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(title03);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(title04);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(title05);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(title06);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(title07);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(title08);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(title09);

        TextView text10 = findViewById(R.id.text10);
        text10.setText(title10);

        TextView text11 = findViewById(R.id.text11);
        text11.setText(title11);

        TextView text12 = findViewById(R.id.text12);
        text12.setText(title12);

        TextView text13 = findViewById(R.id.text13);
        text13.setText(title13);

        TextView text14 = findViewById(R.id.text14);
        text14.setText(title14);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(title15);

        // Glide loads each image reference into its row's view; a null reference leaves that row
        // without an image.
        GifImageView gifImage01 = findViewById(R.id.gif01);
        Glide.with(this).load(gif01).into(gifImage01);
        GifImageView gifImage02 = findViewById(R.id.gif02);
        Glide.with(this).load(gif02).into(gifImage02);
        GifImageView gifImage03 = findViewById(R.id.gif03);
        Glide.with(this).load(gif03).into(gifImage03);
        GifImageView gifImage04 = findViewById(R.id.gif04);
        Glide.with(this).load(gif04).into(gifImage04);
        GifImageView gifImage05 = findViewById(R.id.gif05);
        Glide.with(this).load(gif05).into(gifImage05);
        GifImageView gifImage06 = findViewById(R.id.gif06);
        Glide.with(this).load(gif06).into(gifImage06);
        GifImageView gifImage07 = findViewById(R.id.gif07);
        Glide.with(this).load(gif07).into(gifImage07);
        GifImageView gifImage08 = findViewById(R.id.gif08);
        Glide.with(this).load(gif08).into(gifImage08);
        GifImageView gifImage09 = findViewById(R.id.gif09);
        Glide.with(this).load(gif09).into(gifImage09);
        GifImageView gifImage10 = findViewById(R.id.gif10);
        Glide.with(this).load(gif10).into(gifImage10);
        GifImageView gifImage11 = findViewById(R.id.gif11);
        Glide.with(this).load(gif11).into(gifImage11);
        GifImageView gifImage12 = findViewById(R.id.gif12);
        Glide.with(this).load(gif12).into(gifImage12);
        GifImageView gifImage13 = findViewById(R.id.gif13);
        Glide.with(this).load(gif13).into(gifImage13);
        GifImageView gifImage14 = findViewById(R.id.gif14);
        Glide.with(this).load(gif14).into(gifImage14);
        GifImageView gifImage15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(gifImage15);

        // Writes the exercise time into each row's seconds label.
        TextView segundos1 = findViewById(R.id.secs01);
        segundos1.setText(exerciseSecs);
        TextView segundos2 = findViewById(R.id.secs02);
        segundos2.setText(exerciseSecs);
        TextView segundos3 = findViewById(R.id.secs03);
        segundos3.setText(exerciseSecs);
        TextView segundos4 = findViewById(R.id.secs04);
        segundos4.setText(exerciseSecs);
        TextView segundos5 = findViewById(R.id.secs05);
        segundos5.setText(exerciseSecs);
        TextView segundos6 = findViewById(R.id.secs06);
        segundos6.setText(exerciseSecs);
        TextView segundos7 = findViewById(R.id.secs07);
        segundos7.setText(exerciseSecs);
        TextView segundos8 = findViewById(R.id.secs08);
        segundos8.setText(exerciseSecs);
        TextView segundos9 = findViewById(R.id.secs09);
        segundos9.setText(exerciseSecs);
        TextView segundos10 = findViewById(R.id.secs10);
        segundos10.setText(exerciseSecs);
        TextView segundos11 = findViewById(R.id.secs11);
        segundos11.setText(exerciseSecs);
        TextView segundos12 = findViewById(R.id.secs12);
        segundos12.setText(exerciseSecs);
        TextView segundos13 = findViewById(R.id.secs13);
        segundos13.setText(exerciseSecs);
        TextView segundos14 = findViewById(R.id.secs14);
        segundos14.setText(exerciseSecs);
        TextView segundos15 = findViewById(R.id.secs15);
        segundos15.setText(exerciseSecs);

        // The row containers receive the click listeners below; row n opens the detail screen for
        // slot n.
        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout08 = findViewById(R.id.layoutEjer08);
        LinearLayout layout09 = findViewById(R.id.layoutEjer09);
        LinearLayout layout10 = findViewById(R.id.layoutEjer10);
        LinearLayout layout11 = findViewById(R.id.layoutEjer11);
        LinearLayout layout12 = findViewById(R.id.layoutEjer12);
        LinearLayout layout13 = findViewById(R.id.layoutEjer13);
        LinearLayout layout14 = findViewById(R.id.layoutEjer14);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        // Both flags are set so the running countdown cancels as the detail screen opens. On
        // return it stays stopped until continue is pressed. The extra key strings are sent as
        // they stand, so renaming one changes what the receiving screen finds under that name.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSecs), String.valueOf(restSecs),
                new String[]{title01, title02, title03, title04, title05, title06, title07, title08, title09, title10, title11, title12, title13, title14, title15},
                new String[]{desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08, desc09, desc10, desc11, desc12, desc13, desc14, desc15},
                new String[]{gif01, gif02, gif03, gif04, gif05, gif06, gif07, gif08, gif09, gif10, gif11, gif12, gif13, gif14, gif15},
                new String[]{video01, video02, video03, video04, video05, video06, video07, video08, video09, video10, video11, video12, video13, video14, video15});
        // Registers this screen with StretchRoutine under the plan key and day number 23.
        StretchRoutine.planDay("EstPlan3", 23);
        // Each row listener sets both flags and opens the detail screen with the slot's title,
        // description, image and video under the extra keys the detail screen reads.
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInterrupted = true;
                mLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gif01);
                intent.putExtra("video", video01);
                startActivity(intent);
            }
        });

        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInterrupted = true;
                mLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gif02);
                intent.putExtra("video", video02);
                startActivity(intent);
            }
        });

        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInterrupted = true;
                mLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gif03);
                intent.putExtra("video", video03);
                startActivity(intent);
            }
        });

        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInterrupted = true;
                mLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gif04);
                intent.putExtra("video", video04);
                startActivity(intent);
            }
        });

        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInterrupted = true;
                mLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gif05);
                intent.putExtra("video", video05);
                startActivity(intent);
            }
        });

        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInterrupted = true;
                mLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gif06);
                intent.putExtra("video", video06);
                startActivity(intent);
            }
        });

        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInterrupted = true;
                mLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gif07);
                intent.putExtra("video", video07);
                startActivity(intent);
            }
        });

        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInterrupted = true;
                mLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gif08);
                intent.putExtra("video", video08);
                startActivity(intent);
            }
        });

        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInterrupted = true;
                mLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", gif09);
                intent.putExtra("video", video09);
                startActivity(intent);
            }
        });

        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInterrupted = true;
                mLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);
                startActivity(intent);
            }
        });

        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInterrupted = true;
                mLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);
                startActivity(intent);
            }
        });

        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInterrupted = true;
                mLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);
                startActivity(intent);
            }
        });

        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInterrupted = true;
                mLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);
                startActivity(intent);
            }
        });

        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInterrupted = true;
                mLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", video14);
                startActivity(intent);
            }
        });

        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInterrupted = true;
                mLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }
        });

        // Found here, after the row setup; startCountdown can only run later, from a button or
        // onResume, so these views are set before any tick.
        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees so the bar fills from the opposite edge as progress drops toward
        // zero.
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);

        // Shows the start prompt until the first tick replaces it with an empty string.
        timerLabel.setText(R.string.start);

        // The speaker is created and initialised once here and used by the countdown and the pause
        // button.
        speaker = new TextToSpeaker();
        speaker.init(this);

        // Close behaves like the back button, including stopping the countdown.
        findViewById(R.id.buttonClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.buttonMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the constructor is called, with this activity as its context; the object is
                // not kept.
                MenuDialog dialog = new MenuDialog(Dia23.this);
            }
        });

        findViewById(R.id.buttonEditar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only mInterrupted is set, so the timer stops on its next tick and onPause does
                // not schedule a restart; continue must be pressed on return.
                mInterrupted = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Must be assigned before any click can reach startCountdown or the pause button, which
        // both read it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Prefs loaded, app settings
        findViewById(R.id.buttonInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInterrupted = true;
                // Opening the info sheet stops the countdown on its next tick; it does not restart
                // when the sheet closes.
                new InfoDialog(Dia23.this);
            }
        });

        // Starts from remaining, so the first press counts down from 10 seconds and later presses
        // resume.
        findViewById(R.id.continuar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });

        findViewById(R.id.pausa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    speaker.speak(pause);
                }

                // The flag alone pauses: the next tick cancels the timer and keeps remaining at
                // the last shown value.
                mInterrupted = true;
            }

        });

        Intent newIntent = getIntent();
        // Hands the launch intent to onNewIntent; this class does not override it, so the
        // inherited method receives it.
        onNewIntent(newIntent);

    }

    /**
     * Pauses the banner, and cancels a countdown that was running normally, remembering to restart
     * it; a timer already stopped by a flag is left alone.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(mInterrupted || mLeaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        // super.onPause runs last, after this screen's own pause work.
        super.onPause();
    }

    /**
     * super.onResume runs first; a countdown cancelled by onPause restarts from remaining, then
     * the banner resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            // Clearing the flag before restarting keeps a later resume from starting a second
            // countdown.
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Releases the banner before the activity is torn down; adView is null if loadBanner never
     * ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Bottom sheet dialog showing the day's number, plan, routine, description, exercise and rest
     * times and coach text; constructing it shows it at once.
     */
    public class InfoDialog {

        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background and shape show
            // instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full screen width, height sized to the content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                                         WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Anchored to the bottom edge, with the animation style set just above applied when it
            // opens and closes.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(plansRes);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSecs);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSecs);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachRes);

            // OK only dismisses; the countdown stays stopped until continue is pressed.
            dialog.findViewById(R.id.buttonOk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Shown from the constructor after every field is filled, so the sheet never appears
            // half populated.
            dialog.show();
        }

    }

}
