/*
 * Shows one Quarotia routine as a list of eight exercise rows. onCreate fills the static routine
 * fields from resources and binds them to the rows, and each row opens DetailActCls with that
 * row's extras. Each of the eight circle check boxes calls checkAllCompleted when it changes, and
 * when all are checked FinalDialog opens with confetti and a way back through uncheckAll. A banner
 * is loaded after layout through a posted Runnable; the subscription flags in SharedPreferences
 * decide only whether its container is shown, and the AdView follows the activity's pause, resume
 * and destroy.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent05;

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
import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

/**
 * Screen for one Quarotia routine with eight exercise rows, each with its own circle check box.
 * Checking all eight opens FinalDialog. The static fields are set in every onCreate and read by
 * the inner dialogs, so they always hold the values of the last screen created.
 */
public class Act05TNReps extends AppCompatActivity {
    /**
     * Parent of the banner; its laid-out width is what buildAdSize turns into the adaptive ad
     * width, and loadAd clears it before adding a new AdView.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadAd runs, which is why the lifecycle overrides check it
     * before pausing, resuming or destroying.
     */
    private AdView adView;
    /**
     * The eight completion boxes; field names do not follow the view ids in order, see the
     * assignments in onCreate.
     */
    CircleCheckBox checkBox1,checkBox2,checkBox3,checkBox4,checkBox5;
    CircleCheckBox checkBox6,checkBox7,checkBoxR;
    /**
     * Both confetti fields are assigned only inside FinalDialog and read by playConfetti, so
     * playConfetti needs a FinalDialog to have set them first.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiShape = null;
    /**
     * Resource ids, not text; InfoDialog and FinalDialog pass them to setText and
     * setImageResource.
     */
    public static int imageRes,routineTitleRes,routineDescRes,coachHintRes;
    public static String exerciseTime,restTime;
    /**
     * The suffix 15 names the eighth row and matches the text15, gif15, reps15 and layoutEjer15
     * ids, so it pairs with checkBox7, not with a fifteenth box.
     */
    public static String titleEx1, titleEx2, titleEx3, titleEx4, titleEx5, titleEx6, titleEx7,titleEx15;
    public static String descEx1, descEx2, descEx3, descEx4, descEx5, descEx6, descEx7,descEx15;
    public static String gifEx1, gifEx2, gifEx3, gifEx4, gifEx5, gifEx6, gifEx7,gifEx15;
    public static String videoEx1, videoEx2, videoEx3, videoEx4, videoEx5, videoEx6, videoEx7,videoEx15;


    /**
     * Finishes this screen and starts QuarotiaActTabs again, so back always lands on the tabs screen
     * rather than on whatever was beneath. The close button goes through here too.
     */
    @Override
    public void onBackPressed() {
        // finish only marks this activity as finishing, so the tabs screen still starts on the
        // next line.
        finish();
        Intent i=new Intent(this, QuarotiaActTabs.class);
        startActivity(i);
    }


