/*
 * Builds a workout checklist screen. onCreate fills public static fields with the routine's header
 * resources, its timing strings and eight exercise entries. It copies those values into the
 * layout, loads each exercise animation with Glide, and gives each row a click handler that opens
 * DetailActCls with that row's values. Each circular check box reports changes to
 * checkAllCompleted, which opens FinishDialog when all eight are ticked; that dialog also assigns
 * konfettiView and confettiShape, which showConfetti then uses. A banner ad is hidden for
 * subscribers but is still built after layout, and it is paused, resumed and destroyed with the
 * activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent01;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.List;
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
 * Lists a fixed Quarotia routine of eight band exercises in slots numbered 01 to 07 and 15, each
 * with a detail link and a check box. Ticking all eight opens a finish dialog with confetti.
 */
public class Act01TEqReps extends AppCompatActivity {


    /**
     * Stays null until a FinishDialog is built; each FinishDialog points it at the view inside its
     * own layout, so showConfetti draws into the most recently built dialog.
     */
    KonfettiView konfettiView = null;
    /**
     * Logo-based particle shape, also created in FinishDialog; it has to be set before
     * showConfetti runs, which FinishDialog does just before its own showConfetti call.
     */
    Shape.DrawableShape confettiShape = null;
    /**
     * One check box per exercise row, looked up in onCreate after setContentView; every box has
     * the same listener, so the completion rule counts all of them equally.
     */
    CircleCheckBox circleCheck1, circleCheck2, circleCheck3, circleCheck4, circleCheck5;
    /**
     * The eighth box belongs to slot 15, matching the text15, gif15 and layoutEjer15 views rather
     * than a continuous 08.
     */
    CircleCheckBox circleCheck6, circleCheck7, circleCheck15;


