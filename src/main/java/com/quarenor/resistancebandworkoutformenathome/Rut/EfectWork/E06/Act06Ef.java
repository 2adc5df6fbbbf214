/*
 * Shows one fixed workout screen. It reads the saved duration, level and equipment choices, fills
 * fifteen exercise rows and an info dialog from class-wide static fields, and runs a short
 * countdown that opens ActFrags when it reaches zero. onCreate does all setup in one pass: ad
 * setup, reading the choices, filling the static fields, binding views, then registering
 * listeners. startTimer, the button listeners, onPause and onResume share the paused, exiting,
 * remainingMillis and restartOnResume fields to stop and restart that countdown. A banner ad is
 * added after layout, and its container is visible only when none of four subscription flags is
 * set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E06;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Instance fields hold the countdown and ad state for this screen. The public static fields hold
 * the chosen routine, which the row listeners, the countdown finish and InfoDialog all read.
 */
public class Act06Ef extends AppCompatActivity {
    /**
     * timerText shows the whole seconds left on each live tick. startLabel shows the start text
     * until the first live tick clears it.
     */
    private TextView timerText, startLabel;
    private ProgressBar progressBar;
    /**
     * Created and initialised near the end of onCreate. It is used by the pause button, by
     * startTimer and by onFinish, so it is null only before onCreate reaches that point.
     */
    private TextToSpeaker tts = null;
    /**
     * Set by the pause, edit and info buttons and by every exercise row, and cleared only in
     * startTimer. While it is true the next onTick cancels the countdown, and onFinish does
     * nothing.
     */
    private boolean paused = false;
    /**
     * Set by the back path and by every exercise row, and cleared only in startTimer. Like paused,
     * it makes onTick cancel and onFinish return early. It also keeps onPause from scheduling an
     * automatic restart.
     */
    private boolean exiting = false;
    /**
     * Starts at 10,000 ms, so the first countdown lasts ten seconds. Each live tick overwrites it,
     * so play after a pause continues from the last tick. For example, pausing at 6,400 ms
     * restarts from 6,400, not 10,000. Nothing in this class sets it back to 10,000.
     */
    private long remainingMillis = 10000;
    /**
     * At most one countdown is meant to run at a time. startTimer cancels the old one before
     * assigning a new one. onPause cancels it when it is still running.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when the countdown was running and neither flag was up. onResume clears
     * it before calling startTimer, so one pause gives at most one automatic restart.
     */
    private boolean restartOnResume = false;
    /**
     * Assigned partway through onCreate, before the play and pause listeners are registered. It
     * holds the "voz" (speech) and "pito" (alert sound) switches, and both default to true when
     * missing.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Private preferences file named "Workout", read once in onCreate for the duration, level and
     * equipment flags.
     */
    SharedPreferences workoutPrefs;
    /**
     * The container is sized and shown in onCreate. loadBannerAd later fills it with a single
     * AdView.
     */
    private FrameLayout adContainer;
    /**
     * Null until loadBannerAd runs. onPause, onResume and onDestroy check for null before calling
     * it.
     */
    private AdView adView;

    /**
     * Resource ids set in onCreate and read again by InfoDialog. Because they are static, every
     * instance of this class shares them, and each onCreate overwrites what an earlier one wrote.
     */
    public static int titleRes, descRes, levelRes, imageRes;
    /**
     * Fifteen numbered slots for each of title, desc, gif and video. Slot n feeds row n, gif view
     * n and the extras sent when row n is tapped. The second counts are kept as strings so they
     * can go straight into setText.
     */
    public static String exerciseSeconds, restSeconds, equipmentName, gif1, gif2, gif3, gif4, gif5, gif6, gif7, gif8, gif9, gif10, gif11, gif12, gif13, gif14, gif15, video1, video2, video3, video4, video5, video6, video7, video8, video9, video10, video11, video12, video13, video14, video15, title1, title2, title3, title4, title5, title6, title7, title8, title9, title10, title11, title12, title13, title14, title15, desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc10, desc11, desc12, desc13, desc14, desc15;

        /**
         * Setting exiting makes the next onTick cancel the countdown, and it keeps onPause from
         * arming a restart. finish() only schedules this screen's removal, so starting
         * MainActivity right after it still works. The close button takes this same path.
         */
        @Override
        public void onBackPressed() {
            exiting = true;  // Detiene el temporizador
            finish();
            Intent fff = new Intent(this, MainActivity.class);
            startActivity(fff);
        }

