/*
 * Shows one strength routine of fifteen medicine-ball exercises, each row with a title, an
 * animated image loaded through Glide, a repetition count and a check circle, above an adaptive
 * banner ad for users with no stored subscription flag. onCreate reads the chosen duration and
 * level from the "Workout" preferences and derives the repetition and rest text. It then fills the
 * static fields, binds the views, and wires listeners that open DetailActCls for one exercise, a
 * menu, an info dialog, or the previous screen. Each check circle calls checkAllChecked, and once
 * all fifteen are ticked FinishDialog appears with confetti and options to repeat, cool down or
 * share. The static fields written in onCreate are what InfoDialog, FinishDialog and the row
 * listeners read later, so onCreate must run before any of them.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent03;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.M6Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Banner state lives in adContainer and adView. adView stays null until the Runnable posted from
 * onCreate has run loadAdBanner, which is why onPause, onResume and onDestroy each check it before
 * use.
 */
public class M6_3ActReps extends AppCompatActivity {
    /**
     * Looked up in onCreate, hidden when any subscription flag is set, and its measured width is
     * what getAdSize turns into the banner width.
     */
    private FrameLayout adContainer;
    private com.google.android.gms.ads.AdView adView;

    /**
     * Fifteen groups of four static strings, one group per exercise row, filled in onCreate. Each
     * row's click listener reads its group when tapped and passes the values to DetailActCls as
     * "titulo", "desc", "gif" and "video". Because they are static, every instance of this
     * activity shares them and they keep the last values written.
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
     * Both start null and are assigned by the FinishDialog constructor just before it calls
     * launchConfetti, which reads both; launchConfetti depends on that order.
     */
    KonfettiView confettiView = null;
    nl.dionsegijn.konfetti.core.models.Shape.DrawableShape confettiShape = null;
    /**
     * Assigned from the layout near the end of onCreate. resetCheckBoxes and checkAllChecked touch
     * all fifteen, so both need onCreate to have reached that point.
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
     * Chosen in onCreate from the duration and level flags; every reps row and InfoDialog show
     * these strings unchanged.
     */
    public static String repsText;
    public static String restTimeText;

    /**
     * Resource ids set in onCreate and read by the header views, InfoDialog and FinishDialog;
     * levelResId is only used for the header level text.
     */
    public static int imageResId;
    public static int titleResId;
    public static int descResId;
    public static int levelResId;

    /**
     * The "Workout" store read in onCreate for the duration and level flags, kept apart from the
     * subscription store that getAppPrefs returns.
     */
    SharedPreferences prefs;

