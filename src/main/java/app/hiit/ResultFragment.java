/*
 * Shows the end-of-workout screen: it reads the same "Workout" flags to choose the finished
 * routine's title and description string resources and displays them with a breathing trophy
 * animation. Confetti bursts on creation and again on each tap of the confetti view. Buttons
 * leave, open the cool-down stretches, repeat the exercise screen or share the app link. The exit
 * and stretching buttons also show an interstitial ad, but only when one has loaded and no
 * subscription or purchase flag is set in the "MyPrf2023_1" preferences.
 */
package app.hiit;

import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.models.Shape;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent01.Act01HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent02.Act02HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent03.Act03HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent04.Act04HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent05.Act05HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent06.Act06HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent07.Act07HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent08.Act08HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent09.Act09HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent10.Act10HMix;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public class ResultFragment extends Fragment {

    private KonfettiView confettiView = null;
    private Shape.DrawableShape confettiDrawable = null;
    /**
     * Hold string resource ids rather than text; both are static, so they are shared by all
     * instances and keep their previous values if no routine flag is set.
     */
    public static int title;
    public static int description;
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    /**
     * Every subscription and purchase check reads this one preferences file.
     */
    private SharedPreferences getPreferences() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * A missing key counts as not subscribed.
     */
    public boolean isSubscriptionActive(String subscriptionId) {
        SharedPreferences preferences = getPreferences();
        return preferences.getBoolean(subscriptionId, false);
    }
    /**
     * Does the same boolean lookup as isSubscriptionActive; the two differ only in the key the
     * caller passes.
     */
    public boolean isProductPurchased(String productId) {
        SharedPreferences preferences = getPreferences();
        return preferences.getBoolean(productId, false);
    }
    private void showInterstitialOrFinish() {
        // An ad is shown only when all four flags are false; any single true flag suppresses it.
        if (!isSubscriptionActive(SubsActivity.PREF_SUB_MONTHLY)&&
                !isSubscriptionActive(SubsActivity.PREF_SUB_YEARLY)&&
                !isSubscriptionActive(SubsActivity.PREF_SUB_LIFETIME)&&
                !isProductPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            // If no ad has finished loading yet, nothing is shown and no new load is started.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // The shown ad is dropped so it cannot be shown twice, and a replacement load
                // begins at once.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Loading is asynchronous; interstitialAd stays null until onAdLoaded runs, and a failed load
     * leaves it null.
     */
    private void loadNextInterstitial() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
                        // Handle the error if the ad fails to load
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        // Stored for the next exit or stretching tap.
                        interstitialAd = ad;
                    }
                });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_clase_final, container, false);

        SharedPreferences prefs2 = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Same flag rules as the exercise screen: act01 defaults to true, and the first true flag
        // in order decides.
        boolean[] act01 = {prefs2.getBoolean("act01", true)};
        boolean[] act02 = {prefs2.getBoolean("act02", false)};
        boolean[] act03 = {prefs2.getBoolean("act03", false)};
        boolean[] act04 = {prefs2.getBoolean("act04", false)};
        boolean[] act05 = {prefs2.getBoolean("act05", false)};
        boolean[] act06 = {prefs2.getBoolean("act06", false)};
        boolean[] act07 = {prefs2.getBoolean("act07", false)};
        boolean[] act08 = {prefs2.getBoolean("act08", false)};
        boolean[] act09 = {prefs2.getBoolean("act09", false)};
        boolean[] act10 = {prefs2.getBoolean("act10", false)};

        // The routine classes use different field names, but each branch supplies a title and a
        // description resource id.
        if (act01[0]) {
            title = Act01HMix.routineTitleRes;
            description = Act01HMix.routineDescRes;
        }

        else if (act02[0]) {
            title = Act02HMix.routineTitleResId;
            description = Act02HMix.routineDescResId;
        }

        else if (act03[0]) {
            title = Act03HMix.titleRes;
            description = Act03HMix.descRes;
        }

        else if (act04[0]) {
            title = Act04HMix.routineTitle;
            description = Act04HMix.routineDesc;
        }

        else if (act05[0]) {
            title = Act05HMix.routineTitleRes;
            description = Act05HMix.routineDescRes;
        }

        else if (act06[0]) {
            title = Act06HMix.titleResId;
            description = Act06HMix.descResId;
        }

        else if (act07[0]) {
            title = Act07HMix.titleRes;
            description = Act07HMix.descRes;
        }
        else if (act08[0]) {
            title = Act08HMix.titleRes;
            description = Act08HMix.descRes;
        }
        else if (act09[0]) {
            title = Act09HMix.titleResId;
            description = Act09HMix.descResId;
        }
        else if (act10[0]) {
            title = Act10HMix.routineTitleRes;
            description = Act10HMix.routineDescRes;
        }

        TextView mensajeCongrats = rootView.findViewById(R.id.tTittle);
        // The int overload of setText looks up the string resource with that id.
        mensajeCongrats.setText(title);

        TextView tdesc = rootView.findViewById(R.id.tDesc);
        tdesc.setText(description);

        ImageView trofeo = rootView.findViewById(R.id.trofeo);
        // Starts the breath animation from resources on the trophy image once, when the view is
        // created.
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.breath);
        trofeo.startAnimation(anim);


        Button salir = rootView.findViewById(R.id.buttonSalir);
        salir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acción al hacer clic en "Salir"
                requireActivity().onBackPressed();
                // Back navigation is requested first; the ad, if allowed and loaded, is shown
                // afterwards over the activity.
                showInterstitialOrFinish();
            }
        });

        Button Stretching = rootView.findViewById(R.id.buttonStretching);
        Stretching.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the cool-down activity; the ad check follows in the same click.
                startActivity(new Intent(getContext(), CoolDownAct.class));
                showInterstitialOrFinish();
            }
        });

        Button again = rootView.findViewById(R.id.DoItAgain);
        again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Replaces this screen in content_main with a new ExerciseFragment, which reads
                // the current "Workout" flags again.
                replaceFragment(new ExerciseFragment());

            }
        });


        ImageButton myButton = rootView.findViewById(R.id.buttonShare);
        myButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plain-text share of the app link string through the system chooser.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String shareBody = String.valueOf(getContext().getResources().getString(R.string.url_App));
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                getContext().startActivity(Intent.createChooser(intent, "Share with"));

            }
        });



        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.logo);
        // The app logo becomes a confetti shape, used alongside the built-in shapes in both
        // bursts.
        confettiDrawable = new Shape.DrawableShape(drawable, true);

        confettiView = rootView.findViewById(R.id.konfettiView);

        // Create the Party instance using EmitterConfig
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
        // Tap burst: 5 seconds at 50 per second, about 250 pieces, spawned along the top edge from
        // relative x 0 to 1 at y 0. The 270 angle points upward in Konfetti's convention, where 90
        // points down, with a 90-degree spread, speeds 1 to 5 and a 2,000 ms lifetime.
        Party party = new PartyFactory(emitterConfig)
                .angle(270)
                .spread(90)
                .setSpeedBetween(1f, 5f)
                .timeToLive(2000L)
                .shapes(new Shape.Rectangle(0.2f), confettiDrawable) // Use confettiDrawable here
                .position(0.0, 0.0, 1.0, 0.0)
                .build();

        confettiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same Party object is reused, so each tap starts an identical burst.
                confettiView.start(party);
            }
        });

        // Call the startConfetti method
        startConfetti();

        // The completion listener is empty, so nothing on this screen waits for initialisation to
        // finish.
        MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // Load the interstitial ad and define the listener
        loadNextInterstitial();

        return rootView;
    }


    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Opening burst: 5 seconds at 100 per second, about 500 pieces from across the top edge. A
     * 360-degree spread sends them in all directions, so the 90 angle has little effect. Speeds
     * range from 0 to 15, using squares, circles and the logo in four fixed colours.
     */
    public void startConfetti() {
        // Create the EmitterConfig instance
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        // Create and start the party
        confettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable}))
                .colors(Arrays.asList(new Integer[]{0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF}))
                .setSpeedBetween(0.0f, 15.0f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build());
    }

}
