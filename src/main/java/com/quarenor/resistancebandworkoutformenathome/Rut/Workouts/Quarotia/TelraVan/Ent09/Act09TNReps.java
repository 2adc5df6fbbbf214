/*
 * Shows one fixed workout of eight repetition-based exercises, lets the user tick each one off,
 * and celebrates when every box is ticked. onCreate fills the static exercise fields, binds them
 * to the rows, GIFs and count labels, and makes each row open a detail screen. Every check box
 * change runs checkAllChecked, which builds FinalDialog once all eight are ticked; that dialog
 * assigns the confetti view and shape that showConfetti then uses. A banner ad loads after the
 * first layout pass, is hidden when any of four subscription flags is set, and follows the
 * activity's pause, resume and destroy.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent09;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.Position;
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
import com.google.android.gms.ads.MobileAds;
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
import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * InfoDialog and FinalDialog are inner classes, not static ones, so they can reach this instance's
 * check boxes, confetti fields and resetCheckBoxes.
 */
public class Act09TNReps extends AppCompatActivity {
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Both confetti fields stay null until a FinalDialog is built. That dialog assigns them before
     * it calls showConfetti, so showConfetti must not run before a FinalDialog exists.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiShape = null;
    /**
     * These are resource ids for the header image and texts. InfoDialog and FinalDialog read
     * titleRes and descRes to label the routine.
     */
    public static int imageRes, titleRes, descRes, coachRes;
    /**
     * These are static, so they belong to the class, not to one screen, and each onCreate
     * overwrites them. exerciseReps and restTime hold text that is shown as-is and never parsed as
     * numbers.
     */
    public static String exerciseReps,
            exerciseTitle1, exerciseDesc1, exerciseGif1, exerciseVideo1,
            exerciseTitle2, exerciseDesc2, exerciseGif2, exerciseVideo2,
            exerciseTitle3, exerciseDesc3, exerciseGif3, exerciseVideo3,
            exerciseTitle4, exerciseDesc4, exerciseGif4, exerciseVideo4,
            exerciseTitle5, exerciseDesc5, exerciseGif5, exerciseVideo5,
            exerciseTitle6, exerciseDesc6, exerciseGif6, exerciseVideo6,
            exerciseTitle7, exerciseDesc7, exerciseGif7, exerciseVideo7,
            exerciseTitle8, exerciseDesc8, exerciseGif8, exerciseVideo8,
            restTime;

    /**
     * Converts the ad container's width from pixels to density-independent units and asks the ads
     * SDK for an anchored adaptive banner of that width in the current orientation.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Before the container is laid out, or while it is GONE, its width is 0, so the full
        // screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates. For example, 1080 px at density 2.75 gives 392.7, which becomes 392
        // dp.
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * These stay null until onCreate assigns them, so resetCheckBoxes and checkAllChecked may only
     * run after onCreate has done so.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8;

    /**
     * Called by the "do it again" button in FinalDialog, so the same workout can be ticked through
     * again from scratch.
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
        // Reset all CheckBoxes to their unchecked state
    }

    /**
     * A key that is missing from the preferences file reads as false, so a user with no stored
     * flag counts as not subscribed.
     */
    public boolean isSubscriptionFlagSet(String flagKey) {
        // Set up Shared Preferences
        SharedPreferences prefs = getPrefs();
        // Check if the subscription flag is set
        return prefs.getBoolean(flagKey, false);
    }


