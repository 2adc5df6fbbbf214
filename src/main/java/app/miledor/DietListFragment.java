/*
 * Lists diets loaded from DietRepository. When one is tapped, it copies that diet's data into the
 * "DIETAS" preferences and opens DetailDietasActivities. onCreateView opens the preferences, loads
 * favoriteDiets once and attaches a DietAdapter with this fragment as its click listener.
 * onItemClick looks up the tapped DietItem by position, reads its 109 values and writes them in
 * one editor commit. onCreateView must run before onItemClick or b1, because it sets dietPrefs,
 * favoriteDiets and recyclerView, which both use. The intent carries no extras, so the preferences
 * file is the only hand-off.
 */
package app.miledor;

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

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Tools.Dietas.DetailDietasActivities;

import dietadapter.DietAdapter;
import dietmodel.DietItem;
import dietdata.DietRepository;

import java.util.List;

/**
 * Shows the diet list in a one-column grid. On a tap, every field of the chosen diet is copied
 * into the "DIETAS" preference file before DetailDietasActivities is started.
 */
public class DietListFragment extends Fragment implements DietAdapter.OnDietClickListener{

    /**
     * A fresh editor is taken on every onItemClick; between taps this still points at the last
     * editor, which has already been committed.
     */
    SharedPreferences.Editor prefsEditor;
    /**
     * Set in onCreateView; onItemClick would hit a null reference if called before the view
     * exists.
     */
    SharedPreferences dietPrefs;
    /**
     * Assigned in onCreateView and reused by b1, which configures it again.
     */
    RecyclerView recyclerView;
    /**
     * Replaced in b1, and the click listener is set again on each new adapter.
     */
    DietAdapter dietAdapter;
    /**
     * Public, so other code may read or replace it; onItemClick indexes it by the adapter
     * position, so its contents must match what the adapter shows.
     */
    public List<DietItem> favoriteDiets;
    /**
     * Used only to load the list in onCreateView.
     */
    DietRepository dietRepository;

