/*
 * Builds the preview screen for one warm-up routine. onCreate writes the routine's header resource
 * ids, two display-only durations and fifteen exercise slots into public static fields, fills the
 * list rows from them, and passes the same values as arrays to StretchRoutine.set. Play starts a
 * TickCountdown from remainingMillis. The pause, info, settings, row and back actions stop it by
 * raising isInteracting or isLeaving, which each tick checks. When the countdown finishes, it
 * plays a beep and speaks the first title according to the default preferences, then opens
 * ActivityFrags and clears the task. A banner sized from its container is hidden when any ad-free
 * flag in "MyPrf2023_1" is set, and onPause and onResume forward to both the ad and the countdown.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.Est03;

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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.Est03.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.WarmUpAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.stretch.StretchRoutine;

/**
 * Shows the overview of one warm-up routine: 15 exercise rows, a 10-second start countdown, and a
 * banner ad. When the countdown ends it hands over to ActivityFrags and clears the task.
 */
public class WaEnt03 extends AppCompatActivity {

    /**
     * Default shared preferences. "voz" gates every speak call and "pito" gates the alert sound.
     * Assigned in onCreate before any listener can fire.
     */
    private SharedPreferences prefs;
    /**
     * Created and initialized in onCreate, then used by the pause button, startCountdown and
     * onFinish.
     */
    private TextToSpeaker speaker = null;
    /**
     * Null until the posted runnable runs loadBannerAd, so each lifecycle method checks it first.
     */
    private AdView adView;
    /**
     * Set in onCreate before it is posted to, so loadBannerAd and buildAdSize can use it.
     */
    private FrameLayout adContainer;

    /**
     * These are public static, so any class can read them. They hold whatever the most recently
     * created WaEnt03 assigned in onCreate, and stay 0 or null until onCreate has run once.
     */
    public static int imageResId;
    /**
     * Passed to StretchRoutine.set together with routineDescResId. Both also fill the header and
     * InfoDialog.
     */
    public static int routineTitleResId;
    public static int routineDescResId;
    /**
     * Read only by InfoDialog in this class.
     */
    public static int coachTextResId;
    /**
     * Both values are kept as strings because they go straight into TextViews. Nothing here parses
     * them or uses them for timing.
     */
    public static String exerciseSeconds;
    /**
     * Shown only in InfoDialog and passed to StretchRoutine. It never appears in the rows.
     */
    public static String restSeconds;
    // Variables individuales para cada ejercicio
    public static String title1;
    /**
     * title1 also supplies the phrase spoken when the countdown finishes.
     */
    public static String desc1;
    public static String gifUrl1;
    /**
     * Video sources are never shown on this screen. They only go to DetailActCls and
     * StretchRoutine.
     */
    public static String videoUrl1;

    /**
     * Slots 2 to 15 follow slot 1's layout. Each group's number must match its textNN, gifNN,
     * secsNN and layoutEjerNN views and its array index in the StretchRoutine call, where slot n
     * sits at index n-1.
     */
    public static String title2;
    public static String desc2;
    public static String gifUrl2;
    public static String videoUrl2;

    public static String title3;
    public static String desc3;
    public static String gifUrl3;
    public static String videoUrl3;

    public static String title4;
    public static String desc4;
    public static String gifUrl4;
    public static String videoUrl4;

    public static String title5;
    public static String desc5;
    public static String gifUrl5;
    public static String videoUrl5;

    public static String title6;
    public static String desc6;
    public static String gifUrl6;
    public static String videoUrl6;

    public static String title7;
    public static String desc7;
    public static String gifUrl7;
    public static String videoUrl7;

    public static String title8;
    public static String desc8;
    public static String gifUrl8;
    public static String videoUrl8;

    public static String title9;
    public static String desc9;
    public static String gifUrl9;
    public static String videoUrl9;

    public static String title10;
    public static String desc10;
    public static String gifUrl10;
    public static String videoUrl10;

    public static String title11;
    public static String desc11;
    public static String gifUrl11;
    public static String videoUrl11;

    public static String title12;
    public static String desc12;
    public static String gifUrl12;
    public static String videoUrl12;

