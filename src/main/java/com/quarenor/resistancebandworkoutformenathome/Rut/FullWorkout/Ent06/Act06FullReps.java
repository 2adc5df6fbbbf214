/*
 * Shows one fixed fifteen-exercise workout as a scrolling list, and celebrates when the user ticks
 * every exercise as done. onCreate reads the chosen duration and level from the "Workout"
 * preferences and turns them into static fields for the rep count, rest time, description and
 * level text. It then fills each of the fifteen rows with a title, an animated image loaded by
 * Glide and the rep count, and wires each row to open DetailActCls with that exercise's data. Each
 * checkbox change runs checkAllBoxesChecked, which opens FinalDialog with confetti once all
 * fifteen are ticked. A banner ad is loaded into a container after layout and is hidden when any
 * subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent06;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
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
 * The static fields below are written in onCreate and read later by InfoDialog, FinalDialog and
 * the row click handlers. Being static, they are shared by every instance of this activity and
 * keep their last values between launches.
 */
public class Act06FullReps extends AppCompatActivity {

    /**
     * Holds the adaptive banner. Its measured width sets the ad size, and it is set to GONE for
     * subscribers.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadBannerAd runs after layout, so the lifecycle methods at the
     * end check for null before pausing, resuming or destroying it.
     */
    private com.google.android.gms.ads.AdView adView;

    /**
     * Assigned only inside FinalDialog from that dialog's layout, so launchConfetti must not run
     * before a FinalDialog has set it.
     */
    KonfettiView konfettiView = null;
    /**
     * Built from the app logo in FinalDialog and used as an extra confetti shape by both bursts.
     * It is null until a FinalDialog exists.
     */
    Shape.DrawableShape drawableShape = null;
    /**
     * String and drawable resource ids chosen in onCreate; titleResId and descResId are also shown
     * in both dialogs.
     */
    public static int imageResId;
    public static int titleResId;
    public static int descResId;
    public static int levelResId;


    /**
     * Plain strings, not resource ids, taken from the duration-by-level table in onCreate and
     * shown in every reps row and in InfoDialog.
     */
    public static String repsText;
    public static String restTimeText;

    /**
     * Fifteen exercise slots of four strings each: title, description, image source and video
     * source. Slot N matches textNN, gifNN, repsNN, layoutEjerNN and checkBoxN in onCreate, so
     * changing one exercise means editing all five places for that number.
     */
    public static String exerciseTitle1;
    public static String exerciseDesc1;
    public static String exerciseGif1;
    public static String exerciseVideo1;

    public static String exerciseTitle2;
    public static String exerciseDesc2;
    public static String exerciseGif2;
    public static String exerciseVideo2;

    public static String exerciseTitle3;
    public static String exerciseDesc3;
    public static String exerciseGif3;
    public static String exerciseVideo3;

    public static String exerciseTitle4;
    public static String exerciseDesc4;
    public static String exerciseGif4;
    public static String exerciseVideo4;

    public static String exerciseTitle5;
    public static String exerciseDesc5;
    public static String exerciseGif5;
    public static String exerciseVideo5;

    public static String exerciseTitle6;
    public static String exerciseDesc6;
    public static String exerciseGif6;
    public static String exerciseVideo6;

    public static String exerciseTitle7;
    public static String exerciseDesc7;
    public static String exerciseGif7;
    public static String exerciseVideo7;

    public static String exerciseTitle8;
    public static String exerciseDesc8;
    public static String exerciseGif8;
    public static String exerciseVideo8;

    public static String exerciseTitle9;
    public static String exerciseDesc9;
    public static String exerciseGif9;
    public static String exerciseVideo9;

    public static String exerciseTitle10;
    public static String exerciseDesc10;
    public static String exerciseGif10;
    public static String exerciseVideo10;

    public static String exerciseTitle11;
    public static String exerciseDesc11;
    public static String exerciseGif11;
    public static String exerciseVideo11;

    public static String exerciseTitle12;
    public static String exerciseDesc12;
    public static String exerciseGif12;
    public static String exerciseVideo12;

    public static String exerciseTitle13;
    public static String exerciseDesc13;
    public static String exerciseGif13;
    public static String exerciseVideo13;

    public static String exerciseTitle14;
    public static String exerciseDesc14;
    public static String exerciseGif14;
    public static String exerciseVideo14;

    public static String exerciseTitle15;
    public static String exerciseDesc15;
    public static String exerciseGif15;
    public static String exerciseVideo15;

