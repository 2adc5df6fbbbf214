/*
 * Shows one workout routine of eight exercises counted in reps, with a row per exercise that opens
 * a detail screen, a check circle per row, and a banner ad that is hidden for subscribers.
 * onCreate fills the public static fields (routine resources, times, and each slot's title,
 * description, image and video) before building any view, and the nested InfoDialog and
 * FinalDialog read those same statics instead of taking arguments. Every check circle change runs
 * checkAllChecked, which opens FinalDialog once all eight are checked; its repeat button clears
 * them again through resetCheckBoxes. The AdView is created after layout and then follows the
 * activity's pause, resume and destroy calls.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent02;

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

import nl.dionsegijn.konfetti.xml.KonfettiView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Act02TMixReps extends AppCompatActivity {

    /**
     * Both stay null until a FinalDialog constructor assigns them, and showConfetti dereferences
     * both, so showConfetti may only run after that assignment.
     */
    KonfettiView konfettiView = null;
    Shape.DrawableShape shape = null;

    /**
     * Null until the runnable posted in onCreate has run loadAd, which is why each lifecycle
     * method checks it before use.
     */
    private AdView adView;
    private FrameLayout adContainer;



    /**
     * The adaptive banner size takes a width in density-independent units, so the container's
     * pixel width is divided by the screen density and truncated. For example, a 1080 px container
     * at density 2.75 gives 392.7, which becomes 392. A width of 0 means the container has not
     * been laid out yet, so the full screen width is used instead.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Each call builds a new AdView and clears the container first, so the container never holds
     * more than one banner. The size is set before loadAd, and getAdSize is read here rather than
     * earlier so that it sees the container's laid-out width.
     */
    private void loadAd() {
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
     * Every subscription flag is read from this one private preferences file, so a flag counts
     * only if it was stored under this file name.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }


    /**
     * These are kept as strings because they go straight into TextView.setText. exerciseTime is
     * also the count shown on every row's reps label.
     */
    public static String exerciseTime, restTime;

    /**
     * Slot numbers 1 to 8 feed rows 01 to 07 and then the row whose view ids end in 15. They are
     * static so that the nested dialogs and click handlers can read them.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8;
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8;
    public static String gifUrl1, gifUrl2, gifUrl3, gifUrl4, gifUrl5, gifUrl6, gifUrl7, gifUrl8;
    public static String videoUrl1, videoUrl2, videoUrl3, videoUrl4, videoUrl5, videoUrl6, videoUrl7, videoUrl8;

    /**
     * checkBox08 is bound to the view id ending in 15, matching the eighth row. All eight are null
     * until the end of onCreate.
     */
    CircleCheckBox checkBox01, checkBox02, checkBox03, checkBox04, checkBox05, checkBox06, checkBox07, checkBox08;
    /**
     * These hold resource ids rather than text: a drawable for imageIcon and string resources for
     * the others, which setText(int) resolves when it is called.
     */
    public static int imageIcon, titelIcon, coachIcon, descIcon;

    /**
     * Called from FinalDialog's repeat button so the routine can be ticked off again. It needs
     * onCreate to have bound all eight check circles first.
     */
    public void resetCheckBoxes() {
        checkBox01.setChecked(false);
        checkBox02.setChecked(false);
        checkBox03.setChecked(false);
        checkBox04.setChecked(false);
        checkBox05.setChecked(false);
        checkBox06.setChecked(false);
        checkBox07.setChecked(false);
        checkBox08.setChecked(false);
    }


    /**
     * A key that was never stored reads as false, so the missing case counts as not subscribed.
     */
    public boolean isPrefEnabled(String prefKey) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(prefKey, false); // false es el valor predeterminado
    }

    /**
     * Reads the same file with the same default as isPrefEnabled, so an absent key also means no
     * subscription here.
     */
    public boolean isSubscriptionFlagSet(String prefKey) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(prefKey, false); // false es el valor predeterminado
    }

    /**
     * Emits for 5 seconds at 100 pieces per second, about 500 pieces in all. Pieces start anywhere
     * along the top edge, from relative x 0.0 to 1.0 at y 0.0, and move in any direction because
     * the spread is 360, at speeds between 0 and 15. The shape list includes the shared logo
     * shape, so FinalDialog must have set it first.
     */
    public void showConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, shape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();

        konfettiView.start(party);
    }


    /**
     * Constructing it builds and shows the dialog at once, and no reference is kept. It shows the
     * routine's title and description, the exercise and rest times, and a reps label and coach
     * image in place of the layout's defaults.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background means only the layout's own background is drawn, not
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Full width with wrap-content height, together with bottom gravity, places the dialog
            // as a sheet along the bottom edge that enters with the DialogAnimation style.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titelIcon);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descIcon);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The times come from the statics set in onCreate, so they show the "20" and "10"
            // assigned there.
            textTimeEx.setText(exerciseTime);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTime);

            TextView labelTime = dialog.findViewById(R.id.tittle_time_reps);
            labelTime.setText(R.string.hint_reps);

            ImageView imgBandas = dialog.findViewById(R.id.ImgCoach);
            imgBandas.setImageResource(R.drawable.ic_coach_reps);

            Button btnOk = dialog.findViewById(R.id.buttonOk);
            btnOk.setOnClickListener(view -> dialog.dismiss());
            dialog.show();
        }
    }


    /**
     * The completion dialog, opened by checkAllChecked. Besides building its own views, it assigns
     * the activity's shared shape and konfettiView fields and then calls showConfetti, which
     * depends on both.
     */
    public class FinalDialog {
        FinalDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tTittle = dialog.findViewById(R.id.tTittle);
            tTittle.setText(titelIcon);

            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(descIcon);

            ImageView trophy = dialog.findViewById(R.id.trofeo);
            Animation am = AnimationUtils.loadAnimation(context, R.anim.breath);
            trophy.startAnimation(am);

            Button btnSalir = dialog.findViewById(R.id.buttonSalir);
            // Exit only dismisses the dialog, so the check circles stay checked.
            btnSalir.setOnClickListener(view -> dialog.dismiss());

            Button btnRoutine = dialog.findViewById(R.id.buttonStretching);
            btnRoutine.setOnClickListener(view -> {
                // The cool-down screen starts on top, and this dialog is not dismissed first.
                Intent intent = new Intent(context, CoolDownAct.class);
                context.startActivity(intent);
            });

            Button btnDoItAgain = dialog.findViewById(R.id.DoItAgain);
            btnDoItAgain.setOnClickListener(view -> {
                // The check circles are cleared before the dialog closes, so the routine can be
                // ticked off again from the start.
                resetCheckBoxes();
                dialog.dismiss();
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            // Sends the app link string as plain text through a system chooser titled "Share
            // with".
            buttonShare.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Define el texto que se quiere compartir
                String shareBody = context.getResources().getString(R.string.url_App);
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                context.startActivity(Intent.createChooser(intent, "Share with"));
            });

            Drawable drawableImage = ContextCompat.getDrawable(context, R.drawable.logo);
            // The logo becomes an extra confetti shape, shared with showConfetti through the
            // activity field.
            shape = new Shape.DrawableShape(drawableImage, true);
            // The view comes from the dialog's layout, so every burst, the automatic one included,
            // draws inside this dialog.
            konfettiView = dialog.findViewById(R.id.konfettiView);


            // A second, smaller burst of 50 pieces per second for 5 seconds, replayed on tap,
            // separate from the automatic one in showConfetti.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);


            // Pieces are aimed at 270 degrees with a 90 degree spread, move at speeds of 1 to 5,
            // and live 2000 ms each. They start along the top edge, from relative x 0.0 to 1.0.
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), shape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap restarts this party on the same view, so repeated taps give repeated
            // bursts.
            konfettiView.setOnClickListener(view -> konfettiView.start(party));
            // This must stay after shape and konfettiView are assigned above, because showConfetti
            // reads both.
            showConfetti();

            dialog.show();
        }
    }


    @Override
    public void onBackPressed() {
        // Back always finishes this screen and opens QuarotiaActTabs, rather than returning to
        // whatever was below it in the stack.
        finish();
        Intent intent = new Intent(this, QuarotiaActTabs.class);
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is locked to portrait, so rotation does not recreate it.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_quarotia);

        // Logs the ads library version under the tag MyActivity.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // ACTIVA ADMOB

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // LISTADO DE IDS DE DISPOSITIVOS PARA ADMOB
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();

        // Applied before any ad request is built, which happens later in loadAd, so the test
        // device list is in force for the first request.
        MobileAds.setRequestConfiguration(configuration);


        // Needed before the visibility check and before the posted loadAd, both of which use the
        // container.
        adContainer = findViewById(R.id.ad_view_container);

        // Four stored flags are checked, and any one being true hides the banner container.
        boolean hasActiveWeekSubscription = isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY);
        boolean hasActiveMontSubscription = isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY);
        boolean hasActiveYearSubscription = isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME);
        boolean hasActivePurchaseSubscription = isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE);

        if (hasActiveWeekSubscription || hasActiveMontSubscription || hasActiveYearSubscription || hasActivePurchaseSubscription) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until after the container has been laid out, so getAdSize reads
        // its real width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // These statics must be set before InfoDialog or FinalDialog can be opened, because both
        // read them.
        imageIcon = R.drawable.quarotia_02;
        titelIcon = R.string.quarotia_02;
        descIcon = R.string.Desc_quarotia;
        coachIcon = R.string.coach_quarotia;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageIcon);

        TextView textTitulo = findViewById(R.id.titulo);
        textTitulo.setText(titelIcon);

        TextView textDesc = findViewById(R.id.desc);
        textDesc.setText(descIcon);

        // Plain strings shown as they are: the exercise value on each reps label and in
        // InfoDialog, the rest value only in InfoDialog.
        exerciseTime = "20";
        restTime = "10";

        // EJERCICIO 01
        exerciseTitle1 = getResources().getString(R.string.z55);
        exerciseDesc1 = getResources().getString(R.string.Desc_z55);
        // Slots one to four all take the same exercise's text, image and video, and slots five to
        // eight take another. Changing one slot leaves the other slots unchanged.
        gifUrl1 = menu.ExerciseImages.exerciseImage55;
        videoUrl1 = StringConstants.exerciseVideo55;

        // EJERCICIO 02
        exerciseTitle2 = getResources().getString(R.string.z55);
        exerciseDesc2 = getResources().getString(R.string.Desc_z55);
        gifUrl2 = menu.ExerciseImages.exerciseImage55;
        videoUrl2 = StringConstants.exerciseVideo55;

        // EJERCICIO 03
        exerciseTitle3 = getResources().getString(R.string.z55);
        exerciseDesc3 = getResources().getString(R.string.Desc_z55);
        gifUrl3 = menu.ExerciseImages.exerciseImage55;
        videoUrl3 = StringConstants.exerciseVideo55;

        // EJERCICIO 04
        exerciseTitle4 = getResources().getString(R.string.z55);
        exerciseDesc4 = getResources().getString(R.string.Desc_z55);
        gifUrl4 = menu.ExerciseImages.exerciseImage55;
        videoUrl4 = StringConstants.exerciseVideo55;

        // EJERCICIO 05
        exerciseTitle5 = getResources().getString(R.string.bandas_17);
        exerciseDesc5 = getResources().getString(R.string.bandas_17);
        gifUrl5 = menu.ExerciseImages.resistanceBandImage17;
        videoUrl5 = StringConstants.resistanceBandVideo17;

        // EJERCICIO 06
        exerciseTitle6 = getResources().getString(R.string.bandas_17);
        exerciseDesc6 = getResources().getString(R.string.bandas_17);
        gifUrl6 = menu.ExerciseImages.resistanceBandImage17;
        videoUrl6 = StringConstants.resistanceBandVideo17;

        // EJERCICIO 07
        exerciseTitle7 = getResources().getString(R.string.bandas_17);
        exerciseDesc7 = getResources().getString(R.string.bandas_17);
        gifUrl7 = menu.ExerciseImages.resistanceBandImage17;
        videoUrl7 = StringConstants.resistanceBandVideo17;

        // EJERCICIO 08
        exerciseTitle8 = getResources().getString(R.string.bandas_17);
        exerciseDesc8 = getResources().getString(R.string.bandas_17);
        gifUrl8 = menu.ExerciseImages.resistanceBandImage17;
        videoUrl8 = StringConstants.resistanceBandVideo17;

        // Each title view gets its slot's title; the eighth goes to the view with id text15.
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


        GifImageView imagee01 = findViewById(R.id.gif01);
        // Glide loads each image address asynchronously into its view and ties the request to this
        // activity's lifecycle.
        com.bumptech.glide.Glide.with(this).load(gifUrl1).into(imagee01);

        GifImageView imagee02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(gifUrl2).into(imagee02);

        GifImageView imagee03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(gifUrl3).into(imagee03);

        GifImageView imagee04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(gifUrl4).into(imagee04);

        GifImageView imagee05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(gifUrl5).into(imagee05);

        GifImageView imagee06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(gifUrl6).into(imagee06);

        GifImageView imagee07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(gifUrl7).into(imagee07);

        GifImageView imagee15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(gifUrl8).into(imagee15);


        // Mostrar Tiempo

        TextView textReps01 = findViewById(R.id.reps01);
        // Every row shows the same exerciseTime value, so changing exerciseTime updates all eight
        // labels together.
        textReps01.setText(exerciseTime);

        TextView textReps02 = findViewById(R.id.reps02);
        textReps02.setText(exerciseTime);

        TextView textReps03 = findViewById(R.id.reps03);
        textReps03.setText(exerciseTime);

        TextView textReps04 = findViewById(R.id.reps04);
        textReps04.setText(exerciseTime);

        TextView textReps05 = findViewById(R.id.reps05);
        textReps05.setText(exerciseTime);

        TextView textReps06 = findViewById(R.id.reps06);
        textReps06.setText(exerciseTime);

        TextView textReps07 = findViewById(R.id.reps07);
        textReps07.setText(exerciseTime);

        TextView textReps15 = findViewById(R.id.reps15);
        textReps15.setText(exerciseTime);

        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);


        // Each row opens the detail screen with its own slot's four values under the keys titulo,
        // desc, gif and video. The eighth row reads slot 8 through the layout ending in 15.
        layoutEjer01.setOnClickListener(v -> {
            Intent intent = new Intent(Act02TMixReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle1);
            intent.putExtra("desc", exerciseDesc1);
            intent.putExtra("gif", gifUrl1);
            intent.putExtra("video", videoUrl1);
            startActivity(intent);
        });

        layoutEjer02.setOnClickListener(v -> {
            Intent intent = new Intent(Act02TMixReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle2);
            intent.putExtra("desc", exerciseDesc2);
            intent.putExtra("gif", gifUrl2);
            intent.putExtra("video", videoUrl2);
            startActivity(intent);
        });

        layoutEjer03.setOnClickListener(v -> {
            Intent intent = new Intent(Act02TMixReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle3);
            intent.putExtra("desc", exerciseDesc3);
            intent.putExtra("gif", gifUrl3);
            intent.putExtra("video", videoUrl3);
            startActivity(intent);
        });

        layoutEjer04.setOnClickListener(v -> {
            Intent intent = new Intent(Act02TMixReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle4);
            intent.putExtra("desc", exerciseDesc4);
            intent.putExtra("gif", gifUrl4);
            intent.putExtra("video", videoUrl4);
            startActivity(intent);
        });

        layoutEjer05.setOnClickListener(v -> {
            Intent intent = new Intent(Act02TMixReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle5);
            intent.putExtra("desc", exerciseDesc5);
            intent.putExtra("gif", gifUrl5);
            intent.putExtra("video", videoUrl5);
            startActivity(intent);
        });

        layoutEjer06.setOnClickListener(v -> {
            Intent intent = new Intent(Act02TMixReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle6);
            intent.putExtra("desc", exerciseDesc6);
            intent.putExtra("gif", gifUrl6);
            intent.putExtra("video", videoUrl6);
            startActivity(intent);
        });

        layoutEjer07.setOnClickListener(v -> {
            Intent intent = new Intent(Act02TMixReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle7);
            intent.putExtra("desc", exerciseDesc7);
            intent.putExtra("gif", gifUrl7);
            intent.putExtra("video", videoUrl7);
            startActivity(intent);
        });

        layoutEjer15.setOnClickListener(v -> {
            Intent intent = new Intent(Act02TMixReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle8);
            intent.putExtra("desc", exerciseDesc8);
            intent.putExtra("gif", gifUrl8);
            intent.putExtra("video", videoUrl8);
            startActivity(intent);
        });


        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Closing takes the same route as Back, to QuarotiaActTabs.
        buttonClose.setOnClickListener(v -> onBackPressed());

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        // A new MenuDialog is constructed with this activity on every tap.
        buttonMenu.setOnClickListener(v -> new MenuDialog(this));

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        // Each tap builds and shows a fresh InfoDialog from the current static values.
        buttonInfo.setOnClickListener(v -> new InfoDialog(this));

        // Passes the launch intent through onNewIntent once during creation.
        this.onNewIntent(this.getIntent());

        // Inicializar CircleCheckBox
        checkBox01 = findViewById(R.id.circle_check_box1);
        checkBox02 = findViewById(R.id.circle_check_box2);
        checkBox03 = findViewById(R.id.circle_check_box3);
        checkBox04 = findViewById(R.id.circle_check_box4);
        checkBox05 = findViewById(R.id.circle_check_box5);
        checkBox06 = findViewById(R.id.circle_check_box6);
        checkBox07 = findViewById(R.id.circle_check_box7);
        // The eighth check circle uses the id ending in 15, like the eighth row's other views.
        checkBox08 = findViewById(R.id.circle_check_box15);

        // Agregar listeners
        checkBox01.setListener(isChecked -> checkAllChecked());
        checkBox02.setListener(isChecked -> checkAllChecked());
        checkBox03.setListener(isChecked -> checkAllChecked());
        checkBox04.setListener(isChecked -> checkAllChecked());
        checkBox05.setListener(isChecked -> checkAllChecked());
        checkBox06.setListener(isChecked -> checkAllChecked());
        checkBox07.setListener(isChecked -> checkAllChecked());
        // Any change on any circle runs the full check; the isChecked argument itself is not used.
        checkBox08.setListener(isChecked -> checkAllChecked());

    }

    /**
     * The ad is paused before the activity pauses. If loadAd has not run yet, adView is null and
     * the step is skipped.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * The ad resumes only after the activity has resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * The banner is destroyed before the activity itself, and only if one was created.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Every change re-checks all eight circles and opens a new FinalDialog whenever all are
     * checked. For example, with seven checked, ticking the eighth opens it, and unchecking and
     * rechecking any one later opens another dialog.
     */
    public void checkAllChecked() {
        if (checkBox01.isChecked() && checkBox02.isChecked() && checkBox03.isChecked() && checkBox04.isChecked() &&
                checkBox05.isChecked() && checkBox06.isChecked() && checkBox07.isChecked() && checkBox08.isChecked()) {
            new FinalDialog(this);
        }
    }



}
