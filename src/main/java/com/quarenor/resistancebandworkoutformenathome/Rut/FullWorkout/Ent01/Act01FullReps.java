/*
 * Shows a fixed fifteen-exercise resistance-band routine as a checklist, fills in reps, rest and
 * difficulty from saved choices, and celebrates when every row is ticked. onCreate reads duration
 * and level booleans from the "Workout" preferences into static fields. It then writes each row's
 * title, description, GIF source and video reference into static fields and binds them to rows
 * whose taps open DetailActCls. Each of the fifteen CircleCheckBox listeners calls
 * checkAllCompleted, which builds ReadyDialog only when all fifteen boxes are checked; that dialog
 * assigns the confetti shape and view that launchConfetti then draws with. A banner ad is built
 * once the container has had its first layout, the container is hidden when a purchase or
 * subscription flag is set, and the ad view follows the activity's pause, resume and destroy
 * calls.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01;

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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;

/**
 * Keeps its exercise data in static fields, so the values outlive any one instance and each
 * onCreate overwrites them. The inner dialog classes read those same fields and call back into the
 * outer instance, for example through resetCheckBoxes and launchConfetti.
 */
public class Act01FullReps extends AppCompatActivity {

    /**
     * Stays null until the posted loadBannerAd runs, which is why onPause, onResume and onDestroy
     * each check for null before touching it.
     */
    private AdView adView;
    /**
     * Found in onCreate and used in two places: getAdSize reads its width, and loadBannerAd
     * replaces its children with the newly built AdView.
     */
    private FrameLayout adContainer;
    /**
     * Computes the adaptive banner size from the container's width in density-independent pixels.
     * When the container has no width yet, it falls back to the full screen width.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The density is the divisor below.
        float density = outMetrics.density;
        // getWidth is in physical pixels and returns 0 before the first layout pass. It also stays
        // 0 while the container is GONE, which happens when onCreate hides it for a paying user.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp by dividing by density. For example, 1080 px at density 2.75 gives
        // 392.7, which the int cast truncates to 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        // The SDK picks the banner height for that width in the current orientation. Because
        // onCreate locks the screen to portrait, the portrait size is the one requested.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Resource ids shared by the screen and both dialogs. workoutDescRes and coachLevelRes are
     * assigned only inside the duration and level branches of onCreate. When no saved flag
     * matches, they keep their earlier value, which is 0 in a fresh process.
     */
    public static int imageRes,workoutTitleRes,workoutDescRes,coachLevelRes;
    /**
     * Text shown on the rows and passed as the title extra: exerciseDesc1 to exerciseDesc7 feed
     * rows 1 to 7, checkBox01 to checkBox07 feed rows 8 to 14, and exercise15Title feeds row 15.
     */
    public static String exerciseDesc1,exerciseDesc2,exerciseDesc3,exerciseDesc4,
            exerciseDesc5,exerciseDesc6,exerciseDesc7,
            checkBox01,checkBox02,checkBox03,checkBox04,
            checkBox05,checkBox06,checkBox07,exercise15Title;
    /**
     * Per-row descriptions passed as the desc extra to DetailActCls. onCreate fills each from the
     * same string resource as its row's title.
     */
    public static String exercise01Description,exercise02Description,exercise03Description,exercise04Description,
            exercise05Description,exercise06Description,exercise07Description,exercise08Description,
            exercise09Description,exercise10Description,exercise11Description,exercise12Description,
            exercise13Description,exercise14Description,exercise15Description;
    /**
     * GIF sources taken from ExerciseImages. Glide loads them into the row images, and each row
     * also passes its source on as the gif extra.
     */
    public static String  exercise01Gif,exercise02Gif,exercise03Gif,exercise04Gif,
            exercise05Gif,exercise06Gif,exercise07Gif,exercise08Gif,
            exercise09Gif,exercise10Gif,exercise11Gif,exercise12Gif,
            exercise13Gif,exercise14Gif,exercise15Gif;
    /**
     * Video references taken from StringConstants. They are used only as the video extra when a
     * row is tapped.
     */
    public static String  exercise01Video,exercise02Video,exercise03Video,exercise04Video,
            exercise05Video,exercise06Video,exercise07Video,exercise08Video,
            exercise09Video,exercise10Video,exercise11Video,exercise12Video,
            exercise13Video,exercise14Video,exercise15Video;
    /**
     * Strings rather than numbers because they go straight into TextViews. repsCount fills every
     * reps label and the info dialog; restTime appears only in the info dialog. Both keep their
     * previous value (null in a fresh process) unless a duration and level pair matches in
     * onCreate.
     */
    public static String repsCount,restTime;
    // checkbox
    CircleCheckBox checkBox1,checkBox2,checkBox3,checkBox4,checkBox5,checkBox6,checkBox7,checkBox8,checkBox9,checkBox10,checkBox11,checkBox12,checkBox13,checkBox14,checkBox15;
    // variables para implementar confeti
    KonfettiView confettiView = null;
    /**
     * Both confetti fields stay null until ReadyDialog builds the shape from the logo drawable and
     * looks up the view in its own layout. launchConfetti dereferences them, so it may only run
     * after those two assignments.
     */
    Shape.DrawableShape confettiShape = null;
    // SharedPreferences object to retrieve the saved preference values
    SharedPreferences prefs;

