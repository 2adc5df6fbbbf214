/*
 * Shows a fixed one-column list of seven exercises and, on a tap, writes the chosen exercise's
 * fields into the "spWords" preferences before starting WordActivity with no Intent extras. The
 * same tap may then show an interstitial ad. The interstitialAd field links the asynchronous load
 * callback to the click handler: a load begins in onCreateView and again after each shown ad.
 * Whether an ad is shown depends on four boolean flags read from a separate preferences file.
 */
package app.workout;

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
import app.model2.WordGym;
import menu.ExerciseImages;
import menu.StringConstants;

import java.util.ArrayList;
import java.util.List;

public class ExerciseListFragment2 extends Fragment implements WordListAdapter.OnItemClickListener {

  private SharedPreferences wordPrefs;
  /**
   * Filled once by loadWords; onItemClick looks up the tapped row by indexing this list with the
   * clicked position.
   */
  private List<WordGym> words;
  /**
   * Holds the one ready ad, or null when none has loaded, the last load failed, or the last ad was
   * just shown.
   */
  private InterstitialAd interstitialAd;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

    // The empty completion listener means nothing waits for initialization; the interstitial load
    // below starts right away.
    MobileAds.initialize(getContext(),
        new OnInitializationCompleteListener() {
          @Override
          public void onInitializationComplete(InitializationStatus initializationStatus) {
          }
        });

    //ADS
    // Loading finishes later; until then, or after a failure, interstitialAd stays null and taps
    // just skip the ad.
    loadNextInterstitial();

    // getActivity() is non-null here because onCreateView runs only while the fragment is
    // attached.
    wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
    words = new ArrayList<>();
    RecyclerView recyclerView = view.findViewById(R.id.reciclador);
    WordListAdapter wordAdapter2;
    wordAdapter2 = new WordListAdapter(getContext(), words);
    recyclerView.setHasFixedSize(true);
    wordAdapter2.setOnItemClickListener(this);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    // A span count of 1 lays the grid out as a single vertical column.
    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
    recyclerView.setAdapter(wordAdapter2);

    loadWords();


    return view;
  }

  /**
   * Row order follows the add order, so positions 0 to 6 map to word through word7. Each entry
   * carries four preference key strings, for notes, reps, series and weight, numbered 32 to 38 in
   * step with the list.
   */
  private void loadWords() {
    WordGym word = new
            WordGym(StringConstants.exercise18, R.string.z18,
            R.string.musculo_2, ExerciseImages.exerciseImage18,
            R.string.Desc_z18,"D4_M2_Notas_32","D4_M2_Reps_32",
            "D4_M2_Series_32","D4_M2_Peso_32");
    words.add(word);

    WordGym word2 = new
            WordGym(StringConstants.exercise34, R.string.z34,
            R.string.musculo_2, ExerciseImages.exerciseImage34,
            R.string.Desc_z34,"D4_M2_Notas_33","D4_M2_Reps_33",
            "D4_M2_Series_33","D4_M2_Peso_33");
    words.add(word2);

    WordGym word3 = new
            WordGym(StringConstants.exercise56, R.string.z56,
            R.string.musculo_2, ExerciseImages.exerciseImage56,
            R.string.Desc_z56,"D4_M2_Notas_34","D4_M2_Reps_34",
            "D4_M2_Series_34","D4_M2_Peso_34");
    words.add(word3);

    WordGym word4 = new
            WordGym(StringConstants.exercise59, R.string.z59,
            R.string.musculo_2, ExerciseImages.exerciseImage59,
            R.string.Desc_z59,"D4_M2_Notas_35","D4_M2_Reps_35",
            "D4_M2_Series_35","D4_M2_Peso_35");
    words.add(word4);

    WordGym word5 = new
            WordGym(StringConstants.exercise86, R.string.z86,
            R.string.musculo_2, ExerciseImages.exerciseImage86,
            R.string.Desc_z86,"D4_M2_Notas_36","D4_M2_Reps_36",
            "D4_M2_Series_36","D4_M2_Peso_36");
    words.add(word5);

    WordGym word6 = new
            WordGym(StringConstants.exercise100, R.string.z100,
            R.string.musculo_2, ExerciseImages.exerciseImage100,
            R.string.Desc_z100,"D4_M2_Notas_37","D4_M2_Reps_37",
            "D4_M2_Series_37","D4_M2_Peso_37");
    words.add(word6);

    WordGym word7 = new
            WordGym(StringConstants.exercise101, R.string.z101,
            R.string.musculo_2, ExerciseImages.exerciseImage101,
            R.string.Desc_z101,"D4_M2_Notas_38","D4_M2_Reps_38",
            "D4_M2_Series_38","D4_M2_Peso_38");
    words.add(word7);

  }

  @Override
  public void onItemClick(View view, int position) {
    // The position must be in 0..6, the size of the list built by loadWords. Any other value makes
    // get throw.
    WordGym word = words.get(position);
    int titleId = word.getTitleId();
    int muscleId = word.getMuscleId();
    String gif = word.getGif();
    int text = word.getTextId();
    String notas = word.getNotesKey();
    String video = word.getVideo();
    String repsKey = word.getRepsKey();
    String seriesKey = word.getSeriesKey();
    String weightKey = word.getWeightKey();

    // Each tap overwrites the same nine keys, so only the most recent choice is kept. Note that
    // "pos" stores the muscle string id, not the list position.
    SharedPreferences.Editor wordEditor = wordPrefs.edit();

    wordEditor.putInt("word",titleId);
    wordEditor.putInt("pos", muscleId);
    wordEditor.putString("gif",gif);
    wordEditor.putInt("texto", text);
    wordEditor.putString("notas", notas);
    wordEditor.putString("video", video);
    wordEditor.putString("reps", repsKey);
    wordEditor.putString("series", seriesKey);
    wordEditor.putString("peso", weightKey);
    // apply updates the in-memory preferences at once and writes to disk later. Values read within
    // the same process right after this call already see them.
    wordEditor.apply();

   // The activity starts before the ad check, so a tap opens the exercise whether or not an ad is
   // available.
   startActivity(new Intent(getContext(), WordActivity.class));

    // The interstitial is shown only when no subscription or purchase flag is set
    if(
            !isSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY) &&
            !isSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY) &&
            !isSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME) &&
            !isUnlockedFlag(SubsActivity.PREF_SUB_ACTIVE)
    ) {
      // A tap made before any ad has loaded simply skips the ad; no load is started here in that
      // case.
      if (interstitialAd != null) {
          interstitialAd.show(getActivity());
          // Clearing the field before reloading prevents the same ad object from being shown on a
          // second tap. It also marks that nothing is ready until onAdLoaded runs.
          interstitialAd = null;
          loadNextInterstitial();
      }
    }
  }

    /**
     * Needs an attached fragment, since it calls getContext and getResources. The callbacks run
     * later and only assign the shared field.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
            new InterstitialAdLoadCallback() {
              @Override
              public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
              }

              @Override
              public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
              }
            });
    }
  /**
   * Opens a preferences file separate from "spWords"; the four flag checks in onItemClick read
   * only this one.
   */
  private SharedPreferences getPrefs() {
    return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
  }
  /**
   * A flag that was never stored reads as false, which counts as not unlocked.
   */
  public boolean isUnlockedFlag(String flag) {
    return getPrefs().getBoolean(flag, false);
  }

  /**
   * Works exactly like isUnlockedFlag. Having two names only separates the subscription checks
   * from the unlock check at the call site.
   */
  public boolean isSubscriptionFlag(String flag) {
    return getPrefs().getBoolean(flag, false);
  }
}
