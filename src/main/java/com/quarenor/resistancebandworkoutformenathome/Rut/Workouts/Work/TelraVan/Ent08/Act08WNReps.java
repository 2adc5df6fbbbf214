/*
 * Shows one fixed 15-exercise workout as a checklist, filling its description, level, rep count
 * and rest time from the duration and level flags stored in the "Workout" preferences. onCreate
 * does all setup in one pass, in this order: it starts the ads SDK, hides the banner for
 * subscribers, writes the chosen values into public static fields, then binds titles, GIFs, rep
 * counts, detail-screen taps, header buttons and checkbox listeners. Those static fields are the
 * shared state read later by the row click handlers and by the InfoDialog and FinalDialog inner
 * classes. Ticking or unticking any box re-tests all fifteen, and when every one is checked a
 * FinalDialog opens with confetti, sharing, a cool-down link and a reset.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent08;

import com.bumptech.glide.Glide;
import android.app.Activity;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.models.Shape;

public class Act08WNReps extends AppCompatActivity {

    /**
     * These are filled in onCreate and read by the dialogs and click handlers. Because they are
     * static, they keep their last values across instances, so a branch that assigns nothing
     * leaves whatever an earlier run stored (zero for the resource ids before any run).
     */
    public static int imageResId;
    public static int titleResId;
    public static int descResId;
    public static int levelResId;
    public static int coachResId;
    /**
     * Both hold digits as strings with no unit and are shown as-is, e.g. "20" and "45" for the
     * 20-minute medium choice.
     */
    public static String repsText;
    public static String restTimeText;
    /**
     * Index n of the title, description, video and GIF groups describes the same exercise row;
     * onCreate fills all four for each n and the row-n click listener sends them together.
     */
    public static String exerciseTitle1,exerciseTitle2,exerciseTitle3,exerciseTitle4,
            exerciseTitle5,exerciseTitle6,exerciseTitle7,exerciseTitle8,
            exerciseTitle9,exerciseTitle10,exerciseTitle11,exerciseTitle12,
            exerciseTitle13,exerciseTitle14,exerciseTitle15;
    public static String exerciseDesc1,exerciseDesc2,exerciseDesc3,exerciseDesc4,
            exerciseDesc5,exerciseDesc6,exerciseDesc7,exerciseDesc8,
            exerciseDesc9,exerciseDesc10,exerciseDesc11,exerciseDesc12,
            exerciseDesc13,exerciseDesc14,exerciseDesc15;
    /**
     * Video values come from StringConstants and are only forwarded to the detail screen as an
     * extra; this activity never plays them.
     */
    public static String exerciseVideoUrl1,exerciseVideoUrl2,exerciseVideoUrl3,exerciseVideoUrl4,
            exerciseVideoUrl5,exerciseVideoUrl6,exerciseVideoUrl7,exerciseVideoUrl8,
            exerciseVideoUrl9,exerciseVideoUrl10,exerciseVideoUrl11,exerciseVideoUrl12,
            exerciseVideoUrl13,exerciseVideoUrl14,exerciseVideoUrl15;

    /**
     * GIF values come from ExerciseImages and are handed to Glide, which loads each into the
     * matching gifNN view.
     */
    public static String exerciseGifUrl1,exerciseGifUrl2,exerciseGifUrl3,exerciseGifUrl4,
            exerciseGifUrl5,exerciseGifUrl6,exerciseGifUrl7,exerciseGifUrl8,
            exerciseGifUrl9,exerciseGifUrl10,exerciseGifUrl11,exerciseGifUrl12,
            exerciseGifUrl13,exerciseGifUrl14,exerciseGifUrl15;

    /**
     * Holds the duration and level flags; it is a separate store from the one getAppPrefs opens
     * for subscription flags.
     */
    SharedPreferences prefs;

    /**
     * Assigned in onCreate; uncheckAll and showFinishIfAllChecked call methods on every one, so
     * neither may run before those assignments.
     */
    CircleCheckBox checkBox1,checkBox2,checkBox3,checkBox4,checkBox5,
            checkBox6,checkBox7,checkBox8,checkBox9,checkBox10,
            checkBox11,checkBox12,checkBox13,checkBox14,checkBox15;
    //ADS VARIABLES
    private AdView adView;
    /**
     * Banner host from the layout; loadBanner replaces its children with a fresh AdView, and
     * getAdSize reads its width.
     */
    private FrameLayout adContainer;
    /**
     * Converts the container width from pixels to density-independent units for an anchored
     * adaptive banner. Before layout, or while hidden, the width is 0, so the full screen width is
     * used instead: a 1080-pixel screen at density 2.625 gives 1080 / 2.625 = 411.43, which the
     * int cast truncates to 411 rather than rounding.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth); // Calcula el tamaño del banner
    }
    /**
     * Opens the private "MyPrf2023_1" store that both flag helpers read; the subscription keys
     * from SubsActivity are looked up here, not in the "Workout" store.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Activity.MODE_PRIVATE);
    }
    /**
     * Builds a new AdView on each call, clears the container so only this banner remains, sizes it
     * from the container, then requests an ad. The unit id and size are set before loadAd, which
     * needs both. It is reached through post in onCreate, so the container has normally been
     * measured by the time getAdSize runs.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Both stay null until a FinalDialog is built; that constructor assigns them just before
     * calling launchConfetti, which reads them.
     */
    KonfettiView konfettiView = null;
    Shape.DrawableShape drawableShape = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixes the screen to portrait, so turning the device does not rotate this screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // Log or print the version information
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());



        // Starts the Mobile Ads SDK. The completion callback is empty, so nothing here waits for
        // it, and the banner request is made independently of it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