    /**
     * Finishes this screen and starts MainActivity instead of returning to whatever launched this
     * one. The close icon in onCreate routes through here as well, so both exits behave the same.
     */
    @Override
    public void onBackPressed() {
        finish();        //cerrar activity actual
        startActivity(new Intent(Act01FullReps.this, MainActivity.class));
    }
    // Desmarca todos los checkboxes.
    public void resetCheckBoxes() {
        // Called by the completion dialog's Do It Again button. It touches all fifteen box fields,
        // so it relies on onCreate having already bound every box.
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
     * Takes no arguments, so it is an overload beside Activity.getPreferences(int), not a
     * replacement. It opens the private file that holds the purchase and subscription booleans.
     */
    private SharedPreferences getPreferences() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Returns the stored boolean for the given key, or false when that key has never been written.
     */
    public boolean isSubscribedFlag(String flagKey) {
        SharedPreferences prefs = this.getPreferences();
        return prefs.getBoolean(flagKey, false);
    }
    /**
     * Reads the same file with the same default as isSubscribedFlag. onCreate calls it for the
     * monthly, yearly and lifetime keys, and calls isSubscribedFlag for the active-subscription
     * key.
     */
    public boolean isPurchasedFlag(String flagKey) {
        SharedPreferences prefs = this.getPreferences();
        return prefs.getBoolean(flagKey, false);
    }
    /**
     * Fires the opening burst when ReadyDialog appears. It uses the confettiView and confettiShape
     * that ReadyDialog assigns just before calling it.
     */
    public void launchConfetti() {
        // The emitter releases 100 particles per second for 5 seconds, about 500 in all. They
        // spread over a full 360 degrees at speeds between 0 and 15 and start from anywhere on the
        // top edge, because the start position spans relative x 0.0 to 1.0 at y 0.0. The shape
        // list mixes squares, circles and the logo shape.
        final PartyFactory partyFactory = new PartyFactory(
                new Emitter(5, TimeUnit.SECONDS).perSecond(100))
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE,Shape.Circle.INSTANCE,confettiShape))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D,0xF4306D,0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)));
        confettiView.start(partyFactory.build());
    }
    /**
     * Runs after every state change of any of the fifteen boxes, unchecking included. It does
     * nothing unless all fifteen are checked at that moment.
     */
    public void checkAllCompleted() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() &&
                checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() &&
                checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            // Constructing ReadyDialog builds and shows the dialog itself, and no reference to it
            // is kept. Unchecking and then rechecking any box while the rest stay ticked opens
            // another dialog.
            new ReadyDialog(this);
        }
    }
    // dialog cuando se completa la rutina
    public class ReadyDialog {
        /**
         * Builds, wires and shows the completion dialog in one constructor call. It uses the same
         * bottom-anchored window setup as InfoDialog.
         */
        ReadyDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own background show in place of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // Full width and content height, pinned to the bottom of the screen and animated with
            // the DialogAnimation style set on the next line.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView tittle = dialog.findViewById(R.id.tTittle);
            // Reuses the title and description resources that onCreate assigned, so the dialog
            // shows the same text as the screen header.
            tittle.setText(workoutTitleRes);
            TextView desc = dialog.findViewById(R.id.tDesc);
            desc.setText(workoutDescRes);
            ImageView cupIcon = dialog.findViewById(R.id.trofeo);
            Animation pulse = AnimationUtils.loadAnimation(context, R.anim.breath);
            cupIcon.startAnimation(pulse);
            // Boton salir
            Button exit = dialog.findViewById(R.id.buttonSalir);
            exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only closes the dialog. The checkboxes stay ticked, so no new dialog appears
                    // until some box is unchecked and checked again.
                    dialog.dismiss();
                }
            });
            // Boton stretching
            Button stretching = dialog.findViewById(R.id.buttonStretching);
            stretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the cool-down screen on top, without dismissing this dialog or
                    // finishing the workout screen.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });
            // Boton Do It Again! resetea los checkboxes
            Button doitagain = dialog.findViewById(R.id.DoItAgain);
            doitagain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears every box before closing, so that the next full round of ticks opens
                    // the dialog again.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });
            // Boton compartir app
            ImageButton share = dialog.findViewById(R.id.buttonShare);
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares the app link string as plain text through the system chooser, whose
                    // title is Share with.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    String shareBody = context.getResources().getString(R.string.url_App);
                    intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    context.startActivity(Intent.createChooser(intent, "Share with"));
                }
            });
            Drawable confetiico = ContextCompat.getDrawable(context, R.drawable.logo);
            // Turns the logo drawable into a confetti particle shape; the boolean is Konfetti's
            // tint option. launchConfetti and the tap party below both include this shape.
            confettiShape = new Shape.DrawableShape(confetiico,true);
            // Overwrites the activity field with the view inside this dialog, so both bursts are
            // drawn in the dialog and not in the activity layout.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // A second party, kept for taps. It emits 50 particles per second for 5 seconds, about
            // 250 in all, in a 90-degree cone around angle 270 at speeds 1 to 5. Each particle
            // lives 2000 ms, and the particles spawn across the top edge of the view.
            final Party party = new PartyFactory(
                    new Emitter(5, TimeUnit.SECONDS).perSecond(50))
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes( new Shape.Rectangle(0.2f),confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // Every tap on the confetti view replays the same prebuilt party.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // Must stay after the two confetti assignments above; called any earlier,
            // launchConfetti would read null fields.
            launchConfetti();
            // show comes last, so the dialog appears with every view bound and the first burst
            // already started.
            dialog.show();
        }
    }
    public class InfoDialog{
        /**
         * Shows the routine summary: title, description, reps per exercise, rest and difficulty.
         * All of these come from the static fields filled in onCreate, so it reflects the most
         * recent saved choices.
         */
        InfoDialog(Context context) {
            Dialog dialogi = new Dialog(context);
            dialogi.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogi.setCancelable(true);
            dialogi.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogi.setContentView(R.layout.dialog_info);
            dialogi.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogi.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialogi.getWindow().setGravity(Gravity.BOTTOM);

            // Obtén referencias a las vistas en tu layout
            TextView tittle = dialogi.findViewById(R.id.textRutina);
            tittle.setText(workoutTitleRes);
            TextView desc = dialogi.findViewById(R.id.textDesc);
            desc.setText(workoutDescRes);
            TextView tiempoEjer = dialogi.findViewById(R.id.textTimeEx);
            // Reps and rest are passed as plain strings. If no duration and level pair matched,
            // they may be null, and setText then shows an empty label.
            tiempoEjer.setText(repsCount);
            TextView tiempoDescanso = dialogi.findViewById(R.id.textTimeRest);
            tiempoDescanso.setText(restTime);
            TextView nivel = dialogi.findViewById(R.id.textCoach);
            nivel.setText(coachLevelRes);
            TextView hint_time = dialogi.findViewById(R.id.tittle_time_reps);
            // Sets the hint label and coach icon for a routine counted in repetitions rather than
            // time.
            hint_time.setText(R.string.hint_reps);
            ImageView imgCoach = dialogi.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            // Agrega un Listener al botón OK
            Button okButton = dialogi.findViewById(R.id.buttonOk);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogi.dismiss(); // Cierra el dialog actual
                }
            });

            // Muestra la alerta
            dialogi.show();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before inflating the layout. This also fixes the
        // orientation that getAdSize later requests a banner for.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);
        // AD
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK with an empty completion callback. The banner load below is posted on
        // its own and does not wait for this callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {}
        });
        // Registers one test device id, so ad requests from that device are served as test ads.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);

        // Any of the three purchase keys, or else the active-subscription key, hides the banner
        // container. The banner is shown only when all four keys read false.
        if (isPurchasedFlag(SubsActivity.PREF_SUB_MONTHLY) || isPurchasedFlag(SubsActivity.PREF_SUB_YEARLY) || isPurchasedFlag(SubsActivity.PREF_SUB_LIFETIME)) {
            adContainer.setVisibility(View.GONE);
        } else if (isSubscribedFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the container has been measured before getAdSize reads its width. It
                // runs whichever visibility was chosen above; when the container is GONE its width
                // stays 0, and getAdSize falls back to the screen width.
                loadBannerAd();
            }
        });
        // Initialize the SharedPreferences object
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Retrieve the user's selections from the SharedPreferences
        boolean isMin15 = prefs.getBoolean("15min", false);
        // Every key defaults to false when absent. The branches below pick the first true duration
        // in the order 15, 20, 25, and within that duration the first true level in the order 1,
        // 2, 3.
        boolean isMin20 = prefs.getBoolean("20min", false);
        boolean isMin25 = prefs.getBoolean("25min", false);
        boolean isLevel1 = prefs.getBoolean("level1", false);
        boolean isLevel2 = prefs.getBoolean("level2", false);
        boolean isLevel3 = prefs.getBoolean("level3", false);
        // Handle the user's selections
        if (isMin15) {
            // For 15 minutes, level 1 gives 10 reps and rest 40, level 2 gives 15 and 35, and
            // level 3 gives 20 and 30. Each harder level adds 5 reps and cuts rest by 5.
            workoutDescRes = R.string.Desc_PorMusculo_15;
            if (isLevel1) {
                coachLevelRes = R.string.levelFacil;
                repsCount = "10";
                restTime = "40";
            } else if (isLevel2) {
                coachLevelRes = R.string.levelMedio;
                repsCount = "15";
                restTime = "35";
            } else if (isLevel3) {
                coachLevelRes = R.string.levelDificil;
                repsCount = "20";
                restTime = "30";
            }
        } else if (isMin20) {
            // 20 minutes raises reps by 5 and rest by 10 over the 15-minute table. For example,
            // level 2 gives repsCount "20", restTime "45" and the medium level text.
            workoutDescRes = R.string.Desc_PorMusculo_20;
            if (isLevel1) {
                coachLevelRes = R.string.levelFacil;
                repsCount = "15";
                restTime = "50";
            } else if (isLevel2) {
                coachLevelRes = R.string.levelMedio;
                repsCount = "20";
                restTime = "45";
            } else if (isLevel3) {
                coachLevelRes = R.string.levelDificil;
                repsCount = "25";
                restTime = "40";
            }
        } else if (isMin25) {
            // 25 minutes keeps the 20-minute reps but adds 15 to the rest at every level. For
            // example, level 1 gives 15 reps with rest 65 instead of 50.
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if (isLevel1) {
                coachLevelRes = R.string.levelFacil;
                repsCount = "15";
                restTime = "65";
            } else if (isLevel2) {
                coachLevelRes = R.string.levelMedio;
                repsCount = "20";
                restTime = "60";
            } else if (isLevel3) {
                coachLevelRes = R.string.levelDificil;
                repsCount = "25";
                restTime = "55";
            }
        }

        // The header image and title are fixed for this routine, whatever the saved choices are.
        imageRes = R.drawable.bandas_04;
        workoutTitleRes = R.string.bandas;

        ImageView workoutImage = findViewById(R.id.image);
        workoutImage.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(workoutTitleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(workoutDescRes);

        TextView coach = findViewById(R.id.level);
        coach.setText(coachLevelRes);

        // Rows 1 to 7 each take their title and description from one string resource, plus the
        // matching GIF and video constants. The order of the assignments sets the on-screen row
        // order, not the resource numbering.
        exerciseDesc1 = getResources().getString(R.string.bandas_12);
        exercise01Description = getResources().getString(R.string.bandas_12);
        exercise01Gif = ExerciseImages.resistanceBandImage12;
        exercise01Video = StringConstants.resistanceBandVideo12;
        exerciseDesc2 = getResources().getString(R.string.bandas_14);
        exercise02Description = getResources().getString(R.string.bandas_14);
        exercise02Gif = ExerciseImages.resistanceBandImage14;
        exercise02Video = StringConstants.resistanceBandVideo14;
        exerciseDesc3 = getResources().getString(R.string.bandas_01);
        exercise03Description = getResources().getString(R.string.bandas_01);
        exercise03Gif = ExerciseImages.resistanceBandImage01;
        exercise03Video = StringConstants.resistanceBandVideo01;
        exerciseDesc4 = getResources().getString(R.string.bandas_11);
        exercise04Description = getResources().getString(R.string.bandas_11);
        exercise04Gif = ExerciseImages.resistanceBandImage11;
        exercise04Video = StringConstants.resistanceBandVideo11;
        exerciseDesc5 = getResources().getString(R.string.bandas_13);
        exercise05Description = getResources().getString(R.string.bandas_13);
        exercise05Gif = ExerciseImages.resistanceBandImage13;
        exercise05Video = StringConstants.resistanceBandVideo13;
        exerciseDesc6 = getResources().getString(R.string.bandas_15);
        exercise06Description = getResources().getString(R.string.bandas_15);
        exercise06Gif = ExerciseImages.resistanceBandImage15;
        exercise06Video = StringConstants.resistanceBandVideo15;
        exerciseDesc7 = getResources().getString(R.string.bandas_18);
        exercise07Description = getResources().getString(R.string.bandas_18);
        exercise07Gif = ExerciseImages.resistanceBandImage18;
        exercise07Video = StringConstants.resistanceBandVideo18;

        // Rows 8 to 15 follow the same pattern. Their titles go into checkBox01 to checkBox07 and
        // then exercise15Title.
        checkBox01 = getResources().getString(R.string.bandas_23);
        exercise08Description = getResources().getString(R.string.bandas_23);
        exercise08Gif = ExerciseImages.resistanceBandImage23;
        exercise08Video = StringConstants.resistanceBandVideo23;
        checkBox02 = getResources().getString(R.string.bandas_30);
        exercise09Description = getResources().getString(R.string.bandas_30);
        exercise09Gif = ExerciseImages.resistanceBandImage30;
        exercise09Video = StringConstants.resistanceBandVideo30;
        checkBox03 = getResources().getString(R.string.bandas_24);
        exercise10Description = getResources().getString(R.string.bandas_24);
        exercise10Gif = ExerciseImages.resistanceBandImage24;
        exercise10Video = StringConstants.resistanceBandVideo24;
        checkBox04 = getResources().getString(R.string.bandas_24);
        exercise11Description = getResources().getString(R.string.bandas_24);
        exercise11Gif = ExerciseImages.resistanceBandImage24;
        exercise11Video = StringConstants.resistanceBandVideo24;
        checkBox05 = getResources().getString(R.string.bandas_18);
        exercise12Description = getResources().getString(R.string.bandas_18);
        exercise12Gif = ExerciseImages.resistanceBandImage18;
        exercise12Video = StringConstants.resistanceBandVideo18;
        checkBox06 = getResources().getString(R.string.bandas_12);
        exercise13Description = getResources().getString(R.string.bandas_12);
        exercise13Gif = ExerciseImages.resistanceBandImage12;
        exercise13Video = StringConstants.resistanceBandVideo12;
        checkBox07 = getResources().getString(R.string.bandas_11);
        exercise14Description = getResources().getString(R.string.bandas_11);
        exercise14Gif = ExerciseImages.resistanceBandImage11;
        exercise14Video = StringConstants.resistanceBandVideo11;
        exercise15Title = getResources().getString(R.string.bandas_22);
        exercise15Description = getResources().getString(R.string.bandas_22);
        exercise15Gif = ExerciseImages.resistanceBandImage22;
        exercise15Video = StringConstants.resistanceBandVideo22;

        // Puts the titles of rows 1 to 7 into text01 to text07.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exerciseDesc1);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseDesc2);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseDesc3);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseDesc4);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseDesc5);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseDesc6);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseDesc7);

        // Rows 8 to 15 take their titles from checkBox01 to checkBox07 and from exercise15Title.
        TextView text08 = findViewById(R.id.text08);
        text08.setText(checkBox01);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(checkBox02);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(checkBox03);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(checkBox04);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(checkBox05);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(checkBox06);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(checkBox07);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exercise15Title);

        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each GIF source asynchronously into its GifImageView, with the request tied
        // to this activity's lifecycle.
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

        // Every row shows the same repsCount chosen above; nothing here sets a per-exercise count.
        TextView reps01 = findViewById(R.id.reps01);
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

        // Each row layout is the tap target that opens the detail screen for its exercise.
        LinearLayout exerc01 = findViewById(R.id.layoutEjer01);
        LinearLayout exerc02 = findViewById(R.id.layoutEjer02);
        LinearLayout exerc03 = findViewById(R.id.layoutEjer03);
        LinearLayout exerc04 = findViewById(R.id.layoutEjer04);
        LinearLayout exerc05 = findViewById(R.id.layoutEjer05);
        LinearLayout exerc06 = findViewById(R.id.layoutEjer06);
        LinearLayout exerc07 = findViewById(R.id.layoutEjer07);
        LinearLayout exerc08 = findViewById(R.id.layoutEjer08);
        LinearLayout exerc09 = findViewById(R.id.layoutEjer09);
        LinearLayout exerc10 = findViewById(R.id.layoutEjer10);
        LinearLayout exerc11 = findViewById(R.id.layoutEjer11);
        LinearLayout exerc12 = findViewById(R.id.layoutEjer12);
        LinearLayout exerc13 = findViewById(R.id.layoutEjer13);
        LinearLayout exerc14 = findViewById(R.id.layoutEjer14);
        LinearLayout exerc15 = findViewById(R.id.layoutEjer15);

        exerc01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the static fields when the row is tapped, not when the
                // listener is attached, so it passes whatever they hold at that moment. Every row
                // uses the same four extra keys: titulo, desc, gif and video.
                Intent intent =
                        new Intent(Act01FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc1);
                intent.putExtra("desc", exercise01Description);
                intent.putExtra("gif", exercise01Gif);
                intent.putExtra("video", exercise01Video);
                startActivity(intent);
            }
        });
        exerc02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =
                        new Intent(Act01FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc2);
                intent.putExtra("desc", exercise02Description);
                intent.putExtra("gif", exercise02Gif);
                intent.putExtra("video", exercise02Video);
                startActivity(intent);
            }
        });
        exerc03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =
                        new Intent(Act01FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc3);
                intent.putExtra("desc", exercise03Description);
                intent.putExtra("gif", exercise03Gif);
                intent.putExtra("video", exercise03Video);
                startActivity(intent);
            }
        });
        exerc04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =
                        new Intent(Act01FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc4);
                intent.putExtra("desc", exercise04Description);
                intent.putExtra("gif", exercise04Gif);
                intent.putExtra("video", exercise04Video);
                startActivity(intent);
            }
        });
        exerc05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =
                        new Intent(Act01FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc5);
                intent.putExtra("desc", exercise05Description);
                intent.putExtra("gif", exercise05Gif);
                intent.putExtra("video", exercise05Video);
                startActivity(intent);
            }
        });
        exerc06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =
                        new Intent(Act01FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc6);
                intent.putExtra("desc", exercise06Description);
                intent.putExtra("gif", exercise06Gif);
                intent.putExtra("video", exercise06Video);
                startActivity(intent);
            }
        });
        exerc07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =
                        new Intent(Act01FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc7);
                intent.putExtra("desc", exercise07Description);
                intent.putExtra("gif", exercise07Gif);
                intent.putExtra("video", exercise07Video);
                startActivity(intent);
            }
        });
        // From row 8 on, the title extra comes from checkBox01 to checkBox07 and then
        // exercise15Title, matching the text set on rows 8 to 15.
        exerc08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =
                        new Intent(Act01FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", checkBox01);
                intent.putExtra("desc", exercise08Description);
                intent.putExtra("gif", exercise08Gif);
                intent.putExtra("video", exercise08Video);
                startActivity(intent);
            }
        });
        exerc09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =
                        new Intent(Act01FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", checkBox02);
                intent.putExtra("desc", exercise09Description);
                intent.putExtra("gif", exercise09Gif);
                intent.putExtra("video", exercise09Video);
                startActivity(intent);
            }
        });
        exerc10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =
                        new Intent(Act01FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", checkBox03);
                intent.putExtra("desc", exercise10Description);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });
        exerc11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =
                        new Intent(Act01FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", checkBox04);
                intent.putExtra("desc", exercise11Description);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });
        exerc12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =
                        new Intent(Act01FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", checkBox05);
                intent.putExtra("desc", exercise12Description);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });
        exerc13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =
                        new Intent(Act01FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", checkBox06);
                intent.putExtra("desc", exercise13Description);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });
        exerc14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =
                        new Intent(Act01FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", checkBox07);
                intent.putExtra("desc", exercise14Description);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });
        exerc15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =
                        new Intent(Act01FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Description);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        ImageView btncerrar = findViewById(R.id.buttonClose);
        btncerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon shares the back-press path, so it too finishes this screen and
                // starts MainActivity.
                onBackPressed();
            }
        });
        // Menu dialog
        ImageView btnMenu = findViewById(R.id.buttonMenu);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the menu dialog, passing this activity as its context.
                new MenuDialog(Act01FullReps.this);
            }
        });
        // info dialog
        ImageView btnInfo = findViewById(R.id.buttonInfo);
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds and shows the summary dialog from the static values current at the moment
                // of the tap.
                new InfoDialog(Act01FullReps.this);
            }
        });
        // Obtener la intención utilizada para iniciar la actividad
        Intent intent = getIntent();
        onNewIntent(intent);
        // inicio del checkbox
        checkBox1 = findViewById(R.id.circle_check_box1);
        // All fifteen boxes are bound before any listener is attached. That way checkAllCompleted
        // never reads an unassigned field when the first change arrives.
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
        // All fifteen listeners are identical and ignore the checked value, leaving the
        // all-complete test to checkAllCompleted.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
    }
    /** Load the banner ad. **/
    private void loadBannerAd() {
        // Create the ad view from code
        adView = new AdView(this);
        // Each call creates a fresh AdView, and its unit id has to be set before loadAd is called.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Replace ad container with new ad view.
        adContainer.removeAllViews();
        // Clearing the container first means a repeated call leaves only the newest AdView in it.
        adContainer.addView(adView);

        // Request a banner with the same width as the container.
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        // The size is computed after the AdView is added and has to be set before loadAd starts
        // the request.
        adView.setAdSize(adSize);
        // Start loading the ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Sends a default request; the test-device configuration set in onCreate applies to it.
        adView.loadAd(adRequest);

    }
    @Override
    public void onPause() {
        // Pauses the banner before the activity pauses. A null adView means the posted loader has
        // not run yet.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner after super.onResume, the reverse of the order used in onPause.
        if (adView != null) {
            adView.resume();
        }
    }
    @Override
    public void onDestroy() {
        // Destroys the AdView before the activity itself is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
