/*
 * Builds the screen for one fixed resistance-band workout counted in repetitions, and runs it as a
 * checklist of fifteen exercises. onCreate reads the chosen duration and level from the "Workout"
 * preferences, fills the static fields with the description, reps and rest values, and binds
 * titles, GIFs and rep counts to the layout. Tapping a row opens DetailActCls with that exercise's
 * strings. Each checkbox change calls checkAllChecked, and when all fifteen are ticked the
 * FinalDialog appears with confetti. A banner ad is loaded into a container that is hidden for
 * subscribers, and the ad view follows the activity lifecycle.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent04;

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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;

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

/**
 * Activity holding the workout state in static fields and the view references in instance fields.
 * The inner dialog classes read both kinds directly, so onCreate must run before either dialog is
 * built.
 */
public class Act04WEqReps extends AppCompatActivity {

    ///////////////////////////// Workout ///////////////////////////
    public static int descRes;
    /**
     * Resource ids for the header and dialogs. descRes is picked from the duration flags;
     * titleRes, coachTextRes and workoutImageRes are fixed in onCreate. Being static, they keep
     * their last values across instances of this activity.
     */
    public static int titleRes;
    public static int coachTextRes;
    public static int workoutImageRes;
    //////////////////////////// Ejercicios ////////////////////////////
    public static String exercise01Title;
    /**
     * Title and description of each exercise. Both fields of a pair are loaded from the same
     * string resource, and the click listeners pass them on as the "titulo" and "desc" extras.
     */
    public static String exercise01Desc;
    public static String exercise02Title;
    public static String exercise02Desc;
    public static String exercise03Title;
    public static String exercise03Desc;
    public static String exercise04Title;
    public static String exercise04Desc;
    public static String exercise05Title;
    public static String exercise05Desc;
    public static String exercise06Title;
    public static String exercise06Desc;
    public static String exercise07Title;
    public static String exercise07Desc;
    public static String exercise08Title;
    public static String exercise08Desc;
    public static String exercise09Title;
    public static String exercise09Desc;
    public static String exercise10Title;
    public static String exercise10Desc;
    public static String exercise11Title;
    public static String exercise11Desc;
    public static String exercise12Title;
    public static String exercise12Desc;
    public static String exercise13Title;
    public static String exercise13Desc;
    public static String exercise14Title;
    public static String exercise14Desc;
    public static String exercise15Title;
    public static String exercise15Desc;
    //////////////////////////// GIFS ////////////////////////////
    public static String exercise01Gif;
    /**
     * Image references taken from ExerciseImages; Glide loads them into the GIF views, and the
     * click listeners pass them on as the "gif" extra.
     */
    public static String exercise02Gif;
    public static String exercise03Gif;
    public static String exercise04Gif;
    public static String exercise05Gif;
    public static String exercise06Gif;
    public static String exercise07Gif;
    public static String exercise08Gif;
    public static String exercise09Gif;
    public static String exercise10Gif;
    public static String exercise11Gif;
    public static String exercise12Gif;
    public static String exercise13Gif;
    public static String exercise14Gif;
    public static String exercise15Gif;
    //////////////////////////// Videos ////////////////////////////
    public static String exercise01Video;
    /**
     * Video references taken from StringConstants, passed to DetailActCls only as the "video"
     * extra.
     */
    public static String exercise02Video;
    public static String exercise03Video;
    public static String exercise04Video;
    public static String exercise05Video;
    public static String exercise06Video;
    public static String exercise07Video;
    public static String exercise08Video;
    public static String exercise09Video;
    public static String exercise10Video;
    public static String exercise11Video;
    public static String exercise12Video;
    public static String exercise13Video;
    public static String exercise14Video;
    public static String exercise15Video;
    //////////////////////////// Reps ////////////////////////////
    public static String repsCount;
    /**
     * repsCount is shown next to every exercise and in the info dialog. restTime appears only in
     * the info dialog, and levelRes is the level label. All three are chosen by the duration/level
     * table in onCreate; they stay untouched when no matching flag is true.
     */
    public static String restTime;
    public static int levelRes;
    //////////////////////////////////////////////////////////////
    CircleCheckBox circleCheckBox1, circleCheckBox2, circleCheckBox3, circleCheckBox4, circleCheckBox5, circleCheckBox6, circleCheckBox7, circleCheckBox8, circleCheckBox9, circleCheckBox10, circleCheckBox11, circleCheckBox12, circleCheckBox13, circleCheckBox14, circleCheckBox15;
    /**
     * Set only inside the FinalDialog constructor, and showConfetti relies on that. Calling
     * showConfetti before a FinalDialog has been built would use a null view.
     */
    KonfettiView konfettiView = null;
    Shape.DrawableShape drawableShape = null;
    /**
     * Handle to the "Workout" preferences file. onCreate only reads the duration and level flags
     * from it.
     */
    SharedPreferences workout;
    /////////////////////////////////// Anuncio ////////////////////////////
    private FrameLayout adContainerView;
    /**
     * Created fresh by each loadAd call. The lifecycle overrides check it for null because loadAd
     * runs in a posted Runnable, which may not have run yet.
     */
    private AdView adView;

