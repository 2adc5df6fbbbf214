/*
 * Binds a list of measurement items to rows showing a title and an image, and forwards each row
 * tap, with its position, to a registered OnItemClickListener. The list passed in is kept by
 * reference, so its size and contents at bind time decide what is shown.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.ComCorporal.Pliegue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.resistancebandworkoutformenathome.R;

import com.bumptech.glide.Glide;
import model.MeasureItem;

import java.util.ArrayList;
import java.util.List;

public class PliegueAdapter extends RecyclerView.Adapter<PliegueAdapter.PliegueViewHolder> {

    private final List<MeasureItem> dataItems;

    public List<MeasureItem> visibleItems = new ArrayList<>();
    public ArrayList<MeasureItem> listItems = new ArrayList<>();
    Context context;
    int selectedIndex = -1;

    public PliegueAdapter(Context context, List<MeasureItem> dataItems) {
        this.dataItems = dataItems;
        this.context = context;
        // This cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        this.listItems = (ArrayList<MeasureItem>) dataItems;
    }

    public class PliegueViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView titleView;
        ImageView imageView;

        public PliegueViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.name);
            imageView = itemView.findViewById(R.id.b1);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter is
            // updating, and it is passed on unchanged.
            if (clickListener != null) {
                clickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Static, so one listener is shared by every PliegueAdapter instance and the latest
     * setOnItemClickListener call wins.
     */
    private static OnItemClickListener clickListener;
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        PliegueAdapter.clickListener = clickListener;
    }

    @Override
    public PliegueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_item_news, parent, false);
        return new PliegueViewHolder(itemView);
    }
    @Override
    public int getItemCount() {
        return dataItems.size();
    }

    // Replace the contents of a view
    // (invoked by the layout manager)
    @Override
    public void onBindViewHolder(PliegueViewHolder holder, int position) {
        MeasureItem mI = dataItems.get(position);

        // getTitleRes is a string resource id, so setText(int) resolves it to text; Glide then
        // loads the drawable id from getImageRes into the image view.
        holder.titleView.setText(dataItems.get(position).getTitleRes());

        Glide.with(holder.itemView.getContext()).load(mI.getImageRes()).into(holder.imageView);
    }
}
