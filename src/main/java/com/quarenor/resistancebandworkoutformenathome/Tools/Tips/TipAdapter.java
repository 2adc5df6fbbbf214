/*
 * Binds a list of tip items to rows of list_item_news, showing each item's title string and image,
 * and reports row taps to one listener with the tapped adapter position. The adapter reads the
 * list it was given directly, so items the caller adds to that list later are counted by
 * getItemCount.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.Tips;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.ArrayList;
import java.util.List;

import model.MeasureItem;
import com.bumptech.glide.Glide;

public class TipAdapter extends RecyclerView.Adapter<TipAdapter.TipViewHolder> {
    /**
     * Held per TipAdapter, so each adapter keeps its own listener and the most recently set one wins.
     */
    OnTipClickListener clickListener;
    public List<MeasureItem> items = new ArrayList<>();
    public ArrayList<MeasureItem> tipList = new ArrayList<>();
    int selectedPosition = RecyclerView.NO_POSITION;
    private final List<MeasureItem> tips;
    Context context;

    /**
     * The list must be an ArrayList, or the cast to tipList throws ClassCastException. tips and
     * tipList both refer to the caller's list object.
     */
    public TipAdapter(Context context, List<MeasureItem> items) {
        this.tips = items;
        this.context = context;
        this.tipList = (ArrayList<MeasureItem>) items;
    }

    @Override
    public TipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_news, parent, false);
        return new TipViewHolder(itemView);
    }

    public void setOnTipClickListener(TipAdapter.OnTipClickListener onItemClickListener) {
        this.clickListener = onItemClickListener;
    }

    public interface OnTipClickListener {
        void onItemClick(View itemView, int position);
    }

    public class TipViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameView;
        ImageView imageView;

        public TipViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.name);
            imageView = itemView.findViewById(R.id.b1);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is read at click time, so one set after binding still receives taps.
            // The position can be RecyclerView.NO_POSITION while a layout change is pending.
            OnTipClickListener listener = clickListener;
            if (listener != null) {
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }


    @Override
    public int getItemCount() {
        return tips.size();
    }

    @Override
    public void onBindViewHolder(TipViewHolder holder, int position) {
        // Title and image are resource ids: setText resolves the string, and Glide loads the
        // drawable into the recycled holder's view.
        MeasureItem tMeasure = tips.get(position);
        holder.nameView.setText(tips.get(position).getTitleRes());
        Glide.with(holder.itemView.getContext())
                .load(tMeasure.getImageRes())//Set image
                .into(holder.imageView);//Set imageView
    }
}
