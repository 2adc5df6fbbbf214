/*
 * Shows one day's workout as a list of fifteen repetition-based exercises. onCreate reads the
 * level and equipment flags from the "Plan03" preferences and fills the public static fields with
 * repetition and rest counts, resource ids and each exercise's title, description, image and
 * video. It then copies those fields into the layout and wires each exercise row to open
 * DetailActCls with that exercise's data. Every circle check box calls checkAllCompleted, and once
 * all fifteen are checked a CongratsDialog with confetti appears; its repeat button clears the
 * boxes through resetCheckBoxes. A banner ad is hidden when any purchase or subscription flag is
 * set, is loaded after the first layout pass, and is paused, resumed and destroyed along with the
 * activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia03;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.models.Shape;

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
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.Plan3Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan6.Plan6Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan9.Plan9Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;

/**
 * Routine data lives in public static fields, so one set of values is shared by every instance of
 * this class and stays set after the activity finishes. Each onCreate overwrites the level fields
 * only when one of the three level flags is true, and the exercise fields only when one of the two
 * equipment flags is true; otherwise the values from an earlier run are kept, or stay null on the
 * first run.
 */
public class Dia03ActReps extends AppCompatActivity {
    /**
     * Created anew by loadAd and stays null until then, which is why onDestroy, onPause and
     * onResume each check it before use.
     */
    private AdView adView;
    /**
     * Found in onCreate before loadAd is posted; getAdSize reads its width and loadAd replaces its
     * children, so both depend on this assignment.
     */
    private FrameLayout adContainer;
    /**
     * Reassigned to the "Plan03" store both in onCreate and in onBackPressed; the purchase checks
     * use a different store through getPrefs.
     */
    SharedPreferences prefs;
    /**
     * Repetition count shown on every exercise row and in the info dialog: "15", "20" or "25" for
     * the first, second or third level flag.
     */
    public static String repsText;
    /**
     * Rest value shown only in the info dialog: "65", "60" or "55", falling as the level rises.
     */
    public static String restText;
    /**
     * Day label, fixed at "3" by onCreate and shown both on the main screen and in the info
     * dialog.
     */
    public static String dayText;
    /**
     * String resource id for the level name, chosen in onCreate by the same flag order as
     * repsText.
     */
    public static int levelRes;
    public static int dayTitleRes;
    /**
     * Used by the main title, the info dialog and the congratulations dialog, so changing it here
     * changes all three.
     */
    public static int routineTitleRes;
    public static int imageRes;
    public static int planesTitleRes;
    public static int coachTitleRes;
    /**
     * Description resource shared by the main screen, the info dialog and the congratulations
     * dialog.
     */
    public static int routineDescRes;
    public static String equipmentTitle;
    /**
     * Each exercise slot N from 1 to 15 has four fields: Title, Desc, Gif and Video. onCreate
     * fills them from the home list or the band list, and the row click listeners read them when a
     * row is tapped.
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
    public static String exercise10Title;
    public static String exercise10Desc;
    public static String exercise10Gif;
    public static String exercise10Video;
    public static String exercise11Title;
    public static String exercise11Desc;
    public static String exercise11Gif;
    public static String exercise11Video;
    public static String exercise12Title;
    public static String exercise12Desc;
    public static String exercise12Gif;
    public static String exercise12Video;
    public static String exercise13Title;
    public static String exercise13Desc;
    public static String exercise13Gif;
    public static String exercise13Video;
    public static String exercise14Title;
    public static String exercise14Desc;
    public static String exercise14Gif;
    public static String exercise14Video;
    public static String exercise15Title;
    public static String exercise15Desc;
    public static String exercise15Gif;
    public static String exercise15Video;
    /**
     * Assigned at the very end of onCreate; resetCheckBoxes and checkAllCompleted dereference all
     * fifteen, so neither may run before onCreate has finished.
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
     * Stays null until the CongratsDialog constructor points it at the view inside the dialog
     * layout; showConfetti starts particles on it, so it must be called after that assignment.
     */
    KonfettiView confettiView = null;
    /**
     * Built from the logo drawable in the CongratsDialog constructor and then read by showConfetti
     * as one of its particle shapes.
     */
    Shape.DrawableShape confettiShape = null;