    public static String title13;
    public static String desc13;
    public static String gifUrl13;
    public static String videoUrl13;

    public static String title14;
    public static String desc14;
    public static String gifUrl14;
    public static String videoUrl14;

    /**
     * Slot 15 is the last, so every array handed to StretchRoutine has exactly fifteen entries.
     */
    public static String title15;
    public static String desc15;
    public static String gifUrl15;
    public static String videoUrl15;

    /**
     * Shows the remaining time in tenths of a second. It is written only in onTick and onFinish.
     */
    private ProgressBar progressBar;
    /**
     * Whole seconds left. Only onTick writes it.
     */
    private TextView timerText;
    /**
     * Shows the start string until the first accepted tick clears it.
     */
    private TextView timerSubText;

    /**
     * Raised by pause, info, settings and every row tap, and cleared only by startCountdown. While
     * it is true, the next tick cancels the countdown and onFinish does nothing.
     */
    private boolean isInteracting = false;
    /**
     * Raised by back and by row taps, and cleared only by startCountdown. It has the same stopping
     * effect as isInteracting.
     */
    private boolean isLeaving = false;
    /**
     * This is the countdown budget in milliseconds. Each tick overwrites it, so pressing play
     * again resumes from the last shown value instead of restarting from 10 s.
     */
    private long remainingMillis = 10000;
    /**
     * The most recently started countdown, or null before the first play. startCountdown cancels
     * it before replacing it.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a running countdown that no flag had stopped. onResume
     * clears it when it restarts the countdown.
     */
    private boolean restartOnResume = false;


