/*
 * Shows a one-column list of nineteen preset exercises and, on a tap, hands the chosen exercise's
 * fields to WordActivity through the "spWords" preferences file. onCreateView inflates the layout,
 * starts Mobile Ads, begins loading an interstitial, wires the RecyclerView to the exercises list
 * and then fills that list. onItemClick reads the list by position, writes the preferences and
 * starts the activity. The interstitialAd field is shared between the asynchronous load callbacks
 * and the click path: a ready ad is shown once, only to users whose preferences hold none of the
 * subscription flags, then cleared and replaced by a new request.
 */
package app.exercise17;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.AdRequest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity.WordActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.ArrayList;
import java.util.List;

import app.word.list.WordListAdapter;
import app.model2.WordGym;
import menu.ExerciseImages;
import menu.StringConstants;

public class ExerciseListFragment extends Fragment implements WordListAdapter.OnItemClickListener{
    /**
     * Opened in onCreateView; onItemClick writes through it, so clicks can only be handled once
     * the view has been created.
     */
    private SharedPreferences wordPrefs;

    /**
     * Created in onCreateView and filled by loadExercises; onItemClick indexes it by position, so
     * the order of the adds decides which exercise a tap opens.
     */
    private List<WordGym> exercises;
    /**
     * Holds at most one loaded ad; it is null while a request is pending, after a failed load, and
     * right after an ad has been shown.
     */
    private InterstitialAd interstitialAd;

