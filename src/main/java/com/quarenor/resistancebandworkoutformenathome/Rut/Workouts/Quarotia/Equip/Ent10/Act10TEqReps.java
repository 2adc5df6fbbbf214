/*
 * Shows one resistance-band routine as a checklist of eight exercise rows, each with a title, an
 * animated image and a rep count, plus a bottom banner ad that is hidden when a stored
 * subscription flag is set. onCreate fills a set of public static fields with the routine's text,
 * image and video references, writes them into the rows, and wires each row to open a detail
 * screen with that row's values. Each of the eight check boxes calls checkAllDone, which opens the
 * completion dialog with confetti once all eight are ticked. The info and completion dialogs are
 * inner classes that read the same static fields, so onCreate must fill them before either dialog
 * can appear. The banner is created only after the layout pass and is paused, resumed and
 * destroyed along with the activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent10;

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

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Activity hosting the routine checklist; its lifecycle overrides pass pause, resume and destroy
 * on to the banner so the ad follows the screen's state.
 */
public class Act10TEqReps extends AppCompatActivity {

    /**
     * Confetti view inside the completion dialog; it stays null until CompletionDialog looks it
     * up, and launchConfetti dereferences it, so confetti can only start after that lookup.
     */
    KonfettiView confettiView = null;
    /**
     * Logo-based particle shape built in CompletionDialog; it is null until then and is mixed into
     * both confetti bursts.
     */
    Shape.DrawableShape confettiShape = null;

    /**
     * Replaced by each loadAd call and null until the posted load first runs, which is why every
     * lifecycle override checks it before use.
     */
    private AdView adView;
    /**
     * Slot that holds the banner; its visibility follows the subscription flags and its laid-out
     * width decides the ad size.
     */
    private FrameLayout adContainer;

    /**
     * Routine data is static so the row listeners and both dialogs read it when they run; every
     * onCreate overwrites it. The numeric suffixes pair with the row ids text01 to text07 and
     * text15, and here all eight slots get the same bandas_13 text, image 13 and video 13.
     */
    public static String reps, rest, title01, title02, title03, title04, title05, title06, title07, title15, desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc15, gif01, gif02, gif03, gif04, gif05, gif06, gif07, gif15, video01, video02, video03, video04, video05, video06, video07, video15;
    /**
     * Eight completion ticks; checkBox8 is bound to circle_check_box15, matching the eighth row,
     * whose ids end in 15.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8;
    /**
     * Resource ids for the header image, title, description and coach text; set in onCreate and
     * read again by InfoDialog and CompletionDialog.
     */
    public static int titleRes, descRes, coachRes, imageRes;

    /** Called when the activity is first created. */
    @SuppressLint({"ResourceType", "MissingInflatedId"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup runs in a fixed order: layout, ad configuration, header, row data, row views, row
        // listeners, and the check box listeners last, so no completion check can run before every
        // static field is filled.
        super.onCreate(savedInstanceState);
        // Fixes the screen to portrait; getAdSize later asks for an adaptive banner sized for the
        // current orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_quarotia);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty and nothing waits for it; the banner load is scheduled
        // separately through adContainer.post further down.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The request configuration is registered before any ad request is built, so it applies to
        // the request made in loadAd.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // Hide the banner container when a subscription or the flag is set.
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four stored booleans being true hides the slot; keys that were never
        // written read as false, so with nothing stored the slot is visible. The posted load that
        // follows is scheduled in both branches.
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || getFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });

        // These static ids feed the header shown here and both dialogs later.
        imageRes = R.drawable.bandas_02;
        titleRes = R.string.bandas_13;
        descRes = R.string.Desc_quarotia;
        coachRes = R.string.coach_quarotia;

        //Actualiza la imagen
        ImageView image = this.findViewById(R.id.image);
        image.setImageResource(imageRes);

        //actualiza el titulo y la descripcion
        TextView tvTittle = this.findViewById(R.id.titulo);
        tvTittle.setText(titleRes);
        TextView tvDesc = this.findViewById(R.id.desc);
        tvDesc.setText(descRes);