    /**
     * Order matters here: the layout is set before any findViewById, the static fields are filled
     * before being bound to views and before any listener can read them, and the check-box
     * listeners come last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Anuncio ----
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every findViewById below, including the ad container, depends on this layout being set
        // first.
        setContentView(R.layout.activity_clase_reps_quarotia);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty and loadAd does not wait for it; the banner request is
        // made whenever the posted Runnable runs.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });
        // Ad requests made from a device whose id appears in this list are served as test requests
        // by the Mobile Ads SDK.
        List<String> testDevices = Arrays.asList("ABCDEF012345");
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDevices)
                        .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        // Looked up here because both the visibility check and the posted loadAd use it.
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags being true hides the banner; each is read with a default of
        // false, so a missing key counts as not subscribed.
        if (hasSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY) || hasSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY) || hasSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME) || hasFlagPref(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        //Carga Admob
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers loadAd until after the first layout pass, so buildAdSize can read
                // a measured width; the post happens whether or not the container was hidden
                // above.
                loadAd();
            }
        });
        // Stored in static fields so the inner dialogs can read them later without holding views.
        imageRes=R.drawable.quarotia_05;
        routineTitleRes=R.string.quarotia_05;
        routineDescRes=R.string.Desc_quarotia;
        coachHintRes=R.string.coach_quarotia;
        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(routineTitleRes);
        ((TextView) findViewById(R.id.desc)).setText(routineDescRes);

        // These stay Strings because they go straight into setText. An int there would be looked
        // up as a resource id. 20 and 10 follow the Quarotia split of work and rest.
        exerciseTime = "20";
        restTime = "10";


        // All eight titles come from the same resource, so every row shows the same exercise; the
        // descriptions, GIFs and videos below follow the same pattern.
        titleEx1 = getResources().getString(R.string.z39);
        titleEx2 = getResources().getString(R.string.z39);
        titleEx3 = getResources().getString(R.string.z39);
        titleEx4 = getResources().getString(R.string.z39);
        titleEx5 = getResources().getString(R.string.z39);
        titleEx6 = getResources().getString(R.string.z39);
        titleEx7 = getResources().getString(R.string.z39);
        titleEx15 = getResources().getString(R.string.z39);

        descEx1 = getResources().getString(R.string.Desc_z39);
        descEx2 = getResources().getString(R.string.Desc_z39);
        descEx3 = getResources().getString(R.string.Desc_z39);
        descEx4 = getResources().getString(R.string.Desc_z39);
        descEx5 = getResources().getString(R.string.Desc_z39);
        descEx6 = getResources().getString(R.string.Desc_z39);
        descEx7 = getResources().getString(R.string.Desc_z39);
        descEx15 = getResources().getString(R.string.Desc_z39);

        // These are Strings handed straight to Glide.load in the blocks below and to the "gif"
        // extra of the detail intent.
        gifEx1 = ExerciseImages.exerciseImage39;
        gifEx2 = ExerciseImages.exerciseImage39;
        gifEx3 = ExerciseImages.exerciseImage39;
        gifEx4 = ExerciseImages.exerciseImage39;
        gifEx5 = ExerciseImages.exerciseImage39;
        gifEx6 = ExerciseImages.exerciseImage39;
        gifEx7 = ExerciseImages.exerciseImage39;
        gifEx15 = ExerciseImages.exerciseImage39;

        // The video strings are used only as the "video" extra when a row is tapped.
        videoEx1 = StringConstants.exerciseVideo39;
        videoEx2 = StringConstants.exerciseVideo39;
        videoEx3 = StringConstants.exerciseVideo39;
        videoEx4 = StringConstants.exerciseVideo39;
        videoEx5 = StringConstants.exerciseVideo39;
        videoEx6 = StringConstants.exerciseVideo39;
        videoEx7 = StringConstants.exerciseVideo39;
        videoEx15 = StringConstants.exerciseVideo39;

        ((TextView) findViewById(R.id.text01)).setText(titleEx1);
        ((TextView) findViewById(R.id.text02)).setText(titleEx2);
        ((TextView) findViewById(R.id.text03)).setText(titleEx3);
        ((TextView) findViewById(R.id.text04)).setText(titleEx4);
        ((TextView) findViewById(R.id.text05)).setText(titleEx5);
        ((TextView) findViewById(R.id.text06)).setText(titleEx6);
        ((TextView) findViewById(R.id.text07)).setText(titleEx7);
        ((TextView) findViewById(R.id.text15)).setText(titleEx15);

        {
            // Each block scopes its own gifImageView so the same name can be reused;
            // Glide.with(this) ties the load to this activity's lifecycle.
            GifImageView gifImageView = findViewById(R.id.gif01);
            com.bumptech.glide.Glide.with(this)
                    .load(gifEx1)
                    .into(gifImageView);
        }

        {
            GifImageView gifImageView = findViewById(R.id.gif02);
            com.bumptech.glide.Glide.with(this)
                    .load(gifEx2)
                    .into(gifImageView);
        }

        {
            GifImageView gifImageView = findViewById(R.id.gif03);
            com.bumptech.glide.Glide.with(this)
                    .load(gifEx3)
                    .into(gifImageView);
        }

        {
            GifImageView gifImageView = findViewById(R.id.gif04);
            com.bumptech.glide.Glide.with(this)
                    .load(gifEx4)
                    .into(gifImageView);
        }

        {
            GifImageView gifImageView = findViewById(R.id.gif05);
            com.bumptech.glide.Glide.with(this)
                    .load(gifEx5)
                    .into(gifImageView);
        }

        {
            GifImageView gifImageView = findViewById(R.id.gif06);
            com.bumptech.glide.Glide.with(this)
                    .load(gifEx6)
                    .into(gifImageView);
        }

        {
            GifImageView gifImageView = findViewById(R.id.gif07);
            com.bumptech.glide.Glide.with(this)
                    .load(gifEx7)
                    .into(gifImageView);
        }

        {
            GifImageView gifImageView = findViewById(R.id.gif15);
            com.bumptech.glide.Glide.with(this)
                    .load(gifEx15)
                    .into(gifImageView);
        }


        ((TextView) findViewById(R.id.reps01)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps02)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps03)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps04)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps05)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps06)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps07)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps15)).setText(exerciseTime);

        ///---Crear Clickeables-----
        LinearLayout linearLayout01 = findViewById(R.id.layoutEjer01);
        // Each whole row is the tap target, not just its image or title.
        LinearLayout linearLayout02 = findViewById(R.id.layoutEjer02);
        LinearLayout linearLayout03 = findViewById(R.id.layoutEjer03);
        LinearLayout linearLayout04 = findViewById(R.id.layoutEjer04);
        LinearLayout linearLayout05 = findViewById(R.id.layoutEjer05);
        LinearLayout linearLayout06 = findViewById(R.id.layoutEjer06);
        LinearLayout linearLayout07 = findViewById(R.id.layoutEjer07);
        LinearLayout linearLayout15 = findViewById(R.id.layoutEjer15);

        // The four extra keys "titulo", "desc", "gif" and "video" are what DetailActCls receives;
        // the static fields are read when the row is tapped, so they hold whatever was last
        // assigned to them.
        linearLayout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act05TNReps.this, DetailActCls.class);
                intent.putExtra("titulo",titleEx1);
                intent.putExtra("desc",descEx1);
                intent.putExtra("gif",gifEx1);
                intent.putExtra("video",videoEx1);
                startActivity(intent);
            }
        });

        linearLayout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act05TNReps.this, DetailActCls.class);
                intent.putExtra("titulo",titleEx2);
                intent.putExtra("desc",descEx2);
                intent.putExtra("gif",gifEx2);
                intent.putExtra("video",videoEx2);
                startActivity(intent);
            }
        });


        linearLayout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act05TNReps.this, DetailActCls.class);
                intent.putExtra("titulo",titleEx3);
                intent.putExtra("desc",descEx3);
                intent.putExtra("gif",gifEx3);
                intent.putExtra("video",videoEx3);
                startActivity(intent);
            }
        });


        linearLayout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act05TNReps.this, DetailActCls.class);
                intent.putExtra("titulo",titleEx4);
                intent.putExtra("desc",descEx4);
                intent.putExtra("gif",gifEx4);
                intent.putExtra("video",videoEx4);
                startActivity(intent);
            }
        });


        linearLayout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act05TNReps.this, DetailActCls.class);
                intent.putExtra("titulo",titleEx5);
                intent.putExtra("desc",descEx5);
                intent.putExtra("gif",gifEx5);
                intent.putExtra("video",videoEx5);
                startActivity(intent);
            }
        });


        linearLayout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act05TNReps.this, DetailActCls.class);
                intent.putExtra("titulo",titleEx6);
                intent.putExtra("desc",descEx6);
                intent.putExtra("gif",gifEx6);
                intent.putExtra("video",videoEx6);
                startActivity(intent);
            }
        });


        linearLayout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act05TNReps.this, DetailActCls.class);
                intent.putExtra("titulo",titleEx7);
                intent.putExtra("desc",descEx7);
                intent.putExtra("gif",gifEx7);
                intent.putExtra("video",videoEx7);
                startActivity(intent);
            }
        });

        linearLayout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act05TNReps.this, DetailActCls.class);
                intent.putExtra("titulo",titleEx15);
                intent.putExtra("desc",descEx15);
                intent.putExtra("gif",gifEx15);
                intent.putExtra("video",videoEx15);
                startActivity(intent);
            }
        });


        //boton cerrar
        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //boton menu
        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The instance is not stored; only the constructor call matters here.
                new MenuDialog(Act05TNReps.this);
            }
        });

        //boton info
        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // InfoDialog builds and shows its dialog inside its constructor, so creating it is
                // enough.
                new InfoDialog(Act05TNReps.this);
            }

        });

        onNewIntent(getIntent());



        // Mapping is not sequential: checkBoxR takes box2, checkBox2 to checkBox6 take box3 to
        // box7, and checkBox7 takes box15. checkAllCompleted and uncheckAll touch all eight
        // fields, so this order does not change their results.
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBoxR = findViewById(R.id.circle_check_box2);
        checkBox2 = findViewById(R.id.circle_check_box3);
        checkBox3 = findViewById(R.id.circle_check_box4);
        checkBox4 = findViewById(R.id.circle_check_box5);
        checkBox5 = findViewById(R.id.circle_check_box6);
        checkBox6 = findViewById(R.id.circle_check_box7);
        checkBox7 = findViewById(R.id.circle_check_box15);

        // Each listener ignores the new value and re-checks all eight boxes, so unchecking never
        // opens the dialog; with seven checked, checking the eighth opens FinalDialog.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
         checkBoxR.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

    }

    /**
     * Bottom-anchored, full-width info sheet built and shown inside its constructor; it reads the
     * static title, description and time fields set by onCreate.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background leaves only the dialog layout's own background
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);

            // The window animation is set on the attributes before show so it applies when the
            // dialog appears.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(routineTitleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(routineDescRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseTime);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restTime);
            ((TextView) dialog.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);
            ((ImageView) dialog.findViewById(R.id.ImgCoach)).setImageResource(R.drawable.ic_coach_reps);

            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Completion sheet shown from checkAllCompleted; it assigns the activity's confettiShape and
     * confettiView, starts a first burst through playConfetti and replays a second party on each
     * tap of the confetti view.
     */
    public class FinalDialog {
        FinalDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);

            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            ((TextView) dialog.findViewById(R.id.tTittle)).setText(routineTitleRes);
            ((TextView) dialog.findViewById(R.id.tDesc)).setText(routineDescRes);

