/*
 * Shows one HIIT workout as a list of ten exercises with rep counts, and celebrates when the user
 * ticks them all. onCreate reads the level flags from the "Workout" prefs to choose the reps and
 * rest values, then fills the public static fields for the workout and each exercise slot. Those
 * fields feed the screen rows, the row taps that open DetailActCls, and the two inner dialog
 * classes. Ticking any of the ten check boxes calls checkAllDone, which builds a CompletionDialog
 * that fires confetti. A banner ad is loaded after layout, and it is hidden when any subscription
 * flag is set in a separate prefs file.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent01;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import com.google.android.gms.ads.AdSize;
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

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Everything this screen shows lives in static fields, so a second instance's onCreate overwrites
 * the values that this instance's listeners and dialogs read later.
 */
public class Act01HNReps extends AppCompatActivity {
    /**
     * Assigned in onCreate to the "Workout" file and read only there, for the three level flags.
     */
    SharedPreferences prefs;
    /**
     * Exercise slots run 1 to 9 and then 15, and each slot has the same four fields. onCreate
     * writes them, and the row click listeners read them when tapped rather than when created, so
     * a tap sends whatever the latest onCreate stored.
     */
    public static String exercise1Title;
    public static String exercise1Desc;
    public static String exercise1Gif;
    public static String exercise1Video;
    public static String exercise2Title;
    public static String exercise2Desc;
    public static String exercise2Gif;
    public static String exercise2Video;
    public static String exercise3Title;
    public static String exercise3Desc;
    public static String exercise3Gif;
    public static String exercise3Video;
    public static String exercise4Title;
    public static String exercise4Desc;
    public static String exercise4Gif;
    public static String exercise4Video;
    public static String exercise5Title;
    public static String exercise5Desc;
    public static String exercise5Gif;
    public static String exercise5Video;
    public static String exercise6Title;
    public static String exercise6Desc;
    public static String exercise6Gif;
    public static String exercise6Video;
    public static String exercise7Title;
    public static String exercise7Desc;
    public static String exercise7Gif;
    public static String exercise7Video;
    public static String exercise8Title;
    public static String exercise8Desc;
    public static String exercise8Gif;
    public static String exercise8Video;
    public static String exercise9Title;
    public static String exercise9Desc;
    public static String exercise9Gif;
    public static String exercise9Video;
    public static String exercise15Title;
    public static String exercise15Desc;
    public static String exercise15Gif;
    public static String exercise15Video;

    /**
     * Resource ids, not text. workoutTitleRes and workoutDescRes are read by both dialogs as well
     * as the header, and levelRes feeds the level label. coachRes and imageRes are set in
     * onCreate, and only imageRes is read here.
     */
    public static int workoutTitleRes;
    public static int workoutDescRes;
    public static int levelRes;
    public static int coachRes;
    public static int imageRes;
    /**
     * Despite the name, exerciseTime is the rep count shown in every row and in the info dialog.
     * restTime appears only in the info dialog. Both stay as strings, so no parsing happens
     * anywhere.
     */
    public static String exerciseTime;
    public static String restTime;

    /**
     * All ten stay null until the lookups near the end of onCreate, so nothing may touch them
     * earlier in that method.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox15;

    /**
     * adContainer is found in onCreate before the ad post is queued. adView stays null until
     * loadAd runs, and the lifecycle hooks rely on that null.
     */
    private FrameLayout adContainer;
    private com.google.android.gms.ads.AdView adView;

    /**
     * Works out the adaptive banner width in dp. Before layout the container reports 0 px, so the
     * full screen width is used instead. For example, 1080 px at density 2.75 gives 392 dp,
     * because the cast truncates 392.7.
     */
    private AdSize computeAdSize() {
        // These are the metrics of the whole display, which gives both the density and the
        // fallback width in pixels.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // The container's current width in pixels. It reads 0 when the container has not been laid
        // out or is GONE.
        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast rounds down, so the requested width never exceeds the space measured in pixels.
        int adWidth = (int) (adWidthPixels / density);
        // The SDK chooses the banner height for the given dp width in the current orientation. The
        // screen is locked to portrait, so this is always the portrait size.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        return adSize;
    }

