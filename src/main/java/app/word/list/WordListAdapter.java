/*
 * Binds a list of WordGym items into rows showing two texts and a Glide-loaded GIF, each with a
 * button that adds the item to or removes it from the routine kept by FavouriteStore.
 * onBindViewHolder asks isInRoutine, which reads the store, to pick the icon and to tag the button
 * "filled" or "empty"; the button's listener in WordViewHolder reads that tag to choose add or
 * remove, then flips tag and icon itself without a rebind. Taps elsewhere on a row go, with the
 * row's adapter position, to the OnItemClickListener given to setOnItemClickListener.
 */
package app.word.list;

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

import com.bumptech.glide.Glide;
import app.model2.WordGym;
import routine.FavouriteStore;

import java.util.ArrayList;
import java.util.List;

public class WordListAdapter extends RecyclerView.Adapter<WordListAdapter.WordViewHolder> {
    /**
     * Same list object as wordList, cast at construction; the caller's list must be an ArrayList,
     * or the constructor throws ClassCastException.
     */
    public ArrayList<WordGym> wordArrayList;
    public List<WordGym> words = new ArrayList<>();
    /** This adapter's row listener: each list hands its own rows' taps to its own screen. */
    OnItemClickListener clickListener;
    Context context;
    /**
     * Backs positions, counts and the button's lookups; stored by reference, not copied, so later
     * changes by the caller reach the rows only after a RecyclerView notify call.
     */
    private List<WordGym> wordList;
    int selectedPosition = -1;
    FavouriteStore routineStore;

    public WordListAdapter(Context context, List<WordGym> wordList) {
        this.wordList = wordList;
        this.context = context;
        // One store per adapter, built from the context given here.
        routineStore = new FavouriteStore(this.context);
        wordArrayList = (ArrayList<WordGym>) wordList;

    }

    /**
     * A word is in the routine when a stored entry has the same getTitleId() and the same notes key (the
     * store holds the rows of every list, and the notes key names the row's list). A null routine
     * means the word is not in it. The store is read on every call, so each bind shows the latest
     * saved state.
     */
    public boolean isInRoutine(WordGym word) {
        ArrayList<WordGym> routine = routineStore.getRoutine();
        if (routine != null) {
            for (WordGym route : routine) {
                if (route.getTitleId() == word.getTitleId() && route.getNotesKey().equals(word.getNotesKey())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public WordListAdapter.WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_mirutina, parent, false);
        return new WordViewHolder(view);
    }



    @Override
    public void onBindViewHolder(WordListAdapter.WordViewHolder holder, int position) {
        // Positions index wordList directly, so position must be below getItemCount().
        WordGym word = wordList.get(position);
        holder.wordText.setText(word.getTitleId());
        holder.partOfSpeechText.setText(word.getMuscleId());
        Glide.with(context).load(wordList.get(position).getGif()).into(holder.gifView);

        // Rows are recycled, so both branches set icon and tag on every bind; otherwise a row
        // could keep the state of the item it showed before.
        if (isInRoutine(word)) {
            Drawable dw = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete, null);
            dw.setBounds(0,0,24,24);
            holder.favouriteButton.setBackground(dw);
            holder.favouriteButton.setTag("filled");
        } else {
            Drawable dw = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add, null);
            dw.setBounds(0,0,24,24);
            holder.favouriteButton.setBackground(dw);
            holder.favouriteButton.setTag("empty");
        }
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // Taken from wordList, the same list that binding and the button read.
        return wordList.size();
    }

    public class WordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView wordText;
        TextView partOfSpeechText;
        ImageButton favouriteButton;
        GifImageView gifView;
        boolean busy = false;
        public WordViewHolder(View itemView) {
            super(itemView);
            wordText = itemView.findViewById(R.id.txtView_Word);
            partOfSpeechText = itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = itemView.findViewById(R.id.imgButton_Favourite);
            gifView = itemView.findViewById(R.id.gifImageView);
            // The whole row reports taps through onClick below; the favourite button has its own
            // listener, so its taps stay with that button.
            itemView.setOnClickListener(this);
            favouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An "empty" tag adds; every other case takes the remove branch.
                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty")) {
                        WordListAdapter wordListAdapter = getAdapter();
                        // Looks the item up by the holder's current adapter position, not the
                        // bind-time position, so the stored entry matches the row as it stands
                        // now.
                        wordListAdapter.routineStore.addToRoutine(wordListAdapter.wordList.get(getAdapterPosition()));
                        // Tag and icon are changed here directly rather than through
                        // notifyItemChanged; the next bind recomputes both from the store through
                        // isInRoutine.
                        favouriteButton.setTag("filled");
                        Drawable dw = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete, null);
                        dw.setBounds(0,0,24,24);
                        favouriteButton.setBackground(dw);
                        // Only additions show a toast; removal happens silently.
                        Toast.makeText(itemView.getContext(),R.string.addToRoutine,Toast.LENGTH_SHORT).show();

                    } else {
                        WordListAdapter wordListAdapter = getAdapter();
                        // removeFromRoutine gets the same WordGym instance from wordList;
                        // isInRoutine matches entries by getTitleId() and the notes key.
                        wordListAdapter.routineStore.removeFromRoutine(wordListAdapter.wordList.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");
                        Drawable dw = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                        dw.setBounds(0,0,24,24);
                        favouriteButton.setBackground(dw);
                    }
                    busy = !busy;
                }
            });
        }

        @Override
        public void onClick(View v) {
            // With no listener set, row taps are ignored.
            if (clickListener != null) {
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }

        /**
         * Hands the button listener the enclosing adapter, whose routineStore and wordList it
         * uses.
         */
        WordListAdapter getAdapter() {
            return WordListAdapter.this;
        }
    }

    /**
     * Receives the tapped row view and getAdapterPosition() at the time of the tap.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
