/*
 * Looks up the three TextViews of a list_item_rm row once, so PersonListAdapter, in the same
 * package, can set their text on each bind.
 */
package app.people;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.resistancebandworkoutformenathome.R;

public class PersonViewHolder extends RecyclerView.ViewHolder {
     TextView nameText;
     TextView seriesText;
     TextView repsText;

    public PersonViewHolder(View view) {
        super(view);

        nameText = view.findViewById(R.id.textName);
        seriesText=view.findViewById(R.id.series);
        repsText=view.findViewById(R.id.reps);
    }
}
