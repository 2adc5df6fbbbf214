/*
 * Shows one fixed resistance-band routine of fifteen exercises as a checklist screen. The rep
 * count, rest time and level label come from duration and level flags in the "Workout"
 * preferences. onCreate reads those flags, fills the public static routine and exercise fields,
 * binds them to the layout and wires each row to open a detail screen for that exercise. Every
 * circle checkbox change runs checkAllChecked, and once all fifteen are checked a bottom dialog
 * shows confetti and offers to leave, stretch, share or reset the checks. A banner ad is built
 * after the first layout pass, its container is hidden when any purchase flag is set, and the
 * lifecycle callbacks pause, resume and destroy the banner.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent02;

import com.bumptech.glide.Glide;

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
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.M3Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * The activity keeps the routine data in public static fields so the inner InfoDialog and
 * FinalDialog classes, and anything else holding this class, can read them after onCreate has
 * filled them; the checkbox and ad fields are per instance.
 */
public class M3_2ActReps extends AppCompatActivity
{
    /**
     * Stays null until the runnable posted in onCreate runs loadAd, which is why onPause, onResume
     * and onDestroy all check it before use.
     */
    private com.google.android.gms.ads.AdView adView;
    /**
     * Looked up in onCreate before loadAd is posted; buildAdSize reads its measured width, and
     * loadAd replaces its children with the new banner.
     */
    private FrameLayout adContainer;
    /**
     * Points at the "Workout" preferences file that holds the duration and level flags, which is a
     * different file from the one getPrefs opens for purchase flags.
     */
    SharedPreferences prefs;

