/*
 * Shows one fixed fifteen-exercise repetition workout and tracks its completion. onCreate reads
 * the duration, level and equipment flags stored in the "Workout" preferences. From them it sets a
 * shared reps and rest value, the description and level labels, and a title, description, image
 * and video for each of the fifteen slots. Tapping a row opens DetailActCls with that slot's data.
 * Each row has a check box, and when all fifteen are checked the completion dialog appears with
 * confetti. A banner ad fills the bottom container after layout and is hidden when any stored
 * subscription flag is set; its pause, resume and destroy follow the activity's lifecycle.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E08;

import com.bumptech.glide.Glide;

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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Most per-workout values sit in static fields rather than instance fields, so the nested dialog
 * classes and the anonymous listeners read whatever onCreate last wrote; because they are static,
 * a later instance of this activity overwrites them for every instance.
 */
public class Act08EfReps extends AppCompatActivity {

    /**
     * The header image and the three top-bar icons; onCreate wires buttonClose to onBackPressed,
     * buttonMenu to MenuDialog and buttonInfo to InfoDialog.
     */
    ImageView imagenView, buttonClose, buttonMenu, buttonInfo;
    /**
     * titulo, desc and level form the header; textNN shows the title of slot NN, and every repsNN
     * shows the same reps string, since a single value applies to the whole workout.
     */
    TextView titulo, desc, level, text01, text02, text03, text04, text05,
            text06, text07, text08, text09, text10,
            text11, text12, text13, text14, text15,
            reps01, reps02, reps03, reps04, reps05,
            reps06, reps07, reps08, reps09, reps10,
            reps11, reps12, reps13, reps14, reps15;
    /**
     * Clickable row containers; row NN sends the title, desc, gif and video of slot NN to
     * DetailActCls.
     */
    LinearLayout row01, row02, row03, row04, row05, row06, row07, row08,
            row09, row10, row11, row12, row13, row14, row15;
    /**
     * gifViewNN is filled by Glide from the gifNN string chosen by the equipment branch in
     * onCreate.
     */
    GifImageView gifView01, gifView02, gifView03, gifView04, gifView05, gifView06, gifView07,
            gifView08, gifView09, gifView10, gifView11, gifView12, gifView13, gifView14, gifView15;
    /**
     * checkBoxN belongs to the same slot as the two-digit NN fields; this class keeps completion
     * progress only in these views, and checkAllChecked reads their state directly.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8,
            checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    /**
     * Stays null until a FinalDialog is built, which points it at the dialog's own confetti view;
     * startConfetti dereferences it, so it can only run after that assignment.
     */
    KonfettiView confettiView = null;
    /**
     * Built from the app logo inside FinalDialog and used as one of the particle shapes in both
     * the opening burst and the tap-triggered party.
     */
    nl.dionsegijn.konfetti.core.models.Shape.DrawableShape confettiDrawable = null;


    /**
     * Created fresh by each loadBannerAd call; until the posted load runs it is null, which is why
     * onPause, onResume and onDestroy check it before use.
     */
    private com.google.android.gms.ads.AdView adView2;
    /**
     * Host for the banner; its measured width sets the ad width, and onCreate hides it for
     * subscribers.
     */
    private FrameLayout adContainer2;


    /**
     * Per-slot data shared with the dialogs and row listeners: titleNN, descNN, gifNN and videoNN
     * describe slot NN. reps and rest hold plain numeric text such as "15" and "50", and coachName
     * is the label of the chosen equipment.
     */
    public static String title01, title02, title03, title04, title05, title06, title07,
            title08, title09, title10, title11, title12, title13, title14, title15,
            desc01, desc02, desc03, desc04, desc05, desc06, desc07,
            desc08, desc09, desc10, desc11, desc12, desc13, desc14, desc15,
            gif01, gif02, gif03, gif04, gif05, gif06, gif07,
            gif08, gif09, gif10, gif11, gif12, gif13, gif14, gif15,
            video01, video02, video03, video04, video05, video06, video07,
            video08, video09, video10, video11, video12, video13, video14, video15,
            coachName, reps, rest;
    /**
     * Android resource IDs, not text: title, description, header image and level label, all passed
     * to setText or setImageResource by resource ID.
     */
    public static int workoutTitleRes, workoutDescRes, workoutImageRes, levelRes;

    /**
     * Preferences file "Workout", where the boolean duration, level and equipment switches this
     * screen reads are stored.
     */
    SharedPreferences workoutPrefs;


    /**
     * Works out an anchored adaptive banner size for the current orientation. The ad API takes the
     * width in density-independent units, so the pixel width is divided by the screen density.
     * Before layout the container reports width 0, and the full screen width is used instead.
     * Example: width 0, widthPixels 1080, density 2.75 gives 1080 / 2.75 = 392.7, which the int
     * cast truncates to 392.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);


        float density = outMetrics.density;

        float adWidthPixels = adContainer2.getWidth();

        // A container that has not been measured yet, or one set to GONE, reports width 0, so this
        // fallback also covers the subscriber case.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the private "MyPrf2023_1" file, which holds the subscription flags; both flag readers
     * go through it.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView, puts it in the container as the only child, and requests an ad. The
     * size is set after getAdSize reads the container width and before loadAd, because the ad SDK
     * needs both the ad unit ID and the size before a load. Since it is called from a posted
     * Runnable, the container has normally been laid out by then.
     */
    private void loadBannerAd() {
        adView2 = new com.google.android.gms.ads.AdView(this);
        adView2.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Removing the old children first keeps a second call from stacking two banners in the
        // container.
        adContainer2.removeAllViews();
        adContainer2.addView(adView2);

        com.google.android.gms.ads.AdSize adSize = getAdSize();
        adView2.setAdSize(adSize);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView2.loadAd(adRequest);
    }

    /**
     * Clears all fifteen completion marks; FinalDialog's "do it again" button calls it so the user
     * can repeat the same workout without reopening the screen.
     */
    public void resetCheckBoxes() {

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
     * Returns the stored flag for the key in "MyPrf2023_1", or false when the key was never
     * written, so a missing flag counts as not subscribed.
     */
    public boolean readBooleanPref(String preferenciaKey) {
        return getPrefs().getBoolean(preferenciaKey, false);
    }


    /**
     * Starts the opening burst over the completion dialog: emission lasts 5 seconds at 100
     * particles per second, so up to 500 particles, fired at angle 90 with a 360-degree spread and
     * speeds from 0 to 15. Particles start anywhere along the line from relative point (0,0) to
     * (1,0), the full top edge of the view. Four fixed color integers are used. Both confettiView
     * and confettiDrawable must already be set, which FinalDialog does before calling this.
     */
    public void startConfetti() {

        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                .angle(90).spread(360)
                .shapes(Arrays.asList(new nl.dionsegijn.konfetti.core.models.Shape[]{nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, confettiDrawable}))
                .colors(Arrays.asList(new Integer[]{16572810, 16740973, 16003181, 11832815}))
                .setSpeedBetween(0.0f, 15.0f)
                .position(new nl.dionsegijn.konfetti.core.Position.Relative(0.0d, 0.0d).between(new nl.dionsegijn.konfetti.core.Position.Relative(1.0d, 0.0d)))
                .build()
        );
    }

