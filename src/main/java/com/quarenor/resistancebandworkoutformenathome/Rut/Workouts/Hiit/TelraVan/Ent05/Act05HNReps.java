/*
 * Builds a screen of ten fixed exercises. Each row gets a title, an animated image loaded by Glide
 * and a count that depends on the saved level, and tapping a row opens the detail activity for
 * that exercise. Ten check circles each re-run checkAllBoxes, and when all ten are ticked
 * ResultDialog opens with confetti and offers retry, cool-down, share or close. onCreate writes
 * public static fields (resource ids, count strings and per-exercise strings) that the two inner
 * dialog classes read later. A banner ad is loaded once the container has been laid out, is hidden
 * when any of four subscription flags is set, and follows the activity's pause, resume and
 * destroy.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent05;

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
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class Act05HNReps extends AppCompatActivity {
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * One completion circle per exercise row. They are assigned in onCreate only after all the row
     * and button listeners are set, and checkAllBoxes and resetCheckBoxes touch all ten, so both
     * need onCreate to have finished.
     */
    CircleCheckBox checkBox1, checkBox2,checkBox3,checkBox4,checkBox5,checkBox6,checkBox7,checkBox8,checkBox9,checkBox10;
    /**
     * Null until ResultDialog points it at the view inside its own dialog. startConfetti uses
     * whatever this field holds when it is called, so the dialog must assign it first.
     */
    KonfettiView confettiView = null;
    /**
     * Built from the logo drawable inside ResultDialog and then used as one particle shape in both
     * confetti bursts. Like confettiView, it is null until a result dialog has been created.
     */
    Shape.DrawableShape logoShape = null;
    //TIME Y REPS
    //ejercicio
    public static int levelResId;
    /**
     * These ids are static, so they belong to the class and not the instance. InfoDialog and
     * ResultDialog read them, and the last onCreate to run decides their values.
     */
    public static int titleResId;
    public static int descResId;
    public static int coachResId;
    public static int imageResId;
    /**
     * Kept as strings because they go straight into TextView.setText. exerciseTime fills every
     * row's count and the info dialog, while restTime appears only in the info dialog.
     */
    public static String  exerciseTime,restTime;
    /**
     * Handle to the "Workout" preferences file. onCreate assigns it and reads the three level
     * flags from it.
     */
    SharedPreferences prefs;
    //ejercicios
    public static String
            title1, desc1, gif1Url,video1Url,
            title2, desc2, gif2Url,video2Url,
            title3, desc3, gif3Url,video3Url,
            title4, desc4, gif4Url,video4Url,
            title5, desc5, gif5Url,video5Url,
            title6, desc6, gif6Url,video6Url,
            title7, desc7, gif7Url,video7Url,
            title8, desc8, gif8Url,video8Url,
            title9, desc9, gif9Url,video9Url,
            title10, desc10, gif10Url,video10Url
                    ;
    /**
     * Puts a single new banner into the container and requests an ad. It runs from the runnable
     * posted in onCreate, so adView stays null until then, which is why the lifecycle methods
     * check it.
     */
    private void loadBannerAd() {
        adView =new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first means a repeated call leaves one banner and not a stack of
        // them.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is chosen after the view is attached but before loadAd, since the request needs
        // a size already set.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest =new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }
    /**
     * Turns the container width into a width in density-independent units for an anchored adaptive
     * banner in the current orientation. For example, a 1080 px container at density 2.75 gives
     * 1080 / 2.75 = 392.7, which the int cast truncates to 392.
     */
    private AdSize buildAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The division below turns container pixels into density-independent units.
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // A container that has not been measured yet reports width 0. In that case the full screen
        // width in pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize( this, adWidth);
    }



    /**
     * Both flag readers go through this one private preferences file, so they see the same stored
     * values.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }
    /**
     * Returns false when the key was never stored. onCreate passes it the active-subscription key.
     */
    public boolean hasPremiumFlag(String Premiun) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(Premiun, false);
    }

    /**
     * Reads a boolean in the same way as hasPremiumFlag, defaulting to false. onCreate calls it
     * for the monthly, yearly and lifetime keys.
     */
    public boolean hasSubscriptionFlag(String Subscription) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(Subscription, false);
    }

    /**
     * Emits 100 particles a second for 5 seconds, which is 500 in total, in squares, circles and
     * the logo shape, from a line along the top edge of confettiView. It only works after
     * ResultDialog has set confettiView and logoShape.
     */
    public void startConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        // Angle 90 with a 360-degree spread scatters the particles in every direction at speeds
        // between 0 and 15.
        confettiView.start(new PartyFactory(emitterConfig).angle(90).spread(360).shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, logoShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def)).setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0))).build());
    }

    /**
     * Every checkbox listener calls this, on checking and on unchecking. The result dialog opens
     * only when all ten are checked together.
     */
    public void checkAllBoxes() {
        // If nine boxes are checked and the tenth is ticked, the whole condition becomes true and
        // a new ResultDialog is built and shown. Unchecking any box keeps it false.
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked()) {
            new ResultDialog(this);
        }
    }
    /**
     * Unchecks all ten circles. The result dialog's retry button calls this so the workout can be
     * ticked off again from the start.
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
    }
    /**
     * A bottom sheet that describes this workout. It shows the static title and description ids,
     * the exercise and rest counts, a reps label and a coach image, and needs onCreate to have
     * filled those statics first.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            // The dialog can be cancelled, has a transparent background, fills the width, wraps
            // its height, sits at the bottom and uses the dialog animation style. ResultDialog
            // sets up its window in the same way.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleResId);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descResId);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseTime);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restTime);
            ((TextView) dialog.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);
            ((ImageView) dialog.findViewById(R.id.ImgCoach)).setImageResource(R.drawable.ic_coach_reps);
            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * The completion dialog. It shows the workout title and description with a pulsing trophy and
     * wires four buttons. It also sets the shared confetti fields and plays the opening burst
     * before showing itself.
     */
    public class ResultDialog {
        ResultDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.tTittle)).setText(titleResId);
            ((TextView) dialog.findViewById(R.id.tDesc)).setText(descResId);
            ((ImageView) dialog.findViewById(R.id.trofeo)).startAnimation(AnimationUtils.loadAnimation(context, R.anim.breath));
            ((Button)dialog.findViewById(R.id.buttonSalir)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            ((Button)dialog.findViewById(R.id.buttonStretching)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the cool-down activity without dismissing this dialog, so the dialog
                    // is still there when the user comes back.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });
            ((Button)dialog.findViewById(R.id.DoItAgain)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears every circle before closing, so the next set of ticks starts from
                    // none.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });
            ((ImageButton) dialog.findViewById(R.id.buttonShare)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares a plain-text message taken from the app's url_App string through the
                    // system chooser.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    String shareMessage =
                            context.getResources().getString(R.string.url_App);
                    intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    context.startActivity(Intent.createChooser(intent, "Share with"));
                }
            });

            //KONFETI
            Drawable d2 = ContextCompat.getDrawable(context, R.drawable.logo);
            // Must be set before startConfetti at the end of this constructor, because that burst
            // includes logoShape among its shapes.
            logoShape = new Shape.DrawableShape(d2, true);
            // From here on the activity-level confettiView points at this dialog's view, and that
            // is where startConfetti draws.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // The tap burst emits 50 particles a second for 5 seconds, which is 250 in total. It
            // uses thin rectangles and the logo, angle 270 with a 90-degree spread, speeds from 1
            // to 5, and each particle lives 2000 ms.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig).angle(270).spread(90).setSpeedBetween(1f, 5f).timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), logoShape).position(0.0, 0.0, 1.0, 0.0).build();
            // Each tap on the confetti area plays the same prebuilt party again.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });
            // Plays the automatic opening burst now that confettiView and logoShape are assigned,
            // then the dialog is shown.
            startConfetti();

            dialog.show();
        }
    }

    /**
     * Finishes this screen and starts the tabs activity explicitly. The close button also routes
     * here, so both paths leave in the same way.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(Act05HNReps.this, HiitActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_hiit);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener does nothing. The ad load does not wait for it, because it is
        // started separately through the posted runnable.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // The request configuration is applied here, before loadBannerAd builds any request, so it
        // covers this screen's banner.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))//dispositivo de prueba
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // If any one of the four flags is true the container is hidden. This changes only
        // visibility; the posted load below still runs.
        if (hasSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY)||
                hasSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY)||
                hasSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME)||
                hasPremiumFlag(SubsActivity.PREF_SUB_ACTIVE))
        {
            adContainer.setVisibility(View.GONE);
        }else {adContainer.setVisibility(View.VISIBLE);}

        // Posting defers loadBannerAd until after the container has been through layout, so
        // buildAdSize can usually read a real width.
        adContainer.post(new Runnable() {

            public void run() {

                loadBannerAd();
            }
        });
        //tiempo personalizado
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each level flag defaults to false when it is absent from the "Workout" file.
        boolean
                level1 = prefs.getBoolean("level1", false),
                level2 = prefs.getBoolean("level2", false),
                level3 = prefs.getBoolean("level3", false)
                        ;
        // The first true flag wins: level1 gives counts 20 and 50, level2 gives 25 and 40, level3
        // gives 30 and 30. If level1 and level3 are both true, the result is 20 and 50. If none is
        // true, the statics keep the values they held before.
        if (level1) {
            levelResId = R.string.levelFacil;
            exerciseTime="20";
            restTime = "50";
        } else if (level2) {
            levelResId = R.string.levelMedio;
            exerciseTime="25";
            restTime = "40";
        } else if (level3) {
            levelResId = R.string.levelDificil;
            exerciseTime="30";
            restTime = "30";
        }

        //ejercicio
        imageResId = R.drawable.hiit_05;
        // The statics are assigned before the views below read them, and the dialogs read the same
        // values later.
        titleResId = R.string.hiit_05;
        descResId = R.string.Desc_hiits;
        coachResId = R.string.coach_hiit;
        ((ImageView) findViewById(R.id.image)).setImageResource(imageResId);
        ((TextView) findViewById(R.id.titulo)).setText(titleResId);
        ((TextView) findViewById(R.id.desc)).setText(descResId);
        ((TextView) findViewById(R.id.level)).setText(levelResId);


        //ejercicios
        title1 = getResources().getString(R.string.z32);
        desc1 = getResources().getString(R.string.Desc_z32);
        // Slot 1's image address and video value come from the menu constant classes. Slots 2 to
        // 10 follow the same pattern with their own constants.
        gif1Url = ExerciseImages.exerciseImage32;
        video1Url =StringConstants.Z32;
        //tit2
        title2 = getResources().getString(R.string.z52);
        desc2 = getResources().getString(R.string.Desc_z52);
        gif2Url = ExerciseImages.exerciseImage52;
        video2Url =StringConstants.Z52;
        //tit3
        title3 = getResources().getString(R.string.z73);
        desc3 = getResources().getString(R.string.Desc_z73);
        gif3Url = ExerciseImages.exerciseImage73;
        video3Url =StringConstants.Z73;
        //tit4
        title4 = getResources().getString(R.string.z95);
        desc4 = getResources().getString(R.string.Desc_z95);
        gif4Url = ExerciseImages.exerciseImage95;
        video4Url =StringConstants.Z95;
        //tit5
        title5 = getResources().getString(R.string.z01);
        desc5 = getResources().getString(R.string.Desc_z01);
        gif5Url = ExerciseImages.exerciseImage01;
        video5Url =StringConstants.Z01;
        //tit6
        title6 = getResources().getString(R.string.z54);
        desc6 = getResources().getString(R.string.Desc_z54);
        gif6Url = ExerciseImages.exerciseImage54;
        video6Url =StringConstants.Z54;
        //tit7
        title7 = getResources().getString(R.string.z60);
        desc7 = getResources().getString(R.string.Desc_z60);
        gif7Url = ExerciseImages.exerciseImage60;
        video7Url =StringConstants.Z60;
        //tit8
        title8 = getResources().getString(R.string.z61);
        desc8 = getResources().getString(R.string.Desc_z61);
        gif8Url = ExerciseImages.exerciseImage61;
        video8Url =StringConstants.Z61;
        //tit9
        title9 = getResources().getString(R.string.z63);
        desc9 = getResources().getString(R.string.Desc_z63);
        gif9Url = ExerciseImages.exerciseImage63;
        video9Url =StringConstants.Z63;
        //tit10
        title10 = getResources().getString(R.string.z98);
        desc10 = getResources().getString(R.string.Desc_z98);
        gif10Url = ExerciseImages.exerciseImage98;
        video10Url =StringConstants.Z98;

        //textNombreEj
        ((TextView) findViewById(R.id.text01)).setText(title1);
        ((TextView) findViewById(R.id.text02)).setText(title2);
        ((TextView) findViewById(R.id.text03)).setText(title3);
        ((TextView) findViewById(R.id.text04)).setText(title4);
        ((TextView) findViewById(R.id.text05)).setText(title5);
        ((TextView) findViewById(R.id.text06)).setText(title6);
        ((TextView) findViewById(R.id.text07)).setText(title7);
        ((TextView) findViewById(R.id.text08)).setText(title8);
        ((TextView) findViewById(R.id.text09)).setText(title9);
        ((TextView) findViewById(R.id.text15)).setText(title10);

        //gif
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each slot's image address into its GifImageView. The tenth slot's views use
        // ids ending in 15, not 10, here and in the text, count, row and checkbox ids.
        Glide.with(this).load(gif1Url).into(gif01); //IMG

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(gif2Url).into(gif02); //IMG

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(gif3Url).into(gif03); //IMG

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(gif4Url).into(gif04); //IMG

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(gif5Url).into(gif05); //IMG

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(gif6Url).into(gif06); //IMG

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(gif7Url).into(gif07); //IMG

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(gif8Url).into(gif08); //IMG

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(gif9Url).into(gif09); //IMG

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif10Url).into(gif15); //IMG

        // TIME Y REPS
        //texttimeyreps
        ((TextView) findViewById(R.id.reps01)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps02)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps03)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps04)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps05)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps06)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps07)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps08)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps09)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps15)).setText(exerciseTime);

        //COLOCAR layout a VARIABLES
        final LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        final LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        final LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        final LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        final LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        final LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        final LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        final LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        final LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        // The tenth row's container uses the 15 id. Its listener sends slot 10's data.
        final LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        //IR A DETALLE CLASE ACTV
        //Este es para cada ejercicio.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The detail activity receives the exercise under the keys "titulo", "desc", "gif"
                // and "video". Renaming a key here stops it from finding that value.
                Intent intent = new Intent(Act05HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title1);//varialble por intent
                intent.putExtra("desc", desc1);
                intent.putExtra("gif", gif1Url);
                intent.putExtra("video", video1Url);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Act05HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title2);//varialble por intent
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", gif2Url);
                intent.putExtra("video", video2Url);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Act05HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title3);//varialble por intent
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", gif3Url);
                intent.putExtra("video", video3Url);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Act05HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title4);//varialble por intent
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", gif4Url);
                intent.putExtra("video", video4Url);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Act05HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title5);//varialble por intent
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", gif5Url);
                intent.putExtra("video", video5Url);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Act05HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title6);//varialble por intent
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", gif6Url);
                intent.putExtra("video", video6Url);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Act05HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title7);//varialble por intent
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", gif7Url);
                intent.putExtra("video", video7Url);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Act05HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title8);//varialble por intent
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", gif8Url);
                intent.putExtra("video", video8Url);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Act05HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title9);//varialble por intent
                intent.putExtra("desc", desc9);
                intent.putExtra("gif", gif9Url);
                intent.putExtra("video", video9Url);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Act05HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title10);//varialble por intent
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10Url);
                intent.putExtra("video", video10Url);
                startActivity(intent);
            }
        });
        // ir a MenuDialog
        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The close icon reuses onBackPressed, so it also returns to the tabs activity.
                onBackPressed();
            }
        });
        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opens the shared menu dialog with this activity as its context.
                new MenuDialog(Act05HNReps.this);
            }
        });
        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Builds and shows a new info sheet each time the icon is tapped.
                new InfoDialog(Act05HNReps.this);
            }
        });
        onNewIntent(getIntent());

        // Check boxes
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox8 = findViewById(R.id.circle_check_box8);
        checkBox9 = findViewById(R.id.circle_check_box9);
        // checkBox10 is bound to the circle with the 15 id, which matches the tenth row.
        checkBox10 = findViewById(R.id.circle_check_box15);

        // All ten listeners ignore the new state and just re-run checkAllBoxes, which is the only
        // path to the result dialog.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxes();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxes();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxes();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxes();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxes();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxes();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxes();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxes();
            }
        });

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxes();
            }
        });

        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxes();
            }
        });
    }

//_____PAUSA -- REANUDAR
    @Override
    public void onPause() {
        // Pauses the banner before the activity pauses. It is skipped if the posted load never
        // ran.
        if(adView !=null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumes the banner after the activity resumes, with the same null guard.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the banner before the activity is torn down, releasing it together with this
        // screen.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
