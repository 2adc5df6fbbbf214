/*
 * Shows one day of a stretching plan as a list of fifteen stretches, each with a title, an
 * animated image and a shared 30-second duration, and lets the user open any of them in a detail
 * screen. onCreate loads the routine data into static fields, copies it into the views and into
 * StretchRoutine, and wires every button. Subscription flags in a private preferences file decide
 * whether the banner container is shown. A 10-second lead-in countdown run by startCountdown
 * updates a number and a progress bar on each tick, and when it finishes it moves to ActFrags and
 * closes this screen. The paused and leaving flags are the state that stops it: each tick checks
 * them and cancels itself, onPause cancels only a countdown that neither flag has stopped, and
 * onResume restarts it from remainingMillis.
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
import android.view.ViewGroup;
import android.view.Window;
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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Plan1Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.stretch.StretchRoutine;

/**
 * Each instance rebuilds the static routine fields in onCreate, so the values they hold come from
 * whichever instance last ran onCreate.
 */
public class Dia26 extends AppCompatActivity {

    /**
     * Ad unit set on every AdView this screen creates in loadBannerAd.
     */
    private static final String BANNER_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Layout container that holds the current AdView; its measured width in pixels sets the
     * adaptive banner size.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadBannerAd runs, which is why every lifecycle method checks it
     * before pausing, resuming or destroying it.
     */
    private AdView adView;

    //Datos de la rutina
    public static int titleRes;
    public static int descRes;
    public static int dayRes;
    public static int plansRes;
    public static int coachRes;
    /**
     * Kept as text because it is written straight into the header and the info dialog.
     */
    public static String dayNumber;
    //Para imagen
    public static int imageRes;
    /**
     * Seconds per exercise as text; it is written to all fifteen secs views and the info dialog
     * and passed to StretchRoutine, while restSeconds only reaches StretchRoutine and the info
     * dialog.
     */
    public static String exerciseSeconds;
    public static String restSeconds;
    //Ejercicios
    public static String exerciseTitle1,exerciseTitle2,exerciseTitle3,exerciseTitle4,exerciseTitle5;
    /**
     * Title, image and video fields are numbered by position in the list, 1 to 15, matching text01
     * to text15, gif01 to gif15 and layoutEjer01 to layoutEjer15.
     */
    public static String exerciseTitle6,exerciseTitle7,exerciseTitle8,exerciseTitle9,exerciseTitle10;
    public static String exerciseTitle11,exerciseTitle12,exerciseTitle13,exerciseTitle14,exerciseTitle15;
    /**
     * Description fields are named after the stretch number, not the position: position 3 uses
     * exerciseDesc8, position 5 exerciseDesc12 and so on up to position 15 with exerciseDesc23, so
     * each click listener and the StretchRoutine array must keep that pairing.
     */
    public static String exerciseDesc1,exerciseDesc2, exerciseDesc8,exerciseDesc9,exerciseDesc12,exerciseDesc13,exerciseDesc15,exerciseDesc16,exerciseDesc17,exerciseDesc18,exerciseDesc19,exerciseDesc20,exerciseDesc21,exerciseDesc22,exerciseDesc23;
    public static String exerciseGif1,exerciseGif2,exerciseGif3,exerciseGif4,exerciseGif5, exerciseGif6,exerciseGif7,exerciseGif8,exerciseGif9,exerciseGif10, exerciseGif11,exerciseGif12,exerciseGif13,exerciseGif14,exerciseGif15;
    public static String exerciseVideo1,exerciseVideo2,exerciseVideo3,exerciseVideo4,exerciseVideo5, exerciseVideo6,exerciseVideo7,exerciseVideo8,exerciseVideo9,exerciseVideo10, exerciseVideo11,exerciseVideo12,exerciseVideo13,exerciseVideo14,exerciseVideo15;
    //----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    //--------------------------------------------------------------------ESTIRAMIENTOS--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    private SharedPreferences prefs;

