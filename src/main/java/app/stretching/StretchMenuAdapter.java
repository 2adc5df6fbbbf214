/*
 * Binds parallel arrays of string and drawable resource ids to list_item_work rows and starts the
 * activity class at the same position when a row is tapped. The row count comes from screens
 * alone, so titles, descs and images must be at least that long.
 */
package app.stretching;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.resistancebandworkoutformenathome.R;

/**
 * Rows of a stretching category list (warm-up, flexibility, pain relief): title, description and
 * picture; a tap opens that routine's entry screen. Same rows as StretchListAdapter (list_item_work).
 */
public class StretchMenuAdapter extends RecyclerView.Adapter<StretchMenuAdapter.ViewHolder> {

    private final Context context;
    private final int[] titles;
    private final int[] descs;
    private final int[] images;
    /**
     * Activity classes started by each row; the length of this array sets the item count.
     */
    private final Class<?>[] screens;

    public StretchMenuAdapter(Context context, int[] titles, int[] descs, int[] images, Class<?>[] screens) {
        this.context = context;
        this.titles = titles;
        this.descs = descs;
        this.images = images;
        this.screens = screens;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView descView;
        final ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            descView = itemView.findViewById(R.id.desc);
            imageView = itemView.findViewById(R.id.image);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_work, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.nameView.setText(titles[position]);
        holder.descView.setText(descs[position]);
        holder.imageView.setImageResource(images[position]);
        // The listener is rebuilt on every bind, so a recycled row always starts the activity for
        // the position it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the activity through the context given to the adapter, not the row view's
                // context.
                context.startActivity(new Intent(context, screens[position]));
            }
        });
    }

    @Override
    public int getItemCount() {
        return screens.length;
    }
}