    /**
     * Same lookup as readBooleanPref, against the same "MyPrf2023_1" file with the same false
     * default; onCreate uses it for three of the four subscription flags.
     */
    public boolean readStoredFlag(String key) {

        return getPrefs().getBoolean(key, false);

    }
    /**
     * Runs on every check change. The chained && stops at the first unchecked box, so the
     * completion dialog is built only when all fifteen are checked. The FinalDialog constructor
     * shows the dialog itself, so the local reference is not needed afterwards. Unchecking one box
     * and checking it again while the others stay checked builds and shows a fresh dialog.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() &&
                checkBox2.isChecked() &&
                checkBox3.isChecked() &&
                checkBox4.isChecked() &&
                checkBox5.isChecked() &&
                checkBox6.isChecked() &&
                checkBox7.isChecked() &&
                checkBox8.isChecked() &&
                checkBox9.isChecked() &&
                checkBox10.isChecked() &&
                checkBox11.isChecked() &&
                checkBox12.isChecked() &&
                checkBox13.isChecked() &&
                checkBox14.isChecked() &&
                checkBox15.isChecked()

        ) {
            FinalDialog showFinal = new FinalDialog(Act08EfReps.this);
        }
    }



    /**
     * Inner, non-static class, so its constructor can reach the activity's confetti fields,
     * startConfetti and resetCheckBoxes. Everything happens in the constructor, which builds,
     * wires and shows the dialog in one step.
     */
    public class FinalDialog {

        FinalDialog(Context context) {

            final Dialog dialog2 = new Dialog(context);
            // Android requires window features to be requested before setContentView, so this call
            // has to come before the layout is set.
            dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog2.setCancelable(true);
            // The window background is transparent, so only the layout's own background shows
            // instead of the default dialog frame.
            dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The completion layout must provide every ID looked up below; findViewById returns
            // null for any that are missing, and the following calls would then fail.
            dialog2.setContentView(R.layout.dialog_final);
            // Full width and content height, anchored to the bottom by the gravity below, so the
            // dialog rises from the bottom edge using the DialogAnimation style.
            dialog2.getWindow().setLayout( WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT );
            dialog2.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog2.getWindow().setGravity(Gravity.BOTTOM);

            TextView titulo = dialog2.findViewById(R.id.tTittle);
            // Uses the setText(int) overload, so workoutTitleRes must be a valid string resource
            // ID; onCreate sets it before any check box can complete the workout.
            titulo.setText(workoutTitleRes);

            TextView desc = dialog2.findViewById(R.id.tDesc);
            desc.setText(workoutDescRes);

            ImageView trofeo = dialog2.findViewById(R.id.trofeo);
            // Loops the breath animation from the animation resources on the trophy image while
            // the dialog is open.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(animation);

            Button salir = dialog2.findViewById(R.id.buttonSalir);
            salir.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { dialog2.dismiss(); } });