    /**
     * Returns an anchored adaptive banner size whose width is the container's width in
     * density-independent pixels, falling back to the full screen width when the container has not
     * been measured.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // The display metrics supply both the density used for the conversion and the screen width
        // used as the fallback.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // Reads 0 when the container has not been laid out, and also when it is GONE because the
        // user is subscribed.
        float adWidthPixels = adContainer.getWidth();
        // A width of 0 would give a zero-wide banner, so the screen's pixel width is used instead.
        if (adWidthPixels == 0f) adWidthPixels = outMetrics.widthPixels;
        // Pixels are converted to dp by dividing by density. For example, 1080 px at a density of
        // 2.75 gives 392.7, which the int cast truncates to 392.
        int adWidth = (int) (adWidthPixels / density);
        // Sizes the banner for the current orientation, which onCreate locks to portrait.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the private store that holds the purchase and subscription flags; both isPurchaseSet
     * and isSubscriptionSet read from it.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on each call, puts it in the container as the only child, sizes it
     * from the container, and then requests an ad. adContainer must already be assigned.
     */
    private void loadAd() {

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first means a repeated call swaps in the new view instead of
        // stacking banners.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is taken after the view is added, but it is read from the container's width, so
        // adding the view does not change it.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is sent whatever the container's visibility; a GONE container simply shows
        // nothing.
        adView.loadAd(adRequest);
    }

    /**
     * Releases the ad view before the activity's own teardown, and skips this when loadAd never
     * ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses ad activity before the activity pauses; onResume undoes this in the reverse order.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * The activity resumes first and the ad view second, the mirror of onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Unchecks every box so the routine can be done again; it is called from the congratulations
     * dialog's repeat button. Once the first box is false, checkAllCompleted cannot open another
     * dialog, so any change callbacks triggered here stay silent.
     */
    public void resetCheckBoxes() {
        //LimpiarEjercicios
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
     * Looks up a boolean flag by key in the getPrefs store; a key that was never written counts as
     * false, so a fresh install shows ads.
     */
    public boolean isPurchaseSet(String sku) { //Verificar si compró o no compró
        return getPrefs().getBoolean(sku, false);
    }

    /**
     * Same lookup as isPurchaseSet: the key's stored boolean, or false when absent.
     */
    public boolean isSubscriptionSet(String sku) { //Verificar si compró o no compró
        return getPrefs().getBoolean(sku, false);
    }

    //Confetti
    public void showConfetti() {
        // An emitter that runs for 5 seconds at 100 particles per second releases about 500
        // particles.
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        // With spread 360 the angle makes no difference, since particles leave in every direction.
        // Positions are relative to the view, so (0,0) to (1,0) spreads the emission points along
        // its whole top edge. The shape list includes confettiShape, which must already be set by
        // the CongratsDialog constructor.
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0).between(new Position.Relative(1.0, 0)))
                .build();