// Configurar dispositivos de prueba
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345")) // ejemplo ID del DDSS
                        .build();
        // Registers the listed test device ids so those devices get test ads. It applies to
        // requests made after this call, including the posted banner load.
        MobileAds.setRequestConfiguration(configuration);


        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the three plan flags or the active flag hides the banner container. All four
        // default to false, so a missing key counts as not subscribed.
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE) ) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Defers loadBanner until after layout so getAdSize can read a real width. The banner is
        // still created and loaded when the container is hidden; a GONE view has zero width, and
        // getAdSize then falls back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        prefs = getSharedPreferences("Workout",MODE_PRIVATE);


        // A missing key reads false. Durations are tested in the order 15, 20, 25 minutes and
        // levels in the order 1, 2, 3, so when several flags are true the first one wins.
        boolean opcion15min = prefs.getBoolean("15min",false);
        boolean opcion20min = prefs.getBoolean("20min",false);

        boolean opcion25min = prefs.getBoolean("25min",false);

        boolean opcion1n = prefs.getBoolean("level1",false);
        boolean opcion2n = prefs.getBoolean("level2",false);
        boolean opcion3n = prefs.getBoolean("level3",false);



        // The description depends on duration alone, and level, reps and rest depend on duration
        // plus level. Reps run 10/15/20 at 15 minutes and 15/20/25 at 20 and 25 minutes, while
        // rest drops 5 seconds per level, e.g. 25 minutes at level 3 gives "25" reps and "55"
        // rest. With no duration flag, or a duration but no level flag, the untouched static
        // fields keep their earlier values.
        if (opcion15min){
            descResId = R.string.Desc_PorMusculo_15;
            if (opcion1n){
                levelResId = R.string.levelFacil;
                repsText = "10";
                restTimeText = "40";
            }else if (opcion2n){
                levelResId = R.string.levelMedio;
                repsText = "15";
                restTimeText = "35";
            }else if (opcion3n){
                levelResId = R.string.levelDificil;
                repsText = "20";
                restTimeText = "30";
            }

        }else if (opcion20min){
            descResId = R.string.Desc_PorMusculo_20;
            if (opcion1n){
                levelResId = R.string.levelFacil;
                repsText = "15";
                restTimeText = "50";
            }else if (opcion2n){
                levelResId = R.string.levelMedio;
                repsText = "20";
                restTimeText = "45";
            }else if (opcion3n){
                levelResId = R.string.levelDificil;
                repsText = "25";
                restTimeText = "40";
            }

        }else if (opcion25min){
            descResId = R.string.Desc_PorMusculo_25;
            if (opcion1n){
                levelResId = R.string.levelFacil;
                repsText = "15";
                restTimeText = "65";
            }else if (opcion2n){
                levelResId = R.string.levelMedio;
                repsText = "20";
                restTimeText = "60";
            }else if (opcion3n){
                levelResId = R.string.levelDificil;
                repsText = "25";
                restTimeText = "55";
            }
        }

        // These three do not depend on any choice, so this workout always shows the same image,
        // title and coach text.
        imageResId = R.drawable.clases_08;
        titleResId = R.string.clases_08;
        coachResId = R.string.coach_workout;


        // The header views read the static ids just set; setText with an int resolves it as a
        // string resource id.
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageResId);

        TextView titlerutina = findViewById(R.id.titulo);
        titlerutina.setText(titleResId);

        TextView descriprutina = findViewById(R.id.desc);
        descriprutina.setText(descResId);

        TextView levelrutina = findViewById(R.id.level);
        levelrutina.setText(levelResId);


        // Each row pairs a string title and description with a GIF and a video from ExerciseImages
        // and StringConstants. The row number and the resource suffix differ, e.g. row 4 uses the
        // 08 entries and row 15 the 45 entries, so changing an exercise means editing all four
        // lines of that row together. Strings are resolved now, so the extras sent on tap are
        // plain text.
        exerciseTitle1 = getResources().getString(R.string.z04);
        exerciseDesc1 = getResources().getString(R.string.Desc_z04);
        exerciseGifUrl1 = ExerciseImages.exerciseImage04;
        exerciseVideoUrl1 = StringConstants.exerciseVideo04;

        exerciseTitle2 = getResources().getString(R.string.z05);
        exerciseDesc2 = getResources().getString(R.string.Desc_z05);
        exerciseGifUrl2 = ExerciseImages.exerciseImage05;
        exerciseVideoUrl2 = StringConstants.exerciseVideo05;

        exerciseTitle3 = getResources().getString(R.string.z06);
        exerciseDesc3 = getResources().getString(R.string.Desc_z06);
        exerciseGifUrl3 = ExerciseImages.exerciseImage06;
        exerciseVideoUrl3 = StringConstants.exerciseVideo06;

        exerciseTitle4 = getResources().getString(R.string.z08);
        exerciseDesc4 = getResources().getString(R.string.Desc_z08);
        exerciseGifUrl4 = ExerciseImages.exerciseImage08;
        exerciseVideoUrl4 = StringConstants.exerciseVideo08;

        exerciseTitle5 = getResources().getString(R.string.z09);
        exerciseDesc5 = getResources().getString(R.string.Desc_z09);
        exerciseGifUrl5 = ExerciseImages.exerciseImage09;
        exerciseVideoUrl5 = StringConstants.exerciseVideo09;

        exerciseTitle6 = getResources().getString(R.string.z10);
        exerciseDesc6 = getResources().getString(R.string.Desc_z10);
        exerciseGifUrl6 = ExerciseImages.exerciseImage10;
        exerciseVideoUrl6 = StringConstants.exerciseVideo10;

        exerciseTitle7 = getResources().getString(R.string.z12);
        exerciseDesc7 = getResources().getString(R.string.Desc_z12);
        exerciseGifUrl7 = ExerciseImages.exerciseImage12;
        exerciseVideoUrl7 = StringConstants.exerciseVideo12;

        exerciseTitle8 = getResources().getString(R.string.z13);
        exerciseDesc8 = getResources().getString(R.string.Desc_z13);
        exerciseGifUrl8 = ExerciseImages.exerciseImage13;
        exerciseVideoUrl8 = StringConstants.exerciseVideo13;

        exerciseTitle9 = getResources().getString(R.string.z14);
        exerciseDesc9 = getResources().getString(R.string.Desc_z14);
        exerciseGifUrl9 = ExerciseImages.exerciseImage14;
        exerciseVideoUrl9 = StringConstants.exerciseVideo14;

        exerciseTitle10 = getResources().getString(R.string.z15);
        exerciseDesc10 = getResources().getString(R.string.Desc_z15);
        exerciseGifUrl10 = ExerciseImages.exerciseImage15;
        exerciseVideoUrl10 = StringConstants.exerciseVideo15;

        exerciseTitle11 = getResources().getString(R.string.z16);
        exerciseDesc11 = getResources().getString(R.string.Desc_z16);
        exerciseGifUrl11 = ExerciseImages.exerciseImage16;
        exerciseVideoUrl11 = StringConstants.exerciseVideo16;

        exerciseTitle12 = getResources().getString(R.string.z20);
        exerciseDesc12 = getResources().getString(R.string.Desc_z20);
        exerciseGifUrl12 = ExerciseImages.exerciseImage20;
        exerciseVideoUrl12 = StringConstants.exerciseVideo20;

        exerciseTitle13 = getResources().getString(R.string.z33);
        exerciseDesc13 = getResources().getString(R.string.Desc_z33);
        exerciseGifUrl13 = ExerciseImages.exerciseImage33;
        exerciseVideoUrl13 = StringConstants.exerciseVideo33;

        exerciseTitle14 = getResources().getString(R.string.z39);
        exerciseDesc14 = getResources().getString(R.string.Desc_z39);
        exerciseGifUrl14 = ExerciseImages.exerciseImage39;
        exerciseVideoUrl14 = StringConstants.exerciseVideo39;

        exerciseTitle15 = getResources().getString(R.string.z45);
        exerciseDesc15 = getResources().getString(R.string.Desc_z45);
        exerciseGifUrl15 = ExerciseImages.exerciseImage45;
        exerciseVideoUrl15 = StringConstants.exerciseVideo45;


        // Rows 1 to 15 show the titles in the same order as the exercises resolved above; the same
        // order is used for GIFs, reps, rows and checkboxes.
        TextView textView01 = findViewById(R.id.text01);
        textView01.setText(exerciseTitle1);

        TextView textView02 = findViewById(R.id.text02);
        textView02.setText(exerciseTitle2);

        TextView textView03 = findViewById(R.id.text03);
        textView03.setText(exerciseTitle3);

        TextView textView04 = findViewById(R.id.text04);
        textView04.setText(exerciseTitle4);

        TextView textView05 = findViewById(R.id.text05);
        textView05.setText(exerciseTitle5);

        TextView textView06 = findViewById(R.id.text06);
        textView06.setText(exerciseTitle6);

        TextView textView07 = findViewById(R.id.text07);
        textView07.setText(exerciseTitle7);

        TextView textView08 = findViewById(R.id.text08);
        textView08.setText(exerciseTitle8);

        TextView textView09 = findViewById(R.id.text09);
        textView09.setText(exerciseTitle9);

        TextView textView10 = findViewById(R.id.text10);
        textView10.setText(exerciseTitle10);

        TextView textView11 = findViewById(R.id.text11);
        textView11.setText(exerciseTitle11);

        TextView textView12 = findViewById(R.id.text12);
        textView12.setText(exerciseTitle12);

        TextView textView13 = findViewById(R.id.text13);
        textView13.setText(exerciseTitle13);

        TextView textView14 = findViewById(R.id.text14);
        textView14.setText(exerciseTitle14);

        TextView textView15 = findViewById(R.id.text15);
        textView15.setText(exerciseTitle15);


        // Glide is bound to this activity, so its loads follow the activity lifecycle. Each GIF
        // source goes into the view of the same row number.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        // Cargar la imagen GIF desde la URL
        Glide.with(this)
                .load(exerciseGifUrl1)
                .into(gifImageView01);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exerciseGifUrl2)
                .into(gifImageView02);

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exerciseGifUrl3)
                .into(gifImageView03);

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseGifUrl4)
                .into(gifImageView04);

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseGifUrl5)
                .into(gifImageView05);

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseGifUrl6)
                .into(gifImageView06);

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseGifUrl7)
                .into(gifImageView07);

        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exerciseGifUrl8)
                .into(gifImageView08);

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exerciseGifUrl9)
                .into(gifImageView09);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exerciseGifUrl10)
                .into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exerciseGifUrl11)
                .into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exerciseGifUrl12)
                .into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exerciseGifUrl13)
                .into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exerciseGifUrl14)
                .into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exerciseGifUrl15)
                .into(gifImageView15);


        // Repeticiones
        TextView repsText01 = findViewById(R.id.reps01);
        // Every row shows the same repsText, because the rep count depends only on duration and
        // level, not on the exercise.
        repsText01.setText(repsText);

        TextView repsText02 = findViewById(R.id.reps02);
        repsText02.setText(repsText);

        TextView repsText03 = findViewById(R.id.reps03);
        repsText03.setText(repsText);

        TextView repsText04 = findViewById(R.id.reps04);
        repsText04.setText(repsText);

        TextView repsText05 = findViewById(R.id.reps05);
        repsText05.setText(repsText);

        TextView repsText06 = findViewById(R.id.reps06);
        repsText06.setText(repsText);

        TextView repsText07 = findViewById(R.id.reps07);
        repsText07.setText(repsText);

        TextView repsText08 = findViewById(R.id.reps08);
        repsText08.setText(repsText);

        TextView repsText09 = findViewById(R.id.reps09);
        repsText09.setText(repsText);

        TextView repsText10 = findViewById(R.id.reps10);
        repsText10.setText(repsText);

        TextView repsText11 = findViewById(R.id.reps11);
        repsText11.setText(repsText);

        TextView repsText12 = findViewById(R.id.reps12);
        repsText12.setText(repsText);

        TextView repsText13 = findViewById(R.id.reps13);
        repsText13.setText(repsText);

        TextView repsText14 = findViewById(R.id.reps14);
        repsText14.setText(repsText);

        TextView repsText15 = findViewById(R.id.reps15);
        repsText15.setText(repsText);

        // Layout

        LinearLayout LinearLayoutEje1 = findViewById(R.id.layoutEjer01);
        LinearLayout LinearLayoutEje2 = findViewById(R.id.layoutEjer02);
        LinearLayout LinearLayoutEje3 = findViewById(R.id.layoutEjer03);
        LinearLayout LinearLayoutEje4 = findViewById(R.id.layoutEjer04);
        LinearLayout LinearLayoutEje5 = findViewById(R.id.layoutEjer05);
        LinearLayout LinearLayoutEje6 = findViewById(R.id.layoutEjer06);
        LinearLayout LinearLayoutEje7 = findViewById(R.id.layoutEjer07);
        LinearLayout LinearLayoutEje8 = findViewById(R.id.layoutEjer08);
        LinearLayout LinearLayoutEje9 = findViewById(R.id.layoutEjer09);
        LinearLayout LinearLayoutEje10 = findViewById(R.id.layoutEjer10);
        LinearLayout LinearLayoutEje11 = findViewById(R.id.layoutEjer11);
        LinearLayout LinearLayoutEje12 = findViewById(R.id.layoutEjer12);
        LinearLayout LinearLayoutEje13 = findViewById(R.id.layoutEjer13);
        LinearLayout LinearLayoutEje14 = findViewById(R.id.layoutEjer14);
        LinearLayout LinearLayoutEje15 = findViewById(R.id.layoutEjer15);


        // Each row opens DetailActCls with that row's title, description, GIF and video under the
        // keys "titulo", "desc", "gif" and "video", which must match what the detail screen reads.
        // The listeners read the static fields at tap time, not when the listener is set.
        LinearLayoutEje1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGifUrl1);
                intent.putExtra("video", exerciseVideoUrl1);

                startActivity(intent);
            }
        });
        LinearLayoutEje2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGifUrl2);
                intent.putExtra("video", exerciseVideoUrl2);
                startActivity(intent);
            }
        });

        LinearLayoutEje3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGifUrl3);
                intent.putExtra("video", exerciseVideoUrl3);

                startActivity(intent);
            }
        });

        LinearLayoutEje4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGifUrl4);
                intent.putExtra("video", exerciseVideoUrl4);

                startActivity(intent);
            }
        });

        LinearLayoutEje5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGifUrl5);
                intent.putExtra("video", exerciseVideoUrl5);

                startActivity(intent);
            }
        });

        LinearLayoutEje6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGifUrl6);
                intent.putExtra("video", exerciseVideoUrl6);

                startActivity(intent);
            }
        });

        LinearLayoutEje7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGifUrl7);
                intent.putExtra("video", exerciseVideoUrl7);

                startActivity(intent);
            }
        });

        LinearLayoutEje8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGifUrl8);
                intent.putExtra("video", exerciseVideoUrl8);

                startActivity(intent);
            }
        });

        LinearLayoutEje9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGifUrl9);
                intent.putExtra("video", exerciseVideoUrl9);

                startActivity(intent);
            }
        });

        LinearLayoutEje10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGifUrl10);
                intent.putExtra("video", exerciseVideoUrl10);

                startActivity(intent);
            }
        });

        LinearLayoutEje11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGifUrl11);
                intent.putExtra("video", exerciseVideoUrl11);

                startActivity(intent);
            }
        });

        LinearLayoutEje12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGifUrl12);
                intent.putExtra("video", exerciseVideoUrl12);

                startActivity(intent);
            }
        });

        LinearLayoutEje13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGifUrl13);
                intent.putExtra("video", exerciseVideoUrl13);

                startActivity(intent);
            }
        });

        LinearLayoutEje14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGifUrl14);
                intent.putExtra("video", exerciseVideoUrl14);

                startActivity(intent);
            }
        });

        LinearLayoutEje15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGifUrl15);
                intent.putExtra("video", exerciseVideoUrl15);

                startActivity(intent);
            }
        });


        // Find the ImageView with the ID buttonClose
        ImageView buttonCloseImageView = findViewById(R.id.buttonClose);

        // Set a click listener on the ImageView
        buttonCloseImageView.setOnClickListener(new View.OnClickListener() {
            // The close icon goes through onBackPressed, so it also finishes this screen and
            // starts WokoutsActTabs.
            @Override
            public void onClick(View view) {
                // Call onBackPressed() when the ImageView is clicked
                onBackPressed();
            }
        });

        // Find the ImageView with the ID buttonMenu
        ImageView buttonMenuImageView = findViewById(R.id.buttonMenu);

        // Set a click listener on the ImageView
        buttonMenuImageView.setOnClickListener(new View.OnClickListener() {
            // Only the MenuDialog constructor is called, with this activity; nothing here keeps
            // the instance.
            @Override
            public void onClick(View view) {
                // Show the menu dialog when the ImageView is clicked
                new MenuDialog(Act08WNReps.this);
            }
        });

        // Find the ImageView with the ID buttonInfo
        ImageView buttonInfoImageView = findViewById(R.id.buttonInfo);

        // Set a click listener on the ImageView
        buttonInfoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // InfoDialog shows itself from its constructor, reading the static title,
                // description, reps and rest values current at tap time.
                new InfoDialog(Act08WNReps.this);
            }
        });

        Intent intext = getIntent();
        // Hands the launching intent to onNewIntent; this class does not override it, so only the
        // superclass handling runs.
        onNewIntent(intext);


        //Controles de CheckList
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox8 = findViewById(R.id.circle_check_box8);
        checkBox9 = findViewById(R.id.circle_check_box9);
        checkBox10 = findViewById(R.id.circle_check_box10);
        checkBox11 = findViewById(R.id.circle_check_box11);
        checkBox12 = findViewById(R.id.circle_check_box12);
        checkBox13 = findViewById(R.id.circle_check_box13);
        checkBox14 = findViewById(R.id.circle_check_box14);
        checkBox15 = findViewById(R.id.circle_check_box15);

        // Every box re-runs the all-checked test on any change, unchecking included. The boolean
        // argument is ignored, because the test reads all fifteen states itself.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinishIfAllChecked();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinishIfAllChecked();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinishIfAllChecked();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinishIfAllChecked();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinishIfAllChecked();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinishIfAllChecked();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinishIfAllChecked();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinishIfAllChecked();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinishIfAllChecked();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinishIfAllChecked();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinishIfAllChecked();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinishIfAllChecked();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinishIfAllChecked();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinishIfAllChecked();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinishIfAllChecked();
            }
        });

    }


    /**
     * Clears all fifteen boxes and is used by the FinalDialog reset. If setChecked fires the
     * listeners, showFinishIfAllChecked already sees box 1 as false after the first call, so no
     * new final dialog opens during the reset.
     */
    public void uncheckAll() {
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
     * Returns the boolean stored under the key in the app preferences, or false when the key is
     * absent. isFlagEnabled below does the same lookup, and onCreate uses both for the
     * subscription test.
     */
    public boolean isFlagSet(String flagName) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(flagName, false);
    }

    public boolean isFlagEnabled(String flagType) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(flagType, false);
    }


    /**
     * Starts a burst on konfettiView: 100 particles a second for 5 seconds, 500 in all, thrown in
     * any direction (spread 360) at speeds from 0 to 15. Particles spawn along the line between
     * relative points (0,0) and (1,0), the view's top edge. It needs konfettiView and
     * drawableShape to be set, which the FinalDialog constructor does just before calling it.
     */
    public void launchConfetti() {
        // Build the party configuration
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0)
                        .between(new Position.Relative(1.0, 0.0))
                )
                .build();

        // Start the party on the konfetti view
        konfettiView.start(party);
    }

    // Method to show the FinalDialog when all checkboxes are checked
    public void showFinishIfAllChecked() {
        // Check if all checkboxes are checked
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked()
                && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked()
                && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()){
            // All checkboxes are checked, show the FinalDialog
            new FinalDialog(this);
        }
    }




    @Override
    public void onBackPressed() {
        // finish only marks the activity to close once this method returns, so the startActivity
        // below still runs. The default back handling is never called, so the whole effect is this
        // finish plus a new WokoutsActTabs start.
        finish(); // Cerrar la actividad actual
        // Iniciar la actividad a la que deseas regresar
        Intent intent = new Intent(Act08WNReps.this, WokoutsActTabs.class);
        startActivity(intent);

    }

    /**
     * Built and shown entirely in its constructor. It reads the outer static fields, so it shows
     * whatever onCreate last stored, and as an inner class it is tied to the enclosing activity
     * instance.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            // The title must be removed before setContentView. The transparent background lets the
            // layout's own background show instead of the dialog frame, and MATCH_PARENT by
            // WRAP_CONTENT with bottom gravity pins the dialog full-width to the bottom edge.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            TextView titul = dialog.findViewById(R.id.textRutina);
            titul.setText(titleResId);

            TextView descr = dialog.findViewById(R.id.textDesc);
            descr.setText(descResId);

            TextView tiempoEx = dialog.findViewById(R.id.textTimeEx);
            // The time slot shows the rep count, and the label and coach image are switched to the
            // reps versions, so the shared info layout reads as a reps workout.
            tiempoEx.setText(repsText);

            TextView tiempoRest = dialog.findViewById(R.id.textTimeRest);
            tiempoRest.setText(restTimeText);

            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            tittle_time_reps.setText(R.string.hint_reps);

            ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);

            Button goButton;
            goButton = dialog.findViewById(R.id.buttonOk);
            // Only dismisses; setCancelable(true) also lets the back button close the dialog.
            goButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Built and shown in its constructor, and each all-checked event builds a new one. It also
     * writes the activity's drawableShape and konfettiView fields before launching confetti.
     */
    public class FinalDialog {

        FinalDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView titul = dialog.findViewById(R.id.tTittle);
            titul.setText(titleResId);

            TextView descr = dialog.findViewById(R.id.tDesc);
            descr.setText(descResId);

            ImageView Imgtrofeo = dialog.findViewById(R.id.trofeo);
            // Starts the breath animation on the trophy image.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            Imgtrofeo.startAnimation(animation);

            Button goButton;
            goButton = dialog.findViewById(R.id.buttonSalir);
            // Only dismisses, so the checklist stays fully checked; unchecking and rechecking any
            // box opens the dialog again.
            goButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Button goStretching;
            goStretching = dialog.findViewById(R.id.buttonStretching);
            goStretching.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Starts CoolDownAct from the passed context without dismissing this dialog or
                    // finishing the activity, so both are still there when the user comes back.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            Button goDoItAgain;
            goDoItAgain = dialog.findViewById(R.id.DoItAgain);
            goDoItAgain.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Resets the checklist before closing the dialog, which leaves the same
                    // workout ready to repeat on this screen.
                    uncheckAll();
                    dialog.dismiss();
                }
            });

            // Find the ImageButton with ID buttonShare
            ImageButton shareButton = dialog.findViewById(R.id.buttonShare);

            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Create a new Intent for sharing
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);

                    // Set the type to 'text/plain' for sharing text
                    shareIntent.setType("text/plain");

                    // Add the text to share
                    String textToShare = context.getResources().getString(R.string.url_App);
                    // Sends the url_App string as plain text. createChooser makes the system ask
                    // for a target each time instead of using a default app.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, textToShare);

                    // Start the sharing activity
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });


