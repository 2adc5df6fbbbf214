/*
 * Builds a routine screen of fifteen exercise rows: onCreate reads duration and level flags from
 * the "Workout" preferences to pick the exercise value, rest value, level text and description,
 * and copies per-slot titles, descriptions, GIF and video references into public static fields
 * before filling the layout. Tapping a row opens DetailActCls with that slot's data. Every check
 * box change runs checkAllChecked, and when all fifteen are ticked it builds FinalDialog, which
 * sets confettiView and confettiDrawable before calling showConfetti. A banner ad is created after
 * layout unless a subscription flag is set, and it follows the activity's pause, resume and
 * destroy calls. Back and close both finish the screen and open MainActivity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent03;

import com.bumptech.glide.Glide;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Everything is wired in onCreate; the two inner dialog classes read the outer static workout
 * fields and call back into the outer instance, so they can only be built from a live
 * Act03FullReps.
 */
public class Act03FullReps extends AppCompatActivity {
    /**
     * Stays null until the runnable posted in onCreate runs loadAd, which is why every lifecycle
     * method checks it for null first.
     */
    private AdView adView;
    /**
     * Holder for the banner; its width after layout drives the adaptive ad size, and it is hidden
     * for subscribers.
     */
    private FrameLayout adContainer;
    /**
     * One check box per exercise row, matched by number to the rows and exercise fields;
     * checkAllChecked requires all fifteen to be checked at once.
     */
    CircleCheckBox
            circleCheckBox1,circleCheckBox2,circleCheckBox3,circleCheckBox4,circleCheckBox5,
            circleCheckBox6,circleCheckBox7,circleCheckBox8,circleCheckBox9,circleCheckBox10,
            circleCheckBox11,circleCheckBox12,circleCheckBox13,circleCheckBox14,circleCheckBox15;
    /**
     * Points at the "Workout" preference file, which holds the duration and level flags read in
     * onCreate.
     */
    SharedPreferences prefs;
    /**
     * Static, so the values outlive this instance and are shared with anything else that reads
     * them; each onCreate overwrites slots 1 to 15 again.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4,
            exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9,
            exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14,
            exerciseTitle15;

    /**
     * Each slot's description is read from the same string resource as its title of that number.
     */
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5,
            exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10,
            exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;

    /**
     * Each value is handed to Glide to load into the matching GifImageView and is also sent as the
     * "gif" extra to the detail screen.
     */
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5,
            exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11,
            exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;

    /**
     * Only passed on as the "video" extra when a row is tapped; this screen does not play it.
     */
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5,
            exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10,
            exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;
    /**
     * Kept as text because they go straight into TextViews: exerciseTime fills every row's reps
     * field and the info dialog, restTime only the info dialog.
     */
    public static String exerciseTime, restTime;
    /**
     * String resource ids chosen by the preference flags; if no duration flag is set they keep
     * whatever they already held, which on first use is 0.
     */
    public static int levelRes;
    public static int workoutDescRes;
    public static int workoutTitleRes;
    public static int imageRes;
    /**
     * Set by the FinalDialog constructor just before it calls showConfetti, which depends on both
     * of these fields being non-null.
     */
    KonfettiView confettiView = null;
    nl.dionsegijn.konfetti.core.models.Shape.DrawableShape confettiDrawable = null;

    /**
     * Works out the adaptive banner width in dp from the container's laid-out width, falling back
     * to the full screen width.
     */
    private AdSize getAdSize() {
        // Determine the screen width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Pixels per dp, used to turn the pixel width into the dp width the ad size call expects.
        float density = outMetrics.density;

        // Reads 0 if the container has not been laid out yet, which the next check covers.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Example: a container still at 0 on a 1080 px wide screen with density 2.75 gives 1080 /
        // 2.75 = 392.7, cut to 392 dp by the int cast.
        int adWidth = (int) (adWidthPixels / density);
        // Returns a size whose width matches adWidth and whose height suits the current
        // orientation, so portrait is used since onCreate locks the screen to it.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Act03FullReps.this, adWidth);
    }