    /**
     * Completion ticks, one per exercise row. They are looked up near the end of onCreate, so
     * resetCheckBoxes and checkAllBoxesChecked need onCreate to have finished first.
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
     * Handle to the "Workout" preferences file, which holds the duration flags (15min, 20min,
     * 25min) and level flags (level1 to level3) that pick reps and rest.
     */
    SharedPreferences WorkoutPrefs;


    /**
     * Works out the adaptive banner size in density-independent pixels from the container width.
     * For example, a container 1080 px wide on a screen with density 2.75 gives 1080 / 2.75 =
     * 392.7, which the int cast truncates to 392 dp.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Reads zero if the container has not been laid out yet. The fallback below then uses the
        // full display width instead.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts physical pixels to dp, the unit the adaptive size call expects. The cast drops
        // any fraction rather than rounding.
        int adWidth = (int) (adWidthPixels / density);

        // Return the adaptive banner size
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the preferences file that holds the subscription flags. It is opened again on every
     * call rather than cached.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /** Método para cargar un anuncio de banner después de que la vista de anuncio se haya medido. */
    private void loadBannerAd() {

        // A fresh AdView is built on every call. Clearing the container first keeps it holding
        // exactly one ad view, and the adView field points at the newest one.
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Determinar el ancho de pantalla (menos adornos) que se utilizará para el ancho del anuncio
        // Tamaño de banner adaptativo.
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        // The size has to be set before loadAd is called, and it needs adContainer, so this method
        // depends on the container having been found in onCreate.
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }


