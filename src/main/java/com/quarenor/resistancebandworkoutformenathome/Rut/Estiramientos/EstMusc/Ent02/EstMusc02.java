/*
 * Shows a fixed stretching routine of fifteen exercises: it fills the list rows with titles, GIFs
 * and a 30-second label, and hands the same data to StretchRoutine before any interaction. A tap
 * on a row opens DetailActCls with that exercise's text, GIF and video. The start button runs a
 * 10-second countdown; when it ends, it opens ActivityFrags and finishes this activity along with
 * those below it that share its affinity. The flags isPaused and isLeaving are shared by the click
 * handlers, the countdown callbacks and the lifecycle methods: setting either one makes the next
 * tick cancel the countdown and keeps remainingMillis at its last value, so startCountdown resumes
 * from there. A banner ad is loaded after layout, and its container is hidden when any of four
 * stored subscription flags is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstMusc.Ent02;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstMusc.Ent02.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.stretch.StretchRoutine;

/**
 * Single-screen activity for one routine; InfoDialog reads the static resource fields, so onCreate
 * must have run before an InfoDialog is built.
 */
public class EstMusc02 extends AppCompatActivity {

    /**
     * Set by the pause, info, settings and row handlers and cleared only by startCountdown; any
     * tick that sees it true cancels the countdown, and onFinish returns early while it is set.
     */
    private boolean isPaused = false;
    /**
     * Set by the row handlers and onBackPressed when another screen is opened; like isPaused, it
     * stops the countdown at its next tick, and onPause then skips scheduling a restart.
     */
    private boolean isLeaving = false;
    /**
     * Every tick copies millisUntilFinished here, so the next startCountdown continues from the
     * last shown value instead of from the start; a value of 10000 shows 10 with progress 100.
     */
    private long remainingMillis = 10000; // Tiempo inicial de la cuenta regresiva
    /**
     * The countdown last created by startCountdown; the old one is cancelled before this reference
     * is replaced, so two instances do not keep ticking side by side.
     */
    private TickCountdown countdown;
    /**
     * Set only when onPause cancels a countdown that was running unpaused, and consumed once by
     * the next onResume.
     */
    private boolean restartOnResume = false;
    /**
     * Created and initialised in onCreate; every spoken cue goes through it and is gated by the
     * "voz" preference.
     */
    private TextToSpeaker speaker = null;
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timer2Text;
    /**
     * Public static, so the values survive across instances and are read by InfoDialog; onCreate
     * assigns them on every creation.
     */
    public static int imageResId;
    /**
     * Display strings rather than numbers; exerciseSeconds fills every row's seconds label, and
     * both values go to StretchRoutine and to InfoDialog.
     */
    public static String exerciseSeconds, restSeconds;
    public static int titleResId;
    public static int descResId;
    public static int coachResId;
    /**
     * Fifteen numbered slots per kind, filled in onCreate; the same number across title, desc, gif
     * and video describes one exercise, and title01 is also the name spoken when the countdown
     * ends.
     */
    public static String title01,title02,title03,title04,title05,title06,title07,title08,title09,title10, title11, title12, title13, title14, title15,
            desc01,desc02,desc03,desc04,desc05,desc06,desc07,desc08,desc09,desc10,desc11,desc12,desc13,desc14,desc15,
            gif01,gif02,gif03,gif04,gif05,gif06,gif07,gif08,gif09,gif10,gif11,gif12,gif13,gif14,gif15,
            video01,video02,video03,video04,video05,video06,video07,video08,video09,video10,video11,video12,video13,video14,video15;