    @Override
    public void onBackPressed() {
        // Setting isLeaving makes a running countdown cancel itself on its next tick, at most 100
        // ms later. Otherwise it would keep going and could launch ActivityFrags after the user
        // has gone back.
        isLeaving = true;
        finish();
        // Back never calls super. It always finishes this screen and opens WarmUpAct explicitly.
        startActivity(new Intent(this, WarmUpAct.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The orientation is fixed before the layout is inflated, which keeps buildAdSize's
        // current-orientation banner size consistent.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // activity_clase must contain every id looked up in onCreate, since each view is used
        // without a null check.
        setContentView(R.layout.activity_clase);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion()); // Verifica la versión
        // Nothing waits for this callback. The banner request is made independently of it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Ad requests from the listed device id are served as test ads. This configuration is
        // applied globally through MobileAds, not only to this screen.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")) // Dispositivo de prueba
                .build();

        MobileAds.setRequestConfiguration(configuration);



        // The ad-free flags live in a separate prefs file from the "voz"/"pito" settings (see
        // getPrefs). Any one flag being true hides the container. The banner is still built and
        // requested below in both cases; only visibility changes.
        adContainer = findViewById(R.id.ad_view_container);

        // Lógica de ausencia de pago
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE); // Oculta el contenedor del banner
        } else {
            adContainer.setVisibility(View.VISIBLE); // Muestra el banner si falla el pago
        }
        // Posting defers the load until after the first layout pass, when adContainer has a
        // measured width for buildAdSize. If the container is GONE its width stays 0 and the
        // screen-width fallback applies.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread after onCreate has returned.
                loadBannerAd();
            }
        });

        // These four resource ids identify this routine's header image, title, description and
        // coach text. They are stored in statics so that InfoDialog and other classes can read
        // them.
        imageResId = R.drawable.est_warm_03;

        routineTitleResId = R.string.est_preWorkout_03;

        routineDescResId = R.string.Desc_estiramientoa;

        coachTextResId = R.string.est_plans_03_coach;


        ImageView buttonImage =findViewById(R.id.image);
        TextView textTitle =findViewById(R.id.titulo);
        TextView textDesc =findViewById(R.id.desc);
        // The header widgets are filled from the statics just set. setText with an int resolves it
        // as a string resource.
        buttonImage.setImageResource(imageResId);
        textTitle.setText(routineTitleResId);
        textDesc.setText(routineDescResId);



        // These strings are display-only. The countdown length comes from remainingMillis, not
        // from these values.
        exerciseSeconds = "30";
        // Every row's secsNN shows exerciseSeconds, so each row reads "30". restSeconds appears
        // only in InfoDialog.
        restSeconds = "15";

        // Slot order here sets which exercise appears in each row and which one is spoken when the
        // countdown ends (title1).
        title1 = getResources().getString(R.string.est_19);
        // getString resolves each text in the locale active when onCreate runs. The stored titles
        // keep that language until the next onCreate.
        desc1 = getResources().getString(R.string.Desc_est_19);
        // GIF sources come from ExerciseImages and video sources from StringConstants, both read
        // as static values.
        gifUrl1 = ExerciseImages.stabilityImage19;
        videoUrl1 = StringConstants.stabilityVideo19;

        title2 = getResources().getString(R.string.est_20);
        desc2 = getResources().getString(R.string.Desc_est_20);
        gifUrl2 = ExerciseImages.stabilityImage20;
        videoUrl2 = StringConstants.stabilityVideo20;

        title3 = getResources().getString(R.string.est_26);
        desc3 = getResources().getString(R.string.Desc_est_26);
        gifUrl3 = ExerciseImages.stabilityImage26;
        videoUrl3 = StringConstants.stabilityVideo26;


        title4 = getResources().getString(R.string.est_27);
        desc4 = getResources().getString(R.string.Desc_est_27);
        gifUrl4 = ExerciseImages.stabilityImage27;
        videoUrl4 = StringConstants.stabilityVideo27;



        title5 = getResources().getString(R.string.est_32);
        desc5 = getResources().getString(R.string.Desc_est_32);
        gifUrl5 = ExerciseImages.stabilityImage32;
        videoUrl5 = StringConstants.stabilityVideo32;

        title6 = getResources().getString(R.string.est_49);
        desc6 = getResources().getString(R.string.Desc_est_49);
        gifUrl6 = ExerciseImages.stabilityImage49;
        videoUrl6 = StringConstants.stabilityVideo49;

        title7 = getResources().getString(R.string.est_61);
        desc7 = getResources().getString(R.string.Desc_est_61);
        gifUrl7 = ExerciseImages.stabilityImage61;
        videoUrl7 = StringConstants.stabilityVideo61;

        title8 = getResources().getString(R.string.est_47);
        desc8 = getResources().getString(R.string.Desc_est_47);
        gifUrl8 = ExerciseImages.stabilityImage47;
        videoUrl8 = StringConstants.stabilityVideo47;

        title9 = getResources().getString(R.string.est_63);
        desc9 = getResources().getString(R.string.Desc_est_63);
        gifUrl9 = ExerciseImages.stabilityImage63;
        videoUrl9 = StringConstants.stabilityVideo63;

        // Slots 10–12 switch from the est_NN strings and stability media to the z02–z04 strings
        // and exercise media.
        title10 = getResources().getString(R.string.z02);
        desc10 = getResources().getString(R.string.Desc_z02);
        gifUrl10 = ExerciseImages.exerciseImage02;
        videoUrl10 = StringConstants.exerciseVideo02;

        title11 = getResources().getString(R.string.z03);
        desc11 = getResources().getString(R.string.Desc_z03);
        gifUrl11 = ExerciseImages.exerciseImage03;
        videoUrl11 = StringConstants.exerciseVideo03;

        title12 = getResources().getString(R.string.z04);
        desc12 = getResources().getString(R.string.Desc_z04);
        gifUrl12 = ExerciseImages.exerciseImage04;
        videoUrl12 = StringConstants.exerciseVideo04;

        // Slots 13–15 reuse the same resources and media as slots 10–12, so those three exercises
        // appear twice in the list.
        title13 = getResources().getString(R.string.z02);
        desc13 = getResources().getString(R.string.Desc_z02);
        gifUrl13 = ExerciseImages.exerciseImage02;
        videoUrl13= StringConstants.exerciseVideo02;

        title14 = getResources().getString(R.string.z03);
        desc14 = getResources().getString(R.string.Desc_z03);
        gifUrl14 = ExerciseImages.exerciseImage03;
        videoUrl14 = StringConstants.exerciseVideo03;

        title15 = getResources().getString(R.string.z04);
        desc15 = getResources().getString(R.string.Desc_z04);
        gifUrl15 = ExerciseImages.exerciseImage04;
        // From here on all sixty slot fields are set, which the row views, the StretchRoutine call
        // and the row listeners all rely on.
        videoUrl15 = StringConstants.exerciseVideo04;

        // Encontrar vistas y cargar GIFs/textos
        TextView p1 = findViewById(R.id.text01);
        // Rows are filled in slot order, so textNN shows titleNN.
        p1.setText(title1);

        TextView p2 = findViewById(R.id.text02);
        p2.setText(title2);

        TextView p3 = findViewById(R.id.text03);
        p3.setText(title3);

        TextView p4 = findViewById(R.id.text04);
        p4.setText(title4);

        TextView p5 = findViewById(R.id.text05);
        p5.setText(title5);

        TextView p6 = findViewById(R.id.text06);
        p6.setText(title6);

        TextView p7 = findViewById(R.id.text07);
        p7.setText(title7);

        TextView p8 = findViewById(R.id.text08);
        p8.setText(title8);

        TextView p9 = findViewById(R.id.text09);
        p9.setText(title9);

        // The variable names restart at pp1, but the ids text10–text15 decide the rows: pp1 shows
        // title10.
        TextView pp1 = findViewById(R.id.text10);
        pp1.setText(title10);

        TextView pp2 = findViewById(R.id.text11);
        pp2.setText(title11);

        TextView pp3 = findViewById(R.id.text12);
        pp3.setText(title12);

        TextView pp4 = findViewById(R.id.text13);
        pp4.setText(title13);

        TextView pp5 = findViewById(R.id.text14);
        pp5.setText(title14);

        TextView pp6 = findViewById(R.id.text15);
        pp6.setText(title15);

        // native01, video01 and secon01 are only the GIF views of rows 1–3. The id, not the
        // variable name, decides the row.
        GifImageView native01 = findViewById(R.id.gif01);
        // Glide loads asynchronously and is tied to this activity, so pending loads stop when the
        // activity is destroyed.
        Glide.with(this).load(gifUrl1).into(native01);

        GifImageView video01 = findViewById(R.id.gif02);
        Glide.with(this).load(gifUrl2).into(video01);

        GifImageView secon01 = findViewById(R.id.gif03);
        Glide.with(this).load(gifUrl3).into(secon01);

        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(gifUrl4).into(gifImageView4);

        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(gifUrl5).into(gifImageView5);

        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(gifUrl6).into(gifImageView6);

        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(gifUrl7).into(gifImageView7);

        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this).load(gifUrl8).into(gifImageView8);

        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this).load(gifUrl9).into(gifImageView9);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(gifUrl10).into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(gifUrl11).into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(gifUrl12).into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(gifUrl13).into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(gifUrl14).into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(gifUrl15).into(gifImageView15);

        TextView sec01 = findViewById(R.id.secs01);
        // All fifteen rows show the same exerciseSeconds text.
        sec01.setText(exerciseSeconds);
        TextView sec02 = findViewById(R.id.secs02);
        sec02.setText(exerciseSeconds);
        TextView sec03 = findViewById(R.id.secs03);
        sec03.setText(exerciseSeconds);
        TextView sec04 = findViewById(R.id.secs04);
        sec04.setText(exerciseSeconds);
        TextView sec05 = findViewById(R.id.secs05);
        sec05.setText(exerciseSeconds);
        TextView sec06 = findViewById(R.id.secs06);
        sec06.setText(exerciseSeconds);
        TextView sec07 = findViewById(R.id.secs07);
        sec07.setText(exerciseSeconds);
        TextView sec08 = findViewById(R.id.secs08);
        sec08.setText(exerciseSeconds);
        TextView sec09 = findViewById(R.id.secs09);
        sec09.setText(exerciseSeconds);
        TextView sec10 = findViewById(R.id.secs10);
        sec10.setText(exerciseSeconds);
        TextView sec11 = findViewById(R.id.secs11);
        sec11.setText(exerciseSeconds);
        TextView sec12 = findViewById(R.id.secs12);
        sec12.setText(exerciseSeconds);
        TextView sec13 = findViewById(R.id.secs13);
        sec13.setText(exerciseSeconds);
        TextView sec14 = findViewById(R.id.secs14);
        sec14.setText(exerciseSeconds);
        TextView sec15 = findViewById(R.id.secs15);
        sec15.setText(exerciseSeconds);


        // Each layoutEjerNN is the tappable area of row NN and gets its own listener below.
        LinearLayout detail01 = findViewById(R.id.layoutEjer01);

        LinearLayout detail02 = findViewById(R.id.layoutEjer02);

        LinearLayout detail03 = findViewById(R.id.layoutEjer03);

        LinearLayout detail04 = findViewById(R.id.layoutEjer04);

        LinearLayout detail05 = findViewById(R.id.layoutEjer05);

        LinearLayout detail06 = findViewById(R.id.layoutEjer06);

        LinearLayout detail07 = findViewById(R.id.layoutEjer07);

        LinearLayout detail08 = findViewById(R.id.layoutEjer08);

        LinearLayout detail09 = findViewById(R.id.layoutEjer09);

        LinearLayout detail10 = findViewById(R.id.layoutEjer10);

        LinearLayout detail11 = findViewById(R.id.layoutEjer11);

        LinearLayout detail12 = findViewById(R.id.layoutEjer12);

        LinearLayout detail13 = findViewById(R.id.layoutEjer13);

        LinearLayout detail14 = findViewById(R.id.layoutEjer14);

        LinearLayout detail15 = findViewById(R.id.layoutEjer15);


        // Each row opens DetailActCls with the same four extra keys. The keys "titulo", "desc",
        // "gif" and "video" must match what DetailActCls reads.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(routineTitleResId, routineDescResId, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{title1, title2, title3, title4, title5, title6, title7, title8, title9, title10, title11, title12, title13, title14, title15},
                new String[]{desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc10, desc11, desc12, desc13, desc14, desc15},
                new String[]{gifUrl1, gifUrl2, gifUrl3, gifUrl4, gifUrl5, gifUrl6, gifUrl7, gifUrl8, gifUrl9, gifUrl10, gifUrl11, gifUrl12, gifUrl13, gifUrl14, gifUrl15},
                new String[]{videoUrl1, videoUrl2, videoUrl3, videoUrl4, videoUrl5, videoUrl6, videoUrl7, videoUrl8, videoUrl9, videoUrl10, videoUrl11, videoUrl12, videoUrl13, videoUrl14, videoUrl15});
        // Each row listener reads the static fields when it is tapped, not when it is attached, so
        // it sends whatever the fields hold at that moment.
        detail01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isInteracting = true; // Click interrumpe timer (pero no siempre pausa)
                isLeaving = true; // SÍ pausar al ir a details
                // The Intent uses the application context. startActivity is the activity's own
                // method, so no new-task flag is needed.
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title1);
                intent.putExtra("desc", desc1);
                intent.putExtra("gif", gifUrl1);
                intent.putExtra("video", videoUrl1);
                // Both flags are already true when onPause runs, so restartOnResume stays false.
                // Returning from DetailActCls leaves the countdown stopped at remainingMillis
                // until play is pressed.
                startActivity(intent);
            }
        });

        // Row 2 follows the same flow as row 1, with slot 2's values.
        detail02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isInteracting = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", gifUrl2);
                intent.putExtra("video", videoUrl2);
                startActivity(intent);

            }
        });

        detail03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isInteracting = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", gifUrl3);
                intent.putExtra("video", videoUrl3);
                startActivity(intent);

            }
        });


        // Rows 4 onward repeat the pattern. No loop covers the rows, so a new row needs its own
        // listener.
        detail04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isInteracting = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", gifUrl4);
                intent.putExtra("video", videoUrl4);
                startActivity(intent);

            }
        });

        detail05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isInteracting = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", gifUrl5);
                intent.putExtra("video", videoUrl5);
                startActivity(intent);

            }
        });

        detail06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isInteracting = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", gifUrl6);
                intent.putExtra("video", videoUrl6);
                startActivity(intent);

            }
        });

        detail07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isInteracting = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", gifUrl7);
                intent.putExtra("video", videoUrl7);
                startActivity(intent);

            }
        });

        detail08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isInteracting = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", gifUrl8);
                intent.putExtra("video", videoUrl8);
                startActivity(intent);

            }
        });

        detail09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isInteracting = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title9);
                intent.putExtra("desc", desc9);
                intent.putExtra("gif", gifUrl9);
                intent.putExtra("video", videoUrl9);
                startActivity(intent);

            }
        });

        // Rows 10–12 send the z02–z04 extras.
        detail10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isInteracting = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gifUrl10);
                intent.putExtra("video", videoUrl10);
                startActivity(intent);

            }
        });

        detail11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isInteracting = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gifUrl11);
                intent.putExtra("video", videoUrl11);
                startActivity(intent);

            }
        });

        detail12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isInteracting = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gifUrl12);
                intent.putExtra("video", videoUrl12);
                startActivity(intent);

            }
        });

        // Row 13 opens the same details as row 10, because slot 13 holds the same values.
        detail13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isInteracting = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gifUrl13);
                intent.putExtra("video", videoUrl13);
                startActivity(intent);

            }
        });

        detail14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isInteracting = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gifUrl14);
                intent.putExtra("video", videoUrl14);
                startActivity(intent);

            }
        });

        // Row 15, the last, sends the same extras as row 12.
        detail15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isInteracting = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gifUrl15);
                intent.putExtra("video", videoUrl15);
                startActivity(intent);

            }
        });


        // The progress value is set in tenths of a second (see onTick). A full 10 000 ms start
        // gives 100.
        progressBar = findViewById(R.id.progressBar);
        // The bar is rotated 180°, so it drains from the opposite side as the countdown runs.
        progressBar.setRotation(180);
        // Holds whole seconds and is only written by onTick.
        timerText = findViewById(R.id.timer);
        timerSubText = findViewById(R.id.timer2);
        // The first accepted tick clears this text. After a pause, it stays cleared.
        timerSubText.setText(R.string.start);


        // The speaker is created before any listener that calls speak() can fire. All click
        // handlers run after onCreate returns.
        speaker = new TextToSpeaker();
        // init receives this activity. speak is only called from listeners and countdown
        // callbacks, which all run after this point.
        speaker.init(this);

        ImageView closeActivity = findViewById(R.id.buttonClose);
        closeActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because this goes through onBackPressed, the close icon also raises isLeaving
                // and opens WarmUpAct.
                onBackPressed();
            }
        });

        ImageView openMenu = findViewById(R.id.buttonMenu);
        openMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu does not change either flag, so a running countdown keeps ticking while
                // the menu is open.
                new MenuDialog(WaEnt03.this);
            }
        });

        ImageView vocesBtn = findViewById(R.id.buttonEditar);
        vocesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only isInteracting is raised. onPause then skips setting restartOnResume, so the
                // countdown stays stopped after returning from settings.
                isInteracting = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // prefs is assigned after the pause listener is set up, but before any click can reach it.
        // It holds the default preferences ("voz", "pito"), not the ad-free file.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView infoBtn = findViewById(R.id.buttonInfo);
        infoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // El clic en Info interrumpe el timer, pero NO activa 'isLeaving'
                isInteracting = true;
                // InfoDialog is an inner class and reads the statics that onCreate set.
                new InfoDialog(WaEnt03.this);
            }
        });


        // Every press starts a new TickCountdown from remainingMillis and clears both stop flags
        // first.
        ImageView playBtn = findViewById(R.id.continuar);
        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping play while a countdown is running cancels it and starts another from
                // remainingMillis. It never jumps back to 10 s.
                startCountdown();
            }
        });

        // Pausing only raises isInteracting. The running countdown notices it on its next tick and
        // cancels, keeping remainingMillis from the previous tick.
        ImageView pauseBtn = findViewById(R.id.pausa);
        pauseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A missing "voz" key counts as true, so speech is on by default.
                if(prefs.getBoolean("voz", true)) {
                    String key = getResources().getString(R.string.sn_pause);
                    speaker.speak(key);
                }

                // The flag is raised after speaking. The countdown itself stops on its next tick.
                isInteracting = true;
            }
        });

        Intent intent = getIntent();
        // This class does not override onNewIntent, so the call reaches the inherited handler with
        // the launch intent.
        onNewIntent(intent);

    }


    /**
     * Starts or resumes the 100 ms-tick countdown. A pause, info, settings, detail or back action
     * stops it by setting isInteracting or isLeaving.
     */
    private void startCountdown() {

        // Both flags must be false before start(), or the first onTick would cancel immediately.
        isInteracting = false;
        isLeaving = false;

        // Cancelling the previous instance keeps a single countdown updating the views and
        // reaching onFinish.
        if (countdown != null) countdown.cancel();
        // The countdown runs for remainingMillis with a tick every 100 ms. That tick interval also
        // sets how quickly a pause takes effect.
        countdown = new TickCountdown(remainingMillis, 100) {

            /**
             * Aqui se comrorueba la variable de volumen/sonido y si está activada entonces se reproduce
             */
            @Override
            public void onFinish() {
                // If either flag is raised when the finish arrives, nothing happens: no sound, no
                // speech and no screen change.
                if (isInteracting || isLeaving) return;


                // A missing "pito" key counts as true, so the alert plays by default.
                if(prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if(prefs.getBoolean("voz", true)) {
                    // The spoken cue is the first exercise's title, announcing what comes next in
                    // ActivityFrags.
                    String key = title1;
                    // title1 is the resolved text of slot 1, so the phrase spoken is the same text
                    // shown in row 1.
                    speaker.speak(key);

                }

                // Clearing the bar covers a last tick that left a nonzero value, such as 1 for 150
                // ms remaining.
                progressBar.setProgress(0);

                // ActivityFrags here is the class from the WarmUp.Est03.w package imported above.
                Intent intent = new Intent(WaEnt03.this, ActivityFrags.class);

                startActivity(intent);
                // A transition of 0, 0 switches screens with no animation.
                overridePendingTransition(0, 0);
                // finishAffinity clears this activity and everything below it in the task, so back
                // from ActivityFrags does not return here or to WarmUpAct.
                finishAffinity();

            }

            @Override
            public void onTick(long millisUntilFinished) {

                // The flags are checked on every tick rather than cancelling from the click
                // handlers.
                if (!isInteracting && !isLeaving) {
                    // Integer division floors the value: 4 350 ms shows "4", and the last 999 ms
                    // show "0".
                    long seconds = millisUntilFinished / 1000;
                    timerText.setText(String.valueOf(seconds));
                    // The start prompt disappears on the first accepted tick.
                    timerSubText.setText("");
                    // 4 350 ms gives progress 43, matching the 100 set by a full 10 000 ms start.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // This is only updated on ticks that pass the flag check. After a stop, a
                    // resume starts from the last displayed value, which can be up to 100 ms more
                    // than the actual remainder.
                    remainingMillis = millisUntilFinished;

                } else {

                    // The tick that triggers cancel does not update remainingMillis or the text,
                    // so the screen keeps showing the last counted value.
                    cancel(); // Detener para evitar conflictos
                }
            }
        };
        // The countdown is started before the start cue is requested.
        countdown.start();

        // The start cue is spoken on every press of play, including resumes after a pause.
        if (prefs.getBoolean("voz", true)) {
            String key = getResources().getString(R.string.start2);
            speaker.speak(key);
        }
    }

    /**
     * Bottom-sheet style dialog with the routine summary. It reads the static resource ids and
     * seconds, so onCreate must have set them first.
     */
    public class InfoDialog {

        /**
         * Only WaEnt03.this is passed in. The dialog reads the outer statics directly.
         */
        InfoDialog(Context ctx) {

            final Dialog dialog = new Dialog(ctx);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Dismissing the dialog by back or outside tap, or by OK, does not restart the
            // countdown. isInteracting stays true until play is pressed again.
            dialog.setCancelable(true);
            // A transparent window background lets the dialog_info layout's own shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // dialog_info must contain textRutina, textDesc, textTimeEx, textTimeRest, textCoach
            // and buttonOk.
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The animation style is set through the attributes object returned here, before show.
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // setText with an int treats it as a string resource id, taken from the static set in
            // onCreate.
            textRutina.setText(routineTitleResId);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(routineDescResId);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // exerciseSeconds and restSeconds are set as plain text, here "30" and "15".
            textTimeEx.setText(exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            // The coach text is the resource id stored in coachTextResId.
            textCoach.setText(coachTextResId);

            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK only closes the dialog.
                    dialog.dismiss();
                }
            });

            // Shown after all fields and the OK listener are in place.
            dialog.show();
        }
    }

    /**
     * This reads the same file and key rule as isPrefSet. A missing key counts as false, so the
     * banner shows by default.
     */
    public boolean isPrefEnabled(String preferenceName) {
        return getPrefs().getBoolean(preferenceName, false);
    }

    public boolean isPrefSet(String preference) {
        // Performs the same read as isPrefEnabled. onCreate uses this method for the three
        // subscription keys and isPrefEnabled for the active key.
        return getPrefs().getBoolean(preference, false);
    }

    /**
     * This private prefs file holds the ad-free flags. It is separate from the default preferences
     * used for voice and beep settings.
     */
    private SharedPreferences getPrefs() {
        // ActivityFrags.getPrefs reads the same file name, so a flag written once applies to both
        // screens.
        return getSharedPreferences(
                "MyPrf2023_1", MODE_PRIVATE);
    }

    // Lógica para determinar el tamaño del banner
    private AdSize buildAdSize() {
        // Screen metrics give the density for the px→dp conversion, plus a width fallback.
        Display display = getWindowManager().getDefaultDisplay();
        // getMetrics fills density and widthPixels for the default display.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // Width is in pixels and is 0 before layout or while the container is GONE.
        float adWidthPixels = adContainer.getWidth();

        // Evita un ancho de anuncio en 0
        if (adWidthPixels == 0) {
            // Falling back to the full screen width keeps the adaptive size request from being
            // made with 0 dp.
            adWidthPixels = outMetrics.widthPixels;
        }
        // The adaptive size API takes dp. For example, 1080 px at density 2.625 gives 411 dp after
        // truncation.
        int adWidth = (int) (adWidthPixels / density);

        // Usa el tamaño de banner adaptativo
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Método central para cargar el banner
    private void loadBannerAd() {

                // A fresh AdView is created on each call, and removeAllViews below detaches any
                // earlier one from the container.
                adView = new AdView(this);
                // The unit id is a literal here rather than a resource.
                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

                adContainer.removeAllViews();
                // The view is added before sizing, so buildAdSize measures the container that now
                // holds it.
                adContainer.addView(adView);

                // The size must be set before loadAd, and it is measured after the view is added,
                // inside the posted runnable.
                AdSize adSize = buildAdSize();
                // The size is set before loadAd, which the AdView requires before requesting an
                // ad.
                adView.setAdSize(adSize);

                AdRequest adRequest = new AdRequest.Builder().build();
                // The request uses the global test-device configuration set in onCreate.
                adView.loadAd(adRequest);


    }

    // --- Ciclo de Vida para AdView ---
    @Override
    public void onPause() {
        // adView stays null until the posted load runs, so pause/resume/destroy can be reached
        // before it exists.
        if (adView != null) {
            // Pausing the banner happens before the countdown check and before super.onPause.
            adView.pause();
        }
        // The ad is paused before super.onPause and resumed after super.onResume, so it only runs
        // while the activity is resumed.
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(isInteracting || isLeaving)) {
            // Example: if home is pressed with 6 300 ms left, the countdown is cancelled here with
            // remainingMillis at about 6 300, and onResume starts a new one from that value.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so a second onResume without a pause in between
        // does not start another countdown.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }

        if (adView != null) {
            // Resuming the banner happens after super.onResume and after any countdown restart.
            adView.resume();
        }

    }

    @Override
    public void onDestroy() {
        // The ad is destroyed before super.onDestroy, while the activity context is still valid.
        if (adView != null) {
            // Runs whether or not the container was hidden, since the banner is loaded in both
            // cases.
            adView.destroy();

        }
        super.onDestroy();
    }

}