        /**
         * Runs all setup in one pass, in this order: orientation and layout, ads, reading the
         * saved choices, filling the static fields, binding views, then registering listeners. The
         * timer is not started here; it waits for the play button.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Locks the screen to portrait. The countdown state lives in instance fields, so a
            // recreated activity would start again from 10,000 ms.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.activity_clase_efect);
            Log.d("MyActivity","Google Mobile Ads SDK Version: " + MobileAds.getVersion());

			// The completion callback is empty. The banner request below is posted separately and
			// does not wait for initialisation to finish.
			MobileAds.initialize(this,
					new OnInitializationCompleteListener() {
						@Override
						public void onInitializationComplete(InitializationStatus initializationStatus) {
						}
					});


			// This request configuration applies to the whole Mobile Ads SDK, so it is set before
			// loadBannerAd builds any request.
			RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
					.setTestDeviceIds(Arrays.asList("ABCDEF012345"))
					.build();
			MobileAds.setRequestConfiguration(requestConfiguration);

			adContainer = findViewById(R.id.ad_view_container);
			// Reads four boolean flags from the subscription preferences file and combines them
			// with OR, which stops at the first true one. A missing key reads as false, so an
			// empty file counts as no subscription and leaves the ad container visible.
			boolean isSubscriptionActive = readSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY) ||
					readSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY) ||
					readSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME) ||
					readFlag(SubsActivity.PREF_SUB_ACTIVE);

			if (!isSubscriptionActive) {
				adContainer.setVisibility(View.VISIBLE);
			} else {
				adContainer.setVisibility(View.GONE);
			}

			// post() runs the load after the container has been laid out, so getAdSize can usually
			// read a real width. The load runs whatever the visibility. A GONE container has width
			// 0, and getAdSize then falls back to the screen width.
			adContainer.post(new Runnable() {
				@Override
				public void run() {
					loadBannerAd();
				}
			});

            workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);


            // The defaults make 20 minutes, level 1 and equipment 1 true. With an empty "Workout"
            // file the routine is therefore 20 minutes at the first level, with 30 s of exercise
            // and 50 s of rest, using the first equipment set.
            boolean isClicked15Min = workoutPrefs.getBoolean("15min", false);
            boolean isClicked20Min = workoutPrefs.getBoolean("20min", true);
            boolean isClicked25Min = workoutPrefs.getBoolean("25min", false);
            boolean isFacilSelected = workoutPrefs.getBoolean("level1", true);
            boolean isMedioSelected = workoutPrefs.getBoolean("level2", false);
            boolean isDificilSelected = workoutPrefs.getBoolean("level3", false);
            boolean isTelraVanSelected = workoutPrefs.getBoolean("equip1", true);
            boolean isBandSelected = workoutPrefs.getBoolean("equip2", false);
            boolean isTRXSelected = workoutPrefs.getBoolean("equip3", false);
            boolean isMedBallSelected = workoutPrefs.getBoolean("equip4", false);
            boolean isKettBellSelected = workoutPrefs.getBoolean("equip5", false);
            boolean isSwissBallSelected = workoutPrefs.getBoolean("equip6", false);
            boolean isBosuBallSelected = workoutPrefs.getBoolean("equip7", false);

            // The first true duration flag wins, checked in the order 15, 20, 25; inside it, the
            // first true level flag wins. If no flag in a group is true, descRes, levelRes and the
            // second counts keep whatever values they last held. Exercise plus rest always adds up
            // to 60 s for 15 minutes, 80 s for 20 and 100 s for 25, for example 35 + 45 = 80 at 20
            // minutes, medium.
            if (isClicked15Min) {
                descRes = R.string.Desc_PorMusculo_15;
                if (isFacilSelected) {
                    levelRes = R.string.levelFacil;
                    exerciseSeconds = "20";
                    restSeconds = "40";
                } else if (isMedioSelected) {
                    levelRes = R.string.levelMedio;
                    exerciseSeconds = "25";
                    restSeconds = "35";
                } else if (isDificilSelected) {
                    levelRes = R.string.levelDificil;
                    exerciseSeconds = "30";
                    restSeconds = "30";
                }
            } else if (isClicked20Min) {
                descRes = R.string.Desc_PorMusculo_20;
                if (isFacilSelected) {
                    levelRes = R.string.levelFacil;
                    exerciseSeconds = "30";
                    restSeconds = "50";
                } else if (isMedioSelected) {
                    levelRes = R.string.levelMedio;
                    exerciseSeconds = "35";
                    restSeconds = "45";
                } else if (isDificilSelected) {
                    levelRes = R.string.levelDificil;
                    exerciseSeconds = "40";
                    restSeconds = "40";
                }
            } else if (isClicked25Min) {
                descRes = R.string.Desc_PorMusculo_25;
                if (isFacilSelected) {
                    levelRes = R.string.levelFacil;
                    exerciseSeconds = "35";
                    restSeconds = "65";
                } else if (isMedioSelected) {
                    levelRes = R.string.levelMedio;
                    exerciseSeconds = "40";
                    restSeconds = "60";
                } else if (isDificilSelected) {
                    levelRes = R.string.levelDificil;
                    exerciseSeconds = "45";
                    restSeconds = "55";
                }
            }

			// Asignación de la imagen sin decisiones condicionales
			imageRes = R.drawable.efective_06;
			// The image and title do not depend on any saved choice; every instance of this screen
			// shows the same pair.
			titleRes = R.string.efective_06;

			// Configuración de los recursos en la UI
			ImageView imageView = findViewById(R.id.image);
			// These four views are filled from the static ids just set. setText here takes a
			// string resource id, not text.
			imageView.setImageResource(imageRes);

			TextView titleTextView = findViewById(R.id.titulo);
			titleTextView.setText(titleRes);

			TextView descTextView = findViewById(R.id.desc);
			descTextView.setText(descRes);

			TextView levelTextView = findViewById(R.id.level);
			levelTextView.setText(levelRes);

            // Seven equipment flags are checked in order, and the first true one fills all fifteen
            // slots plus equipmentName. If none is true, the slots keep their earlier static
            // values, which are null on the first run in a process. In this branch each desc comes
            // from its own Desc_ resource.
            if (isTelraVanSelected) {
                equipmentName = getResources().getString(R.string.sinEquipo);
                title1 = getResources().getString(R.string.z01);
                desc1 = getResources().getString(R.string.Desc_z01);
                gif1 = ExerciseImages.exerciseImage01;
                video1 = StringConstants.exerciseVideo01;

                title2 = getResources().getString(R.string.z07);
                desc2 = getResources().getString(R.string.Desc_z07);
                gif2 = ExerciseImages.exerciseImage07;
                video2 = StringConstants.exerciseVideo07;

                title3 = getResources().getString(R.string.z49);
                desc3 = getResources().getString(R.string.Desc_z49);
                gif3 = ExerciseImages.exerciseImage49;
                video3 = StringConstants.exerciseVideo49;

                title4 = getResources().getString(R.string.z52);
                desc4 = getResources().getString(R.string.Desc_z52);
                gif4 = ExerciseImages.exerciseImage52;
                video4 = StringConstants.exerciseVideo52;

                title5 = getResources().getString(R.string.z53);
                desc5 = getResources().getString(R.string.Desc_z53);
                gif5 = ExerciseImages.exerciseImage53;
                video5 = StringConstants.exerciseVideo53;

                title6 = getResources().getString(R.string.z54);
                desc6 = getResources().getString(R.string.Desc_z54);
                gif6 = ExerciseImages.exerciseImage54;
                video6 = StringConstants.exerciseVideo54;

                title7 = getResources().getString(R.string.z57);
                desc7 = getResources().getString(R.string.Desc_z57);
                gif7 = ExerciseImages.exerciseImage57;
                video7 = StringConstants.exerciseVideo57;

                title8 = getResources().getString(R.string.z63);
                desc8 = getResources().getString(R.string.Desc_z63);
                gif8 = ExerciseImages.exerciseImage63;
                video8 = StringConstants.exerciseVideo63;

                title9 = getResources().getString(R.string.z73);
                desc9 = getResources().getString(R.string.Desc_z73);
                gif9 = ExerciseImages.exerciseImage73;
                video9 = StringConstants.exerciseVideo73;

                title10 = getResources().getString(R.string.z96);
                desc10 = getResources().getString(R.string.Desc_z96);
                gif10 = ExerciseImages.exerciseImage96;
                video10 = StringConstants.exerciseVideo96;

                title11 = getResources().getString(R.string.z97);
                desc11 = getResources().getString(R.string.Desc_z97);
                gif11 = ExerciseImages.exerciseImage97;
                video11 = StringConstants.exerciseVideo97;

                title12 = getResources().getString(R.string.z98);
                desc12 = getResources().getString(R.string.Desc_z98);
                gif12 = ExerciseImages.exerciseImage98;
                video12 = StringConstants.exerciseVideo98;

                title13 = getResources().getString(R.string.z99);
                desc13 = getResources().getString(R.string.Desc_z99);
                gif13 = ExerciseImages.exerciseImage99;
                video13 = StringConstants.exerciseVideo99;

                title14 = getResources().getString(R.string.z104);
                desc14 = getResources().getString(R.string.Desc_z104);
                gif14 = ExerciseImages.exerciseImage104;
                video14 = StringConstants.exerciseVideo104;

                title15 = getResources().getString(R.string.z105);
                desc15 = getResources().getString(R.string.Desc_z105);
                gif15 = ExerciseImages.exerciseImage105;
                video15 = StringConstants.exerciseVideo105;

            } else if (isBandSelected) {
                // Five exercises repeat in a cycle here: slots 6 to 10 repeat slots 1 to 5, and
                // slots 11 to 15 alternate z01 and z98. In this branch and the ones after it, each
                // desc reads the same string resource as its title.
                equipmentName = getResources().getString(R.string.bandas);
                title1 = getResources().getString(R.string.bandas_04);
                desc1 = getResources().getString(R.string.bandas_04);
                gif1 = ExerciseImages.resistanceBandImage04;
                video1 = StringConstants.resistanceBandVideo04;

                title2 = getResources().getString(R.string.bandas_28);
                desc2 = getResources().getString(R.string.bandas_28);
                gif2 = ExerciseImages.resistanceBandImage28;
                video2 = StringConstants.resistanceBandVideo28;

                title3 = getResources().getString(R.string.bandas_29);
                desc3 = getResources().getString(R.string.bandas_29);
                gif3 = ExerciseImages.resistanceBandImage29;
                video3 = StringConstants.resistanceBandVideo29;

                title4 = getResources().getString(R.string.z01);
                desc4 = getResources().getString(R.string.z01);
                gif4 = ExerciseImages.exerciseImage01;
                video4 = StringConstants.exerciseVideo01;

                title5 = getResources().getString(R.string.z98);
                desc5 = getResources().getString(R.string.z98);
                gif5 = ExerciseImages.exerciseImage98;
                video5 = StringConstants.exerciseVideo98;

                title6 = getResources().getString(R.string.bandas_04);
                desc6 = getResources().getString(R.string.bandas_04);
                gif6 = ExerciseImages.resistanceBandImage04;
                video6 = StringConstants.resistanceBandVideo04;

                title7 = getResources().getString(R.string.bandas_28);
                desc7 = getResources().getString(R.string.bandas_28);
                gif7 = ExerciseImages.resistanceBandImage28;
                video7 = StringConstants.resistanceBandVideo28;

                title8 = getResources().getString(R.string.bandas_29);
                desc8 = getResources().getString(R.string.bandas_29);
                gif8 = ExerciseImages.resistanceBandImage29;
                video8 = StringConstants.resistanceBandVideo29;

                title9 = getResources().getString(R.string.z01);
                desc9 = getResources().getString(R.string.z01);
                gif9 = ExerciseImages.exerciseImage01;
                video9 = StringConstants.exerciseVideo01;

                title10 = getResources().getString(R.string.z98);
                desc10 = getResources().getString(R.string.z98);
                gif10 = ExerciseImages.exerciseImage98;
                video10 = StringConstants.exerciseVideo98;

                title11 = getResources().getString(R.string.z01);
                desc11 = getResources().getString(R.string.z01);
                gif11 = ExerciseImages.exerciseImage01;
                video11 = StringConstants.exerciseVideo01;

                title12 = getResources().getString(R.string.z98);
                desc12 = getResources().getString(R.string.z98);
                gif12 = ExerciseImages.exerciseImage98;
                video12 = StringConstants.exerciseVideo98;

                title13 = getResources().getString(R.string.z01);
                desc13 = getResources().getString(R.string.z01);
                gif13 = ExerciseImages.exerciseImage01;
                video13 = StringConstants.exerciseVideo01;

                title14 = getResources().getString(R.string.z98);
                desc14 = getResources().getString(R.string.z98);
                gif14 = ExerciseImages.exerciseImage98;
                video14 = StringConstants.exerciseVideo98;

                title15 = getResources().getString(R.string.z01);
                desc15 = getResources().getString(R.string.z01);
                gif15 = ExerciseImages.exerciseImage01;
                video15 = StringConstants.exerciseVideo01;

            } else if (isTRXSelected) {
                // Slots 1 to 12 are twelve different TRX exercises. Slots 13 to 15 repeat slots 1
                // to 3.
                equipmentName = getResources().getString(R.string.trx);
                title1 = getResources().getString(R.string.trx_06);
                desc1 = getResources().getString(R.string.trx_06);
                gif1 = ExerciseImages.trxImage06;
                video1 = StringConstants.trxVideo06;

                title2 = getResources().getString(R.string.trx_07);
                desc2 = getResources().getString(R.string.trx_07);
                gif2 = ExerciseImages.trxImage07;
                video2 = StringConstants.trxVideo07;

                title3 = getResources().getString(R.string.trx_08);
                desc3 = getResources().getString(R.string.trx_08);
                gif3 = ExerciseImages.trxImage08;
                video3 = StringConstants.trxVideo08;

                title4 = getResources().getString(R.string.trx_09);
                desc4 = getResources().getString(R.string.trx_09);
                gif4 = ExerciseImages.trxImage09;
                video4 = StringConstants.trxVideo09;

                title5 = getResources().getString(R.string.trx_10);
                desc5 = getResources().getString(R.string.trx_10);
                gif5 = ExerciseImages.trxImage10;
                video5 = StringConstants.trxVideo10;

                title6 = getResources().getString(R.string.trx_12);
                desc6 = getResources().getString(R.string.trx_12);
                gif6 = ExerciseImages.trxImage12;
                video6 = StringConstants.trxVideo12;

                title7 = getResources().getString(R.string.trx_13);
                desc7 = getResources().getString(R.string.trx_13);
                gif7 = ExerciseImages.trxImage13;
                video7 = StringConstants.trxVideo13;

                title8 = getResources().getString(R.string.trx_14);
                desc8 = getResources().getString(R.string.trx_14);
                gif8 = ExerciseImages.trxImage14;
                video8 = StringConstants.trxVideo14;

                title9 = getResources().getString(R.string.trx_15);
                desc9 = getResources().getString(R.string.trx_15);
                gif9 = ExerciseImages.trxImage15;
                video9 = StringConstants.trxVideo15;

                title10 = getResources().getString(R.string.trx_16);
                desc10 = getResources().getString(R.string.trx_16);
                gif10 = ExerciseImages.trxImage16;
                video10 = StringConstants.trxVideo16;

                title11 = getResources().getString(R.string.trx_25);
                desc11 = getResources().getString(R.string.trx_25);
                gif11 = ExerciseImages.trxImage25;
                video11 = StringConstants.trxVideo25;

                title12 = getResources().getString(R.string.trx_26);
                desc12 = getResources().getString(R.string.trx_26);
                gif12 = ExerciseImages.trxImage26;
                video12 = StringConstants.trxVideo26;

                title13 = getResources().getString(R.string.trx_06);
                desc13 = getResources().getString(R.string.trx_06);
                gif13 = ExerciseImages.trxImage06;
                video13 = StringConstants.trxVideo06;

                title14 = getResources().getString(R.string.trx_07);
                desc14 = getResources().getString(R.string.trx_07);
                gif14 = ExerciseImages.trxImage07;
                video14 = StringConstants.trxVideo07;

                title15 = getResources().getString(R.string.trx_08);
                desc15 = getResources().getString(R.string.trx_08);
                gif15 = ExerciseImages.trxImage08;
                video15 = StringConstants.trxVideo08;

            } else if (isMedBallSelected) {
                // Slots 1 to 13 are different exercises. Slots 14 and 15 repeat slots 1 and 2
                // (mbalon_33 and mbalon_34).
                equipmentName = getResources().getString(R.string.medBall);
                title1 = getResources().getString(R.string.mbalon_33);
                desc1 = getResources().getString(R.string.mbalon_33);
                gif1 = ExerciseImages.medicineBallImage33;
                video1 = StringConstants.medicineBallVideo33;

                title2 = getResources().getString(R.string.mbalon_34);
                desc2 = getResources().getString(R.string.mbalon_34);
                gif2 = ExerciseImages.medicineBallImage34;
                video2 = StringConstants.medicineBallVideo34;

                title3 = getResources().getString(R.string.mbalon_35);
                desc3 = getResources().getString(R.string.mbalon_35);
                gif3 = ExerciseImages.medicineBallImage35;
                video3 = StringConstants.medicineBallVideo35;

                title4 = getResources().getString(R.string.mbalon_36);
                desc4 = getResources().getString(R.string.mbalon_36);
                gif4 = ExerciseImages.medicineBallImage36;
                video4 = StringConstants.medicineBallVideo36;

                title5 = getResources().getString(R.string.mbalon_37);
                desc5 = getResources().getString(R.string.mbalon_37);
                gif5 = ExerciseImages.medicineBallImage37;
                video5 = StringConstants.medicineBallVideo37;

                title6 = getResources().getString(R.string.mbalon_01);
                desc6 = getResources().getString(R.string.mbalon_01);
                gif6 = ExerciseImages.medicineBallImage01;
                video6 = StringConstants.medicineBallVideo01;

                title7 = getResources().getString(R.string.mbalon_02);
                desc7 = getResources().getString(R.string.mbalon_02);
                gif7 = ExerciseImages.medicineBallImage02;
                video7 = StringConstants.medicineBallVideo02;

                title8 = getResources().getString(R.string.mbalon_04);
                desc8 = getResources().getString(R.string.mbalon_04);
                gif8 = ExerciseImages.medicineBallImage04;
                video8 = StringConstants.medicineBallVideo04;

                title9 = getResources().getString(R.string.mbalon_05);
                desc9 = getResources().getString(R.string.mbalon_05);
                gif9 = ExerciseImages.medicineBallImage05;
                video9 = StringConstants.medicineBallVideo05;

                title10 = getResources().getString(R.string.mbalon_07);
                desc10 = getResources().getString(R.string.mbalon_07);
                gif10 = ExerciseImages.medicineBallImage07;
                video10 = StringConstants.medicineBallVideo07;

                title11 = getResources().getString(R.string.mbalon_21);
                desc11 = getResources().getString(R.string.mbalon_21);
                gif11 = ExerciseImages.medicineBallImage21;
                video11 = StringConstants.medicineBallVideo21;

                title12 = getResources().getString(R.string.mbalon_29);
                desc12 = getResources().getString(R.string.mbalon_29);
                gif12 = ExerciseImages.medicineBallImage29;
                video12 = StringConstants.medicineBallVideo29;

                title13 = getResources().getString(R.string.mbalon_30);
                desc13 = getResources().getString(R.string.mbalon_30);
                gif13 = ExerciseImages.medicineBallImage30;
                video13 = StringConstants.medicineBallVideo30;

                title14 = getResources().getString(R.string.mbalon_33);
                desc14 = getResources().getString(R.string.mbalon_33);
                gif14 = ExerciseImages.medicineBallImage33;
                video14 = StringConstants.medicineBallVideo33;

                title15 = getResources().getString(R.string.mbalon_34);
                desc15 = getResources().getString(R.string.mbalon_34);
                gif15 = ExerciseImages.medicineBallImage34;
                video15 = StringConstants.medicineBallVideo34;

            } else if (isKettBellSelected) {
                // A six-exercise cycle of four kettlebell moves plus z01 and z98. Slots 7 to 12
                // repeat slots 1 to 6, and slots 13 to 15 repeat slots 1 to 3.
                equipmentName = getResources().getString(R.string.kettbell);
                title1 = getResources().getString(R.string.kett_28);
                desc1 = getResources().getString(R.string.kett_28);
                gif1 = ExerciseImages.kettlebellImage28;
                video1 = StringConstants.kettlebellVideo28;

                title2 = getResources().getString(R.string.kett_29);
                desc2 = getResources().getString(R.string.kett_29);
                gif2 = ExerciseImages.kettlebellImage29;
                video2 = StringConstants.kettlebellVideo29;

                title3 = getResources().getString(R.string.kett_34);
                desc3 = getResources().getString(R.string.kett_34);
                gif3 = ExerciseImages.kettlebellImage34;
                video3 = StringConstants.kettlebellVideo34;

                title4 = getResources().getString(R.string.kett_35);
                desc4 = getResources().getString(R.string.kett_35);
                gif4 = ExerciseImages.kettlebellImage35;
                video4 = StringConstants.kettlebellVideo35;

                title5 = getResources().getString(R.string.z01);
                desc5 = getResources().getString(R.string.z01);
                gif5 = ExerciseImages.exerciseImage01;
                video5 = StringConstants.exerciseVideo01;

                title6 = getResources().getString(R.string.z98);
                desc6 = getResources().getString(R.string.z98);
                gif6 = ExerciseImages.exerciseImage98;
                video6 = StringConstants.exerciseVideo98;

                title7 = getResources().getString(R.string.kett_28);
                desc7 = getResources().getString(R.string.kett_28);
                gif7 = ExerciseImages.kettlebellImage28;
                video7 = StringConstants.kettlebellVideo28;

                title8 = getResources().getString(R.string.kett_29);
                desc8 = getResources().getString(R.string.kett_29);
                gif8 = ExerciseImages.kettlebellImage29;
                video8 = StringConstants.kettlebellVideo29;

                title9 = getResources().getString(R.string.kett_34);
                desc9 = getResources().getString(R.string.kett_34);
                gif9 = ExerciseImages.kettlebellImage34;
                video9 = StringConstants.kettlebellVideo34;

                title10 = getResources().getString(R.string.kett_35);
                desc10 = getResources().getString(R.string.kett_35);
                gif10 = ExerciseImages.kettlebellImage35;
                video10 = StringConstants.kettlebellVideo35;

                title11 = getResources().getString(R.string.z01);
                desc11 = getResources().getString(R.string.z01);
                gif11 = ExerciseImages.exerciseImage01;
                video11 = StringConstants.exerciseVideo01;

                title12 = getResources().getString(R.string.z98);
                desc12 = getResources().getString(R.string.z98);
                gif12 = ExerciseImages.exerciseImage98;
                video12 = StringConstants.exerciseVideo98;

                title13 = getResources().getString(R.string.kett_28);
                desc13 = getResources().getString(R.string.kett_28);
                gif13 = ExerciseImages.kettlebellImage28;
                video13 = StringConstants.kettlebellVideo28;

                title14 = getResources().getString(R.string.kett_29);
                desc14 = getResources().getString(R.string.kett_29);
                gif14 = ExerciseImages.kettlebellImage29;
                video14 = StringConstants.kettlebellVideo29;

                title15 = getResources().getString(R.string.kett_34);
                desc15 = getResources().getString(R.string.kett_34);
                gif15 = ExerciseImages.kettlebellImage34;
                video15 = StringConstants.kettlebellVideo34;


            } else if (isSwissBallSelected) {
                // All fifteen slots hold different swiss-ball exercises; nothing repeats.
                equipmentName = getResources().getString(R.string.swisBall);
                title1 = getResources().getString(R.string.swiss_02);
                desc1 = getResources().getString(R.string.swiss_02);
                gif1 = ExerciseImages.swissBallImage02;
                video1 = StringConstants.swissBallVideo02;

                title2 = getResources().getString(R.string.swiss_10);
                desc2 = getResources().getString(R.string.swiss_10);
                gif2 = ExerciseImages.swissBallImage10;
                video2 = StringConstants.swissBallVideo10;

                title3 = getResources().getString(R.string.swiss_11);
                desc3 = getResources().getString(R.string.swiss_11);
                gif3 = ExerciseImages.swissBallImage11;
                video3 = StringConstants.swissBallVideo11;

                title4 = getResources().getString(R.string.swiss_20);
                desc4 = getResources().getString(R.string.swiss_20);
                gif4 = ExerciseImages.swissBallImage20;
                video4 = StringConstants.swissBallVideo20;

                title5 = getResources().getString(R.string.swiss_21);
                desc5 = getResources().getString(R.string.swiss_21);
                gif5 = ExerciseImages.swissBallImage21;
                video5 = StringConstants.swissBallVideo21;

                title6 = getResources().getString(R.string.swiss_22);
                desc6 = getResources().getString(R.string.swiss_22);
                gif6 = ExerciseImages.swissBallImage22;
                video6 = StringConstants.swissBallVideo22;

                title7 = getResources().getString(R.string.swiss_23);
                desc7 = getResources().getString(R.string.swiss_23);
                gif7 = ExerciseImages.swissBallImage23;
                video7 = StringConstants.swissBallVideo23;

                title8 = getResources().getString(R.string.swiss_27);
                desc8 = getResources().getString(R.string.swiss_27);
                gif8 = ExerciseImages.swissBallImage27;
                video8 = StringConstants.swissBallVideo27;

                title9 = getResources().getString(R.string.swiss_30);
                desc9 = getResources().getString(R.string.swiss_30);
                gif9 = ExerciseImages.swissBallImage30;
                video9 = StringConstants.swissBallVideo30;

                title10 = getResources().getString(R.string.swiss_31);
                desc10 = getResources().getString(R.string.swiss_31);
                gif10 = ExerciseImages.swissBallImage31;
                video10 = StringConstants.swissBallVideo31;

                title11 = getResources().getString(R.string.swiss_39);
                desc11 = getResources().getString(R.string.swiss_39);
                gif11 = ExerciseImages.swissBallImage39;
                video11 = StringConstants.swissBallVideo39;

                title12 = getResources().getString(R.string.swiss_40);
                desc12 = getResources().getString(R.string.swiss_40);
                gif12 = ExerciseImages.swissBallImage40;
                video12 = StringConstants.swissBallVideo40;

                title13 = getResources().getString(R.string.swiss_41);
                desc13 = getResources().getString(R.string.swiss_41);
                gif13 = ExerciseImages.swissBallImage41;
                video13 = StringConstants.swissBallVideo41;

                title14 = getResources().getString(R.string.swiss_42);
                desc14 = getResources().getString(R.string.swiss_42);
                gif14 = ExerciseImages.swissBallImage42;
                video14 = StringConstants.swissBallVideo42;

                title15 = getResources().getString(R.string.swiss_43);
                desc15 = getResources().getString(R.string.swiss_43);
                gif15 = ExerciseImages.swissBallImage43;
                video15 = StringConstants.swissBallVideo43;


            } else if (isBosuBallSelected) {
                // All fifteen slots hold different exercises; nothing repeats.
                equipmentName = getResources().getString(R.string.bosu);
                title1 = getResources().getString(R.string.bosu_07);
                desc1 = getResources().getString(R.string.bosu_07);
                gif1 = ExerciseImages.bosuImage07;
                video1 = StringConstants.bosuVideo07;

                title2 = getResources().getString(R.string.bosu_12);
                desc2 = getResources().getString(R.string.bosu_12);
                gif2 = ExerciseImages.bosuImage12;
                video2 = StringConstants.bosuVideo12;

                title3 = getResources().getString(R.string.bosu_22);
                desc3 = getResources().getString(R.string.bosu_22);
                gif3 = ExerciseImages.bosuImage22;
                video3 = StringConstants.bosuVideo22;

                title4 = getResources().getString(R.string.bosu_25);
                desc4 = getResources().getString(R.string.bosu_25);
                gif4 = ExerciseImages.bosuImage25;
                video4 = StringConstants.bosuVideo25;

                title5 = getResources().getString(R.string.bosu_26);
                desc5 = getResources().getString(R.string.bosu_26);
                gif5 = ExerciseImages.bosuImage26;
                video5 = StringConstants.bosuVideo26;

                title6 = getResources().getString(R.string.bosu_28);
                desc6 = getResources().getString(R.string.bosu_28);
                gif6 = ExerciseImages.bosuImage28;
                video6 = StringConstants.bosuVideo28;

                title7 = getResources().getString(R.string.bosu_32);
                desc7 = getResources().getString(R.string.bosu_32);
                gif7 = ExerciseImages.bosuImage32;
                video7 = StringConstants.bosuVideo32;

                title8 = getResources().getString(R.string.bosu_33);
                desc8 = getResources().getString(R.string.bosu_33);
                gif8 = ExerciseImages.bosuImage33;
                video8 = StringConstants.bosuVideo33;

                title9 = getResources().getString(R.string.bosu_34);
                desc9 = getResources().getString(R.string.bosu_34);
                gif9 = ExerciseImages.bosuImage34;
                video9 = StringConstants.bosuVideo34;

                title10 = getResources().getString(R.string.bosu_35);
                desc10 = getResources().getString(R.string.bosu_35);
                gif10 = ExerciseImages.bosuImage35;
                video10 = StringConstants.bosuVideo35;

                title11 = getResources().getString(R.string.bosu_36);
                desc11 = getResources().getString(R.string.bosu_36);
                gif11 = ExerciseImages.bosuImage36;
                video11 = StringConstants.bosuVideo36;

                title12 = getResources().getString(R.string.bosu_37);
                desc12 = getResources().getString(R.string.bosu_37);
                gif12 = ExerciseImages.bosuImage37;
                video12 = StringConstants.bosuVideo37;

                title13 = getResources().getString(R.string.bosu_50);
                desc13 = getResources().getString(R.string.bosu_50);
                gif13 = ExerciseImages.bosuImage50;
                video13 = StringConstants.bosuVideo50;

                title14 = getResources().getString(R.string.bosu_59);
                desc14 = getResources().getString(R.string.bosu_59);
                gif14 = ExerciseImages.bosuImage59;
                video14 = StringConstants.bosuVideo59;

                title15 = getResources().getString(R.string.bosu_60);
                desc15 = getResources().getString(R.string.bosu_60);
                gif15 = ExerciseImages.bosuImage60;
                video15 = StringConstants.bosuVideo60;

            }

            // Row text n takes title n, so the list on screen matches the order the slots were
            // filled in above.
            TextView text01 = findViewById(R.id.text01);
            text01.setText(title1);
            TextView text02 = findViewById(R.id.text02);
            text02.setText(title2);
            TextView text03 = findViewById(R.id.text03);
            text03.setText(title3);
            TextView text04 = findViewById(R.id.text04);
            text04.setText(title4);
            TextView text05 = findViewById(R.id.text05);
            text05.setText(title5);
            TextView text06 = findViewById(R.id.text06);
            text06.setText(title6);
            TextView text07 = findViewById(R.id.text07);
            text07.setText(title7);
            TextView text08 = findViewById(R.id.text08);
            text08.setText(title8);
            TextView text09 = findViewById(R.id.text09);
            text09.setText(title9);
            TextView text10 = findViewById(R.id.text10);
            text10.setText(title10);
            TextView text11 = findViewById(R.id.text11);
            text11.setText(title11);
            TextView text12 = findViewById(R.id.text12);
            text12.setText(title12);
            TextView text13 = findViewById(R.id.text13);
            text13.setText(title13);
            TextView text14 = findViewById(R.id.text14);
            text14.setText(title14);
            TextView text15 = findViewById(R.id.text15);
            text15.setText(title15);

            GifImageView gifImageView01 = findViewById(R.id.gif01);
            // Glide.with(this) ties each load to this activity's lifecycle. Each gif field is
            // passed as the load source for its numbered view.
            Glide.with(this).load(gif1).into(gifImageView01);
            GifImageView gifImageView02 = findViewById(R.id.gif02);
            Glide.with(this).load(gif2).into(gifImageView02);
            GifImageView gifImageView03 = findViewById(R.id.gif03);
            Glide.with(this).load(gif3).into(gifImageView03);
            GifImageView gifImageView04 = findViewById(R.id.gif04);
            Glide.with(this).load(gif4).into(gifImageView04);
            GifImageView gifImageView05 = findViewById(R.id.gif05);
            Glide.with(this).load(gif5).into(gifImageView05);
            GifImageView gifImageView06 = findViewById(R.id.gif06);
            Glide.with(this).load(gif6).into(gifImageView06);
            GifImageView gifImageView07 = findViewById(R.id.gif07);
            Glide.with(this).load(gif7).into(gifImageView07);
            GifImageView gifImageView08 = findViewById(R.id.gif08);
            Glide.with(this).load(gif8).into(gifImageView08);
            GifImageView gifImageView09 = findViewById(R.id.gif09);
            Glide.with(this).load(gif9).into(gifImageView09);
            GifImageView gifImageView10 = findViewById(R.id.gif10);
            Glide.with(this).load(gif10).into(gifImageView10);
            GifImageView gifImageView11 = findViewById(R.id.gif11);
            Glide.with(this).load(gif11).into(gifImageView11);
            GifImageView gifImageView12 = findViewById(R.id.gif12);
            Glide.with(this).load(gif12).into(gifImageView12);
            GifImageView gifImageView13 = findViewById(R.id.gif13);
            Glide.with(this).load(gif13).into(gifImageView13);
            GifImageView gifImageView14 = findViewById(R.id.gif14);
            Glide.with(this).load(gif14).into(gifImageView14);
            GifImageView gifImageView15 = findViewById(R.id.gif15);
            Glide.with(this).load(gif15).into(gifImageView15);

            TextView secs01 = findViewById(R.id.secs01);
            // Every row shows the same exerciseSeconds value. The rest time appears only in
            // InfoDialog.
            secs01.setText(exerciseSeconds);
            TextView secs02 = findViewById(R.id.secs02);
            secs02.setText(exerciseSeconds);
            TextView secs03 = findViewById(R.id.secs03);
            secs03.setText(exerciseSeconds);
            TextView secs04 = findViewById(R.id.secs04);
            secs04.setText(exerciseSeconds);
            TextView secs05 = findViewById(R.id.secs05);
            secs05.setText(exerciseSeconds);
            TextView secs06 = findViewById(R.id.secs06);
            secs06.setText(exerciseSeconds);
            TextView secs07 = findViewById(R.id.secs07);
            secs07.setText(exerciseSeconds);
            TextView secs08 = findViewById(R.id.secs08);
            secs08.setText(exerciseSeconds);
            TextView secs09 = findViewById(R.id.secs09);
            secs09.setText(exerciseSeconds);
            TextView secs10 = findViewById(R.id.secs10);
            secs10.setText(exerciseSeconds);
            TextView secs11 = findViewById(R.id.secs11);
            secs11.setText(exerciseSeconds);
            TextView secs12 = findViewById(R.id.secs12);
            secs12.setText(exerciseSeconds);
            TextView secs13 = findViewById(R.id.secs13);
            secs13.setText(exerciseSeconds);
            TextView secs14 = findViewById(R.id.secs14);
            secs14.setText(exerciseSeconds);
            TextView secs15 = findViewById(R.id.secs15);
            secs15.setText(exerciseSeconds);


            // Each row layout is the tap target for the exercise whose slot shares its number.
            LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
            LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
            LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
            LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
            LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
            LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
            LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
            LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
            LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
            LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
            LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
            LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
            LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
            LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
            LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

            // Raising both flags makes the running countdown cancel on its next tick, and it keeps
            // onPause from arming a restart. When the user comes back, the timer stays stopped
            // until play is pressed. The extras are read from the static fields at tap time, not
            // when the listener is registered.
            layoutEjer01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    paused = true;
                    exiting = true;

                    Intent intent = new Intent(Act06Ef.this, DetailActCls.class);
                    intent.putExtra("titulo", title1);
                    intent.putExtra("desc", desc1);
                    intent.putExtra("gif", gif1);
                    intent.putExtra("video", video1);
                    startActivity(intent);
                }
            });
            layoutEjer02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    paused = true;
                    exiting = true;

                    Intent intent = new Intent(Act06Ef.this, DetailActCls.class);
                    intent.putExtra("titulo", title2);
                    intent.putExtra("desc", desc2);
                    intent.putExtra("gif", gif2);
                    intent.putExtra("video", video2);
                    startActivity(intent);
                }
            });
            layoutEjer03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    paused = true;
                    exiting = true;

                    Intent intent = new Intent(Act06Ef.this, DetailActCls.class);
                    intent.putExtra("titulo", title3);
                    intent.putExtra("desc", desc3);
                    intent.putExtra("gif", gif3);
                    intent.putExtra("video", video3);
                    startActivity(intent);
                }
            });
            layoutEjer04.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    paused = true;
                    exiting = true;

                    Intent intent = new Intent(Act06Ef.this, DetailActCls.class);
                    intent.putExtra("titulo", title4);
                    intent.putExtra("desc", desc4);
                    intent.putExtra("gif", gif4);
                    intent.putExtra("video", video4);
                    startActivity(intent);
                }
            });
            layoutEjer05.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    paused = true;
                    exiting = true;

                    Intent intent = new Intent(Act06Ef.this, DetailActCls.class);
                    intent.putExtra("titulo", title5);
                    intent.putExtra("desc", desc5);
                    intent.putExtra("gif", gif5);
                    intent.putExtra("video", video5);
                    startActivity(intent);
                }
            });
            layoutEjer06.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    paused = true;
                    exiting = true;

                    Intent intent = new Intent(Act06Ef.this, DetailActCls.class);
                    intent.putExtra("titulo", title6);
                    intent.putExtra("desc", desc6);
                    intent.putExtra("gif", gif6);
                    intent.putExtra("video", video6);
                    startActivity(intent);
                }
            });
            layoutEjer07.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    paused = true;
                    exiting = true;

                    Intent intent = new Intent(Act06Ef.this, DetailActCls.class);
                    intent.putExtra("titulo", title7);
                    intent.putExtra("desc", desc7);
                    intent.putExtra("gif", gif7);
                    intent.putExtra("video", video7);
                    startActivity(intent);
                }
            });
            layoutEjer08.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    paused = true;
                    exiting = true;

                    Intent intent = new Intent(Act06Ef.this, DetailActCls.class);
                    intent.putExtra("titulo", title8);
                    intent.putExtra("desc", desc8);
                    intent.putExtra("gif", gif8);
                    intent.putExtra("video", video8);
                    startActivity(intent);
                }
            });
            layoutEjer09.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    paused = true;
                    exiting = true;

                    Intent intent = new Intent(Act06Ef.this, DetailActCls.class);
                    intent.putExtra("titulo", title9);
                    intent.putExtra("desc", desc9);
                    intent.putExtra("gif", gif9);
                    intent.putExtra("video", video9);
                    startActivity(intent);
                }
            });
            layoutEjer10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    paused = true;
                    exiting = true;

                    Intent intent = new Intent(Act06Ef.this, DetailActCls.class);
                    intent.putExtra("titulo", title10);
                    intent.putExtra("desc", desc10);
                    intent.putExtra("gif", gif10);
                    intent.putExtra("video", video10);
                    startActivity(intent);
                }
            });
            layoutEjer11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    paused = true;
                    exiting = true;

                    Intent intent = new Intent(Act06Ef.this, DetailActCls.class);
                    intent.putExtra("titulo", title11);
                    intent.putExtra("desc", desc11);
                    intent.putExtra("gif", gif11);
                    intent.putExtra("video", video11);
                    startActivity(intent);
                }
            });
            layoutEjer12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    paused = true;
                    exiting = true;

                    Intent intent = new Intent(Act06Ef.this, DetailActCls.class);
                    intent.putExtra("titulo", title12);
                    intent.putExtra("desc", desc12);
                    intent.putExtra("gif", gif12);
                    intent.putExtra("video", video12);
                    startActivity(intent);
                }
            });
            layoutEjer13.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    paused = true;
                    exiting = true;

                    Intent intent = new Intent(Act06Ef.this, DetailActCls.class);
                    intent.putExtra("titulo", title13);
                    intent.putExtra("desc", desc13);
                    intent.putExtra("gif", gif13);
                    intent.putExtra("video", video13);
                    startActivity(intent);
                }
            });
            layoutEjer14.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    paused = true;
                    exiting = true;

                    Intent intent = new Intent(Act06Ef.this, DetailActCls.class);
                    intent.putExtra("titulo", title14);
                    intent.putExtra("desc", desc14);
                    intent.putExtra("gif", gif14);
                    intent.putExtra("video", video14);
                    startActivity(intent);
                }
            });
            // Last of the fifteen row listeners. It follows the same pattern as row 1 but with
            // slot 15, so changing the extras' keys means changing all fifteen.
            layoutEjer15.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    paused = true;
                    exiting = true;

                    Intent intent = new Intent(Act06Ef.this, DetailActCls.class);
                    intent.putExtra("titulo", title15);
                    intent.putExtra("desc", desc15);
                    intent.putExtra("gif", gif15);
                    intent.putExtra("video", video15);
                    startActivity(intent);
                }
            });

            progressBar = findViewById(R.id.progressBar);
            // The bar is turned 180 degrees, so its fill is drawn from the opposite side of the
            // bar.
            progressBar.setRotation(180);
            timerText = findViewById(R.id.timer);
            startLabel = findViewById(R.id.timer2);
            // Shows the start text until the first live tick replaces it with an empty string.
            startLabel.setText(R.string.start);
            // The speaker is set up here, before any listener or countdown that calls speak can
            // run.
            tts = new TextToSpeaker();
            tts.init(this);

            ImageView buttonClose = findViewById(R.id.buttonClose);
            // Same path as the system back button: stop the countdown and return to MainActivity.
            buttonClose.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onBackPressed();

                }
            });
            ImageView buttonMenu = findViewById(R.id.buttonMenu);
            buttonMenu.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // Opening the menu leaves paused and exiting untouched, so a running countdown
                    // keeps going underneath the menu.
                    new MenuDialog(Act06Ef.this);

                }
            });
            ImageView buttonEditar = findViewById(R.id.buttonEditar);
            buttonEditar.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Only paused is raised. The countdown cancels on its next tick, onPause will
                    // not arm a restart, and on return play continues from remainingMillis.
                    paused = true;

                    startActivity(new Intent(getApplication(), UserSettingsActivity.class));

                }
            });
            // Assigned before the play and pause listeners below, which are the first code to read
            // it.
            defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            ImageView buttonInfo = findViewById(R.id.buttonInfo);
            buttonInfo.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Pauses before showing the dialog. Closing the dialog does not resume, so
                    // play has to be pressed again.
                    paused = true;

                    new InfoDialog(Act06Ef.this);
                }
            });

            ImageView buttonPlayPause = findViewById(R.id.continuar);
            buttonPlayPause.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // startTimer runs whether or not a countdown is active. A second tap cancels
                    // the current one and starts again from the last tick's remaining time.
                    startTimer();
                }
            });

            ImageView pausaButton = findViewById(R.id.pausa);
            pausaButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Speaks the pause phrase when "voz" is on, which it is by default. The pause
                    // itself takes effect only when the countdown's next onTick sees the flag.
                    if (defaultPrefs.getBoolean("voz", true)) {
                        String s = getResources().getString(R.string.sn_pause);
                        tts.speak(s);
                    }
                    paused = true;
                }
            });

            // Passes the launch intent to onNewIntent. This class does not override that method,
            // so the inherited handling applies.
            onNewIntent(getIntent());
        }


        /**
         * Called by the play button and by onResume. It clears both stop flags, replaces any
         * existing countdown with a new one starting at remainingMillis, starts it, and then
         * speaks the start phrase when "voz" is on.
         */
        private void startTimer() {
            paused = false;
            exiting = false;  // Establecer exiting a false al iniciar el temporizador

            // Captured before the old countdown is cancelled, so the new one starts from the last
            // value a live tick recorded.
            long timeToCountDown = remainingMillis;
            // Without this cancel, a second play tap would leave the earlier countdown running
            // next to the new one, and both would write remainingMillis and could both reach
            // onFinish.
            if (countdown != null) countdown.cancel();
            // The second argument, 100, matches the divisor used for the progress value in onTick.
            countdown = new TickCountdown(timeToCountDown, 100) {
                @Override
                public void onFinish() {
                    // If the user paused or left before the end, the finish does nothing, so
                    // ActFrags is not opened from a stopped screen.
                    if (paused || exiting) return;
                    if (defaultPrefs.getBoolean("pito", true)) {
                        AlertSound.playAlert(getApplicationContext());
                    }
                    if (defaultPrefs.getBoolean("voz", true)) {
                        // Announces the title in slot 1, read when the countdown finishes, so it
                        // reflects the last equipment branch that ran.
                        String voice = title1;
                        tts.speak(voice);
                    }
                    progressBar.setProgress(0);

                    // Opens ActFrags without a transition animation. finishAffinity then finishes
                    // this activity and those below it in the task with the same affinity, so back
                    // from ActFrags does not return here.
                    Intent i = new Intent(Act06Ef.this, ActFrags.class);
                    startActivity(i);
                    overridePendingTransition(0, 0);
                    finishAffinity();
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // Only a live tick updates the UI. Integer division gives whole seconds and
                    // tenths-of-a-second steps: 6,480 ms shows "6" and sets progress 64, and 999
                    // ms shows "0".
                    if (!paused && !exiting) {
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        startLabel.setText("");
                        int progress = (int) (millisUntilFinished / 100);
                        progressBar.setProgress(progress);
                        // Saving the value on every live tick lets a later startTimer continue
                        // from here after a pause, an edit, or a trip through onPause.
                        remainingMillis = millisUntilFinished;
                    } else {
                        // Stops this countdown from inside its own callback once a flag is up, so
                        // a pause takes effect within one tick.
                        cancel();
                    }
                }
            };
            // The countdown is started before the start phrase is spoken, so speech does not delay
            // the first tick.
            countdown.start();
            if (defaultPrefs.getBoolean("voz", true)) {
                String s = getResources().getString(R.string.start2);
                tts.speak(s);
            }
        }


