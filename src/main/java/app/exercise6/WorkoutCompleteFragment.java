/*
 * Shows the end-of-workout screen. It picks a title and description from the workout flags in the
 * "Workout" preferences, animates a trophy, fires a confetti burst and offers exit, cool-down,
 * repeat and share actions. Exit and cool-down also show a full-screen ad unless a subscription or
 * ad-free flag is set in a separate preferences file. One ad is requested when the view is created
 * and another each time one is shown. The field holding it is cleared on display or on a load
 * failure, so only an ad not yet shown is ever used.
 */
package app.exercise6;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01.Act01Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent02.Act02Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent03.Act03Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent04.Act04Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent05.Act05Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent06.Act06Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent07.Act07Full;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public class WorkoutCompleteFragment extends Fragment {
    /**
     * These fields are static, so the last created instance sets values that every instance
     * shares. When no workout flag is true, the earlier values stay in place.
     */
    public static int titleRes;
    public static int descRes;

    /**
     * Holds at most one loaded, unshown ad. It is null until a load succeeds, after a failed load,
     * and right after an ad is shown.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    private KonfettiView konfettiView = null;
    private nl.dionsegijn.konfetti.core.models.Shape.DrawableShape confettiShape = null;

    /**
     * Subscription state lives in its own preferences file, separate from the "Workout" file that
     * holds the workout flags.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    private void showInterstitialAd() {
        // Any one of the four flags skips the ad. Each is read with a default of false, so a key
        // that was never written counts as no subscription.
        if (hasSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY)
                || hasSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY)
                || hasSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME)
                || hasAdFreeFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            return;
        }

        // If no ad has loaded yet, the tap goes through with no ad. After an ad is shown it is
        // dropped and a new one is requested, so a later tap can show an ad too.
        if (interstitialAd != null) {
            interstitialAd.show(getActivity());
            interstitialAd = null;
            loadNextInterstitial();
        }
    }

    /**
     * Loading is asynchronous and the field is filled only when the callback runs, so
     * showInterstitialAd called before then finds null and shows nothing.
     */
    private void loadNextInterstitial() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd1) {
                        interstitialAd = interstitialAd1;
                    }

                    @Override
                    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_clase_final, container, false);

        //Obtenemos id ejercicio completado
        SharedPreferences preferences = getActivity().
                getSharedPreferences("Workout", Context.MODE_PRIVATE);
        //Obtenemos los valores de los elementos completados
        boolean[] v1 = {preferences.getBoolean("act01", true)};
        boolean[] v2 = {preferences.getBoolean("act02", false)};
        boolean[] v3 = {preferences.getBoolean("act03", false)};
        boolean[] v4 = {preferences.getBoolean("act04", false)};
        boolean[] v5 = {preferences.getBoolean("act05", false)};
        boolean[] v6 = {preferences.getBoolean("act06", false)};
        boolean[] v7 = {preferences.getBoolean("act07", false)};
        // act01 defaults to true, so with nothing stored the first workout is chosen. Otherwise
        // the first true flag from act01 to act07 wins; for example, act02 written by the level
        // dialog's timed path selects Act02Full's resources.
        if (v1[0]) {
            titleRes = Act01Full.titleRes;
            descRes = Act01Full.descRes;
        } else if (v2[0]) {
            titleRes = Act02Full.workoutTitleRes;
            descRes = Act02Full.workoutDescRes;
        } else if (v3[0]) {
            titleRes = Act03Full.titleRes;
            descRes = Act03Full.descRes;
        } else if (v4[0]) {
            titleRes = Act04Full.titleResId;
            descRes = Act04Full.descResId;
        } else if (v5[0]) {
            titleRes = Act05Full.titleRes;
            descRes = Act05Full.descRes;
        } else if (v6[0]) {
            titleRes = Act06Full.titleRes;
            descRes = Act06Full.descRes;
        } else if (v7[0]) {
            titleRes = Act07Full.titleRes;
            descRes = Act07Full.descRes;
        }
        TextView tTittle = v.findViewById(R.id.tTittle);
        TextView tDesc = v.findViewById(R.id.tDesc);

        // Both ids come straight from the chosen workout class's static fields and are passed to
        // setText as string resource ids.
        tTittle.setText(titleRes);
        tDesc.setText(descRes);

        ImageView img = v.findViewById(R.id.trofeo);

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.breath);
        img.startAnimation(animation);

        ((Button)v.findViewById(R.id.buttonSalir)).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                requireActivity().onBackPressed();
                showInterstitialAd();
            }
        });
        ((Button)v.findViewById(R.id.buttonStretching)).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cool-down activity is started before the ad is shown, and both happen on the
                // same tap.
                startActivity(new Intent(getContext(), CoolDownAct.class));
                showInterstitialAd();
            }
        });
        ((Button)v.findViewById(R.id.DoItAgain)).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeating swaps this screen for a new ExerciseFragment and, unlike exit and
                // cool-down, shows no ad.
                replaceFragment(new ExerciseFragment());
            }
        });
        ((ImageButton)v.findViewById(R.id.buttonShare)).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the url_App string as plain text through the system chooser.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent
                        .putExtra(
                                android.content.Intent.EXTRA_TEXT, getContext()
                                        .getResources()
                                        .getString(
                                                R.string.url_App));
                getContext().startActivity(Intent.createChooser(sharingIntent,
                        "Share with"));
            }
        });

        // The app logo becomes an extra confetti shape that both the tap burst and the opening
        // burst use.
        Drawable dr = ContextCompat.getDrawable(getContext(), R.drawable.logo);

        confettiShape = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(dr, true);
        konfettiView = v.findViewById(R.id.konfettiView);
        // The tap burst runs 5 seconds at 50 pieces a second, 250 in all, and each piece lives
        // 2000 ms. Its position (0, 0) to (1, 0) in relative coordinates spreads the launch points
        // across the full width of the top edge.
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitter = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(50);

        final nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitter)
                .angle(270)
                .spread(90)
                .setSpeedBetween(1f, 5f)
                .timeToLive(2000L)
                .shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f), confettiShape)
                .position(0.0, 0.0, 1.0, 0.0)
                .build();

        // Each tap on the confetti view replays the same prebuilt party, while the automatic burst
        // below runs once per view creation.
        konfettiView.setOnClickListener(new KonfettiView.OnClickListener() {
            @Override
            public void onClick(View view) {
                konfettiView.start(party);
            }
        });
        startConfetti();

        // The completion callback does nothing, and the first ad load is requested right after
        // this call without waiting for initialization to finish.
        MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}});

        loadNextInterstitial();

        return v;
    }

    /**
     * Both readers behave the same way: they read the subscription file, and a missing key counts
     * as false.
     */
    public boolean hasAdFreeFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public boolean hasSubscriptionFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Uses the parent fragment manager, so the new fragment takes this one's place in the
     * content_main container. commit schedules the swap instead of running it at once.
     */
    public void replaceFragment(Fragment frag) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, frag);
        transaction.commit();
    }

    /**
     * The opening burst runs 5 seconds at 100 pieces a second, 500 in all, made of squares,
     * circles and the logo, with a 360 spread, speeds from 0 to 15, and launch points along the
     * whole top edge. It relies on konfettiView and confettiShape, which onCreateView assigns
     * before calling it. Each colour packs red, green and blue into one int with shifts, leaving
     * the top byte 0; for example, the first is 252·65536 + 225·256 + 138 = 16572810.
     */
    public void startConfetti() {
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitter = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        konfettiView.start(new nl.dionsegijn.konfetti.core.PartyFactory(emitter)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(
                        252 << 16 | 225 << 8 | 138,
                        255 << 16 | 114 << 8 | 109,
                        244 << 16 | 48 << 8 | 109,
                        180 << 16 | 141 << 8 | 239))
                .setSpeedBetween(0.0f, 15.0f)
                .position(new nl.dionsegijn.konfetti.core.Position.Relative(0.0, 0.0).between(new nl.dionsegijn.konfetti.core.Position.Relative(1.0, 0.0)))
                .build());
    }
}
