/*
 * Shows one fixed eight-exercise rep routine, tracks progress with eight check circles, and
 * celebrates with a dialog and confetti once all of them are ticked. onCreate fills public static
 * fields with the routine's texts, images and counts, binds them to the list views, and wires each
 * row to a detail screen along with the close, menu and info buttons. The nested dialogs read
 * those static fields, so they must be built only after onCreate has set them. Every checkbox
 * change calls checkAllChecked, which opens CompletionDialog; that dialog also sets the confetti
 * view and logo shape that playConfetti then uses. A banner ad is loaded after layout, hidden for
 * subscribers, and passed the activity's pause, resume and destroy calls.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent10;

import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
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

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import menu.ExerciseImages;
import menu.StringConstants;
import nl.dionsegijn.konfetti.core.models.Shape;

/**
 * The static fields below act as the screen's shared state: they outlive any single instance, are
 * overwritten on every onCreate, and are read directly by the inner dialog classes.
 */
public class Act10TMixReps extends AppCompatActivity {

    /**
     * Resource ids for the routine's image, title, description and coach text, assigned in
     * onCreate; both dialogs read titleRes and descRes.
     */
    public static int titleRes;
    public static int descRes;
    public static int coachRes;
    public static int imageRes;
    /**
     * Shown as the count in every exercise row and as the exercise value in InfoDialog; restTime
     * appears only in InfoDialog.
     */
    public static String exerciseTime;
    public static String restTime;
    /**
     * Slot n feeds row n's label and the title extra of that row's detail intent.
     */
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;
    /**
     * Per-slot descriptions, used only as the desc extra when a row is tapped.
     */
    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;
    /**
     * Image references that Glide loads into each row and that are also passed on as the gif
     * extra.
     */
    public static String exerciseGif1;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif8;
    /**
     * Per-slot video strings; they are only forwarded as the video extra and never shown here.
     */
    public static String exerciseVideo1;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo8;

    /**
     * Both stay null until the first CompletionDialog is built, and each new completion dialog
     * replaces them with its own view and logo shape.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape logoShape = null;

    /**
     * adView is null until the posted loadAd call runs, which is why the lifecycle methods check
     * it first.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Converts the container width from pixels to dp for the adaptive banner. For example, 1080 px
     * at density 2.625 gives 411 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // Before layout the container width is 0, so the full screen width in pixels is used
        // instead.
        float adWidth = adContainer.getWidth() == 0 ? outMetrics.widthPixels : adContainer.getWidth();
        // The cast truncates, so 411.4 dp becomes 411.
        int adWidthDp = (int) (adWidth / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);
    }

    /**
     * Every preference read in this class goes to the same private preferences file.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first keeps a repeated call from stacking a second banner next to
        // the first.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        // The size has to be set on the AdView before loadAd is called.
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Returns false when the key has never been written, so a fresh install counts as not
     * subscribed.
     */
    public boolean isSubscriptionFlagSet(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Same lookup and the same false default as isSubscriptionFlagSet; onCreate uses both for the
     * subscription test.
     */
    public boolean isPrefEnabled(String prefName) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(prefName, false);
    }

    /**
     * Field numbers do not follow the view ids: checkBox8 is bound to circle_check_box2, and
     * checkBox2 to checkBox7 to the next ids in turn. Because the all-checked test and the reset
     * touch all eight fields, the mapping only matters when code addresses a single box.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8;


    /**
     * Clears all eight boxes in any order, so checkAllChecked cannot pass again until every box
     * has been ticked anew.
     */
    public void resetCheckBoxes() {
        checkBox1.setChecked(false);
        checkBox8.setChecked(false);
        checkBox2.setChecked(false);
        checkBox3.setChecked(false);
        checkBox4.setChecked(false);
        checkBox5.setChecked(false);
        checkBox6.setChecked(false);
        checkBox7.setChecked(false);
    }