        // Kept as strings because they are only ever set as view text; InfoDialog shows reps as
        // the exercise value and rest as the rest value.
        reps = "20";
        rest = "10";
        // Each slot gets a title, a description (here the same string as the title), an image
        // reference and a video reference; the slot number has to match the text, gif, reps and
        // layout ids used below or a row will show another slot's data.
        title01 = getResources().getString(R.string.bandas_13);
        desc01 = getResources().getString(R.string.bandas_13);
        gif01 = ExerciseImages.resistanceBandImage13;
        video01 = StringConstants.resistanceBandVideo13;
        title02 = getResources().getString(R.string.bandas_13);
        desc02 = getResources().getString(R.string.bandas_13);
        gif02 = ExerciseImages.resistanceBandImage13;
        video02 = StringConstants.resistanceBandVideo13;
        title03 = getResources().getString(R.string.bandas_13);
        desc03 = getResources().getString(R.string.bandas_13);
        gif03 = ExerciseImages.resistanceBandImage13;
        video03 = StringConstants.resistanceBandVideo13;
        title04 = getResources().getString(R.string.bandas_13);
        desc04 = getResources().getString(R.string.bandas_13);
        gif04 = ExerciseImages.resistanceBandImage13;
        video04 = StringConstants.resistanceBandVideo13;
        title05 = getResources().getString(R.string.bandas_13);
        desc05 = getResources().getString(R.string.bandas_13);
        gif05 = ExerciseImages.resistanceBandImage13;
        video05 = StringConstants.resistanceBandVideo13;
        title06 = getResources().getString(R.string.bandas_13);
        desc06 = getResources().getString(R.string.bandas_13);
        gif06 = ExerciseImages.resistanceBandImage13;
        video06 = StringConstants.resistanceBandVideo13;
        title07 = getResources().getString(R.string.bandas_13);
        desc07 = getResources().getString(R.string.bandas_13);
        gif07 = ExerciseImages.resistanceBandImage13;
        video07 = StringConstants.resistanceBandVideo13;
        title15 = getResources().getString(R.string.bandas_13);
        desc15 = getResources().getString(R.string.bandas_13);
        gif15 = ExerciseImages.resistanceBandImage13;
        video15 = StringConstants.resistanceBandVideo13;

        //Actualiza los nombres de Ejercicios
        TextView txt01 = findViewById(R.id.text01);
        txt01.setText(title01);
        TextView txt02 = findViewById(R.id.text02);
        txt02.setText(title02);
        TextView txt03 = findViewById(R.id.text03);
        txt03.setText(title03);
        TextView txt04 = findViewById(R.id.text04);
        txt04.setText(title04);
        TextView txt05 = findViewById(R.id.text05);
        txt05.setText(title05);
        TextView txt06 = findViewById(R.id.text06);
        txt06.setText(title06);
        TextView txt07 = findViewById(R.id.text07);
        txt07.setText(title07);
        TextView txt15 = findViewById(R.id.text15);
        txt15.setText(title15);

        //Actualiza los gif de Ejercicios
        GifImageView gifView01 = findViewById(R.id.gif01);
        // Glide loads each image reference into its row asynchronously, and the request is tied to
        // this activity's lifecycle.
        com.bumptech.glide.Glide.with(this).load(gif01).into(gifView01);
        GifImageView gifView02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(gif02).into(gifView02);
        GifImageView gifView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(gif03).into(gifView03);
        GifImageView gifView04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(gif04).into(gifView04);
        GifImageView gifView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(gif05).into(gifView05);
        GifImageView gifView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(gif06).into(gifView06);
        GifImageView gifView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(gif07).into(gifView07);
        GifImageView gifView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(gif15).into(gifView15);