    /**
     * Clears all fifteen ticks, used by the "do it again" button in FinalDialog. If the library
     * fires listeners on these calls, checkAllBoxesChecked still opens nothing, because the
     * all-checked condition fails once the first box is false.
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
     * Returns the stored boolean for the key from the subscription preferences file, or false when
     * the key is missing.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Reads exactly as isFlagSet does: the same file and a default of false. onCreate uses this
     * one for the monthly, yearly and lifetime flags and isFlagSet for the active flag.
     */
    public boolean isFlagEnabled(String flag) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(flag, false);
    }


    /**
     * Starts the large burst on the dialog's confetti view. It emits for 5 seconds at 100 per
     * second, which is 500 pieces, launched at a 90 degree angle with a 360 degree spread, so the
     * pieces go in every direction. It reads konfettiView and drawableShape, so FinalDialog sets
     * both before calling it.
     */
    public void launchConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();
        // Uses the view from the most recent FinalDialog, because each dialog overwrites this
        // field.
        this.konfettiView.start(party);
    }


    /**
     * Runs after every checkbox change. When all fifteen are ticked it opens a new FinalDialog.
     * Unticking one and ticking it again makes all fifteen true once more, so another dialog opens
     * each time that happens.
     */
    public void checkAllBoxesChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() &&
                checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() &&
                checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() &&
                checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()){

            // The constructor builds and shows the dialog itself, so no reference is kept.
            new FinalDialog(this);
        }
    }


    @Override
    public void onBackPressed () {
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Bottom-anchored, full-width information sheet that shows the workout title, description,
     * reps, rest time and level. All of its content comes from the static fields set in onCreate,
     * so it must only be opened after onCreate has run.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            //Background_Transparent
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show, instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Sets the enter and exit animation style on the window attributes before show() is
            // called.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // titleResId, descResId and levelResId are resource ids, so setText(int) resolves
            // them. repsText and restTimeText below are plain strings.
            textRutina.setText(titleResId);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descResId);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Shows the values picked in onCreate. For example, 15 minutes at the hard level shows
            // "20" reps and "30" rest.
            textTimeEx.setText(repsText);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTimeText);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(levelResId);
            // Relabels the time field as reps and swaps the coach icon for the reps variant, so
            // the shared dialog_info layout fits this reps-based screen.
            TextView tittleTimeReps = dialog.findViewById(R.id.tittle_time_reps);
            tittleTimeReps.setText(R.string.hint_reps);
            ImageView imageCoach = dialog.findViewById(R.id.ImgCoach);
            imageCoach.setImageResource(R.drawable.ic_coach_reps);
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            //Cerrar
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
     * Completion sheet shown when every checkbox is ticked. It offers exit, cool-down stretching,
     * repeat and share. It also assigns the activity's konfettiView and drawableShape fields, then
     * fires the large confetti burst and sets up a smaller burst that plays when the confetti view
     * is tapped.
     */
    public class FinalDialog {
        FinalDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            //Background_Transparent
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            //Texto de entrenamiento
            TextView textRutina = dialog.findViewById(R.id.tTittle);
            // Shows the same title and description resources as the main screen, which onCreate
            // must already have set.
            textRutina.setText(titleResId);
            //Texto de entrenamiento
            TextView textDesc = dialog.findViewById(R.id.tDesc);
            textDesc.setText(descResId);
            //Animacion
            ImageView letrero = dialog.findViewById(R.id.trofeo);
            // Loops the breath animation from the anim resources on the trophy image while the
            // dialog is open.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            letrero.startAnimation(animation);


            //Cerrar
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            // Only dismisses the dialog. The ticks stay checked, so changing one box back and
            // forth reopens a dialog.
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }


            });
            //Estiramientos
            Button Stretching = dialog.findViewById(R.id.buttonStretching);
            // Opens the cool-down activity on top without dismissing this dialog or finishing the
            // workout screen.
            Stretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    context.startActivity(new Intent(context, CoolDownAct.class));

                }
            });
            //Hacerlo de nuevo
            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            // Clears every tick first and then closes the dialog, so the list is ready for another
            // round.
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Llamar al método para restablecer todos los CheckBox
                    resetCheckBoxes();
                    dialog.dismiss();

                }
            });
            //Compartir
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the app's share text, read from the url_App string resource, as plain
                    // text through ACTION_SEND.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");

                    // Wrapping the intent in a chooser makes the system list every app that can
                    // take the text, rather than reusing a default app.
                    Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                    context.startActivity(shareIntent);
                }
            });
            //Confetti
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            drawableShape = new Shape.DrawableShape(drawable,true);

            // Assigns the activity-level field from this dialog's layout. launchConfetti reads the
            // field, so this must come before that call.
            konfettiView = dialog.findViewById(R.id.konfettiView);
            // Tap burst: 5 seconds at 50 per second is 250 pieces, launched at 270 degrees with a
            // 90 degree spread and speeds of 1 to 5. Each piece lives 2000 ms. It mixes thin
            // rectangles with the logo shape and spawns along the whole top edge.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), drawableShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap on the confetti view replays the smaller, pre-built party.
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    konfettiView.start(party);
                }
            });

            // Runs only after konfettiView and drawableShape have been assigned above. Called
            // earlier, it would find konfettiView null.
            launchConfetti();
            // The dialog is shown last, after all views, listeners and the first burst are ready.
            dialog.show();
        }
    }


    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so rotation does not recreate the activity while boxes are
        // ticked.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // Logs the ads SDK version under the MyActivity tag for debugging.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + com.google.android.gms.ads.MobileAds.getVersion());
        // Starts initialising the ads SDK. The completion callback is empty, so nothing here waits
        // for initialisation before the banner is requested.
        com.google.android.gms.ads.MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed id as a test device. This is applied before the posted banner
        // request runs, so it covers that request.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();

        com.google.android.gms.ads.MobileAds.setRequestConfiguration(requestConfiguration);
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the ad container. A missing flag counts as
        // false, so a user with no stored flags sees ads. The post below runs in both cases; this
        // only decides visibility.
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY)
                || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Cargue un anuncio en el contenedor de anuncios.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadBannerAd();
                    }
                });


        // The one-element arrays are read only through index 0 within this method.
        WorkoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final boolean[] check15min = {WorkoutPrefs.getBoolean("15min", false)};
        final boolean[] check20min = {WorkoutPrefs.getBoolean("20min", false)};
        final boolean[] check25min = {WorkoutPrefs.getBoolean("25min", false)};
        final boolean[] checkFacil = {WorkoutPrefs.getBoolean("level1", false)};
        final boolean[] checkMedio = {WorkoutPrefs.getBoolean("level2", false)};
        final boolean[] checkDificil = {WorkoutPrefs.getBoolean("level3", false)};

        // Duration picks the description text and level picks reps and rest. The first true
        // duration flag wins in the order 15, 20, 25 minutes, and the first true level wins in the
        // order easy, medium, hard. For example, 20min with level2 gives 20 reps and "45" rest. If
        // no matching flag is set, the static fields keep whatever values they held before.
        if (check15min[0]){
            descResId = R.string.Desc_PorMusculo_15;
            if (checkFacil[0]){
                levelResId  = R.string.levelFacil;
                repsText = "10";
                restTimeText = "40";
            } else if (checkMedio[0]) {
                levelResId  = R.string.levelMedio;
                repsText = "15";
                restTimeText = "35";
            } else if (checkDificil[0]) {
                levelResId  = R.string.levelDificil;
                repsText = "20";
                restTimeText = "30";
            }
        } else if (check20min[0]){
            descResId = R.string.Desc_PorMusculo_20;
            if (checkFacil[0]){
                levelResId  = R.string.levelFacil;
                repsText = "15";
                restTimeText = "50";
            } else if (checkMedio[0]) {
                levelResId  = R.string.levelMedio;
                repsText = "20";
                restTimeText = "45";
            } else if (checkDificil[0]) {
                levelResId  = R.string.levelDificil;
                repsText = "25";
                restTimeText = "40";
            }
        } else if (check25min[0]){
            descResId = R.string.Desc_PorMusculo_25;
            if (checkFacil[0]){
                levelResId  = R.string.levelFacil;
                repsText = "15";
                restTimeText = "65";
            } else if (checkMedio[0]) {
                levelResId  = R.string.levelMedio;
                repsText = "20";
                restTimeText = "60";
            } else if (checkDificil[0]) {
                levelResId  = R.string.levelDificil;
                repsText = "25";
                restTimeText = "55";
            }
        }

        // The header image and title are fixed for this screen. The fields are static so that the
        // dialogs can show the same title.
        imageResId = R.drawable.bosu_03;
        titleResId = R.string.bosu;

        // Settings
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageResId);
        //Titulo
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleResId);
        //Desc
        TextView desc = findViewById(R.id.desc);
        desc.setText(descResId);
        //Nivel
        TextView level = findViewById(R.id.level);
        level.setText(levelResId);


        //  ejercicio 1
        exerciseTitle1 = getResources().getString(R.string.bosu_06);
        exerciseDesc1 = getResources().getString(R.string.bosu_06);
        exerciseGif1 = ExerciseImages.bosuImage06;
        exerciseVideo1 = StringConstants.bosuVideo06;

        //  ejercicio 2
        exerciseTitle2 = getResources().getString(R.string.bosu_12);
        exerciseDesc2 = getResources().getString(R.string.bosu_12);
        exerciseGif2 = ExerciseImages.bosuImage12;
        exerciseVideo2 = StringConstants.bosuVideo12;

        //  ejercicio 3
        exerciseTitle3 = getResources().getString(R.string.bosu_13);
        exerciseDesc3 = getResources().getString(R.string.bosu_13);
        exerciseGif3 = ExerciseImages.bosuImage13;
        exerciseVideo3 = StringConstants.bosuVideo13;

        //  ejercicio 4
        exerciseTitle4 = getResources().getString(R.string.bosu_47);
        exerciseDesc4 = getResources().getString(R.string.bosu_47);
        exerciseGif4 = ExerciseImages.bosuImage47;
        exerciseVideo4 = StringConstants.bosuVideo47;

        //  ejercicio 5
        exerciseTitle5 = getResources().getString(R.string.bosu_38);
        exerciseDesc5 = getResources().getString(R.string.bosu_38);
        exerciseGif5 = ExerciseImages.bosuImage38;
        exerciseVideo5 = StringConstants.bosuVideo38;

        //  ejercicio 6
        exerciseTitle6 = getResources().getString(R.string.bosu_36);
        exerciseDesc6 = getResources().getString(R.string.bosu_36);
        exerciseGif6 = ExerciseImages.bosuImage36;
        exerciseVideo6 = StringConstants.bosuVideo36;

        //  ejercicio 7
        exerciseTitle7 = getResources().getString(R.string.bosu_44);
        exerciseDesc7 = getResources().getString(R.string.bosu_44);
        exerciseGif7 = ExerciseImages.bosuImage44;
        exerciseVideo7 = StringConstants.bosuVideo44;

        //  ejercicio 8
        exerciseTitle8 = getResources().getString(R.string.bosu_40);
        exerciseDesc8 = getResources().getString(R.string.bosu_40);
        exerciseGif8 = ExerciseImages.bosuImage40;
        exerciseVideo8 = StringConstants.bosuVideo40;

        //  ejercicio 9
        exerciseTitle9 = getResources().getString(R.string.bosu_47);
        exerciseDesc9 = getResources().getString(R.string.bosu_47);
        exerciseGif9 = ExerciseImages.bosuImage47;
        exerciseVideo9 = StringConstants.bosuVideo47;

        //  ejercicio 10
        exerciseTitle10 = getResources().getString(R.string.bosu_60);
        exerciseDesc10 = getResources().getString(R.string.bosu_60);
        exerciseGif10 = ExerciseImages.bosuImage60;
        exerciseVideo10 = StringConstants.bosuVideo60;

        //  ejercicio 11
        exerciseTitle11 = getResources().getString(R.string.bosu_64);
        exerciseDesc11 = getResources().getString(R.string.bosu_64);
        exerciseGif11 = ExerciseImages.bosuImage64;
        exerciseVideo11 = StringConstants.bosuVideo64;

        //  ejercicio 12
        exerciseTitle12 = getResources().getString(R.string.bosu_65);
        exerciseDesc12 = getResources().getString(R.string.bosu_65);
        exerciseGif12 = ExerciseImages.bosuImage65;
        exerciseVideo12 = StringConstants.bosuVideo65;

        //  ejercicio 13
        exerciseTitle13 = getResources().getString(R.string.bosu_55);
        exerciseDesc13 = getResources().getString(R.string.bosu_55);
        exerciseGif13 = ExerciseImages.bosuImage55;
        exerciseVideo13 = StringConstants.bosuVideo55;

        //  ejercicio 14
        exerciseTitle14 = getResources().getString(R.string.bosu_02);
        exerciseDesc14 = getResources().getString(R.string.bosu_02);
        exerciseGif14 = ExerciseImages.bosuImage02;
        exerciseVideo14 = StringConstants.bosuVideo02;

        //  ejercicio 15
        exerciseTitle15 = getResources().getString(R.string.bosu_50);
        exerciseDesc15 = getResources().getString(R.string.bosu_50);
        exerciseGif15 = ExerciseImages.bosuImage50;
        exerciseVideo15 = StringConstants.bosuVideo50;



        // Row titles, one per slot. The id numbers match the slot numbers.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exerciseTitle1);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle2);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle3);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle4);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle5);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle6);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle7);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle8);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle9);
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

        // Glide loads each slot's image source into its GifImageView, and the load is tied to this
        // activity's lifecycle through with(this).
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gif15);

        //Reps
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


        // Encuentra las vistas de diseño por sus ID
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

        // Sends slot 1's four strings under the keys "titulo", "desc", "gif" and "video". The
        // other fourteen rows follow the same pattern with their own slot, so renaming a key here
        // changes what DetailActCls receives from every row that uses it.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abre la página 01
                Intent intent = new Intent(Act06FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);

            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abre la página 02
                Intent intent = new Intent(Act06FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);

            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abre la página 03
                Intent intent = new Intent(Act06FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);

            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abre la página 04
                Intent intent = new Intent(Act06FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);

            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abre la página 05
                Intent intent = new Intent(Act06FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);

            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abre la página 06
                Intent intent = new Intent(Act06FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);

            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abre la página 07
                Intent intent = new Intent(Act06FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);

            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abre la página 08
                Intent intent = new Intent(Act06FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);

            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abre la página 09
                Intent intent = new Intent(Act06FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);

            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abre la página 10
                Intent intent = new Intent(Act06FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);

            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abre la página 11
                Intent intent = new Intent(Act06FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);

            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abre la página 12
                Intent intent = new Intent(Act06FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);

            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abre la página 13
                Intent intent = new Intent(Act06FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);

            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abre la página 14
                Intent intent = new Intent(Act06FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);

            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abre la página 15
                Intent intent = new Intent(Act06FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);

            }
        });

        // The close icon follows the same path as the back key: this screen finishes and
        // MainActivity starts.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opens the shared app menu dialog, with this activity as its context.
                new MenuDialog(Act06FullReps.this);
            }
        });
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The info sheet reads the static fields set earlier in this method, so it shows
                // the current duration and level.
                new InfoDialog(Act06FullReps.this);
            }
        });

        // Passes the launching intent to onNewIntent.
        Intent intent = getIntent();
        onNewIntent(intent);

        // The checkboxes are found only here, after every other view. Until this point,
        // resetCheckBoxes and checkAllBoxesChecked would find null fields.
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

        // Each listener ignores the new state it is given and re-checks all fifteen boxes, so
        // either ticking or unticking can lead to the completion dialog.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();
            }
        });
    }

    /** Se llama cuando se destruye la actividad. */
    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down. adView stays null if the posted
        // load never ran, which is why it is checked.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /** Se llama cuando se suspende la actividad actual. */
    @Override
    public void onPause() {
        // Pauses the banner before the activity pauses, so ad refresh stops while the screen is
        // not in front.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Se llama después de que se detiene una actividad, antes de reiniciarla. */
    @Override
    public void onResume() {
        // Resumes the banner after the activity resumes, which reverses the order used in onPause.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


}
