/*
 * Shows one fixed workout routine as a checklist of fifteen exercises counted in repetitions, with
 * an ad banner for users who have no subscription flag set. onCreate reads the workout preferences
 * for duration, level and equipment, and writes the chosen description, reps, rest value and
 * per-exercise strings into static fields. It then fills the layout, click handlers and check
 * boxes from those fields. Tapping a row opens a detail screen for that exercise, and checking all
 * fifteen boxes opens a completion dialog with confetti. The static fields are shared with both
 * inner dialogs and outlive any single instance within the process.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01;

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
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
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
import menu.StringConstants;
import menu.MenuDialog;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Exercise slots are numbered 1 to 15, and each slot ties together a name, description, gif,
 * video, row text, row layout, rep label and check box with the same number. Adding or removing a
 * slot means changing every one of these groups, plus resetCheckBoxes and the condition in
 * checkAllChecked.
 */
public class Act01EfReps extends AppCompatActivity {
    /**
     * Holds the banner. Its measured width decides the ad size, and its visibility follows the
     * subscription flags read in onCreate.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadAd runs, which is why onResume, onPause and onDestroy each
     * check it before use.
     */
    private AdView adView;
    /**
     * The fifteen boxes are assigned near the end of onCreate. checkAllChecked and resetCheckBoxes
     * dereference every one of them, so neither may run before that point.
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
     * Set by the equipment branch in onCreate and shown in InfoDialog. Being static, it keeps its
     * value after this activity ends and is shared by every instance in the process.
     */
    public static String coachName;
    /**
     * String resource for the routine description, chosen by the duration flags. It stays 0 until
     * some onCreate in this process has found a duration flag set to true.
     */
    public static int descResId;
    /**
     * Per-slot description strings. The row click listeners read them at tap time, so they carry
     * whatever the most recent onCreate wrote.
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
     * Per-slot image model taken from ExerciseImages. It is handed both to Glide for the row image
     * and to the detail screen under the key gif.
     */
    public static String exerciseGif1;
    public static String exerciseGif10;
    public static String exerciseGif11;
    public static String exerciseGif12;
    public static String exerciseGif13;
    public static String exerciseGif14;
    public static String exerciseGif15;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif8;
    public static String exerciseGif9;
    /**
     * Per-slot exercise name, shown in the row text and passed to the detail screen as its title.
     */
    public static String exerciseName1;
    public static String exerciseName10;
    public static String exerciseName11;
    public static String exerciseName12;
    public static String exerciseName13;
    public static String exerciseName14;
    public static String exerciseName15;
    public static String exerciseName2;
    public static String exerciseName3;
    public static String exerciseName4;
    public static String exerciseName5;
    public static String exerciseName6;
    public static String exerciseName7;
    public static String exerciseName8;
    public static String exerciseName9;
    /**
     * Per-slot video string taken from StringConstants and passed to the detail screen under the
     * key video.
     */
    public static String exerciseVideo1;
    public static String exerciseVideo10;
    public static String exerciseVideo11;
    public static String exerciseVideo12;
    public static String exerciseVideo13;
    public static String exerciseVideo14;
    public static String exerciseVideo15;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo8;
    public static String exerciseVideo9;
    /**
     * Header image for this routine. onCreate always assigns the same drawable, whatever the
     * preferences say.
     */
    public static int imageResId;
    /**
     * Looked up from the completion dialog's own layout each time a CompletionDialog is built.
     * showConfetti dereferences it, so it must be set before that call.
     */
    KonfettiView konfettiView = null;
    /**
     * Label resource for the level, chosen in the same branch that sets repsCount and restTime.
     */
    public static int levelResId;
    /**
     * Logo drawable wrapped as a particle shape and used in both confetti bursts. It is rebuilt
     * with each CompletionDialog.
     */
    nl.dionsegijn.konfetti.core.models.Shape.DrawableShape confettiShape = null;
    /**
     * The Workout preferences, which hold the duration, level and equipment flags that drive all
     * of onCreate's choices.
     */
    SharedPreferences prefs;
    /**
     * Repetition count kept as text, shown on every row and in InfoDialog. For example, it is 15
     * under the default flags.
     */
    public static String repsCount;
    /**
     * Rest value kept as text. Of the code here, only InfoDialog displays it.
     */
    public static String restTime;
    /**
     * Title resource for this routine, fixed in onCreate and shown in both dialogs.
     */
    public static int titleResId;

