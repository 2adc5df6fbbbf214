/*
 * Shows a fixed list of fifteen repetition-based exercises, each with a title, an animated image
 * and a rep count, and tracks progress with one circular check box per row. onCreate reads the
 * chosen duration and level from the "Workout" preferences and picks the reps, rest and text
 * resources from them. It stores these values in public static fields and binds them to the
 * layout. Each box change calls checkAllChecked, and once all fifteen are checked FinalDialog
 * opens with confetti and buttons to close, stretch, share or reset. A banner ad loads after
 * onCreate returns, is hidden for subscribers, and is paused, resumed and destroyed along with the
 * activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent05;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Besides its views, the screen keeps its workout data in static fields, which both dialogs and
 * every row click handler read at the moment they run.
 */
public class Act05FullReps extends AppCompatActivity {

    /**
     * One box per exercise row, bound near the end of onCreate. checkAllChecked needs all fifteen
     * checked and uncheckAll clears all fifteen, so adding or removing a row means changing both
     * methods and the listener wiring.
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
     * Assigned only inside FinalDialog, from that dialog's own layout. showConfetti can therefore
     * run only after a FinalDialog has set it, and it always points at the most recently opened
     * dialog's view.
     */
    KonfettiView confettiView = null;
    /**
     * Particle shape made from the logo drawable. It is built in FinalDialog right before
     * showConfetti puts it in its shape list.
     */
    Shape.DrawableShape confettiDrawable = null;

    /**
     * String resource id of the workout title, shown on this screen and in both dialogs. Because
     * it is static, it keeps the last value any instance wrote.
     */
    public static int workoutTitleRes;

    /**
     * String resource id of the description, picked by duration in onCreate. It is left unchanged
     * when no duration flag is true.
     */
    public static int workoutDescRes;

    /**
     * Drawable resource for the header image, assigned once in onCreate.
     */
    public static int imageRes;

    /**
     * String resource id of the level label. onCreate chooses it by level, and it is shown on the
     * screen and in InfoDialog.
     */
    public static int coachTextRes;

    /**
     * The rep count shown next to every exercise. It stays a String because it goes straight into
     * setText.
     */
    public static String repsText;

    /**
     * Rest value as text for the chosen duration and level. It is shown only in InfoDialog.
     */
    public static String restTime;

    /**
     * Exercise names in row order. They are read from string resources in onCreate and sent as the
     * "titulo" extra when a row is tapped.
     */
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;
    public static String exerciseTitle9;
    public static String exerciseTitle10;
    public static String exerciseTitle11;
    public static String exerciseTitle12;
    public static String exerciseTitle13;
    public static String exerciseTitle14;
    public static String exerciseTitle15;

    /**
     * Filled in onCreate from string resources, one per row number, and sent as the "desc" extra
     * to the detail screen.
     */
    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;
    public static String exerciseDesc9;
    public static String exerciseDesc10;
    public static String exerciseDesc11;
    public static String exerciseDesc12;
    public static String exerciseDesc13;
    public static String exerciseDesc14;
    public static String exerciseDesc15;

    /**
     * Image sources taken from ExerciseImages. Glide loads them into the fifteen GifImageViews,
     * and they are also sent as the "gif" extra.
     */
    public static String exerciseGif1;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif8;
    public static String exerciseGif9;
    public static String exerciseGif10;
    public static String exerciseGif11;
    public static String exerciseGif12;
    public static String exerciseGif13;
    public static String exerciseGif14;
    public static String exerciseGif15;

    /**
     * Values from StringConstants, sent unchanged as the "video" extra. This class does nothing
     * else with them.
     */
    public static String exerciseVideo1;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo8;
    public static String exerciseVideo9;
    public static String exerciseVideo10;
    public static String exerciseVideo11;
    public static String exerciseVideo12;
    public static String exerciseVideo13;
    public static String exerciseVideo14;
    public static String exerciseVideo15;

    /**
     * Handle to the "Workout" preferences file, opened and read only in onCreate.
     */
    SharedPreferences prefs;

    /**
     * Created in loadBannerAd, so it stays null until the posted runnable has run. The lifecycle
     * methods check for null before using it.
     */
    private AdView adView2;
    /**
     * Holder that receives the banner. Its visibility follows the subscription flags, and its
     * width drives the banner size.
     */
    private FrameLayout adContainer2;

