/*
 * End-of-workout screen: it shows PainEnt03's title and description, pulses a trophy image, fires
 * one confetti burst on creation and another on each tap of the confetti view, and offers exit,
 * repeat and share buttons. An interstitial ad is requested asynchronously each time the view is
 * created. The mInterstitialAd field is the only state shared between that load callback and the
 * exit button, which shows the ad only if it has arrived and no subscription flag in the
 * "MyPrf2023_1" preferences is set.
 */
package app.result;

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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.Ent03.PainEnt03;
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

public class FinalResultFragment extends Fragment {

    private KonfettiView konfettiView = null;
    private Shape.DrawableShape drawableShape = null;


    /**
     * Null until the load callback delivers an ad, and set back to null if loading fails, so
     * pressing exit before loading finishes shows no ad.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Any one of the four subscription keys being true suppresses the ad. A missing key reads as
     * false, so a user with no stored flags counts as not subscribed.
     */
    private void showInterstitialAd() {
        // Verificar si el usuario es premium
        if (!isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) &&
                !isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) &&
                !isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) &&
                !isKeyEnabled(SubsActivity.PREF_SUB_ACTIVE)
        ) {
            // Si el usuario no es premium, mostrar el anuncio
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity()); // Mostrar el anuncio
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_clase_final_est, container, false);

        ((TextView) root.findViewById(R.id.tTittle)).setText(PainEnt03.titleRes);
        ((TextView) root.findViewById(R.id.tDesc)).setText(PainEnt03.descRes);
        ImageView gif = root.findViewById(R.id.trofeo);

            Animation animation = AnimationUtils.loadAnimation(
                    getContext(),
                    R.anim.breath
            );
        gif.startAnimation(animation);

        Button button = root.findViewById(R.id.buttonSalir);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation is requested before the ad check, so the exit happens even when
                // no ad is shown.
                requireActivity().onBackPressed();
                showInterstitialAd();
            }
        });


        Button again = root.findViewById(R.id.DoItAgain);
        again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the whole content_main container with a new RestartFragment through the
                // parent fragment manager; commit() applies the change asynchronously.
                showFragment(new RestartFragment());
            }
        });


        ImageButton button2 = root.findViewById(R.id.buttonShare);

        button2.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view1){
                // Sends the app's url_App string as plain text through a system chooser, so the
                // user picks the receiving app.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, getContext().getResources().getString(R.string.url_App));
                getContext().startActivity(Intent.createChooser(sendIntent, "Share with"));

            }
        });


        // drawableShape must exist before startConfetti runs below, since both parties use it as a
        // particle shape next to the built-in ones.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.logo);

        drawableShape = new Shape.DrawableShape(drawable,true);


        konfettiView = root.findViewById(R.id.konfettiView);


        // Tap burst: 50 particles a second for 5 seconds, about 250 in all, at angle 270 with a
        // 90-degree spread. They start anywhere along the top edge (x from 0 to 1, y 0), and each
        // lives 2000 ms; the same party object is reused on every tap.
        final EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
        final Party party = new PartyFactory(emitterConfig)
                .angle(270)
                .spread(90)
                .setSpeedBetween(1.0f, 5.0f)
                .timeToLive(2000L)
                .shapes(new Shape.Rectangle(0.2F), drawableShape)
                .position(0.0, 0.0, 1.0, 0.0)
                .build();

        konfettiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                konfettiView.start(party);
            }
        });

        startConfetti();


        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // Each onCreateView issues a fresh request for the interstitial_ad_unit_id unit, and its
        // callback overwrites the field.
        InterstitialAd.load(
                getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                }
        );

        return root;
    }

    /**
     * getActivity() is dereferenced directly, so these helpers work only while the fragment is
     * attached.
     */
    private SharedPreferences prefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * isKeyEnabled and isFlagEnabled read the same file the same way, each defaulting to false.
     */
    public boolean isKeyEnabled(String prefKey) {
        return prefs().getBoolean(prefKey, false);
    }

    public boolean isFlagEnabled(String monetPrf) {
        return prefs().getBoolean(monetPrf, false);
    }

    public void showFragment(final Fragment fragment) {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, fragment);
        ft.commit();
    }

    /**
     * Opening burst: 100 particles a second for 5 seconds, about 500, over the full 360 degrees at
     * speeds from 0 to 15. They are emitted between the top-left and top-right relative positions
     * and coloured from the four listed hex values.
     */
    public void startConfetti() {
        final EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        final Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.<Shape>asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                .colors(Arrays.asList(0xfce18a,
                        0xff726d,
                        0xf4306d,
                        0xb48def
                        ))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();
        konfettiView.start(party);
    }
}