    /**
     * Builds a fresh AdView on every call, puts it alone in the container, sizes it and requests
     * an ad. It runs from the Runnable posted in onCreate, after the container has been laid out,
     * so getAdSize can read a real width.
     */
    private void loadAdBanner() {
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first means only one banner is ever inside it, even if this
        // method runs more than once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set after the view is added but before loadAd, since the Mobile Ads SDK
        // needs a banner size before a request is made.
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // A plain request with no extra targeting; the test device list registered in onCreate
        // applies to it.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * Converts the available width from pixels to density-independent units and asks for an
     * anchored adaptive banner of that width in the current orientation. Example: a container 1080
     * px wide at density 2.75 gives (int)(1080 / 2.75) = 392 dp.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Before layout the container reports width 0; the full screen width in pixels is used
        // instead, so the size is never computed from zero.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The cast truncates, so a fractional result such as 392.7 becomes 392.
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Clears all fifteen circles for another round; FinishDialog's DoItAgain button calls it
     * before dismissing. Whether or not the library reports each setChecked to the listeners,
     * checkAllChecked would then see at least one unchecked circle, so no new FinishDialog opens
     * during the reset.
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
     * Subscription flags live in their own private preferences file, separate from the "Workout"
     * store that holds duration and level.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Reads one stored flag from the subscription store; a key that was never written reads as
     * false, so a user with nothing stored counts as not subscribed and sees the banner.
     */
    public boolean isSubscribedFlag(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Same lookup as isSubscribedFlag against the same store; onCreate passes the monthly, yearly
     * and lifetime keys here and the active key to isSubscribedFlag.
     */
    public boolean isPremiumFlag(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    //************************* CONFETTI *************************//


    public void launchConfetti() {
        // Opening burst: 100 pieces a second for five seconds, roughly 500 pieces in total,
        // emitted at angle 90 with a 360 degree spread and speeds between 0 and 15.
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // Start points run along the top edge from relative (0,0) to (1,0), the full width. The
        // shape list includes confettiShape, the logo drawable FinishDialog assigns just before
        // calling this method.
        nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(new nl.dionsegijn.konfetti.core.Position.Relative(0.0, 0.0).between(new nl.dionsegijn.konfetti.core.Position.Relative(1.0, 0.0))).build();
        // confettiView is the view found inside the final dialog, so the burst plays over that
        // dialog rather than over the activity layout.
        confettiView.start(party);
    }

    //************************* CONFETTI *************************//

    public void checkAllChecked() {
        // The chain of ANDs stops at the first unchecked circle. The dialog can therefore only
        // open on a change that leaves all fifteen checked; unchecking any circle never opens it.
        boolean allChecked = checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked();

        if (allChecked) {
            // The constructor builds and shows the dialog itself, so no reference needs to be kept
            // here.
            new FinishDialog(this);
        }
    }

    /**
     * Completion sheet shown from checkAllChecked: a trophy with the breath animation, one
     * confetti burst on opening and another each time the confetti view is tapped, the routine
     * title and description, and buttons to close, repeat, go to CoolDownAct, or share the app
     * link.
     */
    public class FinishDialog {
        FinishDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent background lets the layout's own shape show; MATCH_PARENT width with
            // WRAP_CONTENT height and bottom gravity turn the dialog into a full-width sheet along
            // the bottom of the screen, animated by DialogAnimation.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(anim);

            //************************* CONFETTI *************************//

            Drawable dDraw = ContextCompat.getDrawable(context, R.drawable.logo);
            // These two field assignments must come before launchConfetti below, which reads both;
            // confettiView is looked up in the dialog's own layout, not the activity's.
            confettiShape = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(dDraw, true);
            confettiView = dialog.findViewById(R.id.konfettiView);

            // Tap burst: 50 pieces a second for five seconds at angle 270 with a 90 degree spread,
            // speeds 1 to 5, each piece living 2000 ms, using rectangles and the logo shape from
            // the same top edge.
            nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0).build();
            // Every tap on the confetti view starts another run of this same prepared party.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // The opening burst comes from launchConfetti and uses a different configuration from
            // the tap burst built above.
            launchConfetti();

            //************************* CONFETTI *************************//

            TextView Tittle = dialog.findViewById(R.id.tTittle);
            // Title and description come from the static ids set in onCreate.
            Tittle.setText(titleResId);
            TextView Desc = dialog.findViewById(R.id.tDesc);
            Desc.setText(descResId);

            // Despite the variable name, this button only dismisses the dialog; sharing is handled
            // by buttonShare further down.
            Button share = dialog.findViewById(R.id.buttonSalir);
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Button stretching = dialog.findViewById(R.id.buttonStretching);
            stretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts CoolDownAct without dismissing this dialog or finishing the activity,
                    // so both remain beneath it.
                    Intent in = new Intent(context, CoolDownAct.class);
                    context.startActivity(in);
                }
            });

