/*
 * Runs one day of a 15-exercise rep workout. onCreate reads level and equipment flags from the
 * "Plan03" preferences and fills static fields with the rep and rest counts, resource ids and
 * per-slot exercise data. It then binds those fields to rows, and tapping a row opens the detail
 * screen with that slot's extras. A banner is built in a runnable posted after layout, hidden when
 * any ad-free flag is set, and paused, resumed and destroyed with the activity. Each check box
 * calls checkAllDone, which opens FinishDialog once all 15 are ticked, and FinishDialog sets the
 * confetti fields before calling launchConfetti.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia05;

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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.Plan3Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan6.Plan6Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan9.Plan9Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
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

/**
 * Workout screen for one day of a plan with 15 rep-based exercises. Level and equipment come from
 * the "Plan03" preferences and decide the rep and rest counts and the exercise list. Ticking all
 * 15 check boxes opens the finish dialog.
 */
public class Dia05ActReps extends AppCompatActivity {

    /**
     * Assigned only inside loadAd. The three lifecycle overrides at the end of the class reach the
     * banner solely through this field.
     */
    private AdView adView;
    /**
     * Found in onCreate before its visibility is set and before the runnable is posted. Both
     * loadAd and getAdSize dereference it, so it must be assigned by the time that runnable runs.
     */
    private FrameLayout adContainer;

    /**
     * Bottom-sheet summary of the day. It reads the static fields that onCreate fills, so it only
     * shows the right values after onCreate has run for this screen.
     */
    public class InfoDialog {

