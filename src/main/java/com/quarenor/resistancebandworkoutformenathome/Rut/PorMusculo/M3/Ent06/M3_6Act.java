/*
 * Builds the screen for one fixed muscle routine of fifteen exercises, then runs a start countdown
 * that hands off to the exercise player. onCreate reads duration and level flags from the
 * "Workout" preferences to pick the exercise and rest seconds, fills public static fields with
 * each exercise's title, description, GIF and video reference, and binds them into the list rows,
 * which open a detail screen. The flags leavingScreen and finished are shared by the click
 * handlers, the countdown callbacks and the lifecycle methods: setting either one stops the
 * countdown at its next tick and blocks its finish action. remainingMillis carries the time left
 * from one countdown run to the next, so pausing and continuing resume where the last tick
 * stopped. A banner ad is loaded after the first layout pass, and its container is hidden when a
 * subscription flag is stored in the "MyPrf2023_1" preferences.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent06;

import com.bumptech.glide.Glide;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.M3Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import app.sound.AlertSound;

import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class M3_6Act extends AppCompatActivity {

    /**
     * Static so the nested InfoDialog and the anonymous listeners can read them by class name;
     * onCreate rewrites all fifteen slots of each group every time the screen is created, so they
     * hold the values of the most recently created instance.
     */
    public static String exercise01Gif, exercise02Gif, exercise03Gif, exercise04Gif, exercise05Gif, exercise06Gif, exercise07Gif, exercise08Gif, exercise09Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif;
    public static String exercise01Video, exercise02Video, exercise03Video, exercise04Video, exercise05Video, exercise06Video, exercise07Video, exercise08Video, exercise09Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video;
    public static String exercise01Title, exercise02Title, exercise03Title, exercise04Title, exercise05Title, exercise06Title, exercise07Title, exercise08Title, exercise09Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title;
    public static String exercise01Desc, exercise02Desc, exercise03Desc, exercise04Desc, exercise05Desc, exercise06Desc, exercise07Desc, exercise08Desc, exercise09Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc;
    /**
     * Held as strings and passed straight to setText on the rows and in InfoDialog; onCreate
     * assigns them only when a duration flag and a level flag both match, otherwise they keep
     * whatever value they held before.
     */
    public static String exerciseSeconds, restSeconds;
    /**
     * Resource ids, not text: onCreate and InfoDialog pass them to setImageResource or
     * setText(int).
     */
    public static int exerciseImageRes, workoutTitleRes, workoutDescRes, levelRes;
    private TextView timerText,timerText2;
    private ProgressBar progressBar;
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, info, settings and any row tap; a tick that sees it cancels the countdown,
     * onFinish returns early, and onPause does not schedule a restart.
     */
    private boolean leavingScreen = false;
    /**
     * Set on back navigation and on row taps; it has the same effect on the countdown as
     * leavingScreen, and startCountdown clears both before a new run.
     */
    private boolean finished = false;
    /**
     * Time left in the countdown, starting at 10 s; each tick stores its value here, so the next
     * startCountdown continues from the last tick instead of from 10 s again.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a countdown that was still live, and read and cleared by
     * onResume.
     */
    private boolean restartOnResume = false;
    /**
     * Default app settings; "voz" enables spoken cues and "pito" enables the alert sound, and both
     * count as on when the key is absent.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Holds the duration and level flags that onCreate reads to pick the seconds and labels.
     */
    SharedPreferences workoutPrefs;
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Subscription flags live in this store, separate from the default and "Workout" preferences;
     * hasPref and hasPrefFlag both read from it.
     */
    private SharedPreferences getPrefs() {
        return this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the orientation fixed, turning the device does not recreate the activity, so the
        // countdown state kept in fields is not rebuilt by a rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, and loadAd does not wait for initialization to finish
        // before requesting an ad.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Registers test device ids with the SDK; ad requests made after this call, including the
        // one in loadAd, use this configuration.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = this.findViewById(R.id.ad_view_container);
        // Any one of the three plan flags or the active flag hides the banner; each lookup
        // defaults to false, so a device with no stored flags shows it.
        if (hasPrefFlag(SubsActivity.PREF_SUB_MONTHLY) || hasPrefFlag(SubsActivity.PREF_SUB_YEARLY) || hasPrefFlag(SubsActivity.PREF_SUB_LIFETIME) || hasPref(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until after the first layout pass, so buildAdSize can read a
        // measured container width; the ad is requested whether the container is visible or gone.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        workoutPrefs = getSharedPreferences("Workout",MODE_PRIVATE);

        // Each flag is read once here, and the choice below is fixed for the life of this
        // instance; changes made in the settings screen apply the next time onCreate runs.
        final boolean[] min15 = {workoutPrefs.getBoolean("15min",false)};
        final boolean[] min20 = {workoutPrefs.getBoolean("20min",false)};
        final boolean[] min25 = {workoutPrefs.getBoolean("25min",false)};

        final boolean[] level1 = {workoutPrefs.getBoolean("level1",false)};
        final boolean[] level2 = {workoutPrefs.getBoolean("level2",false)};
        final boolean[] level3 = {workoutPrefs.getBoolean("level3",false)};

        // Durations are checked in the order 15, 20, 25 and levels in the order 1, 2, 3, so the
        // first true flag wins. In every duration, exercise plus rest seconds is constant across
        // levels: 15 min gives 60 (20+40, 25+35, 30+30), 20 min gives 80 and 25 min gives 100. For
        // example, 20 min at level 2 shows 35 s of exercise and 45 s of rest.
        if (min15[0]){
            workoutDescRes = R.string.Desc_PorMusculo_15;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        }else if (min20[0]){
            workoutDescRes = R.string.Desc_PorMusculo_20;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }

        }else if (min25[0]){
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }

        // The header image and title are fixed for this routine; only the description and level
        // label depend on the flags above.
        exerciseImageRes = R.drawable.hiit_07;
        workoutTitleRes = R.string.musculo_12;

        ImageView header = this.findViewById(R.id.image);
        header.setImageResource(exerciseImageRes);

        TextView titulo = this.findViewById(R.id.titulo);
        titulo.setText(workoutTitleRes);

        TextView desc = this.findViewById(R.id.desc);
        desc.setText(workoutDescRes);

        TextView level = this.findViewById(R.id.level);
        level.setText(levelRes);

        // Each of the fifteen slots takes its title and description from the same string resource,
        // its GIF from ExerciseImages and its video from StringConstants; the rows, the detail
        // intents and onFinish all read these slots.
        exercise01Title = getResources().getString(R.string.trx_01);
        exercise01Desc =  getResources().getString(R.string.trx_01);
        exercise01Gif = ExerciseImages.trxImage01;
        exercise01Video = StringConstants.trxVideo01;

        exercise02Title = getResources().getString(R.string.trx_06);
        exercise02Desc =  getResources().getString(R.string.trx_06);
        exercise02Gif = ExerciseImages.trxImage06;
        exercise02Video = StringConstants.trxVideo06;

        exercise03Title = getResources().getString(R.string.trx_07);
        exercise03Desc =  getResources().getString(R.string.trx_07);
        exercise03Gif = ExerciseImages.trxImage07;
        exercise03Video = StringConstants.trxVideo07;

        exercise04Title = getResources().getString(R.string.trx_08);
        exercise04Desc =  getResources().getString(R.string.trx_08);
        exercise04Gif = ExerciseImages.trxImage08;
        exercise04Video = StringConstants.trxVideo08;

        exercise05Title = getResources().getString(R.string.trx_09);
        exercise05Desc =  getResources().getString(R.string.trx_09);
        exercise05Gif = ExerciseImages.trxImage09;
        exercise05Video = StringConstants.trxVideo09;

        exercise06Title = getResources().getString(R.string.trx_10);
        exercise06Desc =  getResources().getString(R.string.trx_10);
        exercise06Gif = ExerciseImages.trxImage10;
        exercise06Video = StringConstants.trxVideo10;

        exercise07Title = getResources().getString(R.string.trx_11);
        exercise07Desc =  getResources().getString(R.string.trx_11);
        exercise07Gif = ExerciseImages.trxImage11;
        exercise07Video = StringConstants.trxVideo11;

        exercise08Title = getResources().getString(R.string.trx_12);
        exercise08Desc =  getResources().getString(R.string.trx_12);
        exercise08Gif = ExerciseImages.trxImage12;
        exercise08Video = StringConstants.trxVideo12;

        exercise09Title = getResources().getString(R.string.trx_14);
        exercise09Desc =  getResources().getString(R.string.trx_14);
        exercise09Gif = ExerciseImages.trxImage14;
        exercise09Video = StringConstants.trxVideo14;

        exercise10Title = getResources().getString(R.string.trx_15);
        exercise10Desc =  getResources().getString(R.string.trx_15);
        exercise10Gif = ExerciseImages.trxImage15;
        exercise10Video = StringConstants.trxVideo15;

        exercise11Title = getResources().getString(R.string.trx_20);
        exercise11Desc =  getResources().getString(R.string.trx_20);
        exercise11Gif = ExerciseImages.trxImage20;
        exercise11Video = StringConstants.trxVideo20;

        exercise12Title = getResources().getString(R.string.trx_21);
        exercise12Desc =  getResources().getString(R.string.trx_21);
        exercise12Gif = ExerciseImages.trxImage21;
        exercise12Video = StringConstants.trxVideo21;

        exercise13Title = getResources().getString(R.string.trx_26);
        exercise13Desc =  getResources().getString(R.string.trx_26);
        exercise13Gif = ExerciseImages.trxImage26;
        exercise13Video = StringConstants.trxVideo26;

        // Slots 14 and 15 take the same resources as slots 1 and 6, so those rows show identical
        // content and open identical detail screens.
        exercise14Title = getResources().getString(R.string.trx_01);
        exercise14Desc =  getResources().getString(R.string.trx_01);
        exercise14Gif = ExerciseImages.trxImage01;
        exercise14Video = StringConstants.trxVideo01;

        exercise15Title = getResources().getString(R.string.trx_06);
        exercise15Desc =  getResources().getString(R.string.trx_06);
        exercise15Gif = ExerciseImages.trxImage06;
        exercise15Video = StringConstants.trxVideo06;

        //nombre ejercicios
        TextView name01 = this.findViewById(R.id.text01);
        // Row views text01 to text15 map one to one onto the exercise slots of the same number.
        name01.setText(exercise01Title);

        TextView name02 = this.findViewById(R.id.text02);
        name02.setText(exercise02Title);

        TextView name03 = this.findViewById(R.id.text03);
        name03.setText(exercise03Title);

        TextView name04 = this.findViewById(R.id.text04);
        name04.setText(exercise04Title);

        TextView name05 = this.findViewById(R.id.text05);
        name05.setText(exercise05Title);

        TextView name06 = this.findViewById(R.id.text06);
        name06.setText(exercise06Title);

        TextView name07 = this.findViewById(R.id.text07);
        name07.setText(exercise07Title);

        TextView name08 = this.findViewById(R.id.text08);
        name08.setText(exercise08Title);

        TextView name09 = this.findViewById(R.id.text09);
        name09.setText(exercise09Title);

        TextView name10 = this.findViewById(R.id.text10);
        name10.setText(exercise10Title);

        TextView name11 = this.findViewById(R.id.text11);
        name11.setText(exercise11Title);

        TextView name12 = this.findViewById(R.id.text12);
        name12.setText(exercise12Title);

        TextView name13 = this.findViewById(R.id.text13);
        name13.setText(exercise13Title);

        TextView name14 = this.findViewById(R.id.text14);
        name14.setText(exercise14Title);

        TextView name15 = this.findViewById(R.id.text15);
        name15.setText(exercise15Title);

        //GIFS
        GifImageView gif1 = this.findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle, so pending loads are
        // dropped when the activity is destroyed.
        Glide.with(this).load(exercise01Gif).into(gif1);

        GifImageView gif2 = this.findViewById(R.id.gif02);
        Glide.with(this).load(exercise02Gif).into(gif2);

        GifImageView gif3 = this.findViewById(R.id.gif03);
        Glide.with(this).load(exercise03Gif).into(gif3);

        GifImageView gif4 = this.findViewById(R.id.gif04);
        Glide.with(this).load(exercise04Gif).into(gif4);

        GifImageView gif5 = this.findViewById(R.id.gif05);
        Glide.with(this).load(exercise05Gif).into(gif5);

        GifImageView gif6 = this.findViewById(R.id.gif06);
        Glide.with(this).load(exercise06Gif).into(gif6);

        GifImageView gif7 = this.findViewById(R.id.gif07);
        Glide.with(this).load(exercise07Gif).into(gif7);

        GifImageView gif8 = this.findViewById(R.id.gif08);
        Glide.with(this).load(exercise08Gif).into(gif8);

        GifImageView gif9 = this.findViewById(R.id.gif09);
        Glide.with(this).load(exercise09Gif).into(gif9);

        GifImageView gif10 = this.findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(gif10);

        GifImageView gif11 = this.findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(gif11);

        GifImageView gif12 = this.findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(gif12);

        GifImageView gif13 = this.findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(gif13);

        GifImageView gif14 = this.findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(gif14);

        GifImageView gif15 = this.findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gif15);

        //SEGUNDOS
        TextView secs01 = this.findViewById(R.id.secs01);
        // All fifteen rows show the same exerciseSeconds value; the rest time appears only in
        // InfoDialog.
        secs01.setText(exerciseSeconds);

        TextView secs02 = this.findViewById(R.id.secs02);
        secs02.setText(exerciseSeconds);

        TextView secs03 = this.findViewById(R.id.secs03);
        secs03.setText(exerciseSeconds);

        TextView secs04 = this.findViewById(R.id.secs04);
        secs04.setText(exerciseSeconds);

        TextView secs05 = this.findViewById(R.id.secs05);
        secs05.setText(exerciseSeconds);

        TextView secs06 = this.findViewById(R.id.secs06);
        secs06.setText(exerciseSeconds);

        TextView secs07 = this.findViewById(R.id.secs07);
        secs07.setText(exerciseSeconds);

        TextView secs08 = this.findViewById(R.id.secs08);
        secs08.setText(exerciseSeconds);

        TextView secs09 = this.findViewById(R.id.secs09);
        secs09.setText(exerciseSeconds);

        TextView secs10 = this.findViewById(R.id.secs10);
        secs10.setText(exerciseSeconds);

        TextView secs11 = this.findViewById(R.id.secs11);
        secs11.setText(exerciseSeconds);

        TextView secs12 = this.findViewById(R.id.secs12);
        secs12.setText(exerciseSeconds);

        TextView secs13 = this.findViewById(R.id.secs13);
        secs13.setText(exerciseSeconds);

        TextView secs14= this.findViewById(R.id.secs14);
        secs14.setText(exerciseSeconds);

        TextView secs15 =this.findViewById(R.id.secs15);
        secs15.setText(exerciseSeconds);

        // The whole row layout is the tap target for opening an exercise's detail screen.
        LinearLayout ejercicio01 = this.findViewById(R.id.layoutEjer01);
        LinearLayout ejercicio02 = this.findViewById(R.id.layoutEjer02);
        LinearLayout ejercicio03 = this.findViewById(R.id.layoutEjer03);
        LinearLayout ejercicio04 = this.findViewById(R.id.layoutEjer04);
        LinearLayout ejercicio05 = this.findViewById(R.id.layoutEjer05);
        LinearLayout ejercicio06 = this.findViewById(R.id.layoutEjer06);
        LinearLayout ejercicio07 = this.findViewById(R.id.layoutEjer07);
        LinearLayout ejercicio08 = this.findViewById(R.id.layoutEjer08);
        LinearLayout ejercicio09 = this.findViewById(R.id.layoutEjer09);
        LinearLayout ejercicio10 = this.findViewById(R.id.layoutEjer10);
        LinearLayout ejercicio11 = this.findViewById(R.id.layoutEjer11);
        LinearLayout ejercicio12 = this.findViewById(R.id.layoutEjer12);
        LinearLayout ejercicio13 = this.findViewById(R.id.layoutEjer13);
        LinearLayout ejercicio14 = this.findViewById(R.id.layoutEjer14);
        LinearLayout ejercicio15 = this.findViewById(R.id.layoutEjer15);

        // Setting both flags before leaving makes a running countdown cancel at its next tick and
        // keeps onPause from scheduling a restart, so on return the timer stays stopped at
        // remainingMillis until continue is tapped. Every row from 2 to 15 repeats this handler
        // with its own slot.
        ejercicio01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leavingScreen = true;
                finished = true;
                Intent intent = new Intent(M3_6Act.this, DetailActCls.class);
                // DetailActCls reads these four extras by the keys "titulo", "desc", "gif" and
                // "video"; the keys are the same in every row handler.
                intent.putExtra("titulo", exercise01Title);
                intent.putExtra("desc", exercise01Desc);
                intent.putExtra("gif", exercise01Gif);
                intent.putExtra("video", exercise01Video);
                startActivity(intent);
            }
        });

        ejercicio02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leavingScreen = true;
                finished = true;
                Intent intent = new Intent(M3_6Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise02Title);
                intent.putExtra("desc", exercise02Desc);
                intent.putExtra("gif", exercise02Gif);
                intent.putExtra("video", exercise02Video);
                startActivity(intent);
            }
        });

        ejercicio03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leavingScreen = true;
                finished = true;
                Intent intent = new Intent(M3_6Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise03Title);
                intent.putExtra("desc", exercise03Desc);
                intent.putExtra("gif", exercise03Gif);
                intent.putExtra("video", exercise03Video);
                startActivity(intent);
            }
        });

        ejercicio04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leavingScreen = true;
                finished = true;
                Intent intent = new Intent(M3_6Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise04Title);
                intent.putExtra("desc", exercise04Desc);
                intent.putExtra("gif", exercise04Gif);
                intent.putExtra("video", exercise04Video);
                startActivity(intent);
            }
        });

        ejercicio05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leavingScreen = true;
                finished = true;
                Intent intent = new Intent(M3_6Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise05Title);
                intent.putExtra("desc", exercise05Desc);
                intent.putExtra("gif", exercise05Gif);
                intent.putExtra("video", exercise05Video);
                startActivity(intent);
            }
        });

        ejercicio06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leavingScreen = true;
                finished = true;
                Intent intent = new Intent(M3_6Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise06Title);
                intent.putExtra("desc", exercise06Desc);
                intent.putExtra("gif", exercise06Gif);
                intent.putExtra("video", exercise06Video);
                startActivity(intent);
            }
        });

        ejercicio07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leavingScreen = true;
                finished = true;
                Intent intent = new Intent(M3_6Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise07Title);
                intent.putExtra("desc", exercise07Desc);
                intent.putExtra("gif", exercise07Gif);
                intent.putExtra("video", exercise07Video);
                startActivity(intent);
            }
        });

        ejercicio08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leavingScreen = true;
                finished = true;
                Intent intent = new Intent(M3_6Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise08Title);
                intent.putExtra("desc", exercise08Desc);
                intent.putExtra("gif", exercise08Gif);
                intent.putExtra("video", exercise08Video);
                startActivity(intent);
            }
        });

        ejercicio09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leavingScreen = true;
                finished = true;
                Intent intent = new Intent(M3_6Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise09Title);
                intent.putExtra("desc", exercise09Desc);
                intent.putExtra("gif", exercise09Gif);
                intent.putExtra("video", exercise09Video);
                startActivity(intent);
            }
        });

        ejercicio10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leavingScreen = true;
                finished = true;
                Intent intent = new Intent(M3_6Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });

        ejercicio11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leavingScreen = true;
                finished = true;
                Intent intent = new Intent(M3_6Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });

        ejercicio12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leavingScreen = true;
                finished = true;
                Intent intent = new Intent(M3_6Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });

        ejercicio13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leavingScreen = true;
                finished = true;
                Intent intent = new Intent(M3_6Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });

        ejercicio14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leavingScreen = true;
                finished = true;
                Intent intent = new Intent(M3_6Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });

        ejercicio15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leavingScreen = true;
                finished = true;
                Intent intent = new Intent(M3_6Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });


        progressBar = this.findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees makes it fill and drain from the opposite end to its
        // default direction.
        progressBar.setRotation(180);
        timerText = this.findViewById(R.id.timer);
        timerText2 = this.findViewById(R.id.timer2);
        // The start label shows until the first tick, which clears it.
        timerText2.setText(R.string.start );

        // The speaker is initialised once here and reused for the start, pause and first-exercise
        // cues.
        speaker = new TextToSpeaker();
        speaker.init(M3_6Act.this);

        ImageView buttonClose = this.findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the close button through the same path as the system back button, so it
                // also sets finished and opens M3Act.
                onBackPressed();
            }
        });

        ImageView buttonMenu = this.findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No flag is set here, so a running countdown keeps ticking while the menu is
                // open.
                new MenuDialog(M3_6Act.this);
            }
        });

        ImageView buttonEditar = this.findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only leavingScreen is set, which stops the countdown; the later onPause then
                // skips the restart, so the user resumes with the continue button.
                leavingScreen = true;
                Intent intent = new Intent(M3_6Act.this.getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Assigned before onCreate returns, so it is ready before any listener or countdown
        // callback can read it.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = this.findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A Dialog does not pause the activity, so this flag, not onPause, is what stops
                // the countdown while the info sheet is shown.
                leavingScreen = true;
                new InfoDialog(M3_6Act.this);
            }
        });

        ImageView continuar = this.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button starts the first run and resumes after a pause; each tap
                // replaces any running countdown and continues from remainingMillis.
                startCountdown();
            }
        });

        ImageView pausa = this.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spoken pause cue is optional, but the flag below always stops the countdown.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
                // The countdown is cancelled on its next tick, which keeps the remainingMillis
                // stored by the tick before; pausing at 6300 ms left and tapping continue starts a
                // new run of 6300 ms.
                leavingScreen = true;
            }
        });

        // This class does not override onNewIntent, so the launch intent goes to the inherited
        // handler.
        onNewIntent(getIntent());
    }

    /**
     * Returns false when the key is absent; hasPrefFlag performs the same lookup in the same
     * store.
     */
    public boolean hasPref(final String pref) {
        final SharedPreferences p = getPrefs();
        return p.getBoolean(pref,false);
    }

    public boolean hasPrefFlag(final String constant) {
        SharedPreferences p = this.getPrefs();
        return p.getBoolean(constant, false);
    }

    @Override
    public void onBackPressed()
    {
        // Setting finished before finishing makes any tick still pending cancel instead of
        // updating views, and stops onFinish from launching the player.
        this.finished = true;

        this.finish();
        // finish only schedules the close, so this start still runs and M3Act replaces this screen
        // instead of the previous back-stack entry showing.
        startActivity(new Intent(M3_6Act.this, M3Act.class));
    }

    /**
     * Inner (non-static) class whose constructor builds and immediately shows the info sheet, so
     * callers only need to construct it.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the rounded shape of dialog_info show instead
            // of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full width and wrap-content height, together with bottom gravity below, make the
            // dialog sit as a sheet along the bottom edge.
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // set information
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // Reads the static fields set in onCreate, so the sheet shows the same duration, level
            // and seconds chosen there.
            textRutina.setText(M3_6Act.workoutTitleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(M3_6Act.workoutDescRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(M3_6Act.exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(M3_6Act.restSeconds);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(R.string.trx);

            // ok button
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing does not clear leavingScreen, so the countdown stays stopped
                    // until continue is tapped.
                    dialog.dismiss();
                }
            });

            dialog.show();

        }
    }



    /**
     * Starts or resumes the countdown from remainingMillis with a 100 ms step, replacing any
     * earlier run; onFinish plays the cues and opens the player, and onTick updates the views or
     * cancels the run when a flag is set.
     */
    private void startCountdown() {

        // Both flags are cleared first; otherwise the first tick of the new run would see a
        // leftover flag and cancel it at once.
        this.leavingScreen = false;
        this.finished = false;

        long duration = remainingMillis;
        long step = 100;

        // Cancelling the old run keeps two countdowns from updating the same views and storing
        // remainingMillis at the same time.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(duration, step) {
            @Override
            public void onFinish() {
                // A run can reach its end after a flag was set between ticks; this check keeps it
                // from opening the player in that case.
                if (leavingScreen || finished) return;

                if (defaultPrefs.getBoolean("pito", true)) {
                   AlertSound.playAlert(getApplicationContext());
                }


                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces the first exercise's title, matching the exercise the player is
                    // expected to show first.
                    String text = exercise01Title;
                    speaker.speak(text);
                }

                 progressBar.setProgress(0);

                 // ActFrags is started with no transition animation, so the switch from this
                 // countdown to the player is instant.
                 Intent intent = new Intent(M3_6Act.this, ActFrags.class);
                 startActivity(intent);
                 overridePendingTransition(0,0);
                 // Closes this activity together with the activities below it in the task that
                 // share its affinity, so back from the player does not return to this countdown.
                 finishAffinity();
            }

            @Override
            public void onTick(long millisFaltan) {
                if (leavingScreen || finished)
                {
                    // Cancelling from inside the tick ends this run; remainingMillis keeps the
                    // value from the previous tick, so a later startCountdown resumes near that
                    // point.
                    this.cancel();
                }
                else
                {
                    // Integer division rounds the seconds down: 4500 ms left shows "4", and
                    // anything below 1000 ms shows "0".
                    timerText.setText(String.valueOf(millisFaltan / 1000));
                    timerText2.setText("");
                    // With a 100 ms step, this gives one unit per tenth of a second: 10000 ms left
                    // yields 100, and 4500 ms yields 45, so a full 10 s run spans 100 to 0.
                    int percentFaltante = (int) (millisFaltan / step);
                    progressBar.setProgress(percentFaltante);
                    // Stored on every tick, so remainingMillis is at most one step behind the
                    // actual time left when the run stops.
                    remainingMillis = millisFaltan;
                }
             }
        };
        countdown.start();

        // The start cue is spoken right after the countdown begins, and again on each continue,
        // because every resume goes through this method.
        if (defaultPrefs.getBoolean("voz", true)) {
            String text = this.getResources().getString(R.string.start2);
            speaker.speak(text);
        }
    }

    @Override
    public void onDestroy() {
        // adView is null if the posted loadAd never ran, so it is checked before destroying.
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
        if (countdown != null && !(leavingScreen || finished)) {
            // Only a run that was still live is cancelled here; if a flag is already set, the run
            // is stopping on its own and must not be restarted.
            countdown.cancel();
            // onResume then calls startCountdown, which continues from the remainingMillis stored
            // by the last tick.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting so a second onResume without a matching onPause
        // does not start another run.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Computes an anchored adaptive banner size from the container width in dp, falling back to
     * the full screen width when the container has not been measured.
     */
    private AdSize buildAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Dividing by the density turns pixels into dp: for example 1080 px / 2.625 = 411 dp.
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // A container hidden with GONE has width 0, so for subscribed users the size is based on
        // the screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates: a 720 px container at density 2.0 gives 360 dp, and 1000 px at 2.625
        // gives 380 dp, not 380.95.
        int adWidth = (int) (adWidthPixels / density);

        // The returned height depends on the width and on the current orientation, which is
        // portrait here.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Creates a fresh AdView each time, sizes it from the container and requests one banner; it
     * runs once per onCreate through the posted Runnable.
     */
    private void loadAd () {

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first leaves this AdView as its only child.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = buildAdSize();
        // The size is set after the view is attached but before loadAd, as the request needs a
        // size.
        adView.setAdSize(adSize);

        // A plain request with no extras; the test device configuration set in onCreate still
        // applies to it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }



}