    /**
     * Every preference read in this screen goes through this one private file, so the subscription
     * keys from SubsActivity must be stored under the same file name for the banner check to see
     * them.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the key was never stored, so a device with no saved purchase state counts
     * as not subscribed.
     */
    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }

    //**************************************************************************

    // BANNER -------------------------------------------------------------------

    private FrameLayout adContainer;             // banner
    /**
     * Created fresh in loadAdBanner and kept here so the lifecycle callbacks can pause, resume and
     * destroy it; it stays null until the posted load has run.
     */
    private AdView adView;                       // banner

    /**
     * Creates the banner view, puts it into the container and requests an ad; it runs from a post
     * on the container so the container normally has a measured width when computeAdSize reads it.
     */
    private void loadAdBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing first keeps the container holding a single banner even if this method runs more
        // than once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set after the view is attached and before loadAd, since the banner needs a
        // size before its request is sent.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        // The request carries no extra parameters; the test-device configuration set in onCreate
        // applies to it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    /**
     * Converts the available width from pixels to density-independent units and asks for an
     * anchored adaptive banner of that width in the current orientation. Example: a 1080 px
     * container on a screen with density 2.75 gives (int)(1080 / 2.75) = 392 dp.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A width of 0 means the container has not been laid out or is GONE, so the full screen
        // width is used instead; 1440 px at density 3.5 gives 411 dp.
        if (adWidthPixels == 0) {adWidthPixels = outMetrics.widthPixels;}
        // The cast truncates, so 392.7 dp becomes 392 and the requested width never rounds up past
        // the space available.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    //**********************************************************************************

    public boolean isPrefFlagSet(String key) {
        // Reads the same private file as isPrefEnabled and also defaults to false for a missing
        // key; onCreate uses it for the active-subscription flag.
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }


    /**
     * The banner is paused before the superclass call, so ad activity stops as the screen leaves
     * the foreground.
     */
    @Override
    public void onPause() {
        // adView can still be null here if the activity pauses before the posted loadAdBanner has
        // run.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Destroying the banner releases it along with the activity; the null check covers a screen
     * closed before the banner was created.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Resume runs after the superclass call, the reverse order of onPause, so the banner restarts
     * only once the activity is active again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Clears all eight boxes; the finish dialog's repeat button calls this so the routine can be
     * ticked off again from the start.
     */
    public void resetCheckBoxes() {
    circleCheck1.setChecked(false);
    circleCheck2.setChecked(false);
    circleCheck3.setChecked(false);
    circleCheck4.setChecked(false);
    circleCheck5.setChecked(false);
    circleCheck6.setChecked(false);
    circleCheck7.setChecked(false);
    circleCheck15.setChecked(false);
    }

    /**
     * Fires a five-second burst into konfettiView using the logo shape set up by FinishDialog, so
     * it must only run after a FinishDialog has assigned both fields. Particles start anywhere
     * along the top edge, from relative x 0.0 to 1.0 at y 0.0, with speeds between 0 and 15.
     */
    public void showConfetti() {
        // The emitter releases at most 100 particles over 5 seconds, about 20 per second.
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).max(100);
        // Angle 90 points downward in the library's convention, and a spread of 360 lets each
        // particle leave in any direction; the four colour values are packed RGB integers.
        konfettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build());
    }



    /**
     * Called by every box's change listener, so the test runs after each tick or untick; the
     * dialog opens only when a change leaves all eight checked, for example ticking the last open
     * box after the other seven.
     */
    public void checkAllCompleted() { //Estado de los CircuCheckBox Button, True or False
        if (
                circleCheck1.isChecked() &&
                circleCheck2.isChecked() &&
                circleCheck3.isChecked() &&
                circleCheck4.isChecked() &&
                circleCheck5.isChecked() &&
                circleCheck6.isChecked() &&
                circleCheck7.isChecked() &&
                circleCheck15.isChecked() )
        {
            // The FinishDialog constructor builds and shows the dialog itself, so no reference is
            // kept; each change that finds all eight checked builds a new dialog.
            new FinishDialog(this);
        }

    }



    // VARIABLES

    public static String
            exerciseTitle01, exerciseDesc01, exerciseGif01, exerciseVideo01,
            exerciseTitle02, exerciseDesc02, exerciseGif02, exerciseVideo02,
            exerciseTitle03, exerciseDesc03, exerciseGif03, exerciseVideo03,
            exerciseTitle04, exerciseDesc04, exerciseGif04, exerciseVideo04,
            exerciseTitle05, exerciseDesc05, exerciseGif05, exerciseVideo05,
            exerciseTitle06, exerciseDesc06, exerciseGif06, exerciseVideo06,
            exerciseTitle07, exerciseDesc07, exerciseGif07, exerciseVideo07,
            exerciseTitle15, exerciseDesc15, exerciseGif15, exerciseVideo15;

    //--------------------------------------------------------------------------------

    public static int
    workoutTitle, workoutDesc, coachHint, headerImage;

    /**
     * Both timing values are strings because they go straight into TextView.setText; exerciseTime
     * fills every row's reps label and the info dialog, while restTime appears only in the info
     * dialog.
     */
    public static String
            exerciseTime,   // exercise time
            restTime;

    //--------------------------------------------------------------------------------



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every findViewById below depends on this layout, so it must come before any view lookup.
        setContentView(R.layout.activity_clase_reps_quarotia);


        //I N I T I A L I Z E --------------------------------------------------
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the Mobile Ads SDK; the completion listener is empty, so nothing here waits for
        // initialisation before the banner load is posted.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The test device IDs go into a request configuration that MobileAds applies to ad
        // requests made after this call, including the banner loaded later.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        //BANNER-------------------------
        // Banner --------------------------------------------------------------------------------
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four stored flags removes the banner; all four default to false when
        // absent.
        boolean isAdFree = isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                        isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                        isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                        (isPrefFlagSet(SubsActivity.PREF_SUB_ACTIVE));
        // This only changes visibility; the post below is not guarded by isAdFree, and a GONE
        // container reports width 0, which sends computeAdSize to the screen-width fallback.
        adContainer.setVisibility(isAdFree ? View.GONE : View.VISIBLE);

        // Cargar banner después del layout
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Queued on the UI thread behind the layout pass that setContentView triggers, so
                // getWidth normally returns a measured value by the time this runs.
                loadAdBanner();
            }
        });

        //---------------------------------------------------------------------------------------



                headerImage = R.drawable.bandas_02;
                // These resource IDs are kept as ints in static fields so that InfoDialog and
                // FinishDialog can pass them to setText later; they must be set before the header
                // views below read them.
                coachHint = R.string.coach_quarotia;
                workoutTitle = R.string.quarotia_01;
                workoutDesc = R.string.Desc_quarotia;


        //SetText
        ((ImageView) findViewById(R.id.image)).setImageResource(headerImage);
        ((TextView) findViewById(R.id.titulo)).setText(workoutTitle);
        ((TextView) findViewById(R.id.desc)).setText(workoutDesc);