            Button Stretching = dialog2.findViewById(R.id.buttonStretching);
            // Opens the cool-down screen without dismissing this dialog, so it is still showing
            // when the user returns.
            Stretching.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { context.startActivity(new Intent(context, CoolDownAct.class)); } });

            Button doItAgain = dialog2.findViewById(R.id.DoItAgain);
            doItAgain.setOnClickListener(new View.OnClickListener() { @Override  public void onClick(View view) {

                // Clears the marks before dismissing, so the workout list is empty again as soon
                // as the dialog goes away.
                Act08EfReps.this.resetCheckBoxes();

                dialog2.dismiss(); } });

            ImageButton buttonShared = dialog2.findViewById(R.id.buttonShare);
            buttonShared.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Shares the app link as plain text: the URL comes from the url_App string and
                    // the system chooser lets the user pick the target app.
                    Intent sharedIntent = new Intent(Intent.ACTION_SEND);
                    sharedIntent.setType("text/plain");
                    sharedIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(sharedIntent, "Share with"));
                }
            });


            // Fetched through ContextCompat so the drawable resolves on all supported API levels;
            // it becomes the custom particle shape shared by both bursts.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiDrawable = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(drawable, true);

            // Replaces the activity-level field each time a completion dialog is built, so
            // startConfetti and the tap listener always act on the newest dialog's view.
            confettiView = dialog2.findViewById(R.id.konfettiView);

            // Tap burst: 5 seconds at 50 per second, so up to 250 particles, at angle 270 with a
            // 90-degree spread, speed 1 to 5, each particle living 2000 ms, emitted along the top
            // edge from (0,0) to (1,0). It is built once per dialog and reused on every tap.
            nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitter = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitter)
                    .angle(270).spread(90).setSpeedBetween(1f, 5.0f)
                    .timeToLive(2000L).shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f),confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();


            // tapping the confetti view fires another burst
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });

            // Runs after confettiDrawable and confettiView are assigned above; calling it any
            // earlier would use a stale or null view.
            startConfetti();

            dialog2.show();
        }
    }

    /**
     * Bottom sheet summarising the current settings: title, description, reps, rest and equipment
     * label, all read from the static fields that onCreate filled. Like FinalDialog, the
     * constructor builds and shows the dialog.
     */
    public class InfoDialog {

        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout( WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT );
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView titulo = dialog.findViewById(R.id.textRutina);
            titulo.setText(workoutTitleRes);

            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(workoutDescRes);

            TextView textReps = dialog.findViewById(R.id.textTimeEx);
            // The reps string from the duration and level branch, for example "20" for the
            // 20-minute, second-level setting.
            textReps.setText(reps);

            TextView textRest = dialog.findViewById(R.id.textTimeRest);
            textRest.setText(rest);


            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachName);

            TextView titleReps = dialog.findViewById(R.id.tittle_time_reps);
            // The label row is relabelled with the hint_reps string, which marks the value above
            // as repetitions.
            titleReps.setText(R.string.hint_reps);

            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);


            android.widget.Button buttonOk = dialog.findViewById(R.id.buttonOk);
            // OK only dismisses; setCancelable(true) also lets back or an outside tap close the
            // dialog.
            buttonOk.setOnClickListener(new View.OnClickListener() { @Override  public void onClick(View view) { dialog.dismiss(); } });
            dialog.show();
        }
    }

    /**
     * Back does not return to whatever screen opened this one: the activity finishes and
     * MainActivity is started instead. buttonClose reaches the same path.
     */
    @Override
    public void onBackPressed() {
        this.finish();
        Intent intent5 = new Intent(this, MainActivity.class);
        startActivity(intent5);
    }

    @Override
    protected void onCreate(Bundle state) {

        super.onCreate(state);
        // Locks the screen to portrait, so rotation does not recreate the activity and rerun
        // onCreate.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // Logs the installed Mobile Ads SDK version under the MyActivity tag.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty; onCreate goes on at once, and the banner load posted
        // below does not wait for initialization to finish.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener()
        {
                    @Override
                    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                    }
                  });

                  // Registers test device IDs with the ad SDK so that matching devices get test
                  // ads; this applies to requests made after the call, including the banner load
                  // posted below.
                  com.google.android.gms.ads.RequestConfiguration configuration =
                          new com.google.android.gms.ads.RequestConfiguration.Builder()
                                  .setTestDeviceIds(Arrays.asList(new String[]{"ABCDEF012345"}))
                                  .build();
                  MobileAds.setRequestConfiguration(configuration);

        adContainer2 = findViewById(R.id.ad_view_container);


        // subscribers get no banner
        if (readStoredFlag(SubsActivity.PREF_SUB_MONTHLY) || readStoredFlag(SubsActivity.PREF_SUB_YEARLY) || readStoredFlag(SubsActivity.PREF_SUB_LIFETIME) || readBooleanPref(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the four flags is enough to hide the banner; all four default to false
            // when missing, so the banner shows unless a subscription was recorded.
            adContainer2.setVisibility(View.GONE);
        } else {
            adContainer2.setVisibility(View.VISIBLE);


        }

        // Posting delays the load until after the current layout pass, when the container has a
        // measured width for getAdSize; the post is made in both branches above.
        adContainer2.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });


        // Reads the switches the user set for this screen; the defaults below apply only when a
        // key has never been written.
        workoutPrefs = Act08EfReps.this.getSharedPreferences("Workout",MODE_PRIVATE);

        // Single-element arrays used as holders; only index 0 is read. With no stored values, the
        // defaults give 20 minutes, level 1 and equipment 1.
        boolean[] sw15min = {workoutPrefs.getBoolean("15min",false)};
        boolean[] sw20min = {workoutPrefs.getBoolean("20min",true)};
        boolean[] sw25min = {workoutPrefs.getBoolean("25min",false)};
        boolean[] swlevel1 = {workoutPrefs.getBoolean("level1",true)};
        boolean[] swlevel2 = {workoutPrefs.getBoolean("level2",false)};
        boolean[] swlevel3 = {workoutPrefs.getBoolean("level3",false)};
        boolean[] swequip1 = {workoutPrefs.getBoolean("equip1",true)};
        boolean[] swequip2 = {workoutPrefs.getBoolean("equip2",false)};
        boolean[] swequip3 = {workoutPrefs.getBoolean("equip3",false)};
        boolean[] swequip4 = {workoutPrefs.getBoolean("equip4",false)};
        boolean[] swequip5 = {workoutPrefs.getBoolean("equip5",false)};
        boolean[] swequip6 = {workoutPrefs.getBoolean("equip6",false)};
        boolean[] swequip7 = {workoutPrefs.getBoolean("equip7",false)};


        // repetitions and rest depend on the chosen duration and level
        if (sw15min[0]){

            // The first true duration flag, tested in the order 15, 20, 25, picks the description;
            // inside it, the first true level flag picks reps and rest. Example: 15min false,
            // 20min true, level1 false, level2 true gives Desc_PorMusculo_20, reps "20", rest
            // "45".
            workoutDescRes = R.string.Desc_PorMusculo_15;

            // Each step up in level adds 5 reps and takes 5 off the rest value: at 15 minutes,
            // level 1 is 10 and 40, level 2 is 15 and 35, level 3 is 20 and 30.
            if (swlevel1[0]) {
                levelRes = R.string.levelFacil;
                reps = "10";
                rest= "40";
            } else if (swlevel2[0]) {
                levelRes = R.string.levelMedio;
                reps = "15";
                rest= "35";
            } else if (swlevel3[0]) {
                levelRes = R.string.levelDificil;
                reps = "20";
                rest= "30";
            }

        } else if (sw20min[0]) {

            // Compared with 15 minutes, each level gets 5 more reps and 10 more rest, for example
            // 15 and 50 at level 1.
            workoutDescRes = R.string.Desc_PorMusculo_20;

            if (swlevel1[0]) {
                levelRes = R.string.levelFacil;
                reps = "15";
                rest= "50";
            } else if (swlevel2[0]) {
                levelRes = R.string.levelMedio;
                reps = "20";
                rest= "45";
            } else if (swlevel3[0]) {
                levelRes = R.string.levelDificil;
                reps = "25";
                rest= "40";
            }

        } else if (sw25min[0]) {

            // Reps match the 20-minute values while rest grows by another 15 at each level, for
            // example 15 and 65 at level 1.
            workoutDescRes = R.string.Desc_PorMusculo_25;

            if (swlevel1[0]) {
                levelRes = R.string.levelFacil;
                reps = "15";
                rest= "65";
            } else if (swlevel2[0]) {
                levelRes = R.string.levelMedio;
                reps = "20";
                rest= "60";
            } else if (swlevel3[0]) {
                levelRes = R.string.levelDificil;
                reps = "25";
                rest= "55";
            }

        }

        // Header image and title are fixed for this workout and do not depend on the stored
        // switches.
        workoutImageRes = R.drawable.efective_08;
        workoutTitleRes = R.string.efective_08;

        imagenView = findViewById(R.id.image);
        imagenView.setImageResource(workoutImageRes);
        titulo = findViewById(R.id.titulo);
        titulo.setText(workoutTitleRes);
        desc = findViewById(R.id.desc);
        desc.setText(workoutDescRes);
        level = (TextView) findViewById(R.id.level);
        // Header text is set here, before the equipment branch, from the level chosen in the
        // duration branch above.
        level.setText(levelRes);

        // Titles are written only after the equipment branch below has filled title01 to title15.
        text01 =  findViewById(R.id.text01);
        text02 =  findViewById(R.id.text02);
        text03 =  findViewById(R.id.text03);
        text04 =  findViewById(R.id.text04);
        text05 =  findViewById(R.id.text05);
        text06 =  findViewById(R.id.text06);
        text07 =  findViewById(R.id.text07);
        text08 =  findViewById(R.id.text08);
        text09 =  findViewById(R.id.text09);
        text10 =  findViewById(R.id.text10);
        text11 =  findViewById(R.id.text11);
        text12 =  findViewById(R.id.text12);
        text13 =  findViewById(R.id.text13);
        text14 =  findViewById(R.id.text14);
        text15 =  findViewById(R.id.text15);

        // the exercise list depends on the chosen equipment
        if (swequip1[0]){

            // The first true equipment flag, tested in order 1 to 7, fills all fifteen slots and
            // coachName. A slot may repeat an exercise; in this branch slot 15 has the same title,
            // description, image and video as slot 1.
            coachName = getResources().getString(R.string.sinEquipo);

            title01 = getResources().getString(R.string.z78);
            desc01 = getResources().getString(R.string.Desc_z78);
            gif01 = ExerciseImages.exerciseImage78;
            video01 = StringConstants.exerciseVideo78;

            title02 = getResources().getString(R.string.z81);
            desc02 = getResources().getString(R.string.Desc_z81);
            gif02 = ExerciseImages.exerciseImage81;
            video02 = StringConstants.exerciseVideo81;

            title03 = getResources().getString(R.string.z04);
            desc03 = getResources().getString(R.string.Desc_z04);
            gif03 = ExerciseImages.exerciseImage04;
            video03 = StringConstants.exerciseVideo04;

            title04 = getResources().getString(R.string.z05);
            desc04 = getResources().getString(R.string.Desc_z05);
            gif04 = ExerciseImages.exerciseImage05;
            video04 = StringConstants.exerciseVideo05;

            title05 = getResources().getString(R.string.z06);
            desc05 = getResources().getString(R.string.Desc_z06);
            gif05 = ExerciseImages.exerciseImage06;
            video05 = StringConstants.exerciseVideo06;

            title06 = getResources().getString(R.string.z08);
            desc06 = getResources().getString(R.string.Desc_z08);
            gif06 = ExerciseImages.exerciseImage08;
            video06 = StringConstants.exerciseVideo08;

            title07 = getResources().getString(R.string.z13);
            desc07 = getResources().getString(R.string.Desc_z13);
            gif07 = ExerciseImages.exerciseImage13;
            video07 = StringConstants.exerciseVideo13;

            title08 = getResources().getString(R.string.z14);
            desc08 = getResources().getString(R.string.Desc_z14);
            gif08 = ExerciseImages.exerciseImage14;
            video08 = StringConstants.exerciseVideo14;

            title09 = getResources().getString(R.string.z16);
            desc09 = getResources().getString(R.string.Desc_z16);
            gif09 = ExerciseImages.exerciseImage16;
            video09 = StringConstants.exerciseVideo16;

            title10 = getResources().getString(R.string.z20);
            desc10 = getResources().getString(R.string.Desc_z20);
            gif10 = ExerciseImages.exerciseImage20;
            video10 = StringConstants.exerciseVideo20;

            title11 = getResources().getString(R.string.z24);
            desc11 = getResources().getString(R.string.Desc_z24);
            gif11 = ExerciseImages.exerciseImage24;
            video11 = StringConstants.exerciseVideo24;


            title12 = getResources().getString(R.string.z25);
            desc12 = getResources().getString(R.string.Desc_z25);
            gif12 = ExerciseImages.exerciseImage25;
            video12 = StringConstants.exerciseVideo25;

            title13 = getResources().getString(R.string.z26);
            desc13 = getResources().getString(R.string.Desc_z26);
            gif13 = ExerciseImages.exerciseImage26;
            video13 = StringConstants.exerciseVideo26;

            title14 = getResources().getString(R.string.z27);
            desc14 = getResources().getString(R.string.Desc_z27);
            gif14 = ExerciseImages.exerciseImage27;
            video14 = StringConstants.exerciseVideo27;

            title15 = getResources().getString(R.string.z78);
            desc15 = getResources().getString(R.string.Desc_z78);
            gif15 = ExerciseImages.exerciseImage78;
            video15 = StringConstants.exerciseVideo78;


        }
        else
            if (swequip2[0]){

            // In this branch and the equipment branches after it, descNN comes from the same
            // string resource as titleNN, and the band list starts over at slot 14, repeating
            // slots 1 and 2.
            coachName = getResources().getString(R.string.bandas);

            title01 = getResources().getString(R.string.bandas_01);
            desc01 = getResources().getString(R.string.bandas_01);
            gif01 = ExerciseImages.resistanceBandImage01;
            video01 = StringConstants.resistanceBandVideo01;

            title02 = getResources().getString(R.string.bandas_05);
            desc02 = getResources().getString(R.string.bandas_05);
            gif02 = ExerciseImages.resistanceBandImage05;
            video02 = StringConstants.resistanceBandVideo05;

            title03 = getResources().getString(R.string.bandas_06);
            desc03 = getResources().getString(R.string.bandas_06);
            gif03 = ExerciseImages.resistanceBandImage06;
            video03 = StringConstants.resistanceBandVideo06;

            title04 = getResources().getString(R.string.bandas_09);
            desc04 = getResources().getString(R.string.bandas_09);
            gif04 = ExerciseImages.resistanceBandImage09;
            video04 = StringConstants.resistanceBandVideo09;

            title05 = getResources().getString(R.string.bandas_10);
            desc05 = getResources().getString(R.string.bandas_10);
            gif05 = ExerciseImages.resistanceBandImage10;
            video05 = StringConstants.resistanceBandVideo10;

            title06 = getResources().getString(R.string.bandas_15);
            desc06 = getResources().getString(R.string.bandas_15);
            gif06 = ExerciseImages.resistanceBandImage15;
            video06 = StringConstants.resistanceBandVideo15;

            title07 = getResources().getString(R.string.bandas_18);
            desc07 = getResources().getString(R.string.bandas_18);
            gif07 = ExerciseImages.resistanceBandImage18;
            video07 = StringConstants.resistanceBandVideo18;


            title08 = getResources().getString(R.string.bandas_23);
            desc08 = getResources().getString(R.string.bandas_23);
            gif08 = ExerciseImages.resistanceBandImage23;
            video08 = StringConstants.resistanceBandVideo23;

            title09 = getResources().getString(R.string.bandas_24);
            desc09 = getResources().getString(R.string.bandas_24);
            gif09 = ExerciseImages.resistanceBandImage24;
            video09 = StringConstants.resistanceBandVideo24;

            title10 = getResources().getString(R.string.bandas_27);
            desc10 = getResources().getString(R.string.bandas_27);
            gif10 = ExerciseImages.resistanceBandImage27;
            video10 = StringConstants.resistanceBandVideo27;

            title11 = getResources().getString(R.string.bandas_28);
            desc11 = getResources().getString(R.string.bandas_28);
            gif11 = ExerciseImages.resistanceBandImage28;
            video11 = StringConstants.resistanceBandVideo28;

            title12 = getResources().getString(R.string.bandas_30);
            desc12 = getResources().getString(R.string.bandas_30);
            gif12 = ExerciseImages.resistanceBandImage30;
            video12 = StringConstants.resistanceBandVideo30;

            title13 = getResources().getString(R.string.bandas_32);
            desc13 = getResources().getString(R.string.bandas_32);
            gif13 = ExerciseImages.resistanceBandImage32;
            video13 = StringConstants.resistanceBandVideo32;

            title14 = getResources().getString(R.string.bandas_01);
            desc14 = getResources().getString(R.string.bandas_01);
            gif14 = ExerciseImages.resistanceBandImage01;
            video14 = StringConstants.resistanceBandVideo01;

            title15 = getResources().getString(R.string.bandas_05);
            desc15 = getResources().getString(R.string.bandas_05);
            gif15 = ExerciseImages.resistanceBandImage05;
            video15 = StringConstants.resistanceBandVideo05;

        }  else
                if (swequip3[0]){

            // Eleven distinct suspension-trainer exercises; slots 12 to 15 repeat slots 1 to 4.
            coachName = getResources().getString(R.string.trx);

            title01 = getResources().getString(R.string.trx_01);
            desc01 = getResources().getString(R.string.trx_01);
            gif01 = ExerciseImages.trxImage01;
            video01 = StringConstants.trxVideo01;

            title02 = getResources().getString(R.string.trx_07);
            desc02 = getResources().getString(R.string.trx_07);
            gif02 = ExerciseImages.trxImage07;
            video02 = StringConstants.trxVideo07;

            title03 = getResources().getString(R.string.trx_08);
            desc03 = getResources().getString(R.string.trx_08);
            gif03 = ExerciseImages.trxImage08;
            video03 = StringConstants.trxVideo08;

            title04 = getResources().getString(R.string.trx_09);
            desc04 = getResources().getString(R.string.trx_09);
            gif04 = ExerciseImages.trxImage09;
            video04 = StringConstants.trxVideo09;

            title05 = getResources().getString(R.string.trx_10);
            desc05 = getResources().getString(R.string.trx_10);
            gif05 = ExerciseImages.trxImage10;
            video05 = StringConstants.trxVideo10;

            title06 = getResources().getString(R.string.trx_11);
            desc06 = getResources().getString(R.string.trx_11);
            gif06 = ExerciseImages.trxImage11;
            video06 = StringConstants.trxVideo11;

            title07 = getResources().getString(R.string.trx_12);
            desc07 = getResources().getString(R.string.trx_12);
            gif07 = ExerciseImages.trxImage12;
            video07 = StringConstants.trxVideo12;

            title08 = getResources().getString(R.string.trx_15);
            desc08 = getResources().getString(R.string.trx_15);
            gif08 = ExerciseImages.trxImage15;
            video08 = StringConstants.trxVideo15;

            title09 = getResources().getString(R.string.trx_20);
            desc09 = getResources().getString(R.string.trx_20);
            gif09 = ExerciseImages.trxImage20;
            video09 = StringConstants.trxVideo20;


            title10 = getResources().getString(R.string.trx_21);
            desc10 = getResources().getString(R.string.trx_21);
            gif10 = ExerciseImages.trxImage21;
            video10 = StringConstants.trxVideo21;

            title11 = getResources().getString(R.string.trx_26);
            desc11 = getResources().getString(R.string.trx_26);
            gif11 = ExerciseImages.trxImage26;
            video11 = StringConstants.trxVideo26;

            title12 = getResources().getString(R.string.trx_01);
            desc12 = getResources().getString(R.string.trx_01);
            gif12 = ExerciseImages.trxImage01;
            video12 = StringConstants.trxVideo01;

            title13 = getResources().getString(R.string.trx_07);
            desc13 = getResources().getString(R.string.trx_07);
            gif13 = ExerciseImages.trxImage07;
            video13 = StringConstants.trxVideo07;

            title14 = getResources().getString(R.string.trx_08);
            desc14 = getResources().getString(R.string.trx_08);
            gif14 = ExerciseImages.trxImage08;
            video14 = StringConstants.trxVideo08;

            title15 = getResources().getString(R.string.trx_09);
            desc15 = getResources().getString(R.string.trx_09);
            gif15 = ExerciseImages.trxImage09;
            video15 = StringConstants.trxVideo09;

        } else
                    if (swequip4[0]){

            // Six distinct medicine-ball exercises fill fifteen slots; the pattern repeats from
            // slot 8, and slots 13 to 15 all reuse mbalon_42.
            coachName = getResources().getString(R.string.medBall);

            title01 = getResources().getString(R.string.mbalon_63);
            desc01 = getResources().getString(R.string.mbalon_63);
            gif01 = ExerciseImages.medicineBallImage63;
            video01 = StringConstants.medicineBallVideo63;

            title02 = getResources().getString(R.string.mbalon_43);
            desc02 = getResources().getString(R.string.mbalon_43);
            gif02 = ExerciseImages.medicineBallImage43;
            video02 = StringConstants.medicineBallVideo43;

            title03 = getResources().getString(R.string.mbalon_26);
            desc03 = getResources().getString(R.string.mbalon_26);
            gif03 = ExerciseImages.medicineBallImage26;
            video03 = StringConstants.medicineBallVideo26;

            title04 = getResources().getString(R.string.mbalon_19);
            desc04 = getResources().getString(R.string.mbalon_19);
            gif04 = ExerciseImages.medicineBallImage19;
            video04 = StringConstants.medicineBallVideo19;

            title05 = getResources().getString(R.string.mbalon_40);
            desc05 = getResources().getString(R.string.mbalon_40);
            gif05 = ExerciseImages.medicineBallImage40;
            video05 = StringConstants.medicineBallVideo40;

            title06 = getResources().getString(R.string.mbalon_42);
            desc06 = getResources().getString(R.string.mbalon_42);
            gif06 = ExerciseImages.medicineBallImage42;
            video06 = StringConstants.medicineBallVideo42;

            title07 = getResources().getString(R.string.mbalon_42);
            desc07 = getResources().getString(R.string.mbalon_42);
            gif07 = ExerciseImages.medicineBallImage42;
            video07 = StringConstants.medicineBallVideo42;

            title08 = getResources().getString(R.string.mbalon_63);
            desc08 = getResources().getString(R.string.mbalon_63);
            gif08 = ExerciseImages.medicineBallImage63;
            video08 = StringConstants.medicineBallVideo63;

            title09 = getResources().getString(R.string.mbalon_43);
            desc09 = getResources().getString(R.string.mbalon_43);
            gif09 = ExerciseImages.medicineBallImage43;
            video09 = StringConstants.medicineBallVideo43;


            title10 = getResources().getString(R.string.mbalon_26);
            desc10 = getResources().getString(R.string.mbalon_26);
            gif10 = ExerciseImages.medicineBallImage26;
            video10 = StringConstants.medicineBallVideo26;

            title11 = getResources().getString(R.string.mbalon_19);
            desc11 = getResources().getString(R.string.mbalon_19);
            gif11 = ExerciseImages.medicineBallImage19;
            video11 = StringConstants.medicineBallVideo19;


            title12 = getResources().getString(R.string.mbalon_40);
            desc12 = getResources().getString(R.string.mbalon_40);
            gif12 = ExerciseImages.medicineBallImage40;
            video12 = StringConstants.medicineBallVideo40;

            title13 = getResources().getString(R.string.mbalon_42);
            desc13 = getResources().getString(R.string.mbalon_42);
            gif13 = ExerciseImages.medicineBallImage42;
            video13 = StringConstants.medicineBallVideo42;

            title14 = getResources().getString(R.string.mbalon_42);
            desc14 = getResources().getString(R.string.mbalon_42);
            gif14 = ExerciseImages.medicineBallImage42;
            video14 = StringConstants.medicineBallVideo42;

            title15 = getResources().getString(R.string.mbalon_42);
            desc15 = getResources().getString(R.string.mbalon_42);
            gif15 = ExerciseImages.medicineBallImage42;
            video15 = StringConstants.medicineBallVideo42;

        } else
                        if (swequip5[0]){

            // Six distinct kettlebell exercises fill fifteen slots, with kett_14 in slots 4, 7, 11
            // and 14.
            coachName = getResources().getString(R.string.kettbell);

            title01 = getResources().getString(R.string.kett_03);
            desc01 = getResources().getString(R.string.kett_03);
            gif01 = ExerciseImages.kettlebellImage03;
            video01 = StringConstants.kettlebellVideo03;

            title02 = getResources().getString(R.string.kett_08);
            desc02 = getResources().getString(R.string.kett_08);
            gif02 = ExerciseImages.kettlebellImage08;
            video02 = StringConstants.kettlebellVideo08;

            title03 = getResources().getString(R.string.kett_10);
            desc03 = getResources().getString(R.string.kett_10);
            gif03 = ExerciseImages.kettlebellImage10;
            video03 = StringConstants.kettlebellVideo10;

            title04 = getResources().getString(R.string.kett_14);
            desc04 = getResources().getString(R.string.kett_14);
            gif04 = ExerciseImages.kettlebellImage14;
            video04 = StringConstants.kettlebellVideo14;

            title05 = getResources().getString(R.string.kett_16);
            desc05 = getResources().getString(R.string.kett_16);
            gif05 = ExerciseImages.kettlebellImage16;
            video05 = StringConstants.kettlebellVideo16;

            title06 = getResources().getString(R.string.kett_17);
            desc06 = getResources().getString(R.string.kett_17);
            gif06 = ExerciseImages.kettlebellImage17;
            video06 = StringConstants.kettlebellVideo17;

            title07 = getResources().getString(R.string.kett_14);
            desc07 = getResources().getString(R.string.kett_14);
            gif07 = ExerciseImages.kettlebellImage14;
            video07 = StringConstants.kettlebellVideo14;

            title08 = getResources().getString(R.string.kett_03);
            desc08 = getResources().getString(R.string.kett_03);
            gif08 = ExerciseImages.kettlebellImage03;
            video08 = StringConstants.kettlebellVideo03;

            title09 = getResources().getString(R.string.kett_08);
            desc09 = getResources().getString(R.string.kett_08);
            gif09 = ExerciseImages.kettlebellImage08;
            video09 = StringConstants.kettlebellVideo08;


            title10 = getResources().getString(R.string.kett_10);
            desc10 = getResources().getString(R.string.kett_10);
            gif10 = ExerciseImages.kettlebellImage10;
            video10 = StringConstants.kettlebellVideo10;

            title11 = getResources().getString(R.string.kett_14);
            desc11 = getResources().getString(R.string.kett_14);
            gif11 = ExerciseImages.kettlebellImage14;
            video11 = StringConstants.kettlebellVideo14;


            title12 = getResources().getString(R.string.kett_16);
            desc12 = getResources().getString(R.string.kett_16);
            gif12 = ExerciseImages.kettlebellImage16;
            video12 = StringConstants.kettlebellVideo16;

            title13 = getResources().getString(R.string.kett_17);
            desc13 = getResources().getString(R.string.kett_17);
            gif13 = ExerciseImages.kettlebellImage17;
            video13 = StringConstants.kettlebellVideo17;

            title14 = getResources().getString(R.string.kett_14);
            desc14 = getResources().getString(R.string.kett_14);
            gif14 = ExerciseImages.kettlebellImage14;
            video14 = StringConstants.kettlebellVideo14;

            title15 = getResources().getString(R.string.kett_10);
            desc15 = getResources().getString(R.string.kett_10);
            gif15 = ExerciseImages.kettlebellImage10;
            video15 = StringConstants.kettlebellVideo10;

        }  else
                            if (swequip6[0]){

            // Swiss-ball list; swiss_45 appears in slots 4, 5 and 14, and slot 15 is the only
            // place swiss_47 is used.
            coachName = getResources().getString(R.string.swisBall);

            title01 = getResources().getString(R.string.swiss_01);
            desc01 = getResources().getString(R.string.swiss_01);
            gif01 = ExerciseImages.swissBallImage01;
            video01 = StringConstants.swissBallVideo01;

            title02 = getResources().getString(R.string.swiss_06);
            desc02 = getResources().getString(R.string.swiss_06);
            gif02 = ExerciseImages.swissBallImage06;
            video02 = StringConstants.swissBallVideo06;

            title03 = getResources().getString(R.string.swiss_07);
            desc03 = getResources().getString(R.string.swiss_07);
            gif03 = ExerciseImages.swissBallImage07;
            video03 = StringConstants.swissBallVideo07;

            title04 = getResources().getString(R.string.swiss_45);
            desc04 = getResources().getString(R.string.swiss_45);
            gif04 = ExerciseImages.swissBallImage45;
            video04 = StringConstants.swissBallVideo45;

            title05 = getResources().getString(R.string.swiss_45);
            desc05 = getResources().getString(R.string.swiss_45);
            gif05 = ExerciseImages.swissBallImage45;
            video05 = StringConstants.swissBallVideo45;

            title06 = getResources().getString(R.string.swiss_13);
            desc06 = getResources().getString(R.string.swiss_13);
            gif06 = ExerciseImages.swissBallImage13;
            video06 = StringConstants.swissBallVideo13;

            title07 = getResources().getString(R.string.swiss_14);
            desc07 = getResources().getString(R.string.swiss_14);
            gif07 = ExerciseImages.swissBallImage14;
            video07 = StringConstants.swissBallVideo14;

            title08 = getResources().getString(R.string.swiss_32);
            desc08 = getResources().getString(R.string.swiss_32);
            gif08 = ExerciseImages.swissBallImage32;
            video08 = StringConstants.swissBallVideo32;


            title09 = getResources().getString(R.string.swiss_34);
            desc09 = getResources().getString(R.string.swiss_34);
            gif09 = ExerciseImages.swissBallImage34;
            video09 = StringConstants.swissBallVideo34;


            title10 = getResources().getString(R.string.swiss_35);
            desc10 = getResources().getString(R.string.swiss_35);
            gif10 = ExerciseImages.swissBallImage35;
            video10 = StringConstants.swissBallVideo35;

            title11 = getResources().getString(R.string.swiss_36);
            desc11 = getResources().getString(R.string.swiss_36);
            gif11 = ExerciseImages.swissBallImage36;
            video11 = StringConstants.swissBallVideo36;


            title12 = getResources().getString(R.string.swiss_37);
            desc12 = getResources().getString(R.string.swiss_37);
            gif12 = ExerciseImages.swissBallImage37;
            video12 = StringConstants.swissBallVideo37;

            title13 = getResources().getString(R.string.swiss_38);
            desc13 = getResources().getString(R.string.swiss_38);
            gif13 = ExerciseImages.swissBallImage38;
            video13 = StringConstants.swissBallVideo38;


            title14 = getResources().getString(R.string.swiss_45);
            desc14 = getResources().getString(R.string.swiss_45);
            gif14 = ExerciseImages.swissBallImage45;
            video14 = StringConstants.swissBallVideo45;

            title15 = getResources().getString(R.string.swiss_47);
            desc15 = getResources().getString(R.string.swiss_47);
            gif15 = ExerciseImages.swissBallImage47;
            video15 = StringConstants.swissBallVideo47;

        }
        else if (swequip7[0]){

            // Five distinct exercises fill fifteen slots; the slot 1 to 7 pattern repeats from
            // slot 8, and slot 15 goes back to bosu_02.
            coachName = getResources().getString(R.string.bosu);

            title01 = getResources().getString(R.string.bosu_02);
            desc01 = getResources().getString(R.string.bosu_02);
            gif01 = ExerciseImages.bosuImage02;
            video01 = StringConstants.bosuVideo02;

            title02 = getResources().getString(R.string.bosu_05);
            desc02 = getResources().getString(R.string.bosu_05);
            gif02 = ExerciseImages.bosuImage05;
            video02 = StringConstants.bosuVideo05;

            title03 = getResources().getString(R.string.bosu_06);
            desc03 = getResources().getString(R.string.bosu_06);
            gif03 = ExerciseImages.bosuImage06;
            video03 = StringConstants.bosuVideo06;

            title04 = getResources().getString(R.string.bosu_19);
            desc04 = getResources().getString(R.string.bosu_19);
            gif04 = ExerciseImages.bosuImage19;
            video04 = StringConstants.bosuVideo19;

            title05 = getResources().getString(R.string.bosu_27);
            desc05 = getResources().getString(R.string.bosu_27);
            gif05 = ExerciseImages.bosuImage27;
            video05 = StringConstants.bosuVideo27;

            title06 = getResources().getString(R.string.bosu_27);
            desc06 = getResources().getString(R.string.bosu_27);
            gif06 = ExerciseImages.bosuImage27;
            video06 = StringConstants.bosuVideo27;

            title07 = getResources().getString(R.string.bosu_46);
            desc07 = getResources().getString(R.string.bosu_46);
            gif07 = ExerciseImages.bosuImage46;
            video07 = StringConstants.bosuVideo46;


            title08 = getResources().getString(R.string.bosu_02);
            desc08 = getResources().getString(R.string.bosu_02);
            gif08 = ExerciseImages.bosuImage02;
            video08 = StringConstants.bosuVideo02;


            title09 = getResources().getString(R.string.bosu_05);
            desc09 = getResources().getString(R.string.bosu_05);
            gif09 = ExerciseImages.bosuImage05;
            video09 = StringConstants.bosuVideo05;


            title10 = getResources().getString(R.string.bosu_06);
            desc10 = getResources().getString(R.string.bosu_06);
            gif10 = ExerciseImages.bosuImage06;
            video10 = StringConstants.bosuVideo06;

            title11 = getResources().getString(R.string.bosu_19);
            desc11 = getResources().getString(R.string.bosu_19);
            gif11 = ExerciseImages.bosuImage19;
            video11 = StringConstants.bosuVideo19;


            title12 = getResources().getString(R.string.bosu_27);
            desc12 = getResources().getString(R.string.bosu_27);
            gif12 = ExerciseImages.bosuImage27;
            video12 = StringConstants.bosuVideo27;

            title13 = getResources().getString(R.string.bosu_27);
            desc13 = getResources().getString(R.string.bosu_27);
            gif13 = ExerciseImages.bosuImage27;
            video13 = StringConstants.bosuVideo27;


            title14 = getResources().getString(R.string.bosu_46);
            desc14 = getResources().getString(R.string.bosu_46);
            gif14 = ExerciseImages.bosuImage46;
            video14 = StringConstants.bosuVideo46;

            title15 = getResources().getString(R.string.bosu_02);
            desc15 = getResources().getString(R.string.bosu_02);
            gif15 = ExerciseImages.bosuImage02;
            video15 = StringConstants.bosuVideo02;

        }

        text01.setText(title01);
        text02.setText(title02);
        text03.setText(title03);
        text04.setText(title04);
        text05.setText(title05);
        text06.setText(title06);
        text07.setText(title07);
        text08.setText(title08);
        text09.setText(title09);
        text10.setText(title10);
        text11.setText(title11);
        text12.setText(title12);
        text13.setText(title13);
        text14.setText(title14);
        text15.setText(title15);


        gifView01 = findViewById(R.id.gif01);
        // Glide ties each request to this activity's lifecycle and loads the gifNN string into its
        // view, so the image matches the equipment branch chosen above.
        Glide.with(this).load(gif01).into(gifView01);
        gifView02 = findViewById(R.id.gif02);
        Glide.with(this).load(gif02).into(gifView02);
        gifView03 = findViewById(R.id.gif03);
        Glide.with(this).load(gif03).into(gifView03);
        gifView04 = findViewById(R.id.gif04);
        Glide.with(this).load(gif04).into(gifView04);
        gifView05 = findViewById(R.id.gif05);
        Glide.with(this).load(gif05).into(gifView05);
        gifView06 = findViewById(R.id.gif06);
        Glide.with(this).load(gif06).into(gifView06);
        gifView07 = findViewById(R.id.gif07);
        Glide.with(this).load(gif07).into(gifView07);
        gifView08 = findViewById(R.id.gif08);
        Glide.with(this).load(gif08).into(gifView08);
        gifView09 = findViewById(R.id.gif09);
        Glide.with(this).load(gif09).into(gifView09);
        gifView10 = findViewById(R.id.gif10);
        Glide.with(this).load(gif10).into(gifView10);
        gifView11 = findViewById(R.id.gif11);
        Glide.with(this).load(gif11).into(gifView11);
        gifView12 = findViewById(R.id.gif12);
        Glide.with(this).load(gif12).into(gifView12);
        gifView13 = findViewById(R.id.gif13);
        Glide.with(this).load(gif13).into(gifView13);
        gifView14 = findViewById(R.id.gif14);
        Glide.with(this).load(gif14).into(gifView14);
        gifView15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(gifView15);

        reps01 =  findViewById(R.id.reps01);
        // Every row shows the same reps string; the value is per workout, not per exercise.
        reps01.setText(reps);
        reps02 =  findViewById(R.id.reps02);
        reps02.setText(reps);
        reps03 =  findViewById(R.id.reps03);
        reps03.setText(reps);
        reps04 =  findViewById(R.id.reps04);
        reps04.setText(reps);
        reps05 =  findViewById(R.id.reps05);
        reps05.setText(reps);
        reps06 =  findViewById(R.id.reps06);
        reps06.setText(reps);
        reps07 =  findViewById(R.id.reps07);
        reps07.setText(reps);
        reps08 =  findViewById(R.id.reps08);
        reps08.setText(reps);
        reps09 =  findViewById(R.id.reps09);
        reps09.setText(reps);
        reps10 =  findViewById(R.id.reps10);
        reps10.setText(reps);
        reps11 =  findViewById(R.id.reps11);
        reps11.setText(reps);
        reps12 =  findViewById(R.id.reps12);
        reps12.setText(reps);
        reps13 =  findViewById(R.id.reps13);
        reps13.setText(reps);
        reps14 =  findViewById(R.id.reps14);
        reps14.setText(reps);
        reps15 =  findViewById(R.id.reps15);
        reps15.setText(reps);


        row01 =  findViewById(R.id.layoutEjer01);

        // The listener reads the static slot fields when it is tapped, not when it is registered,
        // so it sends whatever values the fields hold at click time. The extra keys titulo, desc,
        // gif and video must match what DetailActCls reads.
        row01.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent01 = new Intent(Act08EfReps.this, DetailActCls.class);

                intent01.putExtra("titulo", title01);
                intent01.putExtra("desc",desc01);
                intent01.putExtra("gif",gif01);
                intent01.putExtra("video",video01);

                startActivity(intent01);
            }
        });

            // Same pattern as row01, reading the slot 2 fields.
            row02 = findViewById(R.id.layoutEjer02);
            row02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent02 = new Intent(Act08EfReps.this, DetailActCls.class);

                    intent02.putExtra("titulo", title02);
                    intent02.putExtra("desc", desc02);
                    intent02.putExtra("gif", gif02);
                    intent02.putExtra("video", video02);

                    startActivity(intent02);
                }
            });

        row03 =  findViewById(R.id.layoutEjer03);

        row03.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent03 = new Intent(Act08EfReps.this,DetailActCls.class);

                intent03.putExtra("titulo", title03);
                intent03.putExtra("desc",desc03);
                intent03.putExtra("gif",gif03);
                intent03.putExtra("video",video03);

                startActivity(intent03);
            }
        });

        // Slot 4; like every row, the listener builds a new Intent on each tap, so no extras carry
        // over between taps.
        row04 = findViewById(R.id.layoutEjer04);
        row04.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent04 = new Intent(Act08EfReps.this, DetailActCls.class);
                intent04.putExtra("titulo", title04);
                intent04.putExtra("desc", desc04);
                intent04.putExtra("gif", gif04);
                intent04.putExtra("video", video04);
                startActivity(intent04);
            }
        });

            row05 =  findViewById(R.id.layoutEjer05);
            row05.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Intent intent05 = new Intent(Act08EfReps.this, DetailActCls.class);
                    intent05.putExtra("titulo", title05);
                    intent05.putExtra("desc", desc05);
                    intent05.putExtra("gif", gif05);
                    intent05.putExtra("video", video05);
                    startActivity(intent05);
                }
            });

            row06 =  findViewById(R.id.layoutEjer06);
            row06.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent06 = new Intent(Act08EfReps.this, DetailActCls.class);
                    intent06.putExtra("titulo", title06);
                    intent06.putExtra("desc", desc06);
                    intent06.putExtra("gif", gif06);
                    intent06.putExtra("video", video06);
                    startActivity(intent06);
                }
            });

            row07 = findViewById(R.id.layoutEjer07);
            // Rows 7 to 15 follow the same pattern written on one line; each listener must name
            // its own slot's four fields, or a tap would open the wrong exercise.
            row07.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { Intent intent07 = new Intent(Act08EfReps.this, DetailActCls.class);intent07.putExtra("titulo", title07);intent07.putExtra("desc", desc07);intent07.putExtra("gif", gif07);intent07.putExtra("video", video07);startActivity(intent07); } });
            row08 = findViewById(R.id.layoutEjer08);
            row08.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { Intent intent08 = new Intent(Act08EfReps.this, DetailActCls.class);intent08.putExtra("titulo", title08);intent08.putExtra("desc", desc08);intent08.putExtra("gif", gif08);intent08.putExtra("video", video08);startActivity(intent08); } });
            row09 = findViewById(R.id.layoutEjer09);
            row09.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { Intent intent09 = new Intent(Act08EfReps.this, DetailActCls.class);intent09.putExtra("titulo", title09);intent09.putExtra("desc", desc09);intent09.putExtra("gif", gif09);intent09.putExtra("video", video09);startActivity(intent09); } });
            row10 = findViewById(R.id.layoutEjer10);
            row10.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { Intent intent10 = new Intent(Act08EfReps.this, DetailActCls.class);intent10.putExtra("titulo", title10);intent10.putExtra("desc", desc10);intent10.putExtra("gif", gif10);intent10.putExtra("video", video10);startActivity(intent10); } });
            row11 = findViewById(R.id.layoutEjer11);
            row11.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { Intent intent11 = new Intent(Act08EfReps.this, DetailActCls.class);intent11.putExtra("titulo", title11);intent11.putExtra("desc", desc11);intent11.putExtra("gif", gif11);intent11.putExtra("video", video11);startActivity(intent11); } });
            row12 = findViewById(R.id.layoutEjer12);
            row12.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { Intent intent12 = new Intent(Act08EfReps.this, DetailActCls.class);intent12.putExtra("titulo", title12);intent12.putExtra("desc", desc12);intent12.putExtra("gif", gif12);intent12.putExtra("video", video12);startActivity(intent12); } });
            row13 = findViewById(R.id.layoutEjer13);
            row13.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { Intent intent13 = new Intent(Act08EfReps.this, DetailActCls.class);intent13.putExtra("titulo", title13);intent13.putExtra("desc", desc13);intent13.putExtra("gif", gif13);intent13.putExtra("video", video13);startActivity(intent13); } });
            row14 = findViewById(R.id.layoutEjer14);
            row14.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { Intent intent14 = new Intent(Act08EfReps.this, DetailActCls.class);intent14.putExtra("titulo", title14);intent14.putExtra("desc", desc14);intent14.putExtra("gif", gif14);intent14.putExtra("video", video14);startActivity(intent14); } });
            row15 = findViewById(R.id.layoutEjer15);
            row15.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { Intent intent15 = new Intent(Act08EfReps.this, DetailActCls.class);intent15.putExtra("titulo", title15);intent15.putExtra("desc", desc15);intent15.putExtra("gif", gif15);intent15.putExtra("video", video15);startActivity(intent15); } });

            buttonClose = findViewById(R.id.buttonClose);
            // Goes through onBackPressed, so the close icon also finishes this screen and opens
            // MainActivity.
            buttonClose.setOnClickListener(new View.OnClickListener() { @Override  public void onClick(View view) { onBackPressed(); } });
            buttonMenu = findViewById(R.id.buttonMenu);
            // MenuDialog gets this activity as its context; the instance is not kept after the
            // click handler returns.
            buttonMenu.setOnClickListener(new View.OnClickListener() { @Override  public void onClick(View view) {MenuDialog menu = new MenuDialog (Act08EfReps.this); } });
            buttonInfo = findViewById(R.id.buttonInfo);
            // The InfoDialog constructor shows the sheet, so creating it is all a tap needs.
            buttonInfo.setOnClickListener(new View.OnClickListener() { @Override  public void onClick(View view) {InfoDialog infoDialog = new InfoDialog (Act08EfReps.this); } });

            // Passes the launch intent to onNewIntent; this class does not override that method,
            // so the inherited handling is what runs.
            onNewIntent(getIntent());

                // The check boxes are looked up last; resetCheckBoxes and checkAllChecked
                // dereference all fifteen, and the only paths to them are user taps on these boxes
                // and the dialog built by checkAllChecked, which can only happen after onCreate
                // returns.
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


                // every check change tests whether the whole workout is done
                checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(boolean isChecked) {

                        // The isChecked argument is ignored; checkAllChecked rereads all fifteen
                        // boxes, so checking them in any order works.
                        checkAllChecked();

                    }
                });

        // Boxes 2 to 15 get identical listeners, so whichever box is checked last triggers the
        // completion dialog.
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();

            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();

            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();

            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();

            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();

            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();

            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();

            }
        });

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();

            }
        });

        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();

            }
        });

        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();

            }
        });

        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();

            }
        });

        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();

            }
        });

        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();

            }
        });

        // Last of the fifteen identical listeners; a new slot would need its own box, field,
        // listener and a term in checkAllChecked and resetCheckBoxes.
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();

            }
        });

    }

    /**
     * The banner is destroyed before super.onDestroy so it releases its resources while the
     * activity is still valid; the null check covers the case where the posted load never ran.
     */
    @Override
    public void onDestroy() {
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
    }
    /**
     * The ad is paused before the superclass handles the pause, and onResume undoes this in the
     * opposite order.
     */
    @Override
    public void onPause() {
        if (adView2 != null) {
            adView2.pause();
        }
        super.onPause();
    }
    /**
     * super.onResume runs first, and the banner resumes only once the activity is back in the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView2 != null) {
            adView2.resume();
        }
    }


}
