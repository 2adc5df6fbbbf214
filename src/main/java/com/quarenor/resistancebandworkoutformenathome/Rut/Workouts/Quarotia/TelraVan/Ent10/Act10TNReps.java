/*
 * Builds a workout screen that lists eight exercises, each row with a title, an animated image, a
 * count, a tap target that opens a detail screen and a round check box. onCreate fills the static
 * title, description, image, video and time fields first, then binds views and attaches click
 * listeners, and only after that wires the eight check boxes. Every check box change calls
 * onAllChecked, which opens FinalResultDialog once all eight are ticked. That dialog sets the
 * shared confetti fields that showConfetti then reads. A bottom banner ad is loaded after layout
 * through a posted runnable, and the lifecycle callbacks pause, resume and destroy it.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent10;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import java.util.List;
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
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

public class Act10TNReps extends AppCompatActivity {

    /**
     * One box per exercise row, assigned in onCreate after all other views. uncheckAll and
     * onAllChecked dereference all eight, so they may only run once onCreate has finished.
     * checkBox8 is bound to circle_check_box15, not circle_check_box8.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8;

    /**
     * Stays null until the runnable posted in onCreate runs loadBannerAd. That can happen after
     * the first onResume, so each lifecycle method checks for null first.
     */
    private AdView adView;
    private FrameLayout adContainer;

    // variables para confetti
    KonfettiView confettiView = null;
    /**
     * Both confetti fields stay null until the FinalResultDialog constructor assigns them.
     * showConfetti reads them and needs that assignment to have happened first.
     */
    Shape.DrawableShape confettiShape = null;

    /**
     * These are static, so they belong to the class, not the instance. Every onCreate overwrites
     * them, and the row click listeners read them only when a row is tapped, not when the listener
     * is built.
     */
    public static String exerciseTitle1, exerciseDesc1, exerciseGif1, exerciseVideo1;
    public static String exerciseTitle2, exerciseDesc2, exerciseGif2, exerciseVideo2;
    public static String exerciseTitle3, exerciseDesc3, exerciseGif3, exerciseVideo3;
    public static String exerciseTitle4, exerciseDesc4, exerciseGif4, exerciseVideo4;
    public static String exerciseTitle5, exerciseDesc5, exerciseGif5, exerciseVideo5;
    public static String exerciseTitle6, exerciseDesc6, exerciseGif6, exerciseVideo6;
    public static String exerciseTitle7, exerciseDesc7, exerciseGif7, exerciseVideo7;
    public static String exerciseTitle8, exerciseDesc8, exerciseGif8, exerciseVideo8;

    /**
     * These hold resource ids and are 0 until onCreate assigns them. Both dialogs pass
     * quarotiaTitleRes and quarotiaDescRes straight to setText.
     */
    public static int quarotiaTitleRes;
    public static int quarotiaDescRes;
    public static int coachMessageRes;
    public static int quarotiaImageRes;

    /**
     * Mode 0 is Context.MODE_PRIVATE. Each call looks up the same named preferences file, so all
     * reads go through one store.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1",0);
    }
    
    /**
     * Counts kept as strings. workTime fills every row's count label and the InfoDialog work
     * field, and restTime fills only the InfoDialog rest field.
     */
    public static String workTime;
    public static String restTime;

    /**
     * Returns an anchored adaptive banner size whose width is in density-independent pixels. It
     * uses the container's measured width when that is known and falls back to the full display
     * width otherwise.
     */
    private AdSize createAdSize() {

        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // getWidth returns 0 before the container is laid out and also when it is GONE, as it is
        // for subscribers. Either case takes the fallback below.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }

        // The pixel width is divided by density to get dp, and the cast truncates. Example: a 1080
        // px wide screen at density 2.75 gives 392.7, which becomes 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Creates a fresh AdView, places it in the container, sizes it from the container and requests
     * an ad. It runs once, from the runnable posted in onCreate, so the container has usually been
     * measured by then.
     */
    private void loadBannerAd() {

        adView = new AdView(this);

        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Clearing the container first keeps a repeated call from stacking a second AdView next to
        // an earlier one.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set after the view is added but before loadAd. The ad library expects size
        // and unit id to be fixed before the first load.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    /**
     * Clears all eight boxes. The "do it again" button in FinalResultDialog uses it to restart the
     * checklist.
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

    }

    /**
     * Returns the stored boolean for the key. A missing key reads as false.
     */
    public boolean readBooleanPref(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Same lookup as readBooleanPref. A key that was never written counts as not set, so a fresh
     * install shows the banner.
     */
    public boolean isPrefSet(String key) {
        Boolean rv = getPrefs().getBoolean(key, false);
        return rv;
    }

    /**
     * Fires a burst of confetti from the top edge into confettiView. It must run after
     * FinalResultDialog has assigned confettiView and confettiShape, or the view reference is
     * null.
     */
    public void showConfetti() {

        // The emitter runs for 5 seconds at 100 particles per second, about 500 pieces in total.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // A spread of 360 scatters pieces in every direction. The relative position from (0,0) to
        // (1,0) spreads the source across the whole top edge. The shapes mix squares, circles and
        // the logo shape.
        final Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();
        // Starts the party on whichever view the dialog last assigned to confettiView.
        confettiView.start(party);

    }

    /**
     * This is an inner, non-static class so its listeners can call uncheckAll and write the
     * activity's confetti fields. All work happens in the constructor, which builds, wires and
     * shows the dialog, so callers only need to write new FinalResultDialog(context).
     */
    public class FinalResultDialog {
        FinalResultDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable means the back key or a tap outside dismisses the dialog, the same as the
            // exit button.
            dialog.setCancelable(true);

            // A transparent window background leaves only the drawing of the dialog_final layout
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);

            // The layout, animation and gravity calls go to the window after setContentView. They
            // make the sheet full width, as tall as its content, slide in with DialogAnimation and
            // sit at the bottom.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textview1 = dialog.findViewById(R.id.tTittle);
            // quarotiaTitleRes and quarotiaDescRes are statics filled in onCreate. They must be set
            // before the last box can be checked, which onCreate ensures by assigning them before
            // any listener exists.
            textview1.setText(quarotiaTitleRes);

            TextView textview2 = dialog.findViewById(R.id.tDesc);
            textview2.setText(quarotiaDescRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The breath animation is loaded per dialog and started straight away on the trophy
            // image.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(animation);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                }
            });

            // Opens CoolDownAct from the dialog's context. It does not dismiss the dialog or
            // finish this activity, so both remain beneath the new screen.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            // Unchecks every box before dismissing, so the checklist starts over. onAllChecked
            // cannot fire the dialog again until all eight are ticked once more.
            Button buttonDoItAgain = dialog.findViewById(R.id.DoItAgain);
            buttonDoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    uncheckAll();
                    dialog.dismiss();
                }
            });

            // Shares the app link string as plain text through ACTION_SEND. It is wrapped in a
            // chooser so the user picks the target app each time.
            ImageButton imageView = dialog.findViewById(R.id.buttonShare);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    Intent intent2 = new Intent(android.content.Intent.ACTION_SEND);
                    intent2.setType("text/plain");

                    String shareBody = context.getResources().getString(R.string.url_App);

                    intent2.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                    context.startActivity(Intent.createChooser(intent2, "Share with"));

                }
            });

            // The logo drawable becomes a confetti shape and is stored in the activity field. Both
            // this dialog's tap party and showConfetti use it.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(drawable, true);
            // The confetti view lives inside dialog_final, so it can only be found on the dialog.
            // Storing it in the field is what lets showConfetti, called below, reach it.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // This second party emits 50 per second for 5 seconds, about 250 pieces, and each
            // lives 2000 ms. Angle 270 with a 90-degree spread fans the pieces upward in the
            // library's angle convention, and they start along the top edge.
            final EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap on the confetti area replays the smaller party. The first burst comes from
            // showConfetti.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });

            // Called only after confettiShape and confettiView are assigned above. Moving it
            // earlier would dereference a null view.
            showConfetti();


            // The dialog is shown last, after every view and listener is configured.
            dialog.show();
        }
    }

    /**
     * A bottom-sheet dialog with the routine's title, description, work and rest values, and a
     * fixed hint label and coach image. It is built and shown entirely in the constructor, and OK
     * dismisses it.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textview1 = dialog.findViewById(R.id.textRutina);
            textview1.setText(quarotiaTitleRes);

            TextView textview2 = dialog.findViewById(R.id.textDesc);
            textview2.setText(quarotiaDescRes);

            // The values are shown as raw strings, with no unit or formatting added here.
            TextView textview3 = dialog.findViewById(R.id.textTimeEx);
            textview3.setText(workTime);

            TextView textview4 = dialog.findViewById(R.id.textTimeRest);
            textview4.setText(restTime);

            // The time label and coach image are fixed to the reps variants whatever workTime
            // holds.
            TextView textview5 = dialog.findViewById(R.id.tittle_time_reps);
            textview5.setText(R.string.hint_reps);

            ImageView imageView = dialog.findViewById(R.id.ImgCoach);
            imageView.setImageResource(R.drawable.ic_coach_reps);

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
     * Runs on every change of any box. It opens the final dialog only when all eight are checked.
     * Each time the last box goes from unchecked to checked, a new dialog is created, so unticking
     * and re-ticking one box shows another dialog.
     */
    public void onAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() &&
                checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() &&
                checkBox7.isChecked() && checkBox8.isChecked()) {

           // There is no flag guarding against repeats. Each call builds and shows an independent
           // dialog.
           new FinalResultDialog(Act10TNReps.this);
        }
    }

    /**
     * Back always leaves this screen for QuarotiaActTabs, and the close button routes through here
     * as well.
     */
    @Override
    public void onBackPressed() {
        // Finishing first removes this screen from the back stack, and then the tabs screen is
        // started in its place. super.onBackPressed is not called, so the default back handling
        // never runs here.
        Act10TNReps.this.finish();
        startActivity(new Intent(Act10TNReps.this, QuarotiaActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_quarotia);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // Configure test devices.
        List<String> testDeviceList = Arrays.asList("ABCDEF012345");
        // The request configuration is set process-wide and applies to every later ad request,
        // including the banner loaded from the posted runnable.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceList)
                .build();
        MobileAds.setRequestConfiguration(configuration);

        // Create the banner ad.
        adContainer = findViewById(R.id.ad_view_container);

        // Subscribers see no banner.
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY)
                || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || readBooleanPref(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the four subscription flags hides the banner. A flag that was never
            // stored reads as false.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // The runnable is posted so it runs after the container's first layout pass, when getWidth
        // can return a real width. It is posted whether or not the container was hidden. When the
        // container is GONE, the size falls back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });


        // These are assigned before any dialog or check box listener exists. The final and info
        // dialogs read them later without checking.
        quarotiaImageRes = R.drawable.quarotia_10;
        quarotiaTitleRes = R.string.quarotia_10;
        quarotiaDescRes = R.string.Desc_quarotia;
        coachMessageRes = R.string.coach_quarotia;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(quarotiaImageRes);
        TextView textView = findViewById(R.id.titulo);
        textView.setText(quarotiaTitleRes);
        TextView textViewDesc = findViewById(R.id.desc);
        textViewDesc.setText(quarotiaDescRes);

        // Define aquí los tiempos de trabajo y descanso
        workTime = "20";
        restTime= "10";


        // Each of the eight slots gets a title, description, image and video reference. Here all
        // eight read the same resources and constants, so every row shows the same exercise.
        // Titles and descriptions are resolved for the current locale at creation.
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
        exerciseGif3 =  ExerciseImages.exerciseImage01;
        exerciseVideo3 = StringConstants.exerciseVideo01;

        exerciseTitle4 = getResources().getString(R.string.z01);
        exerciseDesc4 = getResources().getString(R.string.Desc_z01);
        exerciseGif4 = ExerciseImages.exerciseImage01;
        exerciseVideo4 = StringConstants.exerciseVideo01;

        exerciseTitle5 = getResources().getString(R.string.z01);
        exerciseDesc5 = getResources().getString(R.string.Desc_z01);
        exerciseGif5 =  ExerciseImages.exerciseImage01;
        exerciseVideo5 = StringConstants.exerciseVideo01;

        exerciseTitle6 = getResources().getString(R.string.z01);
        exerciseDesc6 = getResources().getString(R.string.Desc_z01);
        exerciseGif6 = ExerciseImages.exerciseImage01;
        exerciseVideo6 = StringConstants.exerciseVideo01;

        exerciseTitle7 = getResources().getString(R.string.z01);
        exerciseDesc7 = getResources().getString(R.string.Desc_z01);
        exerciseGif7 = ExerciseImages.exerciseImage01;
        exerciseVideo7 = StringConstants.exerciseVideo01;

        exerciseTitle8 = getResources().getString(R.string.z01);
        exerciseDesc8 = getResources().getString(R.string.Desc_z01);
        exerciseGif8 = ExerciseImages.exerciseImage01;
        exerciseVideo8 = StringConstants.exerciseVideo01;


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
        // The eighth slot is bound to views with the suffix 15 rather than 08. The same mapping
        // repeats for the image, count, row layout and check box.
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle8);


        // Glide loads each image reference into its GifImageView, and the request is tied to this
        // activity's lifecycle.
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        Glide.with(Act10TNReps.this).load(exerciseGif1).into(gifImageView1);
        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(Act10TNReps.this).load(exerciseGif2).into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(Act10TNReps.this).load(exerciseGif3).into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(Act10TNReps.this).load(exerciseGif4).into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(Act10TNReps.this).load(exerciseGif5).into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(Act10TNReps.this).load(exerciseGif6).into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(Act10TNReps.this).load(exerciseGif7).into(gifImageView7);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(Act10TNReps.this).load(exerciseGif8).into(gifImageView15);

        // Every row shows the work value as its count. String.valueOf on a String returns the same
        // text, and on null it would show the text "null".
        TextView reps01 = findViewById(R.id.reps01);
        reps01.setText(String.valueOf(workTime));
        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(String.valueOf(workTime));
        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(String.valueOf(workTime));
        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(String.valueOf(workTime));
        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(String.valueOf(workTime));
        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(String.valueOf(workTime));
        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(String.valueOf(workTime));
        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(String.valueOf(workTime));





        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Opens the detail screen with the slot's title, description, image and video as extras.
        // The static fields are read when the row is tapped, so the extras reflect the latest
        // onCreate.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10TNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10TNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10TNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10TNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10TNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10TNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10TNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10TNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });



        // The close icon delegates to onBackPressed, so it has the same finish-and-return
        // behaviour as the back key.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Act10TNReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(Act10TNReps.this);
            }
        });

        // This class does not override onNewIntent, so the launch intent goes to the inherited
        // implementation.
        onNewIntent(getIntent());


        // The boxes are looked up after every other view. uncheckAll and onAllChecked are not
        // reachable until the listeners below are attached.
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox8 = findViewById(R.id.circle_check_box15);

        // Listeners are attached only after all eight boxes are found, because onAllChecked reads
        // every box. The checked argument is ignored, and each change re-tests all eight.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

    }


    @Override
    public void onDestroy() {
        // The AdView is destroyed before super.onDestroy, which frees its resources while the
        // activity still exists. The null check covers the case where the posted runnable never
        // ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The ad is paused before the activity pauses, which stops its refresh and work while
            // the screen is hidden.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is resumed after super.onResume. On the first resume the AdView is usually still
        // null, because loadBannerAd runs later from the posted runnable.
        if (adView != null) {
            adView.resume();
        }
    }




}
