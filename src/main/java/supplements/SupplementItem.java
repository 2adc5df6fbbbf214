package supplements;

import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs a string resource with a drawable resource for one row of the supplements list. Only
 * resource IDs are held; text and images are resolved where the row is bound.
 */
public class SupplementItem {

    /**
     * A row's position is its index in this list. SupplementAdapter's click switch maps positions
     * 0 to 28 to fixed activities, so reordering, inserting or removing entries changes which
     * screen each row opens. Entries past the 29th still show as rows, but tapping them opens
     * nothing.
     */
    public static final List<SupplementItem> supplements = new ArrayList<>();
    static {
        supplements.add(new SupplementItem(R.string.suplemento1, R.drawable.sua));
        supplements.add(new SupplementItem(R.string.suplemento2, R.drawable.sub));
        supplements.add(new SupplementItem(R.string.suplemento3, R.drawable.suc));
        supplements.add(new SupplementItem(R.string.suplemento4, R.drawable.sud));
        supplements.add(new SupplementItem(R.string.suplemento5, R.drawable.sue));
        supplements.add(new SupplementItem(R.string.suplemento6, R.drawable.suf));
        supplements.add(new SupplementItem(R.string.suplemento7, R.drawable.sug));
        supplements.add(new SupplementItem(R.string.suplemento8, R.drawable.suh));
        supplements.add(new SupplementItem(R.string.suplemento9, R.drawable.sui));
        supplements.add(new SupplementItem(R.string.suplemento10, R.drawable.suj));
        supplements.add(new SupplementItem(R.string.suplemento11, R.drawable.suk));
        supplements.add(new SupplementItem(R.string.suplemento12, R.drawable.sul));
        supplements.add(new SupplementItem(R.string.suplemento13, R.drawable.sum));
        supplements.add(new SupplementItem(R.string.suplemento14, R.drawable.sun));
        supplements.add(new SupplementItem(R.string.suplemento15, R.drawable.suo));
        supplements.add(new SupplementItem(R.string.suplemento16, R.drawable.sup));
        supplements.add(new SupplementItem(R.string.suplemento17, R.drawable.suq));
        supplements.add(new SupplementItem(R.string.suplemento18, R.drawable.sur));
        supplements.add(new SupplementItem(R.string.suplemento19, R.drawable.sus));
        supplements.add(new SupplementItem(R.string.suplemento20, R.drawable.sut));
        supplements.add(new SupplementItem(R.string.suplemento21, R.drawable.suu));
        supplements.add(new SupplementItem(R.string.suplemento22, R.drawable.suv));
        supplements.add(new SupplementItem(R.string.suplemento23, R.drawable.suw));
        supplements.add(new SupplementItem(R.string.suplemento24, R.drawable.sux));
        supplements.add(new SupplementItem(R.string.suplemento25, R.drawable.suy));
        supplements.add(new SupplementItem(R.string.suplemento26, R.drawable.suz));
        supplements.add(new SupplementItem(R.string.suplemento27, R.drawable.suza));
        supplements.add(new SupplementItem(R.string.suplemento28, R.drawable.suzb));
        supplements.add(new SupplementItem(R.string.suplemento29, R.drawable.suzc));
    }

    private final int imageResId;
    private final int textResId;

    /**
     * The constructor takes text first, then image, which is the reverse of the field order.
     */
    public SupplementItem(int textResId, int imageResId) {
        this.textResId = textResId;
        this.imageResId = imageResId;
    }

    public int getImageRes() {
        return imageResId;
    }

    public int getTextRes() {
        return textResId;
    }
}