    /**
     * Null until the posted loadAd runs, which is why onPause, onResume and onDestroy check it
     * before use.
     */
    private AdView adView;
    /**
     * Holds the banner; its visibility follows the subscription flags and its width feeds
     * createAdSize.
     */
    private FrameLayout adContainer;
    private SharedPreferences prefs;
    /**
     * Subscription flags live in the file MyPrf2023_1 opened with mode 0 (MODE_PRIVATE), separate
     * from the default preferences that hold the voice and beep settings.
     */
    private SharedPreferences getPrefs() {
        return this.getSharedPreferences("MyPrf2023_1",0);
    }
    /**
     * A key that was never written reads as false, so a device with no stored purchase keeps the
     * banner visible.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences sp = getPrefs();
        return sp.getBoolean(key,false);
    }
    /**
     * Same lookup and default as isPrefEnabled; onCreate uses it for the three plan keys and
     * isPrefEnabled for the active flag.
     */
    public boolean isPrefSet(String key) {
        SharedPreferences sp = getPrefs();

        return sp.getBoolean(key, false);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is locked before the layout is set, so the screen is built only in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialisation is started with an empty completion callback; loadAd does not wait for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Set before the first ad request so that devices in this list receive test ads from every
        // later request.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the three plan flags or the active flag hides the banner area; only when all
        // four are false is it shown.
        boolean subs1 = isPrefSet(SubsActivity.PREF_SUB_MONTHLY);
        boolean subs2 = isPrefSet(SubsActivity.PREF_SUB_YEARLY);
        boolean subs3 = isPrefSet(SubsActivity.PREF_SUB_LIFETIME);
        boolean subs = isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE);

        if (subs1 || subs2 || subs3 || subs) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadAd until after the first layout pass, so createAdSize can read the
        // container's measured width. The post follows both branches, so the request is made even
        // while the container is gone.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Written to the static fields first because both the header views below and InfoDialog
        // read them.
        imageResId = R.drawable.est_musc_02;
        titleResId = R.string.est_musc_02;
        descResId = R.string.Desc_estiramientoa;
        coachResId = R.string.est_plans_01_coach;
        // The header shows the routine's picture, title and description from the resources chosen
        // above.
        ImageView imageEstiramientosView = findViewById(R.id.image);
        /** Establecer los recursos en las vistas **/
        imageEstiramientosView.setImageResource(imageResId);
        TextView titleEstiramientosTextView = findViewById(R.id.titulo);
        titleEstiramientosTextView.setText(titleResId);
        TextView descTextView = findViewById(R.id.desc);
        descTextView.setText(descResId);

        // Every row shows 30 and the info dialog shows 30 and 15; changing these strings changes
        // every display and the values passed to StretchRoutine.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Slot 01 pairs R.string.est_06 with image and video constant 06. Slot numbers run from 01
        // to 15 while the source numbers skip, so the four lines of one slot must share one source
        // number.
        title01 = getResources().getString(R.string.est_06);
        desc01 = getResources().getString(R.string.Desc_est_06);
        gif01 = ExerciseImages.stabilityImage06;
        video01 = StringConstants.exerciseVideo06;

        title02 = getResources().getString(R.string.est_07);
        desc02 = getResources().getString(R.string.Desc_est_07);
        gif02 = ExerciseImages.stabilityImage07;
        video02 = StringConstants.exerciseVideo07;

        title03 = getResources().getString(R.string.est_10);
        desc03 = getResources().getString(R.string.Desc_est_10);
        gif03 = ExerciseImages.stabilityImage10;
        video03 = StringConstants.exerciseVideo10;

        title04 = getResources().getString(R.string.est_11);
        desc04 = getResources().getString(R.string.Desc_est_11);
        gif04 = ExerciseImages.stabilityImage11;
        video04 = StringConstants.exerciseVideo11;

        title05 = getResources().getString(R.string.est_14);
        desc05 = getResources().getString(R.string.Desc_est_14);
        gif05 = ExerciseImages.stabilityImage14;
        video05 = StringConstants.exerciseVideo14;

        title06 = getResources().getString(R.string.est_26);
        desc06 = getResources().getString(R.string.Desc_est_26);
        gif06 = ExerciseImages.stabilityImage26;
        video06 = StringConstants.exerciseVideo26;

