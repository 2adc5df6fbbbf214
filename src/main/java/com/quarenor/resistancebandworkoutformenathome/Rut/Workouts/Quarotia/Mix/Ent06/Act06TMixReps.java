/*
 * Shows one fixed reps-based workout. onCreate fills shared static fields with the routine's
 * title, description and rep and rest counts, and with the title, description, GIF and video of
 * eight exercise rows. It then binds these to the layout and opens a detail screen when a row is
 * tapped. Each row has a circle checkbox, and every change runs checkAllSelected; once all eight
 * are checked, a FinishDialog plays confetti and offers to repeat, stretch, share or close. An
 * info dialog reads the same static fields. A banner ad loads after the container is laid out, is
 * hidden when any stored premium flag is true, and is paused, resumed and destroyed along with the
 * activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent06;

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

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

public class Act06TMixReps extends AppCompatActivity {

    /**
     * Resource ids set in onCreate. FinishDialog and InfoDialog read titleRes and descRes again,
     * so onCreate assigns them before wiring any button that builds a dialog. Being static, they
     * are shared by every instance of this class.
     */
    public static int titleRes;
    public static int descRes;
    public static int coachRes;
    public static int imageRes;

    /**
     * Kept as text and never parsed. repsText goes on every row's reps label and on InfoDialog's
     * exercise field, and restTimeText on its rest field.
     */
    public static String repsText;
    public static String restTimeText;

    /**
     * Slots 1 to 7 and 15 match the layout rows whose ids end in 01 to 07 and 15, so slot 15 is
     * the eighth row on screen.
     */
    public static String exercise1Title;
    public static String exercise2Title;
    public static String exercise3Title;
    public static String exercise4Title;
    public static String exercise5Title;
    public static String exercise6Title;
    public static String exercise7Title;
    public static String exercise15Title;

    public static String exercise1Desc;
    public static String exercise2Desc;
    public static String exercise3Desc;
    public static String exercise4Desc;
    public static String exercise5Desc;
    public static String exercise6Desc;
    public static String exercise7Desc;
    public static String exercise15Desc;

    /**
     * These values are given to Glide as load sources and also passed to the detail screen under
     * the gif key.
     */
    public static String exercise1Gif;
    public static String exercise2Gif;
    public static String exercise3Gif;
    public static String exercise4Gif;
    public static String exercise5Gif;
    public static String exercise6Gif;
    public static String exercise7Gif;
    public static String exercise15Gif;

    /**
     * Video values are only forwarded to the detail screen under the video key.
     */
    public static String exercise1Video;
    public static String exercise2Video;
    public static String exercise3Video;
    public static String exercise4Video;
    public static String exercise5Video;
    public static String exercise6Video;
    public static String exercise7Video;
    public static String exercise15Video;

    /**
     * checkBox1 to checkBox7 pair with rows 1 to 7, and checkBox8 pairs with row 15. They stay
     * null until late in onCreate, so resetCheckBoxes and checkAllSelected need onCreate to have
     * finished.
     */
    CircleCheckBox  checkBox1,checkBox2,checkBox3,checkBox4,checkBox5,checkBox6,checkBox7,checkBox8;

    /**
     * Both start null and are only assigned inside FinishDialog. playConfetti reads both, so it
     * can run only after the dialog constructor has set them, which the constructor does just
     * before calling it.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiShape = null;

    /**
     * adView is replaced by a new instance on each loadBannerAd call and stays null until the
     * first posted load runs, which is why the lifecycle methods check it first.
     */
    private FrameLayout adContainer;
    private AdView adView;



    /**
     * Turns the container width from pixels into density-independent units and asks for an
     * anchored adaptive banner of that width. Because the screen is locked to portrait in
     * onCreate, the current-orientation size is always the portrait one.
     */
    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // The width is 0 before the first layout and while the container is GONE, so the full
        // screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates. For example, 1080 px at density 2.625 gives 1080 / 2.625 = 411.43,
        // which becomes 411 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }



    /**
     * Every preference read in this class goes to this one private file, with keys taken from
     * SubsActivity constants.
     */
    private SharedPreferences getPrefs(){
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }


    /**
     * Creates a new AdView and clears the container first, so only one banner is ever attached.
     * The size comes from getAdSize, which needs adContainer to be set and measured; onCreate
     * therefore calls this through adContainer.post.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }



    /**
     * Used by the finish dialog's repeat button. If a setChecked(false) triggers the boxes'
     * listeners, checkAllSelected finds at least one unchecked box and opens nothing.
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
     * Returns false when the key was never stored, so a missing flag counts as unset and leaves
     * the ad container visible in onCreate.
     */
    public boolean isPrefFlagSet(String prefName) {
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(prefName, false);
    }

    /**
     * Reads the same file with the same false default as isPrefFlagSet; onCreate uses the two
     * methods on different keys.
     */
    public boolean isPrefEnabled(String prefName) {
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(prefName, false);
    }

    /**
     * Emits for 5 seconds at 100 pieces per second, 500 pieces in all, in every direction (spread
     * 360). Pieces start anywhere along the top edge, from relative x 0.0 to 1.0 at y 0.0, as
     * squares, circles and the logo shape. confettiView must already be set by FinishDialog,
     * because start is called on it.
     */
    public void playConfetti(){
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        Party party =
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(
                                Arrays.asList(
                                        Shape.Square.INSTANCE, Shape.Circle.INSTANCE,
                                        confettiShape))

                        .colors(

                                Arrays.asList(
                                        0xfce18a,
                                        0xff726d,
                                        0xf4306d,
                                        0xb48def
                                ))

                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                        .build();

        confettiView.start(party);
    }

    /**
     * An inner class, so its buttons can call resetCheckBoxes and it can write the activity's
     * confetti fields. Constructing it builds and shows the dialog in one step, and no reference
     * to it is kept.
     */
    public class FinishDialog {
        FinishDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            // With no title bar and a transparent window background, only the dialog_final layout
            // is drawn. The window is full width and content height, pinned to the bottom, and
            // uses the DialogAnimation style.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tTittle1 = dialog.findViewById(R.id.tTittle);
            // Shows the same title and description resources as the workout screen, read from the
            // static fields.
            tTittle1.setText(titleRes);

            TextView tDesc1Dialog = dialog.findViewById(R.id.tDesc);
            tDesc1Dialog.setText(descRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The trophy image runs the breath animation for as long as the dialog is shown.
            trofeo.startAnimation(AnimationUtils.loadAnimation(context, R.anim.breath));

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acciones para buttonSalir
                    dialog.dismiss();

                }
            });

            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acciones para buttonStretching
                    context.startActivity(new Intent(context, CoolDownAct.class));

                }
            });

            // Lets the user repeat the routine: with the boxes cleared, checking all eight again
            // opens a new finish dialog.
            Button buttonDoItAgain = dialog.findViewById(R.id.DoItAgain);
            buttonDoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetCheckBoxes(); // Llamada al método para resetear los CheckBox
                    dialog.dismiss(); // Cierra el diálogo actual
                }
            });




            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acciones para buttonShare
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // Shares only the url_App string resource, as plain text, through the system
                    // chooser titled Share with.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });

            // The app logo becomes a confetti shape stored in the activity field, so playConfetti
            // can add it to its own shape list. The true flag tints each logo piece with its
            // confetti colour.
            Drawable logoDrawable = ContextCompat.getDrawable(context, R.drawable.logo);

            confettiShape = new Shape.DrawableShape(logoDrawable, true);

            // The confetti view sits inside the dialog layout, so the confetti is drawn within the
            // dialog and not on the activity screen.
            confettiView = dialog.findViewById(R.id.konfettiView);

            // A lighter burst kept for taps: 5 seconds at 50 per second gives 250 pieces.
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);


            // Each piece lives 2000 ms and is a thin rectangle (height ratio 0.2) or a logo.
            // Pieces fire at angle 270 with a 90-degree spread from along the top edge.
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap on the confetti area replays this burst; the Party object is built once and
            // reused on every tap.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });

            // Runs the bigger 500-piece burst at once. It must stay after confettiShape and
            // confettiView are assigned above.
            playConfetti();

            dialog.show();
        }
    }

    /**
     * Called from every checkbox listener after any change, whether a box was checked or
     * unchecked. Only when all eight are checked does it build a FinishDialog, so unchecking one
     * box and checking it again opens another dialog.
     */
    public void checkAllSelected() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked()
                && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked()) {

            new FinishDialog(Act06TMixReps.this);
        }
    }


    @Override
    public void onBackPressed() {
        // Back always finishes this screen and opens the Quarotia tabs screen, whatever was below
        // this one in the back stack.
        finish();
        startActivity(new Intent(this, QuarotiaActTabs.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_quarotia);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK. The completion callback is empty, so the banner load does not wait
        // for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Sets the test device ids on the global request configuration, which applies to ad
        // requests built afterwards, including the posted banner load.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);



        adContainer = findViewById(R.id.ad_view_container);

        // Ads stay hidden when any of the premium flags is stored
        int visibility = View.VISIBLE;
        // Each read defaults to false, so if none of the four keys is stored, the ads stay
        // visible.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY)
                || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME)
                || isPrefFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            visibility = View.GONE;
        }
        adContainer.setVisibility(visibility);

        // Posting delays the load until after the container's first layout pass, so getAdSize can
        // read its real width. It also runs when the container was set to GONE; then the width is
        // 0 and the screen width is used.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });



        // Routine-level values that the header and both dialogs use. imageRes is shown only on
        // this screen's header image.
        imageRes = R.drawable.quarotia_06;
        titleRes = R.string.bandas_01;
        descRes = R.string.Desc_quarotia;
        coachRes = R.string.coach_quarotia;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        TextView titleTextView = findViewById(R.id.titulo);
        titleTextView.setText(titleRes);

        TextView descTextView = findViewById(R.id.desc);
        descTextView.setText(descRes);

        // 20 reps per exercise and 10 for rest, shown exactly as written with no unit added here.
        repsText = "20";
        restTimeText = "10";

        // Rows 1 to 4 all use the bandas_01 string as both title and description, with the same
        // band image and video. Rows 5, 6, 7 and 15 all use the z105 exercise.
        exercise1Title = getResources().getString(R.string.bandas_01);
        exercise1Desc = getResources().getString(R.string.bandas_01);
        exercise1Gif = ExerciseImages.resistanceBandImage01;
        exercise1Video = StringConstants.resistanceBandVideo01;

        exercise2Title = getResources().getString(R.string.bandas_01);
        exercise2Desc = getResources().getString(R.string.bandas_01);
        exercise2Gif = ExerciseImages.resistanceBandImage01;
        exercise2Video = StringConstants.resistanceBandVideo01;

        exercise3Title = getResources().getString(R.string.bandas_01);
        exercise3Desc = getResources().getString(R.string.bandas_01);
        exercise3Gif = ExerciseImages.resistanceBandImage01;
        exercise3Video = StringConstants.resistanceBandVideo01;

        exercise4Title = getResources().getString(R.string.bandas_01);
        exercise4Desc = getResources().getString(R.string.bandas_01);
        exercise4Gif = ExerciseImages.resistanceBandImage01;
        exercise4Video = StringConstants.resistanceBandVideo01;

        exercise5Title = getResources().getString(R.string.z105);
        exercise5Desc = getResources().getString(R.string.Desc_z105);
        exercise5Gif = ExerciseImages.exerciseImage105;
        exercise5Video = StringConstants.exerciseVideo105;

        exercise6Title = getResources().getString(R.string.z105);
        exercise6Desc = getResources().getString(R.string.Desc_z105);
        exercise6Gif = ExerciseImages.exerciseImage105;
        exercise6Video = StringConstants.exerciseVideo105;

        exercise7Title = getResources().getString(R.string.z105);
        exercise7Desc = getResources().getString(R.string.Desc_z105);
        exercise7Gif = ExerciseImages.exerciseImage105;
        exercise7Video = StringConstants.exerciseVideo105;

        exercise15Title = getResources().getString(R.string.z105);
        exercise15Desc = getResources().getString(R.string.Desc_z105);
        exercise15Gif = ExerciseImages.exerciseImage105;
        exercise15Video = StringConstants.exerciseVideo105;

        TextView b1 = findViewById(R.id.text01);
        b1.setText(exercise1Title);

        TextView b2 = findViewById(R.id.text02);
        b2.setText(exercise2Title);

        TextView b3 = findViewById(R.id.text03);
        b3.setText(exercise3Title);

        TextView b4 = findViewById(R.id.text04);
        b4.setText(exercise4Title);

        TextView b5 = findViewById(R.id.text05);
        b5.setText(exercise5Title);

        TextView b6 = findViewById(R.id.text06);
        b6.setText(exercise6Title);

        TextView b7 = findViewById(R.id.text07);
        b7.setText(exercise7Title);

        TextView b15 = findViewById(R.id.text15);
        b15.setText(exercise15Title);

        //Cargar imagenes de ejercicios
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        // Glide loads each GIF source into its view asynchronously and ties the request to this
        // activity's lifecycle.
        Glide.with(this).load(exercise1Gif).into(gifImageView1);

        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(gifImageView2);

        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(gifImageView3);

        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(gifImageView4);

        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(gifImageView5);

        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(gifImageView6);

        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(gifImageView7);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gifImageView15);

        //Cargar tiempo o repeticiones de ejercicios

        TextView c1 = findViewById(R.id.reps01);
        // Every row shows the same repsText value; nothing here varies reps by exercise.
        c1.setText(repsText);
        TextView c2 = findViewById(R.id.reps02);
        c2.setText(repsText);
        TextView c3 = findViewById(R.id.reps03);
        c3.setText(repsText);
        TextView c4 = findViewById(R.id.reps04);
        c4.setText(repsText);
        TextView c5 = findViewById(R.id.reps05);
        c5.setText(repsText);
        TextView c6 = findViewById(R.id.reps06);
        c6.setText(repsText);


        TextView c7 = findViewById(R.id.reps07);
        c7.setText(repsText);
        TextView c15 = findViewById(R.id.reps15);
        c15.setText(repsText);


        // Each row click opens DetailActCls with that row's four values under the keys titulo,
        // desc, gif and video. Rows 7 and 15 are looked up and wired further down in the same way.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);


        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are read from the static fields when the row is tapped, not when the
                // listener is created.
                Intent intent = new Intent(Act06TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });

        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });

        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act06TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        //buttons
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button goes through the same back path, so both lead to the Quarotia
                // tabs screen.
                onBackPressed();
            }
        });


        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MenuDialog(Act06TMixReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // InfoDialog reads titleRes, descRes, repsText and restTimeText, all of which are
                // already set above.
                new InfoDialog(Act06TMixReps.this);
            }
        });

        onNewIntent(getIntent());

        // Before these lookups the checkbox fields are null, so no listener that calls
        // checkAllSelected is registered earlier in onCreate.
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        // The eighth box is circle_check_box15, matching exercise row 15.
        checkBox8 = findViewById(R.id.circle_check_box15);


        // All eight listeners do the same thing. The isChecked value is not used, because
        // checkAllSelected reads every box again.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected(); // Llama al método para verificar si todos los checkboxes están seleccionados
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected(); // Llama al método para verificar si todos los checkboxes están seleccionados
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected(); // Llama al método para verificar si todos los checkboxes están seleccionados
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected(); // Llama al método para verificar si todos los checkboxes están seleccionados
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected(); // Llama al método para verificar si todos los checkboxes están seleccionados
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected(); // Llama al método para verificar si todos los checkboxes están seleccionados
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected(); // Llama al método para verificar si todos los checkboxes están seleccionados
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected(); // Llama al método para verificar si todos los checkboxes están seleccionados
            }
        });




    }

    @Override
    public void onDestroy() {

        // adView is still null if the activity is destroyed before the posted load ran, so it is
        // checked first. The ad is destroyed before super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        // The ad is paused before super.onPause and resumed after super.onResume, so it runs only
        // while the activity is in the foreground.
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
     * Built and shown in one step each time the info button is tapped. It reads the static routine
     * fields instead of taking them as arguments.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView rutina = dialog.findViewById(R.id.textRutina);
            rutina.setText(titleRes);

            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descRes);

            TextView timeEx = dialog.findViewById(R.id.textTimeEx);
            // The exercise field shows repsText. Its heading is set to the hint_reps string and
            // the coach image to the reps icon, so the value reads as a rep count, not a duration.
            timeEx.setText(repsText);
            TextView timeRest = dialog.findViewById(R.id.textTimeRest);
            timeRest.setText(restTimeText);

            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            tittle_time_reps.setText(R.string.hint_reps);

            ImageView coachImageView = dialog.findViewById(R.id.ImgCoach);
            coachImageView.setImageResource(R.drawable.ic_coach_reps);


            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // OK only dismisses; the dialog can also be dismissed by cancelling, as
                    // setCancelable(true) allows.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }





}
