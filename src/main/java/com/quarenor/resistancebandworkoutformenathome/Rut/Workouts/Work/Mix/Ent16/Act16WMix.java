/*
 * Shows one mixed resistance-band routine as a list of fifteen exercises and runs a ten-second
 * start countdown before handing over to ActFrags. onCreate reads duration and level flags from
 * the "Workout" preferences to choose the description, level label, and exercise and rest seconds.
 * It then fills public static fields with each exercise's title, description, image and video and
 * binds them to the list rows. The continue button calls startCountdown, which ticks every 100 ms;
 * the shared flags timerStopped and leaving let pause, back, row taps and lifecycle callbacks halt
 * it, and remainingMillis carries its progress so a later start resumes where it stopped. An
 * adaptive banner ad is loaded into a container that is hidden when any subscription flag is
 * stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent16;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Act16WMix extends AppCompatActivity {

    private TextView timerText;
    private TextView startLabel;
    private ProgressBar progressBar;
    private TextToSpeaker tts = null;
    /**
     * Set by pause, info, settings and row taps; each tick checks it and cancels the countdown,
     * and onPause does not schedule a restart while it is true.
     */
    private boolean timerStopped = false;
    /**
     * Set when the screen is being left, by back or a row tap; like timerStopped it halts ticks
     * and blocks onFinish, so a countdown cannot open ActFrags after the user has gone elsewhere.
     * startCountdown clears both flags.
     */
    private boolean leaving = false;
    /**
     * Countdown length in milliseconds, starting at ten seconds; each tick overwrites it with the
     * time still left, so pausing and tapping continue again resumes from, say, 6300 rather than
     * from 10000.
     */
    private long remainingMillis = 10000;
    /**
     * Kept so a new start and onPause can cancel the running countdown; null until continue is
     * first tapped.
     */
    private TickCountdown countDownTimer;
    /**
     * True only after onPause cancelled a countdown that was running unpaused; onResume clears it
     * and restarts from remainingMillis.
     */
    private boolean restartOnResume = false;
    /**
     * Created in loadBannerAd after the container is laid out, so it is null until then; the
     * lifecycle methods check for null before pausing, resuming or destroying it.
     */
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * The "Workout" preferences whose duration and level flags choose this routine's timings.
     */
    SharedPreferences workoutPrefs;
    /**
     * Default app preferences, read for the "voz" and "pito" switches; both count as on when
     * unset.
     */
    private SharedPreferences defaultPrefs;

    /**
     * Fifteen exercise slots in list order; being static, the values written in onCreate stay on
     * the class after this activity is gone and are overwritten by each new instance.
     */
    public static String title01, title02, title03, title04, title05, title06, title07, title08, title09, title10, title11, title12, title13, title14, title15;
    public static String desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08, desc09, desc10, desc11, desc12, desc13, desc14, desc15;
    public static String gif01, gif02, gif03, gif04, gif05, gif06, gif07, gif08, gif09, gif10, gif11, gif12, gif13, gif14, gif15;
    public static String video01, video02, video03, video04, video05, video06, video07, video08, video09, video10, video11, video12, video13, video14, video15;
    /**
     * Seconds kept as strings and shown directly in TextViews; each duration and level pair sums
     * to 60, 80 or 100, for example 25 plus 35 for the 15-minute medium level.
     */
    public static String exerciseSecs, restSecs;
    /**
     * Resource ids for the header image, title, description, level label and coach text; the info
     * dialog also reads titleRes and descRes.
     */
    public static int imageRes, titleRes, descRes, levelRes, coachRes;

    /**
     * Reads a boolean from the preferences returned by getAppPrefs, giving false when the key was
     * never stored.
     */
    public boolean hasFlag(String str){ return getAppPrefs().getBoolean(str,false); }

    /**
     * Opens the private preferences file on every call instead of caching it; hasFlag and
     * hasStoredFlag both read through it.
     */
    private SharedPreferences getAppPrefs() {
        final SharedPreferences prf1 = getSharedPreferences("MyPrf2023_1" , Context.MODE_PRIVATE);
        return prf1;
    }

    /**
     * Same lookup as hasFlag; onCreate uses it for the monthly, yearly and lifetime keys and
     * hasFlag for the active key.
     */
    public boolean hasStoredFlag(String str){ return getAppPrefs().getBoolean(str,false); }

    //BOTON ATRAS FISICO
    @Override
    public void onBackPressed() {
        // Marks the screen as leaving before finishing, so a running countdown stops on its next
        // tick and its finish cannot start ActFrags afterward.
        leaving = true;
        finish();
        // After finishing, the workouts tab screen is opened explicitly rather than returning to
        // whatever activity was below this one.
        this.startActivity(new Intent(this, WokoutsActTabs.class));
    }

    /**
     * Builds the whole screen: ad setup, routine timing from stored flags, the fifteen exercise
     * rows and their listeners, and the timer controls. Nothing counts down until continue is
     * tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Register the test device IDs.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // The request configuration is applied here, before any ad request is built, because
        // loadBannerAd runs later from a posted runnable.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build());
        adContainer = findViewById(R.id.ad_view_container);
        // Hides the banner area when any of the monthly, yearly, lifetime or active subscription
        // flags is true; all four default to false, so a device with nothing stored shows the ad
        // area.
        if (hasStoredFlag(SubsActivity.PREF_SUB_MONTHLY) || hasStoredFlag(SubsActivity.PREF_SUB_YEARLY) || hasStoredFlag(SubsActivity.PREF_SUB_LIFETIME) || hasFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posted so the banner is built after the container has been laid out, giving
        // computeAdSize a real width instead of zero.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Read only here in onCreate, so a duration or level chosen later takes effect the next
        // time this screen is created.
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is read once into a one-element array; a missing key counts as false.
        final boolean[] data15 = {workoutPrefs.getBoolean("15min",false)};
        final boolean[] data20 = {workoutPrefs.getBoolean("20min",false)};
        final boolean[] data25 = {workoutPrefs.getBoolean("25min",false)};
        final boolean[] data1 = {workoutPrefs.getBoolean("level1",false)};
        final boolean[] data2 = {workoutPrefs.getBoolean("level2",false)};
        final boolean[] data3 = {workoutPrefs.getBoolean("level3",false)};

        // Durations are tested in the order 15, 20, 25 and levels in the order 1, 2, 3, so the
        // first true flag wins. For example, 20min with level3 gives Desc_PorMusculo_20,
        // levelDificil, 40 seconds of work and 40 of rest. If no duration flag is true, descRes,
        // levelRes, exerciseSecs and restSecs are not assigned here and keep what the static
        // fields already held.
        if(data15[0]){descRes = R.string.Desc_PorMusculo_15;
            if(data1[0]) { levelRes = R.string.levelFacil; exerciseSecs = "20"; restSecs = "40"; }
            else if(data2[0]) { levelRes = R.string.levelMedio; exerciseSecs = "25"; restSecs = "35"; }
            else if(data3[0]) { levelRes = R.string.levelDificil; exerciseSecs = "30"; restSecs = "30"; } }
        else if(data20[0]){descRes = R.string.Desc_PorMusculo_20;
            if(data1[0]) { levelRes = R.string.levelFacil; exerciseSecs = "30"; restSecs = "50"; }
            else if(data2[0]) { levelRes = R.string.levelMedio; exerciseSecs = "35"; restSecs = "45"; }
            else if(data3[0]) { levelRes = R.string.levelDificil; exerciseSecs = "40"; restSecs = "40"; } }
        else if(data25[0]){descRes = R.string.Desc_PorMusculo_25;
            if(data1[0]) { levelRes = R.string.levelFacil; exerciseSecs = "35"; restSecs = "65"; }
            else if(data2[0]) { levelRes = R.string.levelMedio; exerciseSecs = "40"; restSecs = "60"; }
            else if(data3[0]) { levelRes = R.string.levelDificil; exerciseSecs = "45"; restSecs = "55"; } }

        // The header image, title and coach text are fixed for this routine; only the description
        // and level change with the stored flags.
        imageRes = R.drawable.bandas_03;
        titleRes = R.string.clases_16;
        coachRes = R.string.coach_workout;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo); titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc); desc.setText(descRes);
        TextView level = findViewById(R.id.level); level.setText(levelRes);

        //Punto 1
        title01 = getResources().getString(R.string.bandas_15);
        // For the first seven slots the description is the same string resource as the title;
        // slots eight to fifteen use separate Desc_ strings.
        desc01 = getResources().getString(R.string.bandas_15);
        gif01 = ExerciseImages.resistanceBandImage15;
        video01 = StringConstants.resistanceBandVideo15;
        //Punto 2
        title02 = getResources().getString(R.string.bandas_01);
        desc02 = getResources().getString(R.string.bandas_01);
        gif02 = ExerciseImages.resistanceBandImage01;
        video02 = StringConstants.resistanceBandVideo01;
        //Punto 3
        title03 = getResources().getString(R.string.bandas_01);
        desc03 = getResources().getString(R.string.bandas_01);
        gif03 = ExerciseImages.resistanceBandImage01;
        video03 = StringConstants.resistanceBandVideo01;
        //Punto 4
        title04 = getResources().getString(R.string.bandas_15);
        desc04 = getResources().getString(R.string.bandas_15);
        gif04 = ExerciseImages.resistanceBandImage15;
        video04 = StringConstants.resistanceBandVideo15;
        //Punto 5
        title05 = getResources().getString(R.string.bandas_01);
        desc05 = getResources().getString(R.string.bandas_01);
        gif05 = ExerciseImages.resistanceBandImage01;
        video05 = StringConstants.resistanceBandVideo01;
        //Punto 6
        title06 = getResources().getString(R.string.bandas_01);
        desc06 = getResources().getString(R.string.bandas_01);
        gif06 = ExerciseImages.resistanceBandImage01;
        video06 = StringConstants.resistanceBandVideo01;
        //Punto 7
        title07 = getResources().getString(R.string.bandas_15);
        desc07 = getResources().getString(R.string.bandas_15);
        gif07 = ExerciseImages.resistanceBandImage15;
        video07 = StringConstants.resistanceBandVideo15;
        //Punto 8
        title08 = getResources().getString(R.string.z68);
        desc08 = getResources().getString(R.string.Desc_z68);
        gif08 = ExerciseImages.exerciseImage68;
        video08 = StringConstants.exerciseVideo68;
        //Punto 9
        title09 = getResources().getString(R.string.z69);
        desc09 = getResources().getString(R.string.Desc_z69);
        gif09 = ExerciseImages.exerciseImage69;
        video09 = StringConstants.exerciseVideo69;
        //Punto 10
        title10 = getResources().getString(R.string.z71);
        desc10 = getResources().getString(R.string.Desc_z71);
        gif10 = ExerciseImages.exerciseImage71;
        video10 = StringConstants.exerciseVideo71;
        //Punto 11
        title11 = getResources().getString(R.string.z72);
        desc11 = getResources().getString(R.string.Desc_z72);
        gif11 = ExerciseImages.exerciseImage72;
        video11 = StringConstants.exerciseVideo72;
        //Punto 12
        title12 = getResources().getString(R.string.z74);
        desc12 = getResources().getString(R.string.Desc_z74);
        gif12 = ExerciseImages.exerciseImage74;
        video12 = StringConstants.exerciseVideo74;
        //Punto 13
        title13 = getResources().getString(R.string.z76);
        desc13 = getResources().getString(R.string.Desc_z76);
        gif13 = ExerciseImages.exerciseImage76;
        video13 = StringConstants.exerciseVideo76;
        //Punto 14
        title14 = getResources().getString(R.string.z77);
        desc14 = getResources().getString(R.string.Desc_z77);
        gif14 = ExerciseImages.exerciseImage77;
        video14 = StringConstants.exerciseVideo77;
        //Punto 15
        title15 = getResources().getString(R.string.z78);
        desc15 = getResources().getString(R.string.Desc_z78);
        gif15 = ExerciseImages.exerciseImage78;
        video15 = StringConstants.exerciseVideo78;

        // Each row label shows its slot's title; the description and video are only passed on when
        // the row is tapped.
        TextView text01 = findViewById(R.id.text01); text01.setText(title01);
        TextView text02 = findViewById(R.id.text02); text02.setText(title02);
        TextView text03 = findViewById(R.id.text03); text03.setText(title03);
        TextView text04 = findViewById(R.id.text04); text04.setText(title04);
        TextView text05 = findViewById(R.id.text05); text05.setText(title05);
        TextView text06 = findViewById(R.id.text06); text06.setText(title06);
        TextView text07 = findViewById(R.id.text07); text07.setText(title07);
        TextView text08 = findViewById(R.id.text08); text08.setText(title08);
        TextView text09 = findViewById(R.id.text09); text09.setText(title09);
        TextView text10 = findViewById(R.id.text10); text10.setText(title10);
        TextView text11 = findViewById(R.id.text11); text11.setText(title11);
        TextView text12 = findViewById(R.id.text12); text12.setText(title12);
        TextView text13 = findViewById(R.id.text13); text13.setText(title13);
        TextView text14 = findViewById(R.id.text14); text14.setText(title14);
        TextView text15 = findViewById(R.id.text15); text15.setText(title15);

        // Glide loads each slot's image value into the row's GifImageView, with the load bound to
        // this activity through Glide.with(this).
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        Glide.with(this).load(gif01).into(gifImageView01);
        GifImageView gifImageView02= findViewById(R.id.gif02);
        Glide.with(this).load(gif02).into(gifImageView02);
        GifImageView gifImageView03= findViewById(R.id.gif03);
        Glide.with(this).load(gif03).into(gifImageView03);
        GifImageView gifImageView04= findViewById(R.id.gif04);
        Glide.with(this).load(gif04).into(gifImageView04);
        GifImageView gifImageView05= findViewById(R.id.gif05);
        Glide.with(this).load(gif05).into(gifImageView05);
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this).load(gif06).into(gifImageView06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this).load(gif07).into(gifImageView07);
        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(this).load(gif08).into(gifImageView08);
        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(this).load(gif09).into(gifImageView09);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(gif10).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(gif11).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(gif12).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(gif13).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(gif14).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(gifImageView15);

        // Every row shows the same exerciseSecs value chosen by the duration and level flags.
        TextView secs01 = findViewById(R.id.secs01);
        secs01.setText(exerciseSecs);
        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(exerciseSecs);
        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(exerciseSecs);
        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(exerciseSecs);
        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(exerciseSecs);
        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(exerciseSecs);
        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(exerciseSecs);
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(exerciseSecs);
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(exerciseSecs);
        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(exerciseSecs);
        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(exerciseSecs);
        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(exerciseSecs);
        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(exerciseSecs);
        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(exerciseSecs);
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSecs);

        // The whole row layouts are the tap targets that open the exercise details.
        LinearLayout ejer01 = findViewById(R.id.layoutEjer01);
        LinearLayout ejer02 = findViewById(R.id.layoutEjer02);
        LinearLayout ejer03 = findViewById(R.id.layoutEjer03);
        LinearLayout ejer04 = findViewById(R.id.layoutEjer04);
        LinearLayout ejer05 = findViewById(R.id.layoutEjer05);
        LinearLayout ejer06 = findViewById(R.id.layoutEjer06);
        LinearLayout ejer07 = findViewById(R.id.layoutEjer07);
        LinearLayout ejer08 = findViewById(R.id.layoutEjer08);
        LinearLayout ejer09 = findViewById(R.id.layoutEjer09);
        LinearLayout ejer10 = findViewById(R.id.layoutEjer10);
        LinearLayout ejer11 = findViewById(R.id.layoutEjer11);
        LinearLayout ejer12 = findViewById(R.id.layoutEjer12);
        LinearLayout ejer13 = findViewById(R.id.layoutEjer13);
        LinearLayout ejer14 = findViewById(R.id.layoutEjer14);
        LinearLayout ejer15 = findViewById(R.id.layoutEjer15);

        // All fifteen row listeners follow this pattern, each with its own slot's values.
        ejer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before leaving, so the countdown stops on its next tick and
                // onPause does not mark it for restart. After coming back, the user has to tap
                // continue again.
                timerStopped = true;
                leaving = true;

                // DetailActCls receives the slot's title, description, image and video under the
                // keys titulo, desc, gif and video.
                Intent intent = new Intent(Act16WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gif01);
                intent.putExtra("video", video01);
                startActivity(intent);
            }
        });

        ejer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerStopped = true;
                leaving = true;

                Intent intent = new Intent(Act16WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gif02);
                intent.putExtra("video", video02);
                startActivity(intent);
            }
        });

        ejer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerStopped = true;
                leaving = true;

                Intent intent = new Intent(Act16WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gif03);
                intent.putExtra("video", video03);
                startActivity(intent);
            }
        });

        ejer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerStopped = true;
                leaving = true;

                Intent intent = new Intent(Act16WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gif04);
                intent.putExtra("video", video04);
                startActivity(intent);
            }
        });

        ejer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerStopped = true;
                leaving = true;

                Intent intent = new Intent(Act16WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gif05);
                intent.putExtra("video", video05);
                startActivity(intent);
            }
        });

        ejer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerStopped = true;
                leaving = true;

                Intent intent = new Intent(Act16WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gif06);
                intent.putExtra("video", video06);
                startActivity(intent);
            }
        });

        ejer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerStopped = true;
                leaving = true;

                Intent intent = new Intent(Act16WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gif07);
                intent.putExtra("video", video07);
                startActivity(intent);
            }
        });

        ejer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerStopped = true;
                leaving = true;

                Intent intent = new Intent(Act16WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gif08);
                intent.putExtra("video", video08);
                startActivity(intent);
            }
        });

        ejer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerStopped = true;
                leaving = true;

                Intent intent = new Intent(Act16WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", gif09);
                intent.putExtra("video", video09);
                startActivity(intent);
            }
        });

        ejer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerStopped = true;
                leaving = true;

                Intent intent = new Intent(Act16WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);
                startActivity(intent);
            }
        });

        ejer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerStopped = true;
                leaving = true;

                Intent intent = new Intent(Act16WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);
                startActivity(intent);
            }
        });

        ejer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerStopped = true;
                leaving = true;

                Intent intent = new Intent(Act16WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);
                startActivity(intent);
            }
        });

        ejer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerStopped = true;
                leaving = true;

                Intent intent = new Intent(Act16WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);
                startActivity(intent);
            }
        });

        ejer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerStopped = true;
                leaving = true;

                Intent intent = new Intent(Act16WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", video14);
                startActivity(intent);
            }
        });

        ejer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerStopped = true;
                leaving = true;

                Intent intent = new Intent(Act16WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Drawn rotated half a turn, so the progress bar shrinks in the reverse direction as the
        // value drops.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        startLabel = findViewById(R.id.timer2);
        // Shows the start prompt until the first running tick clears it.
        startLabel.setText(R.string.start);

        // Created and initialised before any button can trigger speech, since pause and the
        // countdown both speak through it.
        tts = new TextToSpeaker();
        tts.init(this);

        // The close icon goes through onBackPressed, so it marks leaving and opens the workouts
        // tabs the same way the back key does.
        ImageView leave = findViewById(R.id.buttonClose);
        leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Act16WMix.this);
            }
        });

        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown while the dialog is open; dismissing the dialog does not
                // restart it, so continue must be tapped again.
                timerStopped = true;
                new InfoDialog(Act16WMix.this);
            }
        });

        ImageView user = findViewById(R.id.buttonEditar);
        user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting timerStopped first keeps onPause from scheduling a restart while the
                // settings screen is open.
                timerStopped = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned before startCountdown can run, since its tick and finish code read the voice
        // and sound switches.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts, or resumes from remainingMillis; a second tap while running cancels and
                // replaces the current countdown.
                startCountdown();
            }
        });

        ImageView pause = findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Announces the pause only when the "voz" switch is on or unset.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    tts.speak(text);
                }
                // The countdown is not cancelled here. Its next tick, within 100 ms, sees the flag
                // and cancels it, and remainingMillis keeps the last ticked value for resuming.
                timerStopped = true;
            }
        });

        Intent intent = getIntent();
        // Passes the launching intent to onNewIntent; this class does not override it, so the
        // inherited handler runs.
        onNewIntent(intent);
    }

    /**
     * Clears both stop flags and starts a fresh TickCountdown from remainingMillis with 100 ms
     * ticks, then speaks the start prompt if voice is enabled.
     */
    private void startCountdown() {
        timerStopped = false;
        leaving = false;

        // Cancelling the earlier countdown keeps two from running at once and both writing
        // remainingMillis.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick rechecks the flags, so pause, back and row taps take effect within one
                // tick interval.
                if (!timerStopped && !leaving) {
                    // Integer division drops the fraction: 9950 ms left shows 9, and 999 ms shows
                    // 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    startLabel.setText("");
                    // One progress unit per 100 ms, so the full ten seconds map to 100 and 4300 ms
                    // left maps to 43.
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    // Saved on every tick so that a later start resumes from this point.
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Guards against a finish that arrives after the user paused or left, so ActFrags
                // opens only from an uninterrupted countdown.
                if (timerStopped || leaving) return;
                // The alert sound and speech follow the "pito" and "voz" switches, each on by
                // default.
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Speaks the title stored in the first slot of the list.
                    tts.speak(title01);
                }
                progressBar.setProgress(0);
                Intent intent = new Intent(Act16WMix.this, ActFrags.class);
                startActivity(intent);
                // Switches to ActFrags with no transition animation.
                overridePendingTransition(0, 0);
                // Finishes this activity together with the activities below it in the task that
                // share its affinity, so back from ActFrags does not return to this list.
                finishAffinity();
            }
        };
        countDownTimer.start();

        // Spoken right after the countdown starts, independent of the ticks.
        if (defaultPrefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.start2);
            tts.speak(text);
        }
    }

    /**
     * Builds and shows the routine info dialog straight from its constructor, filling it from
     * titleRes, descRes, exerciseSecs and restSecs; as an inner class it can only be created from
     * an Act16WMix instance.
     */
    public class InfoDialog {
        InfoDialog(Context c) {
            final Dialog dialog = new Dialog(c);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key closes it as well as the OK button.
            dialog.setCancelable(true);
            // Clears the window background so only the inflated layout is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full screen width with height fitted to the content; it is anchored to the bottom
            // and uses the DialogAnimation style.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView txtTitulo = dialog.findViewById(R.id.textRutina);
            txtTitulo.setText(titleRes);
            TextView txtDesc = dialog.findViewById(R.id.textDesc);
            txtDesc.setText(descRes);
            TextView txtEx = dialog.findViewById(R.id.textTimeEx);
            txtEx.setText(exerciseSecs);
            TextView txtRest = dialog.findViewById(R.id.textTimeRest);
            txtRest.setText(restSecs);

            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Restarts a countdown that onPause interrupted. The flag is cleared first so each
     * interruption causes one restart.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // Resumes the banner only once loadBannerAd has created it.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // Pauses the banner while the activity is not in the foreground.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(timerStopped || leaving)) {
            countDownTimer.cancel();
            // Stays false when the user paused or left on purpose, because those paths set
            // timerStopped or leaving before the activity pauses.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the banner view before the activity is torn down.
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Works out the banner width in density-independent pixels from the container's width and asks
     * for an anchored adaptive size for the current orientation.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A width of zero means the container has not been laid out yet, so the full screen width
        // is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp and truncates: 1080 px at density 2.75 gives 392.7, so 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Creates a fresh AdView, puts it into the container in place of its previous contents, sizes
     * it and requests an ad; it is called only from the runnable posted in onCreate.
     */
    private void loadBannerAd() {
        // Create the banner ad view and set the ad unit ID.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Ensure only one ad view is added to the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Sized after it is attached, when the container has its laid-out width.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        // A default request with no extra targeting.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