    /**
     * Subscription flags live in their own prefs file, separate from the "Workout" file that holds
     * level progress.
     */
    private SharedPreferences getPrefs() {
        // Every call opens the same named file, so isFlagSet and isFlagEnabled read the same store
        // whichever one is used.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView each time it is called. Clearing the container first means a repeat
     * call replaces the banner instead of stacking a second one.
     */
    private void loadAd() {
        // Create a new ad view.
        adView = new com.google.android.gms.ads.AdView(this);
        // The unit id and the size are both set before loadAd at the end of this method, and the
        // SDK needs both before a request.
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Clear existing views in adContainer
        adContainer.removeAllViews();

        // Add the AdView to the adContainer
        adContainer.addView(adView);

        // Update the ad size based on the adContainer's width
        com.google.android.gms.ads.AdSize adSize = computeAdSize();
        // The size is measured after addView, so the container's own width is used once it has
        // been laid out. Otherwise the screen-width fallback applies.
        adView.setAdSize(adSize);

        // Create an ad request.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }
    /**
     * Clears all ten boxes, including checkBox15, so a repeat of the workout starts from zero. If
     * the library reports these changes to the listeners, checkAllDone finds an unchecked box and
     * does nothing.
     */
    public void resetChecks() {
        // Only the visible state changes here. No prefs or other record of completion is touched,
        // so progress on this screen is never saved.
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
     * A missing key reads as false, so a user with no stored flag counts as not subscribed.
     */
    public boolean isFlagSet(String subscriptionFlagKey) {
        SharedPreferences sharedPreferences = getPrefs();
        // A key present with false and a key that is absent give the same result.
        return sharedPreferences.getBoolean(subscriptionFlagKey, false);
    }

    // Método para consultar si subscriptionKey está activa en SharedPreferences
    public boolean isFlagEnabled(String subscriptionKey) {
        // Same file and same false default as isFlagSet, so for any key the two methods return the
        // same value.
        SharedPreferences sharedPreferences = getPrefs();
        boolean isEnabled = sharedPreferences.getBoolean(subscriptionKey, false); // Valor predeterminado es false
        return isEnabled;
    }

    /**
     * Both fields are only set inside the CompletionDialog constructor. launchConfetti reads them,
     * so it must not run before a completion dialog has been built. Each new dialog overwrites
     * them.
     */
    KonfettiView konfettiView = null;
    /**
     * Holds the logo drawable, wrapped for Konfetti, and is used by both bursts.
     */
    Shape.DrawableShape confettiShape = null;
    /**
     * Starts a burst on the most recent dialog's KonfettiView. Particles spawn along the whole top
     * edge, from relative x 0.0 to 1.0 at y 0.0, using squares, circles and the logo shape.
     */
    public void launchConfetti() {

        // Emits for 5 seconds at 100 particles per second, so about 500 particles per burst.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // A spread of 360 degrees sends particles in every direction, so the 90 degree angle does
        // not narrow where they go. Speeds are picked between 0 and 15.
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(new Integer[]{0xfce18a, 0xff726d, 0xf4306d, 0xb48def}))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();
        // The burst runs on the view of the latest dialog. An older, dismissed dialog's view is no
        // longer referenced here.
        konfettiView.start(party);

    }
    /**
     * Bottom sheet style dialog shown once every exercise is ticked. Its text comes from the
     * static workout fields, so onCreate must have set them first.
     */
    public class CompletionDialog {
        /**
         * The context is the activity, because checkAllDone passes this, so the activities started
         * below launch from this screen's task.
         */
        CompletionDialog(final Context context) {
            // A new Dialog and layout are built on every call. Nothing here keeps or reuses an
            // earlier one.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back dismisses the dialog like the exit button does. The ticks stay set, so
            // unticking and re-ticking any box reopens it.
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own background show. The width
            // is then stretched to the screen and the dialog anchored to the bottom.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // The content must be set before the findViewById calls below. Those look inside the
            // dialog's own layout, not the activity's.
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Changing the attributes object directly sets the enter and exit animation for this
            // dialog's window.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView tTittle = dialog.findViewById(R.id.tTittle);
            // The int overload resolves the string resource, so the dialog shows the text that
            // onCreate's title id points to.
            tTittle.setText(workoutTitleRes);
            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(workoutDescRes);
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The breath animation starts at once on the trophy and plays while the dialog is
            // shown.
            Animation animation1 = AnimationUtils.loadAnimation(context,R.anim.breath);
            trofeo.startAnimation(animation1);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog only closes. The checks stay ticked and no navigation happens.
                    dialog.dismiss();
                }
            });

            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cool-down screen opens on top while the dialog stays showing and this
                    // activity stays in the back stack.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });
            // Keeps the user on this screen and clears the ticks, so the next full set of ticks
            // opens the dialog again.
            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The boxes are cleared while the dialog is still showing. It is dismissed
                    // right after, so the user is left on an empty list.
                    resetChecks();
                    dialog.dismiss();
                }
            });
            // The chooser asks the user for a target on every share. The shared text is the
            // url_App string resource.
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");

                    // Despite its name, appName holds the url_App text, and that is the whole
                    // message body that gets shared.
                    String appName = context.getResources().getString(R.string.url_App);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, appName);
                    // The chooser title is a fixed English literal rather than a string resource.
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            // Obtén el Drawable desde el ID del recurso drawable
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);

            // Crea un DrawableShape a partir del Drawable
            confettiShape = new Shape.DrawableShape(drawable, true);

            // This overwrites the activity field, so launchConfetti and the tap listener below
            // both target this dialog's view.
            konfettiView = dialog.findViewById(R.id.konfettiView);

            // 50 particles per second for 5 seconds gives about 250 particles for each tap burst.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // Second burst used only when the confetti view is tapped. It spawns particles across
            // the top edge, and each particle lives 2000 ms.
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(
                            new Shape.Rectangle(0.2f), // Rectangle shape
                            confettiShape // Apply the DrawableShape
                    )
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // Add a click listener to restart the animation on click
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same Party object is restarted on every tap, so each tap replays the
                    // same configuration.
                    konfettiView.start(party);

                }
            });
            // Runs after konfettiView and confettiShape are assigned above, so the automatic burst
            // uses this dialog's view.
            launchConfetti();

            // The dialog is shown last, after the automatic burst has already been started on its
            // confetti view.
            dialog.show();
        }
    }
    /**
     * Called on every tick change. Every check box, including checkBox15, must be set. Unticking
     * one box and ticking it again builds a new dialog each time.
     */
    public void checkAllDone() {
        // The && chain stops at the first unticked box. Only when all ten read true does a dialog
        // get built.
        if (checkBox1.isChecked() &&
                checkBox2.isChecked() &&
                checkBox3.isChecked() &&
                checkBox4.isChecked() &&
                checkBox5.isChecked() &&
                checkBox6.isChecked() &&
                checkBox7.isChecked() &&
                checkBox8.isChecked() &&
                checkBox9.isChecked() &&
                checkBox15.isChecked()) {
            // The constructor shows the dialog itself, so the reference is not needed after this
            // line.
            CompletionDialog completionDialog = new CompletionDialog(this);

        }
    }

    /**
     * Reads exerciseTime and restTime set in onCreate. If no level flag was set, they hold
     * whatever value they last had.
     */
    public class InfoDialog {
        /**
         * Built the same way as CompletionDialog: transparent window, full width and anchored to
         * the bottom. A new dialog is created on each tap of the info button.
         */
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(workoutTitleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(workoutDescRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The same exerciseTime string that fills the rep counters, so both always match.
            textTimeEx.setText(exerciseTime);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTime);
            // This screen counts reps, so the title and coach image use the reps variants.
            TextView textTittleTime = dialog.findViewById(R.id.tittle_time_reps);
            // setText with a resource id replaces whatever title the layout defines.
            textTittleTime.setText(R.string.hint_reps);

            ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
            // The coach image is fixed here. coachRes is not used by this dialog.
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
            // Showing is the constructor's last step, after every view has been filled.
            dialog.show();
        }
    }

    /**
     * Always goes to HiitActTabs as a new start rather than back to the previous screen. The close
     * button routes here too, so both exits behave the same.
     */
    @Override
    public void onBackPressed() {
        // finish comes first so this screen leaves the back stack. super.onBackPressed is never
        // called, so the default back handling does not run.
        finish();
        // A new HiitActTabs is started on each exit, with no flags on the intent.
        startActivity(new Intent(Act01HNReps.this, HiitActTabs.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView. The screen stays in portrait, which is also the
        // orientation computeAdSize measures for.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every findViewById call below depends on this layout being set first.
        setContentView(R.layout.activity_clase_reps_hiit);

        // Logs the SDK version only. Nothing else reads it.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The initialization result is not awaited. The first ad request may go out before
        // initialization finishes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Set before the posted loadAd runs, so the first request already carries this
        // configuration.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList( "ABCDEF012345"))
                        .build();
        // The configuration applies to the Mobile Ads SDK for the whole process, not just this
        // screen's banner.
        MobileAds.setRequestConfiguration(configuration);

        // The container is found before the subscription check, because both the visibility change
        // and the post below need it.
        adContainer = findViewById(R.id.ad_view_container);
        // Check if any subscription flag is enabled or if subscriptions are active
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY)
                || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY)
                || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME)
                || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // If any of the subscriptions are active, hide the ad container
            adContainer.setVisibility(View.GONE);
        } else {
            // If no subscriptions are active, show the ad container
            adContainer.setVisibility(View.VISIBLE);
        }
        // The post defers loadAd until after onCreate returns, giving the container a chance to be
        // measured. If it still reports 0, computeAdSize falls back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // loadAd runs in both branches. When the container is GONE it reads 0 width, so
                // the screen width is used and the banner is still requested.
                loadAd();
            }
        });

        // Obtener el valor del SharedPreferences
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Only element 0 of each array is read, and only here.
        final boolean[] level1Cumplido = {prefs.getBoolean("level1", false)};
        // Read every time, but it only counts when level1 is false.
        final boolean[] level2Cumplido = {prefs.getBoolean("level2", false)};
        // Consulted only when both level1 and level2 are false.
        final boolean[] level3Cumplido = {prefs.getBoolean("level3", false)};


        // The first true flag wins, in the order level1, level2, level3. If none is set, levelRes,
        // exerciseTime and restTime keep their previous static values.
        if (level1Cumplido[0]) {
            // The level label's text id. It is shown below through levelRes.
            levelRes = R.string.levelFacil;
            // The same string fills both the info dialog's exercise field and every reps counter
            // below. Levels 1 to 3 give 20/50, 25/40 and 30/30 for exercise and rest.
            exerciseTime = "20";
            restTime = "50";
        } else if (level2Cumplido[0]) {
            // Medium level: 25 reps and 40 rest.
            levelRes = R.string.levelMedio;
            exerciseTime = "25";
            restTime = "40";
        } else if (level3Cumplido[0]) {
            // Hard level: 30 reps and 30 rest.
            levelRes = R.string.levelDificil;
            exerciseTime = "30";
            restTime = "30";
        }

        // These statics are set on every onCreate, so the dialogs always show this workout's
        // texts.
        imageRes = R.drawable.hiit_01;
        // The same title id is read by the header, the completion dialog and the info dialog.
        workoutTitleRes = R.string.hiit_01;
        workoutDescRes = R.string.Desc_hiits;
        coachRes = R.string.coach_hiit;


        ImageView image = findViewById(R.id.image);
        // imageRes was assigned just above, so the header image always shows this workout's
        // picture.
        image.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(workoutTitleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(workoutDescRes);
        TextView level = findViewById(R.id.level);
        // If no level flag is true, levelRes is whatever it was before, which for a fresh process
        // is the int default of 0.
        level.setText(levelRes);

        // There are ten rows: slots 1 to 9, then slot 15. Each slot's z-number resource is chosen
        // independently of the slot number.
        exercise1Title = getResources().getString(R.string.z11);
        exercise1Desc = getResources().getString(R.string.Desc_z11);
        // The gif and video values come from the shared menu constants. They are loaded by Glide
        // here and passed on untouched to the detail screen.
        exercise1Gif = ExerciseImages.exerciseImage11;
        exercise1Video = StringConstants.exerciseVideo11;

        exercise2Title = getResources().getString(R.string.z78);
        exercise2Desc = getResources().getString(R.string.Desc_z78);
        exercise2Gif = ExerciseImages.exerciseImage78;
        exercise2Video = StringConstants.exerciseVideo78;

        exercise3Title = getResources().getString(R.string.z88);
        exercise3Desc = getResources().getString(R.string.Desc_z88);
        exercise3Gif = ExerciseImages.exerciseImage88;
        exercise3Video = StringConstants.exerciseVideo88;

        exercise4Title = getResources().getString(R.string.z45);
        exercise4Desc = getResources().getString(R.string.Desc_z45);
        exercise4Gif = ExerciseImages.exerciseImage45;
        exercise4Video = StringConstants.exerciseVideo45;

        exercise5Title = getResources().getString(R.string.z91);
        exercise5Desc = getResources().getString(R.string.Desc_z91);
        exercise5Gif = ExerciseImages.exerciseImage91;
        exercise5Video = StringConstants.exerciseVideo91;

        exercise6Title = getResources().getString(R.string.z64);
        exercise6Desc = getResources().getString(R.string.Desc_z64);
        exercise6Gif = ExerciseImages.exerciseImage64;
        exercise6Video = StringConstants.exerciseVideo64;

        exercise7Title = getResources().getString(R.string.z84);
        exercise7Desc = getResources().getString(R.string.Desc_z84);
        exercise7Gif = ExerciseImages.exerciseImage84;
        exercise7Video = StringConstants.exerciseVideo84;

        exercise8Title = getResources().getString(R.string.z55);
        exercise8Desc = getResources().getString(R.string.Desc_z55);
        exercise8Gif = ExerciseImages.exerciseImage55;
        exercise8Video = StringConstants.exerciseVideo55;

        exercise9Title = getResources().getString(R.string.z73);
        exercise9Desc = getResources().getString(R.string.Desc_z73);
        exercise9Gif = ExerciseImages.exerciseImage73;
        exercise9Video = StringConstants.exerciseVideo73;

        exercise15Title = getResources().getString(R.string.z04);
        exercise15Desc = getResources().getString(R.string.Desc_z04);
        exercise15Gif = ExerciseImages.exerciseImage04;
        exercise15Video = StringConstants.exerciseVideo04;

        // Asignar datos a los TextView
        ((TextView) findViewById(R.id.text01)).setText(exercise1Title);
        ((TextView) findViewById(R.id.text02)).setText(exercise2Title);
        ((TextView) findViewById(R.id.text03)).setText(exercise3Title);
        ((TextView) findViewById(R.id.text04)).setText(exercise4Title);
        ((TextView) findViewById(R.id.text05)).setText(exercise5Title);
        ((TextView) findViewById(R.id.text06)).setText(exercise6Title);
        ((TextView) findViewById(R.id.text07)).setText(exercise7Title);
        ((TextView) findViewById(R.id.text08)).setText(exercise8Title);
        ((TextView) findViewById(R.id.text09)).setText(exercise9Title);
        ((TextView) findViewById(R.id.text15)).setText(exercise15Title);

        // Asignar GIFs a los GifImageView

        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to the activity lifecycle, so requests are cleared when
        // it is destroyed.
        Glide.with(this)
                .load(exercise1Gif)
                // Set output image into an ImageView
                .into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exercise2Gif)
                // Set output image into an ImageView
                .into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exercise3Gif)
                // Set output image into an ImageView
                .into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exercise4Gif)
                // Set output image into an ImageView
                .into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exercise5Gif)
                // Set output image into an ImageView
                .into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exercise6Gif)
                // Set output image into an ImageView
                .into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exercise7Gif)
                // Set output image into an ImageView
                .into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exercise8Gif)
                // Set output image into an ImageView
                .into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exercise9Gif)
                // Set output image into an ImageView
                .into(gif09);
        // Slot 15 follows the same pattern as slots 1 to 9. Only its ids end in 15.
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exercise15Gif)
                // Set output image into an ImageView
                .into(gif15);

        // Asignar cantidad de repeticiones a los TextView correspondientes
        ((TextView) findViewById(R.id.reps01)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps02)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps03)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps04)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps05)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps06)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps07)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps08)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps09)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps15)).setText(exerciseTime);


        // Tapping a row opens the detail screen for that slot. Every row passes the same four
        // keys: titulo, desc, gif and video.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // All ten row layouts are found first and wired below, each to its own slot's fields.
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DetailActCls is expected to read these four extras under exactly these keys.
                // Renaming a key here breaks the detail screen.
                Intent intent = new Intent(Act01HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });

        // Slot 2 sends the exercise2 fields under the same four keys.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });

        // Slot 15 is wired last and passes the exercise15 fields.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }

        });

        // Closing is the same path as the system back button.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling onBackPressed directly gives the close button the same
                // finish-and-restart behaviour.
                Act01HNReps.this.onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new MenuDialog is built on every tap and the reference is discarded, so its
                // constructor must show it.
                new MenuDialog(Act01HNReps.this);
            }
        });
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new InfoDialog is built on every tap. It reads the statics at that moment.
                new InfoDialog(Act01HNReps.this);
            }
        });
        // This runs before the check boxes are looked up, so they are still null at this point.
        onNewIntent(getIntent());


        // The view ids end in 1 to 9 and 15, matching the slot numbering of the exercise fields.
        checkBox1 = findViewById(R.id.circle_check_box1);
        // The lookups must finish before any setListener call below, or the listener calls would
        // hit null.
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox8 = findViewById(R.id.circle_check_box8);
        checkBox9 = findViewById(R.id.circle_check_box9);
        checkBox15 = findViewById(R.id.circle_check_box15);

        // Every box uses the same listener body. The isChecked value is ignored, and checkAllDone
        // re-reads all ten boxes itself.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            // Any change, whether ticking or unticking, triggers a full check of all ten boxes.
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verifica si todas las cajas están marcadas
                checkAllDone();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Verifica si todas las cajas están marcadas
                checkAllDone();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // The last box's listener. After this line every box reports its changes to
                // checkAllDone.
                checkAllDone();
            }
        });
    }
    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // adView stays null until the posted loadAd runs, so all three lifecycle hooks check for
        // null first. Here the ad call comes before super.onPause.
        if (adView != null) {
            // Pausing the banner before super.onPause stops ad refresh while the screen is not in
            // front.
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        // In this hook the ad call comes after super.onResume.
        if (adView != null) {
            // The ad resumes only after the activity itself has resumed.
            adView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // In this hook the ad call comes before super.onDestroy.
        if (adView != null) {
            // The banner is destroyed before the activity tears down its views, which frees the
            // ad's resources.
            adView.destroy();
        }
        super.onDestroy();
    }
}
