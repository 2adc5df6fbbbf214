/*
 * Shows the end-of-workout screen: reads which workout flag is set in the "Workout" preferences,
 * puts that workout's title and description resources on screen, animates a trophy and fires
 * confetti. Its buttons leave, open the cool-down stretching activity, restart the timer fragment,
 * or share the app link. An interstitial ad is loaded when the view is created. It is shown after
 * the exit or stretching button only while none of the subscription flags in the "MyPrf2023_1"
 * preferences is set. Each shown ad is dropped and a fresh one is requested.
 */
package app.workout.timer;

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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent01.Act01HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent02.Act02HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent03.Act03HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent04.Act04HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent05.Act05HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent06.Act06HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent07.Act07HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent08.Act08HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent09.Act09HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent10.Act10HEq;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

public class FinishFragment extends Fragment {


    /**
     * Found in onCreateView and then used by both startConfetti and the tap listener, so
     * startConfetti must run only after this lookup.
     */
    private KonfettiView konfettiView = null;
    /**
     * Logo drawable turned into a particle shape, shared by the tap-triggered party and the
     * automatic burst.
     */
    private Shape.DrawableShape logoShape = null;
    /**
     * Holds the next ready ad; it is null while a load is pending, after a failed load, and right
     * after one has been shown.
     */
    private InterstitialAd interstitialAd;
    /**
     * Static, so the pair chosen on the last view creation stays readable from other classes and
     * is kept as is when no workout flag matches on a later creation.
     */
    public static int titleRes; // Static ID for the title string
    public static int descRes;  // Static ID for the duration string

