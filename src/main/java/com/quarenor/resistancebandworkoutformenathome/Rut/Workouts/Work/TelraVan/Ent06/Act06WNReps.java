/*
 * Shows a fixed fifteen-exercise workout counted in repetitions. The description, level text,
 * repetition count and rest value come from boolean flags in the "Workout" preferences file.
 * onCreate fills public static title, description, GIF and video fields for each slot, renders the
 * rows, and wires each row to open DetailActCls with that slot's data. Every checkbox listener
 * calls checkAllDone, which builds FinalDialog only when all fifteen boxes are checked; that
 * dialog assigns the confetti view and drawable shape that showConfetti then uses. A banner ad is
 * created in loadAd after the container is laid out, and the lifecycle callbacks pause, resume and
 * destroy it once it exists.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent06;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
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

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Workout data lives in public static fields, so values from the most recent onCreate stay
 * readable by InfoDialog, FinalDialog and any other class in the same process, even after this
 * instance has finished.
 */
public class Act06WNReps extends AppCompatActivity {

    /* ADS */
    private FrameLayout adContainer;
    /**
     * Stays null until loadAd runs from the runnable posted in onCreate, which is why onPause,
     * onResume and onDestroy each check it before use.
     */
    private AdView adView;

    // Determine the screen width (less decorations) to use for the ad width.
    private AdSize computeAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // getWidth() returns 0 until the container has been through layout. onCreate posts loadAd
        // to the container so this normally runs after measurement, and the fallback below covers
        // the case where it has not.
        float adWidthPixels = adContainer.getWidth();
        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // The fallback is the full display width in pixels, taken from the same DisplayMetrics
            // that supplies the density.
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to density-independent pixels for the adaptive banner. Example: a 1080
        // px container at density 2.75 gives 1080 / 2.75 = 392.7, which the int cast truncates to
        // 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /* Shared PReferences */
    SharedPreferences prefs;
    /**
     * Looks up the preferences file on each call instead of caching it. Both isPrefTrue and
     * isSubscribedPref read from this file, which is separate from the "Workout" file stored in
     * the prefs field.
     */
    private SharedPreferences getPrefs() {
        return this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /* Shared PReferences */

    /* Contenido Rutina */

    public static String exercise1Title,
                  exercise2Title,
                  exercise3Title,
                  exercise4Title,
                  exercise5Title,
                  exercise6Title,
                  exercise7Title,
                  exercise8Title,
                  exercise9Title,
                  exercise10Title,
                  exercise11Title,
                  exercise12Title,
                  exercise13Title,
                  exercise14Title,
                  exercise15Title,
                  exercise1Desc,
                  exercise2Desc,
                  exercise3Desc,
                  exercise4Desc,
                  exercise5Desc,
                  exercise6Desc,
                  exercise7Desc,
                  exercise8Desc,
                  exercise9Desc,
                  exercise10Desc,
                  exercise11Desc,
                  exercise12Desc,
                  exercise13Desc,
                  exercise14Desc,
                  exercise15Desc,
                  exercise1Gif,
                  exercise2Gif,
                  exercise3Gif,
                  exercise4Gif,
                  exercise5Gif,
                  exercise6Gif,
                  exercise7Gif,
                  exercise8Gif,
                  exercise9Gif,
                  exercise10Gif,
                  exercise11Gif,
                  exercise12Gif,
                  exercise13Gif,
                  exercise14Gif,
                  exercise15Gif,
                  exercise1Video,
                  exercise2Video,
                  exercise3Video,
                  exercise4Video,
                  exercise5Video,
                  exercise6Video,
                  exercise7Video,
                  exercise8Video,
                  exercise9Video,
                  exercise10Video,
                  exercise11Video,
                  exercise12Video,
                  exercise13Video,
                  exercise14Video,
                  exercise15Video;

    /* CheckBox botones */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4,
            checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox10,
            checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    /* DEscripcion Workout */
    public static int titleRes, descRes, levelRes, imageRes, coachRes;
    /**
     * titleRes, descRes, levelRes, imageRes and coachRes hold resource ids; reps and rest hold
     * display text. All are assigned in onCreate and read later by InfoDialog and the row views.
     * reps, rest and levelRes are only assigned when one duration flag and one level flag are set.
     * Otherwise they keep the values from an earlier onCreate in the same process, or their
     * defaults (null or 0) on the first one.
     */
    public static String reps, rest;

    /**
     * Log tag for the SDK version line written in onCreate.
     */
    private static final String TAG = "MyActivity";


    /**
     * Both confetti fields start null and are assigned only inside FinalDialog's constructor.
     * showConfetti starts mKonfettiView and puts mDrawableShape in its shape list, so it relies on
     * a FinalDialog having been built first.
     */
    KonfettiView mKonfettiView = null;
    Shape.DrawableShape mDrawableShape = null;

    //Check if Purchase Item is done.
    public boolean isPrefTrue(String prefName) {
        // getBoolean returns the default false when the key was never written, so a missing key
        // reads as not set.
        return getPrefs().getBoolean(prefName, false);
    }

    /* Check isSubscribed */
    public boolean isSubscribedPref(String prefName) {
        // Performs the same lookup as isPrefTrue against the same file. onCreate combines both to
        // decide whether the ad container is visible.
        return getPrefs().getBoolean(prefName, false);
    }

    //Confetti Animation
    public void showConfetti() {
        // Emits for five seconds at 100 particles per second, about 500 pieces in total.
        EmitterConfig confettiConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // With a 360-degree spread the 90-degree angle makes no difference, and particles leave in
        // every direction. The emission line runs along the top edge from relative (0, 0) to (1,
        // 0), and speeds are drawn between 0 and 15. The shape list mixes squares, circles and the
        // logo shape set in FinalDialog.
        Party confettiParty = new PartyFactory(confettiConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(
                        Shape.Square.INSTANCE,
                        Shape.Circle.INSTANCE,
                        mDrawableShape))
                .colors(Arrays.asList(
                                0xfce18a,
                                0xff726d,
                                0xf4306d,
                                0xb48def))
                .setSpeedBetween(0.0f, 15.0f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();

        // Plays on the KonfettiView found in the latest FinalDialog's layout, so the burst appears
        // inside that dialog.
        mKonfettiView.start(confettiParty);
    }

    /**
     * Unchecks all fifteen boxes so the workout can be done again. If setChecked(false) notifies
     * the listeners, each call reaches checkAllDone, which finds an unchecked box and opens
     * nothing.
     */
    public void resetCheckBoxes(){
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
     * Every checkbox listener calls this, whether its box was checked or unchecked. It re-reads
     * all fifteen states each time rather than keeping a running count.
     */
    public void checkAllDone() {
        // The && chain stops at the first unchecked box, so the dialog path is reached only when
        // every box reports checked.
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
                checkBox15.isChecked() ) {

        // A new FinalDialog is built each time the condition holds. Unchecking one box and
        // checking it again therefore opens another dialog.
        new FinalDialog(Act06WNReps.this);
        }

    }

    /**
     * Does all of its work in the constructor: it builds and shows the completion dialog and
     * assigns the confetti fields on the enclosing activity. The instance itself is not kept.
     */
    public class FinalDialog {
        /**
         * Being a non-static inner class lets the constructor call resetCheckBoxes and
         * showConfetti and write mKonfettiView and mDrawableShape on the enclosing activity.
         */
        FinalDialog(Context context) {
            final Dialog mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(true);
            // The title bar is removed and the window background is transparent, so only the
            // layout's own shapes show. The window spans the full width, sizes to its content and
            // sits at the bottom, entering with the DialogAnimation style.
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mDialog.setContentView(R.layout.dialog_final);
            mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            mDialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tTittle = mDialog.findViewById(R.id.tTittle);
            // titleRes and descRes are the static ids assigned in onCreate, so the dialog reflects
            // the most recent onCreate.
            tTittle.setText(titleRes);

            TextView tDesc = mDialog.findViewById(R.id.tDesc);
            tDesc.setText(descRes);

            ImageView iTrofeo = mDialog.findViewById(R.id.trofeo);
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.breath);
            // The breath animation starts on the trophy while the dialog is being built, before
            // show() is called.
            iTrofeo.startAnimation(anim);

            Button buttonSalir = mDialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses only and leaves all fifteen boxes checked. The dialog reappears
                    // only after a box is unchecked and checked again.
                    mDialog.dismiss();
                }
            });

