/*
 * Shows one mixed resistance-band routine of fifteen exercises as a repetition checklist and
 * celebrates when every item is ticked. onCreate reads the chosen duration and difficulty from the
 * "Workout" preferences and turns them into a repetition count, a rest time and string resource
 * ids, all held in static fields. It then fills fifteen rows with names, animated images and that
 * count, and wires each row to open DetailActCls with that row's data. Each of the fifteen
 * CircleCheckBox listeners calls checkAllCompleted, which builds a CompletionDialog once all boxes
 * are checked; that dialog sets the confetti fields that showConfetti needs and can clear the
 * boxes through resetChecks. An adaptive banner is loaded after layout and hidden when any
 * subscription flag in the "MyPrf2023_1" preferences is true, and the lifecycle methods pause,
 * resume and destroy it.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent02;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;

import nl.dionsegijn.konfetti.core.models.Shape;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The static fields act as a shared store for the routine: onCreate writes them, and the row click
 * handlers, InfoDialog and CompletionDialog read them later. They therefore hold whatever the most
 * recent onCreate of any instance of this class wrote.
 */
public class Act02WMixReps extends AppCompatActivity{

    /**
     * Per-row display data with suffixes 01 to 15, matching the row views text01 to text15, gif01
     * to gif15 and layoutEjer01 to layoutEjer15; titles are resolved strings, not resource ids.
     */
    public static String title01,title02,title03,title04,title05,title06,title07,title08,title09,title10,title11,title12,title13,title14,title15;
    /**
     * Descriptions are resolved text; for the eight band rows the same string as the title is
     * stored here.
     */
    public static String desc01,desc02,desc03,desc04,desc05,desc06,desc07,desc08,desc09,desc10,desc11,desc12,desc13,desc14,desc15;
    /**
     * Image values feed both Glide and the detail screen, while video values only travel to the
     * detail screen as an extra.
     */
    public static String gif01,gif02,gif03,gif04,gif05,gif06,gif07,gif08,gif09,gif10,gif11,gif12,gif13,gif14,gif15;
    public static String video01,video02,video03,video04,video05,video06,video07,video08,video09,video10,video11,video12,video13,video14,video15;
    /**
     * Rest value as text, shown only by InfoDialog; for example 25 minutes at level 3 gives "55".
     */
    public static String restTime;
    /**
     * Repetition count as text, shown in every reps row and in InfoDialog; a single value applies
     * to all fifteen exercises.
     */
    public static String repsCount;
    /**
     * String resource ids for the header and dialogs, 0 until onCreate assigns them; descRes and
     * levelRes are assigned only inside the duration and level branches.
     */
    public static int titleRes=0;
    public static int descRes=0;
    public static int levelRes=0;
    public static int coachRes=0;
    public static int imageRes=0;

    /**
     * Completion boxes, one per row in order. They stay null until onCreate looks them up near its
     * end, so resetChecks and checkAllCompleted rely on onCreate having finished.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7,
            checkBox8, checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;
    /**
     * Holder for the banner. Its visibility is set from the subscription flags, and loadBannerAd
     * replaces its children.
     */
    private FrameLayout adContainer;
    /**
     * Assigned when onCreate opens the "Workout" file, which holds the duration and level flags,
     * unlike the subscription file returned by getPrefs.
     */
    SharedPreferences prefs;


    /**
     * Created only when the posted loadBannerAd runs, so it is null until then; the lifecycle
     * methods check for that.
     */
    private AdView adView;

