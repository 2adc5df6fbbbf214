/*
 * Shows one workout routine as a list of fifteen exercise rows, with a description, level label
 * and exercise/rest values picked from duration and level flags in the "Workout" preferences.
 * onCreate fills static fields with each slot's title, description, GIF and video values, binds
 * them to the rows, and makes each row open DetailActCls with that slot's values as extras. Every
 * row has a circle check box whose listener calls onAllChecked; once all fifteen are checked,
 * FinalDialog shows a completion sheet with confetti, and its restart button calls resetChecks. A
 * banner ad is hidden when any subscription flag in a separate preferences file is true, and the
 * AdView follows this activity's pause, resume and destroy callbacks.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent04;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.M7Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Routine data lives in static fields declared at the bottom, so all instances of this screen and
 * its inner dialogs share one copy. Each onCreate overwrites that copy, so the most recently
 * created instance decides what every row and dialog shows.
 */
public class M7_4ActReps extends AppCompatActivity {

    /**
     * Created by loadAd, which runs only after the posted Runnable fires. It is null until then,
     * which is why onPause, onResume and onDestroy each check for null before using it.
     */
    private AdView adView;
    /**
     * Banner host taken from the layout in onCreate. getAdSize reads its width, so it must be
     * assigned before the posted loadAd runs.
     */
    private FrameLayout adContainer;