        title07 = getResources().getString(R.string.est_27);
        desc07 = getResources().getString(R.string.Desc_est_27);
        gif07 = ExerciseImages.stabilityImage27;
        video07 = StringConstants.exerciseVideo27;

        title08 = getResources().getString(R.string.est_30);
        desc08 = getResources().getString(R.string.Desc_est_30);
        gif08 = ExerciseImages.stabilityImage30;
        video08 = StringConstants.exerciseVideo30;

        title09 = getResources().getString(R.string.est_32);
        desc09 = getResources().getString(R.string.Desc_est_32);
        gif09 = ExerciseImages.stabilityImage32;
        video09 = StringConstants.exerciseVideo32;

        title10 = getResources().getString(R.string.est_35);
        desc10 = getResources().getString(R.string.Desc_est_35);
        gif10 = ExerciseImages.stabilityImage35;
        video10 = StringConstants.exerciseVideo35;

        title11 = getResources().getString(R.string.est_36);
        desc11 = getResources().getString(R.string.Desc_est_36);
        gif11 = ExerciseImages.stabilityImage36;
        video11 = StringConstants.exerciseVideo36;

        title12 = getResources().getString(R.string.est_37);
        desc12 = getResources().getString(R.string.Desc_est_37);
        gif12 = ExerciseImages.stabilityImage37;
        video12 = StringConstants.exerciseVideo37;

        title13 = getResources().getString(R.string.est_38);
        desc13 = getResources().getString(R.string.Desc_est_38);
        gif13 = ExerciseImages.stabilityImage38;
        video13 = StringConstants.exerciseVideo38;

        title14 = getResources().getString(R.string.est_39);
        desc14 = getResources().getString(R.string.Desc_est_39);
        gif14 = ExerciseImages.stabilityImage39;
        video14 = StringConstants.exerciseVideo39;

        title15 = getResources().getString(R.string.est_40);
        desc15 = getResources().getString(R.string.Desc_est_40);
        gif15 = ExerciseImages.stabilityImage40;
        video15 = StringConstants.exerciseVideo40;

        // Rows text01 to text15 show the titles in slot order, matching the arrays given to
        // StretchRoutine.
        TextView text01TextView = findViewById(R.id.text01);text01TextView.setText(title01);
        TextView text02TextView = findViewById(R.id.text02);text02TextView.setText(title02);
        TextView text03TextView = findViewById(R.id.text03);text03TextView.setText(title03);
        TextView text04TextView = findViewById(R.id.text04);text04TextView.setText(title04);
        TextView text05TextView = findViewById(R.id.text05);text05TextView.setText(title05);
        TextView text06TextView = findViewById(R.id.text06);text06TextView.setText(title06);
        TextView text07TextView = findViewById(R.id.text07);text07TextView.setText(title07);
        TextView text08TextView = findViewById(R.id.text08);text08TextView.setText(title08);
        TextView text09TextView = findViewById(R.id.text09);text09TextView.setText(title09);
        TextView text10TextView = findViewById(R.id.text10);text10TextView.setText(title10);
        TextView text11TextView = findViewById(R.id.text11);text11TextView.setText(title11);
        TextView text12TextView = findViewById(R.id.text12);text12TextView.setText(title12);
        TextView text13TextView = findViewById(R.id.text13);text13TextView.setText(title13);
        TextView text14TextView = findViewById(R.id.text14);text14TextView.setText(title14);
        TextView text15TextView = findViewById(R.id.text15);text15TextView.setText(title15);

