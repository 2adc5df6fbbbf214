/*
 * Binds a list of DietItem objects to cards inflated from list_item_diet, one card per list entry.
 * onBindViewHolder copies the item at a position into the holder's four views. Each holder
 * forwards taps on its card to the one listener the adapter holds, along with the holder's current
 * adapter position. The list is kept by reference, so later changes to it show only after the
 * adapter is notified.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.List;

import models.DietItem;

/**
 * Diet cards of DietListFragment: picture, title, calories and duration. A tap on a card is passed
 * to the listener with the card's position in the list.
 */
public class DietAdapter extends RecyclerView.Adapter<DietAdapter.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final List<DietItem> diets;
    /**
     * Null until setOnItemClickListener is called; taps made before then are dropped.
     */
    private ItemClickListener listener;

    public DietAdapter(Context context, List<DietItem> diets) {
        this.context = context;
        this.diets = diets;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card to parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_diet, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position is always below getItemCount, so it indexes the same list whose size that
        // method reports.
        DietItem item = diets.get(position);
        holder.image.setImageResource(item.getImage());
        holder.title.setText(item.getTitle());
        holder.calories.setText(item.getCalories());
        holder.time.setText(item.getTime());
    }

    @Override
    public int getItemCount() {
        return diets.size();
    }

    /**
     * Inner rather than static, so onClick reads whichever listener the adapter holds at tap time.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView image;
        TextView title;
        TextView calories;
        TextView time;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            calories = itemView.findViewById(R.id.calories);
            time = itemView.findViewById(R.id.time);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) when the item was
                // removed before the click is handled.
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
