/*
 * Holds the three text views of one list row, looked up once when the row is created, so
 * PersonAdapter can fill in a person's name, birth date and gender.
 */
package app.data;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.resistancebandworkoutformenathome.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    TextView nameText;
    TextView seriesText;
    TextView repsText;

    public ItemViewHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.textName);
        seriesText = itemView.findViewById(R.id.series); // date
        repsText = itemView.findViewById(R.id.reps); //gender
    }
}