    // Método para obtener SharedPreferences desde el fragmento
    private SharedPreferences getPrefs() {
        // Subscription state lives in "MyPrf2023_1", a different file from the "spWords" file used
        // for exercise data; getActivity() is null when the fragment is detached, so this must run
        // while attached.
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Verificar si el usuario está suscrito
    public boolean isSubscriptionFlagSet(String flag) {
        // A missing key reads as false, so a user with no stored flag counts as not subscribed.
        return getPrefs().getBoolean(flag, false);
    }

    // Verificar si una bandera booleana está activa
    public boolean isBooleanPrefSet(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    private void showAdThenOpenWord() {
        // The ad path runs only when all four flags read false; any single true flag skips it
        // entirely.
        if (!isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY) &&
                !isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY) &&
                !isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME) &&
                !isBooleanPrefSet(SubsActivity.PREF_SUB_ACTIVE)) {

            // If no ad has finished loading yet, nothing is shown and no new request is made here.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // An interstitial can be shown only once, so the field is cleared right after
                // show() and a fresh load is started for a later click.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        // getContext() and getResources() need the fragment to be attached, and the ad unit id
        // comes from a string resource.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Stores the ad for the next showAdThenOpenWord call; a later successful
                        // load overwrites any ad still unshown in the field.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field makes showAdThenOpenWord skip the ad; this callback
                        // schedules no retry, so the next request comes only from another
                        // loadNextInterstitial call.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Appends nineteen exercises, all tagged with the musculo_1 string, each with its own id,
     * title, image, description and four preference key strings sharing the D2_M1 prefix; it only
     * adds, so a second call would duplicate every entry.
     */
    private void loadExercises() {
        WordGym word;
        word = new WordGym(StringConstants.exerciseId11,R.string.z11,R.string.musculo_1,ExerciseImages.exerciseImage11, R.string.Desc_z11,
                "D2_M1_Notas_25","D2_M1_Reps_25","D2_M1_Series_25", "D2_M1_Peso_25");
        exercises.add(word);
        word = new WordGym(StringConstants.exerciseId15,R.string.z15,R.string.musculo_1,ExerciseImages.exerciseImage15, R.string.Desc_z15,
                "D2_M1_Notas_26","D2_M1_Reps_26","D2_M1_Series_26", "D2_M1_Peso_26");
        exercises.add(word);
        word = new WordGym(StringConstants.exerciseId17,R.string.z17,R.string.musculo_1,ExerciseImages.exerciseImage17, R.string.Desc_z17,
                "D2_M1_Notas_27","D2_M1_Reps_27","D2_M1_Series_27", "D2_M1_Peso_27");
        exercises.add(word);
        word = new WordGym(StringConstants.exerciseId18,R.string.z18,R.string.musculo_1,ExerciseImages.exerciseImage18, R.string.Desc_z18,
                "D2_M1_Notas_28","D2_M1_Reps_28","D2_M1_Series_28", "D2_M1_Peso_28");
        exercises.add(word);
        word = new WordGym(StringConstants.exerciseId21,R.string.z21,R.string.musculo_1,ExerciseImages.exerciseImage21, R.string.Desc_z21,
                "D2_M1_Notas_29","D2_M1_Reps_29","D2_M1_Series_29", "D2_M1_Peso_29");
        exercises.add(word);
        word = new WordGym(StringConstants.exerciseId23,R.string.z23,R.string.musculo_1,ExerciseImages.exerciseImage23, R.string.Desc_z23,
                "D2_M1_Notas_30","D2_M1_Reps_30","D2_M1_Series_30", "D2_M1_Peso_30");
        exercises.add(word);
        word = new WordGym(StringConstants.exerciseId34,R.string.z34,R.string.musculo_1,ExerciseImages.exerciseImage34, R.string.Desc_z34,
                "D2_M1_Notas_31","D2_M1_Reps_31","D2_M1_Series_31", "D2_M1_Peso_31");
        exercises.add(word);
        word = new WordGym(StringConstants.exerciseId37,R.string.z37,R.string.musculo_1,ExerciseImages.exerciseImage37, R.string.Desc_z37,
                "D2_M1_Notas_32","D2_M1_Reps_32","D2_M1_Series_32", "D2_M1_Peso_32");
        exercises.add(word);
        word = new WordGym(StringConstants.exerciseId40,R.string.z40,R.string.musculo_1,ExerciseImages.exerciseImage40, R.string.Desc_z40,
                "D2_M1_Notas_33","D2_M1_Reps_33","D2_M1_Series_33", "D2_M1_Peso_33");
        exercises.add(word);
        word = new WordGym(StringConstants.exerciseId50,R.string.z50,R.string.musculo_1,ExerciseImages.exerciseImage50, R.string.Desc_z50,
                "D2_M1_Notas_34","D2_M1_Reps_34","D2_M1_Series_34", "D2_M1_Peso_34");
        exercises.add(word);
        word = new WordGym(StringConstants.exerciseId55,R.string.z55,R.string.musculo_1,ExerciseImages.exerciseImage55, R.string.Desc_z55,
                "D2_M1_Notas_35","D2_M1_Reps_35","D2_M1_Series_35", "D2_M1_Peso_35");
        exercises.add(word);
        word = new WordGym(StringConstants.exerciseId56,R.string.z56,R.string.musculo_1,ExerciseImages.exerciseImage56, R.string.Desc_z56,
                "D2_M1_Notas_36","D2_M1_Reps_36","D2_M1_Series_36", "D2_M1_Peso_36");
        exercises.add(word);
        word = new WordGym(StringConstants.exerciseId59,R.string.z59,R.string.musculo_1,ExerciseImages.exerciseImage59, R.string.Desc_z59,
                "D2_M1_Notas_37","D2_M1_Reps_37","D2_M1_Series_37", "D2_M1_Peso_37");
        exercises.add(word);
        word = new WordGym(StringConstants.exerciseId75,R.string.z75,R.string.musculo_1,ExerciseImages.exerciseImage75, R.string.Desc_z75,
                "D2_M1_Notas_38","D2_M1_Reps_38","D2_M1_Series_38", "D2_M1_Peso_38");
        exercises.add(word);
        word = new WordGym(StringConstants.exerciseId80,R.string.z80,R.string.musculo_1,ExerciseImages.exerciseImage80, R.string.Desc_z80,
                "D2_M1_Notas_39","D2_M1_Reps_39","D2_M1_Series_39", "D2_M1_Peso_39");
        exercises.add(word);
        word = new WordGym(StringConstants.exerciseId88,R.string.z88,R.string.musculo_1,ExerciseImages.exerciseImage88, R.string.Desc_z88,
                "D2_M1_Notas_42","D2_M1_Reps_42","D2_M1_Series_42", "D2_M1_Peso_42");
        exercises.add(word);
        word = new WordGym(StringConstants.exerciseId89,R.string.z89,R.string.musculo_1,ExerciseImages.exerciseImage89, R.string.Desc_z89,
                "D2_M1_Notas_43","D2_M1_Reps_43","D2_M1_Series_43", "D2_M1_Peso_43");
        exercises.add(word);
        word = new WordGym(StringConstants.exerciseId91,R.string.z91,R.string.musculo_1,ExerciseImages.exerciseImage91, R.string.Desc_z91,
                "D2_M1_Notas_44","D2_M1_Reps_44","D2_M1_Series_44", "D2_M1_Peso_44");
        exercises.add(word);
        word = new WordGym(StringConstants.exerciseId105,R.string.z105,R.string.musculo_1,ExerciseImages.exerciseImage105, R.string.Desc_z105,
                "D2_M1_Notas_45","D2_M1_Reps_45","D2_M1_Series_45", "D2_M1_Peso_46");
        exercises.add(word);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // Initialization runs asynchronously; the empty listener means nothing waits for it before
        // the ad request below is issued.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Solicitud de anuncio
        // Loading is asynchronous. The result arrives only through the callbacks below, which set
        // interstitialAd.
        loadNextInterstitial();
        // Exercise data for WordActivity goes to "spWords", kept apart from the subscription flags
        // read by getPrefs.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        RecyclerView recyclerView = v.findViewById(R.id.reciclador);
        WordListAdapter adapter = new WordListAdapter(getContext(), exercises);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of itself on updates.
        recyclerView.setHasFixedSize(true);

        // Agregar el OnClickListener
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column, one exercise per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        loadExercises();
        return v;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes exercises directly, so it must lie in 0..size-1, that is 0..18 with the
        // nineteen loaded entries; any other value throws IndexOutOfBoundsException.
        WordGym word = exercises.get(position);
        int titleId = word.getTitleId();
        int muscleId = word.getMuscleId();
        int textId =  word.getTextId();
        String gif = word.getGif();
        String video = word.getVideo();
        String reps = word.getRepsKey();
        String notas = word.getNotesKey();
        String series = word.getSeriesKey();
        String peso = word.getWeightKey();
        // Guarda los datos del ejercicio en SharedPreferences
        SharedPreferences.Editor editor = wordPrefs.edit();
        // Anyone reading spWords depends on these key names.
        editor.putInt("word", titleId);
        // "pos" stores the muscle string resource id, not a list position, just as "word" above
        // stores the title id.
        editor.putInt("pos", muscleId);
        editor.putString("gif", gif);
        editor.putInt("texto", textId);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so WordActivity, started next in the same process, already reads the new values.
        editor.apply();

        startActivity(new Intent(getContext(), WordActivity.class));
        // The ad check runs after startActivity has been called; it neither blocks nor replaces
        // the launch.
        showAdThenOpenWord();
    }
}
