/*
 * Keeps every entry as one JSON array string under the routine key, and each call rereads and
 * reparses that string. Adding and removing work as read-modify-write: getRoutine loads the whole
 * array, the list changes in memory, and save writes all of it back.
 */
package routine;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.model2.WordGym;

/**
 * Keeps the exercises added with a list row's add/remove toggle, in prefs "FavouriteStore". One store serves
 * every list: each row's notes key names its list ("M3_04_..." exercise library, "Est_..." stretching library,
 * "D2_M1_..." routine day 2), so an entry is one row of one list and a screen reads its own entries by that
 * prefix.
 */
public class FavouriteStore {

    private static final String PREFS_NAME = "FavouriteStore";
    private static final String KEY_ROUTINE = "routine";

    private final SharedPreferences prefs;

    public FavouriteStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Every stored entry, in the order added, or null when nothing was ever stored. */
    public ArrayList<WordGym> getRoutine() {
        // A missing string is reported as null, not as an empty list. After the last entry is
        // removed, an empty array is stored and this returns an empty list instead.
        String json = prefs.getString(KEY_ROUTINE, null);
        if (json == null) {
            return null;
        }
        ArrayList<WordGym> words = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // optString reads a missing text field as an empty string, while getInt throws on
                // a missing number. The catch below turns that into a null result for the whole
                // list.
                words.add(new WordGym(o.optString("video"), o.getInt("word"), o.getInt("pos"), o.optString("gif"),
                        o.getInt("texto"), o.optString("notas"), o.optString("reps"), o.optString("series"),
                        o.optString("peso")));
            }
        } catch (JSONException e) {
            return null;
        }
        return words;
    }

    /** The entries of one list: those whose notes key starts with the given prefix. */
    public ArrayList<WordGym> getRoutine(String prefix) {
        ArrayList<WordGym> words = getRoutine();
        if (words == null) {
            return null;
        }
        ArrayList<WordGym> list = new ArrayList<>();
        for (WordGym word : words) {
            // Entries with no notes key never match. Example: prefix "D2_" keeps "D2_M1_Notas_..."
            // and "D2_Est_Notas_..." but drops "M3_04_...".
            if (word.getNotesKey() != null && word.getNotesKey().startsWith(prefix)) {
                list.add(word);
            }
        }
        return list;
    }

    public void addToRoutine(WordGym word) {
        ArrayList<WordGym> words = getRoutine();
        if (words == null) {
            words = new ArrayList<>();
        }
        // There is no duplicate check, so adding the same row twice stores it twice.
        words.add(word);
        save(words);
    }

    public void removeFromRoutine(WordGym word) {
        ArrayList<WordGym> words = getRoutine();
        if (words != null) {
            for (int i = 0; i < words.size(); i++) {
                // Only the first matching entry is removed, so a row added twice needs two
                // removals. When nothing matches, the unchanged list is still saved.
                if (isSameRow(words.get(i), word)) {
                    words.remove(i);
                    break;
                }
            }
            save(words);
        }
    }

    private static boolean isSameRow(WordGym a, WordGym b) {
        return a.getTitleId() == b.getTitleId()
                && String.valueOf(a.getNotesKey()).equals(String.valueOf(b.getNotesKey()));
    }

    private void save(ArrayList<WordGym> words) {
        JSONArray array = new JSONArray();
        try {
            for (WordGym w : words) {
                JSONObject o = new JSONObject();
                o.put("video", w.getVideo());
                o.put("word", w.getTitleId());
                o.put("pos", w.getMuscleId());
                o.put("gif", w.getGif());
                o.put("texto", w.getTextId());
                o.put("notas", w.getNotesKey());
                o.put("reps", w.getRepsKey());
                o.put("series", w.getSeriesKey());
                o.put("peso", w.getWeightKey());
                array.put(o);
            }
        } catch (JSONException e) {
            // If a put fails, nothing is written and the stored list keeps its previous contents.
            return;
        }
        prefs.edit().putString(KEY_ROUTINE, array.toString()).apply();
    }
}