    /**
     * Runs each time the view is created, so the list is reloaded from DietRepository and a new
     * adapter is built whenever the fragment's view is recreated.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_favword_list, container, false);
        // Opened once per view. A fresh editor is taken from this instance on every click.
        dietPrefs = getActivity().getSharedPreferences("DIETAS", Context.MODE_PRIVATE);
        // Built with the fragment's context, which exists here because onCreateView runs while the
        // fragment is attached.
        dietRepository = new DietRepository(getContext());
        // Loaded once when the view is created. This single list object is shared by the adapter
        // and onItemClick.
        favoriteDiets =   dietRepository.getDiets();
        // reciclador must exist in fragment_favword_list, or the setters below throw on a null
        // reference.
        recyclerView = view.findViewById(R.id.reciclador);
        // Built with the same favoriteDiets reference that onItemClick indexes.
        dietAdapter = new DietAdapter(getContext(), favoriteDiets);
        // Declares that the RecyclerView's own size does not depend on the adapter contents.
        recyclerView.setHasFixedSize(true);
        // DefaultItemAnimator animates item adds, removals and changes, and it is also the
        // RecyclerView default.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A GridLayoutManager with a span count of 1 lays the items out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(dietAdapter);
        dietAdapter.k();
        // Registered after setAdapter. This fragment receives the clicks through onItemClick.
        dietAdapter.setOnDietClickListener(this);
        return view;
    }

    /**
     * Called by DietAdapter through the listener set in onCreateView or b1, with an index into
     * favoriteDiets.
     */
    @Override
    public void onItemClick(View view, int position) {
        // position indexes the same list the adapter was built with. If favoriteDiets changes
        // without a matching adapter refresh, get can throw IndexOutOfBoundsException.
        final DietItem currentDiet = favoriteDiets.get(position);

        // img and titulo are ints and are stored with putInt under "image" and "titulo". The key
        // for img is not the same as its variable name.
        final int img   = currentDiet.getImage();
        // Read as an int and later stored with putInt under "titulo", so a reader must use getInt
        // for this key.
        final int titulo    = currentDiet.getTitulo();

        // There are 49 int values named diaA_B, with A and B each running from 1 to 7. The Cdia
        // fields below follow the same 7 by 7 pattern as Strings.
        final int dia1_1    = currentDiet.getDia1_1();
        // Grouped by the second index: this block is dia1_1 to dia7_1, and the following blocks
        // run up to dia1_7 to dia7_7.
        final int dia2_1    = currentDiet.getDia2_1();
        final int dia3_1    = currentDiet.getDia3_1();
        final int dia4_1    = currentDiet.getDia4_1();
        final int dia5_1    = currentDiet.getDia5_1();
        final int dia6_1    = currentDiet.getDia6_1();
        final int dia7_1    = currentDiet.getDia7_1();

        final int dia1_2    = currentDiet.getDia1_2();
        final int dia2_2    = currentDiet.getDia2_2();
        final int dia3_2    = currentDiet.getDia3_2();
        final int dia4_2    = currentDiet.getDia4_2();
        final int dia5_2    = currentDiet.getDia5_2();
        final int dia6_2    = currentDiet.getDia6_2();
        final int dia7_2    = currentDiet.getDia7_2();

        final int dia1_3    = currentDiet.getDia1_3();
        final int dia2_3    = currentDiet.getDia2_3();
        final int dia3_3    = currentDiet.getDia3_3();
        final int dia4_3    = currentDiet.getDia4_3();
        final int dia5_3    = currentDiet.getDia5_3();
        final int dia6_3    = currentDiet.getDia6_3();
        final int dia7_3    = currentDiet.getDia7_3();

        final int dia1_4    = currentDiet.getDia1_4();
        final int dia2_4    = currentDiet.getDia2_4();
        final int dia3_4    = currentDiet.getDia3_4();
        final int dia4_4    = currentDiet.getDia4_4();
        final int dia5_4    = currentDiet.getDia5_4();
        final int dia6_4    = currentDiet.getDia6_4();
        final int dia7_4    = currentDiet.getDia7_4();

        final int dia1_5    = currentDiet.getDia1_5();
        final int dia2_5    = currentDiet.getDia2_5();
        final int dia3_5    = currentDiet.getDia3_5();
        final int dia4_5    = currentDiet.getDia4_5();
        final int dia5_5    = currentDiet.getDia5_5();
        final int dia6_5    = currentDiet.getDia6_5();
        final int dia7_5    = currentDiet.getDia7_5();

        final int dia1_6    = currentDiet.getDia1_6();
        final int dia2_6    = currentDiet.getDia2_6();
        final int dia3_6    = currentDiet.getDia3_6();
        final int dia4_6    = currentDiet.getDia4_6();
        final int dia5_6    = currentDiet.getDia5_6();
        final int dia6_6    = currentDiet.getDia6_6();
        final int dia7_6    = currentDiet.getDia7_6();

        final int dia1_7    = currentDiet.getDia1_7();
        final int dia2_7    = currentDiet.getDia2_7();
        final int dia3_7    = currentDiet.getDia3_7();
        final int dia4_7    = currentDiet.getDia4_7();
        final int dia5_7    = currentDiet.getDia5_7();
        final int dia6_7    = currentDiet.getDia6_7();
        final int dia7_7    = currentDiet.getDia7_7();

        // tiempo and calorias are Strings and are written with putString, so they must be read
        // back with getString rather than getInt.
        final String tiempo    = currentDiet.getTiempo();
        // calorias, like tiempo, is kept as the String the DietItem returns, without parsing.
        final String calorias  = currentDiet.getCalorias();

        // dia1 to dia7 are Strings, separate from the int diaA_B fields. They are stored under the
        // keys "dia1" to "dia7".
        final String dia1 = currentDiet.getDia1();
        final String dia2 = currentDiet.getDia2();
        final String dia3 = currentDiet.getDia3();
        final String dia4 = currentDiet.getDia4();
        final String dia5 = currentDiet.getDia5();
        final String dia6 = currentDiet.getDia6();
        final String dia7 = currentDiet.getDia7();

        // The Cdia values form the same 7 by 7 grid as the diaA_B ints; for example, getCdia2_3
        // and getDia2_3 share indices 2 and 3 but are stored under the different keys "Cdia2_3"
        // and "dia2_3".
        final String Cdia1_1 = currentDiet.getCdia1_1();
        final String Cdia2_1 = currentDiet.getCdia2_1();
        final String Cdia3_1 = currentDiet.getCdia3_1();
        final String Cdia4_1 = currentDiet.getCdia4_1();
        final String Cdia5_1 = currentDiet.getCdia5_1();
        final String Cdia6_1 = currentDiet.getCdia6_1();
        final String Cdia7_1 = currentDiet.getCdia7_1();

        final String Cdia1_2 = currentDiet.getCdia1_2();
        final String Cdia2_2 = currentDiet.getCdia2_2();
        final String Cdia3_2 = currentDiet.getCdia3_2();
        final String Cdia4_2 = currentDiet.getCdia4_2();
        final String Cdia5_2 = currentDiet.getCdia5_2();
        final String Cdia6_2 = currentDiet.getCdia6_2();
        final String Cdia7_2 = currentDiet.getCdia7_2();

        final String Cdia1_3 = currentDiet.getCdia1_3();
        final String Cdia2_3 = currentDiet.getCdia2_3();
        final String Cdia3_3 = currentDiet.getCdia3_3();
        final String Cdia4_3 = currentDiet.getCdia4_3();
        final String Cdia5_3 = currentDiet.getCdia5_3();
        final String Cdia6_3 = currentDiet.getCdia6_3();
        final String Cdia7_3 = currentDiet.getCdia7_3();

        final String Cdia1_4 = currentDiet.getCdia1_4();
        final String Cdia2_4 = currentDiet.getCdia2_4();
        final String Cdia3_4 = currentDiet.getCdia3_4();
        final String Cdia4_4 = currentDiet.getCdia4_4();
        final String Cdia5_4 = currentDiet.getCdia5_4();
        final String Cdia6_4 = currentDiet.getCdia6_4();
        final String Cdia7_4 = currentDiet.getCdia7_4();

        final String Cdia1_5 = currentDiet.getCdia1_5();
        final String Cdia2_5 = currentDiet.getCdia2_5();
        final String Cdia3_5 = currentDiet.getCdia3_5();
        final String Cdia4_5 = currentDiet.getCdia4_5();
        final String Cdia5_5 = currentDiet.getCdia5_5();
        final String Cdia6_5 = currentDiet.getCdia6_5();
        final String Cdia7_5 = currentDiet.getCdia7_5();

        final String Cdia1_6 = currentDiet.getCdia1_6();
        final String Cdia2_6 = currentDiet.getCdia2_6();
        final String Cdia3_6 = currentDiet.getCdia3_6();
        final String Cdia4_6 = currentDiet.getCdia4_6();
        final String Cdia5_6 = currentDiet.getCdia5_6();
        final String Cdia6_6 = currentDiet.getCdia6_6();
        final String Cdia7_6 = currentDiet.getCdia7_6();

        final String Cdia1_7 = currentDiet.getCdia1_7();
        final String Cdia2_7 = currentDiet.getCdia2_7();
        final String Cdia3_7 = currentDiet.getCdia3_7();
        final String Cdia4_7 = currentDiet.getCdia4_7();
        final String Cdia5_7 = currentDiet.getCdia5_7();
        final String Cdia6_7 = currentDiet.getCdia6_7();
        // The last of the 49 Cdia reads; all 109 reads finish before the editor is opened, so a
        // getter that throws leaves DIETAS unchanged.
        final String Cdia7_7 = currentDiet.getCdia7_7();


        // Each key is the getter name without "get". For example, getCdia3_5() is stored under
        // "Cdia3_5" and getDia7_2() under "dia7_2". Every tap rewrites the full set, so no value
        // from an earlier diet remains under any key written here. For the String fields,
        // putString with null removes the key rather than storing null.
        prefsEditor = dietPrefs.edit();
        // Count check: 4 header values, 49 diaA_B ints, 7 diaN Strings and 49 CdiaA_B Strings make
        // 109 puts on this one editor.
        prefsEditor.putInt("image", img);
        prefsEditor.putInt("titulo", titulo);
        // tiempo and calorias are the only header values written with putString.
        prefsEditor.putString("tiempo", tiempo);
        prefsEditor.putString("calorias", calorias);

        // The puts are grouped out of order: indices 1 to 3, then 4 to 6, then 7 together with
        // dia1 to dia7. The order has no effect, because nothing is written until commit.
        prefsEditor.putInt("dia1_1", dia1_1);
        // First indices 1 to 3 come first for every second index, followed by groups for 4 to 6
        // and then 7.
        prefsEditor.putInt("dia2_1", dia2_1);
        prefsEditor.putInt("dia3_1", dia3_1);

        prefsEditor.putInt("dia1_2", dia1_2);
        prefsEditor.putInt("dia2_2", dia2_2);
        prefsEditor.putInt("dia3_2", dia3_2);

        prefsEditor.putInt("dia1_3", dia1_3);
        prefsEditor.putInt("dia2_3", dia2_3);
        prefsEditor.putInt("dia3_3", dia3_3);

        prefsEditor.putInt("dia1_4", dia1_4);
        prefsEditor.putInt("dia2_4", dia2_4);
        prefsEditor.putInt("dia3_4", dia3_4);

        prefsEditor.putInt("dia1_5", dia1_5);
        prefsEditor.putInt("dia2_5", dia2_5);
        prefsEditor.putInt("dia3_5", dia3_5);

        prefsEditor.putInt("dia1_6", dia1_6);
        prefsEditor.putInt("dia2_6", dia2_6);
        prefsEditor.putInt("dia3_6", dia3_6);

        prefsEditor.putInt("dia1_7", dia1_7);
        prefsEditor.putInt("dia2_7", dia2_7);
        prefsEditor.putInt("dia3_7", dia3_7);

        // First indices 4 to 6, again for second indices 1 through 7.
        prefsEditor.putInt("dia4_1", dia4_1);
        prefsEditor.putInt("dia5_1", dia5_1);
        prefsEditor.putInt("dia6_1", dia6_1);

        prefsEditor.putInt("dia4_2", dia4_2);
        prefsEditor.putInt("dia5_2", dia5_2);
        prefsEditor.putInt("dia6_2", dia6_2);

        prefsEditor.putInt("dia4_3", dia4_3);
        prefsEditor.putInt("dia5_3", dia5_3);
        prefsEditor.putInt("dia6_3", dia6_3);

        prefsEditor.putInt("dia4_4", dia4_4);
        prefsEditor.putInt("dia5_4", dia5_4);
        prefsEditor.putInt("dia6_4", dia6_4);

        prefsEditor.putInt("dia4_5", dia4_5);
        prefsEditor.putInt("dia5_5", dia5_5);
        prefsEditor.putInt("dia6_5", dia6_5);

        prefsEditor.putInt("dia4_6", dia4_6);
        prefsEditor.putInt("dia5_6", dia5_6);
        prefsEditor.putInt("dia6_6", dia6_6);

        prefsEditor.putInt("dia4_7", dia4_7);
        prefsEditor.putInt("dia5_7", dia5_7);
        prefsEditor.putInt("dia6_7", dia6_7);

        // Each dia7_N int is paired with the diaN String of the same N, for example dia7_3 with
        // dia3.
        prefsEditor.putInt("dia7_1", dia7_1);
        prefsEditor.putString("dia1", dia1);

        prefsEditor.putInt("dia7_2", dia7_2);
        prefsEditor.putString("dia2", dia2);

        prefsEditor.putInt("dia7_3", dia7_3);
        prefsEditor.putString("dia3", dia3);

        prefsEditor.putInt("dia7_4", dia7_4);
        prefsEditor.putString("dia4", dia4);

        prefsEditor.putInt("dia7_5", dia7_5);
        prefsEditor.putString("dia5", dia5);

        prefsEditor.putInt("dia7_6", dia7_6);
        prefsEditor.putString("dia6", dia6);

        prefsEditor.putInt("dia7_7", dia7_7);
        prefsEditor.putString("dia7", dia7);

        // The Cdia keys follow the same grouping as the ints: first indices 1 to 3, then 4 to 6,
        // then 7.
        prefsEditor.putString("Cdia1_1", Cdia1_1);
        prefsEditor.putString("Cdia2_1", Cdia2_1);
        prefsEditor.putString("Cdia3_1", Cdia3_1);

        prefsEditor.putString("Cdia1_2", Cdia1_2);
        prefsEditor.putString("Cdia2_2", Cdia2_2);
        prefsEditor.putString("Cdia3_2", Cdia3_2);

        prefsEditor.putString("Cdia1_3", Cdia1_3);
        prefsEditor.putString("Cdia2_3", Cdia2_3);
        prefsEditor.putString("Cdia3_3", Cdia3_3);

        prefsEditor.putString("Cdia1_4", Cdia1_4);
        prefsEditor.putString("Cdia2_4", Cdia2_4);
        prefsEditor.putString("Cdia3_4", Cdia3_4);

        prefsEditor.putString("Cdia1_5", Cdia1_5);
        prefsEditor.putString("Cdia2_5", Cdia2_5);
        prefsEditor.putString("Cdia3_5", Cdia3_5);

        prefsEditor.putString("Cdia1_6", Cdia1_6);
        prefsEditor.putString("Cdia2_6", Cdia2_6);
        prefsEditor.putString("Cdia3_6", Cdia3_6);

        prefsEditor.putString("Cdia1_7", Cdia1_7);
        prefsEditor.putString("Cdia2_7", Cdia2_7);
        prefsEditor.putString("Cdia3_7", Cdia3_7);

        // First indices 4 to 6 for all seven second indices.
        prefsEditor.putString("Cdia4_1", Cdia4_1);
        prefsEditor.putString("Cdia5_1", Cdia5_1);
        prefsEditor.putString("Cdia6_1", Cdia6_1);

        prefsEditor.putString("Cdia4_2", Cdia4_2);
        prefsEditor.putString("Cdia5_2", Cdia5_2);
        prefsEditor.putString("Cdia6_2", Cdia6_2);

        prefsEditor.putString("Cdia4_3", Cdia4_3);
        prefsEditor.putString("Cdia5_3", Cdia5_3);
        prefsEditor.putString("Cdia6_3", Cdia6_3);

        prefsEditor.putString("Cdia4_4", Cdia4_4);
        prefsEditor.putString("Cdia5_4", Cdia5_4);
        prefsEditor.putString("Cdia6_4", Cdia6_4);

        prefsEditor.putString("Cdia4_5", Cdia4_5);
        prefsEditor.putString("Cdia5_5", Cdia5_5);
        prefsEditor.putString("Cdia6_5", Cdia6_5);

        prefsEditor.putString("Cdia4_6", Cdia4_6);
        prefsEditor.putString("Cdia5_6", Cdia5_6);
        prefsEditor.putString("Cdia6_6", Cdia6_6);

        prefsEditor.putString("Cdia4_7", Cdia4_7);
        prefsEditor.putString("Cdia5_7", Cdia5_7);
        prefsEditor.putString("Cdia6_7", Cdia6_7);

        // First index 7 for all seven second indices completes the set, so every one of the 109
        // keys now has a pending write or removal.
        prefsEditor.putString("Cdia7_1", Cdia7_1);
        prefsEditor.putString("Cdia7_2", Cdia7_2);
        prefsEditor.putString("Cdia7_3", Cdia7_3);
        prefsEditor.putString("Cdia7_4", Cdia7_4);
        prefsEditor.putString("Cdia7_5", Cdia7_5);
        prefsEditor.putString("Cdia7_6", Cdia7_6);
        prefsEditor.putString("Cdia7_7", Cdia7_7);

        // commit writes synchronously on this thread, so every value is stored before the next
        // activity is started. Its boolean result is ignored.
        prefsEditor.commit();

        // Move to the details activity
        startActivity(new Intent(getContext(), DetailDietasActivities.class));

    }

    /**
     * Builds a new adapter from the same favoriteDiets list and registers the click listener
     * again, because the listener was held by the adapter being replaced. The list is not re-read
     * from dietRepository here. recyclerView must already be set, and only onCreateView sets it.
     */
    @Override
    public void b1() {
        // Runs the superclass version before this fragment swaps its adapter.
        super.b1();
        // Built from favoriteDiets as it stands now; if code elsewhere has replaced that public
        // field, the new adapter and onItemClick both use the replacement.
        dietAdapter = new DietAdapter(getContext(), favoriteDiets);
        // Repeats the configuration from onCreateView, so b1 leaves the RecyclerView set up the
        // same way.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A new span-1 GridLayoutManager replaces the current one and keeps the single-column
        // layout.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Once attached, the RecyclerView binds rows from the new adapter instead of the old one.
        recyclerView.setAdapter(dietAdapter);
        dietAdapter.k();
        // Set last, in the same order as in onCreateView.
        dietAdapter.setOnDietClickListener(this);
    }
}