    /**
     * Both preference helpers read this same private file, so they differ only in the key the
     * caller passes.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }


    public boolean isPrefEnabled(String prefKey) {
        // Set up Shared Preferences
        SharedPreferences prefs = getPrefs();
        // Check if preference is enabled
        return prefs.getBoolean(prefKey, false);
    }

    /**
     * Builds a fresh AdView on every call. Clearing the container first keeps it holding at most
     * one banner.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Remove the old AdView if it exists
        adContainer.removeAllViews();
        // Add the new AdView to the container
        adContainer.addView(adView);

        // Calculate the adSize based on the new container width
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        // The ad size is set before loadAd is called, and it is measured only after the banner is
        // added to the container.
        adView.setAdSize(adSize);

        // Create and load a new ad request
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Emits confetti from a 5-second emitter at 100 particles per second, 500 particles in all.
     * They are spread across the full 360 degrees at speeds from 0 to 15, in four fixed colours,
     * using squares, circles and confettiShape.
     */
    public void showConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        Party party =
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                        .colors(
                                Arrays.asList(
                                        new Integer[]{
                                                0xFCE18A,
                                                0xFF726D,
                                                0xF4306D,
                                                0xB48DEF
                                        }))
                        .setSpeedBetween(0F, 15F)
                        .position(new Position.Relative(0.0D, 0.0D).between(new Position.Relative(1.0D, 0.0D)))
                        .build();
        // Starts the party on the view that FinalDialog found inside its own layout.
        confettiView.start(party);
    }

    /**
     * Called after any single box changes. It opens the completion dialog only when all eight
     * boxes are checked at the same moment.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked()
                && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked()
                && checkBox7.isChecked() && checkBox8.isChecked()) {
            // Building a FinalDialog is the whole action here, because its constructor lays out
            // and shows the dialog. Unticking a box and ticking it again while the other seven
            // stay checked builds and shows another dialog.
            FinalDialog finalDialog = new FinalDialog(this);
        }

    }

    @Override
    public void onBackPressed() {
        // This screen is finished and the tabs screen is started in its place, so back, and the
        // close button that calls this method, always lead to the tabs screen.
        finish();

        Intent i3 = new Intent(Act09TNReps.this, QuarotiaActTabs.class);
        startActivity(i3);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the layout is never rebuilt for landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_quarotia);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, so nothing here waits for initialization before the
        // banner request is made.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // Requests from the listed device ids are marked as test requests for the whole app,
        // because the configuration applies through the static MobileAds API.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the three plan flags or the general active flag is enough to count as
        // subscribed.
        boolean isSubscribed = isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isSubscriptionFlagSet(SubsActivity.PREF_SUB_ACTIVE);
        // GONE also removes the container from the layout, so the space the banner would take is
        // given to the content.
        adContainer.setVisibility(isSubscribed ? View.GONE : View.VISIBLE);

        // Post to ensure loadAd runs after the layout pass
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // The post runs after the first layout pass, so getAdSize can read the container's
                // real width instead of falling back to the screen width.
                loadAd();
            }
        });

        // These values feed both the header views below and the two dialogs.
        imageRes = R.drawable.quarotia_09;
        titleRes = R.string.quarotia_09;
        descRes = R.string.Desc_quarotia;
        coachRes = R.string.coach_quarotia;

        // The same repetition count is shown on all eight rows and in InfoDialog. The rest time
        // appears only in InfoDialog.
        exerciseReps = "20";
        restTime = "10";

        // Establecer valores para el ejercicio 1.
        exerciseTitle1 = getResources().getString(R.string.z33);
        // Every one of the eight slots reads the same title and description strings, the same GIF
        // and the same video constant. All rows therefore show and open the same exercise.
        exerciseDesc1 = getResources().getString(R.string.Desc_z33);
        exerciseGif1 = ExerciseImages.exerciseImage33;
        exerciseVideo1 = StringConstants.constantG;

        // Establecer valores para el ejercicio 2.
        exerciseTitle2 = getResources().getString(R.string.z33);
        exerciseDesc2 = getResources().getString(R.string.Desc_z33);
        exerciseGif2 = ExerciseImages.exerciseImage33;
        exerciseVideo2 = StringConstants.constantG;

        // Establecer valores para el ejercicio 3.
        exerciseTitle3 = getResources().getString(R.string.z33);
        exerciseDesc3 = getResources().getString(R.string.Desc_z33);
        exerciseGif3 = ExerciseImages.exerciseImage33;
        exerciseVideo3 = StringConstants.constantG;

        // Establecer valores para el ejercicio 4.
        exerciseTitle4 = getResources().getString(R.string.z33);
        exerciseDesc4 = getResources().getString(R.string.Desc_z33);
        exerciseGif4 = ExerciseImages.exerciseImage33;
        exerciseVideo4 = StringConstants.constantG;

        // Establecer valores para el ejercicio 5.
        exerciseTitle5 = getResources().getString(R.string.z33);
        exerciseDesc5 = getResources().getString(R.string.Desc_z33);
        exerciseGif5 = ExerciseImages.exerciseImage33;
        exerciseVideo5 = StringConstants.constantG;

        // Establecer valores para el ejercicio 6.
        exerciseTitle6 = getResources().getString(R.string.z33);
        exerciseDesc6 = getResources().getString(R.string.Desc_z33);
        exerciseGif6 = ExerciseImages.exerciseImage33;
        exerciseVideo6 = StringConstants.constantG;

        // Establecer valores para el ejercicio 7.
        exerciseTitle7 = getResources().getString(R.string.z33);
        exerciseDesc7 = getResources().getString(R.string.Desc_z33);
        exerciseGif7 = ExerciseImages.exerciseImage33;
        exerciseVideo7 = StringConstants.constantG;

        // Establecer valores para el ejercicio 8.
        exerciseTitle8 = getResources().getString(R.string.z33);
        exerciseDesc8 = getResources().getString(R.string.Desc_z33);
        exerciseGif8 = ExerciseImages.exerciseImage33;
        exerciseVideo8 = StringConstants.constantG;

        ///EMPIEZO A SETEAR LAS VISTAS
        ImageView tImage = findViewById(R.id.image);
        // The header image, title and description come straight from the static resource ids set
        // above.
        tImage.setImageResource(imageRes);
        TextView tTittle = findViewById(R.id.titulo);
        tTittle.setText(titleRes);
        TextView tDesc = findViewById(R.id.desc);
        tDesc.setText(descRes);

        ///EMPIEZO A SETEAR LOS EJERCICIOS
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
        // The eighth row uses view ids ending in 15, not 08, for its text, GIF, count, layout and
        // check box alike.
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle8);

        //Gif a variables GifImageView
        GifImageView gifImg1 = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle, and the GIF value is
        // loaded asynchronously into its view.
        com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(gifImg1);
        GifImageView gifImg2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(gifImg2);
        GifImageView gifImg3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(gifImg3);
        GifImageView gifImg4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(gifImg4);
        GifImageView gifImg5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(gifImg5);
        GifImageView gifImg6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(gifImg6);
        GifImageView gifImg7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(gifImg7);
        GifImageView gifImg8 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(gifImg8);

        TextView time01 = findViewById(R.id.reps01);
        TextView time02 = findViewById(R.id.reps02);
        TextView time03 = findViewById(R.id.reps03);
        TextView time04 = findViewById(R.id.reps04);
        TextView time05 = findViewById(R.id.reps05);
        TextView time06 = findViewById(R.id.reps06);
        TextView time07 = findViewById(R.id.reps07);
        TextView time15 = findViewById(R.id.reps15);
        // Each count label shows the one shared exerciseReps string.
        time01.setText(exerciseReps);
        time02.setText(exerciseReps);
        time03.setText(exerciseReps);
        time04.setText(exerciseReps);
        time05.setText(exerciseReps);
        time06.setText(exerciseReps);
        time07.setText(exerciseReps);
        time15.setText(exerciseReps);

        // Each whole row layout is the click target that opens that exercise's details.
        LinearLayout s1 = findViewById(R.id.layoutEjer01);
        LinearLayout s2 = findViewById(R.id.layoutEjer02);
        LinearLayout s3 = findViewById(R.id.layoutEjer03);
        LinearLayout s4 = findViewById(R.id.layoutEjer04);
        LinearLayout s5 = findViewById(R.id.layoutEjer05);
        LinearLayout s6 = findViewById(R.id.layoutEjer06);
        LinearLayout s7 = findViewById(R.id.layoutEjer07);
        LinearLayout s8 = findViewById(R.id.layoutEjer15);

        s1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen receives the title, description, GIF and video under these
                // four keys. It finds a value only if it reads the same key.
                Intent i3 = new Intent(Act09TNReps.this, DetailActCls.class);
                i3.putExtra("titulo", exerciseTitle1);
                i3.putExtra("desc", exerciseDesc1);
                i3.putExtra("gif", exerciseGif1);
                i3.putExtra("video", exerciseVideo1);

                // This activity is not finished here, so returning from the detail screen finds
                // the check boxes as the user left them.
                startActivity(i3);
            }
        });

        s2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i3 = new Intent(Act09TNReps.this, DetailActCls.class);
                i3.putExtra("titulo", exerciseTitle2);
                i3.putExtra("desc", exerciseDesc2);
                i3.putExtra("gif", exerciseGif2);
                i3.putExtra("video", exerciseVideo2);

                startActivity(i3);
            }
        });

        s3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i3 = new Intent(Act09TNReps.this, DetailActCls.class);
                i3.putExtra("titulo", exerciseTitle3);
                i3.putExtra("desc", exerciseDesc3);
                i3.putExtra("gif", exerciseGif3);
                i3.putExtra("video", exerciseVideo3);

                startActivity(i3);
            }
        });

        s4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i3 = new Intent(Act09TNReps.this, DetailActCls.class);
                i3.putExtra("titulo", exerciseTitle4);
                i3.putExtra("desc", exerciseDesc4);
                i3.putExtra("gif", exerciseGif4);
                i3.putExtra("video", exerciseVideo4);

                startActivity(i3);
            }
        });


        s5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i3 = new Intent(Act09TNReps.this, DetailActCls.class);
                i3.putExtra("titulo", exerciseTitle5);
                i3.putExtra("desc", exerciseDesc5);
                i3.putExtra("gif", exerciseGif5);
                i3.putExtra("video", exerciseVideo5);

                startActivity(i3);
            }
        });


        s6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i3 = new Intent(Act09TNReps.this, DetailActCls.class);
                i3.putExtra("titulo", exerciseTitle6);
                i3.putExtra("desc", exerciseDesc6);
                i3.putExtra("gif", exerciseGif6);
                i3.putExtra("video", exerciseVideo6);

                startActivity(i3);
            }
        });


        s7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i3 = new Intent(Act09TNReps.this, DetailActCls.class);
                i3.putExtra("titulo", exerciseTitle7);
                i3.putExtra("desc", exerciseDesc7);
                i3.putExtra("gif", exerciseGif7);
                i3.putExtra("video", exerciseVideo7);

                startActivity(i3);
            }
        });


        s8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i3 = new Intent(Act09TNReps.this, DetailActCls.class);
                i3.putExtra("titulo", exerciseTitle8);
                i3.putExtra("desc", exerciseDesc8);
                i3.putExtra("gif", exerciseGif8);
                i3.putExtra("video", exerciseVideo8);

                startActivity(i3);
            }
        });


        //bOTON DE CLOSE:
        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button reuses the back behaviour, so it also finishes this screen and
                // opens the tabs screen.
                onBackPressed();
            }
        });

        //bOTON DE menu
        ImageView info = findViewById(R.id.buttonMenu);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the construction of MenuDialog happens here, and no reference to it is
                // kept.
                MenuDialog menu = new MenuDialog(Act09TNReps.this);
            }
        });

        //bOTON DE info
        ImageView infoRun = findViewById(R.id.buttonInfo);
        infoRun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The InfoDialog constructor builds and shows the dialog itself, so nothing else
                // is needed here.
                InfoDialog info = new InfoDialog(Act09TNReps.this);
            }
        });

        onNewIntent(getIntent());
        // Inicializa los objetos CircleCheckBox
        // Initialize the CircleCheckBoxes
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        // checkBox8 is bound to circle_check_box15, in line with the other eighth-row ids.
        checkBox8 = findViewById(R.id.circle_check_box15);
// Set a listener for checkBox1
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                // The new state b is ignored. Each listener re-checks all eight boxes instead, so
                // ticking them in any order gives the same result.
                checkAllChecked();
            }
        });
        // Set a listener for checkBox2
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();
            }
        });

        // Set a listener for checkBox3
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();
            }
        });

        // Set a listener for checkBox4
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();
            }
        });

        // Set a listener for checkBox5
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();
            }
        });

        // Set a listener for checkBox6
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();
            }
        });

        // Set a listener for checkBox7
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();
            }
        });

        // Set a listener for checkBox8
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();
            }
        });
    }

    @Override
    public void onDestroy() {
        // adView is still null if the screen is destroyed before the posted loadAd has run, which
        // is why it is checked first.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity itself pauses.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is resumed only after the activity has resumed.
        if (adView != null) {
            adView.resume();
        }
    }

    // Message: Dialogo Information

    public class InfoDialog {
        /**
         * Builds a bottom sheet that sums up the routine: its title, its description, the
         * repetition count and the rest time. The dialog is shown as soon as it is constructed.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own shape and corners show
            // instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // The dialog spans the full screen width, and its height follows its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Anchors the dialog to the bottom edge, where the DialogAnimation style animates it
            // in and out.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView infoRutina = dialog.findViewById(R.id.textRutina);
            infoRutina.setText(titleRes);

            TextView desRutina = dialog.findViewById(R.id.textDesc);
            desRutina.setText(descRes);

            TextView timeEx = dialog.findViewById(R.id.textTimeEx);
            // Shows the same repetition count as every exercise row.
            timeEx.setText(exerciseReps);

            TextView tittle = dialog.findViewById(R.id.tittle_time_reps);
            // The heading above the count reads as a repetitions hint, matching this screen's
            // repetition-based rows.
            tittle.setText(R.string.hint_reps);

            ImageView coach = dialog.findViewById(R.id.ImgCoach);
            coach.setImageResource(R.drawable.ic_coach_reps);

            TextView timeRes = dialog.findViewById(R.id.textTimeRest);
            // Rest time appears only here, as the plain text set in onCreate.
            timeRes.setText(restTime);

            // The OK button closes only this dialog and changes no workout state.
            Button bNo = dialog.findViewById(R.id.buttonOk);
            bNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    // Message: Dialogo al completar el WorkOut

    public class FinalDialog {
        /**
         * Builds the completion dialog. It shows the routine name, an animated trophy, buttons for
         * leaving, stretching, restarting and sharing, and a confetti view. It then assigns the
         * confetti fields, fires showConfetti, and shows itself.
         */
        FinalDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Personalización de dialog

            TextView infoRutina = dialog.findViewById(R.id.tTittle);
            infoRutina.setText(titleRes);
            TextView desRutina = dialog.findViewById(R.id.tDesc);
            desRutina.setText(descRes);
            ImageView imgMedalla = dialog.findViewById(R.id.trofeo);
            // Starts the breath animation on the trophy image as soon as the dialog is built.
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.breath);
            imgMedalla.startAnimation(anim);

            Button bNo = dialog.findViewById(R.id.buttonSalir);
            bNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing here leaves all eight boxes checked, so the next change that brings
                    // them back to all-checked shows the dialog again.
                    dialog.dismiss();
                }
            });

            Button cool = dialog.findViewById(R.id.buttonStretching);
            cool.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen from the given context without dismissing this
                    // dialog or finishing the workout screen.
                    Intent i3 = new Intent(context, CoolDownAct.class);
                    context.startActivity(i3);
                }
            });

            Button restart = dialog.findViewById(R.id.DoItAgain);
            restart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The boxes are cleared before the dialog closes, so the workout starts again
                    // from zero.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            ImageButton share = dialog.findViewById(R.id.buttonShare);
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends plain text holding the app link string through the system chooser,
                    // which lets the user pick the receiving app.
                    Intent l = new Intent(Intent.ACTION_SEND);
                    l.setType("text/plain");

                    // extra text to share
                    l.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(l, "Share with"));
                }
            });

            // The app logo becomes an extra confetti shape, used both by this dialog's tap party
            // and by showConfetti.
            Drawable logo = ContextCompat.getDrawable(context, R.drawable.logo);

//Create a confetti shape with the logo Drawable
            confettiShape = new Shape.DrawableShape(logo, true);


            // Both confetti fields are assigned before showConfetti is called below. showConfetti
            // starts on this view and includes this shape.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // Crear el emisor una sola vez
            EmitterConfig emitter = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);


            // Crear y almacenar partido
            Party party = new PartyFactory(emitter)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1F, 5F)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2F), confettiShape)
                    .position(0.0D, 0.0D, 1.0D, 0D)
                    .build();

            // Agregar OnClickListener para detonar la misma fiesta
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap restarts the same stored party, so repeated taps replay the tap
                    // burst with the same settings.
                    confettiView.start(party);
                }
            });
            // Llame al método para mostrar el confeti
            showConfetti();
            // Dialog:
            dialog.show();
        }
    }

}
