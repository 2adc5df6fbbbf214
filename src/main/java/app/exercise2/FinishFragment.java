/*
 * Shows the end-of-workout screen for the day chosen by the first true flag in "Plan03", using
 * that day's title and description string resources. Opening it starts a confetti burst and a
 * trophy animation, initializes mobile ads and preloads an interstitial. The exit and stretching
 * buttons call showInterstitialIfNeeded, which shows the loaded ad only when none of four
 * entitlement flags in "MyPrf2023_1" is true, then loads the next one. Repeat goes back to the
 * exercise screen, and share offers the app link through the system chooser.
 */
package app.exercise2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.Position;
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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01.Dia01ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia02.Dia02ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia03.Dia03ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia04.Dia04ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia05.Dia05ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia06.Dia06ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia07.Dia07ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia08.Dia08ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia09.Dia09ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia10.Dia10ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia11.Dia11ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia12.Dia12ActTime;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import nl.dionsegijn.konfetti.xml.KonfettiView;

public class FinishFragment extends Fragment {
    /**
     * Resource ids set per day below and passed to setText as string resources; being static, they
     * keep the last value across instances when no branch assigns them.
     */
    public static int titleRes;
    public static int descRes;
    /**
     * Holds one loaded ad; it is null while loading, after a failed load, and right after being
     * shown.
     */
    private InterstitialAd interstitialAd;
    /**
     * Flags are read fresh on each check, so an entitlement stored elsewhere applies from the next
     * button press; it needs the fragment attached to an activity.
     */
    private SharedPreferences prefs(){
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Shows nothing when any subscription or lifetime flag is true or no ad has loaded yet; after
     * showing, the field is cleared so the same ad is not shown twice, and a replacement load
     * starts.
     */
    private void showInterstitialIfNeeded(){
        if(!(isFlagSet(SubsActivity.PREF_SUB_MONTHLY) ||
                isFlagSet(SubsActivity.PREF_SUB_YEARLY) ||
                isFlagSet(SubsActivity.PREF_SUB_LIFETIME) ||
                isSubscribed(SubsActivity.PREF_SUB_ACTIVE)))
                if (interstitialAd!=null){
                    interstitialAd.show(getActivity());
                    interstitialAd = null;
                    loadNextInterstitial();
                }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous: the callback fills or clears the field later, so a press right
        // after opening may find no ad.
        InterstitialAd.load(
                getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                }
        );
    }
    private KonfettiView konfettiView = null;
    /**
     * The logo drawable, used as a confetti shape in both the opening burst and the tap burst.
     */
    private Shape.DrawableShape confettiDrawable = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_final, container,false);
        SharedPreferences prefs = getActivity().getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        // Same priority as the exercise screen: dia01 defaults to true and the lowest-numbered
        // true day wins; resource field names differ per day class.
        boolean isDia01Purchased = prefs.getBoolean("dia01", true);
        boolean isDia02Purchased = prefs.getBoolean("dia02", false);
        boolean isDia03Purchased = prefs.getBoolean("dia03", false);
        boolean isDia04Purchased = prefs.getBoolean("dia04", false);
        boolean isDia05Purchased = prefs.getBoolean("dia05", false);
        boolean isDia06Purchased = prefs.getBoolean("dia06", false);
        boolean isDia07Purchased = prefs.getBoolean("dia07", false);
        boolean isDia08Purchased = prefs.getBoolean("dia08", false);
        boolean isDia09Purchased = prefs.getBoolean("dia09", false);
        boolean isDia10Purchased = prefs.getBoolean("dia10", false);
        boolean isDia11Purchased = prefs.getBoolean("dia11", false);
        boolean isDia12Purchased = prefs.getBoolean("dia12", false);



        if (isDia01Purchased) {

            titleRes = Dia01ActTime.routineTitleRes;
            descRes = Dia01ActTime.descRes;
        } else if (isDia02Purchased) {

            titleRes = Dia02ActTime.routineTitleRes;
            descRes = Dia02ActTime.descRes;

        } else if (isDia03Purchased) {

            titleRes = Dia03ActTime.routineNameRes;
            descRes = Dia03ActTime.descRes;

        } else if (isDia04Purchased) {

            titleRes = Dia04ActTime.routineNameRes;
            descRes = Dia04ActTime.descRes;

        } else if (isDia05Purchased) {

            titleRes = Dia05ActTime.titleRes;
            descRes = Dia05ActTime.descRes;


        } else if (isDia06Purchased) {

            titleRes = Dia06ActTime.routineTitleRes;
            descRes = Dia06ActTime.descRes;

        } else if (isDia07Purchased) {

            titleRes = Dia07ActTime.titulo;
            descRes = Dia07ActTime.desc;


        } else if (isDia08Purchased) {

            titleRes = Dia08ActTime.routineNameRes;
            descRes = Dia08ActTime.descriptionRes;

        } else if (isDia09Purchased) {

            titleRes = Dia09ActTime.routineNameRes;
            descRes = Dia09ActTime.descRes;

        } else if (isDia10Purchased) {

            titleRes = Dia10ActTime.routineTitleRes;
            descRes = Dia10ActTime.descriptionRes;

        } else if (isDia11Purchased) {

            titleRes = Dia11ActTime.titleRes;
            descRes = Dia11ActTime.descriptionRes;

        } else if (isDia12Purchased) {

            titleRes = Dia12ActTime.routineNameRes;
            descRes = Dia12ActTime.descRes;

        }

        TextView titleTextView = rootView.findViewById(R.id.tTittle);
        // setText with an int looks up a string resource, so titleRes and descRes must hold valid
        // ids.
        titleTextView.setText(titleRes);

        TextView descTextView = rootView.findViewById(R.id.tDesc);
        descTextView.setText(descRes);

        ImageView trophyImageView = rootView.findViewById(R.id.trofeo);
        Animation rotation = AnimationUtils.loadAnimation(getContext(), R.anim.breath);
        trophyImageView.startAnimation(rotation);

        Button salir= rootView.findViewById(R.id.buttonSalir);



        salir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Back navigation is requested first, and the ad check runs afterwards in the same
                // click.
                requireActivity().onBackPressed();


                showInterstitialIfNeeded();


            }
        });

        Button stretching = rootView.findViewById(R.id.buttonStretching);
        stretching.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the cool-down stretching activity, then offers the ad under the same
                // entitlement rule as exit.
                Intent intent = new Intent(getContext(), CoolDownAct.class);
                startActivity(intent);

                showInterstitialIfNeeded();

            }
        });
        Button again = rootView.findViewById(R.id.DoItAgain);
        again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces this screen with a new ExerciseFragment in content_main; unlike exit
                // and stretching, no ad is offered.
                showFragment(new ExerciseFragment());

            }
        });
        ImageButton share = rootView.findViewById(R.id.buttonShare);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");

                String text = getContext().getResources().getString(R.string.url_App);
                intent.putExtra(Intent.EXTRA_TEXT, text);
                getContext().startActivity(Intent.createChooser(intent, "Share with"));
            }
        });
        Drawable tempDrawable = ContextCompat.getDrawable(getContext(), R.drawable.logo);
        // The true flag lets the logo shape be tinted with the confetti colours.
        confettiDrawable = new Shape.DrawableShape(tempDrawable, true);
        konfettiView = rootView.findViewById(R.id.konfettiView);
        // Tap burst: 50 pieces per second for 5 seconds, 250 in all, aimed at 270 degrees with a
        // 90 degree spread from points along the top edge, each living 2 seconds.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
        Party party = new PartyFactory(emitterConfig)
                .angle(270)
                .spread(90)
                .setSpeedBetween(1f, 5f)
                .timeToLive(2000L)
                .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                .position(0d, 0.0, 1.0, 0.0)
                .build();

        konfettiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                konfettiView.start(party);
            }
        });


        // The opening burst runs once when the view is created; tapping the confetti view starts
        // the second configuration.
        startConfetti();
        // The ads SDK is initialized with an empty callback, and the interstitial load below does
        // not wait for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        loadNextInterstitial();
        return rootView;
    }

    /**
     * Both checks read a boolean from "MyPrf2023_1" with default false, so a missing key counts as
     * not entitled.
     */
    public boolean isSubscribed(String entitlementId) {
        return prefs().getBoolean(entitlementId, false);
    }
    public boolean isFlagSet(String inAppFlag) {
        return prefs().getBoolean(inAppFlag, false);
    }

    /**
     * Same replacement as the exercise screen uses: content_main, with no back stack entry.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
    public void startConfetti() {
        // 100 pieces per second for 5 seconds, 500 in all, spread in every direction from points
        // across the top edge, at speeds 0 to 15, in four colours.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        konfettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable}))
                .colors(Arrays.asList(new Integer[]{0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF}))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build());
    }
}
