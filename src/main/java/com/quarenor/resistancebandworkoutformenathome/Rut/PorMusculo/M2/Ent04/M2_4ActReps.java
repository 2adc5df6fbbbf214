/*
 * Shows one exercise session of fifteen repetition-based exercises, each row showing its name, an
 * animated image and a repetition count. onCreate reads duration and level flags from the
 * "Workout" preferences and picks the repetition and rest strings from them. It fills the public
 * static exercise fields, builds the rows from those fields, and wires each row to DetailActCls
 * and each check box to checkAllChecked. When all fifteen boxes are checked, FinalDialog opens
 * with confetti and buttons to close it, open the cool-down screen, reset the boxes or share. A
 * banner ad is sized to its container and loaded after layout, and the container is hidden when
 * any subscription or purchase flag in a second preferences file is set. The static fields are
 * shared state: InfoDialog, FinalDialog and the row click handlers read them after onCreate has
 * assigned them.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent04;

import com.bumptech.glide.Glide;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.M2Act;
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

/**
 * Because most session data lives in static fields, values set by one instance of this activity
 * remain visible to later instances and to the inner dialog classes until onCreate assigns them
 * again.
 */
public class M2_4ActReps extends AppCompatActivity {

    /**
     * Opened in onCreate on the "Workout" preferences file, which holds the duration and level
     * flags. It is separate from the file that getPrefs opens for subscription flags.
     */
    SharedPreferences prefs;
    /**
     * Stays null until a FinalDialog is built, which points it at the konfetti view inside that
     * dialog's layout. showConfetti dereferences it, so it may only run after that assignment.
     */
    KonfettiView confettiView = null;
    /**
     * Built from the logo drawable in FinalDialog and used as one of the particle shapes by both
     * confetti parties.
     */
    Shape.DrawableShape confettiDrawable = null;
    /**
     * Created in loadBannerAd, which runs only from the runnable posted in onCreate. Until then it
     * is null, so each lifecycle method checks it first.
     */
    private AdView adView2;
    /**
     * Looked up in onCreate before its visibility is set and before the ad is posted. getAdSize
     * reads its width.
     */
    private FrameLayout adContainer2;
    /**
     * Repetition count as display text, chosen in onCreate from the duration and level flags. It
     * is shown on every row and in InfoDialog. If no duration or level flag matches, it keeps the
     * value an earlier instance assigned, or null.
     */
    public static String repsValue;
    /**
     * Rest value as display text, picked together with repsValue. In this class it is shown only
     * by InfoDialog.
     */
    public static String restValue;
    /**
     * String resource id of the level label shown in the header. It is set only when one of the
     * level branches in onCreate matches.
     */
    public static int levelRes;
    /**
     * Drawable id of the header image. onCreate assigns it without checking any preference.
     */
    public static int imageRes;
    /**
     * String resource id of the session title, shown in the header, in InfoDialog and in
     * FinalDialog.
     */
    public static int workoutTitleRes;
    /**
     * String resource id of the session description, chosen by duration. Like the title, the
     * header and both dialogs show it.
     */
    public static int workoutDescRes;
    /**
     * Slots 1 to 15 each have four fields. Desc is the row text and goes out as the "titulo"
     * extra, Note goes out as "desc", Gif is loaded into the row image and goes out as "gif", and
     * Video goes out as "video". Row click handlers read them at tap time, not when the listener
     * is made.
     */
    public static String exerciseDesc1;
    public static String exerciseNote1;
    public static String exerciseGif1;
    public static String exerciseVideo1;
    public static String exerciseDesc2;
    public static String exerciseNote2;
    public static String exerciseGif2;
    public static String exerciseVideo2;
    public static String exerciseDesc3;
    public static String exerciseNote3;
    public static String exerciseGif3;
    public static String exerciseVideo3;
    public static String exerciseDesc4;
    public static String exerciseNote4;
    public static String exerciseGif4;
    public static String exerciseVideo4;
    public static String exerciseDesc5;
    public static String exerciseNote5;
    public static String exerciseGif5;
    public static String exerciseVideo5;
    public static String exerciseDesc6;
    public static String exerciseNote6;
    public static String exerciseGif6;
    public static String exerciseVideo6;
    public static String exerciseDesc7;
    public static String exerciseNote7;
    public static String exerciseGif7;
    public static String exerciseVideo7;
    public static String exerciseDesc8;
    public static String exerciseNote8;
    public static String exerciseGif8;
    public static String exerciseVideo8;
    public static String exerciseDesc9;
    public static String exerciseNote9;
    public static String exerciseGif9;
    public static String exerciseVideo9;
    public static String exerciseDesc10;
    public static String exerciseNote10;
    public static String exerciseGif10;
    public static String exerciseVideo10;
    public static String exerciseDesc11;
    public static String exerciseNote11;
    public static String exerciseGif11;
    public static String exerciseVideo11;
    public static String exerciseDesc12;
    public static String exerciseNote12;
    public static String exerciseGif12;
    public static String exerciseVideo12;
    public static String exerciseDesc13;
    public static String exerciseNote13;
    public static String exerciseGif13;
    public static String exerciseVideo13;