    /**
     * Builds the whole screen in one pass: ad setup, choice of values from the stored flags,
     * fifteen exercise slots, row text and GIFs, row click handlers, header buttons, and finally
     * the check boxes with their listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so no later step in this class waits for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Applies to every later ad request in the process, including the one built in loadAd. The
        // device ID string is passed as it stands.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build());


        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags is enough to hide the banner. isFlagEnabled and
        // isFlagSet read the same getPrefs file with a false default, so a missing key leaves the
        // banner visible. Example: only the yearly flag true gives GONE.
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // ocultar banner

            adContainer.setVisibility(View.GONE);
        } else {
            // mostrar banner
            adContainer.setVisibility(View.VISIBLE);

        }
        // Deferring loadAd with post lets the container be laid out first, so getAdSize can read a
        // real width. If the width is still 0, getAdSize uses the screen width instead. The ad is
        // loaded whether the container is GONE or VISIBLE; only its visibility decides whether the
        // banner appears.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // This field shadows nothing, but getPrefs reads a different file.
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag is read once here with a false default. Later changes to the "Workout"
        // preferences reach this screen only when onCreate runs again.
        boolean[] min15 = {prefs.getBoolean("15min", false)};
        boolean[] min20 = {prefs.getBoolean("20min", false)};
        boolean[] min25 = {prefs.getBoolean("25min", false)};
        boolean[] lvl1 = {prefs.getBoolean("level1", false)};
        boolean[] lvl2 = {prefs.getBoolean("level2", false)};
        boolean[] lvl3 = {prefs.getBoolean("level3", false)};

        // Duration flags are tested in the order 15, 20, 25, and level flags in the order 1, 2, 3,
        // so the first true flag wins if several are set. If no duration flag is true, or no level
        // flag is true within the chosen duration, the static fields keep the values an earlier
        // instance left. On a fresh process those are 0 and null.
        if (min15[0]) {
            descResId = R.string.Desc_PorMusculo_15;
            if (lvl1[0]) {
               // Within the 15-minute tier, each higher level adds 5 to exerciseTime and takes 5
               // from restTime: level 1 gives "10"/"40", level 2 gives "15"/"35", level 3 gives
               // "20"/"30".
               levelResId = R.string.levelFacil;exerciseTime = "10";restTime = "40";
                }else if (lvl2[0]){
                levelResId = R.string.levelMedio;exerciseTime = "15";restTime = "35";
            } else if (lvl3[0]){
                levelResId = R.string.levelDificil;exerciseTime = "20";restTime = "30";
            }
        }else if (min20[0]) {
            // The 20-minute tier follows the same step of 5: "15"/"50", "20"/"45", "25"/"40".
            // Example: 20min and level2 both true gives exerciseTime "20" and restTime "45".
            descResId = R.string.Desc_PorMusculo_20;
            if (lvl1[0]) {
                levelResId = R.string.levelFacil;exerciseTime = "15";restTime = "50";
            }else if (lvl2[0]){
                levelResId = R.string.levelMedio;exerciseTime = "20";restTime = "45";
            } else if (lvl3[0]){
                levelResId = R.string.levelDificil;exerciseTime = "25";restTime = "40";
            }
        }else if (min25[0]) {
            // The 25-minute tier keeps the exercise values of the 20-minute tier and adds 15 to
            // each rest value: "15"/"65", "20"/"60", "25"/"55".
            descResId = R.string.Desc_PorMusculo_25;
            if (lvl1[0]) {
                levelResId = R.string.levelFacil;exerciseTime = "15";restTime = "65";
            }else if (lvl2[0]){
                levelResId = R.string.levelMedio;exerciseTime = "20";restTime = "60";
            } else if (lvl3[0]){
                levelResId = R.string.levelDificil;exerciseTime = "25";restTime = "55";
            }
        }
        // The image and title do not depend on duration or level; only the description and level
        // label change with the flags.
        imageResId = R.drawable.clases_06;
        titleResId = R.string.musculo_13;

        // Header views show the image, title, description and level label chosen above. The block
        // above only sets descResId and levelResId when a duration flag, and within it a level
        // flag, is true.
        ImageView iamgen = findViewById(R.id.image);TextView titulo = findViewById(R.id.titulo);TextView desc = findViewById(R.id.desc);TextView level = findViewById(R.id.level);
        iamgen.setImageResource(imageResId);titulo.setText(titleResId); desc.setText(descResId);level.setText(levelResId);



        // The fifteen slots alternate between two exercises. Odd slots take the kett_37 string,
        // image and video; even slots take the kett_38 ones. Each slot's description is read from
        // the same string resource as its title.
        exerciseTitle1 = getResources().getString(R.string.kett_37);
        exerciseDesc1 = getResources().getString(R.string.kett_37);
        exerciseGif1 = ExerciseImages.kettlebellImage37;
        exerciseVideo1 = StringConstants.kettlebellVideo37;

        // Slot 2 starts the even pattern; slots 4, 6, 8, 10, 12 and 14 repeat these exact values.
        exerciseTitle2 = getResources().getString(R.string.kett_38);
        exerciseDesc2 = getResources().getString(R.string.kett_38);
        exerciseGif2 = ExerciseImages.kettlebellImage38;
        exerciseVideo2 = StringConstants.kettlebellVideo38;

        exerciseTitle3 = getResources().getString(R.string.kett_37);
        exerciseDesc3 = getResources().getString(R.string.kett_37);
        exerciseGif3 = ExerciseImages.kettlebellImage37;
        exerciseVideo3 = StringConstants.kettlebellVideo37;

        exerciseTitle4 = getResources().getString(R.string.kett_38);
        exerciseDesc4 = getResources().getString(R.string.kett_38);
        exerciseGif4 = ExerciseImages.kettlebellImage38;
        exerciseVideo4 = StringConstants.kettlebellVideo38;

        exerciseTitle5 = getResources().getString(R.string.kett_37);
        exerciseDesc5 = getResources().getString(R.string.kett_37);
        exerciseGif5 = ExerciseImages.kettlebellImage37;
        exerciseVideo5 = StringConstants.kettlebellVideo37;

        exerciseTitle6 = getResources().getString(R.string.kett_38);
        exerciseDesc6 = getResources().getString(R.string.kett_38);
        exerciseGif6 = ExerciseImages.kettlebellImage38;
        exerciseVideo6 = StringConstants.kettlebellVideo38;

        exerciseTitle7 = getResources().getString(R.string.kett_37);
        exerciseDesc7 = getResources().getString(R.string.kett_37);
        exerciseGif7 = ExerciseImages.kettlebellImage37;
        exerciseVideo7 = StringConstants.kettlebellVideo37;

        exerciseTitle8 = getResources().getString(R.string.kett_38);
        exerciseDesc8 = getResources().getString(R.string.kett_38);
        exerciseGif8 = ExerciseImages.kettlebellImage38;
        exerciseVideo8 = StringConstants.kettlebellVideo38;

        exerciseTitle9 = getResources().getString(R.string.kett_37);
        exerciseDesc9 = getResources().getString(R.string.kett_37);
        exerciseGif9 = ExerciseImages.kettlebellImage37;
        exerciseVideo9 = StringConstants.kettlebellVideo37;

        exerciseTitle10 = getResources().getString(R.string.kett_38);
        exerciseDesc10 = getResources().getString(R.string.kett_38);
        exerciseGif10 = ExerciseImages.kettlebellImage38;
        exerciseVideo10 = StringConstants.kettlebellVideo38;

        exerciseTitle11 = getResources().getString(R.string.kett_37);
        exerciseDesc11 = getResources().getString(R.string.kett_37);
        exerciseGif11 = ExerciseImages.kettlebellImage37;
        exerciseVideo11 = StringConstants.kettlebellVideo37;

        exerciseTitle12 = getResources().getString(R.string.kett_38);
        exerciseDesc12 = getResources().getString(R.string.kett_38);
        exerciseGif12 = ExerciseImages.kettlebellImage38;
        exerciseVideo12 = StringConstants.kettlebellVideo38;

        exerciseTitle13 = getResources().getString(R.string.kett_37);
        exerciseDesc13 = getResources().getString(R.string.kett_37);
        exerciseGif13 = ExerciseImages.kettlebellImage37;
        exerciseVideo13 = StringConstants.kettlebellVideo37;

        exerciseTitle14 = getResources().getString(R.string.kett_38);
        exerciseDesc14 = getResources().getString(R.string.kett_38);
        exerciseGif14 = ExerciseImages.kettlebellImage38;
        exerciseVideo14 = StringConstants.kettlebellVideo38;

        // Slot 15 is odd, so it holds the same four values as slot 1.
        exerciseTitle15 = getResources().getString(R.string.kett_37);
        exerciseDesc15 = getResources().getString(R.string.kett_37);
        exerciseGif15 = ExerciseImages.kettlebellImage37;
        exerciseVideo15 = StringConstants.kettlebellVideo37;



        // Labels text01 through text15 take the slot titles in order. The number in each view id
        // must match the slot number, or a row would show another slot's title.
        TextView tEj01 = findViewById(R.id.text01);
        tEj01.setText(exerciseTitle1);
        TextView tEj02 = findViewById(R.id.text02);
        tEj02.setText(exerciseTitle2);
        TextView tEj03 = findViewById(R.id.text03);
        tEj03.setText(exerciseTitle3);
        TextView tEj04 = findViewById(R.id.text04);
        tEj04.setText(exerciseTitle4);
        TextView tEj05 = findViewById(R.id.text05);
        tEj05.setText(exerciseTitle5);
        TextView tEj06 = findViewById(R.id.text06);
        tEj06.setText(exerciseTitle6);
        TextView tEj07 = findViewById(R.id.text07);
        tEj07.setText(exerciseTitle7);
        TextView tEj08 = findViewById(R.id.text08);
        tEj08.setText(exerciseTitle8);
        TextView tEj09 = findViewById(R.id.text09);
        tEj09.setText(exerciseTitle9);
        TextView tEj010 = findViewById(R.id.text10);
        tEj010.setText(exerciseTitle10);
        TextView tEj011 = findViewById(R.id.text11);
        tEj011.setText(exerciseTitle11);
        TextView tEj012 = findViewById(R.id.text12);
        tEj012.setText(exerciseTitle12);
        TextView tEj013 = findViewById(R.id.text13);
        tEj013.setText(exerciseTitle13);
        TextView tEj014 = findViewById(R.id.text14);
        tEj014.setText(exerciseTitle14);
        TextView tEj015 = findViewById(R.id.text15);
        tEj015.setText(exerciseTitle15);


        // Glide loads each slot's ExerciseImages value into its row's GifImageView in the
        // background. Because the requests use this activity, Glide ties them to its lifecycle.
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gifImageView1);
        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gifImageView7);
        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gifImageView9);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifImageView15);


        // Every reps view shows the same exerciseTime string, so all fifteen rows read the same
        // number. Example: 15 minutes at level 2 makes each row show "15".
        TextView tR1 = findViewById(R.id.reps01);tR1.setText(exerciseTime);
        TextView tR2 = findViewById(R.id.reps02);tR2.setText(exerciseTime);
        TextView tR3 = findViewById(R.id.reps03);tR3.setText(exerciseTime);
        TextView tR4 = findViewById(R.id.reps04);tR4.setText(exerciseTime);
        TextView tR5 = findViewById(R.id.reps05);tR5.setText(exerciseTime);
        TextView tR6 = findViewById(R.id.reps06);tR6.setText(exerciseTime);
        TextView tR7 = findViewById(R.id.reps07);tR7.setText(exerciseTime);
        TextView tR8 = findViewById(R.id.reps08);tR8.setText(exerciseTime);
        TextView tR9 = findViewById(R.id.reps09);tR9.setText(exerciseTime);
        TextView tR10 = findViewById(R.id.reps10);tR10.setText(exerciseTime);
        TextView tR11 = findViewById(R.id.reps11);tR11.setText(exerciseTime);
        TextView tR12 = findViewById(R.id.reps12);tR12.setText(exerciseTime);
        TextView tR13 = findViewById(R.id.reps13);tR13.setText(exerciseTime);
        TextView tR14 = findViewById(R.id.reps14);tR14.setText(exerciseTime);
        TextView tR15 = findViewById(R.id.reps15);tR15.setText(exerciseTime);


        // Each layoutEjerNN is the tappable row for slot NN; its listener below sends that slot's
        // values.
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

        // The listener reads the static slot fields when the row is tapped, not when it is
        // attached, so it sends whatever those fields hold at that moment. DetailActCls gets the
        // values under the keys titulo, desc, gif and video.
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M7_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1); intent.putExtra("desc", exerciseDesc1); intent.putExtra("gif", exerciseGif1); intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }});
        // Same pattern as row 1 with slot 2's fields; rows 3 to 15 below repeat it with their own
        // slot numbers.
        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M7_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2); intent.putExtra("desc", exerciseDesc2); intent.putExtra("gif", exerciseGif2); intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }});
        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M7_4ActReps.this,DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3); intent.putExtra("desc", exerciseDesc3); intent.putExtra("gif", exerciseGif3); intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }});
        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M7_4ActReps.this,DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4); intent.putExtra("desc", exerciseDesc4); intent.putExtra("gif", exerciseGif4); intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }});
        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M7_4ActReps.this,DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5); intent.putExtra("desc", exerciseDesc5); intent.putExtra("gif", exerciseGif5); intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }});
        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M7_4ActReps.this,DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6); intent.putExtra("desc", exerciseDesc6); intent.putExtra("gif", exerciseGif6); intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }});
        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M7_4ActReps.this,DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7); intent.putExtra("desc", exerciseDesc7); intent.putExtra("gif", exerciseGif7); intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }});
        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M7_4ActReps.this,DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8); intent.putExtra("desc", exerciseDesc8); intent.putExtra("gif", exerciseGif8); intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }});
        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M7_4ActReps.this,DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9); intent.putExtra("desc", exerciseDesc9); intent.putExtra("gif", exerciseGif9); intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }});
        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M7_4ActReps.this,DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10); intent.putExtra("desc", exerciseDesc10); intent.putExtra("gif", exerciseGif10); intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }});
        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M7_4ActReps.this,DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11); intent.putExtra("desc", exerciseDesc11); intent.putExtra("gif", exerciseGif11); intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }});
        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M7_4ActReps.this,DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12); intent.putExtra("desc", exerciseDesc12); intent.putExtra("gif", exerciseGif12); intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }});
        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M7_4ActReps.this,DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13); intent.putExtra("desc", exerciseDesc13); intent.putExtra("gif", exerciseGif13); intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }});
        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M7_4ActReps.this,DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14); intent.putExtra("desc", exerciseDesc14); intent.putExtra("gif", exerciseGif14); intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }});
        // Slot 15 holds the slot 1 values, so this row opens the same detail content as the first
        // row.
        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M7_4ActReps.this,DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15); intent.putExtra("desc", exerciseDesc15); intent.putExtra("gif", exerciseGif15); intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }});

        // Close goes through onBackPressed, so it also finishes this screen and starts M7Act.
        ImageView buttonClose = findViewById(R.id.buttonClose); buttonClose.setOnClickListener(v -> onBackPressed());
        // A new MenuDialog is built on each tap with this activity as its context; the object is
        // not stored.
        ImageView buttonMenu = findViewById(R.id.buttonMenu); buttonMenu.setOnClickListener(v -> new MenuDialog(M7_4ActReps.this));
        ImageView btnInfo = findViewById(R.id.buttonInfo);
        // InfoDialog builds and shows itself in its constructor, so creating it is the whole
        // action. It reads the static title, description and time fields at that moment.
        btnInfo.setOnClickListener( new View.OnClickListener() { @Override public void onClick(View v) { new InfoDialog(M7_4ActReps.this);}});


        onNewIntent(getIntent());
        // All fifteen check box fields must be assigned before any listener fires or resetChecks
        // runs, because both touch every box.
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = (CircleCheckBox) findViewById(R.id.circle_check_box2);
        checkBox3 = (CircleCheckBox) findViewById(R.id.circle_check_box3);
        checkBox4 = (CircleCheckBox) findViewById(R.id.circle_check_box4);
        checkBox5 = (CircleCheckBox) findViewById(R.id.circle_check_box5);

        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = (CircleCheckBox) findViewById(R.id.circle_check_box7);
        checkBox8 = (CircleCheckBox) findViewById(R.id.circle_check_box8);
        checkBox9 = (CircleCheckBox) findViewById(R.id.circle_check_box9);
        checkBox10 = (CircleCheckBox) findViewById(R.id.circle_check_box10);

        checkBox11 = findViewById(R.id.circle_check_box11);
        checkBox12 = (CircleCheckBox) findViewById(R.id.circle_check_box12);
        checkBox13 = (CircleCheckBox) findViewById(R.id.circle_check_box13);
        checkBox14 = (CircleCheckBox) findViewById(R.id.circle_check_box14);
        checkBox15 = (CircleCheckBox) findViewById(R.id.circle_check_box15);

        // Every box uses the same listener body and ignores isChecked. Any change re-tests all
        // fifteen boxes through onAllChecked, whichever box changed.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            } });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            } });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            } });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            } });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            } });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            } });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            } });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            } });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            } });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            } });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            } });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            } });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            } });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            } });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            } });
    }
    /**
     * Computes an anchored adaptive banner width in dp as the container's pixel width divided by
     * screen density, truncated to an int. Example: a 1080 px container at density 2.625 gives 411
     * dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // Metrics come from the default display and supply both density and the fallback width
        // below.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // widthPixels is the full display width, so a container that has not been measured is
            // treated as spanning the screen.
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates rather than rounds: 411.43 dp becomes 411.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Each call makes a new AdView, replaces any earlier child of the container with it, sets its
     * size, and then requests an ad. The size comes from getAdSize before loadAd is called on the
     * view, because the SDK needs the size before loading.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first keeps it at one AdView child even if loadAd runs more than
        // once.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // Create an ad request.
        AdRequest adRequest = (new AdRequest.Builder()).build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }
    /**
     * Back finishes this screen and then starts M7Act as a new activity. The user lands on M7Act
     * whether or not it was already on the back stack.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, M7Act.class));
    }
    /**
     * The banner is paused before the superclass pause. adView is still null if the posted loadAd
     * has not run yet.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    /**
     * The banner resumes only after the superclass resume, the reverse of the order used in
     * onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
    /**
     * The AdView is destroyed before the superclass teardown. It may be null if the activity ends
     * before the posted loadAd runs.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    /**
     * Called from FinalDialog's "do it again" button before the dialog is dismissed. Once
     * checkBox1 is cleared, any onAllChecked run finds an unchecked box, so resetting cannot
     * reopen FinalDialog.
     */
    public void resetChecks() {
        checkBox1.setChecked(false);
        checkBox2.setChecked(false);
        checkBox3.setChecked(false);
        checkBox4.setChecked(false);
        checkBox5.setChecked(false);
        checkBox6.setChecked(false);
        checkBox7.setChecked(false);
        checkBox8.setChecked(false);
        checkBox9.setChecked(false);
        checkBox10.setChecked(false);
        checkBox11.setChecked(false);
        checkBox12.setChecked(false);
        checkBox13.setChecked(false);
        checkBox14.setChecked(false);
        checkBox15.setChecked(false);
    }
    /**
     * Bottom-anchored info dialog built and shown entirely in its constructor. It reads
     * titleResId, descResId, exerciseTime and restTime, so it shows whatever onCreate last stored
     * in those static fields.
     */
    public class InfoDialog {
        InfoDialog(Context ctx) {
            final Dialog dialog = new Dialog(ctx);
            // Removing the title must happen before setContentView, as the platform requires for
            // window features.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The default window background is replaced with a transparent one, so only the
            // inflated layout draws anything.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Width and height are set after setContentView: full screen width, content height.
            // With Gravity.BOTTOM below, this places the dialog along the bottom edge.
            dialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
            // Open and close transitions come from the DialogAnimation style.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tTitulo = dialog.findViewById(R.id.textRutina);
            tTitulo.setText(titleResId);
            TextView tDesc = dialog.findViewById(R.id.textDesc);
            tDesc.setText(descResId);
            // textTimeEx and textTimeRest show the two strings picked from duration and level.
            // Example: 15 minutes at level 2 gives "15" and "35".
            TextView tDuration = dialog.findViewById(R.id.textTimeEx);
            tDuration.setText(exerciseTime);
            TextView tType = dialog.findViewById(R.id.textTimeRest);
            tType.setText(restTime);

            // The coach label and image are fixed resources and do not depend on duration or
            // level.
            TextView tMembCoach = dialog.findViewById(R.id.textCoach);
            tMembCoach.setText(R.string.kettbell);

            // The heading above the time value is replaced with the reps hint string.
            TextView tTwo = dialog.findViewById(R.id.tittle_time_reps);
            tTwo.setText(R.string.hint_reps);
            ImageView coach = dialog.findViewById(R.id.ImgCoach);
            coach.setImageResource(R.drawable.ic_coach_reps);

            // OK only dismisses the dialog. Because setCancelable(true) was set, back and an
            // outside tap also close it.
            Button buttonSalir = dialog.findViewById(R.id.buttonOk);
            buttonSalir.setOnClickListener(new android.view.View.OnClickListener() {
                @Override public void onClick(android.view.View v) {
                    dialog.dismiss();}});
            dialog.show();
        }
    }
    /**
     * Completion dialog opened by onAllChecked once all fifteen boxes are checked. It offers
     * dismiss, a cool-down screen, a restart that clears the checks, sharing, and confetti, and it
     * plays one confetti burst as soon as it is built.
     */
    public class FinalDialog {
        FinalDialog(Context ctx) {
            final Dialog dialog = new Dialog(ctx);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Title and description repeat the values shown in this screen's header.
            TextView tTitulo = dialog.findViewById(R.id.tTittle);
            tTitulo.setText(titleResId);
            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(descResId);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The breath animation starts on the trophy as soon as the dialog is built, before
            // show is called.
            Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.breath);
            trofeo.startAnimation(animation);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new android.view.View.OnClickListener() {
                @Override public void onClick(android.view.View v) {
                    dialog.dismiss();}});

