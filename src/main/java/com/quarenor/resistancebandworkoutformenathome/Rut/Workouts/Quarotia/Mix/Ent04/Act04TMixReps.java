/*
 * Builds a portrait checklist screen for one fixed workout of eight rows. onCreate fills static
 * title, description, animation and video fields, writes them into the row views, and wires each
 * row to open DetailActCls with that row's data. Each of the eight check circles calls
 * checkAllChecked whenever it changes, and once all are checked a FinalDialog opens with confetti,
 * a reset button, a cool-down link and a share action. A banner ad is loaded from a runnable
 * posted to its container, hidden when any of four subscription flags in shared preferences is
 * true, and paused, resumed and destroyed with the activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent04;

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
import menu.StringConstants;
import menu.MenuDialog;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Screen for the fourth mixed Quarotia workout. It lists eight exercise rows, each with a title, an
 * animation, a time and a check circle. When all eight circles are checked, a completion dialog
 * opens.
 */
public class Act04TMixReps extends AppCompatActivity
{
    /**
     * Created in loadAd, so it stays null until the posted runnable runs; the lifecycle overrides
     * check for null for that reason.
     */
    private AdView adView;
    /**
     * Holds the banner; its measured width sizes the ad, and its visibility is the only thing the
     * subscription check changes.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until FinalDialog assigns the view from the dialog layout; showConfetti
     * dereferences it, so it must not be called before a FinalDialog has been built.
     */
    KonfettiView confettiView = null;
    /**
     * Also set inside FinalDialog from the logo drawable, then reused by showConfetti as one of
     * its three shapes.
     */
    Shape.DrawableShape logoShape = null;
    /**
     * Static row data, one field per row number, written in onCreate and read by the row click
     * listeners at click time; being static, they hold whatever the most recent onCreate of this
     * class wrote.
     */
    public static String exerciseVideo1, exerciseVideo2,exerciseVideo3,exerciseVideo4;
    public static String exerciseVideo5, exerciseVideo6,exerciseVideo7,exerciseVideo8;
    /**
     * Animation sources handed to Glide and sent to DetailActCls as the "gif" extra.
     */
    public static String exerciseGif1, exerciseGif2,exerciseGif3,exerciseGif4;
    public static String exerciseGif5, exerciseGif6,exerciseGif7,exerciseGif8;

    /**
     * Resource ids; the title and description ids are read again by FinalDialog and InfoDialog, so
     * they must be set before either dialog can open, which onCreate does.
     */
    public static int workoutTitleRes, workoutDescRes, coachRes, workoutImageRes;

    /**
     * Kept as text, not numbers, because they go straight into TextViews.
     */
    public static String exerciseTime, restTime;

    /**
     * Shown in the row titles and sent as the "titulo" extra.
     */
    public static String exerciseTitle1, exerciseTitle2,exerciseTitle3,exerciseTitle4;
    public static String exerciseTitle5, exerciseTitle6,exerciseTitle7,exerciseTitle8;

    /**
     * Sent only as the "desc" extra; nothing on this screen displays them.
     */
    public static String exerciseDesc1,exerciseDesc2,exerciseDesc3,exerciseDesc4;
    public static String exerciseDesc5,exerciseDesc6,exerciseDesc7,exerciseDesc8;

