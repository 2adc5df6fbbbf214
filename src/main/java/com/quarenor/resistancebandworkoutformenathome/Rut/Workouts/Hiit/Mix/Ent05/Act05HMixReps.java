/*
 * Shows a ten-exercise resistance band HIIT routine as a checklist. onCreate reads the chosen
 * difficulty from the "Workout" preferences, fills static title, description, GIF and video fields
 * for each exercise, and binds them to the list rows. Tapping a row opens the detail screen with
 * that exercise's four values, while every check box change funnels into onAllChecked, which opens
 * FinishDialog once all ten are ticked. InfoDialog and FinishDialog read the static level, reps
 * and resource ids that onCreate sets, so they depend on onCreate having run first. A banner ad is
 * loaded after layout, its container is hidden when a subscription flag is set in a second
 * preferences file, and the activity lifecycle methods pause, resume and destroy the banner.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent05;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

public class Act05HMixReps extends AppCompatActivity {

    /**
     * Both stay null until a FinishDialog assigns them; startConfettiEmitter reads both, so it
     * only works after FinishDialog has set them.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiShape = null;
    /**
     * Preferences file named "Workout", holding the level1 to level3 flags that pick the reps and
     * rest values in onCreate.
     */
    SharedPreferences workoutPrefs;

    /**
     * checkBox10 is bound to circle_check_box15, matching the "15" ids that the tenth exercise row
     * uses throughout the layout.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox10;

    private FrameLayout adContainer;
    /**
     * Created in loadAdBanner, which only runs once the container's posted callback fires, so it
     * is null before then and the lifecycle methods check for that.
     */
    private AdView adView;

    /**
     * Static, so these values outlive this activity instance and each onCreate overwrites them;
     * index n in every group belongs to the nth exercise row.
     */
    public static String title1, title2, title3, title4, title5, title6, title7, title8, title9, title10;
    public static String desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc10;
    public static String gif1, gif2, gif3, gif4, gif5, gif6, gif7, gif8, gif9, gif10;
    public static String video1, video2, video3, video4, video5, video6, video7, video8, video9, video10;
    /**
     * Kept as strings because they go straight into TextViews; when no level flag matches they
     * keep whatever an earlier onCreate stored.
     */
    public static String repsText, restTimeText;
    /**
     * The dialogs reuse these ids to fill their headings and texts, so they must be set before any
     * dialog is built.
     */
    public static int imageResId, titleResId, descResId, levelResId, coachResId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_hiit);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the Mobile Ads SDK; the completion callback is empty and the banner request below
        // does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed id as a test device for the ad requests the SDK makes after this
        // call.
        RequestConfiguration requestConfiguration = new RequestConfiguration
                .Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);
        // Subscribers don't see the banner
        boolean adFreeAccess = isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isSecondaryFlagEnabled(SubsActivity.PREF_SUB_ACTIVE);

        // Any one of the three plan flags or the active flag is enough to hide the banner; every
        // one is read from "MyPrf2023_1", not from workoutPrefs.
        if (adFreeAccess) {
            adContainer.setVisibility(FrameLayout.GONE);
        } else {
            adContainer.setVisibility(FrameLayout.VISIBLE);
        }

        // Posting defers loadAdBanner until the container has been laid out, so getAdSize can read
        // a real width; the banner is built whether the container is visible or gone.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAdBanner();
            }
        });

        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // Each flag defaults to false when the key is absent; each array holds one element and
        // only index 0 is read.
        boolean[] isBasic = {workoutPrefs.getBoolean("level1", false)};
        boolean[] isIntermediate = {workoutPrefs.getBoolean("level2", false)};
        boolean[] isAdvanced = {workoutPrefs.getBoolean("level3", false)};

        // Determine level and update repetitions and rest time
        if (isBasic[0]) {
            // Basic is tested first, so when several flags are true the earliest wins: level1 and
            // level3 both set gives 20 reps and 50 seconds of rest.
            levelResId = R.string.levelFacil;
            repsText = "20";
            restTimeText = "50";
        } else if (isIntermediate[0]) {
            levelResId = R.string.levelMedio;
            repsText = "25";
            restTimeText = "40";
        } else if (isAdvanced[0]) {
            levelResId = R.string.levelDificil;
            repsText = "30";
            restTimeText = "30";
        }

        // These four ids are fixed for this routine; only levelResId, repsText and restTimeText
        // depend on the stored level.
        imageResId = R.drawable.bandas_02;
        titleResId = R.string.hiit_05;
        descResId = R.string.Desc_hiits;
        coachResId = R.string.coach_hiit;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageResId);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleResId);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descResId);

        TextView level = findViewById(R.id.level);
        level.setText(levelResId);

        // Exercises one to five take a separate title and description string, while six to ten
        // below take their text from one string each.
        title1 = getResources().getString(R.string.z32);
        desc1 = getResources().getString(R.string.Desc_z32);
        gif1 = ExerciseImages.exerciseImage32;
        video1 = StringConstants.exerciseVideo32;

        title2 = getResources().getString(R.string.z52);
        desc2 = getResources().getString(R.string.Desc_z52);
        gif2 = ExerciseImages.exerciseImage52;
        video2 = StringConstants.exerciseVideo52;

        title3 = getResources().getString(R.string.z73);
        desc3 = getResources().getString(R.string.Desc_z73);
        gif3 = ExerciseImages.exerciseImage73;
        video3 = StringConstants.exerciseVideo73;

        title4 = getResources().getString(R.string.z95);
        desc4 = getResources().getString(R.string.Desc_z95);
        gif4 = ExerciseImages.exerciseImage95;
        video4 = StringConstants.exerciseVideo95;

        title5 = getResources().getString(R.string.z01);
        desc5 = getResources().getString(R.string.Desc_z01);
        gif5 = ExerciseImages.exerciseImage01;
        video5 = StringConstants.exerciseVideo01;

        // For the band exercises the same resource fills title and description, so the detail
        // screen receives identical text for both extras.
        title6 = getResources().getString(R.string.bandas_22);
        desc6 = getResources().getString(R.string.bandas_22);
        gif6 = ExerciseImages.resistanceBandImage22;
        video6 = StringConstants.resistanceBandVideo22;

        title7 = getResources().getString(R.string.bandas_23);
        desc7 = getResources().getString(R.string.bandas_23);
        gif7 = ExerciseImages.resistanceBandImage23;
        video7 = StringConstants.resistanceBandVideo23;

        title8 = getResources().getString(R.string.bandas_27);
        desc8 = getResources().getString(R.string.bandas_27);
        gif8 = ExerciseImages.resistanceBandImage27;
        video8 = StringConstants.resistanceBandVideo27;

        title9 = getResources().getString(R.string.bandas_30);
        desc9 = getResources().getString(R.string.bandas_30);
        gif9 = ExerciseImages.resistanceBandImage30;
        video9 = StringConstants.resistanceBandVideo30;

        title10 = getResources().getString(R.string.bandas_31);
        desc10 = getResources().getString(R.string.bandas_31);
        gif10 = ExerciseImages.resistanceBandImage31;
        video10 = StringConstants.resistanceBandVideo31;

        // Each row label gets its exercise title; the tenth title goes to text15, not a text10
        // view.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(title1);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(title2);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(title3);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(title4);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(title5);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(title6);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(title7);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(title8);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(title9);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(title10);

        // Glide loads each gif value into its GifImageView in the background, tied to this
        // activity's lifecycle.
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(gif1).into(gifImageView1);

        GifImageView gifImageView2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(gif2).into(gifImageView2);

        GifImageView gifImageView3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(gif3).into(gifImageView3);

        GifImageView gifImageView4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(gif4).into(gifImageView4);

        GifImageView gifImageView5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(gif5).into(gifImageView5);

        GifImageView gifImageView6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(gif6).into(gifImageView6);

        GifImageView gifImageView7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(gif7).into(gifImageView7);

        GifImageView gifImageView8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(gif8).into(gifImageView8);

        GifImageView gifImageView9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(gif9).into(gifImageView9);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(gif10).into(gifImageView15);

        // Every row shows the same repetition count, chosen by the level branch above.
        TextView reps01 = findViewById(R.id.reps01);
        reps01.setText(repsText);

        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(repsText);

        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(repsText);

        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(repsText);

        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(repsText);

        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(repsText);

        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(repsText);

        TextView reps08 = findViewById(R.id.reps08);
        reps08.setText(repsText);

        TextView reps09 = findViewById(R.id.reps09);
        reps09.setText(repsText);

        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(repsText);

        // The clickable row containers; layout15 is the tenth exercise.
        LinearLayout layout1 = findViewById(R.id.layoutEjer01);
        LinearLayout layout2 = findViewById(R.id.layoutEjer02);
        LinearLayout layout3 = findViewById(R.id.layoutEjer03);
        LinearLayout layout4 = findViewById(R.id.layoutEjer04);
        LinearLayout layout5 = findViewById(R.id.layoutEjer05);
        LinearLayout layout6 = findViewById(R.id.layoutEjer06);
        LinearLayout layout7 = findViewById(R.id.layoutEjer07);
        LinearLayout layout8 = findViewById(R.id.layoutEjer08);
        LinearLayout layout9 = findViewById(R.id.layoutEjer09);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        // Each listener reads the static fields when clicked, not when registered, and passes
        // title, description, gif and video as string extras under "titulo", "desc", "gif" and
        // "video".
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act05HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title1);
                intent.putExtra("desc", desc1);
                intent.putExtra("gif", gif1);
                intent.putExtra("video", video1);
                startActivity(intent);
            }
        });

        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act05HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", gif2);
                intent.putExtra("video", video2);
                startActivity(intent);
            }
        });

        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act05HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", gif3);
                intent.putExtra("video", video3);
                startActivity(intent);
            }
        });

        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act05HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", gif4);
                intent.putExtra("video", video4);
                startActivity(intent);
            }
        });

        layout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act05HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", gif5);
                intent.putExtra("video", video5);
                startActivity(intent);
            }
        });

        layout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act05HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", gif6);
                intent.putExtra("video", video6);
                startActivity(intent);
            }
        });

        layout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act05HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", gif7);
                intent.putExtra("video", video7);
                startActivity(intent);
            }
        });

        layout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act05HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", gif8);
                intent.putExtra("video", video8);
                startActivity(intent);
            }
        });

        layout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act05HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title9);
                intent.putExtra("desc", desc9);
                intent.putExtra("gif", gif9);
                intent.putExtra("video", video9);
                startActivity(intent);
            }
        });

        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act05HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);
                startActivity(intent);
            }
        });

        // Routes through onBackPressed, so closing also finishes this screen and opens the HIIT
        // tabs screen.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the shared menu dialog with this activity as its context.
                new MenuDialog(Act05HMixReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Building InfoDialog shows it at once; no reference to it is kept.
                new InfoDialog(Act05HMixReps.this);
            }
        });

        // Hands the launching intent to onNewIntent; this class does not override it, so the
        // inherited handling applies.
        onNewIntent(getIntent());

        // onAllChecked reads all ten fields, so every one must be bound before the listener is
        // attached below.
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox8 = findViewById(R.id.circle_check_box8);
        checkBox9 = findViewById(R.id.circle_check_box9);
        checkBox10 = findViewById(R.id.circle_check_box15);

        // One listener serves all ten boxes and ignores isChecked, checking the whole set again on
        // every change; unchecking a box therefore never opens the finish dialog.
        CircleCheckBox.OnCheckedChangeListener listener = new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        };

        checkBox1.setListener(listener);
        checkBox2.setListener(listener);
        checkBox3.setListener(listener);
        checkBox4.setListener(listener);
        checkBox5.setListener(listener);
        checkBox6.setListener(listener);
        checkBox7.setListener(listener);
        checkBox8.setListener(listener);
        checkBox9.setListener(listener);
        checkBox10.setListener(listener);
    }

    /**
     * Builds a new AdView on each call and clears the container before adding it, so the container
     * holds only this banner afterwards.
     */
    private void loadAdBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set after the view is added and before loadAd, since the request needs a
        // banner size.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Works out an anchored adaptive banner from the available width in dp. Example: a laid-out
     * container 1080 px wide at density 2.75 gives 1080 / 2.75 = 392.7, cast down to 392 dp, which
     * goes to the SDK for the banner height.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // A gone or not yet measured container reports 0, so the full screen width in pixels is
        // used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Clears all ten boxes; FinishDialog's repeat button calls it so the routine can be ticked off
     * again from the start.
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
    }

    /**
     * A different preferences file from workoutPrefs; it holds the subscription flags checked in
     * onCreate.
     */
    private SharedPreferences getWorkoutPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * A missing key reads as false, so an unset flag leaves the banner container visible.
     */
    public boolean isFlagEnabled(String flagName) {
        return getWorkoutPrefs().getBoolean(flagName, false);
    }

    /**
     * Performs the same lookup in the same file as isFlagEnabled; onCreate uses it only for the
     * active-subscription key.
     */
    public boolean isSecondaryFlagEnabled(String flagName) {
        return getWorkoutPrefs().getBoolean(flagName, false);
    }

    /**
     * Non-static inner class, so it reads this activity's statics; all its work happens in the
     * constructor, which ends by showing the dialog.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The title feature has to be requested before setContentView, since requesting it
            // after content is set throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Sizing is applied after setContentView, giving a full-width panel that wraps its
            // content and sits at the bottom of the screen.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleResId);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descResId);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // textTimeEx receives the repetition count, and its heading is switched to
            // R.string.hint_reps below so the field reads as repetitions rather than a time.
            textTimeEx.setText(repsText);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTimeText);

            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            tittle_time_reps.setText(R.string.hint_reps);

            ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Completion dialog opened by onAllChecked; besides its buttons it assigns confettiView and
     * confettiShape, which startConfettiEmitter needs.
     */
    public class FinishDialog {
        FinishDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView fintitulo = dialog.findViewById(R.id.tTittle);
            fintitulo.setText(titleResId);

            TextView findesc = dialog.findViewById(R.id.tDesc);
            findesc.setText(descResId);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // Runs the breath animation on the trophy image while the dialog is open.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(animation);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Opens the cool-down screen without dismissing this dialog or finishing the activity.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            // Clears the checklist before dismissing, so the user can go through the routine
            // again.
            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    uncheckAll();
                    dialog.dismiss();
                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the app link string as plain text through the system chooser.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String shareText = context.getResources().getString(R.string.url_App);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });

            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(drawable, true);
            confettiView = dialog.findViewById(R.id.konfettiView);
            // Emits for 5 seconds at 50 per second, about 250 pieces for each tap on the confetti
            // area.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // Launches at angle 270 with a 90 degree spread from along the top edge (relative x 0
            // to 1 at y 0); each piece lives 2 seconds and is a thin rectangle or the logo shape.
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5.0f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0D, 0.0D, 1.0D, 0.0D)
                    .build();
            // Tapping the confetti area fires another burst
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // Must come after the two field assignments above, since startConfettiEmitter reads
            // confettiView and confettiShape; it fires an automatic burst before the dialog
            // appears.
            startConfettiEmitter();

            dialog.show();
        }
    }

    /**
     * Emits 100 per second for 5 seconds, about 500 pieces, spread across 360 degrees from along
     * the top edge, mixing squares, circles and the logo shape at speeds from 0 to 15. The four
     * colors are passed as packed int values.
     */
    public void startConfettiEmitter() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape}))
                .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815))
                .setSpeedBetween(0.0f, 15.0f)
                .position(
                        new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();
        confettiView.start(party);
    }

    /**
     * Opens FinishDialog only when every one of the ten boxes is checked; any other state does
     * nothing.
     */
    public void onAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() &&
                checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() &&
                checkBox9.isChecked() && checkBox10.isChecked()) {

            new FinishDialog(Act05HMixReps.this);
        }
    }

    /**
     * Finishes this screen before starting the tabs screen, so going back from there never returns
     * here; the close button takes the same path.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HiitActTabs.class);
        finish();
        startActivity(intent);
    }

    @Override
    public void onPause() {
        // Pauses the banner before the activity pauses; it is null if the posted load has not run
        // yet.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumes the banner only after the activity itself has resumed.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
