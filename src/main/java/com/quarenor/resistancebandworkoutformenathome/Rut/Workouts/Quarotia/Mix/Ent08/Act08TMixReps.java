/*
 * Shows one fixed eight-exercise resistance-band workout screen. onCreate reads subscription flags
 * from private preferences to hide or show an adaptive banner, then fills static fields with
 * titles, descriptions, GIF and video sources and the reps and rest values. It copies those values
 * into the rows and wires each row to open DetailActCls with its exercise's extras. Eight circular
 * check boxes each re-run one completion test, and once all eight are ticked a bottom-anchored
 * FinalDialog with confetti appears. The info, menu and close buttons open an info dialog, a menu
 * dialog, or return to QuarotiaActTabs.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent08;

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
import java.util.concurrent.TimeUnit;

import menu.MenuDialog;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

public class Act08TMixReps extends AppCompatActivity {
    /**
     * Holds the banner; onCreate sets its visibility from the subscription flags before any ad is
     * created.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the runnable posted in onCreate calls loadAdBanner, which is why every
     * lifecycle hook checks it first.
     */
    private AdView adView;

    /**
     * Both flag readers go through this one private preferences file, so a key written elsewhere
     * under the same file name is seen here.
     */
    private SharedPreferences getSettingsPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Converts the banner width from pixels to density-independent units, as the adaptive size
     * call expects. For example, a 1080 px container at density 2.75 gives (int) 392.7 = 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // getWidth is zero until the container has gone through layout, which the post in onCreate
        // normally waits for.
        float adWidthPixels = adContainer.getWidth();

        // Falls back to the screen width while the container has not been laid out yet
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        // The returned height depends on the current orientation, and onCreate fixes the screen to
        // portrait.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Each call builds a new AdView and clears the container first, so repeated calls replace the
     * banner instead of stacking several. The size is computed after the view is attached, while
     * the container is already in place.
     */
    private void loadAdBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onDestroy() {
        // The banner is released before the activity's own teardown, while the view still exists.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // Pausing before super.onPause stops ad refresh as the screen leaves the foreground.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming after super.onResume restarts the banner only once the activity is active
        // again.
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * These are static, so all instances of this class share one copy, and each onCreate
     * overwrites them. InfoDialog and FinalDialog read titleRes, descRes, repsText and
     * restTimeText, so those dialogs show correct text only after onCreate has run.
     */
    public static int imageRes, titleRes, descRes, coachRes;
    public static String repsText, restTimeText;
    public static String exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title, exercise6Title, exercise7Title, exercise8Title;
    public static String exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc, exercise6Desc, exercise7Desc, exercise8Desc;
    public static String gifUrlExercise1, gifUrlExercise2, gifUrlExercise3, gifUrlExercise4, gifUrlExercise5, gifUrlExercise6, gifUrlExercise7, gifUrlExercise8;
    public static String videoUrlExercise1, videoUrlExercise2, videoUrlExercise3, videoUrlExercise4, videoUrlExercise5, videoUrlExercise6, videoUrlExercise7, videoUrlExercise8;
    /**
     * Assigned near the end of onCreate. resetCheckBoxes and checkAllBoxesChecked dereference all
     * eight, so they must not run before that point.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8;
    /**
     * Both stay null until a FinalDialog is built; startConfetti relies on them being set by then.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiShape = null;

    /**
     * Clears all eight boxes so the workout can be done again from the start. It is called from
     * the final dialog's repeat button.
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
    }

    /**
     * Returns false when the key has never been stored, so a fresh install counts as not
     * subscribed.
     */
    public boolean isPremiumFlagSet(String useFlagKey) {
        SharedPreferences prefs = getSettingsPrefs();
        return prefs.getBoolean(useFlagKey, false);
    }

    /**
     * Does the same lookup as isPremiumFlagSet, with false for a missing key; onCreate uses both
     * to build one combined subscription test.
     */
    public boolean isSubsFlagSet(String key) {
        SharedPreferences prefs = getSettingsPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * A non-static inner class, so it reads the activity's static workout fields directly.
     * Building one shows it at once, and callers keep no reference.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // The window layout is set after setContentView so the dialog spans the full width at
            // content height, anchored to the bottom with its animation style.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(repsText);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restTimeText);
            ((TextView) dialog.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);
            ((ImageView) dialog.findViewById(R.id.ImgCoach)).setImageResource(R.drawable.ic_coach_reps);

            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing only closes the dialog; no state in the activity changes.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Fires 500 pieces in total (100 per second for 5 seconds) from anywhere along the top edge,
     * relative (0,0) to (1,0), with a 360-degree spread so pieces leave in every direction. It
     * uses confettiView and confettiShape, so FinalDialog must assign both before calling it.
     */
    public void startConfetti(){
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0, 0).between(new Position.Relative(1, 0)))
                .build()
        );
    }

    /**
     * Built by checkAllBoxesChecked once every box is ticked. Its constructor sets the shared
     * confetti fields, starts a burst and shows the dialog, so each construction means one
     * celebration.
     */
    public class FinalDialog {
        FinalDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.tTittle)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.tDesc)).setText(descRes);

            // The breath animation runs on the trophy image while the dialog is open.
            Animation animBreath = AnimationUtils.loadAnimation(context, R.anim.breath);
            ((ImageView) dialog.findViewById(R.id.trofeo)).startAnimation(animBreath);

            ((Button) dialog.findViewById(R.id.buttonSalir)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            ((Button) dialog.findViewById(R.id.buttonStretching)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen without dismissing this dialog, so the dialog is
                    // still there on return.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });
            ((Button) dialog.findViewById(R.id.DoItAgain)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unticks every box before closing, so the next full set of ticks opens a new
                    // FinalDialog.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            ((ImageButton) dialog.findViewById(R.id.buttonShare)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the app link string as plain text through the system chooser, letting
                    // the user pick the target app.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");
                    Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                    context.startActivity(shareIntent);
                }
            });

            // The logo becomes a confetti shape, and confettiShape is assigned before
            // startConfetti runs below, since that method puts it in its shape list.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape =  new Shape.DrawableShape(drawable, true);
            confettiView = dialog.findViewById(R.id.konfettiView);
            // The tap-triggered burst emits 50 pieces per second for 5 seconds (250 pieces) at
            // angle 270 with a 90-degree spread. Each piece lives 2000 ms and moves at a speed
            // between 1 and 5.
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0, 0, 1, 0)
                    .build();
            // Each tap on the confetti view starts the same prebuilt party again, on top of the
            // automatic burst.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // The automatic burst starts before show, so it is already running when the dialog
            // appears.
            startConfetti();

            dialog.show();
        }
    }

    /**
     * Every box listener calls this on any change. It acts only when all eight are ticked;
     * unticking a box does nothing. Each time the set becomes fully ticked again, a new
     * FinalDialog appears.
     */
    public void checkAllBoxesChecked() {
        if (      checkBox1.isChecked()
                && checkBox2.isChecked()
                && checkBox3.isChecked()
                && checkBox4.isChecked()
                && checkBox5.isChecked()
                && checkBox6.isChecked()
                && checkBox7.isChecked()
                && checkBox8.isChecked() ){

            FinalDialog finalDialog = new FinalDialog(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes this screen and opens the workout tabs screen; the close button routes through
        // here as well.
        finish();
        startActivity(new Intent(Act08TMixReps.this, QuarotiaActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is fixed before the layout is inflated, and the banner size is computed for the
        // current orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_quarotia);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty; loading does not wait for it, because the banner
        // request is only posted for later.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // The test-device configuration is applied before the posted banner load runs, so it
        // covers that request.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Four stored flags are read; any one being true counts as an active subscription.
        boolean isA3MixedSubs = isSubsFlagSet(SubsActivity.PREF_SUB_MONTHLY);
        boolean isA3AllAccessSubs= isSubsFlagSet(SubsActivity.PREF_SUB_YEARLY);
        boolean isA3LegacySubsMonthly= isSubsFlagSet(SubsActivity.PREF_SUB_LIFETIME);
        boolean isA3PremiumFlag = isPremiumFlagSet(SubsActivity.PREF_SUB_ACTIVE);

        boolean isSubs = (isA3MixedSubs || isA3AllAccessSubs || isA3LegacySubsMonthly || isA3PremiumFlag);

        // Subscribers get the container hidden; the posted load below still runs either way.
        adContainer.setVisibility(isSubs ? View.GONE : View.VISIBLE);
        // Posting defers the load until after the queued layout pass, so getAdSize usually sees
        // the container's real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAdBanner();
            }
        });

        // These resource ids go into the statics that the header views, InfoDialog and FinalDialog
        // all read.
        imageRes = R.drawable.bandas_06;
        titleRes = R.string.bandas_22;
        descRes = R.string.Desc_quarotia;
        coachRes = R.string.coach_quarotia;
        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);

        // Every row shows the same reps value, and the info dialog shows the same reps and rest
        // values.
        repsText = "20";
        restTimeText = "10";
        // Rows one to four share the same title, description, GIF and video sources.
        exercise1Title = getResources().getString(R.string.bandas_22);
        exercise1Desc = getResources().getString(R.string.bandas_22);
        gifUrlExercise1 = menu.ExerciseImages.resistanceBandImage22;
        videoUrlExercise1 = menu.StringConstants.resistanceBandVideo22;
        exercise2Title = getResources().getString(R.string.bandas_22);
        exercise2Desc = getResources().getString(R.string.bandas_22);
        gifUrlExercise2 = menu.ExerciseImages.resistanceBandImage22;
        videoUrlExercise2 = menu.StringConstants.resistanceBandVideo22;
        exercise3Title = getResources().getString(R.string.bandas_22);
        exercise3Desc = getResources().getString(R.string.bandas_22);
        gifUrlExercise3 = menu.ExerciseImages.resistanceBandImage22;
        videoUrlExercise3 = menu.StringConstants.resistanceBandVideo22;
        exercise4Title = getResources().getString(R.string.bandas_22);
        exercise4Desc = getResources().getString(R.string.bandas_22);
        gifUrlExercise4 = menu.ExerciseImages.resistanceBandImage22;
        videoUrlExercise4 = menu.StringConstants.resistanceBandVideo22;
        // Rows five to eight share a second set of title, description, GIF and video sources.
        exercise5Title = getResources().getString(R.string.z88);
        exercise5Desc = getResources().getString(R.string.Desc_z88);
        gifUrlExercise5 = menu.ExerciseImages.exerciseImage88;
        videoUrlExercise5 =  menu.StringConstants.placeholderVideo;
        exercise6Title = getResources().getString(R.string.z88);
        exercise6Desc = getResources().getString(R.string.Desc_z88);
        gifUrlExercise6 = menu.ExerciseImages.exerciseImage88;
        videoUrlExercise6 = menu.StringConstants.placeholderVideo;
        exercise7Title = getResources().getString(R.string.z88);
        exercise7Desc = getResources().getString(R.string.Desc_z88);
        gifUrlExercise7 = menu.ExerciseImages.exerciseImage88;
        videoUrlExercise7 = menu.StringConstants.placeholderVideo;
        exercise8Title = getResources().getString(R.string.z88);
        exercise8Desc = getResources().getString(R.string.Desc_z88);
        gifUrlExercise8 = menu.ExerciseImages.exerciseImage88;
        videoUrlExercise8 = menu.StringConstants.placeholderVideo;

        (((TextView) findViewById(R.id.text01))).setText(exercise1Title);
        (((TextView) findViewById(R.id.text02))).setText(exercise2Title);
        (((TextView) findViewById(R.id.text03))).setText(exercise3Title);
        (((TextView) findViewById(R.id.text04))).setText(exercise4Title);
        (((TextView) findViewById(R.id.text05))).setText(exercise5Title);
        (((TextView) findViewById(R.id.text06))).setText(exercise6Title);
        (((TextView) findViewById(R.id.text07))).setText(exercise7Title);
        (((TextView) findViewById(R.id.text15))).setText(exercise8Title);

        // Glide loads each row's GIF source into that row's GifImageView without blocking
        // onCreate.
        Glide.with(this).load(gifUrlExercise1).into((GifImageView)findViewById(R.id.gif01));
        Glide.with(this).load(gifUrlExercise2).into((GifImageView)findViewById(R.id.gif02));
        Glide.with(this).load(gifUrlExercise3).into((GifImageView)findViewById(R.id.gif03));
        Glide.with(this).load(gifUrlExercise4).into((GifImageView)findViewById(R.id.gif04));
        Glide.with(this).load(gifUrlExercise5).into((GifImageView)findViewById(R.id.gif05));
        Glide.with(this).load(gifUrlExercise6).into((GifImageView)findViewById(R.id.gif06));
        Glide.with(this).load(gifUrlExercise7).into((GifImageView)findViewById(R.id.gif07));
        Glide.with(this).load(gifUrlExercise8).into((GifImageView)findViewById(R.id.gif15));

        (((TextView) findViewById(R.id.reps01))).setText(repsText);
        (((TextView) findViewById(R.id.reps02))).setText(repsText);
        (((TextView) findViewById(R.id.reps03))).setText(repsText);
        (((TextView) findViewById(R.id.reps04))).setText(repsText);
        (((TextView) findViewById(R.id.reps05))).setText(repsText);
        (((TextView) findViewById(R.id.reps06))).setText(repsText);
        (((TextView) findViewById(R.id.reps07))).setText(repsText);
        (((TextView) findViewById(R.id.reps15))).setText(repsText);

        // The eighth row's views use ids ending in 15 (layout, text, GIF, reps and check box), not
        // 08, so edits to that row must follow those ids.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Each row listener opens DetailActCls with the extras titulo, desc, gif and video. It
        // reads the static fields when tapped, not when registered.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", gifUrlExercise1);
                intent.putExtra("video", videoUrlExercise1);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", gifUrlExercise2);
                intent.putExtra("video", videoUrlExercise2);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", gifUrlExercise3);
                intent.putExtra("video", videoUrlExercise3);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", gifUrlExercise4);
                intent.putExtra("video", videoUrlExercise4);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", gifUrlExercise5);
                intent.putExtra("video", videoUrlExercise5);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", gifUrlExercise6);
                intent.putExtra("video", videoUrlExercise6);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", gifUrlExercise7);
                intent.putExtra("video", videoUrlExercise7);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", gifUrlExercise8);
                intent.putExtra("video", videoUrlExercise8);
                startActivity(intent);
            }
        });

        // Routes through onBackPressed so the close button and the back key go to the same place.
        findViewById(R.id.buttonClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.buttonMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The instance is not kept; this listener relies only on the constructor.
                MenuDialog menuDialog = new MenuDialog(Act08TMixReps.this);
            }
        });

        findViewById(R.id.buttonInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the title, description, reps and rest values set earlier in onCreate.
                InfoDialog dialog = new InfoDialog(Act08TMixReps.this);
            }
        });

        // The launching intent is handed to onNewIntent, the same hook that receives later
        // intents.
        onNewIntent(getIntent());

        // The boxes are found only after the rows are set up; the listeners added below depend on
        // these fields being set.
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        // The eighth field maps to the id ending in 15, matching the rest of that row.
        checkBox8 = findViewById(R.id.circle_check_box15);

        // Every box change, ticking or unticking, re-runs the full check over all eight boxes.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllBoxesChecked();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllBoxesChecked();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllBoxesChecked();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllBoxesChecked();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllBoxesChecked();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllBoxesChecked();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllBoxesChecked();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllBoxesChecked();
            }
        });
    }
}
