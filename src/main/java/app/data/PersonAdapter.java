/*
 * Shows a list of people in a RecyclerView, one row per list entry. Each row is inflated from the
 * list_item_rm layout into an ItemViewHolder and then filled with that person's name, birth date
 * and gender.
 */
package app.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import model.Person;

import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.List;

public class PersonAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    private final List<Person> people;

    /**
     * The context argument is never stored, and the list reference is kept as given rather than
     * copied, so row count and content always reflect that same list.
     */
    public PersonAdapter(Context content, List<Person> people) {
        this.people = people;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row layout's size parameters are applied, while false leaves
        // attaching the row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_rm, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return people.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The address is never shown; the series and reps views receive the birth date and gender.
        holder.nameText.setText(people.get(position).getName());
        holder.seriesText.setText(people.get(position).getBirthDate());
        holder.repsText.setText(people.get(position).getGender());
    }
}
