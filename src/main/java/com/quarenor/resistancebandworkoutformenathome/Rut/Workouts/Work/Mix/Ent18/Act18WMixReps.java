/*
 * Shows a fixed workout of fifteen resistance-band and other exercises, each done for a number of
 * reps, and tracks which ones are finished. onCreate reads duration and level flags from the
 * Workout preferences file to choose the description, level label, rep count and rest time. It
 * then fills fifteen rows with a title, an animated image and the rep count, and wires each row to
 * open DetailActCls with that exercise's extras. Each check box listener calls onAllChecked, which
 * opens FinalDialog once all fifteen are checked; FinalDialog sets the confetti view and shape
 * that showConfetti needs. A banner ad loads after layout, its container is hidden when any of
 * four subscription flags reads true, and the AdView follows the activity's resume, pause and
 * destroy calls.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent18;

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

import nl.dionsegijn.konfetti.xml.KonfettiView;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Most screen data lives in static fields so the inner dialog classes and click listeners can read
 * it directly. Being static, these values are shared by every instance of this activity and keep
 * them after it finishes, until the next onCreate overwrites them.
 */
public class Act18WMixReps extends AppCompatActivity {
    /**
     * Holds the banner. It is found in onCreate and read by getAdSize for its measured width, so
     * it must be set before the posted ad load runs.
     */
    private FrameLayout adContainer;
    /**
     * Null until loadBannerAd runs from the posted runnable, which is why onResume, onPause and
     * onDestroy check it first.
     */
    private AdView adView;
    /**
     * Resource ids for the header and the dialogs; titleRes and descRes also feed InfoDialog and
     * FinalDialog. descRes and levelRes keep their previous value, 0 on a first run, when no
     * matching duration or level flag is set.
     */
    public static int titleRes;
    public static int descRes;
    public static int levelRes;
    public static int coachRes;

    /**
     * Drawable shown in the header image; onCreate sets it to a fixed drawable.
     */
    public static int imageRes;

    /**
     * Fifteen parallel slots: slot NN of the title, description, image and video groups describes
     * the same exercise, shown in row NN and sent together to the detail screen.
     */
    public static String exerciseTitle01;
    public static String exerciseTitle02;
    public static String exerciseTitle03;
    public static String exerciseTitle04;
    public static String exerciseTitle05;
    public static String exerciseTitle06;
    public static String exerciseTitle07;
    public static String exerciseTitle08;
    public static String exerciseTitle09;
    public static String exerciseTitle10;
    public static String exerciseTitle11;
    public static String exerciseTitle12;
    public static String exerciseTitle13;
    public static String exerciseTitle14;
    public static String exerciseTitle15;

    /**
     * Descriptions 01 to 08 are filled from the same string resource as their titles; 09 to 15
     * come from separate description resources.
     */
    public static String exerciseDesc01;
    public static String exerciseDesc02;
    public static String exerciseDesc03;
    public static String exerciseDesc04;
    public static String exerciseDesc05;
    public static String exerciseDesc06;
    public static String exerciseDesc07;
    public static String exerciseDesc08;
    public static String exerciseDesc09;
    public static String exerciseDesc10;
    public static String exerciseDesc11;
    public static String exerciseDesc12;
    public static String exerciseDesc13;
    public static String exerciseDesc14;
    public static String exerciseDesc15;

    /**
     * Image sources from ExerciseImages, handed both to Glide for the row preview and to the
     * detail screen under the gif extra.
     */
    public static String exerciseGif01;
    public static String exerciseGif02;
    public static String exerciseGif03;
    public static String exerciseGif04;
    public static String exerciseGif05;
    public static String exerciseGif06;
    public static String exerciseGif07;
    public static String exerciseGif08;
    public static String exerciseGif09;
    public static String exerciseGif10;
    public static String exerciseGif11;
    public static String exerciseGif12;
    public static String exerciseGif13;
    public static String exerciseGif14;
    public static String exerciseGif15;

