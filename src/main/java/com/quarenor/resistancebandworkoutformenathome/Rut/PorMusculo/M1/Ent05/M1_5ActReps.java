/*
 * Shows one fixed fifteen-exercise routine as a repetition checklist. onCreate reads the chosen
 * duration and level from the "Workout" preferences and stores the derived reps, rest, level and
 * text resources in static fields. It then fills the header, the fifteen rows, their image
 * previews and their rep counts from those fields. Tapping a row opens DetailActCls with that
 * row's values, and ticking a row's CircleCheckBox runs checkAllCompleted, which opens
 * CompletionDialog whenever all fifteen are ticked. CompletionDialog and InfoDialog read the same
 * static routine fields, so onCreate must set them first, while a banner ad is sized after layout
 * and follows the activity's pause, resume and destroy.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent05;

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
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.M1Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

public class M1_5ActReps extends AppCompatActivity {
    /**
     * Set only by CompletionDialog from its layout, so it is null until the first completion
     * dialog is built. launchConfetti and the dialog's tap listener both start particles on it.
     */
    KonfettiView confettiView = null;
    /**
     * Logo shape mixed into both confetti bursts. CompletionDialog sets it before launchConfetti
     * runs, and launchConfetti puts it straight into its shape list.
     */
    nl.dionsegijn.konfetti.core.models.Shape.DrawableShape confettiDrawable = null;
    /**
     * Holds the banner. It is assigned in onCreate, and createAdSize and loadAd both read it, so
     * neither may run before that assignment.
     */
    private FrameLayout adContainer;
    // ------------------ Shared Prefs ------------------
    SharedPreferences prefs;
    /**
     * The fifteen row checkboxes, bound near the end of onCreate. uncheckAll and checkAllCompleted
     * read every one of them, so both need onCreate to have reached that point.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5;
    CircleCheckBox checkBox6, checkBox7, checkBox8, checkBox9, checkBox10;
    CircleCheckBox checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    /**
     * Newest banner built by loadAd. It stays null until the posted loadAd call runs, which is why
     * each lifecycle method checks it before use.
     */
    private com.google.android.gms.ads.AdView adView;
    /**
     * Returns what com.google.android.gms.ads.AdSize.a builds from this activity and the container width in dp.
     */
    private com.google.android.gms.ads.AdSize createAdSize() {
        // The screen metrics supply the density for the pixel-to-dp conversion and the fallback
        // width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // A container that has not been laid out reports a width of 0. The full screen width is
        // used instead, so the ad size still gets a real width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Adaptive banner sizes take dp. For example, a 1080 px container at density 2.75 gives
        // 392.7, and the int cast truncates it to 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // The ads library picks the banner height for the current orientation from this width.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(M1_5ActReps.this, adWidth);
    }


    /**
     * Builds a fresh AdView, makes it the container's only child, sizes it from the container's
     * width and requests an ad. onCreate calls this from a posted runnable, so the width is
     * normally the laid-out one.
     */
    private void loadAd() {
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing first keeps a single banner in the container if loadAd runs again.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        com.google.android.gms.ads.AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        // A default request with no extra targeting or extras.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Clears all fifteen ticks and is called by the completion dialog's repeat button. Box 1 is
     * cleared first, so checkAllCompleted finds the list incomplete at every step of the reset.
     * The dialog cannot reopen from here, whether or not setChecked notifies the listeners.
     */
    public void uncheckAll() {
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
     * Returns true only when the boolean stored under the key is true, and a missing key counts as
     * false. It reads the "MyPrf2023_1" store, not the "Workout" store that prefs holds.
     */
    public boolean hasFlag(String flag) {

        if (getPrefs().getBoolean(flag, false)) {
            return true;
        } else {
            return false;

        }
    }
    /**
     * Same lookup against the same store as hasFlag. onCreate uses this one for the monthly,
     * yearly and lifetime keys and hasFlag for the active key.
     */
    public boolean hasFlagSet(String flag) {

        if (getPrefs().getBoolean(flag, false)) {
            return true;
        } else {
            return false;

        }
    }
    /**
     * Opens the store by name on every call instead of keeping it in a field.
     */
    private SharedPreferences getPrefs() {

        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);

    }
    /**
     * Fires one five-second burst over the completion dialog. At 100 particles per second that is
     * 500 in all, emitted along the top edge from relative x 0 to 1 as squares, circles and the
     * logo shape. It needs confettiView and confettiDrawable, which only CompletionDialog sets, so
     * it must run after both assignments there.
     */
    public void launchConfetti() {
        // The emitter fixes the duration and rate, and the factory below sets direction, speed,
        // shapes, colours and start area.
        final nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5, TimeUnit.SECONDS).perSecond(100);
        // A spread of 360 covers every direction, so the angle of 90 does not narrow the burst.
        // Speeds are drawn between 0 and 15.
        confettiView.start(new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, confettiDrawable))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0.0F, 15.0F)
                .position(new nl.dionsegijn.konfetti.core.Position.Relative(0.0, 0.0).between(new nl.dionsegijn.konfetti.core.Position.Relative(1.0, 0.0)))
                .build());
    }
    // Check if all checkboxes are checked
    public void checkAllCompleted () {
        // The chain stops at the first unticked box, so nothing happens until all fifteen are
        // ticked. Every listener calls this on each change, so unticking and re-ticking any box
        // while the rest stay ticked builds and shows another dialog.
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked()
                && checkBox4.isChecked() && checkBox5.isChecked()
                && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked()
                && checkBox9.isChecked() && checkBox10.isChecked()
                && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked()
                && checkBox14.isChecked() && checkBox15.isChecked()) {
            // All checkboxes are checked: show the completion dialog
            new CompletionDialog(this);

        }
    }

    /**
     * Builds and shows the finish sheet entirely in its constructor, so creating an instance is
     * the whole action and the object is not kept. It also sets the activity's confetti fields
     * that launchConfetti depends on.
     */
    public class CompletionDialog {

        /**
         * The context is used for the dialog, its animation, its resources and the activities it
         * starts. checkAllCompleted passes this activity.
         */
        CompletionDialog(Context mCtx) {
            final Dialog dialog = new Dialog(mCtx);
            // Window features must be requested before setContentView, so this call has to stay
            // ahead of it.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background leaves only what the layout itself draws.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // Full width, wrap-content height and bottom gravity make the dialog sit as a sheet
            // along the bottom of the screen. It slides with the DialogAnimation style.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tTittle = dialog.findViewById(R.id.tTittle);
            // Both values are int resource ids set in onCreate, so setText looks them up as string
            // resources.
            tTittle.setText(routineTitleRes);

            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(routineDescRes);

            ImageView buttonTrofeo = dialog.findViewById(R.id.trofeo);
            Animation myAnim = AnimationUtils.loadAnimation(mCtx, R.anim.breath);
            // The breath animation starts on the trophy image as the sheet is built.
            buttonTrofeo.startAnimation(myAnim);

            // Exit only closes the sheet and leaves every box ticked. Unticking and re-ticking one
            // box therefore brings the sheet back.
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen on top without dismissing this dialog or
                    // finishing this activity.
                    Intent intent = new Intent(mCtx, CoolDownAct.class);
                    mCtx.startActivity(intent);
                }
            });

            Button buttonAgain = dialog.findViewById(R.id.DoItAgain);
            buttonAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the checklist so the routine can be done again, then closes the
                    // sheet.
                    uncheckAll();
                    dialog.dismiss();
                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Shares the text of the url_App string as a plain-text ACTION_SEND.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);

                    String shareText = mCtx.getResources().getString(R.string.url_App);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);

                    sendIntent.setType("text/plain");

                    // Going through createChooser makes the system ask for a target each time
                    // instead of using a default app.
                    mCtx.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            Drawable drawable1 = ContextCompat.getDrawable(mCtx, R.drawable.logo);
            // Must be assigned before launchConfetti at the end of this constructor, which places
            // it in its shape list.
            confettiDrawable = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(drawable1, true);

            // Rebinds the activity-wide confettiView to this dialog's view, so launchConfetti
            // always draws on the newest dialog.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // Tap burst of 50 particles per second for five seconds, 250 in all. Each particle
            // lives 2000 ms, starts from the same top edge and is confined to a 90 degree spread.
            final nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5, TimeUnit.SECONDS).perSecond(50);
            final nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5f)
                    .timeToLive(2000L)
                    .shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // Each tap on the confetti view starts the same prebuilt party again.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });

            // The opening burst runs only after both confetti fields are set above, and the dialog
            // is shown right after.
            launchConfetti();
            dialog.show();
        }
    }

    /**
     * Shows the routine summary sheet from the static fields that onCreate filled. The info button
     * opens it.
     */
    public class InfoDialog {

        /**
         * Uses the same window setup as CompletionDialog: no title, transparent background, full
         * width and bottom gravity.
         */
        InfoDialog(Context mCtx) {
            final Dialog dialog = new Dialog(mCtx);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tTittle = dialog.findViewById(R.id.textRutina);
            tTittle.setText(routineTitleRes);

            TextView tLevel = dialog.findViewById(R.id.textDesc);
            tLevel.setText(routineDescRes);

            TextView tActRep = dialog.findViewById(R.id.textTimeEx);
            // repCount and restSeconds are Strings, so this setText shows their text directly. If
            // they were changed to ints, setText would treat them as resource ids instead.
            tActRep.setText(repCount);

            TextView tRepRest = dialog.findViewById(R.id.textTimeRest);
            tRepRest.setText(restSeconds);

            TextView tCoach = dialog.findViewById(R.id.textCoach);
            // The coach line, the header label and the coach image are fixed resources and do not
            // depend on the selection.
            tCoach.setText(R.string.swisBall);

            TextView tReps = dialog.findViewById(R.id.tittle_time_reps);
            tReps.setText(R.string.hint_reps);


            ImageView img = dialog.findViewById(R.id.ImgCoach);
            img.setImageResource(R.drawable.ic_coach_reps);


            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK only closes the sheet and saves nothing.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    // Override the onBackPressed() method to handle back press
    @Override
    public void onBackPressed() {
                // Does not call the superclass, so the normal back behaviour is replaced. This
                // screen finishes and M1Act starts as a new activity, and the close button routes
                // through here as well.
                finish(); // Close the activity
                Intent intent = new Intent(this, M1Act.class);
                startActivity(intent);
    }

    //------ Rutina selección ----
    public static int levelRes;
    /**
     * Routine selection is kept in static fields, so the values belong to the class and keep their
     * last values across instances. onCreate writes them and both dialogs read them. repCount and
     * restSeconds hold display text, while the fields ending in Res hold resource ids.
     */
    public static String repCount;
    public static String restSeconds;
    public static int routineImageRes;
    public static int routineTitleRes;
    public static int routineDescRes;
    /**
     * Per-row title, description, image reference and video value for rows 01 to 15. onCreate
     * assigns them, and each row's click listener reads them at tap time.
     */
    public static String title01, desc01,  gif01, video01;
    public static String title02, desc02,  gif02, video02;
    public static String title03, desc03,  gif03, video03;
    public static String title04, desc04,  gif04, video04;
    public static String title05, desc05,  gif05, video05;
    public static String  title06, desc06,  gif06, video06;
    public static String  title07, desc07,  gif07, video07;
    public static String  title08, desc08,  gif08, video08;
    public static String  title09, desc09,  gif09, video09;
    public static String  title10, desc10,  gif10, video10;
    public static String  title11, desc11,  gif11, video11;
    public static String  title12, desc12,  gif12, video12;
    public static String  title13, desc13,  gif13, video13;
    public static String  title14, desc14,  gif14, video14;
    public static String  title15, desc15,  gif15, video15;

    /**
     * Sets the screen up in a fixed order: ads configuration and banner, routine values from
     * preferences, header and rows, row click handlers, top buttons, and last the checkboxes and
     * their listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The orientation is locked to portrait before the layout is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, and loadAd does not wait for initialization to finish.
        MobileAds.initialize(M1_5ActReps.this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(@NonNull com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device ids as test devices in the global request configuration
        // before any ad is requested.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        com.google.android.gms.ads.RequestConfiguration configuration =
                new com.google.android.gms.ads.RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // The banner area is hidden when any of the three plan keys or the active key is true in
        // the "MyPrf2023_1" store. Otherwise it is shown.
        if (hasFlagSet(SubsActivity.PREF_SUB_MONTHLY)||hasFlagSet(SubsActivity.PREF_SUB_YEARLY)||hasFlagSet(SubsActivity.PREF_SUB_LIFETIME)) {
            adContainer.setVisibility(View.GONE);
        } else if(hasFlag(SubsActivity.PREF_SUB_ACTIVE)){
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadAd until the container has been laid out, so createAdSize can read
        // its real width. The call is made whichever visibility was chosen above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
        // ------------------ Shared Prefs ------------------
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // Each flag sits in a one-element array, and the arrays are read only in this method.
        boolean [] s15min = new boolean[1]; // Emplea 15 minutos
        boolean [] s20min  = new boolean[1]; // Emplea 20 minutos
        boolean [] s25min = new boolean[1]; // Emplea 25 minutos
        boolean[] sFacil = new boolean[1]; // Nivel fácil
        boolean[] sMedio = new boolean[1]; // Nivel Medio
        boolean[] sDificil = new boolean[1]; //Nivel Dificil

        // Missing keys read as false.
        s15min[0] =  prefs.getBoolean("15min", false);
        s20min[0] =  prefs.getBoolean("20min", false);
        s25min[0] =  prefs.getBoolean("25min", false);

        sFacil[0] = prefs.getBoolean("level1", false);
        sMedio[0] = prefs.getBoolean("level2", false);
        sDificil[0] = prefs.getBoolean("level3", false);

        // The first true duration flag wins, checked in the order 15, 20, then 25 minutes, and
        // within it the first true level wins, checked easy, medium, then hard. For example, 20
        // minutes at the medium level gives "20" reps and "45" seconds rest. Each harder level
        // adds five reps and takes away five seconds of rest, and a longer duration gives more
        // rest at the same level. If no duration flag or no level flag is true, the matching
        // fields keep their earlier values, which are null or 0 if never set.
        if(s15min[0]) {
            routineDescRes = R.string.Desc_PorMusculo_15;
            if(sFacil[0]){
                levelRes = R.string.levelFacil;
                repCount = "10";
                restSeconds = "40";
            } else if (sMedio[0]){
                levelRes = R.string.levelMedio;
                repCount = "15";
                restSeconds = "35";
            } else if (sDificil[0]){
                levelRes = R.string.levelDificil;
                repCount = "20";
                restSeconds = "30";
            }
        } else if (s20min[0]) {
            routineDescRes = R.string.Desc_PorMusculo_20;
            if(sFacil[0]){
                levelRes = R.string.levelFacil;
                repCount = "15";
                restSeconds = "50";
            } else if (sMedio[0]){
                levelRes = R.string.levelMedio;
                repCount = "20";
                restSeconds = "45";
            } else if (sDificil[0]){
                levelRes = R.string.levelDificil;
                repCount = "25";
                restSeconds = "40";
            }
        } else if (s25min[0]) {
            routineDescRes = R.string.Desc_PorMusculo_25;
            if(sFacil[0]){
                levelRes = R.string.levelFacil;
                repCount = "15";
                restSeconds = "65";
            } else if (sMedio[0]){
                levelRes = R.string.levelMedio;
                repCount = "20";
                restSeconds = "60";
            } else if (sDificil[0]){
                levelRes = R.string.levelDificil;
                repCount = "25";
                restSeconds = "55";
            }
        }
        // The image and title stay the same whatever duration and level are chosen.
        routineImageRes = R.drawable.hiit_06;
        routineTitleRes = R.string.musculo_1;

        ImageView imagen = findViewById(R.id.image);
        TextView titulo = findViewById(R.id.titulo);
        TextView desc = findViewById(R.id.desc);
        TextView level = findViewById(R.id.level);
        // levelRes and routineDescRes go to the int setText overload, so they are looked up as
        // string resources.
        imagen.setImageResource(routineImageRes);
        titulo.setText(routineTitleRes);
        desc.setText(routineDescRes);
        level.setText(levelRes);

        //Aqui declaro los nombres, descripciones etc, de los ejercicios, debe quedar asi. diferenciando cada variable desde 1 hasta el numero que queramos.
        title01 = getResources().getString(R.string.swiss_15);
        // Rows 01 to 05 list five exercises, and rows 06 to 10 and 11 to 15 repeat them in the
        // same order, giving three rounds. Title and description come from the same string
        // resource, so each row sends its title as its description too.
        desc01 = getResources().getString(R.string.swiss_15);
        gif01 = ExerciseImages.swissBallImage15;
        video01 = StringConstants.swissBallVideo15;
        title02 = getResources().getString(R.string.swiss_16);
        desc02 = getResources().getString(R.string.swiss_16);
        gif02 = ExerciseImages.swissBallImage16;
        video02 = StringConstants.swissBallVideo16;
        title03 = getResources().getString(R.string.swiss_24);
        desc03 = getResources().getString(R.string.swiss_24);
        gif03 = ExerciseImages.swissBallImage24;
        video03 = StringConstants.swissBallVideo24;
        title04 = getResources().getString(R.string.swiss_28);
        desc04 = getResources().getString(R.string.swiss_28);
        gif04 = ExerciseImages.swissBallImage28;
        video04 = StringConstants.swissBallVideo28;
        title05 = getResources().getString(R.string.swiss_33);
        desc05 = getResources().getString(R.string.swiss_33);
        gif05 = ExerciseImages.swissBallImage33;
        video05 = StringConstants.swissBallVideo33;
        title06 = getResources().getString(R.string.swiss_15);
        desc06 = getResources().getString(R.string.swiss_15);
        gif06 = ExerciseImages.swissBallImage15;
        video06 = StringConstants.swissBallVideo15;
        title07 = getResources().getString(R.string.swiss_16);
        desc07 = getResources().getString(R.string.swiss_16);
        gif07 = ExerciseImages.swissBallImage16;
        video07 = StringConstants.swissBallVideo16;
        title08 = getResources().getString(R.string.swiss_24);
        desc08 = getResources().getString(R.string.swiss_24);
        gif08 = ExerciseImages.swissBallImage24;
        video08 = StringConstants.swissBallVideo24;
        title09 = getResources().getString(R.string.swiss_28);
        desc09 = getResources().getString(R.string.swiss_28);
        gif09 = ExerciseImages.swissBallImage28;
        video09 = StringConstants.swissBallVideo28;
        title10 = getResources().getString(R.string.swiss_33);
        desc10 = getResources().getString(R.string.swiss_33);
        gif10 = ExerciseImages.swissBallImage33;
        video10 = StringConstants.swissBallVideo33;
        title11 = getResources().getString(R.string.swiss_15);
        desc11 = getResources().getString(R.string.swiss_15);
        gif11 = ExerciseImages.swissBallImage15;
        video11 = StringConstants.swissBallVideo15;
        title12 = getResources().getString(R.string.swiss_16);
        desc12 = getResources().getString(R.string.swiss_16);
        gif12 = ExerciseImages.swissBallImage16;
        video12 = StringConstants.swissBallVideo16;
        title13 = getResources().getString(R.string.swiss_24);
        desc13 = getResources().getString(R.string.swiss_24);
        gif13 = ExerciseImages.swissBallImage24;
        video13 = StringConstants.swissBallVideo24;
        title14 = getResources().getString(R.string.swiss_28);
        desc14 = getResources().getString(R.string.swiss_28);
        gif14 = ExerciseImages.swissBallImage28;
        video14 = StringConstants.swissBallVideo28;
        title15 = getResources().getString(R.string.swiss_33);
        desc15 = getResources().getString(R.string.swiss_33);
        gif15 = ExerciseImages.swissBallImage33;
        video15 = StringConstants.swissBallVideo33;

        //En esta parte tambien hay que declarar lo mismo, sin modificar
        TextView t01 = findViewById(R.id.text01);
        // These views show the row titles loaded above, one per row.
        TextView t02 = findViewById(R.id.text02);
        TextView t03 = findViewById(R.id.text03);
        TextView t04 = findViewById(R.id.text04);
        TextView t05 = findViewById(R.id.text05);
        TextView t06 = findViewById(R.id.text06);
        TextView t07 = findViewById(R.id.text07);
        TextView t08 = findViewById(R.id.text08);
        TextView t09 = findViewById(R.id.text09);
        TextView t10 = findViewById(R.id.text10);
        TextView t11 = findViewById(R.id.text11);
        TextView t12 = findViewById(R.id.text12);
        TextView t13 = findViewById(R.id.text13);
        TextView t14 = findViewById(R.id.text14);
        TextView t15 = findViewById(R.id.text15);

        t01.setText(title01);
        t02.setText(title02);
        t03.setText(title03);
        t04.setText(title04);
        t05.setText(title05);
        t06.setText(title06);
        t07.setText(title07);
        t08.setText(title08);
        t09.setText(title09);
        t10.setText(title10);
        t11.setText(title11);
        t12.setText(title12);
        t13.setText(title13);
        t14.setText(title14);
        t15.setText(title15);

        GifImageView gifImageView01 = findViewById(R.id.gif01);
        // Glide loads each row's image reference into its GifImageView asynchronously and ties the
        // load to this activity's lifecycle.
        Glide.with(this).load(gif01).into(gifImageView01);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this).load(gif02).into(gifImageView02);

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this).load(gif03).into(gifImageView03);

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this).load(gif04).into(gifImageView04);

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this).load(gif05).into(gifImageView05);

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this).load(gif06).into(gifImageView06);

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this).load(gif07).into(gifImageView07);

        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(this).load(gif08).into(gifImageView08);

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(this).load(gif09).into(gifImageView09);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(gif10).into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(gif11).into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(gif12).into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(gif13).into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(gif14).into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(gifImageView15);

        TextView reps01 = findViewById(R.id.reps01);
        TextView reps02 = findViewById(R.id.reps02);
        TextView reps03 = findViewById(R.id.reps03);
        TextView reps04 = findViewById(R.id.reps04);
        TextView reps05 = findViewById(R.id.reps05);
        TextView reps06 = findViewById(R.id.reps06);
        TextView reps07 = findViewById(R.id.reps07);
        TextView reps08 = findViewById(R.id.reps08);
        TextView reps09 = findViewById(R.id.reps09);
        TextView reps10 = findViewById(R.id.reps10);
        TextView reps11 = findViewById(R.id.reps11);
        TextView reps12 = findViewById(R.id.reps12);
        TextView reps13 = findViewById(R.id.reps13);
        TextView reps14 = findViewById(R.id.reps14);
        TextView reps15 = findViewById(R.id.reps15);

        // Every row shows the same repetition count, chosen from the duration and level.
        reps01.setText(repCount);
        reps02.setText(repCount);
        reps03.setText(repCount);
        reps04.setText(repCount);
        reps05.setText(repCount);
        reps06.setText(repCount);
        reps07.setText(repCount);
        reps08.setText(repCount);
        reps09.setText(repCount);
        reps10.setText(repCount);
        reps11.setText(repCount);
        reps12.setText(repCount);
        reps13.setText(repCount);
        reps14.setText(repCount);
        reps15.setText(repCount);

        //En esta parte es para llamar al layout para cuando hagamos clic se abra el otro activity y se muestren los datos que hayamos pasado.
        LinearLayout linearLayout01 = findViewById(R.id.layoutEjer01);
        // The whole row layout is the tap target that opens that exercise's detail screen.
        LinearLayout linearLayout02 = findViewById(R.id.layoutEjer02);
        LinearLayout linearLayout03 = findViewById(R.id.layoutEjer03);
        LinearLayout linearLayout04 = findViewById(R.id.layoutEjer04);
        LinearLayout linearLayout05 = findViewById(R.id.layoutEjer05);
        LinearLayout linearLayout06 = findViewById(R.id.layoutEjer06);
        LinearLayout linearLayout07 = findViewById(R.id.layoutEjer07);
        LinearLayout linearLayout08 = findViewById(R.id.layoutEjer08);
        LinearLayout linearLayout09 = findViewById(R.id.layoutEjer09);
        LinearLayout linearLayout10 = findViewById(R.id.layoutEjer10);
        LinearLayout linearLayout11 = findViewById(R.id.layoutEjer11);
        LinearLayout linearLayout12 = findViewById(R.id.layoutEjer12);
        LinearLayout linearLayout13 = findViewById(R.id.layoutEjer13);
        LinearLayout linearLayout14 = findViewById(R.id.layoutEjer14);
        LinearLayout linearLayout15 = findViewById(R.id.layoutEjer15);

        /* En esta parte, nada de lo de arriba se modifica, solo cambiar dentro del corchete de putExtra los titulos,
        descripcion etc, dependiendo de cuantos ejercicios tengamos.
        */

        linearLayout01.setOnClickListener( new View.OnClickListener() {
            // The listener reads the static row fields when tapped, so it sends whatever they hold
            // at that moment. The four values go under the keys "titulo", "desc", "gif" and
            // "video", and renaming a key here changes what the detail screen receives under it.
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(M1_5ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gif01);
                intent.putExtra("video", video01);

                startActivity(intent);
            }
        });

        // Rows 02 to 15 repeat the row 01 pattern, each with its own numbered fields.
        linearLayout02.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(M1_5ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gif02);
                intent.putExtra("video", video02);

                startActivity(intent);

            }
        });

        linearLayout03.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(M1_5ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gif03);
                intent.putExtra("video", video03);

                startActivity(intent);

            }
        });

        linearLayout04.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(M1_5ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gif04);
                intent.putExtra("video", video04);

                startActivity(intent);

            }
        });

        linearLayout05.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(M1_5ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gif05);
                intent.putExtra("video", video05);

                startActivity(intent);
            }
        });


        linearLayout06.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(M1_5ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gif06);
                intent.putExtra("video", video06);

                startActivity(intent);

            }
        });

        linearLayout07.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(M1_5ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gif07);
                intent.putExtra("video", video07);

                startActivity(intent);

            }
        });

        linearLayout08.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(M1_5ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gif08);
                intent.putExtra("video", video08);

                startActivity(intent);

            }
        });

        linearLayout09.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(M1_5ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", gif09);
                intent.putExtra("video", video09);

                startActivity(intent);

            }
        });

        linearLayout10.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(M1_5ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);

                startActivity(intent);
            }
        });

        linearLayout11.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(M1_5ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);

                startActivity(intent);

            }
        });

        linearLayout12.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(M1_5ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);

                startActivity(intent);

            }
        });

        linearLayout13.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(M1_5ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);

                startActivity(intent);

            }
        });

        linearLayout14.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(M1_5ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", video14);

                startActivity(intent);

            }
        });

        linearLayout15.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(M1_5ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);

                startActivity(intent);

            }
        });

        // Close-Menu-info

        ImageView btnClose = findViewById(R.id.buttonClose);
        // Close goes through onBackPressed, so it returns to M1Act the same way the back key does.
        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                M1_5ActReps.this.onBackPressed();
            }
        });


        ImageView btnMenu = findViewById(R.id.buttonMenu);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Constructs a MenuDialog with this activity as context, and the instance is not
                // kept.
                new MenuDialog(M1_5ActReps.this);

            }
        } );


        ImageView btnInfo=  findViewById(R.id.buttonInfo);
        btnInfo.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Builds the info sheet from the current routine fields.
                new InfoDialog(M1_5ActReps.this);
            }
        });

        // Passes the launching intent to the activity's new-intent handling, which this class does
        // not override.
        onNewIntent(getIntent());
        // Find the CircleCheckBox views
        checkBox1 = findViewById(R.id.circle_check_box1);
        // The checkboxes are bound only here, after every other view. This binding must stay ahead
        // of the listeners below and of any call to uncheckAll or checkAllCompleted.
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

        // Set listeners for each checkbox

        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            // Every box uses the same listener body: it ignores the new state and rechecks the
            // whole list.
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

    }

    /**
     * Releases the banner before the activity is torn down. adView is null if the posted loadAd
     * never ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Pauses the banner before the superclass pause runs.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }


    /**
     * Resumes the banner after the superclass resume, mirroring onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