        /**
         * Non-static inner class whose constructor builds, fills and shows a bottom sheet-style
         * dialog from the static routine fields. Nothing holds on to the instance once it is
         * shown, and closing the dialog does not restart the countdown.
         */
        public class InfoDialog {
            InfoDialog(final Context context) {
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Cancelable, so back or a tap outside also closes it, just as the OK button does.
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                // Replaces the window's default background with a transparent one, so only the
                // dialog layout's own background is drawn.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_info);
                // Full width and content height, anchored to the bottom with the DialogAnimation
                // style for showing and hiding.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.getAttributes().windowAnimations = R.style.DialogAnimation;
                window.setGravity(Gravity.BOTTOM);

                TextView textRutina = dialog.findViewById(R.id.textRutina);
                // Title and description come from resource ids set in onCreate, so they follow the
                // saved duration.
                textRutina.setText(titleRes);

                TextView textDesc = dialog.findViewById(R.id.textDesc);
                textDesc.setText(descRes);

                TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
                // Exercise and rest seconds are the strings chosen by the duration and level
                // branches in onCreate.
                textTimeEx.setText(exerciseSeconds);

                TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
                textTimeRest.setText(restSeconds);

                TextView textCoach = dialog.findViewById(R.id.textCoach);
                // The equipment name from the first true equipment flag. It is null if no flag
                // matched on the first run in a process.
                textCoach.setText(equipmentName);

                Button dialogButton = dialog.findViewById(R.id.buttonOk);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only closes the dialog. paused stays true until play is pressed.
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }

