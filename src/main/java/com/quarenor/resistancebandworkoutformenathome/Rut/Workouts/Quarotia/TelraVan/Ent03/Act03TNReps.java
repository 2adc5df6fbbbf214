/*
 * Builds a portrait workout screen with eight exercise slots and marks progress with one circle
 * checkbox per slot. onCreate fills static fields with each slot's title, description, GIF address
 * and video reference, shows them in the rows, and hands them to DetailActCls when a row is
 * tapped. Every checkbox change calls onAllChecked, which opens FinishDialog once all eight boxes
 * are checked; FinishDialog sets confettiShape and confettiView before it calls showConfetti,
 * which relies on both. Four boolean flags in a private preferences file decide whether the banner
 * container is shown, and the lifecycle methods pass pause, resume and destroy on to the banner.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent03;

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
import java.util.List;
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

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Screen for one Quarotia routine with eight exercise slots. Checking every slot's box opens
 * FinishDialog.
 */
public class Act03TNReps extends AppCompatActivity {
    /**
     * One box per exercise slot, numbered 1 to 7 and 15 to match the view ids. They stay null
     * until onCreate looks them up, so onAllChecked and resetCheckBoxes need onCreate to have run
     * first.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox15;
    /**
     * Stays null until a FinishDialog looks it up in its own layout. Each new FinishDialog
     * replaces it with that dialog's view.
     */
    KonfettiView confettiView = null;
    /**
     * Built from the logo drawable inside FinishDialog and shared with the shape list in
     * showConfetti.
     */
    Shape.DrawableShape confettiShape = null;