        // Glide loads each gif string into its GifImageView, and with(this) ties each request to
        // this activity's lifecycle.
        GifImageView gif01ImageView = findViewById(R.id.gif01);
        Glide.with(this).load(gif01).into(gif01ImageView);
        GifImageView gif02ImageView = findViewById(R.id.gif02);
        Glide.with(this).load(gif02).into(gif02ImageView);
        GifImageView gif03ImageView = findViewById(R.id.gif03);
        Glide.with(this).load(gif03).into(gif03ImageView);
        GifImageView gif04ImageView = findViewById(R.id.gif04);
        Glide.with(this).load(gif04).into(gif04ImageView);
        GifImageView gif05ImageView = findViewById(R.id.gif05);
        Glide.with(this).load(gif05).into(gif05ImageView);
        GifImageView gif06ImageView = findViewById(R.id.gif06);
        Glide.with(this).load(gif06).into(gif06ImageView);
        GifImageView gif07ImageView = findViewById(R.id.gif07);
        Glide.with(this).load(gif07).into(gif07ImageView);
        GifImageView gif08ImageView = findViewById(R.id.gif08);
        Glide.with(this).load(gif08).into(gif08ImageView);
        GifImageView gif09ImageView = findViewById(R.id.gif09);
        Glide.with(this).load(gif09).into(gif09ImageView);
        GifImageView gif10ImageView = findViewById(R.id.gif10);
        Glide.with(this).load(gif10).into(gif10ImageView);
        GifImageView gif11ImageView = findViewById(R.id.gif11);
        Glide.with(this).load(gif11).into(gif11ImageView);
        GifImageView gif12ImageView = findViewById(R.id.gif12);
        Glide.with(this).load(gif12).into(gif12ImageView);
        GifImageView gif13ImageView = findViewById(R.id.gif13);
        Glide.with(this).load(gif13).into(gif13ImageView);
        GifImageView gif14ImageView = findViewById(R.id.gif14);
        Glide.with(this).load(gif14).into(gif14ImageView);
        GifImageView gif15ImageView = findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(gif15ImageView);

        // Every row gets the same exerciseSeconds value; no row has a duration of its own.
        TextView secs01TextView = findViewById(R.id.secs01); secs01TextView.setText(exerciseSeconds);
        TextView secs02TextView = findViewById(R.id.secs02); secs02TextView.setText(exerciseSeconds);
        TextView secs03TextView = findViewById(R.id.secs03); secs03TextView.setText(exerciseSeconds);
        TextView secs04TextView = findViewById(R.id.secs04); secs04TextView.setText(exerciseSeconds);
        TextView secs05TextView = findViewById(R.id.secs05); secs05TextView.setText(exerciseSeconds);
        TextView secs06TextView = findViewById(R.id.secs06); secs06TextView.setText(exerciseSeconds);
        TextView secs07TextView = findViewById(R.id.secs07); secs07TextView.setText(exerciseSeconds);
        TextView secs08TextView = findViewById(R.id.secs08); secs08TextView.setText(exerciseSeconds);
        TextView secs09TextView = findViewById(R.id.secs09); secs09TextView.setText(exerciseSeconds);
        TextView secs10TextView = findViewById(R.id.secs10); secs10TextView.setText(exerciseSeconds);
        TextView secs11TextView = findViewById(R.id.secs11); secs11TextView.setText(exerciseSeconds);
        TextView secs12TextView = findViewById(R.id.secs12); secs12TextView.setText(exerciseSeconds);
        TextView secs13TextView = findViewById(R.id.secs13); secs13TextView.setText(exerciseSeconds);
        TextView secs14TextView = findViewById(R.id.secs14); secs14TextView.setText(exerciseSeconds);
        TextView secs15TextView = findViewById(R.id.secs15); secs15TextView.setText(exerciseSeconds);

        /** Inicializa los layouts para los ejercicios **/
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // The row layouts are looked up here; their click handlers are attached after
        // StretchRoutine has been filled.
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
StretchRoutine.set(titleResId, descResId, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{title01, title02, title03, title04, title05, title06, title07, title08, title09, title10, title11, title12, title13, title14, title15},
        new String[]{desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08, desc09, desc10, desc11, desc12, desc13, desc14, desc15},
        new String[]{gif01, gif02, gif03, gif04, gif05, gif06, gif07, gif08, gif09, gif10, gif11, gif12, gif13, gif14, gif15},
        new String[]{video01, video02, video03, video04, video05, video06, video07, video08, video09, video10, video11, video12, video13, video14, video15});