            Button buttonEstiramientos = mDialog.findViewById(R.id.buttonStretching);
            buttonEstiramientos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the cool-down screen from the dialog's context. It neither dismisses
                    // the dialog nor finishes this activity.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            Button buttonHacerlo = mDialog.findViewById(R.id.DoItAgain);
            buttonHacerlo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The boxes are reset before dismissing, so the list is back to empty when the
                    // dialog closes.
                    resetCheckBoxes();
                    mDialog.dismiss();
                }
            });

            ImageButton buttonShare = mDialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the text of the url_App string resource as plain text through a system
                    // chooser titled "Share with".
                    String appShare= context.getResources().getString(R.string.url_App);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, appShare);
                    context.startActivity(Intent.createChooser(shareIntent,"Share with"));

                }
            });

            //desde aqui confetti drawable
            Drawable drawable = ContextCompat.getDrawable(context,R.drawable.logo);
            // The second argument, true, asks Konfetti to tint the drawable with each particle's
            // color.
            mDrawableShape = new Shape.DrawableShape(drawable,true);

        // Overwrites the activity's field with this dialog's view, so showConfetti targets the
        // newest dialog.
        mKonfettiView = mDialog.findViewById(R.id.konfettiView);

            // Tap burst: 50 particles per second for five seconds, about 250 pieces, each living
            // 2000 ms.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // An angle of 270 with a 90-degree spread sends particles within 45 degrees either
            // side of 270. position(0, 0, 1, 0) spans the top edge, the same line showConfetti
            // uses, and speeds stay between 1 and 5.
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5.0f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f),mDrawableShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();


            // Each tap on the confetti view starts this same Party again. The automatic burst from
            // showConfetti uses its own, separate configuration.
            mKonfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mKonfettiView.start(party);
                }
            });
            //hasta aqui confetti drawable


            showConfetti();

            // showConfetti has already run using the fields assigned above, so the first burst is
            // under way as the dialog appears.
            mDialog.show();
        }
    }

    /**
     * Shows the workout summary sheet from the static title, description, reps and rest values.
     * Like FinalDialog, it does all its work in the constructor and uses the same bottom-anchored,
     * full-width window setup.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(true);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mDialog.setContentView(R.layout.dialog_info);
            mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            mDialog.getWindow().setGravity(Gravity.BOTTOM);


            TextView tTittle = mDialog.findViewById(R.id.textRutina);
            tTittle.setText(titleRes);

            TextView tDesc = mDialog.findViewById(R.id.textDesc);
            tDesc.setText(descRes);

            TextView tReps = mDialog.findViewById(R.id.textTimeEx);
            // reps and rest are Strings, so these calls set literal text rather than looking up
            // resource ids.
            tReps.setText(reps);

            TextView tRest = mDialog.findViewById(R.id.textTimeRest);
            tRest.setText(rest);

            TextView tTitleReps = mDialog.findViewById(R.id.tittle_time_reps);
            // The layout's label for the time field is replaced with the repetitions hint, and the
            // coach image below is set to the reps variant, matching the repetition counts shown.
            tTitleReps.setText(R.string.hint_reps);

            // Set Image
            ImageView ImgCoach = mDialog.findViewById(R.id.ImgCoach);
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOK = mDialog.findViewById(R.id.buttonOk);
            buttonOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });

            mDialog.show();

        }
    }

    @Override
    public void onBackPressed() {
        // finish() runs before WokoutsActTabs is started, so this screen leaves the back stack and
        // the tabs screen opens as a new activity. super.onBackPressed is not called, so the
        // default back handling does not run.
        finish();
        Intent intent = new Intent(Act06WNReps.this, WokoutsActTabs.class);
        startActivity(intent);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is locked before the layout is inflated.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_reps);

        // Writes the Mobile Ads SDK version to logcat under TAG.
        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback is empty, so nothing waits for initialization; loadAd runs
            // on its own schedule through the posted runnable.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Set the test device configuration.
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // This configuration is applied globally before loadAd builds any request, so later ad
        // requests from this process carry the listed test device id.
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the container. All four read false when
        // absent, so a fresh install shows it. The loadAd posted below runs in both branches.
        if (isSubscribedPref(SubsActivity.PREF_SUB_MONTHLY)|| isSubscribedPref(SubsActivity.PREF_SUB_YEARLY) || isSubscribedPref(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until after the container's first layout pass, so computeAdSize
        // can read a real width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
        /* ADS */

        //FETCH PREFERENCES
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // Each key reads false when missing. Durations are tested in the order 15, 20, 25 and
        // levels in the order 1, 2, 3, so when several flags are true the first in that order
        // wins.
        boolean min15 = prefs.getBoolean("15min", false);
        boolean min20 = prefs.getBoolean("20min", false);
        boolean min25 = prefs.getBoolean("25min", false);
        boolean level1 = prefs.getBoolean("level1", false);
        boolean level2 = prefs.getBoolean("level2", false);
        boolean level3 = prefs.getBoolean("level3", false);

        //Crear listado de ejercicios

        if (min15) {

            // Example: with 15min and level2 set, descRes becomes Desc_PorMusculo_15, levelRes
            // becomes levelMedio, reps becomes "15" and rest becomes "35". Within each duration,
            // each step up in level adds five reps and takes five off rest. A longer duration
            // never lowers either value.
            descRes = R.string.Desc_PorMusculo_15;

            // If a duration flag is set but no level flag, only descRes changes here; levelRes,
            // reps and rest keep their earlier values.
            if (level1) {
                levelRes = R.string.levelFacil;
                reps = "10";
                rest = "40";
            } else if (level2) {
                levelRes = R.string.levelMedio;
                reps = "15";
                rest = "35";
            } else if (level3) {
                levelRes = R.string.levelDificil;
                reps = "20";
                rest = "30";
            }
        } else if (min20) {
            descRes = R.string.Desc_PorMusculo_20;

            if (level1) {
                levelRes = R.string.levelFacil;
                reps = "15";
                rest = "50";
            } else if (level2) {
                levelRes = R.string.levelMedio;
                reps = "20";
                rest = "45";
            } else if (level3) {
                levelRes = R.string.levelDificil;
                reps = "25";
                rest = "40";
            }
        } else if (min25) {
            descRes = R.string.Desc_PorMusculo_25;

            if (level1) {
                levelRes = R.string.levelFacil;
                reps = "15";
                rest = "65";
            } else if (level2) {
                levelRes = R.string.levelMedio;
                reps = "20";
                rest = "60";
            } else if (level3) {
                levelRes = R.string.levelDificil;
                reps = "25";
                rest = "55";
            }
        }


        // Image, title and coach ids are fixed for this screen and do not depend on the
        // preferences.
        imageRes = R.drawable.clases_06;
        titleRes = R.string.clases_06;
        coachRes = R.string.coach_workout;

        //Set image and texts
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);


        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        TextView year = findViewById(R.id.level);
        year.setText(levelRes);

        /* TEXTOS Y VIDEOS */

        exercise1Title = getResources().getString(R.string.z11);
        // Each slot takes a title and description from string resources and a GIF and video value
        // from ExerciseImages and StringConstants. They are stored in the static fields that both
        // the row views and the click listeners read.
        exercise1Desc = getResources().getString(R.string.Desc_z11);
        exercise1Gif = ExerciseImages.exerciseImage11;
        exercise1Video = StringConstants.exerciseVideo11;

        exercise2Title = getResources().getString(R.string.z15);
        exercise2Desc = getResources().getString(R.string.Desc_z15);
        exercise2Gif = ExerciseImages.exerciseImage15;
        exercise2Video = StringConstants.exerciseVideo15;

        exercise3Title = getResources().getString(R.string.z17);
        exercise3Desc = getResources().getString(R.string.Desc_z17);
        exercise3Gif = ExerciseImages.exerciseImage17;
        exercise3Video = StringConstants.exerciseVideo17;

        exercise4Title = getResources().getString(R.string.z18);
        exercise4Desc = getResources().getString(R.string.Desc_z18);
        exercise4Gif = ExerciseImages.exerciseImage18;
        exercise4Video = StringConstants.exerciseVideo18;

        exercise5Title = getResources().getString(R.string.z21);
        exercise5Desc = getResources().getString(R.string.Desc_z21);
        exercise5Gif = ExerciseImages.exerciseImage21;
        exercise5Video = StringConstants.exerciseVideo21;

        exercise6Title = getResources().getString(R.string.z23);
        exercise6Desc = getResources().getString(R.string.Desc_z23);
        exercise6Gif = ExerciseImages.exerciseImage23;
        exercise6Video = StringConstants.exerciseVideo23;

        exercise7Title = getResources().getString(R.string.z34);
        exercise7Desc = getResources().getString(R.string.Desc_z34);
        exercise7Gif = ExerciseImages.exerciseImage34;
        exercise7Video = StringConstants.exerciseVideo34;

        exercise8Title = getResources().getString(R.string.z37);
        exercise8Desc = getResources().getString(R.string.Desc_z37);
        exercise8Gif = ExerciseImages.exerciseImage37;
        exercise8Video = StringConstants.exerciseVideo37;

        exercise9Title = getResources().getString(R.string.z40);
        exercise9Desc = getResources().getString(R.string.Desc_z40);
        exercise9Gif = ExerciseImages.exerciseImage40;
        exercise9Video = StringConstants.exerciseVideo40;

        exercise10Title = getResources().getString(R.string.z50);
        exercise10Desc = getResources().getString(R.string.Desc_z50);
        exercise10Gif = ExerciseImages.exerciseImage50;
        exercise10Video = StringConstants.exerciseVideo50;

        // Slots 11 to 15 reuse the resources of slots 1 to 5 (z11, z15, z17, z18, z21), so the
        // list runs the first five exercises a second time.
        exercise11Title = getResources().getString(R.string.z11);
        exercise11Desc = getResources().getString(R.string.Desc_z11);
        exercise11Gif = ExerciseImages.exerciseImage11;
        exercise11Video = StringConstants.exerciseVideo11;

        exercise12Title = getResources().getString(R.string.z15);
        exercise12Desc = getResources().getString(R.string.Desc_z15);
        exercise12Gif = ExerciseImages.exerciseImage15;
        exercise12Video = StringConstants.exerciseVideo15;

        exercise13Title = getResources().getString(R.string.z17);
        exercise13Desc = getResources().getString(R.string.Desc_z17);
        exercise13Gif = ExerciseImages.exerciseImage17;
        exercise13Video = StringConstants.exerciseVideo17;

        exercise14Title = getResources().getString(R.string.z18);
        exercise14Desc = getResources().getString(R.string.Desc_z18);
        exercise14Gif = ExerciseImages.exerciseImage18;
        exercise14Video = StringConstants.exerciseVideo18;


        exercise15Title = getResources().getString(R.string.z21);
        exercise15Desc = getResources().getString(R.string.Desc_z21);
        exercise15Gif = ExerciseImages.exerciseImage21;
        exercise15Video = StringConstants.exerciseVideo21;



        TextView text01 = findViewById(R.id.text01);
        // Row text views are filled in slot order; textNN shows exerciseNTitle.
        text01.setText(exercise1Title);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(exercise2Title);


        TextView text03 = findViewById(R.id.text03);
        text03.setText(exercise3Title);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(exercise4Title);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(exercise5Title);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(exercise6Title);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(exercise7Title);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(exercise8Title);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(exercise9Title);

        TextView text10 = findViewById(R.id.text10);
        text10.setText(exercise10Title);

        TextView text11 = findViewById(R.id.text11);
        text11.setText(exercise11Title);

        TextView text12 = findViewById(R.id.text12);
        text12.setText(exercise12Title);

        TextView text13 = findViewById(R.id.text13);
        text13.setText(exercise13Title);

        TextView text14 = findViewById(R.id.text14);
        text14.setText(exercise14Title);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(exercise15Title);

        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each GIF value into its view asynchronously. with(this) ties each request to
        // this activity's lifecycle.
        com.bumptech.glide.Glide.with(this).load(exercise1Gif).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exercise2Gif).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exercise3Gif).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exercise4Gif).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exercise5Gif).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exercise6Gif).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exercise7Gif).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exercise8Gif).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exercise9Gif).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exercise10Gif).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exercise11Gif).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exercise12Gif).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exercise13Gif).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exercise14Gif).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exercise15Gif).into(gif15);

        /* Repeticiones por ejercicio */
        TextView reps01 = findViewById(R.id.reps01);
        // Every row shows the same repetition count, chosen from the preference table above; it is
        // null on the first run in a process if no duration and level pair matched.
        reps01.setText(reps);

        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(reps);

        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(reps);

        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(reps);

        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(reps);

        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(reps);

        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(reps);

        TextView reps08 = findViewById(R.id.reps08);
        reps08.setText(reps);

        TextView reps09 = findViewById(R.id.reps09);
        reps09.setText(reps);

        TextView reps10= findViewById(R.id.reps10);
        reps10.setText(reps);

        TextView reps11= findViewById(R.id.reps11);
        reps11.setText(reps);

        TextView reps12= findViewById(R.id.reps12);
        reps12.setText(reps);

        TextView reps13= findViewById(R.id.reps13);
        reps13.setText(reps);

        TextView reps14= findViewById(R.id.reps14);
        reps14.setText(reps);

        TextView reps15= findViewById(R.id.reps15);
        reps15.setText(reps);

        /* OnClickListener descripcion ejercicios */

        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // Each layoutEjerNN is the tappable container for row NN and is wired to its own listener
        // below.
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Each row listener opens DetailActCls with the four extras titulo, desc, gif and video,
        // read from that slot's static fields at tap time. Rows 11 to 15 therefore open the same
        // content as rows 1 to 5.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( Act06WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);

            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( Act06WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);

            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( Act06WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);

            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( Act06WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( Act06WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( Act06WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);

            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( Act06WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);

            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( Act06WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);

            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( Act06WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( Act06WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( Act06WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( Act06WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( Act06WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( Act06WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( Act06WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        // Set OnClick
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Close goes through onBackPressed, so the button and the system back action both return
        // to WokoutsActTabs.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MenuDialog receives this activity as its context.
                new MenuDialog(Act06WNReps.this);
            }
        });

        /* OnClickWorkoutInfo */

        ImageView buttonInfo = findViewById(R.id.buttonInfo);

        // InfoDialog reads the statics assigned earlier in this method, so it shows the values
        // chosen for this run.
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InfoDialog(Act06WNReps.this);
            }
        });

        // The launch intent is passed to onNewIntent. This class does not override it, so the
        // AppCompatActivity implementation receives it.
        Intent intent = getIntent();
        onNewIntent(intent);


        // The checkbox fields are assigned only here. resetCheckBoxes and checkAllDone use all
        // fifteen, and both are reached only through these listeners or FinalDialog, which cannot
        // be built before this point.
        checkBox1 = (CircleCheckBox)findViewById(R.id.circle_check_box1);
        checkBox2 = (CircleCheckBox)findViewById(R.id.circle_check_box2);
        checkBox3 = (CircleCheckBox)findViewById(R.id.circle_check_box3);
        checkBox4 = (CircleCheckBox)findViewById(R.id.circle_check_box4);
        checkBox5 = (CircleCheckBox)findViewById(R.id.circle_check_box5);
        checkBox6 = (CircleCheckBox)findViewById(R.id.circle_check_box6);
        checkBox7 = (CircleCheckBox)findViewById(R.id.circle_check_box7);
        checkBox8 = (CircleCheckBox)findViewById(R.id.circle_check_box8);
        checkBox9 = (CircleCheckBox)findViewById(R.id.circle_check_box9);
        checkBox10 = (CircleCheckBox)findViewById(R.id.circle_check_box10);
        checkBox11 = (CircleCheckBox)findViewById(R.id.circle_check_box11);
        checkBox12 = (CircleCheckBox)findViewById(R.id.circle_check_box12);
        checkBox13 = (CircleCheckBox)findViewById(R.id.circle_check_box13);
        checkBox14 = (CircleCheckBox)findViewById(R.id.circle_check_box14);
        checkBox15 = (CircleCheckBox)findViewById(R.id.circle_check_box15);

        // Each listener ignores its checked argument and defers to checkAllDone, which re-reads
        // every box.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
               checkAllDone();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });

        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });

        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });

        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });

        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });

        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });

    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            // adView exists only once the posted loadAd has run. It is destroyed before
            // super.onDestroy, so the ad is released while the activity is still intact.
            adView.destroy();
        }
        super.onDestroy();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        // The ad resumes only after the activity itself has resumed.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        // The ad is paused before the activity's own pause runs.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Runs on the UI thread from the runnable posted in onCreate. Each call creates a fresh
     * AdView, replaces whatever the container held, sizes the view and starts the load.
     */
    private void loadAd() {

        // Create an ad.
        adView = new AdView(this);
        // The ad unit id and the size must both be set before loadAd is called on the view.
        adView.setAdUnitId("YOUR_AD_UNIT_ID");

        // Add the AdView to the view hierarchy. The view will have no size
        // until the ad is loaded.
        adContainer.removeAllViews();
        // removeAllViews clears any earlier AdView, so the container holds at most one. The new
        // view has no size until an ad arrives.
        adContainer.addView(adView);

        // Create an ad request.
        AdSize adSize = computeAdSize();
        // The size is computed after the view is attached and the container has been laid out, so
        // the adaptive banner gets the container width in dp.
        adView.setAdSize(adSize);
        // A request with default settings; the test device configuration set in onCreate applies
        // to it.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad.
        adView.loadAd(adRequest);
    }
}