    /**
     * The subscription flags live in this preference file, separate from the "Workout" file that
     * holds the routine settings.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Creates a fresh AdView each time it runs and replaces whatever the container held, so the
     * container never holds more than one banner.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Clearing first keeps a repeat call from stacking banners inside the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Must run after addView and after layout, because getAdSize measures the container; the
        // size also has to be set before loadAd is called.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /**
     * Pauses the banner before the activity stops being in front; the null check covers a pause
     * that comes before the posted loadAd has run.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Sets up ads, reads the routine settings, fills the fifteen exercise rows, and wires every
     * row, button and check box; the order matters because the TextViews that follow read fields
     * set earlier here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, which also fixes the orientation used for the adaptive ad
        // size.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // Only writes the Mobile Ads SDK version to the debug log.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize AdMob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Marks the listed device id as a test device for all ad requests made after this
        // configuration is set.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the three plan flags or the active flag is enough to hide the banner; all
        // four are read from the same preference file.
        if (getPrefFlag(SubsActivity.PREF_SUB_MONTHLY) || getPrefFlag(SubsActivity.PREF_SUB_YEARLY) ||
                getPrefFlag(SubsActivity.PREF_SUB_LIFETIME) || getPrefFlagAlt(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Queued on the container's message queue so it runs after onCreate returns, giving the
        // container a chance to be measured; loadAd runs whether or not the container was hidden
        // just above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
        // Flags for duration and level, each defaulting to false when missing.
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Slots 0 to 2 hold the 15, 20 and 25 minute flags and slot 3 holds level 1; only slots 0
        // and 1 of b2 are filled, with levels 2 and 3.
        final boolean[] b=new boolean[4];
        b[0]= prefs.getBoolean("15min", false);
            b[1] = prefs.getBoolean("20min", false);
            b[2] = prefs.getBoolean("25min", false);
            b[3] = prefs.getBoolean("level1", false);
            final boolean[] b2 = new boolean[4];
            b2[0] = prefs.getBoolean("level2", false);
            b2[1] = prefs.getBoolean("level3", false);
        // Duration is checked in the order 15, 20, 25 and level in the order 1, 2, 3, so the first
        // true flag wins; for example "20min" with "level2" gives exerciseTime "20" and restTime
        // "45".
        if(b[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_15;
            if(b[3]) {
                levelRes = R.string.levelFacil;
                exerciseTime="10";
                restTime="40";
            }else if (b2[0]) { // level 2
                levelRes = R.string.levelMedio;
                exerciseTime="15";
                restTime="35";
            } else if (b2[1]) { // level 3
                levelRes = R.string.levelDificil;
                exerciseTime="20";
                restTime="30";
            }
        }else if(b[1]) {
            workoutDescRes = R.string.Desc_PorMusculo_20;
            if(b[3]) {
                levelRes = R.string.levelFacil;
                exerciseTime="15";
                restTime="50";
            }else if (b2[0]) { // level 2
                levelRes = R.string.levelMedio;
                exerciseTime="20";
                restTime="45";
            } else if (b2[1]) { // level 3
                levelRes = R.string.levelDificil;
                exerciseTime="25";
                restTime="40";
            }
        }else if(b[2]) {
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if(b[3]) {
                levelRes = R.string.levelFacil;
                exerciseTime="15";
                restTime="65";
            }else if (b2[0]) { // level 2
                levelRes = R.string.levelMedio;
                exerciseTime="20";
                restTime="60";
            } else if (b2[1]) { // level 3
                levelRes = R.string.levelDificil;
                exerciseTime="25";
                restTime="55";
            }
        }

        //Workout Data
        imageRes = R.drawable.kett_05;
        // These routine-wide resources are stored in statics so that InfoDialog and FinalDialog
        // can show the same title and description later.
        workoutTitleRes = R.string.kettbell;
        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(workoutTitleRes);
        ((TextView) findViewById(R.id.desc)).setText(workoutDescRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);

        //Exercise Data - Number of exercise
        exerciseTitle1 = getResources().getString(R.string.kett_01);
        // Slots 1 to 15 take exercises in the order listed here, not by resource number; slot 11
        // takes number 08 and slot 15 takes number 07, so row order follows the slot number.
        exerciseDesc1 = getResources().getString(R.string.kett_01);
        exerciseGif1 = ExerciseImages.kettlebellImage01;
        exerciseVideo1 = StringConstants.kettlebellVideo01;
        exerciseTitle2 = getResources().getString(R.string.kett_03);
        exerciseDesc2 = getResources().getString(R.string.kett_03);
        exerciseGif2 = ExerciseImages.kettlebellImage03;
        exerciseVideo2 = StringConstants.kettlebellVideo03;
        exerciseTitle3 = getResources().getString(R.string.kett_05);
        exerciseDesc3 = getResources().getString(R.string.kett_05);
        exerciseGif3 = ExerciseImages.kettlebellImage05;
        exerciseVideo3 = StringConstants.kettlebellVideo05;
        exerciseTitle4 = getResources().getString(R.string.kett_16);
        exerciseDesc4 = getResources().getString(R.string.kett_16);
        exerciseGif4 = ExerciseImages.kettlebellImage16;
        exerciseVideo4 = StringConstants.kettlebellVideo16;
        exerciseTitle5 = getResources().getString(R.string.kett_26);
        exerciseDesc5 = getResources().getString(R.string.kett_26);
        exerciseGif5 = ExerciseImages.kettlebellImage26;
        exerciseVideo5 = StringConstants.kettlebellVideo26;
        exerciseTitle6 = getResources().getString(R.string.kett_35);
        exerciseDesc6 = getResources().getString(R.string.kett_35);
        exerciseGif6 = ExerciseImages.kettlebellImage35;
        exerciseVideo6 = StringConstants.kettlebellVideo35;
        exerciseTitle7 = getResources().getString(R.string.kett_37);
        exerciseDesc7 = getResources().getString(R.string.kett_37);
        exerciseGif7 = ExerciseImages.kettlebellImage37;
        exerciseVideo7 = StringConstants.kettlebellVideo37;
        exerciseTitle8 = getResources().getString(R.string.kett_42);
        exerciseDesc8 = getResources().getString(R.string.kett_42);
        exerciseGif8 = ExerciseImages.kettlebellImage42;
        exerciseVideo8 = StringConstants.kettlebellVideo42;
        exerciseTitle9 = getResources().getString(R.string.kett_43);
        exerciseDesc9 = getResources().getString(R.string.kett_43);
        exerciseGif9 = ExerciseImages.kettlebellImage43;
        exerciseVideo9 = StringConstants.kettlebellVideo43;
        exerciseTitle10 = getResources().getString(R.string.kett_44);
        exerciseDesc10 = getResources().getString(R.string.kett_44);
        exerciseGif10 = ExerciseImages.kettlebellImage44;
        exerciseVideo10 = StringConstants.kettlebellVideo44;
        exerciseTitle11 = getResources().getString(R.string.kett_08);
        exerciseDesc11 = getResources().getString(R.string.kett_08);
        exerciseGif11 = ExerciseImages.kettlebellImage08;
        exerciseVideo11 = StringConstants.kettlebellVideo08;
        exerciseTitle12 = getResources().getString(R.string.kett_14);
        exerciseDesc12 = getResources().getString(R.string.kett_14);
        exerciseGif12 = ExerciseImages.kettlebellImage14;
        exerciseVideo12 = StringConstants.kettlebellVideo14;
        exerciseTitle13 = getResources().getString(R.string.kett_29);
        exerciseDesc13 = getResources().getString(R.string.kett_29);
        exerciseGif13 = ExerciseImages.kettlebellImage29;
        exerciseVideo13 = StringConstants.kettlebellVideo29;
        exerciseTitle14 = getResources().getString(R.string.kett_34);
        exerciseDesc14 = getResources().getString(R.string.kett_34);
        exerciseGif14 = ExerciseImages.kettlebellImage34;
        exerciseVideo14 = StringConstants.kettlebellVideo34;
        exerciseTitle15 = getResources().getString(R.string.kett_07);
        exerciseDesc15 = getResources().getString(R.string.kett_07);
        exerciseGif15 = ExerciseImages.kettlebellImage07;
        exerciseVideo15 = StringConstants.kettlebellVideo07;
        //titulo item
        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle1);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle2);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle3);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle4);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle5);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle6);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle7);
        ((TextView) findViewById(R.id.text08)).setText(exerciseTitle8);
        ((TextView) findViewById(R.id.text09)).setText(exerciseTitle9);
        ((TextView) findViewById(R.id.text10)).setText(exerciseTitle10);
        ((TextView) findViewById(R.id.text11)).setText(exerciseTitle11);
        ((TextView) findViewById(R.id.text12)).setText(exerciseTitle12);
        ((TextView) findViewById(R.id.text13)).setText(exerciseTitle13);
        ((TextView) findViewById(R.id.text14)).setText(exerciseTitle14);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle15);
        //gif items
        GifImageView gifImageView = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle, so requests are dropped
        // when the activity is destroyed.
        Glide.with(this).load(exerciseGif1).into(gifImageView);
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
        //tiempo de cada ejercicio
        ((TextView) findViewById(R.id.reps01)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps02)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps03)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps04)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps05)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps06)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps07)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps08)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps09)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps10)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps11)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps12)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps13)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps14)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps15)).setText(exerciseTime);
        // Each row layout is the tap target for its exercise; rows 1 to 15 map to exercise fields
        // with the same number.
        LinearLayout layoutEjer1= findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer2= findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer3= findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer4= findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer5= findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer6= findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer7= findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer8= findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer9= findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10= findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11= findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12= findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13= findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14= findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15= findViewById(R.id.layoutEjer15);

        // The listener reads the static fields when tapped rather than capturing them, so it sends
        // whatever those fields hold at click time.
        layoutEjer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //obtener el texto y enviar a actividad
                Intent intent = new Intent(Act03FullReps.this, DetailActCls.class);
                // The four extra keys are what the detail screen receives; renaming one here
                // changes what it finds under that key.
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                // This activity stays on the back stack under the detail screen, so going back
                // from there returns here.
                startActivity(intent);
            }
        });

        // Same pattern as row 1, for slot 2.
        layoutEjer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //obtener el texto y enviar a actividad
                Intent intent = new Intent(Act03FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        // Same pattern for slot 3.
        layoutEjer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //obtener el texto y enviar a actividad
                Intent intent = new Intent(Act03FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        // Same pattern for slot 4.
        layoutEjer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //obtener el texto y enviar a actividad
                Intent intent = new Intent(Act03FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        // Same pattern for slot 5.
        layoutEjer5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //obtener el texto y enviar a actividad
                Intent intent = new Intent(Act03FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        // Same pattern for slot 6.
        layoutEjer6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //obtener el texto y enviar a actividad
                Intent intent = new Intent(Act03FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        // Same pattern for slot 7.
        layoutEjer7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //obtener el texto y enviar a actividad
                Intent intent = new Intent(Act03FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        // Same pattern for slot 8.
        layoutEjer8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //obtener el texto y enviar a actividad
                Intent intent = new Intent(Act03FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        // Same pattern for slot 9.
        layoutEjer9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //obtener el texto y enviar a actividad
                Intent intent = new Intent(Act03FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        // Same pattern for slot 10.
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //obtener el texto y enviar a actividad
                Intent intent = new Intent(Act03FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        // Same pattern for slot 11, which shows exercise 08.
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //obtener el texto y enviar a actividad
                Intent intent = new Intent(Act03FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        // Same pattern for slot 12.
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //obtener el texto y enviar a actividad
                Intent intent = new Intent(Act03FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        // Same pattern for slot 13.
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //obtener el texto y enviar a actividad
                Intent intent = new Intent(Act03FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        // Same pattern for slot 14.
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //obtener el texto y enviar a actividad
                Intent intent = new Intent(Act03FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        // Same pattern for slot 15, which shows exercise 07.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //obtener el texto y enviar a actividad
                Intent intent = new Intent(Act03FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });
        // Bottone Cerrar
        ImageView close = findViewById(R.id.buttonClose);
        // Routes through the overridden onBackPressed, so closing also finishes this screen and
        // opens MainActivity.
        close.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Bottone Menu
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only builds a MenuDialog for this activity; the reference is not used afterward.
                final MenuDialog dialog = new MenuDialog(Act03FullReps.this);
            }
        });
        // Bottone Info
        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The InfoDialog constructor builds and shows the dialog by itself, so nothing
                // needs to be kept here.
                Act03FullReps.InfoDialog dialog = new Act03FullReps.InfoDialog(Act03FullReps.this);
            }
        });

        // Hands the launching intent to onNewIntent once at startup; this class does not override
        // that method.
        onNewIntent(getIntent());

        // Looked up after the rows and buttons are wired; every check box must be found before
        // resetChecks or checkAllChecked can run.
        circleCheckBox1 = findViewById(R.id.circle_check_box1);
        circleCheckBox2 = findViewById(R.id.circle_check_box2);
        circleCheckBox3 = findViewById(R.id.circle_check_box3);
        circleCheckBox4 = findViewById(R.id.circle_check_box4);
        circleCheckBox5 = findViewById(R.id.circle_check_box5);
        circleCheckBox6 = findViewById(R.id.circle_check_box6);
        circleCheckBox7 = findViewById(R.id.circle_check_box7);
        circleCheckBox8 = findViewById(R.id.circle_check_box8);
        circleCheckBox9 = findViewById(R.id.circle_check_box9);
        circleCheckBox10 = findViewById(R.id.circle_check_box10);
        circleCheckBox11 = findViewById(R.id.circle_check_box11);
        circleCheckBox12 = findViewById(R.id.circle_check_box12);
        circleCheckBox13 = findViewById(R.id.circle_check_box13);
        circleCheckBox14 = findViewById(R.id.circle_check_box14);
        circleCheckBox15 = findViewById(R.id.circle_check_box15);
        //OnCheckedChangeListeners circle_check_box1
        circleCheckBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            // Every box uses the same handler, which ignores isChecked and re-checks all fifteen,
            // so unticking or ticking any box triggers a full check.
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        //OnCheckedChangeListeners circle_check_box2
        circleCheckBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        //OnCheckedChangeListeners circle_check_box3
        circleCheckBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        //OnCheckedChangeListeners circle_check_box4
        circleCheckBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        //OnCheckedChangeListeners circle_check_box5
        circleCheckBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        //OnCheckedChangeListeners circle_check_box6
        circleCheckBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        //OnCheckedChangeListeners circle_check_box7
        circleCheckBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        //OnCheckedChangeListeners circle_check_box8
        circleCheckBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        //OnCheckedChangeListeners circle_check_box9
        circleCheckBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        //OnCheckedChangeListeners circle_check_box10
        circleCheckBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        //OnCheckedChangeListeners circle_check_box11
        circleCheckBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        //OnCheckedChangeListeners circle_check_box12
        circleCheckBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        //OnCheckedChangeListeners circle_check_box13
        circleCheckBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        //OnCheckedChangeListeners circle_check_box14
        circleCheckBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        //OnCheckedChangeListeners circle_check_box15
        circleCheckBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
    }

    /**
     * Unticks all fifteen boxes; the Do It Again button in FinalDialog calls it so the routine can
     * be ticked through again.
     */
    public void resetChecks() {
        circleCheckBox1.setChecked(false);
        circleCheckBox2.setChecked(false);
        circleCheckBox3.setChecked(false);
        circleCheckBox4.setChecked(false);
        circleCheckBox5.setChecked(false);
        circleCheckBox6.setChecked(false);
        circleCheckBox7.setChecked(false);
        circleCheckBox8.setChecked(false);
        circleCheckBox9.setChecked(false);
        circleCheckBox10.setChecked(false);
        circleCheckBox11.setChecked(false);
        circleCheckBox12.setChecked(false);
        circleCheckBox13.setChecked(false);
        circleCheckBox14.setChecked(false);
        circleCheckBox15.setChecked(false);
    }