    /**
     * Slots 14 and 15 follow the same four-field pattern as the slots above.
     */
    public static String exerciseDesc14;
    public static String exerciseNote14;
    public static String exerciseGif14;
    public static String exerciseVideo14;
    public static String exerciseDesc15;
    public static String exerciseNote15;
    public static String exerciseGif15;
    public static String exerciseVideo15;


    /**
     * One box per exercise row, found by id in onCreate. resetCheckBoxes and checkAllChecked read
     * all fifteen, so neither may run before those lookups have assigned every field.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5;
    CircleCheckBox checkBox6, checkBox7, checkBox8, checkBox9, checkBox10;
    CircleCheckBox checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    /**
     * Returns an anchored adaptive banner size whose width in dp fits the ad container. If the
     * container has not been laid out yet, it falls back to the full screen width.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // A view that has not been laid out reports width 0. That is why loadBannerAd is posted to
        // the container in onCreate rather than called directly.
        float adWidthPixels = adContainer2.getWidth();
        // A width of 0 means no layout pass has run yet, so the screen width in pixels is used
        // instead. On a 1080 px wide screen this gives the same 1080 as a full-width container.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The quotient is the width in dp. For example, a 1080 px container at density 2.75 gives
        // 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        // The SDK picks a banner height suited to this width and to the current orientation. Since
        // onCreate locks portrait, that is the portrait size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the "MyPrf2023_1" file, where the subscription and purchase flags are stored. The
     * Workout flags live in a different file.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView, places it as the only child of the container, gives it a size and
     * requests an ad. The size must be set before loadAd, so the order of the last four steps
     * matters.
     */
    private void loadBannerAd(){
        adView2 = new AdView(this);
        adView2.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clears any earlier child so that a second call replaces the banner instead of stacking
        // another one beside it.
        adContainer2.removeAllViews();
        adContainer2.addView(adView2);
        // Placed after addView, because getAdSize measures the container, which is laid out by the
        // time this posted call runs.
        AdSize adSize = getAdSize();
        adView2.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView2.loadAd(adRequest);
    }

    /**
     * Unchecks all fifteen boxes; FinalDialog's repeat button calls it. Any checkAllChecked call
     * set off during the reset sees at least the first box unchecked and opens no dialog.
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
     * Reads a boolean flag stored under the product id. An absent key yields false, so a user with
     * no stored flags is treated as not having purchased.
     */
    public boolean isPurchased(String productId) {
        return getPrefs().getBoolean(productId, false);
    }

    /**
     * Same lookup as isPurchased in the same file, with false when the key is missing. onCreate
     * uses it for the monthly, yearly and lifetime flags.
     */
    public boolean isSubscribed(String productId) {
        return getPrefs().getBoolean(productId, false);
    }

