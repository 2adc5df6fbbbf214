/*
 * Builds the end-of-routine screen. The first routine flagged in the "Workout" preferences decides
 * which title and description string resources are shown, and a trophy animation and a burst of
 * confetti start at once. While the screen is built, the ads library is initialized and an
 * interstitial begins loading. The exit and stretch buttons show it only when none of the
 * subscription or purchase flags read through getPrefs is set, then load the next one. Do it again
 * swaps in TimedExerciseFragment, and share sends the app's link string through the system
 * chooser.
 */
package app.exercise4;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent01.M5_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent02.M5_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent03.M5_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent04.M5_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent05.M5_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent06.M5_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent07.M5_7Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public class FinishFragment extends Fragment {
    /**
     * String resource ids chosen in onCreateView and passed to setText; static, so they keep the
     * last routine's ids between instances.
     */
    public static int titleResId;
    public static int descResId;
    private KonfettiView konfettiView = null;
    /**
     * Logo drawable used as one confetti shape by both the tap burst and launchConfetti.
     */
    private nl.dionsegijn.konfetti.core.models.Shape.DrawableShape confettiRenderer = null;
    /**
     * Holds a loaded interstitial or null: null until a load completes, after a failed load and
     * right after one is shown.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", 0);
    }

    /**
     * Reads the boolean stored under the given key in the preferences from getPrefs, false when it
     * was never stored; hasSubscription reads the same way.
     */
    public boolean hasPurchase(final String item) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(item, false);
    }

    public boolean hasSubscription(final String item) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(item, false);
    }

    private void showAdIfNotSubscribed() {
        // All four flags must be false for an ad; if none has loaded yet, the call does nothing
        // and starts no new load.
        if (!hasSubscription(SubsActivity.PREF_SUB_MONTHLY) && !hasSubscription(SubsActivity.PREF_SUB_YEARLY) && !hasSubscription(SubsActivity.PREF_SUB_LIFETIME) && !hasPurchase(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Cleared before loading again so the same ad object is not shown twice; the next
                // one fills the field only when its callback runs.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // Loading is asynchronous and the field is replaced from the callbacks, so
        // showAdIfNotSubscribed may run before any ad is ready.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_final, container, false);

        SharedPreferences info = getActivity().getSharedPreferences("Workout", 0);
        // Same choice as the exercise screen: act01 defaults to true, and the first true flag in
        // the chain picks the routine.
        boolean[] act01 = {info.getBoolean("act01", true)};
        boolean[] act02 = {info.getBoolean("act02", false)};
        boolean[] act03 = {info.getBoolean("act03", false)};
        boolean[] act04 = {info.getBoolean("act04", false)};
        boolean[] act05 = {info.getBoolean("act05", false)};
        boolean[] act06 = {info.getBoolean("act06", false)};
        boolean[] act07 = {info.getBoolean("act07", false)};

        if (act01[0]) {
            titleResId = M5_1Act.routineTitleRes;
            descResId = M5_1Act.descriptionRes;
        } else if (act02[0]) {
            titleResId = M5_2Act.titleRes;
            descResId =  M5_2Act.descRes ;
        } else if (act03[0]) {
            titleResId = M5_3Act.titleRes;
            descResId = M5_3Act.descriptionRes;
        } else if (act04[0]) {
            titleResId = M5_4Act.titleRes;
            descResId = M5_4Act.descRes;
        } else if (act05[0]) {
            titleResId = M5_5Act.routineTitleRes;
            descResId = M5_5Act.routineDescRes;
        } else if (act06[0]) {
            titleResId = M5_6Act.titleResId;
            descResId = M5_6Act.descResId;
        } else if (act07[0]) {
            titleResId = M5_7Act.titleRes;
            descResId = M5_7Act.descRes;
        }

        TextView textTit = view.findViewById(R.id.tTittle);
        textTit.setText(titleResId);

        TextView textDesc = view.findViewById(R.id.tDesc);
        textDesc.setText(descResId);

        ImageView trofeo = view.findViewById(R.id.trofeo);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.breath);
        trofeo.startAnimation(animation);

        // click on salir
        Button salir = view.findViewById(R.id.buttonSalir);
        salir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation runs first; then the ad, if one is loaded, is shown over the
                // activity.
                requireActivity().onBackPressed();
                showAdIfNotSubscribed();
            }
        });

        // click on stretch
        Button stretchButton = view.findViewById(R.id.buttonStretching);
        stretchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), CoolDownAct.class));
                showAdIfNotSubscribed();
            }
        });

        // click on Do it again
        Button doagain = view.findViewById(R.id.DoItAgain);
        doagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts the routine by replacing this screen in R.id.content_main; no ad is
                // shown on this path.
                replaceFragment(new TimedExerciseFragment());
            }
        });

        // click on buttonShare
        ImageButton shareButton = view.findViewById(R.id.buttonShare);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, getContext().getResources().getString(R.string.url_App));
                getContext().startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.logo);
        confettiRenderer = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(drawable, true);
        konfettiView = view.findViewById(R.id.konfettiView);
        // Tapping the confetti view fires this burst: 50 pieces a second for 5 seconds, 250 in
        // all, of small rectangles and logo shapes spread from the whole top edge, each living 2
        // seconds.
        nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(50))
                .angle(270)
                .spread(90)
                .setSpeedBetween(1f, 5f)
                .timeToLive(2000L)
                .shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f), confettiRenderer)
                .position(0d, 0d, 1d, 0d)
                .build();
        konfettiView.setOnClickListener(view1 -> konfettiView.start(party));
        // A larger burst starts on opening, with no tap needed.
        launchConfetti();

        // The completion callback is empty, and the first interstitial load starts right away
        // without waiting for it.
        MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        loadNextInterstitial();

        return view;
    }

    /**
     * Swaps the given fragment into R.id.content_main through the parent fragment manager.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

    /**
     * Emits 100 pieces a second for 5 seconds, 500 in all, as squares, circles and the logo shape
     * in the four listed colors, with a full 360-degree spread from points along the top edge of
     * the view.
     */
    public void launchConfetti() {
        konfettiView.start(new nl.dionsegijn.konfetti.core.PartyFactory(new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(100))
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new nl.dionsegijn.konfetti.core.models.Shape[]{nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, confettiRenderer}))
                .colors(Arrays.asList(new Integer[]{16572810, 16740973, 16003181, 11832815}))
                .setSpeedBetween(0f, 15f)
                .position(new nl.dionsegijn.konfetti.core.Position.Relative(0d, 0d).between(new nl.dionsegijn.konfetti.core.Position.Relative(1d, 0d)))
                .build());
    }
}
