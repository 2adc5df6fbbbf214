/*
 * Shows one workout screen of eight timed band exercises and tracks their completion with circle
 * check boxes. onCreate writes the workout's resource ids, exercise texts, media and times into
 * public static fields, fills the rows from them, and wires each row to open DetailActCls with
 * that row's data. Every check box listener calls checkAllChecked, which builds a FinalDialog
 * whenever a change leaves all eight boxes checked. That dialog plays confetti, and its repeat
 * button clears the boxes through resetCheckBoxes. InfoDialog and FinalDialog read the same static
 * fields, so they work only after onCreate has set them. The banner is sized after layout by
 * posting loadAd, which uses computeAdSize, and the lifecycle overrides pause, resume and destroy
 * it.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent05;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.Position;
import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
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

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Screen for Quarotia workout 05 with equipment. It lists eight timed exercises, and tapping a row
 * opens DetailActCls for that exercise. Checking all eight circle boxes opens FinalDialog. A
 * bottom banner ad is shown unless one of the purchase flags in the preferences file is true.
 */
public class Act05TEqReps extends AppCompatActivity {

    /**
     * Assigned by each FinalDialog to the KonfettiView inside that dialog's layout. showConfetti
     * starts its burst on this field, so it needs a FinalDialog to have set it first.
     */
    KonfettiView confettiView = null;
    /**
     * Stays null until the posted loadAd runs. The lifecycle overrides check for null because a
     * pause or destroy can arrive before that.
     */
    private AdView adView;
    /**
     * Holder for the banner. loadAd empties it before adding a new AdView, and computeAdSize reads
     * its width.
     */
    private FrameLayout adContainer;
    /**
     * Built from the app logo in FinalDialog. The opening burst in showConfetti and the
     * tap-to-replay party both use this shape.
     */
    Shape.DrawableShape confettiShape = null;
    /**
     * One completion box per exercise row. The eighth is named 15 to match the layout ids that end
     * in 15 for the last row.
     */
    CircleCheckBox exerciseCheckBox1, exerciseCheckBox2, exerciseCheckBox3, exerciseCheckBox4, exerciseCheckBox5, exerciseCheckBox6, exerciseCheckBox7, exerciseCheckBox15;
    /**
     * Static, so every instance of this screen shares them and each onCreate overwrites them. The
     * nested dialogs and the row listeners read them when they run, not when they are created. The
     * times are strings because they go straight into setText.
     */
    public static String exerciseTime, restTime, exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle15, exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc15, exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo15, exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif15;
    /**
     * Resource ids, not text or images. setText and setImageResource resolve them, so the title
     * and description must hold string ids and workoutImageRes a drawable id.
     */
    public static int workoutDescRes, workoutTitleRes, coachTextRes, workoutImageRes;
    /**
     * Converts the container width from pixels to density-independent units for the adaptive
     * banner call. Example: a container 1080 px wide at density 2.625 gives (int)(1080 / 2.625) =
     * 411 dp. It reads a real width only after layout, which is why loadAd is posted rather than
     * called directly.
     */
    private AdSize computeAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth returns 0 before the first layout pass. It also stays 0 when the container is
        // GONE for a purchaser, and then the fallback below supplies the width.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates. For example, 1000 px at density 3.0 gives 333 dp, not 333.33.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    @Override
    public void onPause() {
        // Pauses the banner before the superclass pause, and only if loadAd has created it.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner after the superclass has resumed the activity.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down. This step is skipped when loadAd
        // never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back always starts QuarotiaActTabs, whatever screen lies beneath this one. Calling
        // finish() removes this screen from the back stack, so pressing back from the tabs does
        // not return here.
        Intent intent = new Intent(Act05TEqReps.this, QuarotiaActTabs.class);
        finish();
        startActivity(intent);
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SourceLockedOrientationActivity"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is set, so the banner width and row
        // layout are always computed in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_quarotia);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, so nothing waits for initialization. loadAd builds and
        // sends its request whether or not initialization has finished.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // The request configuration is set for the whole process and is set before the posted
        // loadAd sends a request.
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // The banner is hidden when any of the four purchase keys reads true. Each read defaults
        // to false, so missing keys show the banner. The post below runs either way, and when the
        // container is GONE its width is 0, so computeAdSize falls back to the screen width.
        adContainer.setVisibility(isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE) ? View.GONE : View.VISIBLE);
        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });

        // These resource ids are set before the views below and the dialogs read them. The dialogs
        // read the static fields at the time they are built.
        workoutImageRes = R.drawable.bandas_06;
        workoutTitleRes = R.string.quarotia_05;
        workoutDescRes = R.string.Desc_quarotia;
        coachTextRes = R.string.coach_quarotia;

        ImageView fondoImageView = findViewById(R.id.image);
        fondoImageView.setImageResource(workoutImageRes);

        TextView titleTextView = findViewById(R.id.titulo);
        titleTextView.setText(workoutTitleRes);

        TextView descTextView = findViewById(R.id.desc);
        descTextView.setText(workoutDescRes);

        //---------------------------------------REPETITION------------------------------------------

        exerciseTime = "20";
        // Shown as-is in every reps row and in InfoDialog. All eight exercises share the same
        // exercise time.
        restTime = "10";
        //---------------------------------------EJERCICIO 1------------------------------------------
        exerciseTitle1 = getResources().getString(R.string.z39);
        exerciseDesc1 = getResources().getString(R.string.z39);
        exerciseGif1 = ExerciseImages.exerciseImage39;
        exerciseVideo1 = StringConstants.exerciseVideo39;
        //---------------------------------------EJERCICIO 2------------------------------------------
        exerciseTitle2 = getResources().getString(R.string.z39);
        exerciseDesc2 = getResources().getString(R.string.z39);
        exerciseGif2 = ExerciseImages.exerciseImage39;
        exerciseVideo2 = StringConstants.exerciseVideo39;
        //---------------------------------------EJERCICIO 3------------------------------------------
        exerciseTitle3 = getResources().getString(R.string.z39);
        exerciseDesc3 = getResources().getString(R.string.z39);
        exerciseGif3 = ExerciseImages.exerciseImage39;
        exerciseVideo3 = StringConstants.exerciseVideo39;
        //---------------------------------------EJERCICIO 4------------------------------------------
        exerciseTitle4 = getResources().getString(R.string.z39);
        exerciseDesc4 = getResources().getString(R.string.z39);
        exerciseGif4 = ExerciseImages.exerciseImage39;
        exerciseVideo4 = StringConstants.exerciseVideo39;
        //---------------------------------------EJERCICIO 5------------------------------------------
        exerciseTitle5 = getResources().getString(R.string.bandas_15);
        exerciseDesc5 = getResources().getString(R.string.bandas_15);
        exerciseGif5 = ExerciseImages.resistanceBandImage15;
        exerciseVideo5 = StringConstants.resistanceBandVideo15;
        //---------------------------------------EJERCICIO 6------------------------------------------
        exerciseTitle6 = getResources().getString(R.string.bandas_15);
        exerciseDesc6 = getResources().getString(R.string.bandas_15);
        exerciseGif6 = ExerciseImages.resistanceBandImage15;
        exerciseVideo6 = StringConstants.resistanceBandVideo15;
        //---------------------------------------EJERCICIO 7------------------------------------------
        exerciseTitle7 = getResources().getString(R.string.bandas_15);
        exerciseDesc7 = getResources().getString(R.string.bandas_15);
        exerciseGif7 = ExerciseImages.resistanceBandImage15;
        exerciseVideo7 = StringConstants.resistanceBandVideo15;
        //---------------------------------------EJERCICIO 8------------------------------------------
        exerciseTitle15 = getResources().getString(R.string.bandas_15);
        exerciseDesc15 = getResources().getString(R.string.bandas_15);
        exerciseGif15 = ExerciseImages.resistanceBandImage15;
        exerciseVideo15 = StringConstants.resistanceBandVideo15;
        //----------------------------------------------------------------------------------------------

        TextView Exercise1 = findViewById(R.id.text01);
        // Each title view gets the same string that its row later sends as the titulo extra.
        Exercise1.setText(exerciseTitle1);
        TextView Exercise2 = findViewById(R.id.text02);
        Exercise2.setText(exerciseTitle2);
        TextView Exercise3 = findViewById(R.id.text03);
        Exercise3.setText(exerciseTitle3);
        TextView Exercise4 = findViewById(R.id.text04);
        Exercise4.setText(exerciseTitle4);
        TextView Exercise5 = findViewById(R.id.text05);
        Exercise5.setText(exerciseTitle5);
        TextView Exercise6 = findViewById(R.id.text06);
        Exercise6.setText(exerciseTitle6);
        TextView Exercise7 = findViewById(R.id.text07);
        Exercise7.setText(exerciseTitle7);
        TextView Exercise15 = findViewById(R.id.text15);
        Exercise15.setText(exerciseTitle15);

        GifImageView gifImageView1 = findViewById(R.id.gif01);
        // Glide loads each gif field into its view asynchronously and ties the request to this
        // activity's lifecycle.
        com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(gifImageView1);
        GifImageView gifImageView2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(gifImageView7);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gifImageView15);


        TextView Reps1 = findViewById(R.id.reps01);
        // Every row shows the shared exercise time rather than a per-exercise count.
        Reps1.setText(exerciseTime);
        TextView Reps2 = findViewById(R.id.reps02);
        Reps2.setText(exerciseTime);
        TextView Reps3 = findViewById(R.id.reps03);
        Reps3.setText(exerciseTime);
        TextView Reps4 = findViewById(R.id.reps04);
        Reps4.setText(exerciseTime);
        TextView Reps5 = findViewById(R.id.reps05);
        Reps5.setText(exerciseTime);
        TextView Reps6 = findViewById(R.id.reps06);
        Reps6.setText(exerciseTime);
        TextView Reps7 = findViewById(R.id.reps07);
        Reps7.setText(exerciseTime);
        TextView Reps8 = findViewById(R.id.reps15);
        Reps8.setText(exerciseTime);

        LinearLayout linearLayout01 = findViewById(R.id.layoutEjer01);
        LinearLayout linearLayout02 = findViewById(R.id.layoutEjer02);
        LinearLayout linearLayout03 = findViewById(R.id.layoutEjer03);
        LinearLayout linearLayout04 = findViewById(R.id.layoutEjer04);
        LinearLayout linearLayout05 = findViewById(R.id.layoutEjer05);
        LinearLayout linearLayout06 = findViewById(R.id.layoutEjer06);
        LinearLayout linearLayout07 = findViewById(R.id.layoutEjer07);
        LinearLayout linearLayout15 = findViewById(R.id.layoutEjer15);

        // Each listener reads the static fields when the row is tapped. If another instance of
        // this screen runs onCreate later, an existing row opens whatever values that instance
        // stored.
        linearLayout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act05TEqReps.this, DetailActCls.class);
                // These four extras, titulo, desc, gif and video, are all the data this screen
                // hands to DetailActCls for the tapped exercise.
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        linearLayout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act05TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        linearLayout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act05TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        linearLayout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act05TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        linearLayout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act05TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        linearLayout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act05TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        linearLayout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act05TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        linearLayout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act05TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });
        ImageView Close = findViewById(R.id.buttonClose);
        Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close reuses onBackPressed, so it also finishes this screen and starts
                // QuarotiaActTabs.
                onBackPressed();
            }
        });

        ImageView MenuClass = findViewById(R.id.buttonMenu);
        MenuClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No reference to the new MenuDialog is kept, and this screen does nothing further
                // after creating it.
                new MenuDialog(Act05TEqReps.this);
            }
        });

        ImageView InfoClass = findViewById(R.id.buttonInfo);
        InfoClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // InfoDialog builds and shows itself inside its constructor, so creating it is all
                // this listener does.
                new InfoDialog(Act05TEqReps.this);
            }
        });

        // Hands the launch intent to onNewIntent. This class does not override that method.
        onNewIntent(getIntent());
        // The eight boxes are looked up here. resetCheckBoxes and checkAllChecked dereference all
        // eight fields, so each id must exist in the layout.
        exerciseCheckBox1 = findViewById(R.id.circle_check_box1);
        exerciseCheckBox2 = findViewById(R.id.circle_check_box2);
        exerciseCheckBox3 = findViewById(R.id.circle_check_box3);
        exerciseCheckBox4 = findViewById(R.id.circle_check_box4);
        exerciseCheckBox5 = findViewById(R.id.circle_check_box5);
        exerciseCheckBox6 = findViewById(R.id.circle_check_box6);
        exerciseCheckBox7 = findViewById(R.id.circle_check_box7);
        exerciseCheckBox15 = findViewById(R.id.circle_check_box15);

        // Every box uses the same body and ignores isChecked. Each change re-reads the state of
        // all eight boxes instead of keeping a count.
        exerciseCheckBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        exerciseCheckBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        exerciseCheckBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        exerciseCheckBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        exerciseCheckBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        exerciseCheckBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        exerciseCheckBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        exerciseCheckBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
    }

    /**
     * Both preference reads below use this one private file. This screen only reads it and never
     * writes to it.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored boolean, or false when the key is absent.
     */
    public boolean isPrefSet(String pref) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(pref, false);
    }

    /**
     * Performs the same read as isPrefSet, with false when the key is absent. onCreate uses it for
     * the active-subscription key.
     */
    public boolean isPrefEnabled(String pref) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(pref, false);
    }

    /**
     * Runs from the runnable posted in onCreate, after layout, so computeAdSize can see the
     * container's width. removeAllViews clears any earlier banner, so a repeat call replaces the
     * banner instead of stacking a second one.
     */
    private void loadAd() {
        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Calculate the adaptive banner ad size.
        AdSize adSize = computeAdSize();
        // The size is set before loadAd on the view, which the adaptive banner requires.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Builds and shows a bottom-anchored info dialog entirely in its constructor. It reads the
     * workout title, description, exercise time and rest time from the static fields set in
     * onCreate. As an inner class, it holds a reference to the enclosing activity.
     */
    public class InfoDialog {
        InfoDialog(@NonNull Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show. The setLayout
            // call after setContentView stretches the window to the full screen width.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The animation style and bottom gravity are set before show, so the dialog enters
            // with that animation at the bottom.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTittle = dialog.findViewById(R.id.textRutina);
            textTittle.setText(workoutTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(workoutDescRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseTime);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTime);

            TextView textHint = dialog.findViewById(R.id.tittle_time_reps);
            // Replaces the layout's default heading with the reps hint and uses the reps coach
            // image below.
            textHint.setText(R.string.hint_reps);

            ImageView image = dialog.findViewById(R.id.ImgCoach);
            image.setImageResource(R.drawable.ic_coach_reps);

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
     * Created each time checkAllChecked finds all eight boxes checked. It assigns confettiView and
     * confettiShape, starts the opening burst, and then shows itself.
     */
    public class FinalDialog {

        FinalDialog(@NonNull Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTittle = dialog.findViewById(R.id.tTittle);
            textTittle.setText(workoutTitleRes);

            TextView textDesc = dialog.findViewById(R.id.tDesc);
            textDesc.setText(workoutDescRes);

            ImageView image = dialog.findViewById(R.id.trofeo);
            // Starts the breath animation on the trophy image before the dialog is shown.
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.breath);
            image.startAnimation(anim);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            Button buttonEstr = dialog.findViewById(R.id.buttonStretching);
            buttonEstr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the cool-down screen without dismissing the dialog or finishing this
                    // screen.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            Button buttonAgain = dialog.findViewById(R.id.DoItAgain);
            buttonAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Clears the boxes before dismissing. Unchecking never leaves all eight
                    // checked, so any listener calls this causes cannot open another dialog.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            ImageButton shareButton = dialog.findViewById(R.id.buttonShare);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the app link string through the system chooser as plain text.
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(share, "Share with"));
                }
            });
            // App logo used as a confetti shape
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(drawable, true);
            // The confetti view is looked up in the dialog's view tree because it lives in
            // dialog_final, not in the activity layout.
            confettiView = dialog.findViewById(R.id.konfettiView);

            // Confetti burst replayed when the confetti view is tapped
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0, 0, 1, 0)
                    .build();
            // The party is built once and replayed on every tap of the confetti view.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // Called only after confettiView and confettiShape are assigned above, which
            // showConfetti needs, and before show.
            showConfetti();
            dialog.show();
        }
    }

    /**
     * Called from FinalDialog's repeat button. It needs onCreate to have found all eight boxes.
     */
    public void resetCheckBoxes() {
        exerciseCheckBox1.setChecked(false);
        exerciseCheckBox2.setChecked(false);
        exerciseCheckBox3.setChecked(false);
        exerciseCheckBox4.setChecked(false);
        exerciseCheckBox5.setChecked(false);
        exerciseCheckBox6.setChecked(false);
        exerciseCheckBox7.setChecked(false);
        exerciseCheckBox15.setChecked(false);
    }

    public void showConfetti() {
        // Emits 100 pieces per second for 5 seconds, about 500 pieces, with a 360 degree spread,
        // from the whole top edge. The speeds range from 0 to 15, so some pieces barely move.
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build());
    }

    /**
     * Opens a new FinalDialog each time a change leaves all eight boxes checked. After finishing,
     * unchecking and rechecking one box opens another dialog. The first unchecked box stops the
     * chain of checks.
     */
    public void checkAllChecked() {
        if (exerciseCheckBox1.isChecked() && exerciseCheckBox2.isChecked() &&
                exerciseCheckBox3.isChecked() && exerciseCheckBox4.isChecked() &&
                exerciseCheckBox5.isChecked() && exerciseCheckBox6.isChecked() &&
                exerciseCheckBox7.isChecked() && exerciseCheckBox15.isChecked()
        ) {
            new FinalDialog(Act05TEqReps.this);
        }
    }
}