    /**
     * Building an instance is enough to show the dialog. The constructor does all the work, and
     * callers do not keep the object.
     */
    public class CompletionDialog {
        CompletionDialog(final Context context) {
            // The dialog is a local captured by the button listeners, so each listener dismisses
            // the dialog it was built with rather than some shared one.
            final Dialog dialog = new Dialog(context);
            // The title feature has to be removed before setContentView. Requesting a window
            // feature after the content is set throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape and corners show instead
            // of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // Full width, with the height of the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Enter and exit animations come from the DialogAnimation style. They take effect
            // because the attributes object is changed before show.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Gravity.BOTTOM pins the dialog to the lower edge.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ((TextView) dialog.findViewById(R.id.tTittle)).setText(Act01EfReps.titleResId);
            ((TextView) dialog.findViewById(R.id.tDesc)).setText(Act01EfReps.descResId);
            ((ImageView) dialog.findViewById(R.id.trofeo)).startAnimation(AnimationUtils.loadAnimation(context, R.anim.breath));
            ((Button) dialog.findViewById(R.id.buttonSalir)).setOnClickListener(new View.OnClickListener() {
                // Close button. It only dismisses the dialog and leaves every box checked, so
                // unchecking and re-checking any box opens the dialog again.
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            ((Button) dialog.findViewById(R.id.buttonStretching)).setOnClickListener(new View.OnClickListener() {
                // Stretching button. It starts the cool-down screen without dismissing the dialog,
                // so the dialog is still attached to this activity on return.
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });
            ((Button) dialog.findViewById(R.id.DoItAgain)).setOnClickListener(new View.OnClickListener() {
                // Repeat button. It clears all fifteen boxes first, so the routine can be ticked
                // again, and then closes the dialog.
                @Override
                public void onClick(View v) {
                    Act01EfReps.this.resetCheckBoxes();
                    dialog.dismiss();
                }
            });
            ((ImageButton) dialog.findViewById(R.id.buttonShare)).setOnClickListener(new View.OnClickListener() {
                // Share button. It offers the app link text to whichever app the user picks.
                @Override
                public void onClick(View v) {
                    // ACTION_SEND with a plain text type matches apps that accept shared text. The
                    // text itself is the url_App string resource.
                    Intent sendIntent = new Intent("android.intent.action.SEND");
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra("android.intent.extra.TEXT", context.getResources().getString(R.string.url_App));
                    // Wrapping the intent in a chooser titled "Share with" makes the picker appear
                    // each time, even when a default handler exists.
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });
            // The logo drawable becomes a confetti shape. The true argument lets Konfetti tint it
            // with each particle's colour.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            Act01EfReps.this.confettiShape = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(drawable, true);
            // Taken from the dialog's view, not the activity layout, so the confetti is drawn
            // inside the dialog. showConfetti reads this field below.
            Act01EfReps.this.konfettiView = (KonfettiView) dialog.findViewById(R.id.konfettiView);
            // Second burst for taps. Emitting 50 per second for 5 seconds gives 250 particles,
            // aimed at 270 degrees (upward in Konfetti) with 90 degrees of spread. Speeds run from
            // 1 to 5, each particle lives 2000 ms, and particles start anywhere along the top
            // edge, from relative x 0 to 1 at y 0.
            final nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(50)).angle(270).spread(90).setSpeedBetween(1.0F, 5.0F).timeToLive(2000L).shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2F), Act01EfReps.this.confettiShape).position(0.0, 0.0, 1.0, 0.0).build();
            // Each tap on the confetti view starts the smaller burst built above again.
            Act01EfReps.this.konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Act01EfReps.this.konfettiView.start(party);
                }
            });
            // This call must come after konfettiView and confettiShape are assigned above, because
            // showConfetti reads both fields. It runs before show, so the burst is already under
            // way as the dialog appears.
            Act01EfReps.this.showConfetti();
            dialog.show();
        }
    }

    /**
     * Same bottom-anchored, transparent, animated dialog style as CompletionDialog, but it lists
     * the routine's settings from the static fields. Constructing it shows it.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog_info layout supplies the text views filled below. Every value comes from
            // statics that onCreate set.
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(Act01EfReps.titleResId);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(Act01EfReps.descResId);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(Act01EfReps.repsCount);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(Act01EfReps.restTime);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(Act01EfReps.coachName);
            ((TextView) dialog.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);
            ((ImageView) dialog.findViewById(R.id.ImgCoach)).setImageResource(R.drawable.ic_coach_reps);
            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                // OK button. It only dismisses; nothing else changes.
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The values shown are those from the most recent onCreate. Preference changes made
            // after it are not reflected until the screen is created again.
            dialog.show();
        }
    }

    /**
     * Converts the banner width from pixels to density-independent pixels for an anchored adaptive
     * banner. For example, a 1080 px wide container at density 2.75 gives 1080 / 2.75 = 392.7,
     * which the cast truncates to 392 dp.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = this.adContainer.getWidth();
        // The width is 0 while the container has not been laid out. In that case the full screen
        // width in pixels is used instead, which still yields a sensible size.
        if (adWidthPixels == 0.0f) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The size follows the current orientation. Because onCreate locks the activity to
        // portrait, this is the portrait size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidthPixels / density));
    }

    /**
     * Preferences file that holds the subscription flags, opened with mode 0, which is
     * MODE_PRIVATE.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", 0);
    }

    /**
     * Creates a new AdView on every call and replaces whatever the container held. The ad unit id
     * and size must both be set before loadAd, or the request fails. The size depends on the
     * container already having a width.
     */
    private void loadAd() {
        this.adView = new AdView(this);
        this.adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first keeps it to a single banner if loadAd ever runs more than
        // once.
        this.adContainer.removeAllViews();
        this.adContainer.addView(this.adView);
        // computeAdSize runs here, inside the posted runnable, so it normally sees the laid-out
        // container width rather than 0.
        this.adView.setAdSize(computeAdSize());
        this.adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Resumes the banner after the activity itself has resumed. This does nothing before the
     * posted loadAd has created the view.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    /**
     * Pauses the banner before the activity's own pause handling.
     */
    @Override
    public void onPause() {
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    /**
     * Releases the banner before the activity is torn down. adView is still null if the posted
     * loadAd never ran, for example when the activity is destroyed right after creation.
     */
    @Override
    public void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Called from the completion dialog's repeat button. Every field must already be assigned,
     * which holds once onCreate has finished.
     */
    public void resetCheckBoxes() {
        this.checkBox1.setChecked(false);
        this.checkBox2.setChecked(false);
        this.checkBox3.setChecked(false);
        this.checkBox4.setChecked(false);
        this.checkBox5.setChecked(false);
        this.checkBox6.setChecked(false);
        this.checkBox7.setChecked(false);
        this.checkBox8.setChecked(false);
        this.checkBox9.setChecked(false);
        this.checkBox10.setChecked(false);
        this.checkBox11.setChecked(false);
        this.checkBox12.setChecked(false);
        this.checkBox13.setChecked(false);
        this.checkBox14.setChecked(false);
        this.checkBox15.setChecked(false);
    }

    /**
     * Reads a flag from the subscription preferences with false as the default, so a missing key
     * counts as off.
     */
    public boolean getBoolPref(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Performs the same read as getBoolPref: the stored boolean, or false when the key is absent.
     * A key stored as false and a missing key therefore give the same answer.
     */
    public boolean hasBoolPref(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Starts the burst that plays as the completion dialog opens. konfettiView and confettiShape
     * must already be set, and CompletionDialog does that just before calling here.
     */
    public void showConfetti() {
        // Emitting 100 per second for 5 seconds gives 500 particles, twice the rate of the tap
        // burst.
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitter = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // Angle 90 with a spread of 360 sends particles in every direction, at speeds from 0 to
        // 15. They start anywhere along the top edge, between relative points (0,0) and (1,0), and
        // use squares, circles and the logo shape in four fixed colours.
        this.konfettiView.start(new nl.dionsegijn.konfetti.core.PartyFactory(emitter).angle(90).spread(360).shapes(Arrays.asList(new nl.dionsegijn.konfetti.core.models.Shape[]{nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, this.confettiShape})).colors(Arrays.asList(new Integer[]{16572810, 16740973, 16003181, 11832815})).setSpeedBetween(0.0F, 15.0F).position(new nl.dionsegijn.konfetti.core.Position.Relative(0.0, 0.0).between(new nl.dionsegijn.konfetti.core.Position.Relative(1.0, 0.0))).build());
    }

    /**
     * Runs after every check change on any of the fifteen boxes. The && chain stops at the first
     * unchecked box. For example, with boxes 1 to 14 checked, ticking box 15 makes every isChecked
     * true and opens a new CompletionDialog. Nothing records that a dialog was already shown, so
     * each time all fifteen become checked again, another one opens.
     */
    public void checkAllChecked() {
        if (this.checkBox1.isChecked() && this.checkBox2.isChecked() && this.checkBox3.isChecked() && this.checkBox4.isChecked() && this.checkBox5.isChecked() && this.checkBox6.isChecked() && this.checkBox7.isChecked() && this.checkBox8.isChecked() && this.checkBox9.isChecked() && this.checkBox10.isChecked() && this.checkBox11.isChecked() && this.checkBox12.isChecked() && this.checkBox13.isChecked() && this.checkBox14.isChecked() && this.checkBox15.isChecked()) {
            new CompletionDialog(this);
        }
    }

    /**
     * super is not called. Instead this screen finishes and MainActivity is started, so back
     * always leads to the main screen. The close button also comes through here.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Steps run in a fixed order: layout, ads, preferences, routine values, view filling, click
     * handlers, then check boxes and their listeners. The statics must be set before any view
     * reads them, and all fifteen check box fields must be assigned before any listener can call
     * checkAllChecked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is set before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout has to be set before any findViewById below, and before the ad container is
        // looked up.
        setContentView(R.layout.activity_clase_reps);
        // Logs the Mobile Ads SDK version under the MyActivity tag, for debugging only.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialization runs asynchronously, and the empty callback means nothing waits for it.
        // The ad request posted below goes ahead whether or not initialization has finished.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers the listed device id as a test device, so requests from that device receive
        // test ads.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(new String[]{"ABCDEF012345"})).build());
        this.adContainer = findViewById(R.id.ad_view_container);
        // Any of the three plan flags or the active flag hides the banner. All four read false
        // when never stored, so with none of the keys saved the banner is shown.
        if (hasBoolPref(SubsActivity.PREF_SUB_MONTHLY) || hasBoolPref(SubsActivity.PREF_SUB_YEARLY) || hasBoolPref(SubsActivity.PREF_SUB_LIFETIME) || getBoolPref(SubsActivity.PREF_SUB_ACTIVE)) {
            this.adContainer.setVisibility(View.GONE);
        } else {
            this.adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadAd until the container is attached and normally laid out, so
        // computeAdSize can read its real width instead of 0.
        this.adContainer.post(new Runnable() {
            @Override
            public void run() {
                Act01EfReps.this.loadAd();
            }
        });
        // The three groups of flags read below all come from this one file. Each group is expected
        // to have a single true flag.
        this.prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is wrapped in a one-element array, and these arrays are only read in this
        // method. With nothing stored, the defaults select 20 minutes, level 1 and equipment 1.
        boolean[] time15min = new boolean[]{this.prefs.getBoolean("15min", false)};
        boolean[] time20min = new boolean[]{this.prefs.getBoolean("20min", true)};
        boolean[] time25min = new boolean[]{this.prefs.getBoolean("25min", false)};
        boolean[] level1 = new boolean[]{this.prefs.getBoolean("level1", true)};
        boolean[] level2 = new boolean[]{this.prefs.getBoolean("level2", false)};
        boolean[] level3 = new boolean[]{this.prefs.getBoolean("level3", false)};
        boolean[] equipment1 = new boolean[]{this.prefs.getBoolean("equip1", true)};
        boolean[] equipment2 = new boolean[]{this.prefs.getBoolean("equip2", false)};
        boolean[] equipment3 = new boolean[]{this.prefs.getBoolean("equip3", false)};
        boolean[] equipment4 = new boolean[]{this.prefs.getBoolean("equip4", false)};
        boolean[] equipment5 = new boolean[]{this.prefs.getBoolean("equip5", false)};
        boolean[] equipment6 = new boolean[]{this.prefs.getBoolean("equip6", false)};
        boolean[] equipment7 = new boolean[]{this.prefs.getBoolean("equip7", false)};

        // Duración y nivel: descripción, repeticiones y descanso.
        if (time15min[0]) {
            // Duration flags are tested in the order 15, 20, 25 and the first true one wins;
            // levels inside it are tested 1, 2, 3 the same way. If no duration flag is true,
            // descResId, levelResId, repsCount and restTime keep the values from an earlier run in
            // this process, or 0 and null on the first.
            descResId = R.string.Desc_PorMusculo_15;
            if (level1[0]) {
                levelResId = R.string.levelFacil;
                // Within each duration, every level step adds 5 reps and removes 5 from rest. For
                // 15 minutes that gives 10/40, 15/35 and 20/30.
                repsCount = "10";
                restTime = "40";
            } else if (level2[0]) {
                levelResId = R.string.levelMedio;
                repsCount = "15";
                restTime = "35";
            } else if (level3[0]) {
                levelResId = R.string.levelDificil;
                repsCount = "20";
                restTime = "30";
            }
        } else if (time20min[0]) {
            // With the default flags (20 minutes, level 1) this branch yields 15 reps and a rest
            // value of 50.
            descResId = R.string.Desc_PorMusculo_20;
            if (level1[0]) {
                levelResId = R.string.levelFacil;
                // For 20 minutes the levels give 15/50, 20/45 and 25/40, which is 5 more reps than
                // the 15-minute table at each level.
                repsCount = "15";
                restTime = "50";
            } else if (level2[0]) {
                levelResId = R.string.levelMedio;
                repsCount = "20";
                restTime = "45";
            } else if (level3[0]) {
                levelResId = R.string.levelDificil;
                repsCount = "25";
                restTime = "40";
            }
        } else if (time25min[0]) {
            // 25 minutes keeps the 20-minute rep counts but adds 15 to each rest value, giving 65,
            // 60 and 55.
            descResId = R.string.Desc_PorMusculo_25;
            if (level1[0]) {
                levelResId = R.string.levelFacil;
                repsCount = "15";
                restTime = "65";
            } else if (level2[0]) {
                levelResId = R.string.levelMedio;
                repsCount = "20";
                restTime = "60";
            } else if (level3[0]) {
                levelResId = R.string.levelDificil;
                repsCount = "25";
                restTime = "55";
            }
        }
        // Image and title are fixed for this routine whatever the preferences. InfoDialog and
        // CompletionDialog reuse titleResId.
        imageResId = R.drawable.efective_01;
        titleResId = R.string.efective_01;
        ((ImageView) findViewById(R.id.image)).setImageResource(imageResId);
        ((TextView) findViewById(R.id.titulo)).setText(titleResId);
        ((TextView) findViewById(R.id.desc)).setText(descResId);
        ((TextView) findViewById(R.id.level)).setText(levelResId);

        // Equipamiento: ejercicios según el equipo elegido.
        equipmentBlock:
        if (equipment1[0]) {
            // Equipment flags are tested from 1 to 7, and the first true one picks the coach
            // string and all fifteen slots. Later flags are ignored even if they are also true.
            coachName = getResources().getString(R.string.sinEquipo);
            // Every slot takes four values, all sharing one suffix: a name and a description from
            // string resources, an image from ExerciseImages and a video from StringConstants.
            exerciseName1 = getResources().getString(R.string.z11);
            exerciseDesc1 = getResources().getString(R.string.Desc_z11);
            exerciseGif1 = ExerciseImages.exerciseImage11;
            exerciseVideo1 = StringConstants.exerciseVideo11;
            exerciseName2 = getResources().getString(R.string.z36);
            exerciseDesc2 = getResources().getString(R.string.Desc_z36);
            exerciseGif2 = ExerciseImages.exerciseImage36;
            exerciseVideo2 = StringConstants.exerciseVideo36;
            exerciseName3 = getResources().getString(R.string.z88);
            exerciseDesc3 = getResources().getString(R.string.Desc_z88);
            exerciseGif3 = ExerciseImages.exerciseImage88;
            exerciseVideo3 = StringConstants.exerciseVideo88;
            exerciseName4 = getResources().getString(R.string.z22);
            exerciseDesc4 = getResources().getString(R.string.Desc_z22);
            exerciseGif4 = ExerciseImages.exerciseImage22;
            exerciseVideo4 = StringConstants.exerciseVideo22;
            exerciseName5 = getResources().getString(R.string.z28);
            exerciseDesc5 = getResources().getString(R.string.Desc_z28);
            exerciseGif5 = ExerciseImages.exerciseImage28;
            exerciseVideo5 = StringConstants.exerciseVideo28;
            exerciseName6 = getResources().getString(R.string.z34);
            exerciseDesc6 = getResources().getString(R.string.Desc_z34);
            exerciseGif6 = ExerciseImages.exerciseImage34;
            exerciseVideo6 = StringConstants.exerciseVideo34;
            exerciseName7 = getResources().getString(R.string.z54);
            exerciseDesc7 = getResources().getString(R.string.Desc_z54);
            exerciseGif7 = ExerciseImages.exerciseImage54;
            exerciseVideo7 = StringConstants.exerciseVideo54;
            exerciseName8 = getResources().getString(R.string.z91);
            exerciseDesc8 = getResources().getString(R.string.Desc_z91);
            exerciseGif8 = ExerciseImages.exerciseImage91;
            exerciseVideo8 = StringConstants.exerciseVideo91;
            exerciseName9 = getResources().getString(R.string.z59);
            exerciseDesc9 = getResources().getString(R.string.Desc_z59);
            exerciseGif9 = ExerciseImages.exerciseImage59;
            exerciseVideo9 = StringConstants.exerciseVideo59;
            exerciseName10 = getResources().getString(R.string.z56);
            exerciseDesc10 = getResources().getString(R.string.Desc_z56);
            exerciseGif10 = ExerciseImages.exerciseImage56;
            exerciseVideo10 = StringConstants.exerciseVideo56;
            exerciseName11 = getResources().getString(R.string.z19);
            exerciseDesc11 = getResources().getString(R.string.Desc_z19);
            exerciseGif11 = ExerciseImages.exerciseImage19;
            exerciseVideo11 = StringConstants.exerciseVideo19;
            exerciseName12 = getResources().getString(R.string.z32);
            exerciseDesc12 = getResources().getString(R.string.Desc_z32);
            exerciseGif12 = ExerciseImages.exerciseImage32;
            exerciseVideo12 = StringConstants.exerciseVideo32;
            exerciseName13 = getResources().getString(R.string.z41);
            exerciseDesc13 = getResources().getString(R.string.Desc_z41);
            exerciseGif13 = ExerciseImages.exerciseImage41;
            exerciseVideo13 = StringConstants.exerciseVideo41;
            exerciseName14 = getResources().getString(R.string.z42);
            exerciseDesc14 = getResources().getString(R.string.Desc_z42);
            exerciseGif14 = ExerciseImages.exerciseImage42;
            exerciseVideo14 = StringConstants.exerciseVideo42;
            exerciseName15 = getResources().getString(R.string.z43);
            exerciseDesc15 = getResources().getString(R.string.Desc_z43);
            exerciseGif15 = ExerciseImages.exerciseImage43;
            exerciseVideo15 = StringConstants.exerciseVideo43;
        } else {
            if (equipment2[0]) {
                // Branch for equip2. It uses the same fifteen-slot layout, filled from the bandas
                // string resources and the resistanceBand images and videos.
                coachName = getResources().getString(R.string.bandas);
                exerciseName1 = getResources().getString(R.string.bandas_11);
                exerciseDesc1 = getResources().getString(R.string.bandas_11);
                exerciseGif1 = ExerciseImages.resistanceBandImage11;
                exerciseVideo1 = StringConstants.resistanceBandVideo11;
                exerciseName2 = getResources().getString(R.string.bandas_12);
                exerciseDesc2 = getResources().getString(R.string.bandas_12);
                exerciseGif2 = ExerciseImages.resistanceBandImage12;
                exerciseVideo2 = StringConstants.resistanceBandVideo12;
                exerciseName3 = getResources().getString(R.string.bandas_14);
                exerciseDesc3 = getResources().getString(R.string.bandas_14);
                exerciseGif3 = ExerciseImages.resistanceBandImage14;
                exerciseVideo3 = StringConstants.resistanceBandVideo14;
                exerciseName4 = getResources().getString(R.string.bandas_31);
                exerciseDesc4 = getResources().getString(R.string.bandas_31);
                exerciseGif4 = ExerciseImages.resistanceBandImage31;
                exerciseVideo4 = StringConstants.resistanceBandVideo31;
                exerciseName5 = getResources().getString(R.string.bandas_22);
                exerciseDesc5 = getResources().getString(R.string.bandas_22);
                exerciseGif5 = ExerciseImages.resistanceBandImage22;
                exerciseVideo5 = StringConstants.resistanceBandVideo22;
                exerciseName6 = getResources().getString(R.string.bandas_22);
                exerciseDesc6 = getResources().getString(R.string.bandas_22);
                exerciseGif6 = ExerciseImages.resistanceBandImage22;
                exerciseVideo6 = StringConstants.resistanceBandVideo22;
                exerciseName7 = getResources().getString(R.string.bandas_13);
                exerciseDesc7 = getResources().getString(R.string.bandas_13);
                exerciseGif7 = ExerciseImages.resistanceBandImage13;
                exerciseVideo7 = StringConstants.resistanceBandVideo13;
                exerciseName8 = getResources().getString(R.string.bandas_19);
                exerciseDesc8 = getResources().getString(R.string.bandas_19);
                exerciseGif8 = ExerciseImages.resistanceBandImage19;
                exerciseVideo8 = StringConstants.resistanceBandVideo19;
                exerciseName9 = getResources().getString(R.string.bandas_11);
                exerciseDesc9 = getResources().getString(R.string.bandas_11);
                exerciseGif9 = ExerciseImages.resistanceBandImage11;
                exerciseVideo9 = StringConstants.resistanceBandVideo11;
                exerciseName10 = getResources().getString(R.string.bandas_12);
                exerciseDesc10 = getResources().getString(R.string.bandas_12);
                exerciseGif10 = ExerciseImages.resistanceBandImage12;
                exerciseVideo10 = StringConstants.resistanceBandVideo12;
                exerciseName11 = getResources().getString(R.string.bandas_14);
                exerciseDesc11 = getResources().getString(R.string.bandas_14);
                exerciseGif11 = ExerciseImages.resistanceBandImage14;
                exerciseVideo11 = StringConstants.resistanceBandVideo14;
                exerciseName12 = getResources().getString(R.string.bandas_31);
                exerciseDesc12 = getResources().getString(R.string.bandas_31);
                exerciseGif12 = ExerciseImages.resistanceBandImage31;
                exerciseVideo12 = StringConstants.resistanceBandVideo31;
                exerciseName13 = getResources().getString(R.string.bandas_22);
                exerciseDesc13 = getResources().getString(R.string.bandas_22);
                exerciseGif13 = ExerciseImages.resistanceBandImage22;
                exerciseVideo13 = StringConstants.resistanceBandVideo22;
                exerciseName14 = getResources().getString(R.string.bandas_22);
                exerciseDesc14 = getResources().getString(R.string.bandas_22);
                exerciseGif14 = ExerciseImages.resistanceBandImage22;
                exerciseVideo14 = StringConstants.resistanceBandVideo22;
                exerciseName15 = getResources().getString(R.string.bandas_13);
                exerciseDesc15 = getResources().getString(R.string.bandas_13);
                exerciseGif15 = ExerciseImages.resistanceBandImage13;
                exerciseVideo15 = StringConstants.resistanceBandVideo13;
            } else {
                if (equipment3[0]) {
                    // Branch for equip3. It fills the fifteen slots from the trx string resources
                    // and matching images and videos.
                    coachName = getResources().getString(R.string.trx);
                    exerciseName1 = getResources().getString(R.string.trx_03);
                    exerciseDesc1 = getResources().getString(R.string.trx_03);
                    exerciseGif1 = ExerciseImages.trxImage03;
                    exerciseVideo1 = StringConstants.trxVideo03;
                    exerciseName2 = getResources().getString(R.string.trx_13);
                    exerciseDesc2 = getResources().getString(R.string.trx_13);
                    exerciseGif2 = ExerciseImages.trxImage13;
                    exerciseVideo2 = StringConstants.trxVideo13;
                    exerciseName3 = getResources().getString(R.string.trx_16);
                    exerciseDesc3 = getResources().getString(R.string.trx_16);
                    exerciseGif3 = ExerciseImages.trxImage16;
                    exerciseVideo3 = StringConstants.trxVideo16;
                    exerciseName4 = getResources().getString(R.string.trx_17);
                    exerciseDesc4 = getResources().getString(R.string.trx_17);
                    exerciseGif4 = ExerciseImages.trxImage17;
                    exerciseVideo4 = StringConstants.trxVideo17;
                    exerciseName5 = getResources().getString(R.string.trx_18);
                    exerciseDesc5 = getResources().getString(R.string.trx_18);
                    exerciseGif5 = ExerciseImages.trxImage18;
                    exerciseVideo5 = StringConstants.trxVideo18;
                    exerciseName6 = getResources().getString(R.string.trx_06);
                    exerciseDesc6 = getResources().getString(R.string.trx_06);
                    exerciseGif6 = ExerciseImages.trxImage06;
                    exerciseVideo6 = StringConstants.trxVideo06;
                    exerciseName7 = getResources().getString(R.string.trx_07);
                    exerciseDesc7 = getResources().getString(R.string.trx_07);
                    exerciseGif7 = ExerciseImages.trxImage07;
                    exerciseVideo7 = StringConstants.trxVideo07;
                    exerciseName8 = getResources().getString(R.string.trx_08);
                    exerciseDesc8 = getResources().getString(R.string.trx_08);
                    exerciseGif8 = ExerciseImages.trxImage08;
                    exerciseVideo8 = StringConstants.trxVideo08;
                    exerciseName9 = getResources().getString(R.string.trx_09);
                    exerciseDesc9 = getResources().getString(R.string.trx_09);
                    exerciseGif9 = ExerciseImages.trxImage09;
                    exerciseVideo9 = StringConstants.trxVideo09;
                    exerciseName10 = getResources().getString(R.string.trx_10);
                    exerciseDesc10 = getResources().getString(R.string.trx_10);
                    exerciseGif10 = ExerciseImages.trxImage10;
                    exerciseVideo10 = StringConstants.trxVideo10;
                    exerciseName11 = getResources().getString(R.string.trx_04);
                    exerciseDesc11 = getResources().getString(R.string.trx_04);
                    exerciseGif11 = ExerciseImages.trxImage04;
                    exerciseVideo11 = StringConstants.trxVideo04;
                    exerciseName12 = getResources().getString(R.string.trx_22);
                    exerciseDesc12 = getResources().getString(R.string.trx_22);
                    exerciseGif12 = ExerciseImages.trxImage22;
                    exerciseVideo12 = StringConstants.trxVideo22;
                    exerciseName13 = getResources().getString(R.string.trx_05);
                    exerciseDesc13 = getResources().getString(R.string.trx_05);
                    exerciseGif13 = ExerciseImages.trxImage05;
                    exerciseVideo13 = StringConstants.trxVideo05;
                    exerciseName14 = getResources().getString(R.string.trx_03);
                    exerciseDesc14 = getResources().getString(R.string.trx_03);
                    exerciseGif14 = ExerciseImages.trxImage03;
                    exerciseVideo14 = StringConstants.trxVideo03;
                    exerciseName15 = getResources().getString(R.string.trx_06);
                    exerciseDesc15 = getResources().getString(R.string.trx_06);
                    exerciseGif15 = ExerciseImages.trxImage06;
                    exerciseVideo15 = StringConstants.trxVideo06;
                } else {
                    if (equipment4[0]) {
                        // Branch for equip4. It fills the fifteen slots from the mbalon string
                        // resources and the medicineBall images and videos.
                        coachName = getResources().getString(R.string.medBall);
                        exerciseName1 = getResources().getString(R.string.mbalon_04);
                        exerciseDesc1 = getResources().getString(R.string.mbalon_04);
                        exerciseGif1 = ExerciseImages.medicineBallImage04;
                        exerciseVideo1 = StringConstants.medicineBallVideo04;
                        exerciseName2 = getResources().getString(R.string.mbalon_06);
                        exerciseDesc2 = getResources().getString(R.string.mbalon_06);
                        exerciseGif2 = ExerciseImages.medicineBallImage06;
                        exerciseVideo2 = StringConstants.medicineBallVideo06;
                        exerciseName3 = getResources().getString(R.string.mbalon_28);
                        exerciseDesc3 = getResources().getString(R.string.mbalon_28);
                        exerciseGif3 = ExerciseImages.medicineBallImage28;
                        exerciseVideo3 = StringConstants.medicineBallVideo28;
                        exerciseName4 = getResources().getString(R.string.mbalon_45);
                        exerciseDesc4 = getResources().getString(R.string.mbalon_45);
                        exerciseGif4 = ExerciseImages.medicineBallImage45;
                        exerciseVideo4 = StringConstants.medicineBallVideo45;
                        exerciseName5 = getResources().getString(R.string.mbalon_16);
                        exerciseDesc5 = getResources().getString(R.string.mbalon_16);
                        exerciseGif5 = ExerciseImages.medicineBallImage16;
                        exerciseVideo5 = StringConstants.medicineBallVideo16;
                        exerciseName6 = getResources().getString(R.string.mbalon_21);
                        exerciseDesc6 = getResources().getString(R.string.mbalon_21);
                        exerciseGif6 = ExerciseImages.medicineBallImage21;
                        exerciseVideo6 = StringConstants.medicineBallVideo21;
                        exerciseName7 = getResources().getString(R.string.mbalon_23);
                        exerciseDesc7 = getResources().getString(R.string.mbalon_23);
                        exerciseGif7 = ExerciseImages.medicineBallImage23;
                        exerciseVideo7 = StringConstants.medicineBallVideo23;
                        exerciseName8 = getResources().getString(R.string.mbalon_24);
                        exerciseDesc8 = getResources().getString(R.string.mbalon_24);
                        exerciseGif8 = ExerciseImages.medicineBallImage24;
                        exerciseVideo8 = StringConstants.medicineBallVideo24;
                        exerciseName9 = getResources().getString(R.string.mbalon_25);
                        exerciseDesc9 = getResources().getString(R.string.mbalon_25);
                        exerciseGif9 = ExerciseImages.medicineBallImage25;
                        exerciseVideo9 = StringConstants.medicineBallVideo25;
                        exerciseName10 = getResources().getString(R.string.mbalon_28);
                        exerciseDesc10 = getResources().getString(R.string.mbalon_28);
                        exerciseGif10 = ExerciseImages.medicineBallImage28;
                        exerciseVideo10 = StringConstants.medicineBallVideo28;
                        exerciseName11 = getResources().getString(R.string.mbalon_17);
                        exerciseDesc11 = getResources().getString(R.string.mbalon_17);
                        exerciseGif11 = ExerciseImages.medicineBallImage17;
                        exerciseVideo11 = StringConstants.medicineBallVideo17;
                        exerciseName12 = getResources().getString(R.string.mbalon_20);
                        exerciseDesc12 = getResources().getString(R.string.mbalon_20);
                        exerciseGif12 = ExerciseImages.medicineBallImage20;
                        exerciseVideo12 = StringConstants.medicineBallVideo20;
                        exerciseName13 = getResources().getString(R.string.mbalon_28);
                        exerciseDesc13 = getResources().getString(R.string.mbalon_28);
                        exerciseGif13 = ExerciseImages.medicineBallImage28;
                        exerciseVideo13 = StringConstants.medicineBallVideo28;
                        exerciseName14 = getResources().getString(R.string.mbalon_29);
                        exerciseDesc14 = getResources().getString(R.string.mbalon_29);
                        exerciseGif14 = ExerciseImages.medicineBallImage29;
                        exerciseVideo14 = StringConstants.medicineBallVideo29;
                        exerciseName15 = getResources().getString(R.string.mbalon_30);
                        exerciseDesc15 = getResources().getString(R.string.mbalon_30);
                        exerciseGif15 = ExerciseImages.medicineBallImage30;
                        exerciseVideo15 = StringConstants.medicineBallVideo30;
                    } else {
                        if (equipment5[0]) {
                            // Branch for equip5. It fills the fifteen slots from the kett string
                            // resources and the kettlebell images and videos.
                            coachName = getResources().getString(R.string.kettbell);
                            exerciseName1 = getResources().getString(R.string.kett_04);
                            exerciseDesc1 = getResources().getString(R.string.kett_04);
                            exerciseGif1 = ExerciseImages.kettlebellImage04;
                            exerciseVideo1 = StringConstants.kettlebellVideo04;
                            exerciseName2 = getResources().getString(R.string.kett_05);
                            exerciseDesc2 = getResources().getString(R.string.kett_05);
                            exerciseGif2 = ExerciseImages.kettlebellImage05;
                            exerciseVideo2 = StringConstants.kettlebellVideo05;
                            exerciseName3 = getResources().getString(R.string.kett_24);
                            exerciseDesc3 = getResources().getString(R.string.kett_24);
                            exerciseGif3 = ExerciseImages.kettlebellImage24;
                            exerciseVideo3 = StringConstants.kettlebellVideo24;
                            exerciseName4 = getResources().getString(R.string.kett_38);
                            exerciseDesc4 = getResources().getString(R.string.kett_38);
                            exerciseGif4 = ExerciseImages.kettlebellImage38;
                            exerciseVideo4 = StringConstants.kettlebellVideo38;
                            exerciseName5 = getResources().getString(R.string.kett_39);
                            exerciseDesc5 = getResources().getString(R.string.kett_39);
                            exerciseGif5 = ExerciseImages.kettlebellImage39;
                            exerciseVideo5 = StringConstants.kettlebellVideo39;
                            exerciseName6 = getResources().getString(R.string.kett_40);
                            exerciseDesc6 = getResources().getString(R.string.kett_40);
                            exerciseGif6 = ExerciseImages.kettlebellImage40;
                            exerciseVideo6 = StringConstants.kettlebellVideo40;
                            exerciseName7 = getResources().getString(R.string.kett_43);
                            exerciseDesc7 = getResources().getString(R.string.kett_43);
                            exerciseGif7 = ExerciseImages.kettlebellImage43;
                            exerciseVideo7 = StringConstants.kettlebellVideo43;
                            exerciseName8 = getResources().getString(R.string.kett_44);
                            exerciseDesc8 = getResources().getString(R.string.kett_44);
                            exerciseGif8 = ExerciseImages.kettlebellImage44;
                            exerciseVideo8 = StringConstants.kettlebellVideo44;
                            exerciseName9 = getResources().getString(R.string.kett_45);
                            exerciseDesc9 = getResources().getString(R.string.kett_45);
                            exerciseGif9 = ExerciseImages.kettlebellImage45;
                            exerciseVideo9 = StringConstants.kettlebellVideo45;
                            exerciseName10 = getResources().getString(R.string.kett_47);
                            exerciseDesc10 = getResources().getString(R.string.kett_47);
                            exerciseGif10 = ExerciseImages.kettlebellImage47;
                            exerciseVideo10 = StringConstants.kettlebellVideo47;
                            exerciseName11 = getResources().getString(R.string.kett_26);
                            exerciseDesc11 = getResources().getString(R.string.kett_26);
                            exerciseGif11 = ExerciseImages.kettlebellImage26;
                            exerciseVideo11 = StringConstants.kettlebellVideo26;
                            exerciseName12 = getResources().getString(R.string.kett_27);
                            exerciseDesc12 = getResources().getString(R.string.kett_27);
                            exerciseGif12 = ExerciseImages.kettlebellImage27;
                            exerciseVideo12 = StringConstants.kettlebellVideo27;
                            exerciseName13 = getResources().getString(R.string.kett_28);
                            exerciseDesc13 = getResources().getString(R.string.kett_28);
                            exerciseGif13 = ExerciseImages.kettlebellImage28;
                            exerciseVideo13 = StringConstants.kettlebellVideo28;
                            exerciseName14 = getResources().getString(R.string.kett_29);
                            exerciseDesc14 = getResources().getString(R.string.kett_29);
                            exerciseGif14 = ExerciseImages.kettlebellImage29;
                            exerciseVideo14 = StringConstants.kettlebellVideo29;
                            exerciseName15 = getResources().getString(R.string.kett_30);
                            exerciseDesc15 = getResources().getString(R.string.kett_30);
                            exerciseGif15 = ExerciseImages.kettlebellImage30;
                            exerciseVideo15 = StringConstants.kettlebellVideo30;
                        } else {
                            if (equipment6[0]) {
                                // Branch for equip6. It fills the fifteen slots from the swiss
                                // string resources and the swissBall images and videos.
                                coachName = getResources().getString(R.string.swisBall);
                                exerciseName1 = getResources().getString(R.string.swiss_20);
                                exerciseDesc1 = getResources().getString(R.string.swiss_20);
                                exerciseGif1 = ExerciseImages.swissBallImage20;
                                exerciseVideo1 = StringConstants.swissBallVideo20;
                                exerciseName2 = getResources().getString(R.string.swiss_21);
                                exerciseDesc2 = getResources().getString(R.string.swiss_21);
                                exerciseGif2 = ExerciseImages.swissBallImage21;
                                exerciseVideo2 = StringConstants.swissBallVideo21;
                                exerciseName3 = getResources().getString(R.string.swiss_22);
                                exerciseDesc3 = getResources().getString(R.string.swiss_22);
                                exerciseGif3 = ExerciseImages.swissBallImage22;
                                exerciseVideo3 = StringConstants.swissBallVideo22;
                                exerciseName4 = getResources().getString(R.string.swiss_23);
                                exerciseDesc4 = getResources().getString(R.string.swiss_23);
                                exerciseGif4 = ExerciseImages.swissBallImage23;
                                exerciseVideo4 = StringConstants.swissBallVideo23;
                                exerciseName5 = getResources().getString(R.string.swiss_27);
                                exerciseDesc5 = getResources().getString(R.string.swiss_27);
                                exerciseGif5 = ExerciseImages.swissBallImage27;
                                exerciseVideo5 = StringConstants.swissBallVideo27;
                                exerciseName6 = getResources().getString(R.string.swiss_30);
                                exerciseDesc6 = getResources().getString(R.string.swiss_30);
                                exerciseGif6 = ExerciseImages.swissBallImage30;
                                exerciseVideo6 = StringConstants.swissBallVideo30;
                                exerciseName7 = getResources().getString(R.string.swiss_31);
                                exerciseDesc7 = getResources().getString(R.string.swiss_31);
                                exerciseGif7 = ExerciseImages.swissBallImage31;
                                exerciseVideo7 = StringConstants.swissBallVideo31;
                                exerciseName8 = getResources().getString(R.string.swiss_15);
                                exerciseDesc8 = getResources().getString(R.string.swiss_15);
                                exerciseGif8 = ExerciseImages.swissBallImage15;
                                exerciseVideo8 = StringConstants.swissBallVideo15;
                                exerciseName9 = getResources().getString(R.string.swiss_16);
                                exerciseDesc9 = getResources().getString(R.string.swiss_16);
                                exerciseGif9 = ExerciseImages.swissBallImage16;
                                exerciseVideo9 = StringConstants.swissBallVideo16;
                                exerciseName10 = getResources().getString(R.string.swiss_24);
                                exerciseDesc10 = getResources().getString(R.string.swiss_24);
                                exerciseGif10 = ExerciseImages.swissBallImage24;
                                exerciseVideo10 = StringConstants.swissBallVideo24;
                                exerciseName11 = getResources().getString(R.string.swiss_28);
                                exerciseDesc11 = getResources().getString(R.string.swiss_28);
                                exerciseGif11 = ExerciseImages.swissBallImage28;
                                exerciseVideo11 = StringConstants.swissBallVideo28;
                                exerciseName12 = getResources().getString(R.string.swiss_33);
                                exerciseDesc12 = getResources().getString(R.string.swiss_33);
                                exerciseGif12 = ExerciseImages.swissBallImage33;
                                exerciseVideo12 = StringConstants.swissBallVideo33;
                                exerciseName13 = getResources().getString(R.string.swiss_43);
                                exerciseDesc13 = getResources().getString(R.string.swiss_43);
                                exerciseGif13 = ExerciseImages.swissBallImage43;
                                exerciseVideo13 = StringConstants.swissBallVideo43;
                                exerciseName14 = getResources().getString(R.string.swiss_44);
                                exerciseDesc14 = getResources().getString(R.string.swiss_44);
                                exerciseGif14 = ExerciseImages.swissBallImage44;
                                exerciseVideo14 = StringConstants.swissBallVideo44;
                                exerciseName15 = getResources().getString(R.string.swiss_48);
                                exerciseDesc15 = getResources().getString(R.string.swiss_48);
                                exerciseGif15 = ExerciseImages.swissBallImage48;
                                exerciseVideo15 = StringConstants.swissBallVideo48;
                            } else {
                                // The labelled break leaves the whole block when none of the seven
                                // flags is true. In that case coachName and every exercise static
                                // keep the value from an earlier run, or null on the first run.
                                if (!equipment7[0]) break equipmentBlock;
                                // Branch for equip7, reached only after flags 1 to 6 were all
                                // false. It fills the fifteen slots from the bosu resources.
                                coachName = getResources().getString(R.string.bosu);
                                exerciseName1 = getResources().getString(R.string.bosu_29);
                                exerciseDesc1 = getResources().getString(R.string.bosu_29);
                                exerciseGif1 = ExerciseImages.bosuImage29;
                                exerciseVideo1 = StringConstants.bosuVideo29;
                                exerciseName2 = getResources().getString(R.string.bosu_30);
                                exerciseDesc2 = getResources().getString(R.string.bosu_30);
                                exerciseGif2 = ExerciseImages.bosuImage30;
                                exerciseVideo2 = StringConstants.bosuVideo30;
                                exerciseName3 = getResources().getString(R.string.bosu_31);
                                exerciseDesc3 = getResources().getString(R.string.bosu_31);
                                exerciseGif3 = ExerciseImages.bosuImage31;
                                exerciseVideo3 = StringConstants.bosuVideo31;
                                exerciseName4 = getResources().getString(R.string.bosu_66);
                                exerciseDesc4 = getResources().getString(R.string.bosu_66);
                                exerciseGif4 = ExerciseImages.bosuImage66;
                                exerciseVideo4 = StringConstants.bosuVideo66;
                                exerciseName5 = getResources().getString(R.string.bosu_07);
                                exerciseDesc5 = getResources().getString(R.string.bosu_07);
                                exerciseGif5 = ExerciseImages.bosuImage07;
                                exerciseVideo5 = StringConstants.bosuVideo07;
                                exerciseName6 = getResources().getString(R.string.bosu_12);
                                exerciseDesc6 = getResources().getString(R.string.bosu_12);
                                exerciseGif6 = ExerciseImages.bosuImage12;
                                exerciseVideo6 = StringConstants.bosuVideo12;
                                exerciseName7 = getResources().getString(R.string.bosu_22);
                                exerciseDesc7 = getResources().getString(R.string.bosu_22);
                                exerciseGif7 = ExerciseImages.bosuImage22;
                                exerciseVideo7 = StringConstants.bosuVideo22;
                                exerciseName8 = getResources().getString(R.string.bosu_25);
                                exerciseDesc8 = getResources().getString(R.string.bosu_25);
                                exerciseGif8 = ExerciseImages.bosuImage25;
                                exerciseVideo8 = StringConstants.bosuVideo25;
                                exerciseName9 = getResources().getString(R.string.bosu_26);
                                exerciseDesc9 = getResources().getString(R.string.bosu_26);
                                exerciseGif9 = ExerciseImages.bosuImage26;
                                exerciseVideo9 = StringConstants.bosuVideo26;
                                exerciseName10 = getResources().getString(R.string.bosu_28);
                                exerciseDesc10 = getResources().getString(R.string.bosu_28);
                                exerciseGif10 = ExerciseImages.bosuImage28;
                                exerciseVideo10 = StringConstants.bosuVideo28;
                                exerciseName11 = getResources().getString(R.string.bosu_03);
                                exerciseDesc11 = getResources().getString(R.string.bosu_03);
                                exerciseGif11 = ExerciseImages.bosuImage03;
                                exerciseVideo11 = StringConstants.bosuVideo03;
                                exerciseName12 = getResources().getString(R.string.bosu_29);
                                exerciseDesc12 = getResources().getString(R.string.bosu_29);
                                exerciseGif12 = ExerciseImages.bosuImage29;
                                exerciseVideo12 = StringConstants.bosuVideo29;
                                exerciseName13 = getResources().getString(R.string.bosu_30);
                                exerciseDesc13 = getResources().getString(R.string.bosu_30);
                                exerciseGif13 = ExerciseImages.bosuImage30;
                                exerciseVideo13 = StringConstants.bosuVideo30;
                                exerciseName14 = getResources().getString(R.string.bosu_31);
                                exerciseDesc14 = getResources().getString(R.string.bosu_31);
                                exerciseGif14 = ExerciseImages.bosuImage31;
                                exerciseVideo14 = StringConstants.bosuVideo31;
                                exerciseName15 = getResources().getString(R.string.bosu_33);
                                exerciseDesc15 = getResources().getString(R.string.bosu_33);
                                exerciseGif15 = ExerciseImages.bosuImage33;
                                exerciseVideo15 = StringConstants.bosuVideo33;
                            }
                        }
                    }
                }
            }
        }
        ((TextView) findViewById(R.id.text01)).setText(exerciseName1);
        ((TextView) findViewById(R.id.text02)).setText(exerciseName2);
        ((TextView) findViewById(R.id.text03)).setText(exerciseName3);
        ((TextView) findViewById(R.id.text04)).setText(exerciseName4);
        ((TextView) findViewById(R.id.text05)).setText(exerciseName5);
        ((TextView) findViewById(R.id.text06)).setText(exerciseName6);
        ((TextView) findViewById(R.id.text07)).setText(exerciseName7);
        ((TextView) findViewById(R.id.text08)).setText(exerciseName8);
        ((TextView) findViewById(R.id.text09)).setText(exerciseName9);
        ((TextView) findViewById(R.id.text10)).setText(exerciseName10);
        ((TextView) findViewById(R.id.text11)).setText(exerciseName11);
        ((TextView) findViewById(R.id.text12)).setText(exerciseName12);
        ((TextView) findViewById(R.id.text13)).setText(exerciseName13);
        ((TextView) findViewById(R.id.text14)).setText(exerciseName14);
        ((TextView) findViewById(R.id.text15)).setText(exerciseName15);
        // Glide loads each image asynchronously into its GifImageView. Because the requests are
        // bound to this activity's lifecycle, loads still pending are dropped when the activity is
        // destroyed.
        Glide.with(this).load(exerciseGif1).into((GifImageView) findViewById(R.id.gif01));
        Glide.with(this).load(exerciseGif2).into((GifImageView) findViewById(R.id.gif02));
        Glide.with(this).load(exerciseGif3).into((GifImageView) findViewById(R.id.gif03));
        Glide.with(this).load(exerciseGif4).into((GifImageView) findViewById(R.id.gif04));
        Glide.with(this).load(exerciseGif5).into((GifImageView) findViewById(R.id.gif05));
        Glide.with(this).load(exerciseGif6).into((GifImageView) findViewById(R.id.gif06));
        Glide.with(this).load(exerciseGif7).into((GifImageView) findViewById(R.id.gif07));
        Glide.with(this).load(exerciseGif8).into((GifImageView) findViewById(R.id.gif08));
        Glide.with(this).load(exerciseGif9).into((GifImageView) findViewById(R.id.gif09));
        Glide.with(this).load(exerciseGif10).into((GifImageView) findViewById(R.id.gif10));
        Glide.with(this).load(exerciseGif11).into((GifImageView) findViewById(R.id.gif11));
        Glide.with(this).load(exerciseGif12).into((GifImageView) findViewById(R.id.gif12));
        Glide.with(this).load(exerciseGif13).into((GifImageView) findViewById(R.id.gif13));
        Glide.with(this).load(exerciseGif14).into((GifImageView) findViewById(R.id.gif14));
        // The last image load. The fifteen rep labels that follow all show the same repsCount,
        // since the count does not vary by exercise.
        Glide.with(this).load(exerciseGif15).into((GifImageView) findViewById(R.id.gif15));
        ((TextView) findViewById(R.id.reps01)).setText(repsCount);
        ((TextView) findViewById(R.id.reps02)).setText(repsCount);
        ((TextView) findViewById(R.id.reps03)).setText(repsCount);
        ((TextView) findViewById(R.id.reps04)).setText(repsCount);
        ((TextView) findViewById(R.id.reps05)).setText(repsCount);
        ((TextView) findViewById(R.id.reps06)).setText(repsCount);
        ((TextView) findViewById(R.id.reps07)).setText(repsCount);
        ((TextView) findViewById(R.id.reps08)).setText(repsCount);
        ((TextView) findViewById(R.id.reps09)).setText(repsCount);
        ((TextView) findViewById(R.id.reps10)).setText(repsCount);
        ((TextView) findViewById(R.id.reps11)).setText(repsCount);
        ((TextView) findViewById(R.id.reps12)).setText(repsCount);
        ((TextView) findViewById(R.id.reps13)).setText(repsCount);
        ((TextView) findViewById(R.id.reps14)).setText(repsCount);
        ((TextView) findViewById(R.id.reps15)).setText(repsCount);
        // The row layouts are looked up into locals only to attach click listeners. They are not
        // kept as fields.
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
        // Every row opens DetailActCls with four extras: titulo, desc, gif and video. The statics
        // are read when the row is tapped, not when the listener is created.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act01EfReps.exerciseName1);
                intent.putExtra("desc", Act01EfReps.exerciseDesc1);
                intent.putExtra("gif", Act01EfReps.exerciseGif1);
                intent.putExtra("video", Act01EfReps.exerciseVideo1);
                // startActivity keeps this screen on the back stack, so returning from the detail
                // screen comes back here with the check marks intact.
                Act01EfReps.this.startActivity(intent);
            }
        });
        // Row 2 follows the same pattern as row 1. Only the slot number of the statics differs,
        // and that number must match the layout id.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act01EfReps.exerciseName2);
                intent.putExtra("desc", Act01EfReps.exerciseDesc2);
                intent.putExtra("gif", Act01EfReps.exerciseGif2);
                intent.putExtra("video", Act01EfReps.exerciseVideo2);
                Act01EfReps.this.startActivity(intent);
            }
        });
        // Row 3 sends the slot 3 statics.
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act01EfReps.exerciseName3);
                intent.putExtra("desc", Act01EfReps.exerciseDesc3);
                intent.putExtra("gif", Act01EfReps.exerciseGif3);
                intent.putExtra("video", Act01EfReps.exerciseVideo3);
                Act01EfReps.this.startActivity(intent);
            }
        });
        // Row 4 sends the slot 4 statics.
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act01EfReps.exerciseName4);
                intent.putExtra("desc", Act01EfReps.exerciseDesc4);
                intent.putExtra("gif", Act01EfReps.exerciseGif4);
                intent.putExtra("video", Act01EfReps.exerciseVideo4);
                Act01EfReps.this.startActivity(intent);
            }
        });
        // Row 5 sends the slot 5 statics.
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act01EfReps.exerciseName5);
                intent.putExtra("desc", Act01EfReps.exerciseDesc5);
                intent.putExtra("gif", Act01EfReps.exerciseGif5);
                intent.putExtra("video", Act01EfReps.exerciseVideo5);
                Act01EfReps.this.startActivity(intent);
            }
        });
        // Row 6 sends the slot 6 statics.
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act01EfReps.exerciseName6);
                intent.putExtra("desc", Act01EfReps.exerciseDesc6);
                intent.putExtra("gif", Act01EfReps.exerciseGif6);
                intent.putExtra("video", Act01EfReps.exerciseVideo6);
                Act01EfReps.this.startActivity(intent);
            }
        });
        // Row 7 sends the slot 7 statics.
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act01EfReps.exerciseName7);
                intent.putExtra("desc", Act01EfReps.exerciseDesc7);
                intent.putExtra("gif", Act01EfReps.exerciseGif7);
                intent.putExtra("video", Act01EfReps.exerciseVideo7);
                Act01EfReps.this.startActivity(intent);
            }
        });
        // Row 8 sends the slot 8 statics.
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act01EfReps.exerciseName8);
                intent.putExtra("desc", Act01EfReps.exerciseDesc8);
                intent.putExtra("gif", Act01EfReps.exerciseGif8);
                intent.putExtra("video", Act01EfReps.exerciseVideo8);
                Act01EfReps.this.startActivity(intent);
            }
        });
        // Row 9 sends the slot 9 statics.
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act01EfReps.exerciseName9);
                intent.putExtra("desc", Act01EfReps.exerciseDesc9);
                intent.putExtra("gif", Act01EfReps.exerciseGif9);
                intent.putExtra("video", Act01EfReps.exerciseVideo9);
                Act01EfReps.this.startActivity(intent);
            }
        });
        // Row 10 sends the slot 10 statics.
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act01EfReps.exerciseName10);
                intent.putExtra("desc", Act01EfReps.exerciseDesc10);
                intent.putExtra("gif", Act01EfReps.exerciseGif10);
                intent.putExtra("video", Act01EfReps.exerciseVideo10);
                Act01EfReps.this.startActivity(intent);
            }
        });
        // Row 11 sends the slot 11 statics.
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act01EfReps.exerciseName11);
                intent.putExtra("desc", Act01EfReps.exerciseDesc11);
                intent.putExtra("gif", Act01EfReps.exerciseGif11);
                intent.putExtra("video", Act01EfReps.exerciseVideo11);
                Act01EfReps.this.startActivity(intent);
            }
        });
        // Row 12 sends the slot 12 statics.
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act01EfReps.exerciseName12);
                intent.putExtra("desc", Act01EfReps.exerciseDesc12);
                intent.putExtra("gif", Act01EfReps.exerciseGif12);
                intent.putExtra("video", Act01EfReps.exerciseVideo12);
                Act01EfReps.this.startActivity(intent);
            }
        });
        // Row 13 sends the slot 13 statics.
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act01EfReps.exerciseName13);
                intent.putExtra("desc", Act01EfReps.exerciseDesc13);
                intent.putExtra("gif", Act01EfReps.exerciseGif13);
                intent.putExtra("video", Act01EfReps.exerciseVideo13);
                Act01EfReps.this.startActivity(intent);
            }
        });
        // Row 14 sends the slot 14 statics.
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act01EfReps.exerciseName14);
                intent.putExtra("desc", Act01EfReps.exerciseDesc14);
                intent.putExtra("gif", Act01EfReps.exerciseGif14);
                intent.putExtra("video", Act01EfReps.exerciseVideo14);
                Act01EfReps.this.startActivity(intent);
            }
        });
        // Row 15 sends the slot 15 statics. It is the last row listener before the header buttons.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", Act01EfReps.exerciseName15);
                intent.putExtra("desc", Act01EfReps.exerciseDesc15);
                intent.putExtra("gif", Act01EfReps.exerciseGif15);
                intent.putExtra("video", Act01EfReps.exerciseVideo15);
                Act01EfReps.this.startActivity(intent);
            }
        });
        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed, so closing finishes this screen and opens
                // MainActivity, exactly like the back key.
                Act01EfReps.this.onBackPressed();
            }
        });
        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a MenuDialog with this activity as its context. The instance is not kept.
                new MenuDialog(Act01EfReps.this);
            }
        });
        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the routine summary dialog, which reads the statics set earlier in this
                // method.
                new InfoDialog(Act01EfReps.this);
            }
        });
        // Passes the launch intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
        // The check boxes are looked up last, and all fifteen are assigned before any listener is
        // set, because each listener reads every box through checkAllChecked.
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
        // Each listener ignores the checked value it receives and re-examines all fifteen boxes.
        // The order in which boxes are ticked therefore does not matter, and unchecking a box
        // never opens the dialog.
        this.checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                Act01EfReps.this.checkAllChecked();
            }
        });
        // Box 2 uses the same listener body as box 1, so every box reacts identically to a change.
        this.checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                Act01EfReps.this.checkAllChecked();
            }
        });
        this.checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                Act01EfReps.this.checkAllChecked();
            }
        });
        // Box 4 follows the same pattern.
        this.checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                Act01EfReps.this.checkAllChecked();
            }
        });
        this.checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                Act01EfReps.this.checkAllChecked();
            }
        });
        // Box 6 follows the same pattern.
        this.checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                Act01EfReps.this.checkAllChecked();
            }
        });
        this.checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                Act01EfReps.this.checkAllChecked();
            }
        });
        // Box 8 follows the same pattern.
        this.checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                Act01EfReps.this.checkAllChecked();
            }
        });
        this.checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                Act01EfReps.this.checkAllChecked();
            }
        });
        // Box 10 follows the same pattern.
        this.checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                Act01EfReps.this.checkAllChecked();
            }
        });
        this.checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                Act01EfReps.this.checkAllChecked();
            }
        });
        // Box 12 follows the same pattern.
        this.checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                Act01EfReps.this.checkAllChecked();
            }
        });
        this.checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                Act01EfReps.this.checkAllChecked();
            }
        });
        // Box 14 follows the same pattern.
        this.checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                Act01EfReps.this.checkAllChecked();
            }
        });
        // This is the last listener set. Once it is registered, a change to any box can open the
        // completion dialog.
        this.checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                Act01EfReps.this.checkAllChecked();
            }
        });
    }
}
