/*
 * Shows one fixed workout of fifteen exercises as a checklist. Each row has an animated preview, a
 * title and a repetition count that every row shares, and the screen can also carry an adaptive
 * banner ad. onCreate reads duration and difficulty flags from the "Workout" preferences to choose
 * the description, level label, repetition text and rest text, then fills the public static
 * exercise fields and binds them to the rows. Tapping a row opens DetailActCls with that row's
 * four values, and every check box change runs checkAllDone, which opens FinalDialog with confetti
 * once all fifteen are ticked. The banner is built by a runnable posted to its container and is
 * then paused, resumed and destroyed along with the activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent01;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.M3Act;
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

/**
 * Activity for a single workout. Most of its state lives in static fields that onCreate writes, so
 * any code reading them sees the values from the latest onCreate of this class.
 */
public class M3_1ActReps extends AppCompatActivity {

    /**
     * Holder for the banner. Its measured width sets the ad size, and it is hidden when a
     * subscription flag is set.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the runnable posted in onCreate calls loadAdBanner. That is why each
     * lifecycle method below checks it before use.
     */
    private AdView adView;

    /**
     * Fifteen slots of each kind, filled in onCreate, where slot n feeds row n's title, preview
     * and detail screen. Because they are static, all instances share them and they keep their
     * values after the activity is gone. repsText and restText hold the counts picked from the
     * duration and level flags and stay null until a matching flag pair has been seen.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5,
            exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11,
            exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15,
            exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5,
            exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11,
            exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15,
            exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5,
            exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11,
            exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15,
            exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5,
            exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11,
            exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15, repsText, restText;

    /**
     * Resource ids for the header image, title, description and level label, which the two dialogs
     * also read. descRes and levelRes keep their earlier value, 0 before any assignment, when no
     * matching flag is set.
     */
    public static int imageRes, titleRes, descRes, levelRes;
    /**
     * Handle to the "Workout" preference file. It is opened in onCreate and read only there.
     */
    SharedPreferences prefs;
    /**
     * One check box per exercise row, looked up in onCreate. uncheckAll and checkAllDone
     * dereference all fifteen, so they may only run after onCreate has assigned them.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8,
            checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;
    /**
     * Set by FinalDialog from the dialog's own layout. showConfetti draws on whichever view this
     * holds, so it stays null until a dialog has been built.
     */
    KonfettiView confettiView = null;
    /**
     * Confetti shape made from the logo drawable. FinalDialog creates it before showConfetti
     * includes it in the shape list.
     */
    Shape.DrawableShape confettiDrawable = null;

    /**
     * Works out an anchored adaptive banner size for the current orientation from the container
     * width in density-independent pixels.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // A container that is not yet laid out, or is GONE, reports width 0. In that case the full
        // screen width in pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp by dividing by the density and truncating. For example, 1080 px at
        // density 2.75 gives 392.7, which becomes 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the preference file that holds the subscription flags. Both flag methods read from it.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a new AdView, makes it the container's only child, then sizes and loads it. The size
     * is set before loadAd, and the container is in place before getAdSize reads its width.
     */
    private void loadAdBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Removes any earlier child so that repeated calls leave exactly one banner in the
        // container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Clears all fifteen rows. The "do it again" button in FinalDialog calls this.
     */
    public void uncheckAll() {
        checkBox1.setChecked(false); checkBox2.setChecked(false); checkBox3.setChecked(false); checkBox4.setChecked(false); checkBox5.setChecked(false);
        checkBox6.setChecked(false); checkBox7.setChecked(false); checkBox8.setChecked(false); checkBox9.setChecked(false); checkBox10.setChecked(false);
        checkBox11.setChecked(false); checkBox12.setChecked(false); checkBox13.setChecked(false); checkBox14.setChecked(false); checkBox15.setChecked(false);
    }

