/*
 * Builds the screen for one routine of fifteen exercises and runs a short countdown that leads
 * into the workout. onCreate reads goal and level flags from the "Workout" preferences to choose
 * the description, level and per-exercise seconds. It fills the static exercise fields from
 * resources and constants, shows each row with title, animated image and seconds, and opens a
 * detail screen when a row is tapped. The countdown starts from timeLeftMillis and is driven by
 * TickCountdown callbacks, which stop themselves when timerPaused or leaving is set. When it
 * finishes it opens ActFrags. A banner ad is loaded into adContainer, but the container is hidden
 * when a stored subscription flag is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent02;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import app.sound.AlertSound;

import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Public static fields hold the routine's data once onCreate has run. Each new instance overwrites
 * them, so another screen reading them sees the values written by the most recently created
 * instance.
 */
public class Act02WN extends AppCompatActivity
{
    // Data of the fifteen exercises of this routine, read by the detail screen and the info dialog.
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5,
            exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10,
            exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    /**
     * Descriptions come from string resources and are sent as the "desc" extra when a row is
     * tapped.
     */
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5,
            exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10,
            exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    /**
     * Each value comes from ExerciseImages, is loaded into a row's GifImageView through Glide, and
     * is sent as the "gif" extra.
     */
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5,
            exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10,
            exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    /**
     * Each value comes from StringConstants and is used only as the "video" extra for the detail
     * screen.
     */
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5,
            exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10,
            exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;
    /**
     * Both hold seconds as text, set together by the goal and level choice in onCreate. They are
     * only displayed, never parsed; the countdown does not use them.
     */
    public static String exerciseSecs, restSecs;
    /**
     * Resource ids chosen in onCreate; InfoDialog reads titleRes, descRes and the seconds strings
     * again when it opens.
     */
    public static int imageRes, titleRes, descRes, levelRes, coachRes;