    /**
     * Converts the ad container's width from pixels to density-independent pixels and asks the SDK
     * for an anchored adaptive banner of that width in the current orientation.
     */
    private AdSize getAdSize() {
        // Determinar el ancho de pantalla en DP
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Despite the variable's name, this holds the display density (pixels per dp), not a
        // width.
        float añchoDP = outMetrics.density;
        float anchoAnuncio = adContainerView.getWidth();
        // A width of 0 means the container has not been laid out yet, so the full screen width in
        // pixels is used instead.
        if (anchoAnuncio == 0f) {
            anchoAnuncio = outMetrics.widthPixels;
        }

        // For example, a 1080 px width at density 2.75 gives (int) 392.7 = 392 dp.
        int anchoAdaptivo = (int) (anchoAnuncio / añchoDP);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, anchoAdaptivo);
    }
    /**
     * Builds a new AdView and puts it in the container, then sets its size and requests an ad.
     * onCreate posts this call to the container, so it runs after layout and getAdSize can read a
     * real width.
     */
    private void loadAd() {
        // Crear el anuncio
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000"); // ADMOB ID AQUI

        // Establecer el tamaño del anuncio
        this.adContainerView.removeAllViews();
        // Removing the children first leaves only this AdView in the container. The view must be
        // added before getAdSize so that the container's measured width applies.
        this.adContainerView.addView(adView);
        // The size has to be set before loadAd is called on the view.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // Cargar el anuncio
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Frees the banner before the activity is torn down.
     */
    @Override
    public void onDestroy(){
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    /**
     * Pauses the banner before the superclass pause, mirroring onResume, which resumes it after
     * the superclass call.
     */
    @Override
    public void onPause(){
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    /**
     * Resumes the banner only after the activity itself has resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
    /**
     * Private preferences file that holds the subscription flags checked in onCreate.
     */
    private SharedPreferences getPrefs(){
        return this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Reads a boolean from the subscription preferences. A missing key yields false, so an unknown
     * key counts as not subscribed.
     */
    public boolean getPrefFlag(String key){
        boolean output;
        SharedPreferences prefs = getPrefs();
        output = prefs.getBoolean(key, false);
        return output;
    }
    /**
     * Same lookup as getPrefFlag: same file, same false default.
     */
    public boolean getPrefFlagAlt(String key){
        boolean output;
        SharedPreferences prefs = getPrefs();
        output = prefs.getBoolean(key, false);
        return output;
    }
    /**
     * Unticks all fifteen boxes. The "do it again" button calls it so the checklist can be worked
     * through once more.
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
     * Completion sheet shown by checkAllChecked. Building an instance shows it at once. It also
     * assigns the activity's konfettiView and drawableShape, which showConfetti then uses.
     */
    public class FinalDialog {
        /**
         * Lays out a bottom-anchored, full-width, untitled dialog, fills it with the workout title
         * and description, wires its buttons, then prepares two confetti effects.
         */
        FinalDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // setLayout must come after setContentView, or the content view's parameters would
            // overwrite the full-width setting.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView tittleText = dialog.findViewById(R.id.tTittle);
            // Reads the static resource ids that onCreate set for this workout.
            tittleText.setText(titleRes);
            TextView descText = dialog.findViewById(R.id.tDesc);
            descText.setText(descRes);
            ImageView img = dialog.findViewById(R.id.trofeo);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            img.startAnimation(animation);

            // Dismiss only closes the sheet; ticked boxes stay ticked.
            dialog.findViewById(R.id.buttonSalir).setOnClickListener(view -> {
                dialog.dismiss();
            });
            // Starts the cool-down screen without dismissing the sheet or finishing this activity,
            // so pressing back returns here with the sheet still open.
            dialog.findViewById(R.id.buttonStretching).setOnClickListener(view -> {
                context.startActivity(new Intent(context, CoolDownAct.class));
            });
            // Clears the checklist and closes the sheet so the same workout can be done again.
            dialog.findViewById(R.id.DoItAgain).setOnClickListener(view -> {
                resetCheckBoxes();
                dialog.dismiss();
            });
            // Shares the app link stored in R.string.url_App as plain text through the system
            // chooser.
            ImageButton shareButton = dialog.findViewById(R.id.buttonShare);
            shareButton.setOnClickListener(view -> {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String url = context.getResources().getString(R.string.url_App);
                sendIntent.putExtra(Intent.EXTRA_TEXT, url);
                context.startActivity(Intent.createChooser(sendIntent, "Share with"));
            });
            // The app logo becomes a confetti shape; the true flag lets the drawable be tinted
            // with the confetti colours. showConfetti reuses the same shape.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            drawableShape = new Shape.DrawableShape(drawable, true);
            konfettiView = dialog.findViewById(R.id.konfettiView);
            // Emits for 5 seconds at 50 pieces per second, about 250 pieces in all. The pieces
            // spread over 90 degrees around 270, start along the top edge (x from 0 to 1, y 0) and
            // live 2 seconds each.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), drawableShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // This burst plays only when the confetti view is tapped; each tap starts it again.
            konfettiView.setOnClickListener(v -> {
                konfettiView.start(party);
            });

            // The automatic burst starts before the dialog is shown and after konfettiView has
            // been assigned above, which showConfetti requires.
            showConfetti();
            dialog.show();
        }
    }
    /**
     * Plays a burst across the top edge of the final dialog's confetti view. It depends on
     * FinalDialog having set konfettiView and drawableShape first.
     */
    public void showConfetti() {
        // 5 seconds at 100 pieces per second is about 500 pieces. A 360-degree spread sends them
        // every way at speeds from 0 to 15, in squares, circles and the logo shape, drawn in the
        // four listed colours.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // The emission point moves between relative (0,0) and (1,0), so the pieces appear along
        // the whole top width of the view.
        konfettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                        .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815))
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0)
                                .between(new Position.Relative(1.0, 0.0)))
                        .build()
        );
    }
    /**
     * Called on every checkbox change. It builds a FinalDialog only while all fifteen boxes are
     * ticked, so unticking and reticking any one box brings the dialog up again.
     */
    public void checkAllChecked() {
        if (circleCheckBox1.isChecked()
        && circleCheckBox2.isChecked()
        && circleCheckBox3.isChecked()
        && circleCheckBox4.isChecked()
        && circleCheckBox5.isChecked()
        && circleCheckBox6.isChecked()
        && circleCheckBox7.isChecked()
        && circleCheckBox8.isChecked()
        && circleCheckBox9.isChecked()
        && circleCheckBox10.isChecked()
        && circleCheckBox11.isChecked()
        && circleCheckBox12.isChecked()
        && circleCheckBox13.isChecked()
        && circleCheckBox14.isChecked()
        && circleCheckBox15.isChecked()
    ) {
        // The constructor alone shows the dialog; no reference is kept.
        new Act04WEqReps.FinalDialog(Act04WEqReps.this);
    }
    }

    /**
     * Closes this screen and opens the workouts tab screen instead of returning to whatever screen
     * came before.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, WokoutsActTabs.class));
    }

    /**
     * Sets up ads, chooses reps and rest from the stored duration and level, binds the workout
     * header and the fifteen exercise rows, and wires every button and checkbox.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // Logs the ad SDK version under the tag "MyActivity".
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts ad SDK initialization; the completion callback does nothing, and loadAd does not
        // wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        // Marks the listed device id as a test device for every later ad request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Mostrar banner AD
        adContainerView = findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags hides the banner container. Only visibility
        // changes here; the posted loadAd below runs in both cases.
        if (getPrefFlagAlt(SubsActivity.PREF_SUB_MONTHLY) || getPrefFlagAlt(SubsActivity.PREF_SUB_YEARLY) || getPrefFlagAlt(SubsActivity.PREF_SUB_LIFETIME) || getPrefFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainerView.setVisibility(View.GONE);
        } else {
            adContainerView.setVisibility(View.VISIBLE);
        }
        // Posting delays loadAd until the container has been through layout, so getAdSize can read
        // its width.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Tiempo del Entrenamiento var:
        workout = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag sits in a one-element array. The code shown never writes these arrays, so they
        // act as plain booleans, each false when its key is missing.
        boolean[] is15min = {workout.getBoolean("15min", false)};
        boolean[] is20min = {workout.getBoolean("20min", false)};
        boolean[] is25min = {workout.getBoolean("25min", false)};
        // Nivel del Entrenamiento:
        boolean[] isLevel1 = {workout.getBoolean("level1", false)};
        boolean[] isLevel2 = {workout.getBoolean("level2", false)};
        boolean[] isLevel3 = {workout.getBoolean("level3", false)};

        // Duration is checked in the order 15, 20, 25 minutes and level in the order 1, 2, 3; the
        // first true flag wins. If no flag in a group is true, the fields from that branch keep
        // their previous static values. For example, 20 minutes at level 2 gives repsCount "20"
        // and restTime "45".
        if (is15min[0]) {
            descRes = R.string.Desc_PorMusculo_15;
            if (isLevel1[0]) {
                levelRes = R.string.levelFacil;
                repsCount = "10";
                restTime = "40";
            } else if (isLevel2[0])  {
                levelRes = R.string.levelMedio;
                repsCount = "15";
                restTime = "35";
            } else if (isLevel3[0]) {
                levelRes = R.string.levelDificil;
                repsCount = "20";
                restTime = "30";
            }
        } else if (is20min[0]) {
            // Compared with 15 minutes, every level adds 5 reps (15/20/25) and 10 seconds of rest
            // (50/45/40).
            descRes = R.string.Desc_PorMusculo_20;
            if (isLevel1[0]) {
                levelRes = R.string.levelFacil;
                repsCount = "15";
                restTime = "50";
            } else if (isLevel2[0])  {
                levelRes = R.string.levelMedio;
                repsCount = "20";
                restTime = "45";
            } else if (isLevel3[0]) {
                levelRes = R.string.levelDificil;
                repsCount = "25";
                restTime = "40";
            }
        } else if (is25min[0]) {
            // The 25-minute branch keeps the 20-minute rep counts, except level 1 stays at 15, and
            // raises rest to 65/60/55 seconds.
            descRes = R.string.Desc_PorMusculo_25;
            if (isLevel1[0]) {
                levelRes = R.string.levelFacil;
                repsCount = "15";
                restTime = "65";
            } else if (isLevel2[0])  {
                levelRes = R.string.levelMedio;
                repsCount = "20";
                restTime = "60";
            } else if (isLevel3[0]) {
                levelRes = R.string.levelDificil;
                repsCount = "25";
                restTime = "55";
            }
        }

        // Fixed values for this workout, set on every run regardless of duration or level.
        workoutImageRes = R.drawable.bandas_04;
        titleRes = R.string.clases_04;
        coachTextRes = R.string.coach_workout;

        // levelRes and descRes come from the branches above. The view lookups come from
        // activity_clase_reps, so the ids must exist in that layout.
        final ImageView image = findViewById(R.id.image);
        image.setImageResource(workoutImageRes);
        final TextView title = findViewById(R.id.titulo);
        title.setText(titleRes);
        final TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        final TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        // Set El Nombre De Los Ejercicios:
        exercise01Title = getResources().getString(R.string.bandas_04);
        // The exercises repeat in a cycle of four (bandas_04, bandas_28, bandas_29, bandas_31):
        // exercises 1–4, 5–8 and 9–12 each form a full cycle, and 13–15 take the first three. Each
        // exercise's title, description, image and video must stay in step.
        exercise01Desc = getResources().getString(R.string.bandas_04);
        exercise01Gif = ExerciseImages.resistanceBandImage04;
        exercise01Video = StringConstants.resistanceBandVideo04;
        exercise02Title = getResources().getString(R.string.bandas_28);
        exercise02Desc = getResources().getString(R.string.bandas_28);
        exercise02Gif = ExerciseImages.resistanceBandImage28;
        exercise02Video = StringConstants.resistanceBandVideo28;
        exercise03Title = getResources().getString(R.string.bandas_29);
        exercise03Desc = getResources().getString(R.string.bandas_29);
        exercise03Gif = ExerciseImages.resistanceBandImage29;
        exercise03Video = StringConstants.resistanceBandVideo29;
        exercise04Title = getResources().getString(R.string.bandas_31);
        exercise04Desc = getResources().getString(R.string.bandas_31);
        // The bandas_31 entries take their image and video from the medicine-ball constants, not
        // the resistance-band ones.
        exercise04Gif = ExerciseImages.medicineBallImage09;
        exercise04Video = StringConstants.medicineBallVideo09;
        exercise05Title = getResources().getString(R.string.bandas_04);
        exercise05Desc = getResources().getString(R.string.bandas_04);
        exercise05Gif = ExerciseImages.resistanceBandImage04;
        exercise05Video = StringConstants.resistanceBandVideo04;
        exercise06Title = getResources().getString(R.string.bandas_28);
        exercise06Desc = getResources().getString(R.string.bandas_28);
        exercise06Gif = ExerciseImages.resistanceBandImage28;
        exercise06Video = StringConstants.resistanceBandVideo28;
        exercise07Title = getResources().getString(R.string.bandas_29);
        exercise07Desc = getResources().getString(R.string.bandas_29);
        exercise07Gif = ExerciseImages.resistanceBandImage29;
        exercise07Video = StringConstants.resistanceBandVideo29;
        exercise08Title = getResources().getString(R.string.bandas_31);
        exercise08Desc = getResources().getString(R.string.bandas_31);
        exercise08Gif = ExerciseImages.medicineBallImage09;
        exercise08Video = StringConstants.medicineBallVideo09;
        exercise09Title = getResources().getString(R.string.bandas_04);
        exercise09Desc = getResources().getString(R.string.bandas_04);
        exercise09Gif = ExerciseImages.resistanceBandImage04;
        exercise09Video = StringConstants.resistanceBandVideo04;
        exercise10Title = getResources().getString(R.string.bandas_28);
        exercise10Desc = getResources().getString(R.string.bandas_28);
        exercise10Gif = ExerciseImages.resistanceBandImage28;
        exercise10Video = StringConstants.resistanceBandVideo28;
        exercise11Title = getResources().getString(R.string.bandas_29);
        exercise11Desc = getResources().getString(R.string.bandas_29);
        exercise11Gif = ExerciseImages.resistanceBandImage29;
        exercise11Video = StringConstants.resistanceBandVideo29;
        exercise12Title = getResources().getString(R.string.bandas_31);
        exercise12Desc = getResources().getString(R.string.bandas_31);
        exercise12Gif = ExerciseImages.medicineBallImage09;
        exercise12Video = StringConstants.medicineBallVideo09;
        exercise13Title = getResources().getString(R.string.bandas_04);
        exercise13Desc = getResources().getString(R.string.bandas_04);
        exercise13Gif = ExerciseImages.resistanceBandImage04;
        exercise13Video = StringConstants.resistanceBandVideo04;
        exercise14Title = getResources().getString(R.string.bandas_28);
        exercise14Desc = getResources().getString(R.string.bandas_28);
        exercise14Gif = ExerciseImages.resistanceBandImage28;
        exercise14Video = StringConstants.resistanceBandVideo28;
        exercise15Title = getResources().getString(R.string.bandas_29);
        exercise15Desc = getResources().getString(R.string.bandas_29);
        exercise15Gif = ExerciseImages.resistanceBandImage29;
        exercise15Video = StringConstants.resistanceBandVideo29;

        // Row labels show only the titles; the descriptions go only to the detail screen.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exercise01Title);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exercise02Title);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exercise03Title);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exercise04Title);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exercise05Title);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exercise06Title);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exercise07Title);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exercise08Title);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exercise09Title);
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

        // SetGif
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each image reference into its row's view, tied to this activity's lifecycle.
        Glide.with(this).load(exercise01Gif).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise02Gif).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise03Gif).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise04Gif).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise05Gif).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise06Gif).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise07Gif).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise08Gif).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise09Gif).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gif15);

        // Set Los Reps Y/o Segundos de cada ejercicio:
        TextView reps01 = findViewById(R.id.reps01);
        // Every row shows the same rep count, picked by the duration/level table.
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

        // Each row's container is the tap target that opens that exercise's detail screen.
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

        // Each listener sends the four fields of its own exercise number under the keys "titulo",
        // "desc", "gif" and "video", which DetailActCls must read. A row's number, its fields and
        // its layout id have to match.
        layout01.setOnClickListener(v -> {
            Intent intent = new Intent(Act04WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exercise01Title);
            intent.putExtra("desc", exercise01Desc);
            intent.putExtra("gif", exercise01Gif);
            intent.putExtra("video", exercise01Video);
            startActivity(intent);
        });
        layout02.setOnClickListener(v -> {
            Intent intent = new Intent(Act04WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exercise02Title);
            intent.putExtra("desc", exercise02Desc);
            intent.putExtra("gif", exercise02Gif);
            intent.putExtra("video", exercise02Video);
            startActivity(intent);
        });
        layout03.setOnClickListener(v -> {
            Intent intent = new Intent(Act04WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exercise03Title);
            intent.putExtra("desc", exercise03Desc);
            intent.putExtra("gif", exercise03Gif);
            intent.putExtra("video", exercise03Video);
            startActivity(intent);
        });
        layout04.setOnClickListener(v -> {
            Intent intent = new Intent(Act04WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exercise04Title);
            intent.putExtra("desc", exercise04Desc);
            intent.putExtra("gif", exercise04Gif);
            intent.putExtra("video", exercise04Video);
            startActivity(intent);
        });
        layout05.setOnClickListener(v -> {
            Intent intent = new Intent(Act04WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exercise05Title);
            intent.putExtra("desc", exercise05Desc);
            intent.putExtra("gif", exercise05Gif);
            intent.putExtra("video", exercise05Video);
            startActivity(intent);
        });
        layout06.setOnClickListener(v -> {
            Intent intent = new Intent(Act04WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exercise06Title);
            intent.putExtra("desc", exercise06Desc);
            intent.putExtra("gif", exercise06Gif);
            intent.putExtra("video", exercise06Video);
            startActivity(intent);
        });
        layout07.setOnClickListener(v -> {
            Intent intent = new Intent(Act04WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exercise07Title);
            intent.putExtra("desc", exercise07Desc);
            intent.putExtra("gif", exercise07Gif);
            intent.putExtra("video", exercise07Video);
            startActivity(intent);
        });
        layout08.setOnClickListener(v -> {
            Intent intent = new Intent(Act04WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exercise08Title);
            intent.putExtra("desc", exercise08Desc);
            intent.putExtra("gif", exercise08Gif);
            intent.putExtra("video", exercise08Video);
            startActivity(intent);
        });
        layout09.setOnClickListener(v -> {
            Intent intent = new Intent(Act04WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exercise09Title);
            intent.putExtra("desc", exercise09Desc);
            intent.putExtra("gif", exercise09Gif);
            intent.putExtra("video", exercise09Video);
            startActivity(intent);
        });
        layout10.setOnClickListener(v -> {
            Intent intent = new Intent(Act04WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exercise10Title);
            intent.putExtra("desc", exercise10Desc);
            intent.putExtra("gif", exercise10Gif);
            intent.putExtra("video", exercise10Video);
            startActivity(intent);
        });
        layout11.setOnClickListener(v -> {
            Intent intent = new Intent(Act04WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exercise11Title);
            intent.putExtra("desc", exercise11Desc);
            intent.putExtra("gif", exercise11Gif);
            intent.putExtra("video", exercise11Video);
            startActivity(intent);
        });
        layout12.setOnClickListener(v -> {
            Intent intent = new Intent(Act04WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exercise12Title);
            intent.putExtra("desc", exercise12Desc);
            intent.putExtra("gif", exercise12Gif);
            intent.putExtra("video", exercise12Video);
            startActivity(intent);
        });
        layout13.setOnClickListener(v -> {
            Intent intent = new Intent(Act04WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exercise13Title);
            intent.putExtra("desc", exercise13Desc);
            intent.putExtra("gif", exercise13Gif);
            intent.putExtra("video", exercise13Video);
            startActivity(intent);
        });
        layout14.setOnClickListener(v -> {
            Intent intent = new Intent(Act04WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exercise14Title);
            intent.putExtra("desc", exercise14Desc);
            intent.putExtra("gif", exercise14Gif);
            intent.putExtra("video", exercise14Video);
            startActivity(intent);
        });
        layout15.setOnClickListener(v -> {
            Intent intent = new Intent(Act04WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exercise15Title);
            intent.putExtra("desc", exercise15Desc);
            intent.putExtra("gif", exercise15Gif);
            intent.putExtra("video", exercise15Video);
            startActivity(intent);
        });

        // The close button takes the same path as back: finish, then open the workouts tabs.
        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(v -> {
            onBackPressed();
        });

        ImageView openMenu = findViewById(R.id.buttonMenu);
        openMenu.setOnClickListener(v -> {
            new MenuDialog(this);
        });

        ImageView openInfo = findViewById(R.id.buttonInfo);
        // The info sheet reads the static fields set above, so it must not be built before
        // onCreate has filled them.
        openInfo.setOnClickListener(v -> new InfoDialog(this));

        // Passes the launching intent through onNewIntent.
        onNewIntent(getIntent());

        // The checkboxes are looked up only after the code above has run; the listeners below need
        // these references.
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

        // Every box shares the same callback, which ignores the new state and rechecks all
        // fifteen.
        circleCheckBox1.setListener(this::onCheckedChanged);
        circleCheckBox2.setListener(this::onCheckedChanged);
        circleCheckBox3.setListener(this::onCheckedChanged);
        circleCheckBox4.setListener(this::onCheckedChanged);
        circleCheckBox5.setListener(this::onCheckedChanged);
        circleCheckBox6.setListener(this::onCheckedChanged);
        circleCheckBox7.setListener(this::onCheckedChanged);
        circleCheckBox8.setListener(this::onCheckedChanged);
        circleCheckBox9.setListener(this::onCheckedChanged);
        circleCheckBox10.setListener(this::onCheckedChanged);
        circleCheckBox11.setListener(this::onCheckedChanged);
        circleCheckBox12.setListener(this::onCheckedChanged);
        circleCheckBox13.setListener(this::onCheckedChanged);
        circleCheckBox14.setListener(this::onCheckedChanged);
        circleCheckBox15.setListener(this::onCheckedChanged);
    }
    /**
     * The isChecked value is unused; checkAllChecked reads every box directly.
     */
    private void onCheckedChanged(boolean isChecked) {
        checkAllChecked();
    }
    /**
     * Bottom sheet summing up the workout: title, description, rep count, rest time and a coach
     * image. Like FinalDialog, building an instance shows it at once.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView titulo = dialog.findViewById(R.id.textRutina);
            titulo.setText(titleRes);
            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descRes);
            TextView timeExercise = dialog.findViewById(R.id.textTimeEx);
            // The field labelled for exercise time shows the rep count, because this activity
            // measures exercises in reps, not seconds.
            timeExercise.setText(repsCount);
            TextView timeRest = dialog.findViewById(R.id.textTimeRest);
            timeRest.setText(restTime);
            TextView time = dialog.findViewById(R.id.tittle_time_reps);
            // Relabels the time heading with the reps hint, to match the rep count shown above it.
            time.setText(R.string.hint_reps);
            ImageView coach = dialog.findViewById(R.id.ImgCoach);
            coach.setImageResource(R.drawable.ic_coach_reps);

            dialog.findViewById(R.id.buttonOk).setOnClickListener(view -> {
                dialog.dismiss();
            });

            // Showing is the constructor's last step, after all views and the OK button's dismiss
            // handler are set.
            dialog.show();
        }
    }
}