    ////////////////////////////////////////////////////////ADS/////////////////////////////
	private void loadBannerAd() {
		// Builds a new AdView on each call. Clearing the container before adding it leaves only
		// one banner inside, even if the method runs again.
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		// Remove the previous ad view
		adContainer.removeAllViews();
		// Add the ad view to the container
		adContainer.addView(adView);
		// Calculate the size of the ad banner
		AdSize adSize = getAdSize();
		// The size is worked out after the view is added, from the container's current width.
		adView.setAdSize(adSize);
		// A default request with no extras, sent under the request configuration set in onCreate.
		AdRequest CAU = new AdRequest.Builder().build();
		adView.loadAd(CAU);
	}
	private AdSize getAdSize() {
		// Converts a pixel width into the density-independent width the adaptive banner size
		// needs. For example, a 1,080 px container at density 2.625 gives 1080 / 2.625 = 411.4,
		// cast to 411 dp.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		float density = outMetrics.density;
		float adWidthPixels = adContainer.getWidth();
		// A width of 0 means the container has not been measured or is GONE. In that case the full
		// screen width in pixels is used instead.
		if (adWidthPixels == 0) {
			adWidthPixels = outMetrics.widthPixels;
		}
		int adWidth = (int) (adWidthPixels / density);
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}
	//////SUBSCRIPTIONS//////
	private SharedPreferences getSubsPrefs() {
		// Both flag readers use this one private preferences file. The subscription screen's keys
		// are looked up in it.
		return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
	}
	/**
	 * Returns false when the key is missing, so a missing flag never hides the ads.
	 */
	public boolean readFlag(String name) {
		return getSubsPrefs().getBoolean(name, false);
	}
	////SUBSCRIPTIONS
	public boolean readSubscriptionFlag(String name) {
		// Same lookup and default as readFlag. onCreate uses this one for the monthly, yearly and
		// lifetime keys and readFlag for the active key.
		return getSubsPrefs().getBoolean(name, false);
	}
    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down. It is skipped when no banner was
        // ever created.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        // The banner is paused along with the activity. The countdown handling below depends only
        // on the two stop flags.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || exiting)) {
            countdown.cancel();
            // Arms exactly one automatic restart. Stops caused by the pause button, the edit
            // button, the info button, an exercise row or the back path never reach this line,
            // because one of the flags is already up.
            restartOnResume = true;
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        // The restart runs only after the activity is resumed. startTimer continues from the
        // remainingMillis recorded on the last live tick before onPause.
        super.onResume();
        if (restartOnResume) {
            // Cleared before startTimer runs, so a later onResume without a new onPause does not
            // start the countdown twice.
            restartOnResume = false;
            startTimer();
        }
        if (adView != null) {
            // Resumes the banner paused in onPause. It is skipped if loadBannerAd has not run yet.
            adView.resume();
        }
    }
}