            // CoolDownAct is started on top of this screen from the dialog's context; neither this
            // activity nor the dialog is closed.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ctx, CoolDownAct.class);
                    ctx.startActivity(intent);
                }});

            // resetChecks runs before dismiss, so every box is clear by the time the dialog closes
            // and the routine can be ticked again.
            Button buttonDoItAgain = dialog.findViewById(R.id.DoItAgain);
            buttonDoItAgain.setOnClickListener(new android.view.View.OnClickListener() {
                @Override public void onClick(android.view.View v) {
                    resetChecks();
                    dialog.dismiss();}});

            // Sends the url_App string as plain text through the system chooser. The chooser title
            // is a fixed literal, not a resource.
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new android.view.View.OnClickListener() {
                @Override public void onClick(android.view.View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, ctx.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");
                    ctx.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }});

            // confettiShape and confettiView are stored in activity fields because showConfetti,
            // called below, reads them. They must be set before that call.
            Drawable drawable = ContextCompat.getDrawable(ctx, R.drawable.logo);
            confettiShape = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(drawable, true);
            confettiView = dialog.findViewById(R.id.konfettiView);
            // This emitter produces 50 particles per second for 5 seconds, about 250 per run. They
            // spread 90 degrees around angle 270, last 2000 ms each, and start along relative y 0
            // across the view's width.
            nl.dionsegijn.konfetti.core.emitter.Emitter emitterBase = new nl.dionsegijn.konfetti.core.emitter.Emitter(5, TimeUnit.SECONDS);
            nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = emitterBase.perSecond(50);

            nl.dionsegijn.konfetti.core.PartyFactory builder = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f), confettiShape)
                    .position(0, 0, 1, 0);
            nl.dionsegijn.konfetti.core.Party party = builder.build();
            // This party plays only when the confetti view is tapped; the automatic burst comes
            // from showConfetti. Each tap starts the same Party object again.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) { confettiView.start(party); } });
            // The burst is started before dialog.show, while confettiView already points at this
            // dialog's view.
            showConfetti();

            dialog.show();
        }
    }
    /**
     * Subscription flags are kept in this file, separate from the "Workout" file held in prefs.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Reads the given key from the getPrefs file, with false when the key is absent.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }
    /**
     * Same file, same key lookup and same false default as isFlagSet, so the two always return the
     * same value for a given key.
     */
    public boolean isFlagEnabled(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }
    /**
     * Points at the view inside the most recent FinalDialog and is replaced each time a new one is
     * built. It is null until the first FinalDialog, so showConfetti depends on FinalDialog
     * setting it first.
     */
    KonfettiView confettiView = null;
    /**
     * Logo-based confetti shape made in FinalDialog from R.drawable.logo and reused by
     * showConfetti.
     */
    nl.dionsegijn.konfetti.core.models.Shape.DrawableShape confettiShape = null;

    /**
     * Automatic burst of 100 particles per second for 5 seconds, about 500 in total. Spread 360
     * sends them in every direction, at speeds from 0 to 15. They mix squares, circles and the
     * logo shape, start along relative y 0 between x 0 and x 1, and use the four listed color ints
     * as they stand.
     */
    public void showConfetti() {
        nl.dionsegijn.konfetti.core.emitter.Emitter emitterBase = new nl.dionsegijn.konfetti.core.emitter.Emitter(5, TimeUnit.SECONDS);
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = emitterBase.perSecond(100);

        nl.dionsegijn.konfetti.core.PartyFactory builder = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new nl.dionsegijn.konfetti.core.Position.Relative(0, 0).between(new nl.dionsegijn.konfetti.core.Position.Relative(1, 0)));

        confettiView.start(builder.build());
    }
    /**
     * The && chain stops at the first unchecked box, so with box 1 clear it returns after one
     * check. When all fifteen are checked, it builds a FinalDialog whose constructor shows it.
     * Unchecking and then rechecking any box opens another dialog.
     */
    public void onAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked()
                && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked()
                && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked() ) {
            M7_4ActReps.FinalDialog dialog = new M7_4ActReps.FinalDialog(this);
        }
    }
    /**
     * These static fields are shared by all instances of this class and its inner dialogs.
     * onCreate rewrites them, and titleResId, descResId and levelResId are passed to setText as
     * string resource ids.
     */
    public static int titleResId; public static int descResId; public static int imageResId;
    /**
     * exerciseTime and restTime hold numbers as text, such as "20" and "45", and go straight into
     * TextViews.
     */
    public static int levelResId; public static String exerciseTime; public static String restTime;
    /**
     * Slot titles 1 to 15, read from resources in onCreate; odd and even slots alternate between
     * two strings.
     */
    public static String exerciseTitle1; public static String exerciseTitle2; public static String exerciseTitle3; public static String exerciseTitle4; public static String exerciseTitle5;
    public static String exerciseTitle6; public static String exerciseTitle7; public static String exerciseTitle8; public static String exerciseTitle9; public static String exerciseTitle10;
    public static String exerciseTitle11; public static String exerciseTitle12; public static String exerciseTitle13; public static String exerciseTitle14; public static String exerciseTitle15;

    /**
     * Slot descriptions, read from the same string resource as each slot's title; they travel only
     * as the desc extra.
     */
    public static String exerciseDesc1; public static String exerciseDesc2; public static String exerciseDesc3; public static String exerciseDesc4;
    public static String exerciseDesc5; public static String exerciseDesc6; public static String exerciseDesc7; public static String exerciseDesc8;
    public static String exerciseDesc9; public static String exerciseDesc10; public static String exerciseDesc11; public static String exerciseDesc12;
    public static String exerciseDesc13; public static String exerciseDesc14; public static String exerciseDesc15;

    /**
     * Values from ExerciseImages, loaded by Glide into the row GIFs and sent as the gif extra.
     */
    public static String exerciseGif1; public static String exerciseGif2; public static String exerciseGif3; public static String exerciseGif4; public static String exerciseGif5;
    public static String exerciseGif6; public static String exerciseGif7; public static String exerciseGif8; public static String exerciseGif9; public static String exerciseGif10;
    public static String exerciseGif11; public static String exerciseGif12; public static String exerciseGif13; public static String exerciseGif14; public static String exerciseGif15;

    /**
     * Values from StringConstants, forwarded only as the video extra to DetailActCls.
     */
    public static String exerciseVideo1; public static String exerciseVideo2; public static String exerciseVideo3; public static String exerciseVideo4; public static String exerciseVideo5;
    public static String exerciseVideo6; public static String exerciseVideo7; public static String exerciseVideo8; public static String exerciseVideo9; public static String exerciseVideo10;
    public static String exerciseVideo11; public static String exerciseVideo12; public static String exerciseVideo13; public static String exerciseVideo14; public static String exerciseVideo15;

    /**
     * Holds the "Workout" preferences used in onCreate to read the duration and level flags.
     * isFlagSet and isFlagEnabled do not use this field.
     */
    SharedPreferences prefs ;

    /**
     * Assigned in onCreate. resetChecks and onAllChecked dereference all fifteen, so none of them
     * can be null when those methods run.
     */
    CircleCheckBox checkBox1;CircleCheckBox checkBox2;CircleCheckBox checkBox3;CircleCheckBox checkBox4;CircleCheckBox checkBox5;
    CircleCheckBox checkBox6;CircleCheckBox checkBox7;CircleCheckBox checkBox8;CircleCheckBox checkBox9;CircleCheckBox checkBox10;
    CircleCheckBox checkBox11;CircleCheckBox checkBox12;CircleCheckBox checkBox13;CircleCheckBox checkBox14;CircleCheckBox checkBox15;

}