    /**
     * Video values copied from StringConstants and only forwarded to the detail screen under the
     * video extra.
     */
    public static String exerciseVideo01;
    public static String exerciseVideo02;
    public static String exerciseVideo03;
    public static String exerciseVideo04;
    public static String exerciseVideo05;
    public static String exerciseVideo06;
    public static String exerciseVideo07;
    public static String exerciseVideo08;
    public static String exerciseVideo09;
    public static String exerciseVideo10;
    public static String exerciseVideo11;
    public static String exerciseVideo12;
    public static String exerciseVideo13;
    public static String exerciseVideo14;
    public static String exerciseVideo15;
    /**
     * Rep count as text, shown in all fifteen rows and in InfoDialog. It stays null until a
     * duration and level pair matches in onCreate.
     */
    public static String reps;
    /**
     * Rest time as text, shown only in InfoDialog and chosen alongside reps.
     */
    public static String rest;

    /**
     * Points to the Workout preferences file that holds the duration and level flags, not the
     * subscription file returned by getPrefs.
     */
    SharedPreferences prefs;


    /**
     * Taken from the FinalDialog layout when that dialog is built. showConfetti starts on it, so
     * it stays null until the first FinalDialog is created.
     */
    KonfettiView konfettiView = null;
    /**
     * Confetti shape built from the logo drawable inside FinalDialog, then used by both the
     * automatic burst in showConfetti and the tap burst.
     */
    Shape.DrawableShape confettiRenderer = null;


    /**
     * Computes an anchored adaptive banner size from the container width in density-independent
     * pixels; the ads SDK picks the matching height for the current orientation.
     */
    private AdSize getAdSize() {
        // Display metrics supply both the density for the dp conversion and the fallback screen
        // width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // A container that has not been laid out yet reports width 0, so the full screen width is
        // used instead.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp: a 1080 px wide container at density 2.75 gives 392.7, which the
        // cast truncates to 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Opens the private preferences file holding the subscription flags that isFlagSet and
     * isFlagEnabled read.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Creates a fresh AdView, makes it the container's only child, sizes it and requests an ad. It
     * is called once, from the runnable posted in onCreate.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing first keeps a single banner in the container even if this method runs again.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size comes from the container's current width, which is normally measured by the
        // time the posted runnable runs; if it is not, getAdSize falls back to the screen width.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd returns at once, and the AdView shows the ad when the request completes.
        adView.loadAd(adRequest);
    }

    /**
     * Completion marks for rows 1 to 15, bound at the end of onCreate; resetCheckBoxes and
     * onAllChecked expect all fifteen to be assigned.
     */
    CircleCheckBox checkBox1;
    CircleCheckBox checkBox2;
    CircleCheckBox checkBox3;
    CircleCheckBox checkBox4;
    CircleCheckBox checkBox5;
    CircleCheckBox checkBox6;
    CircleCheckBox checkBox7;
    CircleCheckBox checkBox8;
    CircleCheckBox checkBox9;
    CircleCheckBox checkBox10;
    CircleCheckBox checkBox11;
    CircleCheckBox checkBox12;
    CircleCheckBox checkBox13;
    CircleCheckBox checkBox14;
    CircleCheckBox checkBox15;