    /**
     * Requires confettiView and logoShape to be set already, which CompletionDialog does just
     * before it calls this method.
     */
    public void playConfetti() {
        // Emits 100 pieces per second for 5 seconds, about 500 in total.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // Angle 90 with a 360-degree spread sends pieces in every direction, at speeds from 0 to
        // 15, from points along the top edge between relative x 0 and 1.
        confettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.<Shape>asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, logoShape))
                .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build());
    }

    /**
     * Runs on every change, including when a box is unticked, and opens a new completion dialog
     * each time all eight are true at the same moment.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() && checkBox8.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked()) {
            // Building the object is enough, because the constructor creates and shows the dialog;
            // the reference is not kept.
            CompletionDialog dialog = new CompletionDialog(this);
        }
    }


    /**
     * Builds and shows the completion sheet entirely in its constructor. As a side effect it
     * replaces the outer confettiView and logoShape, then starts the first confetti burst.
     */
    public class CompletionDialog {

        CompletionDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key or a tap outside dismisses the sheet just as the exit
            // button does.
            dialog.setCancelable(true);
            // A transparent window background, full width, wrapped height and bottom gravity make
            // the dialog sit as a sheet at the bottom of the screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView titleTextView = dialog.findViewById(R.id.tTittle);
            // Reads the static titleRes and descRes that onCreate assigned.
            titleTextView.setText(titleRes); // Establecer titulo

            TextView descTextView = dialog.findViewById(R.id.tDesc);
            descTextView.setText(descRes); // Establecer descripcion

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The trophy animation is started once, when the dialog is built.
            Animation animTimer = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(animTimer);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cerrar el diálogo actual
                    dialog.dismiss();
                }
            });

            // Starts CoolDownAct and leaves both this dialog and this screen beneath it.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });
            // Unticks every box and closes the sheet, so the routine can be run again and the
            // sheet returns only after all eight are ticked again.
            Button buttonYa = dialog.findViewById(R.id.DoItAgain);
            buttonYa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A plain-text send intent carrying the app link string, offered through the
                    // system chooser.
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            // The logo shape must exist before playConfetti runs, because that method puts it in
            // its shape list.
            Drawable logoDrawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // The true flag lets konfetti tint the logo with each particle's color.
            logoShape = new Shape.DrawableShape(logoDrawable, true);
            // The outer confettiView now points at the view inside this dialog's layout, and
            // playConfetti draws there.
            confettiView = dialog.findViewById(R.id.konfettiView);


            // This tap burst emits 50 pieces per second for 5 seconds, about 250 in total, each
            // living 2000 ms, aimed up at angle 270 with a 90-degree spread.
            EmitterConfig simultaneousConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            Party simultaneousParty = new PartyFactory(simultaneousConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), logoShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap starts another copy of the same party; earlier bursts keep running
            // alongside it.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(simultaneousParty);
                }
            });

            // The automatic burst starts before show, so it is already running when the sheet
            // appears.
            playConfetti();
            // Mostrar el diálogo
            dialog.show();
        }
    }

    /**
     * Shows the routine's title, description, exercise count and rest time in a bottom sheet built
     * the same way as CompletionDialog.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            TextView titleTextView = dialog.findViewById(R.id.textRutina);
            titleTextView.setText(titleRes);

            TextView descTextView = dialog.findViewById(R.id.textDesc);
            descTextView.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseTime);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTime);

            // The label and the coach image are fixed resources here, not taken from the static
            // fields.
            TextView textReps = dialog.findViewById(R.id.tittle_time_reps);
            textReps.setText(R.string.hint_reps);



            ImageView CoachImage = dialog.findViewById(R.id.ImgCoach);
            CoachImage.setImageResource(R.drawable.ic_coach_reps);

            // OK only dismisses; the dialog is cancelable too, so back or an outside tap close it
            // as well.
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Back does not return to the previous entry on the stack. It finishes this screen and always
     * opens QuarotiaActTabs. The close button goes through this same path.
     */
    @Override
    public void onBackPressed() {
        finish();
        // The intent carries no flags, so this is a plain start of the tabs screen after this one
        // has been told to finish.
        Intent intent = new Intent(this, QuarotiaActTabs.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait, so the list layout is never rebuilt for landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_quarotia);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The listener is empty, so ad loading further down goes ahead without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The request configuration is set before any ad request is built in loadAd.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags being true hides the banner container; with all
        // four false it is shown.
        if(isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) ||   isSubscriptionFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadAd until after the container has been laid out, so getAdSize can
        // usually read its real width rather than falling back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // These statics have to be set before any dialog opens, because both dialogs read them.
        imageRes = R.drawable.quarotia_10;
        titleRes = R.string.quarotia_10;
        descRes = R.string.Desc_quarotia;
        coachRes = R.string.coach_quarotia;

        ImageView mImage = findViewById(R.id.image);
        mImage.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        // exerciseTime is shown as the count in every row, e.g. each reps label reads 20.
        exerciseTime = "20";

        restTime = "10";

        // Slots 1 to 4 all use the same exercise resources.
        exerciseTitle1 = getResources().getString(R.string.z01);
        exerciseDesc1 = getResources().getString(R.string.Desc_z01);
        exerciseGif1 = ExerciseImages.exerciseImage01;
        exerciseVideo1 = StringConstants.exerciseVideo01;

        exerciseTitle2 = getResources().getString(R.string.z01);
        exerciseDesc2 = getResources().getString(R.string.Desc_z01);
        exerciseGif2 = ExerciseImages.exerciseImage01;
        exerciseVideo2 = StringConstants.exerciseVideo01;

        exerciseTitle3 = getResources().getString(R.string.z01);
        exerciseDesc3 = getResources().getString(R.string.Desc_z01);
        exerciseGif3 = ExerciseImages.exerciseImage01;
        exerciseVideo3 = StringConstants.exerciseVideo01;

        exerciseTitle4 = getResources().getString(R.string.z01);
        exerciseDesc4 = getResources().getString(R.string.Desc_z01);
        exerciseGif4 = ExerciseImages.exerciseImage01;
        exerciseVideo4 = StringConstants.exerciseVideo01;

        // Slots 5 to 8 all use the same band exercise, and each of them uses one string resource
        // for both title and description.
        exerciseTitle5 = getResources().getString(R.string.bandas_04);
        exerciseDesc5 = getResources().getString(R.string.bandas_04);
        exerciseGif5 = ExerciseImages.resistanceBandImage04;
        exerciseVideo5 = StringConstants.resistanceBandVideo04;

        exerciseTitle6 = getResources().getString(R.string.bandas_04);
        exerciseDesc6 = getResources().getString(R.string.bandas_04);
        exerciseGif6 = ExerciseImages.resistanceBandImage04;
        exerciseVideo6 = StringConstants.resistanceBandVideo04;

        exerciseTitle7 = getResources().getString(R.string.bandas_04);
        exerciseDesc7 = getResources().getString(R.string.bandas_04);
        exerciseGif7 = ExerciseImages.resistanceBandImage04;
        exerciseVideo7 = StringConstants.resistanceBandVideo04;

        exerciseTitle8 = getResources().getString(R.string.bandas_04);
        exerciseDesc8 = getResources().getString(R.string.bandas_04);
        exerciseGif8 = ExerciseImages.resistanceBandImage04;
        exerciseVideo8 = StringConstants.resistanceBandVideo04;


        // The eighth slot's views use ids ending in 15, not 08, in the label, image, reps, row and
        // check box ids alike.
        TextView textView01 = findViewById(R.id.text01);
        textView01.setText(exerciseTitle1);

        TextView textView02 = findViewById(R.id.text02);
        textView02.setText(exerciseTitle2);

        TextView textView03 = findViewById(R.id.text03);
        textView03.setText(exerciseTitle3);

        TextView textView04 = findViewById(R.id.text04);
        textView04.setText(exerciseTitle4);

        TextView textView05 = findViewById(R.id.text05);
        textView05.setText(exerciseTitle5);

        TextView textView06 = findViewById(R.id.text06);
        textView06.setText(exerciseTitle6);

        TextView textView07 = findViewById(R.id.text07);
        textView07.setText(exerciseTitle7);

        TextView textView15 = findViewById(R.id.text15);
        textView15.setText(exerciseTitle8);


        // Glide loads each row image tied to this activity's lifecycle.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        Glide.with(this)
                .load(exerciseGif1)
                .into(gifImageView01);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exerciseGif2)
                .into(gifImageView02);

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exerciseGif3)
                .into(gifImageView03);

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseGif4)
                .into(gifImageView04);

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseGif5)
                .into(gifImageView05);

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseGif6)
                .into(gifImageView06);

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseGif7)
                .into(gifImageView07);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exerciseGif8)
                .into(gifImageView15);

        // Each row shows the same count, exerciseTime, not a per-slot value.
        TextView reps01 = findViewById(R.id.reps01);
        reps01.setText(exerciseTime);
        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(exerciseTime);
        TextView reps03= findViewById(R.id.reps03);
        reps03.setText(exerciseTime);
        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(exerciseTime);
        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(exerciseTime);
        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(exerciseTime);
        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(exerciseTime);
        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(exerciseTime);

        LinearLayout layoutEjercicio01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjercicio02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjercicio03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjercicio04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjercicio05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjercicio06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjercicio07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjercicio15 = findViewById(R.id.layoutEjer15);

        // Each row opens DetailActCls with its slot's title, description, image and video under
        // the keys titulo, desc, gif and video; changing those keys changes what that screen
        // receives.
        layoutEjercicio01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        layoutEjercicio02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        layoutEjercicio03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        layoutEjercicio04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        layoutEjercicio05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        layoutEjercicio06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        layoutEjercicio07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        layoutEjercicio15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });


        // Close goes through onBackPressed, so it shares the finish-and-open-tabs path.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The menu dialog instance is created on each tap and not kept.
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu.MenuDialog menu = new menu.MenuDialog(Act10TMixReps.this);
            }
        });

        // Each tap builds and shows a new InfoDialog from the current statics.
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InfoDialog infoDialog = new InfoDialog(Act10TMixReps.this);
            }
        });

        // Passes the launch intent to the inherited onNewIntent; this class does not override it.
        onNewIntent(getIntent());


        // The boxes must be bound before the listeners below, and before any dialog can call
        // resetCheckBoxes or checkAllChecked.
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox8 = findViewById(R.id.circle_check_box2);
        checkBox2 = findViewById(R.id.circle_check_box3);
        checkBox3 = findViewById(R.id.circle_check_box4);
        checkBox4 = findViewById(R.id.circle_check_box5);
        checkBox5 = findViewById(R.id.circle_check_box6);
        checkBox6 = findViewById(R.id.circle_check_box7);
        checkBox7 = findViewById(R.id.circle_check_box15);

        // All eight listeners ignore the new state and just rerun the all-checked test.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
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


    }

    @Override
    public void onDestroy() {
        // Null when the posted loadAd never ran, for example if the screen closes before its first
        // layout pass.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner before the activity itself pauses.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner resumes only after super.onResume, once the activity is active again.
        if (adView != null) {
            adView.resume();
        }
    }


}
