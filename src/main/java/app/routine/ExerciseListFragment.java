/*
 * Shows a single-column list of exercises and opens a detail screen when one is tapped, showing an
 * interstitial ad to users with no subscription or premium flag set. onCreateView starts the ads
 * SDK, requests the first ad, connects the RecyclerView to the list and then fills the list
 * through loadExercises. onItemClick writes the tapped WordGym's fields into the spWords
 * preferences, starts WordActivity and then calls maybeShowInterstitial, which shows a loaded ad
 * once and requests a replacement. The interstitialAd field is shared between the load callbacks
 * and the show path, and null there means no ad is ready.
 */
package app.routine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity.WordActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.word.list.WordListAdapter;
import menu.ExerciseImages;
import menu.StringConstants;
import app.model2.WordGym;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the adapter's click listener, so taps arrive in onItemClick with a position
 * into exercises.
 */
public class ExerciseListFragment extends Fragment implements WordListAdapter.OnItemClickListener {
    /**
     * Opened in onCreateView; onItemClick writes to it, so it needs onCreateView to have run
     * first.
     */
    private SharedPreferences wordPrefs;

    /**
     * Null until a load succeeds, and null again right after each show; maybeShowInterstitial
     * treats null as no ad ready.
     */
    private InterstitialAd interstitialAd;
    /**
     * Created empty in onCreateView and filled by loadExercises; its order is the order of the
     * positions onItemClick receives.
     */
    private List<WordGym> exercises;

    /**
     * Reaches the MyPrf2023_1 file through getActivity(), so the fragment must be attached; when
     * detached, getActivity() returns null and this call throws.
     */
    private SharedPreferences getSessionPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the flag was never written; it reads the same file as
     * isSubscriptionFlagSet, so both give the same answer for the same key.
     */
    public boolean isPremiumFlagSet(String flag) {
        SharedPreferences prefs = getSessionPrefs();
        return prefs.getBoolean(flag, false);
    }