    /**
     * Returns the stored boolean for the key, or false when the key is absent. onCreate uses it
     * for PREF_SUB_ACTIVE.
     */
    public boolean isFlagEnabled(final String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * Performs the same lookup in the same file. onCreate uses it for the monthly, yearly and
     * lifetime keys.
     */
    public boolean isSubFlagEnabled(final String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * Starts a burst on the konfetti view last stored by FinalDialog. It must run after
     * confettiView and confettiDrawable have been set, which is the order FinalDialog follows.
     */
    public void showConfetti() {
        // 100 particles per second for 5 seconds, which comes to about 500 particles.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(
                                Shape.Square.INSTANCE,
                                Shape.Circle.INSTANCE,
                                confettiDrawable
                        ))
                        .colors(Arrays.asList(
                                0xFCE18A,
                                0xFF726D,
                                0xF4306D,
                                0xB48DEF
                        ))
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                        .build()
        );
    }

    /**
     * Runs after any check box change and opens FinalDialog only when all fifteen are checked.
     * Partial progress and unchecking do nothing, and each change that completes the set builds a
     * new dialog.
     */
    public void checkAllDone() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() &&
                checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() &&
                checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() &&
                checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            // The constructor builds and shows the dialog itself, and the returned reference is
            // not used afterwards.
            FinalDialog fin = new FinalDialog(M3_1ActReps.this);
        }
    }

    /**
     * Inner class so its buttons can call uncheckAll and it can write the activity's confetti
     * fields. All of its work happens in the constructor.
     */
    public class FinalDialog {
        FinalDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            // requestWindowFeature must come before setContentView, because Android rejects
            // feature requests once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // Full width with height fitted to content, anchored at the bottom and using the
            // DialogAnimation style for showing and hiding.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView txtTittle = dialog.findViewById(R.id.tTittle);
            // Shows the title and description ids that onCreate set for this workout.
            txtTittle.setText(titleRes);

            TextView txtDescription = dialog.findViewById(R.id.tDesc);
            txtDescription.setText(descRes);

            ImageView imgAward = dialog.findViewById(R.id.trofeo);
            Animation img_anim = AnimationUtils.loadAnimation(context, R.anim.breath);
            // The award image starts its breath animation as soon as the dialog is built.
            imgAward.startAnimation(img_anim);

            Button close = dialog.findViewById(R.id.buttonSalir);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Button btnStretching = dialog.findViewById(R.id.buttonStretching);
            btnStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen without dismissing this dialog.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            Button btnDoItAgain = dialog.findViewById(R.id.DoItAgain);
            btnDoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every row before dismissing so the checklist starts over.
                    uncheckAll();
                    dialog.dismiss();
                }
            });

            ImageButton shareButton = dialog.findViewById(R.id.buttonShare);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the app link string as plain text through the system chooser titled
                    // "Share with".
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT,
                            context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(intent, "Share with"));
                }
            });

            // Creates the logo shape and finds the konfetti view before showConfetti is called
            // further down, since that method reads both fields.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiDrawable = new Shape.DrawableShape(drawable, true);
            confettiView = dialog.findViewById(R.id.konfettiView);
            // Settings for the tap burst: 50 per second for 5 seconds gives about 250 particles,
            // aimed at 270 degrees with 90 degrees of spread, each living 2000 ms.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // Each tap on the confetti view replays the same Party object.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // Fires the opening burst with showConfetti's settings, not with the tap party built
            // above.
            showConfetti();

            dialog.show();
        }
    }

    /**
     * Bottom sheet that shows the workout header together with the repetition and rest values
     * chosen in onCreate. Like FinalDialog, it does all its work in the constructor.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView txtTittle = dialog.findViewById(R.id.textRutina);
            txtTittle.setText(titleRes);

            TextView txtDescription = dialog.findViewById(R.id.textDesc);
            txtDescription.setText(descRes);

            TextView txtTimeEx = dialog.findViewById(R.id.textTimeEx);
            // If no duration and level pair has ever matched, repsText and restText are still
            // null, and TextView then shows empty text.
            txtTimeEx.setText(repsText);

            TextView txtTimeRest = dialog.findViewById(R.id.textTimeRest);
            txtTimeRest.setText(restText);

            TextView txtCoach = dialog.findViewById(R.id.textCoach);
            // The coach label, hint and image are fixed for this repetition-based screen.
            txtCoach.setText(R.string.sinEquipo);

            TextView txtHint = dialog.findViewById(R.id.tittle_time_reps);
            txtHint.setText(R.string.hint_reps);

            ImageView imgAward = dialog.findViewById(R.id.ImgCoach);
            imgAward.setImageResource(R.drawable.ic_coach_reps);

            Button close = dialog.findViewById(R.id.buttonOk);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes this screen and then starts M3Act explicitly, so back always lands on M3Act
        // whatever the back stack holds.
        finish();
        startActivity(new Intent(M3_1ActReps.this, M3Act.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing waits for initialization and the banner
        // load goes ahead regardless.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Applies these test device ids to all later ad requests.
        RequestConfiguration.Builder requestConfiguration = new RequestConfiguration.Builder();
        requestConfiguration.setTestDeviceIds(Arrays.asList("ABCDEF012345"));
        MobileAds.setRequestConfiguration(requestConfiguration.build());

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four flags being true hides the container. Each is read with false as the
        // default, so a missing key counts as not subscribed.
        if (isSubFlagEnabled(com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity.PREF_SUB_MONTHLY)||isSubFlagEnabled(com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity.PREF_SUB_YEARLY) ||isSubFlagEnabled(com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity.PREF_SUB_LIFETIME)||isFlagEnabled(com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posted so loadAdBanner runs after the first layout pass, when the container can report a
        // width. The post happens in both branches.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAdBanner();
            }
        });

        prefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // Each flag is wrapped in a one-element array but is only read within this method.
        final boolean[] m15min = {prefs.getBoolean("15min", false)};
        final boolean[] m20min = {prefs.getBoolean("20min", false)};
        final boolean[] m25min = {prefs.getBoolean("25min", false)};
        final boolean[] lLevel1 = {prefs.getBoolean("level1", false)};
        final boolean[] lLevel2 = {prefs.getBoolean("level2", false)};
        final boolean[] lLevel3 = {prefs.getBoolean("level3", false)};

        // The duration is decided first, where the first true flag wins in the order 15, 20, 25.
        // The level is decided next, in the order 1, 2, 3. Within each duration, repetitions rise
        // by 5 per level and rest falls by 5. For example, 20min with level2 gives
        // Desc_PorMusculo_20, "20" repetitions and "45" rest. With no duration flag, none of these
        // four fields change, and with a duration but no level flag, only descRes changes.
        if (m15min[0]) {
            descRes = R.string.Desc_PorMusculo_15;
            if (lLevel1[0]) {
                levelRes = R.string.levelFacil;
                repsText = "10";
                restText = "40";
            } else if (lLevel2[0]) {
                levelRes = R.string.levelMedio;
                repsText = "15";
                restText = "35";
            } else if (lLevel3[0]) {
                levelRes = R.string.levelDificil;
                repsText = "20";
                restText = "30";
            }
          } else if (m20min[0]) {
            descRes = R.string.Desc_PorMusculo_20;
            if (lLevel1[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "50";
            } else if (lLevel2[0]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "45";
            } else if (lLevel3[0]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "40";
            }
        } else if (m25min[0]) {
            descRes = R.string.Desc_PorMusculo_25;
            if (lLevel1[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "65";
            } else if (lLevel2[0]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "60";
            } else if (lLevel3[0]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "55";
            }
        }

        // The header image and title are fixed for this workout and do not depend on the flags.
        imageRes = R.drawable.hiit_07;
        titleRes = R.string.musculo_12;

        final ImageView mImage = findViewById(R.id.image);
        mImage.setImageResource(imageRes);

        final TextView mtext01 = findViewById(R.id.titulo); mtext01.setText(titleRes);
        final TextView mtext02 = findViewById(R.id.desc); mtext02.setText(descRes);
        // Shows whatever levelRes holds after the selection above.
        final TextView mtext03 = findViewById(R.id.level); mtext03.setText(levelRes);

        // Slot order here sets the list order. Titles and descriptions are resolved to strings
        // now, while previews and videos come from the static constant classes.
        exerciseTitle1 = getResources().getString(R.string.z04);
        exerciseDesc1 = getResources().getString(R.string.Desc_z04);
        exerciseGif1 = ExerciseImages.exerciseImage04;
        exerciseVideo1 = StringConstants.exerciseVideo04;
        exerciseTitle2 = getResources().getString(R.string.z05);
        exerciseDesc2 = getResources().getString(R.string.Desc_z05);
        exerciseGif2 = ExerciseImages.exerciseImage05;
        exerciseVideo2 = StringConstants.exerciseVideo05;
        exerciseTitle3 = getResources().getString(R.string.z06);
        exerciseDesc3 = getResources().getString(R.string.Desc_z06);
        exerciseGif3 = ExerciseImages.exerciseImage06;
        exerciseVideo3 = StringConstants.exerciseVideo06;
        exerciseTitle4 = getResources().getString(R.string.z08);
        exerciseDesc4 = getResources().getString(R.string.Desc_z08);
        exerciseGif4 = ExerciseImages.exerciseImage08;
        exerciseVideo4 = StringConstants.exerciseVideo08;
        exerciseTitle5 = getResources().getString(R.string.z09);
        exerciseDesc5 = getResources().getString(R.string.Desc_z09);
        exerciseGif5 = ExerciseImages.exerciseImage09;
        exerciseVideo5 = StringConstants.exerciseVideo09;
        exerciseTitle6 = getResources().getString(R.string.z10);
        exerciseDesc6 = getResources().getString(R.string.Desc_z10);
        exerciseGif6 = ExerciseImages.exerciseImage10;
        exerciseVideo6 = StringConstants.exerciseVideo10;
        exerciseTitle7 = getResources().getString(R.string.z12);
        exerciseDesc7 = getResources().getString(R.string.Desc_z12);
        exerciseGif7 = ExerciseImages.exerciseImage12;
        exerciseVideo7 = StringConstants.exerciseVideo12;
        exerciseTitle8 = getResources().getString(R.string.z13);
        exerciseDesc8 = getResources().getString(R.string.Desc_z13);
        exerciseGif8 = ExerciseImages.exerciseImage13;
        exerciseVideo8 = StringConstants.exerciseVideo13;
        exerciseTitle9 = getResources().getString(R.string.z14);
        exerciseDesc9 = getResources().getString(R.string.Desc_z14);
        exerciseGif9 = ExerciseImages.exerciseImage14;
        exerciseVideo9 = StringConstants.exerciseVideo14;
        exerciseTitle10 = getResources().getString(R.string.z15);
        exerciseDesc10 = getResources().getString(R.string.Desc_z15);
        exerciseGif10 = ExerciseImages.exerciseImage15;
        exerciseVideo10 = StringConstants.exerciseVideo15;
        exerciseTitle11 = getResources().getString(R.string.z76);
        exerciseDesc11 = getResources().getString(R.string.Desc_z76);
        exerciseGif11 = ExerciseImages.exerciseImage76;
        exerciseVideo11 = StringConstants.exerciseVideo76;
        exerciseTitle12 = getResources().getString(R.string.z77);
        exerciseDesc12 = getResources().getString(R.string.Desc_z77);
        exerciseGif12 = ExerciseImages.exerciseImage77;
        exerciseVideo12 = StringConstants.exerciseVideo77;
        exerciseTitle13 = getResources().getString(R.string.z78);
        exerciseDesc13 = getResources().getString(R.string.Desc_z78);
        exerciseGif13 = ExerciseImages.exerciseImage78;
        exerciseVideo13 = StringConstants.exerciseVideo78;
        exerciseTitle14 = getResources().getString(R.string.z79);
        exerciseDesc14 = getResources().getString(R.string.Desc_z79);
        exerciseGif14 = ExerciseImages.exerciseImage79;
        exerciseVideo14 = StringConstants.exerciseVideo79;
        exerciseTitle15 = getResources().getString(R.string.z45);
        exerciseDesc15 = getResources().getString(R.string.Desc_z45);
        exerciseGif15 = ExerciseImages.exerciseImage45;
        exerciseVideo15 = StringConstants.exerciseVideo45;

        // Row n's title view gets slot n's title.
        final TextView mtitle1 = findViewById(R.id.text01); mtitle1.setText(exerciseTitle1);
        final TextView mtitle2 = findViewById(R.id.text02); mtitle2.setText(exerciseTitle2);
        final TextView mtitle3 = findViewById(R.id.text03); mtitle3.setText(exerciseTitle3);
        final TextView mtitle4 = findViewById(R.id.text04); mtitle4.setText(exerciseTitle4);
        final TextView mtitle5 = findViewById(R.id.text05); mtitle5.setText(exerciseTitle5);
        final TextView mtitle6 = findViewById(R.id.text06); mtitle6.setText(exerciseTitle6);
        final TextView mtitle7 = findViewById(R.id.text07); mtitle7.setText(exerciseTitle7);
        final TextView mtitle8 = findViewById(R.id.text08); mtitle8.setText(exerciseTitle8);
        final TextView mtitle9 = findViewById(R.id.text09); mtitle9.setText(exerciseTitle9);
        final TextView mtitle10 = findViewById(R.id.text10); mtitle10.setText(exerciseTitle10);
        final TextView mtitle11 = findViewById(R.id.text11); mtitle11.setText(exerciseTitle11);
        final TextView mtitle12 = findViewById(R.id.text12); mtitle12.setText(exerciseTitle12);
        final TextView mtitle13 = findViewById(R.id.text13); mtitle13.setText(exerciseTitle13);
        final TextView mtitle14 = findViewById(R.id.text14); mtitle14.setText(exerciseTitle14);
        final TextView mtitle15 = findViewById(R.id.text15); mtitle15.setText(exerciseTitle15);

        // Glide loads each preview into its GifImageView. The request is tied to this activity's
        // lifecycle through Glide.with(this).
        GifImageView gifImage01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gifImage01);
        GifImageView gifImage02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gifImage02);
        GifImageView gifImage03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gifImage03);
        GifImageView gifImage04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gifImage04);
        GifImageView gifImage05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gifImage05);
        GifImageView gifImage06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gifImage06);
        GifImageView gifImage07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gifImage07);
        GifImageView gifImage08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gifImage08);
        GifImageView gifImage09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gifImage09);
        GifImageView gifImage10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifImage10);
        GifImageView gifImage11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifImage11);
        GifImageView gifImage12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifImage12);
        GifImageView gifImage13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifImage13);
        GifImageView gifImage14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifImage14);
        GifImageView gifImage15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifImage15);

        // Every row shows the same repsText chosen from the flags.
        final TextView mreps1 = findViewById(R.id.reps01); mreps1.setText(repsText);
        final TextView mreps2 = findViewById(R.id.reps02); mreps2.setText(repsText);
        final TextView mreps3 = findViewById(R.id.reps03); mreps3.setText(repsText);
        final TextView mreps4 = findViewById(R.id.reps04); mreps4.setText(repsText);
        final TextView mreps5 = findViewById(R.id.reps05); mreps5.setText(repsText);
        final TextView mreps6 = findViewById(R.id.reps06); mreps6.setText(repsText);
        final TextView mreps7 = findViewById(R.id.reps07); mreps7.setText(repsText);
        final TextView mreps8 = findViewById(R.id.reps08); mreps8.setText(repsText);
        final TextView mreps9 = findViewById(R.id.reps09); mreps9.setText(repsText);
        final TextView mreps10 = findViewById(R.id.reps10); mreps10.setText(repsText);
        final TextView mreps11 = findViewById(R.id.reps11); mreps11.setText(repsText);
        final TextView mreps12 = findViewById(R.id.reps12); mreps12.setText(repsText);
        final TextView mreps13 = findViewById(R.id.reps13); mreps13.setText(repsText);
        final TextView mreps14 = findViewById(R.id.reps14); mreps14.setText(repsText);
        final TextView mreps15 = findViewById(R.id.reps15); mreps15.setText(repsText);

        // Row containers whose tap opens that row's detail screen.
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

        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the static fields when the row is tapped, so the values are those from the
                // latest onCreate.
                Intent intent = new Intent(M3_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                M3_1ActReps.this.startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M3_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                M3_1ActReps.this.startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M3_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                M3_1ActReps.this.startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M3_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                M3_1ActReps.this.startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M3_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                M3_1ActReps.this.startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M3_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                M3_1ActReps.this.startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M3_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                M3_1ActReps.this.startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M3_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                M3_1ActReps.this.startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M3_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                M3_1ActReps.this.startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M3_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                M3_1ActReps.this.startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M3_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                M3_1ActReps.this.startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M3_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                M3_1ActReps.this.startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M3_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                M3_1ActReps.this.startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M3_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                M3_1ActReps.this.startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M3_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                M3_1ActReps.this.startActivity(intent);
            }
        });

        // The close icon goes through onBackPressed, so it follows the same path back to M3Act.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { onBackPressed(); }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor does the work and the reference is discarded.
                MenuDialog dialog = new MenuDialog(com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent01.M3_1ActReps.this);
            } });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { InfoDialog info = new InfoDialog(com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent01.M3_1ActReps.this); } });

        onNewIntent(getIntent());

        // All fifteen boxes are assigned before any listener is registered, because checkAllDone
        // reads every box on each change.
        checkBox1 = findViewById(R.id.circle_check_box1); checkBox2 = findViewById(R.id.circle_check_box2); checkBox3 = findViewById(R.id.circle_check_box3); checkBox4 = findViewById(R.id.circle_check_box4); checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6); checkBox7 = findViewById(R.id.circle_check_box7); checkBox8 = findViewById(R.id.circle_check_box8); checkBox9 = findViewById(R.id.circle_check_box9); checkBox10 = findViewById(R.id.circle_check_box10);
        checkBox11 = findViewById(R.id.circle_check_box11); checkBox12 = findViewById(R.id.circle_check_box12); checkBox13 = findViewById(R.id.circle_check_box13); checkBox14 = findViewById(R.id.circle_check_box14); checkBox15 = findViewById(R.id.circle_check_box15);

        // Every box runs the same completion check, whatever its new status is.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean status) { checkAllDone();}
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean status) { checkAllDone();}
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean status) { checkAllDone();}
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean status) { checkAllDone();}
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean status) { checkAllDone();}
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean status) { checkAllDone();}
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean status) { checkAllDone();}
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean status) { checkAllDone();}
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean status) { checkAllDone();}
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean status) { checkAllDone();}
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean status) { checkAllDone();}
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean status) { checkAllDone();}
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean status) { checkAllDone();}
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean status) { checkAllDone();}
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean status) { checkAllDone();}
        });
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // adView is null when the posted runnable never ran, so destroy is guarded.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        super.onResume();
        // onResume can run before the posted runnable has created the banner, so adView may still
        // be null here.
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        // Pauses the banner before the superclass handles the pause, mirroring onResume, which
        // resumes it afterwards.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
}
