/*
 * Shows the end-of-workout screen: it picks the finished routine's title and description from
 * stored flags, plays a trophy animation and confetti, and offers exit, cool-down, repeat and
 * share actions. onCreateView reads the "Workout" preferences, copies resource ids from the
 * matching routine class into static fields, wires the buttons, starts a confetti burst and begins
 * loading an interstitial ad. Exit and stretching taps call showInterstitial, which checks
 * purchase flags in a separate preferences file and shows a ready ad only when none of them is
 * set. launchConfetti uses konfettiView and logoShape, so it must run after onCreateView assigns
 * them.
 */
package exercise4;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.Act01WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent02.Act02WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent03.Act03WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent04.Act04WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent05.Act05WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent06.Act06WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent07.Act07WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent08.Act08WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent09.Act09WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent10.Act10WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent11.Act11WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent12.Act12WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent13.Act13WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent14.Act14WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent15.Act15WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent16.Act16WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent17.Act17WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent18.Act18WMix;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public class WorkoutFinishFragment extends Fragment {

    /**
     * Static, so the ids outlive this fragment and are shared by every instance; when no act flag
     * is true in onCreateView, they keep the last assigned values, which are 0 before any
     * assignment.
     */
    public static int titleRes, descRes;

    /**
     * Assigned in onCreateView and used later by launchConfetti and by the tap listener, so it
     * stays null until the view is inflated.
     */
    private KonfettiView konfettiView = null;

    /**
     * Logo particle shared by the tap party and the opening burst; built once per onCreateView.
     */
    private Shape.DrawableShape logoShape = null;

    /**
     * Purchase flags live in "MyPrf2023_1", a different file from the "Workout" file that holds
     * the routine flags; getActivity() must be non-null, so this only works while the fragment is
     * attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Reads a stored boolean and treats a missing key as false, so a user with nothing stored
     * counts as not subscribed.
     */
    public boolean hasEntitlement(String entitlement) {
        return getPrefs().getBoolean(entitlement, false);
    }

    /**
     * Same lookup as hasEntitlement; kept separate only by name, and also false when the key is
     * absent.
     */
    public boolean hasFlag(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * The transaction adds no back-stack entry, so Back after the swap does not return to this
     * screen.
     */
    public void replaceContent(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    private void showInterstitial() {
        // Shows the loaded interstitial unless one of the stored purchase flags is set
        if (!hasEntitlement(SubsActivity.PREF_SUB_MONTHLY)
                && !hasEntitlement(SubsActivity.PREF_SUB_YEARLY)
                && !hasEntitlement(SubsActivity.PREF_SUB_LIFETIME)
                && !hasFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            // If no ad has loaded yet, or the last load failed, nothing is shown and no new load
            // starts here.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Cleared right after show so the same ad object is never shown twice; the field
                // refills only when the next load succeeds.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Loading is asynchronous: this returns at once and the callback later writes interstitialAd.
     * A failed load leaves the field null and is not retried here.
     */
    private void loadNextInterstitial() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_clase_final, container, false);

        // The same preferences file that the level dialogs write their act and level flags to.
        SharedPreferences sharedPreferences  = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag is held in a one-element array and only element [0] is read. act01 defaults to
        // true, so on a first run with no stored keys routine 1 is chosen; every other flag
        // defaults to false.
        boolean[] act01 = {sharedPreferences.getBoolean("act01", true)};
        boolean[] act02 = {sharedPreferences.getBoolean("act02", false)};
        boolean[] act03 = {sharedPreferences.getBoolean("act03", false)};
        boolean[] act04 = {sharedPreferences.getBoolean("act04", false)};
        boolean[] act05 = {sharedPreferences.getBoolean("act05", false)};
        boolean[] act06 = {sharedPreferences.getBoolean("act06", false)};
        boolean[] act07 = {sharedPreferences.getBoolean("act07", false)};
        boolean[] act08 = {sharedPreferences.getBoolean("act08", false)};
        boolean[] act09 = {sharedPreferences.getBoolean("act09", false)};
        boolean[] act10 = {sharedPreferences.getBoolean("act10", false)};
        boolean[] act11 = {sharedPreferences.getBoolean("act11", false)};
        boolean[] act12 = {sharedPreferences.getBoolean("act12", false)};
        boolean[] act13 = {sharedPreferences.getBoolean("act13", false)};
        boolean[] act14 = {sharedPreferences.getBoolean("act14", false)};
        boolean[] act15 = {sharedPreferences.getBoolean("act15", false)};
        boolean[] act16 = {sharedPreferences.getBoolean("act16", false)};
        boolean[] act17 = {sharedPreferences.getBoolean("act17", false)};
        boolean[] act18 = {sharedPreferences.getBoolean("act18", false)};

        // Order decides ties: if several flags are true, the lowest-numbered routine wins.
        // The level dialogs keep exactly one flag true when they write them.
        if (act01[0]) {
            titleRes = Act01WMix.titleRes;
            descRes = Act01WMix.descRes;
        } else if (act02[0]) {
            titleRes = Act02WMix.titleRes;
            descRes = Act02WMix.descRes;
        } else if (act03[0]) {
            titleRes = Act03WMix.workoutTitle;
            descRes = Act03WMix.workoutDesc;
        } else if (act04[0]) {
            titleRes = Act04WMix.routineTitleRes;
            descRes = Act04WMix.routineDescRes;
        } else if (act05[0]) {
            titleRes = Act05WMix.titleRes;
            descRes = Act05WMix.descRes;
        } else if (act06[0]) {
            titleRes = Act06WMix.routineTitleResId;
            descRes = Act06WMix.descriptionResId;
        } else if (act07[0]) {
            titleRes = Act07WMix.titleRes;
            descRes = Act07WMix.descRes;
        } else if (act08[0]) {
            titleRes = Act08WMix.titleRes;
            descRes = Act08WMix.descRes;
        } else if (act09[0]) {
            titleRes = Act09WMix.routineTitleRes;
            descRes = Act09WMix.routineDescRes;
        } else if (act10[0]) {
            titleRes = Act10WMix.routineTitleRes;
            descRes = Act10WMix.descRes;
        } else if (act11[0]) {
            titleRes = Act11WMix.titleRes;
            descRes = Act11WMix.descRes;
        } else if (act12[0]) {
            titleRes = Act12WMix.titleResId;
            descRes = Act12WMix.descResId;
        } else if (act13[0]) {
            titleRes = Act13WMix.titleRes;
            descRes = Act13WMix.descRes;
        } else if (act14[0]) {
            titleRes = Act14WMix.titleRes;
            descRes = Act14WMix.descRes;
        } else if (act15[0]) {
            titleRes = Act15WMix.titleRes;
            descRes = Act15WMix.descRes;
        } else if (act16[0]) {
            titleRes = Act16WMix.titleRes;
            descRes = Act16WMix.descRes;
        } else if (act17[0]) {
            titleRes = Act17WMix.titleRes;
            descRes = Act17WMix.descRes;
        } else if (act18[0]) {
            titleRes = Act18WMix.titleResId;
            descRes = Act18WMix.descResId;
        }

        TextView textView = view.findViewById(R.id.tTittle);
        // setText receives a string resource id, so titleRes and descRes must hold valid ids by
        // this point.
        textView.setText(titleRes);
        TextView textView2 = view.findViewById(R.id.tDesc);
        textView2.setText(descRes);

        ImageView imageView = view.findViewById(R.id.trofeo);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.breath);

        // Plays the breath animation on the trophy image once, as soon as the view is created.
        imageView.startAnimation(animation);

        Button buttonSalir = view.findViewById(R.id.buttonSalir);
        buttonSalir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation is requested first and the ad is shown afterwards on the hosting
                // activity.
                requireActivity().onBackPressed();
                showInterstitial();
            }
        });

        Button buttonStretching = view.findViewById(R.id.buttonStretching);
        buttonStretching.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the cool-down activity on top of the current one, then offers the
                // interstitial.
                Intent intent = new Intent(getContext(), CoolDownAct.class);
                startActivity(intent);
                showInterstitial();
            }
        });

        Button buttonDoAgain = view.findViewById(R.id.DoItAgain);
        buttonDoAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeating the workout swaps in a fresh ExerciseFragment without showing an ad.
                Fragment ex = new ExerciseFragment();
                replaceContent(ex);
            }
        });

        ImageButton buttonShare = view.findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a plain-text send intent carrying the app's URL string and wraps it in a
                // chooser titled "Share with", so the user picks the target app.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        getContext().getResources().getString(R.string.url_App)
                );
                getContext().startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.logo);
        // The true argument is the library's tint flag, letting the logo particles take the party
        // colours.
        logoShape = new Shape.DrawableShape(drawable, true);

        konfettiView = view.findViewById(R.id.konfettiView);

        // The tap party emits 50 particles per second for 5 seconds, 250 in total, each living
        // 2000 ms.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
        // Angle 270 with a 90 spread fires upward within 45 degrees either side; position(0, 0, 1,
        // 0) spreads the source along the whole top edge, from x 0 to x 1 at y 0.
        Party party =
                new PartyFactory(emitterConfig)
                        .angle(270)
                        .spread(90)
                        .setSpeedBetween(1f, 5f)
                        .timeToLive(2 * 1000L)
                        .shapes(new Shape.Rectangle(0.2f), logoShape)
                        .position(0d, 0d, 1d, 0d)
                        .build();

        // Every tap on the confetti view replays the same prebuilt party, so repeated taps stack
        // new bursts on any still running.
        konfettiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                konfettiView.start(party);
            }
        });

        // Called after konfettiView and logoShape are assigned above; calling it earlier would
        // pass nulls.
        launchConfetti();

        // The completion listener does nothing, so nothing waits for initialization before the ad
        // load below starts.
        MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // Starts the first ad load, so an ad is usually ready by the time a user taps exit or
        // stretching.
        loadNextInterstitial();


        return view;
    }

    /**
     * Speed range for the opening burst; the minimum of 0 lets some particles barely move.
     */
    private static final float SPEED_MIN = 0f;
    private static final float SPEED_MAX = 15f;

    private static final double POSITION_MIN_X = 0.0;
    /**
     * Both Y bounds are 0, so the emitter area is a line along the top edge of the view rather
     * than a box.
     */
    private static final double POSITION_MIN_Y = 0.0;
    private static final double POSITION_MAX_X = 1.0;
    private static final double POSITION_MAX_Y = 0.0;

    private static final int COLOR_FCE18A = 16572810;
    private static final int COLOR_FF726D = 16740973;
    private static final int COLOR_F4306D = 16003181;
    private static final int COLOR_B48DEF = 11832815;

    /**
     * Particles per second for the opening burst; with PARTY_TIME of 5 seconds that is 500
     * particles, twice the tap party's 250.
     */
    private static final int EMISSION_RATE = 100;

    /**
     * Duration of the opening burst in seconds.
     */
    private static final int PARTY_TIME = 5;

    /**
     * Starts the opening burst. Because the spread is 360, particles leave in every direction and
     * the 90-degree angle has little visible effect. It mixes squares, circles and the logo in
     * four colours, and it needs konfettiView and logoShape already set.
     */
    public void launchConfetti() {
        EmitterConfig emitterConfig = new Emitter(PARTY_TIME, TimeUnit.SECONDS).perSecond(EMISSION_RATE);
        konfettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(
                                Arrays.asList(
                                        Shape.Square.INSTANCE,
                                        Shape.Circle.INSTANCE,
                                        logoShape))
                        .colors(
                                Arrays.asList(
                                        COLOR_FCE18A,
                                        COLOR_FF726D,
                                        COLOR_F4306D,
                                        COLOR_B48DEF
                                )
                        )
                        .setSpeedBetween(SPEED_MIN, SPEED_MAX)
                        .position(
                                new Position.Relative(POSITION_MIN_X, POSITION_MIN_Y)
                                        .between(
                                                new Position.Relative(POSITION_MAX_X, POSITION_MAX_Y)
                                        )

                        )
                        .build()
        );
    }

}