        /**
         * Builds, fills and shows the sheet in one step, so callers keep no reference, as the info
         * button's listener shows. Every text comes from the outer class's static fields, so the
         * sheet shows whatever the most recent onCreate of any instance wrote there.
         */
        InfoDialog(Context context) {
            // A new Dialog is made per construction and no reference escapes this constructor.
            // Only its own OK button, or the back key because it is cancelable, can close it.
            final Dialog dialog = new Dialog(context);
            // requestWindowFeature must be called before setContentView; the platform rejects
            // feature requests once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable means the back key dismisses the sheet as well as the OK button. Neither
            // path changes any state of the screen.
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame around it.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // The size, animation and gravity are applied to the window after setContentView, so
            // the layout's own root size does not replace the full-width, wrap-height sheet.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The style id is written straight into the window attributes object and supplies the
            // enter and exit animation used when the sheet shows and hides.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Bottom gravity, together with the MATCH_PARENT width set above, places the window
            // along the bottom edge as a full-width sheet.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia = dialog.findViewById(R.id.textDia);
            // dayText is a String, so this uses the CharSequence overload and shows the text as it
            // is, not a looked-up resource.
            textDia.setText(dayText);

            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            // planRes, titleRes and descRes are int resource ids, so the setText(int) overload
            // resolves each string in the dialog's context when the sheet is built.
            textPlanes.setText(planRes);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView timeText = dialog.findViewById(R.id.textTimeEx);
            // This layout reuses the time field, so it shows the rep count here instead of a
            // duration, and the next label is switched to the reps hint to match.
            timeText.setText(repsText);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            // restText is the bare number picked by the level chain in onCreate. For example, it
            // is "60" when level1 is false and level2 is true.
            textTimeRest.setText(restText);

            TextView tittleTime = dialog.findViewById(R.id.tittle_time_reps);
            tittleTime.setText(R.string.hint_reps);

            ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
            // A fixed drawable is shown here, the same for every level and equipment choice.
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);



            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            // OK only dismisses the sheet. Nothing it displayed is written back anywhere.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // show() comes last so that all text, listeners and window attributes are in place
            // before the sheet appears.
            dialog.show();
        }
    }

    /**
     * Both fields are filled by FinishDialog before launchConfetti reads them. Until the first
     * FinishDialog is built they are null, so launchConfetti cannot run before then.
     */
    KonfettiView confettiView = null;
    /**
     * Reassigned by every FinishDialog, so launchConfetti always uses the logo shape created by
     * the most recent dialog.
     */
    Shape.DrawableShape confettiShape = null;
    /**
     * Assigned to the "Plan03" file in both onCreate and onBackPressed. Each method fetches it
     * again before reading, so neither depends on the other having run.
     */
    SharedPreferences planPrefs;

    /**
     * Assigned near the end of onCreate. checkAllDone and resetChecks dereference all 15 boxes, so
     * neither may run before that point.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9,checkBox10, checkBox11,
            checkBox12, checkBox13, checkBox14, checkBox15;

    /**
     * One private preferences file holds the purchase and subscription flags, keyed by SKU or
     * subscription id.
     */
    private SharedPreferences getPlanPrefs() {
        // Every call returns a handle to the same named file. Any screen that writes purchase
        // flags must use this exact name for them to be seen here.
        return getSharedPreferences("MyPrf2023_1",
                Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView each time and replaces anything already in the container. The field
     * always points at the newest view, so the lifecycle calls below act on it.
     */
    private void loadAd() {
        // Built with the activity as its context. The unit id and the size must both be set on the
        // view before loadAd is called on it.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing first keeps at most one banner inside the container, however many times this
        // method runs.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed when this runs, not in onCreate. It is called from the posted
        // runnable so the container has normally been measured by then.
        AdSize adSize = getAdSize();
        // The size is set before the request below, because a request on a view without a size
        // cannot be served.
        adView.setAdSize(adSize);


        // An empty builder adds no extra targeting. Test-device handling comes from the global
        // configuration that onCreate sets before posting this call.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous. This returns at once, and the banner fills the container when a
        // response arrives.
        adView.loadAd(adRequest);
    }

    /**
     * Returns an anchored adaptive banner size for the container width in dp. Example: a 1080 px
     * wide container at density 2.625 gives (int)(1080 / 2.625) = 411 dp.
     */
    private AdSize getAdSize() {
        // The display metrics supply both the density used for the px-to-dp conversion and the
        // fallback width.
        Display d = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        // density is pixels per dp. For example, a 420 dpi screen gives 420 / 160 = 2.625.
        float scale = metrics.density;

        // The width is 0 before the first layout pass and also while the container is GONE,
        // because a GONE view is laid out with no size.
        float widthPixels = adContainer.getWidth();

        // In those cases the full display width is used instead.
        if (widthPixels == 0) {
            // widthPixels is the whole display width in px. On this path the banner is sized for
            // the full screen, for example 1080 px, which becomes 411 dp at density 2.625.
            widthPixels = metrics.widthPixels;
        }

        // The cast truncates toward zero. For example, 1000 px at density 3.0 is 333.33, which
        // gives 333 dp.
        int adWidth = (int) (widthPixels / scale);
        // The SDK keeps the given width and picks a banner height for the current orientation.
        // onCreate locks the screen to portrait, so this is always the portrait height.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Unticks all 15 boxes so the day can be done again from the finish dialog. No preference is
     * written, so check state exists only in these views.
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
        checkBox9.setChecked(false);
        checkBox10.setChecked(false);
        checkBox11.setChecked(false);
        checkBox12.setChecked(false);
        checkBox13.setChecked(false);
        checkBox14.setChecked(false);
        checkBox15.setChecked(false);
    }

    /**
     * Returns false when the key was never stored. A missing flag counts as "not subscribed".
     */
    public boolean hasSubscription(String subscription) {
        SharedPreferences plansPref = getPlanPrefs();
        // getBoolean throws ClassCastException if a value of another type is stored under this
        // key; it returns the default only when the key is absent.
        return plansPref.getBoolean(subscription, false);
    }

    /**
     * Reads the same file and same key space as hasSubscription. It is kept as a separate method
     * only for the caller's wording.
     */
    public boolean hasPurchase(String sku) {
        SharedPreferences plansPref = getPlanPrefs();
        // Same file and same lookup as hasSubscription, so for any key k, hasPurchase(k) and
        // hasSubscription(k) always return the same value.
        return plansPref.getBoolean(sku, false);
    }

    /**
     * Dialog shown when every exercise is ticked. Building it also assigns confettiShape and
     * confettiView on the activity and starts the first burst at once.
     */
    public class FinishDialog {
        FinishDialog(final Context context) {
            // The window setup matches InfoDialog: a no-title feature set before the content, then
            // the same full-width, bottom-anchored, animated sheet with the final layout.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTittle = dialog.findViewById(R.id.tTittle);
            // Title and description reuse the day's static resource ids, so the finish sheet
            // repeats the heading shown at the top of the screen.
            textTittle.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.tDesc);
            textDesc.setText(descRes);

            // The animation is loaded from the breath resource for each dialog and started on the
            // trophy. Any repeat or duration settings come from that resource, not from this code.
            Animation breathAnimation = AnimationUtils.loadAnimation(context, R.anim.breath);
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            trofeo.startAnimation(breathAnimation);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Exit leaves every box ticked, unlike Do It Again, so unticking and reticking
                    // any single box brings this sheet back.
                    dialog.dismiss();
                }
            });

            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cool-down screen opens on top while this dialog stays showing, so the
                    // sheet is still there when the user returns.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            Button buttonDoAgain = dialog.findViewById(R.id.DoItAgain);
            buttonDoAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // resetChecks runs before dismiss. Unticking makes checkAllDone false, so
                    // clearing the boxes cannot reopen this dialog.
                    resetChecks();
                    dialog.dismiss();
                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_SEND with type text/plain, wrapped in a chooser, lets the user pick
                    // any installed app that accepts plain text. The shared text is the url_App
                    // string resource.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT,
                            context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(intent, "Share with"));

                }
            });

            // The shape must be created before launchConfetti runs below, because launchConfetti
            // puts this shape into its shape list.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // The true flag is the library's tint option, so each logo piece is drawn in its
            // particle's color.
            confettiShape = new Shape.DrawableShape(drawable, true);

            // This assigns the activity field, not a local. launchConfetti starts the burst on
            // whatever view this field holds, so this line must come before the call at the end of
            // the constructor.
            confettiView = dialog.findViewById(R.id.konfettiView);

            // The tap burst emits 50 pieces per second for 5 seconds, 250 pieces in all. Each
            // piece lives 2000 ms.
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            // In Konfetti, angle 270 points up, and spread 90 fans pieces 45 degrees either side
            // of that. The position runs from x 0.0 to x 1.0 along y 0.0, which is the whole top
            // edge of the view.
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap starts another run of the same Party, so repeated taps stack bursts.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });

            // This must stay after confettiView and confettiShape are assigned above; moving it
            // earlier would start the burst on a null view.
            launchConfetti();
            // show() runs after launchConfetti, so the opening burst has already been started on
            // the dialog's view when the sheet appears.
            dialog.show();
        }
    }

    /**
     * Opening burst. It uses the confettiView and confettiShape fields, so it may only be called
     * after a FinishDialog has set them.
     */
    public void launchConfetti(){

        // 100 pieces per second for 5 seconds gives 500 pieces. Spread 360 around angle 90 sends
        // them in every direction from the top edge.
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        // Unlike the tap burst, no timeToLive is set, so pieces use the library default lifespan.
        // A speed range from 0 to 15 lets some pieces hang almost still while others fly fast.
        // Position.Relative(0,0).between(Relative(1,0)) spans the same top edge as position(0.0,
        // 0.0, 1.0, 0.0) in the tap burst.
        confettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0.0f, 15.0f)
                        .position(
                                new Position.Relative(0.0,0.0).between(
                                        new Position.Relative(1.0, 0.0)))
                        .build());
    }

    /**
     * Called on every check change of any box. The dialog opens each time the last unticked box
     * becomes ticked, so unticking and reticking one box opens it again.
     */
    public void checkAllDone() {
        // The && chain stops at the first unticked box, so an unticked box 1 ends the test at
        // once. For example, ticking boxes 1 to 14 returns without action, and ticking box 15 then
        // builds exactly one FinishDialog.
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() &&
                checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() &&
                checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() &&
                checkBox15.isChecked()) {

            // The constructor shows the dialog itself; the reference is not needed afterwards.
            FinishDialog finishDialog = new FinishDialog(Dia05ActReps.this);

        }
    }

    /**
     * Closes this screen and opens the plan list for the stored level. The close button also
     * routes through here.
     */
    @Override
    public void onBackPressed() {
        // finish() only marks the activity to end after this method returns, so the startActivity
        // calls below still run.
        finish();

        // Fetched again here instead of reusing onCreate's assignment. Both read the same file, so
        // the plan screen opened here matches the level used for the rep counts.
        planPrefs = getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        // level1 defaults to true, so when no level has been saved the first plan screen opens.
        // When all three flags are false, nothing is started and the screen simply closes.
        boolean[] level1 = {planPrefs.getBoolean("level1", true)};
        // Each flag sits in a single-element array, and only index 0 is ever read.
        boolean[] level2 = {planPrefs.getBoolean("level2", false)};
        boolean[] level3 = {planPrefs.getBoolean("level3", false)};

        // The first true flag wins, in the order level1, level2, level3. The same order decides
        // the rep and rest counts in onCreate.
        if (level1[0] == true) {
            // No extras are put on any of the three intents, so the plan screen receives nothing
            // from this day.
            startActivity(new Intent(this, Plan3Act.class));

        } else if (level2[0] == true) {
            Intent levelMedio = new Intent(this, Plan6Act.class);
            startActivity(levelMedio);

        } else if (level3[0] == true) {
            Intent levelDificil = new Intent(this, Plan9Act.class);
            startActivity(levelDificil);
        }
    }

    /**
     * These are static, so they are shared by every instance of this screen. The click listeners
     * read them when tapped, not when created, so a later onCreate changes what an older
     * instance's rows send.
     */
    public static String exerciseTitle1, exerciseDesc1, exerciseGif1, exerciseVideo1, exerciseTitle2, exerciseDesc2, exerciseGif2, exerciseVideo2,
            exerciseTitle3, exerciseDesc3, exerciseGif3, exerciseVideo3, exerciseTitle4, exerciseDesc4, exerciseGif4, exerciseVideo4,
            exerciseTitle5, exerciseDesc5, exerciseGif5, exerciseVideo5, exerciseTitle6, exerciseDesc6, exerciseGif6, exerciseVideo6,
            exerciseTitle7, exerciseDesc7, exerciseGif7, exerciseVideo7, exerciseTitle8, exerciseDesc8, exerciseGif8, exerciseVideo8,
            exerciseTitle9, exerciseDesc9, exerciseGif9, exerciseVideo9, exerciseTitle10, exerciseDesc10, exerciseGif10, exerciseVideo10,
            exerciseTitle11, exerciseDesc11, exerciseGif11, exerciseVideo11, exerciseTitle12, exerciseDesc12, exerciseGif12, exerciseVideo32,
            exerciseTitle13, exerciseDesc13, exerciseGif13, exerciseVideo17, exerciseTitle14, exerciseDesc14, exerciseGif14, exerciseVideo23,
            exerciseTitle15, exerciseDesc15, exerciseGif15, exerciseVideo15;

    /**
     * repsText and restText keep their last value when none of the three level flags is true. The
     * if-chain in onCreate assigns them only on a match.
     */
    public static String equipmentTitle, dayText, repsText, restText;
    /**
     * These hold resource ids, not text. They are passed to setText and setImageResource as ids.
     */
    public static int dayRes, titleRes, descRes, imageRes, levelRes, planRes, coachRes;

    /**
     * Row title views. They are written once in onCreate from the exerciseTitle fields.
     */
    TextView exerciseText1, exerciseText2,exerciseText3,exerciseText4,exerciseText5,exerciseText6,exerciseText7,exerciseText8,
            exerciseText9,exerciseText10, exerciseText11, exerciseText12,exerciseText13,exerciseText14, exerciseText15;

    TextView reps01, reps02,reps03, reps04, reps05, reps06, reps07, reps08, reps09, reps10, reps11,reps12, reps13, reps14, reps15;

    /**
     * Glide targets for the 15 exercise animations, found by ids gif01 to gif15.
     */
    GifImageView gifImageView1, gifImageView2, gifImageView3,gifImageView4,gifImageView5,gifImageView6,gifImageView7,gifImageView8,
            gifImageView9,gifImageView10, gifImageView11, gifImageView12, gifImageView13, gifImageView14, gifImageView15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the AppCompat delegate is ready before the orientation
        // request and setContentView.
        super.onCreate(savedInstanceState);
        // Portrait is requested before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every findViewById below assumes this layout has the id. A missing id returns null and
        // fails at the first call made on that view.
        setContentView(R.layout.activity_clase_planes_reps);
        // Writes the SDK version to the log under the MyActivity tag and has no effect on
        // behaviour.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty. The banner request in loadAd does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Requests from the listed test device ids are served test ads. This configuration applies
        // globally to MobileAds, not only to this screen.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // Set here, before the runnable is posted, so the banner request made later in loadAd
        // already carries this configuration.
        MobileAds.setRequestConfiguration(configuration);

        // Looked up before the purchase check and before post(), because both call methods on it.
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the three ad-free SKUs or the ad-free subscription hides the banner
        // container. All four flags are read from the same preferences file.
        if ((hasPurchase(SubsActivity.PREF_SUB_MONTHLY) ||
                hasPurchase(SubsActivity.PREF_SUB_YEARLY) ||
                hasPurchase(SubsActivity.PREF_SUB_LIFETIME))
                || hasSubscription(SubsActivity.PREF_SUB_ACTIVE)){
            // GONE takes the container out of layout, and the space it would use goes to the
            // surrounding views.
            adContainer.setVisibility(View.GONE);
        } else {
            // VISIBLE is set explicitly, so the layout's default visibility never decides whether
            // the banner shows.
            adContainer.setVisibility(View.VISIBLE);

        }

        // post() defers loadAd until after the first layout pass, so adContainer.getWidth() is
        // usually known. This runs whether or not the container was hidden above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // level1 and equip1 default to true, so a user with no saved choices gets the easy level
        // and the no-equipment routine.
        planPrefs = getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        // level1 defaults to true, while level2 and level3 default to false. A stored false for
        // level1 with nothing else set matches none of the branches below.
        boolean[] level1 = {planPrefs.getBoolean("level1", true)};
        boolean[] level2 = {planPrefs.getBoolean("level2", false)};
        boolean[] level3 = {planPrefs.getBoolean("level3", false)};
        // equip1 and equip2 are separate keys, and nothing here requires exactly one of them to be
        // true.
        boolean[] equipment1 = {planPrefs.getBoolean("equip1", true)};
        boolean[] equipment2 = {planPrefs.getBoolean("equip2", false)};


        // Each harder level raises reps by 5 and cuts rest by 5. Easy is 15 reps with 65 rest,
        // medium is 20 with 60, hard is 25 with 55.
        if (level1[0] == true) {
            // levelRes is a string id used only by the level header below. Neither dialog reads
            // it.
            levelRes = R.string.levelFacil;
            // The counts are kept as strings because they go straight into setText; no arithmetic
            // is ever done on them.
            repsText = "15";
            restText = "65";

        } else if (level2[0] == true) {
            levelRes = R.string.levelMedio;
            repsText = "20";
            restText = "60";

        } else if (level3[0] == true) {
            levelRes = R.string.levelDificil;
            repsText = "25";
            restText = "55";
        }

        // dayText is a literal string used with setText(CharSequence). dayRes is a string resource
        // id.
        dayText = "5";
        // These ids are fixed for this day whatever the level and equipment. Only levelRes,
        // repsText, restText and the exercise fields vary between users.
        dayRes = R.string.dia5;
        titleRes = R.string.Hamstrings_Glutes;
        imageRes = R.drawable.planes_01;
        planRes = R.string.planes_03;
        coachRes = R.string.planes_03_coach;
        descRes = R.string.Desc_PorMusculo_25;

        // Header views. The ids image, titulo, desc, level and textDia must all exist in this
        // layout.
        ImageView image = findViewById(R.id.image);
        TextView titulo = findViewById(R.id.titulo);
        TextView desc = findViewById(R.id.desc);
        TextView level = findViewById(R.id.level);
        TextView day = findViewById(R.id.textDia);

        // setImageResource and setText(int) resolve the ids now. A later change to the static ids
        // does not update these views.
        image.setImageResource(imageRes);
        titulo.setText(titleRes);
        desc.setText(descRes);
        level.setText(levelRes);
        // dayText is a String, so the CharSequence overload shows it as it is.
        day.setText(dayText);

        // equip1 is checked first, so it wins when both flags are true. When neither is true,
        // every exercise field keeps the value it last held.
        if (equipment1[0] == true) {

            // Strings are resolved once through getResources() in the current locale and stored as
            // plain text. The fields keep that language until the next onCreate.
            equipmentTitle = getResources().getString(R.string.sinEquipo);

            // Each slot needs its title, description, gif and video set together, so that row N
            // shows and sends one matching set.
            exerciseTitle1 = getResources().getString(R.string.z15);
            exerciseDesc1 = getResources().getString(R.string.Desc_z15);
            // The gif and video values come from ExerciseImages and StringConstants. They are
            // passed unchanged to Glide and to the detail screen's extras.
            exerciseGif1 = ExerciseImages.exerciseImage15;
            exerciseVideo1 = StringConstants.exerciseVideo15;

            exerciseTitle2 = getResources().getString(R.string.z33);
            exerciseDesc2 = getResources().getString(R.string.Desc_z33);
            exerciseGif2 = ExerciseImages.exerciseImage33;
            exerciseVideo2 = StringConstants.exerciseVideo33;

            exerciseTitle3 = getResources().getString(R.string.z38);
            exerciseDesc3 = getResources().getString(R.string.Desc_z38);
            exerciseGif3 = ExerciseImages.exerciseImage38;
            exerciseVideo3 = StringConstants.exerciseVideo38;

            exerciseTitle4 = getResources().getString(R.string.z39);
            exerciseDesc4 = getResources().getString(R.string.Desc_z39);
            exerciseGif4 = ExerciseImages.exerciseImage39;
            exerciseVideo4 = StringConstants.exerciseVideo39;

            exerciseTitle5 = getResources().getString(R.string.z43);
            exerciseDesc5 = getResources().getString(R.string.Desc_z43);
            exerciseGif5 = ExerciseImages.exerciseImage43;
            exerciseVideo5 = StringConstants.exerciseVideo43;

            exerciseTitle6 = getResources().getString(R.string.z49);
            exerciseDesc6 = getResources().getString(R.string.Desc_z49);
            exerciseGif6 = ExerciseImages.exerciseImage49;
            exerciseVideo6 = StringConstants.exerciseVideo49;

            exerciseTitle7 = getResources().getString(R.string.z52);
            exerciseDesc7 = getResources().getString(R.string.Desc_z52);
            exerciseGif7 = ExerciseImages.exerciseImage52;
            exerciseVideo7 = StringConstants.exerciseVideo52;

            exerciseTitle8 = getResources().getString(R.string.z86);
            exerciseDesc8 = getResources().getString(R.string.Desc_z86);
            exerciseGif8 = ExerciseImages.exerciseImage86;
            exerciseVideo8 = StringConstants.exerciseVideo86;

            exerciseTitle9 = getResources().getString(R.string.z88);
            exerciseDesc9 = getResources().getString(R.string.Desc_z88);
            exerciseGif9 = ExerciseImages.exerciseImage88;
            exerciseVideo9 = StringConstants.exerciseVideo88;

            exerciseTitle10 = getResources().getString(R.string.z64);
            exerciseDesc10 = getResources().getString(R.string.Desc_z64);
            exerciseGif10 = ExerciseImages.exerciseImage64;
            exerciseVideo10 = StringConstants.exerciseVideo64;

            exerciseTitle11 = getResources().getString(R.string.z32);
            exerciseDesc11 = getResources().getString(R.string.Desc_z32);
            exerciseGif11 = ExerciseImages.exerciseImage32;
            exerciseVideo11 = StringConstants.exerciseVideo32;

            exerciseTitle12 = getResources().getString(R.string.z17);
            exerciseDesc12 = getResources().getString(R.string.Desc_z17);
            exerciseGif12 = ExerciseImages.exerciseImage17;
            // Slot 12's video is stored in exerciseVideo32, which is the field row 12's listener
            // sends. From slot 12 to 14 the video field's number does not follow the slot number.
            exerciseVideo32 = StringConstants.exerciseVideo17;

            exerciseTitle13 = getResources().getString(R.string.z23);
            exerciseDesc13 = getResources().getString(R.string.Desc_z23);
            exerciseGif13 = ExerciseImages.exerciseImage23;
            // Slot 13's video goes into exerciseVideo17, the field that row 13's listener reads.
            exerciseVideo17 = StringConstants.exerciseVideo23;

            exerciseTitle14 = getResources().getString(R.string.z20);
            exerciseDesc14 = getResources().getString(R.string.Desc_z20);
            exerciseGif14 = ExerciseImages.exerciseImage20;
            // Slot 14's video goes into exerciseVideo23, the field that row 14's listener reads.
            exerciseVideo23 = StringConstants.exerciseVideo20;

            exerciseTitle15 = getResources().getString(R.string.z45);
            exerciseDesc15 = getResources().getString(R.string.Desc_z45);
            exerciseGif15 = ExerciseImages.exerciseImage45;
            exerciseVideo15 = StringConstants.exerciseVideo45;
        }   else if (equipment2[0] == true) {
            // This band routine cycles through three resource sets, bandas_30, bandas_24 and
            // bandas_18. For example, slots 1, 5 and 12 all hold the bandas_30 set.
            equipmentTitle = getResources().getString(R.string.bandas);
            exerciseTitle1 = getResources().getString(R.string.bandas_30);
            exerciseDesc1 = getResources().getString(R.string.bandas_30);
            exerciseGif1 = ExerciseImages.resistanceBandImage30;
            exerciseVideo1 = StringConstants.resistanceBandVideo30;

            exerciseTitle2 = getResources().getString(R.string.bandas_24);
            exerciseDesc2 = getResources().getString(R.string.bandas_24);
            exerciseGif2 = ExerciseImages.resistanceBandImage24;
            exerciseVideo2 = StringConstants.resistanceBandVideo24;

            exerciseTitle3 = getResources().getString(R.string.bandas_24);
            exerciseDesc3 = getResources().getString(R.string.bandas_24);
            exerciseGif3 = ExerciseImages.resistanceBandImage24;
            exerciseVideo3 = StringConstants.resistanceBandVideo24;

            exerciseTitle4 = getResources().getString(R.string.bandas_18);
            exerciseDesc4 = getResources().getString(R.string.bandas_18);
            exerciseGif4 = ExerciseImages.resistanceBandImage18;
            exerciseVideo4 = StringConstants.resistanceBandVideo18;

            exerciseTitle5 = getResources().getString(R.string.bandas_30);
            exerciseDesc5 = getResources().getString(R.string.bandas_30);
            exerciseGif5 = ExerciseImages.resistanceBandImage30;
            exerciseVideo5 = StringConstants.resistanceBandVideo30;

            exerciseTitle6 = getResources().getString(R.string.bandas_24);
            exerciseDesc6 = getResources().getString(R.string.bandas_24);
            exerciseGif6 = ExerciseImages.resistanceBandImage24;
            exerciseVideo6 = StringConstants.resistanceBandVideo24;

            exerciseTitle7 = getResources().getString(R.string.bandas_24);
            exerciseDesc7 = getResources().getString(R.string.bandas_24);
            exerciseGif7 = ExerciseImages.resistanceBandImage24;
            exerciseVideo7 = StringConstants.resistanceBandVideo24;

            exerciseTitle8 = getResources().getString(R.string.bandas_18);
            exerciseDesc8 = getResources().getString(R.string.bandas_18);
            exerciseGif8 = ExerciseImages.resistanceBandImage18;
            exerciseVideo8 = StringConstants.resistanceBandVideo18;

            exerciseTitle9 = getResources().getString(R.string.bandas_24);
            exerciseDesc9 = getResources().getString(R.string.bandas_24);
            exerciseGif9 = ExerciseImages.resistanceBandImage24;
            exerciseVideo9 = StringConstants.resistanceBandVideo24;

            exerciseTitle10 = getResources().getString(R.string.bandas_24);
            exerciseDesc10 = getResources().getString(R.string.bandas_24);
            exerciseGif10 = ExerciseImages.resistanceBandImage24;
            exerciseVideo10 = StringConstants.resistanceBandVideo24;

            exerciseTitle11 = getResources().getString(R.string.bandas_18);
            exerciseDesc11 = getResources().getString(R.string.bandas_18);
            exerciseGif11 = ExerciseImages.resistanceBandImage18;
            exerciseVideo11 = StringConstants.resistanceBandVideo18;

            exerciseTitle12 = getResources().getString(R.string.bandas_30);
            exerciseDesc12 = getResources().getString(R.string.bandas_30);
            exerciseGif12 = ExerciseImages.resistanceBandImage30;
            // The band branch also writes slot 12's video into exerciseVideo32, keeping row 12's
            // extra paired with its slot in both branches.
            exerciseVideo32 = StringConstants.resistanceBandVideo30;

            exerciseTitle13 = getResources().getString(R.string.bandas_24);
            exerciseDesc13 = getResources().getString(R.string.bandas_24);
            exerciseGif13 = ExerciseImages.resistanceBandImage24;
            exerciseVideo17 = StringConstants.resistanceBandVideo24;

            exerciseTitle14 = getResources().getString(R.string.bandas_24);
            exerciseDesc14 = getResources().getString(R.string.bandas_24);
            exerciseGif14 = ExerciseImages.resistanceBandImage24;
            exerciseVideo23 = StringConstants.resistanceBandVideo24;

            exerciseTitle15 = getResources().getString(R.string.bandas_18);
            exerciseDesc15 = getResources().getString(R.string.bandas_18);
            exerciseGif15 = ExerciseImages.resistanceBandImage18;
            exerciseVideo15 = StringConstants.resistanceBandVideo18;

        }

        // The row title views are looked up only after both equipment branches have filled the
        // static fields, so the text set below is current.
        exerciseText1 = findViewById(R.id.text01);
        exerciseText2 = findViewById(R.id.text02);
        exerciseText3 = findViewById(R.id.text03);
        exerciseText4 = findViewById(R.id.text04);
        exerciseText5 = findViewById(R.id.text05);
        exerciseText6 = findViewById(R.id.text06);
        exerciseText7 = findViewById(R.id.text07);
        exerciseText8 = findViewById(R.id.text08);
        exerciseText9 = findViewById(R.id.text09);
        exerciseText10 = findViewById(R.id.text10);
        exerciseText11 = findViewById(R.id.text11);
        exerciseText12 = findViewById(R.id.text12);
        exerciseText13 = findViewById(R.id.text13);
        exerciseText14 = findViewById(R.id.text14);
        exerciseText15 = findViewById(R.id.text15);

        // Row N always shows exerciseTitleN. The slot order set above is the order shown on
        // screen.
        exerciseText1.setText(exerciseTitle1);
        exerciseText2.setText(exerciseTitle2);
        exerciseText3.setText(exerciseTitle3);
        exerciseText4.setText(exerciseTitle4);
        exerciseText5.setText(exerciseTitle5);
        exerciseText6.setText(exerciseTitle6);
        exerciseText7.setText(exerciseTitle7);
        exerciseText8.setText(exerciseTitle8);
        exerciseText9.setText(exerciseTitle9);
        exerciseText10.setText(exerciseTitle10);
        exerciseText11.setText(exerciseTitle11);
        exerciseText12.setText(exerciseTitle12);
        exerciseText13.setText(exerciseTitle13);
        exerciseText14.setText(exerciseTitle14);
        exerciseText15.setText(exerciseTitle15);

        // Glide loads the value stored for each slot into its view and handles the request off the
        // main thread.
        gifImageView1 = findViewById(R.id.gif01);
        // Glide.with(this) ties each request to the activity's lifecycle, so loads pause and are
        // cleared along with the screen.
        Glide.with(this).load(exerciseGif1).into(gifImageView1);

        gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gifImageView2);

        gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gifImageView3);

        gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gifImageView4);

        gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gifImageView5);

        gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gifImageView6);

        gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gifImageView7);

        gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gifImageView8);

        gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gifImageView9);

        gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifImageView10);

        gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifImageView11);

        gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifImageView12);

        gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifImageView13);

        gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifImageView14);

        gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifImageView15);

        reps01 = findViewById(R.id.reps01);
        reps02 = findViewById(R.id.reps02);
        reps03 = findViewById(R.id.reps03);
        reps04 = findViewById(R.id.reps04);
        reps05 = findViewById(R.id.reps05);
        reps06 = findViewById(R.id.reps06);
        reps07 = findViewById(R.id.reps07);
        reps08 = findViewById(R.id.reps08);
        reps09 = findViewById(R.id.reps09);
        reps10 = findViewById(R.id.reps10);
        reps11 = findViewById(R.id.reps11);
        reps12 = findViewById(R.id.reps12);
        reps13 = findViewById(R.id.reps13);
        reps14 = findViewById(R.id.reps14);
        reps15 = findViewById(R.id.reps15);

        // Every row shows the same rep count for the chosen level. Rest time appears only in the
        // info dialog.
        reps01.setText(repsText);
        reps02.setText(repsText);
        reps03.setText(repsText);
        reps04.setText(repsText);
        reps05.setText(repsText);
        reps06.setText(repsText);
        reps07.setText(repsText);
        reps08.setText(repsText);
        reps09.setText(repsText);
        reps10.setText(repsText);
        reps11.setText(repsText);
        reps12.setText(repsText);
        reps13.setText(repsText);
        reps14.setText(repsText);
        reps15.setText(repsText);

        // These locals are final, but the listeners never touch them. The click handlers read only
        // the static slot fields.
        final LinearLayout exerciseLayout1 = findViewById(R.id.layoutEjer01);
        final LinearLayout exerciseLayout2 = findViewById(R.id.layoutEjer02);
        final LinearLayout exerciseLayout3 = findViewById(R.id.layoutEjer03);
        final LinearLayout exerciseLayout4 = findViewById(R.id.layoutEjer04);
        final LinearLayout exerciseLayout5 = findViewById(R.id.layoutEjer05);
        final LinearLayout exerciseLayout6 = findViewById(R.id.layoutEjer06);
        final LinearLayout exerciseLayout7 = findViewById(R.id.layoutEjer07);
        final LinearLayout exerciseLayout8 = findViewById(R.id.layoutEjer08);
        final LinearLayout exerciseLayout9 = findViewById(R.id.layoutEjer09);
        final LinearLayout exerciseLayout10 = findViewById(R.id.layoutEjer10);
        final LinearLayout exerciseLayout11 = findViewById(R.id.layoutEjer11);
        final LinearLayout exerciseLayout12 = findViewById(R.id.layoutEjer12);
        final LinearLayout exerciseLayout13 = findViewById(R.id.layoutEjer13);
        final LinearLayout exerciseLayout14 = findViewById(R.id.layoutEjer14);
        final LinearLayout exerciseLayout15 = findViewById(R.id.layoutEjer15);

        // Each row opens the detail screen with its own slot's fields. The extra keys "titulo",
        // "desc", "gif" and "video" must match the keys the detail screen reads.
        exerciseLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen is started from this activity, so it stacks above this screen
                // and Back returns here.
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                // The gif extra is the same value that Glide loaded into this row's view.
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        exerciseLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        exerciseLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        exerciseLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        exerciseLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        exerciseLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        exerciseLayout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        exerciseLayout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        exerciseLayout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        exerciseLayout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        exerciseLayout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        exerciseLayout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                // Row 12 sends exerciseVideo32 as its video, which matches where both equipment
                // branches store slot 12's video.
                intent.putExtra("video", exerciseVideo32);
                startActivity(intent);
            }
        });

        exerciseLayout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                // Row 13 sends exerciseVideo17, the field that holds slot 13's video.
                intent.putExtra("video", exerciseVideo17);
                startActivity(intent);
            }
        });

        exerciseLayout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                // Row 14 sends exerciseVideo23, the field that holds slot 14's video.
                intent.putExtra("video", exerciseVideo23);
                startActivity(intent);
            }
        });

        exerciseLayout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                // Row 15 is back to a field named after its own slot, like rows 1 to 11.
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });


        // Close follows the same path as the back button, so it also reopens the plan list for the
        // stored level.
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
                // Only this activity is passed in. No reference to the menu is kept, and what it
                // does is decided inside MenuDialog.
                new MenuDialog(Dia05ActReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh InfoDialog is built on each tap. It reads the static fields when built,
                // so it reflects this onCreate's values unless another instance has run onCreate
                // since.
                InfoDialog infoDialog = new InfoDialog(Dia05ActReps.this);
            }
        });

        onNewIntent(getIntent());

        // The check boxes are looked up after onNewIntent. Any code in onNewIntent that touched
        // them would find them still null.
        checkBox1 = (CircleCheckBox) findViewById(R.id.circle_check_box1);
        checkBox2 = (CircleCheckBox) findViewById(R.id.circle_check_box2);
        checkBox3 = (CircleCheckBox) findViewById(R.id.circle_check_box3);
        checkBox4 = (CircleCheckBox) findViewById(R.id.circle_check_box4);
        checkBox5 = (CircleCheckBox) findViewById(R.id.circle_check_box5);
        checkBox6 = (CircleCheckBox) findViewById(R.id.circle_check_box6);
        checkBox7 = (CircleCheckBox) findViewById(R.id.circle_check_box7);
        checkBox8 = (CircleCheckBox) findViewById(R.id.circle_check_box8);
        checkBox9 = (CircleCheckBox) findViewById(R.id.circle_check_box9);
        checkBox10 = (CircleCheckBox) findViewById(R.id.circle_check_box10);
        checkBox11 = (CircleCheckBox) findViewById(R.id.circle_check_box11);
        checkBox12 = (CircleCheckBox) findViewById(R.id.circle_check_box12);
        checkBox13 = (CircleCheckBox) findViewById(R.id.circle_check_box13);
        checkBox14 = (CircleCheckBox) findViewById(R.id.circle_check_box14);
        checkBox15 = (CircleCheckBox) findViewById(R.id.circle_check_box15);

        // Every box forwards its change to checkAllDone, which ignores which box changed and
        // rechecks all 15.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        // All 15 boxes are assigned above before any listener is set, so a callback from any box
        // finds every box field non-null.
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
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

    }

    @Override
    public void onDestroy() {
        // adView stays null until the posted loadAd has run, for example when the screen is
        // destroyed before the first layout pass. Hence the null checks in all three lifecycle
        // methods.
        if (adView != null) {
            // destroy releases the banner before super.onDestroy, the same ads-first order that
            // onPause uses.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause(), and in onResume it is resumed after
        // super.onResume(). This keeps the ad active only while the activity is in the foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            // Only the banner that the field currently points to is resumed.
            adView.resume();
        }
    }
}
