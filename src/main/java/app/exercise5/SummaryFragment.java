/*
 * Shows the end-of-workout screen. It reads the title and description string resources of the
 * first workout flag set in the "Workout" preferences, starts the breath animation on the trofeo
 * image, and plays a confetti burst. It also offers exit, stretching, repeat and share buttons. An
 * interstitial ad is requested while the view is created and held in interstitialAd. The exit and
 * stretching buttons show that ad through showAdAndExit unless one of four flags in the
 * "MyPrf2023_1" preferences is true, and after each show a fresh ad is requested.
 */
package app.exercise5;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent01.Act01TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent02.Act02TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent03.Act03TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent04.Act04TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent05.Act05TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent06.Act06TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent07.Act07TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent08.Act08TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent09.Act09TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent10.Act10TEq;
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

public class SummaryFragment extends Fragment {

    /**
     * Static string resource ids shared across instances; if no flag is true they keep an earlier
     * value, and while they are still 0, setText throws Resources.NotFoundException.
     */
    public static int titleRes;
    public static int descRes;
    /**
     * Null until a load succeeds, and again after each show or failed load; showAdAndExit skips
     * the ad while it is null.
     */
    private InterstitialAd interstitialAd;
    private KonfettiView confettiView = null;
    /**
     * The app logo as a confetti shape, built once and used by both bursts.
     */
    private Shape.DrawableShape confettiShape = null;

    /**
     * Purchase flags are stored in this file, separate from the "Workout" flags read in
     * onCreateView.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_final, container, false);

        SharedPreferences prefsWorkout = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only act01 defaults to true, so with nothing stored the Act01TEq resources are used; the
        // first true flag in this order wins.
        final boolean act01Enabled = prefsWorkout.getBoolean("act01", true);
        final boolean act02Enabled = prefsWorkout.getBoolean("act02", false);
        final boolean act03Enabled = prefsWorkout.getBoolean("act03", false);
        final boolean act04Enabled = prefsWorkout.getBoolean("act04", false);
        final boolean act05Enabled = prefsWorkout.getBoolean("act05", false);
        final boolean act06Enabled = prefsWorkout.getBoolean("act06", false);
        final boolean act07Enabled = prefsWorkout.getBoolean("act07", false);
        final boolean act08Enabled = prefsWorkout.getBoolean("act08", false);
        final boolean act09Enabled = prefsWorkout.getBoolean("act09", false);
        final boolean act10Enabled = prefsWorkout.getBoolean("act10", false);

        // Take the closing texts of the first enabled workout
        if (act01Enabled) {
            titleRes = Act01TEq.titleRes; descRes = Act01TEq.descRes;
        } else if (act02Enabled) {
            titleRes = Act02TEq.routineTitleRes; descRes = Act02TEq.routineDescRes;
        } else if (act03Enabled) {
            titleRes = Act03TEq.titleRes; descRes = Act03TEq.descRes;
        } else if (act04Enabled) {
            titleRes = Act04TEq.TITULO_MAIN; descRes = Act04TEq.DESC_MAIN;
        } else if (act05Enabled) {
            titleRes = Act05TEq.titleRes; descRes = Act05TEq.descRes;
        } else if (act06Enabled) {
            titleRes = Act06TEq.titleRes; descRes = Act06TEq.descRes;
        } else if (act07Enabled) {
            titleRes = Act07TEq.titleResId; descRes = Act07TEq.descResId;
        } else if (act08Enabled) {
            titleRes = Act08TEq.routineTitleRes; descRes = Act08TEq.routineDescRes;
        } else if (act09Enabled) {
            titleRes = Act09TEq.titleRes; descRes = Act09TEq.descRes;
        } else if (act10Enabled) {
            titleRes = Act10TEq.routineTitleRes; descRes = Act10TEq.routineDescRes;
        }
        TextView tTittle = view.findViewById(R.id.tTittle);
        tTittle.setText(titleRes);
        TextView tDesc = view.findViewById(R.id.tDesc);
        tDesc.setText(descRes);

        ImageView trofeo = view.findViewById(R.id.trofeo);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.breath);
        trofeo.startAnimation(animation);

        Button salirButton = view.findViewById(R.id.buttonSalir);
        salirButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation is requested first, then the ad is shown with this fragment's
                // activity if one is loaded.
                requireActivity().onBackPressed();
                showAdAndExit();
            }
        });

        Button stretchingButton = view.findViewById(R.id.buttonStretching);
        stretchingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cool-down activity is started before the ad is shown.
                Intent intent = new Intent(getContext(), CoolDownAct.class);
                startActivity(intent);
                showAdAndExit();
            }
        });

        Button doItAgainButton = view.findViewById(R.id.DoItAgain);
        doItAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces this screen with a new ExerciseFragment; this path shows no ad.
                ExerciseFragment ejercicioFragment = new ExerciseFragment();
                replaceFragment(ejercicioFragment);
            }
        });

        ImageButton shareButton = view.findViewById(R.id.buttonShare);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the url_App string, and the chooser title is the fixed text
                // "Share with".
                String textToShare = getContext().getResources().getString(R.string.url_App);
                sendIntent.putExtra(Intent.EXTRA_TEXT, textToShare);
                sendIntent.setType("text/plain");

                Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                getContext().startActivity(shareIntent);
            }
        });

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.logo);
        confettiShape = new Shape.DrawableShape(drawable, true);

        confettiView = view.findViewById(R.id.konfettiView);
        // Emits 50 pieces per second for 5 seconds, about 250 per tap, each living 2000 ms, from a
        // line across the full top edge in relative coordinates, at angle 270 with a spread of 90.
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
        final Party party = new PartyFactory(emitterConfig)
                .angle(270)
                .spread(90)
                .setSpeedBetween(1f, 5f)
                .timeToLive(2000L)
                .shapes(new Shape.Rectangle(0.2f), confettiShape)
                .position(0.0, 0.0, 1.0, 0.0)
                .build();

        // Tapping the view fires another burst
        confettiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same Party is reused, so each tap starts another identical emission.
                confettiView.start(party);
            }
        });

        // One burst plays automatically each time the view is created.
        startConfetti();

        // The initialization result is ignored, and the ad load below does not wait for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        loadNextInterstitial();

        return view;
    }

    // Shows the interstitial unless any purchase or subscription is stored
    private void showAdAndExit() {
        if (!hasPurchase(SubsActivity.PREF_SUB_MONTHLY)
                && !hasPurchase(SubsActivity.PREF_SUB_YEARLY)
                && !hasPurchase(SubsActivity.PREF_SUB_LIFETIME)
                && !hasSubscription(SubsActivity.PREF_SUB_ACTIVE)) {
            // Nothing is shown if no ad has loaded yet or the load failed; a shown interstitial is
            // used only once, so it is cleared and the next one is requested.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The callback only stores the result: success sets interstitialAd, failure clears it, and
        // no retry is made here.
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    /**
     * Reads the same preferences file as hasPurchase with a default of false, so a missing key
     * counts as not bought.
     */
    public boolean hasSubscription(String skuId) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(skuId, false);
    }

    public boolean hasPurchase(String skuId) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(skuId, false);
    }

    /**
     * content_main is replaced without adding the transaction to the back stack.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

    public void startConfetti() {
        // Emits 100 pieces per second for 5 seconds, about 500, spread over 360 degrees at speeds
        // from 0 to 15, from the same top-edge line; no timeToLive is set, so the library default
        // applies.
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        confettiView.start
                (new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                        .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815))
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0, 0).between(new Position.Relative(1, 0.0)))
                        .build());
    }
}