            // Loads the breath animation and runs it on the trophy image while the dialog is open.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            ((ImageView) dialog.findViewById(R.id.trofeo)).startAnimation(animation);

            ((Button) dialog.findViewById(R.id.buttonSalir)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            ((Button) dialog.findViewById(R.id.buttonStretching)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the cool-down screen with the dialog's context; the dialog is not
                    // dismissed here and this activity is not finished.
                    Intent i = new Intent(context, CoolDownAct.class);
                    context.startActivity(i);
                }
            });

            ((Button) dialog.findViewById(R.id.DoItAgain)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the boxes first means any checkAllCompleted call made while
                    // unchecking finds at least one box unchecked, so no second FinalDialog opens
                    // before this one closes.
                    uncheckAll();
                    dialog.dismiss();
                }
            });

            ImageButton imageButton02 = ((ImageButton) dialog.findViewById(R.id.buttonShare));
            imageButton02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares the app link string as plain text through the system chooser.
                    Intent shareIntent= new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(shareIntent,"Share with"));
                }
            });

            //Put confetti
            Drawable dratitle = ContextCompat.getDrawable(context, R.drawable.logo);
            // Kept in the field so playConfetti can mix the logo shape in with its squares and
            // circles.
            confettiShape = new Shape.DrawableShape(dratitle, true);
            // Must be assigned before playConfetti runs, since that method starts its party on
            // this view.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // Five seconds at 50 particles per second gives about 250 particles each time the tap
            // party runs.
            final EmitterConfig emitter = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // Particles spread over 90 degrees around angle 270 at speeds 1 to 5 and live 2000 ms,
            // emitted from a span on the top edge from relative x 0 to 1 at y 0.
            final Party party = new PartyFactory(emitter)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0, 0, 1, 0)
                    .build();

            // Each tap starts this smaller party again; the first, larger burst comes from
            // playConfetti.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });
            // Depends on confettiShape and confettiView assigned just above; moving this call
            // before them would hand nulls to the party.
            playConfetti();

            dialog.show();
        }
    }

    /**
     * Same lookup as hasFlagPref: the boolean under the given key in the shared file, false when
     * absent.
     */
    public boolean hasSubscriptionFlag(String requiredFlag) {
        return getPrefs().getBoolean(requiredFlag, false);
    }

    public boolean hasFlagPref(String requiredFlag) {
        return getPrefs().getBoolean(requiredFlag, false);
    }

    /**
     * The flags are seen only if they were written to a file with this same name in private mode.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Five seconds at 100 per second gives about 500 particles in a full 360-degree spread at
     * speeds 0 to 15, from the top edge between relative x 0 and 1; shapes are squares, circles
     * and the logo shape stored by FinalDialog.
     */
    public void playConfetti() {
        final EmitterConfig emitter = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        Party party = new PartyFactory(emitter)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new Shape[]{
                        Shape.Square.INSTANCE,
                        Shape.Circle.INSTANCE,
                        confettiShape}))
                .colors(Arrays.asList(
                        0xfce18a,
                        0xff726d,
                        0xf4306d,
                        0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0)
                        .between(new Position.Relative(1.0, 0.0)))
                .build();

        // Uses the confettiView field, so it starts on the view of the most recently built
        // FinalDialog.
        confettiView.start(party);
    }

    /**
     * Clears all eight boxes, including checkBoxR, so a repeat of the routine starts with none
     * checked.
     */
    public void uncheckAll(){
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
     * The && chain stops at the first unchecked box; only when all eight are checked is a new
     * FinalDialog created, and any later change that again leaves all eight checked creates
     * another.
     */
    public void checkAllCompleted(){
        if (checkBox1.isChecked() && checkBoxR.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() &&
                checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked()) {
            new FinalDialog(Act05TNReps.this);
        }
    }

    /**
     * Builds a fresh AdView on each call; removeAllViews keeps a second call from stacking banners
     * in the container.
     */
    private void loadAd() {
        adView = new AdView(this);
        String bannerId = "ca-app-pub-0000000000000000/0000000000"; // EL code del Banner de Android

        adView.setAdUnitId(bannerId);

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set before loadAd because the request is made with whatever size the view
        // has at that moment.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Converts the container width from pixels to dp for the adaptive banner; for example 1080 px
     * at density 2.75 gives 392.7, cast to 392 dp.
     */
    private AdSize buildAdSize() {
        // Get the screen width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // Width is also 0 when the container is GONE because of the subscription flags, so the
            // full screen width is used then.
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast truncates rather than rounds, so the banner is never wider than the
        // measured space.
        int adWidth = (int) (adWidthPixels / density);

        // Get Adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * The ad is paused before super.onPause; the null check covers a pause that happens before the
     * posted loadAd has run.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resume runs after super.onResume, the reverse of the order used in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * The AdView is destroyed before super.onDestroy; it is null if loadAd never ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