    /**
     * A new banner is created on each loadBanner call and it stays null before the first one. The
     * lifecycle methods check for that null.
     */
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Every flag read goes through this one private file, so a flag only counts if it was written
     * under this exact file name and key.
     */
    private SharedPreferences getPrefs(){
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Turns the container width from pixels into density-independent units and asks for an
     * anchored adaptive banner for the current orientation. For example, 1080 px at density 2.625
     * gives 411.43, which the int cast truncates to 411.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        // The width is 0 while the container has not been measured, and also when it is GONE. In
        // that case the full screen width in pixels is used.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Replaces whatever the container held with a new AdView, then sets its size before loadAd,
     * because the request needs a size already set.
     */
    private void loadBanner() {
        // Create an ad request.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first keeps a repeated call from stacking banners on top of each
        // other.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    /**
     * These are static, so the listeners and inner dialogs read them at the moment they run, and
     * the instance that most recently ran onCreate overwrites them. The routine values are
     * resource ids, not text.
     */
    public static int routineImage;
    public static int routineTitle, routineDesc, routineCoach;
    /**
     * Per-slot strings, with suffixes 01 to 07 and 15 to match the view ids. exerciseTime and
     * restTime are shown exactly as they are stored.
     */
    public static String exerciseTime, restTime, title01, title02, title03, title04, title05, title06, title07,
            title15, desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc15,
            gifUrl01, gifUrl02, gifUrl03, gifUrl04, gifUrl05, gifUrl06, gifUrl07, gifUrl15,
            video01, video02, video03, video04, video05, video06, video07, video15;

    /**
     * Finishes this screen and starts QuarotiaActTabs explicitly instead of returning to whatever
     * came before it. The close button goes through here too.
     */
    @Override
    public void onBackPressed(){
        // finish only schedules the close, so the startActivity call after it still runs from this
        // context and opens QuarotiaActTabs in place of this screen.
        finish();
        Intent mlanzar = new Intent(this, QuarotiaActTabs.class);
        startActivity(mlanzar);
    }
    /**
     * Called by the do-it-again button. checkBox1 is cleared first, so any onAllChecked run during
     * the reset finds at least one box unchecked and opens no dialog.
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
     * Gives false when the key is missing. It reads the same file in the same way as
     * hasSubscriptionFlag, so the two can be swapped for each other.
     */
    public boolean hasPurchaseFlag(String pUrchsFlag){
        SharedPreferences getPurchsFlag = getPrefs();
        boolean purchsFlag = getPurchsFlag.getBoolean(pUrchsFlag, false);
        return purchsFlag;
    }
    public boolean hasSubscriptionFlag(String subsFlag) {
        SharedPreferences getSubsFlag = getPrefs();
        boolean subsPref = getSubsFlag.getBoolean(subsFlag, false);
        return subsPref;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixing portrait means a rotation does not recreate the activity and reset the checked
        // boxes.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_quarotia);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty and banner loading does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // This device-id list applies to every ad request made after it, including the banner
        // posted below.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);



        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags being true hides the container. For example, if only the
        // yearly flag is true, the condition holds and the container becomes GONE.
        boolean noAdsFlagP = hasPurchaseFlag(SubsActivity.PREF_SUB_MONTHLY);
        boolean noAdsFlagS2 = hasSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY);
        boolean noAdsFlagS3 = hasSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME);
        boolean noAdsFlagS4 = hasSubscriptionFlag(SubsActivity.PREF_SUB_ACTIVE);
        // SI PURCHASE ES TRUETE, NO MUESTRA ADMOB
        adContainer.setVisibility(noAdsFlagS2 || noAdsFlagS3 || noAdsFlagS4 || noAdsFlagP ? View.GONE : View.VISIBLE);

        // post delays loadBanner until after the layout pass, so buildAdSize can read the
        // container's measured width in place of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });


        // Sets the shared routine ids. FinishDialog and InfoDialog read routineTitle and
        // routineDesc from these statics.
        routineImage = R.drawable.quarotia_03;
        routineTitle = R.string.quarotia_03; routineDesc = R.string.Desc_quarotia; routineCoach = R.string.coach_quarotia;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(routineImage);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitle);
        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDesc);

        // Stored as strings because they are only ever passed to setText. The reps labels and the
        // info dialog show "20", and the info dialog shows "10" for rest.
        exerciseTime = "20"; restTime = "10";//TIEMPO REPS Y REST
        // Each slot is filled from the same z38 resources and the exercise-38 constants, so all
        // eight rows show the same content.
        title01 = getResources().getString(R.string.z38);desc01 = getResources().getString(R.string.Desc_z38);gifUrl01 = ExerciseImages.exerciseImage38;video01 = StringConstants.exerciseVideo38;
        title02 = getResources().getString(R.string.z38);desc02 = getResources().getString(R.string.Desc_z38);gifUrl02 = ExerciseImages.exerciseImage38;video02 = StringConstants.exerciseVideo38;
        title03 = getResources().getString(R.string.z38);desc03 = getResources().getString(R.string.Desc_z38);gifUrl03 = ExerciseImages.exerciseImage38;video03 = StringConstants.exerciseVideo38;
        title04 = getResources().getString(R.string.z38);desc04 = getResources().getString(R.string.Desc_z38);gifUrl04 = ExerciseImages.exerciseImage38;video04 = StringConstants.exerciseVideo38;
        title05 = getResources().getString(R.string.z38);desc05 = getResources().getString(R.string.Desc_z38);gifUrl05 = ExerciseImages.exerciseImage38;video05 = StringConstants.exerciseVideo38;
        title06 = getResources().getString(R.string.z38);desc06 = getResources().getString(R.string.Desc_z38);gifUrl06 = ExerciseImages.exerciseImage38;video06 = StringConstants.exerciseVideo38;
        title07 = getResources().getString(R.string.z38);desc07 = getResources().getString(R.string.Desc_z38);gifUrl07 = ExerciseImages.exerciseImage38;video07 = StringConstants.exerciseVideo38;
        title15 = getResources().getString(R.string.z38);desc15 = getResources().getString(R.string.Desc_z38);gifUrl15 = ExerciseImages.exerciseImage38;video15 = StringConstants.exerciseVideo38;

        // Titles go into the row views whose id suffixes match the field suffixes.
        TextView text01 = findViewById(R.id.text01);text01.setText(title01);
        TextView text02 = findViewById(R.id.text02);text02.setText(title02);
        TextView text03 = findViewById(R.id.text03);text03.setText(title03);
        TextView text04 = findViewById(R.id.text04);text04.setText(title04);
        TextView text05 = findViewById(R.id.text05);text05.setText(title05);
        TextView text06 = findViewById(R.id.text06);text06.setText(title06);
        TextView text07 = findViewById(R.id.text07);text07.setText(title07);
        TextView text15 = findViewById(R.id.text15);text15.setText(title15);

        // Glide.with(this) ties each load to this activity's lifecycle, and the GIFs load
        // asynchronously.
        GifImageView gif01 = findViewById(R.id.gif01);Glide.with(this).load(gifUrl01).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);Glide.with(this).load(gifUrl02).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);Glide.with(this).load(gifUrl03).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);Glide.with(this).load(gifUrl04).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);Glide.with(this).load(gifUrl05).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);Glide.with(this).load(gifUrl06).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);Glide.with(this).load(gifUrl07).into(gif07);
        GifImageView gif15 = findViewById(R.id.gif15);Glide.with(this).load(gifUrl15).into(gif15);

        // Each row's count label shows the same exerciseTime value.
        TextView reps01 = findViewById(R.id.reps01);reps01.setText(exerciseTime);
        TextView reps02 = findViewById(R.id.reps02);reps02.setText(exerciseTime);
        TextView reps03 = findViewById(R.id.reps03);reps03.setText(exerciseTime);
        TextView reps04 = findViewById(R.id.reps04);reps04.setText(exerciseTime);
        TextView reps05 = findViewById(R.id.reps05);reps05.setText(exerciseTime);
        TextView reps06 = findViewById(R.id.reps06);reps06.setText(exerciseTime);
        TextView reps07 = findViewById(R.id.reps07);reps07.setText(exerciseTime);
        TextView reps15 = findViewById(R.id.reps15);reps15.setText(exerciseTime);

        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Each listener reads its slot's static fields when tapped, not when it was registered.
        // The extra keys "titulo", "desc", "gif" and "video" must match what DetailActCls reads.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent01 = new Intent(Act03TNReps.this, DetailActCls.class);
                intent01.putExtra("titulo", title01);intent01.putExtra("desc", desc01);intent01.putExtra("gif", gifUrl01);intent01.putExtra("video", video01);
                startActivity(intent01);}});
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent02 = new Intent(Act03TNReps.this, DetailActCls.class);
                intent02.putExtra("titulo", title02);intent02.putExtra("desc", desc02);intent02.putExtra("gif", gifUrl02);intent02.putExtra("video", video02);
                startActivity(intent02);}});
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent03 = new Intent(Act03TNReps.this, DetailActCls.class);
                intent03.putExtra("titulo", title03);intent03.putExtra("desc", desc03);intent03.putExtra("gif", gifUrl03);intent03.putExtra("video", video03);
                startActivity(intent03);}});
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent04 = new Intent(Act03TNReps.this, DetailActCls.class);
                intent04.putExtra("titulo", title04);intent04.putExtra("desc", desc04);intent04.putExtra("gif", gifUrl04);intent04.putExtra("video", video04);
                startActivity(intent04);}});
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent05 = new Intent(Act03TNReps.this, DetailActCls.class);
                intent05.putExtra("titulo", title05);intent05.putExtra("desc", desc05);intent05.putExtra("gif", gifUrl05);intent05.putExtra("video", video05);
                startActivity(intent05);}});
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent06 = new Intent(Act03TNReps.this, DetailActCls.class);
                intent06.putExtra("titulo", title06);intent06.putExtra("desc", desc06);intent06.putExtra("gif", gifUrl06);intent06.putExtra("video", video06);
                startActivity(intent06);}});
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent07 = new Intent(Act03TNReps.this, DetailActCls.class);
                intent07.putExtra("titulo", title07);intent07.putExtra("desc", desc07);intent07.putExtra("gif", gifUrl07);intent07.putExtra("video", video07);
                startActivity(intent07);}});
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent15 = new Intent(Act03TNReps.this, DetailActCls.class);
                intent15.putExtra("titulo", title15);intent15.putExtra("desc", desc15);intent15.putExtra("gif", gifUrl15);intent15.putExtra("video", video15);
                startActivity(intent15);}});

        // The close button runs the same finish-and-relaunch path as the system back action.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the constructor is called, and the reference is thrown away.
                MenuDialog menuDialog = new MenuDialog(Act03TNReps.this);
            }
        });
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The InfoDialog constructor builds the dialog and shows it.
                new InfoDialog(Act03TNReps.this);
            }
        });

        // Hands the launch intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
        // These lookups must come after setContentView; otherwise findViewById returns null.
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox15 = findViewById(R.id.circle_check_box15);
        // Each listener ignores isChecked and rechecks all eight boxes, so the order of checking
        // does not matter. Unchecking and rechecking any box while the other seven stay checked
        // opens another FinishDialog.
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
     * Requires all eight boxes to be checked. If any one is unchecked, nothing happens.
     */
    public void onAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox15.isChecked()) {
            // The constructor shows the dialog, so the local reference is not needed afterwards.
            FinishDialog finishDialog = new FinishDialog(Act03TNReps.this);

            }
    }

    /**
     * Emits for 5 seconds at 100 per second, so at most 500 pieces, spread over a full 360 degrees
     * from a line along the top edge, from relative (0,0) to (1,0). It needs confettiView and
     * confettiShape to be set first, which FinishDialog does before calling it.
     */
    public void showConfetti(){

        EmitterConfig emitter = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(new PartyFactory(emitter)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE,
                        Shape.Circle.INSTANCE,confettiShape))
                .colors(Arrays.asList(0xfce18a,0xff726d,
                        0xf4306d,0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(
                        new Position.Relative(1.0, 0.0)))
                .build());


    }


    /**
     * Builds and shows the completion sheet in its constructor. It also assigns the activity's
     * confetti fields, which showConfetti then uses.
     */
    public class FinishDialog {
        FinishDialog(Context context) {
            Dialog dialog = new Dialog(context);
            // Android needs requestWindowFeature before setContentView, and the findViewById calls
            // below need setContentView to have run.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // The width fills the screen, the height fits the content, and gravity anchors the
            // sheet to the bottom over a transparent window background.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tTittle = dialog.findViewById(R.id.tTittle);
            // Passes resource ids, so the text comes from the routine's string resources.
            tTittle.setText(routineTitle);
            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(routineDesc);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The breath animation starts on the trophy image as soon as the dialog is built.
            trofeo.startAnimation(AnimationUtils.loadAnimation(context, R.anim.breath));

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only dismisses the dialog; the checked boxes stay as they are.
                    dialog.dismiss();
                }
            });
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts CoolDownAct without dismissing the dialog or finishing this screen.
                    Intent mlanzar = new Intent(context, CoolDownAct.class);
                    context.startActivity(mlanzar);
                }
            });
            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the boxes before dismissing, so the routine can be checked through
                    // again from the start.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the url_App string as plain text through a chooser titled "Share
                    // with".
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    String shareString = context.getResources().getString(R.string.url_App);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareString);
                    sendIntent.setType("text/plain");
                    Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                    context.startActivity(shareIntent);
                }
            });

            // The logo becomes a confetti shape, which is stored in the activity field so that
            // showConfetti can use it too.
            Drawable sampleDrawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(sampleDrawable, true);
            // Overwrites the activity field with this dialog's view, which is why showConfetti
            // draws inside the dialog.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // The tap-triggered burst runs 5 seconds at 50 per second, so at most 250 pieces,
            // aimed at 270 degrees with 90 degrees of spread. Each piece lives 2000 ms at speeds
            // from 1 to 5, emitted along the top edge.
            EmitterConfig emitter = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitter)
                    .angle(270).spread(90).setSpeedBetween(1f, 5f).timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0,0.0).build();
            // This burst only plays when the confetti view is tapped, and each tap starts it
            // again.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });

            // Must come after the two field assignments above, or showConfetti would work with
            // null values.
            showConfetti();
            dialog.show();
        }
    }
    /**
     * Builds and shows a bottom sheet with the routine's text and timing, using the same window
     * setup as FinishDialog.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(routineTitle);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(routineDesc);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Shows the stored strings directly, so the exercise field reads "20" and the rest
            // field reads "10".
            textTimeEx.setText(exerciseTime);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTime);
            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            // Replaces the layout's label for the exercise time with the hint_reps string.
            tittle_time_reps.setText(R.string.hint_reps);


            ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
            // Sets the coach image from a fixed drawable; it does not use routineCoach.
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);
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
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy. The null check covers the case where the
        // posted loadBanner never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        // Pauses the banner before the activity itself pauses.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner only after super.onResume, the reverse of the order used in onPause.
        if (adView != null) {
            adView.resume();
        }
    }

}//End
