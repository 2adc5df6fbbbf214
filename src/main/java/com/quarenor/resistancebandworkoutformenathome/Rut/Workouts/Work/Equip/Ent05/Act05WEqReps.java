/*
 * Builds a fixed 15-exercise resistance-band routine screen whose rep count, rest time, level
 * label and description are chosen in onCreate from duration and level flags in the "Workout"
 * preferences. Each exercise row shows a title, an animated image loaded through Glide and the
 * shared rep count, and tapping a row opens DetailActCls with that row's title, description, image
 * and video strings as extras. Each of the fifteen circular check boxes calls checkAllChecked on
 * every change, and once all are ticked FinalDialog appears with confetti, a share action, a
 * cool-down link and a reset. An anchored adaptive banner is loaded after layout, hidden when any
 * subscription flag in a second preferences file is set, and paused, resumed and destroyed with
 * the activity. Routine data lives in public static fields, so InfoDialog and FinalDialog read
 * whatever the latest onCreate wrote.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent05;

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
import android.view.WindowManager;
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
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

public class Act05WEqReps extends AppCompatActivity {
    /**
     * Resource ids for the header and both dialogs. They are static, so they outlive a single
     * instance; workoutDescRes and levelRes are assigned only when a matching duration flag (and,
     * for levelRes, a level flag) is found, and otherwise keep their previous values.
     */
    public static int workoutTitleRes;
    public static int workoutDescRes;
    public static int levelRes;
    public static int workoutImageRes;
    public static int coachTextRes;

    /**
     * Per-slot strings numbered 01 to 15. titleNN and descNN are filled from the same string
     * resource, gifNN from ExerciseImages and videoNN from StringConstants. reps and rest hold
     * plain numbers as text, such as "15" and "50", and are shown as-is rather than parsed.
     */
    public static String
            title01, title02, title03, title04, title05,
            title06, title07, title08, title09, title10,
            title11, title12, title13, title14, title15,
            desc01, desc02, desc03, desc04, desc05,
            desc06, desc07, desc08, desc09, desc10,
            desc11, desc12, desc13, desc14, desc15,
            reps, rest,
            gif01, gif02, gif03, gif04, gif05,
            gif06, gif07, gif08, gif09, gif10,
            gif11, gif12, gif13, gif14, gif15,
            video01, video02, video03, video04, video05,
            video06, video07, video08, video09, video10,
            video11, video12, video13, video14, video15;

    /**
     * Confetti target inside FinalDialog's layout. It is assigned there and read by showConfetti,
     * so it is null until the first FinalDialog has been built.
     */
    KonfettiView konfettiView;
    /**
     * One box per exercise row. checkAllChecked reads all fifteen, so each must be found by
     * findViewById before any listener can fire.
     */
    CircleCheckBox circleCheckBox1,circleCheckBox2,circleCheckBox3,circleCheckBox4,circleCheckBox5;
    CircleCheckBox circleCheckBox6,circleCheckBox7,circleCheckBox8,circleCheckBox9,circleCheckBox10;
    CircleCheckBox circleCheckBox11,circleCheckBox12,circleCheckBox13,circleCheckBox14,circleCheckBox15;

    /**
     * Handle on the "Workout" preferences that choose reps and rest. This is a different file from
     * the subscription flags that getPrefs opens.
     */
    SharedPreferences prefs;
    /**
     * adView stays null until loadAd runs from the posted runnable, which is why each lifecycle
     * override checks it before use.
     */
    private FrameLayout adContainer;
    private AdView adView;


    /**
     * Logo-based confetti shape created in FinalDialog and shared with showConfetti. It is null
     * until then, so showConfetti must not run before FinalDialog sets it.
     */
    Shape.DrawableShape confettiDrawable = null;

    /**
     * Converts the container's pixel width to density-independent pixels for the adaptive banner.
     * Example: a 1080-pixel container at density 2.625 gives (int)(1080 / 2.625) = 411 dp, and the
     * SDK returns a banner size for that width in the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        WindowManager windowManager = this.getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // This is zero when the container has not been laid out yet. The fallback below then uses
        // the full display width, so the banner is never sized to zero dp.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates, so a fractional dp width rounds down. For example, 411.43 becomes
        // 411.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }



    /**
     * Back closes this screen and starts WokoutsActTabs, so back navigation always lands on the
     * workouts tabs. The close button also goes through this method.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, WokoutsActTabs.class));
    }
    /**
     * Order matters here. The preference flags must be read before the header and reps views are
     * filled. The static exercise fields are assigned before the row listeners are attached, and
     * those listeners read the fields only when tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fixes the screen to portrait whatever the device rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // The request configuration applies globally to ad requests made after this call, so it
        // has to be set before the posted loadAd builds its request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the banner container. Each flag is read
        // from getPrefs with a default of false, so a missing key counts as not subscribed.
        if(isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)){
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until after the container's layout pass, so getAdSize can usually
        // read a real width instead of zero.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });

        // Only the first true duration flag counts, checked in the order 15, 20 and 25 minutes.
        // Within it, only the first true level counts, in the order level1, level2, level3.
        // Example: with 20min and level2 set, the description becomes Desc_PorMusculo_20, reps
        // "20" and rest "45". If no flag matches, the static fields keep their earlier values.
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);
        boolean minutos_15 = prefs.getBoolean("15min", false);
        boolean minutos_20 = prefs.getBoolean("20min", false);
        boolean minutos_25 = prefs.getBoolean("25min", false);

        boolean nivelfacil = prefs.getBoolean("level1", false);
        boolean nivelmedio = prefs.getBoolean("level2", false);
        boolean niveldificil = prefs.getBoolean("level3", false);

        // For 15 minutes, reps rise 10, 15, 20 and rest falls 40, 35, 30 seconds as the level goes
        // up.
        if (minutos_15){
            workoutDescRes = R.string.Desc_PorMusculo_15;
            if (nivelfacil){
                levelRes = R.string.levelFacil;
                reps = "10";
                rest = "40";
            } else if (nivelmedio){
                levelRes = R.string.levelMedio;
                reps = "15";
                rest = "35";
            } else if (niveldificil){
                levelRes = R.string.levelDificil;
                reps = "20";
                rest = "30";
            }

        } else if (minutos_20){
            // For 20 minutes, reps go 15, 20, 25 and rest goes 50, 45, 40.
            workoutDescRes = R.string.Desc_PorMusculo_20;
            if (nivelfacil){
                levelRes = R.string.levelFacil;
                reps = "15";
                rest = "50";
            } else if (nivelmedio){
                levelRes = R.string.levelMedio;
                reps = "20";
                rest = "45";
            } else if (niveldificil){
                levelRes = R.string.levelDificil;
                reps = "25";
                rest = "40";
            }
        } else if (minutos_25) {
            // For 25 minutes, reps are the same as for 20 minutes, but rest goes 65, 60, 55.
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if (nivelfacil) {
                levelRes = R.string.levelFacil;
                reps = "15";
                rest = "65";
            } else if (nivelmedio) {
                levelRes = R.string.levelMedio;
                reps = "20";
                rest = "60";
            } else if (niveldificil) {
                levelRes = R.string.levelDificil;
                reps = "25";
                rest = "55";
            }

        }

        // The image, title and coach text do not depend on preferences and are the same on every
        // launch.
        workoutImageRes = R.drawable.bandas_05;
        workoutTitleRes = R.string.clases_05;
        coachTextRes = R.string.coach_workout;

        ImageView imagen_Class = findViewById(R.id.image);
        imagen_Class.setImageResource(workoutImageRes);

        TextView tittle = findViewById(R.id.titulo);
        tittle.setText(workoutTitleRes);

        TextView desc_course = findViewById(R.id.desc);
        desc_course.setText(workoutDescRes);

        // levelRes is passed as a resource id, so it must already hold a valid string id from the
        // branches above.
        TextView txt_level = findViewById(R.id.level);
        txt_level.setText(levelRes);

        // The fifteen slots alternate between two exercises. Odd slots use bandas_14 with
        // resistanceBandImage14 and STR_PUSH_UPS; even slots use bandas_22 with
        // resistanceBandImage22 and STR_SIDE_LEG_LIFT. Title and description of a slot come from
        // the same resource, so DetailActCls receives the same text for both.
        title01 = getResources().getString(R.string.bandas_14);
        desc01 = getResources().getString(R.string.bandas_14);
        gif01 = ExerciseImages.resistanceBandImage14;
        video01 = StringConstants.STR_PUSH_UPS;

        title02 = getResources().getString(R.string.bandas_22);
        desc02 = getResources().getString(R.string.bandas_22);
        gif02 = ExerciseImages.resistanceBandImage22;
        video02 = StringConstants.STR_SIDE_LEG_LIFT;

        title03 = getResources().getString(R.string.bandas_14);
        desc03 = getResources().getString(R.string.bandas_14);
        gif03 = ExerciseImages.resistanceBandImage14;
        video03 = StringConstants.STR_PUSH_UPS;

        title04 = getResources().getString(R.string.bandas_22);
        desc04 = getResources().getString(R.string.bandas_22);
        gif04 = ExerciseImages.resistanceBandImage22;
        video04 = StringConstants.STR_SIDE_LEG_LIFT;

        title05 = getResources().getString(R.string.bandas_14);
        desc05 = getResources().getString(R.string.bandas_14);
        gif05 = ExerciseImages.resistanceBandImage14;
        video05 = StringConstants.STR_PUSH_UPS;

        title06 = getResources().getString(R.string.bandas_22);
        desc06 = getResources().getString(R.string.bandas_22);
        gif06 = ExerciseImages.resistanceBandImage22;
        video06 = StringConstants.STR_SIDE_LEG_LIFT;

        title07 = getResources().getString(R.string.bandas_14);
        desc07 = getResources().getString(R.string.bandas_14);
        gif07 = ExerciseImages.resistanceBandImage14;
        video07 = StringConstants.STR_PUSH_UPS;

        title08 = getResources().getString(R.string.bandas_22);
        desc08 = getResources().getString(R.string.bandas_22);
        gif08 = ExerciseImages.resistanceBandImage22;
        video08 = StringConstants.STR_SIDE_LEG_LIFT;

        title09 = getResources().getString(R.string.bandas_14);
        desc09 = getResources().getString(R.string.bandas_14);
        gif09 = ExerciseImages.resistanceBandImage14;
        video09 = StringConstants.STR_PUSH_UPS;

        title10 = getResources().getString(R.string.bandas_22);
        desc10 = getResources().getString(R.string.bandas_22);
        gif10 = ExerciseImages.resistanceBandImage22;
        video10 = StringConstants.STR_SIDE_LEG_LIFT;

        title11 = getResources().getString(R.string.bandas_14);
        desc11 = getResources().getString(R.string.bandas_14);
        gif11 = ExerciseImages.resistanceBandImage14;
        video11 = StringConstants.STR_PUSH_UPS;

        title12 = getResources().getString(R.string.bandas_22);
        desc12 = getResources().getString(R.string.bandas_22);
        gif12 = ExerciseImages.resistanceBandImage22;
        video12 = StringConstants.STR_SIDE_LEG_LIFT;

        title13 = getResources().getString(R.string.bandas_14);
        desc13 = getResources().getString(R.string.bandas_14);
        gif13 = ExerciseImages.resistanceBandImage14;
        video13 = StringConstants.STR_PUSH_UPS;

        title14 = getResources().getString(R.string.bandas_22);
        desc14 = getResources().getString(R.string.bandas_22);
        gif14 = ExerciseImages.resistanceBandImage22;
        video14 = StringConstants.STR_SIDE_LEG_LIFT;

        title15 = getResources().getString(R.string.bandas_14);
        desc15 = getResources().getString(R.string.bandas_14);
        gif15 = ExerciseImages.resistanceBandImage14;
        video15 = StringConstants.STR_PUSH_UPS;


        // Each textNN view must be paired with the matching titleNN. Pairing the wrong ones would
        // show one exercise's name beside another slot's image and detail data.
        TextView title_01 = findViewById(R.id.text01);
        title_01.setText(title01);
        TextView title_02 = findViewById(R.id.text02);
        title_02.setText(title02);
        TextView title_03 = findViewById(R.id.text03);
        title_03.setText(title03);
        TextView title_04 = findViewById(R.id.text04);
        title_04.setText(title04);
        TextView title_05 = findViewById(R.id.text05);
        title_05.setText(title05);
        TextView title_06 = findViewById(R.id.text06);
        title_06.setText(title06);
        TextView title_07 = findViewById(R.id.text07);
        title_07.setText(title07);
        TextView title_08 = findViewById(R.id.text08);
        title_08.setText(title08);
        TextView title_09 = findViewById(R.id.text09);
        title_09.setText(title09);
        TextView title_10 = findViewById(R.id.text10);
        title_10.setText(title10);

        TextView title_11 = findViewById(R.id.text11);
        title_11.setText(title11);
        TextView title_12 = findViewById(R.id.text12);
        title_12.setText(title12);
        TextView title_13 = findViewById(R.id.text13);
        title_13.setText(title13);
        TextView title_14 = findViewById(R.id.text14);
        title_14.setText(title14);
        TextView title_15 = findViewById(R.id.text15);
        title_15.setText(title15);

        // Glide.with(this) ties each load to this activity's lifecycle, so pending loads are
        // cleared when the activity is destroyed. The source is the string taken from
        // ExerciseImages for that slot.
        GifImageView gif_01 = findViewById(R.id.gif01);
        Glide.with(this)
                .load(gif01)
                .into(gif_01);

        GifImageView gif_02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(gif02)
                .into(gif_02);

        GifImageView gif_03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(gif03)
                .into(gif_03);

        GifImageView gif_04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(gif04)
                .into(gif_04);

        GifImageView gif_05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(gif05)
                .into(gif_05);

        GifImageView gif_06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(gif06)
                .into(gif_06);

        GifImageView gif_07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(gif07)
                .into(gif_07);

        GifImageView gif_08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(gif08)
                .into(gif_08);

        GifImageView gif_09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(gif09)
                .into(gif_09);

        GifImageView gif_10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(gif10)
                .into(gif_10);

        GifImageView gif_11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(gif11)
                .into(gif_11);

        GifImageView gif_12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(gif12)
                .into(gif_12);

        GifImageView gif_13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(gif13)
                .into(gif_13);

        GifImageView gif_14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(gif14)
                .into(gif_14);

        GifImageView gif_15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(gif15)
                .into(gif_15);

        // All fifteen rows show the same reps value, chosen once above from the duration and level
        // flags.
        TextView textReps01 = findViewById(R.id.reps01);
        textReps01.setText(reps);
        TextView textReps02 = findViewById(R.id.reps02);
        textReps02.setText(reps);
        TextView textReps03 = findViewById(R.id.reps03);
        textReps03.setText(reps);
        TextView textReps04 = findViewById(R.id.reps04);
        textReps04.setText(reps);
        TextView textReps05 = findViewById(R.id.reps05);
        textReps05.setText(reps);
        TextView textReps06 = findViewById(R.id.reps06);
        textReps06.setText(reps);
        TextView textReps07 = findViewById(R.id.reps07);
        textReps07.setText(reps);
        TextView textReps08 = findViewById(R.id.reps08);
        textReps08.setText(reps);
        TextView textReps09 = findViewById(R.id.reps09);
        textReps09.setText(reps);
        TextView textReps10 = findViewById(R.id.reps10);
        textReps10.setText(reps);
        TextView textReps11 = findViewById(R.id.reps11);
        textReps11.setText(reps);
        TextView textReps12 = findViewById(R.id.reps12);
        textReps12.setText(reps);
        TextView textReps13 = findViewById(R.id.reps13);
        textReps13.setText(reps);
        TextView textReps14 = findViewById(R.id.reps14);
        textReps14.setText(reps);
        TextView textReps15 = findViewById(R.id.reps15);
        textReps15.setText(reps);

        // The layoutEjerNN rows are the tap targets for the detail screen, separate from the check
        // boxes used to track progress.
        LinearLayout layt01 = findViewById(R.id.layoutEjer01);
        LinearLayout layt02 = findViewById(R.id.layoutEjer02);
        LinearLayout layt03 = findViewById(R.id.layoutEjer03);
        LinearLayout layt04 = findViewById(R.id.layoutEjer04);
        LinearLayout layt05 = findViewById(R.id.layoutEjer05);
        LinearLayout layt06 = findViewById(R.id.layoutEjer06);
        LinearLayout layt07 = findViewById(R.id.layoutEjer07);
        LinearLayout layt08 = findViewById(R.id.layoutEjer08);
        LinearLayout layt09 = findViewById(R.id.layoutEjer09);
        LinearLayout layt10 = findViewById(R.id.layoutEjer10);
        LinearLayout layt11 = findViewById(R.id.layoutEjer11);
        LinearLayout layt12 = findViewById(R.id.layoutEjer12);
        LinearLayout layt13 = findViewById(R.id.layoutEjer13);
        LinearLayout layt14 = findViewById(R.id.layoutEjer14);
        LinearLayout layt15 = findViewById(R.id.layoutEjer15);


        // The listener reads title01, desc01, gif01 and video01 at tap time, not when it is
        // attached, so it passes whatever those static fields hold at that moment. DetailActCls
        // receives them under the keys "titulo", "desc", "gif" and "video".
        layt01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act05WEqReps.this, DetailActCls.class);

                // Pasar todos los datos necesarios a la nueva ventana
                detailIntent.putExtra("titulo", title01);
                detailIntent.putExtra("desc", desc01);
                detailIntent.putExtra("gif", gif01);
                detailIntent.putExtra("video", video01);

                // Iniciar la nueva actividad
                startActivity(detailIntent);
            }
        });

        // Each following listener repeats the same pattern for its own slot; only the numeric
        // suffix of the four fields and the row changes.
        layt02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act05WEqReps.this, DetailActCls.class);

                // Pasar todos los datos necesarios a la nueva ventana
                detailIntent.putExtra("titulo", title02);
                detailIntent.putExtra("desc", desc02);
                detailIntent.putExtra("gif", gif02);
                detailIntent.putExtra("video", video02);

                // Iniciar la nueva actividad
                startActivity(detailIntent);
            }
        });

        layt03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act05WEqReps.this, DetailActCls.class);

                // Pasar todos los datos necesarios a la nueva ventana
                detailIntent.putExtra("titulo", title03);
                detailIntent.putExtra("desc", desc03);
                detailIntent.putExtra("gif", gif03);
                detailIntent.putExtra("video", video03);

                // Iniciar la nueva actividad
                startActivity(detailIntent);
            }
        });

        layt04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act05WEqReps.this, DetailActCls.class);

                // Pasar todos los datos necesarios a la nueva ventana
                detailIntent.putExtra("titulo", title04);
                detailIntent.putExtra("desc", desc04);
                detailIntent.putExtra("gif", gif04);
                detailIntent.putExtra("video", video04);

                // Iniciar la nueva actividad
                startActivity(detailIntent);
            }
        });

        layt05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act05WEqReps.this, DetailActCls.class);

                // Pasar todos los datos necesarios a la nueva ventana
                detailIntent.putExtra("titulo", title05);
                detailIntent.putExtra("desc", desc05);
                detailIntent.putExtra("gif", gif05);
                detailIntent.putExtra("video", video05);

                // Iniciar la nueva actividad
                startActivity(detailIntent);
            }
        });

        layt06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act05WEqReps.this, DetailActCls.class);

                // Pasar todos los datos necesarios a la nueva ventana
                detailIntent.putExtra("titulo", title06);
                detailIntent.putExtra("desc", desc06);
                detailIntent.putExtra("gif", gif06);
                detailIntent.putExtra("video", video06);

                // Iniciar la nueva actividad
                startActivity(detailIntent);
            }
        });

        layt07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act05WEqReps.this, DetailActCls.class);

                // Pasar todos los datos necesarios a la nueva ventana
                detailIntent.putExtra("titulo", title07);
                detailIntent.putExtra("desc", desc07);
                detailIntent.putExtra("gif", gif07);
                detailIntent.putExtra("video", video07);

                // Iniciar la nueva actividad
                startActivity(detailIntent);
            }
        });

        layt08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act05WEqReps.this, DetailActCls.class);

                // Pasar todos los datos necesarios a la nueva ventana
                detailIntent.putExtra("titulo", title08);
                detailIntent.putExtra("desc", desc08);
                detailIntent.putExtra("gif", gif08);
                detailIntent.putExtra("video", video08);

                // Iniciar la nueva actividad
                startActivity(detailIntent);
            }
        });

        layt09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act05WEqReps.this, DetailActCls.class);

                // Pasar todos los datos necesarios a la nueva ventana
                detailIntent.putExtra("titulo", title09);
                detailIntent.putExtra("desc", desc09);
                detailIntent.putExtra("gif", gif09);
                detailIntent.putExtra("video", video09);

                // Iniciar la nueva actividad
                startActivity(detailIntent);
            }
        });

        layt10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act05WEqReps.this, DetailActCls.class);

                // Pasar todos los datos necesarios a la nueva ventana
                detailIntent.putExtra("titulo", title10);
                detailIntent.putExtra("desc", desc10);
                detailIntent.putExtra("gif", gif10);
                detailIntent.putExtra("video", video10);

                // Iniciar la nueva actividad
                startActivity(detailIntent);
            }
        });

        layt11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act05WEqReps.this, DetailActCls.class);

                // Pasar todos los datos necesarios a la nueva ventana
                detailIntent.putExtra("titulo", title11);
                detailIntent.putExtra("desc", desc11);
                detailIntent.putExtra("gif", gif11);
                detailIntent.putExtra("video", video11);

                // Iniciar la nueva actividad
                startActivity(detailIntent);
            }
        });

        layt12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act05WEqReps.this, DetailActCls.class);

                // Pasar todos los datos necesarios a la nueva ventana
                detailIntent.putExtra("titulo", title12);
                detailIntent.putExtra("desc", desc12);
                detailIntent.putExtra("gif", gif12);
                detailIntent.putExtra("video", video12);

                // Iniciar la nueva actividad
                startActivity(detailIntent);
            }
        });

        layt13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act05WEqReps.this, DetailActCls.class);

                // Pasar todos los datos necesarios a la nueva ventana
                detailIntent.putExtra("titulo", title13);
                detailIntent.putExtra("desc", desc13);
                detailIntent.putExtra("gif", gif13);
                detailIntent.putExtra("video", video13);

                // Iniciar la nueva actividad
                startActivity(detailIntent);
            }
        });

        layt14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act05WEqReps.this, DetailActCls.class);

                // Pasar todos los datos necesarios a la nueva ventana
                detailIntent.putExtra("titulo", title14);
                detailIntent.putExtra("desc", desc14);
                detailIntent.putExtra("gif", gif14);
                detailIntent.putExtra("video", video14);

                // Iniciar la nueva actividad
                startActivity(detailIntent);
            }
        });

        layt15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act05WEqReps.this, DetailActCls.class);

                // Pasar todos los datos necesarios a la nueva ventana
                detailIntent.putExtra("titulo", title15);
                detailIntent.putExtra("desc", desc15);
                detailIntent.putExtra("gif", gif15);
                detailIntent.putExtra("video", video15);

                // Iniciar la nueva actividad
                startActivity(detailIntent);
            }
        });


        // Routes through onBackPressed, so closing also finishes this activity and opens
        // WokoutsActTabs.
        ImageView bClose = findViewById(R.id.buttonClose);
        bClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView bMenu = findViewById(R.id.buttonMenu);
        bMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Act05WEqReps.this);
            }
        });

        // InfoDialog builds and shows its dialog inside its constructor, so creating it is enough.
        // It reads the static title, description, reps and rest set earlier in onCreate.
        ImageView bInfo = findViewById(R.id.buttonInfo);
        bInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(Act05WEqReps.this);
            }
        });

        onNewIntent(getIntent());

        // Every listener below calls checkAllChecked, which dereferences all fifteen fields, so
        // all of them have to be assigned before any box can change.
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

        // Every change, whether checking or unchecking, reruns the full test. Only a change that
        // leaves all fifteen checked opens FinalDialog, and unchecking one box and checking it
        // again opens another one.
        circleCheckBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked() ;
            }
        });
        circleCheckBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked() ;
            }
        });
        circleCheckBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked() ;
            }
        });
        circleCheckBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked() ;
            }
        });
        circleCheckBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked() ;
            }
        });
        circleCheckBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked() ;
            }
        });
        circleCheckBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked() ;
            }
        });
        circleCheckBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked() ;
            }
        });
        circleCheckBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked() ;
            }
        });
        circleCheckBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked() ;
            }
        });
        circleCheckBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked() ;
            }
        });
        circleCheckBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked() ;
            }
        });
        circleCheckBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked() ;
            }
        });
        circleCheckBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked() ;
            }
        });
        circleCheckBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked() ;
            }
        });

    }
    /**
     * Shows a full-width, bottom-anchored summary of the routine: its title, description, rep
     * count and rest time. All setup and the show call happen in the constructor, and the instance
     * is not kept afterwards.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // requestWindowFeature has to come before setContentView, or the platform rejects the
            // request.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the background drawn in the dialog_info
            // layout show through, instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // setLayout is called after setContentView. It stretches the window to full width
            // while the height wraps the content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The animation style applies to both showing and dismissing the window.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tCourse = dialog.findViewById(R.id.textRutina);
            tCourse.setText(workoutTitleRes);

            TextView tDesc = dialog.findViewById(R.id.textDesc);
            tDesc.setText(workoutDescRes);

            // The field named for exercise time receives the rep count. Its heading is replaced
            // with hint_reps so the label matches the number shown.
            TextView tTimeEx = dialog.findViewById(R.id.textTimeEx );
            tTimeEx.setText(reps);

            TextView tTimeRest = dialog.findViewById(R.id.textTimeRest);
            tTimeRest.setText(rest);

            TextView tTittleTime = dialog.findViewById(R.id.tittle_time_reps);
            tTittleTime.setText(R.string.hint_reps);

            ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);

            // OK only dismisses the dialog. Because the dialog is cancelable, back also closes it.
            Button bOk = dialog.findViewById(R.id.buttonOk);
            bOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }
    /**
     * Completion dialog, built and shown in the constructor whenever checkAllChecked finds all
     * fifteen boxes ticked. It assigns the activity's confettiDrawable and konfettiView before
     * calling showConfetti, which uses both; calling showConfetti earlier would dereference a null
     * konfettiView.
     */
    public class FinalDialog {
        FinalDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            TextView tittle = dialog.findViewById(R.id.tTittle);
            tittle.setText(workoutTitleRes);

            TextView desc = dialog.findViewById(R.id.tDesc);
            desc.setText(workoutDescRes);

            // The breath animation starts on the trophy at construction, before the dialog is
            // shown.
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(anim);

            // Share sends the url_App string as plain text through a system chooser. The context
            // is the activity, so startActivity needs no new-task flag.
            ImageButton ShareBtn = dialog.findViewById(R.id.buttonShare);
            ShareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(android.content.Intent.ACTION_SEND);
                    i.setType("text/plain");
                    String link = context.getResources().getString(R.string.url_App);
                    String shareBody = link;
                    i.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                    context.startActivity(Intent.createChooser(i, "Share with"));
                }
            });

            // This button only dismisses the dialog. The activity and its checked boxes stay as
            // they are.
            Button bHome = dialog.findViewById(R.id.buttonSalir);
            bHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Starts CoolDownAct on top of this activity without dismissing the dialog, so the
            // dialog is still open when the user comes back.
            Button bStre = dialog.findViewById(R.id.buttonStretching);
            bStre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            // Unchecks all fifteen boxes before dismissing, so the routine can be ticked through
            // again and FinalDialog can appear again.
            Button bDoAgain = dialog.findViewById(R.id.DoItAgain);
            bDoAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetChecks();
                    dialog.dismiss();
                }
            });

            // The logo is wrapped as a confetti shape and stored in the activity field, so both
            // this dialog's tap burst and showConfetti use the same shape.
            Drawable myDrawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiDrawable = new Shape.DrawableShape(myDrawable, true);

            konfettiView = dialog.findViewById(R.id.konfettiView);

            // Confetti burst replayed each time the confetti view is tapped
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).max(50);
            // Tap burst: up to 50 particles over five seconds, angle 270 with a 90-degree spread,
            // speeds from 1 to 5, each living 2000 ms. They start at relative x from 0 to 1 along
            // y 0, which is the top edge of the view.
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(.2f), confettiDrawable)
                    .position(0, 0, 1, 0)
                    .build();

            // The party is built once and replayed on every tap of the confetti view.
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    konfettiView.start(party);
                }
            });

            // Starts the opening burst before show. It needs the konfettiView and confettiDrawable
            // assigned just above.
            showConfetti();

            dialog.show();

        }
    }
    /**
     * Returns the stored flag, or false when the key is missing. It reads the same subscription
     * file as isPrefEnabled and behaves the same way.
     */
    public boolean isPrefTrue(String prefName) {
        SharedPreferences settings = getPrefs();
        return settings.getBoolean(prefName, false);
    }
    /**
     * Same lookup as isPrefTrue, with a default of false. onCreate uses it for the three plan
     * flags and isPrefTrue for the active flag.
     */
    public boolean isPrefEnabled(String prefName) {
        SharedPreferences settings = getPrefs();
        return settings.getBoolean(prefName, false);
    }
    /**
     * Opening burst: up to 100 particles over five seconds, angle 90 with a full 360-degree
     * spread, speeds from 0 to 15. Particles are emitted between relative points (0, 0) and (1, 0)
     * along the top edge and mix squares, circles and the logo shape in the four listed colors.
     * Both konfettiView and confettiDrawable must already be set.
     */
    public void showConfetti() {
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).max(100);
        konfettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable))
                .colors(Arrays.asList(0xfce18a, 0xff726d,0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build());
    }
    /**
     * Called from each box listener on every change. A new FinalDialog is created each time this
     * test passes, with no check for a dialog that is already open.
     */
    public void checkAllChecked() {

        // The && chain stops at the first unchecked box. For example, with box 3 unchecked, boxes
        // 4 to 15 are never queried.
        if (circleCheckBox1.isChecked() && circleCheckBox2.isChecked() && circleCheckBox3.isChecked() && circleCheckBox4.isChecked() && circleCheckBox5.isChecked() &&
            circleCheckBox6.isChecked() && circleCheckBox7.isChecked() && circleCheckBox8.isChecked() && circleCheckBox9.isChecked() && circleCheckBox10.isChecked() &&
            circleCheckBox11.isChecked() && circleCheckBox12.isChecked() && circleCheckBox13.isChecked() && circleCheckBox14.isChecked() && circleCheckBox15.isChecked()) {

            // The constructor both builds and shows the dialog, so nothing more is needed here.
            new FinalDialog(this);
        }

    }
    /**
     * Called only from FinalDialog's do-again button. Afterwards no box is checked, so
     * checkAllChecked stays false until all fifteen are ticked again.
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
     * Opens the private "MyPrf2023_1" file holding the subscription flags. Android returns the
     * same instance for the same name within the process, so calling this once per flag is cheap.
     */
    private SharedPreferences getPrefs() {
        SharedPreferences prefs = getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        return prefs;
    }

    /**
     * Creates a fresh AdView on each call and clears the container first, so only one banner is
     * ever attached. The view is added before its size is computed from the container width, and
     * the ad unit and size are both set before loadAd, which the SDK requires.
     */
    private void loadAd() {
        // Create a new ad view.
        adView = new AdView(this);
        // The ad unit id must be set before loadAd is called on this view.
        adView.setAdUnitId("YOUR_AD_UNIT_ID");

        // Replace ad container with new ad view.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Calculate the adSize and set the ad view ad size.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Start loading the ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is built with default settings. The global request configuration set in
        // onCreate applies to it.
        adView.loadAd(adRequest);
    }

    /**
     * Resumes the banner after a pause. adView can still be null if the posted loadAd has not run
     * yet.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Pauses the banner before the activity's own pause handling runs, again allowing for a null
     * adView.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Destroys the banner and releases its resources before the activity is torn down. adView is
     * null if loadAd never ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
