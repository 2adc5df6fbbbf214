package app.exercise.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;

import app.image.image.ImageLoader;
import app.model2.WordGym;
import app.store.RoutineStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists exercises with a GIF preview and a button that adds the exercise to, or removes it from,
 * the routine kept in RoutineStore.
 */
public class ExerciseAdapter6 extends RecyclerView.Adapter<ExerciseAdapter6.ExerciseViewHolder> {
    private List<WordGym> dataSet;
    Context context;
    RoutineStore store;
    public List<WordGym> exercises = new ArrayList<>();
    int selectedPosition = -1;
    public ArrayList<WordGym> exerciseList = new ArrayList<>();
    public ExerciseAdapter6( Context context , List<WordGym> itemList) {
        this.dataSet = itemList;
        this.context = context;
        store = new RoutineStore(context);
        // itemList must be an ArrayList, otherwise this cast throws ClassCastException. Both
        // fields then refer to the same list.
        this.exerciseList = (ArrayList<WordGym>) itemList;
    }

    /**
     * Matches by getTitleId() only, so any routine entry with the same id counts as present. A
     * null routine counts as empty. The store is read on every call, so each bind scans the whole
     * routine.
     */
    public boolean isInRoutine(WordGym word) {
        ArrayList<WordGym> routine = store.getRoutine();

        if (routine != null) {
            for (WordGym d : routine) {
                if (d.getTitleId() == word.getTitleId()) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void onBindViewHolder(ExerciseViewHolder holder, int position) {

        WordGym word = dataSet.get(position);
        holder.titleView.setText(word.getTitleId());
        holder.partOfSpeechView.setText(word.getMuscleId());
        ImageLoader.with(context).load(dataSet.get(position).getGif()).into(holder.gifView);
        // The tags "filled" and "empty" must stay in step with the click handler below, which
        // reads them to choose between remove and add.
        if (isInRoutine(word)) {
            Drawable image = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
            image.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(image);
            holder.favouriteButton.setTag("filled");
        } else {

            Drawable image = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
            image.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(image);
            holder.favouriteButton.setTag("empty");
        }


    }


    @NonNull
    @Override
    public ExerciseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_mirutina, parent, false);
        return new ExerciseViewHolder(view);
    }

    /**
     * This interface is used to provide an item click listener for the RecyclerView items.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Static, so setting a listener on any adapter replaces it for every instance.
     */
    @SuppressLint("StaticFieldLeak")
    private static ExerciseAdapter6.OnItemClickListener itemClickListener;

    /**
     * Sets an item click listener.
     * @param listener {@link app.exercise.list.ExerciseAdapter6.OnItemClickListener} listener
     */

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The size of the data set.
     * @return The size of the data set
     */
    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * This ViewHolder represents an item in the RecyclerView.
     */
    public class ExerciseViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        TextView titleView;
        TextView partOfSpeechView;
        ImageButton favouriteButton;
        GifImageView gifView;


        boolean toggled = false;


        /**
         * The constructor
         * @param itemView The item view
         */
        public ExerciseViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.txtView_Word);
            this.partOfSpeechView = itemView.findViewById(R.id.txtView_PartOfSpeech);
            this.favouriteButton = itemView.findViewById(R.id.imgButton_Favourite);

            this.gifView = itemView.findViewById(R.id.gifImageView);


            itemView.setOnClickListener(this);


            favouriteButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Any tag other than "empty" is taken as in the routine. toggled belongs to
                    // the holder and flips on every click, and the tag alone chooses the remove or
                    // add path.
                    if (!(favouriteButton.getTag().toString().equalsIgnoreCase("empty"))) {
                        // getAdapterPosition() returns NO_POSITION (-1) while the holder is not
                        // bound, and dataSet.get would then throw.
                        ExerciseAdapter6.this.store.remove(dataSet.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");


                        Drawable image = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                        image.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(image);
                    } else {
                        ExerciseAdapter6.this.store.add(dataSet.get(getAdapterPosition()));
                        favouriteButton.setTag("filled");


                        Drawable image = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete, null);
                        image.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(image);

                        Toast.makeText(itemView.getContext(), R.string.addToRoutine, Toast.LENGTH_SHORT).show();
                    }

                    toggled = !toggled;
                }
            });


        }


        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
