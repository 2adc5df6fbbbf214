/*
 * Shows one HIIT mix routine of ten exercises as a repetition list and fires a completion dialog
 * with confetti once the user has ticked all ten. onCreate reads the level flags from the
 * "Workout" preferences to pick the repetition and rest text, and fills public static fields that
 * the info and completion dialogs and the detail launches read later. Each exercise row opens
 * DetailActCls with that exercise's title, description, GIF and video. An adaptive banner is
 * requested after the first layout pass and follows the activity's resume, pause and destroy
 * calls. Subscription flags only decide whether the banner container is shown.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent06;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import nl.dionsegijn.konfetti.core.models.Shape;

public class Act06HMixReps extends AppCompatActivity {

    /**
     * Holds the "Workout" preference store opened in onCreate; only the three level flags are read
     * from it.
     */
    SharedPreferences prefs;
    /**
     * The ten tick boxes, one per exercise row, assigned in onCreate. Each box's change listener
     * calls checkAllDone, and resetChecks clears them all.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox15;

    /**
     * Assigned inside CompletionDialog from the dialog's layout. startConfetti uses it, so
     * startConfetti must not run before a completion dialog has been built.
     */
    KonfettiView confettiView = null;
    /**
     * Logo-based particle shape built in CompletionDialog and used by both confetti parties
     * alongside the stock shapes.
     */
    Shape.DrawableShape confettiRenderer = null;

    /**
     * Per-exercise description, GIF source and video source, written on every onCreate. They are
     * static so the click listeners and the inner dialog classes can read them, and any other
     * class can as well.
     */
    public static String ex1Desc, ex1Gif, ex1Video, ex2Desc, ex2Gif, ex2Video, ex3Desc, ex3Gif, ex3Video, ex4Desc, ex4Gif, ex4Video, ex5Desc, ex5Gif, ex5Video, ex6Desc, ex6Gif, ex6Video,
            ex7Desc, ex7Gif, ex7Video, ex8Desc, ex8Gif, ex8Video, ex9Desc, ex9Gif, ex9Video, ex15Desc, ex15Gif, ex15Video;

    /**
     * Resource ids for the routine's image, title, description, coach text and level label.
     * CompletionDialog and InfoDialog read titleRes and descRes after onCreate has set them.
     */
    public static int titleRes, descRes, imageRes, coachRes, levelRes;
    /**
     * Exercise titles plus the repetition and rest strings chosen by level. Because these are
     * static, a level branch that does not run leaves repsText and restText with the values a
     * previous run left.
     */
    public static String ex1Title, ex2Title, ex3Title, ex4Title, ex5Title, ex6Title, ex7Title, ex8Title, ex9Title, ex15Title, repsText, restText;

    /**
     * Stays null until the runnable posted in onCreate calls loadAd. That is why the lifecycle
     * overrides test it before use.
     */
    private AdView adView;
    /**
     * Frame from the activity layout that receives the AdView. Its visibility is the only thing
     * the subscription flags change.
     */
    private FrameLayout adContainer;

    /**
     * Computes an anchored adaptive banner size in dp for the current orientation. The width comes
     * from the container, or from the screen when the container has not been measured yet.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Zero here means the container has not been laid out. loadAd is posted to the container
        // so that this normally returns a real width.
        float adWidthPixels = adContainer.getWidth();

        // Fallback example: with no measured width on a 1080 px wide screen, the full 1080 px is
        // used.
        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }

        // The ad SDK expects density-independent units. For example, 1080 px at density 2.75 gives
        // 392 dp; the cast truncates any fraction.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Store that holds the subscription flags, separate from the "Workout" store that holds the
     * level flags.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView, puts it as the only child of the container, sizes it and starts the
     * request. It is called once per onCreate, from the posted runnable.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clears any earlier child so repeated calls never stack banners in the frame.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached, so createAdSize can read the
        // container's laid-out width.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        // Iniciar la carga de la publicidad.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Unticks all ten boxes. The completion dialog's "do it again" button calls it so the routine
     * can be done and completed again.
     */
    public void resetChecks(){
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
     * Reads a boolean from the subscription store and treats a missing key as false.
     */
    public boolean isPrefEnabled(String key)
    {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Same lookup as isPrefEnabled: the subscription store with a default of false. onCreate ORs
     * the results of both for the four subscription keys.
     */
    public boolean isPrefSet(String key)
    {
        return getPrefs().getBoolean(key, false);
    }
    /**
     * Launches a top-edge burst: the emitter runs for 5 seconds at 100 particles per second, so
     * about 500 particles. Angle 90 with a 360 spread, speeds from 0 to 15, and a start point
     * anywhere along the top edge from relative x 0.0 to 1.0. It depends on confettiView and
     * confettiRenderer, which CompletionDialog sets just before calling it.
     */
    public void startConfetti() {
        // Emitter
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        //Party
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiRenderer))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0)
                        .between(
                                new Position.Relative(1.0, 0.0)))
                .build();
        // Starts the party on the view that belongs to the currently open completion dialog.
        confettiView.start(party);
    }
    /**
     * Runs after every tick change and opens the dialog only when all ten boxes are checked at
     * that moment. Unticking one box and ticking it again while the rest stay checked opens
     * another dialog.
     */
    public void checkAllDone(){
        if (checkBox1.isChecked()&& checkBox2.isChecked()&& checkBox3.isChecked()&& checkBox4.isChecked()&& checkBox5.isChecked()&&
                checkBox6.isChecked()&& checkBox7.isChecked()&& checkBox8.isChecked()&& checkBox9.isChecked()&& checkBox15.isChecked()){
            // Construction alone builds and shows the dialog; the instance itself is not kept.
            new CompletionDialog(this);
        }
    }
    /**
     * Builds, wires and shows the end-of-routine dialog in its constructor: title and description
     * from the statics, a pulsing trophy, and buttons to close, go to cool-down stretches, restart
     * or share. It also sets the shared confetti fields and then starts the big burst.
     */
    public class CompletionDialog {
        CompletionDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // FEATURE_NO_TITLE has to be requested before setContentView, or the window rejects the
            // feature request.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The dialog can be closed with back or an outside touch, as well as with the buttons.
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // Makes the dialog as wide as the screen and only as tall as its content. Together
            // with bottom gravity, this makes it appear as a bottom sheet.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView tittle = dialog.findViewById(R.id.tTittle);
            tittle.setText(titleRes);
            TextView desc = dialog.findViewById(R.id.tDesc);
            desc.setText(descRes);
            ImageView image = dialog.findViewById(R.id.trofeo);
            // Loops the "breath" animation on the trophy image for as long as the dialog is
            // visible.
            image.startAnimation(AnimationUtils.loadAnimation(context, R.anim.breath));
            Button ok = dialog.findViewById(R.id.buttonSalir);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the cool-down screen without dismissing this dialog or finishing the
                    // routine screen.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });
            Button again = dialog.findViewById(R.id.DoItAgain);
            again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Untick first, then close, so the routine screen is blank again when the
                    // dialog disappears.
                    resetChecks();
                    dialog.dismiss();
                }
            });
            ImageButton share = dialog.findViewById(R.id.buttonShare);
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // Shares the app link text held in the url_App string resource through the
                    // system chooser.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            // The renderer is rebuilt on each dialog, and the field is set before startConfetti
            // reads it.
            Drawable logo = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiRenderer = new Shape.DrawableShape(logo, true);
            confettiView = dialog.findViewById(R.id.konfettiView);

            // Emitter
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // Smaller replay burst used when the confetti view is tapped: 5 seconds at 50 per
            // second, so about 250 particles. It is aimed downward (angle 270) with a 90 spread,
            // speeds from 1 to 5, each particle lives 2000 ms, and it is emitted across the whole
            // top edge.
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiRenderer)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap on the confetti area starts this party again, on top of any particles still
            // falling.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });

            // Fires the initial burst before the dialog is shown; the view reference comes from
            // the dialog's content already set above.
            startConfetti();

            // All the setup above happens before show, so the dialog appears fully populated.
            dialog.show();
        }
    }

    /**
     * Back leaves this screen and goes to the HIIT tabs screen, instead of returning to whatever
     * lies under it in the back stack.
     */
    @Override
    public void onBackPressed() {
        // Finishing first means this routine is not kept under the tabs screen.
        finish();
        startActivity(new Intent(this, HiitActTabs.class));
    }

    /**
     * Sets up the screen in order: portrait lock and layout, ads setup, level text, routine
     * header, exercise data and rows, click handlers, then the tick boxes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait for this activity.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_hiit);

        //Banner
// Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, and the banner load is not made to wait for
        // initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

// Register the test device IDs for test ads.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build());

        // Buscar el FrameLitner en el layout.
        adContainer = findViewById(R.id.ad_view_container);
        //Ads conditions
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY)
                || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the four subscription flags hides the banner. The banner is still
            // requested below in both branches; only its visibility differs.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
// Publicar un Runnable que se ejecute en el subproceso principal.
        adContainer.post(
                new Runnable() {
                    // Posting to the container runs loadAd on the main thread after the first
                    // layout pass, so createAdSize can use the container's real width.
                    @Override
                    public void run() {
                        // Cargar el Ad despues de la primera estimacion del tamaño del contenedor
                        loadAd();
                    }
                });

        // Level flags live in a different preference store than the subscription flags.
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // One-element arrays are read only at index 0. A missing key counts as false.
        final boolean[] beginner = {prefs.getBoolean("level1", false)};
        final boolean[] pro = {prefs.getBoolean("level2", false)};
        final boolean[] hacker = {prefs.getBoolean("level3", false)};

        // Flags are tested in the order beginner, pro, hacker, so when several are true the first
        // one wins. Reps and rest for each level: beginner 20 and 50, pro 25 and 40, hacker 30 and
        // 30.
        if (beginner[0]) {//********************************************************************************************** Beginner
            repsText = "20";
            levelRes = R.string.levelFacil;
            restText = "50";

            } else if (pro[0]) {//********************************************************************************************** Pro
            repsText = "25";
            levelRes = R.string.levelMedio;
            restText = "40";

            } else if (hacker[0]) { //******************************************************************************************* Hacker
            repsText = "30";
            levelRes = R.string.levelDificil;
            restText = "30";
            }

        // Fixed header resources for this routine. They are also stored in the statics that the
        // two dialogs read.
        imageRes = R.drawable.hiit_06;
        titleRes = R.string.hiit_06;
        descRes = R.string.Desc_hiits;
        coachRes = R.string.coach_hiit;
        // The header views are filled from the resource ids just assigned. The level label needs
        // levelRes from the branch above.
        ImageView exercise = findViewById(R.id.image);
        exercise.setImageResource(imageRes);
        TextView title = findViewById(R.id.titulo);
        title.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        // Each exercise slot gets a title, a description, a GIF source and a video source. The
        // click listeners below forward these four values unchanged.
        ex1Title = getResources().getString(R.string.z11); ex1Desc = getResources().getString(R.string.Desc_z11); ex1Gif = ExerciseImages.exerciseImage11; ex1Video = StringConstants.exerciseVideo11;
        ex2Title = getResources().getString(R.string.z17); ex2Desc = getResources().getString(R.string.Desc_z17); ex2Gif = ExerciseImages.exerciseImage17; ex2Video = StringConstants.exerciseVideo17;
        ex3Title = getResources().getString(R.string.z21); ex3Desc = getResources().getString(R.string.Desc_z21); ex3Gif = ExerciseImages.exerciseImage21; ex3Video = StringConstants.exerciseVideo21;
        ex4Title = getResources().getString(R.string.z23); ex4Desc = getResources().getString(R.string.Desc_z23); ex4Gif = ExerciseImages.exerciseImage23; ex4Video = StringConstants.exerciseVideo23;
        ex5Title = getResources().getString(R.string.z37); ex5Desc = getResources().getString(R.string.Desc_z37); ex5Gif = ExerciseImages.exerciseImage37; ex5Video = StringConstants.exerciseVideo37;
        ex6Title = getResources().getString(R.string.bandas_16); ex6Desc = getResources().getString(R.string.bandas_16); ex6Gif = ExerciseImages.resistanceBandImage16; ex6Video = StringConstants.resistanceBandVideo16;
        ex7Title = getResources().getString(R.string.bandas_03); ex7Desc = getResources().getString(R.string.bandas_03); ex7Gif = ExerciseImages.resistanceBandImage03; ex7Video = StringConstants.resistanceBandVideo03;
        ex8Title = getResources().getString(R.string.bandas_03); ex8Desc = getResources().getString(R.string.bandas_03); ex8Gif = ExerciseImages.resistanceBandImage03; ex8Video = StringConstants.resistanceBandVideo03;
        ex9Title = getResources().getString(R.string.bandas_17); ex9Desc = getResources().getString(R.string.bandas_17); ex9Gif = ExerciseImages.resistanceBandImage17; ex9Video = StringConstants.resistanceBandVideo17;
        ex15Title = getResources().getString(R.string.bandas_16); ex15Desc = getResources().getString(R.string.bandas_16); ex15Gif = ExerciseImages.resistanceBandImage16; ex15Video = StringConstants.resistanceBandVideo16;

        // Row labels text01 to text09 and text15 match the ex1 to ex9 and ex15 titles one to one.
        TextView ex1 = findViewById(R.id.text01);
        ex1.setText(ex1Title);
        TextView ex2 = findViewById(R.id.text02);
        ex2.setText(ex2Title);
        TextView ex3 = findViewById(R.id.text03);
        ex3.setText(ex3Title);
        TextView ex4 = findViewById(R.id.text04);
        ex4.setText(ex4Title);
        TextView ex5 = findViewById(R.id.text05);
        ex5.setText(ex5Title);
        TextView ex6 = findViewById(R.id.text06);
        ex6.setText(ex6Title);
        TextView ex7 = findViewById(R.id.text07);
        ex7.setText(ex7Title);
        TextView ex8 = findViewById(R.id.text08);
        ex8.setText(ex8Title);
        TextView ex9 = findViewById(R.id.text09);
        ex9.setText(ex9Title);
        TextView ex15 = findViewById(R.id.text15);
        ex15.setText(ex15Title);
        
        //GIF Init
        GifImageView gifIV11 = findViewById(R.id.gif01);
        // Glide loads each exercise's GIF source into its row image, bound to this activity's
        // lifecycle.
        Glide.with(this).load(ex1Gif).into(gifIV11);
        GifImageView gifIV17 = findViewById(R.id.gif02);
        Glide.with(this).load(ex2Gif).into(gifIV17);
        GifImageView gifIV21 = findViewById(R.id.gif03);
        Glide.with(this).load(ex3Gif).into(gifIV21);
        GifImageView gifIV23 = findViewById(R.id.gif04);
        Glide.with(this).load(ex4Gif).into(gifIV23);
        GifImageView gifIV37 = findViewById(R.id.gif05);
        Glide.with(this).load(ex5Gif).into(gifIV37);
        GifImageView gifIV06 = findViewById(R.id.gif06);
        Glide.with(this).load(ex6Gif).into(gifIV06);
        GifImageView gifIV07 = findViewById(R.id.gif07);
        Glide.with(this).load(ex7Gif).into(gifIV07);
        GifImageView gifIV08 = findViewById(R.id.gif08);
        Glide.with(this).load(ex8Gif).into(gifIV08);
        GifImageView gifIV09 = findViewById(R.id.gif09);
        Glide.with(this).load(ex9Gif).into(gifIV09);
        GifImageView gifIV39 = findViewById(R.id.gif15);
        Glide.with(this).load(ex15Gif).into(gifIV39);

        // Every row shows the same level-based repetition count.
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
        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(repsText);

        // Whole-row containers; tapping any of them opens the detail screen for that row's
        // exercise.
        LinearLayout ejercicio1 = findViewById(R.id.layoutEjer01);
        LinearLayout ejercicio2 = findViewById(R.id.layoutEjer02);
        LinearLayout ejercicio3 = findViewById(R.id.layoutEjer03);
        LinearLayout ejercicio4 = findViewById(R.id.layoutEjer04);
        LinearLayout ejercicio5 = findViewById(R.id.layoutEjer05);
        LinearLayout ejercicio6 = findViewById(R.id.layoutEjer06);
        LinearLayout ejercicio7 = findViewById(R.id.layoutEjer07);
        LinearLayout ejercicio8 = findViewById(R.id.layoutEjer08);
        LinearLayout ejercicio9 = findViewById(R.id.layoutEjer09);
        LinearLayout ejercicio15 = findViewById(R.id.layoutEjer15);
        
        // Each row listener sends the same four extra keys ("titulo", "desc", "gif", "video") with
        // values from that row's statics, which DetailActCls is expected to read.
        ejercicio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06HMixReps.this, DetailActCls.class);

                intent.putExtra("titulo", ex1Title);
                intent.putExtra("desc", ex1Desc);
                intent.putExtra("gif", ex1Gif);
                intent.putExtra("video", ex1Video);
                startActivity(intent);
            }
        });
        ejercicio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06HMixReps.this, DetailActCls.class);

                intent.putExtra("titulo", ex2Title);
                intent.putExtra("desc", ex2Desc);
                intent.putExtra("gif", ex2Gif);
                intent.putExtra("video", ex2Video);
                startActivity(intent);
            }
        });
        ejercicio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06HMixReps.this, DetailActCls.class);

                intent.putExtra("titulo", ex3Title);
                intent.putExtra("desc", ex3Desc);
                intent.putExtra("gif", ex3Gif);
                intent.putExtra("video", ex3Video);
                startActivity(intent);
            }
        });
        ejercicio4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06HMixReps.this, DetailActCls.class);

                intent.putExtra("titulo", ex4Title);
                intent.putExtra("desc", ex4Desc);
                intent.putExtra("gif", ex4Gif);
                intent.putExtra("video", ex4Video);
                startActivity(intent);
            }
        });
        ejercicio5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06HMixReps.this, DetailActCls.class);

                intent.putExtra("titulo", ex5Title);
                intent.putExtra("desc", ex5Desc);
                intent.putExtra("gif", ex5Gif);
                intent.putExtra("video", ex5Video);
                startActivity(intent);
            }
        });
        ejercicio6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06HMixReps.this, DetailActCls.class);

                intent.putExtra("titulo", ex6Title);
                intent.putExtra("desc", ex6Desc);
                intent.putExtra("gif", ex6Gif);
                intent.putExtra("video", ex6Video);
                startActivity(intent);
            }
        });
        ejercicio7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06HMixReps.this, DetailActCls.class);

                intent.putExtra("titulo", ex7Title);
                intent.putExtra("desc", ex7Desc);
                intent.putExtra("gif", ex7Gif);
                intent.putExtra("video", ex7Video);
                startActivity(intent);
            }
        });
        ejercicio8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06HMixReps.this, DetailActCls.class);

                intent.putExtra("titulo", ex8Title);
                intent.putExtra("desc", ex8Desc);
                intent.putExtra("gif", ex8Gif);
                intent.putExtra("video", ex8Video);
                startActivity(intent);
            }
        });
        ejercicio9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06HMixReps.this, DetailActCls.class);

                intent.putExtra("titulo", ex9Title);
                intent.putExtra("desc", ex9Desc);
                intent.putExtra("gif", ex9Gif);
                intent.putExtra("video", ex9Video);
                startActivity(intent);
            }
        });

        ejercicio15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06HMixReps.this, DetailActCls.class);

                intent.putExtra("titulo", ex15Title);
                intent.putExtra("desc", ex15Desc);
                intent.putExtra("gif", ex15Gif);
                intent.putExtra("video", ex15Video);
                startActivity(intent);
            }
        });

        // The close icon takes the same path as the back button, so it also lands on the HIIT tabs
        // screen.
        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Shows the shared menu dialog; constructing it is enough, as with the local dialog
        // classes.
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Act06HMixReps.this);
            }
        });

        ///INFO
        ImageView info = findViewById(R.id.buttonInfo);
        // Opens InfoDialog, which reads the routine and level statics set earlier in onCreate.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(Act06HMixReps.this);
            }
        });

        // Routes the launching intent through onNewIntent. This class does not override it, so
        // only the inherited handling runs.
        onNewIntent(getIntent());
        // Boxes are looked up last. No listener calls checkAllDone before these fields are set,
        // because the listeners are attached only after the lookups.
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox8 = findViewById(R.id.circle_check_box8);
        checkBox9 = findViewById(R.id.circle_check_box9);
        checkBox15 = findViewById(R.id.circle_check_box15);


        // All ten listeners ignore the new state and just re-check the whole set through
        // checkAllDone.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllDone();

            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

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

                checkAllDone();

            }
        });

    }
    //INFO
    public class InfoDialog {
        /**
         * Builds and shows a bottom-anchored summary of the routine: title, description,
         * repetitions and rest from the statics, with the repetitions label and coach icon. Like
         * CompletionDialog, it does all its work in the constructor.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView tittle = dialog.findViewById(R.id.textRutina);
            tittle.setText(titleRes);
            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descRes);
            // Shows repsText and restText exactly as the level branch in onCreate set them, for
            // example "25" and "40" for the pro level.
            TextView reps = dialog.findViewById(R.id.textTimeEx);
            reps.setText(repsText);
            TextView rest = dialog.findViewById(R.id.textTimeRest);
            rest.setText(restText);
            TextView titleTimeRepsDialog = dialog.findViewById(R.id.tittle_time_reps);
            // Switches the shared info layout's time label and icon to the repetition variant used
            // by this screen.
            titleTimeRepsDialog.setText(R.string.hint_reps);
            ImageView imageTitle = dialog.findViewById(R.id.ImgCoach);
            imageTitle.setImageResource(R.drawable.ic_coach_reps);
            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // The OK button only dismisses; nothing else is saved or changed.
            dialog.show();
        }
    }

    /**
     * Resumes the banner only if loadAd has already created it.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Pauses the banner before the superclass call, while the activity is still in its resumed
     * state.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Releases the AdView before the activity is torn down. A new AdView is created each time
     * onCreate runs loadAd.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
