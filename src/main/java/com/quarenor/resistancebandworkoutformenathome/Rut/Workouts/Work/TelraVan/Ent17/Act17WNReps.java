/*
 * Shows one fixed routine of fifteen rep-based exercises, sets its reps and rest from the stored
 * duration and level choices, and lets the user tick off each exercise. onCreate reads the
 * "Workout" preferences to pick the description, level, reps and rest strings. It fills fifteen
 * rows with titles, animated images and the shared rep count, and wires each row to a detail
 * screen, along with close, menu and info buttons. Each of the fifteen circle check boxes calls
 * checkAllChecked when it changes; once all are ticked, FinalDialog opens with confetti and share,
 * stretching and repeat options. A bottom banner container is hidden when any stored subscription
 * flag is set, and the banner itself is built in a posted task and follows the pause, resume and
 * destroy lifecycle.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent17;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Rows are numbered 1 to 15 throughout: title n, desc n, gif n, video n, text0n, gif0n, reps0n,
 * layoutEjer0n and checkBox n all describe the same exercise slot, so reordering the routine means
 * changing every one of these together.
 */
public class Act17WNReps extends AppCompatActivity {

    /**
     * Holds the banner; it is looked up in onCreate before the posted loadAd task runs, because
     * getAdSize reads its width and loadAd replaces its children.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadAd task runs, which is why each lifecycle hook checks it
     * first; a pause or resume arriving before that task simply skips the ad.
     */
    private AdView adView;

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumes the banner after the superclass call, the reverse of the order used in onPause.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Static slots for the routine's fifteen exercises, assigned in onCreate and read by the row
     * listeners only when a row is tapped, so the extras sent are whatever these hold at tap time.
     * reps and rest are filled by the duration and level branches; when no branch matches they
     * keep their earlier values, which start as null.
     */
    public static String title1, desc1, gif1, video1,
            title2, desc2, gif2, video2,
            title3, desc3, gif3, video3,
            title4, desc4, gif4, video4,
            title5, desc5, gif5, video5,
            title6, desc6, gif6, video6,
            title7, desc7, gif7, video7,
            title8, desc8, gif8, video8,
            title9, desc9, gif9, video9,
            title10, desc10, gif10, video10,
            title11, desc11, gif11, video11,
            title12, desc12, gif12, video12,
            title13, desc13, gif13, video13,
            title14, desc14, gif14, video14,
            title15, desc15, gif15, video15,
            reps, rest;
    /**
     * Resource ids for the header and the dialogs. imageRes, titleRes and coachRes are always set
     * in onCreate, while descRes and levelRes change only when a stored duration or level flag
     * matches, and otherwise keep their prior value, starting at zero.
     */
    public static int imageRes, titleRes, descRes,
            levelRes, coachRes;

    /**
     * Both confetti fields are assigned only inside FinalDialog, just before it calls
     * startConfetti, which dereferences the view and passes the shape to the party builder.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiDrawable = null;

    /**
     * Opened in onCreate on the "Workout" file, which supplies the duration and level flags read
     * there.
     */
    SharedPreferences workoutPrefs;

