/*
 * Drives a single workout screen of fifteen band exercises counted in repetitions. onCreate reads
 * the chosen duration and level from the "Workout" preferences into shared static fields, fills
 * the header, the exercise rows and their animations, and wires each row to a detail screen. It
 * also shows an adaptive banner unless a subscription flag is stored. Every check box reports to
 * checkAllBoxesChecked, which opens a completion dialog with confetti once all fifteen are ticked.
 * The info and completion dialogs read the same static values, so they only show correct data
 * after onCreate has assigned them.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent07;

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
import android.view.ViewGroup;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.M1Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Portrait-only activity. Its dialogs are inner classes so they can reach the check boxes and the
 * confetti fields directly.
 */
public class M1_7ActReps extends AppCompatActivity {

    /**
     * Starts as null and is set only inside FinishDialog from that dialog's layout. playConfetti
     * therefore works only after a FinishDialog has assigned it.
     */
    KonfettiView konfettiView = null;
    /**
     * Logo-based confetti shape built in FinishDialog and reused by playConfetti. Like
     * konfettiView, it stays null until a completion dialog has been built.
     */
    nl.dionsegijn.konfetti.core.models.Shape.DrawableShape shapeDrawable = null;

    /**
     * Created fresh by each call to loadBannerAd. The lifecycle callbacks at the end of the class
     * pause, resume and destroy whichever instance this field holds last.
     */
    private AdView adView;
    /**
     * Holder for the banner, looked up in onCreate. Its measured width sets the ad size, and its
     * visibility is what hides ads for subscribers.
     */
    private FrameLayout adContainer;
    /**
     * Holds the "Workout" preferences that onCreate reads the duration and level flags from. It is
     * unrelated to the subscription file read by getPrefs.
     */
    SharedPreferences prefs;
    /**
     * Opens the subscription preferences file on every call. Nothing is cached, so each flag check
     * sees the latest stored value.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Works out a full-width anchored adaptive banner size in density-independent pixels. The ad
     * library takes the width in dp, not in physical pixels.
     */
    private AdSize createAdSize() {

        // Screen metrics supply both the density used for the conversion and the fallback width.
        Display mDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        mDisplay.getMetrics(metrics);

        float density = metrics.density;
        // Before the container has been laid out its width reads as 0. That is why loadBannerAd is
        // posted to the container instead of being called straight from onCreate.
        float adWidthPixel = adContainer.getWidth();
        // Fallback for an unmeasured container: use the full screen width in pixels instead.
        if (adWidthPixel == 0f) {
            adWidthPixel = metrics.widthPixels;
        }
        // Converts pixels to dp and truncates. For example, 1080 px at density 3.0 gives 360 dp,
        // and 1000 px at density 2.75 gives 363.6, which becomes 363.
        int adWidth = (int)(adWidthPixel / density);

        // The returned height follows the current orientation. This activity is locked to
        // portrait, so the height is always computed for portrait.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Builds a new AdView, puts it in the container, sizes it and requests an ad. Sizing happens
     * after the view is attached, and createAdSize needs the container to have been measured.
     */
    private void loadBannerAd() {
        // Each call makes a new view and overwrites the field. The previous instance is neither
        // paused nor destroyed here.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing the container first ensures it holds only the newest banner, never a stack of
        // earlier ones.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set after addView but before loadAd. The ad library needs a size before it
        // will load.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        // A default request with no extras. The test-device list set in onCreate applies to it
        // through the global request configuration.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load ad.
        adView.loadAd(adRequest);
    }

    /**
     * Back always leads to M1Act, whatever screen came before. The default back behaviour is never
     * called.
     */
    @Override
    public void onBackPressed() {
        // Closes this screen first so it does not remain underneath the newly started M1Act.
        finish();
        // Starts M1Act as a fresh activity. The close button in onCreate also routes here, so both
        // exits behave the same.
        Intent intent = new Intent(M1_7ActReps.this, M1Act.class);
        startActivity(intent);
    }

    //EJERCICIOS   BOSU
    public static String exercise1Title, exercise1Description ,exercise1GifUrl ,exercise1VideoUrl;
    /**
     * Slots 1 to 15 hold a title, description, animation source and video reference for each
     * exercise row. They are static, so they are shared across every instance of this class and
     * keep their values after it closes. onCreate overwrites all of them on each launch, and the
     * row click listeners read them when a row is tapped, not when the listener is set.
     */
    public static String exercise2Title, exercise2Description ,exercise2GifUrl ,exercise2VideoUrl;
    public static String exercise3Title, exercise3Description ,exercise3GifUrl ,exercise3VideoUrl;
    public static String exercise4Title, exercise4Description ,exercise4GifUrl ,exercise4VideoUrl;
    public static String exercise5Title, exercise5Description ,exercise5GifUrl ,exercise5VideoUrl;
    public static String exercise6Title, exercise6Description ,exercise6GifUrl ,exercise6VideoUrl;
    public static String exercise7Title, exercise7Description ,exercise7GifUrl ,exercise7VideoUrl;
    public static String exercise8Title, exercise8Description ,exercise8GifUrl ,exercise8VideoUrl;
    public static String exercise9Title, exercise9Description ,exercise9GifUrl ,exercise9VideoUrl;
    public static String exercise10Title, exercise10Description ,exercise10GifUrl ,exercise10VideoUrl;
    public static String exercise11Title, exercise11Description ,exercise11GifUrl ,exercise11VideoUrl;
    public static String exercise12Title, exercise12Description ,exercise12GifUrl ,exercise12VideoUrl;
    public static String exercise13Title, exercise13Description ,exercise13GifUrl ,exercise13VideoUrl;
    public static String exercise14Title, exercise14Description ,exercise14GifUrl ,exercise14VideoUrl;
    public static String exercise15Title, exercise15Description ,exercise15GifUrl ,exercise15VideoUrl;

    // CONFIGURACIÓN DE TIME / REPS / LEVEL
    public static int imageRes;
    /**
     * String and drawable resource ids for the header. Both dialogs read them as well, so onCreate
     * must assign them before either dialog can open.
     */
    public static int titleRes;
    public static int descRes;
    public static int levelRes;
    /**
     * Plain strings holding the repetition count and the rest value for the chosen duration and
     * level. They are shown in every row and in InfoDialog. If no duration flag matches in
     * onCreate, they keep whatever an earlier launch left, or null on the first launch.
     */
    public static String repsText, restText ;

    /**
     * Returns the stored boolean for the key, or false when the key is missing. It reads the same
     * file as hasStoredFlag.
     */
    public boolean hasPrefFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Does the same lookup as hasPrefFlag, opening the subscription file directly. An absent key
     * counts as false.
     */
    public boolean hasStoredFlag(String key) {
        SharedPreferences prf = getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
        return prf.getBoolean(key, false);
    }

    /**
     * One circular check box per exercise row, bound in onCreate after setContentView. Until then
     * they are null, so resetCheckBoxes and checkAllBoxesChecked must not run earlier.
     */
    CircleCheckBox circleCheckBox1, circleCheckBox2, circleCheckBox3,
            circleCheckBox4, circleCheckBox5, circleCheckBox6,
            circleCheckBox7, circleCheckBox8, circleCheckBox9,
            circleCheckBox10, circleCheckBox11, circleCheckBox12,
            circleCheckBox13, circleCheckBox14, circleCheckBox15;

    /**
     * Clears all fifteen boxes, used by the "do it again" button. If clearing fires the shared
     * listener, checkAllBoxesChecked finds unchecked boxes and opens no dialog.
     */
    public void resetCheckBoxes() {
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
     * Fires a one-off burst over the open completion dialog. It uses the view and the logo shape
     * that FinishDialog has just assigned to the outer fields.
     */
    public void playConfetti() {
        // Emits for 5 seconds at 100 pieces per second, about 500 pieces in total.
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // A 360-degree spread makes the direction angle irrelevant, so pieces fly in every
        // direction. Emission comes from a line across the top, from relative point (0,0) to
        // (1,0). Pieces mix squares, circles and the logo, with speeds between 0 and 15.
        nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(
                        Arrays.asList(nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, shapeDrawable))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(
                        new nl.dionsegijn.konfetti.core.Position.Relative(0.0, 0.0).between(
                                new nl.dionsegijn.konfetti.core.Position.Relative(1.0, 0.0)))
                .build();
        // Starts on the view from the current dialog. A later dialog replaces the field, so older
        // dialogs no longer receive bursts.
        konfettiView.start(party);
    }

    /**
     * Runs on every check change. Only when all fifteen boxes are ticked does it open the
     * completion dialog.
     */
    public void checkAllBoxesChecked() {
        // Each box must be checked. Unticking any box and ticking it again re-runs this test, so a
        // new dialog opens every time the set becomes complete.
        if (circleCheckBox1.isChecked() && circleCheckBox2.isChecked() && circleCheckBox3.isChecked() && circleCheckBox4.isChecked() && circleCheckBox5.isChecked() && circleCheckBox6.isChecked() && circleCheckBox7.isChecked() && circleCheckBox8.isChecked() && circleCheckBox9.isChecked() && circleCheckBox10.isChecked() && circleCheckBox11.isChecked() && circleCheckBox12.isChecked() && circleCheckBox13.isChecked() && circleCheckBox14.isChecked() && circleCheckBox15.isChecked() ) {
            // Constructing the object builds and shows the dialog as a side effect. The reference
            // itself is not used further.
            FinishDialog finishDialog = new FinishDialog(M1_7ActReps.this);
        }
    }

    /**
     * The completion dialog. All setup happens in the constructor, which ends by showing it.
     */
    public class FinishDialog {
        FinishDialog(final Context context) {
            //let's create the dialog and set our custom layout
            final Dialog dialog = new Dialog(context);
            // The title bar is removed so the custom layout fills the dialog. This must be
            // requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Tapping outside or pressing back dismisses the dialog without resetting the boxes.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // Full width and only as tall as its content. Together with bottom gravity, this makes
            // the dialog sit as a sheet along the bottom edge.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Shows the same header title and duration description as the main screen, read from
            // the shared static resource ids.
            TextView t_title = dialog.findViewById(R.id.tTittle);
            t_title.setText(titleRes);

            TextView t_desc = dialog.findViewById(R.id.tDesc);
            t_desc.setText(descRes);

            //ANIMMATION Y SHOW CONFETTI
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // Plays the "breath" animation on the trophy image as soon as the dialog is built.
            Animation breat = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(breat);

            // Closes the dialog but leaves all boxes checked.
            Button buttonExit = dialog.findViewById(R.id.buttonSalir);
            buttonExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Opens the cool-down screen. The dialog stays open underneath and this activity keeps
            // running.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the context passed to the constructor, which is this activity.
                    Intent cool = new Intent(context, CoolDownAct.class);
                    context.startActivity(cool);
                }
            });

            // Restarts the workout by clearing every box before closing the dialog.
            Button buttonAgain = dialog.findViewById(R.id.DoItAgain);
            buttonAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Boxes are cleared first, so the screen is already reset when the dialog goes
                    // away.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            // Shares the app link as plain text through the system chooser.
            ImageButton imgButton = dialog.findViewById(R.id.buttonShare);
            imgButton.setOnClickListener(v -> {
                // ACTION_SEND with type text/plain lets any app that accepts text appear in the
                // chooser.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String titleUrl = context.getResources().getString(R.string.url_App);
                intent.putExtra(Intent.EXTRA_TEXT, titleUrl);
                context.startActivity(Intent.createChooser(intent, "Share with"));
            });

            //añadiendo confeti
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);

