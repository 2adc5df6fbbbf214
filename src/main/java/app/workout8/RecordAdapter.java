/*
 * Feeds a RecyclerView with Person rows, inflating list_item_rm for each holder and filling its
 * three text views from the item at the bound position. The adapter keeps the caller's list itself
 * rather than a copy, so edits to that list appear once the adapter is notified.
 */
package app.workout8;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.List;

import model.Person;

public class RecordAdapter extends RecyclerView.Adapter<RecordViewHolder> {

    private final List<Person> records;

    // Constructors
    public RecordAdapter(Context context, List<Person> recordss) {
        this.records = recordss;
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view to itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_rm, parent, false);
        return new RecordViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
        // The birth date goes into seriesText and the gender into repsText.
        holder.nameText.setText(records.get(position).getName());
        holder.seriesText.setText(records.get(position).getBirthDate());
        holder.repsText.setText(records.get(position).getGender());
    }
}