    /**
     * Unchecks all fifteen marks so the workout can be done again; the FinalDialog repeat button
     * calls it.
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
     * Reads a boolean from the subscription preferences, false when the key is absent, so a
     * missing flag counts as not subscribed.
     */
    public boolean isFlagSet(String flagKey) {
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(flagKey, false);
    }
    /**
     * Performs the same read as isFlagSet; onCreate uses both for the subscription flags.
     */
    public boolean isFlagEnabled(String flagKey) {
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(flagKey, false);
    }
    /**
     * Starts a five-second confetti burst on konfettiView that includes the logo shape. It depends
     * on FinalDialog having set konfettiView and confettiRenderer, and FinalDialog calls it right
     * after setting them.
     */
    public void showConfetti() {
        // Emits 100 particles per second for 5 seconds, about 500 particles in all.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // Angle 90 with a 360 degree spread throws particles in every direction at speeds from 0
        // to 15. They start from points along the whole top edge, relative x 0.0 to 1.0 at y 0.0,
        // and mix squares, circles and the logo shape in the four listed colors.
        konfettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiRenderer}))
                        .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815))
                        .setSpeedBetween(0.0f, 15f)
                        .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                        .build()
        );
    }


    /**
     * Tests all fifteen marks on each listener call and builds FinalDialog only when every one is
     * checked. Unchecking a mark just makes the test fail. The dialog shows itself from its
     * constructor, so the local reference is not used afterwards.
     */
    public void onAllChecked() {
        // Verifica si todos los CheckBox han sido marcados
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            // Muestra un diálogo si todos los CheckBox han sido marcados
            FinalDialog dialogo = new FinalDialog(this);
        }
    }

    /**
     * Bottom-sheet dialog showing the workout title, description, rep count and rest time. Like
     * FinalDialog, it builds, fills and shows itself entirely in its constructor, reading the
     * static fields at that moment.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // Must come before setContentView, because the platform rejects window feature
            // requests once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background leaves only the layout's own background visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full width, content height, pinned to the bottom of the screen with the shared
            // dialog animation style.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // setText is given resource ids here, so these lines depend on onCreate having set
            // titleRes and descRes.
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // reps and rest are strings chosen in onCreate from the duration and level flags, for
            // example 15 and 35 for the 15-minute medium setting.
            textTimeEx.setText(reps);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(rest);
            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            // Relabels the time field as a rep field because this screen counts reps.
            tittle_time_reps.setText(R.string.hint_reps);
            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            // Only dismisses; because the dialog is cancelable, the back button also closes it.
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
     * Completion dialog shown when all fifteen marks are checked. It animates a trophy and offers
     * close, cool-down, repeat and share actions. It also stores the confetti view and shape in
     * the activity fields, fires showConfetti and then shows itself.
     */
    public class FinalDialog {
        FinalDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Title and description use the same static resource ids as the screen header, so the
            // dialog names the workout just finished.
            TextView tTittle = dialog.findViewById(R.id.tTittle);
            tTittle.setText(titleRes);
            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(descRes);
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // Carga la animación
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.breath);
            // Inicia la animación en la vista
            trofeo.startAnimation(anim);

            // Closing leaves every mark checked, so the list still shows as complete.
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Uses the dialog's context, this activity, to open the cool-down screen without
            // dismissing the dialog or finishing the activity.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, CoolDownAct.class);
                    context.startActivity(i);

                }
            });

            // Clears all marks, then dismisses, so the workout list starts over from empty.
            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resetCheckBoxes( );
                    dialog.dismiss();
                }
            });

            // Sends the url_App string resource as plain text through the system chooser.
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    String shareMessage = context.getResources().getString(R.string.url_App);
                    share.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    context.startActivity(Intent.createChooser(share, "Share with"));
                }
            });

            // The logo drawable becomes a confetti shape. It is stored in the activity field
            // because showConfetti, a method of the outer class, reads it from there.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiRenderer = new Shape.DrawableShape(drawable, true);
            // Looked up in the dialog's layout, not the activity's, so the confetti is drawn
            // inside the dialog.
            konfettiView = dialog.findViewById(R.id.konfettiView);
            // The tap burst emits 50 particles per second for 5 seconds, about 250 in all, and
            // each lives 2000 ms.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // Angle 270 with a 90 degree spread and speeds from 1 to 5, starting along the top
            // edge between relative x 0.0 and 1.0, mixing thin rectangles with the logo shape.
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5.0f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiRenderer)
                    .position(0.0, 0.0, 1.0, 0.0).build();
            // Each tap on the confetti view starts the same prepared party again.
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    konfettiView.start(party);
                }
            });

            // Must follow the two field assignments above; on the first dialog the confetti fields
            // are null until then.
            showConfetti ();
            // Shown last, so every listener and the first burst are already in place.
            dialog.show();
        }
    }
    /**
     * Finishes this screen and starts the workout tabs screen without calling the inherited back
     * handling. The close button calls this too.
     */
    @Override
    public void onBackPressed () {
        // finish only schedules the activity to close, so the start call below still runs.
        finish();
        Intent i = new Intent(this, WokoutsActTabs.class);
        startActivity(i);

    }
    /**
     * Sets up ads, picks the workout variant from stored flags, fills the fifteen rows and their
     * detail links, wires the header buttons and finally binds the check boxes.
     */
    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait.
        setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_reps);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK. The completion callback does nothing, and the banner request is made
        // later from the posted runnable.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Registers the listed ids as test devices for later ad requests.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        // Found before the subscription check and the posted load, both of which use it.
        adContainer = findViewById(R.id.ad_view_container);


        // If any of the three plan flags or the active flag is true, the banner area is hidden;
        // otherwise it is shown. Each flag defaults to false.
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers the ad load until the container is laid out, so getAdSize can read its
        // width. The runnable is posted whichever visibility was chosen.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Single-element boolean arrays hold the flags read below; this method only reads them
        // through index 0.
        boolean[] is15min = new boolean[1];
        boolean[] is20min = new boolean[1];
        boolean[] is25min = new boolean[1];

        boolean[] isLevel1 = new boolean[1];
        boolean[] isLevel2 = new boolean[1];
        boolean[] isLevel3 = new boolean[1];

        // Flags are read from the Workout file with false as the default, so a missing key counts
        // as not selected.
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Recuperar las banderas booleanas
        is15min[0] = prefs.getBoolean("15min", false);
        is20min[0] = prefs.getBoolean("20min", false);
        is25min[0] = prefs.getBoolean("25min", false);

        isLevel1[0] = prefs.getBoolean("level1", false);
        isLevel2[0] = prefs.getBoolean("level2", false);
        isLevel3[0] = prefs.getBoolean("level3", false);


        // Duration is checked in the order 15, 20, 25 minutes and level in the order 1, 2, 3; the
        // first true flag wins. For example, 20min and level2 give the 20-minute description, the
        // medium label, reps 20 and rest 45. With no true duration flag nothing here changes; with
        // a duration but no level flag, only descRes is set.
        if (is15min[0]) {
            descRes = R.string.Desc_PorMusculo_15;
            if (isLevel1[0]) { //facil
                levelRes = R.string.levelFacil;
                reps = "10";
                rest = "40";
            } else if (isLevel2[0]) { //medio
                levelRes = R.string.levelMedio;
                reps = "15";
                rest = "35";
            } else if (isLevel3[0]) { //dificil
                levelRes = R.string.levelDificil;
                reps = "20";
                rest = "30";
            }
        } else if (is20min[0]) {
            descRes = R.string.Desc_PorMusculo_20;
            if (isLevel1[0]) { //facil
                levelRes = R.string.levelFacil;
                reps = "15";
                rest = "50";
            } else if (isLevel2[0]) { //medio
                levelRes = R.string.levelMedio;
                reps = "20";
                rest = "45";
            } else if (isLevel3[0]) { //dificil
                levelRes = R.string.levelDificil;
                reps = "25";
                rest = "40";
            }
        } else if (is25min[0]) {
            descRes = R.string.Desc_PorMusculo_25;
            if (isLevel1[0]) { //facil
                levelRes = R.string.levelFacil;
                reps = "15";
                rest = "65";
            } else if (isLevel2[0]) { //medio
                levelRes = R.string.levelMedio;
                reps = "20";
                rest = "60";
            } else if (isLevel3[0]) { //dificil
                levelRes = R.string.levelDificil;
                reps = "25";
                rest = "55";
            }
        }



        // Header image, title and coach values are fixed for this workout regardless of the flags.
        imageRes = R.drawable.ic_tool_14;
        titleRes = R.string.clases_18;
        coachRes = R.string.coach_workout;
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView textView1 = findViewById(R.id.titulo);
        textView1.setText(titleRes);

        TextView textView2 = findViewById(R.id.desc);
        textView2.setText(descRes);

        TextView textView3 = findViewById(R.id.level);
        textView3.setText(levelRes);

        // Rows 01 to 08 take both title and description from the same band string; each row's
        // image and video come from the shared constants classes.
        exerciseTitle01 = getResources().getString(R.string.bandas_07);
        exerciseDesc01 = getResources().getString(R.string.bandas_07);
        exerciseGif01 = ExerciseImages.resistanceBandImage07;
        exerciseVideo01 = StringConstants.resistanceBandVideo07;

        exerciseTitle02 = getResources().getString(R.string.bandas_08);
        exerciseDesc02 = getResources().getString(R.string.bandas_08);
        exerciseGif02 = ExerciseImages.resistanceBandImage08;
        exerciseVideo02 = StringConstants.resistanceBandVideo08;

        exerciseTitle03 = getResources().getString(R.string.bandas_12);
        exerciseDesc03 = getResources().getString(R.string.bandas_12);
        exerciseGif03 = ExerciseImages.resistanceBandImage12;
        exerciseVideo03 = StringConstants.resistanceBandVideo12;

        exerciseTitle04 = getResources().getString(R.string.bandas_13);
        exerciseDesc04 = getResources().getString(R.string.bandas_13);
        exerciseGif04 = ExerciseImages.resistanceBandImage13;
        exerciseVideo04 = StringConstants.resistanceBandVideo13;

        exerciseTitle05 = getResources().getString(R.string.bandas_20);
        exerciseDesc05 = getResources().getString(R.string.bandas_20);
        exerciseGif05 = ExerciseImages.resistanceBandImage20;
        exerciseVideo05 = StringConstants.resistanceBandVideo20;

        exerciseTitle06 = getResources().getString(R.string.bandas_21);
        exerciseDesc06 = getResources().getString(R.string.bandas_21);
        exerciseGif06 = ExerciseImages.resistanceBandImage21;
        exerciseVideo06 = StringConstants.resistanceBandVideo21;

        exerciseTitle07 = getResources().getString(R.string.bandas_22);
        exerciseDesc07 = getResources().getString(R.string.bandas_22);
        exerciseGif07 = ExerciseImages.resistanceBandImage22;
        exerciseVideo07 = StringConstants.resistanceBandVideo22;

        exerciseTitle08 = getResources().getString(R.string.bandas_25);
        exerciseDesc08 = getResources().getString(R.string.bandas_25);
        exerciseGif08 = ExerciseImages.resistanceBandImage25;
        exerciseVideo08 = StringConstants.resistanceBandVideo25;

        // From row 09 onward, titles and descriptions come from separate resources.
        exerciseTitle09 = getResources().getString(R.string.z75);
        exerciseDesc09 = getResources().getString(R.string.Desc_z75);
        exerciseGif09 = ExerciseImages.exerciseImage75;
        exerciseVideo09 = StringConstants.exerciseVideo75;

        exerciseTitle10 = getResources().getString(R.string.z80);
        exerciseDesc10 = getResources().getString(R.string.Desc_z80);
        exerciseGif10 = ExerciseImages.exerciseImage80;
        exerciseVideo10 = StringConstants.exerciseVideo80;

        exerciseTitle11 = getResources().getString(R.string.z88);
        exerciseDesc11 = getResources().getString(R.string.Desc_z88);
        exerciseGif11 = ExerciseImages.exerciseImage88;
        exerciseVideo11 = StringConstants.exerciseVideo88;

        exerciseTitle12 = getResources().getString(R.string.z89);
        exerciseDesc12 = getResources().getString(R.string.Desc_z89);
        exerciseGif12 = ExerciseImages.exerciseImage89;
        exerciseVideo12 = StringConstants.exerciseVideo89;

        exerciseTitle13 = getResources().getString(R.string.z91);
        exerciseDesc13 = getResources().getString(R.string.Desc_z91);
        exerciseGif13 = ExerciseImages.exerciseImage91;
        exerciseVideo13 = StringConstants.exerciseVideo91;

        exerciseTitle14 = getResources().getString(R.string.z101);
        exerciseDesc14 = getResources().getString(R.string.Desc_z101);
        exerciseGif14 = ExerciseImages.exerciseImage101;
        exerciseVideo14 = StringConstants.exerciseVideo101;

        exerciseTitle15 = getResources().getString(R.string.z105);
        exerciseDesc15 = getResources().getString(R.string.Desc_z105);
        exerciseGif15 = ExerciseImages.exerciseImage105;
        exerciseVideo15 = StringConstants.exerciseVideo105;

        // Each row label shows the title stored above; text01 to text15 match exercise slots 01 to
        // 15.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exerciseTitle01);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle02);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle03);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle04);

        TextView text05= findViewById(R.id.text05);
        text05.setText(exerciseTitle05);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle06);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle07);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle08);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle09);

        TextView text10 = findViewById(R.id.text10);
        text10.setText(exerciseTitle10);

        TextView text11 = findViewById(R.id.text11);
        text11.setText(exerciseTitle11);

        TextView text12 = findViewById(R.id.text12);
        text12.setText(exerciseTitle12);

        TextView text13 = findViewById(R.id.text13);
        text13.setText(exerciseTitle13);

        TextView text14 = findViewById(R.id.text14);
        text14.setText(exerciseTitle14);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle15);

        // Glide loads each image source into its row view, tied to this activity's lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(Act18WMixReps.this).load(exerciseGif01).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(Act18WMixReps.this).load(exerciseGif02).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(Act18WMixReps.this).load(exerciseGif03).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(Act18WMixReps.this).load(exerciseGif04).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(Act18WMixReps.this).load(exerciseGif05).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(Act18WMixReps.this).load(exerciseGif06).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(Act18WMixReps.this).load(exerciseGif07).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(Act18WMixReps.this).load(exerciseGif08).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(Act18WMixReps.this).load(exerciseGif09).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(Act18WMixReps.this).load(exerciseGif10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(Act18WMixReps.this).load(exerciseGif11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(Act18WMixReps.this).load(exerciseGif12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(Act18WMixReps.this).load(exerciseGif13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(Act18WMixReps.this).load(exerciseGif14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(Act18WMixReps.this).load(exerciseGif15).into(gif15);

        // Every row shows the same rep count, since reps is one value for the whole workout.
        TextView reps01 = findViewById(R.id.reps01);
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
        TextView reps10 = findViewById(R.id.reps10);
        reps10.setText(reps);
        TextView reps11 = findViewById(R.id.reps11);
        reps11.setText(reps);
        TextView reps12 = findViewById(R.id.reps12);
        reps12.setText(reps);
        TextView reps13 = findViewById(R.id.reps13);
        reps13.setText(reps);
        TextView reps14 = findViewById(R.id.reps14);
        reps14.setText(reps);
        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(reps);

        // Tapping a row layout opens that exercise's details.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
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

        // Each listener sends its slot's title, description, image and video under the keys
        // titulo, desc, gif and video. The values are read from the static fields at tap time, so
        // they reflect the latest onCreate.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act18WMixReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle01 );
                i.putExtra("desc", exerciseDesc01 );
                i.putExtra("gif", exerciseGif01 );
                i.putExtra("video", exerciseVideo01 );
                startActivity(i);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act18WMixReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle02 );
                i.putExtra("desc", exerciseDesc02 );
                i.putExtra("gif", exerciseGif02 );
                i.putExtra("video", exerciseVideo02 );
                startActivity(i);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act18WMixReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle03 );
                i.putExtra("desc", exerciseDesc03 );
                i.putExtra("gif", exerciseGif03 );
                i.putExtra("video", exerciseVideo03 );
                startActivity(i);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act18WMixReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle04 );
                i.putExtra("desc", exerciseDesc04 );
                i.putExtra("gif", exerciseGif04 );
                i.putExtra("video", exerciseVideo04 );
                startActivity(i);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act18WMixReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle05 );
                i.putExtra("desc", exerciseDesc05 );
                i.putExtra("gif", exerciseGif05 );
                i.putExtra("video", exerciseVideo05 );
                startActivity(i);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act18WMixReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle06 );
                i.putExtra("desc", exerciseDesc06 );
                i.putExtra("gif", exerciseGif06 );
                i.putExtra("video", exerciseVideo06 );
                startActivity(i);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act18WMixReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle07 );
                i.putExtra("desc", exerciseDesc07 );
                i.putExtra("gif", exerciseGif07 );
                i.putExtra("video", exerciseVideo07 );
                startActivity(i);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act18WMixReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle08 );
                i.putExtra("desc", exerciseDesc08 );
                i.putExtra("gif", exerciseGif08 );
                i.putExtra("video", exerciseVideo08 );
                startActivity(i);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act18WMixReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle09 );
                i.putExtra("desc", exerciseDesc09 );
                i.putExtra("gif", exerciseGif09 );
                i.putExtra("video", exerciseVideo09 );
                startActivity(i);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act18WMixReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle10 );
                i.putExtra("desc", exerciseDesc10 );
                i.putExtra("gif", exerciseGif10 );
                i.putExtra("video", exerciseVideo10 );
                startActivity(i);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act18WMixReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle11 );
                i.putExtra("desc", exerciseDesc11 );
                i.putExtra("gif", exerciseGif11 );
                i.putExtra("video", exerciseVideo11 );
                startActivity(i);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act18WMixReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle12 );
                i.putExtra("desc", exerciseDesc12 );
                i.putExtra("gif", exerciseGif12 );
                i.putExtra("video", exerciseVideo12 );
                startActivity(i);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act18WMixReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle13 );
                i.putExtra("desc", exerciseDesc13 );
                i.putExtra("gif", exerciseGif13 );
                i.putExtra("video", exerciseVideo13 );
                startActivity(i);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act18WMixReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle14 );
                i.putExtra("desc", exerciseDesc14 );
                i.putExtra("gif", exerciseGif14 );
                i.putExtra("video", exerciseVideo14 );
                startActivity(i);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act18WMixReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle15 );
                i.putExtra("desc", exerciseDesc15 );
                i.putExtra("gif", exerciseGif15 );
                i.putExtra("video", exerciseVideo15 );
                startActivity(i);
            }
        });

        // The close icon reuses onBackPressed, so it also finishes this screen and opens the
        // workout tabs.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // MenuDialog gets this activity as its context; the local reference is not used
        // afterwards.
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MenuDialog dialog = new MenuDialog(Act18WMixReps.this);
            }
        });

        // Opens the info sheet with the title, description, reps and rest chosen above.
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InfoDialog dialog = new InfoDialog(Act18WMixReps.this);
            }
        });


        // Hands the launching intent to onNewIntent; this class does not override it, so the
        // inherited handling applies.
        onNewIntent(getIntent());
        // The marks are bound last, so onAllChecked and resetCheckBoxes, which touch all fifteen,
        // only work once this point is reached.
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

        // Every mark gets the same kind of listener, which reruns the all-checked test on each
        // change, whether checked or unchecked.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

    }
    /**
     * Resumes the banner if one was created; it is still null if the posted load has not run yet.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }    }

    /**
     * Pauses the banner before the activity's own pause.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Destroys the banner before the activity is torn down; the static exercise data is not
     * cleared here.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
