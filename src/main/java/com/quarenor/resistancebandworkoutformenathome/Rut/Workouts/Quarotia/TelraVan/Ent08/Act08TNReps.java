/*
 * Shows one fixed workout screen with eight exercise rows, each with a title, an animated image, a
 * seconds value and a check circle. All eight rows are filled from the same exercise entries.
 * Tapping a row opens the detail screen with that row's data. Checking all eight circles opens a
 * final dialog that fires confetti and offers cool-down, repeat and share actions. A bottom banner
 * ad is hidden when any of four subscription flags is set in preferences. The screen and the two
 * inner dialogs share public static fields written in onCreate, and the final dialog must assign
 * confettiView and logoShape before showConfetti runs.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent08;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

public class Act08TNReps extends AppCompatActivity {

    /**
     * Holds the banner; it is hidden for subscribers. adView stays null until the posted
     * loadBannerAd runs, so every lifecycle method checks it.
     */
    private FrameLayout adContainer;
    private AdView adView;


    /**
     * Computes an adaptive banner size from the container width in dp, so the ad fits the space
     * the layout gave it.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // Before the first layout pass, or while the container is GONE, its width is 0, so the
        // full screen width is used instead.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Example: 1080 px at density 2.625 gives 411.43, which the int cast truncates to 411 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The subscription flags are read from this named private preferences file, so whatever writes
     * them must use the same name.
     */
    private android.content.SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Each call creates a fresh AdView and clears the container first, so the container holds only
     * the newest banner.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");


        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is measured after the view is added and set before loadAd, which needs a size
        // to request a banner.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Both stay null until FinalDialog assigns them; showConfetti reads both and cannot run before
     * that.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape logoShape = null;
    /**
     * One circle per row; the suffixes 1 to 7 and 15 match the row layout ids, and onAllChecked
     * needs all eight checked.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox15;


    /**
     * Static resource ids shared with InfoDialog and FinalDialog; each onCreate overwrites them,
     * so the last created screen wins.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int coachRes;

    /**
     * Kept as Strings because setText with an int would treat the number as a resource id, not as
     * text to show.
     */
    public static String exerciseTimeSeconds;
    public static String restTimeSeconds;

    /**
     * Per-row data read again when a row is tapped; the number suffix matches the view id suffix,
     * and 15 is the eighth row.
     */
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle15;

    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc15;

    public static String exerciseGif1;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif15;

    public static String exerciseVideo1;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait, so rotation does not recreate the activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_quarotia);


        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());


        // The completion callback is empty, so the banner load does not wait for initialization to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });


        // The request configuration is set here in onCreate, while the banner is loaded only in
        // the posted runnable, so it is in place before the first ad request.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);


        // Subscribers don't see the banner
        if(isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                isFlagEnabled(SubsActivity.PREF_SUB_YEARLY)||
                isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME)||
                hasFlag(SubsActivity.PREF_SUB_ACTIVE)) {

            // Any one of the four flags hides the banner; a missing flag reads as false, so with
            // no flags stored the banner shows.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting delays the load until after layout, when the container has a real width for
        // getAdSize; it runs whether or not the container was hidden.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });



        // Header image, title and description for the whole routine; the dialogs reuse titleRes
        // and descRes.
        imageRes = R.drawable.quarotia_08;
        titleRes = R.string.quarotia_08;
        descRes = R.string.Desc_quarotia;
        coachRes = R.string.coach_quarotia;

        ((ImageView)findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView)findViewById(R.id.titulo)).setText(titleRes);
        ((TextView)findViewById(R.id.desc)).setText(descRes);


        // Work and rest seconds as text: the work value fills every row's seconds column and both
        // values fill the info dialog.
        exerciseTimeSeconds = "20";
        restTimeSeconds = "10";


        // Every row from here to row 15 reads the same z88 title, description, image and video, so
        // all eight rows show identical content.
        exerciseTitle1 = getResources().getString(R.string.z88);
        exerciseDesc1 = getResources().getString(R.string.Desc_z88);
        exerciseGif1 = ExerciseImages.exerciseImage88;
        exerciseVideo1 = StringConstants.z88Video;

        exerciseTitle2 = getResources().getString(R.string.z88);
        exerciseDesc2 = getResources().getString(R.string.Desc_z88);
        exerciseGif2 = ExerciseImages.exerciseImage88;
        exerciseVideo2 = StringConstants.z88Video;

        exerciseTitle3 = getResources().getString(R.string.z88);
        exerciseDesc3 = getResources().getString(R.string.Desc_z88);
        exerciseGif3 = ExerciseImages.exerciseImage88;
        exerciseVideo3 = StringConstants.z88Video;

        exerciseTitle4 = getResources().getString(R.string.z88);
        exerciseDesc4 = getResources().getString(R.string.Desc_z88);
        exerciseGif4 = ExerciseImages.exerciseImage88;
        exerciseVideo4 = StringConstants.z88Video;

        exerciseTitle5 = getResources().getString(R.string.z88);
        exerciseDesc5 = getResources().getString(R.string.Desc_z88);
        exerciseGif5 = ExerciseImages.exerciseImage88;
        exerciseVideo5 = StringConstants.z88Video;

        exerciseTitle6 = getResources().getString(R.string.z88);
        exerciseDesc6 = getResources().getString(R.string.Desc_z88);
        exerciseGif6 = ExerciseImages.exerciseImage88;
        exerciseVideo6 = StringConstants.z88Video;

        exerciseTitle7 = getResources().getString(R.string.z88);
        exerciseDesc7 = getResources().getString(R.string.Desc_z88);
        exerciseGif7 = ExerciseImages.exerciseImage88;
        exerciseVideo7 = StringConstants.z88Video;

        exerciseTitle15 = getResources().getString(R.string.z88);
        exerciseDesc15 = getResources().getString(R.string.Desc_z88);
        exerciseGif15 = ExerciseImages.exerciseImage88;
        exerciseVideo15 = StringConstants.z88Video;


        ((TextView)findViewById(R.id.text01)).setText(exerciseTitle1);
        ((TextView)findViewById(R.id.text02)).setText(exerciseTitle2);
        ((TextView)findViewById(R.id.text03)).setText(exerciseTitle3);
        ((TextView)findViewById(R.id.text04)).setText(exerciseTitle4);
        ((TextView)findViewById(R.id.text05)).setText(exerciseTitle5);
        ((TextView)findViewById(R.id.text06)).setText(exerciseTitle6);
        ((TextView)findViewById(R.id.text07)).setText(exerciseTitle7);
        ((TextView)findViewById(R.id.text15)).setText(exerciseTitle15);


        // Glide loads each image value into its view; the value comes from ExerciseImages and is
        // passed to Glide as is.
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
        Glide.with(this).load(exerciseGif15).into(gif15);

        ((TextView)findViewById(R.id.reps01)).setText(exerciseTimeSeconds);
        ((TextView)findViewById(R.id.reps02)).setText(exerciseTimeSeconds);
        ((TextView)findViewById(R.id.reps03)).setText(exerciseTimeSeconds);
        ((TextView)findViewById(R.id.reps04)).setText(exerciseTimeSeconds);
        ((TextView)findViewById(R.id.reps05)).setText(exerciseTimeSeconds);
        ((TextView)findViewById(R.id.reps06)).setText(exerciseTimeSeconds);
        ((TextView)findViewById(R.id.reps07)).setText(exerciseTimeSeconds);
        ((TextView)findViewById(R.id.reps15)).setText(exerciseTimeSeconds);


        // Whole rows are the tap targets, not only their titles.
        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);


        // Each row sends its four static values under plain string keys; the fields are read at
        // tap time, so renaming a key changes what the detail screen receives.
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = Act08TNReps.this;
                Intent intent = new Intent(context, DetailActCls.class);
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
                Context context = Act08TNReps.this;
                Intent intent = new Intent(context, DetailActCls.class);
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
                Context context = Act08TNReps.this;
                Intent intent = new Intent(context, DetailActCls.class);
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
                Context context = Act08TNReps.this;
                Intent intent = new Intent(context, DetailActCls.class);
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
                Context context = Act08TNReps.this;
                Intent intent = new Intent(context, DetailActCls.class);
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
                Context context = Act08TNReps.this;
                Intent intent = new Intent(context, DetailActCls.class);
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
                Context context = Act08TNReps.this;
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = Act08TNReps.this;
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });


        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the close button through onBackPressed, so both close the screen and open
                // the tabs screen.
                onBackPressed();
            }
        });
        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a MenuDialog for this activity; the object is not kept, so only its
                // constructor's work matters.
                new MenuDialog(Act08TNReps.this);
            }
        });
        ((ImageView)findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InfoDialog builds and shows its dialog inside the constructor; the returned
                // object is dropped.
                new InfoDialog(Act08TNReps.this);
            }
        });

        // Passes the launching intent to onNewIntent; this class does not override it, so any
        // effect comes from the superclass.
        onNewIntent(getIntent());


        // These lookups must follow setContentView, and resetCheckBoxes and onAllChecked assume
        // all eight are non-null.
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox15 = findViewById(R.id.circle_check_box15);




        // Every listener ignores isChecked and re-tests all eight, so checking or unchecking any
        // circle runs the same test.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

    }
    /**
     * Clears all eight circles for a repeat; if setChecked fires the listeners, onAllChecked finds
     * them unchecked and opens nothing.
     */
    public void resetCheckBoxes() {
        checkBox1.setChecked(false);
        checkBox2.setChecked(false);
        checkBox3.setChecked(false);
        checkBox4.setChecked(false);
        checkBox5.setChecked(false);
        checkBox6.setChecked(false);
        checkBox7.setChecked(false);
        checkBox15.setChecked(false);
    }

    /**
     * isFlagEnabled and hasFlag read the same boolean with the same false default, so either gives
     * the same answer for a key.
     */
    public boolean isFlagEnabled(String flag) {
        return getAppPrefs().getBoolean(flag, false); // Devuelve false si la bandera no está en las preferencias
    }
    public boolean hasFlag(String flag) {
        return getAppPrefs().getBoolean(flag, false);
    }


    /**
     * Fires the first confetti burst when the final dialog opens, from the view and logo shape
     * FinalDialog just assigned.
     */
    public void showConfetti() {
        // Emits for 5 seconds at 100 pieces per second, about 500 pieces in total.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // Spread 360 around angle 90 covers the full circle, so pieces leave in every direction.
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, logoShape))
                .colors(Arrays.asList(
                        0xfce18a,
                        0xff726d,
                        0xf4306d,
                        0xb48def
                ))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0d, 0d).between(new Position.Relative(1d, 0d)))
                .build();
        // Throws if confettiView is still null, which is why only FinalDialog calls this, after
        // assigning it.
        confettiView.start(party);
    }
    /**
     * Opens the final dialog only when all eight circles are checked; any unchecked circle leaves
     * the screen as it is.
     */
    public void onAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked()
                && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox15.isChecked()) {
            // A new dialog opens each time a change completes the set, so unchecking and
            // rechecking one circle opens another.
            new FinalDialog(this);
        }
    }
    /**
     * Back never returns to the previous screen. It closes this activity and always opens the
     * Quarotia tabs screen. The close button routes here too.
     */
    @Override
    public void onBackPressed() {
        // finish only schedules the close, so the following startActivity still runs and the tabs
        // screen replaces this one.
        finish();
        startActivity(new Intent(this, QuarotiaActTabs.class));

    }

    @Override
    public void onDestroy() {
        // adView is null if the activity ends before the posted load has run.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner before the superclass pause; null until the posted load runs.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner after the superclass resume; on the first resume the posted load may
        // not have run yet, so adView can still be null.
        if (adView != null) {
            adView.resume();
        }
    }



    /////
    ///// INFO
    /////
    public class InfoDialog  {
        /**
         * Builds a bottom sheet-style dialog of the routine's info from the shared static fields
         * and shows it at once.
         */
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background and shape show
            // instead of the default frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // The layout must be set after setContentView, since the window size is applied to the
            // content just installed.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseTimeSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restTimeSeconds);
            ((TextView) dialog.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);
            ((ImageView) dialog.findViewById(R.id.ImgCoach)).setImageResource(R.drawable.ic_coach_reps);

            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing is the only action; setCancelable(true) also lets back or an
                    // outside tap close it.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }


    /////
    ///// FINAL
    /////
    public class FinalDialog {

        /**
         * Builds and shows the completion dialog, assigns the outer confetti fields, and fires the
         * first burst.
         */
        FinalDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);



            ((TextView) dialog.findViewById(R.id.tTittle)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.tDesc)).setText(descRes);
            ((ImageView) dialog.findViewById(R.id.trofeo)).startAnimation(AnimationUtils.loadAnimation(context, R.anim.breath));

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes only the dialog; the circles stay checked.
                    dialog.dismiss();
                }
            });
            Button buttonCD = dialog.findViewById(R.id.buttonStretching);
            buttonCD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen without dismissing, so the dialog is still there
                    // on return.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            Button buttonAgain = dialog.findViewById(R.id.DoItAgain);
            buttonAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the circles before dismissing so the routine can be done again from
                    // an empty state.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the app link text from resources through a system chooser, letting the
                    // user pick the target app.
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String share = context.getResources().getString(R.string.url_App);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, share);
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });


            // Sets the outer logoShape and confettiView fields that showConfetti and the tap
            // handler need.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            logoShape = new Shape.DrawableShape(drawable, true);
            confettiView = dialog.findViewById(R.id.konfettiView);
            // This tap burst runs 5 seconds at 50 pieces per second, about 250 pieces, each living
            // 2000 ms.
            Emitter emitter = new Emitter(5L, TimeUnit.SECONDS);
            EmitterConfig emitterConfig = emitter.perSecond(50);
            // A 90-degree spread around angle 270, slow speeds from 1 to 5, and a start line along
            // the top edge in relative coordinates.
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), logoShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // Each tap on the confetti view starts the same prebuilt party again.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // Must follow the assignments above, since showConfetti reads confettiView and
            // logoShape.
            showConfetti();
            dialog.show();


        }
    }
}
