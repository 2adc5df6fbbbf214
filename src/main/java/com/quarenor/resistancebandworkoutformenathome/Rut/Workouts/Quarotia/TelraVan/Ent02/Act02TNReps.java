/*
 * Shows one fixed workout routine: a header, eight exercise rows with a title, an animated image
 * and a time figure, and a banner ad. onCreate first fills the static routine and exercise fields,
 * then reads them back to fill the views and, at tap time, to build the DetailActCls extras for
 * each row. Each of the eight check boxes calls checkAllChecked, which opens CompletionDialog once
 * every box is ticked. That dialog creates the confetti drawable and view that showConfetti needs,
 * and its repeat button clears the boxes through resetCheckBoxes. The ad view is built later on a
 * posted runnable, and the pause, resume and destroy callbacks pass their event on to it once it
 * exists.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent02;

import nl.dionsegijn.konfetti.core.Position;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import nl.dionsegijn.konfetti.xml.KonfettiView;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.models.Shape;

/**
 * Screen for one Quarotia routine with eight exercise rows. The public static fields hold whichever
 * routine's data the last onCreate wrote, and each new instance overwrites them. Rows one to seven
 * use views with ids ending 01 to 07, but the eighth row uses ids ending 15.
 */
public class Act02TNReps extends AppCompatActivity {
    /**
     * Both stay null until CompletionDialog assigns them. showConfetti dereferences confettiView,
     * so it may only run after that assignment, as it does inside CompletionDialog. Each new
     * completion dialog replaces both values.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiDrawable = null;

    /**
     * These hold resource ids, not text: routineImage is a drawable id and the others are string
     * ids. setImageResource and setText(int) resolve them when the views and dialogs are filled.
     */
    public static int routineImage;
    public static int routineTitle;
    public static int routineDesc;
    public static int routineCoach;

    /**
     * Kept as strings and shown exactly as stored. exerciseTime, "20" here, goes into every row's
     * reps view and into InfoDialog, while restTime appears only in InfoDialog.
     */
    public static String exerciseTime;
    public static String restTime;

    /**
     * Slot N belongs to row N. Unlike the routine fields, these hold resolved text, read through
     * getResources in onCreate.
     */
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;

    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;

    /**
     * Each gif value is handed to Glide as a load source and sent on as the "gif" extra. Each
     * video value is passed through unchanged as the "video" extra.
     */
    public static String exerciseGif1;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif8;

    public static String exerciseVideo1;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo8;

    /**
     * Assigned in onCreate only after onNewIntent has run. resetCheckBoxes and checkAllChecked
     * assume all eight are bound, and circleCheckBox8 is bound to the view with id
     * circle_check_box15.
     */
    CircleCheckBox circleCheckBox1, circleCheckBox2, circleCheckBox3, circleCheckBox4,
            circleCheckBox5, circleCheckBox6, circleCheckBox7, circleCheckBox8;