    /**
     * Created and initialised in onCreate before any button can speak. Speech happens only while
     * the "voz" setting is true, and that setting defaults to true.
     */
    private TextToSpeaker speech = null;
    private ProgressBar progressBar;
    private TextView timerText, timerLabel;
    private SharedPreferences settingsPrefs;
    /**
     * Set by the pause, info and edit buttons and by row taps, and cleared only in startCountdown.
     * Each tick checks it, so a pause takes effect at the next callback rather than instantly.
     */
    private boolean timerPaused = false;
    /**
     * Set by row taps and by back; it cancels a running countdown at its next tick and keeps
     * onPause from scheduling a restart.
     */
    private boolean leaving = false;
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * The "Workout" file supplies the goal flags 15min, 20min and 25min and the level flags level1
     * to level3. A missing key reads as false.
     */
    SharedPreferences workoutPrefs;
    /**
     * Starts at 10000 ms, which is ten seconds, and is overwritten by every tick. A later start
     * therefore continues from the last tick; for example, pausing after a tick at 6400 ms
     * restarts from 6400.
     */
    private long timeLeftMillis = 10000; 
    /**
     * startCountdown cancels any existing instance before replacing it, so at most one countdown
     * from this activity is ever running.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it interrupts a running countdown, and consumed once by onResume.
     */
    private boolean restartOnResume = false;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The screen is locked to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
        setContentView(R.layout.activity_clase_efect);
        
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, and nothing here waits for initialisation before
        // loadBanner runs.
        MobileAds.initialize(this, new OnInitializationCompleteListener()
        {@Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}});
        // This configuration applies to every ad request made after it, including the one in
        // loadBanner.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);

        // Subscribers see no banner.
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) ||
                isPrefSet(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefSet(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // Only the container's visibility depends on the subscription flags; loadBanner is
            // still posted below in either case.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loading until the current setup pass is done, which gives the container a
        // chance to be laid out so createAdSize can read its width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });
        
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is read once into a one-element array; only element 0 is ever used.
        boolean[] goal15min = {workoutPrefs.getBoolean("15min", false)};
        boolean[] goal20min = {workoutPrefs.getBoolean("20min", false)};
        boolean[] goal25min = {workoutPrefs.getBoolean("25min", false)};
        boolean[] levelFacil = {workoutPrefs.getBoolean("level1", false)};
        boolean[] levelMedio = {workoutPrefs.getBoolean("level2", false)};
        boolean[] levelDificil = {workoutPrefs.getBoolean("level3", false)};
        
        // Goals are tested in the order 15, 20, 25 and the first true one wins; inside it, the
        // first true level wins. Exercise plus rest seconds add up to 60 for the 15 goal, 80 for
        // the 20 goal and 100 for the 25 goal. For example, 20min with level2 gives "35" and "45".
        // If no goal is true nothing here is assigned, and the static fields keep their earlier
        // values.
        if (goal15min[0]){descRes = R.string.Desc_PorMusculo_15;
            if (levelFacil[0]){levelRes = R.string.levelFacil;exerciseSecs = "20"; restSecs = "40";}
            else if (levelMedio[0]){levelRes = R.string.levelMedio;exerciseSecs = "25";restSecs = "35";}
            else if (levelDificil[0]){levelRes = R.string.levelDificil;exerciseSecs = "30";restSecs = "30";}
        }
        else if (goal20min[0]){descRes = R.string.Desc_PorMusculo_20;
            if (levelFacil[0]){levelRes = R.string.levelFacil;exerciseSecs = "30";restSecs = "50";}
            else if (levelMedio[0]){levelRes = R.string.levelMedio;exerciseSecs = "35";restSecs = "45";}
            else if (levelDificil[0]){levelRes = R.string.levelDificil;exerciseSecs = "40";restSecs = "40";}
        }
        else if (goal25min[0]){descRes = R.string.Desc_PorMusculo_25;
            if (levelFacil[0]){levelRes = R.string.levelFacil;exerciseSecs = "35";restSecs = "65";}
            else if (levelMedio[0]){levelRes = R.string.levelMedio;exerciseSecs = "40";restSecs = "60";}
            else if (levelDificil[0]){levelRes = R.string.levelDificil;exerciseSecs = "45";restSecs = "55";}
        }
        
        // These three resources are the same whatever goal or level is stored.
        imageRes = R.drawable.clases_02 ;
        titleRes = R.string.clases_02 ;
        coachRes = R.string.coach_workout ;
        
        ImageView imagen = findViewById(R.id.image);
        imagen.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);
        
// Slot order is fixed. Each slot's title, description, image and video share one numeric suffix
// (slot 1 uses 04 throughout), and slot 1's title is also spoken when the countdown ends.
exerciseTitle1 = getResources().getString(R.string.z04);
exerciseDesc1 = getResources().getString(R.string.Desc_z04);
exerciseGif1 = ExerciseImages.exerciseImage04;
exerciseVideo1 = StringConstants.exerciseVideo04;
exerciseTitle2 = getResources().getString(R.string.z19);
exerciseDesc2 = getResources().getString(R.string.Desc_z19);
exerciseGif2 = ExerciseImages.exerciseImage19;
exerciseVideo2 = StringConstants.exerciseVideo19;
exerciseTitle3 = getResources().getString(R.string.z21);
exerciseDesc3 = getResources().getString(R.string.Desc_z21);
exerciseGif3 = ExerciseImages.exerciseImage21;
exerciseVideo3 = StringConstants.exerciseVideo21;
exerciseTitle4 = getResources().getString(R.string.z28);
exerciseDesc4 = getResources().getString(R.string.Desc_z28);
exerciseGif4 = ExerciseImages.exerciseImage28;
exerciseVideo4 = StringConstants.exerciseVideo28;
exerciseTitle5 = getResources().getString(R.string.z38);
exerciseDesc5 = getResources().getString(R.string.Desc_z38);
exerciseGif5 = ExerciseImages.exerciseImage38;
exerciseVideo5 = StringConstants.exerciseVideo38;
exerciseTitle6 = getResources().getString(R.string.z39);
exerciseDesc6 = getResources().getString(R.string.Desc_z39);
exerciseGif6 = ExerciseImages.exerciseImage39;
exerciseVideo6 = StringConstants.exerciseVideo39;
exerciseTitle7 = getResources().getString(R.string.z44);
exerciseDesc7 = getResources().getString(R.string.Desc_z44);
exerciseGif7 = ExerciseImages.exerciseImage44;
exerciseVideo7 = StringConstants.exerciseVideo44;
exerciseTitle8 = getResources().getString(R.string.z54);
exerciseDesc8 = getResources().getString(R.string.Desc_z54);
exerciseGif8 = ExerciseImages.exerciseImage54;
exerciseVideo8 = StringConstants.exerciseVideo54;
exerciseTitle9 = getResources().getString(R.string.z71);
exerciseDesc9 = getResources().getString(R.string.Desc_z71);
exerciseGif9 = ExerciseImages.exerciseImage71;
exerciseVideo9 = StringConstants.exerciseVideo71;
exerciseTitle10 = getResources().getString(R.string.z72);
exerciseDesc10 = getResources().getString(R.string.Desc_z72);
exerciseGif10 = ExerciseImages.exerciseImage72;
exerciseVideo10 = StringConstants.exerciseVideo72;
exerciseTitle11 = getResources().getString(R.string.z75);
exerciseDesc11 = getResources().getString(R.string.Desc_z75);
exerciseGif11 = ExerciseImages.exerciseImage75;
exerciseVideo11 = StringConstants.exerciseVideo75;
exerciseTitle12 = getResources().getString(R.string.z91);
exerciseDesc12 = getResources().getString(R.string.Desc_z91);
exerciseGif12 = ExerciseImages.exerciseImage91;
exerciseVideo12 = StringConstants.exerciseVideo91;
exerciseTitle13 = getResources().getString(R.string.z96);
exerciseDesc13 = getResources().getString(R.string.Desc_z96);
exerciseGif13 = ExerciseImages.exerciseImage96;
exerciseVideo13 = StringConstants.exerciseVideo96;
exerciseTitle14 = getResources().getString(R.string.z100);
exerciseDesc14 = getResources().getString(R.string.Desc_z100);
exerciseGif14 = ExerciseImages.exerciseImage100;
exerciseVideo14 = StringConstants.exerciseVideo100;
exerciseTitle15 = getResources().getString(R.string.z105);
exerciseDesc15 = getResources().getString(R.string.Desc_z105);
exerciseGif15 = ExerciseImages.exerciseImage105;
exerciseVideo15 = StringConstants.exerciseVideo105;        

        // Rows text01 to text15 map to slots 1 to 15 in the same order as the fields above.
        TextView title1 = findViewById(R.id.text01) ;
        title1.setText(exerciseTitle1);
        TextView title2 = findViewById(R.id.text02) ;
        title2.setText(exerciseTitle2);
        TextView title3 = findViewById(R.id.text03) ;
        title3.setText(exerciseTitle3);
        TextView title4 = findViewById(R.id.text04) ;
        title4.setText(exerciseTitle4);
        TextView title5 = findViewById(R.id.text05) ;
        title5.setText(exerciseTitle5);
        TextView title6 = findViewById(R.id.text06) ;
        title6.setText(exerciseTitle6);
        TextView title7 = findViewById(R.id.text07) ;
        title7.setText(exerciseTitle7);
        TextView title8 = findViewById(R.id.text08) ;
        title8.setText(exerciseTitle8);
        TextView title9 = findViewById(R.id.text09) ;
        title9.setText(exerciseTitle9);
        TextView title10 = findViewById(R.id.text10) ;
        title10.setText(exerciseTitle10);
        TextView title11 = findViewById(R.id.text11) ;
        title11.setText(exerciseTitle11);
        TextView title12 = findViewById(R.id.text12) ;
        title12.setText(exerciseTitle12);
        TextView title13 = findViewById(R.id.text13) ;
        title13.setText(exerciseTitle13);
        TextView title14 = findViewById(R.id.text14) ;
        title14.setText(exerciseTitle14);
        TextView title15 = findViewById(R.id.text15) ;
        title15.setText(exerciseTitle15);
        // Each Glide request is made with this activity, so the loads follow the activity's
        // lifecycle.
        GifImageView imageView1 = findViewById(R.id.gif01);com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(imageView1);
        GifImageView imageView2 = findViewById(R.id.gif02);com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(imageView2);
        GifImageView imageView3 = findViewById(R.id.gif03);com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(imageView3);
        GifImageView imageView4 = findViewById(R.id.gif04);com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(imageView4);
        GifImageView imageView5 = findViewById(R.id.gif05);com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(imageView5);
        GifImageView imageView6 = findViewById(R.id.gif06);com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(imageView6);
        GifImageView imageView7 = findViewById(R.id.gif07);com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(imageView7);
        GifImageView imageView8 = findViewById(R.id.gif08);com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(imageView8);
        GifImageView imageView9 = findViewById(R.id.gif09);com.bumptech.glide.Glide.with(this).load(exerciseGif9).into(imageView9);
        GifImageView imageView10 = findViewById(R.id.gif10);com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(imageView10);
        GifImageView imageView11 = findViewById(R.id.gif11);com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(imageView11);
        GifImageView imageView12 = findViewById(R.id.gif12);com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(imageView12);
        GifImageView imageView13 = findViewById(R.id.gif13);com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(imageView13);
        GifImageView imageView14 = findViewById(R.id.gif14);com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(imageView14);
        GifImageView imageView15 = findViewById(R.id.gif15);com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(imageView15);
        // Every row shows the same exerciseSecs; the rest seconds appear only in the info dialog.
        TextView secs1 = findViewById(R.id.secs01) ;
        secs1.setText(exerciseSecs);
        TextView secs2 = findViewById(R.id.secs02) ;
        secs2.setText(exerciseSecs);
        TextView secs3 = findViewById(R.id.secs03) ;
        secs3.setText(exerciseSecs);
        TextView secs4 = findViewById(R.id.secs04) ;
        secs4.setText(exerciseSecs);
        TextView secs5 = findViewById(R.id.secs05) ;
        secs5.setText(exerciseSecs);
        TextView secs6 = findViewById(R.id.secs06) ;
        secs6.setText(exerciseSecs);
        TextView secs7 = findViewById(R.id.secs07) ;
        secs7.setText(exerciseSecs);
        TextView secs8 = findViewById(R.id.secs08) ;
        secs8.setText(exerciseSecs);
        TextView secs9 = findViewById(R.id.secs09) ;
        secs9.setText(exerciseSecs);
        TextView secs10 = findViewById(R.id.secs10) ;
        secs10.setText(exerciseSecs);
        TextView secs11 = findViewById(R.id.secs11) ;
        secs11.setText(exerciseSecs);
        TextView secs12 = findViewById(R.id.secs12) ;
        secs12.setText(exerciseSecs);
        TextView secs13 = findViewById(R.id.secs13) ;
        secs13.setText(exerciseSecs);
        TextView secs14 = findViewById(R.id.secs14) ;
        secs14.setText(exerciseSecs);
        TextView secs15 = findViewById(R.id.secs15) ;
        secs15.setText(exerciseSecs);
        
        LinearLayout layout1 = findViewById(R.id.layoutEjer01) ;
        LinearLayout layout2 = findViewById(R.id.layoutEjer02) ;
        LinearLayout layout3 = findViewById(R.id.layoutEjer03) ;
        LinearLayout layout4 = findViewById(R.id.layoutEjer04) ;
        LinearLayout layout5 = findViewById(R.id.layoutEjer05) ;
        LinearLayout layout6 = findViewById(R.id.layoutEjer06) ;
        LinearLayout layout7 = findViewById(R.id.layoutEjer07) ;
        LinearLayout layout8 = findViewById(R.id.layoutEjer08) ;
        LinearLayout layout9 = findViewById(R.id.layoutEjer09) ;
        LinearLayout layout10 = findViewById(R.id.layoutEjer10) ;
        LinearLayout layout11 = findViewById(R.id.layoutEjer11) ;
        LinearLayout layout12 = findViewById(R.id.layoutEjer12) ;
        LinearLayout layout13 = findViewById(R.id.layoutEjer13) ;
        LinearLayout layout14 = findViewById(R.id.layoutEjer14) ;
        LinearLayout layout15 = findViewById(R.id.layoutEjer15) ;
        // Setting both flags before startActivity makes a running countdown cancel at its next
        // tick. Because timerPaused is true, onPause does not flag a restart, so on return the
        // countdown stays stopped until continue is pressed.
        layout1.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                timerPaused = true;
                leaving = true; 
                Intent intent = new Intent(Act02WN.this, DetailActCls.class);
                // The detail screen receives the slot's data under the keys "titulo", "desc",
                // "gif" and "video".
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        // The fourteen listeners that follow repeat row 1's steps and differ only in which slot's
        // four fields they send.
        layout2.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                timerPaused = true;
                leaving = true; 
                Intent intent = new Intent(Act02WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        layout3.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                timerPaused = true;
                leaving = true; 
                Intent intent = new Intent(Act02WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        layout4.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                timerPaused = true;
                leaving = true; 
                Intent intent = new Intent(Act02WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        layout5.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                timerPaused = true;
                leaving = true; 
                Intent intent = new Intent(Act02WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        layout6.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                timerPaused = true;
                leaving = true; 
                Intent intent = new Intent(Act02WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        layout7.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                timerPaused = true;
                leaving = true; 
                Intent intent = new Intent(Act02WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        layout8.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                timerPaused = true;
                leaving = true; 
                Intent intent = new Intent(Act02WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        layout9.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                timerPaused = true;
                leaving = true; 
                Intent intent = new Intent(Act02WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        layout10.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                timerPaused = true;
                leaving = true; 
                Intent intent = new Intent(Act02WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        layout11.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                timerPaused = true;
                leaving = true; 
                Intent intent = new Intent(Act02WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        layout12.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                timerPaused = true;
                leaving = true; 
                Intent intent = new Intent(Act02WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        layout13.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                timerPaused = true;
                leaving = true; 
                Intent intent = new Intent(Act02WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        layout14.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                timerPaused = true;
                leaving = true; 
                Intent intent = new Intent(Act02WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        layout15.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                timerPaused = true;
                leaving = true; 
                Intent intent = new Intent(Act02WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

          
        progressBar = findViewById(R.id.progressBar);
        // The bar is drawn rotated by half a turn; its progress is set from the remaining time in
        // onTick.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The label shows the start text until the first tick clears it.
        timerLabel.setText(R.string.start);
        speech = new TextToSpeaker();
        speech.init(this);
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close goes through onBackPressed, so it sets leaving and returns to the tabs
                // screen just as the back key does.
                onBackPressed();
            }
        });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constructing the dialog is the whole action here; the reference is not kept.
                MenuDialog menuDialog = new MenuDialog(Act02WN.this);
            }
        });
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is paused before the dialog appears, and dismissing the dialog does
                // not resume it.
                timerPaused = true;
                InfoDialog dialog = new InfoDialog(Act02WN.this);
            }
        });
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing first means onPause will not flag a restart, so returning from settings
                // leaves the countdown stopped.
                timerPaused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });
        // This default preferences file holds the "voz" and "pito" switches, both treated as true
        // when missing.
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from the stored timeLeftMillis; pressing again while running cancels the
                // old countdown instead of running two.
                startCountdown();
            }
        });
        ImageView pausar = findViewById(R.id.pausa);
        pausar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spoken notice plays at once, while the timer itself stops only at its next
                // callback.
                if (settingsPrefs.getBoolean("voz",true)) {
                    String pauseText = getResources().getString(R.string.sn_pause);
                    speech.speak(pauseText);
                }
                // The flag is read by the next onTick or onFinish. The timer cancels there and
                // keeps the last stored timeLeftMillis.
                timerPaused = true;
            }
        });
        onNewIntent(getIntent());
    }

    /**
     * Returns an anchored adaptive banner size for the current orientation. The width is converted
     * from pixels to density-independent units; for example, 1080 px at density 2.75 gives 392.7,
     * truncated to 392.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // The container has no width before layout; fall back to the screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Subscription flags live in their own private file, separate from "Workout" and the default
     * preferences.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on every call, and clearing the container first means it holds only
     * the newest one. The size is set before loadAd, and the adView field is what the pause,
     * resume and destroy handlers act on.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    

    /**
     * Clearing both flags first stops the new countdown from cancelling itself on its first tick.
     * The voice notice is spoken after start() so it does not delay the countdown.
     */
    private void startCountdown()
    {
        timerPaused = false;
        leaving = false;
        if (countdown != null) countdown.cancel();
        // The first argument is the remaining time in the milliseconds the callbacks work with;
        // the second is passed unchanged to TickCountdown.
        countdown = new TickCountdown(timeLeftMillis, 100) {
            @Override
            public void onTick(long timeleft) {
                // Cancelling here leaves timeLeftMillis at the previous tick's value, so a restart
                // repeats at most one tick's worth of time.
                if (timerPaused || leaving) {
                    cancel();
                    return;
                }
                // The remaining time is shown in whole seconds by integer division; for example,
                // 6400 shows "6" and 999 shows "0".
                timerText.setText(String.valueOf(timeleft / 1000));
                timerLabel.setText("");
                // Progress is hundredths of the remaining milliseconds; for example, 6400 gives 64
                // and the initial 10000 gives 100.
                int progress = (int) (timeleft / 100);
                progressBar.setProgress(progress);
                timeLeftMillis = timeleft;
            }

            @Override
            public void onFinish() {
                // A finish that arrives after a pause or exit does nothing, so no sound plays and
                // no new screen opens.
                if (timerPaused || leaving) return;

                // The beep plays only while "pito" is true, which is its default.
                if (settingsPrefs.getBoolean("pito",true)){
                    AlertSound.playAlert(getApplicationContext());
                }
                if (settingsPrefs.getBoolean("voz",true)) {
                     // The first exercise's title is announced as the workout begins.
                     String z04_title = exerciseTitle1;
                     speech.speak(z04_title);
                }
                progressBar.setProgress(0);
                Intent intent = new Intent(Act02WN.this, ActFrags.class);
                startActivity(intent);
                // Passing 0 for both animations opens ActFrags without a transition.
                overridePendingTransition(0,0);
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, so back from ActFrags does not return here.
                finishAffinity();
            }
        };
        countdown.start();
        if (settingsPrefs.getBoolean("voz",true)) {
            String start = getResources().getString(R.string.start2);
            speech.speak(start);
            }
    }

    
    /**
     * Reads a boolean from the subscription file; a missing key counts as false.
     */
    public boolean isPrefEnabled(String prefKey) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(prefKey, false);
    }

    /**
     * Reads the same file the same way, so a missing key is false here too.
     */
    public boolean isPrefSet(String prefKey) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(prefKey, false);
        } 
    
    /**
     * The constructor builds, fills and shows the dialog in one step; callers only create an
     * instance. It shows titleRes, descRes, exerciseSecs and restSecs as they stand when the
     * dialog opens, and the OK button only dismisses it.
     */
    public class InfoDialog {
    InfoDialog(Context c) {
        final Dialog dialog = new Dialog(c);
        // Android requires window features to be requested before setContentView, so this call
        // must stay first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own background shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_info);
        // Setting the size after setContentView keeps the layout from overriding it; the dialog
        // spans the full width and wraps its height.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Combined with DialogAnimation, this anchors the dialog to the bottom edge of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        TextView title = dialog.findViewById(R.id.textRutina);
        title.setText(titleRes);
        TextView desc = dialog.findViewById(R.id.textDesc);
        desc.setText(descRes);
        TextView secs = dialog.findViewById(R.id.textTimeEx);
        secs.setText(exerciseSecs);
        TextView rest = dialog.findViewById(R.id.textTimeRest);
        rest.setText(restSecs);
        Button back = dialog.findViewById(R.id.buttonOk);
        back.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        dialog.show();
    }  
}
            
    
    /**
     * Setting leaving before finishing cancels a running countdown at its next tick and keeps
     * onPause from flagging a restart. The tabs screen is then started explicitly instead of
     * calling the superclass handler.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        Intent intent = new Intent(this, WokoutsActTabs.class);
        startActivity(intent);
    }
    
    @Override
    public void onPause() {
        // Pausing the banner whenever the activity loses the foreground matches the resume call in
        // onResume.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(timerPaused || leaving)) {
            // Cancelling here rather than through the flags leaves timerPaused false, so the
            // restart in onResume is not blocked.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    
    /**
     * Restarts a countdown that onPause interrupted, continuing from the last stored
     * timeLeftMillis. For example, leaving with a last tick at 4300 ms starts again at 4300.
     * Clearing the flag first prevents a second restart on a later resume.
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
    
    @Override
    public void onDestroy() {
        // The banner is destroyed before the superclass teardown.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