            Button itAgain = dialog.findViewById(R.id.DoItAgain);
            itAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The circles are cleared before the dialog closes, so the list is ready for a
                    // new round when the user returns to it.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            ImageButton shareButton = dialog.findViewById(R.id.buttonShare);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the url_App string as plain text through the system chooser titled
                    // "Share with".
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(intent, "Share with"));
                }
            });

            // Shown only after every view has been filled and every listener set.
            dialog.show();
        }
    }

    /**
     * Bottom sheet summarising the routine, opened from buttonInfo: title, description, reps and
     * rest text taken from the static fields, plus fixed coach text, a reps heading and a coach
     * image. Its constructor builds and shows it.
     */
    public class InfoDialog {

        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView Title = dialog.findViewById(R.id.textRutina);
            Title.setText(titleResId);
            TextView Desc = dialog.findViewById(R.id.textDesc);
            Desc.setText(descResId);
            TextView timeExercise = dialog.findViewById(R.id.textTimeEx);
            // This layout's exercise time field shows repsText here, and its heading is switched
            // to hint_reps below so the number reads as repetitions.
            timeExercise.setText(repsText);
            TextView timeRest = dialog.findViewById(R.id.textTimeRest);
            timeRest.setText(restTimeText);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(R.string.medBall);
            TextView tittleTime = dialog.findViewById(R.id.tittle_time_reps);
            tittleTime.setText(R.string.hint_reps);
            ImageView coach = dialog.findViewById(R.id.ImgCoach);
            coach.setImageResource(R.drawable.ic_coach_reps);

            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Finishes this screen and then opens M6Act explicitly, so going back always lands on M6Act
     * whatever started this one; the close button takes the same route.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent intent = new Intent(this, M6Act.class);
        startActivity(intent);
    }

    /**
     * Sets up ads, derives the routine values from stored preferences, fills the static fields and
     * views, and wires every listener. The order matters: static fields are filled before the
     * views that display them, and the check circles are bound before their listeners are set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked before the layout is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The initialization result is ignored; banner loading does not wait for it and happens
        // later through the posted Runnable.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // The test device configuration is registered here, before the request that the posted
        // loadAdBanner makes.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        com.google.android.gms.ads.RequestConfiguration configuration =
                new com.google.android.gms.ads.RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Get ad container
        adContainer = findViewById(R.id.ad_view_container);

        // Show a banner ad if user is not subscribed
        if (isPremiumFlag(SubsActivity.PREF_SUB_MONTHLY)
                || isPremiumFlag(SubsActivity.PREF_SUB_YEARLY)
                || isPremiumFlag(SubsActivity.PREF_SUB_LIFETIME)
                || isSubscribedFlag(SubsActivity.PREF_SUB_ACTIVE)) {

            // Any one of the four flags hides the ad area. All keys default to false, so a user
            // with no stored purchase sees the container.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAdBanner until after the container has been measured, so getAdSize
        // reads its real width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAdBanner();
            }
        });

        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag is read once into a one-element array; a missing key reads as false.
        boolean[] min15 = {prefs.getBoolean("15min", false)};
        boolean[] min20 = {prefs.getBoolean("20min", false)};
        boolean[] min25 = {prefs.getBoolean("25min", false)};

        boolean[] level1 = {prefs.getBoolean("level1", false)};
        boolean[] level2 = {prefs.getBoolean("level2", false)};
        boolean[] level3 = {prefs.getBoolean("level3", false)};

        // Check if 15 min is selected
        if (min15[0] == true) {
            // Duration is checked in the order 15, 20, 25 minutes and the first true flag wins;
            // within it the level flags are checked 1, 2, 3 in the same way. If no flag in a group
            // is true, the matching static fields keep whatever they already held. Example: 20
            // minutes with level2 gives repsText "20", restTimeText "45" and the 20-minute
            // description.
            descResId = R.string.Desc_PorMusculo_15;
            if (level1[0]) {
                levelResId = R.string.levelFacil;
                // At 15 minutes each harder level adds 5 reps and takes 5 off the rest value:
                // 10/40, 15/35, 20/30.
                repsText = "10";
                restTimeText = "40";
            } else if (level2[0]) {
                levelResId = R.string.levelMedio;
                repsText = "15";
                restTimeText = "35";
            } else if (level3[0]) {
                levelResId = R.string.levelDificil;
                repsText = "20";
                restTimeText = "30";
            }
        } else if (min20[0] == true) { // Check if 20 min is selected
            // At 20 minutes the reps and rest pairs are 15/50, 20/45 and 25/40 for levels 1 to 3.
            descResId = R.string.Desc_PorMusculo_20;
            if (level1[0]) {
                levelResId = R.string.levelFacil;
                repsText = "15";
                restTimeText = "50";
            } else if (level2[0]) {
                levelResId = R.string.levelMedio;
                repsText = "20";
                restTimeText = "45";
            } else if (level3[0]) {
                levelResId = R.string.levelDificil;
                repsText = "25";
                restTimeText = "40";
            }
        } else if (min25[0] == true) { // Check if 25 min is selected
            // At 25 minutes the reps match the 20-minute values but rest is longer: 15/65, 20/60
            // and 25/55.
            descResId = R.string.Desc_PorMusculo_25;
            if (level1[0]) {
                levelResId = R.string.levelFacil;
                repsText = "15";
                restTimeText = "65";
            } else if (level2[0]) {
                levelResId = R.string.levelMedio;
                repsText = "20";
                restTimeText = "60";
            } else if (level3[0]) {
                levelResId = R.string.levelDificil;
                repsText = "25";
                restTimeText = "55";
            }
        }

        // Title and header image are the same for every duration and level.
        titleResId = R.string.musculo_7;
        imageResId = R.drawable.clases_02;

        ImageView Image = findViewById(R.id.image);
        Image.setImageResource(imageResId);

        TextView Tittle = findViewById(R.id.titulo);
        Tittle.setText(titleResId);

        TextView Desc = findViewById(R.id.desc);
        Desc.setText(descResId);

        TextView Level = findViewById(R.id.level);
        // Shows whichever level id the branches above assigned.
        Level.setText(levelResId);

        // Each block fills one row slot's four static strings from an mbalon string resource, an
        // ExerciseImages entry and a StringConstants entry, in row order; slot 01 holds the 06 set
        // and slot 15 the 39 set.
        exerciseTitle01 = getResources().getString(R.string.mbalon_06);
        exerciseDesc01 = getResources().getString(R.string.mbalon_06);
        exerciseGif01 = ExerciseImages.medicineBallImage06;
        exerciseVideo01 = StringConstants.medicineBallVideo06;

        exerciseTitle02 = getResources().getString(R.string.mbalon_13);
        exerciseDesc02 = getResources().getString(R.string.mbalon_13);
        exerciseGif02 = ExerciseImages.medicineBallImage13;
        exerciseVideo02 = StringConstants.medicineBallVideo13;

        exerciseTitle03 = getResources().getString(R.string.mbalon_14);
        exerciseDesc03 = getResources().getString(R.string.mbalon_14);
        exerciseGif03 = ExerciseImages.medicineBallImage14;
        exerciseVideo03 = StringConstants.medicineBallVideo14;

        exerciseTitle04 = getResources().getString(R.string.mbalon_16);
        exerciseDesc04 = getResources().getString(R.string.mbalon_16);
        exerciseGif04 = ExerciseImages.medicineBallImage16;
        exerciseVideo04 = StringConstants.medicineBallVideo16;

        exerciseTitle05 = getResources().getString(R.string.mbalon_18);
        exerciseDesc05 = getResources().getString(R.string.mbalon_18);
        exerciseGif05 = ExerciseImages.medicineBallImage18;
        exerciseVideo05 = StringConstants.medicineBallVideo18;

        exerciseTitle06 = getResources().getString(R.string.mbalon_21);
        exerciseDesc06 = getResources().getString(R.string.mbalon_21);
        exerciseGif06 = ExerciseImages.medicineBallImage21;
        exerciseVideo06 = StringConstants.medicineBallVideo21;

        exerciseTitle07 = getResources().getString(R.string.mbalon_22);
        exerciseDesc07 = getResources().getString(R.string.mbalon_22);
        exerciseGif07 = ExerciseImages.medicineBallImage22;
        exerciseVideo07 = StringConstants.medicineBallVideo22;

        exerciseTitle08 = getResources().getString(R.string.mbalon_23);
        exerciseDesc08 = getResources().getString(R.string.mbalon_23);
        exerciseGif08 = ExerciseImages.medicineBallImage23;
        exerciseVideo08 = StringConstants.medicineBallVideo23;

        exerciseTitle09 = getResources().getString(R.string.mbalon_24);
        exerciseDesc09 = getResources().getString(R.string.mbalon_24);
        exerciseGif09 = ExerciseImages.medicineBallImage24;
        exerciseVideo09 = StringConstants.medicineBallVideo24;

        exerciseTitle10 = getResources().getString(R.string.mbalon_25);
        exerciseDesc10 = getResources().getString(R.string.mbalon_25);
        exerciseGif10 = ExerciseImages.medicineBallImage25;
        exerciseVideo10 = StringConstants.medicineBallVideo25;

        exerciseTitle11 = getResources().getString(R.string.mbalon_26);
        exerciseDesc11 = getResources().getString(R.string.mbalon_26);
        exerciseGif11 = ExerciseImages.medicineBallImage26;
        exerciseVideo11 = StringConstants.medicineBallVideo26;

        exerciseTitle12 = getResources().getString(R.string.mbalon_27);
        exerciseDesc12 = getResources().getString(R.string.mbalon_27);
        exerciseGif12 = ExerciseImages.medicineBallImage27;
        exerciseVideo12 = StringConstants.medicineBallVideo27;

        exerciseTitle13 = getResources().getString(R.string.mbalon_28);
        exerciseDesc13 = getResources().getString(R.string.mbalon_28);
        exerciseGif13 = ExerciseImages.medicineBallImage28;
        exerciseVideo13 = StringConstants.medicineBallVideo28;

        exerciseTitle14 = getResources().getString(R.string.mbalon_38);
        exerciseDesc14 = getResources().getString(R.string.mbalon_38);
        exerciseGif14 = ExerciseImages.medicineBallImage38;
        exerciseVideo14 = StringConstants.medicineBallVideo38;

        exerciseTitle15 = getResources().getString(R.string.mbalon_39);
        exerciseDesc15 = getResources().getString(R.string.mbalon_39);
        exerciseGif15 = ExerciseImages.medicineBallImage39;
        exerciseVideo15 = StringConstants.medicineBallVideo39;

        // Row titles read the exerciseTitle fields just filled, so those assignments must come
        // first.
        TextView exercise01 = findViewById(R.id.text01);
        exercise01.setText(exerciseTitle01);

        TextView exercise02 = findViewById(R.id.text02);
        exercise02.setText(exerciseTitle02);

        TextView exercise03 = findViewById(R.id.text03);
        exercise03.setText(exerciseTitle03);

        TextView exercise04 = findViewById(R.id.text04);
        exercise04.setText(exerciseTitle04);

        TextView exercise05 = findViewById(R.id.text05);
        exercise05.setText(exerciseTitle05);

        TextView exercise06 = findViewById(R.id.text06);
        exercise06.setText(exerciseTitle06);

        TextView exercise07 = findViewById(R.id.text07);
        exercise07.setText(exerciseTitle07);

        TextView exercise08 = findViewById(R.id.text08);
        exercise08.setText(exerciseTitle08);

        TextView exercise09 = findViewById(R.id.text09);
        exercise09.setText(exerciseTitle09);

        TextView exercise10 = findViewById(R.id.text10);
        exercise10.setText(exerciseTitle10);

        TextView exercise11 = findViewById(R.id.text11);
        exercise11.setText(exerciseTitle11);

        TextView exercise12 = findViewById(R.id.text12);
        exercise12.setText(exerciseTitle12);

        TextView exercise13 = findViewById(R.id.text13);
        exercise13.setText(exerciseTitle13);

        TextView exercise14 = findViewById(R.id.text14);
        exercise14.setText(exerciseTitle14);

        TextView exercise15 = findViewById(R.id.text15);
        exercise15.setText(exerciseTitle15);

        // Glide loads each image reference asynchronously into its row, with the request tied to
        // this activity's lifecycle.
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

        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif08).into(gifImageView08);

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif09).into(gifImageView09);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifImageView15);

        // Every row shows the same repsText chosen from duration and level above.
        TextView tReps01 = findViewById(R.id.reps01);
        tReps01.setText(repsText);

        TextView tReps02 = findViewById(R.id.reps02);
        tReps02.setText(repsText);

        TextView tReps03 = findViewById(R.id.reps03);
        tReps03.setText(repsText);

        TextView tReps04 = findViewById(R.id.reps04);
        tReps04.setText(repsText);

        TextView tReps05 = findViewById(R.id.reps05);
        tReps05.setText(repsText);

        TextView tReps06 = findViewById(R.id.reps06);
        tReps06.setText(repsText);

        TextView tReps07 = findViewById(R.id.reps07);
        tReps07.setText(repsText);

        TextView tReps08 = findViewById(R.id.reps08);
        tReps08.setText(repsText);

        TextView tReps09 = findViewById(R.id.reps09);
        tReps09.setText(repsText);

        TextView tReps10 = findViewById(R.id.reps10);
        tReps10.setText(repsText);

        TextView tReps11 = findViewById(R.id.reps11);
        tReps11.setText(repsText);

        TextView tReps12 = findViewById(R.id.reps12);
        tReps12.setText(repsText);

        TextView tReps13 = findViewById(R.id.reps13);
        tReps13.setText(repsText);

        TextView tReps14 = findViewById(R.id.reps14);
        tReps14.setText(repsText);

        TextView tReps15 = findViewById(R.id.reps15);
        tReps15.setText(repsText);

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

        // Each row opens DetailActCls with its own slot's four values. The static fields are read
        // when the row is tapped, not when the listener is created.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M6_3ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(M6_3ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(M6_3ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(M6_3ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(M6_3ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(M6_3ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(M6_3ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", exerciseGif07);
                intent.putExtra("video", exerciseVideo07);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M6_3ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle08);
                intent.putExtra("desc", exerciseDesc08);
                intent.putExtra("gif", exerciseGif08);
                intent.putExtra("video", exerciseVideo08);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M6_3ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", exerciseGif09);
                intent.putExtra("video", exerciseVideo09);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M6_3ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M6_3ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M6_3ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M6_3ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M6_3ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M6_3ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // The close icon shares onBackPressed's route back to M6Act.
        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MenuDialog is given only this activity.
                new MenuDialog(M6_3ActReps.this);
            }
        });

        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InfoDialog reads the static values set earlier in this method, so it shows the
                // current duration and level.
                new InfoDialog(M6_3ActReps.this);
            }
        });

        onNewIntent(getIntent());

        // The check circles are bound after the other views; their listeners below all call
        // checkAllChecked, which needs every one of these fields assigned.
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

        // Every listener ignores isChecked and re-checks all fifteen circles, so ticking them in
        // any order works the same.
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

    @Override
    public void onPause() {
        // adView is null until the posted loadAdBanner has run, hence the check; the banner pauses
        // before the activity itself does.
        com.google.android.gms.ads.BaseAdView banner = adView;
        if (banner != null) {
            banner.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The banner resumes only after the activity has resumed, the reverse of the order in
        // onPause.
        super.onResume();
        com.google.android.gms.ads.BaseAdView banner = adView;
        if (banner != null) {
            banner.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The banner is released before the activity is torn down; the null check covers a destroy
        // that happens before the posted load ever ran.
        com.google.android.gms.ads.BaseAdView banner = adView;
        if (banner != null) {
            banner.destroy();
        }
        super.onDestroy();

    }
}