//--------------------------------------------------------------------------------------------------

        exerciseTime = "20";
        // Both strings are set before the row labels and InfoDialog read them, and changing them
        // here changes every row at once.
        restTime = "10";


        //-----ejercicio ---------------------
        exerciseTitle01 = getResources().getString(R.string.bandas_15);
        exerciseDesc01  = getResources().getString(R.string.bandas_15);
        // Slots 01 to 04 all take their title, description, animation and video from the bandas_15
        // set, and slots 05, 06, 07 and 15 from the bandas_23 set.
        exerciseGif01   = ExerciseImages.resistanceBandImage15;
        exerciseVideo01 = StringConstants.resistanceBandVideo15;

        exerciseTitle02 = getResources().getString(R.string.bandas_15);
        exerciseDesc02  = getResources().getString(R.string.bandas_15);
        exerciseGif02   = ExerciseImages.resistanceBandImage15;
        exerciseVideo02 = StringConstants.resistanceBandVideo15;

        exerciseTitle03 = getResources().getString(R.string.bandas_15);
        exerciseDesc03  = getResources().getString(R.string.bandas_15);
        exerciseGif03   = ExerciseImages.resistanceBandImage15;
        exerciseVideo03 = StringConstants.resistanceBandVideo15;

        exerciseTitle04 = getResources().getString(R.string.bandas_15);
        exerciseDesc04  = getResources().getString(R.string.bandas_15);
        exerciseGif04   = ExerciseImages.resistanceBandImage15;
        exerciseVideo04 = StringConstants.resistanceBandVideo15;

        exerciseTitle05 = getResources().getString(R.string.bandas_23);
        exerciseDesc05  = getResources().getString(R.string.bandas_23);
        exerciseGif05   = ExerciseImages.resistanceBandImage23;
        exerciseVideo05 = StringConstants.resistanceBandVideo23;

        exerciseTitle06 = getResources().getString(R.string.bandas_23);
        exerciseDesc06  = getResources().getString(R.string.bandas_23);
        exerciseGif06   = ExerciseImages.resistanceBandImage23;
        exerciseVideo06 = StringConstants.resistanceBandVideo23;

        exerciseTitle07 = getResources().getString(R.string.bandas_23);
        exerciseDesc07  = getResources().getString(R.string.bandas_23);
        exerciseGif07   = ExerciseImages.resistanceBandImage23;
        exerciseVideo07 = StringConstants.resistanceBandVideo23;

        exerciseTitle15 = getResources().getString(R.string.bandas_23);
        exerciseDesc15   = getResources().getString(R.string.bandas_23);
        exerciseGif15   = ExerciseImages.resistanceBandImage23;
        exerciseVideo15 = StringConstants.resistanceBandVideo23;



        //---------Set---------------------------------------------------------------


        //---- Exercises ----------------------------------------------------------------------
        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle01);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle02);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle03);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle04);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle05);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle06);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle07);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle15);

        // Glide loads each row's animation from the string in its exercise field into the matching
        // GifImageView; with(this) ties each request to this activity's lifecycle.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif01).into(gifImageView01);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif02).into(gifImageView02);

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif03).into(gifImageView03);

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif04).into(gifImageView04);

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif05).into(gifImageView05);

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif06).into(gifImageView06);

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif07).into(gifImageView07);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifImageView15);
        //------------------------------------------------------------------------------



        ((TextView) findViewById(R.id.reps01)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps02)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps03)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps04)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps05)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps06)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps07)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps15)).setText(exerciseTime);
        //----------------------------------------------------------------------------------



        //-----------------------------------------------------------------------------------------------
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);




        // Each click handler reads the static fields at click time, not when the listener is
        // created, so a later change to those fields changes what DetailActCls receives under the
        // keys titulo, desc, gif and video.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGif01);
                intent.putExtra("video", exerciseVideo01);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", exerciseGif02);
                intent.putExtra("video", exerciseVideo02);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", exerciseGif03);
                intent.putExtra("video", exerciseVideo03);
                startActivity(intent);
            }
        });


        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGif04);
                intent.putExtra("video", exerciseVideo04);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle05);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", exerciseGif05);
                intent.putExtra("video", exerciseVideo05);
                startActivity(intent);
            }
        });


        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle06);
                intent.putExtra("desc", exerciseDesc06);
                intent.putExtra("gif", exerciseGif06);
                intent.putExtra("video", exerciseVideo06);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", exerciseGif07);
                intent.putExtra("video", exerciseVideo07);
                startActivity(intent);
            }
        });

        // Slot 15 sends the same four extras as the other rows, taken from its own fields.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });





        //---------------------------------------------------------------------------------------


        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon goes through the same path as the back key, so it also lands on
                // QuarotiaActTabs.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // MenuDialog gets this activity as its context; the new instance is not stored.
              new MenuDialog(Act01TEqReps.this);
            }
        });

        // The info dialog reads workoutTitle, workoutDesc, exerciseTime and restTime at the moment
        // it is opened, so it reflects whatever onCreate last set.
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {new InfoDialog(Act01TEqReps.this);
            }
        });


        Intent intent = getIntent();
        // The launch intent is handed to onNewIntent after the buttons are wired but before the
        // check boxes are looked up, so the check box fields are still null at this point.
        onNewIntent(intent);



        //--------------------------------------------------------------------------------------


        circleCheck1 = findViewById(R.id.circle_check_box1);
        circleCheck2 = findViewById(R.id.circle_check_box2);
        circleCheck3 = findViewById(R.id.circle_check_box3);
        circleCheck4 = findViewById(R.id.circle_check_box4);
        circleCheck5 = findViewById(R.id.circle_check_box5);
        circleCheck6 = findViewById(R.id.circle_check_box6);
        circleCheck7 = findViewById(R.id.circle_check_box7);
        circleCheck15 = findViewById(R.id.circle_check_box15);

        // Each listener ignores the new state and rechecks all eight boxes, so the single
        // completion rule lives in checkAllCompleted.
        circleCheck1.setListener(new CircleCheckBox.OnCheckedChangeListener() { //check del estado de los CircleCheckBox
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        circleCheck2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        circleCheck3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        circleCheck4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        circleCheck5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        circleCheck6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        circleCheck7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        // The slot 15 box is the eighth input to the completion test; without this listener,
        // ticking it last would not open the finish dialog.
        circleCheck15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        //--------------------------------------------------------------------------------------



    }


    // D I A L O G OK ************************************************************

    public class InfoDialog {

        /**
         * Builds and shows a bottom-anchored, full-width info sheet as soon as it is constructed;
         * because it is cancelable, the back key closes it as well as the OK button.
         */
        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            // The title feature must be removed before setContentView, which is why this call
            // comes first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background leaves only the layout's own drawing visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The animation style is set on the window attributes before show so that it applies
            // to the opening transition.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // workoutTitle and workoutDesc are resource IDs, so these calls use the int overload
            // of setText, while exerciseTime and restTime below are plain strings.
            textRutina.setText(workoutTitle);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(workoutDesc);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseTime);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTime);


            TextView tittleTimeReps = dialog.findViewById(R.id.tittle_time_reps);
            // The label above the time fields is always the reps hint string and the coach image
            // always the reps icon, whatever the workout.
            tittleTimeReps.setText(R.string.hint_reps);

            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            Button btnOk = dialog.findViewById(R.id.buttonOk);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {dialog.dismiss();}});
            dialog.show();
        }
    }

    // D I A L O G FINISH ************************************************************

    public class FinishDialog {
        /**
         * context is the activity itself, passed from checkAllCompleted; it is used for the dialog
         * and for starting CoolDownAct and the share chooser.
         */
        FinishDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tittleTrain = dialog.findViewById(R.id.tTittle);
            tittleTrain.setText(workoutTitle);

            TextView descTrain = dialog.findViewById(R.id.tDesc);
            descTrain.setText(workoutDesc);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The breath animation starts on the trophy before show, so it is already running when
            // the sheet appears.
            Animation imagenRespiracion = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(imagenRespiracion);

            Button btnSalir = dialog.findViewById(R.id.buttonSalir);
            btnSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {dialog.dismiss();}
            });

            Button buttonWarmUp = dialog.findViewById(R.id.buttonStretching);
            // Opens CoolDownAct without dismissing this dialog or finishing the activity.
            buttonWarmUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Navegar a la nueva actividad
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            // Hacer por Segunda la vez ------------------------------------------------------------
            Button buttonDoItAgain = dialog.findViewById(R.id.DoItAgain);
                // Resets all boxes before dismissing; even if the reset fires the change
                // listeners, the all-checked test fails, so the dialog does not reopen.
                buttonDoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resetCheckBoxes();
                    dialog.dismiss();
                }

            });


            // Compartir
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the app link text from R.string.url_App as plain text through the
                    // system chooser titled Share with.
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBodyText = context.getResources().getString(R.string.url_App);
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBodyText);
                    context.startActivity(Intent.createChooser(sharingIntent, "Share with"));
                }
            });


            // Builds the logo shape and finds this dialog's KonfettiView, assigning both outer
            // fields so that showConfetti below uses them.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(drawable, true);
            konfettiView = dialog.findViewById(R.id.konfettiView);
            // The tap burst is smaller than the automatic one: at most 50 particles over 5
            // seconds, fired upward at angle 270 with a 90 degree spread and speeds from 1 to 5,
            // each particle living 2000 ms.
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).max(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // Each tap on the confetti view starts the prepared party again, reusing the same
            // Party object.
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {konfettiView.start(party);}
            });

            // The automatic burst starts before show, into the view this dialog has just supplied.
            showConfetti();
            dialog.show();
        }
    }


    /**
     * Back always finishes this screen and opens a new QuarotiaActTabs instead of returning to
     * whatever was beneath. finish only marks the activity to close, so the startActivity call
     * after it still runs.
     */
    @Override
    public void onBackPressed () {
        finish();
        Intent intent = new Intent(Act01TEqReps.this, QuarotiaActTabs.class);
        startActivity(intent);
    }







}
