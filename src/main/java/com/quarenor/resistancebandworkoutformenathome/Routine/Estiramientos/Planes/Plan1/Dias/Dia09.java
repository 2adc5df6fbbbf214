/*
 * Shows day 9 of a stretching plan: fifteen exercise rows with names, animated images and a
 * seconds label, a banner ad for users with no subscription flag, and a start countdown that hands
 * over to the workout screen. onCreate fills the class-level exercise fields, binds them to the
 * layout, registers them with StretchRoutine and wires the buttons. The row, info, settings, pause
 * and back handlers stop the countdown by setting the interrupted or leaving flags, which the
 * countdown checks on each tick. startCountdown resumes from remainingMillis, which every
 * unflagged tick updates, so pause followed by continue picks up where it stopped. When the
 * countdown ends with no flag set, it plays the enabled cues, opens ActFrags and closes this
 * activity and the ones below it; onPause and onResume stop and restart a running countdown when
 * the app goes to the background.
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

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.stretch.StretchRoutine;

public class Dia09 extends AppCompatActivity {

    /**
     * Class-level, so these values are shared by every Dia09 instance and outlive it. Each
     * onCreate overwrites them, and the row handlers, the countdown and InfoDialog read them back
     * from here.
     */
    public static String dayText;
    public static int dayRes;
    public static int titleRes;
    public static int coachRes;
    public static int descRes;
    public static int planRes;
    /**
     * Kept as text: onCreate stores "15", InfoDialog shows it unchanged and it is passed on to
     * StretchRoutine.
     */
    public static String restSeconds;
    public static int planImageRes;
    /**
     * Holds the text "30" after onCreate, which writes it into all fifteen seconds labels; the
     * info dialog and the StretchRoutine call use it as well.
     */
    public static String exerciseSeconds;

    /**
     * Each numbered group of four fields (title, description, image reference, video reference)
     * describes one row slot. Slot N feeds the views whose ids end in N, the tap handler of that
     * row, and index N-1 of each array passed to StretchRoutine.
     */
    public static String exerciseTitle1;
    public static String exerciseDesc1;
    public static String exerciseGif1;
    public static String exerciseVideo1;

    public static String exerciseTitle2;
    public static String exerciseDesc2;
    public static String exerciseGif2;
    public static String exerciseVideo2;

    public static String exerciseTitle3;
    public static String exerciseDesc3;
    public static String exerciseGif3;
    public static String exerciseVideo3;

    public static String exerciseTitle4;
    public static String exerciseDesc4;
    public static String exerciseGif4;
    public static String exerciseVideo4;

    public static String exerciseTitle5;
    public static String exerciseDesc5;
    public static String exerciseGif5;
    public static String exerciseVideo5;

    public static String exerciseTitle6;
    public static String exerciseDesc6;
    public static String exerciseGif6;
    public static String exerciseVideo6;

    public static String exerciseTitle7;
    public static String exerciseDesc7;
    public static String exerciseGif7;
    public static String exerciseVideo7;

    public static String exerciseTitle8;
    public static String exerciseDesc8;
    public static String exerciseGif8;
    public static String exerciseVideo8;

    public static String exerciseTitle9;
    public static String exerciseDesc9;
    public static String exerciseGif9;
    public static String exerciseVideo9;

    public static String exerciseTitle10;
    public static String exerciseDesc10;
    public static String exerciseGif10;
    public static String exerciseVideo10;

    public static String exerciseTitle11;
    public static String exerciseDesc11;
    public static String exerciseGif11;
    public static String exerciseVideo11;

    public static String exerciseTitle12;
    public static String exerciseDesc12;
    public static String exerciseGif12;
    public static String exerciseVideo12;

    public static String exerciseTitle13;
    public static String exerciseDesc13;
    public static String exerciseGif13;
    public static String exerciseVideo13;

    public static String exerciseTitle14;
    public static String exerciseDesc14;
    public static String exerciseGif14;
    public static String exerciseVideo14;

    public static String exerciseTitle15;
    public static String exerciseDesc15;
    public static String exerciseGif15;
    public static String exerciseVideo15;

    /**
     * Progress, the countdown number and the start prompt are only updated from onCreate and the
     * countdown callbacks.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timer2Text;
    /**
     * Created in onCreate and used for every spoken cue; each cue is guarded by the "voz"
     * preference, which counts as on when the key is absent.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by the pause, info, settings and row handlers. While it is set, a running countdown
     * cancels on its next tick and its onFinish returns early. Only startCountdown clears it.
     */
    private boolean interrupted = false;
    /**
     * Set by the row handlers and onBackPressed. It has the same effect on the countdown as
     * interrupted and is likewise cleared only by startCountdown.
     */
    private boolean leaving = false;
    private SharedPreferences preferences;
    /**
     * Milliseconds still to run. It starts at 10000 (10 seconds), and each unflagged tick writes
     * the latest value here. A restarted countdown therefore continues from the stored value
     * instead of from 10 seconds.
     */
    private long remainingMillis = 10000;
    /**
     * Holds at most one live countdown, because startCountdown cancels the previous one before
     * replacing it.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it stopped a countdown that had no flag set; onResume reads it and
     * clears it.
     */
    private boolean restartOnResume = false;
    private FrameLayout adContainer;
    /**
     * Created in loadAd, which runs later than onCreate. It may still be null when lifecycle
     * callbacks run, so onPause, onResume and onDestroy check it first.
     */
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is requested before the layout is set, so buildAdSize computes the banner size
        // for the portrait width.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_est_planes);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the Mobile Ads SDK. The completion callback is empty, so the ad loading below
        // does not wait for initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Set your test devices.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build());

        adContainer = findViewById(R.id.ad_view_container);
        // The user counts as subscribed if any of the four keys is true in the file returned by
        // getPrefs, and a missing key counts as false. For example, with only the yearly key set,
        // premium3 is true and the banner container is hidden.
        boolean premium3 = isSettingEnabled(SubsActivity.PREF_SUB_MONTHLY)
                || isSettingEnabled(SubsActivity.PREF_SUB_YEARLY)
                || isSettingEnabled(SubsActivity.PREF_SUB_LIFETIME)
                || isSettingOn(SubsActivity.PREF_SUB_ACTIVE);

        adContainer.setVisibility(premium3 ? View.GONE : View.VISIBLE);
        // View.post runs loadAd later on the main thread instead of inside onCreate. This runs
        // whether or not the container was hidden. A hidden container reports a width of 0, and
        // buildAdSize then uses the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Day label and string resource ids for this day. InfoDialog shows dayText, planRes and
        // coachRes, and titleRes and descRes also go to StretchRoutine.
        dayText = "9";
        dayRes = R.string.dia9;
        titleRes = R.string.musculo_13;
        coachRes = R.string.est_flexibility;
        descRes = R.string.Desc_estiramientoa;
        planRes = R.string.est_plans_01;
        planImageRes = R.drawable.est_plans_01;

        // The plan image, title, description and day number fill the header from the fields just
        // set.
        ImageView planImageView = findViewById(R.id.image);
        planImageView.setImageResource(planImageRes);

        TextView planTextView = findViewById(R.id.titulo);
        planTextView.setText(titleRes);

        TextView descTextView = findViewById(R.id.desc);
        descTextView.setText(descRes);

        TextView diaText = findViewById(R.id.textDia);
        diaText.setText(dayText);

        // Both values are plain text shown as is; nothing here parses them as numbers.
        exerciseSeconds = "30";
        restSeconds = "15";


        // Slots 1 to 9 hold nine different stretches, and slots 10 to 15 repeat the stretches of
        // slots 1 to 6 in the same order. Changing one of those six exercises means editing both
        // of its slots.
        exerciseTitle1 = getResources().getString(R.string.est_10);
        exerciseDesc1 = getResources().getString(R.string.Desc_est_10);
        exerciseGif1 = ExerciseImages.stabilityImage10;
        exerciseVideo1 = StringConstants.stabilityVideo10;

        exerciseTitle2 = getResources().getString(R.string.est_11);
        exerciseDesc2 = getResources().getString(R.string.Desc_est_11);
        exerciseGif2 = ExerciseImages.stabilityImage11;
        exerciseVideo2 = StringConstants.stabilityVideo11;

        exerciseTitle3 = getResources().getString(R.string.est_19);
        exerciseDesc3 = getResources().getString(R.string.Desc_est_19);
        exerciseGif3 = ExerciseImages.stabilityImage19;
        exerciseVideo3 = StringConstants.stabilityVideo19;

        exerciseTitle4 = getResources().getString(R.string.est_20);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_20);
        exerciseGif4 = ExerciseImages.stabilityImage20;
        exerciseVideo4 = StringConstants.stabilityVideo20;

        exerciseTitle5 = getResources().getString(R.string.est_30);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_30);
        exerciseGif5 = ExerciseImages.stabilityImage30;
        exerciseVideo5 = StringConstants.stabilityVideo30;

        exerciseTitle6 = getResources().getString(R.string.est_39);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_39);
        exerciseGif6 = ExerciseImages.stabilityImage39;
        exerciseVideo6 = StringConstants.stabilityVideo39;

        exerciseTitle7 = getResources().getString(R.string.est_40);
        exerciseDesc7 = getResources().getString(R.string.Desc_est_40);
        exerciseGif7 = ExerciseImages.stabilityImage40;
        exerciseVideo7 = StringConstants.stabilityVideo40;

        exerciseTitle8 = getResources().getString(R.string.est_67);
        exerciseDesc8 = getResources().getString(R.string.Desc_est_67);
        exerciseGif8 = ExerciseImages.stabilityImage67;
        exerciseVideo8 = StringConstants.stabilityVideo67;

        exerciseTitle9 = getResources().getString(R.string.est_68);
        exerciseDesc9 = getResources().getString(R.string.Desc_est_68);
        exerciseGif9 = ExerciseImages.stabilityImage68;
        exerciseVideo9 = StringConstants.stabilityVideo68;

        exerciseTitle10 = getResources().getString(R.string.est_10);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_10);
        exerciseGif10 = ExerciseImages.stabilityImage10;
        exerciseVideo10 = StringConstants.stabilityVideo10;

        exerciseTitle11 = getResources().getString(R.string.est_11);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_11);
        exerciseGif11 = ExerciseImages.stabilityImage11;
        exerciseVideo11 = StringConstants.stabilityVideo11;

        exerciseTitle12 = getResources().getString(R.string.est_19);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_19);
        exerciseGif12 = ExerciseImages.stabilityImage19;
        exerciseVideo12 = StringConstants.stabilityVideo19;

        exerciseTitle13 = getResources().getString(R.string.est_20);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_20);
        exerciseGif13 = ExerciseImages.stabilityImage20;
        exerciseVideo13 = StringConstants.stabilityVideo20;

        exerciseTitle14 = getResources().getString(R.string.est_30);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_30);
        exerciseGif14 = ExerciseImages.stabilityImage30;
        exerciseVideo14 = StringConstants.stabilityVideo30;

        exerciseTitle15 =getResources().getString(R.string.est_39);;
        exerciseDesc15 =getResources().getString(R.string.Desc_est_39);;
        exerciseGif15 = ExerciseImages.stabilityImage39;
        exerciseVideo15 = StringConstants.stabilityVideo39;

        // Rows show only the title, image and seconds. The description and video reach the user
        // through the detail screen that a row tap opens.
        TextView exerciseTitleTextView1 = findViewById(R.id.text01);
        exerciseTitleTextView1.setText(exerciseTitle1);

        TextView exerciseTitleTextView2 = findViewById(R.id.text02);
        exerciseTitleTextView2.setText(exerciseTitle2);

        TextView exerciseTitleTextView3 = findViewById(R.id.text03);
        exerciseTitleTextView3.setText(exerciseTitle3);

        TextView exerciseTitleTextView4 = findViewById(R.id.text04);
        exerciseTitleTextView4.setText(exerciseTitle4);

        TextView exerciseTitleTextView5 = findViewById(R.id.text05);
        exerciseTitleTextView5.setText(exerciseTitle5);

        TextView exerciseTitleTextView6 = findViewById(R.id.text06);
        exerciseTitleTextView6.setText(exerciseTitle6);

        TextView exerciseTitleTextView7 = findViewById(R.id.text07);
        exerciseTitleTextView7.setText(exerciseTitle7);

        TextView exerciseTitleTextView8 = findViewById(R.id.text08);
        exerciseTitleTextView8.setText(exerciseTitle8);

        TextView exerciseTitleTextView9 = findViewById(R.id.text09);
        exerciseTitleTextView9.setText(exerciseTitle9);

        TextView exerciseTitleTextView10 = findViewById(R.id.text10);
        exerciseTitleTextView10.setText(exerciseTitle10);

        TextView exerciseTitleTextView11 = findViewById(R.id.text11);
        exerciseTitleTextView11.setText(exerciseTitle11);

        TextView exerciseTitleTextView12 = findViewById(R.id.text12);
        exerciseTitleTextView12.setText(exerciseTitle12);

        TextView exerciseTitleTextView13 = findViewById(R.id.text13);
        exerciseTitleTextView13.setText(exerciseTitle13);

        TextView exerciseTitleTextView14 = findViewById(R.id.text14);
        exerciseTitleTextView14.setText(exerciseTitle14);

        TextView exerciseTitleTextView15 = findViewById(R.id.text15);
        exerciseTitleTextView15.setText(exerciseTitle15);

        // Glide loads each image reference into its GifImageView. Requests made with this activity
        // are tied to its lifecycle and stop when it is destroyed.
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(gifImageView1);

        GifImageView gifImageView2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(gifImageView2);

        GifImageView gifImageView3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(gifImageView3);

        GifImageView gifImageView4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(gifImageView4);

        GifImageView gifImageView5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(gifImageView5);

        GifImageView gifImageView6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(gifImageView6);

        GifImageView gifImageView7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(gifImageView7);

        GifImageView gifImageView8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(gifImageView8);

        GifImageView gifImageView9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif9).into(gifImageView9);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gifImageView15);


        // Every row shows the same exerciseSeconds text, so no slot has its own duration here.
        TextView secsTextView1 = findViewById(R.id.secs01);
        secsTextView1.setText(exerciseSeconds);

        TextView secsTextView2 = findViewById(R.id.secs02);
        secsTextView2.setText(exerciseSeconds);

        TextView secsTextView3 = findViewById(R.id.secs03);
        secsTextView3.setText(exerciseSeconds);

        TextView secsTextView4 = findViewById(R.id.secs04);
        secsTextView4.setText(exerciseSeconds);

        TextView secsTextView5 = findViewById(R.id.secs05);
        secsTextView5.setText(exerciseSeconds);

        TextView secsTextView6 = findViewById(R.id.secs06);
        secsTextView6.setText(exerciseSeconds);

        TextView secsTextView7 = findViewById(R.id.secs07);
        secsTextView7.setText(exerciseSeconds);

        TextView secsTextView8 = findViewById(R.id.secs08);
        secsTextView8.setText(exerciseSeconds);

        TextView secsTextView9 = findViewById(R.id.secs09);
        secsTextView9.setText(exerciseSeconds);

        TextView secsTextView10 = findViewById(R.id.secs10);
        secsTextView10.setText(exerciseSeconds);

        TextView secsTextView11 = findViewById(R.id.secs11);
        secsTextView11.setText(exerciseSeconds);

        TextView secsTextView12 = findViewById(R.id.secs12);
        secsTextView12.setText(exerciseSeconds);

        TextView secsTextView13 = findViewById(R.id.secs13);
        secsTextView13.setText(exerciseSeconds);

        TextView secsTextView14 = findViewById(R.id.secs14);
        secsTextView14.setText(exerciseSeconds);

        TextView secsTextView15 = findViewById(R.id.secs15);
        secsTextView15.setText(exerciseSeconds);


        // The rows are looked up here but get their tap handlers only after the StretchRoutine
        // calls below.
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
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{Dia09.exerciseTitle1, Dia09.exerciseTitle2, Dia09.exerciseTitle3, Dia09.exerciseTitle4, Dia09.exerciseTitle5, Dia09.exerciseTitle6, Dia09.exerciseTitle7, Dia09.exerciseTitle8, Dia09.exerciseTitle9, Dia09.exerciseTitle10, Dia09.exerciseTitle11, Dia09.exerciseTitle12, Dia09.exerciseTitle13, Dia09.exerciseTitle14, Dia09.exerciseTitle15},
        new String[]{Dia09.exerciseDesc1, Dia09.exerciseDesc2, Dia09.exerciseDesc3, Dia09.exerciseDesc4, Dia09.exerciseDesc5, Dia09.exerciseDesc6, Dia09.exerciseDesc7, Dia09.exerciseDesc8, Dia09.exerciseDesc9, Dia09.exerciseDesc10, Dia09.exerciseDesc11, Dia09.exerciseDesc12, Dia09.exerciseDesc13, Dia09.exerciseDesc14, Dia09.exerciseDesc15},
        new String[]{Dia09.exerciseGif1, Dia09.exerciseGif2, Dia09.exerciseGif3, Dia09.exerciseGif4, Dia09.exerciseGif5, Dia09.exerciseGif6, Dia09.exerciseGif7, Dia09.exerciseGif8, Dia09.exerciseGif9, Dia09.exerciseGif10, Dia09.exerciseGif11, Dia09.exerciseGif12, Dia09.exerciseGif13, Dia09.exerciseGif14, Dia09.exerciseGif15},
        new String[]{Dia09.exerciseVideo1, Dia09.exerciseVideo2, Dia09.exerciseVideo3, Dia09.exerciseVideo4, Dia09.exerciseVideo5, Dia09.exerciseVideo6, Dia09.exerciseVideo7, Dia09.exerciseVideo8, Dia09.exerciseVideo9, Dia09.exerciseVideo10, Dia09.exerciseVideo11, Dia09.exerciseVideo12, Dia09.exerciseVideo13, Dia09.exerciseVideo14, Dia09.exerciseVideo15});