    //shared
    private SharedPreferences getPrefs() { return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE); }

    //anuncios banner
    private AdSize computeAdSize() {
        // Converts the container width from pixels to density-independent units, because the
        // adaptive banner call takes dp: a 1080 px container at density 2.625 gives 411 dp.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A width of 0 means the container has not been measured yet, so the full screen width in
        // pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The cast drops the fraction, so 411.4 dp becomes 411.
        int adWidth = (int) (adWidthPixels / density);
        // The returned size keeps the given width and picks a height for it in the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadBannerAd() {
        // A fresh AdView is built on each call; removeAllViews below keeps the container down to
        // this one view.
        adView = new AdView(this);
        adView.setAdUnitId(BANNER_AD_UNIT_ID);
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is computed after the view is added, so it reads the container width at this
        // moment.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The test device configuration set in onCreate is already in place when this request is
        // made.
        adView.loadAd(adRequest);
    }

    //Shared boolean
    public boolean isPrefSet(String key) { return getPrefs().getBoolean(key, false); }
    /**
     * Same lookup as isPrefSet: reads the key from the private MyPrf2023_1 file and returns false
     * when the key is missing.
     */
    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }

    //CONTADOR----------------------------------------
    private ProgressBar progressBar; private TextView timerText;private TextView timer2Text;
    /**
     * Set by the exercise rows and by onBackPressed; startCountdown is the only place that clears
     * it.
     */
    private boolean leaving = false; //for preventing countdown still running coz new intent has been loaded (on finished)
    /**
     * Set by the pause, info, edit and exercise buttons and, like leaving, cleared only in
     * startCountdown, so a countdown stopped this way stays stopped until start is pressed.
     */
    private boolean paused = false;  //for pause/resume countdown
    /**
     * Created and initialised in onCreate, then used by the pause button and both countdown paths
     * to speak prompts when the voz preference allows.
     */
    private TextToSpeaker voice = null;
    //---------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is locked right after super so the layout below is only built in that
        // orientation.
        super.onCreate(savedInstanceState);
        // Bloquea portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The layout has to be set before the findViewById calls below, otherwise each lookup
        // returns null.
        setContentView(R.layout.activity_clase_est_planes);

        //----------------------------------------------------------------------------------------------------------------------------------------------------------------------
        //------------------------------ANUNCIOS----------------------------------
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK; the completion callback is empty, so nothing waits on it before the
        // banner request is made.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Ids in this list are sent test ads; the configuration applies to every later request and
        // is set before the posted banner load runs.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // 8 and 0 are the values of View.GONE and View.VISIBLE: any one of the four subscription
        // flags hides the container, otherwise it is shown.
        int num1 = 8;
        int num2 = 0;
        // With none of the keys stored, each lookup returns false and the container ends up
        // visible.
        adContainer.setVisibility(
                isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefSet(SubsActivity.PREF_SUB_ACTIVE) ? num1 : num2
        );
        // Posting defers the load until after the first layout pass, so computeAdSize can read a
        // measured container width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Descripción rutina para el menu de detalle
        dayRes = R.string.dia26;
        // These values go into static fields so InfoDialog, the header views and StretchRoutine
        // all read the same routine data set here.
        titleRes = R.string.musculo_12;
        coachRes = R.string.est_flexibility;
        descRes = R.string.Desc_estiramientoa;
        plansRes = R.string.est_plans_01;
        dayNumber = "26";
        imageRes = R.drawable.est_plans_01;
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);
        TextView titleTextView = findViewById(R.id.titulo);
        titleTextView.setText(titleRes);
        TextView descTextView = findViewById(R.id.desc);
        descTextView.setText(descRes);
        TextView dayTextView = findViewById(R.id.textDia);
        dayTextView.setText(dayNumber);

        //tiempos
        exerciseSeconds="30"; restSeconds="15";

        //EJERCICIOS DE ESTA CLASE------------------------------------------------------------------------------------------------------------------------------
        //------------------------------------------------------------------------------------------------------------------------------------------------------
        //ejercicio1 est
        exerciseTitle1 =getResources().getString(R.string.est_01);
        // Each block reads a title and a description string and takes an image and a video
        // reference for one stretch; the block comment gives the stretch number, which differs
        // from the position from the third block on.
        exerciseDesc1 =getResources().getString(R.string.Desc_est_01);
        exerciseGif1 = ExerciseImages.stabilityImage01;
        exerciseVideo1= StringConstants.stabilityVideo01;

        //ejercicio2 - est
        exerciseTitle2 =getResources().getString(R.string.est_02);
        exerciseDesc2 =getResources().getString(R.string.Desc_est_02);
        exerciseGif2 = ExerciseImages.stabilityImage02;
        exerciseVideo2= StringConstants.stabilityVideo02;

        //ejercicio8 - est
        exerciseTitle3 =getResources().getString(R.string.est_08);
        // Third position holds stretch 8, so its description lands in exerciseDesc8 while title,
        // image and video use index 3.
        exerciseDesc8 =getResources().getString(R.string.Desc_est_08);
        exerciseGif3 = ExerciseImages.stabilityImage08;
        exerciseVideo3= StringConstants.stabilityVideo08;

        //ejercicio9 - est
        exerciseTitle4 =getResources().getString(R.string.est_09);
        exerciseDesc9 =getResources().getString(R.string.Desc_est_09);
        exerciseGif4 = ExerciseImages.stabilityImage09;
        exerciseVideo4= StringConstants.stabilityVideo09;

        //ejercicio12 - est
        exerciseTitle5 =getResources().getString(R.string.est_12);
        exerciseDesc12 =getResources().getString(R.string.Desc_est_12);
        exerciseGif5 = ExerciseImages.stabilityImage12;
        exerciseVideo5= StringConstants.stabilityVideo12;

        //ejercicio13 - est
        exerciseTitle6 =getResources().getString(R.string.est_13);
        exerciseDesc13 =getResources().getString(R.string.Desc_est_13);
        exerciseGif6 = ExerciseImages.stabilityImage13;
        exerciseVideo6= StringConstants.stabilityVideo13;

        //ejercicio15 - est
        exerciseTitle7 =getResources().getString(R.string.est_15);
        exerciseDesc15 =getResources().getString(R.string.Desc_est_15);
        exerciseGif7 = ExerciseImages.stabilityImage15;
        exerciseVideo7= StringConstants.stabilityVideo15;

        //ejercicio 16 - est
        exerciseTitle8 =getResources().getString(R.string.est_16);
        exerciseDesc16 =getResources().getString(R.string.Desc_est_16);
        exerciseGif8 = ExerciseImages.stabilityImage16;
        exerciseVideo8= StringConstants.stabilityVideo16;

        //ejercicio 17 - est
        exerciseTitle9 =getResources().getString(R.string.est_17);
        exerciseDesc17 =getResources().getString(R.string.Desc_est_17);
        exerciseGif9 = ExerciseImages.stabilityImage17;
        exerciseVideo9= StringConstants.stabilityVideo17;

        //ejercicio 18 - est
        exerciseTitle10 =getResources().getString(R.string.est_18);
        exerciseDesc18 =getResources().getString(R.string.Desc_est_18);
        exerciseGif10 = ExerciseImages.stabilityImage18;
        exerciseVideo10= StringConstants.stabilityVideo18;

        //ejercicio 19 - est
        exerciseTitle11 =getResources().getString(R.string.est_19);
        exerciseDesc19 =getResources().getString(R.string.Desc_est_19);
        exerciseGif11 = ExerciseImages.stabilityImage19;
        exerciseVideo11= StringConstants.stabilityVideo19;

        //ejercicio 20 - est
        exerciseTitle12 =getResources().getString(R.string.est_20);
        exerciseDesc20 =getResources().getString(R.string.Desc_est_20);
        exerciseGif12 = ExerciseImages.stabilityImage20;
        exerciseVideo12= StringConstants.stabilityVideo20;

        //ejercicio 21 - est
        exerciseTitle13 =getResources().getString(R.string.est_21);
        exerciseDesc21 =getResources().getString(R.string.Desc_est_21);
        exerciseGif13 = ExerciseImages.stabilityImage21;
        exerciseVideo13= StringConstants.stabilityVideo21;

        //ejercicio 22 - est
        exerciseTitle14 =getResources().getString(R.string.est_22);
        exerciseDesc22 =getResources().getString(R.string.Desc_est_22);
        exerciseGif14 = ExerciseImages.stabilityImage22;
        exerciseVideo14= StringConstants.stabilityVideo22;

        //ejercicio 23 - est
        exerciseTitle15 =getResources().getString(R.string.est_23);
        exerciseDesc23 =getResources().getString(R.string.Desc_est_23);
        exerciseGif15 = ExerciseImages.stabilityImage23;
        exerciseVideo15= StringConstants.stabilityVideo23;

        //----------------------------------------------------------------------------------------------------------------------------------------------------------------------
        //----------------------------------------------------------------------------------------------------------------------------------------------------------------------
        //----------------------------------------------------------------------------------------------------------------------------------------------------------------------

        //------NAME EXERCISES------
        TextView mTextView02 = findViewById(R.id.text01);
        // Each textNN view shows the title at the same position, text01 getting position 1.
        mTextView02.setText(exerciseTitle1);
        TextView mTextView03 = findViewById(R.id.text02);
        mTextView03.setText(exerciseTitle2);
        TextView mTextView04 = findViewById(R.id.text03);
        mTextView04.setText(exerciseTitle3);
        TextView mTextView05 = findViewById(R.id.text04);
        mTextView05.setText(exerciseTitle4);
        TextView mTextView06 = findViewById(R.id.text05);
        mTextView06.setText(exerciseTitle5);
        TextView mTextView07 = findViewById(R.id.text06);
        mTextView07.setText(exerciseTitle6);
        TextView mTextView08 = findViewById(R.id.text07);
        mTextView08.setText(exerciseTitle7);
        TextView mTextView09 = findViewById(R.id.text08);
        mTextView09.setText(exerciseTitle8);
        TextView mTextView10 = findViewById(R.id.text09);
        mTextView10.setText(exerciseTitle9);
        TextView mTextView11 = findViewById(R.id.text10);
        mTextView11.setText(exerciseTitle10);
        TextView mTextView12 = findViewById(R.id.text11);
        mTextView12.setText(exerciseTitle11);
        TextView mTextView13= findViewById(R.id.text12);
        mTextView13.setText(exerciseTitle12);
        TextView mTextView14 = findViewById(R.id.text13);
        mTextView14.setText(exerciseTitle13);
        TextView mTextView15= findViewById(R.id.text14);
        mTextView15.setText(exerciseTitle14);
        TextView mTextView16 = findViewById(R.id.text15);
        mTextView16.setText(exerciseTitle15);

        //------GIF-----
        GifImageView gifView = findViewById(R.id.gif01);
        // Glide ties each load to this activity's lifecycle, so pending image loads stop when the
        // activity is destroyed.
        com.bumptech.glide.Glide.with(Dia26.this).load(exerciseGif1).into(gifView);
        GifImageView gifView2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(Dia26.this).load(exerciseGif2).into(gifView2);
        GifImageView gifView3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(Dia26.this).load(exerciseGif3).into(gifView3);
        GifImageView gifView4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(Dia26.this).load(exerciseGif4).into(gifView4);
        GifImageView gifView5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(Dia26.this).load(exerciseGif5).into(gifView5);
        GifImageView gifView6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(Dia26.this).load(exerciseGif6).into(gifView6);
        GifImageView gifView7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(Dia26.this).load(exerciseGif7).into(gifView7);
        GifImageView gifView8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(Dia26.this).load(exerciseGif8).into(gifView8);
        GifImageView gifView9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(Dia26.this).load(exerciseGif9).into(gifView9);
        GifImageView gifView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(Dia26.this).load(exerciseGif10).into(gifView10);
        GifImageView gifView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(Dia26.this).load(exerciseGif11).into(gifView11);
        GifImageView gifView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(Dia26.this).load(exerciseGif12).into(gifView12);
        GifImageView gifView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(Dia26.this).load(exerciseGif13).into(gifView13);
        GifImageView gifView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(Dia26.this).load(exerciseGif14).into(gifView14);
        GifImageView gifView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(Dia26.this).load(exerciseGif15).into(gifView15);

        //------NAME REPETITIONS SETS------
        TextView txtSecs1 = findViewById(R.id.secs01);
        // Every row shows the same exerciseSeconds value, so changing the duration means changing
        // that single assignment.
        txtSecs1.setText(exerciseSeconds);
        TextView txtSecs2= findViewById(R.id.secs02);
        txtSecs2.setText(exerciseSeconds);
        TextView txtSecs3= findViewById(R.id.secs03);
        txtSecs3.setText(exerciseSeconds);
        TextView txtSecs4= findViewById(R.id.secs04);
        txtSecs4.setText(exerciseSeconds);
        TextView txtSecs5 = findViewById(R.id.secs05);
        txtSecs5.setText(exerciseSeconds);
        TextView txtSecs6 = findViewById(R.id.secs06);
        txtSecs6.setText(exerciseSeconds);
        TextView txtSecs7 = findViewById(R.id.secs07);
        txtSecs7.setText(exerciseSeconds);
        TextView txtSecs8 = findViewById(R.id.secs08);
        txtSecs8.setText(exerciseSeconds);
        TextView txtSecs9 = findViewById(R.id.secs09);
        txtSecs9.setText(exerciseSeconds);
        TextView txtSecs10 = findViewById(R.id.secs10);
        txtSecs10.setText(exerciseSeconds);
        TextView txtSecs11 = findViewById(R.id.secs11);
        txtSecs11.setText(exerciseSeconds);
        TextView txtSecs12 = findViewById(R.id.secs12);
        txtSecs12.setText(exerciseSeconds);
        TextView txtSecs13 = findViewById(R.id.secs13);
        txtSecs13.setText(exerciseSeconds);
        TextView txtSecs14 = findViewById(R.id.secs14);
        txtSecs14.setText(exerciseSeconds);
        TextView txtSecs15 = findViewById(R.id.secs15);
        txtSecs15.setText(exerciseSeconds);

        //------BUTTONS------
        final LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        final LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        final LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        final LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        final LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        final LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        final LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        final LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        final LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        final LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        final LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        final LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        final LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        final LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        final LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);
        // Opening a detail screen sets both flags, so the running countdown cancels itself on its
        // next tick. It only runs again when start is pressed, and it resumes from
        // remainingMillis.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc8, exerciseDesc9, exerciseDesc12, exerciseDesc13, exerciseDesc15, exerciseDesc16, exerciseDesc17, exerciseDesc18, exerciseDesc19, exerciseDesc20, exerciseDesc21, exerciseDesc22, exerciseDesc23},
                new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // Tags the data passed to set just above with the plan key and day 26; the four arrays
        // given to set each hold fifteen entries in position order, index 0 being exercise 1 and
        // the description array following the same positions despite its stretch-numbered fields.
        StretchRoutine.planDay("EstPlan1", 26);
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because both flags are set before startActivity, the onPause that follows sees
                // them and neither cancels the countdown nor schedules a restart.
                paused=true;
                leaving=true;
                // The extras keyed titulo, desc, gif and video carry this row's data to
                // DetailActCls.
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused=true;
                leaving=true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused=true;
                leaving=true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                // Position 3 pairs with exerciseDesc8, matching the stretch loaded into
                // exerciseTitle3.
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused=true;
                leaving=true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused=true;
                leaving=true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                // Position 5 pairs with exerciseDesc12.
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused=true;
                leaving=true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused=true;
                leaving=true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused=true;
                leaving=true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc16);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused=true;
                leaving=true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc17);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused=true;
                leaving=true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc18);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused=true;
                leaving=true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc19);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused=true;
                leaving=true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc20);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused=true;
                leaving=true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc21);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused=true;
                leaving=true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc22);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused=true;
                leaving=true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                // The last row pairs exerciseTitle15 with exerciseDesc23.
                intent.putExtra("desc", exerciseDesc23);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        //--------comienza contador------------

        // Setup progress bar, rotate 180 deg
        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees flips the bar, so as progress falls on each tick the filled part
        // shrinks from the opposite side to the default.
        progressBar.setRotation(180);

        // Setup timer text
        timerText = findViewById(R.id.timer);
        timer2Text = findViewById(R.id.timer2);
        // The start label stays until the first tick, which clears it.
        timer2Text.setText(R.string.start);

        voice = new TextToSpeaker();
        // Initialised with this activity before any speak call can reach it from the buttons or
        // the countdown.
        voice.init(this);

        // setup onclick listeners
        //cerrar actividad
        final ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close takes the same path as back, so it also sets leaving and returns to
                // Plan1Est.
                onBackPressed();
            }
        });

        //menu
        final ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No flag is changed here, so a running countdown keeps ticking while the menu is
                // open.
                new MenuDialog(
                        Dia26.this);
            }
        });

        //editar usuario
        final ImageView buttonEditar3 = findViewById(R.id.buttonEditar);
        buttonEditar3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only paused is set: the countdown cancels on its next tick and onPause schedules
                // no restart, so after returning the user presses start again.
                paused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // The voice and beep switches come from the default preferences, a different store from
        // the MyPrf2023_1 file used for subscriptions; it is assigned before any click or
        // countdown can read it.
        prefs = PreferenceManager.getDefaultSharedPreferences( this );  // get prefs

        //boton info
        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown stops at its next tick and stays stopped after the dialog closes,
                // until start is pressed.
                paused = true;
                new InfoDialog(Dia26.this);
            }
        });

        //comenzar
        final ImageView continueButton = findViewById(R.id.continuar);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a countdown from remainingMillis, or replaces a running one with a new
                // one starting from the last tick's value.
                startCountdown();
            }
        });

        //boton 'Pause'
        final ImageView pauseButton = findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pause prompt is spoken first; the countdown then cancels at its next tick,
                // leaving remainingMillis at that tick's value.
                if( prefs.getBoolean("voz", true) ) voice.speak(getResources().getString(R.string.sn_pause));
                paused = true;
            }
        });
        // The launching intent is handed to onNewIntent once all views, listeners and prefs are
        // ready.
        onNewIntent(getIntent());
    } //on create fin

    //METODOS--------------------------------------------------------------------------------------------------------------
    //boton atras
    @Override
    public void onBackPressed() {
        // Setting leaving first makes a running countdown cancel at its next tick and its onFinish
        // return early, so it cannot open ActFrags after this screen has closed.
        leaving = true;
        finish();
        // The plan screen is started explicitly after finish rather than reached through the back
        // stack.
        Intent intent = new Intent(Dia26.this, Plan1Est.class);
        startActivity(intent);
    }

    @Override
    public void onPause() {
        // adView is null if the activity pauses before the posted banner load has run.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            countdown.cancel();
            // Cancel leaves remainingMillis at the last tick, so the restart in onResume continues
            // from there: stopping with 6400 ms left makes the new countdown run 6400 ms.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before the restart so the next pause decides again whether one is needed;
        // startCountdown also resets both flags.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            // Resumes the banner after the countdown has been dealt with, mirroring the pause in
            // onPause.
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner if one was created, before super.onDestroy runs.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    //contador-----------------------------------------------------------
    // Holds the remaining time so the countdown can be resumed
    private long remainingMillis = 10000;
    /**
     * Only one countdown is kept; startCountdown cancels the previous one before replacing it.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a countdown that neither flag had stopped, and read and
     * cleared by onResume.
     */
    private boolean restartOnResume = false;

    private void startCountdown() {

        // The flags must be cleared before the countdown starts, since its first tick would
        // otherwise see them and cancel at once.
        paused = false; leaving = false;
        // Read once here; later ticks update remainingMillis but do not change the length of this
        // countdown.
        long countdownMillis = remainingMillis;

        // Pressing start while a countdown runs replaces it instead of running two at once.
        if (countdown != null) countdown.cancel();
        // Created with the remaining time and a 100 ms step; each tick receives the time left in
        // milliseconds.
        countdown = new TickCountdown(countdownMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // This check on every tick is how pause, leaving and the detail screens stop the
                // countdown; remainingMillis keeps the value from the tick before.
                if( paused || leaving ) {
                    cancel();
                    return;
                }
                // Integer division shows whole seconds: 7350 ms displays 7.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                timer2Text.setText("");

                // One progress unit per 100 ms: 10000 ms gives 100 at the start and 7350 ms gives
                // 73.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                // Saved on every tick so a later startCountdown, from start or from onResume,
                // continues from this point.
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A countdown stopped by a flag does nothing on finish, so no sound, speech or
                // page change follows.
                if(paused || leaving) return;
                // Beep and voice both default to on when their keys are missing.
                if( prefs.getBoolean("pito", true) ) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if( prefs.getBoolean("voz", true) ) {
                    // Announces the first exercise as the lead-in ends and the workout screen
                    // opens.
                    String text = exerciseTitle1;

                    voice.speak(text);
                }

                // all done
                progressBar.setProgress(0);

                //cambio de pagina
                Intent intent = new Intent(Dia26.this, ActFrags.class);
                // ActFrags opens without a transition animation, then finishAffinity closes this
                // activity and those below it in the task that share its affinity, so back does
                // not return to this lead-in.
                startActivity(intent);
                overridePendingTransition(0,0);
                finishAffinity();
            }
        };

        // The countdown starts before the start prompt is spoken.
        countdown.start();

        //voz comenzar
        if( prefs.getBoolean("voz", true) ) {
            // The start prompt is spoken each time startCountdown runs, including a restart from
            // onResume.
            String text = getResources().getString(R.string.start2);
            voice.speak(text);
        }
    }

    //cuadro de informacion acerca de la rutina
    public class InfoDialog {
        /**
         * Building an InfoDialog shows it at once; the caller keeps no reference, and the dialog
         * closes from its OK button or, being cancelable, from back.
         */
        InfoDialog( Context context ) {
            final Dialog d = new Dialog(context);
            // No title bar and a transparent window background, so only the layout's own views are
            // drawn.
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setCancelable(true);
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.setContentView(R.layout.dialog_info_planes_rutina);

            // Full width and content height, sliding in with DialogAnimation and anchored to the
            // bottom of the screen.
            d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            d.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            d.getWindow().setGravity(Gravity.BOTTOM);

            // Each view is filled from the static routine values set in onCreate, so the dialog
            // shows what this day assigned.
            TextView dayView = ( TextView ) d.findViewById(R.id.textDia);
            dayView.setText(dayNumber);
            TextView plansView = ( TextView ) d.findViewById(R.id.textPlanes);
            plansView.setText(plansRes);
            TextView titleView = ( TextView ) d.findViewById(R.id.textRutina);
            titleView.setText(titleRes);
            TextView descView = ( TextView ) d.findViewById(R.id.textDesc);
            descView.setText(descRes);
            TextView timeExcView = ( TextView ) d.findViewById(R.id.textTimeEx);
            // Times appear as the raw text values, 30 and 15 for this day.
            timeExcView.setText(exerciseSeconds);
            TextView timeRestView = ( TextView ) d.findViewById(R.id.textTimeRest);
            timeRestView.setText(restSeconds);
            TextView txtView = ( TextView ) d.findViewById(R.id.textCoach);
            txtView.setText(coachRes);

            Button okButton = ( Button ) d.findViewById(R.id.buttonOk);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing only closes the dialog; paused stays set, so the countdown does
                    // not resume by itself.
                    d.dismiss();
                }
            });

            d.show();
        }
    }
}