        // Starts on the view taken from the dialog layout; before a CongratsDialog exists, this
        // field is null.
        confettiView.start(party);
    }

    /**
     * Called by every check box listener on any change. The dialog opens only while all fifteen
     * are checked, so it is checking the last box that triggers it. Unchecking and then rechecking
     * a box opens another dialog each time, and because the constructor shows the dialog, the
     * returned object is not kept.
     */
    public void checkAllCompleted() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked()
                && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked()
                && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked()
                && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            //Abrir-CongratulartionDialog
            CongratsDialog congratsDialog = new CongratsDialog(Dia03ActReps.this);
        }
    }

    /**
     * An inner, non-static class, so its constructor can call resetCheckBoxes and showConfetti and
     * can assign the activity's confettiView and confettiShape. All of its work happens in the
     * constructor, which ends by showing the dialog.
     */
    public class CongratsDialog {

        CongratsDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // A window feature has to be requested before setContentView, or the framework throws,
            // so this line must stay ahead of the layout call.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own rounded or shaped background
            // show instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // Called after setContentView: full width, content height and bottom gravity together
            // make the dialog sit at the bottom edge like a sheet.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The animation style is set on the window attributes before show, so it applies to
            // this dialog's entry and exit.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView title = dialog.findViewById(R.id.tTittle);
            // Both texts come from resource ids stored in the static fields by onCreate.
            title.setText(routineTitleRes);
            TextView desc = dialog.findViewById(R.id.tDesc);
            desc.setText(routineDescRes);
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The animation is started on the trophy image as soon as the dialog is built, before
            // it is shown.
            trofeo.startAnimation(AnimationUtils.loadAnimation(context, R.anim.breath));

            //Salir
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            // Closes the dialog only; the check boxes stay checked.
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            //EstirarCuerpo
            Button Stretching = dialog.findViewById(R.id.buttonStretching);
            Stretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the cool-down screen from the dialog's context, which is this
                    // activity, without dismissing the dialog.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            //Repetir
            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //LimpiarEjercicios
                    resetCheckBoxes();
                    // Clears the boxes before dismissing, so returning to the list shows the
                    // routine fresh.
                    dialog.dismiss();
                }
            });

            //Compartir
            ImageButton Share = dialog.findViewById(R.id.buttonShare);
            Share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A plain-text ACTION_SEND carrying the app link string resource, shown
                    // through a chooser so the user picks the target app.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    String url_App = context.getResources().getString(R.string.url_App);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, url_App);
                    sendIntent.setType("text/plain");
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            //Confetti
            Drawable logoDrawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // This must be assigned before showConfetti at the end of the constructor, because
            // that method puts this shape in its particle list. The true argument asks the library
            // to tint the logo with each particle's color.
            confettiShape = new Shape.DrawableShape(logoDrawable, true);
            // The field is pointed at the view inside the dialog's layout, not the activity's, so
            // both confetti effects draw over the dialog.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // 5 seconds at 50 per second gives about 250 particles per tap, half of the automatic
            // burst's 500.
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            // In this library's angles, 270 points up, so a spread of 90 fans particles across a
            // quarter turn centred upward. Each particle lives at most 2000 ms and moves at a
            // speed between 1 and 5. The four numbers place emitters along the top edge, from
            // relative x 0 to 1.
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(.2f), confettiShape)
                    .position(0.0, 0, 1.0, 0)
                    .build();
            // Tapping the confetti area replays the smaller upward party, which the listener
            // captures from the constructor.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // The all-direction 500-particle burst starts right away, before show is called below.
            showConfetti(); //MostrarConfetti

            //Mostrar
            dialog.show();

        }
    }

    /**
     * Summarizes the routine in a bottom dialog: the day, plan, routine title, description,
     * repetitions and rest, all read from the static fields that onCreate set.
     */
    public class RoutineInfoDialog {

        RoutineInfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or an outside tap closes it like the OK button does.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textDia = dialog.findViewById(R.id.textDia);
            textDia.setText(dayText);
            TextView textTitulo = dialog.findViewById(R.id.textPlanes);
            // planesTitleRes, routineTitleRes and routineDescRes are resource ids, so these calls
            // resolve them to strings, while dayText, repsText and restText are set as literal
            // text.
            textTitulo.setText(planesTitleRes);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(routineTitleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(routineDescRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The repetition count goes into the field whose id names exercise time, and the label
            // above it is switched to the repetitions hint.
            textTimeEx.setText(repsText);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restText);
            TextView titleTimeReps = dialog.findViewById(R.id.tittle_time_reps);
            titleTimeReps.setText(R.string.hint_reps);
            ImageView coachTime = dialog.findViewById(R.id.ImgCoach);
            // The coach icon is replaced with its repetitions variant to match the relabelled
            // field.
            coachTime.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only dismisses; no state changes.
                    dialog.dismiss();
                }
            });

            //Mostrar
            dialog.show();

        }
    }

    /**
     * Used both by the system back action and by the close button. finish does the closing, then
     * the three "Plan03" level flags are checked in priority order: first true opens Plan3Act,
     * otherwise the second opens Plan6Act, otherwise the third opens Plan9Act. With nothing
     * stored, level1 defaults to true, so Plan3Act opens; if all three are stored false, the
     * activity just finishes.
     */
    @Override
    public void onBackPressed() {
        finish(); //Finalizar Actividad
        prefs = getSharedPreferences("Plan03", MODE_PRIVATE);
        boolean[] Facil = {prefs.getBoolean("level1", true)};
        boolean[] Medio = {prefs.getBoolean("level2", false)};
        boolean[] Dificil = {prefs.getBoolean("level3", false)};
        // Order matters: if both level1 and level2 are true, only Plan3Act opens.
        if (Facil[0]) {
            Intent i = new Intent(this, Plan3Act.class);
            startActivity(i);
        } else if (Medio[0]) {
            Intent i = new Intent(this, Plan6Act.class);
            startActivity(i);
        } else if (Dificil[0]) {
            Intent i = new Intent(this, Plan9Act.class);
            startActivity(i);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked before the layout is set, which also fixes the orientation getAdSize
        // measures for.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes_reps);

        //NabilitarBanner
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing waits for initialization; the banner
        // request is only deferred by the post below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The listed test device IDs go into a global request configuration, which is set before
        // loadAd builds its request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        // Must be found before the subscription check and the posted loadAd, both of which use it.
        adContainer = findViewById(R.id.ad_view_container);
        //Suscrito3
        if (isSubscriptionSet(SubsActivity.PREF_SUB_MONTHLY)
                || isSubscriptionSet(SubsActivity.PREF_SUB_YEARLY)
                || isSubscriptionSet(SubsActivity.PREF_SUB_LIFETIME)
                || isPurchaseSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            //NEnAnuncios
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting to the container defers loadAd until after the layout pass, so getAdSize can
        // read the measured width. When the container is GONE its width is 0 and getAdSize falls
        // back to the screen width; for example, 1080 px at density 3.0 gives 360 dp.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        //NivelPlan
        prefs = getSharedPreferences("Plan03", MODE_PRIVATE);
        // The defaults make the first level and the home list the choice when nothing has been
        // stored: level1 and equip1 default to true, the others to false.
        boolean Facil = prefs.getBoolean("level1", true);
        boolean Medio = prefs.getBoolean("level2", false);
        boolean Dificil = prefs.getBoolean("level3", false);
        boolean casas = prefs.getBoolean("equip1", true);
        boolean gimnacio = prefs.getBoolean("equip2", false);

        // The first true flag wins. With only level2 true, the result is levelMedio, 20
        // repetitions and 60 rest. When all three are false, no branch runs and the static fields
        // keep their earlier values.
        if (Facil) {
            levelRes = R.string.levelFacil;
            repsText = "15";
            restText = "65";
        } else if (Medio) {
            levelRes = R.string.levelMedio;
            repsText = "20";
            restText = "60";
        } else if (Dificil) {
            levelRes = R.string.levelDificil;
            repsText = "25";
            restText = "55";
        }
        // These values are fixed for this day and do not depend on level or equipment.
        dayText = "3";
        dayTitleRes = R.string.dia3;
        routineTitleRes = R.string.Back_Arms_Abs;
        imageRes = R.drawable.planes_03;
        planesTitleRes = R.string.planes_03;
        coachTitleRes = R.string.planes_03_coach;
        routineDescRes = R.string.Desc_PorMusculo_25;
        //ImgRutina
        ImageView image = findViewById(R.id.image);
        // Sets the routine's header image from the fixed drawable id chosen above.
        image.setImageResource(imageRes);
        //TextoTirulo-Rutina
        TextView title = findViewById(R.id.titulo);
        title.setText(routineTitleRes);
        //TextoTirulo-Desc
        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDescRes);
        //TextoNivel-Rutina
        TextView level = findViewById(R.id.level);
        // If no level flag was true, levelRes is still 0 on a first run, and passing a 0 resource
        // id to setText throws.
        level.setText(levelRes);
        //TextoDía
        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayText);
        // Home exercises take priority; the band list is used only when equip1 is false and equip2
        // is true. With both false, all sixty exercise fields keep their previous values.
        if (casas) {
            equipmentTitle = getResources().getString(R.string.sinEquipo);
            // Each home slot pairs a z-numbered title with its Desc_ string, and takes the image
            // and video constants with the same number from ExerciseImages and StringConstants.
            exercise1Title = getResources().getString(R.string.z18);
            exercise1Desc = getResources().getString(R.string.Desc_z18);
            exercise1Gif = ExerciseImages.exerciseImage18;
            exercise1Video = StringConstants.exerciseVideo18;
            exercise2Title = getResources().getString(R.string.z34);
            exercise2Desc = getResources().getString(R.string.Desc_z34);
            exercise2Gif = ExerciseImages.exerciseImage34;
            exercise2Video = StringConstants.exerciseVideo34;
            exercise3Title = getResources().getString(R.string.z86);
            exercise3Desc = getResources().getString(R.string.Desc_z86);
            exercise3Gif = ExerciseImages.exerciseImage86;
            exercise3Video = StringConstants.exerciseVideo86;
            exercise4Title = getResources().getString(R.string.z100);
            exercise4Desc = getResources().getString(R.string.Desc_z100);
            exercise4Gif = ExerciseImages.exerciseImage100;
            exercise4Video = StringConstants.exerciseVideo100;
            exercise5Title = getResources().getString(R.string.z01);
            exercise5Desc = getResources().getString(R.string.Desc_z01);
            exercise5Gif = ExerciseImages.exerciseImage01;
            exercise5Video = StringConstants.exerciseVideo01;
            exercise6Title = getResources().getString(R.string.z07);
            exercise6Desc = getResources().getString(R.string.Desc_z07);
            exercise6Gif = ExerciseImages.exerciseImage07;
            exercise6Video = StringConstants.exerciseVideo07;
            exercise7Title = getResources().getString(R.string.z32);
            exercise7Desc = getResources().getString(R.string.Desc_z32);
            exercise7Gif = ExerciseImages.exerciseImage32;
            exercise7Video = StringConstants.exerciseVideo32;
            exercise8Title = getResources().getString(R.string.z52);
            exercise8Desc = getResources().getString(R.string.Desc_z52);
            exercise8Gif = ExerciseImages.exerciseImage52;
            exercise8Video = StringConstants.exerciseVideo52;
            exercise9Title = getResources().getString(R.string.z98);
            exercise9Desc = getResources().getString(R.string.Desc_z98);
            exercise9Gif = ExerciseImages.exerciseImage98;
            exercise9Video = StringConstants.exerciseVideo98;
            exercise10Title = getResources().getString(R.string.z23);
            exercise10Desc = getResources().getString(R.string.Desc_z23);
            exercise10Gif = ExerciseImages.exerciseImage23;
            exercise10Video = StringConstants.exerciseVideo23;
            exercise11Title = getResources().getString(R.string.z28);
            exercise11Desc = getResources().getString(R.string.Desc_z28);
            exercise11Gif = ExerciseImages.exerciseImage28;
            exercise11Video = StringConstants.exerciseVideo28;
            exercise12Title = getResources().getString(R.string.z88);
            exercise12Desc = getResources().getString(R.string.Desc_z88);
            exercise12Gif = ExerciseImages.exerciseImage88;
            exercise12Video = StringConstants.exerciseVideo88;
            exercise13Title = getResources().getString(R.string.z40);
            exercise13Desc = getResources().getString(R.string.Desc_z40);
            exercise13Gif = ExerciseImages.exerciseImage40;
            exercise13Video = StringConstants.exerciseVideo40;
            // Slot 14 uses the same exercise entry as slot 1.
            exercise14Title = getResources().getString(R.string.z18);
            exercise14Desc = getResources().getString(R.string.Desc_z18);
            exercise14Gif = ExerciseImages.exerciseImage18;
            exercise14Video = StringConstants.exerciseVideo18;
            exercise15Title = getResources().getString(R.string.z15);
            exercise15Desc = getResources().getString(R.string.Desc_z15);
            exercise15Gif = ExerciseImages.exerciseImage15;
            exercise15Video = StringConstants.exerciseVideo15;
        } else if (gimnacio) {
            // In the band list, each slot's title and description come from the same string
            // resource, so both extras carry identical text.
            equipmentTitle = getResources().getString(R.string.bandas);
            exercise1Title = getResources().getString(R.string.bandas_02);
            exercise1Desc = getResources().getString(R.string.bandas_02);
            exercise1Gif = ExerciseImages.resistanceBandImage02;
            exercise1Video = StringConstants.resistanceBandVideo02;
            exercise2Title = getResources().getString(R.string.bandas_04);
            exercise2Desc = getResources().getString(R.string.bandas_04);
            exercise2Gif = ExerciseImages.resistanceBandImage04;
            exercise2Video = StringConstants.resistanceBandVideo04;
            exercise3Title = getResources().getString(R.string.bandas_13);
            exercise3Desc = getResources().getString(R.string.bandas_13);
            exercise3Gif = ExerciseImages.resistanceBandImage13;
            exercise3Video = StringConstants.resistanceBandVideo13;
            exercise4Title = getResources().getString(R.string.bandas_16);
            exercise4Desc = getResources().getString(R.string.bandas_16);
            exercise4Gif = ExerciseImages.resistanceBandImage16;
            exercise4Video = StringConstants.resistanceBandVideo16;
            exercise5Title = getResources().getString(R.string.bandas_25);
            exercise5Desc = getResources().getString(R.string.bandas_25);
            exercise5Gif = ExerciseImages.resistanceBandImage25;
            exercise5Video = StringConstants.resistanceBandVideo25;
            exercise6Title = getResources().getString(R.string.bandas_26);
            exercise6Desc = getResources().getString(R.string.bandas_26);
            exercise6Gif = ExerciseImages.resistanceBandImage26;
            exercise6Video = StringConstants.resistanceBandVideo26;
            exercise7Title = getResources().getString(R.string.bandas_27);
            exercise7Desc = getResources().getString(R.string.bandas_27);
            exercise7Gif = ExerciseImages.resistanceBandImage27;
            exercise7Video = StringConstants.resistanceBandVideo27;
            exercise8Title = getResources().getString(R.string.bandas_28);
            exercise8Desc = getResources().getString(R.string.bandas_28);
            exercise8Gif = ExerciseImages.resistanceBandImage28;
            exercise8Video = StringConstants.resistanceBandVideo28;
            exercise9Title = getResources().getString(R.string.bandas_29);
            exercise9Desc = getResources().getString(R.string.bandas_29);
            exercise9Gif = ExerciseImages.resistanceBandImage29;
            exercise9Video = StringConstants.resistanceBandVideo29;
            exercise10Title = getResources().getString(R.string.bandas_30);
            exercise10Desc = getResources().getString(R.string.bandas_30);
            exercise10Gif = ExerciseImages.resistanceBandImage30;
            exercise10Video = StringConstants.resistanceBandVideo30;
            exercise11Title = getResources().getString(R.string.bandas_07);
            exercise11Desc = getResources().getString(R.string.bandas_07);
            exercise11Gif = ExerciseImages.resistanceBandImage07;
            exercise11Video = StringConstants.resistanceBandVideo07;
            exercise12Title = getResources().getString(R.string.bandas_08);
            exercise12Desc = getResources().getString(R.string.bandas_08);
            exercise12Gif = ExerciseImages.resistanceBandImage08;
            exercise12Video = StringConstants.resistanceBandVideo08;
            exercise13Title = getResources().getString(R.string.bandas_12);
            exercise13Desc = getResources().getString(R.string.bandas_12);
            exercise13Gif = ExerciseImages.resistanceBandImage12;
            exercise13Video = StringConstants.resistanceBandVideo12;
            // Slot 14 uses the same band entry as slot 3.
            exercise14Title = getResources().getString(R.string.bandas_13);
            exercise14Desc = getResources().getString(R.string.bandas_13);
            exercise14Gif = ExerciseImages.resistanceBandImage13;
            exercise14Video = StringConstants.resistanceBandVideo13;
            exercise15Title = getResources().getString(R.string.bandas_14);
            exercise15Desc = getResources().getString(R.string.bandas_14);
            exercise15Gif = ExerciseImages.resistanceBandImage14;
            exercise15Video = StringConstants.resistanceBandVideo14;
        }

        //TextoEjercicios
        //1
        TextView text01 = findViewById(R.id.text01);
        // Titles are copied from the static fields filled above, so a slot left null by the
        // branches shows empty text.
        text01.setText(exercise1Title);
        //2
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exercise2Title);
        //3
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exercise3Title);
        //4
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exercise4Title);
        //5
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exercise5Title);
        //6
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exercise6Title);
        //7
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exercise7Title);
        //8
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exercise8Title);
        //9
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exercise9Title);
        //10
        TextView text010 = findViewById(R.id.text10);
        text010.setText(exercise10Title);
        //11
        TextView text011 = findViewById(R.id.text11);
        text011.setText(exercise11Title);
        //12
        TextView text012 = findViewById(R.id.text12);
        text012.setText(exercise12Title);
        //13
        TextView text013 = findViewById(R.id.text13);
        text013.setText(exercise13Title);
        //14
        TextView text014 = findViewById(R.id.text14);
        text014.setText(exercise14Title);
        //15
        TextView text015 = findViewById(R.id.text15);
        text015.setText(exercise15Title);

        //MostrarImagenes
        //1
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each image string into its view. Glide.with(this) ties the request to this
        // activity's lifecycle, so loading stops when the activity is destroyed.
        Glide.with(this)
                .load(exercise1Gif)
                .into(gif01);
        //2
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exercise2Gif)
                .into(gif02);
        //3
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exercise3Gif)
                .into(gif03);
        //4
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exercise4Gif)
                .into(gif04);
        //5
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exercise5Gif)
                .into(gif05);
        //6
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exercise6Gif)
                .into(gif06);
        //7
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exercise7Gif)
                .into(gif07);
        //8
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exercise8Gif)
                .into(gif08);
        //9
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exercise9Gif)
                .into(gif09);
        //10
        GifImageView gif010 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exercise10Gif)
                .into(gif010);
        //11
        GifImageView gif011 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exercise11Gif)
                .into(gif011);
        //12
        GifImageView gif012 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exercise12Gif)
                .into(gif012);
        //13
        GifImageView gif013 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exercise13Gif)
                .into(gif013);
        //14
        GifImageView gif014 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exercise14Gif)
                .into(gif014);
        //15
        GifImageView gif015 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exercise15Gif)
                .into(gif015);

        //MostrarRepsODuración
        //1
        TextView reps01 = findViewById(R.id.reps01);
        // Every row shows the same repetition count, because the level applies to the whole
        // routine rather than to each exercise.
        reps01.setText(repsText);
        //2
        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(repsText);
        //3
        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(repsText);
        //4
        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(repsText);
        //5
        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(repsText);
        //6
        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(repsText);
        //7
        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(repsText);
        //8
        TextView reps08 = findViewById(R.id.reps08);
        reps08.setText(repsText);
        //9
        TextView reps09 = findViewById(R.id.reps09);
        reps09.setText(repsText);
        //10
        TextView reps010 = findViewById(R.id.reps10);
        reps010.setText(repsText);
        //11
        TextView reps011 = findViewById(R.id.reps11);
        reps011.setText(repsText);
        //12
        TextView reps012 = findViewById(R.id.reps12);
        reps012.setText(repsText);
        //13
        TextView reps013 = findViewById(R.id.reps13);
        reps013.setText(repsText);
        //14
        TextView reps014 = findViewById(R.id.reps14);
        reps014.setText(repsText);
        //15
        TextView reps015 = findViewById(R.id.reps15);
        reps015.setText(repsText);

        //ClicEvent
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // Each row layout is the tap target for its whole exercise entry, and the listeners below
        // use one per slot.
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
        //1
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen on top of this one, which stays in the back stack.
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise1Title);
                i.putExtra("desc", exercise1Desc);
                i.putExtra("gif", exercise1Gif);
                i.putExtra("video", exercise1Video);
                startActivity(i);
            }
        });
        //2
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise2Title);
                i.putExtra("desc", exercise2Desc);
                i.putExtra("gif", exercise2Gif);
                i.putExtra("video", exercise2Video);
                startActivity(i);
            }
        });
        //3
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise3Title);
                i.putExtra("desc", exercise3Desc);
                i.putExtra("gif", exercise3Gif);
                i.putExtra("video", exercise3Video);
                startActivity(i);
            }
        });
        //4
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise4Title);
                i.putExtra("desc", exercise4Desc);
                i.putExtra("gif", exercise4Gif);
                i.putExtra("video", exercise4Video);
                startActivity(i);
            }
        });
        //5
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise5Title);
                i.putExtra("desc", exercise5Desc);
                i.putExtra("gif", exercise5Gif);
                i.putExtra("video", exercise5Video);
                startActivity(i);
            }
        });
        //6
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise6Title);
                i.putExtra("desc", exercise6Desc);
                i.putExtra("gif", exercise6Gif);
                i.putExtra("video", exercise6Video);
                startActivity(i);
            }
        });
        //7
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise7Title);
                i.putExtra("desc", exercise7Desc);
                i.putExtra("gif", exercise7Gif);
                i.putExtra("video", exercise7Video);
                startActivity(i);
            }
        });
        //8
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise8Title);
                i.putExtra("desc", exercise8Desc);
                i.putExtra("gif", exercise8Gif);
                i.putExtra("video", exercise8Video);
                startActivity(i);
            }
        });
        //9
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise9Title);
                i.putExtra("desc", exercise9Desc);
                i.putExtra("gif", exercise9Gif);
                i.putExtra("video", exercise9Video);
                startActivity(i);
            }
        });
        //10
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise10Title);
                i.putExtra("desc", exercise10Desc);
                i.putExtra("gif", exercise10Gif);
                i.putExtra("video", exercise10Video);
                startActivity(i);
            }
        });
        //11
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise11Title);
                i.putExtra("desc", exercise11Desc);
                i.putExtra("gif", exercise11Gif);
                i.putExtra("video", exercise11Video);
                startActivity(i);
            }
        });
        //12
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise12Title);
                i.putExtra("desc", exercise12Desc);
                i.putExtra("gif", exercise12Gif);
                i.putExtra("video", exercise12Video);
                startActivity(i);
            }
        });
        //13
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise13Title);
                i.putExtra("desc", exercise13Desc);
                i.putExtra("gif", exercise13Gif);
                i.putExtra("video", exercise13Video);
                startActivity(i);
            }
        });
        //14
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise14Title);
                i.putExtra("desc", exercise14Desc);
                i.putExtra("gif", exercise14Gif);
                i.putExtra("video", exercise14Video);
                startActivity(i);
            }
        });
        //15
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise15Title);
                i.putExtra("desc", exercise15Desc);
                i.putExtra("gif", exercise15Gif);
                i.putExtra("video", exercise15Video);
                startActivity(i);
            }
        });

        //CerrarActividad
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Routes the close button through onBackPressed, so it finishes and reopens the level's
        // plan screen exactly as the back action does.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //Menu
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only constructing the menu dialog is needed here; the result is not stored.
                MenuDialog menuDialog = new MenuDialog(Dia03ActReps.this);
            }
        });

        //Info
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor both builds and shows the info dialog, so the object is not
                // kept.
                RoutineInfoDialog routineInfoDialog = new RoutineInfoDialog(Dia03ActReps.this);
            }
        });

        //VerificarMarcos
        onNewIntent(getIntent());
        //Checkbox1
        checkBox1 = findViewById(R.id.circle_check_box1);
        // This listener is set only after findViewById has assigned the field, which keeps
        // checkAllCompleted from reaching a null box while the screen is being built.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        //Checkbox2
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        //Checkbox3
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        //Checkbox4
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        //Checkbox5
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        //Checkbox6
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        //Checkbox7
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        //Checkbox8
        checkBox8 = findViewById(R.id.circle_check_box8);
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        //Checkbox9
        checkBox9 = findViewById(R.id.circle_check_box9);
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        //Checkbox10
        checkBox10 = findViewById(R.id.circle_check_box10);
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        //Checkbox11
        checkBox11 = findViewById(R.id.circle_check_box11);
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        //Checkbox12
        checkBox12 = findViewById(R.id.circle_check_box12);
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        //Checkbox13
        checkBox13 = findViewById(R.id.circle_check_box13);
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        //Checkbox14
        checkBox14 = findViewById(R.id.circle_check_box14);
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        //Checkbox15
        checkBox15 = findViewById(R.id.circle_check_box15);
        // The fifteenth assignment completes the set that checkAllCompleted and resetCheckBoxes
        // dereference, so neither is safe to trigger before this point.
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
    }

}