// Find the confetti
            Drawable logoDrawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Stored in the outer field so that launchConfetti, called further down, can use the
            // same logo shape.
            drawableShape = new Shape.DrawableShape(logoDrawable, true);

            // Taken from the dialog layout, not the activity layout, so the confetti draws inside
            // the dialog.
            konfettiView = dialog.findViewById(R.id.konfettiView);
            // for second party
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            // A second, gentler burst for taps on the confetti view: 50 a second for 5 seconds
            // (250 particles), aimed at 270 degrees with a 90-degree spread, speeds 1 to 5, each
            // particle living 2000 ms, spawning across the top edge. Each tap starts it again.
            final Party party = new PartyFactory(emitterConfig).angle(270).spread(90).setSpeedBetween(1f, 5f).timeToLive(2000)
                    .shapes(new Shape.Rectangle(0.2f), drawableShape)
                    .position(0.0, 0.0, 1.0, 0.0
                    ).build();
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    konfettiView.start(party);
                }
            });
            // Runs the automatic burst right away; it relies on the two fields assigned just
            // above.
            launchConfetti();
            dialog.show();
        }
    }

    @Override
    public  void onResume() {
        super.onResume();

        // adView stays null until the posted loadBanner runs, which can come after the first
        // onResume, hence the null checks here and in onPause and onDestroy.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused here and destroyed in onDestroy before the superclass calls, the
        // reverse of onResume, where it resumes after super.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