// Records this screen as plan "EstPlan1", day 9, after the set call above has passed the four
// fifteen-entry arrays, where index i of each array is slot i+1.
StretchRoutine.planDay("EstPlan1", 9);

        // Each row handler sets both flags, which stops a running countdown on its next tick. It
        // then opens DetailActCls with the slot's title, description, image and video under the
        // keys "titulo", "desc", "gif" and "video". The fifteen handlers differ only in the slot
        // number.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are already set when onPause follows the new screen, so onPause does
                // not mark the countdown for restart. After returning, the user presses continue,
                // which resumes from remainingMillis.
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", Dia09.exerciseTitle1);
                intent.putExtra("desc", Dia09.exerciseDesc1);
                intent.putExtra("gif", Dia09.exerciseGif1);
                intent.putExtra("video", Dia09.exerciseVideo1);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", Dia09.exerciseTitle2);
                intent.putExtra("desc", Dia09.exerciseDesc2);
                intent.putExtra("gif", Dia09.exerciseGif2);
                intent.putExtra("video", Dia09.exerciseVideo2);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", Dia09.exerciseTitle3);
                intent.putExtra("desc", Dia09.exerciseDesc3);
                intent.putExtra("gif", Dia09.exerciseGif3);
                intent.putExtra("video", Dia09.exerciseVideo3);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", Dia09.exerciseTitle4);
                intent.putExtra("desc", Dia09.exerciseDesc4);
                intent.putExtra("gif", Dia09.exerciseGif4);
                intent.putExtra("video", Dia09.exerciseVideo4);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", Dia09.exerciseTitle5);
                intent.putExtra("desc", Dia09.exerciseDesc5);
                intent.putExtra("gif", Dia09.exerciseGif5);
                intent.putExtra("video", Dia09.exerciseVideo5);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", Dia09.exerciseTitle6);
                intent.putExtra("desc", Dia09.exerciseDesc6);
                intent.putExtra("gif", Dia09.exerciseGif6);
                intent.putExtra("video", Dia09.exerciseVideo6);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", Dia09.exerciseTitle7);
                intent.putExtra("desc", Dia09.exerciseDesc7);
                intent.putExtra("gif", Dia09.exerciseGif7);
                intent.putExtra("video", Dia09.exerciseVideo7);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", Dia09.exerciseTitle8);
                intent.putExtra("desc", Dia09.exerciseDesc8);
                intent.putExtra("gif", Dia09.exerciseGif8);
                intent.putExtra("video", Dia09.exerciseVideo8);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", Dia09.exerciseTitle9);
                intent.putExtra("desc", Dia09.exerciseDesc9);
                intent.putExtra("gif", Dia09.exerciseGif9);
                intent.putExtra("video", Dia09.exerciseVideo9);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", Dia09.exerciseTitle10);
                intent.putExtra("desc", Dia09.exerciseDesc10);
                intent.putExtra("gif", Dia09.exerciseGif10);
                intent.putExtra("video", Dia09.exerciseVideo10);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", Dia09.exerciseTitle11);
                intent.putExtra("desc", Dia09.exerciseDesc11);
                intent.putExtra("gif", Dia09.exerciseGif11);
                intent.putExtra("video", Dia09.exerciseVideo11);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", Dia09.exerciseTitle12);
                intent.putExtra("desc", Dia09.exerciseDesc12);
                intent.putExtra("gif", Dia09.exerciseGif12);
                intent.putExtra("video", Dia09.exerciseVideo12);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", Dia09.exerciseTitle13);
                intent.putExtra("desc", Dia09.exerciseDesc13);
                intent.putExtra("gif", Dia09.exerciseGif13);
                intent.putExtra("video", Dia09.exerciseVideo13);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", Dia09.exerciseTitle14);
                intent.putExtra("desc", Dia09.exerciseDesc14);
                intent.putExtra("gif", Dia09.exerciseGif14);
                intent.putExtra("video", Dia09.exerciseVideo14);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", Dia09.exerciseTitle15);
                intent.putExtra("desc", Dia09.exerciseDesc15);
                intent.putExtra("gif", Dia09.exerciseGif15);
                intent.putExtra("video", Dia09.exerciseVideo15);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees makes it shrink from the opposite side as the countdown
        // lowers its progress.
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);

        timer2Text = findViewById(R.id.timer2);
        // The start prompt stays until the first unflagged tick replaces it with an empty string.
        timer2Text.setText(R.string.start);

        // Initialised once with this activity; startCountdown, the pause handler and onFinish all
        // speak through it.
        speaker = new TextToSpeaker();
        speaker.init(Dia09.this);

        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close takes the same path as the back button, including setting leaving.
                onBackPressed();
            }
        });

        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown flags are left unchanged here, so the menu does not stop a running
                // countdown.
                new MenuDialog(Dia09.this);
            }
        });

        ImageView editButton = findViewById(R.id.buttonEditar);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets only interrupted. The countdown stops on its next tick, and when onPause
                // follows the opening of the settings screen it sees the flag and does not
                // schedule a restart.
                interrupted = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // The default preferences hold the "voz" and "pito" switches read by the pause handler and
        // the countdown. They are separate from the file that getPrefs reads for subscription
        // keys. They are assigned before any button can start a countdown that reads them.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the info dialog stops a running countdown on its next tick. Closing the
                // dialog does not restart it.
                interrupted = true;
                new InfoDialog(Dia09.this);
            }
        });

        ImageView continueButton = findViewById(R.id.continuar);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pressing continue while a countdown is running replaces it with a new one that
                // starts from the current remainingMillis, and it repeats the spoken start cue.
                startCountdown();
            }
        });

        ImageView pauseButton = findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pause cue is spoken even when no countdown is running.
                if (preferences.getBoolean("voz", true)) {
                    String shortestBreakText = getResources().getString(R.string.sn_pause);
                    speaker.speak(shortestBreakText);
                }
                // Only the flag is set here. The cancel happens on the countdown's next tick, and
                // remainingMillis keeps the last ticked value for continue.
                interrupted = true;
            }
        });

        // Passes the launching intent to onNewIntent. This class adds no override of it, so only
        // the inherited handling runs.
        onNewIntent(getIntent());
    }

    /**
     * Clears both flags before building the countdown, because a flag left set would make the new
     * countdown cancel itself on its first tick. The countdown runs for remainingMillis with a 100
     * ms tick interval. For example, after a pause at 6200 ms, the restart runs for 6.2 seconds.
     */
    private void startCountdown() {
        interrupted = false;
        leaving = false;


        // Cancelling first ensures two countdowns never tick at once, which would otherwise both
        // write to remainingMillis and the views.
        if (countdown != null) countdown.cancel();
        // Create and start the TickCountdown
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Every pause path (pause, info, settings, detail rows, back) sets one of these
                // flags, and the countdown cancels itself on its next tick. Until that tick the
                // screen keeps the last value shown.
                if (!interrupted && !leaving) {
                    // Integer division rounds the seconds down: 7350 ms shows "7", and any value
                    // under 1000 ms shows "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timer2Text.setText("");

                    // One progress unit per 100 ms: 10000 ms gives 100, and 7350 ms gives 73.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    // Saved only on unflagged ticks, so the value kept after a pause is the last
                    // one displayed.
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Without this check, a flag set after the last tick would still play the cues and
                // open the next screen after the user paused or left.
                if (interrupted || leaving) return;
                // Each cue has its own preference key, and both count as on when the key is
                // absent.
                if (preferences.getBoolean("pito", true)) {
                    AlertSound.playAlert(Dia09.this.getApplicationContext());
                }
                if (preferences.getBoolean("voz", true)) {
                    // Announces the name of the first exercise slot.
                    String name = Dia09.exerciseTitle1;
                    speaker.speak(name);
                }
                progressBar.setProgress(0);
                // Opens ActFrags with no transition animation. It then finishes this activity and
                // those below it in the task that share its affinity, so going back from the next
                // screen does not return here.
                Intent intent = new Intent(Dia09.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0); // Quitar la transición de pantalla
                finishAffinity(); // Finalizar todas las actividades anteriores
            }
        };
        countdown.start();

        // The spoken start cue follows every start, including restarts from onResume and repeated
        // continue presses.
        if (preferences.getBoolean("voz", true)) {
            String shortestBreakText = getResources().getString(R.string.start2);
            speaker.speak(shortestBreakText);
        }
    }

    /**
     * Converts the available banner width from pixels to density-independent pixels, which the
     * anchored adaptive size expects. For example, a 1080 px container at density 2.75 gives 392
     * dp after truncation.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        // The SDK picks the banner height for the current orientation, which onCreate requested as
        // portrait.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Creates a new AdView on each call and empties the container first, so the container holds
     * only this banner.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set before loadAd, because the SDK needs it before an ad can load.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Reads a boolean from the file returned by getPrefs and returns false for a missing key.
     * isSettingEnabled reads the same way, and onCreate combines both in the subscription check.
     */
    public boolean isSettingOn(String key) {
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * The platform keeps one SharedPreferences instance per file name, so repeated calls here
     * return the same object.
     */
    private SharedPreferences getPrefs() {
        // Get the shared preferences instance
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Used for the three plan-specific subscription keys in onCreate; the lookup matches
     * isSettingOn.
     */
    public boolean isSettingEnabled(String key) {
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(key, false);
    }

    @Override
    public void onBackPressed() {
        // Setting leaving before finishing makes a running countdown cancel on its next tick and
        // skip onFinish. This prevents it from opening ActFrags after the user has gone back to
        // Plan1Est.
        leaving = true;
        finish();
        startActivity(new Intent(this, Plan1Est.class));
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
        if (countdown != null && !(interrupted || leaving)) {
            // Cancels the countdown directly instead of through the flags. The flags stay clear,
            // so onResume can start again from the saved remainingMillis.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A countdown stopped by onPause restarts here with the start cue. One stopped by a flag
        // is left for the continue button.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            // Resumes the banner after the countdown handling, which mirrors onPause pausing it
            // first.
            adView.resume();
        }
    }

    /**
     * Constructing an InfoDialog builds and shows the dialog at once, and no reference to it is
     * kept. It closes through OK or, because it is cancelable, through back.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Transparent, untitled, full-width and anchored to the bottom, with the
            // DialogAnimation style as its window animation.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Every text comes from the class-level fields, so it reflects what the most recent
            // Dia09 onCreate stored.
            TextView textView = dialog.findViewById(R.id.textDia);
            textView.setText(dayText);
            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planRes);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);


            Button buttonOk = dialog.findViewById(R.id.buttonOk);

            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing only closes the dialog; the countdown stopped when the dialog
                    // opened stays stopped until continue is pressed.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
