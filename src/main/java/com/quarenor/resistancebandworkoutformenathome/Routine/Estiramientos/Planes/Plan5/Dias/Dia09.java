/*
 * Shows day 9 of a stretching plan and runs a short start countdown before the session. onCreate
 * writes fifteen exercises (title, description, GIF reference, video reference) into static
 * fields, puts them into the list rows and hands them to StretchRoutine. Each row opens
 * DetailActCls. The countdown starts from the continue button or from onResume; when it finishes
 * it opens ActFrags and finishes the task's activities. The flags pendingOperation and cancel are
 * shared by the click handlers, the lifecycle methods and the timer, and only startCountdown
 * clears them. The banner ad is hidden for subscribers.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan5.Dias;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Plan5Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import app.sound.AlertSound;

import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

public class Dia09 extends AppCompatActivity {

    /**
     * Rotated 180 degrees in onCreate. onTick sets it to the remaining milliseconds divided by
     * 100, so its value falls as time runs out.
     */
    private ProgressBar progressBar;
    private TextView countdownText;
    private TextView countdownLabel;
    /**
     * Created and initialised in onCreate. Every spoken prompt in this class goes through it, and
     * each prompt is skipped when the "voz" default preference is false; a missing key counts as
     * true.
     */
    private TextToSpeaker voicePlayer = null;

    // Either flag stops the running countdown on its next tick
    private boolean pendingOperation = false;
    /**
     * Set by the exercise rows and onBackPressed. The pause, info and edit buttons set only
     * pendingOperation. onPause also reads both flags and schedules no restart while either is
     * set.
     */
    private boolean cancel = false;

    /**
     * Milliseconds left on the countdown. It starts at 10000 and each live tick overwrites it, so
     * a new timer continues from the last value shown. For example, if the user pauses at 6400 ms,
     * continue starts a 6400 ms timer, not a 10 s one.
     */
    private long currentProgress = 10000;
    /**
     * The current timer. startCountdown cancels it before replacing it, so two timers never tick
     * together on this activity.
     */
    private TickCountdown countdown;
    /**
     * Set only when onPause stopped a running countdown itself. onResume reads it once, clears it
     * and restarts the timer.
     */
    private boolean restartOnResume = false;

    /**
     * Static, so these belong to the class rather than one instance, and each onCreate overwrites
     * them. InfoDialog, the row click listeners, StretchRoutine.set and onFinish all read them
     * after onCreate has filled them.
     */
    public static String exercise1Title;
    public static String exercise1Desc;
    public static String exercise1Gif;
    public static String exercise1Video;
    public static String exercise2Title;
    public static String exercise2Desc;
    public static String exercise2Gif;
    public static String exercise2Video;
    public static String exercise3Title;
    public static String exercise3Desc;
    public static String exercise3Gif;
    public static String exercise3Video;
    public static String exercise4Title;
    public static String exercise4Desc;
    public static String exercise4Gif;
    public static String exercise4Video;
    public static String exercise5Title;
    public static String exercise5Desc;
    public static String exercise5Gif;
    public static String exercise5Video;
    public static String exercise6Title;
    public static String exercise6Desc;
    public static String exercise6Gif;
    public static String exercise6Video;
    public static String exercise7Title;
    public static String exercise7Desc;
    public static String exercise7Gif;
    public static String exercise7Video;
    public static String exercise8Title;
    public static String exercise8Desc;
    public static String exercise8Gif;
    public static String exercise8Video;
    public static String exercise9Title;
    public static String exercise9Desc;
    public static String exercise9Gif;
    public static String exercise9Video;
    public static String exercise10Title;
    public static String exercise10Desc;
    public static String exercise10Gif;
    public static String exercise10Video;
    public static String exercise11Title;
    public static String exercise11Desc;
    public static String exercise11Gif;
    public static String exercise11Video;
    public static String exercise12Title;
    public static String exercise12Desc;
    public static String exercise12Gif;
    public static String exercise12Video;
    public static String exercise13Title;
    public static String exercise13Desc;
    public static String exercise13Gif;
    public static String exercise13Video;
    public static String exercise14Title;
    public static String exercise14Desc;
    public static String exercise14Gif;
    public static String exercise14Video;
    public static String exercise15Title;
    public static String exercise15Desc;
    public static String exercise15Gif;
    public static String exercise15Video;
    /**
     * Plain strings shown as text as they are. exerciseSeconds fills every row's time label; both
     * values also go to StretchRoutine and the info dialog.
     */
    public static String exerciseSeconds;
    public static String restSeconds;
    public static String dayNumber;
    /**
     * Resource ids passed to setText or setImageResource. They must be assigned in onCreate before
     * InfoDialog reads them, because setText with an id that does not exist throws.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int coachDescRes;
    public static int planTitleRes;
    public static int dayTitleRes;

    /**
     * adContainer is hidden for subscribers. adView stays null until loadAd runs, which is why
     * onPause, onResume and onDestroy check it before use.
     */
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Default shared preferences holding the "voz" and "pito" switches. They are separate from the
     * getPrefs file, which holds the subscription flags.
     */
    private SharedPreferences prefs;

    /**
     * Reads a boolean from the getPrefs file and returns false when the key is absent.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Same lookup, same file and same false default as isPrefEnabled. onCreate mixes the two when
     * it checks the subscription keys.
     */
    public boolean isSettingEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Building an instance is enough to show the sheet; callers keep no reference. It reads the
     * static day fields, so it only works after onCreate has assigned them.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // FEATURE_NO_TITLE has to be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width, height fitted to the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The animation style goes on the window attributes before show, so the sheet animates
            // in from the start.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Gravity.BOTTOM pins the sheet to the bottom edge.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView dayTitle = dialog.findViewById(R.id.textDia);
            // dayNumber is a String and is shown as is. The following setText calls take resource
            // ids that are resolved to text.
            dayTitle.setText(dayNumber);
            TextView dialogTitle = dialog.findViewById(R.id.textPlanes);
            dialogTitle.setText(planTitleRes);
            TextView mainDesc = dialog.findViewById(R.id.textRutina);
            mainDesc.setText(titleRes);
            TextView workoutDesc = dialog.findViewById(R.id.textDesc);
            workoutDesc.setText(descRes);
            TextView workoutDuration = dialog.findViewById(R.id.textTimeEx);
            workoutDuration.setText(exerciseSeconds);
            TextView workoutRest = dialog.findViewById(R.id.textTimeRest);
            workoutRest.setText(restSeconds);
            TextView coachInfo = dialog.findViewById(R.id.textCoach);
            coachInfo.setText(coachDescRes);
            // Tapping OK dismisses the sheet. setCancelable(true) also lets the back key or a tap
            // outside close it.
            Button closeButton = dialog.findViewById(R.id.buttonOk);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Shown at the end of the constructor, so "new InfoDialog(context)" is the whole call
            // a button needs.
            dialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking orientation avoids recreating the activity, which would start a fresh countdown
        // state.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);
        // Logs the Mobile Ads SDK version at debug level.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, and loadAd does not wait for initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers the listed device id as a test device for every ad request made after this
        // call.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build());
        adContainer = findViewById(R.id.ad_view_container);
        // Subscribers don't see ads
        boolean isPremium = isSettingEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                isSettingEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isSettingEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE);
        // Changes only visibility. loadAd is still posted below, whether or not the user is a
        // subscriber.
        adContainer.setVisibility(isPremium ? View.GONE : View.VISIBLE);
        // post defers loadAd until after a layout pass, so createAdSize can read the container's
        // real width. A GONE container is never laid out, so its width stays 0 and the screen
        // width is used instead.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                Dia09.this.loadAd();
            }
        });
        // Header values for day 9. The same statics later fill the info sheet.
        dayTitleRes = R.string.dia9;
        dayNumber = "9";
        titleRes = R.string.est_warm_09;
        coachDescRes = R.string.est_plans_05_desc;
        descRes = R.string.Desc_estiramientob;
        planTitleRes = R.string.est_plans_05;
        imageRes = R.drawable.est_plans_05;
        ImageView workoutImage = findViewById(R.id.image);
        workoutImage.setImageResource(imageRes);
        TextView titleText = findViewById(R.id.titulo);
        titleText.setText(titleRes);
        TextView descText = findViewById(R.id.desc);
        descText.setText(descRes);
        TextView dayText = findViewById(R.id.textDia);
        dayText.setText(dayNumber);
        // "20" and "15" are seconds for each exercise and each rest, kept as text.
        exerciseSeconds = "20";
        restSeconds = "15";
        // The fifteen exercises in list order. Exercise n feeds text n, gif n, secs n and
        // layoutEjer n. Order matters: onFinish speaks exercise1Title, and the arrays passed to
        // StretchRoutine.set follow the same order.
        exercise1Title = getResources().getString(R.string.est_06);
        exercise1Desc = getResources().getString(R.string.Desc_est_06);
        exercise1Gif = ExerciseImages.stabilityImage06;
        exercise1Video = StringConstants.stretchVideo06;
        exercise2Title = getResources().getString(R.string.est_72);
        exercise2Desc = getResources().getString(R.string.Desc_est_72);
        exercise2Gif = ExerciseImages.stabilityImage72;
        exercise2Video = StringConstants.stretchVideo72;
        exercise3Title = getResources().getString(R.string.est_71);
        exercise3Desc = getResources().getString(R.string.Desc_est_71);
        exercise3Gif = ExerciseImages.stabilityImage71;
        exercise3Video = StringConstants.stretchVideo71;
        exercise4Title = getResources().getString(R.string.est_70);
        exercise4Desc = getResources().getString(R.string.Desc_est_70);
        exercise4Gif = ExerciseImages.stabilityImage70;
        exercise4Video = StringConstants.stretchVideo70;
        exercise5Title = getResources().getString(R.string.est_63);
        exercise5Desc = getResources().getString(R.string.Desc_est_63);
        exercise5Gif = ExerciseImages.stabilityImage63;
        exercise5Video = StringConstants.stretchVideo63;
        exercise6Title = getResources().getString(R.string.est_52);
        exercise6Desc = getResources().getString(R.string.Desc_est_52);
        exercise6Gif = ExerciseImages.stabilityImage52;
        exercise6Video = StringConstants.stretchVideo52;
        exercise7Title = getResources().getString(R.string.est_32);
        exercise7Desc = getResources().getString(R.string.Desc_est_32);
        exercise7Gif = ExerciseImages.stabilityImage32;
        exercise7Video = StringConstants.stretchVideo32;
        exercise8Title = getResources().getString(R.string.est_30);
        exercise8Desc = getResources().getString(R.string.Desc_est_30);
        exercise8Gif = ExerciseImages.stabilityImage30;
        exercise8Video = StringConstants.stretchVideo30;
        exercise9Title = getResources().getString(R.string.est_29);
        exercise9Desc = getResources().getString(R.string.Desc_est_29);
        exercise9Gif = ExerciseImages.stabilityImage29;
        exercise9Video = StringConstants.stretchVideo29;
        exercise10Title = getResources().getString(R.string.est_28);
        exercise10Desc = getResources().getString(R.string.Desc_est_28);
        exercise10Gif = ExerciseImages.stabilityImage28;
        exercise10Video = StringConstants.stretchVideo28;
        exercise11Title = getResources().getString(R.string.est_27);
        exercise11Desc = getResources().getString(R.string.Desc_est_27);
        exercise11Gif = ExerciseImages.stabilityImage27;
        exercise11Video = StringConstants.stretchVideo27;
        exercise12Title = getResources().getString(R.string.est_26);
        exercise12Desc = getResources().getString(R.string.Desc_est_26);
        exercise12Gif = ExerciseImages.stabilityImage26;
        exercise12Video = StringConstants.stretchVideo26;
        exercise13Title = getResources().getString(R.string.est_22);
        exercise13Desc = getResources().getString(R.string.Desc_est_22);
        exercise13Gif = ExerciseImages.stabilityImage22;
        exercise13Video = StringConstants.stretchVideo22;
        exercise14Title = getResources().getString(R.string.est_09);
        exercise14Desc = getResources().getString(R.string.Desc_est_09);
        exercise14Gif = ExerciseImages.stabilityImage09;
        exercise14Video = StringConstants.stretchVideo09;
        exercise15Title = getResources().getString(R.string.est_08);
        exercise15Desc = getResources().getString(R.string.Desc_est_08);
        exercise15Gif = ExerciseImages.stabilityImage08;
        exercise15Video = StringConstants.stretchVideo08;
        TextView exerciseText1 = findViewById(R.id.text01);
        exerciseText1.setText(exercise1Title);
        TextView exerciseText2 = findViewById(R.id.text02);
        exerciseText2.setText(exercise2Title);
        TextView exerciseText3 = findViewById(R.id.text03);
        exerciseText3.setText(exercise3Title);
        TextView exerciseText4 = findViewById(R.id.text04);
        exerciseText4.setText(exercise4Title);
        TextView exerciseText5 = findViewById(R.id.text05);
        exerciseText5.setText(exercise5Title);
        TextView exerciseText6 = findViewById(R.id.text06);
        exerciseText6.setText(exercise6Title);
        TextView exerciseText7 = findViewById(R.id.text07);
        exerciseText7.setText(exercise7Title);
        TextView exerciseText8 = findViewById(R.id.text08);
        exerciseText8.setText(exercise8Title);
        TextView exerciseText9 = findViewById(R.id.text09);
        exerciseText9.setText(exercise9Title);
        TextView exerciseText10 = findViewById(R.id.text10);
        exerciseText10.setText(exercise10Title);
        TextView exerciseText11 = findViewById(R.id.text11);
        exerciseText11.setText(exercise11Title);
        TextView exerciseText12 = findViewById(R.id.text12);
        exerciseText12.setText(exercise12Title);
        TextView exerciseText13 = findViewById(R.id.text13);
        exerciseText13.setText(exercise13Title);
        TextView exerciseText14 = findViewById(R.id.text14);
        exerciseText14.setText(exercise14Title);
        TextView exerciseText15 = findViewById(R.id.text15);
        exerciseText15.setText(exercise15Title);
        // Glide.with(this) ties each load to this activity's lifecycle. Each GIF reference is
        // loaded asynchronously into its row.
        GifImageView gif1 = findViewById(R.id.gif01);
        Glide.with(this).load(exercise1Gif).into(gif1);
        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(gif2);
        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(gif3);
        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(gif4);
        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(gif5);
        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(gif6);
        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(gif7);
        GifImageView gif8 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise8Gif).into(gif8);
        GifImageView gif9 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise9Gif).into(gif9);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gif15);
        // Every row shows the same exerciseSeconds value; no exercise has its own duration.
        TextView timeText1 = findViewById(R.id.secs01);
        timeText1.setText(exerciseSeconds);
        TextView timeText2 = findViewById(R.id.secs02);
        timeText2.setText(exerciseSeconds);
        TextView timeText3 = findViewById(R.id.secs03);
        timeText3.setText(exerciseSeconds);
        TextView timeText4 = findViewById(R.id.secs04);
        timeText4.setText(exerciseSeconds);
        TextView timeText5 = findViewById(R.id.secs05);
        timeText5.setText(exerciseSeconds);
        TextView timeText6 = findViewById(R.id.secs06);
        timeText6.setText(exerciseSeconds);
        TextView timeText7 = findViewById(R.id.secs07);
        timeText7.setText(exerciseSeconds);
        TextView timeText8 = findViewById(R.id.secs08);
        timeText8.setText(exerciseSeconds);
        TextView timeText9 = findViewById(R.id.secs09);
        timeText9.setText(exerciseSeconds);
        TextView timeText10 = findViewById(R.id.secs10);
        timeText10.setText(exerciseSeconds);
        TextView timeText11 = findViewById(R.id.secs11);
        timeText11.setText(exerciseSeconds);
        TextView timeText12 = findViewById(R.id.secs12);
        timeText12.setText(exerciseSeconds);
        TextView timeText13 = findViewById(R.id.secs13);
        timeText13.setText(exerciseSeconds);
        TextView timeText14 = findViewById(R.id.secs14);
        timeText14.setText(exerciseSeconds);
        TextView timeText15 = findViewById(R.id.secs15);
        timeText15.setText(exerciseSeconds);
        // Each row layout becomes a tap target for its exercise further down.
        LinearLayout exerciseLayout1 = findViewById(R.id.layoutEjer01);
        LinearLayout exerciseLayout2 = findViewById(R.id.layoutEjer02);
        LinearLayout exerciseLayout3 = findViewById(R.id.layoutEjer03);
        LinearLayout exerciseLayout4 = findViewById(R.id.layoutEjer04);
        LinearLayout exerciseLayout5 = findViewById(R.id.layoutEjer05);
        LinearLayout exerciseLayout6 = findViewById(R.id.layoutEjer06);
        LinearLayout exerciseLayout7 = findViewById(R.id.layoutEjer07);
        LinearLayout exerciseLayout8 = findViewById(R.id.layoutEjer08);
        LinearLayout exerciseLayout9 = findViewById(R.id.layoutEjer09);
        LinearLayout exerciseLayout10 = findViewById(R.id.layoutEjer10);
        LinearLayout exerciseLayout11 = findViewById(R.id.layoutEjer11);
        LinearLayout exerciseLayout12 = findViewById(R.id.layoutEjer12);
        LinearLayout exerciseLayout13 = findViewById(R.id.layoutEjer13);
        LinearLayout exerciseLayout14 = findViewById(R.id.layoutEjer14);
        LinearLayout exerciseLayout15 = findViewById(R.id.layoutEjer15);
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title, exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
                new String[]{exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc, exercise6Desc, exercise7Desc, exercise8Desc, exercise9Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc},
                new String[]{exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
                new String[]{exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});
        // Passes the plan key "EstPlan5" and day number 9 to StretchRoutine.
        StretchRoutine.planDay("EstPlan5", 9);
        // Sets both flags, so a running countdown cancels itself on its next tick. Because a flag
        // is set, onPause schedules no restart either, and after returning the timer stays stopped
        // until continue is tapped. The extras use the keys "titulo", "desc", "gif" and "video".
        exerciseLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingOperation = true;
                cancel = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });
        exerciseLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingOperation = true;
                cancel = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });
        exerciseLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingOperation = true;
                cancel = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });
        exerciseLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingOperation = true;
                cancel = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });
        exerciseLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingOperation = true;
                cancel = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });
        exerciseLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingOperation = true;
                cancel = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });
        exerciseLayout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingOperation = true;
                cancel = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });
        exerciseLayout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingOperation = true;
                cancel = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });
        exerciseLayout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingOperation = true;
                cancel = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });
        exerciseLayout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingOperation = true;
                cancel = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });
        exerciseLayout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingOperation = true;
                cancel = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });
        exerciseLayout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingOperation = true;
                cancel = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });
        exerciseLayout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingOperation = true;
                cancel = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });
        exerciseLayout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingOperation = true;
                cancel = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });
        exerciseLayout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingOperation = true;
                cancel = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });
        progressBar = findViewById(R.id.progressBar);
        // The 180 degree rotation makes the bar drain from the opposite end to its default
        // direction.
        progressBar.setRotation(180.0f);
        countdownText = findViewById(R.id.timer);
        countdownLabel = findViewById(R.id.timer2);
        // The label shows the start text until the first live tick clears it.
        countdownLabel.setText(R.string.start);
        voicePlayer = new TextToSpeaker();
        // Initialised with this activity as its context before any button can ask it to speak.
        voicePlayer.init(this);
        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so the cancel flag and the navigation back to
                // Plan5Est apply here too.
                onBackPressed();
            }
        });
        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets no flag, so a running countdown keeps ticking, and can finish, while the
                // menu is shown.
                new MenuDialog(Dia09.this);
            }
        });
        ImageView editButton = findViewById(R.id.buttonEditar);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets only pendingOperation. The timer stops on its next tick, and onPause then
                // sees the flag, so returning from settings does not restart the countdown.
                pendingOperation = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });
        // Assigned after the listeners are registered but before any of them can run, since clicks
        // are only delivered after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingOperation = true;
                // A dialog does not pause the activity, so onPause does not run here. The flag is
                // the only thing that stops the timer behind the sheet.
                new InfoDialog(Dia09.this);
            }
        });
        ImageView continueButton = findViewById(R.id.continuar);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continues from currentProgress. After a pause, the countdown resumes where the
                // last tick left it.
                startCountdown();
            }
        });
        ImageView pauseButton = findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spoken "pause" prompt needs "voz"; the flag is set either way. The timer
                // stops within one 100 ms tick, and currentProgress keeps the last live value for
                // continue.
                if (prefs.getBoolean("voz", true)) {
                    String message = getResources().getString(R.string.sn_pause);
                    voicePlayer.speak(message);
                }
                pendingOperation = true;
            }
        });
        // This class does not override onNewIntent, so the launching intent goes to the inherited
        // implementation.
        onNewIntent(getIntent());
    }

    private SharedPreferences getPrefs() {
        // Mode 0 is Context.MODE_PRIVATE. This file is not the default preferences held in prefs.
        return getSharedPreferences("MyPrf2023_1", 0);
    }

    /**
     * Builds a new AdView on each call. removeAllViews keeps the container to a single banner. The
     * unit id and size are set before loadAd, which the SDK requires.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Converts the pixel width to density-independent pixels. For example, a width of 1080 px at
     * density 2.75 gives 392.7, which is cast to 392 dp.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float density = metrics.density;
        float adWidth = adContainer.getWidth();
        // Fall back to the screen width before the container is laid out
        adWidth = adWidth == 0.0f ? metrics.widthPixels : adWidth;
        int adWidthPixels = (int) (adWidth / density);
        // Asks for an anchored adaptive banner sized for the current orientation at that dp width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthPixels);
    }

    @Override
    public void onBackPressed() {
        cancel = true;
        finish();
        Intent intent = new Intent(this, Plan5Est.class);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // adView is null if the posted loadAd never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(pendingOperation || cancel)) {
            countdown.cancel();
            // currentProgress still holds the last tick, so the restart continues from that time.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Clears both flags first; otherwise the new timer's first tick would see a stale flag and
     * cancel itself. Any previous timer is cancelled, then a new one runs from currentProgress
     * with a 100 ms interval.
     */
    private void startCountdown() {
        pendingOperation = false;
        cancel = false;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(currentProgress, 100L) {
            @Override
            public void onFinish() {
                // A timer stopped by a flag never navigates and never plays sounds.
                if (pendingOperation || cancel) return;
                // The alert sound plays only when "pito" is true or missing.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces exercise1Title, the first row of the list.
                    String message = exercise1Title;
                    voicePlayer.speak(message);
                }
                // The last tick can leave the bar above zero, so it is set to 0 explicitly.
                progressBar.setProgress(0);
                Intent intent = new Intent(Dia09.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity finishes this activity and the ones below it in the task with the
                // same affinity, so back from ActFrags does not return to this screen.
                Dia09.this.finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (!pendingOperation && !cancel) {
                    // Integer division drops the fraction. For example, 9950 ms shows 9, and
                    // anything under 1000 ms shows 0.
                    long timeLeft = millisUntilFinished / 1000;
                    countdownText.setText(String.valueOf(timeLeft));
                    countdownLabel.setText("");
                    // For example, 5300 ms left gives a progress value of 53.
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    // Saved on every live tick so a later startCountdown resumes from here.
                    currentProgress = millisUntilFinished;
                } else {
                    // Inside the timer, cancel() resolves to the timer's own method, not the
                    // boolean field. currentProgress keeps the last live tick's value.
                    cancel();
                }
            }
        };
        countdown.start();
        // The start prompt is spoken right after the timer starts, if "voz" allows it.
        if (prefs.getBoolean("voz", true)) {
            String message = getResources().getString(R.string.start2);
            voicePlayer.speak(message);
        }
    }
}