    /**
     * Launches a burst of confetti on confettiView. The emitter runs 5 seconds at 100 pieces per
     * second, which is about 500 pieces. They spawn along the span from relative (0,0) to (1,0),
     * move at speeds from 0 to 15, use square, circle and logo shapes, and pick from four colour
     * values.
     */
    public void showConfetti() {
        // Emission length times rate sets the particle count: 5 s × 100 per second = 500.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        // A spread of 360 around angle 90 covers the whole circle, so pieces can leave in any
        // direction.
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(
                        Shape.Square.INSTANCE,
                        Shape.Circle.INSTANCE,
                        confettiDrawable))
                .colors(Arrays.asList(
                        0xFCE18A,
                        0xFF726D,
                        0xF4306D,
                        0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();

        // Throws if confettiView is still null, which is the case whenever this runs before any
        // FinalDialog has been built.
        confettiView.start(party);
    }

    /**
     * Creating an instance shows the dialog; no method has to be called afterwards. It reads the
     * static title, description, reps and rest fields, so it should only be opened after onCreate
     * has assigned them.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // Android requires window features to be requested before setContentView, so this call
            // has to stay above it.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background shape show instead
            // of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Set after setContentView: full width, height wrapped to content. Together with
            // bottom gravity and the animation style, this makes the dialog appear as a panel
            // along the bottom edge.
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            TextView tittleTimeReps = dialog.findViewById(R.id.tittle_time_reps);


            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            Button buttonOk = dialog.findViewById(R.id.buttonOk);

            // The int overload of setText treats the value as a string resource id, so these
            // fields must hold valid resource ids, not plain numbers.
            textRutina.setText(workoutTitleRes);
            textDesc.setText(workoutDescRes);
            // The String overloads show repsValue and restValue as text. If either is null, the
            // view shows no text.
            textTimeEx.setText(repsValue);
            textTimeRest.setText(restValue);
            // These three views get fixed labels and a fixed image whatever the duration or level.
            textCoach.setText(R.string.kettbell);
            tittleTimeReps.setText(R.string.hint_reps);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);


            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing is all the button does; the info shown carries no state back to
                    // the activity.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Opened by checkAllChecked when all fifteen boxes are checked; creating it shows it. It sets
     * confettiDrawable and confettiView before calling showConfetti, so this constructor is what
     * makes showConfetti callable at all.
     */
    public class FinalDialog {
        FinalDialog(final Context context) {
            // The dialog is set up the same way as InfoDialog: no title, cancelable, transparent
            // background, full width, bottom gravity, the same animation style.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);

            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTittle = dialog.findViewById(R.id.tTittle);
            TextView textDesc = dialog.findViewById(R.id.tDesc);


            ImageView imgTrofeo = dialog.findViewById(R.id.trofeo);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            Button buttonDoItAgain = dialog.findViewById(R.id.DoItAgain);
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);

            textTittle.setText(workoutTitleRes);
            textDesc.setText(workoutDescRes);

            // The breath animation from resources plays on the trophy image while the dialog is
            // open.
            Animation itemAnim = AnimationUtils.loadAnimation(context, R.anim.breath);
            imgTrofeo.startAnimation(itemAnim);

            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only closes the dialog. The check boxes stay checked, so checking a box
                    // again after unchecking one reopens a new dialog.
                    dialog.dismiss();
                }
            });
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen without dismissing this dialog or finishing the
                    // activity, so both are still there when the user comes back.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });
            buttonDoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Boxes are reset before the dismiss. The reset cannot reopen a dialog,
                    // because the first box is unchecked before any other box changes.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the text of the url_App string resource through a chooser titled
                    // "Share with", so the user picks the receiving app each time.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String shareBody = context.getResources().getString(R.string.url_App);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));

                }
            });
            // These assignments must come before showConfetti at the end of the constructor,
            // because it reads both fields. Each new FinalDialog overwrites them, so the fields
            // always point at the most recently built dialog.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiDrawable = new Shape.DrawableShape(drawable, true);
            confettiView = dialog.findViewById(R.id.konfettiView);

            // Second party, replayed on each tap of the confetti view: 5 s at 50 per second is
            // about 250 pieces. The spread is 90 around angle 270, meaning 225 to 315, at speeds 1
            // to 5, each living 2000 ms. Pieces are thin rectangles and logo shapes, spread along
            // the same top-edge span as showConfetti.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // The party is built once per dialog and captured here, so every tap starts the same
            // configuration again.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });
            // The larger burst plays as soon as the dialog is built, just before it becomes
            // visible.
            showConfetti();
            dialog.show();
        }
    }

    /**
     * The && chain stops at the first unchecked box, so the dialog opens only when all fifteen are
     * checked. For example, with boxes 1 to 14 checked, checking box 15 opens it. Unchecking box 7
     * and checking it again opens another one.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() &&
                checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked() &&
                checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            // Building the object is what shows the dialog.
            FinalDialog dialog1 = new FinalDialog(this);
        }
    }
    /**
     * Finishes this screen and starts M2Act as a new activity rather than relying on the back
     * stack. The close button reaches the same path by calling this method.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent intent = new Intent(this, M2Act.class);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locked to portrait before the layout is inflated, which also means getAdSize always asks
        // for a portrait banner size.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty. The banner request in the posted runnable does not
        // wait for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Registers the listed device id as a test device with the ads SDK. The configuration is
        // applied before any ad request is built.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer2 = findViewById(R.id.ad_view_container);
        // If any of the four flags is true, the container is hidden. For example, a stored yearly
        // flag alone is enough. With no flags stored, every lookup yields false and the container
        // stays visible.
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY)
                ||isSubscribed(SubsActivity.PREF_SUB_LIFETIME)||isPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer2.setVisibility(View.GONE);
        }else{adContainer2.setVisibility(View.VISIBLE);}
        // Posting defers loadBannerAd until after the container's layout pass, so getAdSize can
        // read a real width. It runs whether or not the container was hidden above; visibility
        // alone decides whether the banner is seen.
        adContainer2.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Duration flags are checked in the order 15, 20, 25, and level flags in the order 1, 2,
        // 3. The first true flag in each group wins. If no duration flag is true, the description,
        // level, reps and rest fields keep whatever values they held before.
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);
        boolean[] checked15 = {prefs.getBoolean("15min", false)};
        boolean[] checked20 = {prefs.getBoolean("20min", false)};
        boolean[] checked25 = {prefs.getBoolean("25min", false)};
        boolean[] checked1 = {prefs.getBoolean("level1", false)};
        boolean[] checked2 = {prefs.getBoolean("level2", false)};
        boolean[] checked3 = {prefs.getBoolean("level3", false)};

        // 15-minute table: reps 10, 15 and 20 with rest 40, 35 and 30 for levels 1, 2 and 3. In
        // every table, each level up adds 5 reps and removes 5 from rest.
        if (checked15[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_15;
            if (checked1[0]) {
                levelRes = R.string.levelFacil;
                repsValue = "10";
                restValue = "40";
            } else if (checked2[0]) {
                levelRes = R.string.levelMedio;
                repsValue = "15";
                restValue = "35";
            } else if (checked3[0]) {
                levelRes = R.string.levelDificil;
                repsValue = "20";
                restValue = "30";
            }
        } else if (checked20[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_20;
            if (checked1[0]) {
                levelRes = R.string.levelFacil;
                repsValue = "15";
                restValue = "50";
            } else if (checked2[0]) {
                levelRes = R.string.levelMedio;
                repsValue = "20";
                restValue = "45";
            } else if (checked3[0]) {
                levelRes = R.string.levelDificil;
                repsValue = "25";
                restValue = "40";
            }
        } else if (checked25[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if (checked1[0]) {
                levelRes = R.string.levelFacil;
                repsValue = "15";
                restValue = "65";
            } else if (checked2[0]) {
                levelRes = R.string.levelMedio;
                repsValue = "20";
                restValue = "60";
            } else if (checked3[0]) {
                levelRes = R.string.levelDificil;
                repsValue = "25";
                restValue = "55";
            }
        }

        // Image and title are fixed for this session; only the description, level, reps and rest
        // depend on the stored flags.
        imageRes = R.drawable.hiit_04;
        workoutTitleRes = R.string.musculo_2;


        ImageView imgAct = findViewById(R.id.image);
        TextView textTitulo = findViewById(R.id.titulo);
        TextView textRutina = findViewById(R.id.desc);
        TextView textLevel = findViewById(R.id.level);
        imgAct.setImageResource(imageRes);
        textTitulo.setText(workoutTitleRes);
        textRutina.setText(workoutDescRes);
        // levelRes is used as a resource id here, so it must have been set by one of the level
        // branches, either now or by an earlier instance.
        textLevel.setText(levelRes);
        // Each slot takes its name and note from the same string resource, its image key from
        // ExerciseImages and its video key from StringConstants. Slots 14 and 15 load the same
        // entries as slots 1 and 2.
        exerciseDesc1 = getResources().getString(R.string.kett_03);
        exerciseNote1 = getResources().getString(R.string.kett_03);
        exerciseGif1 = ExerciseImages.kettlebellImage03;
        exerciseVideo1 = StringConstants.kettlebellVideo03;
        exerciseDesc2 = getResources().getString(R.string.kett_04);
        exerciseNote2 = getResources().getString(R.string.kett_04);
        exerciseGif2 = ExerciseImages.kettlebellImage04;
        exerciseVideo2 = StringConstants.kettlebellVideo04;
        exerciseDesc3 = getResources().getString(R.string.kett_05);
        exerciseNote3 = getResources().getString(R.string.kett_05);
        exerciseGif3 = ExerciseImages.kettlebellImage05;
        exerciseVideo3 = StringConstants.kettlebellVideo05;
        exerciseDesc4 = getResources().getString(R.string.kett_32);
        exerciseNote4 = getResources().getString(R.string.kett_32);
        exerciseGif4 = ExerciseImages.kettlebellImage32;
        exerciseVideo4 = StringConstants.kettlebellVideo32;
        exerciseDesc5 = getResources().getString(R.string.kett_33);
        exerciseNote5 = getResources().getString(R.string.kett_33);
        exerciseGif5 = ExerciseImages.kettlebellImage33;
        exerciseVideo5 = StringConstants.kettlebellVideo33;
        exerciseDesc6 = getResources().getString(R.string.kett_44);
        exerciseNote6 = getResources().getString(R.string.kett_44);
        exerciseGif6 = ExerciseImages.kettlebellImage44;
        exerciseVideo6 = StringConstants.kettlebellVideo44;
        exerciseDesc7 = getResources().getString(R.string.kett_45);
        exerciseNote7 = getResources().getString(R.string.kett_45);
        exerciseGif7 = ExerciseImages.kettlebellImage45;
        exerciseVideo7 = StringConstants.kettlebellVideo45;
        exerciseDesc8 = getResources().getString(R.string.kett_48);
        exerciseNote8 = getResources().getString(R.string.kett_48);
        exerciseGif8 = ExerciseImages.kettlebellImage48;
        exerciseVideo8 = StringConstants.kettlebellVideo48;
        exerciseDesc9 = getResources().getString(R.string.kett_51);
        exerciseNote9 = getResources().getString(R.string.kett_51);
        exerciseGif9 = ExerciseImages.kettlebellImage51;
        exerciseVideo9 = StringConstants.kettlebellVideo51;
        exerciseDesc10 = getResources().getString(R.string.kett_52);
        exerciseNote10 = getResources().getString(R.string.kett_52);
        exerciseGif10 = ExerciseImages.kettlebellImage52;
        exerciseVideo10 = StringConstants.kettlebellVideo52;
        exerciseDesc11 = getResources().getString(R.string.kett_53);
        exerciseNote11 = getResources().getString(R.string.kett_53);
        exerciseGif11 = ExerciseImages.kettlebellImage53;
        exerciseVideo11 = StringConstants.kettlebellVideo53;
        exerciseDesc12 = getResources().getString(R.string.kett_55);
        exerciseNote12 = getResources().getString(R.string.kett_55);
        exerciseGif12 = ExerciseImages.kettlebellImage55;
        exerciseVideo12 = StringConstants.kettlebellVideo55;
        exerciseDesc13 = getResources().getString(R.string.kett_58);
        exerciseNote13 = getResources().getString(R.string.kett_58);
        exerciseGif13 = ExerciseImages.kettlebellImage58;
        exerciseVideo13 = StringConstants.kettlebellVideo58;
        exerciseDesc14 = getResources().getString(R.string.kett_03);
        exerciseNote14 = getResources().getString(R.string.kett_03);
        exerciseGif14 = ExerciseImages.kettlebellImage03;
        exerciseVideo14 = StringConstants.kettlebellVideo03;
        exerciseDesc15 = getResources().getString(R.string.kett_04);
        exerciseNote15 = getResources().getString(R.string.kett_04);
        exerciseGif15 = ExerciseImages.kettlebellImage04;
        exerciseVideo15 = StringConstants.kettlebellVideo04;



        TextView textDesc1 = findViewById(R.id.text01);
        TextView textDesc2 = findViewById(R.id.text02);
        TextView textDesc3 = findViewById(R.id.text03);

        TextView textDesc4 = findViewById(R.id.text04);
        TextView textDesc5 = findViewById(R.id.text05);
        TextView textDesc6 = findViewById(R.id.text06);

        TextView textDesc7 = findViewById(R.id.text07);
        TextView textDesc8 = findViewById(R.id.text08);
        TextView textDesc9 = findViewById(R.id.text09);

        TextView textDesc10 = findViewById(R.id.text10);
        TextView textDesc11 = findViewById(R.id.text11);
        TextView textDesc12 = findViewById(R.id.text12);

        TextView textDesc13 = findViewById(R.id.text13);
        TextView textDesc14 = findViewById(R.id.text14);
        TextView textDesc15 = findViewById(R.id.text15);

        // Row n shows exerciseDescn, so the order of the slots above decides the order of
        // exercises on screen.
        textDesc1.setText(exerciseDesc1);
        textDesc2.setText(exerciseDesc2);
        textDesc3.setText(exerciseDesc3);
        textDesc4.setText(exerciseDesc4);
        textDesc5.setText(exerciseDesc5);
        textDesc6.setText(exerciseDesc6);
        textDesc7.setText(exerciseDesc7);
        textDesc8.setText(exerciseDesc8);
        textDesc9.setText(exerciseDesc9);
        textDesc10.setText(exerciseDesc10);
        textDesc11.setText(exerciseDesc11);
        textDesc12.setText(exerciseDesc12);
        textDesc13.setText(exerciseDesc13);
        textDesc14.setText(exerciseDesc14);
        textDesc15.setText(exerciseDesc15);
        // Glide.with(this) ties each load to this activity's lifecycle, so the requests stop when
        // the activity is destroyed. Each image source is the string from the matching Gif field.
        GifImageView gifView01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gifView01);

        GifImageView gifView02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gifView02);

        GifImageView gifView03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gifView03);

        GifImageView gifView04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gifView04);

        GifImageView gifView05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gifView05);

        GifImageView gifView06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gifView06);

        GifImageView gifView07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gifView07);

        GifImageView gifView08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gifView08);

        GifImageView gifView09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gifView09);

        GifImageView gifView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifView10);

        GifImageView gifView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifView11);

        GifImageView gifView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifView12);

        GifImageView gifView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifView13);

        GifImageView gifView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifView14);

        GifImageView gifView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifView15);


        TextView textTime1 = findViewById(R.id.reps01);
        TextView textTime2 = findViewById(R.id.reps02);
        TextView textTime3 = findViewById(R.id.reps03);
        TextView textTime4 = findViewById(R.id.reps04);
        TextView textTime5 = findViewById(R.id.reps05);

        TextView textTime6 = findViewById(R.id.reps06);
        TextView textTime7 = findViewById(R.id.reps07);
        TextView textTime8 = findViewById(R.id.reps08);
        TextView textTime9 = findViewById(R.id.reps09);
        TextView textTime10 = findViewById(R.id.reps10);

        TextView textTime11 = findViewById(R.id.reps11);
        TextView textTime12 = findViewById(R.id.reps12);
        TextView textTime13 = findViewById(R.id.reps13);
        TextView textTime14 = findViewById(R.id.reps14);
        TextView textTime15 = findViewById(R.id.reps15);

        // Every row shows the same repetition count. There is no per-exercise value.
        textTime1.setText(repsValue);
        textTime2.setText(repsValue);
        textTime3.setText(repsValue);
        textTime4.setText(repsValue);
        textTime5.setText(repsValue);
        textTime6.setText(repsValue);
        textTime7.setText(repsValue);
        textTime8.setText(repsValue);
        textTime9.setText(repsValue);
        textTime10.setText(repsValue);
        textTime11.setText(repsValue);
        textTime12.setText(repsValue);
        textTime13.setText(repsValue);
        textTime14.setText(repsValue);
        textTime15.setText(repsValue);

        LinearLayout mLayoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout mLayoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout mLayoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout mLayoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout mLayoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout mLayoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout mLayoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout mLayoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout mLayoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout mLayoutEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout mLayoutEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout mLayoutEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout mLayoutEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout mLayoutEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout mLayoutEjer15 = findViewById(R.id.layoutEjer15);

        // Each row opens DetailActCls with the extras "titulo", "desc", "gif" and "video". The
        // static fields are read when the row is tapped, so they carry whatever this class last
        // assigned to them.
        mLayoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(M2_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc1);
                intent.putExtra("desc", exerciseNote1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        mLayoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(M2_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc2);
                intent.putExtra("desc", exerciseNote2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);

            }
        });

        mLayoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(M2_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc3);
                intent.putExtra("desc", exerciseNote3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);

            }
        });

        mLayoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(M2_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc4);
                intent.putExtra("desc", exerciseNote4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);

            }
        });

        mLayoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(M2_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc5);
                intent.putExtra("desc", exerciseNote5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);

            }
        });

        mLayoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(M2_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc6);
                intent.putExtra("desc", exerciseNote6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);

            }
        });

        mLayoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(M2_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc7);
                intent.putExtra("desc", exerciseNote7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);

            }
        });

        mLayoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(M2_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc8);
                intent.putExtra("desc", exerciseNote8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);

            }
        });

        mLayoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(M2_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc9);
                intent.putExtra("desc", exerciseNote9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);

            }
        });

        mLayoutEjer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(M2_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc10);
                intent.putExtra("desc", exerciseNote10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);

            }
        });

        mLayoutEjer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(M2_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc11);
                intent.putExtra("desc", exerciseNote11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);

            }
        });

        mLayoutEjer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(M2_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc12);
                intent.putExtra("desc", exerciseNote12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);

            }
        });

        mLayoutEjer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(M2_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc13);
                intent.putExtra("desc", exerciseNote13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);

            }
        });

        mLayoutEjer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(M2_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc14);
                intent.putExtra("desc", exerciseNote14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);

            }
        });

        mLayoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(M2_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc15);
                intent.putExtra("desc", exerciseNote15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });
        // Close goes through onBackPressed, so it finishes this screen and opens M2Act the same
        // way the back key does.
        ImageView btnClose = findViewById(R.id.buttonClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ImageView btnMenu = findViewById(R.id.buttonMenu);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Constructing MenuDialog with this activity is all the click does.
                MenuDialog customDialog = new MenuDialog(M2_4ActReps.this);
            }
        });
        ImageView btnInfo = findViewById(R.id.buttonInfo);
        btnInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Creating InfoDialog shows it right away with the values assigned earlier in this
                // method.
                InfoDialog dialogInfo = new InfoDialog(M2_4ActReps.this);
            }
        });
        // Passes the launching intent to onNewIntent. This class does not override that method.
        onNewIntent(getIntent());
        // The boxes are assigned after the row and button listeners are set up. That order is
        // allowed because none of those listeners touches the boxes, but every box field must be
        // set before the first change listener below can fire.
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


        // Each listener ignores the new state it is given and re-checks all fifteen boxes through
        // checkAllChecked. Checking or unchecking any box runs the same test.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

    }//fin oncreate
    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // Pauses the banner before the activity pauses. The null check covers a pause that happens
        // before the posted runnable has created the AdView.
        if (adView2 != null) {
            adView2.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        // The activity resumes first, then the banner resumes, mirroring the order in onPause.
        super.onResume();
        if (adView2 != null) {
            adView2.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // Releases the banner's resources before the activity's own teardown. Skipped when the
        // AdView was never created.
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
    }

}//fin