    /**
     * Returns false when the key is missing, so a device with no saved plan is treated as not
     * subscribed and shows the banner.
     */
    public boolean getPrefFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Reads the same preference file the same way as getPrefFlag; only the parameter name differs.
     */
    public boolean getPrefFlagAlt(String newKey) {
        return getPrefs().getBoolean(newKey, false);
    }

    /**
     * Starts a five-second burst of 100 pieces per second from the full top edge of confettiView,
     * spreading in every direction; it must run after confettiView and confettiDrawable are set,
     * which FinalDialog does first.
     */
    public void showConfetti(){
        // Create a new Emitter
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // A spread of 360 degrees sends pieces in every direction, and the relative position from
        // (0,0) to (1,0) spans the top edge; the shapes mix squares, circles and the logo
        // drawable.
        nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, confettiDrawable))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new nl.dionsegijn.konfetti.core.Position.Relative(0.0, 0.0).between(new nl.dionsegijn.konfetti.core.Position.Relative(1.0, 0.0)))
                .build();
        // Starts drawing at once inside the dialog's KonfettiView, even before dialog.show() is
        // called.
        confettiView.start(party);
    }

    // Shows the final dialog once every exercise is checked
    public void checkAllChecked() {
        // Short-circuits on the first unchecked box; it only opens the dialog when all fifteen are
        // checked.
        if (circleCheckBox1.isChecked() && circleCheckBox2.isChecked() &&
                circleCheckBox3.isChecked() && circleCheckBox4.isChecked() &&
                circleCheckBox5.isChecked() && circleCheckBox6.isChecked() &&
                circleCheckBox7.isChecked() && circleCheckBox8.isChecked() &&
                circleCheckBox9.isChecked() && circleCheckBox10.isChecked() &&
                circleCheckBox11.isChecked() && circleCheckBox12.isChecked() &&
                circleCheckBox13.isChecked() && circleCheckBox14.isChecked() &&
                circleCheckBox15.isChecked()) {
            // The constructor builds and shows the dialog; each time a box change leaves all
            // fifteen checked, another FinalDialog is built.
            FinalDialog dialog = new FinalDialog(this);
        }
    }
    /**
     * Releases the banner before the activity is torn down; skipped when the posted loadAd never
     * ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    // Coach Dialog
    public class InfoDialog {
        /**
         * Builds a bottom-sheet style dialog listing the routine's title, description, exercise
         * and rest values and level, then shows it from within the constructor.
         */
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent background lets the shape of dialog_info show without the default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // These window calls must come after setContentView so the full-width, wrap-height
            // size and the animation style apply to the inflated layout.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // Aggiorno i Textview e l'immagine della rutina in base alla rutina in corso
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(workoutTitleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(workoutDescRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseTime);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restTime);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(levelRes);
            ((TextView) dialog.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);
            ((ImageView) dialog.findViewById(R.id.ImgCoach)).setImageResource(R.drawable.ic_coach_reps);
            // Bottone Ok
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            // Dismissing only closes the dialog; the routine settings and check boxes are left
            // unchanged.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Visualizzo il dialog
            dialog.show();
        }
    }
    /**
     * Completion dialog built when every exercise is checked; it offers cool-down, exit, reset and
     * share buttons and starts the confetti.
     */
    public class FinalDialog {
        /**
         * Laid out like InfoDialog at the bottom of the screen; it also sets the outer confetti
         * fields, which showConfetti reads.
         */
        FinalDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Titolo
            ((TextView) dialog.findViewById(R.id.tTittle)).setText(workoutTitleRes);
            ((TextView) dialog.findViewById(R.id.tDesc)).setText(workoutDescRes);
            // Immagine
            ImageView imgTrofeo = dialog.findViewById(R.id.trofeo);
            // Loads the breath animation and starts it on the trophy image.
            Animation breath = AnimationUtils.loadAnimation(context, R.anim.breath);
            imgTrofeo.startAnimation(breath);


            // Pulsante Stretching
            Button bStretching = dialog.findViewById(R.id.buttonStretching);
            bStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the cool-down screen without dismissing this dialog or finishing the
                    // routine screen.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });
            // Pulsante Salir
            Button bSalir = dialog.findViewById(R.id.buttonSalir);
            bSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            //Pulsante Reset
            Button bReset = dialog.findViewById(R.id.DoItAgain);
            // Unticks every box before dismissing, so checkAllChecked cannot find all boxes
            // checked again until the user ticks them anew.
            bReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetChecks();
                    dialog.dismiss();
                }
            });
            // Pulsante Condividi
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the app link string as plain text through the system chooser.
                    Intent i = new Intent(android.content.Intent.ACTION_SEND);
                    i.setType("text/plain");
                    String linkApp = context.getResources().getString(R.string.url_App);
                    i.putExtra(android.content.Intent.EXTRA_TEXT, linkApp);
                    context.startActivity(Intent.createChooser(i,"Share with"));
                }
            });
            // The logo becomes a confetti shape; the true flag is passed to DrawableShape as
            // given.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiDrawable = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(drawable, true);
            // Writes the outer field so that showConfetti below and the click listener both target
            // this dialog's KonfettiView.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // Create a new Emitter
            nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // A second, gentler burst from the top edge: 50 per second for five seconds, aimed at
            // 270 with a 90 degree spread, slow speeds, and each piece lasting 2000 ms.
            nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // Each tap on the confetti area replays this second burst; the first burst comes from
            // showConfetti.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });

            // Must follow the assignments to confettiView and confettiDrawable above, or
            // showConfetti would dereference null fields.
            showConfetti();
            // Visualizzo il dialog
            dialog.show();
        }
    }

    /**
     * Resumes the banner after the activity returns to the front; the null check matches onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Replaces the default back handling without calling super: this screen is always finished and
     * MainActivity is started.
     */
    @Override
    public void onBackPressed() {
        finish();
        // Starts MainActivity as a new launch each time, whatever screen opened this one.
        startActivity(new Intent(Act03FullReps.this,MainActivity.class));
    }


}
