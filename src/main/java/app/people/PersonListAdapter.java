/*
 * Shows a list of Person objects in a RecyclerView, one list_item_rm row each. The adapter keeps
 * the given list itself, so the item count and bound text follow that list as it stands when
 * RecyclerView asks.
 */
package app.people;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.List;

import model.Person;

public class PersonListAdapter extends RecyclerView.Adapter<PersonViewHolder> {
    public PersonListAdapter(Context context, List<Person>people) {
        this.people = people;
    }

    private final List<Person> people;

    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_rm, parent, false);

        return new PersonViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return people.size();
    }

    @Override
    public void onBindViewHolder(PersonViewHolder holder, int position) {
        holder.nameText.setText(people.get(position).getName());
        // The birth date goes into the view held as seriesText and the gender into repsText.
        holder.seriesText.setText(people.get(position).getBirthDate());
        holder.repsText.setText(people.get(position).getGender());
    }
}