    /**
     * Stays null until the runnable posted in onCreate calls loadAd, which is why the lifecycle
     * callbacks test it before use.
     */
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Converts the container width from pixels to dp for an adaptive anchored banner. If the
     * container has not been laid out, its width is 0 and the screen width is used instead. For
     * example, 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float containerWidth = adContainer.getWidth();
        int adWidth = (int) ((containerWidth == 0 ? outMetrics.widthPixels : containerWidth) / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Both flag readers go through this one private preferences file, so a subscription screen
     * must write the same file and keys for ads to hide.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Builds a fresh AdView on each call and clears the container first, so earlier ad views are
     * dropped. The size must be set before loadAd, and it depends on the container width, which is
     * why onCreate defers this call with post.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-9329398873963659/1853341523");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Called by the completion dialog's repeat button to clear all eight rows so the routine can
     * be ticked through again.
     */
    public void resetCheckBoxes() {
        circleCheckBox1.setChecked(false);
        circleCheckBox2.setChecked(false);
        circleCheckBox3.setChecked(false);
        circleCheckBox4.setChecked(false);
        circleCheckBox5.setChecked(false);
        circleCheckBox6.setChecked(false);
        circleCheckBox7.setChecked(false);
        circleCheckBox8.setChecked(false);
    }
    /**
     * Both this and isPrefEnabled read a boolean from the same preferences, with a default of
     * false. A key that was never written therefore counts as not subscribed.
     */
    public boolean isSubscriptionFlagSet(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }
    public boolean isPrefEnabled(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }
    /**
     * Emits 100 particles per second for 5 seconds, about 500 in total. The spread is 360 degrees
     * and speeds range from 0 to 15, with particles starting anywhere between relative points
     * (0,0) and (1,0), the view's top edge. The third shape is confettiDrawable, so
     * CompletionDialog must have set it first.
     */
    public void showConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0.0f, 15.0f)
                .position(new Position.Relative(0.0D, 0.0D)
                        .between(new Position.Relative(1.0D, 0.0D)))
                .build();
        confettiView.start(party);
    }

    /**
     * Runs on every change of any box, ticked or not. It opens a new dialog each time all eight
     * are ticked, so unticking and reticking the last box shows the dialog again.
     */
    public void checkAllChecked() {
        if (circleCheckBox1.isChecked() && circleCheckBox2.isChecked() && circleCheckBox3.isChecked() &&
                circleCheckBox4.isChecked() && circleCheckBox5.isChecked() && circleCheckBox6.isChecked() &&
                circleCheckBox7.isChecked() && circleCheckBox8.isChecked()) {
            // The constructor builds and shows the dialog itself, so the object is not kept.
            new CompletionDialog(this);
        }
    }

    /**
     * Always goes to QuarotiaActTabs, whatever screen sits below in the back stack. The close button
     * also routes through here.
     */
    @Override
    public void onBackPressed() {
        // Finishing before starting the tabs screen takes this one out of the back stack, so
        // backing out of QuarotiaActTabs does not return here.
        finish();
        Intent i = new Intent(this, QuarotiaActTabs.class);
        startActivity(i);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_quarotia);

        // The completion callback is empty, and nothing waits for it before the ad request is
        // made.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Initialization complete.
            }
        });
        // Applied to the ads SDK before any request, because loadAd runs later from the posted
        // runnable.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        //beginning of the code ad
        adContainer = findViewById(R.id.ad_view_container);
        // The banner is shown only when all four subscription flags are false. If any one is true,
        // the container is hidden.
        if (!isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) && !isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) && !isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) && !isSubscriptionFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }
        // Deferring the call until the container is attached gives getAdSize a real width in most
        // cases instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
        //end of the code ad
        routineImage = R.drawable.quarotia_02;
        routineTitle = R.string.quarotia_02;
        routineDesc = R.string.Desc_quarotia;
        routineCoach = R.string.coach_quarotia;
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(routineImage);
        TextView textView = findViewById(R.id.titulo);
        textView.setText(routineTitle);
        TextView textView2 = findViewById(R.id.desc);
        textView2.setText(routineDesc);

        // Every row shows the same exerciseTime, and no per-row time exists.
        exerciseTime = "20";
        restTime = "10";

        // All eight slots are filled from the same title, description, image and video sources, so
        // every row shows the same exercise.
        exerciseTitle1 = getResources().getString(R.string.z55);
        exerciseDesc1 = getResources().getString(R.string.Desc_z55);
        exerciseGif1 = ExerciseImages.exerciseImage55;
        exerciseVideo1 = StringConstants.exerciseVideo55;
        exerciseTitle2 = getResources().getString(R.string.z55);
        exerciseDesc2 = getResources().getString(R.string.Desc_z55);
        exerciseGif2 = ExerciseImages.exerciseImage55;
        exerciseVideo2 = StringConstants.exerciseVideo55;
        exerciseTitle3 = getResources().getString(R.string.z55);
        exerciseDesc3 = getResources().getString(R.string.Desc_z55);
        exerciseGif3 = ExerciseImages.exerciseImage55;
        exerciseVideo3 = StringConstants.exerciseVideo55;
        exerciseTitle4 = getResources().getString(R.string.z55);
        exerciseDesc4 = getResources().getString(R.string.Desc_z55);
        exerciseGif4 = ExerciseImages.exerciseImage55;
        exerciseVideo4 = StringConstants.exerciseVideo55;
        exerciseTitle5 = getResources().getString(R.string.z55);
        exerciseDesc5 = getResources().getString(R.string.Desc_z55);
        exerciseGif5 = ExerciseImages.exerciseImage55;
        exerciseVideo5 = StringConstants.exerciseVideo55;
        exerciseTitle6 = getResources().getString(R.string.z55);
        exerciseDesc6 = getResources().getString(R.string.Desc_z55);
        exerciseGif6 = ExerciseImages.exerciseImage55;
        exerciseVideo6 = StringConstants.exerciseVideo55;
        exerciseTitle7 = getResources().getString(R.string.z55);
        exerciseDesc7 = getResources().getString(R.string.Desc_z55);
        exerciseGif7 = ExerciseImages.exerciseImage55;
        exerciseVideo7 = StringConstants.exerciseVideo55;
        exerciseTitle8 = getResources().getString(R.string.z55);
        exerciseDesc8 = getResources().getString(R.string.Desc_z55);
        exerciseGif8 = ExerciseImages.exerciseImage55;
        exerciseVideo8 = StringConstants.exerciseVideo55;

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

        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle8);

        // Glide.with(this) ties each load to this activity's lifecycle, so the requests stop when
        // the activity is destroyed.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif07);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif8).into(gif15);

        // These views show exerciseTime, not a repetition count from each exercise.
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

        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(exerciseTime);

        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);

        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);
        // The handler reads the static fields when tapped, not when registered, so it sends
        // whatever they hold at that moment. DetailActCls receives the keys titulo, desc, gif and
        // video.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Act02TNReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle1);
                i.putExtra("desc", exerciseDesc1);
                i.putExtra("gif", exerciseGif1);
                i.putExtra("video", exerciseVideo1);
                startActivity(i);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Act02TNReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle2);
                i.putExtra("desc", exerciseDesc2);
                i.putExtra("gif", exerciseGif2);
                i.putExtra("video", exerciseVideo2);
                startActivity(i);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Act02TNReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle3);
                i.putExtra("desc", exerciseDesc3);
                i.putExtra("gif", exerciseGif3);
                i.putExtra("video", exerciseVideo3);
                startActivity(i);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Act02TNReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle4);
                i.putExtra("desc", exerciseDesc4);
                i.putExtra("gif", exerciseGif4);
                i.putExtra("video", exerciseVideo4);
                startActivity(i);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Act02TNReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle5);
                i.putExtra("desc", exerciseDesc5);
                i.putExtra("gif", exerciseGif5);
                i.putExtra("video", exerciseVideo5);
                startActivity(i);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Act02TNReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle6);
                i.putExtra("desc", exerciseDesc6);
                i.putExtra("gif", exerciseGif6);
                i.putExtra("video", exerciseVideo6);
                startActivity(i);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Act02TNReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle7);
                i.putExtra("desc", exerciseDesc7);
                i.putExtra("gif", exerciseGif7);
                i.putExtra("video", exerciseVideo7);
                startActivity(i);
            }
        });

        // The eighth layout, id layoutEjer15, sends slot 8's data.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Act02TNReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle8);
                i.putExtra("desc", exerciseDesc8);
                i.putExtra("gif", exerciseGif8);
                i.putExtra("video", exerciseVideo8);
                startActivity(i);
            }
        });
        ImageView imageViewCerrar1 = findViewById(R.id.buttonClose);
        imageViewCerrar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing shares the back-press path, so it also finishes this screen and opens
                // QuarotiaActTabs.
                onBackPressed();
            }
        });
        ImageView imageViewCerrar3 = findViewById(R.id.buttonMenu);
        imageViewCerrar3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Act02TNReps.this);
            }
        });
        ImageView imageViewInfo = findViewById(R.id.buttonInfo);
        imageViewInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new InfoDialog is built and shown on each tap.
                new InfoDialog(Act02TNReps.this);
            }
        });
        // Hands the launch intent to onNewIntent, which this class does not override. It runs
        // before the check boxes are bound.
        onNewIntent(getIntent());

        // The listeners below are attached only after every box is bound, because checkAllChecked
        // reads all eight.
        circleCheckBox1 = (CircleCheckBox) findViewById(R.id.circle_check_box1);
        circleCheckBox2 = (CircleCheckBox) findViewById(R.id.circle_check_box2);
        circleCheckBox3 = (CircleCheckBox) findViewById(R.id.circle_check_box3);
        circleCheckBox4 = (CircleCheckBox) findViewById(R.id.circle_check_box4);
        circleCheckBox5 = (CircleCheckBox) findViewById(R.id.circle_check_box5);
        circleCheckBox6 = (CircleCheckBox) findViewById(R.id.circle_check_box6);
        circleCheckBox7 = (CircleCheckBox) findViewById(R.id.circle_check_box7);
        circleCheckBox8 = (CircleCheckBox) findViewById(R.id.circle_check_box15);

        // The checked argument is ignored, and the full eight-box test in checkAllChecked decides
        // the outcome.
        circleCheckBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        circleCheckBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        circleCheckBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        circleCheckBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        circleCheckBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        circleCheckBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        circleCheckBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        circleCheckBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
    }
    /**
     * The ad view is released before the activity tears down.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause and resumed after super.onResume, so the two calls
        // mirror each other.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
    /**
     * The constructor does all the work: it builds a bottom-aligned, full-width dialog with a
     * transparent window background and shows it. Its text comes from the static routine fields.
     */
    public class InfoDialog {
        InfoDialog(Context _context) {
            final Context context = _context;
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            ColorDrawable c = new ColorDrawable(Color.TRANSPARENT);
            dialog.getWindow().setBackgroundDrawable(c);
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // routineTitle and routineDesc are string resource ids, so the setText(int) overload
            // resolves them.
            textRutina.setText(routineTitle);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(routineDesc);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // exerciseTime and restTime are plain strings and are shown as stored.
            textTimeEx.setText(exerciseTime);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTime);
            TextView titleTimeReps = dialog.findViewById(R.id.tittle_time_reps);
            titleTimeReps.setText(R.string.hint_reps);
            ImageView imageView = dialog.findViewById(R.id.ImgCoach);
            imageView.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK only dismisses. Tapping outside also closes the dialog, because it is
                    // cancelable.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
    /**
     * The constructor builds and shows the completion dialog. Along the way it assigns the
     * activity's confetti fields, then calls showConfetti before show.
     */
    public class CompletionDialog {
        CompletionDialog(Context _context) {
            final Context context = _context;
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            ColorDrawable c = new ColorDrawable(Color.TRANSPARENT);
            dialog.getWindow().setBackgroundDrawable(c);
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textRutina = dialog.findViewById(R.id.tTittle);
            textRutina.setText(routineTitle);
            TextView textDesc = dialog.findViewById(R.id.tDesc);
            textDesc.setText(routineDesc);
            ImageView imgTrofeo = dialog.findViewById(R.id.trofeo);
            // The trophy image starts the breath animation as soon as the dialog is built.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            imgTrofeo.startAnimation(animation);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen but leaves this dialog open behind it.
                    Intent intentNumero = new Intent(context, CoolDownAct.class);
                    context.startActivity(intentNumero);
                }
            });
           Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The boxes are cleared before dismissing, so the routine starts again
                    // unticked.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the app's URL string as plain text through the system chooser.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");

                    String url = context.getResources().getString(R.string.url_App);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, url);

                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });
            Drawable d = ContextCompat.getDrawable(context, R.drawable.logo);
            // This must happen before showConfetti below, which uses confettiDrawable as a shape
            // and starts on confettiView.
            confettiDrawable = new Shape.DrawableShape(d, true);
            confettiView = dialog.findViewById(R.id.konfettiView);

            // A smaller burst for taps: 50 per second for 5 seconds, about 250 particles, each
            // living 2000 ms. They start along the span from (0,0) to (1,0) with speeds between 1
            // and 5.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5.0f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0.0D, 0.0D, 1.0D, 0.0D)
                    .build();
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap on the confetti area starts this party again, on top of any burst
                    // still running.
                    confettiView.start(party);
                }
            });
            // showConfetti starts before dialog.show, on the confettiView found in this dialog's
            // layout.
            showConfetti();
            dialog.show();
        }
    }

}