            // The flag passed with the drawable asks Konfetti to tint the logo with each piece's
            // colour. Assigning it to the outer field before playConfetti runs is required,
            // because playConfetti reads it.
            shapeDrawable = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(drawable, true);

            // This view comes from the dialog layout, not the activity layout, so bursts appear
            // over the dialog. It must be set before playConfetti, which starts on it.
            konfettiView = dialog.findViewById(R.id.konfettiView);
            // A softer burst kept for taps: 5 seconds at 50 pieces per second, about 250 pieces.
            nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // This burst aims with a 90-degree spread at speeds from 1 to 5. Each piece lives 2000
            // ms and the burst comes from the top edge, from (0,0) to (1,0). It uses thin
            // rectangles and the logo.
            final nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f), shapeDrawable)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap on the confetti area replays the softer burst. Taps can overlap bursts.
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    konfettiView.start(party);
                }
            });
            // The automatic burst starts before show(). It works because both fields it needs were
            // assigned just above.
            playConfetti();
            //mostrando el dialogo
            dialog.show();
        }
    }

    /**
     * Shows the current routine's title, description, reps and rest from the static fields. It is
     * opened by the info button in onCreate.
     */
    public class InfoDialog {
        /**
         * Builds the dialog the same way as FinishDialog, as a full-width transparent sheet at the
         * bottom, and shows it at the end of the constructor.
         */
        InfoDialog(final Context context) {

            //let's create the dialog and set our custom layout
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Reuses the header title and description ids set in onCreate.
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);

            //TextView Desc Routine
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            // The view id suggests time, but this screen puts the repetition count there. The
            // duration and level branches in onCreate supply the value.
            TextView textTimeExc = dialog.findViewById(R.id.textTimeEx);
            textTimeExc.setText(repsText);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restText);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(R.string.bosu);

            // Relabels the heading and the coach icon, further down, for repetition mode, so the
            // shared layout reads as reps rather than time.
            TextView tittleReps = dialog.findViewById(R.id.tittle_time_reps);
            tittleReps.setText(R.string.hint_reps);

            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            Button buttonExit = dialog.findViewById(R.id.buttonOk);
            buttonExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Cancelable like FinishDialog. Tapping outside or the OK button closes it, and no
            // state changes either way.
            dialog.show();
        }
    }

    /**
     * Sets up the whole screen in a fixed order. The layout comes first, then the ads, then the
     * preference-driven values, then views and listeners. Later steps depend on values written by
     * earlier ones.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The orientation is fixed to portrait before the layout is inflated, so the screen is set
        // up in its final orientation.
        super.onCreate(savedInstanceState);
        //CONFIGURATION ORIENTATION SCREEN
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must come before any findViewById, because every lookup below searches this layout.
        setContentView(R.layout.activity_clase_reps);

        // Logs the ad library version under the "MyActivity" tag for debugging.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ad library. The completion callback is empty, so nothing here waits for
        // initialization before the banner load is posted.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Set your test devices.
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder().setTestDeviceIds(
                        Arrays.asList("ABCDEF012345"))
                        .build();

        // The test device list is applied globally, so every later ad request, including the one
        // in loadBannerAd, uses it.
        MobileAds.setRequestConfiguration(requestConfiguration);

        // Fetched before the subscription check, which decides the container's visibility.
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the monthly, yearly, lifetime or active subscription flags is enough to hide
        // the banner. All four read the same preferences file and default to false.
        if (hasStoredFlag(SubsActivity.PREF_SUB_MONTHLY) || hasStoredFlag(SubsActivity.PREF_SUB_YEARLY) ||
                hasStoredFlag(SubsActivity.PREF_SUB_LIFETIME) || hasPrefFlag(SubsActivity.PREF_SUB_ACTIVE) ) {
            // GONE also frees the container's layout space, not just its pixels.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting delays loadBannerAd until the container has been laid out, so createAdSize can
        // read a real width. It is posted whether the container is visible or gone.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // CONFIGURACIÓN DE TIEMPO SELECCIONADO
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // The duration flags are tested in order 15, 20, then 25 minutes. The first true one wins,
        // and if none is true every routine value stays as it was.
        boolean min15 = prefs.getBoolean("15min", false);
        boolean min20 = prefs.getBoolean("20min", false);
        boolean min25 = prefs.getBoolean("25min", false);
        boolean facil = prefs.getBoolean("level1", false);
        boolean medio = prefs.getBoolean("level2", false);
        boolean dificil = prefs.getBoolean("level3", false);
        // Within each duration the level flags are tested easy, medium, then hard. Each harder
        // level adds 5 reps and takes 5 off rest. For example, 20 minutes at medium gives
        // description Desc_PorMusculo_20, reps "20" and rest "45".
        if (min15) {
            // If a duration flag is set but no level flag is, only the description changes. Level,
            // reps and rest keep their earlier values.
            descRes = R.string.Desc_PorMusculo_15;
            if (facil) {
                levelRes = R.string.levelFacil;
                repsText = "10";
                restText = "40";
            } else if (medio) {
                levelRes = R.string.levelMedio;
                repsText = "15";
                restText = "35";
            } else if (dificil) {
                levelRes = R.string.levelDificil;
                repsText = "20";
                restText = "30";
            }
        } else if (min20) {
            descRes = R.string.Desc_PorMusculo_20;
            if (facil) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "50";
            } else if (medio) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "45";
            } else if (dificil) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "40";
            }
        } else if (min25){
            descRes = R.string.Desc_PorMusculo_25;
            if (facil) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "65";
            } else if (medio) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "60";
            } else if (dificil) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "55";
            }
        }

        // The image and title are fixed for this routine, whatever duration or level was chosen.
        imageRes = R.drawable.hiit_06; //img
        titleRes = R.string.musculo_1;

        // Cargar los VALORES FINALES SEGÚN LA DURACIÓN
        ImageView image = findViewById(R.id.image);
        // The header needs descRes and levelRes, which the branches above set. On a first launch
        // with no matching flags they are still 0.
        image.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        //INFO DE LOS EJERCICIOS (EXERCISES)
        exercise1Title = getResources().getString(R.string.bosu_29);
        // The description slot gets the same string as the title, so the detail screen receives
        // identical text for both.
        exercise1Description = getResources().getString(R.string.bosu_29);
        // The animation and video references come from the shared menu constants, keyed by the
        // same number as the string.
        exercise1GifUrl = ExerciseImages.bosuImage29;
        exercise1VideoUrl = StringConstants.bosuVideo29;

        exercise2Title = getResources().getString(R.string.bosu_30);
        exercise2Description = getResources().getString(R.string.bosu_30);
        exercise2GifUrl = ExerciseImages.bosuImage30;
        exercise2VideoUrl = StringConstants.bosuVideo30;

        exercise3Title = getResources().getString(R.string.bosu_31);
        exercise3Description = getResources().getString(R.string.bosu_31);
        exercise3GifUrl = ExerciseImages.bosuImage31;
        exercise3VideoUrl = StringConstants.bosuVideo31;

        exercise4Title = getResources().getString(R.string.bosu_66);
        exercise4Description = getResources().getString(R.string.bosu_66);
        exercise4GifUrl = ExerciseImages.bosuImage66;
        exercise4VideoUrl = StringConstants.bosuVideo66;

        // Slots 5 to 15 cycle through the same four exercises as slots 1 to 4, in the order 29,
        // 30, 31, 66. Slot 5 repeats slot 1, slot 9 repeats slot 1 again, and slot 15 matches slot
        // 3.
        exercise5Title = getResources().getString(R.string.bosu_29);
        exercise5Description = getResources().getString(R.string.bosu_29);
        exercise5GifUrl = ExerciseImages.bosuImage29;
        exercise5VideoUrl = StringConstants.bosuVideo29;

        exercise6Title = getResources().getString(R.string.bosu_30);
        exercise6Description = getResources().getString(R.string.bosu_30);
        exercise6GifUrl = ExerciseImages.bosuImage30;
        exercise6VideoUrl = StringConstants.bosuVideo30;

        exercise7Title = getResources().getString(R.string.bosu_31);
        exercise7Description = getResources().getString(R.string.bosu_31);
        exercise7GifUrl = ExerciseImages.bosuImage31;
        exercise7VideoUrl = StringConstants.bosuVideo31;

        exercise8Title = getResources().getString(R.string.bosu_66);
        exercise8Description = getResources().getString(R.string.bosu_66);
        exercise8GifUrl = ExerciseImages.bosuImage66;
        exercise8VideoUrl = StringConstants.bosuVideo66;

        exercise9Title = getResources().getString(R.string.bosu_29);
        exercise9Description = getResources().getString(R.string.bosu_29);
        exercise9GifUrl = ExerciseImages.bosuImage29;
        exercise9VideoUrl = StringConstants.bosuVideo29;

        exercise10Title = getResources().getString(R.string.bosu_30);
        exercise10Description = getResources().getString(R.string.bosu_30);
        exercise10GifUrl = ExerciseImages.bosuImage30;
        exercise10VideoUrl = StringConstants.bosuVideo30;

        exercise11Title = getResources().getString(R.string.bosu_31);
        exercise11Description = getResources().getString(R.string.bosu_31);
        exercise11GifUrl = ExerciseImages.bosuImage31;
        exercise11VideoUrl = StringConstants.bosuVideo31;

        exercise12Title = getResources().getString(R.string.bosu_66);
        exercise12Description = getResources().getString(R.string.bosu_66);
        exercise12GifUrl = ExerciseImages.bosuImage66;
        exercise12VideoUrl = StringConstants.bosuVideo66;

        exercise13Title = getResources().getString(R.string.bosu_29);
        exercise13Description = getResources().getString(R.string.bosu_29);
        exercise13GifUrl = ExerciseImages.bosuImage29;
        exercise13VideoUrl = StringConstants.bosuVideo29;

        exercise14Title = getResources().getString(R.string.bosu_30);
        exercise14Description = getResources().getString(R.string.bosu_30);
        exercise14GifUrl = ExerciseImages.bosuImage30;
        exercise14VideoUrl = StringConstants.bosuVideo30;

        exercise15Title = getResources().getString(R.string.bosu_31);
        exercise15Description = getResources().getString(R.string.bosu_31);
        exercise15GifUrl = ExerciseImages.bosuImage31;
        exercise15VideoUrl = StringConstants.bosuVideo31;

        //TITLES EXERCISES
        TextView text01 = findViewById(R.id.text01);
        // Each row title is set from its static slot, which was filled just above. Text views 01
        // to 15 map one-to-one to slots 1 to 15.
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

        GifImageView gifView01 = findViewById(R.id.gif01);
        // Glide loads each row's animation from its slot into the matching view. It is bound to
        // this activity's lifecycle, so loads stop when the activity is destroyed.
        Glide.with(this).load(exercise1GifUrl).into(gifView01);

        GifImageView gifView02 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2GifUrl).into(gifView02);

        GifImageView gifView03 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3GifUrl).into(gifView03);

        GifImageView gifView04 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4GifUrl).into(gifView04);

        GifImageView gifView05 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5GifUrl).into(gifView05);

        GifImageView gifView06 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6GifUrl).into(gifView06);

        GifImageView gifView07 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7GifUrl).into(gifView07);

        GifImageView gifView08 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise8GifUrl).into(gifView08);

        GifImageView gifView09 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise9GifUrl).into(gifView09);

        GifImageView gifView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10GifUrl).into(gifView10);

        GifImageView gifView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11GifUrl).into(gifView11);

        GifImageView gifView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12GifUrl).into(gifView12);

        GifImageView gifView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13GifUrl).into(gifView13);

        GifImageView gifView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14GifUrl).into(gifView14);

        GifImageView gifView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15GifUrl).into(gifView15);

        // Every row shows the same repetition count, because reps depend only on duration and
        // level, not on the exercise.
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

        TextView reps10 = findViewById(R.id.reps10);
        reps10.setText(repsText);

        TextView reps11 = findViewById(R.id.reps11);
        reps11.setText(repsText);

        TextView reps12 = findViewById(R.id.reps12);
        reps12.setText(repsText);

        TextView reps13 = findViewById(R.id.reps13);
        reps13.setText(repsText);

        TextView reps14 = findViewById(R.id.reps14);
        reps14.setText(repsText);

        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(repsText);

        // The row containers act as the tap targets that open the detail screen.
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

        // Each row listener sends its slot's four values to DetailActCls under the keys "titulo",
        // "desc", "gif" and "video". The listener reads the static fields at tap time, so it
        // reflects the most recent onCreate.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The variable names inside these listeners do not match the row numbers. Only the
                // exercise fields passed to putExtra decide which exercise opens.
                Intent clase5 = new Intent(M1_7ActReps.this, DetailActCls.class);
                clase5.putExtra("titulo", exercise1Title);
                clase5.putExtra("desc", exercise1Description);
                clase5.putExtra("gif", exercise1GifUrl);
                clase5.putExtra("video", exercise1VideoUrl);
                startActivity(clase5);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent clase6 = new Intent(M1_7ActReps.this, DetailActCls.class);
                clase6.putExtra("titulo", exercise2Title);
                clase6.putExtra("desc", exercise2Description);
                clase6.putExtra("gif", exercise2GifUrl);
                clase6.putExtra("video", exercise2VideoUrl);
                startActivity(clase6);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent clase7 = new Intent(M1_7ActReps.this, DetailActCls.class);
                clase7.putExtra("titulo", exercise3Title);
                clase7.putExtra("desc", exercise3Description);
                clase7.putExtra("gif", exercise3GifUrl);
                clase7.putExtra("video", exercise3VideoUrl);
                startActivity(clase7);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent clase8 = new Intent(M1_7ActReps.this, DetailActCls.class);
                clase8.putExtra("titulo", exercise4Title);
                clase8.putExtra("desc", exercise4Description);
                clase8.putExtra("gif", exercise4GifUrl);
                clase8.putExtra("video", exercise4VideoUrl);
                startActivity(clase8);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent clase9 = new Intent(M1_7ActReps.this, DetailActCls.class);
                clase9.putExtra("titulo", exercise5Title);
                clase9.putExtra("desc", exercise5Description);
                clase9.putExtra("gif", exercise5GifUrl);
                clase9.putExtra("video", exercise5VideoUrl);
                startActivity(clase9);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent clase10 = new Intent(M1_7ActReps.this, DetailActCls.class);
                clase10.putExtra("titulo", exercise6Title);
                clase10.putExtra("desc", exercise6Description);
                clase10.putExtra("gif", exercise6GifUrl);
                clase10.putExtra("video", exercise6VideoUrl);
                startActivity(clase10);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent clase11 = new Intent(M1_7ActReps.this, DetailActCls.class);
                clase11.putExtra("titulo", exercise7Title);
                clase11.putExtra("desc", exercise7Description);
                clase11.putExtra("gif", exercise7GifUrl);
                clase11.putExtra("video", exercise7VideoUrl);
                startActivity(clase11);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent clase12 = new Intent(M1_7ActReps.this, DetailActCls.class);
                clase12.putExtra("titulo", exercise8Title);
                clase12.putExtra("desc", exercise8Description);
                clase12.putExtra("gif", exercise8GifUrl);
                clase12.putExtra("video", exercise8VideoUrl);
                startActivity(clase12);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent clase11 = new Intent(M1_7ActReps.this, DetailActCls.class);
                clase11.putExtra("titulo", exercise9Title);
                clase11.putExtra("desc", exercise9Description);
                clase11.putExtra("gif", exercise9GifUrl);
                clase11.putExtra("video", exercise9VideoUrl);
                startActivity(clase11);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent clase12 = new Intent(M1_7ActReps.this, DetailActCls.class);
                clase12.putExtra("titulo", exercise10Title);
                clase12.putExtra("desc", exercise10Description);
                clase12.putExtra("gif", exercise10GifUrl);
                clase12.putExtra("video", exercise10VideoUrl);
                startActivity(clase12);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent clase12 = new Intent(M1_7ActReps.this, DetailActCls.class);
                clase12.putExtra("titulo", exercise11Title);
                clase12.putExtra("desc", exercise11Description);
                clase12.putExtra("gif", exercise11GifUrl);
                clase12.putExtra("video", exercise11VideoUrl);
                startActivity(clase12);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent clase12 = new Intent(M1_7ActReps.this, DetailActCls.class);
                clase12.putExtra("titulo", exercise12Title);
                clase12.putExtra("desc", exercise12Description);
                clase12.putExtra("gif", exercise12GifUrl);
                clase12.putExtra("video", exercise12VideoUrl);
                startActivity(clase12);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent clase12 = new Intent(M1_7ActReps.this, DetailActCls.class);
                clase12.putExtra("titulo", exercise13Title);
                clase12.putExtra("desc", exercise13Description);
                clase12.putExtra("gif", exercise13GifUrl);
                clase12.putExtra("video", exercise13VideoUrl);
                startActivity(clase12);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent clase12 = new Intent(M1_7ActReps.this, DetailActCls.class);
                clase12.putExtra("titulo", exercise14Title);
                clase12.putExtra("desc", exercise14Description);
                clase12.putExtra("gif", exercise14GifUrl);
                clase12.putExtra("video", exercise14VideoUrl);
                startActivity(clase12);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent clase12 = new Intent(M1_7ActReps.this, DetailActCls.class);
                clase12.putExtra("titulo", exercise15Title);
                clase12.putExtra("desc", exercise15Description);
                clase12.putExtra("gif", exercise15GifUrl);
                clase12.putExtra("video", exercise15VideoUrl);
                startActivity(clase12);
            }
        });

        // The close icon reuses onBackPressed, so it also finishes this screen and opens M1Act.
        ImageView closeButton = findViewById(R.id.buttonClose);
        // MenuDialog gets this activity as its context.
        closeButton.setOnClickListener(v -> onBackPressed());

        ImageView menuButton = findViewById(R.id.buttonMenu);
        // Creating an InfoDialog shows it at once. By the time it can be tapped, the static
        // routine values have been assigned above.
        menuButton.setOnClickListener(v -> new MenuDialog(M1_7ActReps.this));

        ImageView infoButton = findViewById(R.id.buttonInfo);
        // Passes the launch intent to onNewIntent. Runs before the check boxes are bound.
        infoButton.setOnClickListener(v -> new InfoDialog(M1_7ActReps.this));

        // Binds the fifteen boxes. This must happen before any listener fires, since
        // checkAllBoxesChecked and resetCheckBoxes touch every one of them.
        Intent intent = getIntent();
        onNewIntent(intent);

        // Inicializar los CheckBox y establecer un listener para detectar clics
        circleCheckBox1 = findViewById(R.id.circle_check_box1);
        // One listener instance serves all fifteen boxes. It ignores which box changed and
        // re-checks the whole set.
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

        // Definir un listener común
        CircleCheckBox.OnCheckedChangeListener onCheckedChangeListener = new CircleCheckBox.OnCheckedChangeListener() {
            // Attached last, once all boxes are bound, so the check never meets an unbound box.
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verificar si todos los CheckBox están marcados aquí
                checkAllBoxesChecked();
            }
        };

        // Registers the shared listener on each box in turn, from 1 to 15.
        circleCheckBox1.setListener(onCheckedChangeListener);
        circleCheckBox2.setListener(onCheckedChangeListener);
        circleCheckBox3.setListener(onCheckedChangeListener);
        circleCheckBox4.setListener(onCheckedChangeListener);
        circleCheckBox5.setListener(onCheckedChangeListener);
        circleCheckBox6.setListener(onCheckedChangeListener);
        circleCheckBox7.setListener(onCheckedChangeListener);
        circleCheckBox8.setListener(onCheckedChangeListener);
        circleCheckBox9.setListener(onCheckedChangeListener);
        circleCheckBox10.setListener(onCheckedChangeListener);
        circleCheckBox11.setListener(onCheckedChangeListener);
        circleCheckBox12.setListener(onCheckedChangeListener);
        circleCheckBox13.setListener(onCheckedChangeListener);
        circleCheckBox14.setListener(onCheckedChangeListener);
        circleCheckBox15.setListener(onCheckedChangeListener);
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // The null check covers the case where the activity closes before the posted banner load
        // has run.
        if (adView != null) {
            adView.destroy();
        }
        // The banner is destroyed before the superclass tears the activity down.
        super.onDestroy();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        // The superclass resumes first, then the banner resumes.
        super.onResume();
        if (adView != null) {
            // Resumes only the latest banner, the one the field holds.
            adView.resume();
        }
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        // The banner is paused before the superclass pause runs, the reverse of the resume order.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
}
