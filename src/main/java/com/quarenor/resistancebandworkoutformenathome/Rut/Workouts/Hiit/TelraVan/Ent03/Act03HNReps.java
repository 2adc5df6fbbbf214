/*
 * Shows the third HIIT routine as a checklist of ten exercises measured in reps, with an adaptive
 * banner ad for users who have no subscription flag set. onCreate reads the chosen level from the
 * "Workout" preferences. It fills static fields with the routine's resources, its reps and rest,
 * and each exercise's title, description, gif and video, then binds them to the layout. Tapping an
 * exercise opens DetailActCls with that slot's data, and every checkbox change calls
 * checkAllChecked, which opens CompletionDialog once all ten are ticked. CompletionDialog assigns
 * confettiShape and confettiView before it calls emitConfetti, and InfoDialog and CompletionDialog
 * both read the static fields that onCreate filled.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent03;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

/**
 * Exercise slots are numbered 1 to 9 and then 15. Layout ids, checkbox ids and static field
 * suffixes all follow that numbering, so adding or renaming a slot means touching each of those
 * groups together.
 */
public class Act03HNReps extends AppCompatActivity {
    /**
     * Both stay null until CompletionDialog assigns them. emitConfetti dereferences confettiView
     * and passes confettiShape on, so it may only run after a CompletionDialog has been built.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiShape = null;

    /**
     * One box per exercise slot, bound in onCreate. checkAllChecked and uncheckAll each read or
     * write exactly these ten.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox15;

    /**
     * Created only when the posted loadAd runs, so the lifecycle methods below check it for null
     * before forwarding pause, resume or destroy.
     */
    private AdView adView;
    private FrameLayout adContainer;
    SharedPreferences prefs;

    /**
     * Static, so the values outlive this instance and are shared with every other instance of the
     * class. Both inner dialogs read titleRes, descRes, repsText and restText at the moment they
     * are built.
     */
    public static int titleRes, descRes, coachRes, levelRes, imageRes;
    public static String repsText, restText;
    /**
     * The click listeners read these statics when the click happens, not when the listener is
     * made. Whatever a slot's fields hold at tap time is what DetailActCls receives.
     */
    public static String title1, desc1, gif1, video1, title2, desc2, gif2, video2, title3, desc3, gif3, video3, title4, desc4, gif4, video4, title5, desc5, gif5, video5, title6, desc6, gif6, video6, title7, desc7, gif7, video7, title8, desc8, gif8, video8, title9, desc9, gif9, video9, title15, desc15, gif15, video15;