        //Actualiza las Reps del boton
        TextView repsShow01 = findViewById(R.id.reps01);
        // Every row shows the one shared reps value; there is no per-exercise count.
        repsShow01.setText(reps);
        TextView repsShow02 = findViewById(R.id.reps02);
        repsShow02.setText(reps);
        TextView repsShow03 = findViewById(R.id.reps03);
        repsShow03.setText(reps);
        TextView repsShow04 = findViewById(R.id.reps04);
        repsShow04.setText(reps);
        TextView repsShow05 = findViewById(R.id.reps05);
        repsShow05.setText(reps);
        TextView repsShow06 = findViewById(R.id.reps06);
        repsShow06.setText(reps);
        TextView repsShow07 = findViewById(R.id.reps07);
        repsShow07.setText(reps);
        TextView repsShow15 = findViewById(R.id.reps15);
        repsShow15.setText(reps);

        //Obtiene los layouts de Ejercicios
        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        // The whole row layout is the tap target for opening that exercise's detail screen.
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        //Listener Ejercicio01
        layout01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The listener reads title01 and its companions when tapped, not when attached, so
                // it sends whatever the static fields hold at that moment, under the extra keys
                // "titulo", "desc", "gif" and "video".
                Intent intent01 = new Intent(Act10TEqReps.this, DetailActCls.class);
                intent01.putExtra("titulo", title01);
                intent01.putExtra("desc", desc01);
                intent01.putExtra("gif", gif01);
                intent01.putExtra("video",video01);
                startActivity(intent01);
            }
        });

        //Listener Ejercicio02
        layout02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same pattern as the first row, sending the values of slot 02.
                Intent intent02 = new Intent(Act10TEqReps.this, DetailActCls.class);
                intent02.putExtra("titulo", title02);
                intent02.putExtra("desc", desc02);
                intent02.putExtra("gif", gif02);
                intent02.putExtra("video",video02);
                startActivity(intent02);
            }
        });

        //Listener Ejercicio03
        layout03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent03 = new Intent(Act10TEqReps.this, DetailActCls.class);
                intent03.putExtra("titulo", title03);
                intent03.putExtra("desc", desc03);
                intent03.putExtra("gif", gif03);
                intent03.putExtra("video",video03);
                startActivity(intent03);
            }
        });

        //Listener Ejercicio04
        layout04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent04 = new Intent(Act10TEqReps.this, DetailActCls.class);
                intent04.putExtra("titulo", title04);
                intent04.putExtra("desc", desc04);
                intent04.putExtra("gif", gif04);
                intent04.putExtra("video",video04);
                startActivity(intent04);
            }
        });

        //Listener Ejercicio05
        layout05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent05 = new Intent(Act10TEqReps.this, DetailActCls.class);
                intent05.putExtra("titulo", title05);
                intent05.putExtra("desc", desc05);
                intent05.putExtra("gif", gif05);
                intent05.putExtra("video",video05);
                startActivity(intent05);
            }
        });

        //Listener Ejercicio06
        layout06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent06 = new Intent(Act10TEqReps.this, DetailActCls.class);
                intent06.putExtra("titulo", title06);
                intent06.putExtra("desc", desc06);
                intent06.putExtra("gif", gif06);
                intent06.putExtra("video",video06);
                startActivity(intent06);
            }
        });

        //Listener Ejercicio07
        layout07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent07 = new Intent(Act10TEqReps.this, DetailActCls.class);
                intent07.putExtra("titulo", title07);
                intent07.putExtra("desc", desc07);
                intent07.putExtra("gif", gif07);
                intent07.putExtra("video", video07);
                startActivity(intent07);
            }
        });

        //Listener Ejercicio15
        layout15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The eighth row's data lives in the fields ending in 15, while its tick is
                // checkBox8.
                Intent intent15 = new Intent(Act10TEqReps.this, DetailActCls.class);
                intent15.putExtra("titulo", title15);
                intent15.putExtra("desc", desc15);
                intent15.putExtra("gif", gif15);
                intent15.putExtra("video",video15);
                startActivity(intent15);
            }
        });

        //Listener boton Salir
        ImageView butSalir = findViewById(R.id.buttonClose);
        butSalir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridden onBackPressed, so the close icon also finishes this
                // screen and starts QuarotiaActTabs.
                onBackPressed();
            }
        });

        //Listener boton Menu
        ImageView butMenu = findViewById(R.id.buttonMenu);
        butMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new instance is not stored; only its constructor is relied on.
                new MenuDialog(Act10TEqReps.this);
            }
        });

        //Listener boton Info
        ImageView buttoninfo = findViewById(R.id.buttonInfo);
        buttoninfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The InfoDialog constructor builds and shows the dialog itself, so the instance
                // needs no reference.
                new InfoDialog(Act10TEqReps.this);
            }
        });


        onNewIntent(getIntent());

        // The check boxes are bound only after all row setup, and their listeners are attached
        // right after.
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox8 = findViewById(R.id.circle_check_box15);

        // Every tick or untick re-evaluates all eight boxes instead of counting, so the order in
        // which exercises are ticked does not matter.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
    }

    /**
     * Turns the container width from pixels into dp for the adaptive banner. If the container has
     * not been laid out its width reads 0 and the full display width is used instead.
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

        // Example: 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Runs from the post in onCreate, after layout. Each call builds a new AdView and empties the
     * container first, so the container holds a single banner; the unit id and size are set before
     * the request is sent.
     */
    private void loadAd() {
        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Drops any earlier banner before adding the new one.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Get an ad size according to the container view.
        AdSize adSize = getAdSize();

        // Set the adSize for the AdView.
        adView.setAdSize(adSize);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad.
        adView.loadAd(adRequest);
    }

    @Override
    public void onResume() {
        // The banner is resumed after the activity itself; it is null if the posted load has not
        // run yet.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity's own pause runs.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity goes away; a screen closed before the posted
        // load ran has no banner to release.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * One private preferences file backs both getFlag and isSubscribed, so every flag check in
     * this class reads the same store.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Unticks all eight boxes; called by the repeat button in CompletionDialog. If setChecked
     * reports changes to the listeners, each resulting checkAllDone call finds at least one box
     * unticked and opens no dialog.
     */
    public void resetChecks() {
        checkBox1.setChecked(false);
        checkBox2.setChecked(false);
        checkBox3.setChecked(false);
        checkBox4.setChecked(false);
        checkBox5.setChecked(false);
        checkBox6.setChecked(false);
        checkBox7.setChecked(false);
        checkBox8.setChecked(false);
    }

    public boolean getFlag(String key) {
        SharedPreferences prefs = getPrefs();
        // A key that was never stored returns false, so absence means the flag is off.
        return prefs.getBoolean(key, false);
    }

    // Chequeo estado Subscripcion
    public boolean isSubscribed(String suscribe) {

        // Reads the same file the same way as getFlag, with the same false default.
        return getPrefs().getBoolean(suscribe, false);
    }

    public void launchConfetti() {

        // Five seconds at 100 particles per second is about 500 particles. Both confettiView and
        // confettiShape must already be set; the shown caller is the end of CompletionDialog,
        // after both are assigned.
        final EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // Spread 360 sends particles in every direction, at speeds from 0 to 15, in four fixed
        // colours, emitted along the whole top edge from relative x 0 to x 1 at y 0.
        confettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.<Shape>asList(
                                Shape.Square.INSTANCE,
                                Shape.Circle.INSTANCE,
                                confettiShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                        .build());

    }

    /** Revisa que todos los checks de Ejercicios esten marcados */
    public void checkAllDone() {

        // The dialog opens only when all eight are ticked; because every change triggers this
        // check, ticking the last box opens it, and unticking then reticking any box opens
        // another.
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked()) {

            // The constructor shows the dialog, so the instance is not kept.
            new CompletionDialog(Act10TEqReps.this);

        }

    }

    /** Llama a la Actividad Vistas con Tabs */
    @Override
    public void onBackPressed() {
        // Both back and the close button leave through here. This activity is finished and
        // QuarotiaActTabs is started in its place.
        finish();
        Intent intent = new Intent(this, QuarotiaActTabs.class);
        startActivity(intent);
    }

    /**
     * Bottom-anchored dialog built and shown entirely in its constructor; its content comes from
     * the outer static fields, so it shows what the last onCreate stored.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The title feature has to be requested before setContentView, or the framework
            // throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own background show; full width
            // plus bottom gravity makes it sit as a bottom panel.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The enter and exit animation style is set on the window attributes before show, so
            // it applies to this showing.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView txtTittle = dialog.findViewById(R.id.textRutina);
            txtTittle.setText(titleRes);

            TextView txtDesc = dialog.findViewById(R.id.textDesc);
            txtDesc.setText(descRes);

            // Whatever the view ids suggest, textTimeEx receives the reps value and textTimeRest
            // the rest value; the caption and coach icon switch to their reps variants.
            TextView txtCoach = dialog.findViewById(R.id.textTimeEx);
            txtCoach.setText(reps);
            TextView textRestEx = dialog.findViewById(R.id.textTimeRest);
            textRestEx.setText(rest);

            TextView txtRepsTime = dialog.findViewById(R.id.tittle_time_reps);
            txtRepsTime.setText(R.string.hint_reps);

            ImageView ivCoach = dialog.findViewById(R.id.ImgCoach);
            ivCoach.setImageResource(R.drawable.ic_coach_reps);

            Button btnOk = dialog.findViewById(R.id.buttonOk);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The OK button dismisses it; setCancelable(true) also lets the back key close
                    // it.
                    dialog.dismiss();
                }
            });

            dialog.show();

        }
    }

    /**
     * Built and shown in its constructor; it also assigns the outer confetti fields and starts the
     * first burst, so launchConfetti depends on this constructor having run.
     */
    public class CompletionDialog {
        CompletionDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView txtTittle = dialog.findViewById(R.id.tTittle);
            txtTittle.setText(titleRes);

            TextView txtDesc = dialog.findViewById(R.id.tDesc);
            txtDesc.setText(descRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The breath animation starts on the trophy as soon as the dialog is built.
            Animation weightAnimation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(weightAnimation);


            Button btnLeftExter = dialog.findViewById(R.id.buttonSalir);
            btnLeftExter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only dismisses; the boxes stay ticked, so the next change that leaves all
                    // eight ticked reopens the dialog.
                    dialog.dismiss();
                }
            });

            Button btnStretch = dialog.findViewById(R.id.buttonStretching);
            btnStretch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the cool-down screen on top without dismissing this dialog or
                    // finishing the activity.
                    Intent ddIntent = new Intent(context, CoolDownAct.class);
                    context.startActivity(ddIntent);
                }
            });

            Button btnRepeat = dialog.findViewById(R.id.DoItAgain);
            btnRepeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unticks before dismissing, so the routine starts again from zero.
                    resetChecks();
                    dialog.dismiss();
                }
            });

            ImageButton btnShare = dialog.findViewById(R.id.buttonShare);
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plain-text share of the app link string through the system chooser titled
                    // "Share with".
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");

                    Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                    context.startActivity(shareIntent);
                }
            });

            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // The logo drawable becomes a particle shape shared by the tap burst below and by
            // launchConfetti.
            confettiShape = new Shape.DrawableShape(drawable, true);
            confettiView = dialog.findViewById(R.id.konfettiView);
            // Tap burst: 50 per second for 5 seconds is about 250 particles, each living 2000 ms,
            // spread 90 around angle 270, at speeds 1 to 5, emitted along the top edge from x 0 to
            // x 1.
            final EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap on the confetti view starts the same prebuilt party again; party is final
            // so the listener can capture it.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // Called only after confettiShape and confettiView are assigned above, since
            // launchConfetti reads both fields.
            launchConfetti();


            // Shown last, after all content and listeners are in place; the first burst has
            // already been started on the view.
            dialog.show();

        }
    }


}
