/*
 * Shows a fifteen-exercise swiss ball workout in portrait and lets the user tick off each
 * exercise. onCreate reads duration and level flags from the "Workout" preferences to choose the
 * description, coach text, time and rest strings. It stores those, plus each row's title,
 * description, image and video values, in static fields and then fills the layout from them.
 * Tapping a row opens DetailActCls with that row's values, and ticking all fifteen circle
 * checkboxes opens CompletionDialog with confetti. A banner ad is shown unless a subscription flag
 * is set, and its AdView follows the activity's pause, resume and destroy calls.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent04;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;

public class Act04FullReps extends AppCompatActivity {
    /**
     * Holds the "Workout" preferences opened in onCreate; the subscription flags come from a
     * different file through getPrefs, so the two sets of keys never share storage.
     */
    SharedPreferences prefs;
    /**
     * Stays null until the runnable posted in onCreate calls loadBannerAd, which is why every
     * lifecycle method below checks it before use.
     */
    private com.google.android.gms.ads.AdView adView;
    /**
     * Assigned in onCreate before the post; getAdSize reads its measured width, which is only
     * non-zero once the layout pass has run.
     */
    private FrameLayout adContainer;
    /**
     * These are static, so every instance of this activity shares them and other classes can read
     * them. Each onCreate overwrites them, and the row listeners and dialogs read them at the
     * moment they run rather than when they are created.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5,
            exerciseTitle6,exerciseTitle7,exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11,
            exerciseTitle12,exerciseTitle13,exerciseTitle14,exerciseTitle15, exerciseTime, restTime;

    /**
     * Each description travels to the detail screen as the "desc" extra of its row's click.
     */
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5,
            exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11,
            exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;

    /**
     * Image references that Glide loads into the fifteen GifImageViews and that are also sent as
     * the "gif" extra.
     */
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5,
            exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11,
            exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;

    /**
     * Video values are not shown on this screen; they only leave it as the "video" extra when a
     * row is tapped.
     */
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5,
            exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11,
            exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;

    /**
     * Resource ids, not text. workoutDescRes and coachTextRes are set only when one of the
     * duration flags and level flags match. Because the fields are static, a miss keeps whatever
     * an earlier onCreate stored.
     */
    public static int imageRes, workoutTitleRes, workoutDescRes, coachTextRes;
    /**
     * Assigned near the end of onCreate. resetCheckBoxes and checkAllChecked dereference all
     * fifteen, so they can only run once onCreate has passed that point.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5,
            checkBox6, checkBox7, checkBox8, checkBox9, checkBox10, checkBox11,
            checkBox12, checkBox13, checkBox14, checkBox15;
    /**
     * Null until CompletionDialog finds the confetti view inside its own layout; showConfetti
     * relies on that assignment having happened first.
     */
    KonfettiView confettiView = null;
    /**
     * Built from the app logo inside CompletionDialog and used as an extra particle shape by both
     * confetti parties.
     */
    nl.dionsegijn.konfetti.core.models.Shape.DrawableShape confettiDrawable = null;

    /**
     * Converts the banner width from pixels to dp for the adaptive size. It prefers the
     * container's measured width and falls back to the full display width while the container is
     * still unmeasured.
     */
    @SuppressWarnings("deprecation")
    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width to use for the ad width
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Fills outMetrics with the default display's metrics, which supply both the fallback
        // width and the density used for the conversion.
        display.getMetrics(outMetrics);
        float widthPixels = adContainer.getWidth();

        // getWidth returns 0 before layout, so an unmeasured container gets the screen width
        // instead of a zero-wide banner.
        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }
        float density = outMetrics.density;
        // The cast truncates. For example, 1080 pixels at density 2.75 gives 392.7, which becomes
        // 392 dp.
        int widthDp = (int) (widthPixels / density);
        // Returns an anchored adaptive banner size for the current orientation at that width; the
        // SDK picks the height to match.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, widthDp);
    }

    /**
     * Subscription flags live in this private preferences file, separate from the "Workout" file
     * used for duration and level.
     */
    private SharedPreferences getPrefs() {
        return this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Creates a new AdView on every call, sets its unit id and attaches it to adContainer. It then
     * sizes the view and starts an ad request.
     */
    private void loadBannerAd() {
        adView = new com.google.android.gms.ads.AdView(Act04FullReps.this);
        String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        adView.setAdUnitId(adUnitId);
        // Clearing the container first means a repeated call replaces the previous banner instead
        // of stacking a second AdView beside it.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size has to be set before loadAd, and it is computed here, inside the posted
        // runnable, so the container width is already measured.
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        adView.setAdSize(adSize);// Set the adaptive ad size on the ad view.

        // A default request; the test-device configuration set earlier in onCreate applies to it
        // as well.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /**
     * Unticks all fifteen boxes so the all-checked test starts again from nothing; the completion
     * dialog's "do it again" button calls it.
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
     * Returns the stored boolean from the subscription preferences file, or false when the key has
     * never been written.
     */
    public boolean getPrefFlag(String name) {
        return getPrefs().getBoolean(name, false);
    }
    /**
     * Same file, same lookup and same false default as getPrefFlag; onCreate uses it for the
     * active-subscription key.
     */
    public boolean getPrefFlagAlt(String name) {
        return getPrefs().getBoolean(name, false);
    }

    /**
     * Emits 100 particles per second for 5 seconds, 500 in total. Spread 360 covers every
     * direction whatever the angle, speeds fall between 0 and 15, and particles start anywhere
     * along the relative span (0,0) to (1,0). It requires confettiView and confettiDrawable, which
     * CompletionDialog assigns before calling it.
     */
    public void showConfetti() {
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // Particle shapes are squares, circles and the logo drawable; the four colors are fixed
        // packed RGB integers.
        nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new nl.dionsegijn.konfetti.core.models.Shape[]{nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, confettiDrawable}))
                .colors(Arrays.asList(
                        Integer.valueOf(16572810),
                        Integer.valueOf(16740973),
                        Integer.valueOf(16003181),
                        Integer.valueOf(11832815)))
                .setSpeedBetween(0.0f, 15.0f)
                .position(new nl.dionsegijn.konfetti.core.Position.Relative(0.0, 0.0).between(new nl.dionsegijn.konfetti.core.Position.Relative(1.0, 0.0)))
                .build();

        // Starts the burst on the confetti view that sits inside the completion dialog, not on the
        // activity layout.
        confettiView.start(party);
    }

    /**
     * Every checkbox listener calls this on each change, and it opens a dialog only when all
     * fifteen are checked at once. Each time the last box becomes checked a new CompletionDialog
     * appears. For example, with fourteen ticked, unticking and reticking any one box shows it
     * again, and so does ticking all fifteen after "do it again" clears them.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() &&
                checkBox2.isChecked() &&
                checkBox3.isChecked() &&
                checkBox4.isChecked() &&
                checkBox5.isChecked() &&
                checkBox6.isChecked() &&
                checkBox7.isChecked() &&
                checkBox8.isChecked() &&
                checkBox9.isChecked() &&
                checkBox10.isChecked() &&
                checkBox11.isChecked() &&
                checkBox12.isChecked() &&
                checkBox13.isChecked() &&
                checkBox14.isChecked() &&
                checkBox15.isChecked()) {

            // Lógica para cuando todos los CheckBox están marcados
            new CompletionDialog(Act04FullReps.this);
        }
    }

    /**
     * All work happens in the constructor, so creating an instance builds and shows the dialog. It
     * is an inner class so its buttons can call resetCheckBoxes and write the enclosing activity's
     * confetti fields.
     */
    public class CompletionDialog {
        CompletionDialog(final Context mcontext) {
            final Dialog dialog = new Dialog(mcontext);
            // No title bar, and setCancelable(true) lets the back key close the dialog.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the dialog_final layout's own shape and
            // corners show instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // Full screen width and only as tall as its content; together with bottom gravity
            // below, this makes the dialog sit as a sheet along the bottom edge.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The window animation style is set before show so it applies to both the enter and
            // exit of the dialog.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView texTitle = dialog.findViewById(R.id.tTittle);
            TextView Total_Sets = dialog.findViewById(R.id.tDesc);
            ImageView mTrofeo = dialog.findViewById(R.id.trofeo);
            Button mButtonSalir = dialog.findViewById(R.id.buttonSalir);
            Button mButtonStretching = dialog.findViewById(R.id.buttonStretching);
            Button mDoItAgain = dialog.findViewById(R.id.DoItAgain);
            ImageButton mButtonShare = dialog.findViewById(R.id.buttonShare);

            // Title and description come from the static resource ids chosen in onCreate, so this
            // dialog shows the same workout name and duration text as the main screen.
            texTitle.setText(workoutTitleRes);
            Total_Sets.setText(workoutDescRes);
            // Runs the breath animation on the trophy image as soon as the dialog is built.
            Animation myAnim = AnimationUtils.loadAnimation(mcontext, R.anim.breath);
            mTrofeo.startAnimation(myAnim);

            // Only dismisses; the checkboxes stay ticked.
            mButtonSalir.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Starts the cool-down screen from the dialog's context; this listener does not
            // dismiss the dialog itself.
            mButtonStretching.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(mcontext, CoolDownAct.class);
                    mcontext.startActivity(intent);
                }
            });

            // Clears the boxes before dismissing, so the screen underneath is already unticked
            // when the dialog closes.
            mDoItAgain.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            // Sends the url_App string as plain text through ACTION_SEND. It is wrapped in a
            // chooser titled "Share with", so the user picks the target app on every share.
            mButtonShare.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    final String url_App = mcontext.getResources().getString(R.string.url_App);
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, url_App);
                    sendIntent.setType("text/plain");
                    Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                    mcontext.startActivity(shareIntent);
                }
            });

            // Initialize Konfetti
            Drawable logoDrawable = ContextCompat.getDrawable(mcontext, R.drawable.logo);
            // The logo becomes a confetti shape here; this must happen before showConfetti below,
            // which includes confettiDrawable in its shape list.
            confettiDrawable = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(logoDrawable, true);
            // Assigns the activity-level confettiView from this dialog's layout, which
            // showConfetti then starts its burst on.
            confettiView = dialog.findViewById(R.id.konfettiView);

            // A second, smaller party: 50 per second for 5 seconds is 250 particles, each living
            // 2000 ms, at speeds from 1 to 5. They leave in a 90-degree cone centred on angle 270
            // from the relative span (0,0)-(1,0), and use rectangles plus the logo shape.
            nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5.0f)
                    .timeToLive(2000L)
                    .shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // This party runs only when the confetti view is tapped, and each tap starts another
            // 5-second emission.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // The automatic burst uses showConfetti's settings rather than the local party; both
            // depend on the two fields assigned above.
            showConfetti();
            dialog.show();
        }
    }

    /**
     * Shows the workout summary in the same bottom-sheet style as the completion dialog, reading
     * only the static fields set in onCreate. The time row is labelled with hint_reps, and the
     * coach image is the reps icon.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            final TextView textTittle = dialog
                    .findViewById(R.id.textRutina);
            final TextView textdesc = dialog
                    .findViewById(R.id.textDesc);
            final TextView textTimeEx = dialog
                    .findViewById(R.id.textTimeEx);
            final TextView textTimeRest = dialog
                    .findViewById(R.id.textTimeRest);
            final TextView textCoach = dialog
                    .findViewById(R.id.textCoach);
            final TextView tittle_time_reps = dialog
                    .findViewById(R.id.tittle_time_reps);
            final ImageView ImgCoach = dialog
                    .findViewById(R.id.ImgCoach);

            // The Res fields are ints and go through setText(int) as resource lookups, while
            // exerciseTime and restTime are plain strings passed as text.
            textTittle.setText(workoutTitleRes);
            textdesc.setText(workoutDescRes);
            textTimeEx.setText(exerciseTime);
            textTimeRest.setText(restTime);
            textCoach.setText(coachTextRes);
            tittle_time_reps.setText(R.string.hint_reps);
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);

            // The OK button only dismisses; nothing on this screen changes.
            final Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }
    /**
     * Finishes this screen and then starts MainActivity with a plain intent; the close button at
     * the top routes through here too.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent intent = new Intent(Act04FullReps.this, MainActivity.class);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup order matters: ads and visibility first, then the preference-driven values, then
        // the views filled from them, and finally the checkboxes and their listeners.
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        //ADMOB
        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so nothing here waits for initialization; the banner
        // load is triggered separately through adContainer.post.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}});
        //Remove sample test devices after initial testing process
        List<String> testDeviceIds =
                Arrays.asList("ABCDEF012345");
        // Registers the listed test device ids for all later ad requests, including the one built
        // in loadBannerAd.
        com.google.android.gms.ads.RequestConfiguration configuration =
                new com.google.android.gms.ads.RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        //Banner Ad
        adContainer = findViewById(R.id.ad_view_container);
        //Visible Banner
        boolean isPro1 = getPrefFlag(SubsActivity.PREF_SUB_MONTHLY);
        boolean isPro2 = getPrefFlag(SubsActivity.PREF_SUB_YEARLY);
        boolean isPro3 = getPrefFlag(SubsActivity.PREF_SUB_LIFETIME);
        boolean isPro4 = getPrefFlagAlt(SubsActivity.PREF_SUB_ACTIVE);
        // Any one of the four subscription flags hides the banner container with GONE, which
        // removes its space from the layout; with none set, it stays visible.
        if (isPro1 || isPro2 || isPro3 || isPro4) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Deferring loadBannerAd to the container's message queue lets layout finish first, so
        // getAdSize sees a real width. The post happens whether the container is visible or gone.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
        //prefs - El nombre tiene que ser el mismo en todos los archivos
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Every flag defaults to false when missing. Duration is checked with 15 before 20 before
        // 25, so if several are set the shortest wins. Within each duration, level1 beats level2,
        // which beats level3.
        boolean is15min = prefs.getBoolean("15min", false);
        boolean is20min = prefs.getBoolean("20min", false);
        boolean is25min = prefs.getBoolean("25min", false);
        boolean levelone = prefs.getBoolean("level1", false);
        boolean leveltwo = prefs.getBoolean("level2", false);
        boolean levelthree = prefs.getBoolean("level3", false);

        // For 15 minutes the branch first asks whether level1 is unset. Level1 gives "10"/"40",
        // and otherwise level2 gives "15"/"35" and level3 gives "20"/"30".
        if (is15min) {
            workoutDescRes = R.string.Desc_PorMusculo_15;
            if (levelone == false) {
                if (leveltwo) {
                    coachTextRes = R.string.levelMedio;
                    exerciseTime = "15";
                    restTime = "35";
                } else if (levelthree) {
                    coachTextRes = R.string.levelDificil;
                    exerciseTime = "20";
                    restTime = "30";
                }
            } else {
                coachTextRes = R.string.levelFacil;
                exerciseTime = "10";
                restTime = "40";
            }
        } else if (is20min) {
            workoutDescRes = R.string.Desc_PorMusculo_20;
            if (levelone) {
                coachTextRes = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "50";
            } else if (leveltwo) {
                coachTextRes = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "45";
            } else if (levelthree) {
                coachTextRes = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "40";
            }
        } else if (is25min) {
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if (levelone) {
                coachTextRes = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "65";
            } else if (leveltwo) {
                coachTextRes = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "60";
            } else if (levelthree) {
                coachTextRes = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "55";
            }
        }
        // Image and title are fixed for this screen and do not depend on any preference flag.
        imageRes = R.drawable.swiss_01;
        workoutTitleRes = R.string.swisBall;

        // Asigna los valores a los elementos gráficos
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        TextView textTittle = findViewById(R.id.titulo);
        textTittle.setText(workoutTitleRes);

        TextView textdesc = findViewById(R.id.desc);
        textdesc.setText(workoutDescRes);

        TextView textCoach = findViewById(R.id.level);
        textCoach.setText(coachTextRes);
        // The order of these groups sets the on-screen order of the rows. Row 1 uses swiss_11 and
        // row 2 swiss_10, so the rows do not follow the resource numbering.
        exerciseTitle1 = getResources().getString(R.string.swiss_11);
        exerciseDesc1 = getResources().getString(R.string.swiss_11);
        // Image and video values come from the shared constant holders ExerciseImages and
        // StringConstants, indexed by the same suffix as the string resource.
        exerciseGif1 = ExerciseImages.swissBallImage11;
        exerciseVideo1 = StringConstants.swissBallVideo11;
        exerciseTitle2 = getResources().getString(R.string.swiss_10);
        exerciseDesc2 = getResources().getString(R.string.swiss_10);
        exerciseGif2 = ExerciseImages.swissBallImage10;
        exerciseVideo2 = StringConstants.swissBallVideo10;
        exerciseTitle3 = getResources().getString(R.string.swiss_06);
        exerciseDesc3 = getResources().getString(R.string.swiss_06);
        exerciseGif3 = ExerciseImages.swissBallImage06;
        exerciseVideo3 = StringConstants.swissBallVideo06;
        exerciseTitle4 = getResources().getString(R.string.swiss_03);
        exerciseDesc4 = getResources().getString(R.string.swiss_03);
        exerciseGif4 = ExerciseImages.swissBallImage03;
        exerciseVideo4 = StringConstants.swissBallVideo03;
        exerciseTitle5 = getResources().getString(R.string.swiss_04);
        exerciseDesc5 = getResources().getString(R.string.swiss_04);
        exerciseGif5 = ExerciseImages.swissBallImage04;
        exerciseVideo5 = StringConstants.swissBallVideo04;
        exerciseTitle6 = getResources().getString(R.string.swiss_02);
        exerciseDesc6 = getResources().getString(R.string.swiss_02);
        exerciseGif6 = ExerciseImages.swissBallImage02;
        exerciseVideo6 = StringConstants.swissBallVideo02;
        exerciseTitle7 = getResources().getString(R.string.swiss_31);
        exerciseDesc7 = getResources().getString(R.string.swiss_31);
        exerciseGif7 = ExerciseImages.swissBallImage31;
        exerciseVideo7 = StringConstants.swissBallVideo31;
        exerciseTitle8 = getResources().getString(R.string.swiss_15);
        exerciseDesc8 = getResources().getString(R.string.swiss_15);
        exerciseGif8 = ExerciseImages.swissBallImage15;
        exerciseVideo8 = StringConstants.swissBallVideo15;
        exerciseTitle9 = getResources().getString(R.string.swiss_13);
        exerciseDesc9 = getResources().getString(R.string.swiss_13);
        exerciseGif9 = ExerciseImages.swissBallImage13;
        exerciseVideo9 = StringConstants.swissBallVideo13;
        exerciseTitle10 = getResources().getString(R.string.swiss_45);
        exerciseDesc10 = getResources().getString(R.string.swiss_45);
        exerciseGif10 = ExerciseImages.swissBallImage45;
        exerciseVideo10 = StringConstants.swissBallVideo45;
        exerciseTitle11 = getResources().getString(R.string.swiss_20);
        exerciseDesc11 = getResources().getString(R.string.swiss_20);
        exerciseGif11 = ExerciseImages.swissBallImage20;
        exerciseVideo11 = StringConstants.swissBallVideo20;
        exerciseTitle12 = getResources().getString(R.string.swiss_34);
        exerciseDesc12 = getResources().getString(R.string.swiss_34);
        exerciseGif12 = ExerciseImages.swissBallImage34;
        exerciseVideo12 = StringConstants.swissBallVideo34;
        exerciseTitle13 = getResources().getString(R.string.swiss_01);
        exerciseDesc13 = getResources().getString(R.string.swiss_01);
        exerciseGif13 = ExerciseImages.swissBallImage01;
        exerciseVideo13 = StringConstants.swissBallVideo01;
        exerciseTitle14 = getResources().getString(R.string.swiss_51);
        exerciseDesc14 = getResources().getString(R.string.swiss_51);
        exerciseGif14 = ExerciseImages.swissBallImage51;
        exerciseVideo14 = StringConstants.swissBallVideo51;
        exerciseTitle15 = getResources().getString(R.string.swiss_30);
        exerciseDesc15 = getResources().getString(R.string.swiss_30);
        exerciseGif15 = ExerciseImages.swissBallImage30;
        exerciseVideo15 = StringConstants.swissBallVideo30;

        // Row titles are written once here; text01 through text15 match exercises 1 through 15 in
        // the order assigned above.
        TextView textTitle01 = findViewById(R.id.text01);
        textTitle01.setText(exerciseTitle1);
        TextView textTitle02 = findViewById(R.id.text02);
        textTitle02.setText(exerciseTitle2);
        TextView textTitle03 = findViewById(R.id.text03);
        textTitle03.setText(exerciseTitle3);
        TextView textTitle04 = findViewById(R.id.text04);
        textTitle04.setText(exerciseTitle4);
        TextView textTitle05 = findViewById(R.id.text05);
        textTitle05.setText(exerciseTitle5);
        TextView textTitle06 = findViewById(R.id.text06);
        textTitle06.setText(exerciseTitle6);
        TextView textTitle07 = findViewById(R.id.text07);
        textTitle07.setText(exerciseTitle7);
        TextView textTitle08 = findViewById(R.id.text08);
        textTitle08.setText(exerciseTitle8);
        TextView textTitle09 = findViewById(R.id.text09);
        textTitle09.setText(exerciseTitle9);
        TextView textTitle10 = findViewById(R.id.text10);
        textTitle10.setText(exerciseTitle10);
        TextView textTitle11 = findViewById(R.id.text11);
        textTitle11.setText(exerciseTitle11);
        TextView textTitle12 = findViewById(R.id.text12);
        textTitle12.setText(exerciseTitle12);
        TextView textTitle13 = findViewById(R.id.text13);
        textTitle13.setText(exerciseTitle13);
        TextView textTitle14 = findViewById(R.id.text14);
        textTitle14.setText(exerciseTitle14);
        TextView textTitle15 = findViewById(R.id.text15);
        textTitle15.setText(exerciseTitle15);

        // Glide.with(this activity) ties each load to this activity's lifecycle, so the loads stop
        // when the activity is destroyed.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(Act04FullReps.this).load(exerciseGif1).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(Act04FullReps.this).load(exerciseGif2).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(Act04FullReps.this).load(exerciseGif3).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(Act04FullReps.this).load(exerciseGif4).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(Act04FullReps.this).load(exerciseGif5).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(Act04FullReps.this).load(exerciseGif6).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(Act04FullReps.this).load(exerciseGif7).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(Act04FullReps.this).load(exerciseGif8).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(Act04FullReps.this).load(exerciseGif9).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(Act04FullReps.this).load(exerciseGif10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(Act04FullReps.this).load(exerciseGif11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(Act04FullReps.this).load(exerciseGif12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(Act04FullReps.this).load(exerciseGif13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(Act04FullReps.this).load(exerciseGif14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(Act04FullReps.this).load(exerciseGif15).into(gif15);

        // Every reps label receives the same exerciseTime string. For example, with the 20-minute
        // and level2 flags all fifteen rows show "20".
        TextView reps01 = findViewById(R.id.reps01);
        reps01.setText(exerciseTime);
        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(exerciseTime);
        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(exerciseTime);
        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(exerciseTime);
        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(exerciseTime);
        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(exerciseTime);
        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(exerciseTime);
        TextView reps08 = findViewById(R.id.reps08);
        reps08.setText(exerciseTime);
        TextView reps09 = findViewById(R.id.reps09);
        reps09.setText(exerciseTime);
        TextView reps10 = findViewById(R.id.reps10);
        reps10.setText(exerciseTime);
        TextView reps11 = findViewById(R.id.reps11);
        reps11.setText(exerciseTime);
        TextView reps12 = findViewById(R.id.reps12);
        reps12.setText(exerciseTime);
        TextView reps13 = findViewById(R.id.reps13);
        reps13.setText(exerciseTime);
        TextView reps14 = findViewById(R.id.reps14);
        reps14.setText(exerciseTime);
        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(exerciseTime);

        // Each whole row layout is the tap target for opening that exercise's detail screen.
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

        // The listener reads the static fields at tap time and sends them as the "titulo", "desc",
        // "gif" and "video" extras to DetailActCls. The fourteen listeners below follow the same
        // pattern, each with its own row's fields.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String titulo = exerciseTitle1;
                String desc = exerciseDesc1;
                String gif = exerciseGif1;
                String video = exerciseVideo1;

                Intent intent = new Intent(Act04FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);

                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String titulo = exerciseTitle2;
                String desc = exerciseDesc2;
                String gif = exerciseGif2;
                String video = exerciseVideo2;

                Intent intent = new Intent(Act04FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);

                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String titulo = exerciseTitle3;
                String desc = exerciseDesc3;
                String gif = exerciseGif3;
                String video = exerciseVideo3;

                Intent intent = new Intent(Act04FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);

                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String titulo = exerciseTitle4;
                String desc = exerciseDesc4;
                String gif = exerciseGif4;
                String video = exerciseVideo4;

                Intent intent = new Intent(Act04FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);

                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String titulo = exerciseTitle5;
                String desc = exerciseDesc5;
                String gif = exerciseGif5;
                String video = exerciseVideo5;

                Intent intent = new Intent(Act04FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);

                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String titulo = exerciseTitle6;
                String desc = exerciseDesc6;
                String gif = exerciseGif6;
                String video = exerciseVideo6;

                Intent intent = new Intent(Act04FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);

                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String titulo = exerciseTitle7;
                String desc = exerciseDesc7;
                String gif = exerciseGif7;
                String video = exerciseVideo7;

                Intent intent = new Intent(Act04FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);

                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String titulo = exerciseTitle8;
                String desc = exerciseDesc8;
                String gif = exerciseGif8;
                String video = exerciseVideo8;

                Intent intent = new Intent(Act04FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);

                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String titulo = exerciseTitle9;
                String desc = exerciseDesc9;
                String gif = exerciseGif9;
                String video = exerciseVideo9;

                Intent intent = new Intent(Act04FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);

                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String titulo = exerciseTitle10;
                String desc = exerciseDesc10;
                String gif = exerciseGif10;
                String video = exerciseVideo10;

                Intent intent = new Intent(Act04FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);

                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String titulo = exerciseTitle11;
                String desc = exerciseDesc11;
                String gif = exerciseGif11;
                String video = exerciseVideo11;

                Intent intent = new Intent(Act04FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);

                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String titulo = exerciseTitle12;
                String desc = exerciseDesc12;
                String gif = exerciseGif12;
                String video = exerciseVideo12;

                Intent intent = new Intent(Act04FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);

                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String titulo = exerciseTitle13;
                String desc = exerciseDesc13;
                String gif = exerciseGif13;
                String video = exerciseVideo13;

                Intent intent = new Intent(Act04FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);

                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String titulo = exerciseTitle14;
                String desc = exerciseDesc14;
                String gif = exerciseGif14;
                String video = exerciseVideo14;

                Intent intent = new Intent(Act04FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);

                startActivity(intent);
            }
        });
        // Last row; if rows are added or removed, the layout ids, the static fields, the checkbox
        // set and checkAllChecked all have to change together.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String titulo = exerciseTitle15;
                String desc = exerciseDesc15;
                String gif = exerciseGif15;
                String video = exerciseVideo15;

                Intent intent = new Intent(Act04FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);

                startActivity(intent);
            }
        });

        // Close goes through onBackPressed, so it takes the same finish-and-open-MainActivity path
        // as the back key.
        final ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        final ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Creating MenuDialog with this activity as the context is all the button does;
                // the menu's behaviour belongs to that class.
                new MenuDialog(Act04FullReps.this);
            }
        });

        final ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // InfoDialog reads the static values assigned earlier in onCreate, which are
                // always set by the time a tap can happen.
                new InfoDialog(Act04FullReps.this);
            }
        });

        // Passes the launching intent through onNewIntent, the same entry point a relaunch into an
        // existing instance would use.
        onNewIntent(getIntent());

        // The checkboxes are looked up last, and the listeners below are registered only after all
        // fifteen fields are assigned, so checkAllChecked never meets an unassigned box.
        checkBox1 = (CircleCheckBox) findViewById(R.id.circle_check_box1);
        checkBox2 = (CircleCheckBox) findViewById(R.id.circle_check_box2);
        checkBox3 = (CircleCheckBox) findViewById(R.id.circle_check_box3);
        checkBox4 = (CircleCheckBox) findViewById(R.id.circle_check_box4);
        checkBox5 = (CircleCheckBox) findViewById(R.id.circle_check_box5);
        checkBox6 = (CircleCheckBox) findViewById(R.id.circle_check_box6);
        checkBox7 = (CircleCheckBox) findViewById(R.id.circle_check_box7);
        checkBox8 = (CircleCheckBox) findViewById(R.id.circle_check_box8);
        checkBox9 = (CircleCheckBox) findViewById(R.id.circle_check_box9);
        checkBox10 = (CircleCheckBox) findViewById(R.id.circle_check_box10);
        checkBox11 = (CircleCheckBox) findViewById(R.id.circle_check_box11);
        checkBox12 = (CircleCheckBox) findViewById(R.id.circle_check_box12);
        checkBox13 = (CircleCheckBox) findViewById(R.id.circle_check_box13);
        checkBox14 = (CircleCheckBox) findViewById(R.id.circle_check_box14);
        checkBox15 = (CircleCheckBox) findViewById(R.id.circle_check_box15);

        // The listener ignores the isChecked argument and re-tests all fifteen boxes; the same
        // holds for each listener below.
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

        // Registering this final listener completes the wiring, so from here on a change to any
        // box can open the completion dialog.
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
    }

    @Override
    public void onPause() {
        // Pauses the banner before the superclass call. The null check covers leaving the screen
        // before the posted loadBannerAd has run.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner after the superclass call; it is skipped while no AdView exists yet.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