    /**
     * Returns an anchored adaptive banner size for the current orientation, with the width given
     * in density-independent pixels.
     */
    private AdSize computeAdSize(){
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        // A view that has not been laid out yet, or is GONE because the user is subscribed,
        // reports a width of 0, so the full display width stands in for it.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp and truncates; for example 1080 px at density 2.75 gives 392.7,
        // cast to 392.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the file holding the subscription flags read by isFlagEnabled and isOtherFlagEnabled;
     * it is fetched again on each call.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView each time it runs, puts it in the container, sizes it and requests an
     * ad. It needs adContainer, which onCreate assigns before posting this method.
     */
    private void loadBannerAd() {

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first leaves a single AdView in it if this method runs more than
        // once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Determine the screen width (less decorations) to use for the ad width.
        AdSize adSize = computeAdSize();

        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Create an ad request to load your ad view.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad.
        adView.loadAd(adRequest);

    }

    /**
     * Unchecks all fifteen boxes and is used by the repeat button in CompletionDialog. Whether
     * setChecked also fires each box's listener depends on the CircleCheckBox library. If it does,
     * checkAllCompleted finds at least one box unchecked and shows nothing.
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
     * Both flag readers query the same getPrefs file and return false when a key is missing, so a
     * user with no stored purchase sees the banner.
     */
    public boolean isFlagEnabled(String k) {
        return getPrefs().getBoolean(k, false);
    }

    public boolean isOtherFlagEnabled(String k) {
        return getPrefs().getBoolean(k, false);
    }

    /**
     * Set by CompletionDialog to the view inside the completion dialog. It is null before the
     * first dialog is built, so showConfetti may only run after that assignment.
     */
    KonfettiView confettiView = null;
    /**
     * Particle drawn from the app logo, created in CompletionDialog and used by both confetti
     * bursts.
     */
    Shape.DrawableShape confettiParticle = null;

    /**
     * Starts a five-second burst of up to 100 particles on confettiView, mixing squares, circles
     * and the logo particle in four colours. Because it reads both confetti fields, it is only
     * called from CompletionDialog after they are set.
     */
    public void showConfetti() {
        EmitterConfig emitter = new Emitter(5L, TimeUnit.SECONDS).max(100);

        // A 360-degree spread sends particles in every direction whatever the 90-degree angle,
        // with speeds drawn from 0 to 15. The two relative positions span the top edge from the
        // left corner (0,0) to the right corner (1,0), so particles start anywhere along it.
        confettiView.start(
                new PartyFactory(emitter)

                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(
                                Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiParticle))

                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0,0.0)
                                .between(new Position.Relative(1.0, 0.0)))
                        .build()

        );
    }
    /**
     * Called by every box listener on any change, including unchecking, and shows the completion
     * dialog only when all fifteen boxes are checked. A new dialog is built each time the last box
     * becomes checked, so unchecking and rechecking one box while the others stay checked shows it
     * again.
     */
    public void checkAllCompleted() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked()
                && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked()
                && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked()
                && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()){
            // Todas las casillas han sido marcadas
            new CompletionDialog(this);
        }
    }



    /**
     * Back closes this screen and explicitly starts the workouts tab screen instead of simply
     * returning to the screen below; the close icon goes through here too.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, WokoutsActTabs.class));
    }

    /**
     * The setup order matters. adContainer must be found before the visibility check and the
     * posted ad load. The duration and level fields must be set before the header and dialogs read
     * them. The check boxes are found last, and only then can their listeners fire.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks this screen to portrait before its layout is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // Logs the ads SDK version under the tag MyActivity.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK. The completion callback is empty, so nothing here waits for
        // initialization before the banner is requested.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        // Marks the listed device ids as test devices for the ad requests made after this
        // configuration is applied.
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        // The banner is hidden when any of the four subscription flags is true, yet the posted
        // runnable still requests an ad in either case.
        this.adContainer = findViewById(R.id.ad_view_container);
        // Hide the ad banner when any purchase flag is set
        if(isOtherFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isOtherFlagEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isOtherFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)
        ){
            adContainer.setVisibility(View.GONE);
        }else{
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadBannerAd until after onCreate returns, when the container normally
        // has its laid-out width for computeAdSize.
        this.adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadBannerAd();
                    }
                });

        // Obteniendo los valores de tiempo y nivel seleccionados
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is read once into a one-element array, and missing keys read as false.
        // Duration is tested in the order 15, 20, 25 and level in the order 1, 2, 3, so the first
        // true flag wins if several are stored.
        boolean[] is15Min = {prefs.getBoolean("15min", false)};
        boolean[] is20Min = {prefs.getBoolean("20min", false)};
        boolean[] is25Min = {prefs.getBoolean("25min", false)};

       boolean[] isLevel1 = {prefs.getBoolean("level1", false)};
       boolean[] isLevel2 = {prefs.getBoolean("level2", false)};
       boolean[] isLevel3 = {prefs.getBoolean("level3", false)};

            // Maps duration and level to reps, rest and resources. For example, 20 minutes at
            // level 2 sets descRes to Desc_PorMusculo_20, levelRes to levelMedio, repsCount to
            // "20" and restTime to "45". With no duration flag none of these four are written, and
            // with a duration but no level flag only descRes is, so the others keep their earlier
            // static values.
            if (is15Min[0]) {
                descRes = R.string.Desc_PorMusculo_15;
                // Within one duration, each step up in level adds 5 repetitions and takes 5 off
                // the rest value; for 15 minutes that gives 10/40, 15/35 and 20/30.
                if (isLevel1[0]) {
                    levelRes = R.string.levelFacil;
                    String numberStr = "10";;
                    String time = "40";
                    repsCount =numberStr;
                    restTime =time;
                }else if (isLevel2[0]) {
                    levelRes = R.string.levelMedio;
                    String number = "15";
                    String time = "35";
                    repsCount =number;
                    restTime =time;
                }else if (isLevel3[0]) {
                    levelRes = R.string.levelDificil;
                    String number = "20";
                    String time = "30";
                    repsCount =number;
                    restTime =time;
                }
            }else if (is20Min[0]) {
                // Twenty-minute plan: repetitions 15, 20 and 25 with rest 50, 45 and 40 for levels
                // 1 to 3.
                descRes = R.string.Desc_PorMusculo_20;
                if (isLevel1[0]) {
                    levelRes = R.string.levelFacil;
                    String number = "15";
                    String time = "50";
                    repsCount =number;
                    restTime =time;
                }else if (isLevel2[0]) {
                    levelRes = R.string.levelMedio;
                    String number = "20";
                    String time = "45";
                    repsCount =number;
                    restTime =time;
                }else if (isLevel3[0]) {
                    levelRes = R.string.levelDificil;
                    String numberStr = "25";
                    String time = "40";
                    repsCount =numberStr;
                    restTime =time;
                }
            }else if (is25Min[0]) {
                // Twenty-five-minute plan: the same repetitions as twenty minutes, with 15 more
                // rest at each level.
                descRes = R.string.Desc_PorMusculo_25;
                if (isLevel1[0]) {
                    levelRes = R.string.levelFacil;
                    String number = "15";
                    String time = "65";
                    repsCount =number;
                    restTime =time;
                }else if (isLevel2[0]) {
                    levelRes = R.string.levelMedio;
                    String number = "20";
                    String time = "60";
                    repsCount =number;
                    restTime =time;
                }else if (isLevel3[0]) {
                    levelRes = R.string.levelDificil;
                    String number = "25";
                    String time = "55";
                    repsCount =number;
                    restTime =time;
                }
            }


        // Header image, title and coach are fixed for this routine, unlike the description and
        // level, which follow the stored choices.
        imageRes = R.drawable.bandas_02;
        titleRes = R.string.clases_02;
        coachRes = R.string.coach_workout;


        // The header is filled only after the resource ids above are assigned, since these setters
        // take the ids directly.
        ImageView mImg1 = findViewById(R.id.image);
        mImg1.setImageResource(imageRes);

        TextView mTitulo = findViewById(R.id.titulo);
        mTitulo.setText(titleRes);

        TextView mTitulodesc = findViewById(R.id.desc);
        mTitulodesc.setText(descRes);

        TextView mTitulolevel = findViewById(R.id.level);
        mTitulolevel.setText(levelRes);


        // The fifteen exercises are fixed here: seven general ones from the z-numbered strings,
        // then eight band exercises. A row's title, description, image and video share a suffix,
        // and the row views and click listeners pick them by that suffix.
        title01 = getResources().getString(R.string.z04);
        desc01 = getResources().getString(R.string.Desc_z04);
        gif01 = ExerciseImages.exerciseImage04;
        video01 = StringConstants.exerciseVideo04;

        title02 = getResources().getString(R.string.z19);
        desc02 = getResources().getString(R.string.Desc_z19);
        gif02 = ExerciseImages.exerciseImage19;
        video02 = StringConstants.exerciseVideo19;

        title03 = getResources().getString(R.string.z21);
        desc03 = getResources().getString(R.string.Desc_z21);
        gif03 = ExerciseImages.exerciseImage21;
        video03 = StringConstants.exerciseVideo21;

        title04 = getResources().getString(R.string.z28);
        desc04 = getResources().getString(R.string.Desc_z28);
        gif04 = ExerciseImages.exerciseImage28;
        video04 = StringConstants.exerciseVideo28;

        title05 = getResources().getString(R.string.z38);
        desc05 = getResources().getString(R.string.Desc_z38);
        gif05 = ExerciseImages.exerciseImage38;
        video05 = StringConstants.exerciseVideo38;

        title06 = getResources().getString(R.string.z39);
        desc06 = getResources().getString(R.string.Desc_z39);
        gif06 = ExerciseImages.exerciseImage39;
        video06 = StringConstants.exerciseVideo39;

        title07 = getResources().getString(R.string.z44);
        desc07 = getResources().getString(R.string.Desc_z44);
        gif07 = ExerciseImages.exerciseImage44;
        video07 = StringConstants.exerciseVideo44;

        // For the band exercises, one string resource fills both the title and the description.
        title08 = getResources().getString(R.string.bandas_01);
        desc08 = getResources().getString(R.string.bandas_01);
        gif08 = ExerciseImages.resistanceBandImage01;
        video08 = StringConstants.resistanceBandVideo01;

        title09 = getResources().getString(R.string.bandas_02);
        desc09 = getResources().getString(R.string.bandas_02);
        gif09 = ExerciseImages.resistanceBandImage02;
        video09 = StringConstants.resistanceBandVideo02;

        title10 = getResources().getString(R.string.bandas_03);
        desc10 = getResources().getString(R.string.bandas_03);
        gif10 = ExerciseImages.resistanceBandImage03;
        video10 = StringConstants.resistanceBandVideo03;

        title11 = getResources().getString(R.string.bandas_04);
        desc11 = getResources().getString(R.string.bandas_04);
        gif11 = ExerciseImages.resistanceBandImage04;
        video11 = StringConstants.resistanceBandVideo04;

        title12 = getResources().getString(R.string.bandas_05);
        desc12 = getResources().getString(R.string.bandas_05);
        gif12 = ExerciseImages.resistanceBandImage05;
        video12 = StringConstants.resistanceBandVideo05;

        title13 = getResources().getString(R.string.bandas_06);
        desc13 = getResources().getString(R.string.bandas_06);
        gif13 = ExerciseImages.resistanceBandImage06;
        video13 = StringConstants.resistanceBandVideo06;

        title14 = getResources().getString(R.string.bandas_07);
        desc14 = getResources().getString(R.string.bandas_07);
        // The qualified names here refer to the same static fields as the unqualified ones used
        // elsewhere.
        Act02WMixReps.gif14 = ExerciseImages.resistanceBandImage07;
        Act02WMixReps.video14 = StringConstants.resistanceBandVideo07;

        title15 = getResources().getString(R.string.bandas_08);
        desc15 = getResources().getString(R.string.bandas_08);
        gif15 = ExerciseImages.resistanceBandImage08;
        video15 = StringConstants.resistanceBandVideo08;


        // Row names come from the titles resolved above, so this block must follow them.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(title01);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(title02);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(title03);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(title04);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(title05);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(title06);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(title07);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(title08);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(title09);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(title10);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(title11);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(title12);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(title13);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(title14);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(title15);

        // Glide loads each row's image from its gif value into the matching GifImageView, with the
        // request bound to this activity's lifecycle.
        GifImageView GifImageView01 = findViewById(R.id.gif01);
        Glide.with(this).load(Act02WMixReps.gif01).into(GifImageView01);
        GifImageView GifImageView02 = findViewById(R.id.gif02);
        Glide.with(this).load(Act02WMixReps.gif02).into(GifImageView02);
        GifImageView GifImageView03 = findViewById(R.id.gif03);
        Glide.with(this).load(Act02WMixReps.gif03).into(GifImageView03);
        GifImageView GifImageView04 = findViewById(R.id.gif04);
        Glide.with(this).load(Act02WMixReps.gif04).into(GifImageView04);
        GifImageView GifImageView05 = findViewById(R.id.gif05);
        Glide.with(this).load(Act02WMixReps.gif05).into(GifImageView05);
        GifImageView GifImageView06 = findViewById(R.id.gif06);
        Glide.with(this).load(Act02WMixReps.gif06).into(GifImageView06);
        GifImageView GifImageView07 = findViewById(R.id.gif07);
        Glide.with(this).load(Act02WMixReps.gif07).into(GifImageView07);
        GifImageView GifImageView08 = findViewById(R.id.gif08);
        Glide.with(this).load(Act02WMixReps.gif08).into(GifImageView08);
        GifImageView GifImageView09 = findViewById(R.id.gif09);
        Glide.with(this).load(Act02WMixReps.gif09).into(GifImageView09);
        GifImageView GifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(Act02WMixReps.gif10).into(GifImageView10);
        GifImageView GifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(Act02WMixReps.gif11).into(GifImageView11);
        GifImageView GifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(Act02WMixReps.gif12).into(GifImageView12);
        GifImageView GifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(Act02WMixReps.gif13).into(GifImageView13);
        GifImageView GifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(Act02WMixReps.gif14).into(GifImageView14);
        GifImageView GifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(Act02WMixReps.gif15).into(GifImageView15);


        // Configurar los TextView con el número de repeticiones
        TextView reps01 = findViewById(R.id.reps01);
        // Every row shows the same repsCount chosen in the duration and level branches.
        reps01.setText(repsCount);
        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(repsCount);
        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(repsCount);
        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(repsCount);
        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(repsCount);
        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(repsCount);
        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(repsCount);
        TextView reps08 = findViewById(R.id.reps08);
        reps08.setText(repsCount);
        TextView reps09 = findViewById(R.id.reps09);
        reps09.setText(repsCount);
        TextView reps10 = findViewById(R.id.reps10);
        reps10.setText(repsCount);
        TextView reps11 = findViewById(R.id.reps11);
        reps11.setText(repsCount);
        TextView reps12 = findViewById(R.id.reps12);
        reps12.setText(repsCount);
        TextView reps13 = findViewById(R.id.reps13);
        reps13.setText(repsCount);
        TextView reps14 = findViewById(R.id.reps14);
        reps14.setText(repsCount);
        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(repsCount);




        // Each row container is the tap target for its exercise.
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

        // Each tap opens DetailActCls with the extras titulo, desc, gif and video. The static
        // fields are read when the tap happens, not when the listener is created, so they reflect
        // the latest onCreate.
        layout01.setOnClickListener(view -> {
            Intent intent = new Intent(Act02WMixReps.this, DetailActCls.class);
            intent.putExtra("titulo", Act02WMixReps.title01);
            intent.putExtra("desc", Act02WMixReps.desc01);
            intent.putExtra("gif", Act02WMixReps.gif01);
            intent.putExtra("video", Act02WMixReps.video01);
            startActivity(intent);
        });
        layout02.setOnClickListener(view -> {
            Intent intent = new Intent(Act02WMixReps.this, DetailActCls.class);
            intent.putExtra("titulo", Act02WMixReps.title02);
            intent.putExtra("desc", Act02WMixReps.desc02);
            intent.putExtra("gif", Act02WMixReps.gif02);
            // Unqualified video02 is the same static field as Act02WMixReps.video02; the other
            // rows follow this form too.
            intent.putExtra("video", video02);
            startActivity(intent);
        });
        layout03.setOnClickListener(view -> {
            Intent intent = new Intent(Act02WMixReps.this, DetailActCls.class);
            intent.putExtra("titulo", Act02WMixReps.title03);
            intent.putExtra("desc", Act02WMixReps.desc03);
            intent.putExtra("gif", Act02WMixReps.gif03);
            intent.putExtra("video", video03);
            startActivity(intent);
        });
        layout04.setOnClickListener(view -> {
            Intent intent = new Intent(Act02WMixReps.this, DetailActCls.class);
            intent.putExtra("titulo", Act02WMixReps.title04);
            intent.putExtra("desc", Act02WMixReps.desc04);
            intent.putExtra("gif", Act02WMixReps.gif04);
            intent.putExtra("video", video04);
            startActivity(intent);
        });
        layout05.setOnClickListener(view -> {
            Intent intent = new Intent(Act02WMixReps.this, DetailActCls.class);
            intent.putExtra("titulo", Act02WMixReps.title05);
            intent.putExtra("desc", Act02WMixReps.desc05);
            intent.putExtra("gif", Act02WMixReps.gif05);
            intent.putExtra("video", video05);
            startActivity(intent);
        });
        layout06.setOnClickListener(view -> {
            Intent intent = new Intent(Act02WMixReps.this, DetailActCls.class);
            intent.putExtra("titulo", Act02WMixReps.title06);
            intent.putExtra("desc", Act02WMixReps.desc06);
            intent.putExtra("gif", Act02WMixReps.gif06);
            intent.putExtra("video", video06);
            startActivity(intent);
        });
        layout07.setOnClickListener(view -> {
            Intent intent = new Intent(Act02WMixReps.this, DetailActCls.class);
            intent.putExtra("titulo", Act02WMixReps.title07);
            intent.putExtra("desc", Act02WMixReps.desc07);
            intent.putExtra("gif", Act02WMixReps.gif07);
            intent.putExtra("video", video07);
            startActivity(intent);
        });

        // Band rows follow the same pattern, and their desc extra carries the same text as titulo.
        layout08.setOnClickListener(view -> {
            Intent intent = new Intent(Act02WMixReps.this, DetailActCls.class);
            intent.putExtra("titulo", Act02WMixReps.title08);
            intent.putExtra("desc", Act02WMixReps.desc08);
            intent.putExtra("gif", Act02WMixReps.gif08);
            intent.putExtra("video", video08);
            startActivity(intent);
        });
        layout09.setOnClickListener(view -> {
            Intent intent = new Intent(Act02WMixReps.this, DetailActCls.class);
            intent.putExtra("titulo", Act02WMixReps.title09);
            intent.putExtra("desc", Act02WMixReps.desc09);
            intent.putExtra("gif", Act02WMixReps.gif09);
            intent.putExtra("video", video09);
            startActivity(intent);
        });
        layout10.setOnClickListener(view -> {
            Intent intent = new Intent(Act02WMixReps.this, DetailActCls.class);
            intent.putExtra("titulo", Act02WMixReps.title10);
            intent.putExtra("desc", Act02WMixReps.desc10);
            intent.putExtra("gif", Act02WMixReps.gif10);
            intent.putExtra("video", video10);
            startActivity(intent);
        });
        layout11.setOnClickListener(view -> {
            Intent intent = new Intent(Act02WMixReps.this, DetailActCls.class);
            intent.putExtra("titulo", Act02WMixReps.title11);
            intent.putExtra("desc", Act02WMixReps.desc11);
            intent.putExtra("gif", Act02WMixReps.gif11);
            intent.putExtra("video", video11);
            startActivity(intent);
        });
        layout12.setOnClickListener(view -> {
            Intent intent = new Intent(Act02WMixReps.this, DetailActCls.class);
            intent.putExtra("titulo", Act02WMixReps.title12);
            intent.putExtra("desc", Act02WMixReps.desc12);
            intent.putExtra("gif", Act02WMixReps.gif12);
            intent.putExtra("video", video12);
            startActivity(intent);
        });
        layout13.setOnClickListener(view -> {
            Intent intent = new Intent(Act02WMixReps.this, DetailActCls.class);
            intent.putExtra("titulo", Act02WMixReps.title13);
            intent.putExtra("desc", Act02WMixReps.desc13);
            intent.putExtra("gif", Act02WMixReps.gif13);
            intent.putExtra("video", video13);
            startActivity(intent);
        });
        layout14.setOnClickListener(view -> {
            Intent intent = new Intent(Act02WMixReps.this, DetailActCls.class);
            intent.putExtra("titulo", Act02WMixReps.title14);
            intent.putExtra("desc", Act02WMixReps.desc14);
            intent.putExtra("gif", Act02WMixReps.gif14);
            intent.putExtra("video", video14);
            startActivity(intent);
        });
        layout15.setOnClickListener(view -> {
            Intent intent = new Intent(Act02WMixReps.this, DetailActCls.class);
            intent.putExtra("titulo", Act02WMixReps.title15);
            intent.putExtra("desc", Act02WMixReps.desc15);
            intent.putExtra("gif", Act02WMixReps.gif15);
            intent.putExtra("video", video15);
            startActivity(intent);
        });

        // The close icon calls onBackPressed, so it also finishes this screen and starts the
        // workouts tabs.
        ImageView buttonCerrar = findViewById(R.id.buttonClose);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Constructing MenuDialog with this activity is all the menu button does here.
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Act02WMixReps.this);
            }
        });

        // InfoDialog builds and shows itself in its constructor, reading the static fields set
        // above.
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create an instance of InfoDialog
                new InfoDialog(Act02WMixReps.this);
            }
        });

        // Passes the launch intent to onNewIntent; this class does not override that method, so
        // the inherited handling runs.
        onNewIntent(getIntent());




        // Boxes are found here, after the rest of the setup, so resetChecks and checkAllCompleted
        // only work once this block has run.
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


        // All fifteen listeners ignore isChecked and recheck the whole set through
        // checkAllCompleted.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });


    }

    // Dialog Info Rutina
    public class InfoDialog  {

        /**
         * Builds and shows the routine summary in a dialog anchored to the bottom of the screen.
         * All the work happens in the constructor, so creating an instance is how it is shown. As
         * an inner class it reads the activity's resource ids and its reps and rest text.
         */
        InfoDialog (Context context) {

            // Creando el objeto del alert
            final Dialog dialog = new Dialog(context);
            //quitamos el titulo
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Android requires feature requests such as no title before setContentView. Being
            // cancelable lets back or an outside tap close the dialog.
            dialog.setCancelable(true);

            //pintamos el background
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            //inflamos la vista
            dialog.setContentView(R.layout.dialog_info);

            //seteamos el tamaño con los parametros necesarios
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

            //le agregamos el efecto a la animacion
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            //colocamos la gravedad que tendrá
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            // Routine title and description come from titleRes and descRes as set in onCreate.
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina .setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc .setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The time field shows repsCount because this screen counts repetitions, and the label
            // below is switched to the reps hint to match.
            textTimeEx .setText(repsCount);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest .setText(restTime);

            TextView tittleTime = dialog.findViewById(R.id.tittle_time_reps);
            tittleTime .setText(R.string.hint_reps);

            ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);



            //setOnclickListener
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            // OK only dismisses the dialog; nothing else changes.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Shown last, after every view has been filled.
            dialog.show();
        }
    }

    //Dialog completado
    public class CompletionDialog {
        /**
         * Builds and shows the completion dialog with the routine title and description, a trophy
         * animation, exit, stretching, repeat and share buttons, and confetti. It also assigns the
         * activity's confettiView and confettiParticle fields, which showConfetti reads.
         */
        CompletionDialog(Context context) {
            // Creating the object of a dialog
            final Dialog dialog = new Dialog(context);
            // Removing the title from the dialog
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or an outside tap closes it and leaves the boxes checked.
            dialog.setCancelable(true);

            // Setting the background of the dialog to transparent
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Inflating the view
            dialog.setContentView(R.layout.dialog_final);

            // Setting the size with the necessary parameters
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Adding the animation to the dialog
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            // Setting the gravity of the dialog
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Identify UI elements and set content
            TextView tTittle = dialog.findViewById(R.id.tTittle);
            tTittle.setText(titleRes);
            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(descRes);
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // Loads the breath animation from resources and starts it on the trophy when the
            // dialog is built.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(animation);

            // Set onClick listener for the exit button
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Close the dialog when the button is clicked
                    dialog.dismiss();
                }
            });
            // Opens the cool-down screen and leaves this dialog open.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            // Set onClick listener for "DoItAgain" button
            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            // Repeat clears all fifteen boxes and closes the dialog so the routine can be ticked
            // through again.
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset checks and close the dialog
                    resetChecks();
                    dialog.dismiss();
                }
            });

            // Set onClick listener for the share button
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            // Shares the app link string as plain text through the system chooser, titled Share
            // with.
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Create an intent for sharing the app link
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));

                }
            });

            // Get the logo drawable using ContextCompat
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);

            // Must be set before showConfetti runs, since that burst includes this shape; true
            // asks Konfetti to tint the drawable with the particle colour.
            confettiParticle = new Shape.DrawableShape(drawable, true);
            // Points the shared field at this dialog's view, which both bursts draw into.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // Tap burst: up to 50 particles over five seconds, fanned 45 degrees either side of
            // 270, at speeds of 1 to 5. Each particle lives two seconds, and all start along the
            // top edge between (0,0) and (1,0).
            EmitterConfig emitter = new Emitter(5L, TimeUnit.SECONDS).max(50);
            Party party = new PartyFactory(emitter)

                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiParticle)
                    .position(0.0, 0.0 , 1.0 , 0.0)
                    .build();


            // The tap burst plays each time the confetti view is tapped; the opening burst comes
            // from showConfetti instead.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });

            // Called only after both confetti fields have been assigned above. Calling it earlier
            // would find confettiView null on the first completion.
            showConfetti();
            // Display the dialog
            dialog.show();
        }
    }

    /**
     * adView is still null if the activity ends before the posted load has run; otherwise the ad
     * is destroyed before the activity's own teardown.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the ad before the superclass pause, skipping it while no ad exists yet.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the ad after the superclass resume. On the first resume it is usually still null,
     * because the load is posted from onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
