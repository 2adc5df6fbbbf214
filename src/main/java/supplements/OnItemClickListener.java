package supplements;

import android.view.View;

/**
 * Row tap callback. SupplementAdapter reads the int as an index into SupplementItem.supplements.
 */
interface OnItemClickListener {
    void onItemClick(View view, int getAdapterPosition);
}