    // Adaptive banner size for the container width in dp, falling back to the screen width
    private AdSize getAdSize() {

        // The window's metrics supply the density used to turn pixels into dp, and the screen
        // width used as the fallback.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // The container's laid-out width. It is 0 before layout and while the container is GONE.
        float adWidthPixels = adContainer2.getWidth();

        // A zero width falls back to the full screen width, so the size request never gets a width
        // of zero.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp, truncating the result. For example, a 1080 px width at density
        // 2.75 gives 392.7, which is cast to 392.
        int adWidth = (int) (adWidthPixels / density);

        // Asks the ads library for an anchored adaptive size that fits this dp width in the
        // current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Opens the private preferences file that holds the subscription flags. Both boolean readers
     * go through it.
     */
    private SharedPreferences getPrefs() { return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE); }
    /**
     * Builds a new AdView, makes it the container's only child and requests an ad sized by
     * getAdSize. It runs from the runnable posted in onCreate, after onCreate has returned. It
     * runs whether or not the container is visible, and each call replaces the earlier AdView both
     * in the container and in adView2.
     */
    private void loadBannerAd() {

        adView2 = new AdView(this);
        adView2.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Clearing first keeps a single banner in the container if this method runs again.
        adContainer2.removeAllViews();
        adContainer2.addView(adView2);

        // The size is set after the view is attached and before loadAd, because an AdView needs
        // its size before a request is made.
        AdSize adSize = getAdSize();
        adView2.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView2.loadAd(adRequest);
    }

