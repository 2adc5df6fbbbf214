/*
 * Shows the end-of-workout celebration screen: it fills a title and description from static fields
 * of PainEnt05, animates a trophy, fires a confetti burst, and offers exit, repeat and share
 * buttons. onCreateView wires everything and starts loading an interstitial ad into a field, which
 * the exit button reads later. The ad is shown only when all of the purchase flags in a private
 * preferences file are false. The repeat button swaps the content_main container to
 * WorkoutFragment through replaceFragment. The confetti shape built in onCreateView is shared with
 * showConfetti, so it must be set before that call.
 */
package congrats;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.Ent05.PainEnt05;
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

public class CongratsFragment extends Fragment {

    /**
     * Assigned in onCreateView; both showConfetti and the view's own click listener start parties
     * on it.
     */
    private KonfettiView konfettiView = null;
    /**
     * Null until the load callback delivers an ad, and set back to null if loading fails.
     */
    private InterstitialAd interstitialAd;
    /**
     * Built from the logo drawable in onCreateView and used as one particle shape in both confetti
     * parties.
     */
    private Shape.DrawableShape confettiShape = null;

    /**
     * Relies on getActivity, so the lookups below only work while the fragment is attached to an
     * activity.
     */
    private SharedPreferences getPrefs(){
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * A missing key reads as false.
     */
    public boolean isFlagEnabled(String flagName) {
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(flagName, false);
    }
    /**
     * Same lookup as isFlagEnabled, so a user with no stored purchase keys counts as having no
     * subscription.
     */
    public boolean isSubscriptionEnabled(String flagNameSubs) {
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(flagNameSubs, false);
    }

    // Solo muestra el anuncio si ninguna suscripción ni compra está activa
    private void showInterstitialAd() {


        // All four keys must be false or absent for the ad to show; any single true value
        // suppresses it.
        if (!isSubscriptionEnabled(SubsActivity.PREF_SUB_MONTHLY) && !isSubscriptionEnabled(SubsActivity.PREF_SUB_YEARLY)
                && !isSubscriptionEnabled(SubsActivity.PREF_SUB_LIFETIME) && !isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {



            // A tap before the load callback fires, or after a failed load, finds null here and
            // shows no ad.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_clase_final_est, container, false);


        TextView tittle = rootView.findViewById(R.id.tTittle);
        tittle.setText(PainEnt05.titleRes);

        TextView desc = rootView.findViewById(R.id.tDesc);
        desc.setText(PainEnt05.descRes);


        ImageView trofeo = rootView.findViewById(R.id.trofeo);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.breath);
        trofeo.startAnimation(animation);


        Button salir = rootView.findViewById(R.id.buttonSalir);
        salir.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Leaves the screen first; any ad is then shown over the activity.
                requireActivity().onBackPressed();

                showInterstitialAd();
            }
        });

        Button DoItAgain = rootView.findViewById(R.id.DoItAgain);
        DoItAgain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A new WorkoutFragment instance is created on every tap rather than reusing one.
                Fragment fragment2 = new WorkoutFragment();
                replaceFragment(fragment2);


            }
        });


        ImageButton buttonShare = rootView.findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);

                // The shared payload is only the app link string resource, sent as plain text to
                // whichever app the user picks.
                String link_App = getContext().getResources().getString(R.string.url_App);

                sendIntent.putExtra(Intent.EXTRA_TEXT, link_App);
                sendIntent.setType("text/plain");
                Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                getContext().startActivity(shareIntent);
            }
        });


        //Confeti
        Drawable dy = ContextCompat.getDrawable(getContext(), R.drawable.logo);
        confettiShape = new Shape.DrawableShape(dy, true);
        konfettiView = rootView.findViewById(R.id.konfettiView);
        // 5 seconds at 50 particles per second emits about 250 particles, each living 2000 ms.
        final EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
        Party party;
        // position(0, 0, 1, 0) spreads the emitter across relative x from 0 to 1 at y 0, the whole
        // top edge; shapes mix thin rectangles (0.2 height ratio) with the logo drawable.
        party = new PartyFactory(emitterConfig)
                .angle(270)
                .spread(90)
                .setSpeedBetween(1f, 5f)
                .timeToLive(2000L)
                .shapes(new Shape.Rectangle(.2f), confettiShape)
                .position(0, 0, 1, 0)
                .build();

        // Tapping the confetti view replays this party, so the effect can be repeated after the
        // automatic burst.
        konfettiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                konfettiView.start(party);
            }
        });
        // Needs konfettiView and confettiShape, both assigned just above.
        showConfetti();




        // The initialization result is ignored, and the ad load below starts without waiting for
        // it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous: onCreateView returns before either callback runs.
        InterstitialAd.load(getContext(),getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAd = ad;
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        interstitialAd = null;
                    }
                });


        return rootView;
    }

    // Fragment Manager para reemplazar el contenido de content_main por un fragmento
    public void replaceFragment(Fragment someFragment){
        // No back-stack entry is added, and commit only schedules the replacement rather than
        // running it immediately.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }


    //Función revoleo de celebración
    public void showConfetti(){


        // Denser than the tap party: 5 seconds at 100 per second gives about 500 particles, thrown
        // with a 360-degree spread from anywhere along the top edge at speeds from 0 to 15.
        final EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        konfettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                        .build());

    }



}