    /**
     * Converts the container's width from pixels to dp and asks the ads SDK for an anchored
     * adaptive banner of that width in the current orientation. For example, 1080 px at density
     * 2.75 gives 392.7, which the int cast truncates to 392 dp.
     */
    private AdSize getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Reads as 0 before layout, and also when the container is GONE for subscribers.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            // With no measured width, the full display width in pixels stands in, so the result is
            // still a positive dp value.
            adWidthPixels = outMetrics.widthPixels;
        }

        // Dividing by density turns pixels into dp, the unit the adaptive size call expects.
        int adWidth = (int) (adWidthPixels / density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The subscription flags that decide ad visibility are read from this private file, which is a
     * different file from the "Workout" preferences.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView each time it runs, replaces whatever the container held, sizes the
     * view and starts an asynchronous load.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        // Clearing the container first means only one AdView is ever attached to it.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is computed after the view is attached, and getAdSize reads the container's
        // width at this point.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest =
                new AdRequest.Builder().build();

        // Step 5: Start loading the ad in the background.
        adView.loadAd(adRequest);

    }


    /**
     * Everything is wired in one pass. The ad setup comes first, then the level values, then the
     * routine and exercise data, then the click handlers, and the checkbox listeners come last,
     * once the boxes exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the activity is not recreated by rotation and the
        // fields below keep their values.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_hiit);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK. The completion callback is empty, so nothing here waits for
        // initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // This configuration applies to every request made afterwards, including the one loadAd
        // builds.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build());

        // Hidden if any one of the four stored flags is true and shown only when all four are
        // false. The flags come from getPrefs, defaulting to false.
        adContainer = findViewById(R.id.ad_view_container);
        if(getPrefFlag(SubsActivity.PREF_SUB_MONTHLY) || getPrefFlag(SubsActivity.PREF_SUB_YEARLY) || getPrefFlag(SubsActivity.PREF_SUB_LIFETIME) || getPrefFlagAlt(SubsActivity.PREF_SUB_ACTIVE)){
            adContainer.setVisibility(View.GONE);
        }else{
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting to the container defers loadAd until after layout, so getAdSize can usually read
        // a real width instead of falling back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

//region Level conditions
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each flag defaults to false when absent. The flags are tested in order 1, 2, 3 and the
        // first true one wins.
        final boolean[] isLevel1 = {prefs.getBoolean("level1", false)};
        final boolean[] isLevel2 = {prefs.getBoolean("level2", false)};
        final boolean[] isLevel3 = {prefs.getBoolean("level3", false)};

        // For example, with level2 true and level1 false, the labels show 25 reps with 40 rest. If
        // no flag is true, levelRes, repsText and restText keep whatever the static fields last
        // held.
        if (isLevel1[0]) {
            levelRes= R.string.levelFacil;
            repsText = "20";
            restText = "50";
        } else if (isLevel2[0]) {
            levelRes= R.string.levelMedio;
            repsText = "25";
            restText = "40";
        } else if (isLevel3[0]) {
            levelRes = R.string.levelDificil;
            repsText = "30";
            restText = "30";
        }
//endregion

        //region Asignación de Rutina
        imageRes = R.drawable.hiit_03;
        // The routine header uses fixed resources for this routine: hiit_03 for the image and
        // title, plus the shared HIIT description and coach strings.
        titleRes = R.string.hiit_03;
        descRes = R.string.Desc_hiits;
        coachRes = R.string.coach_hiit;
        ((ImageView) Act03HNReps.this.findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) Act03HNReps.this.findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) Act03HNReps.this.findViewById(R.id.desc)).setText(descRes);
        ((TextView) Act03HNReps.this.findViewById(R.id.level)).setText(levelRes);
        //endregion

        //region Asignación de ejercicios. Texto e Imagen
        title1 = getResources().getString(R.string.z03);
        // Each slot gets four values: a localized title and description from resources, and a gif
        // and video reference taken from ExerciseImages and StringConstants. The same four fields
        // go to DetailActCls when the slot is tapped.
        desc1 = getResources().getString(R.string.Desc_z03);
        gif1 = ExerciseImages.exerciseImage03;
        video1 = StringConstants.exerciseVideo03;

        title2 = getResources().getString(R.string.z28);
        desc2 = getResources().getString(R.string.Desc_z28);
        gif2= ExerciseImages.exerciseImage28;
        video2 = StringConstants.exerciseVideo28;

        title3 = getResources().getString(R.string.z49);
        desc3 = getResources().getString(R.string.Desc_z49);
        gif3= ExerciseImages.exerciseImage49;
        video3 = StringConstants.exerciseVideo49;

        title4 = getResources().getString(R.string.z98);
        desc4 = getResources().getString(R.string.Desc_z98);
        gif4= ExerciseImages.exerciseImage98;
        video4 = StringConstants.exerciseVideo98;

        title5 = getResources().getString(R.string.z78);
        desc5 = getResources().getString(R.string.Desc_z78);
        gif5= ExerciseImages.exerciseImage78;
        video5 = StringConstants.exerciseVideo78;

        title6 = getResources().getString(R.string.z104);
        desc6 = getResources().getString(R.string.Desc_z104);
        gif6= ExerciseImages.exerciseImage104;
        video6 = StringConstants.exerciseVideo104;

        title7 = getResources().getString(R.string.z21);
        desc7 = getResources().getString(R.string.Desc_z21);
        gif7= ExerciseImages.exerciseImage21;
        video7 = StringConstants.exerciseVideo21;

        title8 = getResources().getString(R.string.z16);
        desc8 = getResources().getString(R.string.Desc_z16);
        gif8= ExerciseImages.exerciseImage16;
        video8 = StringConstants.exerciseVideo16;

        title9 = getResources().getString(R.string.z51);
        desc9 = getResources().getString(R.string.Desc_z51);
        gif9= ExerciseImages.exerciseImage51;
        video9 = StringConstants.exerciseVideo51;

        title15 = getResources().getString(R.string.z99);
        desc15 = getResources().getString(R.string.Desc_z99);
        gif15= ExerciseImages.exerciseImage99;
        video15 = StringConstants.exerciseVideo99;
        //Nombre de los ejercicios (TextView)
        ((TextView) Act03HNReps.this.findViewById(R.id.text01)).setText(title1);
        ((TextView) Act03HNReps.this.findViewById(R.id.text02)).setText(title2);
        ((TextView) Act03HNReps.this.findViewById(R.id.text03)).setText(title3);
        ((TextView) Act03HNReps.this.findViewById(R.id.text04)).setText(title4);
        ((TextView) Act03HNReps.this.findViewById(R.id.text05)).setText(title5);
        ((TextView) Act03HNReps.this.findViewById(R.id.text06)).setText(title6);
        ((TextView) Act03HNReps.this.findViewById(R.id.text07)).setText(title7);
        ((TextView) Act03HNReps.this.findViewById(R.id.text08)).setText(title8);
        ((TextView) Act03HNReps.this.findViewById(R.id.text09)).setText(title9);
        ((TextView) Act03HNReps.this.findViewById(R.id.text15)).setText(title15);

        //Imagenes de los ejercicios en gif
        GifImageView imgEjer01 = Act03HNReps.this.findViewById(R.id.gif01);
        // Glide loads each slot's gif reference into its GifImageView. The ten calls are
        // independent of one another.
        Glide.with(this).load(gif1).into(imgEjer01);
        GifImageView imgEjer02 = Act03HNReps.this.findViewById(R.id.gif02);
        Glide.with(this).load(gif2).into(imgEjer02);
        GifImageView imgEjer03 = Act03HNReps.this.findViewById(R.id.gif03);
        Glide.with(this).load(gif3).into(imgEjer03);
        GifImageView imgEjer04 = Act03HNReps.this.findViewById(R.id.gif04);
        Glide.with(this).load(gif4).into(imgEjer04);
        GifImageView imgEjer05 = Act03HNReps.this.findViewById(R.id.gif05);
        Glide.with(this).load(gif5).into(imgEjer05);
        GifImageView imgEjer06 = Act03HNReps.this.findViewById(R.id.gif06);
        Glide.with(this).load(gif6).into(imgEjer06);
        GifImageView imgEjer07 = Act03HNReps.this.findViewById(R.id.gif07);
        Glide.with(this).load(gif7).into(imgEjer07);
        GifImageView imgEjer08 = Act03HNReps.this.findViewById(R.id.gif08);
        Glide.with(this).load(gif8).into(imgEjer08);
        GifImageView imgEjer09 = Act03HNReps.this.findViewById(R.id.gif09);
        Glide.with(this).load(gif9).into(imgEjer09);
        GifImageView imgEjer15 = Act03HNReps.this.findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(imgEjer15);

        //Reps de cada ejercicio por nivel
        ((TextView) Act03HNReps.this.findViewById(R.id.reps01)).setText(repsText);
        ((TextView) Act03HNReps.this.findViewById(R.id.reps02)).setText(repsText);
        ((TextView) Act03HNReps.this.findViewById(R.id.reps03)).setText(repsText);
        ((TextView) Act03HNReps.this.findViewById(R.id.reps04)).setText(repsText);
        ((TextView) Act03HNReps.this.findViewById(R.id.reps05)).setText(repsText);
        ((TextView) Act03HNReps.this.findViewById(R.id.reps06)).setText(repsText);
        ((TextView) Act03HNReps.this.findViewById(R.id.reps07)).setText(repsText);
        ((TextView) Act03HNReps.this.findViewById(R.id.reps08)).setText(repsText);
        ((TextView) Act03HNReps.this.findViewById(R.id.reps09)).setText(repsText);
        ((TextView) Act03HNReps.this.findViewById(R.id.reps15)).setText(repsText);
        //endregion

        //region Buttons Layout (Sobre cada ejercicio)
        LinearLayout layoutEjer01 = Act03HNReps.this.findViewById(R.id.layoutEjer01);
        // Each row layout acts as the tap target for its slot. The ids must exist in
        // activity_clase_reps_hiit, or the setOnClickListener calls below would be made on null.
        LinearLayout layoutEjer02 = Act03HNReps.this.findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = Act03HNReps.this.findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = Act03HNReps.this.findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = Act03HNReps.this.findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = Act03HNReps.this.findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = Act03HNReps.this.findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = Act03HNReps.this.findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = Act03HNReps.this.findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer15 = Act03HNReps.this.findViewById(R.id.layoutEjer15);

        // Every row listener builds the same intent shape: extras "titulo", "desc", "gif" and
        // "video" taken from that slot's static fields, sent to DetailActCls. The keys must match
        // what DetailActCls reads.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title1);
                intent.putExtra("desc", desc1);
                intent.putExtra("gif", gif1);
                intent.putExtra("video", video1);
                startActivity(intent);

            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", gif2);
                intent.putExtra("video", video2);
                startActivity(intent);

            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", gif3);
                intent.putExtra("video", video3);
                startActivity(intent);

            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", gif4);
                intent.putExtra("video", video4);
                startActivity(intent);

            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", gif5);
                intent.putExtra("video", video5);
                startActivity(intent);

            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", gif6);
                intent.putExtra("video", video6);
                startActivity(intent);

            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", gif7);
                intent.putExtra("video", video7);
                startActivity(intent);

            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", gif8);
                intent.putExtra("video", video8);
                startActivity(intent);

            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title9);
                intent.putExtra("desc", desc9);
                intent.putExtra("gif", gif9);
                intent.putExtra("video", video9);
                startActivity(intent);

            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                startActivity(intent);

            }
        });
        //endregion

        //region Config buttons | Exit, Menu, Info
        ImageView buttonClose = Act03HNReps.this.findViewById(R.id.buttonClose);
        // The close button goes through onBackPressed, so it also finishes this activity and opens
        // HiitActTabs.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = Act03HNReps.this.findViewById(R.id.buttonMenu);
        // The menu is shown simply by constructing a MenuDialog with this activity as its context.
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new MenuDialog(Act03HNReps.this);

            }
        });
        ImageView buttonInfo = Act03HNReps.this.findViewById(R.id.buttonInfo);
        // InfoDialog shows itself from its constructor, so no reference to it is kept.
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new InfoDialog(Act03HNReps.this);

            }
        });
        //endregion

        onNewIntent(getIntent());


        //region CheckBoxes
        checkBox1 = Act03HNReps.this.findViewById(R.id.circle_check_box1);
        // The boxes must be bound before their listeners are set below and before checkAllChecked
        // or uncheckAll can run.
        checkBox2 = Act03HNReps.this.findViewById(R.id.circle_check_box2);
        checkBox3 = Act03HNReps.this.findViewById(R.id.circle_check_box3);
        checkBox4 = Act03HNReps.this.findViewById(R.id.circle_check_box4);
        checkBox5 = Act03HNReps.this.findViewById(R.id.circle_check_box5);
        checkBox6 = Act03HNReps.this.findViewById(R.id.circle_check_box6);
        checkBox7 = Act03HNReps.this.findViewById(R.id.circle_check_box7);
        checkBox8 = Act03HNReps.this.findViewById(R.id.circle_check_box8);
        checkBox9 = Act03HNReps.this.findViewById(R.id.circle_check_box9);
        checkBox15 = Act03HNReps.this.findViewById(R.id.circle_check_box15);

        // All ten listeners ignore the new state and re-run the full check. A change on any box,
        // ticked or cleared, re-evaluates every box.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
    }
    //endregion

    public void uncheckAll(){
        // Called by the repeat button in CompletionDialog. Once any one box is cleared, the
        // all-checked condition in checkAllChecked fails, so the completion dialog is not shown
        // again during the reset.
        checkBox1.setChecked(false);
        checkBox2.setChecked(false);
        checkBox3.setChecked(false);
        checkBox4.setChecked(false);
        checkBox5.setChecked(false);
        checkBox6.setChecked(false);
        checkBox7.setChecked(false);
        checkBox8.setChecked(false);
        checkBox9.setChecked(false);
        checkBox15.setChecked(false);
    }

    /**
     * Reads one boolean from the getPrefs file and returns false when the key is absent.
     */
    public boolean getPrefFlag(String key) {
        SharedPreferences prefs = getPrefs();
        boolean flag = prefs.getBoolean(key, false);
        return flag;
    }

    /**
     * Reads the same file with the same false default as getPrefFlag; onCreate uses it only for
     * the active-subscription key.
     */
    public boolean getPrefFlagAlt(String key) {
        SharedPreferences prefs = getPrefs();
        boolean flag = prefs.getBoolean(key, false);
        return flag;
    }


    /**
     * Opens a new CompletionDialog each time all ten boxes are ticked at once.
     */
    public void checkAllChecked() {
        // The && chain stops at the first unticked box.
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox15.isChecked()) {

            // Todos los ejercicios completados: mostrar el diálogo final
            new CompletionDialog(Act03HNReps.this);
        }
    }



    /**
     * Fires the opening burst shown when the completion dialog appears, on the confettiView and
     * with the confettiShape that CompletionDialog has just assigned.
     */
    public void emitConfetti() {
        // Emits 100 pieces per second for 5 seconds, about 500 pieces in all.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // The spread of 360 spreads pieces in every direction around angle 90. The relative
        // position runs from (0,0) to (1,0), so pieces start anywhere along the view's top edge.
        // Speeds range from 0 to 15, the four colors are packed ints, and the shapes are squares,
        // circles and the logo drawable.
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815))
                .setSpeedBetween(0f, 15f)
                .position(
                        new Position.Relative(0.0, 0.0)
                                .between(
                                        new Position.Relative(1.0, 0.0)
                                )
                )
                .build();
        // Starts this burst right away on the view held in the field.
        confettiView.start(party);
    }

    /**
     * Back does not simply return to the previous screen. It finishes this activity and always
     * opens HiitActTabs as a new activity.
     */
    @Override
    public void onBackPressed() {
        // Eliminar la Activity actual
        finish();

        // Lanzar una nueva Activity
        Intent intent = new Intent(this, HiitActTabs.class);
        startActivity(intent);
    }

    /**
     * Releases the banner before the activity is torn down, if one was ever created.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner along with the activity, and does nothing if loadAd never ran.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * super.onResume runs first, then the banner is resumed, which is the reverse of the order
     * used in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * A bottom-sheet dialog shown when the routine is completed. It builds and shows itself in its
     * constructor and uses the outer instance for uncheckAll, emitConfetti and the confetti
     * fields.
     */
    public class CompletionDialog {
        /**
         * The title and description come from the static titleRes and descRes. The constructor
         * also assigns the outer confettiShape and confettiView before calling emitConfetti.
         */
        CompletionDialog(final Context context){
            final Dialog dialog = new Dialog(context);
            // FEATURE_NO_TITLE has to be requested before setContentView. The window background is
            // transparent, so only the layout's own background shows.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // When cancelled by back or an outside tap, the dialog just closes and the boxes stay
            // ticked.
            dialog.setCancelable(true);
            (dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The lines after this make a full-width sheet at the bottom, the same as InfoDialog.
            dialog.setContentView(R.layout.dialog_final);
            (dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            (dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            (dialog.getWindow()).setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.tTittle)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.tDesc)).setText(descRes);

            // The trophy image plays the breath animation as soon as the dialog is built.
            ImageView ivTrofeo = (dialog.findViewById(R.id.trofeo));
            Animation breathAnimation = AnimationUtils.loadAnimation(context, R.anim.breath);
            ivTrofeo.startAnimation(breathAnimation);

            // Only closes the dialog. The checklist keeps every box ticked.
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Opens CoolDownAct from the dialog's context and leaves both the dialog and this
            // activity as they are.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent stretchingIntent = new Intent(context, CoolDownAct.class);

                    context.startActivity(stretchingIntent);

                }
            });

            // Clears every box first, then closes the dialog, so the routine can be ticked through
            // again.
            Button buttonHardAgain = dialog.findViewById(R.id.DoItAgain);
            buttonHardAgain.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    uncheckAll();
                    dialog.dismiss();
                }
            });

            // Sends the app link string as plain text through the system chooser.
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));

                }
            });

            // The logo becomes a confetti shape. It is stored in the outer field so emitConfetti
            // can use it too.
            Drawable mDrawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(mDrawable, true);
            confettiView = dialog.findViewById(R.id.konfettiView);

            // A second, gentler party: 50 pieces per second for 5 seconds, speeds of 1 to 5, each
            // piece living 2000 ms. Pieces start along the top edge from relative (0,0) to (1,0),
            // and the angle is 270 with a spread of 90.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Añade un listener de clic para la vista de confeti
            confettiView.setOnClickListener(new View.OnClickListener() {
                // Each tap on the confetti view starts this second party. The opening burst always
                // comes from emitConfetti instead.
                @Override
                public void onClick(View v) {
                    // Reinicia la animación cuando se hace clic en la vista de confeti
                    confettiView.start(party);
                }
            });
            // Must come after the two assignments above, because emitConfetti reads confettiView
            // and confettiShape from the outer fields.
            Act03HNReps.this.emitConfetti();
            // The dialog is shown only after all views, listeners and the confetti are set up.
            dialog.show();
        }
    }

    /**
     * A bottom-sheet dialog that summarizes the routine. It is built with the same window setup as
     * CompletionDialog and shown from its constructor.
     */
    public class InfoDialog {
        /**
         * Shows the static titleRes and descRes, plus repsText and restText for the current level.
         * For example, level 3 shows 30 reps and 30 rest.
         */
        InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // Referencia al TextView dentro del diálogo Deberás utilizar el id de
            // la rutina para setear los contenidos
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(repsText);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restText);
            ((TextView) dialog.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);
            // The coach image is always the reps icon, whatever level is chosen.
            ImageView coach = dialog.findViewById(R.id.ImgCoach);
            coach.setImageResource(R.drawable.ic_coach_reps);

            // OK only closes the dialog; the checklist state is not touched.
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // The dialog becomes visible only after its texts and image are set.
            dialog.show();
        }
    }
}