        // Each row handler sets both flags, so a running countdown stops at its next tick and
        // onPause does not schedule a restart; it then opens DetailActCls with extras titulo,
        // desc, gif and video taken from its own slot.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gif01);
                intent.putExtra("video", video01);
                startActivity(intent);
            }
        });
        // Slot 02; the extras keys must stay identical to those of the other rows, because
        // DetailActCls receives every row through the same keys.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gif02);
                intent.putExtra("video", video02);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gif03);
                intent.putExtra("video", video03);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gif04);
                intent.putExtra("video", video04);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gif05);
                intent.putExtra("video", video05);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gif06);
                intent.putExtra("video", video06);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gif07);
                intent.putExtra("video", video07);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gif08);
                intent.putExtra("video", video08);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", gif09);
                intent.putExtra("video", video09);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", video14);
                startActivity(intent);
            }
        });
        // Slot 15 is the last row; a sixteenth exercise would need its own fields, view ids,
        // StretchRoutine entry and a handler like this one.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }
        });

        /** Inicializa las vistas del temporizador y el TextToSpeaker **/
        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar fills from the opposite edge as the progress value
        // falls.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timer2Text = findViewById(R.id.timer2);
        // The start label shows until the first tick overwrites it with an empty string.
        timer2Text.setText(R.string.start);

        // The speaker is initialised with this activity before any handler that can speak is
        // reachable.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView closeButton = findViewById(R.id.buttonClose);
        // Close goes through onBackPressed, so isLeaving is set and the user lands on EstActivity.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu dialog is built with this activity as its context; the countdown flags
                // are left untouched.
                new MenuDialog(EstMusc02.this);
            }
        });

        ImageView editarButton = findViewById(R.id.buttonEditar);
        editarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only isPaused is set, so onPause does not schedule a restart. After the settings
                // screen closes, the countdown stays stopped until start is tapped, then resumes
                // from remainingMillis.
                isPaused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });
        // Default preferences hold "voz" and "pito"; both are read with a default of true, so a
        // missing setting still plays the cue.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the dialog pauses the countdown, and it stays paused after the dialog is
                // dismissed until start is tapped again.
                isPaused = true;
                new InfoDialog(EstMusc02.this);
            }
        });

        ImageView buttoniniciar = findViewById(R.id.continuar);
        buttoniniciar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a fresh countdown from remainingMillis. A tap while one is
                // running cancels it and restarts from the last tick's value, and the start cue is
                // spoken again.
                startCountdown();
            }
        });

        // Botón para pausar
        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause cue is spoken before the flag is set and does not depend on whether a
                // countdown is running.
                if (prefs.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.sn_pause);
                    speaker.speak(textToSpeak);
                }
                // The countdown is not cancelled here; its next onTick sees the flag, cancels, and
                // leaves remainingMillis at the last shown value.
                isPaused = true;
            }
        });

        // The launching intent is passed to the inherited onNewIntent, because this class does not
        // override it.
        onNewIntent(getIntent());

    }

    /**
     * Both flags are cleared before the new callbacks exist; otherwise, the first onTick would
     * cancel the new countdown at once.
     */
    private void startCountdown() {
        isPaused = false;
        isLeaving = false;
        if (countdown != null) countdown.cancel();
        // The countdown starts from remainingMillis with 100 as its second argument; after a pause
        // at 6430 ms, the new one begins at 6430.
        countdown = new TickCountdown(remainingMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Actualiza el tiempo restante
                if (!isPaused && !isLeaving) {
                    // Integer division floors the shown seconds: 6430 shows 6, and 999 shows 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timer2Text.setText("");
                    // Progress is counted in tenths of a second: 10000 gives 100, and 6430 gives
                    // 64.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // This value is stored only on ticks that were not stopped, so a pause keeps
                    // the value from the tick before the flag was seen.
                    remainingMillis = millisUntilFinished; // Actualiza el tiempo restante
                } else {
                    // Si se pausa o se sale, cancela el temporizador
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A countdown that ends after a pause or exit neither plays sounds nor opens the
                // next screen.
                if (isPaused || isLeaving) return;
                // The beep plays only when "pito" is true or has never been set.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // The voice announces the first exercise by name, the same one that heads the
                    // arrays handed to StretchRoutine.
                    String textToSpeak = title01;
                    speaker.speak(textToSpeak);
                }
                progressBar.setProgress(0);
                // ActivityFrags is opened without a transition animation. finishAffinity then
                // finishes this activity and those below it that share its affinity, so Back from
                // ActivityFrags does not come back here.
                Intent intent = new Intent(EstMusc02.this, ActivityFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };

        // Inicia el temporizador
        countdown.start();

        // The start cue is spoken after the countdown starts, on every call, including the restart
        // from onResume.
        if (prefs.getBoolean("voz", true)) {
            String textToSpeak = getResources().getString(R.string.start2);
            // Habla el texto con el TextToSpeech engine
            speaker.speak(textToSpeak);
        }

    }

    /** InfoDialog es una clase para crear y mostrar un diálogo modal con información **/
    public class InfoDialog {
        /**
         * The dialog is built and shown inside the constructor, so callers need not keep the
         * instance; its content comes from the static fields set in onCreate.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the Back key closes it as well as the OK button.
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show, and the window
            // spans the full width with a height that wraps its content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // The custom window animation is set on the attributes before the dialog is shown, and
            // the window sits at the bottom of the screen.
            layoutParams.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView titleTextView = dialog.findViewById(R.id.textRutina);
            titleTextView.setText(titleResId);

            TextView descTextView = dialog.findViewById(R.id.textDesc);
            descTextView.setText(descResId);

            TextView secsTextView = dialog.findViewById(R.id.textTimeEx);
            // The dialog shows the same duration strings as the rows, taken from the static
            // fields.
            secsTextView.setText(exerciseSeconds);

            TextView restTextView = dialog.findViewById(R.id.textTimeRest);
            restTextView.setText(restSeconds);

            TextView CoachTextView = dialog.findViewById(R.id.textCoach);
            CoachTextView.setText(coachResId);

            Button okButton = dialog.findViewById(R.id.buttonOk);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }
    /**
     * Returns the size of the Ad to display.
     */
    private AdSize createAdSize() {
        // Tamaño de anuncio personalizado según el ancho del dispositivo
        Display display = getWindowManager().getDefaultDisplay();
        // The screen metrics supply the density and a fallback width.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // A container not yet laid out reports width 0, and then the full screen width is used
        // instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels are converted to dp for the adaptive size: a 1080 px container at density 2.75
        // gives 392 after truncation.
        int adWidthDP = (int) (adWidthPixels / density);
        //return tamaño de anuncio personalizado
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDP);
    }
    /** Load Ad **/
    private void loadAd() {
        // A new AdView is created on each call; removeAllViews below drops any earlier one, so the
        // container holds a single banner.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is set after the view is added, using the container width that createAdSize
        // reads.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    @Override
    public void onPause() {
        // The banner is paused while this screen is not in the foreground.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(isPaused || isLeaving)) {
            // remainingMillis already holds the last tick's value, so the restart in onResume
            // continues from there.
            countdown.cancel();
            restartOnResume = true;
        }
        // The countdown is cancelled before the superclass call.
        super.onPause();
    }
    @Override
    public void onDestroy() {
        // The banner is released only if loadAd ever created one.
        if (adView != null) {
            adView.destroy();
        } super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so one pause yields exactly one restart.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The banner is resumed after any countdown restart.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onBackPressed() {
        // isLeaving stops any running countdown at its next tick and keeps onFinish from opening
        // ActivityFrags.
        isLeaving = true;
        finish();
        // Back always leads to EstActivity, whichever screen started this one.
        Intent intent = new Intent(this, EstActivity.class);
        startActivity(intent);
    }
}