    /**
     * Subscription flags live in this file, separate from the "Workout" file that holds the
     * selected routine.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Does nothing for subscribers and nothing while no ad has finished loading; the click that
     * called it goes ahead either way.
     */
    private void showInterstitialAd() {
        // Check if the ads have been removed
        if (!isPurchased(SubsActivity.PREF_SUB_MONTHLY) && !isPurchased(SubsActivity.PREF_SUB_YEARLY)
                && !isPurchased(SubsActivity.PREF_SUB_LIFETIME) && !isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // Show the ad
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // An interstitial object is shown once, so the reference is cleared and a
                // replacement is requested straight away.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * The request is asynchronous: the field changes only when a callback fires, so
     * showInterstitialAd quietly skips until a load succeeds.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Same lookup as isPurchased; a missing key reads as false, so a device with no stored flags
     * counts as unsubscribed and gets ads.
     */
    public boolean isFlagSet(String key) {
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(key, false);
    }

    public boolean isPurchased(String productId) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(productId, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_final, container, false);

        // Each flag sits in a one-element array; only element 0 is read.
        final boolean[] myArrAct01 = new boolean[1];
        final boolean[] myArrAct02 = new boolean[1];
        final boolean[] myArrAct03 = new boolean[1];
        final boolean[] myArrAct04 = new boolean[1];
        final boolean[] myArrAct05 = new boolean[1];
        final boolean[] myArrAct06 = new boolean[1];
        final boolean[] myArrAct07 = new boolean[1];
        final boolean[] myArrAct08 = new boolean[1];
        final boolean[] myArrAct09 = new boolean[1];
        final boolean[] myArrAct10 = new boolean[1];


        SharedPreferences prefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true and the rest to false, so with nothing stored the first workout's
        // texts are used.
        myArrAct01[0] = prefs.getBoolean("act01", true);
        myArrAct02[0] = prefs.getBoolean("act02", false);
        myArrAct03[0] = prefs.getBoolean("act03", false);
        myArrAct04[0] = prefs.getBoolean("act04", false);
        myArrAct05[0] = prefs.getBoolean("act05", false);
        myArrAct06[0] = prefs.getBoolean("act06", false);
        myArrAct07[0] = prefs.getBoolean("act07", false);
        myArrAct08[0] = prefs.getBoolean("act08", false);
        myArrAct09[0] = prefs.getBoolean("act09", false);
        myArrAct10[0] = prefs.getBoolean("act10", false);


        // The first true flag wins: with both act03 and act07 set, act03's resources are shown. If
        // none is set, titleRes and descRes keep their previous values.
        if (myArrAct01[0]) {
            titleRes = Act01HEq.titleRes;
            descRes  = Act01HEq.descRes;
        } else if (myArrAct02[0]) {
            titleRes = Act02HEq.titleRes;
            descRes  = Act02HEq.descRes;
        } else if (myArrAct03[0]) {
            // These workout classes expose the same pair under different field names; each branch
            // maps them onto titleRes and descRes.
            titleRes = Act03HEq.titleResId;
            descRes  = Act03HEq.descResId;
        } else if (myArrAct04[0]) {
            titleRes = Act04HEq.routineTitleRes;
            descRes = Act04HEq.routineDescRes;
        } else if (myArrAct05[0]) {
            titleRes = Act05HEq.titleRes;
            descRes  = Act05HEq.descRes;
        } else if (myArrAct06[0]) {
            titleRes = Act06HEq.titleRes;
            descRes  = Act06HEq.descRes;
        } else if (myArrAct07[0]) {
            titleRes = Act07HEq.titleRes;
            descRes  = Act07HEq.descRes;
        } else if (myArrAct08[0]) {
            titleRes = Act08HEq.routineTitleRes;
            descRes  = Act08HEq.routineDescRes;
        } else if (myArrAct09[0]) {
            titleRes = Act09HEq.titleRes;
            descRes  = Act09HEq.descRes;
        } else if (myArrAct10[0]) {
            titleRes = Act10HEq.titleRes;
            descRes  = Act10HEq.descRes;
        }

        // Cargar el TextView usando titleRes
        TextView tTitle = view.findViewById(R.id.tTittle);
        // An int argument is taken as a string resource id, not as text.
        tTitle.setText(titleRes);

        TextView tDesc = view.findViewById(R.id.tDesc);
        tDesc.setText(descRes);

        ImageView trofeo = view.findViewById(R.id.trofeo);
        Animation breath = AnimationUtils.loadAnimation(getContext(), R.anim.breath);
        trofeo.startAnimation(breath);


        Button buttonSalir = view.findViewById(R.id.buttonSalir);
        buttonSalir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation happens first, then the ad is shown over whatever screen the back
                // action leads to.
                requireActivity().onBackPressed();
                showInterstitialAd();
            }
        });

        Button buttonStretching = view.findViewById(R.id.buttonStretching);
        buttonStretching.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cool-down activity is started before the ad call, so the ad appears on top
                // of the stretching flow.
                startActivity(new Intent(getContext(), CoolDownAct.class));
                showInterstitialAd();
            }
        });

        Button DoItAgain = view.findViewById(R.id.DoItAgain);
        DoItAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces this screen without a back-stack entry, so pressing back in the new
                // timer does not return here.
                replaceFragment(new ExerciseTimerFragment());
            }
        });

        ImageButton buttonShare = view.findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // Shares the text of the url_App string through the system chooser.
                shareIntent.putExtra(Intent.EXTRA_TEXT, getContext().getResources().getString(R.string.url_App));
                getContext().startActivity(Intent.createChooser(shareIntent, "Share with"));
            }
        });

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.logo);
        logoShape = new Shape.DrawableShape(drawable, true);

        konfettiView = view.findViewById(R.id.konfettiView);
        // Up to 50 particles emitted over 5 seconds for the tap-triggered party.
        final EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).max(50);

        // Built once and reused on every tap of the confetti view; the position spans the whole
        // top edge in relative coordinates, from (0,0) to (1,0).
        final Party party = new PartyFactory(emitterConfig)
                .angle(270)
                .spread(90)
                .setSpeedBetween(1f, 5f)
                .timeToLive(2000L)
                .shapes(new Shape.Rectangle(0.2f), logoShape)
                .position(0.0, 0.0, 1.0, 0.0)
                .build();

        konfettiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                konfettiView.start(party);
            }
        });

        // Automatic burst on opening, separate from the tap party.
        startConfetti();

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Carga el interstitial

        loadNextInterstitial();

        return view;
    }

    /**
     * Swaps the fragment in the content_main container through the parent manager; commit is
     * asynchronous and adds no back-stack entry.
     */
    public void replaceFragment(Fragment fragment) {
       FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
       transaction.replace(R.id.content_main, fragment);
       transaction.commit();
    }

    /**
     * Builds a fresh party on every call: up to 100 particles over 5 seconds, spread over 360
     * degrees, with square, circle and logo shapes in four fixed colors, emitted from anywhere
     * along the top edge.
     */
    public void startConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).max(100);
        konfettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, logoShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build());
    }
}
