/*
 * Feeds a list of Person objects into a RecyclerView. onCreateViewHolder inflates a list_item_rm
 * row and wraps it in a RecordViewHolder, and onBindViewHolder fills that row's three text views
 * from the Person at the bound position.
 */
package app.records;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.List;

import model.Person;

public class RecordAdapter extends RecyclerView.Adapter<RecordViewHolder> {
    private final List<Person> records;
    public RecordAdapter(Context mainActivity, List<Person> records) {
        this.records = records;
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false lets the row take its layout params from the parent while the RecyclerView
        // attaches the view itself.
        View view = inflater.inflate(R.layout.list_item_rm, parent, false);
        return new RecordViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        holder.nameView.setText(records.get(position).getName());
        // The second and third views show the birth date and gender fields.
        holder.seriesView.setText(records.get(position).getBirthDate());
        holder.repsView.setText(records.get(position).getGender());
    }
}