    /**
     * Looked up near the end of onCreate; resetCheckBoxes and checkAllChecked dereference all
     * fifteen, so neither may run before those lookups.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5,
            checkBox6, checkBox7, checkBox8, checkBox9, checkBox10,
            checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    /**
     * Returns an anchored adaptive banner size for the current orientation, using the container
     * width converted from pixels to density-independent units.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // density is physical pixels per dp, so dividing a pixel width by it gives dp.
        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // A zero width means the container has not been laid out yet; the full screen width is
        // used instead, so the size request never gets a width of zero.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Example: a container 1080 px wide at density 2.75 gives 1080 / 2.75 = 392.7, which the
        // int cast truncates to 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a fresh banner on each call, puts it into the emptied container, and then sizes and
     * requests it. The size is set before loadAd because a banner needs a size before it can
     * request an ad.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing first stops a repeated call from stacking a second banner next to the first.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Clears all fifteen ticks for the Do It Again button; if a change listener fires during this,
     * checkAllChecked finds at least one cleared box and opens no dialog.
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
     * Both preference checks read this same private file, so the subscription decision in onCreate
     * sees only flags stored under this file name.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    public boolean isPrefTrue(String key) {
        // Returns the stored boolean, or false when the key is absent.
        return getPrefs().getBoolean(key, false);
    }

    public boolean isPrefEnabled(String key) {
        // Uses the same lookup and default as isPrefTrue; onCreate mixes the two in one condition
        // and they give identical answers for a key.
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Fires a five-second burst at 100 particles per second, about 500 in all, made of squares,
     * circles and the logo shape, with a 360-degree spread so particles leave in every direction
     * at speeds from 0 to 15. It depends on FinalDialog having assigned confettiView and
     * confettiDrawable just before the call.
     */
    public void startConfetti() {
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        // The emitter start point is drawn between relative positions (0,0) and (1,0), so
        // particles appear anywhere along the top edge of the confetti view.
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new Shape[]{
                        Shape.Square.INSTANCE,
                        Shape.Circle.INSTANCE,
                        confettiDrawable}))
                .colors(Arrays.asList(
                        0xFCE18A,
                        0xFF726D,
                        0xF4306D,
                        0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0, 0).between(new Position.Relative(1, 0)))
                .build();

        // The view comes from the final dialog's layout, so the burst plays inside that dialog.
        confettiView.start(party);
    }

    /**
     * Runs on every check change, ticking or unticking, and creates a dialog only when all fifteen
     * boxes are ticked. A new FinalDialog is built each time the test passes, so unticking and
     * reticking one box after closing the dialog shows it again.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked()
                && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked()
                && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked()
                && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked()
                && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            // The constructor does all the work, showing the dialog itself; no reference is kept.
            new FinalDialog(this);
        }
    }

    /**
     * An inner class, so its constructor can call resetCheckBoxes and startConfetti and write the
     * outer confetti fields. Everything happens in the constructor, which builds the views, wires
     * four buttons and the confetti tap, starts the opening burst and shows the dialog last.
     */
    public class FinalDialog {
        FinalDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout draw its own shape instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);

            // Full width and wrapped height with bottom gravity make the dialog sit as a sheet
            // along the bottom edge, entering with the DialogAnimation style.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView mTittle = dialog.findViewById(R.id.tTittle);
            // Title and description come from the routine's resource ids set in onCreate.
            mTittle.setText(titleRes);
            TextView mDescription = dialog.findViewById(R.id.tDesc);
            mDescription.setText(descRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);

            // Loads the breath animation and plays it on the trophy image while the dialog is
            // open.
            Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.breath);

            trofeo.startAnimation(animation1);

            Button mExit = dialog.findViewById(R.id.buttonSalir);
            Button mStretching = dialog.findViewById(R.id.buttonStretching);
            Button DoitAgain = dialog.findViewById(R.id.DoItAgain);

            ImageButton mShare = dialog.findViewById(R.id.buttonShare);
            /*******************************************************************************
             * Button Share                     *
             *******************************************************************************/
            mShare.setOnClickListener(new View.OnClickListener() {
                // Shares the app link text with plain text type through the system chooser,
                // launched from the dialog's context.
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");


                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));

                }
            });
            /*******************************************************************************
             * Button Exit                     *
             *******************************************************************************/
            mExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only closes the dialog; all fifteen ticks stay set.
                    dialog.dismiss();
                }
            });
            /*******************************************************************************
             * Button Stretching                     *
             *******************************************************************************/
            mStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen and leaves the dialog showing and the ticks as
                    // they are.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });
            /*******************************************************************************
             * Button Do It Again                     *
             *******************************************************************************/
            DoitAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the ticks before dismissing, so the routine starts again from an
                    // empty list.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            // The logo drawable becomes a confetti shape shared by both bursts; it must be
            // assigned before startConfetti, which reads confettiDrawable.
            Drawable d = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiDrawable = new Shape.DrawableShape(d, true);
            // Must be assigned before the startConfetti call at the end of this constructor, which
            // starts its burst on this field.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // The tap burst is lighter than the opening one: 50 per second for five seconds, about
            // 250 particles, speeds from 1 to 5, a 90-degree spread around 270 degrees, and each
            // particle lives 2000 ms.
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000)
                    .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0, 0, 1, 0)
                    .build();
            // Each tap on the confetti view replays the burst prepared above; the party is built
            // once and reused for every tap.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // The opening burst uses startConfetti's heavier settings, not the tap party built
            // here.
            startConfetti();

            // Shown last, after every view and listener is in place.
            dialog.show();
        }
    }

    /**
     * Summarises the routine with its title, description, reps and rest, plus the reps hint and
     * the coach image. reps and rest are plain strings set in onCreate, not resource ids, so
     * setText shows them as they are.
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
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeReps = dialog.findViewById(R.id.textTimeEx);
            // With 20 minutes at the middle level this shows "20", and the rest line below shows
            // "45".
            textTimeReps.setText(reps);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(rest);

            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            tittle_time_reps.setText(R.string.hint_reps);

            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            Button mOk = dialog.findViewById(R.id.buttonOk);
            mOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The only button; it just closes the summary.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes this screen and opens the workout tabs in its place instead of returning to the
        // previous screen; the close button takes this same path.
        finish();
        startActivity(new Intent(this, WokoutsActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // Logs the ads SDK version under the MyActivity tag.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK with an empty completion callback; the banner request later is not
        // tied to that callback.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        // Registers the listed device ids as test devices for later ad requests.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build());

        adContainer = findViewById(R.id.ad_view_container);

        {
            // Any one of the three plan flags or the active flag hides the banner container; it is
            // shown only when all four read false or are absent.
            if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                    isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
                adContainer.setVisibility(View.GONE);
            } else {
                adContainer.setVisibility(View.VISIBLE);
            }

            // Posting defers loadAd until after onCreate returns, when the container has usually
            // been measured, so getAdSize can use its real width. The banner is built and
            // requested whether or not the container is visible.
            adContainer.post(new Runnable() {
                @Override
                public void run() {
                    loadAd();
                }
            });

        }

        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag sits in a one-element array, read once here; below, only index zero is used.
        boolean[] is15 = {workoutPrefs.getBoolean("15min", false)};
        boolean[] is20 = {workoutPrefs.getBoolean("20min", false)};
        boolean[] is25 = {workoutPrefs.getBoolean("25min", false)};
        boolean[] is1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] is2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] is3 = {workoutPrefs.getBoolean("level3", false)};

        // Duration is tested first, in the order 15, 20, 25, then level 1, 2, 3 inside it, and the
        // first true flag wins; if both 15min and 25min are stored, the 15-minute values apply.
        // Reps rise and rest falls with level, e.g. 15 minutes gives reps/rest of 10/40, 15/35 and
        // 20/30. When a duration matches but no level flag is set, only descRes changes.
        if (is15[0]) {
            descRes = R.string.Desc_PorMusculo_15;
            if (is1[0]) {
                levelRes = R.string.levelFacil;
                reps = "10"; rest = "40";
            } else if (is2[0]) {
                levelRes = R.string.levelMedio;
                reps = "15"; rest = "35";
            } else if (is3[0]) {
                levelRes = R.string.levelDificil;
                reps = "20"; rest = "30";
            }
        } else if (is20[0]) {
            descRes = R.string.Desc_PorMusculo_20;
            if (is1[0]) {
                levelRes = R.string.levelFacil;
                reps = "15"; rest = "50";
            } else if (is2[0]) {
                levelRes = R.string.levelMedio;
                reps = "20"; rest = "45";
            } else if (is3[0]) {
                levelRes = R.string.levelDificil;
                reps = "25"; rest = "40";
            }
        } else if (is25[0]) {
            descRes = R.string.Desc_PorMusculo_25;
            if (is1[0]) {
                levelRes = R.string.levelFacil;
                reps = "15"; rest = "65";
            } else if (is2[0]) {
                levelRes = R.string.levelMedio;
                reps = "20"; rest = "60";
            } else if (is3[0]) {
                levelRes = R.string.levelDificil;
                reps = "25"; rest = "55";
            }
        }

        // Fixed for this routine whatever the preferences hold.
        imageRes = R.drawable.clases_17;
        titleRes = R.string.clases_17;
        coachRes = R.string.coach_workout;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        final TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        final TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        final TextView level = findViewById(R.id.level);
        // Shows the level chosen above, or the earlier levelRes when no branch set it.
        level.setText(levelRes);

        /*******************************************************************************
         * Titles and Descriptions               *
         *******************************************************************************/
        title1 = getResources().getString(R.string.z15);
        // Each slot pairs a title, description, image and video that share one numbered suffix;
        // the suffixes must match across all four lines of a slot, while the slot number decides
        // which on-screen row it fills.
        desc1 = getResources().getString(R.string.Desc_z15);
        gif1 = ExerciseImages.exerciseImage15;
        video1 = StringConstants.exerciseVideo15;

        // Slots two to fifteen repeat the same four-line pattern with their own suffix.
        title2 = getResources().getString(R.string.z33);
        desc2 = getResources().getString(R.string.Desc_z33);
        gif2 = ExerciseImages.exerciseImage33;
        video2 = StringConstants.exerciseVideo33;

        title3 = getResources().getString(R.string.z38);
        desc3 = getResources().getString(R.string.Desc_z38);
        gif3 = ExerciseImages.exerciseImage38;
        video3 = StringConstants.exerciseVideo38;

        title4 = getResources().getString(R.string.z39);
        desc4 = getResources().getString(R.string.Desc_z39);
        gif4 = ExerciseImages.exerciseImage39;
        video4 = StringConstants.exerciseVideo39;

        title5 = getResources().getString(R.string.z43);
        desc5 = getResources().getString(R.string.Desc_z43);
        gif5 = ExerciseImages.exerciseImage43;
        video5 = StringConstants.exerciseVideo43;

        title6 = getResources().getString(R.string.z49);
        desc6 = getResources().getString(R.string.Desc_z49);
        gif6 = ExerciseImages.exerciseImage49;
        video6 = StringConstants.exerciseVideo49;

        title7 = getResources().getString(R.string.z52);
        desc7 = getResources().getString(R.string.Desc_z52);
        gif7 = ExerciseImages.exerciseImage52;
        video7 = StringConstants.exerciseVideo52;

        title8 = getResources().getString(R.string.z86);
        desc8 = getResources().getString(R.string.Desc_z86);
        gif8 = ExerciseImages.exerciseImage86;
        video8 = StringConstants.exerciseVideo86;

        title9 = getResources().getString(R.string.z88);
        desc9 = getResources().getString(R.string.Desc_z88);
        gif9 = ExerciseImages.exerciseImage88;
        video9 = StringConstants.exerciseVideo88;

        title10 = getResources().getString(R.string.z64);
        desc10 = getResources().getString(R.string.Desc_z64);
        gif10 = ExerciseImages.exerciseImage64;
        video10 = StringConstants.exerciseVideo64;

        title11 = getResources().getString(R.string.z32);
        desc11 = getResources().getString(R.string.Desc_z32);
        gif11 = ExerciseImages.exerciseImage32;
        video11 = StringConstants.exerciseVideo32;

        title12 = getResources().getString(R.string.z17);
        desc12 = getResources().getString(R.string.Desc_z17);
        gif12 = ExerciseImages.exerciseImage17;
        video12 = StringConstants.exerciseVideo17;

        title13 = getResources().getString(R.string.z23);
        desc13 = getResources().getString(R.string.Desc_z23);
        gif13 = ExerciseImages.exerciseImage23;
        video13 = StringConstants.exerciseVideo23;

        title14 = getResources().getString(R.string.z20);
        desc14 = getResources().getString(R.string.Desc_z20);
        gif14 = ExerciseImages.exerciseImage20;
        video14 = StringConstants.exerciseVideo20;

        title15 = getResources().getString(R.string.z45);
        desc15 = getResources().getString(R.string.Desc_z45);
        gif15 = ExerciseImages.exerciseImage45;
        video15 = StringConstants.exerciseVideo45;

        TextView Text01 = findViewById(R.id.text01);
        TextView Text02 = findViewById(R.id.text02);
        TextView Text03 = findViewById(R.id.text03);
        TextView Text04 = findViewById(R.id.text04);
        TextView Text05 = findViewById(R.id.text05);
        TextView Text06 = findViewById(R.id.text06);
        TextView Text07 = findViewById(R.id.text07);
        TextView Text08 = findViewById(R.id.text08);
        TextView Text09 = findViewById(R.id.text09);
        TextView Text10 = findViewById(R.id.text10);
        TextView Text11 = findViewById(R.id.text11);
        TextView Text12 = findViewById(R.id.text12);
        TextView Text13 = findViewById(R.id.text13);
        TextView Text14 = findViewById(R.id.text14);
        TextView Text15 = findViewById(R.id.text15);

        // Row labels take the titles loaded above, slot n into text0n.
        Text01.setText(title1);
        Text02.setText(title2);
        Text03.setText(title3);
        Text04.setText(title4);
        Text05.setText(title5);
        Text06.setText(title6);
        Text07.setText(title7);
        Text08.setText(title8);
        Text09.setText(title9);
        Text10.setText(title10);
        Text11.setText(title11);
        Text12.setText(title12);
        Text13.setText(title13);
        Text14.setText(title14);
        Text15.setText(title15);

        /*******************************************************************************
         * Picture Gif                        *
         *******************************************************************************/
        GifImageView pictureGif1 = findViewById(R.id.gif01);
        // Glide, bound to this activity, loads each gif value into the matching image view;
        // binding to the activity ties each request to its lifecycle, so loading stops when the
        // activity is destroyed.
        com.bumptech.glide.Glide.with(this)
                .load(gif1)
                .into(pictureGif1);

        GifImageView pictureGif2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(gif2)
                .into(pictureGif2);

        GifImageView pictureGif3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(gif3)
                .into(pictureGif3);

        GifImageView pictureGif4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(gif4)
                .into(pictureGif4);

        GifImageView pictureGif5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(gif5)
                .into(pictureGif5);

        GifImageView pictureGif6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(gif6)
                .into(pictureGif6);

        GifImageView pictureGif7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(gif7)
                .into(pictureGif7);

        GifImageView pictureGif8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(gif8)
                .into(pictureGif8);

        GifImageView pictureGif9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(gif9)
                .into(pictureGif9);

        GifImageView pictureGif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this)
                .load(gif10)
                .into(pictureGif10);

        GifImageView pictureGif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this)
                .load(gif11)
                .into(pictureGif11);

        GifImageView pictureGif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this)
                .load(gif12)
                .into(pictureGif12);

        GifImageView pictureGif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this)
                .load(gif13)
                .into(pictureGif13);

        GifImageView pictureGif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this)
                .load(gif14)
                .into(pictureGif14);

        GifImageView pictureGif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(gif15)
                .into(pictureGif15);

        TextView Reps01 = findViewById(R.id.reps01);
        TextView Reps02 = findViewById(R.id.reps02);
        TextView Reps03 = findViewById(R.id.reps03);
        TextView Reps04 = findViewById(R.id.reps04);
        TextView Reps05 = findViewById(R.id.reps05);
        TextView Reps06 = findViewById(R.id.reps06);
        TextView Reps07 = findViewById(R.id.reps07);
        TextView Reps08 = findViewById(R.id.reps08);
        TextView Reps09 = findViewById(R.id.reps09);
        TextView Reps10 = findViewById(R.id.reps10);
        TextView Reps11 = findViewById(R.id.reps11);
        TextView Reps12 = findViewById(R.id.reps12);
        TextView Reps13 = findViewById(R.id.reps13);
        TextView Reps14 = findViewById(R.id.reps14);
        TextView Reps15 = findViewById(R.id.reps15);

        // Every row shows the same reps string chosen from the preferences; there is no separate
        // count for each exercise.
        Reps01.setText(reps);
        Reps02.setText(reps);
        Reps03.setText(reps);
        Reps04.setText(reps);
        Reps05.setText(reps);
        Reps06.setText(reps);
        Reps07.setText(reps);
        Reps08.setText(reps);
        Reps09.setText(reps);
        Reps10.setText(reps);
        Reps11.setText(reps);
        Reps12.setText(reps);
        Reps13.setText(reps);
        Reps14.setText(reps);
        Reps15.setText(reps);

        /*******************************************************************************
         * Button Exercises                            *
         *******************************************************************************/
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

        // Each row opens the detail screen with four extras keyed "titulo", "desc", "gif" and
        // "video"; renaming a key changes which extra that screen receives.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Act17WNReps.this supplies the activity as the context, since this inside the
                // listener refers to the anonymous listener.
                Intent intentDetalles = new Intent(Act17WNReps.this, DetailActCls.class);
                intentDetalles.putExtra("titulo", title1);
                intentDetalles.putExtra("desc", desc1);
                intentDetalles.putExtra("gif", gif1);
                intentDetalles.putExtra("video", video1);
                startActivity(intentDetalles);
            }
        });

        // Rows two to fifteen follow the same pattern with their own slot's fields.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentDetalles = new Intent(Act17WNReps.this, DetailActCls.class);
                intentDetalles.putExtra("titulo", title2);
                intentDetalles.putExtra("desc", desc2);
                intentDetalles.putExtra("gif", gif2);
                intentDetalles.putExtra("video", video2);
                startActivity(intentDetalles);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentDetalles = new Intent(Act17WNReps.this, DetailActCls.class);
                intentDetalles.putExtra("titulo", title3);
                intentDetalles.putExtra("desc", desc3);
                intentDetalles.putExtra("gif", gif3);
                intentDetalles.putExtra("video", video3);
                startActivity(intentDetalles);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentDetalles = new Intent(Act17WNReps.this, DetailActCls.class);
                intentDetalles.putExtra("titulo", title4);
                intentDetalles.putExtra("desc", desc4);
                intentDetalles.putExtra("gif", gif4);
                intentDetalles.putExtra("video", video4);
                startActivity(intentDetalles);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentDetalles = new Intent(Act17WNReps.this, DetailActCls.class);
                intentDetalles.putExtra("titulo", title5);
                intentDetalles.putExtra("desc", desc5);
                intentDetalles.putExtra("gif", gif5);
                intentDetalles.putExtra("video", video5);
                startActivity(intentDetalles);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentDetalles = new Intent(Act17WNReps.this, DetailActCls.class);
                intentDetalles.putExtra("titulo", title6);
                intentDetalles.putExtra("desc", desc6);
                intentDetalles.putExtra("gif", gif6);
                intentDetalles.putExtra("video", video6);
                startActivity(intentDetalles);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentDetalles = new Intent(Act17WNReps.this, DetailActCls.class);
                intentDetalles.putExtra("titulo", title7);
                intentDetalles.putExtra("desc", desc7);
                intentDetalles.putExtra("gif", gif7);
                intentDetalles.putExtra("video", video7);
                startActivity(intentDetalles);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentDetalles = new Intent(Act17WNReps.this, DetailActCls.class);
                intentDetalles.putExtra("titulo", title8);
                intentDetalles.putExtra("desc", desc8);
                intentDetalles.putExtra("gif", gif8);
                intentDetalles.putExtra("video", video8);
                startActivity(intentDetalles);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentDetalles = new Intent(Act17WNReps.this, DetailActCls.class);
                intentDetalles.putExtra("titulo", title9);
                intentDetalles.putExtra("desc", desc9);
                intentDetalles.putExtra("gif", gif9);
                intentDetalles.putExtra("video", video9);
                startActivity(intentDetalles);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentDetalles = new Intent(Act17WNReps.this, DetailActCls.class);
                intentDetalles.putExtra("titulo", title10);
                intentDetalles.putExtra("desc", desc10);
                intentDetalles.putExtra("gif", gif10);
                intentDetalles.putExtra("video", video10);
                startActivity(intentDetalles);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentDetalles = new Intent(Act17WNReps.this, DetailActCls.class);
                intentDetalles.putExtra("titulo", title11);
                intentDetalles.putExtra("desc", desc11);
                intentDetalles.putExtra("gif", gif11);
                intentDetalles.putExtra("video", video11);
                startActivity(intentDetalles);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentDetalles = new Intent(Act17WNReps.this, DetailActCls.class);
                intentDetalles.putExtra("titulo", title12);
                intentDetalles.putExtra("desc", desc12);
                intentDetalles.putExtra("gif", gif12);
                intentDetalles.putExtra("video", video12);
                startActivity(intentDetalles);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentDetalles = new Intent(Act17WNReps.this, DetailActCls.class);
                intentDetalles.putExtra("titulo", title13);
                intentDetalles.putExtra("desc", desc13);
                intentDetalles.putExtra("gif", gif13);
                intentDetalles.putExtra("video", video13);
                startActivity(intentDetalles);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentDetalles = new Intent(Act17WNReps.this, DetailActCls.class);
                intentDetalles.putExtra("titulo", title14);
                intentDetalles.putExtra("desc", desc14);
                intentDetalles.putExtra("gif", gif14);
                intentDetalles.putExtra("video", video14);
                startActivity(intentDetalles);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentDetalles = new Intent(Act17WNReps.this, DetailActCls.class);
                intentDetalles.putExtra("titulo", title15);
                intentDetalles.putExtra("desc", desc15);
                intentDetalles.putExtra("gif", gif15);
                intentDetalles.putExtra("video", video15);
                startActivity(intentDetalles);
            }
        });

        /*******************************************************************************
         * Button Close                             *
         *******************************************************************************/
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Goes through onBackPressed, so closing also reopens the workout tabs.
                onBackPressed();
            }
        });

        /*******************************************************************************
         * Button Menu                             *
         *******************************************************************************/
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The menu dialog gets this activity as its context.
                new MenuDialog(Act17WNReps.this);
            }
        });

        /*******************************************************************************
         * Button Info                              *
         *******************************************************************************/
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Builds and shows the info summary from the static values as they stand when
                // tapped.
                new InfoDialog(Act17WNReps.this);
            }
        });

        onNewIntent(getIntent());
        // The check box fields are assigned here; before these lines resetCheckBoxes and
        // checkAllChecked would find them null.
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

        // Each box re-runs the all-ticked test on every change; checkAllChecked reads all fifteen
        // boxes directly rather than the single state passed in.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        // Boxes two to fifteen get the same listener.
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

    @Override
    public void onDestroy() {
        // Destroys the banner before the superclass call so it is released with the activity; this
        // is skipped if the posted task never built it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