    /**
     * Clears all fifteen boxes; FinalDialog's repeat button uses this so the workout can be
     * checked off again. If setChecked notifies the listeners, each call reaches checkAllChecked,
     * which then does nothing because not every box is checked.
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
     * Returns the stored flag for key from the subscription file, or false when the key is absent.
     */
    public boolean readBooleanPref(String key) {
        SharedPreferences prefs3 = getPrefs();
        return prefs3.getBoolean(key, false);
    }
    /**
     * Same lookup as readBooleanPref: false when the key is absent. onCreate uses both methods in
     * its subscription check.
     */
    public boolean readBooleanFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Starts a burst on confettiView at 100 particles per second for 5 seconds, about 500 in all,
     * made of squares, circles and the logo shape. A 360 spread sends particles in every direction
     * at speeds from 0 to 15, from points along the top edge between the left and right corners.
     * confettiView and confettiDrawable must already be set, which FinalDialog does just before
     * calling this.
     */
    public void showConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable))
                        .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815))
                        .setSpeedBetween(0.0f, 15f)
                        .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                        .build());
    }

    /**
     * Every box's listener calls this after each change. It opens FinalDialog only when all
     * fifteen boxes are checked at that moment. Nothing records that a dialog was already shown,
     * so unchecking and rechecking any box afterwards opens another one.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            new FinalDialog(Act05FullReps.this);
        }
    }

    /**
     * Builds and shows the completion sheet at the bottom of the screen. As an inner class, its
     * listeners can call uncheckAll and it can assign the activity's confetti fields. All the work
     * happens in the constructor, so creating an instance is what shows the dialog.
     */
    public class FinalDialog {

        FinalDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The title feature has to be removed before setContentView; requesting it afterwards
            // fails.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show through. The window
            // is then made full width and content height, animated with DialogAnimation, and
            // anchored to the bottom.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTittle = dialog.findViewById(R.id.tTittle);
            // Uses the static resource ids set in onCreate, so the dialog shows the current
            // workout's title and description.
            textTittle.setText(workoutTitleRes);

            TextView textDesc = dialog.findViewById(R.id.tDesc);
            textDesc.setText(workoutDescRes);

            ImageView btrofeo = dialog.findViewById(R.id.trofeo);
            // Starts the breath animation from the anim resources on the trophy image.
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.breath);
            btrofeo.startAnimation(anim);

            Button btnClose = dialog.findViewById(R.id.buttonSalir);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Opens the cool-down screen on top without dismissing this dialog, so the dialog is
            // still there when the user comes back.
            Button btnStretch = dialog.findViewById(R.id.buttonStretching);
            btnStretch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            // Resets every box and closes the dialog. The reps, rest and texts stay as they are.
            Button btnRepeat = dialog.findViewById(R.id.DoItAgain);
            btnRepeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uncheckAll();
                    dialog.dismiss();
                }
            });

            // Sends the app's url_App string as plain text through the system chooser.
            ImageButton imageButton = dialog.findViewById(R.id.buttonShare);
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            // The logo drawable becomes a particle shape; passing true asks the library to tint it
            // with the particle colors.
            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.logo);
            confettiDrawable = new Shape.DrawableShape(drawable, true);

            // Points the activity's confettiView at this dialog's view, replacing any earlier one,
            // so showConfetti draws here.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // Tap burst at 50 particles per second for 5 seconds, about 250 in all. They are aimed
            // upward with angle 270 and a 90-degree spread, move at speeds from 1 to 5 and live
            // 2000 ms each. The shapes are rectangles with a 0.2 ratio and the logo shape, emitted
            // from positions spanning (0,0) to (1,0).
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5.0f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Tapping the confetti area fires another burst
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every tap reuses the same built Party.
                    confettiView.start(party);
                }
            });

            // The opening burst uses the settings in showConfetti, not the tap Party above.
            showConfetti();

            // Shown last, once every view and listener is set up.
            dialog.show();
        }
    }

    /**
     * Bottom sheet with the workout's title, description, reps, rest and level text. Like
     * FinalDialog, it is built and shown entirely in its constructor. It reads the static fields,
     * so it reflects whatever onCreate last stored.
     */
    public class InfoDialog {

        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(workoutTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(workoutDescRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The rep count goes into textTimeEx, under the hint_reps heading set below.
            textTimeEx.setText(repsText);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            // Rest value chosen in onCreate for the current duration and level.
            textTimeRest.setText(restTime);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachTextRes);

            TextView textReps = dialog.findViewById(R.id.tittle_time_reps);
            // The heading and coach icon are fixed on this rep-based screen and do not depend on
            // level.
            textReps.setText(R.string.hint_reps);

            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            Button btnClose = dialog.findViewById(R.id.buttonOk);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Replaces the default back behavior: it closes this screen and starts MainActivity, so back
     * always leads there. The close icon calls this too.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Locks the screen to portrait and sets up ads. It then picks reps, rest and texts from the
     * saved duration and level and fills the fifteen rows. Finally it wires row taps to the detail
     * screen, wires the header buttons and attaches a listener to every box. The boxes are bound
     * last, so checkAllChecked and uncheckAll must not run before this method finishes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK. The callback is empty, so nothing waits for initialization before
        // the banner request below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers a test device id for ad requests. The configuration applies to requests made
        // after this call, including the banner.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // Subscribers don't see the banner
        adContainer2 = findViewById(R.id.ad_view_container);
        // Any one of the four flags hides the container. Each reads false when missing, so without
        // stored flags the banner shows.
        if (readBooleanFlag(SubsActivity.PREF_SUB_MONTHLY) || readBooleanFlag(SubsActivity.PREF_SUB_YEARLY) || readBooleanFlag(SubsActivity.PREF_SUB_LIFETIME) || readBooleanPref(SubsActivity.PREF_SUB_ACTIVE))
        {
            adContainer2.setVisibility(View.GONE);
        }
        else {
            adContainer2.setVisibility(View.VISIBLE);
        }

        // Deferred with post so the request runs after onCreate returns, when getAdSize may find a
        // measured container width.
        adContainer2.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Duration and level choices are read from this file; the subscription flags come from a
        // different file through getPrefs.
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // Each flag defaults to false when its key is missing.
        boolean time15 = prefs.getBoolean("15min", false);
        boolean time20 = prefs.getBoolean("20min", false);
        boolean time25 = prefs.getBoolean("25min", false);

        // Inside each duration branch the levels are tested in order level1, level2, level3, so
        // the first true one wins.
        boolean level1 = prefs.getBoolean("level1", false);
        boolean level2 = prefs.getBoolean("level2", false);
        boolean level3 = prefs.getBoolean("level3", false);

        // Reps and rest depend on the chosen duration and level
        if (time15) {

            // The first true duration flag wins: if both 15min and 20min are set, this branch runs
            // and the 20 and 25 values are skipped.
            workoutDescRes = R.string.Desc_PorMusculo_15;

            if (level1) {

                coachTextRes = R.string.levelFacil;
                // Worked case: 15 minutes at level1 gives 10 reps and 40 rest. Each level up adds
                // 5 reps and takes 5 off the rest, giving 15/35 and 20/30.
                repsText = "10";
                restTime = "40";

            } else if (level2) {

                coachTextRes = R.string.levelMedio;
                repsText = "15";
                restTime = "35";

            } else if (level3) {

                coachTextRes = R.string.levelDificil;
                repsText = "20";
                restTime = "30";
            }
        } else if (time20) {

            // Longer sessions raise the rest: level1 rest is 40, 50 and 65 for 15, 20 and 25
            // minutes.
            workoutDescRes = R.string.Desc_PorMusculo_20;

            if (level1) {

                coachTextRes = R.string.levelFacil;
                repsText = "15";
                restTime = "50";

            } else if (level2) {

                coachTextRes = R.string.levelMedio;
                repsText = "20";
                restTime = "45";

            } else if (level3) {

                coachTextRes = R.string.levelDificil;
                repsText = "25";
                restTime = "40";
            }
        } else if (time25) {

            // At 25 minutes the reps match the 20-minute values; only the rest grows, by 15 at
            // each level.
            workoutDescRes = R.string.Desc_PorMusculo_25;

            if (level1) {

                coachTextRes = R.string.levelFacil;
                repsText = "15";
                restTime = "65";

            } else if (level2) {

                coachTextRes = R.string.levelMedio;
                repsText = "20";
                restTime = "60";

            } else if (level3) {

                coachTextRes = R.string.levelDificil;
                repsText = "25";
                restTime = "55";
            }
        }

        // If no duration or level flag matched above, the affected static fields keep their
        // earlier values, possibly from an earlier run of this screen in the same process. The
        // title and header image do not depend on either choice.
        imageRes = R.drawable.trx_10;
        workoutTitleRes = R.string.trx;

        ImageView imageView = this.findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        TextView textView = this.findViewById(R.id.titulo);
        textView.setText(workoutTitleRes);

        TextView textView2 = this.findViewById(R.id.desc);
        textView2.setText(workoutDescRes);

        // Shows the level label picked above.
        TextView textLevel = this.findViewById(R.id.level);
        textLevel.setText(coachTextRes);

        // Row n gets its title and description from the string resource with its number, its image
        // from ExerciseImages and its video from StringConstants. The views and row layouts below
        // read these fields by the same number.
        exerciseTitle1 = getResources().getString(R.string.trx_01);
        exerciseDesc1 = getResources().getString(R.string.trx_01);
        exerciseGif1 = ExerciseImages.trxImage01;
        exerciseVideo1 = StringConstants.trxVideo01;

        exerciseTitle2 = getResources().getString(R.string.trx_02);
        exerciseDesc2 = getResources().getString(R.string.trx_02);
        exerciseGif2 = ExerciseImages.trxImage02;
        exerciseVideo2 = StringConstants.trxVideo02;

        exerciseTitle3 = getResources().getString(R.string.trx_03);
        exerciseDesc3 = getResources().getString(R.string.trx_03);
        exerciseGif3 = ExerciseImages.trxImage03;
        exerciseVideo3 = StringConstants.trxVideo03;

        exerciseTitle4 = getResources().getString(R.string.trx_04);
        exerciseDesc4 = getResources().getString(R.string.trx_04);
        exerciseGif4 = ExerciseImages.trxImage04;
        exerciseVideo4 = StringConstants.trxVideo04;

        exerciseTitle5 = getResources().getString(R.string.trx_05);
        exerciseDesc5 = getResources().getString(R.string.trx_05);
        exerciseGif5 = ExerciseImages.trxImage05;
        exerciseVideo5 = StringConstants.trxVideo05;

        exerciseTitle6 = getResources().getString(R.string.trx_06);
        exerciseDesc6 = getResources().getString(R.string.trx_06);
        exerciseGif6 = ExerciseImages.trxImage06;
        exerciseVideo6 = StringConstants.trxVideo06;

        exerciseTitle7 = getResources().getString(R.string.trx_07);
        exerciseDesc7 = getResources().getString(R.string.trx_07);
        exerciseGif7 = ExerciseImages.trxImage07;
        exerciseVideo7 = StringConstants.trxVideo07;

        exerciseTitle8 = getResources().getString(R.string.trx_08);
        exerciseDesc8 = getResources().getString(R.string.trx_08);
        exerciseGif8 = ExerciseImages.trxImage08;
        exerciseVideo8 = StringConstants.trxVideo08;

        exerciseTitle9 = getResources().getString(R.string.trx_09);
        exerciseDesc9 = getResources().getString(R.string.trx_09);
        exerciseGif9 = ExerciseImages.trxImage09;
        exerciseVideo9 = StringConstants.trxVideo09;

        exerciseTitle10 = getResources().getString(R.string.trx_10);
        exerciseDesc10 = getResources().getString(R.string.trx_10);
        exerciseGif10 = ExerciseImages.trxImage10;
        exerciseVideo10 = StringConstants.trxVideo10;

        exerciseTitle11 = getResources().getString(R.string.trx_11);
        exerciseDesc11 = getResources().getString(R.string.trx_11);
        exerciseGif11 = ExerciseImages.trxImage11;
        exerciseVideo11 = StringConstants.trxVideo11;

        exerciseTitle12 = getResources().getString(R.string.trx_12);
        exerciseDesc12 = getResources().getString(R.string.trx_12);
        exerciseGif12 = ExerciseImages.trxImage12;
        exerciseVideo12 = StringConstants.trxVideo12;

        exerciseTitle13 = getResources().getString(R.string.trx_13);
        exerciseDesc13 = getResources().getString(R.string.trx_13);
        exerciseGif13 = ExerciseImages.trxImage13;
        exerciseVideo13 = StringConstants.trxVideo13;

        exerciseTitle14 = getResources().getString(R.string.trx_14);
        exerciseDesc14 = getResources().getString(R.string.trx_14);
        exerciseGif14 = ExerciseImages.trxImage14;
        exerciseVideo14 = StringConstants.trxVideo14;

        exerciseTitle15 = getResources().getString(R.string.trx_15);
        exerciseDesc15 = getResources().getString(R.string.trx_15);
        exerciseGif15 = ExerciseImages.trxImage15;
        exerciseVideo15 = StringConstants.trxVideo15;

        // Row titles go into text01 to text15, in order.
        TextView name1 = this.findViewById(R.id.text01);
        name1.setText(exerciseTitle1);
        TextView name2 = this.findViewById(R.id.text02);
        name2.setText(exerciseTitle2);
        TextView name3 = this.findViewById(R.id.text03);
        name3.setText(exerciseTitle3);
        TextView name4 = this.findViewById(R.id.text04);
        name4.setText(exerciseTitle4);
        TextView name5 = this.findViewById(R.id.text05);
        name5.setText(exerciseTitle5);
        TextView name6 = this.findViewById(R.id.text06);
        name6.setText(exerciseTitle6);
        TextView name7 = this.findViewById(R.id.text07);
        name7.setText(exerciseTitle7);
        TextView name8 = this.findViewById(R.id.text08);
        name8.setText(exerciseTitle8);
        TextView name9 = this.findViewById(R.id.text09);
        name9.setText(exerciseTitle9);
        TextView name10 = this.findViewById(R.id.text10);
        name10.setText(exerciseTitle10);
        TextView name11 = this.findViewById(R.id.text11);
        name11.setText(exerciseTitle11);
        TextView name12 = this.findViewById(R.id.text12);
        name12.setText(exerciseTitle12);
        TextView name13 = this.findViewById(R.id.text13);
        name13.setText(exerciseTitle13);
        TextView name14 = this.findViewById(R.id.text14);
        name14.setText(exerciseTitle14);
        TextView name15 = this.findViewById(R.id.text15);
        name15.setText(exerciseTitle15);

        // Glide loads each image source into its GifImageView, tied to this activity's lifecycle.
        GifImageView gifImageView01 = this.findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gifImageView01);
        GifImageView gifImageView02 = this.findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gifImageView02);
        GifImageView gifImageView03 = this.findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gifImageView03);
        GifImageView gifImageView04 = this.findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gifImageView04);
        GifImageView gifImageView05 = this.findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gifImageView05);
        GifImageView gifImageView06 = this.findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gifImageView06);
        GifImageView gifImageView07 = this.findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gifImageView07);
        GifImageView gifImageView08 = this.findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gifImageView08);
        GifImageView gifImageView09 = this.findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gifImageView09);
        GifImageView gifImageView10 = this.findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifImageView10);
        GifImageView gifImageView11 = this.findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifImageView11);
        GifImageView gifImageView12 = this.findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifImageView12);
        GifImageView gifImageView13 = this.findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifImageView13);
        GifImageView gifImageView14 = this.findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifImageView14);
        GifImageView gifImageView15 = this.findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifImageView15);

        // Every row shows the same rep count.
        TextView rep1 = this.findViewById(R.id.reps01);
        rep1.setText(repsText);
        TextView rep2 = this.findViewById(R.id.reps02);
        rep2.setText(repsText);
        TextView rep3 = this.findViewById(R.id.reps03);
        rep3.setText(repsText);
        TextView rep4 = this.findViewById(R.id.reps04);
        rep4.setText(repsText);
        TextView rep5 = this.findViewById(R.id.reps05);
        rep5.setText(repsText);
        TextView rep6 = this.findViewById(R.id.reps06);
        rep6.setText(repsText);
        TextView rep7 = this.findViewById(R.id.reps07);
        rep7.setText(repsText);
        TextView rep8 = this.findViewById(R.id.reps08);
        rep8.setText(repsText);
        TextView rep9 = this.findViewById(R.id.reps09);
        rep9.setText(repsText);
        TextView rep10 = this.findViewById(R.id.reps10);
        rep10.setText(repsText);
        TextView rep11 = this.findViewById(R.id.reps11);
        rep11.setText(repsText);
        TextView rep12 = this.findViewById(R.id.reps12);
        rep12.setText(repsText);
        TextView rep13 = this.findViewById(R.id.reps13);
        rep13.setText(repsText);
        TextView rep14 = this.findViewById(R.id.reps14);
        rep14.setText(repsText);
        TextView rep15 = this.findViewById(R.id.reps15);
        rep15.setText(repsText);

        // The whole-row containers are the tap targets for the detail screen.
        LinearLayout layout01 = this.findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = this.findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = this.findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = this.findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = this.findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = this.findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = this.findViewById(R.id.layoutEjer07);
        LinearLayout layout08 = this.findViewById(R.id.layoutEjer08);
        LinearLayout layout09 = this.findViewById(R.id.layoutEjer09);
        LinearLayout layout10 = this.findViewById(R.id.layoutEjer10);
        LinearLayout layout11 = this.findViewById(R.id.layoutEjer11);
        LinearLayout layout12 = this.findViewById(R.id.layoutEjer12);
        LinearLayout layout13 = this.findViewById(R.id.layoutEjer13);
        LinearLayout layout14 = this.findViewById(R.id.layoutEjer14);
        LinearLayout layout15 = this.findViewById(R.id.layoutEjer15);

        // Each row handler reads the static fields when tapped, not when the listener was created.
        // It sends them to DetailActCls under the keys titulo, desc, gif and video.
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // The close icon goes through onBackPressed, so it also opens MainActivity.
        ImageView btnClose = this.findViewById(R.id.buttonClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView btnMenu = this.findViewById(R.id.buttonMenu);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MenuDialog receives this activity as its context.
                new MenuDialog(Act05FullReps.this);
            }
        });

        ImageView btnInfo = this.findViewById(R.id.buttonInfo);
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds, and so shows, a new InfoDialog.
                new InfoDialog(Act05FullReps.this);
            }
        });

        // Passes the launching intent to onNewIntent. This class does not override it, so the call
        // reaches the superclass.
        onNewIntent(getIntent());

        // The boxes are looked up here, after all other setup, so these fields stay null until
        // this point.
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

        // Every box gets the same listener: any change, on or off, reruns the all-checked test.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });
    }

    /**
     * Destroys the banner before the superclass teardown. The check skips this if the posted load
     * never ran.
     */
    @Override
    public void onDestroy() {

        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner before the activity itself pauses.
     */
    @Override
    public void onPause() {

        if (adView2 != null) {
            adView2.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner after the activity resumes, the reverse of the order in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (adView2 != null) {
            adView2.resume();
        }
    }
}
