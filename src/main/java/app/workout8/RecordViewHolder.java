/*
 * Holds the three TextViews of one list_item_rm row, looked up once when the holder is built. The
 * package-private fields let RecordAdapter set their text directly when binding.
 */
package app.workout8;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.resistancebandworkoutformenathome.R;

public class RecordViewHolder extends RecyclerView.ViewHolder  {

    TextView nameText, seriesText, repsText;

    public RecordViewHolder(@NonNull View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.textName);
        seriesText = itemView.findViewById(R.id.series);
        repsText = itemView.findViewById(R.id.reps);
    }
}
