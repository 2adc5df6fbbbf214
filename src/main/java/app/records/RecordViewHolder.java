/*
 * Caches the three TextViews of one list_item_rm row, looking them up once in the constructor, so
 * RecordAdapter can fill them on each bind without calling findViewById again.
 */
package app.records;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.resistancebandworkoutformenathome.R;

public class RecordViewHolder extends RecyclerView.ViewHolder  {
    TextView nameView, seriesView, repsView;
    public RecordViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.textName);
        seriesView = itemView.findViewById(R.id.series);
        repsView = itemView.findViewById(R.id.reps);
    }

}
