/*
 * Shows one fixed workout routine as a list of eight exercise rows, each with a title, an animated
 * image, a repetition count, a checkbox and a tappable row that opens a detail screen. onCreate
 * fills public static fields with the routine's resource ids, texts and per-exercise data, then
 * binds them to views; the inner dialogs read those same statics. A banner ad is loaded after
 * layout, but its container is hidden when any of four subscription booleans in a private
 * preferences file is true. One listener shared by the eight checkboxes checks after every toggle
 * whether all are ticked, and if so opens a completion dialog with confetti whose "do it again"
 * button unticks them all.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent01;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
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

import nl.dionsegijn.konfetti.xml.KonfettiView;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

public class Act01TNReps extends AppCompatActivity {
    private AdView adView;
    CircleCheckBox checkBox1;
    CircleCheckBox checkBoxR;
    CircleCheckBox checkBox2;
    CircleCheckBox checkBox3;
    CircleCheckBox checkBox4;
    CircleCheckBox checkBox5;
    CircleCheckBox checkBox6;
    CircleCheckBox checkBox7;
    /**
     * Set in onCreate and read later by FinalDialog and InfoDialog; being static, they keep the
     * last values written by any instance of this activity.
     */
    public static int titleRes, descRes, coachRes, imageRes;
    public static String repsText;
    public static String restText;
    public static String exerciseTitle7Text;
    public static String  exerciseTitle8Text;
    private FrameLayout adContainer;
    /**
     * Stays null until FinalDialog's constructor assigns it from the dialog layout, so
     * showConfetti depends on that assignment happening first.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape drawableShape = null;
    public static String exerciseTitle1;
    public static String exerciseDesc1;
    public static String exerciseGif1;
    public static String exerciseVideo1;
    public static String exerciseTitle2;
    public static String exerciseDesc2;
    public static String exerciseGif2;
    public static String exerciseVideo2;
    public static String exerciseTitle3;
    public static String exerciseDesc3;
    public static String exerciseGif3;
    public static String exerciseVideo3;
    public static String exerciseTitle4;
    public static String exerciseDesc4;
    public static String exerciseGif4;
    public static String exerciseVideo4;
    public static String exerciseTitle5;
    public static String exerciseDesc5;
    public static String exerciseGif5;
    public static String exerciseVideo5;
    public static String exerciseTitle6;
    public static String exerciseDesc6;
    public static String exerciseGif6;
    public static String exerciseVideo6;
    public static String exerciseDesc7;
    public static String exerciseGif7;
    public static String exerciseVideo7;
    public static String exerciseDesc8;
    public static String exerciseGif8;
    public static String exerciseVideo8;

    @Override
    public void onBackPressed() {
        // Always relaunches QuarotiaActTabs instead of returning to whatever screen lies below in
        // the back stack. The close button also goes through here.
        Act01TNReps.this.finish();
        startActivity(new Intent(Act01TNReps.this, QuarotiaActTabs.class));
    }

    /**
     * Gets the banner width in dp: for example, a 1080 px container on a 2.625 density screen
     * gives (int)(1080 / 2.625) = 411 dp. The adaptive banner height for the current orientation
     * is then worked out from that width.
     */
    private AdSize getAdSize() {
        // Calcular el ancho del anuncio en dp.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Reads 0 before the container has been laid out, and also when it has been set to GONE.
        float adWidthPixels = adContainer.getWidth();

        // Si el contenedor aún no tiene ancho, usar el ancho de la pantalla.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates rather than rounds, so a width of 411.4 dp becomes 411.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Every subscription and preference check in this class reads this one private file, and a
     * missing key reads as false.
     */
    private SharedPreferences getPrefs(){
        return getSharedPreferences(
                "MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on each call. Clearing the container first means only the newest banner
     * is ever attached.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Añadir el AdView al contenedor.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set after the view is added and before loadAd, because the banner needs a
        // size before it can load.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Iniciar la carga del anuncio
        AdRequest adRequest = new
                AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Unticks all eight boxes. Whatever listener calls this triggers, the all-checked test is
     * false afterwards, so it cannot reopen the final dialog.
     */
    public void resetCheckBoxes () {
        checkBox1.setChecked(false);
        checkBoxR.setChecked(false);
        checkBox2.setChecked(false);
        checkBox3.setChecked(false);
        checkBox4.setChecked(false);
        checkBox5.setChecked(false);
        checkBox6.setChecked(false);
        checkBox7.setChecked(false);
    }
    /**
     * Reads the boolean the same way isPrefEnabled does, with false as the default, so an absent
     * flag counts as not subscribed.
     */
    public boolean isSubscriptionFlagSet(String subscriptionPrefKey) {
        return getPrefs().getBoolean(subscriptionPrefKey, false);
    }
    public boolean isPrefEnabled(String prefKey) {
        return getPrefs().getBoolean(prefKey, false);
    }
    /**
     * Sends about 500 particles (100 per second for 5 seconds) out in every direction (360-degree
     * spread) from anywhere along the top edge, at speeds from 0 to 15. It uses confettiView and
     * drawableShape, both of which are null until FinalDialog assigns them, so it may only be
     * called from that constructor or after it has run.
     */
    public void showConfetti() {
        EmitterConfig emitter = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(new PartyFactory(emitter)
                .angle(90)
                .spread(360)
                .shapes(Arrays.<Shape>asList(
                        Shape.Square.INSTANCE,
                        Shape.Circle.INSTANCE,
                        drawableShape
                ))
                .colors(Arrays.asList(
                        16572810, 16740973, 16003181, 11832815
                ))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0, 0)
                        .between(new Position.Relative(
                                1f, 0f))).build());
    }
    /**
     * Runs on every toggle of any box and ignores which box changed. It ticks nothing itself and
     * opens a new dialog each time the eighth box becomes checked, so untick-and-retick shows the
     * dialog again.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() && checkBoxR.isChecked() && checkBox2.isChecked() && checkBox3.isChecked()
                && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked()) {

            // Todos los checkboxes están seleccionados
            Act01TNReps.FinalDialog finalDialog = new Act01TNReps.FinalDialog(this);
        }
    }
    /**
     * Non-static inner class, so it can call resetCheckBoxes and showConfetti and assign the
     * activity's confettiView and drawableShape fields. Cancelling by back or an outside tap is
     * allowed.
     */
    public class FinalDialog {
        FinalDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // Full width with content height, anchored to the bottom, with the custom window
            // animation.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tittleRuina = dialog.findViewById(R.id.tTittle);
            // Uses the static resource ids written in onCreate; if they were never set, the id is
            // 0.
            tittleRuina.setText(titleRes);
            TextView tittleDesc = dialog.findViewById(R.id.tDesc);
            tittleDesc.setText(descRes);
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            Animation breath = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(breath);

            Button buttonOk = dialog.findViewById(R.id.buttonSalir);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Opens the cool-down screen without dismissing the dialog, so it is still showing on
            // return.
            Button stretching = dialog.findViewById(R.id.buttonStretching);
            stretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });
                Button doitAgain = dialog.findViewById(R.id.DoItAgain);
                doitAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Boxes are unticked before the dismiss, so the list is clear once the
                        // dialog closes.
                        resetCheckBoxes();
                        dialog.dismiss();
                    };
                    });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // Shares the app link string from resources as plain text through the system
                    // chooser.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Must run before showConfetti at the end of this constructor, since that method puts
            // this shape in its shape list.
            drawableShape = new Shape.DrawableShape(drawable, true);
            // Points the activity-level field at the view inside this dialog, so every later
            // confetti call draws in the most recently created dialog.
            confettiView = dialog.findViewById(R.id.konfettiView);

            // The tap burst is smaller than the opening one: 50 per second for 5 seconds (about
            // 250 pieces), a 90-degree spread centred on 270 degrees, speed 1 to 5, each piece
            // living 2000 ms, coming from along the top edge.
            EmitterConfig emitter = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitter)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), drawableShape)
                    .position(0, 0, 1f, 0)
                    .build();
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap starts the same prebuilt party again, so repeated taps add more
                    // bursts.
                    confettiView.start(party);
                }
            });
            // Fires the opening burst right away, before the dialog is shown.
            showConfetti();
            dialog.show();
        }
    }

    /**
     * Lists the routine's title, description, repetition count and rest value from the statics set
     * in onCreate. The reps label and coach image are fixed to their reps variants.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textExTime = dialog.findViewById(R.id.textTimeEx);
            // repsText and restText are plain strings ("20" and "10" here), so setText shows them
            // as they are.
            textExTime.setText(repsText);
            TextView textRestTime = dialog.findViewById(R.id.textTimeRest);
            textRestTime.setText(restText);
            TextView timeReps = dialog.findViewById(R.id.tittle_time_reps);
            timeReps.setText(R.string.hint_reps);

            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);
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
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the activity is not rebuilt by rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_quarotia);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty; nothing here waits for initialization before
        // requesting an ad.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });


        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // Applied during onCreate, before the posted loadAd runs, so the first ad request already
        // uses this configuration.
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);
        // Ocultar los anuncios si hay una suscripción activa
        boolean subscribed = isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY);
        boolean subscribed1 = isPrefEnabled(SubsActivity.PREF_SUB_YEARLY);
        boolean subscribed2 = isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME);
        boolean subscribed3 = isSubscriptionFlagSet(SubsActivity.PREF_SUB_ACTIVE);
        // Any one of the four flags is enough to hide the banner.
        if (subscribed || subscribed1 || subscribed2 || subscribed3) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Cargar el anuncio una vez colocado el contenedor.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
        imageRes = R.drawable.quarotia_01;
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        titleRes = R.string.quarotia_01;
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);

        descRes= R.string.Desc_quarotia;
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        coachRes = R.string.coach_quarotia;
        // Shown as-is in every row's count and in InfoDialog.
        repsText = "20";
        restText = "10";

        // Each exercise slot takes a title, a description, an image reference and a video
        // reference. Here all eight slots get the same exercise's values.
        exerciseTitle1 = getResources().getString(R.string.z78);
        exerciseDesc1 = getResources().getString(R.string.Desc_z78);
        exerciseGif1 = ExerciseImages.exerciseImage78;
        exerciseVideo1 = StringConstants.exerciseVideo78;

        exerciseTitle2 = getResources().getString(R.string.z78);
        exerciseDesc2 = getResources().getString(R.string.Desc_z78);
        exerciseGif2 = ExerciseImages.exerciseImage78;
        exerciseVideo2 = StringConstants.exerciseVideo78;


        exerciseTitle3 = getResources().getString(R.string.z78);
        exerciseDesc3 = getResources().getString(R.string.Desc_z78);
        exerciseGif3 = ExerciseImages.exerciseImage78;
        exerciseVideo3 = StringConstants.exerciseVideo78;

        exerciseTitle4 = getResources().getString(R.string.z78);
        exerciseDesc4 = getResources().getString(R.string.Desc_z78);
        exerciseGif4 = ExerciseImages.exerciseImage78;
        exerciseVideo4 = StringConstants.exerciseVideo78;

        exerciseTitle5 = getResources().getString(R.string.z78);
        exerciseDesc5 = getResources().getString(R.string.Desc_z78);
        exerciseGif5 = ExerciseImages.exerciseImage78;
        exerciseVideo5 = StringConstants.exerciseVideo78;

        exerciseTitle6 = getResources().getString(R.string.z78);
        exerciseDesc6 = getResources().getString(R.string.Desc_z78);
        exerciseGif6 = ExerciseImages.exerciseImage78;
        exerciseVideo6 = StringConstants.exerciseVideo78;

        // Slots 7 and 8 store their titles in exerciseTitle7Text and exerciseTitle8Text, not in
        // exerciseTitleN fields like the first six.
        exerciseTitle7Text = getResources().getString(R.string.z78);
        exerciseDesc7 = getResources().getString(R.string.Desc_z78);
        exerciseGif7 = ExerciseImages.exerciseImage78;
        exerciseVideo7 = StringConstants.exerciseVideo78;

        exerciseTitle8Text = getResources().getString(R.string.z78);
        exerciseDesc8 = getResources().getString(R.string.Desc_z78);
        exerciseGif8 = ExerciseImages.exerciseImage78;
        exerciseVideo8 = StringConstants.exerciseVideo78;

        TextView exTitle01 = findViewById(R.id.text01);
        exTitle01.setText(exerciseTitle1);
        TextView exTitle02 = findViewById(R.id.text02);
        exTitle02.setText(exerciseTitle2);
        TextView exTitle03 = findViewById(R.id.text03);
        exTitle03.setText(exerciseTitle3);
        TextView exTitle04 = findViewById(R.id.text04);
        exTitle04.setText(exerciseTitle4);
        TextView exTitle05 = findViewById(R.id.text05);
        exTitle05.setText(exerciseTitle5);
        TextView exTitle06 = findViewById(R.id.text06);
        exTitle06.setText(exerciseTitle6);
        TextView exTitle07 = findViewById(R.id.text07);
        exTitle07.setText(exerciseTitle7Text);
        // The eighth row uses the ids with the 15 suffix (text15, gif15, reps15, layoutEjer15,
        // circle_check_box15), not 08.
        TextView exTitle08 = findViewById(R.id.text15);
        exTitle08.setText(exerciseTitle8Text);

        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads the image reference asynchronously and ties the request to this activity's
        // lifecycle.
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif1)
                .into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif2)
                .into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif3)
                .into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif4)
                .into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif5)
                .into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif6)
                .into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif7)
                .into(gif07);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif8)
                .into(gif15);

        TextView reps01 = findViewById(R.id.reps01);
        reps01.setText(repsText);
        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(repsText);
        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(repsText);
        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(repsText);
        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(repsText);
        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(repsText);
        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(repsText);
        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(repsText);




        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extras are keyed by the literal strings titulo, desc, gif and video; any screen
                // that receives them must read the same keys.
                Intent intent = new Intent(Act01TNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01TNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01TNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01TNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01TNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01TNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01TNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7Text);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01TNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8Text);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        //BOTONES
        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onBackPressed, so closing and Back both lead to the same screen.
                onBackPressed();
            }
        });
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only constructed with this activity; no reference is kept.
                MenuDialog menudialog = new MenuDialog(Act01TNReps.this);
            }
        });
        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The constructor shows the dialog; the local variable is never used again.
                InfoDialog infoDialog = new Act01TNReps.InfoDialog(Act01TNReps.this);
            }
        });
        onNewIntent(getIntent());

        // Field names and view ids are off by one from checkBoxR onward: checkBoxR is box 2,
        // checkBox2 is box 3, and so on to checkBox6, which is box 7. checkBox7 is box 15.
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBoxR = findViewById(R.id.circle_check_box2);
        checkBox2 = findViewById(R.id.circle_check_box3);
        checkBox3 = findViewById(R.id.circle_check_box4);
        checkBox4 = findViewById(R.id.circle_check_box5);
        checkBox5 = findViewById(R.id.circle_check_box6);
        checkBox6 = findViewById(R.id.circle_check_box7);
        checkBox7 = findViewById(R.id.circle_check_box15);

        // Un único listener para todas las casillas
        CircleCheckBox.OnCheckedChangeListener checkedChangeListener = new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked(); // Verificar si todos los checkboxes están seleccionados
            }
        };

        // Listeners are attached only after all eight lookups, because checkAllChecked reads every
        // box field and would fail on any that was still null.
        checkBox1.setListener(checkedChangeListener);
        checkBoxR.setListener(checkedChangeListener);
        checkBox2.setListener(checkedChangeListener);
        checkBox3.setListener(checkedChangeListener);
        checkBox4.setListener(checkedChangeListener);
        checkBox5.setListener(checkedChangeListener);
        checkBox6.setListener(checkedChangeListener);
        checkBox7.setListener(checkedChangeListener);


    }
    @Override
    public void onPause() {
        // adView stays null until the posted loadAd runs, so a pause that comes before it is
        // skipped.
        if (adView != null) {
            adView.pause();
        }
        // The ad is paused before the framework's own pause handling, and resumed only after
        // super.onResume below.
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
        @Override
        public void onDestroy () {
            // Destruir el AdView.
            if (adView != null) {
                // Releases the banner before the activity is torn down; if loadAd never ran, there
                // is nothing to release.
                adView.destroy();
            }
            super.onDestroy();
        }
    }