    public boolean isSubscriptionFlagSet(String flag) {
        SharedPreferences prefs = getSessionPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Any one of the monthly, yearly or lifetime flags, or the active flag, is enough to suppress
     * the ad.
     */
    private void maybeShowInterstitial() {
        // Show an ad only if the user has neither subscription nor premium access
        boolean hasSubscription = isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY)
                || isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY)
                || isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME);
        boolean hasPremium = isPremiumFlagSet(SubsActivity.PREF_SUB_ACTIVE);

        // Example: all four flags false and an ad loaded means the ad is shown; if the load has
        // not finished yet, the tap passes with no ad and nothing is queued for later.
        if (!hasSubscription && !hasPremium && interstitialAd != null) {
            interstitialAd.show(getActivity());
            // Cleared before the reload so the same ad object is never shown twice; until
            // onAdLoaded runs again, later taps show nothing.
            interstitialAd = null;
            loadNextInterstitial();
        }
    }

    /**
     * Asynchronous: the call returns at once and the field is set later by one of the two
     * callbacks.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext()
                ,  getResources().getString(R.string.interstitial_ad_unit_id)
                , adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        // A failed load leaves no ad, and because only a show triggers the next
                        // request, the next attempt comes from onCreateView.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {

                        interstitialAd = ad;
                    }
                });
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);


        // The completion callback does nothing, and the first ad request below is made without
        // waiting for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        loadNextInterstitial();

        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Handed to the adapter while empty; loadExercises adds the entries afterwards.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = fView.findViewById(R.id.reciclador);

        WordListAdapter adapter = new WordListAdapter(getContext(), exercises);

        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs while exercises is still empty, before loadExercises adds its entries.
        adapter.notifyDataSetChanged();

        loadExercises();

        return fView;
    }

    /**
     * Adds nineteen WordGym entries, all using the musculo_1 string, each with its own title,
     * image, description and four preference key strings for notes, reps, series and weight. The
     * order of the add calls fixes each entry's list position.
     */
    private void loadExercises() {
        WordGym exercise;
        exercise = new WordGym(StringConstants.exercise11, R.string.z11, R.string.musculo_1, ExerciseImages.exerciseImage11, R.string.Desc_z11, "D5_M1_Notas_25", "D5_M1_Reps_25", "D5_M1_Series_25","D5_M1_Peso_25");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.exercise15, R.string.z15,  R.string.musculo_1, ExerciseImages.exerciseImage15, R.string.Desc_z15, "D5_M1_Notas_26", "D5_M1_Reps_26", "D5_M1_Series_26","D5_M1_Peso_26");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.exercise17, R.string.z17,  R.string.musculo_1, ExerciseImages.exerciseImage17, R.string.Desc_z17, "D5_M1_Notas_27", "D5_M1_Reps_27", "D5_M1_Series_27","D5_M1_Peso_27");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.exercise18, R.string.z18,  R.string.musculo_1, ExerciseImages.exerciseImage18, R.string.Desc_z18, "D5_M1_Notas_28", "D5_M1_Reps_28", "D5_M1_Series_28","D5_M1_Peso_28");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.exercise21, R.string.z21,  R.string.musculo_1, ExerciseImages.exerciseImage21, R.string.Desc_z21, "D5_M1_Notas_29", "D5_M1_Reps_29", "D5_M1_Series_29","D5_M1_Peso_29");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.exercise23, R.string.z23,  R.string.musculo_1, ExerciseImages.exerciseImage23, R.string.Desc_z23, "D5_M1_Notas_30", "D5_M1_Reps_30", "D5_M1_Series_30","D5_M1_Peso_30");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.exercise34, R.string.z34,  R.string.musculo_1, ExerciseImages.exerciseImage34, R.string.Desc_z34, "D5_M1_Notas_31", "D5_M1_Reps_31", "D5_M1_Series_31","D5_M1_Peso_31");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.exercise37, R.string.z37,  R.string.musculo_1, ExerciseImages.exerciseImage37, R.string.Desc_z37, "D5_M1_Notas_32", "D5_M1_Reps_32", "D5_M1_Series_32","D5_M1_Peso_32");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.exercise40, R.string.z40,  R.string.musculo_1, ExerciseImages.exerciseImage40, R.string.Desc_z40, "D5_M1_Notas_33", "D5_M1_Reps_33", "D5_M1_Series_33","D5_M1_Peso_33");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.exercise50, R.string.z50,  R.string.musculo_1, ExerciseImages.exerciseImage50, R.string.Desc_z50, "D5_M1_Notas_34", "D5_M1_Reps_34", "D5_M1_Series_34","D5_M1_Peso_34");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.exercise55, R.string.z55,  R.string.musculo_1, ExerciseImages.exerciseImage55, R.string.Desc_z55, "D5_M1_Notas_35", "D5_M1_Reps_35", "D5_M1_Series_35","D5_M1_Peso_35");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.exercise56, R.string.z56,  R.string.musculo_1, ExerciseImages.exerciseImage56, R.string.Desc_z56, "D5_M1_Notas_36", "D5_M1_Reps_36", "D5_M1_Series_36","D5_M1_Peso_36");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.exercise59, R.string.z59,  R.string.musculo_1, ExerciseImages.exerciseImage59, R.string.Desc_z59, "D5_M1_Notas_37", "D5_M1_Reps_37", "D5_M1_Series_37","D5_M1_Peso_37");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.exercise75, R.string.z75,  R.string.musculo_1, ExerciseImages.exerciseImage75, R.string.Desc_z75, "D5_M1_Notas_38", "D5_M1_Reps_38", "D5_M1_Series_38","D5_M1_Peso_38");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.exercise80, R.string.z80,  R.string.musculo_1, ExerciseImages.exerciseImage80, R.string.Desc_z80, "D5_M1_Notas_39", "D5_M1_Reps_39", "D5_M1_Series_39","D5_M1_Peso_39");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.exercise88, R.string.z88,  R.string.musculo_1, ExerciseImages.exerciseImage88, R.string.Desc_z88, "D5_M1_Notas_42", "D5_M1_Reps_42", "D5_M1_Series_42","D5_M1_Peso_42");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.exercise89, R.string.z89,  R.string.musculo_1, ExerciseImages.exerciseImage89, R.string.Desc_z89, "D5_M1_Notas_43", "D5_M1_Reps_43", "D5_M1_Series_43","D5_M1_Peso_43");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.exercise91, R.string.z91,  R.string.musculo_1, ExerciseImages.exerciseImage91, R.string.Desc_z91, "D5_M1_Notas_44", "D5_M1_Reps_44", "D5_M1_Series_44","D5_M1_Peso_44");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.exercise105, R.string.z105,  R.string.musculo_1, ExerciseImages.exerciseImage105, R.string.Desc_z105, "D5_M1_Notas_45", "D5_M1_Reps_45", "D5_M1_Series_45","D5_M1_Peso_46");
        exercises.add(exercise);

    }

    @Override
    public void onItemClick(View view, int position) {
        // position comes from the adapter and indexes exercises directly, so it relies on the
        // order loadExercises used.
        WordGym current = exercises.get(position);

        int wordId = current.getTitleId();
        int pos = current.getMuscleId();
        String gif = current.getGif();
        int texto = current.getTextId();
        String notas = current.getNotesKey();
        String video = current.getVideo();
        String reps = current.getRepsKey();
        String series = current.getSeriesKey();
        String peso = current.getWeightKey();


        // The Intent below carries no extras; the selection is passed only through these spWords
        // keys, which overwrite whatever the previous tap stored.
        SharedPreferences.Editor editor = wordPrefs.edit();

        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video",video);
        editor.putString("reps",reps);
        editor.putString("series",series);
        editor.putString("peso",peso);
        // apply writes to disk in the background but updates the in-memory values first, so reads
        // of spWords in this process see the new values at once.
        editor.apply();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

        // Runs after startActivity on every tap; whether an ad actually appears depends on the
        // flags and on a loaded ad.
        maybeShowInterstitial();
    }




}
