/*
 * Shows a fixed list of twelve exercises in a single-column RecyclerView and opens WordActivity
 * for the one tapped. onCreateView starts the ads SDK, asks for the first interstitial, then
 * builds the list and its adapter. A tap copies the chosen exercise's fields into the "spWords"
 * preferences, starts WordActivity, and then may show an interstitial. Subscription and purchase
 * flags are read from a separate preference file, "MyPrf2023_1". The exercises list is shared
 * between this fragment and the adapter.
 */
package app.exercise15;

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

import app.word.list.WordListAdapter;
import app.model2.WordGym;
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
import menu.ExerciseImages;
import menu.StringConstants;

import java.util.ArrayList;
import java.util.List;

public class ExercisesFragment extends Fragment
    implements WordListAdapter.OnItemClickListener {

  /**
   * Set in onCreateView and written by onItemClick, so it is null until the view has been created
   * once.
   */
  private SharedPreferences wordPrefs;
  /**
   * The same list instance is passed to the adapter, so entries added later appear in the
   * RecyclerView, and the click position indexes straight into it.
   */
  private List<WordGym> exercises;

  /**
   * Holds at most one loaded ad. Null means no ad is ready: it is still loading, its load failed,
   * or it was just shown.
   */
  private InterstitialAd interstitialAd;

  /**
   * Looked up again on every call and requires the fragment to be attached, since it goes through
   * getActivity().
   */
  private SharedPreferences getPrefs() {
    return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
  }

  // The interstitial is only shown to users without any subscription or purchase.
  private void showAdIfNeeded() {
    // Any one flag set to true suppresses the ad. For example, a user with only the yearly flag
    // true sees no interstitial.
    if (!isSubscribed(SubsActivity.PREF_SUB_MONTHLY)
        && !isSubscribed(SubsActivity.PREF_SUB_YEARLY)
        && !isSubscribed(SubsActivity.PREF_SUB_LIFETIME)
        && !isProductPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
      // If no ad is ready, nothing is shown and no new request is made here. After a failed load,
      // another request happens only after a successful show or when the view is recreated.
      if (interstitialAd != null) {
        interstitialAd.show(getActivity());
        // Cleared right after showing so the same ad object is never shown twice. A fresh one is
        // then requested.
        interstitialAd = null;
        loadNextInterstitial();
      }
    }
  }

    /**
     * Returns at once. The field is filled later by the callback, so an immediate showAdIfNeeded
     * after this call usually finds no ad.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
            getContext(),
            getResources().getString(R.string.interstitial_ad_unit_id),
            adRequest,
            new InterstitialAdLoadCallback() {
              @Override
              public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
              }

              @Override
              public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Leaving the field null makes showAdIfNeeded skip the ad until a later load
                // succeeds.
                interstitialAd = null;
              }
            });
    }

  /**
   * Appends twelve entries, all with the same muscle string, musculo_7. Each entry gets its own
   * preference-key suffix, from 39 up to 50. Nothing is cleared first, so calling this twice on
   * the same list would duplicate every entry.
   */
  private void loadExercises() {
    WordGym exercise =
        new WordGym(
            StringConstants.exercise02,
            R.string.z02,
            R.string.musculo_7,
            ExerciseImages.exerciseImage02,
            R.string.Desc_z02,
            "D7_M7_Notas_39",
            "D7_M7_Reps_39",
            "D7_M7_Series_39",
            "D7_M7_Peso_39");
    exercises.add(exercise);
    exercise =
        new WordGym(
            StringConstants.exercise03,
            R.string.z03,
            R.string.musculo_7,
            ExerciseImages.exerciseImage03,
            R.string.Desc_z03,
            "D7_M7_Notas_40",
            "D7_M7_Reps_40",
            "D7_M7_Series_40",
            "D7_M7_Peso_40");
    exercises.add(exercise);
    exercise =
        new WordGym(
            StringConstants.exercise08,
            R.string.z08,
            R.string.musculo_7,
            ExerciseImages.exerciseImage08,
            R.string.Desc_z08,
            "D7_M7_Notas_41",
            "D7_M7_Reps_41",
            "D7_M7_Series_41",
            "D7_M7_Peso_41");
    exercises.add(exercise);
    exercise =
        new WordGym(
            StringConstants.exercise15,
            R.string.z15,
            R.string.musculo_7,
            ExerciseImages.exerciseImage15,
            R.string.Desc_z15,
            "D7_M7_Notas_42",
            "D7_M7_Reps_42",
            "D7_M7_Series_42",
            "D7_M7_Peso_42");
    exercises.add(exercise);
    exercise =
        new WordGym(
            StringConstants.exercise22,
            R.string.z22,
            R.string.musculo_7,
            ExerciseImages.exerciseImage22,
            R.string.Desc_z22,
            "D7_M7_Notas_43",
            "D7_M7_Reps_43",
            "D7_M7_Series_43",
            "D7_M7_Peso_43");
    exercises.add(exercise);
    exercise =
        new WordGym(
            StringConstants.exercise34,
            R.string.z34,
            R.string.musculo_7,
            ExerciseImages.exerciseImage34,
            R.string.Desc_z34,
            "D7_M7_Notas_44",
            "D7_M7_Reps_44",
            "D7_M7_Series_44",
            "D7_M7_Peso_44");
    exercises.add(exercise);
    exercise =
        new WordGym(
            StringConstants.exercise88,
            R.string.z88,
            R.string.musculo_7,
            ExerciseImages.exerciseImage88,
            R.string.Desc_z88,
            "D7_M7_Notas_45",
            "D7_M7_Reps_45",
            "D7_M7_Series_45",
            "D7_M7_Peso_45");
    exercises.add(exercise);
    exercise =
        new WordGym(
            StringConstants.exercise89,
            R.string.z89,
            R.string.musculo_7,
            ExerciseImages.exerciseImage89,
            R.string.Desc_z89,
            "D7_M7_Notas_46",
            "D7_M7_Reps_46",
            "D7_M7_Series_46",
            "D7_M7_Peso_46");
    exercises.add(exercise);
    exercise =
        new WordGym(
            StringConstants.exercise91,
            R.string.z91,
            R.string.musculo_7,
            ExerciseImages.exerciseImage91,
            R.string.Desc_z91,
            "D7_M7_Notas_47",
            "D7_M7_Reps_47",
            "D7_M7_Series_47",
            "D7_M7_Peso_47");
    exercises.add(exercise);
    exercise =
        new WordGym(
            StringConstants.exercise93,
            R.string.z93,
            R.string.musculo_7,
            ExerciseImages.exerciseImage93,
            R.string.Desc_z93,
            "D7_M7_Notas_48",
            "D7_M7_Reps_48",
            "D7_M7_Series_48",
            "D7_M7_Peso_48");
    exercises.add(exercise);
    exercise =
        new WordGym(
            StringConstants.exercise101,
            R.string.z101,
            R.string.musculo_7,
            ExerciseImages.exerciseImage101,
            R.string.Desc_z101,
            "D7_M7_Notas_49",
            "D7_M7_Reps_49",
            "D7_M7_Series_49",
            "D7_M7_Peso_49");
    exercises.add(exercise);
    exercise =
        new WordGym(
            StringConstants.exercise105,
            R.string.z105,
            R.string.musculo_7,
            ExerciseImages.exerciseImage105,
            R.string.Desc_z105,
            "D7_M7_Notas_50",
            "D7_M7_Reps_50",
            "D7_M7_Series_50",
            "D7_M7_Peso_50");
    exercises.add(exercise);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment returns the view and the framework attaches it.
    View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
    // The completion listener is empty, and the interstitial request below does not wait for
    // initialization to finish.
    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(InitializationStatus initializationStatus) {}
    });
    loadNextInterstitial();
    wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
    // Created fresh each time the view is built, so recreating the view does not duplicate
    // entries. It must exist before the adapter is constructed, because the adapter is given this
    // exact list.
    exercises = new ArrayList<>();
    RecyclerView recyclerView = view.findViewById(R.id.reciclador);
    WordListAdapter adapter = new WordListAdapter(getContext(), exercises);
    recyclerView.setHasFixedSize(true);
    adapter.setOnItemClickListener(this);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    // A span count of 1 makes the grid a single column.
    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
    recyclerView.setAdapter(adapter);
    // Filled after setAdapter without any notify call. The items still show because the first
    // layout pass runs after onCreateView returns.
    loadExercises();
    return view;
  }

  @Override
  public void onItemClick(View view, int position) {

    // The position comes from the adapter and is used as a direct index, which relies on the
    // adapter keeping this list's order.
    WordGym exercise = exercises.get(position);

    int wordId = exercise.getTitleId();
    int muscleId = exercise.getMuscleId();
    String gif = exercise.getGif();
    int textId = exercise.getTextId();
    String notesKey = exercise.getNotesKey();
    String video = exercise.getVideo();
    String repsKey = exercise.getRepsKey();
    String seriesKey = exercise.getSeriesKey();
    String weightKey = exercise.getWeightKey();

    // Keys here must match whatever reads spWords.
    SharedPreferences.Editor editor = wordPrefs.edit();
    // The title id goes under "word" and the muscle id under "pos". For the first entry, the
    // muscle id is R.string.musculo_7.
    editor.putInt("word", wordId);
    editor.putInt("pos", muscleId);
    editor.putString("gif", gif);
    editor.putInt("texto", textId);
    editor.putString("notas", notesKey);
    editor.putString("video", video);
    editor.putString("reps", repsKey);
    editor.putString("series", seriesKey);
    editor.putString("peso", weightKey);
    // apply writes to disk in the background, but the in-memory values change immediately.
    // WordActivity, reading spWords in the same process, therefore sees the new values.
    editor.apply();

    Intent intent = new Intent(getContext(), WordActivity.class);
    startActivity(intent);

    // Runs after startActivity, so navigation to WordActivity happens whether or not an ad is
    // shown.
    showAdIfNeeded();
  }

  /**
   * A key that was never written defaults to false, so an unknown product counts as not purchased.
   */
  public boolean isProductPurchased(String productId) {
    return getPrefs().getBoolean(productId, false);
  }

  /**
   * Uses the same lookup as isProductPurchased. A missing subscription flag reads as false.
   */
  public boolean isSubscribed(String subscriptionId) {
    return getPrefs().getBoolean(subscriptionId, false);
  }
}