    /**
     * Turns the container's width from pixels into density-independent units and asks the ads SDK
     * for an anchored adaptive banner of that width in the current orientation. Example: a
     * container 1080 px wide with density 2.75 gives 1080 / 2.75 = 392.7, truncated to 392 dp, and
     * the SDK then chooses the banner height for 392 dp.
     */
    private com.google.android.gms.ads.AdSize buildAdSize()
    {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Fills outMetrics with the display's pixel width and density; both are needed below, the
        // width only as a fallback.
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth is 0 before the first layout pass and also while the container is GONE, which
        // happens when a purchase flag is set.
        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0)
        {
            // Falls back to the full screen width, so a hidden or not-yet-measured container still
            // yields a usable size instead of a zero-width request.
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast truncates rather than rounds, so the banner is never wider than the space
        // measured.
        int adWidth = (int) (adWidthPixels / density);
        // The returned size depends on the device orientation at call time; the screen is locked
        // to portrait in onCreate, so in practice it is the portrait size.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Obtiene una referencia al SharedPreferences almacenado en el almacenamiento interno del dispositivo,
     * @return SharedPreferences obtenido.
     */
    private SharedPreferences getPrefs() {
        // Both purchase-flag helpers read this private file, and any flag absent from it reads as
        // false.
        return getSharedPreferences("MyPrf2023_1",MODE_PRIVATE);
    }
    /**
     * Creates a new AdView on each call, puts it in the container and starts the request. The unit
     * id and the size are both set before loadAd, because the SDK refuses to load a banner that
     * lacks either of them.
     */
    private void loadAd() {
        // Create an ad.
        adView = new com.google.android.gms.ads.AdView(this);

        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");


        // The size is computed while the container still holds its old children and before the new
        // view is attached, so it reflects the container as laid out.
        com.google.android.gms.ads.AdSize adSize = buildAdSize();
        // Set the ad size for the ad.
        adContainer.removeAllViews();
        // removeAllViews just before this keeps at most one banner inside the container.
        adContainer.addView(adView);
        adView.setAdSize(adSize);

        // Create an ad request for the ad.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

    }

    /**
     * The banner is paused before the superclass call so it stops work while the activity is still
     * in a consistent state.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only after the superclass has resumed the activity; a null banner means loadAd
        // has not run yet and there is nothing to resume.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner's resources before the activity is torn down; the field is not
        // cleared afterwards.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    /**
     * Obtiene el valor de la flag actual relacionada con los anuncios desactivados,
     * @param key Nombre a buscar de la flag.
     * @return Si la flag está activada.
     */
    public boolean isFlagSet(String key) {
        // Reads a boolean from the purchase preferences with a default of false, so on a fresh
        // install, or for a key never written, the user counts as not subscribed.
        SharedPreferences settings = getPrefs();
        return settings.getBoolean(key, false);
    }
    /**
     * Obtiene el valor de una flag de compra.
     * @param key Nombre a buscar de la flag.
     * @return Si la flag está activada.
     */
    public boolean isPurchaseFlagSet(String key) {
        // Has the same body as isFlagSet: it opens the same file with the same default. Either
        // helper gives the same answer for a given key, so the subscription check in onCreate may
        // mix them freely.
        SharedPreferences settings = getPrefs();
        return settings.getBoolean(key, false);
    }

    /**
     * Built from the app logo drawable when FinalDialog opens. showConfetti and the tap-to-replay
     * party both list it among their shapes, so it must be set before either of them runs.
     */
    nl.dionsegijn.konfetti.core.models.Shape.DrawableShape confettiShape = null;
    /**
     * Assigned from the final dialog's layout inside FinalDialog; showConfetti dereferences it, so
     * it may only be called after that assignment.
     */
    KonfettiView confettiView = null;
    /**
     * Starts a five-second burst from an emitter releasing 100 pieces per second, about 500 in
     * all. An angle of 90 with a spread of 360 sends pieces in every direction from a line that
     * spans the top edge, from relative point (0,0) to (1,0). It uses square, circle and logo
     * shapes, four fixed colours and speeds between 0 and 15. It needs confettiView and
     * confettiShape to be non-null first.
     */
    public void showConfetti()
    {
        //Iniciamos el Emitter con los parametros necesarios.
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig mShower = new nl.dionsegijn.konfetti.core.emitter.Emitter(5, TimeUnit.SECONDS).perSecond(100);
        //Despues lanzamos el confeti. En esta línea se ajustan el ángulo, las formas,
        // los colores, la velocidad y la posición de los confetis.
        confettiView.start(new nl.dionsegijn.konfetti.core.PartyFactory(mShower)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList( 0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new nl.dionsegijn.konfetti.core.Position.Relative(0d, 0d).between(new nl.dionsegijn.konfetti.core.Position.Relative(1d, 0d)))
                .build());
    }
    /**
     * Holds a string resource id that InfoDialog and FinalDialog pass to setText(int), so it must
     * be a real resource id by the time either dialog opens; onCreate always sets it.
     */
    public static int routineTitleRes;
    /**
     * Set only inside a matching duration branch in onCreate. If no duration flag is true, it
     * keeps the value from an earlier run of this class in the same process.
     */
    public static int routineDescRes;
    public static int routineImageRes;
    /**
     * Like the reps and rest strings, it is written only when both a duration flag and a level
     * flag match. Otherwise it keeps its previous value, which is 0 in a new process.
     */
    public static int levelRes;
    /**
     * One value shared by all fifteen rows and the info dialog, so every exercise in this routine
     * shows the same rep count.
     */
    public static String repsText;
    /**
     * Only the info dialog shows it; the list rows show repsText alone.
     */
    public static String restText;
    /**
     * Each exercise slot has four statics: title, description, gif source and video reference. The
     * row click listeners read them when the row is clicked, not when the listener is created, so
     * another instance's onCreate that overwrites them changes what an older screen opens.
     */
    public static String exerciseTitle01;
    public static String exerciseDesc01;
    public static String exerciseGif01;
    public static String exerciseVideo01;

    public static String exerciseTitle02;
    public static String exerciseDesc02;
    public static String exerciseGif02;
    public static String exerciseVideo02;

    public static String exerciseTitle03;
    public static String exerciseDesc03;
    public static String exerciseGif03;
    public static String exerciseVideo03;

    public static String exerciseTitle04;
    public static String exerciseDesc04;
    public static String exerciseGif04;
    public static String exerciseVideo04;

    public static String exerciseTitle05;
    public static String exerciseDesc05;
    public static String exerciseGif05;
    public static String exerciseVideo05;

    public static String exerciseTitle06;
    public static String exerciseDesc06;
    public static String exerciseGif06;
    public static String exerciseVideo06;

    public static String exerciseTitle07;
    public static String exerciseDesc07;
    public static String exerciseGif07;
    public static String exerciseVideo07;

    public static String exerciseTitle08;
    public static String exerciseDesc08;
    public static String exerciseGif08;
    public static String exerciseVideo08;

    public static String exerciseTitle09;
    public static String exerciseDesc09;
    public static String exerciseGif09;
    public static String exerciseVideo09;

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
     * Assigned near the end of onCreate. resetChecks and checkAllChecked dereference all fifteen,
     * so neither may run before that assignment.
     */
    CircleCheckBox checkBox01;
    CircleCheckBox checkBox02;
    CircleCheckBox checkBox03;
    CircleCheckBox checkBox04;
    CircleCheckBox checkBox05;
    CircleCheckBox checkBox06;
    CircleCheckBox checkBox07;
    CircleCheckBox checkBox08;
    CircleCheckBox checkBox09;
    CircleCheckBox checkBox10;
    CircleCheckBox checkBox11;
    CircleCheckBox checkBox12;
    CircleCheckBox checkBox13;
    CircleCheckBox checkBox14;
    CircleCheckBox checkBox15;
    /**
     * Empty public no-argument constructor, the form Android uses to create activities; all setup
     * happens in onCreate.
     */
    public M3_2ActReps() {
    }
    /**
     * Unchecks every box one by one. It is reached from the final dialog's "do it again" button so
     * the same routine can be ticked off again without leaving the screen.
     */
    public void resetChecks()
    {
        checkBox01.setChecked(false);
        checkBox02.setChecked(false);
        checkBox03.setChecked(false);
        checkBox04.setChecked(false);
        checkBox05.setChecked(false);
        checkBox06.setChecked(false);
        checkBox07.setChecked(false);
        checkBox08.setChecked(false);
        checkBox09.setChecked(false);
        checkBox10.setChecked(false);
        checkBox11.setChecked(false);
        checkBox12.setChecked(false);
        checkBox13.setChecked(false);
        checkBox14.setChecked(false);
        checkBox15.setChecked(false);
    }
    /**
     * Evaluated on every checkbox change, whether checked or unchecked. The && chain stops at the
     * first box that is not checked, so the final dialog appears only when all fifteen are checked
     * at once. Unchecking and rechecking any single box while the rest stay checked therefore
     * opens another final dialog.
     */
    public void checkAllChecked()
    {
        if (checkBox01.isChecked() && checkBox02.isChecked() &&checkBox03.isChecked() && checkBox04.isChecked() && checkBox05.isChecked()
                && checkBox06.isChecked() && checkBox07.isChecked() && checkBox08.isChecked() && checkBox09.isChecked() && checkBox10.isChecked()
                && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked())
        {
            // The constructor builds and shows the dialog itself; the new object is not stored
            // anywhere.
            new FinalDialog(this);
        }
    }
    /**
     * Inner, non-static class, so its constructor reads the activity's statics and runs with
     * whatever they hold at that moment. Creating an instance immediately shows a full-width,
     * bottom-anchored dialog describing the routine.
     */
    public class InfoDialog
    {
        InfoDialog(Context context)
        {
            final Dialog dialog = new Dialog(context);
            // Dropping the title bar has to happen before setContentView, because Android rejects
            // window feature requests once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // Clears the default dialog window background so only what the layout itself draws is
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Set after setContentView: full screen width, with a height that wraps the content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Anchors the dialog to the bottom edge of the screen, where the animation style set
            // just above applies.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // Uses setText(int), which resolves routineTitleRes as a string resource id, so the
            // static must hold a valid id.
            textRutina.setText(routineTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(routineDescRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // If no level flag matched in any run, repsText is still null, and TextView shows null
            // as empty text.
            textTimeEx.setText(repsText);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restText);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            // Fixed labels and coach image for this reps-based variant; unlike the values above,
            // they do not depend on the preference flags.
            textCoach.setText(R.string.bandas);

            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            tittle_time_reps.setText(R.string.hint_reps);

            ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            // Only closes the dialog; nothing else on the screen changes.
            buttonOk.setOnClickListener(v -> dialog.dismiss());

            dialog.show();
        }
    }
    /**
     * Inner class whose constructor builds, decorates and shows the completion dialog. It also
     * writes the activity's confettiShape and confettiView fields, which showConfetti depends on,
     * so those writes must stay before the showConfetti call.
     */
    public class FinalDialog
    {
        FinalDialog(final Context context)
        {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

//Codigo para dibujar una imagen en confeti-Shape
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // The logo drawable becomes a confetti shape here. This must come before both the
            // replay party and showConfetti, since both include confettiShape in their shape
            // lists.
            confettiShape = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(drawable, true);

            TextView tTittle = dialog.findViewById(R.id.tTittle);
            // Reuses the same title and description statics as the routine screen and the info
            // dialog.
            tTittle.setText(routineTitleRes);

            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(routineDescRes);

            // Animaciones de imagenes
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // Loads the breath animation fresh for each dialog and attaches it to the trophy image
            // before the dialog is shown.
            Animation alpha = AnimationUtils.loadAnimation(context,R.anim.breath);
            trofeo.startAnimation(alpha);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            // Closes the dialog but leaves every box checked, so toggling any box again
            // re-evaluates checkAllChecked with the others still checked.
            buttonSalir.setOnClickListener(v -> dialog.dismiss());

            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            // Starts the cool-down screen on top of this activity without dismissing the dialog or
            // finishing the activity.
            buttonStretching.setOnClickListener(v -> context.startActivity(new Intent(context, CoolDownAct.class)));

            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(v -> {
                // Clears the checks before dismissing, so the routine list is back to
                // all-unchecked when the dialog closes.
                resetChecks();
                dialog.dismiss();
            });
//KonfettiView y EmitterConfig
            confettiView = dialog.findViewById(R.id.konfettiView);
            // Defines the tap-to-replay party: a five-second emitter at 50 pieces per second,
            // about 250 pieces. It fires downward-facing at angle 270 with a 90-degree spread, at
            // speeds from 1 to 5, each piece living 2000 ms. It uses thin rectangles and the logo
            // shape, emitted from the top edge between relative points (0,0) and (1,0). The party
            // is built once, and each tap on the confetti view restarts this same configuration.
            // The automatic burst comes from showConfetti, which runs right after confettiView has
            // been assigned.
            nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(50);
//Party
            nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig).angle(270).spread(90).setSpeedBetween(1.0f, 5.0f).timeToLive(2000L).shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f), confettiShape).position(0.0, 0.0, 1.0d, 0.0).build();
//OnClickListener
            confettiView.setOnClickListener(v -> confettiView.start(party));
//Llamada a la funcion showconfetti para proyectar 
            showConfetti();

            // Shares the app link as plain text through the system chooser.
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(v -> {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is whatever the url_App string resource holds.
                sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                sendIntent.setType("text/plain");

                // Wrapping the send intent in a chooser makes the system list the apps that can
                // receive text and always ask the user which one to use.
                Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                // Started from the dialog's context, which is this activity.
                context.startActivity(shareIntent);
            });
            // Shown last, after every view and listener is wired; the confetti burst has already
            // been started on the view inside it.
            dialog.show();
        }
    }
    /**
     * Back and the close button both come here. Instead of returning to whatever is below on the
     * stack, this finishes the current screen and explicitly opens the muscle-group list activity
     * M3Act.
     */
    @Override
    public void onBackPressed()
    {
        finish();
        startActivity(new Intent(M3_2ActReps.this, M3Act.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait before inflating the layout, so the ad size and layout are
        // only ever worked out for portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must precede every findViewById below, which would otherwise return null.
        setContentView(R.layout.activity_clase_reps);

        // Logs the ads SDK version under the "MyActivity" tag.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts ads SDK initialization with a callback that does nothing; the banner request
        // later in onCreate does not wait for it to finish.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener()
        {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus)
            {

            }
        });
        // The list of test device ids passed to the ads SDK in the request configuration.
        List<String> testDevices = new ArrayList<>();
        testDevices.add("ABCDEF012345");

        com.google.android.gms.ads.RequestConfiguration configuration =
                new com.google.android.gms.ads.RequestConfiguration.Builder().setTestDeviceIds(testDevices).build();
        // Applies to ad requests made after this call, including the one made by the posted
        // loadAd.
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four purchase flags hides the banner container. Only the container's
        // visibility changes here; loadAd is still posted just below in both cases.
        if(isPurchaseFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isFlagSet(SubsActivity.PREF_SUB_YEARLY) || isPurchaseFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isPurchaseFlagSet(SubsActivity.PREF_SUB_ACTIVE))
        {
            adContainer.setVisibility(View.GONE);
        }
        else
        {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadAd until after the container's first layout pass, so getWidth inside
        // buildAdSize returns the measured width. When the container is GONE the width stays 0 and
        // buildAdSize falls back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
        // This file holds the duration and level choices, each read below with false as its
        // default.
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean min15[] = {prefs.getBoolean("15min", false)};
        boolean min20[] = {prefs.getBoolean("20min", false)};
        boolean min25[] = {prefs.getBoolean("25min", false)};

        boolean level1[] = {prefs.getBoolean("level1",false)};
        boolean level2[] = {prefs.getBoolean("level2",false)};
        boolean level3[] = {prefs.getBoolean("level3",false)};
//ESTA PARTE EL CODIGO, INDICA QUE RUTINA SE SELECCIONO DE LA RUTINA POR MUSCULO
//Y SEGUN LA VARIANTE ESTO DADO POR EL SHAREDPREFERENCES, CAMBIA LOS PARAMETROS
//PARA LEER LAS RUTINAS.TODO CONTROLADO POR IF
        if(min15[0])
        {
            // Duration flags are checked in order 15, 20, then 25 minutes, so if several are true
            // the shortest wins. Each duration picks its own description, and the nested level
            // branches pick the rep and rest strings. If no duration flag is true, none of the
            // four statics is written and they keep their earlier values.
            routineDescRes = R.string.Desc_PorMusculo_15;
            // Level flags are checked easy, medium, hard, so easy wins if several are set. For 15
            // minutes the rows go 10 reps and 40 rest, 15 and 35, then 20 and 30: harder levels
            // add reps and shorten rest.
            if(level1[0])
            {
                levelRes = R.string.levelFacil;
                repsText = "10";
                restText = "40";
            }
            else if(level2[0])
            {
                levelRes = R.string.levelMedio;
                repsText = "15";
                restText = "35";
            }
            else if (level3[0])
            {
                levelRes = R.string.levelDificil;
                repsText = "20";
                restText = "30";
            }
        }
        else if(min20[0])
        {
            // For 20 minutes: easy gives 15 reps and 50 rest, medium 20 and 45, hard 25 and 40.
            // For example, with "20min" and "level2" true, every row shows 20 and the info dialog
            // shows 45.
            routineDescRes = R.string.Desc_PorMusculo_20;
            if(level1[0])
            {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "50";
            }
            else if(level2[0])
            {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "45";
            }
            else if (level3[0])
            {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "40";
            }
        }
        else if(min25[0])
        {
            // For 25 minutes the reps match the 20-minute table, but rest is longer: 65, 60 and 55
            // for easy, medium and hard.
            routineDescRes = R.string.Desc_PorMusculo_25;
            if(level1[0])
            {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "65";
            }
            else if(level2[0])
            {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "60";
            }
            else if (level3[0])
            {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "55";
            }
        }
        // The image and title are fixed for this routine and set regardless of the preference
        // flags, so they are always valid resource ids.
        routineImageRes = R.drawable.hiit_07;
        routineTitleRes = R.string.musculo_12;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(routineImageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDescRes);

        TextView level = findViewById(R.id.level);
        // Needs levelRes to hold a valid string resource id. That is only true once a duration
        // flag and a level flag have both matched, in this run or an earlier one in the same
        // process.
        level.setText(levelRes);
//ACA EL CODIGO SE IPLEMENTAN TODAS LOS 15 EJERCICIOS QUE SE MOSTRARÁN EN PANTALLA
        exerciseTitle01 = getResources().getString(R.string.bandas_01);
        exerciseDesc01 = getResources().getString(R.string.bandas_01);
        exerciseGif01 = ExerciseImages.resistanceBandImage01;
        exerciseVideo01 = StringConstants.resistanceBandVideo01;

        exerciseTitle02 = getResources().getString(R.string.bandas_05);
        exerciseDesc02= getResources().getString(R.string.bandas_05);
        exerciseGif02 = ExerciseImages.resistanceBandImage05;
        exerciseVideo02 = StringConstants.resistanceBandVideo05;

        exerciseTitle03 = getResources().getString(R.string.bandas_06);
        exerciseDesc03= getResources().getString(R.string.bandas_06);
        exerciseGif03= ExerciseImages.resistanceBandImage06;
        exerciseVideo03 = StringConstants.resistanceBandVideo06;

        exerciseTitle04 = getResources().getString(R.string.bandas_09);
        exerciseDesc04 = getResources().getString(R.string.bandas_09);
        exerciseGif04= ExerciseImages.resistanceBandImage09;
        exerciseVideo04 = StringConstants.resistanceBandVideo09;

        exerciseTitle05 = getResources().getString(R.string.bandas_10);
        exerciseDesc05= getResources().getString(R.string.bandas_10);
        exerciseGif05= ExerciseImages.resistanceBandImage10;
        exerciseVideo05 = StringConstants.resistanceBandVideo10;

        exerciseTitle06 = getResources().getString(R.string.bandas_15);
        exerciseDesc06 = getResources().getString(R.string.bandas_15);
        exerciseGif06 = ExerciseImages.resistanceBandImage15;
        exerciseVideo06 = StringConstants.resistanceBandVideo15;

        exerciseTitle07 = getResources().getString(R.string.bandas_18);
        exerciseDesc07 = getResources().getString(R.string.bandas_18);
        exerciseGif07 = ExerciseImages.resistanceBandImage18;
        exerciseVideo07 = StringConstants.resistanceBandVideo18;

        exerciseTitle08 = getResources().getString(R.string.bandas_23);
        exerciseDesc08 = getResources().getString(R.string.bandas_23);
        exerciseGif08 = ExerciseImages.resistanceBandImage23;
        exerciseVideo08 = StringConstants.resistanceBandVideo23;

        exerciseTitle09 = getResources().getString(R.string.bandas_24);
        exerciseDesc09= getResources().getString(R.string.bandas_24);
        exerciseGif09= ExerciseImages.resistanceBandImage24;
        exerciseVideo09 = StringConstants.resistanceBandVideo24;

        exerciseTitle10 = getResources().getString(R.string.bandas_27);
        exerciseDesc10 = getResources().getString(R.string.bandas_27);
        exerciseGif10= ExerciseImages.resistanceBandImage27;
        exerciseVideo10 = StringConstants.resistanceBandVideo27;

        exerciseTitle11 = getResources().getString(R.string.bandas_28);
        exerciseDesc11 = getResources().getString(R.string.bandas_28);
        exerciseGif11= ExerciseImages.resistanceBandImage28;
        exerciseVideo11 = StringConstants.resistanceBandVideo28;

        exerciseTitle12 = getResources().getString(R.string.bandas_30);
        exerciseDesc12 = getResources().getString(R.string.bandas_30);
        exerciseGif12= ExerciseImages.resistanceBandImage30;
        exerciseVideo12 = StringConstants.resistanceBandVideo30;

        exerciseTitle13 = getResources().getString(R.string.bandas_32);
        exerciseDesc13 = getResources().getString(R.string.bandas_32);
        exerciseGif13= ExerciseImages.resistanceBandImage32;
        exerciseVideo13 = StringConstants.resistanceBandVideo32;

        exerciseTitle14 = getResources().getString(R.string.bandas_01);
        exerciseDesc14 = getResources().getString(R.string.bandas_01);
        exerciseGif14 = ExerciseImages.resistanceBandImage01;
        exerciseVideo14 = StringConstants.resistanceBandVideo01;

        exerciseTitle15 = getResources().getString(R.string.bandas_05);
        exerciseDesc15= getResources().getString(R.string.bandas_05);
        exerciseGif15= ExerciseImages.resistanceBandImage05;
        exerciseVideo15 = StringConstants.resistanceBandVideo05;

        // Each row's label shows the title of the slot with the same number; text ids and slot
        // numbers have to stay paired.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exerciseTitle01);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle02);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle03);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle04);

        TextView text05 = findViewById(R.id.text05);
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

        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to the activity's lifecycle, so pending loads are
        // cancelled when the activity is destroyed. Each gif view receives the string source of
        // its matching slot.
        Glide.with(this).load(exerciseGif01).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif02).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif03).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif04).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif05).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif06).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif07).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif08).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif09).into(gif09);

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
//Mostrar el tiempo en repeticiones de cada ejercicio
        TextView repsTime01 = findViewById(R.id.reps01);
        // Every row shows the same repsText, because reps in this routine depend only on the
        // duration and level, not on the exercise.
        repsTime01.setText(repsText);

        TextView repsTime02 = findViewById(R.id.reps02);
        repsTime02.setText(repsText);

        TextView repsTime03 = findViewById(R.id.reps03);
        repsTime03.setText(repsText);

        TextView repsTime04 = findViewById(R.id.reps04);
        repsTime04.setText(repsText);

        TextView repsTime05 = findViewById(R.id.reps05);
        repsTime05.setText(repsText);

        TextView repsTime06 = findViewById(R.id.reps06);
        repsTime06.setText(repsText);

        TextView repsTime07 = findViewById(R.id.reps07);
        repsTime07.setText(repsText);

        TextView repsTime08 = findViewById(R.id.reps08);
        repsTime08.setText(repsText);

        TextView repsTime09 = findViewById(R.id.reps09);
        repsTime09.setText(repsText);

        TextView repsTime10 = findViewById(R.id.reps10);
        repsTime10.setText(repsText);

        TextView repsTime11 = findViewById(R.id.reps11);
        repsTime11.setText(repsText);

        TextView repsTime12 = findViewById(R.id.reps12);
        repsTime12.setText(repsText);

        TextView repsTime13 = findViewById(R.id.reps13);
        repsTime13.setText(repsText);

        TextView repsTime14 = findViewById(R.id.reps14);
        repsTime14.setText(repsText);

        TextView repsTime15 = findViewById(R.id.reps15);
        repsTime15.setText(repsText);

        // The tappable container for each exercise row; each one gets a click listener below that
        // opens that exercise's detail.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06= findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Each row listener builds a new explicit intent to DetailActCls carrying four string
        // extras. The keys "titulo", "desc", "gif" and "video" are what that screen receives, so
        // renaming one here changes what it gets.
        layoutEjer01.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(M3_2ActReps.this, DetailActCls.class);
                // The static fields are read at click time, so the detail screen gets whatever
                // they hold when the row is tapped.
                i.putExtra("titulo", exerciseTitle01);
                i.putExtra("desc",  exerciseDesc01);
                i.putExtra("gif",  exerciseGif01);
                i.putExtra("video",  exerciseVideo01);
                startActivity(i);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(M3_2ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle02);
                i.putExtra("desc",  exerciseDesc02);
                i.putExtra("gif",  exerciseGif02);
                i.putExtra("video",  exerciseVideo02);
                startActivity(i);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(M3_2ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle03);
                i.putExtra("desc",  exerciseDesc03);
                i.putExtra("gif",  exerciseGif03);
                i.putExtra("video",  exerciseVideo03);
                startActivity(i);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(M3_2ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle04);
                i.putExtra("desc",  exerciseDesc04);
                i.putExtra("gif",  exerciseGif04);
                i.putExtra("video",  exerciseVideo04);
                startActivity(i);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(M3_2ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle05);
                i.putExtra("desc",  exerciseDesc05);
                i.putExtra("gif",  exerciseGif05);
                i.putExtra("video",  exerciseVideo05);
                startActivity(i);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(M3_2ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle06);
                i.putExtra("desc",  exerciseDesc06);
                i.putExtra("gif",  exerciseGif06);
                i.putExtra("video",  exerciseVideo06);
                startActivity(i);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(M3_2ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle07);
                i.putExtra("desc",  exerciseDesc07);
                i.putExtra("gif",  exerciseGif07);
                i.putExtra("video",  exerciseVideo07);
                startActivity(i);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(M3_2ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle08);
                i.putExtra("desc",  exerciseDesc08);
                i.putExtra("gif",  exerciseGif08);
                i.putExtra("video",  exerciseVideo08);
                startActivity(i);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(M3_2ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle09);
                i.putExtra("desc",  exerciseDesc09);
                i.putExtra("gif",  exerciseGif09);
                i.putExtra("video",  exerciseVideo09);
                startActivity(i);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(M3_2ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle10);
                i.putExtra("desc",  exerciseDesc10);
                i.putExtra("gif",  exerciseGif10);
                i.putExtra("video",  exerciseVideo10);
                startActivity(i);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(M3_2ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle11);
                i.putExtra("desc",  exerciseDesc11);
                i.putExtra("gif",  exerciseGif11);
                i.putExtra("video",  exerciseVideo11);
                startActivity(i);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(M3_2ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle12);
                i.putExtra("desc",  exerciseDesc12);
                i.putExtra("gif",  exerciseGif12);
                i.putExtra("video",  exerciseVideo12);
                startActivity(i);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(M3_2ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle13);
                i.putExtra("desc",  exerciseDesc13);
                i.putExtra("gif",  exerciseGif13);
                i.putExtra("video",  exerciseVideo13);
                startActivity(i);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(M3_2ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle14);
                i.putExtra("desc",  exerciseDesc14);
                i.putExtra("gif",  exerciseGif14);
                i.putExtra("video",  exerciseVideo14);
                startActivity(i);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(M3_2ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle15);
                i.putExtra("desc",  exerciseDesc15);
                i.putExtra("gif",  exerciseGif15);
                i.putExtra("video",  exerciseVideo15);
                startActivity(i);
            }
        });

        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Routes the close icon through onBackPressed so it behaves exactly like the back button:
        // finish, then open M3Act.
        buttonClose.setOnClickListener(v -> onBackPressed());

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens the shared menu dialog with this activity as its context.
                new MenuDialog(M3_2ActReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The info dialog reads the routine statics already set earlier in onCreate, and
                // the button cannot be tapped before then.
                new InfoDialog(M3_2ActReps.this);
            }
        });
        onNewIntent(getIntent());
        // Checkbox ids circle_check_box1 to circle_check_box15 map to fields checkBox01 to
        // checkBox15. The fields must be assigned before any listener is registered below, and
        // before checkAllChecked or resetChecks can run.
        checkBox01 = findViewById(R.id.circle_check_box1);
        checkBox02 = findViewById(R.id.circle_check_box2);
        checkBox03 = findViewById(R.id.circle_check_box3);
        checkBox04 = findViewById(R.id.circle_check_box4);
        checkBox05 = findViewById(R.id.circle_check_box5);
        checkBox06 = findViewById(R.id.circle_check_box6);
        checkBox07 = findViewById(R.id.circle_check_box7);
        checkBox08 = findViewById(R.id.circle_check_box8);
        checkBox09 = findViewById(R.id.circle_check_box9);
        checkBox10 = findViewById(R.id.circle_check_box10);
        checkBox11 = findViewById(R.id.circle_check_box11);
        checkBox12 = findViewById(R.id.circle_check_box12);
        checkBox13 = findViewById(R.id.circle_check_box13);
        checkBox14 = findViewById(R.id.circle_check_box14);
        checkBox15 = findViewById(R.id.circle_check_box15);
        //Accion al dar click al estado:checked del checkBox
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(boolean checked)
            {
                // Each of the fifteen listeners ignores the checked argument and re-evaluates the
                // whole set, so the final dialog opens only at the change that leaves every box
                // checked.
                checkAllChecked();
            }
        });
        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(boolean checked)
            {
                checkAllChecked();
            }
        });
        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(boolean checked)
            {
                checkAllChecked();
            }
        });
        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(boolean checked)
            {
                checkAllChecked();
            }
        });
        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(boolean checked)
            {
                checkAllChecked();
            }
        });
        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(boolean checked)
            {
                checkAllChecked();
            }
        });
        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(boolean checked)
            {
                checkAllChecked();
            }
        });
        checkBox08.setListener(new CircleCheckBox.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(boolean checked)
            {
                checkAllChecked();
            }
        });
        checkBox09.setListener(new CircleCheckBox.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(boolean checked)
            {
                checkAllChecked();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(boolean checked)
            {
                checkAllChecked();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(boolean checked)
            {
                checkAllChecked();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(boolean checked)
            {
                checkAllChecked();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(boolean checked)
            {
                checkAllChecked();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(boolean checked)
            {
                checkAllChecked();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(boolean checked)
            {
                checkAllChecked();
            }
        });
    }
}