    /**
     * Variable names do not follow the layout ids: checkBoxR is bound to circle_check_box2,
     * checkBox2 to checkBox6 to circle_check_box3 through circle_check_box7, and checkBox7 to
     * circle_check_box15. checkAllChecked needs all eight to be checked.
     */
    CircleCheckBox checkBox1,checkBox2,checkBox3,checkBox4,checkBox5,checkBox6,checkBox7,checkBoxR;
    /**
     * Clears all eight circles; called by the FinalDialog repeat button before it dismisses. If
     * the library reports these changes to the listeners, checkAllChecked finds checkBox1 already
     * false and opens nothing.
     */
    public void resetCheckBoxes()
    {
        checkBox1.setChecked(false);
        checkBox2.setChecked(false);
        checkBox3.setChecked(false);
        checkBox4.setChecked(false);
        checkBox5.setChecked(false);
        checkBox6.setChecked(false);
        checkBox7.setChecked(false);
        checkBoxR.setChecked(false);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Locks portrait before the layout is inflated, so the screen is never laid out in
        // landscape first.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Inflates the shared Quarotia reps layout; every findViewById below depends on these ids
        // existing in it.
        setContentView(R.layout.activity_clase_reps_quarotia);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialization starts without waiting; the completion callback is empty, so nothing here
        // waits for it before loading an ad.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Requests from the devices listed here are served as test ads by the Mobile Ads SDK.
        RequestConfiguration config = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))//pones prueba ads o que funcione en varios dispositivos
                .build();
        MobileAds.setRequestConfiguration(config);
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags being true hides the banner; a missing key reads as false, so
        // a device with no stored flags shows it. Both helper methods read the same preference
        // file in the same way.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isSubscriptionFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Queued on the container's message loop, so loadAd runs after onCreate returns, when the
        // container is more likely to have a width; the ad is loaded whether the container is
        // visible or gone.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
        // Set before the header views and before any dialog can read them.
        workoutImageRes = R.drawable.bandas_09;
        workoutTitleRes = R.string.quarotia_04;
        workoutDescRes = R.string.Desc_quarotia;
        coachRes = R.string.coach_quarotia;
        ((ImageView) findViewById(R.id.image)).setImageResource(workoutImageRes);
        ((TextView) findViewById(R.id.titulo)).setText(workoutTitleRes);
        ((TextView) findViewById(R.id.desc)).setText(workoutDescRes);


        // These are the Quarotia work and rest values. The same exerciseTime text is shown in every
        // row's reps field.
        exerciseTime = "20";
        // Only InfoDialog displays restTime; no row uses it.
        restTime = "10";
        // Rows one to four all take the z49 title, description, animation and video, and rows five
        // to eight the bandas_15 ones; each row still has its own fields, so its listener reads
        // only its own row.
        exerciseTitle1 = getResources().getString(R.string.z49);
        exerciseDesc1 = getResources().getString(R.string.Desc_z49);
        exerciseGif1 = ExerciseImages.exerciseImage49;
        exerciseVideo1 = StringConstants.exerciseVideo49;

        exerciseTitle2 = getResources().getString(R.string.z49);
        exerciseDesc2 = getResources().getString(R.string.Desc_z49);
        exerciseGif2 = ExerciseImages.exerciseImage49;
        exerciseVideo2 = StringConstants.exerciseVideo49;

        exerciseTitle3 = getResources().getString(R.string.z49);
        exerciseDesc3 = getResources().getString(R.string.Desc_z49);
        exerciseGif3 = ExerciseImages.exerciseImage49;
        exerciseVideo3 = StringConstants.exerciseVideo49;

        exerciseTitle4 = getResources().getString(R.string.z49);
        exerciseDesc4 = getResources().getString(R.string.Desc_z49);
        exerciseGif4 = ExerciseImages.exerciseImage49;
        exerciseVideo4 = StringConstants.exerciseVideo49;

        exerciseTitle5 = getResources().getString(R.string.bandas_15);
        exerciseDesc5 = getResources().getString(R.string.bandas_15);
        exerciseGif5 = ExerciseImages.resistanceBandImage15;
        exerciseVideo5 = StringConstants.resistanceBandVideo15;

        exerciseTitle6 = getResources().getString(R.string.bandas_15);
        exerciseDesc6 = getResources().getString(R.string.bandas_15);
        exerciseGif6 = ExerciseImages.resistanceBandImage15;
        exerciseVideo6 = StringConstants.resistanceBandVideo15;

        exerciseTitle7 = getResources().getString(R.string.bandas_15);
        exerciseDesc7 = getResources().getString(R.string.bandas_15);
        exerciseGif7 = ExerciseImages.resistanceBandImage15;
        exerciseVideo7 = StringConstants.resistanceBandVideo15;

        exerciseTitle8 = getResources().getString(R.string.bandas_15);
        exerciseDesc8 = getResources().getString(R.string.bandas_15);
        exerciseGif8 = ExerciseImages.resistanceBandImage15;
        exerciseVideo8 = StringConstants.resistanceBandVideo15;

        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle1);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle2);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle3);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle4);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle5);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle6);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle7);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle8);

        // The eighth row uses the views with suffix 15 rather than 08, here and for its title,
        // reps, layout and check circle ids.
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        // Glide loads each source string asynchronously into its view, tied to this activity's
        // lifecycle.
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
        GifImageView gifImageView8 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(gifImageView8);

        ((TextView) findViewById(R.id.reps01)).setText(String.valueOf(exerciseTime));
        ((TextView) findViewById(R.id.reps02)).setText(String.valueOf(exerciseTime));
        ((TextView) findViewById(R.id.reps03)).setText(String.valueOf(exerciseTime));
        ((TextView) findViewById(R.id.reps04)).setText(String.valueOf(exerciseTime));
        ((TextView) findViewById(R.id.reps05)).setText(String.valueOf(exerciseTime));
        ((TextView) findViewById(R.id.reps06)).setText(String.valueOf(exerciseTime));
        ((TextView) findViewById(R.id.reps07)).setText(String.valueOf(exerciseTime));
        ((TextView) findViewById(R.id.reps15)).setText(String.valueOf(exerciseTime));

        //Lista //Lista //Lista //Lista //Lista //Lista //Lista //Lista //Lista //Lista //Lista //Lista
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Each row listener copies its row's four static fields into a new intent under the keys
        // titulo, desc, gif and video, then opens DetailActCls; renaming a key here changes what
        // that screen receives.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(Act04TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(Act04TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(Act04TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(Act04TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(Act04TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(Act04TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(Act04TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(Act04TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        //------Close//Info//Menu
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v)
            {
                // This goes through the overridden onBackPressed, so the close button also returns
                // to the Quarotia tabs screen.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // MenuDialog is given this activity; the created object is not kept.
                new MenuDialog(Act04TMixReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // InfoDialog builds and shows itself in its constructor, reading the static title,
                // description and time fields set earlier in onCreate.
                new InfoDialog(Act04TMixReps.this);
            }
        });
        //------Close//Info//Menu
        onNewIntent(getIntent());

        // All eight fields are assigned before any listener is attached, so checkAllChecked never
        // reads a null circle.
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBoxR = findViewById(R.id.circle_check_box2);
        checkBox2 = findViewById(R.id.circle_check_box3);
        checkBox3 = findViewById(R.id.circle_check_box4);
        checkBox4 = findViewById(R.id.circle_check_box5);
        checkBox5 = findViewById(R.id.circle_check_box6);
        checkBox6 = findViewById(R.id.circle_check_box7);
        checkBox7 = findViewById(R.id.circle_check_box15);

        // Every change, checking or unchecking, re-tests all eight; unchecking one and checking it
        // again while the rest stay checked opens a new FinalDialog each time.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBoxR.setListener(new CircleCheckBox.OnCheckedChangeListener() {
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

    /**
     * Returns false when the key is absent, so an unknown subscription counts as not subscribed.
     */
    public boolean isPrefEnabled(String prefKey)
    {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(prefKey, false);
    }
    /**
     * Same read as isPrefEnabled, kept under a separate name for the active flag.
     */
    public boolean isSubscriptionFlagSet(String flagName) {
        return getPrefs().getBoolean(flagName, false);
    }
    /**
     * One private preference file, shared by both flag readers.
     */
    private SharedPreferences getPrefs()
    {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Needs confettiView and logoShape set, which FinalDialog does just before calling it. The
     * emitter runs 5 seconds at 100 pieces per second, 500 pieces, spread over the whole top edge
     * (relative x from 0 to 1 at y 0), with speeds between 0 and 15 and a 360 spread.
     */
    public void showConfetti() {
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        this.confettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, logoShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0.0f, 15f)
                        .position(new Position.Relative(0.0D, 0.00D).between(new Position.Relative(1.0D, 0.0D)))
                        .build());
    }
    public void checkAllChecked()
    {
        // Short-circuits on the first unchecked circle; when checkBox1 is false no other circle is
        // read.
        if (checkBox1.isChecked() && checkBoxR.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() )
        {
            new FinalDialog(this);
        }
    }
    /**
     * Inner rather than static, so its listeners can call resetCheckBoxes and it can assign the
     * outer confetti fields. All work happens in the constructor: build the dialog, wire four
     * buttons, attach confetti, then show; the object itself is not kept.
     */
    public class FinalDialog
    {
        FinalDialog(Context context)
        {

            Dialog dialog = new Dialog(context);
            // The title feature must be requested before setContentView, and the transparent
            // window background lets the layout's own background show.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);

            // Window size, animation and gravity make the dialog span the width and sit at the
            // bottom edge, using the DialogAnimation style.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.tTittle)).setText(workoutTitleRes);
            ((TextView) dialog.findViewById(R.id.tDesc)).setText(workoutDescRes);

            // Starts the breath animation on the trophy image before the dialog is shown.
            ImageView imgTrofeo = dialog.findViewById(R.id.trofeo);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            imgTrofeo.startAnimation(animation);

            Button buttonOk = dialog.findViewById(R.id.buttonSalir);
            buttonOk.setOnClickListener(new View.OnClickListener()
            {
                @Override public void onClick(View v)
                {
                    dialog.dismiss();
                }
            });
            // Clears all circles first, then dismisses, so the list is ready for another round.
            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener()
            {
                @Override public void onClick(View v)
                {
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });
            // Opens CoolDownAct on top without dismissing this dialog or finishing the activity.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            // Sends the url_App string as plain text through the system chooser titled "Share
            // with".
            ImageButton buttonshare = dialog.findViewById(R.id.buttonShare);
            buttonshare.setOnClickListener(new View.OnClickListener()
            {
                @Override public void onClick(View v)
                {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(intent, "Share with"));
                }
            });

            // logoShape and confettiView are written to the outer fields here because showConfetti
            // below reads them; calling showConfetti before this block would dereference a null
            // view.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            logoShape = new Shape.DrawableShape(drawable, true);
            confettiView = dialog.findViewById(R.id.konfettiView);
            // A second, separate burst: 5 seconds at 50 per second, 250 pieces, each living 2000
            // ms, started again each time the confetti view is tapped.
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), logoShape)
                    .position(0.0D, 0.0D, 1.0D, 0.0D)
                    .build();

            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // The opening burst starts before show(), on the view inflated into the dialog.
            showConfetti();
            dialog.show();
        }
    }
    /**
     * Built and shown entirely in its constructor, like FinalDialog; cancelable with back or a
     * touch outside, and closed by its OK button.
     */
    public class InfoDialog
    {
        InfoDialog(Context context)
        {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(workoutTitleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(workoutDescRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseTime);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restTime);
            ((TextView) dialog.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);
            ((ImageView) dialog.findViewById(R.id.ImgCoach)).setImageResource(R.drawable.ic_coach_reps);

            // Same bottom, full-width placement and animation as the final dialog.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            Button buttonClose = dialog.findViewById(R.id.buttonOk);
            buttonClose.setOnClickListener(new View.OnClickListener()
            {
                @Override public void onClick(View v)
                {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
    @Override
    public void onBackPressed() {
        // finish runs before startActivity, so this screen is removed and back always lands on a
        // fresh QuarotiaActTabs, not the previous screen in the stack.
        finish();
        startActivity(new Intent(Act04TMixReps.this, QuarotiaActTabs.class));
    }
    /**
     * Converts the available width from pixels to dp for an anchored adaptive banner. When the
     * container has no width yet, or is gone, getWidth is 0 and the screen width is used: 1080 px
     * at density 2.75 gives 392.7, cast down to 392 dp.
     */
    private AdSize getAdSize()
    {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0)
        {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    private void loadAd()
    {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clears the container before adding, so a repeated call leaves only the newest AdView
        // inside it.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size comes from the container width and must be set on the view before loadAd is
        // called.
        AdSize adSize =  getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is still null if the posted loadAd has not run yet, hence the check.
        if (adView != null) {
            adView.resume();
        }
    }
    @Override
    public void onPause() {
        // The ad pauses before the activity's own pause work runs.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onDestroy() {
        // The ad is destroyed before super.onDestroy; it stays null if loadAd never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
