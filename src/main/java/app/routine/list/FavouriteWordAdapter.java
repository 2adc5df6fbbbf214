package app.routine.list;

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
import app.image.ImageLoader;
import app.model2.WordGym;
import app.store.FavouriteStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Binds WordGym rows with a title, a muscle, a gif and a favourite button that adds the
 * row's item to FavouriteStore or removes it.
 */
public class FavouriteWordAdapter extends RecyclerView.Adapter<FavouriteWordAdapter.WordViewHolder> {

   public List<WordGym> words = new ArrayList<>();
   int selectedPosition = -1;
   public ArrayList<WordGym> wordList = new ArrayList<>();
    Context context;
    private List<WordGym> items;
    FavouriteStore store;


    //Listener for clicks on a whole row
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Static, so every adapter instance shares one row listener, and the last one set is used by
     * all of them.
     */
    static OnItemClickListener clickListener;


    //The adapter needs to know the context since we use it to get the Favourite store instance,
    // and we also need a list with objects representing the words.
    public FavouriteWordAdapter(Context context, List<WordGym> items) {
        this.items = items;
        this.context = context;
        store = new FavouriteStore(this.context);
        // The cast needs the caller to pass an ArrayList, or it throws ClassCastException.
        // wordList and items then refer to the same list object.
        wordList = (ArrayList<WordGym>) items;

    }

    //Check if a word is in a Favorite list
    public boolean isFavourite(WordGym word) {
        // Reads the full favourites list from the store on every call, so each bound row costs one
        // store read. A null list counts as not favourite.
        List words = store.getFavourites();

        //Check if list exist
        if (words != null) {
            // Search for word in favourite
            for (Iterator iterator = words.iterator(); iterator.hasNext(); ) {
                WordGym favouriteWord = (WordGym) iterator.next();

                //Check if the word matches
                if (favouriteWord.getTitleId() == word.getTitleId()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }


    @Override
    public void onBindViewHolder(WordViewHolder wordViewHolder, int i) {
        final WordGym word = items.get(i);
        wordViewHolder.wordText.setText(word.getTitleId());
        wordViewHolder.posText.setText(word.getMuscleId());

        ImageLoader.with(context).load(items.get(i).getGif()).into(wordViewHolder.gifView);

         //Set the icon depending on if the word is a favourite or not
        if (isFavourite(word)) {
            Drawable dr = ResourcesCompat.getDrawable(context.getResources(),R.drawable.ic_delete, null);
            // Resize image (size is in pixels)
            dr.setBounds(0, 0, 24, 24);
            wordViewHolder.favouriteButton.setBackground(dr);

            //We manually define a tag in order to know its state
            wordViewHolder.favouriteButton.setTag("filled");
            wordViewHolder.favourited = true;
        } else {
            Drawable dr = ResourcesCompat.getDrawable(context.getResources(),R.drawable.ic_add,null);
            dr.setBounds(0, 0, 24, 24);
            wordViewHolder.favouriteButton.setBackground(dr);
            wordViewHolder.favouriteButton.setTag("empty");
            wordViewHolder.favourited = false;
        }

    }

    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only for layout params.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_row_mirutina, viewGroup, false);
        return new WordViewHolder(v);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener1) {
        FavouriteWordAdapter.clickListener = clickListener1;
    }


    @Override
    public int getItemCount() {
        // The count comes from items, not from words or wordList.
        return items.size();
    }


    public class WordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Starts false and flips on every button click. onBindViewHolder sets it from the bound
         * row's favourite state.
         */
        boolean favourited = false;
        TextView wordText;
        TextView posText;
        GifImageView gifView;
        ImageButton favouriteButton;

        public WordViewHolder(View itemView) {
            super(itemView);

            wordText = itemView.findViewById(R.id.txtView_Word);
            posText = itemView.findViewById(R.id.txtView_PartOfSpeech);
            favouriteButton = itemView.findViewById(R.id.imgButton_Favourite);
            gifView = itemView.findViewById(R.id.gifImageView);

            // Clicks on the favourite button go to that button's own listener, so only clicks
            // elsewhere on the row reach onClick below.
            itemView.setOnClickListener(this);

            favouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                   //Checks if we add word to favourites or remove it.
                    if( favouriteButton.getTag().toString().equalsIgnoreCase("empty") && !favourited) {
                        getAdapter().store.add(items.get(getAdapterPosition()));
                        favouriteButton.setTag("filled");
                        Drawable dr = ResourcesCompat.getDrawable(v.getResources(),R.drawable.ic_delete,null);
                        // Resize image (size is in pixels)
                        dr.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(dr);
                        Toast.makeText(itemView.getContext(), R.string.addToRoutine, Toast.LENGTH_SHORT).show();
                    } else {
                        getAdapter().store.remove(items.get(getAdapterPosition()));
                        favouriteButton.setTag("empty");
                        Drawable dr = ResourcesCompat.getDrawable(v.getResources(),R.drawable.ic_add,null);

                        dr.setBounds(0, 0, 24, 24);
                        favouriteButton.setBackground(dr);

                    }
                    favourited = !favourited;
                }
            });
        }

        /**
         * Gives the anonymous button listener access to the enclosing adapter's store.
         */
        final FavouriteWordAdapter getAdapter() {
            return FavouriteWordAdapter.this;
        }

        //Handles row clicks by passing them to the registered listener
        @Override
        public void onClick(View v) {
            // With no listener registered, row clicks are ignored.
            if (clickListener!=null){
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
