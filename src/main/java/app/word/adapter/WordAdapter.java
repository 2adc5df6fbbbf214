package app.word.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;

import app.model2.WordGym;
import routine.RoutineStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Marks each row with the delete or add icon, depending on whether its id is in RoutineStore. The
 * icon's tag, "filled" or "empty", is the state the button's click handler reads back.
 */
public class WordAdapter extends RecyclerView.Adapter<WordAdapter.WordViewHolder>{


    public List<WordGym> items = new ArrayList<>();

    private List<WordGym> dataList;

    Context context;

    RoutineStore routineStore;

    int selectedPosition = -1;

    public WordAdapter(Context context, List<WordGym> dataList) {
        this.dataList = dataList;
        this.context = context;

        routineStore = new RoutineStore(this.context);

        // Field initializers run before this body, so the new list at itemList's declaration is
        // replaced here by dataList itself. A dataList that is not an ArrayList throws
        // ClassCastException.
        itemList  = (ArrayList<WordGym>) dataList;

    }


    public ArrayList<WordGym> itemList = new ArrayList<>();

    /**
     * Membership goes by getTitleId() alone, so entries with the same id count as one. A null
     * list from the store gives false. The store is read on every call, which means on every bind.
     */
    public boolean isInRoutine(WordGym word) {
        ArrayList<WordGym> favourites = routineStore.getExercises();
        if (favourites != null) {
            for (WordGym w : favourites) {
                if (w.getTitleId() == word.getTitleId()) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public void onBindViewHolder(WordViewHolder holder, int position) {

        WordGym word = dataList.get(position);


        // getTitleId() is an int, so this setText overload takes it as a string resource id, not
        // as digits.
        holder.wordText.setText(word.getTitleId());
        holder.partOfSpeechText.setText( word.getMuscleId());
        image.ImageLoader.with(context).load(dataList.get(position).getGif()).into(holder.gifImage);

        // Both branches set the icon and the tag on every bind because holders are recycled.
        // Otherwise a reused row would keep the previous row's state.
        if (isInRoutine(word)) {
            Drawable favouriteButton = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
            favouriteButton.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(favouriteButton);
            holder.favouriteButton.setTag("filled");
        }else {
            Drawable favouriteButton = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
            favouriteButton.setBounds(0,0, 24, 24);
            holder.favouriteButton.setBackground(favouriteButton);
            holder.favouriteButton.setTag("empty");
        }



    }

    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);

        return new WordViewHolder(itemView);
    }

    /**
     * Static: one listener serves every WordAdapter instance, and the last call to the setter
     * wins.
     */
    static OnItemClickListener clickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public class WordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        GifImageView gifImage;

        TextView wordText;
        TextView partOfSpeechText;



        ImageButton favouriteButton;

        /**
         * Set to false only when the holder is built. Each button click flips it, and binding
         * never resets it.
         */
        boolean toggled;


        public WordViewHolder(View itemView) {
            super(itemView);

            toggled = false;

            wordText = itemView.findViewById(R.id.txtView_Word);
            partOfSpeechText = itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);

            this.gifImage = itemView.findViewById(R.id.gifImageView);



            itemView.setOnClickListener(this);

            favouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Adds only when the tag is "empty". Every other tag takes the remove
                    // branch.
                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty")) {
                        routineStore.addExercise(dataList.get(getAdapterPosition()));
                        // The local Drawable is not declared yet, so favouriteButton still means
                        // the field here.
                        favouriteButton.setTag("filled");

                        // This local shadows the field, so the next line needs WordViewHolder.this
                        // to reach the button. Only the add path shows a Toast.
                        Drawable favouriteButton = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete, null);
                        favouriteButton.setBounds(0, 0, 24, 24);
                        WordViewHolder.this.favouriteButton.setBackground(favouriteButton);
                        Toast.makeText(itemView.getContext(), R.string.addToRoutine, Toast.LENGTH_SHORT).show();
                    } else {
                        routineStore.removeExercise(dataList.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");

                        Drawable favouriteButton = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                        favouriteButton.setBounds(0, 0, 24, 24);
                        WordViewHolder.this.favouriteButton.setBackground(favouriteButton);
                    }

                    toggled = !toggled;

                }
            });

        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onItemClick(v, this.getAdapterPosition());
            }
        }
    }

}
